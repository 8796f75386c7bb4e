/*
 * Stores MyVideoEntity rows for VideoDao in a Room database, keyed by id for both
 * replace-on-insert and delete. The videoStreamRecord column splits rows into groups.
 * queryRecordedVideoIds reads value 1, while queryStreamRecordIds and deleteStreamRecords act on
 * value 2. Writes run synchronously in a transaction, and reads return RxJava Singles that query
 * only when subscribed. Each operation opens a child Sentry span under the current one when there
 * is one. The user field passes through a single UserConverter instance on both the write and read
 * paths.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.UserConverter;

import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

/**
 * The state kept here is the database, two adapters, one reusable delete statement and one
 * converter, all set in the constructor.
 */
public final class VideoHistoryDaoImpl implements VideoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MyVideoEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<MyVideoEntity> deletionAdapter;

    /**
     * Compiled once and reused through acquire and release. It takes no parameters, so each run
     * deletes every row whose videoStreamRecord is 2.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * This converter writes the user column in bind and parses it in queryRecordedVideos. It comes
     * from app.room.converter, a different package from the UserConverter used by the answer DAO.
     */
    public final UserConverter userConverter = new UserConverter();

    public VideoHistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<MyVideoEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order fixes the bind indexes, from id at 1 to videoStreamRecord at
                // 11. INSERT OR REPLACE makes an existing id be overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `MyVideoEntity` (`id`,`poster`,`url`,`vote`,`length`,`status`,`title`,`commentCount`,`user`,`time`,`videoStreamRecord`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final MyVideoEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getPoster());
                statement.bindString(3, entity.getUrl());
                statement.bindLong(4, entity.getVote());
                statement.bindLong(5, entity.getLength());
                statement.bindString(6, entity.getStatus());
                statement.bindString(7, entity.getTitle());
                statement.bindLong(8, entity.getCommentCount());
                // The user object is stored as one string column. queryRecordedVideos skips rows
                // where that stored string is empty.
                final String _tmp = userConverter.toJsonString(entity.getUser());
                statement.bindString(9, _tmp);
                statement.bindLong(10, entity.getTime());
                statement.bindLong(11, entity.getVideoStreamRecord());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MyVideoEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only id is used as the key. The other fields of the entity passed in do not
                // affect which row is removed.
                return "DELETE FROM `MyVideoEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final MyVideoEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A fixed condition with no bound values. The same compiled statement can be
                // reused on every call.
                final String _query = "delete from MyVideoEntity where videoStreamRecord=2";
                return _query;
            }
        };
    }

    /**
     * Writes one video synchronously. A row with the same id is replaced.
     */
    @Override
    public void insert(final MyVideoEntity video) {
        // begin sentry span
        ISpan __completeOperation = Sentry.getSpan();
        ISpan __dbOperation = null;
        if (__completeOperation != null) {
            __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
        }
        // end sentry span
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(video);
            // Without this call before endTransaction, the insert is rolled back.
            database.setTransactionSuccessful();
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.OK);
            }
        } catch (Exception __e) {
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                __dbOperation.setThrowable(__e);
            }
            throw __e;
        } finally {
            database.endTransaction();
            if (__dbOperation != null) {
                __dbOperation.finish();
            }
        }
    }

    /**
     * Deletes the row with the entity's id. When no row matches, nothing changes and no error is
     * raised.
     */
    @Override
    public void delete(final MyVideoEntity video) {
        // begin sentry span
        ISpan __completeOperation = Sentry.getSpan();
        ISpan __dbOperation = null;
        if (__completeOperation != null) {
            __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
        }
        // end sentry span
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(video);
            database.setTransactionSuccessful();
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.OK);
            }
        } catch (Exception __e) {
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                __dbOperation.setThrowable(__e);
            }
            throw __e;
        } finally {
            database.endTransaction();
            if (__dbOperation != null) {
                __dbOperation.finish();
            }
        }
    }

    /**
     * Removes every row with videoStreamRecord 2 in one statement, inside a transaction.
     */
    @Override
    public void deleteStreamRecords() {
        // begin sentry span
        ISpan __completeOperation = Sentry.getSpan();
        ISpan __dbOperation = null;
        if (__completeOperation != null) {
            __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
        }
        // end sentry span
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released in finally,
        // after endTransaction, so it returns to reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete but not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.OK);
            }
        } catch (Exception __e) {
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                __dbOperation.setThrowable(__e);
            }
            throw __e;
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
            if (__dbOperation != null) {
                __dbOperation.finish();
            }
        }
    }

    /**
     * Pages through videos whose stored user string is not empty and whose time is at least
     * startTimestamp, newest first. For example, pageSize 10, offset 20 and startTimestamp T give
     * the 21st to 30th such rows.
     */
    @Override
    public Single<List<MyVideoEntity>> queryRecordedVideos(final int pageSize, final int offset,
            final long startTimestamp) {
        final String _sql = "select * from MyVideoEntity where user!='' and time >= ? order by time desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Bind indexes follow the order of the placeholders in the SQL, not the parameter order.
        // startTimestamp fills time >= ? at index 1, then LIMIT and OFFSET take 2 and 3.
        _statement.bindLong(_argIndex, startTimestamp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        // The query runs once per subscription. The bound statement is kept until finalize
        // releases it.
        return RxRoom.createSingle(new Callable<List<MyVideoEntity>>() {
            @Override
            @Nullable
            public List<MyVideoEntity> call() throws Exception {
                // begin sentry span
                ISpan __completeOperation = Sentry.getSpan();
                ISpan __dbOperation = null;
                if (__completeOperation != null) {
                    // The span parent is taken from whatever span is active on the thread that
                    // subscribes and runs call().
                    __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
                }
                // end sentry span
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<MyVideoEntity> _result;
                try {
                    try {
                        // A column missing from the result throws here, and the Single fails with
                        // that error.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
                        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfVideoStreamRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStreamRecord");
                        // Sized from the row count. A page past the end yields an empty list, not
                        // an error.
                        _result = new ArrayList<MyVideoEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final MyVideoEntity _item;
                            _item = new MyVideoEntity();
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpPoster;
                            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                            _item.setPoster(_tmpPoster);
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            _item.setUrl(_tmpUrl);
                            final int _tmpVote;
                            _tmpVote = _cursor.getInt(_cursorIndexOfVote);
                            _item.setVote(_tmpVote);
                            final long _tmpLength;
                            _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                            _item.setLength(_tmpLength);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _item.setTitle(_tmpTitle);
                            final int _tmpCommentCount;
                            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            _item.setCommentCount(_tmpCommentCount);
                            final User _tmpUser;
                            final String _tmp;
                            // The stored string is turned back into a User by the same converter
                            // instance bind used to write it.
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                            _tmpUser = userConverter.parseUser(_tmp);
                            _item.setUser(_tmpUser);
                            final long _tmpTime;
                            // Read as a primitive long. Time is bound with bindLong on insert, and
                            // the time >= ? filter compares it numerically.
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                            _item.setTime(_tmpTime);
                            final int _tmpVideoStreamRecord;
                            _tmpVideoStreamRecord = _cursor.getInt(_cursorIndexOfVideoStreamRecord);
                            _item.setVideoStreamRecord(_tmpVideoStreamRecord);
                            _result.add(_item);
                        }
                    } catch (Exception __e) {
                        // The exception is tagged on the span and rethrown. The outer catch then
                        // closes the cursor and finishes the span.
                        if (__dbOperation != null) {
                            __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                            __dbOperation.setThrowable(__e);
                        }
                        throw __e;
                    }
                } catch (Throwable __t) {
                    _cursor.close();
                    if (__dbOperation != null) {
                        __dbOperation.finish();
                    }
                    throw __t;
                }
                // The success path closes the cursor, then finishes the span with OK.
                _cursor.close();
                if (__dbOperation != null) {
                    __dbOperation.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns ids only, for rows with videoStreamRecord 1, newest time first. There is no
     * startTimestamp or user filter here.
     */
    @Override
    public Single<List<String>> queryRecordedVideoIds(final int pageSize, final int offset) {
        final String _sql = "select id from MyVideoEntity where videoStreamRecord=1 order by time desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            @Nullable
            public List<String> call() throws Exception {
                // begin sentry span
                ISpan __completeOperation = Sentry.getSpan();
                ISpan __dbOperation = null;
                if (__completeOperation != null) {
                    __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
                }
                // end sentry span
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<String> _result;
                try {
                    try {
                        _result = new ArrayList<String>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _item;
                            // Index 0 is used because the query selects only the id column.
                            _item = _cursor.getString(0);
                            _result.add(_item);
                        }
                    } catch (Exception __e) {
                        if (__dbOperation != null) {
                            __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                            __dbOperation.setThrowable(__e);
                        }
                        throw __e;
                    }
                } catch (Throwable __t) {
                    _cursor.close();
                    if (__dbOperation != null) {
                        __dbOperation.finish();
                    }
                    throw __t;
                }
                _cursor.close();
                if (__dbOperation != null) {
                    __dbOperation.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<String>> queryStreamRecordIds() {
        // Selects every id with videoStreamRecord 2, with no paging, ordered newest time first.
        // With no placeholders, the statement is acquired with zero arguments.
        final String _sql = "select id from MyVideoEntity where videoStreamRecord=2 order by time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            @Nullable
            public List<String> call() throws Exception {
                // begin sentry span
                ISpan __completeOperation = Sentry.getSpan();
                ISpan __dbOperation = null;
                if (__completeOperation != null) {
                    __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.VideoHistoryDao");
                }
                // end sentry span
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<String> _result;
                try {
                    try {
                        _result = new ArrayList<String>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _item;
                            // Index 0 is the only selected column, id.
                            _item = _cursor.getString(0);
                            _result.add(_item);
                        }
                    } catch (Exception __e) {
                        if (__dbOperation != null) {
                            __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                            __dbOperation.setThrowable(__e);
                        }
                        throw __e;
                    }
                } catch (Throwable __t) {
                    _cursor.close();
                    if (__dbOperation != null) {
                        __dbOperation.finish();
                    }
                    throw __t;
                }
                // The cursor is closed before the span finishes, on both the success path and the
                // failure path.
                _cursor.close();
                if (__dbOperation != null) {
                    __dbOperation.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                // Releases the pooled query when the Callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because no converter instances must be supplied from outside. The one
     * converter used here is created as a field.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
