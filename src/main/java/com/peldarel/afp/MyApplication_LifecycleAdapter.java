/*
 * Routes lifecycle events to the application: ON_STOP calls onAppBackgrounded and ON_START calls
 * onAppForegrounded, and each branch returns right after its single call.
 */
package com.peldarel.afp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The application whose callbacks are invoked, fixed at construction.
     */
    final MyApplication app;

    MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    /**
     * Only ON_START and ON_STOP are dispatched. A call for the ON_ANY pass does nothing.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger present, a callback runs only if the logger approves it under that
            // method name; without a logger it runs unconditionally.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                app.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                app.onAppForegrounded();
            }
            return;
        }
    }
}
