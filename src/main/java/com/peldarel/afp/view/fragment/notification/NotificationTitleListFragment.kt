/*
 * Shows the messages of one notification category, identified by the code and title passed as
 * navigation arguments. onCreateView reads those arguments into notificationId and the title bar,
 * and onResume requests the list for that id. The adapter holds viewModel.messages, so the success
 * observer only needs to call notifyDataSetChanged. The chat button is wired on each success and
 * opens the service page, or the login center when no user id is set.
 */
package com.peldarel.afp.view.fragment.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.ListScreenBinding
import navigation.NotificationListAdapter
import app.navigation.NotificationListDirections
import app.navigation.NotificationTitleListFragmentArgs
import app.navigation.NotificationViewModel
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R

class NotificationTitleListFragment : FontScaleFragment() {
    private lateinit var viewModel: NotificationViewModel
    private lateinit var binding: ListScreenBinding
    private var notificationId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        // NewInstanceFactory.create builds a fresh view model each time onCreate runs. It is not
        // stored in the fragment's ViewModelStore, so it is not kept across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(NotificationViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_list,
            container,
            false
        )
        binding.lifecycleOwner = this
        // notificationId stays 0 when the fragment has no arguments.
        arguments?.let {
            val code = NotificationTitleListFragmentArgs.fromBundle(it)
            notificationId = code.code
            binding.titleText.text = code.title
        }
        setupRecyclerView()
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        viewModel.getSuccessState().observe(this) {
            selectPage(8)
            binding.listView.adapter?.notifyDataSetChanged()
            binding.rightImage.setOnClickListener {
                if (MainActivity.userId.isNullOrEmpty()) {
                    DeepLinkHelper.openLoginCenter(it.context as Activity)
                } else {
                    (activity as MainActivity).logUserEvent("chatbox_notice")
                    val token = MainActivity.accessToken.split("Bearer ")[1]
                    val action = NotificationListDirections.toNotificationService(
                        "${viewModel.justKaUrl}&J_idToken=$token",
                        false
                    )
                    it.findNavController().navigate(action)
                }
            }
        }
        viewModel.errorMessage.observe(this) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        }
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        viewModel.getNotificationListInfo(notificationId)
    }

    private fun setupRecyclerView() {
        val data = viewModel.messages
        binding.listView.adapter = NotificationListAdapter(data)
        // Keeps one detached holder cached before holders go back to the shared recycled pool.
        binding.listView.setItemViewCacheSize(1)

        binding.leftImage.setOnClickListener {
            it.findNavController().navigateUp()
        }
        (activity as MainActivity).setNavTooltips()
    }
}
