package com.gh.gamecenter.message.view.message

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.message.databinding.ItemSortedMessageBinding
import com.gh.gamecenter.message.entity.SortedMessageEntity
import com.gh.gamecenter.R
import com.gh.common.util.EntranceUtils
import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import app.install.GameItemViewHolder
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import com.therouter.TheRouter
import com.gh.gamecenter.message.view.message.SortedMessageListFragment
import app.navigation.TimeFormatter
import tracking.MessageTracker
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf

class SortedMessageListAdapter(context: Context, private val mViewModel: SortedMessageListViewModel, private val mEntrance: String) : BaseListAdapter<SortedMessageEntity>(context) {

    companion object {

        const val GAME = "game"

        const val BBS = "bbs"

        const val ANNOUNCEMENT = "announcement"

        const val SYSTEM = "system"

        const val USER = "user"

        const val SERVICE = "service"
    }

    private val categoryResMap = mapOf(
        SYSTEM to R.drawable.ic_message_system,
        USER to R.drawable.ic_message_user,
        ANNOUNCEMENT to R.drawable.ic_message_announcement,
        SERVICE to R.drawable.ic_message_service
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            val footerView = inflater.inflate(R.layout.item_footer, parent, false)
            ProgressStateView(footerView)
        } else {
            val binding = ItemSortedMessageBinding.inflate(layoutInflaterOf(parent), parent, false)
            SortedMessageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortedMessageViewHolder) {
            // The footer position, or a position past the list after it shrinks, has no entity, so
            // binding stops here.
            val entity = items.getOrNull(position) ?: return // 没有数据，直接返回

            holder.binding.root.background = getDrawableWithContext(
                if (entity.setting.isTop) R.drawable.bg_item_top else R.drawable.bg_item_default, mContext)

            holder.binding.divider.setBackgroundColor(
                getColorWithContext(R.color.divider, mContext))
            holder.binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            holder.binding.contentTv.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
            holder.binding.timeTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
            holder.binding.hintTv.background = getDrawableWithContext(R.drawable.bg_unread_count, mContext)
            holder.binding.ovalHint.background = getDrawableWithContext(R.drawable.bg_unread_dot, mContext)

            // 绑定标题、头像和副标题
            holder.binding.titleTv.text = entity.name

            // The built-in icon is used only for a type in categoryResMap with an empty icon. GAME
            // and BBS are not mapped, so they always load entity.icon as a URL.
            if (categoryResMap[entity.type] != null && entity.icon.isEmpty()) {
                // 内置图片资源，按照 type 区分
                ImageUtils.loadResImage(holder.binding.iconIv, categoryResMap[entity.type])
            } else {
                // 后台返回图片链接
                ImageUtils.display(holder.binding.iconIv, entity.icon)
            }

            // 只有游戏类会话需要带游戏信息
            if (entity.type == GAME && entity.game != null) {
                GameItemViewHolder.bindSubtitleFull(entity.game!!.toGameEntity(), holder.binding.gameSubtitleTv)
            } else {
                holder.binding.gameSubtitleTv.visibility = View.GONE
            }

            val timeFormatter = TheRouter.get(TimeFormatter::class.java)
            // 绑定副标题和时间
            val latestContent = entity.latestContent
            if (latestContent != null) {
                // A time of zero or less shows empty text instead of a formatted duration.
                if (latestContent.time <= 0) {
                    holder.binding.timeTv.text = ""
                } else {
                    holder.binding.timeTv.text = timeFormatter?.formatDuration(latestContent.time)
                }
            }
            holder.binding.contentTv.text = entity.latestContent?.text

            // 绑定未读数/未读红点
            holder.binding.hintTv.visibility = if (!entity.setting.isDoNotDisturb && entity.unread > 0) View.VISIBLE else View.GONE
            // Counts 0 to 99 are shown as they are. Anything from 100 up shows "99+".
            holder.binding.hintTv.text = if (entity.unread < 100) entity.unread.toString() else "99+"
            holder.binding.hintTv.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
            // At most one indicator shows. With do-not-disturb off, unread sessions get the count
            // badge. With it on, they get the dot, and read sessions get the do-not-disturb icon.
            holder.binding.ovalHint.visibility = if (entity.setting.isDoNotDisturb && entity.unread > 0) View.VISIBLE else View.GONE

            // 免打扰且没有未读时显示免打扰图标
            holder.binding.doNotDisturbIv.visibility = if (entity.setting.isDoNotDisturb && entity.unread == 0) View.VISIBLE else View.GONE

            // 处理副标题文字位移偏移量
            val constraintSet = ConstraintSet()
            // Starts from the row's current constraints and drops contentTv's end link, because a
            // recycled row may still point at a different indicator.
            constraintSet.clone(holder.binding.root)
            constraintSet.clear(holder.binding.contentTv.id, ConstraintSet.END)

            // The dot wins over the count badge. When neither is visible, contentTv ends at
            // doNotDisturbIv, even when that view is gone.
            val toId = when {
                holder.binding.ovalHint.visibility == View.VISIBLE -> {
                    holder.binding.ovalHint.id
                }
                holder.binding.hintTv.visibility == View.VISIBLE -> {
                    holder.binding.hintTv.id
                }
                else -> {
                    holder.binding.doNotDisturbIv.id
                }
            }

            // Keeps a 16dp gap between contentTv and the chosen indicator.
            constraintSet.connect(holder.binding.contentTv.id, ConstraintSet.END, toId, ConstraintSet.START, dpToPxFloat(16f))
            constraintSet.applyTo(holder.binding.root)

            // 设置点击事件
            var gameId = ""
            var gameName = ""
            var categoryChinese = ""
            if (entity.type == GAME) {
                gameId = entity.game?.id ?: ""
                gameName = entity.game?.baseName ?: ""
                categoryChinese = entity.game?.categoryName ?: ""
            }

            holder.binding.root.setOnClickListener {
                // position + 1 gives the 1-based rank recorded for tracking, taken from the
                // position at bind time.
                MessageTracker.logSessionAction(mEntrance, entity.name, gameId, gameName, position + 1, entity.setting.isTop, entity.unread, "点击进入消息列表")
                SensorsBridge.trackMessageSessionClick(gameId, gameName, categoryChinese, entity.name)
                // A read request is sent only when there are unread messages.
                if (entity.unread > 0) {
                    mViewModel.markRead(position, entity.id)
                }

                mContext.startActivity(MessageListActivity.companion.newIntent(mContext, entity.type, entity.name, gameId, gameName, categoryChinese, EntranceUtils.mergeEntranceAndPath(mEntrance, "二级列表")))
            }

            holder.binding.root.setOnLongClickListener {
                // The action dialog needs an AppCompatActivity. With any other context, the long
                // press is still consumed but nothing opens.
                if (mContext is AppCompatActivity) {
                    MessageTracker.logSessionAction(mEntrance, entity.name, gameId, gameName, position + 1, entity.setting.isTop, entity.unread, "长按更多")
                    SortedMessageActionDialog.companion.show(mContext as AppCompatActivity, position, entity, mEntrance, SortedMessageListFragment::class.java.name)
                }
                true
            }
        }

