/*
 * Shows a mission web page in a WebView and turns its link clicks into app navigation.
 * setupWebView sets up cookies, WebView settings, the two clients and a JavaScript bridge, then
 * loads initialUrl with the user query. It runs from onActivityCreated and again from onResume
 * once a user id is present. The WebViewClient sends scanner links to ScannerActivity and member
 * links to navigation destinations, keeps same-host mission and feedback pages in the WebView, and
 * passes the rest to DeepLinkHelper. needsHistoryClear links onActivityResult to onPageFinished,
 * and filePathCallback links onShowFileChooser to the image chooser result.
 */
package com.peldarel.afp.view.fragment.mission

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
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.net.toUri
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.navigation.mission.MissionFragmentArgs
import app.navigation.mission.MissionFragmentDirections
import app.auth.DeepLinkHelper

import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.ScannerActivity

class MissionFragment : FontScaleFragment() {
    /**
     * Filled from the navigation arguments in onActivityCreated. It is the page that loadPage
     * falls back to and the host that counts as internal in shouldOverrideUrlLoading.
     */
    private var initialUrl: String? = ""
    /**
     * loadPage prefers this over initialUrl unless it is empty or "NONE". onPageFinished resets it
     * to empty whenever the last path segment changes.
     */
    private var pendingUrl = ""
    /**
     * Last path segment of the most recently finished page, as returned by
     * DeepLinkHelper.getLastPathSegment.
     */
    private var currentUrl = ""
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set when onActivityResult reloads the page, so that onPageFinished drops the back history
     * once that load completes.
     */
    private var needsHistoryClear = false
    /**
     * Starts true, so the first onResume with a logged-in user runs setupWebView; onResume re-arms
     * it while no user id is set.
     */
    private var shouldLoadOnResume = true

