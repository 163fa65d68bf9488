/*
 * Holds one registered Custom Tabs session: the service binder, the callback stub that identifies
 * the session and the service component. Instances come from CustomTabsClient.newSession, and
 * calls forward to the service with the stub attached.
 */
package customtabs;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class CustomTabsSession {
    private final ICustomTabsService service;
    private final ICustomTabsCallback callback;
    private final ComponentName componentName;
    CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback,
                      ComponentName componentName){
        this.service=service;
        this.callback=callback;
        this.componentName=componentName;
    }

    IBinder getBinder(){
        // The callback's binder identifies this session to the service.
        return this.callback.asBinder();
    }

    ComponentName getComponentName(){
        return this.componentName;
    }

    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        try {
            // Passes the callback so the service ties the URL hint to this session; a
            // RemoteException is reported as false.
            return this.service.mayLaunchUrl(this.callback, url, extras, otherLikelyBundles);
        } catch (RemoteException ignored) {
            return false;
        }
    }
}
