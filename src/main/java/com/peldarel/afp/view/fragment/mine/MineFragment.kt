/*
 * Shows the account area as a WebView page inside a navigation fragment and links that page to
 * native screens. onCreateView inflates the layout once, reads the start URL from the "URL"
 * argument and calls setupWebView, which sets up the WebView, registers two JavaScript interfaces
 * and loads the start URL with DeepLinkHelper's user query and headers. The WebViewClient catches
 * URLs for logout, the scanner, campaigns, external links and the home page. The WebChromeClient
 * drives the progress bar and opens a camera-or-gallery chooser whose result comes back through
 * onActivityResult. clearHistoryPending, set before a start-page reload and cleared in
 * onPageFinished, makes that page the bottom of the WebView history.
 */
package com.peldarel.afp.view.fragment.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import app.base.FontScaleFragment
import app.bridge.SocialBindingHandler
import app.bridge.SocialBindingInterface
import app.bridge.WebAppInterface
import app.databinding.ActivityWebBinding
import app.auth.DeepLinkHelper

import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.sql.FavouriteDataBase
import com.peldarel.afp.view.activity.ScannerActivity
import com.peldarel.afp.view.fragment.login.LoginType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

import java.io.File

import directions.MineFragmentDirections

class MineFragment : FontScaleFragment(), SocialBindingHandler {

    /**
     * Start URL taken from the "URL" argument in onCreateView. Every reload to the start page
     * appends DeepLinkHelper.buildUserQuery() to it, and onPageFinished compares loaded paths
     * against it.
     */
    private var url: String? = null
    /**
     * Set just before the start page is reloaded. The next onPageFinished clears the WebView
     * history and resets the flag, so only one finished load clears the history per setting.
     */
    private var clearHistoryPending = false
    /**
     * Callback handed over by onShowFileChooser. onActivityResult must call it exactly once and
     * then drops it to null, so a later chooser starts fresh.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * FileProvider URI the camera writes into. onActivityResult returns it when the chooser result
     * carries no Intent data.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Cached so that a repeated onCreateView returns the same view and WebView, keeping the loaded
     * page instead of reloading it.
     */
    private var rootView: View? = null
    private lateinit var binding: ActivityWebBinding

    /**
     * Target used by goBackOrHome. An empty string or "NONE" means reload the start URL instead.
     * onPageFinished resets it to empty whenever the finished path differs from the previous one.
     */
    private var pendingUrl = ""
    /**
     * Path computed for the previous finished page. It lets onPageFinished tell a new page from a
     * reload of the same one.
     */
    private var lastUrl = ""

    private val webViewClient = MineWebViewClient()
    private val webChromeClient = MineWebChromeClient()

    private inner class MineWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resets the bar to 0 and shows it at each page start. onProgressChanged then advances
            // it, and onPageFinished hides it.
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (clearHistoryPending) {
                binding.webView.clearHistory()
                clearHistoryPending = false
            }
            super.onPageFinished(view, url)

            // The rest touches fragment state and the binding, so it is skipped once the fragment
            // is detached.
            if (activity == null) return

            val fragment = this@MineFragment
            val binding = fragment.binding

            binding.progressBar.progress = 100
            binding.progressBar.visibility = View.GONE

