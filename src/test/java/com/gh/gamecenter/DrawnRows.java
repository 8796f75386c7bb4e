package com.gh.gamecenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** For the job tests: whether a page draws a list row that shows a text. */
public final class DrawnRows {

    private DrawnRows() {
    }

    /** Waits up to 15 s for a drawn row (visible, height > 0) of a list under {@code root} that shows {@code text}. */
    public static boolean shows(View root, String text) throws InterruptedException {
        return row(root, text) != null;
    }

    /** The same, answering the row's text view (null when none is drawn). */
    public static TextView row(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        AppRun.waitUntil(15000, () -> (found[0] = drawn(root, text, false)) != null);
        return found[0];
    }

    private static TextView drawn(View view, String text, boolean inList) {
        if (view == null || !view.isShown() || view.getHeight() == 0) return null;
        if (inList && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = drawn(((ViewGroup) view).getChildAt(i), text, inList || view instanceof RecyclerView);
                if (found != null) return found;
            }
        }
        return null;
    }
}
