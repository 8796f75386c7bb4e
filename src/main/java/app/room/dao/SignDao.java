/*
 * Declares Room access to stored SignEntity records: upsert, lookup by id, and an update that
 * returns the changed-row count.
 */
package app.room.dao;

import com.gh.gamecenter.entity.SignEntity;

import androidx.room.Insert;
import androidx.room.Update;
import androidx.room.Query;

@androidx.room.Dao
public interface SignDao {
    @Insert(onConflict = 1)
    void insert(SignEntity signEntity);

    @Query("select * from SignEntity where id = :id")
    SignEntity findById(String id);

    @Update(onConflict = 1)
    int update(SignEntity signEntity);
}
