/*
 * Coroutine that fills a CompletableFuture: a normal finish completes the future with the value,
 * and a failure completes it exceptionally. Because it is also the future's handle function, the
 * future finishing any way, including an outside cancel, leads to handleCompletion, which cancels
 * the coroutine whatever value or error arrived.
 */
package future.bridge;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import continuations.CoroutineContext;

import coroutinescore.CoroutineBase;
import coroutinescore.CoroutineJob;

import kotlin.Unit;

public final class FutureContinuation<T> extends CoroutineBase<T>
        implements BiFunction {

    @NonNull
    public final CompletableFuture<T> future;

    public FutureContinuation(@NonNull CoroutineContext context, @NonNull CompletableFuture<T> future) {
        super(context, true, true);
        this.future = future;
    }

    @Override
    public void onCompletedExceptionally(@NonNull Throwable exception, boolean handled) {
        future.completeExceptionally(exception);
    }

    @Override
    public void onCompleted(T value) {
        future.complete(value);
    }

    public void handleCompletion(@Nullable T value, @Nullable Throwable throwable) {
        CoroutineJob.Companion.cancel$default(this, null, 1, null);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        handleCompletion((T) obj, (Throwable) obj2);

        return Unit.INSTANCE;
    }
}
