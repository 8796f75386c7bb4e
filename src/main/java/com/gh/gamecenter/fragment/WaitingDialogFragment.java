/*
 * Shows the base dialog with a message passed through newInstance and read back when the view is
 * built.
 */
package com.gh.gamecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class WaitingDialogFragment extends BaseDialogFragment {

    /**
     * The message lives in the arguments bundle so it survives the system recreating the fragment.
     */
    public static WaitingDialogFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        WaitingDialogFragment fragment = new WaitingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_wait_dialog, null);

        TextView msg = ((TextView) view.findViewById(R.id.set_wait_message));
        // An instance built without newInstance has no arguments, so this line throws.
        msg.setText(getArguments().getString("msg"));
        return view;
    }
}
