/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper for schema version
 * 2, whose delegate creates, drops and checks the LoginTokenEntity and UserInfoEntity tables. It
 * also hands out one DAO of each kind per database object. Each DAO is given this object, so both
 * run their statements and queries through it.
 */
package com.gh.gamecenter.login;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Built on first request and then reused; volatile so the unlocked read in the getter sees a
   * fully constructed DAO.
   */
  private volatile UserInfoDao _userInfoDao;

  private volatile LoginTokenDao _loginTokenDao;

  @Override
  protected SupportSQLiteOpenHelper b(DatabaseConfiguration configuration) {
    // The 2 is the schema version; the hash string passed last is the same one the create step
    // writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Both tokens are stored as text, the JSON that LoginTokenDao_Impl produces; only
        // loginType may be null.
        _db.c("CREATE TABLE IF NOT EXISTS `LoginTokenEntity` (`id` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `loginType` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`id` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `icon` TEXT, `gender` TEXT, `region` TEXT, `contact` TEXT, PRIMARY KEY(`id`))");
        // With a fixed id, INSERT OR REPLACE keeps a single hash row instead of adding one per
        // create.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e33c623a7bfcf31d0c263f43aebc29c0\")");
      }

      @Override
      public void a(SupportSQLiteDatabase _db) {
        _db.c("DROP TABLE IF EXISTS `LoginTokenEntity`");
        _db.c("DROP TABLE IF EXISTS `UserInfoEntity`");
      }

      @Override
      protected void d(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when none were registered, so each forwarding loop checks first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(SupportSQLiteDatabase _db) {
        // Stores the handle and sets up invalidation tracking before forwarding to callbacks, so
        // they run against a database already stored and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table and compares it with the TableInfo that
        // TableInfo.a returns for that table name. The shape covers column name, type, NOT NULL
        // flag and primary-key position. A mismatch throws rather than letting the DAOs read
        // unexpected columns.
        final HashMap<String, TableInfo.Column> _columnsLoginTokenEntity = new HashMap<String, TableInfo.Column>(4);
        // id is NOT NULL at primary-key position 1; the other columns use 0, meaning not part of
        // the key.
        _columnsLoginTokenEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLoginTokenEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0));
        _columnsLoginTokenEntity.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0));
        _columnsLoginTokenEntity.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTokenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTokenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginTokenEntity = new TableInfo("LoginTokenEntity", _columnsLoginTokenEntity, _foreignKeysLoginTokenEntity, _indicesLoginTokenEntity);
        final TableInfo _existingLoginTokenEntity = TableInfo.a(_db, "LoginTokenEntity");
        // For example, a stored table whose loginType column were NOT NULL would differ in one
        // flag and throw here.
        if (! _infoLoginTokenEntity.equals(_existingLoginTokenEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LoginTokenEntity(com.gh.gamecenter.entity.LoginTokenEntity).\n"
                  + " Expected:\n" + _infoLoginTokenEntity + "\n"
                  + " Found:\n" + _existingLoginTokenEntity);
        }
        // Same check for UserInfoEntity: only id is required, and the six other columns accept
        // null.
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsUserInfoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUserInfoEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserInfoEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsUserInfoEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserInfoEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsUserInfoEntity.put("contact", new TableInfo.Column("contact", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.a(_db, "UserInfoEntity");
        if (! _infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UserInfoEntity(com.gh.gamecenter.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
      }
    }, "e33c623a7bfcf31d0c263f43aebc29c0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Built through the factory carried in the configuration, so the database name and the
    // callback above reach the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker c() {
    // Names both tables so that changes to either can reach observers such as the LiveData in
    // UserInfoDao_Impl.
    return new InvalidationTracker(this, "LoginTokenEntity","UserInfoEntity");
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      // Locks on this object; the second null check stops two threads that both saw null from
      // creating separate DAOs.
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public LoginTokenDao getLoginTokenDao() {
    if (_loginTokenDao != null) {
      return _loginTokenDao;
    } else {
      synchronized(this) {
        if(_loginTokenDao == null) {
          _loginTokenDao = new LoginTokenDao_Impl(this);
        }
        return _loginTokenDao;
      }
    }
  }
}
