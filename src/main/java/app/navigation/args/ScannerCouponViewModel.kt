/*
 * Loads and checks scanned coupons and vouchers through one API call, getEc, and publishes the
 * results through LiveData and public lists. Each request method builds a request object and
 * serializes it with Gson into RequestData. It sends the request on the IO dispatcher with the
 * current access token, then switches to the main thread to handle the reply. A successful HTTP
 * status with rtn_State of 1 fills the shared state, while any other outcome sets errorMessage.
 * Any reply may also replace the access token stored in MainActivity's companion, which later
 * calls then use.
 */
package app.navigation.args

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ScannerCouponReq
import com.peldarel.afp.model.request.ScannerListVoucherReq
import com.peldarel.afp.model.request.ScannerOneVoucherReq
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.peldarel.afp.model.response.ScannerCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.model.response.VoucherModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScannerCouponViewModel : ScopedViewModel() {
    /**
     * Set to true only after freeVouchers, pointVouchers, voucherCodes and ecStore have been
     * refilled, and never reset to false here, so observers see repeat loads as repeated true
     * values.
     */
    val couponLoaded = MutableLiveData<Boolean>()
    val voucherData = MutableLiveData<VoucherDataX>()
    val checkListLoaded = MutableLiveData<Boolean>()
    val receiveState = MutableLiveData<Boolean>()
    /**
     * These lists are cleared and refilled on each successful fetchCouponInfo, so a reader holding
     * a reference sees the new contents in place rather than a new list.
     */
    val freeVouchers: MutableList<MineCouponModel.VoucherInfo> = ArrayList()
    val pointVouchers: MutableList<MineCouponModel.VoucherInfo> = ArrayList()
    /**
     * Mirrors freeVouchers only, in the same order; point vouchers contribute no codes.
     */
    val voucherCodes: MutableList<Long> = ArrayList()
    val checkListVouchers: MutableList<MineCouponModel.VoucherInfo> = ArrayList()

    /**
     * rawResult is sent unchanged inside ScannerCouponReq along with the current userId.
     */
    fun fetchCouponInfo(rawResult: String) {
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val request = ScannerCouponReq(MainActivity.userId, 4, rawResult)
            requestData.data = Gson().toJson(request)
            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1208")).getEc(requestData).await()
            // LiveData.value may only be set on the main thread, so all handling of the reply
            // happens after this switch.
            withContext(Dispatchers.Main){
                if (result.isSuccessful){
                    // A successful status with a null body sets neither a flag nor errorMessage,
                    // so observers get no signal at all.
                    result.body()?.run {
                        // Adopt a refreshed token returned by the server
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer "+idToken != MainActivity.accessToken){MainActivity.Companion.accessToken= "Bearer "+idToken}
                        // 1 is the only rtn_State treated as success; any other value surfaces the
                        // server's rtn_Message.
                        if (base.rtn_State == 1){
                            val data = getData(ScannerCouponModel::class.java)
                            ecStore = data.model_ECStore
                            freeVouchers.clear()
                            freeVouchers.addAll(data.list_FreeVoucher)
                            pointVouchers.clear()
                            pointVouchers.addAll(data.list_PointVoucher)
                            voucherCodes.clear()
                            // For example, free vouchers with codes 11 and 12 give voucherCodes
                            // [11, 12].
                            for (voucherInfo in freeVouchers){
                                voucherCodes.add(voucherInfo.voucher_Code)
                            }
                            // Set last so that an observer reacting to it finds the lists and
                            // ecStore already updated.
                            couponLoaded.value = true
                        }
                        else{
                            errorMessage.value = base.rtn_Message
                        }
                    }
                }
                else{errorMessage.value = "server_"+result.code()}
            }
        }
    }

    /**
     * Looks up a single voucher by code and publishes its model_Voucher to voucherData. It leaves
     * the shared lists untouched.
     */
    fun checkOneVoucher(code : Long){
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val request = ScannerOneVoucherReq(5, MainActivity.userId, code, 0L, "TEST")
            requestData.data = Gson().toJson(request)
            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1208")).getEc(requestData).await()
            withContext(Dispatchers.Main){
                if (result.isSuccessful){
                    result.body()?.run {
                        // Adopt a refreshed token returned by the server
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer "+idToken != MainActivity.accessToken){MainActivity.Companion.accessToken= "Bearer "+idToken}
                        if (base.rtn_State == 1){
                            val data = getData(VoucherModel::class.java)
                            voucherData.value = data.model_Voucher
                        }
                        else{
                            errorMessage.value = base.rtn_Message
                        }
                    }
                }
                else{errorMessage.value = "server_"+result.code()}
            }
        }
    }

    /**
     * Sends the whole code list in one request, for example voucherCodes from fetchCouponInfo. The
     * reply is parsed as a VoucherModel.
     */
    fun checkListVoucher(listVoucherCode : List<Long>){
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val request = ScannerListVoucherReq(6, MainActivity.userId, listVoucherCode)
            requestData.data = Gson().toJson(request)
            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1208")).getEc(requestData).await()
            withContext(Dispatchers.Main){
                if (result.isSuccessful){
                    result.body()?.run {
                        // Adopt a refreshed token returned by the server
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer "+idToken != MainActivity.accessToken){MainActivity.Companion.accessToken= "Bearer "+idToken}
                        if (base.rtn_State == 1){
                            val data = getData(VoucherModel::class.java)
                            // receiveState is set before checkListLoaded, so a checkListLoaded
                            // observer can read both.
                            receiveState.value = data.isReceive
                            checkListVouchers.clear()
                            checkListVouchers.addAll(data.list_FreeVoucher)
                            checkListLoaded.value=true
                        }
                        else{
                            errorMessage.value = base.rtn_Message
                        }
                    }
                }
                else{errorMessage.value = "server_"+result.code()}
            }
        }
    }


    /**
     * Null until the first successful fetchCouponInfo, then overwritten on each success.
     */
    var ecStore : ScannerCouponModel.ModelECStore? = null
}
