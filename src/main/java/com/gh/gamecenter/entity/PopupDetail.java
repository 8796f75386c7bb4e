package com.gh.gamecenter.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.entity.LinkEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The recommend popup of a game: shown after countdown, with a title, images and the link it opens.
 */
public final class PopupDetail {
    private final long countdown;
    @NonNull
    private final String title;
    @NonNull
    private final List<String> images;
    @Nullable
    private final LinkEntity link;

    // Each set bit in mask replaces the matching argument with its default value.
    public PopupDetail(long countdown, String title, List<String> images, LinkEntity link, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : countdown, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? new ArrayList<>() : images, (mask & 8) != 0 ? null : link);
    }

    public PopupDetail(long countdown, @NonNull String title, @NonNull List<String> images, @Nullable LinkEntity link) {
        this.countdown = countdown;
        this.title = title;
        this.images = images;
        this.link = link;
    }

    public final long getCountdown() {
        return this.countdown;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final List<String> getImages() {
        return this.images;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }
}
