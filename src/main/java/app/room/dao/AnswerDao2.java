package app.room.dao;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import java.util.List;

import annotations3.NotNull;

import l90.k0_2;

import o3.Dao;
import o3.Query;
import o3.g0_2;
import o3.p_2;

@Dao
public interface AnswerDao2 {

    /**
     * Pages across all communities, highest orderTag first. Offset 20 with pageSize 20 gives rows
     * 21 to 40.
     */
    @Query("select * from AnswerEntity order by orderTag desc limit :pageSize offset :offset ")
    @NotNull
    k0_2<List<AnswerEntity>> queryPage(int pageSize, int offset);

    @g0_2(onConflict = 1)
    void insert(@NotNull AnswerEntity answer);

    @p_2
    void update(@NotNull AnswerEntity answer);
}
