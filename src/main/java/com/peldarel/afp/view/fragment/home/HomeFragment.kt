/*
 * Builds and drives the home screen: a greeting with the user's name and points, two auto-turning
 * ad carousels, four fixed ad tiles, function icons, coupon tabs and lists, and a paged
 * hot-product grid. HomeViewModel loads the data, and each of its LiveData signals (topLoaded,
 * serviceLoaded, cartLoaded, storeLoaded, loadedType, cartTotal, errorMessage) refreshes its own
 * part of the layout. Clicks on ads, tags, pager pages and the search box either become navigation
 * actions or are passed to DeepLinkHelper. Loads are started from onCreateView (one delayed
 * service load), from onResume (top info and the cart count) and from the scroll listener (next
 * product page). The once-a-day ad dialog is shown only after top info arrives and only while the
 * first-launch alert is not open.
 */
package com.peldarel.afp.view.fragment.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.FavouriteViewModel
import app.base.FontScaleFragment
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.activity.LoginActivity
import com.peldarel.afp.model.response.HotProduct
import app.shop.adapter.HotProductAdapter
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import app.databinding.HomeFragmentBinding
import menu.MenuPopup
import app.types.SubjectTitleType
import app.ads.AdDialogFragment
import app.ads.AdNavigationAdapter
import app.ads.FunctionAdapter
import app.ads.HomeViewModel
import app.ads.ItemSelectListener
import app.ads.PageSelectListener
import app.ads.FavouriteToggleListener
import app.ads.SelectionAdapter
import app.ads.VoucherAdapter as CouponAdapter
import app.ads.WebActionCallback
import com.peldarel.afp.model.response.ProductData
import com.peldarel.afp.model.response.VoucherData
import app.auth.DeepLinkHelper
import app.ads.HomeNavigationActions as HomeFragmentDirections
import java.text.DecimalFormat
import java.util.Calendar

