/*
 * Wraps a PersonalHomeRatingBinding as a row holder whose item view is the binding's root; the
 * binding is reachable through the final field or through getBinding.
 */
package viewholder;

import com.gh.gamecenter.databinding.PersonalHomeRatingBinding;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

public final class PersonalHomeRatingViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final PersonalHomeRatingBinding binding;

   public PersonalHomeRatingViewHolder(@NotNull PersonalHomeRatingBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @NotNull
   public final PersonalHomeRatingBinding getBinding() {
      return this.binding;
   }
}
