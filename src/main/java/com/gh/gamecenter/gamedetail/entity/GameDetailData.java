/*
 * Holds one section of game detail data read from JSON by Gson: a type string, an id, a position,
 * an order, and many nullable payload fields, each bound to its own JSON key. A full constructor
 * assigns every field except taskInfo. copy rebuilds an instance through that constructor, while
 * copyDefault and the mask constructor choose, bit by bit, between a passed argument and either
 * the current value or a fixed default. equals, hashCode and toString walk the fields in
 * constructor order. getTypeLabel maps the type onto a display label, and isSameType and isSameAs
 * compare two sections by type alone or by full content. After construction, only the six fields
 * with setters can change.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.entity.GameDetailRecommendGameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is final, so no subclass can override equals or hashCode and break the field-by-field
 * contract they share.
 */
public final class GameDetailData {
    /**
     * The single Companion instance carries no state; its class declares nothing but two
     * constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * These are compile-time constant Strings, which is what lets getTypeLabel use them as case
     * labels. A type matches one only when the two strings are equal character for character, so
     * "Comment" or " comment" matches nothing.
     */
    public static final String TYPE_ADVERTISING = "advertising";
    public static final String TYPE_ANNOUNCEMENT = "announcement";
    public static final String TYPE_BASIC_INFO = "basic_info";
    public static final String TYPE_COLUMN_RECOMMEND = "column_recommend";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_COMPREHENSIVE = "comprehensive";
    public static final String TYPE_CONTENT_CARD = "content_card";
    public static final String TYPE_CONTENT_RECOMMEND = "content_recommend";
    public static final String TYPE_CUSTOM_COLUMN = "custom_column";
    public static final String TYPE_DATA_INFO = "data_info";
    public static final String TYPE_DEVELOPER_WORD = "developer_word";
    public static final String TYPE_DRAWER = "drawer";
    public static final String TYPE_EVERYONE_PLAYING = "everyone_playing";
    public static final String TYPE_GAME_BRIEF = "game_brief";
    public static final String TYPE_GAME_GUIDE = "game_guide";
    public static final String TYPE_GAME_VIDEO = "game_video";
    public static final String TYPE_IMAGE_RECOMMEND = "image_recommend";
    public static final String TYPE_INFO = "info";
    public static final String TYPE_INFO_TAG = "info_tag";
    public static final String TYPE_DORSANIA = "dorsania";
    public static final String TYPE_RECOMMEND_GAME_LIST = "recommend_game_list";
    public static final String TYPE_RELATED_GAME = "related_game";
    public static final String TYPE_SERVER = "server";
    public static final String TYPE_UPDATE = "update";
    public static final String TYPE_VIDEO_IMG_AREA = "video_img_area";
    /**
     * Not final, unlike most fields, because setId can replace it. The no-argument constructor
     * gives it "", so a JSON object without "_id" leaves an empty string rather than null.
     */
    @SerializedName("_id")
    @NotNull
    private String id;

    @SerializedName("link_advertising")
    @Nullable
    private final GameDetailLink linkAdvertising;

    /**
     * linkAnnouncement and linkDrawer share the type GameDetailLinksItem; only their JSON keys
     * tell them apart.
     */
    @SerializedName("link_announcement")
    @Nullable
    private final GameDetailLinksItem linkAnnouncement;

    /**
     * Unlike the section-specific payloads around it, this holds a whole GameEntity.
     */
    @SerializedName("link_basic_info")
    @Nullable
    private final GameEntity linkBasicInfo;

    /**
     * A list of GameDetailRecommendColumn, separate from the single recommendColumn field below.
     * Each has its own getter, and both take part in equals.
     */
    @SerializedName("link_column_recommend")
    @Nullable
    private final List<GameDetailRecommendColumn> linkColumnRecommend;

    @SerializedName("link_comment")
    @Nullable
    private final GameDetailComment linkComment;

    @SerializedName("link_comprehensive")
    @Nullable
    private final GameDetailComprehensivePanelEntity linkComprehensive;

    @SerializedName("link_content_card")
    @Nullable
    private final List<ContentCardEntity> linkContentCard;

    @SerializedName("link_content_recommend")
    @Nullable
    private final LinkEntity linkContentRecommend;

    @SerializedName("link_custom_column")
    @Nullable
    private final GameDetailCustomColumn linkCustomColumn;

    @SerializedName("link_data_info")
    @Nullable
    private final List<GameDetailDataInfo> linkDataInfo;

    @SerializedName("link_developer_word")
    @Nullable
    private final DeveloperWord linkDeveloperWord;

    @SerializedName("link_drawer")
    @Nullable
    private final GameDetailLinksItem linkDrawer;

    /**
     * Its JSON key is "link_everyone_playing", while its payload type is GameDetailRecommendGame.
     */
    @SerializedName("link_everyone_playing")
    @Nullable
    private final GameDetailRecommendGame linkEveryonePlaying;

    @SerializedName("link_game_brief")
    @Nullable
    private final GameBrief linkGameBrief;

    @SerializedName("link_game_guide")
    @Nullable
    private final GameDetailStrategy linkGameGuide;

    @SerializedName("link_game_video")
    @Nullable
    private final GameDetailVideo linkGameVideo;

    @SerializedName("link_image_recommend")
    @Nullable
    private final GameDetailRecommendImage linkImageRecommend;

    @SerializedName("link_info")
    @Nullable
    private final GameDetailInfo linkInfo;

    @SerializedName("link_info_tag")
    @Nullable
    private final GameDetailInfoTag linkInfoTag;

    /**
     * Unlike the other link fields, linkDorsania is not final and can be replaced through
     * setLinkDorsania.
     */
    @SerializedName("link_dorsania")
    @Nullable
    private ArrayList<DorsaniaEntity> linkDorsania;

    /**
     * Declared as ArrayList rather than List, as are linkRelatedGame and linkDorsania, so getters
     * hand callers the concrete mutable type.
     */
    @SerializedName("link_recommend_game_list")
    @Nullable
    private final ArrayList<GameDetailRecommendGameCollectionEntity> linkRecommendGameList;

