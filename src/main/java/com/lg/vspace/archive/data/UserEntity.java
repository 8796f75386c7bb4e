/*
 * Holds a user's profile fields (icon, name, id, time, auth, border) for Gson mapping and for
 * passing through Parcels. The id and border fields are mapped to the JSON keys "_id" and
 * "icon_border_url". writeToParcel and UserEntityCreator.createFromParcel must keep the same field
 * order. They must also keep the same nullable encoding for time and auth: an int flag followed by
 * the value only when the flag is 1. The no-argument constructor fills defaults through the mask
 * constructor.
 */
package com.lg.vspace.archive.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class UserEntity implements Parcelable {
    @NotNull
    public final static Creator<UserEntity> CREATOR = new UserEntityCreator();
    @Nullable
    private String icon;
    @Nullable
    private String name;
    @Nullable
    @SerializedName("_id")
    private String id;
    @Nullable
    private Long time;
    @Nullable
    private Auth auth;
    @NotNull
    @SerializedName("icon_border_url")
    private final String border;

    public UserEntity(@Nullable String icon, @Nullable String name, @Nullable String id, @Nullable Long time, @Nullable Auth auth, @NotNull String border) {
        // Rejects a null border before any field is assigned.
        Intrinsics.checkNotNullParameter(border, "border");
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.time = time;
        this.auth = auth;
        this.border = border;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final Auth getAuth() {
        return auth;
    }

    @NotNull
    public final String getBorder() {
        return border;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final Long getTime() {
        return time;
    }

    public final void setAuth(@Nullable Auth auth) {
        this.auth = auth;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public UserEntity() {
        // Mask 63 is binary 111111, so all six defaults apply: empty strings for icon, name, id
        // and border, 0L for time, and null for auth.
        this(null, null, null, null, null, null, 63, null);
    }

    public UserEntity(String icon, String name, String id, Long time, Auth auth, String border, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 1 icon, 2 name, 4 id, 8 time, 16
        // auth, 32 border. For example, mask 9 (1+8) gives icon "" and time 0 and keeps the passed
        // name, id, auth and border.
        this((mask & 1) != 0 ? "" : icon, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : id, (mask & 8) != 0 ? Long.valueOf(0L) : time, (mask & 16) != 0 ? null : auth, (mask & 32) != 0 ? "" : border);
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.icon);
        out.writeString(this.name);
        out.writeString(this.id);
        Long time = this.time;
        // A 0 flag stands for null. A 1 flag is followed by the long value.
        if (time == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(time.longValue());
        }
        Auth auth = this.auth;
        if (auth == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Auth writes its own fields inline, so Auth.CREATOR must read them back at this same
            // point in the stream.
            auth.writeToParcel(out, flags);
        }
        // Border is written last and must be read last.
        out.writeString(this.border);
    }

    public static final class UserEntityCreator implements Creator<UserEntity> {
        @NotNull
        @Override
        public final UserEntity createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String readString = in.readString();
            String readString2 = in.readString();
            String readString3 = in.readString();
            // Java evaluates arguments left to right, so the time flag and value are read before
            // the auth flag, matching the write order. The border string comes from the final
            // readString.
            return new UserEntity(readString, readString2, readString3, in.readInt() == 0 ? null : in.readLong(), in.readInt() == 0 ? null : Auth.CREATOR.createFromParcel(in), in.readString());
        }

        @NotNull
        @Override
        public final UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    }
}
