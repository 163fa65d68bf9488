/*
 * Fetches one page of products and the shopping cart from the API, and publishes the results to
 * the screen through lists and LiveData. Each request is built from `MainActivity.userId` and sent
 * with `MainActivity.accessToken` on the IO dispatcher. The reply is handled on the main thread,
 * where an `idToken` that differs from the current token replaces `MainActivity.accessToken`. A
 * successful reply fills the lists and sets `success`. A failed reply sets the inherited
 * `errorMessage`, either to the server's message or to a `server_` code.
 */
package app.shopping.list

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ShoppingCartReq
import com.peldarel.afp.model.request.ShoppingListReq
import com.peldarel.afp.model.response.Attribute
import com.peldarel.afp.model.response.AttributeValue
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.ResponseMissionData
import com.peldarel.afp.model.response.ShoppingCartModel
import com.peldarel.afp.model.response.ShoppingListModel
import com.peldarel.afp.model.response.UserDefine
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel : ScopedViewModel() {
    /**
     * Replaced as a whole by each successful product-list reply, so it holds only the latest
     * requested page.
     */
    val hotProducts = mutableListOf<HotProduct>()
    val userDefines = mutableListOf<UserDefine>()
    /**
     * Filled only by the first successful reply that finds it empty; callers can read it but
     * cannot reassign the list.
     */
    var attributes: MutableList<Attribute> = mutableListOf()
        private set
    val attributeValues = mutableListOf<AttributeValue>()
    val selectedAttributeValues = mutableListOf<AttributeValue>()
    /**
     * Overwritten by every successful product-list reply.
     */
    var upUserDefineName = ""
    /**
     * Set to true after either request succeeds; neither method sets it back to false.
     */
    val success = MutableLiveData<Boolean>()

    /**
     * Rebuilt on each successful cart reply, with one group per distinct `cart_ECStoreCode`.
     */
    val cartGroups = mutableListOf<ShoppingCartModel.GroupCart>()
    val cartCount = MutableLiveData<Int?>().apply { value = 0 }
    //商品列表資訊
    fun getProductListInfo(
        categoryId: Long,
        attributeList: List<String>,
        sortType: Int,
        pageIndex: Long
    ) {
        // The network call and its `await()` run on the IO dispatcher inside the inherited
        // `scope`.
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val shoppingListReq = ShoppingListReq(
                userId = MainActivity.userId,
                search_Data = ShoppingListReq.SearchData(
                    category_ID = categoryId,
                    attributeList = attributeList,
                    sortType = sortType,
                    page_Index = pageIndex
                ),
                storeCode = "TEST"
            )
            // The request object is serialized to a JSON string and sent as the `data` field of a
            // `RequestData` wrapper.
            requestData.data = Gson().toJson(shoppingListReq)
            val response =
                ApiManager.getApi(
                    HeaderModel(
                        customerInfo = MainActivity.accessToken,
                        command = "1202"
                    )
                )
                    .getHome(requestData).await()
            // The results are applied on Main because `MutableLiveData.value` may only be set on
            // the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    response.body()?.also {
                        // The token is replaced only for a signed-in user whose reply carries a
                        // token different from the stored `Bearer` value.
                        if (MainActivity.userId.isNotEmpty() &&
                            it.idToken.toString().isNotEmpty() &&
                            it.idToken != null &&
                            "Bearer ${it.idToken}" != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }
                        // Only `rtn_State == 1` is treated as success; any other state shows
                        // `rtn_Message` instead.
                        if (it.base.rtn_State == 1) {
                            val shoppingListModel =
                                it.getData(ShoppingListModel::class.java)
                            upUserDefineName = shoppingListModel.upUserDefineName

                            // Because this list is filled only while empty, later pages or sort
                            // orders keep the attribute list from the first reply.
                            if (attributes.isEmpty()) {
                                attributes.addAll(shoppingListModel.list_Attribute)
                            }
                            // Clearing first means the items are replaced, not appended, when
                            // `pageIndex` changes.
                            hotProducts.clear()
                            hotProducts.addAll(shoppingListModel.list_Product)
                            if (userDefines.isEmpty()) {
                                userDefines.addAll(shoppingListModel.list_UserDefine)
                            }
                            setCartCount(shoppingListModel.cart_Count)
                            success.value = true;
                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }
                } else {
                    // A non-2xx HTTP status becomes a message key such as "server_500".
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    // 獲取購物車資訊
    fun getCartInfo() {
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()
            val shoppingCartReq = ShoppingCartReq(
                userId = MainActivity.userId,
                SearchModel = ShoppingCartReq.SearchData(
                    storeChgTime = MainActivity.lastSyncTime
                ),
                afpCart = ShoppingCartReq.AfpCart(0L),
                List_Cart = null,
                Store_Note = "TEST"
            )
            // The same wrapper pattern as the product list is used: JSON text inside
            // `RequestData`.
            requestData.data = Gson().toJson(shoppingCartReq)
            val response =
                ApiManager.getApi(
                    HeaderModel(
                        customerInfo = MainActivity.accessToken,
                        command = "1204"
                    )
                )
                    .getHome(requestData).await()

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    response.body()?.also {
                        if (MainActivity.userId.isNotEmpty() &&
                            it.idToken.toString().isNotEmpty() &&
                            it.idToken != null &&
                            "Bearer ${it.idToken}" != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }

                        // As with the product list, only state 1 is treated as success.
                        when (it.base.rtn_State) {
                            1 -> {
                                val shoppingCartModel =
                                    it.getData(ShoppingCartModel::class.java)

                                // `mutableMapOf` keeps insertion order, so for carts with store
                                // codes 5, 7, 5 this map becomes {5: [first, third], 7: [second]}.
                                // That yields two groups in first-seen order.
                                val groups = mutableMapOf<Long, MutableList<ShoppingCartModel.Cart>>()
                                shoppingCartModel.list_Cart.forEach { cart ->
                                    groups.getOrPut(cart.cart_ECStoreCode) {
                                        ArrayList()
                                    }.add(cart)
                                }

                                // Clearing first makes sure groups from an earlier reply don't
                                // remain beside the new ones.
                                cartGroups.clear()
                                groups.forEach { (cart_ECStoreCode, list_Cart) ->
                                    val groupCart = ShoppingCartModel.GroupCart(
                                        list_Cart = list_Cart.toMutableList()
                                    )
                                    cartGroups.add(groupCart)
                                    "$cartGroups"

                                }
                                // Each assignment to `value` notifies active observers right away,
                                // so for groups of 2 and 1 carts an observer sees 0, then 2, then
                                // 3.
                                cartCount.value = 0
                                cartGroups.forEach {
                                    // Each group's size is added to the count, which starts from 0
                                    // on each response. For groups of 2 and 1 carts, cartCount
                                    // ends at 3.
                                    cartCount.value = cartCount.value?.plus(it.list_Cart.size)
                                    "${cartCount.value}"
                                }
                                // This is set after `cartCount` holds its final total, so a
                                // `success` observer reads the complete count.
                                success.value = true
                            }
                            else -> errorMessage.value = it.base.rtn_Message
                        }
                    }
                } else {
                    // The same `server_<code>` message format as the product-list request is used
                    // here.
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    fun setCartCount(count: Int) {
    }
}
