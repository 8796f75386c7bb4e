/*
 * Dispatches Kotlin callbacks to the pools in ThreadPools, sending background work to the light IO
 * or shared IO executor and delayed work to the main thread; the Default variants fill defaulted
 * arguments from a bit mask.
 */
package app.executor;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatch {

    /* 执行子线程任务
    * @param useLightIo 是否对于比较简单的IO执行，无需使用线程池
    */
    public static void postTask(boolean useLightIo, @NotNull final Function0<Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        final Function0 task = f;
        // True queues the task behind earlier ones on the single light IO thread; false uses the
        // shared IO pool, where runTaskOnMain still runs on a pool thread.
        if (useLightIo) {
            ThreadPools.getLightIoExecutor().execute(()
                    -> runTask(task));
        } else {
            ThreadPools.getIoExecutor().execute(() -> runTaskOnMain(task));
        }
    }

    public static void postTaskDefault(boolean useLightIo, Function0 f, int mask, Object marker) {
        // Bit 1 of mask means useLightIo was not given, so mask 1 forces the IO pool whatever was
        // passed; marker is never read.
        if ((mask & 1) != 0) {
            useLightIo = false;
        }

        postTask(useLightIo, f);
    }

    /**
     * 执行主线程任务
     * @param delayTime 延迟时间
     */
    public static void postTaskDelayed(long delayTime, @NotNull final Function0<Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        final Function0 task = f;
        ThreadPools.getMainExecutor().postDelayed(() -> runTaskDelayed(task), delayTime);
    }

    public static void postTaskDelayedDefault(long delayTime, Function0 f, int mask, Object marker) {
        // Mask 1 drops the passed delay: postTaskDelayedDefault(500, f, 1, null) posts f with
        // delay 0.
        if ((mask & 1) != 0) {
            delayTime = 0L;
        }

        postTaskDelayed(delayTime, f);
    }

    public static final void runTask(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "$tmp0");
        task.invoke();
    }

    public static final void runTaskOnMain(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "$tmp0");
        task.invoke();
    }

    public static final void runTaskDelayed(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "$tmp0");
        task.invoke();
    }
}
