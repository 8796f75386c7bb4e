/*
 * Stores AnswerEntity rows in a Room database for AnswerDao2. insert and delete run at once on the
 * caller's thread, each inside its own transaction. queryPage returns an RxJava Single that reads
 * one page of rows only when it is subscribed. Each operation opens a child Sentry span under the
 * span active on the running thread, if there is one, and marks it OK or INTERNAL_ERROR. The
 * insertion adapter's bind and the read loop in queryPage must stay in step: list, user, question
 * and video fields are written as strings by the converters' toJson methods and read back by the
 * matching parse methods.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.feature.room.converter.ImageInfoConverter;
import com.gh.gamecenter.feature.room.converter.QuestionsConverter;
import com.gh.gamecenter.feature.room.converter.StringListConverter;
import com.gh.gamecenter.feature.room.converter.UserConverter;
import com.gh.gamecenter.feature.room.converter.VideoInfoConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

/**
 * The database, the two adapters and the two converter instances are set once per DAO and shared
 * by every call. No other state is kept between operations.
 */
public final class AnswerHistoryDaoImpl implements AnswerDao2 {
    /**
     * This one database backs both adapters and every query. Each write here runs inside a
     * transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Writes all 25 columns with INSERT OR REPLACE. Inserting an entity whose primaryKey already
     * exists replaces the stored row instead of failing.
     */
    public final EntityInsertionAdapter<AnswerEntity> insertionAdapter;

    /**
     * Deletes by primaryKey only. All other fields of the entity passed in are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<AnswerEntity> deletionAdapter;

    /**
     * videos and videoInfo go through these instances. images, imagesInfo, user and questions go
     * through static methods on their converter classes.
     */
    public final CommunityVideoConverter videosConverter = new CommunityVideoConverter();

    public final VideoInfoConverter videoInfoConverter = new VideoInfoConverter();

