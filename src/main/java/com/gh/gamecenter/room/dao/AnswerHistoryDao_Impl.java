/*
 * Saves, removes and pages through AnswerEntity rows, writing and reading the same 18 columns
 * through the same converters as AnswerDao_Impl. insert and delete each take one entity and place
 * the adapter call inside a try, after the database calls g and h and with i in its finally block.
 * getPage binds a limit and an offset into a query sorted by orderTag, highest first. It returns a
 * Single whose callable rebuilds each row as a new AnswerEntity.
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

import com.gh.gamecenter.qa.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.ImageInfo;
import com.gh.gamecenter.room.converter.AnswerUserConverter;
import com.gh.gamecenter.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.room.converter.ImageInfoConverter;
import com.gh.gamecenter.room.converter.ListStringConverter;
import com.gh.gamecenter.room.converter.QuestionsConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnswerHistoryDao_Impl implements AnswerHistoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<AnswerEntity> insertionAdapter;

    /**
     * Instance converter for the videos column, used both when binding an insert and when mapping
     * query rows.
     */
    private final CommunityVideoConverter communityVideoConverter = new CommunityVideoConverter();

    /**
     * Deletes by primaryKey alone; the entity's other fields do not affect which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<AnswerEntity> deletionAdapter;

    /**
     * The constructor builds the insert and delete adapters once, and every later call reuses
     * them.
     */
    public AnswerHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AnswerEntity>(database) {
            @Override
            public String a() {
                // Writes into the table named AnswerEntity; OR REPLACE makes a clash on a key or
                // unique constraint replace the existing row rather than fail.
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
                // A null imagesInfo list is written by Gson as the text null rather than left out.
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
                // active goes in as 1 for true and 0 for false.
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
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AnswerEntity>(database) {
            @Override
            public String a() {
                // Only position 1 is bound, from primaryKey.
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
    }

    @Override
    public void insert(AnswerEntity e) {
        // g and h come before the try; i in finally runs even if the insert throws.
        database.g();
        database.h();
        try {
            insertionAdapter.a(e);
            // l is reached only if the adapter's a returns without throwing.
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public void delete(AnswerEntity e) {
        this.database.g();
        this.database.h();
        try {
            // Same pattern as insert, with the delete adapter in the middle and one entity per
            // call.
            deletionAdapter.a(e);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public Single<List<AnswerEntity>> getPage(final int limit, final int offset) {
        // The page holds up to limit rows and starts offset rows into the descending order: limit
        // 20 with offset 40 gives the 41st to 60th rows. A negative limit makes SQLite return all
        // remaining rows.
        final String _sql = "select * from AnswerEntity order by orderTag desc limit ? offset ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 2);
        // limit fills the first placeholder and offset the second, matching their order in the SQL
        // text.
        int _argIndex = 1;
        _statement.a(_argIndex, limit);
        _argIndex = 2;
        _statement.a(_argIndex, offset);
        // The Single is built from RxRoom.a and the callable below; the bound arguments are fixed
        // now, and rows are read only when call runs.
        return RxRoom.a(new Callable<List<AnswerEntity>>() {
            @Override
            public List<AnswerEntity> call() throws Exception {
                // The cursor is opened inside call and closed in finally, even if mapping a row
                // throws.
                Cursor _cursor = DBUtil.a(database, _statement, false, null);
                try {
                    // Each column is located by name once before the loop, and its position is
                    // reused for every row.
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
                    // Presized to the row count, so a page of limit rows never grows the list.
                    final List<AnswerEntity> _result = new ArrayList<AnswerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnswerEntity _item;
                        _item = new AnswerEntity();
                        final String _tmpPrimaryKey;
                        // String columns are copied through getString as they come, so a NULL
                        // stays null on the entity.
                        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                        _item.setPrimaryKey(_tmpPrimaryKey);
                        final String _tmpCommunityId;
                        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
                        _item.setCommunityId(_tmpCommunityId);
                        final long _tmpOrderTag;
                        // orderTag, vote and commentCount are read with no NULL check, unlike
                        // time.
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
                        // Text written by a converter is parsed back by the matching converter.
                        _tmpImages = ListStringConverter.stringToList(_tmp);
                        _item.setImages(_tmpImages);
                        final List<ImageInfo> _tmpImagesInfo;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfImagesInfo);
                        // The text null stored for a missing list comes back as a null imagesInfo.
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
                        // Any nonzero integer reads as true: 1 gives true and 0 gives false.
                        _tmpActive = _tmp_5 != 0;
                        _item.setActive(_tmpActive);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final Long _tmpTime;
                        // Checked for NULL first, so a missing time stays null instead of being
                        // read as a number.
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

            // Runs the statement's a when this callable object is finalized, not after each call.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }
}
