/*
 * Implements CommentDraftDao over Room: the constructor prepares the insert, update and delete
 * statements, and getById runs a one-argument query and maps at most the first row. Every
 * operation opens a tracing span when one is current, marks it OK or INTERNAL_ERROR, and finishes
 * it. The three write operations run in a transaction that commits only when no exception escaped.
 * pictureList is the only converted column, and a null string form of that column is stored and
 * read back as SQL NULL.
 */
package app.room.dao;

import android.database.Cursor;

import com.gh.gamecenter.entity.CommentDraft;

import androidx.annotation.NonNull;
import app.room.converter.StringArrayListConverter;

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

public final class CommentDraftDaoImpl implements CommentDraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentDraft> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CommentDraft> updateAdapter;

  /**
   * Shared statement for deleteById; each call must acquire it and then release it so that the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Turns the picture list into a string and back; the insert bind, the update bind and getById
   * all use it.
   */
  private final StringArrayListConverter __pictureListConverter = new StringArrayListConverter();

  public CommentDraftDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CommentDraft>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommentDraft` (`id`,`draft`,`pictureList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull final CommentDraft data) {
        statement.bindString(1, data.getId());
        statement.bindString(2, data.getDraft());
        // A null converter result is bound as SQL NULL, but id and draft have no such guard and
        // must not be null.
        final String _tmp = __pictureListConverter.toJsonString(data.getPictureList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CommentDraft>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four placeholders: three for the new values and a fourth for the WHERE id. Both the
        // first and fourth are bound from getId, so an update never moves a draft to a different
        // id.
        return "UPDATE OR REPLACE `CommentDraft` SET `id` = ?,`draft` = ?,`pictureList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull final CommentDraft data) {
        statement.bindString(1, data.getId());
        statement.bindString(2, data.getDraft());
        final String _tmp = __pictureListConverter.toJsonString(data.getPictureList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindString(4, data.getId());
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from CommentDraft WHERE id = ?";
      }
    };
  }

  /**
   * Inserts or replaces the draft in its own transaction; on failure the span records
   * INTERNAL_ERROR and the exception propagates after endTransaction rolls back.
   */
  @Override
  public void insert(final CommentDraft data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.CommentDraftDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(data);
      __db.setTransactionSuccessful();
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.endTransaction();
      if(_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Returns the number of rows the UPDATE changed, which is 0 when no draft has this id; _total
   * only seeds that sum with 0.
   */
  @Override
  public int update(final CommentDraft data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.CommentDraftDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = 0;
      int _result = _total + updateAdapter.handle(data);
      __db.setTransactionSuccessful();
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.endTransaction();
      if(_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Deletes by id through the shared statement; deleting an id that is not present changes no rows
   * and throws nothing.
   */
  @Override
  public void deleteById(final String id) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.CommentDraftDao");
    }
    __db.assertNotSuspendingTransaction();
    // The statement is taken from deleteAdapter and bound before __db.beginTransaction(). deleteAdapter.h(_stmt)
    // runs in the finally block.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs on both success and failure, so the shared
      // statement is free for the next call either way.
      deleteAdapter.release(_stmt);
      if(_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Runs on the calling thread and returns null when no row matches; otherwise only the first row
   * read is mapped.
   */
  @Override
  public CommentDraft getById(final String id) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.CommentDraftDao");
    }
    final String _sql = "select * from CommentDraft where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final CommentDraft _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDraft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
        final int _cursorIndexOfPictureList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictureList");
        // moveToFirst returns false for an empty result, which is the path that returns null.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpDraft;
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
          final ArrayList<String> _tmpPictureList;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPictureList)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPictureList);
          }
          // The converter receives null for a NULL cell, mirroring the NULL bound on write.
          _tmpPictureList = __pictureListConverter.parseStringList(_tmp);
          _result = new CommentDraft(_tmpId,_tmpDraft,_tmpPictureList);
        } else {
          _result = null;
        }
      } catch (Exception _sentry_e) {
        if(_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(_sentry_e);
        }
        throw _sentry_e;
      }
    } catch (Throwable _sentry_t) {
      _cursor.close();
      if(_sentry_span != null) {
        _sentry_span.finish();
      }
      // The query object is released on both exit paths, each time after the cursor is closed and
      // the span is finished.
      _statement.release();
      throw _sentry_t;
    }
    // On success the span is finished with OK only after the cursor is closed
    _cursor.close();
    if(_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Lists no converters that must be supplied from outside; the pictureList converter is created
   * as a field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
