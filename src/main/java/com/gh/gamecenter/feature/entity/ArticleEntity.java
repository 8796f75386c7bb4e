/*
 * Holds one community content item, such as an article, an answer or a video post, as a single
 * record used in three ways: Gson maps JSON keys onto the fields, Room stores it as a table row,
 * and Android moves it between components as a Parcel. The underscore fields back the
 * CommunityItemData accessors, and a second set of final getters returns the same references under
 * other names. toAnswerEntity and toForumVideoEntity copy the data into other entity types,
 * choosing fields by the type string. copy, equals, hashCode, toString and parceling all cover the
 * same 27 constructor fields; contentLabel and labels sit outside them. writeToParcel and
 * Creator.createFromParcel must handle fields in exactly the same order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.feature.room.converter.ImageInfoConverter;
import com.gh.gamecenter.feature.room.converter.QuestionsConverter;
import com.gh.gamecenter.feature.room.converter.SectionConverter;
import com.gh.gamecenter.feature.room.converter.StringListConverter;
import com.gh.gamecenter.feature.room.converter.VideoInfoConverter;

import com.google.gson.annotations.SerializedName;

import annotations2.PlainField;

import kotlinx.parcelize.Parcelize;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.therouter.TheRouter;

import app.bridge2.AccountManager;

import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

@Entity
@Parcelize
public final class ArticleEntity implements Parcelable, CommunityItemData {
    /**
     * Primary key of the Room table, read from the JSON key "_id". It must never be null: the
     * constructor, copy and setId all reject null.
     */
    @SerializedName("_id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NotNull
    private String _id;
    /**
     * Title text. It is copied into both conversions, and for a non-answer toAnswerEntity also
     * puts it into the rebuilt Questions.
     */
    @SerializedName("title")
    @ColumnInfo(name = "title")
    @NotNull
    private String _title;
    /**
     * Short text. toForumVideoEntity uses it as des for non-video items, and toAnswerEntity uses
     * it when it rebuilds the questions.
     */
    @SerializedName("brief")
    @ColumnInfo(name = "brief")
    @NotNull
    private String _brief;
    /**
     * Defaults to true when the constructor mask sets bit 0x8, as the no-arg constructor does.
     */
    @SerializedName("active")
    @ColumnInfo(name = "active")
    private boolean _active;
    /**
     * Plain image URL strings, stored in one column through StringListConverter on the matching
     * constructor parameter.
     */
    @SerializedName("images")
    @ColumnInfo(name = "images")
    @NotNull
    private List<String> _images;
    @SerializedName("images_info")
    @NotNull
    private List<ImageInfo> imagesInfo;
    /**
     * Holds videos of every review status. getPassVideos filters them to status "pass", and
     * toForumVideoEntity chooses between the full list and the filtered one.
     */
    @NotNull
    private List<CommunityVideoEntity> videos;
    private long orderTag;
    /**
     * Supplies vote, comment and answerTotal figures to toAnswerEntity. The same object is also
     * passed along whole through setCount.
     */
    @SerializedName("count")
    @ColumnInfo(name = "count")
    @NotNull
    private Count _count;
    /**
     * JSON may carry this under "community" or "bbs". Gson accepts either key because of the
     * alternate name. getCommunityId and getCommunityName read from this object rather than from
     * separate fields.
     */
    @SerializedName(value = "community", alternate = {"bbs"})
    @ColumnInfo(name = "community")
    @NotNull
    private CommunityEntity _community;
    /**
     * The only field that may hold null. The parcel writes a 0 or 1 flag before it, and hashCode
     * counts null as 0.
     */
    @Nullable
    private TimeEntity time;
    @SerializedName("user")
    @ColumnInfo(name = "user")
    @NotNull
    private UserEntity _user;
    @Ignore
    private boolean read;
    @SerializedName("me")
    @Ignore
    @ColumnInfo(name = "me")
    @NotNull
    private MeEntity _me;
    @SerializedName("commentable")
    @Ignore
    @ColumnInfo(name = "commentable")
    private boolean _commentable;
    /**
     * Description text passed directly to both AnswerEntity and, for video items,
     * ForumVideoEntity.
     */
    @NotNull
    private String des;
    @NotNull
    private String url;
    /**
     * Dimensions object. toForumVideoEntity replaces it with a new VideoInfo built from the first
     * chosen video for non-video types.
     */
    @SerializedName("video_info")
    @NotNull
    private VideoInfo videoInfo;
    @NotNull
    private String poster;
    /**
     * Used twice by toForumVideoEntity for video types: as the raw length, and as input to
     * TimeUtils.formatMinutesSeconds for the duration text.
     */
    private long length;
    /**
     * Controls both conversions. An exact "answer" match keeps the existing questions, and any
     * value containing "video" (case-sensitive) picks the upload time and the video branch.
     */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    @NotNull
    private String _type;
    @SerializedName("status")
    @ColumnInfo(name = "status")
    @NotNull
    private String _status;
    @NotNull
    private String content;
    /**
     * Read from JSON key "question" but stored in column "questions". toAnswerEntity overwrites it
     * on this instance for every non-answer type.
     */
    @SerializedName("question")
    @PlainField
    @ColumnInfo(name = "questions")
    @NotNull
    private Questions _questions;
    /**
     * Not stored by Room. It is written to and read from the parcel like the other strings.
     */
    @SerializedName("recommend_id")
    @Ignore
    @NotNull
    private String recommendId;
    /**
     * Stored in column tagActivityName. It is passed through to AnswerEntity.
     */
    @SerializedName("tag_activity_name")
    @ColumnInfo(name = "tagActivityName")
    @NotNull
    private String _tagActivityName;
    /**
     * Section objects stored in one column through SectionConverter. In the parcel they come last,
     * as a size followed by each element.
     */
    @SerializedName("sections")
    @ColumnInfo(name = "sections")
    @NotNull
    private List<SectionEntity> _sections;
    /**
     * Set only by this initializer and by Gson, never by a constructor parameter. copy, parceling,
     * equals, hashCode and toString therefore leave it out, and a copied or unparcelled item has
     * "" here.
     */
    @SerializedName("content_label")
    @Ignore
    @NotNull
    private String contentLabel = "";
    /**
     * Same rule as contentLabel: it starts as a new empty list and is not carried by copy or the
     * parcel, nor compared by equals.
     */
    @SerializedName("labels")
    @Ignore
    @NotNull
    private List<String> labels = new ArrayList<>();

    /**
     * Passes 134217727 (0x7FFFFFF) as the mask, which sets all 27 bits, so the mask constructor
     * replaces every null or zero given here with its default.
     */
    public ArticleEntity() {
        this(null, null, null, false, 0, null, null,
                null, null, null, null, null, false, null, false, null, null, null, null, 0, null, null,
                null, null, null, null, null, 134217727, null);
    }

    public ArticleEntity(@NotNull String _id, @NotNull String _title, @NotNull String _brief, boolean _active,
                         long orderTag, @TypeConverters(StringListConverter.class) @NotNull List<String> _images,
                         @TypeConverters(ImageInfoConverter.class) @NotNull List<ImageInfo> imagesInfo,
                         @TypeConverters(CommunityVideoConverter.class) @NotNull List<CommunityVideoEntity> videos,
                         @NotNull Count _count, @NotNull CommunityEntity _community,
                         @Nullable TimeEntity time, @NotNull UserEntity _user, boolean read, @NotNull MeEntity _me,
                         boolean _commentable, @NotNull String des, @NotNull String url,
                         @TypeConverters(VideoInfoConverter.class) @NotNull VideoInfo videoInfo, @NotNull String poster,
                         long length, @NotNull String _type, @NotNull String _status, @NotNull String content,
                         @TypeConverters(QuestionsConverter.class) @NotNull Questions _questions,
                         @NotNull String recommendId, @NotNull String _tagActivityName,
                         @TypeConverters(SectionConverter.class) @NotNull List<SectionEntity> _sections) {
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(_title, "_title");
        Intrinsics.checkNotNullParameter(_brief, "_brief");
        Intrinsics.checkNotNullParameter(_images, "_images");
        Intrinsics.checkNotNullParameter(imagesInfo, "imagesInfo");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(_count, "_count");
        Intrinsics.checkNotNullParameter(_community, "_community");
        Intrinsics.checkNotNullParameter(_user, "_user");
        Intrinsics.checkNotNullParameter(_me, "_me");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(_type, "_type");
        Intrinsics.checkNotNullParameter(_status, "_status");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(_questions, "_questions");
        Intrinsics.checkNotNullParameter(recommendId, "recommendId");
        Intrinsics.checkNotNullParameter(_tagActivityName, "_tagActivityName");
        Intrinsics.checkNotNullParameter(_sections, "_sections");

        this._id = _id;
        this._title = _title;
        this._brief = _brief;
        this._active = _active;
        this.orderTag = orderTag;
        this._images = _images;
        this.imagesInfo = imagesInfo;
        this.videos = videos;
        this._count = _count;
        this._community = _community;
        this.time = time;
        this._user = _user;
        this.read = read;
        this._me = _me;
        this._commentable = _commentable;
        this.des = des;
        this.url = url;
        this.videoInfo = videoInfo;
        this.poster = poster;
        this.length = length;
        this._type = _type;
        this._status = _status;
        this.content = content;
        this._questions = _questions;
        this.recommendId = recommendId;
        this._tagActivityName = _tagActivityName;
        this._sections = _sections;
    }

    @Override
    @NotNull
    public String getId() {
        return _id;
    }

    /**
     * Changing the id changes equals and hashCode, so an instance already held in a hash-based set
     * or map should be removed before this is called and put back after.
     */
    @Override
    public void setId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._id = value;
    }

    @Override
    @NotNull
    public String getTagActivityName() {
        return _tagActivityName;
    }

    @Override
    @NotNull
    public String getTitle() {
        return _title;
    }

    @Override
    public void setTitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._title = value;
    }

    @Override
    @NotNull
    public String getType() {
        return _type;
    }

    @Override
    public void setType(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._type = value;
    }

    /**
     * Plain boolean read. toAnswerEntity copies it into the answer.
     */
    @Override
    public boolean getCommentable() {
        return _commentable;
    }

    @Override
    public void setCommentable(boolean value) {
        this._commentable = value;
    }

    @Override
    public void setActive(boolean active) {
        this._active = active;
    }

    /**
     * Reads the id from the community object, so a later setCommunity changes what this returns.
     */
    @Override
    @Nullable
    public String getCommunityId() {
        return getCommunity().getId();
    }

    @Override
    public void setCommunityId(@Nullable String value) {

    }

    @Override
    public void setCommunityName(@Nullable String value) {

    }

    @Override
    @NotNull
    public String getContentLabel() {
        return contentLabel;
    }

    @Override
    @NotNull
    public List<String> getLabels() {
        return labels;
    }

    /**
     * Delegates to the default implementation on CommunityItemData, passing this instance.
     */
    @Override
    @NotNull
    public String getTypeLabel() {
        return CommunityItemData.DefaultImpls.getTypeLabel(this);
    }

    @Override
    public void setTagActivityName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._tagActivityName = value;
    }

    /**
     * Like getCommunityId, derived from the current community object each call.
     */
    @Override
    @Nullable
    public String getCommunityName() {
        return getCommunity().getName();
    }

    @Override
    public void setBrief(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._brief = value;
    }

    @Override
    @NotNull
    public String getBrief() {
        return _brief;
    }

    /**
     * Returns the live list. Changes made through it show up in equals, hashCode and the next
     * parcel write.
     */
    @Override
    @NotNull
    public List<String> getImages() {
        return _images;
    }

    @Override
    public void setImages(@NotNull List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._images = value;
    }

    @Override
    @NotNull
    public UserEntity getUser() {
        return _user;
    }

    @Override
    public void setUser(@NotNull UserEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._user = value;
    }

    @Override
    @NotNull
    public String getStatus() {
        return _status;
    }

    @Override
    public void setStatus(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._status = value;
    }

    /**
     * Returns the shared Count object. toAnswerEntity reads vote, comment and answer totals from
     * it at call time.
     */
    @Override
    @NotNull
    public Count getCount() {
        return _count;
    }

    @Override
    public void setCount(@NotNull Count value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._count = value;
    }

    @Override
    @NotNull
    public Questions getQuestions() {
        return _questions;
    }

    /**
     * Replaces the questions reference. toAnswerEntity also calls this on its own instance for
     * non-answer types.
     */
    @Override
    public void setQuestions(@NotNull Questions value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._questions = value;
    }

    @Override
    @NotNull
    public CommunityEntity getCommunity() {
        return _community;
    }

    @Override
    public void setCommunity(@NotNull CommunityEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._community = value;
    }

    @Override
    @NotNull
    public List<SectionEntity> getSections() {
        return _sections;
    }

    @Override
    public void setSections(@NotNull List<SectionEntity> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._sections = value;
    }

    @Override
    @NotNull
    public MeEntity getMe() {
        return _me;
    }

    @Override
    public void setMe(@NotNull MeEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._me = value;
    }

    /**
     * Kotlin-style property getter for _active. isActiveStatus returns the same value.
     */
    @Override
    public boolean isActive() {
        return _active;
    }

    /**
     * Delegates to CommunityItemData's default implementation; no field here records the followed
     * state.
     */
    @Override
    public void setFollowed(boolean value) {
        CommunityItemData.DefaultImpls.setFollowed(this, value);
    }

    /**
     * The final accessors from here down have no interface counterpart. Their setters reject null
     * for non-null fields in the same way.
     */
    @NotNull
    public final String getDes() {
        return des;
    }

    public final void setDes(@NotNull String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final boolean isRead() {
        return read;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    @NotNull
    public final List<ImageInfo> getImagesInfo() {
        return imagesInfo;
    }

    public final void setImagesInfo(@NotNull List<ImageInfo> imagesInfo) {
        Intrinsics.checkNotNullParameter(imagesInfo, "<set-?>");
        this.imagesInfo = imagesInfo;
    }

    @NotNull
    public final String getRecommendId() {
        return recommendId;
    }

    public final void setRecommendId(@NotNull String recommendId) {
        Intrinsics.checkNotNullParameter(recommendId, "<set-?>");
        this.recommendId = recommendId;
    }

    /**
     * Builds a new list on each call, keeping the original order, with only videos whose status
     * equals "pass" exactly. For statuses [pass, pending, pass] it returns the first and third. An
     * empty videos list gives an empty result.
     */
    @NotNull
    public final List<CommunityVideoEntity> getPassVideos() {
        List<CommunityVideoEntity> passVideos = new ArrayList<>();

        for (CommunityVideoEntity it : videos) {
            // Intrinsics.areEqual tolerates a null status, and such a video is simply left out.
            if (Intrinsics.areEqual(it.getStatusValue(), "pass")) {
                passVideos.add(it);
            }
        }

        return passVideos;
    }

    public final long getOrderTag() {
        return orderTag;
    }

    public final void setOrderTag(long orderTag) {
        this.orderTag = orderTag;
    }

    /**
     * May return null; callers must check before reading upload or create times.
     */
    @Nullable
    public final TimeEntity getTime() {
        return time;
    }

    public final void setTime(@Nullable TimeEntity time) {
        this.time = time;
    }

    @NotNull
    public final List<CommunityVideoEntity> getVideos() {
        return videos;
    }

    public final void setVideos(@NotNull List<CommunityVideoEntity> videos) {
        Intrinsics.checkNotNullParameter(videos, "<set-?>");
        this.videos = videos;
    }

    @NotNull
    public final String getPoster() {
        return poster;
    }

    public final void setPoster(@NotNull String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    @NotNull
    public final VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public final void setVideoInfo(@NotNull VideoInfo videoInfo) {
        Intrinsics.checkNotNullParameter(videoInfo, "<set-?>");
        this.videoInfo = videoInfo;
    }


    /**
     * Builds an AnswerEntity that shares this item's lists and nested objects. For any type other
     * than "answer" it first replaces this instance's own questions, so the call changes the
     * source object as well as returning a new one.
     */
    @NotNull
    public final AnswerEntity toAnswerEntity() {
        // An exact, case-sensitive match: a type such as "Answer" or "answer_video" also gets
        // rebuilt questions.
        if (!Intrinsics.areEqual(getType(), "answer")) {
            // Posts that are not answers get a question built from their own title and brief
            setQuestions(new Questions(null, getTitle(), null, 0, getBrief(), null, null, null, 0L, null, null, 2029, null));
        }

        // Starts from AnswerEntity's no-arg state; every value below then overwrites a default.
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(getId());
        answerEntity.setTitle(getTitle());
        answerEntity.setQuestions(getQuestions());
        answerEntity.setBrief(getBrief());
        answerEntity.setImages(getImages());
        // Passes every video regardless of review status, unlike the non-owner path in
        // toForumVideoEntity.
        answerEntity.setVideos(this.videos);
        answerEntity.setUser(getUser());
        // Picks upload time when the type contains "video", otherwise create time. A null time
        // gives null either way. For type "video" with a TimeEntity holding both times, the answer
        // gets the upload value.
        answerEntity.setTime(StringsKt.contains(getType(), "video", false) ?
                this.time != null ? this.time.getUpload() : null : this.time != null ? this.time.getCreate() : null);
        // Vote, comment and answer totals are read from the current count at call time, and the
        // count object itself is also set further down.
        answerEntity.setVote(getCount().getVote());
        answerEntity.setActive(isActive());
        answerEntity.setCommentCount(getCount().getComment());
        answerEntity.setAnswerCount(getCount().getAnswerTotal());
        answerEntity.setOrderTag(this.orderTag);
        answerEntity.setRead(this.read);
        answerEntity.setMe(getMe());
        answerEntity.setCommentable(getCommentable());
        // Community id, name and bbs all come from the same community object, so they stay
        // consistent with one another.
        answerEntity.setCommunityId(getCommunity().getId());
        answerEntity.setCommunityName(getCommunity().getName());
        answerEntity.setBbs(getCommunity());
        answerEntity.setType(getType());
        answerEntity.setImagesInfo(this.imagesInfo);
        answerEntity.setDes(this.des);
        answerEntity.setUrl(this.url);
        answerEntity.setVideoInfo(this.videoInfo);
        answerEntity.setPoster(this.poster);
        answerEntity.setLength(this.length);
        answerEntity.setCount(getCount());
        answerEntity.setStatus(getStatus());
        answerEntity.setContent(this.content);
        answerEntity.setType(getType());
        answerEntity.setSections(getSections());
        answerEntity.setTagActivityName(getTagActivityName());
        return answerEntity;
    }

    /**
     * Produces a ForumVideoEntity in one of two ways. Video types copy this item's own video
     * fields. Other types take the first entry from the attached videos list, but only entries
     * this viewer may see.
     */
    @NotNull
    public final ForumVideoEntity toForumVideoEntity() {
        // Starts from a ForumVideoEntity built with default values, so any field not set below
        // keeps that default.
        ForumVideoEntity forumVideoEntity = new ForumVideoEntity(null, null, null, null, null, null,
                null, null, 0L, 0L, null, null, null, null, null, null, null, null, 0, null, null, false, null,
                null, null, null, null, false, null, null, null, null, null, -1, 1, null);
        // Case-sensitive substring test, the same test toAnswerEntity uses to choose upload time.
        if (StringsKt.contains(getType(), "video", false)) {
            forumVideoEntity.setId(getId() != null ? getId() : "");
            forumVideoEntity.setTitle(getTitle());
            forumVideoEntity.setDes(this.des);
            forumVideoEntity.setUrl(this.url);
            forumVideoEntity.setStatus(getStatus());
            forumVideoEntity.setPoster(this.poster);
            forumVideoEntity.setLength(this.length);
            // The duration text is derived from the same length value set just above, so the two
            // always agree.
            forumVideoEntity.setDuration(TimeUtils.formatMinutesSeconds(this.length));
            forumVideoEntity.setVideoInfo(this.videoInfo);
            // Falls back to muted when the "video_play_mute" preference has never been saved. Both
            // branches read it the same way.
            forumVideoEntity.setVideoIsMuted(SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true));
        } else {
            forumVideoEntity.setTitle(getTitle() != null ? getTitle() : "");
            // Non-video items put their brief into des, not the des field.
            forumVideoEntity.setDes(getBrief() != null ? getBrief() : "");
            forumVideoEntity.setVideoIsMuted(SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true));

            // 如果是自己发帖则显示审核中状态的视频和审核通过的视频，非自己发帖则显示审核通过的视频
            AccountManager userManager = TheRouter.get(AccountManager.class);
            // When no AccountManager is registered, userId is null. The author then counts as the
            // viewer only if the author's id is also null.
            String userId = userManager != null ? userManager.getUserId() : null;
            // The author sees every attached video, so pending ones can be shown to them. Anyone
            // else sees only the videos getPassVideos keeps.
            List<CommunityVideoEntity> videoList = Intrinsics.areEqual(getUser().getId(), userId) ? this.videos : getPassVideos();
            // With no visible videos nothing more is set, and id, url, poster, status and duration
            // keep their defaults apart from the title, des and mute flag set above.
            if (!videoList.isEmpty()) {
                forumVideoEntity.setId(videoList.get(0).getIdValue());
                forumVideoEntity.setUrl(videoList.get(0).getUrlValue());
                forumVideoEntity.setPoster(videoList.get(0).getPosterValue());
                forumVideoEntity.setStatus(videoList.get(0).getStatusValue());
                forumVideoEntity.setDuration(videoList.get(0).getDurationValue());
                // A fresh VideoInfo from the first video's width and height replaces the default
                // dimensions.
                forumVideoEntity.setVideoInfo(new VideoInfo(videoList.get(0).getWidth(), videoList.get(0).getHeight()));
            }

        }
        return forumVideoEntity;
    }

    /**
     * The accessors from here to getTagActivityNameValue return the same field references as the
     * interface getters above, under different names. Changing the object through one name changes
     * it for all of them.
     */
    public final List<SectionEntity> getSectionItems() {
        return _sections;
    }

    public final String getBriefText() {
        return _brief;
    }

    public final boolean isActiveStatus() {
        return _active;
    }

    public final long getOrderValue() {
        return orderTag;
    }

    public final List<String> getImageUrls() {
        return _images;
    }

    @NotNull
    public final List<ImageInfo> getImageInfoList() {
        return imagesInfo;
    }

    @NotNull
    public final List<CommunityVideoEntity> getVideoList() {
        return videos;
    }

    /**
     * Same Count object as getCount, so vote and comment changes made through either are shared.
     */
    public final Count getCountData() {
        return _count;
    }

    /**
     * Nullable, like getTime, which reads the same field.
     */
    @Nullable
    public final TimeEntity getTimeEntity() {
        return time;
    }

    public final UserEntity getUserEntity() {
        return _user;
    }

    public final boolean isReadValue() {
        return read;
    }

    public final MeEntity getMeEntity() {
        return _me;
    }

    /**
     * Returns the primary key field that getId also returns.
     */
    public final String getIdValue() {
        return _id;
    }

    public final CommunityEntity getCommunityEntity() {
        return _community;
    }

    public final boolean isCommentableFlag() {
        return _commentable;
    }

    @NotNull
    public final String getDesValue() {
        return des;
    }

    @NotNull
    public final String getPageUrl() {
        return url;
    }

    @NotNull
    public final VideoInfo getVideoDetail() {
        return videoInfo;
    }

    @NotNull
    public final String getPosterUrl() {
        return poster;
    }

    public final String getTitleText() {
        return _title;
    }

    public final long getLengthValue() {
        return length;
    }

    public final String getTypeName() {
        return _type;
    }

    public final String getStatusText() {
        return _status;
    }

    @NotNull
    public final String getContentText() {
        return content;
    }

    /**
     * Returns the current questions, including any replacement made by toAnswerEntity.
     */
    public final Questions getQuestionsValue() {
        return _questions;
    }

    @NotNull
    public final String getRecommendIdValue() {
        return recommendId;
    }

    public final String getTagActivityNameValue() {
        return _tagActivityName;
    }

    /**
     * Builds a new instance from the given values through the main constructor. The same null
     * checks apply, and list and object arguments are shared rather than duplicated. contentLabel
     * and labels come out at their initial values.
     */
    @NotNull
    public final ArticleEntity copy(@NotNull String _id, @NotNull String _title, @NotNull String _brief, boolean _active,
                                    long orderTag, @TypeConverters(StringListConverter.class) @NotNull List<String> _images,
                                    @TypeConverters(ImageInfoConverter.class) @NotNull List<ImageInfo> imagesInfo,
                                    @TypeConverters(CommunityVideoConverter.class) @NotNull List<CommunityVideoEntity> videos,
                                    @NotNull Count _count, @NotNull CommunityEntity _community, @Nullable TimeEntity time,
                                    @NotNull UserEntity _user, boolean read, @NotNull MeEntity _me, boolean _commentable,
                                    @NotNull String des, @NotNull String url,
                                    @TypeConverters(VideoInfoConverter.class) @NotNull VideoInfo videoInfo,
                                    @NotNull String poster, long length, @NotNull String _type, @NotNull String _status,
                                    @NotNull String content, @TypeConverters(QuestionsConverter.class) @NotNull Questions _questions,
                                    @NotNull String recommendId, @NotNull String _tagActivityName,
                                    @TypeConverters(SectionConverter.class) @NotNull List<SectionEntity> _sections) {
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(_title, "_title");
        Intrinsics.checkNotNullParameter(_brief, "_brief");
        Intrinsics.checkNotNullParameter(_images, "_images");
        Intrinsics.checkNotNullParameter(imagesInfo, "imagesInfo");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(_count, "_count");
        Intrinsics.checkNotNullParameter(_community, "_community");
        Intrinsics.checkNotNullParameter(_user, "_user");
        Intrinsics.checkNotNullParameter(_me, "_me");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(_type, "_type");
        Intrinsics.checkNotNullParameter(_status, "_status");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(_questions, "_questions");
        Intrinsics.checkNotNullParameter(recommendId, "recommendId");
        Intrinsics.checkNotNullParameter(_tagActivityName, "_tagActivityName");
        Intrinsics.checkNotNullParameter(_sections, "_sections");

        // The argument order must match the main constructor's parameter order exactly, because
        // same-typed neighbours such as the string fields would otherwise swap silently.
        return new ArticleEntity(_id, _title, _brief, _active, orderTag, _images, imagesInfo, videos, _count,
                _community, time, _user, read, _me, _commentable, des, url, videoInfo, poster, length,
                _type, _status, content, _questions, recommendId, _tagActivityName, _sections);
    }

    // Takes the source's value for every parameter whose bit is set in mask
    public static ArticleEntity copy$default(ArticleEntity source, String _id, String _title, String _brief,
                                             boolean _active, long orderTag, List<String> _images,
                                             List<ImageInfo> imagesInfo, List<CommunityVideoEntity> videos,
                                             Count _count, CommunityEntity _community, TimeEntity time,
                                             UserEntity _user, boolean read, MeEntity _me, boolean _commentable,
                                             String des, String url, VideoInfo videoInfo, String poster, long length,
                                             String _type, String _status, String content, Questions _questions,
                                             String recommendId, String _tagActivityName,
                                             List<SectionEntity> _sections, int mask, Object marker) {
        // Each bit from 0x1 up to 0x4000000 selects one parameter in declaration order. With mask
        // 0x7FFFFFD every bit except 0x2 is set, so only _title comes from the argument and all
        // other values come from source.
        return source.copy((mask & 1) != 0 ? source._id : _id, (mask & 2) != 0 ? source._title : _title,
                (mask & 4) != 0 ? source._brief : _brief, (mask & 8) != 0 ? source._active : _active,
                (mask & 0x10) != 0 ? source.orderTag : orderTag, (mask & 0x20) != 0 ? source._images : _images,
                (mask & 0x40) != 0 ? source.imagesInfo : imagesInfo, (mask & 0x80) != 0 ? source.videos : videos,
                (mask & 0x100) != 0 ? source._count : _count, (mask & 0x200) != 0 ? source._community : _community,
                (mask & 0x400) != 0 ? source.time : time, (mask & 0x800) != 0 ? source._user : _user,
                (mask & 0x1000) != 0 ? source.read : read, (mask & 0x2000) != 0 ? source._me : _me,
                (mask & 0x4000) != 0 ? source._commentable : _commentable, (mask & 0x8000) != 0 ? source.des : des,
                (mask & 0x10000) != 0 ? source.url : url, (mask & 0x20000) != 0 ? source.videoInfo : videoInfo,
                (mask & 0x40000) != 0 ? source.poster : poster, (mask & 0x80000) != 0 ? source.length : length,
                (mask & 0x100000) != 0 ? source._type : _type, (mask & 0x200000) != 0 ? source._status : _status,
                (mask & 0x400000) != 0 ? source.content : content,
                (mask & 0x800000) != 0 ? source._questions : _questions,
                (mask & 0x1000000) != 0 ? source.recommendId : recommendId,
                (mask & 0x2000000) != 0 ? source._tagActivityName : _tagActivityName,
                (mask & 0x4000000) != 0 ? source._sections : _sections);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 27 constructor fields in constructor order. Creator.createFromParcel reads them
     * back in the same order, so any field added, removed or moved must change both methods
     * together.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(this._id);
        out.writeString(this._title);
        out.writeString(this._brief);
        out.writeInt(this._active ? 1 : 0);
        out.writeLong(this.orderTag);
        out.writeStringList(this._images);

        // Size first, so the reader knows how many ImageInfo records to create before reading the
        // video list.
        out.writeInt(this.imagesInfo.size());
        for (ImageInfo imageInfo : this.imagesInfo) {
            imageInfo.writeToParcel(out, flags);
        }

        out.writeInt(this.videos.size());
        for (CommunityVideoEntity videoEntity : this.videos) {
            videoEntity.writeToParcel(out, flags);
        }

        // Nested objects are written inline through their own writeToParcel, with no class name,
        // so the reader must call the matching CREATOR directly.
        this._count.writeToParcel(out, flags);
        // Community alone goes through writeParcelable, which also records its class, and so it is
        // read back with readParcelable and a class loader.
        out.writeParcelable(this._community, flags);
        TimeEntity time = this.time;
        // The 0 or 1 flag lets the reader tell a null time from a present one. Without it the
        // reader could not know whether TimeEntity data follows.
        if (time == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            time.writeToParcel(out, flags);
        }

        this._user.writeToParcel(out, flags);
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        out.writeInt(this.read ? 1 : 0);
        this._me.writeToParcel(out, flags);
        out.writeInt(this._commentable ? 1 : 0);
        out.writeString(this.des);
        out.writeString(this.url);
        this.videoInfo.writeToParcel(out, flags);
        out.writeString(this.poster);
        out.writeLong(this.length);
        out.writeString(this._type);
        out.writeString(this._status);
        out.writeString(this.content);
        // Questions is written inline, after the three strings it follows in constructor order.
        this._questions.writeToParcel(out, flags);
        out.writeString(this.recommendId);
        out.writeString(this._tagActivityName);

        // Sections come last, as a size followed by each element, mirroring the loop at the end of
        // createFromParcel.
        out.writeInt(this._sections.size());
        for (SectionEntity sectionEntity : this._sections) {
            sectionEntity.writeToParcel(out, flags);
        }
    }

    /**
     * Lists all 27 constructor fields. contentLabel and labels are not shown.
     */
    @Override
    @NotNull
    public String toString() {
        return "ArticleEntity(_id=" + this._id + ", _title=" + this._title + ", _brief=" + this._brief + ", _active=" + this._active + ", orderTag=" + this.orderTag + ", _images=" + this._images + ", imagesInfo=" + this.imagesInfo + ", videos=" + this.videos + ", _count=" + this._count + ", _community=" + this._community + ", time=" + this.time + ", _user=" + this._user + ", read=" + this.read + ", _me=" + this._me + ", _commentable=" + this._commentable + ", des=" + this.des + ", url=" + this.url + ", videoInfo=" + this.videoInfo + ", poster=" + this.poster + ", length=" + this.length + ", _type=" + this._type + ", _status=" + this._status + ", content=" + this.content + ", _questions=" + this._questions + ", recommendId=" + this.recommendId + ", _tagActivityName=" + this._tagActivityName + ", _sections=" + this._sections + ")";
    }

    /**
     * Folds the 27 constructor fields into one int in constructor order, multiplying the running
     * value by 31 before each addition. It uses the same fields equals compares, so equal items
     * always hash alike.
     */
    @Override
    public int hashCode() {
        int result = (((((((((this._id.hashCode() * 31 + this._title.hashCode()) * 31 + this._brief.hashCode()) * 31
                + Boolean.hashCode(this._active)) * 31 + Long.hashCode(this.orderTag)) * 31 + this._images.hashCode()) * 31
                + this.imagesInfo.hashCode()) * 31 + this.videos.hashCode()) * 31 + this._count.hashCode()) * 31
                + this._community.hashCode()) * 31;
        // Read once into a local so the null test and the hashCode call see the same reference. A
        // null time adds 0.
        TimeEntity time = this.time;
        return ((((((((((((((((result + (time == null ? 0 : time.hashCode())) * 31 + this._user.hashCode()) * 31
                + Boolean.hashCode(this.read)) * 31 + this._me.hashCode()) * 31 + Boolean.hashCode(this._commentable)) * 31
                + this.des.hashCode()) * 31 + this.url.hashCode()) * 31 + this.videoInfo.hashCode()) * 31 + this.poster.hashCode()) * 31
                + Long.hashCode(this.length)) * 31 + this._type.hashCode()) * 31 + this._status.hashCode()) * 31 + this.content.hashCode())
                * 31 + this._questions.hashCode()) * 31 + this.recommendId.hashCode()) * 31 + this._tagActivityName.hashCode()) * 31
                + this._sections.hashCode();
    }

    /**
     * Compares the 27 constructor fields one by one and returns false at the first difference.
     * contentLabel and labels are ignored, so two items differing only there are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // Same reference returns true at once, and any object that is not an ArticleEntity,
        // including null, returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleEntity)) {
            return false;
        } else {
            ArticleEntity article = (ArticleEntity) other;
            // Intrinsics.areEqual handles null on either side, which matters only for the nullable
            // time field checked below.
            if (!Intrinsics.areEqual(this._id, article._id)) {
                return false;
            } else if (!Intrinsics.areEqual(this._title, article._title)) {
                return false;
            } else if (!Intrinsics.areEqual(this._brief, article._brief)) {
                return false;
            } else if (this._active != article._active) {
                return false;
            } else if (this.orderTag != article.orderTag) {
                return false;
            } else if (!Intrinsics.areEqual(this._images, article._images)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imagesInfo, article.imagesInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videos, article.videos)) {
                return false;
            } else if (!Intrinsics.areEqual(this._count, article._count)) {
                return false;
            } else if (!Intrinsics.areEqual(this._community, article._community)) {
                return false;
            } else if (!Intrinsics.areEqual(this.time, article.time)) {
                return false;
            } else if (!Intrinsics.areEqual(this._user, article._user)) {
                return false;
            } else if (this.read != article.read) {
                return false;
            } else if (!Intrinsics.areEqual(this._me, article._me)) {
                return false;
            } else if (this._commentable != article._commentable) {
                return false;
            } else if (!Intrinsics.areEqual(this.des, article.des)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, article.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoInfo, article.videoInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.poster, article.poster)) {
                return false;
            } else if (this.length != article.length) {
                return false;
            } else if (!Intrinsics.areEqual(this._type, article._type)) {
                return false;
            } else if (!Intrinsics.areEqual(this._status, article._status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, article.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this._questions, article._questions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendId, article.recommendId)) {
                return false;
            } else if (!Intrinsics.areEqual(this._tagActivityName, article._tagActivityName)) {
                return false;
            } else {
                // Reached only when all 26 earlier fields matched, so the sections comparison
                // alone decides the result.
                return Intrinsics.areEqual(this._sections, article._sections);
            }
        }
    }

    // Uses the default value for every parameter whose bit is set in mask
    public ArticleEntity(String _id, String _title, String _brief, boolean _active,
                         long orderTag, List<String> _images,
                         List<ImageInfo> imagesInfo,
                         List<CommunityVideoEntity> videos,
                         Count _count, CommunityEntity _community, TimeEntity time,
                         UserEntity _user, boolean read, MeEntity _me, boolean _commentable,
                         String des, String url,
                         VideoInfo videoInfo, String poster,
                         long length, String _type, String _status, String content,
                         Questions _questions,
                         String recommendId, String _tagActivityName,
                         List<SectionEntity> _sections,
                         int mask, DefaultConstructorMarker marker) {
        // A set bit replaces the argument with a default: empty strings, new empty lists, zero
        // longs, true for active, read and commentable, and newly built nested objects. Mask bit
        // 0x400 gives a fresh TimeEntity, not null. The no-arg constructor sets all 27 bits, so
        // every value comes from here.
        this((mask & 1) != 0 ? "" : _id, (mask & 2) != 0 ? "" : _title, (mask & 4) != 0 ? "" : _brief,
                (mask & 8) != 0 ? true : _active,
                (mask & 0x10) != 0 ? 0L : orderTag, (mask & 0x20) != 0 ? new ArrayList<>() : _images,
                (mask & 0x40) != 0 ? new ArrayList<>() : imagesInfo, (mask & 0x80) != 0 ? new ArrayList<>() : videos,
                (mask & 0x100) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : _count,
                (mask & 0x200) != 0 ? new CommunityEntity(null, null, 3, null) : _community,
                (mask & 0x400) != 0 ? new TimeEntity(null, null, null, null, null, null, 63, null) : time,
                (mask & 0x800) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null)
                        : _user, (mask & 0x1000) != 0 ? true : read,
                (mask & 0x2000) != 0
                        ? new MeEntity() : _me,
                (mask & 0x4000) != 0 ? true : _commentable, (mask & 0x8000) != 0 ? "" : des,
                (mask & 0x10000) != 0 ? "" : url,
                (mask & 0x20000) != 0 ? new VideoInfo(0, 0, 3, null) : videoInfo, (mask & 0x40000) != 0 ? "" : poster,
                (mask & 0x80000) != 0 ? 0L : length, (mask & 0x100000) != 0 ? "" : _type,
                (mask & 0x200000) != 0 ? "" : _status,
                (mask & 0x400000) != 0 ? "" : content,
                (mask & 0x800000) != 0
                        ? new Questions(null, null, null, 0, null, null, null, null, 0L, null, null, 2047, null) : _questions,
                (mask & 0x1000000) != 0 ? "" : recommendId, (mask & 0x2000000) != 0 ? "" : _tagActivityName,
                (mask & 0x4000000) != 0 ? new ArrayList<>() : _sections);
    }

    /**
     * Rebuilds an ArticleEntity from a parcel written by writeToParcel. Android finds it through
     * the static CREATOR field below.
     */
    public static final class Creator implements Parcelable.Creator<ArticleEntity> {
        @Override
        @NotNull
        public final ArticleEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads occur in exactly the order writeToParcel wrote, starting with the three
            // leading strings.
            String id = parcel.readString();
            String title = parcel.readString();
            String brief = parcel.readString();
            boolean active = parcel.readInt() != 0;
            long orderTag = parcel.readLong();
            // Reads back the list that writeStringList wrote.
            ArrayList<String> images = parcel.createStringArrayList();
            // Reads the size first, then creates that many ImageInfo records with
            // ImageInfo.CREATOR.
            int imagesInfoSize = parcel.readInt();
            ArrayList<ImageInfo> imagesInfo = new ArrayList<>(imagesInfoSize);
            for (int i = 0; i != imagesInfoSize; i++) {
                imagesInfo.add(ImageInfo.CREATOR.createFromParcel(parcel));
            }
            int videosSize = parcel.readInt();
            ArrayList<CommunityVideoEntity> videos = new ArrayList<>(videosSize);
            for (int i = 0; i != videosSize; i++) {
                videos.add(CommunityVideoEntity.CREATOR.createFromParcel(parcel));
            }
            // Count, user, me, videoInfo, questions and each section are read with their own
            // CREATOR, matching the inline writes.
            Count count = Count.CREATOR.createFromParcel(parcel);
            // readParcelable needs a class loader to find the CommunityEntity class named in the
            // parcel. This one is taken from ArticleEntity.
            CommunityEntity community = (CommunityEntity) parcel.readParcelable(ArticleEntity.class.getClassLoader());
            // Flag 0 means time was null when written, and no TimeEntity data follows.
            TimeEntity time = parcel.readInt() == 0 ? null : TimeEntity.CREATOR.createFromParcel(parcel);
            UserEntity user = UserEntity.CREATOR.createFromParcel(parcel);
            boolean read = parcel.readInt() != 0;
            MeEntity me = MeEntity.CREATOR.createFromParcel(parcel);
            boolean commentable = parcel.readInt() != 0;
            String des = parcel.readString();
            String url = parcel.readString();
            // VideoInfo is read inline between url and poster, matching its write position.
            VideoInfo videoInfo = VideoInfo.CREATOR.createFromParcel(parcel);
            String poster = parcel.readString();
            long length = parcel.readLong();
            String type = parcel.readString();
            String status = parcel.readString();
            String content = parcel.readString();
            Questions questions = Questions.CREATOR.createFromParcel(parcel);
            String recommendId = parcel.readString();
            String tagActivityName = parcel.readString();
            // The sections size closes the read, just as it closed the write.
            int sectionsSize = parcel.readInt();
            ArrayList<SectionEntity> sections = new ArrayList<>(sectionsSize);
            for (int i = 0; i != sectionsSize; i++) {
                sections.add(SectionEntity.CREATOR.createFromParcel(parcel));
            }
            // Every value written except time was non-null, so with a parcel from writeToParcel
            // the main constructor's null checks pass. contentLabel and labels start at their
            // initial values.
            return new ArticleEntity(id, title, brief, active, orderTag, images, imagesInfo, videos, count,
                    community, time, user, read, me, commentable, des, url, videoInfo, poster, length, type, status,
                    content, questions, recommendId, tagActivityName, sections);
        }

        @Override
        @NotNull
        public final ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by the name CREATOR to
     * rebuild instances.
     */
    @NotNull
    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Creator();
}
