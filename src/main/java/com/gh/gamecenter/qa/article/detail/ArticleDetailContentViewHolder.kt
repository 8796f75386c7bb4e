/*
 * Binds one article detail entry (author row, title, status badge, rich HTML body, forum card,
 * tags and badges) into a recycler row. The body is rendered by a read-only RichEditor taken from
 * RichEditorFactory, whose callbacks post to ArticleDetailViewModel LiveData and feed image clicks
 * and loads into ImageListener. ImageListener collects each loaded image URL in imageUrls, and
 * that list later drives the full-screen image viewer. bind must run before the editor callbacks
 * are useful, because it installs the image and link listeners. unbind detaches every listener
 * before handing the editor back to the factory.
 */
package com.gh.gamecenter.qa.article.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.view.RichEditor
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.captureViewBitmap
import app.tracking.checkReviewStatus as checkAuditStatus
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.common.utils.setForceDarkEnabled
import com.gh.gamecenter.common.utils.setRoundedBackgroundRes
import com.gh.gamecenter.common.utils.setTransparentBackground
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.gh.gamecenter.qa.editor.OnLinkClickListener
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import app.analytics.ArticleUiUtils
import helper.AnalyticsTracker
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import manager.AdManager
import listener.RealNameConfirmListener
import app.utils.CenteredImageSpan as BitmapIconSpan
import web.WebRouter
import account.UserSession
import app.tracking.DialogHelper
import app.tracking.DarkModeManager
import richeditor.RichEditorFactory

/**
 * Holds a mutable binding and view model; bind reads the view model only to trigger follow actions
 * and fetch the current detail.
 */
