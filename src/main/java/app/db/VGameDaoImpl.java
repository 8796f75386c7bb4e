/*
 * Implements VGameDao for the v_game table, whose downloadEntity column holds JSON text written
 * and parsed by a single VGameConverter instance. Inserts serialise the entity through the
 * converter, and both read paths parse each row back through it. Writes run in a transaction that
 * commits only if no exception occurs. Each database call opens a child Sentry span when a parent
 * span is current and closes it as OK or INTERNAL_ERROR. observeAll wraps its query in a Room
 * Flow, so the same prepared query is rerun on every change to v_game.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.gh.vspace.db.VGameEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.gh.download.DownloadEntity;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

public final class VGameDaoImpl implements app.db.VGameDao {
    public final RoomDatabase __db;
    /**
     * Shared by the insert adapter and both read paths, so the stored JSON format and its parser
     * stay paired.
     */
    public final VGameConverter __converter;

    public final EntityInsertionAdapter<VGameEntity> __insertionAdapterOfVGameEntity;
    /**
     * A reusable DELETE with one placeholder for the package name. Each use must acquire it, bind
     * the name, and release it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

    public VGameDaoImpl(@NonNull final RoomDatabase __db) {
        this.__converter = new VGameConverter();
        this.__db = __db;
        this.__insertionAdapterOfVGameEntity = new EntityInsertionAdapter<VGameEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Replaces a row that clashes on a unique column instead of failing.
                return "INSERT OR REPLACE INTO `v_game` (`packageName`,`downloadEntity`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final com.gh.vspace.db.VGameEntity value) {
                stmt.bindString(1, value.getPackageName());
                final String _tmp;
                // The download entity is stored as one JSON string rather than as separate
                // columns, and reads rebuild it from that string's values.
                _tmp = __converter.toJson(value.getDownloadEntity());
                stmt.bindString(2, _tmp);
            }
        };
        this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM v_game WHERE packageName = ?";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Saves one entity inside its own transaction. An exception from binding or from the converter
     * leaves the write uncommitted and is rethrown.
     */
    @Override
    public void insert(final com.gh.vspace.db.VGameEntity VGameEntity) {
        ISpan _parentSpan_insert = Sentry.getSpan();
        ISpan _childSpan_insert = null;
        if (_parentSpan_insert != null) {
            _childSpan_insert =
                    _parentSpan_insert.startChild("db", "com.gh.vspace.db.VGameDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVGameEntity.insert(VGameEntity);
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

    @Override
    public void deleteByPackageName(final String packageName) {
        ISpan _parentSpan_deleteByPackageName = Sentry.getSpan();
        ISpan _childSpan_deleteByPackageName = null;
        if (_parentSpan_deleteByPackageName != null) {
            _childSpan_deleteByPackageName =
                    _parentSpan_deleteByPackageName.startChild("db", "com.gh.vspace.db.VGameDao");
        }
        __db.assertNotSuspendingTransaction();
        // The package name is bound before the transaction starts. A name that matches no row
        // deletes nothing, and the transaction still commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, packageName);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.setStatus(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan_deleteByPackageName.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            // Released after endTransaction on every path, so the shared statement can be acquired
            // again.
            __preparedStmtOfDeleteByPackageName.release(_stmt);
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.finish();
            }
        }
    }

    /**
     * Room reruns the callable below each time the v_game table is invalidated and emits the new
     * list. The false argument means the query is not wrapped in a transaction.
     */
    @Override
    public Flow<List<com.gh.vspace.db.VGameEntity>> observeAll() {
        final String _sql = "SELECT * FROM v_game";
        // Acquired once for the Flow's lifetime and reused by every rerun, so it is released in
        // finalize rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"v_game"},
                new Callable<List<com.gh.vspace.db.VGameEntity>>() {
            @Override
            @NonNull
            public List<com.gh.vspace.db.VGameEntity> call() throws Exception {
                // A fresh span is opened for each rerun, under whichever span is current on the
                // thread running it.
                ISpan _parentSpan_observeAll = Sentry.getSpan();
                ISpan _childSpan_observeAll = null;
                if (_parentSpan_observeAll != null) {
                    _childSpan_observeAll =
                            _parentSpan_observeAll.startChild("db", "com.gh.vspace.db.VGameDao");
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<com.gh.vspace.db.VGameEntity> _result;
                try {
                    try {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                        final int _cursorIndexOfDownloadEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadEntity");
                        _result = new ArrayList<com.gh.vspace.db.VGameEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final com.gh.vspace.db.VGameEntity _item;
                            final String _tmpPackageName;
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                            final DownloadEntity _tmpDownloadEntity;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfDownloadEntity);
                            // Each row's JSON passes through the converter. Malformed text throws,
                            // which marks the span failed and propagates out of call.
                            _tmpDownloadEntity = __converter.fromJson(_tmp);
                            _item = new com.gh.vspace.db.VGameEntity(_tmpPackageName, _tmpDownloadEntity);
                            _result.add(_item);
                        }
                    } catch (final java.lang.Exception _ex) {
                        if (_childSpan_observeAll != null) {
                            _childSpan_observeAll.setStatus(SpanStatus.INTERNAL_ERROR);
                            _childSpan_observeAll.setThrowable(_ex);
                        }
                        throw _ex;
                    }
                } catch (final Throwable _t) {
                    // On failure this closes the cursor and finishes the span, but leaves the
                    // statement for finalize to release.
                    _cursor.close();
                    if (_childSpan_observeAll != null) {
                        _childSpan_observeAll.finish();
                    }
                    throw _t;
                }
                _cursor.close();
                if (_childSpan_observeAll != null) {
                    _childSpan_observeAll.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot read of all rows. The query has no ORDER BY, so rows come back in whatever order
     * SQLite returns them.
     */
    @Override
    public List<com.gh.vspace.db.VGameEntity> getAll() {
        ISpan _parentSpan_getAll = Sentry.getSpan();
        ISpan _childSpan_getAll = null;
        if (_parentSpan_getAll != null) {
            _childSpan_getAll =
                    _parentSpan_getAll.startChild("db", "com.gh.vspace.db.VGameDao");
        }
        final String _sql = "SELECT * FROM v_game";
        // Unlike observeAll, this statement is released as soon as the read finishes or fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<com.gh.vspace.db.VGameEntity> _result;
        try {
            try {
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                final int _cursorIndexOfDownloadEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadEntity");
                _result = new ArrayList<com.gh.vspace.db.VGameEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final com.gh.vspace.db.VGameEntity _item;
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final DownloadEntity _tmpDownloadEntity;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfDownloadEntity);
                    // Rows are parsed the same way as in observeAll. A single row whose JSON fails
                    // to parse aborts the whole read.
                    _tmpDownloadEntity = __converter.fromJson(_tmp);
                    _item = new com.gh.vspace.db.VGameEntity(_tmpPackageName, _tmpDownloadEntity);
                    _result.add(_item);
                }
            } catch (final java.lang.Exception _ex) {
                if (_childSpan_getAll != null) {
                    _childSpan_getAll.setStatus(SpanStatus.INTERNAL_ERROR);
                    _childSpan_getAll.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_childSpan_getAll != null) {
                _childSpan_getAll.finish();
            }
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_childSpan_getAll != null) {
            _childSpan_getAll.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }
}