            val currentPath = DeepLinkHelper.getLastPathSegment(url)
            // Clears history when the finished path equals the start URL with or without a
            // trailing slash, e.g. "x" or "x/" when url is "x". The start page therefore cannot be
            // left by going back.
            if (fragment.url == currentPath || fragment.url + "/" == currentPath) {
                view.clearHistory()
            }
            if (fragment.lastUrl != currentPath) {
                fragment.pendingUrl = ""
            }
            fragment.lastUrl = currentPath
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            if (request != null) {
                val fragment = this@MineFragment
                val url = request.url.toString()
                val path = request.url.path

                // Checks run in this order and the first match wins; returning true stops the
                // WebView from loading the URL. For example, a URL whose path contains "AppLogout"
                // is handled as logout even if it also contains "campaign".
                if (path != null && path.contains("AppLogout")) {
                    // Sign out of the social provider, clear the local session and reload the start page
                    when (MainActivity.loginType) {
                        // Google logins sign out of both Firebase and the Google client. Facebook
                        // logins sign out of Firebase and LoginManager. Other login types only
                        // clear the local session below.
                        LoginType.Google -> {
                            FirebaseAuth.getInstance().signOut()
                            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(getString(R.string.default_web_client_id))
                                .requestEmail()
                                .build()
                            GoogleSignIn.getClient(fragment.requireActivity(), gso).signOut()
                        }

                        LoginType.FB -> {
                            FirebaseAuth.getInstance().signOut()
                            LoginManager.getInstance().logOut()
                        }

                        else -> {}
                    }
                    (fragment.activity as MainActivity).logout()
                    (fragment.activity as MainActivity).clearNotificationBadge()
                    MyPreferences.getInstance(fragment.activity).deleteUserInfo()
                    // The favourites table is emptied on a separate thread so the database delete
                    // runs off the main thread while the start page reloads.
                    val fav = Thread {
                        clearFavourites(fragment)
                    }
                    fav.start()
                    // Set before loadUrl so that onPageFinished for the reloaded start page wipes
                    // the logged-in history.
                    fragment.clearHistoryPending = true
                    view?.loadUrl(fragment.url + DeepLinkHelper.buildUserQuery())

                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.success_logOut)
                        .setPositiveButton(R.string.ok, ::onLogoutConfirmed)
                        .show()
                    return true
                }

                if (request.url
                        .toString()
                        .contains("PeldaRel://ScanerOn")
                ) {
                    val intent = android.content.Intent()
                    intent.setClass(fragment.requireContext(), ScannerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        (fragment.activity as MainActivity).consumerUrlMap.get(
                            5,
                        ) as String,
                    )
                    bundle.putString(
                        "code",
                        request.url.toString().split("|")[2],
                    )
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    return true
                }

                // Matches "campaign" anywhere in the full URL, including query strings, and hands
                // the whole URL to the campaign destination.
                if (request.url
                        .toString()
                        .contains("campaign")
                ) {
                    val action = MineFragmentDirections.toCampaign(request.url.toString())
                    if (view != null) {
                        Navigation.findNavController(view).navigate(action)
                    }
                    return true
                }

                if (request.url
                        .toString()
                        .contains("page.line.me")
                ) {
                    // Opened with ACTION_VIEW so another app or browser handles the link instead
                    // of this WebView.
                    if (request.url != null) {
                        val intent = android.content.Intent()
                        intent.action = android.content.Intent.ACTION_VIEW
                        intent.data = Uri.parse(request.url.toString())
                        fragment.startActivity(intent)
                    }
                    return true
                }

                // Loading this address inside the WebView is replaced by navigating to the native
                // home tab.
                if (url.contains("shopora.example/?isApp=1")) {
                    val actHome = MineFragmentDirections.actionNavigationMineToNavigationHome()
                    if (view != null) {
                        Navigation.findNavController(view).navigate(actHome)
                    }
                    return true
                }

