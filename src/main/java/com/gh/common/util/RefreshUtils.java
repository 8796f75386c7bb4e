/*
 * Reports each finished list refresh as a single MtaHelper statistics event.
 */
package com.gh.common.util;

/**
 * 列表刷新结束后的统计：新内容条数，以及刷新是用户下拉还是自动触发。
 */
public class RefreshUtils {

    public static void onRefreshFinished(int count, boolean pulled) {
        MtaHelper.onEvent("刷新", pulled ? "下拉刷新" : "自动刷新", String.valueOf(count));
    }
}
