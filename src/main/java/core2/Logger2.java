/*
 * Static logging facade that routes each message by level, with each level guarded by its own
 * ENABLE constant. Callers pass a tag with a plain message, a message plus a throwable, or a
 * format string plus arguments. The format variants build their text with String.format under
 * Locale.US. reportThrowable unwraps at most one cause level and then hands the result to
 * reportCause.
 */
package core2;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Locale;

/**
 * Only the debug and error levels forward to SentryLogcatAdapter; the other levels produce no output. The ENABLE
 * flags are compile-time constants, so a false flag removes that level's branch.
 */
public class Logger2 {

    /**
     * 是否输出最详细的Log
     */
    public static final boolean ENABLE_VERBOSE = true;
    /**
     * 是否输出调试信息
     */
    public static final boolean ENABLE_DEBUG = true;
    /**
     * 是否输出普通信息
     */
    public static final boolean ENABLE_INFO = true;
    /**
     * 是否输出警告信息
     */
    public static final boolean ENABLE_WARN = true;
    /**
     * 是否输出错误信息
     */
    public static final boolean ENABLE_ERROR =  true;

    public static void verbose(String tag, String msg) {
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable throwable) {
    }

    /**
     * Formatting under Locale.US keeps digits and decimal separators the same on every device
     * locale.
     */
    public static void verboseFormat(String tag, String format, Object... args) {
        if (ENABLE_VERBOSE) {
            String.format(Locale.US, format, args);
        }
    }

    public static void debug(String tag, String msg) {
        if (ENABLE_DEBUG) {
            SentryLogcatAdapter.d(tag, msg);
        }
    }

    /**
     * The tag, the message and the throwable are all handed on together, so the stack trace
     * travels with the debug message.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable throwable) {
        if (ENABLE_DEBUG) {
            SentryLogcatAdapter.d(tag, msg, throwable);
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        if (ENABLE_DEBUG) {
            // The string is fully built before the adapter sees it, so the format and its args
            // must match or String.format throws.
            SentryLogcatAdapter.d(tag, String.format(Locale.US, format, args));
        }
    }

    public static void info(String tag, String msg) {
    }

    public static void infoWithThrowable(String tag, String msg, Throwable throwable) {
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (ENABLE_INFO) {
            String.format(Locale.US, format, args);
        }
    }

    /**
     * The throwable must be non-null, because getCause is called on it directly.
     */
    public static void reportThrowable(Throwable throwable) {
        if (ENABLE_INFO) {
            Throwable cause = throwable.getCause();
            // Only one level is unwrapped. For a RuntimeException wrapping an IOException,
            // reportCause receives the IOException. A throwable with no cause is passed on as
            // itself.
            reportCause(cause != null ? cause : throwable);
        }
    }

    public static void reportCause(Throwable throwable) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void warnWithThrowable(String tag, String msg, Throwable throwable) {
    }

    public static void warnFormat(String tag, String format, Object... args) {
        if (ENABLE_WARN) {
            String.format(Locale.US, format, args);
        }
    }

    public static void error(String tag, String msg) {
        if (ENABLE_ERROR) {
            SentryLogcatAdapter.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        if (ENABLE_ERROR) {
            // The throwable is forwarded alongside the tag and message, so the error entry carries
            // its stack trace.
            SentryLogcatAdapter.e(tag, msg, throwable);
        }
    }

    public static void errorFormat(String tag, String format, Object... args) {
        if (ENABLE_ERROR) {
            // This uses the same Locale.US formatting as debugFormat, so formatted numbers do not
            // depend on the device locale.
            SentryLogcatAdapter.e(tag, String.format(Locale.US, format, args));
        }
    }
}
