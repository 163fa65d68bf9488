/*
 * Hosts a WebView that loads a page URL taken from the fragment arguments and shows a progress bar
 * and back button around it. onCreateView inflates the layout, then onActivityCreated stores the
 * URL in pageUrl and calls setupWebView, which needs both the view and pageUrl in place.
 * setupWebView clears cookies, configures the settings, installs the page and chrome clients,
 * registers a JavaScript bridge and observes its LiveData to toggle the bottom bar, open explore
 * detail screens and show or hide the back button. Both the back key and the back button go
 * through goBackOrNavigateUp. onActivityResult reloads the page and sets needsHistoryClear, which
 * the next onPageFinished consumes.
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.game.viewmodel.GameFragmentArgs
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds

class MPointFragment : FontScaleFragment() {
    private var pageUrl: String? = null
    /**
     * Set to an empty string whenever a finished page has a last path segment that differs from
     * the previous one.
     */
    private var currentUrl: String? = null

    /**
     * Set after a reload in onActivityResult and checked in onPageFinished, so history is cleared
     * only once the reloaded page has finished.
     */
    private var needsHistoryClear = false
    /**
     * Last path segment of the most recent finished page. For example, finishing ".../list" and
     * then ".../detail" compares "list" with "detail", so currentUrl is reset.
     */
    private var loadedUrl = ""

    /**
     * Steps back through the page history first and leaves the screen only when the WebView has no
     * earlier page.
     */
    private fun goBackOrNavigateUp() {
        if (view?.findViewById<WebView>(ViewIds.webView)!!.canGoBack()) {
            view?.findViewById<WebView>(ViewIds.webView)?.goBack()
        } else {
            Navigation.findNavController(view!!.findViewById(ViewIds.webView)).navigateUp()
        }
    }

    private val pageClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // Clearing after the page finishes keeps back navigation from returning to pages
            // loaded before the reload.
            if (needsHistoryClear) {
                this@MPointFragment.view?.findViewById<WebView>(ViewIds.webView)!!.clearHistory()
                needsHistoryClear = false
            }
            super.onPageFinished(view, url)

            // The progress bar is looked up through the activity here, but through the fragment
            // view in onPageStarted and onProgressChanged.
            activity?.let { activity ->
                activity.findViewById<ProgressBar?>(ViewIds.progressBar)?.progress = 100
                activity.findViewById<ProgressBar?>(ViewIds.progressBar)?.visibility = GONE

                // A different last path segment means a new page, so the current URL is reset
                val newUrl =
                    DeepLinkHelper.getLastPathSegment(url)
                if (loadedUrl != newUrl) {
                    currentUrl = ""
                }
                loadedUrl = newUrl

            }
        }

        // Returning false lets the WebView load every URL itself, with no interception.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        // Resets progress to 0 and shows the WebView again, undoing any hiding done by
        // onReceivedError for the previous load.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@MPointFragment.view?.findViewById<ProgressBar?>(ViewIds.progressBar)?.progress = 0
            this@MPointFragment.view?.findViewById<ProgressBar?>(ViewIds.progressBar)?.visibility = VISIBLE
            this@MPointFragment.view?.findViewById<WebView>(ViewIds.webView)?.visibility = VISIBLE
        }

        // A failed load hides the WebView until the next page start makes it visible.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            this@MPointFragment.view?.findViewById<WebView>(ViewIds.webView)?.visibility = GONE
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            this@MPointFragment.view?.findViewById<ProgressBar?>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Cookies are accepted, but all existing ones are removed and the store flushed, so each
        // setup starts with no cookies.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeAllCookies {}
        CookieManager.getInstance().flush()

        view?.findViewById<WebView>(ViewIds.webView)!!.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // LOAD_NO_CACHE fetches every page from the network, and textZoom 100 keeps page text
            // at its own size regardless of the system font scale.
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }

        view?.findViewById<WebView>(ViewIds.webView)?.webViewClient = pageClient
        view?.findViewById<WebView>(ViewIds.webView)?.webChromeClient = chromeClient

        // Page scripts reach the bridge as AppJSInterface; its LiveData below is observed with the
        // fragment, not the view, as lifecycle owner.
        val bridge = WebAppInterface(requireActivity(), this)
        view?.findViewById<WebView>(ViewIds.webView)?.addJavascriptInterface(bridge, "AppJSInterface")

        bridge.bottomBarVisible.observe(this) { isLogin ->
            DeepLinkHelper.setBottomNavVisible(requireActivity(), isLogin)
        }

        view?.findViewById<WebView>(ViewIds.webView)?.run {
            // The user query string is appended to pageUrl, and the headers from DeepLinkHelper
            // are sent with the request.
            loadUrl(pageUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
            // Back key on ACTION_DOWN goes back in the page history; other up events are consumed
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            goBackOrNavigateUp()
                            true
                        }

                        else -> {
                            // Other keys on ACTION_DOWN return false, so the WebView still handles
                            // them.
                            false
                        }
                    }
                } else {
                    // Every non-DOWN event, including the back key's ACTION_UP, returns true and
                    // is consumed here.
                    true
                }
            }
        }

        bridge.exploreDetailId.observe(this) { exploreId ->
            Navigation.findNavController(view!!.findViewById(ViewIds.webView))
                .navigate(Uri.parse("exampleapp://ExploreDetail/$exploreId/0"))
        }

        // The flag goes both to the bridge and to the back button's visibility.
        bridge.backButtonVisible.observe(this) { isVisible ->
            bridge.showBackButton(isVisible)
            view?.findViewById<ImageView?>(ViewIds.backButton)?.visibility = if (isVisible) VISIBLE else GONE
        }

        view?.findViewById<ImageView?>(ViewIds.backButton)?.run {
            setOnClickListener {
                goBackOrNavigateUp()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, pageUrl keeps its previous value.
        arguments?.let { args ->
            pageUrl = GameFragmentArgs.fromBundle(args).url
        }

        // Called after pageUrl is set, because setupWebView loads pageUrl straight away.
        setupWebView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the page and drop its history once the started screen returns RESULT_OK
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if (this.view?.findViewById<WebView>(ViewIds.webView)?.url?.contains("VoucherDetail") == true) {
                this.view?.findViewById<WebView>(ViewIds.webView)?.loadUrl(
                    pageUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity())
                )
            } else {
                this.view?.findViewById<WebView>(ViewIds.webView)?.loadUrl(
                    pageUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity())
                )
            }
            // Set after loadUrl is called, so the onPageFinished of this reload clears the
            // history.
            needsHistoryClear = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)

        (activity as MainActivity).setLoadingVisibility(GONE)

        // The back button starts visible; the bridge's backButtonVisible can hide it later.
        rootView.findViewById<ImageView>(ViewIds.backButton).visibility = VISIBLE

        return rootView
    }
}
