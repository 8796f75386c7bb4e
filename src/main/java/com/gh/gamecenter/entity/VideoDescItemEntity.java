/*
 * Pairs two ForumVideoEntity values, a top video and a recommended video. Either one may be null,
 * and each can be replaced through its setter.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.ForumVideoEntity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoDescItemEntity {
    @Nullable
    private ForumVideoEntity recommendVideo;

    @Nullable
    private ForumVideoEntity topVideoInfo;

    public VideoDescItemEntity(@Nullable final ForumVideoEntity topVideoInfo, @Nullable final ForumVideoEntity recommendVideo) {
        super();
        this.topVideoInfo = topVideoInfo;
        this.recommendVideo = recommendVideo;
    }

    @Nullable
    public final ForumVideoEntity getRecommendVideo() {
        return this.recommendVideo;
    }

    @Nullable
    public final ForumVideoEntity getTopVideoInfo() {
        return this.topVideoInfo;
    }

    public final void setRecommendVideo(@Nullable final ForumVideoEntity recommendVideo) {
        this.recommendVideo = recommendVideo;
    }

    public final void setTopVideoInfo(@Nullable final ForumVideoEntity topVideoInfo) {
        this.topVideoInfo = topVideoInfo;
    }

    // Each set bit in mask replaces the matching argument with null.
    public VideoDescItemEntity(ForumVideoEntity topVideoInfo, ForumVideoEntity recommendVideo, int mask, DefaultConstructorMarker marker) {
        // Bit 0x1 clears topVideoInfo and bit 0x2 clears recommendVideo. Since the default is
        // null, a set bit gives the same result as passing null.
        this((mask & 0x1) != 0 ? null : topVideoInfo,
                (mask & 0x2) != 0 ? null : recommendVideo);
    }

    public VideoDescItemEntity() {
        // Mask 3 sets both bits, so the instance starts with both videos null.
        this(null, null, 3, null);
    }
}
