/*
 * Holds a shared log-tag constant; prepare and release do nothing, so they can be called in any
 * order.
 */
package app.download4;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class DownloadTags {
    @NotNull
    public static final DownloadTags INSTANCE = new DownloadTags();
    @NotNull
    public static final String TAG = "tag_download";

    @JvmStatic
    public static final void prepare() {
    }

    @JvmStatic
    public static final void release() {
    }
}
