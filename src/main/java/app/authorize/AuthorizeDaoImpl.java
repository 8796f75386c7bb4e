/*
 * Implements the authorization DAO on a Room database, turning each call into SQL on the
 * AuthorizeEntity table through adapters and a shared statement built once in the constructor.
 * Every method opens a Sentry child span when a parent span is active, marks it OK or
 * INTERNAL_ERROR, and finishes it whatever the outcome. Writes run inside a database transaction
 * that commits only after setTransactionSuccessful, so a thrown exception makes endTransaction
 * roll the change back. The read goes through a pooled query and a cursor, and both are closed and
 * released on the success path and on the error path.
 */
package app.authorize;

import android.database.Cursor;

import com.lg.vspace.login.db.AuthorizeEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AuthorizeDaoImpl implements AuthorizeDao {
    /**
     * All adapters and the statement below are bound to this database, and all five methods use it
     * for transactions and query execution.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AuthorizeEntity> __insertionAdapterOfAuthorizeEntity;

    public final EntityDeletionOrUpdateAdapter<AuthorizeEntity> __deletionAdapterOfAuthorizeEntity;

    public final EntityDeletionOrUpdateAdapter<AuthorizeEntity> __updateAdapterOfAuthorizeEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the four SQL helpers once, and every later call reuses them, so each SQL text here
     * must keep the placeholder order its bind method fills.
     */
    public AuthorizeDaoImpl(@NonNull RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfAuthorizeEntity = new EntityInsertionAdapter<AuthorizeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders 1 to 4 follow the column list, so the bind order below must match
                // it; OR REPLACE removes a row that clashes on a unique key before inserting.
                return "INSERT OR REPLACE INTO `AuthorizeEntity` (`userId`,`token`,`userName`,`userAvatar`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                          @NonNull AuthorizeEntity entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getToken());
                statement.bindString(3, entity.getUserName());
                statement.bindString(4, entity.getUserAvatar());
            }
        };
        this.__deletionAdapterOfAuthorizeEntity = new EntityDeletionOrUpdateAdapter<AuthorizeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletion matches on userId alone, so only the key of the passed entity matters
                // and its other fields are ignored.
                return "DELETE FROM `AuthorizeEntity` WHERE `userId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                          @NonNull AuthorizeEntity entity) {
                statement.bindString(1, entity.getUserId());
            }
        };
        this.__updateAdapterOfAuthorizeEntity = new EntityDeletionOrUpdateAdapter<AuthorizeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 5 is the WHERE key; OR ABORT makes a constraint clash throw and undo
                // this statement.
                return "UPDATE OR ABORT `AuthorizeEntity` SET `userId` = ?,`token` = ?,`userName` = ?,`userAvatar` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                          @NonNull AuthorizeEntity entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getToken());
                statement.bindString(3, entity.getUserName());
                statement.bindString(4, entity.getUserAvatar());
                // userId is bound twice, into SET and into WHERE, so the row is found by the
                // entity's own id and its key is rewritten to the same value; an entity whose id
                // isn't stored changes nothing.
                statement.bindString(5, entity.getUserId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // This statement takes no bind arguments, so deleteAll can reuse it as is on every
                // call.
                final String _query = "DELETE FROM AuthorizeEntity";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because all four columns are read and written as plain
        // strings.
        return Collections.emptyList();
    }

    @Override
    public long insert(final AuthorizeEntity tokenInfo) {
        // Tracing is optional: a child span is opened only when the calling thread already has an
        // active span, and every later span call is guarded by a null check.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_parentSpan != null) {
            _childSpan = _parentSpan.startChild("db", "com.lg.vspace.login.db.AuthorizeDao");
        } else {
            _childSpan = null;
        }
        // Room's check that rejects this blocking call when it is made from inside a
        // coroutine-based transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id that SQLite reports for the inserted row.
            final long _result = this.__insertionAdapterOfAuthorizeEntity.insertAndReturnId(tokenInfo);
            // Marking success before endTransaction runs in finally is what commits; if the insert
            // throws, this line is skipped and the transaction rolls back.
            this.__db.setTransactionSuccessful();
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception _exception) {
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan.setThrowable(_exception);
            }
            // The exception is recorded on the span and rethrown unchanged, so callers see the
            // original failure.
            throw _exception;
        } finally {
            this.__db.endTransaction();
            if (_childSpan != null) {
                _childSpan.finish();
            }
        }
    }
    
    @Override
    public int delete(final AuthorizeEntity tokenInfo) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_parentSpan != null) {
            _childSpan = _parentSpan.startChild("db", "com.lg.vspace.login.db.AuthorizeDao");
        } else {
            _childSpan = null;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // handle binds the entity's userId and returns the number of rows removed, so _total
            // is 0 when no row has that id.
            _total +=this.__deletionAdapterOfAuthorizeEntity.handle(tokenInfo);
            this.__db.setTransactionSuccessful();
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.OK);
            }
            return _total;
        } catch (Exception _exception) {
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            this.__db.endTransaction();
            if (_childSpan != null) {
                _childSpan.finish();
            }
        }
    }

    
    @Override
    public int update(final AuthorizeEntity tokenInfo) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_parentSpan != null) {
            _childSpan = _parentSpan.startChild("db", "com.lg.vspace.login.db.AuthorizeDao");
        } else {
            _childSpan = null;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // Count of rows matched by the entity's userId and rewritten; 0 means nothing was
            // stored under that id.
            _total +=this.__updateAdapterOfAuthorizeEntity.handle(tokenInfo);
            this.__db.setTransactionSuccessful();
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.OK);
            }
            return _total;
        } catch (Exception _exception) {
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            this.__db.endTransaction();
            if (_childSpan != null) {
                _childSpan.finish();
            }
        }
    }

    @Override
    public AuthorizeEntity getAuthorize() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_parentSpan != null) {
            _childSpan = _parentSpan.startChild("db", "com.lg.vspace.login.db.AuthorizeDao");
        } else {
            _childSpan = null;
        }
        final String _sql = "SELECT * FROM AuthorizeEntity LIMIT 1";
        // Borrows a pooled query object with zero bind arguments, which must be released on every
        // exit; both the error path and the normal path below do this.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the SELECT without copying the cursor and without a cancellation signal; no
        // transaction is opened for this read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final AuthorizeEntity _result;
        try {
            // The inner handler marks the span as failed for an Exception, and the outer handler
            // then closes the cursor, finishes the span and releases the query for any Throwable
            // before rethrowing.
            try {
                // Column positions are looked up by name rather than assumed, and a missing column
                // throws into the handlers below.
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
                // LIMIT 1 yields at most one row; on an empty table moveToFirst is false and the
                // method returns null, as the Nullable contract allows.
                if (_cursor.moveToFirst()) {
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpToken;
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                    final String _tmpUserName;
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                    final String _tmpUserAvatar;
                    _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
                    _result = new AuthorizeEntity(_tmpUserId,_tmpToken,_tmpUserName,_tmpUserAvatar);
                } else {
                    _result = null;
                }
            } catch (Exception _exception) {
                if (_childSpan != null) {
                    _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    _childSpan.setThrowable(_exception);
                }
                throw _exception;
            }
        } catch (Throwable _throwable) {
            _cursor.close();
            if (_childSpan != null) {
                _childSpan.finish();
            }
            _statement.release();
            throw _throwable;
        }
        // The normal exit repeats the same cleanup but finishes the span with status OK.
        _cursor.close();
        if (_childSpan != null) {
            _childSpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @Override
    public int deleteAll() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_parentSpan != null) {
            _childSpan = _parentSpan.startChild("db", "com.lg.vspace.login.db.AuthorizeDao");
        } else {
            _childSpan = null;
        }
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and handed back in finally,
        // so later calls can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        final int _result;
        try {
            // Number of rows the unconditional DELETE removed, for example 1 when one
            // authorization row was stored and 0 on an empty table.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _exception) {
            if (_childSpan != null) {
                _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _childSpan.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
            if (_childSpan != null) {
                _childSpan.finish();
            }
        }
        // This line runs only after the try succeeded; on a failure the exception has already left
        // the method.
        return _result;
    }
}
