/*
 * Immutable holder for a device-targeted dialog: manufacturer, title, content, a gallery list of
 * strings and a list of tags mapped from the JSON key `exclude_tags`. It defines no equals,
 * hashCode or Parcel support, so instances compare by identity.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceDialogEntity {

    @NotNull
    private final String content;

    @SerializedName("exclude_tags")
    @NotNull
    private final ArrayList<String> excludeTags;

    @NotNull
    private final ArrayList<String> gallery;

    @NotNull
    private final String manufacturer;

    @NotNull
    private final String title;

    /**
     * Both lists are stored as passed, not copied, so changes made through getExcludeTags or
     * getGallery alter this object.
     */
    public DeviceDialogEntity(@NotNull String manufacturer, @NotNull ArrayList<String> excludeTags, @NotNull String title, @NotNull String content, @NotNull ArrayList<String> gallery) {
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(excludeTags, "excludeTags");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gallery, "gallery");
        this.manufacturer = manufacturer;
        this.excludeTags = excludeTags;
        this.title = title;
        this.content = content;
        this.gallery = gallery;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final ArrayList<String> getExcludeTags() {
        return this.excludeTags;
    }

    @NotNull
    public final ArrayList<String> getGallery() {
        return this.gallery;
    }

    @NotNull
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public DeviceDialogEntity() {
        // Mask 31 sets all five bits, giving empty strings for the three text fields and new empty
        // lists for both list fields.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Bits 1, 4 and 8 default manufacturer, title and content to an empty string. Bits 2 and 16
     * give excludeTags and gallery a fresh ArrayList each, so default instances never share a
     * list.
     */
    public DeviceDialogEntity(String manufacturer, ArrayList excludeTags, String title, String content, ArrayList gallery, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : manufacturer, (mask & 2) != 0 ? new ArrayList() : excludeTags, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : content, (mask & 16) != 0 ? new ArrayList() : gallery);
    }
}
