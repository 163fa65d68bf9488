package customtabs;

import a.a_2;
import a.b_2;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Ties the service to the callback given when the session was created. Package-private accessors
 * expose that callback's binder and the component.
 */
public final class CustomTabsSession {
    private final b_2 service;
    private final a_2 callback;
    private final ComponentName componentName;
    CustomTabsSession(b_2 service, a_2 callback,
                      ComponentName componentName){
        this.service=service;
        this.callback=callback;
        this.componentName=componentName;
    }

    IBinder getBinder(){
        return this.callback.asBinder();
    }

    ComponentName getComponentName(){
        return this.componentName;
    }

    /**
     * Returns false when the remote call throws; otherwise returns the service's answer.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        try {
            return this.service.j0(this.callback, url, extras, otherLikelyBundles);
        } catch (RemoteException ignored) {
            return false;
        }
    }
}
