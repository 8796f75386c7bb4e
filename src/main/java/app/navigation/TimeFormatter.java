package app.navigation;

import android.widget.TextView;

/**
 * Formats a long duration as text, either returned or set on a view.
 */
public interface TimeFormatter {
    void bindDuration(@sj0.l_2 TextView appView, long time);

    @sj0.l_2
    String formatDuration(long time);
}
