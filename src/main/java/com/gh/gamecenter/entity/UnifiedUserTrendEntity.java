/*
 * Groups the lists of one user trend response by content kind: games, toolkit entries, dorsania
 * entries and community column content. Gson fills the fields by their own names, except
 * communityColumnContents, which comes from the JSON key "community_column_content". Every list is
 * nullable and no getter substitutes an empty list, so callers must handle null for any kind
 * missing from the response.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class UnifiedUserTrendEntity {
    @Nullable
    private List<GameDetailEntity> game;
    @Nullable
    private List<ToolBoxEntity> toolkit;
    @Nullable
    private List<DorsaniaEntity> dorsania;
    @SerializedName("community_column_content")
    @Nullable
    private List<AnswerEntity> communityColumnContents;

    /**
     * Stores the given lists by reference, with no copying or null checks.
     */
    public UnifiedUserTrendEntity(@Nullable List<GameDetailEntity> game, @Nullable List<ToolBoxEntity> toolkit, @Nullable List<DorsaniaEntity> dorsania, @Nullable List<AnswerEntity> communityColumnContents) {
        this.game = game;
        this.toolkit = toolkit;
        this.dorsania = dorsania;
        this.communityColumnContents = communityColumnContents;
    }

    @Nullable
    public final List<AnswerEntity> getCommunityColumnContents() {
        return communityColumnContents;
    }

    @Nullable
    public final List<GameDetailEntity> getGame() {
        return game;
    }

    @Nullable
    public final List<DorsaniaEntity> getDorsania() {
        return dorsania;
    }

    @Nullable
    public final List<ToolBoxEntity> getToolkit() {
        return toolkit;
    }

    public final void setCommunityColumnContents(@Nullable List<AnswerEntity> communityColumnContents) {
        this.communityColumnContents = communityColumnContents;
    }

    public final void setGame(@Nullable List<GameDetailEntity> game) {
        this.game = game;
    }

    public final void setDorsania(@Nullable List<DorsaniaEntity> dorsania) {
        this.dorsania = dorsania;
    }

    public final void setToolkit(@Nullable List<ToolBoxEntity> toolkit) {
        this.toolkit = toolkit;
    }
}
