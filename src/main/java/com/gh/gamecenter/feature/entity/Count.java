/*
 * Holds counters for an item, such as comments, votes, answers and replies; Gson fills them, and
 * Android components pass them to each other as a Parcelable. Parceling goes through the Companion
 * Parceler rather than field by field. write stores only comment, vote, favorite, reply and the
 * answer-plus-reply total, and create rebuilds answer by subtracting reply from that total. Every
 * other counter, todayVisit included, comes back from a parcel as zero. Several counters are final
 * and have no setter, so only the constructor or Gson can set them.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parceler;
import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import annotations2.SyncedField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Count implements Parcelable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final Parcelable.Creator<Count> CREATOR = new Creator();
    /**
     * answer is not a constructor parameter, so every constructor leaves it at zero until
     * setAnswer or Gson assigns it.
     */
    @SyncedField(syncNames = {"ANSWER_COUNT"})
    private int answer;
    @SyncedField(syncNames = {"ARTICLE_COMMENT_COUNT", "ANSWER_COMMENT_COUNT"})
    private int comment;
    @SerializedName("community_article")
    private int communityArticle;
    private int fans;
    private int favorite;
    private final int follower;
    private int game;
    @SerializedName("game_comment")
    private final int gameComment;
    @SerializedName("game_list")
    private final int gameList;
    private int hot;
    @SerializedName("game_played")
    private int playedGame;
    private int question;
    @SyncedField(syncNames = {"ANSWER_COMMENT_REPLY_COUNT"})
    private int reply;
    private int share;
    /**
     * The only nullable counter. The no-arg constructor sets it to 0 rather than null, because its
     * mask bit 32768 substitutes Integer.valueOf(0).
     */
    @SerializedName("today_visit")
    @Nullable
    private final Integer todayVisit;
    private int video;
    @SyncedField(syncNames = {"ARTICLE_VOTE_COUNT", "ANSWER_VOTE_COUNT"})
    private int vote;

    /**
     * The parameters begin with comment and vote and do not follow the field declaration order.
     * The bits of the masked constructor follow this parameter order.
     */
    public Count(int comment, int vote, int favorite, int reply, int game, int playedGame, int hot, int share, int question, int fans, int follower, int communityArticle, int gameComment, int video, int gameList, @Nullable Integer todayVisit) {
        this.comment = comment;
        this.vote = vote;
        this.favorite = favorite;
        this.reply = reply;
        this.game = game;
        this.playedGame = playedGame;
        this.hot = hot;
        this.share = share;
        this.question = question;
        this.fans = fans;
        this.follower = follower;
        this.communityArticle = communityArticle;
        this.gameComment = gameComment;
        this.video = video;
        this.gameList = gameList;
        this.todayVisit = todayVisit;
    }

    public final int getAnswer() {
        return answer;
    }

    public final void setQuestion(int question) {
        this.question = question;
    }

    public final void setReply(int reply) {
        this.reply = reply;
    }

    public final void setShare(int share) {
        this.share = share;
    }

    public final void setVideo(int video) {
        this.video = video;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    /**
     * Returns answer plus reply, and write stores this sum in place of answer. With answer 3 and
     * reply 2 it returns 5; create later reads 5, subtracts the restored reply of 2 and gets
     * answer 3 back.
     */
    public final int getAnswerTotal() {
        return this.answer + this.reply;
    }

    public final int getComment() {
        return this.comment;
    }

    /** The comment count under the name the video list reads. */
    public final int getCommentCount() {
        return this.comment;
    }

    public final int getCommunityArticle() {
        return this.communityArticle;
    }

    public final int getFans() {
        return this.fans;
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final int getFollower() {
        return this.follower;
    }

    public final int getGame() {
        return this.game;
    }

    public final int getGameComment() {
        return this.gameComment;
    }

    public final int getGameList() {
        return this.gameList;
    }

    public final int getHot() {
        return this.hot;
    }

    public final int getPlayedGame() {
        return this.playedGame;
    }

    public final int getQuestion() {
        return this.question;
    }

    public final int getReply() {
        return this.reply;
    }

    public final int getShare() {
        return this.share;
    }

    @Nullable
    public final Integer getTodayVisit() {
        return this.todayVisit;
    }

    public final int getVideo() {
        return this.video;
    }

    public final int getVote() {
        return this.vote;
    }

    public final void setAnswer(int answer) {
        this.answer = answer;
    }

    public final void setComment(int comment) {
        this.comment = comment;
    }

    public final void setCommunityArticle(int communityArticle) {
        this.communityArticle = communityArticle;
    }

    public final void setFans(int fans) {
        this.fans = fans;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setGame(int game) {
        this.game = game;
    }

    public final void setHot(int hot) {
        this.hot = hot;
    }

    public final void setPlayedGame(int playedGame) {
        this.playedGame = playedGame;
    }

    /**
     * Each mask bit, from 1 for comment up to 32768 for todayVisit, replaces its argument with
     * zero. 65535 sets all sixteen bits.
     */
    public Count(int comment, int vote, int favorite, int reply, int game, int playedGame, int hot, int share, int question, int fans, int follower, int communityArticle, int gameComment, int video, int gameList, Integer todayVisit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : comment, (mask & 2) != 0 ? 0 : vote, (mask & 4) != 0 ? 0 : favorite, (mask & 8) != 0 ? 0 : reply, (mask & 16) != 0 ? 0 : game, (mask & 32) != 0 ? 0 : playedGame, (mask & 64) != 0 ? 0 : hot, (mask & 128) != 0 ? 0 : share, (mask & 256) != 0 ? 0 : question, (mask & 512) != 0 ? 0 : fans, (mask & 1024) != 0 ? 0 : follower, (mask & 2048) != 0 ? 0 : communityArticle, (mask & 4096) != 0 ? 0 : gameComment, (mask & 8192) != 0 ? 0 : video, (mask & 16384) != 0 ? 0 : gameList, (mask & 32768) != 0 ? Integer.valueOf(0) : todayVisit);
    }

    public Count() {
        // Passes 65535, so every counter, todayVisit included, starts at zero whatever the other
        // arguments are.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Delegates to the Companion Parceler, so writing and reading share one layout defined in
        // one place.
        Companion.write(this, parcel, flags);
    }

    public static final class Companion implements Parceler<Count> {
        public Companion() {
        }

        @Override // kotlinx.parcelize.Parceler
        @NotNull
        public Count create(@NotNull Parcel parcel) {
            // The same call as the no-arg constructor: every counter starts at zero, and the reads
            // below overwrite only the five that were parceled.
            Count count = new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null);
            // The reads follow the order of write: comment, vote, favorite, reply, then the total.
            // setReply must run before the total is read, because the answer is derived from the
            // reply already restored.
            count.setComment(parcel.readInt());
            count.setVote(parcel.readInt());
            count.setFavorite(parcel.readInt());
            count.setReply(parcel.readInt());
            // the parcel holds answer + reply, so the reply count is taken off again
            count.setAnswer(parcel.readInt() - count.getReply());
            return count;
        }

        @Override // kotlinx.parcelize.Parceler
        @NotNull
        public Count[] newArray(int size) {
            // Uses the Parceler interface's default array creation, whereas Creator.newArray
            // allocates the array directly.
            return Parceler.DefaultImpls.newArray(this, size);
        }

        @Override // kotlinx.parcelize.Parceler
        public void write(@NotNull Count count, @NotNull Parcel parcel, int i) {
            parcel.writeInt(count.getComment());
            parcel.writeInt(count.getVote());
            parcel.writeInt(count.getFavorite());
            parcel.writeInt(count.getReply());
            parcel.writeInt(count.getAnswerTotal());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<Count> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Count createFromParcel(@NotNull Parcel parcel) {
            // Goes through Companion.create, so a Count read from a parcel has only the five
            // parceled counters set.
            return Count.Companion.create(parcel);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final Count[] newArray(int size) {
            return new Count[size];
        }
    }

    // Folded answers, which the history and follow lists take off the question's answer count.
    @SerializedName("fold_answer")
    private int foldAnswer;

    /**
     * No setter or constructor assigns foldAnswer and the Parceler does not carry it. It therefore
     * holds whatever Gson set, or zero, and it is always zero after a parcel round trip.
     */
    public final int getFoldAnswer() {
        return this.foldAnswer;
    }
}
