/*
 * Makes a HashMap Parcelable. writeToParcel writes the size, then each key followed by its value,
 * and the Parcel constructor reads them back in that same order into a fresh map. Every key and
 * value must be a type that Parcel.writeValue accepts. Reading uses ParcelableMap's class loader.
 */
package com.gh.gamecenter.common.structure;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParcelableMap<K, V> implements Parcelable {

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Creator CREATOR = new Creator();

    @NotNull
    public final HashMap<K, V> map;

    public ParcelableMap(@NotNull HashMap<K, V> map) {
        this.map = map;
    }

    @NotNull
    public final HashMap<K, V> getMap() {
        return this.map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flag) {
        // The count comes first so the reading constructor knows how many key/value pairs to read.
        // Both sides must keep the same order.
        parcel.writeInt(this.map.size());
        for (Map.Entry<K, V> entry : this.map.entrySet()) {
            parcel.writeValue(entry.getKey());
            parcel.writeValue(entry.getValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<ParcelableMap<?, ?>> {

        @NotNull
        @Override
        public ParcelableMap<?, ?> createFromParcel(@NotNull Parcel source) {
            return new ParcelableMap<>(source);
        }

        @NotNull
        @Override
        public ParcelableMap<?, ?>[] newArray(int size) {
            return new ParcelableMap[size];
        }
    }

    public ParcelableMap(@NotNull Parcel parcel) {
        // Starts from an empty map and puts each pair. The casts are unchecked, so a type mismatch
        // only shows up when an entry is used.
        this();

        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            K k = (K) parcel.readValue(ParcelableMap.class.getClassLoader());
            V v = (V) parcel.readValue(ParcelableMap.class.getClassLoader());
            this.map.put(k, v);
        }
    }

    public ParcelableMap() {
        this(new HashMap<>());
    }

    /**
     * Follows Kotlin's default-argument constructor shape. When bit 0 of mask is set, the map
     * argument is ignored and a new HashMap is used; for example, mask 1 ignores it and mask 0
     * keeps it.
     */
    public ParcelableMap(HashMap map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new HashMap() : map);
    }
}
