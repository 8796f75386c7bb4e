package com.gh.gamecenter.room;

import app.meta.m0_2;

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

import o3.m_2;
import o3.z1_2;

/**
 * Describes ten tables, each keyed by a single primary-key column with no foreign keys or indices,
 * and hands out one lazily built DAO per interface.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field is volatile because the getters read it without holding the lock; without volatile,
   * another thread could see the reference before the DAO is fully built. Each stays null until
   * its getter is first called.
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
  @m0_2
  public w3.f_2 j(@m0_2 m_2 configuration) {
    // In this callback, a creates all tables, b drops them and then calls the h entries, and g
    // checks each live table against the column lists it builds.
    final z1_2 _openCallback = new z1_2(configuration, new z1_2.b_2(23) {
      @Override
      public void a(@m0_2 w3.e_2 _db) {
        // IF NOT EXISTS makes each statement a no-op when the table already exists, so a can run
        // again on the same file without failing.
        _db.f0("CREATE TABLE IF NOT EXISTS `SignEntity` (`id` TEXT NOT NULL, `experience` INTEGER NOT NULL, `serialSign` INTEGER NOT NULL, `coefficients` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `title` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `AnswerEntity` (`primaryKey` TEXT NOT NULL, `communityId` TEXT, `orderTag` INTEGER NOT NULL, `id` TEXT, `sequenceId` TEXT, `brief` TEXT, `articleTitle` TEXT, `images` TEXT NOT NULL, `imagesInfo` TEXT NOT NULL, `videos` TEXT NOT NULL, `vote` INTEGER NOT NULL, `user` TEXT NOT NULL, `questions` TEXT NOT NULL, `communityName` TEXT, `commentCount` INTEGER NOT NULL, `active` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` INTEGER, `des` TEXT NOT NULL, `url` TEXT NOT NULL, `videoInfo` TEXT NOT NULL, `poster` TEXT NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `UploadEntity` (`uploadFilePath` TEXT NOT NULL, `fileMD5` TEXT, `domain` TEXT NOT NULL, `key` TEXT NOT NULL, `success` INTEGER NOT NULL, PRIMARY KEY(`uploadFilePath`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `CommentDraft` (`id` TEXT NOT NULL, `draft` TEXT NOT NULL, `pictureList` TEXT, PRIMARY KEY(`id`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `HomePluggableFilterEntity` (`pkgName` TEXT NOT NULL, `tag` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `VideoRecord` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `SimulatorGameRecordEntity` (`id` TEXT NOT NULL, `icon` TEXT, `iconSubscript` TEXT, `name` TEXT, `brief` TEXT, `tag` TEXT, `isDorsaniaExist` INTEGER NOT NULL, `tagStyle` TEXT NOT NULL, `orderTag` INTEGER NOT NULL, `des` TEXT, `apk` TEXT, `apkNormal` TEXT, `simulatorType` TEXT NOT NULL, `simulator` TEXT, `category` TEXT NOT NULL, `isRecentlyPlayed` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `ForumEntity` (`id` TEXT NOT NULL, `game` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `isFollow` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `orderTag` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `type` TEXT NOT NULL, `me` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `GameCollectionDraft` (`primaryKey` TEXT NOT NULL, `tags` TEXT, `games` TEXT, `activityTags` TEXT, `title` TEXT NOT NULL, `intro` TEXT NOT NULL, `cover` TEXT NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.f0("CREATE TABLE IF NOT EXISTS `FilterPackageNameEntity` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        _db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is an INTEGER PRIMARY KEY fixed at 42, so INSERT OR REPLACE keeps exactly one row
        // in room_master_table. The hash written here must stay identical to the first hash string
        // passed to z1_2 below, so change both together or neither.
        _db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cdf6c92b3ccb2530765e3c6bb666aeb')");
      }

      @Override
      public void b(@m0_2 w3.e_2 _db) {
        // No table has a FOREIGN KEY clause, so the drop order does not matter. IF EXISTS lets
        // this run on a database where some tables were never created.
        _db.f0("DROP TABLE IF EXISTS `SignEntity`");
        _db.f0("DROP TABLE IF EXISTS `AnswerEntity`");
        _db.f0("DROP TABLE IF EXISTS `UploadEntity`");
        _db.f0("DROP TABLE IF EXISTS `CommentDraft`");
        _db.f0("DROP TABLE IF EXISTS `HomePluggableFilterEntity`");
        _db.f0("DROP TABLE IF EXISTS `VideoRecord`");
        _db.f0("DROP TABLE IF EXISTS `SimulatorGameRecordEntity`");
        _db.f0("DROP TABLE IF EXISTS `ForumEntity`");
        _db.f0("DROP TABLE IF EXISTS `GameCollectionDraft`");
        _db.f0("DROP TABLE IF EXISTS `FilterPackageNameEntity`");
        // When h is null, only the drops run. The size is read once before the loop, so entries
        // added to h while it runs are not visited.
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(@m0_2 w3.e_2 _db) {
        // Only the h entries are called here; no SQL is executed, and a null h makes this a no-op.
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(@m0_2 w3.e_2 _db) {
        // a_5 is assigned before D and the h entries run, so anything they reach through a_5 sees
        // this same handle.
        a_5 = _db;
        D(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(@m0_2 w3.e_2 _db) {
        t3.b_2.b(_db);
      }

      @Override
      public void e(@m0_2 w3.e_2 _db) {
      }

      @Override
      @m0_2
      public z1_2.c_2 g(@m0_2 w3.e_2 _db) {
        // The capacity of 7 is the column count of SignEntity. Each map below is sized the same
        // way, for example 25 for AnswerEntity and 1 for FilterPackageNameEntity.
        final HashMap<String, t3.g_2.a_2> _columnsSignEntity = new HashMap<String, t3.g_2.a_2>(7);
        // The third argument mirrors NOT NULL and the fourth is 1 only for the primary key column,
        // 0 otherwise, matching the CREATE statement in a. For example, title is nullable there,
        // so it is false here. A column edited in one place but not the other makes the comparison
        // below fail for this table.
        _columnsSignEntity.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSignEntity.put("experience", new t3.g_2.a_2("experience", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("serialSign", new t3.g_2.a_2("serialSign", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("coefficients", new t3.g_2.a_2("coefficients", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("lastTime", new t3.g_2.a_2("lastTime", "INTEGER", true, 0, null, 1));
        _columnsSignEntity.put("title", new t3.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSignEntity.put("data", new t3.g_2.a_2("data", "TEXT", false, 0, null, 1));
        // SignEntity declares no foreign keys and no indices, so both sets stay empty; the same
        // holds for every table below.
        final HashSet<t3.g_2.d_2> _foreignKeysSignEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesSignEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoSignEntity = new t3.g_2("SignEntity", _columnsSignEntity, _foreignKeysSignEntity, _indicesSignEntity);
        final t3.g_2 _existingSignEntity = t3.g_2.a(_db, "SignEntity");
        // Validation stops at the first table whose expected info differs from what the database
        // holds. Tables after it are not compared, so the message names only that first mismatch,
        // followed by both descriptions.
        if (!_infoSignEntity.equals(_existingSignEntity)) {
          return new z1_2.c_2(false, "SignEntity(com.gh.gamecenter.entity.SignEntity).\n"
                  + " Expected:\n" + _infoSignEntity + "\n"
                  + " Found:\n" + _existingSignEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsAnswerEntity = new HashMap<String, t3.g_2.a_2>(25);
        _columnsAnswerEntity.put("primaryKey", new t3.g_2.a_2("primaryKey", "TEXT", true, 1, null, 1));
        _columnsAnswerEntity.put("communityId", new t3.g_2.a_2("communityId", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("orderTag", new t3.g_2.a_2("orderTag", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("id", new t3.g_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("sequenceId", new t3.g_2.a_2("sequenceId", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("brief", new t3.g_2.a_2("brief", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("articleTitle", new t3.g_2.a_2("articleTitle", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("images", new t3.g_2.a_2("images", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("imagesInfo", new t3.g_2.a_2("imagesInfo", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("videos", new t3.g_2.a_2("videos", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("vote", new t3.g_2.a_2("vote", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("user", new t3.g_2.a_2("user", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("questions", new t3.g_2.a_2("questions", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("communityName", new t3.g_2.a_2("communityName", "TEXT", false, 0, null, 1));
        _columnsAnswerEntity.put("commentCount", new t3.g_2.a_2("commentCount", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("active", new t3.g_2.a_2("active", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("type", new t3.g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("time", new t3.g_2.a_2("time", "INTEGER", false, 0, null, 1));
        _columnsAnswerEntity.put("des", new t3.g_2.a_2("des", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("url", new t3.g_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("videoInfo", new t3.g_2.a_2("videoInfo", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("poster", new t3.g_2.a_2("poster", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("length", new t3.g_2.a_2("length", "INTEGER", true, 0, null, 1));
        _columnsAnswerEntity.put("status", new t3.g_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsAnswerEntity.put("content", new t3.g_2.a_2("content", "TEXT", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysAnswerEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesAnswerEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoAnswerEntity = new t3.g_2("AnswerEntity", _columnsAnswerEntity, _foreignKeysAnswerEntity, _indicesAnswerEntity);
        final t3.g_2 _existingAnswerEntity = t3.g_2.a(_db, "AnswerEntity");
        if (!_infoAnswerEntity.equals(_existingAnswerEntity)) {
          return new z1_2.c_2(false, "AnswerEntity(com.gh.gamecenter.feature.entity.AnswerEntity).\n"
                  + " Expected:\n" + _infoAnswerEntity + "\n"
                  + " Found:\n" + _existingAnswerEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsUploadEntity = new HashMap<String, t3.g_2.a_2>(5);
        _columnsUploadEntity.put("uploadFilePath", new t3.g_2.a_2("uploadFilePath", "TEXT", true, 1, null, 1));
        _columnsUploadEntity.put("fileMD5", new t3.g_2.a_2("fileMD5", "TEXT", false, 0, null, 1));
        _columnsUploadEntity.put("domain", new t3.g_2.a_2("domain", "TEXT", true, 0, null, 1));
        _columnsUploadEntity.put("key", new t3.g_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsUploadEntity.put("success", new t3.g_2.a_2("success", "INTEGER", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysUploadEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesUploadEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoUploadEntity = new t3.g_2("UploadEntity", _columnsUploadEntity, _foreignKeysUploadEntity, _indicesUploadEntity);
        final t3.g_2 _existingUploadEntity = t3.g_2.a(_db, "UploadEntity");
        if (!_infoUploadEntity.equals(_existingUploadEntity)) {
          return new z1_2.c_2(false, "UploadEntity(com.gh.gamecenter.video.upload.UploadEntity).\n"
                  + " Expected:\n" + _infoUploadEntity + "\n"
                  + " Found:\n" + _existingUploadEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsCommentDraft = new HashMap<String, t3.g_2.a_2>(3);
        _columnsCommentDraft.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCommentDraft.put("draft", new t3.g_2.a_2("draft", "TEXT", true, 0, null, 1));
        _columnsCommentDraft.put("pictureList", new t3.g_2.a_2("pictureList", "TEXT", false, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysCommentDraft = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesCommentDraft = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoCommentDraft = new t3.g_2("CommentDraft", _columnsCommentDraft, _foreignKeysCommentDraft, _indicesCommentDraft);
        final t3.g_2 _existingCommentDraft = t3.g_2.a(_db, "CommentDraft");
        if (!_infoCommentDraft.equals(_existingCommentDraft)) {
          return new z1_2.c_2(false, "CommentDraft(com.gh.gamecenter.entity.CommentDraft).\n"
                  + " Expected:\n" + _infoCommentDraft + "\n"
                  + " Found:\n" + _existingCommentDraft);
        }
        final HashMap<String, t3.g_2.a_2> _columnsHomePluggableFilterEntity = new HashMap<String, t3.g_2.a_2>(3);
        _columnsHomePluggableFilterEntity.put("pkgName", new t3.g_2.a_2("pkgName", "TEXT", true, 1, null, 1));
        _columnsHomePluggableFilterEntity.put("tag", new t3.g_2.a_2("tag", "TEXT", true, 0, null, 1));
        _columnsHomePluggableFilterEntity.put("active", new t3.g_2.a_2("active", "INTEGER", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysHomePluggableFilterEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesHomePluggableFilterEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoHomePluggableFilterEntity = new t3.g_2("HomePluggableFilterEntity", _columnsHomePluggableFilterEntity, _foreignKeysHomePluggableFilterEntity, _indicesHomePluggableFilterEntity);
        final t3.g_2 _existingHomePluggableFilterEntity = t3.g_2.a(_db, "HomePluggableFilterEntity");
        if (!_infoHomePluggableFilterEntity.equals(_existingHomePluggableFilterEntity)) {
          return new z1_2.c_2(false, "HomePluggableFilterEntity(com.gh.gamecenter.entity.HomePluggableFilterEntity).\n"
                  + " Expected:\n" + _infoHomePluggableFilterEntity + "\n"
                  + " Found:\n" + _existingHomePluggableFilterEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsVideoRecord = new HashMap<String, t3.g_2.a_2>(3);
        _columnsVideoRecord.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsVideoRecord.put("videoId", new t3.g_2.a_2("videoId", "TEXT", true, 0, null, 1));
        _columnsVideoRecord.put("time", new t3.g_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysVideoRecord = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesVideoRecord = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoVideoRecord = new t3.g_2("VideoRecord", _columnsVideoRecord, _foreignKeysVideoRecord, _indicesVideoRecord);
        final t3.g_2 _existingVideoRecord = t3.g_2.a(_db, "VideoRecord");
        if (!_infoVideoRecord.equals(_existingVideoRecord)) {
          return new z1_2.c_2(false, "VideoRecord(com.gh.common.videolog.VideoRecordEntity).\n"
                  + " Expected:\n" + _infoVideoRecord + "\n"
                  + " Found:\n" + _existingVideoRecord);
        }
        final HashMap<String, t3.g_2.a_2> _columnsSimulatorGameRecordEntity = new HashMap<String, t3.g_2.a_2>(17);
        _columnsSimulatorGameRecordEntity.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSimulatorGameRecordEntity.put("icon", new t3.g_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("iconSubscript", new t3.g_2.a_2("iconSubscript", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("name", new t3.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("brief", new t3.g_2.a_2("brief", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("tag", new t3.g_2.a_2("tag", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isDorsaniaExist", new t3.g_2.a_2("isDorsaniaExist", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("tagStyle", new t3.g_2.a_2("tagStyle", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("orderTag", new t3.g_2.a_2("orderTag", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("des", new t3.g_2.a_2("des", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("apk", new t3.g_2.a_2("apk", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("apkNormal", new t3.g_2.a_2("apkNormal", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("simulatorType", new t3.g_2.a_2("simulatorType", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("simulator", new t3.g_2.a_2("simulator", "TEXT", false, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("category", new t3.g_2.a_2("category", "TEXT", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isRecentlyPlayed", new t3.g_2.a_2("isRecentlyPlayed", "INTEGER", true, 0, null, 1));
        _columnsSimulatorGameRecordEntity.put("isDeleted", new t3.g_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysSimulatorGameRecordEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesSimulatorGameRecordEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoSimulatorGameRecordEntity = new t3.g_2("SimulatorGameRecordEntity", _columnsSimulatorGameRecordEntity, _foreignKeysSimulatorGameRecordEntity, _indicesSimulatorGameRecordEntity);
        final t3.g_2 _existingSimulatorGameRecordEntity = t3.g_2.a(_db, "SimulatorGameRecordEntity");
        if (!_infoSimulatorGameRecordEntity.equals(_existingSimulatorGameRecordEntity)) {
          return new z1_2.c_2(false, "SimulatorGameRecordEntity(com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity).\n"
                  + " Expected:\n" + _infoSimulatorGameRecordEntity + "\n"
                  + " Found:\n" + _existingSimulatorGameRecordEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsForumEntity = new HashMap<String, t3.g_2.a_2>(10);
        _columnsForumEntity.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsForumEntity.put("game", new t3.g_2.a_2("game", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("name", new t3.g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("icon", new t3.g_2.a_2("icon", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("isFollow", new t3.g_2.a_2("isFollow", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("isRecommend", new t3.g_2.a_2("isRecommend", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("orderTag", new t3.g_2.a_2("orderTag", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("unread", new t3.g_2.a_2("unread", "INTEGER", true, 0, null, 1));
        _columnsForumEntity.put("type", new t3.g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsForumEntity.put("me", new t3.g_2.a_2("me", "TEXT", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysForumEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesForumEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoForumEntity = new t3.g_2("ForumEntity", _columnsForumEntity, _foreignKeysForumEntity, _indicesForumEntity);
        final t3.g_2 _existingForumEntity = t3.g_2.a(_db, "ForumEntity");
        if (!_infoForumEntity.equals(_existingForumEntity)) {
          return new z1_2.c_2(false, "ForumEntity(com.gh.gamecenter.entity.ForumEntity).\n"
                  + " Expected:\n" + _infoForumEntity + "\n"
                  + " Found:\n" + _existingForumEntity);
        }
        final HashMap<String, t3.g_2.a_2> _columnsGameCollectionDraft = new HashMap<String, t3.g_2.a_2>(8);
        _columnsGameCollectionDraft.put("primaryKey", new t3.g_2.a_2("primaryKey", "TEXT", true, 1, null, 1));
        _columnsGameCollectionDraft.put("tags", new t3.g_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("games", new t3.g_2.a_2("games", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("activityTags", new t3.g_2.a_2("activityTags", "TEXT", false, 0, null, 1));
        _columnsGameCollectionDraft.put("title", new t3.g_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("intro", new t3.g_2.a_2("intro", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("cover", new t3.g_2.a_2("cover", "TEXT", true, 0, null, 1));
        _columnsGameCollectionDraft.put("display", new t3.g_2.a_2("display", "TEXT", true, 0, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysGameCollectionDraft = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesGameCollectionDraft = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoGameCollectionDraft = new t3.g_2("GameCollectionDraft", _columnsGameCollectionDraft, _foreignKeysGameCollectionDraft, _indicesGameCollectionDraft);
        final t3.g_2 _existingGameCollectionDraft = t3.g_2.a(_db, "GameCollectionDraft");
        if (!_infoGameCollectionDraft.equals(_existingGameCollectionDraft)) {
          return new z1_2.c_2(false, "GameCollectionDraft(com.gh.gamecenter.entity.GameCollectionDraft).\n"
                  + " Expected:\n" + _infoGameCollectionDraft + "\n"
                  + " Found:\n" + _existingGameCollectionDraft);
        }
        final HashMap<String, t3.g_2.a_2> _columnsFilterPackageNameEntity = new HashMap<String, t3.g_2.a_2>(1);
        _columnsFilterPackageNameEntity.put("packageName", new t3.g_2.a_2("packageName", "TEXT", true, 1, null, 1));
        final HashSet<t3.g_2.d_2> _foreignKeysFilterPackageNameEntity = new HashSet<t3.g_2.d_2>(0);
        final HashSet<t3.g_2.f_2> _indicesFilterPackageNameEntity = new HashSet<t3.g_2.f_2>(0);
        final t3.g_2 _infoFilterPackageNameEntity = new t3.g_2("FilterPackageNameEntity", _columnsFilterPackageNameEntity, _foreignKeysFilterPackageNameEntity, _indicesFilterPackageNameEntity);
        final t3.g_2 _existingFilterPackageNameEntity = t3.g_2.a(_db, "FilterPackageNameEntity");
        if (!_infoFilterPackageNameEntity.equals(_existingFilterPackageNameEntity)) {
          return new z1_2.c_2(false, "FilterPackageNameEntity(com.gh.gamecenter.packagehelper.FilterPackageNameEntity).\n"
                  + " Expected:\n" + _infoFilterPackageNameEntity + "\n"
                  + " Found:\n" + _existingFilterPackageNameEntity);
        }
        // Reached only when all ten tables matched; room_master_table itself is not compared here.
        return new z1_2.c_2(true, null);
      }
    }, "1cdf6c92b3ccb2530765e3c6bb666aeb", "9547c8118b28e508a683df387f0a38bb");
    final w3.f_2.b_2 _sqliteConfig = w3.f_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final w3.f_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @m0_2
  public androidx.room.InvalidationTracker i() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names must match the tables created in a. A table left out here is not reported to
    // InvalidationTracker observers when its rows change.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "SignEntity","AnswerEntity","UploadEntity","CommentDraft","HomePluggableFilterEntity","VideoRecord","SimulatorGameRecordEntity","ForumEntity","GameCollectionDraft","FilterPackageNameEntity");
  }

  // Deletes the rows of every table inside one transaction.
  @Override
  public void f() {
    super.c();
    // The handle is fetched before try, so if super.c() or this call throws, the finally block is
    // skipped, including the checkpoint and VACUUM.
    final w3.e_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      _db.f0("DELETE FROM `SignEntity`");
      _db.f0("DELETE FROM `AnswerEntity`");
      _db.f0("DELETE FROM `UploadEntity`");
      _db.f0("DELETE FROM `CommentDraft`");
      _db.f0("DELETE FROM `HomePluggableFilterEntity`");
      _db.f0("DELETE FROM `VideoRecord`");
      _db.f0("DELETE FROM `SimulatorGameRecordEntity`");
      _db.f0("DELETE FROM `ForumEntity`");
      _db.f0("DELETE FROM `GameCollectionDraft`");
      _db.f0("DELETE FROM `FilterPackageNameEntity`");
      // Reached only after all ten DELETEs succeed; if one throws, this is skipped and control
      // goes straight to finally.
      super.Q();
    } finally {
      super.k();
      _db.e5("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Z5()) {
        _db.f0("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read avoids taking the lock once the DAO exists, and the
   * second null check under the lock stops two threads from each building one. Each database
   * object therefore hands out a single SignDaoImpl. The getters below follow the same pattern.
   */
  @Override
  public SignDao getSignDao() {
    if (_signDao != null) {
      return _signDao;
    } else {
      synchronized(this) {
        if(_signDao == null) {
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
          // map in v pairs the same two classes.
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

  @Override
  @m0_2
  public List<q3.c_2> m(@m0_2 Map<Class<? extends q3.b_2>, q3.b_2> specs) {
    // Always returns a new, empty list; the specs argument is not read.
    return new ArrayList<>();
  }

  @Override
  @m0_2
  public Set<Class<? extends q3.b_2>> u() {
    // Always returns a new, empty set.
    return new HashSet<>();
  }

  // Maps each DAO interface to the converter classes its implementation needs.
  @Override
  @m0_2
  public Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces and values come from the implementation class each getter
    // constructs. A DAO added to the getters needs a matching entry here.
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
    return _typeConvertersMap;
  }
}
