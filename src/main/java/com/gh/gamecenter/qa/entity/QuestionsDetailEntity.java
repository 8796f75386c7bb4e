/*
 * Holds one community post's detail (a question, article or video, as getTypeLabel tells apart)
 * and the data around it: author, game, counts, images, videos, sections and draft state. Gson
 * fills the fields from JSON through the SerializedName keys, and the class is Parcelable, so it
 * can pass between Android components. Three constructors chain into one: the no-arg one sets
 * every field through the bit-mask constructor, and that in turn calls the main constructor, which
 * rejects nulls for non-null fields. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order. The nested RelatedQuestion follows the same pattern on a smaller
 * scale.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.CommunityVideoEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ImageInfo;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SectionEntity;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import kotlinx.parcelize.Parcelize;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Deprecated;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 问答详情实体
 */
@Parcelize
public final class QuestionsDetailEntity implements Parcelable {
    public QuestionsDetailEntity(@Nullable String id,
       @NotNull List<String> tags,
       @Nullable String title,
       @Nullable String description,
       @Nullable RelatedQuestion relatedQuestion,
       @NotNull List<String> images,
       int answersCount,
       boolean isAnswerFold,
       @NotNull CommunityEntity community,
       boolean isExistDrafts,
       @NotNull List<CommunityVideoEntity> videos,
       @NotNull MeEntity me,
       int followCount,
       @NotNull UserEntity user,
       @NotNull String gameId,
       @NotNull String tagActivityId,
       @NotNull String tagActivityName,
       @NotNull String type,
       @Nullable GameEntity gameEntity,
       @NotNull TimeEntity time,
       @NotNull Count count,
       @NotNull String status,
       boolean finish,
       @NotNull String draftId,
       @NotNull List<ImageInfo> imagesInfo,
       @Nullable SourceEntity source,
       @Nullable ActivityTagEntity activityTag,
       @NotNull List<SectionEntity> sections, @Nullable CommunityTopEntity top) {
        // All checks run before any field is assigned. The nullable arguments (id, title,
        // description, relatedQuestion, gameEntity, source, activityTag, top) are not checked and
        // may stay null.
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(community, "community");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        Intrinsics.checkNotNullParameter(imagesInfo, "imagesInfo");
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.id = id;
        this.tags = tags;
        this.title = title;
        this.description = description;
        this.relatedQuestion = relatedQuestion;
        this.images = images;
        this.answersCount = answersCount;
        this.isAnswerFold = isAnswerFold;
        this.community = community;
        this.isExistDrafts = isExistDrafts;
        this.videos = videos;
        this.me = me;
        this.followCount = followCount;
        this.user = user;
        this.gameId = gameId;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.type = type;
        this.gameEntity = gameEntity;
        this.time = time;
        this.count = count;
        this.status = status;
        this.finish = finish;
        this.draftId = draftId;
        this.imagesInfo = imagesInfo;
        this.source = source;
        this.activityTag = activityTag;
        this.sections = sections;
        this.top = top;
    }

    @Nullable
    @SerializedName("_id")
    private String id;

    @NotNull
    private List<String> tags;

    @Nullable
    private String title;

    /**
     * Gson fills this from the key "description" or, as an alternate, "content". If both keys
     * appear in one JSON object, the one Gson processes last wins.
     */
    @Nullable
    @SerializedName(value = "description", alternate = {"content"})
    private String description;

    /**
     * A linked question shown with the detail, holding three nullable fields. It is parcelled
     * field by field inside the outer entity, not through writeParcelable.
     */
    @Parcelize
    public static final class RelatedQuestion implements Parcelable {
        public RelatedQuestion(@Nullable String id, @Nullable String title, @Nullable Integer answerCount) {
            this.id = id;
            this.title = title;
            this.answerCount = answerCount;
        }