class HomeFragment : FontScaleFragment(), WebActionCallback, ItemSelectListener,
    FavouriteToggleListener, PageSelectListener {
    private lateinit var binding: HomeFragmentBinding
    private lateinit var menuWindow: MenuPopup
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Created on first use and then reused, so later showings refill the same dialog instead of
     * making a new one.
     */
    private var adDialog: AdDialogFragment? = null
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * True from when the ad dialog is shown until close() or openUrl() clears it; while it is
     * true, onResume skips reloading the top info, so the dialog is not shown again.
     */
    private var adShown = false
    /**
     * Set while the first-launch alert is open; showAdDialog refuses to run until one of the
     * alert's buttons clears it.
     */
    private var launchAlertShowing = false
    private val sharedViewModel: FavouriteViewModel by activityViewModels()
    /**
     * Accumulates every hot-product page delivered so far; the product grid adapter is always
     * built on this list.
     */
    private val hotProducts: MutableList<HotProduct> = ArrayList()
    /**
     * The last list object taken from hotProductsLive, kept so that the same page delivered again
     * to a new view is not appended twice.
     */
    private var deliveredHotProducts: List<HotProduct>? = null
    /**
     * Filled from the access token just before the banner handler builds a logged-in external
     * link.
     */
    var idToken: String = ""

    private val tagClickListener = View.OnClickListener { v ->
        onTagClick(v)
    }

    private fun onTagClick(v: View?) {
        if(v==null){
            return
        }
        val tag = v.tag as String?

        if (tag?.contains("PeldaRel://") == true) {
            DeepLinkHelper.handleDeepLink(v,tag)
        }

    }

    /**
     * Bound to the cart button; openShoppingCartAlt below, bound to the badge, takes the same
     * navigation action.
     */
    private fun openShoppingCart(view: View){
        val action = HomeFragmentDirections.actionNavigationHomeToNavigationShoppingCart()
        view.findNavController().navigate(action)
    }

    private fun openShoppingCartAlt(view: View){
        val action = HomeFragmentDirections.actionNavigationHomeToNavigationShoppingCart()
        view.findNavController().navigate(action)
    }

    /**
     * Each of the four tile listeners fixes its tile's index into topAds, so tile N always opens
     * ad N.
     */
    private val ad0ClickListener = View.OnClickListener { v -> handleAdBanner0Click(v) }

    private val ad1ClickListener = View.OnClickListener { v -> handleAdBanner1Click(v) }

    private val ad2ClickListener = View.OnClickListener { v -> handleAdBanner2Click(v) }

    private val ad3ClickListener = View.OnClickListener { v -> handleAdBanner3Click(v) }

    /**
     * Shows the ad dialog at most once per calendar day, using adLaunchTime as the time it was
     * last shown.
     */
    private fun showAdDialog(){
        val today = Calendar.getInstance()
        val save = Calendar.getInstance()
        save.timeInMillis = MyPreferences.getInstance(requireContext()).adLaunchTime.toLong()
        // The date test is passed when the year, month or day of month of today is larger than
        // that of the saved time; for example, a saved time on day 5 and today on day 6 of the
        // same month gives a DATE difference of 1, while the same day gives 0 in all three parts
        // and the dialog is skipped.
        if (!launchAlertShowing && homeViewModel.approachAds.isNotEmpty() && (
                    today.get(Calendar.YEAR) -
                            save.get(Calendar.YEAR) >0 ||
                    today.get(Calendar.MONTH)-
                            save.get(Calendar.MONTH) >0  ||
                    today.get(Calendar.DATE)-
                            save.get(Calendar.DATE) >0)) {
            // The time is stored before the dialog is shown, so a second top-info delivery on the
            // same day fails the date test.
            MyPreferences.getInstance(requireContext()).setAdLaunchTime(System.currentTimeMillis())
            if (adDialog == null) {
                adDialog = AdDialogFragment()
            }
            adDialog?.setAdData(homeViewModel.approachAds, this)
            adDialog?.show(requireActivity().supportFragmentManager, "ad")
            adShown = true
        }
    }
    private fun handleAdBanner0Click(view: View?) {
        handleAdBanner(0,view)
    }

    private fun handleAdBanner1Click(view: View?) {
        handleAdBanner(1,view)
    }

    private fun handleAdBanner2Click(view: View?) {
        handleAdBanner(2,view)
    }

    private fun handleAdBanner3Click(view: View?) {
        handleAdBanner(3,view)
    }

    /**
     * Opens the ad at the given index of topAds: app deep links when ADImg_AppURLTarget is 0,
     * otherwise an external VIEW intent on the part of the link after the first '|', with query
     * parameters added.
     */
    private fun handleAdBanner(index:Int, view: View?) {
        if (view == null) {
            return
        }
        val tag = homeViewModel.topAds.get(index).ADImg_URL

        if (tag?.contains("PeldaRel://") == true) {
            val es=homeViewModel.topAds.get(index).ADImg_AppURLTarget // 0: open inside the app, otherwise external
            if(es==0){
                DeepLinkHelper.handleDeepLink(view,tag)
            }else{
                // A tag of the form A|B gives B; B is the address that the external intent opens.
                val tagSp = tag.split("|")[1]
                val intent: Intent = Intent()
                val oS = MainActivity.userId
                // A logged-out user gets only deviceType=2; when B already holds '?', the
                // parameter is joined with '&', otherwise it begins the query with '?'.
                if (oS == null || oS.length == 0) {
                   if( tagSp?.contains("?")==true){
                       intent.setAction("android.intent.action.VIEW")
                       intent.setData(Uri.parse("$tagSp&deviceType=2"))
                       startActivity(intent)
                   }else{
                       intent.setAction("android.intent.action.VIEW")
                       intent.setData(Uri.parse("$tagSp?deviceType=2"))
                       startActivity(intent)
                   }
                } else {
                    //加TOKEN
                    idToken = MainActivity.accessToken.split("Bearer ").getOrElse(1) { "" }
                    // idToken is the text after "Bearer " in the access token, or empty when that
                    // prefix is absent; for example, "Bearer abc" splits into "" and "abc" and
                    // gives "abc". It is added next to deviceType with the same '?' or '&' rule.
                    if( tagSp?.contains("?")==true){
                        intent.setAction("android.intent.action.VIEW")
                        intent.setData(Uri.parse("$tagSp&M_idToken=${idToken}&deviceType=2"))
                        startActivity(intent)
                    }else{
                        intent.setAction("android.intent.action.VIEW")
                        intent.setData(Uri.parse("$tagSp?M_idToken=${idToken}&deviceType=2"))
                        startActivity(intent)
                    }
                }
            }
        }
    }


    private fun refreshHomeData() {
        homeViewModel.loadServiceInfo()
    }

    private fun scrollToTop(v: View) {
        binding.rootView.smoothScrollTo(0, 0)
    }

    /**
     * Shows the go-to-top button whenever the view is scrolled away from the top, and loads the
     * next product page when the user scrolls down past the end of the content.
     */
    private val gotop = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        if (scrollY == 0) {
            binding.goTopBtn.visibility = View.GONE
        } else {
            binding.goTopBtn.visibility = View.VISIBLE
        }
        if (v == null) {
            return@OnScrollChangeListener
        }
        // The last child's measured height minus the scroll view's own height is the largest
        // possible scrollY; reaching it means the bottom is in view.
        val view = v.getChildAt(v.getChildCount() - 1)
        if (view != null && scrollY >= view.measuredHeight - v.measuredHeight) {
            // A page is requested only on a downward move and only while isLoading is true; when
            // currentPage already equals totalPages, no request is made.
            if (scrollY > oldScrollY && homeViewModel.isLoading.value==true) {
                if (homeViewModel.currentPage.value != homeViewModel.totalPages.value) {
                    val features = homeViewModel.hotProducts
                    homeViewModel.loadStoreInfo(features)
                    selectPage(View.VISIBLE)
                    // Cleared at once so that further bottom events skip the load while it stays
                    // false.
                    homeViewModel.isLoading.value = false
                } else {
                    selectPage(View.GONE)
                }

            }
        }
    }

    private fun hideHeaderViews(v: View) {
        binding.homeChatNoteBg.visibility = View.GONE
        binding.homeChatNote.visibility = View.GONE
    }

    private fun openMemberPage(view: View) {
        val action = HomeFragmentDirections.toScan((view.context as MainActivity).consumerUrlMap.get(5),"")
        view.findNavController().navigate(action)
    }

    private fun refreshMessages() {
        homeViewModel.loadHomeInfoTop()
    }

    /**
     * Setting cartTotal to 0 makes the cartTotal observer hide the badge; when the value is
     * already 0 the observer would not be told of a change, so the badge is hidden here directly.
     * Both branches then reload the cart.
     */
    private fun resetBadgeCount() {
        val iconQuantity=homeViewModel.cartTotal.value
        if(iconQuantity==null || iconQuantity!=0){
            homeViewModel.cartTotal.value=0
            homeViewModel.loadCartInfo()

        }else{
            binding.shoppingCarSize.visibility = View.GONE
            homeViewModel.loadCartInfo()
        }
    }

    /**
     * Cancel on the first-launch alert clears the guard and tries the ad dialog at once, since a
     * top-info delivery during the alert did not show it.
     */
    private fun onLaunchAlertCancel(dialog: DialogInterface, which: Int) {
            launchAlertShowing=false
            showAdDialog()
    }

    /**
     * OK clears the guard and opens the login center; the ad dialog is not tried on this path.
     */
    private fun onLaunchAlertOk(dialog: DialogInterface, which: Int) {
            launchAlertShowing=false
            DeepLinkHelper.openLoginCenter(requireActivity())
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {

        // Any load error ends the loading state first, then shows the message in an alert.
        homeViewModel.errorMessage.observe(viewLifecycleOwner) {
            selectPage(View.GONE)
            DeepLinkHelper.showAlert(activity, it, false)
        }

        // loadedType 1 refreshes the product grid and 2 refreshes the coupon list; these are the
        // same numbers passed to loadMoreData in onItemSelected.
        homeViewModel.loadedType.observe(viewLifecycleOwner) { i ->
            selectPage(View.GONE)
            if (i == 1) {
                binding.productRecycleView.adapter?.notifyDataSetChanged()
            } else if (i == 2) {
                binding.couponRecycleView.adapter?.notifyDataSetChanged()
            }
        }

        // A new FunctionAdapter is set only when iconQuantity has a value; when it is null, the
        // adapter is set to null and the list shows nothing.
        homeViewModel.serviceLoaded.observe(viewLifecycleOwner) {
            binding.functionRecycleView.adapter =
                homeViewModel.iconQuantity.value?.let { it1 ->
                    FunctionAdapter(
                        homeViewModel.functions,
                        it1
                    )
                }
            binding.functionRecycleView.adapter?.notifyDataSetChanged()
        }

        // Top info drives most of the page: the ad dialog check, the chat box link, the greeting,
        // points, both carousels, the four ad tiles and the alert dot.
        homeViewModel.topLoaded.observe(viewLifecycleOwner) {
            showAdDialog()

            // A logged-out user is sent to the login center; a logged-in user opens the service
            // page, with the token after "Bearer " added to justKaUrl as J_idToken.
            binding.chatbox.setOnClickListener {
                if (MainActivity.userId.isNullOrEmpty()) {
                    DeepLinkHelper.openLoginCenter(it.context as Activity)
                } else {
                    (activity as MainActivity).logUserEvent("chatbox_notice")
                    val jToken =
                        MainActivity.accessToken.split("Bearer ")[1]
                    val toRegister =
                        HomeFragmentDirections.toService(homeViewModel.justKaUrl + "&J_idToken=" + jToken, false)
                    it.findNavController().navigate(toRegister)
                }
            }
            if (homeViewModel.userName.isNullOrEmpty()) {
                binding.userName.text =
                    String.format(getString(R.string.hello_name), "")
            } else {
                binding.userName.text = String.format(
                    getString(R.string.hello_name),
                    homeViewModel.userName
                )
            }
            // The name is stored on MainActivity so that onResume can redraw the greeting without
            // waiting for this data.
            MainActivity.userAccount = homeViewModel.userName?.toString() ?: ""
            // The pattern puts a comma between each group of three digits; for example, 1234567
            // points is shown as "1,234,567" followed by the point suffix.
            val numberStr = DecimalFormat("#,###").format(homeViewModel.totalPoint.toDouble())
            binding.userPoint.text = numberStr + getString(R.string.point_p)

            // Both carousel adapters already hold the view model's lists, so here they are only
            // told of changes and then moved to item 1.
            binding.imageAdPager.getAdapter()?.notifyDataSetChanged()
            binding.imageAdPager.setCurrentItem(1)
            binding.adPager.getAdapter()?.notifyDataSetChanged()
            binding.adPager.setCurrentItem(1)

            // Each ad image gets its link as tag; the image is only loaded when the link is set
            for (index in 0 until homeViewModel.topAds.size) {
                when (index) {
                    0 -> {
                        binding.imageAction1.tag = homeViewModel.topAds.get(index).ADImg_URL
                            .takeUnless { it.isNullOrEmpty() }
                            ?.also {
                                binding.llAction1.visibility=View.VISIBLE
                                Glide.with(this).load(homeViewModel.topAds.get(index).adImg_Img)
                                    .into(binding.imageAction1)
                            }
                    }
                    1 -> {
                        binding.imageAction2.tag = homeViewModel.topAds.get(index).ADImg_URL
                            .takeUnless { it.isNullOrEmpty() }
                            ?.also {
                                binding.llAction2.visibility=View.VISIBLE
                                Glide.with(this).load(homeViewModel.topAds.get(index).adImg_Img)
                                    .into(binding.imageAction2)
                            }
                    }
                    2 -> {
                        binding.imageAction3.tag = homeViewModel.topAds.get(index).ADImg_URL
                            .takeUnless { it.isNullOrEmpty() }
                            ?.also {
                                binding.llAction3.visibility=View.VISIBLE
                                Glide.with(this).load(homeViewModel.topAds.get(index).adImg_Img)
                                    .into(binding.imageAction3)
                            }
                    }
                    3 -> {
                        binding.imageAction4.tag = homeViewModel.topAds.get(index).ADImg_URL
                            .takeUnless { it.isNullOrEmpty() }
                            ?.also {
                                binding.llAction4.visibility=View.VISIBLE
                                Glide.with(this).load(homeViewModel.topAds.get(index).adImg_Img)
                                    .into(binding.imageAction4)
                            }
                    }
                }
            }


            // The theme carousel is hidden when there are no theme ads, which leaves no empty
            // pager on screen.
            if (homeViewModel.themeAds.isNotEmpty()) {
                binding.adPagerLayout.visibility = View.VISIBLE
            } else {
                binding.adPagerLayout.visibility = View.GONE
            }

            // The alert flag sets both the helper's enabled switch and the red dot, so the two
            // always follow the same value.
            DeepLinkHelper.enabled = homeViewModel.alertLive.value!!
            binding.redDot.visibility =if (homeViewModel.alertLive.value == true) View.VISIBLE else View.GONE
        }

        // When the coupon tab picked earlier (index above 0) has no entries yet, its list is
        // fetched now with type 2; when there are no vouchers at all, the coupon section and the
        // cart image are hidden.
        homeViewModel.cartLoaded.observe(viewLifecycleOwner) {
            selectPage(View.GONE)
            if (homeViewModel.vouchers.isNotEmpty()) {
                val voucherData = homeViewModel.vouchers[ homeViewModel.voucherIndex] as VoucherData
                if (homeViewModel.voucherIndex > 0 && voucherData.VoucherData.isEmpty()) {
                    homeViewModel.loadMoreData(
                        2,
                        voucherData.UserDefine_Code,
                        voucherData.userDefine_ChannelID
                    )
                }
            } else {
                binding.shoppingCarImage.visibility = View.GONE
                binding.couponRecycleView.visibility = View.GONE
                binding.couponTitleRecycleView.visibility = View.GONE
            }
            binding.couponRecycleView.adapter?.notifyDataSetChanged()
            binding.couponTitleRecycleView.adapter?.notifyDataSetChanged()
        }

        // The grid gets a fresh adapter on the shared hotProducts list, so items appended by
        // hotProductsLive are shown.
        homeViewModel.storeLoaded.observe(viewLifecycleOwner) {
            selectPage(View.GONE)
            binding.productRecycleView.adapter = HotProductAdapter(hotProducts)
            binding.productRecycleView.adapter?.notifyDataSetChanged()
        }

        // A zero count hides the badge; any other value, null included, shows the badge with that
        // value as its text.
        homeViewModel.cartTotal.observe(viewLifecycleOwner) { integer ->
            if (integer == null || integer != 0) {
                binding.shoppingCarSize.visibility = View.VISIBLE
                binding.shoppingCarSize.text = integer.toString()
            } else {
                binding.shoppingCarSize.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the adapters, carousels and click handlers, and must run after binding is inflated,
     * since every step writes to binding.
     */
    private fun initViews() {
        val context = activity
        // Two columns for the hot-product grid.
        gridLayoutManager = GridLayoutManager(context, 2)

        // The coupon title tabs report taps back to onItemSelected through this fragment, and the
        // coupon list shows the view model's voucherData list that onItemSelected refills.
        binding.couponTitleRecycleView.adapter = SelectionAdapter(homeViewModel.vouchers,this,SubjectTitleType.COUPON)
        binding.couponRecycleView.adapter = CouponAdapter(homeViewModel.voucherData)

        homeViewModel.hotProductsLive.observe(viewLifecycleOwner)  { products ->
            // A page already added is delivered again to a new view; it is not added twice.
            if (products !== deliveredHotProducts) hotProducts.addAll(products)
            deliveredHotProducts = products

            // After each delivery, the grid gets a new adapter on the merged list one second
            // later.
            val handler = Handler()
            handler.postDelayed({
                binding.productRecycleView.adapter = HotProductAdapter(hotProducts)

            }, 1000)
        }

        binding.productRecycleView.layoutManager = gridLayoutManager
        binding.productRecycleView.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(binding.productRecycleView, false)

        // Both carousels are built the same way: an AdNavigationAdapter over one of the view
        // model's ad lists, dot indicators in the select and unselect colours, and an auto-turn
        // interval of 3000 ms. This one shows activityAds and the second shows themeAds.
        CycleViewPager2Helper(binding.imageAdPager).setAdapter(
            getContext()?.let {
                AdNavigationAdapter(
                    homeViewModel.activityAds,
                    it
                )
            }
        ).setDotsIndicator(
            20f, ContextCompat.getColor(requireActivity(), R.color.indicator_select),
            ContextCompat.getColor(requireActivity(), R.color.indicator_unselect),
            20f, 0, resources.getDimension(R.dimen.indicator_bottom_margin).toInt(), 0,1
        ).setAutoTurning(3000L).build()

        CycleViewPager2Helper(binding.adPager).setAdapter(
            getContext()?.let {
                AdNavigationAdapter(
                    homeViewModel.themeAds,
                    it
                )
            }
        ).setDotsIndicator(
            20f, ContextCompat.getColor(requireActivity(), R.color.indicator_select),
            ContextCompat.getColor(requireActivity(), R.color.indicator_unselect),
            20f, 0, resources.getDimension(R.dimen.indicator_bottom_margin).toInt(), 0,1
        ).setAutoTurning(3000L).build()
        // Tile N maps to topAds index N-1 through its listener.
        binding.imageAction1.setOnClickListener(ad0ClickListener)
        binding.imageAction2.setOnClickListener(ad1ClickListener)
        binding.imageAction3.setOnClickListener(ad2ClickListener)
        binding.imageAction4.setOnClickListener(ad3ClickListener)

        binding.homeChatImage.setOnClickListener(tagClickListener)
        binding.loginBtn.setOnClickListener { v ->
            openLoginCenter(v)
        }
        binding.menuBtBg.setOnClickListener { v ->
            showMenuWindow(v)
        }
        binding.shoppingCartBtn.setOnClickListener { view ->
            openShoppingCart(view)
        }
        binding.shoppingCarSize.setOnClickListener { v ->
            openShoppingCartAlt(v)
        }

        (activity as MainActivity).setNavTooltips()
    }

    /**
     * Passes entry 1 of consumerUrlMap as the URL extra; the activity is started from the host
     * activity with request code 999, so the result goes back to that activity and not to this
     * fragment.
     */
    private fun openLoginCenter(view: View) {
        val intent = Intent(view.context, LoginActivity::class.java)
        intent.putExtra("URL", (view.context as MainActivity).consumerUrlMap.get(1))
        requireActivity().startActivityForResult(intent, 999)
    }

    /**
     * The popup is anchored to the top end of the window, 20 px in from the edge, with its top 20
     * px above the bottom of the tapped view; menuWindow must already have been created in
     * onCreateView.
     */
    private fun showMenuWindow(view: View) {
        menuWindow.showAtLocation(
            view,
            Gravity.TOP or Gravity.END,
            20,
            (view.y + view.height - 20).toInt()
        )
    }

    /**
     * A tab tap either shows data already held for that tab or, when the tab's list is empty,
     * fetches it (type 2 for coupons, type 1 for products), and the loadedType observer then
     * refreshes the list.
     */
    override fun onItemSelected(subjectTitleType: SubjectTitleType, position: Int) {
        when (subjectTitleType) {
            SubjectTitleType.COUPON -> {
                homeViewModel.voucherIndex = position
                val voucherData = homeViewModel.vouchers[position] as VoucherData
                val voucherList = voucherData.VoucherData
                // The index is stored first, so the cartLoaded observer can later find the same
                // tab through voucherIndex.
                if (voucherList.isEmpty()) {
                    selectPage(View.VISIBLE)
                    homeViewModel.loadMoreData(
                        2,
                        voucherData.UserDefine_Code,
                        voucherData.userDefine_ChannelID
                    )
                } else {
                    // The coupon adapter shares voucherData, so the list is replaced in place
                    // instead of setting a new adapter.
                    val adapter = binding.couponRecycleView.adapter as CouponAdapter
                    homeViewModel.voucherData.clear()
                    homeViewModel.voucherData.addAll((homeViewModel.vouchers[position] as VoucherData).VoucherData)
                    adapter.notifyDataSetChanged()
                }
            }

            // For products only the index is kept and the grid is notified; the grid still shows
            // the merged hotProducts list.
            SubjectTitleType.PRODUCT -> {
                homeViewModel.productIndex = position
                val productList = homeViewModel.products[position] as ProductData
                val products = productList.ProductData
                if (products.isEmpty()) {
                    selectPage(View.VISIBLE)
                    homeViewModel.loadMoreData(
                        1,
                        productList.userDefine_Code,
                        productList.userDefine_ChannelID
                    )
                } else {
                    val adapter = binding.productRecycleView.adapter as HotProductAdapter
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {}
        }
    }

    /**
     * Positions 0 to 3 open notifications, my coupons, my favourites and my orders; each one logs
     * a page view before navigating.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 ->{
                (activity as MainActivity).logPageView("通知")
                val action = HomeFragmentDirections.actionNavigationHomeToNotifiaciotnGraph()
                binding.rootView.findNavController().navigate(action)
            }
            1 -> {
                (activity as MainActivity).logPageView("我的優惠券")
                val action = HomeFragmentDirections.actionNavigationHomeToNavigationMycoupon()
                    binding.rootView.findNavController()
                        .navigate(action)
            }
            2 -> {
                (activity as MainActivity).logPageView("我的收藏")
                val action = HomeFragmentDirections.actionNavigationHomeToNavigationMyfavourite()
                binding.rootView.findNavController().navigate(action)
            }
            3 -> {
                (activity as MainActivity).logPageView("我的訂單")
                val   cognitoUserId=(activity as MainActivity).consumerUrlMap[1]
                val   companyId=(activity as MainActivity).consumerUrlMap[19]
                val   line_id= DeepLinkHelper.buildUserQuery()
                // The order page address is entries 1 and 19 of consumerUrlMap followed by the
                // user query from DeepLinkHelper, joined with no separators.
                val url = "$cognitoUserId$companyId$line_id"
                val action = HomeFragmentDirections.actionNavigationHomeToNavigationMyorder(url)
                binding.rootView.findNavController().navigate(action)
            }
        }
    }


    /**
     * Inflates the layout, starts the first delayed service load and wires scrolling, observers,
     * the menu, the views and the search box.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // A stored token equal to this value is discarded
        if(MainActivity.accessToken=="A0aA83cZRvke9TqApOdc0jXT0vMLsr4xkqNuDi0Mlt1vo9OCfcQX1h3Kwj5QMZJ%2bAuKFAOLkfdEm70gTP0UUUY9XSZydNUdtM%2b4dxPD1DKWqVNmv1mxcjq9fo9a3Hqc3AjMiZugddGIWAKjiLHtI%2b9ql1kG9NWiNYLGJnIXkDNR%2fPJIQWP7AEWnWtRgGjVybjFJv%2bXd6LsFkcbIAaozJtZeFA%2fBGkqJfv%2bXbfaeDnHQaDObxGtigbkVSMnjhrUi5d7UcYJJVhckA32gm7wpPqa%2frbJOK2ykD1WU5ddmt0CzJlKCdtGWMpAxtpXyLwDRczSbnnbYL58o2qlO5RvfojA86ZQIZ%2bmwsMcXp0vZuw8cJOUjmICHfYbvr4G2drE28RmqB75oTtyWEvTG4Exh39zQbczkTGkVg33GTHZzvZg0%3d"){
            MainActivity.accessToken = ""
        }

        // The service load starts one second after the view is created.
        Handler().postDelayed({
            refreshHomeData()
        }, 1000)

        binding.goTopBtn.setOnClickListener { v ->
            scrollToTop(v)
        }
        binding.rootView.setOnScrollChangeListener(gotop)

        // A large item view cache keeps the product rows built, since the grid does not scroll on
        // its own and sits inside the outer scroll view.
        binding.productRecycleView.setHasFixedSize(true)
        binding.productRecycleView.setItemViewCacheSize(10000)
        // Observers are registered before initViews sets adapters; any LiveData that already holds
        // a value is delivered only once the view lifecycle is started.
        observeViewModel()
        // menuWindow is only created when the fragment is attached to an activity; showMenuWindow
        // relies on it being set.
        activity?.let {
            menuWindow = MenuPopup(it,this)
        }

        initViews()
        (activity as MainActivity).logPageView("Mobii!首頁")
        binding.homeChatNoteBg.setOnClickListener { v ->
            hideHeaderViews(v)
        }
        binding.memberBtn.setOnClickListener { v ->
            openMemberPage(v)
        }
        // Submitting a query opens the coupon search with 0L and the query text, then clears the
        // box without submitting again.
        binding.editText.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                val action = HomeFragmentDirections.toFindCoupon(0L,query)
                findNavController().navigate(action)
                binding.editText.setQuery(null, false);
                return true
            }

            // Reads the box's current query rather than newText; the member button is shown only
            // while the box is empty.
            override fun onQueryTextChange(newText: String): Boolean {
                val oldText=binding.editText.query
                if(oldText.isEmpty()){
                    binding.memberBtn.visibility = View.VISIBLE
                }else{
                    binding.memberBtn.visibility = View.GONE
                }
                return true
            }
        })
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called when the ad dialog reports it should close; clearing adShown lets the next onResume
     * reload the top info.
     */
    override fun close() {
        adDialog?.dismiss()
        adShown=false
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each resume reloads what can change elsewhere: top info after 500 ms unless the ad dialog is
     * open, the cart count after 3000 ms for a logged-in user, the login or member controls, and
     * the one-time first-launch alert.
     */
    override fun onResume() {
        super.onResume()

        if(!adShown){
            selectPage(View.VISIBLE)
            Handler().postDelayed({
                refreshMessages()
            }, 500)
        }
        // The badge reset and cart reload run only for a logged-in user, as the cart is tied to
        // userId.
        if(MainActivity.userId.isNotEmpty()){
            Handler().postDelayed({
                resetBadgeCount()
            }, 3000)
        }

        // Logged-out users see the login button in place of the member area, greeting and cart;
        // logged-in users get the greeting with the stored account name at once, before any data
        // loads.
        if(MainActivity.userId.isEmpty()){

            binding.loginBtn.visibility=View.VISIBLE
            binding.memberLayout.visibility=View.GONE
            binding.userName.visibility=View.GONE
            binding.shoppingCartBtn.visibility=View.GONE
            binding.shoppingCarSize.visibility=View.GONE
        }else{
            binding.loginBtn.visibility=View.INVISIBLE
            binding.memberLayout.visibility=View.VISIBLE
            binding.userName.visibility=View.VISIBLE
            binding.shoppingCartBtn.visibility=View.VISIBLE
            binding.shoppingCarSize.visibility=View.VISIBLE
            binding.userName.text = String.format(
                getString(R.string.hello_name),
                MainActivity.userAccount
            )
        }
        // The first-launch flag is cleared before the alert is shown, so it appears on a single
        // resume only; launchAlertShowing blocks the ad dialog until a button is pressed.
        if (MyPreferences.getInstance(requireContext()).getIsFirstLaunch()) {
            launchAlertShowing = true
            MyPreferences.getInstance(requireContext()).setIsFirstLaunch()
            val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.launchAppAlertTitle)
                .setMessage(R.string.launchAppAlertMessage)
                .setCancelable(false)
                .setNegativeButton(R.string.launchAppAlertCancel) { dialog, which ->
                    onLaunchAlertCancel(
                         dialog,  which
                    )
                }
                .setPositiveButton(R.string.launchAppAlertOk) { dialog, which ->
                    onLaunchAlertOk(
                        dialog,  which
                    )
                }
            alertDialog.show()
        }
        // Runs at the end of every resume, after the delayed loads above have been scheduled.
        selectPage(View.GONE)
    }

    /**
     * Passes action 2 when the item is now a favourite and 1 when it is not, with the user id and
     * token taken from MainActivity.
     */
    override fun onFavouriteToggled(code: Long, favouriteType: Int, isFavourite: Boolean) {
        if (isFavourite) {
            sharedViewModel.addFavouriteInfo(2, MainActivity.userId,code,favouriteType,MainActivity.accessToken,requireContext())
        } else {
            sharedViewModel.addFavouriteInfo(1, MainActivity.userId,code,favouriteType,MainActivity.accessToken,requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A non-null url comes from the ad dialog, so the dialog is dismissed and adShown cleared; the
     * url is then handed to the deep-link helper with the root view, whether or not it is null.
     */
    override fun openUrl(url: String?) {
        url?.let {
            adDialog?.dismiss()
            adShown=false
        }
        DeepLinkHelper.handleDeepLink(binding.rootView,url)
    }
}
