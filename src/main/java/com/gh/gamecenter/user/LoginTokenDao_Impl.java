/*
 * Implements LoginTokenDao over the LoginTokenEntity table, which has four columns: id,
 * accessToken, refreshToken and loginType. The constructor builds three adapters on the shared
 * RoomDatabase. Each adapter pairs an SQL string with a binder that copies entity getters into
 * positional placeholders, and both token fields pass through TokenTypeConverter on the way in and
 * on the way out. delete hands the entity to the deletion adapter between calls on the database.
 * findById runs a one-parameter select and rebuilds at most one entity from the first cursor row.
 */
package com.gh.gamecenter.user;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.entity.LoginTokenEntity;

@SuppressWarnings("unchecked")
public final class LoginTokenDao_Impl implements LoginTokenDao {
  /**
   * Shared database handle: all three adapters are built over it, and both DAO methods call into
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLoginTokenEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginTokenEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoginTokenEntity;

  public LoginTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row whose unique key collides with an existing row replaces that
    // row instead of failing. The binder fills placeholders 1 to 4 in the column order of the SQL
    // string, so a change to the column list must be made here at the same index.
    this.__insertionAdapterOfLoginTokenEntity = new EntityInsertionAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `LoginTokenEntity`(`id`,`accessToken`,`refreshToken`,`loginType`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        // Each nullable field takes the index-only call when it is null, and the index-and-value
        // call otherwise.
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        final String _tmp;
        // Tokens are not bound directly: TokenTypeConverter turns each one into a string, and a
        // null string takes the index-only branch like any other null field.
        _tmp = TokenTypeConverter.toTokenString(value.getAccessToken());
        if (_tmp == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TokenTypeConverter.toTokenString(value.getRefreshToken());
        if (_tmp_1 == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmp_1);
        }
        if (value.getLoginType() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getLoginType());
        }
      }
    };
    // Only id is bound, so the other fields of the passed entity have no effect on which row is
    // removed.
    this.__deletionAdapterOfLoginTokenEntity = new EntityDeletionOrUpdateAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `LoginTokenEntity` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
      }
    };
    // SET id takes the same value the WHERE clause matches on. For example, an entity with id "u1"
    // binds "u1" at both 1 and 5, so the row keeps its key while the other three columns are
    // overwritten. OR REPLACE makes a uniqueness conflict remove the conflicting row instead of
    // aborting.
    this.__updateAdapterOfLoginTokenEntity = new EntityDeletionOrUpdateAdapter<LoginTokenEntity>(__db) {
      @Override
      public String a() {
        return "UPDATE OR REPLACE `LoginTokenEntity` SET `id` = ?,`accessToken` = ?,`refreshToken` = ?,`loginType` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, LoginTokenEntity value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        final String _tmp;
        _tmp = TokenTypeConverter.toTokenString(value.getAccessToken());
        if (_tmp == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TokenTypeConverter.toTokenString(value.getRefreshToken());
        if (_tmp_1 == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmp_1);
        }
        if (value.getLoginType() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getLoginType());
        }
        // binds the id again for the WHERE clause
        if (value.getId() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getId());
        }
      }
    };
  }

  @Override
  public void delete(LoginTokenEntity token) {
    __db.g();
    // The try/finally makes h() run whether or not the adapter call throws, while j() is reached
    // only after that call returns normally.
    try {
      __deletionAdapterOfLoginTokenEntity.a(token);
      __db.j();
    } finally {
      __db.h();
    }
  }

  @Override
  public LoginTokenEntity findById(String userId) {
    final String _sql = "select * from LoginTokenEntity where id = ?";
    // The query is created with one argument slot, matching the single placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, userId);
    }
    final Cursor _cursor = __db.a(_statement);
    try {
      // Columns are found by name rather than by position, so a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
      final LoginTokenEntity _result;
      // Only the first row is read, and an empty result yields null, so callers must handle the
      // case where no token record exists.
      if(_cursor.moveToFirst()) {
        _result = new LoginTokenEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAccessToken);
        // Reverses the write-side conversion: the stored string goes back through
        // TokenTypeConverter.toToken.
        _result.setAccessToken(com.gh.gamecenter.user.TokenTypeConverter.toToken(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(com.gh.gamecenter.user.TokenTypeConverter.toToken(_tmp_1));
        _result.setLoginType(_cursor.getString(_cursorIndexOfLoginType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is closed even when a column lookup throws, and a()
      // on the query runs after it.
      _cursor.close();
      _statement.a();
    }
  }
}
