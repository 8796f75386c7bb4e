/*
 * Shows finished and unfinished download tasks in one RecyclerView list, each group under its own
 * header row, and turns presses on rows and headers into start, pause, unzip-cancel, install,
 * launch and delete actions. reload fills two sorted lists from the download manager's visible
 * tasks and rebuilds the url map; getItemCount, getItemViewType and onBindViewHolder all share one
 * position layout built from those two lists. Each row is filled by the companion's
 * bindDownloadRow, which gets the status map, the removal callback and a header refresh as
 * arguments. Maps keyed by url hold status, unzip status, package and removal records next to the
 * lists, and user actions update them.
 */
package app.download

import app.analytics.DialogHelper as DownloadDialogHelper
import app.analytics.InstallHelper
import app.analytics.PackageLauncher
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.DownloadmanagerItemHeadBinding
import com.gh.gamecenter.databinding.FmDownloadmanagerItemBinding
import com.gh.gamecenter.eventbus.EBDownloadChanged
import com.gh.gamecenter.feature.view.DownloadButton
import app.data.GameInstallCache
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import gamehelper.PlatformManager
import app.download4.DownloadManager
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import app.tracking.DialogHelper
import app.tracking.EventTracker
import com.gh.common.util.FileUtils
import com.gh.common.util.NetworkUtils
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.getGameCategory
import app.tracking.getMetaValue
import app.tracking.hasSimulatorGame
import app.tracking.isDualDownloadLocal
import com.gh.gamecenter.common.utils.setCompoundDrawableRes
import app.tracking.setTextMaxWidth
import app.tracking.translateGameCategory
import com.gh.common.util.SpeedUtils
import viewholder.DownloadHeadViewHolder
import viewholder.DownloadManagerItemHolder
import app.xapk2.XapkDialogHelper
import com.gh.common.xapk.XapkInstaller

/**
 * Layout with D finished and P unfinished entries: when D > 0, position 0 is the finished header,
 * 1..D are finished rows, D+1 is the unfinished header and D+2 onward are unfinished rows. When D
 * is 0, position 0 is the unfinished header and the rows start at 1. Example: D=2, P=3 gives
 * headers at 0 and 3 and unfinished rows at 4, 5 and 6.
 */
