/*
 * Keeps the game-upload picture item binding, so the adapter can reach its picture and remove-icon
 * views; each bound item is the adapter's whole path list. The constructor that takes an event
 * handler also sets this holder as the root view's click listener.
 */
package picupload;

import com.gh.gamecenter.common.databinding.GameUploadPicItemBinding;

import java.util.List;

import app.crash.ItemViewHolder;

import ui.events.ViewEventCallback;

public class UploadPicViewHolder extends ItemViewHolder<List<String>> {
    public GameUploadPicItemBinding binding;

    public UploadPicViewHolder(GameUploadPicItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public UploadPicViewHolder(GameUploadPicItemBinding binding,  ViewEventCallback eventHandler) {
        super(binding.getRoot(), eventHandler);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
