/*
 * Declares Room access to CommentDraft rows by id: insert and update use conflict strategy 1,
 * which the implementation writes as OR REPLACE; update returns the count of changed rows, and
 * getById returns null when nothing matches.
 */
package app.room.dao;

import com.gh.gamecenter.entity.CommentDraft;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CommentDraftDao {
    @Insert(onConflict = 1)
    void insert(@NotNull CommentDraft data);

    @Update(onConflict = 1)
    int update(@NotNull CommentDraft data);

    @Query("delete from CommentDraft WHERE id = :id")
    void deleteById(@NotNull String id);

    @Query("select * from CommentDraft where id = :id")
    @Nullable
    CommentDraft getById(@NotNull String id);
}
