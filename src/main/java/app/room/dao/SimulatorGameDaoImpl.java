/*
 * Persists and reads simulator game records in one SQLite table through Room, for the
 * SimulatorGameRecordDao interface. The constructor builds reusable insert, delete and update
 * statements on the shared RoomDatabase, and four converter fields turn list and object fields
 * into strings for storage and back on reads. Each write takes its own transaction, and each
 * synchronous read closes its cursor and returns its pooled query before it returns. The
 * Single-returning reads run only when subscribed. Almost every method opens a "db" child span
 * under the current Sentry span, if one exists, and marks it OK or INTERNAL_ERROR.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;

import app.room.converter.ApkListConverter;
import app.room.converter.SimulatorConverter;
import app.room.converter.StringArrayListConverter;
import app.room.converter.TagStyleListConverter;

import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method on this class goes through the single __db handed to the constructor, so all
 * records live in that database's SimulatorGameRecordEntity table. The isDeleted column separates
 * hidden rows from visible ones, and the read methods differ in whether they filter on it.
 */
public final class SimulatorGameDaoImpl implements SimulatorGameRecordDao {
  /**
   * The database that owns every transaction, statement and cursor used here. It is fixed at
   * construction and shared by every method.
   */
  public final RoomDatabase __db;

  /**
   * Turns one entity into the 17 bound arguments of an INSERT OR REPLACE. insert and
   * insertAllReplace both use it.
   */
  public final EntityInsertionAdapter<SimulatorGameRecordEntity> __insertionAdapterOfSimulatorGameRecordEntity;

  /**
   * Converts the tag list to a string when binding and parses it back when rows are read. The same
   * instance serves both directions, so what it writes has to be readable by its own parser.
   */
  public final StringArrayListConverter stringListConverter = new StringArrayListConverter();

  /**
   * Handles the tagStyle column in both directions. Unlike most other converted columns, its
   * output is bound and read without any null check.
   */
  public final TagStyleListConverter tagStyleConverter = new TagStyleListConverter();

  /**
   * Shared by the apk and apkNormal columns. Each column is converted independently, so either one
   * can be NULL while the other holds a value.
   */
  public final ApkListConverter apkConverter = new ApkListConverter();

  /**
   * Serializes the simulator object for the simulator column. The distinct-simulator queries parse
   * that column back with this same converter.
   */
  public final SimulatorConverter simulatorConverter = new SimulatorConverter();

  /**
   * Binds only an entity's id, so it matches rows by id alone and ignores every other field of the
   * object passed in.
   */
  public final EntityDeletionOrUpdateAdapter<SimulatorGameRecordEntity> __deletionAdapterOfSimulatorGameRecordEntity;

