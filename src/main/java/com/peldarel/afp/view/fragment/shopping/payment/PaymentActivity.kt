/*
 * Runs a payment page in a WebView, loading the url from the activity's arguments with
 * DeepLinkHelper headers and keeping the returnURL argument as routeParam. A WebAppInterface
 * bridge is exposed to page scripts as AppJSInterface, and its closeButtonHidden values show or
 * hide an image through onPaymentStatus. The WebViewClient moves the progress bar and tracks
 * routes in currentUrl and pendingUrl. When a finished page on the initial url's host has
 * AppRedirect in its url, the client calls the page's AppRouter script with routeParam and the
 * user name, id and token read from MainActivity.
 */
package com.peldarel.afp.view.fragment.shopping.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.DeepLinkHelper
import app.bridge.WebAppInterface
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.BaseActivity
import paymentargs.PaymentActivityArgs

class PaymentActivity : BaseActivity() {

    private var initialUrl: String? = null
    /**
     * Taken from the returnURL argument and passed as the first AppRouter argument.
     */
    private var routeParam: String? = null
    private var pendingUrl: String = ""
    private var currentUrl: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_webview)

        val args = intent.extras?.let { PaymentActivityArgs.fromBundle(it) }
        initialUrl = args?.url
        routeParam = args?.returnURL

        setupWebView()
    }

    private fun loadPendingUrl() {
        // Any value other than "" or "NONE" is loaded; otherwise initialUrl is, so goBack restarts
        // from the first payment page.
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
        // Existing cookies are kept; only cookie acceptance is turned on.
        CookieManager.getInstance().setAcceptCookie(true)

        findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The bridge is added before the first loadUrl below, so scripts on that first page can
        // already see it.
        val appJsInterface = WebAppInterface(this)
        findViewById<WebView>(ViewIds.webView).addJavascriptInterface(appJsInterface, "AppJSInterface")

        // Observed with this activity as lifecycle owner; true shows the image and false hides it.
        appJsInterface.closeButtonHidden.observe(this) {
            onPaymentStatus(this, it)
        }

        findViewById<WebView>(ViewIds.webView).settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }

        // The clients are fields set at construction and attached before the first load, so its
        // callbacks reach them.
        findViewById<WebView>(ViewIds.webView).webViewClient = webViewClient
        findViewById<WebView>(ViewIds.webView).webChromeClient = chromeClient

        initialUrl?.let {
            findViewById<WebView>(ViewIds.webView).loadUrl(it, DeepLinkHelper.getHeaders(this))
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space in the layout, so hiding it does not
     * shift other views.
     */
    private fun setImageVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(ViewIds.imageView).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.imageView).visibility = View.INVISIBLE
        }
    }

    fun close(view: View) {
        finish()
    }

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

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            findViewById<ProgressBar>(ViewIds.progressBar)?.apply {
                progress = 100
                visibility = View.GONE
            }
            // A change of route clears pendingUrl, so goBack then falls back to initialUrl; routes
            // "pay" then "done" clear it, while "pay" then "pay" do not.
            val route = DeepLinkHelper.getLastPathSegment(url)
            if (getCurrentUrl(this@PaymentActivity) != route) {
                setPendingUrl(this@PaymentActivity, "")
            }
            setCurrentUrl(this@PaymentActivity, route)
                // Runs for every finished page; for an accessToken of "Bearer abc", the part after
                // the prefix, "abc", is kept.
                val userToken = MainActivity.accessToken.split("Bearer ")[1]
                val userID =  MainActivity.userId
                val userName =  MainActivity.userAccount

                // Hand the route and the user's session to the router of a page on the payment page's host
                if (url.contains("AppRedirect") && Uri.parse(url).host == Uri.parse(initialUrl ?: "").host) {
                    // The values go into the script as single-quoted strings in the order
                    // routeParam, userName, userID, userToken; when initialUrl is null, the empty
                    // string is parsed and its host is null.
                    view.evaluateJavascript("javascript:AppRouter('$routeParam','$userName','$userID','$userToken')") { onJsResult(it) }
                }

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

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<ProgressBar>(ViewIds.progressBar)?.apply {
                progress = 0
                visibility = View.VISIBLE
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false keeps every navigation inside this WebView, so AppRedirect pages
            // also reach onPageFinished here.
            return false
        }

        // Receives the value the AppRouter call returns; the body does nothing with it.
        private fun onJsResult(s: String) {
        }

    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    companion object {

        /**
         * These accessors take the activity as a parameter so the anonymous WebViewClient can
         * reach its private fields.
         */
        fun getCurrentUrl(obj: PaymentActivity): String {
            return obj.currentUrl
        }

        fun setCurrentUrl(obj: PaymentActivity, currentUrl: String) {
            obj.currentUrl = currentUrl
        }

        fun getRouteParam(obj: PaymentActivity): String? {
            return obj.routeParam
        }

        fun setPendingUrl(obj: PaymentActivity, pendingUrl: String) {
            obj.pendingUrl = pendingUrl
        }

        /**
         * On success, sets RESULT_OK with the activity's own intent and closes; otherwise moves
         * the controller of nav_host_fragment in this activity's layout up one destination.
         */
        @JavascriptInterface
        private fun onCreateBack(obj: PaymentActivity, isSuccess: Boolean) {
            if (isSuccess) {
                obj.setResult(Activity.RESULT_OK, obj.intent)
                obj.finish()
            } else {
                val navHostFragment =
                    obj.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val navController: NavController = navHostFragment.navController
                navController.navigateUp()
            }
        }

        /**
         * Passes each closeButtonHidden value on to setImageVisible.
         */
        private fun onPaymentStatus(obj: PaymentActivity, isSuccess: Boolean) {
            obj.setImageVisible(isSuccess)
        }


    }

}
