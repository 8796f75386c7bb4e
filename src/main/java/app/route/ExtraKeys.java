/*
 * Defines a flat table of public static final String constants whose values serve as keys and, in
 * a few cases, as text labels; the class has no methods, no state and no call order. Because each
 * value comes from a literal, Java inlines it into every class that reads it, so a changed value
 * reaches only recompiled callers. Values mix snake_case, camelCase, upper case and Chinese text,
 * and String matching is exact, including case. Several pairs share one value (GAME and GAME_ALT,
 * GAME_ID and GAME_ID_ALT, LINK and LINK_ALT), so each such pair addresses one entry.
 */
package app.route;

/**
 * 常量字符串Key
 */

public class ExtraKeys {
    /**
     * Plain word article. COMMUNITY_ARTICLE, SHOW_ARTICLE_COMMENT and OPEN_ARTICLE_IN_NEW_PAGE
     * hold different strings and are separate entries, not variants of this one.
     */
    public static final String ARTICLE = "article";
    /**
     * camelCase packageName. GAME_PKG (game_pkg) and PACKAGE_MD5 (package_md5) are distinct keys,
     * so a value written under one is not found under the others.
     */
    public static final String PACKAGE_NAME = "packageName";
    /**
     * Same text as GAME_ID_ALT further down, so either constant reads what the other wrote.
     * Editing only one of them would split a single entry into two.
     */
    public static final String GAME_ID = "game_id";
    /**
     * Generic key path. LOCAL_PATH, DOWNLOADED_PATH, POSTER_PATH and THEROUTER_PATH are separate
     * values, and none of them matches this one.
     */
    public static final String PATH = "path";
    public static final String SPEED_TYPE = "speed_type";
    public static final String PLATFORM = "platform";
    public static final String COMMUNITY_ID = "community_id";
    public static final String CODE_ID = "code_id";
    /**
     * version_code is separate from VERSION (version), PLATFORM_VERSION (platform_version) and
     * VERSION_UPDATE (versionUpdate); sharing a word does not make them the same key.
     */
    public static final String VERSION_CODE = "version_code";
    public static final String EXTERNAL = "external";
    /**
     * camelCase fromLogin, unlike the snake_case is_from_push and is_from_square further down. A
     * reader that guesses the naming style gets a different key.
     */
    public static final String FROM_LOGIN = "fromLogin";
    public static final String AD_ID = "ad_id";
    public static final String LAUNCH_SIMULATOR_GAME = "launch_simulator_game";
    public static final String AD_ICON_ACTIVE = "ad_icon_active";
    public static final String CREATE_GAME_COLLECTION = "create_game_collection";
    /**
     * exposure_source is the start of EXPOSURE_SOURCE_LIST's value, but keys match only on the
     * whole text, so the two never collide.
     */
    public static final String EXPOSURE_SOURCE = "exposure_source";
    public static final String PLUGIN = "plugin";
    public static final String INSERT_GAME_COLLECTION = "insert_game_collection";
    /**
     * activity_id. H5_ACTIVITY_ID and TAG_ACTIVITY_ID add prefixes and name different entries.
     */
    public static final String ACTIVITY_ID = "activity_id";
    /**
     * Holds the same string as BRAVIMEX below ("bravimex"), so the two constants are interchangeable as
     * keys. Code that writes with one name and reads with the other only keeps working while both
     * values stay equal.
     */
    public static final String BRAVIMEX_ALT = "bravimex";
    public static final String INSTALL = "install";
    public static final String IMAGE_CROP_RATIO = "imageCropRatio";
    public static final String INVOKE_ONLY = "invoke_only";
    public static final String VIDEO_SINGLE = "video_single";
    /**
     * Unlike the keys around it, the value is Chinese text wrapped in ASCII parentheses. The
     * parentheses are part of the string, so code that compares or concatenates it gets them too.
     * LANDING_PAGE_LABEL, RECOMMEND_ENTRY_LABEL, BRAVIMEX_WALL_LABEL, BROWSER_LABEL and
     * LAUNCH_DIALOG_LABEL use the same form.
     */
    public static final String DOWNLOAD_JUMP_LABEL = "(下载跳转)";
    public static final String PACKAGE_MD5 = "package_md5";
    public static final String KEY_PAGE_ID = "key_page_id";
    public static final String KEY_PAGE_NAME = "key_page_name";
    public static final String BRAVIMEX = "bravimex";
    /**
     * camelCase showComment. SHOW_ARTICLE_COMMENT and SHOW_ANSWER_COMMENT are longer, separate
     * keys.
     */
    public static final String SHOW_COMMENT = "showComment";
    /**
     * A single lower-case word with no separator, unlike user_id on the next line and user_name
     * further down.
     */
    public static final String USERHOME = "userhome";
    public static final String USER_ID = "user_id";
    /**
     * url. URLS (urls) and INURL (inurl) differ by one or two letters and are distinct entries.
     */
    public static final String URL = "url";
    public static final String EXPOSURE_SOURCE_LIST = "exposure_source_list";
    public static final String CHOOSE_FORUM_TYPE = "choose_forum_type";
    public static final String SHOW_SUBJECT_TAB = "show_subject_tab";
    public static final String VIDEO_LINK_ENTITY = "video_link_entity";
    public static final String VIDEO_MUTE = "video_mute";
    public static final String OPEN_VIDEO_STREAMING = "open_video_streaming";
    /**
     * camelCase messageType sits beside snake_case message_id on the next line. Because the two
     * conventions are mixed, each key has to be used through its constant.
     */
    public static final String MESSAGE_TYPE = "messageType";
    public static final String MESSAGE_ID = "message_id";
    public static final String FORUM = "forum";
    public static final String HELP_DETAIL = "help_detail";
    public static final String ENTRANCE_LINK = "entrance_link";
    public static final String PATH_VIDEO = "pathVideo";
    public static final String KEY_VIDEO_ENTITY = "key_video_entity";
    public static final String KEY_IS_AUTO_LOAD = "key_is_auto_load";
    public static final String MARKET_DETAILS = "market_details";
    public static final String WEB = "web";
    public static final String EDIT_HISTORY = "edit_history";
    /**
     * Same value as GAME_ALT, so both constants refer to one entry. GAME_INFO, GAME_ENTITY and
     * SIMPLE_GAME_ENTITY are separate keys.
     */
    public static final String GAME = "game";
    public static final String ARCHIVE_LOGIN = "archive_login";
    public static final String PROVINCE_LIST = "provinceList";
    public static final String CHANGE_PHONE = "changePhone";
    public static final String WEB_SHARE = "webShare";
    public static final String SHARE_ICON = "shareIcon";
    public static final String SHARE_URL = "shareUrl";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String SHARE_STYLE = "shareStyle";
    public static final String ANSWER_ID = "answer_id";
    public static final String FIELD_ID = "field_id";
    /**
     * The constant name has no underscore but the value real_name does; only the value takes part
     * in lookups.
     */
    public static final String REALNAME = "real_name";
    public static final String VIDEO_ID = "video_id";
    public static final String COMMENT_COUNT = "comment_count";
    public static final String FORCE_LOGIN = "force_login";
    public static final String REQUIRE_REDIRECT = "require_redirect";
    public static final String DIRECT_COMMENT = "directComment";
    public static final String OPEN_KEYBOARD = "openKeyboard";
    public static final String ASK_TAG = "askTag";
    public static final String RECOMMEND_ID = "recommend_id";
    public static final String REFERER = "referer";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_TITLE = "category_title";
    /**
     * community on its own. COMMUNITY_ID, COMMUNITY_NAME, COMMUNITY_DATA and COMMUNITY_TYPE extend
     * it and are separate entries.
     */
    public static final String COMMUNITY = "community";
    public static final String LAST_SELECTED_POSITION = "last_selected_position";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String GAME_INFO = "game_info";


