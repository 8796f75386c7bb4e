/*
 * Groups the parts of one page section read from JSON: a list of LinkEntity slides, subject
 * recommendations, subject columns and a navigation wrapper, each under its own "block_" key. All
 * four fields are final and nullable, with getters only, so any part that is missing from the JSON
 * stays null and every getter's result has to be checked before use.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockEntity {
    @SerializedName("block_slide")
    @Nullable
    private final ArrayList<LinkEntity> slides;
    @SerializedName("block_recommend")
    @Nullable
    private final ArrayList<SubjectRecommendEntity> recommends;
    @SerializedName("block_column")
    @Nullable
    private final ArrayList<SubjectEntity> columns;
    @SerializedName("block_navigation")
    @Nullable
    private final GameNavigationWrapper navigation;

    public BlockEntity(@Nullable ArrayList<LinkEntity> slides, @Nullable ArrayList<SubjectRecommendEntity> recommends, @Nullable ArrayList<SubjectEntity> columns, @Nullable GameNavigationWrapper navigation) {
        this.slides = slides;
        this.recommends = recommends;
        this.columns = columns;
        this.navigation = navigation;
    }

    @Nullable
    public final ArrayList<SubjectEntity> getColumns() {
        return this.columns;
    }

    @Nullable
    public final GameNavigationWrapper getNavigation() {
        return this.navigation;
    }

    @Nullable
    public final ArrayList<SubjectRecommendEntity> getRecommends() {
        return this.recommends;
    }

    @Nullable
    public final ArrayList<LinkEntity> getSlides() {
        return this.slides;
    }

    // Bits of i mark the arguments that take their default values
    public BlockEntity(ArrayList slides, ArrayList recommends, ArrayList columns, GameNavigationWrapper navigation, int i, DefaultConstructorMarker marker) {
        // Every default here is null, so the mask only decides which arguments are ignored. The
        // no-argument constructor passes 15, which sets all four bits and leaves every part null.
        this((i & 1) != 0 ? null : slides, (i & 2) != 0 ? null : recommends, (i & 4) != 0 ? null : columns, (i & 8) != 0 ? null : navigation);
    }

    public BlockEntity() {
        this(null, null, null, null, 15, null);
    }
}
