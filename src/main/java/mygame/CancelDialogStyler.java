/*
 * Styling callback passed to the alert dialog builder for cancelling a follow. Given the dialog's
 * holder, it turns the confirm button's text secondary red, with the color resolved through the
 * context of the list item's root view captured at construction.
 */
package mygame;

import android.content.Context;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemFollowedGameBinding;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CancelDialogStyler extends Lambda implements Function1 {
   public final ItemFollowedGameBinding $this_run;

   public CancelDialogStyler(ItemFollowedGameBinding binding) {
      super(1);
      this.$this_run = binding;
   }

   /**
    * The untyped entry point casts its argument to AlertDialogHolder, so any other type throws
    * ClassCastException. It returns Unit.
    */
   @Override
   public Object invoke(Object holder) {
      this.invoke((DialogHelper.AlertDialogHolder) holder);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull DialogHelper.AlertDialogHolder it) {
      TextView confirmButton = it.getConfirmButton();
      Context context = this.$this_run.getRoot().getContext();
      confirmButton.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, context));
   }
}
