/*
 * Hosts a WebView that shows the page whose URL arrives as a navigation argument. onCreateView
 * inflates the layout and hides the back icon, then onActivityCreated reads the URL and calls
 * setupWebView. That call clears cookies, sets up the WebView and its JavaScript bridge, attaches
 * the page and chrome clients, loads the start URL and sends the back key and back icon to goBack.
 * The page client resets and shows the progress bar when a page starts, the chrome client moves it
 * as the page loads, and the finish callback hides it and records the page's last path segment.
 */
package com.peldarel.afp.view.fragment.login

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
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.bridge.WebAppInterface
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import app.login.QuestionFragmentArgs
import app.auth.DeepLinkHelper

class QuestionFragment : Fragment() {

    /**
     * Filled from the navigation arguments; while null, setupWebView loads nothing.
     */
    private var startUrl: String? = null
    private var pendingUrl: String? = null
    private var historyClearPending: Boolean = false
    /**
     * Last path segment of the last finished page; when a new page's segment differs, pendingUrl
     * is reset to an empty string.
     */
    private var currentUrl: String = ""


    /**
     * Steps back through the WebView's own history first and leaves the screen only from its first
     * page; it uses view!!, so it must only run while the fragment has a view.
     */
    private fun goBack() {
        if (view!!.findViewById<WebView>(ViewIds.webView).canGoBack()) {
            view!!.findViewById<WebView>(ViewIds.webView).goBack()
        } else {
            Navigation.findNavController(view!!.findViewById<WebView>(ViewIds.webView)).navigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // Cookies are removed each time setup runs, so the page starts without cookies left by
        // earlier visits; the removal result goes to onCookiesRemoved, which ignores it.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            removeAllCookies { onCookiesRemoved(it) }
            flush()
        }

        view!!.findViewById<WebView>(ViewIds.webView).let { web ->

            with(web.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // LOAD_NO_CACHE makes each load go to the network, and textZoom fixes page text at
                // 100 percent.
                cacheMode = WebSettings.LOAD_NO_CACHE
                textZoom = 100
            }

            val appContext = requireActivity()
            // Page scripts reach WebAppInterface through the global name AppJSInterface; it is
            // added before loadUrl so the first page already sees it.
            web.addJavascriptInterface(WebAppInterface(appContext), "AppJSInterface")
            // Clients are attached before loading so the first page's start and progress already
            // reach the progress bar.
            web.webViewClient = pageClient
            web.webChromeClient = chromeClient

            startUrl?.let {
                web.loadUrl(it)
            }

            // Only key-down events are handled; the back key navigates back in the page or the app
            web.setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack()
                    return@setOnKeyListener true
                }
                // Other key-down events return false, so the WebView still handles them.
                false
            }

            view!!.findViewById<ImageView>(ViewIds.backIcon).setOnClickListener {
                goBack()
            }
        }
    }

    /**
     * This runs after onCreateView, so view!! inside setupWebView finds the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { args ->
            val navArgs = QuestionFragmentArgs.fromBundle(args)
            startUrl = navArgs.url
        }
        setupWebView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val rootView =  inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)
        // The icon's click listener is set in setupWebView, but it only fires once something makes
        // the icon visible again.
        rootView.findViewById<ImageView>(ViewIds.backIcon)?.visibility = View.GONE

        return rootView
    }


    private val pageClient = object : WebViewClient() {
        // Returning false lets the WebView load every link itself instead of passing it to another
        // app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // On a load error the WebView is hidden, and no code in this class shows it again.
            this@QuestionFragment.view?.findViewById<WebView>(ViewIds.webView)?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The bar is reset to 0 so a new load does not start from the previous page's value.
            this@QuestionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 0
            this@QuestionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {

            if (historyClearPending) {
                this@QuestionFragment.view?.findViewById<WebView>(ViewIds.webView)!!.clearHistory()
                historyClearPending = false
            }

            super.onPageFinished(view, url)
            activity?.apply {
                // Here the bar is looked up through the activity's views, not the fragment's view.
                findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 100
                findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.GONE
                val getPath = DeepLinkHelper.getLastPathSegment(url)
                // pendingUrl is cleared only when the page changes; reloading a page with the same
                // last segment leaves it as it was.
                if (currentUrl != getPath) {
                    pendingUrl = ""
                }
                currentUrl = getPath

            }
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // newProgress runs from 0 to 100 and is copied straight into the bar.
            this@QuestionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    private fun onCookiesRemoved(b: Boolean?) {}
}
