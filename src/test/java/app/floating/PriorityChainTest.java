/*
 * Checks PriorityChain ordering and holding. Each test handler logs its name and calls
 * removeAndNotify when its ready flag is set, or logs a wait and returns false. Handlers run
 * lowest priority number first regardless of add order, and the chain's completion callback runs
 * after the last one. A handler that is not ready stops the chain until tryDispatch is called
 * again.
 */
package app.floating;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class PriorityChainTest {

    private final List<String> log = new ArrayList<>();

    /**
     * The ready flag is a one-element array so a test can flip it after the handler has been made.
     */
    private PriorityChainHandler handler(String name, int priority, boolean[] ready) {
        return new PriorityChainHandler(priority) {
            @Override
            public boolean tryHandle() {
                if (!ready[0]) {
                    log.add(name + " waits");
                    return false;
                }
                log.add(name);
                // The handler takes itself out and notifies the chain before returning true; the
                // expected logs show the next handler running right after it.
                removeAndNotify();
                return true;
            }
        };
    }

    @Test
    public void handlersRunByPriorityThenOnCompleteRunsOnce() {
        PriorityChain chain = new PriorityChain(() -> { log.add("complete"); return Unit.INSTANCE; });
        boolean[] ready = {true};
        chain.addHandler(handler("late", 5, ready));
        chain.addHandler(handler("early", 1, ready));

        chain.dispatch();

        assertEquals(Arrays.asList("early", "late", "complete"), log);
    }

    @Test
    public void aHandlerThatIsNotReadyHoldsTheChainUntilDispatchedAgain() {
        PriorityChain chain = new PriorityChain(() -> { log.add("complete"); return Unit.INSTANCE; });
        boolean[] ready = {false};
        chain.addHandler(handler("first", 1, ready));
        chain.addHandler(handler("second", 2, new boolean[]{true}));

        chain.dispatch();
        ready[0] = true;
        // second is not reached during the first dispatch; once the flag flips, tryDispatch
        // resumes with first and goes on to second and completion.
        chain.tryDispatch();

        assertEquals(Arrays.asList("first waits", "first", "second", "complete"), log);
    }
}
