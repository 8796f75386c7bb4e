package app.room.dao;

import com.gh.gamecenter.entity.ForumEntity;

import java.util.List;

import l90.k0_2;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;

@k_2
public interface ForumDao {
    /**
     * Returns all forums, highest orderTag first.
     */
    @t0_2("select * from ForumEntity order by orderTag desc")
    @l_2
    k0_2<List<ForumEntity>> getAll();

    /**
     * With onConflict = 1, a forum with the same conflicting key is replaced.
     */
    @g0_2(onConflict = 1)
    void insert(@l_2 ForumEntity forum);

    @p_2
    void delete(@l_2 ForumEntity forum);
}
