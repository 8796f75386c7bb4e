/*
 * Room builds the database's open helper through createOpenHelper, whose delegate creates the
 * tables on first use, drops them on a destructive migration and checks each table against an
 * expected shape when the file opens. The seven DAO getters each build their implementation on
 * first call, using double-checked locking on this instance over volatile fields.
 * createInvalidationTracker lists the same seven tables, so observers hear of writes to any of
 * them. clearAllTables empties all seven in one transaction, then checkpoints the log and vacuums
 * the file.
 */
package com.gh.common.history;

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

import app.room.dao.AnswerDao2;
import app.room.dao.AnswerHistoryDaoImpl;
import app.room.dao.ArticleDao;
import app.room.dao.ArticleDaoImpl;
import app.room.dao.NewsDao;
import app.room.dao.NewsDaoImpl;
import app.room.dao.HistoryGameDao;
import app.room.dao.HistoryGameDaoImpl;
import app.room.dao.GameDetailHistoryDao;
import app.room.dao.GameDetailHistoryDaoImpl;
import app.room.dao.GamesCollectionDao;
import app.room.dao.GamesCollectionDaoImpl;
import app.room.dao.VideoDao;
import app.room.dao.VideoHistoryDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of HistoryDatabase, written by hand as Room's processor writes one (as
 * AppDatabase_Impl): the seven tables of schema version 15 with the columns the app/room/dao
 * implementations read and write, and one lazily built DAO per getter. The identity hash is the
 * MD5 of the CREATE statements below, not one computed by Room's processor.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Volatile, so the unsynchronized null check in the getter sees a fully built DAO that another
   * thread stored; the other DAO fields below follow the same rule.
   */
  public volatile AnswerDao2 _answerDao2;

  public volatile ArticleDao _articleDao;

  public volatile NewsDao _newsDao;

  public volatile HistoryGameDao _historyGameDao;

  public volatile GameDetailHistoryDao _gameDetailHistoryDao;

  public volatile GamesCollectionDao _gamesCollectionDao;

  public volatile VideoDao _videoDao;

  /**
   * Room calls this once while setting up the database; the returned helper opens the file named
   * in configuration and routes its create, upgrade and open events through _openCallback.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 15 is the schema version; when the file holds another version, RoomOpenHelper turns to the
    // migrations in configuration, or to dropAllTables then createAllTables when destructive
    // migration is allowed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The types and NOT NULL flags of every column here must agree with the TableInfo entries
        // in onValidateSchema, or a freshly created file would fail its own validation on the next
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnswerEntity` (`primaryKey` TEXT NOT NULL, `communityId` TEXT, `orderTag` INTEGER NOT NULL, `id` TEXT, `sequenceId` TEXT, `brief` TEXT, `articleTitle` TEXT, `images` TEXT NOT NULL, `imagesInfo` TEXT NOT NULL, `videos` TEXT NOT NULL, `vote` INTEGER NOT NULL, `user` TEXT NOT NULL, `questions` TEXT NOT NULL, `communityName` TEXT, `commentCount` INTEGER NOT NULL, `active` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` INTEGER, `des` TEXT NOT NULL, `url` TEXT NOT NULL, `videoInfo` TEXT NOT NULL, `poster` TEXT NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `brief` TEXT NOT NULL, `active` INTEGER NOT NULL, `orderTag` INTEGER NOT NULL, `images` TEXT NOT NULL, `imagesInfo` TEXT NOT NULL, `videos` TEXT NOT NULL, `count` TEXT NOT NULL, `community` TEXT NOT NULL, `time` TEXT, `user` TEXT NOT NULL, `des` TEXT NOT NULL, `url` TEXT NOT NULL, `videoInfo` TEXT NOT NULL, `poster` TEXT NOT NULL, `length` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `content` TEXT NOT NULL, `questions` TEXT NOT NULL, `tagActivityName` TEXT NOT NULL, `sections` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `publishOn` INTEGER NOT NULL, `thumb` TEXT, `thumbnail` TEXT, `intro` TEXT, `views` INTEGER NOT NULL, `link` TEXT, `gameName` TEXT, `overtime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `active` INTEGER NOT NULL, `orderTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryGameEntity` (`id` TEXT NOT NULL, `icon` TEXT, `iconSubscript` TEXT, `iconFloat` TEXT, `name` TEXT, `brief` TEXT, `tag` TEXT NOT NULL, `isDorsaniaExist` INTEGER NOT NULL, `subtitle` TEXT NOT NULL, `subtitleStyle` TEXT, `tagStyle` TEXT NOT NULL, `orderTag` INTEGER NOT NULL, `des` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyVideoEntity` (`id` TEXT NOT NULL, `poster` TEXT NOT NULL, `url` TEXT NOT NULL, `vote` INTEGER NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `user` TEXT NOT NULL, `time` INTEGER NOT NULL, `videoStreamRecord` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GamesCollectionEntity` (`id` TEXT NOT NULL, `tags` TEXT, `activityTags` TEXT, `games` TEXT, `title` TEXT NOT NULL, `intro` TEXT NOT NULL, `cover` TEXT NOT NULL, `display` TEXT NOT NULL, `stamp` TEXT NOT NULL, `count` TEXT, `user` TEXT, `me` TEXT, `orderTag` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The smallest table: a text key and a nullable name, matching the two-column TableInfo
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryGameDetailEntity` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table; it appears neither in dropAllTables
        // nor in the invalidation tracker, so it outlives a destructive migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running createAllTables again
        // overwrites the stored hash instead of adding a row; this hash must equal the strings
        // passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbdda499bf4d2411d08deae099fe83ce')");
      }

      // Runs on a destructive migration: it removes the seven data tables, leaving
      // room_master_table, and only then tells each registered callback, so callbacks see the
      // emptied file.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AnswerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryGameEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MyVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GamesCollectionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryGameDetailEntity`");
        // mCallbacks is null when the builder registered no callback, so each callback loop in
        // this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file; the tables already exist when the
      // callbacks hear of it.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker prepares change tracking on
        // this connection, and the callbacks' onOpen runs last so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, DBUtil.dropFtsSyncTriggers removes leftover FTS sync triggers; this
      // schema declares no FTS tables, as the empty shadow-table map below shows.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
      }
      // Checks the tables in turn, each by building the expected TableInfo and comparing it with
      // what TableInfo.read finds in the file; it returns at the first mismatch, so a failure
      // report names only one table.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The initial capacity matches the 25 columns put below.
        final HashMap<String, TableInfo.Column> _columnsAnswerEntity = new HashMap<String, TableInfo.Column>(25);
        // Column arguments run name, type, notNull, primary-key position, default value: notNull
        // true with position 1 makes primaryKey the only key column, and null means no default.
        _columnsAnswerEntity.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsAnswerEntity.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        // id may be null in this table, unlike in every other table here, because AnswerEntity is
        // keyed by primaryKey instead.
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
        // time is a nullable INTEGER here but a nullable TEXT in ArticleEntity and a non-null
        // INTEGER in MyVideoEntity; each entry must match its own CREATE statement.
        _columnsAnswerEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsAnswerEntity.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        // No table here declares foreign keys or indices. TableInfo.equals also compares these
        // sets, so an index created in the file by other means would show up as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswerEntity = new TableInfo("AnswerEntity", _columnsAnswerEntity, _foreignKeysAnswerEntity, _indicesAnswerEntity);
        // TableInfo.read reads the table's shape from the open file; a missing table reads with no
        // columns and so fails the comparison.
        final TableInfo _existingAnswerEntity = TableInfo.read(_db, "AnswerEntity");
        if (!_infoAnswerEntity.equals(_existingAnswerEntity)) {
          // The message names the table and its entity class and prints both shapes; a false
          // result makes Room refuse to open the database, throwing an IllegalStateException that
          // carries this text.
          return new RoomOpenHelper.ValidationResult(false, "AnswerEntity(com.gh.gamecenter.feature.entity.AnswerEntity).\n"
                  + " Expected:\n" + _infoAnswerEntity + "\n"
                  + " Found:\n" + _existingAnswerEntity);
        }
        // ArticleEntity: 23 columns keyed by a non-null id; only time may be null.
        final HashMap<String, TableInfo.Column> _columnsArticleEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsArticleEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsArticleEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("brief", new TableInfo.Column("brief", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsArticleEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        _columnsArticleEntity.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("imagesInfo", new TableInfo.Column("imagesInfo", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("videos", new TableInfo.Column("videos", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("community", new TableInfo.Column("community", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsArticleEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("tagActivityName", new TableInfo.Column("tagActivityName", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleEntity = new TableInfo("ArticleEntity", _columnsArticleEntity, _foreignKeysArticleEntity, _indicesArticleEntity);
        final TableInfo _existingArticleEntity = TableInfo.read(_db, "ArticleEntity");
        if (!_infoArticleEntity.equals(_existingArticleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleEntity(com.gh.gamecenter.feature.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticleEntity + "\n"
                  + " Found:\n" + _existingArticleEntity);
        }
        // NewsEntity: 14 columns keyed by id; publishOn, views, overtime, priority, active and
        // orderTag are non-null INTEGERs, and the text columns besides id may be null.
        final HashMap<String, TableInfo.Column> _columnsNewsEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsNewsEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNewsEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("publishOn", new TableInfo.Column("publishOn", "INTEGER", true, 0, null, 1));
        _columnsNewsEntity.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsNewsEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, 1));
        _columnsNewsEntity.put("overtime", new TableInfo.Column("overtime", "INTEGER", true, 0, null, 1));
        _columnsNewsEntity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsNewsEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsNewsEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsEntity = new TableInfo("NewsEntity", _columnsNewsEntity, _foreignKeysNewsEntity, _indicesNewsEntity);
        final TableInfo _existingNewsEntity = TableInfo.read(_db, "NewsEntity");
        if (!_infoNewsEntity.equals(_existingNewsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsEntity(com.gh.gamecenter.feature.entity.NewsEntity).\n"
                  + " Expected:\n" + _infoNewsEntity + "\n"
                  + " Found:\n" + _existingNewsEntity);
        }
        // HistoryGameEntity: 13 columns keyed by id; tag, subtitle and tagStyle may not be null,
        // while icon, name, brief, des and the other style and icon columns may.
        final HashMap<String, TableInfo.Column> _columnsHistoryGameEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsHistoryGameEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHistoryGameEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("iconSubscript", new TableInfo.Column("iconSubscript", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("iconFloat", new TableInfo.Column("iconFloat", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("brief", new TableInfo.Column("brief", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsHistoryGameEntity.put("isDorsaniaExist", new TableInfo.Column("isDorsaniaExist", "INTEGER", true, 0, null, 1));
        _columnsHistoryGameEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsHistoryGameEntity.put("subtitleStyle", new TableInfo.Column("subtitleStyle", "TEXT", false, 0, null, 1));
        _columnsHistoryGameEntity.put("tagStyle", new TableInfo.Column("tagStyle", "TEXT", true, 0, null, 1));
        _columnsHistoryGameEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        _columnsHistoryGameEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryGameEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryGameEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryGameEntity = new TableInfo("HistoryGameEntity", _columnsHistoryGameEntity, _foreignKeysHistoryGameEntity, _indicesHistoryGameEntity);
        final TableInfo _existingHistoryGameEntity = TableInfo.read(_db, "HistoryGameEntity");
        if (!_infoHistoryGameEntity.equals(_existingHistoryGameEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryGameEntity(com.gh.gamecenter.entity.HistoryGameEntity).\n"
                  + " Expected:\n" + _infoHistoryGameEntity + "\n"
                  + " Found:\n" + _existingHistoryGameEntity);
        }
        // MyVideoEntity: 11 columns keyed by id, every one NOT NULL, so a row with a missing value
        // fails to insert rather than storing null.
        final HashMap<String, TableInfo.Column> _columnsMyVideoEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsMyVideoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMyVideoEntity.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsMyVideoEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsMyVideoEntity.put("vote", new TableInfo.Column("vote", "INTEGER", true, 0, null, 1));
        _columnsMyVideoEntity.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsMyVideoEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMyVideoEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMyVideoEntity.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsMyVideoEntity.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsMyVideoEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsMyVideoEntity.put("videoStreamRecord", new TableInfo.Column("videoStreamRecord", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyVideoEntity = new TableInfo("MyVideoEntity", _columnsMyVideoEntity, _foreignKeysMyVideoEntity, _indicesMyVideoEntity);
        final TableInfo _existingMyVideoEntity = TableInfo.read(_db, "MyVideoEntity");
        if (!_infoMyVideoEntity.equals(_existingMyVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyVideoEntity(com.gh.gamecenter.entity.MyVideoEntity).\n"
                  + " Expected:\n" + _infoMyVideoEntity + "\n"
                  + " Found:\n" + _existingMyVideoEntity);
        }
        // GamesCollectionEntity: 13 columns keyed by id; tags, activityTags, games, count, user
        // and me may be null; title, intro, cover, display, stamp and orderTag may not.
        final HashMap<String, TableInfo.Column> _columnsGamesCollectionEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsGamesCollectionEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGamesCollectionEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("activityTags", new TableInfo.Column("activityTags", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("games", new TableInfo.Column("games", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsGamesCollectionEntity.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, 1));
        _columnsGamesCollectionEntity.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
        _columnsGamesCollectionEntity.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, 1));
        _columnsGamesCollectionEntity.put("stamp", new TableInfo.Column("stamp", "TEXT", true, 0, null, 1));
        _columnsGamesCollectionEntity.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("me", new TableInfo.Column("me", "TEXT", false, 0, null, 1));
        _columnsGamesCollectionEntity.put("orderTag", new TableInfo.Column("orderTag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamesCollectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamesCollectionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamesCollectionEntity = new TableInfo("GamesCollectionEntity", _columnsGamesCollectionEntity, _foreignKeysGamesCollectionEntity, _indicesGamesCollectionEntity);
        final TableInfo _existingGamesCollectionEntity = TableInfo.read(_db, "GamesCollectionEntity");
        if (!_infoGamesCollectionEntity.equals(_existingGamesCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GamesCollectionEntity(com.gh.gamecenter.entity.GamesCollectionEntity).\n"
                  + " Expected:\n" + _infoGamesCollectionEntity + "\n"
                  + " Found:\n" + _existingGamesCollectionEntity);
        }
        // HistoryGameDetailEntity: two columns, the key and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsHistoryGameDetailEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsHistoryGameDetailEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHistoryGameDetailEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryGameDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryGameDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryGameDetailEntity = new TableInfo("HistoryGameDetailEntity", _columnsHistoryGameDetailEntity, _foreignKeysHistoryGameDetailEntity, _indicesHistoryGameDetailEntity);
        final TableInfo _existingHistoryGameDetailEntity = TableInfo.read(_db, "HistoryGameDetailEntity");
        if (!_infoHistoryGameDetailEntity.equals(_existingHistoryGameDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryGameDetailEntity(com.gh.gamecenter.entity.HistoryGameDetailEntity).\n"
                  + " Expected:\n" + _infoHistoryGameDetailEntity + "\n"
                  + " Found:\n" + _existingHistoryGameDetailEntity);
        }
        // Reached only when all seven tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbdda499bf4d2411d08deae099fe83ce", "fbdda499bf4d2411d08deae099fe83ce");
    // The configuration carries the database name and _openCallback, so SQLite's create, upgrade
    // and open events reach the delegate above; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder (the framework SQLite helper unless another was
    // set), so the SQLite implementation can change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views whose underlying
    // tables need listing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These seven names must match the created tables; a write to a table left out here would not
    // re-run queries observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnswerEntity","ArticleEntity","NewsEntity","HistoryGameEntity","MyVideoEntity","GamesCollectionEntity","HistoryGameDetailEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks on disk work, so this throws on the main thread unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    // Fetching the writable database may open or create the file, which runs the delegate
    // callbacks above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction: if one fails, setTransactionSuccessful is skipped
      // and endTransaction rolls all of them back, so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AnswerEntity`");
      _db.execSQL("DELETE FROM `ArticleEntity`");
      _db.execSQL("DELETE FROM `NewsEntity`");
      _db.execSQL("DELETE FROM `HistoryGameEntity`");
      _db.execSQL("DELETE FROM `MyVideoEntity`");
      _db.execSQL("DELETE FROM `GamesCollectionEntity`");
      _db.execSQL("DELETE FROM `HistoryGameDetailEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after success and failure alike and ends the transaction before the
      // checkpoint and vacuum.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open, as when this runs inside runInTransaction; otherwise it shrinks the file after the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * On the fast path the first, unsynchronized read returns an already built DAO; inside the lock
   * the field is checked again, so two threads racing on first use build only one
   * AnswerHistoryDaoImpl.
   */
  @Override
  public AnswerDao2 getAnswerDao() {
    if (_answerDao2 != null) {
      return _answerDao2;
    } else {
      synchronized(this) {
        if(_answerDao2 == null) {
          _answerDao2 = new AnswerHistoryDaoImpl(this);
        }
        return _answerDao2;
      }
    }
  }

  /**
   * Built on first call with the same double-checked lock on this instance and then reused; the
   * ArticleDaoImpl receives this database instance.
   */
  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as getAnswerDao; NewsDaoImpl is built at most once per database
   * instance.
   */
  @Override
  public NewsDao getNewsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * The HistoryGameDaoImpl is created under the lock on first use and returned unchanged on every
   * later call.
   */
  @Override
  public HistoryGameDao getHistoryGameDao() {
    if (_historyGameDao != null) {
      return _historyGameDao;
    } else {
      synchronized(this) {
        if(_historyGameDao == null) {
          _historyGameDao = new HistoryGameDaoImpl(this);
        }
        return _historyGameDao;
      }
    }
  }

  /**
   * Returns the object kept in _gameDetailHistoryDao, a GameDetailHistoryDaoImpl built once under
   * the lock.
   */
  @Override
  public GameDetailHistoryDao getMyVideoDao() {
    if (_gameDetailHistoryDao != null) {
      return _gameDetailHistoryDao;
    } else {
      synchronized(this) {
        if(_gameDetailHistoryDao == null) {
          _gameDetailHistoryDao = new GameDetailHistoryDaoImpl(this);
        }
        return _gameDetailHistoryDao;
      }
    }
  }

  /**
   * Lazy and locked like the other getters; later calls skip the lock once _gamesCollectionDao is
   * set.
   */
  @Override
  public GamesCollectionDao getGamesCollectionDao() {
    if (_gamesCollectionDao != null) {
      return _gamesCollectionDao;
    } else {
      synchronized(this) {
        if(_gamesCollectionDao == null) {
          _gamesCollectionDao = new GamesCollectionDaoImpl(this);
        }
        return _gamesCollectionDao;
      }
    }
  }

  /**
   * Returns the VideoHistoryDaoImpl kept in _videoDao, built once under the lock on first call.
   */
  @Override
  public VideoDao getHistoryGameDetailDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoHistoryDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // No auto-migrations are declared, so moving from another schema version relies on migrations
    // given to the builder, or on a destructive migration.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, so the builder needs none registered for this
    // database.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing;
    // Room uses this map to match those converters with converter instances given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnswerDao2.class, AnswerHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryGameDao.class, HistoryGameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameDetailHistoryDao.class, GameDetailHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GamesCollectionDao.class, GamesCollectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
