/*
 * Shows one shop product and lets the user buy it, favourite it, share it, chat about it and open
 * its store. The nav arguments give the product and store codes. onResume asks
 * ShoppingDetailViewModel to load the product and, 500 ms later, the cart. Observers on its
 * LiveData then fill the image carousel, prices, attribute drawer, description tabs and buy
 * button. A buy tap either opens a web page, sends the user to login, or calls addToCart, and the
 * cartId result then picks a web page, the payment screen or a dialog. FavouriteViewModel handles
 * the favourite toggle.
 */
package com.peldarel.afp.view.fragment.shopping.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.google.android.material.tabs.TabLayoutMediator

import app.databinding.ProductDetailBinding as FragmentShoppingDetailBinding

import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper

import app.shopping.adapter.AttributeAdapter
import app.shopping.adapter.HtmlAdapter
import app.shopping.adapter.ProductImageAdapter
import app.shopping.adapter.ShoppingDetailFragmentArgs
import app.shopping.adapter.ShoppingDetailDirections as ShoppingDetailFragmentDirections
import app.shopping.adapter.ShoppingDetailViewModel

import app.auth.DeepLinkHelper

import app.base.FavouriteViewModel
import app.base.FontScaleFragment

/**
 * Builds its view, observers and listeners once per fragment instance, because onCreateView hands
 * back the cached rootView on later calls.
 */
class ShoppingDetailFragment : FontScaleFragment() {

    private lateinit var shoppingDetailViewModel: ShoppingDetailViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel

    /**
     * Both codes stay 0 when the fragment has no arguments, and that 0 is then passed to
     * loadProductInfo.
     */
    private var navProductCode: Long = 0
    /**
     * Also passed to addToCart as the store code argument, next to the product's own
     * product_ECStoreCode.
     */
    private var navStoreCode: Long = 0
    /**
     * Tracks which favourite icon is showing. It is set on product load and by favouriteChanged,
     * and read by the favourite click to choose action code 2 or 1.
     */
    private var isFavourite: Boolean = false


    private lateinit var binding: FragmentShoppingDetailBinding
    /**
     * Keeps the page-view log to one call per fragment instance, even though productLoaded fires
     * again on every onResume reload.
     */
    private var hasSetTitle: Boolean = false

    /**
     * Once set, onCreateView returns this instead of inflating again, so binding, observers and
     * click listeners are never registered twice.
     */
    private var rootView: View? = null

    /**
     * With null arguments nothing is read, and the codes keep their previous values.
     */
    private fun readNavArgs() {
        arguments?.let { bundle ->
            val args = ShoppingDetailFragmentArgs.fromBundle(bundle)
            navProductCode = args.productCode
            navStoreCode = args.userDefineCode
        }
    }


