/*
 * Wraps a GameColumnCollectionItemBinding as a row holder whose item view is the binding's root;
 * the binding is reachable through the final field or through getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.GameColumnCollectionItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class GameColumnCollectionViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final GameColumnCollectionItemBinding binding;

   public GameColumnCollectionViewHolder(@NotNull GameColumnCollectionItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final GameColumnCollectionItemBinding getBinding() {
      return this.binding;
   }
}
