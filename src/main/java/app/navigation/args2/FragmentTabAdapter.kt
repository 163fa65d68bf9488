/*
 * Supplies ViewPager2 with a fixed list of prebuilt fragments, one page per entry; createFragment
 * returns the stored instance for a position, and getFragment(index) exposes it directly, throwing
 * on an out-of-range index.
 */
package app.navigation.args2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(
    items: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: List<Fragment>

    init {
        fragments = items
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun getFragment(index: Int): Fragment {
        return fragments[index]
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
