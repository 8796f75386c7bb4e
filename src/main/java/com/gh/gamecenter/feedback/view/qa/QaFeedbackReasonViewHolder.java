/*
 * Wraps one reason cell's view binding so the adapter can reach its TextView; the binding's root
 * becomes the holder's item view.
 */
package com.gh.gamecenter.feedback.view.qa;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feedback.databinding.ItemQaFeedbackReasonBinding;

import org.jetbrains.annotations.NotNull;

public final class QaFeedbackReasonViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemQaFeedbackReasonBinding binding;

    public QaFeedbackReasonViewHolder(@NotNull ItemQaFeedbackReasonBinding itemQaFeedbackReasonBinding) {
        super(itemQaFeedbackReasonBinding.getRoot());
        this.binding = itemQaFeedbackReasonBinding;
    }

    @NotNull
    public final ItemQaFeedbackReasonBinding getBinding() {
        return this.binding;
    }
}
