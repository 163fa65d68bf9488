/*
 * Shows a short toast for a string resource; showToast only forwards to show, so both behave the
 * same.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastHelper {

    /** A short toast with the given text. */
    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, @StringRes resId: Int) {
        show(context, resId)
    }
}
