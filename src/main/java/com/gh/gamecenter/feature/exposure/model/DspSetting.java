/*
 * Holds a game's DSP replacement state: five core fields (the bound-apk flag, the DSP game id, two
 * refresh flags and the original apk), plus text flags, a bound apk and replace data that are set
 * on the client. Only the five core fields take part in the Parcel, equals, hashCode, toString,
 * copy and the componentN accessors. The other fields are therefore lost whenever an instance is
 * parcelled or copied. writeToParcel and DspSettingCreator.createFromParcel must keep the same
 * field order, because the reader takes the values back by position. The fields are public and can
 * also be changed later through setters.
 */
package com.gh.gamecenter.feature.exposure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.ApkEntity;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class DspSetting implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and it hands
     * that work to DspSettingCreator.
     */
    @NotNull
    public static final Parcelable.Creator<DspSetting> CREATOR = new DspSettingCreator();

    /**
     * Read back through boundedApk, isBounded and component1, and all three return this same
     * value.
     */
    public boolean isBoundedApk;
    /**
     * Kept non-null by the checks in the constructor and in setDspGameId; the mask constructor and
     * the no-argument constructor fill it with "".
     */
    @NotNull
    public String dspGameId;
    public boolean hasRefresh;
    @Nullable
    public ApkEntity originalApk;
    /**
     * Also written by setApkChanged, so two setters drive the value that shouldRefresh returns.
     */
    public boolean shouldRefresh;
    // Whether the DSP text replaces the game's title or its content (GameEntity.getDspTitle and
    // getDspContent); they are not parcelled.
    public boolean titleEnabled;
    public boolean contentEnabled;
    @Nullable
    public String text;

    // Bits of mask tell which arguments fall back to their defaults.
    public DspSetting(boolean isBoundedApk, String dspGameId, boolean shouldRefresh, boolean hasRefresh, ApkEntity originalApk, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) gives dspGameId "" and shouldRefresh false, while
        // isBoundedApk, hasRefresh and originalApk come from the arguments.
        this((mask & 1) != 0 ? false : isBoundedApk, (mask & 2) != 0 ? "" : dspGameId, (mask & 4) != 0 ? false : shouldRefresh, (mask & 8) != 0 ? false : hasRefresh, (mask & 16) != 0 ? null : originalApk);
    }

    // Bits of mask tell which arguments are taken from the given setting.
    public static DspSetting copy$default(DspSetting dspSetting, boolean isBoundedApk, String dspGameId, boolean shouldRefresh, boolean hasRefresh, ApkEntity apkEntity, int mask, Object marker) {
        // Example: mask 29 (1+4+8+16) takes every field from dspSetting except dspGameId, which
        // comes from the argument.
        if ((mask & 1) != 0) {
            isBoundedApk = dspSetting.isBoundedApk;
        }
        if ((mask & 2) != 0) {
            dspGameId = dspSetting.dspGameId;
        }
        String copiedGameId = dspGameId;
        if ((mask & 4) != 0) {
            shouldRefresh = dspSetting.shouldRefresh;
        }
        boolean copiedShouldRefresh = shouldRefresh;
        if ((mask & 8) != 0) {
            hasRefresh = dspSetting.hasRefresh;
        }
        boolean copiedHasRefresh = hasRefresh;
        if ((mask & 16) != 0) {
            apkEntity = dspSetting.originalApk;
        }
        // Going through copy runs its non-null check on dspGameId, and the result starts with the
        // text flags, text, boundApk and replaceData unset.
        return dspSetting.copy(isBoundedApk, copiedGameId, copiedShouldRefresh, copiedHasRefresh, apkEntity);
    }

    public final boolean isTitleEnabled() {
        return this.titleEnabled;
    }

    public final boolean isContentEnabled() {
        return this.contentEnabled;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final boolean boundedApk() {
        return this.isBoundedApk;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @NotNull
    public final String dspGameId() {
        return this.dspGameId;
    }

    public final boolean hasRefresh() {
        return this.hasRefresh;
    }

    @Nullable
    public final ApkEntity originalApk() {
        return this.originalApk;
    }

    public final boolean shouldRefresh() {
        return this.shouldRefresh;
    }

    /**
     * Reads nothing from this object, so callers pass every field they want to keep, or use
     * copy$default to take some of them from here.
     */
    @NotNull
    public final DspSetting copy(boolean isBoundedApk, @NotNull String dspGameId, boolean shouldRefresh, boolean hasRefresh, @Nullable ApkEntity originalApk) {
        Intrinsics.checkNotNullParameter(dspGameId, "dspGameId");
        return new DspSetting(isBoundedApk, dspGameId, shouldRefresh, hasRefresh, originalApk);
    }

    /**
     * The componentN methods follow the constructor's parameter order, not the order the fields
     * are declared in: component3 is shouldRefresh and component4 is hasRefresh.
     */
    public final boolean component1() {
        return this.isBoundedApk;
    }

    @NotNull
    public final String component2() {
        return this.dspGameId;
    }

    public final boolean component3() {
        return this.shouldRefresh;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans are written as the ints 1 or 0, and this order of five values must match the
        // reads in createFromParcel exactly.
        out.writeInt(this.isBoundedApk ? 1 : 0);
        out.writeString(this.dspGameId);
        out.writeInt(this.shouldRefresh ? 1 : 0);
        out.writeInt(this.hasRefresh ? 1 : 0);
        ApkEntity apkEntity = this.originalApk;
        // A 0 marker with nothing after it stands for a null apk; a 1 marker is followed by the
        // ApkEntity's own parcel data.
        if (apkEntity == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        apkEntity.writeToParcel(out, flags);
    }

    public final boolean component4() {
        return this.hasRefresh;
    }

    public DspSetting() {
        // Mask 31 sets all five bits, so the result is false, "", false, false, null; the null
        // passed for dspGameId is replaced by "" before the non-null check runs.
        this(false, null, false, false, null, 31, null);
    }

    @Nullable
    public final ApkEntity component5() {
        return this.originalApk;
    }

    public DspSetting(boolean isBoundedApk, @NotNull String dspGameId, boolean shouldRefresh, boolean hasRefresh, @Nullable ApkEntity originalApk) {
        // A null dspGameId throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(dspGameId, "dspGameId");
        this.isBoundedApk = isBoundedApk;
        this.dspGameId = dspGameId;
        this.shouldRefresh = shouldRefresh;
        this.hasRefresh = hasRefresh;
        this.originalApk = originalApk;
    }

    public final void setBoundedApk(boolean isBoundedApk) {
        this.isBoundedApk = isBoundedApk;
    }

    public final void setDspGameId(@NotNull String dspGameId) {
        Intrinsics.checkNotNullParameter(dspGameId, "<set-?>");
        this.dspGameId = dspGameId;
    }

    public final void setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
    }

    public final void setOriginalApk(@Nullable ApkEntity apkEntity) {
        this.originalApk = apkEntity;
    }

    public final void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    // Set on the client and not parcelled, like the text flags: the DSP apk bound to the game
    // (GameEntity.setDspApk) and the replace data of the DSP game that replaced it.
    @Nullable
    public ApkEntity boundApk;
    @Nullable
    public String replaceData;

    /**
     * Returns the same value as boundedApk and component1.
     */
    public final boolean isBounded() {
        return this.isBoundedApk;
    }

    @Nullable
    public final ApkEntity getBoundApk() {
        return this.boundApk;
    }

    public final void setBoundApk(@Nullable ApkEntity boundApk) {
        this.boundApk = boundApk;
    }

    public final void setReplaceData(@Nullable String replaceData) {
        this.replaceData = replaceData;
    }

    // A replacement whose apk version changed asks for the list to refresh.
    public final void setApkChanged(boolean apkChanged) {
        this.shouldRefresh = apkChanged;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        // The same-reference shortcut returns true; after it only the five core fields are
        // compared, so two settings that differ only in text, the text flags, boundApk or
        // replaceData count as equal.
        if (this != obj) {
            if (!(obj instanceof DspSetting)) {
                return false;
            }
            DspSetting dspSetting = (DspSetting) obj;
            if (this.isBoundedApk != dspSetting.isBoundedApk) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dspGameId, dspSetting.dspGameId)) {
                return false;
            }
            if (this.shouldRefresh != dspSetting.shouldRefresh) {
                return false;
            }
            if (this.hasRefresh != dspSetting.hasRefresh) {
                return false;
            }
            if (!Intrinsics.areEqual(this.originalApk, dspSetting.originalApk)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A chain that multiplies by 31 over the five core fields in constructor order; a null
        // originalApk adds 0, which matches equals treating two null apks as equal.
        int hashCode = ((Boolean.hashCode(this.isBoundedApk) * 31) + this.dspGameId.hashCode()) * 31;
        int hashCode2 = (hashCode + Boolean.hashCode(this.shouldRefresh)) * 31;
        int hashCode3 = (hashCode2 + Boolean.hashCode(this.hasRefresh)) * 31;
        ApkEntity apkEntity = this.originalApk;
        return hashCode3 + (apkEntity == null ? 0 : apkEntity.hashCode());
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Prints only the five core fields, so the text, the text flags, boundApk and replaceData
        // never show up in logs.
        return "DspSetting(isBoundedApk=" + this.isBoundedApk + ", dspGameId=" + this.dspGameId + ", shouldRefresh=" + this.shouldRefresh + ", hasRefresh=" + this.hasRefresh + ", originalApk=" + this.originalApk + ')';
    }

    public static final class DspSettingCreator implements Parcelable.Creator<DspSetting> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DspSetting createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, mirroring the 1/0 writes.
            boolean boundedApk = parcel.readInt() != 0;
            String dspGameId = parcel.readString();
            boolean shouldRefresh = parcel.readInt() != 0;
            boolean hasRefresh = parcel.readInt() != 0;
            ApkEntity apkEntity = null;
            // The presence marker decides whether ApkEntity.CREATOR reads the bytes that follow;
            // skipping this check would shift every later read.
            if (parcel.readInt() != 0) {
                apkEntity = ApkEntity.CREATOR.createFromParcel(parcel);
            }
            return new DspSetting(boundedApk, dspGameId, shouldRefresh, hasRefresh, apkEntity);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DspSetting[] newArray(int size) {
            // The returned array holds size slots, all null.
            return new DspSetting[size];
        }
    }
}
