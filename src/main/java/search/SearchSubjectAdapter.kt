/*
 * Binds a fixed list of games into horizontal rows for one search subject and routes each tap to
 * the caller's callback and then to game launch, a click handler or the detail screen. When the
 * subject's showDownload flag is set, each row wires a download button. The adapter also offers
 * targeted refresh: refreshGame and scrollToPackage call notifyItemChanged. The payload overload
 * then rebinds only download state when the payload equals the game id. reportGameStat sends stat
 * URLs on clicks for DSP subjects and on download status changes for reportable games.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.DownloadItemUtils
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.entity.SearchSubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import brataza.BrataZaHelper
import brataza.GameClickHandler
import game.horizontal.GameHorizontalSimpleItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import com.gh.download.DownloadEntity
import viewholder.GameItemHolder

class SearchSubjectAdapter(
    context: Context,
    private val mList: List<GameEntity>,
    private val mEntrance: String,
    private val mKey: String,
    private val subject: SearchSubjectEntity,
    private val clickCallback: (GameEntity) -> Unit,
): BaseRecyclerAdapter<GameHorizontalSimpleItemViewHolder>(context) {
    /**
     * Rebinds the first row whose APK list contains the package name; the return exits the whole
     * function, so later matches are never notified.
     */
    fun scrollToPackage(packageName: String) {
        // Rows carry download state only when showDownload is set, so there is nothing to refresh
        // otherwise.
        if (!subject.showDownload) return
        mList.forEachIndexed { index, gameEntity ->
            gameEntity.apkList.forEach { apkEntity ->
                if (apkEntity.packageNameText == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun refreshGame(downloadEntity: DownloadEntity?) {
        if (!subject.showDownload) return

        // A null entity gives no game to match, so every row is rebound.
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            mList.forEachIndexed { index: Int, game: GameEntity ->
                if (downloadEntity.gameId == game.id) {
                    // Passing game.id as the payload sends the rebind to the payload overload,
                    // which updates only that row's download views; only the first game with a
                    // matching id is refreshed.
                    notifyItemChanged(index, game.id)
                    return
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: GameHorizontalSimpleItemViewHolder, position: Int) {
        val game = mList[position]
        viewHolder.currentGame = game

        viewHolder.binding.apply {
            // Only the last row gets a 16dp end padding, so the list ends with a margin while
            // other rows sit flush.
            val end = if (position == itemCount - 1) 16F.dpToPxFloat() else 0
            root.setPadding(16F.dpToPxFloat(), 0, end, 0)

            gameIcon.setGame(game)
            downloadButton.setVisible(!subject.showDownload)
            gameName.maxLines = if (subject.showDownload) 1 else 2
            GameHorizontalSimpleItemViewHolder.bindText(gameName, game.name)
        }
        if (subject.showDownload) {
            DownloadItemUtils.setupDownloadClick(
                context = mContext,
                downloadBtn = viewHolder.binding.downloadButton,
                gameEntity = game,
                entrance = "",
                location = "",
                event = null,
                callback = {
                    DownloadItemUtils.notifyAdapterItem(viewHolder, this@SearchSubjectAdapter)
                },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = {
                    if (game.isDspReportable) {
                        // On a download status change, a reportable game sends its stat URLs and
                        // logs a subject click with no game attached.
                        reportGameStat(game)
                        SearchSubjectItemViewHolder.Companion().trackSubjectClick("", mKey, subject, null)
                    }
                },
            )
            DownloadItemUtils.bindDownloadHolder(
                context = mContext,
                gameEntity = game,
                holder = GameItemHolder(viewHolder.binding.root).apply {
                    downloadButton = viewHolder.binding.downloadButton
                },
            )
        }

        viewHolder.binding.root.setOnClickListener {
            clickCallback(game)

            // DSP subjects report the game's URLs and log the click with the game before routing.
            if (subject.isDsp) {
                reportGameStat(game)
                SearchSubjectItemViewHolder.Companion().trackSubjectClick("", mKey, subject, game)
            }

            // Downloadable on-shelf games open through GameRouter; otherwise DSP subjects go to
            // the click handler and the rest open the detail screen with mEntrance.
            if (game.isDownloadable && !game.isOffShelf) {
                GameRouter.openGame(game)
                GameRouter.launchGame(
                    game = game,
                    position = position,
                    columnId = subject.columnId,
                    columnName = subject.name,
                    location = "",
                    traceLocation = mKey,
                )
            } else if (subject.isDsp) {
                GameClickHandler.INSTANCE.onGameClick(mContext, game, "")
            } else {
                GameDetailActivity.startGameDetailActivity(
                    mContext,
                    game.id,
                    mEntrance,
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: GameHorizontalSimpleItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val game = mList[position]

        // Matches the game-id payload set by refreshGame; any other payload, or an empty list,
        // defers to the superclass.
        if (payloads.any { game.id == it }) {
            DownloadItemUtils.bindDownloadHolder(
                context = mContext,
                gameEntity = game,
                holder = GameItemHolder(holder.binding.root).apply {
                    downloadButton = holder.binding.downloadButton
                }
            )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameHorizontalSimpleItemViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively with
        // attachToParent false, because RecyclerView attaches item views itself.
        val binding = GameHorizontalSimpleItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as GameHorizontalSimpleItemBinding
        return GameHorizontalSimpleItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Sends clickUrl2 first and then showUrl through the same helper instance.
     */
    fun reportGameStat(game: GameEntity) {
        BrataZaHelper.INSTANCE.run {
            report(game.clickUrl2)
            report(game.showUrl)
        }
    }
}
