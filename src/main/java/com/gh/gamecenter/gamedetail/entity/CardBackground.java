/*
 * Holds a card's three background color strings as an immutable value filled by Gson, which reads
 * colorTransparent from the JSON key color-transparent. Omitted constructor arguments default to
 * empty strings. copy, the componentN accessors, equals, hashCode and toString all work over the
 * three fields in declaration order.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardBackground {

    /**
     * 卡片背景色
     */
    @NonNull
    private final String color;

    /**
     * This field has no SerializedName annotation, so Gson matches it to the JSON key transparent
     * by its field name.
     */
    @NonNull
    private final String transparent;

    /**
     * 背景颜色对应的透明色
     */
    @SerializedName("color-transparent")
    @NonNull
    private final String colorTransparent;

    public CardBackground(@NonNull String color, @NonNull String transparent, @NonNull String colorTransparent) {
        this.color = color;
        this.transparent = transparent;
        this.colorTransparent = colorTransparent;
    }

    @NonNull
    public final String getColor() {
        return this.color;
    }

    @NonNull
    public final String getColorTransparent() {
        return this.colorTransparent;
    }

    @NonNull
    public final String getTransparent() {
        return this.transparent;
    }

    public /* synthetic */ CardBackground(String color, String transparent, String colorTransparent, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument with an empty string: 1 for color, 2 for
        // transparent and 4 for colorTransparent.
        this((mask & 1) != 0 ? "" : color, (mask & 2) != 0 ? "" : transparent, (mask & 4) != 0 ? "" : colorTransparent);
    }

    public CardBackground() {
        // Mask 7 sets all three bits, so the nulls passed here are discarded and every field
        // becomes an empty string. Gson uses a no-arg constructor when one exists, so keys missing
        // from the JSON keep that default.
        this(null, null, null, 7, null);
    }

    public static /* synthetic */ CardBackground copy$default(CardBackground cardBackground, String color, String transparent, String colorTransparent, int mask, Object marker) {
        // Here a set bit means the argument was omitted, so the current value is kept; mask 6, for
        // example, keeps transparent and colorTransparent and replaces only color.
        if ((mask & 1) != 0) {
            color = cardBackground.color;
        }
        if ((mask & 2) != 0) {
            transparent = cardBackground.transparent;
        }
        if ((mask & 4) != 0) {
            colorTransparent = cardBackground.colorTransparent;
        }
        return cardBackground.copy(color, transparent, colorTransparent);
    }

    @NonNull
    public final String component1() {
        return this.color;
    }

    @NonNull
    public final String component2() {
        return this.transparent;
    }

    @NonNull
    public final String component3() {
        return this.colorTransparent;
    }

    @NonNull
    public final CardBackground copy(@NonNull String color, @NonNull String transparent, @NonNull String colorTransparent) {
        // Each argument must be non-null; a null one throws before any object is built.
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(transparent, "transparent");
        Intrinsics.checkNotNullParameter(colorTransparent, "colorTransparent");
        return new CardBackground(color, transparent, colorTransparent);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardBackground)) {
            return false;
        }
        CardBackground cardBackground = (CardBackground) other;
        return Intrinsics.areEqual(this.color, cardBackground.color) && Intrinsics.areEqual(this.transparent, cardBackground.transparent) && Intrinsics.areEqual(this.colorTransparent, cardBackground.colorTransparent);
    }

    @Override
    public int hashCode() {
        // Fields are combined as ((color*31)+transparent)*31+colorTransparent, over the same
        // fields that equals compares.
        return (((this.color.hashCode() * 31) + this.transparent.hashCode()) * 31) + this.colorTransparent.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "CardBackground(color=" + this.color + ", transparent=" + this.transparent + ", colorTransparent=" + this.colorTransparent + ')';
    }
}
