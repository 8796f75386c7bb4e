/*
 * Drives a list of game collections that appears as a profile page's collections, favourites or
 * browsing history, and also as a picker when the view model's display filter is on. Each bind
 * records an exposure event, picks the author, time or private-tag layout for the row, and
 * attaches click handlers. Those handlers open details, toggle likes through the view model, or
 * return a chosen collection to the calling activity. In any option mode other than
 * OPTION_MANAGER, a bottom popup bar and the shared selectedIds list run batch selection and
 * deletion. Every update to selectedIds must be followed by updateSelectionState so the bar's
 * count, delete button and select-all box stay in step.
 */
package com.gh.gamecenter.collection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameCollectionItemViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.invokeIfNotThrottled as debounceActionWithInterval
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameCollectionItemBinding
import com.gh.gamecenter.databinding.ItemGameCollectionFlexTagBinding
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.entity.TagInfoEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity
import com.google.android.flexbox.FlexboxLayout
import com.gh.common.syncpage.ISyncAdapterHandler
import com.gh.common.exposure.IExposable
import app.tracking.DialogHelper
import app.analytics.GameRouter
import helper.AnalyticsTracker
import com.gh.common.util.CheckLoginUtils as LoginHelper
import app.utils.TimeUtils
import toast.ToastUtils
import app.utils.NumberFormatter
import account.UserSession as UserManager
import history.ManageOption
import collection.GamesCollectionViewModel
import app.ui.widget.DrawableFactory
import app.exposure2.ExposureAction as ExposureType
import json.json
import java.util.ArrayList

/**
 * Rows come from the base ListAdapter's mEntityList, and the last position is reserved for a
 * footer. Every row action that changes data, such as liking, deleting, contributing or removing
 * history, is delegated to mViewModel.
 */
class GamesCollectionAdapter(context: Context, private val mViewModel: GamesCollectionViewModel) : ListAdapter<GamesCollectionEntity>(context), ISyncAdapterHandler, IExposable {

    /**
     * Maps an adapter position to the exposure event built when that row was last bound. It is
     * recreated with the new list size in setListData, so events from an earlier list are dropped.
     */
    private var exposureEvents: SparseArray<ExposureEvent>? = null

    /**
     * OPTION_MANAGER is plain browsing mode, where tapping a row opens it and the select box is
     * hidden. In any other mode, tapping a row toggles its id in selectedIds.
     */
    private var optionMode = ManageOption.OPTION_MANAGER

    /**
     * Ids of the rows ticked for batch deletion. The reference can be swapped by setSelectedIds,
     * so the caller and the adapter then share one list.
     */
    private var selectedIds: ArrayList<String> = ArrayList()
    /**
     * Binding of the bottom batch bar. It stays null until showHistoryOptionPopup runs, so every
     * use goes through safe calls.
     */
    private var historyOptionBinding: PopupHistoryOptionBinding? = null
    /**
     * Bottom bar window while a selection mode is active. It is set back to null when the adapter
     * returns to OPTION_MANAGER, so the next selection mode builds a new one.
     */
    private var popupWindow: PopupWindow? = null

    // One extra row at the end for the footer
    override fun getItemCount(): Int =
        if (mEntityList != null && mEntityList.isNotEmpty()) mEntityList.size + 1 else 0