        // Each set bit of i replaces the matching parameter with its default value
        public RelatedQuestion(String id, String title, Integer answerCount, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: a mask of 2 keeps the given id, replaces title with an empty string and
            // keeps answerCount. A mask of 4 forces answerCount to 0.
            this((i & 1) != 0 ? "" : id,
                    (i & 2) != 0 ? "" : title,
                    (i & 4) != 0 ? Integer.valueOf(0) : answerCount);
        }

        /**
         * The mask 7 is 1|2|4, so all three defaults apply: id and title start as empty strings
         * and answerCount as 0, not null. A JSON object that lacks a key leaves that default in
         * place.
         */
        public RelatedQuestion() {
            this(null, null, null, 7, null);
        }

        @Nullable
        @SerializedName("_id")
        private String id;

        @Nullable
        private String title;

        /**
         * Boxed Integer so an explicit JSON null survives. writeToParcel marks that case with a
         * presence flag.
         */
        @Nullable
        @SerializedName("answer_count")
        private Integer answerCount;

        @Nullable
        public final String getId() {
            return id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final Integer getAnswerCount() {
            return answerCount;
        }

        public final void setAnswerCount(@Nullable Integer answerCount) {
            this.answerCount = answerCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(id);
            out.writeString(title);

            // Example: answerCount 3 writes 1 then 3, while null writes only 0 and no value.
            Integer answerCount = this.answerCount;
            if (answerCount == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(answerCount);
            }
        }

        @NotNull
        public static final Parcelable.Creator<RelatedQuestion> CREATOR = new RelatedQuestion.Creator();

        public static final class Creator implements Parcelable.Creator<RelatedQuestion> {
            @Override
            @NotNull
            public RelatedQuestion createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                final String id = parcel.readString();
                final String title = parcel.readString();
                // A flag of 0 means no value was written, so the next int belongs to the next
                // field and must not be consumed here.
                final boolean isAnswerCountNull = parcel.readInt() == 0;
                final Integer answerCount = isAnswerCountNull ? null : parcel.readInt();

                return new RelatedQuestion(id, title, answerCount);
            }

            @NotNull
            @Override
            public RelatedQuestion[] newArray(int i) {
                return new RelatedQuestion[i];
            }
        }
    }

    /**
     * Read from the JSON key "related_question". When it is null, the parcel holds only a 0 flag
     * for it.
     */
    @Nullable
    @SerializedName("related_question")
    private RelatedQuestion relatedQuestion;

    @NotNull
    private List<String> images;

    /**
     * Top-level answer count, read from "answer_count". It is separate from the counters in count.
     */
    @SerializedName("answer_count")
    private int answersCount;

    @SerializedName("answer_fold")
    private boolean isAnswerFold;

    /**
     * Read from the JSON key "bbs", not "community".
     */
    @NotNull
    @SerializedName("bbs")
    private CommunityEntity community;

    /**
     * Has no SerializedName, so Gson matches the JSON key "isExistDrafts" by field name.
     */
    private boolean isExistDrafts;

    @NotNull
    private List<CommunityVideoEntity> videos;

    @NotNull
    private MeEntity me;

    /**
     * Has no plain getter: readers go through getNonZeroFollowCount, which never returns 0.
     */
    @SerializedName("follow_count")
    private int followCount;

    @NotNull
    private UserEntity user;

    @SerializedName("game_id")
    @NotNull
    private String gameId;

    @SerializedName("tag_activity_id")
    @NotNull
    private String tagActivityId;

    @SerializedName("tag_activity_name")
    @NotNull
    private String tagActivityName;

    /**
     * Holds the kind of post. getTypeLabel maps "question", "community_article" and "video" to
     * labels and passes any other value through unchanged.
     */
    @NotNull
    private String type;

    /**
     * Read from the JSON key "game". It is nullable, unlike gameId, which defaults to an empty
     * string.
     */
    @SerializedName("game")
    @Nullable
    private GameEntity gameEntity;

    @NotNull
    private TimeEntity time;

    @NotNull
    private Count count;

