/*
 * Loads, deletes and updates shopping-cart items through a single endpoint (getEc with header code
 * "1204"), keeping the loaded items grouped by store code. Each request serialises a
 * ShoppingCartReq to JSON, whose numeric field differs per call (0, 2 or 5), and awaits the reply
 * on the IO dispatcher. It then switches to Main to refresh the shared access token and either
 * publish a result through LiveData or set errorMessage. cartGroups, totalAmount and
 * buildCartIdString read the groups that getCartInfo fills, so they hold nothing until a load has
 * succeeded.
 */
package app.shoppingcart

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ShoppingCartReq
import com.peldarel.afp.model.response.ShoppingCartModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingCartViewModel : ScopedViewModel() {

    /**
     * Only getCartInfo clears and refills this list, and removeCartItem trims it; it holds one
     * group per distinct cart_ECStoreCode.
     */
    private val cartGroups: MutableList<ShoppingCartModel.GroupCart> = ArrayList()

    // Total of quantity * amount over the first group that has selected items
    val totalAmount: Int
        get() {
            // Example: if the first group with selections has items of quantity 2 at amount 150
            // and quantity 1 at 300, the total is 600. Selections in later groups are ignored, and
            // with no selections the total is 0.
            val selectedCarts = cartGroups.filter { it.selectedCart.isNotEmpty() }
            var total = 0
            if (selectedCarts.isNotEmpty()) {
                for (cart in selectedCarts[0].selectedCart) {
                    total += cart.Cart_Quantity * cart.Cart_Amount
                }
            }
            return total
        }


    /**
     * Set to true on the Main thread once getCartInfo has replaced cartGroups.
     */
    val loaded = MutableLiveData<Boolean>()
    /**
     * Carries the cart_ID returned by the server after a delete, not the id that was passed in.
     */
    val deletedCartId = MutableLiveData<Long>()
    val updated = MutableLiveData<Boolean>()

    /**
     * Overwritten on every successful load from list_PriceChange, and stays null until the first
     * load.
     */
    var priceChange: String? = null


    /**
     * Asks the server to delete the item but leaves cartGroups untouched; a caller observing
     * deletedCartId can then drop the item locally with removeCartItem.
     */
    fun deleteCartItem(id: Long) {
        scope.launch(Dispatchers.IO) {
            val data = run {

                val requestData = RequestData()
                val data = ShoppingCartReq(
                    MainActivity.userId,
                    ShoppingCartReq.SearchData(MainActivity.lastSyncTime),
                    ShoppingCartReq.AfpCart(id),
                    2,
                    null,
                    "TEST"
                )

                val dataString = Gson().toJson(data)
                requestData.data = dataString
                val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1204"))
                    .getEc(requestData)


                return@run call.await()

            }
            // The stored token carries a "Bearer " prefix, so the new idToken is compared in the
            // same prefixed form; this rewrites the token only when it actually changed and only
            // for a non-empty userId.
            withContext(Dispatchers.Main) {
                if (data.isSuccessful) {
                    data.body()?.let {
                        //set access token
                        if (MainActivity.userId.isNotEmpty() && it.idToken.toString()
                                .isNotEmpty() && it.idToken != null && "Bearer ${it.idToken}" != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }
                        // Only rtn_State 1 is treated as success; any other state surfaces the
                        // server's rtn_Message instead.
                        if (it.base.rtn_State == 1) {
                            val data = it.getData(ShoppingCartModel::class.java)
                            deletedCartId.value = data.AFP_Cart.cart_ID
                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }

                } else {
                    // A non-2xx HTTP reply becomes a key such as "server_500" rather than a
                    // readable message.
                    errorMessage.value = "server_${data.code()}"
                }

            }
        }
    }

    /**
     * Purely local: it removes the matching item from whichever group holds it, and from that
     * group's selection, without any network call.
     */
    fun removeCartItem(id: Long) {

        var removeFlag = -1
        this.cartGroups.forEachIndexed { index, groupCart ->

            val removeCart =
                groupCart.list_Cart.firstOrNull { it.cart_ID == id }
            removeCart?.let {
                // list_Cart is reassigned to a new list without the item, because minus does not
                // mutate the original.
                groupCart.list_Cart = groupCart.list_Cart - it
                groupCart.selectedCart.remove(it)

                if (groupCart.list_Cart.isEmpty())
                    removeFlag = index

            }


        }


        // The empty group is removed after the loop, because removing from an ArrayList inside
        // forEachIndexed would change it mid-iteration.
        if (removeFlag >= 0)
            this.cartGroups.removeAt(removeFlag)
    }

    fun getCartInfo() {
        scope.launch(Dispatchers.IO) {
            val data = run {

                val requestData = RequestData()
                val data = ShoppingCartReq(
                    MainActivity.userId,
                    ShoppingCartReq.SearchData(MainActivity.lastSyncTime),
                    ShoppingCartReq.AfpCart(),
                    0,
                    null,
                    "TEST"
                )


                val dataString = Gson().toJson(data)
                requestData.data = dataString
                val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1204"))
                    .getEc(requestData)


                return@run call.await()

            }
            withContext(Dispatchers.Main) {
                if (data.isSuccessful) {
                    data.body()?.let {
                        //set access token
                        if (MainActivity.userId.isNotEmpty() && it.idToken.toString()
                                .isNotEmpty() && it.idToken != null && "Bearer ${it.idToken}" != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }
                        if (it.base.rtn_State == 1) {

                            val data = it.getData(ShoppingCartModel::class.java)
                            //parse data
                            val groupCarts = data.list_Cart.groupBy { it.cart_ECStoreCode }
                            // Clearing before addAll makes a reload replace the groups rather than
                            // append to them; this runs on Main, like the readers of cartGroups.
                            cartGroups.clear()
                            val regroupedCarts =
                                groupCarts.entries.map { ShoppingCartModel.GroupCart(list_Cart = it.value.toMutableList()) }
                            cartGroups.addAll(regroupedCarts)

                            priceChange = data.list_PriceChange

                            loaded.value = true


                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }

                } else {
                    errorMessage.value = "server_${data.code()}"
                }

            }
        }
    }

    /**
     * Returns the live backing list rather than a copy, so the caller's edits change what
     * totalAmount and removeCartItem see.
     */
    fun getCartGroups(): MutableList<ShoppingCartModel.GroupCart> {
        return cartGroups
    }

    /**
     * Uses only the first group's selection and throws IndexOutOfBoundsException on an empty list.
     * For example, selected ids 12 and 34 give "12,34", and no selections give an empty string.
     */
    fun buildCartIdString(list: List<ShoppingCartModel.GroupCart>): String {
        val stringBuilder = StringBuilder()

        list[0].selectedCart.forEach {
            stringBuilder.append(it.cart_ID)
                .append(",")

        }
        // Drops the trailing comma that the loop leaves after the last id.
        if (stringBuilder.isNotEmpty())
            stringBuilder.deleteCharAt(stringBuilder.length - 1)

        return stringBuilder.toString()
    }


    /**
     * Sends cartId together with the whole afpCartList and only signals updated on success; the
     * local cartGroups keep their previous contents.
     */
    fun updateCartItem(
        cartId: Long,
        afpCartList: List<ShoppingCartModel.Cart>
    ) {
        scope.launch(Dispatchers.IO) {
            val data = run {

                val requestData = RequestData()
                val data = ShoppingCartReq(
                    MainActivity.userId,
                    ShoppingCartReq.SearchData(MainActivity.lastSyncTime),
                    ShoppingCartReq.AfpCart(cartId),
                    5,
                    afpCartList,
                    "TEST"
                )


                val dataString = Gson().toJson(data)

                requestData.data = dataString
                val call = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1204"))
                    .getEc(requestData)


                return@run call.await()

            }
            withContext(Dispatchers.Main) {
                if (data.isSuccessful) {
                    data.body()?.let {
                        //set access token
                        if (MainActivity.userId.isNotEmpty() && it.idToken.toString()
                                .isNotEmpty() && it.idToken != null && "Bearer ${it.idToken}" != MainActivity.accessToken
                        ) {
                            MainActivity.accessToken = "Bearer ${it.idToken}"
                        }
                        if (it.base.rtn_State == 1) {
                            updated.value = true
                        } else {
                            errorMessage.value = it.base.rtn_Message
                        }
                    }

                } else {
                    errorMessage.value = "server_${data.code()}"
                }

            }
        }
    }


}
