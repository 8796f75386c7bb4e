/*
 * Starts from the base fragment's themed, non-dismissable dialog and turns both dismissal flags
 * back on, which works only because super runs first.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class CancelableDialogFragment extends BaseDialogFragment
{
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        // 设置点击外部隐藏弹窗
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
