/*
 * Shows one row per NewFunction category, and each row holds a nested EditServiceAdapter over that
 * category's functions plus the functions of the category at index 1. Only position 1 can be
 * edited: it gets the edit button, the tip text and an ItemTouchHelper that reorders its function
 * list by drag. Tapping edit either sends a signed-out user to login, or sets editing, reports it
 * through FilterCallback.setLoading and rebinds every row. Drag moves change the passed-in list in
 * place.
 */
package app.edit

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.FilterCallback
import app.auth.DeepLinkHelper
import app.databinding.EditServiceBaseBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.model.response.NewFunction
import java.util.Collections

class ServiceEditAdapter(private val items: MutableList<NewFunction>, private val editService: FilterCallback) :
    RecyclerView.Adapter<ServiceEditAdapter.EditViewHolder>() {

    /**
     * Passed to every nested adapter when a row is bound. Once onEditClick sets it, nothing here
     * clears it.
     */
    var editing = false
    /**
     * Set from outside, and only matters for position 1 while editing.
     */
    var showTips = false

    private val mItemTouchHelper: ItemTouchHelper

    init {

        mItemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Drag is allowed in all four directions, which suits a grid, and swipe flags
                    // are 0, so onSwiped is never called.
                    return makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                        0
                    )
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {

                    // These positions come from the nested list the helper is attached to, so they
                    // index items[1].model_Function.
                    val fromPos = viewHolder.adapterPosition
                    val toPos = target.adapterPosition
                    // move item in `fromPos` to `toPos` in adapter.
                    if (fromPos < toPos) {
                        for (i in fromPos until toPos) {
                            Collections.swap(
                                items.get(1).model_Function,
                                i,
                                i + 1
                            )
                        }
                    } else {
                        // For example, 4 to 2 swaps (4,3) and then (3,2), so the old elements at 2
                        // and 3 each shift forward one place.
                        for (i in fromPos downTo toPos + 1) {
                            Collections.swap(
                                items.get(1).model_Function,
                                i,
                                i - 1
                            )
                        }
                    }

                    // Only a move is reported, not a full rebind, so the drag in the nested list
                    // keeps going smoothly.
                    recyclerView.adapter?.notifyItemMoved(fromPos, toPos)


                    return true// true if moved, false otherwise
                }
            })
    }

    private fun onEditClick(view: View) {
        // A signed-out user is sent to login and edit mode stays off.
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(view.context as Activity)
            return

        } else {

            editing = true
            editService.setLoading(editing);
            // A full rebind is needed because the editing flag changes every row's nested adapter
            // and button.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        var binding = holder.binding
        binding.titleText.text = items[position].categaryName
        // A new nested adapter is built on every bind so it picks up the current editing flag, and
        // its second list is always the one at index 1.
        binding.recycleView.adapter = EditServiceAdapter(
            items[position].model_Function as MutableList<Function>,
            items.get(1).model_Function as MutableList<Function>,
            editService,editing
        )
        if (position == 1) {
            // Attaching to a newly bound RecyclerView detaches the helper from the one it was on
            // before.
            mItemTouchHelper.attachToRecyclerView(binding.recycleView)
            if (editing) {
                binding.editButton.visibility = View.INVISIBLE

                // With showTips set, 4 or fewer functions show edit_tip_less and 9 or more show
                // edit_tip_most, while a count such as 6 hides the tip.
                if (items.get(position).model_Function.size <= 4 && showTips) {
                    binding.tipText2.text =
                        binding.tipText.context.getString(R.string.edit_tip_less)
                    binding.tipText2.visibility = View.VISIBLE
                }
                else if (items.get(position).model_Function.size >= 9 &&  showTips) {
                    binding.tipText2.text =
                        binding.tipText.context.getString(R.string.edit_tip_most)
                    binding.tipText2.visibility =  View.VISIBLE
                }
                else  binding.tipText2.visibility = View.GONE

            } else {
                binding.editButton.visibility = View.VISIBLE
                binding.tipText.visibility = View.GONE
                binding.tipText2.visibility = View.GONE
            }
        } else {
            // Rows other than position 1 never offer editing. INVISIBLE keeps the button's space,
            // so every row lines up.
            binding.editButton.visibility = View.INVISIBLE
            binding.tipText.visibility = View.GONE
            binding.tipText2.visibility = View.GONE
           }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        val binding = EditServiceBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = EditViewHolder(binding)
        // The listener is set once when the holder is created, not on each bind.
        holder.binding.editButton.setOnClickListener {
            onEditClick(it)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Giving position 1 its own view type keeps its holder from being recycled into the other
        // rows.
        if (position == 1) return 1
        else return 0
    }

    class EditViewHolder(val binding: EditServiceBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
