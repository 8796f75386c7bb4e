/*
 * Room data-access contract for the single stored authorization record: entity insert, delete and
 * update, a read of at most one row, and a wipe of the table.
 */
package app.authorize;

import com.lg.vspace.login.db.AuthorizeEntity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface AuthorizeDao {
    /**
     * Strategy 1 corresponds to the INSERT OR REPLACE statement that the implementation runs, so a
     * clashing row is overwritten.
     */
    @Insert(onConflict = 1)
    long insert(@NonNull AuthorizeEntity tokenInfo);

    @Delete
    int delete(@NonNull AuthorizeEntity tokenInfo);

    @Update
    int update(@NonNull AuthorizeEntity tokenInfo);

    @Query("SELECT * FROM AuthorizeEntity LIMIT 1")
    @Nullable
    AuthorizeEntity getAuthorize();

    @Query("DELETE FROM AuthorizeEntity")
    int deleteAll();
}
