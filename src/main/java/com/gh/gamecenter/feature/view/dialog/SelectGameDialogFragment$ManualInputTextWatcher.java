/*
 * Keeps the manual-input dialog's confirm button in step with its text field. After each edit the
 * button is enabled and opaque when the field has any text, and disabled at 40% opacity when it is
 * empty.
 */
package com.gh.gamecenter.feature.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.gh.gamecenter.feature.databinding.DialogManualInputBinding;

public final class SelectGameDialogFragment$ManualInputTextWatcher implements TextWatcher {
    public final DialogManualInputBinding binding;

    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public void afterTextChanged(Editable s) {
        // Any character counts, so a single space enables confirm; the before- and on-change
        // callbacks do nothing.
        boolean emptyEditText = s == null || s.length() == 0;
        binding.confirmBtn.setEnabled(!emptyEditText);
        float alpha = emptyEditText ? 0.4f : 1.0f;
        binding.confirmBtn.setAlpha(alpha);
    }

    public SelectGameDialogFragment$ManualInputTextWatcher(DialogManualInputBinding binding) {
        this.binding = binding;
    }

    public void beforeTextChanged(CharSequence s, int n, int n2, int n3) {
    }
}
