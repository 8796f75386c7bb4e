/*
 * Download status listener that VArchiveHelper.observeArchives registers with
 * DownloadMessageHandler. Only COMPLETED is handled. When the finished download's id equals the id
 * of VArchiveHelper.pendingArchive (set by downloadArchive), it builds a VArchiveEntity from the
 * pending server metadata plus the downloaded file's location. It then stores the entity, calls
 * syncWithServer and clears pendingArchive. Only one pending archive is held, so a second
 * downloadArchive call before the first completes replaces the target, and the first completion is
 * then ignored.
 */
package archive.helper;

import com.lg.download.simple.SimpleDownloadEntity;
import com.lg.vspace.archive.data.ArchiveEntity;
import com.lg.vspace.archive.db.VArchiveEntity;

import status.DownloadStatus;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadStatusHandler extends Lambda implements Function2 {
   public static final DownloadStatusHandler INSTANCE = new DownloadStatusHandler();

   @Override
   public Object invoke(Object entity, Object status) {
      this.invoke((SimpleDownloadEntity) entity, (DownloadStatus) status);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull SimpleDownloadEntity simpleDownloadEntity, @NotNull DownloadStatus downloadStatus) {
      Intrinsics.checkNotNullParameter(simpleDownloadEntity, "simpleDownloadEntity");
      Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
      switch (downloadStatus) {
         case COMPLETED: {
            ArchiveEntity pending = VArchiveHelper.getPendingArchive();
            // With no pending archive, nothing was requested through downloadArchive, so the
            // completion is ignored.
            if (pending != null) {
               StringBuilder builder = new StringBuilder().append("\u65b0\u7684\u5b58\u6863 ");
               ArchiveEntity current = VArchiveHelper.getPendingArchive();
               builder.append(current != null ? current.getId() : null).append(" \u4e0b\u8f7d\u5b8c\u6210");
               // Only the download whose id matches the pending archive is recorded and clears
               // pendingArchive; other completions leave it pending.
               if (Intrinsics.areEqual(pending.getId(), simpleDownloadEntity.getId())) {
                  // The file path joins the download directory and the file name with no separator
                  // added, so getDirPath must already end with one. The time comes from the
                  // archive's update timestamp.
                  VArchiveEntity archiveEntity = new VArchiveEntity(pending.getId(), pending.getGameId(), pending.getDesc(), pending.getName(), null, null, pending.getMd5(), pending.getTime().getUpdate(), 1, 0, simpleDownloadEntity.getDirPath() + simpleDownloadEntity.getFileName(), pending.getGameVersion(), 560, null);
                  new StringBuilder().append("\u65b0\u7684\u5b58\u6863 ").append(pending.getId()).append(" \u4fdd\u5b58\u81f3\u6570\u636e\u5e93\u4e2d");
                  VArchiveHelper helper = VArchiveHelper.INSTANCE;
                  helper.getArchiveDao().insert(archiveEntity);
                  // Runs after the insert, so the row already exists when MarkArchiveLocalCallback
                  // later updates it.
                  VArchiveHelper.syncArchive(helper, archiveEntity);
                  VArchiveHelper.setPendingArchive(null);
               }
            }
            break;
         }
         default:
            break;
      }
   }

   public DownloadStatusHandler() {
      super(2);
   }
}
