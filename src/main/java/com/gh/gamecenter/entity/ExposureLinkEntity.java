/*
 * Adds one mutable, nullable ExposureEvent to a LinkEntity and makes the object Parcelable.
 * writeToParcel writes only the exposure event. Creator.createFromParcel rebuilds an instance from
 * that single value, using this class's class loader to resolve the event's class.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ExposureLinkEntity extends LinkEntity {

    @Nullable
    private ExposureEvent exposureEvent;

    @Nullable
    public final ExposureEvent getExposureEvent() {
        return this.exposureEvent;
    }

    public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ExposureLinkEntity(ExposureEvent exposureEvent, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : exposureEvent);
    }

    public ExposureLinkEntity(@Nullable ExposureEvent exposureEvent) {
        super();
        this.exposureEvent = exposureEvent;
    }

    public ExposureLinkEntity() {
        // Mask 1 selects the default, so an object made with no arguments starts with a null
        // exposureEvent.
        this(null, 1, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable records the object's class name along with its data, and a null event is
        // written as a null marker that readParcelable returns as null.
        out.writeParcelable(exposureEvent, flags);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ExposureLinkEntity> {

        @Override
        @NotNull
        public final ExposureLinkEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The class loader is used to find the ExposureEvent class named in the parcel when
            // the event is rebuilt.
            return new ExposureLinkEntity(parcel.readParcelable(ExposureLinkEntity.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final ExposureLinkEntity[] newArray(int size) {
            return new ExposureLinkEntity[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<ExposureLinkEntity> CREATOR = new Creator();

}
