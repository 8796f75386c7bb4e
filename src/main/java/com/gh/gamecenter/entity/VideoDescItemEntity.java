package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.ForumVideoEntity;

import annotations3.m_2;

import zb0.w_2;

/**
 * Either video may be null at any time, since no constructor or setter rejects it, so readers must
 * check both.
 */
public final class VideoDescItemEntity {
    @m_2
    private ForumVideoEntity recommendVideo;

    @m_2
    private ForumVideoEntity topVideoInfo;

    public VideoDescItemEntity(@m_2 final ForumVideoEntity topVideoInfo, @m_2 final ForumVideoEntity recommendVideo) {
        super();
        this.topVideoInfo = topVideoInfo;
        this.recommendVideo = recommendVideo;
    }

    @m_2
    public final ForumVideoEntity getRecommendVideo() {
        return this.recommendVideo;
    }

    @m_2
    public final ForumVideoEntity getTopVideoInfo() {
        return this.topVideoInfo;
    }

    public final void setRecommendVideo(@m_2 final ForumVideoEntity recommendVideo) {
        this.recommendVideo = recommendVideo;
    }

    public final void setTopVideoInfo(@m_2 final ForumVideoEntity topVideoInfo) {
        this.topVideoInfo = topVideoInfo;
    }

    // Each set bit in mask replaces the matching argument with null.
    public VideoDescItemEntity(ForumVideoEntity topVideoInfo, ForumVideoEntity recommendVideo, int mask, w_2 marker) {
        // Bit 0x1 covers topVideoInfo and 0x2 covers recommendVideo. marker is never read.
        this((mask & 0x1) != 0 ? null : topVideoInfo,
                (mask & 0x2) != 0 ? null : recommendVideo);
    }

    public VideoDescItemEntity() {
        // 3 sets both mask bits, so both videos start as null.
        this(null, null, 3, null);
    }
}
