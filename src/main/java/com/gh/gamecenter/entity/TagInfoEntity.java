package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import id0.d_2;

import iu.c_2;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * An id and name pair with value semantics: equals, hashCode and toString all use both fields, and
 * copy builds a new instance.
 */
@d_2
public final class TagInfoEntity implements Parcelable {
    @l_2
    @c_2("_id")
    private String id;
    @l_2
    private String name;

    public TagInfoEntity(@l_2 String id, @l_2 String name) {
        l0_2.p(id, "id");
        l0_2.p(name, "name");
        this.id = id;
        this.name = name;
    }

    @l_2
    public final String getId() {
        return id;
    }

    @l_2
    public final String getName() {
        return name;
    }

    public final void setId(@l_2 String id) {
        l0_2.p(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@l_2 String name) {
        l0_2.p(name, "<set-?>");
        this.name = name;
    }

    public /* synthetic */ TagInfoEntity(String id, String name, int mask, w_2 marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name);
    }

    public TagInfoEntity() {
        this(null, null, 3, null);
    }

    /**
     * Each set bit keeps the current value: 1 keeps id, 2 keeps name. Example: copy$default(t,
     * null, "x", 1, null) gives t's id with name "x".
     */
    public static /* synthetic */ TagInfoEntity copy$default(TagInfoEntity tagInfoEntity, String id, String name, int mask, Object handler) {
        if ((mask & 1) != 0) {
            id = tagInfoEntity.id;
        }
        if ((mask & 2) != 0) {
            name = tagInfoEntity.name;
        }
        return tagInfoEntity.copy(id, name);
    }

    @l_2
    public final String component1() {
        return id;
    }

    @l_2
    public final String component2() {
        return name;
    }

    @l_2
    public final TagInfoEntity copy(@l_2 String id, @l_2 String name) {
        l0_2.p(id, "id");
        l0_2.p(name, "name");
        return new TagInfoEntity(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@m_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagInfoEntity)) {
            return false;
        }
        TagInfoEntity tagInfoEntity = (TagInfoEntity) obj;
        if (!l0_2.g(id, tagInfoEntity.id)) {
            return false;
        }
        return l0_2.g(name, tagInfoEntity.name);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal entities hash alike.
        return (id.hashCode() * 31) + name.hashCode();
    }

    @Override
    @l_2
    public String toString() {
        return "TagInfoEntity(id=" + id + ", name=" + name + ')';
    }

    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
        out.writeString(id);
        out.writeString(name);
    }

    public static final class Creator implements Parcelable.Creator<TagInfoEntity> {
        @Override
        @l_2
        public final TagInfoEntity createFromParcel(@l_2 Parcel parcel) {
            l0_2.p(parcel, "parcel");
            // The first read is id and the second is name, matching writeToParcel.
            return new TagInfoEntity(parcel.readString(), parcel.readString());
        }

        @Override
        @l_2
        public final TagInfoEntity[] newArray(int size) {
            return new TagInfoEntity[size];
        }
    }

    @l_2
    public static final Parcelable.Creator<TagInfoEntity> CREATOR = new Creator();
}
