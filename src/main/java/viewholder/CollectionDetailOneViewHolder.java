/*
 * Wraps a SolvaTiaDetailOneItemBinding as a row holder whose item view is the binding's root; the
 * binding is reachable through the final field or through getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SolvaTiaDetailOneItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class CollectionDetailOneViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SolvaTiaDetailOneItemBinding binding;

   public CollectionDetailOneViewHolder(@NotNull SolvaTiaDetailOneItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SolvaTiaDetailOneItemBinding getBinding() {
      return this.binding;
   }
}
