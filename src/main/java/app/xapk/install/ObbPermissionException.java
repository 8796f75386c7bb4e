package app.xapk.install;

import annotations3.NotNull;

import zb0.Intrinsics;

/**
 * Thrown by ObbDocumentOutput when the OBB tree has no persisted grant. The message carries the
 * tree URI.
 */
public final class ObbPermissionException extends Exception {

    public ObbPermissionException(@NotNull String message) {
        super(message);
        Intrinsics.p(message, "message");
    }
}
