/*
 * Immutable value type for a subject entry, built from JSON by Gson and passed between Android
 * components as a Parcelable. Kotlin-style helpers supply defaults: the masked constructor fills
 * unset arguments, and copyWithDefaults$default keeps current values for masked fields before
 * calling copy. Getters wrap the nullable order flag and brief style so that callers get false or
 * an empty string instead of null. showSuffix sits outside the constructor and is set only by Gson
 * or the Parcel Creator. equals, hashCode, toString and copy all leave it out.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GameSubjectData implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<GameSubjectData> CREATOR = new Creator();

    @Nullable
    private final String id;

    @Nullable
    private final String name;

    @Nullable
    private final String tag;

    /**
     * Boxed so that a missing JSON value can stay null; the no-argument constructor sets it to 0
     * instead.
     */
    @Nullable
    private final Integer position;

    /**
     * Gson fills this from the "isOrder" key; read it through isOrder(), which turns null into
     * false.
     */
    @SerializedName("isOrder")
    @Nullable
    private final Boolean _isOrder;

    @SerializedName("briefStyle")
    @Nullable
    private final String _briefStyle;

    public GameSubjectData(@Nullable String id, @Nullable String name, @Nullable String tag, @Nullable Integer position, @Nullable Boolean _isOrder, @Nullable String _briefStyle) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.position = position;
        this._isOrder = _isOrder;
        this._briefStyle = _briefStyle;
    }

    /**
     * Returns "" when the JSON had no briefStyle, so callers need no null check; getBriefStyle
     * still gives the raw value.
     */
    @NonNull
    public final String getBriefStyleOrEmpty() {
        String _briefStyle = this._briefStyle;
        return _briefStyle == null ? "" : _briefStyle;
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
    public final Integer getPosition() {
        return this.position;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    /**
     * Null means the key was absent and reads as false, so an absent key and an explicit false
     * give the same answer.
     */
    public final boolean isOrder() {
        Boolean _isOrder = this._isOrder;
        if (_isOrder != null) {
            return _isOrder.booleanValue();
        }
        return false;
    }

    // Fills in defaults for every argument whose bit is set in mask
    public GameSubjectData(String id, String name, String tag, Integer position, Boolean _isOrder, String _briefStyle, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 turn id, name and tag into "", bit 8 turns position into 0, and bits 16
        // and 32 give null. The tag test is written the other way round but has the same effect.
        // Example: mask 6 keeps id, sets name and tag to "", and keeps the rest as passed.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) == 0 ? tag : "", (mask & 8) != 0 ? Integer.valueOf(0) : position, (mask & 16) != 0 ? null : _isOrder, (mask & 32) != 0 ? null : _briefStyle);
    }

    public GameSubjectData() {
        // Mask 63 sets all six bits, so the result has id, name and tag as "", position 0, and the
        // other two fields null. Gson uses a no-argument constructor when one exists, so keys
        // missing from the JSON keep these defaults.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Each set bit replaces that argument with the field from data, so only cleared bits take the
     * passed value. Example: mask 62 keeps everything but id, which gives a copy with a new id.
     * The result comes from copy, so its showSuffix is false.
     */
    public static GameSubjectData copyWithDefaults$default(GameSubjectData data, String id, String name, String tag, Integer position, Boolean _isOrder, String _briefStyle, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = data.id;
        }
        if ((mask & 2) != 0) {
            name = data.name;
        }
        if ((mask & 4) != 0) {
            tag = data.tag;
        }
        if ((mask & 8) != 0) {
            position = data.position;
        }
        if ((mask & 16) != 0) {
            _isOrder = data._isOrder;
        }
        if ((mask & 32) != 0) {
            _briefStyle = data._briefStyle;
        }
        return data.copy(id, name, tag, position, _isOrder, _briefStyle);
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
    public final String getTagValue() {
        return this.tag;
    }

    @Nullable
    public final Integer getPositionValue() {
        return this.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Boolean getOrder() {
        return this._isOrder;
    }

    /**
     * Compares the six constructor fields with null-aware equality. showSuffix is not compared,
     * which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameSubjectData)) {
            return false;
        }
        GameSubjectData other = (GameSubjectData) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, other.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._isOrder, other._isOrder)) {
            return false;
        }
        return Intrinsics.areEqual(this._briefStyle, other._briefStyle);
    }

    public final String getBriefStyle() {
        return this._briefStyle;
    }

    @NonNull
    public final GameSubjectData copy(@Nullable String id, @Nullable String name, @Nullable String tag, @Nullable Integer position, @Nullable Boolean _isOrder, @Nullable String _briefStyle) {
        return new GameSubjectData(id, name, tag, position, _isOrder, _briefStyle);
    }

    /**
     * Folds the six fields in declaration order, counting null as 0 and multiplying by 31 after
     * each of the first five. An instance with every field null hashes to 0. Overflow wraps as int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int withName = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String tag = this.tag;
        int withTag = (withName + (tag == null ? 0 : tag.hashCode())) * 31;
        Integer position = this.position;
        int withPosition = (withTag + (position == null ? 0 : position.hashCode())) * 31;
        Boolean isOrder = this._isOrder;
        int withOrder = (withPosition + (isOrder == null ? 0 : isOrder.hashCode())) * 31;
        String briefStyle = this._briefStyle;
        if (briefStyle != null) {
            i = briefStyle.hashCode();
        }
        return withOrder + i;
    }

    @Override
    @NonNull
    public String toString() {
        String id = this.id;
        String name = this.name;
        String tag = this.tag;
        Integer position = this.position;
        Boolean isOrder = this._isOrder;
        return "GameSubjectData(id=" + id + ", name=" + name + ", tag=" + tag + ", position=" + position + ", _isOrder=" + isOrder + ", _briefStyle=" + this._briefStyle + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Layout: three strings; then position as a presence flag, followed by its value only when
        // present; then the order flag the same way, with 1 or 0; then briefStyle; then showSuffix
        // as 1 or 0. Example: position 3 writes 1 then 3, and a null position writes 0 alone.
        // createFromParcel must read in exactly this order.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.tag);
        Integer position = this.position;
        if (position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(position.intValue());
        }
        Boolean _isOrder = this._isOrder;
        if (_isOrder == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(_isOrder.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this._briefStyle);
        parcel.writeInt(this.showSuffix ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<GameSubjectData> {
        @Override
        @NonNull
        public final GameSubjectData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each presence flag is read before its
            // value, matching writeToParcel. A flag of 0 skips the value read and gives null.
            GameSubjectData data = new GameSubjectData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
            // showSuffix is not a constructor argument, so it is set after construction from the
            // last int written.
            data.showSuffix = parcel.readInt() != 0;
            return data;
        }

        @Override
        @NonNull
        public final GameSubjectData[] newArray(int size) {
            return new GameSubjectData[size];
        }
    }

    // Whether the game row shows its name suffix.
    @SerializedName("show_suffix")
    private boolean showSuffix;

    public final boolean getShowSuffix() {
        return this.showSuffix;
    }
}
