/*
 * Shows the notification overview: a RecyclerView backed by the view model's items list, plus a
 * back button, a chat button and an empty-state layout. The view is inflated once and kept in
 * rootView, so later onCreateView calls reuse it together with the first binding. Each onResume
 * resets the page selection and asks the view model for fresh data. The success observer then
 * toggles the empty layout, wires the chat button and refreshes the adapter, which reads the same
 * list the view model filled.
 */
package com.peldarel.afp.view.fragment.notification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.SubjectBaseBinding
import app.navigation.NotificationDirections
import app.navigation.NotificationViewModel
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R

class NotificationFragment : FontScaleFragment() {
    private lateinit var binding: SubjectBaseBinding
    private val titles = mutableListOf<String>()
    private val viewModel: NotificationViewModel by viewModels()
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This list is passed to getNotificationInfo on every resume, so it is filled once here
        // rather than on each view creation.
        titles.add(getString(R.string.newest_notification))
        viewModel.cancelAlertStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every onCreateView, including when the cached view is returned, and uses the
        // current viewLifecycleOwner.
        observeViewModel()
        val cachedView = rootView
        if (cachedView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_notification,
                container,
                false
            )
            binding.lifecycleOwner = this

            setupViews()
            (activity as MainActivity).clearNotificationBadge()
            rootView = binding.root
            return binding.root
        }
        // The view inflated on first creation is reused
        return cachedView.rootView
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        viewModel.getNotificationInfo(titles)
    }

    private fun setupViews() {
        val data = mutableListOf<Any>()
        data.addAll(viewModel.titles)
        data.addAll(viewModel.messages)
        // The adapter receives viewModel.items itself, so the notifyDataSetChanged in the success
        // observer is what makes new data appear.
        binding.subjectRecycleView.adapter = NotificationAdapter(viewModel.items)
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        (activity as MainActivity).setNavTooltips()
    }

    private fun observeViewModel() {
        viewModel.getSuccessState().observe(viewLifecycleOwner) {
            selectPage(8)
            binding.chatImage.setOnClickListener {
                if (MainActivity.userId.isNullOrEmpty()) {
                    DeepLinkHelper.openLoginCenter(it.context as Activity)
                } else {
                    (activity as MainActivity).logUserEvent("chatbox_notice")
                    // Keeps the text after the "Bearer " prefix and appends it to justKaUrl as the
                    // J_idToken query value.
                    val token = MainActivity.accessToken.split("Bearer ")[1]
                    val action = NotificationDirections.toNotificationService(
                        "${viewModel.justKaUrl}&J_idToken=$token",
                        false
                    )
                    it.findNavController().navigate(action)
                }
            }

            if (viewModel.items.isNotEmpty()) {
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
            }

            binding.subjectRecycleView.adapter?.notifyDataSetChanged()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        }
    }
}
