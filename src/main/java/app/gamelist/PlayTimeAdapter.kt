/*
 * Shows a ranked list of games by played time, each row with a rank number, icon, name, formatted
 * hours and a bar whose width grows with play time, plus one trailing footer row for load state.
 * Row 0 sets the scale: binding it records its play time as the maximum and fixes the full bar
 * width. Every later row sizes its bar against those two fields, so row 0 has to be bound first.
 * Bars stay within the full width only while no later item has more play time than row 0. Tapping
 * a row opens that game's detail screen.
 */
package app.gamelist

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.tracking.adjustHsv
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.toColor as hexToColor
import app.tracking.layoutInflaterOf
import app.tracking.setRoundedAlphaBackground
import app.utils.NumberFormatter
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemPlayTimeBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class PlayTimeAdapter(context: Context, private val viewModel: GameListViewModel) : BaseListAdapter<GameEntity>(context) {

    /**
     * Starting full bar width is the screen width less 80dp. Binding row 0 replaces it and also
     * subtracts the width of row 0's time text.
     */
    private var barMaxWidth = context.resources.displayMetrics.widthPixels - 80f.dpToPxFloat()
    /**
     * Shortest bar, given to a row whose play time is zero relative to the maximum.
     */
    private var barMinWidth = 32f.dpToPxFloat()
    /**
     * Play time of row 0, used as the divisor for every other row's bar. It stays 0 until row 0 is
     * bound.
     */
    private var maxPlayTime = 0L

    /**
     * One extra slot for the footer, added only when there are items, so an empty list shows
     * neither rows nor footer.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2 为游戏条目，其余为底部加载栏
        return if (viewType != 2) {
            ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        } else {
            ItemPlayTimeBinding.inflate(parent.layoutInflaterOf(), parent, false).let { PlayTimeViewHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayTimeViewHolder) bindItemView(holder, position)
        if (holder is ProgressStateView) bindFooterView(holder)
    }

    /**
     * The last slot, at position items.size when the list is non-empty, is the footer, typed 101.
     * All earlier slots are game rows, typed 2, and onCreateViewHolder treats any type but 2 as
     * the footer.
     */
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) 101 else 2

    private fun bindItemView(holder: PlayTimeViewHolder, position: Int) {
        // Positions without an item are skipped.
        val gameEntity = items.getOrNull(position) ?: return
        val binding = holder.binding
        // Colors and margins are set on every bind because holders are recycled between positions.
        binding.gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
        binding.playTimeTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Only the first row gets a 10dp top gap. Every other row resets it to 0, so a
            // recycled first-row view loses the gap.
            val marginTop = if (position == 0) 10F.dpToPxFloat() else 0
            it.setMargins(it.leftMargin, marginTop, it.rightMargin, it.bottomMargin)
            binding.root.layoutParams = it
        }

        binding.rankTv.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
        binding.rankTv.text = "${position + 1}"
        // Ranks 1 to 3 get their own colors; the rest share the tertiary text color.
        binding.rankTv.setTextColor(
            when (position) {
                0 -> getColorWithContext(R.color.number_1, mContext)
                1 -> getColorWithContext(R.color.number_2, mContext)
                2 -> getColorWithContext(R.color.number_3, mContext)
                else -> getColorWithContext(R.color.text_tertiary, mContext)
            }
        )
        binding.gameIconView.setGame(gameEntity)
        binding.gameNameTv.text = gameEntity.getName()

        val playTimeStr = NumberFormatter.formatHours(gameEntity.getPlayedTime())
        // Row 0 measures its own time text so that the longest bar plus that text fits in the
        // screen width less 80dp. Its play time becomes the maximum for the scale.
        if (position == 0) {
            val width = binding.playTimeTv.paint.measureText(playTimeStr)
            barMaxWidth = (mContext.resources.displayMetrics.widthPixels - 80F.dpToPxFloat() - width).toInt()
            maxPlayTime = gameEntity.getPlayedTime()
        }
        binding.playTimeTv.text = playTimeStr
        binding.progressBar.run {
            val marginParams = layoutParams as ViewGroup.MarginLayoutParams
            // Width is barMinWidth plus the remaining span times this row's share of the maximum.
            // For example, with barMaxWidth 900, barMinWidth 96 and half the top play time, 96 +
            // 804 × 0.5 gives 498 px.
            marginParams.width = if (position == 0)
                barMaxWidth
            else
                (barMinWidth + (barMaxWidth - barMinWidth) * (gameEntity.getPlayedTime().toFloat() / maxPlayTime)).toInt()
            layoutParams = marginParams
        }
        // 以游戏主题色为基础计算进度条背景色
        val calculateColor = gameEntity.getIconThemeColor().hexToColor().adjustHsv(saturation = 0.8F, brightness = 0.8F)
        binding.progressBar.setRoundedAlphaBackground(calculateColor, 8f, 0.1f)

        binding.gameContainer.setOnClickListener {
            openGameDetail(gameEntity, it)
        }
    }

    private fun bindFooterView(holder: ProgressStateView) {
        holder.resetPadding()
        // The footer gets the view model along with the base adapter's loading, network-error and
        // end-of-list flags.
        holder.bindWithRetry(viewModel, isLoading, isNetworkError, isOver)
        holder.hintView.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
    }

    private fun openGameDetail(gameEntity: GameEntity, view: View) {
        // Opens the detail screen for this game's id, tagged with a fixed source label.
        GameDetailActivity.startGameDetailActivity(
            mContext,
            gameEntity.getId(),
            "游戏时长数据"
        )
    }

    class PlayTimeViewHolder(var binding: ItemPlayTimeBinding) : RecyclerView.ViewHolder(binding.root)
}
