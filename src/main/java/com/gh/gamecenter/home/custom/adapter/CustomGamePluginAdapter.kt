/*
 * Lists plugin-type games under a header, and the number of rows depends on a ButtonMode display
 * type. That type is set from outside through setDisplayType. Game rows use view type 100, and in
 * OPEN mode one divider row (type 37) is added at the end. Binding a row fills in the icon, name,
 * tags, rating, description and subtitle. It also wires up download, click and long-press actions,
 * plus a "never remind" dialog. The dialog filters the game out through the view model and reports
 * a mode change through DisplayTypeListener. Download status changes are matched to rows by game
 * name.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameItemCustomBinding
import com.gh.gamecenter.databinding.HomeDividerItemBinding
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.home.custom.viewholder.CustomGameItemViewHolder
import app.presenter.CommentPresenter
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.download.DownloadEntity
import extensions.getColorRes
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setDrawables
import app.tracking.setVisible
import app.install.GameItemViewHolder
import app.download8.GameDownloadViews
import app.analytics.DialogHelper
import app.analytics.DownloadItemUtils
import app.analytics.EventTracker
import app.analytics.HomePluggableHelper
import app.home.viewholder.CustomGameViewHolder
import gamehelper.PlatformManager
import app.exposure.page.ButtonMode
import app.exposure.page.HomeDividerViewHolder
import app.utils.ToastUtils2
import app.utils.DensityUtils

class CustomGamePluginAdapter(
    val context: Context,
    val viewModel: CustomPageViewModel,
    val childEventHelper: CommentPresenter,
    val updateDisplayType: DisplayTypeListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This starts collapsed, so getItemCount returns 0 until another mode is set.
     */
    private var displayType = ButtonMode.CLOSE

    private var gameList = listOf<GameEntity>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomGameViewHolder) {
            bindGameItem(holder, position)
        } else if (holder is HomeDividerViewHolder) {
            // Any view type other than 100 is built as a divider, so every non-game holder lands
            // here.
            holder.setDividerHeightAndColor(8f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 100) {
            CustomGameViewHolder(GameItemCustomBinding.inflate(parent.layoutInflaterOf(), parent, false))
        } else {
            HomeDividerViewHolder(HomeDividerItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
        }
    }

    private fun bindGameItem(holder: CustomGameViewHolder, position: Int) {
        val binding = holder.binding
        val gameEntity = gameList[position]

        holder.setItem(gameEntity)

        binding.gameIconView.displayGameIcon(gameEntity)

        // The rating shows only when getStar() exceeds 3. In that case it gets an icon, right
        // padding, theme text colour and larger text. Otherwise the text is empty.
        binding.gameRating.textSize = if (gameEntity.getStar() > 3) 12f else 10f
        GameDownloadViews.bindGameName(binding.gameName, gameEntity, true)
        // 不显示下载数量
        binding.gamePlayCount.isVisible = false
        GameDownloadViews.bindGameTags(binding.labelList, binding.layoutSellingPoints, gameEntity, "")
        binding.gameRating.setDrawables(if (gameEntity.getStar() > 3) R.drawable.game_horizontal_rating.getDrawableRes() else null, null, null)
        binding.gameRating.setPadding(0, 0, if (gameEntity.getStar() > 3) DensityUtils.dpToPx(8f) else 0, 0)
        // A star of exactly 10f is written as "10" instead of "10.0". Other values keep
        // Float.toString, so 8.5 becomes "8.5".
        binding.gameRating.text = if (gameEntity.getStar() > 3) (if (gameEntity.star == 10f) "10" else gameEntity.star.toString()) else ""
        binding.gameRating.setTextColor(if (gameEntity.getStar() > 3) R.color.text_theme.getColorRes() else R.color.primary_theme.getColorRes())
        binding.gameDes.text = gameEntity.des
        binding.recommendStar.rating = gameEntity.recommendStar.toFloat()
        GameItemViewHolder.bindSubtitleFull(
            gameEntity,
            binding.gameSubtitleTv,
            binding.gameNameContainer,
            binding.gameName,
            false,
            null,
            false,
            null
        )

        holder.itemView.setOnClickListener {
            EventTracker.trackClickItem(context, "插件化-列表", "游戏-专题", gameEntity.name)
            childEventHelper.onTextClicked("游戏", gameEntity)
            childEventHelper.onGameClicked(1, gameEntity)
        }

        // 下载或者打开游戏
        DownloadItemUtils.setupDownloadClick(
            context, holder.binding.downloadBtn, gameEntity, "(游戏-专题:插件化-列表[1])", location = "游戏-专题-插件化:${gameEntity.name}", event = null,
            refreshCallback = { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) notifyItemChanged(holder.bindingAdapterPosition) }
        )
        // Returning true consumes the long press so it does not also fire as a click.
        holder.binding.downloadBtn.setOnLongClickListener {
                childEventHelper.onTextClicked("按钮", gameEntity)
                childEventHelper.onGameLongPressed(1, gameEntity)
                true
        }

        DownloadItemUtils.bindDownloadHolder(context, gameEntity, CustomGameItemViewHolder.BindingViewHolder(holder.binding), PluginLocation.only_index, false, null)
        binding.layoutTitle.root.setVisible(true)
        binding.neverRemind.setVisible(false)
        binding.neverRemind.setOnClickListener {
            // The first apk entry is cast to ApkEntity to get the platform name, so this assumes
            // the game has at least one apk.
            val text = String.format("%s - %s", gameEntity.name, PlatformManager.getInstance(context).getPlatformName((gameEntity.apk[0] as ApkEntity).getPlatformOrDefault()))
            DialogHelper.showPluginWarningDialog(context, text) {
                // On confirm, the game is marked as filtered and removed from the view model's
                // link item. The host is then told to switch to DEFAULT mode.
                ToastUtils2.showToast(context, "不再提醒设置成功")
                HomePluggableHelper.saveFilterTag(gameEntity, true)
                viewModel.removeGameFromLinkItem(gameEntity.id)
                updateDisplayType.onDisplayTypeChanged(ButtonMode.DEFAULT)
            }
        }

        val params = binding.downloadBtn.layoutParams
        // The download button is top-aligned with a 4dp margin only when it sits in a
        // LinearLayout. Other parent types keep their layout.
        if (params is LinearLayout.LayoutParams) {
            params.gravity = Gravity.TOP
            params.topMargin = DensityUtils.dpToPx(4f)
        }

        // Each bind records the game as not filtered. The confirm path above then sets it to true.
        HomePluggableHelper.saveFilterTag(gameEntity, false)
    }

    fun onDownloadStatusChanged(downloadEntity: DownloadEntity) {
        // Rows are found by name and not by id, so every row whose name matches is refreshed. Game
        // indices equal adapter positions because the divider, when present, is last.
        gameList.forEachIndexed { index, gameEntity ->
            if (downloadEntity.getName() == gameEntity.name) {
                notifyItemChanged(index)
            }
        }
    }

    fun setDisplayType(pluginDisplayStatus: ButtonMode) {
        // A new mode changes the row count and view types, so the whole list is reset. The same
        // mode only rebinds the current rows.
        if (displayType != pluginDisplayStatus) {
            displayType = pluginDisplayStatus
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    fun submitList(data: List<GameEntity>) {
        // List equality compares the elements, so an equal list with a different identity causes
        // no refresh.
        if (gameList != data) {
            gameList = data
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // OPEN gives every game plus one divider, so 5 games make 6 rows. OPEN_AND_BUTTON gives
        // every game. OPEN_TWO_AND_BUTTON gives at most 2, so 5 games make 2 rows and 1 game makes
        // 1 row. Every other mode gives 0.
        return if (displayType == ButtonMode.OPEN) gameList.size + 1 else if (displayType == ButtonMode.OPEN_AND_BUTTON) gameList.size else if (displayType == ButtonMode.OPEN_TWO_AND_BUTTON) if (gameList.size <= 2) gameList.size else 2 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final row in OPEN mode is the divider.
        return if (displayType == ButtonMode.OPEN && position == itemCount - 1) {
            37
        } else {
            100
        }
    }

    interface DisplayTypeListener {
        fun onDisplayTypeChanged(type: ButtonMode)
    }
}
