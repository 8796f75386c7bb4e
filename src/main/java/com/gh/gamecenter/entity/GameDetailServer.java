/*
 * Holds a description, a total, a flag for showing the description, a list of ServerCalendarEntity
 * and a status string, read from JSON and sent through Parcels. The calendar list is written as a
 * count followed by each entry, and Creator rebuilds it in the same order. Defaults come from the
 * mask constructor, which the no-argument constructor calls with all five bits set.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameDetailServer implements Parcelable {
    private String des;
    private int total;
    /**
     * Mapped from the JSON key "show_des".
     */
    @SerializedName("show_des")
    private boolean showDes;
    
    private ArrayList<ServerCalendarEntity> calendar;

    private String status;
    
    public GameDetailServer(String des, int total, boolean showDes, ArrayList<ServerCalendarEntity> calendar, String status) {
        this.des = des;
        this.total = total;
        this.showDes = showDes;
        this.calendar = calendar;
        this.status = status;
    }

    public final ArrayList<ServerCalendarEntity> getCalendar() {
        return this.calendar;
    }

    public final String getDes() {
        return this.des;
    }

    public final boolean getShowDes() {
        return this.showDes;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTotal() {
        return this.total;
    }

    // Arguments whose bit is set in mask take their default values
    public GameDetailServer(String des, int total, boolean showDes, ArrayList calendar, String status, int mask, DefaultConstructorMarker marker) {
        // The bits are 1 des, 2 total, 4 showDes, 8 calendar and 16 status. A set bit gives an
        // empty string, 0, false or a new empty ArrayList.
        this((mask & 1) != 0 ? "" : des,
                (mask & 2) != 0 ? 0 : total,
                (mask & 4) == 0 ? showDes : false,
                (mask & 8) != 0 ? new ArrayList() : calendar,
                (mask & 16) != 0 ? "" : status);
    }

    public GameDetailServer() {
        // 31 sets all five bits, so every field takes its default and calendar starts as an empty
        // list rather than null.
        this(null, 0, false, null, null, 31, null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.des);
        out.writeInt(this.total);
        out.writeInt(this.showDes ? 1 : 0);
        ArrayList<ServerCalendarEntity> calendar = this.calendar;
        // calendar must be non-null here. For two entries the parcel gets des, total, showDes, the
        // int 2, two parcelables and then status.
        out.writeInt(calendar.size());
        Iterator<ServerCalendarEntity> iterator = calendar.iterator();

        while(iterator.hasNext()) {
            out.writeParcelable(iterator.next(), flags);
        }

        out.writeString(this.status);
    }

    public static final Parcelable.Creator<GameDetailServer> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<GameDetailServer> {
        public final GameDetailServer createFromParcel(Parcel parcel) {
            String des = parcel.readString();
            int total = parcel.readInt();
            boolean showDes = parcel.readInt() != 0;
            int size = parcel.readInt();
            ArrayList calendar = new ArrayList(size);

            // size is the count that writeToParcel wrote, so the loop reads exactly that many
            // entries before status.
            for(int index = 0; index != size; ++index) {
                calendar.add(parcel.readParcelable(GameDetailServer.class.getClassLoader()));
            }

            return new GameDetailServer(des, total, showDes, calendar, parcel.readString());
        }

        public final GameDetailServer[] newArray(int size) {
            return new GameDetailServer[size];
        }
    }
}
