/*
 * Room data-access interface for the crash_server_dead table of LogEntity rows. It inserts or
 * replaces one row, deletes one, several or all rows, and reads every row; CrashLogDaoImpl
 * supplies the SQL.
 */
package app.log;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.lg.core.common.log.LogEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface CrashLogDao {
    /**
     * Strategy 1 is replace, which matches the INSERT OR REPLACE statement the implementation
     * runs.
     */
    @Insert(entity = LogEntity.class, onConflict = 1)
    public abstract void insert(@NotNull LogEntity entity);

    @Delete
    public abstract void delete(@NotNull LogEntity entity);

    @Delete
    public abstract void deleteList(@NotNull List<LogEntity> entities);

    @Query("DELETE FROM crash_server_dead")
    public abstract void deleteAll();

    @NotNull
    @Query("select * from crash_server_dead")
    public abstract List<LogEntity> getAll();
}
