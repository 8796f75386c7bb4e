/*
 * Implements GameConfigDao on a RoomDatabase by turning each interface method into SQL on the
 * game_config and game_params tables and mapping rows to and from GameConfigEntity and
 * GameParamsEntity field by field. The constructor builds two insertion adapters and one shared
 * delete statement once, and the write methods reuse them on every call, while each read acquires
 * a pooled query object and releases it afterwards. Writes run inside a transaction that commits
 * only once the statement has succeeded. Reads open a cursor, convert rows and close it. Every
 * method also opens a child tracing span when a Sentry span is active, and finishes it after
 * setting OK or a failure.
 */
package game.config.db;

import android.database.Cursor;

import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsEntity;

import androidx.annotation.NonNull;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GameConfigDaoImpl implements GameConfigDao {
    /**
     * Database that every statement, transaction and cursor in this class runs against; the
     * adapters and the shared statement are bound to this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Supplies the 20-column replacing insert for game_config and binds an entity into it;
     * insertConfig reuses it on every call.
     */
    public final EntityInsertionAdapter<GameConfigEntity> __insertionAdapterOfGameConfigEntity;

    /**
     * Same role for game_params, with only three columns to bind.
     */
    public final EntityInsertionAdapter<GameParamsEntity> __insertionAdapterOfGameParamsEntity;

    /**
     * One reusable delete statement; deleteByPackageName acquires it and must release it after
     * each use so that the next call can acquire it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

    /**
     * Wires the adapters and the shared delete statement to the given database once, so DAO calls
     * never rebuild them.
     */
    public GameConfigDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameConfigEntity = new EntityInsertionAdapter<GameConfigEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here fixes the placeholder positions that bind fills:
                // package_name is 1 and translate_status is 20. Adding or reordering a column
                // needs matching changes in bind, in all three row readers and in the
                // GameConfigEntity constructor calls.
                return "INSERT OR REPLACE INTO `game_config` (`package_name`,`game_id`,`game_name`,`game_icon`,`archive_config_url`,`accelerator_status`,`google_status`,`privacy_status`,`va_64_version`,`dia`,`gid`,`oaid`,`host_version`,`host_channel`,`launch_id`,`run_in_ext`,`lauch_timestamp`,`entrance`,`is_first`,`translate_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 20 placeholders in createQuery order; each boolean is written as 1 or 0
            // because SQLite has no boolean type, so a true privacy status binds 1 at position 8.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final GameConfigEntity entity) {
                // The package name comes first because it is the first column listed in
                // createQuery.
                statement.bindString(1, entity.getPackageName());
                statement.bindString(2, entity.getGameId());
                statement.bindString(3, entity.getGameName());
                statement.bindString(4, entity.getGameIcon());
                statement.bindString(5, entity.getArchiveConfigUrl());
                final int _tmp;
                _tmp = entity.getAcceleratorStatus() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getGoogleStatus() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = entity.getPrivacyStatus() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                // From position 9 onward the string columns follow the three booleans bound just
                // above, in the same order as the column list.
                statement.bindString(9, entity.getVa64Version());
                statement.bindString(10, entity.getDia());
                statement.bindString(11, entity.getGid());
                statement.bindString(12, entity.getOaid());
                statement.bindString(13, entity.getHostVersion());
                statement.bindString(14, entity.getHostChannel());
                statement.bindString(15, entity.getLaunchId());
                final int _tmp_3;
                _tmp_3 = entity.isRunInExt() ? 1 : 0;
                statement.bindLong(16, _tmp_3);
                // The launch time stamp is already a long and is bound as is, with no conversion.
                statement.bindLong(17, entity.getLaunchTimeStamp());
                statement.bindString(18, entity.getEntrance());
                final int _tmp_4;
                _tmp_4 = entity.isFirst() ? 1 : 0;
                // is_first and translate_status use the same 1-or-0 mapping as the earlier flags,
                // at positions 19 and 20.
                statement.bindLong(19, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.getTranslateStatus() ? 1 : 0;
                statement.bindLong(20, _tmp_5);
            }
        };
        // The game_params adapter follows the same pattern as the config adapter, but with three
        // columns instead of twenty.
        this.__insertionAdapterOfGameParamsEntity = new EntityInsertionAdapter<GameParamsEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Three placeholders, filled by bind in this order: package name, total play time,
                // session id.
                return "INSERT OR REPLACE INTO `game_params` (`package_name`,`total_play_time`,`session_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final GameParamsEntity entity) {
                statement.bindString(1, entity.getPackageName());
                // Total play time is bound as a long, and getParamsByPackage reads it back with
                // getLong.
                statement.bindLong(2, entity.getTotalPlayTime());
                statement.bindString(3, entity.getSessionId());
            }
        };
        // Holding the delete as a shared statement lets repeated deletes reuse one compiled
        // statement instead of preparing the SQL again on each call.
        this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "delete from game_config where package_name = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an immutable empty list; a caller that tries to add to it gets an
     * UnsupportedOperationException.
     */
    @NonNull
    public static List<Class<?>> getEntityClasses() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Removes every game_config row whose package_name equals the argument. Zero matching rows is
     * not an error and simply deletes nothing, and game_params rows for the same package are left
     * untouched.
     */
    @Override
    public void deleteByPackageName(final String gamePackageName) {
        // Tracing is optional: with no active span, _sentry_tc stays null and every later span
        // call is skipped by its null check.
        final ISpan currentSpan = Sentry.getSpan();
        final ISpan _sentry_tc = currentSpan != null ? currentSpan.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        // Room guard that throws if this blocking method runs inside a suspending transaction; it
        // comes before the statement is acquired, so a failure here leaves nothing to release.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; the finally block hands it back whether the
        // delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
        // The package name is bound before the transaction block opens. Only the execution itself
        // runs between __db.beginTransaction() and __db.endTransaction().
        _stmt.bindString(1, gamePackageName);
        __db.beginTransaction();
        try {
            // Runs the bound DELETE; the count of removed rows it returns is not used.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls back
            // instead.
            __db.setTransactionSuccessful();
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.OK);
            }
        } catch (Exception throwable) {
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tc.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            // Runs on both paths, in this order: end the transaction, return the statement to its
            // owner, then close the span whose status was set above.
            __db.endTransaction();
            __preparedStmtOfDeleteByPackageName.release(_stmt);
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
        }
    }

    /**
     * Reads every game_config row into a new list in cursor order; an empty table gives an empty
     * list, not null.
     */
    @Override
    public List<GameConfigEntity> getAllConfigs() {
        final ISpan _sentry_v1 = Sentry.getSpan();
        final ISpan _sentry_tc = _sentry_v1 != null ? _sentry_v1.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        final String _sql = "select * from game_config";
        // Borrows a pooled query object that has no arguments; _statement.release() hands it back
        // on both the success path and the failure path below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The guard runs before the cursor is opened, so a failure here has no cursor to close.
        __db.assertNotSuspendingTransaction();
        // Opens the cursor over the query; from here on both exit paths close it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<GameConfigEntity> _result;
        // The inner try catches an Exception only to mark the span as failed, and the outer try
        // catches any Throwable, including an Error the inner one lets through, to close the
        // cursor, finish the span and release the query before rethrowing.
        try {
            try {
                // Column indexes are looked up by name once, before the loop, so the physical
                // column order of the table does not matter; a missing column throws and takes the
                // failure path.
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
                final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
                final int _cursorIndexOfArchiveConfigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_config_url");
                final int _cursorIndexOfAcceleratorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerator_status");
                final int _cursorIndexOfGoogleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "google_status");
                final int _cursorIndexOfPrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_status");
                final int _cursorIndexOfVa64Version = CursorUtil.getColumnIndexOrThrow(_cursor, "va_64_version");
                final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
                final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, "oaid");
                final int _cursorIndexOfHostVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "host_version");
                final int _cursorIndexOfHostChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "host_channel");
                final int _cursorIndexOfLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_id");
                final int _cursorIndexOfRunInExt = CursorUtil.getColumnIndexOrThrow(_cursor, "run_in_ext");
                final int _cursorIndexOfLaunchTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lauch_timestamp");
                final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
                final int _cursorIndexOfTranslateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_status");
                // getCount sizes the list up front, so adding one item per row never needs to grow
                // it.
                _result = new ArrayList<GameConfigEntity>(_cursor.getCount());
                // The cursor starts before the first row, so an empty result skips the loop
                // entirely.
                while (_cursor.moveToNext()) {
                    final GameConfigEntity _item;
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final String _tmpGameId;
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                    final String _tmpGameName;
                    _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
                    final String _tmpGameIcon;
                    _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
                    final String _tmpArchiveConfigUrl;
                    _tmpArchiveConfigUrl = _cursor.getString(_cursorIndexOfArchiveConfigUrl);
                    final boolean _tmpAcceleratorStatus;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfAcceleratorStatus);
                    // Any nonzero stored value reads as true: the 1 written by bind gives true, 0
                    // gives false, and a stored 2 would also give true.
                    _tmpAcceleratorStatus = _tmp != 0;
                    final boolean _tmpGoogleStatus;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfGoogleStatus);
                    _tmpGoogleStatus = _tmp_1 != 0;
                    final boolean _tmpPrivacyStatus;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPrivacyStatus);
                    _tmpPrivacyStatus = _tmp_2 != 0;
                    final String _tmpVa64Version;
                    _tmpVa64Version = _cursor.getString(_cursorIndexOfVa64Version);
                    final String _tmpDia;
                    _tmpDia = _cursor.getString(_cursorIndexOfDia);
                    final String _tmpGid;
                    _tmpGid = _cursor.getString(_cursorIndexOfGid);
                    final String _tmpOaid;
                    _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
                    final String _tmpHostVersion;
                    _tmpHostVersion = _cursor.getString(_cursorIndexOfHostVersion);
                    final String _tmpHostChannel;
                    _tmpHostChannel = _cursor.getString(_cursorIndexOfHostChannel);
                    final String _tmpLaunchId;
                    _tmpLaunchId = _cursor.getString(_cursorIndexOfLaunchId);
                    final boolean _tmpRunInExt;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRunInExt);
                    _tmpRunInExt = _tmp_3 != 0;
                    final long _tmpLaunchTimeStamp;
                    // Read as a long so that the full value written by bindLong comes back
                    // unchanged.
                    _tmpLaunchTimeStamp = _cursor.getLong(_cursorIndexOfLaunchTimeStamp);
                    final String _tmpEntrance;
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                    final boolean _tmpIsFirst;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsFirst);
                    _tmpIsFirst = _tmp_4 != 0;
                    final boolean _tmpTranslateStatus;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfTranslateStatus);
                    _tmpTranslateStatus = _tmp_5 != 0;
                    // The argument order must match the GameConfigEntity constructor exactly;
                    // swapping two string columns would still compile but would put values in the
                    // wrong fields.
                    _item = new GameConfigEntity(_tmpPackageName,_tmpGameId,_tmpGameName,_tmpGameIcon,_tmpArchiveConfigUrl,_tmpAcceleratorStatus,_tmpGoogleStatus,_tmpPrivacyStatus,_tmpVa64Version,_tmpDia,_tmpGid,_tmpOaid,_tmpHostVersion,_tmpHostChannel,_tmpLaunchId,_tmpRunInExt,_tmpLaunchTimeStamp,_tmpEntrance,_tmpIsFirst,_tmpTranslateStatus);
                    _result.add(_item);
                }
            } catch (Exception throwable) {
                if (_sentry_tc != null) {
                    _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tc.setThrowable(throwable);
                }
                // Rethrows the same exception, which the outer catch then handles for cleanup.
                throw throwable;
            }
        } catch (Throwable throwable) {
            // On failure the span is finished without a new status, so it keeps the INTERNAL_ERROR
            // set by the inner catch, or no status if an Error bypassed that catch.
            _cursor.close();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
            _statement.release();
            throw throwable;
        }
        // On success the same three cleanups run, but here the span is finished with OK.
        _cursor.close();
        if (_sentry_tc != null) {
            _sentry_tc.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    /**
     * Returns the first game_config row whose package_name matches, or null when none does; if
     * more rows match, only the first is read because the cursor moves just to its first row.
     */
    @Override
    public GameConfigEntity getConfigByPackage(final String packageName) {
        final ISpan _sentry_v1 = Sentry.getSpan();
        final ISpan _sentry_tc = _sentry_v1 != null ? _sentry_v1.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        final String _sql = "select * from game_config where package_name = ?";
        // Pooled query object sized for one argument; it is bound to the package name before the
        // cursor opens.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, packageName);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final GameConfigEntity _result;
        try {
            try {
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
                final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
                final int _cursorIndexOfArchiveConfigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_config_url");
                final int _cursorIndexOfAcceleratorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerator_status");
                final int _cursorIndexOfGoogleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "google_status");
                final int _cursorIndexOfPrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_status");
                final int _cursorIndexOfVa64Version = CursorUtil.getColumnIndexOrThrow(_cursor, "va_64_version");
                final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
                final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, "oaid");
                final int _cursorIndexOfHostVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "host_version");
                final int _cursorIndexOfHostChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "host_channel");
                final int _cursorIndexOfLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_id");
                final int _cursorIndexOfRunInExt = CursorUtil.getColumnIndexOrThrow(_cursor, "run_in_ext");
                final int _cursorIndexOfLaunchTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lauch_timestamp");
                final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
                final int _cursorIndexOfTranslateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_status");
                // moveToFirst returns false on an empty result, which selects the null branch.
                if (_cursor.moveToFirst()) {
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final String _tmpGameId;
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                    final String _tmpGameName;
                    _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
                    final String _tmpGameIcon;
                    _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
                    final String _tmpArchiveConfigUrl;
                    _tmpArchiveConfigUrl = _cursor.getString(_cursorIndexOfArchiveConfigUrl);
                    final boolean _tmpAcceleratorStatus;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfAcceleratorStatus);
                    _tmpAcceleratorStatus = _tmp != 0;
                    final boolean _tmpGoogleStatus;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfGoogleStatus);
                    _tmpGoogleStatus = _tmp_1 != 0;
                    final boolean _tmpPrivacyStatus;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPrivacyStatus);
                    _tmpPrivacyStatus = _tmp_2 != 0;
                    final String _tmpVa64Version;
                    _tmpVa64Version = _cursor.getString(_cursorIndexOfVa64Version);
                    final String _tmpDia;
                    _tmpDia = _cursor.getString(_cursorIndexOfDia);
                    final String _tmpGid;
                    _tmpGid = _cursor.getString(_cursorIndexOfGid);
                    final String _tmpOaid;
                    _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
                    final String _tmpHostVersion;
                    _tmpHostVersion = _cursor.getString(_cursorIndexOfHostVersion);
                    final String _tmpHostChannel;
                    _tmpHostChannel = _cursor.getString(_cursorIndexOfHostChannel);
                    final String _tmpLaunchId;
                    _tmpLaunchId = _cursor.getString(_cursorIndexOfLaunchId);
                    final boolean _tmpRunInExt;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRunInExt);
                    _tmpRunInExt = _tmp_3 != 0;
                    final long _tmpLaunchTimeStamp;
                    _tmpLaunchTimeStamp = _cursor.getLong(_cursorIndexOfLaunchTimeStamp);
                    final String _tmpEntrance;
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                    final boolean _tmpIsFirst;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsFirst);
                    _tmpIsFirst = _tmp_4 != 0;
                    final boolean _tmpTranslateStatus;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfTranslateStatus);
                    _tmpTranslateStatus = _tmp_5 != 0;
                    _result = new GameConfigEntity(_tmpPackageName,_tmpGameId,_tmpGameName,_tmpGameIcon,_tmpArchiveConfigUrl,_tmpAcceleratorStatus,_tmpGoogleStatus,_tmpPrivacyStatus,_tmpVa64Version,_tmpDia,_tmpGid,_tmpOaid,_tmpHostVersion,_tmpHostChannel,_tmpLaunchId,_tmpRunInExt,_tmpLaunchTimeStamp,_tmpEntrance,_tmpIsFirst,_tmpTranslateStatus);
                } else {
                    // No match is not an error: the span still finishes with OK and the caller
                    // gets null.
                    _result = null;
                }
            } catch (Exception throwable) {
                if (_sentry_tc != null) {
                    _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tc.setThrowable(throwable);
                }
                // Same rethrow-then-clean-up sequence as in getAllConfigs.
                throw throwable;
            }
        } catch (Throwable throwable) {
            _cursor.close();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
            _statement.release();
            throw throwable;
        }
        _cursor.close();
        if (_sentry_tc != null) {
            _sentry_tc.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    /**
     * Writes one game_params row, replacing any row it clashes with on a key or unique constraint,
     * inside its own transaction.
     */
    @Override
    public void insertParams(final GameParamsEntity entity) {
        final ISpan currentSpan = Sentry.getSpan();
        final ISpan _sentry_tc = currentSpan != null ? currentSpan.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        // The guard comes before beginTransaction, so a failure here leaves no transaction open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its statement, binds the three fields through bind, executes it
            // and releases it; the value it returns is not used here.
            __insertionAdapterOfGameParamsEntity.insert(entity);
            // Commits only after the insert has returned; if the insert throws, endTransaction in
            // the finally block rolls back.
            __db.setTransactionSuccessful();
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.OK);
            }
        } catch (Exception throwable) {
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tc.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            // Ends the transaction on every path before finishing the span, so the span covers the
            // commit or the rollback.
            __db.endTransaction();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
        }
    }

    /**
     * Same transaction and tracing sequence as insertParams, but through the 20-column game_config
     * adapter; a row with the same key is replaced rather than duplicated.
     */
    @Override
    public void insertConfig(final GameConfigEntity entity) {
        final ISpan currentSpan = Sentry.getSpan();
        final ISpan _sentry_tc = currentSpan != null ? currentSpan.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binding runs the bind method of the config adapter, so each boolean field is stored
            // as 1 or 0 here.
            __insertionAdapterOfGameConfigEntity.insert(entity);
            __db.setTransactionSuccessful();
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.OK);
            }
        } catch (Exception throwable) {
            if (_sentry_tc != null) {
                _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tc.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            __db.endTransaction();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
        }
    }

    /**
     * Reads at most one game_params row for the package and returns null when there is none.
     */
    @Override
    public GameParamsEntity getParamsByPackage(final String packageName) {
        final ISpan currentSpan = Sentry.getSpan();
        final ISpan _sentry_tc = currentSpan != null ? currentSpan.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        final String _sql = "select * from game_params where package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The package name is bound into the pooled query before the cursor is opened.
        _statement.bindString(1, packageName);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final GameParamsEntity _result;
        try {
            try {
                // Only three columns are looked up, matching the three fields of GameParamsEntity.
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                final int _cursorIndexOfTotalPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_play_time");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                if (_cursor.moveToFirst()) {
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final long _tmpTotalPlayTime;
                    // Total play time comes back as a long, the type that bindLong wrote.
                    _tmpTotalPlayTime = _cursor.getLong(_cursorIndexOfTotalPlayTime);
                    final String _tmpSessionId;
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                    // The constructor takes the fields in the same order as the insert statement
                    // lists the columns.
                    _result = new GameParamsEntity(_tmpPackageName,_tmpTotalPlayTime,_tmpSessionId);
                } else {
                    _result = null;
                }
            } catch (Exception throwable) {
                if (_sentry_tc != null) {
                    _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tc.setThrowable(throwable);
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            _cursor.close();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
            _statement.release();
            throw throwable;
        }
        // On success the cursor is closed, the span is finished with OK and the query is released,
        // the same sequence as the other reads.
        _cursor.close();
        if (_sentry_tc != null) {
            _sentry_tc.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    /**
     * Looks up by game_id instead of package_name but otherwise matches getConfigByPackage: first
     * match or null, with the same column mapping and cleanup.
     */
    @Override
    public GameConfigEntity getConfigByGameId(final String gameId) {
        final ISpan _sentry_v1 = Sentry.getSpan();
        final ISpan _sentry_tc = _sentry_v1 != null ? _sentry_v1.startChild(
                "db", "com.lg.vspace.common.db.GameConfigDao") : null;
        final String _sql = "select * from game_config where game_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binds the game id, so only rows with that exact game_id value are matched.
        _statement.bindString(1, gameId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final GameConfigEntity _result;
        try {
            try {
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
                final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
                final int _cursorIndexOfArchiveConfigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_config_url");
                final int _cursorIndexOfAcceleratorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerator_status");
                final int _cursorIndexOfGoogleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "google_status");
                final int _cursorIndexOfPrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_status");
                final int _cursorIndexOfVa64Version = CursorUtil.getColumnIndexOrThrow(_cursor, "va_64_version");
                final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
                final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, "oaid");
                final int _cursorIndexOfHostVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "host_version");
                final int _cursorIndexOfHostChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "host_channel");
                final int _cursorIndexOfLaunchId = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_id");
                final int _cursorIndexOfRunInExt = CursorUtil.getColumnIndexOrThrow(_cursor, "run_in_ext");
                final int _cursorIndexOfLaunchTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lauch_timestamp");
                final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
                final int _cursorIndexOfTranslateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_status");
                // When several rows share the same game_id, only the first row the cursor returns
                // is converted.
                if (_cursor.moveToFirst()) {
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final String _tmpGameId;
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                    final String _tmpGameName;
                    _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
                    final String _tmpGameIcon;
                    _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
                    final String _tmpArchiveConfigUrl;
                    _tmpArchiveConfigUrl = _cursor.getString(_cursorIndexOfArchiveConfigUrl);
                    final boolean _tmpAcceleratorStatus;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfAcceleratorStatus);
                    _tmpAcceleratorStatus = _tmp != 0;
                    final boolean _tmpGoogleStatus;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfGoogleStatus);
                    _tmpGoogleStatus = _tmp_1 != 0;
                    final boolean _tmpPrivacyStatus;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPrivacyStatus);
                    _tmpPrivacyStatus = _tmp_2 != 0;
                    final String _tmpVa64Version;
                    _tmpVa64Version = _cursor.getString(_cursorIndexOfVa64Version);
                    final String _tmpDia;
                    _tmpDia = _cursor.getString(_cursorIndexOfDia);
                    final String _tmpGid;
                    _tmpGid = _cursor.getString(_cursorIndexOfGid);
                    final String _tmpOaid;
                    _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
                    final String _tmpHostVersion;
                    _tmpHostVersion = _cursor.getString(_cursorIndexOfHostVersion);
                    final String _tmpHostChannel;
                    _tmpHostChannel = _cursor.getString(_cursorIndexOfHostChannel);
                    final String _tmpLaunchId;
                    _tmpLaunchId = _cursor.getString(_cursorIndexOfLaunchId);
                    final boolean _tmpRunInExt;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRunInExt);
                    _tmpRunInExt = _tmp_3 != 0;
                    final long _tmpLaunchTimeStamp;
                    _tmpLaunchTimeStamp = _cursor.getLong(_cursorIndexOfLaunchTimeStamp);
                    final String _tmpEntrance;
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                    final boolean _tmpIsFirst;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsFirst);
                    _tmpIsFirst = _tmp_4 != 0;
                    final boolean _tmpTranslateStatus;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfTranslateStatus);
                    _tmpTranslateStatus = _tmp_5 != 0;
                    _result = new GameConfigEntity(_tmpPackageName,_tmpGameId,_tmpGameName,_tmpGameIcon,_tmpArchiveConfigUrl,_tmpAcceleratorStatus,_tmpGoogleStatus,_tmpPrivacyStatus,_tmpVa64Version,_tmpDia,_tmpGid,_tmpOaid,_tmpHostVersion,_tmpHostChannel,_tmpLaunchId,_tmpRunInExt,_tmpLaunchTimeStamp,_tmpEntrance,_tmpIsFirst,_tmpTranslateStatus);
                } else {
                    _result = null;
                }
            } catch (Exception throwable) {
                if (_sentry_tc != null) {
                    _sentry_tc.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tc.setThrowable(throwable);
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            _cursor.close();
            if (_sentry_tc != null) {
                _sentry_tc.finish();
            }
            _statement.release();
            throw throwable;
        }
        _cursor.close();
        if (_sentry_tc != null) {
            _sentry_tc.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }
}
