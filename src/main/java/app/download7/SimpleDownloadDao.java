/*
 * Room DAO over SimpleDownloadEntity rows. It reads all rows as a plain list, as LiveData or as an
 * RxJava Single, filters rows by status code or id, and inserts or deletes rows.
 */
package app.download7;

import androidx.lifecycle.LiveData;

import com.lg.download.simple.SimpleDownloadEntity;

import java.util.List;

import io.reactivex.Single;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data Access Object for SimpleDownloadEntity
 */
@Dao
public interface SimpleDownloadDao {

    @Query("select * from SimpleDownloadEntity")
    @NotNull
    List<SimpleDownloadEntity> getAllDownloads();

    @Query("select * from SimpleDownloadEntity")
    @NotNull
    LiveData<List<SimpleDownloadEntity>> observeAllDownloads();

    /**
     * A Single emits one result per subscription and does not follow later table changes, unlike
     * the LiveData query above.
     */
    @Query("select * from SimpleDownloadEntity")
    @NotNull
    Single<List<SimpleDownloadEntity>> observeAllDownloadsRx();

    @Query("select * from SimpleDownloadEntity where status == 1")
    @NotNull
    List<SimpleDownloadEntity> getActiveDownloads();

    @Query("select * from SimpleDownloadEntity where status == 3")
    @NotNull
    List<SimpleDownloadEntity> getCompletedDownloads();

    /**
     * Returns null when no row has the given id.
     */
    @Query("select * from SimpleDownloadEntity where id = :id")
    @Nullable
    SimpleDownloadEntity getDownloadById(@NotNull String id);

    /**
     * onConflict 1 is Room's REPLACE strategy, so a row that conflicts on its key is overwritten
     * rather than rejected.
     */
    @Insert(onConflict = 1)
    void insertDownload(@NotNull SimpleDownloadEntity download);

    @Insert(onConflict = 1)
    void updateDownload(@NotNull SimpleDownloadEntity download);

    @Delete
    void deleteDownload(@NotNull SimpleDownloadEntity download);
}
