/*
 * Wraps a GameCollectionItemBinding as a row holder; unlike its siblings, this binding field can
 * be replaced.
 */
package viewholder;

import com.gh.gamecenter.databinding.GameCollectionItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class GameCollectionViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public GameCollectionItemBinding binding;

   public GameCollectionViewHolder(@NotNull GameCollectionItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final GameCollectionItemBinding getBinding() {
      return this.binding;
   }

   /**
    * Replaces only the field. itemView stays the root of the binding passed to the constructor, so
    * itemView and the new binding's root can differ.
    */
   public final void setBinding(@NotNull GameCollectionItemBinding binding) {
      this.binding = binding;
   }
}