    /**
     * The drawer opens and closes only through the two buttons. Closing it commits the attribute
     * choice to the view model and shows the resulting name in typeTv.
     */
    private fun setupDrawer() {
        // Disable swipe gesture to open drawer
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.openDrawerBtn.setOnClickListener { view ->
            binding.drawerLayout.openDrawer(binding.drawerContent)
        }

        binding.closeDrawerBtn.setOnClickListener { view ->
            binding.drawerLayout.closeDrawers()
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                // Must run before nameBuilder is read, so the label shows the choice just made
                // rather than the earlier one.
                shoppingDetailViewModel.selectSelectedAttributes()
                binding.typeTv.text =
                    shoppingDetailViewModel.nameBuilder
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        shoppingDetailViewModel.productLoaded.observe(viewLifecycleOwner) {
            // Only IsFav == 1 counts as favourite, and any other value shows the plain icon.
            // favouriteChanged later overrides this once a favourite toggle is answered.
            if (shoppingDetailViewModel.product.product_IsFav == 1) {
                binding.favouriteIv.setImageDrawable(
                    binding.favouriteIv.context.getDrawable(
                        R.drawable.icon_favorite_selected
                    )
                )
                isFavourite = true
            } else {
                binding.favouriteIv.setImageDrawable(
                    binding.favouriteIv.context.getDrawable(
                        R.drawable.icon_favorite
                    )
                )
                isFavourite = false
            }
        }

        // Main render pass for a loaded product, run on every productLoaded emission. Each branch
        // only sets the views it touches and never resets them, so order matters: the buy text is
        // set by type first, and the sold-out state is applied after it.
        shoppingDetailViewModel.productLoaded.observe(this) {
            val context = binding.root.context
            // Refreshes favourites with code 51, the same code the favourite click passes to
            // addFavouriteInfo.
            favouriteViewModel.loadAllFavourites(
                context,
                51
            )
            // selectPage is called with VISIBLE when a request starts and with GONE when a result
            // or error arrives.
            selectPage(View.GONE)

            // A new HtmlAdapter is built from productTags on each load, and a new
            // TabLayoutMediator is attached to it below.
            binding.descriptionPager.adapter =
                HtmlAdapter(
                    shoppingDetailViewModel.productTags
                )
            // Tab titles come from a string array whose entries are resource names. getIdentifier
            // turns each name into a string id in this package, and tab i takes entry i. So the
            // array needs an entry per page, and each entry must name an existing string.
            if (shoppingDetailViewModel.product.product_Type == 21) {
                val tabItems = resources.getStringArray(R.array.traffic_product_detail_tab)
                TabLayoutMediator(binding.descriptionTab, binding.descriptionPager) { tab, i ->
                    tab.setText(getString(
                        resources
                            .getIdentifier(
                                tabItems[i],
                                "string",
                                binding.descriptionTab.context.packageName
                            )
                    ))
                }.attach()
            } else {
                val tabItem = resources.getStringArray(R.array.product_detail_tab)
                TabLayoutMediator(binding.descriptionTab, binding.descriptionPager) { tab, i ->
                    tab.setText(getString(
                        resources
                            .getIdentifier(
                                tabItem[i],
                                "string",
                                binding.descriptionTab.context.packageName
                            )
                    ))
                }.attach()
            }

            // The button was disabled in onCreateView and is enabled only once product data
            // exists.
            binding.buyBtn.isEnabled = true
            binding.totalPageTv.text =
                shoppingDetailViewModel.productImages.size.toString()

            if (!hasSetTitle) {
                hasSetTitle = true
                (activity as MainActivity).logPageView("線上商城｜產品資訊｜${shoppingDetailViewModel.product.product_Name}")
            }

            // Types 21 and 2 hide the quantity controls and first get the payment text; type 2
            // then replaces it with go_buy. For type 21 the hidden picker's value is still what
            // addToCart receives.
            if (shoppingDetailViewModel.product.product_Type == 21 ||
                shoppingDetailViewModel.product.product_Type == 2
            ) {
                binding.quantityLabel.visibility = View.GONE
                binding.quantityPicker.visibility = View.GONE
                binding.buyBtn.text =
                    getString(R.string.payment)
                if (shoppingDetailViewModel.product.product_Type == 2) {
                    binding.buyBtn.text =
                        getString(R.string.go_buy)
                }

            }
            // Checked after the type branch, so the sold-out text, disabled state and grey
            // background win over any type-specific text.
            if (shoppingDetailViewModel.product.product_IsBuy == 0) {
                binding.buyBtn.isEnabled = false
                binding.buyBtn.text =
                    getString(R.string.buy_empty)
                binding.buyBtn.background =
                    ContextCompat.getDrawable(
                        binding.buyBtn.context,
                        R.drawable.bg_corner_grey3
                    )
            }

            binding.productNameTv.text =
                shoppingDetailViewModel.product.product_Name
            binding.priceTv.text =
                DeepLinkHelper.formatMoney(
                    binding.sellPriceTv.context,
                    shoppingDetailViewModel.product.product_SellPrice
                )

            // With a special price above zero, priceTv shows the struck-through sell price and
            // sellPriceTv shows the special price. For example, sell 500 and special 399 shows 500
            // crossed out beside 399. Otherwise priceTv turns INVISIBLE, keeping its space, and
            // sellPriceTv shows the sell price.
            if (shoppingDetailViewModel.product.product_SpecialPrice > 0
            ) {
                binding.priceTv.visibility = View.VISIBLE

                binding.sellPriceTv.text =
                    DeepLinkHelper.formatMoney(
                        binding.priceTv.context,
                        shoppingDetailViewModel.product.product_SpecialPrice
                    )
            } else {
                binding.priceTv.visibility = View.INVISIBLE

                binding.sellPriceTv.text =
                    DeepLinkHelper.formatMoney(
                        binding.priceTv.context,
                        shoppingDetailViewModel.product.product_SellPrice
                    )
            }

            // The chat button appears only when a chat URL exists; its click handler checks the
            // URL again.
            if (shoppingDetailViewModel.justKaUrl.isEmpty()) {
                binding.chatBtn.visibility = View.GONE
            } else {
                binding.chatBtn.visibility = View.VISIBLE
            }

            // Types 1, 2 and 21 show no unit. Any other type shows a slash and the sell unit name,
            // for example "/" + "box".
            if (listOf(1, 2, 21)
                    .contains(
                        shoppingDetailViewModel.product.product_Type
                    )
            ) {
                // hide
                binding.unitTv.text = ""
            } else {
                binding.unitTv.text =
                    "/" + shoppingDetailViewModel.product.product_SellUnitName
            }

            Glide.with(binding.storeLogoIv.context)
                .load(shoppingDetailViewModel.ecStore.eCStore_Logo)
                .into(
                    binding.storeLogoIv
                )
            binding.storeNameTv.text =
                shoppingDetailViewModel.ecStore.eCStore_ShowName

            // The image adapter was given productImages in setupViews; this asks it to redraw, and
            // the pager then jumps to position 1 on every load.
            binding.imagePager.adapter?.notifyDataSetChanged()
            binding.imagePager.currentItem = 1

            // Reads null when there is no voucher, and the voucher views are then hidden a few
            // lines below.
            binding.voucherTv.text =
                shoppingDetailViewModel.voucherInfo?.voucher_ExtName
            binding.descriptionPager.adapter?.notifyDataSetChanged()


            binding.attributeRv.adapter?.notifyDataSetChanged()

            // Default attributes are picked only while nothing is selected, so a reload on resume
            // keeps the user's drawer choice.
            if (shoppingDetailViewModel.nameBuilder.isEmpty())
            {
                shoppingDetailViewModel.selectFirstAttributes()
                binding.typeTv.text =
                    shoppingDetailViewModel.nameBuilder
            }

            if (shoppingDetailViewModel.voucherInfo == null) {
                binding.voucherLayout.visibility = View.GONE
                binding.voucherBtn.visibility = View.GONE
            } else {
                binding.voucherLayout.visibility = View.VISIBLE
                binding.voucherBtn.visibility = View.VISIBLE
            }
        }

        // A message containing the fixed marker text gets a centred dialog whose OK button
        // navigates back. Any other message gets a plain alert and the user stays on this page.
        shoppingDetailViewModel.errorMessage.observe(this) {
            selectPage(View.GONE)
            var errMessage = it
            if (errMessage.contains("查無商品")) {
                val msg = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setMessage(errMessage)
                    .setPositiveButton(R.string.ok) { _, _ -> findNavController().navigateUp() }
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                // findViewById may return null, so the centring is applied only when the message
                // view is found.
                msg?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }else{
                DeepLinkHelper.showAlert(activity, errMessage, false)
            }
        }


        // Runs after addToCart succeeds. Type 2 opens the product URL in MainWebviewActivity, type
        // 21 goes straight to the payment page, and any other type asks whether to keep shopping
        // or open the cart. In every case the id is then stored in MainActivity.cartId.
        shoppingDetailViewModel.cartId.observe(this){
            selectPage(View.GONE)
            if (shoppingDetailViewModel.product.product_Type == 2) {
                val intent = Intent()
                intent.setClass(requireContext(), MainWebviewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL", shoppingDetailViewModel.product.product_URL)
                bundle.putBoolean("SHOW_AD", false)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            else if (shoppingDetailViewModel.product.product_Type == 21) {
                // The payment URL is archWay[1] plus the app payment path, then cartID,
                // checkoutType=2 and the user query. For example, cart 77 gives base +
                // "ForApp/AppGoPayment?isApp=1&cartID=77&checkoutType=2" followed by
                // buildUserQuery's output.
                val archWay = (activity as MainActivity).consumerUrlMap
                val str = "cartID=" + it + "&checkoutType=2" + DeepLinkHelper.buildUserQuery()
                val url = ShoppingDetailFragmentDirections.actionToPayment(
                    archWay[1]
                            + "ForApp/AppGoPayment?isApp=1&"
                            + str, ""
                )
                Navigation.findNavController(binding.contentLayout)
                    .navigate(url)
            } else {
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setMessage(R.string.add_cart_success)
                    .setPositiveButton(R.string.keep_shopping) { di: DialogInterface?, i: Int -> onKeepShopping(di, i) }
                    .setNegativeButton(R.string.go_shopping_cart) { _, _ ->
                        val directions = ShoppingDetailFragmentDirections.actionToCart()
                        // If the fragment has no view when the button is tapped, the tap does
                        // nothing.
                        view?.let {
                            Navigation.findNavController(it).navigate(directions)
                        } }
                    .show()
            }
            MainActivity.cartId = (it)
        }

        // Overrides the icon set on product load and updates isFavourite, so the next click sends
        // the other action code.
        favouriteViewModel.favouriteChanged.observe(this) {
            isFavourite = it!!
            if (it) {
                binding.favouriteIv.setImageDrawable(
                    binding.favouriteIv.context.getDrawable(
                        R.drawable.icon_favorite_selected
                    )
                )
            } else {
                binding.favouriteIv.setImageDrawable(
                    binding.favouriteIv.context.getDrawable(
                        R.drawable.icon_favorite
                    )
                )
            }
        }
        favouriteViewModel.errorMessage.observe(this) {
            selectPage(View.GONE)
            DeepLinkHelper.showAlert(activity, it, false)
        }
        // The badge is hidden only when cartCount holds exactly 0; any other value is shown as its
        // text.
        shoppingDetailViewModel.cartLoaded.observe(this) {
            val previous =
                shoppingDetailViewModel.cartCount.value as Int?
            if (previous != 0) {
                binding.cartCountTv.visibility = View.VISIBLE
                binding.cartCountTv.text =
                    shoppingDetailViewModel.cartCount.value.toString()
            } else {
                binding.cartCountTv.visibility = View.GONE
            }
        }
    }

    private fun onKeepShopping(di: DialogInterface?, i: Int) {
    }

    /**
     * Runs once, before any product has loaded, so each listener reads
     * shoppingDetailViewModel.product when it is tapped, not when it is set up.
     */
    private fun setupViews() {
        // Assigning flags replaces the paint's flags with strike-through, so priceTv always draws
        // the original price crossed out.
        binding.priceTv
            .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // Cycling image carousel with a dots indicator that auto-turns every 3000 ms.
        CycleViewPager2Helper(binding.imagePager)
            .setAdapter(ProductImageAdapter(shoppingDetailViewModel.productImages))
            .setDotsIndicator(
                20F,
                ContextCompat.getColor(requireActivity(), R.color.indicator_select),
                ContextCompat.getColor(requireActivity(), R.color.indicator_unselect),
                20F,
                0,
                resources.getDimension(R.dimen.indicator_bottom_margin)
                    .toInt(),
                0,
                1
            ).setAutoTurning(3000L).build()

        // Maps the pager position to the page counter. Position 0 shows 1, positions 1 to size
        // show themselves, and anything higher shows size. For example, with 4 images position 3
        // shows 3 and position 5 shows 4.
        val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.currentPageTv.text = "1"
                    in 0..shoppingDetailViewModel.productImages.size ->
                        binding.currentPageTv.text = position.toString()

                    else -> binding.currentPageTv.text =
                        shoppingDetailViewModel.productImages.size.toString()
                }
            }
        }
        binding.imagePager.registerOnPageChangeCallback(pageChangeListener)


        binding.backBtn.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        binding.attributeRv.adapter = AttributeAdapter(shoppingDetailViewModel.attributes)
        // Refreshes cart info first, then branches in order. A sold-out product gets a dialog that
        // navigates back. Type 2 opens its URL without adding to cart. Type 21 with no signed-in
        // user opens login. Everything else calls addToCart.
        binding.buyBtn.setOnClickListener {
            shoppingDetailViewModel.loadCartInfo()
            if (shoppingDetailViewModel.product.product_IsBuy == 0) {
                binding.buyBtn.isEnabled = false
                binding.buyBtn.text =
                    getString(R.string.buy_empty)
                binding.buyBtn.background =
                    ContextCompat.getDrawable(
                        binding.buyBtn.context,
                        R.drawable.bg_corner_grey3
                    )
                val msg = AlertDialog.Builder(context)
                    .setMessage("「" + shoppingDetailViewModel.product.product_Name + "」已下架，無法購買。")
                    .setNegativeButton("我知道了") { _, _ -> findNavController().navigateUp() }
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                msg?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            } else if (shoppingDetailViewModel.product.product_Type == 2) {
                val intent = Intent()
                intent.setClass(requireContext(), MainWebviewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL", shoppingDetailViewModel.product.product_URL)
                bundle.putBoolean("SHOW_AD", false)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (shoppingDetailViewModel.product.product_Type == 21 &&
                MainActivity.userId.isEmpty()
            ) {
                DeepLinkHelper.openLoginCenter(activity)
            } else {
                selectPage(View.VISIBLE)
                // Sends the store and product codes, the selected attribute codes and names, the
                // nav store code, the user-defined name and the quantity. The outcome arrives
                // through cartId or errorMessage.
                shoppingDetailViewModel.addToCart(
                    shoppingDetailViewModel.product.product_ECStoreCode,
                    shoppingDetailViewModel.product.product_Code,
                    shoppingDetailViewModel.codeBuilder.toString(),
                    shoppingDetailViewModel.nameBuilder
                        .toString(),
                    navStoreCode,
                    shoppingDetailViewModel.product.product_UserDefineName,
                    binding.quantityPicker.value)
                // A second cart refresh after 500 ms lets the badge pick up the new item; the
                // Handler posts to the thread that created it.
                Handler().postDelayed(
                    {
                        // 0.5秒過後，刷新資料
                        shoppingDetailViewModel.loadCartInfo()
                    }, 500
                )
            }
        }
        // product_share_content is a format string: the first placeholder takes the product name
        // and the second the share URL.
        binding.shareBtn.setOnClickListener {
            val messageContent = getString(R.string.product_share_content)
            val shareMsg = String.format(
                messageContent,
                shoppingDetailViewModel.product.product_Name,
                shoppingDetailViewModel.shareUrl
            )
            DeepLinkHelper.shareText(requireContext(), shareMsg)
        }
        // Signed-out users go to login. Otherwise isFavourite picks the action code, 2 when
        // already a favourite and 1 otherwise, both with 51. Only the 1 path shows a toast, and
        // the icon changes only when favouriteChanged reports back.
        binding.favouriteIv.setOnClickListener {
            if (MainActivity.userId.isEmpty()) {
                DeepLinkHelper.openLoginCenter(activity)
            } else {
                if (isFavourite) {
                    favouriteViewModel.addFavouriteInfo(
                        2,
                        MainActivity.userId,
                        shoppingDetailViewModel.product.product_Code,
                        51,
                        MainActivity.accessToken,
                        it.context
                    )
                } else {
                    favouriteViewModel.addFavouriteInfo(
                        1,
                        MainActivity.userId,
                        shoppingDetailViewModel.product.product_Code,
                        51,
                        MainActivity.accessToken,
                        it.context
                    )
                    Toast.makeText(context, R.string.add_favourite, Toast.LENGTH_LONG).show()
                }
            }
        }
        binding.cartBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(ShoppingDetailFragmentDirections.actionToCart())

        }
        binding.cartCountTv.setOnClickListener {
            Navigation.findNavController(it).navigate(ShoppingDetailFragmentDirections.actionToCart())
        }
        // Does nothing until hasProduct is true; it then opens the merchant screen with 1 as the
        // second argument.
        binding.storeBtn.setOnClickListener {
            if (shoppingDetailViewModel.hasProduct) {
                Navigation.findNavController(it).navigate(ShoppingDetailFragmentDirections.actionToMerchant(false, 1, shoppingDetailViewModel.product.product_ECStoreCode))
            }
        }
        // Same merchant destination with 2 as the second argument. There is no hasProduct check,
        // but the button is only visible when voucherInfo is not null.
        binding.voucherBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(ShoppingDetailFragmentDirections.actionToMerchant(false, 2, shoppingDetailViewModel.product.product_ECStoreCode))
        }
        binding.chatBtn.setOnClickListener {
            // The chat URL gets J_idToken appended: the access token's text after the first
            // "Bearer " split. For example, "Bearer abc" gives "...&J_idToken=abc", so accessToken
            // must contain that prefix.
            var webUrl = shoppingDetailViewModel.justKaUrl
            if (webUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (MainActivity.userId.isNullOrEmpty()) {
                DeepLinkHelper.openLoginCenter(it.context as Activity)
            } else {
                (activity as MainActivity).logUserEvent("chatbox_notice")
                val token = MainActivity.accessToken.split("Bearer ")[1]
                val url =
                    ShoppingDetailFragmentDirections.actionToService("$webUrl&J_idToken=$token", false)
                Navigation.findNavController(it).navigate(url)
            }
        }
        setupDrawer()
        (activity as MainActivity).setNavTooltips()
    }

    /**
     * Both view models are scoped to this fragment, so they outlive view recreation and are shared
     * by the observers and listeners registered in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = View.GONE
        shoppingDetailViewModel =
            ViewModelProvider(this)[ShoppingDetailViewModel::class.java]
        favouriteViewModel =
            ViewModelProvider(this)[FavouriteViewModel::class.java]
    }

    /**
     * The first call inflates the layout, reads the args, disables buying, then registers
     * observers and listeners. Later calls skip all of that and return the cached root's rootView
     * property.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (rootView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_shopping_detail,
                container,
                false
            )
            binding.lifecycleOwner = this

            // Must come before onResume, because loadProductInfo uses these codes.
            readNavArgs() // 讀取參數

            binding.buyBtn.isEnabled = false
            observeViewModels()
            setupViews()
            rootView = binding.root
            rootView!!
        } else {
            rootView!!.rootView
        }
    }

    /**
     * Reloads the product on every resume, so coming back from login, payment or the web view
     * refreshes stock, price and favourite state, and the cart is refreshed 500 ms later.
     */
    override fun onResume() {
        super.onResume()
        selectPage(View.VISIBLE)
        shoppingDetailViewModel.loadProductInfo(
            navProductCode,
            navStoreCode
        )

        Handler().postDelayed(
            {
                // 0.5秒過後，刷新資料
                shoppingDetailViewModel.loadCartInfo()
            }, 500
        )
    }
}
