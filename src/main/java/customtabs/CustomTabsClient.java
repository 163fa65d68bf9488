package customtabs;

import a.a_2;
import a.b_2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Holds the service handle and the component it was bound to. Only code in this package can
 * construct it.
 */
public class CustomTabsClient {
    private final b_2 service;
    private final ComponentName componentName;
    CustomTabsClient(b_2 service, ComponentName componentName){
        this.service=service;
        this.componentName=componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName,
                CustomTabsServiceConnection connection){
        Intent intent =new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent implicit, so any app exporting this
        // action may be bound.
        if(!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        // BIND_WAIVE_PRIORITY keeps the bound service from being raised to this app's process
        // priority.
        return context.bindService(intent,connection, Context.BIND_AUTO_CREATE|Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Returns whether binding started, not whether a connection arrived. Only null is rejected up
     * front; an empty name falls through to an implicit bind.
     */
    public static boolean isServiceAvailable(Context context, String packageName){
        if(packageName==null) return false;
        Context appContext =context.getApplicationContext();
        CustomTabsServiceConnection connection =new CustomTabsServiceConnection() {
            // This probe connection calls warmup once and then unbinds itself.
            @Override public final void onServiceConnected(ComponentName componentName,CustomTabsClient component) {
                component.warmup(0L);
                appContext.unbindService(this);
            }
            @Override public final void onServiceDisconnected(ComponentName componentName) { }
        };
        try {
            // A SecurityException from binding counts as unavailable.
            return bindCustomTabsService(appContext,packageName,connection);
        } catch (SecurityException ignored) { }
        return false;
    }

    /**
     * Returns null if the remote call throws or the service answers false. Every callback method
     * here has an empty body.
     */
    public CustomTabsSession newSession(CustomTabsCallback callback) {
        a_2.a_3 stub = new a_2.a_3() {
            private Handler handler =new Handler(Looper.getMainLooper());
            @Override public void C0(int navigationEvent, Bundle extras) { }
            @Override public void e0(String message, Bundle extras) { }
            @Override public void s1(Bundle extras) { }
            @Override public void h1(String callbackName, Bundle extras) { }
            @Override public void z1(int result, Uri url, boolean prefetched, Bundle extras) { }
        };
        boolean b;
        try {
            b= this.service.R0(stub);
        } catch (RemoteException ignored) {
            return null;
        }
        return !b?null:new CustomTabsSession(this.service, stub, this.componentName);
    }

    /**
     * Returns false when the remote call throws.
     */
    public boolean warmup(long flags){
        try {
            return this.service.u1(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
