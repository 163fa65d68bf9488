/*
 * Connects to the Play services SMS retriever service through the GmsClient base, which starts the
 * service by getStartServiceAction. createServiceInterface turns the connected binder into an
 * SmsRetrieverService, and getApiFeatures reports every entry in SmsRetrieverFeatures.features.
 * SmsRetrieverRequestAdapter calls getService on a connected instance to send the request.
 */
package app.sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverGmsClient extends GmsClient {
    public SmsRetrieverGmsClient(Context context, Looper looper, ClientSettings options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 126, options, callbacks, listener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null instead of a proxy wrapping nothing.
        if (binder == null) {
            return null;
        }

        // A binder in this process may return its own SmsRetrieverService; any other binder is
        // wrapped in SmsRetrieverProxy.
        IInterface iInterface = binder.queryLocalInterface(getServiceDescriptor());
        if (iInterface instanceof SmsRetrieverService) {
            return (SmsRetrieverService) iInterface;
        }

        return new SmsRetrieverProxy(binder);
    }

    @Override
    public final com.google.android.gms.common.Feature[] getApiFeatures() {
        return SmsRetrieverFeatures.features;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}
