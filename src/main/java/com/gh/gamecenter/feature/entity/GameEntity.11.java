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

@SourceDebugExtension("SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n")
@Parcelize
public final class GameEntity implements Parcelable {

    /**
     * 游戏 id
     */
    @SerializedName("_id")
    @NotNull
    private String _id;
    /**
     * 游戏名
     */
    @SerializedName("name")
    @Nullable
    private String mName;
    /**
     * 游戏图标
     */
    @SerializedName("icon")
    @Nullable
    private String mIcon;
    /**
     * 游戏原图标
     */
    @SerializedName("ori_icon")
    @Nullable
    private String mRawIcon;
    /**
     * 游戏图标角标
     */
    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;
    /**
     * 游戏副标题
     */
    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;
    /**
     * 副标题样式
     */
    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;
    /**
     * 是否开启预下载
     */
    @SerializedName("advance_download")
    private boolean mAdvanceDownload;
    /**
     * 游戏简介
     */
    @SerializedName("brief")
    @Nullable
    private String mBrief;

    /**
     * 是否可预约
     */
    @SerializedName("appointment")
    private boolean mReservable;
    /**
     * 预约按钮文字
     */
    @SerializedName("appointment_button")
    @NotNull
    private String reserveStatus;

    /**
     * 游戏安装包列表
     */
    @Nullable
    private ArrayList<ApkEntity> apk;
    /**
     * 游戏安装包列表 - 用于搜索
     */
    @SerializedName("apk_search")
    @Nullable
    private ArrayList<ApkEntity> mApkSearch;

    /**
     * Install packages under "apk_index". Kept apart from apk and mApkSearch, and may be null when
     * the key is absent.
     */
    @SerializedName("apk_index")
    @Nullable
    private ArrayList<ApkEntity> mApkIndex;
    /**
     * 游戏专题列表
     */
    @NotNull
    private ArrayList<GameCollectionEntity> collection;
    /**
     * 测试
     */
    @SerializedName("open_test")
    @Nullable
    private TestEntity test;

    /**
     * Extra wording for the download button, from "d_button_add_word". Null when not sent.
     */
    @SerializedName("d_button_add_word")
    @Nullable
    private String mDownloadAddWord;

    /**
     * Read from the "image" key; null when not sent.
     */
    @Nullable
    private String image;
    /**
     * Read from the "type" key; null when not sent.
     */
    @Nullable
    private String type;

    /**
     * 是否可插拔游戏
     */
    private boolean isPluggable;

    /**
     * Read from the "link" key.
     */
    @Nullable
    private String link;
    /**
     * Read from the "text" key.
     */
    @Nullable
    private String text;
    /**
     * Reads "link_community" first-choice and also accepts "community". If a response carries both
     * keys, Gson keeps whichever it reads last. Serialization always writes "link_community".
     */
    @SerializedName(value = "link_community", alternate = "community")
    @Nullable
    private CommunityEntity community;
    /**
     * Read from the "display" key.
     */
    @Nullable
    private Display display;
    /**
     * Package links from "apk_link"; null when the key is missing, not an empty list.
     */
    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;
    /**
     * 资讯入口开关
     */
    @SerializedName("concern_article_exists")
    private boolean isNewsExists;

    /**
     * 下架按钮文字
     */
    @SerializedName("download_off_text")
    @Nullable
    private String mDownloadOffText;
    /**
     * 下架游戏下载按钮状态
     */
    @SerializedName("download_off_status")
    @Nullable
    private String mDownloadOffStatus;
    /**
     * Dialog shown for an off-shelf game, read from "download_off_dialog".
     */
    @SerializedName("download_off_dialog")
    @Nullable
    private Dialog mDownloadOffDialog;

    /**
     * 游戏开服一栏内容类型
     */
    @SerializedName("server_type")
    @Nullable
    private String serverType;
    /**
     * 游戏开服标签颜色
     */
    @SerializedName("server_label")
    @Nullable
    private ColorEntity serverLabel;
    /**
     * 游戏开服信息
     */
    @SerializedName("server")
    @Nullable
    private ServerCalendarEntity serverEntity;

    /**
     * Read from the "des" key.
     */
    @Nullable
    private String des;
    /**
     * Boxed so that a missing "is_fixed_top" key stays null, distinct from an explicit false.
     * Callers must null-check before unboxing.
     */
    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;
    @Nullable
    private Boolean fixedTopHint;

