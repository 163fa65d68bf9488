package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import z5.a_2;
import z5.c_2;

/**
 * Wraps one Intent, which may be null. CREATOR must stay a public static field with that name for
 * Parcelable reads.
 */
public final class IntentParcel extends a_2 {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();

    private Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        // The intent is written as field 1.
        c_2.o(parcel, 1, this.intent, flags, false);
        c_2.b(parcel, start);
    }
}
