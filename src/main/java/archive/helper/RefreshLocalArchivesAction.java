/*
 * Observer callback for the archive LiveData that refreshes VArchiveHelper's in-memory cache. Each
 * emission first runs every registered change listener. It then replaces archiveEntities with a
 * copy of the emitted list and rebuilds md5Set from that copy, which is the data hasMd5,
 * findArchiveFile and deleteArchive read.
 */
package archive.helper;

import com.lg.vspace.archive.db.VArchiveEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshLocalArchivesAction extends Lambda implements Function1 {
   public static final RefreshLocalArchivesAction INSTANCE = new RefreshLocalArchivesAction();

   @Override
   public Object invoke(Object list) {
      this.invoke((List) list);
      return Unit.INSTANCE;
   }

   public final void invoke(List<VArchiveEntity> list) {
      // Listeners run before the cache is swapped, so any listener that reads archiveEntities or
      // md5Set sees the previous snapshot.
      for (Runnable runnable : (ArrayList<Runnable>) VArchiveHelper.getChangeListeners()) {
         runnable.run();
      }

      // A new set is built and assigned as a whole instead of clearing the old one. Duplicate md5
      // values collapse, so its size can be smaller than the list's.
      HashSet md5Set = new HashSet<>();
      VArchiveHelper.setArchiveEntityList(new ArrayList<>(list));
      for (VArchiveEntity entity : (ArrayList<VArchiveEntity>) VArchiveHelper.getArchiveEntityList()) {
         md5Set.add(entity.getMd5());
      }

      VArchiveHelper.setMd5Set(md5Set);
      Logger.debug("VArchiveHelper", "\u66f4\u65b0\u672c\u5730\u5b58\u6863\u6570\u636e size = " + md5Set.size());
   }

   public RefreshLocalArchivesAction() {
      super(1);
   }
}
