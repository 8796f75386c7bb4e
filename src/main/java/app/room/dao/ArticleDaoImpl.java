/*
 * Stores and loads ArticleEntity rows in a Room database. Writes go through two adapters built
 * once in the constructor: one inserts or replaces all 23 columns, and one deletes by id.
 * Structured fields such as images, counts, community, time, user, video info, questions and
 * sections are turned into strings by converters on the way in and parsed back by the matching
 * converter on the way out, so each column's write and read must stay a matching pair. delete and
 * insertOrReplace run at once inside their own transaction, while getArticles binds its query up
 * front and runs it in the Callable that the returned Single invokes.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.feature.room.converter.ImageInfoConverter;
import com.gh.gamecenter.feature.room.converter.QuestionsConverter;
import com.gh.gamecenter.feature.room.converter.SectionConverter;
import com.gh.gamecenter.feature.room.converter.StringListConverter;
import com.gh.gamecenter.feature.room.converter.UserConverter;
import com.gh.gamecenter.feature.room.converter.VideoInfoConverter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.room.converter.CommunityConverter;
import app.room.converter.CountConverter;
import app.room.converter.TimeConverter;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

/**
 * Persists ArticleEntity rows. Every public operation opens an optional tracing span. The span
 * stays null when Sentry.getSpan() returns no tracer, so every span call is null-guarded.
 */
public final class ArticleDaoImpl implements ArticleDao {
  /**
   * Database that both adapters are bound to; it owns the transactions begun by delete and
   * insertOrReplace, and getArticles runs its cursor query against it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement covering every column, so a replaced row takes all of its
   * values from the new entity rather than merging with the old row.
   */
  private final EntityInsertionAdapter<ArticleEntity> insertionAdapter;

  /**
   * Used here only for delete; it binds nothing but the id, so the row is matched by id alone and
   * the entity's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ArticleEntity> deletionAdapter;

  /**
   * Converters kept as instances per DAO; StringListConverter, ImageInfoConverter, UserConverter
   * and QuestionsConverter are called through static methods instead, so they need no field.
   */
  private final CommunityVideoConverter __videosConverter = new CommunityVideoConverter();

  private final CountConverter __countConverter = new CountConverter();

  private final CommunityConverter __communityConverter = new CommunityConverter();

  private final TimeConverter __timeConverter = new TimeConverter();

  private final VideoInfoConverter __videoInfoConverter = new VideoInfoConverter();

  private final SectionConverter __sectionsConverter = new SectionConverter();

