package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LinkEntity;

import id0.d_2;

import iu.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

@d_2
public class ForumVideoEntity implements Parcelable {

    @l_2
    public static final Parcelable.Creator<ForumVideoEntity> CREATOR = new Creator();

    @c_2("_id")
    private @l_2 String id;

    @c_2("_seq")
    private @l_2 String shortId;

    private @l_2 String title;

    private @l_2 String des;

    private @l_2 String poster;

    private @l_2 String url;

    private @l_2 UserEntity user;

    /**
     * me, size, format, original, source, ipSource and activityTag are final. They are fixed at
     * construction and have no setters.
     */
    private final @l_2 MeEntity me;
    private final long size;
    private long length;

    private @l_2 String status;

    /**
     * Defaults to "Mp4" when masked. It is final and has no setter, so only the constructors set
     * it.
     */
    private final @l_2 String format;

    private @m_2 GameEntity game;

    @c_2("tag_activity_id")
    private @l_2 String tagActivityId;

    @c_2("tag_activity_name")
    private @l_2 String tagActivityName;

    @c_2("bbs_id")
    private @l_2 String bbsId;

    @c_2("game_id")
    private @l_2 String gameId;

    private @l_2 String type;
    private int share;
    private @l_2 Time time;

    @c_2("video_info")
    private @l_2 VideoInfo videoInfo;

    /**
     * When this field's mask bit is set, including via the no-arg constructor, it defaults to true
     * rather than false.
     */
    @c_2("is_jx")
    private boolean isHighlighted;

    private @m_2 CommunityEntity bbs;
    private @l_2 Count count;
    private final @l_2 String original;
    private final @l_2 String source;

    @c_2("choiceness_status")
    private @l_2 String choicenessStatus;

    /**
     * This field is not written by writeToParcel, so a copy rebuilt from a Parcel always comes
     * back with false.
     */
    private boolean videoIsMuted;

    private @l_2 String duration;

    @c_2("_source")
    private final @m_2 SourceEntity ipSource;

    @c_2("activity_tag")
    private final @m_2 ActivityTagEntity activityTag;

    /**
     * writeToParcel calls size() and iterates this list, so it must not be null when an instance
     * is parcelled.
     */
    private @l_2 List<SectionEntity> sections;

    @c_2("video_top")
    private @m_2 CommunityTopEntity top;

