/*
 * Binds one article detail entity into a RecyclerView item. The item shows approval status, the
 * author row with a follow button, a title with badge icons, section and activity tags, the forum
 * entry and the HTML body in a read-only RichEditor taken from ArticleWebCacheManager. The editor
 * is configured once in init. There, its layout and page-finished callbacks post true to the view
 * model's pinLiveData and essenceLiveData. bindArticle attaches per-article listeners and reloads
 * HTML only when the content changed. Image URLs the page reports through
 * ImageListener.onImageArray fill imageUrls, which onImageClick uses to open the image viewer.
 * clearCallbacks detaches all editor listeners set here and releases the cached editor.
 */
package app.article.detail

import account.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ui.events.SimpleCallback
import com.gh.common.view.RichEditor
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.gh.gamecenter.qa.editor.OnLinkClickListener as GameDetailLinkBinder
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import app.analytics.CommonMeta
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import helper.AnalyticsTracker
import app.analytics.ArticleUiUtils.formatRelativeTime
import web.WebRouter as ActionInterceptor
import app.utils.CenteredImageSpan
import core.ThreadUtils
import app.tracking.DarkModeManager
import com.gh.common.util.DialogUtils
import app.tracking.SensorsBridge
import app.tracking.checkReviewStatus
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.common.utils.setTransparentBackground
import com.gh.gamecenter.common.utils.captureViewBitmap
import com.gh.gamecenter.common.utils.setDrawables
import app.extensions.setRoundedBackground
import com.gh.gamecenter.common.utils.setForceDarkEnabled

/**
 * viewModel receives the editor's layout and page-finished signals and performs follow and
 * unfollow for the author shown in this item.
 */
