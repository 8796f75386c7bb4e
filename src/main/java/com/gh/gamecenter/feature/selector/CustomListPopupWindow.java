/*
 * A ListPopupWindow built from a theme style attribute that dismisses in two steps. It first makes
 * the first child of the list's FrameLayout parent fully transparent. It then posts the real
 * dismiss to that layout's message queue, so the content disappears before the window is torn
 * down.
 */
package com.gh.gamecenter.feature.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class CustomListPopupWindow extends ListPopupWindow {

    /**
     * No AttributeSet is passed, so the attribute serves as the default style attribute and
     * styling comes only from the theme.
     */
    public CustomListPopupWindow(Context context, int attrResId) {
        super(context, null, attrResId);

        this.context = context;
    }

    public final Context context;

    public final Context getContext() {
        return context;
    }

    @Override
    public void dismiss() {
        // Hide the list content first, then dismiss on the next message loop
        ListView listView = getListView();
        ViewParent listViewParent = listView != null ? listView.getParent() : null;
        FrameLayout frameLayout = listViewParent instanceof FrameLayout ? (FrameLayout) listViewParent : null;
        // Child 0 of the list's parent is the layer that gets hidden.
        View masker = frameLayout != null ? frameLayout.getChildAt(0) : null;
        if (masker != null) {
            masker.setAlpha(0.0f);
        }

        if (frameLayout != null) {
            // Even a zero delay defers super.dismiss to a later pass of the main loop, after the
            // alpha change has been applied.
            frameLayout.postDelayed(() -> super.dismiss(), 0);
        }
    }
}
