/*
 * Implements VideoRecordDao over a RoomDatabase with one insertion adapter and one deletion
 * adapter built in the constructor. Each write runs inside a single transaction, so a batch either
 * commits whole or rolls back. Each method opens a Sentry child span named "db" only when a span
 * is already active, sets it to OK or INTERNAL_ERROR, and finishes it on both the success and
 * failure paths. Reads use a pooled RoomSQLiteQuery whose cursor is mapped column by column into
 * VideoRecordEntity objects.
 */
package videolog;

import android.database.Cursor;

import com.gh.common.videolog.VideoRecordEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VideoRecordDaoImpl implements VideoRecordDao {
  /**
   * Database that every statement and transaction runs against; it is passed to both adapters so
   * they build their statements on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoRecordEntity> __insertionAdapterOfVideoRecordEntity;

  public final EntityDeletionOrUpdateAdapter<VideoRecordEntity> __deletionAdapterOfVideoRecordEntity;

  public VideoRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, videoId and time to placeholders 1 to 3 in the same order as the column list;
    // INSERT OR REPLACE drops a row that conflicts on a unique key before inserting the new one.
    this.__insertionAdapterOfVideoRecordEntity = new EntityInsertionAdapter<VideoRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoRecord` (`id`,`videoId`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoRecordEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getVideoId());
        statement.bindLong(3, entity.getTime());
      }
    };
    // Deletion matches rows by id alone: only placeholder 1 is bound, so the videoId and time of
    // the passed entity play no part.
    this.__deletionAdapterOfVideoRecordEntity = new EntityDeletionOrUpdateAdapter<VideoRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `VideoRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoRecordEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  /**
   * No type converters are listed, since every bound column is a string or a long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll(final List<VideoRecordEntity> records) {
    final ISpan _performance = Sentry.getSpan();
    ISpan _span = null;
    if (_performance != null) {
      _span = _performance.startChild("db", "com.gh.common.videolog.VideoRecordDao");
    }
    // Throws if this thread is inside a suspending transaction, keeping this blocking transaction
    // apart from coroutine ones.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity; an empty list runs nothing but
      // still commits an empty transaction.
      __deletionAdapterOfVideoRecordEntity.handleMultiple(records);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; after an exception it
      // rolls back every delete in the batch.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void insertAll(final List<VideoRecordEntity> records) {
    final ISpan _performance = Sentry.getSpan();
    ISpan _span = null;
    if (_performance != null) {
      _span = _performance.startChild("db", "com.gh.common.videolog.VideoRecordDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so if the third of five rows fails, none of the five
      // remain.
      __insertionAdapterOfVideoRecordEntity.insert(records);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void insert(final VideoRecordEntity record) {
    final ISpan _performance = Sentry.getSpan();
    ISpan _span = null;
    if (_performance != null) {
      _span = _performance.startChild("db", "com.gh.common.videolog.VideoRecordDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoRecordEntity.insert(record);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public List<VideoRecordEntity> getAll() {
    final ISpan _performance = Sentry.getSpan();
    ISpan _span = null;
    if (_performance != null) {
      _span = _performance.startChild("db", "com.gh.common.videolog.VideoRecordDao");
    }
    final String _sql = "SELECT * FROM VideoRecord";
    // Acquires a pooled statement with zero bind arguments; it must be released on both the
    // failure and success paths below, which the two release calls do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<VideoRecordEntity> _result;
    try {
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // and is caught below.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        _result = new ArrayList<VideoRecordEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpVideoId;
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          _result.add(new VideoRecordEntity(_tmpId,_tmpVideoId,_tmpTime));
        }
      } catch (java.lang.Exception _ex) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (Throwable _t) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _t;
    }
    // On the success path the cursor is closed and the statement returned to the pool only after
    // every row has been copied into an entity.
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
