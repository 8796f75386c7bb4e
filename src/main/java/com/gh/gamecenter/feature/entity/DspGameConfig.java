/*
 * Describes a game config with an id, a name, an icon, a package name, a title, an optional active
 * flag, two image addresses and a code id. Gson fills it from JSON, and it moves between Android
 * components as a Parcel. Every field is final and nullable, so a changed instance can only come
 * from copy or copy$default. writeToParcel lays out five strings, a flag-prefixed Boolean and
 * three more strings, and the Creator must read them in that same order. Several getters read the
 * same field under two names, and getCodeIdOrEmpty is the one that swaps null for "".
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
public final class DspGameConfig implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<DspGameConfig> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<DspGameConfig> {
        @Override
        @NotNull
        public final DspGameConfig createFromParcel(@NotNull final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // For active, a presence flag is read first, and a second int is read for the value
            // only when that flag is non-zero. A null written as a single 0 therefore uses one
            // int, and true written as 1, 1 uses two. Left-to-right argument evaluation keeps
            // these reads between the fifth and sixth strings.
            return new DspGameConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : (parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @NotNull
        @Override
        public final DspGameConfig[] newArray(final int size) {
            return new DspGameConfig[size];
        }
    }

    @SerializedName("_id")
    @Nullable
    private final String id;

    @SerializedName("name")
    @Nullable
    private final String name;

    @SerializedName("icon")
    @Nullable
    private final String icon;

    @SerializedName("package")
    @Nullable
    private final String packageName;

    @SerializedName("title")
    @Nullable
    private final String title;

    @SerializedName("active")
    @Nullable
    private final Boolean active;

    @SerializedName("big_img")
    @Nullable
    private final String bigImg;

    @SerializedName("carousel_img")
    @Nullable
    private final String carouselImg;

    @SerializedName("code_id")
    @Nullable
    private final String _codeId;

    public DspGameConfig(@Nullable final String id, @Nullable final String name, @Nullable final String icon, @Nullable final String packageName, @Nullable final String title, @Nullable final Boolean active, @Nullable final String bigImg, @Nullable final String carouselImg, @Nullable final String _codeId) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.title = title;
        this.active = active;
        this.bigImg = bigImg;
        this.carouselImg = carouselImg;
        this._codeId = _codeId;
    }

    // Each set bit of n replaces the matching argument with null
    public DspGameConfig(final String id, final String name,
                         final String icon, final String packageName, final String title, final Boolean active,
                         final String bigImg, final String carouselImg, final String _codeId, final int mask, final DefaultConstructorMarker marker) {
        // Bits follow the parameter order, from 0x1 for the id up to 0x100 for the code id. So
        // mask 0x20 forces only active to null and keeps every other argument.
        this(((mask & 0x1) != 0x0) ? null : id, ((mask & 0x2) != 0x0) ? null : name, ((mask & 0x4) != 0x0) ? null : icon, ((mask & 0x8) != 0x0) ? null : packageName, ((mask & 0x10) != 0x0) ? null : title, ((mask & 0x20) != 0x0) ? null : active, ((mask & 0x40) != 0x0) ? null : bigImg, ((mask & 0x80) != 0x0) ? null : carouselImg, ((mask & 0x100) != 0x0) ? null : _codeId);

    }

    public DspGameConfig() {
        // Mask 0x1ff sets all nine bits, so the no-argument instance has every field null.
        this(null, null, null, null, null, null, null, null, null, 0x1ff, null);
    }

    @NotNull
    public final DspGameConfig copy(@Nullable final String id, @Nullable final String name, @Nullable final String icon, @Nullable final String packageName, @Nullable final String title, @Nullable final Boolean active, @Nullable final String bigImg, @Nullable final String carouselImg, @Nullable final String _codeId) {
        return new DspGameConfig(id, name, icon, packageName, title, active, bigImg, carouselImg, _codeId);
    }

    // Each set bit of n keeps the current value instead of the matching argument
    public static DspGameConfig copy$default(final DspGameConfig dspGameConfig, final String id, final String name, final String icon, final String packageName, final String title, final Boolean active, final String bigImg, final String carouselImg, final String _codeId, final int mask, final Object marker) {
        // To change only the title, pass the new title with mask 0x1ef, which is every bit except
        // 0x10. All other fields are then taken from this config.
        return dspGameConfig.copy(((mask & 0x1) != 0x0) ? dspGameConfig.id : id, ((mask & 0x2) != 0x0) ? dspGameConfig.name : name, ((mask & 0x4) != 0x0) ? dspGameConfig.icon : icon, ((mask & 0x8) != 0x0) ? dspGameConfig.packageName : packageName, ((mask & 0x10) != 0x0) ? dspGameConfig.title : title, ((mask & 0x20) != 0x0) ? dspGameConfig.active : active, ((mask & 0x40) != 0x0) ? dspGameConfig.bigImg : bigImg, ((mask & 0x80) != 0x0) ? dspGameConfig.carouselImg : carouselImg, ((mask & 0x100) != 0x0) ? dspGameConfig._codeId : _codeId);

    }

    @Override
    public int describeContents() {
        return 0x0;
    }

    @Override
    @NotNull
    public String toString() {
        // Null fields appear as the text null, because string concatenation turns a null reference
        // into that word.
        return "DspGameConfig(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", packageName=" + this.packageName + ", title=" + this.title + ", active=" + this.active + ", bigImg=" + this.bigImg + ", carouselImg=" + this.carouselImg + ", _codeId=" + this._codeId + ')';
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Boolean getActive() {
        return this.active;
    }

    @Nullable
    public final String getBigImg() {
        return this.bigImg;
    }

    @Nullable
    public final String getCarouselImg() {
        return this.carouselImg;
    }

    /**
     * This is the only getter here with a fallback; it gives "" where getCodeId below would give
     * null.
     */
    @NotNull
    public final String getCodeIdOrEmpty() {
        final String codeId = this._codeId;
        return (codeId == null) ? "" : codeId;
    }

    @Nullable
    public final String getCodeId() {
        return this._codeId;
    }

    /**
     * Reads the same field as getIcon. This getter and the ...Value and ...OrNull getters below
     * are second names for the plain getters and never put a default in place of null.
     */
    @Nullable
    public final String getIconValue() {
        return this.icon;
    }

    @Nullable
    public final Boolean getActiveOrNull() {
        return this.active;
    }

    @Nullable
    public final String getBigImgOrNull() {
        return this.bigImg;
    }

    @Nullable
    public final String getCarouselImgOrNull() {
        return this.carouselImg;
    }

    @Nullable
    public final String getIdValue() {
        return this.id;
    }

    @Nullable
    public final String getNameValue() {
        return this.name;
    }

    @Nullable
    public final String getPackageNameValue() {
        return this.packageName;
    }

    @Nullable
    public final String getTitleValue() {
        return this.title;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DspGameConfig)) {
            return false;
        }
        final DspGameConfig dspGameConfig = (DspGameConfig) o;
        // All nine fields are compared with the null-safe Intrinsics.areEqual, so two configs with
        // the same nulls in the same places are equal.
        return Intrinsics.areEqual(this.id, dspGameConfig.id)
                && Intrinsics.areEqual(this.name, dspGameConfig.name)
                && Intrinsics.areEqual(this.icon, dspGameConfig.icon)
                && Intrinsics.areEqual(this.packageName, dspGameConfig.packageName)
                && Intrinsics.areEqual(this.title, dspGameConfig.title)
                && Intrinsics.areEqual(this.active, dspGameConfig.active)
                && Intrinsics.areEqual(this.bigImg, dspGameConfig.bigImg)
                && Intrinsics.areEqual(this.carouselImg, dspGameConfig.carouselImg)
                && Intrinsics.areEqual(this._codeId, dspGameConfig._codeId);

    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the running total is multiplied by 31 before the next field is
        // added, so a config with every field null hashes to 0.
        return (((((((((this.id == null) ? 0 : this.id.hashCode()) * 31 + ((this.name == null) ? 0 : this.name.hashCode())) * 31 + ((this.icon == null) ? 0 : this.icon.hashCode())) * 31 + ((this.packageName == null) ? 0 : this.packageName.hashCode())) * 31 + ((this.title == null) ? 0 : this.title.hashCode())) * 31 + ((this.active == null) ? 0 : this.active.hashCode())) * 31 + ((this.bigImg == null) ? 0 : this.bigImg.hashCode())) * 31 + ((this.carouselImg == null) ? 0 : this.carouselImg.hashCode())) * 31 + ((this._codeId == null) ? 0 : this._codeId.hashCode());

    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.icon);
        parcel.writeString(this.packageName);
        parcel.writeString(this.title);
        final Boolean active = this.active;
        // A leading flag tells whether active is present
        if (active == null) {
            parcel.writeInt(0x0);
        } else {
            parcel.writeInt(0x1);
            // true is stored as 1 and false as 0, and the reader treats any non-zero int as true.
            parcel.writeInt(active ? 1 : 0);
        }
        // These three strings follow the Boolean block, so the reader must read that whole block
        // before them.
        parcel.writeString(this.bigImg);
        parcel.writeString(this.carouselImg);
        parcel.writeString(this._codeId);
    }
}