  /**
   * Builds both adapters against the given database; each adapter takes its SQL from createQuery
   * and binds one entity's values on every call.
   */
  public ArticleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder positions must line up with the bind indexes below, from 1 for id to 23 for
        // sections; adding a column means extending the column list, the ? list and bind together.
        return "INSERT OR REPLACE INTO `ArticleEntity` (`id`,`title`,`brief`,`active`,`orderTag`,`images`,`imagesInfo`,`videos`,`count`,`community`,`time`,`user`,`des`,`url`,`videoInfo`,`poster`,`length`,`type`,`status`,`content`,`questions`,`tagActivityName`,`sections`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull final ArticleEntity entity) {
        // Every column except time is bound with bindString or bindLong without a null check, and
        // the platform's bindString rejects null, so these getters and converter results must not
        // return null.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getBrief());
        // The boolean is stored as an integer, true as 1 and false as 0; the read path treats any
        // non-zero value as true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getOrderTag());
        final String _tmp_1 = StringListConverter.toJsonStringList(entity.getImages());
        statement.bindString(6, _tmp_1);
        final String _tmp_2 = ImageInfoConverter.toJsonImageInfos(entity.getImagesInfo());
        statement.bindString(7, _tmp_2);
        final String _tmp_3 = __videosConverter.toJsonCommunityVideos(entity.getVideos());
        statement.bindString(8, _tmp_3);
        final String _tmp_4 = __countConverter.countToString(entity.getCount());
        statement.bindString(9, _tmp_4);
        final String _tmp_5 = __communityConverter.communityToString(entity.getCommunity());
        statement.bindString(10, _tmp_5);
        final String _tmp_6 = __timeConverter.toJsonString(entity.getTime());
        // time is the only column with a null guard on write; a null converter result is stored as
        // SQL NULL instead of being passed to bindString.
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        final String _tmp_7 = UserConverter.toJsonUser(entity.getUser());
        statement.bindString(12, _tmp_7);
        statement.bindString(13, entity.getDes());
        statement.bindString(14, entity.getUrl());
        final String _tmp_8 = __videoInfoConverter.toJsonVideoInfo(entity.getVideoInfo());
        statement.bindString(15, _tmp_8);
        statement.bindString(16, entity.getPoster());
        statement.bindLong(17, entity.getLength());
        statement.bindString(18, entity.getType());
        statement.bindString(19, entity.getStatus());
        statement.bindString(20, entity.getContent());
        final String _tmp_9 = QuestionsConverter.toJsonQuestions(entity.getQuestions());
        statement.bindString(21, _tmp_9);
        statement.bindString(22, entity.getTagActivityName());
        final String _tmp_10 = __sectionsConverter.toJsonSections(entity.getSections());
        statement.bindString(23, _tmp_10);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ArticleEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull final ArticleEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  /**
   * Removes the row for data's id inside a transaction; when no row has that id, handle simply
   * affects no rows and nothing is thrown.
   */
  @Override
  public void delete(final ArticleEntity data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      // Every span in this class uses the same "db" operation and the same description string, so
      // spans from delete, getArticles and insertOrReplace share one label.
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
    }
    // __db.setTransactionSuccessful() is reached only if the adapter call did not throw, and __db.endTransaction() runs in finally on
    // both paths. Keep this order when adding steps.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(data);
      __db.setTransactionSuccessful();
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_e);
      }
      // The exception is rethrown after it is recorded, so callers still see the failure, and
      // endTransaction then rolls back because setTransactionSuccessful was never reached.
      throw _sentry_e;
    } finally {
      __db.endTransaction();
      if(_sentry_span != null) {
        // finish without an argument keeps whichever status, OK or INTERNAL_ERROR, was set on the
        // span earlier.
        _sentry_span.finish();
      }
    }
  }

  /**
   * Emits up to limit rows whose orderTag is at or above the given value, highest orderTag first,
   * after skipping offset rows in that order. Example: limit 20, offset 40 and orderTag 0 give
   * rows 41 to 60 of all rows with a non-negative orderTag, sorted descending.
   */
  @Override
  public Single<List<ArticleEntity>> getArticles(final int limit, final int offset,
      final long orderTag) {
    final String _sql = "select * from ArticleEntity where orderTag >= ? order by orderTag desc limit ? offset ? ";
    // Three arguments are bound by position to match the ? order in the SQL: 1 is orderTag, 2 is
    // limit and 3 is offset; the int limit and offset are widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderTag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Binding happens now, but the query runs only when the Callable is called, so every run uses
    // the same bound values.
    return RxRoom.createSingle(new Callable<List<ArticleEntity>>() {
      @Override
      public void finalize() {
        // The query object is released here rather than at the end of call, which keeps it bound
        // for every run of the Callable.
        _statement.release();
      }

      @Override
      @Nullable
      public List<ArticleEntity> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if(_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
        }
        // The cursor is read in place rather than copied (false) and has no cancellation signal;
        // it is closed on both the failure and the success path below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        final List<ArticleEntity> _result;
        try {
          try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here, which is recorded on the span and rethrown.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBrief = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
            final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfOrderTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
            final int _cursorIndexOfImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfImagesInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesInfo");
            final int _cursorIndexOfVideos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
            final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfCommunity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "community");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfDes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "des");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfVideoInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfo");
            final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
            final int _cursorIndexOfLength = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
            final int _cursorIndexOfTagActivityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tagActivityName");
            final int _cursorIndexOfSections = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
            // The list is sized from the cursor's row count; with no matching rows the Single gets
            // an empty list rather than null.
            _result = new ArrayList<ArticleEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ArticleEntity _item;
              _item = new ArticleEntity();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpBrief;
              _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
              _item.setBrief(_tmpBrief);
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              // Any non-zero value reads as true, mirroring the 1 or 0 written by bind.
              _tmpActive = _tmp != 0;
              _item.setActive(_tmpActive);
              final long _tmpOrderTag;
              _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
              _item.setOrderTag(_tmpOrderTag);
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
              _item.setImages(StringListConverter.parseStringList(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfImagesInfo);
              _item.setImagesInfo(ImageInfoConverter.parseImageInfos(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
              _item.setVideos(__videosConverter.parseCommunityVideos(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfCount);
              _item.setCount(__countConverter.parseCount(_tmp_4));
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCommunity);
              _item.setCommunity(__communityConverter.parseCommunity(_tmp_5));
              final String _tmp_6;
              // time is the only column checked for NULL before reading, so its converter can
              // receive null; every other column goes to its setter or converter exactly as
              // getString returns it.
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfTime);
              }
              _item.setTime(__timeConverter.parseTime(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfUser);
              _item.setUser(UserConverter.parseUser(_tmp_7));
              final String _tmpDes;
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
              _item.setDes(_tmpDes);
              final String _tmpVideoUrl;
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfUrl);
              _item.setUrl(_tmpVideoUrl);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfVideoInfo);
              _item.setVideoInfo(__videoInfoConverter.parseVideoInfo(_tmp_8));
              final String _tmpPoster;
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
              _item.setPoster(_tmpPoster);
              final long _tmpLength;
              _tmpLength = _cursor.getLong(_cursorIndexOfLength);
              _item.setLength(_tmpLength);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfQuestions);
              _item.setQuestions(QuestionsConverter.parseQuestions(_tmp_9));
              final String _tmpTagActivityName;
              _tmpTagActivityName = _cursor.getString(_cursorIndexOfTagActivityName);
              _item.setTagActivityName(_tmpTagActivityName);
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfSections);
              _item.setSections(__sectionsConverter.parseSections(_tmp_10));
              _result.add(_item);
            }
          } catch (Exception _sentry_e) {
            if(_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_e);
            }
            throw _sentry_e;
          }
        } catch (Throwable _sentry_t) {
          _cursor.close();
          // The span is finished without a status here, so it keeps INTERNAL_ERROR when the inner
          // catch ran, while an Error that skipped the inner catch leaves the status unset.
          if(_sentry_span != null) {
            _sentry_span.finish();
          }
          throw _sentry_t;
        }
        // On success the span is finished with OK only after the cursor is closed
        _cursor.close();
        if(_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  /**
   * Writes all 23 columns of data as one row in its own transaction; when the insert conflicts
   * with an existing row, REPLACE removes that row first, so the stored values are exactly those
   * of the latest call.
   */
  @Override
  public void insertOrReplace(final ArticleEntity data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(data);
      __db.setTransactionSuccessful();
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.endTransaction();
      if(_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Reports no converter classes that must be supplied from outside; every converter used here is
   * either created as a field or called statically.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
