package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.gh.vspace.db.VGameEntity;

import app.meta.m0_2;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o3.a2_2;
import o3.g2_2;
import o3.w_2;
import o3.x1_2;

import download.DownloadEntity;

import ra0.c3_2;
import ra0.y0_2;

import t3.a_2;
import t3.b_2;

import w3.j_2;

import stateflow.i_2;

/**
 * Maps v_game rows. downloadEntity is stored as one JSON text column through VGameConverter in
 * both directions.
 */
public final class VGameDaoImpl implements app.db.VGameDao {
    public final x1_2 __db;
    public final VGameConverter __converter;

    public final w_2<VGameEntity> __insertionAdapterOfVGameEntity;
    public final g2_2 __preparedStmtOfDeleteByPackageName;

    public VGameDaoImpl(@m0_2 final x1_2 __db) {
        // One converter instance is shared by insert and by both reads.
        this.__converter = new VGameConverter();
        this.__db = __db;
        this.__insertionAdapterOfVGameEntity = new w_2<VGameEntity>(__db) {
            @Override
            @m0_2
            public String e() {
                return "INSERT OR REPLACE INTO `v_game` (`packageName`,`downloadEntity`) VALUES (?,?)";
            }

            @Override
            public void i(@m0_2 final j_2 stmt,
                          @m0_2 final com.gh.vspace.db.VGameEntity value) {
                stmt.R3(1, value.getPackageName());
                final String _tmp;
                // Stored as toJson output, but fromJson rebuilds the entity from the values' text
                // rather than their keys, so field values need not round-trip.
                _tmp = __converter.toJson(value.getDownloadEntity());
                stmt.R3(2, _tmp);
            }
        };
        this.__preparedStmtOfDeleteByPackageName = new g2_2(__db) {
            @Override
            @m0_2
            public String e() {
                final String _query = "DELETE FROM v_game WHERE packageName = ?";
                return _query;
            }
        };
    }

