/*
 * Formats a long time value as duration text, either returning it or writing it into a TextView.
 */
package app.navigation;

import android.widget.TextView;

public interface TimeFormatter {
    void bindDuration(@org.jetbrains.annotations.NotNull TextView appView, long time);

    @org.jetbrains.annotations.NotNull
    String formatDuration(long time);
}
