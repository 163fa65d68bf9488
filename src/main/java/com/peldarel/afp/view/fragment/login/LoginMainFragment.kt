/*
 * Hosts a two-page ViewPager2, login first and register second, tied to a TabLayout through
 * TabLayoutMediator. Tab labels come from a string array whose entries are resource names,
 * resolved when each tab is configured. Swiping is turned off, so only tab taps change pages.
 * Activity results that reach this fragment are forwarded to the first page, and the adapter is
 * detached when the view is destroyed.
 */
package com.peldarel.afp.view.fragment.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.peldarel.afp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.databinding.TabsBinding
import app.login.LoginFragment
import app.login.RegisterFragment
import app.navigation.args2.FragmentTabAdapter

import java.util.ArrayList

/**
 * Container fragment for Login and Register tabs
 */
class LoginMainFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then, for example in an early onActivityResult,
     * throws.
     */
    private lateinit var binding: TabsBinding

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val adapter = binding.viewPager.adapter as FragmentTabAdapter
        // Index 0 is the LoginFragment because setupTabs adds it first; changing that order
        // redirects these results.
        adapter.getFragments()[0].onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_login, container, false)
        // Gives the layout's binding expressions access to this fragment.
        binding.context = this
        setupPager()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the pager from holding the page fragments after the view is
        // gone.
        binding.viewPager.adapter = null
    }

    private fun setupPager() {
        setupTabs()
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab) {}
            },
        )
    }

    private fun setupTabs() {
        val listData = ArrayList<Fragment>()
        val tabItems = resources.getStringArray(R.array.tab_login)

        // Tab 0 = Login, Tab 1 = Register
        listData.add(LoginFragment())
        listData.add(RegisterFragment())
        // The pager does not save or restore its own state, so a recreated view starts again on
        // the first tab.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = FragmentTabAdapter(listData, requireActivity())

        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tabItems, tab, position)
        }
        mediator.attach()
        // Selects the login tab explicitly after the mediator has created the tabs.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private companion object {
        /** Configures a tab with the localized string resource. */
        private fun LoginMainFragment.configureTab(
            tabItems: Array<String>,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // Each array entry is a resource name that getIdentifier resolves in the app package;
            // an unknown name yields id 0, and getString then throws Resources.NotFoundException.
            tab.setText(
                getString(resources.getIdentifier(tabItems[position], "string", binding.tabLayout.context.packageName)),
            )
        }
    }
}
