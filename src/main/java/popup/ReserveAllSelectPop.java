/*
 * Bottom bar for bulk actions on the reservation list, with a select-all checkbox, a
 * selected-count label and a confirm button. The caller creates it through the companion and then
 * calls show with the list's UI state. show picks the button label, resets the count and displays
 * the bar if it is hidden. Toggling the checkbox asks the listener for new selected and total
 * counts and feeds them to updateSelection; tapping the button calls listener.onConfirm.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.PopReserveAllSelectBinding;
import com.gh.gamecenter.mygame.MyReservationFragment;

import app.tracking.ExtensionsKt;
import app.ui.widget.DrawablePopupWindow;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReserveAllSelectPop extends DrawablePopupWindow {
   @NotNull
   public final PopReserveAllSelectBinding binding;
   @NotNull
   public final ReserveAllSelectPop.ReserveAllSelectListener listener;
   /**
    * Starts as the auto-download state and is replaced on each show call.
    */
   @NotNull
   public MyReservationFragment.UiState state;
   /**
    * Shared checkbox handler: it passes the checked value to listener.computeSelection and applies
    * the returned pair through updateSelection.
    */
   @NotNull
   public final Function2<CompoundButton, Boolean, Unit> checkChangeListener;
   @NotNull
   public static final ReserveAllSelectPop.Companion companion = new ReserveAllSelectPop.Companion((DefaultConstructorMarker)null);

   @NotNull
   public static ReserveAllSelectPop create(@NotNull Context context, @NotNull ReserveAllSelectPop.ReserveAllSelectListener listener) {
      return companion.create(context, listener);
   }

   /**
    * Identical pass-through wrappers, used by the constructor and by updateSelection to attach
    * checkChangeListener to the checkbox.
    */
   public static final void forwardCheckChange(Function2 function, CompoundButton button, boolean checked) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(button, checked);
   }

   public static final void forwardCheckChangeAfterUpdate(Function2 function, CompoundButton button, boolean checked) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(button, checked);
   }

   /**
    * The disabled state is shown at 40 percent opacity; enabling restores full opacity.
    */
   public final void setConfirmEnabled(boolean enabled) {
      this.binding.tvSubmit.setEnabled(enabled);
      if (enabled) {
         this.binding.tvSubmit.setAlpha(1.0F);
      } else {
         this.binding.tvSubmit.setAlpha(0.4F);
      }
   }

   @NotNull
   public final PopReserveAllSelectBinding getBinding() {
      return this.binding;
   }

   public final void show(@NotNull MyReservationFragment.UiState state, @NotNull Context context) {
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(context, "context");
      // The button starts disabled on every show; updateSelection below keeps it disabled because
      // the count is reset to zero.
      this.setConfirmEnabled(false);
      PopReserveAllSelectBinding currentBinding = this.binding;
      int textRes;
      // The auto-download state offers enabling WiFi auto-download; any other state offers cancelling
      // the reservation.
      if (Intrinsics.areEqual(state, MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE)) {
         textRes = R.string.enable_automatic_downloading_with_wifi;
      } else {
         textRes = R.string.cancel_reserve;
      }

      currentBinding.tvSubmit.setText(textRes);
      this.state = state;
      // Resets through the default bridge with selectCount 0 and mask 2, so totalCount becomes -1:
      // the number label is cleared and the checkbox is unchecked, since 0 never equals -1.
      updateSelection$default(this, 0, 0, 2, (Object)null);
      // Skipping showAtLocation when the bar is already visible lets show be called again just to
      // switch state and reset the selection. Precondition: context must be an AppCompatActivity,
      // otherwise the cast throws.
      if (!this.isShowing()) {
         // 80 is Gravity.BOTTOM
         this.showAtLocation(((AppCompatActivity)context).getWindow().getDecorView(), 80, 0, 0);
      }

   }

   /**
    * Zero selected clears the label and disables confirm; otherwise the label shows the count
    * through a format resource and confirm is enabled. The checkbox is checked exactly when
    * selectCount equals totalCount, so 5 of 5 checks it and 3 of 5 unchecks it.
    */
   public final void updateSelection(int selectCount, int totalCount) {
      if (selectCount == 0) {
         this.setConfirmEnabled(false);
         this.binding.tvNumber.setText((CharSequence)null);
      } else {
         this.setConfirmEnabled(true);
         PopReserveAllSelectBinding currentBinding = this.binding;
         currentBinding.tvNumber.setText(currentBinding.getRoot().getContext().getString(R.string.count_with_parentheses, String.valueOf(selectCount)));
      }

      // The listener is detached before setChecked so that the programmatic change does not
      // reenter checkChangeListener, which would call computeSelection and updateSelection again;
      // it is reattached afterwards.
      this.binding.cbAll.setOnCheckedChangeListener(null);
      this.binding.cbAll.setChecked(selectCount == totalCount);
      CheckBox checkBox = this.binding.cbAll;
      Function2 changeListener = this.checkChangeListener;
      checkBox.setOnCheckedChangeListener((button, checked) -> {
         forwardCheckChangeAfterUpdate(changeListener, button, checked);
      });
   }

   // Default-argument bridge: totalCount falls back to -1 when bit 2 of the mask is set.
   public static void updateSelection$default(ReserveAllSelectPop pop, int selectCount, int totalCount, int mask, Object unused) {
      if ((mask & 2) != 0) {
         totalCount = -1;
      }

      pop.updateSelection(selectCount, totalCount);
   }

   public ReserveAllSelectPop(@NotNull PopReserveAllSelectBinding binding, @NotNull ReserveAllSelectPop.ReserveAllSelectListener listener) {
      super
      (
         binding.getRoot(),
         -1,
         ExtensionsKt.dpToPxFloat(56.0F)
      );
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.binding = binding;
      this.listener = listener;
      this.state = MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE;

      class CheckChangeAction extends Lambda<Unit> implements Function2<CompoundButton, Boolean, Unit> {

         public CheckChangeAction() {
            super(2);
         }

         @Override
         public Unit invoke(CompoundButton o, Boolean aBoolean) {
            invoke((CompoundButton) o, aBoolean.booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull CompoundButton button, boolean checked) {
            Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
            // The listener returns (selected, total) as boxed numbers, which are unboxed in that
            // order and applied; for example, a result of (8, 8) leaves the box checked and
            // confirm enabled.
            Pair<Integer, Integer> selection = listener.computeSelection(checked);
            int selected = ((Number) selection.component1()).intValue();
            int total = ((Number) selection.component2()).intValue();
            updateSelection(selected, total);
         }

      }

      Function2<CompoundButton, Boolean, Unit> checkChangeListener = new CheckChangeAction();

      this.checkChangeListener = checkChangeListener;

      this.setOutsideTouchable(false);
      binding.cbAll.setOnCheckedChangeListener((button, checked) -> {
         forwardCheckChange(checkChangeListener, button, checked);
      });
      binding.tvSubmit.setOnClickListener((view) -> {
         // The listener is read through the outer instance at click time; a disabled button does
         // not deliver clicks, so onConfirm only fires while at least one item is selected.
         ReserveAllSelectPop.this.listener.onConfirm();
      });
   }

   public interface ReserveAllSelectListener {
      /**
       * Receives the new checkbox value and must return the selected count first and the total
       * count second.
       */
      @NotNull
      Pair<Integer, Integer> computeSelection(boolean check);

      void onConfirm();
   }

   public static final class Companion {
      @NotNull
      public final ReserveAllSelectPop create(@NotNull Context context, @NotNull ReserveAllSelectPop.ReserveAllSelectListener listener) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(listener, "listener");
         PopReserveAllSelectBinding binding = PopReserveAllSelectBinding.inflate(LayoutInflater.from(context));
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         return new ReserveAllSelectPop(binding, listener);
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