    @SerializedName("link_related_game")
    @Nullable
    private final ArrayList<GameEntity> linkRelatedGame;

    /**
     * Its type comes from the feature entity package rather than this one, as the imports show.
     */
    @SerializedName("link_server")
    @Nullable
    private final GameDetailServer linkServer;

    @SerializedName("link_update")
    @Nullable
    private final GameDetailUpdateContent linkUpdate;

    /**
     * The first payload parameter of the constructor, even though it is the last link field
     * declared here. Constructor order, not declaration order, fixes its mask bit (16).
     */
    @SerializedName("link_video_img_area")
    @Nullable
    private final List<CoverTabEntity> linkVideoImgArea;

    @NotNull
    private final Order order;

    @Nullable
    private final GameDetailRecommendColumn recommendColumn;

    /**
     * Unlike taskInfo, this is a constructor parameter, so equals, hashCode, toString and copy all
     * include it.
     */
    @SerializedName("card_background")
    @Nullable
    private final CardBackground cardBackground;

    /**
     * This is kept separately from linkDorsania. Nothing in this class keeps it equal to that list's
     * size, and each has its own setter.
     */
    @SerializedName("dorsania_count")
    private int dorsaniaCount;

    /**
     * The row's task info (JSON task_info, in the snake case of card_background / dorsania_count).
     * The page reads only whether it is present: the task row is refreshed when a task page returns.
     */
    @SerializedName("task_info")
    @Nullable
    private com.google.gson.JsonElement taskInfo;

    @Nullable
    private PKEntity pkData;

    /**
     * The no-argument constructor sets this to -1, not 0. Code that treats position as an index
     * should expect -1 on a section that was never assigned one.
     */
    private int position;

    /**
     * It is what getTypeLabel switches on and what isSameType compares. A switch on a null String
     * throws NullPointerException, so the constructor, copy and setType all reject null before
     * storing it.
     */
    @NotNull
    private String type;

    /**
     * Holds nothing; the static Companion field is its only instance created here.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is not read; this constructor only delegates to
         * the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Takes every field except taskInfo. This parameter order is the one that equals, hashCode,
     * toString, copy and both mask layouts follow, so a new field must be added in the same place
     * in all of them.
     */
    public GameDetailData(@NotNull String id, int position, @NotNull String type, @NotNull Order order, @Nullable List<CoverTabEntity> linkVideoImgArea,
                          @Nullable GameEntity linkBasicInfo, @Nullable List<GameDetailDataInfo> linkDataInfo, @Nullable GameDetailInfoTag linkInfoTag, @Nullable List<ContentCardEntity> linkContentCard, @Nullable CardBackground cardBackground, @Nullable GameDetailLink linkAdvertising, @Nullable GameDetailComprehensivePanelEntity linkComprehensive, @Nullable GameDetailLinksItem linkDrawer, @Nullable GameDetailLinksItem linkAnnouncement, @Nullable GameBrief linkGameBrief, @Nullable DeveloperWord linkDeveloperWord, @Nullable GameDetailUpdateContent linkUpdate, @Nullable GameDetailCustomColumn linkCustomColumn, @Nullable GameDetailComment linkComment, @Nullable GameDetailInfo linkInfo, @Nullable LinkEntity linkContentRecommend, @Nullable PKEntity pkData, @Nullable GameDetailVideo linkGameVideo, @Nullable GameDetailStrategy linkGameGuide, @Nullable GameDetailServer linkServer, @Nullable ArrayList<DorsaniaEntity> linkDorsania, int dorsaniaCount, @Nullable ArrayList<GameEntity> linkRelatedGame, @Nullable GameDetailRecommendImage linkImageRecommend, @Nullable GameDetailRecommendGame linkEveryonePlaying, @Nullable ArrayList<GameDetailRecommendGameCollectionEntity> linkRecommendGameList, @Nullable List<GameDetailRecommendColumn> linkColumnRecommend, @Nullable GameDetailRecommendColumn recommendColumn) {
        // Only id, type and order are checked. Every other reference may be null, and the checks
        // run before any field is assigned, so a failing call leaves no half-built instance.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(order, "order");
        // Arguments are stored as given, with plain reference assignment. A list the caller
        // changes later changes here too, and so does this instance's hashCode.
        this.id = id;
        this.position = position;
        this.type = type;
        this.order = order;
        this.linkVideoImgArea = linkVideoImgArea;
        this.linkBasicInfo = linkBasicInfo;
        this.linkDataInfo = linkDataInfo;
        this.linkInfoTag = linkInfoTag;
        this.linkContentCard = linkContentCard;
        this.cardBackground = cardBackground;
        this.linkAdvertising = linkAdvertising;
        this.linkComprehensive = linkComprehensive;
        this.linkDrawer = linkDrawer;
        this.linkAnnouncement = linkAnnouncement;
        this.linkGameBrief = linkGameBrief;
        this.linkDeveloperWord = linkDeveloperWord;
        this.linkUpdate = linkUpdate;
        this.linkCustomColumn = linkCustomColumn;
        this.linkComment = linkComment;
        this.linkInfo = linkInfo;
        this.linkContentRecommend = linkContentRecommend;
        this.pkData = pkData;
        this.linkGameVideo = linkGameVideo;
        this.linkGameGuide = linkGameGuide;
        this.linkServer = linkServer;
        // Stored together with dorsaniaCount in the next step, but the two values come from
        // separate arguments.
        this.linkDorsania = linkDorsania;
        this.dorsaniaCount = dorsaniaCount;
        this.linkRelatedGame = linkRelatedGame;
        this.linkImageRecommend = linkImageRecommend;
        this.linkEveryonePlaying = linkEveryonePlaying;
        this.linkRecommendGameList = linkRecommendGameList;
        this.linkColumnRecommend = linkColumnRecommend;
        this.recommendColumn = recommendColumn;
    }

    @Nullable
    public final CardBackground getCardBackground() {
        return this.cardBackground;
    }

