/*
 * Stores GamesCollectionEntity rows in SQLite through Room and reads them back one page at a time.
 * The constructor builds two adapters. One is an insert-or-replace statement whose bind step turns
 * the tag, activity, game, count, user and me fields into strings through the converter fields.
 * The other is a delete keyed on id. Both write methods run their adapter inside a database
 * transaction and a tracing span. The paged read returns an RxJava Single whose callable runs the
 * query and rebuilds each entity with the same converters, in the parsing direction.
 */
package app.room.dao;

import android.database.Cursor;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.room.converter.ActivityLabelListConverter;
import app.room.converter.CountConverter;
import app.room.converter.MeConverter;
import app.room.converter.SimpleGameListConverter;
import app.room.converter.TagInfoListConverter;
import app.room.converter.UserConverter;

/**
 * Data access for GamesCollectionEntity rows. Each call opens a "db" span only when Sentry.getSpan()
 * returns a parent, so every span call is guarded by a null check.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesCollectionDaoImpl implements GamesCollectionDao {
  // The database that every adapter and query in this class runs against; it is set once in the
  // constructor.
  public final RoomDatabase __db;

  // Writes one entity with INSERT OR REPLACE, so saving an entity whose id is already stored
  // overwrites that row instead of failing.
  public final EntityInsertionAdapter<GamesCollectionEntity> __insertionAdapterOfGamesCollectionEntity;

  // Matches rows on id alone; no other field of the passed entity takes part in the delete.
  public final EntityDeletionOrUpdateAdapter<GamesCollectionEntity> __deletionAdapterOfGamesCollectionEntity;

  // The converter instances serve both directions: bind() serializes fields to strings and
  // loadCollectionPage parses those strings back, so each pair of methods must agree on the stored
  // format.
  public final TagInfoListConverter __tagInfoListConverter = new TagInfoListConverter();

  public final ActivityLabelListConverter __activityLabelListConverter = new ActivityLabelListConverter();

  public final SimpleGameListConverter __simpleGameListConverter = new SimpleGameListConverter();

  public final CountConverter __countConverter = new CountConverter();

  public final UserConverter __userConverter = new UserConverter();

  public final MeConverter __meConverter = new MeConverter();

  // Field initializers run before this body, so the converter fields already exist when the
  // anonymous adapters below capture them.
  public GamesCollectionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamesCollectionEntity = new EntityInsertionAdapter<GamesCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GamesCollectionEntity` (`id`,`tags`,`activityTags`,`games`,`title`,`intro`,`cover`,`display`,`stamp`,`count`,`user`,`me`,`orderTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list in createQuery(): 13 placeholders, from id at 1 to
      // orderTag at 13. Adding a column means changing the SQL and every index after it together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GamesCollectionEntity entity) {
        // The id and the five plain text columns (title, intro, cover, display, stamp) are bound
        // directly with no null branch, unlike the converter results below.
        statement.bindString(1, entity.getId());
        // A null converter result is bound as SQL NULL, so on reading, the isNull check yields
        // null and the parser receives null for that column.
        final String _tmp = __tagInfoListConverter.toJsonString(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __activityLabelListConverter.activityLabelsToString(entity.getActivityTags());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __simpleGameListConverter.simpleGamesToString(entity.getGames());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        statement.bindString(5, entity.getTitle());
        statement.bindString(6, entity.getIntro());
        statement.bindString(7, entity.getCover());
        statement.bindString(8, entity.getDisplay());
        statement.bindString(9, entity.getStamp());
        final String _tmp_3 = __countConverter.countToString(entity.getCount());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __userConverter.toJsonString(entity.getUser());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final String _tmp_5 = __meConverter.meToString(entity.getMe());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        // orderTag is bound as an integer; it is the value loadCollectionPage filters on and sorts
        // by.
        statement.bindLong(13, entity.getOrderTag());
      }
    };
    this.__deletionAdapterOfGamesCollectionEntity = new EntityDeletionOrUpdateAdapter<GamesCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `GamesCollectionEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GamesCollectionEntity entity) {
        // This is the only bound value and fills the single placeholder of the DELETE.
        statement.bindString(1, entity.getId());
      }
    };
  }

  // Reports that no converters need to be supplied from outside; Collections.emptyList returns an
  // immutable empty list.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes the row matching the entity's id.
  @Override
  public void delete(final GamesCollectionEntity room) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.GamesCollectionDao") : null;
    // Fails before any transaction is opened if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGamesCollectionEntity.handle(room);
      // The transaction is marked successful only after handle() returns; if handle() throws,
      // endTransaction in the finally block rolls the delete back.
      __db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_exception) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_sentry_exception);
      }
      // The exception is recorded on the span and then rethrown, so the caller still receives the
      // failure.
      throw _sentry_exception;
    } finally {
      // Runs on both paths: it commits when the transaction was marked successful and rolls back
      // otherwise. The span is finished afterwards, so its duration includes the commit.
      __db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  // Inserts the entity, or overwrites the row with its id, inside one transaction, with the same
  // span, rethrow and rollback handling as delete.
  @Override
  public void replace(final GamesCollectionEntity room) {
    final ISpan _sentry_parent = Sentry.getSpan();
    final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.GamesCollectionDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamesCollectionEntity.insert(room);
      __db.setTransactionSuccessful();
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_exception) {
      if (_sentry_tracer != null) {
        _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracer.setThrowable(_sentry_exception);
      }
      throw _sentry_exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracer != null) {
        _sentry_tracer.finish();
      }
    }
  }

  @Override
  public Single<List<GamesCollectionEntity>> loadCollectionPage(final int pageSize,
      final int offset, final long startTimestamp) {
    // Selects rows whose orderTag is at least startTimestamp, highest orderTag first. For example,
    // pageSize 20 and offset 40 return the 41st to 60th rows of that ordering, or fewer near the
    // end.
    final String _sql = "select * from GamesCollectionEntity where orderTag >= ? order by orderTag desc limit ? offset ?";
    // Arguments are bound now, when loadCollectionPage is called, not at subscription; the
    // statement is released only from the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The query is deferred to the callable, so it runs when the Single is subscribed and reuses
    // this one bound statement.
    return RxRoom.createSingle(new Callable<List<GamesCollectionEntity>>() {
      // Releases the bound query once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<GamesCollectionEntity> call() throws Exception {
        // The parent span is looked up when the query actually runs, not when loadCollectionPage
        // was called.
        final ISpan _sentry_parent = Sentry.getSpan();
        final ISpan _sentry_tracer = _sentry_parent != null ? _sentry_parent.startChild("db", "com.gh.gamecenter.room.dao.GamesCollectionDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<GamesCollectionEntity> _result;
        try {
          try {
            // Column indexes are looked up by name once per query. A missing column throws here,
            // and the catch below marks the span as failed.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfActivityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTags");
            final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
            final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "me");
            final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
            // The list is presized to the row count; a query with no matching rows returns an
            // empty list, not null.
            _result = new ArrayList<GamesCollectionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GamesCollectionEntity _item;
              _item = new GamesCollectionEntity();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmp;
              // Each converter-backed column is read as null when it holds SQL NULL, and the
              // parser is called either way.
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTags);
              }
              _item.setTags(__tagInfoListConverter.parseTagInfoList(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfActivityTags)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfActivityTags);
              }
              _item.setActivityTags(__activityLabelListConverter.parseActivityLabels(_tmp_1));
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGames)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfGames);
              }
              _item.setGames(__simpleGameListConverter.parseSimpleGames(_tmp_2));
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpIntro;
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
              _item.setIntro(_tmpIntro);
              final String _tmpCover;
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              _item.setDisplay(_tmpDisplay);
              final String _tmpStamp;
              _tmpStamp = _cursor.getString(_cursorIndexOfStamp);
              _item.setStamp(_tmpStamp);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCount);
              }
              _item.setCount(__countConverter.parseCount(_tmp_3));
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfUser);
              }
              _item.setUser(__userConverter.parseUser(_tmp_4));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMe)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMe);
              }
              _item.setMe(__meConverter.parseMe(_tmp_5));
              final long _tmpOrderTag;
              _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
              _item.setOrderTag(_tmpOrderTag);
              _result.add(_item);
            }
          } catch (Exception _sentry_exception) {
            if (_sentry_tracer != null) {
              _sentry_tracer.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tracer.setThrowable(_sentry_exception);
            }
            throw _sentry_exception;
          }
        } catch (Throwable _sentry_throwable) {
          _cursor.close();
          if (_sentry_tracer != null) {
            _sentry_tracer.finish();
          }
          throw _sentry_throwable;
        }
        // On success the cursor is closed before the list is returned, and the span is finished
        // with OK.
        _cursor.close();
        if (_sentry_tracer != null) {
          _sentry_tracer.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }
}
