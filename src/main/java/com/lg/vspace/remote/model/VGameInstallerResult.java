package com.lg.vspace.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a game install in the space app, sent across processes as a Parcelable. status 0
 * means installed; any other value is a failure.
 */
public class VGameInstallerResult implements Parcelable {
    public static final Creator<VGameInstallerResult> CREATOR = new Creator<VGameInstallerResult>() {
        @Override
        public VGameInstallerResult createFromParcel(Parcel parcel) {
            return new VGameInstallerResult(parcel);
        }

        @Override
        public VGameInstallerResult[] newArray(int i) {
            return new VGameInstallerResult[i];
        }
    };
    public int status;

    public VGameInstallerResult(Parcel parcel) {
        this.status = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.status);
    }
}
