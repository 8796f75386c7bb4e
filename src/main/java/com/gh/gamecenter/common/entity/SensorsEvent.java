/*
 * Holds an immutable pair of strings, an event name and a params string, that can be passed
 * between Android components as a Parcelable. Equality, hash code and copy all use both fields.
 * Parceling writes the fields in the same order the Creator reads them back.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SensorsEvent implements Parcelable {
    @NotNull
    private final String eventName;
    @NotNull
    private final String paramsJson;

    @NotNull
    public static final Parcelable.Creator<SensorsEvent> CREATOR = new Creator();

    public SensorsEvent(@NotNull String eventName, @NotNull String paramsJson) {
        this.eventName = eventName;
        this.paramsJson = paramsJson;
    }

    @NotNull
    public final String getEventName() {
        return this.eventName;
    }
    @NotNull
    public final String getParamsJson() {
        return this.paramsJson;
    }

    @NotNull
    public final String component1() {
        return this.eventName;
    }

    @NotNull
    public final String component2() {
        return this.paramsJson;
    }

    @NotNull
    public final SensorsEvent copy(@NotNull String eventName, @NotNull String paramsJson) {
        return new SensorsEvent(eventName, paramsJson);
    }
    /**
     * Each set mask bit ignores its argument and keeps the field of the given object: bit 1 keeps
     * the name, bit 2 keeps the params. For example, mask 2 with a new name gives that name with
     * the old params string.
     */
    public static SensorsEvent copy$default(SensorsEvent sensorsEvent, String eventName, String paramsJson, int mask, Object marker) {
        if ((mask & 1) != 0) {
            eventName = sensorsEvent.eventName;
        }
        if ((mask & 2) != 0) {
            paramsJson = sensorsEvent.paramsJson;
        }
        return sensorsEvent.copy(eventName, paramsJson);
    }
    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorsEvent)) {
            return false;
        }
        SensorsEvent sensorsEvent = (SensorsEvent) obj;
        if (!Intrinsics.areEqual(this.eventName, sensorsEvent.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paramsJson, sensorsEvent.paramsJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For name "a" and params "b" this is 97*31 + 98 = 3105. Equal objects give equal values
        // because equals compares the same two fields.
        return this.paramsJson.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "SensorsEvent(eventName=" + this.eventName + ", paramsJson=" + this.paramsJson + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The order matters because createFromParcel takes the first string as the name and the
        // second as the params. Changing the order on one side only would swap the two fields.
        out.writeString(this.eventName);
        out.writeString(this.paramsJson);
    }

    public static final class Creator implements android.os.Parcelable.Creator<SensorsEvent> {
        @Override
        @NotNull
        public final SensorsEvent createFromParcel(@NotNull Parcel parcel) {
            return new SensorsEvent(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final SensorsEvent[] newArray(int size) {
            return new SensorsEvent[size];
        }
    }
}
