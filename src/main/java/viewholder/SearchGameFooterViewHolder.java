/*
 * Wraps a SearchGameFooterBinding as a footer row holder whose item view is the binding's root;
 * the binding is reachable through the field or getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.SearchGameFooterBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class SearchGameFooterViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final SearchGameFooterBinding binding;

   public SearchGameFooterViewHolder(@NotNull SearchGameFooterBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final SearchGameFooterBinding getBinding() {
      return this.binding;
   }
}
