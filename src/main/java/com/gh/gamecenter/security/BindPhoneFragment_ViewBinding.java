/*
 * Attaches click listeners to the skip, captcha and bind buttons of the bind-phone screen. Each
 * listener forwards to the fragment's onClick with the clicked view, so that method can branch on
 * id. Nothing is stored here, so unbind is empty.
 */
package com.gh.gamecenter.security;

import android.view.View;

import butterknife.Unbinder;

import com.gh.gamecenter.R;

public final class BindPhoneFragment_ViewBinding implements Unbinder {

    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        super();
        // findRequiredView throws IllegalStateException if the id is missing from source, naming
        // onClick in the message.
        View skipView = butterknife.internal.Utils.findRequiredView(source, R.id.bind_phone_skip, "method 'onClick'");
        skipView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        View captchaView = butterknife.internal.Utils.findRequiredView(source, R.id.bind_phone_captcha, "method 'onClick'");
        // The debounced listener passes a rapid double tap to onClick only once.
        captchaView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        View bindButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.bind_phone_btn, "method 'onClick'");
        bindButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
