package helper;

/**
 * Log helper that HaloApp initialises at the end of onCreate with an empty tag.
 */
public final class LogHelper {
    public static String tag = "";

    public static void init(String tag) {
        LogHelper.tag = tag;
    }
}
