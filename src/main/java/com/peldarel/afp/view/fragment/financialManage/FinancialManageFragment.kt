/*
 * A screen that shows a web page in a WebView; the URL comes from navigation arguments. When a
 * user is logged in, the access token, minus its "Bearer " prefix, is added to the URL as the
 * M_idToken query parameter. setupWebView runs once per cached view and configures cookies,
 * settings, clients and the JavaScript bridge, then makes the first load. onResume and
 * onActivityResult repeat the same load. Back is handled in two places: a WebView key listener
 * steps back through web history, and a root-view listener navigates up.
 */
package com.peldarel.afp.view.fragment.financialManage

import android.annotation.SuppressLint
import android.content.Intent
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
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.databinding.ActivityWebBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import args.FinancialManageFragmentArgs

class FinancialManageFragment: FontScaleFragment() {
    private lateinit var binding: ActivityWebBinding
    /**
     * Caching the root means a later onCreateView returns the same hierarchy and WebView instead
     * of inflating a new one.
     */
    private var rootView: View? = null
    private var url: String? = null
    var idToken = ""
    private var pageLoaded = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading arguments, inflating and configuring the WebView happen only on the first call,
        // while rootView is still null.
        if (rootView == null) {
            arguments?.let {
                val args = FinancialManageFragmentArgs.fromBundle(it)
                url = args.url
            }
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_webview, container, false)

            setHasOptionsMenu(true)

            (activity as MainActivity).setLoadingVisibility(View.GONE)
            binding.backIcon.visibility = View.GONE

            setupWebView()
            rootView = binding.root
        }
        return rootView
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        CookieManager.getInstance().setAcceptCookie(true)
        // Cookies stay enabled, but stored ones are cleared each time the view is built. flush
        // then persists that state.
        CookieManager.getInstance().removeAllCookies {}
        CookieManager.getInstance().flush()

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Mixed content is allowed in compatibility mode. LOAD_NO_CACHE makes each load go to the
        // network. textZoom 100 stops the system font size from scaling page text.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.textZoom = 100

        binding.webView.webViewClient = pageClient
        binding.webView.webChromeClient = chromeClient

        val bridge = WebAppInterface(requireActivity(), this)
        // The bridge is exposed to page scripts as AppJSInterface. showBottomBar(true) is also
        // called on it directly from native code.
        binding.webView.addJavascriptInterface(bridge, "AppJSInterface")
        bridge.showBottomBar(true)

        // With no userId, the URL loads unchanged with the headers from DeepLinkHelper. Otherwise
        // the token is appended.
        if (MainActivity.userId.isNullOrEmpty()) {
            url?.let { binding.webView.loadUrl(it, DeepLinkHelper.getHeaders(requireActivity())) }
        } else {
            // The page receives the token without its "Bearer " prefix
            idToken = MainActivity.accessToken.split("Bearer ")[1]
            // An existing query string is extended with "&", otherwise one is started with "?".
            // For example, "page?a=1" with token xyz becomes "page?a=1&M_idToken=xyz".
            if (url?.contains("?")!!) {
                url?.let { binding.webView.loadUrl("$it&M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            } else {
                url?.let { binding.webView.loadUrl("$it?M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            }
        }

        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    navigateBack()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume uses the current MainActivity.userId and accessToken.
        if (MainActivity.userId.isNullOrEmpty()) {
            url?.let { binding.webView.loadUrl(it, DeepLinkHelper.getHeaders(requireActivity())) }
        } else {
            idToken = MainActivity.accessToken.split("Bearer ")[1]
            if (url?.contains("?")!!) {
                url?.let { binding.webView.loadUrl("$it&M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            } else {
                url?.let { binding.webView.loadUrl("$it?M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            }
        }

        // The root view must be focusable and focused to receive key events here. It navigates up
        // on back key-up.
        requireView().apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                when {
                    (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) -> {
                        // Despite its name, this holds the fragment's root view, which
                        // findNavController needs.
                        val navController = view
                        if (navController != null) {
                            Navigation.findNavController(navController).navigateUp()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private val pageClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // pageLoaded is set by onActivityResult. The first page that finishes afterwards
            // clears the back history, then the flag is reset so this happens once.
            if (pageLoaded) {
                binding.webView.clearHistory()
                pageLoaded = false
            }
            super.onPageFinished(view, url)
            // The progress bar is updated only while the fragment is attached to an activity.
            activity?.let {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
            }
        }
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            DeepLinkHelper.showAlert(requireActivity(), "請檢查網路連線\n並重新啟動 Mobii!", false)
            // After a load error the WebView is hidden; nothing in this class makes it visible
            // again.
            binding.webView.visibility = View.GONE
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MainActivity.userId.isNullOrEmpty()) {
            url?.let { binding.webView.loadUrl(it, DeepLinkHelper.getHeaders(requireActivity())) }
        } else {
            idToken = MainActivity.accessToken.split("Bearer ")[1]
            if (url?.contains("?")!!) {
                url?.let { binding.webView.loadUrl("$it&M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            } else {
                url?.let { binding.webView.loadUrl("$it?M_idToken=$idToken", DeepLinkHelper.getHeaders(requireActivity())) }
            }
        }

        // Set after the reload starts, so onPageFinished for that load can clear history.
        pageLoaded = true
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Loading progress from 0 to 100 is shown on the progress bar.
            binding.progressBar.progress = newProgress
        }
    }

    private fun navigateBack() {
        // Goes back within the WebView's history while possible; otherwise the fragment is popped
        // from the navigation stack.
        if ((view?.findViewById<View>(ViewIds.webView) as WebView).canGoBack())
            binding.webView.goBack()
        else
            Navigation.findNavController(binding.webView).popBackStack()
    }
}
