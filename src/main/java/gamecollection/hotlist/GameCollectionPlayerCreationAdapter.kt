/*
 * Shows a ranked list of player creations in a RecyclerView: a header row at position 0, one row
 * per item, and a loading footer as the last row. setData copies the incoming list and sends
 * insert, remove or full-refresh notifications to match. setLinkEntity supplies the header's tip
 * text and link. The view model is shared by all three row kinds: it gives the filter state used
 * for the header tab selection and every tracking label, does the follow and unfollow calls, and
 * is passed to the footer's state update. Row clicks first log hot-rank events and then navigate
 * through GameRouter.
 */
package gamecollection.hotlist

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import account.UserSession
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import json.json
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import app.tracking.layoutInflaterOf
import app.tracking.invokeIfNotRecent as runIfNotRecentlyClickedById
import app.tracking.goneIf as setGoneOrVisible
import app.tracking.setVisibleOrHide
import app.utils.DensityUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationBinding
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationHeaderBinding
import com.gh.gamecenter.entity.PlayerCreationItem
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

/**
 * mEntrance and mPath are forwarded when opening a user home or a collection detail.
 * mBasicExposureSourceList forms the front of the exposure source chain for collection clicks.
 * mOnCheckedCallback receives the header tab index the user picks.
 */
