/*
 * Loads the stores and user-defined categories of one area and holds them for the screen that
 * observes this view model. getAreaInfo makes the network call on the IO dispatcher and then
 * switches to the main thread. There it updates the shared access token, refills stores and
 * userDefines, and resolves selectedName from selectedCode. Success is posted to the done live
 * data, and failures to errorMessage. Set selectedCode before calling getAreaInfo, because the
 * name lookup reads it when the response arrives.
 */
package explore

import android.location.Location
import util.SingleLiveEvent
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.ExploreAreaReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.ExploreAreaModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreAreaViewModel: ScopedViewModel() {

    /**
     * Code of the chosen category, where 0 means none has been chosen yet.
     */
    var selectedCode: Long = 0
    /**
     * The same list instance is kept for the whole life of the view model, and only its contents
     * are cleared and refilled.
     */
    val stores: MutableList<ExploreAreaModel.ECStoreData> = arrayListOf()
    val userDefines: MutableList<ExploreAreaModel.UserDefine> = arrayListOf()
    private val successLiveData = SingleLiveEvent<Boolean>()
    /**
     * Keeps its previous value when no category in the response matches selectedCode.
     */
    var selectedName = ""

    fun getDoneLiveData(): SingleLiveEvent<Boolean> {
        return successLiveData
    }

    fun getAreaInfo(areaCode: Long, location: Location) {

        scope.launch(Dispatchers.IO) {

            val httpData = RequestData()
            // Fallback coordinates used when no location is known
            var longitude = "121.564603"
            var latitude = "25.034306"
            // The device location is used unless both coordinates are exactly 0.0, so (0.0, 121.5)
            // still counts as known.
            if (location.longitude != 0.0 || location.latitude != 0.0) {
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
            }

            val request = ExploreAreaReq(
                ExploreAreaReq.SearchData(
                    400001,
                    areaCode,
                    5000
                ), "TEST"
            )

            httpData.data = Gson().toJson(request)

            // The coordinates travel in the header, while the request goes as JSON in
            // RequestData.data; await suspends this coroutine until the reply arrives.
            val result = ApiManager.getApi(
                HeaderModel(
                    MainActivity.accessToken,
                    "1401",
                    longitude,
                    latitude
                )
            ).getArea(httpData).await()

            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    result.body()?.apply {
                        val token = this.idToken
                        // The shared token is replaced with "Bearer <idToken>" only for a
                        // logged-in user whose new token is non-empty and differs from the current
                        // one.
                        if (MainActivity.userId.isNotEmpty() && token.toString().isNotEmpty() &&
                            token != null && "Bearer $token" != MainActivity.accessToken
                        ) {
                            val bearToken = "Bearer $token"
                            MainActivity.accessToken = bearToken
                        }

                        // A rtn_State of 1 is the only success; any other state reports
                        // rtn_Message.
                        if (this.base.rtn_State == 1) {

                            val exploreData = this.getData(
                                ExploreAreaModel::class.java
                            )

                            // Stores come only from the first area entry. Sorting is ascending, so
                            // distances 300, 120 and 800 end up as 120, 300, 800.
                            stores.clear()
                            exploreData.list_AreaData.apply {
                                if (this.isNotEmpty()) {
                                    stores.addAll(this[0].ECStoreData)
                                    stores.sortBy { it.ECStore_Distance }
                                }
                            }

                            userDefines.clear()
                            userDefines.addAll(exploreData.list_UserDefine)

                            // If several categories share the code, the first one's name wins.
                            val userDefine = userDefines.filter {
                                it.userDefine_Code == selectedCode
                            }
                            if (userDefine.isNotEmpty()) {
                                selectedName = userDefine[0].userDefine_Name
                            }

                            getDoneLiveData().postValue(true)

                        } else {
                            errorMessage.postValue(
                                this.base.rtn_Message
                            )
                        }
                    }
                } else {
                    // An HTTP failure reports its status code, so a 500 becomes "server_500".
                    errorMessage.postValue(
                        "server_" + result.code()
                    )
                }
            }
        }
    }
}
