/*
 * Holds the binding of a placeholder row that has no behaviour of its own; the binding's root
 * becomes the item view, and the binding stays reachable through getBinding().
 */
package app.community.answer2;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerInvalidBinding;

import org.jetbrains.annotations.NotNull;

    public final class InvalidViewHolder extends RecyclerView.ViewHolder{
        @NotNull
        private final RecyclerInvalidBinding binding;

        public InvalidViewHolder(@NotNull RecyclerInvalidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public RecyclerInvalidBinding getBinding() {
            return binding;
        }
    }
