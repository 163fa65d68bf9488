/*
 * Hosts a WebView that loads the login page under the base URL passed in the launch arguments and
 * listens for three values the page sends through a JavaScript bridge. Each value is accepted only
 * while the WebView's current URL has the same scheme, host and port as the base URL, and is then
 * written into static fields on MainActivity. The login name arrives last in the intended flow: it
 * triggers saving the token, id and name to preferences, then a background member query that may
 * replace the bearer token and hands each favourites entry to the local database, after which the
 * activity returns RESULT_OK and finishes. The WebViewClient drives the progress bar and tracks
 * each finished page so that pendingUrl is cleared once navigation moves on.
 */
package com.peldarel.afp.view.fragment.login

import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.ProgressBar


import retrofit2.Response

import com.peldarel.afp.MainActivity
import com.peldarel.afp.MyApplication
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.FavouriteReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.FavouriteModel
import com.peldarel.afp.model.response.ResponseMissionData
import com.peldarel.afp.sql.FavouriteDataBase
import com.peldarel.afp.view.activity.BaseActivity

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.auth.DeepLinkHelper
import app.bridge.WebAppInterface
import app.login.LoginCenterActivityArgs
import app.network.ApiManager

/**
 * WebView Activity for the login page.
 *
 * Handles WebView configuration and stores the login data reported by the page.
 */
class LoginCenterActivity : BaseActivity() {
    /**
     * Looked up on every access, so it is null when the layout has no such view; every use goes
     * through a safe call.
     */
    private val loading get() = findViewById<ProgressBar>(ViewIds.loading)
    /**
     * Filled only from launch extras; when there are none it stays null, and isOnBaseOrigin then
     * rejects every bridge value.
     */
    private var baseUrl: String? = null

    /**
     * When true, the next finished page wipes the back stack and resets the flag, so the wipe
     * happens once.
     */
    private var shouldClearHistory = false
    /**
     * Loaded by goBack when it is neither empty nor "NONE"; emptied by onPageFinished whenever the
     * page identifier changes.
     */
    private var pendingUrl: String? = ""
    /**
     * Identifier of the last finished page, which onPageFinished compares against the next one.
     */
    private var currentUrl: String? = ""

    companion object {
        // region Login state holders
        private fun setBearerToken(token: String) {
            // Stored with the scheme prefix, so a token "abc" becomes "Bearer abc"; saveLoginInfo
            // persists it in that form.
            MainActivity.accessToken = "Bearer $token"
        }

        private fun setSessionToken(uuid: String) {
            MainActivity.userId = uuid
        }

        /**
         * Declared as an extension so it can reach the instance's saveLoginInfo; autoFinish is
         * true, so the activity closes after the favourites sync.
         */
        private fun LoginCenterActivity.onLoginSuccess(name: String) {
            MainActivity.userAccount = name
            saveLoginInfo(intent, true)
        }
        // endregion
    }

    private val webViewClient =
        object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                if (shouldClearHistory) {
                    val myWebView: WebView = findViewById(ViewIds.webView)
                    myWebView.clearHistory()
                    shouldClearHistory = false
                }
                super.onPageFinished(view, url)

