/*
 * Wraps a SolvaTiaItemBinding as a row holder whose item view is the binding's root; the binding
 * is reachable through the field or getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SolvaTiaItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class SolvaTiaViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SolvaTiaItemBinding binding;

   public SolvaTiaViewHolder(@NotNull SolvaTiaItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SolvaTiaItemBinding getBinding() {
      return this.binding;
   }
}
