/*
 * Shows a list of advices for one store in a RecyclerView. onCreate builds the view model, and
 * onCreateView reads the store code from the fragment's arguments, starts a load and rebuilds the
 * adapter each time the view model reports the load done. The order matters, because onCreateView
 * uses the lateinit view model that onCreate sets.
 */
package com.peldarel.afp.view.fragment.shopping.merchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.base.FontScaleFragment
import com.peldarel.afp.R
import app.databinding.RecyclerBinding
import app.merchant.MerchantViewModel
import app.merchant.MoreAdvicesAdapter
import merchant.MoreAdvicesViewModel

class MoreAdvicesFragment: FontScaleFragment() {

    private lateinit var moreAdvicesViewModel: MoreAdvicesViewModel
    lateinit var binding: RecyclerBinding
    private var ecStoreCode: Long = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_advices, container, false)
        binding.apply { lifecycleOwner = this@MoreAdvicesFragment }

        val bundle = arguments
        if (bundle != null) {
            // Stays 0 when there are no arguments, and getLong also returns 0 when the key is
            // missing.
            ecStoreCode = bundle.getLong("ecSTORE_CODE")
        }
        binding.imageView.setOnClickListener {
            navigateUp(it)
        }

        moreAdvicesViewModel.loadMoreAdvices(ecStoreCode, 1)

        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        moreAdvicesViewModel.getMoreAdvicesLoaded().observe(viewLifecycleOwner) {
            updateAdapter(it)
        }

        return binding.root
    }

    /**
     * Builds a new adapter over getMoreAdvices() on every update; the isSuccess flag is not read.
     */
    private fun updateAdapter(isSuccess: Boolean?) {
        binding.recyclerView.apply {
            adapter = MoreAdvicesAdapter(moreAdvicesViewModel.getMoreAdvices())
        }
    }

    private fun navigateUp(view: View) {
        view.findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        // NewInstanceFactory constructs a new instance directly, outside any ViewModelStore, so
        // this view model is not kept when the fragment is recreated.
        moreAdvicesViewModel = ViewModelProvider.NewInstanceFactory().create(MoreAdvicesViewModel::class.java)
        val parentViewModel = ViewModelProvider.NewInstanceFactory().create(MerchantViewModel::class.java)
    }
}
