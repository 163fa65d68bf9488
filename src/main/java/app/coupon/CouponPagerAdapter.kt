/*
 * Hands a fixed list of fragments to ViewPager2: the count is the list size, and createFragment
 * and getFragment both return the same stored instance for a position.
 */
package app.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CouponPagerAdapter(
    private val items: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }

    fun getFragment(position: Int): Fragment {
        return items[position]
    }
}
