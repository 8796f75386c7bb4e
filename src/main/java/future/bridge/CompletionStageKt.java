/*
 * Static wrapper passing a stage and a result-or-error function to CompletionStage.handle,
 * returning the new stage.
 */
package future.bridge;

import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

public final class CompletionStageKt {

    public static CompletionStage handle(
            final CompletionStage stage,
            final BiFunction function
    ) {
        return stage.handle(function);
    }
}
