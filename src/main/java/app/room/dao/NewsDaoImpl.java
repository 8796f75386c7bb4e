/*
 * Room data access for cached news items: each NewsEntity row is written with insert-or-replace,
 * removed by id, read back a page at a time as an RxJava Single, and counted as a coroutine Flow
 * that emits again when the table changes. insert, delete and loadNewsPage each open a Sentry
 * child span when a parent span is active, finishing it with OK on success or with the thrown
 * exception attached. Writes run inside a transaction on the shared RoomDatabase. Reads build
 * NewsEntity objects column by column, and ThumbnailConverter turns the thumbnail field to and
 * from a JSON string.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RxRoom;

import app.room.converter.ThumbnailConverter;

import com.gh.gamecenter.feature.entity.NewsEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDaoImpl implements NewsDao {
    // Shared database; every statement, transaction and table-change notice in this class goes
    // through it.
    public final RoomDatabase __db;

    // Built once per DAO and reused for every insert; binds the fourteen columns in the order of
    // its column list.
    public final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

    // Built by the DAO itself; it writes the thumbnail as a JSON string for the thumbnail column
    // and parses it back when rows are read.
    public final ThumbnailConverter __thumbnailConverter = new ThumbnailConverter();

    // The SQL is keyed on id alone, so id is the only field of the passed entity that affects a
    // delete.
    public final EntityDeletionOrUpdateAdapter<NewsEntity> __deletionAdapterOfNewsEntity;

    public NewsDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // When a row conflicts with a stored one, the old row is replaced whole, so
                // storing a news item again overwrites every column instead of failing.
                return "INSERT OR REPLACE INTO `NewsEntity` (`id`,`type`,`title`,`publishOn`,`thumb`,`thumbnail`,`intro`,`views`,`link`,`gameName`,`overtime`,`priority`,`active`,`orderTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final NewsEntity entity) {
                // Placeholder numbers follow the column list above; id goes through bindString
                // with no null branch, so it must be non-null, while the nullable text columns
                // below get bindNull.
                statement.bindString(1, entity.getId());
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                // publishOn, views, overtime, priority and orderTag are primitives and are bound
                // directly as integers with no null case.
                statement.bindLong(4, entity.getPublishOn());
                if (entity.getThumb() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getThumb());
                }
                // The thumbnail is stored as the converter's JSON string; a null result becomes
                // SQL NULL.
                final String _tmp = __thumbnailConverter.toJsonString(entity.getThumbnail());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getIntro() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIntro());
                }
                statement.bindLong(8, entity.getViews());
                if (entity.getLink() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLink());
                }
                if (entity.getGameName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGameName());
                }
                statement.bindLong(11, entity.getOvertime());
                statement.bindLong(12, entity.getPriority());
                // SQLite has no boolean type, so active is stored as 1 or 0; loadNewsPage reads
                // any nonzero value back as true.
                final int _tmp_1 = entity.getActive() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                statement.bindLong(14, entity.getOrderTag());
            }
        };
        this.__deletionAdapterOfNewsEntity = new EntityDeletionOrUpdateAdapter<NewsEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `NewsEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final NewsEntity entity) {
                // Only the key is bound; the other fields of the passed entity play no part.
                statement.bindString(1, entity.getId());
            }
        };
    }

    @Override
    public void insert(final NewsEntity news) {
        // Optional Sentry child span tracing this database operation
        final ISpan _scope = Sentry.getSpan();
        final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
        // Throws if the caller is inside a suspending coroutine transaction, where this blocking
        // call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewsEntity.insert(news);
            // Marking success before endTransaction is what commits; if the adapter throws, this
            // line is skipped and endTransaction in finally rolls the write back.
            __db.setTransactionSuccessful();
            if (hlMap != null) hlMap.setStatus(SpanStatus.OK);
        } 
        catch (java.lang.Exception _ex) {
            // The span records the failure, then the same exception is rethrown so callers still
            // see it.
            if (hlMap != null) {
                hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                hlMap.setThrowable(_ex);
            }
            throw _ex;
        } 
        finally {
            // Runs on both paths, committing or rolling back, and the span is finished only after
            // the transaction has closed.
            __db.endTransaction();
            if (hlMap != null) hlMap.finish();
        }
    }

    @Override
    public void delete(final NewsEntity news) {
        final ISpan _scope = Sentry.getSpan();
        final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the keyed DELETE; a news item that is not stored deletes nothing and
            // raises no error.
            __deletionAdapterOfNewsEntity.handle(news);
            __db.setTransactionSuccessful();
            if (hlMap != null) hlMap.setStatus(SpanStatus.OK);
        } 
        catch (java.lang.Exception _ex) {
            if (hlMap != null) {
                hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                hlMap.setThrowable(_ex);
            }
            throw _ex;
        } 
        finally {
            __db.endTransaction();
            if (hlMap != null) hlMap.finish();
        }
    }

    @Override
    public Single<List<NewsEntity>> loadNewsPage(final int limit, final int offset,
            final long orderTag) {
        // Returns rows whose orderTag is at least the given one, highest tag first; e.g. limit 20,
        // offset 40, orderTag 0 yields the 41st to 60th rows in descending orderTag order.
        final String _sql = "select * from NewsEntity where orderTag >= ? order by orderTag desc limit ? offset ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind order must match the placeholders in the SQL: orderTag, then limit, then offset.
        _statement.bindLong(1, orderTag);
        _statement.bindLong(2, limit);
        _statement.bindLong(3, offset);
        // The query runs when the Single is subscribed, not when this method is called.
        return RxRoom.createSingle(new Callable<List<NewsEntity>>() {
            @Override
            public void finalize() {
                // The pooled statement is returned only when this Callable is garbage-collected,
                // so it stays bound and can be run again for each subscription.
                _statement.release();
            }

            @Override
            @Nullable
            public List<NewsEntity> call() throws Exception {
                final ISpan _scope = Sentry.getSpan();
                final ISpan hlMap = _scope != null ? _scope.startChild("db", "com.gh.gamecenter.room.dao.NewsHistoryDao") : null;
                // The cursor is opened before the guarded blocks; everything after it is wrapped
                // so the cursor is closed on both success and failure.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<NewsEntity> _result;
                try {
                    try {
                        // Column positions are looked up once by name, so the row loop does not
                        // depend on the column order of select *; a missing column throws here.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfPublishOn = CursorUtil.getColumnIndexOrThrow(_cursor, "publishOn");
                        final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                        final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                        final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
                        final int _cursorIndexOfOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "overtime");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
                        // Sized to the row count; an empty page yields an empty list, not null.
                        _result = new ArrayList<NewsEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final NewsEntity _item;
                            _item = new NewsEntity();
                            final String _tmpId;
                            // id is read with no null check, while the other text columns map NULL
                            // back to null.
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
                            // parseThumbnail receives null whenever the stored column is NULL.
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
                        // Only Exceptions tag the span with the error; other Throwables reach the
                        // outer catch with no status set on the span.
                        if (hlMap != null) {
                            hlMap.setStatus(SpanStatus.INTERNAL_ERROR);
                            hlMap.setThrowable(_ex);
                        }
                        throw _ex;
                    }
                } 
                catch (Throwable _failure) {
                    // Failure path: the cursor is closed and the span finished without an OK
                    // status before the throwable propagates.
                    _cursor.close();
                    if (hlMap != null) hlMap.finish();
                    throw _failure;
                }
                // On success the span is finished with an explicit OK status
                _cursor.close();
                if (hlMap != null) hlMap.finish(SpanStatus.OK);
                return _result;
            }
        });
    }

    @Override
    public kotlinx.coroutines.flow.Flow<Integer> count() {
        // Has no parameters, so the same statement serves every rerun of the count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NewsEntity", 0);
        // The Flow reruns the count whenever Room reports a change to the NewsEntity table,
        // including writes made through insert and delete above; no Sentry span is opened here.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"NewsEntity"}, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No row counts as 0.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when this Callable is garbage-collected, so the Flow can reuse the
                // statement for each emission.
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // ThumbnailConverter is created by the DAO itself rather than supplied to Room, so nothing
        // is listed.
        return Collections.emptyList();
    }
}
