/*
 * Gathers app-wide numbers and strings: page size, cooldowns in milliseconds, download limits and
 * message codes, intent keys, and the input rules and regular expressions used to check account,
 * password and phone input.
 */
package com.gh.common.constant;

/**
 * 常量
 */
public class Constants {

    /**
     * 服务器返回的数据显示的个数
     */
    public static final int DATA_AMOUNT = 20;

    /**
     * 游戏更新时间
     */
    public static final int UPDATE_CD = 300000;

    /**
     * 评论时间间隔
     */
    public static final int COMMENT_CD = 60000;

    /**
     * 下载信息
     */
    public static final String KEY_DOWNLOAD_ACTION = "key_download_action";
    public static final String KEY_DOWNLOAD_ENTRY = "key_download_entry";

    /**
     * 允许最大下载线程数
     */
    public static final int MAX_DOWNLOAD_THREAD_SIZE = 3;

    /**
     * 允许同时下载最大任务数
     */
    public static final int MAX_DOWNLOADING_SIZE = 3;

    /**
     * 下载任务消息类型
     */
    public static final int CONTINUE_DOWNLOAD_TASK = 0x123;
    /**
     * PAUSE and ROLL continue the sequence after CONTINUE_DOWNLOAD_TASK, and the two feedback
     * codes below follow on, so all five codes stay distinct.
     */
    public static final int PAUSE_DOWNLOAD_TASK = 0x124;
    public static final int DOWNLOAD_ROLL = 0x125;

    /**
     * 反馈类型
     */
    public static final int SEND_NEWS_FEEDBACK = 0x126;
    public static final int SEND_COMMENT_FEEDBACK = 0x127;

    /**
     * 输入规则
     */
    public static final String INPUT_RULE = "0123456789abcdefghijklnmopqrstuvwxyzABCDEFGHIJKLNMOPQRSTUVWXYZ_";

    /**
     * 正则：账号
     */
    public static final String REGEX_ACCOUNT = "^[a-zA-Z_]\\w{5,17}$";
    /**
     * 正则：密码
     */
    public static final String REGEX_PASSWORD = "^[a-zA-Z]\\w{5,31}$";
    /**
     * 正则：手机号
     */
    public static final String REGEX_MOBILE = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

    /**
     * 间隔时间
     */
    public static final int GAME_CD = 1000 * 60 * 5;// 游戏时间
    /**
     * All cooldowns are in milliseconds. 1000 * 60 * 10 is 600000, or ten minutes, while GAME_CD
     * and SEARCH_CD work out to 300000, the same as UPDATE_CD.
     */
    public static final int NEWS_CD = 1000 * 60 * 10;// 资讯时间
    public static final int PLATFORM_CD = 1000 * 60 * 10;// 平台时间
    public static final int SEARCH_CD = 1000 * 60 * 5;// 热搜时间

    /**
     * One second in milliseconds, matching the unit of the cooldowns above.
     */
    public static final long SPEED_CHECK_INTERVAL = 1000;

}
