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

import app.meta.m0_2;
import app.meta.o0_2;

import app.room.converter.CommunityConverter;
import app.room.converter.CountConverter;
import app.room.converter.TimeConverter;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l90.k0_2;

import o3.a2_2;
import o3.v_2;
import o3.w_2;
import o3.x1_2;

import ra0.c3_2;
import ra0.y0_2;

/**
 * Persists ArticleEntity rows. Every public operation opens an optional tracing span. The span
 * stays null when c3_2.G() returns no tracer, so every span call is null-guarded.
 */
public final class ArticleDaoImpl implements ArticleDao {
  private final x1_2 __db;

  private final w_2<ArticleEntity> insertionAdapter;

  private final v_2<ArticleEntity> deletionAdapter;

  private final CommunityVideoConverter __videosConverter = new CommunityVideoConverter();

  private final CountConverter __countConverter = new CountConverter();

  private final CommunityConverter __communityConverter = new CommunityConverter();

  private final TimeConverter __timeConverter = new TimeConverter();

  private final VideoInfoConverter __videoInfoConverter = new VideoInfoConverter();

  private final SectionConverter __sectionsConverter = new SectionConverter();

  public ArticleDaoImpl(@m0_2 final x1_2 __db) {
    this.__db = __db;
    // Placeholder positions 1 to 23 follow the column list in e(). Adding, removing or reordering
    // a column means changing both the SQL and every index in i().
    this.insertionAdapter = new w_2<ArticleEntity>(__db) {
      @Override
      @m0_2
      public String e() {
        return "INSERT OR REPLACE INTO `ArticleEntity` (`id`,`title`,`brief`,`active`,`orderTag`,`images`,`imagesInfo`,`videos`,`count`,`community`,`time`,`user`,`des`,`url`,`videoInfo`,`poster`,`length`,`type`,`status`,`content`,`questions`,`tagActivityName`,`sections`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(@m0_2 final w3.j_2 statement, @m0_2 final ArticleEntity entity) {
        statement.R3(1, entity.getId());
        statement.R3(2, entity.getTitle());
        statement.R3(3, entity.getBrief());
        // The boolean is stored as 1 or 0, and the read side turns any non-zero value back into
        // true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.I4(4, _tmp);
        statement.I4(5, entity.getOrderTag());
        final String _tmp_1 = StringListConverter.toJsonStringList(entity.getImages());
        statement.R3(6, _tmp_1);
        final String _tmp_2 = ImageInfoConverter.toJsonImageInfos(entity.getImagesInfo());
        statement.R3(7, _tmp_2);
        final String _tmp_3 = __videosConverter.toJsonCommunityVideos(entity.getVideos());
        statement.R3(8, _tmp_3);
        final String _tmp_4 = __countConverter.countToString(entity.getCount());
        statement.R3(9, _tmp_4);
        final String _tmp_5 = __communityConverter.communityToString(entity.getCommunity());
        statement.R3(10, _tmp_5);
        final String _tmp_6 = __timeConverter.toJsonString(entity.getTime());
        // Only the time column is bound as NULL when its converter yields null. Its index stays 11
        // either way, so later positions never shift.
        if (_tmp_6 == null) {
          statement.N5(11);
        } else {
          statement.R3(11, _tmp_6);
        }
        final String _tmp_7 = UserConverter.toJsonUser(entity.getUser());
        statement.R3(12, _tmp_7);
        statement.R3(13, entity.getDes());
        statement.R3(14, entity.getUrl());
        final String _tmp_8 = __videoInfoConverter.toJsonVideoInfo(entity.getVideoInfo());
        statement.R3(15, _tmp_8);
        statement.R3(16, entity.getPoster());
        statement.I4(17, entity.getLength());
        statement.R3(18, entity.getType());
        statement.R3(19, entity.getStatus());
        statement.R3(20, entity.getContent());
        final String _tmp_9 = QuestionsConverter.toJsonQuestions(entity.getQuestions());
        statement.R3(21, _tmp_9);
        statement.R3(22, entity.getTagActivityName());
        final String _tmp_10 = __sectionsConverter.toJsonSections(entity.getSections());
        statement.R3(23, _tmp_10);
      }
    };
    // Rows are matched by id alone; every other field of the passed entity is ignored.
    this.deletionAdapter = new v_2<ArticleEntity>(__db) {
      @Override
      @m0_2
      public String e() {
        return "DELETE FROM `ArticleEntity` WHERE `id` = ?";
      }

      @Override
      public void i(@m0_2 final w3.j_2 statement, @m0_2 final ArticleEntity entity) {
        statement.R3(1, entity.getId());
      }
    };
  }

