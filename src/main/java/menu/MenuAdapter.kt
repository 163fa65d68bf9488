/*
 * Shows menu entries as list rows in a popup, each with a title and an icon loaded by Glide. Every
 * row shares one click listener. The row's position is stored in its root view's tag when the row
 * is bound. A click reads that tag back, reports the position to the PageSelectListener and then
 * closes the PopupWindow that owns the list. The first row also shows or hides a red dot according
 * to DeepLinkHelper.enabled.
 */
package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.ads.PageSelectListener
import app.auth.DeepLinkHelper
import app.databinding.MenuItemBinding
import com.bumptech.glide.Glide
import model.MenuItem2

internal class MenuAdapter (
    private val list: List<MenuItem2>,
    private val windows: PopupWindow,
    private val iMenuFunction: PageSelectListener,
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * One listener instance serves every row, so it cannot hold a position itself and must read it
     * from the clicked view.
     */
    private val clickListener = View.OnClickListener { view ->
        onItemClick(
            view = view,
        )
    }

    private fun onItemClick(view: View?) {
        view ?: return

        // The item position is stored in the clicked view's tag.
        val position = view.tag as Int
        iMenuFunction.onPageSelected(position = position)
        windows.dismiss()
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val binding = holder.binding

        binding.titleTv.text = list[position].title
        Glide.with(binding.titleImage).load(list[position].icon).into(binding.titleImage)

        // Only row 0 touches the red dot's visibility.
        if (position == 0) {
            if (DeepLinkHelper.enabled) {
                binding.redDot.visibility = View.VISIBLE
            } else {
                binding.redDot.visibility = View.GONE
            }
        }

        // This is rewritten on every bind, so a recycled row reports its current position; a view
        // reused for row 3 gets tag 3.
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, /* attachToRoot= */ false)
        return MenuViewHolder(binding = binding)
    }

    override fun getItemCount() = list.size

    internal class MenuViewHolder (
        val binding: MenuItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
