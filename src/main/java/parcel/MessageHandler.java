package parcel;

import android.os.Looper;
import android.os.Message;

import n6.e_2;

final class MessageHandler extends e_2 {
    private final CouponItemListener owner;

    MessageHandler(CouponItemListener cSTOREADAPTER, Looper looper) {
        super(looper);
        this.owner = cSTOREADAPTER;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every message is handed to the owner unchanged, with no filtering here.
        this.owner.onMessage(message);
    }
}
