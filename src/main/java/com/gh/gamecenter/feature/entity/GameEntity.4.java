package com.gh.gamecenter.feature.entity;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import app.AppContext;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.exposure.model.DspSetting;
import com.google.gson.annotations.SerializedName;

import kotlin.Deprecated;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import kotlinx.parcelize.Parcelize;

import model.EntryValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.MirrorHelper;
import provider.VGameConfig;

import com.gh.gamecenter.R;

import service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Game record parsed from JSON through Gson and passed between components as a Parcelable.
 */
@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @Nullable
    private List<ExposureSource> exposureSource;

    private boolean isThirdPartyAdShowReported;

    /**
     * Cache for isVGame; it only ever moves from false to true inside this class.
     */
    private boolean mIsVGame;

    /**
     * Derived list that setSingleApk and resetApkLists set to null when the packages change.
     */
    @Nullable
    private ArrayList<ApkEntity> mValidApkList;

    @SerializedName("_id")
    @NotNull
    private String _id;

    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;

    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;

    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;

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
     * Gson reads this from either "link_community" or "community".
     */
    @SerializedName(alternate = "community", value = "link_community")
    @Nullable
    private CommunityEntity community;

    @SerializedName("download_off_status")
    @Nullable
    private String mDownloadOffStatus;

    @SerializedName("download_off_dialog")
    @Nullable
    private Dialog mDownloadOffDialog;

    @SerializedName("server_label")
    @Nullable
    private ColorEntity serverLabel;

    @SerializedName("download_status")
    @Nullable
    private String mDownloadStatus;

    @SerializedName("download_extra_status")
    @NotNull
    private String mDownloadStatusExtra;

    @SerializedName("download_default")
    @NotNull
    private String mDefaultDownloadType;

    @Nullable
    private GameSubjectData subjectData;

    @Nullable
    private String des;

    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;

    @Nullable
    private Boolean fixedTopHint;

    @SerializedName("relation_game_ids")
    @Nullable
    private ArrayList<String> relatedGameIds;

    @SerializedName("download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;

    @SerializedName("zone_open")
    private boolean isZoneOpen;

    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;

    /**
     * Alternative record used when the mirror type is 1. Field mirror_data2 serves type 2.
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

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("version_number")
    @NotNull
    private final String mVersionNumber;

    @SerializedName("comment_description")
    @NotNull
    private String commentDescription;

    @Nullable
    private SimulatorEntity simulator;

    @SerializedName("simulator_type")
    @NotNull
    private String simulatorType;

    @SerializedName("is_recently_played")
    private boolean isRecentlyPlayed;

    @SerializedName("column_recommend")
    @Nullable
    private final LinkEntity columnRecommend;

    @SerializedName("content_tag")
    @Nullable
    private final ContentTag contentTag;

    @SerializedName("update_time")
    private final long updateTime;

    @SerializedName("recommend_text")
    @NotNull
    private String _recommendText;

    @SerializedName("google_status")
    @Nullable
    private String gAppsSwitch;

    @SerializedName("column_rank")
    @Nullable
    private ColumnRank columnRank;

    @SerializedName("icon_float")
    @Nullable
    private IconFloat mIconFloat;

    @SerializedName("message_private_id")
    @NotNull
    private String messageId;

    @SerializedName("wxappid")
    @NotNull
    private String miniGameUid;

    @SerializedName("appid")
    @NotNull
    private String miniGameAppId;

    @SerializedName("app_status")
    private int miniGameAppStatus;

    @SerializedName("game_type")
    @NotNull
    private String miniGameCategory;

    @NotNull
    private String miniGameAppPath;

    @NotNull
    private String miniGameExtData;

    @NotNull
    private String miniGameRecommendId;

    private int usage;

    @SerializedName("first_setting")
    @Nullable
    private FirstSetting firstSetting;

    @SerializedName("apk_normal")
    @Nullable
    private ArrayList<ApkEntity> apkNormal;

    @SerializedName("icon_theme_color")
    @NotNull
    private final String mIconThemeColor;

    @SerializedName("appointment_time")
    private final long reserveTime;

    @SerializedName("download_type")
    @Nullable
    private String downloadType;

    private boolean useMirrorInfo;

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
    private String gameAdSourceId;

    @NotNull
    private String recommendType;

    @Nullable
    private String subPageId;

    @Nullable
    private String subPageCode;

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
    public final IconFloat getIconFloat() {
        return this.mIconFloat;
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

    @Nullable
    public final String getIconSubscript() {
        return this.mIconSubscript;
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
        String labelText = serverLabel.getText();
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
            VGameConfig vGameConfig = ServiceManager.get(VGameConfig.class);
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
        entity.setTagStyle(getTagStyles());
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

    @NotNull
    public final String getFirstApkArch() {
        // Returns "" when there are no valid packages, so callers never index an empty list.
        return !getValidApkList().isEmpty() ? getValidApkList().get(0).getArch() : "";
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
        this.dspSetting.setReplaceApk(true);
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

    @Nullable
    public final GameEntity getMirrorData() {
        // Only a non-null result is cached. Once it is cached, this returns it without asking
        // MirrorHelper again, so a later setMirrorData or a changed mirror type has no effect
        // here. A null result is looked up again on the next call.
        GameEntity cachedMirrorData = this.cachedMirrorData;
        if (cachedMirrorData != null) {
            return cachedMirrorData;
        }

        MirrorHelper mirrorHelper = ServiceManager.get(MirrorHelper.class);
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
     * Unlike setSingleApk, the index, search and link lists become empty lists rather than null,
     * and apk is left as it is. mValidApkList is still cleared.
     */
    public final void resetApkLists() {
        this.mApkIndex = new ArrayList<>();
        this.mApkSearch = new ArrayList<>();
        this.apkLink = new ArrayList<>();
        this.mValidApkList = null;
    }

    @Nullable
    public final CustomPageTrackData getCustomPageTrackData() {
        return this.customPageTrackData;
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

    public final void setEntryMap(@Nullable ArrayMap<String, EntryValue> entryMap) {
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
}
