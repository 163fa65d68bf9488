package navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationDetailItemBinding
import app.navigation.NotificationListDirections
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.NotificationModel

/**
 * The messages of one notification category, one row each, drawn like the message rows of the
 * notifications page: title, date, a two-line description that a tap expands, and the CTA that
 * opens the message's detail. The list is kept by reference; the owner refills it and notifies.
 */
class NotificationListAdapter(private val items: MutableList<NotificationModel.MessageData>) :
    RecyclerView.Adapter<NotificationListAdapter.MessageViewHolder>() {

    class MessageViewHolder(val binding: NotificationDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            NotificationDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val binding = holder.binding
        val data = items[position]

        binding.titleTv.text = data.iMessage_Title
        binding.contentDescTv.text = data.iMessage_Desc
        // Only the date part of an ISO date-time is shown.
        binding.timeTv.text = data.iMessage_ReleaseDate.split("T")[0]

        binding.rootLayout.setOnClickListener {
            data.isShow = !data.isShow
            binding.contentDescTv.maxLines = 99
            bindExpandState(binding, data)
        }

        bindExpandState(binding, data)
        binding.contentTv.setOnClickListener {
            val action = NotificationListDirections.toNotificationDetail(data.iMessage_Code)
            it.findNavController().navigate(action)
        }

        Glide.with(binding.notificationImage)
            .load(data.iMessage_SmallImg)
            .into(binding.notificationImage)
    }

    /**
     * Expanded rows show the CTA when the message has one and the up arrow; collapsed rows show two
     * lines and hide the arrow when there is no CTA and the text fits.
     */
    private fun bindExpandState(binding: NotificationDetailItemBinding, data: NotificationModel.MessageData) {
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
            if (!data.isArrowUp) {
                data.isArrowUp = true
            }
            binding.imageView.setImageDrawable(binding.imageView.context.getDrawable(R.drawable.ic_arrow_up))
        } else {
            binding.contentTv.visibility = View.GONE
            binding.contentDescTv.maxLines = 2

            binding.contentDescTv.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.contentDescTv.viewTreeObserver.removeOnPreDrawListener(this)
                    val paint = binding.contentDescTv.paint
                    paint.textSize = binding.contentDescTv.textSize
                    val textWidth: Int = paint.measureText(data.iMessage_Desc).toInt()
                    val maxTextWidth = binding.contentDescTv.width * 2
                    if (data.iMessage_IsShowCTA?.toInt() == 0 && textWidth < maxTextWidth) {
                        binding.imageView.visibility = View.GONE
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                    }
                    return true
                }
            })

            if (data.isArrowUp) {
                data.isArrowUp = false
            }
            binding.imageView.setImageDrawable(binding.imageView.context.getDrawable(R.drawable.ic_arrow_down))
        }
    }
}
