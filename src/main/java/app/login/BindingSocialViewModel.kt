/*
 * Sends two backend calls for linking third-party accounts to the current user and publishes their
 * outcomes through LiveData. Each call builds a request object and serializes it with Gson into
 * RequestData. It sends that through ApiManager's getEc on an IO coroutine, then switches to the
 * main thread to update state. Both calls read MainActivity.userId and accessToken as shared state
 * and may replace accessToken with the response's idToken. Failures go to errorMessage as the
 * server's rtn_Message or as "server_" plus the HTTP code.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.BindingSocialReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.SocialListModel
import com.peldarel.afp.model.response.SocialModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindingSocialViewModel : ScopedViewModel() {
    /**
     * Holds list_UserThird from the latest accepted queryListStatus call; it is only assigned on
     * the main thread.
     */
    val socialList = MutableLiveData<List<SocialModel>>()
    /**
     * Receives the type argument of a bindingSocial call the server accepted, so observers learn
     * which kind was bound.
     */
    val bindingResult = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops pending requests, so they cannot post into LiveData after the
        // ViewModel is gone.
        scope.cancel()
    }

    /**
     * Binds one third-party account, passing 1 as the second BindingSocialReq argument; on success
     * it posts type to bindingResult.
     */
    fun bindingSocial(type: Int, id: String, jasonData: String) {
        scope.launch(Dispatchers.IO) {
            val reqData = RequestData()
            val req = BindingSocialReq(
                MainActivity.userId, 1,
                type, id, jasonData,
            )
            // The request travels as JSON text inside RequestData.data, not as a typed body.
            reqData.data = Gson().toJson(req)

            // The header pairs the current accessToken with the fixed "1506" value, and getEc
            // returns a deferred response that is awaited below.
            val resultDeferred = ApiManager
                .getApi(HeaderModel(MainActivity.accessToken, "1506"))
                .getEc(reqData)

            val result = resultDeferred.await()

            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    // A null body posts nothing, so observers get neither a result nor an error.
                    result.body()?.let { data ->
                        // Store the new bearer token when the response carries a different one
                        if (MainActivity.userId.isNotEmpty() &&
                            data.idToken.toString().isNotEmpty() &&
                            data.idToken != null &&
                            "Bearer " + data.idToken != MainActivity.accessToken
                        ) {
                            // For example, idToken "abc" with accessToken "Bearer xyz" makes
                            // accessToken "Bearer abc", and later calls send that.
                            MainActivity.accessToken = "Bearer " + data.idToken
                        }

                        // rtn_State 1 counts as accepted; any other value shows rtn_Message
                        // instead.
                        if (data.base.rtn_State == 1) {
                            bindingResult.value = type
                        } else {
                            errorMessage.value = data.base.rtn_Message
                            return@withContext
                        }
                    }
                } else {
                    // For example, HTTP 500 yields "server_500".
                    errorMessage.value = "server_" + result.code()
                }
            }
        }
    }

    /**
     * Fetches the user's bindings through the same getEc path with BaseReq code 3.
     */
    fun queryListStatus() {
        scope.launch(Dispatchers.IO) {
            val reqData = RequestData()
            val req = BaseReq(
                MainActivity.userId, 3,
            )
            reqData.data = Gson().toJson(req)

            val resultDeferred = ApiManager
                .getApi(HeaderModel(MainActivity.accessToken, "1506"))
                .getEc(reqData)

            val result = resultDeferred.await()

            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    result.body()?.let { data ->
                        // Store the new bearer token when the response carries a different one
                        if (MainActivity.userId.isNotEmpty() &&
                            data.idToken.toString().isNotEmpty() &&
                            data.idToken != null &&
                            "Bearer " + data.idToken != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer " + data.idToken
                        }

                        if (data.base.rtn_State == 1) {
                            // Converts the response payload into SocialListModel to reach
                            // list_UserThird.
                            val parsedModel = data.getData(SocialListModel::class.java)
                            socialList.value = parsedModel.list_UserThird

                        } else {
                            errorMessage.value = data.base.rtn_Message
                            return@withContext
                        }
                    }
                } else {
                    errorMessage.value = "server_" + result.code()
                }
            }
        }
    }
}
