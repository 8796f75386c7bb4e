/*
 * Room access contract for GamesCollectionEntity rows: upsert or delete one entity, or read paged
 * lists through an RxJava Single.
 */
package app.room.dao;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import java.util.List;

import io.reactivex.Single;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface GamesCollectionDao {
    @Insert(onConflict = 1)
    void replace(@NotNull GamesCollectionEntity collectionEntity);

    @Delete
    void delete(@NotNull GamesCollectionEntity collectionEntity);

    /**
     * Keeps rows whose orderTag is at least startTimestamp, largest first; pageSize 20 with offset
     * 40 gives the 41st to 60th such rows.
     */
    @Query(value = "select * from GamesCollectionEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset")
    @NotNull
    Single<List<GamesCollectionEntity>> loadCollectionPage(int pageSize, int offset, long startTimestamp);
}
