/*
 * Implements AcctDao over a RoomDatabase for two tables, AcctGameInfo and AcctRecord. Writes go
 * through upsert adapters built in the constructor, each pairing an INSERT with an UPDATE keyed on
 * gameId, plus one reusable DELETE statement, and every write runs inside its own transaction.
 * Reads come back in three forms: RxJava Observables that Room re-runs when the named table
 * changes, Singles that fail on an empty result, or, for the batch lookup, a plain blocking list.
 * Every query and write opens a child Sentry span under the current span when one exists, marks it
 * failed on exceptions and finishes it once the cursor or transaction is done. The shared
 * converters instance turns zone-info and game objects into strings on the write path and parses
 * them back on the read path.
 */
package account.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.room.converter.AcctGameInfoConverter;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.GameEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.sentry.SpanStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccelerationDaoImpl implements AcctDao {
  // Handle used for every query, transaction and shared statement in this class; all adapters and
  // the delete statement are bound to it in the constructor.
  public final RoomDatabase database;

  // Room's upsertion adapter tries the wrapped INSERT first and runs the wrapped UPDATE only when
  // that insert hits a unique-constraint conflict, so saving the same gameId twice replaces the
  // row instead of failing.
  public final EntityUpsertionAdapter<AcctGameInfo> acctGameInfoUpsertAdapter;

  // Same insert-then-update scheme as the game-info adapter, applied to AcctRecord rows and keyed
  // on their gameId.
  public final EntityUpsertionAdapter<AcctRecord> acctRecordUpsertAdapter;

  // One converter instance shared by every adapter and read below. Because it is created here
  // rather than supplied by the database, getRequiredConverters has nothing to report.
  public final AcctGameInfoConverter converters = new AcctGameInfoConverter();

  // Compiled once and reused across calls, so each user must acquire it, bind, execute and release
  // it again, as deleteGameInfo does in its finally block.
  public final SharedSQLiteStatement deleteGameInfoStatement;

  public AccelerationDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // createQuery supplies the SQL text the first time the shared statement is compiled; its
    // single placeholder receives the gameId to delete.
    this.deleteGameInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AcctGameInfo WHERE gameId = ?";
        return _query;
      }
    };
    // Insert half of the game-info upsert. Its statement text and bind positions together define
    // the row layout that the UPDATE half below must repeat.
    this.acctGameInfoUpsertAdapter = new EntityUpsertionAdapter<AcctGameInfo>(new EntityInsertionAdapter<AcctGameInfo>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AcctGameInfo entity) {
        // Values are positional and must follow the column list in the INSERT text returned by createQuery()
        // below: 1 gameId through 8 notifyClickParam. Reordering either side without the other
        // writes fields into the wrong columns.
        statement.bindString(1, entity.getGameId());
        statement.bindString(2, entity.getAccGamePkgName());
        // zoneInfo is stored as the converter's string form and bound without a null check, unlike
        // columns 4 to 8, so the converter must hand back a string for every entity.
        final String _tmp = converters.zoneInfoToString(entity.getZoneInfo());
        statement.bindString(3, _tmp);
        // Columns 4 to 8 may be empty: a null field binds SQL NULL explicitly, otherwise the value
        // is bound. The two logo fields are boxed Integers written with bindLong.
        if (entity.getNotifyGameName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotifyGameName());
        }
        if (entity.getNotifyGameTxtTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotifyGameTxtTitle());
        }
        if (entity.getNotifyGameSmallLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNotifyGameSmallLogo());
        }
        if (entity.getNotifyGameLargeLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNotifyGameLargeLogo());
        }
        if (entity.getNotifyClickParam() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotifyClickParam());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `AcctGameInfo` (`gameId`,`accGamePkgName`,`zoneInfo`,`notifyGameName`,`notifyGameTxtTitle`,`notifyGameSmallLogo`,`notifyGameLargeLogo`,`notifyClickParam`) VALUES (?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<AcctGameInfo>(__db) {
      // Update half of the upsert. Positions 1 to 8 bind exactly what the insert binds, so a
      // conflicting row is overwritten with the same values the insert would have written.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AcctGameInfo entity) {
        statement.bindString(1, entity.getGameId());
        statement.bindString(2, entity.getAccGamePkgName());
        final String _tmp = converters.zoneInfoToString(entity.getZoneInfo());
        statement.bindString(3, _tmp);
        if (entity.getNotifyGameName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotifyGameName());
        }
        if (entity.getNotifyGameTxtTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotifyGameTxtTitle());
        }
        if (entity.getNotifyGameSmallLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNotifyGameSmallLogo());
        }
        if (entity.getNotifyGameLargeLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNotifyGameLargeLogo());
        }
        if (entity.getNotifyClickParam() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotifyClickParam());
        }
        // Position 9 fills the WHERE placeholder with the entity's own gameId, so the update
        // targets the row whose conflict triggered it. For gameId "42", the statement ends with
        // WHERE gameId = '42'.
        statement.bindString(9, entity.getGameId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `AcctGameInfo` SET `gameId` = ?,`accGamePkgName` = ?,`zoneInfo` = ?,`notifyGameName` = ?,`notifyGameTxtTitle` = ?,`notifyGameSmallLogo` = ?,`notifyGameLargeLogo` = ?,`notifyClickParam` = ? WHERE `gameId` = ?";
      }
    });
    // Record adapters: five columns, with the game object and zone info serialized to strings by
    // the shared converters before binding.
    this.acctRecordUpsertAdapter = new EntityUpsertionAdapter<AcctRecord>(new EntityInsertionAdapter<AcctRecord>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AcctRecord entity) {
        statement.bindString(1, entity.getGameId());
        final String _tmp = converters.gameToString(entity.getGame());
        statement.bindString(2, _tmp);
        final String _tmp_1 = converters.zoneInfoToString(entity.getZoneInfo());
        statement.bindString(3, _tmp_1);
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any nonzero
        // value as true.
        final int _tmp_2 = entity.getHasMultiZone() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        // createTime is stored as a long; queryRecentRecords and queryLatestRecord both sort on it
        // in descending order.
        statement.bindLong(5, entity.getCreateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `AcctRecord` (`gameId`,`game`,`zoneInfo`,`hasMultiZone`,`createTime`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<AcctRecord>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AcctRecord entity) {
        statement.bindString(1, entity.getGameId());
        final String _tmp = converters.gameToString(entity.getGame());
        statement.bindString(2, _tmp);
        final String _tmp_1 = converters.zoneInfoToString(entity.getZoneInfo());
        statement.bindString(3, _tmp_1);
        final int _tmp_2 = entity.getHasMultiZone() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        statement.bindLong(5, entity.getCreateTime());
        // Position 6 repeats gameId for the WHERE clause of the UPDATE text below; with only five
        // placeholders in the SET list, the key must land at 6.
        statement.bindString(6, entity.getGameId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `AcctRecord` SET `gameId` = ?,`game` = ?,`zoneInfo` = ?,`hasMultiZone` = ?,`createTime` = ? WHERE `gameId` = ?";
      }
    });
  }

  // Returns the AcctGameInfo rows for one gameId as an Observable. RxRoom watches the AcctGameInfo
  // table, so the callable runs again and emits a fresh list after each change to that table.
  @Override
  public Observable<List<AcctGameInfo>> queryGameInfo(final String gameId) {
    final String _sql = "SELECT * FROM AcctGameInfo WHERE gameId = ?";
    // The pooled query has one argument slot and is bound here, when the method is called, so
    // every later re-run of the callable queries the same gameId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, gameId);
    return RxRoom.createObservable(database, false, new String[]{"AcctGameInfo"}, new Callable<List<AcctGameInfo>>() {
      @Override
      @NonNull
      public List<AcctGameInfo> call() throws Exception {
        // A child span is started only when a Sentry span is active on this thread; with none,
        // every span call below is skipped by the null checks.
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        // The cursor belongs to this call and is closed on both the failure and the success path
        // below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<AcctGameInfo> _result;
        try {
          // The inner catch records the exception on the span and sets INTERNAL_ERROR. The outer
          // catch closes the cursor and calls finish() without a status, so that error status
          // stays, then rethrows. Only the normal path finishes with OK.
          try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, but
            // a column missing from the table makes the lookup throw and the stream error.
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfAccGamePkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "accGamePkgName");
            final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneInfo");
            final int _cursorIndexOfNotifyGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameName");
            final int _cursorIndexOfNotifyGameTxtTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameTxtTitle");
            final int _cursorIndexOfNotifyGameSmallLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameSmallLogo");
            final int _cursorIndexOfNotifyGameLargeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameLargeLogo");
            final int _cursorIndexOfNotifyClickParam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyClickParam");
            // Capacity comes from the row count. No matching row gives an empty list, not an
            // error.
            _result = new ArrayList<AcctGameInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AcctGameInfo _item;
              final String _tmpGameId;
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
              final String _tmpAccGamePkgName;
              _tmpAccGamePkgName = _cursor.getString(_cursorIndexOfAccGamePkgName);
              final AcctGameInfo.ZoneInfo _tmpZoneInfo;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfZoneInfo);
              // zoneInfo is parsed without a null check here, unlike the game column in the record
              // readers.
              _tmpZoneInfo = converters.parseZoneInfo(_tmp);
              final String _tmpNotifyGameName;
              // Nullable columns go through isNull first, so SQL NULL becomes a Java null rather
              // than an empty string or 0.
              if (_cursor.isNull(_cursorIndexOfNotifyGameName)) {
                _tmpNotifyGameName = null;
              } else {
                _tmpNotifyGameName = _cursor.getString(_cursorIndexOfNotifyGameName);
              }
              final String _tmpNotifyGameTxtTitle;
              if (_cursor.isNull(_cursorIndexOfNotifyGameTxtTitle)) {
                _tmpNotifyGameTxtTitle = null;
              } else {
                _tmpNotifyGameTxtTitle = _cursor.getString(_cursorIndexOfNotifyGameTxtTitle);
              }
              final Integer _tmpNotifyGameSmallLogo;
              if (_cursor.isNull(_cursorIndexOfNotifyGameSmallLogo)) {
                _tmpNotifyGameSmallLogo = null;
              } else {
                _tmpNotifyGameSmallLogo = _cursor.getInt(_cursorIndexOfNotifyGameSmallLogo);
              }
              final Integer _tmpNotifyGameLargeLogo;
              if (_cursor.isNull(_cursorIndexOfNotifyGameLargeLogo)) {
                _tmpNotifyGameLargeLogo = null;
              } else {
                _tmpNotifyGameLargeLogo = _cursor.getInt(_cursorIndexOfNotifyGameLargeLogo);
              }
              final String _tmpNotifyClickParam;
              if (_cursor.isNull(_cursorIndexOfNotifyClickParam)) {
                _tmpNotifyClickParam = null;
              } else {
                _tmpNotifyClickParam = _cursor.getString(_cursorIndexOfNotifyClickParam);
              }
              _item = new AcctGameInfo(_tmpGameId,_tmpAccGamePkgName,_tmpZoneInfo,_tmpNotifyGameName,_tmpNotifyGameTxtTitle,_tmpNotifyGameSmallLogo,_tmpNotifyGameLargeLogo,_tmpNotifyClickParam);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (__dbChildSpan != null) {
              __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              __dbChildSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (__dbChildSpan != null) {
          __dbChildSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The pooled query is released when the callable is garbage collected. The Observable may
      // run the callable any number of times, so there is no single point after its last use at
      // which to release it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> hasGameInfo() {
    // EXISTS yields exactly one row holding 0 or 1, so the result is true when at least one
    // AcctGameInfo row exists and false otherwise.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM AcctGameInfo LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single runs the query once per subscription and does not watch the table for changes.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final Boolean _result;
        try {
          try {
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              // A NULL cell maps to null, 0 to false, and any other integer to true.
              _result = _tmp == null ? null : _tmp != 0;
            } else {
              _result = null;
            }
            // A Single cannot emit null, so a missing or NULL result is turned into
            // EmptyResultSetException, which ends up as the Single's error.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (Exception e) {
            if (__dbChildSpan != null) {
              __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              __dbChildSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (__dbChildSpan != null) {
          __dbChildSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Boolean> hasRecords() {
    // Same existence check against AcctRecord, but as an Observable that re-emits on table
    // changes. An absent row yields false here rather than an error.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM AcctRecord LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, false, new String[]{"AcctRecord"}, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final Boolean _result;
        try {
          try {
            // EXISTS always yields one row, so moveToFirst normally succeeds. The else branch only
            // makes sure an absent row reads as false.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp != 0;
            } else {
              _result = false;
            }
          } catch (Exception e) {
            if (__dbChildSpan != null) {
              __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              __dbChildSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (__dbChildSpan != null) {
          __dbChildSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<AcctRecord>> queryRecentRecords() {
    // Newest 20 records by createTime. Rows with equal createTime have no defined order between
    // them, so which ones fall inside the cutoff can differ among ties.
    final String _sql = "SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, false, new String[]{"AcctRecord"}, new Callable<List<AcctRecord>>() {
      @Override
      @NonNull
      public List<AcctRecord> call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<AcctRecord> _result;
        try {
          try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
            final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneInfo");
            final int _cursorIndexOfHasMultiZone = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMultiZone");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            _result = new ArrayList<AcctRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AcctRecord _item;
              final String _tmpGameId;
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
              final GameEntity _tmpGame;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfGame);
              _tmpGame = converters.parseGame(_tmp);
              // A null from parseGame throws, and because the throw happens inside the loop, one
              // unreadable game column fails the whole emission rather than skipping that row.
              if (_tmpGame == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.gh.gamecenter.feature.entity.GameEntity', but it was NULL.");
              }
              final AcctGameInfo.ZoneInfo _tmpZoneInfo;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfZoneInfo);
              _tmpZoneInfo = converters.parseZoneInfo(_tmp_1);
              final boolean _tmpHasMultiZone;
              final int _tmp_2;
              // Any nonzero stored value reads as true, matching the 1/0 encoding written by the
              // adapters.
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasMultiZone);
              _tmpHasMultiZone = _tmp_2 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _item = new AcctRecord(_tmpGameId,_tmpGame,_tmpZoneInfo,_tmpHasMultiZone,_tmpCreateTime);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (__dbChildSpan != null) {
              __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              __dbChildSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (__dbChildSpan != null) {
          __dbChildSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Deferred write: nothing touches the database until the Single is subscribed, and the work then
  // runs on the subscribing thread.
  @Override
  public Single<Long> insertGameInfo(final AcctGameInfo gameInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        // The adapter call sits between beginTransaction() and setTransactionSuccessful(); the latter is reached only if the adapter returns
        // without throwing, while endTransaction() in finally runs on both paths.
        database.beginTransaction();
        try {
          // Takes the insert path and returns its row id, or falls back to the UPDATE when the
          // gameId already exists.
          final Long _result = acctGameInfoUpsertAdapter.upsertAndReturnId(gameInfo);
          database.setTransactionSuccessful();
          // The OK status is set before the finally block calls finish() with no argument, so a
          // successful write reports OK and a failed one keeps INTERNAL_ERROR.
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbChildSpan.setThrowable(e);
          }
          throw e;
        } finally {
          database.endTransaction();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
        }
      }
    });
  }

  // Deletes every AcctGameInfo row with the given gameId, deferred until subscription, and emits
  // the number of rows removed.
  @Override
  public Single<Integer> deleteGameInfo(final String gameId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        // Takes the shared compiled DELETE and binds gameId to its only placeholder before the
        // transaction begins.
        final SupportSQLiteStatement _stmt = deleteGameInfoStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, gameId);
        database.beginTransaction();
        final Integer _result;
        try {
          // Rows deleted: 0 when no row has this gameId, which is an ordinary result and not an
          // error.
          _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbChildSpan.setThrowable(e);
          }
          throw e;
        } finally {
          database.endTransaction();
          // Released in finally, after the transaction ends, so the shared statement is handed
          // back even when the delete throws and can be reused by the next call.
          deleteGameInfoStatement.release(_stmt);
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
        }
        return _result;
      }
    });
  }

  // Emits the single newest AcctRecord by createTime. An empty table produces
  // EmptyResultSetException as the Single's error instead of a value.
  @Override
  public Single<AcctRecord> queryLatestRecord() {
    final String _sql = "SELECT * FROM AcctRecord ORDER BY createTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<AcctRecord>() {
      @Override
      @Nullable
      public AcctRecord call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final AcctRecord _result;
        try {
          try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
            final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneInfo");
            final int _cursorIndexOfHasMultiZone = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMultiZone");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            // With no row, the result stays null and the check below converts that into the
            // empty-result error.
            if (_cursor.moveToFirst()) {
              final String _tmpGameId;
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
              final GameEntity _tmpGame;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfGame);
              _tmpGame = converters.parseGame(_tmp);
              if (_tmpGame == null) {
                // Same rule as in the list reader: a game column that parses to null fails the
                // query instead of producing a record.
                throw new IllegalStateException("Expected NON-NULL 'com.gh.gamecenter.feature.entity.GameEntity', but it was NULL.");
              }
              final AcctGameInfo.ZoneInfo _tmpZoneInfo;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfZoneInfo);
              _tmpZoneInfo = converters.parseZoneInfo(_tmp_1);
              final boolean _tmpHasMultiZone;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasMultiZone);
              _tmpHasMultiZone = _tmp_2 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _result = new AcctRecord(_tmpGameId,_tmpGame,_tmpZoneInfo,_tmpHasMultiZone,_tmpCreateTime);
            } else {
              _result = null;
            }
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (Exception e) {
            if (__dbChildSpan != null) {
              __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              __dbChildSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (__dbChildSpan != null) {
          __dbChildSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same transaction and span handling as insertGameInfo, applied to AcctRecord through its upsert
  // adapter.
  @Override
  public Single<Long> insertRecord(final AcctRecord record) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final ISpan __dbSpan = Sentry.getSpan();
        final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
        database.beginTransaction();
        try {
          final Long _result = acctRecordUpsertAdapter.upsertAndReturnId(record);
          database.setTransactionSuccessful();
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (__dbChildSpan != null) {
            __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbChildSpan.setThrowable(e);
          }
          throw e;
        } finally {
          database.endTransaction();
          if (__dbChildSpan != null) {
            __dbChildSpan.finish();
          }
        }
      }
    });
  }

  // Blocking batch lookup that runs on the calling thread and returns the AcctGameInfo rows whose
  // gameId is in the given list.
  @Override
  public List<AcctGameInfo> queryGameInfos(final List<String> gameIds) {
    final ISpan __dbSpan = Sentry.getSpan();
    final ISpan __dbChildSpan = __dbSpan != null ? __dbSpan.startChild("db", "com.gh.gamecenter.gamedetail.accelerator.AccelerationDao") : null;
    // The IN clause gets one placeholder per id. For ids ["a","b","c"] the text ends with IN
    // (?,?,?) and the ids bind to positions 1 to 3. An id listed twice still matches its row only
    // once, because the WHERE test is applied per row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AcctGameInfo WHERE gameId IN (");
    final int _inputSize = gameIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size, so the pooled query is acquired with exactly as many
    // slots as the loop below fills.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : gameIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Checks that the thread is not inside a suspending Room transaction, and fails if it is,
    // before the blocking query runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<AcctGameInfo> _result;
    try {
      try {
        // Same name-based column lookup and null handling as queryGameInfo, but run directly
        // rather than inside an Rx callable.
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAccGamePkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "accGamePkgName");
        final int _cursorIndexOfZoneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneInfo");
        final int _cursorIndexOfNotifyGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameName");
        final int _cursorIndexOfNotifyGameTxtTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameTxtTitle");
        final int _cursorIndexOfNotifyGameSmallLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameSmallLogo");
        final int _cursorIndexOfNotifyGameLargeLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyGameLargeLogo");
        final int _cursorIndexOfNotifyClickParam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyClickParam");
        // No matching ids, including an empty input list, give an empty result list.
        _result = new ArrayList<AcctGameInfo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AcctGameInfo _item_1;
          final String _tmpGameId;
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          final String _tmpAccGamePkgName;
          _tmpAccGamePkgName = _cursor.getString(_cursorIndexOfAccGamePkgName);
          final AcctGameInfo.ZoneInfo _tmpZoneInfo;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfZoneInfo);
          _tmpZoneInfo = converters.parseZoneInfo(_tmp);
          final String _tmpNotifyGameName;
          if (_cursor.isNull(_cursorIndexOfNotifyGameName)) {
            _tmpNotifyGameName = null;
          } else {
            _tmpNotifyGameName = _cursor.getString(_cursorIndexOfNotifyGameName);
          }
          final String _tmpNotifyGameTxtTitle;
          if (_cursor.isNull(_cursorIndexOfNotifyGameTxtTitle)) {
            _tmpNotifyGameTxtTitle = null;
          } else {
            _tmpNotifyGameTxtTitle = _cursor.getString(_cursorIndexOfNotifyGameTxtTitle);
          }
          final Integer _tmpNotifyGameSmallLogo;
          if (_cursor.isNull(_cursorIndexOfNotifyGameSmallLogo)) {
            _tmpNotifyGameSmallLogo = null;
          } else {
            _tmpNotifyGameSmallLogo = _cursor.getInt(_cursorIndexOfNotifyGameSmallLogo);
          }
          final Integer _tmpNotifyGameLargeLogo;
          if (_cursor.isNull(_cursorIndexOfNotifyGameLargeLogo)) {
            _tmpNotifyGameLargeLogo = null;
          } else {
            _tmpNotifyGameLargeLogo = _cursor.getInt(_cursorIndexOfNotifyGameLargeLogo);
          }
          final String _tmpNotifyClickParam;
          if (_cursor.isNull(_cursorIndexOfNotifyClickParam)) {
            _tmpNotifyClickParam = null;
          } else {
            _tmpNotifyClickParam = _cursor.getString(_cursorIndexOfNotifyClickParam);
          }
          _item_1 = new AcctGameInfo(_tmpGameId,_tmpAccGamePkgName,_tmpZoneInfo,_tmpNotifyGameName,_tmpNotifyGameTxtTitle,_tmpNotifyGameSmallLogo,_tmpNotifyGameLargeLogo,_tmpNotifyClickParam);
          _result.add(_item_1);
        }
      } catch (Exception e) {
        if (__dbChildSpan != null) {
          __dbChildSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          __dbChildSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      _cursor.close();
      if (__dbChildSpan != null) {
        __dbChildSpan.finish();
      }
      // With no callable to finalize, the pooled query is released here on the failure path, after
      // the cursor is closed.
      _statement.release();
      throw t;
    }
    _cursor.close();
    if (__dbChildSpan != null) {
      __dbChildSpan.finish(SpanStatus.OK);
    }
    // On the success path it is released the same way, after the cursor is closed, before the list
    // is returned.
    _statement.release();
    return _result;
  }

  // Reports no converter classes for the database to provide; the one converter this class uses is
  // created in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
