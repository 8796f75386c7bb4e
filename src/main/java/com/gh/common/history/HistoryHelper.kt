/*
 * Records browsing history in HistoryDatabase for games, news, articles, answers and videos.
 * Insert methods first turn the given entity into the stored form on the caller's thread, stamping
 * orderTag with the current time, and then run the DAO call through executeInBackground. Delete
 * methods build a bare entity that carries only its key and pass it to the matching DAO's delete.
 * Every database call catches any Throwable and only prints it, so callers get no result and no
 * error.
 */
package com.gh.common.history

import com.gh.common.executeInBackground
import com.gh.common.util.removeLineBreaks
import app.extensions.stripHtml
import com.gh.common.util.trimText
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.HistoryGameEntity
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.qa.entity.AnswerDetailEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.gh.gamecenter.feature.entity.ArticleEntity

object HistoryHelper {
    fun insertAnswerEntity(answerDetailEntity: AnswerDetailEntity) {
        // Conversion runs on the caller's thread, so orderTag and brief reflect the moment of the
        // call, not when the background insert runs.
        val answerEntity = toAnswerEntity(answerDetailEntity)
        executeInBackground {
            try {
                HistoryDatabase.Companion.getDatabase().answerDao.insert(answerEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun insertArticleEntity(articleDetailEntity: ArticleDetailEntity) {
        val articleEntity = toArticleEntity(articleDetailEntity)
        executeInBackground {
            try {
                // Articles go through insertOrReplace, while answers, games and news use insert.
                HistoryDatabase.Companion.getDatabase().articleDao.insertOrReplace(articleEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun insertGameEntity(gameEntity: GameEntity) {
        // Each overload picks its converter by the static type of the argument.
        val gameHistoryEntity = toHistoryGameEntity(gameEntity)
        executeInBackground {
            try {
                HistoryDatabase.Companion.getDatabase().historyGameDao.insert(gameHistoryEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun insertGameEntity(gameEntity: GameUpdateEntity) {
        val gameHistoryEntity = toHistoryGameEntity(gameEntity)
        executeInBackground {
            try {
                HistoryDatabase.Companion.getDatabase().historyGameDao.insert(gameHistoryEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * GameUpdateEntity has no description to copy, so des is stored as an empty string.
     */
    private fun toHistoryGameEntity(gameEntity: GameUpdateEntity): HistoryGameEntity {
        val result = HistoryGameEntity()
        // Millisecond timestamp; a later visit gets a larger orderTag.
        result.orderTag = System.currentTimeMillis()
        result.id = gameEntity.id
        result.brief = gameEntity.brief
        result.des = ""
        // Prefers rawIcon and falls back to icon only when rawIcon is null.
        result.icon = gameEntity.rawIcon ?: gameEntity.icon
        result.iconSubscript = gameEntity.iconSubscript
        result.name = gameEntity.name
        result.tagStyle = gameEntity.tagStyle
        result.tag = gameEntity.tag
        return result
    }

    private fun toHistoryGameEntity(gameEntity: GameEntity): HistoryGameEntity {
        val result = HistoryGameEntity()
        result.orderTag = System.currentTimeMillis()
        result.id = gameEntity.id
        result.brief = gameEntity.brief
        result.des = gameEntity.des
        result.icon = gameEntity.rawIcon ?: gameEntity.icon
        result.iconSubscript = gameEntity.iconSubscript
        result.name = gameEntity.name
        result.tagStyle = gameEntity.tagStyle
        result.tag = gameEntity.tag
        return result
    }

    @JvmStatic
    fun insertNewsEntity(newsEntity: NewsEntity) {
        // Stamps the caller's own NewsEntity in place, and that same object is handed to the
        // background insert.
        newsEntity.orderTag = System.currentTimeMillis()
        executeInBackground {
            try {
                HistoryDatabase.Companion.getDatabase().newsDao.insert(newsEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteNewsEntity(newsId: String) {
        executeInBackground {
            try {
                // Only the id is set, so the delete depends on the DAO matching rows by key rather
                // than by the other fields.
                val newsEntity = NewsEntity()
                newsEntity.id = newsId
                HistoryDatabase.Companion.getDatabase().newsDao.delete(newsEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteGameEntity(gameId: String) {
        executeInBackground {
            try {
                // Only the id is passed; the other fields keep their defaults.
                val gameEntity = HistoryGameEntity(id = gameId)
                HistoryDatabase.Companion.getDatabase().historyGameDao.delete(gameEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteArticleEntity(articleId: String) {
        executeInBackground {
            try {
                val articleEntity = ArticleEntity().apply { id = articleId }
                HistoryDatabase.Companion.getDatabase().articleDao.delete(articleEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteAnswerEntity(answerId: String) {
        executeInBackground {
            try {
                val answerEntity = AnswerEntity()
                // Answers are keyed by primaryKey, which toAnswerEntity sets to the same value as
                // id, so passing the answer id here matches rows inserted by insertAnswerEntity.
                answerEntity.primaryKey = answerId
                HistoryDatabase.Companion.getDatabase().answerDao.delete(answerEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteVideoEntity(videoId: String) {
        executeInBackground {
            try {
                val videoEntity = MyVideoEntity()
                videoEntity.id = videoId
                // Videos are removed through historyGameDetailDao rather than a video-named DAO.
                HistoryDatabase.Companion.getDatabase().historyGameDetailDao.delete(videoEntity)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun emptyDatabase() {
        executeInBackground {
            try {
                // Removes the rows of every table in the history database, not just one kind of
                // history.
                HistoryDatabase.Companion.getDatabase().clearAllTables()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun toArticleEntity(articleDetailEntity: ArticleDetailEntity): ArticleEntity {
        val articleEntity = ArticleEntity()
        articleEntity.id = articleDetailEntity.id
        // Builds a plain-text brief from the HTML content; the last step collapses runs of spaces,
        // so "a   b" becomes "a b".
        articleEntity.brief = articleDetailEntity.content.stripHtml().removeLineBreaks().trimText().replace(" +".toRegex(), " ")
        articleEntity.count = articleDetailEntity.count
        // Writes communityId into the source entity's community object, which is then shared with
        // the stored article rather than copied.
        articleDetailEntity.community.id = articleDetailEntity.communityId
        articleEntity.community = articleDetailEntity.community
        articleEntity.time = articleDetailEntity.time
        articleEntity.title = articleDetailEntity.title
        articleEntity.user = articleDetailEntity.user
        // Stamped at conversion time so the newest read sorts first when ordering by orderTag
        // descending.
        articleEntity.orderTag = System.currentTimeMillis()
        articleEntity.images = articleDetailEntity.images
        articleEntity.imagesInfo = articleDetailEntity.imagesInfo
        articleEntity.videos = articleDetailEntity.videos
        return articleEntity
    }

    private fun toAnswerEntity(answerDetailEntity: AnswerDetailEntity): AnswerEntity {
        val answerEntity = AnswerEntity()
        answerEntity.id = answerDetailEntity.id
        // Both id and primaryKey get the answer id; deleteAnswerEntity relies on primaryKey.
        answerEntity.primaryKey = answerDetailEntity.id
        answerEntity.commentCount = answerDetailEntity.commentCount
        // The source's single question field is stored under questions.
        answerEntity.questions = answerDetailEntity.question
        answerEntity.vote = answerDetailEntity.vote
        answerEntity.user = answerDetailEntity.user
        answerEntity.orderTag = System.currentTimeMillis()
        // Same brief pipeline as articles: HTML stripped, line breaks removed, text trimmed, space
        // runs collapsed.
        answerEntity.brief = answerDetailEntity.content.stripHtml().removeLineBreaks().trimText().replace(" +".toRegex(), " ")
        answerEntity.time = answerDetailEntity.time
        answerEntity.images = answerDetailEntity.images
        answerEntity.imagesInfo = answerDetailEntity.imagesInfo
        answerEntity.videos = answerDetailEntity.videos
        return answerEntity
    }
}
