/*
 * Handles download status updates, which ArchiveManager.initialize registers with the download
 * message handler. When a download whose id matches the current archive completes, it builds an
 * archive entity that points at the downloaded file. It updates that row and reloads the cache on
 * a worker thread, syncs the entity with the server, and clears the current archive.
 */
package app.archive;

import com.lg.download.simple.SimpleDownloadEntity;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.vspace.db.VArchiveEntity;

import com.va.host.download.DownloadStatus;
import core.ThreadUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadStatusListener extends Lambda implements Function2 {

    public static final DownloadStatusListener INSTANCE = new DownloadStatusListener();


    public DownloadStatusListener() {
        super(2);
    }

    /**
     * @param simpleDownloadEntity 下载实体
     * @param downloadStatus 下载状态
     *
     */
    public final void invoke(@NotNull SimpleDownloadEntity simpleDownloadEntity, @NotNull DownloadStatus downloadStatus) {
        Intrinsics.checkNotNullParameter(simpleDownloadEntity, "simpleDownloadEntity");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");

        // Only COMPLETED is handled; every other status falls through and nothing happens.
        switch (downloadStatus) {
            case COMPLETED:
                ArchiveEntity entity = ArchiveManager.getCurrentArchive();
                if (entity != null) {
                    ArchiveEntity current = ArchiveManager.getCurrentArchive();
                    new StringBuilder().append("新的存档 ").append(current != null ? current.getIdValue() : null).append(" 下载完成");
                    // Only the completion of the current archive's own id clears currentArchive;
                    // other downloads leave a pending archive tracked.
                    if (Intrinsics.areEqual(entity.getIdValue(), simpleDownloadEntity.getId())) {
                        // archive filePath 指向下载之后的文件地址
                        String id = entity.getIdValue();
                        String gameId = entity.getGameIdValue();
                        String desc = entity.getDescValue();
                        String name2 = entity.getNameValue();
                        String md52 = entity.getMd5Value();
                        // Directory and file name are joined without adding a separator.
                        String filePath = simpleDownloadEntity.getDirPath() + simpleDownloadEntity.getFileName();
                        String gameVersion = entity.getGameVersionValue();
                        // The time comes from the server archive's update time, and the ninth
                        // argument is 1 where addLocalGame passes 0.
                        final VArchiveEntity vArchiveEntity = new VArchiveEntity(id, gameId, desc, name2, "", "", md52, entity.getTimeValue().getUpdateTime(), 1, 0, filePath, gameVersion);
                        ThreadUtils.postTask(false, false, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                ArchiveManager.INSTANCE.getArchiveDao().update(vArchiveEntity);
                                ArchiveManager.INSTANCE.reloadArchives();
                            }
                        });
                        // Starts right away on this thread, without waiting for the posted
                        // database update to finish.
                        ArchiveManager.access$syncEntity(ArchiveManager.INSTANCE, vArchiveEntity);
                        // Cleared only after a match, so completions of other ids keep the archive
                        // pending.
                        ArchiveManager.setCurrentArchive(null);
                    }
                }
                break;

        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((SimpleDownloadEntity) o1, (DownloadStatus) o2);
        return Unit.INSTANCE;
    }
}
