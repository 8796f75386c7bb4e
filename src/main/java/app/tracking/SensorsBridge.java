/*
 * Gathers the app's analytics events behind one static API: most methods check their arguments,
 * build a property set for a fixed event name, and pass it to one of two sending paths. The JSON
 * path (trackJsonEvent, trackEvent, reportSensorsEvent) gives a JSONObject to the Analytics
 * service's trackEventWithProps when getService() yields one, and then always to
 * trackEventWithJson, which submits it through DalrerexUploader to a topic chosen by test mode.
 * The key/value path (trackEventArgs, trackWithExposureSources) gives a flat Object array to the
 * service's trackEvent and to trackEventWithParams. The static enabled flag, set only by init,
 * gates trackJsonEvent, the key/value path, trackLogin and trackLoginState, while trackEvent,
 * reportSensorsEvent and setProperty send whatever its value. The service comes from SENSORS_LAZY,
 * created on first use and shared by all callers, and the mask-taking Defaults and $default
 * methods rebuild omitted arguments from a bit mask before they delegate.
 */
package app.tracking;

import android.app.Application;
import app.bridge2.Analytics;
import app.dalrerex.DalrerexUploader;
import app.utils.SharedPrefsHelper;
import com.gh.gamecenter.common.entity.SensorsEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import json.JsonBuilder;
import json.JsonObjectBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * A final class in which every field and method is static. The INSTANCE field only serves as a
 * call receiver: methods write INSTANCE.getService() or INSTANCE.reportX(...), and the mask
 * bridges take a SensorsBridge first argument that they use only to make the call.
 */
