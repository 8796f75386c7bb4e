/*
 * Pairs an action string with a list of package-name strings and carries both between Android
 * components as a Parcelable. Both values are fixed at construction and checked against null.
 * writeToParcel and the Creator must keep the same order: action first, then the list.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Parcelize
public final class InstalledPackagesAction implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<InstalledPackagesAction> CREATOR = new Creator();
    @NotNull
    private final String action;
    @NotNull
    private final List<String> packages;

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }

    /**
     * Returns the held list reference itself, so changes made through it show in this object.
     */
    @NotNull
    public final List<String> getPackages() {
        return this.packages;
    }

    /**
     * writeStringList here matches createStringArrayList in the Creator; changing one side without
     * the other breaks reading.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.action);
        parcel.writeStringList(this.packages);
    }

    public static final class Creator implements android.os.Parcelable.Creator<InstalledPackagesAction> {
        @Override
        @NotNull
        public final InstalledPackagesAction createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must match writeToParcel. The list comes back as a new ArrayList.
            return new InstalledPackagesAction(parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        @NotNull
        public final InstalledPackagesAction[] newArray(int size) {
            return new InstalledPackagesAction[size];
        }
    }

    public InstalledPackagesAction(@NotNull String action, @NotNull List<String> packages) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(packages, "packages");
        this.action = action;
        this.packages = packages;
    }
}
