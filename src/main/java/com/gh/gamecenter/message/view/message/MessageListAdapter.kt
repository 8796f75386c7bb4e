/*
 * Binds every row of a message list, choosing one row layout for the whole list from mType: "user"
 * rows go through MessageItemViewHolder, and any other type goes through KeFuViewHolder. A
 * KeFuViewHolder row shows either a staff reply (keFu) or a game notice (game). For those rows
 * each bind clears and rebuilds the image grid, the server lines and the link text views. Link
 * taps are routed by link type through handleLinkClick or handleMessageLinkClick to the jump
 * helpers and routers. Marking a message read and deleting it both go to the shared
 * MessageListViewModel, and marking read is followed by a full notifyDataSetChanged.
 */
package com.gh.gamecenter.message.view.message

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.InputUtils
import com.gh.gamecenter.common.utils.copyTextAndToast
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.inflate
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.feature.entity.MessageEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.message.databinding.MessageItemBinding
import com.gh.gamecenter.databinding.MessageKefuItemBinding
import com.gh.gamecenter.message.databinding.MessageLineItemBinding
import com.gh.gamecenter.message.entity.MessageGameEntity
import com.gh.gamecenter.message.entity.MessageItemData
import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.entity.MessageLinkEntity
import com.google.android.flexbox.FlexboxLayout
import af.TrackHelper
import d4.e_2
import app.analytics.GameRouter
import fb.MessageTimeBinder
import fb.TopicRouter
import fb.WebRouter
import com.gh.gamecenter.listener.ItemClickListener
import la.JumpHelper
import json.GsonHelper
import toast.ToastUtils
import account.UserSession as UserManager
import tz.j_2
import com.fenvifen.utils.toast.ToastHelper
import y9.DialogHelper
import helper.AnalyticsTracker

/**
 * mType picks the row layout and is also sent with every tracking call; mGameId, mGameName and
 * mGameType are only forwarded to click handling and tracking, and mEntrance is passed to every
 * navigation call.
 */
