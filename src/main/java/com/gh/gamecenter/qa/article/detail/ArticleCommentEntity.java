package com.gh.gamecenter.qa.article.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of a comment list (article, question, video and game collection comments). The first
 * non-null part decides what the row shows: a game of the collection, the collection's empty game
 * list or a divider, the detail header (article or question), the parent comment of a
 * conversation (subComment), a comment, the pager of the article's comments and related content
 * (countEntity), the filter bar, the error or empty placeholder, or the footer. The list builders
 * pass all twelve parts in order with a mask: a set bit i leaves part i null. No builder sets
 * forceRefresh, the flag that makes the adapters bind a row again.
 */
public final class ArticleCommentEntity {

    @Nullable
    private final GameEntity game;
    @Nullable
    private final Boolean gameEmpty;
    @Nullable
    private final Boolean divider;
    @Nullable
    private final ArticleDetailEntity article;
    @Nullable
    private final QuestionsDetailEntity question;
    @Nullable
    private final CommentEntity subComment;
    @Nullable
    private final CommentEntity comment;
    @Nullable
    private final PagerData countEntity;
    @Nullable
    private final Boolean filter;
    @Nullable
    private final Boolean emptyAlt;
    @Nullable
    private final Boolean empty;
    @Nullable
    private final Boolean footer;
    @Nullable
    private final Object forceRefresh = null;

    public ArticleCommentEntity(@Nullable GameEntity game, @Nullable Boolean gameEmpty, @Nullable Boolean divider,
                                @Nullable ArticleDetailEntity article, @Nullable QuestionsDetailEntity question,
                                @Nullable CommentEntity subComment, @Nullable CommentEntity comment,
                                @Nullable PagerData countEntity, @Nullable Boolean filter, @Nullable Boolean emptyAlt,
                                @Nullable Boolean empty, @Nullable Boolean footer) {
        this.game = game;
        this.gameEmpty = gameEmpty;
        this.divider = divider;
        this.article = article;
        this.question = question;
        this.subComment = subComment;
        this.comment = comment;
        this.countEntity = countEntity;
        this.filter = filter;
        this.emptyAlt = emptyAlt;
        this.empty = empty;
        this.footer = footer;
    }

    public ArticleCommentEntity(GameEntity game, Boolean gameEmpty, Boolean divider, ArticleDetailEntity article,
                                QuestionsDetailEntity question, CommentEntity subComment, CommentEntity comment,
                                PagerData countEntity, Boolean filter, Boolean emptyAlt, Boolean empty, Boolean footer,
                                int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? null : gameEmpty, (mask & 4) != 0 ? null : divider,
                (mask & 8) != 0 ? null : article, (mask & 16) != 0 ? null : question, (mask & 32) != 0 ? null : subComment,
                (mask & 64) != 0 ? null : comment, (mask & 128) != 0 ? null : countEntity,
                (mask & 256) != 0 ? null : filter, (mask & 512) != 0 ? null : emptyAlt,
                (mask & 1024) != 0 ? null : empty, (mask & 2048) != 0 ? null : footer);
    }

    @Nullable
    public GameEntity getGame() {
        return game;
    }

    @Nullable
    public Boolean getGameEmpty() {
        return gameEmpty;
    }

    @Nullable
    public Boolean getDivider() {
        return divider;
    }

    @Nullable
    public ArticleDetailEntity getArticle() {
        return article;
    }

    @Nullable
    public QuestionsDetailEntity getQuestion() {
        return question;
    }

    @Nullable
    public Object getForceRefresh() {
        return forceRefresh;
    }

    /** The comment a conversation is about (its head), shown on top of its replies. */
    @Nullable
    public CommentEntity getSubComment() {
        return subComment;
    }

    /** The head comment under the names the conversation adapters read. */
    @Nullable
    public CommentEntity getCommentTop() {
        return subComment;
    }

    @Nullable
    public CommentEntity getTopComment() {
        return subComment;
    }

    @Nullable
    public CommentEntity getComment() {
        return comment;
    }

    @Nullable
    public PagerData getCountEntity() {
        return countEntity;
    }

    @Nullable
    public Boolean getFilter() {
        return filter;
    }

    @Nullable
    public Boolean getEmptyAlt() {
        return emptyAlt;
    }

    @Nullable
    public Boolean getEmpty() {
        return empty;
    }

    @Nullable
    public Boolean getFooter() {
        return footer;
    }

    /** The article's comment count and whether it has related content to page to. */
    public static final class PagerData {
        private final int count;
        private final boolean hasRelated;

        public PagerData(int count, boolean hasRelated) {
            this.count = count;
            this.hasRelated = hasRelated;
        }

        public int getCount() {
            return count;
        }

        public boolean getHasRelated() {
            return hasRelated;
        }
    }
}
