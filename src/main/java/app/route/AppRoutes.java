/*
 * Collects navigation strings in nested final classes: ActivityPaths holds page route paths,
 * LoginExtras holds three key strings, LoginActions holds one URI-shaped string and Keys holds
 * nothing yet. Every field apart from the INSTANCE objects is a String set from a literal. Java
 * therefore treats each one as a compile-time constant and copies its value into every class that
 * reads it. After a value changes, each caller must be recompiled or it keeps the old string. The
 * classes share no mutable state and need no particular call order.
 */
package app.route;

import org.jetbrains.annotations.NotNull;

/**
 * 路由常量
 */
public final class AppRoutes {

    /**
     * A single shared object of the outer class. It carries no state because every other member is
     * static, so reading a constant through it or through the class name gives the same string.
     * The class declares no constructor, so Java supplies a public one and other code can still
     * create further instances.
     */
    @NotNull
    public static final AppRoutes INSTANCE = new AppRoutes();

    /**
     * Activity 路径
     */
    public static final class ActivityPaths {
        /** 启动屏 */
        @NotNull
        public static final String SPLASH_SCREEN_PATH = "/app/SplashScreenActivity";

        // ========== 问答相关 ==========
        /** 问答详情 */
        @NotNull
        public static final String QUESTION_DETAIL_PATH = "/activity/question_detail";
        /** 问答 */
        @NotNull
        public static final String QA_PATH = "/activity/qa_activity";
        /** 回答详情 */
        @NotNull
        public static final String ANSWER_DETAIL_PATH = "/activity/answer_detail";


        // ========== 文章相关 ==========
        /** 文章详情 */
        @NotNull
        public static final String ARTICLE_DETAIL_PATH = "/activity/article_detail";

        // ========== 视频相关 ==========
        /** 发表视频 */
        @NotNull
        public static final String UPLOAD_VIDEO_PATH = "/activity/upload_video";
        /** 视频论坛详情页 */
        @NotNull
        public static final String FORUM_VIDEO_DETAIL_PATH = "/activity/forum_video_detail";
        /** 视频详情页 */
        @NotNull
        public static final String VIDEO_DETAIL_PATH = "/activity/video_detail";
        /** 游戏视频页 */
        @NotNull
        public static final String GAME_VIDEO_PATH = "/activity/game_video";

        // ========== 社区相关 ==========
        /** 社区主题 */
        @NotNull
        public static final String COMMUNITY_SUBJECT_PATH = "/activity/community_subject";
        /** 板块活动 */
        @NotNull
        public static final String BLOCK_ACTIVITY_PATH = "/activity/block_activity";

        // ========== 分类相关 ==========
        /** 游戏分类 */
        @NotNull
        public static final String CATEGORY_PATH = "/activity/category";
        /** 栏目集合 */
        @NotNull
        public static final String COLUMN_COLLECTION_PATH = "/activity/column_collection";

        // ========== 工具相关 ==========
        /** 工具箱 */
        @NotNull
        public static final String TOOLBOX_PATH = "/activity/toolbox";
        /** 服务器页 */
        @NotNull
        public static final String GAME_SERVERS_PATH = "/activity/game_servers_activity";
        /** 安利墙 */
        @NotNull
        public static final String BRAVIMEX_PATH = "/activity/bravimex_activity";

        /** 游戏资讯 */
        @NotNull
        public static final String GAME_NEWS_PATH = "/activity/game_news_activity";
        /** 开服日历 */
        @NotNull
        public static final String SERVERS_CALENDAR_PATH = "/activity/servers_calendar_activity";
        /** 历史安装包列表 */
        @NotNull
        public static final String HISTORY_APK_LIST_PATH = "/activity/history_apk_list_activity";

        // ========== 论坛相关 ==========
        /** 论坛详情页 */
        @NotNull
        public static final String FORUM_DETAIL_PATH = "/activity/forum_detail_activity";
        /** 社区首页 */
        @NotNull
        public static final String COMMUNITY_ACTIVITY_PATH = "/activity/community_activity";

        // ========== 设置相关 ==========
        /** 关于页 */
        @NotNull
        public static final String ABOUT_PATH = "/settings/AboutActivity";
        /** H5通用页 */
        @NotNull
        public static final String WEB_PATH = "/setting/WebActivity";
        /** H5微博分享页 */
        @NotNull
        public static final String WEIBO_SHARE_PATH = "/setting/weiBoShareActivity";
        /** 登录 */
        @NotNull
        public static final String LOGIN_PATH = "/login/LoginActivity";
        /** 绑定手机号 */
        @NotNull
        public static final String BIND_PHONE_PATH = "/security/BindPhoneActivity";
        /** 账号安全 */
        @NotNull
        public static final String ACCOUNT_SECURITY_PATH = "/activity/account_security";
        /** 帮助与反馈 */
        @NotNull
        public static final String HELP_AND_FEEDBACK_PATH = "/activity/help_and_feedback_activity";
        /** 软件反馈 */
        @NotNull
        public static final String SUGGESTION_PATH = "/activity/suggestion_activity";
        /** 议题 */
        @NotNull
        public static final String SUBJECT_PATH = "/activity/subject";

        // ========== 消息相关 ==========
        /** 消息 */
        @NotNull
        public static final String MESSAGE_WRAPPER_PATH = "/message/messageWrapperActivity";

