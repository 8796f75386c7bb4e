/*
 * Holds the suggest-picture cell binding for ChoosePicAdapter, which binds the whole path list to
 * it and sizes its image.
 */
package com.gh.gamecenter.common.view.choosepic;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.databinding.SuggestPicItemBinding;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.List;

public class ChoosePicViewHolder extends BaseRecyclerViewHolder<List<String>> {

    /**
     * Public so the adapter can reach sdPic and ivDelete directly.
     */
    public SuggestPicItemBinding binding;

    public ChoosePicViewHolder(SuggestPicItemBinding mBinding) {
        super(mBinding.getRoot());
        binding = mBinding;

    }

    /**
     * Sets this holder as the root's click listener, alongside the listener passed to the base
     * class.
     */
    public ChoosePicViewHolder(SuggestPicItemBinding binding, ItemClickListener mListener) {

        super(binding.getRoot(), mListener);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
