/*
 * Wraps a SolvaTiaDetailTwoItemBinding as a row holder whose item view is the binding's root; the
 * binding is reachable through the final field or through getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class CollectionDetailTwoViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SolvaTiaDetailTwoItemBinding binding;

   public CollectionDetailTwoViewHolder(@NotNull SolvaTiaDetailTwoItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SolvaTiaDetailTwoItemBinding getBinding() {
      return this.binding;
   }
}
