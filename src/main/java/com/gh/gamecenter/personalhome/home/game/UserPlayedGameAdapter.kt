/*
 * Shows a user's played games in a list that ends with one footer row, which the view model drives
 * for loading, error and end-of-list states. Each game row reuses the shared game item layout,
 * restyles its time row, shows a formatted play duration only when it is nonzero, and wires the
 * download button and the detail-page click. setListData rebuilds keyIndexMap before passing the
 * list to the base adapter. removeDownloadedPlatform and addDownloadPlatform use that map to find
 * rows hit by a download event, edit that game's entryMap and refresh only those rows.
 */
package com.gh.gamecenter.personalhome.home.game

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import viewholder.GameItemHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.mygame.PlayedGameViewModel
import com.gh.download.DownloadEntity
import app.utils.NumberFormatter
import ma.SearchLogFormatter
import app.analytics.DownloadItemUtils
import com.gh.common.util.PlatformUtils

/**
 * mViewModel is used only by the footer row's bindWithRetry.
 */
class UserPlayedGameAdapter(context: Context, private val mViewModel: PlayedGameViewModel) :
    ListAdapter<GameEntity>(context) {

    private val sourceTag = "个人主页-游戏-玩过"

    /**
     * Maps the game id, then every apk package name, then the row index, to that row index; id
     * "g1" with packages "a.b" and "c.d" at row 3 gives key "g1a.bc.d3" -> 3, so the same game at
     * two rows still gets two keys.
     */
    private val keyIndexMap = hashMapOf<String, Int>()

    // 101: 底部加载项，2: 游戏项
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) {
        101
    } else {
        2
    }

    /**
     * A null or empty list shows no rows at all, not even a footer; five games give six rows, and
     * position 5 is the footer.
     */
    override fun getItemCount() = if (mEntityList.isNullOrEmpty()) {
        0
    } else {
        mEntityList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                // Padding is set on every bind because the shared item layout does not carry this
                // list's spacing.
                holder.binding.root.setPadding(16F.dpToPx(), 8F.dpToPx(), 16F.dpToPx(), 8F.dpToPx())
                val gameEntity = mEntityList[position]
                holder.bind(gameEntity, "", false, false)
                holder.updateServerType(gameEntity)

                /**
                 * 时间文本的字号与颜色
                 */

                holder.binding.tvTime.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    setTextColor(getColorByIdWithContext(R.color.text_111111, mContext))
                }

                /**
                 * 游戏时长为0时隐藏时长，不为0时展示游戏时长
                 */

                if (gameEntity.playedTime == 0L) {
                    // Posting defers alignment until after layout, when tvTime has a measured
                    // height for the label height to build on.
                    holder.binding.tvTime.post {
                        alignTimeRow(holder.binding)
                    }
                    holder.binding.layoutTime.visibility = View.GONE
                } else {
                    // These fixed values replace any values alignTimeRow left on a recycled holder
                    // that earlier showed a zero-duration game.
                    holder.binding.tvTime.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = 5F.dpToPx()
                        }
                    }
                    holder.binding.llDownloadIdLabel.apply {
                        layoutParams = layoutParams.apply {
                            height = 28F.dpToPx()
                        }
                    }
                    holder.binding.layoutTime.visibility = View.VISIBLE
                    // Clearing first keeps a reused holder from piling up one duration text view
                    // per bind.
                    holder.binding.layoutTime.removeAllViews()
                    TextView(mContext).apply {
                        isSingleLine = true
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        setTextColor(getColorByIdWithContext(R.color.text_111111, mContext))
                        text = "游戏时长 ${NumberFormatter.formatDuration(gameEntity.playedTime)}"
                        holder.binding.layoutTime.addView(this)
                    }
                }

                // 单项下载配置
                DownloadItemUtils.setupDownloadClick(
                    mContext,
                    holder.binding.downloadBtn,
                    gameEntity,
                    "($sourceTag)",
                    location = SearchLogFormatter.buildString(sourceTag, ":", gameEntity.name),
                    event = null,
                    refreshCallback = { notifyItemChanged(position) }
                )
                // The same binding is wrapped in a GameItemHolder so the download helper can work
                // on this row.
                DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(holder.binding))

                holder.itemView.setOnClickListener {
                    GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, "($sourceTag)")
                }
            }

            is FooterViewHolder -> holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 gets a game row; any other type, in practice 101, gets the footer.
        return if (viewType == 2) {
            val binding = GameItemBinding.inflate(mLayoutInflater, parent, false)
            GameItemViewHolder(binding)
        } else {
            val footerView = mLayoutInflater.inflate(R.layout.footer_view, parent, false)
            FooterViewHolder(footerView)
        }
    }

    override fun setListData(list: MutableList<GameEntity>?) {
        // Entries from the previous list are dropped even when the new list is null.
        keyIndexMap.clear()
        list?.let { gameEntities ->
            for (i in 0 until gameEntities.size) {
                val gameEntity = gameEntities[i]

                val list = gameEntity.apkList
                if (list.size > 0) {
                    val item = list[0]
                    // The platform name is only filled in when the first apk has a gh version (as the twin playedgame.PlayedGameAdapter does).
                    if (!item.ghVersion.isNullOrEmpty()) {
                        gameEntity.platformName = PlatformUtils.getInstance(mContext).getPlatformName(item.platform)
                    }
                }
                // The key is built from the game id and every package name so the download methods
                // can match rows by substring.
                var key = gameEntity.id
                for (item in gameEntity.apkList) {
                    key += item.packageName
                }
                keyIndexMap["$key$i"] = i
            }
        }
        // The base class gets the list only after the map is built, so both describe the same
        // positions.
        super.setListData(list)
    }

    /**
     * 对齐时间文本的位置
     */
    private fun alignTimeRow(binding: GameItemBinding) {
        // The label height follows the time text; if tvTime measures 40 px and 8 dp is 16 px, the
        // label becomes 56 px.
        binding.tvTime.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 8F.dpToPx()
            }
        }
        binding.llDownloadIdLabel.apply {
            layoutParams = layoutParams.apply {
                height = binding.tvTime.height + 8F.dpToPx()
            }
        }
    }

    /**
     * Returns the live map, not a copy, so callers see every later rebuild.
     */
    fun getKeyIndexMap(): HashMap<String, Int> {
        return keyIndexMap
    }

    /**
     * Every key containing both the event's package name and game id matches, so one event can
     * refresh several rows. A position at or past the list size is skipped, so a map that is out
     * of step with the list cannot index out of range.
     */
    fun removeDownloadedPlatform(status: EBDownloadStatus) {
        keyIndexMap.forEach {
            if (it.key.contains(status.packageName) && it.key.contains(status.gameId)) {
                val position = it.value
                mEntityList?.let { list ->
                    if (position < list.size) {
                        list[position].entryMap.remove(status.platform)
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * A download with a null package name or game id changes nothing. Otherwise it is stored under
     * its platform in each matching row's entryMap, replacing any earlier entry, and that row is
     * redrawn.
     */
    fun addDownloadPlatform(download: DownloadEntity) {
        val packageName = download.packageName
        val id = download.gameId
        keyIndexMap.forEach {
            if (packageName != null && id != null) {
                if (it.key.contains(packageName) && it.key.contains(id)) {
                    val position = it.value
                    mEntityList?.let { list ->
                        if (position < list.size) {
                            list[position].entryMap[download.platform] = download
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }
}
