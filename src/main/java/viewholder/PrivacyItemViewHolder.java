package viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.PrivacyItemBinding;

/**
 * One row of the privacy dialog's permission list: a permission's icon, name and purpose.
 */
public final class PrivacyItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final PrivacyItemBinding binding;

    public PrivacyItemViewHolder(@NonNull PrivacyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public final PrivacyItemBinding getBinding() {
        return binding;
    }
}
