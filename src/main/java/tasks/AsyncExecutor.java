package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs a task on the executor given and returns at once; the returned Future holds the task's
 * result, or the exception it threw.
 */
public final class AsyncExecutor {

    private AsyncExecutor() {
    }

    public static <T> Future<T> execute(Callable<T> task, Executor executor) {
        FutureTask<T> future = new FutureTask<>(task);
        executor.execute(future);
        return future;
    }
}
