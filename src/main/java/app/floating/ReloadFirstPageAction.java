/*
 * Restarts auto-download paging at page 1 with 20 games per page, using the teenager mode flag
 * captured when ReserveOnlineResponse created it.
 */
package app.floating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadFirstPageAction extends Lambda implements Function0 {
   public final boolean $isTeenagerMode;

   @Override
   public Object invoke() {
      this.reloadFirstPage();
      return Unit.INSTANCE;
   }

   public final void reloadFirstPage() {
      GlobalPriorityChainHelper.forwardPageRequest(GlobalPriorityChainHelper.INSTANCE, 1, 20, this.$isTeenagerMode);
   }

   public ReloadFirstPageAction(boolean $isTeenagerMode) {
      super(0);
      this.$isTeenagerMode = $isTeenagerMode;
   }
}
