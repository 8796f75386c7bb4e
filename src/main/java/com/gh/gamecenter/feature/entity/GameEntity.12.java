package com.gh.gamecenter.feature.entity;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.model.DspSetting;

import java.util.ArrayList;
import java.util.List;

import jk0.l_2;
import jk0.m_2;

import pd0.d_2;

import pu.c_2;

/**
 * As a Parcelable, a GameEntity can travel in Android Intents and Bundles, so any field added here
 * has to survive being written to and read back from a Parcel.
 */
@d_2
public final class GameEntity implements Parcelable {

    /**
     * Final, so the list reference set by the constructor can't be replaced later; a different
     * plugin list needs a new entity, for example one built through copy.
     */
    @c_2(value = "plugin_link")
    @l_2
    private final List<PluginLink> pluginLink;

    /**
     * One of three ArrayList<TagStyleEntity> fields, with gameTags and mTagStyle. Because they
     * share a type, swapping them in a constructor or copy call still compiles.
     */
    @c_2(value = "selling_point_tags")
    @l_2
    private ArrayList<TagStyleEntity> sellingPointTags;

    /**
     * Declared before announcementTag, but copy takes announcementTag first and serviceTag second.
     * Both are List<AlvoZaGameTag>, so matching them by position instead of by name would swap
     * them silently.
     */
    @c_2(value = "service_tag")
    @l_2
    private List<AlvoZaGameTag> serviceTag;

    /**
     * Same type as sellingPointTags. In copy the parameters gameTags and sellingPointTags are
     * adjacent, so check their order by name.
     */
    @c_2(value = "game_tags")
    @l_2
    private ArrayList<TagStyleEntity> gameTags;

    /**
     * Same type as serviceTag; see the order note there.
     */
    @c_2(value = "announcement_tag")
    @l_2
    private List<AlvoZaGameTag> announcementTag;

    /**
     * A list kept apart from copy's single collectionEntity argument. Both are
     * GameCollectionEntity values, but one doesn't set the other.
     */
    @l_2
    private ArrayList<GameCollectionEntity> collection;

    /**
     * In copy this comes right after subject, far from gameTags and sellingPointTags. All three
     * are ArrayList<TagStyleEntity>, so only their names tell them apart.
     */
    @c_2(value = "new_tag_style")
    @l_2
    private ArrayList<TagStyleEntity> mTagStyle;


