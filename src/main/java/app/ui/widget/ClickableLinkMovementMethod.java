/*
 * Lets links inside a TextView react to touches while passing other taps on to a clickable parent.
 * onTouchEvent maps a press or release to a character offset and finds the first ClickableSpan
 * there. On release, URLs containing "exampleapp" go to the UrlInterceptor obtained from
 * TheRouter, and every other span gets its own onClick. When a release hits no span,
 * findClickableAncestor climbs the view tree and the first ViewGroup with a click listener
 * performs the click.
 */
package app.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import app.bridge2.UrlInterceptor;

import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ClickableLinkMovementMethod extends LinkMovementMethod {
    // Walks up to the first ViewGroup that has a click listener; null when none is found.
    public final ViewParent findClickableAncestor(ViewParent viewParent) {
        // Recursion stops at the first parent that is not a ViewGroup, such as the top of the
        // hierarchy or null.
        if (viewParent instanceof ViewGroup) {
            if (!((ViewGroup) viewParent).hasOnClickListeners()) {
                return findClickableAncestor(viewParent.getParent());
            }
            return viewParent;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(@NotNull TextView widget, @NotNull Spannable buffer, @NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        boolean handled;
        // 0 and 1 are the MotionEvent down and up actions; moves, cancels and other actions are
        // not handled here.
        if (action == 0 || action == 1) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The touch point is moved into layout coordinates by subtracting padding and adding
            // scroll, so a padded or scrolled TextView still maps to the right character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] clickableSpans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (clickableSpans.length != 0) {
                ClickableSpan clickableSpan = clickableSpans[0];
                // The click fires only on up; a down on a link just marks the touch as handled.
                if (action == 1) {
                    if (clickableSpan instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) clickableSpan;
                        String url = urlSpan.getURL();
                        Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
                        // The match is case-sensitive and can sit anywhere in the URL; if no
                        // interceptor is registered, such a link does nothing.
                        if (StringsKt.contains(url, "exampleapp", false)) {
                            UrlInterceptor urlInterceptor = TheRouter.get(UrlInterceptor.class);
                            if (urlInterceptor != null) {
                                Context context = widget.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                String spanUrl = urlSpan.getURL();
                                Intrinsics.checkNotNullExpressionValue(spanUrl, "getURL(...)");
                                UrlInterceptor.DefaultImpls.interceptUrl$default(urlInterceptor, context, spanUrl, "", false, null, 24, null);
                            }
                        } else {
                            clickableSpan.onClick(widget);
                        }
                    } else {
                        clickableSpan.onClick(widget);
                    }
                }
                handled = true;
            } else {
                // Clearing the selection drops any highlight left on the buffer when the touch
                // lands outside a link.
                Selection.removeSelection(buffer);
                handled = false;
            }
        } else {
            handled = false;
        }
        // Only an unhandled up reaches a parent, so a tap on plain text still triggers the
        // surrounding item's click.
        if (!handled && event.getAction() == 1) {
            ViewParent clickableParent = findClickableAncestor(widget.getParent());
            if (clickableParent instanceof ViewGroup) {
                return ((ViewGroup) clickableParent).performClick();
            }
        }
        return false;
    }
}
