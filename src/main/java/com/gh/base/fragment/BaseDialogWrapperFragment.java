/*
 * Bottom-anchored, full-width dialog that hosts an inner fragment in its
 * fragment_content_container and, unlike its parent, closes on touches outside.
 */
package com.gh.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;

public class BaseDialogWrapperFragment extends BaseDialogFragment {

    private Fragment content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout params of the XML root; the window size is
        // set in onStart instead.
        View v = inflater.inflate(R.layout.fragment_base_dialog, null);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // content is null unless it was set before onCreate; when present, the child fragment
        // manager puts it into the layout's container.
        if (content != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content_container, content)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart; its window is pinned to the bottom edge at full width,
        // with a height that follows the content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Overrides the parent's false so a tap outside closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
