/*
 * Holds handlers in a priority queue ordered by their priority number, smallest first, and starts
 * the head. Handlers then pass control along themselves through removeAndNotify, and the one that
 * empties the queue calls invokeCallback to run onComplete.
 */
package app.floating;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PriorityChain {
    @Nullable
    public final Function0<Unit> onComplete;
    @NotNull
    public final Queue<PriorityChainHandler> queue;

    public PriorityChain(@Nullable Function0<Unit> onComplete) {
        this.onComplete = onComplete;
        this.queue = new PriorityBlockingQueue();
    }

    /**
     * The chain is set before the add so the handler can reach onComplete once it empties the
     * queue.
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
        Function0<Unit> callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Advances the head unless it is already done; a done head is still waiting on its own
     * dismissal to call removeAndNotify.
     */
    public final void tryDispatch() {
        PriorityChainHandler head = this.queue.peek();
        if (head != null) {
            boolean isDone = true;
            if (head.getState() != PriorityChainHandler.STATE_DONE) {
                isDone = false;
            }
            if (!isDone) {
                if (head != null) {
                    head.setQueue(this.queue);
                }
                if (head != null) {
                    head.advance();
                }
            }
        }
    }

    /**
     * The head receives the queue only here, in tryDispatch, or through removeAndNotify. With an
     * empty queue nothing happens and onComplete is not run.
     */
    public final void dispatch() {
        PriorityChainHandler head = this.queue.peek();
        if (head != null) {
            head.setQueue(this.queue);
            head.advance();
        }
    }

    /**
     * Bit 1 of mask means onComplete was left out and becomes null.
     */
    public PriorityChain(Function0 onComplete, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onComplete);
    }

    public PriorityChain() {
        this(null, 1, null);
    }
}
