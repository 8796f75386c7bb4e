/*
 * Turns a stream of visible index ranges into debounced callbacks. emit pushes a VisibleState into
 * a BehaviorSubject. The constructor's subscription drops a state equal to the previous one and
 * passes each remaining state to onPreSuccess at once. It hands onSuccess only the last state
 * after 300 ms without a new one. Example: emitting (0,5), (0,5) and (1,6) within 100 ms calls
 * onPreSuccess with (0,5) and (1,6), then calls onSuccess once with (1,6). dispose ends the
 * subscription.
 */
package app.exposure;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleStateTracker {
    /**
     * Quiet period, in milliseconds, that debounce waits before delivering the latest state.
     */
    public static final long debounceMillis = 300;
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public Consumer<VisibleState> onSuccess;
    @NotNull
    public Consumer<Throwable> onError;
    @NotNull
    public final BehaviorSubject<VisibleState> stateSubject;
    @NotNull
    public final CompositeDisposable disposables;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Start/end range value. equals and hashCode use both ends, and distinctUntilChanged relies on
     * that.
     */
    public static final class VisibleState {
        public final int start;
        public final int end;

        public VisibleState(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public final int getStart() {
            return this.start;
        }

        public final int getEnd() {
            return this.end;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            boolean isEqual;
            if (this == other) {
                return true;
            }
            if (other == null || !Intrinsics.areEqual(VisibleState.class, other.getClass())) {
                return false;
            }
            if (this.start != ((VisibleState) other).start) {
                isEqual = false;
            } else if (this.end != ((VisibleState) other).end) {
                isEqual = false;
            } else {
                isEqual = true;
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            // Example: (2, 3) hashes to 2 * 31 + 3 = 65.
            return (this.start * 31) + this.end;
        }
    }

    public VisibleStateTracker(@NotNull Consumer<VisibleState> onSuccess, @NotNull Consumer<Throwable> onError, @NotNull Consumer<VisibleState> onPreSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onPreSuccess, "onPreSuccess");
        this.onSuccess = onSuccess;
        this.onError = onError;
        // Holds the latest state. onSuccess is called from debounce's timer on RxJava's
        // computation scheduler, not on the thread that called emit.
        BehaviorSubject<VisibleState> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.stateSubject = subject;
        this.disposables = new CompositeDisposable();
        // Pass distinct states through the pre-callback, debounce them and deliver them on a background scheduler
        this.disposables.add(this.stateSubject.distinctUntilChanged().doOnNext(onPreSuccess).debounce(debounceMillis, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this.onSuccess, this.onError));
    }

    @NotNull
    public final Consumer<VisibleState> getOnSuccess() {
        return this.onSuccess;
    }

    @NotNull
    public final Consumer<Throwable> getOnError() {
        return this.onError;
    }

    /**
     * Replaces only the field. The subscription keeps the consumer passed at construction, so this
     * does not change what receives states; setOnError behaves the same way.
     */
    public final void setOnSuccess(@NotNull Consumer<VisibleState> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "<set-?>");
        this.onSuccess = onSuccess;
    }

    public final void setOnError(@NotNull Consumer<Throwable> onError) {
        Intrinsics.checkNotNullParameter(onError, "<set-?>");
        this.onError = onError;
    }

    public final void emit(@NotNull VisibleState visibleState) {
        Intrinsics.checkNotNullParameter(visibleState, "visibleState");
        // If onPreSuccess throws, the exception goes to onError and the subscription ends, so
        // later emits reach no callback.
        this.stateSubject.onNext(visibleState);
    }

    public final void dispose() {
        // After this, emitted states reach no callback. A new tracker is needed to resume
        // tracking.
        this.disposables.dispose();
    }
}
