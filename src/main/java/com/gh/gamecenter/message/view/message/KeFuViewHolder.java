/*
 * Holds one MessageKeFuEntity row and makes the whole row clickable. The holder itself is the
 * click handler, and the ItemClickListener is handed to the base class.
 */
package com.gh.gamecenter.message.view.message;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.MessageKefuItemBinding;
import com.gh.gamecenter.entity.MessageKeFuEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class KeFuViewHolder extends BaseRecyclerViewHolder<MessageKeFuEntity> {
    public MessageKefuItemBinding binding;

    public KeFuViewHolder(MessageKefuItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