    /**
     * Returns null unless Gson filled the field while parsing, because nothing in this class ever
     * assigns it.
     */
    @Nullable
    public final com.google.gson.JsonElement getTaskInfo() {
        return this.taskInfo;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored count, which may differ from linkDorsania's size.
     */
    public final int getDorsaniaCount() {
        return this.dorsaniaCount;
    }

    @Nullable
    public final GameDetailLink getLinkAdvertising() {
        return this.linkAdvertising;
    }

    @Nullable
    public final GameDetailLinksItem getLinkAnnouncement() {
        return this.linkAnnouncement;
    }

    @Nullable
    public final GameEntity getLinkBasicInfo() {
        return this.linkBasicInfo;
    }

    @Nullable
    public final List<GameDetailRecommendColumn> getLinkColumnRecommend() {
        return this.linkColumnRecommend;
    }

    @Nullable
    public final GameDetailComment getLinkComment() {
        return this.linkComment;
    }

    @Nullable
    public final GameDetailComprehensivePanelEntity getLinkComprehensive() {
        return this.linkComprehensive;
    }

    @Nullable
    public final List<ContentCardEntity> getLinkContentCard() {
        return this.linkContentCard;
    }

    @Nullable
    public final LinkEntity getLinkContentRecommend() {
        return this.linkContentRecommend;
    }

    @Nullable
    public final GameDetailCustomColumn getLinkCustomColumn() {
        return this.linkCustomColumn;
    }

    @Nullable
    public final List<GameDetailDataInfo> getLinkDataInfo() {
        return this.linkDataInfo;
    }

    @Nullable
    public final DeveloperWord getLinkDeveloperWord() {
        return this.linkDeveloperWord;
    }

    @Nullable
    public final GameDetailLinksItem getLinkDrawer() {
        return this.linkDrawer;
    }

    /**
     * The type test runs first and short-circuits, and equals then compares type again along with
     * every other constructor field. The result is true only when all of those fields match;
     * taskInfo is never compared.
     */
    public final boolean isSameAs(@NotNull GameDetailData other) {
        // A null other fails here, before any comparison is attempted.
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this, other);
    }

    @Nullable
    public final GameDetailRecommendGame getLinkEveryonePlaying() {
        return this.linkEveryonePlaying;
    }

