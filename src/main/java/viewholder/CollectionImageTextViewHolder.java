/*
 * Wraps a SolvaTiaImageTextItemBinding as a row holder whose item view is the binding's root; the
 * binding is reachable through the final field or through getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SolvaTiaImageTextItemBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class CollectionImageTextViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SolvaTiaImageTextItemBinding binding;

   public CollectionImageTextViewHolder(@NotNull SolvaTiaImageTextItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SolvaTiaImageTextItemBinding getBinding() {
      return this.binding;
   }
}
