package com.gh.gamecenter.feature.entity;

import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
     * The JSON key is "appointment", not the Java name, and reserveStatus below reads
     * "appointment_button". Search payloads by key when tracing these two.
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

    private boolean isPluggable;

    @Nullable
    private String link;

    @Nullable
    private String text;

    /**
     * Gson reads either "link_community" or "community" into this field, and if a payload carries
     * both, the one parsed last wins. Serialization always writes "link_community".
     */
    @SerializedName(value = "link_community", alternate = {"community"})
    @Nullable
    private CommunityEntity community;

    @Nullable
    private Display display;

    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;

    /**
     * Maps to "concern_article_exists". The Java name differs from the key, so search by the key
     * when matching payloads.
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
     * These entries are GameEntity again, so parsing and hashing both recurse through this type.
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

    @Nullable
    private Long kaifuTimeHint;

    @Nullable
    private GameSubjectData subjectData;

    @SerializedName("new_tag_style")
    @NotNull
    private ArrayList<TagStyleEntity> mTagStyle;

    @Nullable
    private String des;

    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;

    @Nullable
    private Boolean fixedTopHint;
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
     * Same type as the outer entity, so a mirror can carry its own mirror fields. Each level is
     * hashed in full.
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
    @SerializedName("plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;
    @SerializedName("p_button_add_word")
    @NotNull
    private String pluginDesc;
    private boolean active;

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
}
