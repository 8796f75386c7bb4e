/*
 * Declares Room queries for GameCollectionDraft rows: two full-table reads, one deferred as a
 * Single and one blocking, an insert that replaces a row with the same key, and a batch delete.
 */
package app.room.dao;

import com.gh.gamecenter.entity.GameCollectionDraft;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

@Dao
public interface GameCollectionDraftDao {
    @Query("select * from GameCollectionDraft")
    @NotNull
    Single<List<GameCollectionDraft>> observeAll();

    @Query("select * from GameCollectionDraft")
    @NotNull
    List<GameCollectionDraft> getAll();

    @Insert(onConflict = 1)
    void insert(@NotNull GameCollectionDraft gameCollection);

    @Delete
    void delete(@NotNull List<GameCollectionDraft> gameCollection);

}
