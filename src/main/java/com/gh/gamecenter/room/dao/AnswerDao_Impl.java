/*
 * Stores and loads AnswerEntity rows through a RoomDatabase. The constructor prepares an insert
 * adapter, an update adapter, a delete adapter and two shared single-placeholder delete
 * statements. Each write method pairs one of these with the database calls g, h, l and i, and i is
 * always in a finally block. Entity fields map to 18 columns; the list, user, question and video
 * fields are turned into text by converter classes on the way in and parsed back on the way out.
 * getByCommunityId builds a bound query and returns LiveData whose callable maps each cursor row
 * back to a new AnswerEntity.
 */
package com.gh.gamecenter.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.gamecenter.qa.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.ImageInfo;
import com.gh.gamecenter.room.converter.AnswerUserConverter;
import com.gh.gamecenter.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.room.converter.ImageInfoConverter;
import com.gh.gamecenter.room.converter.ListStringConverter;
import com.gh.gamecenter.room.converter.QuestionsConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnswerDao_Impl implements AnswerDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<AnswerEntity> insertionAdapter;

    /**
     * One converter instance serves the insert adapter, the update adapter and the query callable
     * for the videos column; the other converters are called statically.
     */
    private final CommunityVideoConverter communityVideoConverter = new CommunityVideoConverter();

    private final EntityDeletionOrUpdateAdapter<AnswerEntity> deletionOrUpdateAdapter;

    /**
     * Delete adapter used by deleteAll; it identifies rows only by primaryKey, so the other field
     * values on the passed entities play no part.
     */
    private final EntityDeletionOrUpdateAdapter<AnswerEntity> deletionAdapter;

    /**
     * Shared statement for deleting every row of one community; each call takes it with c and
     * gives it back with a.
     */
    private final SharedSQLiteStatement deleteByCommunityIdStatement;

    /**
     * Shared statement for deleting by the id column, which is a different column from primaryKey.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Builds all adapters and shared statements once against the given database; the instance
     * keeps them and reuses them on every call.
     */
    public AnswerDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AnswerEntity>(database) {
            @Override
            public String a() {
                // With OR REPLACE, SQLite removes a row that clashes on a primary key or unique
                // constraint and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `AnswerEntity` (`primaryKey`,`communityId`,`orderTag`,`id`,`sequenceId`,`brief`,`articleTitle`,`images`,`imagesInfo`,`videos`,`vote`,`user`,`questions`,`communityName`,`commentCount`,`active`,`type`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, AnswerEntity value) {
                if (value.getPrimaryKey() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPrimaryKey());
                }
                if (value.getCommunityId() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getCommunityId());
                }
                // orderTag is bound with no null branch, unlike the string fields around it.
                stmt.a(3, value.getOrderTag());
                if (value.getId() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getId());
                }
                if (value.getSequenceId() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getSequenceId());
                }
                if (value.getBrief() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getBrief());
                }
                if (value.getArticleTitle() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getArticleTitle());
                }
                String _tmp;
                // Converted fields go through a temporary string; a null result from a converter
                // takes the same one-argument branch as a null field.
                _tmp = ListStringConverter.listToString(value.getImages());
                if (_tmp == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, _tmp);
                }
                String _tmp_1;
                // Gson writes a null imagesInfo list as the text null, which jsonToImages reads
                // back as a null list.
                _tmp_1 = ImageInfoConverter.imagesToJson(value.getImagesInfo());
                if (_tmp_1 == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = communityVideoConverter.videosToString(value.getVideos());
                if (_tmp_2 == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, _tmp_2);
                }
                stmt.a(11, value.getVote());
                String _tmp_3;
                _tmp_3 = AnswerUserConverter.userToString(value.getUser());
                if (_tmp_3 == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, _tmp_3);
                }
                String _tmp_4;
                _tmp_4 = QuestionsConverter.questionsToString(value.getQuestions());
                if (_tmp_4 == null) {
                    stmt.a(13);
                } else {
                    stmt.a(13, _tmp_4);
                }
                if (value.getCommunityName() == null) {
                    stmt.a(14);
                } else {
                    stmt.a(14, value.getCommunityName());
                }
                stmt.a(15, value.getCommentCount());
                final int _tmp_5;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                _tmp_5 = value.getActive() ? 1 : 0;
                stmt.a(16, _tmp_5);
                if (value.getType() == null) {
                    stmt.a(17);
                } else {
                    stmt.a(17, value.getType());
                }
                if (value.getTime() == null) {
                    stmt.a(18);
                } else {
                    stmt.a(18, value.getTime());
                }
            }
        };
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<AnswerEntity>(database) {
            @Override
            public String a() {
                // Update variant of the same mapping, which matches the row to change by
                // primaryKey.
                return "UPDATE OR REPLACE `AnswerEntity` SET `primaryKey` = ?,`communityId` = ?,`orderTag` = ?,`id` = ?,`sequenceId` = ?,`brief` = ?,`articleTitle` = ?,`images` = ?,`imagesInfo` = ?,`videos` = ?,`vote` = ?,`user` = ?,`questions` = ?,`communityName` = ?,`commentCount` = ?,`active` = ?,`type` = ?,`time` = ? WHERE `primaryKey` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, AnswerEntity value) {
                if (value.getPrimaryKey() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPrimaryKey());
                }
                if (value.getCommunityId() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getCommunityId());
                }
                stmt.a(3, value.getOrderTag());
                if (value.getId() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getId());
                }
                if (value.getSequenceId() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getSequenceId());
                }
                if (value.getBrief() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getBrief());
                }
                if (value.getArticleTitle() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getArticleTitle());
                }
                String _tmp;
                _tmp = ListStringConverter.listToString(value.getImages());
                if (_tmp == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, _tmp);
                }
                String _tmp_1;
                _tmp_1 = ImageInfoConverter.imagesToJson(value.getImagesInfo());
                if (_tmp_1 == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, _tmp_1);
                }
                String _tmp_2;
                _tmp_2 = communityVideoConverter.videosToString(value.getVideos());
                if (_tmp_2 == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, _tmp_2);
                }
                stmt.a(11, value.getVote());
                String _tmp_3;
                _tmp_3 = AnswerUserConverter.userToString(value.getUser());
                if (_tmp_3 == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, _tmp_3);
                }
                String _tmp_4;
                _tmp_4 = QuestionsConverter.questionsToString(value.getQuestions());
                if (_tmp_4 == null) {
                    stmt.a(13);
                } else {
                    stmt.a(13, _tmp_4);
                }
                if (value.getCommunityName() == null) {
                    stmt.a(14);
                } else {
                    stmt.a(14, value.getCommunityName());
                }
                stmt.a(15, value.getCommentCount());
                final int _tmp_5;
                _tmp_5 = value.getActive() ? 1 : 0;
                stmt.a(16, _tmp_5);
                if (value.getType() == null) {
                    stmt.a(17);
                } else {
                    stmt.a(17, value.getType());
                }
                if (value.getTime() == null) {
                    stmt.a(18);
                } else {
                    stmt.a(18, value.getTime());
                }
                // Position 19 is the WHERE placeholder, so primaryKey is bound twice; an entity
                // with key k runs SET primaryKey = k together with WHERE primaryKey = k.
                if (value.getPrimaryKey() == null) {
                    stmt.a(19);
                } else {
                    stmt.a(19, value.getPrimaryKey());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AnswerEntity>(database) {
            @Override
            public String a() {
                // Only primaryKey is bound here; no other field of the entity affects which rows
                // are deleted.
                return "DELETE FROM `AnswerEntity` WHERE `primaryKey` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, AnswerEntity value) {
                if (value.getPrimaryKey() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPrimaryKey());
                }
            }
        };
        this.deleteByCommunityIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String a() {
                // Removes all rows whose communityId equals the bound value, whatever their
                // primaryKey.
                final String _query = "delete from AnswerEntity where communityId = ?";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String a() {
                // Matches on id rather than primaryKey, so every row sharing one id is removed
                // together.
                final String _query = "delete from AnswerEntity where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<AnswerEntity> list) {
        // Calls g and h before the try, then inserts the whole list inside it; i sits in finally,
        // so it runs whether or not the insert throws.
        this.database.g();
        this.database.h();
        try {
            insertionAdapter.a(list);
            // l is reached only when the adapter's a returns normally; an exception skips it and
            // goes straight to i.
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public int deleteAll(List<AnswerEntity> list) {
        this.database.g();
        this.database.h();
        try {
            int _total = 0;
            // The total is the int returned by the adapter's a for the list, read before l and i
            // run.
            _total += deletionAdapter.a(list);
            this.database.l();
            return _total;
        } finally {
            this.database.i();
        }
    }

    @Override
    public void deleteByCommunityId(String communityId) {
        this.database.g();
        // The statement is taken and filled before h, and it is handed back through a in finally
        // after i, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByCommunityIdStatement.c();
        if (communityId == null) {
            _stmt.a(1);
        } else {
            _stmt.a(1, communityId);
        }
        this.database.h();
        try {
            _stmt.a();
            this.database.l();
        } finally {
            this.database.i();
            deleteByCommunityIdStatement.a(_stmt);
        }
    }

    @Override
    public void deleteById(String id) {
        this.database.g();
        // Same sequence as deleteByCommunityId, with the id value bound at position 1 of the
        // shared statement.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.c();
        if (id == null) {
            _stmt.a(1);
        } else {
            _stmt.a(1, id);
        }
        this.database.h();
        try {
            _stmt.a();
            this.database.l();
        } finally {
            this.database.i();
            deleteByIdStatement.a(_stmt);
        }
    }

    @Override
    public LiveData<List<AnswerEntity>> getByCommunityId(String communityId) {
        // Sorted by orderTag descending: stored orderTags 5, 3 and 9 come back as 9, 5, 3.
        final String _sql = "select * from AnswerEntity where communityId = ? order by orderTag DESC";
        // The query text has a single placeholder, bound at position 1 just below, with the
        // one-argument a used for a null communityId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        if (communityId == null) {
            _statement.a(1);
        } else {
            _statement.a(1, communityId);
        }
        // The LiveData comes from database.m().a, given the table name AnswerEntity and the
        // callable below; rows are read only when call runs, using the statement bound above.
        return database.m().a(new String[]{"AnswerEntity"}, false, new Callable<List<AnswerEntity>>() {
            @Override
            public List<AnswerEntity> call() throws Exception {
                // The cursor is closed in finally, so an exception while mapping a row does not
                // leave it open.
                Cursor _cursor = DBUtil.a(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, then reused as indexes for
                    // every row in the loop.
                    final int _cursorIndexOfPrimaryKey = CursorUtil.a(_cursor, "primaryKey");
                    final int _cursorIndexOfCommunityId = CursorUtil.a(_cursor, "communityId");
                    final int _cursorIndexOfOrderTag = CursorUtil.a(_cursor, "orderTag");
                    final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
                    final int _cursorIndexOfSequenceId = CursorUtil.a(_cursor, "sequenceId");
                    final int _cursorIndexOfBrief = CursorUtil.a(_cursor, "brief");
                    final int _cursorIndexOfArticleTitle = CursorUtil.a(_cursor, "articleTitle");
                    final int _cursorIndexOfImages = CursorUtil.a(_cursor, "images");
                    final int _cursorIndexOfImagesInfo = CursorUtil.a(_cursor, "imagesInfo");
                    final int _cursorIndexOfVideos = CursorUtil.a(_cursor, "videos");
                    final int _cursorIndexOfVote = CursorUtil.a(_cursor, "vote");
                    final int _cursorIndexOfUser = CursorUtil.a(_cursor, "user");
                    final int _cursorIndexOfQuestions = CursorUtil.a(_cursor, "questions");
                    final int _cursorIndexOfCommunityName = CursorUtil.a(_cursor, "communityName");
                    final int _cursorIndexOfCommentCount = CursorUtil.a(_cursor, "commentCount");
                    final int _cursorIndexOfActive = CursorUtil.a(_cursor, "active");
                    final int _cursorIndexOfType = CursorUtil.a(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.a(_cursor, "time");
                    // Sized from the cursor's row count so that the list holds every row without
                    // growing.
                    final List<AnswerEntity> _result = new ArrayList<AnswerEntity>(_cursor.getCount());
                    // Each row gets a fresh AnswerEntity, filled through its setters in the same
                    // column order used for writing.
                    while(_cursor.moveToNext()) {
                        final AnswerEntity _item;
                        _item = new AnswerEntity();
                        final String _tmpPrimaryKey;
                        // Text columns are read straight with getString and set as they are, so a
                        // stored NULL reaches the setter as null.
                        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                        _item.setPrimaryKey(_tmpPrimaryKey);
                        final String _tmpCommunityId;
                        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                        _item.setCommunityId(_tmpCommunityId);
                        final long _tmpOrderTag;
                        // orderTag, vote and commentCount are read with getLong or getInt without
                        // a NULL check, unlike time.
                        _tmpOrderTag = _cursor.getLong(_cursorIndexOfOrderTag);
                        _item.setOrderTag(_tmpOrderTag);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpSequenceId;
                        _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
                        _item.setSequenceId(_tmpSequenceId);
                        final String _tmpBrief;
                        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
                        _item.setBrief(_tmpBrief);
                        final String _tmpArticleTitle;
                        _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
                        _item.setArticleTitle(_tmpArticleTitle);
                        final List<String> _tmpImages;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        // Text columns written by the converters are parsed back by the matching
                        // converter on the same class.
                        _tmpImages = ListStringConverter.stringToList(_tmp);
                        _item.setImages(_tmpImages);
                        final List<ImageInfo> _tmpImagesInfo;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfImagesInfo);
                        // The stored text null becomes a null imagesInfo list here.
                        _tmpImagesInfo = ImageInfoConverter.jsonToImages(_tmp_1);
                        _item.setImagesInfo(_tmpImagesInfo);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfVideos);
                        _item.setVideos(communityVideoConverter.stringToVideos(_tmp_2));
                        final int _tmpVote;
                        _tmpVote = _cursor.getInt(_cursorIndexOfVote);
                        _item.setVote(_tmpVote);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfUser);
                        _item.setUser(AnswerUserConverter.stringToUser(_tmp_3));
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfQuestions);
                        _item.setQuestions(QuestionsConverter.stringToQuestions(_tmp_4));
                        final String _tmpCommunityName;
                        _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
                        _item.setCommunityName(_tmpCommunityName);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final boolean _tmpActive;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                        // Any nonzero stored value reads as true, so 1 gives true and 0 gives
                        // false.
                        _tmpActive = _tmp_5 != 0;
                        _item.setActive(_tmpActive);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final Long _tmpTime;
                        // time is a nullable Long, so a NULL column is checked first and kept as
                        // null instead of being read as a number.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Calls the statement's a when the callable object is finalized, which ties that call
            // to the callable's lifetime rather than to one query run.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }
}
