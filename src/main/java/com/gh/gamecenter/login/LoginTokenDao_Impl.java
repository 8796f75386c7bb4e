/*
 * Maps LoginTokenEntity objects to rows of the LoginTokenEntity table. Three adapters, built once
 * in the constructor, hold the SQL and bind an entity's fields to its placeholders. Each write
 * method wraps its adapter call between __db.f() and __db.g(), calling __db.h() only after the
 * adapter returns. Both token objects pass through TokenTypeConverter: they are stored as JSON
 * text and parsed back on read.
 */
package com.gh.gamecenter.login;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.TokenEntity;

public class LoginTokenDao_Impl implements LoginTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLoginTokenEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginTokenEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoginTokenEntity;

  public LoginTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting an id that already exists overwrites that row instead of
    // failing.
    this.__insertionAdapterOfLoginTokenEntity = new EntityInsertionAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `LoginTokenEntity`(`id`,`accessToken`,`refreshToken`,`loginType`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The token object is written as its Gson JSON text, so its fields live inside one column
        // rather than in columns of their own.
        _tmp = TokenTypeConverter.toJson(value.getAccessToken());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TokenTypeConverter.toJson(value.getRefreshToken());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginType());
        }
      }
    };
    this.__deletionAdapterOfLoginTokenEntity = new EntityDeletionOrUpdateAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        // Only the id selects the row; the entity's other fields play no part.
        return "DELETE FROM `LoginTokenEntity` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLoginTokenEntity = new EntityDeletionOrUpdateAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        // The id appears twice, as the new value at placeholder 1 and as the row selector at
        // placeholder 5, and both come from the same getId().
        return "UPDATE OR REPLACE `LoginTokenEntity` SET `id` = ?,`accessToken` = ?,`refreshToken` = ?,`loginType` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = TokenTypeConverter.toJson(value.getAccessToken());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TokenTypeConverter.toJson(value.getRefreshToken());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginType());
        }
        // Placeholder 5 feeds the WHERE clause; for id "a" the statement rewrites the row whose id
        // is "a" and leaves its id unchanged.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(LoginTokenEntity entity) {
    // If the adapter throws, h() is skipped, but g() still runs in finally, so every f() here is
    // matched by a g().
    __db.f();
    try {
      long _result = __insertionAdapterOfLoginTokenEntity.a(entity);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(LoginTokenEntity entity) {
    __db.f();
    try {
      __deletionAdapterOfLoginTokenEntity.handle(entity);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public int update(LoginTokenEntity entity) {
    // _total starts at 0, so an entity whose id matches no row yields 0, and one whose id matches
    // yields 1.
    int _total = 0;
    __db.f();
    try {
      _total +=__updateAdapterOfLoginTokenEntity.handle(entity);
      __db.h();
      return _total;
    } finally {
      __db.g();
    }
  }

  @Override
  public LoginTokenEntity findById(String id) {
    // A single placeholder; a null id is bound as NULL, which "id = ?" never matches in SQL, so
    // that lookup returns null.
    final String _sql = "select * from LoginTokenEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name before reading, so the column order of select *
      // doesn't matter.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
      final LoginTokenEntity _result;
      // id is the primary key, so at most one row matches; with none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new LoginTokenEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final TokenEntity _tmp;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAccessToken);
        // Parses the stored JSON text back into a TokenEntity with Gson.
        _tmp = TokenTypeConverter.fromJson(_tmp_1);
        _result.setAccessToken(_tmp);
        final TokenEntity _tmp_2;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRefreshToken);
        _tmp_2 = TokenTypeConverter.fromJson(_tmp_3);
        _result.setRefreshToken(_tmp_2);
        _result.setLoginType(_cursor.getString(_cursorIndexOfLoginType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement passed to b() even when reading a column throws.
      _cursor.close();
      _statement.b();
    }
  }
}
