/*
 * Implements a Room DAO for a thirteen-column HistoryGameEntity table with hand-written SQL.
 * Writes go through two adapters built in the constructor, inside a transaction. Structured fields
 * such as the icon float, the tag list and the tag styles pass through converter objects: they
 * become strings on write and are parsed back on read. Reads are deferred. count returns a
 * coroutine Flow that re-queries whenever the table changes, and getHistoryPage returns an RxJava
 * Single that runs its query on subscription. Each database call is traced as a Sentry child span
 * when a parent span is active.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RxRoom;

import app.room.converter.IconFloatConverter;
import app.room.converter.StringArrayListConverter;
import app.room.converter.TagStyleConverter;
import app.room.converter.TagStyleListConverter;

import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.room.converter.StringListConverter;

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

public final class HistoryGameDaoImpl implements HistoryGameDao {
    /**
     * Shared by both adapters, every transaction and every deferred query.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<HistoryGameEntity> __insertionAdapterOfHistoryGameEntity;

    /**
     * Turns IconFloat to and from its stored string; the insert binder and getHistoryPage both use
     * this one instance, so the two stay in step.
     */
    public final IconFloatConverter __iconFloatConverter = new IconFloatConverter();

    public final EntityDeletionOrUpdateAdapter<HistoryGameEntity> __deletionAdapterOfHistoryGameEntity;

    /**
     * Handles the single nullable subtitleStyle value; a null string from it is stored as SQL
     * NULL.
     */
    public final TagStyleConverter __tagStyleConverter = new TagStyleConverter();

    /**
     * Handles the tagStyle list column, whose converted string is bound with no null branch.
     */
    public final TagStyleListConverter __tagStyleListConverter = new TagStyleListConverter();

    /**
     * Parses the tag column on read, while writes serialize the tag list with the static
     * StringListConverter.toJsonStringList, so both must agree on the stored format.
     */
    public final StringArrayListConverter __stringListConverter = new StringArrayListConverter();

    public HistoryGameDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The column order in createQuery fixes bind indices 1 to 13 below; adding or moving a
        // column means changing both together.
        this.__insertionAdapterOfHistoryGameEntity = new EntityInsertionAdapter<HistoryGameEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoryGameEntity` (`id`,`icon`,`iconSubscript`,`iconFloat`,`name`,`brief`,`tag`,`isDorsaniaExist`,`subtitle`,`subtitleStyle`,`tagStyle`,`orderTag`,`des`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                          @NonNull final HistoryGameEntity entity) {
                // id, tag, subtitle and tagStyle are bound without null branches, unlike the other
                // text columns.
                statement.bindString(1, entity.getId());
                if (entity.getIcon() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIcon());
                }
                if (entity.getIconSubscript() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIconSubscript());
                }
                final String _tmp;
                // The converter's result may be null, which is stored as SQL NULL; getHistoryPage
                // then hands that null back to parseIconFloat.
                _tmp = __iconFloatConverter.iconFloatToString(entity.getIconFloat());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                if (entity.getBrief() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBrief());
                }
                final String _tmp_1;
                _tmp_1 = StringListConverter.toJsonStringList(entity.getTag());
                statement.bindString(7, _tmp_1);
                final int _tmp_2;
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with
                // any nonzero value meaning true.
                _tmp_2 = entity.isDorsaniaExist() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                statement.bindString(9, entity.getSubtitle());
                final String _tmp_3;
                _tmp_3 = __tagStyleConverter.toJsonString(entity.getSubtitleStyle());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __tagStyleListConverter.toJsonString(entity.getTagStyle());
                statement.bindString(11, _tmp_4);
                // orderTag is the sort key for getHistoryPage and the value compared against its
                // startTimestamp.
                statement.bindLong(12, entity.getOrderTag());
                if (entity.getDes() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDes());
                }
            }
        };
        // Delete matches on id alone, so the rest of the entity's fields are ignored.
        this.__deletionAdapterOfHistoryGameEntity = new EntityDeletionOrUpdateAdapter<HistoryGameEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `HistoryGameEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                          @NonNull final HistoryGameEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
    }

    @Override
    public void insert(final HistoryGameEntity gameEntity) {
        // With no active Sentry span, getSpan returns null and no child span is made; otherwise
        // the db span created here is finished in the finally block.
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDao");
        }
        this.__db.assertNotSuspendingTransaction();
        // endTransaction commits only after setTransactionSuccessful; an exception from the
        // adapter skips that call, so the write rolls back.
        this.__db.beginTransaction();
        try {
            // INSERT OR REPLACE means an entity whose id already exists overwrites that row in
            // every column, orderTag included, which moves it in the page order.
            this.__insertionAdapterOfHistoryGameEntity.insert(gameEntity);
            this.__db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } catch (final Exception _ex) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.__db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    @Override
    public void delete(final HistoryGameEntity gameEntity) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_sentryTracer != null) {
            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDao");
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE for this id; a missing id removes nothing and raises no
            // error.
            this.__deletionAdapterOfHistoryGameEntity.handle(gameEntity);
            this.__db.setTransactionSuccessful();
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.OK);
            }
        } catch (final Exception _ex) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.__db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<Integer> count() {
        // The statement is acquired once and reused on every re-run of the flow, so it is released
        // only in finalize below and not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM HistoryGameEntity", 0);
        // Room watches the listed table and re-runs the callable after each committed change to
        // it, such as an insert or delete; false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"HistoryGameEntity"},
                new Callable<Integer>() {
                    @Override
                    @NonNull
                    public Integer call() throws Exception {
                        final ISpan _sentryTracer = Sentry.getSpan();
                        ISpan _sentrySpan = null;
                        if (_sentryTracer != null) {
                            _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDao");
                        }
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        final Integer _result;
                        try {
                            try {
                                // The single result column is read by position; an empty table
                                // still yields one row holding 0, and the else branch returns 0 if
                                // no row comes back at all.
                                if (_cursor.moveToFirst()) {
                                    final int _tmp;
                                    _tmp = _cursor.getInt(0);
                                    _result = _tmp;
                                } else {
                                    _result = 0;
                                }
                            } catch (final Exception _ex) {
                                if (_sentrySpan != null) {
                                    _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                                    _sentrySpan.setThrowable(_ex);
                                }
                                throw _ex;
                            }
                        } catch (final Throwable _t) {
                            _cursor.close();
                            if (_sentrySpan != null) {
                                _sentrySpan.finish();
                            }
                            throw _t;
                        }
                        _cursor.close();
                        if (_sentrySpan != null) {
                            _sentrySpan.finish(SpanStatus.OK);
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
    public Single<List<HistoryGameEntity>> getHistoryPage(final int offset, final int pageSize,
                                                        final long startTimestamp) {
        // Bind order differs from parameter order: startTimestamp fills slot 1, pageSize fills the
        // limit in slot 2, and offset fills slot 3. For example, offset 20, pageSize 10 and
        // startTimestamp 0 return the 21st to 30th rows by descending orderTag.
        final String _sql = "select * from HistoryGameEntity where orderTag >= ? order by orderTag desc limit ? offset ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, startTimestamp);
        _statement.bindLong(2, pageSize);
        _statement.bindLong(3, offset);
        // Nothing runs until subscription, and each subscriber re-runs the query with the same
        // bound values.
        return RxRoom.createSingle(new Callable<List<HistoryGameEntity>>() {
            @Override
            @Nullable
            public List<HistoryGameEntity> call() throws Exception {
                final ISpan _sentryTracer = Sentry.getSpan();
                ISpan _sentrySpan = null;
                if (_sentryTracer != null) {
                    _sentrySpan = _sentryTracer.startChild("db", "com.gh.gamecenter.room.dao.GameDao");
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<HistoryGameEntity> _result;
                try {
                    try {
                        // Indices are resolved by name once per query, before the row loop, and a
                        // missing column throws.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                        final int _cursorIndexOfIconSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSubscript");
                        final int _cursorIndexOfIconFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFloat");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        final int _cursorIndexOfIsDorsaniaExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isDorsaniaExist");
                        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                        final int _cursorIndexOfSubtitleStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStyle");
                        final int _cursorIndexOfTagStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagStyle");
                        final int _cursorIndexOfOrderTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTag");
                        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                        // Presized to the row count; a page past the end yields an empty list
                        // rather than null, and the Single still emits it.
                        _result = new ArrayList<HistoryGameEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final HistoryGameEntity _item;
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpIcon;
                            if (_cursor.isNull(_cursorIndexOfIcon)) {
                                _tmpIcon = null;
                            } else {
                                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                            }
                            final String _tmpIconSubscript;
                            if (_cursor.isNull(_cursorIndexOfIconSubscript)) {
                                _tmpIconSubscript = null;
                            } else {
                                _tmpIconSubscript = _cursor.getString(_cursorIndexOfIconSubscript);
                            }
                            // Nullable stored strings are checked with isNull first, so SQL NULL
                            // becomes Java null before reaching the converter.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfIconFloat)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconFloat);
                            }
                            final IconFloat _tmpIconFloat;
                            _tmpIconFloat = __iconFloatConverter.parseIconFloat(_tmp);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpBrief;
                            if (_cursor.isNull(_cursorIndexOfBrief)) {
                                _tmpBrief = null;
                            } else {
                                _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
                            }
                            final String _tmp_1;
                            // Read with no isNull check; the insert binder always binds a string
                            // here, and parseStringList turns it into an ArrayList.
                            _tmp_1 = _cursor.getString(_cursorIndexOfTag);
                            final ArrayList<String> _tmpTag;
                            _tmpTag = __stringListConverter.parseStringList(_tmp_1);
                            final boolean _tmpIsDorsaniaExist;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDorsaniaExist);
                            _tmpIsDorsaniaExist = _tmp_2 != 0;
                            final String _tmpSubtitle;
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSubtitleStyle)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfSubtitleStyle);
                            }
                            final TagStyleEntity _tmpSubtitleStyle;
                            // A NULL subtitleStyle column reaches parseTagStyle as null.
                            _tmpSubtitleStyle = __tagStyleConverter.parseTagStyle(_tmp_3);
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfTagStyle);
                            final ArrayList<TagStyleEntity> _tmpTagStyle;
                            _tmpTagStyle = __tagStyleListConverter.parseTagStyleList(_tmp_4);
                            final long _tmpOrderTag;
                            _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
                            final String _tmpDes;
                            if (_cursor.isNull(_cursorIndexOfDes)) {
                                _tmpDes = null;
                            } else {
                                _tmpDes = _cursor.getString(_cursorIndexOfDes);
                            }
                            // Arguments follow the entity constructor's order, which matches the
                            // table's column order in the insert statement.
                            _item = new HistoryGameEntity(_tmpId, _tmpIcon, _tmpIconSubscript, _tmpIconFloat, _tmpName,
                                    _tmpBrief, _tmpTag, _tmpIsDorsaniaExist, _tmpSubtitle, _tmpSubtitleStyle, _tmpTagStyle,
                                    _tmpOrderTag, _tmpDes);
                            _result.add(_item);
                        }
                    } catch (final Exception _ex) {
                        if (_sentrySpan != null) {
                            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            _sentrySpan.setThrowable(_ex);
                        }
                        throw _ex;
                    }
                } catch (final Throwable _t) {
                    _cursor.close();
                    if (_sentrySpan != null) {
                        _sentrySpan.finish();
                    }
                    throw _t;
                }
                _cursor.close();
                if (_sentrySpan != null) {
                    _sentrySpan.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
