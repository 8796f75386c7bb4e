/*
 * Packs one installed game's package, category text, install and play times and disabled flag into
 * a Parcel, and reads them back on the other side. The framework rebuilds each object through
 * CREATOR, which calls the Parcel constructor.
 */
package com.lg.vspace.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game installed in the virtual space, as the space's app manager hands it across processes
 * (vspace.aidl.AppManager getInstallerInfo / getInstalledApps). writeToParcel and the Parcel
 * constructor keep the same field order.
 */
public class AppInstallerInfo implements Parcelable {
    /**
     * Parcel readers find this static field by the name CREATOR. Without it, unparceling this
     * class fails.
     */
    public static final Creator<AppInstallerInfo> CREATOR = new Creator<AppInstallerInfo>() {
        @Override
        public AppInstallerInfo createFromParcel(Parcel parcel) {
            return new AppInstallerInfo(parcel);
        }

        @Override
        public AppInstallerInfo[] newArray(int i) {
            return new AppInstallerInfo[i];
        }
    };
    public String packageName;
    public String categoryChinese;
    public long installTime;
    public long totalPlayTime;
    public boolean disabled;

    /**
     * Leaves every field at its default: null strings, zero times, and not disabled.
     */
    public AppInstallerInfo() {
    }

    protected AppInstallerInfo(Parcel parcel) {
        this.packageName = parcel.readString();
        this.categoryChinese = parcel.readString();
        this.installTime = parcel.readLong();
        this.totalPlayTime = parcel.readLong();
        // Any nonzero int reads as true, which matches the 1 or 0 written below.
        this.disabled = parcel.readInt() != 0;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getCategoryChinese() {
        return this.categoryChinese;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public int describeContents() {
        // The object writes no file descriptors, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.categoryChinese);
        parcel.writeLong(this.installTime);
        parcel.writeLong(this.totalPlayTime);
        parcel.writeInt(this.disabled ? 1 : 0);
    }
}
