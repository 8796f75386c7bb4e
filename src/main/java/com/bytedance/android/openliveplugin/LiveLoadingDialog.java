/*
 * Shows and hides one shared loading dialog that has no dim behind it. show either builds the
 * dialog from a layout for the given Activity or shows again the one that Activity already owns.
 * dismiss hides it and reports whether it did. The layout's cancel view calls dismiss, so both
 * methods work on the same static field.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.gh.gamecenter.R;

public class LiveLoadingDialog {
    /**
     * One dialog is shared by all callers. It is built with the Activity passed in and reused
     * while show is called with that same Activity; another Activity gets a new dialog.
     */
    static Dialog loadingDialog;

    /**
     * Returns true only when a showing dialog was hidden. It returns false when no dialog exists
     * or it is already hidden.
     */
    public static boolean dismiss() {
        boolean enabled = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            enabled = true;
        }
        return enabled;
    }

    public static void show(Activity context) {
        if (context != null) {
            // A new dialog is built when none exists or its owner is a different Activity
            // instance.
            if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
                float density = context.getResources().getDisplayMetrics().density;
                Builder builder = new Builder(context);
                builder.setCancelable(true);
                LayoutInflater inflater = context.getLayoutInflater();
                View inflate = inflater.inflate(R.layout.live_init_progress_dialog, null);
                inflate.findViewById(R.id.live_progress_cancel).setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        LiveLoadingDialog.dismiss();
                    }
                });
                builder.setView(inflate);
                loadingDialog = builder.create();
                loadingDialog.setOwnerActivity(context);
                Window window = loadingDialog.getWindow();
                if (window != null) {
                    loadingDialog.getWindow().setBackgroundDrawableResource(17170445);
                    loadingDialog.getWindow().setDimAmount(0.0f);
                    loadingDialog.show();
                    // The size is set after show and is scaled by density; at density 2 the window
                    // is 184 by 160 pixels.
                    loadingDialog.getWindow().setLayout(Math.round(92.0f * density), Math.round(80.0f * density));
                }
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }
}
