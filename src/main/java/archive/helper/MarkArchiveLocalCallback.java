/*
 * Handles the downloadArchive server call that VArchiveHelper.syncWithServer makes for one entity.
 * Any non-null response body sets the entity's local flag to 1 and writes the entity back through
 * the DAO. With no response, a non-null error is only printed.
 */
package archive.helper;

import com.lg.vspace.archive.db.VArchiveEntity;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MarkArchiveLocalCallback extends Lambda implements Function2 {
   public final VArchiveEntity archiveEntity;

   @Override
   public Object invoke(Object response, Object error) {
      this.invoke((ResponseBody) response, (Throwable) error);
      return Unit.INSTANCE;
   }

   public final void invoke(ResponseBody response, Throwable error) {
      if (response != null) {
         this.archiveEntity.setLocal(1);
         VArchiveHelper.INSTANCE.getArchiveDao().update(this.archiveEntity);
      } else if (error != null) {
         error.printStackTrace();
      }
   }

   public MarkArchiveLocalCallback(VArchiveEntity entity) {
      super(2);
      this.archiveEntity = entity;
   }
}
