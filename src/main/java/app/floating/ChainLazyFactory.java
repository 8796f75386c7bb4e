/*
 * Creates the main priority chain for the lazy holder in GlobalPriorityChainHelper and gives it
 * ResetChainAction, which dispatches any attached chain.
 */
package app.floating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ChainLazyFactory extends Lambda<PriorityChain> implements Function0<PriorityChain> {
   public static final ChainLazyFactory INSTANCE = new ChainLazyFactory();

   @Override
   @NotNull
   public final PriorityChain invoke() {
      return new PriorityChain(ResetChainAction.INSTANCE);
   }

   public ChainLazyFactory() {
      super(0);
   }
}
