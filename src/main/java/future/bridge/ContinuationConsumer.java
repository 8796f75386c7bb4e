/*
 * Resumes a continuation once a completion stage finishes, acting as the function given to the
 * stage's handle. A null cont turns every later call into a no-op, which await sets on
 * cancellation.
 */
package future.bridge;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import org.jetbrains.annotations.Nullable;

import continuations.Continuation;

import jvmannotations.VolatileField;

import kotlin.Result;
import kotlin.ResultFailures;
import kotlin.Unit;

public final class ContinuationConsumer<T> implements BiFunction {
    @VolatileField
    @Nullable
    public volatile Continuation<? super T> cont;

    public ContinuationConsumer(@Nullable Continuation<? super T> continuation) {
        this.cont = continuation;
    }

    public void resume(@Nullable T t, @Nullable Throwable throwable) {
        CompletionException e;

        Continuation<? super T> continuation = this.cont;
        if (continuation == null) {
            return;
        }

        if (throwable == null) {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(t));
        } else {
            // A CompletionException with a cause is unwrapped, so the continuation fails with the
            // original error; one without a cause is passed on as is.
            if (throwable instanceof CompletionException) {
                e = (CompletionException) throwable;
            } else {
                e = null;
            }

            if (e != null) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throwable = cause;
                }
            }

            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultFailures.createFailure(throwable)));
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        resume((T) obj, (Throwable) obj2);

        return Unit.INSTANCE;
    }
}
