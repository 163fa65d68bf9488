/*
 * Loads the signed-in user's vouchers from a remote endpoint, redeems a voucher by code, and
 * filters and sorts the loaded list on the device. Both network methods serialize a request with
 * Gson into a RequestData, call getEc on the IO dispatcher, then switch to Main to refresh the
 * stored bearer token and publish results through LiveData or errorMessage. getCouponInfo must
 * succeed before applyFilters is useful, because applyFilters rebuilds its results only from
 * allVouchers. The filter methods expect filterList positions 0 to 3 to hold the sort, used-type,
 * show-type and voucher-type groups.
 */
package app.navigation.args2

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.CouponAddReq
import com.peldarel.afp.model.request.MineCouponReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.CouponFilter
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineCouponViewModel : ScopedViewModel() {
    /**
     * Master copy of the last successful load; filteredVouchers and sortedVouchers are rebuilt
     * from it and never written back to it.
     */
    private val allVouchers = mutableListOf<MineCouponModel.VoucherInfo>()
    val filteredVouchers = mutableListOf<MineCouponModel.VoucherInfo>()
    val sortedVouchers = mutableListOf<MineCouponModel.VoucherInfo>()
    val couponLoaded = MutableLiveData<Boolean>()
    val voucherAdded = MutableLiveData<Boolean>()
    /**
     * These three lists are filled only while usedTypeFilters is still empty, so later reloads
     * keep the user's current selection flags.
     */
    val showTypeFilters = mutableListOf<MineCouponModel.FilterType>()
    val usedTypeFilters = mutableListOf<MineCouponModel.FilterType>()
    val voucherTypeFilters = mutableListOf<MineCouponModel.FilterType>()

    fun getAddVoucher(voucher_Code:String){
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()

            val reqData = CouponAddReq(voucher_Code, MainActivity.userId)
            val json = Gson().toJson(reqData)
            requestData.data = json
            // await suspends on the IO dispatcher, and the response is read only after switching
            // to Main.
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,"1510")).getEc(requestData).await()

            withContext(Dispatchers.Main){
                if (response.isSuccessful){
                    response.body()?.let { data->
                        // Keep the stored bearer token in sync with the one returned by the server
                        if (MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null && "Bearer ${data.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${data.idToken}"
                        }
                        // A state of 1 means the server accepted the code; any other state passes
                        // the server's message to observers instead.
                        if (data.base.rtn_State == 1){
                            voucherAdded.value = true
                        }else{
                            errorMessage.value = data.base.rtn_Message
                        }
                    }
                }else{
                    // A non-2xx HTTP status becomes a code string, so a 500 reply is reported as
                    // "server_500".
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    fun getCouponInfo(oCouponId:Int){
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()

            val reqData = MineCouponReq(MineCouponReq.SearchData(oCouponId), MainActivity.userId)
            val json = Gson().toJson(reqData)
            requestData.data = json
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,"1510")).getEc(requestData).await()

            withContext(Dispatchers.Main){
                if (response.isSuccessful){
                    response.body()?.let { data->
                        // Keep the stored bearer token in sync with the one returned by the server
                        if (MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null && "Bearer ${data.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${data.idToken}"
                        }
                        if (data.base.rtn_State == 1){
                            // The payload is parsed into MineCouponModel only after the success
                            // state is confirmed.
                            val coupon = data.getData(MineCouponModel::class.java)
                            allVouchers.clear()
                            allVouchers.addAll(coupon.list_UserVoucher)
                            sortedVouchers.clear()
                            sortedVouchers.addAll(coupon.list_UserVoucher)
                            filteredVouchers.clear()
                            filteredVouchers.addAll(coupon.list_UserVoucher)
                            // The first non-empty load sets the default selections by marking the
                            // first entry of each group.
                            if (usedTypeFilters.isEmpty()){
                                usedTypeFilters.addAll(coupon.list_UsedType)
                                showTypeFilters.addAll(coupon.list_ShowType)
                                voucherTypeFilters.addAll(coupon.list_VoucherType)
                                if (usedTypeFilters.isNotEmpty())
                                    usedTypeFilters[0].isSelected = true
                                if (showTypeFilters.isNotEmpty())
                                    showTypeFilters[0].isSelected = true
                                if (voucherTypeFilters.isNotEmpty())
                                    voucherTypeFilters[0].isSelected = true
                            }
                            // This is set last so observers find every list already filled when
                            // they react.
                            couponLoaded.value = true
                        }else{
                            errorMessage.value = data.base.rtn_Message
                        }
                    }
                }else{
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Clears each of the four groups and selects its first entry. Every group must have at least
     * one entry, or indexing throws.
     */
    fun selectDefaultFilters(filterList: MutableList<CouponFilter>) {
        filterList[0].filterList.onEach { it.isSelected = false }
        filterList[0].filterList[0].isSelected = true
        filterList[1].filterList.onEach { it.isSelected = false }
        filterList[1].filterList[0].isSelected = true
        filterList[2].filterList.onEach { it.isSelected = false }
        filterList[2].filterList[0].isSelected = true
        filterList[3].filterList.onEach { it.isSelected = false }
        filterList[3].filterList[0].isSelected = true
    }

    /**
     * filteredVouchers starts as a full copy of allVouchers, and vouchers that fail any selected
     * criterion are then removed from it.
     */
    fun applyFilters(filterList: MutableList<CouponFilter>) {
        filteredVouchers.clear()
        filteredVouchers.addAll(allVouchers)

        // subList(1, size) skips entry 0, which is the default entry. If only the default is
        // selected, the list is empty and this criterion keeps every voucher.
        val usedTypeSelectedFilters = filterList[1].filterList.subList(1,filterList[1].filterList.size).filter { it.isSelected }.map { it.key }
        val showTypeSelectedFilters = filterList[2].filterList.subList(1,filterList[2].filterList.size).filter { it.isSelected }.map { it.key }
        val voucherTypeSelectedFilters = filterList[3].filterList.subList(1,filterList[3].filterList.size).filter { it.isSelected }.map { it.key }

        // A voucher is dropped if it fails any of the three tests. The used-type test is skipped
        // when voucher_UsedType is 1. For example, with used keys [2] selected, a voucher with
        // used type 3 is removed, while one with used type 1 is kept.
        allVouchers.forEach { voucher->
            if (!(voucher.voucher_UsedType == 1 || usedTypeSelectedFilters.isEmpty() || usedTypeSelectedFilters.contains(voucher.voucher_UsedType))
                || voucherTypeSelectedFilters.isNotEmpty() && !voucherTypeSelectedFilters.contains(voucher.voucher_Type)
                || showTypeSelectedFilters.isNotEmpty() && !showTypeSelectedFilters.contains(voucher.voucher_ShowType)) {
                filteredVouchers.remove(voucher)
            }
        }

        // The last selected entry in the sort group decides the order. If no entry is selected, !!
        // throws.
        val soryByFilter = filterList[0].filterList.lastOrNull{it.isSelected}!!
        // Key 1 puts the newest received date first, and key 2 puts the oldest first. Any other
        // key sorts by used-off date in ascending order.
        when(soryByFilter.key){
            1 -> if (filteredVouchers.size > 1) filteredVouchers.sortWith(ReceiveDateDescComparator())
            2 -> if (filteredVouchers.size > 1) filteredVouchers.sortWith(ReceiveDateComparator())
            else -> if (filteredVouchers.size > 1) filteredVouchers.sortWith(UsedOffDateComparator())
        }
        // sortedVouchers is replaced with the filtered and ordered result.
        sortedVouchers.clear()
        sortedVouchers.addAll(filteredVouchers)
    }

    class ReceiveDateComparator: Comparator<MineCouponModel.VoucherInfo> {
        override fun compare(v1: MineCouponModel.VoucherInfo?, v2: MineCouponModel.VoucherInfo?): Int {
            // compareValues orders null before non-null, so vouchers without a receive date come
            // first.
            return compareValues(v1?.voucher_ReceiveDate,v2?.voucher_ReceiveDate)
        }
    }

    class UsedOffDateComparator: Comparator<MineCouponModel.VoucherInfo> {
        override fun compare(v1: MineCouponModel.VoucherInfo?, v2: MineCouponModel.VoucherInfo?): Int {
            // Ascending by used-off date, with missing dates placed first.
            return compareValues(v1?.voucher_UsedOffDate,v2?.voucher_UsedOffDate)
        }
    }

    class ReceiveDateDescComparator: Comparator<MineCouponModel.VoucherInfo> {
        override fun compare(v1: MineCouponModel.VoucherInfo?, v2: MineCouponModel.VoucherInfo?): Int {
            // Swapping the arguments reverses the order, so newest dates come first and null dates
            // come last.
            return compareValues(v2?.voucher_ReceiveDate,v1?.voucher_ReceiveDate)
        }
    }

}
