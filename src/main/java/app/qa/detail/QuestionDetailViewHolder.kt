/*
 * Binds one question into a detail row: an approval-status header, the title with a solved or
 * unsolved icon, author, badge, region, edit time, forum, section and topic tags, a follow button,
 * and a read-only rich editor that renders the HTML description. The editor is set up once in
 * init, with callbacks that post to the view model's live data when layout and page load finish,
 * and a hook that passes link loads to a URL handler found through ARouter. While the HTML loads,
 * ImageListener collects image URLs into imageUrls, and a later image click opens the viewer on
 * that list. unbind clears the editor's listeners and releases the cached editor, and bindQuestion
 * sets the image and link listeners again. Click handlers sit in the companion object and get the
 * binding and holder as arguments.
 */
package app.qa.detail

import account.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import helper.AnalyticsTracker
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.analytics.ArticleUiUtils.formatRelativeTime
import app.article.detail.ArticleWebCacheManager
import app.article.detail.EditHistoryDialog
import app.tracking.DarkModeManager
import com.gh.common.util.DialogUtils
import app.tracking.SensorsBridge
import app.tracking.checkReviewStatus
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.goneIf
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import com.gh.gamecenter.common.utils.setTransparentBackground
import app.extensions.setRoundedBackground
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.setForceDarkEnabled
import app.utils.CenteredImageSpan
import com.gh.common.view.RichEditor
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.gh.gamecenter.qa.editor.OnLinkClickListener
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import core.ThreadUtils
import com.gh.gamecenter.core.provider.IDefaultUrlHandlerProvider
import com.alibaba.android.arouter.launcher.ARouter

