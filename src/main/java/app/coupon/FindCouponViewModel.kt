/*
 * Fetches coupon data from the backend, then filters and sorts vouchers for display. getCouponInfo
 * and getCheckVoucher each turn a request into JSON and await the call off the main thread. They
 * then switch to Main to refresh the stored bearer token and to publish either results or an error
 * through LiveData. getCouponInfo fills the voucher lists and, on the first successful load, the
 * three filter-type lists. applyFilters keeps the vouchers that match filter groups 1 to 3 and
 * sorts them into sortedVouchers by the option chosen in group 0, while resetFilterSelection
 * returns every group to its first option.
 */
package app.coupon

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.FineCouponReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.VoucherReq
import com.peldarel.afp.model.response.CouponFilter
import com.peldarel.afp.model.response.FindCouponModel
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.model.response.VoucherModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindCouponViewModel: ScopedViewModel() {

    /**
     * Replaced in full on every successful getCouponInfo, and searchVouchers receives the same
     * entries at the same time.
     */
    val vouchers = mutableListOf<FindCouponModel.Voucher>()
    val loaded = MutableLiveData<Boolean>()
    val voucher = MutableLiveData<VoucherDataX>()

    private val filtered = MutableLiveData<Boolean>()
    val searchVouchers = mutableListOf<FindCouponModel.Voucher>()
    /**
     * Output of applyFilters: allVouchers sorted by the group-0 option, cleared and refilled on
     * each call.
     */
    val sortedVouchers = arrayListOf<MineCouponModel.VoucherInfo>()
    /**
     * Working copy in applyFilters: starts as the input list, then loses each voucher that fails a
     * filter.
     */
    val allVouchers = arrayListOf<MineCouponModel.VoucherInfo>()

    /**
     * All three lists are filled together in getCouponInfo, and only while usedTypeFilters is
     * empty, so later loads leave existing entries and their selections as they are.
     */
    val usedTypeFilters = mutableListOf<MineCouponModel.FilterType>()
    val showTypeFilters = mutableListOf<MineCouponModel.FilterType>()
    val voucherTypeFilters = mutableListOf<MineCouponModel.FilterType>()

    /**
     * Looks up one voucher by accessID and posts it to voucher; an unsuccessful HTTP response or
     * an rtn_State other than 1 posts to errorMessage instead.
     */
    fun getCheckVoucher(accessID: Long) {
        scope.launch(Dispatchers.Default) {
            val requestData = RequestData()
            val fineCouponReq = VoucherReq(User_Code = MainActivity.userId, Voucher_Code = accessID, Voucher_ActivityCode = 0L, Store_Note = "TEST")
            requestData.data = Gson().toJson(fineCouponReq)


            // The two parts are joined with no separator into the header's type code, here "1510".
            val apiMajorType = "15"
            val apiSubType = "10"
            val callWithToken = ApiManager.getApi(
                HeaderModel(
                    MainActivity.accessToken,
                    "$apiMajorType$apiSubType"
                )
            ).getEc(requestData)
            // await suspends on the Default dispatcher; the LiveData writes below need the main
            // thread, hence the withContext switch.
            val response = callWithToken.await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val result = response.body()
                    result?.let {
                        // Replaces the stored access token with the response token prefixed by
                        // "Bearer " when it differs from the current one, so later calls send the
                        // newest token.
                        if (MainActivity.userId?.length!! > 0  && it.idToken.toString().length > 0 && it.idToken != null && "Bearer " + it.idToken != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer " + it.idToken
                        }

                        // Only rtn_State 1 counts as success; any other value surfaces the
                        // server's rtn_Message.
                        if (result.base.rtn_State == 1) {
                            val voucherModel = result.getData(VoucherModel::class.java)
                            voucher.value = voucherModel.model_Voucher
                        } else {
                            errorMessage.value = result.base.rtn_Message
                        }
                    }
                } else {
                    // On HTTP failure errorMessage gets "server_" plus the status code, e.g.
                    // "server_500".
                    errorMessage.value = "server_" + response.code()
                }
            }

        }
    }

    /**
     * Loads the coupon list for the current user with an empty search object and, on success, sets
     * loaded to true once the lists are filled.
     */
    fun getCouponInfo() {
        scope.launch(Dispatchers.Default) {
            val requestData = RequestData()
            val fineCouponReq = FineCouponReq(FineCouponReq.SearchData(), User_ID = MainActivity.userId)
            requestData.data = Gson().toJson(fineCouponReq)


            val apiMajorType = "12"
            val apiSubType = "07"
            val callWithToken = ApiManager.getApi(
                HeaderModel(
                    MainActivity.accessToken,
                    "$apiMajorType$apiSubType"
                )
            ).getEc(requestData)
            val response = callWithToken.await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val result = response.body()
                    result?.let {
                        if (MainActivity.userId?.length!! > 0  && it.idToken.toString().length > 0 && it.idToken != null && "Bearer " + it.idToken != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer " + it.idToken
                        }

                        if (result.base.rtn_State == 1) {
                            val findCouponModel = result.getData(FindCouponModel::class.java)
                            // Clearing before addAll makes repeated loads replace the entries
                            // rather than append to them.
                            vouchers.clear()
                            vouchers.addAll(findCouponModel.list_Voucher)
                            searchVouchers.clear()
                            searchVouchers.addAll(findCouponModel.list_Voucher)

                            if (usedTypeFilters.isEmpty()) {
                                usedTypeFilters.addAll(findCouponModel.list_UsedType)
                                showTypeFilters.addAll(findCouponModel.list_ShowType)
                                voucherTypeFilters.addAll(findCouponModel.list_VoucherType)
                                // Preselects the first entry of each non-empty list; takeIf skips
                                // empty lists so get(0) never runs on them.
                                usedTypeFilters.takeIf { it.isNotEmpty() }?.get(0)?.isSelected = true
                                showTypeFilters.takeIf { it.isNotEmpty() }?.get(0)?.isSelected = true
                                voucherTypeFilters.takeIf { it.isNotEmpty() }?.get(0)?.isSelected = true
                            }

                            // Set after the lists are filled so observers read complete data.
                            loaded.value = true
                        } else {
                            errorMessage.value = result.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_" + response.code()
                }
            }

        }
    }

    /**
     * Expects at least four groups, each with at least one entry, or the indexing throws;
     * afterwards the first entry of every group is the only one selected.
     */
    fun resetFilterSelection(filterList: List<CouponFilter>) {

        filterList[0].filterList.forEach {
            it.isSelected = false
        }
        filterList[0].filterList[0].isSelected = true

        filterList[1].filterList.forEach {
            it.isSelected = false
        }
        filterList[1].filterList[0].isSelected = true

        filterList[2].filterList.forEach {
            it.isSelected = false
        }
        filterList[2].filterList[0].isSelected = true

        filterList[3].filterList.forEach {
            it.isSelected = false
        }
        filterList[3].filterList[0].isSelected = true
    }

    /**
     * Group 0 picks the sort order, and groups 1, 2 and 3 filter by used type, show type and
     * voucher type. The input is copied into allVouchers after clearing it, so passing allVouchers
     * itself would leave it empty.
     */
    fun applyFilters(filterList: List<CouponFilter>, voucherData: ArrayList<MineCouponModel.VoucherInfo>) {
        allVouchers.clear()
        allVouchers.addAll(voucherData)
        // subList(1, size) skips the first entry of each group, so selecting only that entry gives
        // an empty key list, which places no restriction on that group.
        val filterUsedType = filterList[1].filterList.subList(1,filterList[1].filterList.size).filter { it.isSelected }.map { it.key }
        val filterOrderShowType = filterList[2].filterList.subList(1,filterList[2].filterList.size).filter { it.isSelected }.map { it.key }
        val filterOrderType = filterList[3].filterList.subList(1,filterList[3].filterList.size).filter { it.isSelected }.map { it.key }

        // && binds tighter than ||, so a voucher is removed when any one group has selected keys
        // that miss its value. Example: with used-type keys [2], a voucher of used type 3 is
        // removed, while one of used type 1 passes that group and is checked only against the type
        // and show-type groups.
        voucherData.forEach { voucherInfo ->
            // vouchers with voucher_UsedType == 1 skip the used-type filter
            if (voucherInfo.voucher_UsedType != 1 && filterUsedType.isNotEmpty() && !filterUsedType.contains(voucherInfo.voucher_UsedType)
                || filterOrderType.isNotEmpty() && !filterOrderType.contains(voucherInfo.voucher_Type)
                || filterOrderShowType.isNotEmpty() && !filterOrderShowType.contains(voucherInfo.voucher_ShowType))
                allVouchers.remove(voucherInfo)
        }
        filterList[0].filterList[0].isSelected.toString()
        filterList[0].filterList[1].isSelected.toString()
        filterList[0].filterList[2].isSelected.toString()
        val selected = filterList[0].filterList.findLast { it.isSelected }
        selected.toString()
        sortedVouchers.clear()

        // findLast picks the last selected sort option: key 1 sorts by online date newest first,
        // key 2 by online date oldest first, and any other key or no selection by offline date
        // ascending.
        when (filterList[0].filterList.findLast { it.isSelected }?.key) {
            null -> sortedVouchers.addAll( allVouchers.sortedWith(OfflineDateComparator()))
            1 -> sortedVouchers.addAll(allVouchers.sortedWith(OnlineDateDescComparator()))
            2 -> sortedVouchers.addAll(allVouchers.sortedWith(OnlineDateComparator()))
            else -> {
                sortedVouchers.addAll( allVouchers.sortedWith(OfflineDateComparator()))
            }
        }

        // Marks that sortedVouchers now holds the current result.
        filtered.value = true
    }
}
