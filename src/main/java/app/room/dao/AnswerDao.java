/*
 * Room data-access interface for answer rows grouped by a community id. Reads come back as
 * LiveData, while inserts and updates use conflict strategy 1, which is REPLACE.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import java.util.List;

@Dao
public interface AnswerDao {

    /**
     * Rows are sorted by orderTag descending, so the largest tag comes first; Room re-emits the
     * LiveData when the AnswerEntity table changes.
     */
    @Query("select * from AnswerEntity where communityId = :communityId order by orderTag DESC")
    LiveData<List<AnswerEntity>> getAnswersByCommunityId(String communityId);

    @Query("delete from AnswerEntity where communityId = :communityId")
    void deleteByCommunityId(String communityId);

    @Insert(onConflict = 1)
    void insertAll(List<AnswerEntity> list);

    @Update(onConflict = 1)
    int updateAll(List<AnswerEntity> list);

    @Query("delete from AnswerEntity where id = :answerId")
    void deleteById(String answerId);
}
