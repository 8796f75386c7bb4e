/*
 * Appends a timestamp query parameter to request URLs whose value stays the same for a whole
 * period, and can strip it again. Two tables keyed by full-match regexes are filled by initMap:
 * cdMap gives each URL pattern a period in milliseconds, and intervalMap gives each pattern a
 * small offset to the origin time. addTimestamp looks up the period, and getTimestamp rounds the
 * current time up to the next period boundary counted from that shifted origin. removeTimestamp
 * cuts the parameter and its separator back out.
 */
package com.gh.common.util;

import androidx.collection.ArrayMap;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class TimestampUtils {
    /**
     * Origin in epoch milliseconds from which period boundaries are counted; getTimestamp adds a
     * per-URL offset to it.
     */
    private static final long BASE = 1426608000000L;

    /**
     * Regex to offset in milliseconds; it is used only by getTimestamp, after addTimestamp has
     * chosen a nonzero period.
     */
    private static ArrayMap<String, Integer> intervalMap;

    /**
     * Regex to period in milliseconds; a missing entry and a zero value both leave the URL
     * unchanged.
     */
    private static ArrayMap<String, Integer> cdMap;

    /**
     * Must run before addTimestamp is useful: otherwise the getters create empty maps, no pattern
     * matches, and every URL is returned unchanged. Calling it again replaces both maps.
     */
    public static void initMap() {
        initIntervalMap();
        initCDMap();
    }

    // Per-URL offset added to the base time so different endpoints get different timestamps
    private static void initIntervalMap() {
        // Replaces any empty map the getter may have created earlier. Values are added straight to
        // epoch milliseconds, so 5 shifts the origin by 5 ms.
        intervalMap = new ArrayMap<>();
        // 首页
        intervalMap.put("^http://api.gamehub.example/v2d2/index/slides$", 5);
        // 插件接口
        intervalMap.put("^http://api.gamehub.example/v2d2/game/chajian$", 10);
        // 游戏中心推荐游戏
        intervalMap.put("^http://api.gamehub.example/v2d2/game/tuijian$", 15);
        // 游戏详情
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/detail$", 20);
        // 游戏摘要
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/digest$", 25);
        // 热门卡牌游戏
        intervalMap.put("^http://api.gamehub.example/v2d2/game/remenkapai$", 30);
        // 游戏动态
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/news_digest$", 35);
        // 专栏
        intervalMap.put("^http://api.gamehub.example/v2d2/game/column/.+\\?page=.+$", 40);
        // 礼包
        intervalMap.put("^http://api.gamehub.example/v2d2/support/package/.+/game/digest$", 45);
        // 单机（加载更多）
        intervalMap.put("^http://api.gamehub.example/v2d2/game/danjiyouxi\\?limit=20\\&offset=.+$", 50);
        // 新闻摘要
        intervalMap.put("^http://api.gamehub.example/v2d2/news/.+/digest$", 55);
        // 新闻详情
        intervalMap.put("^http://api.gamehub.example/v2d2/news/.+/detail$", 60);
        // 新闻推荐
        intervalMap.put("^http://api.gamehub.example/v2d2/news/.+/suggestion$", 65);
        // 游戏公告（游戏详情里的游戏动态）
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=3$", 70);
        // 资讯
        intervalMap.put("^http://api.gamehub.example/v2d2/zixun/zixun\\?limit=20\\&offset=.+$", 75);
        // 新闻列表（查看更多资讯）
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=20\\&offset=.+$", 80);
        // 原创
        intervalMap.put("^http://api.gamehub.example/v2d2/zixun/yuanchuang\\?limit=20\\&offset=.+$", 85);
        // 游戏动态
        intervalMap.put("^http://api.gamehub.example/v2d2/news\\?type_group=.+\\&offset=.+\\&limit=20$", 90);
        // 全部关注
        intervalMap.put("^http://api.gamehub.example/v2d2/zixun/guanzhu\\?key=.+\\&limit=20\\&offset=.+$", 95);
        // 新闻列表
        intervalMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=20\\&offset=.+\\&type=.+$", 100);
        // 关注
        intervalMap.put("^http://api.gamehub.example/v2d2/zixun/guanzhu\\?game_id=.+\\&limit=20\\&offset=.+$", 105);
        // 搜索新闻
        intervalMap.put("^http://api.gamehub.example/v2d2/search/news\\?game_id=.+\\&keyword=.+\\&page=.+\\&limit=20$",
                110);
        // 搜索游戏
        intervalMap.put("^http://api.gamehub.example/v2d2/search/game\\?keyword=.+$", 115);
        // 平台配置
        intervalMap.put("^http://api.gamehub.example/v2d2/support/setting/platform$", 120);
        // 更新包接口
        intervalMap.put("^http://api.gamehub.example/v2d2/update/package/.+$", 125);
        // 更新包接口
        intervalMap.put("^http://api.gamehub.example/v2d2/update/game/.+/package/.+$", 130);
        // 最新评论
        intervalMap.put("^http://comment.gamehub.example/v1d0/article/.+/comment\\?limit=10\\&offset=.+$", 135);
        // 最热评论
        intervalMap.put("^http://comment.gamehub.example/v1d0/article/.+/comment\\?order=hot\\&limit=10\\&offset=.+$",
                140);
    }

    // Cache period in milliseconds per URL; 0 means no timestamp is added
    private static void initCDMap() {
        // Values are milliseconds: 300000 is five minutes, 600000 ten and 60000 one.
        cdMap = new ArrayMap<>();
        // 首页
        cdMap.put("^http://api.gamehub.example/v2d2/index/slides$", 300000);
        // 插件接口
        cdMap.put("^http://api.gamehub.example/v2d2/game/chajian$", 300000);
        // 游戏中心推荐游戏
        cdMap.put("^http://api.gamehub.example/v2d2/game/tuijian$", 300000);
        // 游戏详情
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/detail$", 300000);
        // 游戏摘要
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/digest$", 300000);
        // 热门卡牌游戏
        cdMap.put("^http://api.gamehub.example/v2d2/game/remenkapai$", 300000);
        // 游戏动态
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/news_digest$", 300000);
        // 专栏
        cdMap.put("^http://api.gamehub.example/v2d2/game/column/.+\\?page=.+$", 300000);
        // 礼包
        cdMap.put("^http://api.gamehub.example/v2d2/support/package/.+/game/digest$", 300000);
        // 单机（加载更多）
        cdMap.put("^http://api.gamehub.example/v2d2/game/danjiyouxi\\?limit=20\\&offset=.+$", 300000);
        // 新闻摘要
        cdMap.put("^http://api.gamehub.example/v2d2/news/.+/digest$", 600000);
        // 新闻详情
        cdMap.put("^http://api.gamehub.example/v2d2/news/.+/detail$", 600000);
        // 新闻推荐
        cdMap.put("^http://api.gamehub.example/v2d2/news/.+/suggestion$", 600000);
        // 游戏公告（游戏详情里的游戏动态）
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=3$", 600000);
        // 资讯
        cdMap.put("^http://api.gamehub.example/v2d2/zixun/zixun\\?limit=20\\&offset=.+$", 600000);
        // 新闻列表（查看更多资讯）
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=20\\&offset=.+$", 600000);
        // 原创
        cdMap.put("^http://api.gamehub.example/v2d2/zixun/yuanchuang\\?limit=10\\&offset=.+$", 600000);
        // 游戏动态
        cdMap.put("^http://api.gamehub.example/v2d2/news\\?type_group=.+\\&offset=.+\\&limit=20$", 600000);
        // 全部关注
        cdMap.put("^http://api.gamehub.example/v2d2/zixun/guanzhu\\?key=.+\\&limit=20\\&offset=.+$", 600000);
        // 新闻列表
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/news\\?limit=20\\&offset=.+\\&type=.+$", 600000);
        // 关注
        cdMap.put("^http://api.gamehub.example/v2d2/zixun/guanzhu\\?game_id=.+\\&limit=20\\&offset=.+$", 600000);
        // 搜索新闻
        cdMap.put("^http://api.gamehub.example/v2d2/search/news\\?game_id=.+\\&keyword=.+\\&page=.+\\&limit=20$", 600000);
        // 搜索游戏
        cdMap.put("^http://api.gamehub.example/v2d2/search/game\\?keyword=.+$", 300000);
        // 平台配置
        cdMap.put("^http://api.gamehub.example/v2d2/support/setting/platform$", 600000);
        // 更新包接口
        cdMap.put("^http://api.gamehub.example/v2d2/update/package/.+$", 300000);
        // 更新包接口
        cdMap.put("^http://api.gamehub.example/v2d2/update/game/.+/package/.+$", 300000);
        // 最新评论
        cdMap.put("^http://comment.gamehub.example/v1d0/article/.+/comment\\?limit=10\\&offset=.+$", 60000);
        // 最热评论
        cdMap.put("^http://comment.gamehub.example/v1d0/article/.+/comment\\?order=hot\\&limit=10\\&offset=.+$", 60000);
        // 关注游戏
        cdMap.put("^http://api.gamehub.example/v2d2/device/.+/concern$", 0);
        // Zero entries give the same result as no entry at all: addTimestamp sees cd == 0 and
        // returns the URL without a timestamp.
        cdMap.put("^http://api.gamehub.example/v2d2/device/.+/concern/.+$", 0);
        // 下载统计
        cdMap.put("^http://api.gamehub.example/v2d2/stat/download$", 0);
        // 免责声明
        cdMap.put("^http://api.gamehub.example/v2d2/disclaimer$", 0);
        // 搜索游戏默认词
        cdMap.put("^http://api.gamehub.example/v2d2/search/game/default$", 0);
        // 升级
        cdMap.put("^http://api.gamehub.example/v2d2/support/upgrade\\?version=.+\\&channel=.+$", 0);
        // 获取服务器时间
        cdMap.put("^http://api.gamehub.example/v2d2/support/time/current$", 0);
        // UI配置
        cdMap.put("^http://api.gamehub.example/v2d2/support/setting/ui$", 0);
        // 下载器升级
        cdMap.put("^http://api.gamehub.example/v2d2/support/download_status\\?version=.+\\&channel=.+$", 0);
        // 用户反馈
        cdMap.put("^http://api.gamehub.example/v2d2/support/suggestion$", 0);
        // 获取开服数据
        cdMap.put("^http://api.gamehub.example/v2d2/game/.+/serverInfo$", 0);
        // 获取待激活礼包
        cdMap.put("^http://api.gamehub.example/v2d2/support/package/unused\\?skip=.+$", 0);
    }

    /**
     * Creates an empty map instead of returning null, so lookups before initMap find nothing
     * rather than throwing.
     */
    private static ArrayMap<String, Integer> getIntervalMap() {
        if (intervalMap == null) {
            intervalMap = new ArrayMap<>();
        }
        return intervalMap;
    }

    private static ArrayMap<String, Integer> getCdMap() {
        if (cdMap == null) {
            cdMap = new ArrayMap<>();
        }
        return cdMap;
    }

    /**
     * cd must be nonzero; addTimestamp only calls this after checking that. The result is the
     * first boundary at or after now, on a grid of step cd that starts at the shifted origin.
     */
    public static long getTimestamp(String url, int cd) {
        long base = BASE;
        // Stops at the first pattern that matches. ArrayMap does not iterate in insertion order,
        // so when two patterns overlap, which one wins does not follow the order of the put calls.
        for (String regex : getIntervalMap().keySet()) {
            if (Pattern.matches(regex, url)) {
                Utils.log("url add base = " + url);
                // A URL with no matching pattern keeps the unshifted BASE origin.
                base += getIntervalMap().get(regex);
                break;
            }
        }
        long now = System.currentTimeMillis();
        Utils.log("url now timestamp = " + now);
        // Example: cd = 300000 and now - base = 650000 give ceil(2.17) = 3, so the result is base
        // + 900000. Any now up to that point gives the same value, and an exact boundary maps to
        // itself.
        return (long) (base + Math.ceil((double) (now - base) / cd) * cd);
    }

    /**
     * Null or empty input is returned as is. Otherwise the first matching cdMap pattern picks the
     * period, and the URL gets the parameter only if that period is nonzero.
     */
    public static String addTimestamp(String url) {
        if (!TextUtils.isEmpty(url)) {
            int cd = 0;
            // Matching uses the URL before any timestamp is appended, and getTimestamp later
            // matches that same string against intervalMap.
            for (String regex : getCdMap().keySet()) {
                if (Pattern.matches(regex, url)) {
                    cd = getCdMap().get(regex);
                    break;
                }
            }
            if (cd != 0) {
                // Picks the separator: "&" when a query string already exists, otherwise "?" to
                // start one.
                if (url.contains("?")) {
                    url += "&timestamp=" + getTimestamp(url, cd);
                    Utils.log("url = " + url);
                } else {
                    url += "?timestamp=" + getTimestamp(url, cd);
                    Utils.log("url = " + url);
                }
            }
            // Reached both with and without an appended timestamp, since cd stays 0 when no
            // pattern matches.
            return url;
        } else {
            return url;
        }
    }

    /**
     * Reverses addTimestamp. The URL must be non-null, and "timestamp" must not be at index 0,
     * because the character before it is read as the separator.
     */
    public static String removeTimestamp(String url) {
        // Uses the last occurrence, matching addTimestamp, which always appends the parameter at
        // the end.
        int index = url.lastIndexOf("timestamp");
        if (index == -1) return url;
        String param = url.substring(index);
        // Keeps the separator in front of the parameter ("?" or "&") so it can be reused if other
        // parameters follow.
        String con = url.substring(index - 1, index);
        // Drops the separator and everything after it. Example: "a?x=1&timestamp=5" becomes
        // "a?x=1".
        String result = url.substring(0, index - 1);
        index = param.indexOf("&");
        // If other parameters follow, they are joined back with the saved separator. Example:
        // "a?timestamp=5&b=1" gives result "a", con "?" and the remainder "b=1", so the output is
        // "a?b=1".
        if (index != -1) {
            result = result + con + param.substring(index + 1);
        }
        return result;
    }
}
