/*
 * Room data access interface for AnswerEntity rows: a page read ordered by descending orderTag,
 * where pageSize 10 and offset 20 return rows 21 to 30, plus an insert that replaces on conflict
 * and a delete.
 */
package app.room.dao;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Insert;
import androidx.room.Delete;

@Dao
public interface AnswerDao2 {

    @Query("select * from AnswerEntity order by orderTag desc limit :pageSize offset :offset ")
    @NotNull
    Single<List<AnswerEntity>> queryPage(int pageSize, int offset);

    @Insert(onConflict = 1)
    void insert(@NotNull AnswerEntity answer);

    @Delete
    void delete(@NotNull AnswerEntity answer);
}
