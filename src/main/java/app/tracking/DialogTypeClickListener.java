/*
 * The listener cannot change after construction, so every click replays the same holder, flag,
 * strings, callback and dialog.
 */
package app.tracking;

import android.app.Dialog;
import android.view.View;

/**
 * Same shape as DialogOptionClickListener, but it holds a GuideDialogHolder and routes to
 * DialogHelper.onGuideCancelClick. Arguments keep constructor order, with the clicked view appended
 * last.
 */
public final class DialogTypeClickListener implements View.OnClickListener {
    /**
     * The holder is passed through as it is; this listener never reads or changes it.
     */
    public final DialogHelper.GuideDialogHolder mode;
    public final boolean flag;
    public final String title;
    public final String message;
    public final String url;
    /**
     * The callback is not invoked here; it is only handed to onGuideCancelClick, which decides
     * whether to run it.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final Dialog customDialog;

    public DialogTypeClickListener(DialogHelper.GuideDialogHolder dialogObject, boolean flag, String title, String message, String url, kotlin.jvm.functions.Function0 callback, Dialog dialog) {
        this.mode = dialogObject;
        this.flag = flag;
        this.title = title;
        this.message = message;
        this.url = url;
        this.callback = callback;
        this.customDialog = dialog;
    }

    public final void onClick(View view) {
        DialogHelper.onGuideCancelClick(
            this.mode,
            this.flag,
            this.title,
            this.message,
            this.url,
            this.callback,
            this.customDialog,
            view
        );
    }
}
