/*
 * Carries the five text settings of one notification style (title, content, image, a style number
 * and scenes) as non-null strings that setters can replace.
 */
package com.gh.gamecenter.common.entity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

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

    public NotificationStyleEntity(@NotNull String title, @NotNull String content, @NotNull String image, @NotNull String styleNo, @NotNull String scenes) {
        // Each check throws on a null argument, so an absent value has to be passed as an empty
        // string, or left to the mask constructor.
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

    public final void setContent(@NotNull String content) {
        // The setters keep the same non-null rule as the constructor. "<set-?>" is only the
        // parameter name the check reports when it fails.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setImage(@NotNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setScenes(@NotNull String scenes) {
        Intrinsics.checkNotNullParameter(scenes, "<set-?>");
        this.scenes = scenes;
    }

    public final void setStyleNo(@NotNull String styleNo) {
        Intrinsics.checkNotNullParameter(styleNo, "<set-?>");
        this.styleNo = styleNo;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Each set bit of mask swaps that argument for "": 1 is title, 2 content, 4 image, 8 styleNo and
     * 16 scenes.
     */
    public NotificationStyleEntity(String title, String content, String image, String styleNo, String scenes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image, (mask & 8) != 0 ? "" : styleNo, (mask & 16) != 0 ? "" : scenes);
    }

    public NotificationStyleEntity() {
        // 31 is 1+2+4+8+16, so all five mask bits are set and every field starts as "". The null
        // arguments passed here are therefore never read.
        this(null, null, null, null, null, 31, null);
    }
}
