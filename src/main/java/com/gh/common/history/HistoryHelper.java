/*
 * Records and removes browsing-history rows in HistoryDatabase for games, game details, videos,
 * news, answers, articles and game collections. Each write first builds or converts its entity on
 * the calling thread. It then wraps the single DAO call in a no-argument Function0 task and hands
 * that task to ThreadUtils.postTask, so the caller gets no result back. Every posted task catches
 * any Throwable, so failures are silent. Delete methods build a placeholder entity around the
 * given id for the DAO to match. The to* converters stamp orderTag with the current time, and
 * queryGameDetailEntity is the one database call made directly rather than through a posted task.
 */
package com.gh.common.history;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.HistoryGameDetailEntity;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.feature.entity.SectionEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.entity.AnswerDetailEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;

import app.room.dao.AnswerDao2;
import app.room.dao.NewsDao;
import app.room.dao.VideoDao;

import app.extensions.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ThreadUtils;

@SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,250:1\n1549#2:251\n1620#2,3:252\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper\n*L\n227#1:251\n227#1:252,3\n*E\n")
public final class HistoryHelper {

    /**
     * The static entry points reach the non-static converters through this shared instance.
     */
    @NotNull
    public static final HistoryHelper INSTANCE = new HistoryHelper();

    /**
     * Removes the answer history row for answerId. The entity given to delete has only
     * setPrimaryKey applied, which lines up with toAnswerEntity setting both id and primary key to
     * the answer id.
     */
    @JvmStatic
    public static final void deleteAnswerEntity(@NotNull String answerId) {
        // A null answerId makes this check throw on the caller's thread before any task is posted;
        // the other entry points check their arguments the same way.
        Intrinsics.checkNotNullParameter(answerId, "answerId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteAnswerEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,250:1\n590#2,2:251\n592#2,5:254\n1#3:253\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteAnswerEntity$1\n*L\n131#1:251,2\n131#1:254,5\n*E\n")
        final class DeleteAnswerTask extends Lambda implements Function0 {
            /**
             * The id is captured at construction, so the deferred run deletes exactly the id that
             * was passed in, whenever it executes.
             */
            public final String $answerId;

            public DeleteAnswerTask(String answerId) {
                super(0);
                $answerId = answerId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $answerId;
                try {
                    // The database is fetched inside the try, so a failure to open it is swallowed
                    // the same way as a failed delete.
                    AnswerDao2 answerDao = HistoryDatabase.Companion.getInstance().getAnswerDao();
                    AnswerEntity answerEntity = new AnswerEntity();
                    answerEntity.setPrimaryKey(id);
                    answerDao.delete(answerEntity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteAnswerTask(answerId));
    }

    /**
     * Removes the article history row for articleId by passing the article DAO an ArticleEntity
     * built around that id. Every other constructor argument shown is null, false or zero.
     */
    @JvmStatic
    public static final void deleteArticleEntity(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteArticleEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteArticleEntity$1\n*L\n122#1:251,7\n*E\n")
        final class DeleteArticleTask extends Lambda implements Function0 {
            public final String $articleId;

            public DeleteArticleTask(String articleId) {
                super(0);
                $articleId = articleId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $articleId;
                try {
                    HistoryDatabase.Companion.getInstance().getArticleDao()
                            .delete(new ArticleEntity(id, null, null, false, 0L, null, null, null, null, null, null, null,
                            false, null, false, null, null, null, null, 0L, null, null, null, null, null, null, null,
                            134217726, null));
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteArticleTask(articleId));
    }

    /**
     * Posts the shared stateless task, so repeated calls allocate nothing new.
     */
    @JvmStatic
    public static final void deleteAttentionVideoRecord() {
        ThreadUtils.postTask(DeleteAttentionVideoRecordTask.INSTANCE);
    }

    /**
     * Deletes the game-detail row for gameId through getMyVideoDao. That is the same DAO that
     * insertGameDetail writes to and queryGameDetailEntity reads from.
     */
    @JvmStatic
    public static final void deleteGameDetailEntity(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGameDetailEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGameDetailEntity$1\n*L\n164#1:251,7\n*E\n")
        final class DeleteGameDetailTask extends Lambda implements Function0 {
            public final String $gameId;

            public DeleteGameDetailTask(String gameId) {
                super(0);
                $gameId = gameId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $gameId;
                try {
                    HistoryDatabase.Companion.getInstance().getMyVideoDao().delete(new HistoryGameDetailEntity(id, null));
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteGameDetailTask(gameId));
    }

    /**
     * Deletes the game history row for gameId through getHistoryGameDao, the DAO that both
     * insertGameEntity and insertGameUpdateEntity insert into. The placeholder entity carries
     * gameId plus empty lists, an empty string, false and zero.
     */
    @JvmStatic
    public static final void deleteGameEntity(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGameEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGameEntity$1\n*L\n113#1:251,7\n*E\n")
        final class DeleteGameTask extends Lambda implements Function0 {
            public final String $gameId;

            public DeleteGameTask(String gameId) {
                super(0);
                $gameId = gameId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $gameId;
                try {
                    HistoryDatabase.Companion.getInstance().getHistoryGameDao()
                            .delete(new HistoryGameEntity(id, null, null, null, null, null, new ArrayList<>(), false, "", null, new ArrayList<>(), 0L,
                            null));
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteGameTask(gameId));
    }

    /**
     * Removes the collection row for gameCollectionId from getGamesCollectionDao, the DAO that
     * InsertGamesCollectionTask writes through replace.
     */
    @JvmStatic
    public static final void deleteGamesCollectionEntity(@NotNull String gameCollectionId) {
        Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGamesCollectionEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteGamesCollectionEntity$1\n*L\n154#1:251,7\n*E\n")
        final class DeleteGamesCollectionTask extends Lambda implements Function0 {
            public final String $gameCollectionId;

            public DeleteGamesCollectionTask(String gameCollectionId) {
                super(0);
                $gameCollectionId = gameCollectionId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $gameCollectionId;
                try {
                    HistoryDatabase.Companion.getInstance().getGamesCollectionDao()
                            .delete(new GamesCollectionEntity(id, null, null, null, "", "", "", "", "", null, null,
                            null, 0L, null, "", false, false));
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteGamesCollectionTask(gameCollectionId));
    }

    /**
     * Deletes the news row for newsId. A fresh NewsEntity receives only setId before it is passed
     * to delete.
     */
    @JvmStatic
    public static final void deleteNewsEntity(@NotNull String newsId) {
        Intrinsics.checkNotNullParameter(newsId, "newsId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteNewsEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,250:1\n590#2,2:251\n592#2,5:254\n1#3:253\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteNewsEntity$1\n*L\n104#1:251,2\n104#1:254,5\n*E\n")
        final class DeleteNewsTask extends Lambda implements Function0 {
            public final String $newsId;

            public DeleteNewsTask(String newsId) {
                super(0);
                $newsId = newsId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $newsId;
                try {
                    NewsDao newsDao = HistoryDatabase.Companion.getInstance().getNewsDao();
                    NewsEntity newsEntity = new NewsEntity();
                    newsEntity.setId(id);
                    newsDao.delete(newsEntity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteNewsTask(newsId));
    }

    /**
     * Deletes the video record for videoId through getHistoryGameDetailDao, typed here as
     * VideoDao. DeleteAttentionVideoRecordTask uses the same DAO to clear stream records.
     */
    @JvmStatic
    public static final void deleteVideoEntity(@NotNull String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteVideoEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,250:1\n590#2,2:251\n592#2,5:254\n1#3:253\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteVideoEntity$1\n*L\n140#1:251,2\n140#1:254,5\n*E\n")
        final class DeleteVideoTask extends Lambda implements Function0 {
            public final String $videoId;

            public DeleteVideoTask(String videoId) {
                super(0);
                $videoId = videoId;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String id = $videoId;
                try {
                    VideoDao videoDao = HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao();
                    // This is a placeholder entity, and the setId that follows supplies the one
                    // value taken from the caller.
                    MyVideoEntity videoEntity = new MyVideoEntity(null, null, null, 0, 0L, null, null, 0, null, null, null,
                            0L, 0, 8191, null);
                    videoEntity.setId(id);
                    videoDao.delete(videoEntity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new DeleteVideoTask(videoId));
    }

    /**
     * Queues the wipe of all history tables. Unlike the other deletes, it needs no key and reuses
     * a shared task.
     */
    @JvmStatic
    public static final void emptyDatabase() {
        ThreadUtils.postTask(EmptyDatabaseTask.INSTANCE);
    }

    /**
     * Reads the game-detail row for id directly on the calling thread. It returns whatever
     * findById yields, or null when the lookup throws.
     */
    @JvmStatic
    @Nullable
    public static final HistoryGameDetailEntity queryGameDetailEntity(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        try {
            return HistoryDatabase.Companion.getInstance().getMyVideoDao().findById(id);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Stores only the game's id and name as a game-detail row. The entity is built before posting,
     * so the task never reads gameEntity later.
     */
    @JvmStatic
    public static final void insertGameDetail(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        HistoryGameDetailEntity historyGameDetailEntity = new HistoryGameDetailEntity(gameEntity.getId(), gameEntity.getName());
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameDetail$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameDetail$1\n*L\n52#1:251,7\n*E\n")
        final class InsertGameDetailTask extends Lambda implements Function0 {
            public final HistoryGameDetailEntity $historyGameDetailEntity;

            public InsertGameDetailTask(HistoryGameDetailEntity historyGameDetailEntity) {
                super(0);
                $historyGameDetailEntity = historyGameDetailEntity;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                HistoryGameDetailEntity entity = $historyGameDetailEntity;
                try {
                    HistoryDatabase.Companion.getInstance().getMyVideoDao().insert(entity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new InsertGameDetailTask(historyGameDetailEntity));
    }

    /**
     * Inserts into the same game history DAO as insertGameEntity, using
     * toHistoryGameEntityFromUpdate for the conversion. Unlike insertGameEntity, it makes no
     * isHidden check, so every update entity gets queued.
     */
    @JvmStatic
    public static final void insertGameUpdateEntity(@NotNull GameUpdateEntity updateEntity) {
        Intrinsics.checkNotNullParameter(updateEntity, "updateEntity");
        HistoryGameEntity historyGameEntity = INSTANCE.toHistoryGameEntityFromUpdate(updateEntity);
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameEntity$2\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameEntity$2\n*L\n46#1:251,7\n*E\n")
        final class InsertGameUpdateTask extends Lambda implements Function0 {
            public final HistoryGameEntity $historyGameEntity;

            public InsertGameUpdateTask(HistoryGameEntity historyGameEntity) {
                super(0);
                $historyGameEntity = historyGameEntity;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                HistoryGameEntity entity = $historyGameEntity;
                try {
                    HistoryDatabase.Companion.getInstance().getHistoryGameDao().insert(entity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new InsertGameUpdateTask(historyGameEntity));
    }

    @JvmStatic
    public static final void insertGameEntity(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // A hidden game never reaches history: the method returns before conversion and posts
        // nothing.
        if (gameEntity.isHidden()) {
            return;
        }
        // Conversion runs now, so time and orderTag record the moment of the call rather than when
        // the posted task executes.
        HistoryGameEntity historyGameEntity = INSTANCE.toHistoryGameEntity(gameEntity);
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGameEntity$1\n*L\n40#1:251,7\n*E\n")
        final class InsertGameTask extends Lambda implements Function0 {
            public final HistoryGameEntity $historyGameEntity;

            public InsertGameTask(HistoryGameEntity historyGameEntity) {
                super(0);
                $historyGameEntity = historyGameEntity;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                HistoryGameEntity entity = $historyGameEntity;
                try {
                    HistoryDatabase.Companion.getInstance().getHistoryGameDao().insert(entity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new InsertGameTask(historyGameEntity));
    }

    /**
     * Writes the insert against the caller's own NewsEntity: it is stamped with the current
     * orderTag, and that same object is captured by the task and inserted.
     */
    @JvmStatic
    public static final void insertNewsEntity(@NotNull NewsEntity newsEntity) {
        Intrinsics.checkNotNullParameter(newsEntity, "newsEntity");
        newsEntity.setOrderTag(System.currentTimeMillis());
        @SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertNewsEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertNewsEntity$1\n*L\n98#1:251,7\n*E\n")
        final class InsertNewsTask extends Lambda implements Function0 {
            public final NewsEntity $newsEntity;

            public InsertNewsTask(NewsEntity newsEntity) {
                super(0);
                $newsEntity = newsEntity;
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                NewsEntity entity = $newsEntity;
                try {
                    HistoryDatabase.Companion.getInstance().getNewsDao().insert(entity);
                } catch (Throwable ignored) {
                }
            }
        }
        ThreadUtils.postTask(new InsertNewsTask(newsEntity));
    }

    /**
     * Maps an answer detail to its history row. Both id and primary key get the detail's id, and
     * orderTag gets the current time. Content is cleaned by removing video containers, then
     * internal content, then HTML, in that order.
     */
    public final AnswerEntity toAnswerEntity(AnswerDetailEntity answerDetailEntity) {
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(answerDetailEntity.getId());
        answerEntity.setPrimaryKey(answerDetailEntity.getId());
        answerEntity.setCommentCount(answerDetailEntity.getCommentCount());
        answerEntity.setQuestions(answerDetailEntity.getQuestion());
        answerEntity.setVote(answerDetailEntity.getVote());
        answerEntity.setUser(answerDetailEntity.getUser());
        answerEntity.setOrderTag(System.currentTimeMillis());
        // The following regex step collapses runs of spaces only. For example, "a   b" becomes "a
        // b", while tabs and newlines are left as they are.
        String stripHtmlText = ExtensionsKt.stripHtml(ExtensionsKt.removeInternalContent(ExtensionsKt.removeVideoContainer(answerDetailEntity.getContent())));
        // Collapse runs of spaces into one
        answerEntity.setContent(new Regex(" +").replace(stripHtmlText, " "));
        answerEntity.setTime(answerDetailEntity.getTime());
        answerEntity.setImages(answerDetailEntity.getImages());
        answerEntity.setImagesInfo(answerDetailEntity.getImagesInfo());
        answerEntity.setVideos(answerDetailEntity.getVideos());
        return answerEntity;
    }

    /**
     * Maps an article detail to its history row. The brief holds the cleaned content text, the
     * content field holds the tag activity name, and type is fixed to "community_article".
     */
    public final ArticleEntity toArticleEntity(ArticleDetailEntity articleDetailEntity) {
        ArticleEntity articleEntity = new ArticleEntity(null, null, null, false, 0L, null, null, null, null, null, null, null,
                false, null, false, null, null, null, null, 0L, null, null, null, null, null, null, null, 134217727,
                null);
        articleEntity.setId(articleDetailEntity.getId());
        // The cleaning order is the same as in toAnswerEntity, and space runs are collapsed the
        // same way, for example "x    y" to "x y".
        String stripHtmlText = ExtensionsKt.stripHtml(ExtensionsKt.removeInternalContent(ExtensionsKt.removeVideoContainer(articleDetailEntity.getContent())));
        // Collapse runs of spaces into one
        articleEntity.setBrief(new Regex(" +").replace(stripHtmlText, " "));
        articleEntity.setCount(articleDetailEntity.getCount());
        // Writes communityId into the detail's own community object before copying it, so the
        // caller's ArticleDetailEntity is modified as well. This step expects getCommunity to
        // return an object.
        articleDetailEntity.getCommunity().setId(articleDetailEntity.getCommunityId());
        articleEntity.setCommunity(articleDetailEntity.getCommunity());
        articleEntity.setTime(articleDetailEntity.getTime());
        articleEntity.setTitle(articleDetailEntity.getTitle());
        articleEntity.setUser(articleDetailEntity.getUser());
        articleEntity.setOrderTag(System.currentTimeMillis());
        articleEntity.setImages(articleDetailEntity.getImages());
        articleEntity.setImagesInfo(articleDetailEntity.getImagesInfo());
        articleEntity.setVideos(articleDetailEntity.getVideos());
        articleEntity.setContent(articleDetailEntity.getTagActivityName());
        // Null sections are replaced by an empty list, so the stored row gets a list either way.
        List<SectionEntity> sections = articleDetailEntity.getSections();
        if (sections == null) {
            sections = CollectionsKt.emptyList();
        }
        articleEntity.setSections(sections);
        articleEntity.setType("community_article");
        return articleEntity;
    }

    /**
     * time and orderTag (the history list's order) are the conversion time.
     */
    public final HistoryGameEntity toHistoryGameEntity(GameEntity gameEntity) {
        HistoryGameEntity historyGameEntity = new HistoryGameEntity();
        historyGameEntity.setTime(System.currentTimeMillis());
        historyGameEntity.setId(gameEntity.getId());
        historyGameEntity.setDisplayName(gameEntity.getDisplayName());
        historyGameEntity.setIcon(gameEntity.getIcon());
        // Alias falls back to the English name. If both are null, alias stays null.
        String alias = gameEntity.getAlias();
        if (alias == null) {
            alias = gameEntity.getEnglishName();
        }
        historyGameEntity.setAlias(alias);
        historyGameEntity.setPlatform(gameEntity.getPlatform());
        historyGameEntity.setCoverUrl(gameEntity.getCoverUrl());
        historyGameEntity.setName(gameEntity.getName());
        historyGameEntity.setOrderTag(System.currentTimeMillis());
        // Type and source are copied only by this converter; toHistoryGameEntityFromUpdate leaves
        // them unset.
        historyGameEntity.setType(gameEntity.getType());
        historyGameEntity.setSource(gameEntity.getSource());
        return historyGameEntity;
    }

    /**
     * Mirrors toHistoryGameEntity for an update entry, except that icon is always "" and type and
     * source are not copied.
     */
    public final HistoryGameEntity toHistoryGameEntityFromUpdate(GameUpdateEntity gameUpdateEntity) {
        HistoryGameEntity historyGameEntity = new HistoryGameEntity();
        // time and orderTag come from two separate clock reads, so they can differ by a
        // millisecond or more.
        historyGameEntity.setTime(System.currentTimeMillis());
        historyGameEntity.setId(gameUpdateEntity.getId());
        historyGameEntity.setDisplayName(gameUpdateEntity.getDisplayName());
        historyGameEntity.setIcon("");
        String alias = gameUpdateEntity.getAlias();
        if (alias == null) {
            alias = gameUpdateEntity.getEnglishName();
        }
        historyGameEntity.setAlias(alias);
        historyGameEntity.setPlatform(gameUpdateEntity.getPlatform());
        historyGameEntity.setCoverUrl(gameUpdateEntity.getCoverUrl());
        historyGameEntity.setName(gameUpdateEntity.getName());
        historyGameEntity.setOrderTag(System.currentTimeMillis());
        return historyGameEntity;
    }

    /**
     * Maps a collection detail to its history row. It keeps a preview of at most three simplified
     * games and a User copy whose null id, name or icon become empty strings.
     */
    public final GamesCollectionEntity toGamesCollectionEntity(GamesCollectionDetailEntity gamesCollectionDetailEntity) {
        GamesCollectionEntity gamesCollectionEntity = new GamesCollectionEntity();
        gamesCollectionEntity.setId(gamesCollectionDetailEntity.getId());
        gamesCollectionEntity.setTags(gamesCollectionDetailEntity.getTags());
        gamesCollectionEntity.setActivityTags(gamesCollectionDetailEntity.getActivityTags());
        ArrayList<GameEntity> games = gamesCollectionDetailEntity.getGames();
        // When games is null, setGames is never called and the entity keeps whatever games it had
        // on construction.
        if (games != null) {
            // Only the first three games are kept in the history entry
            Iterable take = CollectionsKt.take(games, 3);
            if (take != null) {
                // Capacity comes from the taken collection, or 10 when its size isn't known. For
                // example, a detail with 5 games takes 3, and with 2 games it takes both.
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(take, 10);
                ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                Iterator iterator = take.iterator();
                while (iterator.hasNext()) {
                    // Each kept game is reduced with toSimpleGame before it is stored.
                    arrayList.add(((GameEntity) iterator.next()).toSimpleGame());
                }
                gamesCollectionEntity.setGames(new ArrayList<>(arrayList));
            }
        }
        gamesCollectionEntity.setTitle(gamesCollectionDetailEntity.getTitle());
        gamesCollectionEntity.setIntro(gamesCollectionDetailEntity.getIntro());
        gamesCollectionEntity.setCover(gamesCollectionDetailEntity.getCover());
        gamesCollectionEntity.setDisplay(gamesCollectionDetailEntity.getDisplay());
        gamesCollectionEntity.setOrderTag(System.currentTimeMillis());
        gamesCollectionEntity.setStamp(gamesCollectionDetailEntity.getStamp());
        gamesCollectionEntity.setCount(gamesCollectionDetailEntity.getCount());
        // A null user leaves the entity's user unset. Otherwise the badge is passed through as it
        // is.
        UserEntity user = gamesCollectionDetailEntity.getUser();
        if (user != null) {
            String userId = user.getId();
            if (userId == null) {
                userId = "";
            }
            String userName = user.getName();
            if (userName == null) {
                userName = "";
            }
            String userIcon = user.getIcon();
            if (userIcon == null) {
                userIcon = "";
            }
            gamesCollectionEntity.setUser(new User(userId, userName, userIcon, user.getBadge()));
        }
        gamesCollectionEntity.setMe(gamesCollectionDetailEntity.getMe());
        return gamesCollectionEntity;
    }

    /**
     * This is an instance method, unlike the static entry points above, so Java callers go through
     * INSTANCE. It converts on the calling thread and queues InsertAnswerTask with the result.
     */
    public final void insertAnswerEntity(@NotNull AnswerDetailEntity answerDetailEntity) {
        Intrinsics.checkNotNullParameter(answerDetailEntity, "answerDetailEntity");
        AnswerEntity answerEntity = toAnswerEntity(answerDetailEntity);
        ThreadUtils.postTask(new InsertAnswerTask(answerEntity));
    }

    /**
     * Converts through toArticleEntity, which also modifies the detail's community, then queues
     * InsertArticleTask.
     */
    public final void insertArticleEntity(@NotNull ArticleDetailEntity articleDetailEntity) {
        Intrinsics.checkNotNullParameter(articleDetailEntity, "articleDetailEntity");
        ArticleEntity articleEntity = toArticleEntity(articleDetailEntity);
        ThreadUtils.postTask(new InsertArticleTask(articleEntity));
    }

    /**
     * Converts with the three-game preview from toGamesCollectionEntity, then queues
     * InsertGamesCollectionTask.
     */
    public final void insertGamesCollectionEntity(@NotNull GamesCollectionDetailEntity gamesCollectionDetailEntity) {
        Intrinsics.checkNotNullParameter(gamesCollectionDetailEntity, "gamesCollectionDetailEntity");
        GamesCollectionEntity gamesCollectionEntity = toGamesCollectionEntity(gamesCollectionDetailEntity);
        ThreadUtils.postTask(new InsertGamesCollectionTask(gamesCollectionEntity));
    }
}
