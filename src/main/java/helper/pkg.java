package helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs HaloApp's start-up step once the application object is set up.
 */
public final class pkg {
    public static void run(Function0<Unit> block) {
        block.invoke();
    }
}
