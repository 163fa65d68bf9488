/*
 * Passes each message that reaches handleMessage straight to the owner's onMessage; the looper
 * given to the constructor goes to the superclass.
 */
package parcel;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.cloudmessaging.zzf;

final class MessageHandler extends zzf {
    private final com.google.android.gms.cloudmessaging.Rpc owner;

    MessageHandler(com.google.android.gms.cloudmessaging.Rpc cSTOREADAPTER, Looper looper) {
        super(looper);
        this.owner = cSTOREADAPTER;
    }

    @Override
    public final void handleMessage(Message message) {
        this.owner.onMessage(message);
    }
}
