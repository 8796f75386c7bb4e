/*
 * Hosts a forum video detail screen by placing one ForumVideoDetailFragment into the layout's
 * placeholder container. Callers build the launch Intent with a companion factory; every factory
 * funnels into createIntentWithDetails, which writes the extras through TheRouter. onCreate then
 * passes the intent extras to the fragment as its arguments. The fragment is registered under its
 * class name as tag, so a recreated activity can look up the instance the fragment manager
 * restored.
 */
package com.gh.gamecenter.qa.video.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailFragment

import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource

import com.therouter.TheRouter

import java.util.ArrayList

class ForumVideoDetailActivity : BaseActivity() {
    /**
     * Set in onCreate and read by onBackPressed to decide how back is handled.
     */
    var detailFragment: Fragment? = null

    @JvmField
    var videoId: String? = null

    @JvmField
    var bbsId: String? = null

    @JvmField
    var recommendId: String? = null

    @JvmField
    var topCommentId: String? = null

    @JvmField
    var sourceEntrance: String? = null

    @JvmField
    var path: String? = ""

    @JvmField
    var exposureSources: ArrayList<ExposureSource>? = null

    @JvmField
    var pageIndex: Int? = null

    @JvmField
    var tabName: String? = ""

    @JvmField
    var pageName: String = ""

    /**
     * The first id is pageName, which starts as the empty string; the second id is always empty.
     */
    override fun getBusinessIds(): Pair<String, String> {
        return Pair(pageName, "")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_bravimex
    }

    override fun shouldApplyTheme(): Boolean {
        return true
    }

    /**
     * Only the views carrying the id tab_title are passed to applyThemeTags.
     */
    override fun applyThemeTo(v: View?) {
        applyThemeTags(v, listOf(R.id.tab_title))
    }

    override fun onBackPressed() {
        // Back reaches the activity for an added ToolbarFragment without its own toolbar; every
        // other case is passed on here as well.
        val needDispatch = detailFragment is ToolbarFragment &&
                (detailFragment as ToolbarFragment).isAdded &&
                !(detailFragment as ToolbarFragment).hasToolbar()
        if (needDispatch) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking up the tag first reuses a fragment restored after recreation; a new fragment is
        // built from the intent extras only when none is found.
        detailFragment = supportFragmentManager.findFragmentByTag(ForumVideoDetailFragment::class.java.name) ?:
            ForumVideoDetailFragment().withArguments(intent.extras)
        // replace with the same tag keeps a single detail fragment in the placeholder, whether it
        // was restored or new.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.placeholder, detailFragment!!, ForumVideoDetailFragment::class.java.name)
                .commit()
    }

    companion object {
        const val REQUEST_CODE = 100

        /**
         * Uses empty recommend and top-comment ids and no scroll, so the resulting Intent carries
         * no PAGE_INDEX extra.
         */
        fun createIntent(context: Context, videoId: String, bbsId: String, sourceEntrance: String = ""): Intent {
            return createIntentWithDetails(context, videoId, bbsId, "", "", false, sourceEntrance)
        }

        /**
         * @param scrollToComment 是否需要跳转评论
         */
        fun createIntentWithDetails(
                context: Context,
                videoId: String,
                bbsId: String,
                recommendId: String = "",
                topCommentId: String = "",
                scrollToComment: Boolean = false,
                sourceEntrance: String = ""
        ): Intent {
            // All five string extras are always written, with empty strings for values the caller
            // omitted.
            return TheRouter.build("/activity/forum_video_detail")
                    .fillParams {
                        it.putString("video_id", videoId)
                        it.putString("bbs_id", bbsId)
                        it.putString("recommend_id", recommendId)
                        it.putString("top_comment_id", topCommentId)
                        it.putString("source_entrance", sourceEntrance)
                        // PAGE_INDEX is added only when scrolling to comments is requested;
                        // otherwise the key is absent, not zero.
                        if (scrollToComment) {
                            it.putInt("PAGE_INDEX", 1)
                        }
                    }.createIntent(context)
        }

        /**
         * @param scrollToComment 是否需要跳转评论
         */
        fun createIntentWithScroll(
                context: Context,
                videoId: String,
                bbsId: String,
                scrollToComment: Boolean = false,
                sourceEntrance: String = ""
        ): Intent {
            return createIntentWithDetails(context, videoId, bbsId, "", "", scrollToComment, sourceEntrance)
        }

        fun createIntentWithRecommend(
                context: Context,
                videoId: String,
                bbsId: String,
                recommendId: String,
                sourceEntrance: String
        ): Intent {
            return createIntentWithDetails(context, videoId, bbsId, recommendId, "", false, sourceEntrance)
        }

        /**
         * @param topCommentId 评论id
         */
        fun createCommentIntent(context: Context, videoId: String, topCommentId: String): Intent {
            // bbsId is empty, sourceEntrance takes its default, and scrollToComment is true, so
            // the extras hold top_comment_id plus PAGE_INDEX 1.
            return createIntentWithDetails(context, videoId, "", "", topCommentId, true)
        }
    }
}
