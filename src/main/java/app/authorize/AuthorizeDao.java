package app.authorize;

import com.lg.vspace.login.db.AuthorizeEntity;

import persistence.DataAccessObject;
import persistence.DeleteOperation;
import persistence.InsertOperation;
import persistence.SqlQuery;
import persistence.UpdateOperation;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

@DataAccessObject
public interface AuthorizeDao {
    /**
     * The implementation issues INSERT OR REPLACE, so a conflicting row is replaced rather than
     * failing the insert.
     */
    @InsertOperation(onConflict = 1)
    long insert(@NonNull AuthorizeEntity tokenInfo);

    @DeleteOperation
    int delete(@NonNull AuthorizeEntity tokenInfo);

    @UpdateOperation
    int update(@NonNull AuthorizeEntity tokenInfo);

    /**
     * Returns at most one row, or null when the table is empty.
     */
    @SqlQuery("SELECT * FROM AuthorizeEntity LIMIT 1")
    @Nullable
    AuthorizeEntity getAuthorize();

    @SqlQuery("DELETE FROM AuthorizeEntity")
    int deleteAll();
}
