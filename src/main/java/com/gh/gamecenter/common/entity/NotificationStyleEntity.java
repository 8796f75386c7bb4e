package com.gh.gamecenter.common.entity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable holder for a notification's title, content, image, style number and scenes. Every field
 * is non-null and defaults to "".
 */
public final class NotificationStyleEntity {
    @NotNull
    private String title;
    @NotNull
    private String content;
    @NotNull
    private String image;
    @NotNull
    private String styleNo;
    @NotNull
    private String scenes;

    /**
     * Rejects null for every argument, so callers must pass "" rather than null for a missing
     * value.
     */
    public NotificationStyleEntity(@NotNull String title, @NotNull String content, @NotNull String image, @NotNull String styleNo, @NotNull String scenes) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(styleNo, "styleNo");
        Intrinsics.checkNotNullParameter(scenes, "scenes");
        this.title = title;
        this.content = content;
        this.image = image;
        this.styleNo = styleNo;
        this.scenes = scenes;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    @NotNull
    public final String getScenes() {
        return scenes;
    }

    @NotNull
    public final String getStyleNo() {
        return styleNo;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final void setContent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    public final void setImage(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image = str;
    }

    public final void setScenes(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.scenes = str;
    }

    public final void setStyleNo(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.styleNo = str;
    }

    public final void setTitle(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    /**
     * Each set bit of i swaps that argument for "": 1 is title, 2 content, 4 image, 8 styleNo and
     * 16 scenes.
     */
    public NotificationStyleEntity(String str, String str2, String str3, String str4, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5);
    }

    public NotificationStyleEntity() {
        // 31 sets all five bits, so every field is "".
        this(null, null, null, null, null, 31, null);
    }
}
