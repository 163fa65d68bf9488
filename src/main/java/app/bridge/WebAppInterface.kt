/*
 * Exposes methods to page JavaScript in a WebView and turns each call into either a direct action
 * on the host activity or a value posted on one of the event fields. The direct actions are
 * sharing text, opening the login center and returning a login result. The host observes the event
 * fields to navigate or toggle its controls.
 */
package app.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import app.auth.DeepLinkHelper
import util.SingleLiveEvent
import app.base.FontScaleFragment
import com.peldarel.afp.view.activity.LoginActivity

/**
 * fragment is optional, and without it showBottomBar only posts its event. exitOnBack is passed
 * unchanged to the login result when back() is called.
 */
class WebAppInterface(private val activity: Activity, private val fragment: FontScaleFragment? = null, private val exitOnBack: Boolean = false) {


    /**
     * Holds the inverse of what the page asks for, so showCloseButton(true) posts false here.
     */
    val closeButtonHidden = SingleLiveEvent<Boolean>()
    val appPage = SingleLiveEvent<Int>()
    val exploreDetailId = SingleLiveEvent<Long>()
    val bottomBarVisible = SingleLiveEvent<Boolean>()
    val backButtonVisible = SingleLiveEvent<Boolean>()

    val shoppingDetailId = SingleLiveEvent<Long>()
    val shoppingSubId = SingleLiveEvent<Long>()

    val userInfo = SingleLiveEvent<String>()
    val loginCode = SingleLiveEvent<String>()
    val loginName = SingleLiveEvent<String>()

    @JavascriptInterface
    fun appShare(shareText: String) {
        DeepLinkHelper.shareText(activity, shareText)
    }

    @JavascriptInterface
    fun back() {
        (activity as LoginActivity).onLoginResult(exitOnBack)
    }

    @JavascriptInterface
    fun getLoginData(userInfoJson: String, code: String, name: String) {
        userInfo.postValue(userInfoJson)
        loginCode.postValue(code)
        loginName.postValue(name)
    }

    @JavascriptInterface
    fun goAppExploreDetail(detailId: Long) {
        exploreDetailId.postValue(detailId)
    }

    @JavascriptInterface
    fun goAppPage(page: Int) {
        appPage.postValue(page)  // 设置导航页面参数
    }

    @JavascriptInterface
    fun goAppShoppingDetail(detailId: Long, subId: Long) {
        shoppingDetailId.postValue(detailId)
        shoppingSubId.postValue(subId)
    }

    @JavascriptInterface
    fun login() {
        DeepLinkHelper.openLoginCenter(activity)
    }

    @JavascriptInterface
    fun showBackButton(enable: Boolean) {
        backButtonVisible.postValue(enable)
    }

    @JavascriptInterface
    fun showBottomBar(show: Boolean) {
        // 0 = View.VISIBLE, 8 = View.GONE
        if (fragment != null) {
            // pageIndex receives a visibility constant, so show = true stores 0 and false stores
            // 8.
            if (show) fragment.pageIndex = 0
            else fragment.pageIndex = 8
        }
        // Posted even when no fragment was given.
        bottomBarVisible.postValue(show)
    }

    @JavascriptInterface
    fun showCloseButton(show: Boolean) {
        closeButtonHidden.postValue(!show)
    }
}
