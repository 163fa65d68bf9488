/*
 * Loads the game list and the user's point totals through the same getMember call, telling them
 * apart by header codes "1702" and "1509". Each request runs on the IO dispatcher, and its result
 * is applied on the main thread. Either call stores a new access token when the response carries a
 * different one, then fills the public fields and sets its LiveData flag to true. A failed state
 * or an HTTP error sets errorMessage instead. Observers should read the lists or point fields only
 * after the matching flag fires.
 */
package app.game.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import retrofit2.Response
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.GameListModel
import com.peldarel.afp.model.response.MPointModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameViewModel : ScopedViewModel() {
    /**
     * Set by getUserMPointInfo; it stays 0 until the first successful load.
     */
    var daylinePoint: Long = 0L
    var totalPoint: Long = 0L
    /**
     * Set to true only after all three game lists have been refilled.
     */
    val gameListLoaded = MutableLiveData<Boolean>()

    val mPointLoaded = MutableLiveData<Boolean>()

    /**
     * Holds every game, while freeGames and conditionGames split the same items by condition type.
     */
    val gameList = mutableListOf<GameListModel.GameModel>()
    val freeGames = mutableListOf<GameListModel.GameModel>()
    val conditionGames = mutableListOf<GameListModel.GameModel>()

    /**
     * Text form of the response's dayline, empty before the first load.
     */
    var dayline = ""
    fun getGameListInfo() {
        // The network call runs on IO, and await suspends until the response arrives.
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            req.data = Gson().toJson(BaseReq(MainActivity.userId, 4))
            val api = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1702"))
            val response: Response<ResponseMissionData> = api.getMember(req).await()

            // Switching to Main is needed because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val body: ResponseMissionData? = response.body()
                    if (body != null) {
                        // Store the new access token when the server hands out a different one
                        if (MainActivity.userId.isNotEmpty()) {
                            // The token is stored with a prefix, so idToken "abc" becomes "Bearer
                            // abc", and it is compared in that form.
                            if (body.idToken.toString().isNotEmpty() && body.idToken != null) {
                                if ("Bearer ${body.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${body.idToken}"
                                }
                            }
                        }

                        // Only a state of 1 is read as data; any other value sends rtn_Message to
                        // errorMessage.
                        if (body.base.rtn_State == 1) {
                            val data = body.getData(GameListModel::class.java)

                            // Each list is cleared first, so repeated calls replace the games and
                            // do not duplicate them.
                            gameList.clear()
                            gameList.addAll(data.list_Game)

                            freeGames.clear()
                            conditionGames.clear()
                            for (game in gameList) {
                                // Condition type 0 counts as free and any other value as
                                // conditional; types 0, 2 and 1 give one free game and two
                                // conditional ones.
                                if (game.game_ConditionType == 0) {
                                    freeGames.add(game)
                                } else {
                                    conditionGames.add(game)
                                }
                            }

                            gameListLoaded.value = true
                        } else {
                            errorMessage.value = body.base.rtn_Message
                        }
                    }
                } else {
                    // An HTTP failure yields, for example, "server_500" for status 500.
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    fun getUserMPointInfo() {
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            req.data = Gson().toJson(BaseReq(MainActivity.userId, 4))
            // Header code "1509" asks the same endpoint for point data instead of the game list.
            val api = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1509"))
            val response: Response<ResponseMissionData> = api.getMember(req).await()

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val body: ResponseMissionData? = response.body()
                    if (body != null) {
                        // Store the new access token when the server hands out a different one
                        if (MainActivity.userId.isNotEmpty()) {
                            if (body.idToken.toString().isNotEmpty() && body.idToken != null) {
                                if ("Bearer ${body.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${body.idToken}"
                                }
                            }
                        }
                        if (body.base.rtn_State == 1) {
                            val data = body.getData(MPointModel::class.java)
                            totalPoint = data.totalPoint!!
                            daylinePoint = data.daylinePoint!!
                            dayline = data.dayline.toString()
                            // The flag is set only after all three point fields have been written.
                            mPointLoaded.value = true
                        } else {
                            errorMessage.value = body.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }
}
