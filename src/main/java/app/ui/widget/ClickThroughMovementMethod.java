/*
 * Routes taps on a TextView's text either to a clickable span under the finger or to the nearest
 * ancestor ViewGroup that has a click listener. onTouchEvent turns the touch point into a
 * character offset. It claims down and up events that land on a span, but fires the span's onClick
 * only on the up event. An up event that misses every span goes to the ancestor found by
 * findClickableParent. getInstance hands out one shared instance and creates it on first use.
 */
package app.ui.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickThroughMovementMethod extends LinkMovementMethod {

    public static ClickThroughMovementMethod instance;

    public static ClickThroughMovementMethod getInstance()
    {
        if (instance == null) {
            instance = new ClickThroughMovementMethod();
        }
        return instance;
    }

    /**
     * Walks up the parent chain recursively and returns the first ViewGroup whose
     * hasOnClickListeners() is true. It returns null as soon as it meets a parent that is not a
     * ViewGroup (such as the view root), or when the parent is null.
     */
    public final ViewParent findClickableParent(ViewParent viewParent)
    {
        if (viewParent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup)viewParent;
            if (vp.hasOnClickListeners()) {
                return viewParent;
            } else {
                return findClickableParent(viewParent.getParent());
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        boolean eventConsumed = false;
        try {
            int action = event.getAction();
            // Action 1 is ACTION_UP and 0 is ACTION_DOWN, compared through getAction() without
            // masking. A down over a span is claimed so the up can fire the click, and a down
            // elsewhere clears any text selection.
            if (action == 1 || action == 0) {
                int x = (int)event.getX();
                int y = (int)event.getY();
                // Converts view coordinates into layout coordinates: remove padding, then add
                // scroll. Example: touch x 50, left padding 10, scrollX 5 gives layout x 45.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, (float)x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    eventConsumed = true;
                    ClickableSpan span = link[0];
                    if (action == 1) {
                        span.onClick(widget);
                    }
                } else {
                    Selection.removeSelection(buffer);
                }
            }
            // An up that hit no span is passed to the clickable ancestor, and that ancestor's
            // performClick result becomes the return value.
            if (!eventConsumed && event.getAction() == 1) {
                ViewParent clickableParent = findClickableParent(widget.getParent());
                if (clickableParent instanceof ViewGroup) {
                    return ((ViewGroup)clickableParent).performClick();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Every other path returns false, including a down or up that was handled by a span.
        return false;
    }
}
