package com.peldarel.afp

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The part of an Android device the app relies on, under Robolectric: it starts the activities and
 * services the app asks for, answers permission prompts as a user would (allow, or deny), lets real
 * time pass for the network while the main looper runs, and reads what the screen shows. It does
 * nothing of the app's own work.
 */
class AppHost(private val allowPermissions: Boolean = true, private val runServices: Boolean = false) {

    val app: Application get() = RuntimeEnvironment.getApplication()

    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** An activity started for a result: its caller, and the intent the caller started it with. */
    private val callers = mutableMapOf<Activity, Pair<ActivityController<out Activity>, Intent>>()
    private var answered: ShadowActivity.PermissionsRequest? = null

    init {
        installProviders()
    }

    /**
     * What the system does when it starts the app's process: it creates the content providers the
     * manifest declares (androidx.startup, Firebase, Facebook), highest initOrder first. Robolectric
     * creates the Application but not these.
     */
    private fun installProviders() {
        if (!started.add(app)) return
        val info = app.packageManager.getPackageInfo(
            app.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        )
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(provider)
        }
    }

    /** Intents the app sent outside itself (store, browser, share ...), oldest first. */
    val externalIntents = mutableListOf<Intent>()

    /** Every activity the host has created, oldest first. */
    val activities: List<Activity> get() = controllers.map { it.get() }

    /** The activity on top: the newest one that is not finishing. */
    val top: Activity?
        get() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    fun launcherIntent(): Intent {
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            // Every device has one.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        }
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no LAUNCHER activity")
    }

    /** Starts the app from its launcher icon and lets the screen settle. */
    fun startApp(): AppHost {
        start(launcherIntent())
        settle()
        return this
    }

    /** Delivers an intent to the app's activity, as the system does. */
    fun start(intent: Intent) {
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            }
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return // answered by answerPermissions
        if (component == null || component.packageName != app.packageName) {
            externalIntents += intent
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        val info = app.packageManager.getActivityInfo(component, 0)
        val running = controllers.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing && !it.get().isDestroyed }
        val reuse = running != null && (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK ||
            (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && running.get() == top)
        if (reuse) {
            running!!.newIntent(intent)
        } else {
            controllers += Robolectric.buildActivity(cls, Intent(intent).setComponent(component)).setup()
        }
    }

    /** One turn of the device: runs due main-thread work and what the app asked of the system. */
    fun step(millis: Long = 20) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        while (true) {
            val caller = controllers.lastOrNull { it.get() == top }
            val next = shadowOf(app).nextStartedActivity ?: break
            // Robolectric keeps each start twice: as an intent and with its request code.
            val request = caller?.let { shadowOf(it.get()).nextStartedActivityForResult }
            start(next)
            if (caller != null && request != null && request.requestCode >= 0 && top != caller.get()) {
                caller.pause()
                callers[top!!] = caller to request.intent
            }
        }
        if (runServices) {
            while (true) {
                val next = shadowOf(app).nextStartedService ?: break
                startService(next)
            }
        }
        answerPermissions()
        for (c in controllers.toList()) {
            val a = c.get()
            if (!a.isFinishing || a.isDestroyed) continue
            c.pause()
            // As the system does: the caller gets the result, then comes back to the front.
            callers.remove(a)?.takeIf { !it.first.get().isDestroyed }?.let { (caller, request) ->
                shadowOf(caller.get()).receiveResult(request, shadowOf(a).resultCode, shadowOf(a).resultIntent)
                caller.resume()
            }
            c.stop().destroy()
        }
    }

    private fun startService(intent: Intent) {
        val component = intent.component ?: return
        if (component.packageName != app.packageName) return
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Service>
        try {
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        } catch (e: RuntimeException) {
            System.err.println("[host] service ${cls.simpleName} failed: $e")
        }
    }

    private fun answerPermissions() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val results = IntArray(request.requestedPermissions.size) {
            if (allowPermissions) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        if (allowPermissions) shadowOf(app).grantPermissions(*request.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** Runs the device until the condition holds; fails after timeoutMs. */
    fun runUntil(timeoutMs: Long = 20_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${screenTexts()}" }
            step()
        }
    }

    /** Runs the device until the screen has not changed for quietMs and no request is on the way. */
    fun settle(quietMs: Long = 1_000, timeoutMs: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMs
        var last = ""
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            step()
            val now = (top?.javaClass?.name ?: "-") + screenTexts() + (ShadowToast.getTextOfLatestToast() ?: "")
            if (now != last || networkBusy()) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= quietMs) {
                return
            }
        }
    }

    /** A call on the way: OkHttp names a thread after the call it runs; coroutine workers run. */
    private fun networkBusy(): Boolean = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") ||
            it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
    }

    /** The user closes the app: its activities finish and are destroyed. */
    fun closeApp() {
        for (c in controllers.asReversed()) {
            val a = c.get()
            if (a.isDestroyed) continue
            if (!a.isFinishing) a.finish()
            c.pause().stop().destroy()
        }
        controllers.clear()
        step()
    }

    /** The dialog in front of the activity, if one shows. */
    val dialog: Dialog?
        get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts the screen shows: the activity's views, then the dialog's, then pages in web views. */
    fun screenTexts(): List<String> {
        val out = mutableListOf<String>()
        top?.window?.decorView?.let { collect(it, out) }
        dialog?.window?.decorView?.let { collect(it, out) }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        when (view) {
            is WebView -> shadowOf(view).lastLoadedUrl?.let { out += "[web page] $it" }
            is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Draws the screen (and a dialog over it) into a PNG; false where Robolectric draws nothing. */
    fun screenshot(file: File): Boolean {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return false
        val decor = top?.window?.decorView ?: return false
        if (decor.width == 0 || decor.height == 0) return false
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }?.let {
            canvas.save()
            canvas.translate((decor.width - it.width) / 2f, (decor.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }

    private companion object {
        /** The Applications (one a process) whose providers are created. */
        val started: MutableSet<Application> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())
    }
}
