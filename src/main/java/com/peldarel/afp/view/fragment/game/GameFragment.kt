/*
 * Hosts a web game page inside a WebView and links it to native screens. onCreateView builds the
 * view once, takes the page URL from the fragment arguments and calls setupWebView. setupWebView
 * clears cookies, configures the WebView, registers the JavaScript bridge and loads baseUrl with
 * the user query appended. GameWebViewClient sends each link load through handleUrl, which turns
 * custom-scheme and recognised URLs into scanner launches, external intents or Navigation
 * destinations and lets every other URL load in place. Back presses step through the WebView
 * history first and then pop the navigation stack, while both clients drive the progress bar.
 */
package com.peldarel.afp.view.fragment.game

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
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.ScannerActivity
import app.coupon2.CouponDetailFragmentArgs
import app.databinding.ActivityWebBinding
import app.game.viewmodel.GameFragmentDirections
import app.navigation.NotificationDetailFragmentDirections

class GameFragment : FontScaleFragment() {

    private lateinit var binding: ActivityWebBinding
    /**
     * Holds the inflated layout after the first onCreateView. Returning it again keeps the same
     * WebView, with its page and history, when the fragment's view is recreated.
     */
    private var rootView: View? = null

    /**
     * Page address read from the arguments; it is null when the fragment has no arguments, and
     * string concatenation with it would then begin with "null".
     */
    private var baseUrl: String? = null
    /**
     * Set after a reload triggered by onActivityResult, and read and reset by
     * GameWebViewClient.onPageFinished.
     */
    private var needsHistoryClear = false

