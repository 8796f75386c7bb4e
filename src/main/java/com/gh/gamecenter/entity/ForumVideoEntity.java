/*
 * Models a forum video post that Gson fills from JSON and Android components pass as a Parcelable.
 * The thirty-argument constructor rejects null for every String and for the user, me, time,
 * videoInfo and count objects, leaving only game, bbs and ipSource nullable. The mask constructor
 * fills defaults for any argument whose bit is set, and both the no-argument constructor and the
 * parcel Creator build instances through it. writeToParcel and Creator.createFromParcel share one
 * field order, using int flags for the nullable game and ipSource, while videoIsMuted exists only
 * in memory. Most fields can be changed through setters, and the String and object setters reject
 * null as the constructor does.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.qa.entity.Count;
import com.gh.gamecenter.qa.entity.SourceEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.Time;

public class ForumVideoEntity implements Parcelable {
    
    /**
     * May be null; it is parcelled with writeParcelable, which can store null.
     */
    private CommunityEntity bbs;
    
    @SerializedName("bbs_id")
    private String bbsId;
    
    /**
     * Holds the raw status string; getSimplifyChoicenessStatus translates two of its values.
     */
    @SerializedName("choiceness_status")
    private String choicenessStatus;
    
    private Count count;
    
    private String des;
    
    private String duration;
    
    /**
     * Final, with no setter; it becomes Mp4 when its mask bit 2048 is set.
     */
    private final String format;
    
    /**
     * May be null; the parcel stores it after an int flag, 0 for absent and 1 for present.
     */
    private GameEntity game;
    
    @SerializedName("game_id")
    private String gameId;
    
    @SerializedName("_id")
    private String id;
    
    /**
     * Filled from the _source key; it may be null and is the last item in the parcel, after a
     * presence flag.
     */
    @SerializedName("_source")
    private final SourceEntity ipSource;
    
    /**
     * Filled from is_jx; when its mask bit is set it defaults to true, not false.
     */
    @SerializedName("is_jx")
    private boolean isHighlighted;
    
    private long length;
    
    /**
     * Written to the parcel with no null flag, so it relies on the constructor's non-null check.
     */
    private final MeEntity me;
    
    private final String original;
    
    private String poster;
    
    private int share;
    
    @SerializedName("_seq")
    private String shortId;
    
    /**
     * Final, with no setter; its default through the mask is 0.
     */
    private final long size;
    
    private final String source;
    
    private String status;
    
    @SerializedName("tag_activity_id")
    private String tagActivityId;
    
    @SerializedName("tag_activity_name")
    private String tagActivityName;
    
    private Time time;
    
    private String title;
    
    private String type;
    
    private String url;
    
    /**
     * Final and non-null after construction; its default is a PersonalEntity built through that
     * class's own mask constructor.
     */
    private final PersonalEntity user;
    
    /**
     * Kept non-null by both the constructor and setVideoInfo, because the parcel writes it without
     * a flag.
     */
    @SerializedName("video_info")
    private VideoInfo videoInfo;
    
    /**
     * Lives only in memory: writeToParcel skips it, and createFromParcel always sets it to false.
     */
    private boolean videoIsMuted;

    public static final Parcelable.Creator<ForumVideoEntity> CREATOR = new Creator();

    public static void getVideoIsMuted$annotations() {
    }
    
    public ForumVideoEntity() {
        // Mask 1073741823 equals 2^30 - 1, one bit for each of the thirty arguments, so every
        // field takes its default. For example, format becomes Mp4, isHighlighted true,
        // videoIsMuted false, and game, bbs and ipSource null.
        this(null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, null, null, 0, null, null, false, null, null, null, null, null, false, null, null, 1073741823, null);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ForumVideoEntity> {
        @Override // android.os.Parcelable.Creator
        public final ForumVideoEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each read takes the next value in the parcel, so this sequence mirrors writeToParcel
            // line for line.
            String id = parcel.readString();
            String shortId = parcel.readString();
            String title = parcel.readString();
            String des = parcel.readString();
            String poster = parcel.readString();
            String url = parcel.readString();
            // user, me, time, videoInfo and count were written with no flag, so they are read
            // straight through their own creators.
            PersonalEntity user = PersonalEntity.CREATOR.createFromParcel(parcel);
            MeEntity me = MeEntity.CREATOR.createFromParcel(parcel);
            long size = parcel.readLong();
            long length = parcel.readLong();
            String status = parcel.readString();
            String format = parcel.readString();
            // A leading int of 0 means game was null; any other value means a GameEntity follows.
            GameEntity game = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            String tagActivityId = parcel.readString();
            String tagActivityName = parcel.readString();
            String bbsId = parcel.readString();
            String gameId = parcel.readString();
            String type = parcel.readString();
            int share = parcel.readInt();
            Time time = Time.CREATOR.createFromParcel(parcel);
            VideoInfo videoInfo = VideoInfo.CREATOR.createFromParcel(parcel);
            boolean isHighlighted = parcel.readInt() != 0;
            // The remaining reads sit inline in the return below. Java evaluates arguments left to
            // right, so count, original, source, choicenessStatus, duration and the ipSource flag
            // are still read in the order they were written.
            Object bbs = parcel.readParcelable(ForumVideoEntity.class.getClassLoader());
            // videoIsMuted is not parcelled; the mask makes it fall back to its default
            return new ForumVideoEntity(id, shortId, title, des, poster, url, user, me, size, length, status, format, game, tagActivityId, tagActivityName, bbsId, gameId, type, share, time, videoInfo, isHighlighted, (CommunityEntity) bbs, Count.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), false, parcel.readString(), parcel.readInt() != 0 ? SourceEntity.CREATOR.createFromParcel(parcel) : null, 134217728, null);
        }

        @Override // android.os.Parcelable.Creator
        public final ForumVideoEntity[] newArray(int size) {
            return new ForumVideoEntity[size];
        }
    }

    public final CommunityEntity getBbs() {
        return this.bbs;
    }

    public final String getBbsId() {
        return this.bbsId;
    }

    public final String getChoicenessStatus() {
        return this.choicenessStatus;
    }

    public final Count getCount() {
        return this.count;
    }

    public final String getDes() {
        return this.des;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getFormat() {
        return this.format;
    }

    public final GameEntity getGame() {
        return this.game;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getId() {
        return this.id;
    }

    public final SourceEntity getIpSource() {
        return this.ipSource;
    }

    public final long getLength() {
        return this.length;
    }

    public final MeEntity getMe() {
        return this.me;
    }

    public final String getOriginal() {
        return this.original;
    }

    public final String getPoster() {
        return this.poster;
    }

    public final int getShare() {
        return this.share;
    }

    public final String getShortId() {
        return this.shortId;
    }

    /**
     * Maps already to pass and not_yet to cancel, and returns any other value unchanged. For
     * example, the empty mask default comes back as an empty string.
     */
    public final String getSimplifyChoicenessStatus() {
        String choicenessStatus = this.choicenessStatus;
        return Intrinsics.areEqual(choicenessStatus, "already") ? "pass" : Intrinsics.areEqual(choicenessStatus, "not_yet") ? "cancel" : this.choicenessStatus;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    public final Time getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final PersonalEntity getUser() {
        return this.user;
    }

    public final VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public final boolean getVideoIsMuted() {
        return this.videoIsMuted;
    }

    public final boolean isHighlighted() {
        return this.isHighlighted;
    }

    /**
     * Accepts null, unlike most setters here, because bbs is parcelled with writeParcelable.
     */
    public final void setBbs(CommunityEntity bbs) {
        this.bbs = bbs;
    }

    public final void setBbsId(String bbsId) {
        // Throws on null, keeping the rule the constructor enforces; the other String and object
        // setters do the same, except setBbs and setGame.
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final void setChoicenessStatus(String choicenessStatus) {
        Intrinsics.checkNotNullParameter(choicenessStatus, "<set-?>");
        this.choicenessStatus = choicenessStatus;
    }

    public final void setCount(Count count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        this.count = count;
    }

    public final void setDes(String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    /**
     * Accepts null; writeToParcel then writes a 0 flag and no GameEntity.
     */
    public final void setGame(GameEntity game) {
        this.game = game;
    }

    public final void setGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final void setPoster(String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final void setShare(int share) {
        this.share = share;
    }

    public final void setShortId(String shortId) {
        Intrinsics.checkNotNullParameter(shortId, "<set-?>");
        this.shortId = shortId;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTagActivityId(String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    public final void setTagActivityName(String tagActivityName) {
        Intrinsics.checkNotNullParameter(tagActivityName, "<set-?>");
        this.tagActivityName = tagActivityName;
    }

    public final void setTime(Time time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setVideoInfo(VideoInfo videoInfo) {
        // A null videoInfo would make writeToParcel fail, since it calls videoInfo.writeToParcel
        // with no check.
        Intrinsics.checkNotNullParameter(videoInfo, "<set-?>");
        this.videoInfo = videoInfo;
    }

    /**
     * Changes in-memory state only, and the value is lost when the object is parcelled.
     */
    public final void setVideoIsMuted(boolean videoIsMuted) {
        this.videoIsMuted = videoIsMuted;
    }
    
    /**
     * Only game, bbs and ipSource may be null here. Every other reference argument is checked and
     * throws on null, which writeToParcel depends on when it calls the nested objects'
     * writeToParcel directly.
     */
    public ForumVideoEntity(String id, String shortId, String title, String des, String poster, String url, PersonalEntity user, MeEntity me, long size, long length, String status, String format, GameEntity game, String tagActivityId, String tagActivityName, String bbsId, String gameId, String type, int share, Time time, VideoInfo videoInfo, boolean isHighlighted, CommunityEntity bbs, Count count, String original, String source, String choicenessStatus, boolean videoIsMuted, String duration, SourceEntity ipSource) {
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
        this.isHighlighted = isHighlighted;
        this.bbs = bbs;
        this.count = count;
        this.original = original;
        this.source = source;
        this.choicenessStatus = choicenessStatus;
        this.videoIsMuted = videoIsMuted;
        this.duration = duration;
        this.ipSource = ipSource;
    }
    
    public ForumVideoEntity(String id, String shortId, String title, String des, String poster, String url, PersonalEntity user, MeEntity me, long size, long length, String status, String format, GameEntity game, String tagActivityId, String tagActivityName, String bbsId, String gameId, String type, int share, Time time, VideoInfo videoInfo, boolean isHighlighted, CommunityEntity bbs, Count count, String original, String source, String choicenessStatus, boolean videoIsMuted, String duration, SourceEntity ipSource, int mask, DefaultConstructorMarker marker) {
        // Bit 1 << n stands for the n-th argument, counting from id at bit 0 to ipSource at bit
        // 29, and a set bit replaces that argument with its default. Strings become empty (format
        // becomes Mp4), numbers 0, nested objects new instances, isHighlighted true, and game, bbs
        // and ipSource null. For example, the Creator passes 134217728 (1 << 27), so only
        // videoIsMuted is forced to false.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : shortId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : des, (mask & 16) != 0 ? "" : poster, (mask & 32) != 0 ? "" : url, (mask & 64) != 0 ? new PersonalEntity(null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null) : user, (mask & 128) != 0 ? new MeEntity() : me, (mask & 256) != 0 ? 0 : size, (mask & 512) != 0 ? 0 : length, (mask & 1024) != 0 ? "" : status, (mask & 2048) != 0 ? "Mp4" : format, (mask & 4096) != 0 ? null : game, (mask & 8192) != 0 ? "" : tagActivityId, (mask & 16384) != 0 ? "" : tagActivityName, (mask & 32768) != 0 ? "" : bbsId, (mask & 65536) != 0 ? "" : gameId, (mask & 131072) != 0 ? "" : type, (mask & 262144) != 0 ? 0 : share, (mask & 524288) != 0 ? new Time() : time, (mask & 1048576) != 0 ? new VideoInfo() : videoInfo, (mask & 2097152) != 0 ? true : isHighlighted, (mask & 4194304) != 0 ? null : bbs, (mask & 8388608) != 0 ? new Count() : count, (mask & 16777216) != 0 ? "" : original, (mask & 33554432) != 0 ? "" : source, (mask & 67108864) != 0 ? "" : choicenessStatus, (mask & 134217728) == 0 ? videoIsMuted : false, (mask & 268435456) != 0 ? "" : duration, (mask & 536870912) == 0 ? ipSource : null);
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes in the exact order that Creator.createFromParcel reads; adding or moving a write
        // without the matching read shifts every later field.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.shortId);
        out.writeString(this.title);
        out.writeString(this.des);
        out.writeString(this.poster);
        out.writeString(this.url);
        // These nested objects write themselves with no null flag; the constructor's checks keep
        // them present.
        this.user.writeToParcel(out, flags);
        this.me.writeToParcel(out, flags);
        out.writeLong(this.size);
        out.writeLong(this.length);
        out.writeString(this.status);
        out.writeString(this.format);
        // A 0 or 1 flag goes before the optional game, so the reader knows whether a GameEntity
        // follows.
        if (this.game == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.game.writeToParcel(out, flags);
        }
        out.writeString(this.tagActivityId);
        out.writeString(this.tagActivityName);
        out.writeString(this.bbsId);
        out.writeString(this.gameId);
        out.writeString(this.type);
        out.writeInt(this.share);
        this.time.writeToParcel(out, flags);
        this.videoInfo.writeToParcel(out, flags);
        // Stores the boolean as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(this.isHighlighted ? 1 : 0);
        out.writeParcelable(this.bbs, flags);
        this.count.writeToParcel(out, flags);
        out.writeString(this.original);
        out.writeString(this.source);
        out.writeString(this.choicenessStatus);
        // Duration comes right after choicenessStatus, and the parcel holds no slot for
        // videoIsMuted.
        out.writeString(this.duration);
        // ipSource goes last, behind the same 0/1 flag scheme used for game.
        if (this.ipSource == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.ipSource.writeToParcel(out, flags);
        }
    }
}
