/*
 * Maps UserInfoEntity objects to rows of the UserInfoEntity table, with all seven columns stored
 * as plain text. Writes go through three adapters built in the constructor. Each write is wrapped
 * between __db.f() and __db.g(), with __db.h() reached only after the adapter returns. observeById
 * instead returns LiveData whose compute step creates a table observer the first time it runs.
 * That observer calls the LiveData's b() whenever it is notified.
 */
package com.gh.gamecenter.login;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.gh.gamecenter.login.entity.UserInfoEntity;

import java.util.Set;

public class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfoEntity;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: saving a profile with an existing id overwrites that row, so insert also
    // acts as an upsert.
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `UserInfoEntity`(`id`,`userId`,`name`,`icon`,`gender`,`region`,`contact`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // Every column is bound as text or NULL, and the seven placeholders follow the column
        // order in the SQL string above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getContact() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContact());
        }
      }
    };
    this.__deletionAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String a() {
        // Deletion uses only the id; the entity's other field values make no difference.
        return "DELETE FROM `UserInfoEntity` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String a() {
        // Eight placeholders: seven new column values, then the id again for the WHERE clause.
        return "UPDATE OR REPLACE `UserInfoEntity` SET `id` = ?,`userId` = ?,`name` = ?,`icon` = ?,`gender` = ?,`region` = ?,`contact` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getContact() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContact());
        }
        // Placeholder 8 repeats getId(), so the SET id writes back the same value; for id "u1",
        // the row with id "u1" is rewritten.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(UserInfoEntity entity) {
    // g() sits in finally, so it runs whether or not the adapter throws; h() is reached only when
    // the adapter returned.
    __db.f();
    try {
      long _result = __insertionAdapterOfUserInfoEntity.a(entity);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(UserInfoEntity entity) {
    __db.f();
    try {
      __deletionAdapterOfUserInfoEntity.handle(entity);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public int update(UserInfoEntity entity) {
    // Returns 0 when no row has the entity's id and 1 when one does, since id is the primary key.
    int _total = 0;
    __db.f();
    try {
      _total +=__updateAdapterOfUserInfoEntity.handle(entity);
      __db.h();
      return _total;
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<UserInfoEntity> observeById(String id) {
    final String _sql = "select * from UserInfoEntity where id = ?";
    // The statement is acquired and bound once, here, and then reused by every compute of the
    // LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<UserInfoEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserInfoEntity c() {
        // The observer is created on the first compute and passed to __db.i().b(); the null check
        // stops later computes from passing another.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("UserInfoEntity") {
            @Override
            public void a(@NonNull Set<String> tables) {
              // Any notification for UserInfoEntity calls the LiveData's own b(), whatever tables
              // the set holds.
              b();
            }
          };
          __db.i().b(_observer);
        }
        // The query runs on each compute, so a compute that follows the row's deletion yields
        // null.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name on each compute, before any value is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
          final UserInfoEntity _result;
          // With id as the primary key, at most one row matches; no row gives null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
            _result.setContact(_cursor.getString(_cursorIndexOfContact));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per compute; the statement stays bound for the next compute.
          _cursor.close();
        }
      }

      // The query is released only when this LiveData source is collected
      @Override
      protected void finalize() {
        _statement.b();
      }
    }.a();
  }
}
