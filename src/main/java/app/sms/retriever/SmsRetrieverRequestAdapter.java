/*
 * Runs the start request once the Play services client is connected. It casts the connected
 * client's service to SmsRetrieverService and passes it a callback that completes the caller's
 * task with the returned status.
 */
package app.sms.retriever;

import com.google.android.gms.common.api.internal.RemoteCall;

final class SmsRetrieverRequestAdapter implements RemoteCall {
    private final SmsRetrieverClient client;

    SmsRetrieverRequestAdapter(SmsRetrieverClient client) {
        this.client = client;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object gmsClient, Object taskSource) throws android.os.RemoteException {
        ((SmsRetrieverService) ((SmsRetrieverGmsClient) gmsClient).getService()).requestSmsRetriever(new SmsRetrieverStatusCallback(client, (com.google.android.gms.tasks.TaskCompletionSource) taskSource));
    }
}
