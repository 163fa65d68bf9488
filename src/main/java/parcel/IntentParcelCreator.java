package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import z5.b_2;

/**
 * Reads what IntentParcel.writeToParcel writes. The field number 1 here must match the number used
 * there.
 */
public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.w(parcel);
        Intent intent = null;
        // Only field 1 (the intent) is read; all other fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = b_2.p(parcel);
            if (b_2.h(header) != 1) {
                b_2.v(parcel, header);
            } else {
                // If field 1 appears more than once, the last value wins. If it is absent, the
                // wrapper holds a null intent.
                intent = b_2.b(parcel, header, Intent.CREATOR);
            }
        }
        b_2.g(parcel, end);
        return new IntentParcel(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