class ArticleDetailContentViewHolder(var binding: ItemArticleDetailContentBinding, var viewModel: ArticleDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The editor is obtained once per holder and shared across rebinds; input is disabled so the
     * WebView only displays content.
     */
    val editor: RichEditor = RichEditorFactory.obtain(binding.richEditorContainer).apply {
        setInputEnabled(false)
        setPadding(16, 4, 16, 4)
        setForceDarkEnabled(DarkModeManager.isSystemDarkMode(binding.root.context))
        setTransparentBackground()
        // postValue is used so the flag can be set from whatever thread the editor calls back on;
        // the holder only signals, and observers decide what to do.
        setLayoutCallback {
            viewModel.pinnedLiveData.postValue(true)
        }
        setPageFinishedListener {
            viewModel.dataLiveData.postValue(true)
        }
        // Links followed inside the page are routed through WebRouter, and its Boolean result
        // tells the WebView whether the load was handled.
        setChromeClientListener(object : RichEditor.ChromeClientListener {
            override fun shouldOverrideUrlLoading2(view: WebView?, url: String?): Boolean {
                return WebRouter.openUrl(binding.root.context, url ?: "", "帖子详情")
            }

            override fun onPageFinished3(view: WebView?, title: String?) {

            }
        })
    }

    private var sourcePage = ""
    /**
     * Base URLs (query stripped) of images the page has reported as loaded, in load order; cleared
     * in bind whenever new HTML is set.
     */
    val imageUrls = ArrayList<String>()

    /**
     * Created per bind with the article status, so image clicks are checked against that status
     * before the viewer opens.
     */
    inner class ImageListener(val status: String) : RichEditor.ImageCallback {
        override fun onImageClick(url: String) {
            // A click on the placeholder icon is not an image view request: it loads every
            // deferred image through AdManager.checkAndRun and returns.
            if (url.contains("web_load_dfimg_icon.png")) {
                AdManager.checkAndRun {
                    editor.loadAllImages()
                }
                return
            }
            checkAuditStatus(status) {
                var index = 0
                imageUrls.indices.forEach {
                    if (url.contains(imageUrls[it])) {
                        index = it
                    }
                }
                // The viewer receives the whole list plus the start index, so the index must come
                // from the same imageUrls instance.
                val intent = ImageViewerActivity.createIntent(binding.root.context, imageUrls, index, "$sourcePage+(帖子详情[${binding.titleTv.text}])")
                (binding.root.context as Activity).startActivityForResult(intent, 921)
            }
        }

        override fun onImageLoad(url: String) {
            val uri = url.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val firstUrl = uri[0]

            // Duplicates and the placeholder icon are skipped, so each real image appears once in
            // the viewer list.
            if (!imageUrls.contains(firstUrl) && !url.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(firstUrl)
            }
        }
    }

    /**
     * Every listener set in the init block or in bind is cleared here, and content ownership is
     * reset to false, so the released editor holds no reference back to this holder.
     */
    fun unbind() {
        editor.setLayoutCallback(null)
        editor.setImageListener(null)
        editor.setOnLinkClickListener(null)
        editor.setChromeClientListener(null)
        editor.setContentOwner(false)
        editor.setPageFinishedListener(null)
        // Release happens last, after all callbacks are detached.
        RichEditorFactory.release(binding.richEditorContainer.context)
    }

    /**
     * Draws the original and essence labels side by side into one off-screen LinearLayout and
     * snapshots it as a bitmap for the title span. Each label gets an 8dp right margin, and the
     * result may be null.
     */
    private fun buildIconBitmap(entity: ArticleDetailEntity): Bitmap? {
        val context = binding.root.context
        val container = LinearLayout(binding.root.context)
        container.setVerticalGravity(Gravity.CENTER)

        // The two checks are independent: an article can show neither, one, or both icons, in
        // original-then-essence order.
        if (entity.original == "yes") {
            val originImg = ImageView(context)
            originImg.setImageResource(R.drawable.label_original)
            container.addView(originImg, LinearLayout.LayoutParams(-2, -2).apply {
                setMargins(0, 0, 8F.dpToPx(), 0)
            })
        }
        if (entity.choicenessStatus == "pass") {
            val essImg = ImageView(context)
            essImg.setImageResource(R.drawable.ic_essence)
            container.addView(essImg, LinearLayout.LayoutParams(-2, -2).apply {
                setMargins(0, 0, 8F.dpToPx(), 0)
            })
        }

        return container.captureViewBitmap()
    }

    fun loadImage(url: String, index: Int) {
        editor.loadImage(url, index)
    }

    /**
     * For a followed author the button turns into plain text with no background, while for others
     * it gets a rounded background and the follow string.
     */
    fun setFollowButtonState(isFollowed : Boolean){
        if(isFollowed){
            // A hidden button (the reader's own article) is left untouched in the followed case.
            if (binding.followBtn.visibility == View.GONE) {
                return
            }
            binding.followBtn.text = "已关注"
            binding.followBtn.background = null
            binding.followBtn.setTextColor(ContextCompat.getColor(binding.root.context, R.color.theme_font))
        } else {
            binding.followBtn.setRoundedBackgroundRes(com.gh.gamecenter.common.R.color.text_EEF5FB, 14F)
            binding.followBtn.setTextColor(ContextCompat.getColor(binding.root.context, R.color.secondary_blue_0277F1))
            binding.followBtn.setText(R.string.follow)
        }
    }

    /**
     * Reapplies colours and drawables from resources on every call, then fills each section of the
     * row from the entity and wires its click handlers.
     */
    @SuppressLint("AddJavascriptInterface")
    fun bind(article: ArticleDetailEntity) {
        binding.run {
            root.setBackgroundColor(getColorByIdWithContext(R.color.page_background, binding.root.context))
            backgroundView.setBackgroundColor(getColorByIdWithContext(R.color.white, binding.root.context))
            forumContainer.background = getDrawableByIdWithContext(R.drawable.bg_shape_f5_radius_6, binding.root.context)
            userNameTv.setTextColor(getColorByIdWithContext(R.color.text_primary, binding.root.context))
            badgeTv.setTextColor(getColorByIdWithContext(R.color.theme_font, binding.root.context))
            lastEditTimeTv.setTextColor(getColorByIdWithContext(R.color.theme_font, binding.root.context))
            followBtn.setTextColor(getColorByIdWithContext(R.color.secondary_blue_0277F1, binding.root.context))
            approvalStatusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.secondary_green, binding.root.context))
            titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, binding.root.context))
            gameName.setTextColor(getColorByIdWithContext(R.color.theme_font, binding.root.context))
            // Both the status label and its container get the same condition, so they are always
            // shown or hidden together.
            approvalStatusTv.setViewGoneOrVisible(article.status == "pass")
            statusContainer.setViewGoneOrVisible(article.status == "pass")

            // Only "pending" and "fail" restyle the label; any other status keeps the text and
            // colours from the previous bind or the layout.
            when (article.status) {
                "pending" -> {
                    approvalStatusTv.text = "内容审核中"
                    approvalStatusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.secondary_green, approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableByIdWithContext(R.drawable.bg_approval_status_pending, approvalStatusTv.context)
                }
                "fail" -> {
                    approvalStatusTv.text = "审核不通过"
                    approvalStatusTv.setTextColor(getColorByIdWithContext(R.color.tertiary_red_FF4081, approvalStatusTv.context))
                    approvalStatusTv.background = getDrawableByIdWithContext(R.drawable.bg_approval_status_fail, approvalStatusTv.context)
                }
            }

            // Non-passed articles get a 7dp top margin on the status container; the margin is set
            // but never reset in this method.
            if (article.status != "pass") {
                val params = statusContainer.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 7F.dpToPx()
                statusContainer.layoutParams = params
            }
            // Forum kind label used only as an analytics field in the click logs below.
            val bbsSource = if (article.type == "game_bbs") {
                "游戏论坛"
            } else {
                "综合论坛"
            }
            // Both analytics events fire before openEntrance, so they are logged even when the
            // entrance check does not run the follow action.
            followBtn.setOnClickListener {
                AnalyticsTracker.logFollowClick(article.user.id ?: "", article.user.name ?: "", followBtn.text.toString())
                AnalyticsTracker.logArticleDetailClick("click_article_detail_follow", article.user.id ?: "", "帖子", article.community.id, bbsSource)
                root.context.openEntrance("帖子详情-[关注]用户") {
                    // The branch compares the button's current text with a literal, so it relies
                    // on the label set by setFollowButtonState matching that literal exactly.
                    if (followBtn.text == "关注") {
                        viewModel.followAuthor()
                    } else {
                        DialogHelper.buildAlertDialog(
                                root.context, title = "取消关注",
                                content = "确定要取消关注 ${article.user.name} 吗？",
                                confirmText = "确定取消",
                                cancelText = "暂不取消",
                                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true),
                                confirmClickCallback = {
                                    viewModel.unfollowAuthor()
                                },
                        )
                    }
                }
            }

            userNameTv.setOnClickListener {
                val context = root.context
                AnalyticsTracker.logArticleDetailClick("click_article_detail_nickname", article.user.id ?: "", "帖子", article.community.id, bbsSource)
                GameRouter.openUserHome(context, article.user.id, 1, sourcePage, "帖子详情")
            }

            userIconIv.setOnClickListener {
                AnalyticsTracker.logArticleDetailClick("click_article_detail_profile_photo", article.user.id ?: "", "帖子", article.community.id, bbsSource)
                GameRouter.openUserHome(root.context, article.user.id, 1, sourcePage, "帖子详情")
            }

            // Only articles with an icon to show get the span path; others take the plain title.
            titleTv.text = if (article.choicenessStatus == "pass" || article.original == "yes") {
                // The leading space is the placeholder character at index 0 that the bitmap span
                // replaces, covering the range 0 to 1.
                SpannableStringBuilder(" ${article.title}").apply {
                    val originIconBitmap = buildIconBitmap(article)
                    if (originIconBitmap != null) {
                        setSpan(BitmapIconSpan(binding.root.context, originIconBitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            } else {
                article.title
            }

            userNameTv.text = article.user.name
            userIconIv.setImages(article.user.border, article.user.icon, article.user.auth?.icon)

            // Listeners are rebuilt on each bind so they capture the current article's status,
            // title and ownership.
            editor.setContentOwner(article.me.isContentOwner)
            editor.setImageListener(ImageListener(article.status ?: ""))
            editor.setOnLinkClickListener(OnLinkClickListener(root.context, article.title, article.status
                    ?: "", sourcePage, "帖子详情"))
            editor.apply {
                // HTML is reloaded only when the content changed, so a rebind with the same
                // article keeps the rendered page and imageUrls.
                if (currentContent != article.content) {
                    // Clearing before setHtml lets onImageLoad rebuild the list for the new page
                    // only.
                    imageUrls.clear()
                    setHtml(article.content, true)
                }
            }

            // The text is always set, and visibility then follows whether the region name is null
            // or empty.
            regionTv.text = " · ${article.source?.regionName}"
            regionTv.setViewGoneOrVisible(article.source?.regionName.isNullOrEmpty())

            lastEditTimeTv.text = ArticleUiUtils.formatRelativeTime(article.time.edit)
            // The revise icon appears only when the edit time differs from the create time.
            lastEditTimeTv.setCompoundDrawableLeft(if (article.time.create != article.time.edit) AppCompatResources.getDrawable(lastEditTimeTv.context, R.drawable.icon_revise) else null)
            lastEditTimeTv.setOnClickListener {
                // The dialog needs an AppCompatActivity and at least one history entry; otherwise
                // the click does nothing.
                if (lastEditTimeTv.context is AppCompatActivity && article.time.editHistory.isNotEmpty()) {
                    val dates = ArrayList(article.time.editHistory)
                    // Creation time is appended after the history copy, but only when it is
                    // non-zero.
                    if (article.time.create != 0L) {
                        dates.add(article.time.create)
                    }
                    EditHistoryDialog.show(lastEditTimeTv.context as AppCompatActivity, dates)
                }
            }

            editor.setVisibility(View.VISIBLE)

            val forumEntity = article.community
            gameName.text = binding.root.context.getString(R.string.article_detail_content_forum_name, forumEntity.name)
            // Community icon and subscript each fall back to the linked game's values when empty.
            val forumIcon = if (!forumEntity.icon.isNullOrEmpty()) forumEntity.icon else forumEntity.game?.icon
            val forumIconText = if (!forumEntity.iconSubscript.isNullOrEmpty()) forumEntity.iconSubscript else forumEntity.game?.iconSubscript
            forumIconView.displayGameIcon(forumIcon, forumIconText, forumEntity.game?.iconFloat)
            forumContainer.setOnClickListener {
                val context = forumContainer.context
                GameRouter.openForumDetail(context, forumEntity.id, "帖子详情")
                AnalyticsTracker.logForumEntered(forumEntity.id, "文章内所属论坛")
                AnalyticsTracker.logForumClick("帖子详情页", "click_article_detail_forum", forumEntity.id, bbsSource)
            }

            // Visibility is reset to VISIBLE first because a recycled holder may still have it
            // GONE from another article.
            followBtn.visibility = View.VISIBLE

            // Own articles hide the button; setFollowButtonState is called only for other authors.
            if (article.user.id == UserSession.getInstance().userId) {
                followBtn.visibility = View.GONE
            } else {
                followBtn.isEnabled = true
                setFollowButtonState(article.me.isFollower)
            }

            // The container stays visible if either a section list or an activity tag exists, and
            // only the first section is ever shown.
            tagContainer.visibility = if (article.sections.isEmpty() && article.activityTag == null) View.GONE else View.VISIBLE

            // The section label needs a non-empty id and name; an empty list short-circuits before
            // indexing.
            if (article.sections.isEmpty() || article.sections[0].id.isEmpty() || article.sections[0].name.isEmpty()) {
                sectionNameTv.visibility = View.GONE
            } else {
                sectionNameTv.text = article.sections[0].name
                sectionNameTv.visibility = View.VISIBLE
                sectionNameTv.setOnClickListener {
                    val context = binding.root.context
                    GameRouter.openForumSection(context, article.community.id, article.sections[0].id, sourcePage)
                }
            }

            // The click opens the tag link only when it is non-null; a tag with no link shows its
            // name but does nothing on click.
            if (article.activityTag == null) {
                activityNameTv.visibility = View.GONE
            } else {
                activityNameTv.text = article.activityTag?.name
                activityNameTv.visibility = View.VISIBLE
                activityNameTv.setOnClickListener {
                    article.activityTag?.link?.let {
                        GameRouter.openLink(binding.root.context, it, sourcePage, "话题标签")
                    }
                }
            }

            // Icon and name share the same null check, so a badge shows both or neither.
            badgeIv.setViewGoneOrVisible(article.user.badge == null)
            badgeTv.setViewGoneOrVisible(article.user.badge == null)
            badgeTv.text = article.user.badge?.name
            ImageUtils.display(badgeIv, article.user.badge?.icon)
            badgeIv.setOnClickListener {
                DialogUtils.showBadgeDialog(root.context, article.user.badge, object : RealNameConfirmListener {
                    override fun onConfirm() {
                        val bbsId = "${article.user.name}（${article.user.id}）"
                        val context = root.context
                        // The badge wall uses the user id from the view model's current detail,
                        // while name and icon come from the bound article.
                        GameRouter.openBadgeWall(context, viewModel.getArticleDetail()?.user?.id, article.user.name, article.user.icon)
                    }
                })
            }
            // Tapping the badge name reuses the icon's handler, so both open the same dialog.
            badgeTv.setOnClickListener {
                badgeIv.performClick()
            }

            userCertificatedName.setViewGoneOrVisible(article.user.auth == null)
            userCertificatedName.text = article.user.auth?.text
        }
    }
}
