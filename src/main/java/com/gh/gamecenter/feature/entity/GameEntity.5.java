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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

/**
 * Maps this class's bytecode lines back to GameEntity.kt and the inlined collection helper, so
 * debuggers and stack traces point at the Kotlin source lines.
 */
@SourceDebugExtension({"SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n"})
@Parcelize
public final class GameEntity implements Parcelable {
    // Bound to the JSON key "_id". The convenience constructors below never leave it null. A
    // missing id becomes either an empty string or a readable placeholder.
    @SerializedName("_id")
    @NotNull
    private String _id;
    // Bound to the JSON key "name". It stays null unless the JSON supplies it or the two-argument
    // constructor sets it.
    @SerializedName("name")
    @Nullable
    private String mName;

    // Fills in the default value of every argument whose bit is set in the masks.
    public GameEntity(String _id, String mName, String icon, String fromPlatform, String appId, String apk,
            TagStyleEntity tagStyle, boolean knights, String color, boolean isSpeedGame, String subscribeType,
            ArrayList aliasGames, ArrayList packages, ArrayList pluginMeta, ArrayList relatedStrategies,
            TestEntity test, String contentVertical, String contentHorizontal, String videoStream, boolean isChild,
            String privacy, String backgroundColor, CommunityEntity communityEntity, Display display,
            ArrayList bottomInfo, boolean isGame, String android, String ios, Dialog dialog, String valuation,
            ColorEntity colorEntity, ServerCalendarEntity serverCalendar, List entrance, String simulatorVersion,
            String avatar, String errorTipsStatus, Long targetSdk, GameSubjectData gameSubjectData, ArrayList movies,
            String coverShape, Boolean editorRecommendAreaShow, Boolean needFullText, LinkEntity linkEntity,
            ArrayList tagBusinessList, ArrayList interestList, boolean isShowLogo, boolean isShowOffRate,
            boolean isShowRefundBtn, boolean limitShareScreen, boolean isSubscribe, String currentBusinessName,
            int editorRecommendCountInfo, List tags, HomeSetting originHomeSetting, String platformUrl,
            GameInfo gameInfo, String latestCorrelationOne, String id, GameEntity reserveGame, String simulatorScore,
            GameEntity originalGame, float realtimeMonthPlayed, int reserveTestType, boolean deniedRemind,
            LinkEntity link, long openServerTime, String category, List remarks, String bannerTxt,
            List addressDialogs, String serverDetailJsonStr, GameCollectionEntity gameHubSubTab,
            AssignRemark assignRemark, ZoneEntity zone, String agreementTips, boolean isShowSubscribeLongGame,
            AddressDialog promoteAddressDialog, AddressDialog rentDialog, SimulatorEntity simulator, String stage,
            boolean isShowBookingAndroid, boolean isBookingTestType, PackageDialogEntity packageDialog,
            SimpleVideoEntity video1080, LinkEntity specialService, String tips, ContentTag contentTag, long size,
            String version, int plaza, String statusCode, String statusMsg, String deprecatedType,
            ColumnRank columnRank, boolean showExposureAction, String exposureVideo, String source,
            TimeEntity realTimeOnlineTime, IconFloat iconFloat, String gameHubTab, GameDetailServer serverDetail,
            String errorCode, String contentSource, String gameCategory, int playerPercent, String showAutoPage,
            String history, String beta, String originalId, String expectPublishAtTxt, int publishType,
            String gameHubTabSuffix, String playTime, List voteButton, int downloadCount, FirstSetting firstSetting,
            String configName, boolean isInterceptDownloadLinkClick, boolean showWelfareTab, WelfareInfo welfareInfo,
            String syncStatus, Integer ttObserveStatus, SellingPoints sellingPoints,
            CommunityTopEntity communityToday, Boolean hideWelfareTab, Boolean authorizedApi, List hotSuggestion,
            String rebateCouponType, ArrayList appChannels, List floatingEntrance, List moduleDirectory,
            String floatIconColor, long lastUpdate, Integer displayVideo, Integer floatingMaxCount, String libraryMy,
            String expiredSoonAtTxt, String installConfirmColor, String generalTypeHub, boolean underReview,
            GameEntity libraryGame, long recommendType, String sourceId, boolean btnOpenApp, String txtVideoHub,
            String migrateType, String txtFontColor, String videoLayoutOption, String viewSource, String viewHubType,
            String replaceColor, String layoutOption, boolean voteWxAvatarBlur, String txtVoteTip, String iconColor,
            String backgroundImageColor, String bgImageColorBottom, String logoLeftBottomImgUrl,
            String logoRightTopImgUrl, int firstShowVoteType, String clickUrl, String floatingIcon,
            String floatingJumpType, ArrayList tagHubTabPin, ArrayList tagHubTab, WelfareText welfareText,
            List ghLocalServiceTag, boolean isShowRechargeIcon, String feedTypeHubName, String communityToolbarColor,
            String communityTxtFontColor, String communityDialogStyle, String communityContent, String communityIcon,
            String communityClickUrl, int trendsType, String communityBgImgUrl, List feedTypeHub,
            List ghLocalServiceLabel, Integer ghLocalStatus, String giveawayBtn, Long bookingTargetServerTime,
            String promotionText, String revisionNumber, String decorationColor, String leftCount, String extraCount,
            boolean showGhLocalManage, DspSetting dspSetting, String csHotSuggestion, String diffInfo,
            String bookingExpand, String categoryTag, long releaseAt, long monthlyPlay, long weeklyPlay,
            SimpleVideoEntity videoHorizontal, String gameBtnName, String gameBtnType, String gameBtnTxtColor,
            String gameBtnBgColor, String supportVoucher, int firstMask, int secondMask, int thirdMask,
            int fourthMask, int fifthMask, int sixthMask, int seventhMask, DefaultConstructorMarker marker) {
        this((firstMask & 1) != 0 ? "" : _id, (firstMask & 2) != 0 ? null : mName,
                (firstMask & 4) != 0 ? null : icon, (firstMask & 8) != 0 ? null : fromPlatform,
                (firstMask & 0x10) != 0 ? null : appId, (firstMask & 0x20) != 0 ? "" : apk,
                (firstMask & 0x40) != 0 ? null : tagStyle, (firstMask & 0x80) != 0 ? false : knights,
                (firstMask & 0x100) != 0 ? null : color, (firstMask & 0x200) != 0 ? false : isSpeedGame,
                (firstMask & 0x400) != 0 ? "" : subscribeType, (firstMask & 0x800) != 0 ? null : aliasGames,
                (firstMask & 0x1000) != 0 ? null : packages, (firstMask & 0x2000) != 0 ? null : pluginMeta,
                (firstMask & 0x4000) != 0 ? new ArrayList() : relatedStrategies,
                (firstMask & 0x8000) != 0 ? null : test, (firstMask & 0x10000) != 0 ? null : contentVertical,
                (firstMask & 0x20000) != 0 ? null : contentHorizontal,
                (firstMask & 0x40000) != 0 ? null : videoStream, (firstMask & 0x80000) != 0 ? false : isChild,
                (firstMask & 0x100000) != 0 ? null : privacy,
                (firstMask & 0x200000) != 0 ? "" : backgroundColor,
                (firstMask & 0x400000) != 0 ? new CommunityEntity(null, null, 3, null) : communityEntity,
                (0x800000 & firstMask) != 0 ? null : display, (firstMask & 0x1000000) != 0 ? null : bottomInfo,
                (firstMask & 0x2000000) != 0 ? true : isGame, (firstMask & 0x4000000) != 0 ? null : android,
                (firstMask & 0x8000000) != 0 ? null : ios, (firstMask & 0x10000000) != 0 ? null : dialog,
                (firstMask & 0x20000000) != 0 ? null : valuation, (firstMask & 0x40000000) != 0 ? null : colorEntity,
                (firstMask & 0x80000000) != 0 ? null : serverCalendar, (secondMask & 1) != 0 ? null : entrance,
                (secondMask & 2) != 0 ? "" : simulatorVersion, (secondMask & 4) != 0 ? "off" : avatar,
                (secondMask & 8) != 0 ? "" : errorTipsStatus, (secondMask & 0x10) != 0 ? null : targetSdk,
                (secondMask & 0x20) != 0 ? null : gameSubjectData,
                (secondMask & 0x40) != 0 ? new ArrayList() : movies,
                (secondMask & 0x80) != 0 ? null : coverShape,
                (secondMask & 0x100) != 0 ? Boolean.FALSE : editorRecommendAreaShow,
                (secondMask & 0x200) != 0 ? Boolean.FALSE : needFullText,
                (secondMask & 0x400) != 0 ? null : linkEntity,
                (secondMask & 0x800) != 0 ? new ArrayList() : tagBusinessList,
                (secondMask & 0x1000) != 0 ? new ArrayList() : interestList,
                (secondMask & 0x2000) != 0 ? false : isShowLogo, (secondMask & 0x4000) != 0 ? false : isShowOffRate,
                (secondMask & 0x8000) != 0 ? false : isShowRefundBtn,
                (secondMask & 0x10000) != 0 ? false : limitShareScreen,
                (secondMask & 0x20000) != 0 ? false : isSubscribe,
                (secondMask & 0x40000) != 0 ? "" : currentBusinessName,
                (secondMask & 0x80000) != 0 ? 0 : editorRecommendCountInfo,
                (secondMask & 0x100000) != 0 ? null : tags,
                (secondMask & 0x200000) != 0 ? new HomeSetting(null, null, null, null, 15, null) : originHomeSetting,
                (secondMask & 0x400000) != 0 ? "open" : platformUrl, (secondMask & 0x800000) != 0 ? null : gameInfo,
                (secondMask & 0x1000000) != 0 ? "" : latestCorrelationOne, (secondMask & 0x2000000) != 0 ? "" : id,
                (secondMask & 0x4000000) != 0 ? null : reserveGame,
                (secondMask & 0x8000000) != 0 ? "" : simulatorScore,
                (secondMask & 0x10000000) != 0 ? null : originalGame,
                (secondMask & 0x20000000) != 0 ? -1.0F : realtimeMonthPlayed,
                (secondMask & 0x40000000) != 0 ? 0 : reserveTestType,
                (secondMask & 0x80000000) != 0 ? false : deniedRemind, (thirdMask & 1) != 0 ? null : link,
                (thirdMask & 2) != 0 ? 0L : openServerTime, (thirdMask & 4) != 0 ? "" : category,
                (thirdMask & 8) != 0 ? null : remarks,
                (thirdMask & 0x10) != 0 ? "" : bannerTxt, (thirdMask & 0x20) != 0 ? new ArrayList() : addressDialogs,
                (thirdMask & 0x40) != 0 ? "" : serverDetailJsonStr, (thirdMask & 0x80) != 0 ? null : gameHubSubTab,
                (thirdMask & 0x100) != 0 ? null : assignRemark,
                (thirdMask & 0x200) != 0 ? new ZoneEntity(null, null, null, null, null, 31, null) : zone,
                (thirdMask & 0x400) != 0 ? "" : agreementTips,
                (thirdMask & 0x800) != 0 ? false : isShowSubscribeLongGame,
                (thirdMask & 0x1000) != 0 ? null : promoteAddressDialog,
                (thirdMask & 0x2000) != 0 ? null : rentDialog, (thirdMask & 0x4000) != 0 ? null : simulator,
                (thirdMask & 0x8000) != 0 ? "" : stage, (thirdMask & 0x10000) != 0 ? false : isShowBookingAndroid,
                (thirdMask & 0x20000) == 0 ? isBookingTestType : true,
                (thirdMask & 0x40000) != 0 ? null : packageDialog, (thirdMask & 0x80000) != 0 ? null : video1080,
                (thirdMask & 0x100000) != 0 ? null : specialService, (thirdMask & 0x200000) != 0 ? "" : tips,
                (thirdMask & 0x400000) != 0 ? null : contentTag, (thirdMask & 0x800000) != 0 ? 0L : size,
                (thirdMask & 0x1000000) != 0 ? "" : version,
                (thirdMask & 0x2000000) != 0 ? 5 : plaza, (thirdMask & 0x4000000) != 0 ? "" : statusCode,
                (thirdMask & 0x8000000) != 0 ? "" : statusMsg,
                (thirdMask & 0x10000000) != 0 ? "" : deprecatedType, (thirdMask & 0x20000000) != 0 ? null : columnRank,
                (thirdMask & 0x40000000) != 0 ? false : showExposureAction,
                (thirdMask & 0x80000000) != 0 ? "" : exposureVideo, (fourthMask & 1) != 0 ? "" : source,
                (fourthMask & 2) != 0 ? null : realTimeOnlineTime, (fourthMask & 4) != 0 ? null : iconFloat,
                (fourthMask & 8) != 0 ? "off" : gameHubTab,
                (fourthMask & 0x10) != 0 ? null : serverDetail, (fourthMask & 0x20) != 0 ? "" : errorCode,
                (fourthMask & 0x40) != 0 ? "" : contentSource,
                (fourthMask & 0x80) != 0 ? "" : gameCategory, (fourthMask & 0x100) != 0 ? 0 : playerPercent,
                (fourthMask & 0x200) != 0 ? "" : showAutoPage,
                (fourthMask & 0x400) != 0 ? "" : history, (fourthMask & 0x800) != 0 ? "" : beta,
                (fourthMask & 0x1000) != 0 ? "" : originalId,
                (fourthMask & 0x2000) != 0 ? "" : expectPublishAtTxt, (fourthMask & 0x4000) != 0 ? 0 : publishType,
                (fourthMask & 0x8000) != 0 ? "" : gameHubTabSuffix,
                (fourthMask & 0x10000) != 0 ? "" : playTime, (fourthMask & 0x20000) != 0 ? null : voteButton,
                (fourthMask & 0x40000) != 0 ? -1 : downloadCount,
                (fourthMask & 0x80000) != 0 ? null : firstSetting, (fourthMask & 0x100000) != 0 ? "" : configName,
                (fourthMask & 0x200000) != 0 ? false : isInterceptDownloadLinkClick,
                (fourthMask & 0x400000) != 0 ? false : showWelfareTab,
                (fourthMask & 0x800000) != 0 ? null : welfareInfo, (fourthMask & 0x1000000) != 0 ? null : syncStatus,
                (fourthMask & 0x2000000) != 0 ? null : ttObserveStatus,
                (fourthMask & 0x4000000) != 0 ? null : sellingPoints,
                (fourthMask & 0x8000000) != 0 ? null : communityToday,
                (fourthMask & 0x10000000) != 0 ? null : hideWelfareTab,
                (fourthMask & 0x20000000) != 0 ? null : authorizedApi,
                (fourthMask & 0x40000000) != 0 ? null : hotSuggestion,
                (fourthMask & 0x80000000) != 0 ? null : rebateCouponType, (fifthMask & 1) != 0 ? null : appChannels,
                (fifthMask & 2) != 0 ? CollectionsKt.emptyList() : floatingEntrance,
                (fifthMask & 4) != 0 ? CollectionsKt.emptyList() : moduleDirectory,
                (fifthMask & 8) != 0 ? "#2496FF" : floatIconColor, (fifthMask & 0x10) != 0 ? 0L : lastUpdate,
                (fifthMask & 0x20) != 0 ? Integer.valueOf(-1) : displayVideo,
                (fifthMask & 0x40) != 0 ? Integer.valueOf(-1) : floatingMaxCount,
                (fifthMask & 0x80) != 0 ? null : libraryMy, (fifthMask & 0x100) != 0 ? "" : expiredSoonAtTxt,
                (fifthMask & 0x200) != 0 ? "" : installConfirmColor,
                (fifthMask & 0x400) != 0 ? "" : generalTypeHub, (fifthMask & 0x800) != 0 ? false : underReview,
                (fifthMask & 0x1000) != 0 ? null : libraryGame,
                (fifthMask & 0x2000) != 0 ? 0L : recommendType, (fifthMask & 0x4000) != 0 ? "" : sourceId,
                (fifthMask & 0x8000) != 0 ? false : btnOpenApp,
                (fifthMask & 0x10000) != 0 ? null : txtVideoHub, (fifthMask & 0x20000) != 0 ? null : migrateType,
                (fifthMask & 0x40000) != 0 ? null : txtFontColor,
                (fifthMask & 0x80000) != 0 ? null : videoLayoutOption, (fifthMask & 0x100000) != 0 ? null : viewSource,
                (fifthMask & 0x200000) != 0 ? null : viewHubType, (fifthMask & 0x400000) != 0 ? "" : replaceColor,
                (fifthMask & 0x800000) != 0 ? "" : layoutOption,
                (fifthMask & 0x1000000) != 0 ? false : voteWxAvatarBlur,
                (fifthMask & 0x2000000) != 0 ? "" : txtVoteTip,
                (fifthMask & 0x4000000) != 0 ? "" : iconColor, (fifthMask & 0x8000000) != 0 ? "" : backgroundImageColor,
                (fifthMask & 0x10000000) != 0 ? "" : bgImageColorBottom,
                (fifthMask & 0x20000000) != 0 ? "" : logoLeftBottomImgUrl,
                (fifthMask & 0x40000000) != 0 ? "" : logoRightTopImgUrl,
                (fifthMask & 0x80000000) != 0 ? -1 : firstShowVoteType, (sixthMask & 1) != 0 ? null : clickUrl,
                (sixthMask & 2) != 0 ? null : floatingIcon, (sixthMask & 4) != 0 ? "" : floatingJumpType,
                (sixthMask & 8) != 0 ? new ArrayList() : tagHubTabPin,
                (sixthMask & 0x10) != 0 ? new ArrayList() : tagHubTab, (sixthMask & 0x20) != 0 ? null : welfareText,
                (sixthMask & 0x40) != 0 ? null : ghLocalServiceTag, (sixthMask & 0x80) != 0 ? false : isShowRechargeIcon,
                (sixthMask & 0x100) != 0 ? null : feedTypeHubName,
                (sixthMask & 0x200) != 0 ? null : communityToolbarColor,
                (sixthMask & 0x400) != 0 ? null : communityTxtFontColor,
                (sixthMask & 0x800) != 0 ? "" : communityDialogStyle,
                (sixthMask & 0x1000) != 0 ? null : communityContent, (sixthMask & 0x2000) != 0 ? null : communityIcon,
                (sixthMask & 0x4000) != 0 ? null : communityClickUrl,
                (sixthMask & 0x8000) != 0 ? -1 : trendsType, (sixthMask & 0x10000) != 0 ? null : communityBgImgUrl,
                (sixthMask & 0x20000) != 0 ? null : feedTypeHub,
                (sixthMask & 0x40000) != 0 ? null : ghLocalServiceLabel,
                (sixthMask & 0x80000) != 0 ? null : ghLocalStatus,
                (sixthMask & 0x100000) != 0 ? null : giveawayBtn,
                (sixthMask & 0x200000) != 0 ? null : bookingTargetServerTime,
                (sixthMask & 0x400000) != 0 ? null : promotionText,
                (sixthMask & 0x800000) != 0 ? null : revisionNumber,
                (sixthMask & 0x1000000) != 0 ? null : decorationColor, (sixthMask & 0x2000000) != 0 ? "" : leftCount,
                (sixthMask & 0x4000000) != 0 ? "" : extraCount, (sixthMask & 0x8000000) == 0 ? showGhLocalManage : false,
                (sixthMask & 0x10000000) != 0 ? new DspSetting(false, null, false, false, null, 31, null) : dspSetting,
                (sixthMask & 0x20000000) != 0 ? null : csHotSuggestion,
                (sixthMask & 0x40000000) != 0 ? null : diffInfo,
                (sixthMask & 0x80000000) != 0 ? null : bookingExpand, (seventhMask & 1) != 0 ? null : categoryTag,
                (seventhMask & 2) != 0 ? 0L : releaseAt,
                (seventhMask & 4) != 0 ? 0L : monthlyPlay, (seventhMask & 8) == 0 ? weeklyPlay : 0L,
                (seventhMask & 0x10) != 0 ? null : videoHorizontal,
                (seventhMask & 0x20) != 0 ? "" : gameBtnName, (seventhMask & 0x40) != 0 ? null : gameBtnType,
                (seventhMask & 0x80) != 0 ? null : gameBtnTxtColor,
                (seventhMask & 0x100) != 0 ? null : gameBtnBgColor, (seventhMask & 0x200) != 0 ? null : supportVoucher);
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
    public GameEntity(@Nullable String gameId, @Nullable String name) {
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
        _id = gameId == null ? "empty gameId, it's name is " + name : gameId;
        // This must run after the delegated call, because that call has already set mName to its
        // default of null.
        this.mName = name;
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
}
