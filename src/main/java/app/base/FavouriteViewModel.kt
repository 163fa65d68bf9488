/*
 * Keeps an in-memory list of favourite entries that mirrors a local database and syncs add and
 * remove actions with a server. addFavouriteInfo sends the request on the IO dispatcher, then on
 * the main thread refreshes the shared access token and, when the response state is 1, hands a
 * built record to the private save or delete helper. Those helpers write the database on IO and
 * then update favourites and favouriteChanged on the main thread. loadAllFavourites replaces the
 * whole list and signals favouritesLoaded. Failures go out through the inherited errorMessage.
 */
package app.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import util.SingleLiveEvent
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.FavouriteReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.FavouriteModel
import com.peldarel.afp.sql.FavouriteDataBase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavouriteViewModel : ScopedViewModel() {

    /**
     * Changed only inside main-thread blocks of this class, so observers should read it after
     * favouritesLoaded or favouriteChanged fires.
     */
    val favourites = mutableListOf<FavouriteModel.UserFavouriteInfo>()
    val favouriteChanged = MutableLiveData<Boolean?>()
    val favouritesLoaded = MutableLiveData<Boolean?>()
    val savedTime = SingleLiveEvent<Long?>()

    fun loadAllFavourites(context: Context, function: Int) {
        scope.launch(Dispatchers.IO) {
            val favouriteList = FavouriteDataBase
                .getDatabase(context)
                .favouriteDao()
                .getFavourites(function)
            withContext(Dispatchers.Main) {
                // Clearing first makes each load replace the list rather than append to it.
                favourites.clear()
                favourites.addAll(favouriteList)
                favouritesLoaded.value = true
            }
        }
    }

    private fun deleteFavouriteDb(context: Context, info: FavouriteModel.UserFavouriteInfo) {
        scope.launch(Dispatchers.IO) {
            FavouriteDataBase
                .getDatabase(context)
                .favouriteDao()
                .remove(info)
            withContext(Dispatchers.Main){
                // List.remove matches by equals and drops only the first equal element.
                favourites.remove(info)
                // false marks a removal and true marks an addition, so observers can tell which
                // way the list changed.
                favouriteChanged.value = false
            }
        }
    }

    private fun saveFavouriteDb(context: Context, info: FavouriteModel.UserFavouriteInfo) {
        scope.launch(Dispatchers.IO) {
            val result = FavouriteDataBase
                .getDatabase(context)
                .favouriteDao()
                .getId(info)
            withContext(Dispatchers.Main){
                // Only a result above zero counts as saved, so 0 or -1 posts the error key and
                // leaves the list unchanged.
                if (result > 0L) {
                    favourites.add(info)
                    favouriteChanged.value = true
                }else{
                    errorMessage.value = "alert_connect_failed_msg"
                }
            }
        }
    }

    /**
     * An actionType of 1 adds the favourite and any other value removes it. The local database is
     * touched only after the server reports state 1.
     */
    fun addFavouriteInfo(actionType: Int, userCode: String, timeStamp: Long, articleId: Int, customInfo: String, context: Context) {
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val userFavourite = FavouriteReq.UserFavourite(
                itemId = articleId,
                userFavouriteTime = timeStamp
            )
            val favouriteReq = FavouriteReq(actionType, userCode, userFavourite, "TEST")
            requestData.data = Gson().toJson(favouriteReq)
            val headerModel = HeaderModel(customInfo, "1511")
            val request = ApiManager
                .getApi(headerModel)
                .getMember(requestData)
                .await()
            withContext(Dispatchers.Main) {
                // update UI
                if (request.isSuccessful) {
                    val data = request.body()

                    if (data != null) {
                        if (!MainActivity.userId.isEmpty() === true && data.idToken.toString().isEmpty() === false
                            && data.idToken != null) {
                            // The "Bearer " form is compared first, so the shared token is written
                            // only when it actually changes.
                            if ("Bearer ${data.idToken.toString()}" != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer ${data.idToken.toString()}"
                            }
                        }

                        when (data.base.rtn_State) {
                            1 -> {
                                // Only articleId and timeStamp come from the caller. The other
                                // fields are fixed values.
                                val savedData = FavouriteModel.UserFavouriteInfo("0","886", articleId, 0, timeStamp, 0)
                                if (actionType == 1){
                                    saveFavouriteDb(context, savedData)
                                } else {
                                    deleteFavouriteDb(context, savedData)
                                    // This is set right after the delete coroutine is launched, so
                                    // it fires before the database removal finishes.
                                    savedTime.value = timeStamp
                                }
                            }
                            else -> errorMessage.value = data.base.rtn_Message
                        }
                    }
                } else {
                    // Non-success responses post "server_" joined with the HTTP status code.
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }

}
