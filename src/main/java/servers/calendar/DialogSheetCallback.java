/*
 * Bottom-sheet callback that ServersCalendarDialog attaches to its own dialog. It reacts only to
 * state changes; slide offsets are null-checked and otherwise ignored.
 */
package servers.calendar;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Dialog dialog;

    public DialogSheetCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // Keep the sheet expanded instead of letting it be dragged away.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            ((BottomSheetDialog) this.dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
