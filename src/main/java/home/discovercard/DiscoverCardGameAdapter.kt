/*
 * Binds a list of games into game card view holders and lays each card out according to whether it
 * falls in the last row of COLUMN_COUNT. A signature made of the list size and the concatenated
 * game ids decides how updateGames notifies the adapter. A long press opens a dislike popup
 * attached to the activity's decor view; the popup is positioned only after layout, through
 * calculatePopupPosition. Picking a reason posts it through the API, and on success the game is
 * removed from gameList and from the adapter. The download hooks refresh only the items whose
 * package name or game id matches.
 */
package home.discovercard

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
import app.route.ReportConstants
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleIf
import app.tracking.toJsonBody
import app.tracking.toMainThreadTransformer
import com.gh.common.util.StringUtils
import app.utils.ToastUtils2
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.databinding.DiscoveryGameItemBinding
import com.gh.gamecenter.databinding.LayoutPopupDiscoveryDislikeBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.android.flexbox.FlexboxLayout
import discovery.DiscoveryAdapter
import com.gh.download.DownloadEntity
import okhttp3.ResponseBody

/**
 * The context must be an Activity, because showDislikePopup casts mContext to one in order to
 * reach its window.
 */
class DiscoverCardGameAdapter(context: Context, mEntrance: String, mList: ArrayList<GameEntity>) : BaseRecyclerAdapter<DiscoveryAdapter.GameViewHolder>(context) {
    var entrance = ""
    var gameList: ArrayList<GameEntity>
    /**
     * Holds the list size and all game ids joined together, and stays null when the initial list
     * is empty.
     */
    var gameSignature: Pair<Int, String>? = null

    init {
        entrance = mEntrance
        gameList = mList
        // This local variable shadows the property, so the stored value is set through
        // this.gameSignature.
        var gameSignature = ""
        mList.forEach {
            gameSignature += it.id
        }
        if (gameSignature.isNotEmpty()) {
            this.gameSignature = Pair(gameList.size, gameSignature)
        }
    }

    /**
     * With an old signature of (3, "abc"), three new items with ids a, b and d refresh the range
     * in place, while four items rebuild everything. Three items with the same ids send no
     * notification, although gameList still points to the new list.
     */
    fun updateGames(update: ArrayList<GameEntity>) {
        var gameSignature = ""
        update.forEach {
            gameSignature += it.id
        }
        gameList = update
        // Same count but different games: refresh the items in place, otherwise rebuild everything
        if (this.gameSignature?.first == update.size && this.gameSignature?.second != gameSignature) {
            // gameList has already been replaced, so itemCount is the new size here.
            notifyItemRangeChanged(0, itemCount)
        } else if (this.gameSignature == null || this.gameSignature?.first != update.size) {
            notifyDataSetChanged()
        }
        this.gameSignature = Pair(update.size, gameSignature)
    }

