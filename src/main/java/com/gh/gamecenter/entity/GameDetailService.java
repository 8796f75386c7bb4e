package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailService implements Parcelable {
    private String des;
    private String qq;

    public final String getDes() {
        return des;
    }

    public final String getQq() {
        return qq;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setQq(String qq) {
        this.qq = qq;
    }

    public GameDetailService() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(des);
        dest.writeString(qq);
    }
    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<GameDetailService> CREATOR =
            new Parcelable.Creator<GameDetailService>() {
                public GameDetailService createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    return new GameDetailService(source);
                }

                // Allocates an array of the given size for the Parcelable framework; every slot
                // starts null and no elements are created.
                public GameDetailService[] newArray(int size) {
                    return new GameDetailService[size];
                }
            };

    public GameDetailService(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        des = in.readString();
        qq = in.readString();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
