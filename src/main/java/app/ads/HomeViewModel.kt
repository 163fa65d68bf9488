/*
 * Holds the state behind a home screen and fills it from the server. Each public loader builds a
 * request from MainActivity's shared userId, accessToken and lastSyncTime, serializes it with Gson
 * into RequestData, and sends it with a numeric header code. It awaits the reply on Dispatchers.IO
 * and then switches to Dispatchers.Main. There it may replace MainActivity.accessToken with a
 * newer token, refills this class's lists and fires a SingleLiveEvent or LiveData. A non-success
 * rtn_State or HTTP status goes to errorMessage instead. loadServiceInfo starts
 * loadHomeInfoBottom, and loadMoreData expects the per-section lists filled earlier to already
 * hold entries at the current indices.
 */
package app.ads

import androidx.lifecycle.MutableLiveData
import util.SingleLiveEvent
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.HomeReq
import com.peldarel.afp.model.request.MoreDataReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ShoppingCartReq
import com.peldarel.afp.model.request.ShoppingReq
import com.peldarel.afp.model.response.ADImg
import com.peldarel.afp.model.response.AreaData
import com.peldarel.afp.model.response.ECStoreData
import com.peldarel.afp.model.response.EditServiceModel
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.model.response.HomeModel
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.ProductData
import com.peldarel.afp.model.response.ShoppingCartModel
import com.peldarel.afp.model.response.ShoppingModel
import com.peldarel.afp.model.response.TravelData
import com.peldarel.afp.model.response.TravelDataX
import com.peldarel.afp.model.response.VoucherData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coroutine scope used by every loader and the errorMessage LiveData written on failure both
 * come from ScopedViewModel, so cancelling that scope stops any request still in flight.
 */
class HomeViewModel : ScopedViewModel() {
    /**
     * Set from homeModel.TotalPoint on each successful loadHomeInfoTop; stays 0 until then.
     */
    var totalPoint = 0

    // The voucher count from the server is not kept.
    fun setVoucherCount(count: Int) {}

    /**
     * Set from homeModel.UserName by loadHomeInfoTop and may be null before that call succeeds.
     */
    var userName: String? = null

    /**
     * Cleared and refilled as a whole by each successful loadHomeInfoTop, so the list always
     * mirrors the latest response.
     */
    val activityAds: MutableList<ADImg> = mutableListOf()
    val topAds: MutableList<ADImg> = mutableListOf()

    /**
     * Flat list of the functions of every category whose categaryCode is 0, rebuilt by
     * loadServiceInfo.
     */
    val functions: MutableList<Function> = mutableListOf()

    //商店
    val areas: MutableList<Any> = mutableListOf()
    /**
     * Selects which entry of areas loadMoreData(…, 3) overwrites; private set means only this
     * class can move it.
     */
    var areaIndex = 0
        private set
    /**
     * Flat copy of the store list loaded into areas[areaIndex], so a view can bind to it without
     * casting.
     */
    val areaStores: MutableList<ECStoreData> = mutableListOf()
    //Voucher
    val vouchers: MutableList<Any> = mutableListOf()
    /**
     * Vouchers of the selected group in vouchers, filled by loadHomeInfoBottom and by loadMoreData
     * case 2.
     */
    val voucherData: MutableList<MineCouponModel.VoucherInfo> = mutableListOf()
    /**
     * Public and mutable; loadHomeInfoBottom resets it to 0 when it points past the end of a
     * freshly loaded vouchers list.
     */
    var voucherIndex = 0
    //宅配
    val deliveryAreas: MutableList<Any> = mutableListOf()
    /**
     * Selects which entry of deliveryAreas loadMoreData(…, 4) overwrites.
     */
    var deliveryIndex = 0
        private set
    val deliveryStores: MutableList<ECStoreData> = mutableListOf()
    //旅遊
    val travelList: MutableList<Any> = mutableListOf()
    /**
     * Selects which entry of travelList loadMoreData(…, 5) overwrites.
     */
    var travelIndex = 0
        private set
    /**
     * Flat copy of travelList[travelIndex]'s entries; loadMoreData names it through
     * this@HomeViewModel because a local val shadows it there.
     */
    val travelData: MutableList<TravelDataX> = mutableListOf()
    //特惠商品
    var productIndex = 0
    val products: MutableList<Any> = mutableListOf()
    /**
     * Flat copy of the products shown for products[productIndex], replaced by loadMoreData case 1.
     */
    val hotProducts: MutableList<HotProduct> = mutableListOf()