    @SuppressLint("CheckResult")
    fun submitDislike(gameId: String, reason: String, type: String, callback: () -> Unit) {
        RetrofitManager.getInstance().api
            .postDislike(gameId, mapOf("reason" to reason, "type" to type).toJsonBody())
            .compose(toMainThreadTransformer())
            .subscribe(object : BiResponse<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    callback()
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    ToastUtils2.showToast("反馈失败")
                }
            })
    }

    /**
     * Builds one reason chip that is 32dp tall, with 12dp of horizontal padding and a rounded
     * background.
     */
    fun createReasonView(s: String): TextView {
        val tv = TextView(mContext)
        tv.setHeight(32F.dpToPxFloat())
        tv.text = s
        tv.textSize = 12f
        tv.includeFontPadding = false
        tv.setTextColor(R.color.text_secondary.getColorWithContext(mContext))
        tv.gravity = Gravity.CENTER
        tv.setPadding(12F.dpToPxFloat(), 0F.dpToPxFloat(), 12F.dpToPxFloat(), 0F.dpToPxFloat())
        val bg = R.drawable.bg_shape_space_radius_8.getDrawableWithContext(mContext)
        tv.background = bg
        return tv
    }

    /**
     * Returns the x and y position together with whether the popup goes above the anchor. It reads
     * the content view's current width and height, which is why showDislikePopup calls it inside
     * post. For example, with a screen height of 2000, an anchor at y 1800 and an anchor height of
     * 200, no room is left below, so y = 1800 - contentHeight + threshold.
     */
    fun calculatePopupPosition(anchor: View, contentView: View, threshold: Int = 0): Pair<IntArray, Boolean> {
        val contentOffsetLocation = IntArray(2)
        val anchorOffsetLocation = IntArray(2)
        anchor.getLocationInWindow(anchorOffsetLocation)
        val anchorHeight = anchor.height
        val screenHeight = anchor.context.resources.displayMetrics.heightPixels

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val contentWidth = contentView.width
        val contentHeight = contentView.height

        val isScreenNotEnough = (screenHeight - anchorOffsetLocation[1] - anchorHeight) < contentHeight

        if (isScreenNotEnough) {
            // Show popup above the anchor (上方)
            contentOffsetLocation[1] = anchorOffsetLocation[1] - contentHeight + threshold
        } else {
            // Show popup below the anchor (下方)
            contentOffsetLocation[1] = anchorOffsetLocation[1] + anchorHeight - threshold
        }
        // With an anchor at x 100, a content width of 300 and an anchor width of 500, this gives
        // (100 - 300 + 500) / 2 = 150. The caller uses only y.
        contentOffsetLocation[0] = (anchorOffsetLocation[0] - contentWidth + anchor.width) / 2

        return Pair(contentOffsetLocation, isScreenNotEnough)
    }

    /**
     * Nothing is removed here: the code only redraws the first item with an apk whose package
     * matches, and the labeled return stops the search at that point.
     */
    fun removeByPackageName(packageName: String) {
        gameList.forEachIndexed { index, gameEntity ->
            gameEntity.apk.forEach {
                if (it.packageName == packageName) {
                    notifyItemChanged(index)
                    return@removeByPackageName
                }
            }
        }
    }

    /**
     * A null entity redraws everything; otherwise the code redraws every item whose id matches the
     * game id.
     */
    fun removeGame(downloadEntity: DownloadEntity?) {
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            gameList.forEachIndexed { index, gameEntity ->
                if (downloadEntity.getGameId() == gameEntity.id) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DiscoveryAdapter.GameViewHolder, position: Int) {
        val item = gameList[position]
        // This is the index of the first item in the last row. For 7 items, 7 % 3 = 1 gives 6; for
        // 6 items it gives 6 - 3 = 3.
        val last = if (itemCount % COLUMN_COUNT == 0) itemCount - COLUMN_COUNT else itemCount - itemCount % COLUMN_COUNT
        val isInLastRow = position >= last
        val screen = mContext.resources.displayMetrics.widthPixels
        // Items of the last row are wider and also get end padding
        if (!isInLastRow) {
            // Cards outside the last row are 58dp narrower than the screen, and last-row cards are
            // 44dp narrower.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(screen - 58F.dpToPxFloat(), 76F.dpToPxFloat())
            holder.itemView.setPadding(14F.dpToPxFloat(), 0, 0, 0)
        } else {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(screen - 44F.dpToPxFloat(), 76F.dpToPxFloat())
            holder.itemView.setPadding(14F.dpToPxFloat(), 0, 14F.dpToPxFloat(), 0)
        }
        DownloadItemUtils.bindHolderWithTag(mContext, item, holder, "star")
        holder.bindGame(item)
        holder.itemView.setBackgroundColor(R.color.transparent.getColorWithContext(mContext))
        holder.itemView.setOnClickListener {
            // The entrance path is built from entrance and the bound position, and the same string
            // is passed to the download button.
            GameDetailActivity.startGameDetailActivity(
                mContext,
                item,
                StringUtils.buildString("($entrance", "-发现页卡片[", position.toString(), "])"),
                item.trackingData
            )
        }
        holder.itemView.setOnLongClickListener {
            showDislikePopup(holder.itemView, item)
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
        DownloadItemUtils.setupDownloadButtonWithCallback(
            mContext,
            holder.binding.downloadBtn,
            item,
            StringUtils.buildString("($entrance", "-发现页卡片[", position.toString(), "])"),
            downloadSource = StringUtils.buildString(entrance, ":", item.name),
            meta = item.trackingData
        ) {
            // Refreshes this holder when the download state changes.
            DownloadItemUtils.notifyAdapterItem(holder, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoveryAdapter.GameViewHolder {
        val itemView = DiscoveryGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return DiscoveryAdapter.GameViewHolder(itemView)
    }

    @SuppressLint("CheckResult")
    fun showDislikePopup(anchor: View, gameEntity: GameEntity) {
        // The popup is inflated straight into the decor view when that view is a FrameLayout, and
        // the same parentView is used to remove it later.
        val decorView = (mContext as Activity).window.decorView
        val parentView = if (decorView is FrameLayout) decorView else null
        val popupView = LayoutPopupDiscoveryDislikeBinding.inflate(LayoutInflater.from(mContext), parentView, true)
        // Old chips are cleared first, then one chip is added for each reason; a null entry throws
        // at the !! operator.
        popupView.reasonFlex.removeAllViews()
        ReportConstants.FEEDBACK_REASON_LIST.forEach {
            val reasonView = createReasonView(it!!)
            val fbp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupView.reasonFlex.addView(reasonView, fbp)
            reasonView.setOnClickListener {
                // A game that has already left the list sends no request.
                val index = gameList.indexOf(gameEntity)
                if (index < 0) return@setOnClickListener
                submitDislike(gameEntity.id, reasonView.text.toString(), gameEntity.type ?: "") {
                    // The index is looked up again after the request, because the list may have
                    // changed or been replaced while the request was in flight.
                    val currentIndex = gameList.indexOf(gameEntity)
                    if (currentIndex >= 0) {
                        gameList.removeAt(currentIndex)
                        notifyItemRemoved(currentIndex)
                    }
                    parentView?.removeView(popupView.root)
                    ToastUtils2.showToastWithGravity("已根据你的偏好优化推荐机制~", Gravity.CENTER)
                }
            }
        }
        // Tapping anywhere on the popup root, outside the chips, dismisses it.
        popupView.root.setOnClickListener {
            parentView?.removeView(it)
        }
        // The content stays hidden until post has moved it to its final position, so it never
        // appears in its default place.
        popupView.contentView.visibility = View.INVISIBLE
        popupView.contentView.post {
            val pp = calculatePopupPosition(anchor, popupView.contentView, 36F.dpToPxFloat())
            val layoutParams = popupView.contentView.layoutParams as RelativeLayout.LayoutParams
            // Only the vertical offset is applied; the 36dp threshold pulls the popup toward the
            // anchor on either side.
            layoutParams.topMargin = pp.first[1]
            popupView.contentView.layoutParams = layoutParams
            // When the popup sits above the anchor, the up arrow is shown; otherwise the down
            // arrow is shown.
            popupView.anchorUpIv.setVisibleIf(pp.second)
            popupView.anchorDownIv.setVisibleIf(pp.second.not())
            popupView.contentView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount() = gameList.size

    companion object {
        /**
         * Used only to work out which items form the last row.
         */
        const val COLUMN_COUNT = 3
    }
}
