/*
 * Holds the data for one detail view: a game, an article, a question detail, a top comment, a
 * reply comment, a sort option and six nullable Boolean flags. The game, article and
 * question-detail references are final and fixed at construction. The flags, both comments and the
 * sort option can be replaced later through setters or directly, since every field is public. The
 * no-argument and mask constructors both end in the twelve-argument constructor, so every field
 * starts either as given or as null.
 */
package app.article.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailPayload {
    public final GameEntity game;
    /**
     * The flags are boxed Booleans, so each one has three states, and null stays distinct from
     * false until a caller sets it.
     */
    public Boolean followed;
    public Boolean essence;
    public final ArticleDetailEntity article;
    public final QuestionsDetailEntity questionDetail;
    public CommentEntity topComment;
    public CommentEntity replyComment;
    /**
     * No default is filled in here: even the no-argument constructor leaves this null rather than
     * creating a new SortOption().
     */
    public SortOption sortOption;
    public Boolean hot;
    public Boolean top;
    public Boolean replyAllowed;
    public Boolean hasVideo;

    /**
     * Immutable pair of an integer sort type and a direction flag; changing the order means
     * building a new SortOption and passing it to setSortOption.
     */
    public static final class SortOption {
        public final int sortType;
        public final boolean descending;

        public SortOption() {
            // Defaults to sort type 0 with descending set to true.
            this(0, true);
        }

        public final boolean getDescending() {
            return this.descending;
        }

        public final int getSortType() {
            return this.sortType;
        }

        public SortOption(int sortType, boolean descending) {
            this.sortType = sortType;
            this.descending = descending;
        }
    }

    public DetailPayload(GameEntity game, Boolean followed, Boolean essence, ArticleDetailEntity article,
            QuestionsDetailEntity questionDetail, CommentEntity topComment, CommentEntity replyComment,
            SortOption sortOption, Boolean hot, Boolean top, Boolean replyAllowed, Boolean hasVideo) {
        // Assigns every reference exactly as passed, with no null checks and no copying, so
        // callers share the same entity objects.
        this.game = game;
        this.followed = followed;
        this.essence = essence;
        this.article = article;
        this.questionDetail = questionDetail;
        this.topComment = topComment;
        this.replyComment = replyComment;
        this.sortOption = sortOption;
        this.hot = hot;
        this.top = top;
        this.replyAllowed = replyAllowed;
        this.hasVideo = hasVideo;
    }

    /**
     * Each set bit of mask leaves the matching argument (first argument = bit 1) at its default,
     * null.
     */
    public DetailPayload(GameEntity game, Boolean followed, Boolean essence, ArticleDetailEntity article,
            QuestionsDetailEntity questionDetail, CommentEntity topComment, CommentEntity replyComment,
            SortOption sortOption, Boolean hot, Boolean top, Boolean replyAllowed, Boolean hasVideo,
            int mask, DefaultConstructorMarker marker) {
        // A set bit replaces that argument with null, and a clear bit passes the argument through,
        // so mask 6 (bits 2 and 4) nulls followed and essence and keeps the other ten; marker is
        // never read.
        this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? null : followed, (mask & 4) != 0 ? null : essence,
                (mask & 8) != 0 ? null : article, (mask & 16) != 0 ? null : questionDetail,
                (mask & 32) != 0 ? null : topComment, (mask & 64) != 0 ? null : replyComment,
                (mask & 128) != 0 ? null : sortOption, (mask & 256) != 0 ? null : hot, (mask & 512) != 0 ? null : top,
                (mask & 1024) != 0 ? null : replyAllowed, (mask & 2048) != 0 ? null : hasVideo);
    }

    public DetailPayload() {
        // All twelve fields start as null, sortOption included.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final GameEntity getGame() {
        return this.game;
    }

    public final Boolean getTop() {
        return this.top;
    }

    public final Boolean getReplyAllowed() {
        return this.replyAllowed;
    }

    public final Boolean getHasVideo() {
        return this.hasVideo;
    }

    public final ArticleDetailEntity getArticle() {
        return this.article;
    }

    public final QuestionsDetailEntity getQuestionDetail() {
        return this.questionDetail;
    }

    public final CommentEntity getTopComment() {
        return this.topComment;
    }

    public final CommentEntity getReplyComment() {
        return this.replyComment;
    }

    public final SortOption getSortOption() {
        return this.sortOption;
    }

    public final Boolean getFollowed() {
        return this.followed;
    }

    public final Boolean getEssence() {
        return this.essence;
    }

    public final Boolean getHot() {
        return this.hot;
    }

    /**
     * Setters exist only for the nine non-final fields; game, article and questionDetail can only
     * be set through a constructor.
     */
    public final void setEssence(Boolean essence) {
        this.essence = essence;
    }

    public final void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public final void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public final void setHot(Boolean hot) {
        this.hot = hot;
    }

    public final void setReplyAllowed(Boolean replyAllowed) {
        this.replyAllowed = replyAllowed;
    }

    public final void setSortOption(SortOption sortOption) {
        this.sortOption = sortOption;
    }

    public final void setTop(Boolean top) {
        this.top = top;
    }

    public final void setTopComment(CommentEntity topComment) {
        this.topComment = topComment;
    }

    public final void setReplyComment(CommentEntity replyComment) {
        this.replyComment = replyComment;
    }
}
