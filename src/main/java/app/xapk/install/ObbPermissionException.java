/*
 * Checked exception carrying a caller-supplied message; ObbDocumentOutput throws it when the OBB
 * tree grant is missing.
 */
package app.xapk.install;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ObbPermissionException extends Exception {

    public ObbPermissionException(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
