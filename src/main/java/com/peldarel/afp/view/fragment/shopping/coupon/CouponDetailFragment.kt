/*
 * Shows a web page in a WebView and turns the links that page opens into native actions: moves in
 * the navigation graph, deep-link URIs, a scanner activity, external view intents or a separate
 * web view. The page URL comes from the navigation arguments, and the user query is appended to
 * it. onCreateView builds the view only once and caches it. setupWebView wires the two clients,
 * the JavaScript bridge and the back handling. The web view client shares binding and
 * pendingClearHistory with the fragment: onActivityResult sets the flag after a reload, and the
 * next onPageFinished consumes it. Both shouldOverrideUrlLoading overloads hold the same routing
 * chain, so URLs route alike whichever overload the WebView calls.
 */
package com.peldarel.afp.view.fragment.shopping.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.coupon2.CouponDetailFragmentArgs
import app.coupon2.CouponDetailFragmentDirections
import app.databinding.ActivityWebBinding
import app.navigation.NotificationDetailFragmentDirections
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.ScannerActivity

class CouponDetailFragment : FontScaleFragment() {
    /**
     * Shows and hides the progress bar around each page load and decides which URLs the WebView
     * may load itself. Every other URL is handed to native code, and the callback returns true for
     * it.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Clearing here rather than right after loadUrl means the back stack holds only the
            // reloaded page. Back then leaves the fragment instead of returning to the page shown
            // before the reload.
            if (pendingClearHistory) {
                binding.webView.clearHistory()
                pendingClearHistory = false
            }
            super.onPageFinished(view, url)
            // Skips the progress update when the fragment is no longer attached to an activity.
            if (activity != null) {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
            }
        }

        // Each new page resets the bar to 0 and makes the web view visible again, which undoes any
        // hide done by onReceivedError.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.webView.visibility = View.VISIBLE
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
        }

        // The web view stays hidden until the next onPageStarted makes it visible.
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            binding.webView.visibility = View.GONE
        }

        // Request-based overload. Checks run top to bottom on substrings of the full URL, and the
        // first match wins. For example, an OpenPage URL containing both "ProductList" and
        // "Shopping" goes to the shopping list, because ProductList is tested earlier. A handled
        // URL returns true so the WebView does not try to load the custom scheme itself.
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (request!= null){
                if (request.url.toString().contains("PeldaRel://ScanerOn")) {
                    val intent = Intent()
                    intent.setClass(requireContext(), ScannerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url", (activity as MainActivity).consumerUrlMap[5] as String)
                    bundle.putString("code", request.url.toString().split("|")[2])
                    intent.putExtras(bundle)
                    this@CouponDetailFragment.startActivity(intent)
                    return true
                }else if(request.url.toString().contains("google.com.tw/maps/place")){
                    val uri = Uri.parse(request.url.toString())
                    this@CouponDetailFragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }else if(request.url.toString().contains("PeldaRel://OpenPage")){
                    if(request.url.toString().contains("Offers")){
                        val id=request.url.toString().split("|")[1].split("=").last()
                        val navController = webView?.let { Navigation.findNavController(it) }
                        val action =
                            when (navController?.currentDestination?.id) {
                                R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toFindCoupon(
                                    id.toLong(),null)
                                else -> CouponDetailFragmentDirections.toFindCouponAction(id.toLong(),null)
                            }
                        if (webView != null) {
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("ProductList")){
                        // The product id is the last "/" segment with its query removed, so
                        // ".../ProductList/15?x=1" gives 15.
                        val productId=request.url.toString().split("/")
                        if (webView != null) {
                            val action = CouponDetailFragmentDirections.toShoppingListAction(productId[productId.lastIndex].split("?")[0].toLong(),"")
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    } else if(request.url.toString().contains("ProductDetail")){
                        val coordinate=request.url.toString().split("/")
                        if (webView != null) {
                            val action = Uri.parse("mobii://ShoppingDetail/"+coordinate[coordinate.lastIndex].split("?")[0].toLong()+"/"+coordinate[coordinate.lastIndex-1].toLong())
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("ExploreDetail")){
                        val coordinate=request.url.toString().split("/")
                        val navController = webView?.let { Navigation.findNavController(it) }
                        val action =
                            when (navController?.currentDestination?.id) {
                                // The id comes from the last segment, with the query and anything
                                // after "|" stripped: ".../ExploreDetail/9?x|y" gives 9. The two
                                // routes pass different second arguments, 1 and 0.
                                R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMerchant(false,1,coordinate[coordinate.lastIndex].split("?")[0].split("|")[0].toLong())
                                else -> CouponDetailFragmentDirections.toAreaDetailAction(false,0,coordinate[coordinate.lastIndex].split("?")[0].split("|")[0].toLong())
                            }
                        if (webView != null) {
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("MemberFavorite")){
                        // Member pages need a signed-in user. With an empty userId the login
                        // center opens instead, which requires the WebView context to be an
                        // Activity.
                        if (MainActivity.userId.isEmpty()) {
                            webView?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                        } else {
                            if (webView != null) {
                                val navController = Navigation.findNavController(webView!!)
                                val action =
                                    when (navController.currentDestination?.id) {
                                        R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMyFavourite()
                                        else -> CouponDetailFragmentDirections.toMyFavouriteAction()
                                    }
                                Navigation.findNavController(webView!!).navigate(action)
                            }
                        }
                    }else if(request.url.toString().contains("MemberDiscount")){
                        if (MainActivity.userId.isEmpty()) {
                            webView?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                        } else {
                            if (webView != null) {
                                val navController = Navigation.findNavController(webView!!)
                                val action =
                                    when (navController.currentDestination?.id) {
                                        R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMyCoupon()
                                        else -> CouponDetailFragmentDirections.toMyCouponAction()
                                    }
                                Navigation.findNavController(webView!!).navigate(action)
                            }
                        }
                    }else if(request.url.toString().contains("/?isApp=1")){
                        if (webView != null) {
                            val action= CouponDetailFragmentDirections.toHomeAction()
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("Shopping"))
                    {
                        if (webView != null) {
                            val action = Uri.parse("mobii://Shopping")
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("GameType")){
                        if(MainActivity.userId.isEmpty()){
                            webView?.context?.let{DeepLinkHelper.openLoginCenter(it as Activity)}
                        }else{
                            if (webView != null) {
                                // The game id is the second "|" field as a string. A URL without
                                // "|" throws.
                                val id=request.url.toString().split("|")
                                val action= CouponDetailFragmentDirections.toGameAction(id[1])
                                Navigation.findNavController(webView!!).navigate(action)
                            }
                        }
                    }else if(request.url.toString().contains("GameCenter")){
                        if (webView != null) {
                            val action = Uri.parse("mobii://gameList")
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }else if(request.url.toString().contains("ThirdBinding")){
                        if(MainActivity.userId.isEmpty()){
                            webView?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                        }else{
                            if (webView != null) {
                                val action = Uri.parse("mobii://binding_social")
                                Navigation.findNavController(webView!!).navigate(action)
                            }
                        }
                    } else if(request.url.toString().contains("ExploreList") or request.url.toString().contains("ExploreMap")){
                        val coordinate=request.url.toString().split("/")
                        //如果有地區 id的話
                        var id:Long = 0
                        if(coordinate.size==8)
                        {
                            id=coordinate[coordinate.lastIndex].split("?")[0].toLong()
                        }
                        if (webView != null) {
                            val action= Uri.parse("mobii://navigation_area/$id")
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    } else if(request.url.toString().contains("NotificationDetail")){
                        //跳轉通知詳情
                        val notificationId=request.url.toString().split("/").last().split("?")[0].split("|")[0].toLong()
                        // The id is taken from the last segment, with the query and any "|" suffix
                        // removed, e.g. ".../NotificationDetail/12?a|b" gives 12.
                        if (webView != null) {
                            val action= Uri.parse("mobii://notification_detail/$notificationId")
                            Navigation.findNavController(webView!!).navigate(action)
                        }
                    }
                    else{
                        // An open-page URL that matches no keyword is opened as-is through
                        // DeepLinkHelper.openWebView.
                        if (webView != null) {
                            val context = webView.context
                            DeepLinkHelper.openWebView(context, request.url.toString())
                        }
                    }
                    return true
                }else if(request.url.toString().contains("tel:")){
                    val uri = Uri.parse(request.url.toString())
                    this@CouponDetailFragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }else if(request.url.toString().contains("PeldaRel://TargetOpen")){
                    val target=request.url.toString().split("|")
                    val uri= Uri.parse(target[1])
                    this@CouponDetailFragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }
            }
            // A null request or an unmatched URL lets the WebView load the page normally.
            return false
        }

        // String overload, called by WebView on older API levels. It repeats the routing above
        // with the same order and the same parsing. Here the view parameter is non-null, so the
        // navigations need no null guards.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("PeldaRel://ScanerOn")) {
                val intent = Intent()
                intent.setClass(requireContext(), ScannerActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", (activity as MainActivity).consumerUrlMap[5] as String)
                bundle.putString("code", url.split("|")[2])
                intent.putExtras(bundle)
                this@CouponDetailFragment.startActivity(intent)
                return true
            } else if (url.contains("google.com.tw/maps/place")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this@CouponDetailFragment.startActivity(intent)
                return true
            }
            else if(url.contains("PeldaRel://OpenPage")){
                if (url.contains("Offers")) {
                    val id=url.split("|")[1].split("=").last()
                    val navController = Navigation.findNavController(view!!)
                    val action =
                        when (navController.currentDestination?.id) {
                            R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toFindCoupon(
                                id.toLong(),null)
                            else -> CouponDetailFragmentDirections.toFindCouponAction(id.toLong(),null)
                        }
                    Navigation.findNavController(view).navigate(action)
                }else if(url.contains("ProductList")){
                    val productId=url.split("/")
                    val action = CouponDetailFragmentDirections.toShoppingListAction(productId[productId.lastIndex].split("?")[0].toLong(),"")
                    Navigation.findNavController(view!!).navigate(action)
                } else if(url.contains("ProductDetail")){
                    val coordinate=url.split("/")
                    val action = Uri.parse("mobii://ShoppingDetail/"+coordinate[coordinate.lastIndex].split("?")[0].toLong()+"/"+coordinate[coordinate.lastIndex-1].toLong())
                    Navigation.findNavController(view!!).navigate(action)
                }else if(url.contains("ExploreDetail")){
                    val coordinate=url.split("/")
                    val navController = Navigation.findNavController(view!!)
                    val action =
                        when (navController.currentDestination?.id) {
                            R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMerchant(false,1,coordinate[coordinate.lastIndex].split("?")[0].split("|")[0].toLong())
                            else -> CouponDetailFragmentDirections.toAreaDetailAction(false,0,coordinate[coordinate.lastIndex].split("?")[0].split("|")[0].toLong())
                        }
                    Navigation.findNavController(view).navigate(action)
                }else if(url.contains("MemberFavorite")){
                    if (MainActivity.userId.isEmpty()) {
                        view?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                    } else {
                        val navController = Navigation.findNavController(view)
                        val action =
                            when (navController.currentDestination?.id) {
                                R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMyFavourite()
                                else -> CouponDetailFragmentDirections.toMyFavouriteAction()
                            }
                        Navigation.findNavController(view).navigate(action)
                    }
                }else if(url.contains("MemberDiscount")){
                    if (MainActivity.userId.isEmpty()) {
                        view?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                    } else {
                        val navController = Navigation.findNavController(view)
                        val action =
                            when (navController.currentDestination?.id) {
                                R.id.navigation_notification_detail -> NotificationDetailFragmentDirections.toMyCoupon()
                                else -> CouponDetailFragmentDirections.toMyCouponAction()
                            }
                        Navigation.findNavController(view).navigate(action)
                    }
                }else if(url.contains("/?isApp=1")){
                    val action=CouponDetailFragmentDirections.toHomeAction()
                    Navigation.findNavController(view!!).navigate(action)
                }else if(url.contains("Shopping"))
                {
                    val action = Uri.parse("mobii://Shopping")
                    Navigation.findNavController(view!!).navigate(action)
                }else if(url.contains("GameType")){
                    if(MainActivity.userId.isEmpty()){
                        view?.context?.let{DeepLinkHelper.openLoginCenter(it as Activity)}
                    }else{
                        val id=url.split("|")
                        val action=CouponDetailFragmentDirections.toGameAction(id[1])
                        Navigation.findNavController(view!!).navigate(action)
                    }
                }else if(url.contains("GameCenter")){
                    val action = Uri.parse("mobii://gameList")
                    Navigation.findNavController(view!!).navigate(action)
                }else if(url.contains("ThirdBinding")){
                    if(MainActivity.userId.isEmpty()){
                        view?.context?.let { DeepLinkHelper.openLoginCenter(it as Activity) }
                    }else{
                        val action = Uri.parse("mobii://binding_social")
                        Navigation.findNavController(view!!).navigate(action)
                    }
                } else if(url.contains("ExploreList") || url.contains("ExploreMap")){
                    //如果有地區 id的話
                    val coordinate=url.split("/")
                    var id:Long = 0
                    if(coordinate.size==8)
                    {
                        // Same 8-part rule as the request overload: the id comes from the last
                        // segment before "?", otherwise it is 0.
                        id=url.split("/").last().split("?")[0].toLong()
                    }
                    val action= Uri.parse("mobii://navigation_area/$id")
                    Navigation.findNavController(view!!).navigate(action)
                } else if(url.contains("NotificationDetail")){
                 //跳轉通知詳情
                 val notificationId=url.split("/").last().split("?")[0].split("|")[0].toLong()
                    val action= Uri.parse("mobii://notification_detail/$notificationId")
                    Navigation.findNavController(view).navigate(action)
                }
                else{
                    // An unmatched open-page URL goes to DeepLinkHelper.openWebView.
                    view?.context?.let { DeepLinkHelper.openWebView(it, url) }
                }
                return true
            }else if(url.contains("tel:")){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this@CouponDetailFragment.startActivity(intent)
                return true
            }else if(url.contains("PeldaRel://TargetOpen")){
                val target=url.split("|")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target[1]))
                this@CouponDetailFragment.startActivity(intent)
                return true
            }

            // Ordinary URLs fall through to normal WebView loading.
            return false
        }
    }

    /**
     * Feeds the 0–100 load progress into the bar. onPageFinished then forces the bar to 100 and
     * hides it.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }
    }

    /**
     * Settings, clients and the bridge are all attached before the first loadUrl, so the first
     * page and its links already go through this fragment's routing.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        // 設置CookieManager
        val cookieManager: CookieManager = CookieManager.getInstance().apply {
            // Cookies are accepted, but the next steps remove every stored cookie. The removal is
            // asynchronous and reports to onCookiesRemoved, and flush persists the cleared state.
            setAcceptCookie(true)
        }

        // Clear cookie
        CookieManager.getInstance().removeAllCookies { onCookiesRemoved(it) }
        CookieManager.getInstance().flush()

        // Setting web
        binding.webView.settings.apply {
            // JavaScript and DOM storage serve the page's scripts. LOAD_NO_CACHE fetches each
            // resource from the network. textZoom 100 keeps page text from following the system
            // font scale.
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true) // 開啟DOM存儲
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }
        binding.webView.setWebViewClient(webViewClient)
        binding.webView.setWebChromeClient(webChromeClient)

        // The bridge is exposed to page scripts as AppJSInterface. The bottom bar is hidden once
        // at setup, and backButtonVisible is observed with the fragment as lifecycle owner.
        val appJSInterface = requireActivity().let { WebAppInterface(it, this) }
        binding.webView.addJavascriptInterface(appJSInterface, "AppJSInterface")
        appJSInterface.showBottomBar(false)
        appJSInterface.backButtonVisible.observe(this) { isBackButtonVisible ->

            appJSInterface.showBackButton(isBackButtonVisible)
            // A null value counts as hidden, because only an explicit true shows the icon.
            if (isBackButtonVisible == true){
                binding.backIcon.visibility = View.VISIBLE
            }else{
                binding.backIcon.visibility = View.GONE

            }
        }

        // The first load uses the argument URL plus the user query built by DeepLinkHelper,
        // without the extra headers used after a result reload.
        binding.webView.loadUrl(baseUrl + DeepLinkHelper.buildUserQuery())

        // Back on key-down goes through navigateBack. Every non-down event, key-up included,
        // returns true and is consumed.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        navigateBack()
                        true
                    }
                    else -> false
                }
            } else {
                true
            }
        }

        // 透過 LiveData 觀察地區詳情 ID 的變化
        appJSInterface.exploreDetailId.observe(this) { id ->
            navigateToAreaDetail(id)
        }

        // The on-screen back icon takes the same path as the hardware back key.
        binding.backIcon.setOnClickListener {
            navigateBack()
        }
    }

    // 用來處理導航的函數
    private fun navigateToAreaDetail(id: Long) {
        // Resolves the action through the fragment's own NavController, passing the fixed
        // arguments false and 0 with the id from the bridge.
        val action = CouponDetailFragmentDirections.toAreaDetailAction(false, 0, id)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Callback for removeAllCookies. The result is not used.
     */
    private fun onCookiesRemoved(isCookieRemoved: Boolean?) {
    }

