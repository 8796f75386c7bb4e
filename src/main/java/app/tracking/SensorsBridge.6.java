package app.tracking;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import json.JsonBuilder;
import app.utils.SharedPrefsHelper;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {
    @NotNull
    public static final String LABEL_ID = "label_id";
    @NotNull
    public static final String BOTTOM_TAB = "bottom_tab";
    @NotNull
    public static final String searchContent = "search_content";
    /**
     * This value equals the literal sent by trackMobileNumberVerificationComplete. That method
     * does not read this constant, so changing one leaves the other as it was.
     */
    @NotNull
    public static final String mobileNumberVerificationCompleteEvent = "MobileNumberVerificationComplete";
    @NotNull
    public static final String gameType = "game_type";
    @NotNull
    public static final String TOPPING_TYPE = "topping_type";
    @NotNull
    public static final String SET_MENU_NAME = "set_menu_name";
    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_SHOW_EVENT = "ConflictSignatureInstallDialogShow";
    @NotNull
    public static final String FORUM_TYPE = "forum_type";
    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_CLICK_EVENT = "ConflictSignatureInstallDialogClick";
    /**
     * This constant duplicates the literal in trackMobileNumberVerificationPopupClick in the same
     * way. The method sends its own copy, not this field.
     */
    @NotNull
    public static final String mobileNumberVerificationPopupClickEvent = "MobileNumberVerificationPopupClick";
    @NotNull
    public static final String TAB_CONTENT = "tab_content";
    @NotNull
    public static final String advertisementType = "advertisement_type";
    @NotNull
    public static final String VERSION_UPDATE_DIALOG_SHOW_EVENT = "VersionUpdateDialogShow";
    @NotNull
    public static final String title = "title";
    @NotNull
    public static final String eventName = "event_name";
    @NotNull
    public static final String VERSION_UPDATE_DIALOG_CLICK_EVENT = "VersionUpdateDialogClick";
    @NotNull
    public static final String userName = "user_name";
    @NotNull
    public static final String DOWNLOAD_MANAGER_ENTER_EVENT = "DownloadManagerEnter";
    @NotNull
    public static final String LINK_TYPE = "link_type";
    @NotNull
    public static final String classificationId = "classification_id";
    @NotNull
    public static final String DOWNLOAD_MANAGER_TAB_SELECT_EVENT = "DownloadManagerTabSelect";
    @NotNull
    public static final String FORUM_BROWSING_DURATION_EVENT = "ForumBrowsingDuration";
    @NotNull
    public static final String LINK_ID = "link_id";
    @NotNull
    public static final String VIDEO_ID = "video_id";
    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_ENTER_EVENT = "HaloFunGameManagerEnter";
    @NotNull
    public static final String COMMUNITY_BROWSING_DURATION_EVENT = "CommunityBrowsingDuration";
    @NotNull
    public static final String LINK_TEXT = "link_text";
    @NotNull
    public static final String PLAY_TYPE = "play_type";
    @NotNull
    public static final String interactionType = "interaction_type";
    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_TAB_SELECT_EVENT = "HaloFunGameManagerTabSelect";
    @NotNull
    public static final String ACTION = "action";
    @NotNull
    public static final String LINK_CONTENT_COLLECTION_CLICK_EVENT = "LinkContentCollectionClick";

    public final void trackSuspendedWindowClick(
            @NotNull String pattern,
            @NotNull String action,
            @NotNull String location,
            @NotNull String bottomTab,
            @NotNull String multiTabId,
            @NotNull String multiTabName,
            int position,
            @NotNull String tabContent,
            @NotNull String customPageId,
            @NotNull String customPageName,
            @NotNull String linkId,
            @NotNull String linkType,
            @NotNull String linkText,
            @NotNull String gameId,
            @NotNull String gameName
    ) {
        String event;

        // Each check throws before any payload object is created, and the exception names the
        // parameter. So a null passed from Java never reaches the event. The int position has no
        // range check, so any value, including a negative one, is forwarded.
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        event = "SuspendedWindowClick";
        trackJsonEvent(event, JsonBuilder.build(new SuspendedWindowEvent(pattern, action, location, bottomTab, multiTabId, multiTabName, position, tabContent, customPageId, customPageName, linkId, linkType, linkText, gameId, gameName)));
        return;
    }

    public final void trackAppointmentGameOnlineDialogClick(
            @NotNull String buttonName,
            @Nullable String gameId,
            @Nullable String gameName,
            @Nullable String gameType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "AppointmentGameOnlineDialogClick";
        // Only buttonName is checked. The three game fields may be null and go into the payload as
        // null. buttonName is the first parameter but the last constructor argument.
        trackJsonEvent(event, JsonBuilder.build(new GameButtonClickJson(gameId, gameName, gameType, buttonName)));
        return;
    }

    public final void trackDownloadSuspendedWindowGuideShow(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameSchemaType,
            @NotNull String downloadStatus,
            @NotNull String gameType,
            @NotNull String downloadType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        event = "DownloadSuspendedWindowGuideShow";
        trackJsonEvent(event, JsonBuilder.build(new GameDownloadTypePayload(gameId, gameName, gameSchemaType, downloadStatus, gameType, downloadType)));
        return;
    }

    public final void trackGetAdTag(@NotNull String adTag) {
        String event;

        Intrinsics.checkNotNullParameter(adTag, "adTag");
        event = "GetAdTag";
        trackJsonEvent(event, JsonBuilder.build(new AdTagPayload(adTag)));
        return;
    }

    public final void trackMobileNumberVerificationComplete(@NotNull String result) {
        String event;

        Intrinsics.checkNotNullParameter(result, "result");
        event = "MobileNumberVerificationComplete";
        trackJsonEvent(event, JsonBuilder.build(new ResultEventJson(result)));
        return;
    }

    public final void trackDownloadSuspendedWindowResultReturn(@NotNull String source) {
        String event;

        Intrinsics.checkNotNullParameter(source, "source");
        event = "DownloadSuspendedWindowResultReturn";
        trackJsonEvent(event, JsonBuilder.build(new SourceEventJson(source)));
        return;
    }

    public final void trackMobileNumberVerificationDialog(@NotNull String articleType) {
        String event;

        Intrinsics.checkNotNullParameter(articleType, "articleType");
        event = "MobileNumberVerificationDialog";
        trackJsonEvent(event, JsonBuilder.build(new ArticleTypeEventJson(articleType)));
        return;
    }

    /**
     * This takes the same arguments as trackSuspendedWindowClick except action, but it builds a
     * different payload class. The two events are therefore shaped by separate types.
     */
    public final void trackSuspendedWindowShow(
            @NotNull String pattern,
            @NotNull String location,
            @NotNull String bottomTab,
            @NotNull String multiTabId,
            @NotNull String multiTabName,
            int position,
            @NotNull String tabContent,
            @NotNull String customPageId,
            @NotNull String customPageName,
            @NotNull String linkId,
            @NotNull String linkType,
            @NotNull String linkText,
            @NotNull String gameId,
            @NotNull String gameName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        event = "SuspendedWindowShow";
        trackJsonEvent(event, JsonBuilder.build(new SuspendedWindowPayload(pattern, location, bottomTab, multiTabId, multiTabName, position, tabContent, customPageId, customPageName, linkId, linkType, linkText, gameId, gameName)));
        return;
    }

    public final void trackAppointmentGameOnlineDialogShow(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        event = "AppointmentGameOnlineDialogShow";
        trackJsonEvent(event, JsonBuilder.build(new GameTypeParams(gameId, gameName, gameType)));
        return;
    }

    public final void trackDspAdDetailPageClick(
            @NotNull String adId,
            @NotNull String gameName,
            @NotNull String moduleType,
            @NotNull String text,
            @NotNull String sceneId,
            @NotNull String gameCollectTitle,
            @NotNull String gameCollectId,
            @NotNull String gameColumnName,
            @NotNull String gameColumnId,
            @NotNull String buttonType,
            @NotNull String linkType,
            @NotNull String linkId,
            @NotNull String linkText,
            @NotNull String clickGameId,
            @NotNull String clickGameName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        Intrinsics.checkNotNullParameter(gameCollectTitle, "gameCollectTitle");
        Intrinsics.checkNotNullParameter(gameCollectId, "gameCollectId");
        Intrinsics.checkNotNullParameter(gameColumnName, "gameColumnName");
        Intrinsics.checkNotNullParameter(gameColumnId, "gameColumnId");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(clickGameId, "clickGameId");
        Intrinsics.checkNotNullParameter(clickGameName, "clickGameName");
        event = "DspAdDetailPageClick";
        trackJsonEvent(event, JsonBuilder.build(new AdClickEventJson(adId, gameName, moduleType, text, sceneId, gameCollectTitle, gameCollectId, gameColumnName, gameColumnId, buttonType, linkType, linkId, linkText, clickGameId, clickGameName)));
        return;
    }

    /**
     * Unlike the parameterless events that call trackEvent, this one goes through trackJsonEvent
     * with the shared EmptyEventJson instance. Switching it to trackEvent would change which path
     * the event takes.
     */
    public final void trackMobileNumberVerificationPageShow() {
        String event;

        event = "MobileNumberVerificationPageShow";
        trackJsonEvent(event, JsonBuilder.build(EmptyEventJson.INSTANCE));
        return;
    }

    /**
     * The four switch values may be null and are forwarded as given. Only the String fields are
     * checked.
     */
    public final void trackAppointmentSuccessDialogClick(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameType,
            @NotNull String buttonName,
            @Nullable Boolean firstSwitch,
            @Nullable Boolean secondSwitch,
            @Nullable Boolean thirdSwitch,
            @Nullable Boolean fourthSwitch
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "AppointmentSuccessDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new GameRemindParams(gameId, gameName, gameType, buttonName, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch)));
        return;
    }

    public final void trackHaloSelfClick(
            @NotNull String profile,
            @NotNull String text,
            @NotNull String linkType,
            @NotNull String linkId,
            @NotNull String linkText
    ) {
        String event;

        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        event = "HaloSelfClick";
        trackJsonEvent(event, JsonBuilder.build(new ProfileLinkEvent(profile, text, linkType, linkId, linkText)));
        return;
    }

    public final void trackMobileNumberVerificationPopupClick(@NotNull String buttonName) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "MobileNumberVerificationPopupClick";
        trackJsonEvent(event, JsonBuilder.build(new ButtonClickEventJson(buttonName)));
        return;
    }

    /**
     * All twenty arguments are positional and mostly Strings. Here multiTabName comes before
     * multiTabId, the reverse of trackSuspendedWindowClick and trackSuspendedWindowShow, so
     * callers moving between these methods must not copy argument lists blindly.
     */
    public final void trackDspColumnClick(
            @NotNull String sceneId,
            @NotNull String location,
            @NotNull String bottomTab,
            @NotNull String multiTabName,
            @NotNull String multiTabId,
            int position,
            @NotNull String tabContent,
            @NotNull String customPageName,
            @NotNull String customPageId,
            @NotNull String modulePattern,
            @NotNull String linkContentName,
            @NotNull String linkContentId,
            @NotNull String searchContent,
            @NotNull String text,
            @NotNull String buttonType,
            @NotNull String linkType,
            @NotNull String linkId,
            @NotNull String linkText,
            @NotNull String adId,
            @NotNull String gameName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(modulePattern, "modulePattern");
        Intrinsics.checkNotNullParameter(linkContentName, "linkContentName");
        Intrinsics.checkNotNullParameter(linkContentId, "linkContentId");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        event = "DspColumnClick";
        trackJsonEvent(event, JsonBuilder.build(new ModuleClickEventJson(sceneId, location, bottomTab, multiTabName, multiTabId, position, tabContent, customPageName, customPageId, modulePattern, linkContentName, linkContentId, searchContent, text, buttonType, linkType, linkId, linkText, adId, gameName)));
        return;
    }

    public final void trackMonthlyPackageExpiresDialogClick(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String packageName,
            @NotNull String sourceEntrance,
            @NotNull String buttonName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "MonthlyPackageExpiresDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new GamePackageButtonJson(gameId, gameName, packageName, sourceEntrance, buttonName)));
        return;
    }

    /**
     * firstFlag and secondFlag are primitives, so they always have a value. The three switches may
     * be null and are passed through unchanged, and no check covers them.
     */
    public final void trackAppointmentSuccessDialogShow(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameType,
            boolean firstFlag,
            boolean secondFlag,
            @Nullable Boolean firstSwitch,
            @Nullable Boolean secondSwitch,
            @Nullable Boolean thirdSwitch
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        event = "AppointmentSuccessDialogShow";
        trackJsonEvent(event, JsonBuilder.build(new GameWecomRemindParams(gameId, gameName, gameType, firstFlag, secondFlag, firstSwitch, secondSwitch, thirdSwitch)));
        return;
    }

    public final void trackHaloSelfGameAppointmentClick(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameType,
            @NotNull String profile,
            @NotNull String text,
            @NotNull String linkId,
            @NotNull String linkText,
            @NotNull String linkType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        event = "HaloSelfGameAppointmentClick";
        trackJsonEvent(event, JsonBuilder.build(new GameProfileLinkEvent(gameId, gameName, gameType, profile, text, linkId, linkText, linkType)));
        return;
    }

    public final void trackMonthlyPackageExpiresDialogShow(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String packageName,
            @NotNull String sourceEntrance
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        event = "MonthlyPackageExpiresDialogShow";
        trackJsonEvent(event, JsonBuilder.build(new GamePackageEntranceJson(gameId, gameName, packageName, sourceEntrance)));
        return;
    }

    /**
     * This takes the same five arguments as trackMonthlyPackageExpiresDialogClick but reports
     * under its own event name with a separate payload class.
     */
    public final void trackTimedPackageExpiresDialogClick(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String packageName,
            @NotNull String sourceEntrance,
            @NotNull String buttonName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "TimedPackageExpiresDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new GameButtonClickPayload(gameId, gameName, packageName, sourceEntrance, buttonName)));
        return;
    }

    public final void trackArticleBrowsingDuration(
            @NotNull String customerType,
            @NotNull String bbsId,
            @NotNull String bbsType,
            @NotNull String activityTag,
            @NotNull String gameForumType,
            @NotNull String articleId,
            @NotNull String articleType,
            @NotNull String sourceEntrance,
            double duration
    ) {
        String event;

        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        event = "ArticleBrowsingDuration";
        // The payload constructor takes sourceEntrance and articleId first, which differs from
        // this method's parameter order. All of these arguments are Strings, so reordering either
        // list still compiles and silently moves values into the wrong fields. duration is not
        // checked, so negative values or NaN reach the event as given.
        trackJsonEvent(event, JsonBuilder.build(new ArticleStayPayload(sourceEntrance, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, duration)));
        return;
    }

    public final void trackDurationExhaustedDialogClick(@NotNull String buttonName) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "DurationExhaustedDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new ButtonOnlyEventJson(buttonName)));
        return;
    }

    public final void trackMyAssetsPageContactCustomerServiceClick() {
        String event;

        event = "MyAssetsPageContactCustomerServiceClick";
        // This is sent with no properties object, unlike trackMobileNumberVerificationPageShow,
        // which builds one from EmptyEventJson.
        trackEvent(event);
        return;
    }

    /**
     * This mirrors trackMonthlyPackageExpiresDialogShow argument for argument but uses its own
     * event name and payload class.
     */
    public final void trackTimedPackageExpiresDialogShow(
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String packageName,
            @NotNull String sourceEntrance
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        event = "TimedPackageExpiresDialogShow";
        trackJsonEvent(event, JsonBuilder.build(new GameEntranceEventJson(gameId, gameName, packageName, sourceEntrance)));
        return;
    }

    public final void trackArticleCollectionClick(
            @NotNull String customerType,
            @NotNull String articleId,
            @NotNull String bbsId,
            @NotNull String bbsType,
            @NotNull String activityTag,
            @NotNull String gameForumType,
            @NotNull String articleType,
            @NotNull String buttonName
    ) {
        String event;

        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "ArticleCollectionClick";
        // The first-time flag is read before being cleared, so only the first click reports true
        boolean booleanOrDefault = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_article_collection_click", true);
        // The argument order here puts articleId before customerType, unlike the method signature.
        // With this many String arguments, a positional mix-up compiles without error.
        JSONObject build = JsonBuilder.build(new FirstTimeArticleButtonPayload(booleanOrDefault, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, buttonName));
        // The flag is cleared before the event is sent, so if trackJsonEvent fails, later clicks
        // still report false. The first-time value is used up once the payload is built, whether
        // or not it is delivered.
        SharedPrefsHelper.putBoolean2("sensors_is_first_time_article_collection_click", false);
        trackJsonEvent(event, build);
        return;
    }

    public final void trackDurationExhaustedDialogShow() {
        String event;

        event = "DurationExhaustedDialogShow";
        trackEvent(event);
        return;
    }

    public final void trackHaloSelfGameClick(
            boolean isFunGame,
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String gameType,
            int position,
            @NotNull String profile,
            @NotNull String text,
            @NotNull String linkId,
            @NotNull String linkText,
            @NotNull String linkType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        // isFunGame only chooses between two event names and is not sent itself. Both names share
        // one payload, so any field added for one kind of click also appears on the other.
        event = isFunGame ? "HaloSelfGameFunClick" : "HaloSelfGameInstalledClick";
        trackJsonEvent(event, JsonBuilder.build(new GameLinkEvent(gameId, gameName, gameType, position, profile, text, linkId, linkText, linkType)));
        return;
    }

    public final void trackMyAssetsPageShow(
            @NotNull String packageName,
            @NotNull String gameId,
            @NotNull String gameName,
            @NotNull String sourceEntrance
    ) {
        String event;

        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        event = "MyAssetsPageShow";
        trackJsonEvent(event, JsonBuilder.build(new PackageEntranceJson(packageName, gameId, gameName, sourceEntrance)));
        return;
    }

    public final void trackArticleComment(
            @NotNull String customerType,
            @NotNull String articleId,
            @NotNull String bbsId,
            @NotNull String bbsType,
            @NotNull String activityTag,
            @NotNull String gameForumType,
            @NotNull String articleType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        event = "ArticleComment";
        // This uses the same first-time pattern as trackArticleCollectionClick but with its own
        // preference key, so the first comment and the first collection click are tracked
        // separately. A key that was never written reads as true.
        boolean booleanOrDefault = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_article_comment", true);
        JSONObject build = JsonBuilder.build(new FirstTimeArticlePayload(booleanOrDefault, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType));
        // This write must stay after the read above. If it moved before the read, every comment,
        // including the first, would report false. Like the collection event, the flag is cleared
        // before sending, so a failed send still uses it up.
        SharedPrefsHelper.putBoolean2("sensors_is_first_time_article_comment", false);
        trackJsonEvent(event, build);
        return;
    }

    /**
     * position is forwarded with no range check. The payload carries nothing else.
     */
    public final void trackMyPageBannerClick(int position) {
        String event;

        event = "MyPageBannerClick";
        trackJsonEvent(event, JsonBuilder.build(new PositionJson(position)));
        return;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
