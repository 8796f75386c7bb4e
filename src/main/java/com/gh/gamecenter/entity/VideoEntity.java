/*
 * Holds one video as the server describes it (its uploader, related game, counts, tags and viewer
 * state) and carries it between Android components as a Parcelable. Gson fills the fields from
 * JSON keys, while the no-arg constructor goes through the mask constructor, which gives every
 * field a default first. Server fields that may be missing (choiceness, video info, show-me-only,
 * count) are kept raw and nullable. Their getters turn null into false or a fresh default object.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order.
 * videoIsMuted and isFirstBind are never written and come back false, and isGameVideo travels last
 * and is set after construction.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.feature.entity.VideoInfo;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.therouter.TheRouter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.bridge2.WeChatConfig;

/**
 * 视频
 */
@Parcelize
public class VideoEntity implements Parcelable {

    /** 视频ID */
    @NotNull
    @SerializedName("_id")
    private final String id;

    /**
     * Filled from the _seq key and replaceable through setShortId; it defaults to an empty string
     * and is the second string in the parcel.
     */
    @NotNull
    @SerializedName("_seq")
    private String shortId;

    /** 视频标题 */
    @NotNull
    private String title;

    /** 视频封面 */
    @NotNull
    private String poster;

    /** 视频地址 */
    @NotNull
    private final String url;

    /** 关联游戏ID */
    @NotNull
    @SerializedName("game_id")
    private final String gameId;

    /** 游戏名称 */
    @NotNull
    @SerializedName("game_name")
    private String mGameName;

    /** 关联游戏icon */
    @NotNull
    @SerializedName("game_icon")
    private final String gameIcon;

    /**
     * Mutable through setCategoryId. It defaults to an empty string and is the ninth string
     * written, right after gameIcon.
     */
    @SerializedName("category_id")
    @NotNull
    private String categoryId;

    /** 点赞数 */
    private int vote;

    /** 最近点赞数 */
    @SerializedName("vote_recently")
    private final int voteRecently;

    /** 评论数 */
    @SerializedName("comment_count")
    private int commentCount;

    /** 发布者个人data */
    @NotNull
    private final UserEntity user;

    /** 我 */
    @NotNull
    private final MeEntity me;

    /** 上传大小 */
    private final long size;

    /** 视频时长 */
    private final long length;

    /** 发布状态 */
    @NotNull
    private String status;

    /** 视频格式 */
    @NotNull
    private final String format;

    /** 游戏标签 */
    @NotNull
    @SerializedName("tag_id")
    private List<String> tagsId;

    /** 游戏是否还在 */
    @SerializedName("game_active")
    private final boolean gameActive;

    /**
     * The only reference field with no non-null check. It starts as null and is replaced through
     * setGame. writeParcelable records a null value, and readParcelable gives it back as null, so
     * an absent game survives the parcel round trip.
     */
    @Nullable
    private GameEntity game;

    /**
     * Read from the JSON key share rather than the field name, and changed through setShareCount.
     */
    @SerializedName("share")
    private int shareCount;

    /**
     * Written inline by Time.writeToParcel, without the class name that writeParcelable would add.
     * It must therefore be read back with Time.CREATOR directly, and the two sides have to change
     * together. The default is a Time whose upload is 0.
     */
    @NotNull
    private final Time time;

    /** 是否已观看 */
    private boolean watched;

    private final boolean watermark;

    private final boolean audit;

    @NotNull
    private final String original;

    @NotNull
    private final String source;

    /** 活动分类名称 */
    @NotNull
    @SerializedName("tag_activity_name")
    private final String tagActivityName;

    /** 活动分类ID */
    @NotNull
    @SerializedName("tag_activity_id")
    private String tagActivityId;

    /**
     * Read from the _source key; it may be null, is parceled with writeParcelable and is exposed
     * as-is by getIpSource.
     */
    @Nullable
    @SerializedName("_source")
    private final SourceEntity ipSource;

    /**
     * Kept as a nullable Boolean so that a missing key stays null. getChoiceness reads null as
     * false, but the parcel still tells null apart from false through a presence flag.
     */
    @Nullable
    @SerializedName("choiceness")
    private final Boolean _choiceness;

