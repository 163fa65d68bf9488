package app.merchant

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MerchantPagerAdapter(private val items: List<Fragment>, fragmentActivity: FragmentActivity, private val storeCode: Long) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Reuses the supplied fragment for this position and replaces its arguments with one carrying
     * the store code.
     */
    override fun createFragment(position: Int): Fragment =
        items[position].apply {
            arguments = Bundle().apply {
                putLong("ecSTORE_CODE", storeCode)
            }
        }

    override fun getItemCount() = items.size
}
