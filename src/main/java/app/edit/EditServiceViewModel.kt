/*
 * Loads a user's service categories from the server and sends back a chosen order of functions,
 * both through the same getMember call, told apart by the code passed in HeaderModel. Each request
 * turns a small request object into JSON inside RequestData and waits for the reply on the IO
 * dispatcher. It then switches to the main thread to update LiveData. Any successful reply may
 * replace the stored bearer token. items is filled by fetchServiceInfo and read by
 * saveServiceInfo, so a fetch must come before a save, and both report through saveSuccess and
 * errorMessage.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ServiceEditReq
import com.peldarel.afp.model.response.EditServiceModel
import com.peldarel.afp.model.response.NewFunction
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditServiceViewModel : ScopedViewModel() {

    /**
     * Filled only by fetchServiceInfo, and index 1 holds the category whose function codes
     * saveServiceInfo sends.
     */
    val items = mutableListOf<NewFunction>()
    /**
     * Set true after either a successful fetch or a successful save, so the value alone does not
     * say which one finished.
     */
    val saveSuccess = MutableLiveData<Boolean>()

    fun fetchServiceInfo(userCode : String , customerInfo : String) {
        scope.launch(Dispatchers.IO) {
            var requestData = RequestData()
            val baseReq = BaseReq(userCode)
            // The body carries BaseReq as JSON text in the data field, not as a nested object.
            requestData.data = Gson().toJson(baseReq)
            val data = ApiManager
                .getApi(HeaderModel(customerInfo, "1110"))
                .getMember(requestData).await()
            withContext(Dispatchers.Main) {
                // A failed HTTP status skips all parsing and reports "server_" plus the status,
                // for example "server_500".
                if (data!!.isSuccessful()) {
                    if (data!!.body() != null) {
                        val base_result = data.body()
                        // The token is refreshed only while a user is signed in (userId is not
                        // empty) and the reply holds a token, and it is stored with the "Bearer "
                        // prefix.
                        if (MainActivity.userId.length > 0 && base_result!!.idToken
                                .toString().length > 0 && base_result!!.idToken != null
                        ) {
                            if ("Bearer " + base_result!!.idToken != MainActivity.accessToken
                            ) {
                                MainActivity.accessToken =
                                    "Bearer " + base_result.idToken
                            }
                        }
                        // A state of 1 counts as success, and any other value shows the server's
                        // rtn_Message instead.
                        if (base_result!!.base.rtn_State === 1) {

                           val serviceList = base_result.getData(
                                EditServiceModel::class.java
                            )
                            // Clearing first stops repeated fetches from adding the same
                            // categories again.
                            items.clear()
                            for (service_data in serviceList.List_NewFunction) {
                               // Categories with code 0 are dropped, so the indices in items count
                               // only the kept entries.
                               if(service_data.categaryCode != 0) items.add(service_data)


                            }
                            saveSuccess.value = true
                        } else {
                            errorMessage.value = base_result!!.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_" + data!!.code()
                }
            }
        }
    }

    fun saveServiceInfo(userCode: String, customerInfo: String) {
        // At least two categories are needed because the edited one sits at index 1. With fewer,
        // nothing is sent and no LiveData changes.
        if (items.size < 2) return
        var list = mutableListOf<Long>()
        // The codes are copied on the calling thread before the launch, in the order the list
        // holds at call time.
        items.get(1).model_Function.forEach {
            list.add(it.function_Code)

        }
        scope.launch(Dispatchers.IO) {
            var requestData = RequestData()
            val req = ServiceEditReq(userCode, list, "TEST")
            requestData.data = Gson().toJson(req)
            val data = ApiManager
                .getApi(HeaderModel(customerInfo, "1108"))
                .getMember(requestData).await()
            withContext(Dispatchers.Main) {
                if (data!!.isSuccessful()) {
                    if (data!!.body() != null) {
                        val base_result = data.body()
                        if (MainActivity.userId.length > 0 && base_result!!.idToken
                                .toString().length > 0 && base_result!!.idToken != null
                        ) {
                            if ("Bearer " + base_result!!.idToken != MainActivity.accessToken
                            ) {
                                MainActivity.accessToken =
                                    "Bearer " + base_result.idToken
                            }
                        }
                        if (base_result!!.base.rtn_State === 1) {

                           // Only the success flag is set. items is not reloaded after a save.
                           saveSuccess.value = true
                            
                        } else {
                            errorMessage.value = base_result!!.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_" + data!!.code()
                }
            }
        }
    }


}
