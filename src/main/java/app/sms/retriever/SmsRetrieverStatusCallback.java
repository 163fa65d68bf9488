/*
 * Completes the pending task when the service replies: a successful Status sets a null result, and
 * any other Status fails the task with an ApiException built from it.
 */
package app.sms.retriever;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

final class SmsRetrieverStatusCallback extends StatusCallbackStub {
    private final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    SmsRetrieverStatusCallback(SmsRetrieverClient unused, com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // app.sms.retriever.StatusCallback
    public final void onStatus(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