                if (request.url
                        .toString()
                        .contains("mailto")
                ) {
                    val intent = android.content.Intent()
                    intent.action = android.content.Intent.ACTION_VIEW
                    intent.data = Uri.parse(request.url.toString())
                    fragment.startActivity(intent)
                    return true
                }
            }
            // Returning false lets the WebView load any URL that none of the checks above matched.
            return false
        }

        private fun onLogoutConfirmed(
            di: DialogInterface,
            i: Int,
        ) {
        }

        // String overload of the same hook, called by older WebView versions. It handles logout,
        // scanner, campaign and home the same way, but shows no logout dialog and has no
        // external-link or mailto cases, so those load inside the WebView here.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val accessToken = MainActivity.accessToken
            if (url != null) {
                if (url.contains("AppLogout")) {
                    when (MainActivity.loginType) {
                        LoginType.Google -> {
                            FirebaseAuth.getInstance().signOut()
                            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(getString(R.string.default_web_client_id))
                                .requestEmail()
                                .build()
                            GoogleSignIn.getClient(requireActivity(), gso).signOut()
                        }

                        LoginType.FB -> {
                            FirebaseAuth.getInstance().signOut()
                            LoginManager.getInstance().logOut()
                        }

                        else -> {}
                    }
                    (activity as MainActivity).logout()
                    (activity as MainActivity).clearNotificationBadge()
                    MyPreferences.getInstance(activity).deleteUserInfo()
                    val fragment = this@MineFragment
                    Thread {
                        clearFavouritesAfterLogout(fragment)
                    }.start()
                    clearHistoryPending = true
                    view?.loadUrl(this@MineFragment.url + DeepLinkHelper.buildUserQuery())
                    return true
                }
                if (url.contains("PeldaRel://ScanerOn")) {
                    val intent = android.content.Intent()
                    intent.setClass(requireContext(), ScannerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        (activity as MainActivity).consumerUrlMap.get(
                            5,
                        ) as String,
                    )
                    // Same "|" format as the request overload: the third segment becomes the
                    // scanner code.
                    bundle.putString("code", url.split("|")[2])
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return true
                }
                if (url.contains("campaign")) {
                    val act = MineFragmentDirections.toCampaign(url)
                    if (view != null) {
                        Navigation.findNavController(view).navigate(act)
                    }
                    return true
                }
                if (url.contains("shopora.example/?isApp=1")) {
                    val actHome = MineFragmentDirections.actionNavigationMineToNavigationHome()
                    if (view != null) {
                        Navigation.findNavController(view).navigate(actHome)
                    }
                    return true
                }
            }
            return false
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // Shows DeepLinkHelper's alert and hides the WebView. Only the refresh menu item in
            // onOptionsItemSelected makes it visible again.
            DeepLinkHelper.showAlert(
                requireActivity(),
                "請檢查網路連線\n並重新啟動 Shopora!",
                false,
            )
            binding.webView.visibility = View.GONE
        }

        private fun clearFavouritesAfterLogout(fragment: MineFragment) {
            FavouriteDataBase
                .getDatabase(fragment.requireContext())
                .favouriteDao()
                .deleteAll()
        }

        private fun clearFavourites(fragment: MineFragment) {
            FavouriteDataBase
                .getDatabase(fragment.requireContext())
                .favouriteDao()
                .deleteAll()
        }
    }

    private inner class MineWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int,
        ) {
            // Looks the progress bar up through the fragment's view, so progress updates after the
            // view is gone change nothing.
            val binding = this@MineFragment.view?.findViewById<ProgressBar>(R.id.progressBar)
            binding?.progress = newProgress
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // The chooser offers camera capture, so the camera permission is requested first
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Returning false tells the WebView this callback will not be used. After granting
                // the camera permission, the page has to open the chooser again.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 1001)
                return false
            }
            val self = this@MineFragment
            // Kept on the fragment so onActivityResult can deliver the chosen URIs once the
            // chooser activity returns.
            self.filePathCallback = filePathCallback
            self.startImageChooser()
            return true
        }
    }

    private fun goBackOrHome() {
        // The back key and the home menu item both come here. Without a pending target, the start
        // page is loaded instead of stepping back through WebView history.
        if (pendingUrl == "" || pendingUrl == "NONE") {
            loadInitialUrl()
        } else {
            val activity = activity ?: return
            binding.webView.loadUrl(pendingUrl, DeepLinkHelper.getHeaders(activity))
        }
    }

    private fun startImageChooser() {
        // Each call creates a new file name, IMG_<current millis>.jpg, in the app's external
        // Pictures folder. The authority packageName + ".fileprovider" must match a FileProvider
        // declared for the app.
        val folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val photoFile = File(
            folder.absolutePath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg",
        )
        cameraImageUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", photoFile)

        val captureIntent = android.content.Intent(
            android.provider.MediaStore.ACTION_IMAGE_CAPTURE,
        )
        captureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cameraImageUri)
        captureIntent.addFlags(android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        val galleryIntent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).apply {
            addCategory(android.content.Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        // The gallery picker is the chooser's main intent and the camera capture is added as an
        // extra choice. Request code 10000 is the one onActivityResult treats as an image result.
        val chooserIntent = android.content.Intent.createChooser(galleryIntent, "Image Chooser")
        chooserIntent.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(captureIntent))

        startActivityForResult(chooserIntent, 10000)
    }

    private fun loadInitialUrl() {
        // Does nothing if the fragment is detached or no start URL was given.
        val activity = activity ?: return
        val urlToLoad = url ?: return
        binding.webView.loadUrl(urlToLoad, DeepLinkHelper.getHeaders(activity))
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        CookieManager.getInstance().setAcceptCookie(true)
        // Removes all stored cookies before the first load, so each setup starts without an
        // earlier web session.
        CookieManager.getInstance().removeAllCookies { }

        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Fixed at 100 so page text does not scale with the system font-size setting.
        settings.textZoom = 100

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient

        val host = requireActivity()
        val webAppInterface = WebAppInterface(host)

        // Pages reach webAppInterface as AppJSInterface. Its LiveData values are observed below
        // with the fragment as lifecycle owner, so the callbacks stop when the fragment is
        // destroyed.
        binding.webView.addJavascriptInterface(webAppInterface, "AppJSInterface")

        webAppInterface.appPage.observe(this) { tabIndex -> navigateToTab(tabIndex) }
        webAppInterface.bottomBarVisible.observe(this) { visible ->
            DeepLinkHelper.setBottomNavVisible(requireActivity(), visible)
        }
        webAppInterface.exploreDetailId.observe(this) { shopId ->
            val action = MineFragmentDirections.toDetail(false, 0, shopId)
            findNavController().navigate(action)
        }

        binding.backIcon.visibility = View.GONE
        // The interface receives this fragment as its SocialBindingHandler, whose
        // openSocialBinding navigates to the social-binding screen.
        binding.webView.addJavascriptInterface(
            SocialBindingInterface(this),
            "BindingSocialJSInterface",
        )

        val loginUrl = url + DeepLinkHelper.buildUserQuery()
        binding.webView.loadUrl(loginUrl, DeepLinkHelper.getHeaders(requireActivity()))

        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // When the WebView has history, back goes to goBackOrHome rather than
                // WebView.goBack. Otherwise the fragment navigates up.
                if (binding.webView.canGoBack()) {
                    goBackOrHome()
                } else {
                    Navigation
                        .findNavController(binding.webView)
                        .navigateUp()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Tab indexes from the page: 4 opens the shopping cart, 3 opens the coupons, and any other
     * value is ignored.
     */
    fun navigateToTab(tabIndex: Int) {
        when (tabIndex) {
            4 -> {
                val action = MineFragmentDirections.actionNavigationMineToNavigationShoppingCart()
                findNavController().navigate(action)
            }
            3 -> {
                val action = MineFragmentDirections.actionNavigationMineToNavigationMycoupon()
                findNavController().navigate(action)
            }
            else -> {}
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // An image result needs both request code 10000 and a waiting callback. Any other result,
        // including a 10000 result with no callback, reloads the start page and clears history.
        val isImageResult = requestCode == 10000 && filePathCallback != null
        if (isImageResult) {
            var results: Array<Uri>? = null
            if (resultCode == android.app.Activity.RESULT_OK) {
                if (data == null) {
                    // No Intent data means the camera app was chosen and wrote to cameraImageUri.
                    results = arrayOf(cameraImageUri!!)
                } else {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    }
                    // A dataString replaces the clipData list when both are present. For example,
                    // one picked image with clipData of one item ends as that single URI.
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            // A cancelled or failed chooser passes null, which tells the WebView no file was
            // chosen.
            filePathCallback!!.onReceiveValue(results)
            filePathCallback = null
        } else {
            val webView = view!!.findViewById<WebView>(R.id.webView)
            webView.loadUrl(url + DeepLinkHelper.buildUserQuery(), DeepLinkHelper.getHeaders(requireActivity()))
            clearHistoryPending = true
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Clears any items added by the activity so only the WebView menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_webview, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Setup runs only the first time. Later calls return the cached root, so the start URL and
        // JavaScript interfaces are set once per fragment instance.
        if (rootView == null) {
            val arguments = arguments
            if (arguments != null) {
                url = arguments.getString("URL")
            }
            binding =
                DataBindingUtil.inflate<ActivityWebBinding>(inflater, R.layout.fragment_main_webview, container, false)
            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            setupWebView()
            rootView = binding.root
        }
        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_refresh -> {
                val webView = view?.findViewById<WebView>(R.id.webView)
                webView?.reload()

                // Shows the WebView again after onReceivedError hid it, so the reload becomes
                // visible.
                view?.findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
                true
            }
            R.id.home -> {
                goBackOrHome()
                true
            }
            else -> false
        }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called through the SocialBindingHandler contract. It opens the social-binding screen with
     * the navigation controller.
     */
    override fun openSocialBinding() {
        val action = MineFragmentDirections.actionNavigationMineToNavigationBindingSocial()
        findNavController().navigate(action)
    }

    companion object
}
