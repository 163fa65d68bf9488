/*
 * Shows a favorites screen with four tabbed pages in a pager, a back button and an edit toggle.
 * The toggle and tab changes share isEditing and push its value to the page at the selected tab.
 * Switching tabs turns editing off. selectedTabIndex outlives the view, so a rebuilt view reopens
 * the last tab.
 */
package com.peldarel.afp.view.fragment.mine.favorite

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.base.FontScaleFragment
import app.databinding.TabPagerBinding
import app.nav.args.MineFavoriteTabFragment
import app.navigation.args2.FragmentTabAdapter
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MineFavoriteFragment : FontScaleFragment() {
    private lateinit var binding: TabPagerBinding
    private val fragments = ArrayList<Fragment>()
    /**
     * Held by the fragment, not the view, so it survives onDestroyView and setupTabs reapplies it.
     */
    private var selectedTabIndex = 0
    private var isEditing = false
    private fun initViews() {
        binding.backButton.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        // Flips edit mode, swaps the label between edit and done, and tells only the currently
        // selected page.
        binding.editText.setOnClickListener {
            isEditing = !isEditing
            if (isEditing) {
                binding.editText.text = (getString(R.string.done))
            } else {
                binding.editText.text = (getString(R.string.edit))
            }
            (fragments[binding.tabLayout.selectedTabPosition] as MineFavoriteTabFragment).setFavoriteMode(isEditing)
        }
        setupTabs()
        // Added after setupTabs, so the select() that restores selectedTabIndex does not reach
        // this listener.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(f_: TabLayout.Tab?) {}
            override fun onTabReselected(f_: TabLayout.Tab?) {}
            // The newly shown page is told false; the page being left is not notified.
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabIndex = tab.position
                isEditing = false
                binding.editText.text = (getString(R.string.edit))
                (fragments[tab.position] as MineFavoriteTabFragment).setFavoriteMode(false)
            }
        })
        (activity as MainActivity).setNavTooltips()
    }
    private fun setupTabs() {
        val tabTitles = resources.getStringArray(R.array.mine_favorite_tab)
        // Cleared first, so each new view gets a fresh set of four pages; the title array needs at
        // least four entries.
        fragments.clear()
        fragments.add(MineFavoriteTabFragment.FragmentFactory.newInstance(0))
        fragments.add(MineFavoriteTabFragment.FragmentFactory.newInstance(1))
        fragments.add(MineFavoriteTabFragment.FragmentFactory.newInstance(2))
        fragments.add(MineFavoriteTabFragment.FragmentFactory.newInstance(3))
        // The pager keeps no saved state of its own; the open tab comes from selectedTabIndex.
        binding.tabPager.setSaveEnabled(false)
        binding.tabPager.adapter =
            FragmentTabAdapter(
                fragments,
                requireActivity()
            )
        // Tab titles are string resource names, resolved to their text here
        TabLayoutMediator(
            binding.tabLayout,
            binding.tabPager
        ) { tab, pos ->
            tab.setText(getString(resources.getIdentifier(tabTitles[pos], "string", binding.tabLayout.context.packageName)))
        }.attach()
        // If tab 2 was open before, the new view opens on tab 2; an out-of-range index gives null
        // and nothing is selected.
        binding.tabLayout.getTabAt(selectedTabIndex)?.select()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mine_favorite, group, false
        )
        binding.lifecycleOwner = this
        isEditing = false
        initViews()
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Kept in a local so the delayed task clears this view's pager, not one from a later
        // binding.
        val tabPager = binding.tabPager
        Handler().postDelayed({
            tabPager.adapter = null
        }, 500)
    }
}
