/*
 * Bridges coroutine jobs and deferred values with Java futures in both directions.
 * asCompletableFuture and jobToFuture build a future that completes when the job does, and
 * linkJobToFuture cancels the job whenever that future completes. asDeferred and await go the
 * other way, taking a fast path for futures already done and otherwise registering a handle
 * callback on the stage. future starts a coroutine whose result fills a new CompletableFuture.
 * Failures crossing over lose an ExecutionException or CompletionException wrapper that has a
 * cause.
 */
package future.bridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.function.BiFunction;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyContext;

import coroutinedebug.CoroutineDebug;

import coroutinescore.CancellableContinuationImpl;
import coroutinescore.CompletableDeferred;
import coroutinescore.CoroutineContexts;
import coroutinescore.CoroutineJob;
import coroutinescore.CoroutineScope;
import coroutinescore.CoroutineStart;
import coroutinescore.DeferredValue;
import coroutinescore.ExceptionFactory;
import coroutinescore.ExceptionHandlers;
import coroutinescore.FutureLinker;
import coroutinescore.ResultFactory;

import coroutineintrinsics.CoroutineIntrinsics;
import coroutineintrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FutureKt {

    /**
     * Converts a [DeferredValue] to a [CompletableFuture].
     */
    @NonNull
    public static final <T> CompletableFuture<T> asCompletableFuture(
            @NonNull DeferredValue<? extends T> deferred) {
        CompletableFuture future = new CompletableFuture<>();
        // Linked before the completion handler so that cancelling the returned future from outside
        // cancels the deferred.
        linkJobToFuture(deferred, future);
        deferred.invokeOnCompletion((throwable) -> {
            try {
                // If getCompleted throws, the future completes exceptionally with that throwable
                // instead of a value.
                future.complete(deferred.getCompleted());
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }

            return Unit.INSTANCE;
        });
        return future;
    }

    @NonNull
    public static final CompletableFuture<Unit> jobToFuture(@NonNull CoroutineJob job) {
        CompletableFuture future = new CompletableFuture<>();
        linkJobToFuture(job, future);
        job.invokeOnCompletion((throwable) -> {
            if (throwable == null) {
                future.complete(Unit.INSTANCE);
            } else {
                future.completeExceptionally((Throwable) throwable);
            }

            return Unit.INSTANCE;
        });
        return future;
    }

    @NonNull
    public static final <T> DeferredValue<T> asDeferred(@NonNull CompletionStage<T> stage) {
        CompletableFuture<T> future = stage.toCompletableFuture();
        // An already finished future is converted at once, without registering any callback on the
        // stage.
        if (future.isDone()) {
            CompletableDeferred deferred;
            try {
                // get does not block on a done future; an ExecutionException is unwrapped to its
                // cause, while other throwables pass on unchanged.
                deferred = ResultFactory.success(future.get());
            } catch (Throwable e) {
                Throwable exception = e;
                ExecutionException executionException;
                if (exception instanceof ExecutionException) {
                    executionException = (ExecutionException) exception;
                } else {
                    executionException = null;
                }

                if (executionException != null) {
                    Throwable cause = executionException.getCause();
                    if (cause != null) {
                        exception = cause;
                    }
                }

                // A new deferred is created and failed with the unwrapped exception, so callers
                // see the original error.
                deferred = ResultFactory.create$default(null, 1, null);
                deferred.completeExceptionally(exception);
            }

            return deferred;
        }

        CompletableDeferred deferred = ResultFactory.create$default(null, 1, null);
        // Runs when a pending stage finishes and completes the deferred with its value or its
        // error, unwrapping a CompletionException that has a cause.
        Function2<T, Throwable, Object> handler = (result, e) -> {
            Object value;
            try {
                boolean completed;
                if (e == null) {
                    completed = deferred.complete(result);
                } else {
                    CompletionException completionException;
                    if (e instanceof CompletionException) {
                        completionException = (CompletionException) e;
                    } else {
                        completionException = null;
                    }

                    if (completionException != null) {
                        Throwable cause = completionException.getCause();
                        if (cause != null) {
                            e = cause;
                        }
                    }

                    completed = deferred.completeExceptionally(e);
                }

                // The boolean says whether the deferred accepted this completion; the stage
                // returned by handle is not kept, so the value goes nowhere.
                value = completed;
            } catch (Throwable handlerError) {
                // An error thrown while completing is sent to the coroutine exception handler with
                // an empty context instead of escaping into the stage.
                ExceptionHandlers.handleCoroutineException(EmptyContext.INSTANCE, handlerError);
                value = Unit.INSTANCE;
            }

            return value;
        };
        CompletionStageKt.handle(stage,
                (BiFunction<Object, Throwable, Object>) (o, throwable) -> asDeferred$lambda$0(handler, o, throwable));
        FutureLinker.cancelFutureOnCompletion(deferred, future);
        return deferred;
    }

    public static final Object asDeferred$lambda$0(Function2 handler, Object result, Throwable throwable) {
        return handler.invoke(result, throwable);
    }

    @Nullable
    public static final <T> Object await(@NonNull CompletionStage<T> stage,
            @NonNull Continuation<? super T> completion) {
        try {
            CompletableFuture<T> future = stage.toCompletableFuture();
            // A done future returns its value directly without suspending, and a failure rethrows
            // the cause of the ExecutionException.
            if (future.isDone()) {
                try {
                    return future.get();
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }

            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(
                    CoroutineIntrinsics.intercepted(completion), 1);
            cancellable.initCancellability();
            ContinuationConsumer consumer = new ContinuationConsumer<>(cancellable);
            CompletionStageKt.handle(stage, consumer);
            // On cancellation the future is cancelled without interrupting, and the consumer's
            // continuation is cleared so a later completion of the stage resumes nothing.
            cancellable.invokeOnCancellation((throwable) -> {
                future.cancel(false);
                consumer.cont = null;

                return Unit.INSTANCE;
            });
            // The result is the suspension marker when the continuation has not been resumed yet;
            // the debug probe is told only in that case.
            Object result = cancellable.getResult();
            if (result == CoroutineSingletons.getCoroutineSuspended()) {
                CoroutineDebug.probeCoroutineSuspended(completion);
            }

            return result;
        } catch (Throwable undeclared) {
            // Checked throwables, such as a cause unwrapped above, are rethrown unchanged;
            // sneakyThrow never returns, so the outer throw is never reached.
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    public static final <T> CompletableFuture<T> future(
            @NonNull CoroutineScope scope,
            @NonNull CoroutineContext context,
            @NonNull CoroutineStart start,
            @NonNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        // Lazy start is rejected with IllegalArgumentException whose message names the start mode.
        if (start.isLazy()) {
            String message = start + " start is not supported";
            throw new IllegalArgumentException(message.toString());
        }
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
        CompletableFuture future = new CompletableFuture<>();
        FutureContinuation coroutine = new FutureContinuation<>(newContext, future);
        // Registered before starting, so completing or cancelling the future from outside reaches
        // the coroutine through handleCompletion.
        FutureHandleKt.handle(future, coroutine);
        coroutine.start(start, coroutine, block);
        return future;
    }

    public static CompletableFuture future$default(CoroutineScope scope, CoroutineContext context,
            CoroutineStart start, Function2 block, int mask, Object marker) {
        // Bit 1 of mask selects EmptyContext and bit 2 selects DEFAULT start; for example mask 3
        // replaces both, while scope and block are always used as given.
        return future(scope, (mask & 1) != 0 ? EmptyContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final void linkJobToFuture(CoroutineJob job, CompletableFuture<?> future) {
        FutureHandleKt.handle(future,
                (BiFunction<Object, Throwable, Unit>) (obj, cause) -> onFutureCompleted(job, obj, cause));
    }

    /**
     * Normal completion calls cancel with null, a CancellationException is passed as is, and any
     * other failure, say an IOException, is wrapped with a fixed message into a
     * CancellationException from ExceptionFactory.
     */
    public static final Unit onFutureCompleted(CoroutineJob job, Object obj, Throwable cause) {
        CancellationException cancellation = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellation = (CancellationException) cause;
            }

            if (cancellation == null) {
                cancellation = ExceptionFactory.create("CompletableFuture was completed exceptionally", cause);
            }
        }

        job.cancel(cancellation);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it on the calling method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
