/*
 * Reads and writes HomePluggableFilterEntity rows, each row being a package name, a tag and an
 * active flag. Writes go through an insert-or-replace adapter and an update adapter that matches
 * rows by pkgName. Each write runs in a transaction whose rollback is handled in a finally block.
 * The three lookups run synchronously on the calling thread: each binds its argument, reads the
 * cursor into entities, then closes the cursor and releases the statement whether the lookup
 * succeeds or fails. Every operation opens a "db" span only when a parent span exists.
 */
package app.room.dao;

import android.database.Cursor;

import com.gh.gamecenter.entity.HomePluggableFilterEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePluggableFilterDaoImpl implements HomePluggableFilterDao {
  public final RoomDatabase __db;

  // Inserts with OR REPLACE, so inserting a filter whose key is already stored overwrites the
  // existing row.
  public final EntityInsertionAdapter<HomePluggableFilterEntity> __insertionAdapterOfHomePluggableFilterEntity;

  // Updates each entity's row, locating it by the entity's own pkgName.
  public final EntityDeletionOrUpdateAdapter<HomePluggableFilterEntity> __updateAdapterOfHomePluggableFilterEntity;

  public HomePluggableFilterDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePluggableFilterEntity = new EntityInsertionAdapter<HomePluggableFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HomePluggableFilterEntity` (`pkgName`,`tag`,`active`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final HomePluggableFilterEntity entity) {
        statement.bindString(1, entity.getPkgName());
        statement.bindString(2, entity.getTag());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the read paths treat any non-zero value as
        // true.
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfHomePluggableFilterEntity = new EntityDeletionOrUpdateAdapter<HomePluggableFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // pkgName is set to the same value it is matched by, so a row keeps its key. An entity
        // with no matching row changes nothing and is not inserted.
        return "UPDATE OR REPLACE `HomePluggableFilterEntity` SET `pkgName` = ?,`tag` = ?,`active` = ? WHERE `pkgName` = ?";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final HomePluggableFilterEntity entity) {
        statement.bindString(1, entity.getPkgName());
        statement.bindString(2, entity.getTag());
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The fourth parameter is the WHERE key and repeats the first one.
        statement.bindString(4, entity.getPkgName());
      }
    };
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HomePluggableFilterEntity filter) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.HomePluggableFilterDao") : null;
    // Fails before any transaction is opened if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePluggableFilterEntity.insert(filter);
      __db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_exception) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_sentry_exception);
      }
      throw _sentry_exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  @Override
  public void update(final List<HomePluggableFilterEntity> filters) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.HomePluggableFilterDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update to each entity in the list within this single
      // transaction, so one failure rolls back every update. An empty list changes no rows and
      // still commits.
      __updateAdapterOfHomePluggableFilterEntity.handleMultiple(filters);
      __db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_exception) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_sentry_exception);
      }
      throw _sentry_exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  @Override
  public HomePluggableFilterEntity findByPackageName(final String pkgName) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.HomePluggableFilterDao") : null;
    final String _sql = "select * from HomePluggableFilterEntity where pkgName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name is bound as SQL NULL. Because "pkgName = NULL" is never true in SQL, a
    // null argument matches no row and the method returns null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // The query runs synchronously here, so it must not be called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final HomePluggableFilterEntity _result;
    try {
      try {
        final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        // Only the first row is read; when the cursor is empty the result is null.
        if(_cursor.moveToFirst()) {
          final String _tmpPkgName;
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
          final String _tmpTag;
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp != 0;
          _result = new HomePluggableFilterEntity(_tmpPkgName,_tmpTag,_tmpActive);
        } else {
          _result = null;
        }
      } catch (Exception _sentry_exception) {
        if (_sentry_tracer != null) {
          _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tracer.setThrowable(_sentry_exception);
        }
        throw _sentry_exception;
      }
    } catch (Throwable _sentry_throwable) {
      _cursor.close();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
      // On failure the statement is released only after the cursor is closed, because the cursor
      // reads from it.
      _statement.release();
      throw _sentry_throwable;
    }
    _cursor.close();
    if (_sentry_tracer != null) {
      _sentry_tracer.finish(SpanStatus.OK);
    }
    // On the success path the statement is released right away, unlike the Single-based collection
    // query, because this query has already finished running.
    _statement.release();
    return _result;
  }

  @Override
  public List<HomePluggableFilterEntity> findByTag(final String tag) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.HomePluggableFilterDao") : null;
    final String _sql = "select * from HomePluggableFilterEntity where tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tag is bound with no null branch, since the interface declares it @NotNull.
    _statement.bindString(_argIndex, tag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<HomePluggableFilterEntity> _result;
    try {
      try {
        final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        // The list is presized to the row count and is empty, not null, when no row has the tag.
        _result = new ArrayList<HomePluggableFilterEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HomePluggableFilterEntity _item;
          final String _tmpPkgName;
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
          final String _tmpTag;
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp != 0;
          _item = new HomePluggableFilterEntity(_tmpPkgName,_tmpTag,_tmpActive);
          _result.add(_item);
        }
      } catch (Exception _sentry_exception) {
        if (_sentry_tracer != null) {
          _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tracer.setThrowable(_sentry_exception);
        }
        throw _sentry_exception;
      }
    } catch (Throwable _sentry_throwable) {
      _cursor.close();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
      _statement.release();
      throw _sentry_throwable;
    }
    _cursor.close();
    if (_sentry_tracer != null) {
      _sentry_tracer.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public List<HomePluggableFilterEntity> findByActive(final boolean active) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.HomePluggableFilterDao") : null;
    final String _sql = "select * from HomePluggableFilterEntity where active = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is encoded as 1 or 0 to match the stored encoding, so only rows stored with exactly
    // that integer match.
    _tmp = active ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<HomePluggableFilterEntity> _result;
    try {
      try {
        final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        _result = new ArrayList<HomePluggableFilterEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HomePluggableFilterEntity _item;
          final String _tmpPkgName;
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
          final String _tmpTag;
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
          final boolean _tmpActive;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_1 != 0;
          _item = new HomePluggableFilterEntity(_tmpPkgName,_tmpTag,_tmpActive);
          _result.add(_item);
        }
      } catch (Exception _sentry_exception) {
        if (_sentry_tracer != null) {
          _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tracer.setThrowable(_sentry_exception);
        }
        throw _sentry_exception;
      }
    } catch (Throwable _sentry_throwable) {
      _cursor.close();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
      _statement.release();
      throw _sentry_throwable;
    }
    _cursor.close();
    if (_sentry_tracer != null) {
      _sentry_tracer.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
