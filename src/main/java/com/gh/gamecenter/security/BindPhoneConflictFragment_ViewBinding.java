/*
 * Attaches listeners to the three buttons of the phone conflict screen, each forwarding to the
 * fragment's onClick, which dispatches on view id. No view fields are assigned here; the fragment
 * reaches its views through its own delegates. No references are kept, so unbind has nothing to
 * clear.
 */
package com.gh.gamecenter.security;

import android.view.View;

import butterknife.Unbinder;

import com.gh.gamecenter.R;

public final class BindPhoneConflictFragment_ViewBinding implements Unbinder {

    public BindPhoneConflictFragment_ViewBinding(final BindPhoneConflictFragment target, View source) {
        super();
        // Each lookup throws IllegalStateException if the layout lacks the id, so all three
        // buttons must exist in the fragment's layout.
        View guideView = butterknife.internal.Utils.findRequiredView(source, R.id.bind_phone_conflict_guide, "method 'onClick'");
        guideView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        View changePhoneView = butterknife.internal.Utils.findRequiredView(source, R.id.change_phone_btn, "method 'onClick'");
        // The debounced listener passes a rapid double tap to onClick only once.
        changePhoneView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        View cancelView = butterknife.internal.Utils.findRequiredView(source, R.id.bind_phone_cancel_btn, "method 'onClick'");
        cancelView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
    }

    @Override
    public void unbind() {
    }
}
