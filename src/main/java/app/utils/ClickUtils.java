package app.utils;

/**
 * The click throttle of com.gh.common.util.ClickUtils, with the forms its app callers use.
 */
public class ClickUtils extends com.gh.common.util.ClickUtils {

    public static boolean isFastClick(int id) {
        return isFastDoubleClick(id);
    }

    public static boolean isFastClick(int id, long interval) {
        return isFastDoubleClick(id, interval);
    }

    public static boolean isDoubleClick(int id, long interval) {
        return isFastDoubleClick(id, interval);
    }
}
