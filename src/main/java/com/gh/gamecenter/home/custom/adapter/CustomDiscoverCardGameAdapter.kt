/*
 * Shows discovery-card games, each with a download button, a click action and a long-press
 * "dislike" popup. onBindViewHolder sizes each row, binds the download state and sends clicks to
 * childEventHelper. A long press builds an overlay inside the activity's decor view and positions
 * it once it has been laid out. Tapping a reason posts it to the server, and on success the game
 * is dropped from the list. Package, download-status and update events refresh only the rows they
 * match. Rows are read from displayItems, while a dislike removes from items; both lists come from
 * the base adapter.
 */
package com.gh.gamecenter.home.custom.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.DownloadItemUtils
import app.presenter.CommentPresenter
import app.route.ReportConstants
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.common.utils.toJsonBody
import app.tracking.toMainThreadTransformer
import toast.ToastUtils
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.databinding.DiscoveryGameItemBinding
import com.gh.gamecenter.databinding.LayoutPopupDiscoveryDislikeBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.android.flexbox.FlexboxLayout
import discovery.DiscoveryAdapter
import okhttp3.ResponseBody
import com.gh.download.DownloadEntity

/**
 * entrance is used to build the download-click sub-path and location strings, and childEventHelper
 * receives every game and button click.
 */
