/*
 * Holds running totals for comments, fans, favorites, plays, shares and votes, each next to a
 * yesterday count, plus a date string and a user id. The yesterday fields and userId take their
 * values from snake_case JSON keys through SerializedName, while the other fields use their own
 * names. Every field is mutable through a setter. The class does not override equals, hashCode or
 * toString, so two instances compare by identity.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoDataOverViewEntity {
    /**
     * No constructor or setter checks the range of the counts, so negative values are stored as
     * given.
     */
    private int comment;

    private int fan;

    private int favorite;

    private int play;

    private int share;

    private int vote;

    @SerializedName("yesterday_comment")
    private int yesterdayComment;

    @SerializedName("yesterday_fan")
    private int yesterdayFan;

    @SerializedName("yesterday_favorite")
    private int yesterdayFavorite;

    @SerializedName("yesterday_play")
    private int yesterdayPlay;

    @SerializedName("yesterday_share")
    private int yesterdayShare;

    @SerializedName("yesterday_vote")
    private int yesterdayVote;

    /**
     * The date is kept as a plain, unparsed string. The constructor and setDate reject only null.
     */
    @NotNull
    private String date;

    @SerializedName("user_id")
    @NotNull
    private String userId;

    public final void setYesterdayShare(final int yesterdayShare) {
        this.yesterdayShare = yesterdayShare;
    }

    public final void setYesterdayVote(final int yesterdayVote) {
        this.yesterdayVote = yesterdayVote;
    }

    /**
     * The arguments come in alphabetical order of field name, not declaration order. Many of them
     * are adjacent ints, so swapping two of them compiles without warning and stores the values in
     * the wrong fields. A null date or userId throws before any field is assigned.
     */
    public VideoDataOverViewEntity(final int comment, @NotNull final String date, final int fan, final int favorite, final int play, final int share, @NotNull final String userId, final int vote, final int yesterdayComment, final int yesterdayFan, final int yesterdayFavorite, final int yesterdayPlay, final int yesterdayShare, final int yesterdayVote) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.comment = comment;
        this.date = date;
        this.fan = fan;
        this.favorite = favorite;
        this.play = play;
        this.share = share;
        this.userId = userId;
        this.vote = vote;
        this.yesterdayComment = yesterdayComment;
        this.yesterdayFan = yesterdayFan;
        this.yesterdayFavorite = yesterdayFavorite;
        this.yesterdayPlay = yesterdayPlay;
        this.yesterdayShare = yesterdayShare;
        this.yesterdayVote = yesterdayVote;
    }

    public final int getComment() {
        return this.comment;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    public final int getFan() {
        return this.fan;
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final int getPlay() {
        return this.play;
    }

    public final int getShare() {
        return this.share;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final int getVote() {
        return this.vote;
    }

    public final int getYesterdayComment() {
        return this.yesterdayComment;
    }

    public final int getYesterdayFan() {
        return this.yesterdayFan;
    }

    public final int getYesterdayFavorite() {
        return this.yesterdayFavorite;
    }

    public final int getYesterdayPlay() {
        return this.yesterdayPlay;
    }

    public final int getYesterdayShare() {
        return this.yesterdayShare;
    }

    public final int getYesterdayVote() {
        return this.yesterdayVote;
    }

    public final void setComment(final int comment) {
        this.comment = comment;
    }

    /**
     * This rejects null with the same check as the constructor. An empty string is accepted.
     */
    public final void setDate(@NotNull final String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setFan(final int fan) {
        this.fan = fan;
    }

    public final void setFavorite(final int favorite) {
        this.favorite = favorite;
    }

    public final void setPlay(final int play) {
        this.play = play;
    }

    public final void setShare(final int share) {
        this.share = share;
    }

    public final void setUserId(@NotNull final String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setVote(final int vote) {
        this.vote = vote;
    }

    public final void setYesterdayComment(final int yesterdayComment) {
        this.yesterdayComment = yesterdayComment;
    }

    public final void setYesterdayFan(final int yesterdayFan) {
        this.yesterdayFan = yesterdayFan;
    }

    public final void setYesterdayFavorite(final int yesterdayFavorite) {
        this.yesterdayFavorite = yesterdayFavorite;
    }

    public final void setYesterdayPlay(final int yesterdayPlay) {
        this.yesterdayPlay = yesterdayPlay;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public VideoDataOverViewEntity(int comment, String date, int fan, int favorite, int play, int share, String userId, int vote, int yesterdayComment, int yesterdayFan, int yesterdayFavorite, int yesterdayPlay, int yesterdayShare, int yesterdayVote, int mask, DefaultConstructorMarker marker) {
        // Bit n matches argument n counted from zero. So 0x2 replaces date with "" and 0x2000
        // replaces yesterdayVote with 0. Every default is 0 or "", so a replaced argument never
        // trips the null checks of the delegated constructor.
        this((mask & 0x1) != 0 ? 0 : comment,
                (mask & 0x2) != 0 ? "" : date,
                (mask & 0x4) != 0 ? 0 : fan,
                (mask & 0x8) != 0 ? 0 : favorite,
                (mask & 0x10) != 0 ? 0 : play,
                (mask & 0x20) != 0 ? 0 : share,
                (mask & 0x40) != 0 ? "" : userId,
                (mask & 0x80) != 0 ? 0 : vote,
                (mask & 0x100) != 0 ? 0 : yesterdayComment,
                (mask & 0x200) != 0 ? 0 : yesterdayFan,
                (mask & 0x400) != 0 ? 0 : yesterdayFavorite,
                (mask & 0x800) != 0 ? 0 : yesterdayPlay,
                (mask & 0x1000) != 0 ? 0 : yesterdayShare,
                (mask & 0x2000) != 0 ? 0 : yesterdayVote);
    }

    public VideoDataOverViewEntity() {
        // 16383 is 0x3FFF, which sets all 14 low bits. Every argument therefore takes its default:
        // all counts are zero and date and userId are empty strings.
        this(0, null, 0, 0, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 16383, null);
    }
}
