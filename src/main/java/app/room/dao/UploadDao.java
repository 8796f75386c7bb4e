/*
 * Room data-access interface that keys upload records by their local file path, so callers can
 * look one up, store one or delete one; UploadDaoImpl below carries out each query.
 */
package app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.gh.gamecenter.video.upload.UploadEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UploadDao {

    /**
     * Returns null when no row has this path.
     */
    @Query("select * from UploadEntity where uploadFilePath = :uploadFilePath")
    @Nullable
    UploadEntity getByFilePath(@NotNull String uploadFilePath);

    /**
     * Strategy 1 appears in the implementation as INSERT OR REPLACE.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull UploadEntity uploadEntity);

    @Query("delete from UploadEntity WHERE uploadFilePath = :uploadFilePath")
    void deleteByFilePath(@NotNull String uploadFilePath);
}
