/*
 * Implements AppDatabase on the Room library. It supplies an open helper that creates, drops and
 * checks ten tables, an invalidation tracker over the same ten table names, a routine that empties
 * every table, and DAO objects built on first use. When the file is opened, the RoomOpenHelper
 * built in createOpenHelper calls createAllTables for a new file. For an older file it runs
 * migrations, then onPostMigrate and onValidateSchema, and it ends with onOpen, which stores the
 * handle and sets up the tracker. The ten table names are written out separately in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means editing all five lists together. Each DAO getter builds its
 * implementation once and afterwards returns that same instance.
 */
package com.gh.gamecenter.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.room.dao.AnswerDao;
import app.room.dao.AnswerDaoImpl;
import app.room.dao.CommentDraftDao;
import app.room.dao.CommentDraftDaoImpl;
import app.room.dao.ForumDao;
import app.room.dao.ForumDaoImpl;
import app.room.dao.GameCollectionDraftDao;
import app.room.dao.GameCollectionDraftDaoImpl;
import app.room.dao.HomePluggableFilterDao;
import app.room.dao.HomePluggableFilterDaoImpl;
import app.room.dao.SignDao;
import app.room.dao.SignDaoImpl;
import app.room.dao.SimulatorGameDaoImpl;
import app.room.dao.SimulatorGameRecordDao;
import app.room.dao.UploadDao;
import app.room.dao.UploadDaoImpl;
import videolog.VideoRecordDao;
import videolog.VideoRecordDaoImpl;
import app.packagefilter.PackageFilterDao;
import app.packagefilter.PackageFilterDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Supplies the open helper, invalidation tracker, clear routine and DAO instances that callers
 * reach through AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the ten DAO fields starts null, and its getter assigns it only while it is still null,
   * under the lock on this object. Because the fields are volatile, the getter's unlocked first
   * read sees a fully constructed DAO even when another thread wrote it.
   */
  public volatile SignDao _signDao;

  public volatile AnswerDao _answerDao;

  public volatile UploadDao _uploadDao;

  public volatile CommentDraftDao _commentDraftDao;

  public volatile HomePluggableFilterDao _homePluggableFilterDao;

  public volatile VideoRecordDao _videoRecordDao;

  public volatile SimulatorGameRecordDao _simulatorGameRecordDao;

  public volatile ForumDao _forumDao;

  public volatile GameCollectionDraftDao _gameCollectionDraftDao;

  public volatile PackageFilterDao _packageFilterDao;

  // Creates, validates and drops the tables of schema version 23.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // In this callback, createAllTables creates all tables, dropAllTables drops them and then calls the mCallbacks entries, and onValidateSchema
    // checks each live table against the column lists it builds.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      // Room calls this for a file with no schema, and again after dropAllTables when an upgrade
      // falls back to destroying the data. Each table's columns, NOT NULL flags and primary key
      // here must match the TableInfo that onValidateSchema builds for it, or validation fails
      // after the next migration.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table already exists, so createAllTables can run
        // again on the same file without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SignEntity` (`id` TEXT NOT NULL, `experience` INTEGER NOT NULL, `serialSign` INTEGER NOT NULL, `coefficients` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `title` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        // An insert that binds null to a NOT NULL column such as images or content fails with a
        // constraint error. In this table, time is the only INTEGER column that accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnswerEntity` (`primaryKey` TEXT NOT NULL, `communityId` TEXT, `orderTag` INTEGER NOT NULL, `id` TEXT, `sequenceId` TEXT, `brief` TEXT, `articleTitle` TEXT, `images` TEXT NOT NULL, `imagesInfo` TEXT NOT NULL, `videos` TEXT NOT NULL, `vote` INTEGER NOT NULL, `user` TEXT NOT NULL, `questions` TEXT NOT NULL, `communityName` TEXT, `commentCount` INTEGER NOT NULL, `active` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` INTEGER, `des` TEXT NOT NULL, `url` TEXT NOT NULL, `videoInfo` TEXT NOT NULL, `poster` TEXT NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        // uploadFilePath is the primary key, so the table holds at most one row per file path.
        // Every other column except fileMD5 is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadEntity` (`uploadFilePath` TEXT NOT NULL, `fileMD5` TEXT, `domain` TEXT NOT NULL, `key` TEXT NOT NULL, `success` INTEGER NOT NULL, PRIMARY KEY(`uploadFilePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentDraft` (`id` TEXT NOT NULL, `draft` TEXT NOT NULL, `pictureList` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomePluggableFilterEntity` (`pkgName` TEXT NOT NULL, `tag` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoRecord` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SimulatorGameRecordEntity` (`id` TEXT NOT NULL, `icon` TEXT, `iconSubscript` TEXT, `name` TEXT, `brief` TEXT, `tag` TEXT, `isDorsaniaExist` INTEGER NOT NULL, `tagStyle` TEXT NOT NULL, `orderTag` INTEGER NOT NULL, `des` TEXT, `apk` TEXT, `apkNormal` TEXT, `simulatorType` TEXT NOT NULL, `simulator` TEXT, `category` TEXT NOT NULL, `isRecentlyPlayed` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ForumEntity` (`id` TEXT NOT NULL, `game` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `isFollow` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `orderTag` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `type` TEXT NOT NULL, `me` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameCollectionDraft` (`primaryKey` TEXT NOT NULL, `tags` TEXT, `games` TEXT, `activityTags` TEXT, `title` TEXT NOT NULL, `intro` TEXT NOT NULL, `cover` TEXT NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        // The only column is also the primary key, so each package name can be stored just once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilterPackageNameEntity` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // RoomOpenHelper reads identity_hash from this table each time the file is opened and
        // compares it with the hashes given to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is an INTEGER PRIMARY KEY fixed at 42, so INSERT OR REPLACE keeps exactly one row
        // in room_master_table. The hash written here must stay identical to the first hash string
        // passed to RoomOpenHelper below, so change both together or neither.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cdf6c92b3ccb2530765e3c6bb666aeb')");
      }

      // Room calls this when an upgrade has no migration path and destructive fallback is enabled.
      // Only the ten data tables are dropped. room_master_table stays, and its single row is
      // overwritten when createAllTables runs next.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SignEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnswerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentDraft`");
        _db.execSQL("DROP TABLE IF EXISTS `HomePluggableFilterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `SimulatorGameRecordEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ForumEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GameCollectionDraft`");
        _db.execSQL("DROP TABLE IF EXISTS `FilterPackageNameEntity`");
        // When mCallbacks is null, only the drops run. The size is read once before the loop, so entries
        // added to mCallbacks while it runs are not visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback sees the file after the drops and before createAllTables rebuilds the
            // tables.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // For a brand-new file, RoomOpenHelper calls this after createAllTables has built the tables
      // and written the hash, so callbacks already see the full schema.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Only the mCallbacks entries are called here; no SQL is executed, and a null mCallbacks makes this a no-op.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current. It is
      // the last delegate step, so the schema checks have already passed when the callbacks run.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and the mCallbacks entries run, so anything they reach through mDatabase sees
        // this same handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after the migration steps and before onValidateSchema. DBUtil.dropFtsSyncTriggers
      // removes any trigger in the file whose name carries Room's FTS content-sync prefix.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty, so migrations start with no preparatory work on the file.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Checks the ten tables in the order they are created and returns at the first mismatch, so
      // a failure message names one table even when several differ. A false result makes
      // RoomOpenHelper throw instead of opening the file, which stops a migration that left a
      // table in the wrong shape.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The capacity 7 equals this table's column count. Each later map is sized the same way,
        // for example 25 for AnswerEntity and 1 for FilterPackageNameEntity.
        final HashMap<String, TableInfo.Column> _columnsSignEntity = new HashMap<String, TableInfo.Column>(7);
        // The third argument mirrors NOT NULL and the fourth is 1 only for the primary key column,
        // 0 otherwise, matching the CREATE statement in createAllTables. For example, title is nullable there,
        // so it is false here. A column edited in one place but not the other makes the comparison
        // below fail for this table.
        _columnsSignEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSignEntity.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("serialSign", new TableInfo.Column("serialSign", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("coefficients", new TableInfo.Column("coefficients", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSignEntity.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected. A foreign key that exists on the live table but
        // not here makes the equals check below return false.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignEntity = new TableInfo("SignEntity", _columnsSignEntity, _foreignKeysSignEntity, _indicesSignEntity);
        final TableInfo _existingSignEntity = TableInfo.read(_db, "SignEntity");
        if (!_infoSignEntity.equals(_existingSignEntity)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions, so the differing column can be spotted by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "SignEntity(com.gh.gamecenter.entity.SignEntity).\n"
                  + " Expected:\n" + _infoSignEntity + "\n"
                  + " Found:\n" + _existingSignEntity);
        }
        // primaryKey, not id, is the key column here. That is why id takes position 0 and is
        // marked nullable, as it is in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAnswerEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsAnswerEntity.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsAnswerEntity.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("sequenceId", new TableInfo.Column("sequenceId", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("brief", new TableInfo.Column("brief", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("imagesInfo", new TableInfo.Column("imagesInfo", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("videos", new TableInfo.Column("videos", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("vote", new TableInfo.Column("vote", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsAnswerEntity.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswerEntity = new TableInfo("AnswerEntity", _columnsAnswerEntity, _foreignKeysAnswerEntity, _indicesAnswerEntity);
        final TableInfo _existingAnswerEntity = TableInfo.read(_db, "AnswerEntity");
        if (!_infoAnswerEntity.equals(_existingAnswerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnswerEntity(com.gh.gamecenter.feature.entity.AnswerEntity).\n"
                  + " Expected:\n" + _infoAnswerEntity + "\n"
                  + " Found:\n" + _existingAnswerEntity);
        }
        // Of the five columns, only fileMD5 is nullable, matching the UploadEntity statement in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUploadEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadEntity.put("uploadFilePath", new TableInfo.Column("uploadFilePath", "TEXT", true, 1, null, 1));
        _columnsUploadEntity.put("fileMD5", new TableInfo.Column("fileMD5", "TEXT", false, 0, null, 1));
        _columnsUploadEntity.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
        _columnsUploadEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsUploadEntity.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadEntity = new TableInfo("UploadEntity", _columnsUploadEntity, _foreignKeysUploadEntity, _indicesUploadEntity);
        final TableInfo _existingUploadEntity = TableInfo.read(_db, "UploadEntity");
        if (!_infoUploadEntity.equals(_existingUploadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadEntity(com.gh.gamecenter.video.upload.UploadEntity).\n"
                  + " Expected:\n" + _infoUploadEntity + "\n"
                  + " Found:\n" + _existingUploadEntity);
        }
        // pictureList is the only nullable column. id is the key and draft must be present.
        final HashMap<String, TableInfo.Column> _columnsCommentDraft = new HashMap<String, TableInfo.Column>(3);
        _columnsCommentDraft.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCommentDraft.put("draft", new TableInfo.Column("draft", "TEXT", true, 0, null, 1));
        _columnsCommentDraft.put("pictureList", new TableInfo.Column("pictureList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentDraft = new TableInfo("CommentDraft", _columnsCommentDraft, _foreignKeysCommentDraft, _indicesCommentDraft);
        final TableInfo _existingCommentDraft = TableInfo.read(_db, "CommentDraft");
        if (!_infoCommentDraft.equals(_existingCommentDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentDraft(com.gh.gamecenter.entity.CommentDraft).\n"
                  + " Expected:\n" + _infoCommentDraft + "\n"
                  + " Found:\n" + _existingCommentDraft);
        }
        // All three columns are NOT NULL, and pkgName is the key, so each package name appears at
        // most once in this table.
        final HashMap<String, TableInfo.Column> _columnsHomePluggableFilterEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsHomePluggableFilterEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, 1));
        _columnsHomePluggableFilterEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsHomePluggableFilterEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePluggableFilterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePluggableFilterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePluggableFilterEntity = new TableInfo("HomePluggableFilterEntity", _columnsHomePluggableFilterEntity, _foreignKeysHomePluggableFilterEntity, _indicesHomePluggableFilterEntity);
        final TableInfo _existingHomePluggableFilterEntity = TableInfo.read(_db, "HomePluggableFilterEntity");
        if (!_infoHomePluggableFilterEntity.equals(_existingHomePluggableFilterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HomePluggableFilterEntity(com.gh.gamecenter.entity.HomePluggableFilterEntity).\n"
                  + " Expected:\n" + _infoHomePluggableFilterEntity + "\n"
                  + " Found:\n" + _existingHomePluggableFilterEntity);
        }
        // The key is id, which is separate from videoId, and videoId has no unique index, so
        // several rows may share one videoId.
        final HashMap<String, TableInfo.Column> _columnsVideoRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideoRecord.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        _columnsVideoRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoRecord = new TableInfo("VideoRecord", _columnsVideoRecord, _foreignKeysVideoRecord, _indicesVideoRecord);
        final TableInfo _existingVideoRecord = TableInfo.read(_db, "VideoRecord");
        if (!_infoVideoRecord.equals(_existingVideoRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoRecord(com.gh.common.videolog.VideoRecordEntity).\n"
                  + " Expected:\n" + _infoVideoRecord + "\n"
                  + " Found:\n" + _existingVideoRecord);
        }
        // All four INTEGER columns (isDorsaniaExist, orderTag, isRecentlyPlayed and isDeleted) are
        // NOT NULL, as are the text columns tagStyle, simulatorType and category. Every other text
        // column accepts null.
        final HashMap<String, TableInfo.Column> _columnsSimulatorGameRecordEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsSimulatorGameRecordEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSimulatorGameRecordEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("iconSubscript", new TableInfo.Column("iconSubscript", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("brief", new TableInfo.Column("brief", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isDorsaniaExist", new TableInfo.Column("isDorsaniaExist", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("tagStyle", new TableInfo.Column("tagStyle", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("apk", new TableInfo.Column("apk", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("apkNormal", new TableInfo.Column("apkNormal", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("simulatorType", new TableInfo.Column("simulatorType", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("simulator", new TableInfo.Column("simulator", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isRecentlyPlayed", new TableInfo.Column("isRecentlyPlayed", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimulatorGameRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimulatorGameRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSimulatorGameRecordEntity = new TableInfo("SimulatorGameRecordEntity", _columnsSimulatorGameRecordEntity, _foreignKeysSimulatorGameRecordEntity, _indicesSimulatorGameRecordEntity);
        final TableInfo _existingSimulatorGameRecordEntity = TableInfo.read(_db, "SimulatorGameRecordEntity");
        if (!_infoSimulatorGameRecordEntity.equals(_existingSimulatorGameRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SimulatorGameRecordEntity(com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity).\n"
                  + " Expected:\n" + _infoSimulatorGameRecordEntity + "\n"
                  + " Found:\n" + _existingSimulatorGameRecordEntity);
        }
        // Every one of the ten columns is NOT NULL, so a live table that lets any of them hold
        // null fails this check.
        final HashMap<String, TableInfo.Column> _columnsForumEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsForumEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsForumEntity.put("game", new TableInfo.Column("game", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("isFollow", new TableInfo.Column("isFollow", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("me", new TableInfo.Column("me", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForumEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForumEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumEntity = new TableInfo("ForumEntity", _columnsForumEntity, _foreignKeysForumEntity, _indicesForumEntity);
        final TableInfo _existingForumEntity = TableInfo.read(_db, "ForumEntity");
        if (!_infoForumEntity.equals(_existingForumEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ForumEntity(com.gh.gamecenter.entity.ForumEntity).\n"
                  + " Expected:\n" + _infoForumEntity + "\n"
                  + " Found:\n" + _existingForumEntity);
        }
        // tags, games and activityTags are the nullable columns. title, intro, cover and display
        // must be present, matching the GameCollectionDraft statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsGameCollectionDraft = new HashMap<String, TableInfo.Column>(8);
        _columnsGameCollectionDraft.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsGameCollectionDraft.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("games", new TableInfo.Column("games", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("activityTags", new TableInfo.Column("activityTags", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameCollectionDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameCollectionDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameCollectionDraft = new TableInfo("GameCollectionDraft", _columnsGameCollectionDraft, _foreignKeysGameCollectionDraft, _indicesGameCollectionDraft);
        final TableInfo _existingGameCollectionDraft = TableInfo.read(_db, "GameCollectionDraft");
        if (!_infoGameCollectionDraft.equals(_existingGameCollectionDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "GameCollectionDraft(com.gh.gamecenter.entity.GameCollectionDraft).\n"
                  + " Expected:\n" + _infoGameCollectionDraft + "\n"
                  + " Found:\n" + _existingGameCollectionDraft);
        }
        // This single-column table has one entry, its primary key, so an extra column added to the
        // live table makes it fail validation.
        final HashMap<String, TableInfo.Column> _columnsFilterPackageNameEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsFilterPackageNameEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterPackageNameEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterPackageNameEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterPackageNameEntity = new TableInfo("FilterPackageNameEntity", _columnsFilterPackageNameEntity, _foreignKeysFilterPackageNameEntity, _indicesFilterPackageNameEntity);
        final TableInfo _existingFilterPackageNameEntity = TableInfo.read(_db, "FilterPackageNameEntity");
        if (!_infoFilterPackageNameEntity.equals(_existingFilterPackageNameEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterPackageNameEntity(com.gh.gamecenter.packagehelper.FilterPackageNameEntity).\n"
                  + " Expected:\n" + _infoFilterPackageNameEntity + "\n"
                  + " Found:\n" + _existingFilterPackageNameEntity);
        }
        // Reached only when all ten comparisons above have succeeded.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1cdf6c92b3ccb2530765e3c6bb666aeb", "9547c8118b28e508a683df387f0a38bb");
    // RoomOpenHelper, built just above, receives the current identity hash followed by a second
    // accepted hash. When the file opens, it compares them with the value stored in
    // room_master_table and refuses a file whose stored hash matches neither. The file name comes
    // from configuration.name, and with SupportSQLiteOpenHelper a null name means an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in configuration chooses the SQLite implementation. The helper it
    // returns runs the callback above when the database is first obtained from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared. The tracker
    // therefore watches only the plain table names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names must match the tables created in createAllTables. A table left out here is not reported to
    // InvalidationTracker observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SignEntity","AnswerEntity","UploadEntity","CommentDraft","HomePluggableFilterEntity","VideoRecord","SimulatorGameRecordEntity","ForumEntity","GameCollectionDraft","FilterPackageNameEntity");
  }

  // Deletes the rows of every table inside one transaction.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, so callers normally run this on a background thread.
    super.assertNotMainThread();
    // Getting the writable database may first trigger creation or migration through the callback
    // from createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // never reached, and endTransaction rolls back every delete already made.
      super.beginTransaction();
      // None of these tables declares a foreign key, so the order of the deletes carries no
      // dependency between them.
      _db.execSQL("DELETE FROM `SignEntity`");
      _db.execSQL("DELETE FROM `AnswerEntity`");
      _db.execSQL("DELETE FROM `UploadEntity`");
      _db.execSQL("DELETE FROM `CommentDraft`");
      _db.execSQL("DELETE FROM `HomePluggableFilterEntity`");
      _db.execSQL("DELETE FROM `VideoRecord`");
      _db.execSQL("DELETE FROM `SimulatorGameRecordEntity`");
      _db.execSQL("DELETE FROM `ForumEntity`");
      _db.execSQL("DELETE FROM `GameCollectionDraft`");
      _db.execSQL("DELETE FROM `FilterPackageNameEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded, so the transaction is always
      // ended before the checkpoint.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file. The
      // cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open on this connection, for example when clearAllTables is called inside another
      // transaction, and in that case the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns an existing DAO cheaply. The second null
   * check inside synchronized stops two threads that both saw null from building two SignDaoImpl
   * objects. The nine getters below follow the same pattern, each with its own field.
   */
  @Override
  public SignDao getSignDao() {
    if (_signDao != null) {
      return _signDao;
    } else {
      synchronized(this) {
        if(_signDao == null) {
          // The DAO receives this database, so its queries and transactions go through the same
          // open helper and invalidation tracker.
          _signDao = new SignDaoImpl(this);
        }
        return _signDao;
      }
    }
  }

  @Override
  public AnswerDao getAnswerDao() {
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new AnswerDaoImpl(this);
        }
        return _answerDao;
      }
    }
  }

  @Override
  public UploadDao getUploadDao() {
    if (_uploadDao != null) {
      return _uploadDao;
    } else {
      synchronized(this) {
        if(_uploadDao == null) {
          _uploadDao = new UploadDaoImpl(this);
        }
        return _uploadDao;
      }
    }
  }

  @Override
  public CommentDraftDao getCommentDraftDao() {
    if (_commentDraftDao != null) {
      return _commentDraftDao;
    } else {
      synchronized(this) {
        if(_commentDraftDao == null) {
          _commentDraftDao = new CommentDraftDaoImpl(this);
        }
        return _commentDraftDao;
      }
    }
  }

  @Override
  public HomePluggableFilterDao getHomePluggableFilterDao() {
    if (_homePluggableFilterDao != null) {
      return _homePluggableFilterDao;
    } else {
      synchronized(this) {
        if(_homePluggableFilterDao == null) {
          _homePluggableFilterDao = new HomePluggableFilterDaoImpl(this);
        }
        return _homePluggableFilterDao;
      }
    }
  }

  @Override
  public VideoRecordDao getVideoRecordDao() {
    if (_videoRecordDao != null) {
      return _videoRecordDao;
    } else {
      synchronized(this) {
        if(_videoRecordDao == null) {
          _videoRecordDao = new VideoRecordDaoImpl(this);
        }
        return _videoRecordDao;
      }
    }
  }

  @Override
  public SimulatorGameRecordDao getSimulatorGameRecordDao() {
    if (_simulatorGameRecordDao != null) {
      return _simulatorGameRecordDao;
    } else {
      synchronized(this) {
        if(_simulatorGameRecordDao == null) {
          // The SimulatorGameRecordDao interface is served by SimulatorGameDaoImpl; the converter
          // map in getRequiredTypeConverters pairs the same two classes.
          _simulatorGameRecordDao = new SimulatorGameDaoImpl(this);
        }
        return _simulatorGameRecordDao;
      }
    }
  }

  @Override
  public ForumDao getForumDao() {
    if (_forumDao != null) {
      return _forumDao;
    } else {
      synchronized(this) {
        if(_forumDao == null) {
          _forumDao = new ForumDaoImpl(this);
        }
        return _forumDao;
      }
    }
  }

  @Override
  public GameCollectionDraftDao getGameCollectionDraftDao() {
    if (_gameCollectionDraftDao != null) {
      return _gameCollectionDraftDao;
    } else {
      synchronized(this) {
        if(_gameCollectionDraftDao == null) {
          _gameCollectionDraftDao = new GameCollectionDraftDaoImpl(this);
        }
        return _gameCollectionDraftDao;
      }
    }
  }

  /**
   * Despite the getter's name, it builds a PackageFilterDaoImpl and caches it in
   * _packageFilterDao.
   */
  @Override
  public PackageFilterDao getFilterPackageNameDao() {
    if (_packageFilterDao != null) {
      return _packageFilterDao;
    } else {
      synchronized(this) {
        if(_packageFilterDao == null) {
          _packageFilterDao = new PackageFilterDaoImpl(this);
        }
        return _packageFilterDao;
      }
    }
  }

  /**
   * Returns a new empty list, so there are no automatic migrations. A version change must be
   * covered by migrations added to the configuration, or by destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    return new ArrayList<>();
  }

  /**
   * Empty, so no AutoMigrationSpec instance has to be supplied when the database is built.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Maps each DAO interface to the converter classes its implementation needs.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map when the database is initialised. A converter class listed by an
    // implementation but missing from the builder's type converters therefore causes a failure at
    // that point, not at query time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SignDao.class, SignDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnswerDao.class, AnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UploadDao.class, UploadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommentDraftDao.class, CommentDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomePluggableFilterDao.class, HomePluggableFilterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoRecordDao.class, VideoRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SimulatorGameRecordDao.class, SimulatorGameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ForumDao.class, ForumDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameCollectionDraftDao.class, GameCollectionDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PackageFilterDao.class, PackageFilterDaoImpl.getRequiredConverters());
    // A new map is built on each call, keyed by the same DAO interfaces that the getters return.
    return _typeConvertersMap;
  }
}
