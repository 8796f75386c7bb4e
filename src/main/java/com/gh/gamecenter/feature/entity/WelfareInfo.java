/*
 * Holds optional recharge pricing data bound by Gson to JSON keys such as "recharge_discount",
 * "single_price_style" and "recharge_current_price": five strings and two Float prices, fixed
 * after construction. Getters come in raw and defaulted forms: OrEmpty text getters give "" for
 * null, the current price becomes display text and the original price a truncated int. The three
 * SINGLE_PRICE_STYLE constants are plain strings that nothing in this class compares against.
 * Parceling writes the fields in a fixed order with a presence int before each Float, and Creator
 * reads them back in that order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class WelfareInfo implements Parcelable {

    /**
     * These are strings, like _singlePriceStyle, so comparisons with them must use equals, not ==.
     */
    @NotNull
    public static final String SINGLE_PRICE_STYLE_NOT_DISPLAYED = "0";

    @NotNull
    public static final String SINGLE_PRICE_STYLE_RECHARGE = "1";

    @NotNull
    public static final String SINGLE_PRICE_STYLE_VOUCHER = "4";

    /**
     * Companion has no fields or methods beyond its constructors; the constants are static members
     * of WelfareInfo itself.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Parcelable.Creator<WelfareInfo> CREATOR = new WelfareInfo.Creator();

    @SerializedName("recharge_discount")
    private final String _rechargeDiscount;

    @SerializedName("single_price_style")
    private final String _singlePriceStyle;

    @SerializedName("double_price_style")
    private final String _doublePriceStyle;

    @SerializedName("label_text")
    private final String _labelText;

    /**
     * Boxed Float so an absent JSON key stays null, which the price getters below turn into 0.
     */
    @SerializedName("recharge_original_price")
    private final Float _rechargeOriginalPrice;

    @SerializedName("recharge_current_price")
    private final Float _rechargeCurrentPrice;

    @SerializedName("additional_text")
    private final String _additionalText;

    @NotNull
    public final String getAdditionalTextOrEmpty() {
        return this._additionalText == null ? "" : this._additionalText;
    }

    @NotNull
    public final String getDoublePriceStyleOrEmpty() {
        return this._doublePriceStyle == null ? "" : this._doublePriceStyle;
    }

    @NotNull
    public final String getLabelTextOrEmpty() {
        return this._labelText == null ? "" : this._labelText;
    }

    @NotNull
    public final String getRechargeCurrentPriceFormatted() {
        // "0.##" prints at least one integer digit and at most two decimals, dropping trailing
        // zeros: 12.5f gives "12.5", 12.0f gives "12", a null price gives "0". Rounding uses
        // DecimalFormat's default HALF_EVEN mode, and the decimal separator follows the default
        // locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        Float currentPrice = this._rechargeCurrentPrice;
        String format = decimalFormat.format(Float.valueOf(currentPrice == null ? 0.0f : currentPrice.floatValue()));
        return format;
    }

    @NotNull
    public final String getRechargeDiscountOrEmpty() {
        return this._rechargeDiscount == null ? "" : this._rechargeDiscount;
    }

    public final int getRechargeOriginalPriceInt() {
        Float originalPrice = this._rechargeOriginalPrice;
        // The cast truncates toward zero, so 29.9f gives 29 and -1.5f gives -1; null and NaN give
        // 0, and values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return originalPrice != null ? (int) originalPrice.floatValue() : 0;
    }

    @NotNull
    public final String getSinglePriceStyleOrEmpty() {
        return this._singlePriceStyle == null ? "" : this._singlePriceStyle;
    }

    /**
     * Main constructor; it stores each argument as given, null included.
     */
    public WelfareInfo(@Nullable String _rechargeDiscount, @Nullable String _singlePriceStyle, @Nullable String _doublePriceStyle, @Nullable String _labelText, @Nullable Float _rechargeOriginalPrice, @Nullable Float _rechargeCurrentPrice, @Nullable String _additionalText) {
        this._rechargeDiscount = _rechargeDiscount;
        this._singlePriceStyle = _singlePriceStyle;
        this._doublePriceStyle = _doublePriceStyle;
        this._labelText = _labelText;
        this._rechargeOriginalPrice = _rechargeOriginalPrice;
        this._rechargeCurrentPrice = _rechargeCurrentPrice;
        this._additionalText = _additionalText;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public /* synthetic */ WelfareInfo(String _rechargeDiscount, String _singlePriceStyle, String _doublePriceStyle, String _labelText, Float _rechargeOriginalPrice, Float _rechargeCurrentPrice, String _additionalText, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : _rechargeDiscount, (mask & 2) != 0 ? null : _singlePriceStyle, (mask & 4) != 0 ? null : _doublePriceStyle, (mask & 8) != 0 ? null : _labelText, (mask & 16) != 0 ? null : _rechargeOriginalPrice, (mask & 32) != 0 ? null : _rechargeCurrentPrice, (mask & 64) != 0 ? null : _additionalText);
    }

    /**
     * A set bit keeps this instance's value; for example mask 96 (32 + 64) keeps
     * _rechargeCurrentPrice and _additionalText and takes the other five fields from the
     * arguments.
     */
    public static /* synthetic */ WelfareInfo copy$default(WelfareInfo welfareInfo, String _rechargeDiscount, String _singlePriceStyle, String _doublePriceStyle, String _labelText, Float _rechargeOriginalPrice, Float _rechargeCurrentPrice, String _additionalText, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _rechargeDiscount = welfareInfo._rechargeDiscount;
        }
        if ((mask & 2) != 0) {
            _singlePriceStyle = welfareInfo._singlePriceStyle;
        }
        if ((mask & 4) != 0) {
            _doublePriceStyle = welfareInfo._doublePriceStyle;
        }
        if ((mask & 8) != 0) {
            _labelText = welfareInfo._labelText;
        }
        if ((mask & 16) != 0) {
            _rechargeOriginalPrice = welfareInfo._rechargeOriginalPrice;
        }
        if ((mask & 32) != 0) {
            _rechargeCurrentPrice = welfareInfo._rechargeCurrentPrice;
        }
        if ((mask & 64) != 0) {
            _additionalText = welfareInfo._additionalText;
        }
        return welfareInfo.copy(_rechargeDiscount, _singlePriceStyle, _doublePriceStyle, _labelText, _rechargeOriginalPrice, _rechargeCurrentPrice, _additionalText);
    }

    public final String getRechargeDiscount() {
        return this._rechargeDiscount;
    }

    public final String getSinglePriceStyle() {
        return this._singlePriceStyle;
    }

    public final String getDoublePriceStyle() {
        return this._doublePriceStyle;
    }

    public final String getLabelText() {
        return this._labelText;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Float getRechargeOriginalPrice() {
        return this._rechargeOriginalPrice;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelfareInfo)) {
            return false;
        }
        WelfareInfo welfareInfo = (WelfareInfo) obj;
        if (!Intrinsics.areEqual(this._rechargeDiscount, welfareInfo._rechargeDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._singlePriceStyle, welfareInfo._singlePriceStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._doublePriceStyle, welfareInfo._doublePriceStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._labelText, welfareInfo._labelText)) {
            return false;
        }
        // Float fields compare through Float.equals, so 0.0f and -0.0f differ while NaN equals
        // NaN.
        if (!Intrinsics.areEqual(this._rechargeOriginalPrice, welfareInfo._rechargeOriginalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._rechargeCurrentPrice, welfareInfo._rechargeCurrentPrice)) {
            return false;
        }
        return Intrinsics.areEqual(this._additionalText, welfareInfo._additionalText);
    }

    public final Float getRechargeCurrentPrice() {
        return this._rechargeCurrentPrice;
    }

    public final String getAdditionalText() {
        return this._additionalText;
    }

    @NotNull
    public final WelfareInfo copy(@Nullable String _rechargeDiscount, @Nullable String _singlePriceStyle, @Nullable String _doublePriceStyle, @Nullable String _labelText, @Nullable Float _rechargeOriginalPrice, @Nullable Float _rechargeCurrentPrice, @Nullable String _additionalText) {
        return new WelfareInfo(_rechargeDiscount, _singlePriceStyle, _doublePriceStyle, _labelText, _rechargeOriginalPrice, _rechargeCurrentPrice, _additionalText);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int lastHash = 0;
        // Same 31-multiplier fold in declaration order with null as 0; each Float adds its
        // Float.hashCode, the float's bit pattern as an int. With only _additionalText = "a" set
        // the result is 97.
        int hashCode = ((((((this._rechargeDiscount == null ? 0 : this._rechargeDiscount.hashCode()) * 31 + (this._singlePriceStyle == null ? 0 : this._singlePriceStyle.hashCode())) * 31 + (this._doublePriceStyle == null ? 0 : this._doublePriceStyle.hashCode())) * 31 + (this._labelText == null ? 0 : this._labelText.hashCode())) * 31 + (this._rechargeOriginalPrice == null ? 0 : this._rechargeOriginalPrice.hashCode())) * 31 + (this._rechargeCurrentPrice == null ? 0 : this._rechargeCurrentPrice.hashCode())) * 31;
        if (this._additionalText != null) {
            lastHash = this._additionalText.hashCode();
        }
        return hashCode + lastHash;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "WelfareInfo(_rechargeDiscount=" + this._rechargeDiscount + ", _singlePriceStyle=" + this._singlePriceStyle + ", _doublePriceStyle=" + this._doublePriceStyle + ", _labelText=" + this._labelText + ", _rechargeOriginalPrice=" + this._rechargeOriginalPrice + ", _rechargeCurrentPrice=" + this._rechargeCurrentPrice + ", _additionalText=" + this._additionalText + ')';
    }

    public WelfareInfo() {
        // 127 sets all seven mask bits, so every field starts null and the price getters give "0"
        // and 0.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this._rechargeDiscount);
        parcel.writeString(this._singlePriceStyle);
        parcel.writeString(this._doublePriceStyle);
        parcel.writeString(this._labelText);
        // Each Float is preceded by an int flag, 0 for null or 1 followed by the float, because
        // writeFloat cannot take null; createFromParcel checks the flag before calling readFloat.
        if (this._rechargeOriginalPrice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(this._rechargeOriginalPrice.floatValue());
        }
        if (this._rechargeCurrentPrice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(this._rechargeCurrentPrice.floatValue());
        }
        // _additionalText goes last and the Creator reads it last, so a new field must take the
        // same position on both sides.
        parcel.writeString(this._additionalText);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<WelfareInfo> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WelfareInfo createFromParcel(@NotNull Parcel parcel) {
            // Arguments evaluate left to right, so the four strings, then flag and float twice,
            // then the last string are read in exactly the write order.
            return new WelfareInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final WelfareInfo[] newArray(int size) {
            return new WelfareInfo[size];
        }
    }
}
