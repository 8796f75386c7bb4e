package com.gh.gamecenter.feature.entity;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Parcelable;

import cg.LaunchTimeUtils;
import cg.PackageTimeUtils;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import dg.SharedPrefsUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import lg.AppHolder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.parcelize.Parcelize;
import com.google.gson.annotations.SerializedName;
import com.therouter.TheRouter;
import kotlin.text.StringsKt;
import ug.MirrorService;
import xg.FeatureFlags;

/*
 * This file is one section of the GameEntity class. It holds the field declarations and
 * accessors for mirror data, download state, icons, tags and related-game values.
 * Members used here but declared in other sections:
 *   private String image
 *   private String mDownloadOffText
 *   private String mDownloadStatus
 *   private GameSubjectData subjectData
 *   private ArrayList<TagStyleEntity> mTagStyle
 *   private ArrayList<String> relatedGameIds
 *   private boolean isRelated
 *   private String mCategory
 *   private String indexPlugin
 *   private String permissionDialogStatus
 *   private boolean ignoreComment
 *   private String miniGameAppId
 *   private int miniGameAppStatus
 *   private final String mIconThemeColor
 *   private GameEntity cachedMirrorData
 *   private String subjectId
 *   private String subjectName
 *   private String recommendType
 *   private String subPageId
 *   private final String bigImg
 *   private final String permissionsUrl
 *   private final String icpEntity
 *   private final String icpNumber
 *   private String clickUrl
 *   private String _codeId
 *   public final int getDownloadButtonMode()
 *   public final String getCategory()
 *   public final String getRecommendText2()
 *   public final String getMainApkUrl()
 *   public final boolean isWechatGame()
 *   public final boolean isWechatCpmGame()
 *   public final GameEntity getMirrorData3()
 *   public final SimpleVideoEntity getDisplayVideo()
 *   public final String getMiniGameExtData2()
 *   public static final class AddressDialog implements Parcelable
 *   public static final class AssignRemark implements Parcelable
 *   public static final class Dialog implements Parcelable
 */
