/*
 * Posted by CreateLocalArchiveTask after a new archive row is inserted. It reads
 * VArchiveHelper.archiveListener when it runs, not when it is built, so a listener cleared in
 * between is skipped and a replacement listener receives the entity.
 */
package archive.helper;

import com.lg.vspace.archive.db.VArchiveEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotifyArchiveCreatedAction extends Lambda implements Function0 {
   public final VArchiveEntity archiveEntity;

   @Override
   public Object invoke() {
      this.notifyListener();
      return Unit.INSTANCE;
   }

   public final void notifyListener() {
      Function1 listener = VArchiveHelper.getArchiveListener();
      if (listener != null) {
         listener.invoke(this.archiveEntity);
      }
   }

   public NotifyArchiveCreatedAction(VArchiveEntity entity) {
      super(0);
      this.archiveEntity = entity;
   }
}
