/*
 * Mutable record built on LinkEntity, with Gson filling id from "_id" and floatingWindowId from
 * "suspended_window_id", plus a time, a package list, an exit-animation flag, an ExposureEvent, a
 * GameEntity and an ImageInfo, each with a getter and setter. The no-arg constructor gives
 * non-null defaults for most fields, unlike the nulls the main constructor accepts. writeToParcel
 * writes the six constructor fields in a fixed order and Creator.createFromParcel reads them back
 * in that order, with a leading int marking whether time and traceEvent follow.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class WelcomeDialogEntity extends LinkEntity {

    @NotNull
    public static final Parcelable.Creator<WelcomeDialogEntity> CREATOR = new WelcomeDialogEntity.Creator();

    @SerializedName("_id")
    private String id;
    private Long time;
    private ArrayList<String> packages;

    @SerializedName("suspended_window_id")
    private String floatingWindowId;
    private boolean shouldShowExitAnimation;

    @Nullable
    private ExposureEvent traceEvent;

    /**
     * Not a constructor argument, so it starts null and is set only through setDspGame.
     */
    @Nullable
    private GameEntity dspGame;

    // The image's size (width / height), as the floating window that expands into it gives it.
    @SerializedName("image_info")
    @Nullable
    private ImageInfo imageInfo;

    @Nullable
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    public final void setImageInfo(@Nullable ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public WelcomeDialogEntity() {
        // 63 sets all six mask bits, so id and floatingWindowId become "", time 0L, packages a new
        // empty list, the flag false and traceEvent null.
        this(null, null, null, null, false, null, 63, null);
    }

    public WelcomeDialogEntity(@Nullable String id, @Nullable Long time, @Nullable ArrayList<String> packages, @Nullable String floatingWindowId, boolean shouldShowExitAnimation, @Nullable ExposureEvent traceEvent) {
        super();
        this.id = id;
        this.time = time;
        this.packages = packages;
        this.floatingWindowId = floatingWindowId;
        this.shouldShowExitAnimation = shouldShowExitAnimation;
        this.traceEvent = traceEvent;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public /* synthetic */ WelcomeDialogEntity(String id, Long time, ArrayList packages, String floatingWindowId, boolean shouldShowExitAnimation, ExposureEvent traceEvent, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? Long.valueOf(0L) : time, (mask & 4) != 0 ? new ArrayList() : packages, (mask & 8) != 0 ? "" : floatingWindowId, (mask & 16) != 0 ? false : shouldShowExitAnimation, (mask & 32) != 0 ? null : traceEvent);
    }

    @Nullable
    public final GameEntity getDspGame() {
        return this.dspGame;
    }

    @Nullable
    public final String getFloatingWindowId() {
        return this.floatingWindowId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final ArrayList<String> getPackages() {
        return this.packages;
    }

    public final boolean getShouldShowExitAnimation() {
        return this.shouldShowExitAnimation;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final ExposureEvent getTraceEvent() {
        return this.traceEvent;
    }

    public final void setDspGame(@Nullable GameEntity gameEntity) {
        this.dspGame = gameEntity;
    }

    public final void setFloatingWindowId(@Nullable String floatingWindowId) {
        this.floatingWindowId = floatingWindowId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPackages(@Nullable ArrayList<String> packages) {
        this.packages = packages;
    }

    public final void setShouldShowExitAnimation(boolean shouldShowExitAnimation) {
        this.shouldShowExitAnimation = shouldShowExitAnimation;
    }

    public final void setTime(@Nullable Long time) {
        this.time = time;
    }

    public final void setTraceEvent(@Nullable ExposureEvent exposureEvent) {
        this.traceEvent = exposureEvent;
    }

    @Override // com.gh.gamecenter.common.entity.LinkEntity
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // A null Long cannot go through writeLong, so an int flag goes first, 0 for absent or 1
        // followed by the value; createFromParcel tests the same flag before reading.
        if (this.time == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(this.time.longValue());
        }
        // writeStringList accepts null and createStringArrayList returns null for it, so an absent
        // list stays absent after the round trip.
        parcel.writeStringList(this.packages);
        parcel.writeString(this.floatingWindowId);
        // The boolean travels as int 1 or 0; createFromParcel reads any non-zero int as true.
        parcel.writeInt(this.shouldShowExitAnimation ? 1 : 0);
        // Same presence flag as time, then ExposureEvent writes its own fields, which
        // ExposureEvent.CREATOR must read back exactly.
        if (this.traceEvent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.traceEvent.writeToParcel(parcel, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<WelcomeDialogEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WelcomeDialogEntity createFromParcel(@NotNull Parcel parcel) {
            // Arguments are evaluated left to right, so each readInt flag is read just before the
            // value it guards, in writeToParcel's order.
            return new WelcomeDialogEntity(parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.createStringArrayList(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0 ? ExposureEvent.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WelcomeDialogEntity[] newArray(int size) {
            return new WelcomeDialogEntity[size];
        }
    }
}
