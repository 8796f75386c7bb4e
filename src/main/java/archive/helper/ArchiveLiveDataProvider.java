/*
 * Produces the observable list of all stored archives by calling observeAll on VArchiveHelper's
 * DAO. VArchiveHelper holds INSTANCE in a lazy delegate, so one LiveData is built on first use and
 * shared, and observeArchives subscribes to it.
 */
package archive.helper;

import androidx.lifecycle.LiveData;

import com.lg.vspace.archive.db.VArchiveEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArchiveLiveDataProvider extends Lambda<LiveData<List<VArchiveEntity>>> implements Function0<LiveData<List<VArchiveEntity>>> {
   public static final ArchiveLiveDataProvider INSTANCE = new ArchiveLiveDataProvider();

   @Override
   @NotNull
   public final LiveData<List<VArchiveEntity>> invoke() {
      return VArchiveHelper.INSTANCE.getArchiveDao().observeAll();
   }

   public ArchiveLiveDataProvider() {
      super(0);
   }
}
