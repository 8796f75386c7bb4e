package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public class ForumVideoEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ForumVideoEntity> CREATOR = new Creator();

    @SerializedName("_id")
    private @NotNull String id;

    @SerializedName("_seq")
    private @NotNull String shortId;

    private @NotNull String title;

    private @NotNull String des;

    private @NotNull String poster;

    private @NotNull String url;

    private @NotNull UserEntity user;

    /**
     * me, size, format, original, source, ipSource and activityTag are final. They are fixed at
     * construction and have no setters.
     */
    private final @NotNull MeEntity me;
    private long size;
    private long length;

    private @NotNull String status;

    /**
     * Defaults to "Mp4" when masked. It is final and has no setter, so only the constructors set
     * it.
     */
    private @NotNull String format;

    private @Nullable GameEntity game;

    @SerializedName("tag_activity_id")
    private @NotNull String tagActivityId;

    @SerializedName("tag_activity_name")
    private @NotNull String tagActivityName;

    @SerializedName("bbs_id")
    private @NotNull String bbsId;

    @SerializedName("game_id")
    private @NotNull String gameId;

    private @NotNull String type;
    private int share;
    private @NotNull Time time;

    @SerializedName("video_info")
    private @NotNull VideoInfo videoInfo;

    /**
     * When this field's mask bit is set, including via the no-arg constructor, it defaults to true
     * rather than false.
     */
    @SerializedName("is_jx")
    private boolean isHighlighted;

    private @Nullable CommunityEntity bbs;
    private @NotNull Count count;
    private @NotNull String original;
    private @NotNull String source;

    @SerializedName("choiceness_status")
    private @NotNull String choicenessStatus;

    /**
     * This field is not written by writeToParcel, so a copy rebuilt from a Parcel always comes
     * back with false.
     */
    private boolean videoIsMuted;

    private @NotNull String duration;

    @SerializedName("_source")
    private final @Nullable SourceEntity ipSource;

    @SerializedName("activity_tag")
    private final @Nullable ActivityTagEntity activityTag;

    /**
     * writeToParcel calls size() and iterates this list, so it must not be null when an instance
     * is parcelled.
     */
    private @NotNull List<SectionEntity> sections;

    @SerializedName("video_top")
    private @Nullable CommunityTopEntity top;

    // The video's play count (the detail header shows it beside the fans).
    @SerializedName("play_info")
    private @NotNull PlayInfo playInfo = new PlayInfo();

    public ForumVideoEntity(
            @NotNull String id,
            @NotNull String shortId,
            @NotNull String title,
            @NotNull String des,
            @NotNull String poster,
            @NotNull String url,
            @NotNull UserEntity user,
            @NotNull MeEntity me,
            long size,
            long length,
            @NotNull String status,
            @NotNull String format,
            @Nullable GameEntity game,
            @NotNull String tagActivityId,
            @NotNull String tagActivityName,
            @NotNull String bbsId,
            @NotNull String gameId,
            @NotNull String type,
            int share,
            @NotNull Time time,
            @NotNull VideoInfo videoInfo,
            boolean highlighted,
            @Nullable CommunityEntity bbs,
            @NotNull Count count,
            @NotNull String original,
            @NotNull String source,
            @NotNull String choicenessStatus,
            boolean videoIsMuted,
            @NotNull String duration,
            @Nullable SourceEntity ipSource,
            @Nullable ActivityTagEntity activityTag,
            @NotNull List<SectionEntity> sections,
            @Nullable CommunityTopEntity top
    ) {
        // Only the parameters marked @NotNull pass through Intrinsics.checkNotNullParameter; the @Nullable ones (game, bbs, ipSource,
        // activityTag, top) may be null and are stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shortId, "shortId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(choicenessStatus, "choicenessStatus");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.id = id;
        this.shortId = shortId;
        this.title = title;
        this.des = des;
        this.poster = poster;
        this.url = url;
        this.user = user;
        this.me = me;
        this.size = size;
        this.length = length;
        this.status = status;
        this.format = format;
        this.game = game;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.bbsId = bbsId;
        this.gameId = gameId;
        this.type = type;
        this.share = share;
        this.time = time;
        this.videoInfo = videoInfo;
        this.isHighlighted = highlighted;
        this.bbs = bbs;
        this.count = count;
        this.original = original;
        this.source = source;
        this.choicenessStatus = choicenessStatus;
        this.videoIsMuted = videoIsMuted;
        this.duration = duration;
        this.ipSource = ipSource;
        this.activityTag = activityTag;
        this.sections = sections;
        this.top = top;
    }

    public final @NotNull Time getTime() {
        return this.time;
    }

    // Setters for the upload result a publishing page fills in (file size, format, original flag,
    // source), like the other fields here.
    public final void setSize(long size) {
        this.size = size;
    }

    public final void setFormat(@NotNull String format) {
        this.format = format;
    }

    public final void setOriginal(@NotNull String original) {
        this.original = original;
    }

    public final void setSource(@NotNull String source) {
        this.source = source;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final @NotNull String getTitle() {
        return this.title;
    }

    public final void setTagActivityId(@NotNull String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    public final @Nullable CommunityTopEntity getTop() {
        return this.top;
    }

    public final void setTagActivityName(@NotNull String tagActivityName) {
        Intrinsics.checkNotNullParameter(tagActivityName, "<set-?>");
        this.tagActivityName = tagActivityName;
    }

    public final @NotNull String getType() {
        return this.type;
    }

    public final void setTime(@NotNull Time time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    // Display label for the post type; other types are returned as they are.
    public final @NotNull String getTypeLabel() {
        String type = this.type;
        // A String switch compiles to a hashCode check followed by equals, because different
        // strings can share a hash. Each case constant must stay the hashCode of the literal
        // tested beneath it.
        switch (type.hashCode()) {
            case -1165870106:
                if (type.equals("question")) {
                    return "提问帖";
                }
                break;
            case -162026848:
                if (type.equals("community_article")) {
                    return "帖子";
                }
                break;
            case 112202875:
                if (type.equals("video")) {
                    return "视频贴";
                }
                break;
            default:
                break;
        }
        // Any type other than the three above, including "", is returned unchanged.
        return this.type;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final @NotNull String getUrl() {
        return this.url;
    }

    public final void setTop(@Nullable CommunityTopEntity communityTopEntity) {
        this.top = communityTopEntity;
    }

    public final @NotNull UserEntity getUser() {
        return this.user;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUser(@NotNull UserEntity userEntity) {
        Intrinsics.checkNotNullParameter(userEntity, "<set-?>");
        this.user = userEntity;
    }

    public final @NotNull VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public final void setVideoInfo(@NotNull VideoInfo videoInfo) {
        Intrinsics.checkNotNullParameter(videoInfo, "<set-?>");
        this.videoInfo = videoInfo;
    }

    public final void setVideoIsMuted(boolean videoIsMuted) {
        this.videoIsMuted = videoIsMuted;
    }

    public final boolean getVideoIsMuted() {
        return this.videoIsMuted;
    }

    // Intentionally empty.
    public static void annotationHolder() {}

    public final boolean isHighlighted() {
        return this.isHighlighted;
    }

    public final void setBbs(@Nullable CommunityEntity communityEntity) {
        this.bbs = communityEntity;
    }

    public final void setBbsId(@NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final @Nullable ActivityTagEntity getActivityTag() {
        return this.activityTag;
    }

    public final @Nullable CommunityEntity getBbs() {
        return this.bbs;
    }

    public final @NotNull String getBbsId() {
        return this.bbsId;
    }

    public final @NotNull String getChoicenessStatus() {
        return this.choicenessStatus;
    }

    public final void setChoicenessStatus(@NotNull String choicenessStatus) {
        Intrinsics.checkNotNullParameter(choicenessStatus, "<set-?>");
        this.choicenessStatus = choicenessStatus;
    }

    public final @NotNull Count getCount() {
        return this.count;
    }

    public final void setCount(@NotNull Count count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        this.count = count;
    }

    public final @NotNull String getDes() {
        return this.des;
    }

    public final @NotNull String getDuration() {
        return this.duration;
    }

    public final @NotNull String getFormat() {
        return this.format;
    }

    public final @Nullable GameEntity getGame() {
        return this.game;
    }

    public final @NotNull String getGameId() {
        return this.gameId;
    }

    public final @NotNull String getId() {
        return this.id;
    }

    public final @Nullable SourceEntity getIpSource() {
        return this.ipSource;
    }

    public final void setDes(@NotNull String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    public final long getLength() {
        return this.length;
    }

    public final @NotNull MeEntity getMe() {
        return this.me;
    }

    public final void setDuration(@NotNull String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final @NotNull String getOriginal() {
        return this.original;
    }

    public final @NotNull String getPoster() {
        return this.poster;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    public final @NotNull List<SectionEntity> getSections() {
        return this.sections;
    }

    public final int getShare() {
        return this.share;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final @NotNull String getShortId() {
        return this.shortId;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final @NotNull String getChoicenessStatusText() {
        // "already" maps to "pass" and "not_yet" maps to "cancel", as decided by Intrinsics.g. Any other
        // status, including "", is returned as stored.
        String choicenessStatus = this.choicenessStatus;
        if (Intrinsics.areEqual(choicenessStatus, "already")) {
            return "pass";
        }
        return Intrinsics.areEqual(choicenessStatus, "not_yet") ? "cancel" : this.choicenessStatus;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final @NotNull String getSource() {
        return this.source;
    }

    public final void setPoster(@NotNull String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final @NotNull String getStatus() {
        return this.status;
    }

    public final void setSections(@NotNull List<SectionEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.sections = list;
    }

    public final @NotNull String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setShare(int share) {
        this.share = share;
    }

    public final @NotNull String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setShortId(@NotNull String shortId) {
        Intrinsics.checkNotNullParameter(shortId, "<set-?>");
        this.shortId = shortId;
    }

    public ForumVideoEntity(String id, String shortId, String title, String des, String poster, String url, UserEntity userEntity, MeEntity meEntity, long size, long length, String status, String format, GameEntity gameEntity, String tagActivityId, String tagActivityName, String bbsId, String gameId, String type, int share, Time time, VideoInfo videoInfo, boolean isHighlighted, CommunityEntity communityEntity, Count count, String original, String source, String choicenessStatus, boolean videoIsMuted, String duration, SourceEntity sourceEntity, ActivityTagEntity activityTagEntity, List list, CommunityTopEntity communityTopEntity, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit n of mask replaces the nth argument with its default, and mask2 bit 0 covers top
        // because a 32-bit mask has no room for the 33rd field. For example, mask 6 sets bits 1
        // and 2, so shortId and title become "" and every other argument passes through. Most
        // Strings default to "", but format defaults to "Mp4" and isHighlighted to true. Nullable
        // objects default to null, and the other objects get fresh instances.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : shortId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : des, (mask & 16) != 0 ? "" : poster, (mask & 32) != 0 ? "" : url, (mask & 64) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : userEntity, (mask & 128) != 0 ? new MeEntity() : meEntity, (mask & 256) != 0 ? 0L : size, (mask & 512) != 0 ? 0L : length, (mask & 1024) != 0 ? "" : status, (mask & 2048) != 0 ? "Mp4" : format, (mask & 4096) != 0 ? null : gameEntity, (mask & 8192) != 0 ? "" : tagActivityId, (mask & 16384) != 0 ? "" : tagActivityName, (32768 & mask) != 0 ? "" : bbsId, (mask & 65536) != 0 ? "" : gameId, (mask & 131072) != 0 ? "" : type, (mask & 262144) != 0 ? 0 : share, (524288 & mask) != 0 ? new Time(0L, 0L, 0L, 7, null) : time, (mask & 1048576) != 0 ? new VideoInfo(0,0,3, null) : videoInfo, (mask & 2097152) != 0 ? true : isHighlighted, (mask & 4194304) != 0 ? null : communityEntity, (mask & 8388608) != 0 ? new Count(0,0,0,0, 0,0,0,0,0,0,0,0,0,0,0,null, 65535, null) : count, (mask & 16777216) != 0 ? "" : original, (mask & 33554432) != 0 ? "" : source, (mask & 67108864) != 0 ? "" : choicenessStatus, (mask & 134217728) != 0 ? false : videoIsMuted, (mask & 268435456) != 0 ? "" : duration, (mask & 536870912) != 0 ? null : sourceEntity, (mask & 1073741824) != 0 ? null : activityTagEntity, (mask & Integer.MIN_VALUE) != 0 ? new ArrayList() : list, (mask2 & 1) != 0 ? null : communityTopEntity);
    }

    public ForumVideoEntity() {
        // mask -1 sets all 32 bits and mask2 1 sets the last one, so every field takes its default
        // from the masked constructor. The nulls passed here are never stored.
        this(null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, 0, null, null, false, null, null, null, null, null, false, null, null, null, null, null, -1, 1, null);
    }

    public static final class Creator implements Parcelable.Creator<ForumVideoEntity> {

        @Override
        public final @NotNull ForumVideoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order mirrors writeToParcel line for line. Nothing is read for videoIsMuted
            // because it is never written.
            String id = parcel.readString();
            String shortId = parcel.readString();
            String title = parcel.readString();
            String des = parcel.readString();
            String poster = parcel.readString();
            String url = parcel.readString();
            // user, me, time, videoInfo and count are read without a presence flag because
            // writeToParcel writes them unconditionally.
            UserEntity user = UserEntity.CREATOR.createFromParcel(parcel);
            MeEntity me = MeEntity.CREATOR.createFromParcel(parcel);
            long size = parcel.readLong();
            long length = parcel.readLong();
            String status = parcel.readString();
            String format = parcel.readString();
            // An int of 0 means the field was null and nothing follows. Any other value means a
            // GameEntity follows. This matches the 0/1 flag written in writeToParcel, and the same
            // scheme is used for ipSource, activityTag and top.
            GameEntity game = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            String tagActivityId = parcel.readString();
            String tagActivityName = parcel.readString();
            String bbsId = parcel.readString();
            String gameId = parcel.readString();
            String type = parcel.readString();
            int share = parcel.readInt();
            Time time = Time.CREATOR.createFromParcel(parcel);
            VideoInfo videoInfo = VideoInfo.CREATOR.createFromParcel(parcel);
            // Written as 1 or 0; any non-zero int reads back as true.
            boolean isHighlighted = parcel.readInt() != 0;
            // bbs goes through writeParcelable/readParcelable, which record the class and handle
            // null themselves, so it needs no presence flag of its own.
            CommunityEntity bbs = (CommunityEntity) parcel.readParcelable(ForumVideoEntity.class.getClassLoader());
            Count count = Count.CREATOR.createFromParcel(parcel);
            String original = parcel.readString();
            String source = parcel.readString();
            String choicenessStatus = parcel.readString();
            String duration = parcel.readString();
            SourceEntity ipSource = parcel.readInt() == 0 ? null : SourceEntity.CREATOR.createFromParcel(parcel);
            ActivityTagEntity activityTag = parcel.readInt() == 0 ? null : ActivityTagEntity.CREATOR.createFromParcel(parcel);
            // The list is stored as a count followed by that many elements. A count of 0 yields an
            // empty list, never null.
            int sectionCount = parcel.readInt();
            ArrayList sections = new ArrayList(sectionCount);
            for (int i = 0; i != sectionCount; i++) {
                sections.add(SectionEntity.CREATOR.createFromParcel(parcel));
            }
            CommunityTopEntity top = parcel.readInt() == 0 ? null : CommunityTopEntity.CREATOR.createFromParcel(parcel);
            // videoIsMuted is not parcelled; its mask bit makes it fall back to its default
            ForumVideoEntity entity = new ForumVideoEntity(id, shortId, title, des, poster, url, user, me, size, length, status, format, game, tagActivityId, tagActivityName, bbsId, gameId, type, share, time, videoInfo, isHighlighted, bbs, count, original, source, choicenessStatus, false, duration, ipSource, activityTag, sections, top, 134217728, 0, null);
            entity.playInfo = new PlayInfo(parcel.readInt());
            return entity;
        }

        @Override
        public final @NotNull ForumVideoEntity[] newArray(int size) {
            return new ForumVideoEntity[size];
        }
    }

    @Parcelize
    public static final class ActivityTagEntity implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<ActivityTagEntity> CREATOR = new Creator();

        @SerializedName("_id")
        private final @NotNull String id;

        private final @NotNull String name;

        private final @Nullable LinkEntity link;

        public static final class Creator implements Parcelable.Creator<ActivityTagEntity> {

            @Override
            public final @NotNull ActivityTagEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so id is read before name and then link.
                // This matches the write order below, so the reads must not be split out in a
                // different order.
                return new ActivityTagEntity(parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(ActivityTagEntity.class.getClassLoader()));
            }

            @Override
            public final @NotNull ActivityTagEntity[] newArray(int size) {
                return new ActivityTagEntity[size];
            }
        }

        public ActivityTagEntity(@NotNull String id, @NotNull String name, @Nullable LinkEntity link) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.link = link;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.id);
            out.writeString(this.name);
            out.writeParcelable(this.link, flags);
        }

        public final @NotNull String getId() {
            return this.id;
        }

        public final @Nullable LinkEntity getLink() {
            return this.link;
        }

        public final @NotNull String getName() {
            return this.name;
        }

        public ActivityTagEntity(String id, String name, LinkEntity linkEntity, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : linkEntity);
        }

        public ActivityTagEntity() {
            // mask 7 sets all three bits, giving id "", name "" and link null.
            this(null, null, null, 7, null);
        }
    }

    @Parcelize
    public static final class Time implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<Time> CREATOR = new Creator();

        private final long upload;

        private final long audit;

        private final long update;

        public static final class Creator implements Parcelable.Creator<Time> {

            @Override
            public final @NotNull Time createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the three longs come back as upload,
                // audit and update, the same order writeToParcel uses.
                return new Time(parcel.readLong(), parcel.readLong(), parcel.readLong());
            }

            @Override
            public final @NotNull Time[] newArray(int size) {
                return new Time[size];
            }
        }

        public Time(long upload, long audit, long update) {
            this.upload = upload;
            this.audit = audit;
            this.update = update;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(this.upload);
            out.writeLong(this.audit);
            out.writeLong(this.update);
        }

        public final long getAudit() {
            return this.audit;
        }

        public final long getUpdate() {
            return this.update;
        }

        public final long getUpload() {
            return this.upload;
        }

        public Time(long upload, long audit, long update, int mask, DefaultConstructorMarker marker) {
            // mask 7 zeroes all three timestamps. ForumVideoEntity's default Time is built this
            // way.
            this((mask & 1) != 0 ? 0L : upload, (mask & 2) != 0 ? 0L : audit, (mask & 4) != 0 ? 0L : update);
        }

        public Time() {
            // Equivalent to Time(0, 0, 0).
            this(0L, 0L, 0L, 7, null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.shortId);
        out.writeString(this.title);
        out.writeString(this.des);
        out.writeString(this.poster);
        out.writeString(this.url);
        // user and me are written with no presence flag. The reader calls their CREATORs directly,
        // so these fields must be non-null here.
        this.user.writeToParcel(out, flags);
        this.me.writeToParcel(out, flags);
        out.writeLong(this.size);
        out.writeLong(this.length);
        out.writeString(this.status);
        out.writeString(this.format);
        // For nullable nested objects, a 0 is written for null, or a 1 followed by the object.
        // createFromParcel tests that int before reading further.
        GameEntity gameEntity = this.game;
        if (gameEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            gameEntity.writeToParcel(out, flags);
        }
        out.writeString(this.tagActivityId);
        out.writeString(this.tagActivityName);
        out.writeString(this.bbsId);
        out.writeString(this.gameId);
        out.writeString(this.type);
        out.writeInt(this.share);
        this.time.writeToParcel(out, flags);
        this.videoInfo.writeToParcel(out, flags);
        // The boolean is stored as an int because the reader decodes it with readInt() != 0.
        out.writeInt(this.isHighlighted ? 1 : 0);
        // writeParcelable also writes the class name, which readParcelable needs along with the
        // class loader to rebuild bbs.
        out.writeParcelable(this.bbs, flags);
        this.count.writeToParcel(out, flags);
        out.writeString(this.original);
        out.writeString(this.source);
        out.writeString(this.choicenessStatus);
        // duration follows choicenessStatus directly because videoIsMuted is not parcelled. Adding
        // it here means adding the matching read in the same position.
        out.writeString(this.duration);
        SourceEntity sourceEntity = this.ipSource;
        if (sourceEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sourceEntity.writeToParcel(out, flags);
        }
        ActivityTagEntity activityTagEntity = this.activityTag;
        if (activityTagEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            activityTagEntity.writeToParcel(out, flags);
        }
        List<SectionEntity> list = this.sections;
        // The size goes first so the reader knows how many SectionEntity records follow and can
        // size its list up front.
        out.writeInt(list.size());
        Iterator<SectionEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
        CommunityTopEntity communityTopEntity = this.top;
        if (communityTopEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            communityTopEntity.writeToParcel(out, flags);
        }
        out.writeInt(this.playInfo.count);
    }

    public final @NotNull PlayInfo getPlayInfo() {
        return this.playInfo;
    }

    public static final class PlayInfo {
        private int count;

        public PlayInfo() {
        }

        public PlayInfo(int count) {
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }
    }
}