    public static final String SHOW_ADD_GAMES_DIALOG = "show_add_games_dialog";
    public static final String GAME_COLLECTION_TITLE = "game_collection_title";

    public static final String SERVER = "server";
    public static final String NAME = "name";
    public static final String GAME_PKG = "game_pkg";
    public static final String OPEN_PLATFORM_WINDOW = "open_platform_window";
    public static final String CATALOG_ID = "catalogId";
    public static final String SHOW_SEARCH_TOOLBAR = "show_search_toolbar";
    /**
     * A single word. TO (to) and NEXT_TO (next_to) are different values, and flags such as
     * is_from_push are longer keys that do not match it.
     */
    public static final String FROM = "from";
    /**
     * position. SUB_POSITION, LAST_SELECTED_POSITION and COLUMN_COLLECTION_CUSTOM_POSITION each
     * hold a different string.
     */
    public static final String POSITION = "position";
    public static final String GAME_ICON_URL = "gameIconUrl";
    public static final String CATALOG_TITLE = "catalog_title";
    public static final String URLS = "urls";
    /**
     * Chinese text without parentheses, like SPECIAL_ZONE, CLOUD_ARCHIVE, REVIEW and FORUM_TITLE
     * below. It differs in form from the parenthesised labels.
     */
    public static final String DETAIL_TITLE = "详情";
    public static final String GAME_CALENDAR = "game_calendar";
    public static final String SUB_POSITION = "sub_position";
    public static final String CURRENT = "current";
    public static final String SPECIAL_ZONE = "专区";
    public static final String HISTORY_APK = "history_apk";
    public static final String ENTRANCE = "entrance";
    public static final String SUGGEST_TYPE = "suggestType";
    public static final String IS_LANDSCAPE = "is_landscape";
    public static final String CLOUD_ARCHIVE = "云存档";
    public static final String HELP = "help";
    public static final String SOURCE_ENTRANCE = "source_entrance";
    public static final String VIDEO_LENGTH = "video_length";
    public static final String REVIEW = "评价";
    public static final String HELP_COLLECTION = "help_collection";
    public static final String ORDER = "order";
    public static final String FORUM_TITLE = "论坛";
    public static final String GAME_UPLOAD = "game_upload";
    public static final String TARGET = "target";
    public static final String TAG_TYPE = "tagType";
    public static final String SORT = "sort";
    public static final String IS_CHOOSE_APK = "is_choose_apk";
    /**
     * The value game_Server has an upper-case S. Exact matching treats it as different from
     * game_server, and it is also distinct from SERVER (server).
     */
    public static final String GAME_SERVER = "game_Server";
    public static final String GAME_ZONE = "game_zone";
    public static final String SEEK_GAME = "seek_game";
    public static final String COMMUNITY_ARTICLE = "community_article";
    public static final String ANSWER_CONTENT = "answerContent";
    public static final String IS_CATEGORY_V2 = "is_category_v2";
    public static final String SMOOTH_GAME = "smooth_game";
    public static final String ACTIVITY_LABEL_ENTITY = "activity_label_entity";
    public static final String COMMUNITY_COLUMN = "community_column";
    public static final String QUESTIONS_ID = "questions_id";
    public static final String COLLECTION_ID = "collection_id";
    public static final String SUB_CATEGORY_ID = "sub_category_id";
    public static final String QUESTIONS_TITLE = "questionsTitle";
    public static final String KEY_COMMON_CONTENT_COLLECTION_LAYOUT = "key_common_content_collection_layout";
    public static final String IS_QA_FEEDBACK = "is_qa_feedback";
    public static final String SHOW_DOWNLOAD_MENU = "show_download_menu";
    public static final String OPEN_IN_NEW_PAGE = "openInNewPage";
    public static final String IS_CLICK_RECEIVE_BTN = "is_click_receive_btn";
    public static final String FORUM_VIDEO_ENTITY = "forum_video_entity";
    public static final String LANDING_PAGE_LABEL = "(落地页)";
    public static final String QUESTIONS_PATCH = "questionsPatch";
    public static final String NAVIGATION_TITLE = "navigationTitle";
    public static final String SHOW_QUICK_LOGIN = "show_quick_login";
    public static final String IS_FROM_TAB_WRAPPER = "is_from_tab_wrapper";
    /**
     * The value Video_Draft_Entity is capitalised word by word, unlike lower-case snake_case keys
     * such as forum_video_entity above it. Matching keeps that case.
     */
    public static final String VIDEO_DRAFT_ENTITY = "Video_Draft_Entity";
    public static final String RECOMMEND_ENTRY_LABEL = "(推荐入口)";
    public static final String INVITE_SEARCH_KEY = "inviteSearchKey";
    public static final String IMAGE_CROP_STYLE = "imageCropStyle";
    public static final String SHOW_REMIND = "show_remind";
    public static final String COLUMN = "column";
    public static final String BRAVIMEX_WALL_LABEL = "(安利墙)";
    public static final String IMAGE_TYPE = "imageType";
    /**
     * Year, month and day use three separate keys: this one, CALENDAR_MONTH and CALENDAR_DAY.
     */
    public static final String CALENDAR_YEAR = "calendar_year";
    /**
     * The value mixes the ASCII word web with Chinese characters. It differs from both WEB (web)
     * and LINK (link).
     */
    public static final String WEB_LINK = "web链接";
    public static final String SUGGEST_HINT_TYPE = "suggestHintType";
    /**
     * camelCase commentId. COMMENT_ID_SNAKE_CASE holds comment_id, a different string, so a value
     * written with one of these constants is not found with the other. TOP_COMMENT_ID and
     * ARTICLE_COMMENT_ID are separate again.
     */
    public static final String COMMENT_ID = "commentId";
    public static final String SERVER_CALENDAR_ID = "server_calendar_id";
    public static final String IS_RECOMMENDS_CONTENTS = "isRecommendsContents";
    public static final String QQ = "qq";
    public static final String IS_HOME_VIDEO = "isHomeVideo";
    public static final String PARENT_TAG = "parent_tag";
    public static final String QQ_GROUP = "qqgroup";
    public static final String CHECK_QUESTION_CONCERN = "check_question_concern";
    public static final String IS_HOME = "isHome";
    public static final String QQ_QUN = "qqqun";
    public static final String IS_COLUMN_COLLECTION = "is_column_collection";
    public static final String LINK_CONTENT_COLLECTION_NAME = "link_content_collection_name";
    public static final String INSERT_BBS_VIDEO = "insert_bbs_video";
    public static final String DSP_GAME = "dsp_game";
    public static final String TO = "to";
    public static final String BLOCK_DATA = "blockData";
    public static final String GAME_COLLECTION_ID = "game_collection_id";
    public static final String GAME_COLUMN_NAME = "game_column_name";
    public static final String KEY_DSP_LOG_EXTENSION = "key_dsp_log_extension";
    public static final String ANSWER = "answer";
    public static final String SCROLL_TO_DORSANIA = "scroll_to_dorsania";
    public static final String COLUMN_COLLECTION_NAME = "column_collection_name";
    public static final String NEWS_ENTITY = "news_entity";
    public static final String QUESTION = "question";
    public static final String SCROLL_TO_SERVER = "scroll_to_server";
    public static final String QA_ID = "qaId";
    public static final String IS_COLLECTION_NEWS = "is_collection_news";
    public static final String ASK_COLUMN_TAG = "askColumnTag";
    public static final String QA_CONTENT_ID = "qaContentId";
    public static final String CUSTOM_PAGE_LOCATION = "custom_page_location";
    /**
     * Bare id. Longer keys that end in _id do not match it.
     */
    public static final String ID = "id";
    public static final String COMMUNITY_NAME = "community_name";
    public static final String QA_TITLE = "qa_title";
    public static final String LAST_PAGE_ID = "last_page_id";
    public static final String IS_AD_SUBJECT = "is_ad_subject";
    public static final String QA_COLLECTION_ID = "qaCollectionId";
    public static final String LAST_PAGE_NAME = "last_page_name";
    /**
     * camelCase gameName. GAME_NAME holds game_name, so the two constants name different entries
     * despite their similar names.
     */
    public static final String GAME_NAME_KEY = "gameName";
    public static final String LAST_PAGE_BUSINESS_ID = "last_page_business_id";
    public static final String SHORTCUT = "shortcut";
    public static final String PLUGIN_DESC = "plugin_desc";
    public static final String IS_DETAIL_PAGE = "is_detail_page";
    public static final String LAUNCH_VM_GAME = "launch_vm_game";
    public static final String LOCATION = "location";
    public static final String ONLY_CREATE_DRAFT = "onlyCreateDraft";
    public static final String IS_FROM_PUSH = "is_from_push";
    public static final String DORSANIA_ID = "dorsania_id";
    public static final String CURRENT_ITEM = "currentItem";
    public static final String SUBJECT_TYPE = "subject_type";
    public static final String KAIFU_TIME = "kaifuTime";
    public static final String DORSANIA_ENTITY = "dorsania_entity";
    public static final String UPLOAD_VIDEO_NEW = "upload_video_new";
    /**
     * KET_TITLE, KET_TYPE and KET_SUMMARY store the upper-case constant name itself as the value.
     * They do not match lower-case keys such as TITLE (title) or TYPE (type).
     */
    public static final String KET_TITLE = "KET_TITLE";
    public static final String KET_TYPE = "KET_TYPE";
    public static final String SIMPLE_GAME_ENTITY = "simple_game_entity";
    public static final String TOP_COMMENT_ID = "top_comment_id";
    public static final String KET_SUMMARY = "KET_SUMMARY";
    public static final String VIDEO_MORE = "video_more";
    public static final String GAME_LIBRARY = "game_library";
    public static final String KEY_COMMENT = "key_comment";
    public static final String DISPLAY_TYPE = "display_type";
    public static final String USE_ALTERNATIVE_LAYOUT = "use_alternative_layout";
    public static final String VIDEO_DETAIL = "video_detail";
    public static final String OUTER_INFO = "outerInfo";
    public static final String DATA = "data";
    public static final String BBS_ID = "bbs_id";
    public static final String BROWSING_DURATION = "browsing_duration";
    public static final String FILTER = "filter";
    public static final String CATEGORY = "category";
    public static final String RATING_STAR_COUNT = "ratingStarCount";
    public static final String TRENDS = "trends";
    /**
     * column_collection. COLUMN_COLLECTION_ID, COLUMN_COLLECTION_NAME, COLUMN_COLLECTION_STYLE and
     * IS_COLUMN_COLLECTION are separate entries.
     */
    public static final String COLUMN_COLLECTION = "column_collection";
    public static final String HINT = "hint";
    public static final String QUESTION_MODERATOR_PATCH = "questionModeratorPatch";
    public static final String BBS_SECTION_ID = "bbs_section_id";
    public static final String ACCELERATOR_REQUEST = "accelerator_request";
    /**
     * Same value as LINK further down, so the two constants address one entry.
     */
    public static final String LINK_ALT = "link";
    /**
     * Same value as GAME above; editing only one of the two would split that entry.
     */
    public static final String GAME_ALT = "game";

