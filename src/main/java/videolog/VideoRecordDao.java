/*
 * Room DAO contract for the VideoRecord table: single and batch inserts that replace a conflicting
 * row, a batch delete of given entities, and a read of every row, implemented by
 * VideoRecordDaoImpl.
 */
package videolog;

import com.gh.common.videolog.VideoRecordEntity;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface VideoRecordDao {

    // 1. 增
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@NotNull List<VideoRecordEntity> records);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull VideoRecordEntity record);

    // 2. 删
    @Delete
    void deleteAll(@NotNull List<VideoRecordEntity> records);

    // 3. 查
    @Query("SELECT * FROM VideoRecord")
    @NotNull
    List<VideoRecordEntity> getAll();

}
