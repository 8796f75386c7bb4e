/*
 * Checked exception whose message is always the fixed ERROR_MSG text; there is no constructor that
 * takes a message or a cause.
 */
package app.xapk.install;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyPackageException extends Exception {

    public EmptyPackageException() {
        super(ERROR_MSG);
    }

    @NotNull
    private static final String ERROR_MSG = "安装包为空";

    @NotNull

    public static final EmptyPackageException.Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
