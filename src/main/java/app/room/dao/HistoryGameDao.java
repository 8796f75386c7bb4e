/*
 * Declares Room access to HistoryGameEntity rows: insert replaces by key, delete removes one row,
 * count streams the row total as a Flow, and getHistoryPage reads one page.
 */
package app.room.dao;

import com.gh.gamecenter.entity.HistoryGameEntity;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface HistoryGameDao {
    @Insert(onConflict = 1)
    void insert(@NotNull HistoryGameEntity gameEntity);


    @Delete
    void delete(@NotNull HistoryGameEntity gameEntity);

    @NotNull
    @Query("SELECT COUNT(*) FROM HistoryGameEntity")
    Flow<Integer> count();

    /**
     * Rows with orderTag at or above startTimestamp, highest first, skipping offset rows: offset
     * 20 and pageSize 10 give matching rows 21 to 30.
     */
    @NotNull
    @Query("select * from HistoryGameEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset ")
    Single<List<HistoryGameEntity>> getHistoryPage(int offset, int pageSize, long startTimestamp);


}
