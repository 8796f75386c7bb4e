/*
 * Runs one step of a priority chain that resets the bound fragment's scroll and asks it for a
 * delayed guide, gated by the "show_my_halo_guide" preference, which defaults to true.
 * bindFragment records the fragment and turns the preference into the inherited state, and
 * tryHandle later acts on that state.
 */
package app.floating;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.SharedPrefsHelper;

import java.lang.ref.WeakReference;

import alvoza.AlvoZaFragment;

/**
 * Chain step that asks the bound AlvoZaFragment to show its guide. The fragment is held weakly, so
 * the step does not keep it alive.
 */
public final class AlvoZaGuideStep extends PriorityChainHandler {
   @Nullable
   public WeakReference<AlvoZaFragment> fragmentRef;

   public AlvoZaGuideStep(int priority) {
      super(priority);
   }

   @Override
   public boolean tryHandle() {
      // State 2 returns true even when the reference is null or cleared and nothing is shown.
      // State 1 falls through to default after removeAndNotify, so it returns false like any other
      // state.
      switch(this.getState()) {
      case 2:
         WeakReference<AlvoZaFragment> ref = this.fragmentRef;
         if (ref != null) {
            AlvoZaFragment fragment = ref.get();
            if (fragment != null) {
               fragment.resetScroll();
            }
         }

         WeakReference<AlvoZaFragment> ref2 = this.fragmentRef;
         if (ref2 != null) {
            AlvoZaFragment fragment = ref2.get();
            if (fragment != null) {
               fragment.showGuideDelayed();
            }
         }

         return true;
      case 1:
         this.removeAndNotify();
      default:
         return false;
      }
   }

   public final void bindFragment(@NotNull AlvoZaFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
      boolean showGuide = SharedPrefsHelper.getBooleanOrDefault("show_my_halo_guide", true);
      // Only state 0 makes binding act at once, either advancing or removing the step. In any
      // other state binding just stores 2 or 1 for tryHandle to act on.
      if (this.getState() == 0) {
         if (showGuide) {
            this.setState(2);
            this.advance();
         } else {
            this.removeAndNotify();
         }
      } else if (showGuide) {
         this.setState(2);
      } else {
         this.setState(1);
      }

   }
}
