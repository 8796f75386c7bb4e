/*
 * Implements VArchiveDao with hand-bound SQL against one RoomDatabase. The constructor builds
 * reusable statement adapters, and each DAO method borrows one to bind an entity's twelve columns
 * in a fixed order. Each method opens a child Sentry span when a parent span is current, does its
 * work, marks the span OK or INTERNAL_ERROR with the exception, and finishes it. A write commits
 * only when setTransactionSuccessful is reached, so any exception makes endTransaction roll back
 * and is rethrown to the caller. The column order in the adapters and in getAll must match the
 * VArchiveEntity constructor.
 */
package app.db;

import android.database.Cursor;

import com.gh.vspace.db.VArchiveEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of VArchiveDao. Each write runs its adapter call between __db.beginTransaction() and
 * __db.endTransaction() and reports a span, and getAll() builds entities from the cursor by column name.
 */
public final class VArchiveDaoImpl implements app.db.VArchiveDao {
    /**
     * The database that owns every transaction and statement used here. Each adapter below is
     * bound to it.
     */
    public final RoomDatabase __db;
    /**
     * Builds and caches the INSERT OR REPLACE statement used by insert, insertAll and update.
     */
    public final EntityInsertionAdapter<VArchiveEntity> __insertionAdapterOfVArchiveEntity;
    /**
     * Deletes the row matched by the entity's id. The entity's other fields play no part in the
     * match.
     */
    public final EntityDeletionOrUpdateAdapter<VArchiveEntity> __deletionAdapterOfVArchiveEntity;
    public final EntityDeletionOrUpdateAdapter<VArchiveEntity> __updateAdapterOfVArchiveEntity;
    /**
     * A shared statement that clears the whole table. It must be acquired before each use and
     * released after it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Creates each adapter against the same database. The SQL text returned by each createQuery is
     * what Room compiles when that adapter is used.
     */
    public VArchiveDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVArchiveEntity = new EntityInsertionAdapter<VArchiveEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // On a uniqueness conflict SQLite removes the old row and inserts this one, so
                // writing an entity that already exists overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `VArchiveEntity` (`id`,`gameId`,`descContent`,`name`,`url`,`configUrl`,`md5`,`time`,`type`,`isLocal`,`filePath`,`gameVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final com.gh.vspace.db.VArchiveEntity value) {
                // Placeholders are 1-based and follow the column list above: strings go at 1-7, 11
                // and 12, and numbers at 8-10.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getGameId());
                stmt.bindString(3, value.getDescContent());
                stmt.bindString(4, value.getName());
                stmt.bindString(5, value.getUrl());
                stmt.bindString(6, value.getConfigUrl());
                stmt.bindString(7, value.getMd5());
                stmt.bindLong(8, value.getTime());
                stmt.bindLong(9, value.getType());
                // isLocal is bound as an integer and getAll reads it back with getInt, so it
                // round-trips as a number.
                stmt.bindLong(10, value.isLocal());
                stmt.bindString(11, value.getFilePath());
                stmt.bindString(12, value.getGameVersion());
            }
        };
        this.__deletionAdapterOfVArchiveEntity = new EntityDeletionOrUpdateAdapter<VArchiveEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `VArchiveEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final com.gh.vspace.db.VArchiveEntity value) {
                // Only the id is bound, so any two entity objects with the same id delete the same
                // row.
                stmt.bindString(1, value.getId());
            }
        };
        this.__updateAdapterOfVArchiveEntity = new EntityDeletionOrUpdateAdapter<VArchiveEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE `VArchiveEntity` SET `id` = ?,`gameId` = ?,`descContent` = ?,`name` = ?,`url` = ?,`configUrl` = ?,`md5` = ?,`time` = ?,`type` = ?,`isLocal` = ?,`filePath` = ?,`gameVersion` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final com.gh.vspace.db.VArchiveEntity value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getGameId());
                stmt.bindString(3, value.getDescContent());
                stmt.bindString(4, value.getName());
                stmt.bindString(5, value.getUrl());
                stmt.bindString(6, value.getConfigUrl());
                stmt.bindString(7, value.getMd5());
                stmt.bindLong(8, value.getTime());
                stmt.bindLong(9, value.getType());
                stmt.bindLong(10, value.isLocal());
                stmt.bindString(11, value.getFilePath());
                stmt.bindString(12, value.getGameVersion());
                stmt.bindString(13, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM VArchiveEntity";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column here is a plain string or number bound directly,
     * with no type converter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Clears every row in one transaction. On an empty table it affects nothing and still commits.
     */
    @Override
    public void deleteAll() {
        // If no Sentry span is current, the child span stays null and each tracing step below is
        // skipped.
        ISpan _parentSpan_deleteAll = Sentry.getSpan();
        ISpan _childSpan_deleteAll = null;
        if (_parentSpan_deleteAll != null) {
            _childSpan_deleteAll =
                    _parentSpan_deleteAll.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        // Room throws here if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The prepared statement is taken before e() and handed back with h() in the finally
        // block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned but not used here.
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit. If the delete throws, this line is skipped and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            if (_childSpan_deleteAll != null) {
                _childSpan_deleteAll.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_deleteAll != null) {
                _childSpan_deleteAll.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_deleteAll.setThrowable(_ex);
            }
            // Rethrown unchanged after the span records it, so callers see the original exception.
            throw _ex;
        } finally {
            // Runs on success and on failure alike: it ends the transaction first, then hands the
            // statement back so later calls can reuse it.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            if (_childSpan_deleteAll != null) {
                _childSpan_deleteAll.finish();
            }
        }
    }

    /**
     * Inserts the whole list in a single transaction, so either every row is written or, on an
     * exception, none are. An empty list commits without writing anything. When two entities in
     * the list clash on a unique column, the later one replaces the earlier one.
     */
    @Override
    public void insertAll(final List<VArchiveEntity> list) {
        ISpan _parentSpan_insertAll = Sentry.getSpan();
        ISpan _childSpan_insertAll = null;
        if (_parentSpan_insertAll != null) {
            _childSpan_insertAll =
                    _parentSpan_insertAll.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs its cached statement once for each element.
            __insertionAdapterOfVArchiveEntity.insert(list);
            __db.setTransactionSuccessful();
            if (_childSpan_insertAll != null) {
                _childSpan_insertAll.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_insertAll != null) {
                _childSpan_insertAll.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_insertAll.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (_childSpan_insertAll != null) {
                _childSpan_insertAll.finish();
            }
        }
    }

    /**
     * Writes one entity with REPLACE behaviour inside its own transaction.
     */
    @Override
    public void insert(final VArchiveEntity VArchiveEntity) {
        ISpan _parentSpan_insert = Sentry.getSpan();
        ISpan _childSpan_insert = null;
        if (_parentSpan_insert != null) {
            _childSpan_insert =
                    _parentSpan_insert.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVArchiveEntity.insert(VArchiveEntity);
            __db.setTransactionSuccessful();
            if (_childSpan_insert != null) {
                _childSpan_insert.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_insert != null) {
                _childSpan_insert.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_insert.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (_childSpan_insert != null) {
                _childSpan_insert.finish();
            }
        }
    }

    /**
     * Goes through the insertion adapter, so this runs INSERT OR REPLACE. A row is written even
     * when no stored row matches the entity.
     */
    @Override
    public void update(final VArchiveEntity VArchiveEntity) {
        ISpan _parentSpan_update = Sentry.getSpan();
        ISpan _childSpan_update = null;
        if (_parentSpan_update != null) {
            _childSpan_update =
                    _parentSpan_update.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVArchiveEntity.insert(VArchiveEntity);
            __db.setTransactionSuccessful();
            if (_childSpan_update != null) {
                _childSpan_update.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_update != null) {
                _childSpan_update.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_update.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (_childSpan_update != null) {
                _childSpan_update.finish();
            }
        }
    }

    /**
     * Removes the row whose id matches. If no row matches, nothing changes and the transaction
     * still commits.
     */
    @Override
    public void delete(final com.gh.vspace.db.VArchiveEntity VArchiveEntity) {
        ISpan _parentSpan_delete = Sentry.getSpan();
        ISpan _childSpan_delete = null;
        if (_parentSpan_delete != null) {
            _childSpan_delete =
                    _parentSpan_delete.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE. The count of affected rows it returns is
            // not used.
            __deletionAdapterOfVArchiveEntity.handle(VArchiveEntity);
            __db.setTransactionSuccessful();
            if (_childSpan_delete != null) {
                _childSpan_delete.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_delete != null) {
                _childSpan_delete.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_delete.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (_childSpan_delete != null) {
                _childSpan_delete.finish();
            }
        }
    }

    /**
     * Reads every row into a new list in one pass. An empty table yields an empty list, never
     * null.
     */
    @Override
    public List<VArchiveEntity> getAll() {
        ISpan _parentSpan_getAll = Sentry.getSpan();
        ISpan _childSpan_getAll = null;
        if (_parentSpan_getAll != null) {
            _childSpan_getAll =
                    _parentSpan_getAll.startChild("db", "com.gh.vspace.db.VArchiveDao");
        }
        final String _sql = "SELECT * FROM VArchiveEntity ORDER BY time desc";
        // Borrowed from Room's shared query pool with zero arguments. Every exit path below
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal and without copying the cursor (false), so
        // this method must close the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<VArchiveEntity> _result;
        try {
            try {
                // Each column is looked up by name once, before the loop, so the read does not
                // depend on the table's column order. A missing column throws here.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
                final int _cursorIndexOfDescContent = CursorUtil.getColumnIndexOrThrow(_cursor, "descContent");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfConfigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "configUrl");
                final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                final int _cursorIndexOfGameVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVersion");
                // Sized to the row count up front, so the list does not have to grow while it
                // fills.
                _result = new ArrayList<VArchiveEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final VArchiveEntity _item;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpGameId;
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                    final String _tmpDescContent;
                    _tmpDescContent = _cursor.getString(_cursorIndexOfDescContent);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpUrl;
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    final String _tmpConfigUrl;
                    _tmpConfigUrl = _cursor.getString(_cursorIndexOfConfigUrl);
                    final String _tmpMd5;
                    _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                    final long _tmpTime;
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final int _tmpIsLocal;
                    _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                    final String _tmpFilePath;
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    final String _tmpGameVersion;
                    _tmpGameVersion = _cursor.getString(_cursorIndexOfGameVersion);
                    // Constructor arguments follow the same twelve-column order that the insert
                    // adapter uses.
                    _item = new VArchiveEntity(_tmpId, _tmpGameId, _tmpDescContent, _tmpName, _tmpUrl, _tmpConfigUrl, _tmpMd5, _tmpTime, _tmpType, _tmpIsLocal, _tmpFilePath, _tmpGameVersion);
                    _result.add(_item);
                }
            } catch (final java.lang.Exception _ex) {
                // An exception during reading marks the span as failed, then passes to the outer
                // handler for cleanup.
                if (_childSpan_getAll != null) {
                    _childSpan_getAll.setStatus(SpanStatus.INTERNAL_ERROR);
                    _childSpan_getAll.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            // Closes the cursor, finishes the span without overriding its error status, and
            // releases the statement before rethrowing, so nothing is leaked on failure.
            _cursor.close();
            if (_childSpan_getAll != null) {
                _childSpan_getAll.finish();
            }
            _statement.release();
            throw _t;
        }
        // On success the cleanup is the same as on failure, except that the span finishes with OK.
        _cursor.close();
        if (_childSpan_getAll != null) {
            _childSpan_getAll.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }
}
