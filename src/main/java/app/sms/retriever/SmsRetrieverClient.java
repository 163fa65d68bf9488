package app.sms.retriever;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Client that asks the SMS retriever service to start.
 */
public final class SmsRetrieverClient extends com.google.android.gms.auth.api.phone.SmsRetrieverClient {

    public SmsRetrieverClient(Context context) {
        super(context);
    }

    /**
     * Requests the SMS retriever service to start; the returned task completes with the service's status.
     */
    @Override
    public final com.google.android.gms.tasks.Task<Void> startSmsRetriever() {
        // The service call itself lives in SmsRetrieverRequestAdapter. smsRetrieveFeature is
        // passed along with that call.
        return doWrite(TaskApiCall.<SmsRetrieverGmsClient, Void>builder().run(new SmsRetrieverRequestAdapter(this)).setFeatures(SmsRetrieverFeatures.smsRetrieveFeature).build());
    }
}
