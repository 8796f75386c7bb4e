package app.room.dao;

import android.database.Cursor;

import app.room.converter.SignDataConverter;

import com.gh.gamecenter.entity.SignEntity;

import app.meta.m0_2;

import io.sentry.y_2;

import java.util.Collections;
import java.util.List;

import o3.a2_2;
import o3.v_2;
import o3.w_2;
import o3.x1_2;

import ra0.c3_2;
import ra0.y0_2;

import t3.a_2;
import t3.b_2;

import w3.j_2;

/**
 * DAO for SignEntity rows keyed by id. Writes and the lookup report to an optional Sentry span
 * that is skipped when no scope is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SignDaoImpl implements SignDao {
    public final x1_2 __db;

    public final w_2<SignEntity> __insertionAdapterOfSignEntity;

    public final v_2<SignEntity> __updateAdapterOfSignEntity;

    public SignDaoImpl(@m0_2 final x1_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSignEntity = new w_2<SignEntity>(__db) {
            @Override
            @m0_2
            public String e() {
                // A conflicting row is replaced rather than failing. Bind indices 1 to 7 follow
                // this column list.
                return "INSERT OR REPLACE INTO `SignEntity` (`id`,`experience`,`serialSign`,`coefficients`,`lastTime`,`title`,`data`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void i(@m0_2 j_2 statement, @m0_2 SignEntity entity) {
                statement.R3(1, entity.getId());
                statement.I4(2, entity.getExperience());
                statement.I4(3, entity.getSerialSign());
                statement.I4(4, entity.getCoefficients());
                statement.I4(5, entity.getLastTime());
                // title and data are bound without null checks, unlike the nullable text columns
                // of NewsDaoImpl.
                statement.R3(6, entity.getTitle());
                final String _tmp = SignDataConverter.signDataToString(entity.getData());
                statement.R3(7, _tmp);
            }
        };
        this.__updateAdapterOfSignEntity = new v_2<SignEntity>(__db) {
            @Override
            @m0_2
            public String e() {
                // id appears twice, at index 1 in SET and index 8 in WHERE. Both get the same
                // value, so the row keeps its id.
                return "UPDATE OR REPLACE `SignEntity` SET `id` = ?,`experience` = ?,`serialSign` = ?,`coefficients` = ?,`lastTime` = ?,`title` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void i(@m0_2 j_2 statement, @m0_2 SignEntity entity) {
                statement.R3(1, entity.getId());
                statement.I4(2, entity.getExperience());
                statement.I4(3, entity.getSerialSign());
                statement.I4(4, entity.getCoefficients());
                statement.I4(5, entity.getLastTime());
                statement.R3(6, entity.getTitle());
                final String _tmp = SignDataConverter.signDataToString(entity.getData());
                statement.R3(7, _tmp);
                statement.R3(8, entity.getId());
            }
        };
    }

    @Override
    public void insert(final SignEntity signEntity) {
        // Optional Sentry child span tracing this database operation
        final y0_2 _scope = c3_2.G();
        final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfSignEntity.k(signEntity);
            __db.Q();
            if (hlMap != null) hlMap.e(y_2.OK);
        } catch (Exception _ex) {
            if (hlMap != null) {
                hlMap.e(y_2.INTERNAL_ERROR);
                hlMap.y(_ex);
            }
            throw _ex;
        } finally {
            __db.k();
            if (hlMap != null) hlMap.c();
        }
    }

    @Override
    public SignEntity findById(final String id) {
        final y0_2 _scope = c3_2.G();
        final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        // Only the first matching row is read. With no match the method returns null.
        final String _sql = "select * from SignEntity where id = ?";
        final a2_2 _statement = a2_2.d(_sql, 1);
        _statement.R3(1, id);
        __db.d();
        final Cursor _cursor = b_2.f(__db, _statement, false, null);
        final SignEntity _result;
        try {
            try {
                final int _cursorIndexOfId = a_2.e(_cursor, "id");
                final int _cursorIndexOfExperience = a_2.e(_cursor, "experience");
                final int _cursorIndexOfSerialSign = a_2.e(_cursor, "serialSign");
                final int _cursorIndexOfCoefficients = a_2.e(_cursor, "coefficients");
                final int _cursorIndexOfLastTime = a_2.e(_cursor, "lastTime");
                final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
                final int _cursorIndexOfData = a_2.e(_cursor, "data");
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
                    // title and data are read without isNull checks, and the data string goes
                    // straight to parseSignData.
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    _result.setTitle(_tmpTitle);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfData);
                    _result.setData(SignDataConverter.parseSignData(_tmp));
                } else {
                    _result = null;
                }
            } catch (Exception _ex) {
                if (hlMap != null) {
                    hlMap.e(y_2.INTERNAL_ERROR);
                    hlMap.y(_ex);
                }
                throw _ex;
            }
        } catch (Throwable _failure) {
            // The cursor and statement are released on failure too, because this statement serves
            // a single query.
            _cursor.close();
            if (hlMap != null) hlMap.c();
            _statement.w();
            throw _failure;
        }
        // On success the span is finished with an explicit OK status
        _cursor.close();
        if (hlMap != null) hlMap.z(y_2.OK);
        _statement.w();
        return _result;
    }

    @Override
    public int update(final SignEntity signEntity) {
        final y0_2 _scope = c3_2.G();
        final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.SignDao") : null;
        __db.d();
        __db.e();
        try {
            // The returned count comes from the single adapter call. The interface exposes it as
            // int.
            int _total = 0;
            _total += __updateAdapterOfSignEntity.j(signEntity);
            __db.Q();
            if (hlMap != null) hlMap.e(y_2.OK);
            return _total;
        } catch (Exception _ex) {
            if (hlMap != null) {
                hlMap.e(y_2.INTERNAL_ERROR);
                hlMap.y(_ex);
            }
            throw _ex;
        } finally {
            __db.k();
            if (hlMap != null) hlMap.c();
        }
    }

    @m0_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
