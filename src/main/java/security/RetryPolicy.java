/*
 * Retry predicate for RsaEncryptionManager.fetchPublicKey. RxJava passes a retry count starting at
 * 1, and the policy sleeps on the calling io thread before it allows the retry.
 */
package security;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class RetryPolicy extends Lambda<Boolean> implements Function2<Integer, Throwable, Boolean> {
    public static final RetryPolicy INSTANCE = new RetryPolicy();

    public RetryPolicy() {
        super(2);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Integer count, @NotNull Throwable error) {
        try {
            int attempt = count.intValue();
            // Counts 1 to 3 retry after 1<<0, 1<<1 and 1<<2 seconds. Count 4 returns false, and
            // the Single fails with the last error.
            if (attempt <= 3) {
                // Exponential back-off: 1s, 2s, 4s
                Thread.sleep((1L << (attempt - 1)) * 1000);
                return true;
            }
            return false;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