    public AnswerHistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<AnswerEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The order of this column list fixes the bind indexes below, from primaryKey at 1
                // to content at 25. Adding a column means editing this list and shifting every
                // index after it.
                return "INSERT OR REPLACE INTO `AnswerEntity` (`primaryKey`,`communityId`,`orderTag`,`id`,`sequenceId`,`brief`,`articleTitle`,`images`,`imagesInfo`,`videos`,`vote`,`user`,`questions`,`communityName`,`commentCount`,`active`,`type`,`time`,`des`,`url`,`videoInfo`,`poster`,`length`,`status`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AnswerEntity entity) {
                // primaryKey, id, brief, type, des, url, poster, status and content are bound with
                // no null check. communityId, sequenceId, articleTitle, communityName and time map
                // null to SQL NULL.
                statement.bindString(1, entity.getPrimaryKey());
                if (entity.getCommunityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCommunityId());
                }
                statement.bindLong(3, entity.getOrderTag());
                statement.bindString(4, entity.getId());
                if (entity.getSequenceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSequenceId());
                }
                statement.bindString(6, entity.getBrief());
                if (entity.getArticleTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getArticleTitle());
                }
                // Each of these fields becomes one string column through its converter. queryPage
                // restores it with the matching parse method, so each pair must round-trip.
                final String _tmp = StringListConverter.toJsonStringList(entity.getImages());
                statement.bindString(8, _tmp);
                final String _tmp_1 = ImageInfoConverter.toJsonImageInfos(entity.getImagesInfo());
                statement.bindString(9, _tmp_1);
                final String _tmp_2 = videosConverter.toJsonCommunityVideos(entity.getVideos());
                statement.bindString(10, _tmp_2);
                statement.bindLong(11, entity.getVote());
                final String _tmp_3 = UserConverter.toJsonUser(entity.getUser());
                statement.bindString(12, _tmp_3);
                final String _tmp_4 = QuestionsConverter.toJsonQuestions(entity.getQuestions());
                statement.bindString(13, _tmp_4);
                if (entity.getCommunityName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCommunityName());
                }
                statement.bindLong(15, entity.getCommentCount());
                final int _tmp_5;
                // Stored as 1 or 0. queryPage reads any nonzero value back as true.
                _tmp_5 = entity.getActive() ? 1 : 0;
                statement.bindLong(16, _tmp_5);
                statement.bindString(17, entity.getType());
                // time is a boxed Long, so null is kept as SQL NULL. queryPage turns that NULL
                // back into null.
                if (entity.getTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getTime());
                }
                statement.bindString(19, entity.getDes());
                statement.bindString(20, entity.getUrl());
                final String _tmp_6 = videoInfoConverter.toJsonVideoInfo(entity.getVideoInfo());
                statement.bindString(21, _tmp_6);
                statement.bindString(22, entity.getPoster());
                statement.bindLong(23, entity.getLength());
                statement.bindString(24, entity.getStatus());
                statement.bindString(25, entity.getContent());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AnswerEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `AnswerEntity` WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AnswerEntity entity) {
                // Only the key is bound. Any entity carrying the same primaryKey is enough to
                // delete the stored row.
                statement.bindString(1, entity.getPrimaryKey());
            }
        };
    }

    /**
     * Writes one answer synchronously. If the primaryKey is already stored, the old row is
     * replaced.
     */
    @Override
    public void insert(final AnswerEntity cachedAnswer) {
        // begin sentry span
        ISpan __completeOperation = Sentry.getSpan();
        // A child span is made only when a Sentry span is active on this thread. Otherwise it
        // stays null, and every span call below is skipped by the null checks.
        ISpan __dbOperation = null;
        if (__completeOperation != null) {
            __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.AnswerHistoryDao");
        }
        // end sentry span
        database.assertNotSuspendingTransaction();
        // The row is committed only if setTransactionSuccessful runs before endTransaction in
        // finally. An exception from the adapter therefore rolls the insert back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(cachedAnswer);
            database.setTransactionSuccessful();
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.OK);
            }
        } catch (Exception __e) {
            // The failure is recorded on the span, then the same exception is rethrown unchanged
            // to the caller.
            if (__dbOperation != null) {
                __dbOperation.setStatus(SpanStatus.INTERNAL_ERROR);
                __dbOperation.setThrowable(__e);
            }
            throw __e;
        } finally {
            // The transaction ends before the span finishes, so the span's duration covers the
            // commit or rollback.
            database.endTransaction();
            if (__dbOperation != null) {
                __dbOperation.finish();
            }
        }
    }

    /**
     * Removes the row whose primaryKey matches. If none matches, zero rows are affected and no
     * error is raised.
     */
    @Override
    public void delete(final AnswerEntity cachedAnswer) {
        // begin sentry span
        ISpan __completeOperation = Sentry.getSpan();
        ISpan __dbOperation = null;
        if (__completeOperation != null) {
            __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.AnswerHistoryDao");
        }
        // end sentry span
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows deleted. That count is not used here.
            deletionAdapter.handle(cachedAnswer);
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
     * Pages through answers with the highest orderTag first. pageSize feeds LIMIT and offset feeds
     * OFFSET. For example, pageSize 20 with offset 40 yields the 41st to 60th rows.
     */
    @Override
    public Single<List<AnswerEntity>> queryPage(final int pageSize, final int offset) {
        final String _sql = "select * from AnswerEntity order by orderTag desc limit ? offset ? ";
        // The statement is taken from Room's pool and bound now, but it runs only on subscription.
        // It is not released after each run; it goes back to the pool in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // createSingle calls call() on each subscription. An empty page is emitted as an empty
        // list.
        return RxRoom.createSingle(new Callable<List<AnswerEntity>>() {
            @Override
            @Nullable
            public List<AnswerEntity> call() throws Exception {
                // begin sentry span
                ISpan __completeOperation = Sentry.getSpan();
                // Sentry.getSpan() is read when call() runs, on the subscriber's thread. The
                // parent span therefore depends on where the Single is subscribed, not where it
                // was built.
                ISpan __dbOperation = null;
                if (__completeOperation != null) {
                    __dbOperation = __completeOperation.startChild("db", "com.gh.gamecenter.room.dao.AnswerHistoryDao");
                }
                // end sentry span
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<AnswerEntity> _result;
                try {
                    try {
                        // Columns are found by name, so the column order of select * does not
                        // matter. A missing column throws, and the Single fails.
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
                        final int _cursorIndexOfContent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                        // Sized from the cursor's row count. A last page shorter than pageSize, or
                        // a page past the end, just yields a shorter or empty list.
                        _result = new ArrayList<AnswerEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AnswerEntity _item;
                            _item = new AnswerEntity();
                            final String _tmpPrimaryKey;
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                            _item.setPrimaryKey(_tmpPrimaryKey);
                            final String _tmpCommunityId;
                            // Only the columns the insert path can leave NULL are checked here.
                            // The others are read directly.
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
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfImages);
                            // Each parse call reverses the toJson call used in bind for the same
                            // column.
                            _item.setImages(StringListConverter.parseStringList(_tmp));
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfImagesInfo);
                            _item.setImagesInfo(ImageInfoConverter.parseImageInfos(_tmp_1));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfVideos);
                            _item.setVideos(videosConverter.parseCommunityVideos(_tmp_2));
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
                            // Any nonzero stored value counts as true. For example, 1 gives true
                            // and 0 gives false.
                            _tmpActive = _tmp_5 != 0;
                            _item.setActive(_tmpActive);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            _item.setType(_tmpType);
                            final Long _tmpTime;
                            // A NULL time is kept as null rather than read as 0.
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
                            _tmpContent2 = _cursor.getString(_cursorIndexOfContent2);
                            _item.setContent(_tmpContent2);
                            _result.add(_item);
                        }
                    } catch (Exception __e) {
                        // This inner catch tags the span with the error and rethrows. The outer
                        // catch also handles Errors: it closes the cursor and finishes the span
                        // without overwriting its status.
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
                // On success the cursor is closed and the span is finished with OK. The failure
                // path above has already closed and finished both.
                _cursor.close();
                if (__dbOperation != null) {
                    __dbOperation.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room only when the Callable is finalized, not after
                // each query run.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because this DAO needs no converter instances supplied from outside.
     * Its two instances are created as fields, and the rest are called statically.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