    /**
     * Final, yet Gson still fills it from "download_notice" by reflection. Code should not assume
     * it keeps a constructor-supplied value after parsing.
     */
    @SerializedName("download_notice")
    @Nullable
    private final LinkEntity downloadAd;
    /**
     * 相关游戏 id
     */
    @SerializedName("relation_game_ids")
    @Nullable
    private ArrayList<String> relatedGameIds;
    /**
     * 下载确认弹窗
     */
    @SerializedName("download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;
    /**
     * 是否显示相关游戏入口
     */
    @SerializedName("is_related")
    private boolean isRelated;
    /**
     * 是否显示评分功能
     */
    @SerializedName("rating_open")
    private boolean isRatingOpen;
    /**
     * Switch read from "zone_open".
     */
    @SerializedName("zone_open")
    private boolean isZoneOpen;
    /**
     * Switch read from "bbs_open".
     */
    @SerializedName("bbs_open")
    private boolean isBbsOpen;
    /**
     * 是否显示评论区
     */
    @SerializedName("show_comment")
    private boolean showComment;

    private int download;
    private boolean active;
    /**
     * 游戏更新时间
     */
    @SerializedName("update_time")
    private final long updateTime;
    @SerializedName("bbs_id")
    @NotNull
    private String bbsId;
    /**
     * Integer star value from "recommend_star". No range is checked here.
     */
    @SerializedName("recommend_star")
    private int recommendStar;
    /**
     * Read from "recommend_text" and exposed through getRecommendText.
     */
    @SerializedName("recommend_text")
    @NotNull
    private String _recommendText;
    /**
     * Read from "column_image".
     */
    @SerializedName("column_image")
    @NotNull
    private String columnImage;
    /**
     * Read from "google_status" and exposed as getGAppsSwitch.
     */
    @SerializedName("google_status")
    @Nullable
    private String gAppsSwitch;

    /**
     * Read from "column_rank"; null when absent.
     */
    @SerializedName("column_rank")
    @Nullable
    private ColumnRank columnRank;
    /**
     * Single key only, with no alternate names.
     */
    @SerializedName(value = "ad_icon_active")
    private boolean adIconActive;

    /**
     * 推荐语
     */
    @SerializedName("recommend_tag")
    @NotNull
    private String recommendTag;

    /**
     * Read from "event_type".
     */
    @SerializedName("event_type")
    @NotNull
    private String eventType;

    /**
     * Read from the "time" key.
     */
    @Nullable
    private TimeEntity time;

    /*
     * 微游戏相关
     */
    /**
     * 微游戏状态
     */
    @SerializedName("app_status")
    private int miniGameAppStatus;
    /**
     * 微游戏游戏类型
     */
    @SerializedName("game_type")
    @NotNull
    private String miniGameCategory;
    /**
     * 微游戏打开链接
     */
    @SerializedName("appidLink")
    @NotNull
    private String miniGameAppLink;
    /**
     * 微信小游戏具体路径
     */
    @NotNull
    private String miniGameAppPath;
    /**
     * 微游戏扩展数据
     */
    @NotNull
    private String miniGameExtData;
    /**
     * 微游戏推荐 id
     */
    @NotNull
    private String miniGameRecommendId;

    private int usage;

    /**
     * Reads the "banner" key.
     */
    @NotNull
    private String banner;
    /**
     * Reads the "profit" key.
     */
    @NotNull
    private String profit;

    /**
     * List of image strings from "publicity_img"; null when absent.
     */
    @SerializedName("publicity_img")
    @Nullable
    private List<String> publicityImg;

    /**
     * Reads the "platform" key.
     */
    @Nullable
    private String platform;

    /**
     * Read from "download_type".
     */
    @SerializedName("download_type")
    @Nullable
    private String downloadType;
    /**
     * Read from "download_complete_type".
     */
    @SerializedName("download_complete_type")
    @Nullable
    private String downloadCompleteType;

    @NotNull
    private String gameVersion;

    /**
     * Final and unannotated, so it is filled from the "interactionType" key.
     */
    private final int interactionType;

    @Nullable
    private String searchKey;

    /**
     * Images of type DspEntity.BidInfo.Image, read from "imageList".
     */
    @Nullable
    private final List<DspEntity.BidInfo.Image> imageList;

    /**
     * Read from "screenshotList"; same element type as imageList.
     */
    @Nullable
    private final List<DspEntity.BidInfo.Image> screenshotList;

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
     * Boxed, so null means no size was given; callers must check before unboxing.
     */
    @Nullable
    private final Long apkSize;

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

    /**
     * Read from "dspLocation"; mutable, unlike the neighbouring DSP fields.
     */
    @Nullable
    private String dspLocation;

    @NotNull
    private final String targetUrl;

    public final int getMiniGameAppStatus() {
        return miniGameAppStatus;
    }

    public final int getInteractionType() {
        return interactionType;
    }

    @Nullable
    public final String getDes() {
        return des;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    @NotNull
    public final String getMiniGameCategory() {
        return miniGameCategory;
    }

    @Nullable
    public final String getSearchKey() {
        return searchKey;
    }

    @Nullable
    public final Boolean getFixedTop() {
        return fixedTop;
    }

    @NotNull
    public final String getBbsId() {
        return bbsId;
    }

    @NotNull
    public final String getMiniGameAppLink() {
        return miniGameAppLink;
    }

    @Nullable
    public final String getPlatform() {
        return platform;
    }

    @Nullable
    public final List<DspEntity.BidInfo.Image> getImageList() {
        return imageList;
    }

    @Nullable
    public final Boolean getFixedTopHint() {
        return fixedTopHint;
    }

    /**
     * Carries no nullability annotation, but mBrief is nullable, so this can return null.
     */
    public final String getBrief() {
        return mBrief;
    }

    @NotNull
    public final String getMiniGameAppPath() {
        return miniGameAppPath;
    }

    @Nullable
    public final List<DspEntity.BidInfo.Image> getScreenshotList() {
        return screenshotList;
    }

    @Nullable
    public final LinkEntity getDownloadAd() {
        return downloadAd;
    }

    public final int getRecommendStar() {
        return recommendStar;
    }

    @NotNull
    public final String getMiniGameExtData() {
        return miniGameExtData;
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
    public final ArrayList<String> getRelatedGameIds() {
        return relatedGameIds;
    }

    /**
     * Returns the value read from "recommend_text".
     */
    public final String getRecommendText() {
        return _recommendText;
    }

    @Nullable
    public final Integer getSuitableAge() {
        return suitableAge;
    }

    @Nullable
    public final ArrayList<Dialog> getDownloadDialog() {
        return downloadDialog;
    }

    @NotNull
    public final String getColumnImage() {
        return columnImage;
    }

    @NotNull
    public final String getReserveStatus() {
        return reserveStatus;
    }

    @Nullable
    public final String getViolenceLevel() {
        return violenceLevel;
    }

    public final boolean isRelated() {
        return isRelated;
    }

    @Nullable
    public final String getGAppsSwitch() {
        return gAppsSwitch;
    }

    @NotNull
    public final String getMiniGameRecommendId() {
        return miniGameRecommendId;
    }

    @Nullable
    public final Long getApkSize() {
        return apkSize;
    }

    public final boolean isRatingOpen() {
        return isRatingOpen;
    }

    @Nullable
    public final ColumnRank getColumnRank() {
        return columnRank;
    }

    public final int getUsage() {
        return usage;
    }

    @Nullable
    public final String getDownloadCompleteType() {
        return downloadCompleteType;
    }

    @Nullable
    public final String getIcpEntity() {
        return icpEntity;
    }

    public final boolean isZoneOpen() {
        return isZoneOpen;
    }

    public final boolean isAdIconActive() {
        return adIconActive;
    }

    @NotNull
    public final String getBanner() {
        return banner;
    }

    @Nullable
    public final String getIcpNumber() {
        return icpNumber;
    }

    public final boolean isBbsOpen() {
        return isBbsOpen;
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
    public final String getGameVersion() {
        return gameVersion;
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

    @NotNull
    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    /**
     * Returns mCategory as is, with no default applied.
     */
    public final String getCategory() {
        return mCategory;
    }

    @Nullable
    public final IconFloat getIconFloat() {
        return mIconFloat;
    }

    @Nullable
    public final FirstSetting getFirstSetting() {
        return firstSetting;
    }

    public final boolean getUseMirrorInfo() {
        return useMirrorInfo;
    }

    public final boolean isInsert() {
        return isInsert;
    }

    public final int getDownload() {
        return download;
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

    /**
     * Returns the nested game list, which may be null.
     */
    @Nullable
    public final List<GameEntity> getGames() {
        return games;
    }
}