                val currentForwardingUrl = DeepLinkHelper.getLastPathSegment(url)
                // Any change in the identifier DeepLinkHelper derives from the URL empties
                // pendingUrl, so goBack falls back to baseUrl instead of a page from an earlier
                // flow.
                if (currentUrl != currentForwardingUrl) {
                    pendingUrl = ""
                }
                currentUrl = currentForwardingUrl
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                // Reset and shown at each page start; onProgressChanged then advances the same
                // bar.
                loading?.progress = 0
                loading?.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                // Hides the whole WebView on a load error; refresh reloads and makes it visible
                // again.
                findViewById<WebView>(ViewIds.webView)?.visibility = View.GONE
            }

            // Returning false lets the WebView follow every link itself, including ones off the
            // base origin, which is why bridge values are origin-checked.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ) = false
        }

    private val webChromeClient =
        object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int,
            ) {
                loading?.progress = newProgress
            }
        }

    private val userAgent =
        "Mozilla/5.0 (Linux; Android 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Mobile Safari/537.36"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_webview)

        intent.extras?.let {
            val args = LoginCenterActivityArgs.fromBundle(it)
            baseUrl = args.url
        }
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().flush()

        findViewById<WebView>(ViewIds.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Each load goes to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Fixes text at 100% so system font scaling does not resize the page.
            textZoom = 100
        }

        findViewById<WebView>(ViewIds.webView).webViewClient = webViewClient
        findViewById<WebView>(ViewIds.webView).webChromeClient = webChromeClient
        findViewById<WebView>(ViewIds.webView).settings.userAgentString = userAgent

        val webAppInterface = WebAppInterface(this)
        // Page scripts reach the bridge under the name AppJSInterface.
        findViewById<WebView>(ViewIds.webView).addJavascriptInterface(webAppInterface, "AppJSInterface")
        webAppInterface.showBottomBar(false)
        findViewById<WebView>(ViewIds.webView).loadUrl("$baseUrl/Login?deviceType=2&deviceCode=${MyApplication.deviceCode}&isApp=1", DeepLinkHelper.getHeaders(this))
        // Observers follow the activity lifecycle, and the origin check runs when each value is
        // delivered, against the URL showing at that moment.
        webAppInterface.userInfo.observe(this) { if (isOnBaseOrigin()) setBearerToken(it) }
        webAppInterface.loginCode.observe(this) { if (isOnBaseOrigin()) setSessionToken(it) }
        webAppInterface.loginName.observe(this) { if (isOnBaseOrigin()) onLoginSuccess(it) }
    }

    private fun isOnBaseOrigin(): Boolean {
        // A null base URL, a WebView with no URL yet or a base without a host makes the check
        // fail.
        val base = baseUrl?.let { Uri.parse(it) } ?: return false
        val current = findViewById<WebView>(ViewIds.webView)?.url?.let { Uri.parse(it) } ?: return false
        return base.scheme.equals(current.scheme, ignoreCase = true) &&
            base.host != null &&
            base.host.equals(current.host, ignoreCase = true) &&
            base.port == current.port
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(ViewIds.webView)
        // Back walks the WebView's own history first and closes the activity only when none is
        // left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    private fun loadPendingOrBaseUrl() {
        // "NONE" is handled the same as an empty pendingUrl.
        if (pendingUrl?.isNullOrEmpty() == false && pendingUrl != "NONE") {
            findViewById<WebView>(ViewIds.webView).loadUrl(pendingUrl!!, DeepLinkHelper.getHeaders(applicationContext))
        } else {
            baseUrl?.let {
                findViewById<WebView>(ViewIds.webView).loadUrl(it, DeepLinkHelper.getHeaders(applicationContext))
            }
        }
    }

    fun close(view: View) {
        finish()
    }

    /**
     * Does not step back in history; it reloads pendingUrl or the base URL via
     * loadPendingOrBaseUrl.
     */
    fun goBack(view: View) {
        loadPendingOrBaseUrl()
    }

    fun refresh(view: View) {
        findViewById<WebView>(ViewIds.webView).reload()
        findViewById<WebView>(ViewIds.webView).visibility = View.VISIBLE
    }

    private fun saveLoginInfo(
        intent: Intent,
        autoFinish: Boolean,
    ) {
        // Reads the MainActivity fields as they stand now, so the token and id saved are whatever
        // the bridge had delivered before the name.
        MyPreferences.getInstance(applicationContext).putIsLogin(true)
        MyPreferences.getInstance(applicationContext).putStoreInfo(MainActivity.accessToken)
        MyPreferences.getInstance(applicationContext).saveUserInfo(MainActivity.userAccount, MainActivity.userId, MainActivity.accessToken, MainActivity.loginType.ordinal)
        queryFavouriteInfo(autoFinish)
    }

    /**
     * Queries and syncs favourite data after login.
     *
     * @param autoFinish Whether to set RESULT_OK and close after completion
     */
    private fun queryFavouriteInfo(autoFinish: Boolean) {
        scope.launch(Dispatchers.IO) {
            val body = RequestData()
            val reqFavourite = FavouriteReq(12, MainActivity.userId, null, "TEST")
            val strFavourite = Gson().toJson(reqFavourite)
            body.data = strFavourite
            val response: Response<ResponseMissionData>? =
                try {
                    ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1511")).getMember(body).await()
                } catch (e: Exception) {
                    null
                }
            withContext(Dispatchers.IO) {
                if (response?.isSuccessful == true) {
                    val responseData = response?.body()
                    responseData?.let { bean ->
                        // Refresh token if changed
                        if (MainActivity.userId.isNotEmpty()) {
                            if (bean.idToken.toString().isNotEmpty()) {
                                if (bean.idToken != null && "Bearer ${bean.idToken}" != MainActivity.accessToken) {
                                    MainActivity.accessToken = "Bearer ${bean.idToken}"
                                }
                            }
                        }
                        // Only a state of 1 lets the favourites payload be read and passed on.
                        if (bean.base.rtn_State == 1) {
                            val favourite = bean.getData(FavouriteModel::class.java)
                            for (i in favourite.list_UserFavourite.indices) {
                                FavouriteDataBase.getDatabase(applicationContext).favouriteDao().getId(favourite.list_UserFavourite[i])
                            }
                        }
                    }
                }
                // Reached after a failed request or an empty body as well, so the caller gets
                // RESULT_OK either way.
                if (autoFinish) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
