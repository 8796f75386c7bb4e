package com.gh.gamecenter.qa.myqa;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.AnswerDraftItemBinding;

/**
 * A row of an answer draft list, holding the row's binding.
 */
public class AnswerDraftViewHolder extends RecyclerView.ViewHolder {

    private final AnswerDraftItemBinding binding;

    public AnswerDraftViewHolder(AnswerDraftItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public AnswerDraftItemBinding getBinding() {
        return binding;
    }
}
