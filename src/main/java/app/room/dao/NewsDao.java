/*
 * Declares the Room operations on NewsEntity: an insert that replaces on conflict, a delete, a
 * paged read ordered by orderTag that is returned as an RxJava Single, and a row count.
 */
package app.room.dao;

import com.gh.gamecenter.feature.entity.NewsEntity;

import java.util.List;

import io.reactivex.Single;
import kotlinx.coroutines.flow.Flow;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface NewsDao {
  @Insert(
      onConflict = 1
  )
  void insert(@NotNull NewsEntity room);

  @Delete
  void delete(@NotNull NewsEntity room);

  /**
   * Returns rows whose orderTag is at least startTimestamp, highest first, skipping offset rows
   * and returning at most pageSize rows.
   */
  @Query("select * from NewsEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset ")
  @NotNull
  Single<List<NewsEntity>> loadNewsPage(int pageSize, int offset, long startTimestamp);

  /**
   * The number of news rows in the history, emitted again whenever the table changes.
   */
  @Query("SELECT COUNT(*) FROM NewsEntity")
  @NotNull
  Flow<Integer> count();
}
