/*
 * Shows a row of selectable titles for one SubjectTitleType. Items are cast to AreaData for AREA
 * and DELIVERY, ProductData for PRODUCT, VoucherData for COUPON and TravelData otherwise, so the
 * list must hold only the matching class. Selection lives in each item's isSelected flag plus a
 * remembered index per type. A click moves the flag and plays a short divider animation. After 250
 * ms it reports the position to the ItemSelectListener and rebinds every row, so the styles follow
 * the flags.
 */
package app.ads

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AreaTitleItemBaseBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AreaData
import com.peldarel.afp.model.response.ProductData
import com.peldarel.afp.model.response.TravelData
import com.peldarel.afp.model.response.VoucherData
import app.types.SubjectTitleType

class SelectionAdapter(
    private val items: MutableList<Any>,
    private val homeFunction: ItemSelectListener,
    private val subjectTitleType: SubjectTitleType
) : RecyclerView.Adapter<SelectionAdapter.BindingHolder>() {

    class BindingHolder(val binding: AreaTitleItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the index that belongs to subjectTitleType is ever read. Each starts at 0 and is seeded
     * again from the flags whenever a holder is created.
     */
    private var selectedAreaPosition = 0
    private var selectedTravelPosition = 0
    private var selectedProductPosition = 0
    private var selectedDeliveryPosition = 0
    private var selectedCouponPosition = 0

    // 抽出點擊事件處理方法
    private fun onAreaClick(position: Int, area: AreaData, binding: AreaTitleItemBaseBinding, view: View) {
        // AREA clears every item's flag, so several preselected items are all reset. DELIVERY
        // clears only the remembered index, which assumes at most one item was flagged.
        if(subjectTitleType == SubjectTitleType.AREA){
            items.forEach { (it as AreaData).isSelected = false }
            (items[selectedAreaPosition] as AreaData).isSelected = false
            selectedAreaPosition = position
        }else{
            (items[selectedDeliveryPosition] as AreaData).isSelected = false
            selectedDeliveryPosition = position
        }

        area.isSelected = true

        showSelection(binding,position)
    }

    private fun onProductClick(product: ProductData, position: Int, binding: AreaTitleItemBaseBinding, view: View) {
        (items[selectedProductPosition] as ProductData).isSelected = false
        // The old flag is cleared before the new one is set, so tapping the row that is already
        // selected leaves it selected. Coupon and travel clicks follow the same order.
        product.isSelected = true
        selectedProductPosition = position

        showSelection(binding, position)
    }

    private fun onCouponClick(coupon: VoucherData, position: Int, binding: AreaTitleItemBaseBinding, view: View) {
        (items[selectedCouponPosition] as VoucherData).isSelected = false
        coupon.isSelected = true
        selectedCouponPosition = position

        showSelection(binding, position)
    }

    private fun onTravelClick(travel: TravelData, position: Int, binding: AreaTitleItemBaseBinding, view: View) {
        (items[selectedTravelPosition] as TravelData).isSelected = false
        travel.isSelected = true
        selectedTravelPosition = position

        showSelection(binding, position)
    }

    // 抽出選中顯示動畫
    private fun showSelection(binding: AreaTitleItemBaseBinding, position: Int) {
        binding.divider.visibility = View.VISIBLE
        // The divider scales 0 → 3 → 1 over 250 ms, and the report below waits the same 250 ms, so
        // the rebind starts once the animation has ended.
        ObjectAnimator.ofFloat(binding.divider, "scaleX", 0f, 3f, 1f)
            .setDuration(250)
            .start()
        // Only bold is applied to the tapped row now. The colour change and the reset of the old
        // row happen in the rebind that notifyHomeFunction triggers.
        binding.titleText.typeface = Typeface.DEFAULT_BOLD
        binding.divider.postDelayed({
            notifyHomeFunction(position)
        }, 250)
    }

    // 通知首頁功能
    private fun notifyHomeFunction(position: Int) {
        // The listener receives the type and the position, not the item. notifyDataSetChanged then
        // rebinds all rows, and updateTextStyle moves bold, divider and colour to the new
        // selection there.
        homeFunction.onItemSelected(subjectTitleType, position)
        notifyDataSetChanged()
    }

    // 更新文字樣式
    private fun updateTextStyle(isSelected: Boolean, binding: AreaTitleItemBaseBinding) {
        // Selected rows get bold text in coupon_type colour with a visible divider. Other rows get
        // normal text in grey_word with an INVISIBLE divider, which still takes up its space.
        if (isSelected) {
            binding.titleText.typeface = Typeface.DEFAULT_BOLD
            binding.divider.visibility = View.VISIBLE
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.coupon_type))
        } else {
            binding.titleText.typeface = Typeface.DEFAULT
            binding.divider.visibility = View.INVISIBLE
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.grey_word))
        }
    }

    // 綁定資料到視圖
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding

        // TRAVEL and every other type fall to the else branch and are read as TravelData.
        when (subjectTitleType) {
            SubjectTitleType.AREA, SubjectTitleType.DELIVERY -> {
                val data = items[position] as AreaData
                binding.titleText.text = data.userDefine_Name
                updateTextStyle(data.isSelected, binding)
                // The click lambda captures this bind's position and binding for the click handler
                // and showSelection.
                binding.root.setOnClickListener { onAreaClick(position, data, binding, it) }
            }
            SubjectTitleType.PRODUCT -> {
                val data = items[position] as ProductData
                binding.titleText.text = data.userDefine_Name
                updateTextStyle(data.isSelected, binding)
                binding.root.setOnClickListener { onProductClick(data, position, binding, it) }
            }
            SubjectTitleType.COUPON -> {
                val data = items[position] as VoucherData
                binding.titleText.text = data.userDefine_Name
                updateTextStyle(data.isSelected, binding)
                binding.root.setOnClickListener { onCouponClick(data, position, binding, it) }
            }
            else -> {
                val data = items[position] as TravelData
                binding.titleText.text = data.userDefine_Name
                updateTextStyle(data.isSelected, binding)
                binding.root.setOnClickListener { onTravelClick(data, position, binding, it) }
            }
        }
    }

    // 創建視圖持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AreaTitleItemBaseBinding.inflate(layoutInflater, parent, false)

        // This runs on every holder creation. indexOfFirst gives -1 when no item is flagged, and
        // that is coerced to 0. With flags [false, true, false] the index is 1; with no flags it
        // is 0.
        when (subjectTitleType) {
            SubjectTitleType.AREA -> {
                selectedAreaPosition = items.indexOfFirst { (it as AreaData).isSelected }.coerceAtLeast(0)
            }
            SubjectTitleType.DELIVERY -> {
                selectedDeliveryPosition = items.indexOfFirst { (it as AreaData).isSelected }.coerceAtLeast(0)
            }
            SubjectTitleType.TRAVEL -> {
                selectedTravelPosition = items.indexOfFirst { (it as TravelData).isSelected }.coerceAtLeast(0)
            }
            SubjectTitleType.PRODUCT -> {
                selectedProductPosition = items.indexOfFirst { (it as ProductData).isSelected }.coerceAtLeast(0)
            }
            SubjectTitleType.COUPON -> {
                selectedCouponPosition = items.indexOfFirst { (it as VoucherData).isSelected }.coerceAtLeast(0)
            }
            else -> {}
        }


        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
