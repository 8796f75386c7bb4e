/*
 * Stores download records in the SimpleDownloadEntity table of a Room database and reads them
 * back, recording each call as a Sentry child span when a span is active. The constructor builds
 * three statement adapters, and the insert, update and delete methods each run one of them inside
 * a transaction. The read methods run select queries and map each cursor row to a
 * SimpleDownloadEntity with the same column-by-column steps. The status enum is stored as an
 * integer through the shared converter, so bind() and every read path must agree on its codes.
 */
package app.download5;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lg.download.simple.SimpleDownloadEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.va.host.download.DownloadStatus;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Database that every adapter and query in this class runs on; its transaction calls bracket
   * each write.
   */
  public final RoomDatabase database;

  /**
   * Runs the INSERT OR REPLACE built below; the same instance serves every insertDownload call.
   */
  public final EntityInsertionAdapter<SimpleDownloadEntity> insertAdapter;

  /**
   * Deletes by id only, so the other fields of the passed entity do not affect which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<SimpleDownloadEntity> deleteAdapter;

  /**
   * Rewrites all fourteen columns of the row whose id matches the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<SimpleDownloadEntity> updateAdapter;

  /**
   * Turns DownloadStatus into the integer stored in the status column and back again. Both write
   * adapters and all read paths use this one instance, so changing its codes changes how existing
   * rows decode and which rows the status filters in getActiveDownloads and getFinishedDownloads
   * select.
   */
  public final DownloadStatusMapper converter = new DownloadStatusMapper();

  /**
   * Keeps the database and builds the three adapters the write methods use; each adapter takes its
   * SQL from createQuery() and fills it from bind().
   */
  public DownloadDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // Insert adapter: createQuery() gives the SQL and bind() fills its fourteen placeholders from
    // one entity.
    this.insertAdapter = new EntityInsertionAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique key is deleted and replaced instead of
        // failing the insert. Placeholder n binds the n-th listed column, so a new column needs an
        // edit here and in bind().
        return "INSERT OR REPLACE INTO `SimpleDownloadEntity` (`id`,`desc`,`url`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`speed`,`version`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity entity) {
        // Indices 1 to 14 must follow the column order in createQuery(). A shift silently stores values in
        // the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDesc());
        statement.bindString(3, entity.getUrl());
        statement.bindString(4, entity.getDirPath());
        statement.bindString(5, entity.getFileName());
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getPackageName());
        // Byte counts are bound as 64-bit integers, matching the getLong calls on the read side.
        statement.bindLong(8, entity.getDownloadedBytes());
        statement.bindLong(9, entity.getTotalBytes());
        // The float progress is widened to double for binding; the reads narrow it back with
        // getFloat.
        statement.bindDouble(10, entity.getProgress());
        // The enum goes in as an integer code, and the reads decode it with converter.fromCode, so
        // both directions depend on the same mapping.
        statement.bindLong(11, DownloadDaoImpl.this.converter.toCode(entity.getStatus()));
        statement.bindDouble(12, entity.getSpeed());
        statement.bindString(13, entity.getVersion());
        statement.bindString(14, entity.getIcon());
      }
    };
    // Delete adapter with a single placeholder, the id.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A statement that matches no row deletes nothing and raises no error.
        return "DELETE FROM `SimpleDownloadEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // Update adapter: it writes every column of the row found by id, and it inserts no row when
    // none matches.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SimpleDownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fifteen placeholders: the first fourteen set the columns in the insert's order and the
        // last selects the row. OR REPLACE lets a unique-key collision caused by the new values
        // remove the conflicting row instead of failing.
        return "UPDATE OR REPLACE `SimpleDownloadEntity` SET `id` = ?,`desc` = ?,`url` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`speed` = ?,`version` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleDownloadEntity entity) {
        // Indices 1 to 14 follow the SET list; id is bound here and again at 15, so the row keeps
        // its id.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDesc());
        statement.bindString(3, entity.getUrl());
        statement.bindString(4, entity.getDirPath());
        statement.bindString(5, entity.getFileName());
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getPackageName());
        statement.bindLong(8, entity.getDownloadedBytes());
        statement.bindLong(9, entity.getTotalBytes());
        statement.bindDouble(10, entity.getProgress());
        statement.bindLong(11, DownloadDaoImpl.this.converter.toCode(entity.getStatus()));
        statement.bindDouble(12, entity.getSpeed());
        statement.bindString(13, entity.getVersion());
        statement.bindString(14, entity.getIcon());
        // Fills the WHERE id placeholder; an entity whose id is not in the table updates zero
        // rows.
        statement.bindString(15, entity.getId());
      }
    };
  }

  /**
   * Writes one entity in its own transaction; because of the insert adapter's OR REPLACE, an
   * existing row with the same id is replaced.
   */
  @Override
  public void insertDownload(final SimpleDownloadEntity download) {
    // A child span is opened only when a Sentry span is already active for this call; otherwise
    // every span call below is skipped.
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    // Room check that this blocking call is not made from inside a suspending transaction; it
    // throws before anything is written.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(download);
      // endTransaction commits only after this mark; if insert throws, the mark is skipped and the
      // transaction rolls back.
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception e) {
      // Only Exceptions are tagged on the span, and the same exception is rethrown, so callers
      // still see it.
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(e);
      }
      throw e;
    } finally {
      // Runs on every path: it commits or rolls back, then finishes the span if one was opened.
      database.endTransaction();
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  /**
   * Same transaction and span flow as insertDownload, but through the update adapter.
   */
  @Override
  public void updateDownload(final SimpleDownloadEntity download) {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the count of changed rows, which is discarded, so updating a missing id
      // passes silently.
      updateAdapter.handle(download);
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception e) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  /**
   * Same flow again with the delete adapter; the row count from handle is discarded here too.
   */
  @Override
  public void deleteDownload(final SimpleDownloadEntity download) {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(download);
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception e) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  /**
   * Looks up one row by id and returns it as an entity, or null when no row has that id.
   */
  @Override
  public SimpleDownloadEntity getDownloadById(final String id) {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    final String _sql = "select * from SimpleDownloadEntity where id = ?";
    // Takes a pooled query with one argument slot; both the success path and the catch-all below
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter rather than joined into the SQL text.
    _statement.bindString(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final SimpleDownloadEntity _result;
    try {
      try {
        // Column positions are looked up by name once before reading; a missing column throws here
        // and takes the failure path.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        // Only the first row is read; any further matches for the same id would be ignored.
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
          // Converts the stored integer back to the enum with the same mapper that bind() uses.
          _tmpStatus = this.converter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          // The constructor takes the fourteen values in column order; swapping two String or
          // float arguments would still compile but would mix up fields.
          _result = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
        } else {
          _result = null;
        }
      } catch (java.lang.Exception e) {
        // Exceptions are marked INTERNAL_ERROR on the span before being rethrown; other Throwables
        // skip this and go straight to the outer catch.
        if (_childSpan != null) {
          _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _childSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      // On failure the span is finished without an OK status
      _cursor.close();
      if (_childSpan != null) {
        _childSpan.finish();
      }
      _statement.release();
      throw t;
    }
    // Success path: close the cursor, finish the span as OK and release the pooled query before
    // returning.
    _cursor.close();
    if (_childSpan != null) {
      _childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Returns a LiveData holding the whole table. Room's invalidation tracker reruns the callable
   * whenever SimpleDownloadEntity changes while the LiveData is observed.
   */
  @Override
  public LiveData<List<SimpleDownloadEntity>> getAllDownloadsLive() {
    final String _sql = "select * from SimpleDownloadEntity";
    // Acquired once per LiveData and reused by every rerun of the callable, so call() never
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what invalidates the value; false means the query is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"SimpleDownloadEntity"}, false, new Callable<List<SimpleDownloadEntity>>() {
      @Override
      @Nullable
      public List<SimpleDownloadEntity> call() throws Exception {
        // The span is looked up each time call() runs, on whatever thread Room uses for it, so
        // each recomputation gets its own span or none.
        final ISpan _currentSpan = Sentry.getSpan();
        final ISpan _childSpan;
        if (_currentSpan != null) {
          _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
        } else {
          _childSpan = null;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        final List<SimpleDownloadEntity> _result;
        try {
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
            final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
            final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
            final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // Sized to the row count up front; an empty table yields an empty list, not null.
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
              // Decodes the status with the same converter as the other read paths.
              _tmpStatus = converter.fromCode(_tmp);
              final float _tmpSpeed;
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
              _result.add(_item);
            }
          } catch (java.lang.Exception e) {
            if (_childSpan != null) {
              _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _childSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          // The failure path closes the cursor and the span but keeps the statement, because later
          // reruns reuse it.
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (_childSpan != null) {
          _childSpan.finish(SpanStatus.OK);
        }
        // The returned list becomes the LiveData's new value.
        return _result;
      }

      // The query is released once the callable is no longer referenced
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read of every row in the table; the query has no ORDER BY, so the row order is
   * whatever SQLite returns.
   */
  @Override
  public List<SimpleDownloadEntity> getAllDownloads() {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    final String _sql = "select * from SimpleDownloadEntity";
    // No arguments, so zero slots; the statement is released on both exit paths below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        _result = new ArrayList<SimpleDownloadEntity>(_cursor.getCount());
        // Starting before the first row, moveToNext visits each row once and stops after the last.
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
          _tmpStatus = this.converter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (java.lang.Exception e) {
        if (_childSpan != null) {
          _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _childSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      // The failure path releases the cursor, span and pooled query before rethrowing, so the
      // query is returned even when mapping fails.
      _cursor.close();
      if (_childSpan != null) {
        _childSpan.finish();
      }
      _statement.release();
      throw t;
    }
    _cursor.close();
    if (_childSpan != null) {
      _childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Same read as getAllDownloads, limited to rows whose stored status code is 1.
   */
  @Override
  public List<SimpleDownloadEntity> getActiveDownloads() {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    // The literal is compared with the integers written by converter.toCode, so it has to change
    // if that mapping changes.
    final String _sql = "select * from SimpleDownloadEntity where status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        // The list is empty when no row matches.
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
          _tmpStatus = this.converter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (java.lang.Exception e) {
        if (_childSpan != null) {
          _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _childSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      _cursor.close();
      if (_childSpan != null) {
        _childSpan.finish();
      }
      _statement.release();
      throw t;
    }
    _cursor.close();
    if (_childSpan != null) {
      _childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Same read with a filter on status code 3; like getActiveDownloads, it depends on the
   * converter's integer codes.
   */
  @Override
  public List<SimpleDownloadEntity> getFinishedDownloads() {
    final ISpan _currentSpan = Sentry.getSpan();
    final ISpan _childSpan;
    if (_currentSpan != null) {
      _childSpan = _currentSpan.startChild("db","com.lg.download.simple.DownloadDao");
    } else {
      _childSpan = null;
    }
    // In SQLite, == is the same comparison as =.
    final String _sql = "select * from SimpleDownloadEntity where status == 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    final List<SimpleDownloadEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfDirPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
        final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
        final int _cursorIndexOfDownloadedBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
        final int _cursorIndexOfTotalBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
        final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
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
          _tmpStatus = this.converter.fromCode(_tmp);
          final float _tmpSpeed;
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item = new SimpleDownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpSpeed,_tmpVersion,_tmpIcon);
          _result.add(_item);
        }
      } catch (java.lang.Exception e) {
        if (_childSpan != null) {
          _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _childSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      _cursor.close();
      if (_childSpan != null) {
        _childSpan.finish();
      }
      _statement.release();
      throw t;
    }
    _cursor.close();
    if (_childSpan != null) {
      _childSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Lists the type-converter classes this DAO needs; it returns an empty, immutable list, since
   * status conversion goes through the converter field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
