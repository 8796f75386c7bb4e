/*
 * Checked exception with a single no-argument constructor, so its message is always ERROR_MSG.
 */
package app.xapk.install;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultiApkUnsupportedException extends Exception {

    public MultiApkUnsupportedException() {
        super(ERROR_MSG);
    }

    /**
     * ERROR_MSG is private, so callers can read the text only through getMessage.
     */
    @NotNull
    private static final String ERROR_MSG = "多APK包安装仅支持Android 5.0以上的系统版本";

    @NotNull

    public static final MultiApkUnsupportedException.Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