    /**
     * For example, with 5 entries itemCount is 6, positions 0 to 4 are normal rows and position 5
     * is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) ITEM_FOOTER else ITEM_NORMAL

    /**
     * Tells the base list's diffing whether a row needs rebinding. Only the fields drawn from the
     * entity itself are compared, so a change to vote or comment counts alone does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        return oldItem?.id == newItem?.id &&
            oldItem?.title == newItem?.title &&
            oldItem?.intro == newItem?.intro &&
            oldItem?.cover == newItem?.cover &&
            oldItem?.display == newItem?.display &&
            oldItem?.status == newItem?.status &&
            oldItem?.count?.game == newItem?.count?.game &&
            oldItem?.display == newItem?.display
    }

    /**
     * Rows count as the same item when they are equal or share an id, so a refreshed copy of a
     * collection keeps its row.
     */
    override fun areItemsTheSame(oldItem: GamesCollectionEntity?, newItem: GamesCollectionEntity?): Boolean {
        return oldItem == newItem || oldItem?.id == newItem?.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than ITEM_NORMAL gets the footer holder.
            ITEM_NORMAL -> GameCollectionItemViewHolder(GameCollectionItemBinding.inflate(parent.getLayoutInflater(), parent, false))
            else -> FooterViewHolder(mLayoutInflater.inflate(2131559630, parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameCollectionItemViewHolder) {
            val itemEntity = mEntityList[position]
            // The exposure event uses a bare GameEntity whose only set field is the row position.
            // Its two sources name the profile page and this collection as "title+id".
            val exposureEvent = ExposureEvent.createEvent(
                GameEntity().apply { sequence = position },
                listOf(ExposureSource("个人主页", ""), ExposureSource("游戏单", "${itemEntity.title}+${itemEntity.id}")),
                null,
                ExposureType.EXPOSURE
            )
            // Rebinding a position replaces the event stored for it, so getExposureEvent returns
            // the latest one.
            exposureEvents?.put(position, exposureEvent)
            // The path is tied to the list type and passed along when opening the detail page or a
            // user's home. Types other than the three listed give an empty string.
            val path = when (mViewModel.getType()) {
                "collect" -> "我的收藏-游戏单"
                "history" -> "浏览记录-游戏单"
                "user" -> "个人主页-游戏单"
                else -> ""
            }
            holder.binding.apply {
                ImageUtils.display(poster, itemEntity.cover)
                nameTv.text = itemEntity.title

                // The stamp badge is hidden when the entity has no stamp. Its image is chosen
                // further down for the two known stamps.
                tagIv.setViewGoneOrVisible(itemEntity.stamp.isEmpty())

                val iconList = listOf(gameOne, gameTwo, gameThree)

                // Fills at most three preview icons in order. For example, a list of five games
                // sets only gameOne to gameThree.
                itemEntity.games?.take(3)?.forEachIndexed { index, game ->
                    iconList[index].setIcon(game.icon, null)
                }

                // Hides the icons that have no game behind them. For example, two games leave
                // gameOne and gameTwo shown and hide gameThree.
                itemEntity.games?.run {
                    val gameCount = size
                    gameOne.setViewGoneOrVisible(gameCount == 0)
                    gameTwo.setViewGoneOrVisible(gameCount < 2)
                    gameThree.setViewGoneOrVisible(gameCount < 3)
                }
                // The "+N" badge only appears when the collection holds four or more games and at
                // least one game came with the entity.
                moreNumTv.setViewGoneOrVisible(((itemEntity.count?.game ?: 0) < 4) || itemEntity.games?.size == 0)
                // The badge counts the games beyond the three shown. For example, count.game = 10
                // gives "+ 7".
                moreNumTv.text = "+ ${(itemEntity.count?.game ?: 0) - 3}"
                // The tag strip is shown only when the game count is exactly 0. This matches the
                // bindTags call below, which fills it only in that case.
                tagContainer.setViewGoneOrVisible(itemEntity.count?.game != 0)
                timeTv.text = TimeUtils.formatTime(itemEntity.time?.update ?: 0L, "MM - dd")

                ImageUtils.display(userIcon, itemEntity.user?.avatarUrl)
                userName.text = itemEntity.user?.userName
                // A zero vote count shows the word label instead of a number. Any other count goes
                // through NumberFormatter.
                voteCount.text = if (itemEntity.count?.vote == 0) "赞同" else NumberFormatter.formatCount(itemEntity.count?.vote ?: 0, "#")
                voteCount.setTextColor(
                    if (itemEntity.me?.isVoted == true) getColorByIdWithContext(2131100643, mContext)
                    else getColorByIdWithContext(R.color.white, mContext))

                voteIcon.isChecked = itemEntity.me?.isVoted == true
                commentCount.text = if (itemEntity.count?.comment == 0) "评论" else NumberFormatter.formatCount(itemEntity.count?.comment ?: 0, "#")

                // Only the author sees the menu, on their own profile
                moreIv.setViewGoneOrVisible(!(mViewModel.getType() == "user" && !mViewModel.isDisplayFilter()
                        && itemEntity.user?.userId == UserManager.getInstance().userId))

                // Only "special_choice" and "official" set a badge image. Any other non-empty
                // stamp keeps the badge visible without changing its background.
                if (itemEntity.stamp == "special_choice") {
                    tagIv.setBackgroundResource(R.drawable.ic_chosen)
                } else if (itemEntity.stamp == "official") {
                    tagIv.setBackgroundResource(R.drawable.ic_official)
                }
                // Tags are rebuilt only for rows with no games. bindTags clears the container
                // first, so rebinding does not stack duplicate tags.
                if ((itemEntity.count?.game ?: 0) == 0) {
                    bindTags(tagContainer, itemEntity.tags ?: arrayListOf())
                }
                // The select box appears only outside OPTION_MANAGER. Its checked state is read
                // from selectedIds on every bind, which is why selection changes call
                // notifyItemChanged.
                selectIv.setViewGoneOrVisible(optionMode == ManageOption.OPTION_MANAGER)
                selectIv.isChecked = selectedIds.contains(itemEntity.id)
                // There are four layouts. Picker mode shows the author. A user's own private list
                // shows the private tag only. A user's own public list shows the update time only.
                // Favourites and history show the author.
                if (mViewModel.isDisplayFilter()) {
                    userIcon.visibility = View.VISIBLE
                    userName.visibility = View.VISIBLE
                    timeTv.visibility = View.GONE
                    myselfTag.visibility = View.GONE
                } else if (mViewModel.getType() == "user" && itemEntity.display == "self_only") {
                    userIcon.visibility = View.GONE
                    userName.visibility = View.GONE
                    timeTv.visibility = View.GONE
                    myselfTag.visibility = View.VISIBLE
                } else if (mViewModel.getType() == "user" && itemEntity.display != "self_only") {
                    userIcon.visibility = View.GONE
                    userName.visibility = View.GONE
                    timeTv.visibility = View.VISIBLE
                    myselfTag.visibility = View.GONE
                } else {
                    userIcon.visibility = View.VISIBLE
                    userName.visibility = View.VISIBLE
                    timeTv.visibility = View.GONE
                    myselfTag.visibility = View.GONE
                }
                // In picker mode only the row click is wired, because a tap there just returns the
                // collection to the caller.
                if (!mViewModel.isDisplayFilter()) {
                    moreIv.setOnClickListener { onMoreClick(holder.binding, itemEntity) }
                    myselfTag.setOnClickListener { onPrivateHintClick() }
                    iconList.forEachIndexed { index, view ->
                        view.setOnClickListener { onGameIconClick(itemEntity, index) }
                    }
                    userIcon.setOnClickListener { onUserClick(itemEntity, path) }
                    userName.setOnClickListener { onNicknameClick(holder.binding) }
                    commentCountContainer.setOnClickListener { onCommentClick(itemEntity, exposureEvent, path) }
                    voteCountContainer.setOnClickListener { onVoteClick(itemEntity, holder.binding) }
                }
                // The holder's current position is read at click time so a selection toggle can refresh just this row.
                root.setOnClickListener { onItemClick(itemEntity, exposureEvent, path, holder.adapterPosition) }
                // Long-press deletion of a single record exists only in browsing history.
                if (mViewModel.getType() == "history") {
                    root.setOnLongClickListener { onItemLongClick(itemEntity) }
                }
            }
        } else if (holder is FooterViewHolder) {
            // The footer draws its state from the base adapter's loading, network-error and
            // end-of-list flags.
            holder.updateState(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    private fun onMoreClick(bind: GameCollectionItemBinding, item: GamesCollectionEntity) {
        showMoreMenu(bind.moreIv, item)
    }

    /**
     * Explains the private tag in a dialog. The confirm callback is empty, so the dialog only
     * closes.
     */
    private fun onPrivateHintClick() {
        DialogHelper.buildAlertDialog(
            mContext, "仅自己可见",
            "游戏单开启“仅自己可见”后，将不会对其他用户展示，您可以通过关闭仅自己可见或者投稿分享游戏单",
            "我知道了", "", confirmClickCallback = {},
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * Opens the collection detail scrolled to comments. The exposure sources are copied into a new
     * ArrayList for the intent.
     */
    private fun onCommentClick(item: GamesCollectionEntity, event: ExposureEvent, path: String) {
        AnalyticsTracker.logGameCollectionClick(item.title, item.id)
        mContext.startActivity(GameCollectionDetailActivity.getIntent(mContext, item.id,
            isScrollToComment = true, exposureSourceList = ArrayList(event.source), path = path))
    }

    /**
     * Private collections cannot be liked, so the method stops with a toast before any throttling,
     * login check or network call.
     */
    private fun onVoteClick(itemEntity: GamesCollectionEntity, bind: GameCollectionItemBinding) {
        if (itemEntity.display == "self_only") {
            ToastUtils.show("游戏单为仅自己可见状态")
            return
        }
        // The throttle key is the container's resource id, which is the same for every row. One
        // key therefore covers like taps on all rows within the 1000 ms window.
        debounceActionWithInterval(R.id.vote_count_container, 1000L) {
            LoginHelper.checkLogin(mContext, "个人主页-游戏单-点赞") {
                // The requested state is the opposite of the icon's current check. The callback
                // reads the icon again to decide which way to update the row and the entity.
                mViewModel.likeCollection(itemEntity.id, !bind.voteIcon.isChecked) {
                    // Liking updates the icon, colour and me.isVoted, and adds 1 to the vote
                    // count. For example, 0 votes becomes 1 and the label switches from the word
                    // to the number.
                    if (!bind.voteIcon.isChecked) {
                        bind.voteCount.setTextColor(getColorById(2131100646, mContext))
                        bind.voteIcon.isChecked = true
                        bind.voteIcon.visibility = View.VISIBLE
                        itemEntity.me?.isVoted = true
                        itemEntity.count?.run {
                            vote += 1
                            bind.voteCount.text = if (vote != 0) vote.formatCount() else "赞同"
                        }
                    } else {
                        bind.voteIcon.isChecked = false
                        itemEntity.me?.isVoted = false
                        itemEntity.count?.run {
                            // Unliking clamps the count at 0, and a resulting 0 shows the word
                            // label again. For example, 1 vote becomes 0 and shows "赞同".
                            vote -= 1
                            if (vote < 0) {
                                vote = 0
                            }
                            bind.voteCount.setTextColor(getColorById(R.color.white, mContext))
                            bind.voteCount.text = if (vote != 0) vote.formatCount() else "赞同"
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the long press, so the row's normal click does not also fire.
     * Removal happens only if the user confirms.
     */
    private fun onItemLongClick(item: GamesCollectionEntity): Boolean {
        DialogHelper.buildAlertDialog(mContext, "删除记录",
            "删除浏览记录将不可恢复，确定删除吗？",
            "确定", "取消", confirmClickCallback = {
                mViewModel.removeEntity(item)
            })
        return true
    }

    /**
     * The nickname click also ends here, through performClick on the avatar.
     */
    private fun onUserClick(item: GamesCollectionEntity, path: String) {
        GameRouter.openUserHome(mContext, item.user?.userId, "", path)
    }

    /**
     * Opens the game behind the tapped preview icon. When the lookup at that index yields null, an
     * empty id is passed.
     */
    private fun onGameIconClick(item: GamesCollectionEntity, index: Int) {
        GameDetailActivity.startGameDetailActivity(mContext, item.games?.getListItemSafely(index)?.id ?: "", "")
    }

    private fun onSelectAllClick() {
        // The checkbox has already toggled itself when this listener runs, so isChecked is the
        // state the user just chose.
        val allSelected = historyOptionBinding?.checkAllCb?.isChecked == true
        if (allSelected) {
            selectedIds.clear()
            // Selects every loaded row. distinct() keeps each id once even if the list repeats an
            // entity.
            selectedIds.addAll(mEntityList.map { it.id }.distinct())
        } else {
            selectedIds.clear()
        }
        updateSelectionState()
        // Rebinds every normal row so their select boxes match. The footer position is not
        // included.
        notifyItemRangeChanged(0, mEntityList.size)
    }

    /**
     * The title shows how many records are selected. On confirm, the selected ids go to the view
     * model, then the selection is emptied and the bar is refreshed.
     */
    private fun onBatchDeleteClick() {
        DialogHelper.buildAlertDialog(mContext, "是否删除${selectedIds.size}条记录？", "提示：删除记录将不可恢复", "删除", "取消", confirmClickCallback = {
            mViewModel.removeEntities(getSelectedIds())
            getSelectedIds().clear()
            updateSelectionState()
        }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Treats a nickname tap as an avatar tap, so both share onUserClick and the same path.
     */
    private fun onNicknameClick(bind: GameCollectionItemBinding) {
        bind.userIcon.performClick()
    }

    /**
     * The position is the holder's position at click time. It is used only to rebind that row
     * after a selection toggle.
     */
    private fun onItemClick(item: GamesCollectionEntity, event: ExposureEvent, path: String, position: Int) {
        // In picker mode, the chosen collection is returned as the activity result and the
        // activity finishes. This requires mContext to be an AppCompatActivity.
        if (mViewModel.isDisplayFilter()) {
            // Only id, title and intro are copied into the returned entity. The extra is keyed by
            // the entity class's simple name.
            val entity = GamesCollectionEntity().apply {
                id = item.id
                title = item.title
                intro = item.intro
            }
            val intent = Intent().apply {
                putExtra(GamesCollectionEntity::class.java.simpleName, entity)
            }
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            (mContext as AppCompatActivity).finish()
        } else if (optionMode == ManageOption.OPTION_MANAGER) {
            // In browsing mode, a tap logs the click and opens the detail page with the row's
            // exposure sources and path.
            AnalyticsTracker.logGameCollectionClick(item.title, item.id)
            mContext.startActivity(GameCollectionDetailActivity.getIntent(mContext, item.id,
                exposureSourceList = ArrayList(event.source), path = path))
        } else {
            // In selection mode, a tap toggles the id. For example, tapping a ticked row removes
            // its id, and the bar's count drops by one.
            if (selectedIds.contains(item.id)) {
                selectedIds.remove(item.id)
            } else {
                selectedIds.add(item.id)
            }
            updateSelectionState()
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the event stored by the last bind of that position. The list must have been set
     * through setListData first, since that is where the map is created.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents!![position]
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Positions at or past the entity count, such as the footer row, yield null. Other positions
     * pair the entity's id with the entity itself.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        if (position >= mEntityList.size) return null
        val entity = mEntityList[position]
        return Pair(entity.id, entity)
    }

    /**
     * The exposure map is rebuilt before the base class takes the new data, so events never carry
     * over between lists.
     */
    override fun setListData(data: MutableList<GamesCollectionEntity>?) {
        exposureEvents = SparseArray(data?.size ?: 0)
        super.setListData(data)
    }

    /**
     * Switching modes always rebinds all normal rows, so select boxes appear or disappear at once.
     */
    fun setOptionMode(optionMode: ManageOption) {
        this.optionMode = optionMode
        when (optionMode) {
            // Returning to browsing mode drops the selection and closes and forgets the bottom
            // bar.
            ManageOption.OPTION_MANAGER -> {
                selectedIds.clear()
                popupWindow?.run {
                    dismiss()
                }
                popupWindow = null
            }
            else -> {
                // The bar is built only if none exists or it is not showing, so repeated calls in
                // a selection mode do not stack windows.
                if (popupWindow == null || popupWindow?.isShowing == false) {
                    showHistoryOptionPopup()
                }
            }
        }
        // Only entity rows are rebound; the footer keeps its state.
        notifyItemRangeChanged(0, mEntityList.size)
    }

    /**
     * Syncs the bottom bar with selectedIds. The count label is empty at 0 and shows "(n)"
     * otherwise. The delete button switches drawable, colour and enabled state, and select-all is
     * ticked when the selection size equals the list size. For example, 3 of 3 selected ticks it,
     * and 2 of 3 clears it.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectionState() {
        historyOptionBinding?.selectNumTv?.text =
            if (selectedIds.isEmpty()) "" else "(${selectedIds.size})"
        val drawableId = if (selectedIds.isEmpty()) 2131231117 else 2131231370
        historyOptionBinding?.itemDelete?.background = getDrawableByIdWithContext(drawableId, mContext)
        val textColor = if (selectedIds.isEmpty()) 2131100632 else R.color.white
        historyOptionBinding?.itemDelete?.setTextColor(getColorByIdWithContext(textColor, mContext))
        historyOptionBinding?.itemDelete?.isEnabled = selectedIds.isNotEmpty()
        historyOptionBinding?.checkAllCb?.isChecked = (selectedIds.size == mEntityList.size)
    }
    /**
     * Builds the bar and shows it before wiring it, then calls updateSelectionState so the bar
     * starts out matching any ids already selected.
     */
    private fun showHistoryOptionPopup() {
        historyOptionBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext))
        historyOptionBinding?.root?.isFocusable = true
        historyOptionBinding?.root?.isFocusableInTouchMode = true
        // The bar spans the full width and is 56 dp tall.
        popupWindow = PopupWindow(historyOptionBinding?.root, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56f))
        // The bar is anchored to the bottom of the activity's decor view, which requires mContext
        // to be an AppCompatActivity.
        popupWindow?.showAtLocation((mContext as AppCompatActivity).window.decorView, Gravity.BOTTOM, 0, 0)

        historyOptionBinding?.itemDelete?.setOnClickListener { onBatchDeleteClick() }
        historyOptionBinding?.checkAllCb?.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null)
        historyOptionBinding?.checkAllCb?.setOnClickListener { onSelectAllClick() }

        updateSelectionState()
    }

    /**
     * Replaces the list reference rather than copying it. Later toggles and clears therefore
     * change the caller's list too.
     */
    fun setSelectedIds(selectedIds: ArrayList<String>) {
        this.selectedIds = selectedIds
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getSelectedIds(): ArrayList<String> = selectedIds

    /**
     * Fills the flex container with one small view per tag.
     */
    private fun bindTags(flexboxLayout: FlexboxLayout, tagEntities: ArrayList<TagInfoEntity>) {
        // Clearing first matters because rows are recycled and this may run again on the same
        // container.
        flexboxLayout.removeAllViews()
        tagEntities.forEachIndexed { index, tagInfoEntity ->
            val binding = ItemGameCollectionFlexTagBinding.inflate(LayoutInflater.from(mContext), null, false)

            val root = binding.root

            // Each tag gets 6 dp of top padding so that wrapped lines of tags are spaced apart.
            root.setPadding(0, dpToPx(6f), 0, 0)

            // No divider after the last tag
            binding.divider.setViewGoneOrVisible(index == tagEntities.size - 1)
            binding.tagNameTv.text = tagInfoEntity.name

            flexboxLayout.addView(root)
        }
    }

    /**
     * Builds a small popup menu anchored to the row's more icon.
     */
    private fun showMoreMenu(view: View, entity: GamesCollectionEntity) {
        // Contribute ("投稿") is offered only for private lists. The label text itself is what
        // handleMenuAction matches on, so any change to a label must be made in both places.
        val options = if (entity.display == "self_only") arrayListOf("编辑", "投稿", "删除") else arrayListOf("编辑", "删除")

        val inflater = LayoutInflater.from(mContext)
        val popupView = inflater.inflate(2131559313, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a transparent background set, plus focus and outside touch enabled, a tap outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // The popup is created fresh for each tap and is not stored in the popupWindow field.
        popupWindow.isOutsideTouchable = true
        val container = popupView.findViewById<LinearLayout>(R.id.container)
        options.forEach { text ->
            val optionView = inflater.inflate(R.layout.layout_popup_option_item, container, false)
            container.addView(optionView)
            optionView.findViewById<TextView>(R.id.hint_text).text = text
            // Each option passes its own label and this popup instance, so the right window closes
            // after the action.
            optionView.setOnClickListener { onPopupOptionClick(text, entity, popupWindow) }
        }
        popupWindow.showPopupWindow(view)
    }

    /**
     * The action runs before the popup is dismissed.
     */
    private fun onPopupOptionClick(option: String, item: GamesCollectionEntity, popupWindow: PopupWindow) {
        handleMenuAction(option, item)
        popupWindow.dismiss()
    }

    /**
     * Runs the menu action chosen by its label text. Labels that match no branch do nothing.
     */
    private fun handleMenuAction(action: String, entity: GamesCollectionEntity) {
        // This path is shorter than the one built in onBindViewHolder. It is used for analytics
        // and for the edit screen.
        val path = when (mViewModel.getType()) {
            "collect" -> "我的收藏"
            "history" -> "浏览记录"
            "user" -> "个人主页"
            else -> ""
        }
        // Only the three labels built in showMoreMenu are handled here.
        when (action) {
            "删除" -> {
                // Deleting logs the menu click and the dialog being shown before the dialog
                // appears. Each way of leaving the dialog then logs its own button name.
                AnalyticsTracker.trackEvent("GameCollectDeleteClick", json {
                    put("source_entrance", path)
                    put("game_collect_title", entity.title)
                    put("game_collect_id", entity.id)
                })
                AnalyticsTracker.trackEvent("GameCollectDeleteDialogShow",
                    json {
                        put("source_entrance", path)
                        put("game_collect_title", entity.title)
                        put("game_collect_id", entity.id)
                    }
                )
                // The view model's deleteCollection runs only on confirm. Cancel and dismissal
                // only log an event.
                DialogHelper.buildAlertDialog(mContext, "温馨提示", "游戏单删除后将无法恢复，是否确认删除", "确定", "取消", confirmClickCallback = {
                    AnalyticsTracker.trackEvent("GameCollectDeleteDialogClick", json {
                        put("source_entrance", path)
                        put("button_name", "确定")
                        put("game_collect_title", entity.title)
                        put("game_collect_id", entity.id)
                    })
                    mViewModel.deleteCollection(entity)
                },
                    cancelClickCallback = {
                        AnalyticsTracker.trackEvent("GameCollectDeleteDialogClick", json {
                            put("source_entrance", path)
                            put("button_name", "取消")
                            put("game_collect_title", entity.title)
                            put("game_collect_id", entity.id)
                        })
                    },
                    onCancelCallback = {
                        AnalyticsTracker.trackEvent("GameCollectDeleteDialogClick", json {
                            put("source_entrance", path)
                            put("button_name", "关闭弹窗")
                            put("game_collect_title", entity.title)
                            put("game_collect_id", entity.id)
                        })
                    },
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
            }
            "投稿" -> {
                AnalyticsTracker.trackEvent("GameCollectContributeClick", json {
                    put("source_entrance", path)
                    put("game_num", entity.count?.game)
                    put("game_collect_title", entity.title)
                    put("game_collect_id", entity.id)
                })
                // A game list needs at least 8 games before it can be contributed
                if ((entity.count?.game ?: 0) >= 8) {
                    // A null game count counts as 0. For example, 8 games reach this confirmation
                    // dialog, and its confirm calls postCollection.
                    AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogShow", json {
                        put("source_entrance", path)
                        put("game_num", entity.count?.game)
                        put("game_collect_title", entity.title)
                        put("game_collect_id", entity.id)
                    })
                    DialogHelper.buildAlertDialog(mContext, "温馨提示", "投稿通过后，将自动关闭“仅自己可见”，所有用户都能浏览到游戏单，确定投稿？", "确定", "取消", confirmClickCallback = {
                        AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogClick", json {
                            put("source_entrance", path)
                            put("button_name", "确定")
                            put("game_num", entity.count?.game)
                            put("game_collect_title", entity.title)
                            put("game_collect_id", entity.id)
                        })
                        mViewModel.postCollection(entity)
                    },
                        cancelClickCallback = {
                            AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogClick", json {
                                put("source_entrance", path)
                                put("button_name", "取消")
                                put("game_num", entity.count?.game)
                                put("game_collect_title", entity.title)
                                put("game_collect_id", entity.id)
                            })
                        },
                        onCancelCallback = {
                            AnalyticsTracker.trackEvent("GameCollectContributeConfirmDialogClick", json {
                                put("source_entrance", path)
                                put("button_name", "关闭弹窗")
                                put("game_num", entity.count?.game)
                                put("game_collect_title", entity.title)
                                put("game_collect_id", entity.id)
                            })
                        },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                } else {
                    // This branch covers fewer than 8 games. For example, 7 games lead to this
                    // dialog instead of contributing.
                    AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogShow", json {
                        put("source_entrance", path)
                        put("game_num", entity.count?.game)
                        put("game_collect_title", entity.title)
                        put("game_collect_id", entity.id)
                    })
                    // The confirm button ("添加游戏") logs the tap and opens the edit screen so games
                    // can be added. The other button and dismissal only log.
                    DialogHelper.buildAlertDialog(mContext, "温馨提示",
                        "游戏单需要收录至少8个游戏，才可以投稿至游戏单广场哦~",
                        "添加游戏", "我知道了", confirmClickCallback = {
                            AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogClick", json {
                                put("source_entrance", path)
                                put("button_name", "添加游戏")
                                put("game_num", entity.count?.game)
                                put("game_collect_title", entity.title)
                                put("game_collect_id", entity.id)
                            })
                            mContext.startActivity(GameCollectionEditActivity.createEditIntent(mContext, entity, path = path))
                        },
                        cancelClickCallback = {
                            AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogClick", json {
                                put("source_entrance", path)
                                put("button_name", "我知道了")
                                put("game_num", entity.count?.game)
                                put("game_collect_title", entity.title)
                                put("game_collect_id", entity.id)
                            })
                        },
                        onCancelCallback = {
                            AnalyticsTracker.trackEvent("GameCollectContributeGameLackDialogClick", json {
                                put("source_entrance", path)
                                put("button_name", "关闭弹窗")
                                put("game_num", entity.count?.game)
                                put("game_collect_title", entity.title)
                                put("game_collect_id", entity.id)
                            })
                        },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                }
            }
            "编辑" -> {
                // Editing opens the edit screen directly, with no dialog or analytics event.
                mContext.startActivity(GameCollectionEditActivity.createEditIntent(mContext, entity, path = path))
            }
        }
    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val ITEM_NORMAL = 100
        private const val ITEM_FOOTER = 101
    }
}
