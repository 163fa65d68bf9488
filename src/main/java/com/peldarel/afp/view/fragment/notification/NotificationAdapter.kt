/*
 * Renders a mixed notification list in a RecyclerView. Plain strings become section headers.
 * MessageTitle entries become category rows that navigate onward, and MessageData entries become
 * expandable message cards. getItemViewType maps each item's class to an enum ordinal,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts both
 * back by holder type. Expansion state is stored on each MessageData (isShow, isArrowUp), so it
 * survives recycling, and bindExpandState redraws a card from that state. Pending pre-draw
 * listeners are tracked per text view, so a recycled card never runs a measurement meant for older
 * data.
 */
package com.peldarel.afp.view.fragment.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutNotificationTitleItemBinding
import app.databinding.NotificationDetailItemBinding
import app.databinding.NotificationItemBinding
import app.navigation.NotificationDirections
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.NotificationModel

/**
 * The list is held by reference and is not copied here. Whoever changes it must call a notify
 * method, as NotificationFragment does with notifyDataSetChanged after a successful load.
 */
internal class NotificationAdapter(private var items: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Holds at most one pending pre-draw listener per description view. bindExpandState removes
     * the old entry before adding a new one, and the listener removes itself when it fires.
     */
    private val preDrawListeners = HashMap<View, ViewTreeObserver.OnPreDrawListener>()

    private enum class ViewType{
        TitleMessage,
        Title,
        DataMessage
    }

    /**
     * Any item that is neither a MessageTitle nor a MessageData is treated as a header, and
     * onBindViewHolder then casts it to String, so such items must be strings. The enum ordinals
     * (TitleMessage 0, Title 1, DataMessage 2) serve as the view type ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is NotificationModel.MessageTitle -> ViewType.TitleMessage.ordinal
            items[position] is NotificationModel.MessageData -> ViewType.DataMessage.ordinal
            else -> ViewType.Title.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is TitleViewHolder -> {
                val binding = holder.binding as NotificationItemBinding
                val data = items[position] as NotificationModel.MessageTitle

                binding.contentText.text = data.msgCategory_Name
                binding.titleText.text = data.content_Desc

                binding.root.setOnClickListener {
                    val action = NotificationDirections.toNotificationList(data.msgCategory_Code, data.msgCategory_Name)
                    it.findNavController().navigate(action)
                }
            }
            holder is DataViewHolder -> {
                val binding = holder.binding as NotificationDetailItemBinding
                val data = items[position] as NotificationModel.MessageData

                binding.titleTv.text = data.iMessage_Title
                binding.contentDescTv.text = data.iMessage_Desc
                // Keeps only the text before the first 'T'; a value without 'T' is shown whole.
                binding.timeTv.text = data.iMessage_ReleaseDate.split("T")[0]

                // Toggles the stored flag and rebinds. maxLines is set to 99 first, which makes
                // the maxLines check in bindExpandState false, so after a tap to expand, the arrow
                // stays visible even when there is no CTA.
                binding.rootLayout.setOnClickListener {
                    data.isShow = !data.isShow
                    binding.contentDescTv.maxLines = 99
                    bindExpandState(binding, data)
                 }

                // Binds from the stored state, so a recycled holder shows this item's expansion
                // rather than the previous item's.
                bindExpandState(binding, data)
                binding.contentTv.setOnClickListener {
                    val action = NotificationDirections.toNotificationDetail(data.iMessage_Code)
                    it.findNavController().navigate(action)
                }

                Glide.with(binding.notificationImage)
                    .load(data.iMessage_SmallImg)
                    .into(binding.notificationImage)
            }
            else ->{
                val binding = (holder as HeaderViewHolder).binding as LayoutNotificationTitleItemBinding
                val data = items[position] as String
                binding.titleText.text = data
            }
        }
    }

    /**
     * Binding and holder are chosen by two separate whens on the same view type. They must stay in
     * step, because onBindViewHolder casts holder.binding to the binding type picked here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when {
            viewType == ViewType.TitleMessage.ordinal -> NotificationItemBinding.inflate(inflater, parent, false)
            viewType == ViewType.DataMessage.ordinal -> NotificationDetailItemBinding.inflate(inflater, parent, false)
            else -> LayoutNotificationTitleItemBinding.inflate(inflater, parent, false)
        }
        return when {
            viewType == ViewType.TitleMessage.ordinal -> TitleViewHolder(binding)
            viewType == ViewType.DataMessage.ordinal -> DataViewHolder(binding)
            else -> HeaderViewHolder(binding)
        }
    }

    /**
     * Redraws one card from data.isShow. When expanded, the CTA shows only if the flag is 1, the
     * description gets 99 lines and the arrow turns up. When collapsed, the CTA is hidden, the
     * description gets two lines, the arrow turns down, and arrow visibility is decided later by a
     * pre-draw measurement. A null flag matches neither 1 nor 0, so the CTA stays hidden and the
     * arrow visible.
     */
    private fun bindExpandState(binding: NotificationDetailItemBinding, data: NotificationModel.MessageData) {
        val textView = binding.contentDescTv
        // Drops a listener left over from an earlier bind of this view, so it cannot act on other
        // data.
        preDrawListeners.remove(textView)?.let { textView.viewTreeObserver.removeOnPreDrawListener(it) }
        if (data.isShow) {
            if (data.iMessage_IsShowCTA?.toInt() == 1) {
                binding.contentTv.visibility = View.VISIBLE
            } else {
                binding.contentTv.visibility = View.GONE
            }
            if (data.iMessage_IsShowCTA?.toInt() == 0 && binding.contentDescTv.maxLines != 99) {
                binding.imageView.visibility = View.GONE
            } else {
                binding.imageView.visibility = View.VISIBLE
            }
            binding.contentDescTv.maxLines = 99
            // isArrowUp records which drawable is set, so the image is swapped only when the
            // direction changes.
            if (!data.isArrowUp) {
                data.isArrowUp = !data.isArrowUp
                binding.imageView.apply {
                    setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up))
                }
            }
        } else {
            binding.contentTv.visibility = View.GONE
            binding.contentDescTv.maxLines = 2

            // Hide the expand arrow when there is no CTA and the text fits in two lines
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    preDrawListeners.remove(textView)
                    val paint = binding.contentDescTv.paint
                    paint.textSize = binding.contentDescTv.textSize

                    // Measures the whole description on one line and compares it with two lines of
                    // the view's width. For example, a 300 px wide view gives 600, so a 550 px
                    // text fits and the arrow hides when the CTA flag is 0. Word wrapping is not
                    // taken into account.
                    val textWidth: Int = paint.measureText(data.iMessage_Desc).toInt()
                    val maxTextWidth = binding.contentDescTv.width * 2

                    if (data.iMessage_IsShowCTA?.toInt() == 0 && textWidth < maxTextWidth) {
                        binding.imageView.visibility = View.GONE
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                    }

                    // Returning true lets the current frame draw.
                    return true
                }
            }
            preDrawListeners[textView] = listener
            textView.viewTreeObserver.addOnPreDrawListener(listener)

            if (data.isArrowUp) {
                data.isArrowUp = !data.isArrowUp
                binding.imageView.apply {
                    setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down))
                }
            }
        }
    }

    internal class TitleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    internal class HeaderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    internal class DataViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
