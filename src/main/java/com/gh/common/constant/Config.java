/*
 * Holds the base addresses of the four backend services and the name of the shared-preferences
 * file, and reads one display flag from that file.
 */
package com.gh.common.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置信息
 */
public class Config {

    /**
     * 数据接口服务器地址
     */
    public static final String DATA_HOST = "http://data.gamehelper.example/";

    /**
     * 主业务接口服务器地址
     */
    public static final String HOST = "http://api.gamehelper.example/v2d2/";

    /**
     * 评论接口服务器地址
     */
    public static final String COMMENT_HOST = "http://comment.gamehelper.example/v1d0/";

    /**
     * 用户中心接口服务器地址
     */
    public static final String USER_HOST = "http://user.gamehelper.example/v1d0/";
    /**
     * 应用配置信息存储区域标识
     */
    public static final String PREFERENCE = "ghzhushou";

    /**
     * 读取isShow配置，默认为true
     *
     * @param mContext 上下文指针
     * @return 是否显示
     */
    public static boolean isShow(Context mContext) {
        // The file is opened in private mode under the name in PREFERENCE. Any code that reads or
        // writes this flag must use the same name, or it will see a separate file.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(Config.PREFERENCE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isShow", true);
    }

}
