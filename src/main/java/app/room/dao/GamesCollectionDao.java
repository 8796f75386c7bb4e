package app.room.dao;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import java.util.List;

import l90.k0_2;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;

@k_2
public interface GamesCollectionDao {
    @g0_2(onConflict = 1)
    void replace(@l_2 GamesCollectionEntity collectionEntity);

    @p_2
    void delete(@l_2 GamesCollectionEntity collectionEntity);

    /**
     * Pages by `orderTag`, newest first, keeping only rows at or above `startTimestamp`. The
     * offset counts rows skipped after filtering.
     */
    @t0_2(value = "select * from GamesCollectionEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset")
    @l_2
    k0_2<List<GamesCollectionEntity>> loadCollectionPage(int pageSize, int offset, long startTimestamp);
}
