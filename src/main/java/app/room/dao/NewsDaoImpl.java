package app.room.dao;

import android.database.Cursor;

import androidx.room.h_2;

import app.room.converter.ThumbnailConverter;

import com.gh.gamecenter.feature.entity.NewsEntity;

import app.meta.m0_2;
import app.meta.o0_2;

import io.sentry.y_2;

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

import t3.a_2;
import t3.b_2;

import w3.j_2;

/**
 * Room DAO for NewsEntity rows. Each write and the page query reports to an optional Sentry child
 * span. When no scope is active, hlMap is null and every span call is skipped.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDaoImpl implements NewsDao {
    public final x1_2 __db;

    public final w_2<NewsEntity> __insertionAdapterOfNewsEntity;

    public final ThumbnailConverter __thumbnailConverter = new ThumbnailConverter();

    public final v_2<NewsEntity> __deletionAdapterOfNewsEntity;

    public NewsDaoImpl(@m0_2 final x1_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsEntity = new w_2<NewsEntity>(__db) {
            @Override
            @m0_2
            public String e() {
                // INSERT OR REPLACE replaces a conflicting row instead of failing. The bind
                // indices 1 to 14 in i() follow this column list, so a new column must be added in
                // both places.
                return "INSERT OR REPLACE INTO `NewsEntity` (`id`,`type`,`title`,`publishOn`,`thumb`,`thumbnail`,`intro`,`views`,`link`,`gameName`,`overtime`,`priority`,`active`,`orderTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(@m0_2 final j_2 statement,
                    @m0_2 final NewsEntity entity) {
                statement.R3(1, entity.getId());
                // Nullable text columns are bound as SQL null explicitly. id, bound above, has no
                // null check.
                if (entity.getType() == null) {
                    statement.N5(2);
                } else {
                    statement.R3(2, entity.getType());
                }
                if (entity.getTitle() == null) {
                    statement.N5(3);
                } else {
                    statement.R3(3, entity.getTitle());
                }
                statement.I4(4, entity.getPublishOn());
                if (entity.getThumb() == null) {
                    statement.N5(5);
                } else {
                    statement.R3(5, entity.getThumb());
                }
                // thumbnail is stored as the JSON string from ThumbnailConverter, and a null
                // result becomes SQL null. loadNewsPage turns it back with parseThumbnail.
                final String _tmp = __thumbnailConverter.toJsonString(entity.getThumbnail());
                if (_tmp == null) {
                    statement.N5(6);
                } else {
                    statement.R3(6, _tmp);
                }
                if (entity.getIntro() == null) {
                    statement.N5(7);
                } else {
                    statement.R3(7, entity.getIntro());
                }
                statement.I4(8, entity.getViews());
                if (entity.getLink() == null) {
                    statement.N5(9);
                } else {
                    statement.R3(9, entity.getLink());
                }
                if (entity.getGameName() == null) {
                    statement.N5(10);
                } else {
                    statement.R3(10, entity.getGameName());
                }
                statement.I4(11, entity.getOvertime());
                statement.I4(12, entity.getPriority());
                // The boolean is stored as 1 or 0. Reading treats any nonzero value as true.
                final int _tmp_1 = entity.isActive() ? 1 : 0;
                statement.I4(13, _tmp_1);
                statement.I4(14, entity.getOrderTag());
            }
        };
        this.__deletionAdapterOfNewsEntity = new v_2<NewsEntity>(__db) {
            @Override
            @m0_2
            public String e() {
                // Only the id is bound, so the other fields of the passed entity do not affect
                // which row is removed.
                return "DELETE FROM `NewsEntity` WHERE `id` = ?";
            }

            @Override
            public void i(@m0_2 final j_2 statement,
                    @m0_2 final NewsEntity entity) {
                statement.R3(1, entity.getId());
            }
        };
    }

    @Override
    public void insert(final NewsEntity news) {
        // Optional Sentry child span tracing this database operation
        final y0_2 _scope = c3_2.G();
        final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
        __db.d();
        // The adapter call runs between e() and k(). Q() is reached only when the call did not
        // throw. k() and the span finish run in finally on every path, and the exception is
        // rethrown after it is recorded.
        __db.e();
        try {
            __insertionAdapterOfNewsEntity.k(news);
            __db.Q();
            if (hlMap != null) hlMap.e(y_2.OK);
        } 
        catch (java.lang.Exception _ex) {
            if (hlMap != null) {
                hlMap.e(y_2.INTERNAL_ERROR);
                hlMap.y(_ex);
            }
            throw _ex;
        } 
        finally {
            __db.k();
            if (hlMap != null) hlMap.c();
        }
    }

    @Override
    public void delete(final NewsEntity news) {
        final y0_2 _scope = c3_2.G();
        final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
        // Same ordering as insert: the span status is set before the span is finished in both
        // outcomes.
        __db.d();
        __db.e();
        try {
            __deletionAdapterOfNewsEntity.j(news);
            __db.Q();
            if (hlMap != null) hlMap.e(y_2.OK);
        } 
        catch (java.lang.Exception _ex) {
            if (hlMap != null) {
                hlMap.e(y_2.INTERNAL_ERROR);
                hlMap.y(_ex);
            }
            throw _ex;
        } 
        finally {
            __db.k();
            if (hlMap != null) hlMap.c();
        }
    }

    @Override
    public k0_2<List<NewsEntity>> loadNewsPage(final int limit, final int offset,
            final long orderTag) {
        // Returns rows whose orderTag is at or above the given value, highest tag first. Example:
        // with limit 20 and offset 40, the result is the 41st to 60th matching rows.
        final String _sql = "select * from NewsEntity where orderTag >= ? order by orderTag desc limit ? offset ? ";
        // The statement is bound once here and reused by every call(). It is released only in
        // finalize, not after each query.
        final a2_2 _statement = a2_2.d(_sql, 3);
        _statement.I4(1, orderTag);
        _statement.I4(2, limit);
        _statement.I4(3, offset);
        return h_2.g(new Callable<List<NewsEntity>>() {
            @Override
            public void finalize() {
                _statement.w();
            }

            @Override
            @o0_2
            public List<NewsEntity> call() throws Exception {
                final y0_2 _scope = c3_2.G();
                final y0_2 hlMap = _scope != null ? _scope.M("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
                final Cursor _cursor = b_2.f(__db, _statement, false, null);
                final List<NewsEntity> _result;
                try {
                    try {
                        // Column positions are looked up by name once, before the loop, so the
                        // column order of select * does not matter.
                        final int _cursorIndexOfId = a_2.e(_cursor, "id");
                        final int _cursorIndexOfType = a_2.e(_cursor, "type");
                        final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
                        final int _cursorIndexOfPublishOn = a_2.e(_cursor, "publishOn");
                        final int _cursorIndexOfThumb = a_2.e(_cursor, "thumb");
                        final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
                        final int _cursorIndexOfIntro = a_2.e(_cursor, "intro");
                        final int _cursorIndexOfViews = a_2.e(_cursor, "views");
                        final int _cursorIndexOfLink = a_2.e(_cursor, "link");
                        final int _cursorIndexOfGameName = a_2.e(_cursor, "gameName");
                        final int _cursorIndexOfOvertime = a_2.e(_cursor, "overtime");
                        final int _cursorIndexOfPriority = a_2.e(_cursor, "priority");
                        final int _cursorIndexOfActive = a_2.e(_cursor, "active");
                        final int _cursorIndexOfOrderTag = a_2.e(_cursor, "orderTag");
                        // The list is sized to the row count. No rows give an empty list, never
                        // null.
                        _result = new ArrayList<NewsEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final NewsEntity _item;
                            _item = new NewsEntity();
                            final String _tmpId;
                            // id, publishOn, views, overtime, priority and orderTag are read
                            // without isNull checks.
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            _item.setTitle(_tmpTitle);
                            final long _tmpPublishOn;
                            _tmpPublishOn = _cursor.getLong(_cursorIndexOfPublishOn);
                            _item.setPublishOn(_tmpPublishOn);
                            final String _tmpThumb;
                            if (_cursor.isNull(_cursorIndexOfThumb)) {
                                _tmpThumb = null;
                            } else {
                                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                            }
                            _item.setThumb(_tmpThumb);
                            final String _tmpThumbnail;
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail = null;
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                            }
                            // A null column is passed to parseThumbnail as null.
                            _item.setThumbnail(__thumbnailConverter.parseThumbnail(_tmpThumbnail));
                            final String _tmpIntro;
                            if (_cursor.isNull(_cursorIndexOfIntro)) {
                                _tmpIntro = null;
                            } else {
                                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                            }
                            _item.setIntro(_tmpIntro);
                            final int _tmpViews;
                            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                            _item.setViews(_tmpViews);
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            _item.setLink(_tmpLink);
                            final String _tmpGameName;
                            if (_cursor.isNull(_cursorIndexOfGameName)) {
                                _tmpGameName = null;
                            } else {
                                _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
                            }
                            _item.setGameName(_tmpGameName);
                            final long _tmpOvertime;
                            _tmpOvertime = _cursor.getLong(_cursorIndexOfOvertime);
                            _item.setOvertime(_tmpOvertime);
                            final int _tmpPriority;
                            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                            _item.setPriority(_tmpPriority);
                            final boolean _tmpActive;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfActive);
                            _tmpActive = _tmp != 0;
                            _item.setActive(_tmpActive);
                            final long _tmpOrderTag;
                            _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
                            _item.setOrderTag(_tmpOrderTag);
                            _result.add(_item);
                        }
                    } 
                    catch (java.lang.Exception _ex) {
                        if (hlMap != null) {
                            hlMap.e(y_2.INTERNAL_ERROR);
                            hlMap.y(_ex);
                        }
                        throw _ex;
                    }
                } 
                catch (Throwable _failure) {
                    // The inner catch reports only Exceptions to the span. This outer catch closes
                    // the cursor and finishes the span for any Throwable before rethrowing.
                    _cursor.close();
                    if (hlMap != null) hlMap.c();
                    throw _failure;
                }
                // On success the span is finished with an explicit OK status
                _cursor.close();
                if (hlMap != null) hlMap.z(y_2.OK);
                return _result;
            }
        });
    }

    // No type converters are listed, so this list is always empty.
    @m0_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
