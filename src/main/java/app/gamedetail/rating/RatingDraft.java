/*
 * Holds a rating draft: an optional game, comment, reply and count, each nullable and changed
 * through plain getters and setters. There are three constructors. One takes all four values, one
 * takes no arguments and leaves every field null, and a synthetic one applies Kotlin-style default
 * arguments through a bit mask.
 */
package app.gamedetail.rating;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.RatingReplyEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingDraft {

    @Nullable
    public RatingComment comment;

    @Nullable
    public GameEntity game;

    @Nullable
    public RatingReplyEntity reply;

    @Nullable
    public Integer count;

    public RatingDraft(@Nullable GameEntity game, @Nullable RatingComment comment, @Nullable Integer count, @Nullable RatingReplyEntity reply) {
        this.game = game;
        this.comment = comment;
        this.count = count;
        this.reply = reply;
    }

    @Nullable
    public final RatingComment getComment() {
        return this.comment;
    }

    public final void setComment(@Nullable RatingComment comment) {
        this.comment = comment;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@Nullable GameEntity game) {
        this.game = game;
    }

    @Nullable
    public final RatingReplyEntity getReply() {
        return this.reply;
    }

    public final void setReply(@Nullable RatingReplyEntity reply) {
        this.reply = reply;
    }

    @Nullable
    public final Integer getCount() {
        return this.count;
    }

    public final void setCount(@Nullable Integer count) {
        this.count = count;
    }

    /**
     * Passes mask 15 (binary 1111), which sets all four bits, so every argument is replaced by
     * null.
     */
    public RatingDraft() {
        this((GameEntity) null, (RatingComment) null, (Integer) null, (RatingReplyEntity) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 1 clears game, bit 2 clears comment, bit 4 clears count and bit 8 clears reply, and a
     * clear bit keeps the value passed in. With mask 5, for example, game and count become null
     * while comment and reply are kept.
     */
    public RatingDraft(GameEntity game, RatingComment comment, Integer count, RatingReplyEntity reply, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : game, (mask & 2) != 0 ? null : comment, (mask & 4) != 0 ? null : count, (mask & 8) != 0 ? null : reply);
    }
}
