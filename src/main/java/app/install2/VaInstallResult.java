/*
 * Immutable result of an install attempt: an integer status plus an optional error message, with
 * value equality over both. The masked constructor and copy$default serve Kotlin default-argument
 * callers, a bit set in the mask standing for an argument the caller left out. Companion holds no
 * members, and DEFAULT_STATUS is the constant 0 exposed for callers.
 */
package app.install2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VaInstallResult {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int DEFAULT_STATUS = 0;
    public final int status;
    /**
     * Null when the attempt gave no message; equals, hashCode and toString each handle the null
     * case.
     */
    @Nullable
    public final String errorMessage;

    public VaInstallResult(int status, @Nullable String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final int getStatus() {
        return this.status;
    }

    // Bit 2 of mask leaves errorMessage at its default of null.
    public VaInstallResult(int status, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Example: new VaInstallResult(1, "ignored", 2, null) builds a result with status 1 and a
        // null message.
        this(status, (mask & 2) != 0 ? null : errorMessage);
    }

    // Each bit set in mask keeps the current value of that argument instead of the given one.
    public static VaInstallResult copy$default(VaInstallResult result, int status, String errorMessage, int mask, Object unused) {
        // Example: mask 1 with status 5 and message "m" keeps the old status and takes "m".
        return result.copy((mask & 1) != 0 ? result.status : status, (mask & 2) != 0 ? result.errorMessage : errorMessage);
    }

    public final int component1() {
        return this.status;
    }

    @Nullable
    public final String component2() {
        return this.errorMessage;
    }

    @NotNull
    public final VaInstallResult copy(int status, @Nullable String errorMessage) {
        return new VaInstallResult(status, errorMessage);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof VaInstallResult)) {
            return false;
        } else {
            VaInstallResult that = (VaInstallResult)other;
            if (this.status != that.status) {
                return false;
            } else {
                // A null message equals only another null message here, so results with the same
                // status but different messages are not equal.
                return Intrinsics.areEqual(this.errorMessage, that.errorMessage);
            }
        }
    }

    @Override
    public int hashCode() {
        int statusValue = this.status;
        String message = this.errorMessage;
        // A null message adds 0: status 3 with no message hashes to 93, the same as status 3 with
        // any message whose hash is 0.
        return statusValue * 31 + (message == null ? 0 : message.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        // A null message prints as the text "null".
        return "VaInstallResult(status=" + this.status + ", errorMessage=" + this.errorMessage + ")";
    }

    /**
     * Holds no state or methods; only the static Companion field needs it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
