package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailPlayer implements Parcelable {
    private String des;
    private String qq;
    private String key;

    public final String getDes() {
        return des;
    }

    public final String getKey() {
        return key;
    }

    public final String getQq() {
        return qq;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setQq(String qq) {
        this.qq = qq;
    }

    public GameDetailPlayer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fails fast with an exception that names the parameter when dest is null, before anything
        // is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(des);
        dest.writeString(qq);
        dest.writeString(key);
    }

    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<GameDetailPlayer> CREATOR =
            new Parcelable.Creator<GameDetailPlayer>() {
                public GameDetailPlayer createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    return new GameDetailPlayer(source);
                }

                public GameDetailPlayer[] newArray(int size) {
                    return new GameDetailPlayer[size];
                }
            };

    public GameDetailPlayer(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        des = in.readString();
        qq = in.readString();
        key = in.readString();
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor and ignores the marker argument, so callers
         * pass null, as the static Companion field does.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
