/*
 * Shows ads full screen in a looping pager that turns pages on its own, with dot indicators and a
 * close button. setAdData must run before the view is created, because the adapter gets the same
 * ads list and callback fields in onCreateView. The close button only calls callback.close and
 * does not dismiss the dialog itself.
 */
package app.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.response.ADImg
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper

class AdDialogFragment : DialogFragment() {
    private var callback: WebActionCallback? = null
    private val ads: MutableList<ADImg> = mutableListOf()

    /**
     * Copies the contents into the existing list rather than replacing it, so the list the adapter
     * already holds keeps the same instance.
     */
    fun setAdData(list: List<ADImg>, iAdFunction: WebActionCallback) {
        ads.clear()
        ads.addAll(list)
        this.callback = iAdFunction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        // Recreated by the system, the dialog has lost its ads and callback (held only in fields), so it closes.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_ad_apprach, container, false)

        root.findViewById<ImageView>(ViewIds.closeButton).setOnClickListener { callback?.close() }

        // The dimension is cut to a whole-pixel Int, which the indicator's bottom margin argument
        // takes.
        val indicatorMarginBottom = resources.getDimension(R.dimen.indicator_bottom_margin).toInt()
        val viewPager: CycleViewPager2 = root.findViewById(ViewIds.viewPager)
        // With no context attached, the adapter passed here is null.
        CycleViewPager2Helper(viewPager)
            .setAdapter(context?.let { AdBannerAdapter(ads, callback, it) })
            .setDotsIndicator(20f, ContextCompat.getColor(requireContext(), R.color.red), ContextCompat.getColor(requireContext(), R.color.indicator_unselect), 20f, 0, indicatorMarginBottom, 0, 1)
            .setAutoTurning(3000)
            .build()

        return root
    }
}
