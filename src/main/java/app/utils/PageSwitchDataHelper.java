package app.utils;

import android.app.Activity;

import java.util.HashMap;

import lifecycle.ActivityStack;

import za0.u0_2;

/** 页面跳转数据辅助类，存在静态变量里，读取后清空 */
public final class PageSwitchDataHelper {

    @sj0.l_2
    public static final String KEY_BUSINESS_ID = "page_business_id";
    @sj0.l_2
    public static final String KEY_BUSINESS_NAME = "page_business_name";
    @sj0.l_2
    public static final String KEY_BUSINESS_TYPE = "page_business_type";
    @sj0.l_2
    public static final String KEY_GAME_DETAIL_RECOMMEND = "page_game_detail_recommend";
    /**
     * Holds at most one entry; each saveData replaces the previous one.
     */
    @sj0.m_2
    public static u0_2<String, ? extends HashMap<String, String>> cachedData;

    @sj0.l_2
    public static final PageSwitchDataHelper INSTANCE = new PageSwitchDataHelper();

    @xb0.n_2
    @sj0.m_2
    public static final HashMap<String, String> consumeData() {
        // The saver is expected to be the page below the reader, so the key is taken from the
        // previous activity, not the current one.
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity != null) {
            String activityKey = String.valueOf(System.identityHashCode(activity));
            u0_2<String, ? extends HashMap<String, String>> pair = cachedData;
            // On a key mismatch the data stays cached and null is returned.
            if (activityKey.equals(pair != null ? pair.getFirst() : null)) {
                u0_2<String, ? extends HashMap<String, String>> pair2 = cachedData;
                if ((pair2 != null ? pair2.getSecond() : null) != null) {
                    u0_2<String, ? extends HashMap<String, String>> pair3 = cachedData;
                    HashMap<String, String> second = pair3.getSecond();
                    // Cleared on read, so the data can be consumed only once.
                    cachedData = null;
                    return second;
                }
            }
        }
        return null;
    }

    @xb0.n_2
    public static final void saveData(@sj0.l_2 HashMap<String, String> data) {
        // Nothing is saved when there is no current activity.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            // Identity hash, not equals, ties the entry to this exact activity instance.
            cachedData = new u0_2<>(String.valueOf(System.identityHashCode(activity)), data);
        }
    }
}
