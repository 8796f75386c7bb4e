// Stand-in for Matisse's AlbumsSpinner (com.zhihu.matisse, not served): the drop-down list of
// albums under an anchor view. Obfuscated names the callers use: f(adapter) setAdapter,
// g(onDismiss) setOnDismissListener, h(listener) setOnItemSelectedListener, i(view)
// setPopupAnchorView, j(maxHeight) show.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AlbumsSpinner {
    private final ListPopupWindow popup;
    private final float density;
    private CursorAdapter adapter;
    private AdapterView.OnItemSelectedListener listener;

    public AlbumsSpinner(Context context) {
        popup = new ListPopupWindow(context);
        density = context.getResources().getDisplayMetrics().density;
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (listener != null) listener.onItemSelected(parent, view, position, id);
        });
    }

    public void setAdapter(CursorAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
    }

    public void f(CursorAdapter adapter) {
        setAdapter(adapter);
    }

    public void setOnDismissListener(Function0<Unit> onDismiss) {
        popup.setOnDismissListener(onDismiss::invoke);
    }

    public void g(Function0<Unit> onDismiss) {
        setOnDismissListener(onDismiss);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void h(AdapterView.OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }

    public void setPopupAnchorView(View view) {
        popup.setAnchorView(view);
    }

    public void i(View view) {
        setPopupAnchorView(view);
    }

    /** Opens the list under the anchor, at most maxHeight pixels high (rows of 72dp). */
    public void show(int maxHeight) {
        int rows = adapter == null ? 0 : adapter.getCount();
        popup.setHeight(Math.min(maxHeight, Math.round(rows * 72 * density)));
        popup.show();
    }

    public void j(int maxHeight) {
        show(maxHeight);
    }
}