class GameDownloadFragmentAdapter(context: Context, noDataSkip: LinearLayout, selectedUrl: String?) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    /**
     * Made visible by removeEntry when the last entry of both lists is removed.
     */
    val noDataLayout: LinearLayout
    /**
     * Tasks whose status is anything but done, sorted by start time, newest first.
     */
    val mPendingEntries: MutableList<DownloadEntity>
    /**
     * Done tasks, except those with a simulator game, sorted by end time, newest first.
     */
    val mDoneEntries: MutableList<DownloadEntity>
    /**
     * Last non-empty unzip status seen for each url while binding done rows. It lets a later
     * UNZIPPING value be recognised after SUCCESS was already recorded. reload does not clear it.
     */
    val unzipStatusByUrl: ArrayMap<String, String>

    /**
     * 存放 url 在列表中的顺序（显示 position）
     */
    val positionByUrl: ArrayMap<String, Int>

    /**
     * 存放的的状态
     */
    val statusByUrl: ArrayMap<String, String>

    /**
     * Maps a package name to its download url, only for finished entries that are shown.
     */
    val urlByPackage: ArrayMap<String, String>
    /**
     * Setting it, including from init, redraws every row so the highlighted background follows the
     * new url.
     */
    var selectedUrl: String? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }
    /**
     * Urls removed through removeEntry, in order of removal; nothing in this class clears it.
     */
    val removedUrls: ArrayList<String>
    /**
     * For every unfinished entry it records a touch time and posts a message with code 292 and the
     * url, delayed by 1000 ms, to the download manager. It does not change statusByUrl; the header
     * label is switched right away to a literal text in the theme colour instead of waiting for a
     * rebind.
     */
    fun pauseAll(viewHolder: DownloadHeadViewHolder) {
        for (entity in mPendingEntries) {
            DownloadManager.getManager().recordTouch(entity.url, System.currentTimeMillis())
            val message = Message.obtain()
            message.what = 292
            message.obj = entity.url
            DownloadManager.getManager().sendDelayed(message, 1000)
        }
        viewHolder.binding.allStartView.setText("全部开始")
        viewHolder.binding.allStartView.setTextColor(getColorWithContext(
            R.color.text_theme,
            mContext))
    }

    /**
     * Converts an adapter position to a list entry with the layout described on the class, or
     * fills one of the two header kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadManagerItemHolder) {
            val itemHolder: DownloadManagerItemHolder = holder
            val entity: DownloadEntity
            // Finished row: position 1 maps to mDoneEntries[0], so one is subtracted for the
            // finished header.
            if (mDoneEntries.size != 0 && position > 0 && position <= mDoneEntries.size) {
                entity = mDoneEntries[position - 1]
            } else if (mDoneEntries.isEmpty()) {
                // With no finished group, only the unfinished header comes before the rows.
                entity = mPendingEntries[position - 1]
            } else {
                // Subtracts the D finished rows and both headers. With D=2, position 4 gives
                // mPendingEntries[0].
                entity = mPendingEntries[position - mDoneEntries.size - 2]
            }
            // The header-refresh callback redraws the unfinished header at doneOffset, so its
            // start-all label is recomputed after a row is pressed.
            bindDownloadRow(mContext, itemHolder, entity, selectedUrl, unzipStatusByUrl, statusByUrl,
                ::showDeleteDialog, ::removeEntry) { notifyItemChanged(doneOffset) }
        } else if (holder is DownloadHeadViewHolder) {
            // Header colours are set on every bind because the view holder may be reused for the
            // other header kind.
            holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface,
                mContext))
            holder.binding.divider.setBackgroundColor(getColorWithContext(R.color.ui_background,
                mContext))
            holder.binding.taskView.setTextColor(getColorWithContext(R.color.text_6c6c6c, mContext))
            holder.binding.allStartView.setTextColor(getColorWithContext(R.color.text_theme,
                mContext))
            // Position 0 is the finished header only while finished entries exist; otherwise every
            // header is the unfinished one, which has the start-all control.
            if (position == 0 && mDoneEntries.size != 0) {
                holder.binding.taskView.setText("已完成")
                holder.binding.allStartView.visibility = View.GONE
            } else {
                holder.binding.taskView.setText(R.string.downloading)
                holder.binding.allStartView.visibility = View.VISIBLE
                var downloadingCount: Int = 0
                var waitingCount: Int = 0
                for (entity in mPendingEntries) {
                    if (DownloadStatus.downloading == entity.status) {
                        downloadingCount++
                    } else if (DownloadStatus.waiting == entity.status) {
                        waitingCount++
                    }
                }
                // When every unfinished entry is downloading or waiting, the control shows
                // download_all_push in gray; one paused, failed or other entry makes it show
                // download_all_start.
                if (downloadingCount + waitingCount == mPendingEntries.size) {
                    holder.binding.allStartView.setText(R.string.download_all_push)
                    holder.binding.allStartView.setTextColor(getColorWithContext(R.color.btn_gray,
                        mContext))
                } else {
                    holder.binding.allStartView.setText(R.string.download_all_start)
                    holder.binding.allStartView.setTextColor(getColorWithContext(R.color.text_theme,
                        mContext))
                }
                // The action is chosen from the text shown at click time: download_all_start
                // starts everything, any other text pauses everything. Off WiFi, starting waits
                // for the user to accept the mobile-data dialog.
                holder.binding.allStartView.setOnClickListener { v: View? ->
                    val text: String? = (v as TextView).text.toString()
                    if ((mContext.getString(R.string.download_all_start) == text)) {
                        if (NetworkUtils.isWifiConnected(mContext)) {
                            startAll(holder)
                        } else {
                            DialogHelper.showMobileDataDownloadDialog(
                                mContext) { startAll(holder) }
                        }
                    } else {
                        pauseAll(holder)
                    }
                }
            }
        }
    }

    /**
     * 删除游戏
     *
     * @param entity
     */
    fun removeEntry(entity: DownloadEntity) {
        // The download is cancelled even when the url has no entry in positionByUrl, in which case
        // nothing else happens.
        DownloadManager.getManager().cancelByUrl(entity.url)
        val pos: Int? = positionByUrl[entity.url]
        if (pos == null) {
            return
        }
        // Finished and unfinished rows are told apart by looking for the url in mDoneEntries.
        var downloaded: Boolean = false
        for (download in mDoneEntries) {
            if (entity.url == download.url) {
                downloaded = true
                break
            }
        }
        if (downloaded) {
            // Removing the only entry left empties the list: the map is cleared, the whole list
            // redrawn, a GONE event with count 0 is posted and the empty layout is shown.
            if (mPendingEntries.isEmpty() && mDoneEntries.size == 1) {
                mDoneEntries.removeAt(pos)
                positionByUrl.clear()
                notifyDataSetChanged()
                EventBus.getDefault()
                    .post(EBDownloadChanged("download", View.GONE, 0))
                if (noDataLayout.visibility == View.GONE) {
                    noDataLayout.visibility = View.VISIBLE
                }
            } else {
                // Removing the last finished row also drops the finished header, so both items at
                // positions 0 and 1 are removed together.
                if (mDoneEntries.size == 1) {
                    mDoneEntries.removeAt(pos)
                    rebuildPositionMap()
                    notifyItemRangeRemoved(0, 2)
                    EventBus.getDefault().post(EBDownloadChanged("download",
                        View.VISIBLE,
                        mPendingEntries.size))
                } else {
                    mDoneEntries.removeAt(pos)
                    rebuildPositionMap()
                    // One is added for the finished header, so list index 0 is adapter position 1.
                    notifyItemRemoved(pos + 1)
                    EventBus.getDefault().post(EBDownloadChanged("download",
                        View.VISIBLE,
                        mPendingEntries.size))
                }
            }
        } else {
            // Same as the finished case: the last remaining entry empties the list.
            if (mDoneEntries.isEmpty() && mPendingEntries.size == 1) {
                mPendingEntries.removeAt(pos)
                positionByUrl.clear()
                notifyDataSetChanged()
                EventBus.getDefault()
                    .post(EBDownloadChanged("download", View.GONE, 0))
                if (noDataLayout.visibility == View.GONE) {
                    noDataLayout.visibility = View.VISIBLE
                }
            } else {
                // The last unfinished row and its header are removed together; doneOffset is
                // worked out after removal but the finished count has not changed, so it still
                // points at that header.
                if (mPendingEntries.size == 1) {
                    mPendingEntries.removeAt(pos)
                    rebuildPositionMap()
                    notifyItemRangeRemoved(doneOffset, 2)
                    EventBus.getDefault().post(EBDownloadChanged("download",
                        View.VISIBLE,
                        mPendingEntries.size))
                } else {
                    mPendingEntries.removeAt(pos)
                    rebuildPositionMap()
                    // Other unfinished removals redraw the whole list instead of one item.
                    notifyDataSetChanged()
                    EventBus.getDefault().post(EBDownloadChanged("download",
                        View.VISIBLE,
                        mPendingEntries.size))
                }
            }
        }
        removedUrls.add(entity.url)
        statusByUrl.remove(entity.url)
        // Redraws the unfinished header, at the same position doneOffset returns, so its start-all
        // label matches the remaining entries.
        notifyItemChanged(if (mDoneEntries.isEmpty()) 0 else mDoneEntries.size + 1)
    }

    /**
     * Asks before deleting a row. position is an adapter position and picks the message: with D
     * finished rows, positions up to D count as finished.
     */
    fun showDeleteDialog(button: DownloadButton, entity: DownloadEntity, position: Int) {
        // A downloading entry is clicked once through the given button before the dialog opens. If
        // the cancel button is pressed, it is clicked again to undo that press.
        val wasDownloading: Boolean = (entity.status == DownloadStatus.downloading)
        if (wasDownloading) {
            button.performClick()
        }
        val unzipStatus: String? = (
            entity.meta.get("unzip_status")
            ) as String?
        val message: String = if ("UNZIPPING" == unzipStatus) {
            "游戏正在解压安装哦，确定删除？"
        } else {
            if (position <= mDoneEntries.size && mDoneEntries.size != 0) {
                "游戏还没安装哦，确定删除？"
            } else {
                "游戏还没下载完，确定删除？"
            }
        }
        DialogHelper.showSwappableDialog(mContext,
            "删除游戏",
            message,
            "删除",
            "再等等",
            {
                // Removes the row first and then stops a running unzip, so nothing is left behind
                // for an entry that is no longer listed.
                removeEntry(entity)
                if ("UNZIPPING" == unzipStatus) {
                    XapkInstaller.cancel(entity)
                }
            },
            {
                if (wasDownloading) {
                    button.performClick()
                }
            },
            true)
    }

    /**
     * Mirror of pauseAll with message code 291; it also marks every unfinished url as downloading
     * in statusByUrl before the label switches to download_all_push.
     */
    fun startAll(viewHolder: DownloadHeadViewHolder) {
        for (entity in mPendingEntries) {
            DownloadManager.getManager().recordTouch(entity.url, System.currentTimeMillis())
            val message = Message.obtain()
            message.what = 291
            message.obj = entity.url
            DownloadManager.getManager().sendDelayed(message, 1000)
            statusByUrl[entity.url] = DownloadStatus.downloading.name
        }
        viewHolder.binding.allStartView.setText(R.string.download_all_push)
        viewHolder.binding.allStartView.setTextColor(getColorWithContext(R.color.btn_gray,
            mContext))
    }

    /**
     * View type 0 makes a header and any other type makes a download row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) DownloadHeadViewHolder(DownloadmanagerItemHeadBinding.inflate((
                mLayoutInflater),
            parent,
            false)) else DownloadManagerItemHolder(FmDownloadmanagerItemBinding.inflate(
            mLayoutInflater,
            parent,
            false))
    }

    /**
     * Adapter position of the unfinished header: 0 with no finished entries, otherwise D+1, for
     * example 3 when D=2.
     */
    val doneOffset: Int
        get() = if (mDoneEntries.isEmpty()) 0 else mDoneEntries.size + 1

    /**
     * Returns the index inside the entry's own list, not an adapter position; null for unknown
     * urls.
     */
    fun getPositionByUrl(url: String?): Int? {
        return positionByUrl[url]
    }

    /**
     * Returns a url only for packages of finished, shown entries.
     */
    fun getUrlByPackage(packageName: String?): String? {
        return urlByPackage[packageName]
    }

    /**
     * A group adds one header row only when it is not empty. D=2, P=3 gives 7; D=0, P=3 gives 4;
     * both empty gives 0.
     */
    override fun getItemCount(): Int {
        if (mDoneEntries.isEmpty() && mPendingEntries.isEmpty()) {
            return 0
        } else if (mDoneEntries.isEmpty()) {
            return mPendingEntries.size + 1
        } else if (mPendingEntries.isEmpty()) {
            return mDoneEntries.size + 1
        } else {
            return mDoneEntries.size + 1 + 1 + mPendingEntries.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The second header exists only when finished entries exist, at D+1.
        return if (position == 0 || mDoneEntries.size > 0 && position == mDoneEntries.size + 1) {
            0 // head
        } else {
            1
        }
    }

    /**
     * Indexes are numbered from 0 inside each list separately, so a finished entry and an
     * unfinished entry can share the same number. A url found in both lists keeps its unfinished
     * index, because that loop runs second. Must run after every change to either list.
     */
    fun rebuildPositionMap() {
        positionByUrl.clear()
        for (i in mDoneEntries.indices) {
            positionByUrl[mDoneEntries[i].url] = i
        }
        for (i in mPendingEntries.indices) {
            positionByUrl[mPendingEntries[i].url] = i
        }
    }

    /**
     * Rebuilds both lists from the download manager but calls no notify method, so the caller has
     * to refresh the list afterwards. unzipStatusByUrl and removedUrls survive a reload.
     */
    fun reload() {
        mPendingEntries.clear()
        mDoneEntries.clear()
        statusByUrl.clear()
        urlByPackage.clear()
        val entities: MutableCollection<DownloadEntity> = DownloadManager.getManager().getVisibleTasks()
        for (entity in entities) {
            // Status is recorded for every visible task, including finished simulator entries that
            // are kept out of the lists.
            statusByUrl[entity.url] = entity.status.name
            if (DownloadStatus.done == entity.status) {
                // 过滤模拟器
                if (!entity.hasSimulatorGame()) {
                    urlByPackage[entity.packageName] = entity.url
                    mDoneEntries.add(entity)
                }
            } else {
                mPendingEntries.add(entity)
            }
        }
        // The comparator returns 1 when rhs started later, so later starts come first: starts 5
        // and 9 are ordered 9, 5.
        mPendingEntries.sortWith(
            Comparator { lhs: DownloadEntity, rhs: DownloadEntity ->
                if (rhs.start > lhs.start) 1 else (if (rhs.start < lhs.start) -1 else 0)
            })
        mDoneEntries.sortWith(
            Comparator { lhs: DownloadEntity, rhs: DownloadEntity ->
                if (rhs.end > lhs.end) 1 else (if (rhs.end < lhs.end) -1 else 0)
            })
        // The url map has to follow both sorts, because it stores list indexes.
        rebuildPositionMap()
    }

    init {
        // The collections are created before selectedUrl is assigned, because its setter reads
        // itemCount from them.
        mPendingEntries = ArrayList()
        mDoneEntries = ArrayList()
        unzipStatusByUrl = ArrayMap()
        positionByUrl = ArrayMap()
        statusByUrl = ArrayMap()
        urlByPackage = ArrayMap()
        removedUrls = ArrayList()
        this.noDataLayout = noDataSkip
        this.selectedUrl = selectedUrl
    }
    companion object {
        /**
         * One download row: icon, title, state text and button, and the button's clicks. The
         * view-model list (GameDownloadAdapter) hands its rows on here with its own status map,
         * removal and header refresh.
         */
        fun bindDownloadRow(
            mContext: Context,
            itemHolder: DownloadManagerItemHolder,
            entity: DownloadEntity,
            selectedUrl: String?,
            unzipStatusByUrl: MutableMap<String, String>,
            statusByUrl: MutableMap<String, String>,
            showDeleteDialog: (DownloadButton, DownloadEntity, Int) -> Unit,
            removeEntry: (DownloadEntity) -> Unit,
            notifyHeaderChanged: () -> Unit,
        ) {
            // Row views are reused between entries, so background, title colour and speed-text
            // drawables are reset before the state-specific part sets them again.
            val binding: FmDownloadmanagerItemBinding = itemHolder.binding
            binding.root.background = getDrawableWithContext(
                R.drawable.reuse_listview_item_style,
                mContext)
            binding.dmItemTvTitle.setTextColor(getColorWithContext(
                R.color.text_primary,
                mContext))
            binding.dmItemTvSpeed.clearCompoundDrawables()
            val entityIconUrl: String? = entity.icon
            val rawGameIconUrl: String? = entity.getMetaValue("raw_game_icon")
            // Without an icon url the placeholder is used and the icon decoration is hidden,
            // whatever raw icon the meta holds.
            if (!TextUtils.isEmpty(entityIconUrl)) {
                // 优先使用提交游戏时的原始图标，如没有再使用审核的icon
                var gameCenterIconUrl: String? = entityIconUrl
                if (!TextUtils.isEmpty(rawGameIconUrl)) {
                    gameCenterIconUrl = rawGameIconUrl
                }
                val iconFloat: IconFloat? = IconFloat(entity.getMetaValue("game_icon_float_top"),
                    entity.getMetaValue("game_icon_float_top_color"),
                    entity.getMetaValue("game_icon_float_bottom"))
                binding.dmItemIvIcon.displayGameIcon(gameCenterIconUrl,
                    entity.getMetaValue("game_icon_subscript"),
                    iconFloat)
            } else {
                ImageUtils.setPlaceholderImage(binding.dmItemIvIcon.iconIv, R.mipmap.logo)
                binding.dmItemIvIcon.iconDecoratorIv.visibility = View.GONE
            }
            var title: String = entity.name
            // Plugin entries whose name lacks a fixed name string get their platform name added
            // when PlatformManager knows it. Then a version is added, so name "A", platform "X"
            // and version "1.2" become "A - X - V1.2".
            if (!title.contains("光环助手", ignoreCase = false) && entity.isPlugin) {
                val platform: String? = entity.platform
                val platformName: String? = PlatformManager.getInstance(mContext).getPlatformName(
                    platform)
                title = if (platformName == null) entity.name else entity.name + " - " + platformName
            }
            if (!TextUtils.isEmpty(entity.versionName)) {
                title = title + " - V" + entity.versionName
            }
            // The text is set only when it changed, so rebinding an unchanged row leaves the title
            // as it is.
            if (binding.dmItemTvTitle.getText() != title) {
                binding.dmItemTvTitle.setText(title)
            }
            // The title is marked selected 2000 ms after binding; once it is selected, later binds
            // post nothing.
            if (!binding.dmItemTvTitle.isSelected) {
                binding.dmItemTvTitle.postDelayed({ itemHolder.binding.dmItemTvTitle.isSelected = true }, 2000)
            }
            if ((entity.url == selectedUrl)) {
                binding.root.setBackgroundColor(getColorWithContext(
                    R.color.select,
                    mContext))
            } else {
                binding.root.setBackgroundResource(R.drawable.reuse_listview_item_style)
            }
            // The adapter position is read at click time, not bind time, so it stays right after
            // rows shift.
            binding.root.setOnLongClickListener { v: View? ->
                showDeleteDialog(itemHolder.binding.dmItemTvStartorpause,
                    entity,
                    itemHolder.bindingAdapterPosition)
                true
            }
            val status: DownloadStatus? = entity.status
            val unzipStatus: String? = (
                entity.meta.get("unzip_status")
                ) as String?
            run bindState@{ when (status) {
                DownloadStatus.done -> {
                    binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                        R.color.text_tertiary,
                        mContext))
                    binding.dmItemTvSpeed.text = "加载完成"
                    binding.dmItemTvSpeed.setOnClickListener(null)
                    // The launch label needs all three: installed, not an update and a local dual
                    // download; anything else shows install.
                    if (GameInstallCache.isInstalled(entity.packageName) && !entity.isUpdate && entity.isDualDownloadLocal()) {
                        binding.dmItemTvStartorpause.setText(R.string.launch)
                    } else {
                        binding.dmItemTvStartorpause.setText(R.string.install)
                    }
                    // The unzip status comes from the entity meta, and a missing value takes none
                    // of these branches.
                    if ("UNZIPPING" == unzipStatus) {
                        // If this url was already recorded as SUCCESS, a later UNZIPPING is taken
                        // as finished. The task is dropped and the state part of the bind stops
                        // here, before the button style and unzipStatusByUrl are updated; the
                        // click listener below is still set.
                        if (("SUCCESS" == unzipStatusByUrl[entity.url])) {
                            // 之前已记录为解压成功
                            XapkInstaller.cancel(entity)
                            return@bindState
                        }
                        val percentStr: String? = (
                            entity.meta.get("unzip_percent")
                            ) as String?
                        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.XAPK_UNZIPPING)
                        // The unzip percent string is parsed leniently: null or non-numeric
                        // becomes 0, the value is scaled to 0..1000 and truncated, so "37.8" gives
                        // progress 378.
                        binding.dmItemTvStartorpause.setProgress(((percentStr?.toFloatOrNull() ?: 0.0F) * 10)
                            .toInt())
                        binding.dmItemTvStartorpause.setText(percentStr + "%")
                        binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                            R.color.text_tertiary,
                            mContext))
                        binding.dmItemTvSpeed.setText(R.string.unzipping)
                        // Leaving here keeps the unzipping style from being replaced by the
                        // install style chosen below, and it means UNZIPPING is never stored in
                        // unzipStatusByUrl.
                        return@bindState
                    } else if ("FAILURE" == unzipStatus) {
                        binding.dmItemTvStartorpause.setText(R.string.install)
                        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                        binding.dmItemTvStartorpause.setProgress((entity.percent * 10).toInt())
                        binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                            R.color.secondary_red,
                            mContext))
                        binding.dmItemTvSpeed.text = "解压失败"
                        // Only the failure state makes the speed text clickable; the done branch
                        // first cleared any old listener.
                        binding.dmItemTvSpeed.setOnClickListener { v: View? ->
                            XapkDialogHelper.showUnzipFailureDialog(mContext, entity, true)
                        }
                        binding.dmItemTvSpeed.setTextMaxWidth(50)
                        binding.dmItemTvSpeed.setCompoundDrawableRes(R.drawable.unzip_failure_hint,
                            null,
                            null)
                    } else if ("SUCCESS" == unzipStatus) {
                        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.XAPK_SUCCESS)
                        // 1000 is the end of the 0..1000 progress scale used everywhere here, full
                        // for a finished unzip.
                        binding.dmItemTvStartorpause.setProgress(1000)
                        val path: String = entity.path
                        if (XapkInstaller.isInstalling(path)) {
                            binding.dmItemTvStartorpause.setText(R.string.installing)
                        } else {
                            binding.dmItemTvStartorpause.setText(R.string.install)
                        }
                    }
                    if (!unzipStatus.isNullOrEmpty()) {
                        // SUCCESS and FAILURE, or any other non-empty value, are stored so the
                        // UNZIPPING check above can see an earlier SUCCESS.
                        unzipStatusByUrl[entity.url] = unzipStatus
                    }
                    // Every path that reaches this point ends with one of these two install
                    // styles, chosen by whether the entry is pluggable and its package is
                    // installed.
                    if (entity.isPluggable && GameInstallCache.isInstalled(entity.packageName)) {
                        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_PLUGIN)
                    } else {
                        binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL)
                    }
                }

                DownloadStatus.downloading, DownloadStatus.redirected -> {
                    binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                        R.color.text_theme,
                        mContext))
                    // Label is the speed with the remaining time in brackets; speed is multiplied
                    // by 1024 before it is passed to getRemainTime.
                    val speedLabel: String? = String.format("%s(剩%s)",
                        SpeedUtils.getSpeed(entity.speed),
                        SpeedUtils.getRemainTime(entity.size,
                            entity.progress,
                            entity.speed * 1024))
                    binding.dmItemTvSpeed.text = speedLabel
                    binding.dmItemTvStartorpause.setText(entity.percent.toString() + "%")
                    binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                    // Percent is scaled by 10 to the 0..1000 progress range, so 42 gives 420.
                    binding.dmItemTvStartorpause.setProgress((entity.percent * 10).toInt())
                }

                DownloadStatus.waiting -> {
                    binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                        R.color.text_tertiary,
                        mContext))
                    binding.dmItemTvSpeed.setText(R.string.waiting)
                    binding.dmItemTvStartorpause.setText(R.string.waiting)
                    binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.WAITING)
                }

                DownloadStatus.pause, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.diskisfull, DownloadStatus.diskioerror, DownloadStatus.subscribe -> {
                    binding.dmItemTvStartorpause.setText(R.string.resume)
                    binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                    binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                        R.color.text_tertiary,
                        mContext))
                    // Timeout, network error and subscribe all show the WiFi-wait text; disk full
                    // has its own text and pause or disk I/O error show plain paused.
                    if (status == DownloadStatus.timeout || status == DownloadStatus.neterror || status == DownloadStatus.subscribe) {
                        binding.dmItemTvSpeed.setText("等待WIFI")
                    } else if (status == DownloadStatus.diskisfull) {
                        binding.dmItemTvSpeed.setText("已暂停，磁盘空间不足")
                    } else {
                        binding.dmItemTvSpeed.setText("已暂停")
                    }
                }

                DownloadStatus.overflow -> {
                    binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                        R.color.text_tertiary,
                        mContext))
                    binding.dmItemTvSpeed.setText("数据异常，请重新下载")
                    binding.dmItemTvStartorpause.setText("失败")
                    binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.FAILURE)
                }

                else -> {}
            } }
            // status is the value captured when the row was bound, while the button text and unzip
            // status are read again at click time. Every click first records a touch time for the
            // url.
            binding.dmItemTvStartorpause.setOnClickListener { v: View? ->
                val buttonText: String? = (v as DownloadButton).getText()
                val url = entity.url
                val unzipStatus: String? = (
                    entity.meta.get("unzip_status")
                    ) as String?
                DownloadManager.getManager().recordTouch(url, System.currentTimeMillis())
                // 安装中不响应点击
                if ("SUCCESS" == unzipStatus && XapkInstaller.isInstalling(entity.path)) {
                    return@setOnClickListener
                } else if ("UNZIPPING" == unzipStatus) {
                    XapkInstaller.cancel(entity)
                    return@setOnClickListener
                } else if ("FAILURE" != unzipStatus && "SUCCESS" != unzipStatus) {
                    when (status) {
                        // Resuming needs storage permission first, then the download-permission
                        // dialog. A checked choice subscribes the task, an unchecked one resumes
                        // it.
                        DownloadStatus.pause, DownloadStatus.timeout, DownloadStatus.neterror, DownloadStatus.subscribe -> PermissionHelper.requestStoragePermission(
                            mContext,
                            entity.gameId,
                            entity.name,
                            entity.translateGameCategory(),
                            entity.format) {
                            DownloadDialogHelper.handleDownloadPermission(
                                mContext,
                                "100.0",
                                entity.gameId,
                                entity.name,
                                entity.translateGameCategory()) { isChecked: Boolean ->
                                if (isChecked) {
                                    DownloadManager.getManager().subscribeTask(entity)
                                    statusByUrl[url] = DownloadStatus.subscribe.name
                                    // Refreshes the downloading header, so its start-all or
                                    // pause-all label is recomputed from the new statuses.
                                    notifyHeaderChanged()
                                } else {
                                    // The row is switched to the downloading look before
                                    // resumeTask is called, so it changes at once without waiting
                                    // for a rebind.
                                    itemHolder.binding.dmItemTvSpeed.setTextColor(
                                        getColorWithContext(
                                            R.color.text_theme, mContext))
                                    val speedLabel: String? = String.format(
                                        "%s(剩%s)",
                                        SpeedUtils.getSpeed(entity.speed),
                                        SpeedUtils.getRemainTime(
                                            entity.size,
                                            entity.progress,
                                            entity.speed * 1024))
                                    itemHolder.binding.dmItemTvSpeed.text = speedLabel
                                    itemHolder.binding.dmItemTvStartorpause.setButtonStyle(
                                        DownloadButton.ButtonStyle.DOWNLOADING_NORMAL)
                                    itemHolder.binding.dmItemTvStartorpause.setText(entity.percent.toString() + "%")
                                    itemHolder.binding.dmItemTvStartorpause.setProgress(
                                        (entity.percent * 10).toInt())
                                    statusByUrl[url] = DownloadStatus.downloading.name
                                    notifyHeaderChanged()
                                    DownloadManager.getManager().resumeTask(entity, false)
                                }
                            }
                        }

                        DownloadStatus.downloading, DownloadStatus.redirected ->{
                            // Pausing updates the row, the status map and the header first, then
                            // asks the manager to pause.
                            itemHolder.binding.dmItemTvStartorpause.setText(R.string.resume)
                            itemHolder.binding.dmItemTvStartorpause.setButtonStyle(DownloadButton.ButtonStyle.NORMAL)
                            itemHolder.binding.dmItemTvSpeed.text = "已暂停"
                            itemHolder.binding.dmItemTvSpeed.setTextColor(getColorWithContext(
                                R.color.text_tertiary,
                                mContext))
                            statusByUrl[url] = DownloadStatus.pause.name
                            notifyHeaderChanged()
                            DownloadManager.getManager().pauseTask(entity.url)
                        }

                        DownloadStatus.waiting -> ToastUtils.showToast(mContext,
                            "最多只能同时下载三个任务，请稍等")

                        DownloadStatus.overflow -> DialogHelper.buildAlertDialog(mContext,
                            "下载失败",
                            "安装包数据校验失败，无法完成下载，建议删除任务重新下载",
                            "知道了",
                            "",
                            config = DialogHelper.DialogConfig(
                                titleCentered = true,
                                contentCentered = true))

                        // A done row acts on its shown label: install runs the install flow below,
                        // launch opens the package, and any other label does nothing.
                        DownloadStatus.done ->if ((buttonText == mContext.getString(R.string.install))) {
                            PermissionHelper.requestStoragePermission(
                                mContext,
                                entity.gameId,
                                entity.name,
                                entity.translateGameCategory(),
                                entity.format) {
                                val downloadFilePath: String? = entity.path
                                // A pluggable entry whose package is already installed goes
                                // through the plugin dialog instead of a direct install.
                                if (entity.isPluggable && GameInstallCache.isInstalled(entity.packageName)) {
                                    showInstallDialog(mContext, entity.path,
                                        entity.pluginDesc,
                                        entity.gameId,
                                        entity.name,
                                        entity.getGameCategory(),
                                        entity.platform)
                                } else if (FileUtils.isEmptyFile(downloadFilePath)) {
                                    // 容错：文件没了，给提示且自动删除
                                    ToastUtils.showToast(mContext, R.string.install_failure_hint)
                                    // An install file that is missing or empty shows a hint, and
                                    // the task is removed through the callback.
                                    removeEntry(entity)
                                } else {
                                    EventTracker.INSTANCE.reportGameInstall(entity.gameId,
                                        entity.name,
                                        "主动安装")
                                    // Tracking flags are read from the entity meta, with an empty
                                    // ad id when none is stored.
                                    SensorsBridge.trackGameAction(entity.gameId,
                                        entity.name,
                                        "主动安装",
                                        "true" == entity.getMetaValue("dsp_game"),
                                        entity.getMetaValue("dsp_ad_id") ?: "",
                                        "true" == entity.getMetaValue("is_backup_apk"))
                                    InstallHelper.installEntity(mContext, entity)
                                }
                            }
                        } else {
                            if ((buttonText == mContext.getString(R.string.launch))) {
                                PackageLauncher.launchPackage(mContext, null, entity.packageName)
                            }
                        }

                        else -> {}
                    }
                } else {
                    // Install path after an unzip FAILURE or SUCCESS. It matches the done install
                    // above, except that the plugin dialog gets the translated category and the
                    // tracking call passes false and an empty ad id.
                    PermissionHelper.requestStoragePermission(
                        mContext,
                        entity.gameId,
                        entity.name,
                        entity.translateGameCategory(),
                        entity.format) {
                        val downloadFilePath: String? = entity.path
                        if (entity.isPluggable && GameInstallCache.isInstalled(entity.packageName)) {
                            showInstallDialog(mContext, entity.path,
                                entity.pluginDesc,
                                entity.gameId,
                                entity.name,
                                entity.translateGameCategory(),
                                entity.platform)
                        } else if (FileUtils.isEmptyFile(downloadFilePath)) {
                            // 容错：文件没了，给提示且自动删除
                            ToastUtils.showToast(mContext, R.string.install_failure_hint)
                            removeEntry(entity)
                        } else {
                            EventTracker.INSTANCE.reportGameInstall(entity.gameId, entity.name, "主动安装")
                            SensorsBridge.trackGameAction(entity.gameId,
                                entity.name,
                                "主动安装",
                                false,
                                "",
                                "true" == entity.getMetaValue("is_backup_apk"))
                            InstallHelper.installEntity(mContext, entity)
                        }
                    }
                }
            }
        }

        /**
         * Null texts are passed to the plugin dialog as empty strings. When the dialog is
         * confirmed, uninstallApk is called with the package file path, but only while that file
         * still has content; otherwise a hint is shown.
         */
        fun showInstallDialog(mContext: Context,
                              path: String,
                              pluginDesc: String?,
                              gameId: String?,
                              gameName: String?,
                              translatedGameCategory: String?,
                              platform: String?) {
            DialogHelper.showPluginInstallDialog(mContext,
                pluginDesc,
                gameId ?: "",
                gameName ?: "",
                translatedGameCategory ?: "",
                platform ?: ""
            ) {
                // 若安装包已被用户删除，则不执行卸载操作
                if (FileUtils.isEmptyFile(path)) {
                    ToastUtils.showToast(mContext, R.string.install_failure_hint)
                } else {
                    InstallHelper.uninstallApk(mContext, path)
                }
            }
        }
    }
}
