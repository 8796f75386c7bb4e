/*
 * Holds a final PersonalHomeRatingBinding for a rating row. The binding is set once in the
 * constructor and read through the public field or getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.PersonalHomeRatingBinding;

import org.jetbrains.annotations.NotNull;

public final class PersonalHomeRatingViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final PersonalHomeRatingBinding binding;

    public PersonalHomeRatingViewHolder(@NotNull PersonalHomeRatingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final PersonalHomeRatingBinding getBinding() {
        return binding;
    }
}
