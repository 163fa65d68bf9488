/*
 * Lists the Function entries as tappable rows of name and icon, with Glide loading function_Icon
 * into actionImage. Each bound row keeps its position in the root tag so the shared listener can
 * look up the entry it belongs to.
 */
package app.ad.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.ActionsViewBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.Function

class FunctionAdapter(
    private val listOfActions: List<Function>
) : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        holder.binding.actionText.text = listOfActions[position].function_Name
        Glide.with(holder.binding.actionImage.context).load(listOfActions[position].function_Icon)
            .into(holder.binding.actionImage)
        holder.binding.root.tag = position
        holder.binding.root.setOnClickListener(clickListener)
    }

    class FunctionViewHolder(val binding: ActionsViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val viewHolder = FunctionViewHolder(
            ActionsViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return viewHolder
    }

    override fun getItemCount() = listOfActions.size

    private val clickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int
            val functionUrl = listOfActions[position].function_URL
            // Only URLs carrying the custom scheme prefix react to a tap; for those, the whole
            // function_URL, not split at any separator, goes to DeepLinkHelper.openWebView with
            // true as its last argument, and all other URLs are ignored.
            if (functionUrl.startsWith("PeldaRel://")) {
                DeepLinkHelper.openWebView(it.context, listOfActions[position].function_URL, true)
            }
        }

    }

}