    /**
     * Nullable raw value; callers go through getVideoInfo, which never returns null.
     */
    @Nullable
    @SerializedName("video_info")
    private final VideoInfo _videoInfo;

    /**
     * Handled like _choiceness: getShowMeOnly reads null as false, and the parcel keeps null apart
     * with a leading flag.
     */
    @Nullable
    @SerializedName("show_me_only")
    private final Boolean _showMeOnly;

    /**
     * Nullable raw value; getCount replaces null with a default Count on each call.
     */
    @Nullable
    @SerializedName("count")
    private final Count _count;

    /**
     * Changed through setVideoIsMuted. It is not written to the parcel, and createFromParcel
     * passes false for it.
     */
    private boolean videoIsMuted;

    /**
     * Exposed as getFirstBind and setFirstBind. Like videoIsMuted, it is left out of the parcel
     * and resets to false after unparceling.
     */
    private boolean isFirstBind;

    /** 上传时间 */
    @Parcelize
    public static final class Time implements Parcelable {

        /**
         * The single value this class carries; it is final and set only through a constructor.
         */
        private final long upload;

        public final long getUpload() {
            return upload;
        }

        public Time(long upload) {
            this.upload = upload;
        }

        /**
         * Bit 0 of mask chooses the default: with mask 1 and upload 99 the result is upload 0, and
         * with mask 0 it keeps 99.
         */
        public Time(long upload, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0L : upload);
        }

        /**
         * Passes mask 1, so upload is 0.
         */
        public Time() {
            this(0, 1, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // The Time is written as one long with no header, which is what createFromParcel below
            // expects.
            Intrinsics.checkNotNullParameter(out, "out");

            out.writeLong(upload);
        }

        public static final class Creator implements Parcelable.Creator<Time> {
            @Override
            @NotNull
            public final Time createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the one long that writeToParcel wrote; VideoEntity relies on this to
                // read its time field inline.
                return new Time(parcel.readLong());
            }

            @Override
            @NotNull
            public final Time[] newArray(int size) {
                return new Time[size];
            }
        }

