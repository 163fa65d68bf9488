/*
 * Application class that installs multidex support and tracks whether the whole process is
 * visible. While the base context is attached, it registers itself with the process lifecycle
 * owner. ON_START and ON_STOP callbacks then set and clear a flag that isForeground exposes.
 */
package com.peldarel.afp

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

class MyApplication: Application(), LifecycleObserver {
    private var foreground = false

    companion object SharedStateAccessor {
        var deviceCode = ""
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        // Registering this early lets process start and stop events update the flag from the first
        // activity onward.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
    }

    public val isForeground: Boolean
        get() = foreground

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // App in foreground
        foreground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // App in background
        foreground = false;
    }



}
