package app.sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.f_2;

public final class SmsRetrieverGmsClient extends f_2 {
    public SmsRetrieverGmsClient(Context context, Looper looper, c_2 options, e_2 callbacks, k_2 listener) {
        super(context, looper, 126, options, callbacks, listener);
    }

    @Override
    protected final IInterface t(IBinder binder) {
        // Without a binder there is no service to talk to, so null is returned.
        if (binder == null) {
            return null;
        }

        // An in-process binder yields the local implementation directly. Any other binder is
        // wrapped in a proxy that makes IPC calls.
        IInterface iInterface = binder.queryLocalInterface(D());
        if (iInterface instanceof SmsRetrieverService) {
            return (SmsRetrieverService) iInterface;
        }

        return new SmsRetrieverProxy(binder);
    }

    @Override
    public final features.ApiFeature[] w() {
        // Reports the same feature list defined in SmsRetrieverFeatures.
        return SmsRetrieverFeatures.features;
    }

    @Override
    protected final String D() {
        // This descriptor must match the service's interface token, otherwise the remote side
        // rejects the calls.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int h() {
        return 12451000;
    }
}
