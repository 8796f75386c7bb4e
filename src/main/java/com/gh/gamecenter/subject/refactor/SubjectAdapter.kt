/*
 * Shows a subject's games in a RecyclerView: an optional header image at position 0, one row per
 * game, and a footer row for load status at the end. setListData builds a map from package keys to
 * row indexes, and updateDownloadEntry and updateDownloadStatus use it to find and refresh the
 * rows that a download event touches. While binding each game row, onBindViewHolder creates an
 * exposure event, stores it by position for getEventByPosition, and hands the same event to the
 * click and download handlers. Display choices such as tag type, ranking, tile type and list order
 * come from the view model's shared subjectData.
 */
package com.gh.gamecenter.subject.refactor

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.gh.common.exposure.ExposureEvent
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.common.exposure.ExposureType
import com.gh.common.exposure.IExposable
import com.gh.common.util.DataCollectionUtils
import com.gh.common.util.DownloadItemUtils
import com.gh.common.util.ImageUtils
import com.gh.common.util.NewsUtils
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.NewsDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.entity.GameEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.game.GameItemViewHolder
import com.gh.download.DownloadEntity

class SubjectAdapter(context: Context, private val viewModel: SubjectListViewModel, private val source: String?) : ListAdapter<GameEntity>(context), IExposable {
    /**
     * Holds exposure events keyed by adapter position, filled only for game rows that have been
     * bound; a rebind at the same position replaces the entry.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()
    /**
     * Maps the concatenated package names plus the index to that row's index in mData.
     */
    private val packageIndexes = HashMap<String, Int>()
    /**
     * The same SubjectData object the view model holds, read at bind time, so later changes to its
     * fields show up on the next bind.
     */
    private val subjectData = viewModel.subjectData

