package app.xapk.install;

import annotations3.NotNull;

import zb0.Intrinsics;

/**
 * Install failure that always carries a non-null message supplied by the caller.
 */
public final class InstallStepException extends Exception {

    public InstallStepException(@NotNull String message) {
        super(message);
        Intrinsics.p(message, "message");
    }
}
