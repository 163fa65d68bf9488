package app.sms.retriever;

import com.google.android.gms.common.api.internal.m_2;

final class SmsRetrieverRequestAdapter implements m_2 {
    private final SmsRetrieverClient client;

    SmsRetrieverRequestAdapter(SmsRetrieverClient client) {
        this.client = client;
    }

    @Override // com.google.android.gms.common.api.internal.m_2
    public final void a(Object gmsClient, Object taskSource) {
        ((SmsRetrieverService) ((SmsRetrieverGmsClient) gmsClient).p()).requestSmsRetriever(new SmsRetrieverStatusCallback(client, (tasks.ResultTaskSource) taskSource));
    }
}
