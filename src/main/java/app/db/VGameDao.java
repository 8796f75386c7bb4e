package app.db;

import com.gh.vspace.db.VGameEntity;

import java.util.List;

import o3.g0_2;
import o3.k_2;
import o3.t0_2;

import annotations3.l_2;

import stateflow.i_2;

@k_2
public interface VGameDao {
    @t0_2("SELECT * FROM v_game")
    @l_2
    i_2<List<VGameEntity>> observeAll();

    @g0_2(onConflict = 1)
    void insert(@l_2 VGameEntity entity);

    /**
     * Deletes every row whose packageName matches. When nothing matches, nothing is removed.
     */
    @t0_2("DELETE FROM v_game WHERE packageName = :packageName")
    void deleteByPackageName(@l_2 String packageName);

    @t0_2("SELECT * FROM v_game")
    @l_2
    List<VGameEntity> getAll();
}
