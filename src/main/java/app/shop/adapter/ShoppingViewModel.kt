/*
 * Loads the shop home page, the user's cart and a voucher check from the server, and publishes the
 * results to the UI. Each load runs the same way: it launches on the IO dispatcher, serialises a
 * request object to JSON inside RequestData, and calls getEc with a header code. It then switches
 * to Main, refreshes the shared access token, and either fills the lists and LiveData or posts an
 * error message. The plain lists are cleared and refilled in place on the main thread, and the
 * LiveData flags tell observers when they are ready. The init block starts the first store load,
 * and basePage moves forward one page after each successful store load.
 */
package app.shop.adapter

import androidx.lifecycle.MutableLiveData

import app.base.ScopedViewModel

import app.network.ApiManager

import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ShoppingCartReq
import com.peldarel.afp.model.request.ShoppingReq
import com.peldarel.afp.model.request.VoucherReq
import com.peldarel.afp.model.response.ADImg
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.ProductData
import com.peldarel.afp.model.response.ShoppingCartModel
import com.peldarel.afp.model.response.ShoppingModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.model.response.VoucherModel
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingViewModel : ScopedViewModel() {

    /**
     * These lists are refilled in place rather than replaced, so any holder of the same list
     * reference sees the new contents once the matching loaded flag fires.
     */
    val topBanners:MutableList<ADImg> = mutableListOf()
    val activityBanners:MutableList<ADImg> = mutableListOf()
    val functions:MutableList<Function> = mutableListOf()
    val vouchers:MutableList<MineCouponModel.VoucherInfo> = mutableListOf()
    val products:MutableList<ProductData> = mutableListOf()

    val hotProducts:MutableList<HotProduct> = mutableListOf()

    /**
     * Both loadCartInfo and loadStoreInfo set this flag to true.
     */
    val cartLoaded = MutableLiveData<Boolean>()
    val voucherData = MutableLiveData<VoucherDataX>()
    /**
     * Starts false; the shown code only ever sets it to true, after a successful store load.
     */
    val storeLoaded = MutableLiveData<Boolean>().apply { value=false }
    val voucherLoaded = MutableLiveData<Boolean>()

    val cartGroups:MutableList<ShoppingCartModel.GroupCart> = mutableListOf()
    /**
     * Holds the total number of cart items across all store groups, recomputed on every successful
     * cart load.
     */
    val cartCount = MutableLiveData<Int>().apply { value=0 }

    /**
     * This one page object is passed into every store request, so its page number (starting at 1)
     * is the page the next loadStoreInfo asks for.
     */
    val basePage:ShoppingReq.ModelBasePage = ShoppingReq.ModelBasePage(1)

    val hotProductsLive = MutableLiveData<List<HotProduct>>()
    val totalPages = MutableLiveData<Int>()
    val currentPage = MutableLiveData<Int>()

    /**
     * Builds the view model and immediately starts loading the first store page, with an empty
     * hot-product list.
     */
    init {
        loadStoreInfo(listOf())
    }

    fun loadCartInfo(){
        scope.launch(Dispatchers.IO) {

            // The server receives the request as a JSON string in the data field, not as a nested
            // object.
            val search = RequestData().apply {
                data = Gson().toJson(ShoppingCartReq(
                    userId = MainActivity.userId,
                    SearchModel = ShoppingCartReq.SearchData(MainActivity.lastSyncTime),
                    afpCart = ShoppingCartReq.AfpCart(),
                    List_Cart = null,
                    Store_Note = "TEST"
                ))
            }

            // await suspends this IO coroutine until the response arrives, so the network call
            // stays off the main thread.
            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken,"1204")).getEc(search).await()

            // LiveData value assignments must happen on the main thread, so all result handling is
            // done here.
            withContext(Dispatchers.Main){
                if (result.isSuccessful) {
                    result.body()?.let { data ->
                        // Keep the session token in sync with the one the server returns
                        if (MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null && "Bearer ${data.idToken}" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer ${data.idToken}"
                        }

                        // An rtn_State of 1 means success; any other value shows the server's
                        // rtn_Message instead.
                        if (data.base.rtn_State == 1) {
                            val shopping = data.getData(ShoppingCartModel::class.java)

                            // Group the cart items by store
                            shopping.list_Cart.groupBy {
                                it.cart_ECStoreCode
                            }.apply {

                                // The old groups are cleared only after the new grouping is built,
                                // so a reload replaces them and does not append to them.
                                cartGroups.clear()

                                // groupBy keeps the order in which each store code first appears.
                                // For example, items from stores A, B, A become group A with 2
                                // items, then group B with 1.
                                entries.forEach { kvp ->
                                    val group = ShoppingCartModel.GroupCart(list_Cart = kvp.value.toMutableList())
                                    cartGroups.add(group)
                                }

                            }

                            // Without this reset, each reload would add onto the previous total.
                            cartCount.value = 0
                            cartGroups.forEach {
                                // Adds to the current count, which is reset to 0 above; groups
                                // of 2 and 3 items raise 0 to 5.
                                cartCount.value  = cartCount.value?.plus(it.list_Cart.size)
                            }

                            cartLoaded.value  = true

                        } else {
                            errorMessage.value = data.base.rtn_Message
                        }
                    }
                } else {
                    // An HTTP failure is reported by its status code, so a 500 response posts
                    // "server_500".
                    errorMessage.value = "server_${result.code()}"
                }
            }
        }

    }

    /**
     * Asks the server to check voucher id for the current user, with the activity code fixed at 0.
     */
    fun loadVoucherCheck(id:Long) {
        scope.launch(Dispatchers.IO) {

            val search = RequestData().apply {
                data = Gson().toJson(VoucherReq(
                    User_Code = MainActivity.userId,
                    Voucher_Code = id,
                    Voucher_ActivityCode = 0L,
                    Store_Note = "TEST"
                ))
            }

            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken,"1510")).getEc(search).await()

            withContext(Dispatchers.Main){
                if(result.isSuccessful){
                    result.body()?.let { data->
                        if(MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null &&  "Bearer ${data.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${data.idToken}"
                        }

                        if(data.base.rtn_State == 1){
                            val voucher = data.getData(VoucherModel::class.java)
                            // voucherData is set before voucherLoaded, so an observer reacting to
                            // the flag already sees the new voucher.
                            voucherData.value = voucher.model_Voucher
                            voucherLoaded.value = true
                        }else{
                            errorMessage.value = data.base.rtn_Message
                        }

                    }
                }else{
                    errorMessage.value = "server_${result.code()}"
                }
            }
        }
    }

    fun loadStoreInfo(oldHotProduct:List<HotProduct>){
        scope.launch(Dispatchers.IO) {

            // The request holds basePage itself, not a copy, so request.model_BasePage and
            // basePage are the same object.
            val request = ShoppingReq(query_SearchData= ShoppingReq.SearchData(
                                timeStamp = MainActivity.lastSyncTime)
                ,query_UserId = MainActivity.userId
                ,model_BasePage = basePage
                ,device = "TEST"
                ,cacheType = 1)

            val search = RequestData().apply {
                data = Gson().toJson(request)
            }

            val result = ApiManager.getApi(HeaderModel(MainActivity.accessToken,"1201")).getEc(search).await()

            withContext(Dispatchers.Main){
                if(result.isSuccessful){
                    result.body()?.let { data->
                        if(MainActivity.userId.isNotEmpty() && data.idToken.toString().isNotEmpty() && data.idToken != null &&  "Bearer ${data.idToken}" != MainActivity.accessToken){
                            MainActivity.accessToken = "Bearer ${data.idToken}"
                        }

                        if(data.base.rtn_State == 1){
                            val shop = data.getData(ShoppingModel::class.java)
                            // Move the first banner to the end of the list
                            topBanners.clear()
                            topBanners.addAll(shop.aDImg_Top)
                            if (topBanners.isNotEmpty()) {
                                // For example, banners [A, B, C] become [B, C, A]; a single banner
                                // stays where it is.
                                topBanners.removeAt(0)
                                topBanners.add(topBanners.size, shop.aDImg_Top[0])
                            }
                            activityBanners.clear()
                            activityBanners.addAll(shop.aDImg_Activity)
                            if (activityBanners.isNotEmpty()) {
                                activityBanners.removeAt(0)
                                activityBanners.add(activityBanners.size, shop.aDImg_Activity[0])
                            }
                            functions.clear()
                            // Entries whose function_IsTop is non-zero sort first, because false
                            // orders before true; ties then sort by ascending function_Sort. So
                            // (IsTop 0, Sort 1) falls after (IsTop 1, Sort 5).
                            functions.addAll(shop.list_Function.sortedWith(compareBy({ it.function_IsTop == 0 }, { it.function_Sort })))
                            vouchers.clear()
                            // Only the first voucher group's VoucherData is shown, and an empty
                            // group list leaves vouchers empty.
                            if(shop.list_VoucherData.isNotEmpty())
                                vouchers.addAll(shop.list_VoucherData[0].VoucherData)

                            products.clear()
                            products.addAll(shop.list_ProductData)

                            hotProducts.clear()
                            hotProducts.addAll(shop.List_HotProduct)

                            totalPages.value = shop.model_BaseResponse.Model_TotalPage
                            currentPage.value = shop.model_BaseResponse.Model_CurrentPage

                            // toList posts a snapshot, so later clearing of hotProducts does not
                            // change the list observers already received.
                            hotProductsLive.value = hotProducts.toList()

                            // This advances the shared page, so a success on page 1 makes the next
                            // call request page 2.
                            basePage.model_Page = request.model_BasePage.model_Page + 1

                            storeLoaded.value = true
                            // A successful store load also raises cartLoaded, the same flag
                            // loadCartInfo sets.
                            cartLoaded.value  = true
                        }else{
                            errorMessage.value = data.base.rtn_Message
                        }

                    }
                }else{
                    errorMessage.value = "server_${result.code()}"
                }
            }
        }
    }


}
