package app.db;

import com.gh.vspace.db.VArchiveEntity;

import java.util.List;

import o3.g0_2;
import o3.k_2;
import o3.n2_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;

@k_2
public interface VArchiveDao {
    @t0_2("DELETE FROM VArchiveEntity")
    void deleteAll();

    @n2_2(onConflict = 1)
    void insertAll(@l_2 List<VArchiveEntity> entities);

    @n2_2(onConflict = 1)
    void insert(@l_2 VArchiveEntity entity);

    @g0_2(onConflict = 1)
    void update(@l_2 VArchiveEntity entity);

    @p_2
    void delete(@l_2 com.gh.vspace.db.VArchiveEntity entity);

    /**
     * Rows come back newest first by time, and callers that show or pick the latest entry depend
     * on this order.
     */
    @t0_2("SELECT * FROM VArchiveEntity ORDER BY time desc")
    @l_2
    List<VArchiveEntity> getAll();
}
