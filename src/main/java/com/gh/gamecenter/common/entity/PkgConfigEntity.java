/*
 * Describes a package's configuration as Gson reads it: a first-launch jump target, an integer
 * reporting ratio and a string for key-point action reporting, each mapped from the JSON key named
 * in its annotation. The outer fields are nullable and mutable, and the nested PkgLinkEntity adds
 * two home-screen settings on top of LinkEntity. Both classes have a no-argument constructor that
 * goes through the mask constructor, so the defaults are defined in one place.
 */
package com.gh.gamecenter.common.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PkgConfigEntity {
    @Nullable
    @SerializedName("first_launch_jump")
    private PkgLinkEntity link;
    @Nullable
    @SerializedName("activate_reporting_ratio")
    private Integer activateRatio;
    @Nullable
    @SerializedName("keypoint_action_reporting")
    private String coreEventGameCategory;

    public PkgConfigEntity(@Nullable PkgLinkEntity link, @Nullable Integer activateRatio, @Nullable String coreEventGameCategory) {
        this.link = link;
        this.activateRatio = activateRatio;
        this.coreEventGameCategory = coreEventGameCategory;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PkgConfigEntity(PkgLinkEntity link, Integer activateRatio, String coreEventGameCategory, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds a default link through mask 3, so PkgConfigEntity() ends with a non-null
        // link holding false and "", a ratio of 0 and a null category, not three nulls.
        this((mask & 1) != 0 ? new PkgLinkEntity(false, null, 3, null) : link,
                (mask & 2) != 0 ? Integer.valueOf(0) : activateRatio, (mask & 4) != 0 ? null : coreEventGameCategory);
    }

    public PkgConfigEntity() {
        // Mask 7 sets bits 1, 2 and 4, so all three null arguments passed here are ignored and
        // replaced.
        this(null, null, null, 7, null);
    }

    /**
     * Its constructors call LinkEntity's no-argument constructor, so no inherited field is set
     * from here.
     */
    public static final class PkgLinkEntity extends LinkEntity {
        /**
         * 开启游戏后，是否跳转到游戏中心首页
         */
        @SerializedName("home_index")
        private boolean shouldStayAtMainActivity;

        /**
         * 开启游戏后，游戏中心首页停留的 Tab
         */
        @SerializedName("bottom_index")
        @NotNull
        private String homeBottomTab;

        public PkgLinkEntity(boolean shouldStayAtMainActivity, @NotNull String homeBottomTab) {
            super();
            this.shouldStayAtMainActivity = shouldStayAtMainActivity;
            this.homeBottomTab = homeBottomTab;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public PkgLinkEntity(boolean shouldStayAtMainActivity, String homeBottomTab, int mask, DefaultConstructorMarker marker) {
            // Mask 3 sets both bits, so the no-argument call gets false and an empty tab string
            // instead of the null it passes.
            this((mask & 1) != 0 ? false : shouldStayAtMainActivity, (mask & 2) != 0 ? "" : homeBottomTab);
        }

        public PkgLinkEntity() {
            this(false, null, 3, null);
        }

        @NotNull
        public final String getHomeBottomTab() {
            return homeBottomTab;
        }

        public final boolean getShouldStayAtMainActivity() {
            return shouldStayAtMainActivity;
        }

        public final void setHomeBottomTab(@NotNull String homeBottomTab) {
            this.homeBottomTab = homeBottomTab;
        }

        public final void setShouldStayAtMainActivity(boolean value) {
            this.shouldStayAtMainActivity = value;
        }
    }

    @Nullable
    public final Integer getActivateRatio() {
        return activateRatio;
    }

    @Nullable
    public final String getCoreEventGameCategory() {
        return coreEventGameCategory;
    }

    @Nullable
    public final PkgLinkEntity getLink() {
        return link;
    }

    public final void setActivateRatio(@Nullable Integer activateRatio) {
        this.activateRatio = activateRatio;
    }

    public final void setCoreEventGameCategory(@Nullable String coreEventGameCategory) {
        this.coreEventGameCategory = coreEventGameCategory;
    }

    public final void setLink(@Nullable PkgLinkEntity link) {
        this.link = link;
    }

}
