package app.room.dao;

import com.gh.gamecenter.entity.SignEntity;

import o3.g0_2;
import o3.n2_2;
import o3.t0_2;

@o3.k_2
public interface SignDao {
    /**
     * The implementation writes with INSERT OR REPLACE.
     */
    @g0_2(onConflict = 1)
    void insert(SignEntity signEntity);

    /**
     * Returns null when no row has this id.
     */
    @t0_2("select * from SignEntity where id = :id")
    SignEntity findById(String id);

    @n2_2(onConflict = 1)
    int update(SignEntity signEntity);
}