    public ForumVideoEntity(
            @l_2 String id,
            @l_2 String shortId,
            @l_2 String title,
            @l_2 String des,
            @l_2 String poster,
            @l_2 String url,
            @l_2 UserEntity user,
            @l_2 MeEntity me,
            long size,
            long length,
            @l_2 String status,
            @l_2 String format,
            @m_2 GameEntity game,
            @l_2 String tagActivityId,
            @l_2 String tagActivityName,
            @l_2 String bbsId,
            @l_2 String gameId,
            @l_2 String type,
            int share,
            @l_2 Time time,
            @l_2 VideoInfo videoInfo,
            boolean highlighted,
            @m_2 CommunityEntity bbs,
            @l_2 Count count,
            @l_2 String original,
            @l_2 String source,
            @l_2 String choicenessStatus,
            boolean videoIsMuted,
            @l_2 String duration,
            @m_2 SourceEntity ipSource,
            @m_2 ActivityTagEntity activityTag,
            @l_2 List<SectionEntity> sections,
            @m_2 CommunityTopEntity top
    ) {
        // Only the parameters marked @l_2 pass through l0_2.p; the @m_2 ones (game, bbs, ipSource,
        // activityTag, top) may be null and are stored as given.
        l0_2.p(id, "id");
        l0_2.p(shortId, "shortId");
        l0_2.p(title, "title");
        l0_2.p(des, "des");
        l0_2.p(poster, "poster");
        l0_2.p(url, "url");
        l0_2.p(user, "user");
        l0_2.p(me, "me");
        l0_2.p(status, "status");
        l0_2.p(format, "format");
        l0_2.p(tagActivityId, "tagActivityId");
        l0_2.p(tagActivityName, "tagActivityName");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(gameId, "gameId");
        l0_2.p(type, "type");
        l0_2.p(time, "time");
        l0_2.p(videoInfo, "videoInfo");
        l0_2.p(count, "count");
        l0_2.p(original, "original");
        l0_2.p(source, "source");
        l0_2.p(choicenessStatus, "choicenessStatus");
        l0_2.p(duration, "duration");
        l0_2.p(sections, "sections");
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

    public final @l_2 Time getTime() {
        return this.time;
    }

    public final void setStatus(@l_2 String status) {
        l0_2.p(status, "<set-?>");
        this.status = status;
    }

    public final @l_2 String getTitle() {
        return this.title;
    }

    public final void setTagActivityId(@l_2 String tagActivityId) {
        l0_2.p(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    public final @m_2 CommunityTopEntity getTop() {
        return this.top;
    }

    public final void setTagActivityName(@l_2 String tagActivityName) {
        l0_2.p(tagActivityName, "<set-?>");
        this.tagActivityName = tagActivityName;
    }

    public final @l_2 String getType() {
        return this.type;
    }

    public final void setTime(@l_2 Time time) {
        l0_2.p(time, "<set-?>");
        this.time = time;
    }

    // Display label for the post type; other types are returned as they are.
    public final @l_2 String getTypeLabel() {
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

    public final void setTitle(@l_2 String title) {
        l0_2.p(title, "<set-?>");
        this.title = title;
    }

    public final @l_2 String getUrl() {
        return this.url;
    }

    public final void setTop(@m_2 CommunityTopEntity communityTopEntity) {
        this.top = communityTopEntity;
    }

    public final @l_2 UserEntity getUser() {
        return this.user;
    }

    public final void setType(@l_2 String type) {
        l0_2.p(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(@l_2 String url) {
        l0_2.p(url, "<set-?>");
        this.url = url;
    }

    public final void setUser(@l_2 UserEntity userEntity) {
        l0_2.p(userEntity, "<set-?>");
        this.user = userEntity;
    }

    public final @l_2 VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public final void setVideoInfo(@l_2 VideoInfo videoInfo) {
        l0_2.p(videoInfo, "<set-?>");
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

    public final void setBbs(@m_2 CommunityEntity communityEntity) {
        this.bbs = communityEntity;
    }

    public final void setBbsId(@l_2 String bbsId) {
        l0_2.p(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final @m_2 ActivityTagEntity getActivityTag() {
        return this.activityTag;
    }

    public final @m_2 CommunityEntity getBbs() {
        return this.bbs;
    }

    public final @l_2 String getBbsId() {
        return this.bbsId;
    }

    public final @l_2 String getChoicenessStatus() {
        return this.choicenessStatus;
    }

    public final void setChoicenessStatus(@l_2 String choicenessStatus) {
        l0_2.p(choicenessStatus, "<set-?>");
        this.choicenessStatus = choicenessStatus;
    }

    public final @l_2 Count getCount() {
        return this.count;
    }

    public final void setCount(@l_2 Count count) {
        l0_2.p(count, "<set-?>");
        this.count = count;
    }

    public final @l_2 String getDes() {
        return this.des;
    }

    public final @l_2 String getDuration() {
        return this.duration;
    }

    public final @l_2 String getFormat() {
        return this.format;
    }

    public final @m_2 GameEntity getGame() {
        return this.game;
    }

    public final @l_2 String getGameId() {
        return this.gameId;
    }

    public final @l_2 String getId() {
        return this.id;
    }

    public final @m_2 SourceEntity getIpSource() {
        return this.ipSource;
    }

    public final void setDes(@l_2 String des) {
        l0_2.p(des, "<set-?>");
        this.des = des;
    }

    public final long getLength() {
        return this.length;
    }

    public final @l_2 MeEntity getMe() {
        return this.me;
    }

    public final void setDuration(@l_2 String duration) {
        l0_2.p(duration, "<set-?>");
        this.duration = duration;
    }

    public final @l_2 String getOriginal() {
        return this.original;
    }

    public final @l_2 String getPoster() {
        return this.poster;
    }

    public final void setGame(@m_2 GameEntity gameEntity) {
        this.game = gameEntity;
    }

    public final @l_2 List<SectionEntity> getSections() {
        return this.sections;
    }

    public final int getShare() {
        return this.share;
    }

    public final void setGameId(@l_2 String gameId) {
        l0_2.p(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final @l_2 String getShortId() {
        return this.shortId;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final @l_2 String getChoicenessStatusText() {
        // "already" maps to "pass" and "not_yet" maps to "cancel", as decided by l0_2.g. Any other
        // status, including "", is returned as stored.
        String choicenessStatus = this.choicenessStatus;
        if (l0_2.g(choicenessStatus, "already")) {
            return "pass";
        }
        return l0_2.g(choicenessStatus, "not_yet") ? "cancel" : this.choicenessStatus;
    }

    public final void setId(@l_2 String id) {
        l0_2.p(id, "<set-?>");
        this.id = id;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final @l_2 String getSource() {
        return this.source;
    }

    public final void setPoster(@l_2 String poster) {
        l0_2.p(poster, "<set-?>");
        this.poster = poster;
    }

    public final @l_2 String getStatus() {
        return this.status;
    }

    public final void setSections(@l_2 List<SectionEntity> list) {
        l0_2.p(list, "<set-?>");
        this.sections = list;
    }

    public final @l_2 String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setShare(int share) {
        this.share = share;
    }

    public final @l_2 String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setShortId(@l_2 String shortId) {
        l0_2.p(shortId, "<set-?>");
        this.shortId = shortId;
    }

    public ForumVideoEntity(String id, String shortId, String title, String des, String poster, String url, UserEntity userEntity, MeEntity meEntity, long size, long length, String status, String format, GameEntity gameEntity, String tagActivityId, String tagActivityName, String bbsId, String gameId, String type, int share, Time time, VideoInfo videoInfo, boolean isHighlighted, CommunityEntity communityEntity, Count count, String original, String source, String choicenessStatus, boolean videoIsMuted, String duration, SourceEntity sourceEntity, ActivityTagEntity activityTagEntity, List list, CommunityTopEntity communityTopEntity, int mask, int mask2, w_2 marker) {
        // Bit n of mask replaces the nth argument with its default, and mask2 bit 0 covers top
        // because a 32-bit mask has no room for the 33rd field. For example, mask 6 sets bits 1
        // and 2, so shortId and title become "" and every other argument passes through. Most
        // Strings default to "", but format defaults to "Mp4" and isHighlighted to true. Nullable
        // objects default to null, and the other objects get fresh instances.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : shortId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : des, (mask & 16) != 0 ? "" : poster, (mask & 32) != 0 ? "" : url, (mask & 64) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : userEntity, (mask & 128) != 0 ? new MeEntity(false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, null, false, null, null, false, false, -1, 15, null) : meEntity, (mask & 256) != 0 ? 0L : size, (mask & 512) != 0 ? 0L : length, (mask & 1024) != 0 ? "" : status, (mask & 2048) != 0 ? "Mp4" : format, (mask & 4096) != 0 ? null : gameEntity, (mask & 8192) != 0 ? "" : tagActivityId, (mask & 16384) != 0 ? "" : tagActivityName, (32768 & mask) != 0 ? "" : bbsId, (mask & 65536) != 0 ? "" : gameId, (mask & 131072) != 0 ? "" : type, (mask & 262144) != 0 ? 0 : share, (524288 & mask) != 0 ? new Time(0L, 0L, 0L, 7, null) : time, (mask & 1048576) != 0 ? new VideoInfo(0,0,3, null) : videoInfo, (mask & 2097152) != 0 ? true : isHighlighted, (mask & 4194304) != 0 ? null : communityEntity, (mask & 8388608) != 0 ? new Count(0,0,0,0, 0,0,0,0,0,0,0,0,0,0,0,null, 65535, null) : count, (mask & 16777216) != 0 ? "" : original, (mask & 33554432) != 0 ? "" : source, (mask & 67108864) != 0 ? "" : choicenessStatus, (mask & 134217728) != 0 ? false : videoIsMuted, (mask & 268435456) != 0 ? "" : duration, (mask & 536870912) != 0 ? null : sourceEntity, (mask & 1073741824) != 0 ? null : activityTagEntity, (mask & Integer.MIN_VALUE) != 0 ? new ArrayList() : list, (mask2 & 1) != 0 ? null : communityTopEntity);
    }

    public ForumVideoEntity() {
        // mask -1 sets all 32 bits and mask2 1 sets the last one, so every field takes its default
        // from the masked constructor. The nulls passed here are never stored.
        this(null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, 0, null, null, false, null, null, null, null, null, false, null, null, null, null, null, -1, 1, null);
    }

    public static final class Creator implements Parcelable.Creator<ForumVideoEntity> {

        @Override
        public final @l_2 ForumVideoEntity createFromParcel(@l_2 Parcel parcel) {
            l0_2.p(parcel, "parcel");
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
            return new ForumVideoEntity(id, shortId, title, des, poster, url, user, me, size, length, status, format, game, tagActivityId, tagActivityName, bbsId, gameId, type, share, time, videoInfo, isHighlighted, bbs, count, original, source, choicenessStatus, false, duration, ipSource, activityTag, sections, top, 134217728, 0, null);
        }

        @Override
        public final @l_2 ForumVideoEntity[] newArray(int size) {
            return new ForumVideoEntity[size];
        }
    }

    @d_2
    public static final class ActivityTagEntity implements Parcelable {

        @l_2
        public static final Parcelable.Creator<ActivityTagEntity> CREATOR = new Creator();

        @c_2("_id")
        private final @l_2 String id;

        private final @l_2 String name;

        private final @m_2 LinkEntity link;

        public static final class Creator implements Parcelable.Creator<ActivityTagEntity> {

            @Override
            public final @l_2 ActivityTagEntity createFromParcel(@l_2 Parcel parcel) {
                l0_2.p(parcel, "parcel");
                // Java evaluates arguments left to right, so id is read before name and then link.
                // This matches the write order below, so the reads must not be split out in a
                // different order.
                return new ActivityTagEntity(parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(ActivityTagEntity.class.getClassLoader()));
            }

            @Override
            public final @l_2 ActivityTagEntity[] newArray(int size) {
                return new ActivityTagEntity[size];
            }
        }

        public ActivityTagEntity(@l_2 String id, @l_2 String name, @m_2 LinkEntity link) {
            l0_2.p(id, "id");
            l0_2.p(name, "name");
            this.id = id;
            this.name = name;
            this.link = link;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@l_2 Parcel out, int flags) {
            l0_2.p(out, "out");
            out.writeString(this.id);
            out.writeString(this.name);
            out.writeParcelable(this.link, flags);
        }

        public final @l_2 String getId() {
            return this.id;
        }

        public final @m_2 LinkEntity getLink() {
            return this.link;
        }

        public final @l_2 String getName() {
            return this.name;
        }

        public ActivityTagEntity(String id, String name, LinkEntity linkEntity, int mask, w_2 marker) {
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : linkEntity);
        }

        public ActivityTagEntity() {
            // mask 7 sets all three bits, giving id "", name "" and link null.
            this(null, null, null, 7, null);
        }
    }

    @d_2
    public static final class Time implements Parcelable {

        @l_2
        public static final Parcelable.Creator<Time> CREATOR = new Creator();

        private final long upload;

        private final long audit;

        private final long update;

        public static final class Creator implements Parcelable.Creator<Time> {

            @Override
            public final @l_2 Time createFromParcel(@l_2 Parcel parcel) {
                l0_2.p(parcel, "parcel");
                // Arguments are evaluated left to right, so the three longs come back as upload,
                // audit and update, the same order writeToParcel uses.
                return new Time(parcel.readLong(), parcel.readLong(), parcel.readLong());
            }

            @Override
            public final @l_2 Time[] newArray(int size) {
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
        public void writeToParcel(@l_2 Parcel out, int flags) {
            l0_2.p(out, "out");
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

        public Time(long upload, long audit, long update, int mask, w_2 marker) {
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
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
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
    }
}
