/*
 * Shows a product list with name, image and prices, and opens the product detail screen when a row
 * is tapped. Unlike the per-product codes used elsewhere, one userDefineCode given at construction
 * is sent along with every product's code. Binding stores the position in the root tag for the
 * shared click listener. The listener then chooses between a home action and the shopping page's
 * action based on the current destination.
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
import app.databinding.ProduceItemBinding
import app.ads.HomeNavigationActions
import app.auth.DeepLinkHelper

/**
 * userDefineCode is the same for every row; only product_Code varies per tap.
 */
class ProductListAdapter(private var products: List<HotProduct>,private var userDefineCode: Long) :
    RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    private val clickListener = View.OnClickListener {
        onProductClick(it)
    }

    // Opens the product detail from home, or from the shopping page everywhere else
    private fun onProductClick(view: View?) {
        view?.let {
            val position = view.tag as Int
            // Every destination other than home, including a null current destination, falls into
            // the else branch and uses the shopping page's action.
            when (Navigation.findNavController(view).currentDestination?.id) {
                R.id.navigation_home -> {
                    val action = HomeNavigationActions.toShoppingDetail(products[position].product_Code, userDefineCode)
                    Navigation.findNavController(view).navigate(action)
                } else -> {
                    val action =
                        ShoppingFragmentDirections.shoppingDetailAction(
                            products[position].product_Code,
                            userDefineCode
                        )
                    Navigation.findNavController(view).navigate(action)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only inflates ProduceItemBinding.
        with(holder.binding as ProduceItemBinding) {
            // Despite the view names, productTag shows the product name, productName the struck
            // regular price and productPrice the price actually charged.
            productTag.text = products[position].product_Name
            // The regular price is struck through; it stays visible only when a special price exists
            productName.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            productName.text = DeepLinkHelper.formatMoney(productName.context, products[position].product_SellPrice)
            // Example: sell 50 and special 35 show a struck 50 and 35. A special price of 0 hides
            // the struck view and shows 50.
            if (products[position].product_SpecialPrice > 0) {
                productName.visibility = View.VISIBLE
                productPrice.text =
                    DeepLinkHelper.formatMoney(productPrice.context, products[position].product_SpecialPrice)
            } else {
                productName.visibility = View.INVISIBLE
                productPrice.text =
                    DeepLinkHelper.formatMoney(productPrice.context, products[position].product_SellPrice)
            }
            // Rewritten on each bind so recycled rows report their current position.
            root.tag = position
            root.setOnClickListener(clickListener)
            with(Glide.with(productImage.context)
                .load(products[position].product_PrimeImage)) {
                into(productImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ProduceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Keeps the general binding type; onBindViewHolder casts it.
     */
    class ProductViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
