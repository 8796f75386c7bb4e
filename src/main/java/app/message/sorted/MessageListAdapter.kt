/*
 * Adapts a list of message rows into RecyclerView items, choosing one holder kind for the whole
 * list from `mType`: "user" lists get `MessageViewHolder` rows, every other list gets
 * `KeFuViewHolder` rows filled from either a customer-service entity or a game entity.
 * `onBindViewHolder` picks the bind path, and `bindKefuMessage` and `bindGameMessage` rebuild
 * images, link rows, sender info, time and the delete long-press on every bind, because holders
 * are recycled. Link rows are made by `createLinkView`, and their clicks go to
 * `handleMessageLinkClick` or `handleLinkClick`, which route by link type through navigators
 * looked up once from TheRouter. Marking read and deleting go through `mListViewModel`, followed
 * by a full `notifyDataSetChanged()`.
 */
package app.message.sorted

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.Navigator
import app.core3.R2
import app.navigation.GameDetailNavigator
import app.navigation.NavigationHelper
import app.navigation.NotifyActionHandler
import app.navigation.TimeFormatter
import app.paging.BaseListAdapter
import com.therouter.TheRouter
import app.statistics.StatisticsTracker
import app.toast.ToastHelper
import app.tracking.DialogHelper
import app.tracking.SensorsBridge
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import app.utils.JsonUtils
import app.utils.ToastUtils2
import account.UserSession
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.MessageEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.message.databinding.MessageItemBinding
import com.gh.gamecenter.databinding.MessageKefuItemBinding
import com.gh.gamecenter.message.databinding.MessageLineItemBinding
import com.gh.gamecenter.message.entity.MessageGameEntity
import com.gh.gamecenter.message.entity.MessageItemData
import com.gh.gamecenter.message.view.message.KeFuViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.entity.MessageLinkEntity
import com.google.android.flexbox.FlexboxLayout
import core.ResIds
import ui.events.ViewEventCallback

/**
 * Message list adapter: user messages use [MessageViewHolder], customer service
 * and game messages share [KeFuViewHolder].
 */