        @NotNull
        public static final Parcelable.Creator<Time> CREATOR = new Time.Creator();
    }

    @NotNull
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final List<String> getTagsId() {
        return this.tagsId;
    }

    public final void setVideoIsMuted(boolean videoIsMuted) {
        this.videoIsMuted = videoIsMuted;
    }

    /** 视频封面链接 */
    @NotNull
    public final String getSnapshotUrl() {
        // TheRouter may return no WeChatConfig. Both a null config and an empty params string lead
        // to the fixed query in the else branch.
        WeChatConfig wechatConfig = TheRouter.get(WeChatConfig.class);
        CharSequence snapshotParams = wechatConfig != null ? wechatConfig.getVideoSnapshotParams() : null;
        if (snapshotParams != null && snapshotParams.length() != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            // Calls getVideoSnapshotParams a second time rather than reusing snapshotParams. The
            // fixed suffix follows straight after it, so url v.mp4 with params P gives
            // v.mp4P,t_0,f_jpg,w_0,h_0,ar_auto.
            builder.append(wechatConfig != null ? wechatConfig.getVideoSnapshotParams() : null);
            builder.append(",t_0,f_jpg,w_0,h_0,ar_auto");

            return builder.toString();
        } else {
            // Fallback: url v.mp4 becomes
            // v.mp4?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,ar_auto.
            return url + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,ar_auto";
        }
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    @NotNull
    public final Time getTime() {
        return this.time;
    }

    public final void setWatched(boolean watched) {
        this.watched = watched;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final UserEntity getUser() {
        return this.user;
    }

    @NotNull
    public final VideoInfo getVideoInfo() {
        // Returns the parsed value when there is one. Otherwise it builds a new VideoInfo with
        // mask 3, so both of its leading arguments take their defaults. The default is not stored,
        // so changes made to it are lost on the next call.
        VideoInfo videoInfo = this._videoInfo;
        if (videoInfo == null) {
            videoInfo = new VideoInfo(0, 0, 3, null);
        }
        return videoInfo;
    }

    public final boolean getVideoIsMuted() {
        return this.videoIsMuted;
    }

    public final int getVote() {
        return this.vote;
    }

    public final int getVoteRecently() {
        return this.voteRecently;
    }

    public final boolean getWatched() {
        return this.watched;
    }

    public final boolean getAudit() {
        return this.audit;
    }

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    public final boolean getChoiceness() {
        // Both null (key absent) and FALSE give false; only TRUE gives true.
        Boolean bool = this._choiceness;
        return bool != null && bool;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final boolean getWatermark() {
        return this.watermark;
    }

    // The video's play count (server data, outside the parcel); no file gives its key (guessed in
    // the style of comment_count).
    @SerializedName("play_count")
    private int playCount;

    public final int getPlayCount() {
        return this.playCount;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    @NotNull
    public final Count getCount() {
        // A new Count is built on every call when none was parsed. Mask 65535 sets one bit for
        // each of the sixteen arguments before it, so each one takes its default. As with
        // getVideoInfo, the default is not kept in the entity.
        Count count = this._count;
        if (count == null) {
            count = new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null);
        }
        return count;
    }

    public final boolean getFirstBind() {
        return this.isFirstBind;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final boolean getGameActive() {
        return this.gameActive;
    }

    @NotNull
    public final String getGameIcon() {
        return this.gameIcon;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getDisplayGameName() {
        // Drops one trailing dot only: "Game." becomes "Game", "Game.." becomes "Game.", and a
        // name with no dot is returned as it is.
        return StringsKt.removeSuffix(this.mGameName, ".");
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final SourceEntity getIpSource() {
        return this.ipSource;
    }

    public final void setCategoryId(@NotNull String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
        this.categoryId = categoryId;
    }

    public final long getLength() {
        return this.length;
    }

    @NotNull
    public final MeEntity getMe() {
        return this.me;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @NotNull
    public final String getOriginal() {
        return this.original;
    }

    @NotNull
    public final String getPoster() {
        return this.poster;
    }

    public final void setFirstBind(boolean isFirstBind) {
        this.isFirstBind = isFirstBind;
    }

    public final int getShareCount() {
        return this.shareCount;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    @NotNull
    public final String getShortId() {
        return this.shortId;
    }

    public final void setPoster(@NotNull String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final boolean getShowMeOnly() {
        // Same rule as getChoiceness: null and FALSE give false.
        Boolean bool = this._showMeOnly;
        return bool != null && bool;
    }

    public final void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setShortId(@NotNull String shortId) {
        Intrinsics.checkNotNullParameter(shortId, "<set-?>");
        this.shortId = shortId;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final void setTagActivityId(@NotNull String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    @NotNull
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setTagsId(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.tagsId = list;
    }

    /**
     * Checks every non-null reference argument before setting any field, so a null among them
     * throws and leaves no half-built object. The nullable game, ipSource, choiceness, videoInfo,
     * showMeOnly and count are stored as given. isGameVideo is not a parameter and starts false
     * here.
     */
    public VideoEntity(@NotNull String id, @NotNull String shortId, @NotNull String title, @NotNull String poster, @NotNull String url, @NotNull String gameId, @NotNull String mGameName, @NotNull String gameIcon, @NotNull String categoryId, int vote, int voteRecently, int commentCount, @NotNull UserEntity user, @NotNull MeEntity me, long size, long length, @NotNull String status, @NotNull String format, @NotNull List<String> tagsId, boolean gameActive, @Nullable GameEntity gameEntity, int shareCount, @NotNull Time time, boolean watched, boolean watermark, boolean audit, @NotNull String original, @NotNull String source, @NotNull String tagActivityName, @NotNull String tagActivityId, @Nullable SourceEntity sourceEntity, @Nullable Boolean choiceness, @Nullable VideoInfo videoInfo, @Nullable Boolean showMeOnly, @Nullable Count count, boolean videoIsMuted, boolean isFirstBind) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shortId, "shortId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(mGameName, "mGameName");
        Intrinsics.checkNotNullParameter(gameIcon, "gameIcon");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(tagsId, "tagsId");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        this.id = id;
        this.shortId = shortId;
        this.title = title;
        this.poster = poster;
        this.url = url;
        this.gameId = gameId;
        this.mGameName = mGameName;
        this.gameIcon = gameIcon;
        this.categoryId = categoryId;
        this.vote = vote;
        this.voteRecently = voteRecently;
        this.commentCount = commentCount;
        this.user = user;
        this.me = me;
        this.size = size;
        this.length = length;
        this.status = status;
        this.format = format;
        this.tagsId = tagsId;
        this.gameActive = gameActive;
        this.game = gameEntity;
        this.shareCount = shareCount;
        this.time = time;
        this.watched = watched;
        this.watermark = watermark;
        this.audit = audit;
        this.original = original;
        this.source = source;
        this.tagActivityName = tagActivityName;
        this.tagActivityId = tagActivityId;
        this.ipSource = sourceEntity;
        this._choiceness = choiceness;
        this._videoInfo = videoInfo;
        this._showMeOnly = showMeOnly;
        this._count = count;
        this.videoIsMuted = videoIsMuted;
        this.isFirstBind = isFirstBind;
    }

    /**
     * Each bit of mask0 matches one of the first 32 parameters in order: bit 0 (1) is id, bit 17
     * (131072) is format and bit 31 (Integer.MIN_VALUE) is choiceness. mask1 bits 0 to 4 cover
     * videoInfo, showMeOnly, count, videoIsMuted and isFirstBind. A set bit replaces the passed
     * value with its default: an empty string, zero, false, null, "Mp4" for format, a new empty
     * ArrayList for tagsId, a new UserEntity (mask 511) or MeEntity, or a Time with upload 0.
     */
    public VideoEntity(String id, String shortId, String title, String poster, String url, String gameId, String mGameName, String gameIcon, String categoryId, int vote, int voteRecently, int commentCount, UserEntity user, MeEntity me, long size, long length, String status, String format, List list, boolean gameActive, GameEntity gameEntity, int shareCount, Time time, boolean watched, boolean watermark, boolean audit, String original, String source, String tagActivityName, String tagActivityId, SourceEntity sourceEntity, Boolean choiceness, VideoInfo videoInfo, Boolean showMeOnly, Count count, boolean videoIsMuted, boolean isFirstBind, int mask0, int mask1, DefaultConstructorMarker marker) {
        this((mask0 & 1) != 0 ? "" : id, (mask0 & 2) != 0 ? "" : shortId, (mask0 & 4) != 0 ? "" : title, (mask0 & 8) != 0 ? "" : poster, (mask0 & 16) != 0 ? "" : url, (mask0 & 32) != 0 ? "" : gameId, (mask0 & 64) != 0 ? "" : mGameName, (mask0 & 128) != 0 ? "" : gameIcon, (mask0 & 256) != 0 ? "" : categoryId, (mask0 & 512) != 0 ? 0 : vote, (mask0 & 1024) != 0 ? 0 : voteRecently, (mask0 & 2048) != 0 ? 0 : commentCount, (mask0 & 4096) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user, (mask0 & 8192) != 0 ? new MeEntity() : me, (mask0 & 16384) != 0 ? 0 : size, (mask0 & 32768) != 0 ? 0 : length, (mask0 & 65536) != 0 ? "" : status, (mask0 & 131072) != 0 ? "Mp4" : format, (mask0 & 262144) != 0 ? new ArrayList() : list, (mask0 & 524288) != 0 ? false : gameActive, (mask0 & 1048576) != 0 ? null : gameEntity, (mask0 & 2097152) != 0 ? 0 : shareCount, (mask0 & 4194304) != 0 ? new Time(0, 1, null) : time, (mask0 & 8388608) != 0 ? false : watched, (mask0 & 16777216) != 0 ? false : watermark, (mask0 & 33554432) != 0 ? false : audit, (mask0 & 67108864) != 0 ? "" : original, (mask0 & 134217728) != 0 ? "" : source, (mask0 & 268435456) != 0 ? "" : tagActivityName, (mask0 & 536870912) != 0 ? "" : tagActivityId, (mask0 & 1073741824) != 0 ? null : sourceEntity, (mask0 & Integer.MIN_VALUE) != 0 ? null : choiceness, (mask1 & 1) != 0 ? null : videoInfo, (mask1 & 2) != 0 ? null : showMeOnly, (mask1 & 4) != 0 ? null : count, (mask1 & 8) != 0 ? false : videoIsMuted, (mask1 & 16) != 0 ? false : isFirstBind);
    }

    public VideoEntity() {
        // mask0 of -1 sets all 32 bits and mask1 of 31 sets the low five, so every field takes its
        // default. Because Gson can use this no-arg constructor, keys missing from the JSON keep
        // these defaults.
        this(null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0, 0, null, null, null, false, null, 0, null, false, false, false, null, null, null, null, null, null, null, null, null, false, false, -1, 31, null);
    }

    /**
     * A local video by its url and length: every other field takes its default, as in
     * VideoEntity() (mask0 bits 16 and 32768, url and length, are left clear).
     */
    public VideoEntity(@NotNull String url, long length) {
        this(null, null, null, null, url, null, null, null, null, 0, 0, 0, null, null, 0, length, null, null, null, false, null, 0, null, false, false, false, null, null, null, null, null, null, null, null, null, false, false, -1 & ~16 & ~32768, 31, null);
    }

    /** Intentionally empty. */
    public static void videoIsMutedAnnotations() {
    }

    /** Intentionally empty. */
    public static void gameNameAnnotations() {
    }

    /** Intentionally empty. */
    public static void firstBindAnnotations() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The order of the writes below is the parcel format. createFromParcel reads the same
        // values in the same order, so adding, removing or moving a field must be done on both
        // sides.
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(id);
        out.writeString(shortId);
        out.writeString(title);
        out.writeString(poster);
        out.writeString(url);
        out.writeString(gameId);
        out.writeString(mGameName);
        out.writeString(gameIcon);
        out.writeString(categoryId);
        out.writeInt(vote);
        out.writeInt(voteRecently);
        out.writeInt(commentCount);
        // user and me are written with their class names and read back with VideoEntity's class
        // loader.
        out.writeParcelable(user, flags);
        out.writeParcelable(me, flags);
        out.writeLong(size);
        out.writeLong(length);
        out.writeString(status);
        out.writeString(format);
        // Paired with createStringArrayList on the reading side, which rebuilds the list as an
        // ArrayList.
        out.writeStringList(tagsId);
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(gameActive ? 1 : 0);
        out.writeParcelable(game, flags);
        out.writeInt(shareCount);
        // Inline write with no null marker or class name; time is never null here because the
        // constructor checks it.
        time.writeToParcel(out, flags);
        out.writeInt(watched ? 1 : 0);
        out.writeInt(watermark ? 1 : 0);
        out.writeInt(audit ? 1 : 0);
        out.writeString(original);
        out.writeString(source);
        out.writeString(tagActivityName);
        out.writeString(tagActivityId);
        out.writeParcelable(ipSource, flags);

        // A nullable Boolean takes one or two ints: null writes 0, FALSE writes 1 then 0, and TRUE
        // writes 1 then 1.
        Boolean choiceness = this._choiceness;
        if (choiceness == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(choiceness ? 1 : 0);
        }

        out.writeParcelable(this._videoInfo, flags);

        Boolean showMeOnly = this._showMeOnly;
        if (showMeOnly == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(showMeOnly ? 1 : 0);
        }

        out.writeParcelable(this._count, flags);
        // Written last and read back only after the constructor has run, because isGameVideo has
        // no constructor parameter.
        out.writeInt(isGameVideo ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<VideoEntity> {
        @Override
        @NotNull
        public final VideoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each read below takes the next value in
            // the order writeToParcel wrote it. For the two nullable Booleans, a 0 flag gives null
            // without reading a second int. The final false, false are videoIsMuted and
            // isFirstBind, which were never written.
            VideoEntity entity = new VideoEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    parcel.readInt(),
                    Time.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null,
                    parcel.readParcelable(VideoEntity.class.getClassLoader()),
                    false, false
            );
            // Consumes the last int of the parcel; any field added after it in writeToParcel must
            // be read after this line.
            entity.isGameVideo = parcel.readInt() != 0;
            return entity;
        }

        @Override
        @NotNull
        public final VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    }

    /**
     * The static CREATOR field is how Android's Parcel finds the factory that rebuilds a
     * VideoEntity.
     */
    @NotNull
    public static final Parcelable.Creator<VideoEntity> CREATOR = new VideoEntity.Creator();

    // Whether the video belongs to a game (the player shows the game bar then).
    @SerializedName("is_game_video")
    private boolean isGameVideo;

    public final boolean isGameVideo() {
        return this.isGameVideo;
    }
}
