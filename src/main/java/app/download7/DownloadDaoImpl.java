/*
 * Implements SimpleDownloadDao over one SQLite table named SimpleDownloadEntity through Room.
 * Writes go through three statement adapters built in the constructor: insert-or-replace, delete
 * by id, and update by id. Each write runs in its own transaction. Reads run a SELECT, resolve the
 * fourteen column indices by name, and rebuild each row into a SimpleDownloadEntity. The only
 * value that is converted is status: statusConverter.toCode turns it into an integer on the way
 * in, and fromCode turns it back on the way out. Each query and write body opens a Sentry "db"
 * child span when a parent span exists, marks it OK or INTERNAL_ERROR, and finishes it on both
 * paths.
 */
package app.download7;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RxRoom;

import com.lg.download.simple.SimpleDownloadEntity;

import com.va.host.download.DownloadStatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style data access for SimpleDownloadEntity rows. Every public method reads or writes the
 * single table SimpleDownloadEntity, and each one traces itself as a "db" child span only when
 * Sentry.getSpan() returns a non-null parent.
 */
public final class DownloadDaoImpl implements SimpleDownloadDao {

  /**
   * The database that every method here shares. The adapters are built against it, transactions
   * begin and end on it, queries run through it, and the LiveData read uses its invalidation
   * tracker.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<SimpleDownloadEntity> __insertionAdapterOfSimpleDownloadEntity;

  /**
   * Binds only the entity's id. The other fields of the passed entity play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<SimpleDownloadEntity> __deletionAdapterOfSimpleDownloadEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SimpleDownloadEntity> __updateAdapterOfSimpleDownloadEntity;

  /**
   * Shared by both adapters and all four row readers. A status written with toCode is later read
   * back with fromCode, so the two mappings must agree or a row comes back with a different status
   * than was stored.
   */
  private final DownloadStatusMapper statusConverter = new DownloadStatusMapper();