class GameCollectionPlayerCreationAdapter(
    context: Context,
    private val mViewModel: PlayerCreationViewModel,
    private val mEntrance: String,
    private val mPath: String,
    private val mBasicExposureSourceList: ArrayList<ExposureSource>,
    private val mOnCheckedCallback: (Int) -> Unit
) : BaseListAdapter<PlayerCreationItem>(context) {

    /**
     * Stays null until setLinkEntity is called; while it is null, binding the header leaves the
     * header views untouched.
     */
    private var headerLink: LinkEntity? = null

    companion object {
        const val ROW_SPAN_COUNT = 1
        const val COLUMN_COUNT = 1
    }

    /**
     * Dispatches on the holder's class, so exactly one of the three independent branches below
     * runs for each position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = mContext

        if (holder is HeaderViewHolder) {
            // The whole header, including the time filter tabs and their callback, is bound only
            // once a link entity exists.
            headerLink?.let { linkEntity ->
                holder.binding.run {
                    tipsText.text = linkEntity.text
                    tipsText.setTextColor(R.color.text_tertiary.getColorWithContext(context))
                    tipsIcon.setOnClickListener { onLinkClick(linkEntity, it) }
                    // Index 0 is selected when the view model's filter is enabled, otherwise index
                    // 1. The same mapping picks the "tab_content" label in every tracking event
                    // below.
                    timeFilterView.setItems(listOf("周榜", "月榜"), if (mViewModel.isFilterEnabled()) 0 else 1)
                    timeFilterView.setOnCheckedCallback { index -> mOnCheckedCallback.invoke(index) }
                }
            }
        }

        if (holder is ItemViewHolder) {
            // Adapter position 0 is the header, so the data index is one less; the first entry of
            // items sits at position 1.
            val normalPosition = position - 1
            val item = items[normalPosition]
            holder.binding.run {
                // Colours are applied again on every bind because recycled holders keep whatever a
                // previous row set.
                val uiSurfaceColor = R.color.ui_surface.getColorWithContext(context)
                root.setCardBackgroundColor(uiSurfaceColor)

                val uiContainer1Color = R.color.ui_container_1.getColorWithContext(context)
                gameCollectionCardView.setCardBackgroundColor(uiContainer1Color)

                val textTertiaryColor = R.color.text_tertiary.getColorWithContext(context)
                rankText.setTextColor(textTertiaryColor)

                val textPrimaryColor = R.color.text_primary.getColorWithContext(context)
                userNameText.setTextColor(textPrimaryColor)

                authText.setTextColor(textTertiaryColor)
                userFansAndVoteCountText.setTextColor(textTertiaryColor)

                val textSecondaryColor = R.color.text_secondary.getColorWithContext(context)
                gameCollectionCountText.setTextColor(textSecondaryColor)

                gameCollectionTitleText.setTextColor(textSecondaryColor)

                // The two rank views get complementary conditions: the icon's is true from data
                // index 3 onward and the text's is true for indices 0 to 2. The when picks medal 1
                // for index 0, medal 2 for index 1 and medal 3 for any other index.
                rankIcon.setVisibleOrHide(normalPosition > 2) {
                    rankIcon.setImageResource(
                        when (normalPosition) {
                            0 -> R.drawable.icon_leaderboard_1
                            1 -> R.drawable.icon_leaderboard_2
                            else -> R.drawable.icon_leaderboard_3
                        }
                    )
                }

                rankText.setVisibleOrHide(normalPosition < 3) {
                    // The typeface is loaded from assets on each bind. The label is 1-based, so
                    // data index 4 shows "5".
                    rankText.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
                    rankText.text = "${normalPosition + 1}"
                }

                userNameText.text = item.personalEntity?.name
                authText.setVisibleOrHide(item.personalEntity?.auth == null) { authText.text = item.personalEntity?.auth?.text }
                userFansAndVoteCountText.text = "${item.personalEntity?.count?.fans}粉丝  ${item.personalEntity?.count?.vote}赞同"
                userAvatar.setImages(item.personalEntity?.iconBorder?.url, item.personalEntity?.icon, item.personalEntity?.auth?.icon)
                // Visibility is first set by comparing the row's user id with the logged-in user.
                // When the "me" data is missing, the elvis branch below calls setGoneOrVisible
                // with true instead.
                followText.setGoneOrVisible(item.personalEntity?.id == UserSession.getInstance().userId)

                badgeImage.setVisibleOrHide(item.personalEntity?.badge == null) { ImageUtils.display(badgeImage, item.personalEntity?.badge?.icon) }

                // The elvis only fires when "me" is null, because apply returns the non-null
                // followText.
                item.personalEntity?.me?.let { me ->
                    followText.apply {
                        text = if (me.isFollowed) "已关注" else "关注"
                        setTextColor((if (me.isFollowed) R.color.text_tertiary else R.color.text_theme).getColorWithContext(context))
                        background = (if (me.isFollowed) R.drawable.button_round_gray_light else R.drawable.button_round_primary_light).getDrawableWithContext(context)
                        setOnClickListener {
                            // The current label ("已关注" or "关注") is reported before any toggle
                            // happens.
                            SensorsBridge.reportUserFollowClick(item.personalEntity.id, item.personalEntity.name, followText.text.toString())
                            context.launchEntranceAction("板块成员") {
                                // Inside the launchEntranceAction block, a tap on one's own row
                                // ends here without logging or following.
                                if (item.personalEntity.id == UserSession.getInstance().userId) {
                                    return@launchEntranceAction
                                }

                                // Here it is the clicked view, not an item, so the view's id keys
                                // the repeat-click guard.
                                runIfNotRecentlyClickedById(it.id) {
                                    EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "关注")
                                    SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTabClick", json {
                                        put("position", 0)
                                        put("tab_content", if (mViewModel.isFilterEnabled()) "周榜" else "月榜")
                                        put("text", "关注")
                                        put("mongold_id", item.personalEntity.id)
                                    })

                                    // The request direction is the opposite of the current flag.
                                    // On success the local flag is flipped and this adapter
                                    // position is rebound, which swaps the label, colour and
                                    // background.
                                    if (me.isFollowed) {
                                        mViewModel.followUser(item.personalEntity.id, false) {
                                            me.isFollowed = false
                                            notifyItemChanged(position)
                                        }
                                    } else {
                                        mViewModel.followUser(item.personalEntity.id, true) {
                                            me.isFollowed = true
                                            notifyItemChanged(position)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } ?: followText.setGoneOrVisible(true)

                gameCollectionCountText.text = "${item.personalEntity?.count?.gameList}"

                gameCollectionTitleText.text = item.gamesCollectionEntity?.title

                // These five views all open the user's home page, while the title and more icon
                // open the collection.
                listOf(userAvatar, userNameText, userFansAndVoteCountText, gameCollectionCountText, gameCollectionIcon).forEach {
                    it.setOnClickListener { onPersonalPageClick(item, it) }
                }

                listOf(gameCollectionTitleText, moreIcon).forEach {
                    it.setOnClickListener { onMoreClick(item, it) }
                }

                badgeImage.setOnClickListener { onBadgeClick(item, it) }
            }
        }

        // The footer shows the view model's loading, network-error and end-of-list state.
        if (holder is ProgressStateView) {
            holder.resetPadding()
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
            holder.getHintView().setTextColor(ContextCompat.getColor(context, R.color.text_B3B3B3))

            holder.itemView.layoutParams.let {
                val layoutParams = it as RecyclerView.LayoutParams
                // The footer is forced to a fixed 48dp height and full width on every bind.
                layoutParams.height = DensityUtils.dpToPx(48f)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The codes match getItemViewType: 101 footer, 102 header, anything else a player row.
        return when (viewType) {
            101 -> {
                val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(view)
            }
            102 -> {
                val binding = ItemGameCollectionPlayerCreationHeaderBinding.inflate(parent.layoutInflaterOf(), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemGameCollectionPlayerCreationBinding.inflate(parent.layoutInflaterOf(), parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    override fun setData(list: MutableList<PlayerCreationItem>?) {
        if (items.isEmpty()) {
            if (list.isNullOrEmpty()) {
                notifyDataSetChanged()
            } else {
                items = ArrayList(list)
                // Counts the footer as well as the items. For example, 10 new items insert
                // positions 1 to 11, which are ten rows plus the footer.
                notifyItemRangeInserted(1, items.size + 1)
            }
        } else {
            val originItemCount = items.size
            if (list.isNullOrEmpty()) {
                items = mutableListOf()
                // Removes the old rows and the footer, leaving only the header. With 10 old items,
                // that is positions 1 to 11.
                notifyItemRangeRemoved(1, originItemCount + 1)
            } else {
                items = ArrayList(list)
                // The new list may be longer or shorter than the old one, so every row is
                // refreshed.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds two rows for the header and footer: 10 items give 12. An empty list gives 1, which is
     * the header alone, because position 0 is checked first in getItemViewType.
     */
    override fun getItemCount() = if (items.isNotEmpty()) items.size + 1 + 1 else 1

    // 102: header, 101: footer, 100: player item
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 102
        // For a non-empty list, the last position is always the footer, and everything between it
        // and the header is a player row.
        itemCount - 1 -> 101
        else -> 100
    }

    /**
     * Rebinding position 0 fills the header, since before this call the header bind skips all its
     * views.
     */
    fun setLinkEntity(linkEntity: LinkEntity) {
        this.headerLink = linkEntity
        notifyItemChanged(0)
    }

    private fun onPersonalPageClick(item: PlayerCreationItem?, view: View) {
        EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "个人主页")
        SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTabClick", json {
            put("position", 0)
            put("tab_content", if (mViewModel.isFilterEnabled()) "周榜" else "月榜")
            put("text", "个人主页")
            put("mongold_id", item?.personalEntity?.id)
        })

        // Opens the home page with 0 as the third argument, plus this adapter's entrance and path.
        GameRouter.openUserHome(mContext, item?.personalEntity?.id, 0, mEntrance, mPath)
    }

    private fun onLinkClick(linkEntity: LinkEntity, view: View) {
        val context = mContext
        GameRouter.openLink(context, linkEntity, "", "")
    }

    private fun onBadgeClick(item: PlayerCreationItem?, view: View) {
        val context = mContext
        // Shows the badge dialog; the dialog's callback opens the user's home page with only the
        // id.
        DialogHelper.showViewBadgeDialog(context, item?.personalEntity?.badge) { openPersonalPage(item) }
    }

    private fun openPersonalPage(item: PlayerCreationItem?) {
        val context = mContext
        GameRouter.openUserHome(context, item?.personalEntity?.id)
    }

    private fun onMoreClick(item: PlayerCreationItem?, view: View) {
        EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "游戏单")
        SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTabClick", json {
            put("position", 0)
            put("tab_content", if (mViewModel.isFilterEnabled()) "周榜" else "月榜")
            put("text", "游戏单")
            put("game_collect_title", item?.gamesCollectionEntity?.title)
            put("game_collect_id", item?.gamesCollectionEntity?.id)
        })
        val context = mContext
        GameRouter.openGameCollectionDetail(
            context = context,
            collectionId = item?.gamesCollectionEntity?.id ?: "",
            entrance = mEntrance,
            path = mPath,
            exposureEvent = ExposureEvent.createEventWithSourceConcat(
                null,
                mBasicExposureSourceList,
                listOf(ExposureSource("游戏单热榜-玩家创作榜", if (mViewModel.isFilterEnabled()) "周榜" else "月榜"))
            )
        )
    }

    /**
     * Both holders expose their view binding so onBindViewHolder can reach the row's views
     * directly.
     */
    class HeaderViewHolder(val binding: ItemGameCollectionPlayerCreationHeaderBinding) : app.crash.ItemViewHolder<Any>(binding.root)
    class ItemViewHolder(val binding: ItemGameCollectionPlayerCreationBinding) : app.crash.ItemViewHolder<Any>(binding.root)
}
