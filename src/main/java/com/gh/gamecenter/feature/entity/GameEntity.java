package com.gh.gamecenter.feature.entity;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.model.DspSetting;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @SerializedName("_id")
    @NotNull
    private String _id;

    @SerializedName("name")
    @Nullable
    private String mName;

    @SerializedName("icon")
    @Nullable
    private String mIcon;

    @SerializedName("ori_icon")
    @Nullable
    private String mRawIcon;

    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;

    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;

    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;

    @SerializedName("advance_download")
    private boolean mAdvanceDownload;

    @SerializedName("brief")
    @Nullable
    private String mBrief;

    /**
     * Read from "appointment", while reserveStatus below comes from "appointment_button". They are
     * independent values and may disagree.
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

    @SerializedName("apk_index")
    @Nullable
    private ArrayList<ApkEntity> mApkIndex;

    /**
     * Read from the "collection" key by field name. It is non-null by contract, but that is only
     * enforced through the constructor.
     */
    @NotNull
    private ArrayList<GameCollectionEntity> collection;

    @SerializedName("open_test")
    @Nullable
    private TestEntity test;

    @SerializedName("d_button_add_word")
    @Nullable
    private String mDownloadAddWord;

    @Nullable
    private String image;

    @Nullable
    private String type;

    /**
     * Mapped from an "isPluggable" key by field name. Renaming this field breaks that mapping.
     */
    private boolean isPluggable;

    @Nullable
    private String link;

    @Nullable
    private String text;

    /**
     * Gson accepts either "link_community" or "community" for this field. If a payload carries
     * both, the one that appears later overwrites the earlier one.
     */
    @SerializedName(alternate = {"community"}, value = "link_community")
    @Nullable
    private CommunityEntity community;

    @Nullable
    private Display display;

    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;

    /**
     * The JSON key is "concern_article_exists". The field name does not match it.
     */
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
     * Holds whole nested GameEntity records, each parsed with the same rules as this one.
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
     * Boxed, so null means no value was given, which is distinct from 0.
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
     * Boxed Boolean, so null means not set, which is distinct from false. Unboxing it while null
     * throws NullPointerException.
     */
    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;

    @Nullable
    private Boolean fixedTopHint;

    /**
     * final stops Java code outside the constructor from reassigning it, but Gson's reflective
     * write still fills it from "download_notice".
     */
    @SerializedName("download_notice")
    @Nullable
    private final LinkEntity downloadAd;

    @SerializedName("relation_game_ids")
    @Nullable
    private ArrayList<String> relatedGameIds;

    @SerializedName("download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;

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
     * final and nullable. It is read from the "games" key by field name.
     */
    @Nullable
    private final List<GameEntity> games;

    @SerializedName("home_setting")
    @NotNull
    private HomeSetting homeSetting;

    @SerializedName("index_plugin")
    @NotNull
    private String indexPlugin;

    @Nullable
    private GameInfo info;

    @SerializedName("permission_dialog_status")
    @Nullable
    private String permissionDialogStatus;

    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;

    /**
     * Nested record for "mirror_data". mMirrorData2 below is a separate slot paired with
     * mirrorStatus2, not a copy of this one.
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

    /**
     * The JSON key is "new_star", not "star".
     */
    @SerializedName("new_star")
    private final float star;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("direct_comment")
    private boolean directComment;

    @SerializedName("h5_link")
    @Nullable
    private LinkEntity mH5Link;

    @SerializedName("played_time")
    private long playedTime;

    @SerializedName("played_game_id")
    @NotNull
    private final String playedGameId;

    @SerializedName("mutex_package")
    @Nullable
    private final List<String> mutexPackage;

    @SerializedName("version_number")
    @NotNull
    private final String mVersionNumber;

    /**
     * final fixes only the reference. The list's contents can still change.
     */
    @SerializedName("plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;

    @SerializedName("p_button_add_word")
    @NotNull
    private String pluginDesc;

    private boolean active;

    public GameEntity(@NotNull String _id, @Nullable String mIcon, @Nullable String mRawIcon, @Nullable String mIconSubscript,
            @Nullable String mName, @NotNull String mSubtitle, @Nullable TagStyleEntity mSubtitleStyle, boolean mAdvanceDownload,
            @Nullable String mBrief, boolean mReservable, @NotNull String reserveStatus, @Nullable ArrayList<ApkEntity> apk,
            @Nullable ArrayList<ApkEntity> mApkSearch, @Nullable ArrayList<ApkEntity> mApkIndex,
            @NotNull ArrayList<GameCollectionEntity> collection, @Nullable TestEntity test, @Nullable String mDownloadAddWord,
            @Nullable String image, @Nullable String type, boolean isPluggable, @Nullable String link, @Nullable String text,
            @Nullable CommunityEntity community, @Nullable Display display, @Nullable ArrayList<ApkLink> apkLink, boolean isNewsExists,
            @Nullable String mDownloadOffText, @Nullable String mDownloadOffStatus, @Nullable Dialog mDownloadOffDialog,
            @Nullable String serverType, @Nullable ColorEntity serverLabel, @Nullable ServerCalendarEntity serverEntity,
            @Nullable List<GameEntity> serverRemaining, @Nullable String mDownloadStatus, @NotNull String mDownloadStatusExtra,
            @NotNull String mDefaultDownloadType, @Nullable Long kaifuTimeHint, @Nullable GameSubjectData subjectData,
            @NotNull ArrayList<TagStyleEntity> mTagStyle, @Nullable String des, @Nullable Boolean fixedTop, @Nullable Boolean fixedTopHint,
            @Nullable LinkEntity downloadAd, @Nullable ArrayList<String> relatedGameIds, @Nullable ArrayList<Dialog> downloadDialog,
            boolean isRelated, boolean isRatingOpen, boolean isZoneOpen, boolean isBbsOpen, boolean showComment,
            @Nullable String mCategory, int download, @Nullable List<GameEntity> games, @NotNull HomeSetting homeSetting,
            @NotNull String indexPlugin, @Nullable GameInfo info, @Nullable String permissionDialogStatus, @Nullable String mirrorStatus,
            @Nullable GameEntity mMirrorData, @Nullable String mirrorStatus2, @Nullable GameEntity mMirrorData2, float star,
            int commentCount, boolean directComment, @Nullable LinkEntity mH5Link, long playedTime, @NotNull String playedGameId,
            @Nullable List<String> mutexPackage, @NotNull String mVersionNumber, @NotNull List<PluginLink> pluginLink,
            @NotNull String pluginDesc, @Nullable GameCollectionEntity pluggableCollection, @Nullable AssignRemark remark,
            @NotNull ZoneEntity zone, @NotNull String commentDescription, boolean ignoreComment,
            @Nullable AddressDialog overseasAddressDialog, @Nullable AddressDialog landPageAddressDialog,
            @Nullable SimulatorEntity simulator, @NotNull String simulatorType, boolean isRecentlyPlayed, boolean active,
            @Nullable PackageDialogEntity packageDialog, @Nullable SimpleVideoEntity topVideo, @Nullable LinkEntity columnRecommend,
            @Nullable String simulatorGameConfig, @Nullable ContentTag contentTag, long updateTime, @NotNull String bbsId,
            int recommendStar, @NotNull String _recommendText, @NotNull String columnImage, @Nullable String gAppsSwitch,
            @Nullable ColumnRank columnRank, boolean adIconActive, @NotNull String recommendTag, @NotNull String eventType,
            @Nullable TimeEntity time, @Nullable IconFloat mIconFloat, @NotNull String contentTagStatus,
            @Nullable GameDetailServer mirrorServer, @NotNull String messageId, @NotNull String miniGameUid,
            @NotNull String miniGameAppId, int miniGameAppStatus, @NotNull String miniGameCategory, @NotNull String miniGameAppLink,
            @NotNull String miniGameAppPath, @NotNull String miniGameExtData, @NotNull String miniGameRecommendId, int usage,
            @NotNull String banner, @NotNull String profit, @Nullable List<String> publicityImg, int location,
            @Nullable FirstSetting firstSetting, @NotNull String bubbleText, boolean showSubtitle, boolean showIconSubscript,
            @Nullable WelfareInfo welfareInfo, @Nullable String abbreviation, @Nullable Integer appointmentCount, @Nullable SellingPoints sellingPoints,
            @Nullable CommunityTopEntity articleData, @Nullable Boolean wifiAutoDownload, @Nullable Boolean acceleratorStatus, @Nullable List<AcctGameInfo.ZoneInfo> serviceArea,
            @Nullable String explainText, @Nullable ArrayList<ApkEntity> apkNormal, @NotNull List<AlvoZaGameTag> announcementTag,
            @NotNull List<AlvoZaGameTag> serviceTag, @NotNull String mIconThemeColor, long reserveTime, @Nullable Integer sequence,
            @Nullable Integer outerSequence, @Nullable String platform, @Nullable String downloadType,
            @Nullable String downloadCompleteType, @NotNull String gameVersion, boolean useMirrorInfo,
            @Nullable GameEntity cachedMirrorData, long lastPlayedTime, @NotNull String displayContent,
            boolean isPlatformRecommend, @Nullable String welcomeDialogId, @Nullable String welcomeDialogTitle,
            @Nullable String subjectId, @Nullable String subjectName, @Nullable String containerId, @Nullable String containerType,
            @NotNull String gameType, @NotNull String configUrl, boolean isAdData, @NotNull String adSpaceId,
            @NotNull String adSpaceName, @NotNull String gameAdSourceId, @NotNull String recommendType, @NotNull String adFormat,
            @NotNull String adGroupId, int backendSequence, @Nullable String subPageId, @Nullable String subPageCode,
            @NotNull String sellingPointsText, @NotNull ArrayList<TagStyleEntity> gameTags,
            @NotNull ArrayList<TagStyleEntity> sellingPointTags, @Nullable WelfareText welfareText, @Nullable List<BigEvent> event,
            boolean officialEntry, @Nullable String packageName, @Nullable String bigImg, @Nullable String carouselImg,
            @NotNull String dspAdId, @Nullable String developer, @Nullable String permissionsUrl, @Nullable String privacyUrl,
            int interactionType, @Nullable String searchKey, @Nullable List<DspEntity.BidInfo.Image> imageList,
            @Nullable List<DspEntity.BidInfo.Image> screenshotList, @Nullable Integer suitableAge, @Nullable String violenceLevel,
            @Nullable Long apkSize, @Nullable String icpEntity, @Nullable String icpNumber, @Nullable String dspLocation,
            @NotNull String targetUrl, @NotNull String deepLinkUrl, boolean isInsert, @NotNull DspSetting dspSetting,
            @Nullable String showUrl, @Nullable String clickUrl, @Nullable String downloadUrl, @Nullable String installUrl,
            long packageInstallTime, long packageLastUpdateTime, long lastUsedTime, @Nullable SimpleVideoEntity customVideo,
            @NotNull String downloadButtonShowContent, @Nullable String dspGamePackage, @Nullable String adType, @Nullable String codeId,
            @Nullable String replaceDspStatus) {
        // All non-null checks run before any field is written. A null argument therefore throws,
        // naming the offending parameter, and no partly filled object is left behind.
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(mSubtitle, "mSubtitle");
        Intrinsics.checkNotNullParameter(reserveStatus, "reserveStatus");
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(mDownloadStatusExtra, "mDownloadStatusExtra");
        Intrinsics.checkNotNullParameter(mDefaultDownloadType, "mDefaultDownloadType");
        Intrinsics.checkNotNullParameter(mTagStyle, "mTagStyle");
        Intrinsics.checkNotNullParameter(homeSetting, "homeSetting");
        Intrinsics.checkNotNullParameter(indexPlugin, "indexPlugin");
        Intrinsics.checkNotNullParameter(playedGameId, "playedGameId");
        Intrinsics.checkNotNullParameter(mVersionNumber, "mVersionNumber");
        Intrinsics.checkNotNullParameter(pluginLink, "pluginLink");
        Intrinsics.checkNotNullParameter(pluginDesc, "pluginDesc");
        Intrinsics.checkNotNullParameter(zone, "zone");
        Intrinsics.checkNotNullParameter(commentDescription, "commentDescription");
        Intrinsics.checkNotNullParameter(simulatorType, "simulatorType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(_recommendText, "_recommendText");
        Intrinsics.checkNotNullParameter(columnImage, "columnImage");
        Intrinsics.checkNotNullParameter(recommendTag, "recommendTag");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(contentTagStatus, "contentTagStatus");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(miniGameUid, "miniGameUid");
        Intrinsics.checkNotNullParameter(miniGameAppId, "miniGameAppId");
        Intrinsics.checkNotNullParameter(miniGameCategory, "miniGameCategory");
        Intrinsics.checkNotNullParameter(miniGameAppLink, "miniGameAppLink");
        Intrinsics.checkNotNullParameter(miniGameAppPath, "miniGameAppPath");
        Intrinsics.checkNotNullParameter(miniGameExtData, "miniGameExtData");
        Intrinsics.checkNotNullParameter(miniGameRecommendId, "miniGameRecommendId");
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(bubbleText, "bubbleText");
        Intrinsics.checkNotNullParameter(announcementTag, "announcementTag");
        Intrinsics.checkNotNullParameter(serviceTag, "serviceTag");
        Intrinsics.checkNotNullParameter(mIconThemeColor, "mIconThemeColor");
        Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
        Intrinsics.checkNotNullParameter(displayContent, "displayContent");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        Intrinsics.checkNotNullParameter(adSpaceId, "adSpaceId");
        Intrinsics.checkNotNullParameter(adSpaceName, "adSpaceName");
        Intrinsics.checkNotNullParameter(gameAdSourceId, "gameAdSourceId");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        Intrinsics.checkNotNullParameter(sellingPointsText, "sellingPointsText");
        Intrinsics.checkNotNullParameter(gameTags, "gameTags");
        Intrinsics.checkNotNullParameter(sellingPointTags, "sellingPointTags");
        Intrinsics.checkNotNullParameter(dspAdId, "dspAdId");
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        Intrinsics.checkNotNullParameter(deepLinkUrl, "deepLinkUrl");
        Intrinsics.checkNotNullParameter(dspSetting, "dspSetting");
        Intrinsics.checkNotNullParameter(downloadButtonShowContent, "downloadButtonShowContent");
        // Lists and nested objects are stored by reference, not copied. Later changes the caller
        // makes to a passed list show up in this entity.
        this._id = _id;
        this.mIcon = mIcon;
        this.mRawIcon = mRawIcon;
        this.mIconSubscript = mIconSubscript;
        this.mName = mName;
        this.mSubtitle = mSubtitle;
        this.mSubtitleStyle = mSubtitleStyle;
        this.mAdvanceDownload = mAdvanceDownload;
        this.mBrief = mBrief;
        this.mReservable = mReservable;
        this.reserveStatus = reserveStatus;
        this.apk = apk;
        this.mApkSearch = mApkSearch;
        this.mApkIndex = mApkIndex;
        this.collection = collection;
        this.test = test;
        this.mDownloadAddWord = mDownloadAddWord;
        this.image = image;
        this.type = type;
        this.isPluggable = isPluggable;
        this.link = link;
        this.text = text;
        this.community = community;
        this.display = display;
        this.apkLink = apkLink;
        this.isNewsExists = isNewsExists;
        this.mDownloadOffText = mDownloadOffText;
        this.mDownloadOffStatus = mDownloadOffStatus;
        this.mDownloadOffDialog = mDownloadOffDialog;
        this.serverType = serverType;
        this.serverLabel = serverLabel;
        this.serverEntity = serverEntity;
        this.serverRemaining = serverRemaining;
        this.mDownloadStatus = mDownloadStatus;
        this.mDownloadStatusExtra = mDownloadStatusExtra;
        this.mDefaultDownloadType = mDefaultDownloadType;
        this.kaifuTimeHint = kaifuTimeHint;
        this.subjectData = subjectData;
        this.mTagStyle = mTagStyle;
        this.des = des;
        this.fixedTop = fixedTop;
        this.fixedTopHint = fixedTopHint;
        this.downloadAd = downloadAd;
        this.relatedGameIds = relatedGameIds;
        this.downloadDialog = downloadDialog;
        this.isRelated = isRelated;
        this.isRatingOpen = isRatingOpen;
        this.isZoneOpen = isZoneOpen;
        this.isBbsOpen = isBbsOpen;
        this.showComment = showComment;
        this.mCategory = mCategory;
        this.download = download;
        this.games = games;
        this.homeSetting = homeSetting;
        this.indexPlugin = indexPlugin;
        this.info = info;
        this.permissionDialogStatus = permissionDialogStatus;
        this.mirrorStatus = mirrorStatus;
        this.mMirrorData = mMirrorData;
        this.mirrorStatus2 = mirrorStatus2;
        this.mMirrorData2 = mMirrorData2;
        this.star = star;
        this.commentCount = commentCount;
        this.directComment = directComment;
        this.mH5Link = mH5Link;
        this.playedTime = playedTime;
        this.playedGameId = playedGameId;
        this.mutexPackage = mutexPackage;
        this.mVersionNumber = mVersionNumber;
        this.pluginLink = pluginLink;
        this.pluginDesc = pluginDesc;
        this.pluggableCollection = pluggableCollection;
        // The parameter remark is stored in _assignRemark. The underscore fields here and below
        // (_abbreviation, _appointmentCount, _wifiAutoDownload, _acceleratorStatus, _serviceArea,
        // _explainText, _adType, _codeId, _replaceDspStatus) also differ from their parameter
        // names, so rename each pair together.
        _assignRemark = remark;
        this.zone = zone;
        this.commentDescription = commentDescription;
        this.ignoreComment = ignoreComment;
        this.overseasAddressDialog = overseasAddressDialog;
        this.landPageAddressDialog = landPageAddressDialog;
        this.simulator = simulator;
        this.simulatorType = simulatorType;
        this.isRecentlyPlayed = isRecentlyPlayed;
        this.active = active;
        this.packageDialog = packageDialog;
        this.topVideo = topVideo;
        this.columnRecommend = columnRecommend;
        this.simulatorGameConfig = simulatorGameConfig;
        this.contentTag = contentTag;
        this.updateTime = updateTime;
        this.bbsId = bbsId;
        this.recommendStar = recommendStar;
        this._recommendText = _recommendText;
        this.columnImage = columnImage;
        this.gAppsSwitch = gAppsSwitch;
        this.columnRank = columnRank;
        this.adIconActive = adIconActive;
        this.recommendTag = recommendTag;
        this.eventType = eventType;
        this.time = time;
        this.mIconFloat = mIconFloat;
        this.contentTagStatus = contentTagStatus;
        this.mirrorServer = mirrorServer;
        this.messageId = messageId;
        this.miniGameUid = miniGameUid;
        this.miniGameAppId = miniGameAppId;
        this.miniGameAppStatus = miniGameAppStatus;
        this.miniGameCategory = miniGameCategory;
        this.miniGameAppLink = miniGameAppLink;
        this.miniGameAppPath = miniGameAppPath;
        this.miniGameExtData = miniGameExtData;
        this.miniGameRecommendId = miniGameRecommendId;
        this.usage = usage;
        this.banner = banner;
        this.profit = profit;
        this.publicityImg = publicityImg;
        this.location = location;
        this.firstSetting = firstSetting;
        this.bubbleText = bubbleText;
        this.showSubtitle = showSubtitle;
        this.showIconSubscript = showIconSubscript;
        this.welfareInfo = welfareInfo;
        _abbreviation = abbreviation;
        _appointmentCount = appointmentCount;
        this.sellingPoints = sellingPoints;
        this.articleData = articleData;
        // Stored as given, so null stays null rather than becoming false.
        _wifiAutoDownload = wifiAutoDownload;
        _acceleratorStatus = acceleratorStatus;
        _serviceArea = serviceArea;
        _explainText = explainText;
        this.apkNormal = apkNormal;
        this.announcementTag = announcementTag;
        this.serviceTag = serviceTag;
        this.mIconThemeColor = mIconThemeColor;
        this.reserveTime = reserveTime;
        this.sequence = sequence;
        this.outerSequence = outerSequence;
        this.platform = platform;
        this.downloadType = downloadType;
        this.downloadCompleteType = downloadCompleteType;
        this.gameVersion = gameVersion;
        this.useMirrorInfo = useMirrorInfo;
        this.cachedMirrorData = cachedMirrorData;
        this.lastPlayedTime = lastPlayedTime;
        this.displayContent = displayContent;
        this.isPlatformRecommend = isPlatformRecommend;
        this.welcomeDialogId = welcomeDialogId;
        this.welcomeDialogTitle = welcomeDialogTitle;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.containerId = containerId;
        this.containerType = containerType;
        this.gameType = gameType;
        this.configUrl = configUrl;
        this.isAdData = isAdData;
        this.adSpaceId = adSpaceId;
        this.adSpaceName = adSpaceName;
        this.gameAdSourceId = gameAdSourceId;
        this.recommendType = recommendType;
        this.adFormat = adFormat;
        this.adGroupId = adGroupId;
        this.backendSequence = backendSequence;
        this.subPageId = subPageId;
        this.subPageCode = subPageCode;
        this.sellingPointsText = sellingPointsText;
        this.gameTags = gameTags;
        this.sellingPointTags = sellingPointTags;
        this.welfareText = welfareText;
        this.event = event;
        this.officialEntry = officialEntry;
        this.packageName = packageName;
        this.bigImg = bigImg;
        this.carouselImg = carouselImg;
        this.dspAdId = dspAdId;
        this.developer = developer;
        this.permissionsUrl = permissionsUrl;
        this.privacyUrl = privacyUrl;
        this.interactionType = interactionType;
        this.searchKey = searchKey;
        this.imageList = imageList;
        this.screenshotList = screenshotList;
        this.suitableAge = suitableAge;
        this.violenceLevel = violenceLevel;
        this.apkSize = apkSize;
        this.icpEntity = icpEntity;
        this.icpNumber = icpNumber;
        this.dspLocation = dspLocation;
        this.targetUrl = targetUrl;
        this.deepLinkUrl = deepLinkUrl;
        this.isInsert = isInsert;
        this.dspSetting = dspSetting;
        this.showUrl = showUrl;
        this.clickUrl = clickUrl;
        this.downloadUrl = downloadUrl;
        this.installUrl = installUrl;
        this.packageInstallTime = packageInstallTime;
        this.packageLastUpdateTime = packageLastUpdateTime;
        this.lastUsedTime = lastUsedTime;
        this.customVideo = customVideo;
        this.downloadButtonShowContent = downloadButtonShowContent;
        this.dspGamePackage = dspGamePackage;
        _adType = adType;
        _codeId = codeId;
        _replaceDspStatus = replaceDspStatus;
        // Not taken from any parameter. Each entity gets its own new instance, so two GameEntity
        // objects never share it.
        entryMap = new ArrayMap<>();
        // testTime, briefStyle and pageLevelString have no parameter. Every entity built here
        // starts with all three as empty strings.
        testTime = "";
        briefStyle = "";
        pageLevelString = "";
    }
}
