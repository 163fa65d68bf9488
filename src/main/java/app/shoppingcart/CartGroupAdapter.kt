/*
 * Shows cart items grouped by store, one row per group, each holding a nested CartItemAdapter over
 * that group's items. A group's selectedCart list is handed to its child adapter, so the item
 * checkboxes and the group checkbox edit the same list. Checking one group empties every other
 * group's selection. Edit toggles flip the group's isEdit flag and push it into the child adapter,
 * and all changes are reported through ShoppingCartFunction.
 */
package app.shoppingcart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ShoppingCartModel
import app.databinding.ShoppingCartGroupItemBinding

class CartGroupAdapter(private var cgs: List<ShoppingCartModel.GroupCart>,
                       private val callback: ShoppingCartFunction): RecyclerView.Adapter<CartGroupAdapter.CartGroupViewHolder>() {

    lateinit var context: Context

    override fun onBindViewHolder(holder: CartGroupViewHolder, position: Int) {
        (holder.binding as ShoppingCartGroupItemBinding).apply {
            // The header label comes from the first item's store name, so each group needs a
            // non-empty list_Cart.
            priceTv.text = cgs[position].list_Cart[0].Cart_ECStoreName
            // The old listener is detached first, so setting isChecked below on a recycled row
            // doesn't run the previous group's selection logic.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = !cgs[position].selectedCart.isEmpty()

            updateEditLabel(cgs[position].isEdit, editBt)
            editBt.setOnClickListener {
                cgs[position].isEdit = !cgs[position].isEdit
                updateEditLabel(cgs[position].isEdit, editBt)
                // The cast relies on the CartItemAdapter that this bind attaches further down,
                // which is in place before any click can happen.
                val adapter = itemsRecyclerView.adapter as CartItemAdapter
                adapter.setEditMode(cgs[position].isEdit)
                callback.onEditToggled()
            }

            // Checking a group clears the selection of every other group
            checkBox.setOnCheckedChangeListener { _, b ->
                cgs.forEachIndexed { index, groupCart ->
                    if (b) {
                        if (index != position) {
                            groupCart.selectedCart.clear()
                        }
                        else {
                            // Only items with Cart_ProductState 1 are added; with item states 1,
                            // 0, 1 the selection gains two items.
                            groupCart.list_Cart.forEach {
                                if (it.Cart_ProductState == 1)
                                    groupCart.selectedCart.add(it)
                                callback.onSelectionChanged(index)
                            }
                        }
                    }
                    else {
                        if (index == position) {
                            groupCart.selectedCart.clear()
                            // Unchecking empties the shared list, so the child rows are redrawn to
                            // clear their own checkboxes.
                            itemsRecyclerView.adapter?.notifyDataSetChanged()
                            callback.onCartUpdated()
                        }
                    }
                }
            }

            itemsRecyclerView.adapter = CartItemAdapter(cgs[position].list_Cart, cgs[position].isEdit, cgs[position].selectedCart, position, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartGroupViewHolder {
        context = parent.context
        val binding = ShoppingCartGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The divider is added once per created holder, so rebinding the row doesn't stack
            // decorations.
            val divider = DividerItemDecoration(priceTv.context, RecyclerView.VERTICAL)
            itemsRecyclerView.addItemDecoration(divider)
        }
        return CartGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cgs.size
    }

    private fun updateEditLabel(isEdit: Boolean, tv: TextView) {
        if (isEdit)
            tv.text = tv.context.getString(R.string.done)
        else
            tv.text = tv.context.getString(R.string.edit)
    }

    class CartGroupViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)
}
