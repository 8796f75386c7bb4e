/*
 * Binds a mutable list of games to 76dp-high cards in a RecyclerView. Each card gets download
 * button state, a click that opens the detail page and a long press that opens a dislike popup.
 * The adapter keeps the ArrayList it was given, or the one passed to updateList, and changes it in
 * place: a successful dislike removes the entity from that list. The popup is an overlay inflated
 * into the activity's decor view and filled with reason tags, then placed above or below the card
 * after a post. Outside download and package events are mapped back to item positions by
 * onPackageChanged and onGameStatusChanged.
 */
package com.gh.gamecenter.home.discovercard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.ioToMainSingleTransformer
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.toJsonRequestBodyObject
import com.gh.gamecenter.databinding.DiscoveryGameItemBinding
import com.gh.gamecenter.databinding.LayoutPopupDiscoveryDislikeBinding
import discovery.DiscoveryAdapter.GameViewHolder as DiscoveryGameViewHolder
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.android.flexbox.FlexboxLayout
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import helper.DownloadHelper
import java.io.IOException
import constants.DislikeConstants
import toast.ToastUtils
import ua0.g0_2
import com.gh.download.DownloadEntity

/**
 * mEntrance is built into the entrance strings for detail launches and download buttons, followed
 * by the item position in brackets.
 */