    public static final String SHOW_EDIT_DRAFT = "showEditDraft";
    public static final String QUICK_CHOOSE = "quick_choose";
    public static final String GAME_ENTITY = "game_entity";
    public static final String COLUMN_ID = "column_id";
    public static final String NEWS_ID = "news_id";
    /**
     * Repeats GAME_ID's value.
     */
    public static final String GAME_ID_ALT = "game_id";
    public static final String GAME_TYPE = "game_type";
    public static final String DORSANIA = "dorsania";
    public static final String LINK = "link";
    public static final String CONTENT = "content";
    public static final String COMMUNITY_DATA = "community_data";
    public static final String CALENDAR_MONTH = "calendar_month";
    public static final String CALENDAR_DAY = "calendar_day";
    public static final String KAIFU_SELECT_TIME = "kaifuSelectTime";
    public static final String KAIFU_LIST = "kaifuList";
    public static final String BUNDLE = "bundle";
    public static final String SHOW_ARTICLE_COMMENT = "showArticleComment";
    public static final String ARTICLE_COMMENT_ID = "articleCommentId";
    public static final String PLATFORM_REQUESTS_ID = "platform_requests_id";
    public static final String SEARCH_KEY = "searchKey";

    public static final String QA_CATEGORY_NAME = "qaCategoryName";
    public static final String QA_CONTENT = "qa_content";
    public static final String QUESTIONS_SEARCH_KEY = "questionsSearchKey";