    /**
     * Builds a new entity purely from the arguments and never reads this object's fields. To
     * change one value, the caller has to pass every other current value too, or that value is
     * replaced by whatever was passed. Several parameter names don't match their types, such as
     * the booleans packageName, signature, rawUrl and getBarColor and the long getFromArkLocator.
     * Pass each one by position as declared.
     */
    @l_2
    public final GameEntity copy(@l_2 String _id, @m_2 String title,
                               @m_2 String icon, @m_2 String publisher,
                               @m_2 String category, @l_2 String mSubtitle,
                               @m_2 TagStyleEntity tagStyle, boolean isPreRegister,
                               @m_2 String fromName, boolean isSubscribed,
                               @l_2 String reserveStatus, @m_2 ArrayList<ApkEntity> apk,
                               @m_2 ArrayList<ApkEntity> primaryApk,
                               @m_2 ArrayList<ApkEntity> backupApk,
                               @l_2 ArrayList<GameCollectionEntity> collection,
                               @m_2 TestEntity test, @m_2 String video,
                               @m_2 String feature, @m_2 String brief,
                               boolean isFavorite, @m_2 String mContent,
                               @m_2 String noticeText, @m_2 CommunityEntity bbs,
                               @m_2 Display display, @m_2 ArrayList<ApkLink> link,
                               boolean isHot, @m_2 String networkServiceProviders,
                               @m_2 String qqg, @m_2 Dialog alertDialog,
                               @m_2 String ruleText, @m_2 ColorEntity color,
                               @m_2 ServerCalendarEntity calendar,
                               @m_2 List<GameEntity> relatedGames,
                               @m_2 String reserveText, @l_2 String mDownloadStatusExtra,
                               @l_2 String mDefaultDownloadType, @m_2 Long forcePopup,
                               @m_2 GameSubjectData subject,
                               @l_2 ArrayList<TagStyleEntity> mTagStyle,
                               @m_2 String score, @m_2 Boolean hasGift,
                               @m_2 Boolean hasVoucher, @m_2 LinkEntity gameShakeType,
                               @m_2 ArrayList<String> tags,
                               @m_2 ArrayList<Dialog> dialogs, boolean packageName,
                               boolean signature, boolean isPlayable, boolean isCollected,
                               boolean isVerified, @m_2 String gsKey, int defaultPosition,
                               @m_2 List<GameEntity> recommend,
                               @l_2 HomeSetting homeSetting, @l_2 String indexPlugin,
                               @m_2 GameInfo gameInfo, @m_2 String developerText,
                               @m_2 String sizeText, @m_2 GameEntity parentGame,
                               @m_2 String versionText, @m_2 GameEntity sequelGame,
                               float gpScore, int gpScoreCount, boolean rawUrl,
                               @m_2 LinkEntity link2, long playedTime,
                               @l_2 String playedGameId, @m_2 List<String> playedTags,
                               @l_2 String mVersionNumber,
                               @l_2 List<PluginLink> pluginLink, @l_2 String pluginDesc,
                               @m_2 GameCollectionEntity collectionEntity,
                               @m_2 AssignRemark assignRemark, @l_2 ZoneEntity zone,
                               @l_2 String commentDescription, boolean isCommented,
                               @m_2 AddressDialog starIcon, @m_2 AddressDialog addressDialog,
                               @m_2 SimulatorEntity simulator,
                               @l_2 String simulatorType, boolean isSimulator, boolean isSimulatorOnly,
                               @m_2 PackageDialogEntity packageDialog,
                               @m_2 SimpleVideoEntity videoEntity, @m_2 LinkEntity headerContent,
                               @m_2 String headerImage, @m_2 ContentTag contentTag,
                               long contentTime, @l_2 String bbsId, int bbsLevel,
                               @l_2 String _recommendText, @l_2 String columnImage,
                               @m_2 String columnTitle, @m_2 ColumnRank columnRank,
                               boolean isRecommended, @l_2 String recommendTag,
                               @l_2 String eventType, @m_2 TimeEntity time,
                               @m_2 IconFloat iconFloat, @l_2 String contentTagStatus,
                               @m_2 GameDetailServer server, @l_2 String messageId,
                               @l_2 String miniGameUid, @l_2 String miniGameAppId,
                               int miniGameVersion, @l_2 String miniGameCategory,
                               @l_2 String miniGameAppLink, @l_2 String miniGameAppPath,
                               @l_2 String miniGameExtData, @l_2 String miniGameRecommendId,
                               int miniGameStatus, @l_2 String banner,
                               @l_2 String profit, @m_2 List<String> profitList,
                               int profitLevel, @m_2 FirstSetting firstSetting,
                               @l_2 String bubbleText, boolean isBubbleVisible, boolean isBubbleNew,
                               @m_2 WelfareInfo welfareInfo, @m_2 String welfareTitle,
                               @m_2 Integer ageLimit, @m_2 SellingPoints sellingPoints,
                               @m_2 CommunityTopEntity communityTopEntity,
                               @m_2 Boolean isLocked, @m_2 Boolean isTop,
                               @m_2 List<AcctGameInfo.ZoneInfo> zoneInfos,
                               @m_2 String zoneText, @m_2 ArrayList<ApkEntity> extraApk,
                               @l_2 List<AlvoZaGameTag> announcementTag,
                               @l_2 List<AlvoZaGameTag> serviceTag, @l_2 String mIconThemeColor,
                               long downloadCount, @m_2 Integer likeCount,
                               @m_2 Integer shareCount, @m_2 String shareText,
                               @m_2 String likeAction, @m_2 String stripUrl,
                               @l_2 String gameVersion, boolean isUpdatable,
                               @m_2 GameEntity updateGame, long getFromArkLocator,
                               @l_2 String displayContent, boolean getBarColor,
                               @m_2 String adId, @m_2 String trackingParam,
                               @m_2 String targetGameId, @m_2 String targetGameTag,
                               @m_2 String targetGameName, @m_2 String targetGameIcon,
                               @l_2 String gameType, @l_2 String configUrl,
                               boolean isAdvertisement, @l_2 String adSpaceId,
                               @l_2 String adSpaceName, @l_2 String gameAdSourceId,
                               @l_2 String recommendType, @l_2 String adFormat,
                               @l_2 String adGroupId, int sub,
                               @m_2 String bookingName, @m_2 String bookingIcon,
                               @l_2 String sellingPointsText,
                               @l_2 ArrayList<TagStyleEntity> gameTags,
                               @l_2 ArrayList<TagStyleEntity> sellingPointTags,
                               @m_2 WelfareText welfareText,
                               @m_2 List<BigEvent> bigEvents, boolean isBigEventOfGame,
                               @m_2 String gameId, @m_2 String tagsText,
                               @m_2 String tagsStyles, @l_2 String dspAdId,
                               @m_2 String adSource, @m_2 String adTag,
                               @m_2 String adRemark, int hasAdLink,
                               @m_2 String bubbleData, @m_2 List<DspEntity.BidInfo.Image> child,
                               @m_2 List<DspEntity.BidInfo.Image> metaData,
                               @m_2 Integer price, @m_2 String schema,
                               @m_2 Long creationTime, @m_2 String credential,
                               @m_2 String ppiImg, @m_2 String cpiImg,
                               @l_2 String targetUrl, @l_2 String deepLinkUrl,
                               boolean effective, @l_2 DspSetting dspSetting,
                               @m_2 String unit, @m_2 String title2,
                               @m_2 String likeText, @m_2 String alias, long created,
                               long type, long size, @m_2 SimpleVideoEntity floatVersion,
                               @l_2 String downloadButtonShowContent, @m_2 String apkPatch,
                               @m_2 String patchFileName, @m_2 String v2Server,
                               @m_2 String v2AdAuth) {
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
