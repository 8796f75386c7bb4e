/*
 * Checked exception carrying a caller-supplied message; a null message fails the Kotlin null check
 * after super has run.
 */
package app.xapk.install;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStepException extends Exception {

    public InstallStepException(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
