/*
 * Supplies the archive DAO from the VGameDatabase singleton. VArchiveHelper wraps INSTANCE in a
 * lazy delegate, so the database is looked up on the first getArchiveDao call and not when the
 * class loads.
 */
package archive.helper;

import dao.ArchiveDao;

import com.lg.vspace.archive.db.VGameDatabase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArchiveDaoProvider extends Lambda<ArchiveDao> implements Function0<ArchiveDao> {
   public static final ArchiveDaoProvider INSTANCE = new ArchiveDaoProvider();

   @Override
   @NotNull
   public final ArchiveDao invoke() {
      return VGameDatabase.Companion.getInstance().getArchiveDao();
   }

   public ArchiveDaoProvider() {
      super(0);
   }
}
