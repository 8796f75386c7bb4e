/*
 * Click listener that holds a filter view, a text view, a popup, a title view, a key and a
 * callback, all fixed at construction. On each click it passes them, with the clicked view, to
 * FilterView.onSizeItemClickedBridge; it keeps no logic or state of its own.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gh.common.view.FilterView;

import app.utils.Callback;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterView filterView;
    public final TextView textView;
    public final PopupWindow popupWindow;
    public final TextView titleView;
    public final String key;
    public final Callback listener;

    public FilterClickListener(FilterView filterView, TextView textView, PopupWindow popupWindow, TextView textView2, String str, Callback callback) {
        this.filterView = filterView;
        this.textView = textView;
        this.popupWindow = popupWindow;
        this.titleView = textView2;
        this.key = str;
        this.listener = callback;
    }

    @Override
    public final void onClick(View v) {
        FilterView.onSizeItemClickedBridge(this.filterView, this.textView, this.popupWindow, this.titleView, this.key, this.listener, v);
    }
}
