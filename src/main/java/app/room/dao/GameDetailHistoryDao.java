/*
 * Room access contract for HistoryGameDetailEntity rows: upsert one, read all, delete one, or look
 * one up by id, with null when no row matches.
 */
package app.room.dao;

import com.gh.gamecenter.entity.HistoryGameDetailEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GameDetailHistoryDao {
    /**
     * Conflict strategy 1 is Room's REPLACE, so an existing row with the same key is overwritten.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull HistoryGameDetailEntity historyGameDetailEntity);

    @Query(value = "select * from HistoryGameDetailEntity")
    @NotNull
    List<HistoryGameDetailEntity> getAll();

    @Delete
    void delete(@NotNull HistoryGameDetailEntity historyGameDetailEntity);

    @Query(value = "select * from HistoryGameDetailEntity where id = :id")
    @Nullable
    HistoryGameDetailEntity findById(@NotNull String id);
}