  /**
   * One compiled statement that is reused across calls. Each caller must acquire it, bind it and
   * release it; a release that is skipped keeps it marked in use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * An UPDATE rather than a DELETE, so the matched rows stay in the table with isDeleted set to 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkDeletedByName;

  /**
   * Creates each statement wrapper once, but the SQL text inside a wrapper is only compiled when
   * that wrapper is first acquired. Nothing touches the database here.
   */
  public SimulatorGameDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimulatorGameRecordEntity = new EntityInsertionAdapter<SimulatorGameRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 17 columns and the 17 placeholders have to stay in the same order as the bind
        // indexes below. When a new row clashes with an existing row on a uniqueness constraint,
        // SQLite removes the old row before inserting, so a repeated insert overwrites rather than
        // fails.
        return "INSERT OR REPLACE INTO `SimulatorGameRecordEntity` (`id`,`icon`,`iconSubscript`,`name`,`brief`,`tag`,`isDorsaniaExist`,`tagStyle`,`orderTag`,`des`,`apk`,`apkNormal`,`simulatorType`,`simulator`,`category`,`isRecentlyPlayed`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimulatorGameRecordEntity entity) {
        // Bound with no null check, so an entity whose id is null makes the bind throw before
        // anything is written.
        statement.bindString(1, entity.getId());
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIcon());
        }
        if (entity.getIconSubscript() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIconSubscript());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getBrief() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrief());
        }
        final String _tmp;
        // A null result from the converter is stored as SQL NULL, and on reads a NULL column is
        // passed back to the parser as null.
        _tmp = stringListConverter.toJsonString(entity.getTag());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 0 or 1. For example, isDorsaniaExist true is bound as 1, and on
        // reads any non-zero integer, even 2, turns back into true.
        _tmp_1 = entity.isDorsaniaExist() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final String _tmp_2;
        _tmp_2 = tagStyleConverter.toJsonString(entity.getTagStyle());
        // No NULL branch here, so toJsonString must return a non-null string for every tagStyle
        // value, or the bind fails.
        statement.bindString(8, _tmp_2);
        statement.bindLong(9, entity.getOrderTag());
        if (entity.getDes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDes());
        }
        final String _tmp_3;
        _tmp_3 = apkConverter.apksToString(entity.getApk());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = apkConverter.apksToString(entity.getApkNormal());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        // simulatorType and category are bound with no null check, just like id. The paged read
        // filters on simulatorType, so a row with a different spelling of it never shows up there.
        statement.bindString(13, entity.getSimulatorType());
        final String _tmp_5;
        // A simulator that converts to null is stored as NULL. Rows like that still count as one
        // distinct value in getSimulators.
        _tmp_5 = simulatorConverter.simulatorToString(entity.getSimulator());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        statement.bindString(15, entity.getCategory());
        final int _tmp_6;
        _tmp_6 = entity.isRecentlyPlayed() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
      }
    };
    this.__deletionAdapterOfSimulatorGameRecordEntity = new EntityDeletionOrUpdateAdapter<SimulatorGameRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. A list passed to the adapter deletes one row per element, and an id
        // with no matching row changes nothing.
        return "DELETE FROM `SimulatorGameRecordEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimulatorGameRecordEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SimulatorGameRecordEntity where name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SimulatorGameRecordEntity where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks matching rows by name instead of removing them. Every row that shares the name is
        // affected, so names with duplicates are all hidden together.
        final String _query = "update SimulatorGameRecordEntity set isDeleted = 1 where name = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one record through the insertion adapter, wrapped in its own transaction and span.
   */
  @Override
  public void insert(final SimulatorGameRecordEntity game) {
    // Child span of the current Sentry transaction, if there is one
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    // Checked before any database work so that the plain blocking transaction below is not opened
    // from inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSimulatorGameRecordEntity.insert(game);
      // Marking the transaction successful is what lets endTransaction in the finally block
      // commit. If insert throws first, that flag is never set and endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      // The exception is rethrown unchanged after being attached to the span, so callers still see
      // the original failure.
      throw _e;
    } finally {
      // The transaction is ended before the span is finished, so the span's duration includes the
      // commit or rollback.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Physically removes every row whose name equals gameName; a name that matches nothing is a
   * no-op. Those rows then disappear from getAllRecords too, unlike markDeletedByName.
   */
  @Override
  public void deleteByName(final String gameName) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound outside the try block. If the bind throws,
    // neither the transaction nor the release below runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, gameName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      // Returned to the shared wrapper only after the transaction ends, so the next caller can
      // reuse the compiled statement instead of compiling a new one.
      __preparedStmtOfDeleteByName.release(_stmt);
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Soft delete by name: the rows stay but get isDeleted = 1. That drops them from getRecordsPage
   * and the simulator lists, while getDeletedIds and getAllRecords still return them.
   */
  @Override
  public void markDeletedByName(final String gameName) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, gameName);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows it changed, but the result is dropped here,
      // so callers cannot tell whether any name matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeletedByName.release(_stmt);
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Builds a deferred query for one page of visible records of a single simulatorType. Nothing
   * touches the database until the returned Single is subscribed.
   */
  @Override
  public Single<List<SimulatorGameRecordEntity>> getRecordsPage(final String simulatorType,
      final int limit, final int offset) {
    // Rows with isRecentlyPlayed = 1 come first, but the SQL fixes no order among rows with the
    // same flag. For example, with limit 20 and offset 40 the page holds result rows 41 to 60 of
    // whatever order SQLite produces. In SQLite a negative limit means no limit.
    final String _sql = "select * from SimulatorGameRecordEntity where simulatorType = ? and isDeleted = 0 order by isRecentlyPlayed desc limit ? offset ?";
    // The pooled query is acquired and bound now, when the Single is built, and stays bound across
    // subscriptions until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, simulatorType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // RxRoom runs call() on subscription. Each subscription runs the query again against the
    // current table contents.
    return RxRoom.createSingle(new Callable<List<SimulatorGameRecordEntity>>() {
      @Override
      @Nullable
      public List<SimulatorGameRecordEntity> call() throws Exception {
        // The parent span is looked up when call() runs, on the subscribing thread, not on the
        // thread that built the Single.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
        } else {
          _span = null;
        }
        // The last two arguments mean the cursor is not copied into memory first and there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SimulatorGameRecordEntity> _result;
        try {
          try {
            // Column indexes are resolved by name once per query instead of once per row. A
            // missing column makes this throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIconSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSubscript");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfIsDorsaniaExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isDorsaniaExist");
            final int _cursorIndexOfTagStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStyle");
            final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
            final int _cursorIndexOfApk = CursorUtil.getColumnIndexOrThrow(_cursor, "apk");
            final int _cursorIndexOfApkNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "apkNormal");
            final int _cursorIndexOfSimulatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "simulatorType");
            final int _cursorIndexOfSimulator = CursorUtil.getColumnIndexOrThrow(_cursor, "simulator");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsRecentlyPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyPlayed");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // The list is sized to the cursor's row count, so a query with no rows returns an
            // empty list, never null.
            _result = new ArrayList<SimulatorGameRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SimulatorGameRecordEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpIcon;
              // Nullable text columns are checked with isNull so that NULL comes back as Java
              // null, mirroring the bindNull branches used on insert.
              if (_cursor.isNull(_cursorIndexOfIcon)) {
                _tmpIcon = null;
              } else {
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              }
              final String _tmpIconSubscript;
              if (_cursor.isNull(_cursorIndexOfIconSubscript)) {
                _tmpIconSubscript = null;
              } else {
                _tmpIconSubscript = _cursor.getString(_cursorIndexOfIconSubscript);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBrief;
              if (_cursor.isNull(_cursorIndexOfBrief)) {
                _tmpBrief = null;
              } else {
                _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
              }
              final ArrayList<String> _tmpTag;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTag);
              }
              // Passes null straight to the converter when the column is NULL. What the tag list
              // becomes in that case depends on parseStringList.
              _tmpTag = stringListConverter.parseStringList(_tmp);
              final boolean _tmpIsDorsaniaExist;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDorsaniaExist);
              _tmpIsDorsaniaExist = _tmp_1 != 0;
              final ArrayList<TagStyleEntity> _tmpTagStyle;
              final String _tmp_2;
              // Read with getString and no isNull check, mirroring the non-null bind on insert.
              _tmp_2 = _cursor.getString(_cursorIndexOfTagStyle);
              _tmpTagStyle = tagStyleConverter.parseTagStyleList(_tmp_2);
              final long _tmpOrderTag;
              _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
              final String _tmpDes;
              if (_cursor.isNull(_cursorIndexOfDes)) {
                _tmpDes = null;
              } else {
                _tmpDes = _cursor.getString(_cursorIndexOfDes);
              }
              final ArrayList<ApkEntity> _tmpApk;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfApk)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfApk);
              }
              // apk and apkNormal go through the same parser one after the other. A NULL in one
              // column does not affect the other.
              _tmpApk = apkConverter.parseApks(_tmp_3);
              final ArrayList<ApkEntity> _tmpApkNormal;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfApkNormal)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfApkNormal);
              }
              _tmpApkNormal = apkConverter.parseApks(_tmp_4);
              final String _tmpSimulatorType;
              _tmpSimulatorType = _cursor.getString(_cursorIndexOfSimulatorType);
              final SimulatorEntity _tmpSimulator;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSimulator)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSimulator);
              }
              _tmpSimulator = simulatorConverter.parseSimulator(_tmp_5);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final boolean _tmpIsRecentlyPlayed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecentlyPlayed);
              _tmpIsRecentlyPlayed = _tmp_6 != 0;
              final boolean _tmpIsDeleted;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_7 != 0;
              // Constructor arguments follow the same column order as the INSERT, so adding or
              // reordering a column means updating the insert bind, both read loops and this call
              // together.
              _item = new SimulatorGameRecordEntity(_tmpId,_tmpIcon,_tmpIconSubscript,_tmpName,_tmpBrief,_tmpTag,_tmpIsDorsaniaExist,_tmpTagStyle,_tmpOrderTag,_tmpDes,_tmpApk,_tmpApkNormal,_tmpSimulatorType,_tmpSimulator,_tmpCategory,_tmpIsRecentlyPlayed,_tmpIsDeleted);
              _result.add(_item);
            }
          } catch (Exception _e) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_e);
            }
            throw _e;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _t;
        }
        // On success the cursor is closed before the span is finished with OK. The pooled
        // statement is kept for finalize to release.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The query goes back to Room's pool only when this callable is garbage-collected, so it is
      // never released at a predictable point.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads, on the calling thread, one entry per distinct stored simulator string among visible
   * rows. For example, three visible rows where two hold identical simulator text give two
   * entries.
   */
  @Override
  public List<SimulatorEntity> getSimulators() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    // Duplicates are removed by comparing the serialized simulator text, not the parsed objects.
    // Hidden rows with isDeleted = 1 are excluded.
    final String _sql = "select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 order by simulatorType desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SimulatorEntity> _result;
    try {
      try {
        _result = new ArrayList<SimulatorEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SimulatorEntity _item;
          final String _tmp;
          // The query selects a single column, so it is read by position 0 rather than by name.
          _tmp = _cursor.getString(0);
          _item = simulatorConverter.parseSimulator(_tmp);
          _result.add(_item);
        }
      } catch (Exception _e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_e);
        }
        throw _e;
      }
    } catch (Throwable _t) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // On failure the pooled query is still released after the cursor is closed, so the pool gets
      // it back either way.
      _statement.release();
      throw _t;
    }
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    // On success the query is released right away, since this method does not outlive its call,
    // unlike the Single-based reads.
    _statement.release();
    return _result;
  }

  /**
   * Same query and parsing as getSimulators, but deferred until subscription. Each subscription
   * runs it again on the subscribing thread.
   */
  @Override
  public Single<List<SimulatorEntity>> getSimulatorsObservable() {
    final String _sql = "select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 order by simulatorType desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SimulatorEntity>>() {
      @Override
      @Nullable
      public List<SimulatorEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SimulatorEntity> _result;
        try {
          try {
            _result = new ArrayList<SimulatorEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SimulatorEntity _item;
              final String _tmp;
              _tmp = _cursor.getString(0);
              _item = simulatorConverter.parseSimulator(_tmp);
              _result.add(_item);
            }
          } catch (Exception _e) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_e);
            }
            throw _e;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _t;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // As in the other Single-based reads, the bound query is kept until this callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row, including rows marked deleted, with no ordering. It is the only full read
   * here that ignores isDeleted.
   */
  @Override
  public List<SimulatorGameRecordEntity> getAllRecords() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    // No WHERE and no ORDER BY, so the order of the returned list is whatever SQLite produces.
    final String _sql = "select * from SimulatorGameRecordEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<SimulatorGameRecordEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfIconSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSubscript");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfIsDorsaniaExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isDorsaniaExist");
        final int _cursorIndexOfTagStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStyle");
        final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfApk = CursorUtil.getColumnIndexOrThrow(_cursor, "apk");
        final int _cursorIndexOfApkNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "apkNormal");
        final int _cursorIndexOfSimulatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "simulatorType");
        final int _cursorIndexOfSimulator = CursorUtil.getColumnIndexOrThrow(_cursor, "simulator");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfIsRecentlyPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyPlayed");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        _result = new ArrayList<SimulatorGameRecordEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SimulatorGameRecordEntity _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpIconSubscript;
          if (_cursor.isNull(_cursorIndexOfIconSubscript)) {
            _tmpIconSubscript = null;
          } else {
            _tmpIconSubscript = _cursor.getString(_cursorIndexOfIconSubscript);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBrief;
          if (_cursor.isNull(_cursorIndexOfBrief)) {
            _tmpBrief = null;
          } else {
            _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
          }
          final ArrayList<String> _tmpTag;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTag)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTag);
          }
          _tmpTag = stringListConverter.parseStringList(_tmp);
          final boolean _tmpIsDorsaniaExist;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDorsaniaExist);
          _tmpIsDorsaniaExist = _tmp_1 != 0;
          final ArrayList<TagStyleEntity> _tmpTagStyle;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfTagStyle);
          _tmpTagStyle = tagStyleConverter.parseTagStyleList(_tmp_2);
          final long _tmpOrderTag;
          _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final ArrayList<ApkEntity> _tmpApk;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfApk)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfApk);
          }
          _tmpApk = apkConverter.parseApks(_tmp_3);
          final ArrayList<ApkEntity> _tmpApkNormal;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfApkNormal)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfApkNormal);
          }
          _tmpApkNormal = apkConverter.parseApks(_tmp_4);
          final String _tmpSimulatorType;
          _tmpSimulatorType = _cursor.getString(_cursorIndexOfSimulatorType);
          final SimulatorEntity _tmpSimulator;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSimulator)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSimulator);
          }
          _tmpSimulator = simulatorConverter.parseSimulator(_tmp_5);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final boolean _tmpIsRecentlyPlayed;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsRecentlyPlayed);
          _tmpIsRecentlyPlayed = _tmp_6 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_7 != 0;
          _item = new SimulatorGameRecordEntity(_tmpId,_tmpIcon,_tmpIconSubscript,_tmpName,_tmpBrief,_tmpTag,_tmpIsDorsaniaExist,_tmpTagStyle,_tmpOrderTag,_tmpDes,_tmpApk,_tmpApkNormal,_tmpSimulatorType,_tmpSimulator,_tmpCategory,_tmpIsRecentlyPlayed,_tmpIsDeleted);
          _result.add(_item);
        }
      } catch (Exception _e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_e);
        }
        throw _e;
      }
    } catch (Throwable _t) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _t;
    }
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public void insertAll(final List<SimulatorGameRecordEntity> recordEntities) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The whole list is handled inside one transaction. If any element throws, endTransaction
    // rolls back the rows already processed.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSimulatorGameRecordEntity.handleMultiple(recordEntities);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Inserts or replaces each record in the list. All of them share one transaction, so a failure
   * partway leaves the table unchanged.
   */
  @Override
  public void insertAllReplace(final List<SimulatorGameRecordEntity> gameRecordEntities) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list. An empty list runs no
      // statements but still commits an empty transaction.
      __insertionAdapterOfSimulatorGameRecordEntity.insert(gameRecordEntities);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Physically removes the row whose id matches. Other methods find soft-deleted ids through
   * getDeletedIds, and this method deletes by that same id column.
   */
  @Override
  public void deleteById(final String id) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins, like the other shared statements. An id that matches
    // nothing leaves the table unchanged.
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_e);
      }
      throw _e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Deferred query for the ids of rows that markDeletedByName has hidden. It emits an empty list
   * when there are none.
   */
  @Override
  public Single<List<String>> getDeletedIds() {
    final String _sql = "select id from SimulatorGameRecordEntity where isDeleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.gh.gamecenter.room.dao.SimulatorGameDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<String> _result;
        try {
          try {
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              // Reads the single selected column by position 0. The id column is bound as non-null
              // on insert, so each entry comes from a non-null bind.
              _item = _cursor.getString(0);
              _result.add(_item);
            }
          } catch (Exception _e) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_e);
            }
            throw _e;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _t;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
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
   * Empty because every converter this class uses is created by its own field initializers. None
   * has to be supplied when the database is built.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
