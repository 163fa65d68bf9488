/*
 * Holds the app's shared helpers for deep-link routing, alerts, the update prompt and request
 * setup, all in one singleton object. The two routers, handleDeepLink and handleNavigation, take a
 * parameter made of a scheme marker, a keyword and, after the first '|', a URL. They choose a
 * branch by substring keyword and then by the current Navigation destination, so they must run
 * after the NavController is attached. buildBaseRequest and getHeaders hand back one cached,
 * mutable instance each, which they refresh on every call. The alert and login helpers cast the
 * given Activity to MainActivity, so they expect that activity.
 */
package app.auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.ads.HomeNavigationActions
import app.coupon.FindCouponFragmentDirections
import app.coupon2.CouponInfoFragmentDirections
import app.merchant.NavigationMerchantDirections
import app.navigation.NotificationDetailFragmentDirections
import app.navigation.mission.MissionFragmentDirections
import app.shop.adapter.ShoppingFragmentDirections
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.Base
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.text.DecimalFormat
import kotlin.system.exitProcess

/**
 * Being an object, every field below is process-wide state shared by all callers on any thread.
 */
object DeepLinkHelper {
    /**
     * Created lazily by buildBaseRequest and then reused, so every caller gets the same Base
     * instance.
     */
    private var baseRequest: Base? = null
    /**
     * Stays empty until resolveOsVersion runs, and only that method writes it.
     */
    var osVersion: String = ""
        private set
    /**
     * Groups thousands with commas and drops any fraction, so 1234567 becomes "1,234,567".
     */
    private val priceFormat = DecimalFormat("#,###")
    /**
     * Created lazily by getHeaders and reused, so a map returned earlier shows later updates.
     */
    private var headers: HashMap<String, String>? = null
    var enabled = false

    /**
     * Handles the OK button of a login-required alert. When closeApp is set, the process exits at
     * once and none of the later steps run. When dismissOnAction is set, the activity is finished,
     * yet logout and the login-center launch still run on it afterwards. uiActivity must be a
     * MainActivity or the cast throws.
     */
    private fun handleLoginAlertOk(
        closeApp: Boolean,
        activity: Activity,
        dismissOnAction: Boolean,
        uiActivity: Activity,
        dialog: DialogInterface,
        which: Int,
    ) {
        // exitProcess does not return, so this branch ends the method.
        if (closeApp) {
            activity.finishAffinity()
            exitProcess(0)
        }
        if (dismissOnAction) {
            uiActivity.finish()
        }
        (uiActivity as MainActivity).logout()
        // Launching the login center after logout means the login screen opens with the session
        // already cleared.
        openLoginCenter(activity)
    }

    /**
     * Handles OK for every other alert. It either ends the whole app or, when dismissOnAction is
     * set, finishes only the given activity; with both flags false it does nothing, and the dialog
     * simply closes.
     */
    private fun handleAlertOk(
        closeApp: Boolean,
        activity: Activity,
        dismissOnAction: Boolean,
        uiActivity: Activity,
        dialog: DialogInterface,
        which: Int,
    ) {
        // finishAffinity closes this task's activity stack first, and then exitProcess stops the
        // process.
        if (closeApp) {
            activity.finishAffinity()
            exitProcess(0)
        }
        if (dismissOnAction) {
            uiActivity.finish()
        }
    }

