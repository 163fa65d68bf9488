/*
 * Shows a list of store names and opens the merchant screen for the tapped store. When the list is
 * empty, the adapter still reports one row, which onBindViewHolder fills with a no-store message
 * and a hidden image. Each bound row keeps its position in the root view's tag, and the single
 * shared click listener reads that tag back to find the store.
 */
package app.merchant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AreaModel

class StoreListAdapter(list: List<AreaModel.ModelECStore>) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    private var stores: List<AreaModel.ModelECStore> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = StoreItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        with(holder.binding as StoreItemBinding) {

            if (stores.isNotEmpty()) {
                titleTv.text = stores[position].eCStore_ShowName
                root.tag = position
                root.setOnClickListener(onClickListener)
            } else {
                titleTv.text = titleTv.context.getString(R.string.no_store)
                image.visibility = View.GONE
            }
        }
    }

    /**
     * Returns 1 for an empty list so that the placeholder row appears.
     */
    override fun getItemCount(): Int = if (stores.isEmpty()) 1 else  stores.size

    class StoreViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val onClickListener = View.OnClickListener {
        if (it != null) {
            // The tag is set in the same branch that attaches this listener, so the cast sees only
            // real store positions.
            val position = it.tag as Int
            // Passes the fixed values false and 1 with the tapped store's code to the action that
            // leads back to the merchant screen.
            val action = NavigationMerchantDirections.actionToMerchantSelf(
                false,
                1,
                stores[position].eCStore_Code
            )

            Navigation.findNavController(it).navigate(action)
        }
    }
}
