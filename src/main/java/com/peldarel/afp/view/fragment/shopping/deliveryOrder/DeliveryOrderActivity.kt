/*
 * Hosts one WebView that opens the url from the activity's arguments with extra headers from
 * DeepLinkHelper. Before loading, it clears stored cookies and sets the WebView's options. A
 * WebViewClient and a WebChromeClient move a progress bar, and each finished page stores a route
 * in currentUrl, clearing pendingUrl when the route changes. The goBack handler reloads
 * pendingUrl, or initialUrl when pendingUrl is empty or "NONE". The hardware back key walks
 * WebView history before closing.
 */
package com.peldarel.afp.view.fragment.shopping.deliveryOrder

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.auth.DeepLinkHelper
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.BaseActivity
import deliveryargs.DeliveryOrderActivityArgs

class DeliveryOrderActivity : BaseActivity() {

    /**
     * Null when the intent has no extras; then nothing is loaded at start.
     */
    private var initialUrl: String? = null
    /**
     * Both "" and "NONE" mean no pending target, so loadPendingUrl falls back to initialUrl.
     */
    private var pendingUrl: String = ""
    /**
     * Route of the last finished page; onPageFinished compares the next route with it to detect a
     * change of page.
     */
    private var currentUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_webview)

        val args = intent.extras?.let { DeliveryOrderActivityArgs.fromBundle(it) }
        initialUrl = args?.url

        // Must run after setContentView, because setupWebView looks up the WebView by id in that
        // layout.
        setupWebView()
    }

    private fun loadPendingUrl() {
        // Any value other than "" or "NONE" is loaded with the same headers as the first load;
        // otherwise initialUrl is reloaded, if there is one.
        if (pendingUrl != "" && pendingUrl != "NONE") {
            findViewById<WebView>(ViewIds.webView)
                .loadUrl(pendingUrl, DeepLinkHelper.getHeaders(applicationContext))
        } else {
            initialUrl?.let {
                findViewById<WebView>(ViewIds.webView)
                    .loadUrl(it, DeepLinkHelper.getHeaders(applicationContext))
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Cookies are removed asynchronously and onCookiesRemoved ignores the result; flush
            // then writes the cookie store's current state.
            removeAllCookies(::onCookiesRemoved)
            flush()
        }

        findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Every request goes to the network instead of the cache, and textZoom 100 fixes page
            // text at its normal size.
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }

        // Detaches any objects registered under these names so page scripts cannot call them.
        findViewById<WebView>(ViewIds.webView).removeJavascriptInterface("searchBoxJavaBridge_")
        findViewById<WebView>(ViewIds.webView).removeJavascriptInterface("accessibility")
        findViewById<WebView>(ViewIds.webView).removeJavascriptInterface("accessibilityTraversal")

        // The clients are fields set when the activity is constructed, so they already exist here;
        // they are attached before loadUrl so the first page's callbacks reach them.
        findViewById<WebView>(ViewIds.webView).webViewClient = webViewClient
        findViewById<WebView>(ViewIds.webView).webChromeClient = chromeClient

        initialUrl?.let {
            findViewById<WebView>(ViewIds.webView).loadUrl(it, DeepLinkHelper.getHeaders(this))
        }
    }

    fun close(view: View) {
        finish()
    }

    /**
     * Does not step through WebView history; it reloads the pending or initial url, which restarts
     * from that page.
     */
    fun goBack(view: View) {
        loadPendingUrl()
    }

    /**
     * Closes the activity only when the WebView has no earlier page to return to.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(ViewIds.webView).canGoBack()) {
            findViewById<WebView>(ViewIds.webView).goBack()
        } else {
            finish()
        }
    }

    /**
     * Also shows the WebView again after onReceivedError has hidden it.
     */
    fun refresh(view: View) {
        findViewById<WebView>(ViewIds.webView).apply {
            reload()
            visibility = View.VISIBLE
        }
    }

    private fun onCookiesRemoved(result: Boolean?) {
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // If currentUrl is "cart" and the new page yields "checkout", pendingUrl is cleared before
        // currentUrl becomes "checkout", so a later goBack uses initialUrl; another page with the
        // same route leaves pendingUrl as it was.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            findViewById<ProgressBar>(ViewIds.progressBar)?.apply {
                progress = 100
                visibility = View.GONE
            }
            val route = DeepLinkHelper.getLastPathSegment(url)
            if (getCurrentUrl(this@DeliveryOrderActivity) != route) {
                setPendingUrl(this@DeliveryOrderActivity, "")
            }
            setCurrentUrl(this@DeliveryOrderActivity, route)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // The WebView stays hidden until refresh makes it visible.
            findViewById<WebView>(ViewIds.webView)?.visibility = View.GONE
        }

        // Resets the bar to 0 and shows it; the chrome client then moves it as loading proceeds.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<ProgressBar>(ViewIds.progressBar)?.apply {
                progress = 0
                visibility = View.VISIBLE
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load every navigation itself, so links stay inside
            // this activity; only the explicit loadUrl calls send the DeepLinkHelper headers.
            return false
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    companion object {

        /**
         * These accessors take the activity as a parameter so the anonymous clients can read and
         * write its private url fields.
         */
        fun getCurrentUrl(obj: DeliveryOrderActivity): String {
            return obj.currentUrl
        }

        fun setCurrentUrl(obj: DeliveryOrderActivity, currentUrl: String) {
            obj.currentUrl = currentUrl
        }

        fun setPendingUrl(obj: DeliveryOrderActivity, pendingUrl: String) {
            obj.pendingUrl = pendingUrl
        }
    }

}
