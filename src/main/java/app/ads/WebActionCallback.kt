/*
 * Contract with two actions: close, and openUrl with a possibly null URL.
 */
package app.ads

interface WebActionCallback {
    fun close()
    fun openUrl(url: String?)
}
