package security;

import annotations3.l_2;

import functions.p_2;

import zb0.n0_2;

/**
 * Decides whether a failed key fetch is retried. It sleeps on the calling thread before saying
 * yes.
 */
public final class RetryPolicy extends n0_2<Boolean> implements p_2<Integer, Throwable, Boolean> {
    public static final RetryPolicy INSTANCE = new RetryPolicy();

    public RetryPolicy() {
        super(2);
    }

    @Override
    @l_2
    public final Boolean invoke(@l_2 Integer count, @l_2 Throwable error) {
        try {
            int attempt = count.intValue();
            // Attempts 1, 2 and 3 wait 1s, 2s and 4s and then retry. Attempt 4 and later give up.
            if (attempt <= 3) {
                // Exponential back-off: 1s, 2s, 4s
                Thread.sleep((1L << (attempt - 1)) * 1000);
                return true;
            }
            return false;
        } catch (Throwable th) {
            // An interrupt while sleeping throws InterruptedException, which is rethrown
            // unchecked.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
