/*
 * Base activity that fixes text at one font scale, draws content under a light status bar and
 * gives subclasses a main-thread coroutine scope. Failures from coroutines in that scope are
 * printed and posted to errorEvent through the nested handler. The scope lives until onDestroy
 * cancels it. Activity results first trigger a login event log when they match the login request,
 * then go to the first child of the navigation host fragment.
 */
package com.peldarel.afp.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.MyApplication
import com.peldarel.afp.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import util.SingleLiveEvent

open class BaseActivity : AppCompatActivity() {
    open val errorEvent = SingleLiveEvent<Throwable>()
    private var exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and the failure is
     * delivered to the handler instead.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)

    /**
     * Setting fontScale to 1 and scaledDensity to density makes sp sizes equal dp sizes, so the
     * system font-size setting does not resize text.
     */
    private fun resetFontScale(configuration: Configuration) {
        configuration.fontScale = 1.toFloat()
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.createConfigurationContext(configuration)
    }

    private class ExceptionHandler(val activity: BaseActivity) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            activity.errorEvent.value = exception
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 999 with RESULT_OK logs a login event, and the cast requires the receiving
        // activity to be a MainActivity.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            (this as MainActivity).logUserEvent("User Login")
        }

        val navHostFragment : Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment != null) {
            navHostFragment.childFragmentManager.let {
                // get(0) expects the host to hold at least one child fragment, and an empty list
                // throws.
                val fragment = it.fragments.get(0)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun setApplication(application: MyApplication) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = resources.configuration
        resetFontScale(config)

        val application = applicationContext as MyApplication
        setApplication(application)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
