/*
 * Static wrapper passing a future and a result-or-error function to CompletableFuture.handle,
 * returning the new future.
 */
package future.bridge;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class FutureHandleKt {

    public static CompletableFuture handle(
            final CompletableFuture future,
            final BiFunction function
    ) {
        return future.handle(function);
    }
}
