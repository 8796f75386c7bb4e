/*
 * Passes a string map from one page to the next through a single static slot. saveData tags the
 * map with the identity hash of the current activity. consumeData returns the map only when the
 * previous activity's identity hash matches that tag, then clears the slot so the map is read
 * once. A later saveData overwrites any unread map.
 */
package app.utils;

import android.app.Activity;

import java.util.HashMap;

import app.utils.ActivityStack;

import kotlin.Pair;

/** 页面跳转数据辅助类，存在静态变量里，读取后清空 */
public final class PageSwitchDataHelper {

    @org.jetbrains.annotations.NotNull
    public static final String KEY_BUSINESS_ID = "page_business_id";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_BUSINESS_NAME = "page_business_name";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_BUSINESS_TYPE = "page_business_type";
    @org.jetbrains.annotations.NotNull
    public static final String KEY_GAME_DETAIL_RECOMMEND = "page_game_detail_recommend";
    /**
     * Holds at most one pending map; the first element is the identity-hash key of the activity
     * that saved it.
     */
    @org.jetbrains.annotations.Nullable
    public static Pair<String, ? extends HashMap<String, String>> cachedData;

    @org.jetbrains.annotations.NotNull
    public static final PageSwitchDataHelper INSTANCE = new PageSwitchDataHelper();

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.Nullable
    public static final HashMap<String, String> consumeData() {
        // The previous activity has to match the saver, so a page only receives data saved by the
        // activity just below it in the stack.
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity != null) {
            String activityKey = String.valueOf(System.identityHashCode(activity));
            Pair<String, ? extends HashMap<String, String>> pair = cachedData;
            if (activityKey.equals(pair != null ? pair.getFirst() : null)) {
                Pair<String, ? extends HashMap<String, String>> pair2 = cachedData;
                if ((pair2 != null ? pair2.getSecond() : null) != null) {
                    Pair<String, ? extends HashMap<String, String>> pair3 = cachedData;
                    HashMap<String, String> second = pair3.getSecond();
                    // Clearing before returning makes any second call return null.
                    cachedData = null;
                    return second;
                }
            }
        }
        return null;
    }

    @kotlin.jvm.JvmStatic
    public static final void saveData(@org.jetbrains.annotations.NotNull HashMap<String, String> data) {
        // When there is no current activity nothing is stored, and any earlier pending map stays.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            cachedData = new Pair<>(String.valueOf(System.identityHashCode(activity)), data);
        }
    }
}
