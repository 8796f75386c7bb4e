package app.tracking;
import java.util.HashMap;

import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

import app.bridge2.Analytics;
import json.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import app.dalrerex.DalrerexUploader;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {
    /**
     * These constants mix property keys (lower snake case) and event names (upper camel case).
     * None of the report methods below read them; they pass their event names as literals.
     */
    @NotNull
    public static final String ARTICLE_ID = "article_id";
    @NotNull
    public static final String AUTOMATIC_DOWNLOAD = "automatic_download";
    @NotNull
    public static final String BANNER_NAME = "banner_name";
    @NotNull
    public static final String COMMUNITY_TOP_TAB_SELECTED = "CommunityTopTabSelected";
    @NotNull
    public static final String CUSTOMER_TYPE = "customer_type";
    @NotNull
    public static final String DISTRICT_SERVER = "district_server";
    @NotNull
    public static final String DOWNLOAD_STATUS = "download_status";
    @NotNull
    public static final String EVENT = "event";
    /**
     * Read only by reportOaid in this class. When true, even an empty oaid is passed to setUserId.
     * It is static while the report methods are instance methods, so every caller of INSTANCE sees
     * the same flag.
     */
    public static boolean enabled;
    @NotNull
    public static final String FOLLOW_FORUM_CLICK = "FollowForumClick";
    @NotNull
    public static final String FORUM_NAME = "forum_name";
    @NotNull
    public static final String GAME_NAME = "game_name";
    /**
     * Single shared instance; the class keeps no per-instance state, so all calls go through this
     * one object.
     */
    @NotNull
    public static final SensorsBridge INSTANCE = new SensorsBridge();
    @NotNull
    public static final String LABEL_ID = "label_id";
    @NotNull
    public static final String LAST_PAGE_BUSINESS_ID = "last_page_business_id";
    @NotNull
    public static final String LAST_PAGE_ID = "last_page_id";
    @NotNull
    public static final String LAST_PAGE_NAME = "last_page_name";
    @NotNull
    public static final String MEMBER_TYPE = "member_type";
    @NotNull
    public static final String MIUI_OPTIMIZE_CLOSE_DIALOG_CLICK = "MiuiOptimizeCloseDialogClick";
    @NotNull
    public static final String MIUI_OPTIMIZE_CLOSE_DIALOG_SHOW = "MiuiOptimizeCloseDialogShow";
    @NotNull
    public static final String MOBILE_NUMBER_VERIFICATION_PAGE_SHOW = "MobileNumberVerificationPageShow";
    @NotNull
    public static final String PACKAGE_NAME = "package_name";
    @NotNull
    public static final String PROFILE = "profile";
    @NotNull
    public static final String SCENE_TYPE = "scene_type";
    @NotNull
    public static final String SIMULATOR_DOWNLOAD_DIALOG_CLOSE = "SimulatorDownloadDialogClose";
    @NotNull
    public static final String SIMULATOR_DOWNLOAD_DIALOG_SHOW = "SimulatorDownloadDialogShow";
    @NotNull
    public static final String SIMULATOR_UPDATE_DIALOG_CLICK = "SimulatorUpdateDialogClick";
    @NotNull
    public static final String SIMULATOR_UPDATE_DIALOG_SHOW = "SimulatorUpdateDialogShow";
    @NotNull
    public static final String USER_FOLLOW_CLICK = "UserFollowClick";
    @NotNull
    public static final String VIDEO_END_PLAYING = "VideoEndPlaying";
    @NotNull
    public static final String VIEW_FORUM = "ViewForum";
    @NotNull
    public static final String contentId = "content_id";

    /**
     * Smallest form of the report pattern: a null check, then one payload built from the arguments
     * and sent under a fixed event name.
     */
    public final void reportAccessVideoStreaming(@NotNull String sourceEntrance) {
        // Throws before any payload is built, so a null argument never produces a partial event.
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("AccessVideoStreaming", JsonBuilder.build(new SourceEntranceEventJson(sourceEntrance)));
    }

    public final void reportAddedProtectionDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String buttonName, boolean isNotPrompt, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // Link fields go to the payload as text, type, id, the reverse of this method's parameter
        // order. Keep call site and payload constructor in step when reordering, or values land
        // under the wrong keys.
        trackJsonEvent("AddedProtectionDialogClick", JsonBuilder.build(new ButtonNotPromptEventJson(gameId, gameName, gameType, buttonName, isNotPrompt, linkText, linkType, linkId)));
    }

    public final void reportAddedProtectionDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("AddedProtectionDialogShow", JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * The method name ends in Return but the event is sent as ClassificationSearchReturnClick;
     * search for the event string, not the method name, when tracing recorded data.
     */
    public final void reportClassificationSearchReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String searchContent, @NotNull String gameTag) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(gameTag, "gameTag");
        trackJsonEvent("ClassificationSearchReturnClick", JsonBuilder.build(new ClassificationSearchTagPayload(pageId, pageName, searchContent, gameTag)));
    }

    /**
     * Carries the shared tab context (bottom tab, multi-tab id, name and position, custom page),
     * also used by reportGameExploreClick, reportGameListCollectionClick and
     * reportQqGameRecentlyPlayedClick. multiTabPosition is the only non-string field.
     */
    public final void reportContentCardClick(@NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        trackJsonEvent("ContentCardClick", JsonBuilder.build(new CustomPageLinkEvent(bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, linkId, linkType, linkText)));
    }

    /**
     * The event name is whatever the caller passes; it is not checked against the constants above.
     * The map is handed to the payload as given, so its keys become the event's property names.
     */
    public final void reportCustomEvent(@NotNull String eventName, @NotNull HashMap<String, Object> hashmap) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(hashmap, "hashmap");
        trackJsonEvent(eventName, JsonBuilder.build(new WebPropertiesPayload(hashmap)));
    }

    public final void reportDownloadComponentsContentClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameSchemaType, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String downloadType, @NotNull String contentType, @NotNull String downloadTaskStatus) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(downloadTaskStatus, "downloadTaskStatus");
        trackJsonEvent("DownloadComponentsContentClick", JsonBuilder.build(new GameDownloadEvent(gameId, gameName, gameSchemaType, downloadStatus, gameType, downloadType, contentType, downloadTaskStatus)));
    }

    /**
     * Same leading fields as reportDownloadComponentsContentClick but without contentType and
     * downloadTaskStatus, hence its own payload type.
     */
    public final void reportDownloadComponentsShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameSchemaType, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String downloadType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        trackJsonEvent("DownloadComponentsShow", JsonBuilder.build(new GameDownloadEvent2(gameId, gameName, gameSchemaType, downloadStatus, gameType, downloadType)));
    }

    /**
     * Sends the event with no properties; the empty payload is a single shared instance.
     */
    public final void reportDownloadSuspendedWindowGuideClick() {
        trackJsonEvent("DownloadSuspendedWindowGuideClick", JsonBuilder.build(EmptyPayload.INSTANCE));
    }

    /**
     * The widest event here: fifteen values in one payload, in this exact order. A new field must
     * be added to both the signature and the payload constructor at the same position.
     */
    public final void reportGameExploreClick(@NotNull String text, @NotNull String location, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        trackJsonEvent("GameExploreClick", JsonBuilder.build(new TabPageClickJson(text, location, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameId, gameName, linkType, linkId, linkText, buttonType)));
    }

    /**
     * otherParams is passed alongside the fixed fields, letting callers attach extra properties
     * without changing this signature.
     */
    public final void reportGameListCollectionClick(@NotNull String location, @NotNull String gameListCollectionId, @NotNull String gameListCollectionName, @NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameCollectPattern, @NotNull HashMap<String, Object> otherParams) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(gameListCollectionId, "gameListCollectionId");
        Intrinsics.checkNotNullParameter(gameListCollectionName, "gameListCollectionName");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameCollectPattern, "gameCollectPattern");
        Intrinsics.checkNotNullParameter(otherParams, "otherParams");
        trackJsonEvent("GameListCollectionClick", JsonBuilder.build(new GameListCollectionJson(location, gameListCollectionId, gameListCollectionName, text, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameCollectPattern, otherParams)));
    }

    public final void reportGameSearchPageButtonClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("GameSearchPageButtonClick", JsonBuilder.build(new PageSearchParams(pageId, pageName, sourceEntrance, searchContent, searchType)));
    }

    public final void reportGameSearchPageShow(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, @NotNull String customPageId, @NotNull String customPageName, @NotNull String searchBoxPattern) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(searchBoxPattern, "searchBoxPattern");
        trackJsonEvent("GameSearchPageShow", JsonBuilder.build(new PageSearchBoxParams(pageId, pageName, sourceEntrance, bottomTab, multiTabId, multiTabName, customPageId, customPageName, searchBoxPattern)));
    }

    public final void reportGameSearchPageTabClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String tabContent, int position) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        trackJsonEvent("GameSearchPageTabClick", JsonBuilder.build(new PageSearchPositionParams(pageId, pageName, sourceEntrance, searchContent, searchType, tabContent, position)));
    }

    /**
     * Differs from reportMiniGameSearchResultClick only by adGroupId and the event name; ranking
     * is passed through unchanged.
     */
    public final void reportGameSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, int ranking, @NotNull String adGroupId) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        trackJsonEvent("GameSearchResultClick", JsonBuilder.build(new PageSearchAdPayload(pageId, pageName, sourceEntrance, searchContent, searchType, gameId, gameName, gameType, ranking, adGroupId)));
    }

    /**
     * Same arguments as reportMiniGameSearchResultReturn but built with a different payload type.
     * Changing one does not change the other.
     */
    public final void reportGameSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean hasResult) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("GameSearchResultReturn", JsonBuilder.build(new PageSearchResultPayload2(pageId, pageName, sourceEntrance, searchContent, searchType, hasResult)));
    }

    /**
     * memberType is a boolean here, not a string.
     */
    public final void reportMemberRechargeButtonClick(boolean memberType, @NotNull String setMenuName, @NotNull String paymentAmount) {
        Intrinsics.checkNotNullParameter(setMenuName, "setMenuName");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        trackJsonEvent("MemberRechargeButtonClick", JsonBuilder.build(new FirstTimePaymentMenuPayload(memberType, setMenuName, paymentAmount)));
    }

    public final void reportMemberRechargeResult(@NotNull String paymentType, @NotNull String setMenuName, @NotNull String paymentAmount, @NotNull String result) {
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(setMenuName, "setMenuName");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        Intrinsics.checkNotNullParameter(result, "result");
        trackJsonEvent("MemberRechargeResult", JsonBuilder.build(new PaymentEvent(paymentType, setMenuName, paymentAmount, result)));
    }

    /**
     * Takes the same arguments as reportMembershipActivationDialogShow, but builds a different
     * payload type. Edits to one payload do not carry over to the other.
     */
    public final void reportMembershipActivationDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("MembershipActivationDialogClick", JsonBuilder.build(new GameLaunchEvent(packageName, gameId, gameName, sourceEntrance)));
    }

    public final void reportMembershipActivationDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("MembershipActivationDialogShow", JsonBuilder.build(new GameEntranceEvent(packageName, gameId, gameName, sourceEntrance)));
    }

    public final void reportMiniGameSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, int ranking) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("MiniGameSearchResultClick", JsonBuilder.build(new PageSearchGamePayload(pageId, pageName, sourceEntrance, searchContent, searchType, gameId, gameName, gameType, ranking)));
    }

    public final void reportMiniGameSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean hasResult) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("MiniGameSearchResultReturn", JsonBuilder.build(new PageSearchResultPayload(pageId, pageName, sourceEntrance, searchContent, searchType, hasResult)));
    }

    /**
     * Sets the analytics service's user id to this oaid. Nothing happens when getService() returns
     * null. Nothing happens when the id is empty while enabled is false, so an empty id is sent
     * only once tracking is enabled.
     */
    public final void reportOaid(@NotNull String oaid) {
        Analytics serviceOrNull;
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        // Forwarded once tracking is enabled, or as soon as a non-empty id is known
        if ((enabled || oaid.length() > 0) && (serviceOrNull = getService()) != null) {
            serviceOrNull.setUserId(oaid);
        }
    }

    public final void reportQqGameRecentlyPlayedClick(@NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("QqGameRecentlyPlayedClick", JsonBuilder.build(new TextTabParams(text, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    /**
     * This event name is lower snake case, unlike every other event sent here. It must stay byte
     * for byte as is to keep matching what is already recorded.
     */
    public final void reportRecommendedUserFollowClick(@NotNull String userId, int position) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        trackJsonEvent("recommended_user_follow_button_click", JsonBuilder.build(new UserPositionPayload(userId, position)));
    }

    public final void reportSearchButtonClick(@NotNull String pageId, @NotNull String pageName, @NotNull String searchContent, @NotNull String searchType, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("SearchButtonClick", JsonBuilder.build(new PageSearchSourcePayload(pageId, pageName, searchContent, searchType, sourceEntrance)));
    }

    /**
     * labelName comes first in the arguments, labelId second, which is the reverse of most id/name
     * pairs in this class.
     */
    public final void reportSearchDiscoveryClick(@NotNull String labelName, @NotNull String labelId, @NotNull String searchContent, int position) {
        Intrinsics.checkNotNullParameter(labelName, "labelName");
        Intrinsics.checkNotNullParameter(labelId, "labelId");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        trackJsonEvent("SearchDiscoveryClick", JsonBuilder.build(new LabelSearchPayload(labelName, labelId, searchContent, position)));
    }

    public final void reportStopAcceleratingDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        trackJsonEvent("StopAcceleratingDialogShow", JsonBuilder.build(new GamePackageEvent(gameId, gameName, packageName)));
    }

    /**
     * Sends straight to DalrerexUploader rather than through trackJsonEvent. The enabled flag is not
     * read on this path. Test mode is checked on every call, so switching it takes effect on the
     * next event.
     */
    public final void trackEvent(@NotNull String eventName, @NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Test mode reports to its own topic
        DalrerexUploader.submitTopicJson(JsonBuilder.build(new NamedJsonEventPayload(eventName, jsonObject)),
                EnvHelper.isTestModeEnabled() ? "YOUR_TEST_TOPIC_ID" : "YOUR_TOPIC_ID", false);
    }

    /**
     * kv is passed on to KeyValueEventPayload in call order, so the order of keys and values at
     * the call site is what the payload receives. Topic selection matches trackEvent.
     */
    public final void trackEventWithParams(@NotNull String eventName, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        DalrerexUploader.submitTopicJson(JsonBuilder.build(new KeyValueEventPayload(eventName, kv)),
                EnvHelper.isTestModeEnabled() ? "YOUR_TEST_TOPIC_ID" : "YOUR_TOPIC_ID", false);
    }
}
