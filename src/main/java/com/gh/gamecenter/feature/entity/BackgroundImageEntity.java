/*
 * Holds a background image record of id, URL, name and two int settings, opacity and blur, which
 * Gson fills from JSON (id from "_id") and Android carries as a Parcelable. writeToParcel and
 * Creator.createFromParcel share the order id, url, name, opacity, blur. The mask constructor and
 * copyWithDefaults supply left-out fields, with blur defaulting to 1 rather than 0. Setters keep
 * every field writable.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class BackgroundImageEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<BackgroundImageEntity> CREATOR = new Creator();
    /**
     * Defaults to 1, not 0, when built through the mask or no-arg constructor.
     */
    private int blur;

    @SerializedName("_id")
    @NotNull
    private String id;

    @NotNull
    private String name;
    /**
     * Defaults to 0 through the mask or no-arg constructor; the code sets no range on it.
     */
    private int opacity;

    @NotNull
    private String url;

    public static final class Creator implements Parcelable.Creator<BackgroundImageEntity> {
        @Override
        @NotNull
        public final BackgroundImageEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads three strings and two ints in the order writeToParcel writes them; a null
            // string fails the constructor's checks.
            return new BackgroundImageEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        @NotNull
        public final BackgroundImageEntity[] newArray(int size) {
            return new BackgroundImageEntity[size];
        }
    }

    public BackgroundImageEntity(@NotNull String id, @NotNull String url, @NotNull String name, int opacity, int blur) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.url = url;
        this.name = name;
        this.opacity = opacity;
        this.blur = blur;
    }

    public final int getBlur() {
        return this.blur;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setBlur(int blur) {
        this.blur = blur;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BackgroundImageEntity(String id, String url, String name, int opacity, int blur, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 cover id, url, name, opacity and blur. For example, mask 16 alone
        // gives blur 1 whatever blur was passed.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? 0 : opacity, (mask & 16) != 0 ? 1 : blur);
    }

    public BackgroundImageEntity() {
        // Mask 31 sets all five bits, so the passed 0 for blur is replaced. The result has empty
        // strings, opacity 0 and blur 1.
        this(null, null, null, 0, 0, 31, null);
    }

    // Each set bit in mask keeps the matching value of the given instance.
    public static BackgroundImageEntity copyWithDefaults(BackgroundImageEntity entity, String id, String url, String name, int opacity, int blur, int mask, Object ignored) {
        // Set bits keep entity's value and clear bits take the argument. For example, mask 15
        // keeps id, url, name and opacity and takes only the new blur.
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.url : url, (mask & 4) != 0 ? entity.name : name, (mask & 8) != 0 ? entity.opacity : opacity, (mask & 16) != 0 ? entity.blur : blur);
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
        return this.name;
    }

    public final int component4() {
        return this.opacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int component5() {
        return this.blur;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackgroundImageEntity)) {
            return false;
        }
        BackgroundImageEntity entity = (BackgroundImageEntity) other;
        if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, entity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
        }
        if (this.opacity != entity.opacity) {
            return false;
        }
        // Equality needs all five fields to match, and opacity and blur compare as plain ints.
        return this.blur == entity.blur;
    }

    @NotNull
    public final BackgroundImageEntity copy(@NotNull String id, @NotNull String url, @NotNull String name, int opacity, int blur) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        return new BackgroundImageEntity(id, url, name, opacity, blur);
    }

    @Override
    public int hashCode() {
        // Folds the id, url and name hashes, then opacity and blur, with multiplier 31. Instances
        // that are equal by equals get equal hashes, since both methods use the same five fields.
        return (((this.id.hashCode() * 31 + this.url.hashCode()) * 31 + this.name.hashCode()) * 31 + this.opacity) * 31 + this.blur;
    }

    @Override
    @NotNull
    public String toString() {
        return "BackgroundImageEntity(id=" + this.id + ", url=" + this.url + ", name=" + this.name + ", opacity=" + this.opacity + ", blur=" + this.blur + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.url);
        out.writeString(this.name);
        out.writeInt(this.opacity);
        // The two ints go last, so createFromParcel's two trailing readInt calls get opacity then
        // blur.
        out.writeInt(this.blur);
    }
}