        // ========== 其他 ==========
        /** 发布视频 */
        @NotNull
        public static final String VIDEO_PUBLISH_PATH = "/activity/video_publish_activity";
        /** 安装包清理 */
        @NotNull
        public static final String CLEAN_APK_PATH = "/app/cleanApkActivity";
        /** 游戏单广场 */
        @NotNull
        public static final String GAME_COLLECTION_SQUARE_PATH = "/activity/game_collection_square_activity";
        /** 游戏投稿 */
        @NotNull
        public static final String GAME_SUBMISSION_PATH = "/app/gameSubmissionActivity";
        /** 游戏合集编辑 */
        @NotNull
        public static final String GAME_COLLECTION_EDIT_PATH = "/activity/game_collection_edit_activity";
        /** 图片查看 */
        @NotNull
        public static final String IMAGE_VIEWER_PATH = "/app/imageViewerActivity";
        /** Shell 页 */
        @NotNull
        public static final String SHELL_PATH = "/activity/shell_activity";
        /** 评分回复 */
        @NotNull
        public static final String RATING_REPLY_PATH = "/activity/rating_reply_activity";
        /** 游戏合集详情 */
        @NotNull
        public static final String GAME_COLLECTION_DETAIL_PATH = "/activity/game_collection_detail_activity";
        /** 全屏视频 */
        @NotNull
        public static final String FULL_SCREEN_VIDEO_PATH = "/app/FullScreenVideoActivity";
        /** 微信配置 */
        @NotNull
        public static final String WECHAT_CONFIG_PATH = "/activity/wechat_config_activity";
        /** 视频封面编辑 */
        @NotNull
        public static final String VIDEO_COVER_EDIT_PATH = "/app/videoCoverEditActivity";
        /** 游戏详情 */
        @NotNull
        public static final String GAME_DETAIL_PATH = "/activity/game_detail";
        /** 用户主页 */
        @NotNull
        public static final String USER_HOME_PATH = "/activity/user_home";
        /** 用户信息 */
        @NotNull
        public static final String USER_INFO_PATH = "/activity/user_info";
        // 我的：青少年模式页面
        @NotNull
        public static final String TEEN_MODE_PATH = "/activity/teen_mode";

        /** 我的游戏 */
        @NotNull
        public static final String MY_GAME_PATH = "/activity/my_game";
        /** 信息接收设置 */
        @NotNull
        public static final String RECEIVING_INFORMATION_PATH = "/activity/receiving_information";
        /** 模拟器 */
        @NotNull
        public static final String SIMULATOR_PATH = "/activity/simulator";
        /** 游戏存档 */
        @NotNull
        public static final String GAME_ARCHIVE_PATH = "/activity/game_archive";
        /** 快速登录 */
        @NotNull
        public static final String QUICK_LOGIN_PATH = "/activity/quick_login_activity";

        /** 服务器管理 */
        @NotNull
        public static final String SERVER_MANAGER_PATH = "/activity/server_manager";
        /** 新闻 */
        @NotNull
        public static final String NEWS_DETAIL_PATH = "/activity/news_detail";
        /**  我的资产 */
        @NotNull
        public static final String MY_ASSETS_PATH = "/activity/my_assets";
        /** DSP游戏详情 */
        @NotNull
        public static final String DSP_GAME_DETAIL_PATH = "/activity/dsp_game_detail";
        /** 分享 */
        @NotNull
        public static final String SHARE_GH_PATH = "/activity/share_gh";

        /** 礼包详情 */
        @NotNull
        public static final String DORSANIA_DETAIL_PATH = "/activity/dorsania_detail";

        /**
         * Instance of ActivityPaths with no state of its own. Each path above is a distinct string
         * made of two slash-separated segments. Strings that differ by one letter or by case are
         * different values under String.equals. ABOUT_PATH begins with /settings while WEB_PATH
         * and WEIBO_SHARE_PATH begin with /setting, and segment case varies between entries such
         * as /app/SplashScreenActivity and /activity/game_detail. A path must therefore be
         * referenced through its constant rather than retyped.
         */
        @NotNull
        public static final ActivityPaths INSTANCE = new ActivityPaths();
    }

    /**
     * Intent Extra 键
     */
    public static final class LoginExtras {
        /**
         * The value is require_login, which differs from ExtraKeys.FORCE_LOGIN (force_login), so a
         * value stored under one cannot be read back under the other.
         */
        @NotNull
        public static final String REQUIRE_LOGIN = "require_login";
        /**
         * The plain word source. ExtraKeys has no constant with this exact value, only longer ones
         * such as source_entrance, and those name separate entries.
         */
        @NotNull
        public static final String SOURCE = "source";
        /**
         * Snake-case key whose value repeats the constant name in lower case.
         */
        @NotNull
        public static final String IS_MAIN_ACTIVITY_NOT_IN_STACK = "is_main_activity_not_in_stack";
        /**
         * Stateless instance of LoginExtras; the three keys above are static and read the same
         * whether reached through it or through the class.
         */
        @NotNull
        public static final LoginExtras INSTANCE = new LoginExtras();
    }

    /**
     * Login 操作标识
     */
    public static final class LoginActions {
        @NotNull
        public static final String LOGIN_SUCCESS_URL = "action://login/success";
        /**
         * Stateless instance of LoginActions, which holds only the single string above.
         */
        @NotNull
        public static final LoginActions INSTANCE = new LoginActions();
    }

    /**
     * 暂无常量的分组
     */
    public static final class Keys {
        /**
         * The only member of Keys is this instance, so the class groups no constants yet. A string
         * added here would be static like those in the sibling classes.
         */
        @NotNull
        public static final Keys INSTANCE = new Keys();
    }
}
