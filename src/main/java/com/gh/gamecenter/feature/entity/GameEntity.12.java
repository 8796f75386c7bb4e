package com.gh.gamecenter.feature.entity;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.model.DspSetting;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

/**
 * As a Parcelable, a GameEntity can travel in Android Intents and Bundles, so any field added here
 * has to survive being written to and read back from a Parcel.
 */
@Parcelize
public final class GameEntity implements Parcelable {

    /**
     * Final, so the list reference set by the constructor can't be replaced later; a different
     * plugin list needs a new entity, for example one built through copy.
     */
    @SerializedName(value = "plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;

    /**
     * One of three ArrayList<TagStyleEntity> fields, with gameTags and mTagStyle. Because they
     * share a type, swapping them in a constructor or copy call still compiles.
     */
    @SerializedName(value = "selling_point_tags")
    @NotNull
    private ArrayList<TagStyleEntity> sellingPointTags;

    /**
     * Declared before announcementTag, but copy takes announcementTag first and serviceTag second.
     * Both are List<AlvoZaGameTag>, so matching them by position instead of by name would swap
     * them silently.
     */
    @SerializedName(value = "service_tag")
    @NotNull
    private List<AlvoZaGameTag> serviceTag;

    /**
     * Same type as sellingPointTags. In copy the parameters gameTags and sellingPointTags are
     * adjacent, so check their order by name.
     */
    @SerializedName(value = "game_tags")
    @NotNull
    private ArrayList<TagStyleEntity> gameTags;

    /**
     * Same type as serviceTag; see the order note there.
     */
    @SerializedName(value = "announcement_tag")
    @NotNull
    private List<AlvoZaGameTag> announcementTag;

    /**
     * A list kept apart from copy's single collectionEntity argument. Both are
     * GameCollectionEntity values, but one doesn't set the other.
     */
    @NotNull
    private ArrayList<GameCollectionEntity> collection;

    /**
     * In copy this comes right after subject, far from gameTags and sellingPointTags. All three
     * are ArrayList<TagStyleEntity>, so only their names tell them apart.
     */
    @SerializedName(value = "new_tag_style")
    @NotNull
    private ArrayList<TagStyleEntity> mTagStyle;


    /**
     * Builds a new entity purely from the arguments and never reads this object's fields. To
     * change one value, the caller has to pass every other current value too, or that value is
     * replaced by whatever was passed. Several parameter names don't match their types, such as
     * the booleans packageName, signature, rawUrl and getBarColor and the long getFromArkLocator.
     * Pass each one by position as declared.
     */
    @NotNull
    public final GameEntity copy(@NotNull String _id, @Nullable String title,
                               @Nullable String icon, @Nullable String publisher,
                               @Nullable String category, @NotNull String mSubtitle,
                               @Nullable TagStyleEntity tagStyle, boolean isPreRegister,
                               @Nullable String fromName, boolean isSubscribed,
                               @NotNull String reserveStatus, @Nullable ArrayList<ApkEntity> apk,
                               @Nullable ArrayList<ApkEntity> primaryApk,
                               @Nullable ArrayList<ApkEntity> backupApk,
                               @NotNull ArrayList<GameCollectionEntity> collection,
                               @Nullable TestEntity test, @Nullable String video,
                               @Nullable String feature, @Nullable String brief,
                               boolean isFavorite, @Nullable String mContent,
                               @Nullable String noticeText, @Nullable CommunityEntity bbs,
                               @Nullable Display display, @Nullable ArrayList<ApkLink> link,
                               boolean isHot, @Nullable String networkServiceProviders,
                               @Nullable String qqg, @Nullable Dialog alertDialog,
                               @Nullable String ruleText, @Nullable ColorEntity color,
                               @Nullable ServerCalendarEntity calendar,
                               @Nullable List<GameEntity> relatedGames,
                               @Nullable String reserveText, @NotNull String mDownloadStatusExtra,
                               @NotNull String mDefaultDownloadType, @Nullable Long forcePopup,
                               @Nullable GameSubjectData subject,
                               @NotNull ArrayList<TagStyleEntity> mTagStyle,
                               @Nullable String score, @Nullable Boolean hasGift,
                               @Nullable Boolean hasVoucher, @Nullable LinkEntity gameShakeType,
                               @Nullable ArrayList<String> tags,
                               @Nullable ArrayList<Dialog> dialogs, boolean packageName,
                               boolean signature, boolean isPlayable, boolean isCollected,
                               boolean isVerified, @Nullable String gsKey, int defaultPosition,
                               @Nullable List<GameEntity> recommend,
                               @NotNull HomeSetting homeSetting, @NotNull String indexPlugin,
                               @Nullable GameInfo gameInfo, @Nullable String developerText,
                               @Nullable String sizeText, @Nullable GameEntity parentGame,
                               @Nullable String versionText, @Nullable GameEntity sequelGame,
                               float gpScore, int gpScoreCount, boolean rawUrl,
                               @Nullable LinkEntity link2, long playedTime,
                               @NotNull String playedGameId, @Nullable List<String> playedTags,
                               @NotNull String mVersionNumber,
                               @NotNull List<PluginLink> pluginLink, @NotNull String pluginDesc,
                               @Nullable GameCollectionEntity collectionEntity,
                               @Nullable AssignRemark assignRemark, @NotNull ZoneEntity zone,
                               @NotNull String commentDescription, boolean isCommented,
                               @Nullable AddressDialog starIcon, @Nullable AddressDialog addressDialog,
                               @Nullable SimulatorEntity simulator,
                               @NotNull String simulatorType, boolean isSimulator, boolean isSimulatorOnly,
                               @Nullable PackageDialogEntity packageDialog,
                               @Nullable SimpleVideoEntity videoEntity, @Nullable LinkEntity headerContent,
                               @Nullable String headerImage, @Nullable ContentTag contentTag,
                               long contentTime, @NotNull String bbsId, int bbsLevel,
                               @NotNull String _recommendText, @NotNull String columnImage,
                               @Nullable String columnTitle, @Nullable ColumnRank columnRank,
                               boolean isRecommended, @NotNull String recommendTag,
                               @NotNull String eventType, @Nullable TimeEntity time,
                               @Nullable IconFloat iconFloat, @NotNull String contentTagStatus,
                               @Nullable GameDetailServer server, @NotNull String messageId,
                               @NotNull String miniGameUid, @NotNull String miniGameAppId,
                               int miniGameVersion, @NotNull String miniGameCategory,
                               @NotNull String miniGameAppLink, @NotNull String miniGameAppPath,
                               @NotNull String miniGameExtData, @NotNull String miniGameRecommendId,
                               int miniGameStatus, @NotNull String banner,
                               @NotNull String profit, @Nullable List<String> profitList,
                               int profitLevel, @Nullable FirstSetting firstSetting,
                               @NotNull String bubbleText, boolean isBubbleVisible, boolean isBubbleNew,
                               @Nullable WelfareInfo welfareInfo, @Nullable String welfareTitle,
                               @Nullable Integer ageLimit, @Nullable SellingPoints sellingPoints,
                               @Nullable CommunityTopEntity communityTopEntity,
                               @Nullable Boolean isLocked, @Nullable Boolean isTop,
                               @Nullable List<AcctGameInfo.ZoneInfo> zoneInfos,
                               @Nullable String zoneText, @Nullable ArrayList<ApkEntity> extraApk,
                               @NotNull List<AlvoZaGameTag> announcementTag,
                               @NotNull List<AlvoZaGameTag> serviceTag, @NotNull String mIconThemeColor,
                               long downloadCount, @Nullable Integer likeCount,
                               @Nullable Integer shareCount, @Nullable String shareText,
                               @Nullable String likeAction, @Nullable String stripUrl,
                               @NotNull String gameVersion, boolean isUpdatable,
                               @Nullable GameEntity updateGame, long getFromArkLocator,
                               @NotNull String displayContent, boolean getBarColor,
                               @Nullable String adId, @Nullable String trackingParam,
                               @Nullable String targetGameId, @Nullable String targetGameTag,
                               @Nullable String targetGameName, @Nullable String targetGameIcon,
                               @NotNull String gameType, @NotNull String configUrl,
                               boolean isAdvertisement, @NotNull String adSpaceId,
                               @NotNull String adSpaceName, @NotNull String gameAdSourceId,
                               @NotNull String recommendType, @NotNull String adFormat,
                               @NotNull String adGroupId, int sub,
                               @Nullable String bookingName, @Nullable String bookingIcon,
                               @NotNull String sellingPointsText,
                               @NotNull ArrayList<TagStyleEntity> gameTags,
                               @NotNull ArrayList<TagStyleEntity> sellingPointTags,
                               @Nullable WelfareText welfareText,
                               @Nullable List<BigEvent> bigEvents, boolean isBigEventOfGame,
                               @Nullable String gameId, @Nullable String tagsText,
                               @Nullable String tagsStyles, @NotNull String dspAdId,
                               @Nullable String adSource, @Nullable String adTag,
                               @Nullable String adRemark, int hasAdLink,
                               @Nullable String bubbleData, @Nullable List<DspEntity.BidInfo.Image> child,
                               @Nullable List<DspEntity.BidInfo.Image> metaData,
                               @Nullable Integer price, @Nullable String schema,
                               @Nullable Long creationTime, @Nullable String credential,
                               @Nullable String ppiImg, @Nullable String cpiImg,
                               @NotNull String targetUrl, @NotNull String deepLinkUrl,
                               boolean effective, @NotNull DspSetting dspSetting,
                               @Nullable String unit, @Nullable String title2,
                               @Nullable String likeText, @Nullable String alias, long created,
                               long type, long size, @Nullable SimpleVideoEntity floatVersion,
                               @NotNull String downloadButtonShowContent, @Nullable String apkPatch,
                               @Nullable String patchFileName, @Nullable String v2Server,
                               @Nullable String v2AdAuth) {
        // Arguments are positional and must follow the constructor's parameter order exactly. Long
        // runs of the same type hide mistakes: targetGameId, targetGameTag, targetGameName and
        // targetGameIcon are four Strings in a row, and swapping two of them still compiles. The
        // same holds for the boolean pair isSimulator and isSimulatorOnly, and for the String
        // chain adSpaceId through adGroupId. When a field is added, it has to go in at the same
        // position in this call, the copy parameter list and the constructor.
        return new GameEntity(
                _id, title, icon, publisher, category, mSubtitle, tagStyle, isPreRegister, fromName, isSubscribed, reserveStatus, apk,
                primaryApk, backupApk, collection, test, video, feature, brief, isFavorite, mContent, noticeText, bbs, display,
                link, isHot, networkServiceProviders, qqg, alertDialog, ruleText, color, calendar, relatedGames, reserveText,
                mDownloadStatusExtra, mDefaultDownloadType, forcePopup, subject, mTagStyle, score, hasGift, hasVoucher, gameShakeType,
                tags, dialogs, packageName, signature, isPlayable, isCollected, isVerified, gsKey, defaultPosition, recommend, homeSetting,
                indexPlugin, gameInfo, developerText, sizeText, parentGame, versionText, sequelGame, gpScore, gpScoreCount, rawUrl,
                link2, playedTime, playedGameId, playedTags, mVersionNumber, pluginLink, pluginDesc, collectionEntity, assignRemark,
                zone, commentDescription, isCommented, starIcon, addressDialog, simulator, simulatorType, isSimulator, isSimulatorOnly,
                packageDialog, videoEntity, headerContent, headerImage, contentTag, contentTime, bbsId, bbsLevel, _recommendText, columnImage,
                columnTitle, columnRank, isRecommended, recommendTag, eventType, time, iconFloat, contentTagStatus, server, messageId, miniGameUid,
                miniGameAppId, miniGameVersion, miniGameCategory, miniGameAppLink, miniGameAppPath, miniGameExtData, miniGameRecommendId,
                miniGameStatus, banner, profit, profitList, profitLevel, firstSetting, bubbleText, isBubbleVisible, isBubbleNew,
                welfareInfo, welfareTitle, ageLimit, sellingPoints, communityTopEntity, isLocked, isTop, zoneInfos, zoneText, extraApk,
                announcementTag, serviceTag, mIconThemeColor, downloadCount, likeCount, shareCount, shareText, likeAction, stripUrl,
                gameVersion, isUpdatable, updateGame, getFromArkLocator, displayContent, getBarColor, adId, trackingParam, targetGameId,
                targetGameTag, targetGameName, targetGameIcon, gameType, configUrl, isAdvertisement, adSpaceId, adSpaceName,
                gameAdSourceId, recommendType, adFormat, adGroupId, sub, bookingName, bookingIcon, sellingPointsText,
                gameTags, sellingPointTags, welfareText, bigEvents, isBigEventOfGame, gameId, tagsText, tagsStyles,
                dspAdId, adSource, adTag, adRemark, hasAdLink, bubbleData, child, metaData, price, schema, creationTime, credential,
                ppiImg, cpiImg, targetUrl, deepLinkUrl, effective, dspSetting, unit,
                title2, likeText, alias, created, type, size, floatVersion, downloadButtonShowContent,
                apkPatch, patchFileName, v2Server, v2AdAuth);
    }
}
