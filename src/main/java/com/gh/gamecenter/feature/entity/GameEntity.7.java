package com.gh.gamecenter.feature.entity;

import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    @SerializedName("icon")
    @Nullable
    private String mIcon;

    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;

    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;

    @SerializedName("apk_search")
    @Nullable
    private ArrayList<ApkEntity> mApkSearch;

    /**
     * With no SerializedName, Gson uses the field name "collection" as the JSON key. Renaming this
     * field silently changes the wire format.
     */
    @NotNull
    private ArrayList<GameCollectionEntity> collection;

    @SerializedName("open_test")
    @Nullable
    private TestEntity test;

    /**
     * The JSON key is the field name "isPluggable", not "pluggable". The getter isPluggable() does
     * not affect Gson mapping.
     */
    private boolean isPluggable;

    /**
     * link, text and display have no SerializedName, so they bind to JSON keys that spell the
     * field names exactly.
     */
    @Nullable
    private String link;
    @Nullable
    private String text;

    /**
     * Gson reads "link_community" and also accepts "community" on input, but always writes
     * "link_community". If a payload carries both keys, whichever appears last in the JSON wins.
     */
    @SerializedName(alternate = "community", value = "link_community")
    @Nullable
    private CommunityEntity community;

    @Nullable
    private Display display;

    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;

    /**
     * The JSON key "concern_article_exists" lands here. A missing key leaves false.
     */
    @SerializedName("concern_article_exists")
    private boolean isNewsExists;

    @SerializedName("download_off_text")
    @Nullable
    private String mDownloadOffText;

    @SerializedName("permission_dialog_status")
    @Nullable
    private String permissionDialogStatus;

    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;

    /**
     * This is the same type nested inside itself, so a mirror may carry its own mirror data.
     * Parcelling and JSON parsing both recurse through every level present.
     */
    @SerializedName("mirror_data")
    @Nullable
    private GameEntity mMirrorData;

    @SerializedName("mirror_status2")
    @Nullable
    private String mirrorStatus2;

    /**
     * This is a second, independent mirror slot with its own status in mirrorStatus2. It is read
     * from "mirror_data2" and is not derived from mMirrorData.
     */
    @SerializedName("mirror_data2")
    @Nullable
    private GameEntity mMirrorData2;

    /**
     * The server key is "new_star", not "star". Changing the annotation would drop the rating from
     * every response.
     */
    @SerializedName("new_star")
    private final float star;

    /**
     * A missing "comment_count" leaves 0, so 0 cannot tell "no comments" from "field absent".
     */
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

    /**
     * Nullable, unlike most lists here. Callers must handle null as well as empty.
     */
    @SerializedName("mutex_package")
    @Nullable
    private final List<String> mutexPackage;

    @SerializedName("version_number")
    @NotNull
    private final String mVersionNumber;

    /**
     * Final fields are still filled by Gson through reflection. Keep the SerializedName keys
     * stable, because nothing else assigns these.
     */
    @SerializedName("plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;

    @SerializedName("p_button_add_word")
    @NotNull
    private String pluginDesc;

    private @Nullable
    GameCollectionEntity pluggableCollection;

    @SerializedName("assign_remark")
    @Nullable
    private final AssignRemark _assignRemark;

    @SerializedName("zone_setting")
    @NotNull
    private ZoneEntity zone;

    @SerializedName("ignore_comment")
    private boolean ignoreComment;

    @SerializedName("welfare_info")
    @Nullable
    private final WelfareInfo welfareInfo;

    @SerializedName("abbreviation")
    @Nullable
    private final String _abbreviation;

    /**
     * Boxed so that null can mean "appointment_count" was absent, as distinct from 0. Unboxing in
     * a caller without a null check throws.
     */
    @SerializedName("appointment_count")
    @Nullable
    private final Integer _appointmentCount;

    @SerializedName("selling_points")
    @Nullable
    private SellingPoints sellingPoints;

    @SerializedName("article_data")
    @Nullable
    private CommunityTopEntity articleData;

    /**
     * A boxed Boolean gives three states: true, false, or null when the key is absent. The same
     * holds for _acceleratorStatus.
     */
    @SerializedName("wifi_auto_download")
    @Nullable
    private final Boolean _wifiAutoDownload;

    @SerializedName("accelerator_status")
    @Nullable
    private Boolean _acceleratorStatus;

    /**
     * Nullable list. An absent "service_area" key gives null, not an empty list.
     */
    @SerializedName("service_area")
    @Nullable
    private List<AcctGameInfo.ZoneInfo> _serviceArea;

    @SerializedName("explain_text")
    @Nullable
    private final String _explainText;

    @SerializedName("apk_normal")
    @Nullable
    private ArrayList<ApkEntity> apkNormal;

    @SerializedName("announcement_tag")
    @NotNull
    private List<AlvoZaGameTag> announcementTag;

    @SerializedName("service_tag")
    @NotNull
    private List<AlvoZaGameTag> serviceTag;

    /**
     * None of these fields carries a SerializedName. Each binds to a JSON key identical to its
     * field name.
     */
    @Nullable
    private String welcomeDialogId;
    @Nullable
    private String welcomeDialogTitle;
    @Nullable
    private String subjectId;
    @Nullable
    private String subjectName;
    @Nullable
    private String containerId;
    @Nullable
    private String containerType;

    @NotNull
    private String gameType;
    @NotNull
    private String configUrl;

    /**
     * 是否为广告数据
     */
    private boolean isAdData;
    /**
     * 广告位id
     */
    @SerializedName("ad_space_id")
    @NotNull
    private String adSpaceId;
    @SerializedName("ad_space_name")
    @NotNull
    private String adSpaceName;
    @NotNull
    private String gameAdSourceId;
    @NotNull
    private String recommendType;

    @NotNull
    private String adFormat;

    /**
     * 广告组id
     */
    @SerializedName("ad_group_id")
    @NotNull
    private String adGroupId;

    /**
     * A missing "backend_sequence" leaves 0, which compares as the lowest sequence value.
     */
    @SerializedName("backend_sequence")
    private int backendSequence;

    @Nullable
    private String subPageId;
    @Nullable
    private String subPageCode;

    @Nullable
    private String downloadUrl;
    @Nullable
    private String installUrl;

    /**
     * These three timestamps are longs with no JSON annotation. Each defaults to 0 until something
     * assigns it, so 0 means "unset".
     */
    private long packageInstallTime;
    private long packageLastUpdateTime;
    private long lastUsedTime;

    @SerializedName("custom_tab_video")
    @Nullable
    private final SimpleVideoEntity customVideo;

    @SerializedName("download_button_show_content")
    @NotNull
    private final String downloadButtonShowContent;

    @SerializedName("dsp_game_package")
    @Nullable
    private String dspGamePackage;

    /**
     * Final and nullable. It is only ever set from the "ad_type" key.
     */
    @SerializedName("ad_type")
    @Nullable
    private final String _adType;

    @SerializedName("code_id")
    @Nullable
    private String _codeId;

    @SerializedName("replace_dsp_status")
    @Nullable
    private String _replaceDspStatus;

    @Nullable
    public final WelfareInfo getWelfareInfo() {
        return welfareInfo;
    }

    @Nullable
    public final String getWelcomeDialogId() {
        return welcomeDialogId;
    }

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
    public final String getWelcomeDialogTitle() {
        return welcomeDialogTitle;
    }

    @Nullable
    public final String getInstallUrl() {
        return installUrl;
    }

    @Nullable
    public final String getMirrorStatus() {
        return mirrorStatus;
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

    public final GameEntity getMirrorData() {
        return mMirrorData;
    }

    @Nullable
    public final SellingPoints getSellingPoints() {
        return sellingPoints;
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

    @Nullable
    public final String getContainerId() {
        return containerId;
    }

    public final long getLastUsedTime() {
        return lastUsedTime;
    }

    @Nullable
    public final String getMirrorStatus2() {
        return mirrorStatus2;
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

    @Nullable
    public final String getContainerType() {
        return containerType;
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

    public final int getCommentCount() {
        return commentCount;
    }

    @NotNull
    public final String getConfigUrl() {
        return configUrl;
    }

    public final String getIcon() {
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

    @NotNull
    public final String getGameAdSourceId() {
        return gameAdSourceId;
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

    @NotNull
    public final String getRecommendType() {
        return recommendType;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    public final String getVersionNumber() {
        return mVersionNumber;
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

    @Nullable
    public final CommunityEntity getCommunity() {
        return community;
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

    @NotNull
    public final List<AlvoZaGameTag> getAnnouncementTag() {
        return announcementTag;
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

    @NotNull
    public final String getIconThemeColor() {
        return mIconThemeColor;
    }

    @NotNull
    public final String getSellingPointsText() {
        return sellingPointsText;
    }

    public final String getDownloadOffStatus2() {
        return mDownloadOffStatus;
    }

    @NotNull
    public final String getCommentDescription() {
        return commentDescription;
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

    @NotNull
    public final ArrayList<TagStyleEntity> getSellingPointTags() {
        return sellingPointTags;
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

    public final long getReserveTime() {
        return reserveTime;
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

    @NotNull
    public final String getContentTagStatus() {
        return contentTagStatus;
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
    public final String getDspAdId2() {
        return dspAdId;
    }

    @Nullable
    public final Long getKaifuTimeHint() {
        return kaifuTimeHint;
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
}
