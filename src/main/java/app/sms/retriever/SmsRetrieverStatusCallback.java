package app.sms.retriever;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.r_2;

/**
 * Passes the service's Status on to the task source, which completes the task returned by
 * startSmsRetriever.
 */
final class SmsRetrieverStatusCallback extends StatusCallbackStub {
    private final tasks.ResultTaskSource taskSource;

    SmsRetrieverStatusCallback(SmsRetrieverClient unused, tasks.ResultTaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // app.sms.retriever.StatusCallback
    public final void onStatus(Status status) {
        r_2.a(status, this.taskSource);
    }
}
