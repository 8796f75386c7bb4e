/*
 * Holds four optional display switches as nullable Booleans that Gson fills. The getters supply a
 * default when the server sent none: slide, recommend and navigation default to true, and refresh
 * to false. The setters always store a concrete value, after which the default no longer applies.
 * Parcelling writes each switch as a presence int followed, when present, by a 0/1 value, in the
 * order slide, recommend, navigation, refresh. equals, hashCode, toString and copy work on the raw
 * fields, so an unset switch differs from one explicitly set to its default value.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class Display implements Parcelable {

    /**
     * Null means the JSON had no such key. It is not the same as false, because isNavigation then
     * answers true.
     */
    @SerializedName("navigation")
    @Nullable
    private Boolean _navigation;

    @SerializedName("recommend")
    @Nullable
    private Boolean _recommend;

    @SerializedName("refresh")
    @Nullable
    private Boolean _refresh;

    @SerializedName("slide")
    @Nullable
    private Boolean _slide;

    @NotNull
    public static final Parcelable.Creator<Display> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<Display> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Display createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the pairs are read in write order: slide,
            // recommend, navigation, refresh. The last test is written the other way round but
            // means the same thing: a non-zero flag reads a value, 0 gives null.
            return new Display(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Display[] newArray(int size) {
            return new Display[size];
        }
    }

    public Display() {
        // Mask 15 sets all four bits, so every field starts null and every getter returns its
        // default.
        this(null, null, null, null, 15, null);
    }

    public Display(@Nullable Boolean _slide, @Nullable Boolean _recommend, @Nullable Boolean _navigation, @Nullable Boolean _refresh) {
        this._slide = _slide;
        this._recommend = _recommend;
        this._navigation = _navigation;
        this._refresh = _refresh;
    }

    public Display(Boolean _slide, Boolean _recommend, Boolean _navigation, Boolean _refresh, int mask, DefaultConstructorMarker marker) {
        // Each set bit, from 1 for slide to 8 for refresh, replaces its argument with null.
        this((mask & 1) != 0 ? null : _slide, (mask & 2) != 0 ? null : _recommend, (mask & 4) != 0 ? null : _navigation, (mask & 8) != 0 ? null : _refresh);
    }

    /**
     * A set mask bit keeps the existing field; example: mask 14 takes only _slide from the
     * arguments and copies recommend, navigation and refresh.
     */
    public static Display copy$default(Display display, Boolean _slide, Boolean _recommend, Boolean _navigation, Boolean _refresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _slide = display._slide;
        }
        if ((mask & 2) != 0) {
            _recommend = display._recommend;
        }
        if ((mask & 4) != 0) {
            _navigation = display._navigation;
        }
        if ((mask & 8) != 0) {
            _refresh = display._refresh;
        }
        return display.copy(_slide, _recommend, _navigation, _refresh);
    }

    /**
     * Component accessors follow constructor order (slide, recommend, navigation, refresh) and
     * return the raw nullable values.
     */
    public final Boolean component1() {
        return this._slide;
    }

    public final Boolean component2() {
        return this._recommend;
    }

    public final Boolean component3() {
        return this._navigation;
    }

    public final Boolean component4() {
        return this._refresh;
    }

    @NotNull
    public final Display copy(@Nullable Boolean _slide, @Nullable Boolean _recommend, @Nullable Boolean _navigation, @Nullable Boolean _refresh) {
        return new Display(_slide, _recommend, _navigation, _refresh);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Display)) {
            return false;
        }
        Display display = (Display) obj;
        return Intrinsics.areEqual(this._slide, display._slide) && Intrinsics.areEqual(this._recommend, display._recommend) && Intrinsics.areEqual(this._navigation, display._navigation) && Intrinsics.areEqual(this._refresh, display._refresh);
    }

    @Override
    public int hashCode() {
        Boolean slide = this._slide;
        // Boolean.hashCode is 1231 for true and 1237 for false, with null counting as 0. Example:
        // only _navigation true gives 1231·31 = 38161; only _refresh true gives 1231.
        int slideHash = (slide == null ? 0 : slide.hashCode()) * 31;
        Boolean recommend = this._recommend;
        int recommendHash = (slideHash + (recommend == null ? 0 : recommend.hashCode())) * 31;
        Boolean navigation = this._navigation;
        int navigationHash = (recommendHash + (navigation == null ? 0 : navigation.hashCode())) * 31;
        Boolean refresh = this._refresh;
        return navigationHash + (refresh != null ? refresh.hashCode() : 0);
    }

    public final boolean isNavigation() {
        Boolean navigation = this._navigation;
        if (navigation != null) {
            return navigation.booleanValue();
        }
        return true;
    }

    public final boolean isRecommend() {
        Boolean recommend = this._recommend;
        if (recommend != null) {
            return recommend.booleanValue();
        }
        return true;
    }

    /**
     * Refresh is the one switch that defaults to false when unset.
     */
    public final boolean isRefresh() {
        Boolean refresh = this._refresh;
        if (refresh != null) {
            return refresh.booleanValue();
        }
        return false;
    }

    public final boolean isSlide() {
        Boolean slide = this._slide;
        if (slide != null) {
            return slide.booleanValue();
        }
        return true;
    }

    /**
     * Stores a non-null Boolean, so the value is then parcelled with presence flag 1 and compared
     * as set.
     */
    public final void setNavigation(boolean value) {
        this._navigation = Boolean.valueOf(value);
    }

    public final void setRecommend(boolean value) {
        this._recommend = Boolean.valueOf(value);
    }

    public final void setRefresh(boolean value) {
        this._refresh = Boolean.valueOf(value);
    }

    public final void setSlide(boolean value) {
        this._slide = Boolean.valueOf(value);
    }

    @Override
    @NotNull
    public String toString() {
        return "Display(_slide=" + this._slide + ", _recommend=" + this._recommend + ", _navigation=" + this._navigation + ", _refresh=" + this._refresh + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Example: _slide false and the rest null writes the ints 1, 0, 0, 0, 0; all four null
        // writes four zeros.
        Boolean slide = this._slide;
        if (slide == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(slide.booleanValue() ? 1 : 0);
        }
        Boolean recommend = this._recommend;
        if (recommend == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(recommend.booleanValue() ? 1 : 0);
        }
        Boolean navigation = this._navigation;
        if (navigation == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(navigation.booleanValue() ? 1 : 0);
        }
        Boolean refresh = this._refresh;
        // The early return only skips the value int that is written for a present refresh.
        if (refresh == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(refresh.booleanValue() ? 1 : 0);
    }
}
