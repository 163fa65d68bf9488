/*
 * Shows a list of function entries, each with its name and a Glide-loaded icon, and sends taps to
 * DeepLinkHelper.handleNavigation with that entry's URL. onBindViewHolder stores the adapter
 * position in the row's root tag and attaches one shared listener. The listener reads that tag
 * back to find which entry was tapped, so a tap only works after its row has been bound.
 */
package app.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.Function
import app.databinding.ActionsViewBinding
import app.auth.DeepLinkHelper

class FunctionAdapter(private val functions: List<Function>) :
    RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

    /**
     * One listener instance serves every row; it tells rows apart only by the position tag written
     * during binding.
     */
    private val clickListener = View.OnClickListener {
        onFunctionClick(it)
    }

    // URLs of three characters or fewer are ignored
    private fun onFunctionClick(view: View?) {
        view?.let { view ->
            val position = view.tag as Int
            // For example, "abc" becomes null and nothing happens, while "abcd" is passed on to
            // navigation.
            val url = functions[position].function_URL.takeIf { it.length > 3 }
            url?.let {
                DeepLinkHelper.handleNavigation(
                    view,
                    it
                )
            }
        }
    }

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        with(holder.binding) {
            actionText.text = functions[position].function_Name
            with(Glide.with(actionImage.context)
                .load(functions[position].function_Icon)) {
                into(actionImage)
            }
            // The tag is rewritten on every bind because recycled holders get new positions.
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        return FunctionViewHolder(
            ActionsViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = functions.size

    class FunctionViewHolder(val binding: ActionsViewBinding) : RecyclerView.ViewHolder(binding.root)
}
