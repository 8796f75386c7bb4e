/*
 * Holds one community category as an immutable value made of an id, a title and a colour Style.
 * Gson fills it from JSON, with id coming from the key "_id", and Android passes it between
 * components as a Parcelable. writeToParcel writes id and title, then hands the same Parcel to
 * Style, whose two strings follow straight after. Creator reads everything back in that order, so
 * the write and read sides must stay in step. equals, hashCode and toString cover all three
 * fields, and copy and copyWithDefaults build new instances instead of changing this one.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class TopCommunityCategory implements Parcelable {

    /**
     * Android looks for a static field named CREATOR to rebuild instances from a Parcel. Creator
     * below reads the fields back in the order writeToParcel wrote them.
     */
    @NotNull
    public static final Parcelable.Creator<TopCommunityCategory> CREATOR = new Creator();

    /**
     * Gson maps the JSON key "_id" onto this field, while title and style use their own names as
     * keys.
     */
    @NotNull
    @SerializedName("_id")
    private final String id;

    @NotNull
    private final String title;

    @NotNull
    private final Style style;



    @NotNull
    public final String getId() {
                return id;
            }


    @NotNull
    public final Style getStyle() {
                return style;
            }


    @NotNull
    public final String getTitle() {
                return title;
            }

    /**
     * Each argument is checked before it is assigned, so a null id, title or style throws instead
     * of building an instance. This also covers Creator, because Parcel.readString can return
     * null.
     */
    public TopCommunityCategory(@NotNull String id, @NotNull String title, @NotNull Style style) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(style, "style");
                this.id = id;
        this.title = title;
        this.style = style;
    }

    // Each set bit in mask takes the current value of the matching property instead of the argument.
    public static TopCommunityCategory copyWithDefaults(TopCommunityCategory topCommunityCategory, String id, String title, Style style, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) keeps the current id and style and takes only title as the
        // new title. Mask 7 gives a copy equal to the original.
        if ((mask & 1) != 0) {
            id = topCommunityCategory.id;
        }
        if ((mask & 2) != 0) {
            title = topCommunityCategory.title;
        }
        if ((mask & 4) != 0) {
            style = topCommunityCategory.style;
        }
        // Routing through copy means the merged values still pass the same null checks as the
        // constructor.
        return topCommunityCategory.copy(id, title, style);
    }

    /**
     * component1 to component3 return the fields in constructor order (id, title, style), which
     * allows positional destructuring.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final Style component3() {
        return this.style;
    }

    @NotNull
    public final TopCommunityCategory copy(@NotNull String id, @NotNull String title, @NotNull Style style) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(style, "style");
        // Always builds a fresh instance, even when every argument equals the current value, and
        // the receiver is left unchanged.
        return new TopCommunityCategory(id, title, style);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
                return "TopCommunityCategory(id=" + this.id + ", title=" + this.title + ", style=" + this.style + ")";
            }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike. If id,
        // title and style hash to 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
        return (((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.style.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof TopCommunityCategory)) {
            return false;
        }
        TopCommunityCategory topCommunityCategory = (TopCommunityCategory) obj;
        // Fields are compared in the order id, title, style, and the method stops at the first
        // mismatch. style is compared through Style.equals.
        if (!Intrinsics.areEqual(this.id, topCommunityCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, topCommunityCategory.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.style, topCommunityCategory.style);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        // Style writes its two strings directly after title, with no length or marker. Readers
        // must therefore consume exactly id, title, color and fontColor, in that order.
        this.style.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<TopCommunityCategory> {
        @Override
        @NotNull
        public final TopCommunityCategory createFromParcel(@NotNull Parcel parcel) {
                        Intrinsics.checkNotNullParameter(parcel, "parcel");
                        // Java evaluates arguments left to right, so the first readString yields
                        // id and the second yields title before Style.CREATOR reads color and
                        // fontColor. Reordering these arguments would swap the values.
                        return new TopCommunityCategory(parcel.readString(), parcel.readString(), Style.CREATOR.createFromParcel(parcel));
                    }

        @Override
        @NotNull
        public final TopCommunityCategory[] newArray(int size) {
            // Parcel uses this to allocate typed arrays. The elements start as null until they are
            // filled.
            return new TopCommunityCategory[size];
        }
    }

    /**
     * The colour pair has its own Parcelable support, so the outer class can embed it in the same
     * Parcel through Style.CREATOR.
     */
    @Parcelize
    public static final class Style implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<Style> CREATOR = new Style.Creator();

        @NotNull
        private final String color;

        @NotNull
        private final String fontColor;


        @NotNull
        public final String getColor() {
                        return color;
                    }


        @NotNull
        public final String getFontColor() {
                        return fontColor;
                    }

        /**
         * Applies the same null checks as the outer constructor, so a null color or fontColor
         * throws.
         */
        public Style(@NotNull String color, @NotNull String fontColor) {
                        Intrinsics.checkNotNullParameter(color, "color");
                        Intrinsics.checkNotNullParameter(fontColor, "fontColor");
                        this.color = color;
            this.fontColor = fontColor;
        }

        // Each set bit in mask takes the current value of the matching property instead of the argument.
        public static Style copyWithDefaults(Style style, String color, String fontColor, int mask, Object marker) {
            // For example, mask 2 keeps the current fontColor and takes color from the argument,
            // while mask 0 takes both arguments.
            if ((mask & 1) != 0) {
                color = style.color;
            }
            if ((mask & 2) != 0) {
                fontColor = style.fontColor;
            }
            return style.copy(color, fontColor);
        }

        @NotNull
        public final String component1() {
            return this.color;
        }

        @NotNull
        public final String component2() {
            return this.fontColor;
        }

        @NotNull
        public final Style copy(@NotNull String color, @NotNull String fontColor) {
            Intrinsics.checkNotNullParameter(color, "color");
            Intrinsics.checkNotNullParameter(fontColor, "fontColor");
            return new Style(color, fontColor);
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
                        return "Style(color=" + color + ", fontColor=" + fontColor + ")";
                    }

        @Override // java.lang.Object
        public int hashCode() {
            // If color hashes to 1 and fontColor to 2, the result is 1*31+2 = 33.
            return (color.hashCode() * 31) + fontColor.hashCode();
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Style)) {
                return false;
            }
            Style style = (Style) obj;
            if (!Intrinsics.areEqual(color, style.color)) {
                return false;
            }
            return Intrinsics.areEqual(fontColor, style.fontColor);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
                        Intrinsics.checkNotNullParameter(parcel, "out");
                        // color is written first and fontColor second, and createFromParcel below
                        // reads them back in that same order.
                        parcel.writeString(color);
                        parcel.writeString(fontColor);
                    }


        public static final class Creator implements Parcelable.Creator<Style> {
            @Override
            @NotNull
            public final Style createFromParcel(@NotNull Parcel parcel) {
                                Intrinsics.checkNotNullParameter(parcel, "parcel");
                                return new Style(parcel.readString(), parcel.readString());
                            }

            @Override
            @NotNull
            public final Style[] newArray(int size) {
                return new Style[size];
            }
        }
    }
}
