package app.room.dao;

import com.gh.gamecenter.entity.CommentDraft;

import o3.g0_2;
import o3.k_2;
import o3.n2_2;
import o3.t0_2;

import annotations3.l_2;

@k_2
public interface CommentDraftDao {
    /**
     * With onConflict = 1, insert and update replace a conflicting row; the generated SQL uses OR
     * REPLACE.
     */
    @g0_2(onConflict = 1)
    void insert(@l_2 CommentDraft data);

    @n2_2(onConflict = 1)
    int update(@l_2 CommentDraft data);

    @t0_2("delete from CommentDraft WHERE id = :id")
    void deleteById(@l_2 String id);

    /**
     * Returns null when no draft has this id.
     */
    @t0_2("select * from CommentDraft where id = :id")
    @l_2
    CommentDraft getById(@l_2 String id);
}
