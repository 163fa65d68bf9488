/*
 * Connects to a browser's Custom Tabs service. bindCustomTabsService binds through the service's
 * intent action. isServiceAvailable does a throwaway bind that warms the service up and unbinds
 * itself. An instance wraps an already bound service binder with its component name: newSession
 * registers a callback stub with the service and, if accepted, returns a CustomTabsSession sharing
 * the same service, stub and component. warmup forwards straight to the service, and remote
 * failures in each call are turned into false or null.
 */
package customtabs;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class CustomTabsClient {
    private final ICustomTabsService service;
    private final ComponentName componentName;
    /**
     * Package-private, so instances come from code in this package that already holds the bound
     * service.
     */
    CustomTabsClient(ICustomTabsService service, ComponentName componentName){
        this.service=service;
        this.componentName=componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName,
                CustomTabsServiceConnection connection){
        // The action string is what Custom Tabs services declare in their intent filter.
        Intent intent =new Intent("android.support.customtabs.action.CustomTabsService");
        // When packageName is null or empty no package is set, and the intent stays implicit.
        if(!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the bind from
        // raising the service process's priority. The result only says whether binding started,
        // not that it connected.
        return context.bindService(intent,connection, Context.BIND_AUTO_CREATE|Context.BIND_WAIVE_PRIORITY);
    }

    public static boolean isServiceAvailable(Context context, String packageName){
        // A null package returns false at once; an empty one reaches bindCustomTabsService.
        if(packageName==null) return false;
        // The application context outlives the caller's, so the later unbindService still has a
        // valid context.
        Context appContext =context.getApplicationContext();
        CustomTabsServiceConnection connection =new CustomTabsServiceConnection() {
            @Override public final void onCustomTabsServiceConnected(ComponentName componentName, androidx.browser.customtabs.CustomTabsClient component) {
                // Runs only once the connection completes, after this method has already returned.
                component.warmup(0L);
                // Unbinds from inside the callback, so the probe does not keep the service bound.
                appContext.unbindService(this);
            }
            @Override public final void onServiceDisconnected(ComponentName componentName) { }
        };
        try {
            // Returns true as soon as bindService accepts the request, even though the warmup
            // happens later.
            return bindCustomTabsService(appContext,packageName,connection);
        } catch (SecurityException ignored) { }
        // A SecurityException from binding counts as unavailable.
        return false;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        // The stub is the session's identity: the service tells sessions apart by its binder,
        // which CustomTabsSession returns from getBinder. Each callback here does nothing, and
        // extraCallbackWithResult returns null.
        ICustomTabsCallback.Stub stub = new ICustomTabsCallback.Stub() {
            private Handler handler =new Handler(Looper.getMainLooper());
            @Override public void onNavigationEvent(int navigationEvent, Bundle extras) { }
            @Override public void extraCallback(String message, Bundle extras) { }
            @Override public void onMessageChannelReady(Bundle extras) { }
            @Override public void onPostMessage(String callbackName, Bundle extras) { }
            @Override public void onRelationshipValidationResult(int result, Uri url, boolean prefetched, Bundle extras) { }
            // Members the browser 1.8.0 AIDL added later; empty like the ones above.
            @Override public Bundle extraCallbackWithResult(String callbackName, Bundle args) { return null; }
            @Override public void onActivityResized(int height, int width, Bundle extras) { }
            @Override public void onWarmupCompleted(Bundle extras) { }
            @Override public void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras) { }
            @Override public void onMinimized(Bundle extras) { }
            @Override public void onUnminimized(Bundle extras) { }
        };
        boolean b;
        try {
            // False means the service refused to create the session.
            b= this.service.newSession(stub);
        } catch (RemoteException ignored) {
            // A dead or failing service yields null instead of an exception.
            return null;
        }
        // Returns null when refused; otherwise the session reuses this client's service and
        // component with the new stub.
        return !b?null:new CustomTabsSession(this.service, stub, this.componentName);
    }

    public boolean warmup(long flags){
        try {
            // A RemoteException is reported as false, the same as a refused warmup.
            return this.service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