class MessageListAdapter(
    context: Context,
    private val mGameId: String,
    private val mGameName: String,
    private val mGameType: String,
    private val mType: String,
    private val mListViewModel: MessageListViewModel,
    private val mEntrance: String
): ListAdapter<MessageItemData>(context) {

    // 每行三张图片，减去左右间距后的单张图片宽度
    private val itemWidth = (mContext.resources.displayMetrics.widthPixels - 36F.dpToPx()) / 3
    /**
     * Treated as nullable everywhere: uses either call through ?. or return early when it is null.
     */
    private val jumpHelper = j_2.h(JumpHelper::class.java)
    private val linkRouter = GameRouter
    /**
     * Only handleMessageLinkClick uses this, and that method returns early when it is null, even
     * for link types that never touch it.
     */
    private val webRouter = j_2.h(WebRouter::class.java)

    companion object {
        // These are the only two values getItemViewType returns.
        const val VIEW_TYPE_MESSAGE = 0
        const val VIEW_TYPE_KEFU = 1
    }

    /**
     * Each entity maps to one row; there are no extra header or footer rows.
     */
    override fun getItemCount(): Int {
        return mEntityList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The choice depends only on mType, not on position, so all rows in one adapter share the
        // same layout.
        return if (mType == "user") {
            VIEW_TYPE_MESSAGE
        } else {
            VIEW_TYPE_KEFU
        }
    }

    /**
     * 填充数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When nothing comes back for this position, the holder is left as it is.
        val itemData = mEntityList.getListItemSafely(position) ?: return

        // A message holder is bound only when the item carries a message; otherwise nothing is set
        // on it here.
        if (holder is MessageItemViewHolder && itemData.message != null) {
            val messageEntity = itemData.message
            messageEntity?.setInSecondLevel(true)
            holder.bind(itemData.message, mContext, mEntrance)
            // 长按删除消息
            listOf(holder.binding.root, holder.binding.contentContainer).forEach {
                it.setOnLongClickListener {
                    DialogHelper.showDialog(
                        mContext,
                        "删除消息",
                        "消息删除将不可恢复，确定删除吗？",
                        "确定",
                        "取消",
                        { messageEntity?.id?.let { id -> mListViewModel.deleteMessage(id) } },
                        {},
                        false
                    )
                    // Returning false leaves the long press unconsumed.
                    false
                }
            }
        }

        if (holder is KeFuViewHolder) {
            val binding = holder.binding
            // Background and text colours are set again on every bind, before the content.
            binding.messageKaifuItem.background = R.drawable.reuse_listview_item_style.getDrawableByIdWithContext(mContext)

            binding.messageKefuSuggestion.setBackgroundColor(R.color.ui_background.getColorByIdWithContext(mContext))
            binding.messageKefuSuggestion.setTextColor(R.color.title.getColorByIdWithContext(mContext))

            binding.messageKefuName.setTextColor(R.color.text_black.getColorByIdWithContext(mContext))

            binding.messageKefuContent.setTextColor(R.color.title.getColorByIdWithContext(mContext))

            binding.messageKefuTime.setTextColor(R.color.hint.getColorByIdWithContext(mContext))

            binding.copyIdText.setTextColor(R.color.text_secondary.getColorByIdWithContext(mContext))
            // A staff reply takes priority, and the return stops a game notice from being bound as
            // well; if the item has neither, only the colours are applied.
            itemData.keFu?.let {
                bindKefuMessage(holder, it)
                return
            }

            itemData.game?.let {
                bindGameMessage(holder, it)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_MESSAGE) {
            val binding = parent.inflate<MessageItemBinding>()
            val itemClickListener = object : ItemClickListener {
                override fun <T> onItemClick(view: View?, position: Int, data: T) {
                    val entity = data as MessageEntity
                    // Every user message click is reported with the fixed source "消息中心", empty
                    // extra fields and this adapter's game fields.
                    MessageItemViewHolder.handleMessageClick(view, entity, "消息中心", "","", mGameId, mGameName, mGameType, mType)
                }
            }
            MessageItemViewHolder(binding, itemClickListener, "")
        } else {
            val binding = parent.inflate<MessageKefuItemBinding>()
            val kefuListener = object : ItemClickListener {
                override fun <T> onItemClick(view: View?, position: Int, data: T) {
                    when (view?.id) {
                        // Only a click reported for the row root does anything: an unread entity
                        // is marked read, and notifyDataSetChanged rebinds every visible row so
                        // the unread dot updates.
                        com.gh.gamecenter.R.id.message_kaifu_item -> {
                            val entity = data as MessageKeFuEntity
                            if (!entity.read) {
                                mListViewModel.readMessage(entity.id)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            KeFuViewHolder(binding, kefuListener)
        }
    }

    /**
     * 获取TextView,添加TextView布局属性
     * @param holder
     */
    private fun getTextView(holder: KeFuViewHolder, showText: String): TextView {
        // Besides returning the view, this adds it to messageKefuLinks, so callers clear that
        // container before their first call on each bind.
        val textView = TextView(mContext).apply {
            setTextColor(R.color.text_theme.getColorByIdWithContext(mContext))
            textSize = 12f
            text = showText
        }
        // -2 is WRAP_CONTENT for both width and height, and the 8dp top margin spaces the links
        // apart.
        holder.binding.messageKefuLinks.addView(textView, LinearLayout.LayoutParams(-2, -2).apply {
            setMargins(0, 8F.dpToPx(), 0, 0)
        })
        return textView
    }

    /**
     * 开服通知消息
     */
    private fun bindGameMessage(holder: KeFuViewHolder, entity: MessageGameEntity) {
        val binding = holder.binding
        // Suggestion, badge and unread dot belong to staff replies, so a game notice always hides
        // them.
        binding.messageKefuSuggestion.visibility = View.GONE
        binding.messageKefuBadge.visibility = View.GONE // 标签
        binding.messageKefuUnread.visibility = View.GONE

        // The name is set only when a user is present; without one only the icon falls back to the
        // default resource.
        if (entity.user != null) {
            binding.messageKefuName.text = entity.user?.name
            ImageUtils.display(binding.messageKefuIcon, entity.user?.icon)
        } else {
            ImageUtils.displayResource(binding.messageKefuIcon, com.gh.gamecenter.R.drawable.message_kefu_icon)
        }

        val directToWebViewClick = InputUtils.DirectToWebViewClick(mContext, "消息中心-系统")
        binding.messageKefuContent.text = Html.fromHtml(entity.content?.link?.text)
        // Taps on spans in the HTML content are passed to DirectToWebViewClick, tagged with the
        // "消息中心-系统" entrance.
        binding.messageKefuContent.setOnSpannableClickListener { spannableText ->
            directToWebViewClick.onClick(spannableText)
        }

        // Server lines are shown only for this content type; every other type hides the server
        // container.
        val isGameServer = entity.content?.type == "game_server_opening" // 开服通知

        if (isGameServer) {
            if (!entity.content?.serverList.isNullOrEmpty()) {
                // Recycled holders still contain the lines from their last bind, so the container
                // is emptied before it is refilled.
                binding.messageKefuServers.removeAllViews()
                binding.messageKefuServers.visibility = View.VISIBLE
                // 最多展示三条开服信息
                val serverList = if (entity.content!!.serverList.size > 3) {
                    entity.content!!.serverList.subList(0, 3)
                } else {
                    entity.content!!.serverList
                }
                serverList.forEachIndexed { index, server ->
                    val lineBinding = MessageLineItemBinding.inflate(mLayoutInflater, binding.messageKefuServers, true)
                    // Each server entry is read by position: index 0 is the icon, 1 the name and 2
                    // the time, so every entry needs at least three elements.
                    ImageUtils.display(lineBinding.lineIcon, server[0])
                    lineBinding.lineName.text = server[1]
                    lineBinding.lineTime.text = server[2]
                    (lineBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Every line except the last gets a 10dp bottom margin; with three lines,
                        // indices 0 and 1 get 10dp and index 2 gets 0.
                        bottomMargin =
                            if (index < serverList.size - 1) {
                                10F.dpToPx()
                            } else {
                                0
                            }
                        lineBinding.root.layoutParams = this
                    }
                }
            } else {
                binding.messageKefuServers.visibility = View.GONE
            }
        } else {
            binding.messageKefuServers.visibility = View.GONE
        }

        // No images or a null list hides the grid; otherwise the grid is cleared and rebuilt with
        // one view per URL.
        if (entity.content?.images.isNullOrEmpty()) {
            holder.binding.messageKefuImages.visibility = View.GONE
        } else {
            holder.binding.messageKefuImages.removeAllViews()
            holder.binding.messageKefuImages.visibility = View.VISIBLE
            entity.content?.images?.forEachIndexed { index, item ->
                val imageView = SimpleDraweeView(mContext)
                val padding = 2F.dpToPx()
                imageView.setPadding(padding, padding, padding, padding)
                // Each image is a square of itemWidth: for a 1080px screen at 3x density, (1080 -
                // 108) / 3 gives 324px per side, so three fit on a row.
                imageView.layoutParams = FlexboxLayout.LayoutParams(itemWidth, itemWidth)
                imageView.setImageURI(item)
                // The click handler captures index, so each picture passes its own position along
                // with the whole list.
                imageView.setOnClickListener {
                    val postcard = j_2.g("/app/imageViewerActivity")
                    postcard.r().putStringArrayList("urls", entity.content?.images!! as ArrayList<String>)
                    postcard.h0("current", index).o0("entrance", "(消息中心-系统)").O()
                }
                imageView.hierarchy.also {
                    it.Y(e_2.d(18f))
                    it.K(R.drawable.occupy)
                }
                holder.binding.messageKefuImages.addView(imageView)
            }
            // Asks for a fresh layout after the children are added in one pass.
            holder.binding.messageKefuImages.requestLayout()
        }

        // The time is bound only when a MessageTimeBinder is obtained; otherwise the time view
        // keeps its previous text.
        j_2.h(MessageTimeBinder::class.java)?.let {
            it.bindTime(binding.messageKefuTime, entity.time.create)
        }

        // Link rows are rebuilt from scratch on each bind; when there are no links, the container
        // is hidden.
        if (!entity.links.isNullOrEmpty()) {
            binding.messageKefuLinks.visibility = View.VISIBLE
            binding.messageKefuLinks.removeAllViews()
            entity.links!!.forEach { linkEntity ->
                if (TextUtils.isEmpty(linkEntity.text) && TextUtils.isEmpty(linkEntity.displayText)) return@forEach
                // displayText wins when it is non-empty; for example, displayText "" with text
                // "Open" shows "Open", and both null would show "".
                val linkString =
                    if (!TextUtils.isEmpty(linkEntity.displayText)) linkEntity.displayText!! else linkEntity.text
                        ?: ""
                // Navigation runs first, then one tracking event: the message type decides between
                // the two reply kinds, and only otherwise is the link's own game_server_calendar
                // type checked.
                getTextView(holder, linkString).setOnClickListener {
                    handleLinkClick(linkEntity)
                    if ("求加速回复" == entity.type) {
                        TrackHelper.track("", "", "", "", mGameId, mGameName, mType, "求加速版本")
                        AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                    } else if ("求版本回复" == entity.type) {
                        TrackHelper.track("", "", "", "", mGameId, mGameName, mType, "投票")
                        AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "投票")
                    } else if ("game_server_calendar" == linkEntity.type) {
                        TrackHelper.track("", "", "", "", mGameId, mGameName, mType, "游戏开服日历")
                        AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "游戏开服日历")
                    }
                }
            }
        } else {
            binding.messageKefuLinks.visibility = View.GONE
        }

        // The confirm action deletes by the notice's id; returning false leaves the long press
        // unconsumed.
        holder.binding.root.setOnLongClickListener {
            DialogHelper.showDialog(
                mContext,
                "删除消息",
                "消息删除将不可恢复，确定删除吗？",
                "确定",
                "取消",
                { mListViewModel.deleteMessage(entity.id) },
                {},
                false
            )
            false
        }
    }

    /**
     * 管理员消息逻辑
     */
    private fun bindKefuMessage(holder: KeFuViewHolder, entity: MessageKeFuEntity) {
        // This flag comes from showUserId, not from read, and a null value counts as false.
        val isRead = entity.showUserId ?: false

        val images = entity.images
        // The image grid follows the same rules as in bindGameMessage: it is hidden when empty,
        // and otherwise cleared, filled with itemWidth squares and laid out again.
        if (images.isNullOrEmpty()) {
            holder.binding.messageKefuImages.visibility = View.GONE
        } else {
            holder.binding.messageKefuImages.removeAllViews()
            holder.binding.messageKefuImages.visibility = View.VISIBLE
            images.forEachIndexed { index, item ->
                val imageView = SimpleDraweeView(mContext)
                val padding = 2F.dpToPx()
                imageView.setPadding(padding, padding, padding, padding)
                imageView.layoutParams = FlexboxLayout.LayoutParams(itemWidth, itemWidth)
                imageView.setImageURI(item)
                imageView.setOnClickListener {
                    val postcard = j_2.g("/app/imageViewerActivity")
                    postcard.r().putStringArrayList("urls", images as ArrayList<String>)
                    postcard.h0("current", index).o0("entrance", "(消息中心-系统)").O()
                }
                imageView.hierarchy.also {
                    it.Y(e_2.d(18f))
                    it.K(R.drawable.occupy)
                }
                holder.binding.messageKefuImages.addView(imageView)
            }
            holder.binding.messageKefuImages.requestLayout()
        }

        // The copy-id row is shown only when showUserId is true; it is gone when false or null.
        holder.binding.copyIdContainer.setViewGoneOrVisible(!isRead)
        if (isRead) {
            holder.binding.copyIdContainer.setOnClickListener {
                // This copies the signed-in user's id from UserManager, not any id carried by the
                // message.
                UserManager.getInstance().userId.copyTextAndToast("已复制")
            }
        }
        val directToWebViewClick = InputUtils.DirectToWebViewClick(mContext, "消息中心-系统")
        // The content is parsed as HTML, and span taps go to DirectToWebViewClick with the system
        // entrance.
        holder.binding.messageKefuContent.text = Html.fromHtml(entity.content)
        holder.binding.messageKefuContent.setOnSpannableClickListener { spannableText ->
            directToWebViewClick.onClick(spannableText)
        }
        holder.setItem(entity)
        // This plain suggestion text is set again further down with a prefix, so the later value
        // is what ends up on screen.
        if (!TextUtils.isEmpty(entity.suggestion)) {
            holder.binding.messageKefuSuggestion.visibility = View.VISIBLE
            holder.binding.messageKefuSuggestion.text = entity.suggestion
        } else {
            holder.binding.messageKefuSuggestion.visibility = View.GONE
        }
        // Link sources are used in order: links first; messageLinks only when links is null or
        // empty; and the container is hidden when both are absent.
        if (!entity.links.isNullOrEmpty()) {
            holder.binding.messageKefuLinks.visibility = View.VISIBLE
            holder.binding.messageKefuLinks.removeAllViews()
            entity.links?.forEach { item ->
                if (TextUtils.isEmpty(item.text) && TextUtils.isEmpty(item.displayText)) return@forEach
                // 显示名称 -> 请求名称 -> ""
                val linkText = if (!TextUtils.isEmpty(item.displayText))
                    item.displayText!!
                else {
                    item.text ?: ""
                }
                getTextView(holder, linkText).setOnClickListener {
                    if (!entity.read) {
                        mListViewModel.readMessage(entity.id)
                        notifyDataSetChanged()
                    }
                    handleLinkClick(item)
                    if ("求加速回复" == entity.type) {
                        TrackHelper.track("", "", "", "", mGameId, mGameName, mType, "求加速版本")
                        AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                    } else if ("求版本回复" == entity.type) {
                        TrackHelper.track("", "", "", "", mGameId, mGameName, mType, "投票")
                        AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "投票")
                    }
                }
            }
        } else {
            // messageLinks entries go to handleMessageLinkClick, which understands their separate
            // set of type labels.
            if (!entity.messageLinks.isNullOrEmpty()) {
                holder.binding.messageKefuLinks.visibility = View.VISIBLE
                holder.binding.messageKefuLinks.removeAllViews()
                // An entry is skipped when qq, link and url are all empty, unless its type is
                // "7moor" or "个人主页"; those two targets need none of these fields.
                entity.messageLinks?.forEach { item ->
                    if (TextUtils.isEmpty(item.qq) && TextUtils.isEmpty(item.link) && TextUtils.isEmpty(
                            item.url
                        )
                        && !(item.type == "7moor" || item.type == "个人主页")
                    ) return@forEach
                    // Unlike links, only text is used for the label, and null shows as an empty
                    // string.
                    val linkText = item.text ?: ""
                    getTextView(holder, linkText).setOnClickListener {
                        if (!entity.read) {
                            mListViewModel.readMessage(entity.id)
                            notifyDataSetChanged()
                        }
                        handleMessageLinkClick(item)
                        if ("求加速回复" == entity.type) {
                            // For messageLinks the tracked event also carries the entry's link
                            // value, or "" when it is null.
                            TrackHelper.track("", "", item.link ?: "", "", mGameId, mGameName, mType, "求加速版本")
                            AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                        } else if ("求版本回复" == entity.type) {
                            TrackHelper.track("", "", item.link ?: "", "", mGameId, mGameName, mType, "投票")
                            AnalyticsTracker.logMessageClick(mGameId, mGameName, mGameType, mType, "投票")
                        }
                    }
                }
            } else {
                holder.binding.messageKefuLinks.visibility = View.GONE
            }
        }
        val service = entity.service
        // The default name is set first, so a recycled row never keeps an old name; a non-empty
        // service name then replaces it.
        holder.binding.messageKefuName.setText(com.gh.gamecenter.R.string.kefu_default_name)
        if (service != null) {
            val serviceName = service.name
            if (!TextUtils.isEmpty(serviceName)) {
                holder.binding.messageKefuName.text = serviceName
            }
            ImageUtils.display(holder.binding.messageKefuIcon, service.icon)
        } else {
            ImageUtils.displayResource(holder.binding.messageKefuIcon, com.gh.gamecenter.R.drawable.message_kefu_icon)
        }
        // The badge appears only when the service has auth data, and it shows that auth icon.
        if (entity.service != null && entity.service!!.auth != null) {
            ImageUtils.display(holder.binding.messageKefuBadge, entity.service!!.auth!!.icon)
            holder.binding.messageKefuBadge.visibility = View.VISIBLE
        } else {
            holder.binding.messageKefuBadge.visibility = View.GONE
        }

        // The time is bound only when a MessageTimeBinder is obtained, using entity.time directly.
        j_2.h(MessageTimeBinder::class.java)?.let {
            it.bindTime(holder.binding.messageKefuTime, entity.time)
        }

        // This runs after the earlier suggestion block, so its "反馈原文：" prefixed text is the one
        // left on screen.
        if (!TextUtils.isEmpty(entity.suggestion)) {
            val suggestContent = StringBuffer()
            suggestContent.append("反馈原文：").append(entity.suggestion)
            holder.binding.messageKefuSuggestion.visibility = View.VISIBLE
            holder.binding.messageKefuSuggestion.text = suggestContent
        } else {
            holder.binding.messageKefuSuggestion.visibility = View.GONE
        }

        // The unread dot follows read, not the showUserId flag used for the copy row.
        holder.binding.messageKefuUnread.visibility = if (entity.read) View.GONE else View.VISIBLE

        // Icon and name taps open the service's home page with mEntrance; when there is no
        // service, they do nothing.
        holder.binding.messageKefuIcon.setOnClickListener {
            if (service != null) {
                jumpHelper?.startHomeActivity(mContext, service.id, mEntrance, "消息中心-系统")
            }
        }
        holder.binding.messageKefuName.setOnClickListener {
            if (service != null) {
                jumpHelper?.startHomeActivity(mContext, service.id, mEntrance, "消息中心-系统")
            }
        }

        // The confirm action deletes by this entity's id through the view model; returning false
        // leaves the long press unconsumed.
        holder.binding.root.setOnLongClickListener {
            DialogHelper.showDialog(
                mContext,
                "删除消息",
                "消息删除将不可恢复，确定删除吗？",
                "确定",
                "取消",
                { mListViewModel.deleteMessage(entity.id) },
                {},
                false
            )
            false
        }
    }

    /**
     * 处理链接点击跳转
     */
    private fun handleLinkClick(link: LinkEntity) {
        // An empty or null type shows a failure toast and stops; a null jumpHelper stops silently,
        // with no toast.
        val targetType = link.type
        if (TextUtils.isEmpty(targetType)) {
            ToastHelper.toast(mContext, "数据请求失败")
            return
        }
        if (jumpHelper == null || linkRouter == null) return
        var eventEntrance: ExposureEvent? = null
        // Most branches return after handling the link; only "game"/"游戏" and unmatched types reach
        // openLink at the end.
        when (targetType) {
            // 跳转到客服页面
            "qidian", "7moor" -> {
                val url =
                    "https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=YOUR_KFUIN&fid=457&key=YOUR_KEY&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true"
                jumpHelper.startWebActivity(mContext, url, mEntrance)
                return
            }
            "home" -> {
                jumpHelper.startHomeActivity(mContext, UserManager.getInstance().userId, mEntrance, "(消息-客服)")
                return
            }
            "game", "游戏" -> {
                // This branch only prepares an exposure event, so the link still opens through
                // openLink below with that event attached.
                eventEntrance = ExposureEvent.createEvent(
                    null, listOf(
                        ExposureSource("消息中心"), ExposureSource("游戏详情")
                    )
                )
            }
            "raffle_center" -> {
                // Retired feature types only show a toast and never navigate.
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "raffle_prize" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "energy_record" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "energy_record_get" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "energy_record_cost" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "exchange_commodity" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "order_center" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "order_detail" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "win_order_detail" -> {
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "game_comment_detail" -> {
                // The game id is taken from link.link and the comment id from link.commentId, with
                // a one-element exposure source list serialized to JSON.
                val exposureSource = ExposureSource("消息中心", "")
                j_2.g("/app/ratingReplyActivity").o0("game_id", link.link)
                    .o0("commentId", link.commentId)
                    .o0(
                        "exposure_source", GsonHelper.toJson(arrayListOf(exposureSource))
                    ).o0("entrance", "消息中心-系统消息").O()
                return
            }
        }
        // eventEntrance is null here for every type except "game"/"游戏".
        linkRouter.openLink(
            mContext, link, mEntrance, "消息中心", eventEntrance
        )
    }

    /**
     * 处理消息链接点击跳转
     */
    private fun handleMessageLinkClick(link: MessageLinkEntity) {
        // Same entry checks as handleLinkClick, but these links use their own type labels, and
        // each branch returns early when the field it needs is empty.
        val targetType = link.type
        if (TextUtils.isEmpty(targetType)) {
            ToastHelper.toast(mContext, "数据请求失败")
            return
        }
        if (jumpHelper == null || linkRouter == null || webRouter == null) return
        when (targetType) {
            // 跳转到客服页面
            "7moor" -> {
                // The web page is opened only when the adapter's context is an Activity; otherwise
                // the tap does nothing.
                if (mContext is Activity) {
                    jumpHelper.startWebActivity(
                        mContext,
                        "https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=YOUR_KFUIN&fid=457&key=YOUR_KEY&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true",
                        mEntrance
                    )
                }
                return
            }
            "个人主页" -> {
                jumpHelper.startHomeActivity(mContext, UserManager.getInstance().userId, mEntrance, "(消息-客服)")
                return
            }
            "游戏" -> {
                // Game detail opens through webRouter with the link as the game id and a two-level
                // exposure source.
                if (TextUtils.isEmpty(link.link)) return
                val exposureEvent = ExposureEvent.createEvent(
                    null, listOf(
                        ExposureSource("消息中心"), ExposureSource("游戏详情")
                    )
                )
                webRouter.startGameDetail(
                    mContext, link.link ?: "", "消息中心", exposureEvent
                )
                return
            }
            "游戏详情评论" -> {
                if (TextUtils.isEmpty(link.link)) return
                webRouter.startGameCommentDetail(
                    mContext, link.link ?: "", "", true, false, false, false, null
                )
                return
            }

            "专题" -> {
                // The topic router is looked up on each tap, and nothing happens when it or the
                // link is missing.
                val topicRouter = j_2.h(TopicRouter::class.java)
                if (!TextUtils.isEmpty(link.link) && topicRouter != null) {
                    topicRouter.startSubject(mContext, link.link, null, false, "(消息-客服)")
                }
                return
            }

            "社区专题" -> {
                // Both community branches need a non-empty link and a community, since the
                // community or its id goes into the call.
                if (TextUtils.isEmpty(link.link) || link.community == null) return
                linkRouter.openCommunityColumn(
                    mContext, link.community, link.link!!, mEntrance, "(消息-客服)"
                )
                return
            }

            "回答" -> {
                if (TextUtils.isEmpty(link.link)) return
                jumpHelper.startAnswerDetail(mContext, link.link!!, mEntrance, "(消息-客服)")
                return
            }

            "社区文章" -> {
                if (TextUtils.isEmpty(link.link) || link.community == null) return
                jumpHelper.startArticleDetail(
                    mContext, link.link, link.community!!.id, mEntrance, "(消息-客服)", ""
                )
                return
            }

            "web" -> {
                // Only this branch reads url instead of link, and it opens with the "(消息-公告)"
                // entrance rather than mEntrance.
                if (TextUtils.isEmpty(link.url)) return
                jumpHelper.startWebActivity(
                    mContext, link.url!!, "(消息-公告)"
                )
                return
            }

            "安利墙评论" -> {
                if (TextUtils.isEmpty(link.link)) return
                jumpHelper.startBravimexCommentDetail(mContext, link.link, mEntrance, "(消息-客服)")
                return
            }

            "视频" -> {
                if (TextUtils.isEmpty(link.link)) return
                jumpHelper.startVideoDetail(
                    mContext, link.link!!, mEntrance, "系统_二级列表"
                )
                return
            }

            "新闻" -> {
                if (TextUtils.isEmpty(link.link)) return
                j_2.g("/app/newsDetailActivity").o0("entrance", "(消息-公告)")
                    .o0("newsId", link.link).O()
                return
            }

            "QQ群" -> {
                // QQ group and QQ number branches read their own fields, qqGroup and qq, rather
                // than link.
                if (TextUtils.isEmpty(link.qqGroup)) return
                jumpHelper.joinQQGroup(
                    mContext, link.qqGroup
                )
                return
            }

            "QQ号" -> {
                if (TextUtils.isEmpty(link.qq)) return
                jumpHelper.startQQChat(
                    mContext, link.qq!!
                )
                return
            }

            "光能记录使用", "光能记录获取", "兑换商品", "抽奖中心", "我的奖品", "光能记录", "订单中心", "订单详情", "中奖订单详情" -> {
                // Every retired feature label collapses into one branch that only shows a toast.
                ToastUtils.showToast("功能已下线，详情请咨询客服")
                return
            }

            "问题" -> {
                // The question id comes from link, and the route carries mEntrance plus the
                // "(消息-客服)" path.
                if (TextUtils.isEmpty(link.link)) return
                j_2.g("/app/questionDetailActivity")
                    .o0("questionsId", link.link)
                    .o0("entrance", mEntrance)
                    .o0("path", "(消息-客服)")
                    .O()
                return
            }
        }
        // Unmatched types are converted for openLink; a non-empty url overrides link, so link
        // "123" with url "abc" gives link "abc", and empty text leaves the default text unset.
        val linkEntity = LinkEntity().apply {
            type = link.type
            if (!TextUtils.isEmpty(link.link)) {
                this.link = link.link
            }
            if (!TextUtils.isEmpty(link.url)) {
                this.link = link.url
            }
            if (!TextUtils.isEmpty(link.text)) {
                text = link.text
            }
            community = link.community
        }
        // Unlike handleLinkClick, no exposure event is passed here.
        linkRouter.openLink(
            mContext, linkEntity, mEntrance, "(消息-客服)"
        )
    }
}
