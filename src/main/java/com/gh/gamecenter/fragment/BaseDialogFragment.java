/*
 * Gives subclasses a bare dialog with the transparent window style for them to fill with their own
 * view, flagged against cancelling and outside-touch dismissal.
 */
package com.gh.gamecenter.fragment;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.gh.gamecenter.R;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogWindowTransparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }
}
