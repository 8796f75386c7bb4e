/*
 * Stores ForumEntity rows in a SQLite table through Room: inserts replace any row with the same
 * id, deletes match on id, and reads return every row ordered by orderTag, highest first, wrapped
 * in an RxJava Single. The game and me values are turned into strings by the two converter fields
 * on write and parsed back by the same fields on read, so both directions must agree on the text
 * format. Each operation opens a Sentry child span under whatever span is current, marks it OK or
 * INTERNAL_ERROR, and finishes it on success or failure. Writes run inside a transaction that
 * commits only if setTransactionSuccessful was reached before endTransaction.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.MeConverter;
import app.room.converter.SimpleGameConverter;

import com.gh.gamecenter.entity.ForumEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import io.sentry.Sentry;
import io.sentry.ISpan;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ForumDaoImpl implements ForumDao {
    public final RoomDatabase __db;

    /**
     * Reused for every insert; its statement has ten placeholders that bind fills in the order of
     * the column list in createQuery.
     */
    public final androidx.room.EntityInsertionAdapter<ForumEntity> __insertionAdapterOfForumEntity;

    public final androidx.room.EntityDeletionOrUpdateAdapter<ForumEntity> __deletionAdapterOfForumEntity;

    /**
     * Shared by the insertion adapter and getAll, so the text bind writes for game is what
     * parseSimpleGame later reads back.
     */
    public final SimpleGameConverter gameConverter = new SimpleGameConverter();

    public final MeConverter meConverter = new MeConverter();

    public ForumDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfForumEntity = new androidx.room.EntityInsertionAdapter<ForumEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes an insert whose id already exists overwrite that row instead of
                // failing, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `ForumEntity` (`id`,`game`,`name`,`icon`,`isFollow`,`isRecommend`,`orderTag`,`unread`,`type`,`me`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, @NonNull final ForumEntity value) {
                // Placeholder indexes are 1-based and follow the column order in createQuery;
                // changing one without the other puts values in the wrong columns.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, gameConverter.simpleGameToString(value.getGame()));
                stmt.bindString(3, value.getName());
                stmt.bindString(4, value.getIcon());
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 or 0; getAll reads any
                // nonzero value back as true.
                _tmp = value.isFollow() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRecommend() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                stmt.bindLong(7, value.getOrderTag());
                final int _tmp_2;
                _tmp_2 = value.isUnread() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                stmt.bindString(9, value.getType());
                stmt.bindString(10, meConverter.meToString(value.getMe()));
            }
        };
        this.__deletionAdapterOfForumEntity = new androidx.room.EntityDeletionOrUpdateAdapter<ForumEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the id is matched, so an entity whose other fields differ from the stored
                // row still deletes it.
                return "DELETE FROM `ForumEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, @NonNull final ForumEntity value) {
                stmt.bindString(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final ForumEntity forumEntity) {
        // Trace the database work as a child of the current span, if any
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild(
                    "db",
                    "com.gh.gamecenter.room.dao.ForumDao");
        } else {
            _span = null;
        }
        // Room check that this blocking write is not called while a suspending transaction is in
        // progress on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfForumEntity.insert(forumEntity);
            // Without this mark, endTransaction in the finally block rolls the insert back; an
            // exception from the adapter skips it, so a failed insert leaves the table unchanged.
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
    public Single<List<ForumEntity>> getAll() {
        // Highest orderTag first; rows with equal orderTag come back in no defined order.
        final String _sql = "select * from ForumEntity order by orderTag desc";
        // Zero bound arguments. The statement comes from Room's pool and is returned in finalize
        // below, not after each run, so every subscription to the same Single reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query does not run here; it runs each time the returned Single is subscribed, so
        // each subscriber sees the table as it is then.
        return androidx.room.RxRoom.createSingle(new Callable<List<ForumEntity>>() {
            @Override
            @Nullable
            public List<ForumEntity> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span;
                if (_parentSpan != null) {
                    _span = _parentSpan.startChild(
                            "db",
                            "com.gh.gamecenter.room.dao.ForumDao");
                } else {
                    _span = null;
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<ForumEntity> _result;
                try {
                    try {
                        // Column positions are found by name once before the loop, so the mapping
                        // does not depend on the column order of select *; a missing column throws
                        // before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
                        final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
                        final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
                        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMe = CursorUtil.getColumnIndexOrThrow(_cursor, "me");
                        // Sized to the row count so the list does not grow while filling; an empty
                        // table gives an empty list, not an error.
                        _result = new ArrayList<ForumEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ForumEntity _item;
                            _item = new ForumEntity();
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpGame;
                            _tmpGame = _cursor.getString(_cursorIndexOfGame);
                            // Parsed with the same converter instance that bind used to write this
                            // column.
                            _item.setGame(gameConverter.parseSimpleGame(_tmpGame));
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpIcon;
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                            _item.setIcon(_tmpIcon);
                            final boolean _tmpIsFollow;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
                            // Any nonzero stored value reads as true, matching the 1 or 0 written
                            // by bind.
                            _tmpIsFollow = _tmp != 0;
                            _item.setFollow(_tmpIsFollow);
                            final boolean _tmpIsRecommend;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecommend);
                            _tmpIsRecommend = _tmp_1 != 0;
                            _item.setRecommend(_tmpIsRecommend);
                            final long _tmpOrderTag;
                            _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
                            _item.setOrderTag(_tmpOrderTag);
                            final boolean _tmpUnread;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                            _tmpUnread = _tmp_2 != 0;
                            _item.setUnread(_tmpUnread);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            _item.setType(_tmpType);
                            final String _tmpMe;
                            _tmpMe = _cursor.getString(_cursorIndexOfMe);
                            _item.setMe(meConverter.parseMe(_tmpMe));
                            _result.add(_item);
                        }
                    } catch (Exception e) {
                        // Marks the span failed before rethrowing; the outer catch then closes the
                        // cursor and finishes the span.
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // Failure path: close the cursor and finish the span without a status
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw e;
                }
                // Normal path: the cursor is closed before the span is reported OK and the list
                // returned.
                _cursor.close();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return _result;
            }

                    // Releases the pooled statement only when this Callable is garbage-collected,
                    // which keeps it usable for every subscription to the Single.
                    @Override
                    public void finalize() {
                            _statement.release();
                                            }
                                            });
                        }

    @Override
    public void delete(final ForumEntity forumEntity) {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild(
                    "db",
                    "com.gh.gamecenter.room.dao.ForumDao");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfForumEntity.handle(forumEntity);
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
     * Empty: the converters used here are created directly as fields, so none must be supplied
     * from outside.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