    public static final String HAS_MULTI_ZONE = "has_multi_zone";
    public static final String ASSIST_RES = "assist_res";
    public static final String CUSTOM_PAGE_ID = "custom_page_id";
    public static final String CUSTOM_PAGE_NAME = "custom_page_name";
    public static final String CUSTOM_PAGE_TRACK_DATA = "custom_page_track_data";
    public static final String TOP_ID = "top_id";
    public static final String PLATFORM_VERSION = "platform_version";
    public static final String SIMULATOR = "simulator";
    public static final String OAID = "oaid";
    public static final String UUID = "uuid";
    public static final String TASK_ID = "task_id";
    public static final String TASK_TYPE = "task_type";
    public static final String PLATFORM_AUTO_DOWNLOAD = "platform_auto_download";

    public static final String BOTTOM_TAB_NAME = "bottom_tab_name";
    /**
     * is_forced_to_certificate is also the start of IS_FORCED_TO_CERTIFICATE_WITH_BACKDOOR's
     * value, but whole-string matching keeps the two apart.
     */
    public static final String IS_FORCED_TO_CERTIFICATE = "is_forced_to_certificate";
    public static final String BOTTOM_TAB_ID = "bottom_tab_id";
    public static final String BOTTOM_TAB_INDEX = "bottom_tab_index";
    public static final String SUBJECT_SETTING_DATA = "subject_setting_data";
    public static final String INURL = "inurl";
    public static final String SUBJECT_ID = "subject_id";
    public static final String LAST_PAGE_DATA = "last_page_data";
    public static final String SUBJECT_DATA = "subject_data";
    public static final String SUBJECT_NAME = "subject_name";
    public static final String BLOCK_ID = "block_id";
    public static final String BLOCK_NAME = "block_name";
    public static final String TRACE_EVENT = "trace_event";
    /**
     * tab_index and tab_count (next line) are distinct from BOTTOM_TAB_INDEX (bottom_tab_index),
     * which adds a prefix.
     */
    public static final String TAB_INDEX = "tab_index";
    public static final String TAB_COUNT = "tab_count";
    public static final String COLLECTION_NAME = "collectionName";
    /**
     * default_tab. COMMENT_AS_DEFAULT_TAB at the end of the class holds a separate, longer value.
     */
    public static final String DEFAULT_TAB = "default_tab";
    public static final String SUBJECT_SORT_SIZE = "subject_sort_size";
    public static final String HIDE_USELESS_INFO = "hide_useless_info";
    public static final String ACCT_ZONE_INFO = "acct_zone_info";

