/*
 * Lists games as rows with an icon, a name and a cloud button, plus one trailing footer row for
 * load state. Rows come from the inherited entityList, and view types 101 and 2 make the last
 * position always the footer. Clicking a row opens game detail, while the button opens the
 * FenriRex manager with the game's config url.
 */
package com.gh.gamecenter.savegame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.fenrirex.FenriRexManagerActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameSaveListBinding
import com.gh.gamecenter.feature.entity.GameEntity

class GameArchiveListInstalledAdapter(
    context: Context,
    var mViewModel: GameArchiveListViewModel,
) : ListAdapter<GameEntity>(context) {

    class GameArchiveListViewHolder(
        var binding: ItemGameSaveListBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null or empty list gives zero rows, so the footer is hidden too; otherwise one extra
         * footer row is added, e.g. 3 games give 4 rows.
         */
        return if (entityList.isNullOrEmpty()) 0 else entityList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            101
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameArchiveListViewHolder) {
            val item = entityList[position]
            // The first row gets 16dp top padding and later rows 8dp, so with each row's 8dp
            // bottom the gap between rows is 16dp.
            val paddingTop = if (position == 0) dpToPx(16f) else dpToPx(8f)
            holder.itemView.setPadding(dpToPx(16f), paddingTop, dpToPx(16f), dpToPx(8f))

            val binding = holder.binding

            // Appearance is reset on each bind since recycled holders keep values from their
            // previous row.
            binding.root.background =
                getDrawableByIdWithContext(R.drawable.item_history_background, binding.root.context)
            binding.nameTv.setTextColor(getColorByIdWithContext(R.color.text_theme, binding.root.context))
            binding.downloadBtn.text = ""
            binding.downloadBtn.setColors(getColorByIdWithContext(R.color.button_background_primary, binding.root.context), 0)
            // 游戏图标
            binding.iconIv.displayGameIcon(item)
            // 游戏名
            binding.nameTv.text = item.name
            // 云端按钮
            binding.downloadBtn.apply {
                setOnClickListener {
                    openFenriRex(item, it)
                }
                background = getDrawableByIdWithContext(R.drawable.button_round_primary_light, binding.root.context)
            }
            // 整个 item 点击
            holder.itemView.setOnClickListener { openGameDetail(item, it) }
        } else if (holder is FooterViewHolder) {
            // Footer state comes from the inherited loading, network-error and over flags, with
            // the view model passed along.
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            // Inflates through the binding's static inflate method by reflection; attachToParent
            // is false so RecyclerView adds the view itself.
            GameArchiveListViewHolder(
                ItemGameSaveListBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .invoke(
                        null,
                        getLayoutInflater(parent),
                        parent,
                        false
                    ) as ItemGameSaveListBinding
            )
        } else {
            FooterViewHolder(inflater.inflate(R.layout.footer_game_list, parent, false))
        }
    }

    override fun areItemsTheSame(oldData: GameEntity?, newData: GameEntity?): Boolean {
        // Items are the same when ids match; two null entries also count as the same.
        return oldData?.id == newData?.id
    }

    /**
     * The clicked view argument is unused.
     */
    private fun openFenriRex(item: GameEntity, view: View) {
        mContext.startActivity(FenriRexManagerActivity.newIntent(mContext, item, item.configUrl, "我的星辰-游戏存档"))
    }

    private fun openGameDetail(item: GameEntity, view: View) {
        GameDetailActivity.startGameDetailActivity(mContext, item.id, "")
    }
}
