/*
 * Declares Room access to ForumEntity rows: getAll emits every row with the highest orderTag
 * first, insert replaces on conflict (strategy 1), and delete removes the given entity's row.
 */
package app.room.dao;

import com.gh.gamecenter.entity.ForumEntity;

import java.util.List;

import io.reactivex.Single;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ForumDao {
    @Query("select * from ForumEntity order by orderTag desc")
    @NotNull
    Single<List<ForumEntity>> getAll();

    @Insert(onConflict = 1)
    void insert(@NotNull ForumEntity forum);

    @Delete
    void delete(@NotNull ForumEntity forum);
}