    /**
     * Both lists are filled by loadHomeInfoTop and, when they hold more than one banner, rotated
     * so the server's first banner is last.
     */
    val themeAds: MutableList<ADImg> = mutableListOf()
    val approachAds: MutableList<ADImg> = mutableListOf()

    /**
     * Each event fires only after its loader has refreshed the matching lists, so observers can
     * read those lists directly; cartLoaded is fired by both loadCartInfo and loadHomeInfoBottom.
     */
    val cartLoaded = SingleLiveEvent<Boolean>()
    val serviceLoaded = SingleLiveEvent<Boolean>()
    val topLoaded = SingleLiveEvent<Boolean>()
    /**
     * Carries the dataIndex of the last successful loadMoreData, telling observers which section
     * changed.
     */
    val loadedType = SingleLiveEvent<Int>()

    /**
     * Fetches more items for one home section and writes the first element of the returned list
     * into the entry at that section's current index. Precondition: the target list must already
     * hold an entry at that index of the cast type, or the index or cast fails on the main thread.
     */
    fun loadMoreData(dataIndex: Int, storeId: Long, amount: Int) {
        var data = RequestData()
        // The JSON is built on the caller's thread before the launch, so it captures userId at
        // call time rather than when the request runs.
        data.data = (
            Gson().toJson(
                MoreDataReq(
                    MainActivity.userId,
                    dataIndex,
                    MoreDataReq.SearchData(storeId, amount)
                )
            )
        )
        // The network call and await run on IO; no list is touched here, so the lists are only
        // mutated on the main thread.
        scope.launch(Dispatchers.IO) {
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1012"
                )).getHome(
                    data
                )
                    .await()
            // All list and LiveData writes happen after this switch, since LiveData.value must be
            // set on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    // With a successful HTTP reply but a null body nothing happens at all: no
                    // data, no event and no errorMessage.
                    responseMissionData?.apply {
                        // Keep the newest token issued by the server
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            // The explicit null check is what rejects a missing token, since
                            // toString() on null yields the non-empty "null"; for example idToken
                            // "abc" with accessToken "Bearer xyz" becomes "Bearer abc".
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        // Only rtn_State 1 counts as success; any other value forwards the
                        // server's rtn_Message.
                        when (base.rtn_State) {
                            1 -> {
                                val homeModel: HomeModel = getData(HomeModel::class.java)
                                // Sections: 1 products, 2 vouchers, 3 store areas, 4 delivery
                                // areas, 5 travel; each uses only element 0 of the returned list.
                                when (dataIndex) {
                                    // For example with productIndex 2, products[2] receives the
                                    // new ProductData and hotProducts is replaced with the same
                                    // items.
                                    1 -> {
                                        (products[productIndex] as ProductData).ProductData =
                                            homeModel.List_ProductData[0].ProductData
                                        hotProducts.clear()
                                        hotProducts.addAll(homeModel.List_ProductData[0].ProductData)
                                    }
                                    2 -> {
                                        homeModel.list_Voucher?.apply {
                                            (vouchers[voucherIndex] as VoucherData).VoucherData =
                                                get(0).VoucherData
                                            voucherData.clear()
                                            voucherData.addAll(get(0).VoucherData)
                                        }
                                    }
                                    3 -> {
                                        val areaData = homeModel.List_AreaData
                                        (areas[areaIndex] as AreaData).ECStoreData =
                                            areaData[0].ECStoreData
                                        areaStores.clear()
                                        areaStores.addAll(areaData[0].ECStoreData)
                                    }
                                    4 -> {
                                        homeModel.list_DeliveryData?.apply {
                                            (deliveryAreas[deliveryIndex] as AreaData).ECStoreData =
                                                get(0).ECStoreData
                                            deliveryStores.clear()
                                            deliveryStores.addAll(get(0).ECStoreData)
                                        }
                                    }
                                    5 -> {
                                        val travelData = homeModel.List_TravelData
                                        (travelList[travelIndex] as TravelData).TravelData =
                                            travelData[0].TravelData
                                        this@HomeViewModel.travelData.clear()
                                        this@HomeViewModel.travelData.addAll(travelData[0].TravelData)
                                    }
                                }
                                // Set for any successful dataIndex, including one outside 1 to 5
                                // that changed no list.
                                loadedType.value = dataIndex
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    // A failed transport response is shown as "server_" followed by the HTTP status
                    // code.
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }
    /**
     * Set from homeModel.JustKaUrl by loadHomeInfoTop; empty until then.
     */
    var justKaUrl: String = ""




    /**
     * Holds only the most recently loaded page; each success clears it before adding, so pages are
     * not accumulated here.
     */
    val shoppingProducts: MutableList<HotProduct> = mutableListOf()
    val storeLoaded = SingleLiveEvent<Boolean>()
    /**
     * Starts false and is set true only by a successful loadStoreInfo; nothing in this class sets
     * it back.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Requests begin at page 1 and the page advances only after a successful response, so a failed
     * call retries the same page.
     */
    var shoppingPage = ShoppingReq.ModelBasePage(1)
        private set
    /**
     * Receives a copy taken with toList(), so later clears of shoppingProducts do not alter the
     * list observers already got.
     */
    val hotProductsLive = MutableLiveData<List<HotProduct>>()
    val totalPages = MutableLiveData<Int>()
    val currentPage = MutableLiveData<Int>()
    /**
     * Loads one page of store products and advances shoppingPage so the next call asks for the
     * following page.
     */
    fun loadStoreInfo(oldHotProduct: List<HotProduct>) {
        scope.launch(Dispatchers.IO) {
            // Built inside the coroutine, so shoppingPage and lastSyncTime are read when the job
            // starts, not when the method is called.
            val shoppingReq = ShoppingReq(
                ShoppingReq.SearchData(
                    0,
                    0,
                    MainActivity.lastSyncTime
                ),
                MainActivity.userId,
                shoppingPage,
                "TEST",
                2
            )
            var data = RequestData()
            data.data = (
                Gson().toJson(
                    shoppingReq
                )
            )
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1201"
                )).getEc(
                    data
                )
                    .await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    responseMissionData?.apply {
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {
                                // Worked case: a request sent for page 1 that succeeds leaves
                                // model_Page at 2, so the next call requests page 2.
                                val shoppingModel: ShoppingModel = getData(ShoppingModel::class.java)
                                shoppingProducts.clear()
                                shoppingProducts.addAll(shoppingModel.List_HotProduct)
                                totalPages.value = shoppingModel.model_BaseResponse.Model_TotalPage
                                currentPage.value = shoppingModel.model_BaseResponse.Model_CurrentPage
                                hotProductsLive.value = shoppingProducts.toList()
                                // Next request asks for the page after the one just loaded
                                shoppingPage.model_Page = shoppingReq.model_BasePage.model_Page + 1
                                // Set just before storeLoaded fires, so an observer of storeLoaded
                                // already sees isLoading as true.
                                isLoading.value = true
                                storeLoaded.value = true
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Loads the service icons and the count shown for them, then triggers loadHomeInfoBottom.
     */
    fun loadServiceInfo() {
        scope.launch(Dispatchers.IO) {
            var data = RequestData()
            data.data = (
                Gson().toJson(
                    BaseReq(
                        MainActivity.userId
                    )
                )
            )
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1110"
                )).getHome(
                    data
                )
                    .await()
            // Runs once the service reply has arrived, whether or not it succeeded; it launches
            // its own job, so the bottom sections may finish before or after the service data
            // below is applied.
            loadHomeInfoBottom()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    responseMissionData?.apply {
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {
                                val editServiceModel: EditServiceModel =
                                    getData(EditServiceModel::class.java)
                                editServiceModel.apply {
                                    functions.clear()

                                    // Keeps only categories whose categaryCode is 0; for example
                                    // two such categories with 3 and 2 functions give a functions
                                    // list of 5.
                                    val newFunctions =  List_NewFunction.filter {
                                        it.categaryCode == 0
                                    }

                                    newFunctions.forEach { function->
                                        functions.addAll(function.model_Function)
                                    }

                                    // Written before serviceLoaded so an observer of that event
                                    // already has the new icon quantity.
                                    iconQuantity.value = Icon_Quantity
                                    serviceLoaded.value = true
                                }
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Declared after loadServiceInfo, but only read inside its coroutine, after construction has
     * finished.
     */
    val iconQuantity = MutableLiveData<Int>()

    /**
     * One group per store code, rebuilt on each successful loadCartInfo.
     */
    val cartGroups: MutableList<ShoppingCartModel.GroupCart> = mutableListOf()

    /**
     * Loads the cart, groups its lines by store and recomputes cartTotal as the number of lines.
     */
    fun loadCartInfo() {
        scope.launch(Dispatchers.IO) {
            var data = RequestData()
            data.data = (
                Gson().toJson(
                    ShoppingCartReq(
                        MainActivity.userId,
                        ShoppingCartReq.SearchData(
                            MainActivity.lastSyncTime
                        ),
                        ShoppingCartReq.AfpCart(),
                        0,
                        null,
                        "TEST"
                    )
                )
            )
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1204"
                )).getEc(
                    data
                )
                    .await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    responseMissionData?.apply {
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {
                                val shoppingCartModel: ShoppingCartModel =
                                    getData(ShoppingCartModel::class.java)
                                // One group per store
                                val groupedCartList = shoppingCartModel.list_Cart.groupBy {
                                    // groupBy keeps the order in which each store code first
                                    // appears, so groups follow the server's line order.
                                    it.cart_ECStoreCode
                                }
                                cartGroups.clear()
                                groupedCartList.forEach {
                                    // Every group is created with its boolean flag false, so any
                                    // earlier flag state is lost on reload.
                                    cartGroups.add(ShoppingCartModel.GroupCart(false, it.value.toMutableList()))
                                }
                                // cartTotal is reset to 0 and then added to. For example, with
                                // groups of 2 and 3 lines it becomes 5. A second successful call
                                // starts again from 0.
                                cartTotal.value = 0
                                cartGroups.forEach {
                                    // value?.plus leaves cartTotal null if it were null; its reset
                                    // to 0 just above keeps it numeric.
                                    cartTotal.value = cartTotal.value?.plus(it.list_Cart.size)
                                }
                                cartLoaded.value = true
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Loads the product and voucher sections of the home screen and clamps the product and voucher
     * indices to the new list sizes.
     */
    fun loadHomeInfoBottom() {
        scope.launch(Dispatchers.IO) {
            var data = RequestData()
            data.data = (
                Gson().toJson(
                    HomeReq(
                        MainActivity.userId,
                        HomeReq.SearchData(
                            areaId = 0,
                            deliveryAreaId = 0
                        ),
                        "TEST"
                    )
                )
            )
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1022"
                )).getHome(
                    data
                )
                    .await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    responseMissionData?.apply {
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {

                                val homeModel: HomeModel = getData(HomeModel::class.java)

                                // Products are replaced entirely, so loadMoreData case 1
                                // afterwards acts on these new entries.
                                products.clear()
                                products.addAll(homeModel.List_ProductData)
                                // Example: productIndex 4 with only 3 products loaded falls back
                                // to 0; an index still in range is kept.
                                if (productIndex >= products.size) {
                                    productIndex = 0
                                }

                                vouchers.clear()
                                voucherData.clear()
                                homeModel.list_Voucher?.apply {
                                    // An empty voucher list is treated like a missing one, so
                                    // vouchers and voucherData stay cleared and voucherIndex keeps
                                    // its value.
                                    val listVoucher = if (homeModel.list_Voucher?.isEmpty() == true) null else homeModel.list_Voucher
                                    listVoucher?.let {
                                        vouchers.addAll(listVoucher)
                                        // Example: voucherIndex 2 with 2 voucher groups becomes 0,
                                        // keeping the cast and get below in range.
                                        if (voucherIndex >= vouchers.size) {
                                            voucherIndex = 0
                                        }

                                        // Only the group at voucherIndex is marked selected; the
                                        // other groups keep whatever isSelected the server sent.
                                        if (vouchers.isNotEmpty()) {
                                            (vouchers[voucherIndex] as VoucherData).isSelected =
                                                true
                                            // Reads list_Voucher at voucherIndex, which is the
                                            // same group just marked selected because vouchers was
                                            // filled from this list.
                                            if (homeModel.list_Voucher?.get(voucherIndex)?.VoucherData?.isNotEmpty() == true) {
                                                voucherData.addAll(homeModel.list_Voucher?.get(voucherIndex)?.VoucherData!!)
                                            }
                                        }
                                    }
                                }

                                // Fires cartLoaded rather than a separate event, so observers of
                                // cartLoaded also react to this bottom-section refresh.
                                cartLoaded.value = true
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Loads the header data: points, user name, URL, alert status and the four banner lists.
     */
    fun loadHomeInfoTop() {
        scope.launch(Dispatchers.IO) {
            var data = RequestData()
            data.data = (
                Gson().toJson(
                    BaseReq(
                        MainActivity.userId,
                        1
                    )
                )
            )
            // BaseReq here carries a second argument of 1, which loadServiceInfo does not send.
            val response =
                ApiManager.getApi(HeaderModel(
                    MainActivity.accessToken, "1021"
                )).getHome(
                    data
                )
                    .await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseMissionData = response.body()
                    responseMissionData?.apply {
                        if (MainActivity.userId.isNotEmpty() && idToken.toString().isNotEmpty() && idToken != null && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {
                                val homeModel: HomeModel = getData(HomeModel::class.java)
                                totalPoint = homeModel.TotalPoint
                                // The value is passed on but setVoucherCount has an empty body, so
                                // nothing keeps the count.
                                setVoucherCount(homeModel.VoucherCount)
                                justKaUrl = homeModel.JustKaUrl
                                userName = homeModel.UserName
                                activityAds.clear()
                                activityAds.addAll(homeModel.ADImg_Activity)
                                themeAds.clear()
                                themeAds.addAll(homeModel.ADImg_Theme)
                                // Move the first banner to the end
                                if(homeModel.ADImg_Theme.size >1){
                                    // With server banners A, B, C the list becomes B, C, A; with
                                    // one or none it is left as sent.
                                    themeAds.removeAt(0)
                                    themeAds.add(themeAds.size,homeModel.ADImg_Theme[0])
                                }

                                topAds.clear()
                                topAds.addAll(homeModel.ADImg_Top)

                                approachAds.clear()
                                approachAds.addAll(homeModel.ADImg_Approach)
                                // Same rotation as the theme banners, applied to the approach
                                // banners.
                                if(homeModel.ADImg_Approach.size >1){
                                    approachAds.removeAt(0)
                                    approachAds.add(approachAds.size,homeModel.ADImg_Approach[0])
                                }
                                // Written before topLoaded fires, so observers of topLoaded see
                                // the new alert status.
                                alertLive.value = homeModel.AlertStatus
                                topLoaded.value = true
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Holds the server's AlertStatus from loadHomeInfoTop; it has no value until that call
     * succeeds.
     */
    val alertLive = MutableLiveData<Boolean>()

    /**
     * Starts at 0 so the additions in loadCartInfo always have a number to add to.
     */
    val cartTotal = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Placed after every property declaration, so all fields, including shoppingPage and the
     * LiveData loadStoreInfo writes, are initialized before the first store request starts.
     */
    init {
        loadStoreInfo(emptyList())
    }

}
