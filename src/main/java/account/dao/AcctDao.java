/*
 * Room data-access interface over the AcctGameInfo and AcctRecord tables, with existence checks,
 * lookups by gameId, newest-first record reads, upserts and a delete. The reactive queries run
 * when subscribed, while queryGameInfos runs on the calling thread.
 */
package account.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.room.Upsert;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AcctDao {

    @Query("SELECT EXISTS(SELECT 1 FROM AcctGameInfo LIMIT 1)")
    @NotNull
    Single<Boolean> hasGameInfo();

    /**
     * Unlike hasGameInfo, this Observable emits again whenever AcctRecord changes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM AcctRecord LIMIT 1)")
    @NotNull
    Observable<Boolean> hasRecords();

    /**
     * Blocking call, so it should not run on the main thread.
     */
    @Query("SELECT * FROM AcctGameInfo WHERE gameId IN (:gameIds)")
    @NotNull
    List<AcctGameInfo> queryGameInfos(@NotNull List<String> gameIds);

    @Query("SELECT * FROM AcctGameInfo WHERE gameId = :gameId")
    @NotNull
    Observable<List<AcctGameInfo>> queryGameInfo(@NotNull String gameId);

    @Query("SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 20")
    @NotNull
    Observable<List<AcctRecord>> queryRecentRecords();

    /**
     * On an empty table, the Single fails with EmptyResultSetException rather than emitting null.
     */
    @Query("SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 1")
    @NotNull
    Single<AcctRecord> queryLatestRecord();

    @Upsert
    @NotNull
    Single<Long> insertGameInfo(@NotNull AcctGameInfo gameInfo);

    @Upsert
    @NotNull
    Single<Long> insertRecord(@NotNull AcctRecord record);

    /**
     * Emits the number of rows removed, which is 0 when gameId is absent.
     */
    @Query("DELETE FROM AcctGameInfo WHERE gameId = :gameId")
    @NotNull
    Single<Integer> deleteGameInfo(@NotNull String gameId);

}
