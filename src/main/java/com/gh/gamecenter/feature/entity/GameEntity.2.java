package com.gh.gamecenter.feature.entity;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.google.gson.annotations.SerializedName;

import config.ConfigService;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


import provider.AcceleratorService;
import provider.DownloadService;

import services.ServiceManager;

import kotlin.text.StringsKt;

/**
 * 游戏
 */
public final class GameEntity implements Parcelable {

    @Nullable
    private ExposureEvent exposureEvent;
    @Nullable
    private List<ExposureSource> exposureSource;
    @Nullable
    private GameLocation gameLocation;
    private boolean hideSizeInsideDes;
    private boolean isAdRequestReported;
    private boolean isThirdPartyAdShowReported;
    /**
     * Cache for getDownloadButtonMode: 0 means not yet computed, and 1, 2 or 3 is the stored
     * result.
     */
    private int mGameDownloadButtonMode;
    @SerializedName("_id")
    @NonNull
    private String _id;
    @SerializedName("advance_download")
    private boolean mAdvanceDownload;
    @Nullable
    private String type;
    @Nullable
    private Display display;
    @SerializedName("server_type")
    @Nullable
    private String serverType;
    @SerializedName("server_label")
    @Nullable
    private ColorEntity serverLabel;//预约游戏内专区副标题
    @SerializedName("server")
    @Nullable
    private ServerCalendarEntity serverEntity;
    @SerializedName("remaining_server")
    @Nullable
    private List<GameEntity> serverRemaining;
    @SerializedName("download_extra_status")
    @NonNull
    private String mDownloadStatusExtra;
    @Nullable
    private GameSubjectData subjectData;
    @Nullable
    private String des;
    @Nullable
    @SerializedName("is_fixed_top")
    private Boolean fixedTop;
    @Nullable
    private Boolean fixedTopHint;
    @SerializedName("show_comment")
    private boolean showComment;
    private int download;
    /**
     * Final and nullable, so it is set only at construction or deserialization. Callers must
     * handle null.
     */
    @Nullable
    private final List<GameEntity> games;

    @SerializedName("permission_dialog_status")
    @Nullable
    private String permissionDialogStatus; // app 安装时的权限弹窗

    @Nullable
    @SerializedName("mirror_status")
    private String mirrorStatus;  // 是否是镜像资源

    @SerializedName("mirror_status2")
    @Nullable
    private String mirrorStatus2;
    @SerializedName("direct_comment")
    private boolean directComment;
    @SerializedName("h5_link")
    @Nullable
    private LinkEntity mH5Link;
    @SerializedName("played_time")
    private long playedTime;
    @SerializedName("zone_setting")
    @NonNull
    private ZoneEntity zone;

    @SerializedName("overseas_address_dialog")
    @Nullable
    private AddressDialog overseasAddressDialog;

    private boolean active;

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

    // 用于区分游戏出现在首页还是搜索页
    public enum GameLocation {
        INDEX,
        SEARCH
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
            AcceleratorService accelerator = ServiceManager.get(AcceleratorService.class);
            ConfigService config = ServiceManager.get(ConfigService.class);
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
                } else if (Intrinsics.areEqual(getDownloadStatus2(), "on") && StringsKt.T2(mDownloadStatusExtra, "smooth", false, 2, null)
                        || ((status = getDownloadStatus2()) != null && StringsKt.T2(status, "smooth", false, 2, null)
                        && Intrinsics.areEqual(mDownloadStatusExtra, "on"))) {
                    // Mode 3 needs one side to be exactly "on" and the other to pass the T2 check
                    // against "smooth". This works either way round: status "on" with a matching
                    // extra, or a matching status with extra "on".
                    mode = 3;
                } else if ((status = getDownloadStatus2()) != null && StringsKt.T2(status, "smooth", false, 2, null)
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

    public final void setAdData(boolean isAdData) {
        this.isAdData = isAdData;
    }

    public final void setEvent(@Nullable List<BigEvent> event) {
        this.event = event;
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
            if (!TextUtils.isEmpty(subjectData != null ? subjectData.getType() : null)) {
                String subjectType;
                boolean showSize = subjectData != null && (subjectType = subjectData.getType()) != null
                        && StringsKt.T2(subjectType, "size", false, 2, null);
                // When a subject type is present, only types passing the T2 check against "size"
                // or "recommend" keep the prefix. Any other type returns the plain brief.
                if (!showSize) {
                    boolean showRecommend = subjectData != null && (subjectType = subjectData.getType()) != null
                            && StringsKt.T2(subjectType, "recommend", false, 2, null);
                    if (!showRecommend) {
                        return getBrief();
                    }
                }
            }
            // The size and the brief are joined by two spaces, e.g. size "120MB" and brief "RPG"
            // give "120MB  RPG". If G2 returns null, StringBuilder appends the text "null" in
            // place of the size.
            ApkEntity apkEntity = CollectionsKt.G2(getValidApkList());
            return new StringBuilder().append(apkEntity != null ? apkEntity.getSize() : null).append("  ").append(getBrief()).toString();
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
        DownloadService downloadService = ServiceManager.get(DownloadService.class);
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
        ConfigService config = ServiceManager.get(ConfigService.class);
        // Each call overwrites both fields. A missing config service, or a value that is not a
        // String, sets them to null and discards anything set earlier through the setters.
        Object dialogId = config != null ? config.getValue("welcome_dialog_id", false) : null;
        welcomeDialogId = dialogId instanceof String ? (String) dialogId : null;
        Object dialogTitle = config != null ? config.getValue("welcome_dialog_link_title", false) : null;
        welcomeDialogTitle = dialogTitle instanceof String ? (String) dialogTitle : null;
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
            GameEntity mirror = getMirrorData3();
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
            GameEntity mirror = getMirrorData3();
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
            CharSequence firstLine = currentWelfareText != null ? currentWelfareText.getFirstLine() : null;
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
            GameEntity mirror = getMirrorData3();
            if (mirror != null) {
                String mirrorName = mirror.mName;
                if (mirrorName != null) {
                    name = StringsKt.g4(mirrorName, ".");
                    if (name != null) {
                        return name;
                    }
                }
            }
            name = "mirror unknown";
        } else {
            String ownName = this.mName;
            if (ownName != null) {
                name = StringsKt.g4(ownName, ".");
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
                WelfareText.Icon icon = currentWelfareText.getIcon();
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
            GameEntity mirror = getMirrorData3();
            addWord = mirror != null ? mirror.mDownloadAddWord : null;
        } else {
            addWord = mDownloadAddWord;
        }
        return addWord;
    }

    public final boolean isHideSizeInsideDes() {
        return hideSizeInsideDes;
    }
}