class DiscoverCardGameAdapter(
    context: Context,
    private val mEntrance: String,
    private var mList: ArrayList<GameEntity>
) : BaseRecyclerAdapter<DiscoveryGameViewHolder>(context) {

    // 记录当前 list 快照，用于 updateList 区分全量更新和局部更新
    private var listSignature: Pair<Int, String>? = null

    init {
        // 构造时记录初始列表快照
        val signature = mList.fold("") { acc, it -> acc + it.getGameId() }
        if (signature.isNotEmpty()) {
            listSignature = Pair(mList.size, signature)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * 更新列表数据：
     * - 列表长度未变但游戏清单变化时，刷新全部位置；
     * - 列表长度与清单均未变时，不刷新；
     * - 其他情况（无快照、长度变化）全量刷新。
     */
    fun updateList(update: ArrayList<GameEntity>) {
        val signature = update.fold("") { acc, g -> acc + g.getGameId() }
        mList = update
        val prev = listSignature
        // Example: the previous snapshot is (3, "abc") and the new ids a, b, d give (3, "abd").
        // The size is the same but the ids differ, so all 3 positions are rebound. The same size
        // with the same ids sends no notification, even if other fields of the entities changed.
        if (prev != null && prev.first == update.size && prev.second != signature) {
            notifyItemRangeChanged(0, itemCount)
        } else if (prev == null || prev.first != update.size) {
            // Reached when there is no earlier snapshot or the item count changed.
            notifyDataSetChanged()
        }
        // The snapshot is stored on every call, unlike init, including for an empty list.
        listSignature = Pair(update.size, signature)
    }


    override fun onBindViewHolder(holder: DiscoveryGameViewHolder, position: Int) {
        val gameEntity = mList[position]
        // Example with SPAN_COUNT 3: with 6 items the threshold is 3, so positions 3 to 5 count as
        // last. With 7 items the threshold is 6, so only position 6 does.
        val isLastCol = position >= if (itemCount % SPAN_COUNT == 0) {
            itemCount - SPAN_COUNT
        } else {
            itemCount - itemCount % SPAN_COUNT
        }

        // 最后一列卡片加宽并增加右侧内边距
        val width = mContext.resources.displayMetrics.widthPixels
        if (!isLastCol) {
            // Normal cards are screen width minus 58dp with left padding only. Last cards are
            // screen width minus 44dp with 14dp padding on both sides.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(width - 58F.dpToPx(), 76F.dpToPx())
            holder.itemView.setPadding(14F.dpToPx(), 0, 0, 0)
        } else {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(width - 44F.dpToPx(), 76F.dpToPx())
            holder.itemView.setPadding(14F.dpToPx(), 0, 14F.dpToPx(), 0)
        }

        DownloadHelper.bindDownloadStatus(mContext, gameEntity, holder, "star")
        holder.bind(gameEntity)

        // Holders are recycled, so the background is reset on every bind.
        holder.itemView.setBackgroundColor(getColorByIdWithContext(R.color.transparent, mContext))

        // 绑定游戏详情点击事件
        holder.itemView.setOnClickListener { v ->
            onItemClick(gameEntity, position, v)
        }

        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener { v ->
            onItemLongClick(holder, gameEntity, v)
        }

        // 绑定下载按钮
        val target = holder.binding.downloadBtn
        // The position in this string is the one at bind time.
        val entrance = "(${mEntrance}-发现页卡片[$position])"
        val trace = "$mEntrance:${gameEntity.getName()}"
        DownloadHelper.bindDownloadButton(
            mContext,
            target,
            gameEntity,
            position,
            this,
            entrance,
            trace = trace,
            trackingInfo = gameEntity.trackingInfo
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoveryGameViewHolder {
        val binding = DiscoveryGameItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return DiscoveryGameViewHolder(binding)
    }

    private fun onItemLongClick(holder: DiscoveryGameViewHolder, gameEntity: GameEntity, v: View): Boolean {
        showDislikePopup(holder.itemView, gameEntity)
        return true
    }

    private fun onItemClick(
        gameEntity: GameEntity,
        position: Int,
        anchorView: View,
    ) {
        GameDetailActivity.launch(
            mContext,
            gameEntity,
            "($mEntrance-发现页卡片[$position])",
            gameEntity.trackingInfo
        )
    }

    @SuppressLint("CheckResult")
    fun showDislikePopup(anchorView: View, gameEntity: GameEntity) {
        // The adapter's context must be an Activity, or this cast throws.
        val activity = mContext as Activity
        // If the decor view is not a FrameLayout, rootLayout is null and every later removeView
        // call does nothing.
        val rootLayout = activity.window.decorView as? FrameLayout
        val binding = LayoutPopupDiscoveryDislikeBinding.inflate(
            LayoutInflater.from(mContext), rootLayout, true
        )

        // 初始化反馈标签
        binding.reasonContainer.removeAllViews()
        // Each reason becomes one tag, and the tag's own text is sent as the reason.
        DislikeConstants.FEEDBACK_REASON_LIST.forEach { reason ->
            val textView = createReasonView(reason)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            binding.reasonContainer.addView(textView, layoutParams)

            textView.setOnClickListener {
                onDislikeOptionClick(gameEntity, textView, rootLayout, binding, it)
            }
        }

        // 设置点击监听（移除弹窗）
        binding.root.setOnClickListener { v ->
            removeFromLayout(rootLayout, v)
        }

        // 测量并定位弹窗
        binding.contentView.visibility = View.INVISIBLE
        // The content stays invisible until after the layout pass, so it never shows a frame at
        // its default spot before being positioned.
        binding.contentView.post { positionPopup(anchorView, binding) }
    }

    /**
     * 处理 dislike 选项点击
     */
    private fun onDislikeOptionClick(
        gameEntity: GameEntity,
        reasonTextView: TextView,
        rootLayout: FrameLayout?,
        binding: LayoutPopupDiscoveryDislikeBinding,
        it: View,
    ) {
        // The index is looked up from the current list rather than taken from the bind position.
        // Nothing is sent if the entity is already gone, for example after updateList replaced the
        // list.
        val position = mList.indexOf(gameEntity)
        if (position < 0) return
        val gameId = gameEntity.getGameId()
        val reason = reasonTextView.text.toString()
        val reportType = gameEntity.dislikeType ?: ""

        submitDislike(gameId, reason, reportType) {
            // The index is looked up again because the list can change while the request is in
            // flight.
            val index = mList.indexOf(gameEntity)
            if (index >= 0) {
                mList.removeAt(index)
                notifyItemRemoved(index)
            }
            // The overlay is removed only on success. On failure it stays open and another reason
            // can be tapped.
            rootLayout?.removeView(binding.root)
            ToastUtils.showToast(
                "已根据你的偏好优化推荐机制~",
                gravity = Gravity.CENTER
            )
        }
    }

    @SuppressLint("CheckResult")
    fun submitDislike(
        gameId: String,
        reasonText: String,
        dislikeType: String,
        callback: () -> Unit
    ) {
        // The request body carries the tag text and the entity's dislikeType, which becomes an
        // empty string when null.
        val params = mapOf(
            "reason" to reasonText,
            "type" to dislikeType,
        )

        // The callback runs only from onSuccess. onFailure shows a toast and leaves both the list
        // and the popup unchanged.
        RetrofitManager.getInstance().api.dislikeGame(
            gameId,
            params.toJsonRequestBodyObject()
        ).compose(ioToMainSingleTransformer())
            .subscribe(object : BiResponse<g0_2>() {
                override fun onSuccess(data: g0_2) {
                    callback.invoke()
                }

                @Throws(IOException::class)
                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    ToastUtils.show("反馈失败")
                }
            })
    }

    /**
     * 创建反馈原因标签View
     */
    fun createReasonView(text: String): TextView {
        return TextView(mContext).apply {
            // Tags are 32dp high with 12dp horizontal padding and are wrapped by the
            // FlexboxLayout.
            height = 32F.dpToPx()
            this.text = text
            textSize = 12f
            includeFontPadding = false
            setTextColor(getColorByIdWithContext(R.color.text_secondary, mContext))
            gravity = Gravity.CENTER
            setPadding(12F.dpToPx(), 0F.dpToPx(), 12F.dpToPx(), 0F.dpToPx())
            background = getDrawableByIdWithContext(R.drawable.popup_dislike_item_bg, mContext)
        }
    }

    fun calculatePopupPosition(
        anchorView: View,
        popupView: View,
        yOffset: Int = 0
    ): Pair<IntArray, Boolean> {
        val position = IntArray(2)
        val anchorLoc = IntArray(2)
        // Window coordinates are used, which matches placing the popup inside the decor view.
        anchorView.getLocationInWindow(anchorLoc)

        val anchorHeight = anchorView.height
        val screenHeight = anchorView.context.resources.displayMetrics.heightPixels

        // 测量弹窗大小
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popupView.width
        val popupHeight = popupView.height

        // 判断是否显示在上方
        val spaceBelow = screenHeight - anchorLoc[1] - anchorHeight
        // Example: screen height 2000, anchor y 1700, anchor height 200 and popup height 300 give
        // spaceBelow 100. That is less than 300, so the popup goes above.
        val showAbove = spaceBelow < popupHeight

        // 计算 Y 坐标
        position[1] = if (showAbove) {
            // yOffset moves the popup toward the anchor on both sides: it is added when above and
            // subtracted when below.
            anchorLoc[1] - popupHeight + yOffset
        } else {
            anchorLoc[1] + anchorHeight - yOffset
        }

        position[0] = (anchorLoc[0] - popupWidth + anchorView.width) / 2

        return Pair(position, showAbove)
    }

    /**
     * 定位弹窗并显示
     */
    private fun positionPopup(
        anchorView: View,
        binding: LayoutPopupDiscoveryDislikeBinding
    ) {
        // 36dp pulls the popup this far back over the card, from whichever side it is on.
        val yOffset = 36F.dpToPx()
        val (position, showAbove) = calculatePopupPosition(
            anchorView = anchorView,
            popupView = binding.contentView,
            yOffset = yOffset
        )

        val popupLayoutParams = binding.contentView.layoutParams as RelativeLayout.LayoutParams
        // Only the vertical coordinate is applied, as the top margin in the RelativeLayout.
        popupLayoutParams.topMargin = position[1]
        binding.contentView.layoutParams = popupLayoutParams

        // 切换箭头显示
        binding.anchorUpIv.setViewGoneOrVisible(showAbove)
        binding.anchorDownIv.setViewGoneOrVisible(!showAbove)
        binding.contentView.visibility = View.VISIBLE
    }

    /**
     * 从布局中移除弹窗
     */
    private fun removeFromLayout(rootLayout: FrameLayout?, v: View) {
        // The listener is set on binding.root, so v is the whole overlay and any tap that reaches
        // it closes the popup.
        rootLayout?.removeView(v)
    }

    /**
     * 刷新包含该包名的游戏条目
     */
    fun onPackageChanged(packageName: String) {
        // The return leaves the whole function, so only the first item that has an apk with this
        // package name is refreshed.
        mList.forEachIndexed { index, gameEntity ->
            gameEntity.apks.forEach { apk ->
                if (apk.packageName == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }


    /**
     * 根据游戏Id刷新对应条目，entity 为空时全量刷新
     */
    fun onGameStatusChanged(entity: DownloadEntity?) {
        // A null entity rebinds every item.
        if (entity == null) {
            notifyDataSetChanged()
        } else {
            // Unlike onPackageChanged, every item with a matching game id is refreshed, not just
            // the first.
            mList.forEachIndexed { index, gameEntity ->
                if (entity.gameId == gameEntity.getGameId()) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        /**
         * In onBindViewHolder this value decides how many trailing positions get the wider
         * last-card layout.
         */
        const val SPAN_COUNT = 3
    }
}
