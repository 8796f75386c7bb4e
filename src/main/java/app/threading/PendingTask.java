/*
 * Holds one Runnable in a static field and runs it either directly or through a Handler on the
 * main looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * 保存一个待执行的任务，并可将其投递到主线程执行
 */
public final class PendingTask {
    @NotNull
    public static final PendingTask INSTANCE = new PendingTask();
    @NotNull
    public static final android.os.Handler handler = new Handler(Looper.getMainLooper());
    
    @org.jetbrains.annotations.Nullable
    public static Runnable pending;
    
    public static final void runPending() {
        // The field is read once, so a clear between the null check and run() cannot lead to a
        // call on null.
        Runnable pending = PendingTask.pending;
        if (pending != null) {
            pending.run();
        }
    }
    
    public final void setPending(@NotNull
    Runnable listener) {
        pending = listener;
    }
    
    public final void clearPending() {
        pending = null;
    }
    
    public final void postPending() {
        // The posted lambda reads pending when it runs, not when it is posted, so clearing first
        // means nothing runs; the task stays set after running.
        handler.post(() -> runPending());
    }
}
