package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import id0.d_2;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Immutable pair of ip and region. Both are declared non-null, and hashCode calls hashCode on them
 * without a null check.
 */
@d_2
public final class SourceEntity implements Parcelable {
    @l_2
    private final String ip;
    @l_2
    private final String region;

    public SourceEntity(@l_2 String ip, @l_2 String region) {
        l0_2.p(ip, "ip");
        l0_2.p(region, "region");
        this.ip = ip;
        this.region = region;
    }

    // Each bit of mask set means the matching argument takes its default ("")
    public SourceEntity(String ip, String region, int mask, w_2 marker) {
        // Bit 1 is ip and bit 2 is region. A set bit gives "" in place of the argument.
        this((mask & 1) != 0 ? "" : ip, (mask & 2) != 0 ? "" : region);
    }

    public SourceEntity() {
        // Mask 3 sets both bits, so the default instance has ip and region equal to "".
        this(null, null, 3, null);
    }

    @l_2
    public final String getIpAddress() {
        return this.ip;
    }

    @l_2
    public final String getRegionName() {
        return this.region;
    }

    @l_2
    public final String component1() {
        return this.ip;
    }

    @l_2
    public final String component2() {
        return this.region;
    }

    @l_2
    public final SourceEntity copy(@l_2 String ip, @l_2 String region) {
        l0_2.p(ip, "ip");
        l0_2.p(region, "region");
        return new SourceEntity(ip, region);
    }

    // Each bit of mask set means the matching argument is taken from entity
    public static SourceEntity copy$default(SourceEntity entity, String ip, String region, int mask, Object marker) {
        // Mask 1 keeps entity's ip and uses the given region. Mask 3 reproduces entity.
        return entity.copy((mask & 1) != 0 ? entity.ip : ip, (mask & 2) != 0 ? entity.region : region);
    }

    @l_2
    public static final Parcelable.Creator<SourceEntity> CREATOR = new SourceEntity.Creator();

    public static final class Creator implements Parcelable.Creator<SourceEntity> {
        @Override @l_2
        public final SourceEntity createFromParcel(@l_2 Parcel in) {
            l0_2.p(in, "parcel");
            // Reads ip then region, the same order writeToParcel writes them.
            return new SourceEntity(in.readString(), in.readString());
        }

        @Override @l_2
        public final SourceEntity[] newArray(int size) {
            return new SourceEntity[size];
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
        out.writeString(ip);
        out.writeString(region);
    }

    @Override
    public boolean equals(@m_2 Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceEntity)) return false;
        SourceEntity entity = (SourceEntity) o;
        if (!l0_2.g(ip, entity.ip)) return false;
        return l0_2.g(region, entity.region);
    }

    @Override
    public int hashCode() {
        return ip.hashCode() * 31 + region.hashCode();
    }

    @Override
    @l_2
    public String toString() {
        return "SourceEntity(ip=" + ip + ", region=" + region + ")";
    }
}
