package app.bridge;

import android.widget.TextView;

import app.analytics.CommentUtils;
import app.navigation.TimeFormatter;

@s60.j_2
public final class CommentTimeProviderImpl implements TimeFormatter {
    @sj0.l_2
    @Override
    public String formatDuration(long duration) {
        // Formatting is delegated to CommentUtils. bindDuration writes to the view instead of
        // returning text.
        String text = CommentUtils.formatTime(duration);
        zb0.l0_2.o(text, "getCommentTime(...)");
        return text;
    }

    @Override
    public void bindDuration(@sj0.l_2 TextView textView, long duration) {
        zb0.l0_2.p(textView, "textView");
        CommentUtils.bindTime(textView, duration);
    }
}