class ArticleDetailContentViewHolder(
    var binding: ItemArticleDetailContentBinding,
    var viewModel: ArticleDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 编辑框
     */
    val editor: RichEditor

    /**
     * 帖子来源
     */
    private var sourcePage = ""

    init {
        // The editor is built and configured in a local and stored in the val property at the end
        // of init, so every listener is in place once the property is readable.
        val editor = ArticleWebCacheManager.createEditor(binding.richEditorContainer)
        editor.setInputEnabled(false)
        editor.setPadding(16, 4, 16, 4)
        // Force dark is decided from the system dark mode only once, when the holder is created;
        // later binds do not re-check it.
        editor.setForceDarkEnabled(DarkModeManager.isSystemDarkMode(this.binding.root.context))
        editor.setTransparentBackground()
        // postValue (rather than setValue) lets these editor callbacks fire from a thread other
        // than main and still reach LiveData observers.
        editor.setLayoutCallback {
            this.viewModel.pinLiveData.postValue(true)
        }
        editor.setPageFinishedListener {
            this.viewModel.essenceLiveData.postValue(true)
        }
        editor.setChromeClientListener(object : RichEditor.ChromeClientListener {
            // A null URL is passed on as an empty string, and the editor receives the router's
            // boolean result unchanged.
            override fun shouldOverrideUrlLoading2(view: WebView?, url: String?): Boolean {
                return ActionInterceptor.openUrl(
                    this@ArticleDetailContentViewHolder.binding.root.context,
                    url ?: "",
                    "帖子详情"
                )
            }

            // Left empty; page completion is reported through setPageFinishedListener instead.
            override fun onPageFinished3(view: WebView?, url: String?) {
            }
        })
        this.editor = editor
    }

    /**
     * Holds query-stripped image URLs in the order the page reports them, without duplicates;
     * onImageClick maps a tapped URL to an index in this list.
     */
    val imageUrls = ArrayList<String>()

    /**
     * Passes the URL and index straight to the editor's videoPlayedCallback; no state in this
     * holder changes.
     */
    fun loadImage(url: String, i: Int) {
        editor.videoPlayedCallback(url, i)
    }

    /**
     * The follow click handler compares the button text with "关注" to choose between follow and
     * unfollow, so the text set here decides what the next tap does.
     */
    fun updateFollowButton(isFollow: Boolean) {
        if (isFollow) {
            // A hidden button (the viewer's own article) keeps its current text and style instead
            // of switching to the followed look.
            if (binding.followBtn.visibility == View.GONE) return
            binding.followBtn.text = "已关注"
            binding.followBtn.background = null
            binding.followBtn.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_tertiary))
        } else {
            binding.followBtn.setRoundedBackground(R.color.text_EEF5FB, 14f)
            binding.followBtn.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_theme))
            binding.followBtn.setText(R.string.concern)
        }
    }


    /**
     * 绑定数据
     */
    @SuppressLint("AddJavascriptInterface")
    fun bindArticle(article: ArticleDetailEntity) {
        binding.run {
            // Colors and drawables are re-resolved from the context on every bind, so a recycled
            // item picks up the current theme.
            root.setBackgroundColor(getColorWithContext(R.color.ui_surface, root.context))
            divider.setBackgroundColor(getColorWithContext(R.color.ui_divider, root.context))
            forumContainer.background =
                getDrawableWithContext(R.drawable.bg_shape_f5_radius_6, root.context)
            userNameTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))
            badgeTv.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
            lastEditTimeTv.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
            followBtn.setTextColor(getColorWithContext(R.color.text_theme, root.context))
            approvalStatusTv.setTextColor(getColorWithContext(R.color.secondary_green, root.context))
            titleTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))
            gameName.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
            // "pass" hides the status row; only "pending" and "fail" set text and styling, so any
            // other status shows whatever the label held before.
            approvalStatusTv.goneIf(article.status == "pass")
            statusContainer.goneIf(article.status == "pass")
            if (article.status == "pending") {
                approvalStatusTv.text = "内容审核中"
                approvalStatusTv.setTextColor(getColorWithContext(R.color.secondary_green, approvalStatusTv.context))
                approvalStatusTv.background =
                    getDrawableWithContext(R.drawable.bg_approval_status_pending, approvalStatusTv.context)
            } else if (article.status == "fail") {
                approvalStatusTv.text = "审核不通过"
                approvalStatusTv.setTextColor(getColorWithContext(R.color.secondary_red, approvalStatusTv.context))
                approvalStatusTv.background =
                    getDrawableWithContext(R.drawable.bg_approval_status_fail, approvalStatusTv.context)
            }
            if (article.status != "pass") {
                // The cast requires statusContainer to sit in a LinearLayout; the 7dp top margin
                // is applied only when the status row is visible.
                statusContainer.layoutParams = (statusContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = dpToPxFloat(7f)
                }
            }

            // Any type other than "game_bbs" counts as a general forum; this label goes into every
            // tracking call below.
            val bbsType = if (article.type == "game_bbs") {
                "游戏论坛"
            } else {
                "综合论坛"
            }
            // Both tracking events are sent before the follow or unfollow action, so a tap is
            // logged even if that action then does not go ahead.
            followBtn.setOnClickListener {
                AnalyticsTracker.logFollowClick(article.user.id ?: "", article.user.name ?: "", followBtn.text.toString())
                GameBbsTracker.INSTANCE.trackBbsUserContentEvent(
                    "click_article_detail_follow",
                    article.user.id ?: "",
                    "帖子",
                    article.community.id,
                    bbsType
                )
                root.context.launchEntranceAction("帖子详情-[关注]用户") {
                    // Text "关注" follows at once; any other text asks for confirmation, and only
                    // the confirm button calls unfollowAuthor.
                    if (followBtn.text == "关注") {
                        viewModel.followAuthor()
                        return@launchEntranceAction
                    }
                    app.tracking.DialogHelper.buildAlertDialog(
                        root.context,
                        title = "取消关注",
                        content = "确定要取消关注 ${article.user.name} 吗？",
                        confirmText = "确定取消",
                        cancelText = "暂不取消",
                        config = app.tracking.DialogHelper.DialogConfig(titleCentered = true, contentCentered = true),
                        confirmClickCallback = {
                            viewModel.unfollowAuthor()
                        }
                    )
                }
            }
            userNameTv.setOnClickListener {
                GameBbsTracker.INSTANCE.trackBbsUserContentEvent(
                    "click_article_detail_nickname",
                    article.user.id ?: "",
                    "帖子",
                    article.community.id,
                    bbsType
                )
                // Name and avatar taps open the same user home with identical arguments; only
                // their tracking event names differ.
                GameRouter.openUserHome(root.context, article.user.id, 1, sourcePage, "帖子详情")
            }
            userIconIv.setOnClickListener {
                GameBbsTracker.INSTANCE.trackBbsUserContentEvent(
                    "click_article_detail_profile_photo",
                    article.user.id ?: "",
                    "帖子",
                    article.community.id,
                    bbsType
                )
                GameRouter.openUserHome(root.context, article.user.id, 1, sourcePage, "帖子详情")
            }

            // The leading space is a placeholder character that the image span covers over range
            // [0,1). For example, original "yes" with any other choiceness status gives a bitmap
            // with just the original label before the title. If buildBadgeIcons returns null, the
            // title keeps a plain leading space.
            titleTv.text = if (article.normalizedChoicenessStatus == "pass" || article.original == "yes") {
                val builder = SpannableStringBuilder(" " + article.title)
                val badgeIcons: Bitmap? = buildBadgeIcons(article)
                if (badgeIcons != null) {
                    builder.setSpan(CenteredImageSpan(root.context, badgeIcons), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                builder
            } else {
                article.title
            }

            userNameTv.text = article.user.name
            userIconIv.setImages(
                article.user.border,
                article.user.icon,
                article.user.auth?.icon
            )

            editor.setContentOwner(article.me.isContentOwner)

            // A null status becomes an empty string for the review check done on image taps.
            editor.setImageListener(ImageListener(article.status ?: ""))
            editor.setOnLinkClickListener(
                GameDetailLinkBinder(binding.root.context,
                    article.title,
                    article.status ?: "",
                    sourcePage,
                    "帖子详情"
                )
            )

            // Identical HTML is not reloaded on rebind. imageUrls is cleared only together with a
            // reload, because onImageArray refills it as the new page reports its images.
            if (editor.currentContent != article.content) {
                imageUrls.clear()
                editor.setHtml(article.content, true)
            }
            // The text is set even when the region is absent; the view is then hidden, so the
            // missing value is never shown.
            regionTv.goneIf(article.source?.regionName.isNullOrEmpty())
            regionTv.text = " · ${article.source?.regionName}"
            lastEditTimeTv.text = formatRelativeTime(article.time.create)
            // The revise icon appears whenever the edit time differs from the creation time.
            lastEditTimeTv.setDrawables(left = if (article.time.edit != article.time.create) {
                AppCompatResources.getDrawable(binding.lastEditTimeTv.context, R.drawable.icon_revise)
            } else null, top = null, right = null)
            // The history dialog needs an AppCompatActivity context and a non-empty edit history.
            // The current edit time is appended unless it is 0. For example, history [t1, t2] with
            // edit t3 shows [t1, t2, t3].
            lastEditTimeTv.setOnClickListener {
                if (binding.lastEditTimeTv.context is AppCompatActivity) {
                    if (article.time.editHistory.isNotEmpty()) {
                        val editedHistoryTimes = ArrayList<Long>(article.time.editHistory)
                        if (article.time.edit != 0L) {
                            editedHistoryTimes.add(article.time.edit)
                        }
                        EditHistoryDialog.show(binding.lastEditTimeTv.context as AppCompatActivity, editedHistoryTimes)
                    }
                }
            }
            editor.visibility = View.VISIBLE
            val community = article.community
            gameName.text = root.context.getString(R.string.article_detail_content_forum_name, community.name)

            // 论坛图标
            val forumIconUrl = if (community.icon.isNullOrEmpty()) {
                community.game?.displayIcon
            } else {
                community.icon
            }

            // 论坛图标角标
            val forumIconSubscript = if (community.iconSubscript.isNullOrEmpty()) {
                community.game?.iconSubscript
            } else {
                community.iconSubscript
            }
            forumIconView.setIcon(forumIconUrl, forumIconSubscript, community.game?.iconFloat)
            forumContainer.setOnClickListener {
                GameRouter.openForumDetail(forumContainer.context, community.id, "帖子详情")
                AnalyticsTracker.logForumEntered(community.id, "文章内所属论坛")
                AnalyticsTracker.logForumClick("帖子详情页", "click_article_detail_forum", community.id, bbsType)
            }
            // Visibility is reset to VISIBLE first because a recycled item may have hidden it, and
            // updateFollowButton(true) skips styling a hidden button.
            followBtn.visibility = View.VISIBLE
            if (article.user.id == UserSession.getInstance().userId) {
                followBtn.visibility = View.GONE
            } else {
                followBtn.isEnabled = true
                updateFollowButton(article.me.isFollower)
            }

            // The container shows if any section or activity tag exists. The section label itself
            // needs the first section to have both an id and a name, so the container can show
            // while that label stays hidden.
            tagContainer.isVisible = !(article.sections.isEmpty() && article.activityTag == null)
            if (article.sections.isNotEmpty() && article.sections[0].id.isNotEmpty() && article.sections[0].name.isNotEmpty()) {
                sectionNameTv.text = article.sections[0].name
                sectionNameTv.visibility = View.VISIBLE
                sectionNameTv.setOnClickListener {
                    GameRouter.openForumSection(binding.root.context, article.community.id, article.sections[0].id, sourcePage)
                }
            } else {
                sectionNameTv.visibility = View.GONE
            }

            if (article.activityTag != null) {
                activityNameTv.text = article.activityTag!!.name
                activityNameTv.visibility = View.VISIBLE
                // The tag link is read at click time; a null link makes the tap do nothing.
                activityNameTv.setOnClickListener {
                    val entrance = article.activityTag!!.link
                    if (entrance != null) {
                        GameRouter.openLink(binding.root.context, entrance, sourcePage, "话题标签")
                    }
                }
            } else {
                activityNameTv.visibility = View.GONE
            }

            // A missing badge hides both icon and text; the text and image calls below then just
            // receive null.
            binding.badgeIv.goneIf(article.user.badge == null)
            binding.badgeTv.goneIf(article.user.badge == null)
            binding.badgeTv.text = article.user.badge?.name
            ImageUtils.display(binding.badgeIv, article.user.badge?.displayIcon)

            binding.badgeIv.setOnClickListener {
                DialogHelper.showViewBadgeDialog(root.context, article.user.badge, object : SimpleCallback {
                    override fun onDone() {
                        "${article.user.name}（${article.user.id}）"
                        // The badge wall takes the user id from viewModel.articleDetail, which can
                        // be null, while name and icon come from the bound article.
                        GameRouter.openBadgeWall(root.context, viewModel.articleDetail?.user?.id, article.user.name, article.user.icon)
                    }
                })
            }

            // Taps on the badge name reuse the icon's click handler, so both open the same dialog.
            binding.badgeTv.setOnClickListener { binding.badgeIv.performClick() }

            binding.userCertificatedName.goneIf(article.user.auth == null)
            binding.userCertificatedName.text = article.user.auth?.text
        }
    }

    /**
     * 清理引用
     */
    fun clearCallbacks() {
        // Every listener set in init and bindArticle is replaced with null and the content-owner
        // flag reset, before the cached editor is released for the container's context.
        editor.setLayoutCallback(null)
        editor.setImageListener(null)
        editor.setOnLinkClickListener(null)
        editor.setChromeClientListener(null)
        editor.setContentOwner(false)
        editor.setPageFinishedListener(null)
        ArticleWebCacheManager.release(binding.richEditorContainer.context)
    }

    /**
     * Lays out the original label before the essence icon, each with an 8dp right margin, in a
     * LinearLayout. It then captures that layout as one bitmap for the title span.
     */
    private fun buildBadgeIcons(entity: ArticleDetailEntity) : Bitmap? {
        val context = binding.root.context
        val linearLayout = LinearLayout(binding.root.context)
        linearLayout.setVerticalGravity(Gravity.CENTER)
        if (entity.original == "yes") {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.label_original)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, dpToPxFloat(8f), 0)
            linearLayout.addView(imageView, layoutParams)
        }

        if (entity.normalizedChoicenessStatus == "pass") {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.ic_essence)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, dpToPxFloat(8f), 0)
            linearLayout.addView(imageView, layoutParams)
        }

        return linearLayout.captureViewBitmap()
    }

    /**
     * An inner class, so it reads this holder's editor, imageUrls, sourcePage and binding
     * directly.
     */
    inner class ImageListener(val status: String) : RichEditor.ImageListener {
        override fun onImageClick(url: String) {
            // A tap on the placeholder image swaps all placeholders for thumbnails on the main
            // thread. Any other tap opens the viewer only after checkReviewStatus accepts the
            // article's status.
            if (url.contains("web_load_dfimg_icon.png")) {
                ThreadUtils.runOnMainThread {
                    editor.replaceAllDefaultImagesWithThumbnail()
                }
            } else checkReviewStatus(status) {
                val url = url
                var index = 0
                // Picks the last stored URL that is a substring of the tapped URL and defaults to
                // 0 when none match. For example, with [a.jpg, b.jpg], tapping ".../b.jpg?w=1"
                // gives index 1.
                for (i in imageUrls.indices) {
                    val compareImageUrl = imageUrls[i]
                    if (url.contains(compareImageUrl)) {
                        index = i
                    }
                }
                val intent =
                    ImageViewerActivity.createIntent(binding.root.context,
                        imageUrls,
                        index, "$sourcePage+(帖子详情[${binding.titleTv.text}])")
                (binding.root.context as Activity).startActivityForResult(intent, 921)
            }
        }

        override fun onImageArray(url: String) {
            val imageUrl = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            // Duplicates and the placeholder image are skipped, so each real image appears once
            // and keeps its first-reported index.
            if (!imageUrls.contains(imageUrl) && !url.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(imageUrl)
            }
        }
    }

}
