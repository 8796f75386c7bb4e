/*
 * Background job queued by VArchiveHelper.deleteArchive that removes one archive. It first deletes
 * the row through the DAO and then deletes the file at the entity's stored path.
 */
package archive.helper;

import com.lg.vspace.archive.db.VArchiveEntity;

import dao.ArchiveDao;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVArchiveHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VArchiveHelper.kt\ncom/lg/vspace/archive/helper/VArchiveHelper$deleteArchive$1\n+ 2 Extensions.kt\ncom/lg/common/extensions/ExtensionsKt\n*L\n1#1,376:1\n276#2,6:377\n*S KotlinDebug\n*F\n+ 1 VArchiveHelper.kt\ncom/lg/vspace/archive/helper/VArchiveHelper$deleteArchive$1\n*L\n299#1:377,6\n*E\n")
public final class DeleteArchiveTask extends Lambda implements Function0 {
   public final VArchiveEntity vArchiveEntity;

   @Override
   public Object invoke() {
      this.deleteArchive();
      return Unit.INSTANCE;
   }

   public final void deleteArchive() {
      ArchiveDao archiveDao = VArchiveHelper.INSTANCE.getArchiveDao();
      VArchiveEntity entity = this.vArchiveEntity;
      Intrinsics.checkNotNullExpressionValue(entity, "$vArchiveEntity");
      // The row goes first, so if removing the file fails afterwards, the entry is already gone
      // from the database.
      archiveDao.delete(entity);
      VArchiveEntity archiveEntity = this.vArchiveEntity;

      try {
         // File.delete reports failure by returning false, which is ignored here along with any
         // thrown exception.
         new File(archiveEntity.getFilePath()).delete();
      } catch (Throwable e) {
         // failures while deleting the file are ignored
      }
   }

   public DeleteArchiveTask(VArchiveEntity entity) {
      super(0);
      this.vArchiveEntity = entity;
   }
}
