/*
 * Immutable value holding an avatar's id (read from the JSON key `_id`), url and order strings,
 * which Gson can fill and which can be passed between Android components as a Parcelable.
 * Instances come from the public constructor, from the mask constructor that fills skipped fields
 * with empty strings, or from a Parcel through the nested Creator. The Creator reads the three
 * strings back in the same id, url, order sequence that writeToParcel writes them. Equality,
 * hashing and copy all use the same three fields.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class DefaultAvatar implements Parcelable {


    /**
     * Stored under `id` in Java but mapped to the JSON key `_id`.
     */
    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String order;

    @NotNull
    private final String url;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<DefaultAvatar> CREATOR = new Creator();

    /**
     * Each argument is null-checked before any field is set, so a null value fails at construction
     * and names the offending parameter.
     */
    public DefaultAvatar(@NotNull String id, @NotNull String url, @NotNull String order) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(order, "order");
        this.id = id;
        this.url = url;
        this.order = order;
    }

    /**
     * Passes mask 7 (bits 1, 2 and 4 all set), so all three fields become empty strings and the
     * nulls given here are never stored.
     */
    public DefaultAvatar() {
        this(null, null, null, 7, null);
    }

    /**
     * Each set bit keeps the current object's value instead of the argument: bit 1 id, bit 2 url,
     * bit 4 order. For example, mask 5 keeps id and order and takes only the new url.
     */
    public static DefaultAvatar copy$default(DefaultAvatar defaultAvatar, String id, String url, String order, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = defaultAvatar.id;
        }
        if ((mask & 2) != 0) {
            url = defaultAvatar.url;
        }
        if ((mask & 4) != 0) {
            order = defaultAvatar.order;
        }
        return defaultAvatar.copy(id, url, order);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.url;
    }

    @NotNull
    public final String component3() {
        return this.order;
    }

    @NotNull
    public final DefaultAvatar copy(@NotNull String id, @NotNull String url, @NotNull String order) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(order, "order");
        return new DefaultAvatar(id, url, order);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultAvatar)) {
            return false;
        }
        DefaultAvatar defaultAvatar = (DefaultAvatar) obj;
        if (!Intrinsics.areEqual(this.id, defaultAvatar.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, defaultAvatar.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, defaultAvatar.order)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getOrder() {
        return this.order;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order that equals compares them, multiplying by 31
        // between steps, so equal objects always hash equally.
        return (((this.id.hashCode() * 31) + this.url.hashCode()) * 31) + this.order.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultAvatar(id=" + this.id + ", url=" + this.url + ", order=" + this.order + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.url);
        parcel.writeString(this.order);
    }

    public static final class Creator implements Parcelable.Creator<DefaultAvatar> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DefaultAvatar createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads return id, url and order
            // in the order writeToParcel wrote them.
            return new DefaultAvatar(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DefaultAvatar[] newArray(int size) {
            return new DefaultAvatar[size];
        }
    }

    /**
     * Bit 1 replaces id, bit 2 url and bit 4 order with an empty string; fields whose bits are
     * clear keep the given argument.
     */
    public DefaultAvatar(String id, String url, String order, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : order);
    }
}
