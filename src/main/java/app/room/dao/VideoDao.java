package app.room.dao;

import com.gh.gamecenter.entity.MyVideoEntity;

import java.util.List;

import annotations3.NotNull;

import l90.k0_2;

import o3.Dao;
import o3.Query;
import o3.g0_2;
import o3.p_2;

@Dao
public interface VideoDao {

    @g0_2(onConflict = 1)
    void insert(@NotNull MyVideoEntity videoEntity);

    @p_2
    void update(@NotNull MyVideoEntity videoEntity);

    /**
     * Page n starts at offset n*pageSize. For example, pageSize 20 with offset 40 gives rows 41 to
     * 60, newest first.
     */
    @Query("select id from MyVideoEntity where videoStreamRecord=1 order by time desc limit :pageSize offset :offset")
    @NotNull
    k0_2<List<String>> queryRecordedVideoIds(int pageSize, int offset);

    /**
     * Rows with an empty user are skipped. Rows with time equal to startTimestamp are kept.
     */
    @Query("select * from MyVideoEntity where user!='' and time >= :startTimestamp order by time desc limit :pageSize offset :offset")
    @NotNull
    k0_2<List<MyVideoEntity>> queryRecordedVideos(int pageSize, int offset, long startTimestamp);

    @Query("select id from MyVideoEntity where videoStreamRecord=2 order by time desc")
    @NotNull
    k0_2<List<String>> queryStreamRecordIds();

    @Query("delete from MyVideoEntity where videoStreamRecord=2")
    void deleteStreamRecords();
}
