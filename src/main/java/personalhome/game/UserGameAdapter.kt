/*
 * Shows a user's played games in a list with a footer row, each row with a download button and
 * optional play time. setData indexes every game under a key built from its id, package names and
 * position. The download event methods search those keys to find the rows to update, change the
 * game's downloadMap and redraw only those rows. The footer row is bound with the
 * PlayedGameViewModel so it can show loading and retry states.
 */
package personalhome.game

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.utils.NumberFormatter
import app.utils.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.download.DownloadEntity
import gamehelper.PlatformManager
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder
import mygame.PlayedGameViewModel
import java.util.HashMap

class UserGameAdapter(context: Context, private val mViewModel: PlayedGameViewModel) : BaseListAdapter<GameEntity>(context) {

    /**
     * Maps a key made of the game id, every package name and the list position to that position.
     * Download events find rows by substring match on these keys. setData rebuilds the map for
     * each new list.
     */
    val mIndexByKey = HashMap<String, Int>()
    /**
     * Page label, wrapped in parentheses, passed as the source to the download button setup and to
     * the game detail launch.
     */
    private val mPageTag = "个人主页-游戏-玩过"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                // Padding is set on every bind because recycled rows may have been laid out with
                // other values.
                holder.binding.root.updatePadding(
                    left = 16F.dpToPxFloat(),
                    right = 16F.dpToPxFloat(),
                    top = 8F.dpToPxFloat(),
                    bottom = 8F.dpToPxFloat()
                )

                val item = mData[position]
                holder.bindWithBriefStyle(item)
                holder.bindServerType(item)

                holder.binding.subtitleText.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    setTextColor(R.color.text_secondary.getColorWithContext(mContext))
                }
                // 游戏时长
                if (item.playedTime == 0L) {
                    // Posted so it runs after layout, since adjustPlayTimeMargins reads the
                    // measured subtitle height, which is not known yet during binding.
                    holder.binding.subtitleText.post {
                        adjustPlayTimeMargins(holder.binding) // 没有游戏时长，只调整边距
                    }
                    holder.binding.playTimeContainer.isVisible = false
                } else { // 有游戏时长，调整边距 + 添加游戏时长 TextView
                    // Both branches set the margin and spacer height because a recycled row may
                    // still hold the other branch's values.
                    holder.binding.subtitleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 5F.dpToPxFloat()
                    }
                    holder.binding.spacer.updateLayoutParams {
                        height = 28F.dpToPxFloat()
                    }
                    holder.binding.playTimeContainer.isVisible = true
                    // Cleared first because rows are reused; without this each rebind would add
                    // another play time TextView.
                    holder.binding.playTimeContainer.removeAllViews()
                    holder.binding.playTimeContainer.addView(TextView(mContext).apply {
                        isSingleLine = true
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        setTextColor(R.color.text_secondary.getColorWithContext(mContext))
                        text = "游戏时长 ${NumberFormatter.formatDuration(item.playedTime)}"
                    })
                }

                // The callback redraws this row through the adapter when the download state
                // changes.
                DownloadItemUtils.setupDownloadButton(mContext, holder.binding.downloadBtn, item, "($mPageTag)", StringUtils.buildString(mPageTag, ":", item.name)) {
                    DownloadItemUtils.notifyAdapterItem(holder, this@UserGameAdapter)
                }
                DownloadItemUtils.bindHolderWithFlag(mContext, item, GameItemHolder(holder.binding), true)

                holder.itemView.setOnClickListener {
                    openGameDetail(this, item, it)
                }
            }

            is ProgressStateView -> {
                holder.setRetryState(mViewModel, gameAcctDetail, clientType, showFooter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 2, in practice the 101 from getItemViewType, creates the footer row.
        return if (viewType == 2) {
            GameItemViewHolder(GameItemBinding.inflate(mInflater, parent, false))
        } else {
            ProgressStateView(mInflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    override fun setData(data: MutableList<GameEntity>?) {
        // Cleared first so positions from an earlier list are never matched; null data leaves the
        // map empty.
        mIndexByKey.clear()
        data?.let {
            for (i in it.indices) {
                val game = it[i]

                // 第一个安装包带版本信息时记录平台名称
                if (game.apkList.size > 0) {
                    // The platform name is set only when the first package has a non-empty version
                    // value; later packages are not checked.
                    if (!game.apkList[0].ghVersionValue.isNullOrEmpty()) {
                        game.platformName =
                            PlatformManager.getInstance(mContext).getPlatformName(game.apkList[0].platformOrDefault)
                    }
                }

                // 索引键由游戏 id、各安装包包名和位置组成
                val key = StringBuilder(game.gameId)
                for (apk in game.apkList) {
                    key.append(apk.packageNameText)
                }
                // For example, game id "g1" with packages "a.b" and "c.d" at position 3 gives the
                // key "g1a.bc.d3".
                key.append(i)
                mIndexByKey[key.toString()] = i
            }
        }
        super.setData(data)
    }

    fun onDownloadStatus(status: EBDownloadStatus) {
        for (key in mIndexByKey.keys) {
            // A key matches when it contains both the package name and the game id; every matching
            // row is updated, not just the first.
            if (key.contains(status.packageName) && key.contains(status.gameId)) {
                val index = mIndexByKey[key]
                // The bounds check skips keys whose position is past the end of the current data.
                if (index != null && mData != null && index < mData.size) {
                    // Removing the platform entry clears the stored download progress, so the row
                    // shows no active download after it is redrawn.
                    mData[index].downloadMap.remove(status.platform)
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun onDownloadProgress(download: DownloadEntity) {
        for (key in mIndexByKey.keys) {
            if (download.packageName != null && download.gameId != null) {
                if (key.contains(download.packageName) && key.contains(download.gameId)) {
                    val index = mIndexByKey[key]
                    if (index != null && mData != null && index < mData.size) {
                        // Stores the newest download entity for its platform, and the redraw shows
                        // the new progress.
                        mData[index].downloadMap[download.platform] = download
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun adjustPlayTimeMargins(binding: GameItemBinding) {
        binding.subtitleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = 8F.dpToPxFloat()
        }
        binding.spacer.updateLayoutParams {
            // The spacer becomes the subtitle height plus 8dp, so it is only correct after the
            // subtitle has been measured.
            height = binding.subtitleText.height + 8F.dpToPxFloat()
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list gives 0 rows, so the footer appears only when there is at least
        // one game.
        return if (mData != null && mData.isNotEmpty()) {
            mData.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; for example, 3 games give 4 rows and position 3
        // gets type 101.
        return if (position == itemCount - 1) {
            101
        } else {
            2
        }
    }

    private fun openGameDetail(adapter: UserGameAdapter, entity: GameEntity, view: View) {
        GameDetailActivity.launcher.launch(
            adapter.mContext,
            entity.gameId,
            "(${adapter.mPageTag})"
        )
    }
}
