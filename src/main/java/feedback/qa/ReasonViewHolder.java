/*
 * Holds the view binding of one reason row so the adapter can reach its reasonTv text view
 * directly, and passes the binding's root to RecyclerView as the item view.
 */
package feedback.qa;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feedback.databinding.ItemQaFeedbackReasonBinding;

import org.jetbrains.annotations.NotNull;

public final class ReasonViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemQaFeedbackReasonBinding binding;

    @NotNull
    public final ItemQaFeedbackReasonBinding getBinding() {
        return binding;
    }

    public ReasonViewHolder(@NotNull ItemQaFeedbackReasonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
