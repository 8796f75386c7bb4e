package app.timeout;

import select.SelectTimeout;
import select.Selector;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import coroutines.Continuation;

import intrinsics.SuspendIntrinsics;

import async.AsyncScope;
import async.Delays;
import async.PreviewApi;
import async.Timeouts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import stateflow.Flow;
import stateflow.FlowOps;

import kotlin.Unit;

/**
 * Timeout utilities for Flow-based and coroutine-based operations.
 */
public final class TimeoutKt {
    // Non-positive durations map to 0, anything up to one millisecond to 1,
    // and durations beyond Long.MAX_VALUE milliseconds saturate.
    public static final long toMillisSaturated(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Anything in (0, 1 ms] becomes 1, so a tiny positive duration still waits instead of
        // collapsing to 0: 500 µs gives 1.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }

        // Long.MAX_VALUE ms is 9223372036854775 s plus 807 ms. Checking seconds, then nanos,
        // saturates before toMillis can overflow and throw ArithmeticException. Below that,
        // toMillis truncates: 1.9 ms gives 1.
        return duration.getSeconds() >= 9223372036854775L
                && (duration.getSeconds() != 9223372036854775L
                || duration.getNano() >= 807000000)
                ? Long.MAX_VALUE
                : duration.toMillis();
    }

    /**
     * Applies the flow timeout operator with the given duration.
     *
     * @param timeout The timeout duration
     */
    @PreviewApi
    public static final <T> Flow<T> timeoutFlow(Flow<? extends T> _this, Duration timeout) {
        return FlowOps.timeout(_this, toMillisSaturated(timeout));
    }

    /**
     * Suspends for the specified duration.
     *
     * @param delay The delay duration
     */
    public static final Object delayFor(Duration delay, Continuation<? super Unit> continuation) {
        Object result = Delays.delay(toMillisSaturated(delay), continuation);
        // The suspended marker must be passed through unchanged so the caller suspends. Any other
        // result means the delay already finished, so Unit is returned.
        return result == SuspendIntrinsics.suspendedMarker() ? result : Unit.INSTANCE;
    }

    /**
     * Adds a timeout clause to this selector using the saturated millisecond value; block runs if
     * the clause is selected.
     */
    public static final <R> void launchWithTimeout(Selector<? super R> _this, Duration timeout, Function1<? super Continuation<? super R>, ? extends Object> block) {
        SelectTimeout.onTimeout(_this, toMillisSaturated(timeout), block);
    }

    /**
     * Samples this flow with the given period.
     *
     * @param period The sampling period
     * @return A sampled flow
     */
    @PreviewApi
    public static final <T> Flow<T> sampleFlow(Flow<? extends T> _this, Duration period) {
        return FlowOps.sample(_this, toMillisSaturated(period));
    }

    /**
     * Runs the given [block] with a timeout.
     *
     * @param timeout The timeout duration
     * @param block The block to run with timeout
     * @return The result of the block
     */
    public static final <T> Object runWithTimeout(Duration timeout, Function2<? super AsyncScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return Timeouts.withTimeout(toMillisSaturated(timeout), block, continuation);
    }

    /**
     * Runs the given [block] with a timeout, or yields null when the timeout expires.
     *
     * @param timeout The timeout duration
     * @param block The block to run with timeout
     * @return The result of the block, or null if timeout expired
     */
    public static final <T> Object runWithTimeoutOrNull(Duration timeout, Function2<? super AsyncScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return Timeouts.withTimeoutOrNull(toMillisSaturated(timeout), block, continuation);
    }
}
