/*
 * Declares Room access to the VArchiveEntity table. The three insert-style methods all use
 * conflict strategy 1 (REPLACE), so a row that clashes is overwritten instead of causing a
 * failure.
 */
package app.db;

import com.gh.vspace.db.VArchiveEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface VArchiveDao {
    @Query("DELETE FROM VArchiveEntity")
    void deleteAll();

    @Insert(onConflict = 1)
    void insertAll(@NotNull List<VArchiveEntity> entities);

    @Insert(onConflict = 1)
    void insert(@NotNull VArchiveEntity entity);

    @Insert(onConflict = 1)
    void update(@NotNull VArchiveEntity entity);

    @Delete
    void delete(@NotNull com.gh.vspace.db.VArchiveEntity entity);

    /**
     * Rows come back with the largest time value first.
     */
    @Query("SELECT * FROM VArchiveEntity ORDER BY time desc")
    @NotNull
    List<VArchiveEntity> getAll();
}