    /**
     * Defaults to "pass" when the bit-mask constructor fills it.
     */
    @NotNull
    private String status;

    private boolean finish;

    @SerializedName("draft_id")
    @NotNull
    private String draftId;

    @NotNull
    @SerializedName("images_info")
    private List<ImageInfo> imagesInfo;

    /**
     * Final with no setter, so after construction it changes only through reflection such as
     * Gson's. It is parcelled with writeParcelable, which accepts null.
     */
    @Nullable
    private final SourceEntity source;

    /**
     * Final like source, but it is parcelled inline behind a 0/1 presence flag, as relatedQuestion
     * is.
     */
    @Nullable
    @SerializedName("activity_tag")
    private final ActivityTagEntity activityTag;

    @NotNull
    private List<SectionEntity> sections;

    /**
     * Read from the JSON key "question_top". It is the last field written to and read from the
     * parcel.
     */
    @Nullable
    @SerializedName("question_top")
    private CommunityTopEntity top;

    @Deprecated(message = "废弃")
    public static void getParcel() {
    }

    /**
     * The mask 536870911 is 2^29 − 1, which sets all 29 low bits, one for each field parameter (1
     * for id up to 268435456 for top). Every null and false passed here is therefore replaced with
     * a default before the non-null checks in the main constructor run.
     */
    public QuestionsDetailEntity() {
        this(null, null, null, null,
                null, null, 0, false,
                null, false, null, null,
                0, null, null, null,
                null, null, null, null,
                null, null, false, null,
                null, null, null, null, null, 536870911, null);
    }

    // Each set bit of i replaces the matching parameter with its default value
    public QuestionsDetailEntity(@Nullable String id, @NotNull List<String> tags, @Nullable String title, @Nullable String description, @Nullable RelatedQuestion relatedQuestion, @NotNull List<String> images, int answersCount, boolean isAnswerFold, @NotNull CommunityEntity community, boolean isExistDrafts, @NotNull List<CommunityVideoEntity> videos, @NotNull MeEntity me, int followCount, @NotNull UserEntity user, @NotNull String gameId, @NotNull String tagActivityId, @NotNull String tagActivityName, @NotNull String type, @Nullable GameEntity gameEntity, @NotNull TimeEntity time, @NotNull Count count, @NotNull String status, boolean finish, @NotNull String draftId, @NotNull List<ImageInfo> imagesInfo, @Nullable SourceEntity source, @Nullable ActivityTagEntity activityTag, @NotNull List<SectionEntity> sections, @Nullable CommunityTopEntity top, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n replaces parameter n with a default: an empty string, 0, false, null or a new
        // object. Example: i = 2|32 = 34 replaces only tags and images with fresh empty
        // ArrayLists. Each call builds new lists and entities, so two defaulted instances never
        // share one. The nested defaults use the same scheme with one bit per argument passed: 3
        // for CommunityEntity's two nulls, 511 for UserEntity's nine, 63 for TimeEntity's six and
        // 65535 for Count's sixteen.
        this((i & 1) != 0 ? null : id,
                (i & 2) != 0 ? new ArrayList() : tags,
                (i & 4) != 0 ? null : title,
                (i & 8) != 0 ? null : description,
                (i & 16) != 0 ? null : relatedQuestion,
                (i & 32) != 0 ? new ArrayList() : images,
                (i & 64) != 0 ? 0 : answersCount,
                (i & 128) != 0 ? false : isAnswerFold,
                (i & 256) != 0 ? new CommunityEntity(null, null, 3, null) : community,
                (i & 512) != 0 ? false : isExistDrafts,
                (i & 1024) != 0 ? new ArrayList() : videos,
                (i & 2048) != 0 ? new MeEntity() : me,
                (i & 4096) != 0 ? 0 : followCount,
                (i & 8192) != 0 ? new UserEntity(null, null, null, null,
                        null, null, null, null,
                        null, 511, null) : user,
                (i & 16384) != 0 ? "" : gameId,
                (i & 32768) != 0 ? "" : tagActivityId,
                (i & 65536) != 0 ? "" : tagActivityName,
                (i & 131072) != 0 ? "" : type,
                (i & 262144) != 0 ? null : gameEntity,
                (i & 524288) != 0 ? new TimeEntity(null, null, null,
                        null, null, null, 63, null) : time,
                (i & 1048576) != 0 ? new Count(0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0,
                        null, 65535, null) : count,
                (i & 2097152) != 0 ? "pass" : status,
                (i & 4194304) != 0 ? false : finish,
                (i & 8388608) != 0 ? "" : draftId,
                (i & 16777216) != 0 ? new ArrayList() : imagesInfo,
                (i & 33554432) != 0 ? null : source,
                (i & 67108864) != 0 ? null : activityTag,
                (i & 134217728) != 0 ? new ArrayList() : sections,
                (i & 268435456) != 0 ? null : top);
    }

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @NotNull
    public final List<String> getTags() {
        return tags;
    }

