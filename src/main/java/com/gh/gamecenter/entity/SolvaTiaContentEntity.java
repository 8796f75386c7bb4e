/*
 * Parcelable, Gson-mapped content item with an id, title, style, image, an exposure link and two
 * optional extra texts, plus optional name, subtitle and description texts. writeToParcel and the
 * nested Creator must agree on one field order: the seven constructor values first, with the link
 * entity written and read by its own parcel code, then name, subtitle and description, which
 * Creator assigns directly after construction. equals, hashCode, toString and copy use only the
 * seven constructor fields, so two items differing only in name, subtitle or description are
 * equal, and copy leaves those three null in the new item.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class SolvaTiaContentEntity implements Parcelable {
    /**
     * Nullable even though the other texts are not; getIdOrEmpty turns a missing id into "".
     */
    @com.google.gson.annotations.SerializedName("_id")
    @Nullable
    private final String _id;

    @NotNull
    private final String title;
    @NotNull
    private final String style;
    @NotNull
    private final String image;
    /**
     * Read from the JSON key link; the constructors and copy reject null here.
     */
    @com.google.gson.annotations.SerializedName("link")
    @NotNull
    private final ExposureLinkEntity linkEntity;
    /**
     * Mutable through setAddedContent1, unlike the fields above.
     */
    @com.google.gson.annotations.SerializedName("added_content_1")
    @Nullable
    private String addedContent1;

    @com.google.gson.annotations.SerializedName("added_content_2")
    @Nullable
    private String addedContent2;

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    @NotNull
    public static final Parcelable.Creator<SolvaTiaContentEntity> CREATOR = new SolvaTiaContentEntity.Creator();

    /**
     * title, style, image and linkEntity throw on null through the Kotlin checks; _id and both
     * extra texts may be null.
     */
    public SolvaTiaContentEntity(@Nullable String _id, @NotNull String title, @NotNull String style, @NotNull String image, @NotNull ExposureLinkEntity linkEntity, @Nullable String addedContent1, @Nullable String addedContent2) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(linkEntity, "linkEntity");
        this._id = _id;
        this.title = title;
        this.style = style;
        this.image = image;
        this.linkEntity = linkEntity;
        this.addedContent1 = addedContent1;
        this.addedContent2 = addedContent2;
    }

    @Nullable
    public final String getAddedContent1Value() {
        return this.addedContent1;
    }

    @Nullable
    public final String getAddedContent2Value() {
        return this.addedContent2;
    }

    @NotNull
    public final String getIdOrEmpty() {
        // Falls back to "" only when _id is null; an empty id from the server also comes back as
        // "".
        return this._id == null ? "" : this._id;
    }

    @NotNull
    public final String getImageUrl() {
        return this.image;
    }

    @NotNull
    public final ExposureLinkEntity getExposureLink() {
        return this.linkEntity;
    }

    @NotNull
    public final String getStyleText() {
        return this.style;
    }

    @NotNull
    public final String getTitleText() {
        return this.title;
    }

    public final void setAddedContent1(@Nullable String addedContent1) {
        this.addedContent1 = addedContent1;
    }

    public final void setAddedContent2(@Nullable String addedContent2) {
        this.addedContent2 = addedContent2;
    }

    // Default-argument constructor: a set bit in the mask selects the parameter's default value
    public SolvaTiaContentEntity(String _id, String title, String style, String image, ExposureLinkEntity linkEntity, String addedContent1, String addedContent2, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 default _id to null and title, style and image to ""; bits 32 and 64
        // default the extra texts to "", not null. Bit 16 is not tested, so linkEntity has no
        // default and must always be passed; for example mask 6 gives an empty title and style but
        // keeps the passed link.
        this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : style, (mask & 8) != 0 ? "" : image, linkEntity, (mask & 32) != 0 ? "" : addedContent1, (mask & 64) != 0 ? "" : addedContent2);
    }

    // Copy where a set bit in the mask keeps the current value of that field
    public static SolvaTiaContentEntity copyWithDefaults(SolvaTiaContentEntity solvaTiaContentEntity, String _id, String title, String style, String image, ExposureLinkEntity linkEntity, String addedContent1, String addedContent2, int mask, Object marker) {
        // All seven bits apply here, including 16 for linkEntity; a set bit keeps this item's
        // value, so mask 127 returns an item equal to this one.
        return solvaTiaContentEntity.copy((mask & 1) != 0 ? solvaTiaContentEntity._id : _id, (mask & 2) != 0 ? solvaTiaContentEntity.title : title, (mask & 4) != 0 ? solvaTiaContentEntity.style : style, (mask & 8) != 0 ? solvaTiaContentEntity.image : image, (mask & 16) != 0 ? solvaTiaContentEntity.linkEntity : linkEntity, (mask & 32) != 0 ? solvaTiaContentEntity.addedContent1 : addedContent1, (mask & 64) != 0 ? solvaTiaContentEntity.addedContent2 : addedContent2);
    }

    public final String getId() {
        return this._id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @NotNull
    public final ExposureLinkEntity getLinkEntity() {
        return this.linkEntity;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolvaTiaContentEntity)) {
            return false;
        }
        SolvaTiaContentEntity solvaTiaContentEntity = (SolvaTiaContentEntity) obj;
        if (!Intrinsics.areEqual(this._id, solvaTiaContentEntity._id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, solvaTiaContentEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, solvaTiaContentEntity.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, solvaTiaContentEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkEntity, solvaTiaContentEntity.linkEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedContent1, solvaTiaContentEntity.addedContent1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedContent2, solvaTiaContentEntity.addedContent2)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String getAddedContent1() {
        return this.addedContent1;
    }

    @Nullable
    public final String getAddedContent2() {
        return this.addedContent2;
    }

    @NotNull
    public final SolvaTiaContentEntity copy(@Nullable String _id, @NotNull String title, @NotNull String style, @NotNull String image, @NotNull ExposureLinkEntity linkEntity, @Nullable String addedContent1, @Nullable String addedContent2) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(linkEntity, "linkEntity");
        return new SolvaTiaContentEntity(_id, title, style, image, linkEntity, addedContent1, addedContent2);
    }

    @Override
    public int hashCode() {
        String _id = this._id;
        int i11 = 0;
        // Null _id and extra texts hash as 0; each field is folded in with a factor of 31 in
        // declaration order, matching equals.
        int hashCode = (((((((((_id == null ? 0 : _id.hashCode()) * 31) + this.title.hashCode()) * 31) + this.style.hashCode()) * 31) + this.image.hashCode()) * 31) + this.linkEntity.hashCode()) * 31;
        String addedContent1 = this.addedContent1;
        int hashCode2 = (hashCode + (addedContent1 == null ? 0 : addedContent1.hashCode())) * 31;
        String addedContent2 = this.addedContent2;
        if (addedContent2 != null) {
            i11 = addedContent2.hashCode();
        }
        return hashCode2 + i11;
    }

    @Override
    @NotNull
    public String toString() {
        return "SolvaTiaContentEntity(_id=" + this._id + ", title=" + this.title + ", style=" + this.style + ", image=" + this.image + ", linkEntity=" + this.linkEntity + ", addedContent1=" + this.addedContent1 + ", addedContent2=" + this.addedContent2 + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Parcel.writeString accepts null, which the nullable fields rely on.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._id);
        out.writeString(this.title);
        out.writeString(this.style);
        out.writeString(this.image);
        // The link entity writes its own fields inline, so Creator must read it through
        // ExposureLinkEntity.CREATOR at the same point in the sequence.
        this.linkEntity.writeToParcel(out, flags);
        out.writeString(this.addedContent1);
        out.writeString(this.addedContent2);
        // Name, subtitle and description are appended after the seven constructor values, and
        // Creator reads them last in the same order.
        out.writeString(this.name);
        out.writeString(this.subtitle);
        out.writeString(this.description);
    }

    /**
     * Rebuilds items in the exact order writeToParcel writes them; any added or moved field needs
     * matching changes on both sides.
     */
    public static final class Creator implements Parcelable.Creator<SolvaTiaContentEntity> {
        @NotNull
        @Override
        public final SolvaTiaContentEntity[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new SolvaTiaContentEntity[size];
        }

        @NotNull
        @Override
        public final SolvaTiaContentEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // title, style and image were non-null when written, so the constructor's null checks
            // pass for parcels produced by writeToParcel.
            SolvaTiaContentEntity entity = new SolvaTiaContentEntity(
                    parcel.readString(), // _id
                    parcel.readString(), // title
                    parcel.readString(), // style
                    parcel.readString(), // image
                    ExposureLinkEntity.CREATOR.createFromParcel(parcel), // linkEntity
                    parcel.readString(), // addedContent1
                    parcel.readString() // addedContent2
            );
            // These three are not constructor parameters, so they are set on the new object
            // directly; the nested class can reach the private fields.
            entity.name = parcel.readString();
            entity.subtitle = parcel.readString();
            entity.description = parcel.readString();
            return entity;
        }
    }

    // Texts of the content card the home lists show (plain server data).
    @SerializedName("name")
    @Nullable
    private String name;

    @SerializedName("subtitle")
    @Nullable
    private String subtitle;

    @SerializedName("description")
    @Nullable
    private String description;

    /**
     * Null for items built by the constructor or copy, since neither sets it.
     */
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }
}
