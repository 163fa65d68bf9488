/*
 * Binder interface whose single call starts SMS retrieval and reports back through a callback.
 */
package app.sms.retriever;

import android.os.IInterface;

public interface SmsRetrieverService extends IInterface {
    void requestSmsRetriever(StatusCallback callback);
}
