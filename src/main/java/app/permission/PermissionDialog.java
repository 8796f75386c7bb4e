package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.gh.gamecenter.R;

/**
 * The dialog that explains why the storage permission is asked for before the system request.
 * The caller wires the confirm button (it requests the permission) and the dismiss listener.
 */
public final class PermissionDialog {
    private final Dialog dialog;
    private final View confirmButton;

    public PermissionDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null);
        confirmButton = view.findViewById(R.id.confirmTv);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void show(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public View getConfirmButton() {
        return confirmButton;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