class MessageListAdapter(
    context: Context,
    private val mGameId: String,
    private val mGameName: String,
    private val mGameType: String,
    private val mType: String,
    private val mListViewModel: MessageListViewModel,
    private val mEntrance: String
) : BaseListAdapter<MessageItemData>(context) {

    /**
     * View-type ids: `getItemViewType` returns one of these and `onCreateViewHolder` tests only
     * for `TYPE_MESSAGE`, so any other value inflates the KeFu layout.
     */
    companion object {
        const val TYPE_MESSAGE = 0
        const val TYPE_KEFU = 1
    }

    /**
     * Side of each square image cell: screen width minus 36dp, split into three per row. If 36dp
     * comes to 108px on a 1080px-wide screen, each cell is (1080 - 108) / 3 = 324px. The result is
     * an Int, so any remainder is dropped.
     */
    private val imageSize = (mContext.resources.displayMetrics.widthPixels - dpToPxFloat(36F)) / 3

    /**
     * Looked up once when the adapter is built and may be null. The link handlers return silently
     * when a navigator they need is missing, and avatar or name clicks do nothing if this one is
     * null.
     */
    private val serviceRouter: Navigator? = TheRouter.get(Navigator::class.java)
    private val communityNavigator: NavigationHelper? = TheRouter.get(NavigationHelper::class.java)
    private val webNavigator: GameDetailNavigator? = TheRouter.get(GameDetailNavigator::class.java)

    /**
     * Positions outside `items` are ignored through `getOrNull`. A row can reach both `is` checks
     * below, but a holder is only ever one of the two kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        items.getOrNull(i)?.run {
            val message = this.message
            if (holder is MessageViewHolder) { // Message
                message?.run {
                    // Sets the entity's read flag before binding, so the holder draws the row as
                    // already read. The view model is not called here.
                    isRead = true
                    holder.bind(this, mContext, mEntrance)

                    holder.viewBinding.run {
                        // The delete prompt is attached to both the row root and the content
                        // container, so a long press on either one offers deletion.
                        listOf(root, contentContainer).forEach {
                            it.setOnLongClickListener { _ ->
                                DialogHelper.showSwappableDialog(
                                        context = mContext,
                                        title = "删除消息",
                                        msg = "消息删除将不可恢复，确定删除吗？",
                                        confirmText = "确定",
                                        cancelText = "取消",
                                        confirmCallback = { id?.run { mListViewModel.deleteMessage(this) } },
                                        cancelCallback = {},
                                        false
                                )
                                // The listener returns false, so the long press is not reported as
                                // consumed.
                                return@setOnLongClickListener false
                            }
                        }
                    }
                }
            }

            // Every style is reset on each bind, because a recycled holder may still carry the
            // colors of an earlier row.
            if (holder is KeFuViewHolder) { // Kefu OR Game
                holder.binding.run {
                    messageKaifuItem.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, mContext)
                    messageKefuSuggestion.setBackgroundColor(getColorWithContext(R.color.ui_background, mContext))
                    messageKefuSuggestion.setTextColor(getColorWithContext(R2.color.text_555555, mContext))
                    messageKefuName.setTextColor(getColorWithContext(R.color.text_black, mContext))
                    messageKefuContent.setTextColor(getColorWithContext(R2.color.text_555555, mContext))
                    messageKefuTime.setTextColor(getColorWithContext(R2.color.text_999999, mContext))
                    copyIdText.setTextColor(getColorWithContext(R2.color.text_666666, mContext))
                }

                // A customer-service entity wins over a game entity. When both are null only the
                // colors above are applied, and the rest of the row keeps whatever the recycled
                // holder showed last.
                keFu?.run { bindKefuMessage(holder, this) }
                        ?: game?.run { bindGameMessage(holder, this) }
            }
        }
    }

    /**
     * Each holder gets its click callback here, once per created holder, not per bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == TYPE_MESSAGE) {
            val binding = MessageItemBinding.inflate(layoutInflaterOf(parent), parent, false)
            MessageViewHolder(binding, object : ViewEventCallback {
                override fun <T : Any?> onViewEvent(view: View?, position: Int, data: T) {
                    // Item clicks on user messages are passed, along with this adapter's game and
                    // type fields, to the holder's static handler. The data is cast to
                    // `MessageEntity` without a check.
                    MessageViewHolder.handleItemClick(view, data as MessageEntity, "消息中心", "", "",
                            mGameId, mGameName, mGameType, mType)
                }
            }, "")
        } else {
            val binding = MessageKefuItemBinding.inflate(layoutInflaterOf(parent), parent, false)
            KeFuViewHolder(binding, object : ViewEventCallback {
                override fun <T : Any?> onViewEvent(view: View?, position: Int, data: T) {

                    view?.run {
                        // Only clicks on the row container count. If the message is unread, the
                        // view model marks it read by id and the whole list is redrawn.
                        if (id == R.id.message_kaifu_item) { // 点击已读
                            (data as MessageKeFuEntity).run {
                                if (!isRead) {
                                    mListViewModel.markMessageRead(id)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows in one list share a view type: "user" lists get only MessageViewHolder rows,
        // every other type only KeFuViewHolder rows.
        return if (mType == "user") TYPE_MESSAGE else TYPE_KEFU
    }

    /**
     * Fills a KeFu holder from a customer-service message. Each block sets both the shown and
     * hidden states, so nothing is carried over from an earlier row.
     */
    private fun bindKefuMessage(holder: KeFuViewHolder, entity: MessageKeFuEntity) {
        holder.binding.run {
            // A null `showUserId` counts as false.
            val copyEnabled = entity.showUserId ?: false

            // Images with dynamic count
            entity.images?.takeIf { it.isNotEmpty() }?.let { imgs ->
                messageKefuImages.removeAllViews()
                // Old thumbnails are cleared first, so a recycled row never stacks images. An
                // empty or null list hides the whole image area.
                messageKefuImages.visibility = View.VISIBLE
                repeat(imgs.size) { index ->
                    val imgUrl = imgs[index]
                    val simpleDraweeView = SimpleDraweeView(mContext)
                    val padding = dpToPxFloat(2F)
                    simpleDraweeView.setPadding(padding, padding, padding, padding)
                    val flexLp = FlexboxLayout.LayoutParams(imageSize, imageSize)
                    simpleDraweeView.layoutParams = flexLp
                    simpleDraweeView.setImageURI(imgUrl)
                    // A click opens the image viewer on the full list with `index` as the start
                    // page. The cast to ArrayList assumes the entity already holds one.
                    simpleDraweeView.setOnClickListener {
                        val router = TheRouter.build("/app/imageViewerActivity")
                        router.extras.putStringArrayList("urls", imgs as ArrayList<String>)
                        router.withInt("current", index).withString("entrance", "(消息中心-系统)").navigation()
                    }

                    val hierarchy = simpleDraweeView.hierarchy
                    // Each cell gets an 18-unit corner radius and a placeholder until the URL
                    // loads. The 2dp padding set above keeps a small gap between cells.
                    hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(18F))
                    hierarchy.setPlaceholderImage(R.drawable.occupy)

                    messageKefuImages.addView(simpleDraweeView)
                }
                // Asks the container to measure again after its children change.
                messageKefuImages.requestLayout()
            } ?: run {
                messageKefuImages.visibility = View.GONE
            }

            // The click listener below is only added when `copyEnabled` is true and is never
            // removed in the other case. The value it copies is the signed-in user's id.
            copyIdContainer.setVisibleOrHide(!copyEnabled)
            if (copyEnabled) { // 增加点击复制功能
                copyIdContainer.setOnClickListener {
                    UserSession.getInstance().userId.copyToClipboard()
                }
            }

            // `Html.fromHtml` turns the message markup into spans, and taps on clickable spans go
            // to `linkAction` with the entrance "消息中心-系统".
            val linkAction = TextHelper.LinkAction(mContext, "消息中心-系统")
            messageKefuContent.text = Html.fromHtml(entity.message)
            messageKefuContent.setOnSpannableClickListener { linkAction.onValue(it) }

            // Gives the holder the current entity. Its click callback receives this entity and
            // casts it to `MessageKeFuEntity` in `onCreateViewHolder`.
            holder.setItem(entity)

            // feedback原文展示
            if (!TextUtils.isEmpty(entity.suggestion)) {
                // `TextUtils.isEmpty` treats null and "" the same way. The block at the end of
                // this method sets this view's visibility and text again.
                messageKefuSuggestion.visibility = View.VISIBLE
                messageKefuSuggestion.text = entity.suggestion
            } else {
                messageKefuSuggestion.visibility = View.GONE
            }


            // `newLinks` takes priority: when it is non-empty the `let` returns a non-null Unit,
            // so the older `links` branch is skipped. Only when both are null or empty is the link
            // area hidden.
            entity.newLinks?.takeIf { it.isNotEmpty() }?.let { links ->
                messageKefuLinks.visibility = View.VISIBLE
                // Cleared before `createLinkView` appends rows, because that method only ever adds
                // to this container.
                messageKefuLinks.removeAllViews()

                // A link with both text and title empty gets no row. The title is preferred, so
                // title "A" with text "B" shows "A", and title "" with text "B" shows "B".
                links.forEach { link ->
                    if (!TextUtils.isEmpty(link.text) || !TextUtils.isEmpty(link.title)) {
                        val linkText = if (!TextUtils.isEmpty(link.title)) link.title else link.text
                        createLinkView(holder, linkText ?: "").setOnClickListener {
                            // The message is marked read and the list redrawn before the link is
                            // followed, so the read state is updated even if navigation opens a
                            // new screen.
                            if (!entity.isRead) {
                                mListViewModel.markMessageRead(entity.id)
                                //刷新UI
                                notifyDataSetChanged()
                            }
                            // Navigation comes before the analytics calls. The two tracked message
                            // types log under different labels, and any other type logs nothing.
                            handleLinkClick(link)

                            if ("求加速回复" == entity.type) {
                                StatisticsTracker.logMessageClick("", "", "", "", mGameId, mGameName, mType, "求加速版本")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                            } else if ("求版本回复" == entity.type) {
                                StatisticsTracker.logMessageClick("", "", "", "", mGameId, mGameName, mType, "投票")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "投票")
                            }
                        }
                    }
                }
            } ?: entity.links?.takeIf { it.isNotEmpty() }?.let { links ->
                messageKefuLinks.visibility = View.VISIBLE
                // Same clearing rule as the `newLinks` branch above.
                messageKefuLinks.removeAllViews()

                links.forEach { link ->
                    if (!(TextUtils.isEmpty(link.qq) && TextUtils.isEmpty(link.link) && TextUtils.isEmpty(link.url) && "7moor" != link.type && "个人主页" != link.type)) {
                        // Legacy links use only `text` as the label, and a null text gives an
                        // empty row that can still be clicked.
                        val linkText = link.text ?: ""
                        createLinkView(holder, linkText).setOnClickListener {
                            if (!entity.isRead) {
                                mListViewModel.markMessageRead(entity.id)
                                //刷新UI
                                notifyDataSetChanged()
                            }
                            // Legacy links take the separate `MessageLinkEntity` dispatcher, which
                            // uses the Chinese type names.
                            handleMessageLinkClick(link)

                            if ("求加速回复" == entity.type) {
                                // Unlike the `newLinks` path, these events log the link's `link`
                                // field as the message id, or "" when it is null.
                                val messageId = link.link ?: ""
                                StatisticsTracker.logMessageClick("", "", messageId, "", mGameId, mGameName, mType, "求加速版本")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                            } else if ("求版本回复" == entity.type) {
                                val messageId = link.link ?: ""
                                StatisticsTracker.logMessageClick("", "", messageId, "", mGameId, mGameName, mType, "投票")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "投票")
                            }
                        }
                    }
                }
            } ?: kotlin.run {
                // Reached only when `newLinks` and `links` are both null or empty.
                messageKefuLinks.visibility = View.GONE
            }

            // 客服信息
            val kefu = entity.serviceEntity
            // The default name is set first and only replaced when the service entity has a
            // non-empty name, so a recycled row never keeps the previous sender's name.
            messageKefuName.setText(R.string.kefu_default_name)
            kefu?.run {
                if (!TextUtils.isEmpty(name)) {
                    messageKefuName.text = name
                }

                // 图像
                ImageUtils.display(messageKefuIcon, icon)
            } ?: kotlin.run {
                // Without a service entity the bundled icon is shown instead of a remote one.
                ImageUtils.loadResImage(messageKefuIcon, R.drawable.message_kefu_icon)
            }

            // 认证标识
            kefu?.auth?.run {
                // The badge shows only when the service entity and its `auth` are both non-null.
                // Any other case hides it.
                ImageUtils.display(messageKefuBadge, icon)
                messageKefuBadge.visibility = View.VISIBLE
            } ?: kotlin.run {
                messageKefuBadge.visibility = View.GONE
            }

            // 时间绑定
            TheRouter.get(TimeFormatter::class.java)?.bindDuration(messageKefuTime, entity.time)

            // Sets the suggestion view again, this time with the "反馈原文：" prefix. Because it runs
            // last, this text and visibility are what the row shows.
            if (!TextUtils.isEmpty(entity.suggestion)) {   //feedback原文展示
                val feedback = StringBuffer()
                feedback.append("反馈原文：").append(entity.suggestion)
                messageKefuSuggestion.visibility = View.VISIBLE
                messageKefuSuggestion.text = feedback
            } else {
                messageKefuSuggestion.visibility = View.GONE
            }

            // 已读状态
            val isRead = entity.isRead
            // The unread dot is driven by the entity's flag, which `markMessageRead` updates
            // before the `notifyDataSetChanged` rebind.
            messageKefuUnread.visibility = if (isRead) View.GONE else View.VISIBLE

            // Set avatar/name click navigation to Kefu user home page
            val kefuForClick = kefu
            // The icon and name share one handler. Both do nothing when there is no service entity
            // or no `serviceRouter`.
            messageKefuIcon.setOnClickListener {
                kefuForClick?.run {
                    serviceRouter?.navigateToHome(mContext, id, mEntrance, "消息中心-系统")
                }
            }
            messageKefuName.setOnClickListener {
                kefuForClick?.run {
                    serviceRouter?.navigateToHome(mContext, id, mEntrance, "消息中心-系统")
                }
            }

            // The dialog confirm deletes by the entity id through the view model. Cancel does
            // nothing.
            root.setOnLongClickListener {
                DialogHelper.showSwappableDialog(
                        context = mContext,
                        title = "删除消息",
                        msg = "消息删除将不可恢复，确定删除吗？",
                        confirmText = "确定",
                        cancelText = "取消",
                        confirmCallback = { mListViewModel.deleteMessage(entity.id) },
                        cancelCallback = {},
                        false
                )
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Adds a theme-colored 12sp label to the holder's link container, with an 8dp top margin, and
     * returns it so the caller can attach a click. Callers must clear the container first, or rows
     * pile up across binds.
     */
    private fun createLinkView(holder: KeFuViewHolder, linkText: String): TextView {
        val linkView = TextView(mContext).apply {
            setTextColor(getColorWithContext(R.color.text_theme, mContext))
            textSize = 12F
            text = linkText
        }

        holder.binding.messageKefuLinks.addView(linkView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, dpToPxFloat(8F), 0, 0)
        })

        return linkView
    }

    /**
     * Fills a KeFu holder from a game message. This path never shows the suggestion, badge or
     * unread dot, and unlike the customer-service path, its link clicks do not mark anything read.
     */
    private fun bindGameMessage(holder: KeFuViewHolder, entity: MessageGameEntity) {
        holder.binding.run {
            messageKefuSuggestion.visibility = View.GONE
            messageKefuBadge.visibility = View.GONE
            messageKefuUnread.visibility = View.GONE
            entity.user?.run {
                // The name is set only when `user` is non-null. The icon falls back to the bundled
                // image.
                messageKefuName.text = name
                ImageUtils.display(messageKefuIcon, icon)
            } ?: kotlin.run {
                ImageUtils.loadResImage(messageKefuIcon, R.drawable.message_kefu_icon)
            }

            val linkAction = TextHelper.LinkAction(mContext, "消息中心-系统")
            // The body comes from `content.link.text`, parsed as HTML like the customer-service
            // body.
            messageKefuContent.text = Html.fromHtml(entity.content?.link?.text)
            messageKefuContent.setOnSpannableClickListener { linkAction.onValue(it) }

            // The server table appears only for the "game_server_opening" content type with a
            // non-empty server list. Any other case hides it.
            val isSpecialGame = entity.content?.type == "game_server_opening"
            if (isSpecialGame && entity.content?.serverList?.isNotEmpty() == true) {
                messageKefuServers.removeAllViews()
                messageKefuServers.visibility = View.VISIBLE
                // At most three rows are shown: a list of five servers shows the first three.
                val rows = if (entity.content!!.serverList.size > 3) entity.content!!.serverList.subList(0, 3) else entity.content!!.serverList
                rows.forEachIndexed { index, items ->
                    items.run {
                        val inflate = MessageLineItemBinding.inflate(mLayoutInflater, messageKefuServers, true)
                        // Each row is read by position: index 0 is the icon URL, 1 the title, 2
                        // the content. A row with fewer than three entries would fail here.
                        ImageUtils.display(inflate.lineIcon, this[0])
                        inflate.lineTitle.text = this[1]
                        inflate.lineContent.text = this[2]
                        val linearLayout = inflate.root
                        val layoutParams = inflate.root.layoutParams as ViewGroup.MarginLayoutParams
                        // Every row but the last gets a 10dp bottom gap. With three rows, indices
                        // 0 and 1 get 10dp and index 2 gets 0.
                        layoutParams.bottomMargin = if (index < rows.size - 1) dpToPxFloat(10F) else 0
                        linearLayout.layoutParams = layoutParams
                    }
                }
            } else {
                messageKefuServers.visibility = View.GONE
            }


            entity.content?.images?.takeIf { it.isNotEmpty() }?.let { imgs ->
                messageKefuImages.removeAllViews()
                messageKefuImages.visibility = View.VISIBLE
                // Same image grid as in `bindKefuMessage`. The list is read again from
                // `entity.content` but is the same `imgs` already checked as non-empty.
                entity.content?.images?.forEachIndexed { index, imgUrl ->
                    val simpleDraweeView = SimpleDraweeView(mContext)
                    val padding = dpToPxFloat(2F)
                    simpleDraweeView.setPadding(padding, padding, padding, padding)
                    val flexLp = FlexboxLayout.LayoutParams(imageSize, imageSize)
                    simpleDraweeView.layoutParams = flexLp
                    simpleDraweeView.setImageURI(imgUrl)
                    simpleDraweeView.setOnClickListener {
                        val router = TheRouter.build("/app/imageViewerActivity")
                        router.extras.putStringArrayList("urls", imgs as ArrayList<String>)
                        router.withInt("current", index).withString("entrance", "(消息中心-系统)").navigation()
                    }

                    val hierarchy = simpleDraweeView.hierarchy
                    hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(18F))
                    hierarchy.setPlaceholderImage(R.drawable.occupy)

                    messageKefuImages.addView(simpleDraweeView)
                }

                messageKefuImages.requestLayout()
            } ?: run {
                messageKefuImages.visibility = View.GONE
            }

            // 时间绑定
            TheRouter.get(TimeFormatter::class.java)?.bindDuration(messageKefuTime, entity.time.create)

            // Link rows follow the same title-over-text rule as `newLinks`, and go to
            // `handleLinkClick`.
            entity.links?.takeIf { it.isNotEmpty() }?.let { links ->
                messageKefuLinks.visibility = View.VISIBLE
                messageKefuLinks.removeAllViews()

                links.forEach { link ->
                    if (!TextUtils.isEmpty(link.text) || !TextUtils.isEmpty(link.title)) {
                        val linkText = if (!TextUtils.isEmpty(link.title)) link.title else link.text
                        createLinkView(holder, linkText ?: "").setOnClickListener {
                            handleLinkClick(link)

                            if ("求加速回复" == entity.type) {
                                StatisticsTracker.logMessageClick("", "", "", "", mGameId, mGameName, mType, "求加速版本")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "求加速版本")
                            } else if ("求版本回复" == entity.type) {
                                StatisticsTracker.logMessageClick("", "", "", "", mGameId, mGameName, mType, "投票")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "投票")
                            } else if (link.type == "game_server_calendar") {
                                StatisticsTracker.logMessageClick("", "", "", "", mGameId, mGameName, mType, "游戏开服日历")
                                SensorsBridge.trackMessageItemClick(mGameId, mGameName, mGameType, mType, "游戏开服日历")
                            }
                        }
                    }
                }
            } ?: kotlin.run {
                messageKefuLinks.visibility = View.GONE
            }

            // Same delete prompt as customer-service rows, keyed by the game message id.
            root.setOnLongClickListener {
                DialogHelper.showSwappableDialog(
                        context = mContext,
                        title = "删除消息",
                        msg = "消息删除将不可恢复，确定删除吗？",
                        confirmText = "确定",
                        cancelText = "取消",
                        confirmCallback = { mListViewModel.deleteMessage(entity.id) },
                        cancelCallback = {},
                        false
                )

                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Routes a legacy link by its Chinese type name. An empty type shows a failure toast. If any
     * of the three navigators is missing, it returns without feedback, even for types that would
     * not use it.
     */
    private fun handleMessageLinkClick(link: MessageLinkEntity) {
        val type = link.type
        if (TextUtils.isEmpty(type)) {
            ToastHelper.show(mContext, "数据请求失败")
            return
        }

        val router = serviceRouter
        val navHelper = communityNavigator
        val gameNav = webNavigator
        if (router == null || navHelper == null || gameNav == null) return

        when (type) {
            "QQ群" -> if (!TextUtils.isEmpty(link.key)) {
                router.navigateToQqGroup(mContext, link.key)
            }
            "QQ号" -> if (!TextUtils.isEmpty(link.qq)) {
                // The `QQ号` case passes the qq value to `navigateToCategory`. The `!!` is covered
                // by the isEmpty check just above.
                router.navigateToCategory(mContext, link.qq!!)
            }
            "7moor" -> if (mContext is Activity) {
                router.navigateToWebView(mContext, "https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=KFUIN_PLACEHOLDER&fid=457&key=QIDIAN_KEY_PLACEHOLDER&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true", mEntrance)
            }
            "web" -> if (!TextUtils.isEmpty(link.url)) {
                router.navigateToWebView(mContext, link.url!!, "(消息-公告)")
            }
            "新闻" -> if (!TextUtils.isEmpty(link.link)) {
                // Opens the news detail route with the link field as the news id.
                TheRouter.build("/activity/news_detail").withString("entrance", "(消息-公告)").withString("news_id", link.link).navigation()
            }
            "专题" -> {
                val handler = TheRouter.get(NotifyActionHandler::class.java)
                if (!TextUtils.isEmpty(link.link) && handler != null) {
                    handler.handleAction(mContext, link.link, null, false, "(消息-客服)")
                }
            }
            "游戏" -> if (!TextUtils.isEmpty(link.link)) {
                // Game links carry an exposure trail of message center, then game detail, into the
                // detail page.
                val gameExposureEvent = ExposureEvent.createEvent(null, listOf(ExposureSource("消息中心"), ExposureSource("游戏详情")))
                gameNav.openDetailPage(mContext, link.link ?: "", "消息中心", gameExposureEvent)
            }
            "游戏详情评论" -> if (!TextUtils.isEmpty(link.link)) {
                gameNav.openGameDetailById(mContext, link.link ?: "", "", true, false, false, false, null)
            }
            "视频" -> if (!TextUtils.isEmpty(link.link)) {
                router.navigateToVideoDetail(mContext, link.link!!, mEntrance, "系统_二级列表", "")
            }
            "光能记录" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "个人主页" -> {
                val userId = UserSession.getInstance().userId
                router.navigateToHome(mContext, userId, mEntrance, "(消息-客服)")
            }
            "问题" -> if (!TextUtils.isEmpty(link.link)) {
                TheRouter.build("/activity/question_detail").withString("questions_id", link.link).withString("entrance", mEntrance).withString("path", "(消息-客服)").navigation()
            }
            "抽奖中心" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "我的奖品" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "兑换商品" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "光能记录获取" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "光能记录使用" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "中奖订单详情" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "社区文章" -> {
                // Both community cases need a non-empty `link` and a non-null `community`, and do
                // nothing otherwise.
                val linkEntity = link.community
                if (!TextUtils.isEmpty(link.link) && linkEntity != null) {
                    router.navigateToCommunityArticle(mContext, link.link, linkEntity.id, mEntrance, "(消息-客服)", "")
                }
            }
            "社区专题" -> {
                val linkEntity = link.community
                if (!TextUtils.isEmpty(link.link) && linkEntity != null) {
                    navHelper.openCommunityPage(mContext, linkEntity, link.link!!, mEntrance, "(消息-客服)")
                }
            }
            "安利墙评论" -> if (!TextUtils.isEmpty(link.link)) {
                router.navigateToBravimex(mContext, link.link, mEntrance, "(消息-客服)")
            }
            "回答" -> if (!TextUtils.isEmpty(link.link)) {
                router.navigateToAnswerDetail(mContext, link.link!!, mEntrance, "(消息-客服)")
            }
            "订单中心" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "订单详情" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            else -> {
                val community = LinkEntity()
                community.type = link.type
                if (!TextUtils.isEmpty(link.link)) {
                    community.link = link.link
                }
                if (!TextUtils.isEmpty(link.url)) {
                    community.link = link.url
                }
                if (!TextUtils.isEmpty(link.text)) {
                    community.text = link.text
                }
                community.community = link.community
                navHelper.openLinkPage(mContext, community, mEntrance, "(消息-客服)")
            }
        }
    }

    /**
     * Routes a `LinkEntity` by its English type. It needs only the router and the community
     * navigator. An empty type shows a failure toast.
     */
    private fun handleLinkClick(community: LinkEntity) {
        val type = community.type
        if (TextUtils.isEmpty(type)) {
            ToastHelper.show(mContext, "数据请求失败")
            return
        }

        val router = serviceRouter
        val navHelper = communityNavigator
        if (router == null || navHelper == null) return

        when (type) {
            "raffle_prize" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "raffle_center" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "qidian", "7moor" -> {
                val weblink = "https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=KFUIN_PLACEHOLDER&fid=457&key=QIDIAN_KEY_PLACEHOLDER&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true"
                router.navigateToWebView(mContext, weblink, mEntrance)
            }
            "energy_record_get" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "game_comment_detail" -> {
                val exposureSources = ArrayList<ExposureSource>()
                exposureSources.add(ExposureSource("消息中心", ""))
                // The exposure source list is passed to the reply screen as a JSON string, along
                // with the game and comment ids taken from the link.
                TheRouter.build("/activity/rating_reply_activity")
                        .withString("game_id", community.gameId)
                        .withString("commentId", community.commentId)
                        .withString("exposure_source", JsonUtils.toJson(exposureSources))
                        .withString("entrance", "消息中心-系统消息")
                        .navigation()
            }
            "energy_record_cost" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "home" -> {
                val userId = UserSession.getInstance().userId
                router.navigateToHome(mContext, userId, mEntrance, "(消息-客服)")
            }
            "energy_record" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "order_center" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "order_detail" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "exchange_commodity" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            "win_order_detail" -> ToastUtils2.show("功能已下线，详情请咨询客服")
            else -> {
                // Only the "游戏" and "game" types get an exposure event. Every other unknown type
                // passes null to `directToLinkPage`.
                val gameExposureEvent = if (type == "游戏" || type == "game") {
                    ExposureEvent.createEvent(null, listOf(ExposureSource("消息中心"), ExposureSource("游戏详情")))
                } else {
                    null
                }
                navHelper.directToLinkPage(mContext, community, mEntrance, "消息中心", gameExposureEvent)
            }
        }
    }
}
