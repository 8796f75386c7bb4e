package com.gh.gamecenter.feature.entity;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.model.DspSetting;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin line-mapping table read by debuggers and stack traces; it carries no runtime data for
 * this entity.
 */
@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @SerializedName("_id")
    @NotNull
    private String _id;

    @SerializedName("icon")
    @Nullable
    private String mIcon;

    @SerializedName("ori_icon")
    @Nullable
    private String mRawIcon;

    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;

    @SerializedName("name")
    @Nullable
    private String mName;

    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;

    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;

    /**
     * Primitive flag: a missing key and an explicit false read the same, unlike the boxed Boolean
     * fields below.
     */
    @SerializedName("advance_download")
    private boolean mAdvanceDownload;

    @SerializedName("brief")
    @Nullable
    private String mBrief;

    /**
     * Bound to the "appointment" key, not "reservable"; the button state for the same feature
     * comes from "appointment_button" in the next field.
     */
    @SerializedName("appointment")
    private boolean mReservable;

    @SerializedName("appointment_button")
    @NotNull
    private String reserveStatus;

    @Nullable
    private ArrayList<ApkEntity> apk;

    @SerializedName("apk_search")
    @Nullable
    private ArrayList<ApkEntity> mApkSearch;

    @SerializedName("d_button_add_word")
    @Nullable
    private String mDownloadAddWord;

    @SerializedName("apk_index")
    @Nullable
    private ArrayList<ApkEntity> mApkIndex;

    @NotNull
    private ArrayList<GameCollectionEntity> collection;

    @Nullable
    private String image;

    @Nullable
    private String type;

    @Nullable
    private String link;

    private boolean isPluggable;

    @Nullable
    private String text;

    @Nullable
    private Display display;

    @SerializedName("concern_article_exists")
    private boolean isNewsExists;

    @SerializedName("download_off_text")
    @Nullable
    private String mDownloadOffText;

    @SerializedName("download_off_status")
    @Nullable
    private String mDownloadOffStatus;

    @SerializedName("download_off_dialog")
    @Nullable
    private Dialog mDownloadOffDialog;

    @SerializedName("server_type")
    @Nullable
    private String serverType;

    @SerializedName("server_label")
    @Nullable
    private ColorEntity serverLabel;

    @SerializedName("server")
    @Nullable
    private ServerCalendarEntity serverEntity;

    /**
     * Holds further GameEntity objects, so parsing and parceling recurse into them; each nested
     * entry can carry its own nested lists and mirror data.
     */
    @SerializedName("remaining_server")
    @Nullable
    private List<GameEntity> serverRemaining;

    @SerializedName("download_status")
    @Nullable
    private String mDownloadStatus;

    @SerializedName("download_extra_status")
    @NotNull
    private String mDownloadStatusExtra;

    @SerializedName("download_default")
    @NotNull
    private String mDefaultDownloadType;

    /**
     * Boxed Long so that "no value" (null) stays distinct from 0.
     */
    @Nullable
    private Long kaifuTimeHint;

    @Nullable
    private GameSubjectData subjectData;

    @SerializedName("new_tag_style")
    @NotNull
    private ArrayList<TagStyleEntity> mTagStyle;

    @Nullable
    private String des;

    /**
     * Boxed Boolean: null means the key was absent, which callers can tell apart from an explicit
     * false.
     */
    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;

    @Nullable
    private Boolean fixedTopHint;

    @SerializedName("relation_game_ids")
    @Nullable
    private ArrayList<String> relatedGameIds;

    @SerializedName("is_related")
    private boolean isRelated;

    @SerializedName("rating_open")
    private boolean isRatingOpen;

    @SerializedName("zone_open")
    private boolean isZoneOpen;

    @SerializedName("bbs_open")
    private boolean isBbsOpen;

    @SerializedName("show_comment")
    private boolean showComment;

    @SerializedName("category")
    @Nullable
    private String mCategory;

    private int download;

    /**
     * Final, yet Gson still assigns it by reflection during parsing; final only stops assignment
     * from code, not from deserialization.
     */
    @Nullable
    private final List<GameEntity> games;

    /**
     * Read from "new_star", not "star"; a payload that only sends "star" leaves this at its
     * default.
     */
    @SerializedName("new_star")
    private final float star;

    @SerializedName("comment_count")
    private int commentCount;

    @Nullable
    private GameInfo info;

    @SerializedName("h5_link")
    @Nullable
    private LinkEntity mH5Link;

    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;

    /**
     * A full nested GameEntity; together with mMirrorData2 it can hold a second complete entity,
     * and each of those can hold mirrors of its own.
     */
    @SerializedName("mirror_data")
    @Nullable
    private GameEntity mMirrorData;

    @SerializedName("mirror_status2")
    @Nullable
    private String mirrorStatus2;

    @SerializedName("mirror_data2")
    @Nullable
    private GameEntity mMirrorData2;

    @SerializedName("permission_dialog_status")
    @Nullable
    private String permissionDialogStatus;

    @SerializedName("home_setting")
    @NotNull
    private HomeSetting homeSetting;

    @SerializedName("index_plugin")
    @NotNull
    private String indexPlugin;

    @SerializedName("direct_comment")
    private boolean directComment;

    /**
     * Gson accepts either "link_community" or "community" for this field; if a payload carries
     * both, the one parsed last wins.
     */
    @SerializedName(alternate = {"community"}, value = "link_community")
    @Nullable
    private CommunityEntity community;

    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;

    @SerializedName("plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;

    @SerializedName("p_button_add_word")
    @NotNull
    private String pluginDesc;

    @SerializedName("open_test")
    @Nullable
    private TestEntity test;

    @SerializedName("played_time")
    private long playedTime;

    /**
     * Read from "played_game_id"; it is kept apart from _id so the two values can differ.
     */
    @SerializedName("played_game_id")
    @NotNull
    private final String playedGameId;

    @SerializedName("mutex_package")
    @Nullable
    private final List<String> mutexPackage;

    @SerializedName("version_number")
    @NotNull
    private final String mVersionNumber;

    @SerializedName("download_notice")
    @Nullable
    private final LinkEntity downloadAd;

    @SerializedName("download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;

    private boolean active;

    /**
     * Returns a copy of the entity. For every field whose bit is set in the masks the entity's own
     * value is kept; for every other field the given argument is used.
     */
    public static GameEntity copy$default(GameEntity entity, String id, String icon, String rawIcon,
            String iconSubscript, String name, String subtitle, TagStyleEntity subtitleStyle, boolean advanceDownload,
            String brief, boolean reservable, String reserveStatus, ArrayList apk, ArrayList apkSearch,
            ArrayList apkIndex, ArrayList collection, TestEntity test, String downloadAddWord, String image,
            String type, boolean isPluggable, String link, String text, CommunityEntity community, Display display,
            ArrayList apkLink, boolean isNewsExists, String downloadOffText, String downloadOffStatus,
            Dialog downloadOffDialog, String serverType, ColorEntity serverLabel, ServerCalendarEntity serverEntity,
            List serverRemaining, String downloadStatus, String downloadStatusExtra, String defaultDownloadType,
            Long kaifuTimeHint, GameSubjectData subjectData, ArrayList tagStyle, String des, Boolean fixedTop,
            Boolean fixedTopHint, LinkEntity downloadAd, ArrayList relatedGameIds, ArrayList downloadDialog,
            boolean isRelated, boolean isRatingOpen, boolean isZoneOpen, boolean isBbsOpen, boolean showComment,
            String category, int download, List games, HomeSetting homeSetting, String indexPlugin, GameInfo info,
            String permissionDialogStatus, String mirrorStatus, GameEntity mirrorData, String mirrorStatus2,
            GameEntity mirrorData2, float star, int commentCount, boolean directComment, LinkEntity h5Link,
            long playedTime, String playedGameId, List mutexPackage, String versionNumber, List pluginLink,
            String pluginDesc, GameCollectionEntity pluggableCollection, AssignRemark assignRemark, ZoneEntity zone,
            String commentDescription, boolean ignoreComment, AddressDialog overseasAddressDialog,
            AddressDialog landPageAddressDialog, SimulatorEntity simulator, String simulatorType,
            boolean isRecentlyPlayed, boolean active, PackageDialogEntity packageDialog, SimpleVideoEntity topVideo,
            LinkEntity columnRecommend, String simulatorGameConfig, ContentTag contentTag, long updateTime,
            String bbsId, int recommendStar, String recommendText, String columnImage, String gAppsSwitch,
            ColumnRank columnRank, boolean adIconActive, String recommendTag, String eventType, TimeEntity time,
            IconFloat iconFloat, String contentTagStatus, GameDetailServer mirrorServer, String messageId,
            String miniGameUid, String miniGameAppId, int miniGameAppStatus, String miniGameCategory,
            String miniGameAppLink, String miniGameAppPath, String miniGameExtData, String miniGameRecommendId,
            int usage, String banner, String profit, List publicityImg, int location, FirstSetting firstSetting,
            String bubbleText, boolean showSubtitle, boolean showIconSubscript, WelfareInfo welfareInfo,
            String abbreviation, Integer appointmentCount, SellingPoints sellingPoints,
            CommunityTopEntity articleData, Boolean wifiAutoDownload, Boolean acceleratorStatus, List serviceArea,
            String explainText, ArrayList apkNormal, List announcementTag, List serviceTag, String iconThemeColor,
            long reserveTime, Integer sequence, Integer outerSequence, String platform, String downloadType,
            String downloadCompleteType, String gameVersion, boolean useMirrorInfo, GameEntity cachedMirrorData,
            long lastPlayedTime, String displayContent, boolean isPlatformRecommend, String welcomeDialogId,
            String welcomeDialogTitle, String subjectId, String subjectName, String containerId,
            String containerType, String gameType, String configUrl, boolean isAdData, String adSpaceId,
            String adSpaceName, String gameAdSourceId, String recommendType, String adFormat, String adGroupId,
            int backendSequence, String subPageId, String subPageCode, String sellingPointsText,
            ArrayList gameTags, ArrayList sellingPointTags, WelfareText welfareText, List event,
            boolean officialEntry, String packageName, String bigImg, String carouselImg, String dspAdId,
            String developer, String permissionsUrl, String privacyUrl, int interactionType, String searchKey,
            List imageList, List screenshotList, Integer suitableAge, String violenceLevel, Long apkSize,
            String icpEntity, String icpNumber, String dspLocation, String targetUrl, String deepLinkUrl,
            boolean isInsert, DspSetting dspSetting, String showUrl, String clickUrl, String downloadUrl,
            String installUrl, long packageInstallTime, long packageLastUpdateTime, long lastUsedTime,
            SimpleVideoEntity customVideo, String downloadButtonShowContent, String dspGamePackage, String adType,
            String codeId, String replaceDspStatus, int mask0, int mask1, int mask2, int mask3, int mask4, int mask5,
            int mask6, Object unused) {
        // Each argument i, counted from 0 after entity, is governed by bit (i % 32) of mask(i /
        // 32). For example, mask0 = 0x11 keeps the entity's _id and mName and takes every other
        // value from the arguments. Another example: recommendStar is argument 89, so 89 / 32 = 2
        // and 89 % 32 = 25, which gives mask2 bit 0x2000000.
        return entity.copy((mask0 & 1) != 0 ? entity._id : id, (mask0 & 2) != 0 ? entity.mIcon : icon,
                (mask0 & 4) != 0 ? entity.mRawIcon : rawIcon, (mask0 & 8) != 0 ? entity.mIconSubscript : iconSubscript,
                (mask0 & 0x10) != 0 ? entity.mName : name, (mask0 & 0x20) != 0 ? entity.mSubtitle : subtitle,
                (mask0 & 0x40) != 0 ? entity.mSubtitleStyle : subtitleStyle,
                (mask0 & 0x80) != 0 ? entity.mAdvanceDownload : advanceDownload,
                (mask0 & 0x100) != 0 ? entity.mBrief : brief, (mask0 & 0x200) != 0 ? entity.mReservable : reservable,
                (mask0 & 0x400) != 0 ? entity.reserveStatus : reserveStatus, (mask0 & 0x800) != 0 ? entity.apk : apk,
                (mask0 & 0x1000) != 0 ? entity.mApkSearch : apkSearch,
                (mask0 & 0x2000) != 0 ? entity.mApkIndex : apkIndex,
                (mask0 & 0x4000) != 0 ? entity.collection : collection, (mask0 & 0x8000) != 0 ? entity.test : test,
                (mask0 & 0x10000) != 0 ? entity.mDownloadAddWord : downloadAddWord,
                (mask0 & 0x20000) != 0 ? entity.image : image, (mask0 & 0x40000) != 0 ? entity.type : type,
                (mask0 & 0x80000) != 0 ? entity.isPluggable : isPluggable,
                (mask0 & 0x100000) != 0 ? entity.link : link, (mask0 & 0x200000) != 0 ? entity.text : text,
                (mask0 & 0x400000) != 0 ? entity.community : community,
                (mask0 & 0x800000) != 0 ? entity.display : display,
                (mask0 & 0x1000000) != 0 ? entity.apkLink : apkLink,
                (mask0 & 0x2000000) != 0 ? entity.isNewsExists : isNewsExists,
                (mask0 & 0x4000000) != 0 ? entity.mDownloadOffText : downloadOffText,
                (mask0 & 0x8000000) != 0 ? entity.mDownloadOffStatus : downloadOffStatus,
                (mask0 & 0x10000000) != 0 ? entity.mDownloadOffDialog : downloadOffDialog,
                (mask0 & 0x20000000) != 0 ? entity.serverType : serverType,
                (mask0 & 0x40000000) != 0 ? entity.serverLabel : serverLabel,
                (mask0 & 0x80000000) != 0 ? entity.serverEntity : serverEntity,
                (mask1 & 1) != 0 ? entity.serverRemaining : serverRemaining,
                (mask1 & 2) != 0 ? entity.mDownloadStatus : downloadStatus,
                (mask1 & 4) != 0 ? entity.mDownloadStatusExtra : downloadStatusExtra,
                (mask1 & 8) != 0 ? entity.mDefaultDownloadType : defaultDownloadType,
                (mask1 & 0x10) != 0 ? entity.kaifuTimeHint : kaifuTimeHint,
                (mask1 & 0x20) != 0 ? entity.subjectData : subjectData,
                (mask1 & 0x40) != 0 ? entity.mTagStyle : tagStyle, (mask1 & 0x80) != 0 ? entity.des : des,
                (mask1 & 0x100) != 0 ? entity.fixedTop : fixedTop,
                (mask1 & 0x200) != 0 ? entity.fixedTopHint : fixedTopHint,
                (mask1 & 0x400) != 0 ? entity.downloadAd : downloadAd,
                (mask1 & 0x800) != 0 ? entity.relatedGameIds : relatedGameIds,
                (mask1 & 0x1000) != 0 ? entity.downloadDialog : downloadDialog,
                (mask1 & 0x2000) != 0 ? entity.isRelated : isRelated,
                (mask1 & 0x4000) != 0 ? entity.isRatingOpen : isRatingOpen,
                (mask1 & 0x8000) != 0 ? entity.isZoneOpen : isZoneOpen,
                (mask1 & 0x10000) != 0 ? entity.isBbsOpen : isBbsOpen,
                (mask1 & 0x20000) != 0 ? entity.showComment : showComment,
                (mask1 & 0x40000) != 0 ? entity.mCategory : category,
                (mask1 & 0x80000) != 0 ? entity.download : download, (mask1 & 0x100000) != 0 ? entity.games : games,
                (mask1 & 0x200000) != 0 ? entity.homeSetting : homeSetting,
                (mask1 & 0x400000) != 0 ? entity.indexPlugin : indexPlugin,
                (mask1 & 0x800000) != 0 ? entity.info : info,
                (mask1 & 0x1000000) != 0 ? entity.permissionDialogStatus : permissionDialogStatus,
                (mask1 & 0x2000000) != 0 ? entity.mirrorStatus : mirrorStatus,
                (mask1 & 0x4000000) != 0 ? entity.mMirrorData : mirrorData,
                (mask1 & 0x8000000) != 0 ? entity.mirrorStatus2 : mirrorStatus2,
                (mask1 & 0x10000000) != 0 ? entity.mMirrorData2 : mirrorData2,
                (mask1 & 0x20000000) != 0 ? entity.star : star,
                (mask1 & 0x40000000) != 0 ? entity.commentCount : commentCount,
                (mask1 & 0x80000000) != 0 ? entity.directComment : directComment,
                (mask2 & 1) != 0 ? entity.mH5Link : h5Link, (mask2 & 2) != 0 ? entity.playedTime : playedTime,
                (mask2 & 4) != 0 ? entity.playedGameId : playedGameId,
                (mask2 & 8) != 0 ? entity.mutexPackage : mutexPackage,
                (mask2 & 0x10) != 0 ? entity.mVersionNumber : versionNumber,
                (mask2 & 0x20) != 0 ? entity.pluginLink : pluginLink,
                (mask2 & 0x40) != 0 ? entity.pluginDesc : pluginDesc,
                (mask2 & 0x80) != 0 ? entity.pluggableCollection : pluggableCollection,
                (mask2 & 0x100) != 0 ? entity._assignRemark : assignRemark,
                (mask2 & 0x200) != 0 ? entity.zone : zone,
                (mask2 & 0x400) != 0 ? entity.commentDescription : commentDescription,
                (mask2 & 0x800) != 0 ? entity.ignoreComment : ignoreComment,
                (mask2 & 0x1000) != 0 ? entity.overseasAddressDialog : overseasAddressDialog,
                (mask2 & 0x2000) != 0 ? entity.landPageAddressDialog : landPageAddressDialog,
                (mask2 & 0x4000) != 0 ? entity.simulator : simulator,
                (mask2 & 0x8000) != 0 ? entity.simulatorType : simulatorType,
                (mask2 & 0x10000) != 0 ? entity.isRecentlyPlayed : isRecentlyPlayed,
                (mask2 & 0x20000) != 0 ? entity.active : active,
                (mask2 & 0x40000) != 0 ? entity.packageDialog : packageDialog,
                (mask2 & 0x80000) != 0 ? entity.topVideo : topVideo,
                (mask2 & 0x100000) != 0 ? entity.columnRecommend : columnRecommend,
                (mask2 & 0x200000) != 0 ? entity.simulatorGameConfig : simulatorGameConfig,
                (mask2 & 0x400000) != 0 ? entity.contentTag : contentTag,
                (mask2 & 0x800000) != 0 ? entity.updateTime : updateTime,
                (mask2 & 0x1000000) != 0 ? entity.bbsId : bbsId,
                (0x2000000 & mask2) != 0 ? entity.recommendStar : recommendStar,
                (mask2 & 0x4000000) != 0 ? entity._recommendText : recommendText,
                (mask2 & 0x8000000) != 0 ? entity.columnImage : columnImage,
                (mask2 & 0x10000000) != 0 ? entity.gAppsSwitch : gAppsSwitch,
                (mask2 & 0x20000000) != 0 ? entity.columnRank : columnRank,
                (mask2 & 0x40000000) != 0 ? entity.adIconActive : adIconActive,
                (mask2 & 0x80000000) != 0 ? entity.recommendTag : recommendTag,
                (mask3 & 1) != 0 ? entity.eventType : eventType, (mask3 & 2) != 0 ? entity.time : time,
                (mask3 & 4) != 0 ? entity.mIconFloat : iconFloat,
                (mask3 & 8) != 0 ? entity.contentTagStatus : contentTagStatus,
                (mask3 & 0x10) != 0 ? entity.mirrorServer : mirrorServer,
                (mask3 & 0x20) != 0 ? entity.messageId : messageId,
                (mask3 & 0x40) != 0 ? entity.miniGameUid : miniGameUid,
                (mask3 & 0x80) != 0 ? entity.miniGameAppId : miniGameAppId,
                (mask3 & 0x100) != 0 ? entity.miniGameAppStatus : miniGameAppStatus,
                (mask3 & 0x200) != 0 ? entity.miniGameCategory : miniGameCategory,
                (mask3 & 0x400) != 0 ? entity.miniGameAppLink : miniGameAppLink,
                (mask3 & 0x800) != 0 ? entity.miniGameAppPath : miniGameAppPath,
                (mask3 & 0x1000) != 0 ? entity.miniGameExtData : miniGameExtData,
                (mask3 & 0x2000) != 0 ? entity.miniGameRecommendId : miniGameRecommendId,
                (mask3 & 0x4000) != 0 ? entity.usage : usage, (mask3 & 0x8000) != 0 ? entity.banner : banner,
                (mask3 & 0x10000) != 0 ? entity.profit : profit,
                (mask3 & 0x20000) != 0 ? entity.publicityImg : publicityImg,
                (mask3 & 0x40000) != 0 ? entity.location : location,
                (mask3 & 0x80000) != 0 ? entity.firstSetting : firstSetting,
                (mask3 & 0x100000) != 0 ? entity.bubbleText : bubbleText,
                (mask3 & 0x200000) != 0 ? entity.showSubtitle : showSubtitle,
                (mask3 & 0x400000) != 0 ? entity.showIconSubscript : showIconSubscript,
                (mask3 & 0x800000) != 0 ? entity.welfareInfo : welfareInfo,
                (mask3 & 0x1000000) != 0 ? entity._abbreviation : abbreviation,
                (mask3 & 0x2000000) != 0 ? entity._appointmentCount : appointmentCount,
                (mask3 & 0x4000000) != 0 ? entity.sellingPoints : sellingPoints,
                (mask3 & 0x8000000) != 0 ? entity.articleData : articleData,
                (mask3 & 0x10000000) != 0 ? entity._wifiAutoDownload : wifiAutoDownload,
                (mask3 & 0x20000000) != 0 ? entity._acceleratorStatus : acceleratorStatus,
                (mask3 & 0x40000000) != 0 ? entity._serviceArea : serviceArea,
                (mask3 & 0x80000000) != 0 ? entity._explainText : explainText,
                (mask4 & 1) != 0 ? entity.apkNormal : apkNormal,
                (mask4 & 2) != 0 ? entity.announcementTag : announcementTag,
                (mask4 & 4) != 0 ? entity.serviceTag : serviceTag,
                (mask4 & 8) != 0 ? entity.mIconThemeColor : iconThemeColor,
                (mask4 & 0x10) != 0 ? entity.reserveTime : reserveTime,
                (mask4 & 0x20) != 0 ? entity.sequence : sequence,
                (mask4 & 0x40) != 0 ? entity.outerSequence : outerSequence,
                (mask4 & 0x80) != 0 ? entity.platform : platform,
                (mask4 & 0x100) != 0 ? entity.downloadType : downloadType,
                (mask4 & 0x200) != 0 ? entity.downloadCompleteType : downloadCompleteType,
                (mask4 & 0x400) != 0 ? entity.gameVersion : gameVersion,
                (mask4 & 0x800) != 0 ? entity.useMirrorInfo : useMirrorInfo,
                (mask4 & 0x1000) != 0 ? entity.cachedMirrorData : cachedMirrorData,
                (mask4 & 0x2000) != 0 ? entity.lastPlayedTime : lastPlayedTime,
                (mask4 & 0x4000) != 0 ? entity.displayContent : displayContent,
                (mask4 & 0x8000) != 0 ? entity.isPlatformRecommend : isPlatformRecommend,
                (mask4 & 0x10000) != 0 ? entity.welcomeDialogId : welcomeDialogId,
                (mask4 & 0x20000) != 0 ? entity.welcomeDialogTitle : welcomeDialogTitle,
                (mask4 & 0x40000) != 0 ? entity.subjectId : subjectId,
                (mask4 & 0x80000) != 0 ? entity.subjectName : subjectName,
                (mask4 & 0x100000) != 0 ? entity.containerId : containerId,
                (mask4 & 0x200000) != 0 ? entity.containerType : containerType,
                (mask4 & 0x400000) != 0 ? entity.gameType : gameType,
                (mask4 & 0x800000) != 0 ? entity.configUrl : configUrl,
                (mask4 & 0x1000000) != 0 ? entity.isAdData : isAdData,
                (mask4 & 0x2000000) != 0 ? entity.adSpaceId : adSpaceId,
                (mask4 & 0x4000000) != 0 ? entity.adSpaceName : adSpaceName,
                (mask4 & 0x8000000) != 0 ? entity.gameAdSourceId : gameAdSourceId,
                (mask4 & 0x10000000) != 0 ? entity.recommendType : recommendType,
                (mask4 & 0x20000000) != 0 ? entity.adFormat : adFormat,
                (mask4 & 0x40000000) != 0 ? entity.adGroupId : adGroupId,
                (mask4 & 0x80000000) != 0 ? entity.backendSequence : backendSequence,
                (mask5 & 1) != 0 ? entity.subPageId : subPageId, (mask5 & 2) != 0 ? entity.subPageCode : subPageCode,
                (mask5 & 4) != 0 ? entity.sellingPointsText : sellingPointsText,
                (mask5 & 8) != 0 ? entity.gameTags : gameTags,
                (mask5 & 0x10) != 0 ? entity.sellingPointTags : sellingPointTags,
                (mask5 & 0x20) != 0 ? entity.welfareText : welfareText,
                (mask5 & 0x40) != 0 ? entity.event : event,
                (mask5 & 0x80) != 0 ? entity.officialEntry : officialEntry,
                (mask5 & 0x100) != 0 ? entity.packageName : packageName,
                (mask5 & 0x200) != 0 ? entity.bigImg : bigImg,
                (mask5 & 0x400) != 0 ? entity.carouselImg : carouselImg,
                (mask5 & 0x800) != 0 ? entity.dspAdId : dspAdId,
                (mask5 & 0x1000) != 0 ? entity.developer : developer,
                (mask5 & 0x2000) != 0 ? entity.permissionsUrl : permissionsUrl,
                (mask5 & 0x4000) != 0 ? entity.privacyUrl : privacyUrl,
                (mask5 & 0x8000) != 0 ? entity.interactionType : interactionType,
                (mask5 & 0x10000) != 0 ? entity.searchKey : searchKey,
                (mask5 & 0x20000) != 0 ? entity.imageList : imageList,
                (mask5 & 0x40000) != 0 ? entity.screenshotList : screenshotList,
                (mask5 & 0x80000) != 0 ? entity.suitableAge : suitableAge,
                (mask5 & 0x100000) != 0 ? entity.violenceLevel : violenceLevel,
                (mask5 & 0x200000) != 0 ? entity.apkSize : apkSize,
                (mask5 & 0x400000) != 0 ? entity.icpEntity : icpEntity,
                (mask5 & 0x800000) != 0 ? entity.icpNumber : icpNumber,
                (mask5 & 0x1000000) != 0 ? entity.dspLocation : dspLocation,
                (mask5 & 0x2000000) != 0 ? entity.targetUrl : targetUrl,
                (mask5 & 0x4000000) != 0 ? entity.deepLinkUrl : deepLinkUrl,
                (mask5 & 0x8000000) != 0 ? entity.isInsert : isInsert,
                (mask5 & 0x10000000) != 0 ? entity.dspSetting : dspSetting,
                (mask5 & 0x20000000) != 0 ? entity.showUrl : showUrl,
                (mask5 & 0x40000000) != 0 ? entity.clickUrl : clickUrl,
                (mask5 & 0x80000000) != 0 ? entity.downloadUrl : downloadUrl,
                (mask6 & 1) != 0 ? entity.installUrl : installUrl,
                (mask6 & 2) != 0 ? entity.packageInstallTime : packageInstallTime,
                (mask6 & 4) != 0 ? entity.packageLastUpdateTime : packageLastUpdateTime,
                (mask6 & 8) != 0 ? entity.lastUsedTime : lastUsedTime,
                (mask6 & 0x10) != 0 ? entity.customVideo : customVideo,
                (mask6 & 0x20) != 0 ? entity.downloadButtonShowContent : downloadButtonShowContent,
                (mask6 & 0x40) != 0 ? entity.dspGamePackage : dspGamePackage,
                (mask6 & 0x80) != 0 ? entity._adType : adType, (mask6 & 0x100) != 0 ? entity._codeId : codeId,
                (mask6 & 0x200) != 0 ? entity._replaceDspStatus : replaceDspStatus);
    }

}
