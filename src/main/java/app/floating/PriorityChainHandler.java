/*
 * Base for one step of a priority chain, holding a priority and a state. advance() moves a new
 * handler from initial to waiting and calls tryHandle(); a true result marks it done. A done
 * handler stays at the head until removeAndNotify takes it out and advances the next one. For
 * example, a handler advanced before its data arrives stays waiting, and its own setter later
 * makes it active and advances it.
 */
package app.floating;

import java.util.Queue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PriorityChainHandler implements Comparable<PriorityChainHandler> {
    public static final int STATE_WAITING = 0;
    public static final int STATE_SKIPPED = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_INITIAL = 3;
    public static final int STATE_DONE = 4;
    @NotNull
    public static final String TAG = "PriorityChainHandler";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Queue<PriorityChainHandler> queue;
    @Nullable
    public PriorityChain chain;
    public final int priority;
    public int state;

    public PriorityChainHandler(int priority) {
        this.priority = priority;
        this.state = 3;
    }

    @Override
    public int compareTo(@NotNull PriorityChainHandler other) {
        // Smaller priority values sort first: a handler at -1000 comes before one at 5, since
        // -1000 - 5 is negative.
        return this.priority - other.priority;
    }

    public final int getState() {
        return this.state;
    }

    public final void setQueue(@NotNull Queue<PriorityChainHandler> queue) {
        this.queue = queue;
    }

    public final void advance() {
        if (this.state == 3) {
            setState(0);
        }
        if (this.state == 4) {
            return;
        }
        if (tryHandle()) {
            setState(4);
        }
    }

    /**
     * With no queue yet, as for a handler that never reached the head, this does nothing and the
     * handler stays queued.
     */
    public final void removeAndNotify() {
        Queue<PriorityChainHandler> queue2 = this.queue;
        if (queue2 != null) {
            queue2.remove(this);
        }
        boolean isQueueEmpty = true;
        Queue<PriorityChainHandler> queue3 = this.queue;
        if (queue3 == null || !queue3.isEmpty()) {
            isQueueEmpty = false;
        }
        // The chain's completion callback runs only through the handler whose removal empties the
        // queue.
        if (isQueueEmpty) {
            PriorityChain priorityChain = this.chain;
            if (priorityChain != null) {
                priorityChain.invokeCallback();
            }
        } else {
            Queue<PriorityChainHandler> queue4 = this.queue;
            if (queue4 != null) {
                PriorityChainHandler priorityChainHandler = queue4.peek();
                if (priorityChainHandler != null) {
                    Queue<PriorityChainHandler> queue5 = this.queue;
                    priorityChainHandler.setQueue(queue5);
                    priorityChainHandler.advance();
                }
            }
        }
    }

    public final void setPriorityChain(@NotNull PriorityChain priorityChain) {
        this.chain = priorityChain;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public abstract boolean tryHandle();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
