package app.floating;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Runs handlers one at a time in priority order; onComplete runs once the last handler has removed
 * itself.
 */
public final class PriorityChain {
    @Nullable
    public final Function0<Unit> onComplete;
    @NotNull
    public final Queue<PriorityChainHandler> queue;

    public PriorityChain(@Nullable Function0<Unit> function0) {
        this.onComplete = function0;
        // PriorityBlockingQueue orders by compareTo, so the handler with the lowest priority value
        // is at the head.
        this.queue = new PriorityBlockingQueue();
    }

    /**
     * The chain is set before queuing so the handler can reach onComplete once it is dispatched.
     */
    public final void addHandler(@NotNull PriorityChainHandler priorityChainHandler) {
        Queue<PriorityChainHandler> queue = this.queue;
        priorityChainHandler.setPriorityChain(this);
        queue.add(priorityChainHandler);
    }

    public final boolean isQueueEmpty() {
        return this.queue.isEmpty();
    }

    public final void invokeCallback() {
        Function0<Unit> function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Advances the head unless it is already DONE (4); dispatch advances it either way, and
     * advance then returns early.
     */
    public final void tryDispatch() {
        PriorityChainHandler peek = this.queue.peek();
        if (peek != null) {
            boolean z = true;
            if (peek.getState() != 4) {
                z = false;
            }
            if (!z) {
                if (peek != null) {
                    peek.setQueue(this.queue);
                }
                if (peek != null) {
                    peek.advance();
                }
            }
        }
    }

    public final void dispatch() {
        PriorityChainHandler peek = this.queue.peek();
        if (peek != null) {
            peek.setQueue(this.queue);
            peek.advance();
        }
    }

    /**
     * Bit 1 of i means onComplete was left out and becomes null.
     */
    public PriorityChain(Function0 function0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : function0);
    }

    public PriorityChain() {
        this(null, 1, null);
    }
}
