/*
 * Dialog that shows a given content fragment in a sheet pinned to the bottom, full width and as
 * tall as its content. In onCreate the content fragment is put as a child fragment into
 * R.id.frameLayout of dialog_fragment_sheet. Unlike in the base, a touch outside dismisses it.
 */
package app.fragment.tabs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;

public class BottomSheetDialogFragment extends BaseDialogFragment {

    public Fragment contentFragment;

    public static BottomSheetDialogFragment newInstance(Fragment contentFragment) {
        BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetDialogFragment();
        // Kept only in a field, not in arguments, so a fragment recreated by the system has none
        // and onCreate adds nothing.
        bottomSheetDialogFragment.contentFragment = contentFragment;
        return bottomSheetDialogFragment;
    }

    public static BottomSheetDialogFragment newInstanceCancelable(Fragment contentFragment, boolean cancelable) {
        BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetDialogFragment();
        bottomSheetDialogFragment.contentFragment = contentFragment;
        // Sets the flag on the DialogFragment rather than on a dialog, so it applies to the dialog
        // created later.
        bottomSheetDialogFragment.setCancelable(cancelable);
        return bottomSheetDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);


        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, contentFragment).commitNowAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_fragment_sheet, null);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Done in onStart, when the dialog and its window exist; the layout matches the parent's
        // width and wraps the content's height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
