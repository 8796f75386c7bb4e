/*
 * Wraps a modal ListPopupWindow that lists albums through the CursorAdapter it is given and spans
 * the screen width by default. A tap on a row closes the popup first and then hands the row to the
 * listener set with setOnItemSelectedListener. Callers react to a pick through that listener, not
 * through the list itself.
 */
package app.midavik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumPopupWindow {

    public final void setAdapter(@NotNull CursorAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public final void show(int width) {
        // A width of zero or less keeps the full screen width from the constructor; a positive
        // value goes to setContentWidth, which adds the background padding to it.
        if (width > 0) {
            popupWindow.setContentWidth(width);
        }

        popupWindow.show();
    }

    public final void setOnDismissListener(@NotNull PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public final void setAnchorView(@Nullable View anchorView) {
        popupWindow.setAnchorView(anchorView);
    }

    @SuppressLint("ResourceType")
    @NotNull
    public ListPopupWindow popupWindow;

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public CursorAdapter adapter;
    @Nullable
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    @NotNull
    public final Context context;

    @Nullable
    public final AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return this.itemSelectedListener;
    }

    public final void setOnItemSelectedListener(@Nullable AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public AlbumPopupWindow(@NotNull Context context) {
        this.context = context;
        this.popupWindow = new ListPopupWindow(context, null, R.style.PosterListPopupWindow);
        // Modal, so the popup takes all touch and key input and a touch outside its content
        // dismisses it.
        this.popupWindow.setModal(true);
        this.popupWindow.setWidth(this.context.getResources().getDisplayMetrics().widthPixels);
        // Clicks are routed through handleItemClick, which keeps the dismiss-then-notify order in
        // one place.
        this.popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            handleItemClick(AlbumPopupWindow.this, parent, view, position, id);
        });
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.text_28282E)));
    }

    public static void handleItemClick(AlbumPopupWindow albumPopupWindow, AdapterView parent, View view, int position, long id) {
        albumPopupWindow.popupWindow.dismiss();
        // The listener is optional; with none set, a tap only closes the popup. It receives
        // onItemSelected with the clicked row's parent, view, position and id.
        AdapterView.OnItemSelectedListener listener = albumPopupWindow.itemSelectedListener;
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }

    }
}
