/*
 * Binder callback interface through which the remote service reports a Status.
 */
package app.sms.retriever;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatus(Status status);
}
