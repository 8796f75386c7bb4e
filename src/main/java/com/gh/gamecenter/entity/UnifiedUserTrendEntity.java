package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import iu.c_2;

import java.util.List;

import annotations3.m_2;

/**
 * Groups several lists of trend items. Every list may be null and none gets an empty default, so
 * callers check each one before use.
 */
public final class UnifiedUserTrendEntity {
    @m_2
    private List<GameDetailEntity> game;
    @m_2
    private List<ToolBoxEntity> toolkit;
    @m_2
    private List<DorsaniaEntity> dorsania;
    @c_2("community_column_content")
    @m_2
    private List<AnswerEntity> communityColumnContents;

    public UnifiedUserTrendEntity(@m_2 List<GameDetailEntity> game, @m_2 List<ToolBoxEntity> toolkit, @m_2 List<DorsaniaEntity> dorsania, @m_2 List<AnswerEntity> communityColumnContents) {
        this.game = game;
        this.toolkit = toolkit;
        this.dorsania = dorsania;
        this.communityColumnContents = communityColumnContents;
    }

    @m_2
    public final List<AnswerEntity> getCommunityColumnContents() {
        return communityColumnContents;
    }

    @m_2
    public final List<GameDetailEntity> getGame() {
        return game;
    }

    @m_2
    public final List<DorsaniaEntity> getDorsania() {
        return dorsania;
    }

    @m_2
    public final List<ToolBoxEntity> getToolkit() {
        return toolkit;
    }

    public final void setCommunityColumnContents(@m_2 List<AnswerEntity> communityColumnContents) {
        this.communityColumnContents = communityColumnContents;
    }

    public final void setGame(@m_2 List<GameDetailEntity> game) {
        this.game = game;
    }

    public final void setDorsania(@m_2 List<DorsaniaEntity> dorsania) {
        this.dorsania = dorsania;
    }

    public final void setToolkit(@m_2 List<ToolBoxEntity> toolkit) {
        this.toolkit = toolkit;
    }
}
