/*
 * PopupWindow whose constructors all funnel into the three-argument one, which sets a transparent
 * background.
 */
package com.gh.common.view;

import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BugFixedPopupWindow extends PopupWindow {
    public BugFixedPopupWindow() {
        // Mask 7 sets bits 1, 2 and 4, so content view, width and height all take their defaults:
        // null, 0 and 0.
        this(null, 0, 0, 7, null);
    }

    public BugFixedPopupWindow(View contentView) {
        // Mask 6 keeps the view and defaults width and height to 0.
        this(contentView, 0, 0, 6, null);
    }

    public BugFixedPopupWindow(View contentView, int width) {
        // Mask 4 defaults only the height to 0.
        this(contentView, width, 0, 4, null);
    }

    public BugFixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // Transparent background
        setBackgroundDrawable(new PaintDrawable(0));
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public BugFixedPopupWindow(View contentView, int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : contentView, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }
}
