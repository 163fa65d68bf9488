/*
 * Shows a web page inside a navigation fragment and sends special links from it to other
 * activities. onCreateView reads the start URL from the navigation arguments, inflates the layout
 * once and keeps the root. setUpWebView then clears cookies, configures the WebView, attaches the
 * two clients and a JavaScript bridge, and loads the start URL with a user query and headers. The
 * WebViewClient and WebChromeClient share the progress bar, and the back key and the back icon
 * both go through navigateBack. A result for request code 999 reloads either the current voucher
 * detail page or the start page.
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
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.coupon2.CouponFragmentArgs
import app.coupon2.CouponFragmentDirections
import app.databinding.ActivityWebBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.ScannerActivity

class CouponFragment : FontScaleFragment() {
    /**
     * Assigned in onCreateView before setUpWebView runs, so every client callback and listener
     * below relies on the layout already being inflated.
     */
    private lateinit var binding: ActivityWebBinding
    /**
     * Cached so that a recreated view reuses the same WebView and its page state; inflation and
     * setup run only on the first onCreateView.
     */
    private var rootView: View? = null

    /**
     * Filled from the navigation argument url; it stays null when the fragment has no arguments.
     */
    private var baseUrl : String? = null
    private var pendingUrl :String? = null
    /**
     * Holds the last path segment of the most recently finished page; it starts empty, so the
     * first finished page always counts as a change.
     */
    private var currentUrl : String = ""

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Skips the UI updates once the fragment is no longer attached to an activity.
            if (activity == null) return
            binding.progressBar.progress = 100
            binding.progressBar.visibility = View.GONE
            val initUrl = DeepLinkHelper.getLastPathSegment(url)
            // Reset the pending URL whenever the last path segment changes
            if (currentUrl != initUrl){
                pendingUrl = ""
            }
            currentUrl = initUrl
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Restarts the bar at 0; onProgressChanged advances it and onPageFinished hides it at
            // 100.
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
            // Makes the WebView visible again in case onReceivedError hid it on an earlier load.
            binding.webView.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // The WebView stays hidden until the next onPageStarted.
            binding.webView.visibility = View.GONE
        }
        // Routes links in the same order as the String overload below; the request-based version
        // is the one Android calls on newer API levels. A return of true means the WebView does
        // not load the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null) {
                val url = request.url.toString()
                // Checks are substring matches tried in order, so a URL containing several markers
                // goes to the first matching branch.
                if (url.contains("PeldaRel://ScanerOn")) {
                    val nintent = Intent()
                    nintent.setClass(requireContext(), ScannerActivity::class.java)
                    val bundle = Bundle()
                    // The host activity must be MainActivity; its consumerUrlMap entry at key 5 is
                    // cast to String and passed on as url.
                    bundle.putString("url",(activity as MainActivity).consumerUrlMap.get(5) as String)
                    bundle.putString("code",url.split("|")[2])
                    nintent.putExtras(bundle)
                    startActivity(nintent)
                    return true
                }else if(url.contains("google.com.tw/maps/place")){
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }else if(url.contains("PeldaRel://OpenPage")){
                    val uri = Uri.parse(url.split("|")[1])
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With the component and selector cleared and the BROWSABLE category added,
                    // only apps that accept browsable links can handle this intent.
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    return true
                }else if(url.contains("tel:")){
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }
            }
            // No marker matched, so the WebView loads the URL normally.
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("PeldaRel://ScanerOn")) {
                val nintent = Intent()
                nintent.setClass(requireContext(), ScannerActivity::class.java)

                val bundle = Bundle()
                bundle.putString("url",(activity as MainActivity).consumerUrlMap.get(5) as String)
                bundle.putString("code",url.split("|")[2])
                nintent.putExtras(bundle)
                startActivity(nintent)
                return true
            }else if(url.contains("google.com.tw/maps/place")){
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i)
                return true
            }else if(url.contains("PeldaRel://OpenPage")){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.split("|")[1]))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                startActivity(intent)
                return true
            }else if(url.contains("tel:")){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            return false
        }
    }
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }
    }


    private fun navigateBack() {
        // Steps back through the page history first and leaves the fragment only when no history
        // remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            Navigation.findNavController(binding.webView).navigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setUpWebView() {
        // Cookies are accepted, but all stored ones are removed and the change is flushed, so the
        // page starts without earlier cookies.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeAllCookies { }
        CookieManager.getInstance().flush()

        binding.webView.settings.let {
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            // A fixed text zoom of 100 keeps the page text size independent of the system text
            // scale.
            it.textZoom = 100
        }
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient

        val webAppInterface = WebAppInterface(requireActivity(), this)
        // Page scripts reach the bridge under the name AppJSInterface.
        binding.webView.addJavascriptInterface(webAppInterface, "AppJSInterface")
        webAppInterface.showBottomBar(false)

        // Observed with the fragment as lifecycle owner; each id the page posts navigates to the
        // area detail screen with false, 0 and that id.
        webAppInterface.exploreDetailId.observe(this) {
            findNavController().navigate(
                CouponFragmentDirections.toAreaDetailAction(
                    false,
                    0,
                    it
                )
            )
        }
        webAppInterface.backButtonVisible.observe(this) {
            // Comparing with true treats a null value as hidden.
            if (true == it) binding.backIcon.visibility = View.VISIBLE
            else binding.backIcon.visibility = View.GONE
        }

        binding.webView.loadUrl(baseUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN)
                return@setOnKeyListener true
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                return@setOnKeyListener true
            }
            false
        }

        binding.backIcon.setOnClickListener {
            navigateBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for request 999: a page whose URL contains VoucherDetail is
        // reloaded with the user query appended, and any other page is replaced by the start page.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if(binding.webView.url?.contains("VoucherDetail") == true) {
                binding.webView.loadUrl(
                    binding.webView.url + DeepLinkHelper.buildUserQuery(),
                    DeepLinkHelper.getHeaders(requireActivity())
                )
            }else{
                binding.webView.loadUrl(baseUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            arguments?.let {
                baseUrl = CouponFragmentArgs.fromBundle(it).url
            }
            binding = DataBindingUtil.inflate<ActivityWebBinding>(
                inflater,
                R.layout.fragment_main_webview,
                container,
                false
            )
            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            // The icon starts visible; the bridge's backButtonVisible can hide it later.
            binding.backIcon.visibility = View.VISIBLE
            setUpWebView()
            rootView = binding.root
        }
        return rootView
    }
}
