package app.tracking;

import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {
    @NotNull
    public static final String clickGameId = "click_game_id";
    @NotNull
    public static final String LABEL_ID = "label_id";
    @NotNull
    public static final String isAd = "is_ad";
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
    /**
     * The _EVENT suffix is not in the value, which is "GameDetailPageTabSelect".
     */
    @NotNull
    public static final String GAME_DETAIL_PAGE_TAB_SELECT_EVENT = "GameDetailPageTabSelect";
    @NotNull
    public static final String ARTICLE_SEARCH_TAB_CLICK = "ArticleSearchTabClick";
    @NotNull
    public static final String QQ_GAME_RECENTLY_PLAYED_CLICK_EVENT = "QqGameRecentlyPlayedClick";
    @NotNull
    public static final String searchDiscoveryClick = "SearchDiscoveryClick";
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
    /**
     * Shares its leading "dsp" and escaped characters with dspAdGameDetailPage. The two values
     * differ only in the escaped middle, so keep each sequence intact.
     */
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
    /**
     * The separator between the two escaped parts is a plain ASCII hyphen, not a wide dash.
     * downloadManagerGameUpdate below has the same first part and hyphen, so the two values differ
     * only after it.
     */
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
    /**
     * Same first part and ASCII hyphen as downloadManagerGameDownload; only the text after the
     * hyphen differs.
     */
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
     * The EVENT_ prefix and the _EVENT suffix, as on GAME_DETAIL_PAGE_TAB_SELECT_EVENT, occur on
     * only some names and are not part of the value. This value is plain "GameDownloadDialogShow",
     * so don't rely on either affix to find every PascalCase constant.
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
    /**
     * This value is haloLaunch's value followed by an ASCII hyphen and further escaped text.
     * Changing haloLaunch does not change this value, because each literal is separate.
     */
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
    /**
     * This short escaped value is also the opening of gameTopic's value below, yet the two are
     * separate literals and neither is built from the other.
     */
    @NotNull
    public static final String game = "\u6e38\u620f";
    @NotNull
    public static final String SEARCH_TYPE = "search_type";
    /**
     * The value spells "collectione", which differs from the constant name. Keep the value exactly
     * as written, because any edit produces a different key from the one already in use.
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
     * Same spelling rule as LINK_CONTENT_COLLECTION_PATTERN: the value reads
     * "column_collectione_pattern", and it must stay that way to keep matching the existing key.
     */
    @NotNull
    public static final String COLUMN_COLLECTION_PATTERN = "column_collectione_pattern";
    @NotNull
    public static final String EVENT_OVERSEAS_ADDRESS_DIALOG_CLICK = "OverseasAddressDialogClick";
    @NotNull
    public static final String EVENT_ARTICLE_LIKE_CLICK = "ArticleLikeClick";
    /**
     * The name is camelCase, but the value is snake_case, unlike most camelCase names here such as
     * pkClick. The same holds for the other follow_... values and
     * recommendedUserFollowButtonClick.
     */
    @NotNull
    public static final String followTabFilterOptionClick = "follow_tab_filter_option_click";
    @NotNull
    public static final String networkAccelerationButtonClick = "NetworkAccelerationButtonClick";
    /**
     * This is the only mutable member and the only one that is not a String. As a static boolean
     * with no initializer it starts as false and stays false until some code assigns it. Unlike
     * the constants around it, callers read its current value at run time instead of getting a
     * copy at compile time.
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
    /**
     * The value is snake_case despite the camelCase name; keep it as written.
     */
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
    /**
     * The value is snake_case despite the camelCase name; keep it as written.
     */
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
    /**
     * The value is snake_case despite the camelCase name; keep it as written.
     */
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
    /**
     * The value is snake_case despite the camelCase name. followTabBrowseDuration extends this
     * exact text with "_duration".
     */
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
     * This value matches the class's simple name as a literal. Renaming the class does not update
     * it.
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
    /**
     * The value is snake_case despite the camelCase name; keep it as written.
     */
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
    /**
     * The value is the lowercase word "event". It is unrelated to the EVENT_ prefix on other
     * names, which never appears in their values.
     */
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
    /**
     * The camelCase name holds a snake_case value here, as with pageName and pageId. The
     * UPPER_CASE GAME_NAME uses the same snake_case shape.
     */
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
    /**
     * The camelCase name holds a snake_case value here, as with contentName and contentType.
     */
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
    /**
     * Values are case-sensitive. This one starts with uppercase "QA" while the field name uses
     * "qa", and the same goes for qaSearchResultClick.
     */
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
    @NotNull
    public static final String VIDEO_STREAMING_TAB_SELECT_EVENT = "VideoStreamingTabSelect";
    @NotNull
    public static final String qaSearchResultClick = "QASearchResultClick";
    @NotNull
    public static final String calendarPermissionsDialogClick = "CalendarPermissionsDialogClick";
    @NotNull
    public static final String LAST_PAGE_BUSINESS_ID = "last_page_business_id";
    /**
     * The camelCase name holds a snake_case value here, unlike camelCase names such as pkClick
     * whose values are PascalCase.
     */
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
     * The leading dollar sign is part of the value. Dropping it gives a different string that will
     * not compare equal.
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
}
