/*
 * Bundles tracking context for a link inside a custom page module: the page's location plus the
 * module type, the module pattern, and the linked content name and id. getTrackParams flattens
 * these into alternating key and value strings. The class acts as a value object, with field-wise
 * equals and hashCode, copy, and componentN accessors. It parcels by writing the PageLocation
 * inline and then the four strings, and the Creator reads them back in that order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class CustomPageTrackData implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<CustomPageTrackData> CREATOR = new Creator();
    @NotNull
    private final String linkContentId;
    @NotNull
    private final String linkContentName;
    @NotNull
    private final String modulePattern;
    @NotNull
    private final String moduleType;
    @NotNull
    private final PageLocation pageLocation;

    public CustomPageTrackData(@NotNull PageLocation pageLocation, @NotNull String moduleType, @NotNull String modulePattern, @NotNull String linkContentName, @NotNull String linkContentId) {
        this.pageLocation = pageLocation;
        this.moduleType = moduleType;
        this.modulePattern = modulePattern;
        this.linkContentName = linkContentName;
        this.linkContentId = linkContentId;
    }

    @NotNull
    public final String getContentId() {
        return this.linkContentId;
    }

    @NotNull
    public final String getContentName() {
        return this.linkContentName;
    }

    @NotNull
    public final String getPattern() {
        return this.modulePattern;
    }

    @NotNull
    public final String getType() {
        return this.moduleType;
    }

    @NotNull
    public final PageLocation getLocation() {
        return this.pageLocation;
    }

    /**
     * Returns 22 strings that alternate key then value. Seven pairs come from pageLocation and
     * four from this object's own fields. Only the position value goes through String.valueOf, so
     * a tab position of 3 becomes "3".
     */
    @NotNull
    public final String[] getTrackParams() {
        return new String[]{"bottom_tab", this.pageLocation.getBottomTabValue(), "several_tab_page_name", this.pageLocation.getSeveralTabPageNameValue(), "several_tab_page_id", this.pageLocation.getSeveralTabPageIdValue(), "position", String.valueOf(this.pageLocation.getTabPositionValue()), "tab_content", this.pageLocation.getTabContentValue(), "custom_page_name", this.pageLocation.getPageNameValue(), "custom_page_id", this.pageLocation.getPageIdValue(), "module_type", this.moduleType, "module_pattern", this.modulePattern, "link_content_name", this.linkContentName, "link_content_id", this.linkContentId};
    }

    /**
     * pageLocation has no default, so bit 1 is never checked. Bits 2, 4, 8 and 16 replace
     * moduleType, modulePattern, linkContentName and linkContentId with the empty string. Mask 24
     * keeps the type and pattern passed in and blanks both link values.
     */
    public CustomPageTrackData(PageLocation pageLocation, String moduleType, String modulePattern, String linkContentName, String linkContentId, int mask, DefaultConstructorMarker marker) {
        this(pageLocation, (mask & 2) != 0 ? "" : moduleType, (mask & 4) != 0 ? "" : modulePattern, (mask & 8) != 0 ? "" : linkContentName, (mask & 16) != 0 ? "" : linkContentId);
    }

    /**
     * Here a set bit means keep the current value instead of the argument: 1 for pageLocation, 2
     * for moduleType, 4 for modulePattern, 8 for linkContentName and 16 for linkContentId. Mask 30
     * keeps all four strings and takes only the new pageLocation. The marker argument is ignored.
     */
    public static CustomPageTrackData copy$default(CustomPageTrackData customPageTrackData, PageLocation pageLocation, String moduleType, String modulePattern, String linkContentName, String linkContentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pageLocation = customPageTrackData.pageLocation;
        }
        if ((mask & 2) != 0) {
            moduleType = customPageTrackData.moduleType;
        }
        if ((mask & 4) != 0) {
            modulePattern = customPageTrackData.modulePattern;
        }
        if ((mask & 8) != 0) {
            linkContentName = customPageTrackData.linkContentName;
        }
        if ((mask & 16) != 0) {
            linkContentId = customPageTrackData.linkContentId;
        }
        return customPageTrackData.copy(pageLocation, moduleType, modulePattern, linkContentName, linkContentId);
    }

    /**
     * component1 to component5 return the fields in constructor order, which positional
     * destructuring depends on.
     */
    @NotNull
    public final PageLocation component1() {
        return this.pageLocation;
    }

    @NotNull
    public final String component2() {
        return this.moduleType;
    }

    @NotNull
    public final String component3() {
        return this.modulePattern;
    }

    @NotNull
    public final String component4() {
        return this.linkContentName;
    }

    @NotNull
    public final String component5() {
        return this.linkContentId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // pageLocation is written inline through its own writeToParcel rather than with
        // writeParcelable. No class name or null marker comes before it, so it must be non-null,
        // and createFromParcel reads it back through PageLocation.CREATOR directly.
        this.pageLocation.writeToParcel(parcel, flags);
        parcel.writeString(this.moduleType);
        parcel.writeString(this.modulePattern);
        parcel.writeString(this.linkContentName);
        parcel.writeString(this.linkContentId);
    }

    public static final class Creator implements Parcelable.Creator<CustomPageTrackData> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final CustomPageTrackData createFromParcel(@NotNull Parcel parcel) {
            // Arguments are evaluated left to right, so the PageLocation is read first and the
            // four strings follow in the order they were written.
            return new CustomPageTrackData(PageLocation.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final CustomPageTrackData[] newArray(int size) {
            return new CustomPageTrackData[size];
        }
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        // Compares the five fields in order using null-safe equality and returns false at the
        // first difference. It agrees with hashCode, which combines the same five fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPageTrackData)) {
            return false;
        }
        CustomPageTrackData customPageTrackData = (CustomPageTrackData) obj;
        if (!Intrinsics.areEqual(this.pageLocation, customPageTrackData.pageLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moduleType, customPageTrackData.moduleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modulePattern, customPageTrackData.modulePattern)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkContentName, customPageTrackData.linkContentName)) {
            return false;
        }
        return Intrinsics.areEqual(this.linkContentId, customPageTrackData.linkContentId);
    }

    @NotNull
    public final CustomPageTrackData copy(@NotNull PageLocation pageLocation, @NotNull String moduleType, @NotNull String modulePattern, @NotNull String linkContentName, @NotNull String linkContentId) {
        // Builds a new instance from exactly the given values; copy$default is the entry point
        // that fills in the values left unchanged.
        return new CustomPageTrackData(pageLocation, moduleType, modulePattern, linkContentName, linkContentId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the five field hashes as h = h * 31 + next, starting from pageLocation. Int
        // overflow wraps, and the result is still a valid hash.
        return (((((((this.pageLocation.hashCode() * 31) + this.moduleType.hashCode()) * 31) + this.modulePattern.hashCode()) * 31) + this.linkContentName.hashCode()) * 31) + this.linkContentId.hashCode();
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Lists every field by name, with pageLocation rendered through its own toString.
        return "CustomPageTrackData(pageLocation=" + this.pageLocation + ", moduleType=" + this.moduleType + ", modulePattern=" + this.modulePattern + ", linkContentName=" + this.linkContentName + ", linkContentId=" + this.linkContentId + ")";
    }
}
