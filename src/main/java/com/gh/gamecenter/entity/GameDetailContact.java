/*
 * Carries a GameDetailService and a GameDetailPlayer together so both can cross an Android Parcel
 * as one object. writeToParcel flattens service and then player, and the Parcel constructor, which
 * CREATOR calls, reads them back in that same order. Both sides must change together, or a value
 * is read into the wrong field. Either field may be null, because the no-argument constructor
 * leaves both unset.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailContact implements Parcelable {
    private GameDetailService service;
    private GameDetailPlayer player;

    public final GameDetailPlayer getPlayer() {
        return player;
    }

    public final GameDetailService getService() {
        return service;
    }

    public final void setPlayer(GameDetailPlayer player) {
        this.player = player;
    }

    public final void setService(GameDetailService service) {
        this.service = service;
    }

    public GameDetailContact() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // writeParcelable records the nested object's class along with its data, so a null service
        // or player comes back as null; this write order must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(service, flags);
        dest.writeParcelable(player, flags);
    }

    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<GameDetailContact> CREATOR =
            new Parcelable.Creator<GameDetailContact>() {
                public GameDetailContact createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    return new GameDetailContact(source);
                }

                public GameDetailContact[] newArray(int size) {
                    return new GameDetailContact[size];
                }
            };

    public GameDetailContact(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        // The class loader of the nested type is passed so that readParcelable can find and
        // rebuild that class while unmarshalling.
        service = in.readParcelable(GameDetailService.class.getClassLoader());
        player = in.readParcelable(GameDetailPlayer.class.getClassLoader());
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
