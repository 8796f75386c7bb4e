package app.room.dao;

import com.gh.gamecenter.entity.HistoryGameDetailEntity;

import java.util.List;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;

/**
 * Data access for `HistoryGameDetailEntity`. `findById` yields null when nothing matches.
 */
@k_2
public interface GameDetailHistoryDao {
    @g0_2(onConflict = 1)
    void insert(@l_2 HistoryGameDetailEntity historyGameDetailEntity);

    @t0_2(value = "select * from HistoryGameDetailEntity")
    @l_2
    List<HistoryGameDetailEntity> getAll();

    @p_2
    void delete(@l_2 HistoryGameDetailEntity historyGameDetailEntity);

    /**
     * Matches on `id` alone. At most the first matching row is returned.
     */
    @t0_2(value = "select * from HistoryGameDetailEntity where id = :id")
    @l_2
    HistoryGameDetailEntity findById(@l_2 String id);
}
