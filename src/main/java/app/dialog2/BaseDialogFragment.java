/*
 * Gives subclasses a dialog built with the app's dialog theme that neither the back key nor an
 * outside tap can dismiss; subclasses change this after calling super.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;

import com.gh.gamecenter.R;

public class BaseDialogFragment extends DialogFragment
{
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
