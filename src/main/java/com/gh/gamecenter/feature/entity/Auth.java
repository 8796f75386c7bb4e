/*
 * Holds a record of five strings (id, type, text, color, icon) plus an optional LinkEntity, which
 * Gson fills from JSON (id from the "_id" key) and Android carries in a Parcel. writeToParcel and
 * Creator.createFromParcel must agree on one field order. The mask constructor and
 * copyWithDefaults let callers give only some fields and take the rest from defaults or from an
 * existing instance. equals, hashCode and toString cover all six fields, and setters keep id, type
 * and link writable.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class Auth implements Parcelable {

    /**
     * Android finds this through the CREATOR field name when it rebuilds an Auth from a Parcel,
     * and it reads values back in the order writeToParcel wrote them.
     */
    @NotNull
    public static final Parcelable.Creator<Auth> CREATOR = new Creator();

    @SerializedName("_id")
    @NotNull
    private String id;

    @Nullable
    private LinkEntity link;

    @NotNull
    private String type;

    @NotNull
    private final String text;

    @NotNull
    private final String color;

    @NotNull
    private final String icon;

    public static final class Creator implements Parcelable.Creator<Auth> {
        @Override
        @NotNull
        public final Auth createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The five strings come back in write order id, type, text, color, icon, then the
            // link. A null string fails the constructor's checks, so the parcel must come from
            // writeToParcel. The class loader lets readParcelable find LinkEntity's creator.
            return new Auth(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(Auth.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final Auth[] newArray(int size) {
            return new Auth[size];
        }
    }

    /**
     * Every string must be non-null, but an empty string is accepted; only link may be null.
     */
    public Auth(@NotNull String id, @NotNull String type, @NotNull String text, @NotNull String color, @NotNull String icon, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.type = type;
        this.text = text;
        this.color = color;
        this.icon = icon;
        this.link = link;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLink(@Nullable LinkEntity link) {
        this.link = link;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Auth(String id, String type, String text, String color, String icon, LinkEntity link, int mask, DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4, 8, 16 and 32 map to id, type, text, color, icon and link in that
        // order. For example, mask 6 blanks type and text to "" and keeps the passed id, color,
        // icon and link.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : color, (mask & 16) != 0 ? "" : icon, (mask & 32) != 0 ? null : link);
    }

    public Auth() {
        // Mask 63 sets all six bits, so every string becomes "" and link becomes null, which is
        // why the null arguments pass the non-null checks.
        this(null, null, null, null, null, null, 63, null);
    }

    // Each set bit in mask keeps the matching value of the given instance.
    public static Auth copyWithDefaults(Auth auth, String id, String type, String text, String color, String icon, LinkEntity link, int mask, Object ignored) {
        // With mask 62 only bit 1 is clear, so the result takes the passed id and every other
        // field from auth; with mask 0 every passed value is used. The call still goes through
        // copy, so a null string that the mask does not replace throws.
        return auth.copy((mask & 1) != 0 ? auth.id : id, (mask & 2) != 0 ? auth.type : type, (mask & 4) != 0 ? auth.text : text, (mask & 8) != 0 ? auth.color : color, (mask & 16) != 0 ? auth.icon : icon, (mask & 32) != 0 ? auth.link : link);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.type;
    }

    @NotNull
    public final String component3() {
        return this.text;
    }

    @NotNull
    public final String component4() {
        return this.color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String component5() {
        return this.icon;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Auth)) {
            return false;
        }
        Auth auth = (Auth) other;
        if (!Intrinsics.areEqual(this.id, auth.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, auth.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, auth.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, auth.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, auth.icon)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, auth.link);
    }

    @Nullable
    public final LinkEntity component6() {
        return this.link;
    }

    @NotNull
    public final Auth copy(@NotNull String id, @NotNull String type, @NotNull String text, @NotNull String color, @NotNull String icon, @Nullable LinkEntity link) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(icon, "icon");
        return new Auth(id, type, text, color, icon, link);
    }

    @Override
    public int hashCode() {
        // Folds the five strings with multiplier 31, then adds the link's hash, or 0 when link is
        // null. setId, setType and setLink change fields this reads, so an instance's hash changes
        // after those setters.
        int result = ((((this.id.hashCode() * 31 + this.type.hashCode()) * 31 + this.text.hashCode()) * 31 + this.color.hashCode()) * 31 + this.icon.hashCode()) * 31;
        LinkEntity link = this.link;
        return result + (link == null ? 0 : link.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "Auth(id=" + this.id + ", type=" + this.type + ", text=" + this.text + ", color=" + this.color + ", icon=" + this.icon + ", link=" + this.link + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.text);
        out.writeString(this.color);
        out.writeString(this.icon);
        // The link goes last with the same flags, so createFromParcel reads it after the five
        // strings.
        out.writeParcelable(this.link, flags);
    }
}
