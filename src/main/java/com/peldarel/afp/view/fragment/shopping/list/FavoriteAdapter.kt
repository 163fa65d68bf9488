/*
 * Shows one row per UserDefine and keeps the checked code in selectedCode, starting from the
 * constructor value. A tap finds the row through the position stored in its tag and makes that
 * row's code the selected one. It then redraws every row so the old check mark clears, and passes
 * the code and name to FilterListener.onUserDefineSelected.
 */
package com.peldarel.afp.view.fragment.shopping.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuSortItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.UserDefine

/**
 * The category drop-down: one row per category with its product count. The current category
 * carries the check mark; a tap on another one hands it to the listener.
 */
class FavoriteAdapter(
    private val userDefines: List<UserDefine>,
    private val listener: FilterListener,
    private var selectedCode: Long
) : RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {

    class FavoriteViewHolder(val binding: MenuSortItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val clickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        selectedCode = userDefines[position].UserDefine_Code
        /**
         * All rows are rebound because the previous check mark can be on any row; onBindViewHolder
         * decides each icon from selectedCode alone.
         */
        notifyDataSetChanged()
        listener.onUserDefineSelected(userDefines[position].UserDefine_Code, userDefines[position].UserDefine_Name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return FavoriteViewHolder(
            MenuSortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        with(holder.binding) {
            titleTv.text = userDefines[position].UserDefine_Name
            subTitleTv.text = userDefines[position].UserDefine_ProdCount.toString()
            // Rows match by code, not by position, so a selectedCode that no row has leaves every
            // icon cleared.
            if (userDefines[position].UserDefine_Code == selectedCode) {
                icon.setImageResource(R.drawable.ic_checked)
            } else {
                // Clearing is needed because a recycled row can still show the check icon from an
                // earlier bind.
                icon.setImageDrawable(null)
            }
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int = userDefines.size
}
