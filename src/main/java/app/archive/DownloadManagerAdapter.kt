package app.archive

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.exposure.ExposureLookup
import app.paging.BaseListAdapter
import com.gh.download.DownloadEntity
import com.gh.gamecenter.databinding.ItemVgameDownloadManagerBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import history.ManageOption

/**
 * The rows of the V-space download manager (VDownloadManagerFragment): each game with its icon,
 * name, version and download button. In the select mode (OPTION_CANCEL_SELECT) the button gives
 * way to the check mark, and a tap on the row checks or unchecks it.
 */
class DownloadManagerAdapter(
    context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: VDownloadManagerViewModel
) : BaseListAdapter<GameEntity>(context), ExposureLookup {

    private var option = ManageOption.OPTION_MANAGER

    /** Ids of the games checked in the select mode; cleared when the mode changes. */
    private val checkedIds = HashSet<String>()

    class ItemViewHolder(val binding: ItemVgameDownloadManagerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(ItemVgameDownloadManagerBinding.inflate(inflater, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) return
        val game = items[position]
        val context = holder.binding.root.context
        with(holder.binding) {
            gameIcon.displayGameIcon(game)
            nameTv.text = game.name
            descTv.text = game.apk.firstOrNull()?.version.orEmpty()

            val selecting = option == ManageOption.OPTION_CANCEL_SELECT
            selectIv.visibility = if (selecting) View.VISIBLE else View.GONE
            downloadBtn.visibility = if (selecting) View.GONE else View.VISIBLE
            selectIv.isChecked = checkedIds.contains(game.id)

            if (selecting) {
                root.setOnClickListener {
                    if (!checkedIds.remove(game.id)) checkedIds.add(game.id)
                    selectIv.isChecked = checkedIds.contains(game.id)
                }
            } else {
                root.setOnClickListener(null)
                DownloadItemUtils.updateDownloadButton(context, downloadBtn, game, callback = null)
                DownloadItemUtils.setupDownloadClick(
                    context,
                    downloadBtn,
                    game,
                    entrance = "(畅玩下载管理)",
                    location = "畅玩下载管理:${game.name}",
                    event = game.exposureEvent,
                    refreshCallback = { notifyItemChanged(holder.bindingAdapterPosition) }
                )
            }
        }
    }

    /** Redraws every row, so the rows pick up the colours of the new theme. */
    fun applyTheme() {
        notifyItemRangeChanged(0, itemCount)
    }

    /** Puts the task into the entry map of the game it belongs to and redraws that row. */
    fun onDownloadUpdated(downloadEntity: DownloadEntity) {
        items.forEachIndexed { index, game ->
            if (game.id == downloadEntity.gameId) {
                game.entryMap?.put(downloadEntity.platform, downloadEntity)
                notifyItemChanged(index)
            }
        }
    }

    /** Switches between the normal and the select mode; the checks start empty in each. */
    fun setOption(option: ManageOption) {
        this.option = option
        checkedIds.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    override fun findEvent(i: Int): ExposureEvent? = items.getOrNull(i)?.exposureEvent

    override fun findEventList(i: Int): List<ExposureEvent>? = findEvent(i)?.let { listOf(it) }
}
