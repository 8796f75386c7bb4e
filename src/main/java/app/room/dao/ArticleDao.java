/*
 * Declares the Room DAO for ArticleEntity: an insert that replaces on conflict, a delete by
 * entity, and a paged query. The query emits rows with orderTag at least startTimestamp, newest
 * first.
 */
package app.room.dao;

import com.gh.gamecenter.feature.entity.ArticleEntity;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

@Dao
public interface ArticleDao {
    @Delete
    void delete(@NotNull ArticleEntity entity);

    @Query("select * from ArticleEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset ")
    @NotNull
    Single<List<ArticleEntity>> getArticles(int pageSize, int offset, long startTimestamp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(@NotNull ArticleEntity entity);
}
