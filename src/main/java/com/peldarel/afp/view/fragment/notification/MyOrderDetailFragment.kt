/*
 * Shows one order's page in a WebView loaded from the URL argument, and here links load inside the
 * same WebView so they build history. The JavaScript bridge drives native screens: an
 * exploreDetailId value opens the merchant destination, and a shoppingDetailId value followed by a
 * shoppingSubId value opens the shopping detail. The bridge also hides the bottom bar at setup and
 * its backButtonVisible value toggles the back button. Setup runs in onActivityCreated once the
 * view exists, and both back paths pop WebView history before leaving the screen. Cookies are
 * cleared and page settings fixed each time setup runs.
 */
package com.peldarel.afp.view.fragment.notification

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.navigation.MyorderDetailFragmentArgs
import app.navigation.MyorderDirections
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds

class MyOrderDetailFragment : FontScaleFragment() {

    private val pageClient   = MyOrderDetailPageClient()
    private val chromeClient = MyOrderDetailChromeClient()

    private var initialUrl : String? = null
    private var currentUrl : String? = ""
    @Suppress("unused")
    private var pendingUrl : String? = null

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read before setupWebView, which loads whatever this holds; with no arguments nothing is
        // loaded.
        arguments?.let { initialUrl = MyorderDetailFragmentArgs.fromBundle(it).url }
        setupWebView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)
        (activity as MainActivity).setLoadingVisibility(View.GONE)
        // The back button is shown as soon as the layout is inflated; backButtonVisible updates
        // can hide it later.
        root.findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        return root
    }

    // ── Setup ──────────────────────────────────────────────────────────────────

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        CookieManager.getInstance().setAcceptCookie(true)
        // Removal is asynchronous; onCookiesRemoved receives the success flag and ignores it.
        CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
        CookieManager.getInstance().flush()

        view?.findViewById<WebView>(ViewIds.webView)!!.apply {
            settings.javaScriptEnabled  = true
            settings.domStorageEnabled  = true
            settings.mixedContentMode   = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.cacheMode          = WebSettings.LOAD_NO_CACHE
            // Keeps page text at 100% whatever the system font scale is.
            settings.textZoom           = 100
            // Unregisters objects older WebView builds injected under these names by default.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            webViewClient              = pageClient
            webChromeClient            = chromeClient

            val bridge = WebAppInterface(requireActivity(), this@MyOrderDetailFragment)
            addJavascriptInterface(bridge, "AppJSInterface")
            // Hides the bottom bar as soon as this screen sets up its page.
            bridge.showBottomBar(false)

            // Each value emitted while the fragment is active triggers one navigation; observers
            // stop with the fragment's lifecycle.
            bridge.exploreDetailId.observe(this@MyOrderDetailFragment, Observer { orderId ->
                navigateToOrderDetail(orderId)
            })
            bridge.shoppingDetailId.observe(this@MyOrderDetailFragment, Observer { productId ->
                onProductIdSelected(bridge, productId)
            })
            bridge.backButtonVisible.observe(this@MyOrderDetailFragment, Observer { visible ->
                updateBackButton(bridge, visible)
            })

            initialUrl?.let { loadUrl(it, DeepLinkHelper.getHeaders(requireActivity())) }
            setOnKeyListener { _, keyCode, event -> handleKey(keyCode, event) }
        }
        view!!.findViewById<ImageView>(ViewIds.backButton).setOnClickListener { onBackClick() }
    }

    // ── Bridge action handlers ─────────────────────────────────────────────────

    private fun navigateToOrderDetail(orderId: Long) {
        // Passes fixed values false and 1 together with the order id.
        val action = MyorderDirections.toMerchant(false, 1, orderId)
        findNavController().navigate(action)
    }

    private fun onProductIdSelected(bridge: WebAppInterface, productId: Long?) {
        // Dropping earlier observers pairs only the latest productId with the next shoppingSubId;
        // without it, each selection would add an observer and one sub-id would navigate once per
        // selection. A new LiveData observer is also handed the value shoppingSubId already holds
        // once active.
        bridge.shoppingSubId.removeObservers(this)
        bridge.shoppingSubId.observe(this, Observer { userDefineCode ->
            navigateToProduct(productId, userDefineCode)
        })
    }

    private fun navigateToProduct(productId: Long?, userDefineCode: Long?) {
        // Both ids are asserted non-null; a null from the bridge throws NullPointerException here.
        val action = MyorderDirections.toShoppingDetail(productId!!, userDefineCode!!)
        findNavController().navigate(action)
    }

    /**
     * Reports the state back to the bridge first, then shows or hides the native button.
     */
    private fun updateBackButton(bridge: WebAppInterface, visible: Boolean) {
        bridge.showBackButton(visible)
        if (visible) view!!.findViewById<ImageView>(ViewIds.backButton).visibility = View.VISIBLE
        else         view!!.findViewById<ImageView>(ViewIds.backButton).visibility = View.GONE
    }

    // ── Back/Key handling ──────────────────────────────────────────────────────

    private fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        // Key-up and other non-down events are consumed without action, so one back press
        // navigates once.
        if (event.action != KeyEvent.ACTION_DOWN) return true
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> { navigateBack(); true }
            else -> false
        }
    }

    private fun onBackClick() = navigateBack()

    private fun navigateBack() {
        val wv = view!!.findViewById<WebView>(ViewIds.webView)
        // Pages opened by links inside this WebView are left one by one before navigateUp leaves
        // the screen.
        if (wv.canGoBack()) { wv.goBack(); return }
        // No WebView history left: leave this screen
        Navigation.findNavController(view!!.findViewById<WebView>(ViewIds.webView)).navigateUp()
    }

    // ── WebViewClient / ChromeClient ───────────────────────────────────────────

    private inner class MyOrderDetailPageClient : WebViewClient() {
        /**
         * Returning false lets the WebView load every link itself, which is what fills the history
         * navigateBack walks.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new page resets the bar to 0 and shows it; onProgressChanged then fills it.
            this@MyOrderDetailFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress   = 0
            this@MyOrderDetailFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Uses the activity to find the bar; when detached, activity is null and nothing runs.
            activity?.apply {
                findViewById<ProgressBar>(ViewIds.progressBar)?.progress   = 100
                findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.GONE
                val newPath = DeepLinkHelper.getLastPathSegment(url)
                // pendingUrl is reset only when this page's segment differs from the previous one.
                if (currentUrl != newPath) pendingUrl = ""
                currentUrl = newPath
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Any reported load error hides the WebView and it stays hidden for this fragment.
            this@MyOrderDetailFragment.view?.findViewById<WebView>(ViewIds.webView)?.visibility = View.GONE
        }
    }

    private inner class MyOrderDetailChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Copies the 0–100 load progress onto the bar.
            this@MyOrderDetailFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    /**
     * Callback for removeAllCookies; the success flag is not used.
     */
    private fun onCookiesRemoved(success: Boolean) {}
}
