package app.room.dao;

import com.gh.gamecenter.entity.HistoryGameEntity;

import java.util.List;

import l90.k0_2;

import annotations3.l_2;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

import stateflow.i_2;

@k_2
public interface HistoryGameDao {
    @g0_2(onConflict = 1)
    void insert(@l_2 HistoryGameEntity gameEntity);


    @p_2
    void delete(@l_2 HistoryGameEntity gameEntity);

    /**
     * This counts every row and ignores startTimestamp.
     */
    @l_2
    @t0_2("SELECT COUNT(*) FROM HistoryGameEntity")
    i_2<Integer> count();

    /**
     * Example: offset 20 and pageSize 10 return rows 21 to 30, highest orderTag first.
     */
    @l_2
    @t0_2("select * from HistoryGameEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset ")
    k0_2<List<HistoryGameEntity>> getHistoryPage(int offset, int pageSize, long startTimestamp);


}
