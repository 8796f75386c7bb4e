/*
 * Default success callback that applyArchive$default uses when the caller leaves out
 * onArchiveSucceed; invoking it does nothing and returns Unit.
 */
package archive.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpSucceedCallback extends Lambda implements Function0 {
   public static final NoOpSucceedCallback INSTANCE = new NoOpSucceedCallback();

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }

   public NoOpSucceedCallback() {
      super(0);
   }
}
