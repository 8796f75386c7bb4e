/*
 * Captures the host activity, a fragment, a string array, a callback, a flag box, texts and a
 * dialog, and on each click passes all nine in constructor order, plus the clicked view, to
 * DialogActionHandler.bindCalendarGrantClick.
 */
package app.tracking;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentDialogClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.BooleanRef source;
    public final String title;
    public final String message;
    public final String url;
    public final Dialog customDialog;
    public final FragmentActivity activity;
    /**
     * The array reference is stored, not copied, so later changes to its elements are seen at
     * click time.
     */
    public final String[] urls;
    public final Fragment self;
    /**
     * Not run here; it is only forwarded to the handler.
     */
    public final kotlin.jvm.functions.Function0 callback;

    public FragmentDialogClickListener(kotlin.jvm.internal.Ref.BooleanRef source, String title, String message, String url, Dialog dialog, FragmentActivity activity, String[] urls, Fragment fragment, kotlin.jvm.functions.Function0 callback) {
        this.source = source;
        this.title = title;
        this.message = message;
        this.url = url;
        this.customDialog = dialog;
        this.activity = activity;
        this.urls = urls;
        this.self = fragment;
        this.callback = callback;
    }

    public final void onClick(View view) {
        DialogActionHandler.bindCalendarGrantClick(
            this.source,
            this.title,
            this.message,
            this.url,
            this.customDialog,
            this.activity,
            this.urls,
            this.self,
            this.callback,
            view
        );
    }
}