        if (holder is ProgressStateView) {
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, isLoading, isNetworkError, isOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_footer))
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            lp.height = DisplayUtils.dpToPx(48f)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = lp
        }
    }

    /**
     * An empty list yields 0, so no footer row appears. Otherwise one extra row is added for the
     * footer: 5 sessions give 6 rows, and position 5 is the footer.
     */
    override fun getItemCount(): Int {
        return items.size.let {
            if (it == 0) {
                return 0
            }
            it + 1
        }
    }

    override fun areItemsTheSame(oldItem: SortedMessageEntity?, newItem: SortedMessageEntity?): Boolean {
        return oldItem?.id == newItem?.id
    }

    /**
     * Changes to title, icon or game are not compared, so on their own they do not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: SortedMessageEntity?, newItem: SortedMessageEntity?): Boolean {
        return oldItem?.id == newItem?.id
                && oldItem?.unread == newItem?.unread
                && oldItem?.setting == newItem?.setting
                && oldItem?.latestContent == newItem?.latestContent
    }

    // 最后一项为底部加载状态
    override fun getItemViewType(position: Int): Int {
        // 101 marks the footer row and 100 a session row. onCreateViewHolder relies on 101 to
        // build the footer.
        return if (position == items.size) 101 else 100
    }

    class SortedMessageViewHolder(val binding: ItemSortedMessageBinding) : ItemViewHolder<Any?>(binding.root)
}
