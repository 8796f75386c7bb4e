/*
 * Header row holder that exposes its view binding for the adapter to fill with the subject's icon,
 * title and description.
 */
package qa.asksubject;

import com.gh.gamecenter.databinding.AskSubjectTopItemBinding;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;

import app.crash.ItemViewHolder;

import ui.events.ViewEventCallback;

public class AskSubjectTopViewHolder extends ItemViewHolder<AskSubjectEntity> {
   public AskSubjectTopItemBinding binding;

   public AskSubjectTopViewHolder(AskSubjectTopItemBinding itemBinding, ViewEventCallback listener) {
      super(itemBinding.getRoot(), listener);

      this.binding = itemBinding;
   }
}