  /**
   * Field initializers run before this body, so statusConverter is already set by the time any
   * adapter's bind method can use it. The adapters only build their SQL and bind values later,
   * when a write method calls them.
   */
  public DownloadDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each insert compiles the SQL from createQuery and then calls bind once for each entity.
    this.__insertionAdapterOfSimpleDownloadEntity = new EntityInsertionAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list has fourteen entries and fourteen placeholders. The bind indices 1 to 14
        // below follow this exact order, so adding or moving a column means changing both places.
        return "INSERT OR REPLACE INTO `SimpleDownloadEntity` (`id`,`desc`,`url`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`speed`,`version`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity value) {
        // Placeholders are 1-based, so index 1 is the first placeholder in the SQL above.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getDesc());
        statement.bindString(3, value.getUrl());
        statement.bindString(4, value.getDirPath());
        statement.bindString(5, value.getFileName());
        statement.bindString(6, value.getDisplayName());
        statement.bindString(7, value.getPackageName());
        // Byte counts are stored as SQLite integers through bindLong. The readers take them back
        // with getLong.
        statement.bindLong(8, value.getDownloadedBytes());
        statement.bindLong(9, value.getTotalBytes());
        // progress and speed are bound as doubles but read back with getFloat, so only float
        // precision survives a round trip.
        statement.bindDouble(10, value.getProgress());
        // Status is stored as the integer from toCode, not as the enum. The SQL filters in
        // getActiveDownloads and getCompletedDownloads compare against these raw codes.
        statement.bindLong(11, statusConverter.toCode(value.getStatus()));
        statement.bindDouble(12, value.getSpeed());
        statement.bindString(13, value.getVersion());
        statement.bindString(14, value.getIcon());
      }
    };
    // A delete removes at most one row, the one whose id equals the entity's id. If no row has
    // that id, nothing changes.
    this.__deletionAdapterOfSimpleDownloadEntity = new EntityDeletionOrUpdateAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `SimpleDownloadEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity value) {
        statement.bindString(1, value.getId());
      }
    };
    // Binds the same fourteen values as the insert adapter, plus one more for the WHERE clause.
    this.__updateAdapterOfSimpleDownloadEntity = new EntityDeletionOrUpdateAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fifteen placeholders: fourteen SET values and then the id in WHERE. With OR REPLACE,
        // SQLite settles a constraint conflict during the update by replacing the conflicting row
        // rather than aborting.
        return "UPDATE OR REPLACE `SimpleDownloadEntity` SET `id` = ?,`desc` = ?,`url` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`speed` = ?,`version` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getDesc());
        statement.bindString(3, value.getUrl());
        statement.bindString(4, value.getDirPath());
        statement.bindString(5, value.getFileName());
        statement.bindString(6, value.getDisplayName());
        statement.bindString(7, value.getPackageName());
        statement.bindLong(8, value.getDownloadedBytes());
        statement.bindLong(9, value.getTotalBytes());
        statement.bindDouble(10, value.getProgress());
        statement.bindLong(11, statusConverter.toCode(value.getStatus()));
        statement.bindDouble(12, value.getSpeed());
        statement.bindString(13, value.getVersion());
        statement.bindString(14, value.getIcon());
        // Index 15 gets the same id as index 1. The row is therefore found and kept under its
        // current key, and an entity with an unknown id updates no rows.
        statement.bindString(15, value.getId());
      }
    };
  }

  /**
   * Writes run between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only after the adapter call
   * returns, so a throwing write never gets there.
   */
  @Override
  public void insertDownload(final SimpleDownloadEntity download) {
    // Sentry.getSpan() may return null, and from here on every use of _span is guarded for that case.
    final ISpan _tracingSpan = Sentry.getSpan();
    // Stays null when no tracing is active, so the span calls below are all guarded.
    final ISpan _span;
    if (_tracingSpan != null) {
      // Starts a child span with operation "db" under the current span. Its status is set in the
      // try or catch and it is closed in finally.
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    // Room's check, made before the transaction opens, that this blocking call isn't running
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction must be open before the adapter writes, so that endTransaction below can
    // either commit or roll back the insert.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once for the given entity.
      __insertionAdapterOfSimpleDownloadEntity.insert(download);
      // The span is marked OK only after setTransactionSuccessful() has returned, so a failure in it is reported as
      // INTERNAL_ERROR instead.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      // The original exception is rethrown unchanged after it has been recorded on the span, and
      // the finally block still ends the transaction.
      throw _exception;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran earlier and rolls back
      // otherwise. The span finishes after this, so its duration includes the commit or rollback.
      __db.endTransaction();
      if (_span != null) {_span.finish();}
    }
  }

  /**
   * Follows the same transaction and span steps as insertDownload, but uses the update adapter.
   * The number of rows changed is ignored, so updating an id that isn't stored is silently a
   * no-op.
   */
  @Override
  public void updateDownload(final SimpleDownloadEntity download) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE OR REPLACE keyed on its id.
      __updateAdapterOfSimpleDownloadEntity.handle(download);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {_span.finish();}
    }
  }

  /**
   * Follows the same transaction and span steps as insertDownload. Only the entity's id decides
   * which row is deleted.
   */
  @Override
  public void deleteDownload(final SimpleDownloadEntity download) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity's id. A missing row leaves the table unchanged and raises
      // nothing.
      __deletionAdapterOfSimpleDownloadEntity.handle(download);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {_span.finish();}
    }
  }

  /**
   * Reads every row on the calling thread and returns a fully built list. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<SimpleDownloadEntity> getAllDownloads() {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from SimpleDownloadEntity";
    // Takes a query object with zero bind arguments from Room's pool. It is released on both the
    // success path and the failure path below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor, and null passes no cancellation signal. The cursor has to
    // be closed on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        // Column indices are looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow throws, and the catch below marks the span as failed.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        // Sizes the list from the cursor's row count, so it does not grow as rows are added.
        _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // returns false after the last one.
        while (_cursor.moveToNext()) {
          final SimpleDownloadEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDirPath;
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          final String _tmpPackageName;
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          final long _tmpDownloadedBytes;
          _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
          final long _tmpTotalBytes;
          _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
          final float _tmpProgress;
          _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
          final DownloadStatus _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          // The raw integer goes through the same converter the adapters use to write it. What an
          // unmapped code becomes depends on fromCode.
          _tmpStatus = statusConverter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          // The arguments follow the constructor's parameter order, which matches the column order
          // of the table.
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _failure) {
      // Cleans up in a fixed order before rethrowing: close the cursor, finish the span, then
      // return the statement to the pool.
      _cursor.close();
      if (_span != null) {_span.finish();}
      _statement.release();
      throw _failure;
    }
    // On success the span is finished with an OK status instead of a plain finish.
    _cursor.close();
    if (_span != null) {_span.finish(SpanStatus.OK);}
    // After release the pooled query may be handed out again, so _statement must not be used after
    // this line.
    _statement.release();
    return _result;
  }

  /**
   * Looks up a single row by its primary key. It returns null when no row has that id, so callers
   * must check for null.
   */
  @Override
  public SimpleDownloadEntity getDownloadById(final String id) {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from SimpleDownloadEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder. The statement was acquired with room for exactly one
    // argument.
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final SimpleDownloadEntity _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        // moveToFirst returns false on an empty result, which leads to the null branch. If more
        // than one row came back, only the first would be read.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDirPath;
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          final String _tmpPackageName;
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          final long _tmpDownloadedBytes;
          _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
          final long _tmpTotalBytes;
          _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
          final float _tmpProgress;
          _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
          final DownloadStatus _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = statusConverter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _result = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
        } else {
          // This is the not-found result. The cursor and statement are still cleaned up below as
          // on a hit.
          _result = null;
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _failure) {
      _cursor.close();
      if (_span != null) {_span.finish();}
      _statement.release();
      throw _failure;
    }
    _cursor.close();
    if (_span != null) {_span.finish(SpanStatus.OK);}
    _statement.release();
    return _result;
  }

  /**
   * Returns LiveData that reruns the callable whenever Room reports a change to
   * SimpleDownloadEntity. One acquired query is reused across all reruns, so it is not released
   * after each run.
   */
  @Override
  public LiveData<List<SimpleDownloadEntity>> observeAllDownloads() {
    final String _sql = "select * from SimpleDownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch. false means the query
    // runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SimpleDownloadEntity"}, false, new Callable<List<SimpleDownloadEntity>>() {
      @Override
      @Nullable
      public List<SimpleDownloadEntity> call() throws Exception {
        final ISpan _tracingSpan = Sentry.getSpan();
        final ISpan _span;
        if (_tracingSpan != null) {
          _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
        } else {
          _span = null;
        }
        // Unlike the synchronous reads, this one is not preceded by __db.assertNotSuspendingTransaction().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Reads every row into a fresh list on each invalidation. An empty table gives an empty
        // list.
        final List<SimpleDownloadEntity> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SimpleDownloadEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpDirPath;
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpPackageName;
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              final long _tmpDownloadedBytes;
              _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
              final long _tmpTotalBytes;
              _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
              final float _tmpProgress;
              _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
              final DownloadStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = statusConverter.fromCode(_tmp);
              final float _tmpSpeed;
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
              _result.add(_item);
            }
          } catch (Exception _exception) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _failure) {
          // The cleanup here skips release, because the statement has to outlive this run for the
          // next invalidation. finalize releases it instead.
          _cursor.close();
          if (_span != null) {_span.finish();}
          throw _failure;
        }
        _cursor.close();
        // A successful run finishes the span as OK, and the list becomes the LiveData's new value.
        if (_span != null) {_span.finish(SpanStatus.OK);}
        return _result;
      }

      // The shared query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Wraps the same full-table read in an RxJava Single. The query runs when subscribed, not when
   * this method returns, and a second subscription runs the shared statement again.
   */
  @Override
  public Single<List<SimpleDownloadEntity>> observeAllDownloadsRx() {
    final String _sql = "select * from SimpleDownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always builds a non-null list, so an empty table makes the Single emit an empty
    // list.
    return RxRoom.createSingle(new Callable<List<SimpleDownloadEntity>>() {
      @Override
      @Nullable
      public List<SimpleDownloadEntity> call() throws Exception {
        final ISpan _tracingSpan = Sentry.getSpan();
        final ISpan _span;
        if (_tracingSpan != null) {
          _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
        } else {
          _span = null;
        }
        // As in the LiveData reader, no assertNotSuspendingTransaction check comes before this
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SimpleDownloadEntity> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SimpleDownloadEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpDirPath;
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpPackageName;
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              final long _tmpDownloadedBytes;
              _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
              final long _tmpTotalBytes;
              _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
              final float _tmpProgress;
              _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
              final DownloadStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = statusConverter.fromCode(_tmp);
              final float _tmpSpeed;
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
              _result.add(_item);
            }
          } catch (Exception _exception) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _failure) {
          _cursor.close();
          if (_span != null) {_span.finish();}
          // The statement is not released on failure, so a later subscription can still run it.
          throw _failure;
        }
        _cursor.close();
        // The span finishes as OK before the list is handed back to the Single as its value.
        if (_span != null) {_span.finish(SpanStatus.OK);}
        return _result;
      }

      // The shared query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Selects rows whose stored status code is exactly 1. Which DownloadStatus that code stands for
   * is decided by statusConverter.toCode, so the literal here and that mapping must stay in step.
   */
  @Override
  public List<SimpleDownloadEntity> getActiveDownloads() {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    // The code is written into the SQL itself, so the statement is acquired with zero bind
    // arguments.
    final String _sql = "select * from SimpleDownloadEntity where status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
        // Each matching row is built the same way as in getAllDownloads, and its status goes back
        // through fromCode.
        while (_cursor.moveToNext()) {
          final SimpleDownloadEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDirPath;
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          final String _tmpPackageName;
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          final long _tmpDownloadedBytes;
          _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
          final long _tmpTotalBytes;
          _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
          final float _tmpProgress;
          _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
          final DownloadStatus _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = statusConverter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _failure) {
      _cursor.close();
      if (_span != null) {_span.finish();}
      _statement.release();
      throw _failure;
    }
    _cursor.close();
    // A successful read finishes the span as OK and then returns the pooled statement. An empty
    // match gives an empty list.
    if (_span != null) {_span.finish(SpanStatus.OK);}
    _statement.release();
    return _result;
  }

  /**
   * Selects rows whose stored status code is exactly 3, with the same read, cleanup and span steps
   * as getActiveDownloads.
   */
  @Override
  public List<SimpleDownloadEntity> getCompletedDownloads() {
    final ISpan _tracingSpan = Sentry.getSpan();
    final ISpan _span;
    if (_tracingSpan != null) {
      _span = _tracingSpan.startChild("db", "com.gh.download.simple.DownloadDao");
    } else {
      _span = null;
    }
    // As with code 1 above, this literal only matches rows whose status toCode turned into 3.
    final String _sql = "select * from SimpleDownloadEntity where status == 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SimpleDownloadEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDirPath;
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          final String _tmpPackageName;
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          final long _tmpDownloadedBytes;
          _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
          final long _tmpTotalBytes;
          _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
          final float _tmpProgress;
          _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
          final DownloadStatus _tmpStatus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = statusConverter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _failure) {
      _cursor.close();
      if (_span != null) {_span.finish();}
      _statement.release();
      throw _failure;
    }
    _cursor.close();
    // On success the cursor is closed and the span is finished as OK before the statement goes
    // back to the pool.
    if (_span != null) {_span.finish(SpanStatus.OK);}
    _statement.release();
    return _result;
  }

  /**
   * Returns an empty list. statusConverter is created directly as a field of this class instead of
   * being listed here as a required converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
