/*
 * Binds one question's detail content into a RecyclerView item: audit status, author row, title
 * with a solved label, forum and tag chips, badge, and the HTML body shown in a read-only
 * RichEditor. The editor is obtained once per holder from RichEditorFactory and configured at
 * construction. bind then attaches the listeners for each question and reloads the HTML only when
 * the content differs. The inner ImageListener collects loaded image URLs into imageUrls, and a
 * click on an image opens the viewer at that image's index. release detaches every listener the
 * holder sets on the editor and returns the editor to the factory.
 */
package com.gh.gamecenter.qa.questions.newdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.view.RichEditor
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.checkReviewStatus as checkAuditStatus
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setForceDarkEnabled
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.common.utils.setTransparentBackground
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.gh.gamecenter.qa.article.detail.EditHistoryDialog
import com.gh.gamecenter.qa.editor.LinkClickListener
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import widget.FollowManager
import repository.InstalledGameRepository
import user.UserManager
import app.analytics.DialogHelper
import app.analytics.ArticleUiUtils
import helper.AnalyticsTracker
import helper.NightModeHelper
import richeditor.RichEditorFactory
import com.gh.common.util.DialogUtils
import app.analytics.GameRouter
import ad.AdManager
import listener.RealNameConfirmListener

class QuestionDetailContentViewHolder(var binding: ItemArticleDetailContentBinding, var viewModel: NewQuestionDetailViewModel)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The editor is taken from RichEditorFactory for this item's container and made read-only with
     * input disabled. Force-dark follows the current night mode of the root context, and the
     * background is transparent so the item's own background shows through.
     */
    val editor: RichEditor = RichEditorFactory.obtain(binding.richEditorContainer).apply {
        setInputEnabled(false)
        setPadding(16, 4, 16, 4)
        setForceDarkEnabled(NightModeHelper.isNightMode(binding.root.context))
        setTransparentBackground(this)
        // The layout callback posts true to followStateLiveData, and the page-finished listener
        // posts true to solvedLiveData. postValue is used, so the view model receives these values
        // on the main thread even if the editor calls back from elsewhere.
        setLayoutCallback { viewModel.followStateLiveData.postValue(true) }
        setPageFinishedListener { viewModel.solvedLiveData.postValue(true) }
        setChromeClientListener(object : RichEditor.ChromeClientListener {
            // A long press on a link is ignored.
            override fun onLinkLongClick(view: WebView?, url: String?) {

            }

            // A null URL is passed as an empty string, and the Boolean that interceptUrl returns
            // becomes the click's result.
            override fun onLinkClick(view: WebView?, url: String?): Boolean {
                return InstalledGameRepository.interceptUrl(binding.root.context, url ?: "", "问题详情")
            }
        })
    }

    private var source = ""

    /**
     * Holds image URLs with their query strings removed, in the order the editor reports them as
     * loaded and without duplicates. The image viewer receives this list, and bind clears it
     * whenever new HTML is loaded.
     */
    val imageUrls = arrayListOf<String>()

    /**
     * Clears each listener that the init block and bind set on the editor and drops content
     * ownership. Only then does it release the editor through the factory, keyed by the
     * container's context.
     */
    fun release() {
        editor.setLayoutCallback(null)
        editor.setImageListener(null)
        editor.setOnLinkClickListener(null)
        editor.setChromeClientListener(null)
        editor.setContentOwner(false)
        editor.setPageFinishedListener(null)
        RichEditorFactory.release(binding.richEditorContainer.context)
    }

    fun showImage(url: String, bbsId: Int) {
        editor.showImage(url, bbsId)
    }

    /**
     * For the followed state, the early return leaves a hidden button untouched, for example on
     * the author's own post. The unfollowed branch restores the rounded background and theme
     * colour that the followed branch removes.
     */
    fun updateFollowState(isFollowed: Boolean) {
        with(binding) {
            if (isFollowed) {
                if (followBtn.visibility == View.GONE) {
                    return
                } else {
                    followBtn.text = "已关注"
                    followBtn.background = null
                    followBtn.setTextColor(ContextCompat.getColor(root.context, R.color.text_subtitle))
                }
            } else {
                followBtn.setRoundedBackgroundRes(R.color.text_EEF5FB, 14F)
                followBtn.setTextColor(ContextCompat.getColor(root.context, R.color.theme))
                followBtn.setText(R.string.follow)
            }
        }
    }

    /**
     * Runs again for every question bound to a recycled holder, so each view is set in both
     * directions (shown and hidden) rather than only changed from its default.
     */
    @SuppressLint("AddJavascriptInterface")
    fun bind(question: QuestionsDetailEntity) {
        with(binding) {
            // Across this method, the flag given to setViewGoneOrVisible is true in the case where
            // there is nothing to show: a passed status, an empty region, a null badge or a null
            // auth.
            approvalStatusTv.setViewGoneOrVisible(question.status == "pass")
            statusContainer.setViewGoneOrVisible(question.status == "pass")

            // Only "pending" and "fail" restyle the label; any other status leaves the text and
            // colours from the previous bind.
            when (question.status) {
                "pending" -> {
                    approvalStatusTv.text = "内容审核中"
                    approvalStatusTv.setTextColor(getColorByIdWithContext(R.color.secondary_green, approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableById(com.gh.gamecenter.R.drawable.bg_approval_status_pending)
                }
                "fail" -> {
                    approvalStatusTv.text = "审核不通过"
                    approvalStatusTv.setTextColor(getColorByIdWithContext(R.color.feedback_orange, approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableById(com.gh.gamecenter.R.drawable.bg_approval_status_fail)
                }
            }

            // Every status except "pass" gets a 7dp top margin on the status container. A "pass"
            // status keeps whatever margin the params already hold.
            if (question.status != "pass") {
                val params = statusContainer.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 7F.dpToPx()
                statusContainer.layoutParams = params
            }

            // A forum label used only in the analytics events below: "game_bbs" maps to one label,
            // and every other type maps to the other.
            val bbsType = if (question.type == "game_bbs") "游戏论坛" else "综合论坛"

            // The click is logged with the button's current text before the entrance check runs.
            // The follow or unfollow action and its detail event run only inside the openEntrance
            // block.
            followBtn.setOnClickListener {
                AnalyticsTracker.logFollowClick(question.user.id ?: "", question.user.name ?: "", followBtn.text.toString())
                root.context.openEntrance("问题详情-[关注]用户") {
                    // The action is chosen by comparing the button text with a literal. If the
                    // text set in updateFollowState changes, a click unfollows instead of
                    // following.
                    if (followBtn.text == "关注") {
                        viewModel.followAuthor()
                    } else {
                        // Unfollowing requires confirmation, and unfollowAuthor runs only from the
                        // dialog's confirm button.
                        DialogHelper.showDialog(root.context, "取消关注", "确定要取消关注 ${question.user.name} 吗？", "确定取消", "暂不取消", {
                            viewModel.unfollowAuthor()
                        }, extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true))
                    }
                    AnalyticsTracker.logArticleDetailClick("click_question_detail_follow", question.user.id ?: "", "提问帖", question.community.id, bbsType)
                }
            }

            nicknameTv.setOnClickListener {
                // The nickname and the avatar open the same user home; only the logged event name
                // differs.
                GameRouter.openUserHome(binding.root.context, question.user.id, 1, source, "问题详情")
                AnalyticsTracker.logArticleDetailClick("click_question_detail_nickname", question.user.id ?: "", "提问帖", question.community.id, bbsType)
            }

            avatarView.setOnClickListener {
                GameRouter.openUserHome(binding.root.context, question.user.id, 1, source, "问题详情")
                AnalyticsTracker.logArticleDetailClick("click_question_detail_profile_photo", question.user.id ?: "", "提问帖", question.community.id, bbsType)
            }

            // The title is prefixed with two spaces. The FollowManager span covers index 0 to 1,
            // so the solved or unsolved label draws over the first space and the second space
            // separates it from the title.
            titleTv.text = SpannableStringBuilder("  ${question.title}").apply {
                setSpan(FollowManager(root.context, if (question.isSolved) com.gh.gamecenter.R.drawable.ic_ask_solved_label else com.gh.gamecenter.R.drawable.ic_ask_unsolved_label), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            nicknameTv.text = question.user.name

            avatarView.display(question.user.border, question.user.icon, question.user.auth?.icon)

            // Ownership and both listeners are set on every bind. A new ImageListener captures the
            // current status, which gates opening images later.
            editor.setContentOwner(question.me.isContentOwner)
            editor.setImageListener(ImageListener(question.status))
            editor.setOnLinkClickListener(LinkClickListener(binding.root.context, question.title ?: "", question.status, source, "问题详情"))

            // The HTML is reloaded only when it differs from what the editor already shows, so a
            // rebind with the same content keeps the rendered page and its collected imageUrls.
            // When it does differ, the old URLs are cleared before the new page reports its
            // images.
            if (editor.currentContent != question.content) {
                imageUrls.clear()
                editor.setHtml(question.content, true)
            }
            regionTv.setViewGoneOrVisible(question.source?.region.isNullOrEmpty())
            regionTv.text = " · ${question.source?.region}"

            // The relative edit time always shows. The revise icon is added only when the creation
            // and edit times differ.
            lastEditTimeTv.text = binding.root.context.getString(com.gh.gamecenter.R.string.article_detail_content_edit_time, ArticleUiUtils.formatRelativeTime(question.time.edit))

            lastEditTimeTv.setCompoundDrawables(if (question.time.create != question.time.edit) AppCompatResources.getDrawable(lastEditTimeTv.context, com.gh.gamecenter.R.drawable.icon_revise) else null)

            lastEditTimeTv.setOnClickListener {
                val context = lastEditTimeTv.context
                // The edit history opens only from an AppCompatActivity context and only when the
                // history is non-empty; otherwise the tap does nothing.
                if (context is AppCompatActivity && question.time.editHistory.isNotEmpty()) {
                    EditHistoryDialog.show(context, question.time.editHistory)
                }
            }

            editor.setVisibility(View.VISIBLE)

            val forumEntity = question.community
            forumNameTv.text = forumEntity.name

            // The forum's own icon is preferred, with the linked game's icon as the fallback. The
            // subscript on the next lines follows the same rule, but each value falls back
            // independently of the other.
            val gameIcon: String? = if (!forumEntity.icon.isNullOrEmpty()) {
                forumEntity.icon
            } else {
                forumEntity.game?.icon
            }

            val gameName: String? = if (!forumEntity.iconSubscript.isNullOrEmpty()) {
                forumEntity.iconSubscript
            } else {
                forumEntity.game?.iconSubscript
            }

            gameIconView.displayGameIcon(gameIcon, gameName, forumEntity.game?.iconFloat)
            forumLayout.setOnClickListener {
                GameRouter.openForumDetail(forumLayout.context, forumEntity.id, "问题详情")
                AnalyticsTracker.recordForumEntrance(forumEntity.id, "文章内所属论坛")
                AnalyticsTracker.trackForumEvent("提问帖详情", "click_question_detail_forum", forumEntity.id, bbsType)
            }

            // 关注按钮
            followBtn.visibility = View.VISIBLE
            // The button is made visible just above, so updateFollowState's early return for a
            // GONE button never fires here on a recycled holder. The author viewing their own
            // question gets no button.
            if (question.user.id != UserManager.getInstance().userId) {
                followBtn.isEnabled = true
                updateFollowState(question.me.isFollower)
            } else {
                followBtn.visibility = View.GONE
            }

            // 标签逻辑
            tagContainer.setVisibility(if (question.sections.isEmpty() && question.topic == null) View.GONE else View.VISIBLE)
            // The section chip appears only when the first section has both an id and a name; any
            // later sections are never shown. The tag container above is visible if either
            // sections or a topic exist.
            if (question.sections.isEmpty() || question.sections[0].id.isEmpty() || question.sections[0].name.isEmpty()) {
                sectionForumTv.visibility = View.GONE
            } else {
                sectionForumTv.text = binding.root.context.getString(com.gh.gamecenter.R.string.article_detail_content_forum_name, question.sections[0].name)
                sectionForumTv.visibility = View.VISIBLE
                sectionForumTv.setOnClickListener {
                    GameRouter.openForumSection(binding.root.context, question.community.id, question.sections[0].id, source)
                }
            }
            // 设置话题标签
            question.topic?.let {
                // The click reads question.topic again, so a topic without a link shows its chip
                // but does nothing when tapped.
                topicTv.text = it.name
                topicTv.visibility = View.VISIBLE
                topicTv.setOnClickListener {
                    question.topic?.link?.let { link ->
                        GameRouter.openLink(binding.root.context, link, source, "话题标签")
                    }
                }
            } ?: kotlin.run { topicTv.visibility = View.GONE }
            // 设置用户徽章
            badgeIv.setViewGoneOrVisible(question.user.badge == null)
            badgeTv.setViewGoneOrVisible(question.user.badge == null)
            badgeTv.text = question.user.badge?.name
            ImageUtils.display(badgeIv, question.user.badge?.icon)
            // The badge dialog opens the user's badge wall only through its confirm callback. The
            // badge text forwards its clicks here.
            badgeIv.setOnClickListener {
                DialogUtils.showBadgeDialog(binding.root.context, question.user.badge, object : RealNameConfirmListener {
                    override fun onConfirm() {
                        GameRouter.openBadgeWall(binding.root.context, question.user.id, question.user.name, question.user.icon)
                    }
                })
            }
            badgeTv.setOnClickListener {
                badgeIv.performClick()
            }
            userCertificatedName.setViewGoneOrVisible(question.user.auth == null)
            userCertificatedName.text = question.user.auth?.text
        }
    }

    inner class ImageListener(val status: String): RichEditor.OnImageListener {

        override fun onImageLoaded(url: String) {
            // Removes the query string before storing the URL. For example, "a.jpg?w=100" splits
            // into ["a.jpg", "w=100"], and "a.jpg" is kept. A URL without "?" is kept whole.
            val format = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val silkRoadUrl = format[0]
            // Duplicates and the placeholder image are never added, so the viewer's list contains
            // only real, distinct images.
            if (!imageUrls.contains(silkRoadUrl) && !url.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(silkRoadUrl)
            }
        }

        override fun onImageClick(url: String) {
            if (url.contains("web_load_dfimg_icon.png")) {
                // 点击的是默认占位图，则开始加载图片
                AdManager.checkAndRun { editor.loadAllImages() }
            } else {
                // Opening the viewer runs as a block through checkAuditStatus with the status
                // captured at bind time.
                checkAuditStatus(status) {
                    // The clicked URL may still carry its query string, so each stored URL is
                    // matched by containment, and the last match wins. With ["a.jpg", "b.jpg"] and
                    // a click on "b.jpg?w=100", the position is 1. If nothing matches, the
                    // position stays 0.
                    var currentPosition = 0
                    for (i in imageUrls.indices) {
                        if (url.contains(imageUrls[i]))
                            currentPosition = i
                    }
                    // The viewer's source combines the holder's source with the title text as it
                    // is currently shown, including its leading spaces.
                    val intent = ImageViewerActivity.getIntent(binding.root.context, imageUrls, currentPosition, "${source}+(问题详情[${binding.titleTv.text}])")
                    (binding.root.context as Activity).startActivityForResult(intent, 921)
                }
            }
        }
    }
}
