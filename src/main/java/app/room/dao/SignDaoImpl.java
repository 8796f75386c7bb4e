/*
 * Room implementation of SignDao that stores SignEntity records in the SignEntity table, with the
 * data field kept as a string through SignDataConverter. insert and update each run one statement
 * inside a transaction on the shared RoomDatabase, and findById reads at most one row
 * synchronously on the calling thread. Each method opens a Sentry child span when a parent span is
 * active, finishing it with OK on success or with the error attached on failure.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.SignDataConverter;

import com.gh.gamecenter.entity.SignEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignDaoImpl implements SignDao {
    public final RoomDatabase __db;

    // Insert-or-replace adapter that binds all seven columns.
    public final EntityInsertionAdapter<SignEntity> __insertionAdapterOfSignEntity;

    // Update adapter; its eighth placeholder carries the id of the row to change.
    public final EntityDeletionOrUpdateAdapter<SignEntity> __updateAdapterOfSignEntity;

    public SignDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSignEntity = new EntityInsertionAdapter<SignEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A conflicting row is replaced instead of raising an error, so insert also serves
                // as an overwrite.
                return "INSERT OR REPLACE INTO `SignEntity` (`id`,`experience`,`serialSign`,`coefficients`,`lastTime`,`title`,`data`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SignEntity entity) {
                // Each value goes through bindString or bindLong with no null branch, so id, title
                // and the converted data string must be non-null.
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getExperience());
                statement.bindLong(3, entity.getSerialSign());
                statement.bindLong(4, entity.getCoefficients());
                statement.bindLong(5, entity.getLastTime());
                statement.bindString(6, entity.getTitle());
                // The data field is written through the static SignDataConverter; findById turns
                // it back with parseSignData.
                final String _tmp = SignDataConverter.signDataToString(entity.getData());
                statement.bindString(7, _tmp);
            }
        };
        this.__updateAdapterOfSignEntity = new EntityDeletionOrUpdateAdapter<SignEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // id is both set and matched, so the row keeps its key; OR REPLACE lets the update
                // replace another row it would clash with on a uniqueness constraint.
                return "UPDATE OR REPLACE `SignEntity` SET `id` = ?,`experience` = ?,`serialSign` = ?,`coefficients` = ?,`lastTime` = ?,`title` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SignEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getExperience());
                statement.bindLong(3, entity.getSerialSign());
                statement.bindLong(4, entity.getCoefficients());
                statement.bindLong(5, entity.getLastTime());
                statement.bindString(6, entity.getTitle());
                final String _tmp = SignDataConverter.signDataToString(entity.getData());
                statement.bindString(7, _tmp);
                // The WHERE id takes the same value as column 1; an entity whose id is not stored
                // changes nothing.
                statement.bindString(8, entity.getId());
            }
        };
    }

    @Override
    public void insert(final SignEntity signEntity) {
        // Optional Sentry child span tracing this database operation
        final ISpan _scope = Sentry.getSpan();
        final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        // Throws if called inside a suspending coroutine transaction, where a blocking write is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSignEntity.insert(signEntity);
            // Marks the transaction for commit; skipped on an exception, so endTransaction in
            // finally rolls back.
            __db.setTransactionSuccessful();
            if (hlMap != null) hlMap.setStatus(SpanStatus.OK);
        } catch (Exception _ex) {
            if (hlMap != null) {
                hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                hlMap.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (hlMap != null) hlMap.finish();
        }
    }

    @Override
    public SignEntity findById(final String id) {
        final ISpan _scope = Sentry.getSpan();
        final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        final String _sql = "select * from SignEntity where id = ?";
        // This pooled statement is released on both exit paths below, after the cursor has been
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, id);
        // The query runs synchronously on the caller's thread and must not be inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final SignEntity _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
                final int _cursorIndexOfSerialSign = CursorUtil.getColumnIndexOrThrow(_cursor, "serialSign");
                final int _cursorIndexOfCoefficients = CursorUtil.getColumnIndexOrThrow(_cursor, "coefficients");
                final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                // Only the first row is read; with no match the result is null, which callers must
                // handle.
                if (_cursor.moveToFirst()) {
                    _result = new SignEntity();
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    _result.setId(_tmpId);
                    final int _tmpExperience;
                    _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
                    _result.setExperience(_tmpExperience);
                    final int _tmpSerialSign;
                    _tmpSerialSign = _cursor.getInt(_cursorIndexOfSerialSign);
                    _result.setSerialSign(_tmpSerialSign);
                    final int _tmpCoefficients;
                    _tmpCoefficients = _cursor.getInt(_cursorIndexOfCoefficients);
                    _result.setCoefficients(_tmpCoefficients);
                    final long _tmpLastTime;
                    _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                    _result.setLastTime(_tmpLastTime);
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    _result.setTitle(_tmpTitle);
                    final String _tmp;
                    // data is read with no null check and handed to parseSignData as is.
                    _tmp = _cursor.getString(_cursorIndexOfData);
                    _result.setData(SignDataConverter.parseSignData(_tmp));
                } else {
                    _result = null;
                }
            } catch (Exception _ex) {
                // Exceptions mark the span as failed before the outer catch does the cleanup.
                if (hlMap != null) {
                    hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                    hlMap.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (Throwable _failure) {
            // Failure path: close the cursor, finish the span without OK, return the statement to
            // the pool, then rethrow.
            _cursor.close();
            if (hlMap != null) hlMap.finish();
            _statement.release();
            throw _failure;
        }
        // On success the span is finished with an explicit OK status
        _cursor.close();
        if (hlMap != null) hlMap.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public int update(final SignEntity signEntity) {
        final ISpan _scope = Sentry.getSpan();
        final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, e.g. 0 when no row has this id, and that
            // count becomes the method's result.
            int _total = 0;
            _total += __updateAdapterOfSignEntity.handle(signEntity);
            __db.setTransactionSuccessful();
            if (hlMap != null) hlMap.setStatus(SpanStatus.OK);
            return _total;
        } catch (Exception _ex) {
            if (hlMap != null) {
                hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                hlMap.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            __db.endTransaction();
            if (hlMap != null) hlMap.finish();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No converters need to be supplied to Room; SignDataConverter is used only through static
        // calls.
        return Collections.emptyList();
    }
}
