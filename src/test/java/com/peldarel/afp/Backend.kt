package com.peldarel.afp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.fragment.login.LoginType
import org.junit.rules.ExternalResource
import stubserver.StubServer
import java.net.URI
import java.security.Permission

/**
 * The backend of one test: a fresh stubs/server (its data file as shipped) on the host the app is
 * pointed at (afp.api.url, set by the first test of the run), and the app's process-wide state as a
 * new process has it (no preferences instance, no signed-in user).
 */
class Backend : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        val url = System.getProperty("afp.api.url")
        server = StubServer.start(url?.let { URI(it).port } ?: 0)
        if (url == null) System.setProperty("afp.api.url", server.baseUrl())
        MyPreferences::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        MainActivity.userAccount = ""
        MainActivity.userId = ""
        MainActivity.accessToken = ""
        MainActivity.loginType = LoginType.Guest
        MyApplication.deviceCode = ""
        newProcess()
    }

    /**
     * Robolectric gives each test a new Application in the same JVM; the libraries' process-wide
     * singletons (FirebaseApp, androidx.startup, ProcessLifecycleOwner) are set back to how a new
     * process finds them, so that AppHost's start of the providers sets them up for this one.
     */
    private fun newProcess() {
        FirebaseApp.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val registry = owner.lifecycle as LifecycleRegistry
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun after() {
        server.stop()
    }
}

/** Thrown instead of ending the JVM when the app quits (finishAffinity + exitProcess). */
class AppExit(val status: Int) : SecurityException("app exit $status")

/** Runs block with System.exit turned into [AppExit]; returns the exit status, or null if the app did not quit. */
fun trapExit(block: () -> Unit): Int? {
    val previous = System.getSecurityManager()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) {
            throw AppExit(status)
        }
    })
    try {
        block()
        return null
    } catch (e: Throwable) {
        var cause: Throwable? = e
        while (cause != null && cause !is AppExit) cause = cause.cause
        return (cause as? AppExit)?.status ?: throw e
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(previous)
    }
}

/** What an earlier launch leaves in the preferences: the device code and the guide seen. */
fun launchedBefore() {
    val prefs = MyPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
    prefs.putDeviceCode("device-0001")
    prefs.setIsFirstGuide()
}
