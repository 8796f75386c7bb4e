/*
 * Default failure callback that applyArchive$default uses when the caller leaves out
 * onArchiveFailed; invoking it does nothing and returns Unit.
 */
package archive.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFailedCallback extends Lambda implements Function0 {
   public static final NoOpFailedCallback INSTANCE = new NoOpFailedCallback();

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }

   public NoOpFailedCallback() {
      super(0);
   }
}
