/*
 * Holds one community article's full detail as a mutable model. Gson fills it from JSON, with
 * @SerializedName mapping server keys such as _id, _seq and is_jx onto fields, and Android can
 * pass it between components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * matched pair: the writer lays fields down in one fixed order, using small integer presence flags
 * for some nullable values, and the reader consumes them in exactly that order to rebuild the
 * object through the full constructor. The no-argument constructor routes through a bitmask
 * constructor so every field starts from a defined default. getNormalizedChoicenessStatus rewrites
 * choicenessStatus values into a pass/cancel form.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only id, shortId, count, time, source and activityTag are final and have no setters; every other
 * field can be replaced after construction through its setter, so an instance may be edited in
 * place.
 */
@Parcelize
public final class ArticleDetailEntity implements Parcelable {

    public static final Companion Companion = new Companion(null);

    @SerializedName("_id")
    @NotNull
    private final String id;

    @SerializedName("_seq")
    @NotNull
    private final String shortId;

    @NotNull
    private String title;

    @NotNull
    private String content;

    @SerializedName("raw_title")
    @Nullable
    private String rawTitle;

    @SerializedName("raw_content")
    @Nullable
    private String rawContent;

    @NotNull
    private List<String> tags;

    @NotNull
    private final Count count;

    @NotNull
    private UserEntity user;

    @NotNull
    private MeEntity me;

    @NotNull
    private final TimeEntity time;

    @NotNull
    private CommunityEntity community;

    /**
     * Nullable, and null is kept distinct from false across parcelling by the presence flag
     * written in writeToParcel.
     */
    @Nullable
    private Boolean commentable;

    // 标识是否加精
    @SerializedName("is_jx")
    private boolean isHighlighted;

    @SerializedName("community_id")
    @NotNull
    private String communityId;

    @NotNull
    private List<String> images;

    @SerializedName("images_info")
    @NotNull
    private List<ImageInfo> imagesInfo;

    @NotNull
    private List<CommunityVideoEntity> videos;

    @SerializedName("tag_activity_id")
    @NotNull
    private String tagActivityId;

    @SerializedName("tag_activity_name")
    @NotNull
    private String tagActivityName;

    @Nullable
    private String type;

    @SerializedName("game")
    @Nullable
    private GameEntity gameEntity;

    @SerializedName("choiceness_status")
    @Nullable
    private String choicenessStatus;

    @Nullable
    private String status;

    @Nullable
    private String original;

    @Nullable
    private final SourceEntity source;

    @SerializedName("activity_tag")
    @Nullable
    private final ActivityTagEntity activityTag;

    @NotNull
    private List<SectionEntity> sections;

    @SerializedName("section_id")
    @NotNull
    private List<String> sectionIdList;

    @SerializedName("community_article_top")
    @Nullable
    private CommunityTopEntity top;

    /**
     * Stores each argument as given, without copying; lists and nested entities are kept by
     * reference, so a caller that later changes a passed list changes this entity too. Both the
     * parcel reader and the defaults constructor end up in this constructor.
     */
    public ArticleDetailEntity(@NotNull String id, @NotNull String shortId, @NotNull String title, @NotNull String content, @Nullable String rawTitle, @Nullable String rawContent, @NotNull List<String> tags, @NotNull Count count, @NotNull UserEntity user, @NotNull MeEntity me, @NotNull TimeEntity time, @NotNull CommunityEntity community, @Nullable Boolean commentable, boolean isHighlighted, @NotNull String communityId, @NotNull List<String> images, @NotNull List<ImageInfo> imagesInfo, @NotNull List<CommunityVideoEntity> videos, @NotNull String tagActivityId, @NotNull String tagActivityName, @Nullable String type, @Nullable GameEntity gameEntity, @Nullable String choicenessStatus, @Nullable String status, @Nullable String original, @Nullable SourceEntity source, @Nullable ActivityTagEntity activityTag, @NotNull List<SectionEntity> sections, @NotNull List<String> sectionIdList, @Nullable CommunityTopEntity top) {
        this.id = id;
        this.shortId = shortId;
        this.title = title;
        this.content = content;
        this.rawTitle = rawTitle;
        this.rawContent = rawContent;
        this.tags = tags;
        this.count = count;
        this.user = user;
        this.me = me;
        this.time = time;
        this.community = community;
        this.commentable = commentable;
        this.isHighlighted = isHighlighted;
        this.communityId = communityId;
        this.images = images;
        this.imagesInfo = imagesInfo;
        this.videos = videos;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.type = type;
        this.gameEntity = gameEntity;
        this.choicenessStatus = choicenessStatus;
        this.status = status;
        this.original = original;
        this.source = source;
        this.activityTag = activityTag;
        this.sections = sections;
        this.sectionIdList = sectionIdList;
        this.top = top;
    }