    /**
     * Compares type only. Two "comment" sections with different ids, positions and payloads still
     * give true.
     */
    public final boolean isSameType(@NotNull GameDetailData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this.type, other.type);
    }

    @Nullable
    public final GameBrief getLinkGameBrief() {
        return this.linkGameBrief;
    }

    @Nullable
    public final GameDetailStrategy getLinkGameGuide() {
        return this.linkGameGuide;
    }

    @Nullable
    public final GameDetailVideo getLinkGameVideo() {
        return this.linkGameVideo;
    }

    @Nullable
    public final GameDetailRecommendImage getLinkImageRecommend() {
        return this.linkImageRecommend;
    }

    @Nullable
    public final GameDetailInfo getLinkInfo() {
        return this.linkInfo;
    }

    @Nullable
    public final GameDetailInfoTag getLinkInfoTag() {
        return this.linkInfoTag;
    }

    @Nullable
    public final ArrayList<DorsaniaEntity> getLinkDorsania() {
        return this.linkDorsania;
    }

    @Nullable
    public final ArrayList<GameDetailRecommendGameCollectionEntity> getLinkRecommendGameList() {
        return this.linkRecommendGameList;
    }

    @Nullable
    public final ArrayList<GameEntity> getLinkRelatedGame() {
        return this.linkRelatedGame;
    }

    @Nullable
    public final GameDetailServer getLinkServer() {
        return this.linkServer;
    }

    @Nullable
    public final GameDetailUpdateContent getLinkUpdate() {
        return this.linkUpdate;
    }

    @Nullable
    public final List<CoverTabEntity> getLinkVideoImgArea() {
        return this.linkVideoImgArea;
    }

    @NotNull
    public final Order getOrder() {
        return this.order;
    }

    @Nullable
    public final PKEntity getPkData() {
        return this.pkData;
    }

    public final int getPosition() {
        return this.position;
    }

    @Nullable
    public final GameDetailRecommendColumn getRecommendColumn() {
        return this.recommendColumn;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Maps each TYPE_ constant to a fixed display label in Chinese. Any other type, including ""
     * from the no-argument constructor, falls through the switch and yields "".
     */
    @NotNull
    public final String getTypeLabel() {
        // A String switch compares by hashCode and then equals, so matching is exact and
        // case-sensitive.
        switch (getType()) {
            case TYPE_ADVERTISING /* "advertising" */:
                return "广告推荐";
            case TYPE_ANNOUNCEMENT /* "announcement" */:
                return "资讯公告";
            case TYPE_BASIC_INFO /* "basic_info" */:
                return "头部信息";
            case TYPE_COLUMN_RECOMMEND /* "column_recommend" */:
                return "专题推荐";
            case TYPE_COMMENT /* "comment" */:
                return "玩家评论";
            case TYPE_COMPREHENSIVE /* "comprehensive" */:
                return "综合面板";
            case TYPE_CONTENT_CARD /* "content_card" */:
                return "内容卡片";
            case TYPE_CONTENT_RECOMMEND /* "content_recommend" */:
                return "内容推荐（PK组件）";
            case TYPE_CUSTOM_COLUMN /* "custom_column" */:
                return "自定义栏目";
            case TYPE_DATA_INFO /* "data_info" */:
                return "数据信息栏";
            case TYPE_DEVELOPER_WORD /* "developer_word" */:
                return "开发者的话";
            case TYPE_DRAWER /* "drawer" */:
                return "抽屉列表";
            case TYPE_EVERYONE_PLAYING /* "everyone_playing" */:
                return "大家都在玩";
            case TYPE_GAME_BRIEF /* "game_brief" */:
                return "游戏简介";
            case TYPE_GAME_GUIDE /* "game_guide" */:
                return "游戏攻略";
            case TYPE_GAME_VIDEO /* "game_video" */:
                return "游戏视频";
            case TYPE_IMAGE_RECOMMEND /* "image_recommend" */:
                return "图片推荐";
            case TYPE_INFO /* "info" */:
                return "详情信息";
            case TYPE_INFO_TAG /* "info_tag" */:
                return "功能标签";
            case TYPE_DORSANIA /* "dorsania" */:
                return "游戏礼包";
            case TYPE_RECOMMEND_GAME_LIST /* "recommend_game_list" */:
                return "游戏单推荐";
            case TYPE_RELATED_GAME /* "related_game" */:
                return "相关游戏";
            case TYPE_SERVER /* "server" */:
                return "游戏开服";
            case TYPE_UPDATE /* "update" */:
                return "更新内容";
            case TYPE_VIDEO_IMG_AREA /* "video_img_area" */:
                return "视频/图片区域";
        }
        // Reached only when no case matched, since every case returns.
        return "";
    }

    /**
     * id, type, position, pkData, linkDorsania and dorsaniaCount are the only fields with setters.
     * equals and hashCode read all of them. Changing one while the instance is held in a
     * hash-based set, or used as a map key, leaves it filed under its old hash.
     */
    public final void setId(@NotNull String id) {
        // The name reported on a null argument is "<set-?>" rather than "id".
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setDorsaniaCount(int dorsaniaCount) {
        this.dorsaniaCount = dorsaniaCount;
    }

    /**
     * Stores the list reference as given, without touching dorsaniaCount.
     */
    public final void setLinkDorsania(@Nullable ArrayList<DorsaniaEntity> linkDorsania) {
        this.linkDorsania = linkDorsania;
    }

    /**
     * Replacing pkData changes equals and hashCode results for this instance.
     */
    public final void setPkData(@Nullable PKEntity entity) {
        this.pkData = entity;
    }

    /**
     * No range check is applied, so -1 or any other int is stored as passed.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setType(@NotNull String type) {
        // Keeps the non-null invariant that getTypeLabel's switch depends on.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    // Each bit set in the two masks replaces the matching argument with its default value.
    public GameDetailData(String id, int position, String type, Order order, List linkVideoImgArea, GameEntity linkBasicInfo, List linkDataInfo, GameDetailInfoTag linkInfoTag, List linkContentCard, CardBackground cardBackground, GameDetailLink linkAdvertising, GameDetailComprehensivePanelEntity linkComprehensive, GameDetailLinksItem linkDrawer, GameDetailLinksItem linkAnnouncement, GameBrief linkGameBrief, DeveloperWord linkDeveloperWord, GameDetailUpdateContent linkUpdate, GameDetailCustomColumn linkCustomColumn, GameDetailComment linkComment, GameDetailInfo linkInfo, LinkEntity linkContentRecommend, PKEntity pkData, GameDetailVideo linkGameVideo, GameDetailStrategy linkGameGuide, GameDetailServer linkServer, ArrayList linkDorsania, int dorsaniaCount, ArrayList linkRelatedGame, GameDetailRecommendImage linkImageRecommend, GameDetailRecommendGame linkEveryonePlaying, ArrayList linkRecommendGameList, List linkColumnRecommend, GameDetailRecommendColumn recommendColumn, int mask0, int mask1, DefaultConstructorMarker marker) {
        // mask0 covers the first 32 parameters in the order listed: bit 0 is id, and
        // Integer.MIN_VALUE (bit 31) is linkColumnRecommend. The 33rd, recommendColumn, does not
        // fit, so it takes bit 0 of mask1. A set bit discards the passed argument and uses the
        // default instead: "" for id and type, -1 for position, 0 for dorsaniaCount, a new Order for
        // order, and null for everything else. For example, mask0 = 6 (bits 1 and 2) keeps the given
        // id but forces position to -1 and type to "". Adding, removing or reordering a parameter
        // shifts every later bit, so every caller that builds these masks must change with it.
        this((mask0 & 1) != 0 ? "" : id, (mask0 & 2) != 0 ? -1 : position, (mask0 & 4) != 0 ? "" : type, (mask0 & 8) != 0 ? new Order(0, 0, 0, 7, null) : order, (mask0 & 16) != 0 ? null : linkVideoImgArea, (mask0 & 32) != 0 ? null : linkBasicInfo, (mask0 & 64) != 0 ? null : linkDataInfo, (mask0 & 128) != 0 ? null : linkInfoTag, (mask0 & 256) != 0 ? null : linkContentCard, (mask0 & 512) != 0 ? null : cardBackground, (mask0 & 1024) != 0 ? null : linkAdvertising, (mask0 & 2048) != 0 ? null : linkComprehensive, (mask0 & 4096) != 0 ? null : linkDrawer, (mask0 & 8192) != 0 ? null : linkAnnouncement, (mask0 & 16384) != 0 ? null : linkGameBrief, (mask0 & 32768) != 0 ? null : linkDeveloperWord, (mask0 & 65536) != 0 ? null : linkUpdate, (mask0 & 131072) != 0 ? null : linkCustomColumn, (mask0 & 262144) != 0 ? null : linkComment, (mask0 & 524288) != 0 ? null : linkInfo, (mask0 & 1048576) != 0 ? null : linkContentRecommend, (mask0 & 2097152) != 0 ? null : pkData, (mask0 & 4194304) != 0 ? null : linkGameVideo, (mask0 & 8388608) != 0 ? null : linkGameGuide, (mask0 & 16777216) != 0 ? null : linkServer, (mask0 & 33554432) != 0 ? null : linkDorsania, (mask0 & 67108864) != 0 ? 0 : dorsaniaCount, (mask0 & 134217728) != 0 ? null : linkRelatedGame, (mask0 & 268435456) != 0 ? null : linkImageRecommend, (mask0 & 536870912) != 0 ? null : linkEveryonePlaying, (mask0 & 1073741824) != 0 ? null : linkRecommendGameList, (mask0 & Integer.MIN_VALUE) != 0 ? null : linkColumnRecommend, (mask1 & 1) != 0 ? null : recommendColumn);
    }

    /**
     * The no-argument constructor. It goes through the mask constructor with every bit set, so
     * each argument it passes is thrown away in favor of a default.
     */
    public GameDetailData() {
        // mask0 = -1 sets all 32 bits and mask1 = 1 sets bit 0, so the result is id "", position
        // -1 (the 0 passed here is discarded), type "", a new Order, dorsaniaCount 0, and null for
        // every other field. The trailing null is the unused marker.
        this(null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, -1, 1, null);
    }

    // Copies the data, keeping the current value for every parameter whose bit is set in the masks.
    public static GameDetailData copyDefault(GameDetailData gameDetailData, String id, int position, String type, Order order, List linkVideoImgArea, GameEntity linkBasicInfo, List linkDataInfo, GameDetailInfoTag linkInfoTag, List linkContentCard, CardBackground cardBackground, GameDetailLink linkAdvertising, GameDetailComprehensivePanelEntity linkComprehensive, GameDetailLinksItem linkDrawer, GameDetailLinksItem linkAnnouncement, GameBrief linkGameBrief, DeveloperWord linkDeveloperWord, GameDetailUpdateContent linkUpdate, GameDetailCustomColumn linkCustomColumn, GameDetailComment linkComment, GameDetailInfo linkInfo, LinkEntity linkContentRecommend, PKEntity pkData, GameDetailVideo linkGameVideo, GameDetailStrategy linkGameGuide, GameDetailServer linkServer, ArrayList linkDorsania, int dorsaniaCount, ArrayList linkRelatedGame, GameDetailRecommendImage linkImageRecommend, GameDetailRecommendGame linkEveryonePlaying, ArrayList linkRecommendGameList, List linkColumnRecommend, GameDetailRecommendColumn recommendColumn, int mask0, int mask1, Object marker) {
        // Uses the same bit layout as the defaults constructor, but a set bit keeps this
        // instance's current value instead of a fixed default. A clear bit takes the passed
        // argument. With mask0 = -1 and mask1 = 1 the result equals the source field by field. The
        // result is built through copy, so id, type and order must still end up non-null.
        return gameDetailData.copy((mask0 & 1) != 0 ? gameDetailData.id : id, (mask0 & 2) != 0 ? gameDetailData.position : position, (mask0 & 4) != 0 ? gameDetailData.type : type, (mask0 & 8) != 0 ? gameDetailData.order : order, (mask0 & 16) != 0 ? gameDetailData.linkVideoImgArea : linkVideoImgArea, (mask0 & 32) != 0 ? gameDetailData.linkBasicInfo : linkBasicInfo, (mask0 & 64) != 0 ? gameDetailData.linkDataInfo : linkDataInfo, (mask0 & 128) != 0 ? gameDetailData.linkInfoTag : linkInfoTag, (mask0 & 256) != 0 ? gameDetailData.linkContentCard : linkContentCard, (mask0 & 512) != 0 ? gameDetailData.cardBackground : cardBackground, (mask0 & 1024) != 0 ? gameDetailData.linkAdvertising : linkAdvertising, (mask0 & 2048) != 0 ? gameDetailData.linkComprehensive : linkComprehensive, (mask0 & 4096) != 0 ? gameDetailData.linkDrawer : linkDrawer, (mask0 & 8192) != 0 ? gameDetailData.linkAnnouncement : linkAnnouncement, (mask0 & 16384) != 0 ? gameDetailData.linkGameBrief : linkGameBrief, (mask0 & 32768) != 0 ? gameDetailData.linkDeveloperWord : linkDeveloperWord, (mask0 & 65536) != 0 ? gameDetailData.linkUpdate : linkUpdate, (mask0 & 131072) != 0 ? gameDetailData.linkCustomColumn : linkCustomColumn, (mask0 & 262144) != 0 ? gameDetailData.linkComment : linkComment, (mask0 & 524288) != 0 ? gameDetailData.linkInfo : linkInfo, (mask0 & 1048576) != 0 ? gameDetailData.linkContentRecommend : linkContentRecommend, (mask0 & 2097152) != 0 ? gameDetailData.pkData : pkData, (mask0 & 4194304) != 0 ? gameDetailData.linkGameVideo : linkGameVideo, (mask0 & 8388608) != 0 ? gameDetailData.linkGameGuide : linkGameGuide, (mask0 & 16777216) != 0 ? gameDetailData.linkServer : linkServer, (mask0 & 33554432) != 0 ? gameDetailData.linkDorsania : linkDorsania, (mask0 & 67108864) != 0 ? gameDetailData.dorsaniaCount : dorsaniaCount, (mask0 & 134217728) != 0 ? gameDetailData.linkRelatedGame : linkRelatedGame, (mask0 & 268435456) != 0 ? gameDetailData.linkImageRecommend : linkImageRecommend, (mask0 & 536870912) != 0 ? gameDetailData.linkEveryonePlaying : linkEveryonePlaying, (mask0 & 1073741824) != 0 ? gameDetailData.linkRecommendGameList : linkRecommendGameList, (mask0 & Integer.MIN_VALUE) != 0 ? gameDetailData.linkColumnRecommend : linkColumnRecommend, (mask1 & 1) != 0 ? gameDetailData.recommendColumn : recommendColumn);
    }

    /**
     * Each getXxxValue accessor returns the same field as the matching plain getter; none of them
     * does any extra work.
     */
    @Nullable
    public final ArrayList<GameDetailRecommendGameCollectionEntity> getLinkRecommendGameListValue() {
        return this.linkRecommendGameList;
    }

    @Nullable
    public final List<GameDetailRecommendColumn> getLinkColumnRecommendValue() {
        return this.linkColumnRecommend;
    }

    @Nullable
    public final GameDetailRecommendColumn getRecommendColumnValue() {
        return this.recommendColumn;
    }

    @NotNull
    public final Order getOrderValue() {
        return this.order;
    }

    @Nullable
    public final List<CoverTabEntity> getLinkVideoImgAreaValue() {
        return this.linkVideoImgArea;
    }

    @Nullable
    public final GameEntity getLinkBasicInfoValue() {
        return this.linkBasicInfo;
    }

    @Nullable
    public final List<GameDetailDataInfo> getLinkDataInfoValue() {
        return this.linkDataInfo;
    }

    @Nullable
    public final GameDetailInfoTag getLinkInfoTagValue() {
        return this.linkInfoTag;
    }

    @Nullable
    public final List<ContentCardEntity> getLinkContentCardValue() {
        return this.linkContentCard;
    }

    /**
     * Reads nothing from the instance it is called on: every field of the result comes from the
     * arguments. copyDefault is the path that fills in this instance's current values. taskInfo is
     * not a parameter, so every copy starts with it null.
     */
    @NotNull
    public final GameDetailData copy(@NotNull String id, int position, @NotNull String type, @NotNull Order order, @Nullable List<CoverTabEntity> linkVideoImgArea, @Nullable GameEntity linkBasicInfo, @Nullable List<GameDetailDataInfo> linkDataInfo, @Nullable GameDetailInfoTag linkInfoTag, @Nullable List<ContentCardEntity> linkContentCard, @Nullable CardBackground cardBackground, @Nullable GameDetailLink linkAdvertising, @Nullable GameDetailComprehensivePanelEntity linkComprehensive, @Nullable GameDetailLinksItem linkDrawer, @Nullable GameDetailLinksItem linkAnnouncement, @Nullable GameBrief linkGameBrief, @Nullable DeveloperWord linkDeveloperWord, @Nullable GameDetailUpdateContent linkUpdate, @Nullable GameDetailCustomColumn linkCustomColumn, @Nullable GameDetailComment linkComment, @Nullable GameDetailInfo linkInfo, @Nullable LinkEntity linkContentRecommend, @Nullable PKEntity pkData, @Nullable GameDetailVideo linkGameVideo, @Nullable GameDetailStrategy linkGameGuide, @Nullable GameDetailServer linkServer, @Nullable ArrayList<DorsaniaEntity> linkDorsania, int dorsaniaCount, @Nullable ArrayList<GameEntity> linkRelatedGame, @Nullable GameDetailRecommendImage linkImageRecommend, @Nullable GameDetailRecommendGame linkEveryonePlaying, @Nullable ArrayList<GameDetailRecommendGameCollectionEntity> linkRecommendGameList, @Nullable List<GameDetailRecommendColumn> linkColumnRecommend, @Nullable GameDetailRecommendColumn recommendColumn) {
        // The same three checks as the full constructor, so a null id, type or order fails before
        // any object is built.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(order, "order");
        // Payload objects and lists are passed by reference, so the copy and its source share
        // them.
        return new GameDetailData(id, position, type, order, linkVideoImgArea, linkBasicInfo, linkDataInfo, linkInfoTag, linkContentCard, cardBackground, linkAdvertising, linkComprehensive, linkDrawer, linkAnnouncement, linkGameBrief, linkDeveloperWord, linkUpdate, linkCustomColumn, linkComment, linkInfo, linkContentRecommend, pkData, linkGameVideo, linkGameGuide, linkServer, linkDorsania, dorsaniaCount, linkRelatedGame, linkImageRecommend, linkEveryonePlaying, linkRecommendGameList, linkColumnRecommend, recommendColumn);
    }

    /**
     * Goes through getId, which is final and returns the field directly, so the result equals
     * getId().
     */
    @NotNull
    public final String getIdValue() {
        String id;
        id = getId();
        return id;
    }

    @Nullable
    public final CardBackground getCardBackgroundValue() {
        return this.cardBackground;
    }

    @Nullable
    public final GameDetailLink getLinkAdvertisingValue() {
        return this.linkAdvertising;
    }

    /**
     * Compares every constructor field. taskInfo is left out, so two instances that differ only
     * there are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // The identity test returns early and skips the long field walk.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof GameDetailData)) {
            return false;
        }
        GameDetailData gameDetailData = (GameDetailData) other;
        // Fields are checked in constructor order and the walk stops at the first difference.
        // position and dorsaniaCount are compared with ==. The rest go through
        // Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals on the
        // first. Lists therefore match element by element, whatever their concrete class.
        if (!Intrinsics.areEqual(this.id, gameDetailData.id) || this.position != gameDetailData.position || !Intrinsics.areEqual(this.type, gameDetailData.type) || !Intrinsics.areEqual(this.order, gameDetailData.order) || !Intrinsics.areEqual(this.linkVideoImgArea, gameDetailData.linkVideoImgArea) || !Intrinsics.areEqual(this.linkBasicInfo, gameDetailData.linkBasicInfo) || !Intrinsics.areEqual(this.linkDataInfo, gameDetailData.linkDataInfo) || !Intrinsics.areEqual(this.linkInfoTag, gameDetailData.linkInfoTag) || !Intrinsics.areEqual(this.linkContentCard, gameDetailData.linkContentCard) || !Intrinsics.areEqual(this.cardBackground, gameDetailData.cardBackground) || !Intrinsics.areEqual(this.linkAdvertising, gameDetailData.linkAdvertising) || !Intrinsics.areEqual(this.linkComprehensive, gameDetailData.linkComprehensive) || !Intrinsics.areEqual(this.linkDrawer, gameDetailData.linkDrawer) || !Intrinsics.areEqual(this.linkAnnouncement, gameDetailData.linkAnnouncement) || !Intrinsics.areEqual(this.linkGameBrief, gameDetailData.linkGameBrief) || !Intrinsics.areEqual(this.linkDeveloperWord, gameDetailData.linkDeveloperWord) || !Intrinsics.areEqual(this.linkUpdate, gameDetailData.linkUpdate) || !Intrinsics.areEqual(this.linkCustomColumn, gameDetailData.linkCustomColumn) || !Intrinsics.areEqual(this.linkComment, gameDetailData.linkComment) || !Intrinsics.areEqual(this.linkInfo, gameDetailData.linkInfo) || !Intrinsics.areEqual(this.linkContentRecommend, gameDetailData.linkContentRecommend) || !Intrinsics.areEqual(this.pkData, gameDetailData.pkData) || !Intrinsics.areEqual(this.linkGameVideo, gameDetailData.linkGameVideo) || !Intrinsics.areEqual(this.linkGameGuide, gameDetailData.linkGameGuide) || !Intrinsics.areEqual(this.linkServer, gameDetailData.linkServer) || !Intrinsics.areEqual(this.linkDorsania, gameDetailData.linkDorsania) || this.dorsaniaCount != gameDetailData.dorsaniaCount || !Intrinsics.areEqual(this.linkRelatedGame, gameDetailData.linkRelatedGame) || !Intrinsics.areEqual(this.linkImageRecommend, gameDetailData.linkImageRecommend) || !Intrinsics.areEqual(this.linkEveryonePlaying, gameDetailData.linkEveryonePlaying) || !Intrinsics.areEqual(this.linkRecommendGameList, gameDetailData.linkRecommendGameList) || !Intrinsics.areEqual(this.linkColumnRecommend, gameDetailData.linkColumnRecommend) || !Intrinsics.areEqual(this.recommendColumn, gameDetailData.recommendColumn)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final GameDetailComprehensivePanelEntity getLinkComprehensiveValue() {
        return this.linkComprehensive;
    }

    @Nullable
    public final GameDetailLinksItem getLinkDrawerValue() {
        return this.linkDrawer;
    }

    @Nullable
    public final GameDetailLinksItem getLinkAnnouncementValue() {
        return this.linkAnnouncement;
    }

    /**
     * Follows the same fields and order as equals, so equal instances always hash alike. Each step
     * computes h = h * 31 + term, with int overflow wrapping as Java defines.
     */
    @Override
    public int hashCode() {
        // id, type and order are dereferenced without a null test, which relies on the constructor
        // checks. For the no-argument instance, id and type hash to 0 and position is -1. That
        // gives ((0 * 31 + -1) * 31 + 0) * 31 = -961, plus order's hash, before the trailing
        // multiply.
        int hashCode = ((((((this.id.hashCode() * 31) + this.position) * 31) + this.type.hashCode()) * 31) + this.order.hashCode()) * 31;
        List<CoverTabEntity> linkVideoImgArea = this.linkVideoImgArea;
        // Holds recommendColumn's term; it stays 0 when that field is null.
        int i = 0;
        // Each null payload adds 0 before the next multiply, so a null list and an empty list hash
        // differently: an empty list's hash is 1.
        int hashCode2 = (hashCode + (linkVideoImgArea == null ? 0 : linkVideoImgArea.hashCode())) * 31;
        GameEntity linkBasicInfo = this.linkBasicInfo;
        int hashCode3 = (hashCode2 + (linkBasicInfo == null ? 0 : linkBasicInfo.hashCode())) * 31;
        List<GameDetailDataInfo> linkDataInfo = this.linkDataInfo;
        int hashCode4 = (hashCode3 + (linkDataInfo == null ? 0 : linkDataInfo.hashCode())) * 31;
        GameDetailInfoTag linkInfoTag = this.linkInfoTag;
        int hashCode5 = (hashCode4 + (linkInfoTag == null ? 0 : linkInfoTag.hashCode())) * 31;
        List<ContentCardEntity> linkContentCard = this.linkContentCard;
        int hashCode6 = (hashCode5 + (linkContentCard == null ? 0 : linkContentCard.hashCode())) * 31;
        CardBackground cardBackground = this.cardBackground;
        int hashCode7 = (hashCode6 + (cardBackground == null ? 0 : cardBackground.hashCode())) * 31;
        GameDetailLink linkAdvertising = this.linkAdvertising;
        int hashCode8 = (hashCode7 + (linkAdvertising == null ? 0 : linkAdvertising.hashCode())) * 31;
        GameDetailComprehensivePanelEntity linkComprehensive = this.linkComprehensive;
        int hashCode9 = (hashCode8 + (linkComprehensive == null ? 0 : linkComprehensive.hashCode())) * 31;
        GameDetailLinksItem linkDrawer = this.linkDrawer;
        int hashCode10 = (hashCode9 + (linkDrawer == null ? 0 : linkDrawer.hashCode())) * 31;
        GameDetailLinksItem linkAnnouncement = this.linkAnnouncement;
        int hashCode11 = (hashCode10 + (linkAnnouncement == null ? 0 : linkAnnouncement.hashCode())) * 31;
        GameBrief linkGameBrief = this.linkGameBrief;
        int hashCode12 = (hashCode11 + (linkGameBrief == null ? 0 : linkGameBrief.hashCode())) * 31;
        DeveloperWord linkDeveloperWord = this.linkDeveloperWord;
        int hashCode13 = (hashCode12 + (linkDeveloperWord == null ? 0 : linkDeveloperWord.hashCode())) * 31;
        GameDetailUpdateContent linkUpdate = this.linkUpdate;
        int hashCode14 = (hashCode13 + (linkUpdate == null ? 0 : linkUpdate.hashCode())) * 31;
        GameDetailCustomColumn linkCustomColumn = this.linkCustomColumn;
        int hashCode15 = (hashCode14 + (linkCustomColumn == null ? 0 : linkCustomColumn.hashCode())) * 31;
        GameDetailComment linkComment = this.linkComment;
        int hashCode16 = (hashCode15 + (linkComment == null ? 0 : linkComment.hashCode())) * 31;
        GameDetailInfo linkInfo = this.linkInfo;
        int hashCode17 = (hashCode16 + (linkInfo == null ? 0 : linkInfo.hashCode())) * 31;
        LinkEntity linkContentRecommend = this.linkContentRecommend;
        int hashCode18 = (hashCode17 + (linkContentRecommend == null ? 0 : linkContentRecommend.hashCode())) * 31;
        PKEntity pkData = this.pkData;
        int hashCode19 = (hashCode18 + (pkData == null ? 0 : pkData.hashCode())) * 31;
        GameDetailVideo linkGameVideo = this.linkGameVideo;
        int hashCode20 = (hashCode19 + (linkGameVideo == null ? 0 : linkGameVideo.hashCode())) * 31;
        GameDetailStrategy linkGameGuide = this.linkGameGuide;
        int hashCode21 = (hashCode20 + (linkGameGuide == null ? 0 : linkGameGuide.hashCode())) * 31;
        GameDetailServer linkServer = this.linkServer;
        int hashCode22 = (hashCode21 + (linkServer == null ? 0 : linkServer.hashCode())) * 31;
        ArrayList<DorsaniaEntity> linkDorsania = this.linkDorsania;
        // dorsaniaCount is a plain int, so its value is added directly between the linkDorsania and
        // linkRelatedGame terms, matching its place in the constructor.
        int hashCode23 = (((hashCode22 + (linkDorsania == null ? 0 : linkDorsania.hashCode())) * 31) + this.dorsaniaCount) * 31;
        ArrayList<GameEntity> linkRelatedGame = this.linkRelatedGame;
        int hashCode24 = (hashCode23 + (linkRelatedGame == null ? 0 : linkRelatedGame.hashCode())) * 31;
        GameDetailRecommendImage linkImageRecommend = this.linkImageRecommend;
        int hashCode25 = (hashCode24 + (linkImageRecommend == null ? 0 : linkImageRecommend.hashCode())) * 31;
        GameDetailRecommendGame linkEveryonePlaying = this.linkEveryonePlaying;
        int hashCode26 = (hashCode25 + (linkEveryonePlaying == null ? 0 : linkEveryonePlaying.hashCode())) * 31;
        ArrayList<GameDetailRecommendGameCollectionEntity> linkRecommendGameList = this.linkRecommendGameList;
        int hashCode27 = (hashCode26 + (linkRecommendGameList == null ? 0 : linkRecommendGameList.hashCode())) * 31;
        List<GameDetailRecommendColumn> linkColumnRecommend = this.linkColumnRecommend;
        int hashCode28 = (hashCode27 + (linkColumnRecommend == null ? 0 : linkColumnRecommend.hashCode())) * 31;
        GameDetailRecommendColumn recommendColumn = this.recommendColumn;
        // The last term is added without a further * 31, ending the chain.
        if (recommendColumn != null) {
            i = recommendColumn.hashCode();
        }
        return hashCode28 + i;
    }

    @Nullable
    public final GameBrief getLinkGameBriefValue() {
        return this.linkGameBrief;
    }

    @Nullable
    public final DeveloperWord getLinkDeveloperWordValue() {
        return this.linkDeveloperWord;
    }

    @Nullable
    public final GameDetailUpdateContent getLinkUpdateValue() {
        return this.linkUpdate;
    }

    @Nullable
    public final GameDetailCustomColumn getLinkCustomColumnValue() {
        return this.linkCustomColumn;
    }

    @Nullable
    public final GameDetailComment getLinkCommentValue() {
        return this.linkComment;
    }

    public final int getPositionValue() {
        return this.position;
    }

    @Nullable
    public final GameDetailInfo getLinkInfoValue() {
        return this.linkInfo;
    }

    @Nullable
    public final LinkEntity getLinkContentRecommendValue() {
        return this.linkContentRecommend;
    }

    @Nullable
    public final PKEntity getPkDataValue() {
        return this.pkData;
    }

    @Nullable
    public final GameDetailVideo getLinkGameVideoValue() {
        return this.linkGameVideo;
    }

    @Nullable
    public final GameDetailStrategy getLinkGameGuideValue() {
        return this.linkGameGuide;
    }

    @Nullable
    public final GameDetailServer getLinkServerValue() {
        return this.linkServer;
    }

    /**
     * Prints fields in constructor order, and null ones print as "null". taskInfo is not included,
     * and each payload contributes its own toString output.
     */
    @Override
    @NotNull
    public String toString() {
        return "GameDetailData(id=" + this.id + ", position=" + this.position + ", type=" + this.type + ", order=" + this.order + ", linkVideoImgArea=" + this.linkVideoImgArea + ", linkBasicInfo=" + this.linkBasicInfo + ", linkDataInfo=" + this.linkDataInfo + ", linkInfoTag=" + this.linkInfoTag + ", linkContentCard=" + this.linkContentCard + ", cardBackground=" + this.cardBackground + ", linkAdvertising=" + this.linkAdvertising + ", linkComprehensive=" + this.linkComprehensive + ", linkDrawer=" + this.linkDrawer + ", linkAnnouncement=" + this.linkAnnouncement + ", linkGameBrief=" + this.linkGameBrief + ", linkDeveloperWord=" + this.linkDeveloperWord + ", linkUpdate=" + this.linkUpdate + ", linkCustomColumn=" + this.linkCustomColumn + ", linkComment=" + this.linkComment + ", linkInfo=" + this.linkInfo + ", linkContentRecommend=" + this.linkContentRecommend + ", pkData=" + this.pkData + ", linkGameVideo=" + this.linkGameVideo + ", linkGameGuide=" + this.linkGameGuide + ", linkServer=" + this.linkServer + ", linkDorsania=" + this.linkDorsania + ", dorsaniaCount=" + this.dorsaniaCount + ", linkRelatedGame=" + this.linkRelatedGame + ", linkImageRecommend=" + this.linkImageRecommend + ", linkEveryonePlaying=" + this.linkEveryonePlaying + ", linkRecommendGameList=" + this.linkRecommendGameList + ", linkColumnRecommend=" + this.linkColumnRecommend + ", recommendColumn=" + this.recommendColumn + ')';
    }

    /**
     * The same field as getLinkDorsania, so the caller gets the stored list itself, not a copy.
     */
    @Nullable
    public final ArrayList<DorsaniaEntity> getLinkDorsaniaValue() {
        return this.linkDorsania;
    }

    /**
     * Same value as getDorsaniaCount; it is not derived from linkDorsania.
     */
    public final int getDorsaniaCountValue() {
        return this.dorsaniaCount;
    }

    @Nullable
    public final ArrayList<GameEntity> getLinkRelatedGameValue() {
        return this.linkRelatedGame;
    }

    @Nullable
    public final GameDetailRecommendImage getLinkImageRecommendValue() {
        return this.linkImageRecommend;
    }

    /**
     * Goes through the final getType, so it returns the same non-null string that getTypeLabel
     * switches on.
     */
    @NotNull
    public final String getTypeValue() {
        String type;
        type = getType();
        return type;
    }

    /**
     * Same field as getLinkEveryonePlaying, and null when the JSON had no "link_everyone_playing"
     * key.
     */
    @Nullable
    public final GameDetailRecommendGame getLinkEveryonePlayingValue() {
        return this.linkEveryonePlaying;
    }
}
