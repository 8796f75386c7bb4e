/*
 * Holds a game's video section, filled from JSON: a list of Video entries plus a separate integer
 * count. Each Video carries an id (JSON key _id), poster, title and url strings, an optional User
 * and an integer vote. Both classes use a null-checked primary constructor, a mask constructor
 * with defaults of "", null, 0 or an empty list, and a no-argument constructor that applies every
 * default. Value semantics come from equals and hashCode over all fields.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.feature.entity.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * Outer holder pairing the video list with count.
 */
public final class GameDetailVideo {
    @NotNull
    private final List<Video> video;
    /**
     * Stored separately from video.size(); nothing here ties the two, so they can differ.
     */
    private final int count;

    /**
     * Only the list is null-checked. It is stored as given, not copied.
     */
    public GameDetailVideo(@NotNull List<Video> video, int count) {
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @NotNull
    public final List<Video> getVideo() {
        return this.video;
    }

    /**
     * Bit 1 replaces video with CollectionsKt.emptyList(); bit 2 sets count to 0. marker is
     * ignored.
     */
    public GameDetailVideo(List video, int count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : video, (mask & 2) != 0 ? 0 : count);
    }

    /**
     * Mask 3 applies both defaults, giving an empty list and count 0.
     */
    public GameDetailVideo() {
        this((List) null, 0, 3, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the receiver's value. For example, mask 1 with a new count keeps the same
     * list and changes only count.
     */
    public static /* synthetic */ GameDetailVideo copy$default(GameDetailVideo gameDetailVideo, List video, int count, int mask, Object marker) {
        if ((mask & 1) != 0) {
            video = gameDetailVideo.video;
        }
        if ((mask & 2) != 0) {
            count = gameDetailVideo.count;
        }
        return gameDetailVideo.copy(video, count);
    }

    @NotNull
    public final List<Video> component1() {
        return this.video;
    }

    public final int component2() {
        return this.count;
    }

    @NotNull
    public final GameDetailVideo copy(@NotNull List<Video> video, int count) {
        Intrinsics.checkNotNullParameter(video, "video");
        return new GameDetailVideo(video, count);
    }

    /**
     * The list is compared element by element first, then count. Either mismatch returns false.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameDetailVideo)) {
            return false;
        }
        GameDetailVideo gameDetailVideo = (GameDetailVideo) object;
        if (!Intrinsics.areEqual(this.video, gameDetailVideo.video)) {
            return false;
        }
        else {
            if (this.count != gameDetailVideo.count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An empty List has hashCode 1 by the List contract, so the default instance hashes to
        // 1*31+0 = 31.
        return (this.video.hashCode() * 31) + this.count;
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailVideo(video=" + this.video + ", count=" + this.count + ')';
    }

    /**
    * 游戏视频
    **/
    public static final class Video {
        /**
         * Bound to the JSON key _id; "" by default.
         */
        @SerializedName("_id")
        @NotNull
        private final String id;

        @NotNull
        private final String poster;

        @NotNull
        private final String title;

        @NotNull
        private final String url;

        /**
         * Nullable; a missing user stays null.
         */
        @Nullable
        private final User user;

        /**
         * Defaults to 0.
         */
        private final int vote;

        /**
         * id, poster, title and url are null-checked. user may be null, and vote is stored
         * unchecked.
         */
        public Video(@NotNull String id, @NotNull String poster, @NotNull String title, @NotNull String url, @Nullable User user, int vote) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(poster, "poster");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            this.id = id;
            this.poster = poster;
            this.title = title;
            this.url = url;
            this.user = user;
            this.vote = vote;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getPoster() {
            return this.poster;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @Nullable
        public final User getUser() {
            return this.user;
        }

        public final int getVote() {
            return this.vote;
        }

        /**
         * Mask bits: 1 id, 2 poster, 4 title, 8 url, 16 user, 32 vote. Strings default to "", user
         * to null and vote to 0.
         */
        public Video(String id, String poster, String title, String url, User user, int vote, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : poster, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : url, (mask & 16) != 0 ? null : user, (mask & 32) != 0 ? 0 : vote);
        }

        /**
         * Mask 63 defaults all six fields.
         */
        public Video() {
            this((String) null, (String) null, (String) null, (String) null, (User) null, 0, 63, (DefaultConstructorMarker) null);
        }

        /**
         * A set bit keeps the receiver's field. For example, mask 31 with a new vote changes only
         * vote.
         */
        public static /* synthetic */ Video copy$default(Video video, String id, String poster, String title, String url, User user, int vote, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = video.id;
            }
            if ((mask & 2) != 0) {
                poster = video.poster;
            }
            if ((mask & 4) != 0) {
                title = video.title;
            }
            if ((mask & 8) != 0) {
                url = video.url;
            }
            if ((mask & 16) != 0) {
                user = video.user;
            }
            if ((mask & 32) != 0) {
                vote = video.vote;
            }
            return video.copy(id, poster, title, url, user, vote);
        }

        @NotNull
        public final String component1() {
            return this.id;
        }

        @NotNull
        public final String component2() {
            return this.poster;
        }

        @NotNull
        public final String component3() {
            return this.title;
        }

        @NotNull
        public final String component4() {
            return this.url;
        }

        @Nullable
        public final User component5() {
            return this.user;
        }

        /**
         * Fields are checked in order: id, poster, title, url, user, vote. It returns false at the
         * first mismatch. user uses the null-safe Intrinsics.areEqual, so two null users match.
         */
        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Video)) {
                return false;
            }
            Video video = (Video) object;
            if (!Intrinsics.areEqual(this.id, video.id)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.poster, video.poster)) {
                return false;
            }
            else {
                if (!Intrinsics.areEqual(this.title, video.title)) {
                    return false;
                }
                else {
                    if (!Intrinsics.areEqual(this.url, video.url)) {
                        return false;
                    }
                    else {
                        if (!Intrinsics.areEqual(this.user, video.user)) {
                            return false;
                        }
                        else {
                            if (this.vote != video.vote) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

        public final int component6() {
            return this.vote;
        }

        /**
         * Repeats the constructor's null checks on the four strings.
         */
        @NotNull
        public final Video copy(@NotNull String id, @NotNull String poster, @NotNull String title, @NotNull String url, @Nullable User user, int vote) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(poster, "poster");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            return new Video(id, poster, title, url, user, vote);
        }

        /**
         * A null user contributes 0. With all strings "", a null user and vote 5, every step stays
         * 0 until vote is added, giving 5.
         */
        @Override
        public int hashCode() {
            int result = this.id.hashCode();
            result = (result * 31) + this.poster.hashCode();
            result = (result * 31) + this.title.hashCode();
            result = (result * 31) + this.url.hashCode();
            User user = this.user;
            return (((result * 31) + (user == null ? 0 : user.hashCode())) * 31) + this.vote;
        }

        @Override
        @NotNull
        public String toString() {
            return "Video(id=" + this.id + ", poster=" + this.poster + ", title=" + this.title + ", url=" + this.url + ", user=" + this.user + ", vote=" + this.vote + ')';
        }
    }

}
