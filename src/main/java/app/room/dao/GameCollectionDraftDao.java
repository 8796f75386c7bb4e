package app.room.dao;

import com.gh.gamecenter.entity.GameCollectionDraft;

import java.util.List;

import l90.k0_2;

import annotations3.l_2;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

@k_2
public interface GameCollectionDraftDao {
    @t0_2("select * from GameCollectionDraft")
    @l_2
    k0_2<List<GameCollectionDraft>> observeAll();

    @t0_2("select * from GameCollectionDraft")
    @l_2
    List<GameCollectionDraft> getAll();

    /**
     * The implementation writes with INSERT OR REPLACE, so a draft with a conflicting key
     * overwrites the stored one.
     */
    @g0_2(onConflict = 1)
    void insert(@l_2 GameCollectionDraft gameCollection);

    @p_2
    void delete(@l_2 List<GameCollectionDraft> gameCollection);

}
