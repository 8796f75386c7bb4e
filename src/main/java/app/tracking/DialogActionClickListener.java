/*
 * Stores the values given at construction and, on each click, passes them in the same order to
 * DialogActionHandler.bindCalendarDenyClick with the clicked view appended last.
 */
package app.tracking;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * A mutable boolean box held by reference, so the handler and whoever created the box see each
     * other's writes to it.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef source;
    public final String title;
    public final String message;
    public final String url;
    public final Dialog customDialog;

    public DialogActionClickListener(kotlin.jvm.internal.Ref.BooleanRef source, String title, String message, String url, Dialog dialog) {
        this.source = source;
        this.title = title;
        this.message = message;
        this.url = url;
        this.customDialog = dialog;
    }

    public final void onClick(View view) {
        DialogActionHandler.bindCalendarDenyClick(
            this.source,
            this.title,
            this.message,
            this.url,
            this.customDialog,
            view
        );
    }
}
