/*
 * Shows one web page in a WebView, taken from the URL extra of the launching intent, and lays an
 * overlay image over it for 1.5 seconds when SHOW_AD is set. onCreate reads the extras, sets up
 * the WebView (JavaScript, DOM storage, no cache, fixed text zoom, a user agent without the "; wv"
 * marker) and loads the URL with headers from DeepLinkHelper. The WebViewClient drives the
 * progress bar, hides the WebView on load errors, records the last path segment of each finished
 * page and sends links that leave the portal host to an outside viewer. The view callbacks close
 * the screen, reload the page or load the pending or start URL.
 */
package com.peldarel.afp.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import app.bridge.WebAppInterface

import com.peldarel.afp.R

import com.peldarel.afp.ViewIds

import app.auth.DeepLinkHelper

class MainWebviewActivity : BaseActivity() {

    /**
     * Start address from the URL extra; null makes onCreate call finish(), and loadPendingUrl
     * falls back to it.
     */
    private var url: String? = null
    private var showAd: Boolean = false
    /**
     * Address that goBack loads in place of url; empty or "NONE" means fall back to url, and
     * onPageFinished clears it whenever the last path segment changes.
     */
    private var pendingUrl = ""
    /**
     * Last path segment of the most recently finished page, used by onPageFinished to tell a move
     * to another page.
     */
    private var currentPageUrl = ""
    /**
     * These getters call findViewById on every access, so they return the views only after
     * setContentView has run.
     */
    private val li get() = findViewById<ImageView>(ViewIds.imageView)
    private val wv get() = findViewById<WebView>(ViewIds.webView)
    private val pbWeb get() = findViewById<ProgressBar>(ViewIds.progressBar)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            url = it.getString("URL")
            showAd = it.getBoolean("SHOW_AD")
        }
        if (url == null) {
            finish()
        }

        setContentView(R.layout.activity_main_webview)

        if (showAd) {
            li.visibility = View.VISIBLE
            // The overlay is hidden by a runnable posted to the image view, 1500 ms after
            // onCreate.
            li.postDelayed({
                hideAdLayer(this)
            }, 1500)
        }

        var cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        val webSettings = wv.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // no insecure scripts
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.textZoom = 100

        wv.addJavascriptInterface(WebAppInterface(this), "AppJSInterface")

        wv.webViewClient = webViewClient
        wv.webChromeClient = chromeClient

        var user = webSettings.userAgentString
        // Removing "; wv" from the default user agent gives the page an agent string without the
        // WebView marker.
        webSettings.userAgentString = user.replace("; wv", "")
        var me = this
        // Each download request becomes an ACTION_VIEW intent for the download URL; the other
        // listener arguments are passed on but not used.
        wv.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength -> openDownloadIntent(me,downloadUrl,userAgent,contentDisposition, mimetype, contentLength) }

        if (url != null) {
            wv.loadUrl(url!!, DeepLinkHelper.getHeaders(applicationContext))
        }

        val wvi = WebAppInterface(this)
        wv.addJavascriptInterface(wvi, "AppJSInterface")
        wvi.showBottomBar(false)
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            pbWeb?.progress = 100
            pbWeb?.visibility = View.GONE

            // Only the last segment is compared, so moving from .../a/list to .../b/list keeps
            // pendingUrl, while moving from .../a/list to .../a/detail clears it.
            val current = DeepLinkHelper.getLastPathSegment(url)
            if (this@MainWebviewActivity.currentPageUrl != current) {
                pendingUrl = ""
            }
            this@MainWebviewActivity.currentPageUrl = current
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pbWeb?.progress = 0
            pbWeb?.visibility = View.VISIBLE
        }

        // After a load error the WebView stays hidden until refresh makes it visible again.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String,) {
            wv?.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(wview: WebView, url: String): Boolean {
            val u = this@MainWebviewActivity.url
            // Applies only when the start URL contains the portal host: a link whose URL lacks it
            // opens through ACTION_VIEW, and returning true stops the WebView from loading it.
            // Every other link loads in place.
            if (u!!.contains("portal.example") && !url.contains("portal.example")) {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this@MainWebviewActivity.startActivity(browserIntent)
                return true
            }
            return false
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            pbWeb?.progress = newProgress
        }
    }

    private fun loadPendingUrl() {
        if (pendingUrl != "" && pendingUrl != "NONE") {
            wv.loadUrl(pendingUrl,  DeepLinkHelper.getHeaders(applicationContext))
        }
        else {
            if (null !=url) {
                wv.loadUrl(url!!,  DeepLinkHelper.getHeaders(applicationContext))
            }
        }
    }

    fun close(view: View) {
        finish()
    }

    fun goBack(view: View) {
        loadPendingUrl()
    }

    fun refresh(view: View) {
        wv.reload()
        wv.visibility = View.VISIBLE
    }

    /**
     * Back moves through the WebView history first and closes the screen only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack()
        }
        else {
            finish()
        }
    }

    private fun hideAdLayer(activity: MainWebviewActivity) {
        activity.li.visibility = View.GONE
    }

    private fun openDownloadIntent(
        activity: MainWebviewActivity,
        downloadUrl: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        var intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(downloadUrl)
        activity.startActivity(intent)
    }
}
