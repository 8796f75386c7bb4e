package tracking;

import com.gh.gamecenter.common.exposure.ExposureSource;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import cb0.o_2;
import json.JsonBuilder;
import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;
import app.utils.SharedPrefsHelper;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Sends analytics events, one per method. Each method sends a single named event, with its
 * arguments either turned into a JSON payload or passed as key/value pairs. Event names are
 * matched by exact string, so renaming any literal or constant renames the event that gets
 * recorded.
 */
@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SearchTracker {

    /**
     * Some event names are kept as constants, but most methods below use their own string
     * literals. Where a constant and a literal share a value, changing one does not change the
     * other.
     */
    @sj0.l_2
    public static final String ARTICLE_SEARCH_TAB_CLICK = "ArticleSearchTabClick";

    @sj0.l_2
    public static final String BOTTOM_TAB = "bottom_tab";

    @sj0.l_2
    public static final String MESSAGE_CENTER_CLICK = "MessageCenterClick";

    @sj0.l_2
    public static final String GAME_EXPLORE_CLICK = "GameExploreClick";

    @sj0.l_2
    public static final String MESSAGE_RECEIVE = "MessageReceive";

    @sj0.l_2
    public static final String MESSAGE_ITEM_LINK_CLICK = "MessageItemLinkClick";

    /**
     * These constants are property key names rather than event names. They are not used by the
     * methods in this class.
     */
    @sj0.l_2
    public static final String LINK_CONTENT_COLLECTION_ID = "link_content_collection_id";

    @sj0.l_2
    public static final String LINK_CONTENT_NAME = "link_content_name";

    @sj0.l_2
    public static final String SWITCH_INSTALL_DIALOG_SHOW = "SwitchInstallDialogShow";

    @sj0.l_2
    public static final String LINK_CONTENT_COLLECTION_NAME = "link_content_collection_name";

    @sj0.l_2
    public static final String LINK_CONTENT_ID = "link_content_id";

    @sj0.l_2
    public static final String SUSPENDED_WINDOW_CLICK = "SuspendedWindowClick";

    @sj0.l_2
    public static final String MODULE_NAME = "module_name";

    @sj0.l_2
    public static final String COLUMN_COLLECTION_NAME = "column_collection_name";

    @sj0.l_2
    public static final String SWITCH_INSTALL_DIALOG_CLICK = "SwitchInstallDialogClick";

    @sj0.l_2
    public static final String VIEW_CUSTOM_PAGE = "ViewCustomPage";

    @sj0.l_2
    public static final String LOCATION = "location";

    @sj0.l_2
    public static final String ADOLESCENT_MODE_DIALOG_CLICK = "AdolescentModeDialogClick";

    @sj0.l_2
    public static final String MODULE_PATTERN = "module_pattern";

    @sj0.l_2
    public static final String ENTRANCE = "entrance";

    @sj0.l_2
    public static final String PKG_CHECK_DIALOG_SHOW = "PkgCheckDialogShow";

    @sj0.l_2
    public static final String SUSPENDED_WINDOW_SHOW = "SuspendedWindowShow";

    @sj0.l_2
    public static final String SEVERAL_TAB_PAGE_NAME = "several_tab_page_name";

    @sj0.l_2
    public static final String PLATFORM = "platform";

    @sj0.l_2
    public static final String GAME_COLUMN_NAME = "game_column_name";

    @sj0.l_2
    public static final String PKG_CHECK_DIALOG_CLICK = "PkgCheckDialogClick";

    @sj0.l_2
    public static final String MODULE_TYPE = "module_type";

    @sj0.l_2
    public static final String INSTALLED_LIST_PERMISSIONS_DIALOG_SHOW = "InstalledListPermissionsDialogShow";

    @sj0.l_2
    public static final String DSP_COLUMN_NAME = "dsp_column_name";

    @sj0.l_2
    public static final String BUTTON_TYPE = "button_type";

    @sj0.l_2
    public static final String DSP_COLUMN_ID = "dsp_column_id";

    @sj0.l_2
    public static final String LAUNCH_SERVER_SUBSCRIBE_CLICK = "LaunchServerSubscribeClick";

    @sj0.l_2
    public static final String LABEL_ID = "label_id";

    @sj0.l_2
    public static final String INSTALLED_LIST_PERMISSIONS_CLICK = "InstalledListPermissionsClick";

    @sj0.l_2
    public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_DIALOG_SHOW = "InstalledListPermissionsCustomDialogShow";

    /**
     * Builds the event from the constant, so editing ARTICLE_SEARCH_TAB_CLICK renames this event.
     */
    public final void trackArticleSearchTabClick(@sj0.l_2 String searchContent, @sj0.l_2 String searchType) {
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent(ARTICLE_SEARCH_TAB_CLICK, JsonBuilder.build(new SearchPayload(searchContent, searchType)));
    }

    public final void trackArticleSearchResultReturn(@sj0.l_2 String pageId, @sj0.l_2 String pageName, @sj0.l_2 String sourceEntrance, @sj0.l_2 String searchContent, @sj0.l_2 String searchType, boolean flag) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("ArticleSearchResultReturn", JsonBuilder.build(new PageSourceSearchEvent(pageId, pageName, sourceEntrance, searchContent, searchType, flag)));
    }

    /**
     * The click and show variants take the same six arguments but build different payload types. A
     * change to one payload does not carry over to the other.
     */
    public final void trackAutomaticDownloadPromptBarClick(@sj0.l_2 String downloadType, @sj0.l_2 String downloadStatus, @sj0.l_2 String gameSchemaType, @sj0.l_2 String gameType, @sj0.l_2 String gameId, @sj0.l_2 String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("AutomaticDownloadPromptBarClick", JsonBuilder.build(new DownloadStatusPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    public final void trackAutomaticDownloadPromptBarShow(@sj0.l_2 String downloadType, @sj0.l_2 String downloadStatus, @sj0.l_2 String gameSchemaType, @sj0.l_2 String gameType, @sj0.l_2 String gameId, @sj0.l_2 String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("AutomaticDownloadPromptBarShow", JsonBuilder.build(new GameDownloadPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * This is the only event sent as a flat key/value array instead of a JSON payload. It goes
     * through one of two paths, chosen by whether exposure sources are given.
     */
    public final void trackBypassBrowsing(@sj0.l_2 String source, @sj0.l_2 String bypassName, @sj0.l_2 String bypassId, @sj0.l_2 String branchId, @sj0.l_2 String branchName, int inProcessTime, int bypassVisitTime, @sj0.l_2 String linkType, @sj0.l_2 String linkId, @sj0.l_2 String linkText, int bypassStatus, @Nullable List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // Keys sit at even indexes and their values at the following odd index: 10 pairs, 20
        // entries. The int arguments are boxed into the array. Adding a pair means raising the
        // length passed to Arrays.copyOf below, or the extra entries are dropped.
        Object[] keyValues = {"bypass_name", bypassName, "bypass_id", bypassId, "branch_id", branchId, "branch_name",
                branchName, "inprocess_time", inProcessTime, "bypass_visit_time", bypassVisitTime, "link_type", linkType, "link_id", linkId,
                "link_text", linkText, "bypass_status", bypassStatus};
        Unit tracked;
        // A non-null list, even an empty one, always takes the exposure-source path, and the plain
        // event is not sent.
        if (list != null) {
            // Copying to length 20 hands over a new array holding every pair, so the callee never
            // shares keyValues.
            trackWithExposureSources("BypassBrowsing", list, Arrays.copyOf(keyValues, 20));
            // Non-null only to mark that the exposure path ran. The block below checks it instead
            // of the list.
            tracked = Unit.INSTANCE;
        } else {
            tracked = null;
        }
        // Without exposure sources the event is sent with the plain key/value pairs
        if (tracked == null) {
            o_2.w3(keyValues, "source");
            o_2.w3(keyValues, source);
            trackEventArgs("BypassBrowsing", Arrays.copyOf(keyValues, 20));
        }
    }

    public final void trackCWRecentlyPlayedClick(@sj0.l_2 String text, @sj0.l_2 String bottomTab, @sj0.l_2 String multiTabId, @sj0.l_2 String multiTabName, int multiTabPosition, @sj0.l_2 String tabContent, @sj0.l_2 String customPageId, @sj0.l_2 String customPageName, @sj0.l_2 String gameId, @sj0.l_2 String gameName) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("CWRecentlyPlayedClick", JsonBuilder.build(new TabPageEventJson(text, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    /**
     * The follow-page events use snake_case names, unlike the CamelCase names elsewhere. They must
     * stay exactly as written to match the recorded event names.
     */
    public final void trackFollowPageRecommendedUserCardClick(@sj0.l_2 String mongoldId, int position) {
        Intrinsics.checkNotNullParameter(mongoldId, "mongoldId");
        trackJsonEvent("follow_page_recommended_user_card_click", JsonBuilder.build(new MongoldPositionJson(mongoldId, position)));
    }

    public final void trackFollowPageUserAndForumDataClick(@sj0.l_2 String userId, @sj0.l_2 String bbsId, @sj0.l_2 String bbsName, @sj0.l_2 String bbsType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsName, "bbsName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        trackJsonEvent("follow_page_user_and_forum_data_click", JsonBuilder.build(new BbsUserJson(userId, bbsId, bbsName, bbsType)));
    }

    /**
     * The caller decides whether this is the first time. Compare trackViewForum, which keeps that
     * state itself.
     */
    public final void trackFollowTabBrowse(boolean isFirstTime) {
        trackJsonEvent("follow_tab_browse", JsonBuilder.build(new FirstTimeParams(isFirstTime)));
    }

    /**
     * The stay length arrives already formatted as text here. trackForumBrowsingDuration takes it
     * as a double.
     */
    public final void trackFollowTabBrowseDuration(@sj0.l_2 String stayLength) {
        Intrinsics.checkNotNullParameter(stayLength, "stayLength");
        trackJsonEvent("follow_tab_browse_duration", JsonBuilder.build(new StayLengthParams(stayLength)));
    }

    public final void trackFollowTabFilterOptionClick(@sj0.l_2 String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        trackJsonEvent("follow_tab_filter_option_click", JsonBuilder.build(new FilterParams(filterName)));
    }

    public final void trackForumBannerClick(@sj0.l_2 String bannerName) {
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        trackJsonEvent("ForumBannerClick", JsonBuilder.build(new BannerNamePayload(bannerName)));
    }

    /**
     * The stay length is sent as a double, with no rounding or unit conversion done here.
     */
    public final void trackForumBrowsingDuration(@sj0.l_2 String bbsId, @sj0.l_2 String forumName, @sj0.l_2 String bbsType, @sj0.l_2 String gameForumType, double stayLength) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        trackJsonEvent("ForumBrowsingDuration", JsonBuilder.build(new ForumStayLengthPayload(bbsId, forumName, bbsType, gameForumType, stayLength)));
    }

    public final void trackForumDetailsAnnouncementBoardClick(@sj0.l_2 String toppingType, @sj0.l_2 String title, @sj0.l_2 String forumName, @sj0.l_2 String forumType) {
        Intrinsics.checkNotNullParameter(toppingType, "toppingType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(forumType, "forumType");
        trackJsonEvent("ForumDetailsAnnouncementBoardClick", JsonBuilder.build(new ToppingForumPayload(toppingType, title, forumName, forumType)));
    }

    public final void trackForumSearchResultClick(@sj0.l_2 String pageId, @sj0.l_2 String pageName, @sj0.l_2 String sourceEntrance, @sj0.l_2 String searchContent, @sj0.l_2 String searchType, @sj0.l_2 String bbsId, @sj0.l_2 String forumName, @sj0.l_2 String bbsType, int position) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        trackJsonEvent("ForumSearchResultClick", JsonBuilder.build(new PageSearchEvent(pageId, pageName, sourceEntrance, searchContent, searchType, bbsId, forumName, bbsType, position)));
    }

    public final void trackInstallationPromptBarClick(@sj0.l_2 String source, @sj0.l_2 String downloadType, @sj0.l_2 String downloadStatus, @sj0.l_2 String gameSchemaType, @sj0.l_2 String gameType, @sj0.l_2 String gameId, @sj0.l_2 String gameName) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("InstallationPromptBarClick", JsonBuilder.build(new GameDownloadSourcePayload(source, downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    public final void trackInstallationPromptBarShow(@sj0.l_2 String source, @sj0.l_2 String downloadType, @sj0.l_2 String downloadStatus, @sj0.l_2 String gameSchemaType, @sj0.l_2 String gameType, @sj0.l_2 String gameId, @sj0.l_2 String gameName) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("InstallationPromptBarShow", JsonBuilder.build(new GameDownloadStatusPayload(source, downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * Sends the same name as INSTALLED_LIST_PERMISSIONS_CLICK but spells it out as a literal.
     */
    public final void trackInstalledListPermissionsClick(@sj0.l_2 String btnName) {
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        trackJsonEvent("InstalledListPermissionsClick", JsonBuilder.build(new ButtonClickPayload(btnName)));
    }

    public final void trackInstalledListPermissionsCustomClick(@sj0.l_2 String btnName) {
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        trackJsonEvent("InstalledListPermissionsCustomClick", JsonBuilder.build(new ButtonNameEventJson(btnName)));
    }

    /**
     * Sends the event name alone, with no properties.
     */
    public final void trackInstalledListPermissionsCustomDialogShow() {
        trackEventArgs("InstalledListPermissionsCustomDialogShow");
    }

    public final void trackNetworkAccelerationOtherButtonClick(@sj0.l_2 String packageName, @sj0.l_2 String gameId, @sj0.l_2 String gameName, @sj0.l_2 String memberType, @sj0.l_2 String buttonName, @sj0.l_2 String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationOtherButtonClick", JsonBuilder.build(new GameButtonEvent(packageName, gameId, gameName, memberType, buttonName, sourceEntrance)));
    }

    public final void trackNetworkAccelerationStartup(@sj0.l_2 String packageName, @sj0.l_2 String gameId, @sj0.l_2 String gameName, @sj0.l_2 String memberType, @sj0.l_2 String districtServer, @sj0.l_2 String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationStartup", JsonBuilder.build(new GameDistrictEvent(packageName, gameId, gameName, memberType, districtServer, sourceEntrance)));
    }

    public final void trackNetworkAccelerationStartupResult(@sj0.l_2 String packageName, @sj0.l_2 String gameId, @sj0.l_2 String gameName, @sj0.l_2 String memberType, @sj0.l_2 String districtServer, @sj0.l_2 String result, @sj0.l_2 String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationStartupResult", JsonBuilder.build(new GameDistrictResultEvent(packageName, gameId, gameName, memberType, districtServer, result, sourceEntrance)));
    }

    /**
     * count is sent exactly as given and is not derived from packageSet.size(), so the two can
     * disagree if the caller passes mismatched values.
     */
    public final void trackNumberOfInstalledList(int count, @sj0.l_2 Set<String> packageSet) {
        Intrinsics.checkNotNullParameter(packageSet, "packageSet");
        trackJsonEvent("NumberOfInstalledList", JsonBuilder.build(new AppListEvent(count, packageSet)));
    }

    public final void trackOpenAppointmentAutomaticDownload(@sj0.l_2 String gameId, @sj0.l_2 String gameName, @sj0.l_2 String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("OpenAppointmentAutomaticDownload", JsonBuilder.build(new GameInfoEvent(gameId, gameName, gameType)));
    }

    public final void trackVideoEndPlaying(@sj0.l_2 String customerType, @sj0.l_2 String videoId, @sj0.l_2 String playType, @sj0.l_2 String articleId, @sj0.l_2 String bbsId, @sj0.l_2 String bbsType, @sj0.l_2 String activityTag, @sj0.l_2 String gameForumType, @sj0.l_2 String articleType, @sj0.l_2 String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        // The payload takes articleId first, ahead of customerType, unlike this method's parameter
        // order. Keep that order when adding fields.
        trackJsonEvent("VideoEndPlaying", JsonBuilder.build(new ArticleVideoResultPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType, result)));
    }

    public final void trackVideoStartPlaying(@sj0.l_2 String customerType, @sj0.l_2 String videoId, @sj0.l_2 String playType, @sj0.l_2 String articleId, @sj0.l_2 String bbsId, @sj0.l_2 String bbsType, @sj0.l_2 String activityTag, @sj0.l_2 String gameForumType, @sj0.l_2 String articleType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        // Same reordering as trackVideoEndPlaying: articleId goes first in the payload
        // constructor.
        trackJsonEvent("VideoStartPlaying", JsonBuilder.build(new ArticleActivityPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType)));
    }

    public final void trackVideoStreamingAdvertisingSpaceClick(@sj0.l_2 String advertisementType, @sj0.l_2 String location, @sj0.l_2 String title) {
        Intrinsics.checkNotNullParameter(advertisementType, "advertisementType");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(title, "title");
        trackJsonEvent("VideoStreamingAdvertisingSpaceClick", JsonBuilder.build(new AdvertisementPayload(advertisementType, location, title)));
    }

    public final void trackVideoStreamingTabSelect(@sj0.l_2 String tabContent) {
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        trackJsonEvent("VideoStreamingTabSelect", JsonBuilder.build(new TabContentEvent(tabContent)));
    }

    /**
     * multiTabPosition goes through as an int and is not range-checked here.
     */
    public final void trackViewCustomPage(@sj0.l_2 String bottomTab, @sj0.l_2 String multiTabId, @sj0.l_2 String multiTabName, int multiTabPosition, @sj0.l_2 String tabContent, @sj0.l_2 String customPageId, @sj0.l_2 String customPageName, @sj0.l_2 String sourceEntrance) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("ViewCustomPage", JsonBuilder.build(new MultiTabPageEvent(bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, sourceEntrance)));
    }

    public final void trackViewForum(@sj0.l_2 String bbsId, @sj0.l_2 String bbsType, @sj0.l_2 String forumName, @sj0.l_2 String gameForumType) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        // Defaults to true when the flag was never stored. So the first ViewForum ever tracked
        // reports true, and every later one reports false.
        boolean isFirstTime = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_view_forum", true);
        // The payload must be built from the value read above before the flag is overwritten.
        // Reading after the write would always report false.
        JSONObject object = JsonBuilder.build(new BbsFirstTimeEvent(bbsId, bbsType, forumName, gameForumType, isFirstTime));
        // The flag is cleared before the event is sent. If sending fails, the first view is still
        // counted as seen and will not be reported as first again.
        SharedPrefsHelper.putBoolean("sensors_is_first_time_view_forum", false);
        trackJsonEvent("ViewForum", object);
    }

    /**
     * Takes 18 arguments, all forwarded into one payload. Only multiTabPosition is a primitive.
     */
    public final void trackWechatGameClick(@sj0.l_2 String bottomTab, @sj0.l_2 String multiTabId, @sj0.l_2 String multiTabName, int multiTabPosition, @sj0.l_2 String tabContent, @sj0.l_2 String customPageId, @sj0.l_2 String customPageName, @sj0.l_2 String gameColumnId, @sj0.l_2 String gameColumnName, @sj0.l_2 String location, @sj0.l_2 String columnPattern, @sj0.l_2 String searchContent, @sj0.l_2 String gameId, @sj0.l_2 String gameName, @sj0.l_2 String adId, @sj0.l_2 String source, @sj0.l_2 String pageBusinessId, @sj0.l_2 String pageBusinessName) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameColumnId, "gameColumnId");
        Intrinsics.checkNotNullParameter(gameColumnName, "gameColumnName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(columnPattern, "columnPattern");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        Intrinsics.checkNotNullParameter(pageBusinessName, "pageBusinessName");
        // The payload takes tabContent before multiTabPosition, the reverse of this method's
        // parameter order. Swapping them at the call would not compile, since one is a String and
        // the other an int, but keep the order when adding fields.
        trackJsonEvent("WechatGameClick", JsonBuilder.build(new TabPageEvent(bottomTab, multiTabId, multiTabName, tabContent, multiTabPosition, customPageId, customPageName, gameColumnId, gameColumnName, location, columnPattern, searchContent, gameId, gameName, adId, source, pageBusinessId, pageBusinessName)));
    }
}
