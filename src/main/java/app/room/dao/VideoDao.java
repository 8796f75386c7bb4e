/*
 * Room data access interface for MyVideoEntity rows: a single-row insert that replaces on
 * conflict, a delete, newest-first paged reads filtered by videoStreamRecord or by time, and a
 * bulk delete of rows whose videoStreamRecord is 2.
 */
package app.room.dao;

import com.gh.gamecenter.entity.MyVideoEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Insert;
import androidx.room.Delete;

@Dao
public interface VideoDao {

    @Insert(onConflict = 1)
    void insert(@NotNull MyVideoEntity videoEntity);

    @Delete
    void delete(@NotNull MyVideoEntity videoEntity);

    /**
     * Pages by time descending: pageSize 20 with offset 40 returns the ids ranked 41 to 60.
     */
    @Query("select id from MyVideoEntity where videoStreamRecord=1 order by time desc limit :pageSize offset :offset")
    @NotNull
    Single<List<String>> queryRecordedVideoIds(int pageSize, int offset);

    @Query("select * from MyVideoEntity where user!='' and time >= :startTimestamp order by time desc limit :pageSize offset :offset")
    @NotNull
    Single<List<MyVideoEntity>> queryRecordedVideos(int pageSize, int offset, long startTimestamp);

    @Query("select id from MyVideoEntity where videoStreamRecord=2 order by time desc")
    @NotNull
    Single<List<String>> queryStreamRecordIds();

    @Query("delete from MyVideoEntity where videoStreamRecord=2")
    void deleteStreamRecords();
}
