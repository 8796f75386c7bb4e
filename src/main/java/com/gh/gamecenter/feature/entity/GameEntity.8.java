package com.gh.gamecenter.feature.entity;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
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
    
    /**
     * Primitive booleans are false when the key is missing from the JSON, so a missing key and an
     * explicit false cannot be told apart.
     */
    @SerializedName("advance_download")
    private boolean mAdvanceDownload;
    
    @SerializedName("brief")
    @Nullable
    private String mBrief;
    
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
     * Gson accepts either "link_community" or "community" for this field. If a payload carries
     * both keys, the value read last wins.
     */
    @SerializedName(alternate = {"community"}, value = "link_community")
    @Nullable
    private CommunityEntity community;
    @Nullable
    private Display display;
    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;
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
     * A boxed Long or Boolean keeps null as "not set", which is distinct from 0 or false. equals
     * below treats null and false as different values.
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
    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;
    @Nullable
    private Boolean fixedTopHint;
    /**
     * Final fields are never reassigned after construction by this class. Gson still sets them
     * through reflection when it parses.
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
     * The mirror payloads are full GameEntity objects nested inside this one, so each can carry
     * its own mirror data in turn.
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
}