    public static final String SHOW_ANSWER_COMMENT = "showAnswerComment";

    public static final String TAB_NAME = "tab_name";
    public static final String GAME_NAME = "game_name";
    public static final String ARCHIVE_CONFIG_URL = "archive_config_url";
    public static final String IS_NEED_RECORD = "is_need_record";

    /**
     * column_collection_custom is the common start of the COLUMN_COLLECTION_CUSTOM_SIZE and
     * COLUMN_COLLECTION_CUSTOM_POSITION values, but each of the three is its own key.
     */
    public static final String COLUMN_COLLECTION_CUSTOM = "column_collection_custom";
    public static final String GAME_COLUMN_ID = "game_column_id";
    public static final String VIDEO_LIST = "video_list";
    public static final String COLUMN_NAME = "column_name";

    public static final String COLUMN_COLLECTION_CUSTOM_SIZE = "column_collection_custom_size";
    public static final String COLUMN_COLLECTION_CUSTOM_POSITION = "column_collection_custom_position";
    public static final String LINK_CONTENT_COLLECTION_ID = "link_content_collection_id";
    public static final String PAGINATION_TYPE = "pagination_type";
    public static final String GAME_NEWS = "game_news";
    public static final String GAME_RATING_DETAIL = "game_rating_detail";
    public static final String TITLE = "title";