    /**
     * Steps back through the web history first. Only when the page has no history does it pop the
     * navigation stack.
     */
    private fun navigateBack() {
        if (view?.findViewById<WebView>(ViewIds.webView)!!.canGoBack()) {
            binding.webView.goBack()
        } else {
            val navController = Navigation.findNavController(binding.webView)
            navController.navigateUp()
        }
    }

    /**
     * Cached root view. onCreateView returns it on later calls, so the WebView keeps its page and
     * history and setup runs only once.
     */
    private var rootView: View? = null
    /**
     * Page URL taken from the navigation arguments on first creation.
     */
    private var baseUrl: String? = null
    private lateinit var binding: ActivityWebBinding
    /**
     * Set by onActivityResult after a reload. onPageFinished consumes it and resets it to false.
     */
    private var pendingClearHistory = false

    /**
     * Only request code 999 returning RESULT_OK reloads the page with the user query and headers.
     * It also sets the flag, so the page's history is cleared once the reload finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                binding.webView.loadUrl(baseUrl+DeepLinkHelper.buildUserQuery(),DeepLinkHelper.getHeaders(requireActivity()))
                pendingClearHistory = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs only on first creation. Later calls skip argument parsing, inflation and
        // setupWebView and return the cached view.
        if (rootView == null) {
            arguments?.let { bundle ->
                val args = CouponDetailFragmentArgs.fromBundle(bundle)
                baseUrl = args.url
            }
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_main_webview, container, false)
            // Hides the host activity's loading indicator and shows the back icon before
            // setupWebView wires its listener. The cast requires the host to be MainActivity.
            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            binding.backIcon.visibility = View.VISIBLE

            setupWebView()
            // 获取根视图
            rootView = binding.root
        }
        // Returns the cached root view on every call.
        return rootView
    }
}
