/*
 * Routes taps on the clickable spans of a TextView and passes taps that miss every span to the
 * nearest ancestor that has a click listener. onTouchEvent maps the touch point to a character
 * offset and looks up the clickable spans there. On release it either sends a URLSpan's URL to
 * DefaultUrlHandler or calls the span's own onClick. When no span was hit, it walks up the parents
 * with iterateViewParentForClicking and calls performClick on the first ViewGroup that has click
 * listeners.
 */
package com.gh.common.view;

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

import com.gh.common.DefaultUrlHandler;

/**
 * 以 ghzhushou 开头的链接交由应用内跳转处理, 未点中链接时把点击交给最近的可点击父 View
 */
public final class UrlInterceptedLinkMovementMethod extends LinkMovementMethod {

    /**
     * Recurses up the parent chain and returns the first ViewGroup with click listeners. It
     * returns null as soon as a parent is not a ViewGroup, including a null parent, because
     * instanceof is false for null.
     */
    private ViewParent iterateViewParentForClicking(ViewParent view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        return ((ViewGroup) view).hasOnClickListeners() ?
                view :
                iterateViewParentForClicking(view.getParent());
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean result = false;
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing the padding and adding
            // the scroll. For example, a touch at x=50 with 10 px left padding and no scroll gives
            // x=40 in the layout.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns every clickable span that covers the tapped offset.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // This is set on DOWN as well as UP, so a tap that lands on a link never reaches
                // the parent click below.
                result = true;
                // When spans overlap, only the first one returned is used.
                ClickableSpan targetSpan = link[0];

                if (action == MotionEvent.ACTION_UP) {
                    if (targetSpan instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) targetSpan;
                        // Links starting with "ghzhushou" go through DefaultUrlHandler instead of the
                        // span's own onClick.
                        if (urlSpan.getURL().startsWith("ghzhushou")) {
                            Context context = widget.getContext();
                            DefaultUrlHandler.handleUrl(context, urlSpan.getURL(), "");
                        } else {
                            targetSpan.onClick(widget);
                        }
                    } else {
                        targetSpan.onClick(widget);
                    }
                }
            } else {
                // A touch that misses every link clears any text selection.
                Selection.removeSelection(buffer);
            }
        }

        // Runs only on UP when no span was hit. It returns the parent's performClick result, or
        // falls through to false when no clickable ancestor exists.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parentView = iterateViewParentForClicking(widget.getParent());
            if (parentView instanceof ViewGroup) {
                return ((ViewGroup) parentView).performClick();
            }
        }

        // 点中链接时同样返回 false
        return false;
    }
}