    public static final String IS_FROM_SQUARE = "is_from_square";

    public static final String IS_FROM_HOME_RECENT = "is_from_home_recent";
    public static final String LIST_NAME = "list_name";
    public static final String GAME_COLLECTION_DETAIL = "game_collection_detail";
    public static final String JALTALOR = "jaltalor";
    /**
     * The value reads is_forced_to_certificate_but_with_backdoor and includes words the constant
     * name leaves out; only the value takes part in lookups.
     */
    public static final String IS_FORCED_TO_CERTIFICATE_WITH_BACKDOOR = "is_forced_to_certificate_but_with_backdoor";

    public static final String HOME_GAME_COLLECTION_SQUARE = "home_game_collection_square";
    public static final String IS_COMMENT_CONVERSATION = "is_comment_conversation";
    public static final String PLATFORMS = "platforms";
    public static final String SEARCH_BOX_PATTERN = "search_box_pattern";
    public static final String GAME_COLLECTION_SQUARE = "game_collection_square";
    public static final String DOWNLOAD_STATUS = "download_status";
    public static final String DOWNLOADED_PATH = "downloaded_path";
    public static final String RESTART_GAME = "restart_game";

    public static final String IS_FORM_COMMUNITY_ACTIVITY = "is_form_community_activity";
    public static final String VIDEO_COLLECTION = "video_collection";
    public static final String PERFORM_CONTENT_CARD_CLICK_TYPE = "perform_content_card_click_type";

