/*
 * Holds one floating-window item read by Gson: an id, an image and a welcome-dialog link that must
 * all be present, a push type, and optional big-popup data. The checked constructor rejects null
 * object arguments, and the mask constructor fills defaults for the expandable flag, the expanded
 * image and the notice. Push type, expandable state, expanded image and the auto-expand flag
 * change through setters; the other constructor-set fields are fixed once built.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatingWindowEntity {

    @SerializedName("_id")
    @NonNull
    private final String id;

    @NonNull
    private final String image;

    /**
     * Its type is WelcomeDialogEntity, so the window's link carries the welcome-dialog data
     * directly. The constructor check keeps it non-null.
     */
    @NonNull
    private final WelcomeDialogEntity link;

    @SerializedName("push_type")
    @NonNull
    private String pushType;

    /**
     * Read from "big_popup"; setExpandable can change it later.
     */
    @SerializedName("big_popup")
    private boolean expandable;

    @SerializedName("big_popup_img")
    @NonNull
    private String expandedImage;

    @SerializedName("big_popup_notice")
    @NonNull
    private final String bigPopupNotice;

    // The expanded image's size (width / height), handed on to the welcome dialog it opens.
    @SerializedName("big_popup_img_info")
    @Nullable
    private ImageInfo expandedImageInfo;

    /**
     * Has no serialized-name annotation and is not a constructor argument. It starts false and
     * changes here only through setAutoExpandBigPopup.
     */
    private boolean autoExpandBigPopup;

    /**
     * Read by the floating window list: a pinned window (whose pinnedImage is preloaded), the
     * display type ("always" shows no close button) and the id of the welcome dialog it opens.
     * Gson reads them under the field names; absent ones keep the defaults.
     */
    private boolean isPinned;

    @NonNull
    private String pinnedImage = "";

    @NonNull
    private String displayType = "";

    @Nullable
    private String welcomeDialogId;

    /**
     * Each checkNotNullParameter call throws for a null argument, naming the parameter. Fields not
     * taken here, such as expandedImageInfo and the pinned and display fields, keep their initial
     * values.
     */
    public FloatingWindowEntity(@NonNull String id, @NonNull String image, @NonNull WelcomeDialogEntity link, @NonNull String pushType, boolean expandable, @NonNull String expandedImage, @NonNull String bigPopupNotice) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        Intrinsics.checkNotNullParameter(expandedImage, "expandedImage");
        Intrinsics.checkNotNullParameter(bigPopupNotice, "bigPopupNotice");

        this.id = id;
        this.image = image;
        this.link = link;
        this.pushType = pushType;
        this.expandable = expandable;
        this.expandedImage = expandedImage;
        this.bigPopupNotice = bigPopupNotice;
    }

    // Bits 16, 32 and 64 of mask select the defaults for the last three arguments.
    public FloatingWindowEntity(String id, String image, WelcomeDialogEntity welcomeDialogEntity, String pushType, boolean expandable, String expandedImage, String bigPopupNotice, int mask, DefaultConstructorMarker marker) {
        // The first four arguments pass through unchanged, so they still go through the null
        // checks of the main constructor.
        this(id, image, welcomeDialogEntity, pushType, (mask & 16) != 0 ? false : expandable, (mask & 32) != 0 ? "" : expandedImage, (mask & 64) != 0 ? "" : bigPopupNotice);
    }

    public final boolean isAutoExpandBigPopup() {
        return this.autoExpandBigPopup;
    }

    public final boolean isPinned() {
        return this.isPinned;
    }

    @NonNull
    public final String getPinnedImage() {
        return this.pinnedImage;
    }

    @NonNull
    public final String getDisplayType() {
        return this.displayType;
    }

    @Nullable
    public final String getWelcomeDialogId() {
        return this.welcomeDialogId;
    }

    @NonNull
    public final String getBigPopupNotice() {
        return this.bigPopupNotice;
    }

    public final boolean isExpandable() {
        return this.expandable;
    }

    @NonNull
    public final String getExpandedImage() {
        return this.expandedImage;
    }

    @Nullable
    public final ImageInfo getExpandedImageInfo() {
        return this.expandedImageInfo;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getImage() {
        return this.image;
    }

    @NonNull
    public final WelcomeDialogEntity getLink() {
        return this.link;
    }

    @NonNull
    public final String getPushType() {
        return this.pushType;
    }

    public final void setAutoExpandBigPopup(boolean value) {
        this.autoExpandBigPopup = value;
    }

    public final void setExpandable(boolean value) {
        this.expandable = value;
    }

    /**
     * Rejects null like the constructor, so getExpandedImage stays non-null; setPushType below
     * does the same.
     */
    public final void setExpandedImage(@NonNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.expandedImage = value;
    }

    public final void setPushType(@NonNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pushType = value;
    }
}
