/*
 * Hosts a WebView that loads the URL passed in navigation arguments, adding DeepLinkHelper's user
 * query and headers. onCreateView inflates the layout and reads baseUrl and showBackButton. Then
 * setupWebView, run from onActivityCreated once the view exists, configures the WebView, registers
 * a JavaScript bridge and attaches the client objects. The WebViewClient drives the progress bar
 * and clears history when the base page, or a reload after an activity result, finishes. It also
 * hides the WebView on errors and sends custom-scheme, dial and map links elsewhere. The back key,
 * back icon and home item all share navigateBack.
 */
package com.peldarel.afp.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.base.WebviewFragmentArgs
import app.bridge.WebAppInterface
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds

class MainWebviewFragment : FontScaleFragment() {
    private var baseUrl: String? = null
    private var lastUrl: String? = null
    private var showBackButton = false
    private var reloadPending = false

    private var currentUrl = ""

    /**
     * Walks back through the WebView history first. Only when that history is empty does it pop
     * the fragment off the navigation stack.
     */
    private fun navigateBack() {
        if (view!!.findViewById<WebView>(ViewIds.webView).canGoBack()) {
            view!!.findViewById<WebView>(ViewIds.webView).goBack()
        } else {
            Navigation.findNavController(view!!.findViewById(ViewIds.webView)).navigateUp()
        }
    }

    /**
     * Fills baseUrl and showBackButton from the safe-args bundle. It must run before setupWebView,
     * which builds the first URL from baseUrl. Without arguments both keep their defaults.
     */
    private fun readArguments() {
        if (arguments != null) {
            val args = arguments
            args?.let {
                val safeArgs = WebviewFragmentArgs.fromBundle(it)
                baseUrl = safeArgs.url
                showBackButton = safeArgs.showBackButton
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Caching is off, so each load fetches fresh content, and text zoom is pinned at 100
        // percent.
        CookieManager.getInstance().setAcceptCookie(true)
        val webSettings = view?.findViewById<WebView>(ViewIds.webView)!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.textZoom = 100

        val activity = requireActivity()
        val appInterface = WebAppInterface(activity, this)
        // Pages reach the bridge under the name AppJSInterface. Its bottomBarVisible data is
        // observed with this fragment as lifecycle owner and forwarded to show or hide the bottom
        // navigation.
        view!!.findViewById<WebView>(ViewIds.webView).addJavascriptInterface(appInterface, "AppJSInterface")
        appInterface.bottomBarVisible.observe(this) {
            DeepLinkHelper.setBottomNavVisible(requireActivity(), it)
        }

        view!!.findViewById<WebView>(ViewIds.webView).webViewClient = webViewClient
        view!!.findViewById<WebView>(ViewIds.webView).webChromeClient = webChromeClient
        // The first load appends the user query to baseUrl and sends the helper's headers.
        // onActivityResult repeats the same call.
        view!!.findViewById<WebView>(ViewIds.webView).loadUrl(
            baseUrl + DeepLinkHelper.buildUserQuery(),
            DeepLinkHelper.getHeaders(requireActivity())
        )
        // Only ACTION_DOWN of the back key is handled and consumed, so one press navigates once
        // instead of again on ACTION_UP. Other keys return false and reach the WebView.
        view!!.findViewById<WebView>(ViewIds.webView).setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) {
                false
            } else when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    navigateBack()
                    return@setOnKeyListener true
                }
                else -> false
            }
        }

        view!!.findViewById<ImageView>(ViewIds.back).setOnClickListener {
            navigateBack()
        }
    }

    /**
     * This runs after onCreateView, so the view!! calls in setupWebView find the inflated layout,
     * and baseUrl has already been read.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWebView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On a successful result for request 999, the base page reloads. reloadPending makes
        // onPageFinished clear history once, so back cannot return to pages from before the
        // result.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            view!!.findViewById<WebView>(ViewIds.webView).loadUrl(
                baseUrl + DeepLinkHelper.buildUserQuery(),
                DeepLinkHelper.getHeaders(requireActivity())
            )

            reloadPending = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_webview, menu)
    }

    /**
     * Hides the activity's loading indicator and shows the back icon only when the arguments ask
     * for it. The root is returned unattached for the container to add.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)
        (activity as MainActivity).setLoadingVisibility(View.GONE)
        readArguments()
        if (showBackButton)
            root.findViewById<ImageView>(R.id.back).isGone = false

        return root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Reload also makes the WebView visible again, undoing the hide done by
            // onReceivedError.
            R.id.action_refresh -> {
                view?.findViewById<WebView>(ViewIds.webView)?.reload()
                view?.findViewById<WebView>(ViewIds.webView)?.isGone = false
                true
            }
            android.R.id.home -> {
                navigateBack()
                true
            }

            else -> false
        }
    }

    /**
     * Created with the fragment instance, so it exists before setupWebView assigns it to the
     * WebView.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Only onActivityResult sets reloadPending. Clearing after that reload finishes drops
            // earlier pages from history.
            if (reloadPending) {
                this@MainWebviewFragment.view!!.findViewById<WebView>(ViewIds.webView).clearHistory()
                reloadPending = false
            }
            super.onPageFinished(view, url)
            val activity = activity ?: return
            // The finished page hides the progress bar looked up through the activity, while
            // onPageStarted and onProgressChanged look it up in the fragment view.
            activity.findViewById<ProgressBar>(ViewIds.progressBar)?.let {
                it.progress = 100
                it.isGone = true
            }

            val newUrl = DeepLinkHelper.getLastPathSegment(url)

            // Reaching the base URL, with or without a trailing slash, empties history, so back
            // from the base page leaves the fragment through navigateBack.
            if (baseUrl == newUrl || "$baseUrl/" == newUrl) {
                view.clearHistory()
            }
            // lastUrl is reset whenever the finished page differs from the previous one, and
            // currentUrl then records the new value.
            if (currentUrl != newUrl) lastUrl = ""
            currentUrl = newUrl
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@MainWebviewFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 0
            this@MainWebviewFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.isVisible = true
        }

        // Any reported load error hides the whole WebView until the refresh item shows it again.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            this@MainWebviewFragment.view?.findViewById<WebView>(ViewIds.webView)?.isGone = true
        }

        // Returning true stops the WebView from loading the URL, and false lets it load normally.
        // Custom-scheme links go to DeepLinkHelper while a context exists, and tel: links open the
        // dialer. URLs containing /maps/ open in one fixed package only if an activity resolves
        // for it; otherwise they are dropped.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.contains("PeldaRel://")) {
                context?.let { DeepLinkHelper.handleDeepLink(view, url) }
                true
            } else if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                true
            } else if (url.contains("/maps/")) {
                val intentUri = Uri.parse(url)
                val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                val context = context
                if (context != null && mapIntent.resolveActivity(context.packageManager) != null) context.startActivity(mapIntent)
                true
            } else {
                false
            }
        }
    }

    /**
     * Streams load progress, 0 to 100, into the progress bar between onPageStarted and
     * onPageFinished.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            this@MainWebviewFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }

    companion object
}