class QuestionDetailViewHolder(var binding: ItemArticleDetailContentBinding, var viewModel: QuestionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The editor comes from ArticleWebCacheManager for this container and stays the same object
     * for the holder's whole life.
     */
    val editor = ArticleWebCacheManager.createEditor(binding.richEditorContainer)
    /**
     * Passed as the referrer to navigation calls and put at the front of the image viewer's source
     * string.
     */
    private var referrer = ""
    /**
     * Image URLs with their query part removed, in the order onImageArray reports them. The list
     * is cleared only when the description changes, so viewer positions stay lined up with the
     * rendered images.
     */
    val imageUrls = ArrayList<String>()

    init {
        editor.apply {
            // Turning input off makes the editor display-only.
            inputEnabled = false
            setPadding(16, 4, 16, 4)
            // Force-dark follows the system dark mode as it is when the holder is created.
            setForceDarkEnabled(DarkModeManager.isSystemDarkMode(binding.root.context))
            setTransparentBackground()
            // postValue lets these callbacks fire off the main thread. Layout completion sets the
            // accepted-state live data to true.
            setLayoutCallback {
                this@QuestionDetailViewHolder.viewModel.getAcceptedStateLiveData().postValue(true)
            }
            // Page-load completion sets the collect-state live data to true.
            pageFinishedListener = {
                this@QuestionDetailViewHolder.viewModel.getCollectStateLiveData().postValue(true)
            }
            chromeClientListener = object : RichEditor.ChromeClientListener {
                override fun onPageFinished3(view: WebView?, url: String?) {}

                // Returns whatever the URL handler's interceptUrl returns, and false if no
                // provider is found, which lets the WebView load the URL itself. A null url is
                // passed as "".
                override fun shouldOverrideUrlLoading2(view: WebView?, url: String?): Boolean {
                    return ARouter.getInstance().navigation(IDefaultUrlHandlerProvider::class.java)?.interceptUrl(this@QuestionDetailViewHolder.binding.root.context, url ?: "", "问题详情") ?: false
                }
            }
        }
    }

    fun loadContentUrl(url: String, channelId: Int) {
        editor.videoPlayedCallback(url, channelId)
    }

    /**
     * Clears everything init and bindQuestion attached, including contentOwner, then releases the
     * cached editor for the container's context.
     */
    fun unbind() {
        editor.apply {
            setLayoutCallback(null)
            imageListener = null
            setOnLinkClickListener(null)
            chromeClientListener = null
            contentOwner = false
            pageFinishedListener = null
        }
        ArticleWebCacheManager.release(binding.richEditorContainer.context)
    }

    /**
     * onFollowClick picks follow or unfollow by comparing this button's text with "关注", so the
     * text set here drives that choice.
     */
    fun updateFollowButton(isFollowed: Boolean) {
        binding.apply {
            if (isFollowed) {
                // A button hidden for the author's own question is left as it is in the followed
                // state.
                if (followBtn.visibility == View.GONE) return
                followBtn.text = "已关注"
                followBtn.background = null
                followBtn.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_tertiary))
            } else {
                followBtn.apply {
                    setRoundedBackground(R.color.text_EEF5FB, 14f)
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_theme))
                    setText(R.string.concern)
                }
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    fun bindQuestion(question: QuestionsDetailEntity) {
        binding.apply {
            // The label and container are hidden only for "pass". "pending" and "fail" set their
            // own text, color and background. Any other status leaves whatever the label already
            // showed.
            approvalStatusTv.goneIf(question.status == "pass")
            statusContainer.goneIf(question.status == "pass")
            when (question.status) {
                "pending" -> {
                    approvalStatusTv.setText("内容审核中")
                    approvalStatusTv.setTextColor(R.color.secondary_green.getColorWithContext(approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableRes(R.drawable.bg_approval_status_pending)
                }
                "fail" -> {
                    approvalStatusTv.setText("审核不通过")
                    approvalStatusTv.setTextColor(R.color.secondary_red.getColorWithContext(approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableRes(R.drawable.bg_approval_status_fail)
                }
            }
            if (question.status != "pass") {
                (statusContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = dpToPxFloat(7f)
                    statusContainer.layoutParams = this
                }
            }
            // This label only goes to tracking calls: "game_bbs" gives the game-forum label, and
            // every other type gives the general one.
            var bbsType = "综合论坛"
            if (question.type == "game_bbs") {
                bbsType = "游戏论坛"
            }
            // The listeners capture this question, and each bind replaces them.
            followBtn.setOnClickListener { onFollowClick(question, binding, this@QuestionDetailViewHolder, bbsType, it) }
            userNameTv.setOnClickListener { onNicknameClick(binding, question, this@QuestionDetailViewHolder, bbsType, it) }
            userIconIv.setOnClickListener { onAvatarClick(binding, question, this@QuestionDetailViewHolder, bbsType, it) }
            titleTv.also {
                // The span covers index 0 only, so the first space becomes the icon and the second
                // stays as a gap. For example, "abc" becomes "  abc" with the icon at index 0.
                val builder = SpannableStringBuilder("  " + question.title)
                val iconResId = if (question.isFinish) R.drawable.ic_ask_solved_label else R.drawable.ic_ask_unsolved_label
                builder.setSpan(CenteredImageSpan(binding.root.context, iconResId), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                it.text = builder
            }
            userNameTv.text = question.user.name
            userIconIv.setImages(question.user.border, question.user.icon, question.user.auth?.icon)
            // These are set again on every bind because unbind clears them.
            editor.contentOwner = question.me.isContentOwner
            editor.imageListener = ImageListener(question.status)
            editor.setOnLinkClickListener(OnLinkClickListener(root.context, question.title ?: "", question.status, referrer, "问题详情"))
            // The HTML reloads only when the description differs from what the editor holds.
            // imageUrls is cleared first so onImageArray refills it in the new order. The same
            // description keeps the list and skips the reload.
            if (editor.currentContent != question.description) {
                imageUrls.clear()
                editor.setHtml(question.description, true)
            }
            // Hidden when the region name is null or empty, but the text is still assigned.
            regionTv.goneIf(question.source?.regionName.isNullOrEmpty())
            regionTv.text = " \u00B7 " + question.source?.regionName
            lastEditTimeTv.text = root.context.getString(R.string.article_detail_content_edit_time, formatRelativeTime(question.time.edit))
            // the revise icon marks a question that was edited after creation
            val editDrawable = if (question.time.create != question.time.edit) ContextCompat.getDrawable(binding.lastEditTimeTv.context, R.drawable.icon_revise) else null
            lastEditTimeTv.setTextDrawables(editDrawable)
            lastEditTimeTv.setOnClickListener { onEditTimeClick(binding, question, it) }
            editor.setVisibility(View.VISIBLE)

            question.community.apply {
                gameName.text = name
                // Empty or null community icon and subscript fall back to the game's values. The
                // float icon always comes from the game.
                forumIconView.setIcon(icon?.takeIf { it.isNotEmpty() } ?: game?.displayIcon, iconSubscript?.takeIf { it.isNotEmpty() } ?: game?.iconSubscript, game?.iconFloat)
                forumContainer.setOnClickListener { onForumClick(binding, this, bbsType, it) }
            }
            followBtn.setVisibility(View.VISIBLE)
            // The button is hidden when the author is the logged-in user. Otherwise it is enabled
            // and shows the current follow state.
            if (question.user.id == UserSession.getInstance().userId) {
                followBtn.setVisibility(View.GONE)
            } else {
                followBtn.isEnabled = true
                updateFollowButton(question.me.isFollower)
            }
            // The container shows if there is any section or an activity tag. The section label
            // also needs a non-empty id and name on the first section, so the container can be
            // visible with both labels gone.
            tagContainer.setVisibility(if (question.sections.isEmpty() && question.activityTag == null) View.GONE else View.VISIBLE)
            if (question.sections.isNotEmpty() && question.sections[0].id.isNotEmpty() && question.sections[0].name.isNotEmpty()) {
                sectionNameTv.setText(root.context.getString(R.string.article_detail_content_forum_name, question.sections[0].name))
                sectionNameTv.setVisibility(View.VISIBLE)
                sectionNameTv.setOnClickListener { onSectionClick(this@QuestionDetailViewHolder, question, it) }
            } else {
                sectionNameTv.setVisibility(View.GONE)
            }
            if (question.activityTag != null) {
                activityNameTv.setText(question.activityTag?.name)
                activityNameTv.setVisibility(View.VISIBLE)
                activityNameTv.setOnClickListener { onTopicClick(question, this@QuestionDetailViewHolder, it) }
            } else {
                activityNameTv.setVisibility(View.GONE)
            }
            // Both badge views hide when there is no badge. display is still called with a null
            // icon in that case.
            badgeIv.goneIf(question.user.badge == null)
            badgeTv.goneIf(question.user.badge == null)
            badgeTv.text = question.user.badge?.name
            ImageUtils.display(badgeIv, question.user.badge?.displayIcon)
            badgeIv.setOnClickListener { onBadgeClick(binding, question, it) }
            // A tap on the badge text replays the icon's click, so both open the same dialog.
            badgeTv.setOnClickListener { onBadgeTextClick(binding, it) }
            userCertificatedName.goneIf(question.user.auth == null)
            userCertificatedName.text = question.user.auth?.text
        }
    }

    /**
     * status is captured at bind time and gates opening the viewer.
     */
    inner class ImageListener(val status: String) : RichEditor.ImageListener {
        override fun onImageClick(url: String) {
            // A tap on the placeholder image swaps every default image for a thumbnail on the main
            // thread and does not open the viewer.
            if (url.contains("web_load_dfimg_icon.png")) {
                ThreadUtils.runOnMainThread {
                    editor.replaceAllDefaultImagesWithThumbnail()
                }
                return
            }

            status.checkReviewStatus {
                val realUrl = url
                // open the viewer at the last collected image that the clicked url contains
                var position = 0
                // The last match wins, and no match leaves 0. For example, a click on
                // "x/2.png?w=100" with the list ["x/1.png","x/2.png"] gives position 1.
                for (i in imageUrls.indices) {
                    if (realUrl.contains(imageUrls[i])) {
                        position = i
                    }
                }
                val context = binding.root.context
                // The title text includes the two leading spaces, the first of which carries the
                // icon span.
                val intent = ImageViewerActivity.createIntent(context, imageUrls, position, referrer + "+(问题详情[" + binding.titleTv.text + "])")
                (binding.root.context as Activity).startActivityForResult(intent, 921)
            }
        }

        /**
         * Takes everything before the first "?", so "x/2.png?w=1" becomes "x/2.png".
         */
        override fun onImageArray(url: String) {
            // collect each image once, without its query part
            val imageUrl = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // Skips duplicates and the placeholder image, so positions match the distinct real
            // images.
            if (!imageUrls.contains(imageUrl) && !url.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(imageUrl)
            }
        }
    }

    companion object {

        /**
         * Opens the forum, logs the entry, then tracks the click with the forum-type label.
         */
        private fun onForumClick(binding: ItemArticleDetailContentBinding, commentEntity: CommunityEntity, bbsType: String, view: View) {
            val context = binding.forumContainer.context
            GameRouter.openForumDetail(context, commentEntity.id, "问题详情")

            AnalyticsTracker.logForumEntered(commentEntity.id, "文章内所属论坛")

            GameBbsTracker.INSTANCE.trackLocationBbsEvent("提问帖详情", "click_question_detail_forum", commentEntity.id, bbsType)
        }

        private fun onSectionClick(holder: QuestionDetailViewHolder, question: QuestionsDetailEntity, view: View) {
            // Uses the first section. The listener is only set when that section has a non-empty
            // id and name.
            GameRouter.openForumSection(holder.binding.root.context, question.community.id, question.sections[0].id, holder.referrer)
        }

        private fun onTopicClick(question: QuestionsDetailEntity, holder: QuestionDetailViewHolder, view: View) {
            // Does nothing when the tag has no link.
            question.activityTag?.link?.let {
                GameRouter.openLink(holder.binding.root.context, it, holder.referrer, "话题标签")
            }
        }

        private fun onBadgeClick(binding: ItemArticleDetailContentBinding, question: QuestionsDetailEntity, view: View) {
            // The dialog's callback opens the author's badge wall.
            DialogHelper.showViewBadgeDialog(binding.root.context, question.user.badge)  {
                GameRouter.openBadgeWall(binding.root.context, question.user.id, question.user.name, question.user.icon)
            }
        }

        private fun onBadgeTextClick(binding: ItemArticleDetailContentBinding, view: View) {
            binding.badgeIv.performClick()
        }

        private fun onFollowClick(question: QuestionsDetailEntity, binding: ItemArticleDetailContentBinding, holder: QuestionDetailViewHolder, bbsType: String, view: View) {
            // The click is reported with the button text before the launchEntranceAction block
            // runs.
            SensorsBridge.reportUserFollowClick(question.user.id ?: "",
                    question.user.name ?: "",
                    binding.followBtn.text.toString())

            val context = binding.root.context
            context.launchEntranceAction("问题详情-[关注]用户") {
                // "关注" means follow. Any other text opens a confirmation dialog that unfollows
                // only on confirm. The tracking event below runs in both cases.
                if (binding.followBtn.text == "关注") {
                    holder.viewModel.followAuthor()
                } else {
                    app.tracking.DialogHelper.buildAlertDialog(context, "取消关注", "确定要取消关注 ${question.user.name} 吗？", "确定取消", "暂不取消",
                            confirmClickCallback = { holder.viewModel.unfollowAuthor() },
                            config = app.tracking.DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                }

                GameBbsTracker.INSTANCE.trackBbsContentEvent("click_question_detail_follow", question.user.id ?: "", "提问帖", question.community.id, bbsType)
            }
        }

        private fun onNicknameClick(binding: ItemArticleDetailContentBinding, question: QuestionsDetailEntity, holder: QuestionDetailViewHolder, bbsType: String, view: View) {
            val context = binding.root.context
            // The nickname and the avatar open the same user home with the same arguments and
            // differ only in the event name.
            GameRouter.openUserHome(context, question.user.id, 1, holder.referrer, "问题详情")

            GameBbsTracker.INSTANCE.trackBbsContentEvent("click_question_detail_nickname", question.user.id ?: "", "提问帖", question.community.id, bbsType)
        }

        private fun onAvatarClick(binding: ItemArticleDetailContentBinding, question: QuestionsDetailEntity, holder: QuestionDetailViewHolder, bbsType: String, view: View) {
            val context = binding.root.context
            GameRouter.openUserHome(context, question.user.id, 1, holder.referrer, "问题详情")
            GameBbsTracker.INSTANCE.trackBbsContentEvent("click_question_detail_profile_photo", question.user.id ?: "", "提问帖", question.community.id, bbsType)
        }

        private fun onEditTimeClick(binding: ItemArticleDetailContentBinding, question: QuestionsDetailEntity, view: View) {
            // Does nothing unless the context is an AppCompatActivity and there is at least one
            // edit-history entry.
            if (binding.lastEditTimeTv.context is AppCompatActivity && question.time.editHistory.isNotEmpty()) {
                EditHistoryDialog.show((binding.lastEditTimeTv.context as AppCompatActivity), question.time.editHistory)
            }
        }
    }
}
