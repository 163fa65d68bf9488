package app.sms.retriever;

import android.content.Context;

import com.google.android.gms.common.api.internal.q_2;

/**
 * Client that asks the SMS retriever service to start.
 */
public final class SmsRetrieverClient extends apiclient.ApiClient {

    public SmsRetrieverClient(Context context) {
        super(context);
    }

    /**
     * Requests the SMS retriever service to start; the returned task completes with the service's status.
     */
    @Override
    public final tasks.ResultTask<Void> startSmsRetriever() {
        // The service call itself lives in SmsRetrieverRequestAdapter. smsRetrieveFeature is
        // passed along with that call.
        return submit(q_2.a().b(new SmsRetrieverRequestAdapter(this)).c(SmsRetrieverFeatures.smsRetrieveFeature).a());
    }
}
