/*
 * Describes one video in three forms: decoded from JSON by Gson, stored as a Room entity keyed by
 * id, and passed between Android components as a Parcelable. The thirteen constructor fields are
 * what equals, hashCode, toString and copy work on, while gameIcon and the transient fields sit
 * outside them. writeToParcel and Creator.createFromParcel must agree on field order, and gameIcon
 * travels as a trailing string that is set after construction. Every field has a getter, and each
 * constructor field also has a query-prefixed method returning the same value.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.feature.entity.User;

import app.room.converter.UserConverter;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

@Parcelize
@Entity
public final class MyVideoEntity implements Parcelable {

    /**
     * Gson reads the id from _id, or from id as an alternate key. As the Room primary key, it must
     * be unique per stored row.
     */
    @SerializedName(alternate = {"id"}, value = "_id")
    @PrimaryKey
    @NonNull
    private String id;

    @NonNull
    private String poster;

    @NonNull
    private String url;

    private int vote;

    private long length;

    @NonNull
    private String status;

    @NonNull
    private String title;

    @SerializedName("comment_count")
    private int commentCount;

    /**
     * Stored through UserConverter, which is declared on the constructor parameter. The
     * no-argument default is a User built through its own mask constructor with mask 15.
     */
    @NonNull
    private User user;

    @Ignore
    @NonNull
    private String des;

    @Ignore
    @SerializedName("game_id")
    @NonNull
    private String gameId;

    private long time;

    private int videoStreamRecord;

    /**
     * The static field that Android looks up by name to rebuild instances from a Parcel.
     */
    @NonNull
    public static final Parcelable.Creator<MyVideoEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<MyVideoEntity> {
        @Override
        @NonNull
        public final MyVideoEntity createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel writes: id, poster, url, vote, length,
            // status, title, commentCount, user, des, gameId, time and videoStreamRecord. Swapping
            // any read shifts every later value.
            MyVideoEntity entity = new MyVideoEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), (User) parcel.readParcelable(MyVideoEntity.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt());
            // gameIcon is written last and is not a constructor argument, so it is read after the
            // constructor call. The transient fields are absent from the parcel and come back as 0
            // or null.
            entity.setGameIcon(parcel.readString());
            return entity;
        }

        @Override
        @NonNull
        public final MyVideoEntity[] newArray(int size) {
            return new MyVideoEntity[size];
        }
    }

    @NonNull
    public final String getDes() {
        return this.des;
    }

    @NonNull
    public final String getGameId() {
        return this.gameId;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    public final long getLength() {
        return this.length;
    }

    @NonNull
    public final String getPoster() {
        return this.poster;
    }

    @NonNull
    public final String getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final User getUser() {
        return this.user;
    }

    public final int getVideoStreamRecord() {
        return this.videoStreamRecord;
    }

    public final int getVote() {
        return this.vote;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Setters for non-null fields reject null through checkNotNullParameter, which reports the
     * parameter as <set-?>.
     */
    public final void setDes(@NonNull String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    public final void setGameId(@NonNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setId(@NonNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final void setPoster(@NonNull String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final void setStatus(@NonNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(@NonNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUser(@NonNull User user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    // Set by the video-post history and the collected-video list (not server data; outside the
    // parcel): created time, forum, category and play count.
    private transient long createdAt;

    /**
     * Like createdAt, these transient fields are skipped by Gson's default exclusion of transient
     * fields. They are also left out of equals, hashCode, toString and copy.
     */
    @Nullable
    private transient String forumId;

    @Nullable
    private transient String forumName;

    @Nullable
    private transient String category;

    private transient int playCount;

    // The icon of the video's game (as VideoEntity's game_icon; guessed key).
    @SerializedName("game_icon")
    @Nullable
    private String gameIcon;

    @Nullable
    public final String getGameIcon() {
        return this.gameIcon;
    }

    /**
     * createFromParcel calls this after construction. gameIcon is outside equals and hashCode, so
     * setting it changes neither.
     */
    public final void setGameIcon(@Nullable String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public final String getForumId() {
        return this.forumId;
    }

    public final void setForumId(@Nullable String forumId) {
        this.forumId = forumId;
    }

    @Nullable
    public final String getForumName() {
        return this.forumName;
    }

    public final void setForumName(@Nullable String forumName) {
        this.forumName = forumName;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    // The description is the video's des under the name the collected-video list uses.
    public final void setDescription(@NonNull String description) {
        // Writes the same field as setDes, so getDes and queryDes return this value.
        this.des = description;
    }

    public final int getPlayCount() {
        return this.playCount;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public final void setVideoStreamRecord(int videoStreamRecord) {
        this.videoStreamRecord = videoStreamRecord;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    /**
     * Null-checks the eight reference parameters, user included. Only the numeric parameters go
     * unchecked.
     */
    public MyVideoEntity(@NonNull String id, @NonNull String poster, @NonNull String url, int vote, long length, @NonNull String status, @NonNull String title, int commentCount, @TypeConverters(UserConverter.class) @NonNull User user, @NonNull String des, @NonNull String gameId, long time, int videoStreamRecord) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        this.id = id;
        this.poster = poster;
        this.url = url;
        this.vote = vote;
        this.length = length;
        this.status = status;
        this.title = title;
        this.commentCount = commentCount;
        this.user = user;
        this.des = des;
        this.gameId = gameId;
        this.time = time;
        this.videoStreamRecord = videoStreamRecord;
    }

    // Each set bit of the mask replaces that argument with its default value.
    public MyVideoEntity(String id, String poster, String url, int vote, long length, String status, String title, int commentCount, User user, String des, String gameId, long time, int videoStreamRecord, int mask, DefaultConstructorMarker marker) {
        // Thirteen bits, 1 through 4096, in parameter order. Strings default to the empty string,
        // numbers to 0 and user to a fresh User, and gameId's bit is tested with == 0 but selects
        // the same way. For example, mask = 6 replaces only poster and url.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : poster, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? 0 : vote, (mask & 16) != 0 ? 0 : length, (mask & 32) != 0 ? "" : status, (mask & 64) != 0 ? "" : title, (mask & 128) != 0 ? 0 : commentCount, (mask & 256) != 0 ? new User(null, null, null, null, 15, null) : user, (mask & 512) != 0 ? "" : des, (mask & 1024) == 0 ? gameId : "", (mask & 2048) != 0 ? 0 : time, (mask & 4096) != 0 ? 0 : videoStreamRecord);
    }

    public MyVideoEntity() {
        // 8191 is 2^13 - 1, so all thirteen bits are set and each null passed here is replaced by
        // its default before the null checks run.
        this((String) null, (String) null, (String) null, 0, 0, (String) null, (String) null, 0, (User) null, (String) null, (String) null, 0, 0, 8191, (DefaultConstructorMarker) null);
    }

    @NonNull
    public final String queryId() {
        return this.id;
    }

    @NonNull
    public final String queryDes() {
        return this.des;
    }

    @NonNull
    public final String queryGameId() {
        return this.gameId;
    }

    public final long queryTime() {
        return this.time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public final int queryVideoStreamRecord() {
        return this.videoStreamRecord;
    }

    /**
     * Compares the thirteen constructor fields only. Two entities that differ only in gameIcon,
     * forumId or playCount are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyVideoEntity)) {
            return false;
        }
        MyVideoEntity myVideoEntity = (MyVideoEntity) obj;
        return Intrinsics.areEqual(this.id, myVideoEntity.id) && Intrinsics.areEqual(this.poster, myVideoEntity.poster) && Intrinsics.areEqual(this.url, myVideoEntity.url) && this.vote == myVideoEntity.vote && this.length == myVideoEntity.length && Intrinsics.areEqual(this.status, myVideoEntity.status) && Intrinsics.areEqual(this.title, myVideoEntity.title) && this.commentCount == myVideoEntity.commentCount && Intrinsics.areEqual(this.user, myVideoEntity.user) && Intrinsics.areEqual(this.des, myVideoEntity.des) && Intrinsics.areEqual(this.gameId, myVideoEntity.gameId) && this.time == myVideoEntity.time && this.videoStreamRecord == myVideoEntity.videoStreamRecord;
    }

    @NonNull
    public final String queryPoster() {
        return this.poster;
    }

    @NonNull
    public final String queryUrl() {
        return this.url;
    }

    public final int queryVote() {
        return this.vote;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same thirteen fields as equals. Long.hashCode folds each
        // long to an int as (int)(v ^ (v >>> 32)), so a length of 1 contributes 1.
        return (((((((((((((((((((((((this.id.hashCode() * 31) + this.poster.hashCode()) * 31) + this.url.hashCode()) * 31) + this.vote) * 31) + Long.hashCode(this.length)) * 31) + this.status.hashCode()) * 31) + this.title.hashCode()) * 31) + this.commentCount) * 31) + this.user.hashCode()) * 31) + this.des.hashCode()) * 31) + this.gameId.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.videoStreamRecord;
    }

    public final long queryLength() {
        return this.length;
    }

    @NonNull
    public final String queryStatus() {
        return this.status;
    }

    @NonNull
    public final String queryTitle() {
        return this.title;
    }

    public final int queryCommentCount() {
        return this.commentCount;
    }

    @NonNull
    public final User queryUser() {
        return this.user;
    }

    /**
     * Builds the new entity from the thirteen fields only. On the result, gameIcon and the
     * transient fields start at null or 0, so callers who need them must set them again.
     */
    @NonNull
    public final MyVideoEntity copy(@NonNull String id, @NonNull String poster, @NonNull String url, int vote, long length, @NonNull String status, @NonNull String title, int commentCount, @TypeConverters(UserConverter.class) @NonNull User user, @NonNull String des, @NonNull String gameId, long time, int videoStreamRecord) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        return new MyVideoEntity(id, poster, url, vote, length, status, title, commentCount, user, des, gameId, time, videoStreamRecord);
    }

    // Each set bit of the mask keeps the current value of that field.
    public static MyVideoEntity copy$default(MyVideoEntity myVideoEntity, String id, String poster, String url, int vote, long length, String status, String title, int commentCount, User user, String des, String gameId, long time, int videoStreamRecord, int mask, Object marker) {
        // For example, mask = 8183, which is 8191 minus 8, keeps every field but vote, giving a
        // copy that differs only in that count.
        return myVideoEntity.copy((mask & 1) != 0 ? myVideoEntity.id : id, (mask & 2) != 0 ? myVideoEntity.poster : poster, (mask & 4) != 0 ? myVideoEntity.url : url, (mask & 8) != 0 ? myVideoEntity.vote : vote, (mask & 16) != 0 ? myVideoEntity.length : length, (mask & 32) != 0 ? myVideoEntity.status : status, (mask & 64) != 0 ? myVideoEntity.title : title, (mask & 128) != 0 ? myVideoEntity.commentCount : commentCount, (mask & 256) != 0 ? myVideoEntity.user : user, (mask & 512) != 0 ? myVideoEntity.des : des, (mask & 1024) != 0 ? myVideoEntity.gameId : gameId, (mask & 2048) != 0 ? myVideoEntity.time : time, (mask & 4096) != 0 ? myVideoEntity.videoStreamRecord : videoStreamRecord);
    }

    @Override
    @NonNull
    public String toString() {
        // Lists the thirteen constructor fields, without gameIcon or the transient fields.
        return "MyVideoEntity(id=" + this.id + ", poster=" + this.poster + ", url=" + this.url + ", vote=" + this.vote + ", length=" + this.length + ", status=" + this.status + ", title=" + this.title + ", commentCount=" + this.commentCount + ", user=" + this.user + ", des=" + this.des + ", gameId=" + this.gameId + ", time=" + this.time + ", videoStreamRecord=" + this.videoStreamRecord + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes in the order createFromParcel reads, value for value. gameIcon goes last, and the
        // transient fields are not written.
        parcel.writeString(this.id);
        parcel.writeString(this.poster);
        parcel.writeString(this.url);
        parcel.writeInt(this.vote);
        parcel.writeLong(this.length);
        parcel.writeString(this.status);
        parcel.writeString(this.title);
        parcel.writeInt(this.commentCount);
        // writeParcelable records the User's class name, so readParcelable can rebuild it with the
        // class loader passed on the reading side.
        parcel.writeParcelable(this.user, flags);
        parcel.writeString(this.des);
        parcel.writeString(this.gameId);
        parcel.writeLong(this.time);
        parcel.writeInt(this.videoStreamRecord);
        parcel.writeString(this.gameIcon);
    }
}
