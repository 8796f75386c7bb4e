/*
 * Holds three optional strings read from the JSON keys upper_left_text, upper_left_color and
 * bottom_text, and carries them between Android components as a Parcelable. The fields stay
 * nullable inside, but the getters report "" for null and the setters refuse null, so a field set
 * through a setter cannot become null again. writeToParcel and the Creator keep the same field
 * order. equals, hashCode, copy and toString all use the same three fields.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class IconFloat implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<IconFloat> CREATOR = new Creator();
    @SerializedName(value = "upper_left_text")
    @Nullable
    private String _upperLeftText;
    @SerializedName(value = "upper_left_color")
    @Nullable
    private String _upperLeftColor;
    @SerializedName(value = "bottom_text")
    @Nullable
    private String _bottomText;

    /**
     * Builds a copy in which each set mask bit keeps the current value instead of the argument:
     * bit 1 is _upperLeftText, 2 is _upperLeftColor and 4 is _bottomText. Example: mask 3 takes
     * only the passed _bottomText.
     */
    public static /* synthetic */ IconFloat copy$default(
            IconFloat iconFloat, String _upperLeftText, String _upperLeftColor, String _bottomText, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _upperLeftText = iconFloat._upperLeftText;
        }
        if ((mask & 2) != 0) {
            _upperLeftColor = iconFloat._upperLeftColor;
        }
        if ((mask & 4) != 0) {
            _bottomText = iconFloat._bottomText;
        }
        return iconFloat.copy(_upperLeftText, _upperLeftColor, _bottomText);
    }

    /**
     * These return the raw fields, null included, unlike the named getters below.
     */
    public final String component1OrNull() {
        return this._upperLeftText;
    }

    public final String component2OrNull() {
        return this._upperLeftColor;
    }

    public final String component3OrNull() {
        return this._bottomText;
    }

    @NotNull
    public final IconFloat copy(@Nullable String _upperLeftText, @Nullable String _upperLeftColor, @Nullable String _bottomText) {
        return new IconFloat(_upperLeftText, _upperLeftColor, _bottomText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses null-aware field equality, so two instances with all fields null are equal, in step
     * with hashCode.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconFloat)) {
            return false;
        }
        IconFloat iconFloat = (IconFloat) obj;
        return Intrinsics.areEqual(this._upperLeftText, iconFloat._upperLeftText) && Intrinsics
                .areEqual(this._upperLeftColor, iconFloat._upperLeftColor) && Intrinsics
                .areEqual(this._bottomText, iconFloat._bottomText);
    }

    /**
     * Null reads as "", so an absent value and an empty one cannot be told apart here. The two
     * getters below behave the same way.
     */
    @NotNull
    public final String getBottomText() {
        String bottomText = this._bottomText;
        return bottomText == null ? "" : bottomText;
    }

    @NotNull
    public final String getUpperLeftColor() {
        String upperLeftColor = this._upperLeftColor;
        return upperLeftColor == null ? "" : upperLeftColor;
    }

    @NotNull
    public final String getUpperLeftText() {
        String upperLeftText = this._upperLeftText;
        return upperLeftText == null ? "" : upperLeftText;
    }

    /**
     * Computes (text*31 + color)*31 + bottom, counting null as 0. Example: with only _bottomText
     * set to "a" the result is 97, and with all fields null it is 0.
     */
    @Override
    public int hashCode() {
        String upperLeftText = this._upperLeftText;
        int textPart = (upperLeftText != null ? upperLeftText.hashCode() : 0) * 31;
        String upperLeftColor = this._upperLeftColor;
        int colorPart = (textPart + (upperLeftColor != null ? upperLeftColor.hashCode() : 0)) * 31;
        String bottomText = this._bottomText;
        return colorPart + (bottomText != null ? bottomText.hashCode() : 0);
    }

    /**
     * These setters throw on null, so once a setter has run, that field stays non-null.
     */
    public final void setBottomText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._bottomText = value;
    }

    public final void setUpperLeftColor(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._upperLeftColor = value;
    }

    public final void setUpperLeftText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._upperLeftText = value;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("IconFloat(_upperLeftText=");
        builder.append(this._upperLeftText);
        builder.append(", _upperLeftColor=");
        builder.append(this._upperLeftColor);
        builder.append(", _bottomText=");
        builder.append(this._bottomText);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The three strings are written in the order text, color, bottom. createFromParcel must read
     * them in that same order.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this._upperLeftText);
        parcel.writeString(this._upperLeftColor);
        parcel.writeString(this._bottomText);
    }

    /**
     * Held in CREATOR so that Android can rebuild instances from a Parcel.
     */
    public static final class Creator implements android.os.Parcelable.Creator<IconFloat> {
        @Override
        @NotNull
        public final IconFloat createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IconFloat(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final IconFloat[] newArray(int size) {
            return new IconFloat[size];
        }
    }

    /**
     * Mask 7 sets all three bits, so every field starts as null.
     */
    public IconFloat() {
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public IconFloat(@Nullable String _upperLeftText, @Nullable String _upperLeftColor, @Nullable String _bottomText) {
        this._upperLeftText = _upperLeftText;
        this._upperLeftColor = _upperLeftColor;
        this._bottomText = _bottomText;
    }

    /**
     * Each set mask bit, 1, 2 or 4, replaces the matching argument with null.
     */
    public /* synthetic */ IconFloat(
            String _upperLeftText, String _upperLeftColor, String _bottomText, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : _upperLeftText, (mask & 2) != 0 ? null : _upperLeftColor, (mask & 4) != 0 ? null : _bottomText);
    }
}
