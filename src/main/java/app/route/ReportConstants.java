package app.route;

/**
 * Report and feedback reasons offered in the report / dislike dialogs, and the keys that mark the
 * installed-games hint as seen.
 */
public class ReportConstants {
    /** Reasons for reporting a comment or rating; the last one lets the user type a remark. */
    public static final String[] REPORT_LIST = {"垃圾广告营销", "恶意攻击谩骂", "淫秽色情信息", "违法有害信息", "其他原因"};

    /** Reasons offered when the user dislikes a recommended game; the chosen text is sent. */
    public static final String[] FEEDBACK_REASON_LIST = {"不感兴趣", "已经玩过", "不喜欢这类游戏"};

    /** Set once the installed games were marked on the user's home page. */
    public static final String SP_MARK_INSTALLED_GAME_USER_HOME = "sp_mark_installed_game_user_home";

    /** Set once the installed games were marked in "my games". */
    public static final String SP_MARK_INSTALLED_GAME_MY_GAME = "sp_mark_installed_game_my_game";
}
