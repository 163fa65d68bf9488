/*
 * Binds one store group's cart items as rows with a quantity picker and a selection checkbox.
 * Quantity and selection changes are written straight into the cart objects and into the
 * selectedCarts list shared with the group row, and then reported through ShoppingCartFunction. In
 * edit mode, set through setEditMode, the picker and price give way to a delete control. Items
 * with product state 0 get fixed text colors and extra views, a locked checkbox, and no navigation
 * on tap.
 */
package app.shoppingcart

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShoppingCartItemBaseBinding
import app.auth.DeepLinkHelper
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.ShoppingCartModel
import com.peldarel.afp.view.customview.CustomNumberPicker

class CartItemAdapter (private var carts: List<ShoppingCartModel.Cart>,
                       private var editMode: Boolean,
                       private var selectedCarts: MutableList<ShoppingCartModel.Cart>,
                       private val groupIndex: Int,
                       private val callback: ShoppingCartFunction): RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {

    lateinit var context: Context

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        (holder.binding as ShoppingCartItemBaseBinding).apply {
            countText.text = carts[position].Show_ProductName
            subtitleText.text = carts[position].Cart_AttributeValueName
            sellPriceText.text = DeepLinkHelper.formatMoney(sellPriceText.context, carts[position].Cart_Amount)
            Glide.with(cardView).load(carts[position].Show_ProductImg).into(thumbnailImage)
            numberPicker.value = carts[position].Cart_Quantity
            numberPicker.setOnValueChangeListener(object : CustomNumberPicker.OnValueChangeListener{
                override fun onValueChanged(v: View, value: Int) {
                    // The quantity is written into the cart model itself before the host is told,
                    // and no copy is kept here.
                    carts[position].Cart_Quantity = value
                    callback.onCartUpdated()
                }

            })

            nameText.setOnClickListener {
                callback.onCartDelete(carts[position].cart_ID)
                // After the first tap, this row's delete control stops reacting, so one tap sends
                // a single delete request.
                nameText.isClickable = false
            }

            // The tag carries the position to the single click listener that onCreateViewHolder
            // sets up.
            cardView.tag = position
            cardView.isClickable = true
            checkBox.setOnCheckedChangeListener(null)
            // Membership is found with indexOf, so a row is checked when its cart equals an entry
            // of the shared list.
            checkBox.isChecked = selectedCarts.indexOf(carts[position]) >= 0
            checkBox.setOnCheckedChangeListener { _, b ->
                if (b) {
                    selectedCarts.add(carts[position])
                }
                else {
                    selectedCarts.remove(carts[position])
                }
                // The group-level callback fires for both adding and removing, after the shared
                // list has changed.
                callback.onSelectionChanged(groupIndex)
            }

            if (editMode) {
                nameText.visibility = View.VISIBLE
                // INVISIBLE keeps the layout space of the picker and the price, while outside edit
                // mode the delete control is removed from the layout with GONE.
                numberPicker.visibility = View.INVISIBLE
                sellPriceText.visibility = View.INVISIBLE
            }
            else {
                nameText.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
                sellPriceText.visibility = View.VISIBLE
            }

            // A product state of 0 marks the item as unavailable
            if (carts[position].Cart_ProductState == 0){
                secondCardView.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                productImage.visibility = View.VISIBLE
                subtitleText.visibility = View.GONE
                countText.setTextColor(Color.parseColor("#c4c4c4"))
                tagText.setTextColor(Color.parseColor("#c4c4c4"))
                sellPriceText.setTextColor(Color.parseColor("#c4c4c4"))
                // The checkbox can't be tapped, but it still shows as checked if the item is
                // already in selectedCarts.
                checkBox.isClickable = false
            }
            else {
                secondCardView.visibility = View.GONE
                priceText.visibility = View.GONE
                productImage.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE
                countText.setTextColor(Color.parseColor("#13334C"))
                tagText.setTextColor(Color.parseColor("#13334C"))
                // Restores the price's original colors saved in its tag at creation, undoing a
                // fixed color that an earlier state-0 bind may have left on a recycled row.
                sellPriceText.setTextColor(sellPriceText.tag as ColorStateList)
                checkBox.isClickable = true

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val binding = ShoppingCartItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        // The inflated default text colors are saved before any bind changes them, so binds of
        // available items can restore them.
        binding.sellPriceText.tag = binding.sellPriceText.textColors

        binding.cardView.setOnClickListener {
            val position = it.tag as Int
            val direction = ShoppingCartDirections.actionNavigationShopping(carts[position].Cart_ProductCode, carts[position].Cart_UserDefineCode)
            if (carts[position].Cart_ProductState == 0)
                // Unavailable items don't navigate; the card is made unclickable and becomes
                // clickable again only when the row is bound anew.
                binding.cardView.isClickable = false
            else
                Navigation.findNavController(it).navigate(direction)
        }

        return CartItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return carts.size
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Every row is redrawn because edit mode changes which views are shown on all of them.
        notifyDataSetChanged()
    }

    class CartItemViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)
}
