/*
 * Wraps a single Intent so it can be written into a Parcel as field 1 inside an object header.
 * IntentParcelCreator reads the same layout back through CREATOR.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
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
        // The returned start position lets finishObjectHeader go back and fill in the total length
        // of what was written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The intent is written as field 1.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
