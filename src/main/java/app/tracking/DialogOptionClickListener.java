package app.tracking;

import android.app.Dialog;
import android.view.View;

/**
 * Captures its arguments once, in final fields. On each click it forwards them unchanged to
 * DialogHelper.onAlertCancelClick, in constructor order, with the clicked view appended last.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final DialogHelper.AlertDialogHolder mode;
    public final boolean flag;
    public final String title;
    public final String message;
    public final String url;
    public final kotlin.jvm.functions.Function0 callback;
    public final Dialog dialog;

    public DialogOptionClickListener(DialogHelper.AlertDialogHolder alertDialogHolder, boolean flag, String title, String message, String url, kotlin.jvm.functions.Function0 callback, Dialog dialog) {
        this.mode = alertDialogHolder;
        this.flag = flag;
        this.title = title;
        this.message = message;
        this.url = url;
        this.callback = callback;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        DialogHelper.onAlertCancelClick(
            this.mode,
            this.flag,
            this.title,
            this.message,
            this.url,
            this.callback,
            this.dialog,
            view
        );
    }
}
