/*
 * Shows a web page inside the fragment and keeps every link the page follows out of it. The start
 * URL comes from the navigation arguments, and the page is loaded with extra headers from
 * DeepLinkHelper. A link the page starts opens in MainWebviewActivity rather than in this WebView.
 * The progress bar is moved by three callbacks: webClient resets and shows it when a page starts,
 * chromeClient updates it, and webClient hides it when the page finishes. setupWebView runs from
 * onActivityCreated and uses requireView, so the layout inflated in onCreateView must already
 * exist by then.
 */
package com.peldarel.afp.view.fragment.traffic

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
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.Navigation
import args.TrafficFragmentArgs
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.MainWebviewActivity

class TrafficFragment : FontScaleFragment() {
    /**
     * Stays null when the fragment has no arguments, and in that case setupWebView loads nothing.
     */
    private var startUrl: String? = null
    private var pendingUrl: String? = null
    /**
     * Holds the last path segment of the most recently finished page, so onPageFinished can tell
     * whether a new page has arrived.
     */
    private var currentUrl = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            val args = TrafficFragmentArgs.fromBundle(it)
            startUrl = args.url
        }

        // Runs after the arguments are parsed, so startUrl is already set when loadUrl is reached.
        setupWebView()

    }

    /**
     * Both the back image and the back key come here, so each first steps back through the WebView
     * history and leaves the fragment only when that history is empty.
     */
    private fun navigateBack() {
        val webview = requireView().findViewById<WebView>(ViewIds.webView)
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            Navigation.findNavController(webview).navigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // Cookies are accepted, but the ones already stored are asked to be removed before the
        // first load, and the callback ignores the result.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookies { }
        cookieManager.flush()
        // A fixed textZoom of 100 keeps page text from following the system font size, and
        // LOAD_NO_CACHE makes every load fetch from the network.
        requireView().findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }

        view?.findViewById<WebView>(ViewIds.webView)?.apply {
            // These named JavaScript interfaces are removed before any page is loaded.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")

            // Both clients are attached before loadUrl, so the first page's events already reach
            // them.
            webViewClient = webClient
            webChromeClient = chromeClient

            startUrl?.let { loadUrl(it, DeepLinkHelper.getHeaders(requireActivity())) }
        }
        view?.findViewById<ImageView>(ViewIds.titleImage)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(ViewIds.backImage)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { navigateBack() }
        }

        // Every non-down key event is consumed; the back key walks back through the web history.
        view?.findViewById<WebView>(ViewIds.webView)?.apply {
            setOnKeyListener { view, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
                // Other keys return false, so the WebView still handles them itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    navigateBack()
                    true
                } else {
                    false
                }
            }
        }
    }

    private val webClient = object : WebViewClient() {

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // On a load error the whole WebView is hidden instead of showing the error page.
            this@TrafficFragment.view?.findViewById<WebView>(ViewIds.webView)?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The progress is set back to 0 before the bar is shown, so the value from the last
            // page does not show.
            this@TrafficFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 0
            this@TrafficFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity?.apply {
                // This callback finds the progress bar through the activity, while the other
                // callbacks use the fragment's view.
                findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 100
                findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.GONE

                // Only the last path segment is compared. For example, ".../a/list" followed by
                // ".../b/list" counts as the same page, so pendingUrl is left as it was.
                val u = DeepLinkHelper.getLastPathSegment(url!!)
                if (currentUrl != u) {
                    pendingUrl = ""
                }
                currentUrl = u
            }
        }

        // Returning true stops the load in this WebView, and the URL is passed to
        // MainWebviewActivity under the key "URL" with SHOW_AD set to false.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val intent = Intent()
            intent.setClass(requireContext(), MainWebviewActivity::class.java)
            val bd = Bundle()
            bd.putString("URL", url)
            bd.putBoolean("SHOW_AD", false)
            intent.putExtras(bd)
            startActivity(intent)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // This overload builds the same bundle from the request URL. With a null request it
            // returns false, so the WebView loads the page itself.
            request?.let {
                val intent = Intent()
                intent.setClass(requireContext(), MainWebviewActivity::class.java)
                val bd = Bundle()
                bd.putString("URL", request.url.toString())
                bd.putBoolean("SHOW_AD", false)
                intent.putExtras(bd)
                startActivity(intent)
                return true
            }
            return false
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The bar follows the 0 to 100 progress reported for the current page.
            this@TrafficFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = newProgress
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After inflating, the host is cast to MainActivity so its loading indicator can be
        // hidden.
        val root: View = inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)
        return root.also {
            (activity as MainActivity).setLoadingVisibility(View.GONE)
        }
    }
}
