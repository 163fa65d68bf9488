/*
 * Loads a coupon's detail, the voucher behind a scanned QR code, and the result of a voucher check
 * from the EC API, and publishes them through LiveData and plain fields. Each loader builds a
 * request from the shared MainActivity token and user id, sends it on the IO dispatcher, then
 * switches to Main before writing, so LiveData values are set directly. All three handle responses
 * the same way: an HTTP failure or a non-1 rtn_State goes to errorMessage, and a returned idToken
 * replaces MainActivity.accessToken, which later calls then send.
 */
package app.coupon2

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.VoucherDetailReq
import com.peldarel.afp.model.request.VoucherQRCodeReq
import com.peldarel.afp.model.request.VoucherReq
import com.peldarel.afp.model.response.AreaModel
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.model.response.VoucherDetailModel
import com.peldarel.afp.model.response.VoucherModel
import com.peldarel.afp.model.response.VoucherQRCodeModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponInfoViewModel:ScopedViewModel() {
    /**
     * Set to true only after a detail load has filled voucherInfo, userVoucher, storeList, uuid
     * and appShareUrl; nothing here sets it to false, so it marks completion, not progress.
     */
    val loading = MutableLiveData<Boolean>()
    val voucherInfo = MutableLiveData<MineCouponModel.VoucherInfo>()
    val userVoucher = MutableLiveData<VoucherDetailModel.UserVoucher>()
    /**
     * Plain list, not LiveData, so observers learn of new contents only through loading; each
     * successful detail load clears and refills it.
     */
    val storeList = mutableListOf<AreaModel.ModelECStore>()
    var appShareUrl = ""
    var uuid = ""

    //for qr
    val qrUserVoucher = MutableLiveData<VoucherDetailModel.UserVoucher>()
    /**
     * Filled only by loadQrCodeInfo; qrReady, not the list itself, tells observers when it is
     * current.
     */
    val adList = mutableListOf<VoucherQRCodeModel.VoucherAD>()
    val qrReady = MutableLiveData<Boolean>()

    val voucherData = MutableLiveData<VoucherDataX>()

    /**
     * memberVoucherId is sent as both values of SearchData, and type is passed unchanged to
     * VoucherDetailReq.
     */
    fun loadVoucherInfo(memberVoucherId: Long, type : Int){
        scope.launch(Dispatchers.IO) {
            // The header carries the token as it stands when the request is built, so a token
            // refreshed by another call's response is used only by later requests.
            ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1206")).getEc(
                RequestData().apply{
                    data =  Gson().toJson(
                        VoucherDetailReq(type,
                            MainActivity.userId,
                            VoucherDetailReq.SearchData(memberVoucherId,memberVoucherId)
                        )
                    )
                }
            ).await().also { response ->
                withContext(Dispatchers.Main){
                    if (response.isSuccessful){
                        response.body()?.let{ data->

                            // maintain the current access token by returned access token;
                            if(MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null){
                                // Stored with the "Bearer " prefix, the form HeaderModel receives
                                // above, and written only when it differs. This is reached only
                                // with a user id set and a non-null idToken, because toString() on
                                // a null idToken gives "null", not an empty string.
                                if ("Bearer ${data.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${data.idToken}"
                                }
                            }
                            // A state of 1 is the only success value checked; any other state
                            // shows the server's rtn_Message instead.
                            if(data.base.rtn_State == 1){
                                data.getData(VoucherDetailModel::class.java).let{ detail ->
                                    voucherInfo.value = detail.AFP_Voucher
                                    userVoucher.value = detail.AFP_UserVoucher
                                    // Clearing first makes a repeated load replace the stores, not
                                    // append to them; a null List_ECStore leaves the list empty.
                                    storeList.clear()
                                    if(detail.List_ECStore !=  null){
                                        storeList.addAll(detail.List_ECStore!!)
                                    }
                                    uuid = detail.UUID
                                    appShareUrl = detail.appShareUrl
                                    // Set after storeList, uuid and appShareUrl, so an observer of
                                    // loading reads them filled in; observers of voucherInfo and
                                    // userVoucher fire earlier and may still see the previous
                                    // store list.
                                    loading.value = true
                                }
                            }else{
                                errorMessage.value = data.base.rtn_Message
                            }
                        }

                    }else{
                        // For example, an HTTP 404 reply posts "server_404"; a successful reply
                        // with a null body posts nothing.
                        errorMessage.value= "server_${response.code()}"
                    }
                }

            }
        }


    }

    /**
     * Same flow as loadVoucherInfo, keyed by the scanned qrCode string, but it writes only the qr
     * fields, so detail data and QR data never overwrite each other.
     */
    fun loadQrCodeInfo(qrCode : String){
        scope.launch(Dispatchers.IO) {
            ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1516")).getEc(
                RequestData().apply{
                    data =  Gson().toJson(
                        VoucherQRCodeReq(
                            MainActivity.userId,
                            qrCode
                        )
                    )
                }
            ).await().also { response ->
                withContext(Dispatchers.Main){
                    if (response.isSuccessful){
                        response.body()?.let{ data->

                            // maintain the current access token by returned access token;
                            if(MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null){
                                if ("Bearer ${data.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${data.idToken}"
                                }
                            }
                            if(data.base.rtn_State == 1){
                                data.getData(VoucherQRCodeModel::class.java).let{ qRVoucher ->
                                    qrUserVoucher.value = qRVoucher.AFP_UserVoucher
                                    adList.clear()
                                    if (qRVoucher.List_ADImg != null){
                                        adList.addAll(qRVoucher.List_ADImg!!)
                                    }
                                    // Set after qrUserVoucher and adList are in place, so an
                                    // observer of qrReady sees the new ad list.
                                    qrReady.value = true

                                }
                            }else{
                                errorMessage.value = data.base.rtn_Message
                            }
                        }
                    }else{
                        errorMessage.value= "server_${response.code()}"
                    }
                }

            }
        }
    }

    /**
     * Posts the voucher check result to voucherData. The activity code and store note values
     * are sent exactly as written here.
     */
    fun checkVoucher(userVoucherId : Long){
        // Unlike the other loaders, this one fills no list and sets no ready flag; voucherData is
        // its only success signal.
        scope.launch(Dispatchers.IO) {
            ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1510")).getEc(
                RequestData().apply{
                    data =  Gson().toJson(
                        VoucherReq(User_Code = MainActivity.userId, Voucher_Code = userVoucherId, Voucher_ActivityCode = 0L, Store_Note = "TEST")
                    )
                }
            ).await().also { response ->
                withContext(Dispatchers.Main){
                    if (response.isSuccessful){
                        response.body()?.let{ data->

                            // maintain the current access token by returned access token;
                            if(MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null){
                                if ("Bearer ${data.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${data.idToken}"
                                }
                            }
                            if(data.base.rtn_State == 1){
                                data.getData(VoucherModel::class.java).let{ voucherModel ->
                                    voucherData.value = voucherModel.model_Voucher
                                }
                            }else{
                                errorMessage.value = data.base.rtn_Message
                            }
                        }
                    }else{
                        errorMessage.value= "server_${response.code()}"
                    }
                }

            }
        }
    }


}
