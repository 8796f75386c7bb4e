/*
 * Wraps a SolvaTiaDetailTwoItemHorizontalCustomBinding so an adapter can reach its generated
 * views; the binding's root becomes the item view, and the final binding is reachable through the
 * field or getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemHorizontalCustomBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class CollectionDetailTwoHorizontalViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SolvaTiaDetailTwoItemHorizontalCustomBinding binding;

   public CollectionDetailTwoHorizontalViewHolder(@NotNull SolvaTiaDetailTwoItemHorizontalCustomBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SolvaTiaDetailTwoItemHorizontalCustomBinding getBinding() {
      return this.binding;
   }
}
