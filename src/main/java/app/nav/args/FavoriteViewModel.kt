/*
 * Fetches one category of favourites at a time and keeps each category in its own list.
 * loadFavorites sends the request on the IO dispatcher, then passes the response to
 * updateFavorites on the main thread. That method may refresh the stored access token, refills the
 * list chosen by fid and sets successLiveData to true, or sets errorMessage instead. Callers
 * observe getSuccess and then read the getter that matches the fid they asked for.
 */
package app.nav.args

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.FavouriteReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.FavoriteListModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class FavoriteViewModel : ScopedViewModel() {

    /**
     * Only ever set to true; it does not say which list changed.
     */
    private val successLiveData = MutableLiveData<Boolean>()

    private val productList = arrayListOf<Any>()
    private val storeList = arrayListOf<Any>()
    private val areaList = arrayListOf<Any>()
    private val travelList = arrayListOf<Any>()

    /**
     * fid goes into the request as itemId and also picks the list that the result fills.
     */
    fun loadFavorites(fid: Int) {
        scope.launch(Dispatchers.IO) {
            val data = RequestData()
            data.data = Gson().toJson(
                FavouriteReq(
                    nID = 11,
                    nUser_id = MainActivity.userId,
                    favourite = FavouriteReq.UserFavourite(itemId = fid),
                    strId = ""
                )
            )

            val response = ApiManager.getApi(
                HeaderModel(
                    MainActivity.accessToken,
                    "1511"
                )
            ).getMember(data).await()

            // LiveData.value may only be set on the main thread, hence the switch before updating.
            withContext(Dispatchers.Main) {
                updateFavorites(response, fid)

            }
        }
    }

    /**
     * A null body sets neither success nor error.
     */
    private fun updateFavorites(response: Response<ResponseMissionData>, fid: Int) {
        if (response.isSuccessful()) {
            response.body()?.let { loginRsp ->
                if (MainActivity.userId.isNotEmpty() && loginRsp.idToken.toString()
                        .isNotEmpty() && loginRsp.idToken != null
                ) {
                    // The token is stored with a Bearer prefix and only when it differs from the
                    // current one.
                    if ("Bearer ${loginRsp.idToken}" != MainActivity.accessToken)
                        MainActivity.accessToken = "Bearer ${loginRsp.idToken}"
                }
                if (loginRsp.base.rtn_State == 1) {
                    val data = loginRsp.getData(FavoriteListModel::class.java)
                    // Example: fid 52 clears storeList and refills it from list_ECStore; a null
                    // list leaves it empty. Any fid other than 51, 52 or 54 fills areaList.
                    when (fid) {
                        52 -> {
                            storeList.clear()
                            data.list_ECStore?.let {
                                storeList.addAll(it)
                            }
                        }
                        51 -> {
                            productList.clear()
                            data.list_Product?.let {
                                productList.addAll(it)
                            }
                        }
                        54 -> {
                            travelList.clear()
                            data.list_Travel?.let {
                                travelList.addAll(it)
                            }
                        }
                        else -> {
                            areaList.clear()
                            data.list_Area?.let {
                                areaList.addAll(it)
                            }
                        }
                    }
                    successLiveData.value = true

                } else {
                    errorMessage.value = loginRsp.base.rtn_Message
                }
            }
        } else {
            // Example: an HTTP 500 reply gives "server_500".
            errorMessage.value = "server_" + response.code()
        }
    }

    /**
     * Each getter returns the ArrayList itself, so a holder sees later refills made in place.
     */
    fun getAreaList(): List<Any> = areaList
    fun getStoreList(): List<Any> = storeList
    fun getProductList(): List<Any> = productList
    fun getTravelList(): List<Any> = travelList

    fun getSuccess(): MutableLiveData<Boolean> = successLiveData

}