    override fun setListData(data: List<GameEntity>?) {
        packageIndexes.clear()
        data?.forEachIndexed { index, gameEntity ->
            var packages = ""
            gameEntity.apk.forEach { packages = "$packages${it.packageName}" }
            // Example: APKs "a.b" and "c.d" at index 3 give the key "a.bc.d3" mapped to 3.
            // Appending the index keeps rows with the same packages apart. Keys are rebuilt here
            // for each new list.
            packageIndexes[packages + index] = index
        }
        super.setListData(data)
    }

    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?): Boolean {
        // Only ids are compared, so two items with null ids also count as the same.
        return oldItem?.id == newItem?.id
    }

    // 101：底部加载视图，4：大图，2：普通游戏项
    override fun getItemViewType(position: Int): Int {
        // The footer check runs first, so the last position is always the footer even when the
        // list holds a single game with an image.
        return if (position == itemCount - 1) {
            101
        } else (if (position == 0 && mData != null && mData.size > 0 && !TextUtils.isEmpty(mData[0].image)) {
            4
        } else {
            2
        })
    }

    // 按类型创建列表项视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            4 -> {
                val view = mLayoutInflater.inflate(R.layout.game_image_item, parent, false)
                holder = GameImageViewHolder(view)
            }

            2 -> {
                val binding = GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false))
                holder = GameItemViewHolder(binding)
            }

            else -> {
                val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                holder = FooterViewHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Null or empty data gives zero items, so no footer is shown; otherwise one extra slot is
        // added for the footer, e.g. 10 games give 11 items.
        return if (mData != null && !mData.isEmpty()) {
            mData.size + 1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            val entity = mData[position]
            (holder as GameItemViewHolder).binding.setGameEntity(entity)
            holder.binding.setPKGameViewType(subjectData.tagType)
            holder.bind(entity, mContext)
            holder.binding.executePendingBindings()
            // 需要排名时显示名次
            if (subjectData.isOrder!!) {
                // 因第一个item替换成了图片
                val bias = if (TextUtils.isEmpty(mData[0].image)) 1 else 0
                val gameOrder = holder.binding.gameOrder
                gameOrder.visibility = View.VISIBLE
                // Example: with no header image, position 0 shows 1; with a header at position 0,
                // the row at position 1 also shows 1.
                gameOrder.text = (bias + position).toString()
            } else {
                val gameOrder = holder.binding.gameOrder
                gameOrder.visibility = View.GONE
            }

            val exposureSources = ArrayList<ExposureSource>()
            exposureSources.add(ExposureSource("专题", subjectData.subjectName.toString()))
            // A listOrder of "-1" picks the 最新 label and any other value, including null, picks
            // 最热.
            exposureSources.add(ExposureSource("专题详情", subjectData.mTileType + "+" + if ("-1" == subjectData.listOrder) "最新" else "最热"))
            // The sequence is 1-based by position, so with a header image the first game row gets
            // sequence 2.
            entity.sequence = position + 1
            val event = ExposureEvent.createEvent(entity, exposureSources, null, ExposureType.EXPOSURE)
            exposureEvents.put(position, event)

            holder.itemView.setOnClickListener {
                DataCollectionUtils.uploadGameClick(mContext, "列表", subjectData.subjectName, entity.name)

                // Example: source "S", subject "N", tile "T", listOrder "-1" and position 2 build
                // "S+(N:列表[T=最新=3])".
                GameDetailActivity.startGameDetailActivity(mContext, entity,
                        StringUtils.buildString(source, "+(",
                                subjectData.subjectName, ":列表[",
                                subjectData.mTileType, "=",
                                if ("-1" == subjectData.listOrder) "最新" else "最热",
                                "=", (position + 1).toString(), "])"),
                        event)
            }

            // The download button gets the same path string as the detail click, a "subject:game"
            // label and the exposure event of this row.
            DownloadItemUtils.setOnClickListener(mContext, holder.binding.downloadStatus, entity,
                    position, this,
                    StringUtils.buildString(source, "+(",
                            subjectData.subjectName, ":列表[",
                            subjectData.mTileType, "=",
                            if ("-1" == subjectData.listOrder) "最新" else "最热",
                            "=", (position + 1).toString(), "])"),
                    StringUtils.buildString(subjectData.subjectName, ":", entity.name),
                    event)
            // Refreshes the download button state from the entity's current entries, through a
            // GameViewHolder wrapped around this binding.
            DownloadItemUtils.updateItem(mContext, entity, GameViewHolder(holder.binding), true)
        } else if (holder is GameImageViewHolder) {
            holder.line.visibility = View.GONE
            val displayMetrics = mContext.resources.displayMetrics
            // The header image is loaded at the full screen width in pixels.
            val screenWidth = displayMetrics.widthPixels

            val entity = mData[position]
            ImageUtils.display(holder.image, entity.image, screenWidth)
            // The description view is shown only when the text is non-empty.
            if (!TextUtils.isEmpty(entity.des)) {
                val gameDes = holder.gameDes
                gameDes.visibility = View.VISIBLE
                gameDes.text = entity.des
            }

            holder.itemView.setOnClickListener {
                DataCollectionUtils.uploadClick(mContext, "头图", subjectData.subjectName)

                // The click target depends on entity.type; any type other than game, column or
                // news only records the click.
                when (entity.type) {
                    "game" -> GameDetailActivity.startGameDetailActivity(mContext, entity.link,
                            "$source(${subjectData.subjectName}:大图)")

                    "column" -> SubjectActivity.start(mContext, entity.link, entity.name, false,
                            "$source(${subjectData.subjectName}:大图)")

                    "news" -> {
                        NewsUtils.statNewsViews(mContext, entity.link)
                        val intent = NewsDetailActivity.getIntentById(mContext, entity.link,
                                "$source(${subjectData.subjectName}:大图)")
                        mContext.startActivity(intent)
                    }
                }
            }
        } else if (holder is FooterViewHolder) {
            holder.initItemPadding()
            holder.initFooterViewHolder(mStatus, isRetryable, mHasMore, R.string.ask_loadover_hint)
            // A tap on the footer reloads in retry mode only when the last load can be retried;
            // otherwise it does nothing.
            holder.itemView.setOnClickListener { if (isRetryable) viewModel.load(LoadType.RETRY) }
        }
    }

    override fun getEventByPosition(position: Int): ExposureEvent {
        return exposureEvents[position]
    }

    override fun getEventListByPosition(position: Int): List<ExposureEvent>? {
        return null
    }

    fun updateDownloadEntry(download: DownloadEntity) {
        // One package can match several keys. The index and the row's packages are checked
        // against the current data.
        packageIndexes.keys
                .filter { it.contains(download.packageName) }
                .forEach {
                    val index = packageIndexes[it]
                    // The index is checked against the current size because the map may hold keys
                    // from a list that is longer than the one now shown.
                    if (index != null && mData != null && index < mData.size
                            && mData[index].apk.any { apk -> apk.packageName == download.packageName }) {
                        // Stores the download under its platform so the row's next bind shows its
                        // progress, then redraws only that row.
                        mData[index].entryMap.put(download.platform, download)
                        notifyItemChanged(index)
                    }
                }
    }

    fun updateDownloadStatus(status: EBDownloadStatus) {
        // Uses the same lookup as updateDownloadEntry: a substring match on the key first, then an
        // exact package check on the row.
        packageIndexes.keys
                .filter { it.contains(status.packageName) }
                .forEach {
                    val index = packageIndexes[it]
                    if (index != null && mData != null && index < mData.size
                            && mData[index].apk.any { apk -> apk.packageName == status.packageName }) {
                        // Drops the download entry for that platform so the row goes back to its
                        // plain state when redrawn.
                        mData[index].entryMap.remove(status.platform)
                        notifyItemChanged(index)
                    }
                }
    }

}
