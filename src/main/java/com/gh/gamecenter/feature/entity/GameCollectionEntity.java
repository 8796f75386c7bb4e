/*
 * Holds one game collection record and passes it between Android components as a Parcelable; it is
 * filled from JSON through the Gson field names or built in code. Nullable backing fields keep the
 * raw values, and the OrEmpty getters turn a missing string or list into an empty one. Null still
 * counts as its own value in equals, hashCode and the parcel. writeToParcel and
 * Creator.createFromParcel walk the ten fields in one fixed order, with an int flag before each
 * nullable object, so the two must be changed together. The mask constructor and copyWithDefaults
 * let callers supply only some fields, and the mask picks which of the others fall back.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameCollectionEntity implements Parcelable {

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it reads the fields in the
     * order writeToParcel writes them.
     */
    @NotNull
    public static final Parcelable.Creator<GameCollectionEntity> CREATOR = new Creator();
    /**
     * This is the only field that the mask constructor defaults to an empty string rather than
     * null, so an entity made with the no-argument constructor has id "".
     */
    @SerializedName("_id")
    @Nullable
    private String id;
    @SerializedName("color")
    @Nullable
    private String _color;
    @SerializedName("name")
    @Nullable
    private String _name;
    @SerializedName("package")
    @Nullable
    private List<String> _packages;
    @Nullable
    private List<ApkEntity> saveApkEntity;
    @SerializedName("remark")
    @Nullable
    private String _remark;
    @SerializedName("new_icon")
    @Nullable
    private String _newIcon;
    @SerializedName("download_instruction")
    @Nullable
    private String _downloadInstruction;
    /**
     * getRecommendOrNull returns this as is, with no empty fallback, so callers must handle null.
     */
    @Nullable
    private Recommend recommend;
    /**
     * Boxed so that an absent value stays null; isShowPluggableHint reads null as false, while the
     * parcel keeps null apart from false.
     */
    @SerializedName("show_pluggable_hint")
    @Nullable
    private Boolean _showPluggableHint;

    /**
     * Stores every argument as given, nulls included; the other constructors and copy all end
     * here.
     */
    public GameCollectionEntity(@Nullable String id, @Nullable String _color, @Nullable String _name, @Nullable List<String> _packages, @Nullable List<ApkEntity> saveApkEntity, @Nullable String _remark, @Nullable String _newIcon, @Nullable String _downloadInstruction, @Nullable Recommend recommend, @Nullable Boolean _showPluggableHint) {
        this.id = id;
        this._color = _color;
        this._name = _name;
        this._packages = _packages;
        this.saveApkEntity = saveApkEntity;
        this._remark = _remark;
        this._newIcon = _newIcon;
        this._downloadInstruction = _downloadInstruction;
        this.recommend = recommend;
        this._showPluggableHint = _showPluggableHint;
    }

    public final void setName(@NotNull String value) {
        this._name = value;
    }

    public final void setNewIcon(@NotNull String value) {
        this._newIcon = value;
    }

    public final void setPackages(@NotNull List<String> value) {
        this._packages = value;
    }

    public final void setRecommend(@Nullable Recommend recommend) {
        this.recommend = recommend;
    }

    public final void setRemark(@NotNull String value) {
        this._remark = value;
    }

    public final void setSaveApkEntity(@Nullable List<ApkEntity> saveApkEntity) {
        this.saveApkEntity = saveApkEntity;
    }

    /**
     * Boxes the primitive, so after this call the field is non-null and the parcel writes flag 1
     * followed by the value.
     */
    public final void setShowPluggableHint(boolean showPluggableHint) {
        this._showPluggableHint = Boolean.valueOf(showPluggableHint);
    }

    @NotNull
    public final String getColorOrEmpty() {
        String _color = this._color;
        return _color == null ? "" : _color;
    }

    @NotNull
    public final String getDownloadInstructionOrEmpty() {
        String _downloadInstruction = this._downloadInstruction;
        return _downloadInstruction == null ? "" : _downloadInstruction;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @NotNull
    public final String getNameOrEmpty() {
        String _name = this._name;
        return _name == null ? "" : _name;
    }

    @NotNull
    public final String getNewIconOrEmpty() {
        String _newIcon = this._newIcon;
        return _newIcon == null ? "" : _newIcon;
    }

    @NotNull
    public final List<String> getPackagesOrEmpty() {
        // When no list is stored, each call returns a fresh ArrayList that is not kept, so adding
        // to it does not change the entity; when a list is stored, that same list is returned and
        // edits go through to it.
        List<String> _packages = this._packages;
        return _packages == null ? new ArrayList() : _packages;
    }

    @Nullable
    public final Recommend getRecommendOrNull() {
        return this.recommend;
    }

    @NotNull
    public final String getRemarkOrEmpty() {
        String _remark = this._remark;
        return _remark == null ? "" : _remark;
    }

    @Nullable
    public final List<ApkEntity> getSaveApkEntityList() {
        return this.saveApkEntity;
    }

    /**
     * Null and false both give false, so this getter cannot tell a missing value from an explicit
     * false.
     */
    public final boolean isShowPluggableHint() {
        Boolean _showPluggableHint = this._showPluggableHint;
        if (_showPluggableHint != null) {
            return _showPluggableHint.booleanValue();
        }
        return false;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameCollectionEntity(String id, String _color, String _name, List _packages, List saveApkEntity, String _remark, String _newIcon, String _downloadInstruction, Recommend recommend, Boolean _showPluggableHint, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 sets bits 1 and 2, so id becomes "" and _color becomes null while
        // the other eight arguments pass through unchanged; the marker argument is not read.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? null : _color, (mask & 4) != 0 ? null : _name, (mask & 8) != 0 ? null : _packages, (mask & 16) != 0 ? null : saveApkEntity, (mask & 32) != 0 ? null : _remark, (mask & 64) != 0 ? null : _newIcon, (mask & 128) != 0 ? null : _downloadInstruction, (mask & 256) != 0 ? null : recommend, (mask & 512) != 0 ? null : _showPluggableHint);
    }

    public GameCollectionEntity() {
        // Mask 1023 is all ten bits set (1+2+4+...+512), so id ends up as "" and the other nine
        // fields as null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public final void setColor(@NotNull String value) {
        this._color = value;
    }

    public final void setDownloadInstruction(@NotNull String value) {
        this._downloadInstruction = value;
    }

    /**
     * component1 to component10 return the raw fields in constructor order, nulls included, unlike
     * the OrEmpty getters.
     */
    @Nullable
    public final String component1() {
        return this.id;
    }

    public final Boolean component10() {
        return this._showPluggableHint;
    }

    public final String component2() {
        return this._color;
    }

    public final String component3() {
        return this._name;
    }

    public final List<String> component4() {
        return this._packages;
    }

    @Nullable
    public final List<ApkEntity> component5() {
        return this.saveApkEntity;
    }

    public final String component6() {
        return this._remark;
    }

    public final String component7() {
        return this._newIcon;
    }

    public final String component8() {
        return this._downloadInstruction;
    }

    @Nullable
    public final Recommend component9() {
        return this.recommend;
    }

    @NotNull
    public final GameCollectionEntity copy(@Nullable String id, @Nullable String _color, @Nullable String _name, @Nullable List<String> _packages, @Nullable List<ApkEntity> saveApkEntity, @Nullable String _remark, @Nullable String _newIcon, @Nullable String _downloadInstruction, @Nullable Recommend recommend, @Nullable Boolean _showPluggableHint) {
        // The new entity shares the given lists and Recommend by reference rather than duplicating
        // them.
        return new GameCollectionEntity(id, _color, _name, _packages, saveApkEntity, _remark, _newIcon, _downloadInstruction, recommend, _showPluggableHint);
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static GameCollectionEntity copyWithDefaults(GameCollectionEntity entity, String id, String color, String name, List packages, List saveApkEntity, String remark, String newIcon, String downloadInstruction, Recommend recommend, Boolean showPluggableHint, int mask, Object marker) {
        // For example, mask 4 keeps entity._name and takes the other nine values from the
        // arguments, and mask 1023 gives an entity equal to the original; the marker argument is
        // not read.
        String newId = (mask & 1) != 0 ? entity.id : id;
        String newColor = (mask & 2) != 0 ? entity._color : color;
        String newName = (mask & 4) != 0 ? entity._name : name;
        List newPackages = (mask & 8) != 0 ? entity._packages : packages;
        List newSaveApkEntity = (mask & 16) != 0 ? entity.saveApkEntity : saveApkEntity;
        String newRemark = (mask & 32) != 0 ? entity._remark : remark;
        String newNewIcon = (mask & 64) != 0 ? entity._newIcon : newIcon;
        String newDownloadInstruction = (mask & 128) != 0 ? entity._downloadInstruction : downloadInstruction;
        Recommend newRecommend = (mask & 256) != 0 ? entity.recommend : recommend;
        Boolean newShowPluggableHint = (mask & 512) != 0 ? entity._showPluggableHint : showPluggableHint;
        return entity.copy(newId, newColor, newName, newPackages, newSaveApkEntity, newRemark, newNewIcon, newDownloadInstruction, newRecommend, newShowPluggableHint);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameCollectionEntity)) {
            return false;
        }
        GameCollectionEntity other = (GameCollectionEntity) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists
        // compare element by element and a null field only matches null.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this._color, other._color)
                && Intrinsics.areEqual(this._name, other._name)
                && Intrinsics.areEqual(this._packages, other._packages)
                && Intrinsics.areEqual(this.saveApkEntity, other.saveApkEntity)
                && Intrinsics.areEqual(this._remark, other._remark)
                && Intrinsics.areEqual(this._newIcon, other._newIcon)
                && Intrinsics.areEqual(this._downloadInstruction, other._downloadInstruction)
                && Intrinsics.areEqual(this.recommend, other.recommend)
                && Intrinsics.areEqual(this._showPluggableHint, other._showPluggableHint);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with the 31 multiplier and counts null
        // as 0, so equal entities get equal hash codes; int overflow simply wraps.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this._color == null ? 0 : this._color.hashCode());
        result = result * 31 + (this._name == null ? 0 : this._name.hashCode());
        result = result * 31 + (this._packages == null ? 0 : this._packages.hashCode());
        result = result * 31 + (this.saveApkEntity == null ? 0 : this.saveApkEntity.hashCode());
        result = result * 31 + (this._remark == null ? 0 : this._remark.hashCode());
        result = result * 31 + (this._newIcon == null ? 0 : this._newIcon.hashCode());
        result = result * 31 + (this._downloadInstruction == null ? 0 : this._downloadInstruction.hashCode());
        result = result * 31 + (this.recommend == null ? 0 : this.recommend.hashCode());
        result = result * 31 + (this._showPluggableHint == null ? 0 : this._showPluggableHint.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "GameCollectionEntity(id=" + this.id + ", _color=" + this._color + ", _name=" + this._name + ", _packages=" + this._packages + ", saveApkEntity=" + this.saveApkEntity + ", _remark=" + this._remark + ", _newIcon=" + this._newIcon + ", _downloadInstruction=" + this._downloadInstruction + ", recommend=" + this.recommend + ", _showPluggableHint=" + this._showPluggableHint + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order here is the read order in Creator.createFromParcel; adding, removing or
        // moving a field on one side only shifts every later read.
        parcel.writeString(this.id);
        parcel.writeString(this._color);
        parcel.writeString(this._name);
        // Parcel.writeStringList marks a null list, and createStringArrayList returns null for it,
        // so null and an empty list stay apart.
        parcel.writeStringList(this._packages);
        List<ApkEntity> saveApkEntity = this.saveApkEntity;
        // Flag 0 means null; flag 1 is followed by the size and then each ApkEntity in list order,
        // which the reader loop mirrors, so an empty list writes 1 then 0.
        if (saveApkEntity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(saveApkEntity.size());
            for (ApkEntity apkEntity : saveApkEntity) {
                apkEntity.writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this._remark);
        parcel.writeString(this._newIcon);
        parcel.writeString(this._downloadInstruction);
        // Uses the same presence flag as the list, so a null Recommend takes one int and is read
        // back as null.
        if (this.recommend == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            Recommend recommend = this.recommend;
            recommend.writeToParcel(parcel, flags);
        }
        // The return after flag 0 works only because this is the last field written; any field
        // appended below would be skipped whenever the hint is null.
        if (this._showPluggableHint == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this._showPluggableHint.booleanValue() ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<GameCollectionEntity> {
        @Override
        @NotNull
        public final GameCollectionEntity createFromParcel(@NotNull Parcel parcel) {
            String id = parcel.readString();
            String color = parcel.readString();
            String name = parcel.readString();
            ArrayList<String> packages = parcel.createStringArrayList();
            ArrayList saveApkEntity = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                saveApkEntity = new ArrayList(size);
                int i = 0;
                // Reads exactly size entries, and each ApkEntity.CREATOR call consumes what its
                // writeToParcel wrote, so the read position lands on the remark string afterwards.
                while (i != size) {
                    saveApkEntity.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // remark, newIcon, downloadInstruction, the Recommend flag and body, then the hint
            // flag and value. Flag 1 followed by value 0 gives Boolean.FALSE, while flag 0 gives
            // null.
            return new GameCollectionEntity(id, color, name, packages, saveApkEntity, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Recommend.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        @NotNull
        public final GameCollectionEntity[] newArray(int size) {
            return new GameCollectionEntity[size];
        }
    }
}
