/*
 * Reads and writes AnswerEntity rows through a RoomDatabase, implementing AnswerDao. Two adapters
 * bind every entity field, in table column order, into INSERT OR REPLACE and UPDATE OR REPLACE
 * statements, turning list, user, question and video fields into JSON text through the converters;
 * the LiveData query reverses that mapping row by row from a cursor. Writes and deletes each run
 * in their own transaction off the main thread, and the two delete statements are pooled objects
 * that each call acquires and releases. Every operation is wrapped in a Sentry child span when a
 * current span exists, marked OK or INTERNAL_ERROR and finished after the work.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.feature.room.converter.ImageInfoConverter;
import com.gh.gamecenter.feature.room.converter.QuestionsConverter;
import com.gh.gamecenter.feature.room.converter.StringListConverter;
import com.gh.gamecenter.feature.room.converter.UserConverter;
import com.gh.gamecenter.feature.room.converter.VideoInfoConverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.SpanStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnswerDaoImpl implements AnswerDao {
  // Owns transactions, the main-thread check and the invalidation tracker that drives the LiveData
  // query.
  public final RoomDatabase database;

  // Binds all 25 columns of an entity; because the statement is INSERT OR REPLACE, a row that
  // conflicts on a key or unique column is overwritten rather than causing a constraint error.
  public final EntityInsertionAdapter<AnswerEntity> insertionAdapter;

  // Converter instances held by this object and shared by both adapters and the reader, unlike the
  // other converters, which are called statically.
  public final CommunityVideoConverter videoListConverter = new CommunityVideoConverter();

  public final VideoInfoConverter videoInfoConverter = new VideoInfoConverter();

  // Updates one row per entity, matched by primaryKey; handleMultiple reports how many rows
  // changed.
  public final EntityDeletionOrUpdateAdapter<AnswerEntity> updateAdapter;

  // Compiled once and reused; each caller must acquire it, bind, execute and release it so the
  // next caller can take it.
  public final SharedSQLiteStatement deleteByCommunityStatement;

  // Same acquire and release rule as deleteByCommunityStatement, keyed on the id column instead.
  public final SharedSQLiteStatement deleteByIdStatement;

  // Builds the adapters and statements only; no SQL runs until a method uses them.
  public AnswerDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AnswerEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the bind indexes below: position 1 is primaryKey and 25 is
        // content, so adding a column means adding it to both this list and bind at the same
        // position.
        return "INSERT OR REPLACE INTO `AnswerEntity` (`primaryKey`,`communityId`,`orderTag`,`id`,`sequenceId`,`brief`,`articleTitle`,`images`,`imagesInfo`,`videos`,`vote`,`user`,`questions`,`communityName`,`commentCount`,`active`,`type`,`time`,`des`,`url`,`videoInfo`,`poster`,`length`,`status`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnswerEntity entity) {
        stmt.bindString(1, entity.getPrimaryKey());
        // communityId, sequenceId, articleTitle, communityName and time are bound with bindNull
        // when absent; the other columns are bound directly.
        if (entity.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCommunityId());
        }
        stmt.bindLong(3, entity.getOrderTag());
        stmt.bindString(4, entity.getId());
        if (entity.getSequenceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSequenceId());
        }
        stmt.bindString(6, entity.getBrief());
        if (entity.getArticleTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getArticleTitle());
        }
        final String _tmp;
        // List and object fields are stored as JSON text; the reader parses them back with the
        // matching parse methods, so each pair of converter methods must agree on the format.
        _tmp = StringListConverter.toJsonStringList(entity.getImages());
        stmt.bindString(8, _tmp);
        final String _tmp_1;
        _tmp_1 = ImageInfoConverter.toJsonImageInfos(entity.getImagesInfo());
        stmt.bindString(9, _tmp_1);
        final String _tmp_2;
        _tmp_2 = videoListConverter.toJsonCommunityVideos(entity.getVideos());
        stmt.bindString(10, _tmp_2);
        stmt.bindLong(11, entity.getVote());
        final String _tmp_3;
        _tmp_3 = UserConverter.toJsonUser(entity.getUser());
        stmt.bindString(12, _tmp_3);
        final String _tmp_4;
        _tmp_4 = QuestionsConverter.toJsonQuestions(entity.getQuestions());
        stmt.bindString(13, _tmp_4);
        if (entity.getCommunityName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCommunityName());
        }
        stmt.bindLong(15, entity.getCommentCount());
        final int _tmp_5;
        // SQLite has no boolean type, so active is stored as 1 or 0; the reader treats any
        // non-zero value as true.
        _tmp_5 = entity.getActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        stmt.bindString(17, entity.getType());
        if (entity.getTime() == null) {
          stmt.bindNull(18);
        } else {
          // time is a nullable Long, so a missing time becomes SQL NULL instead of a number.
          stmt.bindLong(18, entity.getTime());
        }
        stmt.bindString(19, entity.getDes());
        stmt.bindString(20, entity.getUrl());
        final String _tmp_6;
        _tmp_6 = videoInfoConverter.toJsonVideoInfo(entity.getVideoInfo());
        stmt.bindString(21, _tmp_6);
        stmt.bindString(22, entity.getPoster());
        stmt.bindLong(23, entity.getLength());
        stmt.bindString(24, entity.getStatus());
        stmt.bindString(25, entity.getContent());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AnswerEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Has 26 placeholders: 25 for the SET list in the same order as the insert, plus a 26th
        // for the WHERE key.
        return "UPDATE OR REPLACE `AnswerEntity` SET `primaryKey` = ?,`communityId` = ?,`orderTag` = ?,`id` = ?,`sequenceId` = ?,`brief` = ?,`articleTitle` = ?,`images` = ?,`imagesInfo` = ?,`videos` = ?,`vote` = ?,`user` = ?,`questions` = ?,`communityName` = ?,`commentCount` = ?,`active` = ?,`type` = ?,`time` = ?,`des` = ?,`url` = ?,`videoInfo` = ?,`poster` = ?,`length` = ?,`status` = ?,`content` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnswerEntity entity) {
        stmt.bindString(1, entity.getPrimaryKey());
        if (entity.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCommunityId());
        }
        stmt.bindLong(3, entity.getOrderTag());
        stmt.bindString(4, entity.getId());
        if (entity.getSequenceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSequenceId());
        }
        stmt.bindString(6, entity.getBrief());
        if (entity.getArticleTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getArticleTitle());
        }
        final String _tmp;
        _tmp = StringListConverter.toJsonStringList(entity.getImages());
        stmt.bindString(8, _tmp);
        final String _tmp_1;
        _tmp_1 = ImageInfoConverter.toJsonImageInfos(entity.getImagesInfo());
        stmt.bindString(9, _tmp_1);
        final String _tmp_2;
        _tmp_2 = videoListConverter.toJsonCommunityVideos(entity.getVideos());
        stmt.bindString(10, _tmp_2);
        stmt.bindLong(11, entity.getVote());
        final String _tmp_3;
        _tmp_3 = UserConverter.toJsonUser(entity.getUser());
        stmt.bindString(12, _tmp_3);
        final String _tmp_4;
        _tmp_4 = QuestionsConverter.toJsonQuestions(entity.getQuestions());
        stmt.bindString(13, _tmp_4);
        if (entity.getCommunityName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCommunityName());
        }
        stmt.bindLong(15, entity.getCommentCount());
        final int _tmp_5;
        _tmp_5 = entity.getActive() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        stmt.bindString(17, entity.getType());
        if (entity.getTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getTime());
        }
        stmt.bindString(19, entity.getDes());
        stmt.bindString(20, entity.getUrl());
        final String _tmp_6;
        _tmp_6 = videoInfoConverter.toJsonVideoInfo(entity.getVideoInfo());
        stmt.bindString(21, _tmp_6);
        stmt.bindString(22, entity.getPoster());
        stmt.bindLong(23, entity.getLength());
        stmt.bindString(24, entity.getStatus());
        stmt.bindString(25, entity.getContent());
        // Index 26 feeds the WHERE clause; an entity whose primaryKey matches no row changes
        // nothing and adds 0 to the count.
        stmt.bindString(26, entity.getPrimaryKey());
      }
    };
    this.deleteByCommunityStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound with the community id by deleteByCommunityId.
        final String _query = "delete from AnswerEntity where communityId = ?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from AnswerEntity where id = ?";
        return _query;
      }
    };
  }

  // Returns LiveData that loads this community's answers, highest orderTag first, and loads again
  // whenever the AnswerEntity table is written through this database.
  @Override
  public LiveData<List<AnswerEntity>> getAnswersByCommunityId(final String communityId) {
    final String _sql = "select * from AnswerEntity where communityId = ? order by orderTag DESC";
    // Acquires a pooled query with one argument slot; it is kept for the LiveData's lifetime and
    // released in finalize below, not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, communityId);
    // The false flag runs the callable outside a transaction; the table name array is what the
    // tracker watches for changes.
    return database.getInvalidationTracker().createLiveData(new String[]{"AnswerEntity"}, false, new Callable<List<AnswerEntity>>() {
      @Override
      @Nullable
      public List<AnswerEntity> call() throws Exception {
        // Tracing is optional: with no current span, _childSpan stays null and every span call
        // below is skipped.
        final ISpan _rootScope = Sentry.getSpan();
        ISpan _childSpan = null;
        if (_rootScope != null) {
          _childSpan = _rootScope.startChild("db", "com.gh.gamecenter.room.dao.AnswerDao");
        }
        // Opened before the try, so a failure here propagates without a cursor to close and
        // without finishing the span.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<AnswerEntity> _result;
        try {
          try {
            // Column positions are looked up once per run and reused for every row; a missing
            // column throws before any row is read.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
            final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
            final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
            final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfImagesInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesInfo");
            final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
            final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfo");
            final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // Sized from the row count, so an empty result gives an empty list, never null.
            _result = new ArrayList<AnswerEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AnswerEntity _item;
              _item = new AnswerEntity();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpCommunityId;
              // Nullable columns are checked with isNull first, matching the bindNull cases in the
              // adapters.
              if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
              }
              _item.setCommunityId(_tmpCommunityId);
              final long _tmpOrderTag;
              _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
              _item.setOrderTag(_tmpOrderTag);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpSequenceId;
              if (_cursor.isNull(_cursorIndexOfSequenceId)) {
                _tmpSequenceId = null;
              } else {
                _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
              }
              _item.setSequenceId(_tmpSequenceId);
              final String _tmpBrief;
              _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
              _item.setBrief(_tmpBrief);
              final String _tmpArticleTitle;
              if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
                _tmpArticleTitle = null;
              } else {
                _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
              }
              _item.setArticleTitle(_tmpArticleTitle);
              final List<String> _tmpImages;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfImages);
              _tmpImages = StringListConverter.parseStringList(_tmp);
              _item.setImages(_tmpImages);
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfImagesInfo);
              _item.setImagesInfo(ImageInfoConverter.parseImageInfos(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVideos);
              _item.setVideos(videoListConverter.parseCommunityVideos(_tmp_2));
              final int _tmpVote;
              _tmpVote = _cursor.getInt(_cursorIndexOfVote);
              _item.setVote(_tmpVote);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfUser);
              _item.setUser(UserConverter.parseUser(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfQuestions);
              _item.setQuestions(QuestionsConverter.parseQuestions(_tmp_4));
              final String _tmpCommunityName;
              if (_cursor.isNull(_cursorIndexOfCommunityName)) {
                _tmpCommunityName = null;
              } else {
                _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
              }
              _item.setCommunityName(_tmpCommunityName);
              final int _tmpCommentCount;
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              _item.setCommentCount(_tmpCommentCount);
              final boolean _tmpActive;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
              // Inverse of the 1/0 encoding on write: 0 gives false, 1 or any other value gives
              // true.
              _tmpActive = _tmp_5 != 0;
              _item.setActive(_tmpActive);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final Long _tmpTime;
              // The isNull check lets a stored NULL come back as a null Long, matching the
              // bindNull on write.
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              }
              _item.setTime(_tmpTime);
              final String _tmpDes;
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
              _item.setDes(_tmpDes);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _item.setUrl(_tmpUrl);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfVideoInfo);
              _item.setVideoInfo(videoInfoConverter.parseVideoInfo(_tmp_6));
              final String _tmpPoster;
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
              _item.setPoster(_tmpPoster);
              final long _tmpLength;
              _tmpLength = _cursor.getLong(_cursorIndexOfLength);
              _item.setLength(_tmpLength);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpContent2;
              _tmpContent2 = _cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent2);
              _result.add(_item);
            }
          } catch(Exception _exception) {
            // Records the error on the span and rethrows; the outer catch then closes the cursor.
            if (_childSpan != null) {
              _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _childSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch(Throwable _throwable) {
          // Cleanup for any failure: closes the cursor and finishes the span without a new status,
          // so the INTERNAL_ERROR set above is kept.
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          throw _throwable;
        }
        // Success path: the cursor is closed here rather than in a finally block, because the
        // failure path has already closed it and rethrown.
        _cursor.close();
        if (_childSpan != null) {
          _childSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Releases the pooled query only when the callable itself is garbage collected, since the
      // LiveData may run the callable many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<AnswerEntity> entityList) {
    // Same span pattern as the query: a db child span only when a current span exists.
    final ISpan _rootScope = Sentry.getSpan();
    ISpan _childSpan = null;
    if (_rootScope != null) {
      _childSpan = _rootScope.startChild("db", "com.gh.gamecenter.room.dao.AnswerDao");
    }
    // Rejects calls from the main thread before any database work starts.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Inserts every entity in the list inside one transaction, so either all are written or, on
      // an exception, none are.
      insertionAdapter.insert(entityList);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction in finally rolls back.
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch(Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    }finally {
      // Runs on every path, committing or rolling back, then finishes the span.
      database.endTransaction();
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  @Override
  public int updateAll(final List<AnswerEntity> entityList) {
    final ISpan _rootScope = Sentry.getSpan();
    ISpan _childSpan = null;
    if (_rootScope != null) {
      _childSpan = _rootScope.startChild("db", "com.gh.gamecenter.room.dao.AnswerDao");
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and sums the changed-row counts.
      _total += updateAdapter.handleMultiple(entityList);
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
      return _total;
    } catch(Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    }finally {
      database.endTransaction();
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  @Override
  public void deleteByCommunityId(final String communityId) {
    final ISpan _rootScope = Sentry.getSpan();
    ISpan _childSpan = null;
    if (_rootScope != null) {
      _childSpan = _rootScope.startChild("db", "com.gh.gamecenter.room.dao.AnswerDao");
    }
    database.assertNotMainThread();
    // Takes the shared statement and binds the community id before the transaction begins.
    final SupportSQLiteStatement _stmt = deleteByCommunityStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, communityId);
    database.beginTransaction();
    try {
      // Deletes every row with this communityId; the affected-row count is discarded, so zero
      // matches is not reported to the caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch(Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    }finally {
      // The nested finally releases the statement even when endTransaction throws, so the shared
      // statement is never left acquired.
      try {
        database.endTransaction();
      } finally {
        deleteByCommunityStatement.release(_stmt);
      }
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  @Override
  public void deleteById(final String id) {
    final ISpan _rootScope = Sentry.getSpan();
    ISpan _childSpan = null;
    if (_rootScope != null) {
      _childSpan = _rootScope.startChild("db", "com.gh.gamecenter.room.dao.AnswerDao");
    }
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch(Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    }finally {
      try {
        database.endTransaction();
      } finally {
        deleteByIdStatement.release(_stmt);
      }
      if (_childSpan != null) {
        _childSpan.finish();
      }
    }
  }

  // Reports no converter classes to be supplied from outside; the two instance converters are
  // created as fields here and the rest are called statically.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
