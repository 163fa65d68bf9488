/*
 * Builds a shop home screen from a ShoppingViewModel: banners, service functions, vouchers,
 * products and a paged grid of hot products. onCreate creates the view model and onCreateView
 * inflates the binding; setupViews then attaches adapters that wrap the view model's own lists,
 * and observeViewModel subscribes to its LiveData so those adapters refresh once data arrives.
 * Scrolling to the bottom requests the next page of hot products, gated by the view model's
 * storeLoaded flag. Voucher taps come back through VoucherListener, and onResume reloads the cart
 * count after a short delay.
 */
package com.peldarel.afp.view.fragment.shopping

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.MineCouponModel
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import app.ads.AdNavigationAdapter
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.HomeBaseBinding
import app.shop.adapter.FunctionAdapter
import app.shop.adapter.HotProductAdapter
import app.shop.adapter.ProductAdapter
import shop.ShoppingFragmentArgs
import app.shop.adapter.ShoppingFragmentDirections
import app.shop.adapter.ShoppingViewModel
import app.shop.adapter.VoucherAdapter
import app.shop.adapter.VoucherListener
import java.text.DecimalFormat

/**
 * Implements VoucherListener so that VoucherAdapter, which is given this fragment, routes voucher
 * taps to onVoucherClick and onVoucherIdSelected.
 */
class ShoppingFragment : FontScaleFragment(), VoucherListener {

    /**
     * Set in onCreate through NewInstanceFactory.create, which builds a fresh instance each time
     * the fragment is created rather than taking one kept by a ViewModelStore.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var binding: HomeBaseBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Collects every page delivered by hotProductsLive; HotProductAdapter is always built over
     * this whole list, not over a single page.
     */
    private val hotProducts = mutableListOf<HotProduct>()
    /**
     * Holds the last list instance appended to hotProducts, compared by identity. If the LiveData
     * redelivers that same list, for example after the view is recreated, it is not appended a
     * second time.
     */
    private var deliveredHotProducts: List<HotProduct>? = null