    /**
     * Builds the update prompt. Its only way out is OK, which hands off to openPlayStore.
     */
    private fun showUpdateDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        // setCancelable(false) blocks back-press and outside taps from dismissing it, so OK is the
        // only way to respond.
        builder.setMessage(R.string.alert_update_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok) { dialog, which ->
                openPlayStore(activity, dialog, which)
            }
        builder.show()
    }

    /**
     * Opens this app's store page through the market: scheme, and on success closes the app.
     */
    private fun openPlayStore(activity: Activity, dialog: DialogInterface, which: Int) {
        try {
            // The store page is launched first, so exiting afterwards leaves the user on the store
            // page.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.peldarel.afp")
                )
            )
            // This and the exit below are reached only when startActivity did not throw.
            activity.finishAffinity()
            exitProcess(0)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastHelper.showToast(activity, R.string.alert_no_google_play_store)
        }
    }

    /**
     * May be called from any thread. A null or finishing activity is skipped, so no dialog is
     * attached to a dying window.
     */
    fun checkUpdate(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            // Dialogs must be built and shown on the main thread, which is why the call is posted
            // there.
            activity.runOnUiThread {
                showUpdateDialog(activity)
            }
        }
    }

    // Text before the first '#'
    fun getLastPathSegment(url: String): String {
        // For "page#frag" the split gives ["page","frag"] and the result is "page". For "page#"
        // the trailing empty piece is dropped and the result is "page". For "#frag" the result is
        // an empty string.
        return url.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    /**
     * Maps the running API level to a version label and stores it in osVersion. Any level not
     * listed, whether below 7 or above 31, gets the fallback label.
     */
    fun resolveOsVersion() {
        // Each level matches exactly one branch, so osVersion always ends up holding exactly one
        // label.
        when (Build.VERSION.SDK_INT) {
            7 -> osVersion = "2.1"
            8 -> osVersion = "2.2"
            9 -> osVersion = "2.3"
            10 -> osVersion = "2.3.3"
            11 -> osVersion = "3.0"
            12 -> osVersion = "3.1"
            13 -> osVersion = "3.2"
            14 -> osVersion = "4.0"
            15 -> osVersion = "4.0.3"
            16 -> osVersion = "4.1"
            17 -> osVersion = "4.2"
            18 -> osVersion = "4.3"
            19 -> osVersion = "4.4"
            20 -> osVersion = "4.4W"
            21 -> osVersion = "5.0"
            22 -> osVersion = "5.1"
            23 -> osVersion = "6.0"
            24 -> osVersion = "7.0"
            25 -> osVersion = "7.1.1"
            26 -> osVersion = "8.0"
            27 -> osVersion = "8.1"
            28 -> osVersion = "9.0"
            29 -> osVersion = "10.0"
            30 -> osVersion = "10.0+"
            31 -> osVersion = "12"
            else -> osVersion = "12以上"
        }
    }

    fun formatMoney(context: Context, money: Int): String {
        // The money string resource serves as the format template, and the grouped number fills
        // its placeholder. For 2500, "2,500" is inserted.
        return String.format(context.getString(R.string.money), priceFormat.format(money))
    }

    /**
     * Returns the shared Base after overwriting its version, timestamp and param. Fields that
     * callers set earlier on the same instance and that are not reset here carry over.
     */
    fun buildBaseRequest(context: Context): Base {
        if (baseRequest == null) {
            baseRequest = Base()
        }
        // If package lookup fails, verInfo becomes an empty string (see getVersionName).
        baseRequest!!.verInfo = getVersionName(context)
        baseRequest!!.timestamp = currentTimestamp()
        // param is reset to empty, so a value left by a previous request does not leak into this
        // one.
        baseRequest!!.param = ""
        return baseRequest!!
    }

    /**
     * Reads versionName from the package manager for this app's own package.
     */
    fun getVersionName(context: Context): String {
        var version: String
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            version = ""
            e.printStackTrace()
        }
        return version
    }

    /**
     * Type 0 gives an empty string, and type 2 gives the logged-out store info. Type 1 and every
     * other value give the logged-in store info. The `!!` throws if the chosen preference is null.
     */
    fun getStoreInfoByType(context: Context, type: Int): String {
        var storeInfo: String
        when (type) {
            0 -> storeInfo = ""
            1 -> storeInfo = MyPreferences.getInstance(context).storeInfo!!
            2 -> storeInfo = MyPreferences.getInstance(context).storeInfoNotLogin!!
            else -> storeInfo = MyPreferences.getInstance(context).storeInfo!!
        }
        return storeInfo
    }

    // Epoch seconds shifted by 8 hours (UTC+8)
    fun currentTimestamp(): Long {
        // The result is whole seconds, not milliseconds. Integer division drops the sub-second
        // part before the offset is added.
        return System.currentTimeMillis() / 1000L + 28800L
    }

    /**
     * Builds a query fragment that starts with '&', meant to be appended to a URL that already has
     * a query.
     */
    fun buildUserQuery(): String {
        // accessToken must contain "Bearer " when a user is logged in. For "Bearer abc123", index
        // 1 of the split is "abc123".
        val token = if (MainActivity.userId.isNotEmpty()) {
            MainActivity.accessToken.split("Bearer ")[1]
        } else ""
        // loginType is 1 when userId is non-empty and 2 otherwise. The same check chooses the
        // returned string below.
        val loginType = if (MainActivity.userId.isNotEmpty()) 1 else 2
        // Only userName is URI-encoded. userCode and the token are inserted as they are. When
        // logged out, the result is just "&loginType=2".
        return if (MainActivity.userId.isNotEmpty()) {
            "&userCode=${MainActivity.userId}&M_idToken=${token}&userName=${Uri.encode(MainActivity.userAccount)}&loginType=${loginType}"
        } else {
            "&loginType=${loginType}"
        }
    }

    /**
     * Sets a single header on the shared map and returns the map itself, not a copy.
     */
    fun getHeaders(context: Context): Map<String, String> {
        if (headers == null) {
            headers = HashMap()
        }
        // The isLogin flag decides which stored store-info value is sent. The `!!` throws if that
        // preference is null.
        headers!!["xEyes_StoreInfo"] = when {
            MyPreferences.getInstance(context).isLogin -> {
                MyPreferences.getInstance(context).storeInfo!!
            }
            else -> {
                MyPreferences.getInstance(context).storeInfoNotLogin!!
            }
        }
        // Entries put into this map by callers remain across calls, because only this one key is
        // overwritten here.
        return headers!!
    }

    /**
     * Routes an in-app link to a screen. The first keyword that the whole parameter contains wins,
     * so the order of the checks matters. "MemberFavorite" and "MemberDiscount" are tested before
     * "Member", and "portal.example/?isApp=1" before "portal.example". A null parameter, or one
     * without the scheme marker, does nothing.
     */
    fun handleDeepLink(view: View, param: String?) {
        if (param != null) {
            // Every branch below that uses split("|")[1] expects at least one '|' in the
            // parameter.
            if (param.contains("PeldaRel://")) {
                // Matching is case-sensitive substring search anywhere in the parameter, URL part
                // included.
                if (param.contains("Offers")) {
                    // Despite the name, this holds the whole URL after the first '|', which is
                    // then parsed for its query.
                    val couponCode = param.split("|")[1]

                    val couponCodeQuery = Uri.parse(couponCode).getQueryParameter("tabCode") ?: "0"

                    // Each destination has its own generated Directions class, so the same target
                    // needs one case per screen. A destination not listed leaves the link
                    // unhandled.
                    val destId = view.findNavController().currentDestination?.id
                    when (destId) {
                        R.id.navigation_home -> {
                            val action =
                                HomeNavigationActions.toFindCoupon(
                                    couponCodeQuery.toLong(),
                                    null
                                )
                            // navigate throws if the action is not reachable from the current
                            // destination, unlike navigateIfExists below.
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_merchant -> {
                            val action =
                                NavigationMerchantDirections.actionToFindCoupon(
                                    couponCodeQuery.toLong(),
                                    null
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action =
                                NotificationDetailFragmentDirections.toFindCoupon(
                                    couponCodeQuery.toLong(),
                                    null
                                )
                            view.findNavController().navigate(action)
                        }
                        // On the coupon-finding screen, a self-action reopens it with the new tab
                        // code.
                        R.id.navigation_find_coupon -> {
                            val action =
                                FindCouponFragmentDirections.actionToSelf(
                                    couponCodeQuery.toLong(),
                                    null
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_couponInfo -> {
                            val action =
                                CouponInfoFragmentDirections.toFindCouponAction(
                                    couponCodeQuery.toLong(),
                                    null
                                )
                            view.findNavController().navigate(action)
                        }
                    }

                } else if (param.contains("ProductList")) {
                    val paramSplit = param.split("|")[1].split("/")
                    // Only these five destinations are handled. Any other current destination
                    // makes this link do nothing.
                    val destId = view.findNavController().currentDestination?.id
                    when (destId) {

                        R.id.navigation_home -> {
                            val action =
                                HomeNavigationActions.toShoppingList(
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                    ""
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_merchant -> {
                            val action =
                                NavigationMerchantDirections.actionToShoppingList(
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                    ""
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action =
                                FindCouponFragmentDirections.actionToShoppingList(
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                    ""
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_couponInfo -> {
                            val action =
                                CouponInfoFragmentDirections.toShoppingListAction(
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                    ""
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action =
                                NotificationDetailFragmentDirections.toShoppingList(
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                    ""
                                )
                            view.findNavController().navigate(action)
                        }
                    }


                } else if (param.contains("ProductDetail")) {
                    // The last path segment (cut at '?') and the one before it both have to be
                    // numeric. For ".../55/900?x", 900 is the first argument and 55 the second.
                    val paramSplit = param.split("|")[1].split("/")
                    // This branch navigates by deep-link URI rather than by action, so it works
                    // from any destination whose graph declares that link.
                    view.findNavController().navigate(
                        "mobii://ShoppingDetail/${
                            paramSplit[paramSplit.size - 1].split(
                                "?"
                            )[0].toLong()
                        }/${paramSplit[paramSplit.size - 2].toLong()}".toUri()
                    )


                } else if (param.contains("ExploreDetail")) {
                    // The last path segment, cut at '?', becomes the merchant id. The false and 1
                    // arguments are fixed for every source screen.
                    val paramSplit = param.split("|")[1].split("/")
                    val destId = view.findNavController().currentDestination?.id
                    when (destId) {

                        R.id.navigation_home -> {
                            val action =
                                HomeNavigationActions.toMerchant(
                                    false,
                                    1,
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_merchant -> {
                            val action =
                                NavigationMerchantDirections.actionToMerchantSelf(
                                    false,
                                    1,
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action =
                                FindCouponFragmentDirections.actionToMerchant(
                                    false,
                                    1,
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_couponInfo -> {
                            val action =
                                CouponInfoFragmentDirections.toMerchantAction(
                                    false,
                                    1,
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action =
                                NotificationDetailFragmentDirections.toMerchant(
                                    false,
                                    1,
                                    paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                                )
                            view.findNavController().navigate(action)
                        }
                    }


                } else if (param.contains("VoucherDetail")) {
                    // The id is parsed once up front, so a bad value fails before any destination
                    // is checked.
                    val paramSplit = param.split("|")[1].split("/")
                    // For ".../voucher/77?src=a" this gives 77, which is passed with a fixed
                    // second argument of 0.
                    val temp = paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_couponInfo -> {
                            val action =
                                CouponInfoFragmentDirections.toCouponInfoAction(
                                    temp,
                                    0
                                )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_home -> {
                            val action =
                                HomeNavigationActions.toCouponInfo(
                                    temp,
                                    0
                                )

                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_merchant -> {
                            val action =
                                NavigationMerchantDirections.actionToCouponInfo(
                                    temp,
                                    0
                                )

                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action =
                                NotificationDetailFragmentDirections.toCouponInfo(temp, 0)

                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action =
                                FindCouponFragmentDirections.actionToCouponInfo(
                                    temp,
                                    0
                                )
                            view.findNavController().navigate(action)
                        }
                    }


                } else if (param.contains("MemberFavorite")) {
                    // An empty userId counts as logged out. The user is sent to the login center
                    // instead of the favourites screen.
                    if (MainActivity.userId.isEmpty()) {
                        openLoginCenter(view.context as Activity)
                    } else {
                        val destId = view.findNavController().currentDestination?.id
                        when (destId) {
                            R.id.navigation_home -> {
                                val action =
                                    HomeNavigationActions.toMyFavourite()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_merchant -> {
                                val action =
                                    NavigationMerchantDirections.actionToMineFavorite()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_find_coupon -> {
                                val action =
                                    FindCouponFragmentDirections.actionToMyFavorite()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_couponInfo -> {
                                val action =
                                    CouponInfoFragmentDirections.toMyFavoriteAction()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_notification_detail -> {
                                val action =
                                    NotificationDetailFragmentDirections.toMyFavourite()
                                view.findNavController().navigate(action)
                            }
                        }


                    }
                } else if (param.contains("MemberDiscount")) {
                    // Guarded by login the same way as the favourites branch.
                    if (MainActivity.userId.isEmpty()) {
                        openLoginCenter(view.context as Activity)
                    } else {
                        val destId = view.findNavController().currentDestination?.id
                        when (destId) {
                            R.id.navigation_home -> {
                                val action =
                                    HomeNavigationActions.toMyCoupon()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_merchant -> {
                                val action =
                                    NavigationMerchantDirections.actionToMineCoupon()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_find_coupon -> {
                                val action =
                                    FindCouponFragmentDirections.actionToMyCoupon()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_couponInfo -> {
                                val action =
                                    CouponInfoFragmentDirections.toMyCouponAction()
                                view.findNavController().navigate(action)
                            }
                            R.id.navigation_notification_detail -> {
                                val action =
                                    NotificationDetailFragmentDirections.toMyCoupon()
                                view.findNavController().navigate(action)
                            }
                        }


                    }
                } else if (param.contains("Shopping")) {
                    // Every parameter containing "Shopping" that did not match an earlier keyword
                    // ends up here, so keywords placed after this one can never match such text.
                    view.findNavController().navigate(
                        "mobii://Shopping"
                            .toUri()
                    )
                } else if (param.contains("GameCenter")) {
                    // Opens the game list through its deep-link URI and ignores any URL in the
                    // parameter.
                    view.findNavController().navigate(
                        "mobii://gameList"
                            .toUri()
                    )
                } else if (param.contains("ThirdBinding")) {
                    // Binding requires a logged-in user. Otherwise the login center opens.
                    if (MainActivity.userId.isEmpty()) {
                        openLoginCenter(view.context as Activity)
                    } else {
                        view.findNavController().navigate(
                            "mobii://binding_social"
                                .toUri()
                        )
                    }
                } else if (param.contains("ExploreList") || param.contains("ExploreMap")) {
                    // Split as in the list branch. The category id is read only when the URL
                    // splits into exactly 8 pieces.
                    val paramSplit = param.split("|")[1].split("/")
                    val categoriesId =
                        if (paramSplit.size == 8) paramSplit[paramSplit.size - 1].split("?")[0].toLong() else 0L
                    view.findNavController().navigate(
                        "mobii://navigation_area/${categoriesId}"
                            .toUri()
                    )
                } else if (param.contains("NotificationDetail")) {
                    // Holds the URL after the first '|'. Its last path segment, cut at '?', is the
                    // notification id.
                    val paramSplit = param.split("|")[1]
                    // The null fallback returns early, but a non-numeric segment makes toLong
                    // throw instead.
                    val id = paramSplit.split("/").lastOrNull()?.split("?")?.get(0)?.toLong()
                        ?: return
                    // This URI ends with '?', while handleNavigation builds the same link without
                    // it.
                    val gotoNDFragmentDeepLink = "mobii://notification_detail/$id?"
                    view.findNavController().navigate(gotoNDFragmentDeepLink.toUri())

                } else if (param.contains("Member")) {
                    // Joins the entries for keys 1 and 14 of the activity's URL map. It needs
                    // view.context to be a MainActivity.
                    val loginUrl =
                        "${(view.context as MainActivity).consumerUrlMap[1]}${(view.context as MainActivity).consumerUrlMap[14]}"
                    // Passes the current account, id and token as navigation arguments. The
                    // coupon-info screen has no case here, so the link is ignored there.
                    when (view.findNavController().currentDestination?.id) {

                        R.id.navigation_merchant -> {
                            val action = NavigationMerchantDirections.actionToMine(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action = FindCouponFragmentDirections.actionToMine(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_home -> {
                            val action = HomeNavigationActions.toMine(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action = NotificationDetailFragmentDirections.toMine(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                            view.findNavController().navigate(action)
                        }
                    }


                } else if (param.contains("campaign")) {
                    // The URL after the first '|' is passed unchanged to the campaign screen.
                    val openUrl = param.split("|")[1]
                    // This is the only branch with a case for the mission screen.
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_mission -> {
                            val action = MissionFragmentDirections.actionToCampaign(
                                openUrl
                            )
                            // navigateIfExists skips the navigation instead of throwing when this
                            // action is not reachable from the current destination.
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_merchant -> {
                            val action = NavigationMerchantDirections.actionToCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action = FindCouponFragmentDirections.actionToCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_home -> {
                            val action = HomeNavigationActions.toCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action = NotificationDetailFragmentDirections.toCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                    }
                } else if (param.contains("articles.example")) {
                    // From home and notification detail this URL opens the financial screen. From
                    // merchant and coupon screens it opens the campaign screen.
                    val openUrl = param.split("|")[1]
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_merchant -> {
                            val action = NavigationMerchantDirections.actionToCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action = FindCouponFragmentDirections.actionToCampaign(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_home -> {
                            val action = HomeNavigationActions.toFinancialManage(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                        R.id.navigation_notification_detail -> {
                            val action = NotificationDetailFragmentDirections.toFinancialManage(
                                openUrl
                            )
                            view.findNavController().navigateIfExists(action)
                        }
                    }
                } else if (param.contains("portal.example/?isApp=1")) {
                    // Goes back to the home screen from the listed destinations.
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_merchant -> {
                            val action = NavigationMerchantDirections.actionToHome()
                            view.findNavController().navigate(action)
                        }
                        R.id.navigation_find_coupon -> {
                            val action = FindCouponFragmentDirections.actionToHome()
                            view.findNavController().navigate(action)
                        }
                        // This case is empty on purpose in effect, so that no home-to-home
                        // navigation happens.
                        R.id.navigation_home -> {

                        }
                        R.id.navigation_notification_detail -> {
                            val action = NotificationDetailFragmentDirections.toHome()
                            view.findNavController().navigate(action)
                        }
                    }
                } else if (param.contains("portal.example")) {
                    // The isApp check assumes the URL already has a query, so userCode is joined
                    // with '&'.
                    if (param.contains("isApp")) {
                        // The portal opens in the in-app web activity with ads off, and the
                        // current userId is appended to the URL.
                        val intent = Intent()
                        intent.setClass(
                            view.context, MainWebviewActivity::class.java
                        )
                        val getBundle = Bundle()
                        getBundle.putString(
                            "URL",
                            "${param.split("|")[1]}&userCode=${MainActivity.userId}"
                        )
                        getBundle.putBoolean("SHOW_AD", false)
                        intent.putExtras(getBundle)
                        view.context.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.setClass(
                            view.context, MainWebviewActivity::class.java
                        )
                        val getBundle = Bundle()
                        getBundle.putString(
                            "URL",
                            "${param.split("|")[1]}${if (param.split("|")[1].contains("?")) "&" else "?"}userCode=${MainActivity.userId}"
                        )
                        getBundle.putBoolean("SHOW_AD", false)
                        intent.putExtras(getBundle)
                        view.context.startActivity(intent)
                    }
                } else {
                    // Any marked link with no known keyword is handed to openWebView. The web view
                    // then loads the part after the first '|'.
                    openWebView(view.context, param)
                }
            }
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. On any other result it returns false,
     * and shows the library's fix-it dialog first when the error is one the user can resolve.
     */
    fun checkPlayServices(activity: Activity): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        // The check runs against the given activity's context every time it is called; nothing is
        // cached.
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // getErrorDialog can return null, and in that case nothing is shown.
                apiAvailability.getErrorDialog(activity, resultCode, 2404)?.show()
            }
            return false
        }
        return true
    }

    /**
     * A null activity does nothing. Otherwise it must be a MainActivity, because of the cast
     * below.
     */
    fun openLoginCenter(activity: Activity?) {
        activity?.let {
            val intent = Intent()
            intent.setClass(
                it, LoginCenterActivity::class.java
            )
            val getBundle = Bundle()

            // The URL extra is set only when the map has key 1. Without it, the login activity is
            // started with no URL.
            val loginUrl = (it as MainActivity).consumerUrlMap[1]
            if (loginUrl != null) {
                getBundle.putString("URL", loginUrl)
            }
            getBundle.putBoolean("SHOW_AD", false)
            intent.putExtras(getBundle)
            // Started for a result, so the outcome comes back to this activity's onActivityResult
            // under the given request code.
            it.startActivityForResult(intent, 999)
        }
    }

    /**
     * Starts the in-app web activity. isDefApp becomes the SHOW_AD extra, so ads show only when a
     * caller asks for them.
     */
    fun openWebView(context: Context, url: String?, isDefApp: Boolean = false) {
        val intent = Intent()
        intent.setClass(
            context, MainWebviewActivity::class.java
        )
        val getBundle = Bundle()
        // A null URL still starts the activity, but without any URL extra.
        if (url != null) {
            if (url.contains("|")) {
                getBundle.putString("URL", url.split("|")[1])
            } else {
                getBundle.putString("URL", url)
                // FLAG_ACTIVITY_NEW_TASK is added only for plain URLs, which lets those calls
                // start from a non-activity context. The '|' path has no such flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        getBundle.putBoolean("SHOW_AD", isDefApp)
        intent.putExtras(getBundle)
        context.startActivity(intent)
    }

    /**
     * Navigates only when the action id can be resolved from the current destination. Otherwise it
     * does nothing instead of throwing. A null current destination also does nothing.
     */
    fun NavController.navigateIfExists(direction: NavDirections) {
        this.currentDestination?.apply {
            // run is used only for its null check. The navigate call targets the receiver
            // NavController.
            getAction(direction.actionId)?.run { navigate(direction) }
        }
    }

    /**
     * Sends plain text through ACTION_SEND with no chooser wrapped around it. Which app handles it
     * is left to the system.
     */
    fun shareText(context: Context, content: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    /**
     * A second router for screens reached from the shopping graph. Each branch distinguishes only
     * notification detail from everything else, and uses the shopping screen's Directions in the
     * else case. It has no favourites, discount or "Shopping" branches, so those parameters fall
     * into "Member" or the web-view fallback.
     */
    fun handleNavigation(view: View, param: String?) {
        // A null parameter makes the comparison false, so nothing happens.
        if (param?.contains("PeldaRel://") == true) {
            if (param.contains("ProductList")) {
                // Parsed like the list branch of handleDeepLink: the last segment cut at '?' is
                // the list id.
                val paramSplit = param.split("|")[1].split("/")
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toShoppingList(
                                paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                ""
                            )
                        }
                        else -> {
                            ShoppingFragmentDirections.shoppingListAction(
                                paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                ""
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("ProductDetail")) {
                // Takes two numeric ids: the last segment, cut at '?', is passed first, and the
                // segment before it second.
                val paramSplit = param.split("|")[1].split("/")
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toShoppingDetail(
                                paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                paramSplit[paramSplit.size - 2].toLong()
                            )
                        }
                        else -> {
                            ShoppingFragmentDirections.shoppingDetailAction(
                                paramSplit[paramSplit.size - 1].split("?")[0].toLong(),
                                paramSplit[paramSplit.size - 2].toLong()
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("ExploreDetail")) {
                // The id is additionally cut at '|'. Since the URL already comes after the first
                // '|', this only trims text following a second '|'.
                val paramSplit = param.split("|")[1].split("/")
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toMerchant(
                                false,
                                1,
                                paramSplit[paramSplit.size - 1].split("?")[0].split("|")[0].toLong()
                            )
                        }
                        else -> {
                            ShoppingFragmentDirections.merchantAction(
                                false,
                                1,
                                paramSplit[paramSplit.size - 1].split("?")[0].split("|")[0].toLong()
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("Offers")) {
                val couponCode = param.split("|")[1].split("?").lastOrNull()?.split("&")?.get(0)
                    ?.split("=")?.get(1)?.toLong()
                    ?: return
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toFindCoupon(
                                couponCode,
                                null
                            )
                        }
                        else -> {
                            ShoppingFragmentDirections.findCouponAction(
                                couponCode,
                                null
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("VoucherDetail")) {
                // Same id rule as in handleDeepLink, with a fixed second argument of 0.
                val paramSplit = param.split("|")[1].split("/")
                val temp = paramSplit[paramSplit.size - 1].split("?")[0].toLong()
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toCouponInfo(temp, 0)
                        }
                        else -> {
                            ShoppingFragmentDirections.couponInfoAction(
                                temp,
                                0
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("GameCenter")) {
                view.findNavController().navigate(
                    "mobii://gameList"
                        .toUri()
                )
            } else if (param.contains("ThirdBinding")) {
                // Logged-out users go to the login center rather than the binding screen.
                if (MainActivity.userId.isEmpty()) {
                    openLoginCenter(view.context as Activity)
                } else {
                    view.findNavController().navigate(
                        "mobii://binding_social"
                            .toUri()
                    )
                }
            } else if (param.contains("ExploreList") || param.contains("ExploreMap")) {
                // The same 8-piece rule as in handleDeepLink picks the category. Otherwise the
                // category is 0.
                val paramSplit = param.split("|")[1].split("/")
                val categoriesId =
                    if (paramSplit.size == 8) paramSplit[paramSplit.size - 1].split("?")[0].toLong() else 0L
                view.findNavController().navigate(
                    "mobii://navigation_area/${categoriesId}"
                        .toUri()
                )
            } else if (param.contains("NotificationDetail")) {
                // The last path segment, cut at '?', must be numeric. This deep link carries no
                // trailing '?'.
                val paramSplit = param.split("|")[1]
                val id = paramSplit.split("/").lastOrNull()?.split("?")?.get(0)?.toLong()
                    ?: return
                val gotoNDFragmentDeepLink = "mobii://notification_detail/$id"
                view.findNavController().navigate(gotoNDFragmentDeepLink.toUri())
            } else if (param.contains("Member")) {
                // The URL is built from map keys 1 and 14 as in handleDeepLink. The else case
                // covers every other destination.
                val loginUrl =
                    "${(view.context as MainActivity).consumerUrlMap[1]}${(view.context as MainActivity).consumerUrlMap[14]}"
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toMine(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                        }
                        else -> {
                            ShoppingFragmentDirections.mineAction(
                                loginUrl,
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                        }
                    }
                view.findNavController().navigate(directions)
            } else if (param.contains("campaign")) {

                // Logged out gives an empty token. Logged in needs accessToken to contain "Bearer
                // ", and the text after it is used.
                val token = MainActivity.userId.isEmpty().let {
                    when (it) {
                        true -> ""
                        else -> MainActivity.accessToken.split("Bearer ")[1]
                    }
                }
                val urlString = param.contains("?").let {
                    when (it) {
                        true -> "${param.split("|")[1]}&M_idToken=$token"
                        else -> "${param.split("|")[1]}?M_idToken=$token"
                    }
                }
                // Unlike handleDeepLink, campaigns here open outside the app through ACTION_VIEW.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(urlString) // missing 'http://' leaves no app to open it
                // When no app can handle the URI, the exception is only logged and the user stays
                // where they are.
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            } else if (param.contains("portal.example")) {

                // Any portal link returns to home, using the notification screen's action or the
                // shopping screen's action.
                val directions =
                    when (view.findNavController().currentDestination?.id) {
                        R.id.navigation_notification_detail -> {
                            NotificationDetailFragmentDirections.toHome()
                        }
                        else -> {
                            ShoppingFragmentDirections.toHomeAction()
                        }
                    }
                view.findNavController().navigate(directions)
            } else {
                // Unknown keywords fall back to the web view with the part after the first '|'.
                openWebView(view.context, param)
            }
        }

    }

    /**
     * Toggles the bottom navigation between VISIBLE and GONE, never INVISIBLE. A null activity
     * does nothing, and any other activity must be a MainActivity.
     */
    fun setBottomNavVisible(activity: Activity?, visible: Boolean) {
        if (activity != null) {
            if (visible) {
                (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.VISIBLE)
            } else {
                (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
            }
        }

    }

    /**
     * Resolves msg to display text and then shows a non-cancelable dialog. A message containing
     * the login prompt gets an OK that logs out and opens login. Any other message gets an OK that
     * may finish the activity or exit the app. A null activity does nothing.
     */
    fun showAlert(
        activity: Activity?,
        msg: String,
        closeApp: Boolean,
        dismissOnAction: Boolean = false
    ) {
        if (activity != null) {
            // A msg containing "alert" is treated as a string resource name and looked up by name
            // at runtime. The name must exist, or getString fails.
            val message = if (msg.contains("alert")) {
                activity.getString(
                    activity.resources.getIdentifier(
                        msg,
                        "string",
                        activity.packageName
                    )
                )
            } else if (msg.contains("server")) {
                // A "server" message must have a numeric code after its first '_'. "server_404"
                // yields 404.
                when (msg.split("_")[1].toInt()) {
                    // For 403, 404, 500 and 503, "server_" is replaced with "error" to form the
                    // resource name, so "server_404" looks up "error404".
                    403 -> {
                        activity.getString(
                            activity.resources.getIdentifier(
                                msg.replace("server_", "error"),
                                "string",
                                activity.packageName
                            )
                        )
                    }
                    404 -> {
                        activity.getString(
                            activity.resources.getIdentifier(
                                msg.replace("server_", "error"),
                                "string",
                                activity.packageName
                            )
                        )
                    }
                    500 -> {
                        activity.getString(
                            activity.resources.getIdentifier(
                                msg.replace("server_", "error"),
                                "string",
                                activity.packageName
                            )
                        )
                    }
                    503 -> {
                        activity.getString(
                            activity.resources.getIdentifier(
                                msg.replace("server_", "error"),
                                "string",
                                activity.packageName
                            )
                        )
                    }
                    else -> {
                        // Codes without their own resource show the generic connect-failed text
                        // with the code appended. "server_502" ends with "(502)".
                        activity.getString(R.string.alert_connect_failed_msg) + "(${
                            msg.split(
                                "_"
                            )[1].toInt()
                        })"
                    }
                }
            } else {
                // Text that is neither an alert key nor a server code is shown as it is.
                msg
            }
            // The choice is made on the resolved text, so both a resource and a literal message
            // can trigger the login flow.
            if (message.contains("請先登入")) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok) { dialog, which ->
                        handleLoginAlertOk(closeApp, activity, dismissOnAction, activity, dialog, which)
                    }
                // setCancelable(false) means OK is the only way out, so its handler always runs
                // before the dialog closes.
                builder.show()
            } else {
                // The same activity is passed twice, as both activity and uiActivity, to the
                // handler.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok) { dialog, which ->
                        handleAlertOk(
                            closeApp, activity, dismissOnAction, activity, dialog, which
                        )
                    }
                builder.show()
            }
        }
    }
}
