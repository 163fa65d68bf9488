/*
 * Shows the signed-in user's point figures above a two-page tab pager. onCreateView inflates the
 * binding and, when a user id exists, requests point info from the view model. Each onResume fills
 * dash placeholders or requests the info again, and schedules setupRunnable 500 ms later; onPause
 * cancels it, so setup runs only if the fragment stays resumed for that long. The runnable calls
 * setupViews once per view, guarded by viewsReady, which onDestroyView resets. setupViews observes
 * the loaded points, wires the back and login buttons, and builds the tabs.
 */
package com.peldarel.afp.view.fragment.game

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.MemberPointBinding
import app.game.viewmodel.GameTabFragment
import app.game.viewmodel.GameViewModel
import app.navigation.args2.FragmentTabAdapter
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.DecimalFormat

class GameListFragment : FontScaleFragment() {
    private lateinit var binding: MemberPointBinding
    private val viewModel: GameViewModel by viewModels()

    /**
     * Kept on the fragment instance, so it outlasts the view; setupTabs reselects this tab when
     * the view is rebuilt.
     */
    private var selectedTab: Int = 0
    private val tabFragments = mutableListOf<Fragment>()
    /**
     * Only ever set to false here, on each tab selection.
     */
    private var tabChanging = false
    /**
     * Makes setupViews run once per view even if onResume schedules the runnable again.
     */
    private var viewsReady = false
    private val setupHandler = Handler()
    private val setupRunnable = Runnable {
        if (!viewsReady) {
            viewsReady = true
            setupViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).logPageView("遊戲")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_list, container, false)
        binding.lifecycleOwner = this

        if (MainActivity.userId.isNotEmpty()) {
            viewModel.getUserMPointInfo()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Views are wired up with a short delay after resuming
        setupHandler.postDelayed(setupRunnable, 500)

        if (MainActivity.userId.isNullOrEmpty()) {
            binding.userTimeOutPoint.text = "－"
            binding.userMemberPoint.text = "－"
            binding.userTextPointTime.text = "－"
            binding.loginButton.visibility = VISIBLE
            binding.loginButton.setOnClickListener {
                DeepLinkHelper.openLoginCenter(activity)
            }
        } else {
            viewModel.getUserMPointInfo()
            binding.loginButton.visibility = GONE
        }
    }

    private fun setupViews() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view; the guard on
        // setupViews keeps a view from getting a second observer.
        viewModel.mPointLoaded.observe(viewLifecycleOwner) {
            // "#,###" groups thousands, e.g. 1234567.0 becomes "1,234,567" in a locale using
            // commas, with no decimals.
            val formatter = DecimalFormat("#,###")
            val mTotalPoint = formatter.format(viewModel.totalPoint.toDouble())
            val mDaylinePoint = formatter.format(viewModel.daylinePoint.toDouble())

            if (MainActivity.userId.isEmpty()) {
                binding.userTimeOutPoint.text = "－"
                binding.userMemberPoint.text = "－"
                binding.userTextPointTime.text = "－"
                binding.loginButton.visibility = VISIBLE
                binding.loginButton.setOnClickListener {
                    DeepLinkHelper.openLoginCenter(activity)
                }
            } else {
                // If dayline has no "T", split returns the whole string, so every dash in it
                // becomes a slash.
                binding.loginButton.visibility = GONE
                binding.userMemberPoint.text = mTotalPoint
                binding.userTimeOutPoint.text = mDaylinePoint
                // Date part of the ISO timestamp, shown with slashes
                binding.userTextPointTime.text =
                    viewModel.dayline.split("T").get(0)
                        .replace("-", "/")

            }
        }

        binding.backButton.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }

        binding.loginButton.setOnClickListener {
            DeepLinkHelper.openLoginCenter(activity)
        }

        setupTabs()

        // Registered after setupTabs, so the select call there does not reach this listener;
        // selectedTab already holds that value.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                tabChanging = false

                val fragment = tabFragments[selectedTab] as GameTabFragment
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (activity as MainActivity).setNavTooltips()
    }

    private fun setupTabs() {
        val tabItems = resources.getStringArray(R.array.game_list_tab)

        // Cleared so that a rebuilt view does not append to the fragments of the previous view;
        // the list must keep one entry per tab title.
        tabFragments.clear()
        tabFragments.add(GameTabFragment.newInstance(0))
        tabFragments.add(GameTabFragment.newInstance(1))

        // With saving disabled, ViewPager2 does not restore its own state, so each new view starts
        // from the freshly built fragment list.
        binding.tabPager.isSaveEnabled = false
        binding.tabPager.adapter = FragmentTabAdapter(tabFragments, requireActivity())

        // Tab titles are string resource names looked up at runtime
        TabLayoutMediator(binding.tabLayout, binding.tabPager) { tab, position ->
            tab.text = getString(
                resources.getIdentifier(
                    tabItems[position],
                    "string",
                    binding.tabLayout.context.packageName
                )
            )
        }.attach()

        // getTabAt returns null for an index with no tab, and the safe call then selects nothing.
        binding.tabLayout.getTabAt(selectedTab)?.select()
    }

    override fun onPause() {
        super.onPause()
        // Dropping the pending runnable means a quick pause after resume leaves the views unset
        // until the next onResume.
        setupHandler.removeCallbacks(setupRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsReady = false
        // Together with the viewsReady reset, this lets the next onResume build a new adapter for
        // the new view.
        binding.tabPager.adapter = null
    }
}