    @m0_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final com.gh.vspace.db.VGameEntity VGameEntity) {
        y0_2 _parentSpan_insert = c3_2.G();
        y0_2 _childSpan_insert = null;
        if (_parentSpan_insert != null) {
            _childSpan_insert =
                    _parentSpan_insert.M("db", "com.gh.vspace.db.VGameDao");
        }
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfVGameEntity.k(VGameEntity);
            __db.Q();
            if (_childSpan_insert != null) {
                _childSpan_insert.e(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_insert != null) {
                _childSpan_insert.e(SpanStatus.INTERNAL_ERROR);
                _childSpan_insert.y(_ex);
            }
            throw _ex;
        } finally {
            __db.k();
            if (_childSpan_insert != null) {
                _childSpan_insert.c();
            }
        }
    }

    @Override
    public void deleteByPackageName(final String packageName) {
        y0_2 _parentSpan_deleteByPackageName = c3_2.G();
        y0_2 _childSpan_deleteByPackageName = null;
        if (_parentSpan_deleteByPackageName != null) {
            _childSpan_deleteByPackageName =
                    _parentSpan_deleteByPackageName.M("db", "com.gh.vspace.db.VGameDao");
        }
        __db.d();
        final j_2 _stmt = __preparedStmtOfDeleteByPackageName.b();
        int _argIndex = 1;
        // The single placeholder takes packageName at index 1 before e() runs.
        _stmt.R3(_argIndex, packageName);
        __db.e();
        try {
            _stmt.q0();
            __db.Q();
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.e(SpanStatus.OK);
            }
        } catch (final java.lang.Exception _ex) {
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.e(SpanStatus.INTERNAL_ERROR);
                _childSpan_deleteByPackageName.y(_ex);
            }
            throw _ex;
        } finally {
            __db.k();
            if (_childSpan_deleteByPackageName != null) {
                _childSpan_deleteByPackageName.c();
            }
        }
        __preparedStmtOfDeleteByPackageName.h(_stmt);
    }

    @Override
    public i_2<List<com.gh.vspace.db.VGameEntity>> observeAll() {
        final String _sql = "SELECT * FROM v_game";
        final a2_2 _statement = a2_2.d(_sql, 0);
        // CoroutinesRoom.createFlow re-runs call() whenever v_game is invalidated, so each
        // emission is a fresh full read of the table.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"v_game"},
                new Callable<List<com.gh.vspace.db.VGameEntity>>() {
            @Override
            @m0_2
            public List<com.gh.vspace.db.VGameEntity> call() throws Exception {
                // A span is opened for every query run, not once for the flow.
                y0_2 _parentSpan_observeAll = c3_2.G();
                y0_2 _childSpan_observeAll = null;
                if (_parentSpan_observeAll != null) {
                    _childSpan_observeAll =
                            _parentSpan_observeAll.M("db", "com.gh.vspace.db.VGameDao");
                }
                final Cursor _cursor = b_2.f(__db, _statement, false, null);
                final List<com.gh.vspace.db.VGameEntity> _result;
                try {
                    try {
                        final int _cursorIndexOfPackageName = a_2.e(_cursor, "packageName");
                        final int _cursorIndexOfDownloadEntity = a_2.e(_cursor, "downloadEntity");
                        _result = new ArrayList<com.gh.vspace.db.VGameEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final com.gh.vspace.db.VGameEntity _item;
                            final String _tmpPackageName;
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                            final DownloadEntity _tmpDownloadEntity;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfDownloadEntity);
                            // A row whose text is not a JSON object makes fromJson throw. The
                            // throw passes through the catch below and fails that emission.
                            _tmpDownloadEntity = __converter.fromJson(_tmp);
                            _item = new com.gh.vspace.db.VGameEntity(_tmpPackageName, _tmpDownloadEntity);
                            _result.add(_item);
                        }
                    } catch (final java.lang.Exception _ex) {
                        if (_childSpan_observeAll != null) {
                            _childSpan_observeAll.e(SpanStatus.INTERNAL_ERROR);
                            _childSpan_observeAll.y(_ex);
                        }
                        throw _ex;
                    }
                } catch (final Throwable _t) {
                    // On any Throwable the cursor is closed and the span ended before rethrowing.
                    // _statement is kept, because later runs reuse it.
                    _cursor.close();
                    if (_childSpan_observeAll != null) {
                        _childSpan_observeAll.c();
                    }
                    throw _t;
                }
                _cursor.close();
                if (_childSpan_observeAll != null) {
                    _childSpan_observeAll.z(SpanStatus.OK);
                }
                return _result;
            }

            // The statement is shared by every call() run, so w() is called only here, not after
            // each query.
            @Override
            public void finalize() {
                _statement.w();
            }
        });
    }

    @Override
    public List<com.gh.vspace.db.VGameEntity> getAll() {
        y0_2 _parentSpan_getAll = c3_2.G();
        y0_2 _childSpan_getAll = null;
        if (_parentSpan_getAll != null) {
            _childSpan_getAll =
                    _parentSpan_getAll.M("db", "com.gh.vspace.db.VGameDao");
        }
        // Same query as observeAll, but run once per call. The statement is released with w() on
        // both the success and failure paths.
        final String _sql = "SELECT * FROM v_game";
        final a2_2 _statement = a2_2.d(_sql, 0);
        __db.d();
        final Cursor _cursor = b_2.f(__db, _statement, false, null);
        final List<com.gh.vspace.db.VGameEntity> _result;
        try {
            try {
                final int _cursorIndexOfPackageName = a_2.e(_cursor, "packageName");
                final int _cursorIndexOfDownloadEntity = a_2.e(_cursor, "downloadEntity");
                _result = new ArrayList<com.gh.vspace.db.VGameEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final com.gh.vspace.db.VGameEntity _item;
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final DownloadEntity _tmpDownloadEntity;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfDownloadEntity);
                    _tmpDownloadEntity = __converter.fromJson(_tmp);
                    _item = new com.gh.vspace.db.VGameEntity(_tmpPackageName, _tmpDownloadEntity);
                    _result.add(_item);
                }
            } catch (final java.lang.Exception _ex) {
                if (_childSpan_getAll != null) {
                    _childSpan_getAll.e(SpanStatus.INTERNAL_ERROR);
                    _childSpan_getAll.y(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_childSpan_getAll != null) {
                _childSpan_getAll.c();
            }
            _statement.w();
            throw _t;
        }
        _cursor.close();
        if (_childSpan_getAll != null) {
            _childSpan_getAll.z(SpanStatus.OK);
        }
        _statement.w();
        return _result;
    }
}
