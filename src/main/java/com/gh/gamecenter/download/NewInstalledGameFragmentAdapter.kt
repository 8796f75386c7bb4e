/*
 * Shows the download manager's installed games in a RecyclerView, with an extra footer row while
 * the view model has not finished loading. updateGameList swaps in the list and redraws every row.
 * onBindViewHolder then fills each game row from the device's package data, attaches an exposure
 * event that getExposureEvent later returns, wires the download button, and may turn that button
 * into a launch button. Together, gameList and mViewModel.loaded decide both the row count and the
 * view type of each row.
 */
package com.gh.gamecenter.download

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setBusinessName
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import downloadpath.DownloadPathHelper
import com.gh.common.exposure.IExposable
import exposuretype.ExposureType
import helper.DownloadHelper
import app.analytics.EventTracker
import helper.PackageUtils
import com.gh.gamecenter.manager.PackagesManager
import toast.ToastUtils
import com.gh.common.util.PlatformUtils

class NewInstalledGameFragmentAdapter(
    context: Context,
    private var mViewModel: InstalledGameViewModel,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), IExposable {

    /**
     * Both sources are built once and shared by every exposure event this adapter creates.
     */
    private val exposureSources: ArrayList<ExposureSource> by lazy {
        arrayListOf(ExposureSource(
            "下载管理"), ExposureSource(
            "已安装"))
    }

    /**
     * updateGameList stores the caller's list itself rather than a copy.
     */
    private var gameList = arrayListOf<GameEntity>()

    /**
     * Logs the click and opens the game's detail page, passing on the exposure event set during
     * binding.
     */
    private fun onItemClick(binding: GameItemBinding, gameEntity: GameEntity, view: View) {
        val context = binding.root.context
        // 游戏详情页
        EventTracker.trackClickItem(context, "列表", "我的光环-我的游戏", gameEntity.name)
        GameDetailActivity.startGameDetailActivity(context, gameEntity.id, "(我的光环:我的游戏)", gameEntity.exposureEvent)
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Returns the event that attachExposure stored on the entity when its row was last bound.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return gameList[position].exposureEvent
    }

    /**
     * One extra footer row is shown until the view model reports loaded. Example: 5 games, not
     * loaded -> 6 rows; 5 games, loaded -> 5 rows; no games, not loaded -> just the footer.
     */
    override fun getItemCount(): Int {
        return when {
            gameList.isEmpty() && mViewModel.loaded.not() -> 1
            mViewModel.loaded -> gameList.size
            else -> gameList.size + 1
        }
    }

    /**
     * Positions outside gameList, such as the footer slot at index gameList.size, get type 14,
     * which onCreateViewHolder turns into a footer; real game positions get type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (gameList.size == 0 || position < 0 || position >= gameList.size) 14
        else 2
    }

    private fun attachExposure(gameEntity: GameEntity) {
        // Rebuilt on every bind, so the game's event always carries the two fixed sources.
        gameEntity.exposureEvent = ExposureEvent.createEvent(gameEntity, exposureSources, null, ExposureType.EXPOSURE)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGameList(dataList: ArrayList<GameEntity>) {
        this.gameList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                gameList.getListItemSafely(position)?.let { gameEntity ->
                    gameEntity.tagList = arrayListOf()
                    holder.bind(gameEntity, null, true)
                    holder.updateServerType(gameEntity)

                    val binding = holder.binding
                    val tips: String
                    // When there is an APK record, the row uses the installed package: the name
                    // gains the platform name, as in "Name - Platform", the icon comes from the
                    // installed app, and a version is shown.
                    if (gameEntity.apk.size > 0) {
                        tips =
                            String.format("%s - %s",
                                gameEntity.name,
                                PlatformUtils.getInstance(binding.root.context)
                                    .getPlatformName(gameEntity.apk[0].platform))
                        var drawable = PackageUtils.getApplicationIcon(binding.root.context,
                            gameEntity.apk[0].packageName)
                        // 图标过大时缩小
                        if (drawable != null && (drawable.intrinsicWidth >= 300 || drawable.intrinsicHeight >= 300)) {
                            val bitmap = drawable.toBitmap(200, 200)
                            drawable = BitmapDrawable(mContext.resources, bitmap)
                        }
                        binding.gameIcon.iconIv.hierarchy.M(drawable)
                        binding.gameIcon.iconDecoratorIv.visibility = View.GONE

                        // Special downloads show the version stored on the APK record, and other
                        // games show the version name read from the installed package.
                        if (DownloadPathHelper.isSpecialDownload(gameEntity)) {
                            binding.gameDescription.text =
                                String.format("V%s", gameEntity.apk[0].version)
                        } else {
                            binding.gameDescription.text =
                                String.format("V%s",
                                    PackageUtils.getVersionName(gameEntity.apk[0].packageName))
                        }
                    } else {
                        // Without an APK record, the entity's own name, remote icon and
                        // description are used.
                        tips = gameEntity.name
                        binding.gameIcon.displayGameIcon(gameEntity.icon,
                            gameEntity.iconBadge,
                            gameEntity.iconOverlay)
                        binding.gameDescription.text = gameEntity.description
                    }
                    // Runs after both branches, so for special downloads the original icon
                    // replaces whichever icon was set above.
                    if (DownloadPathHelper.isSpecialDownload(gameEntity)) {
                        binding.gameIcon.displayGameIcon(gameEntity.originalIcon,
                            gameEntity.iconBadge,
                            gameEntity.iconOverlay)
                    }
                    binding.gameName.text = tips
                    // Must run before bindDownloadButton and the click listener, because both take
                    // the event from the entity.
                    attachExposure(gameEntity)

                    val context = binding.root.context
                    DownloadHelper.bindDownloadButton(context,
                        binding.downloadBtn,
                        gameEntity,
                        1,
                        this,
                        "(我的光环-已安装)",
                        null,
                        "我的光环-已安装:${gameEntity.name}",
                        gameEntity.exposureEvent)

                    binding.downloadBtn.setBusinessName("下载管理")
                    DownloadHelper.bindDownloadInfo(context, gameEntity, GameViewHolder(binding))
                    holder.itemView.setOnClickListener {
                        onItemClick(binding, gameEntity, it)
                    }

                    // 对应的包已安装时，按钮改为启动
                    val packageList = gameEntity.apk
                    // Runs after the download binding calls, so it checks whatever text they left
                    // on the button. Only games with exactly one APK record whose package appears
                    // in the game collection qualify.
                    if (holder.binding.downloadBtn.text.toString().contains("化") && packageList.size == 1) {
                        val packageName = packageList[0].packageName
                        val serverConfig = gameEntity.gameCollection
                        if (serverConfig?.packages?.contains(packageName) == true) {
                            // Every package in the collection is checked, and the button becomes a
                            // green launch button when any installed one maps back to this game's
                            // id; repeated matches just set the same text again.
                            serverConfig.packages.forEach { downloadPackageName ->
                                val installedPackageName = PackageUtils.getGameIdByPackageName(downloadPackageName)
                                if (PackagesManager.isInstalled(downloadPackageName) && installedPackageName != null
                                    && gameEntity.id == installedPackageName.toString()
                                ) {
                                    holder.binding.downloadBtn.setText(R.string.launch)
                                    holder.binding.downloadBtn.setBackgroundResource(R.drawable.old_style_bg_round_green_selector)
                                }
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Type 2 gets a game row, and every other type, including 14, gets a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                GameItemViewHolder(GameItemBinding.bind(mInflater.inflate(R.layout.game_item,
                    parent,
                    false)))
            }

            else -> {
                FooterViewHolder(
                    mInflater.inflate(R.layout.footer_view, parent, false))
            }
        }
    }
}
