/*
 * Sends a scanned coupon string to the server and reports the result through LiveData.
 * getCouponInfo makes the request on the IO dispatcher and then switches to Main to publish the
 * result. couponSuccess becomes true when the server's rtn_State is 1. Otherwise errorMessage gets
 * the server's message, or "server_" plus the HTTP code.
 */
package app.scanner

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ScannerCouponReq
import com.peldarel.afp.model.response.ScannerCouponModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponScanViewModel : ScopedViewModel() {
    private val couponSuccess = MutableLiveData<Boolean>()

    fun getCouponSuccess(): MutableLiveData<Boolean> {
        return couponSuccess
    }

    fun getCouponInfo(rawResult: String) {
        scope.launch(Dispatchers.IO) {

            val data = RequestData()

            val request = ScannerCouponReq(MainActivity.userId, 4, rawResult)

            val stringData = Gson().toJson(request)
            data.data = stringData

            val headerModel = HeaderModel(MainActivity.accessToken, "1208") //優惠券掃描

            // If the network call fails, await throws, and neither LiveData is set.
            val reply = ApiManager.getApi(headerModel).getEc(data).await()
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                if (reply.isSuccessful) { //200~299
                    val responseData = reply.body()
                    if (responseData != null) {
                        // Replaces the shared token with "Bearer " plus idToken only when a user
                        // is set, the token is non-empty and the value differs. For example,
                        // idToken "abc" against accessToken "Bearer abc" leaves it unchanged.
                        if (MainActivity.userId.isNotEmpty() && responseData.idToken.toString()
                                .isNotEmpty() && responseData.idToken != null
                            && "Bearer " + responseData.idToken != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer " + responseData.idToken
                        }
                        if (responseData.base.rtn_State == 1) {
                            val model = responseData.getData(ScannerCouponModel::class.java)

                            couponSuccess.value = true
                        } else {
                            errorMessage.value = responseData.base.rtn_Message
                        }
                    }
                } else { //300-500
                    errorMessage.value = "server_" + reply.code()
                }
            }
        }
    }


}
