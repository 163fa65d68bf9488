/*
 * Shows a campaign page in a WebView and turns links tapped inside it into in-app navigation, a
 * scanner launch or an external intent. onCreateView reads the url argument once, inflates the
 * binding and calls initWebView. initWebView clears cookies, attaches CampaignWebViewClient,
 * CampaignWebChromeClient and a JavaScript bridge, then loads the url. When a user is logged in
 * and the url's host belongs to mall.example, it appends the ID token as M_idToken. The two
 * shouldOverrideUrlLoading overloads test the tapped address against ordered substring checks, so
 * the first match wins. onActivityResult and the first logged-in onResume repeat the load, and
 * onActivityResult also flags the back history to be wiped after that load.
 */
package com.peldarel.afp.view.fragment.campaign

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
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.base.FontScaleFragment
import app.bridge.WebAppInterface
import app.campaign.CampaignDirections
import app.campaign.CampaignFragmentArgs
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.view.activity.ScannerActivity
import app.databinding.ActivityWebBinding
import app.auth.DeepLinkHelper
import app.navigation.NotificationDetailFragmentDirections

class CampaignFragment : FontScaleFragment() {
    /**
     * Filled from the navigation arguments in onCreateView and stays null when there are none;
     * every load path checks it before calling loadUrl.
     */
    private var url: String? = null
    /**
     * Cached after the first inflation, so later onCreateView calls return the same view tree
     * without inflating again or calling initWebView, and the WebView keeps its page and history.
     */
    private var rootView: View? = null
    private lateinit var binding: ActivityWebBinding
    /**
     * Set by onActivityResult and consumed by the next onPageFinished. Clearing history once the
     * reloaded page has finished leaves that page as the only entry, so back leaves the fragment
     * rather than returning to earlier pages.
     */
    private var clearHistoryPending = false
    /**
     * Empty until a logged-in load strips the "Bearer " prefix from MainActivity.accessToken;
     * getToken returns this value when the M_idToken parameter is built.
     */
    private var token: String = ""
    /**
     * Starts true and lets onResume run initWebView once after a login is seen; whenever no user
     * is logged in, onResume sets it back to true, so a later login triggers another reload.
     */
    private var firstResume = true
    /**
     * Drives the progress bar through the page lifecycle and decides where each tapped link goes,
     * returning true for every handled address so the WebView itself never navigates to it.
     */
    private inner class CampaignWebViewClient : WebViewClient() {
        /**
         * Runs after each page load. It consumes a pending history clear before updating the bar,
         * so the page that just finished is the one that remains in history.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (clearHistoryPending) {
                binding.webView.clearHistory()
                clearHistoryPending = false
            }
            super.onPageFinished(view, url)
            // The bar is only touched while the fragment is attached to an activity, because this
            // callback can still arrive after detachment.
            if (activity != null) {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
            }
        }

        /**
         * Resets the bar to zero and shows it for every new load; onProgressChanged then advances
         * it and onPageFinished hides it.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
        }

        /**
         * Uses the older signature with an error code and failing URL. It shows a network alert
         * through DeepLinkHelper.showAlert and hides the WebView, which stays hidden until some
         * code shows it again.
         */
        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String, failingUrl: String
        ) {
            DeepLinkHelper.showAlert(
                requireActivity(),
                "請檢查網路連線\n並重新啟動 ShopApp!",
                false
            )
            binding.webView.visibility = View.GONE
        }

