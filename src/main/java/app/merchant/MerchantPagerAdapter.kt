package app.merchant

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MerchantPagerAdapter(private val items: List<Fragment>, fragmentActivity: FragmentActivity, private val storeCode: Long) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Creates a new instance of the supplied fragment's class for this position and gives it
     * arguments carrying the store code.
     */
    override fun createFragment(position: Int): Fragment =
        items[position].javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = Bundle().apply {
                putLong("ecSTORE_CODE", storeCode)
            }
        }

    override fun getItemCount() = items.size
}
