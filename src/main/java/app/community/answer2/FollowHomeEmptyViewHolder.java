/*
 * Holds the binding for the empty-state row of the follow list and exposes it. It sets no
 * listeners or content itself.
 */
package app.community.answer2;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerFollowHomeEmptyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FollowHomeEmptyViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerFollowHomeEmptyBinding binding;

    public FollowHomeEmptyViewHolder(RecyclerFollowHomeEmptyBinding binding) {
        super(binding.getRoot());
        // super(binding.getRoot()) runs first, so a null binding fails there before this check is
        // reached.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final RecyclerFollowHomeEmptyBinding getBinding() {
        return this.binding;
    }
}
