/*
 * Room-generated implementation of UploadDao that maps UploadEntity to the columns uploadFilePath,
 * fileMD5, domain, key and success. The constructor builds a reusable insert adapter and a shared
 * delete statement once. insert and deleteByFilePath each run their statement inside an explicit
 * transaction, while getByFilePath runs one query and maps at most the first row. The methods open
 * a Sentry "db" child span when a current span exists, and record on it either OK or the exception
 * thrown by the database work.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.video.upload.UploadEntity;

import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

import io.sentry.Sentry;
import io.sentry.ISpan;

public final class UploadDaoImpl implements UploadDao {
    public final RoomDatabase database;

    /**
     * Its bind method fills the five placeholders of the INSERT OR REPLACE query in column order.
     */
    public final EntityInsertionAdapter<UploadEntity> insertAdapter;

    /**
     * Shared across deleteByFilePath calls: every acquire must be paired with a release, which
     * that method does in its finally block.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public UploadDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<UploadEntity>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UploadEntity entity) {
                statement.bindString(1, entity.getUploadFilePath());
                // fileMD5 may be null, so it is bound as SQL NULL instead of as a string.
                if (entity.getFileMD5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileMD5());
                }
                statement.bindString(3, entity.getDomain());
                statement.bindString(4, entity.getKey());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; getByFilePath
                // reads any nonzero value back as true.
                final int _tmp = entity.getSuccess() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }

            @Override
            @NonNull
            public String createQuery() {
                // If the new row clashes with an existing one on a unique or primary-key column,
                // SQLite deletes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `UploadEntity` (`uploadFilePath`,`fileMD5`,`domain`,`key`,`success`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "delete from UploadEntity WHERE uploadFilePath = ?";
            }
        };
    }

    /**
     * setTransactionSuccessful is reached only when the insert does not throw, so endTransaction
     * in finally commits on success and rolls back otherwise.
     */
    @Override
    public void insert(final UploadEntity uploadEntity) {
        ISpan _e = Sentry.getSpan();
        ISpan _childChild = null;
        if (_e != null) {
            // The child span exists only under an active span, which is why every later span call
            // is guarded by a null check.
            _childChild = _e.startChild("db", "com.gh.gamecenter.room.dao.UploadDao");
        }
        // Fails fast if a suspending coroutine transaction is active, because this blocking call
        // would not join it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(uploadEntity);
            this.database.setTransactionSuccessful();
            if (_childChild != null) {
                _childChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_childChild != null) {
                _childChild.setStatus(SpanStatus.INTERNAL_ERROR);
                _childChild.setThrowable(_ex);
            }
            // The exception is rethrown after being attached to the span, so callers still see the
            // failure, and finally rolls the transaction back.
            throw _ex;
        } finally {
            this.database.endTransaction();
            if (_childChild != null) {
                _childChild.finish();
            }
        }
    }

    @Override
    public void deleteByFilePath(final String uploadFilePath) {
        ISpan _e = Sentry.getSpan();
        ISpan _childChild = null;
        if (_e != null) {
            _childChild = _e.startChild("db", "com.gh.gamecenter.room.dao.UploadDao");
        }
        this.database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts; release in finally hands it back
        // for the next call, so it must come after execution.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        _stmt.bindString(1, uploadFilePath);
        this.database.beginTransaction();
        try {
            // The count of deleted rows is ignored, so a path with no row simply deletes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (_childChild != null) {
                _childChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_childChild != null) {
                _childChild.setStatus(SpanStatus.INTERNAL_ERROR);
                _childChild.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
            if (_childChild != null) {
                _childChild.finish();
            }
        }
    }

    @Override
    public UploadEntity getByFilePath(final String uploadFilePath) {
        ISpan _e = Sentry.getSpan();
        ISpan _childChild = null;
        if (_e != null) {
            _childChild = _e.startChild("db", "com.gh.gamecenter.room.dao.UploadDao");
        }
        final String _sql = "select * from UploadEntity where uploadFilePath = ?";
        // The 1 is the number of bind arguments; the pooled query object is released on both the
        // success path and the error path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, uploadFilePath);
        this.database.assertNotSuspendingTransaction();
        // Runs the query with copying disabled and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final UploadEntity _result;
        try {
            try {
                // Column indexes are looked up by name, so the mapping does not depend on the
                // column order of select *, and a missing column throws.
                final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilePath");
                final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMD5");
                final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
                // Only the first row is read; with no match the result stays null.
                if (_cursor.moveToFirst()) {
                    final String _tmpUploadFilePath;
                    _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
                    final String _tmpFileMD5;
                    if (_cursor.isNull(_cursorIndexOfFileMD5)) {
                        _tmpFileMD5 = null;
                    } else {
                        _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
                    }
                    final String _tmpDomain;
                    _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    final boolean _tmpSuccess;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSuccess);
                    // For example, a stored 1 becomes true and a stored 0 becomes false.
                    _tmpSuccess = _tmp != 0;
                    _result = new UploadEntity(_tmpUploadFilePath,_tmpFileMD5,_tmpDomain,_tmpKey,_tmpSuccess);
                } else {
                    _result = null;
                }
            } catch (Exception _ex) {
                if (_childChild != null) {
                    _childChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    _childChild.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (Throwable _t) {
            _cursor.close();
            if (_childChild != null) {
                _childChild.finish();
            }
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_childChild != null) {
            // On success the span is finished with OK directly, while the write methods set the
            // status first and finish it later.
            _childChild.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
