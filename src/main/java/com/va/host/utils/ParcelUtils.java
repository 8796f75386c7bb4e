/*
 * Obtains a Parcel, writes the flags int first and then the parcelable's data with write flags 0,
 * so a reader must consume that int before the object.
 */
package com.va.host.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static Parcel obtain(Parcelable parcelable, int flags) {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInt(flags);
        parcelable.writeToParcel(parcel, 0);
        return parcel;
    }
}