    /**
     * Both clients are inner classes, so they read binding, baseUrl and needsHistoryClear directly
     * from this fragment.
     */
    private val webViewClient = GameWebViewClient()
    private val chromeClient = GameChromeClient()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        // Every cookie in the process-wide CookieManager is removed before the first load, so the
        // page starts with no earlier session cookies. Removal is asynchronous; the callback
        // ignores its result, and flush writes the store to disk.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            removeAllCookies(::onCookiesRemoved)
            flush()
        }

        // textZoom = 100 keeps page text at its authored size whatever the system font scale is,
        // and LOAD_NO_CACHE makes every load go to the network.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = chromeClient

        // The bridge is exposed to page scripts under the name AppJSInterface, so the page must
        // call it by exactly that name.
        val appJSInterface = WebAppInterface(requireActivity(), this)
        binding.webView.addJavascriptInterface(appJSInterface, "AppJSInterface")

        appJSInterface.showBottomBar(false)
        // Each value emitted by backButtonVisible is forwarded to the bridge and also shows or
        // hides the native back icon.
        appJSInterface.backButtonVisible.observe(this) {
            appJSInterface.showBackButton(it)
            binding.backIcon.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.webView.loadUrl(baseUrl + DeepLinkHelper.buildUserQuery())
        binding.webView.setOnKeyListener(::handleKeyBack)
        binding.backIcon.setOnClickListener(::onBackClick)
    }

    private fun onCookiesRemoved(removed: Boolean) {}

    /**
     * Any event that is not a key-down is reported as consumed, so only key-down events are
     * examined. A key-down for Back triggers navigateBack; other keys return false so the WebView
     * still receives them.
     */
    private fun handleKeyBack(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack()
            return true
        }
        return false
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    /**
     * Back first goes to the previous page in the WebView's own history. Only when that history is
     * empty does it pop this fragment off the navigation stack.
     */
    private fun navigateBack() {
        val canGoBack = (view?.findViewById<WebView>(ViewIds.webView) as WebView).canGoBack()
        if (canGoBack) {
            binding.webView.goBack()
        } else {
            Navigation.findNavController(binding.webView).popBackStack()
        }
    }

    /**
     * Matches request code 999 with a successful result, reloads the start URL with headers from
     * DeepLinkHelper, and sets the flag so the old history is cleared once the new page finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            binding.webView.loadUrl(
                baseUrl + DeepLinkHelper.buildUserQuery(),
                DeepLinkHelper.getHeaders(requireActivity())
            )
            needsHistoryClear = true
        }
    }

    // ================= onCreateView =================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The body runs only on the first call for this instance, so setupWebView, the cookie wipe
        // and the initial load happen once rather than on every view recreation.
        if (rootView == null) {
            arguments?.let {
                baseUrl = CouponDetailFragmentArgs.fromBundle(it).url
            }

            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_main_webview, container, false
            )

            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            binding.backIcon.visibility = View.VISIBLE

            // setupWebView reads baseUrl and binding, so it must run after both are assigned
            // above.
            setupWebView()
            rootView = binding.root
        }

        return rootView
    }

    // ================= WebView Clients =================

    private inner class GameWebViewClient : WebViewClient() {

        /**
         * Each new page resets the bar to 0 and shows it; GameChromeClient then advances it until
         * onPageFinished hides it.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.apply {
                progress = 0
                visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            // History is cleared only after the reloaded page has finished, so Back from it leaves
            // the fragment instead of returning to pages from before the reload. The flag is reset
            // so later pages keep their history.
            if (needsHistoryClear) {
                binding.webView.clearHistory()
                needsHistoryClear = false
            }

            super.onPageFinished(view, url)
            // The progress bar is left alone when the fragment is no longer attached to an
            // activity.
            if (activity != null) {
                binding.progressBar.apply {
                    progress = 100
                    visibility = View.GONE
                }
            }
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String, failingUrl: String
        ) {
            // Any load error hides the whole WebView; nothing in this class makes it visible
            // again.
            binding.webView.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The older overload uses the requested URL itself as the fallback for unknown
            // OpenPage targets.
            return handleUrl(view, url, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // A missing request yields false, which lets the WebView load normally. Unlike the
            // overload above, this one passes baseUrl as the fallback.
            val url = request?.url?.toString() ?: return false
            return handleUrl(view, url, baseUrl.toString())
        }

        // Routes app links and external schemes; returns true when the URL is handled here.
        // fallbackUrl is opened in a web view for unknown OpenPage targets.
        private fun handleUrl(view: WebView?, url: String, fallbackUrl: String): Boolean {

            when {
                url.contains("PeldaRel://ScanerOn") -> {
                    val intent = Intent().apply {
                        setClass(requireContext(), ScannerActivity::class.java)
                        putExtras(Bundle().apply {
                            putString("url", (activity as MainActivity).consumerUrlMap[5])
                            putString("code", url.split("|")[2])
                        })
                    }
                    startActivity(intent)
                    return true
                }

                url.contains("google.com.tw/maps/place") -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }

                // Branches are tested in order and the first substring match wins. The specific
                // ProductList and ProductDetail checks therefore come before the broader
                // "Shopping" check, and "mobii.ai" is tested near the end. Every OpenPage URL
                // returns true, even when view is null and nothing is opened.
                url.contains("PeldaRel://OpenPage") -> {

                    when {
                        // Coupon / Find Coupon
                        url.contains("Offers") -> {
                            val id = url.split("|")[1].split("=").last().toLong()
                            // When the current destination is the notification detail screen,
                            // navigation uses that screen's directions; otherwise it uses this
                            // fragment's.
                            val isDetailPage = view != null && Navigation.findNavController(view)
                                .currentDestination?.id == R.id.navigation_notification_detail

                            if (view != null) {
                                Navigation.findNavController(view).navigate(
                                    if (isDetailPage)
                                        NotificationDetailFragmentDirections.toFindCoupon(id, null)
                                    else
                                        GameFragmentDirections.actionGameToFindCoupon(id, null)
                                )
                            }
                        }

                        // Product List
                        url.contains("ProductList") -> {
                            val path = url.split("/")
                            if (view != null) {
                                // The last path segment, with its query removed, becomes the
                                // category id, so ".../ProductList/7?x=1" gives 7.
                                val categoryId = path.last().split("?")[0].toLong()
                                Navigation.findNavController(view).navigate(
                                    GameFragmentDirections.actionGameToShoppingList(categoryId, "")
                                )
                            }
                        }

                        // Product Detail
                        url.contains("ProductDetail") -> {
                            // The last two path segments become the deep link ids in reverse
                            // order, so ".../ProductDetail/12/345?x=1" opens
                            // ShoppingDetail/345/12.
                            val path = url.split("/")
                            if (view != null) {
                                Navigation.findNavController(view).navigate(
                                    "mobii://ShoppingDetail/${path.last().split("?")[0].toLong()}/${path[path.size - 2].toLong()}".toUri()
                                )
                            }
                        }

                        // Explore Detail
                        url.contains("ExploreDetail") -> {
                            val path = url.split("/")
                            val isDetailPage = view != null && Navigation.findNavController(view)
                                .currentDestination?.id == R.id.navigation_notification_detail
                            // The id is the last path segment cut at "?" and then at "|", so
                            // ".../ExploreDetail/9|x" gives 9.
                            val id = path.last().split("?")[0].split("|")[0].toLong()
                            if (view != null) {
                                Navigation.findNavController(view).navigate(
                                    if (isDetailPage)
                                        NotificationDetailFragmentDirections.toMerchant(false, 1, id)
                                    else
                                        GameFragmentDirections.actionGameToMerchant(false, 0, id)
                                )
                            }
                        }

                        // Favorite
                        url.contains("MemberFavorite") -> {
                            // An empty userId opens the login flow instead of navigating; the same
                            // check guards MemberDiscount, GameType and ThirdBinding.
                            if (MainActivity.userId.isEmpty()) {
                                if (view != null) {
                                    DeepLinkHelper.openLoginCenter(view.context as Activity)
                                }
                            } else {
                                val isDetailPage = view != null && Navigation.findNavController(view)
                                    .currentDestination?.id == R.id.navigation_notification_detail
                                if (view != null) {
                                    Navigation.findNavController(view).navigate(
                                        if (isDetailPage)
                                            NotificationDetailFragmentDirections.toMyFavourite()
                                        else
                                            GameFragmentDirections.actionGameToMyFavorite()
                                    )
                                }
                            }
                        }

                        // Discount / Coupon
                        url.contains("MemberDiscount") -> {
                            if (MainActivity.userId.isEmpty()) {
                                if (view != null) {
                                    DeepLinkHelper.openLoginCenter(view.context as Activity)
                                }
                            } else {
                                val isDetailPage = view != null && Navigation.findNavController(view)
                                    .currentDestination?.id == R.id.navigation_notification_detail
                                if (view != null) {
                                    Navigation.findNavController(view).navigate(
                                        if (isDetailPage)
                                            NotificationDetailFragmentDirections.toMyCoupon()
                                        else
                                            GameFragmentDirections.actionGameToMyCoupon()
                                    )
                                }
                            }
                        }

                        // Shopping Home
                        url.contains("Shopping") -> {
                            if (view != null) {
                                Navigation.findNavController(view).navigate("mobii://Shopping".toUri())
                            }
                        }

                        url.contains("GameType") -> {
                            if (MainActivity.userId.isEmpty()) {
                                if (view != null) {
                                    DeepLinkHelper.openLoginCenter(view.context as Activity)
                                }
                            } else if (view != null) {
                                // The second "|" segment is passed to a new instance of this game
                                // destination.
                                val action = GameFragmentDirections.actionGameToSelf(url.split("|")[1])
                                Navigation.findNavController(view).navigate(action)
                            }
                        }

                        // Game List
                        url.contains("GameCenter") -> {
                            if (view != null) {
                                Navigation.findNavController(view).navigate("mobii://gameList".toUri())
                            }
                        }

                        // Social Binding
                        url.contains("ThirdBinding") -> {
                            if (MainActivity.userId.isEmpty()) {
                                if (view != null) {
                                    DeepLinkHelper.openLoginCenter(view.context as Activity)
                                }
                            } else if (view != null) {
                                Navigation.findNavController(view).navigate("mobii://binding_social".toUri())
                            }
                        }

                        // Explore List / Map
                        url.contains("ExploreList") || url.contains("ExploreMap") -> {
                            val path = url.split("/")
                            val id = if (path.size == 8) path.last().split("?")[0].toLong() else 0L
                            if (view != null) {
                                Navigation.findNavController(view).navigate("mobii://navigation_area/$id".toUri())
                            }
                        }

                        // Notification Detail
                        url.contains("NotificationDetail") -> {
                            // The id is the last path segment cut at "?" and then at "|", the same
                            // parsing used for ExploreDetail.
                            val id = url.split("/").last().split("?")[0].split("|")[0].toLong()
                            if (view != null) {
                                Navigation.findNavController(view).navigate("mobii://notification_detail/$id".toUri())
                            }
                        }

                        // Home
                        url.contains("mobii.ai") -> {
                            if (view != null) {
                                Navigation.findNavController(view).navigate(
                                    GameFragmentDirections.actionGameToHome()
                                )
                            }
                        }

                        else -> {
                            if (view != null) {
                                // An OpenPage target that matches none of the branches above is
                                // opened in a separate web view at the fallback URL.
                                DeepLinkHelper.openWebView(view.context, fallbackUrl)
                            }
                        }
                    }
                    return true
                }

                // Phone links and, below, TargetOpen links go to the system through ACTION_VIEW;
                // for TargetOpen the URL is the second "|" segment.
                url.contains("tel:") -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }

                url.contains("PeldaRel://TargetOpen") -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.split("|")[1])))
                    return true
                }

                else -> {
                    // Returning false lets the WebView load the URL itself.
                    return false
                }
            }
        }
    }

    /**
     * Passes load progress straight to the progress bar that onPageStarted resets and
     * onPageFinished hides.
     */
    private inner class GameChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }
    }
}
