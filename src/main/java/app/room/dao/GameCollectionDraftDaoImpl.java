/*
 * Implements GameCollectionDraftDao, storing drafts keyed by primaryKey in a SQLite table. Tags,
 * games and activity tags are turned into strings by three converter fields on write, a null
 * string becoming SQL NULL, and the same fields parse them back on read, getting null for NULL
 * columns. getAll reads on the calling thread and releases its query at once, while observeAll
 * wraps the same read in a Single that runs on each subscription and keeps its query until garbage
 * collection. Each operation is traced as a Sentry child span, and writes run in a transaction
 * committed only on success.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.ActivityLabelListConverter;
import app.room.converter.SimpleGameListConverter;
import app.room.converter.TagInfoListConverter;

import com.gh.gamecenter.entity.GameCollectionDraft;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GameCollectionDraftDaoImpl implements GameCollectionDraftDao {
    public final RoomDatabase __db;

    /**
     * Reused for every insert; its eight placeholders map in order to the column list of the
     * INSERT statement.
     */
    public final EntityInsertionAdapter<GameCollectionDraft> __insertionAdapterOfGameCollectionDraft;

    public final EntityDeletionOrUpdateAdapter<GameCollectionDraft> __deletionAdapterOfGameCollectionDraft;

    /**
     * Used by the insertion adapter and by both read methods, so stored tag text must be readable
     * by parseTagInfoList.
     */
    public final TagInfoListConverter tagsConverter = new TagInfoListConverter();

    public final SimpleGameListConverter gamesConverter = new SimpleGameListConverter();

    public final ActivityLabelListConverter activityTagsConverter = new ActivityLabelListConverter();

    public GameCollectionDraftDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameCollectionDraft = new EntityInsertionAdapter<GameCollectionDraft>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes inserting a draft with an existing primaryKey overwrite it, so
                // saving the same draft twice leaves one row.
                return "INSERT OR REPLACE INTO `GameCollectionDraft` (`primaryKey`,`tags`,`games`,`activityTags`,`title`,`intro`,`cover`,`display`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GameCollectionDraft value) {
                stmt.bindString(1, value.getPrimaryKey());
                final String _tmp;
                // The three list columns accept NULL: when a converter returns null the column
                // gets SQL NULL, and the reads hand that null back to the matching parse method.
                _tmp = tagsConverter.toJsonString(value.getTags());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = gamesConverter.simpleGamesToString(value.getGames());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = activityTagsConverter.activityLabelsToString(value.getActivityTags());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                // Columns 5 to 8 follow title, intro, cover and display in the order of the column
                // list.
                stmt.bindString(5, value.getTitle());
                stmt.bindString(6, value.getIntro());
                stmt.bindString(7, value.getCover());
                stmt.bindString(8, value.getDisplay());
            }
        };
        this.__deletionAdapterOfGameCollectionDraft = new EntityDeletionOrUpdateAdapter<GameCollectionDraft>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on primaryKey only; the other fields of the passed draft play no part.
                return "DELETE FROM `GameCollectionDraft` WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GameCollectionDraft value) {
                stmt.bindString(1, value.getPrimaryKey());
            }
        };
    }

    @Override
    public void insert(final GameCollectionDraft gameCollection) {
        // Trace the database work as a child of the current span, if any
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild(
                    "db",
                    "com.gh.gamecenter.room.dao.GameCollectionDraftDao");
        } else {
            _span = null;
        }
        // Room check that this blocking write is not made while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGameCollectionDraft.insert(gameCollection);
            // Reached only if the adapter did not throw; without it endTransaction rolls the write
            // back.
            __db.setTransactionSuccessful();
            if(_span!=null){_span.setStatus(SpanStatus.OK);
        }
        }catch(Exception e)
        {
            if (_span != null) {
                _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(e);
                }
                // Rethrown after being recorded on the span, so callers still see the failure.
                throw e;
                }finally{
                        // Runs on both paths: commits or rolls back depending on the mark above,
                        // then closes the span.
                        __db.endTransaction();
                if(_span!=null){_span.finish();
        } }
    }

    @Override
    public void delete(final List<GameCollectionDraft> gameCollection) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild(
                    "db",
                    "com.gh.gamecenter.room.dao.GameCollectionDraftDao");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each draft in the list is deleted inside this one transaction, so if any delete
            // throws, none of them remain applied; an empty list deletes nothing and commits.
            __deletionAdapterOfGameCollectionDraft.handleMultiple(gameCollection);
            __db.setTransactionSuccessful();
            if(_span!=null){_span.setStatus(SpanStatus.OK);
        }
        }catch(Exception e)
        {
            if (_span != null) {
                _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(e);
                }
                throw e;
                }finally{
                        __db.endTransaction();
                if(_span!=null){_span.finish();
        } }
    }

    /**
     * Blocking read on the caller's thread; same query and row mapping as observeAll, but the
     * result is returned directly instead of through a Single.
     */
    @Override
    public List<GameCollectionDraft> getAll() {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild(
                    "db",
                    "com.gh.gamecenter.room.dao.GameCollectionDraftDao");
        } else {
            _span = null;
        }
        final String _sql = "select * from GameCollectionDraft";
        // Taken from Room's pool and released on both exit paths below, unlike observeAll, which
        // keeps it for the Single's lifetime.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<GameCollectionDraft> _result;
        try {
            try {
                // Column positions are found by name once before the loop; a missing column throws
                // before any row is read.
                final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
                final int _cursorIndexOfActivityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTags");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
                // Sized to the row count; an empty table gives an empty list, not an error.
                _result = new ArrayList<GameCollectionDraft>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final GameCollectionDraft _item;
                    _item = new GameCollectionDraft();
                    final String _tmpPrimaryKey;
                    _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                    _item.setPrimaryKey(_tmpPrimaryKey);
                    final String _tmpTags;
                    // NULL is checked before getString so the converter receives an explicit null
                    // for a list column written as NULL.
                    if (_cursor.isNull(_cursorIndexOfTags)) {
                        _tmpTags = null;
                    } else {
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                    }
                    _item.setTags(tagsConverter.parseTagInfoList(_tmpTags));
                    final String _tmpGames;
                    if (_cursor.isNull(_cursorIndexOfGames)) {
                        _tmpGames = null;
                    } else {
                        _tmpGames = _cursor.getString(_cursorIndexOfGames);
                    }
                    _item.setGames(gamesConverter.parseSimpleGames(_tmpGames));
                    final String _tmpActivityTags;
                    if (_cursor.isNull(_cursorIndexOfActivityTags)) {
                        _tmpActivityTags = null;
                    } else {
                        _tmpActivityTags = _cursor.getString(_cursorIndexOfActivityTags);
                    }
                    _item.setActivityTags(activityTagsConverter.parseActivityLabels(_tmpActivityTags));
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
                    _result.add(_item);
                }
            } catch (Exception e) {
                // Marks the span failed before rethrowing; the outer catch then closes the cursor,
                // finishes the span and releases the statement.
                if (_span != null) {
                    _span.setStatus(SpanStatus.INTERNAL_ERROR);
                    _span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Failure path: close the cursor, finish the span without a status and release the query
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
            throw e;
        }
        // Normal path: the cursor is closed and the span reported OK before the statement goes
        // back to the pool.
        _cursor.close();
        if (_span != null) {
            _span.finish(SpanStatus.OK);
        }
        // Released only after every row has been read into the result list.
        _statement.release();
        return _result;
    }

    /**
     * Same query and mapping as getAll, but deferred: each subscription to the returned Single
     * runs the read again.
     */
    @Override
    public Single<List<GameCollectionDraft>> observeAll() {
        final String _sql = "select * from GameCollectionDraft";
        // Zero bound arguments; kept until finalize below so repeated subscriptions can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<GameCollectionDraft>>() {
            @Override
            @Nullable
            public List<GameCollectionDraft> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span;
                if (_parentSpan != null) {
                    _span = _parentSpan.startChild(
                            "db",
                            "com.gh.gamecenter.room.dao.GameCollectionDraftDao");
                } else {
                    _span = null;
                }
                // Runs when the Single is subscribed, not when observeAll is called.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<GameCollectionDraft> _result;
                try {
                    try {
                        final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
                        final int _cursorIndexOfActivityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTags");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                        final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
                        // Sized to the row count; an empty table makes the Single emit an empty
                        // list.
                        _result = new ArrayList<GameCollectionDraft>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GameCollectionDraft _item;
                            _item = new GameCollectionDraft();
                            final String _tmpPrimaryKey;
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                            _item.setPrimaryKey(_tmpPrimaryKey);
                            final String _tmpTags;
                            // NULL is passed to the converter as an explicit null, as in getAll.
                            if (_cursor.isNull(_cursorIndexOfTags)) {
                                _tmpTags = null;
                            } else {
                                _tmpTags = _cursor.getString(_cursorIndexOfTags);
                            }
                            _item.setTags(tagsConverter.parseTagInfoList(_tmpTags));
                            final String _tmpGames;
                            if (_cursor.isNull(_cursorIndexOfGames)) {
                                _tmpGames = null;
                            } else {
                                _tmpGames = _cursor.getString(_cursorIndexOfGames);
                            }
                            _item.setGames(gamesConverter.parseSimpleGames(_tmpGames));
                            final String _tmpActivityTags;
                            if (_cursor.isNull(_cursorIndexOfActivityTags)) {
                                _tmpActivityTags = null;
                            } else {
                                _tmpActivityTags = _cursor.getString(_cursorIndexOfActivityTags);
                            }
                            _item.setActivityTags(activityTagsConverter.parseActivityLabels(_tmpActivityTags));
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
                            _result.add(_item);
                        }
                    } catch (Exception e) {
                        // Marks the span failed before rethrowing to the outer catch, which closes
                        // the cursor and finishes the span.
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // Failure path: the cursor is closed and the span finished without a status;
                    // the statement stays held for later subscriptions.
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw e;
                }
                // Normal path: close the cursor, report the span OK, then emit the list.
                _cursor.close();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return _result;
            }

                    // Releases the pooled statement only when this Callable is garbage-collected.
                    @Override
                    public void finalize() {
                            _statement.release();
                                            }
                                            });
                        }

                        /**
                         * Empty: the three converters are created directly as fields, so none must
                         * be supplied from outside.
                         */
                        @NonNull
                        public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