        /**
         * Request-based overload. A null request returns false, so the WebView loads it normally.
         * Every other address is routed and the method returns true. Because the checks are plain
         * substring tests in a fixed order, more specific names such as MemberFavorite are tested
         * before the general Member, and ExploreDetail before ExploreList.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (null == request) return false
            if (request.url.toString().contains("PeldaRel://ScanerOn")) {
                var intent = Intent()
                intent.setClass(requireContext(), ScannerActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url",(activity as MainActivity).consumerUrlMap.get(5))
                bundle.putString("code", request.url.toString().split("|")[2])
                intent.putExtras(bundle)
                startActivity(intent)
                return true
            } else if (request.url.toString().contains("google.com.tw/maps/place")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                startActivity(intent)
                return true
            } else if (request.url.toString().contains("mall.example")) {
                if (request.url.toString().contains("Offers")) {
                    // The coupon ID is whatever follows the last "="; for ".../Offers?id=42" it is
                    // "42", which becomes 42L. The text must be numeric for toLong to succeed.
                    val couponID = request.url.toString().split("=").last()
                    // An action defined on a destination can only be used from that destination,
                    // so when the current destination is the notification detail screen, its own
                    // directions are used; otherwise the campaign directions are used.
                    if (view != null && Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                        val action =
                            NotificationDetailFragmentDirections.toFindCoupon(couponID.toLong(), null)
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action =
                            CampaignDirections.findCouponAction(
                                couponID.toLong(),null
                            )
                        view?.let { Navigation.findNavController(it).navigate(action) }
                    }
                } else if (request.url.toString().contains("ProductList")) {
                    // The product list ID is the last path segment with its query dropped:
                    // ".../ProductList/17?x=1" gives 17.
                    val urlArr = request.url.toString().split("/")
                    if (view != null) {
                        val action = CampaignDirections.productListAction(
                            urlArr.get(urlArr.size - 1).split("?")[0].toLong(),
                            ""
                        )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (request.url.toString().contains("ProductDetail")) {
                    val urlArr = request.url.toString().split("/")
                    if (view != null) {
                        Navigation.findNavController(view)
                            .navigate(
                                Uri.parse(
                                    "mobii://ShoppingDetail/" +
                                            urlArr.get(urlArr.size - 1).split("?")[0].toLong() + "/" +
                                            urlArr.get(urlArr.size - 2).toLong()
                                )
                            )
                    }
                } else if (request.url.toString().contains("ExploreDetail")) {
                    // The merchant ID is the last path segment without its query. The
                    // notification-detail route passes 1 as the second argument and the campaign
                    // route passes 0.
                    val urlArr = request.url.toString().split("/")
                    if (view != null && Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                        val action =
                            NotificationDetailFragmentDirections.toMerchant(
                                false,
                                1,
                                urlArr.get(urlArr.size - 1).split("?")[0].toLong()
                            )
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action = CampaignDirections.merchantAction(
                            false,
                            0,
                            urlArr[urlArr.size - 1].split("?")[0].toLong()
                        )
                        view?.let { Navigation.findNavController(it).navigate(action) }
                    }
                } else if (request.url.toString().contains("VoucherDetail")) {
                    // The voucher ID is parsed before choosing a route, so both routes get the
                    // same value and 0L as the second argument.
                    val urlArr = request.url.toString().split("/")
                    val couponID = urlArr[urlArr.size - 1].split("?")[0].toLong()
                    if (view != null && Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                        val action =
                            NotificationDetailFragmentDirections.toCouponInfo(couponID, 0L)
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action =
                            CampaignDirections.couponInfoAction(couponID, 0L)
                        view?.let { Navigation.findNavController(it).navigate(action) }
                    }
                } else if (request.url.toString().contains("MemberFavorite")) {
                    // Favourites need a logged-in user. With an empty userId the login center
                    // opens instead, using the WebView's context, which must be an Activity for
                    // the cast to hold.
                    if (MainActivity.userId.isEmpty()) {
                        view?.let { DeepLinkHelper.openLoginCenter(it.context as Activity) }
                    } else {
                        if (view != null && Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                            val action =
                                NotificationDetailFragmentDirections.toMyFavourite()
                            Navigation.findNavController(view).navigate(action)
                        } else {
                            val action =
                                CampaignDirections.myFavoriteAction()
                            view?.let { Navigation.findNavController(it).navigate(action) }
                        }
                    }
                } else if (request.url.toString().contains("MemberDiscount")) {
                    // Same login gate as the favourites branch, leading to the user's coupon list
                    // instead.
                    if (MainActivity.userId.isEmpty()) {
                        view?.let { DeepLinkHelper.openLoginCenter(it.context as Activity) }
                    } else {
                        if (view != null && Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                            val action =
                                NotificationDetailFragmentDirections.toMyCoupon()
                            Navigation.findNavController(view).navigate(action)
                        } else {
                            val action =
                                CampaignDirections.myCouponAction()
                            view?.let { Navigation.findNavController(it).navigate(action) }
                        }
                    }
                } else if (request.url.toString().contains("Shopping")) {
                    // Catches any remaining site address containing "Shopping"; ProductDetail
                    // addresses were already handled above.
                    view?.let { Navigation.findNavController(it).navigate(Uri.parse("mobii://Shopping")) }
                } else if (request.url.toString().contains("GameType")) {
                    // Game pages need a login. When logged in, the full tapped address is passed
                    // unchanged to the game destination.
                    if (MainActivity.userId.isEmpty()) {
                        view?.let { DeepLinkHelper.openLoginCenter(it.context as Activity) }
                    } else if (view != null) {
                        val action =
                            CampaignDirections.gameAction(
                                request.url.toString()
                            )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (request.url.toString().contains("GameCenter")) {
                    view?.let { Navigation.findNavController(it).navigate(Uri.parse("mobii://gameList")) }
                } else if (request.url.toString().contains("ThirdBinding")) {
                    // Social account binding also requires login before the deep link is followed.
                    if (MainActivity.userId.isEmpty()) {
                        view?.let { DeepLinkHelper.openLoginCenter(it.context as Activity) }
                    } else {
                        view?.let { Navigation.findNavController(it).navigate(Uri.parse("mobii://binding_social")) }
                    }
                } else if (request.url.toString().contains("ExploreList") ||
                    request.url.toString().contains("ExploreMap")
                ) {
                    val urlArr = request.url.toString().split("/")
                    val id: Long = if (urlArr.size == 8) {
                        urlArr.last().split("?")[0].toLong()
                    } else {
                        0
                    }
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(Uri.parse("mobii://navigation_area/$id"))
                    }
                } else if (request.url.toString().contains("NotificationDetail")) {
                    val notiID = request.url.toString().split("/").last().split("?")[0].toLong()
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(Uri.parse("mobii://notification_detail/$notiID"))
                    }
                    return true
                } else if (request.url.toString().contains("Event")) {
                    // Any remaining site address containing "Event" opens the event destination
                    // with the full address.
                    val action = CampaignDirections.eventAction(
                        request.url.toString()
                    )
                    view?.let { Navigation.findNavController(it).navigate(action) }
                    return true
                } else if (request.url.toString().contains("Traffic")) {
                    // "?isApp=1" is appended as is: ".../Traffic" becomes ".../Traffic?isApp=1".
                    val action =
                        CampaignDirections.trafficAction(
                            request.url.toString() + "?isApp=1"
                        )
                    view?.let { Navigation.findNavController(it).navigate(action) }
                    return true
                } else if (request.url.toString().contains("Travel")) {
                    // Travel addresses open the trip destination, which takes no arguments.
                    val action = CampaignDirections.tripAction()
                    view?.let { Navigation.findNavController(it).navigate(action) }
                    return true
                } else if (request.url.toString().contains("mall.example/Login")) {
                    // The login page is never loaded in this WebView; the login center opens on
                    // the hosting activity instead.
                    DeepLinkHelper.openLoginCenter(requireActivity())
                    return true
                } else if (request.url.toString().contains("Member")) {
                    // Member cards open the mine destination with the tapped address plus
                    // "&isApp=1" and the logged-in account, ID and access token.
                    if (request.url.toString().contains("MemberCard")) {
                        val action =
                            CampaignDirections.mineAction(
                                request.url.toString() + "&isApp=1",
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                        view?.let { Navigation.findNavController(it).navigate(action) }
                    } else {
                        // Other member pages ignore the tapped address and open the concatenation
                        // of consumerUrlMap entries 1 and 14. The leading "" makes the expression
                        // string concatenation, so the WebView context must be a MainActivity.
                        val action: CampaignDirections.MineAction
                        action = CampaignDirections.mineAction(
                            "" + (view?.context as MainActivity).consumerUrlMap.get(1) + (view!!.context as MainActivity).consumerUrlMap.get(14),
                            MainActivity.userAccount,
                            MainActivity.userId,
                            MainActivity.accessToken,
                            1
                        )
                        Navigation.findNavController(view).navigate(action)
                    }
                    return true
                } else if (request.url.toString().contains("campaign")) {
                    // Remaining campaign addresses open through selfAction with the full address.
                    val action =
                        CampaignDirections.selfAction(
                            request.url.toString()
                        )
                    view?.let { Navigation.findNavController(it).navigate(action) }
                    return true
                } else if (!request.url.toString().contains("mall.example")) {
                    return true
                } else if (request.url.toString()
                        .contains("https://sit.mall.example/") || request.url.toString()
                        .contains("https://www-uat.mall.example/") || request.url.toString()
                        .contains("https://mall.example/")
                ) {
                    view?.let {
                        val action: NavDirections = CampaignDirections.homeAction()
                        Navigation.findNavController(it).navigate(action)
                    }
                    return true
                } else {
                    // Other pages open in a separate web view, with the ID token when logged in and on the site's own host
                    if (MainActivity.userId.isNullOrEmpty() || !isSiteUrl(request.url.toString())) {
                        // deviceType=2 is joined with "&" when the address already has a query and
                        // with "?" otherwise: ".../Page?a=1" becomes ".../Page?a=1&deviceType=2".
                        if (request.url.toString().contains("?")) {
                            view?.let {
                                DeepLinkHelper.openWebView(
                                    it.context,
                                    request.url.toString() + "&deviceType=2"
                                )
                            }
                        } else {
                            view?.let {
                                DeepLinkHelper.openWebView(
                                    it.context,
                                    request.url.toString() + "?deviceType=2"
                                )
                            }
                        }
                    } else {
                        // The access token must contain "Bearer "; "Bearer abc" yields "abc",
                        // which is sent as M_idToken ahead of deviceType=2.
                        val token = MainActivity.accessToken.split("Bearer ")[1]
                        if (request.url.toString().contains("?")) {
                            view?.let {
                                DeepLinkHelper.openWebView(
                                    it.context,
                                    request.url.toString() + "&M_idToken=" + token + "&deviceType=2"
                                )
                            }
                        } else {
                            view?.let {
                                DeepLinkHelper.openWebView(
                                    it.context,
                                    request.url.toString() + "?M_idToken=" + token + "&deviceType=2"
                                )
                            }
                        }
                    }
                    return true
                }
                // Reached by the site branches that do not return on their own, so every site
                // address is reported as handled.
                return true
            } else if (request.url.toString().contains("tel:")) {
                // Phone links go to the system through ACTION_VIEW, so the dialer or another
                // handler opens them.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                startActivity(intent)
                return true
            } else if (request.url.toString().contains("PeldaRel://TargetOpen")) {
                // The target address follows the "|" separator
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString().split("|")[1]))
                startActivity(intent)
                return true
            }

            // Every other address, whatever its scheme, is handed to the system rather than loaded
            // in this WebView.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
            startActivity(intent)
            return true
        }
        /**
         * String-based overload, which older WebView versions call instead of the request form.
         * The view here is non-null, so navigation runs without null checks. It has no
         * VoucherDetail, Event, Traffic, Travel or campaign branches, and it passes MemberCard
         * addresses without appending "&isApp=1".
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("PeldaRel://ScanerOn")) {
                var intent = Intent()
                intent.setClass(requireContext(), ScannerActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url",(activity as MainActivity).consumerUrlMap.get(5))
                // Same "|" layout as the request overload: the third piece becomes the scanner
                // code.
                bundle.putString("code", url.split("|")[2])
                intent.putExtras(bundle)
                startActivity(intent)
                return true
            } else if (url.contains("google.com.tw/maps/place")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            } else if (url.contains("mall.example")) {
                if (url.contains("Offers")) {
                    // Text after the last "=" must be numeric, exactly as in the request overload.
                    val couponID = url.split("=").last()
                    if (Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                        val action =
                            NotificationDetailFragmentDirections.toFindCoupon(couponID.toLong(), null)
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action =
                            CampaignDirections.findCouponAction(
                                couponID.toLong(),null
                            )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (url.contains("ProductList")) {
                    val urlArr = url.split("/")
                    // The last path segment, with its query dropped, becomes the product list ID.
                    val action = CampaignDirections.productListAction(
                        urlArr.get(urlArr.size - 1).split("?")[0].toLong(),
                        ""
                    )
                    Navigation.findNavController(view).navigate(action)
                } else if (url.contains("ProductDetail")) {
                    val urlArr = url.split("/")
                    // Reverses the last two path segments into the ShoppingDetail deep link, as
                    // the request overload does.
                    Navigation.findNavController(view)
                        .navigate(
                            Uri.parse(
                                "mobii://ShoppingDetail/" +
                                        urlArr.get(urlArr.size - 1).split("?")[0].toLong() + "/" +
                                        urlArr.get(urlArr.size - 2).toLong()
                            )
                        )
                } else if (url.contains("ExploreDetail")) {
                    val urlArr = url.split("/")
                    if (Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                        val action =
                            NotificationDetailFragmentDirections.toMerchant(
                                false,
                                1,
                                urlArr.get(urlArr.size - 1).split("?")[0].toLong()
                            )
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action = CampaignDirections.merchantAction(
                            false,
                            0,
                            urlArr[urlArr.size - 1].split("?")[0].toLong()
                        )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (url.contains("MemberFavorite")) {
                    if (MainActivity.userId.isEmpty()) {
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    } else {
                        if (Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                            val action =
                                NotificationDetailFragmentDirections.toMyFavourite()
                            Navigation.findNavController(view).navigate(action)
                        } else {
                            val action =
                                CampaignDirections.myFavoriteAction()
                            Navigation.findNavController(view).navigate(action)
                        }
                    }
                } else if (url.contains("MemberDiscount")) {
                    if (MainActivity.userId.isEmpty()) {
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    } else {
                        if (Navigation.findNavController(view).currentDestination?.id == R.id.navigation_notification_detail) {
                            val action =
                                NotificationDetailFragmentDirections.toMyCoupon()
                            Navigation.findNavController(view).navigate(action)
                        } else {
                            val action =
                                CampaignDirections.myCouponAction()
                            Navigation.findNavController(view).navigate(action)
                        }
                    }
                } else if (url.contains("Shopping")) {
                    Navigation.findNavController(view).navigate(Uri.parse("mobii://Shopping"))
                } else if (url.contains("GameType")) {
                    if (MainActivity.userId.isEmpty()) {
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    } else {
                        val action =
                            CampaignDirections.gameAction(
                                url
                            )
                        Navigation.findNavController(view).navigate(action)
                    }
                } else if (url.contains("GameCenter")) {
                    Navigation.findNavController(view).navigate(Uri.parse("mobii://gameList"))
                } else if (url.contains("ThirdBinding")) {
                    if (MainActivity.userId.isEmpty()) {
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    } else {
                        Navigation.findNavController(view).navigate(Uri.parse("mobii://binding_social"))
                    }
                } else if (url.contains("ExploreList") ||
                    url.contains("ExploreMap")
                ) {
                    val urlArr = url.split("/")
                    // Only eight "/" pieces yield an area ID; any other count navigates to area 0.
                    val id: Long = if (urlArr.size == 8) {
                        urlArr.last().split("?")[0].toLong()
                    } else {
                        0
                    }
                    Navigation.findNavController(view)
                        .navigate(Uri.parse("mobii://navigation_area/$id"))
                } else if (url.contains("NotificationDetail")) {
                    // Uses the last path segment before "?" as the notification ID.
                    val notiID = url.split("/").last().split("?")[0].toLong()
                    Navigation.findNavController(view)
                        .navigate(Uri.parse("mobii://notification_detail/$notiID"))
                    return true
                } else if (url.contains("mall.example/Login")) {
                    DeepLinkHelper.openLoginCenter(requireActivity())
                    return true
                } else if (url.contains("Member")) {
                    // Unlike the request overload, the member card address is passed as tapped,
                    // with no "&isApp=1".
                    if (url.contains("MemberCard")) {
                        val action =
                            CampaignDirections.mineAction(
                                url,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                        Navigation.findNavController(view).navigate(action)
                    } else {
                        val action: CampaignDirections.MineAction
                        // Non-card member pages open consumerUrlMap entries 1 and 14 joined
                        // together, so the WebView context must be a MainActivity.
                        action = CampaignDirections.mineAction(
                            "" + (view.context as MainActivity).consumerUrlMap.get(1) + (view.context as MainActivity).consumerUrlMap.get(14),
                            MainActivity.userAccount,
                            MainActivity.userId,
                            MainActivity.accessToken,
                            1
                        )
                        Navigation.findNavController(view).navigate(action)
                    }
                    return true
                } else if (url.contains("mall.example")) {
                    val action: NavDirections
                    action = CampaignDirections.homeAction()
                    Navigation.findNavController(view).navigate(action)
                    return true
                } else {
                    val action =
                        CampaignDirections.selfAction(
                            url
                        )
                    Navigation.findNavController(view).navigate(action)
                }
                return true
            } else if (url.contains("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            } else if (url.contains("PeldaRel://TargetOpen")) {
                // The target address follows the "|" separator
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.split("|")[1]))
                startActivity(intent)
                return true
            }
            // Non-site addresses that are not scanner, map, phone or target-open links go to the
            // system as view intents.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            return true
        }
    }

    /**
     * Forwards load progress, from 0 to 100, into the bar that onPageStarted shows and
     * onPageFinished hides.
     */
    private inner class CampaignWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }
    }

    /**
     * Lazy, so each client is built once and the same instance is reattached on every initWebView
     * call.
     */
    private val webViewClient by lazy { CampaignWebViewClient() }
    private val webChromeClient by lazy { CampaignWebChromeClient() }

    /**
     * Called from onCreateView and from the first logged-in onResume. Each call clears cookies,
     * reattaches the clients and the JavaScript interface, and reloads the url with the current
     * login state.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        CookieManager.getInstance().setAcceptCookie(true);
        // Cookie removal runs asynchronously; its result is delivered to onCookiesRemoved, which
        // ignores it, and flush then writes the cookie store to storage.
        CookieManager.getInstance().removeAllCookies { b -> onCookiesRemoved(b) }
        CookieManager.getInstance().flush();
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Compatibility mode lets a secure page load some insecure content, following the
        // WebView's own rules for that mode.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Pages are always fetched from the network and never served from the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient
        // The interface receives the activity and this fragment and is exposed to page scripts as
        // AppJSInterface; the bottom bar is hidden right away through it.
        val webInterface = WebAppInterface(requireActivity(), this)
        binding.webView.addJavascriptInterface(webInterface, "AppJSInterface")
        webInterface.showBottomBar(false)
        // Fixes page text at 100 percent so the WebView does not scale text on its own.
        binding.webView.settings.textZoom = 100
        // With no logged-in user, the url loads unchanged with the headers from
        // DeepLinkHelper.getHeaders.
        if (MainActivity.userId.isNullOrEmpty()) {
            url?.let {
                binding.webView.loadUrl(
                    url!!, DeepLinkHelper.getHeaders(
                        requireActivity()
                    )
                )
            }
        } else {
            // Pass the ID token without its "Bearer " prefix
            token = MainActivity.accessToken.split("Bearer ")[1]
            // Hosts outside mall.example get the url without the token, so M_idToken is only sent
            // to the site's own hosts.
            if (!isSiteUrl(url)) {
                url?.let {
                    binding.webView.loadUrl(
                        url!!, DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            } else if (url?.contains("?")!!){
                url?.let {
                    binding.webView.loadUrl(
                        url!! +"&M_idToken=${getToken()}", DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            } else {
                url?.let {
                    binding.webView.loadUrl(
                        url!! +"?M_idToken=${getToken()}", DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            }
        }
        // Any event other than key down is consumed, so only the press is acted on. Back goes one
        // step back in web history when possible; otherwise it pops the navigation back stack.
        // Other keys return false and pass through.
        binding.webView.setOnKeyListener { view, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // The WebView is looked up through ViewIds.webView in the fragment's view,
                    // which must exist while keys are delivered.
                    if (this@CampaignFragment.view?.findViewById<WebView>(ViewIds.webView)!!.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        Navigation.findNavController(binding.webView).popBackStack()
                    }
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Repeats initWebView's load choice with the current login state, without resetting cookies or
     * clients. It then flags history to be cleared once that load finishes, so back does not
     * return to pages from before the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MainActivity.userId.isNullOrEmpty()) {
            url?.let {
                binding.webView.loadUrl(
                    url!!, DeepLinkHelper.getHeaders(
                        requireActivity()
                    )
                )
            }
        } else {
            token = MainActivity.accessToken.split("Bearer ")[1]
            if (!isSiteUrl(url)) {
                url?.let {
                    binding.webView.loadUrl(
                        url!!, DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            } else if (url?.contains("?")!!){
                url?.let {
                    binding.webView.loadUrl(
                        url!! +"&M_idToken=${getToken()}", DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            } else {
                url?.let {
                    binding.webView.loadUrl(
                        url!! +"?M_idToken=${getToken()}", DeepLinkHelper.getHeaders(
                            requireActivity()
                        )
                    )
                }
            }
        }
        clearHistoryPending = true
    }

    /**
     * Only the first call reads arguments, inflates the layout, hides the activity's loading
     * indicator and the back icon, and loads the page. Later calls return the cached rootView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            arguments?.let {
                val args: CampaignFragmentArgs = CampaignFragmentArgs.fromBundle(it)
                url = args.url
            }
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_main_webview, container, false
            )
            setHasOptionsMenu(true)
            (activity as MainActivity).setLoadingVisibility(View.GONE)
            binding.backIcon.visibility = View.GONE;
            initWebView()
            rootView = binding.root
        }
        return rootView
    }

    /**
     * A fragment created while logged out keeps firstResume true, so the first resume after a
     * login reloads the page with the token and sets it false. A fragment created while logged in
     * also runs initWebView here on its first resume, after onCreateView already did.
     */
    override fun onResume() {
        super.onResume()
        if(!MainActivity.userId.isNullOrEmpty() && MainActivity.userId!!.isNotEmpty() && firstResume){
            initWebView()
            firstResume = false
        }else{
            // Turns true again whenever no user is logged in and false otherwise, so only the
            // first resume of each logged-in stretch reinitialises the page.
            firstResume = (MainActivity.userId == null || MainActivity.userId?.isEmpty() ==true)
        }
        // The root view takes focus so its key listener receives back presses. On key up, back
        // navigates up and is consumed; every other key and action returns false.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        this@CampaignFragment.view?.let {
                            Navigation.findNavController(it).navigateUp()
                        }
                        return@setOnKeyListener true
                    }
            }
            false
        }
    }

    /**
     * Returns the token stripped by the last logged-in load; it is empty if no logged-in load has
     * run yet.
     */
    fun getToken(): String {
        return token;
    }
    /**
     * Receives the success flag from removeAllCookies; nothing depends on it.
     */
    private fun onCookiesRemoved(b: Boolean?) {
        // Nothing to do once the cookies are cleared
    }

    private fun isSiteUrl(address: String?): Boolean {
        val host = address?.let { Uri.parse(it).host } ?: return false
        return host.equals("mall.example", ignoreCase = true) ||
                host.endsWith(".mall.example", ignoreCase = true)
    }
}
