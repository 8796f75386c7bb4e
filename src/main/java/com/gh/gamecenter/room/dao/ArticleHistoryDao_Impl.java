/*
 * Stores article history rows in the ArticleEntity table and reads them back one page at a time.
 * The constructor builds two adapters that share one set of converter instances. The insertion
 * adapter writes all twelve columns, turning the image lists, videos, count, community, time and
 * user objects into strings first, while the deletion adapter binds only the id. insert and delete
 * each run their adapter inside a try/finally on the shared database handle. queryArticles puts
 * its read into a Callable that maps each cursor row back through the same converters, reversing
 * what insertion did.
 */
package com.gh.gamecenter.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.qa.entity.ArticleEntity;
import com.gh.gamecenter.room.converter.AnswerUserConverter;
import app.room.converter.CommunityConverter;
import com.gh.gamecenter.room.converter.CommunityVideoConverter;
import app.room.converter.CountConverter;
import com.gh.gamecenter.room.converter.ImageInfoConverter;
import com.gh.gamecenter.room.converter.ListStringConverter;
import com.gh.gamecenter.room.converter.TimeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArticleHistoryDao_Impl implements ArticleHistoryDao {
  private final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so an article that conflicts with a stored row on a unique
   * key replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

  private final EntityDeletionOrUpdateAdapter<ArticleEntity> __deletionAdapterOfArticleEntity;

  /**
   * These converter instances are shared by the insertion adapter and the row mapping in
   * queryArticles; the list-string, image-info and user converters are called statically instead.
   */
  private final CommunityVideoConverter __communityVideoConverter = new CommunityVideoConverter();

  private final CountConverter __countConverter = new CountConverter();

  private final CommunityConverter __communityConverter = new CommunityConverter();

  private final TimeConverter __timeConverter = new TimeConverter();

  public ArticleHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `ArticleEntity` (`id`,`title`,`brief`,`active`,`orderTag`,`images`,`imagesInfo`,`videos`,`count`,`community`,`time`,`user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, ArticleEntity value) {
        // Parameter positions 1 to 12 follow the column order in the INSERT text above; each
        // nullable value is checked first because null and non-null values go through different
        // bind calls.
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getTitle());
        }
        if (value.getBrief() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getBrief());
        }
        final int _tmp;
        // active is stored as an integer, with true as 1 and false as 0; queryArticles reads any
        // nonzero value back as true.
        _tmp = value.getActive() ? 1 : 0;
        stmt.a(4, (long) _tmp);
        // orderTag has no null branch and is the column queryArticles sorts on, largest first.
        stmt.a(5, value.getOrderTag());
        final String _tmp_1;
        // Each complex field is turned into a string before binding; when a converter returns
        // null, the null branch is taken and the column gets no string value.
        _tmp_1 = ListStringConverter.listToString(value.getImages());
        if (_tmp_1 == null) {
          stmt.a(6);
        } else {
          stmt.a(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = ImageInfoConverter.imagesToJson(value.getImagesInfo());
        if (_tmp_2 == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __communityVideoConverter.videosToString(value.getVideos());
        if (_tmp_3 == null) {
          stmt.a(8);
        } else {
          stmt.a(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __countConverter.countToString(value.getCount());
        if (_tmp_4 == null) {
          stmt.a(9);
        } else {
          stmt.a(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __communityConverter.communityToString(value.getCommunity());
        if (_tmp_5 == null) {
          stmt.a(10);
        } else {
          stmt.a(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __timeConverter.timeToString(value.getTime());
        if (_tmp_6 == null) {
          stmt.a(11);
        } else {
          stmt.a(11, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = AnswerUserConverter.userToString(value.getUser());
        if (_tmp_7 == null) {
          stmt.a(12);
        } else {
          stmt.a(12, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfArticleEntity = new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
      @Override
      public String a() {
        // Rows match on id alone, so the other fields of the entity passed to delete play no part;
        // an id that matches no row deletes nothing.
        return "DELETE FROM `ArticleEntity` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, ArticleEntity value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ArticleEntity article) {
    // The closing call in finally runs even if the insert throws, while the call after the adapter
    // inside try is then skipped.
    __db.g();
    __db.h();
    try {
      __insertionAdapterOfArticleEntity.a(article);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public void delete(final ArticleEntity article) {
    __db.g();
    __db.h();
    try {
      // Same call order as insert, so the closing call in finally also runs when the delete
      // throws.
      __deletionAdapterOfArticleEntity.a(article);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public Single<List<ArticleEntity>> queryArticles(final int limit, final int offset) {
    // Pages follow descending orderTag: with limit 20 and offset 40 the caller gets the rows
    // ranked 41 to 60.
    final String _sql = "select * from ArticleEntity order by orderTag desc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 2);
    // Placeholders are bound by position, 1 for limit and 2 for offset, matching their order in
    // the SQL.
    int _argIndex = 1;
    _statement.a(_argIndex, limit);
    _argIndex = 2;
    _statement.a(_argIndex, offset);
    // Nothing is read yet: the cursor is opened only when call() runs, not when queryArticles
    // returns.
    return RxRoom.a(new Callable<List<ArticleEntity>>() {
      @Override
      protected void finalize() {
        _statement.a();
      }

      @Override
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop, so mapping does not depend
          // on the column order that select * returns.
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.a(_cursor, "title");
          final int _cursorIndexOfBrief = CursorUtil.a(_cursor, "brief");
          final int _cursorIndexOfActive = CursorUtil.a(_cursor, "active");
          final int _cursorIndexOfOrderTag = CursorUtil.a(_cursor, "orderTag");
          final int _cursorIndexOfImages = CursorUtil.a(_cursor, "images");
          final int _cursorIndexOfImagesInfo = CursorUtil.a(_cursor, "imagesInfo");
          final int _cursorIndexOfVideos = CursorUtil.a(_cursor, "videos");
          final int _cursorIndexOfCount = CursorUtil.a(_cursor, "count");
          final int _cursorIndexOfCommunity = CursorUtil.a(_cursor, "community");
          final int _cursorIndexOfTime = CursorUtil.a(_cursor, "time");
          final int _cursorIndexOfUser = CursorUtil.a(_cursor, "user");
          // The list is sized to the row count; an empty page yields an empty list, never null.
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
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
            // Each stored string goes back through the converter that produced it on insert,
            // reversing the order of steps in the insertion adapter.
            _item.setImages(ListStringConverter.stringToList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImagesInfo);
            _item.setImagesInfo(ImageInfoConverter.jsonToImages(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            _item.setVideos(__communityVideoConverter.stringToVideos(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCount);
            _item.setCount(__countConverter.stringToCount(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCommunity);
            _item.setCommunity(__communityConverter.stringToCommunity(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(__timeConverter.stringToTime(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfUser);
            _item.setUser(AnswerUserConverter.stringToUser(_tmp_7));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a converter throws partway through a
          // row.
          _cursor.close();
        }
      }
    });
  }
}