class CustomDiscoverCardGameAdapter(
    context: Context,
    private var entrance: String,
    private val childEventHelper: CommentPresenter
) : CustomBaseChildAdapter<GameEntity, DiscoveryAdapter.GameViewHolder>(context) {

    /**
     * A package event redraws the row that owns that package name, so its button reflects the new
     * install state; no item is removed.
     */
    override fun onPackageEvent(busFour: EBPackage) {
        removeByPackageName(busFour.packageName)
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        removeByPackageName(status.packageName)
    }

    /**
     * Every row whose id equals the download's gameId is redrawn, so a game shown twice gets both
     * rows refreshed.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        displayItems.forEachIndexed { index, entity -> if (entity.id == download.gameId) notifyItemChanged(index) }
    }

    /**
     * The reason and type go as a JSON body, and the result is switched to the main thread. action
     * runs only on success, so the caller's list edit and popup close happen on the UI thread. On
     * failure the base handler runs first, then a toast is shown and the popup stays open.
     */
    @SuppressLint("CheckResult")
    private fun submitDislike(gameId: String, reason: String, type: String, action: () -> Unit) {
        val map = mapOf("reason" to reason, "type" to type)
        RetrofitManager.getInstance().getApi().requestAccNodeList(gameId, map.toJsonBody())
            .compose(toMainThreadTransformer())
            .subscribe(object : BiResponse<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    action()
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    ToastUtils.show("反馈失败")
                }
            })
    }

    /**
     * Supplies the game id as the item key to the base adapter.
     */
    override fun getItemKey(t: GameEntity): String {
        return t.id
    }

    /**
     * Builds one 32dp-tall reason chip with 12dp side padding for the dislike popup's flex layout.
     */
    fun createPopupItem(reason: String): TextView {
        return TextView(context).apply {
            setHeight(dpToPxFloat(32f))
            text = reason
            textSize = 12f
            includeFontPadding = false
            setTextColor(getColorWithContext(R.color.text_secondary, context))
            gravity = Gravity.CENTER
            setPadding(dpToPxFloat(12f), dpToPxFloat(0f), dpToPxFloat(12f), dpToPxFloat(0f))
            background = getDrawableWithContext(R.drawable.bg_shape_space_radius_8, context)
        }
    }

    // Places the popup above the anchor when there is not enough room below it
    fun calculatePopupPosition(anchorView: View, popupView: View, yOffset: Int = 0): Pair<IntArray, Boolean> {
        val location = IntArray(2)
        val anchorLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorLocation)
        val anchorHeight = anchorView.height
        val screenHeight = anchorView.context.resources.displayMetrics.heightPixels
        // The popup size is read after this measure pass, before the popup is first made visible.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = popupView.width
        val popupHeight = popupView.height
        // Example: with a screen 2000px tall, an anchor top of 1800 and height 200, there is 0px
        // left below. A 300px popup then gives true, and the top becomes 1800 - 300 + yOffset.
        val isBelow = screenHeight - anchorLocation[1] - anchorHeight < popupHeight
        location[1] = if (isBelow) {
            anchorLocation[1] - popupHeight + yOffset
        } else {
            anchorLocation[1] + anchorHeight - yOffset
        }
        location[0] = (anchorLocation[0] - popupWidth + anchorView.width) / 2
        return Pair(location, isBelow)
    }


    /**
     * Only the first row whose APK list contains the package is notified. The return leaves the
     * whole function because forEach is inline.
     */
    private fun removeByPackageName(packageName: String) {
        displayItems.forEachIndexed { index, entity ->
            val apkEntities = entity.apk
            apkEntities.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DiscoveryAdapter.GameViewHolder, position: Int) {
        val item = displayItems[position]
        // Items of the last group also get end padding
        val isLastX = position >= itemCount - (if (itemCount % SPAN_COUNT == 0) SPAN_COUNT else itemCount % SPAN_COUNT)
        val screenWidth = context.getResources().getDisplayMetrics().widthPixels
        // Worked case with SPAN_COUNT 3: for 7 items the last group holds 7 % 3 = 1 item, so only
        // position 6 matches; for 6 items the remainder is 0, so positions 3 to 5 match. Such rows
        // are 14dp wider (screen - 44dp against screen - 58dp) to fit the extra 14dp end padding.
        if (isLastX.not()) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(screenWidth - dpToPxFloat(58f), dpToPxFloat(76f))
            holder.itemView.setPadding(dpToPxFloat(14f), 0, 0, 0)
        } else {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(screenWidth - dpToPxFloat(44f), dpToPxFloat(76f))
            holder.itemView.setPadding(dpToPxFloat(14f), 0, dpToPxFloat(14f), 0)
        }
        // Binds the download state before bindGame, and then the background is forced transparent.
        DownloadItemUtils.bindHolderWithTag(context, item, holder, "star")
        holder.bindGame(item)
        holder.itemView.setBackgroundColor(getColorWithContext(R.color.transparent, context))
        holder.itemView.setOnClickListener { onGameClick(item, position, it) }
        holder.itemView.setOnLongClickListener { onGameLongClick(holder, item, it) }
        // The position is built into the entrance sub-path, so each card slot is reported
        // separately.
        val entranceSubPath = "($entrance-发现页卡片[$position])"
        DownloadItemUtils.setupDownloadClick(
            context, holder.binding.downloadButton, item, entranceSubPath, statusCallback = {
                onGameButtonClick(item, position)
            }, location = "$entrance:${item.name}", event = item.exposureEvent,
            callback = {
                DownloadItemUtils.notifyAdapterItem(holder, this)
            }, forbidden = null, launchAppProcess = null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DiscoveryAdapter.GameViewHolder {
        val binding = DiscoveryGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return DiscoveryAdapter.GameViewHolder(binding)
    }

    @SuppressLint("CheckResult")
    private fun showDislikePopup(view: View, item: GameEntity) {
        val activity = context as? Activity
        val rootLayout = activity?.window?.decorView as? FrameLayout
        // Passing true attaches the popup to the decor view at once. It stays there until a
        // dismiss tap or a successful dislike removes it.
        val popupBinding = LayoutPopupDiscoveryDislikeBinding.inflate(LayoutInflater.from(context), rootLayout, true)
        popupBinding.reasonFlex.removeAllViews()
        ReportConstants.FEEDBACK_REASON_LIST.forEach {
            val popupItem = createPopupItem(it)
            popupBinding.reasonFlex.addView(popupItem, FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            popupItem.setOnClickListener { onDislikeItemClick(popupItem, item, rootLayout, popupBinding, it) }
        }
        popupBinding.root.setOnClickListener { onPopupDismiss(rootLayout, it) }
        // Kept invisible until applyPopupPosition has set the top margin, so the popup never shows
        // in its default spot.
        popupBinding.contentView.visibility = View.INVISIBLE
        // Posting delays positioning until the content view has been laid out and has a real size.
        popupBinding.contentView.post { applyPopupPosition(view, popupBinding) }
    }

    private fun onGameClick(item: GameEntity, position: Int, it: View) {
        childEventHelper.sendText("游戏", "", item, null)
        childEventHelper.onGameClicked(position, item)
    }

    /**
     * Returning true consumes the long press, so the normal click listener does not also fire.
     */
    private fun onGameLongClick(holder: DiscoveryAdapter.GameViewHolder, item: GameEntity, it: View): Boolean {
        showDislikePopup(holder.itemView, item)
        return true
    }

    private fun onGameButtonClick(item: GameEntity, position: Int) {
        childEventHelper.sendText("按钮", "", item, null)
        childEventHelper.onGameLongPressed(position, item)
    }

    private fun onDislikeItemClick(popupItem: TextView, gameItem: GameEntity, rootLayout: FrameLayout?,
                           popupBinding: LayoutPopupDiscoveryDislikeBinding, it: View) {
        // A game no longer in displayItems is ignored, so no request is sent for it.
        val originalIndex = displayItems.indexOf(gameItem)
        if (originalIndex < 0) return
        val gameId = gameItem.id
        val reason = popupItem.text.toString()
        val gameType = gameItem.gameType ?: ""
        submitDislike(gameId, reason, gameType) {
            // The index is looked up again after the request, because the list may have changed
            // while it was in flight.
            val currentIndex = displayItems.indexOf(gameItem)
            if (currentIndex >= 0) {
                items.removeAt(currentIndex)
                notifyItemRemoved(currentIndex)
            }
            // The popup closes and the toast shows only on success.
            rootLayout?.removeView(popupBinding.root)
            ToastUtils2.showToast("已根据你的偏好优化推荐机制~", Gravity.CENTER)
        }
    }

    /**
     * The tapped view is the popup root, so tapping anywhere on the overlay removes the whole
     * popup.
     */
    private fun onPopupDismiss(rootLayout: FrameLayout?, it: View) {
        rootLayout?.removeView(it)
    }

    /**
     * Uses a 36dp offset, applies only the vertical result as the top margin, and shows one of the
     * two arrow images depending on whether the popup sits above the anchor.
     */
    private fun applyPopupPosition(view: View, popupBinding: LayoutPopupDiscoveryDislikeBinding) {
        val (loc, isBelow) = calculatePopupPosition(view, popupBinding.contentView, dpToPxFloat(36f))
        popupBinding.contentView.layoutParams = (popupBinding.contentView.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = loc[1]
        }
        popupBinding.anchorUpIv.visibleIf(isBelow)
        popupBinding.anchorDownIv.visibleIf(!isBelow)
        popupBinding.contentView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Size of each row group, used in onBindViewHolder to find which rows belong to the last
         * group.
         */
        const val SPAN_COUNT = 3
    }
}
