/*
 * Implements PackageFilterDao on the given RoomDatabase and records each call as a Sentry child
 * span of the current span. The insertion adapter and the shared delete statement are built once,
 * in the constructor. deleteAll and insert run inside a transaction; getAll runs a plain query
 * through a cursor. Each method throws when called inside a suspending transaction. A span exists
 * only when Sentry has a current span; it is marked OK on success, or INTERNAL_ERROR with the
 * exception on failure, and finished either way.
 */
package app.packagefilter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackageFilterDaoImpl implements PackageFilterDao {
    public final RoomDatabase __db;
    /**
     * Binds packageName to the single parameter of an INSERT OR REPLACE, so a name that is already
     * stored replaces its row.
     */
    public final EntityInsertionAdapter<FilterPackageNameEntity> __insertionAdapterOfPackageFilterEntity;
    /**
     * One reusable DELETE statement; every acquire is paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PackageFilterDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPackageFilterEntity = new EntityInsertionAdapter<FilterPackageNameEntity>(roomDatabase) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull FilterPackageNameEntity entity) {
                // SQLite parameter indexes start at 1.
                statement.bindString(1, entity.getPackageName());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FilterPackageNameEntity` (`packageName`) VALUES (?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FilterPackageNameEntity";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Only one String column is stored, so no type converters are needed.
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        ISpan parentSpan = Sentry.getSpan();
        // All three methods use the same operation and description strings for their spans.
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "com.gh.gamecenter.packagehelper.PackageFilterDao") : null;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The transaction is marked successful only after the delete runs; endTransaction in
            // finally commits when marked and rolls back otherwise.
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // The statement goes back to the shared slot once the transaction has ended.
        this.__preparedStmtOfDeleteAll.release(statement);
    }

    @Override
    public List<FilterPackageNameEntity> getAll() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "com.gh.gamecenter.packagehelper.PackageFilterDao") : null;
        // The query takes no bind arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from FilterPackageNameEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        List<FilterPackageNameEntity> list;
        try {
            try {
                // Throws IllegalArgumentException if the packageName column is missing; the inner
                // catch records that on the span.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                // The list is sized to the row count, so it never grows while rows are read.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(new FilterPackageNameEntity(cursor.getString(columnIndex)));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // On any failure the cursor is closed, the span is finished with the status the inner
            // catch set, and the query is released before rethrowing.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
            throw e;
        }
        cursor.close();
        if (span != null) {
            // Success path: the same cleanup, but the span is finished explicitly as OK.
            span.finish(SpanStatus.OK);
        }
        query.release();
        return list;
    }

    @Override
    public void insert(FilterPackageNameEntity entity) {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "com.gh.gamecenter.packagehelper.PackageFilterDao") : null;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Even a single-row insert runs inside a transaction, the same way as deleteAll.
            this.__insertionAdapterOfPackageFilterEntity.insert(entity);
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
