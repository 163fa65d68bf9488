/*
 * Shows a web page in a WebView inside a navigation fragment, loading the URL from the fragment
 * arguments with a user query and request headers from DeepLinkHelper added. onCreateView builds
 * the view once and calls setupWebView, which sets up cookies, page settings, the two client
 * objects and a JavaScript bridge whose observed values drive the bottom bar, the back icon and
 * navigation to an area detail screen. The page client tracks load progress, shows or hides the
 * back icon for each page, and turns scanner, maps, open-page and tel links into activity launches
 * instead of page loads. Back presses step through the WebView history before leaving the
 * fragment, and an OK result for request 999 reloads the page.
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
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.coupon2.CouponFragmentArgs
import app.coupon2.EventFragmentDirections
import app.databinding.ActivityWebBinding
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.ScannerActivity

class EventFragment : FontScaleFragment() {

    private lateinit var binding: ActivityWebBinding
    /**
     * Keeps the inflated view so that a later onCreateView returns the same WebView, with its
     * history and loaded page, instead of building and loading again.
     */
    private var rootView: View? = null
    private var baseUrl: String? = null

    /**
     * Path segment of the last finished page, compared in onPageFinished to clear currentUrl
     * whenever the segment changes.
     */
    private var lastSegment: String? = ""
    private var currentUrl: String? = null

    /**
     * Shared by the hardware back key and the back icon: it steps back through WebView history
     * first and leaves the fragment only when there is no history left.
     */
    private fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            Navigation.findNavController(binding.webView).navigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        // Cookies are accepted, but any stored cookies are removed on each setup before the first
        // load; the empty callback means nothing waits for the removal to finish.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            removeAllCookies { }
            flush()
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // LOAD_NO_CACHE fetches every resource from the network, and textZoom 100 keeps page
            // text at its own size whatever the system font scale is.
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }
        binding.webView.webViewClient = pageClient
        binding.webView.webChromeClient = chromeClient
        val appInterface = WebAppInterface(requireActivity(), this)
        // Page scripts reach the bridge through the global name AppJSInterface.
        binding.webView.addJavascriptInterface(appInterface, "AppJSInterface")

        // The observers are tied to this fragment's lifecycle, so they stop when it is destroyed.
        appInterface.bottomBarVisible.observe(this) { visible ->
            DeepLinkHelper.setBottomNavVisible(requireActivity(), visible)
        }
        appInterface.backButtonVisible.observe(this) { visible ->
            appInterface.showBackButton(visible)
            // A null value is treated as hidden.
            if (visible == true) {
                binding.backIcon.visibility = View.VISIBLE
            } else {
                binding.backIcon.visibility = View.GONE
            }
        }
        // Each id the bridge emits opens the area detail screen, with false and 0 as the first two
        // arguments.
        appInterface.exploreDetailId.observe(this) { id ->
            val action = EventFragmentDirections.actionNavigationEventToNavigationAreaDetail(
                false,
                0,
                id
            )
            findNavController().navigate(action)
        }
        val url = baseUrl + DeepLinkHelper.buildUserQuery()
        binding.webView.loadUrl(url, DeepLinkHelper.getHeaders(requireActivity()))

        // Events other than ACTION_DOWN are consumed, so a back press triggers goBack once, on key
        // down; other keys on key down return false and reach the WebView.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    goBack()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        binding.backIcon.setOnClickListener { goBack() }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Arguments are read and the web view is set up only on the first call.
        if (rootView == null) {
            arguments?.let { bundle ->
                val args = CouponFragmentArgs.fromBundle(bundle)
                baseUrl = args.url
            }
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_main_webview, container, false)
            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            // Shown at first; onPageFinished and the bridge's backButtonVisible then switch it per
            // page.
            binding.backIcon.visibility = View.VISIBLE
            setupWebView()
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Property initialisers run when the fragment is constructed, so this client exists before
     * setupWebView assigns it.
     */
    private val pageClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The check skips UI updates when the fragment is no longer attached to an activity.
            if (activity != null) {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
                val segment = DeepLinkHelper.getLastPathSegment(url)
                // For example, going from a page ending in List to one ending in VoucherDetail
                // changes the segment and clears currentUrl.
                if (lastSegment != segment) {
                    currentUrl = ""
                }
                lastSegment = segment
                // Voucher detail pages hide the native back icon, and every other page shows it.
                if (url.contains("VoucherDetail")) {
                    binding.backIcon.visibility = View.GONE
                } else {
                    binding.backIcon.visibility = View.VISIBLE
                }
            }
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String, failingUrl: String
        ) {
            // On a load error the whole WebView is hidden.
            binding.webView.visibility = View.GONE
        }

        // The checks run in order and the first match wins; returning false lets the WebView load
        // the URL itself.
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            request?.also { req ->
                if (req.url.toString().contains("PeldaRel://ScanerOn")) {
                    val intent = Intent()
                    intent.setClass(requireContext(), ScannerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url", (activity as MainActivity).consumerUrlMap[5])
                    // The link is split on the pipe character and the third part is the code, so a
                    // link ending in ScanerOn|a|123 passes the code 123, along with entry 5 of the
                    // activity's consumerUrlMap.
                    bundle.putString("code", req.url.toString().split("|")[2])
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return true
                }
                if (req.url.toString().contains("google.com.tw/maps/place")) {
                    val uri = Uri.parse(req.url.toString())
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }
                if (req.url.toString().contains("PeldaRel://OpenPage")) {
                    // The text after the first pipe is parsed as a URI and opened by whichever app
                    // handles ACTION_VIEW for it.
                    val messageData = req.url.toString().split("|")[1]
                    val uri = Uri.parse(messageData)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }
                // Any URL containing tel: anywhere is handed to the system, which normally opens
                // the dialer.
                if (req.url.toString().contains("tel:")) {
                    val uri = Uri.parse(req.url.toString())
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }
            }
            return false
        }

        // This older string overload repeats the same four checks for WebViews that call it, so
        // both versions must be changed together.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("PeldaRel://ScanerOn")) {
                val intent = Intent()
                intent.setClass(requireContext(), ScannerActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", (activity as MainActivity).consumerUrlMap[5])
                bundle.putString("code", url.split("|")[2])
                intent.putExtras(bundle)
                startActivity(intent)
                return true
            }
            if (url.contains("google.com.tw/maps/place")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            if (url.contains("PeldaRel://OpenPage")) {
                val messageData = url.split("|")[1]
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(messageData))
                startActivity(intent)
                return true
            }
            if (url.contains("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            return false
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Gives the progress bar the page's load progress, from 0 to 100, between
            // onPageStarted and onPageFinished.
            binding.progressBar.progress = newProgress
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // Reload the voucher detail page if it is showing, otherwise the start page
            val currentPage = binding.webView.url
            if (currentPage != null && currentPage.contains("VoucherDetail")) {
                // The user query and headers are added again on each reload so the page receives
                // the same user data as the first load.
                binding.webView.loadUrl(binding.webView.url + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
            } else {
                binding.webView.loadUrl(baseUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
            }
        }
    }
}
