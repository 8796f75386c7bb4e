/*
 * Keeps the upload dialog's clear icon and confirm button in step with the name field as the user
 * types; only onTextChanged does any work, reading the live character sequence.
 */
package com.gh.gamecenter.fenrirex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.gh.gamecenter.databinding.DialogUploadArchiveBinding;

import app.tracking.ExtensionsKt;

public final class ClearButtonTextWatcher implements TextWatcher {
    public final DialogUploadArchiveBinding binding;

    public ClearButtonTextWatcher(DialogUploadArchiveBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ImageView clearIv = binding.clearIv;
        // Empty input hides the clear icon and disables the confirm button
        ExtensionsKt.goneIf(clearIv, sequence != null && sequence.length() == 0);
        binding.confirmTv.setEnabled(!(sequence != null && sequence.length() == 0));
        // Alpha 0.4 dims the confirm button while it is disabled; a null sequence counts as
        // non-empty, so the button then stays enabled and fully opaque.
        binding.confirmTv.setAlpha(sequence == null || sequence.length() != 0 ? 1.0F : 0.4F);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
}
