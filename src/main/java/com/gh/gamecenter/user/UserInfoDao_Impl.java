/*
 * Implements UserInfoDao over the UserInfoEntity table, which has twelve columns from id to auth.
 * The constructor builds three adapters on the shared RoomDatabase that copy entity getters into
 * positional placeholders, with idCard and auth passing through converter instances held by this
 * object. delete runs the deletion adapter between calls on the database. observeById binds the id
 * once and returns a ComputableLiveData. The c() method of that live data registers a table
 * observer on its first run and, on every run, maps the first row of the query result back into an
 * entity, or returns null when no row matches.
 */
package com.gh.gamecenter.user;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.entity.AuthConverter;
import com.gh.gamecenter.entity.IdCardTypeConverter;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase database;

  /**
   * One converter instance is shared by the write binders and the read path, so idCard is written
   * with toIdCardString and read back with toIdCard on the same object.
   */
  private final IdCardTypeConverter idCardConverter = new IdCardTypeConverter();

  /**
   * toAuth produces the string stored in the auth column, and fromAuth turns that string back into
   * the entity value when reading.
   */
  private final AuthConverter authConverter = new AuthConverter();

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public UserInfoDao_Impl(RoomDatabase database) {
    super();
    this.database = database;
    // Placeholders 1 to 12 follow the column list in the SQL string, so a new field must be added
    // to the SQL and to this binder at the same index. OR REPLACE swaps out a row whose unique key
    // collides instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `UserInfoEntity`(`id`,`userId`,`name`,`icon`,`gender`,`region`,`contact`,`qq`,`mobile`,`introduce`,`idCard`,`auth`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // The ten plain string fields share one pattern: the index-only call when the value is
        // null, the index-and-value call otherwise.
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getIcon());
        }
        if (value.getGender() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getGender());
        }
        if (value.getRegion() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getRegion());
        }
        if (value.getContact() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getContact());
        }
        if (value.getQq() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getQq());
        }
        if (value.getMobile() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getMobile());
        }
        if (value.getIntroduce() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.getIntroduce());
        }
        final String _tmp;
        // idCard is converted to a string before binding, and a null conversion result is handled
        // the same way as a null field.
        _tmp = idCardConverter.toIdCardString(value.getIdCard());
        if (_tmp == null) {
          stmt.a(11);
        } else {
          stmt.a(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = authConverter.toAuth(value.getAuth());
        if (_tmp_1 == null) {
          stmt.a(12);
        } else {
          stmt.a(12, _tmp_1);
        }
      }
    };
    // Only id is bound, so rows are removed by id alone, whatever the other fields hold.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(database) {
      @Override
      public String a() {
        return "DELETE FROM `UserInfoEntity` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
      }
    };
    // There are thirteen placeholders: the twelve SET values in column order, then id for the
    // WHERE clause. Because SET id takes the same value, the row keeps its id while the other
    // eleven columns are overwritten.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(database) {
      @Override
      public String a() {
        return "UPDATE OR REPLACE `UserInfoEntity` SET `id` = ?,`userId` = ?,`name` = ?,`icon` = ?,`gender` = ?,`region` = ?,`contact` = ?,`qq` = ?,`mobile` = ?,`introduce` = ?,`idCard` = ?,`auth` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getIcon());
        }
        if (value.getGender() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getGender());
        }
        if (value.getRegion() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getRegion());
        }
        if (value.getContact() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getContact());
        }
        if (value.getQq() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getQq());
        }
        if (value.getMobile() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getMobile());
        }
        if (value.getIntroduce() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.getIntroduce());
        }
        final String _tmp;
        _tmp = idCardConverter.toIdCardString(value.getIdCard());
        if (_tmp == null) {
          stmt.a(11);
        } else {
          stmt.a(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = authConverter.toAuth(value.getAuth());
        if (_tmp_1 == null) {
          stmt.a(12);
        } else {
          stmt.a(12, _tmp_1);
        }
        // binds the id again for the WHERE clause
        if (value.getId() == null) {
          stmt.a(13);
        } else {
          stmt.a(13, value.getId());
        }
      }
    };
  }

  @Override
  public void delete(UserInfoEntity user) {
    database.g();
    // The try/finally makes h() run even if the adapter call throws, while j() runs only after
    // that call returns normally.
    try {
      deletionAdapter.a(user);
      database.j();
    } finally {
      database.h();
    }
  }

  @Override
  public LiveData<UserInfoEntity> observeById(String userId) {
    final String _sql = "select * from UserInfoEntity where id = ?";
    // The statement is bound once here and reused by every later recomputation, so the observed id
    // is fixed for the life of the returned live data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, userId);
    }
    // The anonymous subclass keeps a reference to _statement and database, so each run of c()
    // executes the same bound query again.
    return new ComputableLiveData<UserInfoEntity>(database.i()) {
      // This field is held per live-data instance, so the null check below creates and registers
      // exactly one observer for each returned live data.
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserInfoEntity c() {
        // registers once so that changes to the table recompute the value
        if (_observer == null) {
          // The observer is built for the UserInfoEntity table name, and its callback calls b()
          // whatever set of table names it receives.
          _observer = new InvalidationTracker.Observer("UserInfoEntity") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          database.k().b(_observer);
        }
        // Each run opens a fresh cursor on the same bound statement. The finally block below
        // closes only the cursor and leaves _statement open, because later runs reuse it.
        final Cursor _cursor = database.a(_statement);
        try {
          // Columns are looked up by name on every run, and a missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
          final int _cursorIndexOfQq = _cursor.getColumnIndexOrThrow("qq");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
          final int _cursorIndexOfIdCard = _cursor.getColumnIndexOrThrow("idCard");
          final int _cursorIndexOfAuth = _cursor.getColumnIndexOrThrow("auth");
          final UserInfoEntity _result;
          // Only the first matching row is mapped; when no row matches, null becomes the live-data
          // value.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
            _result.setContact(_cursor.getString(_cursorIndexOfContact));
            _result.setQq(_cursor.getString(_cursorIndexOfQq));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setIntroduce(_cursor.getString(_cursorIndexOfIntroduce));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIdCard);
            // idCard and auth are read back through the same converter instances used by the write
            // binders.
            _result.setIdCard(idCardConverter.toIdCard(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAuth);
            _result.setAuth(authConverter.fromAuth(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a column or mapping the row throws.
          _cursor.close();
        }
      }

      // the query is released only once the live data is collected
      @Override
      protected void finalize() {
        _statement.a();
      }
    }.a();
  }
}
