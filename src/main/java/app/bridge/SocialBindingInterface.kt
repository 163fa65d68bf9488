/*
 * Exposes one JavaScript-callable method that hands the page's request straight to the injected
 * handler.
 */
package app.bridge

import android.webkit.JavascriptInterface

class SocialBindingInterface(private val handler: SocialBindingHandler) {

    @JavascriptInterface
    fun goAppBindingSocialPage() {
        handler.openSocialBinding()
    }
}
