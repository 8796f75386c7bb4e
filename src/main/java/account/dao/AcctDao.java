package account.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;

import java.util.List;

import l90.b0_2;
import l90.k0_2;

import o3.o2_2;

import annotations3.l_2;

@Dao
public interface AcctDao {

    /**
     * True once the table holds at least one row, false when it is empty; LIMIT 1 stops the scan
     * at the first row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM AcctGameInfo LIMIT 1)")
    @l_2
    k0_2<Boolean> hasGameInfo();

    @Query("SELECT EXISTS(SELECT 1 FROM AcctRecord LIMIT 1)")
    @l_2
    b0_2<Boolean> hasRecords();

    /**
     * Room expands the list into one bind parameter per id, so an empty list matches no rows.
     */
    @Query("SELECT * FROM AcctGameInfo WHERE gameId IN (:gameIds)")
    @l_2
    List<AcctGameInfo> queryGameInfos(@l_2 List<String> gameIds);

    @Query("SELECT * FROM AcctGameInfo WHERE gameId = :gameId")
    @l_2
    b0_2<List<AcctGameInfo>> queryGameInfo(@l_2 String gameId);

    /**
     * Newest first, capped at 20 rows.
     */
    @Query("SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 20")
    @l_2
    b0_2<List<AcctRecord>> queryRecentRecords();

    @Query("SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 1")
    @l_2
    k0_2<AcctRecord> queryLatestRecord();

    @o2_2
    @l_2
    k0_2<Long> insertGameInfo(@l_2 AcctGameInfo gameInfo);

    @o2_2
    @l_2
    k0_2<Long> insertRecord(@l_2 AcctRecord record);

    /**
     * Removes every row with this gameId.
     */
    @Query("DELETE FROM AcctGameInfo WHERE gameId = :gameId")
    @l_2
    k0_2<Integer> deleteGameInfo(@l_2 String gameId);

}
