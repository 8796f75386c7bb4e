/*
 * Declares Room access to the v_game table. It offers a one-shot read and a Flow that Room
 * re-queries whenever the table changes, and its insert replaces a clashing row (strategy 1).
 */
package app.db;

import com.gh.vspace.db.VGameEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface VGameDao {
    @Query("SELECT * FROM v_game")
    @NotNull
    Flow<List<VGameEntity>> observeAll();

    @Insert(onConflict = 1)
    void insert(@NotNull VGameEntity entity);

    @Query("DELETE FROM v_game WHERE packageName = :packageName")
    void deleteByPackageName(@NotNull String packageName);

    @Query("SELECT * FROM v_game")
    @NotNull
    List<VGameEntity> getAll();
}
