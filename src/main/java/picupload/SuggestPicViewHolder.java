/*
 * Keeps the suggestion-picture item binding, so the adapter can reach the image and delete views;
 * each bound item is the adapter's whole path list. The constructor that takes an event handler
 * also sets this holder as the root view's click listener.
 */
package picupload;

import com.gh.gamecenter.common.databinding.SuggestPicItemBinding;

import java.util.List;

import app.crash.ItemViewHolder;

import ui.events.ViewEventCallback;

public class SuggestPicViewHolder extends ItemViewHolder<List<String>> {
    public SuggestPicItemBinding binding;

    public SuggestPicViewHolder(SuggestPicItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SuggestPicViewHolder(SuggestPicItemBinding binding,  ViewEventCallback eventHandler) {
        super(binding.getRoot(), eventHandler);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
