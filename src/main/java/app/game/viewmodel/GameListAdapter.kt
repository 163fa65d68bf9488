/*
 * Shows game entries in a RecyclerView, one inflated item layout per entry. A tag label appears
 * only when the entry has a tag, and Glide loads the cover image. Tapping an entry opens the login
 * center when no user id is set. Otherwise it builds a game URL and navigates to the game screen.
 * The adapter keeps the list reference it was given, so new data must be written into that same
 * list and followed by a notify call.
 */
package app.game.viewmodel

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.LayoutGameItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.response.GameListModel

/**
 * Holds the list by reference and never replaces it.
 */
class GameListAdapter(private var items: List<GameListModel.GameModel>) : RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    class GameViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): ViewDataBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = LayoutGameItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // The cast is safe only because onCreateViewHolder always creates a LayoutGameItemBinding.
        val binding = holder.getBinding() as LayoutGameItemBinding
        val item = items[position]

        // 设置其他数据
        if(item.game_Tag == null){
            binding.titleText.visibility = View.GONE
        }
        else{
            binding.titleText.visibility = View.VISIBLE
            // Two spaces on each side pad the tag, so tag "NEW" shows as "  NEW  ".
            binding.titleText.text = "  " + item.game_Tag + "  "
        }
        Glide.with(binding.gameImage).load(items[position].game_Image).into(binding.gameImage)

        // 设置点击事件
        binding.root.setOnClickListener {
            // The position is captured when the item is bound, not read again when it is tapped.
            onItemClick(position, it)
        }

    }

    override fun getItemCount(): Int = items.size

    private fun onItemClick(position: Int, view : View) {
        // An empty userId is treated as logged out.
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(view.context as Activity)
        } else {
            // The host activity must be a MainActivity, and entry 1 of its map gives the URL
            // prefix. With prefix P, code A1 and type 3, the target is
            // PGameCenter/Game/A1?GameType=3&isApp=1.
            val urlConsumer = (view.context as MainActivity).consumerUrlMap[1]
            val action = GameListFragmentDirections.actionGameListToGame("${urlConsumer}GameCenter/Game/" + items[position].game_Code
                + "?GameType=" + items[position].game_Type
                + "&isApp=1")

            view.findNavController().navigate(action)
        }
    }
}