    /**
     * auto_download. PLATFORM_AUTO_DOWNLOAD (platform_auto_download) is a separate key even though
     * this value is its tail.
     */
    public static final String AUTO_DOWNLOAD = "auto_download";

    /**
     * next_to is distinct from both TO (to) and FROM (from).
     */
    public static final String NEXT_TO = "next_to";
    public static final String SUGGESTION = "suggestion";
    public static final String FORUM_NAME = "forum_name";
    public static final String GAME_COLLECTION_EDIT = "game_collection_edit";
    public static final String UID = "uid";
    public static final String IS_OLD_USER = "isOldUser";
    public static final String IS_DETAIL = "is_detail";
    public static final String VIDEO = "video";
    public static final String VIDEO_STREAMING_HOME = "video_streaming_home";
    public static final String TAG_ACTIVITY_ID = "tag_activity_id";
    public static final String TAG_ACTIVITY_NAME = "tag_activity_name";
    public static final String VIDEO_STREAMING_DESC = "video_streaming_desc";
    public static final String TOKEN = "token";
    public static final String QUESTION_TAG = "question_tag";

    public static final String IS_FROM_MAIN_WRAPPER = "is_from_main_wrapper";
    public static final String MULTI_TAB_NAV_ID = "multi_tab_nav_id";
    public static final String MULTI_TAB_NAV_NAME = "multi_tab_nav_name";
    public static final String IS_SIGN = "is_sign";
    public static final String SHOW_KEY_BOARD_IF_NEEDED = "show_key_board_if_needed";
    public static final String HIDE_SUGGEST_HINT = "hide_suggest_hint";
    public static final String BLACK_THEME = "blackTheme";
    public static final String COMMUNITY_TYPE = "community_type";
    /**
     * download. GAME_DOWNLOAD and AUTO_DOWNLOAD hold longer values and are separate keys.
     */
    public static final String DOWNLOAD = "download";
    public static final String UPDATE = "update";
    public static final String HELP_AND_FEEDBACK = "help_and_feedback";
    public static final String TOOLBOX = "toolbox";
    public static final String KEY_SHOW_PULL_DOWN_PUSH = "key_show_pull_down_push";
    public static final String CONFLICT_USER = "conflictUser";
    public static final String CONFLICT_PHONE = "conflictPhone";
    public static final String POSTER_PATH = "posterPath";
    public static final String FORMAT = "format";

