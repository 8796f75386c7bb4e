/*
 * Carries one answer as data that Gson fills from JSON and that Android components pass to each
 * other as a Parcelable: its text, timestamps, vote and comment counts, the question, user and
 * community it belongs to, and its images and videos. All 18 fields have setters, and each setter
 * for a non-null field throws on null before it assigns anything. The no-argument constructor goes
 * through the mask constructor, so every field starts at a default. writeToParcel and
 * Creator.createFromParcel are a matched pair: they must use the same fields in the same order and
 * encoding, including the flag-prefixed fold value and the count-prefixed lists.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.CommunityVideoEntity;
import com.gh.gamecenter.feature.entity.ImageInfo;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class AnswerDetailEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<AnswerDetailEntity> CREATOR = new Creator();
    @NotNull
    @SerializedName("_id")
    private String id;
    @NotNull
    private String content;
    private long time;
    @SerializedName("publish_time")
    private long publishTime;
    @SerializedName("update_time")
    private long updateTime;
    @NotNull
    private Questions question;
    @NotNull
    private MeEntity me;
    @NotNull
    private UserEntity user;
    private int vote;
    @NotNull
    private CommunityEntity community;
    @SerializedName("comment_count")
    private int commentCount;
    private boolean commentable;
    @NotNull
    @SerializedName("next_id")
    private String nextId;
    /**
     * Has three states, null, true or false, and the parcel encoding keeps null apart from false.
     */
    @Nullable
    private Boolean fold;
    /**
     * Gson fills this from the "is_jx" key; it is read through getHighlighted and written through
     * setHighlighted.
     */
    @SerializedName("is_jx")
    private boolean isHighlighted;
    @NotNull
    private List<String> images;
    @NotNull
    @SerializedName("images_info")
    private List<ImageInfo> imagesInfo;
    @NotNull
    private List<CommunityVideoEntity> videos;

    /**
     * Checks every reference parameter except fold for null and throws before any field is
     * assigned. The lists are stored as given, so later changes the caller makes to them show
     * through the getters.
     */
    public AnswerDetailEntity(@NotNull String id, @NotNull String content, long time, long publishTime, long updateTime, @NotNull Questions question, @NotNull MeEntity me, @NotNull UserEntity user, int vote, @NotNull CommunityEntity community, int commentCount, boolean commentable, @NotNull String nextId, @Nullable Boolean fold, boolean isHighlighted, @NotNull List<String> images, @NotNull List<ImageInfo> imagesInfo, @NotNull List<CommunityVideoEntity> videos) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(community, "community");
        Intrinsics.checkNotNullParameter(nextId, "nextId");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(imagesInfo, "imagesInfo");
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.id = id;
        this.content = content;
        this.time = time;
        this.publishTime = publishTime;
        this.updateTime = updateTime;
        this.question = question;
        this.me = me;
        this.user = user;
        this.vote = vote;
        this.community = community;
        this.commentCount = commentCount;
        this.commentable = commentable;
        this.nextId = nextId;
        this.fold = fold;
        this.isHighlighted = isHighlighted;
        this.images = images;
        this.imagesInfo = imagesInfo;
        this.videos = videos;
    }

    /**
     * The setters below replace the stored reference. The list setters keep the
     * caller's list as it is.
     */
    public final void setImages(@NotNull List<String> images) {
        Intrinsics.checkNotNullParameter(images, "<set-?>");
        this.images = images;
    }

    public final void setImagesInfo(@NotNull List<ImageInfo> imagesInfo) {
        Intrinsics.checkNotNullParameter(imagesInfo, "<set-?>");
        this.imagesInfo = imagesInfo;
    }

    public final void setMe(@NotNull MeEntity me) {
        Intrinsics.checkNotNullParameter(me, "<set-?>");
        this.me = me;
    }

    public final void setNextId(@NotNull String nextId) {
        Intrinsics.checkNotNullParameter(nextId, "<set-?>");
        this.nextId = nextId;
    }

    public final void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setQuestion(@NotNull Questions question) {
        Intrinsics.checkNotNullParameter(question, "<set-?>");
        this.question = question;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUser(@NotNull UserEntity user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    public final void setVideos(@NotNull List<CommunityVideoEntity> videos) {
        Intrinsics.checkNotNullParameter(videos, "<set-?>");
        this.videos = videos;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final boolean getCommentable() {
        return this.commentable;
    }

    public final @NotNull CommunityEntity getCommunity() {
        return this.community;
    }

    public final @NotNull String getContent() {
        return this.content;
    }

    public final @Nullable Boolean getFold() {
        return this.fold;
    }

    public final @NotNull String getId() {
        return this.id;
    }

    public final @NotNull List<String> getImages() {
        return this.images;
    }

    public final @NotNull List<ImageInfo> getImagesInfo() {
        return this.imagesInfo;
    }

    public final @NotNull MeEntity getMe() {
        return this.me;
    }

    public final @NotNull String getNextId() {
        return this.nextId;
    }

    public final long getPublishTime() {
        return this.publishTime;
    }

    public final @NotNull Questions getQuestion() {
        return this.question;
    }

    public final long getTime() {
        return this.time;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final @NotNull UserEntity getUser() {
        return this.user;
    }

    public final @NotNull List<CommunityVideoEntity> getVideos() {
        return this.videos;
    }

    public final int getVote() {
        return this.vote;
    }

    public final boolean getHighlighted() {
        return this.isHighlighted;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCommentable(boolean commentable) {
        this.commentable = commentable;
    }

    public final void setCommunity(@NotNull CommunityEntity community) {
        Intrinsics.checkNotNullParameter(community, "<set-?>");
        this.community = community;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    /**
     * Accepts null; writeToParcel records it as a single 0, and it comes back as null after
     * unparcelling.
     */
    public final void setFold(@Nullable Boolean fold) {
        this.fold = fold;
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    // Applies the default value of every argument whose bit is set in the mask
    public AnswerDetailEntity(String id, String content, long time, long publishTime, long updateTime, Questions question, MeEntity me, UserEntity user, int vote, CommunityEntity community, int commentCount, boolean commentable, String nextId, Boolean fold, boolean isHighlighted, List images, List imagesInfo, List videos, int mask, DefaultConstructorMarker marker) {
        // Each bit picks one parameter in declaration order, from bit 1 for id up to bit 131072
        // for videos. The defaults are empty strings, zero numbers, commentable true, fold false
        // rather than null, isHighlighted false, new empty ArrayLists, and newly built Questions,
        // MeEntity, UserEntity and CommunityEntity objects, so no two defaulted instances share a
        // list or nested object.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? 0 : publishTime, (mask & 16) == 0 ? updateTime : 0, (mask & 32) != 0 ? new Questions(null, null, null, 0, null, null, null, null, 0, null, null, 2047, null) : question, (mask & 64) != 0 ? new MeEntity() : me, (mask & 128) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user, (mask & 256) != 0 ? 0 : vote, (mask & 512) != 0 ? new CommunityEntity(null, null, 3, null) : community, (mask & 1024) != 0 ? 0 : commentCount, (mask & 2048) != 0 ? true : commentable, (mask & 4096) != 0 ? "" : nextId, (mask & 8192) != 0 ? Boolean.FALSE : fold, (mask & 16384) != 0 ? false : isHighlighted, (mask & 32768) != 0 ? new ArrayList() : images, (mask & 65536) != 0 ? new ArrayList() : imagesInfo, (mask & 131072) != 0 ? new ArrayList() : videos);
    }

    public AnswerDetailEntity() {
        // Mask 262143 is 2^18 - 1, which sets all 18 bits, so every argument passed here is
        // ignored and replaced by its default. For example, commentable ends up true even though
        // false is passed.
        this(null, null, 0L, 0L, 0L, null, null, null, 0, null, 0, false, null, null, false, null, null, null, 262143, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        int i;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.content);
        out.writeLong(this.time);
        out.writeLong(this.publishTime);
        out.writeLong(this.updateTime);
        out.writeParcelable(this.question, flags);
        out.writeParcelable(this.me, flags);
        out.writeParcelable(this.user, flags);
        out.writeInt(this.vote);
        out.writeParcelable(this.community, flags);
        out.writeInt(this.commentCount);
        // Booleans are written as the ints 1 or 0, and the reader turns any non-zero int back into
        // true.
        out.writeInt(this.commentable ? 1 : 0);
        out.writeString(this.nextId);
        // Fold is encoded as a single 0 when null, or as 1 followed by its value. So false writes
        // 1, 0 and true writes 1, 1, and the reader uses the first int to decide whether a second
        // one follows.
        Boolean fold = this.fold;
        if (fold == null) {
            i = 0;
        } else {
            out.writeInt(1);
            i = fold.booleanValue() ? 1 : 0;
        }
        out.writeInt(i);
        out.writeInt(this.isHighlighted ? 1 : 0);
        // The string list uses the parcel's string-list format, which createStringArrayList reads
        // back as an ArrayList.
        out.writeStringList(this.images);
        List<ImageInfo> imagesInfo = this.imagesInfo;
        // Each Parcelable list is written as its size and then one writeParcelable per element;
        // the reader needs the size first to know how many elements to read.
        out.writeInt(imagesInfo.size());
        for (ImageInfo imageInfo : imagesInfo) {
            out.writeParcelable(imageInfo, flags);
        }
        List<CommunityVideoEntity> videos = this.videos;
        out.writeInt(videos.size());
        for (CommunityVideoEntity communityVideoEntity : videos) {
            out.writeParcelable(communityVideoEntity, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<AnswerDetailEntity> {
        @Override // android.os.Parcelable.Creator
        public final @NotNull AnswerDetailEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in exactly the order writeToParcel wrote them. The values go
            // straight into the checked constructor, so if the parcel yields null for a non-null
            // field, unparcelling throws.
            String id = parcel.readString();
            String content = parcel.readString();
            long time = parcel.readLong();
            long publishTime = parcel.readLong();
            long updateTime = parcel.readLong();
            // Nested objects are read with this class's class loader, which must be able to load
            // their concrete classes.
            Questions question = (Questions) parcel.readParcelable(AnswerDetailEntity.class.getClassLoader());
            MeEntity me = (MeEntity) parcel.readParcelable(AnswerDetailEntity.class.getClassLoader());
            UserEntity user = (UserEntity) parcel.readParcelable(AnswerDetailEntity.class.getClassLoader());
            int vote = parcel.readInt();
            CommunityEntity community = (CommunityEntity) parcel.readParcelable(AnswerDetailEntity.class.getClassLoader());
            int commentCount = parcel.readInt();
            boolean commentable = parcel.readInt() != 0;
            String nextId = parcel.readString();
            // For example, the ints 1, 0 give Boolean.FALSE, the ints 1, 1 give Boolean.TRUE, and
            // a leading 0 gives null without reading a second int.
            Boolean fold = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            boolean isHighlighted = parcel.readInt() != 0;
            ArrayList<String> images = parcel.createStringArrayList();
            int imageInfoCount = parcel.readInt();
            // The list is pre-sized with the count read just before, and the loop reads exactly
            // that many items, so a count of 0 gives an empty list.
            ArrayList imagesInfo = new ArrayList(imageInfoCount);
            int i = 0;
            while (true) {
                if (i == imageInfoCount) {
                    break;
                }
                imagesInfo.add(parcel.readParcelable(AnswerDetailEntity.class.getClassLoader()));
                i++;
            }
            int videoCount = parcel.readInt();
            // The video list follows the same count-then-items layout as the image infos and must
            // come after them, as it does in writeToParcel.
            ArrayList videos = new ArrayList(videoCount);
            int i2 = 0;
            while (true) {
                if (i2 == videoCount) {
                    // The method returns only once all videoCount items have been read, so the
                    // whole answer has been taken from the parcel before the constructor runs.
                    return new AnswerDetailEntity(id, content, time, publishTime, updateTime, question, me, user, vote, community, commentCount, commentable, nextId, fold, isHighlighted, images, imagesInfo, videos);
                }
                videos.add(parcel.readParcelable(AnswerDetailEntity.class.getClassLoader()));
                i2++;
            }
        }

        @Override // android.os.Parcelable.Creator
        public final @NotNull AnswerDetailEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcelable
            // framework to fill.
            return new AnswerDetailEntity[size];
        }
    }
}
