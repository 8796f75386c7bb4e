/*
 * Posts work and tips to the main thread through one handler held by a single instance, so callers
 * on any thread share one queue.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import toast.ToastUtils;

/**
 * One main-thread handler shared by the fragments: posted work, and tips shown from any thread.
 */
public final class HandlerUtils {
    private static final HandlerUtils INSTANCE = new HandlerUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * A null token removes every pending callback and message on this handler, including tips not
     * yet shown.
     */
    public void removeAll() {
        handler.removeCallbacksAndMessages(null);
    }

    public void showTip(Context context, String message) {
        handler.post(() -> ToastUtils.show(context, message));
    }
}
