package com.gh.gamecenter.feature.entity;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import app.AppContext;
import app.navigation.LimitedRuleResolver;
import cg.LaunchTimeUtils;
import cg.PackageTimeUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.core.provider.IPackageUtilsProvider;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.exposure.model.DspSetting;
import com.google.gson.annotations.SerializedName;
import com.therouter.TheRouter;
import config.ConfigService;
import dg.SharedPrefsUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Deprecated;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import kotlinx.parcelize.Parcelize;
import com.gh.download.DownloadEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import provider.AcceleratorService;
import provider.DownloadService;
import provider.MirrorHelper;
import provider.VGameConfig;
import xg.FeatureFlags;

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

    @Nullable
    private SimpleVideoEntity topVideo;

    @NotNull
    private String contentTagStatus;

    private int location;

    @Nullable
    private GameEntity cachedMirrorData;

    @NotNull
    private String sellingPointsText;

    @Nullable
    private String bigImg;

    @Nullable
    private String carouselImg;

    @Nullable
    private String testTime;

    @NotNull
    private ArrayMap<String, DownloadEntity> entryMap;

    @Nullable
    private CustomPageTrackData customPageTrackData;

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

    @Nullable
    private ExposureEvent exposureEvent;

    private boolean isReserveLinkHidden;

    @Nullable
    private String lastUpgradeVersion;

    @Nullable
    private String latestInstalledVersion;

    @Nullable
    private String linkType;

    @Nullable
    private String linkDesc;

    @Nullable
    private String linkText;

    @Nullable
    private String linkId;

    @Nullable
    private List<ExposureSource> exposureSource;

    @Nullable
    private GameLocation gameLocation;

    private boolean hideSizeInsideDes;

    private boolean isAdRequestReported;

    private boolean isThirdPartyAdShowReported;

    // Set once the home card has sent this game's exposure event, so it is sent once.
    private boolean isExposureTracked;

    // A plugin game's sort order; a higher order sorts first (PluginGameOrderComparator).
    private int order;

    /**
     * Cache for getDownloadButtonMode: 0 means not yet computed, and 1, 2 or 3 is the stored
     * result.
     */
    private int mGameDownloadButtonMode;

    @SerializedName("zone_setting")
    @NonNull
    private ZoneEntity zone;

    @SerializedName("overseas_address_dialog")
    @Nullable
    private AddressDialog overseasAddressDialog;

    @SerializedName("google_status")
    @Nullable
    private String gAppsSwitch; // Google Apps框架安装开关

    @SerializedName("ad_icon_active")
    private boolean adIconActive;  // 广告类型(标签)是否激活

    @SerializedName("event_type")
    @NonNull
    private String eventType;// 判断不同类型

    @Nullable
    private TimeEntity time;

    @SerializedName("mirror_server")
    @Nullable
    private final GameDetailServer mirrorServer;

    @SerializedName("wxappid")
    @NonNull
    private String miniGameUid;

    @SerializedName("game_type")
    @NonNull
    private String miniGameCategory;

    @NonNull
    private String miniGameExtData;

    @NonNull
    private String miniGameRecommendId;

    private int usage;

    @NonNull
    private String profit;

    @SerializedName("first_setting")
    @Nullable
    private FirstSetting firstSetting;

    @SerializedName("welfare_info")
    @Nullable
    private final WelfareInfo welfareInfo;

    @SerializedName("abbreviation")
    @Nullable
    private final String _abbreviation;

    @SerializedName("wifi_auto_download")
    @Nullable
    private final Boolean _wifiAutoDownload;

    @SerializedName("accelerator_status")
    @Nullable
    private Boolean _acceleratorStatus;

    @SerializedName("service_area")
    @Nullable
    private List<AcctGameInfo.ZoneInfo> _serviceArea;

    @SerializedName("announcement_tag")
    @NonNull
    private List<AlvoZaGameTag> announcementTag;

    @SerializedName("service_tag")
    @NonNull
    private List<AlvoZaGameTag> serviceTag;

    @Nullable
    private Integer sequence;

    @Nullable
    private Integer outerSequence;

    @Nullable
    private String platform;

    @NonNull
    private String gameVersion;

    private boolean useMirrorInfo;   // 是否使用镜像资源

    @NonNull
    @SerializedName("display_content")
    private String displayContent; // 详情页显示标签

    private boolean isPlatformRecommend;

    @Nullable
    private String welcomeDialogId; //欢迎弹窗 ID

    @Nullable
    private String welcomeDialogTitle; //欢迎弹窗标题

    @NonNull
    private String gameType;

    private boolean isAdData;

    @SerializedName("ad_space_id")
    @NonNull
    private String adSpaceId;

    @SerializedName("ad_space_name")
    @NonNull
    private String adSpaceName;

    @NonNull
    private String gameAdSourceId;

    @NonNull
    private String adFormat;

    @SerializedName("ad_group_id")
    @NonNull
    private String adGroupId;

    @SerializedName("game_tags")
    @NonNull
    private ArrayList<TagStyleEntity> gameTags;

    @SerializedName("welfare_text")
    @Nullable
    private WelfareText welfareText;

    @Nullable
    private List<BigEvent> event;

    @Nullable
    private final String developer;

    @NonNull
    private final String deepLinkUrl;

    private long packageInstallTime;

    private long packageLastUpdateTime;

    @SerializedName("custom_tab_video")
    @Nullable
    private final SimpleVideoEntity customVideo;

    @SerializedName("download_button_show_content")
    @NonNull
    private final String downloadButtonShowContent;

    @NonNull
    private String pageLevelString;

    public enum GameLocation {
        INDEX,
        SEARCH;

        private static final EnumEntries<GameLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<GameLocation> getEntries() {
            return $ENTRIES;
        }
    }

    public final ArrayMap<String, DownloadEntity> getEntryMap() {
        return entryMap;
    }

    public final String getTestTime() {
        return testTime;
    }

    @NonNull
    public final String getAbbreviation() {
        String abbreviation = _abbreviation;
        // Never returns null. A missing abbreviation becomes "".
        return abbreviation == null ? "" : abbreviation;
    }

    @Nullable
    public final SimpleVideoEntity getCustomVideo() {
        return customVideo;
    }

    // The mode is computed once and cached; 0 means not computed yet
    public final int getDownloadButtonMode() {
        // The cache is never refreshed. Every branch below stores 1, 2 or 3, never 0, so the first
        // call fixes the mode for the life of this object. Later changes to the download status,
        // the extra status, the accelerator switch or the channel are not picked up.
        if (mGameDownloadButtonMode == 0) {
            AcceleratorService accelerator = TheRouter.get(AcceleratorService.class);
            ConfigService config = TheRouter.get(ConfigService.class);
            int mode = 3;
            // This channel check runs before any status is read. On that channel, a game with
            // exactly one valid APK always gets mode 3, whatever its download status says.
            if (Intrinsics.areEqual(config != null ? config.getChannel() : null, "GH_jzcs") && getValidApkList().size() == 1) {
                mode = 3;
            } else {
                String status;
                // A registered accelerator service that reports disabled forces mode 1 even for a
                // status of "on". If no accelerator service is registered, this test does not
                // apply and the status checks decide.
                if ((accelerator != null && !accelerator.isEnabled())
                        || Intrinsics.areEqual(getDownloadStatus2(), "off")
                        || Intrinsics.areEqual(getDownloadStatus2(), "demo")
                        || Intrinsics.areEqual(getDownloadStatus2(), "link")
                        || Intrinsics.areEqual(getDownloadStatus2(), "appointment")) {
                    // The statuses "off", "demo", "link" and "appointment" are tested before any
                    // "smooth" check, so they always give mode 1.
                    mode = 1;
                } else if (Intrinsics.areEqual(getDownloadStatus2(), "on") && StringsKt.contains(mDownloadStatusExtra, "smooth", false)
                        || ((status = getDownloadStatus2()) != null && StringsKt.contains(status, "smooth", false)
                        && Intrinsics.areEqual(mDownloadStatusExtra, "on"))) {
                    // Mode 3 needs one side to be exactly "on" and the other to pass the T2 check
                    // against "smooth". This works either way round: status "on" with a matching
                    // extra, or a matching status with extra "on".
                    mode = 3;
                } else if ((status = getDownloadStatus2()) != null && StringsKt.contains(status, "smooth", false)
                        && (Intrinsics.areEqual(mDownloadStatusExtra, "off") || Intrinsics.areEqual(mDownloadStatusExtra, ""))) {
                    // Mode 2 is a status passing the "smooth" check while the extra status is
                    // "off" or the empty string. mDownloadStatusExtra is non-null, so an extra
                    // that was never filled still needs to be "" to reach this branch.
                    mode = 2;
                } else {
                    // Any other combination falls back to mode 1. That includes a null status and
                    // a status of "on" whose extra does not pass the check.
                    mode = 1;
                }
            }
            mGameDownloadButtonMode = mode;
        }
        return mGameDownloadButtonMode;
    }

    @NonNull
    public final String getMiniGameCategory() {
        return miniGameCategory;
    }

    @Nullable
    public final Integer getSequence() {
        return sequence;
    }

    @Nullable
    public final String getWelcomeDialogId() {
        return welcomeDialogId;
    }

    /** The rating protection notice shown when the game's comments are closed; empty when none. */
    @SerializedName("protection_text")
    @Nullable
    private String protectionText;

    @NotNull
    public final String getProtectionText() {
        return protectionText != null ? protectionText : "";
    }

    public final void setAdData(boolean isAdData) {
        this.isAdData = isAdData;
    }

    public final void setEvent(@Nullable List<BigEvent> event) {
        this.event = event;
    }

    public final void setSequence(@Nullable Integer sequence) {
        this.sequence = sequence;
    }

    public final void setOuterSequence(@Nullable Integer outerSequence) {
        this.outerSequence = outerSequence;
    }

    public final void setThirdPartyAdShowReported(boolean adShowReported) {
        isThirdPartyAdShowReported = adShowReported;
    }

    // Prefixes the brief with the size of the APK when the subject asks for it
    @Nullable
    public final String getBriefWithSize() {
        // With no valid APK, or when hideSizeInsideDes is set, the brief is returned without a
        // size.
        if (getValidApkList().size() > 0 && !hideSizeInsideDes) {
            // A missing or empty subject type skips the type checks below and always gets the size
            // prefix.
            if (!TextUtils.isEmpty(subjectData != null ? subjectData.getBriefStyle() : null)) {
                String subjectType;
                boolean showSize = subjectData != null && (subjectType = subjectData.getBriefStyle()) != null
                        && StringsKt.contains(subjectType, "size", false);
                // When a subject type is present, only types passing the T2 check against "size"
                // or "recommend" keep the prefix. Any other type returns the plain brief.
                if (!showSize) {
                    boolean showRecommend = subjectData != null && (subjectType = subjectData.getBriefStyle()) != null
                            && StringsKt.contains(subjectType, "recommend", false);
                    if (!showRecommend) {
                        return getBrief();
                    }
                }
            }
            // The size and the brief are joined by two spaces, e.g. size "120MB" and brief "RPG"
            // give "120MB  RPG". If G2 returns null, StringBuilder appends the text "null" in
            // place of the size.
            ApkEntity apkEntity = CollectionsKt.firstOrNull(getValidApkList());
            return new StringBuilder().append(apkEntity != null ? apkEntity.getSize() : null).append("  ").append(getBrief() != null ? getBrief() : "").toString();
        }
        return getBrief();
    }

    @Nullable
    public final GameLocation getGameLocation() {
        return gameLocation;
    }

    @NonNull
    public final String getMiniGameExtData() {
        return miniGameExtData;
    }

    @Nullable
    public final ServerCalendarEntity getServerEntity() {
        return serverEntity;
    }

    public final void setServerEntity(@Nullable ServerCalendarEntity serverEntity) {
        this.serverEntity = serverEntity;
    }

    @Nullable
    public final String getWelcomeDialogTitle() {
        return welcomeDialogTitle;
    }

    public final void setAdFormat(@NonNull String adFormat) {
        this.adFormat = adFormat;
    }

    public final void setEventType(@NonNull String eventType) {
        this.eventType = eventType;
    }

    public final void setOverseasAddressDialog(@Nullable AddressDialog overseasAddressDialog) {
        this.overseasAddressDialog = overseasAddressDialog;
    }

    public final void setTime(@Nullable TimeEntity time) {
        this.time = time;
    }

    public final boolean isAcceleratorEnabled() {
        Boolean status = _acceleratorStatus;
        // An absent accelerator_status is read as disabled.
        return status != null ? status : false;
    }

    @NonNull
    public final String getMiniGameRecommendId() {
        return miniGameRecommendId;
    }

    @Nullable
    public final ColorEntity getServerLabel() {
        return serverLabel;
    }

    @Nullable
    public final WelfareInfo getWelfareInfo() {
        return welfareInfo;
    }

    public final void setAdGroupId(@NonNull String adGroupId) {
        this.adGroupId = adGroupId;
    }

    public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
        this.exposureEvent = exposureEvent;
    }

    @Nullable
    public final ExposureEvent getExposureEvent() {
        return exposureEvent;
    }

    public final boolean isReserveLinkHidden() {
        return isReserveLinkHidden;
    }

    @Nullable
    public final String getLastUpgradeVersion() {
        return lastUpgradeVersion;
    }

    @Nullable
    public final String getLatestInstalledVersion() {
        return latestInstalledVersion;
    }

    @Nullable
    public final String getLinkType() {
        return linkType;
    }

    @Nullable
    public final String getLinkDesc() {
        return linkDesc;
    }

    @Nullable
    public final String getLinkText() {
        return linkText;
    }

    @Nullable
    public final String getLinkId() {
        return linkId;
    }

    public final void setLinkId(@Nullable String linkId) {
        this.linkId = linkId;
    }

    public final void setLinkType(@Nullable String linkType) {
        this.linkType = linkType;
    }

    // The key of the game's accelerate notice (a key shown once is not shown again).
    @SerializedName("notification_key")
    @Nullable
    private String notificationKey;

    @NotNull
    public final String getNotificationKey() {
        return this.notificationKey == null ? "" : this.notificationKey;
    }

    public final void setPackageInstallTime(long packageInstallTime) {
        this.packageInstallTime = packageInstallTime;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final boolean isActive() {
        return active;
    }

    @NonNull
    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    @NonNull
    public final ArrayList<TagStyleEntity> getGameTags() {
        return gameTags;
    }

    // The profit type decides the category; otherwise the mini game category is used
    @NonNull
    public final String getMiniGameProfitCategory() {
        String profit = this.profit;
        // "CPM" maps to "wechat_cpm" and "dsp_game" stays "dsp_game". Any other profit value,
        // including "", returns miniGameCategory unchanged.
        String category = "dsp_game";
        if (Intrinsics.areEqual(profit, "CPM")) {
            category = "wechat_cpm";
        } else if (!Intrinsics.areEqual(profit, "dsp_game")) {
            category = miniGameCategory;
        }
        return category;
    }

    @Nullable
    public final List<GameEntity> getServerRemaining() {
        return serverRemaining;
    }

    public final void setServerRemaining(@Nullable List<GameEntity> serverRemaining) {
        this.serverRemaining = serverRemaining;
    }

    /** The server entry's opening time in ms (its time is in seconds); null without a server entry. */
    @Nullable
    public final Long getServerTime() {
        ServerCalendarEntity server = this.serverEntity;
        return server != null ? Long.valueOf(server.getTime() * 1000) : null;
    }

    /** A hot server entry: the server calendar gives it no time (0); null without a server entry. */
    @Nullable
    public final Boolean isHotServer() {
        ServerCalendarEntity server = this.serverEntity;
        return server != null ? Boolean.valueOf(server.getTime() == 0L) : null;
    }

    @Nullable
    public final WelfareText getWelfareText() {
        return welfareText;
    }

    public final void setAdIconActive(boolean adIconActive) {
        this.adIconActive = adIconActive;
    }

    public final void setExposureSource(@Nullable List<ExposureSource> exposureSource) {
        this.exposureSource = exposureSource;
    }

    public final void setPackageLastUpdateTime(long packageLastUpdateTime) {
        this.packageLastUpdateTime = packageLastUpdateTime;
    }

    public final void setUsage(int usage) {
        this.usage = usage;
    }

    @NonNull
    public final String getAdFormat() {
        return adFormat;
    }

    @Nullable
    public final String getDes() {
        return des;
    }

    public final void setDes(@Nullable String des) {
        this.des = des;
    }

    @NonNull
    public final String getGameType() {
        return gameType;
    }

    @NonNull
    public final String getMiniGameUid() {
        return miniGameUid;
    }

    @Nullable
    public final String getServerType() {
        return serverType;
    }

    // Whether the game was already downloaded (the server's record of the Wi-Fi auto downloads).
    @SerializedName("is_downloaded")
    private boolean isDownloaded;

    public final boolean isDownloaded() {
        return this.isDownloaded;
    }

    /** Whether the package of any of the game's apks is installed. */
    public final boolean isApkInstalled() {
        IPackageUtilsProvider packageUtils = TheRouter.get(IPackageUtilsProvider.class);
        if (packageUtils == null) {
            return false;
        }
        for (ApkEntity apkEntity : getApkList()) {
            String packageName = apkEntity.getPackageName();
            if (packageName != null && packageUtils.isPackageInstalled(AppContext.INSTANCE.getContext(), packageName)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isWifiAutoDownload() {
        Boolean wifiAutoDownload = _wifiAutoDownload;
        // An absent value reads as false. Use hasWifiAutoDownload to tell "absent" from an
        // explicit false.
        return wifiAutoDownload != null ? wifiAutoDownload : false;
    }

    public final void setAdRequestReported(boolean adRequestReported) {
        isAdRequestReported = adRequestReported;
    }

    public final void setFirstSetting(@Nullable FirstSetting firstSetting) {
        this.firstSetting = firstSetting;
    }

    public final void setPageLevelString(@NonNull String pageLevelString) {
        this.pageLevelString = pageLevelString;
    }

    public final void setUseMirrorInfo(boolean useMirrorInfo) {
        this.useMirrorInfo = useMirrorInfo;
    }

    @NonNull
    public final String getAdGroupId() {
        return adGroupId;
    }

    @Nullable
    public final String getDeveloper() {
        return developer;
    }

    @NonNull
    public final String getGameVersion() {
        return gameVersion;
    }

    public final int getDownloadState() {
        DownloadService downloadService = TheRouter.get(DownloadService.class);
        // -1 means no download service is registered. It is not a state reported by the service.
        return downloadService != null ? downloadService.getDownloadState(_id) : -1;
    }

    @NonNull
    public final List<AcctGameInfo.ZoneInfo> getServiceArea() {
        List<AcctGameInfo.ZoneInfo> serviceArea = _serviceArea;
        // Never returns null. An absent service_area becomes an empty, read-only list.
        return serviceArea == null ? CollectionsKt.<AcctGameInfo.ZoneInfo>emptyList() : serviceArea;
    }

    public final void setAdSpaceId(@NonNull String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public final void setFixedTop(@Nullable Boolean fixedTop) {
        this.fixedTop = fixedTop;
    }

    public final void setPermissionDialogStatus(@Nullable String permissionDialogStatus) {
        this.permissionDialogStatus = permissionDialogStatus;
    }

    public final void setWelcomeDialogId(@Nullable String welcomeDialogId) {
        this.welcomeDialogId = welcomeDialogId;
    }

    public final boolean isAdIconActive() {
        return adIconActive;
    }

    public final boolean isDirectComment() {
        return directComment;
    }

    @Nullable
    public final List<GameEntity> getGames() {
        return games;
    }

    @Nullable
    public final GameDetailServer getMirrorServer() {
        return mirrorServer;
    }

    @NonNull
    public final List<AlvoZaGameTag> getServiceTag() {
        return serviceTag;
    }

    public final boolean hasWifiAutoDownload() {
        return _wifiAutoDownload != null;
    }

    public final void setAdSpaceName(@NonNull String adSpaceName) {
        this.adSpaceName = adSpaceName;
    }

    public final void setFixedTopHint(@Nullable Boolean fixedTopHint) {
        this.fixedTopHint = fixedTopHint;
    }

    public final void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    public final void loadWelcomeDialog() {
        ConfigService config = TheRouter.get(ConfigService.class);
        // Each call overwrites both fields. A missing config service, or a value that is not a
        // String, sets them to null and discards anything set earlier through the setters.
        Object dialogId = config != null ? config.getValue("welcome_dialog_id", false) : null;
        welcomeDialogId = dialogId instanceof String ? (String) dialogId : null;
        Object dialogTitle = config != null ? config.getValue("welcome_dialog_link_title", false) : null;
        welcomeDialogTitle = dialogTitle instanceof String ? (String) dialogTitle : null;
    }

    /** The welcome dialog's id and link title from the app's settings: the role of loadWelcomeDialog. */
    public final void setWelcomeDialogInfoIfAvailable() {
        loadWelcomeDialog();
    }

    @NonNull
    public final String getAdSpaceId() {
        return adSpaceId;
    }

    @Nullable
    public final Display getDisplay() {
        return display;
    }

    @Nullable
    public final LinkEntity getH5Link() {
        LinkEntity link;
        // While the mirror is in use, a null mirror yields null rather than falling back to this
        // object's own link.
        if (isUsingMirror()) {
            GameEntity mirror = getMirrorData();
            link = mirror != null ? mirror.mH5Link : null;
        } else {
            link = mH5Link;
        }
        return link;
    }

    @Nullable
    public final String getMirrorStatus() {
        return mirrorStatus;
    }

    public final boolean isShowComment() {
        return showComment;
    }

    @NonNull
    public final ZoneEntity getZone() {
        return zone;
    }

    public final void setAdvanceDownload(boolean mAdvanceDownload) {
        this.mAdvanceDownload = mAdvanceDownload;
    }

    public final void setGAppsSwitch(@Nullable String gAppsSwitch) {
        this.gAppsSwitch = gAppsSwitch;
    }

    public final void setPlatformRecommend(boolean isPlatformRecommend) {
        this.isPlatformRecommend = isPlatformRecommend;
    }

    public final void setWelcomeDialogTitle(@Nullable String welcomeDialogTitle) {
        this.welcomeDialogTitle = welcomeDialogTitle;
    }

    @NonNull
    public final String getAdSpaceName() {
        return adSpaceName;
    }

    @NonNull
    public final String getDisplayContent() {
        return displayContent;
    }

    @Nullable
    public final String getMirrorStatus2() {
        return mirrorStatus2;
    }

    public final boolean isShowDiscount() {
        // Both flags need welfare status "on" and differ only by icon, so this is true for
        // "discount" when either a non-empty icon URL or a non-empty first line is present.
        return Intrinsics.areEqual(downloadButtonShowContent, "discount") && (hasWelfareIcon() || hasWelfareText());
    }

    public final boolean isAdData() {
        return isAdData;
    }

    public final void setAnnouncementTag(@NonNull List<AlvoZaGameTag> announcementTag) {
        this.announcementTag = announcementTag;
    }

    public final void setGameAdSourceId(@NonNull String gameAdSourceId) {
        this.gameAdSourceId = gameAdSourceId;
    }

    public final void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }

    public final void setWelfareText(@Nullable WelfareText welfareText) {
        this.welfareText = welfareText;
    }

    public final boolean isAdvanceDownload() {
        boolean advanceDownload;
        // While the mirror is in use, a null mirror yields false rather than this object's own
        // flag.
        if (isUsingMirror()) {
            GameEntity mirror = getMirrorData();
            advanceDownload = mirror != null ? mirror.mAdvanceDownload : false;
        } else {
            advanceDownload = mAdvanceDownload;
        }
        return advanceDownload;
    }

    public final int getDownload() {
        return download;
    }

    public final boolean getHasBubbleShowed() {
        return hasBubbleShowed;
    }

    @Nullable
    public final List<String> getMutexPackage() {
        return mutexPackage;
    }

    // Welfare text is shown only when it is on, has no icon and has a first line
    public final boolean hasWelfareText() {
        WelfareText welfareText = this.welfareText;
        // Welfare text requires the icon to be absent, so hasWelfareText and hasWelfareIcon are
        // never both true for the same state.
        if (Intrinsics.areEqual(welfareText != null ? welfareText.getStatus() : null, "on") && !hasWelfareIcon()) {
            WelfareText currentWelfareText = this.welfareText;
            CharSequence firstLine = currentWelfareText != null ? currentWelfareText.getText() : null;
            if (firstLine != null && firstLine.length() != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAdRequestReported() {
        return isAdRequestReported;
    }

    public final void setApk(@Nullable ArrayList<ApkEntity> entityList) {
        apk = entityList;
    }

    public final void setGameLocation(@Nullable GameLocation gameLocation) {
        this.gameLocation = gameLocation;
    }

    public final void setPluggable(boolean isPluggable) {
        this.isPluggable = isPluggable;
    }

    public final void setZone(@NonNull ZoneEntity zone) {
        this.zone = zone;
    }

    @Nullable
    public final LinkEntity getDownloadAd() {
        return downloadAd;
    }

    // Name taken from the mirror when it is in use, with a placeholder when missing
    @Nullable
    public final String getLogName() {
        String name;
        // When the mirror is in use, the own name is never consulted. A missing mirror, a missing
        // mirror name or a null g4 result all give "mirror unknown".
        if (isUsingMirror()) {
            GameEntity mirror = getMirrorData();
            if (mirror != null) {
                String mirrorName = mirror.mName;
                if (mirrorName != null) {
                    name = StringsKt.removeSuffix(mirrorName, ".");
                    if (name != null) {
                        return name;
                    }
                }
            }
            name = "mirror unknown";
        } else {
            String ownName = this.mName;
            if (ownName != null) {
                name = StringsKt.removeSuffix(ownName, ".");
                if (name != null) {
                    return name;
                }
            }
            // The non-mirror placeholder differs from the mirror one, so a log line shows which
            // branch produced it.
            name = "unknown";
        }
        return name;
    }

    public final boolean hasWelfareIcon() {
        WelfareText welfareText = this.welfareText;
        // Only a status of exactly "on" counts. A null status or a null WelfareText gives false.
        if (Intrinsics.areEqual(welfareText != null ? welfareText.getStatus() : null, "on")) {
            CharSequence iconUrl = null;
            WelfareText currentWelfareText = this.welfareText;
            if (currentWelfareText != null) {
                WelfareText.Icon icon = currentWelfareText.getDiscountIcon();
                if (icon != null) {
                    iconUrl = icon.getUrl();
                }
            }
            // An empty icon URL counts the same as no icon, which leaves hasWelfareText free to
            // report the text.
            if (iconUrl != null && iconUrl.length() != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setApkLink(@Nullable ArrayList<ApkLink> link) {
        apkLink = link;
    }

    public final void setGameTags(@NonNull ArrayList<TagStyleEntity> gameTags) {
        this.gameTags = gameTags;
    }

    public final void setPluggableCollection(@Nullable GameCollectionEntity pluggableCollection) {
        this.pluggableCollection = pluggableCollection;
    }

    public final void setZoneOpen(boolean isZoneOpen) {
        this.isZoneOpen = isZoneOpen;
    }

    @NonNull
    public final List<AlvoZaGameTag> getAnnouncementTag() {
        return announcementTag;
    }

    @Nullable
    public final String getDownloadAddWord() {
        String addWord;
        // While the mirror is in use, a null mirror yields null rather than this object's own
        // word.
        if (isUsingMirror()) {
            GameEntity mirror = getMirrorData();
            addWord = mirror != null ? mirror.mDownloadAddWord : null;
        } else {
            addWord = mDownloadAddWord;
        }
        return addWord;
    }

    public final boolean isHideSizeInsideDes() {
        return hideSizeInsideDes;
    }

    private long lastUsedTime;

    @Nullable
    @SerializedName(value = "assign_remark")
    private final AssignRemark _assignRemark;

    @Nullable
    @SerializedName(value = "land_page_address")
    private AddressDialog landPageAddressDialog;

    @Nullable
    private SimulatorEntity simulator;

    @NotNull
    @SerializedName(value = "simulator_type")
    private String simulatorType;

    @SerializedName(value = "is_recently_played")
    private boolean isRecentlyPlayed;

    @Nullable
    @SerializedName(value = "package_dialog")
    private final PackageDialogEntity packageDialog;

    @Nullable
    @SerializedName(value = "simulator_config_url")
    private final String simulatorGameConfig;

    @NotNull
    @SerializedName(value = "bbs_id")
    private String bbsId;

    @SerializedName(value = "recommend_star")
    private int recommendStar;

    @NotNull
    @SerializedName(value = "recommend_text")
    private String _recommendText;

    @NotNull
    @SerializedName(value = "recommend_tag")
    private String recommendTag;

    @Nullable
    @SerializedName(value = "icon_float")
    private IconFloat mIconFloat;

    @NotNull
    private String banner;

    @Nullable
    @SerializedName(value = "publicity_img")
    private List<String> publicityImg;

    @NotNull
    @SerializedName(value = "bubble_text")
    private String bubbleText;

    private boolean hasBubbleShowed;

    @SerializedName(value = "show_subtitle")
    private final boolean showSubtitle;

    @SerializedName(value = "show_icon_subscript")
    private final boolean showIconSubscript;

    @Nullable
    @SerializedName(value = "appointment_count")
    private final Integer _appointmentCount;

    @Nullable
    @SerializedName(value = "article_data")
    private CommunityTopEntity articleData;

    /**
     * Cache for getValidApkList(). Rebuilt when null or when isMirrorDataStale() reports it older
     * than 10 seconds.
     */
    @Nullable
    private ArrayList<ApkEntity> mValidApkList;

    /**
     * Time in epoch milliseconds at which mValidApkList was last rebuilt.
     */
    private long mLastMirrorUpdatedTime;

    @Nullable
    @SerializedName(value = "apk_normal")
    private ArrayList<ApkEntity> apkNormal;

    @Nullable
    @SerializedName(value = "download_complete_type")
    private String downloadCompleteType;

    @SerializedName(value = "backend_sequence")
    private int backendSequence;

    @Nullable
    private String subPageCode;

    @SerializedName(value = "official_entry")
    private boolean officialEntry;

    @Nullable
    @SerializedName(value = "package")
    private final String packageName;

    @Nullable
    private final Long apkSize;

    private final boolean isInsert;

    @Nullable
    private String showUrl;

    @Nullable
    @SerializedName(value = "ad_type")
    private final String _adType;

    @Nullable
    private String briefStyle;

    public final boolean isShowIconSubscript() {
        return this.showIconSubscript;
    }

    public final boolean isBbsOpen() {
        return this.isBbsOpen;
    }

    public final void setApkNormal(@Nullable ArrayList<ApkEntity> apkNormal) {
        this.apkNormal = apkNormal;
    }

    public final void setGameType(@NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "<set-?>");
        this.gameType = gameType;
    }

    public final void setPluginDesc(@NotNull String pluginDesc) {
        Intrinsics.checkNotNullParameter(pluginDesc, "<set-?>");
        this.pluginDesc = pluginDesc;
    }

    public final boolean isMirrorDataStale() {
        // Only counts as stale while the mirror is off: 10000 ms is 10 seconds, so a list built at
        // t = 0 is rebuilt on the first call after t = 10000. Once useMirrorInfo is true this
        // always returns false.
        return !this.useMirrorInfo && System.currentTimeMillis() - this.mLastMirrorUpdatedTime > 10000;
    }

    @NotNull
    public final ArrayList<ApkEntity> getValidApkList() {
        // The cache is rebuilt on first use and, while the mirror is off, every 10 seconds after
        // that.
        if (this.mValidApkList == null || isMirrorDataStale()) {
            // The mirror's own list is returned directly and not stored in mValidApkList, so the
            // timestamp is not refreshed on this path.
            if (isUsingMirror()) {
                // Mirror lists are taken from the mirror entity and not cached here
                GameEntity mirrorData3 = getMirrorData();
                if (mirrorData3 != null) {
                    ArrayList<ApkEntity> mirrorApkList = mirrorData3.getValidApkList();
                    if (mirrorApkList != null) {
                        return mirrorApkList;
                    }
                }
                // A mirror that is in use but has no entity yields a fresh empty list on each
                // call, never this entity's own APKs.
                return new ArrayList<>();
            }
            ArrayList<ApkEntity> apk = this.apk;
            if (apk == null) {
                // This fallback list is cached but not written back to this.apk, unlike
                // getApkList().
                apk = new ArrayList<>();
            }
            GameLocation gameLocation = this.gameLocation;
            // INDEX uses mApkIndex only when it is present; otherwise the plain apk list stays in
            // place.
            if (gameLocation == GameLocation.INDEX && this.mApkIndex != null) {
                ArrayList<ApkEntity> mApkIndex = this.mApkIndex;
                Intrinsics.checkNotNull(mApkIndex);
                apk = mApkIndex;
            } else if (gameLocation == GameLocation.SEARCH) {
                ArrayList<ApkEntity> mApkSearch = this.mApkSearch;
                if (mApkSearch != null) {
                    Intrinsics.checkNotNull(mApkSearch);
                    apk = mApkSearch;
                }
            }
            this.mValidApkList = apk;
            this.mLastMirrorUpdatedTime = System.currentTimeMillis();
        }
        ArrayList<ApkEntity> validApkList = this.mValidApkList;
        Intrinsics.checkNotNull(validApkList);
        return validApkList;
    }

    public final boolean isOfficialEntry() {
        return this.officialEntry;
    }

    public final boolean isImageDisplay() {
        // A video takes precedence unless displayContent matches "image" through StringsKt.K1.
        if (!StringsKt.equals("image", this.displayContent, true) && getDisplayVideo() != null) {
            return false;
        }
        // Otherwise an image is shown when, by StringsKt.S1, a WeChat game has a banner, or the home
        // setting has an image.
        return !((!isWechatMiniGame() || StringsKt.isBlank(this.banner)) && StringsKt.isBlank(this.homeSetting.getImage()));
    }

    public final boolean isDspAdGame() {
        // Exact, case-sensitive match; a null ad type gives false.
        return Intrinsics.areEqual(this._adType, "dsp_ad_game");
    }

    public final void setArticleData(@Nullable CommunityTopEntity articleData) {
        this.articleData = articleData;
    }

    public final void setGameVersion(@NotNull String gameVersion) {
        Intrinsics.checkNotNullParameter(gameVersion, "<set-?>");
        this.gameVersion = gameVersion;
    }

    public final void setProfit(@NotNull String profit) {
        Intrinsics.checkNotNullParameter(profit, "<set-?>");
        this.profit = profit;
    }

    public final boolean isUsingMirror() {
        // A true result is cached in useMirrorInfo and never recomputed. A false result is
        // recomputed on each call, so the mirror can switch on later but not off.
        if (this.useMirrorInfo) {
            return true;
        }
        MirrorHelper mirrorService = TheRouter.get(MirrorHelper.class);
        // Slot 1 needs mirrorStatus "on", mMirrorData present and mirror type 1 for this id. Slot
        // 2 needs the same with mirrorStatus2, mMirrorData2 and type 2. With no MirrorService
        // registered, the result is false.
        this.useMirrorInfo = (Intrinsics.areEqual(this.mirrorStatus, "on") && this.mMirrorData != null && (mirrorService != null && Integer.valueOf(1).equals(mirrorService.getMirrorType(this._id)))) || (Intrinsics.areEqual(this.mirrorStatus2, "on") && this.mMirrorData2 != null && (mirrorService != null && Integer.valueOf(2).equals(mirrorService.getMirrorType(this._id))));
        return this.useMirrorInfo;
    }

    @Nullable
    public final ArrayList<ApkLink> getApkLink() {
        return this.apkLink;
    }

    @NotNull
    public final String getDownloadButtonShowContent2() {
        return this.downloadButtonShowContent;
    }

    @NotNull
    public final HomeSetting getHomeSetting() {
        return this.homeSetting;
    }

    @NotNull
    public final ArrayList<ApkEntity> getApkList() {
        // The empty list is stored in the field, so callers may add to it and see the change on
        // later calls.
        if (this.apk == null) {
            this.apk = new ArrayList<>();
        }
        ArrayList<ApkEntity> apk = this.apk;
        Intrinsics.checkNotNull(apk);
        return apk;
    }

    public final boolean isShowSubtitle() {
        return this.showSubtitle;
    }

    public final boolean isSpecialType() {
        // Download button mode 3 marks the special type.
        return getDownloadButtonMode() == 3;
    }

    public final void setBackendSequence(int backendSequence) {
        this.backendSequence = backendSequence;
    }

    public final void setH5Link(@Nullable LinkEntity mH5Link) {
        this.mH5Link = mH5Link;
    }

    public final void setPublicityImg(@Nullable List<String> publicityImg) {
        this.publicityImg = publicityImg;
    }

    @NotNull
    public final SimpleGame toSimpleGame() {
        // Every field starts at its default before the setters below.
        SimpleGame simpleGame = new SimpleGame();
        simpleGame.setId(this._id);
        // Name, icon and raw icon are copied from this entity's own fields. The subscript and
        // recommend text go through their getters, so the feature flag and the mirror apply to
        // them.
        simpleGame.setName(this.mName);
        simpleGame.setIcon(this.mIcon);
        simpleGame.setRawIcon(this.mRawIcon);
        simpleGame.setActive(this.active);
        simpleGame.setIconSubscript(getIconSubscript());
        simpleGame.setRecommendStar(this.recommendStar);
        simpleGame.setRecommendText(getRecommendText());
        return simpleGame;
    }

    @Nullable
    public final ArrayList<ApkEntity> getApkNormal2() {
        return this.apkNormal;
    }

    @Nullable
    public final String getDownloadCompleteType() {
        return this.downloadCompleteType;
    }

    public final void setDownloadCompleteType(@Nullable String downloadCompleteType) {
        this.downloadCompleteType = downloadCompleteType;
    }

    @Nullable
    public final String getIcon2() {
        // Same pattern as the other mirrored getters. When the mirror is in use but
        // getMirrorData() is null, the result is null instead of this entity's own value.
        if (!isUsingMirror()) {
            return this.mIcon;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mIcon;
        }
        return null;
    }

    @Nullable
    public final Integer getOuterSequence() {
        return this.outerSequence;
    }

    @Nullable
    public final String getShowUrl() {
        return this.showUrl;
    }

    public final boolean isInsert() {
        return this.isInsert;
    }

    public final void setBanner(@NotNull String banner) {
        Intrinsics.checkNotNullParameter(banner, "<set-?>");
        this.banner = banner;
    }

    public final void setHasBubbleShowed(boolean hasBubbleShowed) {
        this.hasBubbleShowed = hasBubbleShowed;
    }

    public final void setRatingOpen(boolean isRatingOpen) {
        this.isRatingOpen = isRatingOpen;
    }

    public final void updatePackageTimes() {
        Application application = AppContext.INSTANCE.getApplication();
        PackageTimeUtils packageTimeUtils = TheRouter.get(PackageTimeUtils.class);
        LaunchTimeUtils launchTimeUtils = TheRouter.get(LaunchTimeUtils.class);
        // Mode 0 is Context.MODE_PRIVATE. The preferences are keyed by the main APK URL below.
        SharedPreferences sharedPreferences = application.getSharedPreferences("package_launch_time", 0);
        String mainApkUrl = getMainApkUrl();
        // Without a main APK URL, all three times keep their previous values.
        if (mainApkUrl == null) {
            return;
        }
        // A missing PackageTimeUtils service gives 0 for both install and update times.
        this.packageInstallTime = packageTimeUtils != null ? packageTimeUtils.getInstallTime(application, mainApkUrl) : 0L;
        this.packageLastUpdateTime = packageTimeUtils != null ? packageTimeUtils.getLastUpdateTime(application, mainApkUrl) : 0L;
        Intrinsics.checkNotNull(sharedPreferences);
        // Takes the later of the stored launch time and the one LaunchTimeUtils reports. For
        // example, stored 1000 and reported 1500 gives 1500; with neither available the value is
        // 0.
        this.lastUsedTime = Math.max(SharedPrefsUtils.getLong(sharedPreferences, mainApkUrl, 0L), launchTimeUtils != null ? launchTimeUtils.getLastUsedTime(mainApkUrl) : 0L);
    }

    @Nullable
    public final Long getApkSize() {
        return this.apkSize;
    }

    @Nullable
    public final ArrayList<Dialog> getDownloadDialog() {
        return this.downloadDialog;
    }

    @Nullable
    public final AddressDialog getOverseasAddressDialog() {
        return this.overseasAddressDialog;
    }

    @Nullable
    public final SimulatorEntity getSimulator() {
        return this.simulator;
    }

    public final void setSimulator(@Nullable SimulatorEntity simulator) {
        this.simulator = simulator;
    }

    public final boolean isGjLocal() {
        return StringsKt.equals(getCategory(), "gjlocal", false);
    }

    public final void setBbsId(@NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final void setHideSizeInsideDes(boolean hideSizeInsideDes) {
        this.hideSizeInsideDes = hideSizeInsideDes;
    }

    public final void setRawIcon(@Nullable String mRawIcon) {
        this.mRawIcon = mRawIcon;
    }

    public final int getAppointmentCount2() {
        // An absent count reads as 0, so callers cannot tell "none" from "not sent".
        Integer _appointmentCount = this._appointmentCount;
        if (_appointmentCount != null) {
            return _appointmentCount.intValue();
        }
        return 0;
    }

    @Nullable
    public final Dialog getDownloadOffDialog() {
        if (!isUsingMirror()) {
            return this.mDownloadOffDialog;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mDownloadOffDialog;
        }
        return null;
    }

    @Nullable
    public final IconFloat getIconFloat() {
        if (!isUsingMirror()) {
            return this.mIconFloat;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mIconFloat;
        }
        return null;
    }

    @Nullable
    public final PackageDialogEntity getPackageDialog() {
        return this.packageDialog;
    }

    @Nullable
    public final String getSimulatorGameConfig() {
        return this.simulatorGameConfig;
    }

    public final boolean isOnline() {
        return StringsKt.equals(getCategory(), "online", false);
    }

    public final boolean isGjOnline() {
        return StringsKt.equals(getCategory(), "gjonline", false);
    }

    public final void setBbsOpen(boolean isBbsOpen) {
        this.isBbsOpen = isBbsOpen;
    }

    public final void setHomeSetting(@NotNull HomeSetting homeSetting) {
        Intrinsics.checkNotNullParameter(homeSetting, "<set-?>");
        this.homeSetting = homeSetting;
    }

    public final void setRecentlyPlayed(boolean isRecentlyPlayed) {
        this.isRecentlyPlayed = isRecentlyPlayed;
    }

    public final long getPackageInstallTime2() {
        return this.packageInstallTime;
    }

    @NotNull
    public final String getSimulatorType() {
        return this.simulatorType;
    }

    public final void setSimulatorType(@NotNull String simulatorType) {
        this.simulatorType = simulatorType;
    }

    /** Whether the game carries the overseas address dialog (before an update opens its link). */
    public final boolean getHasAddressDialog() {
        return this.overseasAddressDialog != null;
    }

    /** The overseas address dialog is off: its status is not exactly "on" (as isLandPageOn reads the land page's). */
    public final boolean isAddressDialogDisabled() {
        AddressDialog overseasAddressDialog = this.overseasAddressDialog;
        return overseasAddressDialog == null || !Intrinsics.areEqual(overseasAddressDialog.getStatus(), "on");
    }

    public final boolean isLandPageOn() {
        AddressDialog landPageAddressDialog = this.landPageAddressDialog;
        // A missing land page dialog means off. The status must equal "on" exactly.
        return landPageAddressDialog != null ? Intrinsics.areEqual(landPageAddressDialog.getStatus(), "on") : false;
    }

    public final void setBrief(@Nullable String mBrief) {
        this.mBrief = mBrief;
    }

    public final void setIcon(@Nullable String mIcon) {
        this.mIcon = mIcon;
    }

    public final void setRecommendStar(int recommendStar) {
        this.recommendStar = recommendStar;
    }

    @Nullable
    public final CommunityTopEntity getArticleData2() {
        return this.articleData;
    }

    @Nullable
    public final String getDownloadOffStatus() {
        if (!isUsingMirror()) {
            return this.mDownloadOffStatus;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mDownloadOffStatus;
        }
        return null;
    }

    @Nullable
    public final String getIconSubscript() {
        // When the "icon_subscript" flag is enabled, the subscript is always an empty string,
        // whether or not the mirror is in use.
        if (FeatureFlags.instance.isEnabled("icon_subscript")) {
            return "";
        }
        if (!isUsingMirror()) {
            return this.mIconSubscript;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mIconSubscript;
        }
        return null;
    }

    public final long getPackageLastUpdateTime2() {
        return this.packageLastUpdateTime;
    }

    public final float getStar2() {
        return this.star;
    }

    public final boolean isLandPageFlagTrue() {
        AddressDialog landPageAddressDialog = this.landPageAddressDialog;
        // showOnly is a boxed Boolean, so both null and false give false.
        return landPageAddressDialog != null ? Intrinsics.areEqual(landPageAddressDialog.getShowOnly(), Boolean.TRUE) : false;
    }

    @Nullable
    public final String getBriefStyle() {
        return this.briefStyle;
    }

    public final void setBriefStyle(@Nullable String briefStyle) {
        this.briefStyle = briefStyle;
    }

    public final void setIconFloat(@Nullable IconFloat mIconFloat) {
        this.mIconFloat = mIconFloat;
    }

    public final void setRecommendTag(@NotNull String recommendTag) {
        Intrinsics.checkNotNullParameter(recommendTag, "<set-?>");
        this.recommendTag = recommendTag;
    }

    @NotNull
    public final AssignRemark getAssignRemark2() {
        AssignRemark _assignRemark = this._assignRemark;
        // When absent, a new default instance is built on each call, so changes made to it are not
        // kept. 63 is 2^6 − 1, one bit for each of the six arguments, so all of them take their
        // defaults.
        return _assignRemark == null ? new AssignRemark(null, null, false, false, 0L, 0L, 63, null) : _assignRemark;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getSubPageCode2() {
        return this.subPageCode;
    }

    public final boolean isLocal() {
        return StringsKt.equals(getCategory(), "local", false);
    }

    public final void setBubbleText(@NotNull String bubbleText) {
        Intrinsics.checkNotNullParameter(bubbleText, "<set-?>");
        this.bubbleText = bubbleText;
    }

    public final void setIconSubscript(@Nullable String mIconSubscript) {
        this.mIconSubscript = mIconSubscript;
    }

    /**
     * Null is rejected here; the recommend text read through getRecommendText() may differ from
     * the stored value.
     */
    public final void setRecommendText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._recommendText = value;
    }

    public final int getBackendSequence2() {
        return this.backendSequence;
    }

    @Nullable
    public final String getDownloadOffText2() {
        if (!isUsingMirror()) {
            return this.mDownloadOffText;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mDownloadOffText;
        }
        return null;
    }

    @NotNull
    public final String getIconThemeColor2() {
        // An empty theme color falls back to "#2496FF". The field is expected to be non-null.
        return this.mIconThemeColor.length() == 0 ? "#2496FF" : this.mIconThemeColor;
    }

    @NotNull
    public final String getPageLevelString() {
        return this.pageLevelString;
    }

    @Nullable
    public final String getSubPageId2() {
        return this.subPageId;
    }

    public final boolean hasMiniGameAppId() {
        // Any non-empty id counts. miniGameAppId must not be null here.
        return this.miniGameAppId.length() > 0;
    }

    /**
     * Stored only; this setter does not affect isUsingMirror() or useMirrorInfo.
     */
    public final void setCachedMirrorData(@Nullable GameEntity cachedMirrorData) {
        this.cachedMirrorData = cachedMirrorData;
    }

    /**
     * Null ids are rejected. This id is also the key used by MirrorService in isUsingMirror(), so
     * changing it after the mirror flag is set does not re-evaluate the mirror.
     */
    public final void setId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._id = value;
    }

    public final void setRecommendType(@NotNull String recommendType) {
        Intrinsics.checkNotNullParameter(recommendType, "<set-?>");
        this.recommendType = recommendType;
    }

    @NotNull
    public final String getBanner() {
        return this.banner;
    }

    @Nullable
    public final String getIcpEntity() {
        return this.icpEntity;
    }

    @Nullable
    public final GameSubjectData getSubjectData() {
        return this.subjectData;
    }

    public final boolean isMiniGameReady() {
        // Only status 1 counts as ready; every other value, including 0, does not.
        return this.miniGameAppStatus == 1;
    }

    public final void setCategory(@Nullable String mCategory) {
        this.mCategory = mCategory;
    }

    public final void setIgnoreComment(boolean ignoreComment) {
        this.ignoreComment = ignoreComment;
    }

    public final void setRelated(boolean isRelated) {
        this.isRelated = isRelated;
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @Nullable
    public final String getDownloadStatus2() {
        if (!isUsingMirror()) {
            return this.mDownloadStatus;
        }
        GameEntity mirrorData3 = getMirrorData();
        if (mirrorData3 != null) {
            return mirrorData3.mDownloadStatus;
        }
        return null;
    }

    @Nullable
    public final String getIcpNumber() {
        return this.icpNumber;
    }

    @Nullable
    public final String getPermissionDialogStatus2() {
        return this.permissionDialogStatus;
    }

    @Nullable
    public final String getSubjectId2() {
        return this.subjectId;
    }

    public final boolean hasModTag() {
        List<TagStyleEntity> list = this.mTagStyle;
        // mTagStyle is read without a null check, so it must never be null.
        if (list.isEmpty()) {
            return false;
        }
        Iterator<TagStyleEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Lowercased with the default locale before comparing, so "MOD" and "Mod" both match
            // "mod".
            String lowerCase = iterator.next().getNameOrEmpty().toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerCase, "mod")) {
                return true;
            }
        }
        return false;
    }

    public final void setClickUrl(@Nullable String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    public final void setRelatedGameIds(@Nullable ArrayList<String> relatedGameIds) {
        this.relatedGameIds = relatedGameIds;
    }

    @Nullable
    public final String getBigImg() {
        return this.bigImg;
    }

    @NotNull
    public final String getLaunchId() {
        // WeChat CPM games are launched by their mini game app id; all other games by _id.
        return isWechatCpmMiniGame() ? this.miniGameAppId : this._id;
    }

    @Nullable
    public final String getPermissionsUrl() {
        return this.permissionsUrl;
    }

    @Nullable
    public final String getSubjectName2() {
        return this.subjectName;
    }

    public final void setCodeId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this._codeId = value;
    }

    public final void setIndexPlugin(@NotNull String indexPlugin) {
        Intrinsics.checkNotNullParameter(indexPlugin, "<set-?>");
        this.indexPlugin = indexPlugin;
    }

    /**
     * Cache for isVGame; it only ever moves from false to true inside this class.
     */
    private boolean mIsVGame;

    @SerializedName("comment_description")
    @NotNull
    private String commentDescription;

    @SerializedName("column_recommend")
    @Nullable
    private final LinkEntity columnRecommend;

    @SerializedName("content_tag")
    @Nullable
    private final ContentTag contentTag;

    @SerializedName("update_time")
    private final long updateTime;

    @SerializedName("column_rank")
    @Nullable
    private ColumnRank columnRank;

    @SerializedName("message_private_id")
    @NotNull
    private String messageId;

    @SerializedName("appid")
    @NotNull
    private String miniGameAppId;

    @SerializedName("app_status")
    private int miniGameAppStatus;

    @NotNull
    private String miniGameAppPath;

    @SerializedName("icon_theme_color")
    @NotNull
    private final String mIconThemeColor;

    @SerializedName("appointment_time")
    private final long reserveTime;

    @SerializedName("download_type")
    @Nullable
    private String downloadType;

    @Nullable
    private String subjectId;

    @Nullable
    private String subjectName;

    @Nullable
    private String containerId;

    @Nullable
    private String containerType;

    @NotNull
    private String configUrl;

    @NotNull
    private String recommendType;

    @Nullable
    private String subPageId;

    @NotNull
    private String dspAdId;

    @Nullable
    private String searchKey;

    @Nullable
    private final List<DspEntity.BidInfo.Image> screenshotList;

    @Nullable
    private String dspLocation;

    @NotNull
    private DspSetting dspSetting;

    @Nullable
    private String downloadUrl;

    @SerializedName("dsp_game_package")
    @Nullable
    private String dspGamePackage;

    /**
     * Holds "on" or "off" as written by setReplaceDspStatus, or whatever the server sent.
     */
    @SerializedName("replace_dsp_status")
    @Nullable
    private String _replaceDspStatus;

    @Nullable
    public final ColumnRank getColumnRank() {
        return this.columnRank;
    }

    @Nullable
    public final List<ExposureSource> getExposureSource() {
        return this.exposureSource;
    }

    // WeChat mini games show their brief instead of the recommend text.
    @NotNull
    public final String getRecommendText() {
        String recommendText;
        if (!isWechatMiniGame() && !isWechatCpmMiniGame()) {
            recommendText = this._recommendText;
        } else {
            // A null brief becomes "" so that the non-null return contract holds.
            recommendText = getBrief();
            if (recommendText == null) {
                recommendText = "";
            }
        }
        return recommendText;
    }

    @Nullable
    public final String getMainApkVersion() {
        // With two or more valid packages, the version comes from the first apkNormal entry and
        // not from the valid list. The result is null if apkNormal is null or empty. With zero or
        // one valid package, the first valid package is used, and the result is null when there is
        // none.
        int size = getValidApkList().size();
        String version = null;
        if (size > 1) {
            ArrayList<ApkEntity> apkNormal = this.apkNormal;
            if (apkNormal != null) {
                ApkEntity apkEntity = CollectionsKt.firstOrNull(apkNormal);
                if (apkEntity != null) {
                    version = apkEntity.getVersion();
                }
            }
        } else {
            ApkEntity apkEntity = CollectionsKt.firstOrNull(getValidApkList());
            if (apkEntity != null) {
                version = apkEntity.getVersion();
            }
        }
        return version;
    }

    public final boolean isThirdPartyAdShowReported() {
        return this.isThirdPartyAdShowReported;
    }

    public final boolean isExposureTracked() {
        return this.isExposureTracked;
    }

    public final void setExposureTracked(boolean isExposureTracked) {
        this.isExposureTracked = isExposureTracked;
    }

    public final int getOrder() {
        return this.order;
    }

    public final void setDownloadDialog(@Nullable ArrayList<Dialog> downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    public final void setMiniGameAppPath(@NotNull String miniGameAppPath) {
        this.miniGameAppPath = miniGameAppPath;
    }

    public final void setSubPageCode(@Nullable String subPageCode) {
        this.subPageCode = subPageCode;
    }

    @Nullable
    public final LinkEntity getColumnRecommend() {
        return this.columnRecommend;
    }

    @Nullable
    public final String getMainApkMd5() {
        // The first valid package is used, and the result is null when there is none.
        ApkEntity apkEntity = CollectionsKt.firstOrNull(getValidApkList());
        return apkEntity != null ? apkEntity.getMd5() : null;
    }

    public final void setDownloadOffDialog(@Nullable Dialog mDownloadOffDialog) {
        this.mDownloadOffDialog = mDownloadOffDialog;
    }

    public final void setMiniGameAppStatus(int miniGameAppStatus) {
        this.miniGameAppStatus = miniGameAppStatus;
    }

    public final void setSubPageId(@Nullable String subPageId) {
        this.subPageId = subPageId;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    @Nullable
    public final FirstSetting getFirstSetting() {
        return this.firstSetting;
    }

    @NotNull
    public final String getRecommendType() {
        return this.recommendType;
    }

    @Nullable
    public final String getMainApkUrl() {
        // The first valid package is used, and the result is null when there is none.
        ApkEntity apkEntity = CollectionsKt.firstOrNull(getValidApkList());
        return apkEntity != null ? apkEntity.getUrl() : null;
    }

    // Whether the server label marks one of the test phases.
    public final boolean hasTestServerLabel() {
        ColorEntity serverLabel = this.serverLabel;
        if (serverLabel == null) {
            return false;
        }
        String labelText = serverLabel.getValue();
        // A null label or null text gives false. Matching is exact and case-sensitive against the
        // five fixed strings.
        return Intrinsics.areEqual(labelText, "\u516c\u6d4b")
                || Intrinsics.areEqual(labelText, "\u4e0d\u5220\u6863\u5185\u6d4b")
                || Intrinsics.areEqual(labelText, "\u5220\u6863\u5185\u6d4b")
                || Intrinsics.areEqual(labelText, "\u5373\u5c06\u5f00\u6d4b")
                || Intrinsics.areEqual(labelText, "\u660e\u65e5\u5f00\u6d4b");
    }

    public final void setDownloadOffStatus(@Nullable String mDownloadOffStatus) {
        this.mDownloadOffStatus = mDownloadOffStatus;
    }

    public final void setMiniGameCategory(@NotNull String miniGameCategory) {
        this.miniGameCategory = miniGameCategory;
    }

    public final void setSubjectData(@Nullable GameSubjectData subjectData) {
        this.subjectData = subjectData;
    }

    @NotNull
    public final String getCommentDescription() {
        return this.commentDescription;
    }

    @Nullable
    public final Boolean getFixedTop() {
        return this.fixedTop;
    }

    @NotNull
    public final String getIconThemeColor() {
        return this.mIconThemeColor;
    }

    @NotNull
    public final String getDspTitle() {
        // The same dspSetting text serves as both title and content. Each is shown only when its
        // flag is on, and the launch id is used otherwise.
        return this.dspSetting.isTitleEnabled() ? this.dspSetting.getText() : getLaunchId();
    }

    @NotNull
    public final String getDspContent() {
        return this.dspSetting.isContentEnabled() ? this.dspSetting.getText() : getLaunchId();
    }

    @Deprecated(message = "\u53ea\u7528\u6765\u517c\u5bb9\u65e7\u7684\u6570\u636e\uff0c\u65b0\u7684\u529f\u80fd\u4e0d\u8981\u8c03\u7528\u5b83")
    public final boolean isVGame() {
        // Only a true result is cached in mIsVGame. A false result is worked out again on every
        // call, so it can turn true later. Once it is true, it stays true even if the config or
        // the download statuses change. A missing VGameConfig service counts as enabled. Only an
        // explicit disabled config blocks the result.
        if (!this.mIsVGame) {
            VGameConfig vGameConfig = TheRouter.get(VGameConfig.class);
            boolean enabled = true;
            if (vGameConfig != null && !vGameConfig.isEnabled()) {
                enabled = false;
            }

            // All three must hold: the feature is enabled, the extra download status is exactly
            // "off", and download status 2 is exactly "smooth" or "smooth_32".
            this.mIsVGame = enabled && Intrinsics.areEqual(this.mDownloadStatusExtra, "off") && (Intrinsics.areEqual(getDownloadStatus2(), "smooth") || Intrinsics.areEqual(getDownloadStatus2(), "smooth_32"));
        }

        return this.mIsVGame;
    }

    public final void setDownloadStatus(@Nullable String mDownloadStatus) {
        this.mDownloadStatus = mDownloadStatus;
    }

    public final void setMiniGameExtData(@NotNull String miniGameExtData) {
        this.miniGameExtData = miniGameExtData;
    }

    public final void setSubjectId(@Nullable String subjectId) {
        this.subjectId = subjectId;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @Nullable
    public final Boolean getFixedTopHint() {
        return this.fixedTopHint;
    }

    @Nullable
    public final ArrayList<String> getRelatedGameIds() {
        return this.relatedGameIds;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final boolean isSmoothDownloadType() {
        // Mode 2 is always smooth. In mode 3 the default download type decides, by a
        // case-sensitive substring match, so "smooth_32" also counts. Every other mode is not
        // smooth.
        switch (getDownloadButtonMode()) {
            case 2:
                return true;
            case 3:
                return StringsKt.contains(this.mDefaultDownloadType, "smooth", false);
            default:
                return false;
        }
    }

    public final void setDownloadType(@Nullable String downloadType) {
        this.downloadType = downloadType;
    }

    public final void setMiniGameRecommendId(@NotNull String miniGameRecommendId) {
        this.miniGameRecommendId = miniGameRecommendId;
    }

    public final void setSubjectName(@Nullable String subjectName) {
        this.subjectName = subjectName;
    }

    @NotNull
    public final String getConfigUrl() {
        return this.configUrl;
    }

    public final void setConfigUrl(@NotNull String configUrl) {
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        this.configUrl = configUrl;
    }

    @Nullable
    public final String getGAppsSwitch() {
        return this.gAppsSwitch;
    }

    @NotNull
    public final String getReserveStatus() {
        return this.reserveStatus;
    }

    public final int getUsage() {
        return this.usage;
    }

    public final boolean isMiniGame() {
        return !TextUtils.isEmpty(this.miniGameCategory);
    }

    public final boolean isWechatMiniGame() {
        // Requires isMiniGame as well. A matching category alone is not enough.
        return isMiniGame() && Intrinsics.areEqual(getMiniGameCategory(), "wechat");
    }

    public final void setReallyDownloadUrl(@Nullable String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setMiniGameUid(@NotNull String miniGameUid) {
        this.miniGameUid = miniGameUid;
    }

    public final void setSubtitle(@NotNull String value) {
        this.mSubtitle = value;
    }

    @Nullable
    public final String getContainerId() {
        return this.containerId;
    }

    public final void setContainerId(@Nullable String containerId) {
        this.containerId = containerId;
    }

    @NotNull
    public final String getGameAdSourceId() {
        return this.gameAdSourceId;
    }

    public final long getReserveTime() {
        return this.reserveTime;
    }

    public final boolean isUseMirrorInfo() {
        return this.useMirrorInfo;
    }

    public final boolean isWechatCpmMiniGame() {
        return isMiniGame() && Intrinsics.areEqual(getMiniGameCategory(), "wechat_cpm");
    }

    public final void setDspAdId(@NotNull String dspAdId) {
        this.dspAdId = dspAdId;
    }

    /**
     * Only types 1 and 2 have a slot; any other type is silently ignored. This does not touch
     * cachedMirrorData.
     */
    public final void setMirrorData(int mirrorType, @Nullable GameEntity mirrorData) {
        if (mirrorType != 1) {
            if (mirrorType == 2) {
                this.mMirrorData2 = mirrorData;
            }
        } else {
            this.mMirrorData = mirrorData;
        }
    }

    public final void setSubtitleStyle(@Nullable TagStyleEntity mSubtitleStyle) {
        this.mSubtitleStyle = mSubtitleStyle;
    }

    @NotNull
    public final SimulatorGameRecordEntity toSimulatorGameRecordEntity() {
        SimulatorGameRecordEntity entity = new SimulatorGameRecordEntity();
        entity.setId(this._id);
        entity.setBrief(getBrief());
        entity.setDes(this.des);
        entity.setRawIcon(getRawIcon());
        entity.setIcon(getIcon());
        entity.setName(getName());
        entity.setTagStyle(getTagStyle());
        entity.setSimulatorType(this.simulatorType);
        entity.setSimulator(this.simulator);
        String category = getCategory();
        // A null category is stored as "" in the record.
        entity.setCategory(category == null ? "" : category);
        entity.setRecentlyPlayed(this.isRecentlyPlayed);
        // The record receives the filtered valid list, not the raw apk field.
        entity.setApk(getValidApkList());
        return entity;
    }

    @Nullable
    public final String getContainerType() {
        return this.containerType;
    }

    public final void setContainerType(@Nullable String containerType) {
        this.containerType = containerType;
    }

    @NotNull
    public final String getFirstApkArch() {
        // Returns "" when there are no valid packages, so callers never index an empty list.
        return !getValidApkList().isEmpty() ? getValidApkList().get(0).getBit() : "";
    }

    @NotNull
    public final String getMessageId() {
        return this.messageId;
    }

    @Nullable
    public final List<DspEntity.BidInfo.Image> getScreenshotList() {
        return this.screenshotList;
    }

    @Nullable
    public final String getVersionNumber() {
        String versionNumber;
        // While a mirror is in use, the mirror's version is returned. That gives null when
        // getMirrorData finds no mirror, even though mVersionNumber itself is never null.
        if (isUsingMirror()) {
            GameEntity mirrorData = getMirrorData();
            versionNumber = mirrorData != null ? mirrorData.mVersionNumber : null;
        } else {
            versionNumber = this.mVersionNumber;
        }
        return versionNumber;
    }

    public final boolean isWelfareGame() {
        // Case-sensitive, and a null category is not welfare.
        return StringsKt.equals(getCategory(), "welfare", false);
    }

    /**
     * Makes apk the only source of packages. The index and search lists are cleared, and
     * mValidApkList is dropped so it no longer holds the previous packages. The DSP setting is
     * flagged so that its packages count as replaced.
     */
    public final void setSingleApk(@NotNull ApkEntity apkEntity) {
        this.dspSetting.isBoundedApk = true;
        this.mApkIndex = null;
        this.mApkSearch = null;
        this.mValidApkList = null;
        this.apk = CollectionsKt.arrayListOf(apkEntity);
    }

    public final void setMirrorStatus(@Nullable String mirrorStatus) {
        this.mirrorStatus = mirrorStatus;
    }

    public final void setReplaceDspStatus(boolean replaceDspStatus) {
        // Stored as the strings "on" or "off" because _replaceDspStatus is the raw serialized
        // field.
        this._replaceDspStatus = replaceDspStatus ? "on" : "off";
    }

    // A DSP replace game: its replace_dsp_status is exactly "on" (as SimpleGame.isReplaceDspOn).
    public final boolean isDspReplaceGame() {
        return Intrinsics.areEqual("on", this._replaceDspStatus);
    }

    // The DSP game that replaces this one (DspGameRepository.loadDspGamesForReplacement): its
    // tracking URL, name, icon, brief and replace data, copied from the reply game.
    @SerializedName("dsp_track_info")
    @Nullable
    private String dspTrackInfo;

    @SerializedName("dsp_name")
    @Nullable
    private String dspName;

    @SerializedName("dsp_icon")
    @Nullable
    private String dspIcon;

    @SerializedName("dsp_brief")
    @Nullable
    private String dspBrief;

    @SerializedName("dsp_replace_data")
    @Nullable
    private String dspReplaceData;

    // Replace type 2 is left out of the DSP replacement.
    @SerializedName("dsp_replace_type")
    private int dspReplaceType;

    @Nullable
    public final String getDspTrackInfo() {
        return this.dspTrackInfo;
    }

    public final void setDspTrackInfo(@Nullable String dspTrackInfo) {
        this.dspTrackInfo = dspTrackInfo;
    }

    @Nullable
    public final String getDspName() {
        return this.dspName;
    }

    public final void setDspName(@Nullable String dspName) {
        this.dspName = dspName;
    }

    @Nullable
    public final String getDspIcon() {
        return this.dspIcon;
    }

    public final void setDspIcon(@Nullable String dspIcon) {
        this.dspIcon = dspIcon;
    }

    @Nullable
    public final String getDspBrief() {
        return this.dspBrief;
    }

    public final void setDspBrief(@Nullable String dspBrief) {
        this.dspBrief = dspBrief;
    }

    @Nullable
    public final String getDspReplaceData() {
        return this.dspReplaceData;
    }

    public final int getDspReplaceType() {
        return this.dspReplaceType;
    }

    // The DSP replacement (dspGameId, original apk, replace data, whether the apk changed) and
    // the bound DSP apk are both kept in the game's DSP setting.
    @NotNull
    public final DspSetting getDspReplaceInfo() {
        return this.dspSetting;
    }

    @NotNull
    public final DspSetting getBoundDspInfo() {
        return this.dspSetting;
    }

    /** Binds the replacing DSP game's apk: downloads from the game zone take it (DownloadManager). */
    public final void setDspApk(@NotNull ApkEntity apkEntity) {
        this.dspSetting.isBoundedApk = true;
        this.dspSetting.setBoundApk(apkEntity);
    }

    @Nullable
    public final ContentTag getContentTag() {
        return this.contentTag;
    }

    @NotNull
    public final String getMiniGameAppId() {
        return this.miniGameAppId;
    }

    @Nullable
    public final String getSearchKey() {
        return this.searchKey;
    }

    public final void setSearchKey(@Nullable String searchKey) {
        this.searchKey = searchKey;
    }

    public final boolean isZoneOpen() {
        return this.isZoneOpen;
    }

    public final void setDspGamePackage(@Nullable String dspGamePackage) {
        this.dspGamePackage = dspGamePackage;
    }

    public final void setMirrorStatus2(@Nullable String mirrorStatus2) {
        this.mirrorStatus2 = mirrorStatus2;
    }

    public final void setTagStyle(@NotNull ArrayList<TagStyleEntity> value) {
        this.mTagStyle = value;
    }

    @NotNull
    public final String getContentTagStatus() {
        return this.contentTagStatus;
    }

    @NotNull
    public final String getBitnessText() {
        // Any arch other than exactly "32" gets the 64 label. That includes "" when there is no
        // valid package.
        return Intrinsics.areEqual(getFirstApkArch(), "32") ? "32\u4f4d" : "64\u4f4d";
    }

    @NotNull
    public final String getMiniGameAppLink() {
        return this.miniGameAppLink;
    }

    @NotNull
    public final ArrayList<TagStyleEntity> getSellingPointTags() {
        return this.sellingPointTags;
    }

    @NotNull
    public final String getAttemptTips() {
        // Only two exact version strings produce a tip. Any other value, including null from a
        // missing mirror, gives "".
        String versionNumber = getVersionNumber();
        String tips;
        if (Intrinsics.areEqual(versionNumber, "\u65e0\u7248\u53f7\u6709\u5185\u8d2d")) {
            tips = AppContext.INSTANCE.getContext().getString(R.string.attempt_tips_1);
        } else if (Intrinsics.areEqual(versionNumber, "\u65e0\u7248\u53f7\u65e0\u5185\u8d2d\u6709\u5f39\u7a97")) {
            tips = AppContext.INSTANCE.getContext().getString(R.string.attempt_tips_2);
        } else {
            tips = "";
        }
        return tips;
    }

    /** The game's mirror type from MirrorHelper (1 or 2), -1 when there is none. */
    public final int getMirrorType() {
        MirrorHelper mirrorHelper = TheRouter.get(MirrorHelper.class);
        Integer mirrorType = mirrorHelper != null ? mirrorHelper.getMirrorType(this._id) : null;
        return mirrorType != null ? mirrorType : -1;
    }

    @Nullable
    public final GameEntity getMirrorData() {
        // Only a non-null result is cached. Once it is cached, this returns it without asking
        // MirrorHelper again, so a later setMirrorData or a changed mirror type has no effect
        // here. A null result is looked up again on the next call.
        GameEntity cachedMirrorData = this.cachedMirrorData;
        if (cachedMirrorData != null) {
            return cachedMirrorData;
        }

        MirrorHelper mirrorHelper = TheRouter.get(MirrorHelper.class);
        Integer mirrorType;
        if (mirrorHelper != null) {
            mirrorType = mirrorHelper.getMirrorType(this._id);
        } else {
            mirrorType = null;
        }

        GameEntity mirrorData;
        // Mirror type 1 selects mMirrorData and type 2 selects mMirrorData2. A missing helper, a
        // null type or any other type gives no mirror.
        if (mirrorType != null && mirrorType == 1) {
            mirrorData = this.mMirrorData;
        } else if (mirrorType != null && mirrorType == 2) {
            mirrorData = this.mMirrorData2;
        } else {
            mirrorData = null;
        }

        if (mirrorData != null) {
            this.cachedMirrorData = mirrorData;
        }

        return mirrorData;
    }

    public final void setDspLocation(@Nullable String dspLocation) {
        this.dspLocation = dspLocation;
    }

    public final void setName(@Nullable String mName) {
        this.mName = mName;
    }

    public final void setTest(@Nullable TestEntity test) {
        this.test = test;
    }

    /**
     * As in setSingleApk, the index and search lists become null so that apk is used. Unlike it,
     * the link list is also reset, to an empty list, and apk is left as it is.
     * mValidApkList is still cleared.
     */
    public final void resetApkLists() {
        this.mApkIndex = null;
        this.mApkSearch = null;
        this.apkLink = new ArrayList<>();
        this.mValidApkList = null;
    }

    /** After setApk narrowed the packages, the lists derived from them are built again. */
    public final void refreshApkState() {
        resetApkLists();
    }

    @Nullable
    public final CustomPageTrackData getCustomPageTrackData() {
        return this.customPageTrackData;
    }

    public final void setCustomPageTrackData(@Nullable CustomPageTrackData customPageTrackData) {
        this.customPageTrackData = customPageTrackData;
    }

    @NotNull
    public final String getMiniGameAppPath() {
        return this.miniGameAppPath;
    }

    @Nullable
    public final SellingPoints getSellingPoints() {
        return this.sellingPoints;
    }

    @Nullable
    public final SimpleVideoEntity getDisplayVideo() {
        SimpleVideoEntity video;
        // With "custom_tab_video" the custom video is preferred, and the top video otherwise. Each
        // falls back to the other, and the result is null only when both are null.
        if (Intrinsics.areEqual(this.displayContent, "custom_tab_video")) {
            video = this.customVideo;
            if (video == null) {
                video = this.topVideo;
            }
        } else {
            video = this.topVideo;
            if (video == null) {
                video = this.customVideo;
            }
        }

        return video;
    }

    public final void setAcceleratorStatus(boolean acceleratorStatus) {
        this._acceleratorStatus = acceleratorStatus;
    }

    public final void setDspSetting(@NotNull DspSetting dspSetting) {
        this.dspSetting = dspSetting;
    }

    public final void setNewsExists(boolean isNewsExists) {
        this.isNewsExists = isNewsExists;
    }

    public final void setTestTime(@Nullable String testTime) {
        this.testTime = testTime;
    }

    // Falls back to the plain download button with the game marked online.
    public final void switchToNormalDownload() {
        // Mode 1 is the plain button. The extra status is set to "off" together with it, in this
        // order.
        this.mGameDownloadButtonMode = 1;
        setDownloadStatus("on");
        this.mDownloadStatusExtra = "off";
    }

    @NotNull
    public final GameCategory getGameCategory() {
        // The order of the checks matters. Welfare wins over online. The local, GJ local and GJ
        // online checks run only when the game is neither welfare nor online. A game matching none
        // of them is treated as local.
        GameCategory category;
        if (isWelfareGame()) {
            category = GameCategory.WELFARE_GAME;
        } else if (isOnline()) {
            category = GameCategory.ONLINE_GAME;
        } else {
            category = GameCategory.LOCAL_GAME;
            if (!isLocal()) {
                if (isGjLocal()) {
                    category = GameCategory.INTERNATIONAL_LOCAL_GAME;
                } else if (isGjOnline()) {
                    category = GameCategory.INTERNATIONAL_ONLINE_GAME;
                } else {
                    category = GameCategory.LOCAL_GAME;
                }
            }
        }

        return category;
    }

    public final int getMiniGameAppStatus() {
        return this.miniGameAppStatus;
    }

    @NotNull
    public final String getSellingPointsText() {
        return this.sellingPointsText;
    }

    @Nullable
    public final String getViolenceLevel() {
        return this.violenceLevel;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setEntryMap(@Nullable ArrayMap<String, DownloadEntity> entryMap) {
        // A null map is ignored and the previous entryMap is kept, so this cannot clear the map.
        if (entryMap == null) {
            return;
        } else {
            this.entryMap = entryMap;
        }
    }

    public final void setOfficialEntry(boolean officialEntry) {
        this.officialEntry = officialEntry;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    // Fills in the default value of every argument whose bit is set in the masks.
    public GameEntity(String _id, String mIcon, String mRawIcon, String mIconSubscript, String mName, String mSubtitle,
            TagStyleEntity mSubtitleStyle, boolean mAdvanceDownload, String mBrief, boolean mReservable, String reserveStatus,
            ArrayList apk, ArrayList mApkSearch, ArrayList mApkIndex, ArrayList collection,
            TestEntity test, String mDownloadAddWord, String image, String type, boolean isPluggable,
            String link, String text, CommunityEntity community, Display display,
            ArrayList apkLink, boolean isNewsExists, String mDownloadOffText, String mDownloadOffStatus, Dialog mDownloadOffDialog, String serverType,
            ColorEntity serverLabel, ServerCalendarEntity serverEntity, List serverRemaining, String mDownloadStatus,
            String mDownloadStatusExtra, String mDefaultDownloadType, Long kaifuTimeHint, GameSubjectData subjectData, ArrayList mTagStyle,
            String des, Boolean fixedTop, Boolean fixedTopHint, LinkEntity downloadAd,
            ArrayList relatedGameIds, ArrayList downloadDialog, boolean isRelated, boolean isRatingOpen,
            boolean isZoneOpen, boolean isBbsOpen, boolean showComment, String mCategory,
            int download, List games, HomeSetting homeSetting, String indexPlugin,
            GameInfo info, String permissionDialogStatus, String mirrorStatus, GameEntity mMirrorData, String mirrorStatus2,
            GameEntity mMirrorData2, float star, int commentCount, boolean directComment,
            LinkEntity mH5Link, long playedTime, String playedGameId, List mutexPackage, String mVersionNumber,
            List pluginLink, String pluginDesc, GameCollectionEntity pluggableCollection,
            AssignRemark remark, ZoneEntity zone, String commentDescription, boolean ignoreComment,
            AddressDialog overseasAddressDialog, AddressDialog landPageAddressDialog, SimulatorEntity simulator, String simulatorType,
            boolean isRecentlyPlayed, boolean active, PackageDialogEntity packageDialog,
            SimpleVideoEntity topVideo, LinkEntity columnRecommend, String simulatorGameConfig, ContentTag contentTag, long updateTime,
            String bbsId, int recommendStar, String _recommendText, String columnImage, String gAppsSwitch,
            ColumnRank columnRank, boolean adIconActive, String recommendTag, String eventType,
            TimeEntity time, IconFloat mIconFloat, String contentTagStatus, GameDetailServer mirrorServer,
            String messageId, String miniGameUid, String miniGameAppId, int miniGameAppStatus, String miniGameCategory,
            String miniGameAppLink, String miniGameAppPath, String miniGameExtData, String miniGameRecommendId, int usage,
            String banner, String profit, List publicityImg, int location, FirstSetting firstSetting,
            String bubbleText, boolean showSubtitle, boolean showIconSubscript, WelfareInfo welfareInfo,
            String abbreviation, Integer appointmentCount, SellingPoints sellingPoints,
            CommunityTopEntity articleData, Boolean wifiAutoDownload, Boolean acceleratorStatus, List serviceArea,
            String explainText, ArrayList apkNormal, List announcementTag, List serviceTag,
            String mIconThemeColor, long reserveTime, Integer sequence, Integer outerSequence, String platform,
            String downloadType, String downloadCompleteType, String gameVersion, boolean useMirrorInfo,
            GameEntity cachedMirrorData, long lastPlayedTime, String displayContent, boolean isPlatformRecommend, String welcomeDialogId,
            String welcomeDialogTitle, String subjectId, String subjectName, String containerId, String containerType,
            String gameType, String configUrl, boolean isAdData, String adSpaceId, String adSpaceName,
            String gameAdSourceId, String recommendType, String adFormat,
            String adGroupId, int backendSequence, String subPageId, String subPageCode,
            String sellingPointsText, ArrayList gameTags, ArrayList sellingPointTags, WelfareText welfareText,
            List event, boolean officialEntry, String packageName, String bigImg,
            String carouselImg, String dspAdId, String developer, String permissionsUrl,
            String privacyUrl, int interactionType, String searchKey, List imageList,
            List screenshotList, Integer suitableAge, String violenceLevel, Long apkSize,
            String icpEntity, String icpNumber, String dspLocation, String targetUrl, String deepLinkUrl,
            boolean isInsert, DspSetting dspSetting, String showUrl, String clickUrl,
            String downloadUrl, String installUrl, long packageInstallTime, long packageLastUpdateTime, long lastUsedTime,
            SimpleVideoEntity customVideo, String downloadButtonShowContent, String dspGamePackage, String adType,
            String codeId, String replaceDspStatus, int mask0, int mask1, int mask2,
            int mask3, int mask4, int mask5, int mask6, DefaultConstructorMarker marker) {
        this((mask0 & 1) != 0 ? "" : _id, (mask0 & 2) != 0 ? null : mIcon,
                (mask0 & 4) != 0 ? null : mRawIcon, (mask0 & 8) != 0 ? null : mIconSubscript,
                (mask0 & 0x10) != 0 ? null : mName, (mask0 & 0x20) != 0 ? "" : mSubtitle,
                (mask0 & 0x40) != 0 ? null : mSubtitleStyle, (mask0 & 0x80) != 0 ? false : mAdvanceDownload,
                (mask0 & 0x100) != 0 ? null : mBrief, (mask0 & 0x200) != 0 ? false : mReservable,
                (mask0 & 0x400) != 0 ? "" : reserveStatus, (mask0 & 0x800) != 0 ? null : apk,
                (mask0 & 0x1000) != 0 ? null : mApkSearch, (mask0 & 0x2000) != 0 ? null : mApkIndex,
                (mask0 & 0x4000) != 0 ? new ArrayList() : collection,
                (mask0 & 0x8000) != 0 ? null : test, (mask0 & 0x10000) != 0 ? null : mDownloadAddWord,
                (mask0 & 0x20000) != 0 ? null : image,
                (mask0 & 0x40000) != 0 ? null : type, (mask0 & 0x80000) != 0 ? false : isPluggable,
                (mask0 & 0x100000) != 0 ? null : link,
                (mask0 & 0x200000) != 0 ? "" : text,
                (mask0 & 0x400000) != 0 ? new CommunityEntity(null, null, 3, null) : community,
                (0x800000 & mask0) != 0 ? null : display, (mask0 & 0x1000000) != 0 ? null : apkLink,
                (mask0 & 0x2000000) != 0 ? true : isNewsExists, (mask0 & 0x4000000) != 0 ? null : mDownloadOffText,
                (mask0 & 0x8000000) != 0 ? null : mDownloadOffStatus, (mask0 & 0x10000000) != 0 ? null : mDownloadOffDialog,
                (mask0 & 0x20000000) != 0 ? null : serverType, (mask0 & 0x40000000) != 0 ? null : serverLabel,
                (mask0 & 0x80000000) != 0 ? null : serverEntity, (mask1 & 1) != 0 ? null : serverRemaining,
                (mask1 & 2) != 0 ? "" : mDownloadStatus, (mask1 & 4) != 0 ? "off" : mDownloadStatusExtra,
                (mask1 & 8) != 0 ? "" : mDefaultDownloadType, (mask1 & 0x10) != 0 ? null : kaifuTimeHint,
                (mask1 & 0x20) != 0 ? null : subjectData,
                (mask1 & 0x40) != 0 ? new ArrayList() : mTagStyle,
                (mask1 & 0x80) != 0 ? null : des,
                (mask1 & 0x100) != 0 ? Boolean.FALSE : fixedTop,
                (mask1 & 0x200) != 0 ? Boolean.FALSE : fixedTopHint,
                (mask1 & 0x400) != 0 ? null : downloadAd,
                (mask1 & 0x800) != 0 ? new ArrayList() : relatedGameIds,
                (mask1 & 0x1000) != 0 ? new ArrayList() : downloadDialog,
                (mask1 & 0x2000) != 0 ? false : isRelated, (mask1 & 0x4000) != 0 ? false : isRatingOpen,
                (mask1 & 0x8000) != 0 ? false : isZoneOpen,
                (mask1 & 0x10000) != 0 ? false : isBbsOpen,
                (mask1 & 0x20000) != 0 ? false : showComment,
                (mask1 & 0x40000) != 0 ? "" : mCategory,
                (mask1 & 0x80000) != 0 ? 0 : download,
                (mask1 & 0x100000) != 0 ? null : games,
                (mask1 & 0x200000) != 0 ? new HomeSetting(null, null, null, null, 15, null) : homeSetting,
                (mask1 & 0x400000) != 0 ? "open" : indexPlugin, (mask1 & 0x800000) != 0 ? null : info,
                (mask1 & 0x1000000) != 0 ? "" : permissionDialogStatus, (mask1 & 0x2000000) != 0 ? "" : mirrorStatus,
                (mask1 & 0x4000000) != 0 ? null : mMirrorData,
                (mask1 & 0x8000000) != 0 ? "" : mirrorStatus2,
                (mask1 & 0x10000000) != 0 ? null : mMirrorData2,
                (mask1 & 0x20000000) != 0 ? -1.0F : star,
                (mask1 & 0x40000000) != 0 ? 0 : commentCount,
                (mask1 & 0x80000000) != 0 ? false : directComment, (mask2 & 1) != 0 ? null : mH5Link,
                (mask2 & 2) != 0 ? 0L : playedTime, (mask2 & 4) != 0 ? "" : playedGameId,
                (mask2 & 8) != 0 ? null : mutexPackage,
                (mask2 & 0x10) != 0 ? "" : mVersionNumber, (mask2 & 0x20) != 0 ? new ArrayList() : pluginLink,
                (mask2 & 0x40) != 0 ? "" : pluginDesc, (mask2 & 0x80) != 0 ? null : pluggableCollection,
                (mask2 & 0x100) != 0 ? null : remark,
                (mask2 & 0x200) != 0 ? new ZoneEntity(null, null, null, null, null, 31, null) : zone,
                (mask2 & 0x400) != 0 ? "" : commentDescription,
                (mask2 & 0x800) != 0 ? false : ignoreComment,
                (mask2 & 0x1000) != 0 ? null : overseasAddressDialog,
                (mask2 & 0x2000) != 0 ? null : landPageAddressDialog, (mask2 & 0x4000) != 0 ? null : simulator,
                (mask2 & 0x8000) != 0 ? "" : simulatorType, (mask2 & 0x10000) != 0 ? false : isRecentlyPlayed,
                (mask2 & 0x20000) == 0 ? active : true,
                (mask2 & 0x40000) != 0 ? null : packageDialog, (mask2 & 0x80000) != 0 ? null : topVideo,
                (mask2 & 0x100000) != 0 ? null : columnRecommend, (mask2 & 0x200000) != 0 ? "" : simulatorGameConfig,
                (mask2 & 0x400000) != 0 ? null : contentTag, (mask2 & 0x800000) != 0 ? 0L : updateTime,
                (mask2 & 0x1000000) != 0 ? "" : bbsId,
                (mask2 & 0x2000000) != 0 ? 5 : recommendStar, (mask2 & 0x4000000) != 0 ? "" : _recommendText,
                (mask2 & 0x8000000) != 0 ? "" : columnImage,
                (mask2 & 0x10000000) != 0 ? "" : gAppsSwitch, (mask2 & 0x20000000) != 0 ? null : columnRank,
                (mask2 & 0x40000000) != 0 ? false : adIconActive,
                (mask2 & 0x80000000) != 0 ? "" : recommendTag, (mask3 & 1) != 0 ? "" : eventType,
                (mask3 & 2) != 0 ? null : time, (mask3 & 4) != 0 ? null : mIconFloat,
                (mask3 & 8) != 0 ? "off" : contentTagStatus,
                (mask3 & 0x10) != 0 ? null : mirrorServer, (mask3 & 0x20) != 0 ? "" : messageId,
                (mask3 & 0x40) != 0 ? "" : miniGameUid,
                (mask3 & 0x80) != 0 ? "" : miniGameAppId, (mask3 & 0x100) != 0 ? 0 : miniGameAppStatus,
                (mask3 & 0x200) != 0 ? "" : miniGameCategory,
                (mask3 & 0x400) != 0 ? "" : miniGameAppLink, (mask3 & 0x800) != 0 ? "" : miniGameAppPath,
                (mask3 & 0x1000) != 0 ? "" : miniGameExtData,
                (mask3 & 0x2000) != 0 ? "" : miniGameRecommendId, (mask3 & 0x4000) != 0 ? 0 : usage,
                (mask3 & 0x8000) != 0 ? "" : banner,
                (mask3 & 0x10000) != 0 ? "" : profit, (mask3 & 0x20000) != 0 ? null : publicityImg,
                (mask3 & 0x40000) != 0 ? -1 : location,
                (mask3 & 0x80000) != 0 ? null : firstSetting, (mask3 & 0x100000) != 0 ? "" : bubbleText,
                (mask3 & 0x200000) != 0 ? false : showSubtitle,
                (mask3 & 0x400000) != 0 ? false : showIconSubscript,
                (mask3 & 0x800000) != 0 ? null : welfareInfo, (mask3 & 0x1000000) != 0 ? null : abbreviation,
                (mask3 & 0x2000000) != 0 ? null : appointmentCount,
                (mask3 & 0x4000000) != 0 ? null : sellingPoints,
                (mask3 & 0x8000000) != 0 ? null : articleData,
                (mask3 & 0x10000000) != 0 ? null : wifiAutoDownload,
                (mask3 & 0x20000000) != 0 ? null : acceleratorStatus,
                (mask3 & 0x40000000) != 0 ? null : serviceArea,
                (mask3 & 0x80000000) != 0 ? null : explainText, (mask4 & 1) != 0 ? null : apkNormal,
                (mask4 & 2) != 0 ? CollectionsKt.emptyList() : announcementTag,
                (mask4 & 4) != 0 ? CollectionsKt.emptyList() : serviceTag,
                (mask4 & 8) != 0 ? "#2496FF" : mIconThemeColor, (mask4 & 0x10) != 0 ? 0L : reserveTime,
                (mask4 & 0x20) != 0 ? Integer.valueOf(-1) : sequence,
                (mask4 & 0x40) != 0 ? Integer.valueOf(-1) : outerSequence,
                (mask4 & 0x80) != 0 ? null : platform, (mask4 & 0x100) != 0 ? "" : downloadType,
                (mask4 & 0x200) != 0 ? "" : downloadCompleteType,
                (mask4 & 0x400) != 0 ? "" : gameVersion, (mask4 & 0x800) != 0 ? false : useMirrorInfo,
                (mask4 & 0x1000) != 0 ? null : cachedMirrorData,
                (mask4 & 0x2000) != 0 ? 0L : lastPlayedTime, (mask4 & 0x4000) != 0 ? "" : displayContent,
                (mask4 & 0x8000) != 0 ? false : isPlatformRecommend,
                (mask4 & 0x10000) != 0 ? null : welcomeDialogId, (mask4 & 0x20000) != 0 ? null : welcomeDialogTitle,
                (mask4 & 0x40000) != 0 ? null : subjectId,
                (mask4 & 0x80000) != 0 ? null : subjectName, (mask4 & 0x100000) != 0 ? null : containerId,
                (mask4 & 0x200000) != 0 ? null : containerType, (mask4 & 0x400000) != 0 ? "" : gameType,
                (mask4 & 0x800000) != 0 ? "" : configUrl,
                (mask4 & 0x1000000) != 0 ? false : isAdData,
                (mask4 & 0x2000000) != 0 ? "" : adSpaceId,
                (mask4 & 0x4000000) != 0 ? "" : adSpaceName, (mask4 & 0x8000000) != 0 ? "" : gameAdSourceId,
                (mask4 & 0x10000000) != 0 ? "" : recommendType,
                (mask4 & 0x20000000) != 0 ? "" : adFormat,
                (mask4 & 0x40000000) != 0 ? "" : adGroupId,
                (mask4 & 0x80000000) != 0 ? -1 : backendSequence, (mask5 & 1) != 0 ? null : subPageId,
                (mask5 & 2) != 0 ? null : subPageCode, (mask5 & 4) != 0 ? "" : sellingPointsText,
                (mask5 & 8) != 0 ? new ArrayList() : gameTags,
                (mask5 & 0x10) != 0 ? new ArrayList() : sellingPointTags, (mask5 & 0x20) != 0 ? null : welfareText,
                (mask5 & 0x40) != 0 ? null : event, (mask5 & 0x80) != 0 ? false : officialEntry,
                (mask5 & 0x100) != 0 ? null : packageName,
                (mask5 & 0x200) != 0 ? null : bigImg,
                (mask5 & 0x400) != 0 ? null : carouselImg,
                (mask5 & 0x800) != 0 ? "" : dspAdId,
                (mask5 & 0x1000) != 0 ? null : developer, (mask5 & 0x2000) != 0 ? null : permissionsUrl,
                (mask5 & 0x4000) != 0 ? null : privacyUrl,
                (mask5 & 0x8000) != 0 ? -1 : interactionType, (mask5 & 0x10000) != 0 ? null : searchKey,
                (mask5 & 0x20000) != 0 ? null : imageList,
                (mask5 & 0x40000) != 0 ? null : screenshotList,
                (mask5 & 0x80000) != 0 ? null : suitableAge,
                (mask5 & 0x100000) != 0 ? null : violenceLevel,
                (mask5 & 0x200000) != 0 ? null : apkSize,
                (mask5 & 0x400000) != 0 ? null : icpEntity,
                (mask5 & 0x800000) != 0 ? null : icpNumber,
                (mask5 & 0x1000000) != 0 ? null : dspLocation, (mask5 & 0x2000000) != 0 ? "" : targetUrl,
                (mask5 & 0x4000000) != 0 ? "" : deepLinkUrl, (mask5 & 0x8000000) == 0 ? isInsert : false,
                (mask5 & 0x10000000) != 0 ? new DspSetting(false, null, false, false, null, 31, null) : dspSetting,
                (mask5 & 0x20000000) != 0 ? null : showUrl,
                (mask5 & 0x40000000) != 0 ? null : clickUrl,
                (mask5 & 0x80000000) != 0 ? null : downloadUrl, (mask6 & 1) != 0 ? null : installUrl,
                (mask6 & 2) != 0 ? 0L : packageInstallTime,
                (mask6 & 4) != 0 ? 0L : packageLastUpdateTime, (mask6 & 8) == 0 ? lastUsedTime : 0L,
                (mask6 & 0x10) != 0 ? null : customVideo,
                (mask6 & 0x20) != 0 ? "" : downloadButtonShowContent, (mask6 & 0x40) != 0 ? null : dspGamePackage,
                (mask6 & 0x80) != 0 ? null : adType,
                (mask6 & 0x100) != 0 ? null : codeId, (mask6 & 0x200) != 0 ? null : replaceDspStatus);
    }

    // Builds an entity that is known only by id. Every other field takes its declared default.
    public GameEntity(@Nullable String gameId) {
        // The masks select every default. -1 sets all 32 bits of the first six masks. 1023 (0x3FF)
        // sets the ten low bits of the seventh mask, which cover categoryTag through
        // supportVoucher. That is 6 × 32 + 10 = 202 arguments, so the literal nulls, zeros and
        // falses passed here are all ignored. If a field is appended, the seventh mask must grow
        // with it, for example to 2047 for an eleventh argument, or that field will receive the
        // placeholder literal instead of its default.
        this(null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                null, 0, null, null, null, null, null, null, null, null, null, 0.0F, 0, false, null, 0L, null, null,
                null, null, null, null, null, null, null, false, null, null, null, null, false, false, null, null, null,
                null, null, 0L, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, false, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null,
                null, false, null, 0L, null, false, null, null, null, null, null, null, null, null, false, null, null,
                null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null,
                null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, null, null, null, 0L, 0L, 0L, null, null, null, null, null, null, -1, -1, -1, -1, -1, -1, 1023,
                null);
        // This overwrites the empty-string default with the given id. A null id becomes the fixed
        // text "empty gameId", so _id is never null even when the caller has no id.
        _id = gameId == null ? "empty gameId" : gameId;
    }

    // Builds an entity from an id and a display name, leaving every other field at its default.
    public GameEntity(@Nullable String gameId, @Nullable String mName) {
        // The masks are the same as in the single-id constructor. -1 six times and then 1023 set
        // all 202 default bits, so the placeholder arguments have no effect.
        this(null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                null, 0, null, null, null, null, null, null, null, null, null, 0.0F, 0, false, null, 0L, null, null,
                null, null, null, null, null, null, null, false, null, null, null, null, false, false, null, null, null,
                null, null, 0L, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, false, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null,
                null, false, null, 0L, null, false, null, null, null, null, null, null, null, null, false, null, null,
                null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null,
                null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, null, null, null, 0L, 0L, 0L, null, null, null, null, null, null, -1, -1, -1, -1, -1, -1, 1023,
                null);
        // A null id is replaced by text that embeds the name, which keeps entities without ids
        // tellable apart in logs. The name is joined by string concatenation, so a null name
        // appears as "null", as in "empty gameId, it's name is null".
        _id = gameId == null ? "empty gameId, it's name is " + mName : gameId;
        // This must run after the delegated call, because that call has already set mName to its
        // default of null.
        this.mName = mName;
    }

    // Builds an entity where every field, including _id, takes its default. _id therefore holds
    // the empty-string default rather than null.
    public GameEntity() {
        // The masks are the same as in the other convenience constructors. Every bit for the 202
        // arguments is set, so all values come from the defaults and none from these literals.
        this(null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                null, 0, null, null, null, null, null, null, null, null, null, 0.0F, 0, false, null, 0L, null, null,
                null, null, null, null, null, null, null, false, null, null, null, null, false, false, null, null, null,
                null, null, 0L, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, false, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null,
                null, false, null, 0L, null, false, null, null, null, null, null, null, null, null, false, null, null,
                null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null,
                null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, null, null, null, 0L, 0L, 0L, null, null, null, null, null, null, -1, -1, -1, -1, -1, -1, 1023,
                null);
    }

    /**
     * Returns a copy of the entity. For every field whose bit is set in the masks the entity's own
     * value is kept; for every other field the given argument is used.
     */
    public static GameEntity copy$default(GameEntity entity, String _id, String mIcon, String mRawIcon,
            String mIconSubscript, String mName, String mSubtitle, TagStyleEntity mSubtitleStyle, boolean mAdvanceDownload,
            String mBrief, boolean mReservable, String reserveStatus, ArrayList apk, ArrayList mApkSearch,
            ArrayList mApkIndex, ArrayList collection, TestEntity test, String mDownloadAddWord, String image,
            String type, boolean isPluggable, String link, String text, CommunityEntity community, Display display,
            ArrayList apkLink, boolean isNewsExists, String mDownloadOffText, String mDownloadOffStatus,
            Dialog mDownloadOffDialog, String serverType, ColorEntity serverLabel, ServerCalendarEntity serverEntity,
            List serverRemaining, String mDownloadStatus, String mDownloadStatusExtra, String mDefaultDownloadType,
            Long kaifuTimeHint, GameSubjectData subjectData, ArrayList mTagStyle, String des, Boolean fixedTop,
            Boolean fixedTopHint, LinkEntity downloadAd, ArrayList relatedGameIds, ArrayList downloadDialog,
            boolean isRelated, boolean isRatingOpen, boolean isZoneOpen, boolean isBbsOpen, boolean showComment,
            String mCategory, int download, List games, HomeSetting homeSetting, String indexPlugin, GameInfo info,
            String permissionDialogStatus, String mirrorStatus, GameEntity mMirrorData, String mirrorStatus2,
            GameEntity mMirrorData2, float star, int commentCount, boolean directComment, LinkEntity mH5Link,
            long playedTime, String playedGameId, List mutexPackage, String mVersionNumber, List pluginLink,
            String pluginDesc, GameCollectionEntity pluggableCollection, AssignRemark remark, ZoneEntity zone,
            String commentDescription, boolean ignoreComment, AddressDialog overseasAddressDialog,
            AddressDialog landPageAddressDialog, SimulatorEntity simulator, String simulatorType,
            boolean isRecentlyPlayed, boolean active, PackageDialogEntity packageDialog, SimpleVideoEntity topVideo,
            LinkEntity columnRecommend, String simulatorGameConfig, ContentTag contentTag, long updateTime,
            String bbsId, int recommendStar, String _recommendText, String columnImage, String gAppsSwitch,
            ColumnRank columnRank, boolean adIconActive, String recommendTag, String eventType, TimeEntity time,
            IconFloat mIconFloat, String contentTagStatus, GameDetailServer mirrorServer, String messageId,
            String miniGameUid, String miniGameAppId, int miniGameAppStatus, String miniGameCategory,
            String miniGameAppLink, String miniGameAppPath, String miniGameExtData, String miniGameRecommendId,
            int usage, String banner, String profit, List publicityImg, int location, FirstSetting firstSetting,
            String bubbleText, boolean showSubtitle, boolean showIconSubscript, WelfareInfo welfareInfo,
            String abbreviation, Integer appointmentCount, SellingPoints sellingPoints,
            CommunityTopEntity articleData, Boolean wifiAutoDownload, Boolean acceleratorStatus, List serviceArea,
            String explainText, ArrayList apkNormal, List announcementTag, List serviceTag, String mIconThemeColor,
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
            int mask6, Object marker) {
        // Each argument i, counted from 0 after entity, is governed by bit (i % 32) of mask(i /
        // 32). For example, mask0 = 0x11 keeps the entity's _id and mName and takes every other
        // value from the arguments. Another example: recommendStar is argument 89, so 89 / 32 = 2
        // and 89 % 32 = 25, which gives mask2 bit 0x2000000.
        return entity.copy((mask0 & 1) != 0 ? entity._id : _id, (mask0 & 2) != 0 ? entity.mIcon : mIcon,
                (mask0 & 4) != 0 ? entity.mRawIcon : mRawIcon, (mask0 & 8) != 0 ? entity.mIconSubscript : mIconSubscript,
                (mask0 & 0x10) != 0 ? entity.mName : mName, (mask0 & 0x20) != 0 ? entity.mSubtitle : mSubtitle,
                (mask0 & 0x40) != 0 ? entity.mSubtitleStyle : mSubtitleStyle,
                (mask0 & 0x80) != 0 ? entity.mAdvanceDownload : mAdvanceDownload,
                (mask0 & 0x100) != 0 ? entity.mBrief : mBrief, (mask0 & 0x200) != 0 ? entity.mReservable : mReservable,
                (mask0 & 0x400) != 0 ? entity.reserveStatus : reserveStatus, (mask0 & 0x800) != 0 ? entity.apk : apk,
                (mask0 & 0x1000) != 0 ? entity.mApkSearch : mApkSearch,
                (mask0 & 0x2000) != 0 ? entity.mApkIndex : mApkIndex,
                (mask0 & 0x4000) != 0 ? entity.collection : collection, (mask0 & 0x8000) != 0 ? entity.test : test,
                (mask0 & 0x10000) != 0 ? entity.mDownloadAddWord : mDownloadAddWord,
                (mask0 & 0x20000) != 0 ? entity.image : image, (mask0 & 0x40000) != 0 ? entity.type : type,
                (mask0 & 0x80000) != 0 ? entity.isPluggable : isPluggable,
                (mask0 & 0x100000) != 0 ? entity.link : link, (mask0 & 0x200000) != 0 ? entity.text : text,
                (mask0 & 0x400000) != 0 ? entity.community : community,
                (mask0 & 0x800000) != 0 ? entity.display : display,
                (mask0 & 0x1000000) != 0 ? entity.apkLink : apkLink,
                (mask0 & 0x2000000) != 0 ? entity.isNewsExists : isNewsExists,
                (mask0 & 0x4000000) != 0 ? entity.mDownloadOffText : mDownloadOffText,
                (mask0 & 0x8000000) != 0 ? entity.mDownloadOffStatus : mDownloadOffStatus,
                (mask0 & 0x10000000) != 0 ? entity.mDownloadOffDialog : mDownloadOffDialog,
                (mask0 & 0x20000000) != 0 ? entity.serverType : serverType,
                (mask0 & 0x40000000) != 0 ? entity.serverLabel : serverLabel,
                (mask0 & 0x80000000) != 0 ? entity.serverEntity : serverEntity,
                (mask1 & 1) != 0 ? entity.serverRemaining : serverRemaining,
                (mask1 & 2) != 0 ? entity.mDownloadStatus : mDownloadStatus,
                (mask1 & 4) != 0 ? entity.mDownloadStatusExtra : mDownloadStatusExtra,
                (mask1 & 8) != 0 ? entity.mDefaultDownloadType : mDefaultDownloadType,
                (mask1 & 0x10) != 0 ? entity.kaifuTimeHint : kaifuTimeHint,
                (mask1 & 0x20) != 0 ? entity.subjectData : subjectData,
                (mask1 & 0x40) != 0 ? entity.mTagStyle : mTagStyle, (mask1 & 0x80) != 0 ? entity.des : des,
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
                (mask1 & 0x40000) != 0 ? entity.mCategory : mCategory,
                (mask1 & 0x80000) != 0 ? entity.download : download, (mask1 & 0x100000) != 0 ? entity.games : games,
                (mask1 & 0x200000) != 0 ? entity.homeSetting : homeSetting,
                (mask1 & 0x400000) != 0 ? entity.indexPlugin : indexPlugin,
                (mask1 & 0x800000) != 0 ? entity.info : info,
                (mask1 & 0x1000000) != 0 ? entity.permissionDialogStatus : permissionDialogStatus,
                (mask1 & 0x2000000) != 0 ? entity.mirrorStatus : mirrorStatus,
                (mask1 & 0x4000000) != 0 ? entity.mMirrorData : mMirrorData,
                (mask1 & 0x8000000) != 0 ? entity.mirrorStatus2 : mirrorStatus2,
                (mask1 & 0x10000000) != 0 ? entity.mMirrorData2 : mMirrorData2,
                (mask1 & 0x20000000) != 0 ? entity.star : star,
                (mask1 & 0x40000000) != 0 ? entity.commentCount : commentCount,
                (mask1 & 0x80000000) != 0 ? entity.directComment : directComment,
                (mask2 & 1) != 0 ? entity.mH5Link : mH5Link, (mask2 & 2) != 0 ? entity.playedTime : playedTime,
                (mask2 & 4) != 0 ? entity.playedGameId : playedGameId,
                (mask2 & 8) != 0 ? entity.mutexPackage : mutexPackage,
                (mask2 & 0x10) != 0 ? entity.mVersionNumber : mVersionNumber,
                (mask2 & 0x20) != 0 ? entity.pluginLink : pluginLink,
                (mask2 & 0x40) != 0 ? entity.pluginDesc : pluginDesc,
                (mask2 & 0x80) != 0 ? entity.pluggableCollection : pluggableCollection,
                (mask2 & 0x100) != 0 ? entity._assignRemark : remark,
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
                (mask2 & 0x4000000) != 0 ? entity._recommendText : _recommendText,
                (mask2 & 0x8000000) != 0 ? entity.columnImage : columnImage,
                (mask2 & 0x10000000) != 0 ? entity.gAppsSwitch : gAppsSwitch,
                (mask2 & 0x20000000) != 0 ? entity.columnRank : columnRank,
                (mask2 & 0x40000000) != 0 ? entity.adIconActive : adIconActive,
                (mask2 & 0x80000000) != 0 ? entity.recommendTag : recommendTag,
                (mask3 & 1) != 0 ? entity.eventType : eventType, (mask3 & 2) != 0 ? entity.time : time,
                (mask3 & 4) != 0 ? entity.mIconFloat : mIconFloat,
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
                (mask4 & 8) != 0 ? entity.mIconThemeColor : mIconThemeColor,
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

    private @Nullable
    GameCollectionEntity pluggableCollection;

    @SerializedName("ignore_comment")
    private boolean ignoreComment;

    @SerializedName("selling_points")
    @Nullable
    private SellingPoints sellingPoints;

    @SerializedName("explain_text")
    @Nullable
    private final String _explainText;

    @Nullable
    private String installUrl;

    @SerializedName("code_id")
    @Nullable
    private String _codeId;

    @Nullable
    public final String getDownloadUrl() {
        return downloadUrl;
    }

    @Nullable
    public final String getPermissionDialogStatus() {
        return permissionDialogStatus;
    }

    public final String getAbbreviation2() {
        return _abbreviation;
    }

    @Nullable
    public final String getInstallUrl() {
        return installUrl;
    }

    public final Integer getAppointmentCount() {
        return _appointmentCount;
    }

    @Nullable
    public final String getSubjectId() {
        return subjectId;
    }

    public final long getPackageInstallTime() {
        return packageInstallTime;
    }

    @Nullable
    public final String getSubjectName() {
        return subjectName;
    }

    public final long getPackageLastUpdateTime() {
        return packageLastUpdateTime;
    }

    public final String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public final CommunityTopEntity getArticleData() {
        return articleData;
    }

    public final long getLastUsedTime() {
        return lastUsedTime;
    }

    public final Boolean getWifiAutoDownload() {
        return _wifiAutoDownload;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * entity for every holder and for later parceling.
     */
    @NotNull
    public final ArrayList<GameCollectionEntity> getCollection() {
        return collection;
    }

    @Nullable
    public final SimpleVideoEntity getCustomVideo2() {
        return customVideo;
    }

    public final GameEntity getMirrorData2() {
        return mMirrorData2;
    }

    public final Boolean getAcceleratorStatus() {
        return _acceleratorStatus;
    }

    @NotNull
    public final String getDownloadButtonShowContent() {
        return downloadButtonShowContent;
    }

    public final float getStar() {
        return star;
    }

    @NotNull
    public final String getGameType2() {
        return gameType;
    }

    @Nullable
    public final String getDspGamePackage() {
        return dspGamePackage;
    }

    public final String getIcon() {
        return mIcon;
    }

    @Nullable
    public final String getIconUrl() {
        return mIcon;
    }

    public final boolean isDirectComment2() {
        return directComment;
    }

    public final List<AcctGameInfo.ZoneInfo> getServiceArea2() {
        return _serviceArea;
    }

    public final boolean isAdData2() {
        return isAdData;
    }

    public final boolean isPluggable() {
        return isPluggable;
    }

    public final LinkEntity getH5Link2() {
        return mH5Link;
    }

    @NotNull
    public final String getAdSpaceId2() {
        return adSpaceId;
    }

    public final String getAdType() {
        return _adType;
    }

    public final long getPlayedTime() {
        return playedTime;
    }

    public final String getExplainText() {
        return _explainText;
    }

    @NotNull
    public final String getAdSpaceName2() {
        return adSpaceName;
    }

    public final String getCodeId() {
        return _codeId;
    }

    @NotNull
    public final String getPlayedGameId() {
        return playedGameId;
    }

    public final String getReplaceDspStatus() {
        return _replaceDspStatus;
    }

    @Nullable
    public final List<String> getMutexPackage2() {
        return mutexPackage;
    }

    @Nullable
    public final ArrayList<ApkEntity> getApkNormal() {
        return apkNormal;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    @NotNull
    public final String getAdFormat2() {
        return adFormat;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    public final TagStyleEntity getSubtitleStyle() {
        return mSubtitleStyle;
    }

    public final ArrayList<ApkEntity> getApkSearch() {
        return mApkSearch;
    }

    /**
     * @return 广告组id
     */
    @NotNull
    public final String getAdGroupId2() {
        return adGroupId;
    }

    /**
     * Returns the stored list without copying, so mutations by the caller are visible through this
     * entity.
     */
    @NotNull
    public final List<PluginLink> getPluginLink() {
        return pluginLink;
    }

    @Nullable
    public final TestEntity getTest() {
        return test;
    }

    @Nullable
    public final Display getDisplay2() {
        return display;
    }

    @NotNull
    public final String getPluginDesc() {
        return pluginDesc;
    }

    public final int getBackendSequence() {
        return backendSequence;
    }

    /**
     * Nullable, unlike collection. An absent "apk_link" yields null rather than an empty list.
     */
    @Nullable
    public final ArrayList<ApkLink> getApkLink2() {
        return apkLink;
    }

    @Nullable
    public final GameCollectionEntity getPluggableCollection() {
        return pluggableCollection;
    }

    @Nullable
    public final String getSubPageId() {
        return subPageId;
    }

    public final boolean isNewsExists() {
        return isNewsExists;
    }

    public final AssignRemark getAssignRemark() {
        return _assignRemark;
    }

    @NotNull
    public final List<AlvoZaGameTag> getServiceTag2() {
        return serviceTag;
    }

    @Nullable
    public final String getSubPageCode() {
        return subPageCode;
    }

    public final String getDownloadOffText() {
        return mDownloadOffText;
    }

    @NotNull
    public final ZoneEntity getZone2() {
        return zone;
    }

    public final String getDownloadOffStatus2() {
        return mDownloadOffStatus;
    }

    @NotNull
    public final ArrayList<TagStyleEntity> getGameTags2() {
        return gameTags;
    }

    public final Dialog getDownloadOffDialog2() {
        return mDownloadOffDialog;
    }

    public final boolean isIgnoreComment() {
        return ignoreComment;
    }

    public final String getRawIcon() {
        return mRawIcon;
    }

    @Nullable
    public final AddressDialog getOverseasAddressDialog2() {
        return overseasAddressDialog;
    }

    @Nullable
    public final WelfareText getWelfareText2() {
        return welfareText;
    }

    @Nullable
    public final String getServerType2() {
        return serverType;
    }

    @Nullable
    public final AddressDialog getLandPageAddressDialog() {
        return landPageAddressDialog;
    }

    @Nullable
    public final List<BigEvent> getEvent() {
        return event;
    }

    @Nullable
    public final ColorEntity getServerLabel2() {
        return serverLabel;
    }

    @Nullable
    public final SimulatorEntity getSimulator2() {
        return simulator;
    }

    public final boolean isOfficialEntry2() {
        return officialEntry;
    }

    @Nullable
    public final ServerCalendarEntity getServerEntity2() {
        return serverEntity;
    }

    public final boolean isAdvanceDownload2() {
        return mAdvanceDownload;
    }

    public final String getId() {
        return _id;
    }

    @Nullable
    public final String getPackageName2() {
        return packageName;
    }

    @Nullable
    public final List<GameEntity> getServerRemaining2() {
        return serverRemaining;
    }

    @NotNull
    public final String getSimulatorType2() {
        return simulatorType;
    }

    public final String getDownloadAddWord2() {
        return mDownloadAddWord;
    }

    @Nullable
    public final String getDownloadStatus3() {
        return mDownloadStatus;
    }

    public final boolean isRecentlyPlayed() {
        return isRecentlyPlayed;
    }

    public final boolean isReservable() {
        return mReservable;
    }

    @Nullable
    public final Integer getSequence2() {
        return sequence;
    }

    @Nullable
    public final String getBigImg2() {
        return bigImg;
    }

    public final String getDownloadStatusExtra() {
        return mDownloadStatusExtra;
    }

    public final boolean isActive2() {
        return active;
    }

    @Nullable
    public final String getCarouselImg() {
        return carouselImg;
    }

    public final String getDefaultDownloadType() {
        return mDefaultDownloadType;
    }

    @Nullable
    public final PackageDialogEntity getPackageDialog2() {
        return packageDialog;
    }

    // A copy through the entity's own parcel form, for callers that change a few fields (id,
    // version, platform, download type) without touching this entity.
    @NotNull
    public final GameEntity clone() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors. Return CONTENTS_FILE_DESCRIPTOR
     * only if such a field is added.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final GameDetailServer getMirrorServer2() {
        return mirrorServer;
    }

    @Nullable
    public final Integer getOuterSequence2() {
        return outerSequence;
    }

    @NotNull
    public final String getDspAdId() {
        return dspAdId;
    }

    @Nullable
    public final Long getKaifuTimeHint() {
        return kaifuTimeHint;
    }

    public final void setKaifuTimeHint(@Nullable Long kaifuTimeHint) {
        this.kaifuTimeHint = kaifuTimeHint;
    }

    @Nullable
    public final SimpleVideoEntity getTopVideo() {
        return topVideo;
    }

    /**
     * The body is empty, so calling it has no effect and touches no state.
     */
    public static void doNothing() {
    }

    public static void doNothingStatic() {

    }

    /**
     * Equality is by full value, not by _id alone. Every field is compared, including client-side
     * state such as playedTime, lastPlayedTime, active and download. Two copies of the same game
     * taken at different moments are unequal if any of these differ. A field left out of this
     * chain does not count toward equality.
     */
    @java.lang.Override
    public boolean equals(@Nullable
    java.lang.Object other) {
        // The reference check comes first so that comparing an object with itself skips the long,
        // recursive field walk below.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // The class is final, so no subclass can make equality asymmetric.
        if (!(other instanceof com.gh.gamecenter.feature.entity.GameEntity)) {
            return false;
        }
        com.gh.gamecenter.feature.entity.GameEntity that = (com.gh.gamecenter.feature.entity.GameEntity) other;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and null against
        // non-null counts as different. _id is checked first so that different games usually fail
        // on the first comparison. Reordering the checks changes only the cost, never the result.
        if (!Intrinsics.areEqual(this._id, that._id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mIcon, that.mIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mRawIcon, that.mRawIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mIconSubscript, that.mIconSubscript)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mName, that.mName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mSubtitle, that.mSubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mSubtitleStyle, that.mSubtitleStyle)) {
            return false;
        }
        if (this.mAdvanceDownload != that.mAdvanceDownload) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mBrief, that.mBrief)) {
            return false;
        }
        if (this.mReservable != that.mReservable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveStatus, that.reserveStatus)) {
            return false;
        }
        // List fields compare element by element in order, so the same APKs in a different order
        // make two games unequal. Each element's own equals decides whether a pair matches.
        if (!Intrinsics.areEqual(this.apk, that.apk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mApkSearch, that.mApkSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mApkIndex, that.mApkIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collection, that.collection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.test, that.test)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadAddWord, that.mDownloadAddWord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (this.isPluggable != that.isPluggable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.community, that.community)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, that.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkLink, that.apkLink)) {
            return false;
        }
        if (this.isNewsExists != that.isNewsExists) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadOffText, that.mDownloadOffText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadOffStatus, that.mDownloadOffStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadOffDialog, that.mDownloadOffDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverType, that.serverType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverLabel, that.serverLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverEntity, that.serverEntity)) {
            return false;
        }
        // serverRemaining, games, mMirrorData and mMirrorData2 hold GameEntity values, so equality
        // recurses into them. The nesting must stay acyclic: a game reachable from itself through
        // these fields makes equals recurse until the stack overflows.
        if (!Intrinsics.areEqual(this.serverRemaining, that.serverRemaining)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadStatus, that.mDownloadStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDownloadStatusExtra, that.mDownloadStatusExtra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mDefaultDownloadType, that.mDefaultDownloadType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kaifuTimeHint, that.kaifuTimeHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectData, that.subjectData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mTagStyle, that.mTagStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.des, that.des)) {
            return false;
        }
        // fixedTop and fixedTopHint are nullable Booleans. A missing value (null) and false are
        // therefore unequal here.
        if (!Intrinsics.areEqual(this.fixedTop, that.fixedTop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fixedTopHint, that.fixedTopHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadAd, that.downloadAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedGameIds, that.relatedGameIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadDialog, that.downloadDialog)) {
            return false;
        }
        if (this.isRelated != that.isRelated) {
            return false;
        }
        if (this.isRatingOpen != that.isRatingOpen) {
            return false;
        }
        if (this.isZoneOpen != that.isZoneOpen) {
            return false;
        }
        if (this.isBbsOpen != that.isBbsOpen) {
            return false;
        }
        if (this.showComment != that.showComment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mCategory, that.mCategory)) {
            return false;
        }
        if (this.download != that.download) {
            return false;
        }
        if (!Intrinsics.areEqual(this.games, that.games)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeSetting, that.homeSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indexPlugin, that.indexPlugin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, that.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissionDialogStatus, that.permissionDialogStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorStatus, that.mirrorStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mMirrorData, that.mMirrorData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorStatus2, that.mirrorStatus2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mMirrorData2, that.mMirrorData2)) {
            return false;
        }
        // Float.compare is used rather than != so that NaN equals NaN, which keeps equals
        // reflexive. Float.compare also treats 0.0f and -0.0f as different.
        if (java.lang.Float.compare(this.star, that.star) != 0) {
            return false;
        }
        if (this.commentCount != that.commentCount) {
            return false;
        }
        if (this.directComment != that.directComment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mH5Link, that.mH5Link)) {
            return false;
        }
        if (this.playedTime != that.playedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playedGameId, that.playedGameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mutexPackage, that.mutexPackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mVersionNumber, that.mVersionNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pluginLink, that.pluginLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pluginDesc, that.pluginDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pluggableCollection, that.pluggableCollection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._assignRemark, that._assignRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zone, that.zone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentDescription, that.commentDescription)) {
            return false;
        }
        if (this.ignoreComment != that.ignoreComment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overseasAddressDialog, that.overseasAddressDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landPageAddressDialog, that.landPageAddressDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simulator, that.simulator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simulatorType, that.simulatorType)) {
            return false;
        }
        if (this.isRecentlyPlayed != that.isRecentlyPlayed) {
            return false;
        }
        if (this.active != that.active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageDialog, that.packageDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topVideo, that.topVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnRecommend, that.columnRecommend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simulatorGameConfig, that.simulatorGameConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentTag, that.contentTag)) {
            return false;
        }
        if (this.updateTime != that.updateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bbsId, that.bbsId)) {
            return false;
        }
        if (this.recommendStar != that.recommendStar) {
            return false;
        }
        if (!Intrinsics.areEqual(this._recommendText, that._recommendText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnImage, that.columnImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gAppsSwitch, that.gAppsSwitch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnRank, that.columnRank)) {
            return false;
        }
        if (this.adIconActive != that.adIconActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendTag, that.recommendTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventType, that.eventType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mIconFloat, that.mIconFloat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentTagStatus, that.contentTagStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mirrorServer, that.mirrorServer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameUid, that.miniGameUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameAppId, that.miniGameAppId)) {
            return false;
        }
        if (this.miniGameAppStatus != that.miniGameAppStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameCategory, that.miniGameCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameAppLink, that.miniGameAppLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameAppPath, that.miniGameAppPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameExtData, that.miniGameExtData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniGameRecommendId, that.miniGameRecommendId)) {
            return false;
        }
        if (this.usage != that.usage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, that.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profit, that.profit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicityImg, that.publicityImg)) {
            return false;
        }
        if (this.location != that.location) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSetting, that.firstSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bubbleText, that.bubbleText)) {
            return false;
        }
        if (this.showSubtitle != that.showSubtitle) {
            return false;
        }
        if (this.showIconSubscript != that.showIconSubscript) {
            return false;
        }
        if (!Intrinsics.areEqual(this.welfareInfo, that.welfareInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._abbreviation, that._abbreviation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._appointmentCount, that._appointmentCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellingPoints, that.sellingPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleData, that.articleData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._wifiAutoDownload, that._wifiAutoDownload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._acceleratorStatus, that._acceleratorStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._serviceArea, that._serviceArea)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._explainText, that._explainText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkNormal, that.apkNormal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.announcementTag, that.announcementTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceTag, that.serviceTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mIconThemeColor, that.mIconThemeColor)) {
            return false;
        }
        if (this.reserveTime != that.reserveTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sequence, that.sequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outerSequence, that.outerSequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, that.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadType, that.downloadType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadCompleteType, that.downloadCompleteType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameVersion, that.gameVersion)) {
            return false;
        }
        if (this.useMirrorInfo != that.useMirrorInfo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cachedMirrorData, that.cachedMirrorData)) {
            return false;
        }
        if (this.lastPlayedTime != that.lastPlayedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayContent, that.displayContent)) {
            return false;
        }
        if (this.isPlatformRecommend != that.isPlatformRecommend) {
            return false;
        }
        if (!Intrinsics.areEqual(this.welcomeDialogId, that.welcomeDialogId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.welcomeDialogTitle, that.welcomeDialogTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectId, that.subjectId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subjectName, that.subjectName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerId, that.containerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerType, that.containerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameType, that.gameType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configUrl, that.configUrl)) {
            return false;
        }
        if (this.isAdData != that.isAdData) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSpaceId, that.adSpaceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSpaceName, that.adSpaceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameAdSourceId, that.gameAdSourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendType, that.recommendType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adFormat, that.adFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adGroupId, that.adGroupId)) {
            return false;
        }
        if (this.backendSequence != that.backendSequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subPageId, that.subPageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subPageCode, that.subPageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellingPointsText, that.sellingPointsText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameTags, that.gameTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellingPointTags, that.sellingPointTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.welfareText, that.welfareText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        }
        if (this.officialEntry != that.officialEntry) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bigImg, that.bigImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carouselImg, that.carouselImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspAdId, that.dspAdId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developer, that.developer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissionsUrl, that.permissionsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyUrl, that.privacyUrl)) {
            return false;
        }
        if (this.interactionType != that.interactionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchKey, that.searchKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageList, that.imageList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenshotList, that.screenshotList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suitableAge, that.suitableAge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.violenceLevel, that.violenceLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkSize, that.apkSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icpEntity, that.icpEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icpNumber, that.icpNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspLocation, that.dspLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, that.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLinkUrl, that.deepLinkUrl)) {
            return false;
        }
        if (this.isInsert != that.isInsert) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspSetting, that.dspSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showUrl, that.showUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickUrl, that.clickUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installUrl, that.installUrl)) {
            return false;
        }
        if (this.packageInstallTime != that.packageInstallTime) {
            return false;
        }
        if (this.packageLastUpdateTime != that.packageLastUpdateTime) {
            return false;
        }
        if (this.lastUsedTime != that.lastUsedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customVideo, that.customVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadButtonShowContent, that.downloadButtonShowContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dspGamePackage, that.dspGamePackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._adType, that._adType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._codeId, that._codeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._replaceDspStatus, that._replaceDspStatus)) {
            return false;
        }
        // This point is reached only when every compared field matched.
        return true;
    }

    @Nullable
    private final String privacyUrl;

    @Nullable
    private final String permissionsUrl;

    @Nullable
    public final String getDeveloper2() {
        return this.developer;
    }

    @Nullable
    public final GameSubjectData getSubjectData2() {
        return this.subjectData;
    }

    @NotNull
    public final String getMiniGameUid2() {
        return this.miniGameUid;
    }

    @Nullable
    public final String getPermissionsUrl2() {
        return this.permissionsUrl;
    }

    /**
     * Hands out the entity's own list rather than a copy, so changes a caller makes show up in
     * this entity.
     */
    public final ArrayList<TagStyleEntity> getTagStyle() {
        return mTagStyle;
    }

    @Nullable
    public final String getSimulatorGameConfig2() {
        return this.simulatorGameConfig;
    }

    @Nullable
    public final String getPrivacyUrl2() {
        return this.privacyUrl;
    }

    @Nullable
    public final String getIconSubscript2() {
        return this.mIconSubscript;
    }

    /**
     * Folds every field into one int as result = result * 31 + h, so equal field values always
     * give equal hashes. Int overflow wraps silently and is part of the value. Moving a step
     * changes every hash value, though equal objects still match each other. Almost every field is
     * mutable, so changing one after the entity is stored as a HashMap key or HashSet element
     * leaves it in the wrong bucket, and lookups no longer find it.
     */
    @Override
    public int hashCode() {
        // Seeds from _id with no null check, so _id must be set before hashing or this throws
        // NullPointerException. The same holds for every field below that is hashed without a "==
        // null" guard. Example: _id "a" gives 97, and a null mIcon then gives 97 * 31 + 0 = 3007.
        int result = this._id.hashCode();
        result = result * 31 + (this.mIcon == null ? 0 : this.mIcon.hashCode());
        result = result * 31 + (this.mRawIcon == null ? 0 : this.mRawIcon.hashCode());
        result = result * 31 + (this.mIconSubscript == null ? 0 : this.mIconSubscript.hashCode());
        result = result * 31 + (this.mName == null ? 0 : this.mName.hashCode());
        result = result * 31 + this.mSubtitle.hashCode();
        result = result * 31 + (this.mSubtitleStyle == null ? 0 : this.mSubtitleStyle.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, never 0, so a false flag still
        // shifts the result.
        result = result * 31 + Boolean.hashCode(this.mAdvanceDownload);
        result = result * 31 + (this.mBrief == null ? 0 : this.mBrief.hashCode());
        result = result * 31 + Boolean.hashCode(this.mReservable);
        result = result * 31 + this.reserveStatus.hashCode();
        result = result * 31 + (this.apk == null ? 0 : this.apk.hashCode());
        result = result * 31 + (this.mApkSearch == null ? 0 : this.mApkSearch.hashCode());
        result = result * 31 + (this.mApkIndex == null ? 0 : this.mApkIndex.hashCode());
        // List hashes depend on element order as well as content, so the same items in another
        // order give another hash.
        result = result * 31 + this.collection.hashCode();
        result = result * 31 + (this.test == null ? 0 : this.test.hashCode());
        result = result * 31 + (this.mDownloadAddWord == null ? 0 : this.mDownloadAddWord.hashCode());
        result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + Boolean.hashCode(this.isPluggable);
        result = result * 31 + (this.link == null ? 0 : this.link.hashCode());
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.community == null ? 0 : this.community.hashCode());
        result = result * 31 + (this.display == null ? 0 : this.display.hashCode());
        result = result * 31 + (this.apkLink == null ? 0 : this.apkLink.hashCode());
        result = result * 31 + Boolean.hashCode(this.isNewsExists);
        result = result * 31 + (this.mDownloadOffText == null ? 0 : this.mDownloadOffText.hashCode());
        result = result * 31 + (this.mDownloadOffStatus == null ? 0 : this.mDownloadOffStatus.hashCode());
        result = result * 31 + (this.mDownloadOffDialog == null ? 0 : this.mDownloadOffDialog.hashCode());
        result = result * 31 + (this.serverType == null ? 0 : this.serverType.hashCode());
        result = result * 31 + (this.serverLabel == null ? 0 : this.serverLabel.hashCode());
        result = result * 31 + (this.serverEntity == null ? 0 : this.serverEntity.hashCode());
        result = result * 31 + (this.serverRemaining == null ? 0 : this.serverRemaining.hashCode());
        result = result * 31 + (this.mDownloadStatus == null ? 0 : this.mDownloadStatus.hashCode());
        result = result * 31 + this.mDownloadStatusExtra.hashCode();
        result = result * 31 + this.mDefaultDownloadType.hashCode();
        // For this boxed Long, null and 0L both hash to 0, so the hash cannot tell them apart.
        result = result * 31 + (this.kaifuTimeHint == null ? 0 : this.kaifuTimeHint.hashCode());
        result = result * 31 + (this.subjectData == null ? 0 : this.subjectData.hashCode());
        result = result * 31 + this.mTagStyle.hashCode();
        result = result * 31 + (this.des == null ? 0 : this.des.hashCode());
        // A null Boolean hashes to 0 while Boolean.FALSE hashes to 1237. An absent "is_fixed_top"
        // and an explicit false therefore give different hashes.
        result = result * 31 + (this.fixedTop == null ? 0 : this.fixedTop.hashCode());
        result = result * 31 + (this.fixedTopHint == null ? 0 : this.fixedTopHint.hashCode());
        result = result * 31 + (this.downloadAd == null ? 0 : this.downloadAd.hashCode());
        result = result * 31 + (this.relatedGameIds == null ? 0 : this.relatedGameIds.hashCode());
        result = result * 31 + (this.downloadDialog == null ? 0 : this.downloadDialog.hashCode());
        result = result * 31 + Boolean.hashCode(this.isRelated);
        result = result * 31 + Boolean.hashCode(this.isRatingOpen);
        result = result * 31 + Boolean.hashCode(this.isZoneOpen);
        result = result * 31 + Boolean.hashCode(this.isBbsOpen);
        result = result * 31 + Boolean.hashCode(this.showComment);
        result = result * 31 + (this.mCategory == null ? 0 : this.mCategory.hashCode());
        // Plain int fields are added unchanged after the multiply, so a download of 5 adds exactly
        // 5.
        result = result * 31 + this.download;
        result = result * 31 + (this.games == null ? 0 : this.games.hashCode());
        result = result * 31 + this.homeSetting.hashCode();
        result = result * 31 + this.indexPlugin.hashCode();
        result = result * 31 + (this.info == null ? 0 : this.info.hashCode());
        result = result * 31 + (this.permissionDialogStatus == null ? 0 : this.permissionDialogStatus.hashCode());
        result = result * 31 + (this.mirrorStatus == null ? 0 : this.mirrorStatus.hashCode());
        // This recurses into the nested mirror entity, and the same happens for mMirrorData2,
        // serverRemaining and games. A chain of these references that leads back to this same
        // object never ends and fails with StackOverflowError, so they must not form a cycle.
        result = result * 31 + (this.mMirrorData == null ? 0 : this.mMirrorData.hashCode());
        result = result * 31 + (this.mirrorStatus2 == null ? 0 : this.mirrorStatus2.hashCode());
        result = result * 31 + (this.mMirrorData2 == null ? 0 : this.mMirrorData2.hashCode());
        // floatToIntBits keeps the rules of Float.equals. Every NaN maps to one bit pattern, while
        // 0.0f and -0.0f give different values (0 and 0x80000000), so a star that flips sign at
        // zero changes the hash.
        result = result * 31 + Float.floatToIntBits(this.star);
        result = result * 31 + this.commentCount;
        result = result * 31 + Boolean.hashCode(this.directComment);
        result = result * 31 + (this.mH5Link == null ? 0 : this.mH5Link.hashCode());
        // Long.hashCode is (int) (v ^ (v >>> 32)). Example: 1L << 32 and 1L both hash to 1, so two
        // played times far apart can collide.
        result = result * 31 + Long.hashCode(this.playedTime);
        result = result * 31 + this.playedGameId.hashCode();
        result = result * 31 + (this.mutexPackage == null ? 0 : this.mutexPackage.hashCode());
        result = result * 31 + this.mVersionNumber.hashCode();
        result = result * 31 + this.pluginLink.hashCode();
        result = result * 31 + this.pluginDesc.hashCode();
        result = result * 31 + (this.pluggableCollection == null ? 0 : this.pluggableCollection.hashCode());
        result = result * 31 + (this._assignRemark == null ? 0 : this._assignRemark.hashCode());
        result = result * 31 + this.zone.hashCode();
        result = result * 31 + this.commentDescription.hashCode();
        result = result * 31 + Boolean.hashCode(this.ignoreComment);
        result = result * 31 + (this.overseasAddressDialog == null ? 0 : this.overseasAddressDialog.hashCode());
        result = result * 31 + (this.landPageAddressDialog == null ? 0 : this.landPageAddressDialog.hashCode());
        result = result * 31 + (this.simulator == null ? 0 : this.simulator.hashCode());
        result = result * 31 + this.simulatorType.hashCode();
        result = result * 31 + Boolean.hashCode(this.isRecentlyPlayed);
        result = result * 31 + Boolean.hashCode(this.active);
        result = result * 31 + (this.packageDialog == null ? 0 : this.packageDialog.hashCode());
        result = result * 31 + (this.topVideo == null ? 0 : this.topVideo.hashCode());
        result = result * 31 + (this.columnRecommend == null ? 0 : this.columnRecommend.hashCode());
        result = result * 31 + (this.simulatorGameConfig == null ? 0 : this.simulatorGameConfig.hashCode());
        result = result * 31 + (this.contentTag == null ? 0 : this.contentTag.hashCode());
        result = result * 31 + Long.hashCode(this.updateTime);
        result = result * 31 + this.bbsId.hashCode();
        result = result * 31 + this.recommendStar;
        result = result * 31 + this._recommendText.hashCode();
        result = result * 31 + this.columnImage.hashCode();
        result = result * 31 + (this.gAppsSwitch == null ? 0 : this.gAppsSwitch.hashCode());
        result = result * 31 + (this.columnRank == null ? 0 : this.columnRank.hashCode());
        result = result * 31 + Boolean.hashCode(this.adIconActive);
        result = result * 31 + this.recommendTag.hashCode();
        result = result * 31 + this.eventType.hashCode();
        result = result * 31 + (this.time == null ? 0 : this.time.hashCode());
        result = result * 31 + (this.mIconFloat == null ? 0 : this.mIconFloat.hashCode());
        result = result * 31 + this.contentTagStatus.hashCode();
        result = result * 31 + (this.mirrorServer == null ? 0 : this.mirrorServer.hashCode());
        result = result * 31 + this.messageId.hashCode();
        result = result * 31 + this.miniGameUid.hashCode();
        result = result * 31 + this.miniGameAppId.hashCode();
        result = result * 31 + this.miniGameAppStatus;
        result = result * 31 + this.miniGameCategory.hashCode();
        result = result * 31 + this.miniGameAppLink.hashCode();
        result = result * 31 + this.miniGameAppPath.hashCode();
        result = result * 31 + this.miniGameExtData.hashCode();
        result = result * 31 + this.miniGameRecommendId.hashCode();
        result = result * 31 + this.usage;
        result = result * 31 + this.banner.hashCode();
        result = result * 31 + this.profit.hashCode();
        result = result * 31 + (this.publicityImg == null ? 0 : this.publicityImg.hashCode());
        result = result * 31 + this.location;
        result = result * 31 + (this.firstSetting == null ? 0 : this.firstSetting.hashCode());
        result = result * 31 + this.bubbleText.hashCode();
        result = result * 31 + Boolean.hashCode(this.showSubtitle);
        result = result * 31 + Boolean.hashCode(this.showIconSubscript);
        result = result * 31 + (this.welfareInfo == null ? 0 : this.welfareInfo.hashCode());
        result = result * 31 + (this._abbreviation == null ? 0 : this._abbreviation.hashCode());
        result = result * 31 + (this._appointmentCount == null ? 0 : this._appointmentCount.hashCode());
        result = result * 31 + (this.sellingPoints == null ? 0 : this.sellingPoints.hashCode());
        result = result * 31 + (this.articleData == null ? 0 : this.articleData.hashCode());
        result = result * 31 + (this._wifiAutoDownload == null ? 0 : this._wifiAutoDownload.hashCode());
        result = result * 31 + (this._acceleratorStatus == null ? 0 : this._acceleratorStatus.hashCode());
        result = result * 31 + (this._serviceArea == null ? 0 : this._serviceArea.hashCode());
        result = result * 31 + (this._explainText == null ? 0 : this._explainText.hashCode());
        result = result * 31 + (this.apkNormal == null ? 0 : this.apkNormal.hashCode());
        result = result * 31 + this.announcementTag.hashCode();
        result = result * 31 + this.serviceTag.hashCode();
        result = result * 31 + this.mIconThemeColor.hashCode();
        result = result * 31 + Long.hashCode(this.reserveTime);
        result = result * 31 + (this.sequence == null ? 0 : this.sequence.hashCode());
        result = result * 31 + (this.outerSequence == null ? 0 : this.outerSequence.hashCode());
        result = result * 31 + (this.platform == null ? 0 : this.platform.hashCode());
        result = result * 31 + (this.downloadType == null ? 0 : this.downloadType.hashCode());
        result = result * 31 + (this.downloadCompleteType == null ? 0 : this.downloadCompleteType.hashCode());
        result = result * 31 + this.gameVersion.hashCode();
        result = result * 31 + Boolean.hashCode(this.useMirrorInfo);
        result = result * 31 + (this.cachedMirrorData == null ? 0 : this.cachedMirrorData.hashCode());
        result = result * 31 + Long.hashCode(this.lastPlayedTime);
        result = result * 31 + this.displayContent.hashCode();
        result = result * 31 + Boolean.hashCode(this.isPlatformRecommend);
        result = result * 31 + (this.welcomeDialogId == null ? 0 : this.welcomeDialogId.hashCode());
        result = result * 31 + (this.welcomeDialogTitle == null ? 0 : this.welcomeDialogTitle.hashCode());
        result = result * 31 + (this.subjectId == null ? 0 : this.subjectId.hashCode());
        result = result * 31 + (this.subjectName == null ? 0 : this.subjectName.hashCode());
        result = result * 31 + (this.containerId == null ? 0 : this.containerId.hashCode());
        result = result * 31 + (this.containerType == null ? 0 : this.containerType.hashCode());
        result = result * 31 + this.gameType.hashCode();
        result = result * 31 + this.configUrl.hashCode();
        result = result * 31 + Boolean.hashCode(this.isAdData);
        result = result * 31 + this.adSpaceId.hashCode();
        result = result * 31 + this.adSpaceName.hashCode();
        result = result * 31 + this.gameAdSourceId.hashCode();
        result = result * 31 + this.recommendType.hashCode();
        result = result * 31 + this.adFormat.hashCode();
        result = result * 31 + this.adGroupId.hashCode();
        result = result * 31 + this.backendSequence;
        result = result * 31 + (this.subPageId == null ? 0 : this.subPageId.hashCode());
        result = result * 31 + (this.subPageCode == null ? 0 : this.subPageCode.hashCode());
        result = result * 31 + this.sellingPointsText.hashCode();
        result = result * 31 + this.gameTags.hashCode();
        result = result * 31 + this.sellingPointTags.hashCode();
        result = result * 31 + (this.welfareText == null ? 0 : this.welfareText.hashCode());
        result = result * 31 + (this.event == null ? 0 : this.event.hashCode());
        result = result * 31 + Boolean.hashCode(this.officialEntry);
        result = result * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = result * 31 + (this.bigImg == null ? 0 : this.bigImg.hashCode());
        result = result * 31 + (this.carouselImg == null ? 0 : this.carouselImg.hashCode());
        result = result * 31 + this.dspAdId.hashCode();
        result = result * 31 + (this.developer == null ? 0 : this.developer.hashCode());
        result = result * 31 + (this.permissionsUrl == null ? 0 : this.permissionsUrl.hashCode());
        result = result * 31 + (this.privacyUrl == null ? 0 : this.privacyUrl.hashCode());
        result = result * 31 + this.interactionType;
        result = result * 31 + (this.searchKey == null ? 0 : this.searchKey.hashCode());
        result = result * 31 + (this.imageList == null ? 0 : this.imageList.hashCode());
        result = result * 31 + (this.screenshotList == null ? 0 : this.screenshotList.hashCode());
        result = result * 31 + (this.suitableAge == null ? 0 : this.suitableAge.hashCode());
        result = result * 31 + (this.violenceLevel == null ? 0 : this.violenceLevel.hashCode());
        result = result * 31 + (this.apkSize == null ? 0 : this.apkSize.hashCode());
        result = result * 31 + (this.icpEntity == null ? 0 : this.icpEntity.hashCode());
        result = result * 31 + (this.icpNumber == null ? 0 : this.icpNumber.hashCode());
        result = result * 31 + (this.dspLocation == null ? 0 : this.dspLocation.hashCode());
        result = result * 31 + this.targetUrl.hashCode();
        result = result * 31 + this.deepLinkUrl.hashCode();
        result = result * 31 + Boolean.hashCode(this.isInsert);
        result = result * 31 + this.dspSetting.hashCode();
        result = result * 31 + (this.showUrl == null ? 0 : this.showUrl.hashCode());
        result = result * 31 + (this.clickUrl == null ? 0 : this.clickUrl.hashCode());
        result = result * 31 + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode());
        result = result * 31 + (this.installUrl == null ? 0 : this.installUrl.hashCode());
        result = result * 31 + Long.hashCode(this.packageInstallTime);
        result = result * 31 + Long.hashCode(this.packageLastUpdateTime);
        result = result * 31 + Long.hashCode(this.lastUsedTime);
        result = result * 31 + (this.customVideo == null ? 0 : this.customVideo.hashCode());
        result = result * 31 + this.downloadButtonShowContent.hashCode();
        result = result * 31 + (this.dspGamePackage == null ? 0 : this.dspGamePackage.hashCode());
        result = result * 31 + (this._adType == null ? 0 : this._adType.hashCode());
        result = result * 31 + (this._codeId == null ? 0 : this._codeId.hashCode());
        // The last field is folded straight into the return value, so a new field hashed after it
        // needs its own step before this line.
        return result * 31 + (this._replaceDspStatus == null ? 0 : this._replaceDspStatus.hashCode());
    }

    /**
     * Read from "column_image".
     */
    @SerializedName("column_image")
    @NotNull
    private String columnImage;

    /**
     * 微游戏打开链接
     */
    @SerializedName("appidLink")
    @NotNull
    private String miniGameAppLink;

    /**
     * Final and unannotated, so it is filled from the "interactionType" key.
     */
    private final int interactionType;

    /**
     * Images of type DspEntity.BidInfo.Image, read from "imageList".
     */
    @Nullable
    private final List<DspEntity.BidInfo.Image> imageList;

    /**
     * Boxed so that an absent age stays null rather than 0.
     */
    @Nullable
    private final Integer suitableAge;

    /**
     * Read from "violenceLevel"; null when absent.
     */
    @Nullable
    private final String violenceLevel;

    /**
     * Read from "icpEntity".
     */
    @Nullable
    private final String icpEntity;

    /**
     * Read from "icpNumber".
     */
    @Nullable
    private final String icpNumber;

    @NotNull
    private final String targetUrl;

    public final int getInteractionType() {
        return interactionType;
    }

    @Nullable
    public final String getPlatform() {
        return platform;
    }

    @Nullable
    public final List<DspEntity.BidInfo.Image> getImageList() {
        return imageList;
    }

    /**
     * Carries no nullability annotation, but mBrief is nullable, so this can return null.
     */
    public final String getBrief() {
        return mBrief;
    }

    public final int getRecommendStar() {
        return recommendStar;
    }

    @Nullable
    public final String getDownloadType() {
        return downloadType;
    }

    @Nullable
    public final String getImage() {
        return image;
    }

    @Nullable
    public final Integer getSuitableAge() {
        return suitableAge;
    }

    @NotNull
    public final String getColumnImage() {
        return columnImage;
    }

    public final boolean isRelated() {
        return isRelated;
    }

    public final boolean isRatingOpen() {
        return isRatingOpen;
    }

    @NotNull
    public final String getRecommendTag() {
        return recommendTag;
    }

    @NotNull
    public final String getProfit() {
        return profit;
    }

    @Nullable
    public final String getDspLocation() {
        return dspLocation;
    }

    /**
     * Can return null, since mName is nullable.
     */
    public final String getName() {
        return mName;
    }

    @NotNull
    public final String getEventType() {
        return eventType;
    }

    @Nullable
    public final List<String> getPublicityImg() {
        return publicityImg;
    }

    @NotNull
    public final String getTargetUrl() {
        return targetUrl;
    }

    public final boolean getShowComment() {
        return showComment;
    }

    @Nullable
    public final TimeEntity getTime() {
        return time;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in declaration-like order. List fields print each element's own
        // toString. Nested GameEntity values (games, cachedMirrorData) print recursively, so an
        // entity must never reach itself through them or this call will not terminate. Nullable
        // fields print as "null".
        StringBuilder builder = new StringBuilder().append("GameEntity(_id=").append(_id).append(", mIcon=")
                .append(mIcon).append(", mRawIcon=").append(mRawIcon).append(", mIconSubscript=").append(mIconSubscript)
                .append(", mName=").append(mName).append(", mSubtitle=").append(mSubtitle).append(", mSubtitleStyle=")
                .append(mSubtitleStyle).append(", mAdvanceDownload=").append(mAdvanceDownload).append(", mBrief=")
                .append(mBrief).append(", mReservable=").append(mReservable).append(", reserveStatus=")
                .append(reserveStatus).append(", apk=").append(apk).append(", mApkSearch=").append(mApkSearch)
                .append(", mApkIndex=").append(mApkIndex).append(", collection=").append(collection).append(", test=")
                .append(test).append(", mDownloadAddWord=").append(mDownloadAddWord).append(", image=").append(image)
                .append(", type=").append(type).append(", isPluggable=").append(isPluggable).append(", link=")
                .append(link).append(", text=").append(text).append(", community=").append(community)
                .append(", display=").append(display).append(", apkLink=").append(apkLink).append(", isNewsExists=")
                .append(isNewsExists).append(", mDownloadOffText=").append(mDownloadOffText)
                .append(", mDownloadOffStatus=").append(mDownloadOffStatus).append(", mDownloadOffDialog=")
                .append(mDownloadOffDialog).append(", serverType=").append(serverType).append(", serverLabel=")
                .append(serverLabel).append(", serverEntity=").append(serverEntity).append(", serverRemaining=")
                .append(serverRemaining).append(", mDownloadStatus=").append(mDownloadStatus)
                .append(", mDownloadStatusExtra=").append(mDownloadStatusExtra).append(", mDefaultDownloadType=")
                .append(mDefaultDownloadType).append(", kaifuTimeHint=").append(kaifuTimeHint).append(", subjectData=")
                .append(subjectData).append(", mTagStyle=").append(mTagStyle).append(", des=").append(des)
                .append(", fixedTop=").append(fixedTop).append(", fixedTopHint=").append(fixedTopHint)
                .append(", downloadAd=").append(downloadAd).append(", relatedGameIds=").append(relatedGameIds)
                .append(", downloadDialog=").append(downloadDialog).append(", isRelated=").append(isRelated)
                .append(", isRatingOpen=").append(isRatingOpen).append(", isZoneOpen=").append(isZoneOpen)
                .append(", isBbsOpen=").append(isBbsOpen).append(", showComment=").append(showComment)
                .append(", mCategory=").append(mCategory).append(", download=").append(download).append(", games=")
                .append(games).append(", homeSetting=").append(homeSetting).append(", indexPlugin=").append(indexPlugin)
                .append(", info=").append(info).append(", permissionDialogStatus=").append(permissionDialogStatus)
                .append(", mirrorStatus=").append(mirrorStatus).append(", mMirrorData=").append(mMirrorData)
                .append(", mirrorStatus2=").append(mirrorStatus2).append(", mMirrorData2=").append(mMirrorData2)
                .append(", star=").append(star).append(", commentCount=").append(commentCount)
                .append(", directComment=").append(directComment).append(", mH5Link=").append(mH5Link)
                .append(", playedTime=").append(playedTime).append(", playedGameId=").append(playedGameId)
                .append(", mutexPackage=").append(mutexPackage).append(", mVersionNumber=").append(mVersionNumber)
                .append(", pluginLink=").append(pluginLink).append(", pluginDesc=").append(pluginDesc)
                .append(", pluggableCollection=").append(pluggableCollection).append(", _assignRemark=")
                .append(_assignRemark).append(", zone=").append(zone).append(", commentDescription=")
                .append(commentDescription).append(", ignoreComment=").append(ignoreComment)
                .append(", overseasAddressDialog=").append(overseasAddressDialog).append(", landPageAddressDialog=")
                .append(landPageAddressDialog).append(", simulator=").append(simulator).append(", simulatorType=")
                .append(simulatorType).append(", isRecentlyPlayed=").append(isRecentlyPlayed).append(", active=")
                .append(active).append(", packageDialog=").append(packageDialog).append(", topVideo=").append(topVideo)
                .append(", columnRecommend=").append(columnRecommend).append(", simulatorGameConfig=")
                .append(simulatorGameConfig).append(", contentTag=").append(contentTag).append(", updateTime=")
                .append(updateTime).append(", bbsId=").append(bbsId).append(", recommendStar=").append(recommendStar)
                .append(", _recommendText=").append(_recommendText).append(", columnImage=").append(columnImage)
                .append(", gAppsSwitch=").append(gAppsSwitch).append(", columnRank=").append(columnRank)
                .append(", adIconActive=").append(adIconActive).append(", recommendTag=").append(recommendTag)
                .append(", eventType=").append(eventType).append(", time=").append(time).append(", mIconFloat=")
                .append(mIconFloat).append(", contentTagStatus=").append(contentTagStatus).append(", mirrorServer=")
                .append(mirrorServer).append(", messageId=").append(messageId).append(", miniGameUid=")
                .append(miniGameUid).append(", miniGameAppId=").append(miniGameAppId).append(", miniGameAppStatus=")
                .append(miniGameAppStatus).append(", miniGameCategory=").append(miniGameCategory)
                .append(", miniGameAppLink=").append(miniGameAppLink).append(", miniGameAppPath=")
                .append(miniGameAppPath).append(", miniGameExtData=").append(miniGameExtData)
                .append(", miniGameRecommendId=").append(miniGameRecommendId).append(", usage=").append(usage)
                .append(", banner=").append(banner).append(", profit=").append(profit).append(", publicityImg=")
                .append(publicityImg).append(", location=").append(location).append(", firstSetting=")
                .append(firstSetting).append(", bubbleText=").append(bubbleText).append(", showSubtitle=")
                .append(showSubtitle).append(", showIconSubscript=").append(showIconSubscript).append(", welfareInfo=")
                .append(welfareInfo).append(", _abbreviation=").append(_abbreviation).append(", _appointmentCount=")
                .append(_appointmentCount).append(", sellingPoints=").append(sellingPoints).append(", articleData=")
                .append(articleData).append(", _wifiAutoDownload=").append(_wifiAutoDownload)
                .append(", _acceleratorStatus=").append(_acceleratorStatus).append(", _serviceArea=")
                .append(_serviceArea).append(", _explainText=").append(_explainText).append(", apkNormal=")
                .append(apkNormal).append(", announcementTag=").append(announcementTag).append(", serviceTag=")
                .append(serviceTag).append(", mIconThemeColor=").append(mIconThemeColor).append(", reserveTime=")
                .append(reserveTime).append(", sequence=").append(sequence).append(", outerSequence=")
                .append(outerSequence).append(", platform=").append(platform).append(", downloadType=")
                .append(downloadType).append(", downloadCompleteType=").append(downloadCompleteType)
                .append(", gameVersion=").append(gameVersion).append(", useMirrorInfo=").append(useMirrorInfo)
                .append(", cachedMirrorData=").append(cachedMirrorData).append(", lastPlayedTime=")
                .append(lastPlayedTime).append(", displayContent=").append(displayContent)
                .append(", isPlatformRecommend=").append(isPlatformRecommend).append(", welcomeDialogId=")
                .append(welcomeDialogId).append(", welcomeDialogTitle=").append(welcomeDialogTitle)
                .append(", subjectId=").append(subjectId).append(", subjectName=").append(subjectName)
                .append(", containerId=").append(containerId).append(", containerType=").append(containerType)
                .append(", gameType=").append(gameType).append(", configUrl=").append(configUrl).append(", isAdData=")
                .append(isAdData).append(", adSpaceId=").append(adSpaceId).append(", adSpaceName=").append(adSpaceName)
                .append(", gameAdSourceId=").append(gameAdSourceId).append(", recommendType=").append(recommendType)
                .append(", adFormat=").append(adFormat).append(", adGroupId=").append(adGroupId)
                .append(", backendSequence=").append(backendSequence).append(", subPageId=").append(subPageId)
                .append(", subPageCode=").append(subPageCode).append(", sellingPointsText=").append(sellingPointsText)
                .append(", gameTags=").append(gameTags).append(", sellingPointTags=").append(sellingPointTags)
                .append(", welfareText=").append(welfareText).append(", event=").append(event)
                .append(", officialEntry=").append(officialEntry).append(", packageName=").append(packageName)
                .append(", bigImg=").append(bigImg).append(", carouselImg=").append(carouselImg).append(", dspAdId=")
                .append(dspAdId).append(", developer=").append(developer).append(", permissionsUrl=")
                .append(permissionsUrl).append(", privacyUrl=").append(privacyUrl).append(", interactionType=")
                .append(interactionType).append(", searchKey=").append(searchKey).append(", imageList=")
                .append(imageList).append(", screenshotList=").append(screenshotList).append(", suitableAge=")
                .append(suitableAge).append(", violenceLevel=").append(violenceLevel).append(", apkSize=")
                .append(apkSize).append(", icpEntity=").append(icpEntity).append(", icpNumber=").append(icpNumber)
                .append(", dspLocation=").append(dspLocation).append(", targetUrl=").append(targetUrl)
                .append(", deepLinkUrl=").append(deepLinkUrl).append(", isInsert=").append(isInsert)
                .append(", dspSetting=").append(dspSetting).append(", showUrl=").append(showUrl).append(", clickUrl=")
                .append(clickUrl).append(", downloadUrl=").append(downloadUrl);
        // Continues the same builder with the remaining fields and the closing ')'. A new field
        // belongs before the ')' append so the output stays balanced.
        return builder.append(", installUrl=").append(installUrl).append(", packageInstallTime=")
                .append(packageInstallTime).append(", packageLastUpdateTime=").append(packageLastUpdateTime)
                .append(", lastUsedTime=").append(lastUsedTime).append(", customVideo=").append(customVideo)
                .append(", downloadButtonShowContent=").append(downloadButtonShowContent).append(", dspGamePackage=")
                .append(dspGamePackage).append(", _adType=").append(_adType).append(", _codeId=").append(_codeId)
                .append(", _replaceDspStatus=").append(_replaceDspStatus).append(')').toString();
    }

    public final int getLocation() {
        return location;
    }

    /**
     * Returns the "apk_index" list, which may be null.
     */
    public final ArrayList<ApkEntity> getApkIndex() {
        return mApkIndex;
    }

    /**
     * Returns mCategory as is, with no default applied.
     */
    public final String getCategory() {
        return mCategory;
    }

    public final boolean getUseMirrorInfo() {
        return useMirrorInfo;
    }

    @NotNull
    public final String getBubbleText() {
        return bubbleText;
    }

    /**
     * Returns a nested GameEntity or null. Its own toString also prints recursively.
     */
    @Nullable
    public final GameEntity getCachedMirrorData() {
        return cachedMirrorData;
    }

    @NotNull
    public final DspSetting getDspSetting() {
        return dspSetting;
    }

    @NotNull
    public final String getDspGameId() {
        return dspSetting.dspGameId;
    }

    /**
     * One of three ArrayList<TagStyleEntity> fields, with gameTags and mTagStyle. Because they
     * share a type, swapping them in a constructor or copy call still compiles.
     */
    @SerializedName(value = "selling_point_tags")
    @NotNull
    private ArrayList<TagStyleEntity> sellingPointTags;

    /**
     * Builds a new entity purely from the arguments and never reads this object's fields. To
     * change one value, the caller has to pass every other current value too, or that value is
     * replaced by whatever was passed. Each parameter carries the name of the field it sets.
     */
    @NotNull
    public final GameEntity copy(@NotNull String _id, @Nullable String mIcon,
                               @Nullable String mRawIcon, @Nullable String mIconSubscript,
                               @Nullable String mName, @NotNull String mSubtitle,
                               @Nullable TagStyleEntity mSubtitleStyle, boolean mAdvanceDownload,
                               @Nullable String mBrief, boolean mReservable,
                               @NotNull String reserveStatus, @Nullable ArrayList<ApkEntity> apk,
                               @Nullable ArrayList<ApkEntity> mApkSearch,
                               @Nullable ArrayList<ApkEntity> mApkIndex,
                               @NotNull ArrayList<GameCollectionEntity> collection,
                               @Nullable TestEntity test, @Nullable String mDownloadAddWord,
                               @Nullable String image, @Nullable String type,
                               boolean isPluggable, @Nullable String link,
                               @Nullable String text, @Nullable CommunityEntity community,
                               @Nullable Display display, @Nullable ArrayList<ApkLink> apkLink,
                               boolean isNewsExists, @Nullable String mDownloadOffText,
                               @Nullable String mDownloadOffStatus, @Nullable Dialog mDownloadOffDialog,
                               @Nullable String serverType, @Nullable ColorEntity serverLabel,
                               @Nullable ServerCalendarEntity serverEntity,
                               @Nullable List<GameEntity> serverRemaining,
                               @Nullable String mDownloadStatus, @NotNull String mDownloadStatusExtra,
                               @NotNull String mDefaultDownloadType, @Nullable Long kaifuTimeHint,
                               @Nullable GameSubjectData subjectData,
                               @NotNull ArrayList<TagStyleEntity> mTagStyle,
                               @Nullable String des, @Nullable Boolean fixedTop,
                               @Nullable Boolean fixedTopHint, @Nullable LinkEntity downloadAd,
                               @Nullable ArrayList<String> relatedGameIds,
                               @Nullable ArrayList<Dialog> downloadDialog, boolean isRelated,
                               boolean isRatingOpen, boolean isZoneOpen, boolean isBbsOpen,
                               boolean showComment, @Nullable String mCategory, int download,
                               @Nullable List<GameEntity> games,
                               @NotNull HomeSetting homeSetting, @NotNull String indexPlugin,
                               @Nullable GameInfo info, @Nullable String permissionDialogStatus,
                               @Nullable String mirrorStatus, @Nullable GameEntity mMirrorData,
                               @Nullable String mirrorStatus2, @Nullable GameEntity mMirrorData2,
                               float star, int commentCount, boolean directComment,
                               @Nullable LinkEntity mH5Link, long playedTime,
                               @NotNull String playedGameId, @Nullable List<String> mutexPackage,
                               @NotNull String mVersionNumber,
                               @NotNull List<PluginLink> pluginLink, @NotNull String pluginDesc,
                               @Nullable GameCollectionEntity pluggableCollection,
                               @Nullable AssignRemark remark, @NotNull ZoneEntity zone,
                               @NotNull String commentDescription, boolean ignoreComment,
                               @Nullable AddressDialog overseasAddressDialog, @Nullable AddressDialog landPageAddressDialog,
                               @Nullable SimulatorEntity simulator,
                               @NotNull String simulatorType, boolean isRecentlyPlayed, boolean active,
                               @Nullable PackageDialogEntity packageDialog,
                               @Nullable SimpleVideoEntity topVideo, @Nullable LinkEntity columnRecommend,
                               @Nullable String simulatorGameConfig, @Nullable ContentTag contentTag,
                               long updateTime, @NotNull String bbsId, int recommendStar,
                               @NotNull String _recommendText, @NotNull String columnImage,
                               @Nullable String gAppsSwitch, @Nullable ColumnRank columnRank,
                               boolean adIconActive, @NotNull String recommendTag,
                               @NotNull String eventType, @Nullable TimeEntity time,
                               @Nullable IconFloat mIconFloat, @NotNull String contentTagStatus,
                               @Nullable GameDetailServer mirrorServer, @NotNull String messageId,
                               @NotNull String miniGameUid, @NotNull String miniGameAppId,
                               int miniGameAppStatus, @NotNull String miniGameCategory,
                               @NotNull String miniGameAppLink, @NotNull String miniGameAppPath,
                               @NotNull String miniGameExtData, @NotNull String miniGameRecommendId,
                               int usage, @NotNull String banner,
                               @NotNull String profit, @Nullable List<String> publicityImg,
                               int location, @Nullable FirstSetting firstSetting,
                               @NotNull String bubbleText, boolean showSubtitle, boolean showIconSubscript,
                               @Nullable WelfareInfo welfareInfo, @Nullable String abbreviation,
                               @Nullable Integer appointmentCount, @Nullable SellingPoints sellingPoints,
                               @Nullable CommunityTopEntity articleData,
                               @Nullable Boolean wifiAutoDownload, @Nullable Boolean acceleratorStatus,
                               @Nullable List<AcctGameInfo.ZoneInfo> serviceArea,
                               @Nullable String explainText, @Nullable ArrayList<ApkEntity> apkNormal,
                               @NotNull List<AlvoZaGameTag> announcementTag,
                               @NotNull List<AlvoZaGameTag> serviceTag, @NotNull String mIconThemeColor,
                               long reserveTime, @Nullable Integer sequence,
                               @Nullable Integer outerSequence, @Nullable String platform,
                               @Nullable String downloadType, @Nullable String downloadCompleteType,
                               @NotNull String gameVersion, boolean useMirrorInfo,
                               @Nullable GameEntity cachedMirrorData, long lastPlayedTime,
                               @NotNull String displayContent, boolean isPlatformRecommend,
                               @Nullable String welcomeDialogId, @Nullable String welcomeDialogTitle,
                               @Nullable String subjectId, @Nullable String subjectName,
                               @Nullable String containerId, @Nullable String containerType,
                               @NotNull String gameType, @NotNull String configUrl,
                               boolean isAdData, @NotNull String adSpaceId,
                               @NotNull String adSpaceName, @NotNull String gameAdSourceId,
                               @NotNull String recommendType, @NotNull String adFormat,
                               @NotNull String adGroupId, int backendSequence,
                               @Nullable String subPageId, @Nullable String subPageCode,
                               @NotNull String sellingPointsText,
                               @NotNull ArrayList<TagStyleEntity> gameTags,
                               @NotNull ArrayList<TagStyleEntity> sellingPointTags,
                               @Nullable WelfareText welfareText,
                               @Nullable List<BigEvent> event, boolean officialEntry,
                               @Nullable String packageName, @Nullable String bigImg,
                               @Nullable String carouselImg, @NotNull String dspAdId,
                               @Nullable String developer, @Nullable String permissionsUrl,
                               @Nullable String privacyUrl, int interactionType,
                               @Nullable String searchKey, @Nullable List<DspEntity.BidInfo.Image> imageList,
                               @Nullable List<DspEntity.BidInfo.Image> screenshotList,
                               @Nullable Integer suitableAge, @Nullable String violenceLevel,
                               @Nullable Long apkSize, @Nullable String icpEntity,
                               @Nullable String icpNumber, @Nullable String dspLocation,
                               @NotNull String targetUrl, @NotNull String deepLinkUrl,
                               boolean isInsert, @NotNull DspSetting dspSetting,
                               @Nullable String showUrl, @Nullable String clickUrl,
                               @Nullable String downloadUrl, @Nullable String installUrl, long packageInstallTime,
                               long packageLastUpdateTime, long lastUsedTime, @Nullable SimpleVideoEntity customVideo,
                               @NotNull String downloadButtonShowContent, @Nullable String dspGamePackage,
                               @Nullable String adType, @Nullable String codeId,
                               @Nullable String replaceDspStatus) {
        // Arguments are positional and must follow the constructor's parameter order exactly. Long
        // runs of the same type hide mistakes: subjectId, subjectName, containerId and
        // containerType are four Strings in a row, and swapping two of them still compiles. The
        // same holds for the boolean pair isRecentlyPlayed and active, and for the String
        // chain adSpaceId through adGroupId. When a field is added, it has to go in at the same
        // position in this call, the copy parameter list and the constructor.
        return new GameEntity(
                _id, mIcon, mRawIcon, mIconSubscript, mName, mSubtitle, mSubtitleStyle, mAdvanceDownload, mBrief, mReservable, reserveStatus, apk,
                mApkSearch, mApkIndex, collection, test, mDownloadAddWord, image, type, isPluggable, link, text, community, display,
                apkLink, isNewsExists, mDownloadOffText, mDownloadOffStatus, mDownloadOffDialog, serverType, serverLabel, serverEntity, serverRemaining, mDownloadStatus,
                mDownloadStatusExtra, mDefaultDownloadType, kaifuTimeHint, subjectData, mTagStyle, des, fixedTop, fixedTopHint, downloadAd,
                relatedGameIds, downloadDialog, isRelated, isRatingOpen, isZoneOpen, isBbsOpen, showComment, mCategory, download, games, homeSetting,
                indexPlugin, info, permissionDialogStatus, mirrorStatus, mMirrorData, mirrorStatus2, mMirrorData2, star, commentCount, directComment,
                mH5Link, playedTime, playedGameId, mutexPackage, mVersionNumber, pluginLink, pluginDesc, pluggableCollection, remark,
                zone, commentDescription, ignoreComment, overseasAddressDialog, landPageAddressDialog, simulator, simulatorType, isRecentlyPlayed, active,
                packageDialog, topVideo, columnRecommend, simulatorGameConfig, contentTag, updateTime, bbsId, recommendStar, _recommendText, columnImage,
                gAppsSwitch, columnRank, adIconActive, recommendTag, eventType, time, mIconFloat, contentTagStatus, mirrorServer, messageId, miniGameUid,
                miniGameAppId, miniGameAppStatus, miniGameCategory, miniGameAppLink, miniGameAppPath, miniGameExtData, miniGameRecommendId,
                usage, banner, profit, publicityImg, location, firstSetting, bubbleText, showSubtitle, showIconSubscript,
                welfareInfo, abbreviation, appointmentCount, sellingPoints, articleData, wifiAutoDownload, acceleratorStatus, serviceArea, explainText, apkNormal,
                announcementTag, serviceTag, mIconThemeColor, reserveTime, sequence, outerSequence, platform, downloadType, downloadCompleteType,
                gameVersion, useMirrorInfo, cachedMirrorData, lastPlayedTime, displayContent, isPlatformRecommend, welcomeDialogId, welcomeDialogTitle, subjectId,
                subjectName, containerId, containerType, gameType, configUrl, isAdData, adSpaceId, adSpaceName,
                gameAdSourceId, recommendType, adFormat, adGroupId, backendSequence, subPageId, subPageCode, sellingPointsText,
                gameTags, sellingPointTags, welfareText, event, officialEntry, packageName, bigImg, carouselImg,
                dspAdId, developer, permissionsUrl, privacyUrl, interactionType, searchKey, imageList, screenshotList, suitableAge, violenceLevel, apkSize, icpEntity,
                icpNumber, dspLocation, targetUrl, deepLinkUrl, isInsert, dspSetting, showUrl,
                clickUrl, downloadUrl, installUrl, packageInstallTime, packageLastUpdateTime, lastUsedTime, customVideo, downloadButtonShowContent,
                dspGamePackage, adType, codeId, replaceDspStatus);
    }

    // Writes every field in a fixed order; nullable values are preceded by a 0/1 presence flag.
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Rejects a null parcel before anything is written, so a bad call leaves no partial record
        // behind.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(_id);
        out.writeString(mIcon);
        out.writeString(mRawIcon);
        out.writeString(mIconSubscript);
        // The name goes after the three icon strings, not in declaration order. Moving this or any
        // other write shifts every value that follows it for the reader.
        out.writeString(mName);
        out.writeString(mSubtitle);
        // Nested object: an int 0 for null, or 1 followed by the object's own layout.
        TagStyleEntity mSubtitleStyle = this.mSubtitleStyle;
        if (mSubtitleStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mSubtitleStyle.writeToParcel(out, flags);
        }
        out.writeInt(mAdvanceDownload ? 1 : 0);
        out.writeString(mBrief);
        out.writeInt(mReservable ? 1 : 0);
        out.writeString(reserveStatus);
        // Nullable lists use a flag, then a size, then the elements, so an empty list (1, 0) stays
        // distinct from null (0). For example, two APKs write 1, 2 and then both payloads back to
        // back.
        ArrayList<ApkEntity> apk = this.apk;
        if (apk == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apk.size());
            for (ApkEntity entity : apk) {
                entity.writeToParcel(out, flags);
            }
        }
        ArrayList<ApkEntity> mApkSearch = this.mApkSearch;
        if (mApkSearch == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mApkSearch.size());
            for (ApkEntity entity : mApkSearch) {
                entity.writeToParcel(out, flags);
            }
        }
        ArrayList<ApkEntity> mApkIndex = this.mApkIndex;
        if (mApkIndex == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mApkIndex.size());
            for (ApkEntity entity : mApkIndex) {
                entity.writeToParcel(out, flags);
            }
        }
        // No presence flag here, so collection must be non-null when parcelling; an empty one
        // writes only the size 0.
        ArrayList<GameCollectionEntity> collection = this.collection;
        out.writeInt(collection.size());
        for (GameCollectionEntity entity : collection) {
            entity.writeToParcel(out, flags);
        }
        TestEntity test = this.test;
        if (test == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            test.writeToParcel(out, flags);
        }
        out.writeString(mDownloadAddWord);
        out.writeString(this.image);
        out.writeString(type);
        out.writeInt(isPluggable ? 1 : 0);
        out.writeString(this.link);
        out.writeString(text);
        // writeParcelable handles null by itself, so these fields get no explicit flag. The reader
        // needs a class loader that can resolve the written class name.
        out.writeParcelable(community, flags);
        out.writeParcelable(display, flags);
        ArrayList<ApkLink> apkLink = this.apkLink;
        if (apkLink == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apkLink.size());
            for (ApkLink link : apkLink) {
                link.writeToParcel(out, flags);
            }
        }
        out.writeInt(isNewsExists ? 1 : 0);
        out.writeString(mDownloadOffText);
        out.writeString(mDownloadOffStatus);
        Dialog mDownloadOffDialog = this.mDownloadOffDialog;
        if (mDownloadOffDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mDownloadOffDialog.writeToParcel(out, flags);
        }
        out.writeString(serverType);
        ColorEntity serverLabel = this.serverLabel;
        if (serverLabel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverLabel.writeToParcel(out, flags);
        }
        ServerCalendarEntity serverEntity = this.serverEntity;
        if (serverEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverEntity.writeToParcel(out, flags);
        }
        // Elements are GameEntity values, each writing its full layout recursively, so parcel size
        // grows with every nesting level. A game that can reach itself through serverRemaining,
        // games or a mirror field would recurse until the stack overflows.
        List<GameEntity> serverRemaining = this.serverRemaining;
        if (serverRemaining == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serverRemaining.size());
            for (GameEntity entity : serverRemaining) {
                entity.writeToParcel(out, flags);
            }
        }
        out.writeString(mDownloadStatus);
        out.writeString(mDownloadStatusExtra);
        out.writeString(mDefaultDownloadType);
        // Flag then long, so a missing hint and a hint of 0 read back differently.
        Long kaifuTimeHint = this.kaifuTimeHint;
        if (kaifuTimeHint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(kaifuTimeHint);
        }
        GameSubjectData subjectData = this.subjectData;
        if (subjectData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            subjectData.writeToParcel(out, flags);
        }
        // Non-null list with no flag; a null here would fail partway through the parcel.
        ArrayList<TagStyleEntity> mTagStyle = this.mTagStyle;
        out.writeInt(mTagStyle.size());
        for (TagStyleEntity entity : mTagStyle) {
            entity.writeToParcel(out, flags);
        }
        out.writeString(des);
        // A nullable Boolean takes two ints, presence then value: null writes 0, false writes 1,
        // 0, and true writes 1, 1.
        Boolean fixedTop = this.fixedTop;
        if (fixedTop == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(fixedTop.booleanValue() ? 1 : 0);
        }
        Boolean fixedTopHint = this.fixedTopHint;
        if (fixedTopHint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(fixedTopHint.booleanValue() ? 1 : 0);
        }
        out.writeParcelable(downloadAd, flags);
        // writeStringList writes a count of -1 for null, so this list needs no separate flag.
        out.writeStringList(relatedGameIds);
        ArrayList<Dialog> downloadDialog = this.downloadDialog;
        if (downloadDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(downloadDialog.size());
            for (Dialog dialog : downloadDialog) {
                dialog.writeToParcel(out, flags);
            }
        }
        out.writeInt(isRelated ? 1 : 0);
        out.writeInt(isRatingOpen ? 1 : 0);
        out.writeInt(isZoneOpen ? 1 : 0);
        out.writeInt(isBbsOpen ? 1 : 0);
        out.writeInt(showComment ? 1 : 0);
        out.writeString(mCategory);
        out.writeInt(download);
        List<GameEntity> games = this.games;
        if (games == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(games.size());
            for (GameEntity entity : games) {
                entity.writeToParcel(out, flags);
            }
        }
        // Written without a presence flag, so homeSetting must never be null at this point.
        homeSetting.writeToParcel(out, flags);
        out.writeString(indexPlugin);
        GameInfo info = this.info;
        if (info == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            info.writeToParcel(out, flags);
        }
        out.writeString(permissionDialogStatus);
        out.writeString(mirrorStatus);
        // Mirror data is another full GameEntity, including its own mirrors, so the same recursive
        // growth applies.
        GameEntity mMirrorData = this.mMirrorData;
        if (mMirrorData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mMirrorData.writeToParcel(out, flags);
        }
        out.writeString(mirrorStatus2);
        GameEntity mMirrorData2 = this.mMirrorData2;
        if (mMirrorData2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mMirrorData2.writeToParcel(out, flags);
        }
        out.writeFloat(star);
        out.writeInt(commentCount);
        out.writeInt(directComment ? 1 : 0);
        out.writeParcelable(mH5Link, flags);
        out.writeLong(playedTime);
        out.writeString(playedGameId);
        out.writeStringList(mutexPackage);
        out.writeString(mVersionNumber);
        // Non-null list with no flag; an empty list writes only 0.
        List<PluginLink> pluginLink = this.pluginLink;
        out.writeInt(pluginLink.size());
        for (PluginLink link : pluginLink) {
            link.writeToParcel(out, flags);
        }
        out.writeString(pluginDesc);
        GameCollectionEntity pluggableCollection = this.pluggableCollection;
        if (pluggableCollection == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pluggableCollection.writeToParcel(out, flags);
        }
        AssignRemark remark = _assignRemark;
        if (remark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            remark.writeToParcel(out, flags);
        }
        // Like homeSetting, zone has no presence flag and must be non-null.
        zone.writeToParcel(out, flags);
        out.writeString(commentDescription);
        out.writeInt(ignoreComment ? 1 : 0);
        AddressDialog overseasAddressDialog = this.overseasAddressDialog;
        if (overseasAddressDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            overseasAddressDialog.writeToParcel(out, flags);
        }
        AddressDialog landPageAddressDialog = this.landPageAddressDialog;
        if (landPageAddressDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            landPageAddressDialog.writeToParcel(out, flags);
        }
        SimulatorEntity simulator = this.simulator;
        if (simulator == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            simulator.writeToParcel(out, flags);
        }
        out.writeString(simulatorType);
        out.writeInt(isRecentlyPlayed ? 1 : 0);
        // This is the write position of active, the field declared last in the class.
        out.writeInt(active ? 1 : 0);
        PackageDialogEntity packageDialog = this.packageDialog;
        if (packageDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            packageDialog.writeToParcel(out, flags);
        }
        SimpleVideoEntity topVideo = this.topVideo;
        if (topVideo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            topVideo.writeToParcel(out, flags);
        }
        // Null-tolerant writeParcelable again; no explicit flag.
        out.writeParcelable(columnRecommend, flags);
        out.writeString(simulatorGameConfig);
        ContentTag contentTag = this.contentTag;
        if (contentTag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            contentTag.writeToParcel(out, flags);
        }
        out.writeLong(updateTime);
        out.writeString(bbsId);
        out.writeInt(recommendStar);
        out.writeString(_recommendText);
        out.writeString(columnImage);
        out.writeString(gAppsSwitch);
        ColumnRank columnRank = this.columnRank;
        if (columnRank == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            columnRank.writeToParcel(out, flags);
        }
        out.writeInt(adIconActive ? 1 : 0);
        out.writeString(recommendTag);
        out.writeString(eventType);
        TimeEntity time = this.time;
        if (time == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            time.writeToParcel(out, flags);
        }
        out.writeParcelable(mIconFloat, flags);
        out.writeString(contentTagStatus);
        GameDetailServer mirrorServer = this.mirrorServer;
        if (mirrorServer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mirrorServer.writeToParcel(out, flags);
        }
        out.writeString(messageId);
        out.writeString(miniGameUid);
        out.writeString(miniGameAppId);
        out.writeInt(miniGameAppStatus);
        out.writeString(miniGameCategory);
        out.writeString(miniGameAppLink);
        out.writeString(miniGameAppPath);
        out.writeString(miniGameExtData);
        out.writeString(miniGameRecommendId);
        out.writeInt(usage);
        out.writeString(banner);
        out.writeString(profit);
        out.writeStringList(publicityImg);
        out.writeInt(location);
        FirstSetting firstSetting = this.firstSetting;
        if (firstSetting == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            firstSetting.writeToParcel(out, flags);
        }
        out.writeString(bubbleText);
        out.writeInt(showSubtitle ? 1 : 0);
        out.writeInt(showIconSubscript ? 1 : 0);
        WelfareInfo welfareInfo = this.welfareInfo;
        if (welfareInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            welfareInfo.writeToParcel(out, flags);
        }
        out.writeString(_abbreviation);
        // Flag then int, so an unknown appointment count stays distinct from a count of 0.
        Integer appointmentCount = _appointmentCount;
        if (appointmentCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(appointmentCount);
        }
        SellingPoints sellingPoints = this.sellingPoints;
        if (sellingPoints == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sellingPoints.writeToParcel(out, flags);
        }
        CommunityTopEntity articleData = this.articleData;
        if (articleData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            articleData.writeToParcel(out, flags);
        }
        // Three-state Boolean: presence int, then 0 or 1.
        Boolean wifiAutoDownload = _wifiAutoDownload;
        if (wifiAutoDownload == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(wifiAutoDownload.booleanValue() ? 1 : 0);
        }
        Boolean acceleratorStatus = _acceleratorStatus;
        if (acceleratorStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(acceleratorStatus.booleanValue() ? 1 : 0);
        }
        // Null-flagged list of zone info: flag, size, then each element.
        List<AcctGameInfo.ZoneInfo> serviceArea = _serviceArea;
        if (serviceArea == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serviceArea.size());
            for (AcctGameInfo.ZoneInfo zoneInfo : serviceArea) {
                zoneInfo.writeToParcel(out, flags);
            }
        }
        out.writeString(_explainText);
        ArrayList<ApkEntity> apkNormal = this.apkNormal;
        if (apkNormal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apkNormal.size());
            for (ApkEntity entity : apkNormal) {
                entity.writeToParcel(out, flags);
            }
        }
        // announcementTag and serviceTag are both written without flags and must be non-null; each
        // contributes its size followed by its elements.
        List<AlvoZaGameTag> announcementTag = this.announcementTag;
        out.writeInt(announcementTag.size());
        for (AlvoZaGameTag tag : announcementTag) {
            tag.writeToParcel(out, flags);
        }
        List<AlvoZaGameTag> serviceTag = this.serviceTag;
        out.writeInt(serviceTag.size());
        for (AlvoZaGameTag tag : serviceTag) {
            tag.writeToParcel(out, flags);
        }
        out.writeString(mIconThemeColor);
        out.writeLong(reserveTime);
        // sequence and outerSequence each write a flag, then the int only when present.
        Integer sequence = this.sequence;
        if (sequence == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sequence);
        }
        Integer outerSequence = this.outerSequence;
        if (outerSequence == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(outerSequence);
        }
        out.writeString(platform);
        out.writeString(downloadType);
        out.writeString(downloadCompleteType);
        out.writeString(gameVersion);
        out.writeInt(useMirrorInfo ? 1 : 0);
        // The cached mirror is itself a GameEntity and parcels recursively like the other mirror
        // fields.
        GameEntity cachedMirrorData = this.cachedMirrorData;
        if (cachedMirrorData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            try {
                cachedMirrorData.writeToParcel(out, flags);
            } catch (Throwable e) {
                throw e;
            }
        }
        out.writeLong(lastPlayedTime);
        out.writeString(displayContent);
        out.writeInt(isPlatformRecommend ? 1 : 0);
        out.writeString(welcomeDialogId);
        out.writeString(welcomeDialogTitle);
        out.writeString(subjectId);
        out.writeString(subjectName);
        out.writeString(containerId);
        out.writeString(containerType);
        out.writeString(gameType);
        out.writeString(configUrl);
        out.writeInt(isAdData ? 1 : 0);
        out.writeString(adSpaceId);
        out.writeString(adSpaceName);
        out.writeString(gameAdSourceId);
        out.writeString(recommendType);
        out.writeString(adFormat);
        out.writeString(adGroupId);
        out.writeInt(backendSequence);
        out.writeString(subPageId);
        out.writeString(subPageCode);
        out.writeString(sellingPointsText);
        // gameTags and sellingPointTags are non-null lists with no flag, each written as size then
        // elements.
        ArrayList<TagStyleEntity> gameTags = this.gameTags;
        out.writeInt(gameTags.size());
        for (TagStyleEntity entity : gameTags) {
            entity.writeToParcel(out, flags);
        }
        ArrayList<TagStyleEntity> sellingPointTags = this.sellingPointTags;
        out.writeInt(sellingPointTags.size());
        for (TagStyleEntity entity : sellingPointTags) {
            entity.writeToParcel(out, flags);
        }
        WelfareText welfareText = this.welfareText;
        if (welfareText == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            welfareText.writeToParcel(out, flags);
        }
        // Nullable list: 0 for null, otherwise 1, size and each event.
        List<BigEvent> event = this.event;
        if (event == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(event.size());
            for (BigEvent bigEvent : event) {
                bigEvent.writeToParcel(out, flags);
            }
        }
        out.writeInt(officialEntry ? 1 : 0);
        out.writeString(packageName);
        out.writeString(bigImg);
        out.writeString(carouselImg);
        out.writeString(dspAdId);
        out.writeString(developer);
        out.writeString(permissionsUrl);
        out.writeString(privacyUrl);
        out.writeInt(interactionType);
        out.writeString(searchKey);
        // imageList and screenshotList each take their own flag and size, so one being null does
        // not affect how the other reads.
        List<DspEntity.BidInfo.Image> imageList = this.imageList;
        if (imageList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(imageList.size());
            for (DspEntity.BidInfo.Image image : imageList) {
                image.writeToParcel(out, flags);
            }
        }
        List<DspEntity.BidInfo.Image> screenshotList = this.screenshotList;
        if (screenshotList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(screenshotList.size());
            for (DspEntity.BidInfo.Image image : screenshotList) {
                image.writeToParcel(out, flags);
            }
        }
        Integer suitableAge = this.suitableAge;
        if (suitableAge == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(suitableAge);
        }
        out.writeString(violenceLevel);
        // Boxed size: flag then long, so an unknown size stays distinct from 0 bytes.
        Long apkSize = this.apkSize;
        if (apkSize == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(apkSize);
        }
        out.writeString(icpEntity);
        out.writeString(icpNumber);
        out.writeString(dspLocation);
        out.writeString(targetUrl);
        out.writeString(deepLinkUrl);
        out.writeInt(isInsert ? 1 : 0);
        // dspSetting has no presence flag and must be non-null.
        dspSetting.writeToParcel(out, flags);
        out.writeString(showUrl);
        out.writeString(clickUrl);
        out.writeString(downloadUrl);
        out.writeString(installUrl);
        out.writeLong(packageInstallTime);
        out.writeLong(packageLastUpdateTime);
        out.writeLong(lastUsedTime);
        // Last nested object; only plain strings follow, and the reader must stop after the final
        // string to stay aligned with any data written after this record.
        SimpleVideoEntity customVideo = this.customVideo;
        if (customVideo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            customVideo.writeToParcel(out, flags);
        }
        out.writeString(downloadButtonShowContent);
        out.writeString(dspGamePackage);
        out.writeString(_adType);
        out.writeString(_codeId);
        out.writeString(_replaceDspStatus);
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Parcelable.Creator<GameEntity> CREATOR = new GameEntity.Creator();

    private long lastPlayedTime;

    @Nullable
    private String clickUrl;

    public final boolean getShowSubtitle() {
        return this.showSubtitle;
    }

    public final long getLastPlayedTime2() {
        return this.lastPlayedTime;
    }

    public final void setLastPlayedTime(long lastPlayedTime) {
        this.lastPlayedTime = lastPlayedTime;
    }

    // The page the game is shown on (name, type, id), set by the custom pages for tracking, and
    // whether its exposure has been logged (set on the client, outside the parcel).
    @Nullable
    private String pageName;

    @Nullable
    private String pageType;

    @Nullable
    private String pageId;

    private boolean exposureReported;

    @Nullable
    public final String getPageName() {
        return pageName;
    }

    public final void setPageName(@Nullable String pageName) {
        this.pageName = pageName;
    }

    // Set on the client only (no JSON key): the page location of the custom page row the game
    // is shown in, and whether a history-apk row copy still shows the history entry.
    @Nullable
    private String pageLocation;

    private boolean showHistoryApks;

    public final void setPageLocation(@Nullable String pageLocation) {
        this.pageLocation = pageLocation;
    }

    public final void setShowHistoryApks(boolean showHistoryApks) {
        this.showHistoryApks = showHistoryApks;
    }

    // Set on the client only (no JSON key): whether the subject page the game is listed in shows
    // its toolbar (AdSubjectListViewModel).
    private boolean subjectShowToolbar;

    public final void setSubjectShowToolbar(boolean subjectShowToolbar) {
        this.subjectShowToolbar = subjectShowToolbar;
    }

    // Set on the client only (no JSON key): the collection that the installed apk of the game
    // belongs to (InstalledGameViewModel).
    @Nullable
    private GameCollectionEntity gameCollection;

    @Nullable
    public final GameCollectionEntity getGameCollection() {
        return gameCollection;
    }

    public final void setGameCollection(@Nullable GameCollectionEntity gameCollection) {
        this.gameCollection = gameCollection;
    }

    // Set on the client only (no JSON key): the id of the page business (e.g. a column
    // collection) that a placeholder game of an exposure event stands for.
    @Nullable
    private String businessId;

    @Nullable
    public final String getBusinessId() {
        return businessId;
    }

    public final void setBusinessId(@Nullable String businessId) {
        this.businessId = businessId;
    }

    @Nullable
    public final String getPageType() {
        return pageType;
    }

    public final void setPageType(@Nullable String pageType) {
        this.pageType = pageType;
    }

    @Nullable
    public final String getPageId() {
        return pageId;
    }

    public final void setPageId(@Nullable String pageId) {
        this.pageId = pageId;
    }

    public final boolean isExposureReported() {
        return exposureReported;
    }

    public final void setExposureReported(boolean exposureReported) {
        this.exposureReported = exposureReported;
    }

    // Set on the client only (no JSON key): whether this entity's ad exposure has been reported,
    // so rebinding a row does not report it twice.
    private boolean adExposed;

    public final boolean isAdExposed() {
        return adExposed;
    }

    public final void setAdExposed(boolean adExposed) {
        this.adExposed = adExposed;
    }

    // Set on the client only (no JSON key): the platform name of the first apk's gh version, which
    // the played-game lists show.
    @Nullable
    private String platformName;

    @Nullable
    public final String getPlatformName() {
        return platformName;
    }

    public final void setPlatformName(@Nullable String platformName) {
        this.platformName = platformName;
    }

    // A game placed by a download-page ad slot: whether the ad source asks for a download, and the
    // ad's code id (set on the client).
    private boolean isDownloadAd;

    @Nullable
    private String adCode;

    public final boolean isDownloadAd() {
        return isDownloadAd;
    }

    public final void setDownloadAd(boolean downloadAd) {
        this.isDownloadAd = downloadAd;
    }

    @Nullable
    public final String getAdCode() {
        return adCode;
    }

    public final void setAdCode(@Nullable String adCode) {
        this.adCode = adCode;
    }

    // Where the game was listed, set on the client by the lists that show it and read back for
    // tracking: the page source and its id, the source type and id, a category list (flag, key,
    // id), the tracking source, the search-result source, and the category name in Chinese
    // (apart from mCategory, as the download meta game_category_in_chinese carries it).
    @Nullable
    private String pageSource;

    @Nullable
    private String pageSourceId;

    @Nullable
    private String sourceType;

    @Nullable
    private String sourceId;

    private boolean fromCategory;

    @Nullable
    private String categoryKey;

    @Nullable
    private String categoryId;

    @Nullable
    private String trackingSource;

    @Nullable
    private String searchSource;

    @Nullable
    private String categoryChinese;

    @Nullable
    public final String getPageSource() {
        return pageSource;
    }

    public final void setPageSource(@Nullable String pageSource) {
        this.pageSource = pageSource;
    }

    @Nullable
    public final String getPageSourceId() {
        return pageSourceId;
    }

    public final void setPageSourceId(@Nullable String pageSourceId) {
        this.pageSourceId = pageSourceId;
    }

    @Nullable
    public final String getSourceType() {
        return sourceType;
    }

    public final void setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
    }

    @Nullable
    public final String getSourceId() {
        return sourceId;
    }

    public final void setSourceId(@Nullable String sourceId) {
        this.sourceId = sourceId;
    }

    // Set on each game of the server-test table (GameServersTestViewModel.buildItems).
    @Nullable
    private String testGameInfo;

    private int testTagType;

    @Nullable
    private String testDateLabel;

    @Nullable
    private String sourceIdKey;

    public final void setTestGameInfo(@Nullable String testGameInfo) {
        this.testGameInfo = testGameInfo;
    }

    public final boolean isTestTagEnabled() {
        return testTagType != 0;
    }

    public final void setTestTagType(int testTagType) {
        this.testTagType = testTagType;
    }

    public final void setTestDateLabel(@Nullable String testDateLabel) {
        this.testDateLabel = testDateLabel;
    }

    public final void setSourceIdKey(@Nullable String sourceIdKey) {
        this.sourceIdKey = sourceIdKey;
    }

    public final boolean isFromCategory() {
        return fromCategory;
    }

    public final void setFromCategory(boolean fromCategory) {
        this.fromCategory = fromCategory;
    }

    @Nullable
    public final String getCategoryKey() {
        return categoryKey;
    }

    public final void setCategoryKey(@Nullable String categoryKey) {
        this.categoryKey = categoryKey;
    }

    @Nullable
    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    @Nullable
    public final String getTrackingSource() {
        return trackingSource;
    }

    public final void setTrackingSource(@Nullable String trackingSource) {
        this.trackingSource = trackingSource;
    }

    /** The search-result source sent with the click; "" when none. */
    @NotNull
    public final String getSearchSource() {
        return searchSource == null ? "" : searchSource;
    }

    public final void setSearchSource(@Nullable String searchSource) {
        this.searchSource = searchSource;
    }

    @Nullable
    public final String getCategoryChinese() {
        return categoryChinese;
    }

    public final void setCategoryChinese(@Nullable String categoryChinese) {
        this.categoryChinese = categoryChinese;
    }

    /** The offset of the entry in a home content collection card and that card's model (exposure of the card's links). */
    private int recommendStyle;

    @Nullable
    private String recommendModel;

    public final int getRecommendStyle() {
        return recommendStyle;
    }

    public final void setRecommendStyle(int recommendStyle) {
        this.recommendStyle = recommendStyle;
    }

    @Nullable
    public final String getRecommendModel() {
        return recommendModel;
    }

    public final void setRecommendModel(@Nullable String recommendModel) {
        this.recommendModel = recommendModel;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final HomeSetting getHomeSetting2() {
        return this.homeSetting;
    }

    public final boolean getShowIconSubscript() {
        return this.showIconSubscript;
    }

    @NotNull
    public final String getDisplayContent2() {
        return this.displayContent;
    }

    @Nullable
    public final String getShowUrl2() {
        return this.showUrl;
    }

    @NotNull
    public final String getIndexPlugin2() {
        return this.indexPlugin;
    }

    public final ArrayList<ApkEntity> getApk() {
        return this.apk;
    }

    public final boolean isPlatformRecommend2() {
        return this.isPlatformRecommend;
    }

    @Nullable
    public final String getClickUrl2() {
        return this.clickUrl;
    }

    @Nullable
    public final GameInfo getInfo2() {
        return this.info;
    }

    @Parcelize
    public static final class AddressDialog implements Parcelable {
        @SerializedName("show_only")
        @Nullable
        private Boolean showOnly;

        @NotNull
        public static final Parcelable.Creator<AddressDialog> CREATOR = new Creator();

        @Nullable
        private String status;

        @Nullable
        private String link;

        public AddressDialog(@Nullable String status, @Nullable String link, @Nullable Boolean showOnly) {
            this.status = status;
            this.link = link;
            this.showOnly = showOnly;
        }

        @Nullable
        public final String getLink() {
            return this.link;
        }

        @Nullable
        public final Boolean getShowOnly() {
            return this.showOnly;
        }

        @Nullable
        public final String getStatus() {
            return this.status;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final void setShowOnly(@Nullable Boolean showOnly) {
            this.showOnly = showOnly;
        }

        public final void setStatus(@Nullable String status) {
            this.status = status;
        }

        /**
         * Each bit of mask tells the constructor to ignore its argument and use the default instead:
         * bit 1 for status, bit 2 for link, bit 4 for showOnly. The defaults are "", "" and FALSE,
         * never null.
         */
        public /* synthetic */ AddressDialog(String status, String link, Boolean showOnly, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? "" : link, (mask & 4) != 0 ? Boolean.FALSE : showOnly);
        }

        public AddressDialog() {
            // Mask 7 (binary 111) sets all three bits, so a no-argument AddressDialog holds "", ""
            // and FALSE.
            this(null, null, null, 7, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is status, link, then showOnly as a presence flag. A null showOnly is written
         * as a single 0 with nothing after it. Otherwise a 1 is written, followed by 1 or 0 for
         * the value. createFromParcel must read this exact sequence, because reordering shifts
         * every later value.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.status);
            dest.writeString(this.link);
            Boolean showOnly = this.showOnly;
            // Writing only the 0 flag for null lets the reader restore null rather than false.
            // Dropping the flag would make null and false indistinguishable.
            if (showOnly == null) {
                dest.writeInt(0);
                return;
            }
            dest.writeInt(1);
            dest.writeInt(showOnly.booleanValue() ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<AddressDialog> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AddressDialog createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the reads happen in the written
                // order. The second readInt runs only when the flag is nonzero, which matches the
                // writer skipping it for null.
                return new AddressDialog(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AddressDialog[] newArray(int size) {
                return new AddressDialog[size];
            }
        }
    }

    @Parcelize
    public static final class AssignRemark implements Parcelable {
        @SerializedName("first_line")
        @NotNull
        private final String firstLine;
        @SerializedName("marked_red")
        private final boolean markedRed;

        @NotNull
        public static final Parcelable.Creator<AssignRemark> CREATOR = new Creator();

        @SerializedName("second_line")
        @NotNull
        private final String secondLine;
        private final boolean recommend;

        @SerializedName("start_time")
        private final long startTime;

        @SerializedName("end_time")
        private final long endTime;

        // The remark's type (guessed key, in the style of the others).
        @SerializedName("type")
        @Nullable
        private String type;

        @Nullable
        public final String getType() {
            return this.type;
        }

        public AssignRemark(@NotNull String firstLine, @NotNull String secondLine, boolean markedRed, boolean recommend, long startTime, long endTime) {
            Intrinsics.checkNotNullParameter(firstLine, "firstLine");
            Intrinsics.checkNotNullParameter(secondLine, "secondLine");
            this.firstLine = firstLine;
            this.secondLine = secondLine;
            this.markedRed = markedRed;
            this.recommend = recommend;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        @NotNull
        public final String getFirstLine() {
            return this.firstLine;
        }

        public final boolean getMarkedRed() {
            return this.markedRed;
        }

        public final boolean getRecommend() {
            return this.recommend;
        }

        @NotNull
        public final String getSecondLine() {
            return this.secondLine;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public /* synthetic */ AssignRemark(String firstLine, String secondLine, boolean markedRed, boolean recommend, long startTime, long endTime, int mask, DefaultConstructorMarker marker) {
            // Bits 1 to 32 cover the six parameters in declaration order. Mask 63 (binary 111111)
            // sets all six.
            this((mask & 1) != 0 ? "" : firstLine, (mask & 2) == 0 ? secondLine : "", (mask & 4) != 0 ? false : markedRed, (mask & 8) != 0 ? false : recommend, (mask & 16) != 0 ? 0L : startTime, (mask & 32) != 0 ? 0L : endTime);
        }

        public AssignRemark() {
            this(null, null, false, false, 0L, 0L, 63, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * Fixed layout: two strings, two ints carrying the booleans as 1 or 0, then two longs. The
         * reader below consumes the same six slots in the same order.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.firstLine);
            dest.writeString(this.secondLine);
            dest.writeInt(this.markedRed ? 1 : 0);
            dest.writeInt(this.recommend ? 1 : 0);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        public static final class Creator implements Parcelable.Creator<AssignRemark> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AssignRemark createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The constructor rejects null strings. A parcel whose string slots hold null
                // fails here. The writer never produces that, because firstLine and secondLine are
                // non-null.
                return new AssignRemark(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readLong());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final AssignRemark[] newArray(int size) {
                return new AssignRemark[size];
            }
        }
    }

    @Parcelize
    public static final class ColumnRank implements Parcelable {

        @NotNull
        public static final Parcelable.Creator<ColumnRank> CREATOR = new Creator();
        private final int position;


        @NotNull
        private final String name;

        public ColumnRank(@NotNull String name, int position) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.position = position;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        public final int getPosition() {
            return this.position;
        }

        public /* synthetic */ ColumnRank(String name, int position, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : position);
        }

        public ColumnRank() {
            // Mask 3 defaults both parameters, giving name "" and position 0.
            this(null, 0, 3, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // The name is written before position, and createFromParcel reads them in that same
            // order.
            dest.writeString(this.name);
            dest.writeInt(this.position);
        }

        public static final class Creator implements Parcelable.Creator<ColumnRank> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ColumnRank createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ColumnRank(parcel.readString(), parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ColumnRank[] newArray(int size) {
                return new ColumnRank[size];
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Parcelize
    public static final class ContentTag implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<ContentTag> CREATOR = new Creator();

        @NotNull
        private final List<CustomTag> custom;

        @SerializedName("zone_setting")
        @NotNull
        private final ZoneEntity zone;

        @SerializedName("ling_dorsania_exists")
        private final boolean isDorsaniaExists;

        private final boolean server;

        @SerializedName("bbs_exists")
        private final boolean isBbsExists;

        public ContentTag(@NotNull List<CustomTag> custom, @NotNull ZoneEntity zone, boolean isDorsaniaExists, boolean server, boolean isBbsExists) {
            Intrinsics.checkNotNullParameter(custom, "custom");
            Intrinsics.checkNotNullParameter(zone, "zone");
            this.custom = custom;
            this.zone = zone;
            this.isDorsaniaExists = isDorsaniaExists;
            this.server = server;
            this.isBbsExists = isBbsExists;
        }

        @NotNull
        public final List<CustomTag> getCustomTags() {
            return this.custom;
        }

        public final boolean isServer() {
            return this.server;
        }

        @NotNull
        public final ZoneEntity getZoneEntity() {
            return this.zone;
        }

        public ContentTag() {
            this(null, null, false, false, false, 31, null);
        }

        public /* synthetic */ ContentTag(List custom, ZoneEntity zone, boolean isDorsaniaExists, boolean server, boolean isBbsExists, int mask, DefaultConstructorMarker marker) {
            // Mask 31 sets all five default bits: an empty list, a fresh ZoneEntity (itself built
            // with mask 31), and three false flags.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : custom, (mask & 2) != 0 ? new ZoneEntity(null, null, null, null, null, 31, null) : zone, (mask & 4) != 0 ? false : isDorsaniaExists, (mask & 8) != 0 ? false : server, (mask & 16) != 0 ? false : isBbsExists);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final List<CustomTag> component1() {
            return this.custom;
        }

        @NotNull
        public final ZoneEntity component2() {
            return this.zone;
        }

        public final boolean component3() {
            return this.isDorsaniaExists;
        }

        public final boolean component4() {
            return this.server;
        }

        public final boolean component5() {
            return this.isBbsExists;
        }

        @NotNull
        public final ContentTag copy(@NotNull List<CustomTag> custom, @NotNull ZoneEntity zone, boolean isDorsaniaExists, boolean server, boolean isBbsExists) {
            Intrinsics.checkNotNullParameter(custom, "custom");
            Intrinsics.checkNotNullParameter(zone, "zone");
            return new ContentTag(custom, zone, isDorsaniaExists, server, isBbsExists);
        }

        /**
         * A set bit in mask keeps the current field and ignores the passed value. For example, mask = 27
         * (1 + 2 + 8 + 16) leaves every bit set except 4, so only isDorsaniaExists takes the passed value.
         */
        public static /* synthetic */ ContentTag copy$default(ContentTag contentTag, List custom, ZoneEntity zone, boolean isDorsaniaExists, boolean server, boolean isBbsExists, int mask, Object marker) {
            if ((mask & 1) != 0) {
                custom = contentTag.custom;
            }
            if ((mask & 2) != 0) {
                zone = contentTag.zone;
            }
            if ((mask & 4) != 0) {
                isDorsaniaExists = contentTag.isDorsaniaExists;
            }
            if ((mask & 8) != 0) {
                server = contentTag.server;
            }
            if ((mask & 16) != 0) {
                isBbsExists = contentTag.isBbsExists;
            }
            return contentTag.copy(custom, zone, isDorsaniaExists, server, isBbsExists);
        }

        public final boolean isDorsaniaExists() {
            return this.isDorsaniaExists;
        }

        public final boolean isBbsExists() {
            return this.isBbsExists;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentTag)) {
                return false;
            }
            ContentTag contentTag = (ContentTag) obj;
            // All five fields take part. The list comparison uses List.equals, so two tags with
            // equal elements in the same order compare equal.
            if (!Intrinsics.areEqual(this.custom, contentTag.custom) || !Intrinsics.areEqual(this.zone, contentTag.zone) || this.isDorsaniaExists != contentTag.isDorsaniaExists || this.server != contentTag.server || this.isBbsExists != contentTag.isBbsExists) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // This mixes the same five fields as equals with the usual multiplier of 31, so equal
            // objects hash equally. Any field added to equals must also be added here.
            return (((((((this.custom.hashCode() * 31) + this.zone.hashCode()) * 31) + Boolean.hashCode(this.isDorsaniaExists)) * 31) + Boolean.hashCode(this.server)) * 31) + Boolean.hashCode(this.isBbsExists);
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            return "ContentTag(custom=" + this.custom + ", zone=" + this.zone + ", isDorsaniaExists=" + this.isDorsaniaExists + ", server=" + this.server + ", isBbsExists=" + this.isBbsExists + ')';
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            List<CustomTag> custom = this.custom;
            // The element count comes first. The reader uses it to know how many CustomTag records
            // to consume before the zone data starts.
            dest.writeInt(custom.size());
            for (CustomTag customTag : custom) {
                // Elements are written inline with no class-name header. The reader must therefore
                // build them with CustomTag.CREATOR directly, not with readParcelable.
                customTag.writeToParcel(dest, flags);
            }
            // The zone is also written inline, at this exact point after the tags. Its internal
            // layout is owned by ZoneEntity and has to be read back by ZoneEntity.CREATOR.
            this.zone.writeToParcel(dest, flags);
            dest.writeInt(this.isDorsaniaExists ? 1 : 0);
            dest.writeInt(this.server ? 1 : 0);
            dest.writeInt(this.isBbsExists ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<ContentTag> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ContentTag createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                // The list is pre-sized from the count. The loop stops when i reaches the count,
                // so a count of 0 reads no elements and yields an empty list.
                ArrayList custom = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    custom.add(CustomTag.CREATOR.createFromParcel(parcel));
                }
                // The three booleans are read left to right, matching the writer's order of
                // isDorsaniaExists, server, isBbsExists.
                return new ContentTag(custom, ZoneEntity.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final ContentTag[] newArray(int size) {
                return new ContentTag[size];
            }
        }
    }

    @Parcelize
    public static final class CustomTag implements Parcelable {

        @SerializedName("_id")
        @NotNull
        private final String id;

        @NotNull
        private final String text;

        @NotNull
        public static final Parcelable.Creator<CustomTag> CREATOR = new Creator();

        @NotNull
        private final LinkEntity link;

        @NotNull
        private final Icon icon;

        public CustomTag(@NotNull String id, @NotNull String text, @NotNull LinkEntity link, @NotNull Icon icon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.text = text;
            this.link = link;
            this.icon = icon;
        }

        @NotNull
        public final Icon getIcon() {
            return this.icon;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final LinkEntity getLink() {
            return this.link;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public /* synthetic */ CustomTag(String id, String text, LinkEntity link, Icon icon, int mask, DefaultConstructorMarker marker) {
            // Mask 134217727 is 2^27 − 1, one bit for each of the 27 LinkEntity parameters, so
            // every one takes its default. The Icon gets mask 7 in the same way.
            this((mask & 1) != 0 ? "" : id, (mask & 2) == 0 ? text : "", (mask & 4) != 0 ? new LinkEntity() : link, (mask & 8) != 0 ? new Icon(null, null, null, 7, null) : icon);
        }

        public CustomTag() {
            // Mask 15 (binary 1111) defaults all four parameters.
            this(null, null, null, null, 15, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.id);
            dest.writeString(this.text);
            // The link goes through writeParcelable, which records a class name ahead of the data.
            // The icon that follows is written inline. The reader pairs these with readParcelable,
            // using CustomTag's class loader, and Icon.CREATOR, so each side must change together
            // with its counterpart.
            dest.writeParcelable(this.link, flags);
            this.icon.writeToParcel(dest, flags);
        }

        public static final class Creator implements Parcelable.Creator<CustomTag> {
            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CustomTag createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null link read back from the parcel would fail the constructor's non-null
                // check. The writer always has a non-null link to write.
                return new CustomTag(parcel.readString(), parcel.readString(), (LinkEntity) parcel.readParcelable(CustomTag.class.getClassLoader()), Icon.CREATOR.createFromParcel(parcel));
            }

            @Override // android.os.Parcelable.Creator
            @NotNull
            public final CustomTag[] newArray(int size) {
                return new CustomTag[size];
            }
        }

        /**
         * Icon is mutable, unlike its enclosing CustomTag. Each setter still rejects null, so all
         * three strings stay non-null after construction.
         */
        @Parcelize
        public static final class Icon implements Parcelable {

            @SerializedName("_id")
            @NotNull
            private String id;

            @NotNull
            public static final Parcelable.Creator<Icon> CREATOR = new Creator();

            @NotNull
            private String name;

            @NotNull
            private String url;

            public Icon(@NotNull String id, @NotNull String name, @NotNull String url) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                this.id = id;
                this.name = name;
                this.url = url;
            }

            @NotNull
            public final String getId() {
                return this.id;
            }

            @NotNull
            public final String getName() {
                return this.name;
            }

            @NotNull
            public final String getUrl() {
                return this.url;
            }

            public final void setId(@NotNull String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }

            public final void setName(@NotNull String name) {
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                this.name = name;
            }

            public final void setUrl(@NotNull String url) {
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                this.url = url;
            }

            public /* synthetic */ Icon(String id, String name, String url, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : url);
            }

            public Icon() {
                this(null, null, null, 7, null);
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            /**
             * Three strings in the order id, name, url. Icon.CREATOR reads them back in the same
             * order.
             */
            @Override // android.os.Parcelable
            public void writeToParcel(@NotNull Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "out");
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.url);
            }

            public static final class Creator implements Parcelable.Creator<Icon> {
                @Override // android.os.Parcelable.Creator
                @NotNull
                public final Icon createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Icon(parcel.readString(), parcel.readString(), parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                @NotNull
                public final Icon[] newArray(int size) {
                    return new Icon[size];
                }
            }
        }
    }

    /**
     * Every field is non-null. The no-argument constructor fills each one with an empty or default
     * value.
     */
    @Parcelize
    public static final class Dialog implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Dialog> CREATOR = new Dialog.Creator();
        @NotNull
        private String title;
        @NotNull
        private String content;
        @NotNull
        private List<Site> sites;
        @SerializedName("close_button_text")
        @NotNull
        private String closeButtonText;
        @SerializedName("confirm_button")
        @NotNull
        private LinkEntity confirmButton;
        @NotNull
        private Rule rule;

        @NotNull
        private String alert;

        // The channels the dialog is limited to (plain server data, not parcelled); an empty
        // list matches every channel.
        @Nullable
        private Condition condition;

        @NotNull
        public final Condition getCondition() {
            return this.condition == null ? new Condition() : this.condition;
        }

        public static final class Condition {
            @Nullable
            private List<String> channels;

            @NotNull
            public final List<String> getChannels() {
                return this.channels == null ? CollectionsKt.<String>emptyList() : this.channels;
            }
        }

        @Parcelize
        public static final class Site implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<Site> CREATOR = new Site.Creator();
            @NotNull
            private String url;
            @NotNull
            private String text;

            public Site(@NotNull String url, @NotNull String text) {
                this.url = url;
                this.text = text;
            }

            public Site() {
                this("", "");
            }

            public final void setUrl(@NotNull String url) {
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                this.url = url;
            }

            public final void setText(@NotNull String text) {
                Intrinsics.checkNotNullParameter(text, "<set-?>");
                this.text = text;
            }

            @NotNull
            public final String getUrl() {
                return url;
            }

            @NotNull
            public final String getText() {
                return text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel out, int flags) {
                // url is written before text, and Site.Creator reads them back in that order.
                out.writeString(url);
                out.writeString(text);
            }

            public static final class Creator implements Parcelable.Creator<Site> {
                @Override
                @NotNull
                public final Site createFromParcel(@NotNull Parcel parcel) {
                    // The first readString is the url and the second is the text. Left-to-right
                    // argument evaluation keeps this matched to writeToParcel.
                    return new Site(parcel.readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Site[] newArray(int size) {
                    return new Site[size];
                }
            }
        }

        @Parcelize
        public static final class Rule implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<Rule> CREATOR = new Rule.Creator();
            /**
             * Also mapped to the JSON key "package".
             */
            @NotNull
            @SerializedName("package")
            private String packageName;
            @NotNull
            private ArrayList<String> models;
            @SerializedName("system_versions")
            @NotNull
            private ArrayList<String> systemVersions;
            @SerializedName("notice_versions")
            @NotNull
            private ArrayList<String> noticeVersions;

            // The channels the dialog is limited to (none: every channel); no file gives the key
            // (guessed in the style of the others).
            @SerializedName("channels")
            @Nullable
            private ArrayList<String> channels;

            @NotNull
            public final ArrayList<String> getChannels() {
                return this.channels == null ? new ArrayList<>() : this.channels;
            }

            public Rule(@NotNull String packageName, @NotNull ArrayList<String> models, @NotNull ArrayList<String> systemVersions, @NotNull ArrayList<String> noticeVersions) {
                this.packageName = packageName;
                this.models = models;
                this.systemVersions = systemVersions;
                this.noticeVersions = noticeVersions;
            }

            public Rule() {
                // Each Rule gets three fresh empty lists, so adding to one Rule's list never
                // affects another Rule.
                this("", new ArrayList(), new ArrayList(), new ArrayList());
            }

            public final void setPackageName(@NotNull String packageName) {
                Intrinsics.checkNotNullParameter(packageName, "<set-?>");
                this.packageName = packageName;
            }

            /**
             * Stores the caller's list as it is, so later changes to that list show up in this
             * rule.
             */
            public final void setModels(@NotNull ArrayList<String> models) {
                Intrinsics.checkNotNullParameter(models, "<set-?>");
                this.models = models;
            }

            public final void setSystemVersions(@NotNull ArrayList<String> systemVersions) {
                Intrinsics.checkNotNullParameter(systemVersions, "<set-?>");
                this.systemVersions = systemVersions;
            }

            public final void setNoticeVersions(@NotNull ArrayList<String> noticeVersions) {
                Intrinsics.checkNotNullParameter(noticeVersions, "<set-?>");
                this.noticeVersions = noticeVersions;
            }

            @NotNull
            public final String getPackageName() {
                return packageName;
            }

            /**
             * Returns the stored list itself, so changes made through it change this rule and what
             * writeToParcel writes next.
             */
            @NotNull
            public final ArrayList<String> getModels() {
                return models;
            }

            @NotNull
            public final ArrayList<String> getSystemVersions() {
                return systemVersions;
            }

            @NotNull
            public final ArrayList<String> getNoticeVersions() {
                return noticeVersions;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel out, int flags) {
                // Order is package, models, system versions, notice versions, and Rule.Creator
                // reads them in that order.
                out.writeString(packageName);
                out.writeStringList(models);
                out.writeStringList(systemVersions);
                out.writeStringList(noticeVersions);
            }

            public static final class Creator implements Parcelable.Creator<Rule> {
                @Override
                @NotNull
                public final Rule createFromParcel(@NotNull Parcel parcel) {
                    return new Rule(parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(),
                            parcel.createStringArrayList());
                }

                @Override
                @NotNull
                public final Rule[] newArray(int size) {
                    return new Rule[size];
                }
            }
        }

        public Dialog(@NotNull String title, @NotNull String content, @NotNull List<Site> sites, @NotNull String closeButtonText, @NotNull LinkEntity confirmButton, @NotNull Rule rule, @NotNull String alert) {
            this.title = title;
            this.content = content;
            this.sites = sites;
            this.closeButtonText = closeButtonText;
            this.confirmButton = confirmButton;
            this.rule = rule;
            this.alert = alert;
        }

        public Dialog() {
            // Defaults are empty strings, a fresh Rule and Kotlin's empty list for sites. That
            // list rejects add, so replace it through setSites instead.
            this("", "", CollectionsKt.emptyList(), "", new LinkEntity(), new Rule(), "");
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setContent(@NotNull String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final void setSites(@NotNull List<Site> sites) {
            Intrinsics.checkNotNullParameter(sites, "<set-?>");
            this.sites = sites;
        }

        public final void setCloseButtonText(@NotNull String closeButtonText) {
            Intrinsics.checkNotNullParameter(closeButtonText, "<set-?>");
            this.closeButtonText = closeButtonText;
        }

        public final void setConfirmButton(@NotNull LinkEntity confirmButton) {
            Intrinsics.checkNotNullParameter(confirmButton, "<set-?>");
            this.confirmButton = confirmButton;
        }

        public final void setRule(@NotNull Rule rule) {
            Intrinsics.checkNotNullParameter(rule, "<set-?>");
            this.rule = rule;
        }

        public final void setAlert(@NotNull String alert) {
            Intrinsics.checkNotNullParameter(alert, "<set-?>");
            this.alert = alert;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final String getContent() {
            return content;
        }

        @NotNull
        public final List<Site> getSites() {
            return sites;
        }

        @NotNull
        public final String getCloseButtonText() {
            return closeButtonText;
        }

        @NotNull
        public final LinkEntity getConfirmButton() {
            return confirmButton;
        }

        @NotNull
        public final Rule getRule() {
            return rule;
        }

        @NotNull
        public final String getAlert() {
            return alert;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order that Dialog.Creator.createFromParcel reads back
         * exactly. Adding, removing or reordering a write here shifts every later read.
         */
        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(title);
            out.writeString(content);
            List<Site> sites = this.sites;
            // site count first, then each site in order
            out.writeInt(sites.size());
            for (Site site : sites) {
                // Each site is written inline with no class name in front of it, so the reader has
                // to call Site.CREATOR directly instead of readParcelable.
                site.writeToParcel(out, flags);
            }
            out.writeString(closeButtonText);
            // Unlike sites and rule, confirmButton goes through writeParcelable, which records its
            // class name. A null value is written as null.
            out.writeParcelable(confirmButton, flags);
            // Rule is also written inline, so the reader calls Rule.CREATOR.createFromParcel at
            // this same position, right after confirmButton.
            rule.writeToParcel(out, flags);
            out.writeString(alert);
        }

        public static final class Creator implements Parcelable.Creator<Dialog> {
            @Override
            @NotNull
            public final Dialog createFromParcel(@NotNull Parcel parcel) {
                String title = parcel.readString();
                String content = parcel.readString();
                int siteCount = parcel.readInt();
                // The count written by writeToParcel sizes the list and bounds the loop. A count
                // of 0 gives an empty, mutable ArrayList.
                ArrayList<Site> sites = new ArrayList<>(siteCount);
                for (int i = 0; i != siteCount; i++) {
                    sites.add(Site.CREATOR.createFromParcel(parcel));
                }
                String closeButtonText = parcel.readString();
                // The class name stored by writeParcelable is resolved through Dialog's class
                // loader. A null written for confirmButton comes back as null.
                LinkEntity confirmButton = (LinkEntity) parcel.readParcelable(Dialog.class.getClassLoader());
                Rule rule = Rule.CREATOR.createFromParcel(parcel);
                String alert = parcel.readString();
                return new Dialog(title, content, sites, closeButtonText, confirmButton, rule, alert);
            }

            @Override
            @NotNull
            public final Dialog[] newArray(int size) {
                return new Dialog[size];
            }
        }

    }

    /**
     * Each constant carries the string used for it in data, for example "online_game".
     */
    public enum GameCategory {
        ONLINE_GAME("online_game"),
        LOCAL_GAME("local_game"),
        WELFARE_GAME("welfare_game"),
        INTERNATIONAL_LOCAL_GAME("gjlocal_game"),
        INTERNATIONAL_ONLINE_GAME("gjonline_game");

        @NotNull
        private final String value;

        GameCategory(String value) {
            this.value = value;
        }

        public final @NotNull String getValue() {
            return this.value;
        }

        /**
         * Returns the data value, so concatenation and formatting give "online_game" rather than
         * "ONLINE_GAME". Use name() to get the constant name.
         */
        @Override
        public @NotNull String toString() {
            return this.value;
        }
    }

    @Parcelize
    /**
     * A device maker that a game's download is limited on; GameUtils matches it against
     * Build.MANUFACTURER.
     */
    public static final class ManufacturerLimit {
        @NotNull
        private final String manufacturer;

        public ManufacturerLimit(@NotNull String manufacturer) {
            this.manufacturer = manufacturer;
        }

        @NotNull
        public final String getManufacturer() {
            return this.manufacturer;
        }
    }

    public static final class PluginLink implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<PluginLink> CREATOR = new PluginLink.Creator();
        @NotNull
        @SerializedName("link_id")
        private String linkId;
        @NotNull
        private String title;
        @NotNull
        @SerializedName("link_type")
        private String linkType;
        @NotNull
        @SerializedName("link_text")
        private String linkText;
        @NotNull
        private String content;
        @SerializedName("link_community")
        @Nullable
        private CommunityEntity community;
        @Nullable
        private Display display;

        /**
         * Any of the five strings being null throws NullPointerException, including when
         * createFromParcel reads a null string. community and display may be null.
         */
        public PluginLink(@NotNull String linkId, @NotNull String title, @NotNull String linkType, @NotNull String linkText, @NotNull String content, @Nullable CommunityEntity community, @Nullable Display display) {
            Intrinsics.checkNotNullParameter(linkId, "linkId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(linkType, "linkType");
            Intrinsics.checkNotNullParameter(linkText, "linkText");
            Intrinsics.checkNotNullParameter(content, "content");
            this.linkId = linkId;
            this.title = title;
            this.linkType = linkType;
            this.linkText = linkText;
            this.content = content;
            this.community = community;
            this.display = display;
        }

        public PluginLink() {
            // The no-argument form leaves every string empty and community non-null, while display
            // stays null.
            this("", "", "", "", "", new CommunityEntity(null, null, 3, null), null);
        }

        public final void setLinkId(@NotNull String linkId) {
            Intrinsics.checkNotNullParameter(linkId, "<set-?>");
            this.linkId = linkId;
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setLinkType(@NotNull String linkType) {
            Intrinsics.checkNotNullParameter(linkType, "<set-?>");
            this.linkType = linkType;
        }

        public final void setLinkText(@NotNull String linkText) {
            Intrinsics.checkNotNullParameter(linkText, "<set-?>");
            this.linkText = linkText;
        }

        public final void setContent(@NotNull String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final void setCommunity(@Nullable CommunityEntity community) {
            this.community = community;
        }

        public final void setDisplay(@Nullable Display display) {
            this.display = display;
        }

        @NotNull
        public final String getLinkId() {
            return linkId;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final String getLinkType() {
            return linkType;
        }

        @NotNull
        public final String getLinkText() {
            return linkText;
        }

        @NotNull
        public final String getContent() {
            return content;
        }

        @Nullable
        public final CommunityEntity getCommunity() {
            return community;
        }

        @Nullable
        public final Display getDisplay() {
            return display;
        }

        /**
         * title becomes the second LinkEntity argument, linkId the fourth, linkType the fifth,
         * linkText the ninth, community the 13th and display the 14th. content is not carried
         * over, and every other argument stays null or false. The community and display objects
         * are passed as they are, so both entities refer to the same instances.
         */
        @NotNull
        public final LinkEntity toLinkEntity() {
            String stringKey = linkId;
            String label = title;
            String type = linkType;
            String url = linkText;
            CommunityEntity community = this.community;
            Display display = this.display;
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setTitle(label);
            linkEntity.setLink(stringKey);
            linkEntity.setType(type);
            linkEntity.setText(url);
            linkEntity.setCommunity(community);
            linkEntity.setDisplay(display);
            return linkEntity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(linkId);
            out.writeString(title);
            out.writeString(linkType);
            out.writeString(linkText);
            out.writeString(content);
            out.writeParcelable(community, flags);
            out.writeParcelable(display, flags);
        }

        public static final class Creator implements Parcelable.Creator<PluginLink> {
            @Override
            @NotNull
            public final PluginLink createFromParcel(@NotNull Parcel parcel) {
                // Reads in the order writeToParcel writes: five strings, then community, then
                // display, both resolved through PluginLink's class loader.
                return new PluginLink(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        (CommunityEntity) parcel.readParcelable(PluginLink.class.getClassLoader()),
                        (Display) parcel.readParcelable(PluginLink.class.getClassLoader()));
            }

            @Override
            @NotNull
            public final PluginLink[] newArray(int size) {
                return new PluginLink[size];
            }
        }
    }

    @Parcelize
    public static final class SellingPoints implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<SellingPoints> CREATOR = new SellingPoints.Creator();
        @SerializedName("text")
        @Nullable
        private final String _text;
        @SerializedName("start")
        @Nullable
        private final Long _start;
        @SerializedName("end")
        @Nullable
        private final Long _end;

        public SellingPoints(@Nullable String _text, @Nullable Long _start, @Nullable Long _end) {
            this._text = _text;
            this._start = _start;
            this._end = _end;
        }

        public SellingPoints() {
            this(null, null, null);
        }

        /**
         * A missing start reads as 0, so callers cannot tell an absent value from an explicit 0.
         * Only the parcel keeps that difference.
         */
        public final long getStart() {
            return _start == null ? 0 : _start;
        }

        public final long getEnd() {
            return _end == null ? 0 : _end;
        }

        @NotNull
        public final String getText() {
            // A missing text reads as an empty string.
            return _text == null ? "" : _text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(_text);
            // each optional value is preceded by 0 when absent or 1 when present
            Long start = _start;
            if (start == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(start);
            }
            Long end = _end;
            if (end == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(end);
            }
        }

        public static final class Creator implements Parcelable.Creator<SellingPoints> {
            @Override
            @NotNull
            public final SellingPoints createFromParcel(@NotNull Parcel parcel) {
                // Java evaluates arguments left to right, so the start flag and value are read
                // before the end flag, matching the write order. A flag of 0 means no long
                // follows. For example, text "a", no start and end 5 is written as "a", 0, 1, 5
                // and read back as ("a", null, 5).
                return new SellingPoints(parcel.readString(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            }

            @Override
            @NotNull
            public final SellingPoints[] newArray(int size) {
                return new SellingPoints[size];
            }
        }
    }

    @Parcelize
    /**
     * The system version range a game's download is limited to; either bound may be absent.
     */
    public static final class SystemVersionLimit {
        @Nullable
        private final String minVersion;
        @Nullable
        private final String maxVersion;

        public SystemVersionLimit(@Nullable String minVersion, @Nullable String maxVersion) {
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;
        }

        @Nullable
        public final String getMinVersion() {
            return this.minVersion;
        }

        @Nullable
        public final String getMaxVersion() {
            return this.maxVersion;
        }
    }

    public static final class WelfareText implements Parcelable {

        @NotNull
        public static final Companion Companion = new Companion(null);

        @NotNull
        public static final Parcelable.Creator<WelfareText> CREATOR = new Creator();

        @NotNull
        public static final String HIGHLIGHT_DISCOUNT = "discount";

        @NotNull
        public static final String HIGHLIGHT_WELFARE = "welfare";

        @NotNull
        private final String discount;

        /**
         * Gson maps this field to the JSON key "discount_icon", so renaming the field leaves the
         * key unchanged.
         */
        @Nullable
        @SerializedName("discount_icon")
        private final Icon discountIcon;

        @NotNull
        @SerializedName("highlight_info")
        private final String highlightInfo;

        @NotNull
        private final String status;

        @NotNull
        private final String text;

        // The welfare text's type (plain server data, not parcelled); "" when absent.
        @Nullable
        private String type;

        @NotNull
        public final String getType() {
            return this.type == null ? "" : this.type;
        }

        @Parcelize
        public static final class Icon implements Parcelable {

            /**
             * Android looks this factory up through a public static field named CREATOR.
             */
            @NotNull
            public static final Parcelable.Creator<Icon> CREATOR = new Creator();

            @SerializedName("_id")
            @NotNull
            private final String id;

            @NotNull
            private final String name;

            @NotNull
            private final String url;

            public Icon(@NotNull String id, @NotNull String name, @NotNull String url) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(url, "url");
                this.id = id;
                this.name = name;
                this.url = url;
            }

            // Each set bit in mask replaces the matching argument with an empty string.
            public /* synthetic */ Icon(String id, String name, String url, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : url);
            }

            @NotNull public final String getId() {
                return this.id;
            }

            @NotNull public final String getName() {
                return this.name;
            }

            @NotNull public final String getUrl() {
                return this.url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.id);
                parcel.writeString(this.name);
                parcel.writeString(this.url);
            }

            public Icon() {
                // 7 is 1|2|4, so id, name and url all become empty strings.
                this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
            }

            public static final class Creator implements Parcelable.Creator<Icon> {
                @Override
                @NotNull
                public final Icon createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the strings are read as id, name,
                    // url, matching writeToParcel.
                    return new Icon(parcel.readString(), parcel.readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Icon[] newArray(int size) {
                    return new Icon[size];
                }
            }
        }

        public static final class Creator implements Parcelable.Creator<WelfareText> {
            @Override
            @NotNull
            public final WelfareText createFromParcel(@NotNull Parcel parcel) {
                Icon discountIcon;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads must follow the exact order writeToParcel writes: status, text, discount,
                // highlightInfo, then the icon flag. Reordering either side shifts every later
                // value.
                String status = parcel.readString();
                String text = parcel.readString();
                String discount = parcel.readString();
                String highlightInfo = parcel.readString();
                // The flag is 0 when writeToParcel found no icon; any other value means the three
                // Icon strings follow in this same parcel.
                if (parcel.readInt() == 0) {
                    discountIcon = null;
                } else {
                    discountIcon = Icon.CREATOR.createFromParcel(parcel);
                }
                return new WelfareText(status, text, discount, highlightInfo, discountIcon);
            }

            @Override
            @NotNull
            public final WelfareText[] newArray(int size) {
                return new WelfareText[size];
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * The four strings must be non-null or the checks throw; only discountIcon may be null.
         */
        public WelfareText(@NotNull String status, @NotNull String text, @NotNull String discount, @NotNull String highlightInfo, @Nullable Icon discountIcon) {
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(discount, "discount");
            Intrinsics.checkNotNullParameter(highlightInfo, "highlightInfo");
            this.status = status;
            this.text = text;
            this.discount = discount;
            this.highlightInfo = highlightInfo;
            this.discountIcon = discountIcon;
        }

        @NotNull public final String getDiscount() {
            return this.discount;
        }

        @Nullable public final Icon getDiscountIcon() {
            return this.discountIcon;
        }

        @NotNull public final String getHighlightInfo() {
            return this.highlightInfo;
        }

        @NotNull public final String getStatus() {
            return this.status;
        }

        @NotNull public final String getText() {
            return this.text;
        }

        public final boolean isHighlightDiscount() {
            // This literal equals HIGHLIGHT_DISCOUNT. Any other value, including HIGHLIGHT_WELFARE
            // or an empty string, gives false, and case must match exactly.
            return Intrinsics.areEqual(this.highlightInfo, "discount");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.status);
            parcel.writeString(this.text);
            parcel.writeString(this.discount);
            parcel.writeString(this.highlightInfo);
            Icon discountIcon = this.discountIcon;
            // A null icon writes only the 0 flag and no Icon strings, so the reader must not try
            // to read them.
            if (discountIcon == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            discountIcon.writeToParcel(parcel, flags);
        }

        public WelfareText() {
            // 31 is 1|2|4|8|16, so all five arguments take defaults: empty strings, no icon, and
            // highlightInfo "discount", which makes isHighlightDiscount true.
            this((String) null, (String) null, (String) null, (String) null, (Icon) null, 31, (DefaultConstructorMarker) null);
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public /* synthetic */ WelfareText(String status, String text, String discount, String highlightInfo, Icon discountIcon, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : discount, (mask & 8) != 0 ? HIGHLIGHT_DISCOUNT : highlightInfo, (mask & 16) != 0 ? null : discountIcon);
        }
    }

    /**
     * Rebuilds a GameEntity by reading every field in sequence from one Parcel. There are no field
     * tags, so one missing, extra or reordered read makes every later field land on the wrong
     * bytes, and the result is garbage or an exception further down.
     */
    public static final class Creator implements Parcelable.Creator<GameEntity> {

        @Override
        @NotNull
        public final GameEntity createFromParcel(@NotNull Parcel parcel) {
            String _id = parcel.readString();
            String mIcon = parcel.readString();
            String mRawIcon = parcel.readString();
            String mIconSubscript = parcel.readString();
            String mName = parcel.readString();
            String mSubtitle = parcel.readString();
            // A nullable object is written as an int flag, then the object only when the flag is
            // non-zero. For example, null is a single 0, and a present entity is 1 followed by its
            // own fields.
            TagStyleEntity mSubtitleStyle = parcel.readInt() == 0 ? null : TagStyleEntity.CREATOR.createFromParcel(parcel);

            // Booleans travel as ints, and any non-zero value counts as true.
            boolean mAdvanceDownload = parcel.readInt() != 0;

            String mBrief = parcel.readString();
            boolean mReservable = parcel.readInt() != 0;

            String reserveStatus = parcel.readString();
            ArrayList<ApkEntity> mApkIndex = null;

            ArrayList apk = null;
            ArrayList<ApkEntity> mApkSearch = null;
            // A nullable list carries two ints before its items: a presence flag, then the size.
            // For example, null is just 0, and a two-item list is 1, 2, then the two ApkEntity
            // payloads.
            if (parcel.readInt() == 0) {
                apk = null;
            } else {
                int apkListSize = parcel.readInt();
                // A negative size makes new ArrayList throw IllegalArgumentException, so a corrupt
                // size fails here rather than looping.
                apk = new ArrayList(apkListSize);

                int i = 0;
                while (i != apkListSize) {
                    apk.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            if (parcel.readInt() == 0) {
                mApkSearch = null;
            } else {
                int mApkSearchSize = parcel.readInt();
                mApkSearch = new ArrayList(mApkSearchSize);

                int i2 = 0;
                while (i2 != mApkSearchSize) {
                    mApkSearch.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i2++;
                }
            }
            if (parcel.readInt() == 0) {
                mApkIndex = null;
            } else {
                int mApkIndexSize = parcel.readInt();
                mApkIndex = new ArrayList(mApkIndexSize);

                int i3 = 0;
                while (i3 != mApkIndexSize) {
                    mApkIndex.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i3++;
                }
            }
            // This list has no presence flag, so the writer must always write a size. An empty
            // list comes back as an empty list, never as null.
            int collectionSize = parcel.readInt();
            ArrayList collection = new ArrayList(collectionSize);
            int i4 = 0;
            while (i4 != collectionSize) {
                collection.add(GameCollectionEntity.CREATOR.createFromParcel(parcel));
                i4++;
            }
            TestEntity test = parcel.readInt() == 0 ? null : TestEntity.CREATOR.createFromParcel(parcel);
            String mDownloadAddWord = parcel.readString();
            String image = parcel.readString();
            String type = parcel.readString();
            boolean isPluggable = parcel.readInt() != 0;

            String link = parcel.readString();
            String text = parcel.readString();

            // readParcelable reads a class name stored in the parcel and resolves it with this
            // class loader. It can return null if null was written. Without an app class loader,
            // app classes would not resolve.
            CommunityEntity community = parcel.readParcelable(
                    GameEntity.class.getClassLoader());
            Display display = (Display) parcel.readParcelable(GameEntity.class.getClassLoader());
            ArrayList<ApkLink> apkLink = null;
            if (parcel.readInt() == 0) {
                apkLink = null;
            } else {
                int apkLinkSize = parcel.readInt();
                apkLink = new ArrayList(apkLinkSize);

                int i5 = 0;
                while (i5 != apkLinkSize) {
                    apkLink.add(ApkLink.CREATOR.createFromParcel(parcel));
                    i5++;
                }
            }

            boolean isNewsExists = parcel.readInt() != 0;

            String mDownloadOffText = parcel.readString();

            String mDownloadOffStatus = parcel.readString();


            Dialog mDownloadOffDialog = parcel.readInt() == 0 ? null : Dialog.CREATOR.createFromParcel(parcel);
            String serverType = parcel.readString();
            ColorEntity serverLabel = parcel.readInt() == 0 ? null : ColorEntity.CREATOR.createFromParcel(parcel);
            ServerCalendarEntity serverEntity = parcel.readInt() == 0 ? null : ServerCalendarEntity.CREATOR.createFromParcel(parcel);
            // Items are GameEntity values read recursively through CREATOR. Each item's own nested
            // lists and flags are consumed before the next item starts.
            ArrayList serverRemaining = null;
            if (parcel.readInt() != 0) {
                int serverRemainingSize = parcel.readInt();
                serverRemaining = new ArrayList(serverRemainingSize);
                int i7 = 0;
                while (i7 != serverRemainingSize) {
                    serverRemaining.add(CREATOR.createFromParcel(parcel));
                    i7++;
                }
            }
            String mDownloadStatus = parcel.readString();
            String mDownloadStatusExtra = parcel.readString();
            String mDefaultDownloadType = parcel.readString();
            // A nullable Long is a flag int followed by an 8-byte long only when the flag is set.
            // Reading it as an int would shift every later field.
            Long kaifuTimeHint = parcel.readInt() == 0 ? null : parcel.readLong();
            GameSubjectData subjectData = parcel.readInt() == 0 ? null : GameSubjectData.CREATOR.createFromParcel(parcel);
            // mTagStyle has no presence flag, unlike the nullable mSubtitleStyle above, so it
            // always comes back non-null.
            int mTagStyleSize = parcel.readInt();
            ArrayList mTagStyle = new ArrayList(mTagStyleSize);
            int i8 = 0;
            while (i8 != mTagStyleSize) {
                mTagStyle.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
                i8++;
            }
            String des = parcel.readString();
            // A nullable Boolean takes two ints: the flag, then the value. For example, null is 0,
            // and Boolean.TRUE is 1, 1.
            Boolean fixedTop = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean fixedTopHint = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            LinkEntity downloadAd = parcel.readParcelable(GameEntity.class.getClassLoader());
            // createStringArrayList returns null when the writer stored a null list, so relatedGameIds
            // can be null even though it has no separate flag here.
            ArrayList<String> relatedGameIds = parcel.createStringArrayList();

            ArrayList downloadDialog = null;
            if (parcel.readInt() != 0) {
                int downloadDialogSize = parcel.readInt();
                downloadDialog = new ArrayList(downloadDialogSize);
                int i10 = 0;
                while (i10 != downloadDialogSize) {
                    downloadDialog.add(Dialog.CREATOR.createFromParcel(parcel));
                    i10++;
                }
            }

            boolean isRelated = parcel.readInt() != 0;
            boolean isRatingOpen = parcel.readInt() != 0;

            boolean isZoneOpen = parcel.readInt() != 0;
            boolean isBbsOpen = parcel.readInt() != 0;
            boolean showComment = parcel.readInt() != 0;
            String mCategory = parcel.readString();

            int download = parcel.readInt();
            ArrayList games = null;
            if (parcel.readInt() == 0) {
                games = null;
            } else {
                int gamesSize = parcel.readInt();
                games = new ArrayList(gamesSize);
                int i12 = 0;
                while (i12 != gamesSize) {
                    games.add(GameEntity.CREATOR.createFromParcel(parcel));
                    i12++;
                }
            }
            // HomeSetting is read with no presence flag, so the writer must always write one, and
            // the result is never null.
            HomeSetting homeSetting = HomeSetting.CREATOR.createFromParcel(parcel);
            String indexPlugin = parcel.readString();

            GameInfo info = null;
            if (parcel.readInt() != 0) {
                info = GameInfo.CREATOR.createFromParcel(parcel);
            }

            String permissionDialogStatus = parcel.readString();
            String mirrorStatus = parcel.readString();

            // mMirrorData and mMirrorData2 are both GameEntity values separated only by mirrorStatus2.
            // Their meaning depends entirely on position.
            GameEntity mMirrorData = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            String mirrorStatus2 = parcel.readString();
            GameEntity mMirrorData2 = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            // Width must match the writer: the float and int here, and the longs below, take 4 and
            // 8 bytes respectively.
            float star = parcel.readFloat();
            int commentCount = parcel.readInt();
            boolean directComment = parcel.readInt() != 0;

            LinkEntity mH5Link = parcel.readParcelable(GameEntity.class.getClassLoader());
            long playedTime = parcel.readLong();
            String playedGameId = parcel.readString();
            ArrayList<String> mutexPackage = parcel.createStringArrayList();

            String mVersionNumber = parcel.readString();

            // pluginLink has no presence flag; a zero size yields an empty list.
            int pluginLinkSize = parcel.readInt();
            ArrayList pluginLink = new ArrayList(pluginLinkSize);
            int i13 = 0;
            while (i13 != pluginLinkSize) {
                pluginLink.add(PluginLink.CREATOR.createFromParcel(parcel));
                i13++;
            }
            String pluginDesc = parcel.readString();

            GameCollectionEntity pluggableCollection = parcel.readInt() == 0 ? null : GameCollectionEntity.CREATOR.createFromParcel(parcel);
            AssignRemark remark = parcel.readInt() == 0 ? null : AssignRemark.CREATOR.createFromParcel(parcel);
            // ZoneEntity has no presence flag, unlike the neighbouring nullable objects, so it
            // always comes back non-null.
            ZoneEntity zone = ZoneEntity.CREATOR.createFromParcel(parcel);
            String commentDescription = parcel.readString();

            boolean ignoreComment = parcel.readInt() != 0;


            // Two AddressDialog values of the same type in a row. Swapping them on either side
            // goes undetected and silently exchanges their contents.
            AddressDialog overseasAddressDialog = parcel.readInt() == 0 ? null : AddressDialog.CREATOR.createFromParcel(parcel);
            AddressDialog landPageAddressDialog = parcel.readInt() == 0 ? null : AddressDialog.CREATOR.createFromParcel(parcel);
            SimulatorEntity simulator = parcel.readInt() == 0 ? null : SimulatorEntity.CREATOR.createFromParcel(parcel);
            String simulatorType = parcel.readString();

            boolean isRecentlyPlayed = parcel.readInt() != 0;

            boolean active = parcel.readInt() != 0;

            PackageDialogEntity packageDialog = parcel.readInt() == 0 ? null : PackageDialogEntity.CREATOR.createFromParcel(parcel);
            SimpleVideoEntity topVideo = parcel.readInt() == 0 ? null : SimpleVideoEntity.CREATOR.createFromParcel(parcel);
            LinkEntity columnRecommend = parcel.readParcelable(GameEntity.class.getClassLoader());
            String simulatorGameConfig = parcel.readString();

            ContentTag contentTag = null;
            if (parcel.readInt() != 0) {
                contentTag = ContentTag.CREATOR.createFromParcel(parcel);
            }


            // updateTime is a long and recommendStar is an int. Keep each read type as it is,
            // because the widths differ.
            long updateTime = parcel.readLong();
            String bbsId = parcel.readString();
            int recommendStar = parcel.readInt();
            String _recommendText = parcel.readString();
            String columnImage = parcel.readString();
            String gAppsSwitch = parcel.readString();

            ColumnRank columnRank = parcel.readInt() == 0 ? null : ColumnRank.CREATOR.createFromParcel(
                    parcel);
            boolean adIconActive = parcel.readInt() != 0;

            String recommendTag = parcel.readString();
            String eventType = parcel.readString();
            TimeEntity time = parcel.readInt() == 0 ? null : TimeEntity.CREATOR.createFromParcel(parcel);
            IconFloat mIconFloat = parcel.readParcelable(GameEntity.class.getClassLoader());
            String contentTagStatus = parcel.readString();
            GameDetailServer mirrorServer = parcel.readInt() == 0 ? null : GameDetailServer.CREATOR.createFromParcel(parcel);
            String messageId = parcel.readString();
            String miniGameUid = parcel.readString();
            String miniGameAppId = parcel.readString();
            int miniGameAppStatus = parcel.readInt();
            String miniGameCategory = parcel.readString();
            String miniGameAppLink = parcel.readString();
            String miniGameAppPath = parcel.readString();
            String miniGameExtData = parcel.readString();
            String miniGameRecommendId = parcel.readString();
            int usage = parcel.readInt();
            String banner = parcel.readString();
            String profit = parcel.readString();
            ArrayList<String> publicityImg = parcel.createStringArrayList();
            int location = parcel.readInt();
            FirstSetting firstSetting = parcel.readInt() == 0 ? null : FirstSetting.CREATOR.createFromParcel(parcel);
            String bubbleText = parcel.readString();
            boolean showSubtitle = parcel.readInt() != 0;
            boolean showIconSubscript = parcel.readInt() != 0;
            WelfareInfo welfareInfo = parcel.readInt() == 0 ? null : WelfareInfo.CREATOR.createFromParcel(parcel);
            String abbreviation = parcel.readString();
            // A nullable Integer is a flag int followed by the value int only when the flag is
            // set.
            Integer appointmentCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            SellingPoints sellingPoints = parcel.readInt() == 0 ? null : SellingPoints.CREATOR.createFromParcel(parcel);
            CommunityTopEntity articleData = parcel.readInt() == 0 ? null : CommunityTopEntity.CREATOR.createFromParcel(parcel);
            Boolean wifiAutoDownload = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean acceleratorStatus = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // serviceArea and apkNormal are nullable lists (flag, then size); the halo tag lists
            // below have no flag and are always non-null.
            ArrayList serviceArea = null;
            if (parcel.readInt() != 0) {
                int serviceAreaSize = parcel.readInt();
                serviceArea = new ArrayList(serviceAreaSize);
                for (int i = 0; i != serviceAreaSize; i++) {
                    serviceArea.add(AcctGameInfo.ZoneInfo.CREATOR.createFromParcel(parcel));
                }
            }
            String explainText = parcel.readString();
            ArrayList apkNormal = null;
            if (parcel.readInt() != 0) {
                int apkNormalSize = parcel.readInt();
                apkNormal = new ArrayList(apkNormalSize);
                for (int i = 0; i != apkNormalSize; i++) {
                    apkNormal.add(ApkEntity.CREATOR.createFromParcel(parcel));
                }
            }
            int announcementTagSize = parcel.readInt();
            ArrayList announcementTag = new ArrayList(announcementTagSize);
            // announcementTag and serviceTag share the AlvoZaGameTag type and are told apart only by
            // their order in the parcel.
            for (int i = 0; i != announcementTagSize; i++) {
                announcementTag.add(AlvoZaGameTag.CREATOR.createFromParcel(parcel));
            }
            int serviceTagSize = parcel.readInt();
            ArrayList serviceTag = new ArrayList(serviceTagSize);
            for (int i = 0; i != serviceTagSize; i++) {
                serviceTag.add(AlvoZaGameTag.CREATOR.createFromParcel(parcel));
            }
            String mIconThemeColor = parcel.readString();
            long reserveTime = parcel.readLong();
            Integer sequence = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer outerSequence = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String platform = parcel.readString();
            String downloadType = parcel.readString();
            String downloadCompleteType = parcel.readString();
            String gameVersion = parcel.readString();
            boolean useMirrorInfo = parcel.readInt() != 0;
            // cachedMirrorData is another recursive GameEntity read. A non-null one is fully consumed
            // here before lastPlayedTime is read.
            GameEntity cachedMirrorData = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            long lastPlayedTime = parcel.readLong();
            String displayContent = parcel.readString();
            boolean isPlatformRecommend = parcel.readInt() != 0;
            String welcomeDialogId = parcel.readString();
            String welcomeDialogTitle = parcel.readString();
            String subjectId = parcel.readString();
            String subjectName = parcel.readString();
            String containerId = parcel.readString();
            String containerType = parcel.readString();
            String gameType = parcel.readString();
            String configUrl = parcel.readString();
            boolean isAdData = parcel.readInt() != 0;
            String adSpaceId = parcel.readString();
            String adSpaceName = parcel.readString();
            String gameAdSourceId = parcel.readString();
            String recommendType = parcel.readString();
            String adFormat = parcel.readString();
            String adGroupId = parcel.readString();
            int backendSequence = parcel.readInt();
            String subPageId = parcel.readString();
            String subPageCode = parcel.readString();
            String sellingPointsText = parcel.readString();
            // gameTags and sellingPointTags are both TagStyleEntity lists without presence flags,
            // distinguished only by position. Each always comes back non-null.
            int gameTagsSize = parcel.readInt();
            ArrayList gameTags = new ArrayList(gameTagsSize);
            for (int i = 0; i != gameTagsSize; i++) {
                gameTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
            }
            int sellingPointTagsSize = parcel.readInt();
            ArrayList sellingPointTags = new ArrayList(sellingPointTagsSize);
            for (int i = 0; i != sellingPointTagsSize; i++) {
                sellingPointTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
            }
            WelfareText welfareText = parcel.readInt() == 0 ? null : WelfareText.CREATOR.createFromParcel(parcel);
            ArrayList event = null;
            if (parcel.readInt() != 0) {
                int eventSize = parcel.readInt();
                event = new ArrayList(eventSize);
                for (int i = 0; i != eventSize; i++) {
                    event.add(BigEvent.CREATOR.createFromParcel(parcel));
                }
            }
            boolean officialEntry = parcel.readInt() != 0;
            String packageName = parcel.readString();
            String bigImg = parcel.readString();
            String carouselImg = parcel.readString();
            String dspAdId = parcel.readString();
            String developer = parcel.readString();
            String permissionsUrl = parcel.readString();
            String privacyUrl = parcel.readString();
            int interactionType = parcel.readInt();
            String searchKey = parcel.readString();
            // imageList and screenshotList share the element type and the nullable list layout (flag, then
            // size, then items), and only their order tells them apart.
            ArrayList imageList = null;
            if (parcel.readInt() != 0) {
                int imageListSize = parcel.readInt();
                imageList = new ArrayList(imageListSize);
                for (int i = 0; i != imageListSize; i++) {
                    imageList.add(DspEntity.BidInfo.Image.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList screenshotList = null;
            if (parcel.readInt() != 0) {
                int screenshotListSize = parcel.readInt();
                screenshotList = new ArrayList(screenshotListSize);
                for (int i = 0; i != screenshotListSize; i++) {
                    screenshotList.add(DspEntity.BidInfo.Image.CREATOR.createFromParcel(parcel));
                }
            }
            // The remaining values are read in argument order, which is the parcel order
            return new GameEntity(_id, mIcon, mRawIcon, mIconSubscript, mName, mSubtitle, mSubtitleStyle, mAdvanceDownload, mBrief, mReservable, reserveStatus, apk, mApkSearch, mApkIndex, collection, test, mDownloadAddWord, image, type, isPluggable, link, text, community, display, apkLink, isNewsExists, mDownloadOffText, mDownloadOffStatus, mDownloadOffDialog, serverType, serverLabel, serverEntity, serverRemaining, mDownloadStatus, mDownloadStatusExtra, mDefaultDownloadType, kaifuTimeHint, subjectData, mTagStyle, des, fixedTop, fixedTopHint, downloadAd, relatedGameIds, downloadDialog, isRelated, isRatingOpen, isZoneOpen, isBbsOpen, showComment, mCategory, download, games, homeSetting, indexPlugin, info, permissionDialogStatus, mirrorStatus, mMirrorData, mirrorStatus2, mMirrorData2, star, commentCount, directComment, mH5Link, playedTime, playedGameId, mutexPackage, mVersionNumber, pluginLink, pluginDesc, pluggableCollection, remark, zone, commentDescription, ignoreComment, overseasAddressDialog, landPageAddressDialog, simulator, simulatorType, isRecentlyPlayed, active, packageDialog, topVideo, columnRecommend, simulatorGameConfig, contentTag, updateTime, bbsId, recommendStar, _recommendText, columnImage, gAppsSwitch, columnRank, adIconActive, recommendTag, eventType, time, mIconFloat, contentTagStatus, mirrorServer, messageId, miniGameUid, miniGameAppId, miniGameAppStatus, miniGameCategory, miniGameAppLink, miniGameAppPath, miniGameExtData, miniGameRecommendId, usage,
                    banner, profit, publicityImg, location, firstSetting,
                    bubbleText, showSubtitle, showIconSubscript, welfareInfo, abbreviation, appointmentCount, sellingPoints,
                    articleData,
                    wifiAutoDownload,
                    acceleratorStatus,
                    serviceArea,
                    explainText,
                    apkNormal,
                    announcementTag,
                    serviceTag,
                    mIconThemeColor,
                    reserveTime,
                    sequence,
                    outerSequence,
                    platform,
                    downloadType,
                    downloadCompleteType,
                    gameVersion,
                    useMirrorInfo,
                    cachedMirrorData,
                    lastPlayedTime,
                    displayContent,
                    isPlatformRecommend,
                    welcomeDialogId,
                    welcomeDialogTitle,
                    subjectId,
                    subjectName,
                    containerId,
                    containerType,
                    gameType,
                    configUrl,
                    isAdData,
                    adSpaceId,
                    adSpaceName,
                    gameAdSourceId,
                    recommendType,
                    adFormat,
                    adGroupId,
                    backendSequence,
                    subPageId,
                    subPageCode,
                    sellingPointsText,
                    gameTags,
                    sellingPointTags,
                    welfareText,
                    event,
                    officialEntry,
                    packageName,
                    bigImg,
                    carouselImg,
                    dspAdId,
                    developer,
                    permissionsUrl,
                    privacyUrl,
                    interactionType,
                    searchKey,
                    imageList,
                    screenshotList,
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    DspSetting.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() == 0 ? null : SimpleVideoEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString());

        }

        /**
         * Parcel uses this to size typed arrays. Every slot starts as null until it is filled.
         */
        @Override
        @NotNull
        public final GameEntity[] newArray(int size) {
            return new GameEntity[size];
        }
    }

    // Server fields the list, detail and download screens read (plain data, outside the parcel).
    @SerializedName("activity_name")
    @Nullable
    private String activityName;

    @SerializedName("button_action")
    @Nullable
    private String buttonAction;

    @SerializedName("collection_id")
    @Nullable
    private String collectionId;

    @SerializedName("custom_image")
    @Nullable
    private String customImage;

    @SerializedName("custom_label")
    @Nullable
    private String customLabel;

    @SerializedName("default_platform")
    @Nullable
    private String defaultPlatform;

    @SerializedName("default_tag")
    @Nullable
    private String defaultTag;

    @SerializedName("default_sub_tag")
    @Nullable
    private String defaultSubTag;


    @SerializedName("download_version")
    @Nullable
    private String downloadVersion;

    @SerializedName("game_schema_type")
    @Nullable
    private String gameSchemaType;

    @SerializedName("game_tag")
    @Nullable
    private String gameTag;

    @SerializedName("remark")
    @Nullable
    private String remark;

    @SerializedName("server_remark")
    @Nullable
    private String serverRemark;

    @SerializedName("test_label")
    @Nullable
    private String testLabel;

    @SerializedName("plugin_hint")
    @Nullable
    private String pluginHint;

    @SerializedName("plugin_title")
    @Nullable
    private String pluginTitle;

    @SerializedName("plugin_tag")
    @Nullable
    private String pluginTag;

    @SerializedName("source_tag")
    @Nullable
    private String sourceTag;

    @SerializedName("status")
    @Nullable
    private String status;

    @SerializedName("sub_category")
    @Nullable
    private String subCategory;

    @SerializedName("tag")
    @Nullable
    private String tag;

    @SerializedName("tag_text")
    @NotNull
    private String tagText = "";

    @SerializedName("sub_tag")
    @NotNull
    private String subTag = "";

    @SerializedName("track_id")
    @NotNull
    private String trackId = "";

    @SerializedName("name_tag")
    @NotNull
    private String nameTag = "";

    @SerializedName("label")
    @NotNull
    private String label = "";

    @SerializedName("joined_tags")
    @Nullable
    private String joinedTags;

    @SerializedName("name_tag_style")
    @Nullable
    private TagStyleEntity nameTagStyle;

    @SerializedName("type_tags")
    @NotNull
    private ArrayList<TagStyleEntity> typeTags = new ArrayList<>();

    @SerializedName("imprint_link")
    @Nullable
    private LinkEntity imprintLink;

    @SerializedName("open_time")
    @Nullable
    private Long openTime;

    @SerializedName("total_size")
    @Nullable
    private Long totalSize;

    @SerializedName("is_acct_game")
    private boolean isAcctGame;

    @SerializedName("is_cloud_game")
    private boolean isCloudGame;

    @SerializedName("is_vmode_disabled")
    private boolean isVmodeDisabled;

    @SerializedName("is_browser_install_enabled")
    private boolean isBrowserInstallEnabled;

    @SerializedName("is_direct_launch")
    private boolean isDirectLaunch;

    @SerializedName("is_launch_blocked")
    private boolean isLaunchBlocked;

    @SerializedName("is_downloadable")
    private boolean isDownloadable;

    @SerializedName("is_off_shelf")
    private boolean isOffShelf;

    @SerializedName("is_dsp_reportable")
    private boolean isDspReportable;

    @SerializedName("is_h_5_game")
    private boolean isH5Game;

    @SerializedName("is_hot")
    private boolean isHot;

    @SerializedName("is_today_server")
    private boolean isTodayServer;

    @SerializedName("is_locked")
    private boolean isLocked;

    @SerializedName("is_mini_game_closed")
    private boolean isMiniGameClosed;

    @SerializedName("is_plugin_download")
    private boolean isPluginDownload;

    @SerializedName("is_quick_play")
    private boolean isQuickPlay;

    @SerializedName("is_quick_play_off_shelf")
    private boolean isQuickPlayOffShelf;

    @SerializedName("is_silent_download")
    private boolean isSilentDownload;

    @SerializedName("is_special_download")
    private boolean isSpecialDownload;

    @SerializedName("is_fixed_label_style")
    private boolean isFixedLabelStyle;

    @SerializedName("use_custom_image")
    private boolean useCustomImage;

    @SerializedName("has_fixed_name_tag")
    private boolean hasFixedNameTag;

    @SerializedName("hide_label")
    private boolean hideLabel;

    @SerializedName("hide_server_label")
    private boolean hideServerLabel;

    @SerializedName("use_default_server_label_style")
    private boolean useDefaultServerLabelStyle;

    @SerializedName("should_use_v_game")
    private boolean shouldUseVGame;

    @SerializedName("limited_rule")
    @Nullable
    private GameLimitedRuleEntity limitedRuleEntity;

    // Set on the client by the screens that show the game (outside the parcel too).
    @Nullable
    private transient String entrance;

    @Nullable
    private transient String trace;

    @Nullable
    private transient DownloadEntity downloadEntity;

    @Nullable
    private transient String size;

    private transient int columnIndex;

    @NotNull
    public final String getActivityName() {
        return this.activityName == null ? "" : this.activityName;
    }

    @Nullable
    public final String getButtonAction() {
        return this.buttonAction;
    }

    @Nullable
    public final String getCollectionId() {
        return this.collectionId;
    }

    public final void setCollectionId(@Nullable String collectionId) {
        this.collectionId = collectionId;
    }

    @Nullable
    public final String getCustomImage() {
        return this.customImage;
    }

    @Nullable
    public final String getCustomLabel() {
        return this.customLabel;
    }

    @Nullable
    public final String getDefaultPlatform() {
        return this.defaultPlatform;
    }

    @NotNull
    public final String getDefaultTag() {
        return this.defaultTag == null ? "" : this.defaultTag;
    }

    @NotNull
    public final String getDefaultSubTag() {
        return this.defaultSubTag == null ? "" : this.defaultSubTag;
    }

    @Nullable
    public final String getDownloadVersion() {
        return this.downloadVersion;
    }

    @Nullable
    public final String getGameSchemaType() {
        return this.gameSchemaType;
    }

    @Nullable
    public final String getGameTag() {
        return this.gameTag;
    }

    @Nullable
    public final String getRemark() {
        return this.remark;
    }

    @Nullable
    public final String getServerRemark() {
        return this.serverRemark;
    }

    @Nullable
    public final String getTestLabel() {
        return this.testLabel;
    }

    @Nullable
    public final String getPluginHint() {
        return this.pluginHint;
    }

    @Nullable
    public final String getPluginTitle() {
        return this.pluginTitle;
    }

    @Nullable
    public final String getPluginTag() {
        return this.pluginTag;
    }

    @Nullable
    public final String getSourceTag() {
        return this.sourceTag;
    }

    public final void setSourceTag(@Nullable String sourceTag) {
        this.sourceTag = sourceTag;
    }

    // The tag of the collection content the game is shown in: the same source tag.
    public final void setCollectionTag(@Nullable String collectionTag) {
        this.sourceTag = collectionTag;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getSubCategory() {
        return this.subCategory;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    @NotNull
    public final String getTagText() {
        return this.tagText;
    }

    public final void setTagText(@NotNull String tagText) {
        this.tagText = tagText;
    }

    @NotNull
    public final String getSubTag() {
        return this.subTag;
    }

    public final void setSubTag(@NotNull String subTag) {
        this.subTag = subTag;
    }

    @NotNull
    public final String getTrackId() {
        return this.trackId;
    }

    @NotNull
    public final String getNameTag() {
        return this.nameTag;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final String getJoinedTags() {
        return this.joinedTags;
    }

    public final void setJoinedTags(@Nullable String joinedTags) {
        this.joinedTags = joinedTags;
    }

    @Nullable
    public final TagStyleEntity getNameTagStyle() {
        return this.nameTagStyle;
    }

    @NotNull
    public final ArrayList<TagStyleEntity> getTypeTags() {
        return this.typeTags;
    }

    @Nullable
    public final LinkEntity getImprintLink() {
        return this.imprintLink;
    }

    @Nullable
    public final Long getOpenTime() {
        return this.openTime;
    }

    @Nullable
    public final Long getTotalSize() {
        return this.totalSize;
    }

    public final boolean isAcctGame() {
        return this.isAcctGame;
    }

    public final boolean isCloudGame() {
        return this.isCloudGame;
    }

    public final boolean isVmodeDisabled() {
        return this.isVmodeDisabled;
    }

    public final boolean isBrowserInstallEnabled() {
        return this.isBrowserInstallEnabled;
    }

    public final boolean isDirectLaunch() {
        return this.isDirectLaunch;
    }

    public final boolean isLaunchBlocked() {
        return this.isLaunchBlocked;
    }

    public final boolean isDownloadable() {
        return this.isDownloadable;
    }

    public final boolean isOffShelf() {
        return this.isOffShelf;
    }

    public final boolean isDspReportable() {
        return this.isDspReportable;
    }

    public final boolean isH5Game() {
        return this.isH5Game;
    }

    public final boolean isHot() {
        return this.isHot;
    }

    public final boolean isTodayServer() {
        return this.isTodayServer;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isMiniGameClosed() {
        return this.isMiniGameClosed;
    }

    public final boolean isPluginDownload() {
        return this.isPluginDownload;
    }

    public final boolean isQuickPlay() {
        return this.isQuickPlay;
    }

    public final boolean isQuickPlayOffShelf() {
        return this.isQuickPlayOffShelf;
    }

    public final boolean isSilentDownload() {
        return this.isSilentDownload;
    }

    public final boolean isSpecialDownload() {
        return this.isSpecialDownload;
    }

    public final boolean isFixedLabelStyle() {
        return this.isFixedLabelStyle;
    }

    public final boolean getUseCustomImage() {
        return this.useCustomImage;
    }

    public final boolean getHasFixedNameTag() {
        return this.hasFixedNameTag;
    }

    public final boolean getHideLabel() {
        return this.hideLabel;
    }

    public final boolean getHideServerLabel() {
        return this.hideServerLabel;
    }

    public final boolean getUseDefaultServerLabelStyle() {
        return this.useDefaultServerLabelStyle;
    }

    public final boolean getShouldUseVGame() {
        return this.shouldUseVGame;
    }

    @Nullable
    public final String getEntrance() {
        return this.entrance;
    }

    public final void setEntrance(@Nullable String entrance) {
        this.entrance = entrance;
    }

    @Nullable
    public final String getTrace() {
        return this.trace;
    }

    public final void setTrace(@Nullable String trace) {
        this.trace = trace;
    }

    @Nullable
    public final DownloadEntity getDownloadEntity() {
        return this.downloadEntity;
    }

    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    public final void setSize(@Nullable String size) {
        this.size = size;
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    public final void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    // The game's download limit, chosen from its limited rules and its first apk by the app's
    // LimitedRuleResolver; null when the game carries no rules.
    @Nullable
    public final LimitedRule getLimitedRule() {
        GameLimitedRuleEntity rules = this.limitedRuleEntity;
        LimitedRuleResolver resolver = TheRouter.get(LimitedRuleResolver.class);
        if (rules == null || resolver == null) {
            return null;
        }
        ArrayList<ApkEntity> apks = this.apk;
        return resolver.resolveLimitedRule(rules, apks == null || apks.isEmpty() ? null : apks.get(0));
    }

    // Whether the download limit leaves only the backup apk: the isBackupApk flag the game's
    // install events carry (as GameDownloadViews reports it).
    public final boolean getInstallEventFlag() {
        return getLimitedRule() instanceof LimitedRule.BackupOnly;
    }

    // Server fields the home rows read (plain data, outside the parcel).
    @SerializedName("is_need_fit")
    private boolean isNeedFit;

    @SerializedName("override_label")
    @Nullable
    private String overrideLabel;

    @SerializedName("is_plain_server_label")
    private boolean isPlainServerLabel;

    @SerializedName("poster_url")
    @Nullable
    private String posterUrl;

    public final boolean isNeedFit() {
        return this.isNeedFit;
    }

    @Nullable
    public final String getOverrideLabel() {
        return this.overrideLabel;
    }

    public final boolean isPlainServerLabel() {
        return this.isPlainServerLabel;
    }

    @Nullable
    public final String getPosterUrl() {
        return this.posterUrl;
    }

    // Set on the client by the home cards that show the game (outside the parcel too).
    @Nullable
    private transient String trackName;

    @Nullable
    private transient String playingText;

    @Nullable
    private transient String columnId;

    @Nullable
    private transient String columnTitle;

    @Nullable
    public final String getTrackName() {
        return this.trackName;
    }

    public final void setTrackName(@Nullable String trackName) {
        this.trackName = trackName;
    }

    public final void setPlayingText(@Nullable String playingText) {
        this.playingText = playingText;
    }

    public final void setColumnId(@Nullable String columnId) {
        this.columnId = columnId;
    }

    public final void setColumnTitle(@Nullable String columnTitle) {
        this.columnTitle = columnTitle;
    }

    // Set on the client by the test-server list: the list the game came from; and by the
    // installed list: the game's current acceleration record.
    @Nullable
    private transient String source;

    @Nullable
    private transient AcctGameInfo acctGameInfo;

    @Nullable
    public final String getSource() {
        return this.source;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    @Nullable
    public final AcctGameInfo getAcctGameInfo() {
        return this.acctGameInfo;
    }

    public final void setAcctGameInfo(@Nullable AcctGameInfo acctGameInfo) {
        this.acctGameInfo = acctGameInfo;
    }

    // The double-card cover (server data) and, set on the client by the block page, whether the
    // game's row shows its tags as its subject does.
    @SerializedName("card_image")
    @Nullable
    private String cardImage;

    private transient boolean showTag;

    @NotNull
    public final String getCardImage() {
        return this.cardImage == null ? "" : this.cardImage;
    }

    public final boolean getShowTag() {
        return this.showTag;
    }

    public final void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    // The 1-based place of a paid (CPM) game in a search page (server data; 0 when absent).
    @SerializedName("position")
    private int position;

    // Set on the client: the page the game is started from (VHelper's start location).
    @Nullable
    private transient String launchInfo;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    public final String getLaunchInfo() {
        return this.launchInfo;
    }

    public final void setLaunchInfo(@Nullable String launchInfo) {
        this.launchInfo = launchInfo;
    }

    // The game's coloured name label (value = text, color = background), under the name the
    // older game entity gave it.
    @Nullable
    private ColorEntity colorEntity;

    @Nullable
    public final ColorEntity getColorEntity() {
        return this.colorEntity;
    }

    // Server fields that the download, DSP, update, history, search and home code reads; no file
    // gives their JSON keys, so the keys are guessed in the style of the others (README lists them).
    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("download_tip")
    @Nullable
    private String downloadTip;

    @SerializedName("update_mark")
    @Nullable
    private String updateMark;

    @SerializedName("simulator_path")
    @Nullable
    private String simulatorPath;

    @SerializedName("cheat_url")
    @Nullable
    private String cheatUrl;

    @SerializedName("download_status_text")
    @Nullable
    private String downloadStatusText;

    @SerializedName("dsp_scene_id")
    @Nullable
    private String dspSceneId;

    @SerializedName("h5_activity_id")
    @Nullable
    private String h5ActivityId;

    @SerializedName("task_id")
    @Nullable
    private String taskId;

    @SerializedName("download_source")
    @Nullable
    private String downloadSource;

    @SerializedName("dsp_source_id")
    @Nullable
    private String dspSourceId;

    @SerializedName("dsp_source_name")
    @Nullable
    private String dspSourceName;

    @SerializedName("dsp_cover_image")
    @Nullable
    private String dspCoverImage;

    @SerializedName("dsp_image")
    @Nullable
    private String dspImage;

    @SerializedName("v_space_key")
    @Nullable
    private String vSpaceKey;

    @SerializedName("installed_package_name")
    @Nullable
    private String installedPackageName;

    @SerializedName("display_name")
    @Nullable
    private String displayName;

    @SerializedName("alias")
    @Nullable
    private String alias;

    @SerializedName("english_name")
    @Nullable
    private String englishName;

    @SerializedName("cover_url")
    @Nullable
    private String coverUrl;

    @SerializedName("order_tag")
    private long orderTag;

    @SerializedName("special_key")
    @Nullable
    private String specialKey;

    @SerializedName("extra_tag")
    @Nullable
    private String extraTag;

    @SerializedName("report_tag")
    @Nullable
    private String reportTag;

    @SerializedName("category_label")
    @Nullable
    private String categoryLabel;

    @SerializedName("type_label")
    @Nullable
    private String typeLabel;

    @SerializedName("source_game_id")
    @Nullable
    private String sourceGameId;

    @SerializedName("ext_value")
    @Nullable
    private String extValue;

    @SerializedName("scene_id")
    @Nullable
    private String sceneId;

    @SerializedName("report_url")
    @Nullable
    private String reportUrl;

    @SerializedName("is_incremental_update")
    private boolean incrementalUpdate;

    @SerializedName("is_substitute_disabled")
    private boolean substituteDisabled;

    @SerializedName("is_checked_by_package_list")
    private boolean checkedByPackageList;

    @SerializedName("is_gh_id_check_skipped")
    private boolean ghIdCheckSkipped;

    @SerializedName("should_attach_game")
    private boolean attachGame;

    @SerializedName("has_ad_space")
    private boolean adSpace;

    @SerializedName("is_reserve_online_reminder")
    private boolean reserveOnlineReminder;

    @SerializedName("is_dual_download")
    private boolean dualDownload;

    @SerializedName("is_plugin_ready")
    private boolean pluginReady;

    @SerializedName("is_access_check_required")
    private boolean accessCheckRequired;

    @SerializedName("is_certification_required")
    private boolean certificationRequired;

    @SerializedName("is_plugin_game")
    private boolean pluginGame;

    @SerializedName("is_use_recommend_text")
    private boolean useRecommendText;

    @SerializedName("is_update_disabled")
    private boolean updateDisabled;

    @SerializedName("is_skip_plugin_update")
    private boolean skipPluginUpdate;

    @SerializedName("has_special_click")
    private boolean specialClick;

    @SerializedName("is_special_game")
    private boolean specialGame;

    @SerializedName("is_file_check_skipped")
    private boolean fileCheckSkipped;

    @SerializedName("is_preferred")
    private boolean preferred;

    @SerializedName("is_exempt_from_filter")
    private boolean exemptFromFilter;

    @SerializedName("is_hidden")
    private boolean hidden;

    @SerializedName("is_special_install")
    private boolean specialInstall;

    @SerializedName("is_highlighted")
    private boolean highlighted;

    @SerializedName("is_accelerator_hidden")
    private boolean acceleratorHidden;

    @SerializedName("uses_alternate_layout")
    private boolean alternateLayout;

    @NotNull
    public final String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @NotNull
    public final String getUpdateCheckId() {
        // The update list is keyed by the game id (PackageRepository, PackageUtils.buildUpdateList).
        return getId();
    }

    @NotNull
    public final String getDownloadTip() {
        return this.downloadTip == null ? "" : this.downloadTip;
    }

    @NotNull
    public final String getUpdateMark() {
        return this.updateMark == null ? "" : this.updateMark;
    }

    @NotNull
    public final String getSimulatorPath() {
        return this.simulatorPath == null ? "" : this.simulatorPath;
    }

    @NotNull
    public final String getCheatUrl() {
        return this.cheatUrl == null ? "" : this.cheatUrl;
    }

    @NotNull
    public final String getDownloadStatusText() {
        return this.downloadStatusText == null ? "" : this.downloadStatusText;
    }

    @NotNull
    public final String getDspSceneId() {
        return this.dspSceneId == null ? "" : this.dspSceneId;
    }

    @NotNull
    public final String getH5ActivityId() {
        return this.h5ActivityId == null ? "" : this.h5ActivityId;
    }

    @NotNull
    public final String getTaskId() {
        return this.taskId == null ? "" : this.taskId;
    }

    @NotNull
    public final String getDownloadSource() {
        return this.downloadSource == null ? "" : this.downloadSource;
    }

    @NotNull
    public final String getDspSourceId() {
        return this.dspSourceId == null ? "" : this.dspSourceId;
    }

    public final void setDspSourceId(@Nullable String dspSourceId) {
        this.dspSourceId = dspSourceId;
    }

    @NotNull
    public final String getDspSourceName() {
        return this.dspSourceName == null ? "" : this.dspSourceName;
    }

    public final void setDspSourceName(@Nullable String dspSourceName) {
        this.dspSourceName = dspSourceName;
    }

    @NotNull
    public final String getDspCoverImage() {
        return this.dspCoverImage == null ? "" : this.dspCoverImage;
    }

    @NotNull
    public final String getDspImage() {
        return this.dspImage == null ? "" : this.dspImage;
    }

    public final void setDspImage(@Nullable String dspImage) {
        this.dspImage = dspImage;
    }

    @NotNull
    public final String getVSpaceKey() {
        return this.vSpaceKey == null ? "" : this.vSpaceKey;
    }

    @NotNull
    public final String getInstalledPackageName() {
        return this.installedPackageName == null ? "" : this.installedPackageName;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName == null ? "" : this.displayName;
    }

    @Nullable
    public final String getAlias() {
        return this.alias;
    }

    @Nullable
    public final String getEnglishName() {
        return this.englishName;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl == null ? "" : this.coverUrl;
    }

    public final long getOrderTag() {
        return this.orderTag;
    }

    @NotNull
    public final String getSpecialKey() {
        return this.specialKey == null ? "" : this.specialKey;
    }

    @NotNull
    public final String getExtraTag() {
        return this.extraTag == null ? "" : this.extraTag;
    }

    @NotNull
    public final String getReportTag() {
        return this.reportTag == null ? "" : this.reportTag;
    }

    @NotNull
    public final String getCategoryLabel() {
        return this.categoryLabel == null ? "" : this.categoryLabel;
    }

    @NotNull
    public final String getTypeLabel() {
        return this.typeLabel == null ? "" : this.typeLabel;
    }

    @NotNull
    public final String getSourceGameId() {
        return this.sourceGameId == null ? "" : this.sourceGameId;
    }

    @NotNull
    public final String getExtValue() {
        return this.extValue == null ? "" : this.extValue;
    }

    @NotNull
    public final String getSceneId() {
        return this.sceneId == null ? "" : this.sceneId;
    }

    @NotNull
    public final String getReportUrl() {
        return this.reportUrl == null ? "" : this.reportUrl;
    }

    public final boolean isIncrementalUpdate() {
        return this.incrementalUpdate;
    }

    public final boolean isSubstituteDisabled() {
        return this.substituteDisabled;
    }

    public final boolean isCheckedByPackageList() {
        return this.checkedByPackageList;
    }

    public final boolean isGhIdCheckSkipped() {
        return this.ghIdCheckSkipped;
    }

    public final boolean shouldAttachGame() {
        return this.attachGame;
    }

    public final boolean hasAdSpace() {
        return this.adSpace;
    }

    public final boolean isReserveOnlineReminder() {
        return this.reserveOnlineReminder;
    }

    public final boolean isDualDownload() {
        return this.dualDownload;
    }

    public final boolean isPluginReady() {
        return this.pluginReady;
    }

    public final boolean isAccessCheckRequired() {
        return this.accessCheckRequired;
    }

    public final boolean isCertificationRequired() {
        return this.certificationRequired;
    }

    public final boolean isPluginGame() {
        return this.pluginGame;
    }

    public final boolean isUseRecommendText() {
        return this.useRecommendText;
    }

    public final boolean isUpdateDisabled() {
        return this.updateDisabled;
    }

    public final boolean isSkipPluginUpdate() {
        return this.skipPluginUpdate;
    }

    public final boolean hasSpecialClick() {
        return this.specialClick;
    }

    // Derived: the game carries a button action.
    public final boolean hasButtonAction() {
        return !TextUtils.isEmpty(this.buttonAction);
    }

    public final boolean isSpecialGame() {
        return this.specialGame;
    }

    public final boolean isFileCheckSkipped() {
        return this.fileCheckSkipped;
    }

    public final boolean isPreferred() {
        return this.preferred;
    }

    public final boolean isExemptFromFilter() {
        return this.exemptFromFilter;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean isSpecialInstall() {
        return this.specialInstall;
    }

    /**
     * A special-download or special-install game whose special key is recorded is installed:
     * it is shown as an ordinary installed game (InstalledGameViewModel).
     */
    public final void applySpecialState() {
        this.isSpecialDownload = false;
        this.specialInstall = false;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    /** The highlight flag of the game's coloured name label (is_highlighted). */
    public final boolean isHighlightLabel() {
        return this.highlighted;
    }

    public final boolean isAcceleratorHidden() {
        return this.acceleratorHidden;
    }

    public final boolean usesAlternateLayout() {
        return this.alternateLayout;
    }

    // Set on the client: the DSP ad placed on the game, the followed state of the followed-games
    // list, another user's played list (read only) and the search rows' region filter.
    private transient boolean recommended;

    private transient boolean followed;

    private transient boolean readOnly;

    private transient boolean regionFiltered;

    public final void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public final boolean isRecommended() {
        return this.recommended;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public final boolean isFollowed() {
        return this.followed;
    }

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public final boolean isReadOnly() {
        return this.readOnly;
    }

    public final void setRegionFiltered(boolean regionFiltered) {
        this.regionFiltered = regionFiltered;
    }

    public final boolean isRegionFiltered() {
        return this.regionFiltered;
    }

    // Derived from the apk list: a game with exactly one apk.
    public final boolean hasSingleApk() {
        ArrayList<ApkEntity> apks = this.apk;
        return apks != null && apks.size() == 1;
    }

    // The DSP ad game under the name the subject list uses.
    public final boolean isDspGame() {
        return isDspAdGame();
    }

    // The game's description under the name the archive list uses.
    @Nullable
    public final String getDescription() {
        return getDes();
    }

    // Set on the client: the name and tag of the DSP subject the game was placed by.
    @Nullable
    private transient String dspSubjectName;

    @Nullable
    private transient String dspSubjectTag;

    @Nullable
    public final String getDspSubjectName() {
        return this.dspSubjectName;
    }

    public final void setDspSubjectName(@Nullable String dspSubjectName) {
        this.dspSubjectName = dspSubjectName;
    }

    @Nullable
    public final String getDspSubjectTag() {
        return this.dspSubjectTag;
    }

    public final void setDspSubjectTag(@Nullable String dspSubjectTag) {
        this.dspSubjectTag = dspSubjectTag;
    }

    // The game's server status (a non-null status hides the server label); guessed key.
    @SerializedName("server_status")
    @Nullable
    private String serverStatus;

    @Nullable
    public final String getServerStatus() {
        return this.serverStatus;
    }

    // The game card's expand setting (status "on": the card can expand); guessed keys.
    @SerializedName("expand_setting")
    @Nullable
    private ExpandSetting expandSetting;

    @NotNull
    public final ExpandSetting getExpandSetting() {
        return this.expandSetting == null ? new ExpandSetting() : this.expandSetting;
    }

    public static final class ExpandSetting {
        @SerializedName("status")
        @Nullable
        private String status;

        @Nullable
        public final String getStatus() {
            return this.status;
        }
    }

    // The game's rating is its star score (JSON new_star), under the name the update check uses.
    public final float getRating() {
        return this.star;
    }

    // The game as the simulator game table keeps it (SimulatorGameRecordEntity.toGameEntity reads
    // it back).
    @NotNull
    public final SimulatorGameRecordEntity toSimulatorGameRecord() {
        SimulatorGameRecordEntity record = new SimulatorGameRecordEntity();
        record.setId(getId());
        record.setIcon(getIcon());
        record.setRawIcon(getRawIcon());
        record.setIconSubscript(getIconSubscript());
        record.setName(getName());
        record.setBrief(getBrief());
        record.setTagStyle(getTagStyle());
        record.setDes(getDes());
        record.setApk(getApk());
        record.setApkNormal(getApkNormal());
        String simulatorType = getSimulatorType();
        record.setSimulatorType(simulatorType == null ? "" : simulatorType);
        record.setSimulator(getSimulator());
        String category = getCategory();
        record.setCategory(category == null ? "" : category);
        record.setRecentlyPlayed(isRecentlyPlayed());
        return record;
    }
}
