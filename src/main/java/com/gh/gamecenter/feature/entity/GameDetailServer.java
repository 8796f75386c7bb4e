/*
 * Holds a game's server information, read from JSON through the Gson field names and passed
 * between Android components as a Parcelable. Every field is a nullable backing value, and the
 * getters turn null into "", 0, false or a new empty list. writeToParcel and
 * Creator.createFromParcel handle the six fields in one fixed order, with an int presence flag
 * before each boxed or list value.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GameDetailServer implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<GameDetailServer> CREATOR = new Creator();
    @SerializedName("des")
    @Nullable
    private String _des;
    @SerializedName("show_des")
    @Nullable
    private Boolean _showDes;
    @SerializedName("total")
    @Nullable
    private Integer _total;
    @SerializedName("status")
    @Nullable
    private String _status;
    /**
     * _type has no constructor parameter and no setter, so it is filled only by Gson or by the
     * Creator after construction.
     */
    @SerializedName("type")
    @Nullable
    private String _type;
    @SerializedName("calendar")
    @Nullable
    private ArrayList<ServerCalendarEntity> _calendar;

    /**
     * The parameter order differs from the field order, with _total before _showDes, so positional
     * callers must follow this signature.
     */
    public GameDetailServer(@Nullable String _des, @Nullable Integer _total, @Nullable Boolean _showDes, @Nullable ArrayList<ServerCalendarEntity> _calendar, @Nullable String _status) {
        this._des = _des;
        this._total = _total;
        this._showDes = _showDes;
        this._calendar = _calendar;
        this._status = _status;
    }

    @NotNull
    public final ArrayList<ServerCalendarEntity> getCalendar() {
        // A missing calendar gives a fresh list on each call that is not stored, so additions to
        // it are lost; a stored list is returned as is.
        ArrayList<ServerCalendarEntity> _calendar = this._calendar;
        return _calendar == null ? new ArrayList<>() : _calendar;
    }

    @NotNull
    public final String getDes() {
        String _des = this._des;
        return _des == null ? "" : _des;
    }

    public final boolean isShowDes() {
        Boolean _showDes = this._showDes;
        if (_showDes != null) {
            return _showDes.booleanValue();
        }
        return false;
    }

    @NotNull
    public final String getStatus() {
        String _status = this._status;
        return _status == null ? "" : _status;
    }

    @NotNull
    public final String getType() {
        String _type = this._type;
        return _type == null ? "" : _type;
    }

    public final int getTotal() {
        // Null gives 0, so a missing total and a real zero look the same here.
        Integer _total = this._total;
        if (_total != null) {
            return _total.intValue();
        }
        return 0;
    }

    public final void setCalendar(@NotNull ArrayList<ServerCalendarEntity> value) {
        this._calendar = value;
    }

    public final void setDes(@NotNull String value) {
        this._des = value;
    }

    public final void setShowDes(boolean showDes) {
        this._showDes = Boolean.valueOf(showDes);
    }

    public final void setStatus(@NotNull String value) {
        this._status = value;
    }

    public final void setTotal(int total) {
        this._total = Integer.valueOf(total);
    }

    // Each set bit in mask replaces the matching argument with null.
    public GameDetailServer(String _des, Integer _total, Boolean _showDes, ArrayList _calendar, String _status, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers _des, 2 _total, 4 _showDes, 8 _calendar and 16 _status; the marker is not
        // read.
        this((mask & 1) != 0 ? null : _des, (mask & 2) != 0 ? null : _total, (mask & 4) != 0 ? null : _showDes, (mask & 8) != 0 ? null : _calendar, (mask & 16) != 0 ? null : _status);
    }

    public GameDetailServer() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every constructor field starts null, and
        // _type is null by default as well.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this._des);
        // Flag 0 stands for null, and flag 1 is followed by the value, so null and 0 stay distinct
        // after a round trip.
        if (this._total == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this._total.intValue());
        }
        if (this._showDes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this._showDes.booleanValue() ? 1 : 0);
        }
        ArrayList<ServerCalendarEntity> _calendar = this._calendar;
        // Writes the flag, then the size, then each entry in list order; the reader allocates with
        // that size and reads that many entries.
        if (_calendar == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(_calendar.size());
            for (ServerCalendarEntity calendarEntity : _calendar) {
                calendarEntity.writeToParcel(parcel, flags);
            }
        }
        // _status and _type are the last two strings, in that order, and the Creator reads them
        // the same way.
        parcel.writeString(this._status);
        parcel.writeString(this._type);
    }

    public static final class Creator implements Parcelable.Creator<GameDetailServer> {
        @Override
        @NotNull
        public final GameDetailServer createFromParcel(@NotNull Parcel parcel) {
            String des = parcel.readString();
            // Each ternary reads the flag first and reads a second int only when the flag is
            // nonzero, which matches the one or two ints written.
            Integer total = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Boolean showDes = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            ArrayList calendar = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                calendar = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    calendar.add(ServerCalendarEntity.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // status is read after the calendar because it was written after the calendar; type follows it.
            GameDetailServer server = new GameDetailServer(des, total, showDes, calendar, parcel.readString());
            // _type is assigned directly because no constructor takes it; the nested Creator can
            // reach the private field.
            server._type = parcel.readString();
            return server;
        }

        @Override
        @NotNull
        public final GameDetailServer[] newArray(int size) {
            return new GameDetailServer[size];
        }
    }
}
