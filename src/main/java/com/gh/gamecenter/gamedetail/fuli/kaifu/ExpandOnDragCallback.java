/*
 * Keeps a bottom sheet from being dragged closed: whenever the sheet reports a new state of
 * dragging, it sets the held dialog's sheet behaviour back to expanded, and slide events are
 * ignored apart from the null check.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jetbrains.annotations.NotNull;

public final class ExpandOnDragCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Dialog dialog;

    public ExpandOnDragCallback(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override  // com.google.android.material.bottomsheet.BottomSheetBehavior$BottomSheetCallback
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override  // com.google.android.material.bottomsheet.BottomSheetBehavior$BottomSheetCallback
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // A drag puts the sheet straight back to expanded
        if(newState == 1) {
            Dialog sheetDialog = this.dialog;
            ((BottomSheetDialog)sheetDialog).getBehavior().setState(3);
        }
    }
}
