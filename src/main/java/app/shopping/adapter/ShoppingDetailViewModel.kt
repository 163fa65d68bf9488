/*
 * Holds the state of a product detail screen and fetches it from the store API. loadProductInfo
 * fills the product, store, images, attributes and tags, then sets productLoaded. addToCart posts
 * the chosen attribute codes and names and publishes the resulting id through cartId. loadCartInfo
 * groups the user's carts by store into cartGroups and totals them in cartCount. Each request is
 * built and awaited on the IO dispatcher, and its response is handled on the main thread, where
 * LiveData values are set and errors go to errorMessage; addToCart reads product, so a product
 * must be loaded before it is called.
 */
package app.shopping.adapter

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.AddCartReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ShoppingCartReq
import com.peldarel.afp.model.request.ShoppingDetailReq
import com.peldarel.afp.model.response.AFPECStore
import com.peldarel.afp.model.response.AFPProduct
import com.peldarel.afp.model.response.AddCartModel
import com.peldarel.afp.model.response.Attribute
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.ProductImg
import com.peldarel.afp.model.response.ShoppingCartModel
import com.peldarel.afp.model.response.ShoppingDetailModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingDetailViewModel : ScopedViewModel() {
    /**
     * Assigned only by loadProductInfo; reading it before then throws, which is what hasProduct
     * lets callers check first.
     */
    lateinit var product: AFPProduct
    var voucherInfo: MineCouponModel.VoucherInfo? = null
    lateinit var ecStore: AFPECStore
    /**
     * Filled from the detail response with the first image moved to the end of the list.
     */
    val productImages = mutableListOf<ProductImg>()
    val attributes = mutableListOf<Attribute>()
    /**
     * Holds three nullable texts in fixed order: the product's depiction, order notice and
     * shopping text.
     */
    val productTags = mutableListOf<String?>()
    var justKaUrl = ""
    var shareUrl = ""

    val productLoaded = MutableLiveData<Boolean>()


    val cartId = MutableLiveData<Long>()
    /**
     * Comma-joined show names of the selected attribute values, with codeBuilder holding the
     * matching codes in the same order, so the two stay index-aligned.
     */
    val nameBuilder = StringBuilder(30)
    val codeBuilder = StringBuilder(255)
    val hasProduct
        get() = ::product.isInitialized
    val cartLoaded = MutableLiveData<Boolean>()
    val cartGroups = mutableListOf<ShoppingCartModel.GroupCart>()
    /**
     * Starts at 0 so observers read a number before any cart load finishes.
     */
    val cartCount = MutableLiveData<Int>().apply { value = 0 }
    fun setCartCount(num:Int){
    }

    /**
     * Marks the first value of every attribute as selected and joins their names and codes. It
     * appends without clearing, so it expects empty builders, and each attribute must have at
     * least one value or the [0] lookup throws. Example: Color[Red, Blue] and Size[M, L] give
     * names "Red,M".
     */
    fun selectFirstAttributes() {
        for (attribute in attributes) {
            attribute.list_AttributeValue[0].isSelected = true
            nameBuilder.append(attribute.list_AttributeValue[0].AttributeValue_ShowName)
            nameBuilder.append(",")
            codeBuilder.append(attribute.list_AttributeValue[0].AttributeValue_Code)
            codeBuilder.append(",")
        }
        // Drops the trailing comma from both builders; checking only nameBuilder is enough because
        // both gain text together.
        if (nameBuilder.isNotEmpty()) {
            nameBuilder.delete(nameBuilder.length - 1, nameBuilder.length)
            codeBuilder.delete(codeBuilder.length - 1, codeBuilder.length)
        }
    }

    /**
     * Rebuilds both strings from the isSelected flags. Several selected values under one attribute
     * are all joined, and no selection at all leaves both builders empty.
     */
    fun selectSelectedAttributes() {
        nameBuilder.setLength(0)
        codeBuilder.setLength(0)

        for (attribute in attributes) {
            for (attributeValue in attribute.list_AttributeValue) {
                if (attributeValue.isSelected) {
                    nameBuilder.append(attributeValue.AttributeValue_ShowName)
                    nameBuilder.append(",")
                    codeBuilder.append(attributeValue.AttributeValue_Code)
                    codeBuilder.append(",")
                }
            }
        }
        if (nameBuilder.isNotEmpty()) {
            nameBuilder.delete(nameBuilder.length - 1, nameBuilder.length)
            codeBuilder.delete(codeBuilder.length - 1, codeBuilder.length)
        }
    }

    fun addToCart(
        ecStoreCode: Long,
        productCode: Long,
        cartAttributeValueCode: String,
        cartAttributeValueName: String,
        userDefineCode: Long,
        cartUserDefineName:String,
        quantity:Int

    ) {
        // The request runs on the IO dispatcher so the network wait stays off the main thread.
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()

            // The cart code field is filled with MainActivity.lastSyncTime, and the chosen store,
            // product, attribute and quantity values are passed through unchanged.
            val body = AddCartReq(
                MainActivity.userId,
                AddCartReq.SearchData(),
                AddCartReq.AFPCart(
                    Cart_Code = MainActivity.lastSyncTime,
                    Cart_ECStoreCode = ecStoreCode,
                    Cart_ProductCode = productCode,
                    Cart_AttributeValueCode = cartAttributeValueCode,
                    Cart_AttributeValueName = cartAttributeValueName,
                    Cart_UserDefineCode = userDefineCode,
                    Cart_UserDefineName = cartUserDefineName,
                    Cart_Quantity = quantity
                    ),
                1,
                "TEST"
                )


            // The request body is sent as a JSON string inside RequestData.data.
            requestData.data = Gson().toJson(body)

            // Uses the same header code as loadCartInfo, while loadProductInfo sends a different
            // one.
            val deferred = ApiManager.getApi(
                HeaderModel(MainActivity.accessToken, "1204")
            ).getEc(requestData)
            val response = deferred.await()
            // LiveData values are set here, so handling moves to the main thread, where setting
            // value is allowed.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        // Keep the stored token in step with the one the server returns
                        if (MainActivity.userId.isNotEmpty() && apiResponse.idToken.toString().isNotEmpty()) {

                            // A null idToken turns into the text "null" in the check above, so
                            // this null test is what keeps a missing token from being stored. When
                            // it is present and differs, the stored token becomes "Bearer " plus
                            // it.
                            if (apiResponse.idToken != null && "Bearer " + apiResponse.idToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + apiResponse.idToken
                            }
                        }
                        val base = apiResponse.base
                        // Only rtn_State 1 is handled as success; any other state shows the
                        // server's rtn_Message.
                        if (base.rtn_State == 1) {
                            val addCartModel =
                                apiResponse.getData(AddCartModel::class.java)
                                // For product type 21 the cart's ID is published, and for every
                                // other type its code is.
                                cartId.value = if (product.product_Type == 21){
                                    addCartModel.aFP_Cart.cart_ID
                                }else{
                                    addCartModel.aFP_Cart.cart_Code
                                }
                        }else{
                            errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    // A request the code doesn't treat as successful shows "server_" followed by
                    // the HTTP status code as the error message.
                    errorMessage.value =
                        "server_" + response.code()
                }
            }
        }
    }
    fun loadCartInfo(){
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()

            // The cart search is keyed by MainActivity.lastSyncTime, and no cart list is sent.
            val body = ShoppingCartReq(
                MainActivity.userId,
                ShoppingCartReq.SearchData(
                    MainActivity.lastSyncTime
                ),
                ShoppingCartReq.AfpCart(),
                List_Cart = null,
                Store_Note = "TEST"
                )

            requestData.data = Gson().toJson(body)

            val deferred = ApiManager.getApi(
                HeaderModel(MainActivity.accessToken, "1204")
            ).getEc(requestData)
            val response = deferred.await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {

                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        // Same token step as in addToCart: a different, non-null idToken replaces
                        // the stored token.
                        if (MainActivity.userId.isNotEmpty() && apiResponse.idToken.toString().isNotEmpty()) {

                            if (apiResponse.idToken != null && "Bearer " + apiResponse.idToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + apiResponse.idToken
                            }
                        }
                        val base = apiResponse.base
                        if (base.rtn_State == 1) {
                            val shoppingCartModel =
                                apiResponse.getData(ShoppingCartModel::class.java)
                            val listCart= shoppingCartModel.list_Cart
                            // Group the carts by their store code, keeping the order of first appearance
                            val cartMap = LinkedHashMap<Long, ArrayList<ShoppingCartModel.Cart>>()
                            // Example: carts with store codes 5, 7, 5 give two groups, store 5
                            // with two carts, then store 7 with one.
                            for (cart in listCart) {
                                val ecStoreCode = cart.cart_ECStoreCode
                                var carts = cartMap[ecStoreCode]
                                if (null == carts) {
                                    carts = ArrayList()
                                    cartMap[ecStoreCode] = carts
                                }
                                carts.add(cart)
                            }
                            // Cleared before refilling, so a repeated load replaces the groups
                            // instead of adding to them.
                            cartGroups.clear()
                            for ((_, carts) in cartMap) {
                                cartGroups.add(
                                    ShoppingCartModel.GroupCart(
                                        list_Cart = carts.toList()
                                    )

                                )
                            }
                            // Reset, then each group's size is added, so the total equals the
                            // number of carts in the response; the example above gives 3.
                            cartCount.value = 0

                            for (groupCart in cartGroups) {
                                cartCount.value = cartCount.value?.plus(groupCart.list_Cart.size)
                            }


                            // Set only after the groups and count are both ready.
                            cartLoaded.value = true

                        }else{
                            errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    // Same error format as in addToCart: "server_" followed by the HTTP status.
                    errorMessage.value =
                        "server_" + response.code()
                }
            }
        }
    }
    /**
     * Fetches one product of one shop and copies its parts into the fields above. Every list is
     * cleared before it is refilled, so a reload replaces earlier data.
     */
    fun loadProductInfo(productId: Long, shopId: Long) {
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData()

            val body = ShoppingDetailReq(
                MainActivity.userId, ShoppingDetailReq.SearchData(
                    productId, shopId
                ), 0, "TEST"
            )

            requestData.data = Gson().toJson(body)

            // The detail request uses its own header code, unlike the two cart requests.
            val deferred = ApiManager
                .getApi(HeaderModel(MainActivity.accessToken, "1203"))
                .getEc(requestData)
            val response = deferred.await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    if (apiResponse != null) {
                        if (MainActivity.userId.isNotEmpty() && apiResponse.idToken.toString().isNotEmpty()) {

                            if (apiResponse.idToken != null && "Bearer " + apiResponse.idToken != MainActivity.accessToken) {
                                MainActivity.accessToken = "Bearer " + apiResponse.idToken
                            }
                        }
                        val base = apiResponse.base
                        if (base.rtn_State == 1) {
                            val shoppingDetailModel =
                                apiResponse.getData(ShoppingDetailModel::class.java)
                            // From here on product and ecStore are initialized, so hasProduct
                            // turns true.
                            product = shoppingDetailModel.aFP_Product
                            ecStore = shoppingDetailModel.aFP_ECStore
                            justKaUrl = shoppingDetailModel.justKaUrl
                            productImages.clear()
                            productImages.addAll(shoppingDetailModel.list_ProductImg)
                            // Move the first image to the end of the list
                            if (productImages.isNotEmpty()){
                                productImages.removeAt(0)
                                // The first image is re-read from the response list, not from
                                // productImages. Example: [A, B, C] becomes [B, C] after the
                                // removal and [B, C, A] after the add; a single image stays where
                                // it is.
                                productImages.add(productImages.size,shoppingDetailModel.list_ProductImg[0])
                            }
                            voucherInfo = shoppingDetailModel.aFP_VoucherData
                            attributes.clear()
                            // These attributes are what the select methods later read to build the
                            // name and code strings.
                            attributes.addAll(shoppingDetailModel.list_Attribute)
                            setCartCount(shoppingDetailModel.cart_Count)
                            shareUrl = shoppingDetailModel.appShareUrl
                            productTags.clear()
                            productTags.add(product.product_Depiction)
                            productTags.add(product.product_OrderNotice)
                            productTags.add(product.product_Shopping)
                            // Set last so observers see every field above already filled.
                            productLoaded.value = true

                        } else {
                            errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value =
                        "server_" + response.code()
                }
            }
        }
    }
}