    public final void setTags(@NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");

        this.tags = tags;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final RelatedQuestion getRelatedQuestion() {
        return relatedQuestion;
    }

    public final void setRelatedQuestion(@Nullable RelatedQuestion relatedQuestion) {
        this.relatedQuestion = relatedQuestion;
    }

    @NotNull
    public final List<String> getImages() {
        return images;
    }

    public final void setImages(@NotNull List<String> images) {
        Intrinsics.checkNotNullParameter(images, "<set-?>");

        this.images = images;
    }

    public final int getAnswersCount() {
        return answersCount;
    }

    public final void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public final boolean isAnswerFold() {
        return isAnswerFold;
    }

    public final void setAnswerFold(boolean isAnswerFold) {
        this.isAnswerFold = isAnswerFold;
    }

    @NotNull
    public final CommunityEntity getCommunity() {
        return community;
    }

    public final void setCommunity(@NotNull CommunityEntity community) {
        Intrinsics.checkNotNullParameter(community, "<set-?>");

        this.community = community;
    }

    public final boolean isExistDrafts() {
        return isExistDrafts;
    }

    public final void setExistDrafts(boolean isExistDrafts) {
        this.isExistDrafts = isExistDrafts;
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
    public final MeEntity getMe() {
        return me;
    }

    public final void setMe(@NotNull MeEntity me) {
        Intrinsics.checkNotNullParameter(me, "<set-?>");

        this.me = me;
    }

    /**
     * Stores the value as given, including 0. Only getNonZeroFollowCount changes how 0 is
     * reported.
     */
    public final void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    @NotNull
    public final UserEntity getUser() {
        return user;
    }

    public final void setUser(@NotNull UserEntity user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");

        this.user = user;
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");

        this.gameId = gameId;
    }

    @NotNull
    public final String getTagActivityId() {
        return tagActivityId;
    }

    public final void setTagActivityId(@NotNull String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");

        this.tagActivityId = tagActivityId;
    }

    @NotNull
    public final String getTagActivityName() {
        return tagActivityName;
    }

    public final void setTagActivityName(@NotNull String tagActivityName) {
        Intrinsics.checkNotNullParameter(tagActivityName, "<set-?>");

        this.tagActivityName = tagActivityName;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");

        this.type = type;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return gameEntity;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    @NotNull
    public final TimeEntity getTime() {
        return time;
    }

    public final void setTime(@NotNull TimeEntity time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");

        this.time = time;
    }

    @NotNull
    public final Count getCount() {
        return count;
    }

    public final void setCount(@NotNull Count count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");

        this.count = count;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");

        this.status = status;
    }

    public final boolean isFinish() {
        return finish;
    }

    public final void setFinish(boolean finish) {
        this.finish = finish;
    }

    @NotNull
    public final String getDraftId() {
        return draftId;
    }

    public final void setDraftId(@NotNull String draftId) {
        Intrinsics.checkNotNullParameter(draftId, "<set-?>");

        this.draftId = draftId;
    }

    @NotNull
    public final List<ImageInfo> getImagesInfo() {
        return imagesInfo;
    }

    public final void setImagesInfo(@NotNull List<ImageInfo> imagesInfo) {
        Intrinsics.checkNotNullParameter(imagesInfo, "<set-?>");

        this.imagesInfo = imagesInfo;
    }

    /**
     * The only accessor for source. No setter exists because the field is final.
     */
    @Nullable
    public final SourceEntity getSource() {
        return source;
    }

    @Nullable
    public final ActivityTagEntity getActivityTag() {
        return activityTag;
    }

    @NotNull
    public final List<SectionEntity> getSections() {
        return sections;
    }

    public final void setSections(@NotNull List<SectionEntity> sections) {
        Intrinsics.checkNotNullParameter(sections, "<set-?>");

        this.sections = sections;
    }

    @Nullable
    public final CommunityTopEntity getTop() {
        return top;
    }

    public final void setTop(@Nullable CommunityTopEntity top) {
        this.top = top;
    }

    /**
     * Maps 0 to 1 and returns every other value unchanged. Example: 0 gives 1 and 5 gives 5.
     */
    public final int getNonZeroFollowCount() {
        return followCount == 0 ? 1 : followCount;
    }

    /**
     * Example: "video" gives "视频贴" and "community_article" gives "帖子". An unlisted type such as
     * "poll" comes back as "poll".
     */
    @NotNull
    public final String getTypeLabel() {
        // A switch on a String compares with equals, so matching is exact and case-sensitive.
        switch (type) {
            case "question":
                return "提问帖";
            case "community_article":
                return "帖子";
            case "video":
                return "视频贴";
            default:
                return type != null ? type : "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeStringList(tags);
        out.writeString(title);
        out.writeString(description);

        RelatedQuestion relatedQuestion = this.relatedQuestion;
        if (relatedQuestion == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            relatedQuestion.writeToParcel(out, i);
        }

        out.writeStringList(images);
        out.writeInt(answersCount);
        out.writeInt(isAnswerFold ? 1 : 0);
        // writeParcelable records the object's class along with its contents and also accepts
        // null. The reader therefore needs a class loader but no flag.
        out.writeParcelable(community, i);
        out.writeInt(isExistDrafts ? 1 : 0);
        // Parcelable lists are written as a size followed by each element. An empty list writes
        // only 0.
        List<CommunityVideoEntity> videos = this.videos;
        out.writeInt(videos.size());

        // Each video goes through writeParcelable individually, so readParcelable must be called
        // the same number of times on read.
        for (Parcelable parcelable : videos) {
            out.writeParcelable(parcelable, i);
        }

        out.writeParcelable(me, i);
        out.writeInt(followCount);
        out.writeParcelable(user, i);
        out.writeString(gameId);
        out.writeString(tagActivityId);
        out.writeString(tagActivityName);
        out.writeString(type);
        // gameEntity may be null here. writeParcelable encodes that, and readParcelable returns
        // null for it.
        out.writeParcelable(gameEntity, i);
        out.writeParcelable(time, i);
        out.writeParcelable(count, i);
        out.writeString(status);
        out.writeInt(finish ? 1 : 0);
        out.writeString(draftId);
        List<ImageInfo> imagesInfo = this.imagesInfo;
        out.writeInt(imagesInfo.size());

        for (Parcelable parcelable : imagesInfo) {
            out.writeParcelable(parcelable, i);
        }

        out.writeParcelable(source, i);
        ActivityTagEntity activityTag = this.activityTag;
        if (activityTag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            activityTag.writeToParcel(out, i);
        }

        List<SectionEntity> sections = this.sections;
        out.writeInt(sections.size());

        for (Parcelable parcelable : sections) {
            out.writeParcelable(parcelable, i);
        }

        out.writeParcelable(top, i);
    }

    /**
     * Rebuilds the entity by reading fields in writeToParcel's order, then passes everything to
     * the main constructor. A null read for a non-null field, such as community, makes that
     * constructor throw.
     */
    public static final class Creator implements Parcelable.Creator<QuestionsDetailEntity> {
        @Override
        @NotNull
        public QuestionsDetailEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            // Reads a string list written by writeStringList into a new ArrayList.
            ArrayList tags = parcel.createStringArrayList();
            String title = parcel.readString();
            String description = parcel.readString();
            // A 0 flag means relatedQuestion was null and nothing else was written for it.
            // Otherwise its three fields follow inline.
            RelatedQuestion relatedQuestion = parcel.readInt() == 0 ? null : (RelatedQuestion)RelatedQuestion.CREATOR.createFromParcel(parcel);
            ArrayList images = parcel.createStringArrayList();
            int answersCount = parcel.readInt();
            boolean isAnswerFold = parcel.readInt() != 0;
            // The class loader of this class is used to resolve the Parcelable class named in the
            // stream.
            CommunityEntity community = (CommunityEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            boolean isExistDrafts = parcel.readInt() != 0;
            // size and index are reused for all three Parcelable lists: videos, imagesInfo and
            // sections.
            int size = parcel.readInt();
            ArrayList videos = new ArrayList(size);
            int index = 0;

            // Reads exactly size elements. Example: size 2 means two readParcelable calls, and
            // size 0 means none, leaving an empty list.
            while(index != size) {
                videos.add(parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader()));
                ++index;
            }

            MeEntity me = (MeEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            int followCount = parcel.readInt();
            UserEntity user = (UserEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            String gameId = parcel.readString();
            String tagActivityId = parcel.readString();
            String tagActivityName = parcel.readString();
            String type = parcel.readString();
            GameEntity gameEntity = (GameEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            TimeEntity time = (TimeEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            Count count = (Count)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            String status = parcel.readString();
            boolean finish = parcel.readInt() != 0;
            String draftId = parcel.readString();
            // Second list header: the count of imagesInfo elements that follow draftId.
            size = parcel.readInt();
            ArrayList imagesInfo = new ArrayList(size);
            index = 0;

            while(index != size) {
                imagesInfo.add(parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader()));
                ++index;
            }

            SourceEntity source = (SourceEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            // Mirrors the flag written for activityTag: 0 gives null, and 1 means its fields
            // follow inline.
            ActivityTagEntity activityTag = parcel.readInt() == 0 ? null : (ActivityTagEntity)ActivityTagEntity.CREATOR.createFromParcel(parcel);
            // Third list header: the count of sections elements, which come just before top.
            size = parcel.readInt();
            ArrayList sections = new ArrayList(size);
            index = 0;

            while(index != size) {
                sections.add(parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader()));
                ++index;
            }

            CommunityTopEntity top = (CommunityTopEntity)parcel.readParcelable(QuestionsDetailEntity.class.getClassLoader());
            // Argument order must match the main constructor's parameter order. The local types
            // line up with it, but same-typed neighbours such as gameId, tagActivityId,
            // tagActivityName and type would compile even if swapped.
            return new QuestionsDetailEntity(id, tags, title, description, relatedQuestion, images, answersCount, isAnswerFold, community, isExistDrafts, videos, me, followCount, user, gameId, tagActivityId, tagActivityName, type, gameEntity, time, count, status, finish, draftId, imagesInfo, source, activityTag, sections, top);
        }

        @Override
        @NotNull
        public QuestionsDetailEntity[] newArray(int size) {
            // Required by Parcelable.Creator. It returns an array of the given length with every
            // slot null.
            return new QuestionsDetailEntity[size];
        }
    }

    /**
     * The static CREATOR field Android uses to unparcel QuestionsDetailEntity. It must stay public
     * and static under this exact name.
     */
    @NotNull
    public static final Parcelable.Creator<QuestionsDetailEntity> CREATOR = new Creator();
}
