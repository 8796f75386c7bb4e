/*
 * Checks the retry decision for a failed key fetch: invoke takes an attempt number and the error,
 * and returns whether to try again.
 */
package security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class RetryPolicyTest {

    @Test
    public void givesUpAfterThirdAttempt() {
        // Attempt 4 follows a third failure, so the answer is false.
        assertFalse(RetryPolicy.INSTANCE.invoke(4, new IOException("key fetch failed")));
    }

    @Test
    public void interruptDuringBackOffIsRethrown() {
        // With the flag set beforehand, the back-off wait on attempt 1 throws at once. The finally
        // block clears the flag so it doesn't carry into later tests on this thread.
        Thread.currentThread().interrupt();
        try {
            RetryPolicy.INSTANCE.invoke(1, new IOException("key fetch failed"));
            fail("expected InterruptedException");
        } catch (Throwable thrown) {
            assertTrue(thrown instanceof InterruptedException);
        } finally {
            Thread.interrupted();
        }
    }
}