    private val webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Progress is reset and the bar is shown at every page start;
                    // onProgressChanged then advances it.
                    this@MissionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress = 0
                    this@MissionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility =
                            View.VISIBLE
                    // The native back button is shown only for URLs containing "feedback";
                    // onCreateView hides it at first.
                    if (url.contains("feedback"))
                            this@MissionFragment.view?.findViewById<ImageView>(ViewIds.backButton)?.visibility =
                                    View.VISIBLE
                    else
                            this@MissionFragment.view?.findViewById<ImageView>(ViewIds.backButton)?.visibility =
                                    View.GONE
                }
                override fun onPageFinished(view: WebView, url: String) {
                    // History is cleared once the page loaded after an activity result has
                    // finished. The flag is then reset, so later pages keep their history.
                    if (needsHistoryClear) {
                        requireView().findViewById<WebView>(ViewIds.webView).clearHistory()
                        needsHistoryClear = false
                    }

                    super.onPageFinished(view, url)

                    val activity = this@MissionFragment.activity

                    if (activity != null) {
                        // pageIndex becomes 8 for any URL containing "feedback" and 0 otherwise,
                        // and MainActivity updates the bottom navigation from it.
                        pageIndex = if (url.contains("feedback")) 8 else 0
                        (activity as MainActivity).setBottomNavVisibilityOnUiThread(pageIndex)

                        val urlPath = DeepLinkHelper.getLastPathSegment(url)

                        // Moving to a page with a different last segment discards pendingUrl, so
                        // loadPage falls back to initialUrl. Reloading the same segment keeps it.
                        if (currentUrl != urlPath) {
                            pendingUrl = ""
                        }

                        currentUrl = urlPath
                    }
                }

                override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String
                ) {
                    // A load error shows an alert through DeepLinkHelper and hides the WebView.
                    DeepLinkHelper.showAlert(requireActivity(), "請檢查網路連線\n並重新啟動 Mobii!", false)
                    this@MissionFragment.view
                            ?.findViewById<WebView>(ViewIds.webView)
                            ?.setVisibility(View.GONE) // 沒有網路時隱藏webview
                }
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.contains("PeldaRel://ScanerOn")) {
                        val it = Intent()
                        it.setClass(requireContext(), ScannerActivity::class.java)

                        val mBundle = Bundle()
                        mBundle.putString(
                                "url",
                                ((activity as MainActivity).consumerUrlMap[5] as String)
                        )
                        mBundle.putString("code", url.split("|")[2])
                        it.putExtras(mBundle)

                        startActivity(it)
                        return true
                    } else if (url.contains("campaign")) {
                        DeepLinkHelper.handleDeepLink(view, url)
                    } else if (url.contains("MemberFavorite")) {
                        if (MainActivity.userId!!.isEmpty()) {
                            DeepLinkHelper.openLoginCenter(view.context as Activity)
                        } else {
                            val action = MissionFragmentDirections.actionToMyFavorite()
                            view.findNavController().navigate(action)
                        }
                        return true
                    } else if (url.contains("MemberDiscount")) {
                        if (MainActivity.userId!!.isEmpty()) {
                            DeepLinkHelper.openLoginCenter(view.context as Activity)
                        } else {
                            val action = MissionFragmentDirections.actionToMyCoupon()
                            view.findNavController().navigate(action)
                        }
                        return true
                    } else if (url.contains("Member")) {
                        if (!url.contains("MemberFunction") &&
                                        !url.contains("MyProfile") &&
                                        !url.contains("MyAddress") &&
                                        !url.contains("Setting")
                        ) {
                            val action =
                                    MissionFragmentDirections.actionToMine(
                                            "" +
                                                    (view.context as MainActivity).consumerUrlMap[1] +
                                                    (view.context as MainActivity).consumerUrlMap[
                                                            14],
                                            MainActivity.userAccount!!,
                                            MainActivity.userId!!,
                                            MainActivity.accessToken!!,
                                            1
                                    )
                            view.findNavController().navigate(action)
                            return true
                        } else {
                            val action =
                                    MissionFragmentDirections.actionToMine(
                                            url,
                                            MainActivity.userAccount!!,
                                            MainActivity.userId!!,
                                            MainActivity.accessToken!!,
                                            1
                                    )
                            view.findNavController().navigate(action)
                            return true
                        }
                    }
                    // Anything outside the mission and feedback pages of the mission page's host goes to the deep link handler
                    if ((url.contains("feedback") || url.contains("Mission")) && Uri.parse(url).host == Uri.parse(initialUrl ?: "").host) {
                        // Returning false lets the WebView load the URL itself. A Mission path on
                        // a different host fails the host test, so it goes to the deep link
                        // handler instead.
                        return false
                    } else {
                        DeepLinkHelper.handleDeepLink(view, "PeldaRel://OpenPage|" + url)
                        return true
                    }
                }
            }

    private val webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    this@MissionFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.progress =
                            newProgress
                }
                override fun onShowFileChooser(
                        mWebView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams
                ): Boolean {
                    // The callback is kept until onActivityResult answers it for
                    // REQUEST_SELECT_FILE. Returning true tells the WebView that the fragment will
                    // deliver the result.
                    this@MissionFragment.filePathCallback = filePathCallback
                    openImageChooser()
                    return true
                }
            }

    /**
     * Both the hardware back key and the back button call this. It reloads pendingUrl with
     * DeepLinkHelper headers when one is set and otherwise initialUrl. It does nothing when the
     * fragment has no activity.
     */
    private fun loadPage() {
        val activity = this.activity

        if (pendingUrl != "" && pendingUrl != "NONE") {
            if (activity != null)
                    activity
                            .findViewById<WebView>(ViewIds.webView)
                            .loadUrl(pendingUrl, DeepLinkHelper.getHeaders(activity))
        } else {
            if (activity != null)
                    initialUrl?.let {
                        activity
                                .findViewById<WebView>(ViewIds.webView)
                                .loadUrl(it, DeepLinkHelper.getHeaders(activity))
                    }
        }
    }

    /**
     * Launches a chooser for openable image content. The picked URI comes back in onActivityResult
     * under REQUEST_SELECT_FILE.
     */
    private fun openImageChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_SELECT_FILE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Every call accepts cookies but first removes all stored cookies and flushes the store,
        // so each setup starts the web session without earlier cookies.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeAllCookies { }
        CookieManager.getInstance().flush()

        requireView().findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_NO_CACHE
            // textZoom 100 keeps page text at 100 percent whatever the system font size.
            textZoom = 100
        }

        requireView().findViewById<WebView>(ViewIds.webView).webViewClient = webViewClient
        requireView().findViewById<WebView>(ViewIds.webView).webChromeClient = webChromeClient
        // Page script reaches this bridge as AppJSInterface. Its LiveData fields are observed
        // below with the fragment as lifecycle owner.
        val webAppInterface = WebAppInterface(requireActivity(), this)
        requireView()
                .findViewById<WebView>(ViewIds.webView)
                .addJavascriptInterface(
                        webAppInterface,
                        "AppJSInterface"
                )
        webAppInterface.bottomBarVisible.observe(this) {
            DeepLinkHelper.setBottomNavVisible(requireActivity(), it)
        }
        // Only this load appends the user query; loadPage later reloads without it.
        requireView()
                .findViewById<WebView>(ViewIds.webView)
                .loadUrl(initialUrl + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))

        requireView().findViewById<WebView>(ViewIds.webView).setOnKeyListener { v, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    loadPage()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        requireView().findViewById<ImageView>(ViewIds.backButton).setOnClickListener { loadPage() }

        // Each id the page emits opens the area detail screen, with false and 0 as the first two
        // arguments.
        webAppInterface.exploreDetailId.observe(this) {
            val action =
                    MissionFragmentDirections.actionToAreaDetail(
                            false,
                            0,
                            it
                    )
            NavHostFragment.findNavController(this).navigate(action)
        }
    }

    /**
     * Reads the url argument before setupWebView, which loads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            val args = MissionFragmentArgs.fromBundle(it)
            initialUrl = args.url
        }

        setupWebView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A successful result for request 999 reloads the current VoucherDetail page, or otherwise
        // initialUrl, with the user query appended. It then marks the history to be cleared once
        // that load finishes.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if (requireView().findViewById<WebView>(ViewIds.webView).url?.contains("VoucherDetail") ==
                            true
            ) {
                requireView()
                        .findViewById<WebView>(ViewIds.webView)
                        .loadUrl(
                                requireView().findViewById<WebView>(ViewIds.webView).url +
                                        DeepLinkHelper.buildUserQuery(),
                                DeepLinkHelper.getHeaders(requireActivity())
                        )
            } else {
                requireView()
                        .findViewById<WebView>(ViewIds.webView)
                        .loadUrl(
                                initialUrl + DeepLinkHelper.buildUserQuery(),
                                DeepLinkHelper.getHeaders(requireActivity())
                        )
            }
            needsHistoryClear = true
        } else if (requestCode == REQUEST_SELECT_FILE) {
            // Without a pending callback, there is no WebView chooser to answer.
            if (filePathCallback == null) {
                return
            }
            var results: Array<Uri>? = null
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    // Several picks arrive in clipData and a single pick in dataString. When both
                    // are present, dataString replaces the clipData list. A cancelled or failed
                    // pick leaves results null.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                    }
                    if (dataString != null) results = arrayOf(dataString.toUri())
                }
            }

            // Passing null tells the WebView the chooser was cancelled. The field is then cleared
            // so the next chooser starts fresh.
            filePathCallback?.onReceiveValue(results)

            filePathCallback = null
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main_webview, container, false)
        setHasOptionsMenu(true)
        (activity as MainActivity).setLoadingVisibility(View.GONE)
        (activity as MainActivity).logPageView("任務")

        view.findViewById<ImageView>(ViewIds.backButton)?.visibility = View.GONE

        return view
    }

    override fun onResume() {
        super.onResume()
        // Resuming while logged out sets the flag to true, so the next resume after login reruns
        // setupWebView and reloads with the user query. While the user stays logged in, the flag
        // stays false and later resumes do nothing.
        if (!MainActivity.userId.isNullOrEmpty() && shouldLoadOnResume) {
            setupWebView()
            shouldLoadOnResume = false
        } else {
            shouldLoadOnResume = MainActivity.userId.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * Separates image chooser results from the 999 reload result in onActivityResult.
         */
        private const val REQUEST_SELECT_FILE = 10000
    }
}
