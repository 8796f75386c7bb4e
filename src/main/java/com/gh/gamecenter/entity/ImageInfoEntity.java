/*
 * Holds optional image metadata parsed by Gson from the keys FileSize, Format, ImageHeight and
 * ImageWidth, each an object wrapping one string value. Any part may be absent, so all four fields
 * and getters are nullable, and each nested type defaults its value to "0".
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageInfoEntity {
    @SerializedName(value = "FileSize")
    @Nullable
    private final FileSize fileSize;
    @SerializedName(value = "Format")
    @Nullable
    private final Format format;
    @SerializedName(value = "ImageHeight")
    @Nullable
    private final ImageHeight imageHeight;
    @SerializedName(value = "ImageWidth")
    @Nullable
    private final ImageWidth imageWidth;

    /**
     * Mask 15 sets all four low bits, so every part defaults to null, which gives the same result
     * as calling the four-argument constructor with nulls.
     */
    public ImageInfoEntity() {
        this(null, null, null, null, 15, null);
    }

    public ImageInfoEntity(@Nullable FileSize fileSize, @Nullable Format format, @Nullable ImageHeight imageHeight, @Nullable ImageWidth imageWidth) {
        this.fileSize = fileSize;
        this.format = format;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }

    @Nullable
    public final FileSize getFileSize() {
        return this.fileSize;
    }

    @Nullable
    public final Format getFormat() {
        return this.format;
    }

    @Nullable
    public final ImageHeight getImageHeight() {
        return this.imageHeight;
    }

    @Nullable
    public final ImageWidth getImageWidth() {
        return this.imageWidth;
    }

    /**
     * Bits 0 to 3 map to fileSize, format, imageHeight and imageWidth in that order; because every
     * default is null, a set bit and a null argument have the same effect.
     */
    public ImageInfoEntity(FileSize fileSize, Format format, ImageHeight imageHeight, ImageWidth imageWidth, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : fileSize,
                (mask & 2) != 0 ? null : format,
                (mask & 4) != 0 ? null : imageHeight,
                (mask & 8) != 0 ? null : imageWidth);
    }

    /**
     * Gson reads the inner key value into this field, and when that key is absent the no-arg
     * constructor leaves the string "0". Format, ImageHeight and ImageWidth below follow the same
     * pattern, so height and width also arrive as strings rather than numbers.
     */
    public static final class FileSize {
        @NotNull
        private final String value;

        public FileSize() {
            this.value = "0";
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public static final class Format {
        @NotNull
        private final String value;

        public Format() {
            this.value = "0";
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public static final class ImageHeight {
        @NotNull
        private final String value;

        public ImageHeight() {
            this.value = "0";
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public static final class ImageWidth {
        @NotNull
        private final String value;

        public ImageWidth() {
            this.value = "0";
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }
}
