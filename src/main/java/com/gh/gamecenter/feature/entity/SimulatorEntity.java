package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cb0.w_2;

import id0.d_2;

import iu.c_2;

import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;

/**
 * Nullable backing fields. The getters turn a null into "" or false, so callers skip null checks.
 * equals, hashCode, toString and the componentN methods see the raw values.
 */
@d_2
public final class SimulatorEntity implements Parcelable {
    @c_2("_id")
    @m_2
    private String _id;
    @c_2("active")
    @m_2
    private Boolean _active;
    @c_2("name")
    @m_2
    private String _name;
    @c_2("type")
    @m_2
    private String _type;
    @c_2("type_alias")
    @m_2
    private String _typeAlias;
    @c_2("file_type")
    @m_2
    private List<String> _fileType;
    @m_2
    private ApkEntity apk;

    public SimulatorEntity(@m_2 String id, @m_2 Boolean active, @m_2 String name, @m_2 String type,
                           @m_2 String typeAlias, @m_2 List<String> fileType, @m_2 ApkEntity apk) {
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
                           List<String> fileType, ApkEntity apk, int mask, zb0.w_2 marker) {
        // Bits run in argument order: 1 is id, 2 is active, 4 is name, up to 0x40 for apk. A mask
        // of 127 (0x7F) sets all seven bits and so nulls every argument.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : active, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : typeAlias,
                (mask & 0x20) != 0 ? null : fileType, (mask & 0x40) != 0 ? null : apk);
    }

    public SimulatorEntity() {
        // The full mask replaces every argument with null, so the nulls passed here are never
        // read.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @l_2
    public static final Parcelable.Creator<SimulatorEntity> CREATOR = new SimulatorEntity.Creator();

    public static final class Creator implements Parcelable.Creator<SimulatorEntity> {
        @Override @l_2
        @SuppressWarnings("ConstantConditions")
        public final SimulatorEntity createFromParcel(@l_2 Parcel in) {
            l0_2.p(in, "parcel");
            // Java evaluates arguments left to right, so the reads happen in constructor order,
            // which must match the write order in writeToParcel. active is a presence int (0 means
            // null) followed, when present, by a value int. apk likewise has a presence int before
            // its own payload.
            return new SimulatorEntity(in.readString(), in.readInt() == 0 ? null : in.readInt() != 0,
                    in.readString(), in.readString(), in.readString(),
                    in.createStringArrayList(),
                    in.readInt() != 0 ? ApkEntity.CREATOR.createFromParcel(in) : null
            );
        }

        @Override @l_2
        public final SimulatorEntity[] newArray(int size) {
            return new SimulatorEntity[size];
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
        // This write order is the parcel layout. Adding or reordering a field means changing
        // createFromParcel in step.
        out.writeString(_id);
        if (_active == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(_active ? 1 : 0);
        }
        out.writeString(_name);
        out.writeString(_type);
        out.writeString(_typeAlias);
        out.writeStringList(_fileType);
        if (apk == null) out.writeInt(0);
        else {
            out.writeInt(1);
            apk.writeToParcel(out, flags);
        }
    }

    @l_2
    public final String getId() {
        // Null reads as "", but equals still tells a null id apart from an explicit "".
        if (_id == null) return "";
        return _id;
    }

    public final void setId(@l_2 String value) {
        l0_2.p(value, "value");
        _id = value;
    }

    public final boolean isActive() {
        // Null and false both read as false here. Only component2 shows the difference.
        return _active == null ? false : _active;
    }

    /**
     * After this the field is never null, so writeToParcel writes presence int 1 for it.
     */
    public final void setActive(boolean value) { _active = value; }

    @l_2
    public final String getName() {
        if (_name == null) return "";
        return _name;
    }

    public final void setName(@l_2 String value) {
        l0_2.p(value, "value");
        _name = value;
    }

    @l_2
    public final String getType() {
        if (_type == null) return "";
        return _type;
    }

    public final void setType(@l_2 String value) {
        l0_2.p(value, "value");
        _type = value;
    }

    @l_2
    public final String getTypeAlias() {
        if (_typeAlias == null) return "";
        return _typeAlias;
    }

    public final void setTypeAlias(@l_2 String value) {
        l0_2.p(value, "value");
        _typeAlias = value;
    }

    @l_2
    public final List<String> getFileType() {
        // A null list is replaced by w_2.H() rather than handed out.
        if (_fileType == null) return w_2.H();
        return _fileType;
    }

    public final void setFileType(@l_2 List<String> value) {
        l0_2.p(value, "value");
        _fileType = value;
    }

    @m_2
    public final ApkEntity getApk() { return apk; }

    public final void setApk(@m_2 ApkEntity value) { apk = value; }

    public final String component1() { return _id; }

    public final Boolean component2() { return _active; }

    public final String component3() { return _name; }

    public final String component4() { return _type; }

    public final String component5() { return _typeAlias; }

    public final List<String> component6() { return _fileType; }

    @m_2
    public final ApkEntity component7() { return apk; }

    @l_2
    public final SimulatorEntity copy(@m_2 String id, @m_2 Boolean active, @m_2 String name, @m_2 String type,
                                      @m_2 String typeAlias, @m_2 List<String> fileType, @m_2 ApkEntity apk) {
        return new SimulatorEntity(id, active, name, type, typeAlias, fileType, apk);
    }

    // Each bit of mask set means the matching argument is taken from entity
    public static SimulatorEntity copy$default(SimulatorEntity entity, String id, Boolean active, String name,
                                               String type, String typeAlias, List<String> fileType, ApkEntity apk,
                                               int mask, Object marker) {
        // Example: mask 0x7E takes every field from entity except id, so only the id argument is
        // used.
        return entity.copy((mask & 1) != 0 ? entity._id : id, (mask & 2) != 0 ? entity._active : active,
                (mask & 4) != 0 ? entity._name : name, (mask & 8) != 0 ? entity._type : type,
                (mask & 0x10) != 0 ? entity._typeAlias : typeAlias, (mask & 0x20) != 0 ? entity._fileType : fileType,
                (mask & 0x40) != 0 ? entity.apk : apk);
    }

    @Override
    public boolean equals(@m_2 Object o) {
        if (this == o) return true;
        if (!(o instanceof SimulatorEntity)) return false;
        SimulatorEntity entity = (SimulatorEntity) o;
        if (!l0_2.g(_id, entity._id)) return false;
        if (!l0_2.g(_active, entity._active)) return false;
        if (!l0_2.g(_name, entity._name)) return false;
        if (!l0_2.g(_type, entity._type)) return false;
        if (!l0_2.g(_typeAlias, entity._typeAlias)) return false;
        if (!l0_2.g(_fileType, entity._fileType)) return false;
        return l0_2.g(apk, entity.apk);
    }

    @Override
    public int hashCode() {
        int result = _id == null ? 0 : _id.hashCode();
        result = result * 31 + (_active == null ? 0 : _active.hashCode());
        result = result * 31 + (_name == null ? 0 : _name.hashCode());
        result = result * 31 + (_type == null ? 0 : _type.hashCode());
        result = result * 31 + (_typeAlias == null ? 0 : _typeAlias.hashCode());
        result = result * 31 + (_fileType == null ? 0 : _fileType.hashCode());
        return result * 31 + (apk == null ? 0 : apk.hashCode());
    }

    @Override
    @l_2
    public String toString() {
        return "SimulatorEntity(_id=" + _id + ", _active=" + _active + ", _name=" + _name + ", _type=" + _type
                + ", _typeAlias=" + _typeAlias + ", _fileType=" + _fileType + ", apk=" + apk + ")";
    }
}
