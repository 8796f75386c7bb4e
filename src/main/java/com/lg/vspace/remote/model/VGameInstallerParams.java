/*
 * Carries an APK path, an integer install-flag set and an install mode across process boundaries
 * as a Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them: flags, then mode, then path. The setters and constructors only assign fields and do
 * no validation.
 */
package com.lg.vspace.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VGameInstallerParams implements Parcelable {
    /**
     * The FLAG_ values are distinct single bits, so they can be ORed into installFlags without
     * overlap; for example, FLAG_2 | FLAG_8 gives 10.
     */
    public static final int FLAG_1 = 1;  // 安装标志1
    public static final int FLAG_16 = 16;  // 安装标志16
    public static final int FLAG_2 = 2;  // 安装标志2
    public static final int FLAG_4 = 4;  // 安装标志4
    public static final int FLAG_8 = 8;  // 安装标志8
    /**
     * Android uses CREATOR to rebuild instances from a Parcel. It delegates to the Parcel
     * constructor below.
     */
    public static final Creator<VGameInstallerParams> CREATOR = new Creator<VGameInstallerParams>() {
        @Override
        public VGameInstallerParams createFromParcel(Parcel parcel) {
            return new VGameInstallerParams(parcel);
        }

        @Override
        public VGameInstallerParams[] newArray(int i) {
            return new VGameInstallerParams[i];
        }
    };
    public static final int TYPE_1 = 1;  // 安装类型1
    public static final int TYPE_2 = 2;  // 安装类型2
    public String apkPath;  // APK路径
    /**
     * A value of 0 means none of the FLAG_ bits are set.
     */
    public int installFlags = 0;  // 安装标志，默认为0
    /**
     * The default of 1 equals TYPE_1.
     */
    public int installMode = 1;  // 安装模式，默认为1


    @Override
    public int describeContents() {
        return 0;
    }

    // 获取APK路径
    public String getApkPath() {
        return this.apkPath;
    }

    // 获取安装标志
    public int getInstallFlags() {
        return this.installFlags;
    }

    // 获取安装模式
    public int getInstallMode() {
        return this.installMode;
    }

    // 设置APK路径
    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    // 设置安装标志
    public void setInstallFlags(int installFlags) {
        this.installFlags = installFlags;
    }

    // 设置安装模式
    public void setInstallMode(int installMode) {
        this.installMode = installMode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the reads in the Parcel constructor. Reordering either side
        // would swap flags and mode or misread the string.
        parcel.writeInt(this.installFlags);
        parcel.writeInt(this.installMode);
        parcel.writeString(this.apkPath);
    }

    /**
     * A default-constructed instance has a null apkPath, flags 0 and mode 1 until the setters run.
     */
    public VGameInstallerParams() {
    }
    public VGameInstallerParams(int installFlags) {
        this.installFlags = installFlags;
    }

    public VGameInstallerParams(int installFlags, int installMode) {
        this.installFlags = installFlags;
        this.installMode = installMode;
    }

    public VGameInstallerParams(int i, int i2, int i3) {
        this.installFlags = i;
        this.installMode = i2;
    }

    public VGameInstallerParams(Parcel parcel) {
        this.installFlags = parcel.readInt();
        this.installMode = parcel.readInt();
        this.apkPath = parcel.readString();
    }
}
