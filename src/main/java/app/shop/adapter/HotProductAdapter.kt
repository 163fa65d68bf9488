/*
 * Shows hot products with name, image and prices, and opens the product detail screen when a row
 * is tapped. Binding writes the adapter position into the root view's tag and attaches one shared
 * click listener. The listener reads the tag back and asks the NavController which destination is
 * current. It then picks the matching directions for that screen and passes the product's code and
 * user-define code. The price block shows the special price when one is set and otherwise falls
 * back to the sell price.
 */
package app.shop.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.HotProduct
import app.databinding.HotProduceItemBinding
import app.ads.HomeNavigationActions
import app.merchant.NavigationMerchantDirections
import com.peldarel.afp.view.fragment.shopping.list.ShoppingListFragmentDirections
import app.auth.DeepLinkHelper

class HotProductAdapter(private var products: List<HotProduct>) :
    RecyclerView.Adapter<HotProductAdapter.HotProductViewHolder>() {

    /**
     * A single listener shared by all rows; the tapped row is identified only by its tag.
     */
    private val clickListener = View.OnClickListener {
        onProductClick(it)
    }

    // Opens the product detail through the action that belongs to the current destination
    private fun onProductClick(view: View?) {
        view?.let {
            val position = view.tag as Int
            // If the current destination is none of the four ids below, or is null, the when has
            // no matching branch and the tap does nothing.
            when (Navigation.findNavController(view).currentDestination?.id) {
                R.id.navigation_shopping_list -> {
                    val action =
                        ShoppingListFragmentDirections.shoppingDetailAction(
                            products[position].product_Code,
                            products[position].product_UserDefineCode
                        )
                    Navigation.findNavController(view).navigate(action)
                }

                R.id.navigation_merchant -> {
                    val action =
                        NavigationMerchantDirections.actionToShoppingDetail(
                            products[position].product_Code,
                            products[position].product_UserDefineCode
                        )
                    Navigation.findNavController(view).navigate(action)
                }
                R.id.navigation_shopping -> {
                    val action =
                        ShoppingFragmentDirections.shoppingDetailAction(
                            products[position].product_Code,
                            products[position].product_UserDefineCode
                        )
                    Navigation.findNavController(view).navigate(action)
                }
                R.id.navigation_home -> {
                    // The home branch builds its action through HomeNavigationActions instead of
                    // generated directions, but passes the same two values.
                    val action = HomeNavigationActions.toShoppingDetail(products[position].product_Code, products[position].product_UserDefineCode)
                    Navigation.findNavController(view).navigate(action)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HotProductViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates holders from
        // HotProduceItemBinding, while the holder itself keeps the general ViewDataBinding type.
        with(holder.binding as HotProduceItemBinding) {
            subtitleTv.text = products[position].product_Name
            // The regular price is struck through; it stays visible only when a special price exists
            priceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            priceTv.text = DeepLinkHelper.formatMoney(priceTv.context, products[position].product_SellPrice)
            // Example: sell 100 and special 80 show a struck 100 in priceTv and 80 in sellPriceTv.
            // A special price of 0 or below hides priceTv and shows 100 in sellPriceTv.
            if (products[position].product_SpecialPrice > 0) {
                priceTv.visibility = View.VISIBLE
                sellPriceTv.text =
                    DeepLinkHelper.formatMoney(sellPriceTv.context, products[position].product_SpecialPrice)
            } else {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                priceTv.visibility = View.INVISIBLE
                sellPriceTv.text =
                    DeepLinkHelper.formatMoney(sellPriceTv.context, products[position].product_SellPrice)
            }
            // The tag is refreshed on each bind because recycled holders move to new positions.
            root.tag = position
            root.setOnClickListener(clickListener)
            // Glide loads the image asynchronously into the view, using the context of the image
            // view.
            with(Glide.with(image.context)
                .load(products[position].product_PrimeImage)) {
                into(image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotProductViewHolder {
        return HotProductViewHolder(
            HotProduceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Holds the binding under its general type; onBindViewHolder casts it to the concrete item
     * binding.
     */
    class HotProductViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
