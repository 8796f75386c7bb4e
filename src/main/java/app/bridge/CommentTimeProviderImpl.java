/*
 * Adapts the TimeFormatter interface to CommentUtils: formatDuration returns the text from
 * CommentUtils.formatTime, and bindDuration lets CommentUtils.setCommentTime write straight into
 * the given TextView.
 */
package app.bridge;

import android.widget.TextView;

import app.analytics.CommentUtils;
import app.navigation.TimeFormatter;

@com.therouter.inject.ServiceProvider
public final class CommentTimeProviderImpl implements TimeFormatter {
    @org.jetbrains.annotations.NotNull
    @Override
    public String formatDuration(long duration) {
        String text = CommentUtils.formatTime(duration);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getCommentTime(...)");
        return text;
    }

    @Override
    public void bindDuration(@org.jetbrains.annotations.NotNull TextView textView, long duration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
        CommentUtils.setCommentTime(textView, duration);
    }
}
