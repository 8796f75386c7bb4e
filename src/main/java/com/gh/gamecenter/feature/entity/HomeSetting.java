/*
 * Holds home-page appearance settings that Gson reads from snake_case keys and that travel through
 * a Parcel. The four raw fields stay nullable, and each getter swaps null for a fallback. The
 * image and download switch fall back to an empty string, and the text and placeholder colours
 * fall back to fixed colour strings. Only the image and download switch can change after
 * construction. Their setters refuse null, so once set those two never fall back again.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class HomeSetting implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<HomeSetting> CREATOR = new Creator();

    @SerializedName("image")
    @Nullable
    private String _image;

    @SerializedName("text_color")
    @Nullable
    private final String _textColor;

    @SerializedName("placeholder_color")
    @Nullable
    private final String _placeholderColor;

    @SerializedName("download_btn_switch")
    @Nullable
    private String _downloadBtnSwitch;

    public HomeSetting(@Nullable String _image, @Nullable String _textColor, @Nullable String _placeholderColor, @Nullable String _downloadBtnSwitch) {
        this._image = _image;
        this._textColor = _textColor;
        this._placeholderColor = _placeholderColor;
        this._downloadBtnSwitch = _downloadBtnSwitch;
    }

    @NonNull
    public final String getDownloadBtnSwitch() {
        String _downloadBtnSwitch = this._downloadBtnSwitch;
        return _downloadBtnSwitch == null ? "" : _downloadBtnSwitch;
    }

    @NonNull
    public final String getImage() {
        String _image = this._image;
        return _image == null ? "" : _image;
    }

    @NonNull
    public final String getPlaceholderColor() {
        String _placeholderColor = this._placeholderColor;
        // This fallback and the one in getTextColor are colour strings written as # followed by
        // six hex digits. Callers get one of these whenever the key was missing.
        return _placeholderColor == null ? "#5C9599" : _placeholderColor;
    }

    @NonNull
    public final String getTextColor() {
        String _textColor = this._textColor;
        return _textColor == null ? "#FFFFFF" : _textColor;
    }

    public final void setDownloadBtnSwitch(@NonNull String value) {
        // The Kotlin check throws on null, so after this call getDownloadBtnSwitch returns exactly
        // the value given.
        Intrinsics.checkNotNullParameter(value, "value");
        this._downloadBtnSwitch = value;
    }

    public final void setImage(@NonNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._image = value;
    }

    // Fills in defaults for every argument whose bit is set in mask
    public HomeSetting(String _image, String _textColor, String _placeholderColor, String _downloadBtnSwitch, int mask, DefaultConstructorMarker marker) {
        // Each set bit from 1 to 8 forces the matching argument to null, which the getters later
        // turn into their fallbacks.
        this((mask & 1) != 0 ? null : _image, (mask & 2) != 0 ? null : _textColor, (mask & 4) != 0 ? null : _placeholderColor, (mask & 8) != 0 ? null : _downloadBtnSwitch);
    }

    public HomeSetting() {
        // Mask 15 sets all four bits, so every field starts null and each getter returns its
        // fallback until Gson or a setter fills it.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Writes the raw fields, nulls included, not the getter results. A round trip therefore
        // keeps null, and the fallbacks still apply afterwards. createFromParcel reads the fields
        // back in the same order.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this._image);
        parcel.writeString(this._textColor);
        parcel.writeString(this._placeholderColor);
        parcel.writeString(this._downloadBtnSwitch);
    }

    public static final class Creator implements Parcelable.Creator<HomeSetting> {
        @Override
        @NonNull
        public final HomeSetting createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new HomeSetting(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NonNull
        public final HomeSetting[] newArray(int size) {
            return new HomeSetting[size];
        }
    }
}
