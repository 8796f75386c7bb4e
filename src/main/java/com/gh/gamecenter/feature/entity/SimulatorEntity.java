/*
 * Holds one simulator record that Gson fills from the keys _id, active, name, type, type_alias and
 * file_type, plus an optional nested ApkEntity, and carries it across Android Parcels. The raw
 * fields stay nullable. The getters turn a missing string into "", a missing flag into false and a
 * missing list into an empty list, while equals, hashCode, toString, componentN and copy work on
 * the raw values. writeToParcel and Creator.createFromParcel share one fixed field order, so a
 * field added or moved must change in both at the same position.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SimulatorEntity implements Parcelable {
    @SerializedName("_id")
    @Nullable
    private String _id;
    @SerializedName("active")
    @Nullable
    private Boolean _active;
    @SerializedName("name")
    @Nullable
    private String _name;
    @SerializedName("type")
    @Nullable
    private String _type;
    @SerializedName("type_alias")
    @Nullable
    private String _typeAlias;
    @SerializedName("file_type")
    @Nullable
    private List<String> _fileType;
    /**
     * The nested ApkEntity is the only field whose getter hands back null instead of a fallback
     * value.
     */
    @Nullable
    private ApkEntity apk;

    /**
     * Stores every argument as given, nulls included; the empty-string and false fallbacks happen
     * only later, in the getters.
     */
    public SimulatorEntity(@Nullable String id, @Nullable Boolean active, @Nullable String name, @Nullable String type,
                           @Nullable String typeAlias, @Nullable List<String> fileType, @Nullable ApkEntity apk) {
        _id = id;
        _active = active;
        _name = name;
        _type = type;
        _typeAlias = typeAlias;
        _fileType = fileType;
        this.apk = apk;
    }

    // Each bit of mask set means the matching argument takes its default (null)
    public SimulatorEntity(String id, Boolean active, String name, String type, String typeAlias,
                           List<String> fileType, ApkEntity apk, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 0x05 sets bits 1 and 4, so id and name become null and the other five
        // arguments pass through unchanged.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : active, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : typeAlias,
                (mask & 0x20) != 0 ? null : fileType, (mask & 0x40) != 0 ? null : apk);
    }

    public SimulatorEntity() {
        // 127 is 0x7F, which sets all seven mask bits, so every field starts null and the getters
        // report "", false, an empty list and a null apk.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @NotNull
    public static final Parcelable.Creator<SimulatorEntity> CREATOR = new SimulatorEntity.Creator();

    public static final class Creator implements Parcelable.Creator<SimulatorEntity> {
        @Override @NotNull
        @SuppressWarnings("ConstantConditions")
        public final SimulatorEntity createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it. The Boolean is a presence int followed by a value int, for
            // example 1,0 gives false and a lone 0 gives null, and a second readInt happens only
            // when the first is non-zero.
            return new SimulatorEntity(in.readString(), in.readInt() == 0 ? null : in.readInt() != 0,
                    in.readString(), in.readString(), in.readString(),
                    in.createStringArrayList(),
                    in.readInt() != 0 ? ApkEntity.CREATOR.createFromParcel(in) : null
            );
        }

        @Override @NotNull
        public final SimulatorEntity[] newArray(int size) {
            return new SimulatorEntity[size];
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(_id);
        // A null flag writes a single 0 and no value, which is why the reader skips its second
        // readInt in that case.
        if (_active == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(_active ? 1 : 0);
        }
        out.writeString(_name);
        out.writeString(_type);
        out.writeString(_typeAlias);
        // A null list is encoded so that createStringArrayList on the reading side gives null
        // back, not an empty list.
        out.writeStringList(_fileType);
        if (apk == null) out.writeInt(0);
        else {
            out.writeInt(1);
            apk.writeToParcel(out, flags);
        }
    }

    @NotNull
    public final String getId() {
        // Null and "" both come out as "", so callers of the getter cannot tell a missing id from
        // an empty one.
        if (_id == null) return "";
        return _id;
    }

    public final void setId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _id = value;
    }

    public final boolean isActive() {
        // Unboxes the stored flag, treating a missing value as false.
        return _active == null ? false : _active;
    }

    public final void setActive(boolean value) { _active = value; }

    @NotNull
    public final String getName() {
        if (_name == null) return "";
        return _name;
    }

    public final void setName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _name = value;
    }

    @NotNull
    public final String getType() {
        if (_type == null) return "";
        return _type;
    }

    public final void setType(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _type = value;
    }

    @NotNull
    public final String getTypeAlias() {
        if (_typeAlias == null) return "";
        return _typeAlias;
    }

    public final void setTypeAlias(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _typeAlias = value;
    }

    @NotNull
    public final List<String> getFileType() {
        // A null list is replaced by CollectionsKt.emptyList() rather than handed out.
        if (_fileType == null) return CollectionsKt.emptyList();
        return _fileType;
    }

    public final void setFileType(@NotNull List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _fileType = value;
    }

    @Nullable
    public final ApkEntity getApk() { return apk; }

    public final void setApk(@Nullable ApkEntity value) { apk = value; }

    /**
     * componentN return the raw fields, so component1 can be null where getId returns "".
     */
    public final String component1() { return _id; }

    public final Boolean component2() { return _active; }

    public final String component3() { return _name; }

    public final String component4() { return _type; }

    public final String component5() { return _typeAlias; }

    public final List<String> component6() { return _fileType; }

    @Nullable
    public final ApkEntity component7() { return apk; }

    @NotNull
    public final SimulatorEntity copy(@Nullable String id, @Nullable Boolean active, @Nullable String name, @Nullable String type,
                                      @Nullable String typeAlias, @Nullable List<String> fileType, @Nullable ApkEntity apk) {
        return new SimulatorEntity(id, active, name, type, typeAlias, fileType, apk);
    }

    // Each bit of mask set means the matching argument is taken from entity
    public static SimulatorEntity copy$default(SimulatorEntity entity, String id, Boolean active, String name,
                                               String type, String typeAlias, List<String> fileType, ApkEntity apk,
                                               int mask, Object marker) {
        // Example: mask 0x41 keeps the id and apk of entity and takes the other five values from
        // the arguments, nulls included.
        return entity.copy((mask & 1) != 0 ? entity._id : id, (mask & 2) != 0 ? entity._active : active,
                (mask & 4) != 0 ? entity._name : name, (mask & 8) != 0 ? entity._type : type,
                (mask & 0x10) != 0 ? entity._typeAlias : typeAlias, (mask & 0x20) != 0 ? entity._fileType : fileType,
                (mask & 0x40) != 0 ? entity.apk : apk);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SimulatorEntity)) return false;
        SimulatorEntity entity = (SimulatorEntity) o;
        // Equality compares raw fields, so an entity with _id null and one with _id "" are unequal
        // even though getId returns "" for both.
        if (!Intrinsics.areEqual(_id, entity._id)) return false;
        if (!Intrinsics.areEqual(_active, entity._active)) return false;
        if (!Intrinsics.areEqual(_name, entity._name)) return false;
        if (!Intrinsics.areEqual(_type, entity._type)) return false;
        if (!Intrinsics.areEqual(_typeAlias, entity._typeAlias)) return false;
        if (!Intrinsics.areEqual(_fileType, entity._fileType)) return false;
        return Intrinsics.areEqual(apk, entity.apk);
    }

    @Override
    public int hashCode() {
        // Folds each field in with a factor of 31, a null field adding 0; it uses the same fields
        // as equals, so equal entities hash alike.
        int result = _id == null ? 0 : _id.hashCode();
        result = result * 31 + (_active == null ? 0 : _active.hashCode());
        result = result * 31 + (_name == null ? 0 : _name.hashCode());
        result = result * 31 + (_type == null ? 0 : _type.hashCode());
        result = result * 31 + (_typeAlias == null ? 0 : _typeAlias.hashCode());
        result = result * 31 + (_fileType == null ? 0 : _fileType.hashCode());
        return result * 31 + (apk == null ? 0 : apk.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "SimulatorEntity(_id=" + _id + ", _active=" + _active + ", _name=" + _name + ", _type=" + _type
                + ", _typeAlias=" + _typeAlias + ", _fileType=" + _fileType + ", apk=" + apk + ")";
    }
}
