/*
 * Loads a merchant's store details and checks single vouchers through ApiManager, keeping the
 * results in fields and LiveData that the UI reads. Each loader sends its request on the IO
 * dispatcher, then switches to the main thread to update state, so the plain lists and strings are
 * written only there. Both loaders handle the response the same way: they refresh
 * MainActivity.accessToken from the returned idToken, then either store the results when rtn_State
 * is 1 or put rtn_Message into the inherited errorMessage. An HTTP failure reports "server_" plus
 * the status code.
 */
package app.merchant

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.MerchantReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.VoucherReq
import com.peldarel.afp.model.response.AreaModel
import com.peldarel.afp.model.response.ECStoreLink
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.MerchantModel
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.model.response.VoucherModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MerchantViewModel : ScopedViewModel() {
    var selectedStore: AreaModel.ModelECStore? = null
    val imageUrls = mutableListOf<String>()
    val vouchers = mutableListOf<MineCouponModel.VoucherInfo>()
    val products = mutableListOf<HotProduct>()
    val stores = mutableListOf<AreaModel.ModelECStore>()
    var appShareUrl = ""
    var justKaUrl = ""
    /**
     * Set to true only after every list and URL below has been refilled, so observers can read
     * them together; nothing here sets it back to false.
     */
    val loaded = MutableLiveData<Boolean>()
    /**
     * Holds the model_Voucher of the last successful checkVoucher call.
     */
    val voucherResult = MutableLiveData<VoucherDataX?>()
    val isLoading = MutableLiveData(false)
    val ecStoreLinks = mutableListOf<ECStoreLink>()

    /**
     * Fetches the store identified by no and type and sends the position in the request header;
     * the results replace the contents of the lists rather than adding to them.
     */
    fun loadMerchantInfo(no : Long, type : Int, currentLocation: Location) {
        scope.launch(Dispatchers.IO) {
            val reqData = RequestData()

            // Fall back to a default position when no location is known
            val longitude = when (currentLocation.longitude == 0.0 && currentLocation.latitude == 0.0) {
                true -> "121.564603"
                false -> currentLocation.longitude.toString()
            }
            val latitude = when (currentLocation.longitude == 0.0 && currentLocation.latitude == 0.0) {
                true -> "25.034306"
                false -> currentLocation.latitude.toString()
            }

            val parm = MerchantReq(
                MerchantReq.SearchData(no,type),
                id = MainActivity.userId,
                token = "TEST"
            )
            // The parameters travel as a JSON string inside RequestData.data.
            reqData.data = Gson().toJson(parm)

            val request = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1403", longitude, latitude)).getArea(reqData)
            val response = request.await()

            // Results are applied on the main thread because LiveData.value may only be set there
            // and the UI reads these lists.
            withContext(Dispatchers.Main) {
                if(response.isSuccessful){
                    // A successful response with a null body changes nothing, and neither loaded
                    // nor errorMessage is set.
                    response.body()?.also {
                        // Replaces the shared access token when a user is signed in and the
                        // returned idToken, prefixed with "Bearer ", differs from the stored one;
                        // later calls from both loaders send the new value.
                        if(MainActivity.userId.isNotEmpty() && it.idToken.toString().isNotEmpty() &&
                            it.idToken!=null && "Bearer ${it.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }

                        if(it.base.rtn_State == 1) {
                            val data = it.getData(MerchantModel::class.java)
                            selectedStore = data.model_ECStore
                            justKaUrl = data.justKaUrl
                            applyEcStoreExtType(data.model_ECStoreExtType)

                            // Image 1 is appended last and null images are skipped, so with only
                            // images 1 and 3 present the list is [image3, image1].
                            imageUrls.clear()
                            data.model_ECStore.eCStore_Image2?.also{imageUrls.add(it)}
                            data.model_ECStore.eCStore_Image3?.also{imageUrls.add(it)}
                            data.model_ECStore.eCStore_Image4?.also{imageUrls.add(it)}
                            data.model_ECStore.eCStore_Image5?.also{imageUrls.add(it)}
                            data.model_ECStore.eCStore_Image1?.also{imageUrls.add(it)}

                            stores.clear()
                            stores.addAll(data.list_ECStore)

                            vouchers.clear()
                            vouchers.addAll(data.list_Voucher)

                            products.clear()
                            products.addAll(data.list_Product)

                            appShareUrl = data.appShareUrl

                            ecStoreLinks.clear()
                            ecStoreLinks.addAll(data.list_ECStoreLink)
                            // Set after all fields are updated, so observers that react to it see
                            // complete data.
                            loaded.value = true

                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }
                }
                else{
                    // For example, a 500 status gives "server_500".
                    errorMessage.value = "server_" + response.code()
                }
            }
        }
    }

    fun applyEcStoreExtType(ecStoreExtType: MerchantModel.ECStoreExtType?) {
    }

    /**
     * Asks the server about one voucher for the current user and, on success, posts its details to
     * voucherResult; otherwise errorMessage is set and voucherResult keeps its previous value.
     */
    fun checkVoucher(voucherNo : Long) {
        scope.launch(Dispatchers.IO) {
            val reqData = RequestData()

            val parm = VoucherReq(
                User_Code = MainActivity.userId,
                Voucher_Code = voucherNo,
                Voucher_ActivityCode = 0,
                Store_Note = "TEST"
            )
            reqData.data = Gson().toJson(parm)

            // Unlike loadMerchantInfo, this header carries no position.
            val request = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1510")).getEc(reqData)
            val response = request.await()

            withContext(Dispatchers.Main) {
                if(response.isSuccessful){
                    response.body()?.also {
                        if(MainActivity.userId.isNotEmpty() && it.idToken.toString().isNotEmpty() &&
                            it.idToken!=null && "Bearer ${it.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }

                        if(it.base.rtn_State == 1) {
                            val voucher = it.getData(VoucherModel::class.java)
                            voucherResult.value = voucher.model_Voucher
                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }
                }
                else{
                    errorMessage.value = "server_" + response.code()
                }
            }
        }
    }
}
