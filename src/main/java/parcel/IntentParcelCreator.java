/*
 * Rebuilds an IntentParcel by walking the fields between the object header and its recorded end.
 * An intent missing from the parcel gives a wrapper that holds null.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        // Only field 1 (the intent) is read; all other fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 1 appears more than once, the last one read wins.
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        // Throws if reading stopped anywhere other than exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentParcel(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed IntentParcel array, not Object[], as the Parcelable creator contract
        // expects.
        return new IntentParcel[i];
    }
}