@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @NotNull
    @SerializedName(value = "_id")
    private String _id;

    @Nullable
    @SerializedName(value = "name")
    private String mName;

    @Nullable
    @SerializedName(value = "icon")
    private String mIcon;

    @Nullable
    @SerializedName(value = "ori_icon")
    private String mRawIcon;

    @Nullable
    @SerializedName(value = "icon_subscript")
    private String mIconSubscript;

    @Nullable
    @SerializedName(value = "brief")
    private String mBrief;

    @Nullable
    private ArrayList<ApkEntity> apk;

    @Nullable
    @SerializedName(value = "apk_link")
    private ArrayList<ApkLink> apkLink;

    @Nullable
    @SerializedName(value = "apk_search")
    private ArrayList<ApkEntity> mApkSearch;

    @Nullable
    @SerializedName(value = "apk_index")
    private ArrayList<ApkEntity> mApkIndex;

    @SerializedName(value = "download_off_status")
    @Nullable
    private String mDownloadOffStatus;

    @SerializedName(value = "download_off_dialog")
    @Nullable
    private Dialog mDownloadOffDialog;

    @SerializedName(value = "download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;

    @SerializedName(value = "rating_open")
    private boolean isRatingOpen;

    @SerializedName(value = "bbs_open")
    private boolean isBbsOpen;

    @NotNull
    @SerializedName(value = "home_setting")
    private HomeSetting homeSetting;

    private long lastUsedTime;

    @Nullable
    @SerializedName(value = "mirror_status")
    private String mirrorStatus;

    @Nullable
    @SerializedName(value = "mirror_data")
    private GameEntity mMirrorData;

    @Nullable
    @SerializedName(value = "mirror_status2")
    private String mirrorStatus2;

    @Nullable
    @SerializedName(value = "mirror_data2")
    private GameEntity mMirrorData2;

    /**
     * Sticky flag. isUsingMirror() sets it and never clears it, so after the first true result the
     * mirror stays in use for the life of this object.
     */
    private boolean useMirrorInfo;

    @SerializedName(value = "new_star")
    private final float star;

    @Nullable
    @SerializedName(value = "h5_link")
    private LinkEntity mH5Link;

    @NotNull
    @SerializedName(value = "p_button_add_word")
    private String pluginDesc;

    @Nullable
    @SerializedName(value = "assign_remark")
    private final AssignRemark _assignRemark;

    @Nullable
    @SerializedName(value = "overseas_address_dialog")
    private AddressDialog overseasAddressDialog;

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
    private boolean active;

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

    @NotNull
    private String profit;

    @Nullable
    @SerializedName(value = "publicity_img")
    private List<String> publicityImg;

    @NotNull
    @SerializedName(value = "bubble_text")
    private String bubbleText;
    private boolean hasBubbleShowed;

    @SerializedName(value = "show_subtitle")
    private final boolean showSubtitle;
    private boolean hideSizeInsideDes;

    @SerializedName(value = "show_icon_subscript")
    private final boolean showIconSubscript;

    @Nullable
    @SerializedName(value = "appointment_count")
    private final Integer _appointmentCount;

    @Nullable
    @SerializedName(value = "article_data")
    private CommunityTopEntity articleData;

    /**
     * Picks which APK list getValidApkList() prefers. It has no serialized name, so it is only set
     * in code.
     */
    @Nullable
    private GameLocation gameLocation;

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
    private Integer outerSequence;

    @Nullable
    @SerializedName(value = "download_complete_type")
    private String downloadCompleteType;

    @NotNull
    private String gameVersion;

    @NotNull
    @SerializedName(value = "display_content")
    private String displayContent;

    @NotNull
    private String gameType;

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
    private long packageInstallTime;
    private long packageLastUpdateTime;

    @NotNull
    @SerializedName(value = "download_button_show_content")
    private final String downloadButtonShowContent;

    @Nullable
    @SerializedName(value = "ad_type")
    private final String _adType;

    @Nullable
    private String briefStyle;

    @NotNull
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
                GameEntity mirrorData3 = getMirrorData3();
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
        if (!StringsKt.K1("image", this.displayContent, true) && getDisplayVideo() != null) {
            return false;
        }
        // Otherwise an image is shown when, by StringsKt.S1, a WeChat game has a banner, or the home
        // setting has an image.
        return !((!isWechatGame() || StringsKt.S1(this.banner)) && StringsKt.S1(this.homeSetting.getImage()));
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
        MirrorService mirrorService = (MirrorService) TheRouter.g(MirrorService.class);
        // Slot 1 needs mirrorStatus "on", mMirrorData present and mirror type 1 for this id. Slot
        // 2 needs the same with mirrorStatus2, mMirrorData2 and type 2. With no MirrorService
        // registered, the result is false.
        this.useMirrorInfo = (Intrinsics.areEqual(this.mirrorStatus, "on") && this.mMirrorData != null && (mirrorService != null && mirrorService.getMirrorType(this._id) == 1)) || (Intrinsics.areEqual(this.mirrorStatus2, "on") && this.mMirrorData2 != null && (mirrorService != null && mirrorService.getMirrorType(this._id) == 2));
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
        // 524287 is 2^19 − 1, one bit for each of the 19 arguments, so every field starts at its
        // default before the setters below.
        SimpleGame simpleGame = new SimpleGame(null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, null, null, null, 524287, null);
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
        simpleGame.setRecommendText(getRecommendText2());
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

    @Nullable
    public final String getIcon2() {
        // Same pattern as the other mirrored getters. When the mirror is in use but
        // getMirrorData3() is null, the result is null instead of this entity's own value.
        if (!isUsingMirror()) {
            return this.mIcon;
        }
        GameEntity mirrorData3 = getMirrorData3();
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
        Application application = AppHolder.instance.getApplication();
        PackageTimeUtils packageTimeUtils = (PackageTimeUtils) TheRouter.g(PackageTimeUtils.class);
        LaunchTimeUtils launchTimeUtils = (LaunchTimeUtils) TheRouter.g(LaunchTimeUtils.class);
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

    public final boolean isGjLocal() {
        return StringsKt.L1(getCategory(), "gjlocal", false, 2, null);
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
        Integer num = this._appointmentCount;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Nullable
    public final Dialog getDownloadOffDialog() {
        if (!isUsingMirror()) {
            return this.mDownloadOffDialog;
        }
        GameEntity mirrorData3 = getMirrorData3();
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
        GameEntity mirrorData3 = getMirrorData3();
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

    public final boolean isGjOnline() {
        return StringsKt.L1(getCategory(), "gjonline", false, 2, null);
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

    public final boolean isLandPageOn() {
        AddressDialog addressDialog = this.landPageAddressDialog;
        // A missing land page dialog means off. The status must equal "on" exactly.
        return addressDialog != null ? Intrinsics.areEqual(addressDialog.getStatus(), "on") : false;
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
        GameEntity mirrorData3 = getMirrorData3();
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
        GameEntity mirrorData3 = getMirrorData3();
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
        AddressDialog addressDialog = this.landPageAddressDialog;
        // showOnly is a boxed Boolean, so both null and false give false.
        return addressDialog != null ? Intrinsics.areEqual(addressDialog.getShowOnly(), Boolean.TRUE) : false;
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
        AssignRemark assignRemark = this._assignRemark;
        // When absent, a new default instance is built on each call, so changes made to it are not
        // kept. 63 is 2^6 − 1, one bit for each of the six arguments, so all of them take their
        // defaults.
        return assignRemark == null ? new AssignRemark(null, null, false, false, 0L, 0L, 63, null) : assignRemark;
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
        return StringsKt.L1(getCategory(), "local", false, 2, null);
    }

    public final void setBubbleText(@NotNull String bubbleText) {
        Intrinsics.checkNotNullParameter(bubbleText, "<set-?>");
        this.bubbleText = bubbleText;
    }

    public final void setIconSubscript(@Nullable String mIconSubscript) {
        this.mIconSubscript = mIconSubscript;
    }

    /**
     * Null is rejected here; the recommend text read through getRecommendText2() may differ from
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
        GameEntity mirrorData3 = getMirrorData3();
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
        GameEntity mirrorData3 = getMirrorData3();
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
            String lowerCase = iterator.next().getName().toLowerCase(Locale.getDefault());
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
        return isWechatCpmGame() ? this.miniGameAppId : this._id;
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
}
