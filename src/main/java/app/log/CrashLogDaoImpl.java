/*
 * Implements CrashLogDao on a RoomDatabase and wraps every call in a Sentry child span when a span
 * is active. The constructor builds three reusable statement holders once: an insert-or-replace
 * adapter, a delete-by-launchId adapter and a shared delete-all statement. The methods bind
 * LogEntity fields into these holders. Each write follows one pattern: open the span, begin a
 * transaction, run the statement and mark it successful, then end the transaction and finish the
 * span in finally. getAll instead runs a pooled read query and maps each cursor row to a new
 * LogEntity.
 */
package app.log;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lg.core.common.log.LogEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashLogDaoImpl implements CrashLogDao {
    /**
     * Every adapter and statement below opens its SQLite statements through this database.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LogEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<LogEntity> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public CrashLogDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // Binds launchId at index 1 and logJson at index 2, in the column order of the INSERT
        // text; swapping them would store each value in the other column.
        this.insertionAdapter = new EntityInsertionAdapter<LogEntity>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull LogEntity entity) {
                statement.bindString(1, entity.getLaunchId());
                statement.bindString(2, entity.getLogJson());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `crash_server_dead` (`launchId`,`logJson`) VALUES (?,?)";
            }
        };
        // Despite the field name, this adapter only deletes. Rows are matched on launchId alone,
        // so the passed entity's logJson plays no part.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LogEntity>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull LogEntity entity) {
                statement.bindString(1, entity.getLaunchId());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `crash_server_dead` WHERE `launchId` = ?";
            }
        };
        // Reused for every deleteAll call. Acquiring and releasing it around each execution lets
        // Room hand back the same compiled statement.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM crash_server_dead";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(LogEntity logEntity) {
        // With no active span, transactionChild stays null and every span call below is skipped,
        // so the database work runs the same either way.
        ISpan scope = Sentry.getSpan();
        ISpan transactionChild = null;
        if(scope != null) {
            transactionChild = scope.startChild("db", "com.lg.core.common.log.LogDao");
        }
        // Room guard that throws if a blocking DAO call is made while a suspending transaction is
        // in progress.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(logEntity);
            // Marking success before endTransaction lets the finally block commit. If insert
            // throws, this line is never reached and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.OK);
            }
        }
        catch(Exception e) {
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.INTERNAL_ERROR);
                transactionChild.setThrowable(e);
            }

            throw e;
        }
        finally {
            this.database.endTransaction();
            if(transactionChild != null) {
                transactionChild.finish();
            }
        }
    }

    @Override
    public void delete(LogEntity logEntity) {
        ISpan scope = Sentry.getSpan();
        ISpan transactionChild = null;
        if(scope != null) {
            transactionChild = scope.startChild("db", "com.lg.core.common.log.LogDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes the row whose launchId equals the entity's. A launchId with no matching row
            // deletes nothing and raises no error.
            this.updateAdapter.handle(logEntity);
            this.database.setTransactionSuccessful();
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.OK);
            }
        }
        catch(Exception e) {
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.INTERNAL_ERROR);
                transactionChild.setThrowable(e);
            }

            throw e;
        }
        finally {
            this.database.endTransaction();
            if(transactionChild != null) {
                transactionChild.finish();
            }
        }
    }

    @Override
    public void deleteList(List<LogEntity> list) {
        ISpan scope = Sentry.getSpan();
        ISpan transactionChild = null;
        if(scope != null) {
            transactionChild = scope.startChild("db", "com.lg.core.common.log.LogDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs one DELETE per entity inside the single surrounding transaction, so a failure
            // part way rolls back the earlier deletes. An empty list commits without touching any
            // row.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.OK);
            }
        }
        catch(Exception e) {
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.INTERNAL_ERROR);
                transactionChild.setThrowable(e);
            }

            throw e;
        }
        finally {
            this.database.endTransaction();
            if(transactionChild != null) {
                transactionChild.finish();
            }
        }
    }

    @Override
    public void deleteAll() {
        ISpan scope = Sentry.getSpan();
        ISpan transactionChild = null;
        if(scope != null) {
            transactionChild = scope.startChild("db", "com.lg.core.common.log.LogDao");
        }
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and handed back only after the
        // transaction ends, so it is held for the whole delete.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.OK);
            }
        }
        catch(Exception e) {
            if(transactionChild != null) {
                transactionChild.setStatus(SpanStatus.INTERNAL_ERROR);
                transactionChild.setThrowable(e);
            }

            throw e;
        }
        finally {
            this.database.endTransaction();
            if(transactionChild != null) {
                transactionChild.finish();
            }
        }

        this.deleteAllStatement.release(stmt);
    }

    @Override
    public List<LogEntity> getAll() {
        ISpan scope = Sentry.getSpan();
        ISpan transactionChild = null;
        if(scope != null) {
            transactionChild = scope.startChild("db", "com.lg.core.common.log.LogDao");
        }
        // Pooled query object with zero bind arguments. It goes back through release on both the
        // success path and the failure path below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from crash_server_dead", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor crsr = DBUtil.query(this.database, _statement, false, null);
        List<LogEntity> result;
        try {
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // throws, which lands in the failure path that closes the cursor.
                int launchIdIndex = CursorUtil.getColumnIndexOrThrow(crsr, "launchId");
                int logJsonIndex = CursorUtil.getColumnIndexOrThrow(crsr, "logJson");
                // Sized from the row count so the list does not grow while it fills. With no rows
                // the method returns an empty list rather than null.
                result = new ArrayList<>(crsr.getCount());
                while(crsr.moveToNext()) {
                    String tmpLaunchId = crsr.getString(launchIdIndex);
                    String tmpLogJson = crsr.getString(logJsonIndex);
                    result.add(new LogEntity(tmpLaunchId, tmpLogJson));
                }
            }
            catch(Exception e) {
                if(transactionChild != null) {
                    transactionChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    transactionChild.setThrowable(e);
                }

                throw e;
            }
        }
        catch(Throwable t) {
            crsr.close();
            if(transactionChild != null) {
                transactionChild.finish();
            }

            _statement.release();
            throw t;
        }

        crsr.close();
        if(transactionChild != null) {
            transactionChild.finish(SpanStatus.OK);
        }

        _statement.release();
        return result;
    }
}
