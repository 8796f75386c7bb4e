package app.archive;

import com.gh.vspace.VHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClearCacheAction extends Lambda implements Function0 {
   public static final ClearCacheAction INSTANCE = new ClearCacheAction();

   public ClearCacheAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.clearCacheIfPresent();
      return Unit.INSTANCE;
   }

   /**
    * Clears only when a cache exists, so repeated runs with nothing cached do nothing.
    */
   public final void clearCacheIfPresent() {
      VHelper helper = VHelper.INSTANCE;
      if (helper.hasCache()) {
         VHelper.clearCache$default(helper, true, false, null, 6, null);
      }

   }
}