  @Override
  public void delete(final ArticleEntity data) {
    final y0_2 _sentry_tracer = c3_2.G();
    y0_2 _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.M("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
    }
    // __db.Q() is reached only if the adapter call did not throw, and __db.k() runs in finally on
    // both paths. Keep this order when adding steps.
    __db.d();
    __db.e();
    try {
      deletionAdapter.j(data);
      __db.Q();
      if(_sentry_span != null) {
        _sentry_span.e(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.e(SpanStatus.INTERNAL_ERROR);
        _sentry_span.y(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.k();
      if(_sentry_span != null) {
        _sentry_span.c();
      }
    }
  }

  /**
   * Returns rows whose orderTag is at least the given value, highest orderTag first. Example:
   * limit 20, offset 40 yields the 41st to 60th matching rows.
   */
  @Override
  public k0_2<List<ArticleEntity>> getArticles(final int limit, final int offset,
      final long orderTag) {
    final String _sql = "select * from ArticleEntity where orderTag >= ? order by orderTag desc limit ? offset ? ";
    final a2_2 _statement = a2_2.d(_sql, 3);
    // The bind order must match the placeholders: orderTag first, then limit, then offset.
    int _argIndex = 1;
    _statement.I4(_argIndex, orderTag);
    _argIndex = 2;
    _statement.I4(_argIndex, limit);
    _argIndex = 3;
    _statement.I4(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<ArticleEntity>>() {
      // The statement is released only here and not in call(), so the same bound statement serves
      // every run of the returned Single.
      @Override
      public void finalize() {
        _statement.w();
      }

      @Override
      @o0_2
      public List<ArticleEntity> call() throws Exception {
        final y0_2 _sentry_tracer = c3_2.G();
        y0_2 _sentry_span = null;
        if(_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.M("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
        }
        final Cursor _cursor = t3.b_2.f(__db, _statement, false, null);
        final List<ArticleEntity> _result;
        try {
          try {
            // Column positions are looked up once before the loop rather than for each row.
            final int _cursorIndexOfId = t3.a_2.e(_cursor, "id");
            final int _cursorIndexOfTitle = t3.a_2.e(_cursor, "title");
            final int _cursorIndexOfBrief = t3.a_2.e(_cursor, "brief");
            final int _cursorIndexOfActive = t3.a_2.e(_cursor, "active");
            final int _cursorIndexOfOrderTag = t3.a_2.e(_cursor, "orderTag");
            final int _cursorIndexOfImages = t3.a_2.e(_cursor, "images");
            final int _cursorIndexOfImagesInfo = t3.a_2.e(_cursor, "imagesInfo");
            final int _cursorIndexOfVideos = t3.a_2.e(_cursor, "videos");
            final int _cursorIndexOfCount = t3.a_2.e(_cursor, "count");
            final int _cursorIndexOfCommunity = t3.a_2.e(_cursor, "community");
            final int _cursorIndexOfTime = t3.a_2.e(_cursor, "time");
            final int _cursorIndexOfUser = t3.a_2.e(_cursor, "user");
            final int _cursorIndexOfDes = t3.a_2.e(_cursor, "des");
            final int _cursorIndexOfUrl = t3.a_2.e(_cursor, "url");
            final int _cursorIndexOfVideoInfo = t3.a_2.e(_cursor, "videoInfo");
            final int _cursorIndexOfPoster = t3.a_2.e(_cursor, "poster");
            final int _cursorIndexOfLength = t3.a_2.e(_cursor, "length");
            final int _cursorIndexOfType = t3.a_2.e(_cursor, "type");
            final int _cursorIndexOfStatus = t3.a_2.e(_cursor, "status");
            final int _cursorIndexOfContent = t3.a_2.e(_cursor, "content");
            final int _cursorIndexOfQuestions = t3.a_2.e(_cursor, "questions");
            final int _cursorIndexOfTagActivityName = t3.a_2.e(_cursor, "tagActivityName");
            final int _cursorIndexOfSections = t3.a_2.e(_cursor, "sections");
            // A cursor with no rows yields an empty list, never null.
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
              // The time column is the only one read with a NULL check, mirroring the insert side.
              // parseTime therefore receives null for a NULL column.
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
              _sentry_span.e(SpanStatus.INTERNAL_ERROR);
              _sentry_span.y(_sentry_e);
            }
            throw _sentry_e;
          }
        } catch (Throwable _sentry_t) {
          _cursor.close();
          if(_sentry_span != null) {
            _sentry_span.c();
          }
          throw _sentry_t;
        }
        // On success the span is finished with OK only after the cursor is closed
        _cursor.close();
        if(_sentry_span != null) {
          _sentry_span.z(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  @Override
  public void insertOrReplace(final ArticleEntity data) {
    final y0_2 _sentry_tracer = c3_2.G();
    y0_2 _sentry_span = null;
    if(_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.M("db", "com.gh.gamecenter.room.dao.ArticleHistoryDao");
    }
    __db.d();
    __db.e();
    try {
      // Same ordering as in delete. Because the SQL is INSERT OR REPLACE, an existing row with the
      // same conflicting key is overwritten as a whole.
      insertionAdapter.k(data);
      __db.Q();
      if(_sentry_span != null) {
        _sentry_span.e(SpanStatus.OK);
      }
    } catch (Exception _sentry_e) {
      if(_sentry_span != null) {
        _sentry_span.e(SpanStatus.INTERNAL_ERROR);
        _sentry_span.y(_sentry_e);
      }
      throw _sentry_e;
    } finally {
      __db.k();
      if(_sentry_span != null) {
        _sentry_span.c();
      }
    }
  }

  /**
   * The converters used here are either held as fields or called statically, so none are listed.
   */
  @m0_2
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
