/*
 * Header-row holder that keeps the column header's binding, so the adapter can fill the icon,
 * title, description and list label directly.
 */
package com.gh.gamecenter.qa.subject;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.AskSubjectTopItemBinding;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class AskSubjectViewHolder extends BaseRecyclerViewHolder<AskSubjectEntity> {

    public AskSubjectTopItemBinding binding;

    public AskSubjectViewHolder(AskSubjectTopItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;

    }
}
