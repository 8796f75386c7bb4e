/*
 * Builds a value once, on the first getInstance call, with double-checked locking. A volatile read
 * serves the fast path, and inside synchronized(this) the field is read again so only one thread
 * runs the creator.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedLazy<T> {
    @Nullable
    private volatile T instance;
    @Nullable
    private Function0<? extends T> creator;

    public SynchronizedLazy(@NotNull Function0<? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    public final T getInstance() {
        Object instance = this.instance;
        if (instance != null) {
            return (T) instance;
        }

        synchronized (this) {
            instance = this.instance;
            if (instance == null) {
                Function0<? extends T> creator = this.creator;
                Intrinsics.checkNotNull(creator);
                // If the creator throws, creator is kept and the next call retries. If it returns
                // null, creator is still cleared, so the next call fails in checkNotNull.
                instance = creator.invoke();
                this.instance = (T) instance;
                // Dropping the creator lets anything it captured be garbage-collected once the
                // value exists.
                this.creator = null;
            }
        }

        return (T) instance;
    }
}
