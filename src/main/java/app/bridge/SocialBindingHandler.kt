/*
 * Declares the callback a JavaScript bridge uses to open social account binding.
 */
package app.bridge

interface SocialBindingHandler {
    fun openSocialBinding()
}