    public final void setTop(@Nullable CommunityTopEntity top) {
        this.top = top;
    }

    @Nullable
    public final CommunityTopEntity getTop() {
        return this.top;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setUser(@NotNull UserEntity userEntity) {
        this.user = userEntity;
    }

    @NotNull
    public final UserEntity getUser() {
        return this.user;
    }

    public final void setVideos(@NotNull List<CommunityVideoEntity> videos) {
        this.videos = videos;
    }

    @NotNull
    public final List<CommunityVideoEntity> getVideos() {
        return this.videos;
    }

    /**
     * Backed by the is_jx key; the field is true, not false, when the defaults constructor is
     * used.
     */
    public final boolean isHighlighted() {
        return this.isHighlighted;
    }

    public final void setChoicenessStatus(@Nullable String choicenessStatus) {
        this.choicenessStatus = choicenessStatus;
    }

    public final void setCommentable(@Nullable Boolean commentable) {
        this.commentable = commentable;
    }

    public final void setCommunity(@NotNull CommunityEntity communityEntity) {
        this.community = communityEntity;
    }

    public final void setCommunityId(@NotNull String communityId) {
        this.communityId = communityId;
    }

    public final void setContent(@NotNull String content) {
        this.content = content;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public final void setHighlighted(boolean highlighted) {
        this.isHighlighted = highlighted;
    }

    @Nullable
    public final ActivityTagEntity getActivityTag() {
        return this.activityTag;
    }

    @Nullable
    public final String getChoicenessStatus() {
        return this.choicenessStatus;
    }

    @Nullable
    public final Boolean getCommentable() {
        return this.commentable;
    }

    @NotNull
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    /**
     * The icon the article's forum shows: the icon of the forum's game, or the forum's own icon
     * when it has no game (an official forum).
     */
    @Nullable
    public final String getCommunityIcon() {
        CommunityEntity.CommunityGameEntity game = this.community.getGame();
        return game != null ? game.getIcon() : this.community.getIcon();
    }

    public final void setImages(@NotNull List<String> images) {
        this.images = images;
    }

    @NotNull
    public final String getCommunityId() {
        return this.communityId;
    }

    public final void setImagesInfo(@NotNull List<ImageInfo> imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final List<String> getImages() {
        return this.images;
    }

    @NotNull
    public final List<ImageInfo> getImagesInfo() {
        return this.imagesInfo;
    }

    @NotNull
    public final MeEntity getMe() {
        return this.me;
    }

    public final void setMe(@NotNull MeEntity meEntity) {
        this.me = meEntity;
    }

    @Nullable
    public final String getOriginal() {
        return this.original;
    }

    @Nullable
    public final String getRawContent() {
        return this.rawContent;
    }

    public final void setOriginal(@Nullable String original) {
        this.original = original;
    }

    @Nullable
    public final String getRawTitle() {
        return this.rawTitle;
    }

    @NotNull
    public final List<String> getSectionIdList() {
        return this.sectionIdList;
    }

    public final void setRawContent(@Nullable String rawContent) {
        this.rawContent = rawContent;
    }

    @NotNull
    public final List<SectionEntity> getSections() {
        return this.sections;
    }

    @NotNull
    public final String getShortId() {
        return this.shortId;
    }

    public final void setRawTitle(@Nullable String rawTitle) {
        this.rawTitle = rawTitle;
    }

    /**
     * Translates choicenessStatus: already becomes pass, not_yet becomes cancel, null becomes an
     * empty string, and any other value, including an empty one, is returned unchanged, so for
     * example reject stays reject.
     */
    @NotNull
    public final String getNormalizedChoicenessStatus() {
        if (Intrinsics.areEqual(this.choicenessStatus, "already")) {
            return "pass";
        }
        return Intrinsics.areEqual(this.choicenessStatus, "not_yet") ? "cancel" : this.choicenessStatus == null ? "" : this.choicenessStatus;
    }

    public final void setSectionIdList(@NotNull List<String> sectionIdList) {
        this.sectionIdList = sectionIdList;
    }

    @Nullable
    public final SourceEntity getSource() {
        return this.source;
    }

    public final void setSections(@NotNull List<SectionEntity> sections) {
        this.sections = sections;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @NotNull
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setTagActivityId(@NotNull String tagActivityId) {
        this.tagActivityId = tagActivityId;
    }

    @NotNull
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setTagActivityName(@NotNull String tagActivityName) {
        this.tagActivityName = tagActivityName;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setTags(@NotNull List<String> tags) {
        this.tags = tags;
    }

    @NotNull
    public final TimeEntity getTime() {
        return this.time;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    /**
     * Passes mask 1073741823, which is 2^30 − 1 with one bit per constructor parameter (bits 0 to
     * 29), so every field takes its default. Those defaults are empty strings for id, shortId,
     * title, content, communityId, tagActivityId, tagActivityName, type, choicenessStatus and
     * original. Lists become new empty ArrayLists, and Count, UserEntity, MeEntity, TimeEntity and
     * CommunityEntity become fresh objects. commentable and isHighlighted default to true and
     * status to pass, and the remaining nullable references are null. When Gson constructs through
     * this constructor, keys missing from the JSON keep these defaults.
     */
    public ArticleDetailEntity() {
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (List) null, (Count) null, (UserEntity) null, (MeEntity) null, (TimeEntity) null, (CommunityEntity) null, (Boolean) null, false, (String) null, (List) null, (List) null, (List) null, (String) null, (String) null, (String) null, (GameEntity) null, (String) null, (String) null, (String) null, (SourceEntity) null, (ActivityTagEntity) null, (List) null, (List) null, (CommunityTopEntity) null, 1073741823, (DefaultConstructorMarker) null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ArticleDetailEntity(String id, String shortId, String title, String content, String rawTitle, String rawContent, List tags, Count count, UserEntity user, MeEntity me, TimeEntity time, CommunityEntity community, Boolean commentable, boolean isHighlighted, String communityId, List images, List imagesInfo, List videos, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, String choicenessStatus, String status, String original, SourceEntity source, ActivityTagEntity activityTag, List sections, List sectionIdList, CommunityTopEntity top, int mask, DefaultConstructorMarker marker) {
        // Bit n corresponds to parameter n in declaration order: bit 0 (1) is id, bit 23 (8388608)
        // is status, bit 29 (536870912) is top. The defaults are not uniform: type,
        // choicenessStatus and original fall back to an empty string, while rawTitle, rawContent,
        // gameEntity, source, activityTag and top fall back to null. The marker argument is never
        // read and only keeps this signature distinct.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : shortId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : content, (mask & 16) != 0 ? null : rawTitle, (mask & 32) != 0 ? null : rawContent, (mask & 64) != 0 ? new ArrayList() : tags, (mask & 128) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : count, (mask & 256) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user, (mask & 512) != 0 ? new MeEntity() : me, (mask & 1024) != 0 ? new TimeEntity(null, null, null, null, null, null, 63, null) : time, (mask & 2048) != 0 ? new CommunityEntity(null, null, 3, null) : community, (mask & 4096) != 0 ? Boolean.TRUE : commentable, (mask & 8192) != 0 ? true : isHighlighted, (mask & 16384) != 0 ? "" : communityId, (32768 & mask) != 0 ? new ArrayList() : images, (mask & 65536) != 0 ? new ArrayList() : imagesInfo, (131072 & mask) != 0 ? new ArrayList() : videos, (262144 & mask) != 0 ? "" : tagActivityId, (524288 & mask) != 0 ? "" : tagActivityName, (1048576 & mask) != 0 ? "" : type, (2097152 & mask) != 0 ? null : gameEntity, (4194304 & mask) != 0 ? "" : choicenessStatus, (8388608 & mask) != 0 ? "pass" : status, (16777216 & mask) != 0 ? "" : original, (33554432 & mask) != 0 ? null : source, (67108864 & mask) != 0 ? null : activityTag, (134217728 & mask) != 0 ? new ArrayList() : sections, (268435456 & mask) != 0 ? new ArrayList() : sectionIdList, (mask & 536870912) != 0 ? null : top);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed order that Creator.createFromParcel reads back one-for-one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read onto the wrong data. Nested Parcelable fields go through writeParcelable, which records
     * each object's class so the reader can find its creator, and which also accepts null.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.shortId);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.rawTitle);
        parcel.writeString(this.rawContent);
        parcel.writeStringList(this.tags);
        parcel.writeParcelable(this.count, flags);
        parcel.writeParcelable(this.user, flags);
        parcel.writeParcelable(this.me, flags);
        parcel.writeParcelable(this.time, flags);
        parcel.writeParcelable(this.community, flags);
        // A nullable Boolean is stored as a presence int followed, only when present, by the
        // value: null writes 0, Boolean.FALSE writes 1 then 0, and Boolean.TRUE writes 1 then 1.
        Boolean commentable = this.commentable;
        if (commentable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(commentable.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.isHighlighted ? 1 : 0);
        parcel.writeString(this.communityId);
        parcel.writeStringList(this.images);
        // Object lists are written as a count followed by each element via writeParcelable. The
        // reader sizes its ArrayList from that count and reads exactly that many elements, so the
        // count must come before the items.
        List<ImageInfo> imagesInfo = this.imagesInfo;
        parcel.writeInt(imagesInfo.size());
        for (Parcelable imageInfo : imagesInfo) {
            parcel.writeParcelable(imageInfo, flags);
        }
        List<CommunityVideoEntity> videos = this.videos;
        parcel.writeInt(videos.size());
        for (Parcelable video : videos) {
            parcel.writeParcelable(video, flags);
        }
        parcel.writeString(this.tagActivityId);
        parcel.writeString(this.tagActivityName);
        parcel.writeString(this.type);
        parcel.writeParcelable(this.gameEntity, flags);
        parcel.writeString(this.choicenessStatus);
        parcel.writeString(this.status);
        parcel.writeString(this.original);
        parcel.writeParcelable(this.source, flags);
        // activityTag is written inline through its own writeToParcel after a 0/1 presence flag.
        // Unlike writeParcelable, this stores no class name, so the reader must decode it with
        // ActivityTagEntity.CREATOR specifically.
        ActivityTagEntity activityTagEntity = this.activityTag;
        if (activityTagEntity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            activityTagEntity.writeToParcel(parcel, flags);
        }
        // Same count-then-elements layout as imagesInfo and videos.
        List<SectionEntity> sections = this.sections;
        parcel.writeInt(sections.size());
        for (Parcelable section : sections) {
            parcel.writeParcelable(section, flags);
        }
        parcel.writeStringList(this.sectionIdList);
        parcel.writeParcelable(this.top, flags);
    }

    /**
     * Has no members of its own; it exists only as the static Companion instance, and the marker
     * constructor just delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Rebuilds an entity by reading fields in the writer's order and calling the full constructor,
     * not the defaults constructor, so values read from the parcel, including nulls, are used as
     * they are.
     */
    public static final class Creator implements Parcelable.Creator<ArticleDetailEntity> {
        @Override
        @NotNull
        public final ArticleDetailEntity createFromParcel(@NotNull Parcel parcel) {
            String id = parcel.readString();
            String shortId = parcel.readString();
            String title = parcel.readString();
            String content = parcel.readString();
            String rawTitle = parcel.readString();
            String rawContent = parcel.readString();
            // createStringArrayList returns null when writeStringList was given null, matching the
            // writer's encoding of the string lists.
            ArrayList<String> tags = parcel.createStringArrayList();
            // Nested objects are loaded with this class's ClassLoader so that readParcelable can
            // resolve the app's entity classes from the class names stored by writeParcelable.
            Count count = (Count) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            UserEntity user = (UserEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            MeEntity me = (MeEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            TimeEntity time = (TimeEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            CommunityEntity community = (CommunityEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            // The first readInt is the presence flag; the second is read only when the flag is
            // nonzero, mirroring the writer, so a 0 flag consumes one int and a 1 flag consumes
            // two.
            Boolean commentable = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            boolean isHighlighted = parcel.readInt() != 0;
            String communityId = parcel.readString();
            ArrayList<String> images = parcel.createStringArrayList();
            int imagesInfoSize = parcel.readInt();
            // The loop reads exactly imagesInfoSize elements; a size of 0 yields an empty list and
            // reads nothing further.
            ArrayList imagesInfo = new ArrayList(imagesInfoSize);
            for (int i = 0; i != imagesInfoSize; i++) {
                imagesInfo.add(parcel.readParcelable(ArticleDetailEntity.class.getClassLoader()));
            }
            int videosSize = parcel.readInt();
            ArrayList videos = new ArrayList(videosSize);
            for (int i = 0; i != videosSize; i++) {
                videos.add(parcel.readParcelable(ArticleDetailEntity.class.getClassLoader()));
            }
            String tagActivityId = parcel.readString();
            String tagActivityName = parcel.readString();
            String type = parcel.readString();
            GameEntity gameEntity = (GameEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            String choicenessStatus = parcel.readString();
            String status = parcel.readString();
            String original = parcel.readString();
            SourceEntity source = (SourceEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            // Consumes the presence flag and, when it is nonzero, lets ActivityTagEntity.CREATOR
            // read the fields that activityTag.writeToParcel wrote.
            ActivityTagEntity activityTag = (ActivityTagEntity) (parcel.readInt() == 0 ? null : ActivityTagEntity.CREATOR.createFromParcel(parcel));
            int sectionsSize = parcel.readInt();
            ArrayList sections = new ArrayList(sectionsSize);
            for (int i = 0; i != sectionsSize; i++) {
                sections.add(parcel.readParcelable(ArticleDetailEntity.class.getClassLoader()));
            }
            ArrayList<String> sectionIdList = parcel.createStringArrayList();
            CommunityTopEntity top = (CommunityTopEntity) parcel.readParcelable(ArticleDetailEntity.class.getClassLoader());
            // Argument order must match the constructor's parameter list, which follows the same
            // order as the parcel layout.
            return new ArticleDetailEntity(id, shortId, title, content, rawTitle, rawContent, tags, count, user, me, time, community, commentable, isHighlighted, communityId, images, imagesInfo, videos, tagActivityId, tagActivityName, type, gameEntity, choicenessStatus, status, original, source, activityTag, sections, sectionIdList, top);
        }

        @Override
        @NotNull
        public final ArticleDetailEntity[] newArray(int size) {
            // Returns an array of nulls of the requested length, for typed array reads through
            // Parcelable.Creator.
            return new ArticleDetailEntity[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static CREATOR field, so it must
     * keep this exact name.
     */
    public static final Parcelable.Creator<ArticleDetailEntity> CREATOR = new Creator();
    /**
     * Same string the defaults constructor assigns to status and that
     * getNormalizedChoicenessStatus returns for already.
     */
    public static final String STATUS_PASS = "pass";
}