@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {
    /**
     * Property keys and event names are plain string constants. Most track and report methods
     * below write the same strings as literals, so editing a constant here does not change what
     * those methods send; only the few methods that read a constant follow it.
     */
    @NotNull
    public static final String clickGameId = "click_game_id";
    @NotNull
    public static final String LABEL_ID = "label_id";
    /**
     * Same value as IS_AD further down. trackColumnCollectionClick writes this key with a boolean
     * that it derives from the length of adGroupId, not with a value the caller passes.
     */
    @NotNull
    public static final String isAd = "is_ad";
    /**
     * Same value as COLUMN_COLLECTION_CLICK. trackColumnCollectionClick sends this event name as a
     * literal, so the two constants and the literal have to be kept identical by hand.
     */
    @NotNull
    public static final String columnCollectionClick = "ColumnCollectionClick";
    @NotNull
    public static final String qqGameClick = "QqGameClick";
    @NotNull
    public static final String downloadComponentsContentClick = "DownloadComponentsContentClick";
    @NotNull
    public static final String gameDetailVideoClick = "GameDetailVideoClick";
    @NotNull
    public static final String clickGameName = "click_game_name";
    @NotNull
    public static final String BOTTOM_TAB = "bottom_tab";
    @NotNull
    public static final String AD_ID = "ad_id";
    @NotNull
    public static final String unloadGameClick = "UnloadGameClick";
    @NotNull
    public static final String wechatGameClick = "WechatGameClick";
    @NotNull
    public static final String downloadSuspendedWindowGuideShow = "DownloadSuspendedWindowGuideShow";
    @NotNull
    public static final String dspAdDetailPageClick = "DspAdDetailPageClick";
    @NotNull
    public static final String clickGameType = "click_game_type";
    @NotNull
    public static final String SEVERAL_TAB_PAGE_NAME = "several_tab_page_name";
    @NotNull
    public static final String AD_GROUP_ID = "ad_group_id";
    @NotNull
    public static final String unloadGameFinish = "UnloadGameFinish";
    @NotNull
    public static final String gameListCollectionClick = "GameListCollectionClick";
    @NotNull
    public static final String downloadSuspendedWindowGuideClick = "DownloadSuspendedWindowGuideClick";
    @NotNull
    public static final String haloSelfGameInstalledClick = "HaloSelfGameInstalledClick";
    @NotNull
    public static final String TEXT = "text";
    @NotNull
    public static final String severalTabPageId = "several_tab_page_id";
    @NotNull
    public static final String SOURCE_LINK = "source_link";
    @NotNull
    public static final String installGameClick = "InstallGameClick";
    @NotNull
    public static final String contentCardClick = "ContentCardClick";
    @NotNull
    public static final String downloadSuspendedWindowResultReturn = "DownloadSuspendedWindowResultReturn";
    @NotNull
    public static final String haloSelfGameFunClick = "HaloSelfGameFunClick";
    @NotNull
    public static final String gameCollectTitle = "game_collect_title";
    @NotNull
    public static final String CUSTOM_PAGE_ID = "custom_page_id";
    @NotNull
    public static final String SCENE_ID = "scene_id";
    @NotNull
    public static final String installGameFinish = "InstallGameFinish";
    @NotNull
    public static final String pluginAreaClick = "PluginAreaClick";
    @NotNull
    public static final String haloSelfClick = "HaloSelfClick";
    @NotNull
    public static final String haloSelfGameAppointmentClick = "HaloSelfGameAppointmentClick";
    @NotNull
    public static final String GAME_COLLECT_ID = "game_collect_id";
    @NotNull
    public static final String customPageName = "custom_page_name";
    @NotNull
    public static final String REQUEST_RESULT = "request_result";
    @NotNull
    public static final String searchButtonClick = "SearchButtonClick";
    /**
     * Holds the same event name as CW_RECENTLY_PLAYED_CLICK_EVENT. trackCWRecentlyPlayedClick
     * sends it as a literal instead of reading either constant.
     */
    @NotNull
    public static final String CW_RECENTLY_PLAYED_CLICK = "CWRecentlyPlayedClick";
    @NotNull
    public static final String columnTestClick = "ColumnTestClick";
    @NotNull
    public static final String installDspAdClick = "InstallDspAdClick";
    @NotNull
    public static final String BUTTON_NAME = "button_name";
    @NotNull
    public static final String searchBoxPattern = "search_box_pattern";
    @NotNull
    public static final String GAME_DETAIL_PAGE_TAB_SELECT_EVENT = "GameDetailPageTabSelect";
    @NotNull
    public static final String ARTICLE_SEARCH_TAB_CLICK = "ArticleSearchTabClick";
    @NotNull
    public static final String QQ_GAME_RECENTLY_PLAYED_CLICK_EVENT = "QqGameRecentlyPlayedClick";
    @NotNull
    public static final String searchDiscoveryClick = "SearchDiscoveryClick";
    /**
     * Matches the literal event name that reportInstallDspAdFinish sends, including the C before
     * Finish. Event matching downstream depends on this exact spelling.
     */
    @NotNull
    public static final String installDspAdCFinish = "InstallDspAdCFinish";
    @NotNull
    public static final String PLATFORM = "platform";
    @NotNull
    public static final String ENTRANCE = "entrance";
    @NotNull
    public static final String GAME_DETAIL_PAGE_GAME_TAG_CLICK_EVENT = "GameDetailPageGameTagClick";
    @NotNull
    public static final String MESSAGE_RECEIVE = "MessageReceive";
    @NotNull
    public static final String GAME_EXPLORE_CLICK = "GameExploreClick";
    @NotNull
    public static final String bypassBrowsing = "BypassBrowsing";
    @NotNull
    public static final String dspAdGameDetailPage = "dsp\u5e7f\u544a\u6e38\u620f\u8be6\u60c5\u9875";
    @NotNull
    public static final String LOCATION = "location";
    @NotNull
    public static final String BUTTON_TYPE = "button_type";
    @NotNull
    public static final String GAME_DETAIL_PAGE_MAJOR_EVENT_CLICK_EVENT = "GameDetailPageMajorEventClick";
    @NotNull
    public static final String MESSAGE_CENTER_CLICK = "MessageCenterClick";
    @NotNull
    public static final String VIEW_CUSTOM_PAGE = "ViewCustomPage";
    @NotNull
    public static final String FAIL_BYPASS = "FailBypass";
    @NotNull
    public static final String haloGameDetailPage = "\u5149\u73af\u6e38\u620f\u8be6\u60c5\u9875";
    @NotNull
    public static final String BLOCK_NAME = "block_name";
    @NotNull
    public static final String MODULE_TYPE = "module_type";
    @NotNull
    public static final String GAME_DETAIL_PAGE_RELATED_GAME_CLICK_EVENT = "GameDetailPageRelatedGameClick";
    @NotNull
    public static final String MESSAGE_SESSION_CLICK_EVENT = "MessageSessionClick";
    @NotNull
    public static final String SUSPENDED_WINDOW_SHOW = "SuspendedWindowShow";
    @NotNull
    public static final String cancelAppointmentDialogShow = "CancelAppointmentDialogShow";
    @NotNull
    public static final String dspAdTopicDetailPage = "dsp\u5e7f\u544a\u4e13\u9898\u8be6\u60c5\u9875";
    @NotNull
    public static final String BLOCK_ID = "block_id";
    @NotNull
    public static final String MODULE_PATTERN = "module_pattern";
    @NotNull
    public static final String ADOLESCENT_MODE_DIALOG_SHOW = "AdolescentModeDialogShow";
    @NotNull
    public static final String MESSAGE_ITEM_CLICK = "MessageItemClick";
    @NotNull
    public static final String SUSPENDED_WINDOW_CLICK = "SuspendedWindowClick";
    @NotNull
    public static final String cancelAppointmentDialogClick = "CancelAppointmentDialogClick";
    @NotNull
    public static final String customPageScreen = "\u81ea\u5b9a\u4e49\u9875\u9762";
    @NotNull
    public static final String LINK_CONTENT_COLLECTION_NAME = "link_content_collection_name";
    @NotNull
    public static final String MODULE_NAME = "module_name";
    @NotNull
    public static final String ADOLESCENT_MODE_DIALOG_CLICK = "AdolescentModeDialogClick";
    @NotNull
    public static final String MESSAGE_ITEM_LINK_CLICK = "MessageItemLinkClick";
    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_DIALOG_SHOW = "InstalledListPermissionsDialogShow";
    @NotNull
    public static final String appointmentSuccessDialogShow = "AppointmentSuccessDialogShow";
    @NotNull
    public static final String gameSearchResultList = "\u6e38\u620f\u641c\u7d22\u7ed3\u679c\u5217\u8868";
    @NotNull
    public static final String LINK_CONTENT_COLLECTION_ID = "link_content_collection_id";
    @NotNull
    public static final String LINK_CONTENT_NAME = "link_content_name";
    @NotNull
    public static final String SWITCH_INSTALL_DIALOG_SHOW = "SwitchInstallDialogShow";
    @NotNull
    public static final String LAUNCH_SERVER_SUBSCRIBE_CLICK = "LaunchServerSubscribeClick";
    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_CLICK = "InstalledListPermissionsClick";
    @NotNull
    public static final String appointmentSuccessDialogClick = "AppointmentSuccessDialogClick";
    @NotNull
    public static final String downloadManagerGameDownload = "\u4e0b\u8f7d\u7ba1\u7406-\u6e38\u620f\u4e0b\u8f7d";
    @NotNull
    public static final String COLUMN_COLLECTION_NAME = "column_collection_name";
    @NotNull
    public static final String LINK_CONTENT_ID = "link_content_id";
    @NotNull
    public static final String SWITCH_INSTALL_DIALOG_CLICK = "SwitchInstallDialogClick";
    @NotNull
    public static final String LAUNCH_SERVER_SUBSCRIBE_CANCEL_CLICK = "LaunchServerSubscribeCancelClick";
    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_DIALOG_SHOW = "InstalledListPermissionsCustomDialogShow";
    @NotNull
    public static final String openAppointmentAutomaticDownload = "OpenAppointmentAutomaticDownload";
    @NotNull
    public static final String downloadManagerGameUpdate = "\u4e0b\u8f7d\u7ba1\u7406-\u6e38\u620f\u66f4\u65b0";
    @NotNull
    public static final String COLUMN_COLLECTION_ID = "column_collection_id";
    @NotNull
    public static final String DSP_COLUMN_NAME = "dsp_column_name";
    @NotNull
    public static final String PKG_CHECK_DIALOG_SHOW = "PkgCheckDialogShow";
    @NotNull
    public static final String LAUNCH_SERVER_REMINDER_CLICK = "LaunchServerReminderClick";
    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_CLICK = "InstalledListPermissionsCustomClick";
    @NotNull
    public static final String cancelAppointmentAutomaticDownload = "CancelAppointmentAutomaticDownload";
    @NotNull
    public static final String haloLaunch = "\u5149\u73af\u542f\u52a8";
    @NotNull
    public static final String GAME_COLUMN_NAME = "game_column_name";
    @NotNull
    public static final String DSP_COLUMN_ID = "dsp_column_id";
    @NotNull
    public static final String PKG_CHECK_DIALOG_CLICK = "PkgCheckDialogClick";
    @NotNull
    public static final String EVENT_LAUNCH_SERVER_REMINDER_CANCEL_CLICK = "LaunchServerReminderCancelClick";
    @NotNull
    public static final String installedListPermissionsResult = "InstalledListPermissionsResult";
    @NotNull
    public static final String appointmentGameOnlineDialogShow = "AppointmentGameOnlineDialogShow";
    @NotNull
    public static final String playLaunch = "\u7545\u73a9\u542f\u52a8";
    @NotNull
    public static final String GAME_COLUMN_ID = "game_column_id";
    @NotNull
    public static final String GAME_LIST_COLLECTION_ID = "game_list_collection_id";
    /**
     * Read by trackGameDownloadDialogShow as its event name, so renaming this value renames that
     * event.
     */
    @NotNull
    public static final String EVENT_GAME_DOWNLOAD_DIALOG_SHOW = "GameDownloadDialogShow";
    @NotNull
    public static final String GAME_SEARCH_FIRST_GAME_BANNER_CLICK = "GameSearchFirstGameBannerClick";
    @NotNull
    public static final String numberOfInstalledList = "NumberOfInstalledList";
    @NotNull
    public static final String appointmentGameOnlineDialogClick = "AppointmentGameOnlineDialogClick";
    @NotNull
    public static final String haloGameTopicDetailPage = "\u5149\u73af\u6e38\u620f\u4e13\u9898\u8be6\u60c5\u9875";
    @NotNull
    public static final String SOURCE_ENTRANCE = "source_entrance";
    @NotNull
    public static final String GAME_LIST_COLLECTION_NAME = "game_list_collection_name";
    /**
     * Read by trackGameDownloadDialogClick as its event name, so a change here changes what that
     * click is reported as.
     */
    @NotNull
    public static final String EVENT_GAME_DOWNLOAD_DIALOG_CLICK = "GameDownloadDialogClick";
    @NotNull
    public static final String EVENT_GAME_SEARCH_FIRST_GAME_CARD_CLICK = "GameSearchFirstGameCardClick";
    @NotNull
    public static final String pureModeDialogShow = "PureModeDialogShow";
    @NotNull
    public static final String jiGuangPushClick = "JiGuangPushClick";
    @NotNull
    public static final String topicCollectionDetailPage = "\u4e13\u9898\u5408\u96c6\u8be6\u60c5\u9875";
    @NotNull
    public static final String SOURCE = "source";
    @NotNull
    public static final String MONGOLD_ID = "mongold_id";
    @NotNull
    public static final String EVENT_GAME_DEMO_DIALOG_SHOW = "GameDemoDialogShow";
    @NotNull
    public static final String ARTICLE_POST_RESULT = "ArticlePostResult";
    @NotNull
    public static final String pureModeDialogClick = "PureModeDialogClick";
    @NotNull
    public static final String pkClick = "PkClick";
    @NotNull
    public static final String haloLaunchCheckUpdate = "\u5149\u73af\u542f\u52a8-\u68c0\u6d4b\u66f4\u65b0";
    @NotNull
    public static final String searchContent = "search_content";
    @NotNull
    public static final String GAME_COLLECT_PATTERN = "game_collect_pattern";
    @NotNull
    public static final String EVENT_GAME_DEMO_DIALOG_CLICK = "GameDemoDialogClick";
    @NotNull
    public static final String ARTICLE_DETAILS_BROWSING = "ArticleDetailsBrowsing";
    @NotNull
    public static final String addedProtectionDialogShow = "AddedProtectionDialogShow";
    @NotNull
    public static final String gameDetailModuleClick = "GameDetailModuleClick";
    @NotNull
    public static final String game = "\u6e38\u620f";
    @NotNull
    public static final String SEARCH_TYPE = "search_type";
    /**
     * Spelled exactly like the key that reportLinkContentCollectionClick and
     * trackFollowPageLinkExposure write. For the property to line up across events, the constant
     * and those literals must stay character for character the same.
     */
    @NotNull
    public static final String LINK_CONTENT_COLLECTION_PATTERN = "link_content_collectione_pattern";
    @NotNull
    public static final String overseasAddressDialogShow = "OverseasAddressDialogShow";
    @NotNull
    public static final String ARTICLE_BROWSING_DURATION = "ArticleBrowsingDuration";
    @NotNull
    public static final String addedProtectionDialogClick = "AddedProtectionDialogClick";
    @NotNull
    public static final String networkAccelerationGuidanceDiagramShow = "NetworkAccelerationGuidanceDiagramShow";
    @NotNull
    public static final String gameTopic = "\u6e38\u620f\u4e13\u9898";
    @NotNull
    public static final String SEARCH_RESULT = "search_result";
    /**
     * Same spelling as the key that trackColumnCollectionClick writes for its
     * columnCollectionPattern argument.
     */
    @NotNull
    public static final String COLUMN_COLLECTION_PATTERN = "column_collectione_pattern";
    @NotNull
    public static final String EVENT_OVERSEAS_ADDRESS_DIALOG_CLICK = "OverseasAddressDialogClick";
    @NotNull
    public static final String EVENT_ARTICLE_LIKE_CLICK = "ArticleLikeClick";
    @NotNull
    public static final String followTabFilterOptionClick = "follow_tab_filter_option_click";
    @NotNull
    public static final String networkAccelerationButtonClick = "NetworkAccelerationButtonClick";
    /**
     * Starts false and is set to true only by init. Until then trackJsonEvent, trackEventArgs,
     * trackWithExposureSources, trackLogin and trackLoginState drop their work, while trackEvent,
     * reportSensorsEvent and setProperty still send. reportOaid forwards a non-empty id even while
     * it is false.
     */
    public static boolean enabled;
    @NotNull
    public static final String IS_NOT_PROMPT = "is_not_prompt";
    @NotNull
    public static final String COLUMN_PATTERN = "column_pattern";
    @NotNull
    public static final String EVENT_NETWORK_CHECK_DIALOG_SHOW = "NetworkCheckDialogShow";
    @NotNull
    public static final String ARTICLE_COLLECTION_CLICK = "ArticleCollectionClick";
    @NotNull
    public static final String followPageContentClick = "follow_page_content_click";
    @NotNull
    public static final String networkAccelerationStartup = "NetworkAccelerationStartup";
    @NotNull
    public static final String sessionMessageType = "session_message_type";
    @NotNull
    public static final String SEQUENCE = "sequence";
    @NotNull
    public static final String networkCheckDialogClick = "NetworkCheckDialogClick";
    @NotNull
    public static final String EVENT_ARTICLE_COMMENT = "ArticleComment";
    @NotNull
    public static final String recommendedUserFollowButtonClick = "recommended_user_follow_button_click";
    @NotNull
    public static final String networkAccelerationStartupResult = "NetworkAccelerationStartupResult";
    @NotNull
    public static final String REMINDER_TYPE = "reminder_type";
    @NotNull
    public static final String NUMBER = "number";
    @NotNull
    public static final String downloadMobileDataDialogShow = "DownloadMobileDataDialogShow";
    @NotNull
    public static final String EVENT_ARTICLE_COMMENT_RESULT = "ArticleCommentResult";
    @NotNull
    public static final String followPageRecommendedUserCardClick = "follow_page_recommended_user_card_click";
    @NotNull
    public static final String networkAccelerationOtherButtonClick = "NetworkAccelerationOtherButtonClick";
    @NotNull
    public static final String MESSAGE_TYPE = "message_type";
    @NotNull
    public static final String APP_LIST = "app_list";
    @NotNull
    public static final String downloadMobileDataDialogClick = "DownloadMobileDataDialogClick";
    @NotNull
    public static final String EVENT_ARTICLE_REPLY = "ArticleReply";
    @NotNull
    public static final String followTabBrowse = "follow_tab_browse";
    @NotNull
    public static final String membershipActivationDialogShow = "MembershipActivationDialogShow";
    @NotNull
    public static final String DIALOG_REMINDER_TIME = "dialog_reminder_time";
    @NotNull
    public static final String filterName = "filter_name";
    @NotNull
    public static final String downloadLinkRotDialogShow = "DownloadLinkRotDialogShow";
    @NotNull
    public static final String EVENT_ARTICLE_REPLY_RESULT = "ArticleReplyResult";
    @NotNull
    public static final String followTabBrowseDuration = "follow_tab_browse_duration";
    @NotNull
    public static final String membershipActivationDialogClick = "MembershipActivationDialogClick";
    /**
     * Same value as LOG_TAG.
     */
    @NotNull
    public static final String TAG = "SensorsBridge";
    @NotNull
    public static final String dialogClose = "dialog_close";
    @NotNull
    public static final String contentTitle = "content_title";
    @NotNull
    public static final String downloadLinkRotDialogClick = "DownloadLinkRotDialogClick";
    @NotNull
    public static final String EVENT_ARTICLE_SHARE = "ArticleShare";
    @NotNull
    public static final String followPageUserAndForumDataClick = "follow_page_user_and_forum_data_click";
    @NotNull
    public static final String networkAccelerationFailureDialogShow = "NetworkAccelerationFailureDialogShow";
    @NotNull
    public static final String APP_KEY_PRIMARY = "YOUR_PRIMARY_APP_KEY";
    @NotNull
    public static final String POST_RESULT = "post_result";
    @NotNull
    public static final String USER_ID = "user_id";
    @NotNull
    public static final String SIMULATOR_INSTALL_DIALOG_SHOW = "SimulatorInstallDialogShow";
    @NotNull
    public static final String EVENT_ARTICLE_SHARE_RESULT = "ArticleShareResult";
    @NotNull
    public static final String jumpLandPageAddressDialogShow = "JumpLandPageAddressDialogShow";
    @NotNull
    public static final String networkAccelerationFailureDialogClick = "NetworkAccelerationFailureDialogClick";
    @NotNull
    public static final String APP_KEY_SECONDARY = "YOUR_SECONDARY_APP_KEY";
    @NotNull
    public static final String RESULT = "result";
    @NotNull
    public static final String BBS_NAME = "bbs_name";
    @NotNull
    public static final String EVENT_SIMULATOR_INSTALL_DIALOG_CLICK = "SimulatorInstallDialogClick";
    @NotNull
    public static final String videoStartPlaying = "VideoStartPlaying";
    @NotNull
    public static final String jumpLandPageAddressDialogClick = "JumpLandPageAddressDialogClick";
    @NotNull
    public static final String networkAccelerationConflictDialogShow = "NetworkAccelerationConflictDialogShow";
    @NotNull
    public static final String EVENT = "event";
    @NotNull
    public static final String bbsId = "bbs_id";
    @NotNull
    public static final String contentType = "content_type";
    @NotNull
    public static final String SIMULATOR_UPDATE_DIALOG_SHOW = "SimulatorUpdateDialogShow";
    @NotNull
    public static final String VIDEO_END_PLAYING = "VideoEndPlaying";
    @NotNull
    public static final String gameSearchPageShow = "GameSearchPageShow";
    @NotNull
    public static final String networkAccelerationConflictDialogClick = "NetworkAccelerationConflictDialogClick";
    @NotNull
    public static final String gameId = "game_id";
    @NotNull
    public static final String bbsType = "bbs_type";
    @NotNull
    public static final String downloadTaskStatus = "download_task_status";
    @NotNull
    public static final String SIMULATOR_UPDATE_DIALOG_CLICK = "SimulatorUpdateDialogClick";
    @NotNull
    public static final String FOLLOW_FORUM_CLICK = "FollowForumClick";
    @NotNull
    public static final String gameSearchPageTabClick = "GameSearchPageTabClick";
    @NotNull
    public static final String myAssetsPageShow = "MyAssetsPageShow";
    @NotNull
    public static final String GAME_NAME = "game_name";
    @NotNull
    public static final String FORUM_NAME = "forum_name";
    @NotNull
    public static final String contentId = "content_id";
    @NotNull
    public static final String SIMULATOR_DOWNLOAD_DIALOG_SHOW = "SimulatorDownloadDialogShow";
    @NotNull
    public static final String USER_FOLLOW_CLICK = "UserFollowClick";
    @NotNull
    public static final String gameSearchPageButtonClick = "GameSearchPageButtonClick";
    @NotNull
    public static final String memberRechargeButtonClick = "MemberRechargeButtonClick";
    @NotNull
    public static final String pageName = "page_name";
    @NotNull
    public static final String CUSTOMER_TYPE = "customer_type";
    @NotNull
    public static final String contentName = "content_name";
    @NotNull
    public static final String SIMULATOR_DOWNLOAD_DIALOG_CLOSE = "SimulatorDownloadDialogClose";
    @NotNull
    public static final String VIEW_FORUM = "ViewForum";
    @NotNull
    public static final String gameSearchResultReturn = "GameSearchResultReturn";
    @NotNull
    public static final String memberPaymentButtonClick = "MemberPaymentButtonClick";
    @NotNull
    public static final String pageId = "page_id";
    @NotNull
    public static final String ARTICLE_ID = "article_id";
    @NotNull
    public static final String PROFILE = "profile";
    @NotNull
    public static final String gameDecompressionFailed = "GameDecompressionFailed";
    @NotNull
    public static final String COMMUNITY_TOP_TAB_SELECTED = "CommunityTopTabSelected";
    @NotNull
    public static final String gameSearchResultClick = "GameSearchResultClick";
    @NotNull
    public static final String memberRechargeResult = "MemberRechargeResult";
    @NotNull
    public static final String PAGE_BUSINESS_ID = "page_business_id";
    @NotNull
    public static final String ARTICLE_TYPE = "article_type";
    @NotNull
    public static final String WECHAT_REMIND = "wechat_remind";
    @NotNull
    public static final String INSTALL_PERMISSION_DIALOG_SHOW_EVENT = "InstallPermissionDialogShow";
    @NotNull
    public static final String FORUM_BANNER_CLICK_EVENT = "ForumBannerClick";
    @NotNull
    public static final String articleSearchResultReturn = "ArticleSearchResultReturn";
    @NotNull
    public static final String myAssetsPageContactCustomerServiceClick = "MyAssetsPageContactCustomerServiceClick";
    @NotNull
    public static final String PAGE_BUSINESS_NAME = "page_business_name";
    @NotNull
    public static final String ACTIVITY_TAG = "activity_tag";
    @NotNull
    public static final String WECOM_REMIND = "wecom_remind";
    @NotNull
    public static final String INSTALL_PERMISSION_DIALOG_CLICK_EVENT = "InstallPermissionDialogClick";
    @NotNull
    public static final String FORUM_DETAILS_ANNOUNCEMENT_BOARD_CLICK_EVENT = "ForumDetailsAnnouncementBoardClick";
    @NotNull
    public static final String articleSearchResultClick = "ArticleSearchResultClick";
    @NotNull
    public static final String STOP_ACCELERATING_DIALOG_SHOW = "StopAcceleratingDialogShow";
    @NotNull
    public static final String LAST_PAGE_ID = "last_page_id";
    @NotNull
    public static final String GAME_FORUM_TYPE = "game_forum_type";
    @NotNull
    public static final String MESSAGE_REMIND = "message_remind";
    @NotNull
    public static final String GAME_DECOMPRESSION_FAILED_DIALOG_SHOW_EVENT = "GameDecompressionFailedDialogShow";
    @NotNull
    public static final String ACCESS_VIDEO_STREAMING_EVENT = "AccessVideoStreaming";
    @NotNull
    public static final String qaSearchResultReturn = "QASearchResultReturn";
    @NotNull
    public static final String calendarPermissionsDialogShow = "CalendarPermissionsDialogShow";
    @NotNull
    public static final String LAST_PAGE_NAME = "last_page_name";
    @NotNull
    public static final String STAY_LENGTH = "stay_length";
    @NotNull
    public static final String AUTOMATIC_DOWNLOAD = "automatic_download";
    @NotNull
    public static final String GAME_DECOMPRESSION_FAILED_DIALOG_CLICK_EVENT = "GameDecompressionFailedDialogClick";
    /**
     * Read by trackVideoStreamingTabSelect as its event name.
     */
    @NotNull
    public static final String VIDEO_STREAMING_TAB_SELECT_EVENT = "VideoStreamingTabSelect";
    @NotNull
    public static final String qaSearchResultClick = "QASearchResultClick";
    @NotNull
    public static final String calendarPermissionsDialogClick = "CalendarPermissionsDialogClick";
    @NotNull
    public static final String LAST_PAGE_BUSINESS_ID = "last_page_business_id";
    @NotNull
    public static final String shareType = "share_type";
    @NotNull
    public static final String PACKAGE_NAME = "package_name";
    @NotNull
    public static final String MIUI_OPTIMIZE_CLOSE_DIALOG_SHOW = "MiuiOptimizeCloseDialogShow";
    @NotNull
    public static final String VIDEO_STREAMING_ADVERTISING_SPACE_CLICK = "VideoStreamingAdvertisingSpaceClick";
    @NotNull
    public static final String miniGameSearchResultReturn = "MiniGameSearchResultReturn";
    @NotNull
    public static final String calendarPermissionsDialogResult = "CalendarPermissionsDialogResult";
    @NotNull
    public static final String DOWNLOAD_STATUS = "download_status";
    /**
     * The key under which trackArticleShare writes its first-time flag. The leading dollar sign is
     * part of the key and is sent as written.
     */
    @NotNull
    public static final String IS_FIRST_TIME = "$is_first_time";
    @NotNull
    public static final String MEMBER_TYPE = "member_type";
    @NotNull
    public static final String MIUI_OPTIMIZE_CLOSE_DIALOG_CLICK = "MiuiOptimizeCloseDialogClick";
    @NotNull
    public static final String MY_PAGE_BANNER_CLICK = "MyPageBannerClick";
    @NotNull
    public static final String miniGameSearchResultClick = "MiniGameSearchResultClick";
    @NotNull
    public static final String classificationSearch = "ClassificationSearch";
    @NotNull
    public static final String downloadType = "download_type";
    @NotNull
    public static final String TAB_TYPE = "tab_type";
    @NotNull
    public static final String DISTRICT_SERVER = "district_server";
    @NotNull
    public static final String pluginInstallDialogShow = "PluginInstallDialogShow";
    @NotNull
    public static final String MOBILE_NUMBER_VERIFICATION_PAGE_SHOW = "MobileNumberVerificationPageShow";

    @NotNull
    public static final String ACTION = "action";

    @NotNull
    public static final String AUTOMATIC_DOWNLOAD_PROMPT_BAR_CLICK_EVENT = "AutomaticDownloadPromptBarClick";

    @NotNull
    public static final String AUTOMATIC_DOWNLOAD_PROMPT_BAR_SHOW_EVENT = "AutomaticDownloadPromptBarShow";

    @NotNull
    public static final String CALENDAR_REMIND = "calendar_remind";

    @NotNull
    public static final String CLASSIFICATION_NAME = "classification_name";

    /**
     * Sent as a literal by reportClassificationSearchReturn, which writes a game tag.
     * trackClassificationSearchReturn instead sends CLASSIFICATION_SEARCH_RETURN_EVENT's value
     * with a boolean result.
     */
    @NotNull
    public static final String CLASSIFICATION_SEARCH_RETURN_CLICK_EVENT = "ClassificationSearchReturnClick";

    /**
     * The event name trackClassificationSearchReturn sends as a literal, next to the Click variant
     * above.
     */
    @NotNull
    public static final String CLASSIFICATION_SEARCH_RETURN_EVENT = "ClassificationSearchReturn";

    @NotNull
    public static final String COLUMN_CLICK_EVENT = "ColumnClick";

    @NotNull
    public static final String COMMUNITY_BROWSING_DURATION_EVENT = "CommunityBrowsingDuration";

    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_CLICK_EVENT = "ConflictSignatureInstallDialogClick";

    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_SHOW_EVENT = "ConflictSignatureInstallDialogShow";

    /**
     * Same value as CW_RECENTLY_PLAYED_CLICK near the top of the class.
     */
    @NotNull
    public static final String CW_RECENTLY_PLAYED_CLICK_EVENT = "CWRecentlyPlayedClick";

    @NotNull
    public static final String DSP_COLUMN_CLICK_EVENT = "DspColumnClick";

    @NotNull
    public static final String DOWNLOAD_COMPONENTS_SHOW_EVENT = "DownloadComponentsShow";

    /**
     * Read by trackDownloadManagerEnter as its event name, so a change here renames that event.
     */
    @NotNull
    public static final String DOWNLOAD_MANAGER_ENTER_EVENT = "DownloadManagerEnter";

    /**
     * Read by trackDownloadManagerTabSelect as its event name.
     */
    @NotNull
    public static final String DOWNLOAD_MANAGER_TAB_SELECT_EVENT = "DownloadManagerTabSelect";

    @NotNull
    public static final String DURATION_EXHAUSTED_DIALOG_CLICK_EVENT = "DurationExhaustedDialogClick";

    @NotNull
    public static final String DURATION_EXHAUSTED_DIALOG_SHOW_EVENT = "DurationExhaustedDialogShow";

    @NotNull
    public static final String FORUM_BROWSING_DURATION_EVENT = "ForumBrowsingDuration";

    @NotNull
    public static final String FORUM_SEARCH_RESULT_CLICK_EVENT = "ForumSearchResultClick";

    @NotNull
    public static final String FORUM_SEARCH_RESULT_RETURN_EVENT = "ForumSearchResultReturn";

    @NotNull
    public static final String FORUM_TYPE = "forum_type";

    @NotNull
    public static final String GAME_COLLECT_SEARCH_RESULT_CLICK_EVENT = "GameCollectSearchResultClick";

    @NotNull
    public static final String GAME_COLLECT_SEARCH_RESULT_RETURN_EVENT = "GameCollectSearchResultReturn";

    @NotNull
    public static final String GAME_SCHEMA_TYPE = "game_schema_type";

    @NotNull
    public static final String GAME_TAG = "game_tag";

    @NotNull
    public static final String GAME_TYPE = "game_type";

    @NotNull
    public static final String GET_AD_TAG_EVENT = "GetAdTag";

    @NotNull
    public static final String GHUSER_ID = "ghuser_id";

    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_ENTER_EVENT = "HaloFunGameManagerEnter";

    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_TAB_SELECT_EVENT = "HaloFunGameManagerTabSelect";

    @NotNull
    public static final String INSTALLATION_PROMPT_BAR_CLICK_EVENT = "InstallationPromptBarClick";

    @NotNull
    public static final String INSTALLATION_PROMPT_BAR_SHOW_EVENT = "InstallationPromptBarShow";

    @NotNull
    public static final String INSUFFICIENT_DURATION_DIALOG_CLICK_EVENT = "InsufficientDurationDialogClick";

    @NotNull
    public static final String INSUFFICIENT_DURATION_DIALOG_SHOW_EVENT = "InsufficientDurationDialogShow";

    /**
     * Same value as isAd near the top of the class.
     */
    @NotNull
    public static final String IS_AD = "is_ad";

    @NotNull
    public static final String LABEL_NAME = "label_name";

    @NotNull
    public static final String LINK_CONTENT_COLLECTION_CLICK_EVENT = "LinkContentCollectionClick";

    @NotNull
    public static final String LINK_ID = "link_id";

    @NotNull
    public static final String LINK_TEXT = "link_text";

    @NotNull
    public static final String LINK_TYPE = "link_type";

    @NotNull
    public static final String MOBILE_NUMBER_VERIFICATION_DIALOG_EVENT = "MobileNumberVerificationDialog";

    @NotNull
    public static final String MONTHLY_PACKAGE_EXPIRES_DIALOG_CLICK_EVENT = "MonthlyPackageExpiresDialogClick";

    @NotNull
    public static final String MONTHLY_PACKAGE_EXPIRES_DIALOG_SHOW_EVENT = "MonthlyPackageExpiresDialogShow";

    @NotNull
    public static final String PAYMENT_AMOUNT = "payment_amount";

    @NotNull
    public static final String PAYMENT_TYPE = "payment_type";

    @NotNull
    public static final String PERSONAL_HOMEPAGE_BROWSING_EVENT = "PersonalHomepageBrowsing";

    @NotNull
    public static final String PLAY_TYPE = "play_type";

    @NotNull
    public static final String PLUGIN_INSTALL_DIALOG_CLICK_EVENT = "PluginInstallDialogClick";

    @NotNull
    public static final String POSITION = "position";

    @NotNull
    public static final String SCENE_TYPE = "scene_type";

    @NotNull
    public static final String SET_MENU_NAME = "set_menu_name";

    @NotNull
    public static final String TAB_CONTENT = "tab_content";

    @NotNull
    public static final String TIMED_PACKAGE_EXPIRES_DIALOG_CLICK_EVENT = "TimedPackageExpiresDialogClick";

    @NotNull
    public static final String TIMED_PACKAGE_EXPIRES_DIALOG_SHOW_EVENT = "TimedPackageExpiresDialogShow";

    @NotNull
    public static final String TITLE = "title";

    @NotNull
    public static final String TOPPING_TYPE = "topping_type";

    @NotNull
    public static final String USER_SEARCH_RESULT_CLICK_EVENT = "UserSearchResultClick";

    @NotNull
    public static final String USER_SEARCH_RESULT_RETURN_EVENT = "UserSearchResultReturn";

    @NotNull
    public static final String USER_NAME = "user_name";

    @NotNull
    public static final String VERIFICATION_DIALOG_SHOW_EVENT = "VerificationDialogShow";

    @NotNull
    public static final String VERIFICATION_POPUP_CLICK_EVENT = "VerificationPopupClick";

    @NotNull
    public static final String VERIFICATION_TYPE = "verification_type";

    /**
     * Read by trackVersionUpdateDialogClick as its event name.
     */
    @NotNull
    public static final String VERSION_UPDATE_DIALOG_CLICK_EVENT = "VersionUpdateDialogClick";

    /**
     * Read by trackVersionUpdateDialogShow as its event name.
     */
    @NotNull
    public static final String VERSION_UPDATE_DIALOG_SHOW_EVENT = "VersionUpdateDialogShow";

    @NotNull
    public static final String VIDEO_ID = "video_id";

    @NotNull
    public static final String WECHAT_APPID = "wechat_appid";

    /**
     * Singleton receiver for the calls that go through an instance, such as INSTANCE.getService()
     * and INSTANCE.reportInstallDspAdClick. The class declares no constructor, so this uses the
     * default one.
     */
    @NotNull
    public static final SensorsBridge INSTANCE = new SensorsBridge();

    /**
     * Same value as TAG.
     */
    @NotNull
    public static final String LOG_TAG = "SensorsBridge";

    /**
     * Holds the Analytics service. Kotlin's lazy runs GameServiceProvider.INSTANCE as its
     * initializer once, on the first getValue, in its default synchronized mode, and caches that
     * first result for every later caller, a null result included.
     */
    @NotNull
    public static final Lazy SENSORS_LAZY = LazyKt.lazy(GameServiceProvider.INSTANCE);

    @NotNull
    public static final String BANNER_NAME = "banner_name";

    @NotNull
    public static final String classificationId = "classification_id";

    @NotNull
    public static final String advertisementType = "advertisement_type";

    @NotNull
    public static final String interactionType = "interaction_type";

    @NotNull
    public static final String eventName = "event_name";

    @NotNull
    public static final String mobileNumberVerificationPopupClickEvent = "MobileNumberVerificationPopupClick";

    @NotNull
    public static final String mobileNumberVerificationCompleteEvent = "MobileNumberVerificationComplete";

    @JvmStatic
    /**
     * The event with its properties given as key, value, key, value, ...; a trailing key without
     * a value is dropped, and a null value leaves its key out.
     */
    public static final void trackEvent(@NotNull String eventName, @NotNull String... kv) {
        JSONObject jsonObject = new JSONObject();
        // As a worked case, kv of length 5 runs the body for i = 0 and i = 2. At i = 4 the test 5
        // < 5 fails, so kv[4] never reaches the object.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            try {
                jsonObject.put(kv[i], kv[i + 1]);
            } catch (org.json.JSONException e) {
                // JSONObject.put rejects a null key with JSONException. The catch logs the failure
                // and moves on to the next pair, so one bad pair loses only itself and the event
                // is still sent.
                e.printStackTrace();
            }
        }
        // Delegates to the JSONObject overload, which does not read enabled, so this form sends
        // even before init has run.
        trackEvent(eventName, jsonObject);
    }

    /**
     * Core of the JSON path. It hands the same JSONObject instance first to the service's
     * trackEventWithProps, when getService() returns one, and then always to trackEventWithJson.
     * It does not consult enabled; trackJsonEvent is the gated entry point that calls it.
     */
    public static final void trackEvent(@NotNull String eventName, @NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // getService is static and is called here through INSTANCE. Its first call anywhere in the
        // process runs the lazy initializer, and every later call returns the cached value.
        SensorsBridge sensorsBridge = INSTANCE;
        Analytics service = sensorsBridge.getService();
        if (service != null) {
            service.trackEventWithProps(eventName, jsonObject);
        }
        // Runs even when the service is null, so the upload still happens when there is no
        // Analytics implementation.
        sensorsBridge.trackEventWithJson(eventName, jsonObject);
    }

    /**
     * Entry point of the key/value path. kv is meant to alternate keys and values, but it is
     * passed on as a flat array without pairing or validation, so an odd count reaches both
     * receivers as it is. Nothing is sent while enabled is false.
     */
    @JvmStatic
    public static final void trackEventArgs(@NotNull String eventName, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        if (enabled) {
            SensorsBridge sensorsBridge = INSTANCE;
            Analytics service = sensorsBridge.getService();
            if (service != null) {
                // Arrays.copyOf makes a shallow copy: the array object is new, but the key and
                // value objects inside it are shared with the caller's array.
                service.trackEvent(eventName, Arrays.copyOf(kv, kv.length));
            }
            // Sent to the uploader whether or not a service exists, as on the JSON path.
            sensorsBridge.trackEventWithParams(eventName, Arrays.copyOf(kv, kv.length));
        }
    }

    /**
     * Bit 1 of mask blanks adId and bit 2 blanks gameName, each to an empty string. For example,
     * mask = 3 sends an InstallDspAdCFinish with both fields empty.
     */
    public static void reportInstallDspAdFinish$default(SensorsBridge sensorsBridge, String adId, String gameName, int mask, Object handler) {
        sensorsBridge.reportInstallDspAdFinish((mask & 1) != 0 ? "" : adId, (mask & 2) != 0 ? "" : gameName);
    }

    /**
     * Extends the key/value path with exposure sources. When the list has entries, the array sent
     * is kv, then the key source with the list's toString text, then numbered pairs for each
     * entry. A null or empty list sends kv alone. Nothing is sent while enabled is false.
     */
    @JvmStatic
    public static final void trackWithExposureSources(@NotNull String eventName, @Nullable List<ExposureSource> list, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        if (enabled) {
            if (list != null && !list.isEmpty()) {
                // The numbered entries are collected in their own list so that they can all be
                // placed after the combined source pair, which is added later.
                ArrayList sourceEntries = new ArrayList();
                String sourcesText = list.toString();
                ArrayList allArgs = new ArrayList();
                CollectionsKt.addAll(allArgs, kv);
                // The counter rises before each entry is used, so numbering starts at 1: the first
                // entry becomes source_k1 and source_v1, the second source_k2 and source_v2.
                int sourceNumber = 0;
                for (ExposureSource exposureSource : list) {
                    sourceNumber++;
                    sourceEntries.add("source_k" + sourceNumber);
                    sourceEntries.add(exposureSource.getK());
                    sourceEntries.add("source_v" + sourceNumber);
                    sourceEntries.add(exposureSource.getV());
                }
                // For kv = [a, 1] and two sources, the finished array has 12 items: a, 1, source,
                // the list text, source_k1, k1, source_v1, v1, source_k2, k2, source_v2, v2.
                allArgs.add("source");
                allArgs.add(sourcesText);
                allArgs.addAll(sourceEntries);
                SensorsBridge sensorsBridge = INSTANCE;
                Analytics service = sensorsBridge.getService();
                if (service != null) {
                    // Each receiver gets its own array built from allArgs, so one receiver does
                    // not share an array instance with the other.
                    Object[] array = allArgs.toArray(new Object[0]);
                    service.trackEvent(eventName, Arrays.copyOf(array, array.length));
                }
                Object[] argsArray = allArgs.toArray(new Object[0]);
                sensorsBridge.trackEventWithParams(eventName, Arrays.copyOf(argsArray, argsArray.length));
                // Returns so that the plain branch below does not send a second copy of the event
                // without the sources.
                return;
            }
            // Reached with a null or empty list. It sends kv unchanged to the same two receivers
            // that trackEventArgs uses.
            SensorsBridge sensorsBridge = INSTANCE;
            Analytics service = sensorsBridge.getService();
            if (service != null) {
                service.trackEvent(eventName, Arrays.copyOf(kv, kv.length));
            }
            sensorsBridge.trackEventWithParams(eventName, Arrays.copyOf(kv, kv.length));
        }
    }

    /**
     * Sends ArticlePostResult through trackEvent, so it goes out even before init, unlike the
     * reports built on trackJsonEvent. The anonymous builder captures the seven final parameters
     * and writes one key for each.
     */
    @JvmStatic
    public static final void trackArticlePostResult(@NotNull final String postResult, @NotNull final String bbsId, @NotNull final String bbsType, @NotNull final String activityTag, @NotNull final String gameForumType, @NotNull final String articleType, @NotNull final String customerType) {
        Intrinsics.checkNotNullParameter(postResult, "postResult");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        trackEvent("ArticlePostResult", JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("post_result", postResult);
                json.put("bbs_id", bbsId);
                json.put("bbs_type", bbsType);
                json.put("activity_tag", activityTag);
                json.put("game_forum_type", gameForumType);
                json.put("article_type", articleType);
                json.put("customer_type", customerType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Bits 1, 2 and 4 blank adId, gameName and action, in that order. For example, mask = 4 keeps
     * the ad and the game but sends action as an empty string.
     */
    public static void reportInstallDspAdClick$default(SensorsBridge sensorsBridge, String adId, String gameName, String action, int mask, Object handler) {
        sensorsBridge.reportInstallDspAdClick((mask & 1) != 0 ? "" : adId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : action);
    }

    /**
     * Only bit 16, the fifth argument, is tested. It turns list into null, which makes
     * reportFailBypass take its trackEventArgs branch with source attached. The four strings
     * always pass through unchanged.
     */
    public static void reportFailBypass$default(SensorsBridge sensorsBridge, String source, String bypassName, String bypassId, String defeatedReason, List list, int mask, Object handler) {
        sensorsBridge.reportFailBypass(source, bypassName, bypassId, defeatedReason, (mask & 16) != 0 ? null : list);
    }

    @JvmStatic
    /** An install the user started (GameAction with no DSP ad: trackGameAction). */
    public static final void trackGameInstall(@NotNull String gameId, @NotNull String gameName, @NotNull String action, boolean isBackupApk) {
        // isDspAd is fixed to false, so trackGameAction reports InstallGameClick here and passes
        // isBackupApk and action on to it.
        trackGameAction(gameId, gameName, action, false, "", isBackupApk);
    }

    /**
     * Chooses the event by isDspAd. When it is true, the method sends InstallDspAdClick keyed by
     * dspAdId and does not pass gameId or isBackupApk on. When it is false, it sends
     * InstallGameClick keyed by gameId and does not pass dspAdId on. Both events go through
     * trackJsonEvent, so both are dropped before init.
     */
    public static final void trackGameAction(@NotNull String gameId, @NotNull String gameName, @NotNull String action, boolean isDspAd, @NotNull String dspAdId, boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(dspAdId, "dspAdId");
        if (isDspAd) {
            INSTANCE.reportInstallDspAdClick(dspAdId, gameName, action);
        } else {
            // reportInstallGameClick's third and fourth parameters are named success and source;
            // isBackupApk and action fill them by position.
            INSTANCE.reportInstallGameClick(gameId, gameName, isBackupApk, action);
        }
    }

    /**
     * Sends through trackEvent, so this click is not gated by enabled. The two nullable values are
     * handed to JsonObjectBuilder.put as they are.
     */
    @JvmStatic
    public static final void trackVersionUpdateDialogClick(@NotNull final String buttonName, @Nullable final String keyDialogReminderTime, @Nullable final String keyDialogClose) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackEvent(VERSION_UPDATE_DIALOG_CLICK_EVENT, JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("dialog_reminder_time", keyDialogReminderTime);
                json.put("dialog_close", keyDialogClose);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Bits 8 and 16 stand for the fourth and fifth arguments: isDspAd falls back to false and
     * dspAdId to an empty string. gameId, gameName, action and isBackupApk are never replaced.
     * With mask = 24 the call ends up as InstallGameClick whatever isDspAd was.
     */
    public static void trackGameAction$default(String gameId, String gameName, String action, boolean isDspAd, String dspAdId, boolean isBackupApk, int mask, Object handler) {
        if ((mask & 8) != 0) {
            isDspAd = false;
        }
        if ((mask & 16) != 0) {
            dspAdId = "";
        }
        trackGameAction(gameId, gameName, action, isDspAd, dspAdId, isBackupApk);
    }

    /**
     * The show counterpart of trackVersionUpdateDialogClick, with the same two keys and no
     * button_name. It also goes through the ungated trackEvent.
     */
    @JvmStatic
    public static final void trackVersionUpdateDialogShow(@Nullable final String keyDialogReminderTime, @Nullable final String keyDialogClose) {
        trackEvent(VERSION_UPDATE_DIALOG_SHOW_EVENT, JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("dialog_reminder_time", keyDialogReminderTime);
                json.put("dialog_close", keyDialogClose);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends InstallGameFinish through trackEvent, so it is not gated by enabled. source_link takes
     * one of two fixed labels, chosen by isBackupApk.
     */
    @JvmStatic
    public static final void trackInstallGameFinish(@NotNull final String gameId, @NotNull final String gameName, final boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackEvent("InstallGameFinish", JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                // The two label literals are sent as written. Any analysis that filters on
                // source_link depends on their exact text.
                json.put("source_link", isBackupApk ? "非合作方" : "APK包");
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The install-finished counterpart of trackGameAction. A DSP ad reports InstallDspAdCFinish
     * with dspAdId and gameName through the gated trackJsonEvent; any other install reports
     * InstallGameFinish through the ungated trackEvent. Before init, therefore, only the non-ad
     * case is sent.
     */
    @JvmStatic
    public static final void trackInstallGame(@NotNull String gameId, @NotNull String gameName, boolean isDspAd, @NotNull String dspAdId, boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(dspAdId, "dspAdId");
        if (isDspAd) {
            INSTANCE.reportInstallDspAdFinish(dspAdId, gameName);
        } else {
            trackInstallGameFinish(gameId, gameName, isBackupApk);
        }
    }

    /**
     * Tags the event with whether this is the first article share, kept as a boolean in shared
     * preferences under sensors_is_first_time_article_share. Unlike the other first-time reports,
     * it sends through trackEvent, so it is not gated by enabled.
     */
    @JvmStatic
    public static final void trackArticleShare(@NotNull final String customerType, @NotNull final String articleId, @NotNull final String bbsId, @NotNull final String bbsType, @NotNull final String activityTag, @NotNull final String gameForumType, @NotNull final String articleType, @NotNull final String shareType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        // Read before the flag is cleared by the put below. A missing key counts as true, so the
        // first call reports true and every later call reports false for as long as the stored
        // value is kept.
        final boolean isFirstTime = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_article_share", true);
        JSONObject jsonObject = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("$is_first_time", isFirstTime);
                json.put("article_id", articleId);
                json.put("customer_type", customerType);
                json.put("bbs_id", bbsId);
                json.put("bbs_type", bbsType);
                json.put("activity_tag", activityTag);
                json.put("game_forum_type", gameForumType);
                json.put("article_type", articleType);
                json.put("share_type", shareType);
                return Unit.INSTANCE;
            }
        });
        // Cleared after the payload is built, not before, so this call still carries the value
        // just read. Clearing first would make every share report false.
        SharedPrefsHelper.putBoolean2("sensors_is_first_time_article_share", false);
        trackEvent("ArticleShare", jsonObject);
    }

    /**
     * Sent through the ungated trackEvent with the button name and the game's id, name and type.
     */
    @JvmStatic
    public static final void trackInstallPermissionDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackEvent("InstallPermissionDialogClick", JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                json.put("game_type", gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Same shape as trackInstallPermissionDialogClick, under the event NetworkCheckDialogClick,
     * and also ungated.
     */
    @JvmStatic
    public static final void trackNetworkCheckDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackEvent("NetworkCheckDialogClick", JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
            @Override
            public Unit invoke(JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                json.put("game_type", gameType);
                return Unit.INSTANCE;
            }
        }));
    }
    /**
     * Same value as APP_LIST.
     */
    @NotNull
    public static final String appList = "app_list";


    /**
     * Same value as REMINDER_TYPE.
     */
    @NotNull
    public static final String reminderType = "reminder_type";
    /**
     * Same value as SEQUENCE.
     */
    @NotNull
    public static final String sequence = "sequence";
    /**
     * Same value as EVENT_ARTICLE_COMMENT. trackArticleComment sends the literal.
     */
    @NotNull
    public static final String articleComment = "ArticleComment";
    /**
     * Same value as MESSAGE_TYPE.
     */
    @NotNull
    public static final String messageType = "message_type";

    /**
     * Turns tracking on and starts the service. enabled is set before getService, so gated events
     * flow to trackEventWithJson even when no Analytics service exists and initAnalytics never
     * runs. Calling init again runs initAnalytics again on the same cached service.
     */
    @JvmStatic
    public static final void init(@NotNull Application context, @NotNull String channel) {
        SensorsBridge bridge = INSTANCE;
        // Set first, so even if the service lookup below throws, tracking stays enabled for the
        // upload path.
        enabled = true;
        Analytics analytics = bridge.getService();
        if (analytics != null) {
            analytics.initAnalytics(context, channel);
        }
    }

    /**
     * Uses a Java lambda as the builder function, and trackJsonEvent gates it on enabled. No
     * argument checks are made in this method, so a null value goes to the builder as it is.
     */
    @JvmStatic
    public static final void reportGameDemoDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("GameDemoDialogShow", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void trackColumnCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnCollectionName, @NotNull String columnCollectionId, int position, @NotNull String gameColumnName, @NotNull String gameColumnId, @NotNull String text, @NotNull String columnCollectionPattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String adGroupId) {
        // The form without event_target. It forwards all 23 arguments unchanged and adds a null
        // eventTarget, which the 24-argument form leaves out of the event.
        trackColumnCollectionClick(location, blockName, blockId, columnCollectionName, columnCollectionId, position, gameColumnName, gameColumnId, text, columnCollectionPattern, bottomTab, multiTabId, multiTabName, sequence, tabContent, customPageId, customPageName, gameId, gameName, linkType, linkId, linkText, adGroupId, null);
    }

    /** The nine-argument form with the clicked entry's source tag (event_target). */
    public static final void trackColumnCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnCollectionName, @NotNull String columnCollectionId, int position, @NotNull String gameColumnName, @NotNull String gameColumnId, @NotNull String text, @Nullable String eventTarget) {
        // Fills the fourteen fields after text: the strings with an empty string, and sequence
        // with -1, which keeps the position key out of the event. The empty adGroupId also makes
        // is_ad false.
        trackColumnCollectionClick(location, blockName, blockId, columnCollectionName, columnCollectionId, position, gameColumnName, gameColumnId, text, "", "", "", "", -1, "", "", "", "", "", "", "", "", "", eventTarget);
    }

    /** eventTarget is sent as event_target; null leaves the key out. */
    public static final void trackColumnCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnCollectionName, @NotNull String columnCollectionId, int position, @NotNull String gameColumnName, @NotNull String gameColumnId, @NotNull String text, @NotNull String columnCollectionPattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String adGroupId, @Nullable String eventTarget) {
        // Two names cross here. The position argument is written under the key sequence, and the
        // sequence argument under the key position, the latter only when it is not -1. For
        // position 3 and sequence -1, the event carries sequence 3 and no position key.
        trackJsonEvent("ColumnCollectionClick", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("block_name", blockName);
            builder.put("block_id", blockId);
            builder.put("column_collection_name", columnCollectionName);
            builder.put("column_collection_id", columnCollectionId);
            builder.put("sequence", position);
            builder.put("game_column_name", gameColumnName);
            builder.put("game_column_id", gameColumnId);
            builder.put("text", text);
            builder.put("column_collectione_pattern", columnCollectionPattern);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            if (sequence != -1) {
                builder.put("position", sequence);
            }
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            // is_ad is derived rather than passed: any non-empty adGroupId makes it true. So an
            // empty string gives false and g1 gives true, and ad_group_id is sent either way.
            builder.put("is_ad", adGroupId.length() > 0);
            builder.put("ad_group_id", adGroupId);
            builder.put("event_target", eventTarget);
            return Unit.INSTANCE;
        }));
    }

    /** The Kotlin-default form: the first nine arguments, the rest left at their defaults ("" and -1). */
    public static final void trackColumnCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnCollectionName, @NotNull String columnCollectionId, int position, @NotNull String gameColumnName, @NotNull String gameColumnId, @NotNull String text) {
        // Mask 0x7FFE00 sets bits 0x200 through 0x400000, the fourteen arguments after text. Each
        // of them is replaced: the strings by an empty string and sequence by -1. The nulls and
        // the 0 passed for them are not read.
        trackColumnCollectionClickDefault(location, blockName, blockId, columnCollectionName, columnCollectionId, position, gameColumnName, gameColumnId, text, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, 0x7FFE00, null);
    }

    /**
     * Each bit of mask stands for one argument, counting location as 1, blockName as 2, blockId as
     * 4 and so on by doubling, up to adGroupId at 0x400000. Bits 1, 8, 0x10 and 0x100 are not
     * tested, so location, the two collection fields and text always pass through. position and
     * sequence fall back to -1, and every other tested string falls back to an empty string.
     */
    public static void trackColumnCollectionClickDefault(String location, String blockName, String blockId, String columnCollectionName, String columnCollectionId, int position, String gameColumnName, String gameColumnId, String text, String columnCollectionPattern, String bottomTab, String multiTabId, String multiTabName, int sequence, String tabContent, String customPageId, String customPageName, String gameId, String gameName, String linkType, String linkId, String linkText, String adGroupId, int mask, Object marker) {
        // As an example, mask = 0x22 blanks blockName and sets position to -1. Because only the
        // sequence argument is compared with -1 downstream, that -1 is still written, under the
        // key sequence.
        trackColumnCollectionClick(location, (mask & 2) != 0 ? "" : blockName, (mask & 4) != 0 ? "" : blockId, columnCollectionName, columnCollectionId, (mask & 0x20) != 0 ? -1 : position,
                (mask & 0x40) != 0 ? "" : gameColumnName, (mask & 0x80) != 0 ? "" : gameColumnId, text, (mask & 0x200) != 0 ? "" : columnCollectionPattern,
                (mask & 0x400) != 0 ? "" : bottomTab, (mask & 0x800) != 0 ? "" : multiTabId, (mask & 0x1000) != 0 ? "" : multiTabName,
                (mask & 0x2000) != 0 ? -1 : sequence, (mask & 0x4000) != 0 ? "" : tabContent, (0x8000 & mask) != 0 ? "" : customPageId,
                (0x10000 & mask) != 0 ? "" : customPageName, (0x20000 & mask) != 0 ? "" : gameId, (0x40000 & mask) != 0 ? "" : gameName,
                (0x80000 & mask) != 0 ? "" : linkType, (0x100000 & mask) != 0 ? "" : linkId, (0x200000 & mask) != 0 ? "" : linkText,
                (mask & 0x400000) != 0 ? "" : adGroupId);
    }

    /**
     * Sent through trackJsonEvent with the four values as given. This method makes no null checks
     * of its own.
     */
    @JvmStatic
    public static final void reportLaunchServerReminderClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String reminderType) {
        trackJsonEvent("LaunchServerReminderClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("reminder_type", reminderType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The subscribe counterpart of reportLaunchServerReminderClick, with no reminder_type.
     */
    @JvmStatic
    public static final void reportLaunchServerSubscribeClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("LaunchServerSubscribeClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Adds platform to the usual three game keys. It pairs with trackPluginInstallDialogClick,
     * which sends the same keys plus button_name.
     */
    @JvmStatic
    public static final void reportPluginInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String platform) {
        trackJsonEvent("PluginInstallDialogShow", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("platform", platform);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Same keys as reportLaunchServerReminderClick, under the cancel event name.
     */
    @JvmStatic
    public static final void reportLaunchServerReminderCancelClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String reminderType) {
        trackJsonEvent("LaunchServerReminderCancelClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("reminder_type", reminderType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Sends fourteen properties, covering the current and previous page. The builder writes
     * last_page_id before last_page_name, the reverse of the parameter order, which changes
     * nothing because each value goes under its own key.
     */
    @JvmStatic
    public static final void reportGameDetailPageMajorEventClick(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String action, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        trackJsonEvent("GameDetailPageMajorEventClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("page_name", pageName);
            builder.put("page_id", pageId);
            builder.put("page_business_id", pageBusinessId);
            builder.put("last_page_id", lastPageId);
            builder.put("last_page_name", lastPageName);
            builder.put("last_page_business_id", lastPageBusinessId);
            builder.put("download_status", downloadStatus);
            builder.put("game_type", gameType);
            builder.put("action", action);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The cancel counterpart of reportLaunchServerSubscribeClick, with the same three keys.
     */
    @JvmStatic
    public static final void reportLaunchServerSubscribeCancelClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("LaunchServerSubscribeCancelClick", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Only bits 0x80 to 0x800 are tested. They turn columnId, position, tabName, tabId and
     * tabContent into null, while pageId through sequence and linkText pass through unchanged. For
     * example, mask = 0x180 nulls columnId and position and keeps the rest.
     */
    public static void trackPageEventDefault(SensorsBridge sensorsBridge, String pageId, String pageName, String sourceEntrance, String blockName, String blockId, String columnName, Integer sequence, String columnId, Integer position, String tabName, String tabId, String tabContent, String linkText, int mask, Object marker) {
        sensorsBridge.trackPageEvent(pageId, pageName, sourceEntrance, blockName, blockId, columnName, sequence, (mask & 0x80) != 0 ? null : columnId,
                (mask & 0x100) != 0 ? null : position, (mask & 0x200) != 0 ? null : tabName, (mask & 0x400) != 0 ? null : tabId,
                (mask & 0x800) != 0 ? null : tabContent, linkText);
    }

    /**
     * Bits 1 to 0x8000 cover all sixteen arguments in order. Strings fall back to an empty string
     * and position falls back to Integer -1. For example, mask = 0x41 blanks location and sets
     * position to -1.
     */
    public static void trackColumnExposureTestDefault(SensorsBridge sensorsBridge, String location, String blockName, String blockId, String columnName, String columnId, String columnType, Integer position, String tabName, String tabId, String tabContent, String customPageId, String customPageName, String gameId, String linkType, String linkId, String abTestId, int mask, Object marker) {
        sensorsBridge.trackColumnExposureTest((mask & 1) != 0 ? "" : location, (mask & 2) != 0 ? "" : blockName, (mask & 4) != 0 ? "" : blockId, (mask & 8) != 0 ? "" : columnName,
                (mask & 0x10) != 0 ? "" : columnId, (mask & 0x20) != 0 ? "" : columnType,
                (mask & 0x40) != 0 ? Integer.valueOf(-1) : position, (mask & 0x80) != 0 ? "" : tabName,
                (mask & 0x100) != 0 ? "" : tabId, (mask & 0x200) != 0 ? "" : tabContent, (mask & 0x400) != 0 ? "" : customPageId,
                (mask & 0x800) != 0 ? "" : customPageName, (mask & 0x1000) != 0 ? "" : gameId, (mask & 0x2000) != 0 ? "" : linkType,
                (mask & 0x4000) != 0 ? "" : linkId, (mask & 0x8000) != 0 ? "" : abTestId);
    }

    /**
     * Bits 1 to 0x200000 cover the twenty-two arguments in order. Strings fall back to an empty
     * string, sequence to -1 and list to an empty list, so when bit 0x80000 is set the list that
     * goes on is never null. The result goes to the 22-argument trackColumnClick in this order.
     */
    public static void trackColumnClickDefault(SensorsBridge sensorsBridge, String pageId, String pageName, String sourceEntrance, int sequence, String blockName, String blockId, String columnName, String columnId, String columnType, String columnPattern, String tabName, String tabId,
                                               String tabContent, String customPageId, String customPageName, String gameId, String gameName, String linkType,
                                               String linkId, List list, String adGroupId, String linkText, int mask, Object marker) {
        sensorsBridge.trackColumnClick((mask & 1) != 0 ? "" : pageId, (mask & 2) != 0 ? "" : pageName, (mask & 4) != 0 ? "" : sourceEntrance, (mask & 8) != 0 ? -1 : sequence, (mask & 0x10) != 0 ? "" : blockName, (mask & 0x20) != 0 ? "" : blockId,
                (mask & 0x40) != 0 ? "" : columnName, (mask & 0x80) != 0 ? "" : columnId, (mask & 0x100) != 0 ? "" : columnType, (mask & 0x200) != 0 ? "" : columnPattern, (mask & 0x400) != 0 ? "" : tabName, (mask & 0x800) != 0 ? "" : tabId, (mask & 0x1000) != 0 ? "" :
                        tabContent, (mask & 0x2000) != 0 ? "" : customPageId, (mask & 0x4000) != 0 ? "" : customPageName, (0x8000 & mask) != 0 ? "" : gameId, (0x10000 & mask) != 0 ? "" : gameName, (0x20000 & mask) != 0 ? "" : linkType, (0x40000 & mask) != 0 ? "" : linkId, (0x80000 & mask) != 0 ?
                        CollectionsKt.emptyList() : list, (0x100000 & mask) != 0 ? "" : adGroupId, (mask & 0x200000) != 0 ? "" : linkText);
    }

    /**
     * Same value as BOTTOM_TAB.
     */
    @NotNull public static final String B_TAB = "bottom_tab";
    /**
     * Same value as severalTabPageId.
     */
    @NotNull public static final String SEVERAL_TAB_PAGE_ID = "several_tab_page_id";

    /**
     * Same value as searchButtonClick. reportSearchButtonClick sends the literal.
     */
    @NotNull public static final String SEARCH_BUTTON_CLICK = "SearchButtonClick";
    /**
     * Same value as searchBoxPattern.
     */
    @NotNull public static final String SEARCH_BOX_PATTERN = "search_box_pattern";

    /**
     * Same value as COLUMN_CLICK_EVENT. trackColumnClick sends ColumnClick as a literal.
     */
    @NotNull public static final String COLUMN_CLICK = "ColumnClick";
    @NotNull public static final String DSP_COLUMN_CLICK = "DspColumnClick";
    @NotNull public static final String COLUMN_COLLECTION_CLICK = "ColumnCollectionClick";
    @NotNull public static final String QQ_GAME_CLICK = "QqGameClick";
    @NotNull public static final String WECHAT_GAME_CLICK = "WechatGameClick";
    @NotNull public static final String GAME_LIST_COLLECTION_CLICK = "GameListCollectionClick";
    @NotNull public static final String CONTENT_CARD_CLICK = "ContentCardClick";
    @NotNull public static final String PLUGIN_AREA_CLICK = "PluginAreaClick";
    @NotNull public static final String UNLOAD_GAME_CLICK = "UnloadGameClick";
    @NotNull public static final String UNLOAD_GAME_FINISH = "UnloadGameFinish";
    @NotNull public static final String INSTALL_GAME_CLICK = "InstallGameClick";
    @NotNull public static final String INSTALL_GAME_FINISH = "InstallGameFinish";
    /**
     * Same value as AD_GROUP_ID.
     */
    @NotNull public static final String adGroupId = "ad_group_id";
    /**
     * Same value as USER_NAME.
     */
    @NotNull public static final String userName = "user_name";
    /**
     * Same value as REQUEST_RESULT.
     */
    @NotNull public static final String requestResult = "request_result";
    @NotNull public static final String gameCollectId = "game_collect_id"; // 验证类型


    // Replaces every argument whose bit is set in the mask with its default value.
    public static void trackEventDefaults(
            SensorsBridge bridge,
            String eventName,
            String pageId,
            String pageName,
            String buttonName,
            String label_name,
            int label_id,
            String classification_name,
            String classification_id,
            String wechat_appid,
            String is_ad,
            String ad_group_id,
            String click_game_id,
            String click_game_name,
            String click_game_type,
            String custom_page_name,
            String user_name,
            String request_result,
            String game_collect_title,
            String game_collect_id,
            String download_type,
            int mask,
            Object handler) {
        // Each bit of mask stands for one argument, counting eventName as bit 1, pageId as bit 2 and
        // so on up to download_type as bit 524288. Bit 1 is never tested, so eventName always
        // passes through. String arguments fall back to "" and label_id falls back to -1. For
        // example, mask = 6 (2 | 4) blanks pageId and pageName and keeps everything else. The last
        // test is written as == 0 with its branches swapped, but it means the same thing. Whatever
        // the event name, the call always goes to trackDspColumnClick.
        bridge.trackDspColumnClick(eventName, (mask & 2) != 0 ? "" : pageId, (mask & 4) != 0 ? "" : pageName,
                (mask & 8) != 0 ? "" : buttonName, (mask & 16) != 0 ? "" : label_name, (mask & 32) != 0 ? -1 : label_id,
                (mask & 64) != 0 ? "" : classification_name, (mask & 128) != 0 ? "" : classification_id,
                (mask & 256) != 0 ? "" : wechat_appid, (mask & 512) != 0 ? "" : is_ad,
                (mask & 1024) != 0 ? "" : ad_group_id, (mask & 2048) != 0 ? "" : click_game_id,
                (mask & 4096) != 0 ? "" : click_game_name, (mask & 8192) != 0 ? "" : click_game_type,
                (mask & 16384) != 0 ? "" : custom_page_name, (mask & 32768) != 0 ? "" : user_name,
                (mask & 65536) != 0 ? "" : request_result, (mask & 131072) != 0 ? "" : game_collect_title,
                (mask & 262144) != 0 ? "" : game_collect_id, (mask & 524288) == 0 ? download_type : "");
    }


    // Replaces every argument whose bit is set in the mask with its default value.
    public static void sendNamedDefaults(
            SensorsBridge bridge,
            String b_tab,
            String contentTitle,
            String contentType,
            String eventItem,
            String position_name,
            String label_name,
            String classification_name,
            String label_id,
            int mask,
            Object handler) {
        // Only bits 32, 64 and 128 are tested, for label_name, classification_name and label_id.
        // The first five arguments are always passed as given. For example, mask = 96 blanks
        // label_name and classification_name but keeps label_id.
        bridge.trackHaloSelfGameAppointmentClick(b_tab, contentTitle, contentType, eventItem, position_name,
                (mask & 32) != 0 ? "" : label_name, (mask & 64) != 0 ? "" : classification_name,
                (mask & 128) != 0 ? "" : label_id);
    }

    // Replaces every argument whose bit is set in the mask with its default value.
    public static void trackHaloSelfGameClickDefaults(
            SensorsBridge bridge,
            boolean flag,
            String pageId,
            String pageName,
            String name,
            int label_id,
            String label_name,
            String classification_name,
            String classification_id,
            String wechat_appid,
            String eventItem,
            int mask,
            Object handler) {
        // The tested bits are 2, 4 and 8 for the three strings after flag, 16 for label_id (which
        // falls back to -1), and 128, 256 and 512 for the last three strings. Bits 32 and 64 are
        // never tested, so label_name, classification_name and flag always pass through. For
        // example, mask = 18 blanks pageId and sets label_id to -1.
        bridge.trackHaloSelfGameClick(flag, (mask & 2) != 0 ? "" : pageId, (mask & 4) != 0 ? "" : pageName,
                (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? -1 : label_id, label_name, classification_name,
                (mask & 128) != 0 ? "" : classification_id, (mask & 256) != 0 ? "" : wechat_appid,
                (mask & 512) != 0 ? "" : eventItem);
    }

    /**
     * Reports a reply with a first-time flag stored under sensors_is_first_time_article_reply. The
     * flag is cleared even when enabled is false and trackJsonEvent drops the event, so a reply
     * made before init uses up the true value without sending it.
     */
    public static final void reportArticleReply(
            @NotNull String customerType,
            @NotNull String articleId,
            @NotNull String bbsId,
            @NotNull String bbsType,
            @NotNull String activityTag,
            @NotNull String gameForumType,
            @NotNull String articleType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        final String key = "sensors_is_first_time_article_reply";
        // A missing key reads as true, so only the first reply ever made reports true.
        boolean isFirst = SharedPrefsHelper.getBooleanOrDefault(key, true);
        // ArticlePublishEvent takes articleId before customerType, the reverse of this method's
        // parameters. Both are Strings, so a swap in either list would mislabel them without any
        // compile error.
        JSONObject event =
                JsonBuilder.json(new ArticlePublishEvent(isFirst, articleId, customerType, bbsId, bbsType,
                                                         activityTag, gameForumType, articleType));
        // Written only after the payload has captured isFirst. Moving this line up would make
        // every reply report false.
        SharedPrefsHelper.putBoolean2(key, false);
        trackJsonEvent("ArticleReply", event);
    }

    /**
     * Sends one prebuilt event through two paths. It goes to the Analytics service only when
     * getService() returns non-null, and always to trackEventWithJson.
     */
    @JvmStatic
    public static final void reportSensorsEvent(@NotNull SensorsEvent sensorsEvent) {
        // The parameter check sits inside the try, so even its exception goes through rethrow,
        // which throws it unchanged.
        try {
            Intrinsics.checkNotNullParameter(sensorsEvent, "sensorsEvent");
            SensorsBridge bridge = INSTANCE;
            Analytics service = bridge.getService();
            if (service != null) {
                // The params string is parsed separately for each receiver, so the service and the
                // uploader each get their own JSONObject. Both parse the same text, so malformed
                // JSON fails with JSONException before either receiver gets anything.
                service.trackEventWithProps(sensorsEvent.getEventName(),
                                            new JSONObject(sensorsEvent.getParamsJson()));
            }
            bridge.trackEventWithJson(sensorsEvent.getEventName(),
                              new JSONObject(sensorsEvent.getParamsJson()));
        } catch (Throwable thrown) {
            // rethrow lets a checked JSONException leave this method, which declares none, as the
            // same object rather than inside a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds its payload with a named local class that extends Lambda instead of a lambda
     * expression. The result is two keys, game_id and game_name, sent through trackJsonEvent.
     */
    @JvmStatic
    public static final void reportUnloadGameFinish(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // The 1 passed to the Lambda constructor is the function's arity, matching the single
        // receiver that Function1 takes.
        final class UnloadGameFinishPayload extends Lambda implements Function1 {
            public final String gameId;
            public final String gameName;

            /**
             * The bridge for the raw Function1 interface: it casts the argument and calls the
             * typed invoke. An argument that is not a JsonObjectBuilder fails with
             * ClassCastException.
             */
            @Override
            public Object invoke(Object builder) {
                invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
            }

            /**
             * The captured arguments are stored in final fields so that invoke can read them
             * later, when JsonBuilder.json calls it.
             */
            public UnloadGameFinishPayload(String gameId, String gameName) {
                super(1);
                this.gameId = gameId;
                this.gameName = gameName;
            }
        }
        trackJsonEvent("UnloadGameFinish", JsonBuilder.json(new UnloadGameFinishPayload(gameId, gameName)));
    }

    /**
     * Same shape as reportUnloadGameFinish, under the event UnloadGameClick.
     */
    @JvmStatic
    public static final void reportUnloadGameClick(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class UnloadGameClickPayload extends Lambda implements Function1 {
            public final String gameId;
            public final String gameName;

            @Override
            public Object invoke(Object builder) {
                invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
            }

            public UnloadGameClickPayload(String gameId, String gameName) {
                super(1);
                this.gameId = gameId;
                this.gameName = gameName;
            }
        }
        trackJsonEvent("UnloadGameClick", JsonBuilder.json(new UnloadGameClickPayload(gameId, gameName)));
    }

    public static final void reportArticleDetailsBrowsing(@NotNull String customerType, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String articleId, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        // ArticleSourceEvent receives sourceEntrance first and articleId last, an order different
        // from this method's parameters. Keep the two lists aligned when editing, since all eight
        // values are Strings.
        trackJsonEvent("ArticleDetailsBrowsing", JsonBuilder.json(new ArticleSourceEvent(sourceEntrance,
                                                                                         customerType,
                                                                                         bbsId,
                                                                                         bbsType,
                                                                                         activityTag,
                                                                                         gameForumType,
                                                                                         articleType,
                                                                                         articleId)));
    }

    public static final void reportArticleReplyResult(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        // ArticleResultEvent2 takes articleId first, then customerType, the rest in parameter
        // order, and result last. It is a different class from the ArticleResultEvent used by
        // reportArticleCommentResult, although the two calls have the same shape.
        trackJsonEvent("ArticleReplyResult", JsonBuilder.json(new ArticleResultEvent2(articleId,
                                                                                      customerType,
                                                                                      bbsId,
                                                                                      bbsType,
                                                                                      activityTag,
                                                                                      gameForumType,
                                                                                      articleType,
                                                                                      result)));
    }

    public static final void reportUserSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String mongold_id, int order) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(mongold_id, "mongold_id");
        // order is an int rank passed as the payload's last argument, after mongold_id.
        trackJsonEvent("UserSearchResultClick", JsonBuilder.json(new PageSearchPositionJson(pageId,
                                                                                            pageName,
                                                                                            sourceEntrance,
                                                                                            searchContent,
                                                                                            searchType,
                                                                                            mongold_id,
                                                                                            order)));
    }

    /**
     * Four strings for the conflict dialog being shown; its click counterpart below adds
     * buttonName.
     */
    public static final void reportNetworkAccelerationConflictDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationConflictDialogShow", JsonBuilder.json(new GamePackageSourceParams(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * Adds member type, district server and scene type to the package and game fields, and ends
     * with sourceEntrance.
     */
    public static final void reportNetworkAccelerationButtonClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String memberType, @NotNull String districtServer, @NotNull String sceneType, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationButtonClick", JsonBuilder.json(new GameMemberSceneParams(packageName, gameId, gameName, memberType, districtServer, sceneType, sourceEntrance)));
    }

    public static final void reportUserSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean order) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // order is a boolean here, unlike the int of the same name in reportUserSearchResultClick.
        // PageSearchResultPayload is also used by reportMiniGameSearchResultReturn, where the same
        // argument position is named hasResult.
        trackJsonEvent("UserSearchResultReturn", JsonBuilder.json(new PageSearchResultPayload(pageId,
                                                                                           pageName,
                                                                                           sourceEntrance,
                                                                                           searchContent,
                                                                                           searchType,
                                                                                           order)));
    }

    /**
     * Five strings, passed to ArticleVerificationJson in the order they are received.
     */
    public static final void reportVerificationDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String verificationType, @NotNull String articleType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(verificationType, "verificationType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        trackJsonEvent("VerificationDialogShow", JsonBuilder.json(new ArticleVerificationJson(gameId, gameName, gameType, verificationType, articleType)));
    }

    /**
     * nums is the clicked result's int position and goes last to ContentClickEvent.
     */
    public static final void reportArticleSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String contentId, @NotNull String contentName, int nums) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentName, "contentName");
        trackJsonEvent("ArticleSearchResultClick", JsonBuilder.json(new ContentClickEvent(pageId,
                                                                                          pageName,
                                                                                          sourceEntrance,
                                                                                          searchContent,
                                                                                          searchType,
                                                                                          contentId,
                                                                                          contentName,
                                                                                          nums)));
    }

    public static final void reportArticleLikeClick(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        // Has its own first-time key, separate from the keys for share, reply, comment and
        // collection, so each action reports its own first occurrence.
        final String key = "sensors_is_first_time_article_like_click";
        boolean isFirst = SharedPrefsHelper.getBooleanOrDefault(key, true);
        // ArticleButtonEvent receives isFirst, then articleId ahead of customerType, then the rest
        // in parameter order with buttonName last.
        JSONObject JSONObject = JsonBuilder.json(new ArticleButtonEvent(isFirst, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, buttonName));
        // Cleared after the payload has captured isFirst, and cleared even if the gated
        // trackJsonEvent below drops the event.
        SharedPrefsHelper.putBoolean2(key, false);
        trackJsonEvent("ArticleLikeClick", JSONObject);
    }

    public static final void reportArticleCommentResult(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        // ArticleResultEvent takes articleId before customerType, the reverse of the parameters,
        // with result last.
        trackJsonEvent("ArticleCommentResult", JsonBuilder.json(new ArticleResultEvent(articleId,
                                                                                       customerType,
                                                                                       bbsId,
                                                                                       bbsType,
                                                                                       activityTag,
                                                                                       gameForumType,
                                                                                       articleType,
                                                                                       result)));
    }

    /**
     * A single property built from the button name.
     */
    public static final void reportVerificationPopupClick(@NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("VerificationPopupClick", JsonBuilder.json(new ButtonClickParams(buttonName)));
    }

    /**
     * list decides which path is used. With null, source is attached through ArraysKt.plus and sent via
     * trackEventArgs. With a list, source is not passed on at all, and the exposure sources go
     * with the event instead.
     */
    public static final void reportFailBypass(@NotNull String source, @NotNull String bypassName, @NotNull String bypassId, @NotNull String defeatedReason, @Nullable List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(defeatedReason, "defeatedReason");
        // Six fixed entries, three key/value pairs; source is not among them.
        String[] properties = {"bypass_name", bypassName, "bypass_id", bypassId, "defeated_reason", defeatedReason};
        if (list == null) {
            // Each ArraysKt.plus returns a new array one longer than before. After the two calls
            // there are eight entries, ending in source and its value.
            properties = ArraysKt.plus(properties, "source");
            properties = ArraysKt.plus(properties, source);
            trackEventArgs("FailBypass", Arrays.copyOf(properties, properties.length));
            return;
        }

        // With entries in the list, the exposure path appends its own source key carrying the
        // list's text. An empty list sends only the three pairs.
        trackWithExposureSources("FailBypass", list, Arrays.copyOf(properties, properties.length));
    }

    /**
     * Three strings for a follow button on a user, passed in parameter order.
     */
    public static final void reportUserFollowClick(@NotNull String userId, @NotNull String userName, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("UserFollowClick", JsonBuilder.json(new UserButtonEventJson(userId,
                        userName, buttonName)));
    }

    /**
     * The guidance diagram being shown, identified by package and game; no entrance value is sent.
     */
    public static final void reportNetworkAccelerationGuidanceDiagramShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("NetworkAccelerationGuidanceDiagramShow", JsonBuilder.json(new PackageGameNamePayload(packageName
                , gameId, gameName)));
    }

    /**
     * forumName follows bbsId in the payload, before bbsType, matching the parameter order.
     */
    public static final void reportFollowForumClick(@NotNull String bbsId, @NotNull String forumName, @NotNull String bbsType, @NotNull String gameForumType, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("FollowForumClick", JsonBuilder.json(new ForumButtonClickJson(bbsId, forumName, bbsType,
                        gameForumType, buttonName)));
    }

    /**
     * The click counterpart of reportNetworkAccelerationConflictDialogShow, with buttonName
     * inserted before sourceEntrance.
     */
    public static final void reportNetworkAccelerationConflictDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String buttonName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationConflictDialogClick", JsonBuilder.json(new GamePackageButtonParams(packageName, gameId, gameName, buttonName, sourceEntrance)));
    }

    /**
     * The event name is the snake_case literal held in followPageContentClick, not a CamelCase
     * name like most events here.
     */
    public static final void reportFollowPageContentClick(@NotNull String linkType, @NotNull String contentTitle) {
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(contentTitle, "contentTitle");
        trackJsonEvent("follow_page_content_click", JsonBuilder.json(new LinkContentJson(linkType, contentTitle)));
    }

    /**
     * The failure dialog's click, with no buttonName; see the show report below for the same
     * arguments.
     */
    public static final void reportNetworkAccelerationFailureDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationFailureDialogClick", JsonBuilder.json(new PackageGameEntrancePayload(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * No null checks are made here, unlike the neighbouring methods. GameSourceEvent receives
     * source before success, the reverse of this method's parameter order.
     */
    public static final void reportInstallGameClick(String gameId, String gameName, boolean success, String source) {
        trackJsonEvent("InstallGameClick",
                       JsonBuilder.json(new GameSourceEvent(gameId, gameName, source, success)));
    }

    /**
     * Uses PackageGameEntranceAltPayload rather than the PackageGameEntrancePayload of the click
     * report, although the arguments are the same.
     */
    public static final void reportNetworkAccelerationFailureDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationFailureDialogShow", JsonBuilder.json(new PackageGameEntranceAltPayload(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * Builds the JSONObject directly with org.json instead of JsonBuilder. put throws the checked
     * JSONException for a null key or a non-finite number; these keys are literals and the values
     * Strings, so that does not happen here. If it ever did, the catch passes the exception on
     * unchanged.
     */
    public static final void reportInstallDspAdFinish(String id, String name) {
        try {
            JSONObject JSONObject = new JSONObject();
            JSONObject.put("ad_id", id);
            JSONObject.put("game_name", name);
            trackJsonEvent("InstallDspAdCFinish", JSONObject);
        } catch (Throwable thrown) {
            // Only JSONException is checked in this block; rethrow passes it on as the original
            // object.
            throw rethrow(thrown);
        }
    }

    /**
     * Same construction as reportInstallDspAdFinish with an extra action key. The parameter checks
     * run inside the try as well, so their exceptions also pass through rethrow.
     */
    public static final void reportInstallDspAdClick(@NotNull String adId, @NotNull String gameName, @NotNull String action) {
        try {
            Intrinsics.checkNotNullParameter(adId, "adId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(action, "action");
            JSONObject JSONObject = new JSONObject();
            JSONObject.put("ad_id", adId);
            JSONObject.put("game_name", gameName);
            JSONObject.put("action", action);
            trackJsonEvent("InstallDspAdClick", JSONObject);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses JsonBuilder.build, as most reports from here on do, instead of JsonBuilder.json.
     */
    public static final void reportAccessVideoStreaming(@NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("AccessVideoStreaming", JsonBuilder.build(new SourceEntranceEventJson(sourceEntrance)));
    }

    public static final void reportAddedProtectionDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String buttonName, boolean isNotPrompt, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // ButtonNotPromptEventJson receives the link fields as linkText, linkType, linkId, the
        // reverse of this method's parameters, after the boolean isNotPrompt.
        trackJsonEvent("AddedProtectionDialogClick", JsonBuilder.build(new ButtonNotPromptEventJson(gameId, gameName, gameType, buttonName, isNotPrompt, linkText, linkType, linkId)));
    }

    /**
     * The three game keys for the dialog being shown; the same payload class serves several other
     * show events.
     */
    public static final void reportAddedProtectionDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("AddedProtectionDialogShow", JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    public static final void reportClassificationSearchReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String searchContent, @NotNull String gameTag) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(gameTag, "gameTag");
        // Sent as ClassificationSearchReturnClick with a game tag. trackClassificationSearchReturn
        // sends ClassificationSearchReturn with a boolean result instead.
        trackJsonEvent("ClassificationSearchReturnClick", JsonBuilder.build(new ClassificationSearchTagPayload(pageId, pageName, searchContent, gameTag)));
    }

    /**
     * multiTabPosition is the only int and sits fourth, matching its place in the parameters.
     */
    public static final void reportContentCardClick(@NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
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

    public static final void reportCustomEvent(@NotNull String eventName, @NotNull HashMap<String, Object> hashmap) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(hashmap, "hashmap");
        // The event name comes from the caller, so any name can be sent this way. The map is
        // handed to WebPropertiesPayload to build the properties, and the event is gated by
        // enabled like every trackJsonEvent call.
        trackJsonEvent(eventName, JsonBuilder.build(new WebPropertiesPayload(hashmap)));
    }

    /**
     * Eight strings for a click inside the download component, ending with contentType and
     * downloadTaskStatus.
     */
    public static final void reportDownloadComponentsContentClick(@NotNull String gameId, @NotNull String gameName, @NotNull String gameSchemaType, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String downloadType, @NotNull String contentType, @NotNull String downloadTaskStatus) {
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
     * The show counterpart of reportDownloadComponentsContentClick, without the last two fields.
     */
    public static final void reportDownloadComponentsShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameSchemaType, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String downloadType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        trackJsonEvent("DownloadComponentsShow", JsonBuilder.build(new GameDownloadEvent2(gameId, gameName, gameSchemaType, downloadStatus, gameType, downloadType)));
    }

    /**
     * An event with no parameters, built from the shared EmptyPayload instance and sent on the
     * JSON path.
     */
    public static final void reportDownloadSuspendedWindowGuideClick() {
        trackJsonEvent("DownloadSuspendedWindowGuideClick", JsonBuilder.build(EmptyPayload.INSTANCE));
    }

    /**
     * Fifteen fields, ending with buttonType, passed to TabPageClickJson in parameter order.
     */
    public static final void reportGameExploreClick(@NotNull String text, @NotNull String location, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String buttonType) {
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

    public static final void reportGameListCollectionClick(@NotNull String location, @NotNull String gameListCollectionId, @NotNull String gameListCollectionName, @NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameCollectPattern, @NotNull HashMap<String, Object> otherParams) {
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
        // otherParams is handed to the payload as the last argument next to the fixed fields.
        trackJsonEvent("GameListCollectionClick", JsonBuilder.build(new GameListCollectionJson(location, gameListCollectionId, gameListCollectionName, text, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameCollectPattern, otherParams)));
    }

    /**
     * Five strings describing the search button's context, passed in order.
     */
    public static final void reportGameSearchPageButtonClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("GameSearchPageButtonClick", JsonBuilder.build(new PageSearchParams(pageId, pageName, sourceEntrance, searchContent, searchType)));
    }

    /**
     * The search page being shown, with its tabs, custom page and search box pattern.
     */
    public static final void reportGameSearchPageShow(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, @NotNull String customPageId, @NotNull String customPageName, @NotNull String searchBoxPattern) {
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

    /**
     * position is the selected tab's int index and comes last.
     */
    public static final void reportGameSearchPageTabClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String tabContent, int position) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        trackJsonEvent("GameSearchPageTabClick", JsonBuilder.build(new PageSearchPositionParams(pageId, pageName, sourceEntrance, searchContent, searchType, tabContent, position)));
    }

    /**
     * ranking is the clicked game's int rank, and adGroupId is passed as it is, with no is_ad
     * derivation here.
     */
    public static final void reportGameSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, int ranking, @NotNull String adGroupId) {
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
     * hasResult records whether the search returned anything.
     */
    public static final void reportGameSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean hasResult) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("GameSearchResultReturn", JsonBuilder.build(new PageSearchResultPayload2(pageId, pageName, sourceEntrance, searchContent, searchType, hasResult)));
    }

    /**
     * memberType is a boolean here, passed first, unlike the String memberType used by the
     * network-acceleration reports.
     */
    public static final void reportMemberRechargeButtonClick(boolean memberType, @NotNull String setMenuName, @NotNull String paymentAmount) {
        Intrinsics.checkNotNullParameter(setMenuName, "setMenuName");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        trackJsonEvent("MemberRechargeButtonClick", JsonBuilder.build(new FirstTimePaymentMenuPayload(memberType, setMenuName, paymentAmount)));
    }

    /**
     * The outcome of a recharge: payment type, menu, amount and result.
     */
    public static final void reportMemberRechargeResult(@NotNull String paymentType, @NotNull String setMenuName, @NotNull String paymentAmount, @NotNull String result) {
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(setMenuName, "setMenuName");
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        Intrinsics.checkNotNullParameter(result, "result");
        trackJsonEvent("MemberRechargeResult", JsonBuilder.build(new PaymentEvent(paymentType, setMenuName, paymentAmount, result)));
    }

    /**
     * Uses GameLaunchEvent, while the show report below uses GameEntranceEvent, for the same four
     * arguments.
     */
    public static final void reportMembershipActivationDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("MembershipActivationDialogClick", JsonBuilder.build(new GameLaunchEvent(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * The show counterpart of reportMembershipActivationDialogClick.
     */
    public static final void reportMembershipActivationDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("MembershipActivationDialogShow", JsonBuilder.build(new GameEntranceEvent(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * Same fields as reportGameSearchResultClick without adGroupId.
     */
    public static final void reportMiniGameSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, int ranking) {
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

    /**
     * Shares PageSearchResultPayload with reportUserSearchResultReturn.
     */
    public static final void reportMiniGameSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean hasResult) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("MiniGameSearchResultReturn", JsonBuilder.build(new PageSearchResultPayload(pageId, pageName, sourceEntrance, searchContent, searchType, hasResult)));
    }

    /**
     * Passes oaid to the service's setUserId. With enabled false and an empty id, nothing happens.
     * With enabled false and a non-empty id, the id is forwarded even before init. With enabled
     * true and an empty id, the empty string is forwarded.
     */
    public static final void reportOaid(@NotNull String oaid) {
        Analytics serviceOrNull;
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        // Forwarded once tracking is enabled, or as soon as a non-empty id is known
        if ((enabled || oaid.length() > 0) && (serviceOrNull = getService()) != null) {
            serviceOrNull.setUserId(oaid);
        }
    }

    /**
     * Ten fields for a click on the recently played QQ game row, passed to TextTabParams in order.
     */
    public static final void reportQqGameRecentlyPlayedClick(@NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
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
     * The event name is a snake_case literal, and position is the card's int index.
     */
    public static final void reportRecommendedUserFollowClick(@NotNull String userId, int position) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        trackJsonEvent("recommended_user_follow_button_click", JsonBuilder.build(new UserPositionPayload(userId, position)));
    }

    /**
     * searchContent and searchType come before sourceEntrance in both the parameters and the
     * payload.
     */
    public static final void reportSearchButtonClick(@NotNull String pageId, @NotNull String pageName, @NotNull String searchContent, @NotNull String searchType, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("SearchButtonClick", JsonBuilder.build(new PageSearchSourcePayload(pageId, pageName, searchContent, searchType, sourceEntrance)));
    }

    /**
     * labelId is a String here, and position is the int slot of the label.
     */
    public static final void reportSearchDiscoveryClick(@NotNull String labelName, @NotNull String labelId, @NotNull String searchContent, int position) {
        Intrinsics.checkNotNullParameter(labelName, "labelName");
        Intrinsics.checkNotNullParameter(labelId, "labelId");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        trackJsonEvent("SearchDiscoveryClick", JsonBuilder.build(new LabelSearchPayload(labelName, labelId, searchContent, position)));
    }

    /**
     * A three-string payload naming the game and its package.
     */
    public static final void reportStopAcceleratingDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String packageName) {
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
    public static final void trackEventWithJson(@NotNull String eventName, @NotNull JSONObject jsonObject) {
        // Receives the same JSONObject that the service got from trackEvent. SensorsEventPayload
        // wraps it together with the event name into the JSON that is submitted.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Test mode reports to its own topic
        DalrerexUploader.submitTopicJson(JsonBuilder.build(new SensorsEventPayload(eventName, jsonObject)),
                EnvHelper.isTestModeEnabled() ? "YOUR_TEST_TOPIC_ID" : "YOUR_TOPIC_ID", false);
    }

    /**
     * The upload counterpart for the key/value path. kv goes into SensorsEventKeyValuesPayload as
     * given, with the same test-mode topic choice as trackEventWithJson and no enabled check of
     * its own; its callers in this class check enabled first.
     */
    public static final void trackEventWithParams(@NotNull String eventName, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        DalrerexUploader.submitTopicJson(JsonBuilder.build(new SensorsEventKeyValuesPayload(eventName, kv)),
                EnvHelper.isTestModeEnabled() ? "YOUR_TEST_TOPIC_ID" : "YOUR_TOPIC_ID", false);
    }
    /**
     * Same value as GAME_TYPE.
     */
    @NotNull
    public static final String gameType = "game_type";
    /**
     * Same value as TITLE.
     */
    @NotNull
    public static final String title = "title";

    /**
     * Fifteen values, all passed in order to SuspendedWindowEvent. The local event variable only
     * holds the literal name.
     */
    public static final void trackSuspendedWindowClick(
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

    /**
     * Only buttonName is checked; the three game fields are nullable and go to the payload as they
     * are.
     */
    public static final void trackAppointmentGameOnlineDialogClick(
            @NotNull String buttonName,
            @Nullable String gameId,
            @Nullable String gameName,
            @Nullable String gameType
    ) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "AppointmentGameOnlineDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new ButtonGameEventJson(buttonName, gameId, gameName, gameType)));
        return;
    }

    /**
     * Six strings describing the game and its download for the guide being shown.
     */
    public static final void trackDownloadSuspendedWindowGuideShow(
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

    /**
     * A single ad tag value under GetAdTag.
     */
    public static final void trackGetAdTag(@NotNull String adTag) {
        String event;

        Intrinsics.checkNotNullParameter(adTag, "adTag");
        event = "GetAdTag";
        trackJsonEvent(event, JsonBuilder.build(new AdTagPayload(adTag)));
        return;
    }

    /**
     * Shares ResultEventJson with trackInstalledListPermissionsResult, so both events carry the
     * same key layout.
     */
    public static final void trackMobileNumberVerificationComplete(@NotNull String result) {
        String event;

        Intrinsics.checkNotNullParameter(result, "result");
        event = "MobileNumberVerificationComplete";
        trackJsonEvent(event, JsonBuilder.build(new ResultEventJson(result)));
        return;
    }

    /**
     * One source string for the result of the floating download window.
     */
    public static final void trackDownloadSuspendedWindowResultReturn(@NotNull String source) {
        String event;

        Intrinsics.checkNotNullParameter(source, "source");
        event = "DownloadSuspendedWindowResultReturn";
        trackJsonEvent(event, JsonBuilder.build(new SourceEventJson(source)));
        return;
    }

    /**
     * The parameter is named articleType, and its value is the only property of this event.
     */
    public static final void trackMobileNumberVerificationDialog(@NotNull String articleType) {
        String event;

        Intrinsics.checkNotNullParameter(articleType, "articleType");
        event = "MobileNumberVerificationDialog";
        trackJsonEvent(event, JsonBuilder.build(new ArticleTypeEventJson(articleType)));
        return;
    }

    /**
     * The show counterpart of trackSuspendedWindowClick: the same fields without action.
     */
    public static final void trackSuspendedWindowShow(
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

    /**
     * Three game strings passed in order.
     */
    public static final void trackAppointmentGameOnlineDialogShow(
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

    /**
     * Fifteen strings for a click on a DSP ad's detail page, ending with the clicked game's id and
     * name.
     */
    public static final void trackDspAdDetailPageClick(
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
     * No parameters: an empty payload sent on the JSON path, unlike
     * trackDurationExhaustedDialogShow, which uses the key/value path.
     */
    public static final void trackMobileNumberVerificationPageShow() {
        String event;

        event = "MobileNumberVerificationPageShow";
        trackJsonEvent(event, JsonBuilder.build(EmptyEventJson.INSTANCE));
        return;
    }

    public static final void trackAppointmentSuccessDialogClick(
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
        // The four switch flags are nullable Booleans and reach the payload as they are, null
        // included.
        trackJsonEvent(event, JsonBuilder.build(new GameRemindParams(gameId, gameName, gameType, buttonName, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch)));
        return;
    }

    /**
     * Five strings for a click on the personal area, passed in order.
     */
    public static final void trackHaloSelfClick(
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

    /**
     * A single button name for the verification popup.
     */
    public static final void trackMobileNumberVerificationPopupClick(@NotNull String buttonName) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "MobileNumberVerificationPopupClick";
        trackJsonEvent(event, JsonBuilder.build(new ButtonClickEventJson(buttonName)));
        return;
    }

    /**
     * Twenty values in parameter order. position is the only int, sixth in the list.
     */
    public static final void trackDspColumnClick(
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

    /**
     * Five strings; the same payload class serves the timed-package and insufficient-duration
     * clicks.
     */
    public static final void trackMonthlyPackageExpiresDialogClick(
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
        trackJsonEvent(event, JsonBuilder.build(new GameButtonClickPayload(gameId, gameName, packageName, sourceEntrance, buttonName)));
        return;
    }

    /**
     * Two plain booleans are followed by three nullable Booleans, in that order in the payload.
     */
    public static final void trackAppointmentSuccessDialogShow(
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

    /**
     * Eight strings for the appointment click; linkId comes before linkText and linkType.
     */
    public static final void trackHaloSelfGameAppointmentClick(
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
        trackJsonEvent(event, JsonBuilder.build(new GameLinkEvent(gameId, gameName, gameType, profile, text, linkId, linkText, linkType)));
        return;
    }

    /**
     * The reservation row's click (game or download button): HaloSelfGameAppointmentClick with
     * blockName as the profile and elementName as the text, no link.
     */
    public static final void sendNamedDefaults(@NotNull String gameId, @NotNull String gameName, @Nullable String gameType, @NotNull String blockName, @NotNull String elementName) {
        // A null gameType becomes an empty string, and the three link fields are always empty
        // strings.
        trackHaloSelfGameAppointmentClick(gameId, gameName, gameType == null ? "" : gameType, blockName, elementName, "", "", "");
    }

    /**
     * The installed-game row's click (HaloSelfGameInstalledClick): page is the profile and
     * resource the text, no link; the update entry passes no game (empty ids, position -1).
     */
    public static final void sendInteractionDefaults(boolean isProfile, @NotNull String gameId, @NotNull String gameName, @Nullable String gameType, int itemIndex, @NotNull String page, @NotNull String resource) {
        // itemIndex fills position and isProfile selects the event name. A null gameType becomes
        // an empty string, and linkId, linkText and linkType are always empty.
        trackHaloSelfGameClick(isProfile, gameId, gameName, gameType == null ? "" : gameType, itemIndex, page, resource, "", "", "");
    }

    public static final void sendInteractionDefaults(boolean isProfile, @NotNull String page, @NotNull String resource) {
        // The empty id, name and type with position -1 mark a row that refers to no game.
        sendInteractionDefaults(isProfile, "", "", "", -1, page, resource);
    }

    /** A DSP ad game of a game-detail column opened its game detail. */
    public static final void trackDspGameDetailClick(@NotNull String codeId, @NotNull String desc, @NotNull String enteredFrom, @NotNull String enteredLinkcontentName, @NotNull String enteredLinkcontentId, @NotNull String contentType, @NotNull String clickedGameId, @NotNull String clickedGameName) {
        Intrinsics.checkNotNullParameter(codeId, "codeId");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(enteredFrom, "enteredFrom");
        Intrinsics.checkNotNullParameter(enteredLinkcontentName, "enteredLinkcontentName");
        Intrinsics.checkNotNullParameter(enteredLinkcontentId, "enteredLinkcontentId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(clickedGameId, "clickedGameId");
        Intrinsics.checkNotNullParameter(clickedGameName, "clickedGameName");
        // Goes through the varargs trackEvent, which does not read enabled, so this event goes out
        // before init as well. The sixteen strings form eight complete pairs, so none is dropped.
        trackEvent("DspGameDetailClick", "code_id", codeId, "desc", desc, "entered_from", enteredFrom,
                "entered_linkcontent_name", enteredLinkcontentName, "entered_linkcontent_id", enteredLinkcontentId,
                "content_type", contentType, "clicked_game_id", clickedGameId, "clicked_game_name", clickedGameName);
    }

    /** A game of a game-detail column (not a DSP ad) opened its game detail. */
    public static final void trackColumnGameDetailClick(@NotNull String enteredFrom, @NotNull String enteredLinkcontentName, @NotNull String enteredLinkcontentId, @NotNull String desc, @NotNull String columnLabel, @NotNull String contentType, @NotNull String clickedGameId, @NotNull String clickedGameName) {
        Intrinsics.checkNotNullParameter(enteredFrom, "enteredFrom");
        Intrinsics.checkNotNullParameter(enteredLinkcontentName, "enteredLinkcontentName");
        Intrinsics.checkNotNullParameter(enteredLinkcontentId, "enteredLinkcontentId");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(columnLabel, "columnLabel");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(clickedGameId, "clickedGameId");
        Intrinsics.checkNotNullParameter(clickedGameName, "clickedGameName");
        // Same ungated path as trackDspGameDetailClick. Here desc comes fourth and column_label is
        // added.
        trackEvent("ColumnGameDetailClick", "entered_from", enteredFrom, "entered_linkcontent_name", enteredLinkcontentName,
                "entered_linkcontent_id", enteredLinkcontentId, "desc", desc, "column_label", columnLabel,
                "content_type", contentType, "clicked_game_id", clickedGameId, "clicked_game_name", clickedGameName);
    }

    /**
     * A game-list recommendation of the DSP game detail clicked: the collection card, or one of
     * its games (its icon and name as iconUrl / targetGameName).
     */
    public static final void reportGameRecommendClick(@NotNull String gameId, @NotNull String gameName, @NotNull String plate, @NotNull String page, @NotNull String pageContent, @NotNull String gameCollectionName, @NotNull String gameCollectionId, @NotNull String iconUrl, @NotNull String targetGameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(plate, "plate");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        Intrinsics.checkNotNullParameter(gameCollectionName, "gameCollectionName");
        Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(targetGameName, "targetGameName");
        // Goes through the ungated varargs trackEvent. gameCollectionName and gameCollectionId are
        // sent under game_collect_title and game_collect_id.
        trackEvent("GameRecommendClick", "game_id", gameId, "game_name", gameName, "plate", plate, "page", page,
                "page_content", pageContent, "game_collect_title", gameCollectionName, "game_collect_id", gameCollectionId,
                "icon_url", iconUrl, "target_game_name", targetGameName);
    }

    public static final void reportGameRecommendClick(@NotNull String gameId, @NotNull String gameName, @NotNull String plate, @NotNull String page, @NotNull String pageContent, @NotNull String gameCollectionName, @NotNull String gameCollectionId) {
        // The card-level form: iconUrl and targetGameName are sent as empty strings, which
        // org.json stores as values rather than dropping them.
        reportGameRecommendClick(gameId, gameName, plate, page, pageContent, gameCollectionName, gameCollectionId, "", "");
    }

    /**
     * The show counterpart of trackMonthlyPackageExpiresDialogClick, sharing GameEntranceEventJson
     * with the timed and insufficient-duration shows.
     */
    public static final void trackMonthlyPackageExpiresDialogShow(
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
        trackJsonEvent(event, JsonBuilder.build(new GameEntranceEventJson(gameId, gameName, packageName, sourceEntrance)));
        return;
    }

    /**
     * Uses the same payload class and argument order as the monthly-package click.
     */
    public static final void trackTimedPackageExpiresDialogClick(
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

    public static final void trackArticleBrowsingDuration(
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
        // ArticleStayPayload takes sourceEntrance first, then articleId ahead of customerType,
        // with the double duration last.
        trackJsonEvent(event, JsonBuilder.build(new ArticleStayPayload(sourceEntrance, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, duration)));
        return;
    }

    /**
     * A single button name for the exhausted-duration dialog.
     */
    public static final void trackDurationExhaustedDialogClick(@NotNull String buttonName) {
        String event;

        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        event = "DurationExhaustedDialogClick";
        trackJsonEvent(event, JsonBuilder.build(new ButtonOnlyEventJson(buttonName)));
        return;
    }

    public static final void trackMyAssetsPageContactCustomerServiceClick() {
        String event;

        event = "MyAssetsPageContactCustomerServiceClick";
        // Called with no key/value pairs, so an event with no properties goes through the gated
        // key/value path.
        trackEventArgs(event);
        return;
    }

    /**
     * Uses the same arguments and payload class as trackMonthlyPackageExpiresDialogShow.
     */
    public static final void trackTimedPackageExpiresDialogShow(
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

    public static final void trackArticleCollectionClick(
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
        // The payload gets the flag first and articleId before customerType, then the remaining
        // fields, with buttonName last.
        JSONObject build = JsonBuilder.build(new FirstTimeArticleButtonPayload(booleanOrDefault, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, buttonName));
        // Written after the build and before the gated send, so the flag is used up even when the
        // event is dropped.
        SharedPrefsHelper.putBoolean2("sensors_is_first_time_article_collection_click", false);
        trackJsonEvent(event, build);
        return;
    }

    /**
     * Like trackMyAssetsPageContactCustomerServiceClick, it sends no properties through
     * trackEventArgs.
     */
    public static final void trackDurationExhaustedDialogShow() {
        String event;

        event = "DurationExhaustedDialogShow";
        trackEventArgs(event);
        return;
    }

    public static final void trackHaloSelfGameClick(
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
        // For example, isFunGame true sends HaloSelfGameFunClick and false sends
        // HaloSelfGameInstalledClick, with the same payload in both cases.
        event = isFunGame ? "HaloSelfGameFunClick" : "HaloSelfGameInstalledClick";
        trackJsonEvent(event, JsonBuilder.build(new GameProfileLinkEvent(gameId, gameName, gameType, position, profile, text, linkId, linkText, linkType)));
        return;
    }

    /**
     * Shares PackageGameEntrancePayload with reportNetworkAccelerationFailureDialogClick.
     */
    public static final void trackMyAssetsPageShow(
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
        trackJsonEvent(event, JsonBuilder.build(new PackageGameEntrancePayload(packageName, gameId, gameName, sourceEntrance)));
        return;
    }

    public static final void trackArticleComment(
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
        // Has its own first-time key; a missing key counts as true.
        boolean booleanOrDefault = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_article_comment", true);
        JSONObject build = JsonBuilder.build(new FirstTimeArticlePayload(booleanOrDefault, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType));
        // Cleared after the build, and cleared even when trackJsonEvent drops the event while
        // tracking is disabled.
        SharedPrefsHelper.putBoolean2("sensors_is_first_time_article_comment", false);
        trackJsonEvent(event, build);
        return;
    }

    /**
     * Only the banner's int position is sent.
     */
    public static final void trackMyPageBannerClick(int position) {
        String event;

        event = "MyPageBannerClick";
        trackJsonEvent(event, JsonBuilder.build(new PositionJson(position)));
        return;
    }

    /**
     * Throws thrown as it is. The cast to T is unchecked and erased, so the compiler treats the
     * throw as unchecked while the original object, checked or not, propagates. It never returns
     * normally; the RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Nullable
    public static final Analytics getService() {
        // Returns whatever SENSORS_LAZY's initializer produced on its first call, which may be
        // null. Every caller in this class null-checks the result.
        return (Analytics) SENSORS_LAZY.getValue();
    }

    /**
     * Sends a built event through trackEvent while tracking is enabled.
     */
    @JvmStatic
    public static final void trackJsonEvent(@NotNull String eventName, @NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // A disabled bridge drops the event entirely: neither the service nor the uploader sees
        // it.
        if (enabled) {
            trackEvent(eventName, jsonObject);
        }
    }

    /**
     * Every argument is nullable and none is checked. sequence and position are boxed Integers
     * handed to the builder as they are.
     */
    public static final void trackPageEvent(@Nullable String pageId, @Nullable String pageName, @Nullable String sourceEntrance, @Nullable String blockName, @Nullable String blockId, @Nullable String columnName, @Nullable Integer sequence, @Nullable String columnId, @Nullable Integer position, @Nullable String tabName, @Nullable String tabId, @Nullable String tabContent, @Nullable String linkText) {
        trackJsonEvent("PageEvent", JsonBuilder.json(builder -> {
            builder.put("page_id", pageId);
            builder.put("page_name", pageName);
            builder.put("source_entrance", sourceEntrance);
            builder.put("block_name", blockName);
            builder.put("block_id", blockId);
            builder.put("column_name", columnName);
            builder.put("sequence", sequence);
            builder.put("column_id", columnId);
            builder.put("position", position);
            builder.put("tab_name", tabName);
            builder.put("tab_id", tabId);
            builder.put("tab_content", tabContent);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    /**
     * position is a nullable Integer. The mask bridge above sends -1 for it when its bit is set.
     */
    public static final void trackColumnExposureTest(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String columnName, @NotNull String columnId, @NotNull String columnType, @Nullable Integer position, @NotNull String tabName, @NotNull String tabId, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String linkType, @NotNull String linkId, @NotNull String abTestId) {
        trackJsonEvent("ColumnExposureTest", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("block_name", blockName);
            builder.put("block_id", blockId);
            builder.put("column_name", columnName);
            builder.put("column_id", columnId);
            builder.put("column_type", columnType);
            builder.put("position", position);
            builder.put("tab_name", tabName);
            builder.put("tab_id", tabId);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("game_id", gameId);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
            builder.put("ab_test_id", abTestId);
            return Unit.INSTANCE;
        }));
    }



    /**
     * No null checks here. clickSite is the last of the ten values.
     */
    public static final void trackPkClick(@NotNull String pageId, @NotNull String pageName, @NotNull String pageBusinessId,
            @NotNull String pkId, @NotNull String pkName, @NotNull String option, @NotNull String linkType,
            @NotNull String linkId, @NotNull String linkText, @NotNull String clickSite) {
        trackJsonEvent("PkClick",
                JsonBuilder.build(new PageLinkClickPayload(pageId, pageName, pageBusinessId, pkId, pkName, option, linkType,
                linkId, linkText, clickSite)));
    }

    /**
     * Shares ButtonGameEventJson with the appointment-online and jump-landing-page clicks.
     */
    public static final void trackCalendarPermissionsDialogClick(@NotNull String buttonName, @NotNull String gameId,
            @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("CalendarPermissionsDialogClick",
                JsonBuilder.build(new ButtonGameEventJson(buttonName, gameId, gameName, gameType)));
    }

    /** A forum picked from the forum search results (position in the list). */
    public static final void trackForumSearchResultClick(@NotNull String pageId, @NotNull String pageName,
            @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
            @NotNull String bbsId, @NotNull String forumName, @NotNull String bbsType, int position) {
        trackJsonEvent("ForumSearchResultClick", JsonBuilder.build(new PageSearchEvent(pageId, pageName,
                sourceEntrance, searchContent, searchType, bbsId, forumName, bbsType, position)));
    }

    /**
     * searchResult tells whether the forum search found anything; the same payload class serves
     * QASearchResultReturn.
     */
    public static final void trackForumSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
            @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
            boolean searchResult) {
        trackJsonEvent("ForumSearchResultReturn",
                JsonBuilder.build(new PageSearchResultEvent(pageId, pageName, sourceEntrance, searchContent,
                searchType, searchResult)));
    }

    /**
     * No properties: the gated key/value path with an empty array.
     */
    public static final void trackInstalledListPermissionsDialogShow() {
        trackEventArgs("InstalledListPermissionsDialogShow");
    }

    /**
     * granted is the dialog's boolean outcome, placed first in the payload.
     */
    public static final void trackCalendarPermissionsDialogResult(boolean granted, @NotNull String gameId,
            @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("CalendarPermissionsDialogResult",
                JsonBuilder.build(new CalendarPermissionsDialogResultProperties(granted, gameId, gameName, gameType)));
    }

    /**
     * location comes before the collection id and title, and the int position is last.
     */
    public static final void trackGameCollectSearchResultClick(@NotNull String pageId, @NotNull String pageName,
            @NotNull String searchContent, @NotNull String searchType, @NotNull String location,
            @NotNull String gameCollectId, @NotNull String gameCollectTitle, int position) {
        trackJsonEvent("GameCollectSearchResultClick",
                JsonBuilder.build(new GameCollectSearchEvent(pageId, pageName, searchContent, searchType,
                location, gameCollectId, gameCollectTitle, position)));
    }

    /**
     * Shares ResultEventJson with trackMobileNumberVerificationComplete.
     */
    public static final void trackInstalledListPermissionsResult(@NotNull String result) {
        trackJsonEvent("InstalledListPermissionsResult",
                JsonBuilder.build(new ResultEventJson(result)));
    }

    /**
     * Two strings: the viewed user and the customer type.
     */
    public static final void trackPersonalHomepageBrowsing(@NotNull String userId, @NotNull String customerType) {
        trackJsonEvent("PersonalHomepageBrowsing",
                JsonBuilder.build(new PersonalHomepageBrowsingProperties(userId, customerType)));
    }

    /**
     * One of several show events built from GameTypeEventJson.
     */
    public static final void trackCalendarPermissionsDialogShow(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType) {
        trackJsonEvent("CalendarPermissionsDialogShow",
                JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * location is placed before searchContent here, unlike most search reports.
     */
    public static final void trackGameCollectSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
            @NotNull String location, @NotNull String searchContent, @NotNull String searchType,
            boolean searchResult) {
        trackJsonEvent("GameCollectSearchResultReturn",
                JsonBuilder.build(new GameCollectSearchResultReturnProperties(pageId, pageName, location, searchContent,
                searchType, searchResult)));
    }

    /**
     * Reuses the payload and argument order of the package-expiry clicks.
     */
    public static final void trackInsufficientDurationDialogClick(@NotNull String gameId, @NotNull String gameName,
            @NotNull String packageName, @NotNull String sourceEntrance, @NotNull String buttonName) {
        trackJsonEvent("InsufficientDurationDialogClick",
                JsonBuilder.build(new GameButtonClickPayload(gameId, gameName, packageName,
                sourceEntrance, buttonName)));
    }

    /**
     * The three game keys, for turning off automatic download.
     */
    public static final void trackCancelAppointmentAutomaticDownload(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType) {
        trackJsonEvent("CancelAppointmentAutomaticDownload",
                JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * The show counterpart of trackInsufficientDurationDialogClick.
     */
    public static final void trackInsufficientDurationDialogShow(@NotNull String gameId, @NotNull String gameName,
            @NotNull String packageName, @NotNull String sourceEntrance) {
        trackJsonEvent("InsufficientDurationDialogShow",
                JsonBuilder.build(new GameEntranceEventJson(gameId, gameName, packageName,
                sourceEntrance)));
    }

    /**
     * Four strings, with buttonName last.
     */
    public static final void trackCancelAppointmentDialogClick(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType, @NotNull String buttonName) {
        trackJsonEvent("CancelAppointmentDialogClick",
                JsonBuilder.build(new CancelAppointmentDialogClickProperties(gameId, gameName, gameType, buttonName)));
    }

    /**
     * Built from GameTypeEventJson with the game's three fields.
     */
    public static final void trackCancelAppointmentDialogShow(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType) {
        trackJsonEvent("CancelAppointmentDialogShow",
                JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * Shares ButtonGameEventJson with the calendar-permission click.
     */
    public static final void trackJumpLandPageAddressDialogClick(@NotNull String buttonName, @NotNull String gameId,
            @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("JumpLandPageAddressDialogClick",
                JsonBuilder.build(new ButtonGameEventJson(buttonName, gameId, gameName, gameType)));
    }

    /**
     * Shares TabPageEventJson with trackCWRecentlyPlayedClick.
     */
    public static final void trackPluginAreaClick(@NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId,
            @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
            @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        trackJsonEvent("PluginAreaClick",
                JsonBuilder.build(new TabPageEventJson(text, bottomTab, multiTabId, multiTabName, position,
                tabContent, customPageId, customPageName, gameId, gameName)));
    }

    /**
     * The show counterpart of trackJumpLandPageAddressDialogClick.
     */
    public static final void trackJumpLandPageAddressDialogShow(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType) {
        trackJsonEvent("JumpLandPageAddressDialogShow",
                JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * Every argument is nullable and unchecked; the two sequences are boxed Integers.
     */
    public static final void trackGameDetailModuleClick(@Nullable String gameId, @Nullable String gameName,
            @Nullable String gameType, @Nullable String moduleType, @Nullable String moduleName,
            @Nullable String moduleStyle, @Nullable Integer moduleSequence, @Nullable String subModuleName,
            @Nullable Integer subModuleSequence, @Nullable String linkType, @Nullable String linkId,
            @Nullable String linkText, @Nullable String text) {
        trackJsonEvent("GameDetailModuleClick",
                JsonBuilder.build(new GameDetailModuleClickProperties(gameId, gameName, gameType, moduleType, moduleName,
                moduleStyle, moduleSequence, subModuleName, subModuleSequence, linkType, linkId, linkText, text)));
    }

    /**
     * The link fields reach the payload as linkText, linkType, linkId, the reverse of the
     * parameters, after the checked flag.
     */
    public static final void trackPureModeDialogClick(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType, @NotNull String buttonName, boolean checked, @NotNull String linkId,
            @NotNull String linkType, @NotNull String linkText) {
        trackJsonEvent("PureModeDialogClick",
                JsonBuilder.build(new PureModeDialogClickProperties(gameId, gameName, gameType, buttonName, checked,
                linkText, linkType, linkId)));
    }

    /**
     * Built from GameTypeEventJson.
     */
    public static final void trackPureModeDialogShow(@NotNull String gameId, @NotNull String gameName,
            @NotNull String gameType) {
        trackJsonEvent("PureModeDialogShow",
                JsonBuilder.build(new GameTypeEventJson(gameId, gameName, gameType)));
    }

    /**
     * The payload order differs from the parameters: columnPattern comes before columnName,
     * linkText before linkType, and the tab fields go multiTabName, multiTabId, bottomTab. Edit
     * both lists together.
     */
    public static final void trackColumnTestClick(@NotNull String location, @NotNull String recommendType,
            @NotNull String text, @Nullable String columnId, @Nullable String columnName, @Nullable String columnPattern,
            @Nullable Integer columnSequence, @Nullable String linkId, @Nullable String linkType,
            @Nullable String linkText, @Nullable String bottomTab, @Nullable String multiTabId,
            @Nullable String multiTabName, @NotNull String gameId, @NotNull String gameName,
            @NotNull String buttonType) {
        trackJsonEvent("ColumnTestClick",
                JsonBuilder.build(new ColumnTestClickProperties(location, recommendType, text, columnId, columnPattern,
                columnName, columnSequence, linkId, linkText, linkType, multiTabName, multiTabId, bottomTab, gameId,
                gameName, buttonType)));
    }

    /**
     * Same argument shape as reportArticleSearchResultClick, under QASearchResultClick.
     */
    public static final void trackQaSearchResultClick(@NotNull String pageId, @NotNull String pageName,
            @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
            @NotNull String contentId, @NotNull String contentName, int position) {
        trackJsonEvent("QASearchResultClick",
                JsonBuilder.build(new QaSearchResultClickProperties(pageId, pageName, sourceEntrance, searchContent,
                searchType, contentId, contentName, position)));
    }

    /**
     * Shares PageSearchResultEvent with trackForumSearchResultReturn.
     */
    public static final void trackQaSearchResultReturn(@NotNull String pageId, @NotNull String pageName,
            @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType,
            boolean searchResult) {
        trackJsonEvent("QASearchResultReturn",
                JsonBuilder.build(new PageSearchResultEvent(pageId, pageName, sourceEntrance, searchContent,
                searchType, searchResult)));
    }

    /**
     * Only the page id and name are sent.
     */
    public static final void trackClassificationSearch(@NotNull String pageId, @NotNull String pageName) {
        trackJsonEvent("ClassificationSearch",
                JsonBuilder.build(new ClassificationSearchProperties(pageId, pageName)));
    }

    /**
     * duration is a double passed unchanged.
     */
    public static final void trackCommunityBrowsingDuration(double duration) {
        trackJsonEvent("CommunityBrowsingDuration",
                JsonBuilder.build(new CommunityBrowsingDurationProperties(duration)));
    }

    /**
     * tabContent goes before position in the payload, the reverse of their order in the
     * parameters.
     */
    public static final void trackQqGameClick(@NotNull String bottomTab, @NotNull String multiTabId,
            @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
            @NotNull String customPageName, @NotNull String gameColumnId, @NotNull String gameColumnName,
            @NotNull String location, @NotNull String columnPattern, @NotNull String searchContent,
            @NotNull String gameId, @NotNull String gameName) {
        trackJsonEvent("QqGameClick",
                JsonBuilder.build(new TabGameColumnParams(bottomTab, multiTabId, multiTabName, tabContent, position,
                customPageId, customPageName, gameColumnId, gameColumnName, location, columnPattern, searchContent, gameId,
                gameName)));
    }

    /**
     * searchResult is the boolean outcome. See reportClassificationSearchReturn for the tag-based
     * event with the Click suffix.
     */
    public static final void trackClassificationSearchReturn(@NotNull String pageId, @NotNull String pageName,
            @NotNull String searchContent, boolean searchResult) {
        trackJsonEvent("ClassificationSearchReturn",
                JsonBuilder.build(new ClassificationSearchReturnProperties(pageId, pageName, searchContent,
                searchResult)));
    }

    /**
     * A single tab type string.
     */
    public static final void trackCommunityTopTabSelected(@NotNull String tabType) {
        trackJsonEvent("CommunityTopTabSelected",
                JsonBuilder.build(new TabTypePayload(tabType)));
    }

    /**
     * gameId goes before gameName and lastPageId before lastPageName, each the reverse of the
     * parameters. autoPlay and position keep their places.
     */
    public static final void trackGameDetailVideoClick(@NotNull String gameName, @NotNull String gameId,
            @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String action,
            @NotNull String playType, boolean autoPlay, int position, @NotNull String tabName,
            @NotNull String playLength) {
        trackJsonEvent("GameDetailVideoClick",
                JsonBuilder.build(new GameDetailVideoClickProperties(gameId, gameName, gameType, lastPageId, lastPageName,
                action, playType, autoPlay, position, tabName, playLength)));
    }

    /**
     * paymentType moves from second to last on the way into the payload.
     */
    public static final void trackMemberPaymentButtonClick(boolean checked, @NotNull String paymentType,
            @NotNull String setMenuName, @NotNull String paymentAmount) {
        trackJsonEvent("MemberPaymentButtonClick",
                JsonBuilder.build(new MemberPaymentButtonClickProperties(checked, setMenuName, paymentAmount,
                paymentType)));
    }

    /**
     * tabContent comes before position in the payload, and gameTag is the only List. This method
     * makes no null checks.
     */
    public static final void trackColumnClick(@NotNull String bottomTab, @NotNull String multiTabId,
            @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId,
            @NotNull String customPageName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText,
            @NotNull String gameColumnId, @NotNull String gameColumnName, @NotNull String gameId,
            @NotNull String gameName, @NotNull String location, @NotNull String columnPattern, @NotNull String text,
            @NotNull String buttonType, @NotNull String adGroupId, @NotNull List<String> gameTag, @NotNull String sort,
            @NotNull String inclusionSize) {
        trackJsonEvent("ColumnClick",
                JsonBuilder.build(new PageTabLinkParams(bottomTab, multiTabId, multiTabName, tabContent, position,
                customPageId, customPageName, linkType, linkId, linkText, gameColumnId, gameColumnName, gameId, gameName,
                location, columnPattern, text, buttonType, adGroupId, gameTag, sort, inclusionSize)));
    }


    /**
     * Reports a click on a link inside a content collection, with twenty fields sent through
     * trackJsonEvent by a named local builder class.
     */
    @JvmStatic
    public static final void reportLinkContentCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text, @NotNull String linkContentCollectionePattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(linkContentCollectionName, "linkContentCollectionName");
        Intrinsics.checkNotNullParameter(linkContentCollectionId, "linkContentCollectionId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkContentCollectionePattern, "linkContentCollectionePattern");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // Each field holds one captured argument. The constructor below fills them, and the typed
        // invoke writes them as properties.
        final class SearchTracker$reportLinkContentCollectionClick$1 extends Lambda implements Function1 {
            public final String $location;
            public final String $blockName;
            public final String $blockId;
            public final String $linkContentCollectionName;
            public final String $linkContentCollectionId;
            public final int $sequence;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;
            public final String $text;
            public final String $linkContentCollectionePattern;
            public final String $bottomTab;
            public final String $multiTabId;
            public final String $multiTabName;
            public final int $position;
            public final String $tabContent;
            public final String $customPageId;
            public final String $customPageName;
            public final String $gameId;
            public final String $gameName;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("location", $location);
                $this$json.put("block_name", $blockName);
                $this$json.put("block_id", $blockId);
                $this$json.put("link_content_collection_name", $linkContentCollectionName);
                $this$json.put("link_content_collection_id", $linkContentCollectionId);
                // Writes $sequence under position. Because the call site passes the method's
                // position into the constructor's sequence slot, this is the position argument.
                $this$json.put("position", $sequence);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                $this$json.put("text", $text);
                $this$json.put("link_content_collectione_pattern", $linkContentCollectionePattern);
                $this$json.put("bottom_tab", $bottomTab);
                $this$json.put("several_tab_page_id", $multiTabId);
                $this$json.put("several_tab_page_name", $multiTabName);
                int positionValue = $position;
                // -1 marks a missing value, which is left out of the event
                if (positionValue != -1) {
                    $this$json.put("sequence", positionValue);
                }
                $this$json.put("tab_content", $tabContent);
                $this$json.put("custom_page_id", $customPageId);
                $this$json.put("custom_page_name", $customPageName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
            }

            /**
             * Arguments arrive in the constructor's declared order, which pairs sequence and
             * position in the opposite way from the call site.
             */
            public SearchTracker$reportLinkContentCollectionClick$1(String location, String blockName, String blockId, String linkContentCollectionName, String linkContentCollectionId, int sequence, String linkType, String linkId, String linkText, String text, String linkContentCollectionePattern, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String gameId, String gameName) {
                super(1);
                $location = location;
                $blockName = blockName;
                $blockId = blockId;
                $linkContentCollectionName = linkContentCollectionName;
                $linkContentCollectionId = linkContentCollectionId;
                $sequence = sequence;
                $linkType = linkType;
                $linkId = linkId;
                $linkText = linkText;
                $text = text;
                $linkContentCollectionePattern = linkContentCollectionePattern;
                $bottomTab = bottomTab;
                $multiTabId = multiTabId;
                $multiTabName = multiTabName;
                $position = position;
                $tabContent = tabContent;
                $customPageId = customPageId;
                $customPageName = customPageName;
                $gameId = gameId;
                $gameName = gameName;
            }
        }
        // position and sequence are passed into the constructor's sequence and position slots, and
        // invoke writes $sequence under position and $position under sequence. The two crossings
        // cancel out: the position argument ends up under position, and the sequence argument ends
        // up under sequence, left out when it is -1.
        trackJsonEvent("LinkContentCollectionClick", JsonBuilder.json(new SearchTracker$reportLinkContentCollectionClick$1(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text, linkContentCollectionePattern, bottomTab, multiTabId, multiTabName, sequence, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    /**
     * The three game keys for the signature-conflict dialog being shown.
     */
    @JvmStatic
    public static final void reportConflictSignatureInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        final class SearchTracker$reportConflictSignatureInstallDialogShow$1 extends Lambda implements Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportConflictSignatureInstallDialogShow$1(String gameId, String gameName, String gameType) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("ConflictSignatureInstallDialogShow", JsonBuilder.json(new SearchTracker$reportConflictSignatureInstallDialogShow$1(gameId, gameName, gameType)));
    }

    /**
     * The click counterpart, with button_name first.
     */
    @JvmStatic
    public static final void reportConflictSignatureInstallDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        final class SearchTracker$reportConflictSignatureInstallDialogClick$1 extends Lambda implements Function1 {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("button_name", $buttonName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportConflictSignatureInstallDialogClick$1(String buttonName, String gameId, String gameName, String gameType) {
                super(1);
                $buttonName = buttonName;
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("ConflictSignatureInstallDialogClick", JsonBuilder.json(new SearchTracker$reportConflictSignatureInstallDialogClick$1(buttonName, gameId, gameName, gameType)));
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    /** The Kotlin-default form: the first ten arguments, the last ten left at their defaults ("" and -1). */
    public static final void reportLinkContentCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text) {
        // Mask 0xFFC00 sets bits 0x400 through 0x80000, the ten arguments after text, so the nulls
        // and 0 passed for them become empty strings and -1. The -1 sequence keeps the sequence
        // key out of the event.
        reportLinkContentCollectionClick$default(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text, null, null, null, null, 0, null, null, null, null, null, 0xFFC00, null);
    }

    /**
     * Bits below 0x400 are not tested, so the first ten arguments always pass through. From
     * linkContentCollectionePattern at 0x400 to gameName at 0x80000, each set bit substitutes an
     * empty string, and -1 for sequence.
     */
    public static /* synthetic */ void reportLinkContentCollectionClick$default(String location, String blockName, String blockId, String linkContentCollectionName, String linkContentCollectionId, int position, String linkType, String linkId, String linkText, String text, String linkContentCollectionePattern, String bottomTab, String multiTabId, String multiTabName, int sequence, String tabContent, String customPageId, String customPageName, String gameId, String gameName, int mask, Object marker) {
        reportLinkContentCollectionClick(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text,
                (mask & 0x400) != 0 ? "" : linkContentCollectionePattern, (mask & 0x800) != 0 ? "" : bottomTab,
                (mask & 0x1000) != 0 ? "" : multiTabId, (mask & 0x2000) != 0 ? "" : multiTabName, (mask & 0x4000) != 0 ? -1 : sequence,
                (0x8000 & mask) != 0 ? "" : tabContent, (0x10000 & mask) != 0 ? "" : customPageId, (0x20000 & mask) != 0 ? "" : customPageName,
                (0x40000 & mask) != 0 ? "" : gameId, (mask & 0x80000) != 0 ? "" : gameName);
    }

    /**
     * Calls the service's login with loginId only while enabled. A call made before init is lost;
     * nothing stores it for later.
     */
    @JvmStatic
    public static final void trackLogin(@NotNull String loginId) {
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.login(loginId);
            }
        }
    }

    /**
     * Before init the id is not stored for later.
     */
    @JvmStatic
    public static final void trackLoginState(@NotNull String loginId) {
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        // Same gating as trackLogin, but it calls setUserId on the service instead of login.
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.setUserId(loginId);
            }
        }
    }

   /**
    * Sent through trackEvent, so it is not gated by enabled. The builder copies the five
    * parameters into its own fields.
    */
   @JvmStatic
   public static final void trackMessageItemClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      trackEvent(
         "MessageItemClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               // The field initializers copy the parameters when the anonymous object is created,
               // before JsonBuilder.json calls invoke.
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $messageType = messageType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  $this$json.put("message_type", this.$messageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   /**
    * Forwards a user property straight to the service. It neither checks enabled nor uploads
    * anything, and it does nothing when getService() is null.
    */
   @JvmStatic
   public static final void setProperty(@NotNull String key, @NotNull String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      Analytics service = INSTANCE.getService();
      if (service != null) {
         service.setUserProperty(key, value);
      }
   }

   /**
    * Ungated through trackEvent. The three link fields are nullable and go to the builder as they
    * are.
    */
   @JvmStatic
   public static final void trackGameSearchFirstGameBannerClick(
      @NotNull String gameId, @NotNull String gameName, int position, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      trackEvent(
         "GameSearchFirstGameBannerClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $linkId = linkId;
               final String $linkText = linkText;
               final String $linkType = linkType;
               final int $position = position;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("position", this.$position);
                  $this$json.put("link_type", this.$linkType);
                  $this$json.put("link_id", this.$linkId);
                  $this$json.put("link_text", this.$linkText);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   /**
    * Same keys as the banner click under its own event name, also ungated.
    */
   @JvmStatic
   public static final void trackGameSearchFirstGameCardClick(
      @NotNull String gameId,
      @NotNull String gameName,
      int position,
      @Nullable String linkType,
      @Nullable String linkId,
      @Nullable String linkText
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      trackEvent(
         "GameSearchFirstGameCardClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $linkId = linkId;
               final String $linkText = linkText;
               final String $linkType = linkType;
               final int $position = position;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("position", this.$position);
                  $this$json.put("link_type", this.$linkType);
                  $this$json.put("link_id", this.$linkId);
                  $this$json.put("link_text", this.$linkText);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   /**
    * Ungated through trackEvent, with the four message-session fields.
    */
   @JvmStatic
   public static final void trackMessageSessionClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      trackEvent(
         "MessageSessionClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

    /**
     * Gated through trackJsonEvent, unlike the message-session events above. The anonymous builder
     * has its own field copies.
     */
    @JvmStatic
    public static void trackDownloadMobileDataDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("DownloadMobileDataDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                // The instance initializer copies the captured parameters into fields when the
                // object is built; invoke reads the fields afterwards.
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Same four keys as the mobile-data click, under AdolescentModeDialogClick.
     */
    @JvmStatic
    public static void trackAdolescentModeDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("AdolescentModeDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The show counterpart of trackDownloadMobileDataDialogClick.
     */
    @JvmStatic
    public static void trackDownloadMobileDataDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("DownloadMobileDataDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The MIUI optimisation dialog's click with game_type.
     * trackMiuiOptimizeCloseDialogClickActionBtn sends the same event name without it.
     */
    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("MiuiOptimizeCloseDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Three game keys, built the same way as the other show builders.
     */
    @JvmStatic
    public static void trackAdolescentModeDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("AdolescentModeDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The show counterpart of trackMiuiOptimizeCloseDialogClick.
     */
    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("MiuiOptimizeCloseDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Eight keys, with entrance first and the tab and custom-page context after it.
     */
    @JvmStatic
    public static void trackHaloFunGameManagerEnter(@NotNull String entrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        trackJsonEvent("HaloFunGameManagerEnter", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $bottomTab;
            public final String $customPageId;
            public final String $customPageName;
            public final String $entrance;
            public final String $multiTabId;
            public final String $multiTabName;
            public final int $position;
            public final String $tabContent;

            {
                this.$entrance = entrance;
                this.$bottomTab = bottomTab;
                this.$multiTabId = multiTabId;
                this.$multiTabName = multiTabName;
                this.$position = position;
                this.$tabContent = tabContent;
                this.$customPageId = customPageId;
                this.$customPageName = customPageName;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("entrance", this.$entrance);
                jsonObjectBuilder.put("bottom_tab", this.$bottomTab);
                // The multi-tab id and name go under the several_tab_page keys, as in the other
                // tab-aware events.
                jsonObjectBuilder.put("several_tab_page_id", this.$multiTabId);
                jsonObjectBuilder.put("several_tab_page_name", this.$multiTabName);
                jsonObjectBuilder.put("position", this.$position);
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                jsonObjectBuilder.put("custom_page_id", this.$customPageId);
                jsonObjectBuilder.put("custom_page_name", this.$customPageName);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * A single tab_content value for the selected tab.
     */
    @JvmStatic
    public static void trackHaloFunGameManagerTabSelect(@NotNull String tabContent) {
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        trackJsonEvent("HaloFunGameManagerTabSelect", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $tabContent;

            {
                this.$tabContent = tabContent;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * flag is the boolean search outcome, passed last.
     */
    public static final void trackArticleSearchResultReturn(@org.jetbrains.annotations.NotNull String pageId, @org.jetbrains.annotations.NotNull String pageName, @org.jetbrains.annotations.NotNull String sourceEntrance, @org.jetbrains.annotations.NotNull String searchContent, @org.jetbrains.annotations.NotNull String searchType, boolean flag) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("ArticleSearchResultReturn", JsonBuilder.build(new PageSourceSearchEvent(pageId, pageName, sourceEntrance, searchContent, searchType, flag)));
    }

    /**
     * Six strings, with the download type and status first.
     */
    public static final void trackAutomaticDownloadPromptBarClick(@org.jetbrains.annotations.NotNull String downloadType, @org.jetbrains.annotations.NotNull String downloadStatus, @org.jetbrains.annotations.NotNull String gameSchemaType, @org.jetbrains.annotations.NotNull String gameType, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("AutomaticDownloadPromptBarClick", JsonBuilder.build(new DownloadStatusPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * Uses GameDownloadPayload, a different class from the click's DownloadStatusPayload, for the
     * same argument order.
     */
    public static final void trackAutomaticDownloadPromptBarShow(@org.jetbrains.annotations.NotNull String downloadType, @org.jetbrains.annotations.NotNull String downloadStatus, @org.jetbrains.annotations.NotNull String gameSchemaType, @org.jetbrains.annotations.NotNull String gameType, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("AutomaticDownloadPromptBarShow", JsonBuilder.build(new GameDownloadPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * Chooses the path by whether list is null. A non-null list, even an empty one, goes to
     * trackWithExposureSources without source. A null list appends source and goes to
     * trackEventArgs. Both paths are gated by enabled.
     */
    public static final void trackBypassBrowsing(@org.jetbrains.annotations.NotNull String source, @org.jetbrains.annotations.NotNull String bypassName, @org.jetbrains.annotations.NotNull String bypassId, @org.jetbrains.annotations.NotNull String branchId, @org.jetbrains.annotations.NotNull String branchName, int inProcessTime, int bypassVisitTime, @org.jetbrains.annotations.NotNull String linkType, @org.jetbrains.annotations.NotNull String linkId, @org.jetbrains.annotations.NotNull String linkText, int bypassStatus, @Nullable List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // Twenty entries, ten key/value pairs. The three ints are boxed to Integer in the array.
        Object[] keyValues = {"bypass_name", bypassName, "bypass_id", bypassId, "branch_id", branchId, "branch_name",
                branchName, "inprocess_time", inProcessTime, "bypass_visit_time", bypassVisitTime, "link_type", linkType, "link_id", linkId,
                "link_text", linkText, "bypass_status", bypassStatus};
        Unit tracked;
        // Only null is tested. An empty list still takes this branch, and because
        // trackWithExposureSources sends kv alone for an empty list, the source argument is then
        // not sent.
        if (list != null) {
            // 20 equals keyValues.length, so the copy is complete.
            trackWithExposureSources("BypassBrowsing", list, Arrays.copyOf(keyValues, 20));
            tracked = Unit.INSTANCE;
        } else {
            tracked = null;
        }
        // Without exposure sources the event is sent with the plain key/value pairs
        if (tracked == null) {
            // Two plus calls give 22 entries, with source and its value at the end.
            keyValues = ArraysKt.plus(keyValues, "source");
            keyValues = ArraysKt.plus(keyValues, source);
            trackEventArgs("BypassBrowsing", Arrays.copyOf(keyValues, keyValues.length));
        }
    }

    /**
     * Shares TabPageEventJson with trackPluginAreaClick.
     */
    public static final void trackCWRecentlyPlayedClick(@org.jetbrains.annotations.NotNull String text, @org.jetbrains.annotations.NotNull String bottomTab, @org.jetbrains.annotations.NotNull String multiTabId, @org.jetbrains.annotations.NotNull String multiTabName, int multiTabPosition, @org.jetbrains.annotations.NotNull String tabContent, @org.jetbrains.annotations.NotNull String customPageId, @org.jetbrains.annotations.NotNull String customPageName, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName) {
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
     * A snake_case event name carrying the user id and the forum's id, name and type.
     */
    public static final void trackFollowPageUserAndForumDataClick(@org.jetbrains.annotations.NotNull String userId, @org.jetbrains.annotations.NotNull String bbsId, @org.jetbrains.annotations.NotNull String bbsName, @org.jetbrains.annotations.NotNull String bbsType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsName, "bbsName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        trackJsonEvent("follow_page_user_and_forum_data_click", JsonBuilder.build(new BbsUserJson(userId, bbsId, bbsName, bbsType)));
    }

    /**
     * The first-time value comes from the caller, not from shared preferences as in the article
     * reports.
     */
    public static final void trackFollowTabBrowse(boolean isFirstTime) {
        trackJsonEvent("follow_tab_browse", JsonBuilder.build(new FirstTimeParams(isFirstTime)));
    }

    /**
     * stayLength is a String, unlike the double durations elsewhere.
     */
    public static final void trackFollowTabBrowseDuration(@org.jetbrains.annotations.NotNull String stayLength) {
        Intrinsics.checkNotNullParameter(stayLength, "stayLength");
        trackJsonEvent("follow_tab_browse_duration", JsonBuilder.build(new StayLengthParams(stayLength)));
    }

    /**
     * A single filter name under a snake_case event.
     */
    public static final void trackFollowTabFilterOptionClick(@org.jetbrains.annotations.NotNull String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        trackJsonEvent("follow_tab_filter_option_click", JsonBuilder.build(new FilterParams(filterName)));
    }

    /**
     * Four strings, with the topping type first.
     */
    public static final void trackForumDetailsAnnouncementBoardClick(@org.jetbrains.annotations.NotNull String toppingType, @org.jetbrains.annotations.NotNull String title, @org.jetbrains.annotations.NotNull String forumName, @org.jetbrains.annotations.NotNull String forumType) {
        Intrinsics.checkNotNullParameter(toppingType, "toppingType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(forumType, "forumType");
        trackJsonEvent("ForumDetailsAnnouncementBoardClick", JsonBuilder.build(new ToppingForumPayload(toppingType, title, forumName, forumType)));
    }

    /**
     * source is placed first, ahead of the six download fields.
     */
    public static final void trackInstallationPromptBarClick(@org.jetbrains.annotations.NotNull String source, @org.jetbrains.annotations.NotNull String downloadType, @org.jetbrains.annotations.NotNull String downloadStatus, @org.jetbrains.annotations.NotNull String gameSchemaType, @org.jetbrains.annotations.NotNull String gameType, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("InstallationPromptBarClick", JsonBuilder.build(new GameDownloadSourcePayload(source, downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * Uses a different payload class from the click but the same argument order.
     */
    public static final void trackInstallationPromptBarShow(@org.jetbrains.annotations.NotNull String source, @org.jetbrains.annotations.NotNull String downloadType, @org.jetbrains.annotations.NotNull String downloadStatus, @org.jetbrains.annotations.NotNull String gameSchemaType, @org.jetbrains.annotations.NotNull String gameType, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName) {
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
     * buttonName sits between memberType and sourceEntrance.
     */
    public static final void trackNetworkAccelerationOtherButtonClick(@org.jetbrains.annotations.NotNull String packageName, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName, @org.jetbrains.annotations.NotNull String memberType, @org.jetbrains.annotations.NotNull String buttonName, @org.jetbrains.annotations.NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationOtherButtonClick", JsonBuilder.build(new GameButtonEvent(packageName, gameId, gameName, memberType, buttonName, sourceEntrance)));
    }

    /**
     * The startup event: package, game, member type, district server and entrance.
     */
    public static final void trackNetworkAccelerationStartup(@org.jetbrains.annotations.NotNull String packageName, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName, @org.jetbrains.annotations.NotNull String memberType, @org.jetbrains.annotations.NotNull String districtServer, @org.jetbrains.annotations.NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationStartup", JsonBuilder.build(new GameDistrictEvent(packageName, gameId, gameName, memberType, districtServer, sourceEntrance)));
    }

    /**
     * The same fields as the startup plus result, placed before sourceEntrance.
     */
    public static final void trackNetworkAccelerationStartupResult(@org.jetbrains.annotations.NotNull String packageName, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName, @org.jetbrains.annotations.NotNull String memberType, @org.jetbrains.annotations.NotNull String districtServer, @org.jetbrains.annotations.NotNull String result, @org.jetbrains.annotations.NotNull String sourceEntrance) {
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
     * The three game keys, for turning on automatic download.
     */
    public static final void trackOpenAppointmentAutomaticDownload(@org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.NotNull String gameName, @org.jetbrains.annotations.NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        trackJsonEvent("OpenAppointmentAutomaticDownload", JsonBuilder.build(new GameInfoEvent(gameId, gameName, gameType)));
    }

    /**
     * articleId goes first in the payload, then customerType, then the video fields, with result
     * last.
     */
    public static final void trackVideoEndPlaying(@org.jetbrains.annotations.NotNull String customerType, @org.jetbrains.annotations.NotNull String videoId, @org.jetbrains.annotations.NotNull String playType, @org.jetbrains.annotations.NotNull String articleId, @org.jetbrains.annotations.NotNull String bbsId, @org.jetbrains.annotations.NotNull String bbsType, @org.jetbrains.annotations.NotNull String activityTag, @org.jetbrains.annotations.NotNull String gameForumType, @org.jetbrains.annotations.NotNull String articleType, @org.jetbrains.annotations.NotNull String result) {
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
        trackJsonEvent("VideoEndPlaying", JsonBuilder.build(new ArticleVideoResultPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType, result)));
    }

    /**
     * The same order as trackVideoEndPlaying without result.
     */
    public static final void trackVideoStartPlaying(@org.jetbrains.annotations.NotNull String customerType, @org.jetbrains.annotations.NotNull String videoId, @org.jetbrains.annotations.NotNull String playType, @org.jetbrains.annotations.NotNull String articleId, @org.jetbrains.annotations.NotNull String bbsId, @org.jetbrains.annotations.NotNull String bbsType, @org.jetbrains.annotations.NotNull String activityTag, @org.jetbrains.annotations.NotNull String gameForumType, @org.jetbrains.annotations.NotNull String articleType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        trackJsonEvent("VideoStartPlaying", JsonBuilder.build(new ArticleActivityPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType)));
    }

    /**
     * Three strings for a tap on an advertising slot.
     */
    public static final void trackVideoStreamingAdvertisingSpaceClick(@org.jetbrains.annotations.NotNull String advertisementType, @org.jetbrains.annotations.NotNull String location, @org.jetbrains.annotations.NotNull String title) {
        Intrinsics.checkNotNullParameter(advertisementType, "advertisementType");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(title, "title");
        trackJsonEvent("VideoStreamingAdvertisingSpaceClick", JsonBuilder.build(new AdvertisementPayload(advertisementType, location, title)));
    }

    /**
     * Eight values, with the int position fourth and sourceEntrance last.
     */
    public static final void trackViewCustomPage(@org.jetbrains.annotations.NotNull String bottomTab, @org.jetbrains.annotations.NotNull String multiTabId, @org.jetbrains.annotations.NotNull String multiTabName, int multiTabPosition, @org.jetbrains.annotations.NotNull String tabContent, @org.jetbrains.annotations.NotNull String customPageId, @org.jetbrains.annotations.NotNull String customPageName, @org.jetbrains.annotations.NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("ViewCustomPage", JsonBuilder.build(new MultiTabPageEvent(bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, sourceEntrance)));
    }
    
    // Fills in the default value for the last parameter when its bit is set in the mask.
    public static void trackBypassBrowsing$default(SensorsBridge tracker, String slotId, String articleId, String slotType, String resource, String cardTitle, int totalDurationSeconds, int read, String adContent, String resourceUrl, String resourceType, int type, List jumpEventList, int mask, Object marker) {
        // Bit 2048 is the twelfth argument, the list. With it set, trackBypassBrowsing gets null
        // and sends the plain key/value form with source appended. The other eleven arguments
        // always pass through.
        if ((mask & 2048) != 0) {
            jumpEventList = null;
        }

        tracker.trackBypassBrowsing(slotId, articleId, slotType, resource, cardTitle, totalDurationSeconds, read, adContent, resourceUrl, resourceType, type, jumpEventList);
    }
    
    /**
     * No null checks and no first-time flag here, unlike trackArticleShare. The builder writes
     * nine keys, with result last.
     */
    @JvmStatic
    public static final void trackArticleShareResult(@NotNull final String customerType, @NotNull final String articleId, @NotNull final String bbsId, @NotNull final String bbsType, @NotNull final String activityTag, @NotNull final String gameForumType, @NotNull final String articleType, @NotNull final String shareType, @NotNull final String result) {
        trackJsonEvent("ArticleShareResult", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                // The raw Function1 bridge: it casts the receiver and calls the typed invoke
                // below, then returns Unit.
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("article_id", articleId);
                builder.put("customer_type", customerType);
                builder.put("bbs_id", bbsId);
                builder.put("bbs_type", bbsType);
                builder.put("activity_tag", activityTag);
                builder.put("game_forum_type", gameForumType);
                builder.put("article_type", articleType);
                builder.put("share_type", shareType);
                builder.put("result", result);
            }
        }));
    }
    
    /**
     * Gated through trackJsonEvent, with the three game keys.
     */
    @JvmStatic
    public static final void trackInstallPermissionDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        trackJsonEvent("InstallPermissionDialogShow", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
            }
        }));
    }
    
    /**
     * Button name plus the three game keys.
     */
    @JvmStatic
    public static final void trackOverseasAddressDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        trackJsonEvent("OverseasAddressDialogClick", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("button_name", buttonName);
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
            }
        }));
    }
    
    /**
     * The show counterpart of trackOverseasAddressDialogClick.
     */
    @JvmStatic
    public static final void trackOverseasAddressDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        trackJsonEvent("OverseasAddressDialogShow", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
            }
        }));
    }
    
    /**
     * Button name plus the three game keys for the decompression-failure dialog.
     */
    @JvmStatic
    public static final void trackGameDecompressionFailedDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        trackJsonEvent("GameDecompressionFailedDialogClick", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("button_name", buttonName);
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
            }
        }));
    }
    
    /**
     * The show counterpart of the decompression-failure click.
     */
    @JvmStatic
    public static final void trackGameDecompressionFailedDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
        trackJsonEvent("GameDecompressionFailedDialogShow", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
            }
        }));
    }
    
    /**
     * Adds platform to the button and game keys, matching reportPluginInstallDialogShow.
     */
    @JvmStatic
    public static final void trackPluginInstallDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType, @NotNull final String platform) {
        trackJsonEvent("PluginInstallDialogClick", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                builder.put("button_name", buttonName);
                builder.put("game_id", gameId);
                builder.put("game_name", gameName);
                builder.put("game_type", gameType);
                builder.put("platform", platform);
            }
        }));
    }
    
    @JvmStatic
    public static final void trackJiGuangPushClick(@NotNull final String id, @NotNull final String title, @NotNull final String content, @NotNull final String linkType, @NotNull final String linkId) {
        trackJsonEvent("JiGuangPushClick", JsonBuilder.json(new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.invoke((JsonObjectBuilder)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                // The parameter names differ from the keys: id goes under message_id, title under
                // link_text and content under link_content.
                builder.put("message_id", id);
                builder.put("link_text", title);
                builder.put("link_content", content);
                builder.put("link_type", linkType);
                builder.put("link_id", linkId);
            }
        }));
    }

    /**
     * The MIUI optimisation dialog's button taps, for callers that know no game type.
     */
    public static final void trackMiuiOptimizeCloseDialogClickActionBtn(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonName) {
        // Same event name as trackMiuiOptimizeCloseDialogClick but without a game_type key, so the
        // two produce events with different key sets.
        trackJsonEvent("MiuiOptimizeCloseDialogClick", JsonBuilder.json(builder -> {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            return Unit.INSTANCE;
        }));
    }

    /**
     * gameCategory is sent under game_type and may be null.
     */
    @JvmStatic
    public static final void trackPackageCheckDialogShow(@NotNull String gameId, @NotNull String gameName, @Nullable String gameCategory) {
        trackJsonEvent("PackageCheckDialogShow", JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameCategory);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The short form sends the three link fields as empty strings.
     */
    @JvmStatic
    public static final void trackPackageCheckDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameCategory, @Nullable Boolean noRemindChecked) {
        trackPackageCheckDialogClick(buttonName, gameId, gameName, gameCategory, noRemindChecked, "", "", "");
    }

    /** A click in the reservation dialog: the button, and the game it concerns ("" for the dialog's own buttons). */
    @JvmStatic
    public static final void trackReserveDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        trackJsonEvent("ReserveDialogClick", JsonBuilder.json(builder -> {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /** noRemindChecked is null when the dialog shows no "don't remind again" box; then it is not sent. */
    @JvmStatic
    public static final void trackPackageCheckDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameCategory, @Nullable Boolean noRemindChecked, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        trackJsonEvent("PackageCheckDialogClick", JsonBuilder.json(builder -> {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameCategory);
            // Boolean.FALSE is still sent; only null is skipped.
            if (noRemindChecked != null) builder.put("is_not_prompt", noRemindChecked);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Thirteen keys for a button tapped in a custom-page dialog.
     */
    @JvmStatic
    public static final void trackCustomPageDialogClick(@NotNull String location, @NotNull String buttonName, @NotNull String pageType, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        trackJsonEvent("CustomPageDialogClick", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("button_name", buttonName);
            builder.put("page_type", pageType);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            builder.put("position", position);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    /**
     * A custom-page click with its block and button (CustomPageClick; keys as in
     * CustomPageDialogClick, plus block_name).
     */
    public static final void trackCustomPageClick(@NotNull String location, @NotNull String blockName, @NotNull String pageType, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @NotNull String buttonName) {
        // Passes null for gameId and gameName, so the full form writes neither key.
        trackCustomPageClick(location, blockName, pageType, bottomTab, multiTabId, multiTabName, position, tabContent, customPageId, customPageName, linkId, linkType, linkText, null, null, buttonName);
    }

    /** The full form: the game the click is about (game_id, game_name) as well; null leaves them out. */
    public static final void trackCustomPageClick(@NotNull String location, @NotNull String blockName, @NotNull String pageType, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @Nullable String gameId, @Nullable String gameName, @NotNull String buttonName) {
        trackJsonEvent("CustomPageClick", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("block_name", blockName);
            builder.put("page_type", pageType);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            builder.put("position", position);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            // Each game key is written only when its value is non-null, so the two can appear
            // independently.
            if (gameId != null) builder.put("game_id", gameId);
            if (gameName != null) builder.put("game_name", gameName);
            builder.put("button_name", buttonName);
            return Unit.INSTANCE;
        }));
    }

    /**
     * A link of a followed content collection shown on the follow page (FollowPageLinkExposure,
     * the exposure twin of reportLinkContentCollectionClick: the same twenty fields under the same
     * keys).
     */
    public static final void trackFollowPageLinkExposure(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text, @NotNull String linkContentCollectionePattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        trackJsonEvent("FollowPageLinkExposure", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("block_name", blockName);
            builder.put("block_id", blockId);
            builder.put("link_content_collection_name", linkContentCollectionName);
            builder.put("link_content_collection_id", linkContentCollectionId);
            builder.put("position", position);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
            builder.put("link_text", linkText);
            builder.put("text", text);
            builder.put("link_content_collectione_pattern", linkContentCollectionePattern);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            // Unlike the click report, sequence is written without a -1 check, so the short form's
            // -1 is sent as a value.
            builder.put("sequence", sequence);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            return Unit.INSTANCE;
        }));
    }

    /** The first ten fields; the last ten are left "" (sequence -1), as reportLinkContentCollectionClick's short form leaves them. */
    public static final void trackFollowPageLinkExposure(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text) {
        trackFollowPageLinkExposure(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text, "", "", "", "", -1, "", "", "", "", "");
    }

    /** The download-suspend floating icon shown for the first time (SuspendIconFirstShow), with where it came from. */
    public static final void logSuspendIconFirstShow(@NotNull String source) {
        // A single source key.
        trackJsonEvent("SuspendIconFirstShow", JsonBuilder.json(builder -> {
            builder.put("source", source);
            return Unit.INSTANCE;
        }));
    }

    /** A custom-page game row pressed or clicked (DialogClose: the page, the element and the game). */
    public static final void dialogClose(@NotNull String pageName, @NotNull String elementName, @NotNull String elementType, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        // The page, element and game keys, along with the usual tab context.
        trackJsonEvent("DialogClose", JsonBuilder.json(builder -> {
            builder.put("page_name", pageName);
            builder.put("element_name", elementName);
            builder.put("element_type", elementType);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            builder.put("position", position);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            return Unit.INSTANCE;
        }));
    }

    /** A user action in a custom-page module (Interaction: module, sub-module, its content and the action). */
    public static final void sendInteraction(@NotNull String modelName, @NotNull String subModelName, @NotNull String subModelContent, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String actionContent) {
        // Eleven keys, ending with action_content.
        trackJsonEvent("Interaction", JsonBuilder.json(builder -> {
            builder.put("model_name", modelName);
            builder.put("sub_model_name", subModelName);
            builder.put("sub_model_content", subModelContent);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            builder.put("position", position);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("action_content", actionContent);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The show counterpart of trackCustomPageDialogClick, without button_name.
     */
    @JvmStatic
    public static final void trackCustomPageDialogShow(@NotNull String location, @NotNull String pageType, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        trackJsonEvent("CustomPageDialogShow", JsonBuilder.json(builder -> {
            builder.put("location", location);
            builder.put("page_type", pageType);
            builder.put("bottom_tab", bottomTab);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            builder.put("position", position);
            builder.put("tab_content", tabContent);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            return Unit.INSTANCE;
        }));
    }

    /** Where the download manager was opened from; the multi-tab values go under several_tab_page_id / several_tab_page_name. */
    @JvmStatic
    public static final void trackDownloadManagerEnter(@NotNull String entrance, @NotNull String bottomTab, @NotNull String gameColumnId, @NotNull String gameColumnName, @NotNull String customPageId, @NotNull String customPageName, @NotNull String multiTabId, @NotNull String multiTabName) {
        // The event name comes from DOWNLOAD_MANAGER_ENTER_EVENT, so it follows that constant.
        trackJsonEvent(DOWNLOAD_MANAGER_ENTER_EVENT, JsonBuilder.json(builder -> {
            builder.put("entrance", entrance);
            builder.put("bottom_tab", bottomTab);
            builder.put("game_column_id", gameColumnId);
            builder.put("game_column_name", gameColumnName);
            builder.put("custom_page_id", customPageId);
            builder.put("custom_page_name", customPageName);
            builder.put("several_tab_page_id", multiTabId);
            builder.put("several_tab_page_name", multiTabName);
            return Unit.INSTANCE;
        }));
    }

    /** A tab of the video streaming page selected (VideoStreamingTabSelect, tab_content). */
    @JvmStatic
    public static final void trackVideoStreamingTabSelect(@NotNull String tabContent) {
        // The event name comes from VIDEO_STREAMING_TAB_SELECT_EVENT.
        trackJsonEvent(VIDEO_STREAMING_TAB_SELECT_EVENT, JsonBuilder.json(builder -> {
            builder.put("tab_content", tabContent);
            return Unit.INSTANCE;
        }));
    }

    @JvmStatic
    public static final void trackDownloadManagerTabSelect(@NotNull String tabContent) {
        // The event name comes from DOWNLOAD_MANAGER_TAB_SELECT_EVENT.
        trackJsonEvent(DOWNLOAD_MANAGER_TAB_SELECT_EVENT, JsonBuilder.json(builder -> {
            builder.put("tab_content", tabContent);
            return Unit.INSTANCE;
        }));
    }

    /** The download notice dialog shown before a game's download (its game and game type). */
    @JvmStatic
    public static final void trackGameDownloadDialogShow(@NotNull String gameId, @NotNull String gameName, @Nullable String gameType) {
        // gameType may be null and is passed to the builder as it is.
        trackJsonEvent(EVENT_GAME_DOWNLOAD_DIALOG_SHOW, JsonBuilder.json(builder -> {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }

    /** A button of that dialog tapped (continue, cancel or close). */
    @JvmStatic
    public static final void trackGameDownloadDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @Nullable String gameType) {
        // Same keys as the show event plus button_name, and gameType may be null here too.
        trackJsonEvent(EVENT_GAME_DOWNLOAD_DIALOG_CLICK, JsonBuilder.json(builder -> {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            return Unit.INSTANCE;
        }));
    }
}
