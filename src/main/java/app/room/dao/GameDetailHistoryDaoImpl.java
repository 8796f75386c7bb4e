/*
 * Implements the detail-history DAO by binding SQL directly against a Room database. Two adapters,
 * built once in the constructor, handle writes. Each read takes a pooled query, walks a cursor and
 * maps the id and name columns into HistoryGameDetailEntity objects. Writes run inside a database
 * transaction. Each of the four DAO methods wraps its work in a Sentry child span when a parent
 * span is active, marking it OK or INTERNAL_ERROR. All four run blocking on the caller's thread.
 */
package app.room.dao;

import android.database.Cursor;

import com.gh.gamecenter.entity.HistoryGameDetailEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GameDetailHistoryDaoImpl implements GameDetailHistoryDao {
    /**
     * Every statement and transaction goes through this database; both adapters are also built
     * against it so they compile their statements on it.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused by insert; it compiles its INSERT OR REPLACE statement from
     * createQuery and fills it through bind for each entity.
     */
    public final EntityInsertionAdapter<HistoryGameDetailEntity> __insertionAdapterOfHistoryGameDetailEntity;

    /**
     * Used by delete; its statement matches on id only, so the other fields of the entity passed
     * in play no part.
     */
    public final EntityDeletionOrUpdateAdapter<HistoryGameDetailEntity> __deletionAdapterOfHistoryGameDetailEntity;

    public GameDetailHistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryGameDetailEntity = new EntityInsertionAdapter<HistoryGameDetailEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoryGameDetailEntity` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                          @NonNull final HistoryGameDetailEntity entity) {
                // The id is bound with no null branch, unlike name, so callers must supply a
                // non-null id.
                statement.bindString(1, entity.getId());
                // A null name is stored as SQL NULL; findById and getAll turn it back into null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
        this.__deletionAdapterOfHistoryGameDetailEntity = new EntityDeletionOrUpdateAdapter<HistoryGameDetailEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `HistoryGameDetailEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                          @NonNull final HistoryGameDetailEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
    }

    @Override
    public void insert(final HistoryGameDetailEntity entity) {
        // Sentry.getSpan gives the active span or null; with no active span nothing is traced and
        // every _sentrySpan check below is skipped.
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDetailHistoryDao");
        }
        // Room throws here when a coroutine-based transaction is in progress that this blocking
        // call is not part of.
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the write atomic; endTransaction in finally commits only if
        // setTransactionSuccessful was reached, otherwise it rolls back.
        this.__db.beginTransaction();
        try {
            // Replaces any row with the same id, so inserting twice with one id leaves a single
            // row carrying the later name.
            this.__insertionAdapterOfHistoryGameDetailEntity.insert(entity);
            this.__db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } catch (final Exception _ex) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(_ex);
            }
            // Rethrown after tagging the span so callers still see the failure; the finally block
            // then rolls the transaction back.
            throw _ex;
        } finally {
            this.__db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    @Override
    public HistoryGameDetailEntity findById(final String id) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDetailHistoryDao");
        }
        final String _sql = "select * from HistoryGameDetailEntity where id = ?";
        // Borrowed from Room's shared query pool with one argument slot; it must be released once
        // on every path, which both the success path and the Throwable handler do.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal are used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final HistoryGameDetailEntity _result;
        try {
            try {
                // Columns are found by name, so the order in which select * returns them does not
                // matter; a missing column throws and is recorded on the span.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                // No matching row yields null rather than an exception; if several rows matched,
                // only the first would be mapped.
                if (_cursor.moveToFirst()) {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _result = new HistoryGameDetailEntity(_tmpId, _tmpName);
                } else {
                    _result = null;
                }
            } catch (final Exception _ex) {
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentrySpan.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
            _statement.release();
            throw _t;
        }
        // The success path cleans up in the same order as the failure path, but finishes the span
        // with OK.
        _cursor.close();
        if (_sentrySpan != null) {
            _sentrySpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @Override
    public List<HistoryGameDetailEntity> getAll() {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDetailHistoryDao");
        }
        final String _sql = "select * from HistoryGameDetailEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<HistoryGameDetailEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                // Presized to the row count; an empty table gives an empty list, never null.
                _result = new ArrayList<HistoryGameDetailEntity>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext maps each row, the first
                // included, exactly once.
                while (_cursor.moveToNext()) {
                    final HistoryGameDetailEntity _item;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item = new HistoryGameDetailEntity(_tmpId, _tmpName);
                    _result.add(_item);
                }
            } catch (final Exception _ex) {
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentrySpan.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_sentrySpan != null) {
            _sentrySpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @Override
    public void delete(final HistoryGameDetailEntity entity) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDetailHistoryDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE; an id with no row deletes nothing and
            // raises no error, and the affected-row count it returns is ignored.
            this.__deletionAdapterOfHistoryGameDetailEntity.handle(entity);
            this.__db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } catch (final Exception _ex) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.__db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