    /**
     * These observers use the view's lifecycle as owner, so they end with the view.
     */
    private fun observeViewModel() {
        // The adapters wrap the view model's lists directly, so a cart load only needs
        // notifyDataSetChanged on each one; both banner pagers are also moved back to position 1.
        shoppingViewModel.cartLoaded.observe(viewLifecycleOwner, Observer {
            selectPage(8)
            binding.serviceRecyclerView.adapter?.notifyDataSetChanged()
            binding.topBannerPager.adapter?.notifyDataSetChanged()
            binding.adPager.adapter?.notifyDataSetChanged()
            binding.topBannerPager.setCurrentItem(1)
            binding.adPager.setCurrentItem(1)
            binding.couponRecyclerView.adapter?.notifyDataSetChanged()
            binding.produceRecyclerView.adapter?.notifyDataSetChanged()
            binding.recentlyPopularRecyclerView.adapter?.notifyDataSetChanged()
        })

        shoppingViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        })

        // Updates the voucher in place: it takes the last entry in vouchers whose code matches the
        // delivered one and copies its frequency fields and user voucher code. If no code matches,
        // nothing changes and the list is not refreshed.
        shoppingViewModel.voucherData.observe(viewLifecycleOwner, Observer { data ->
            selectPage(8)
            val data1 = shoppingViewModel.vouchers.findLast {
                it.voucher_Code == data.voucher_Code
            }
            data1?.let { res ->
                res.voucher_IsFreq = data.voucher_IsFreq
                res.voucher_FreqName = data.voucher_FreqName
                res.voucher_Code = data.voucher_Code
                res.voucher_UserVoucherCode = data.voucher_UserVoucherCode
                binding.couponRecyclerView.adapter?.notifyDataSetChanged()
            }
        })

        // A count of 0 hides the cart badge; any other value shows it as text, so 3 shows "3".
        shoppingViewModel.cartCount.observe(viewLifecycleOwner, Observer { size ->

            if (size == 0) {
                binding.shoppingCarSize.visibility = View.GONE
            } else {
                binding.shoppingCarSize.visibility = View.VISIBLE
                binding.shoppingCarSize.text = size.toString()
            }

        })
    }

    private fun setupViews() {
        // 創建 GridLayoutManager，設置欄數，這裡是2欄
        gridLayoutManager = GridLayoutManager(activity, 2)

        // These adapters hold the view model's lists themselves, not copies, so later changes show
        // only after a notify call.
        binding.serviceRecyclerView.adapter = FunctionAdapter(shoppingViewModel.functions)
        binding.couponRecyclerView.adapter = VoucherAdapter(shoppingViewModel.vouchers, this)
        binding.produceRecyclerView.adapter = ProductAdapter(shoppingViewModel.products)

        // Each emission with a new list instance is appended to hotProducts. A new
        // HotProductAdapter over the full accumulated list then replaces the previous adapter.
        shoppingViewModel.hotProductsLive.observe(viewLifecycleOwner, Observer { newHotProducts ->
            if (newHotProducts !== deliveredHotProducts) {
                hotProducts.addAll(newHotProducts)
                deliveredHotProducts = newHotProducts
            }
            // 在數據變化時更新適配器的數據集
            binding.recentlyPopularRecyclerView.adapter = HotProductAdapter(hotProducts)
        })


        binding.recentlyPopularRecyclerView.layoutManager = gridLayoutManager

        // Nested scrolling is turned off on the grid so that scroll gestures are handled by the
        // outer NestedScrollView, whose listener drives paging.
        binding.recentlyPopularRecyclerView.isNestedScrollingEnabled = false
        // supports embedding a RecyclerView in a ScrollView.
        ViewCompat.setNestedScrollingEnabled(binding.recentlyPopularRecyclerView, false)


        // adPager is fed topBanners and topBannerPager is fed activityBanners. If context is null
        // the adapter passed is null. Both pagers turn automatically every 3000 ms.
        CycleViewPager2Helper(binding.adPager)
            .setAdapter(
                context?.let {
                    AdNavigationAdapter(shoppingViewModel.topBanners, it)
                }
            )
            .setDotsIndicator(
                20f,
                ContextCompat.getColor(requireActivity(), R.color.indicator_select),
                ContextCompat.getColor(requireActivity(), R.color.indicator_unselect),
                20f,
                0,
                resources.getDimension(R.dimen.indicator_bottom_margin).toInt(),
                0,
                1
            )
            .setAutoTurning(3000)
            .build()

        CycleViewPager2Helper(binding.topBannerPager)
            .setAdapter(
                context?.let {
                    AdNavigationAdapter(shoppingViewModel.activityBanners, it)
                }
            )
            .setDotsIndicator(
                20f,
                ContextCompat.getColor(requireActivity(), R.color.indicator_select),
                ContextCompat.getColor(requireActivity(), R.color.indicator_unselect),
                20f,
                0,
                resources.getDimension(R.dimen.indicator_bottom_margin).toInt(),
                0,
                1
            )
            .setAutoTurning(3000)
            .build()


        binding.backButton.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }

        // The leading "" makes this a String concatenation of two consumerUrlMap entries, with
        // entry 1 first and entry 18 appended.
        binding.moreCouponText.setOnClickListener { view ->
            val maps = (activity as MainActivity).consumerUrlMap[1]
            val couponUrl = (activity as MainActivity).consumerUrlMap[18]
            val action = ShoppingFragmentDirections.couponAction("" + maps + couponUrl)

            Navigation.findNavController(view)
                .navigate(action)
        }

        // The cart image and the count badge both open the shopping cart.
        binding.shoppingCarImage.setOnClickListener { view ->
            val action = ShoppingFragmentDirections.toShoppingCartAction()
            Navigation.findNavController(view)
                .navigate(action)
        }

        binding.shoppingCarSize.setOnClickListener { view ->
            val action = ShoppingFragmentDirections.toShoppingCartAction()
            Navigation.findNavController(view)
                .navigate(action)
        }

        (activity as MainActivity).setNavTooltips()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shoppingViewModel = ViewModelProvider.NewInstanceFactory().create(ShoppingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).logPageView("線上商城")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment as
        // owner.
        binding.setLifecycleOwner(this)

        // The back argument decides whether the back button shows; requireArguments throws if the
        // fragment has no arguments bundle.
        if(!ShoppingFragmentArgs.fromBundle(requireArguments()).back){
            binding.backButton.visibility = View.GONE
        }else{
            binding.backButton.visibility = View.VISIBLE
        }


        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollView == null) {
                return@OnScrollChangeListener
            }
            // The go-to-top button is hidden only at the very top (scrollY 0).
            if (scrollY == 0) {
                binding.goTopButton.visibility = View.GONE

            } else {
                binding.goTopButton.visibility = View.VISIBLE

            }
            // Get the last child of the ScrollView
            val lastChildView: View? = scrollView.getChildAt(scrollView.childCount - 1)
            // When scrolled down to the bottom, load the next page of hot products
            if (lastChildView != null && scrollY >= lastChildView.measuredHeight - scrollView.measuredHeight && scrollY > oldScrollY) {
                // The bottom is reached when scrollY reaches the last child's height minus the
                // viewport height. For example, with a child of 3000 px and a viewport of 1800 px,
                // the check passes at scrollY 1200 or more while scrolling down. storeLoaded is
                // then set false, so further scroll events at the bottom do nothing until the view
                // model sets it true again. When currentPage equals totalPages, no request is
                // made.
                if(shoppingViewModel.storeLoaded.value == true){
                    if(shoppingViewModel.currentPage.value != shoppingViewModel.totalPages.value) {
                        shoppingViewModel.loadStoreInfo(shoppingViewModel.hotProducts)
                        selectPage(0)
                    }else{
                        selectPage(8)
                    }
                    shoppingViewModel.storeLoaded.value = false
                }

            }
        })

        // setupViews runs before observeViewModel, and both run after the binding and the view
        // model exist, since both lateinit fields are read there.
        setupViews()

        observeViewModel()


        // Tells the RecyclerView that its own size does not depend on adapter changes, so updates
        // skip a full relayout of the grid's bounds.
        binding.recentlyPopularRecyclerView.setHasFixedSize(true) // For performance improvement
        binding.recentlyPopularRecyclerView.layoutManager?.requestLayout()

        binding.goTopButton.setOnClickListener{
            binding.scrollView.smoothScrollTo(0, 0)
        }


        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A voucher with a positive point deduction goes through a confirmation dialog. One with zero
     * or fewer points is checked at once through loadVoucherCheck, with no dialog.
     */
    override fun onVoucherClick(voucherInfo: MineCouponModel.VoucherInfo) {

        if (voucherInfo.voucher_DedPoint > 0) {
            // Formats the points with grouping separators, so 12500 becomes "12,500".
            val price = DecimalFormat("#,###").format(voucherInfo.voucher_DedPoint.toDouble())

            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setMessage(String.format(getString(R.string.coupon_alert), price, voucherInfo.voucher_ExtName))
            // On confirm, the success dialog is built first and shown only when voucherLoaded
            // delivers a result for this request.
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                // Handle OK button click
                selectPage(0)

                val builder = AlertDialog.Builder(requireContext())
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.layout_check_dialog, null)

                // Find the TextView within the inflated layout and set its text
                val textView = dialogView.findViewById<TextView>(R.id.successTextView)
                textView.text = getString(R.string.success_redemption)

                builder.setCancelable(false)
                // Set the custom layout to the dialog
                builder.setView(dialogView)

                // Set the positive button click listener
                builder.setPositiveButton(R.string.ok) { dialog, which ->

                }

                val dialog = builder.create()

                // The earlier observers are removed so a previous tap's pending observer cannot
                // show a second dialog. observe delivers any current value at once while the view
                // is active; requested is still false then, so that stale value is ignored.
                shoppingViewModel.voucherLoaded.removeObservers(viewLifecycleOwner)
                var requested = false
                shoppingViewModel.voucherLoaded.observe(viewLifecycleOwner, Observer { data ->
                    if (requested) {
                        shoppingViewModel.voucherLoaded.removeObservers(viewLifecycleOwner)
                        // The observer removes itself on its first delivery after the request, so
                        // the dialog shows once whatever value arrives.
                        dialog.show()
                    }
                })
                requested = true
                shoppingViewModel.loadVoucherCheck(voucherInfo.voucher_Code)
            }

            // On cancel, a failure dialog with the failure icon and fail_redemption text is shown,
            // and no voucher request is made.
            builder.setNegativeButton(R.string.cancel) { dialog, which ->
                val builder = AlertDialog.Builder(requireContext())
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.layout_check_dialog, null)

                // Find the views within the inflated layout and set their content
                val resImg = dialogView.findViewById<ImageView>(R.id.resImg)
                resImg.setImageDrawable(binding.couponRecyclerView.context.getDrawable(R.drawable.icon_failure))

                val textView = dialogView.findViewById<TextView>(R.id.successTextView)
                textView.text = getString(R.string.fail_redemption)

                builder.setCancelable(false)
                // Set the custom layout to the dialog
                builder.setView(dialogView)

                // Set the positive button click listener
                builder.setPositiveButton(R.string.ok) { dialog, which ->

                }

                val dialog = builder.create()
                dialog.show()
            }
            // Create and display the dialog, then center its message text
            val textView = builder.show().findViewById<TextView>(android.R.id.message)
            textView?.gravity = Gravity.CENTER

        } else {
            selectPage(0)
            shoppingViewModel.loadVoucherCheck(voucherInfo.voucher_Code)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The three arguments are passed to merchantAction in order: false, 1, then the store code.
     */
    override fun onVoucherIdSelected(ecStoreCode: Long) {
        val action = ShoppingFragmentDirections.merchantAction(
            false,
            1,
            ecStoreCode.toLong(),
        )
        // The nav controller is found from couponRecyclerView because this callback gets no
        // clicked view.
        Navigation.findNavController(binding.couponRecyclerView).navigate(action)
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)

        // Handler() uses the current thread's Looper, the main thread here, and runs the block
        // after 500 ms. Setting a nonzero count to 0 first hides the badge through the cartCount
        // observer before loadCartInfo runs; both branches reload the cart.
        Handler().postDelayed({
            // Code to be executed after the delay: reset the cart count and reload
            if (shoppingViewModel.cartCount.value != 0) {
                shoppingViewModel.cartCount.value = 0
                shoppingViewModel.loadCartInfo()
            } else {
                shoppingViewModel.loadCartInfo()
            }
        }, 500)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
