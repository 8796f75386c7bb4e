/*
 * Holds a draft row's view binding so the adapter can reach the row's views, passing the binding's
 * root to the base holder.
 */
package privorio;

import com.gh.gamecenter.databinding.CommunityPrivoRioItemBinding;

import app.crash.ItemViewHolder;

public final class PrivoRioViewHolder extends ItemViewHolder<Object> {
   public final CommunityPrivoRioItemBinding binding;

   public PrivoRioViewHolder(CommunityPrivoRioItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final CommunityPrivoRioItemBinding getBinding() {
      return this.binding;
   }
}
