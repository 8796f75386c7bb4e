/*
 * Receives uncaught-exception callbacks and logs each one as a crash event, classified by what its
 * message contains. handleUncaughtException hands the work to a new thread, where reportCrash
 * picks the crash type and decides whether the message text goes along as detail.
 */
package app.common;

import runtime.CrashType;

import com.lg.core.common.log.NewFlatLogUtils;

import kotlin.text.StringsKt;

import crash.UncaughtExceptionHandler;

import org.jetbrains.annotations.NotNull;

/***
 * 异常处理器。在新线程中按错误信息分类，将未捕获的异常记录到日志系统
 */
public final class UncaughtExceptionReporter implements UncaughtExceptionHandler {
    public UncaughtExceptionReporter() {
        super();
    }
    
    /**
     * Matching is case-sensitive and the first marker found wins, so a message containing both
     * markers counts as a remote-server failure. Only the fallback branch attaches the message
     * itself.
     */
    public static final void reportCrash(java.lang.String errorMsg, java.lang.String packageName) {
        if (errorMsg.length() > 0) {
            if (StringsKt.contains(errorMsg, "transact remote server failed", false)) {
                NewFlatLogUtils.logCrash(packageName, CrashType.REMOTE_SERVER_FAILED.getCrashType(), "");
            } else if (StringsKt.contains(errorMsg, "#broken_game#", false)) {
                NewFlatLogUtils.logCrash(packageName, CrashType.BROKEN_GAME.getCrashType(), "");
            } else {
                NewFlatLogUtils.logCrash(packageName, CrashType.UNCAUGHT_EXCEPTION.getCrashType(), errorMsg);
            }
        } else {
            NewFlatLogUtils.logCrash(packageName, CrashType.UNCAUGHT_EXCEPTION.getCrashType(), "");
        }
    }
    
    @java.lang.Override()
    public void handleUncaughtException(@NotNull()
    java.lang.String packageName, @NotNull()
    java.lang.String errorMsg) {
        // The callback's arguments arrive as (packageName, errorMsg) while reportCrash takes them
        // in the reverse order.
        new Thread(() -> reportCrash(errorMsg, packageName)).start();
    }
}