    public static final String SCROLL_TO_COMMENT_AREA = "scroll_to_comment_area";
    /**
     * A parenthesised Chinese label in the same form as DOWNLOAD_JUMP_LABEL; the label on the next
     * line follows the same pattern.
     */
    public static final String XIAOMI_PUSH_LABEL = "(小米推送)";
    public static final String UMENG_PUSH_LABEL="(友盟推送)";

    public static final String IS_FREE = "is_free";
    public static final String SEQUENCE = "sequence";
    public static final String BROWSER_LABEL = "(浏览器)";
    public static final String ME_ENTITY = "me_entity";
    public static final String LAUNCH_DIALOG_LABEL = "(启动弹窗)";
    public static final String SKIP_SUCCESS_PAGE = "skipSuccessPage";
    public static final String IS_FORUM_SELECTION_DISABLED = "is_forum_selection_disabled";
    public static final String GAME_DOWNLOAD = "game_download";
    /**
     * Chinese text without parentheses, so it does not share the parenthesised form of the push
     * labels above. OTHER_SOURCE_LABEL is the same kind of value.
     */
    public static final String NOTIFICATION_PUSH_LABEL = "通知推送";
    public static final String CHOOSE_MAX_COUNT = "choose_max_count";
    public static final String OTHER_SOURCE_LABEL = "其他来源";
    public static final String VERSION_UPDATE = "versionUpdate";
    public static final String DRAFT_ID = "draft_id";
    public static final String ACTIVITY_NAME = "activity_name";
    public static final String SPLASH_AD_ID = "splash_ad_id";
    public static final String DIALOG_ID = "dialog_id";
    public static final String DSP_GAME_COLUMN = "dsp_game_column";
    public static final String SECTION_NAME = "section_name";
    public static final String COLUMN_COLLECTION_ID = "column_collection_id";
    public static final String COLUMN_COLLECTION_STYLE = "column_collection_style";
    public static final String FORUM_DETAIL = "forum_detail";
    public static final String VERSION = "version";
    public static final String OPEN_ARTICLE_IN_NEW_PAGE = "openArticleInNewPage";
    public static final String UPLOAD_VIDEO = "upload_video";
    public static final String COMMENT_ID_SNAKE_CASE = "comment_id";
    public static final String KEY_SHOW_FLOATING_WINDOW = "key_show_floating_window";
    public static final String HIDE_TOOLBAR = "hide_toolbar";
    public static final String LOCAL_PATH = "local_path";
    public static final String COMMUNITY_ARTICLE_ID = "community_article_id";
    public static final String THEROUTER_PATH = "therouter_path";
    public static final String H5_ACTIVITY_ID = "h5_activity_id";
    public static final String MESSAGE = "message";
    public static final String BBS_TYPE = "bbs_type";
    public static final String SEARCH_TYPE = "searchType";
    public static final String DIAGNOSIS = "diagnosis";
    /**
     * Bare type. GAME_TYPE, TASK_TYPE, SUBJECT_TYPE and BBS_TYPE are separate keys, as are the
     * camelCase searchType and tagType.
     */
    public static final String TYPE = "type";
    public static final String BLOCK = "block";
    /**
     * Separate from DEFAULT_TAB (default_tab) even though it ends with the same words.
     */
    public static final String COMMENT_AS_DEFAULT_TAB = "comment_as_default_tab";
}
