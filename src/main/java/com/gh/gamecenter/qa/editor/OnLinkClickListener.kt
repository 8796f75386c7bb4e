/*
 * Turns JavaScript clicks from an editor WebView into native navigation. Each @JavascriptInterface
 * method receives a JSON string and posts its work to the UI executor. There it parses the string
 * with GsonUtils and branches on a type or status field. The constructor's entrance and path go to
 * every screen it opens, with a suffix added to path. The optional event is logged only for video
 * clicks, and any exception is caught and printed.
 */
package com.gh.gamecenter.qa.editor

import android.content.Context
import android.webkit.JavascriptInterface
import com.gh.base.BaseActivity
import com.gh.common.AppExecutor
import app.analytics.GameRouter
import com.gh.common.util.GsonUtils
import com.gh.common.util.MtaHelper
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.entity.CommunityEntity
import com.gh.gamecenter.entity.MtaEvent
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.entity.EditorInsertEntity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.fenvifen.utils.Utils

class OnLinkClickListener(
        val context: Context,
        val entrance: String,
        val path: String,
        val event: MtaEvent? = null) {

    /**
     * The type field picks answer, community article or game; any other type does nothing.
     */
    @JavascriptInterface
    fun onClick(content: String) {
        // WebView calls @JavascriptInterface methods off the main thread, so starting activities
        // is posted to the UI executor.
        AppExecutor.getUiExecutor().execute(object : Runnable {
            override fun run() {
                try {
                    val entity = GsonUtils.fromJson(content, EditorInsertEntity::class.java)
                    when (entity.type) {
                        "answer" -> {
                            context.startActivity(AnswerDetailActivity.getIntent(context, entity.id, entrance, "$path-链接"))
                        }
                        "community_article" -> {
                            // A null communityId or id throws here; the catch below swallows it
                            // and nothing opens.
                            val communityId = entity.communityId!!
                            context.startActivity(ArticleDetailActivity.getIntent(context,
                                    CommunityEntity(communityId, ""), entity.id!!, entrance, "$path-链接"))
                        }
                        "game" -> {
                            GameDetailActivity.open(context, entity.id, BaseActivity.mergeEntranceAndPath(entrance, "$path-链接"))
                        }
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        })
    }

    /**
     * The status field picks the action: "pass" opens video detail, "pending" and "fail" show a
     * toast, and any other status does nothing.
     */
    @JavascriptInterface
    fun onVideoClick(content: String) {
        AppExecutor.getUiExecutor().execute(object : Runnable {
            override fun run() {
                try {
                    if (event != null) {
                        // Logged before parsing, so a click counts even when the JSON is
                        // malformed.
                        MtaHelper.onEvent(event.name, event.key, event.value)
                    }
                    val entity = GsonUtils.fromJson(content, MyVideoEntity::class.java)
                    when (entity.status) {
                        "pass" -> {
                            GameRouter.openVideoDetail(context, entity.id, VideoDetailContainerViewModel.Location.VIDEO_HOT.value, false, null, entrance, "$path-视频")
                        }
                        "pending" -> {
                            Utils.toast(context, "视频正在审核中")
                        }
                        "fail" -> {
                            Utils.toast(context, "视频审核未通过")
                        }
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        })
    }

}
