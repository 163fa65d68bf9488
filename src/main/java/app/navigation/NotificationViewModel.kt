/*
 * Loads notification data from the backend and exposes it to the UI through lists, fields and one
 * LiveData success flag. The request methods start a coroutine on the IO dispatcher, serialize a
 * request object to JSON inside a RequestData, and send it with the shared MainActivity access
 * token and a numeric header code. The reply is then handled on the Main dispatcher. For a
 * successful body, the four notification methods first adopt any new idToken as the bearer token.
 * On rtn_State 1 they store their parsed parts and set successState to true; otherwise the server
 * message, or "server_" plus the HTTP code, goes to errorMessage.
 */
package app.navigation

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.NotificationDetailReq
import com.peldarel.afp.model.request.NotificationReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.NotificationModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel : ScopedViewModel() {

    val titles: MutableList<NotificationModel.MessageTitle> = ArrayList()
    val messages: MutableList<NotificationModel.MessageData> = ArrayList()
    /**
     * Mixed-type list built by getNotificationInfo: title objects, then one String header, then
     * message objects. An adapter must branch on element type; with 2 titles and 3 messages it
     * holds 6 items, with the String at index 2.
     */
    val items: MutableList<Any> = ArrayList()
    /**
     * Overwritten by both getNotificationInfo and getNotificationListInfo, so it reflects
     * whichever of them succeeded last.
     */
    var justKaUrl = ""
    /**
     * Shared by all four notification methods and only ever set to true, so an observer cannot
     * tell which call succeeded from the value alone.
     */
    private val successState = MutableLiveData<Boolean>()
    /**
     * Stays null until getNotificationDetailInfo succeeds; it is replaced on each later success.
     */
    var afpMessage: NotificationModel.AFPIMessage? = null
    var shareUrl: String? = null

    /**
     * Sends an empty BaseReq under header code 1031. Only an HTTP failure is reported, through
     * errorMessage; successState and the access token are left untouched.
     */
    fun cancelAlertStatus() {
        scope.launch(Dispatchers.IO) {
            val data = RequestData()
            val baseReq = BaseReq(null)
            val gson = Gson()
            data.data = gson.toJson(baseReq)
            val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1031")).getMember(data)

            val request = call.await()
            // LiveData.value may only be set on the main thread, which is why results are handled
            // after switching away from IO.
            withContext(Dispatchers.Main) {
                if (request.isSuccessful) {
                    val response = request.body()

                } else {
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }

    fun getNotificationInfo(titleList:List<String>) {
        scope.launch(Dispatchers.IO) {

            val data = RequestData()
            // The overview request passes 0 as the search value, whereas getNotificationListInfo
            // passes the caller's code.
            val baseReq = NotificationReq(NotificationReq.SearchData(0L), MainActivity.userId, 4, "TEST")
            val gson = Gson()
            data.data = gson.toJson(baseReq)
            val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1517")).getMember(data)

            val request = call.await()
            withContext(Dispatchers.Main) {
                if (request.isSuccessful) {
                    val response = request.body()
                    response?.let {

                        // Store the refreshed bearer token when the server returns a new one
                        if (MainActivity.userId.isNotEmpty() && response.idToken.toString().isNotEmpty() && response.idToken != null) {
                            // The isNotEmpty check alone would not filter a missing token, because
                            // toString() on null yields "null"; the != null check excludes it. The
                            // prefix matches the stored "Bearer " form, so the comparison only
                            // detects a real change.
                            val accessToken = "Bearer " + response.idToken.toString()
                            if (accessToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + response.idToken.toString()
                            }
                        }

                        // A state of 1 means success; any other value shows rtn_Message instead of
                        // touching the stored data.
                        if (response.base.rtn_State == 1) {
                            val resData = response.getData(NotificationModel::class.java)
                            justKaUrl = resData.justKaUrl
                            // Clearing first makes a repeated call replace the list rather than
                            // append duplicates.
                            items.clear()
                            items.addAll(resData.list_MsgTitle)
                            // Requires titleList to hold at least one element; an empty list
                            // throws IndexOutOfBoundsException on the main thread.
                            items.add(titleList[0])
                            items.addAll(resData.list_Message)
                            successState.value = true
                        } else {
                            errorMessage.value = response.base.rtn_Message
                        }
                    }
                } else {
                    // An HTTP failure becomes a code string, for example status 500 gives
                    // "server_500".
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }

    fun getNotificationListInfo(code:Long) {
        scope.launch(Dispatchers.IO) {

            val data = RequestData()
            // The caller's code is sent as the search value, using request type 5 instead of 4.
            val baseReq = NotificationReq(NotificationReq.SearchData(code), MainActivity.userId, 5, "TEST")
            val gson = Gson()
            data.data = gson.toJson(baseReq)
            val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1517")).getMember(data)

            val request = call.await()
            withContext(Dispatchers.Main) {
                if (request.isSuccessful) {
                    val response = request.body()
                    response?.let {

                        // Store the refreshed bearer token when the server returns a new one
                        if (MainActivity.userId.isNotEmpty() && response.idToken.toString().isNotEmpty() && response.idToken != null) {
                            val accessToken = "Bearer " + response.idToken.toString()
                            if (accessToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + response.idToken.toString()
                            }
                        }

                        if (response.base.rtn_State == 1) {
                            val resData = response.getData(NotificationModel::class.java)
                            justKaUrl = resData.justKaUrl
                            // Only messages is refreshed here; items and titles keep their
                            // previous contents.
                            messages.clear()
                            messages.addAll(resData.list_Message)
                            successState.value = true
                        } else {
                            errorMessage.value = response.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }


    fun getNotificationDetailInfo(id: Long) {
        scope.launch(Dispatchers.IO) {

            val data = RequestData()
            // The detail request carries the notification id and type 6, and has no fourth
            // argument, unlike NotificationReq.
            val baseReq = NotificationDetailReq(NotificationDetailReq.SearchData(id), MainActivity.userId, 6)
            val gson = Gson()
            data.data = gson.toJson(baseReq)
            val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1517")).getMember(data)

            val request = call.await()
            withContext(Dispatchers.Main) {
                if (request.isSuccessful) {
                    val response = request.body()
                    response?.let {

                        // Store the refreshed bearer token when the server returns a new one
                        if (MainActivity.userId.isNotEmpty() && response.idToken.toString().isNotEmpty() && response.idToken != null) {
                            val accessToken = "Bearer " + response.idToken.toString()
                            if (accessToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + response.idToken.toString()
                            }
                        }

                        if (response.base.rtn_State == 1) {
                            val resData = response.getData(NotificationModel::class.java)
                            // Both fields are overwritten together, so shareUrl always belongs to
                            // the message most recently loaded.
                            afpMessage = resData.AFP_IMessage
                            shareUrl = resData.appShareUrl
                            successState.value = true
                        } else {
                            errorMessage.value = response.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }


    /**
     * Returns the mutable instance itself, so observers can also write to it.
     */
    fun getSuccessState(): MutableLiveData<Boolean> {
        return successState
    }


    /**
     * Reports a share for the given id with request type 7. On success it only sets successState,
     * so an observer shared with the detail screen fires again.
     */
    fun sendShareCount(id: Long) {
        scope.launch(Dispatchers.IO) {

            val data = RequestData()
            val baseReq = NotificationDetailReq(NotificationDetailReq.SearchData(id), MainActivity.userId, 7)
            val gson = Gson()
            data.data = gson.toJson(baseReq)
            val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1517")).getMember(data)

            val request = call.await()
            withContext(Dispatchers.Main) {
                if (request.isSuccessful) {
                    val response = request.body()
                    response?.let {

                        // Store the refreshed bearer token when the server returns a new one
                        if (MainActivity.userId.isNotEmpty() && response.idToken.toString().isNotEmpty() && response.idToken != null) {
                            val accessToken = "Bearer " + response.idToken.toString()
                            if (accessToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + response.idToken.toString()
                            }
                        }

                        if (response.base.rtn_State == 1) {
                            // No payload is read for the share count; success is signalled only
                            // through the shared flag.
                            successState.value = true
                        } else {
                            errorMessage.value = response.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${request.code()}"
                }
            }
        }
    }
}
