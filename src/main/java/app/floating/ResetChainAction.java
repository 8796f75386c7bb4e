/*
 * Callback given to the main chain when it is created. When invoked, it dispatches the chain last
 * attached through GlobalPriorityChainHelper.attachChain, and does nothing when none is attached
 * or that chain was detached.
 */
package app.floating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetChainAction extends Lambda implements Function0 {
   public static final ResetChainAction INSTANCE = new ResetChainAction();

   @Override
   public Object invoke() {
      this.resetCurrentChain();
      return Unit.INSTANCE;
   }

   public final void resetCurrentChain() {
      PriorityChain chain = GlobalPriorityChainHelper.getCurrentChain();
      if (chain != null) {
         chain.dispatch();
      }
   }

   public ResetChainAction() {
      super(0);
   }
}
