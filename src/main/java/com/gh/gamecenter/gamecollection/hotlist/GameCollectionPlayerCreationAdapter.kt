/*
 * Drives a RecyclerView list for a game-collection player-creation ranking, made of one header
 * row, one row per PlayerCreationItem and one footer row. setListData replaces mEntityList and
 * sends insert, remove or full-refresh notifications, while getItemCount and getItemViewType work
 * out the header, item and footer slots from its size. onBindViewHolder subtracts one from the
 * position to skip the header and fills the rank, user, badge, follow and collection views. Taps
 * go to private handlers that log analytics and open screens through GameRouter, each tagged
 * weekly or monthly from mViewModel.isNewest. Follow taps call mViewModel.followUser, whose
 * callback flips the MeEntity flag and rebinds that row.
 */
package com.gh.gamecenter.gamecollection.hotlist

import account.UserSession
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationBinding
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationHeaderBinding
import com.gh.gamecenter.entity.PlayerCreationItem
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.utils.DensityUtils
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import app.analytics.EventLogUtils
import json.json
import helper.AnalyticsTracker

/**
 * mViewModel supplies the period flag, follow requests and footer retry, mEntrance and mPath are
 * passed on to opened screens, mBasicExposureSourceList is the exposure chain extended on
 * collection taps, and mOnCheckedCallback receives the header filter's checked index.
 */
class GameCollectionPlayerCreationAdapter(
    context: Context,
    private val mViewModel: GameCollectionPlayerCreationViewModel,
    private val mEntrance: String,
    private val mPath: String,
    private val mBasicExposureSourceList: ArrayList<ExposureSource>,
    private val mOnCheckedCallback: (Int) -> Unit
) : ListAdapter<PlayerCreationItem>(context) {

    companion object {
        const val SPAN_SIZE = 1
        const val SPAN_COUNT = 1
    }

    /**
     * Stays null until setLinkEntity is called, and while it is null the header binding sets
     * nothing, so the tips text and period filter stay unconfigured.
     */
    private var headerLink: LinkEntity? = null

    /**
     * Rebinds only adapter position 0, which is always the header whether or not the list is
     * empty.
     */
    fun setLinkEntity(linkEntity: LinkEntity) {
        headerLink = linkEntity
        notifyItemChanged(0)
    }

    /**
     * Logs the click and then opens the collection detail, passing an empty id when the item or
     * its collection is null.
     */
    private fun onGameCollectClick(item: PlayerCreationItem?, view: View) {
        EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "游戏单")
        AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
            put("position", 0)
            put("tab_content", if (mViewModel.isNewest) "周榜" else "月榜")
            put("text", "游戏单")
            put("game_collect_title", item?.gamesCollectionEntity?.title)
            put("game_collect_id", item?.gamesCollectionEntity?.id)
        })
        // The exposure event joins the base source list with one extra source naming the hot list
        // and the current period ("周榜" when isNewest, else "月榜").
        GameRouter.openGameCollectionDetail(
            mContext,
            item?.gamesCollectionEntity?.id ?: "",
            mEntrance,
            mPath,
            ExposureEvent.createEventWithSourceConcat(
                null,
                mBasicExposureSourceList,
                listOf(
                    ExposureSource(
                        "游戏单热榜-玩家创作榜",
                        if (mViewModel.isNewest) "周榜" else "月榜"
                    )
                )
            )
        )
    }

    /**
     * The dialog's callback opens the badge wall for the same user.
     */
    private fun onBadgeClick(item: PlayerCreationItem?, view: View) {
        DialogUtils.showBadgeDialog(mContext, item?.personalEntity?.badge) {
            openProfile(item)
        }
    }

    private fun openProfile(item: PlayerCreationItem?) {
        GameRouter.openBadgeWall(
            mContext,
            item?.personalEntity?.id,
            item?.personalEntity?.name,
            item?.personalEntity?.icon
        )
    }

    /**
     * entity is the item's MeEntity captured at bind time, and position is the adapter position
     * (header included) that gets rebound after the request.
     */
    private fun onFollowClick(
        item: PlayerCreationItem,
        binding: ItemGameCollectionPlayerCreationBinding,
        entity: MeEntity,
        position: Int,
        view: View
    ) {
        AnalyticsTracker.logFollowClick(
            item.personalEntity.id,
            item.personalEntity.name,
            binding.followText.text.toString()
        )
        // The self-follow check runs inside the openEntrance block, so it is applied each time the
        // block runs.
        openEntrance(mContext, "板块成员") {
            // Users cannot follow themselves
            if (item.personalEntity.id == UserSession.getInstance().userId) {
                return@openEntrance
            }
            // Taps on the same view id within 300 ms are throttled, so a quick double tap sends
            // only one follow request.
            invokeIfNotThrottled(view.id, 300L) {
                EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "关注")
                AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
                    put("position", 0)
                    put("tab_content", if (mViewModel.isNewest) "周榜" else "月榜")
                    put("text", "关注")
                    put("mongold_id", item.personalEntity.id)
                })
                // Sends the opposite of the current state, and the local flag changes only in
                // followUser's callback, so the button text and colour update only after that
                // callback runs.
                if (entity.isFollowed) {
                    mViewModel.followUser(item.personalEntity.id, false) {
                        entity.isFollowed = false
                        notifyItemChanged(position)
                    }
                } else {
                    mViewModel.followUser(item.personalEntity.id, true) {
                        entity.isFollowed = true
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    private fun onProfileTabClick(item: PlayerCreationItem?, view: View) {
        EventLogUtils.logHotRankClick("#玩家创作榜", "", "", "个人主页")
        AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
            put("position", 0)
            put("tab_content", if (mViewModel.isNewest) "周榜" else "月榜")
            put("text", "个人主页")
            put("mongold_id", item?.personalEntity?.id)
        })
        GameRouter.openUserHome(mContext, item?.personalEntity?.id, 0, mEntrance, mPath)
    }

    private fun onHeaderLinkClick(linkEntity: LinkEntity, view: View) {
        GameRouter.openLink(mContext, linkEntity, "", "")
    }

    /**
     * 102 is the header, 101 the footer and 100 an item. With 3 items the count is 5, giving
     * header 0, items 1 to 3 and footer 4; with an empty list the only position is 0, which
     * matches the first branch, so no footer type is produced.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 102
            itemCount - 1 -> 101
            else -> 100
        }
    }

    // Header, items and footer; only the header while the list is empty
    override fun getItemCount(): Int {
        return if (mEntityList.isNotEmpty()) {
            mEntityList.size + 2
        } else {
            1
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binding depends on headerLink, so a header bound before setLinkEntity stays
        // blank until notifyItemChanged(0) rebinds it.
        if (holder is GameCollectionPlayerCreationHeaderItemViewHolder) {
            headerLink?.also { link ->
                holder.binding.tipsText.text = link.title
                holder.binding.tipsText.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
                holder.binding.contentLayout.setOnClickListener { onHeaderLinkClick(link, it) }
                // Index 0 is the weekly tab and index 1 the monthly tab, chosen from isNewest.
                holder.binding.timeFilterView.setItems(arrayListOf("周榜", "月榜"), if (mViewModel.isNewest) 0 else 1)
                holder.binding.timeFilterView.setOnCheckedCallback(mOnCheckedCallback)
            }
        }

        if (holder is GameCollectionPlayerCreationItemViewHolder) {

            // Position 0 is the header, so adapter position 1 maps to list index 0.
            val newPosition = position - 1

            val item = mEntityList[newPosition]

            // Colours are re-read from resources on every bind, so recycled holders always get the
            // current theme values.
            holder.binding.root.setCardBackgroundColor(getColorByIdWithContext(R.color.ui_background, mContext))
            holder.binding.rootCardView.setCardBackgroundColor(getColorByIdWithContext(R.color.ui_container_1, mContext))

            holder.binding.rankText.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
            holder.binding.userNameText.setTextColor(getColorByIdWithContext(R.color.text_content, mContext))
            holder.binding.authText.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
            holder.binding.userFansAndVoteCountText.setTextColor(getColorByIdWithContext(R.color.text_title, mContext))
            holder.binding.gameCollectionCountText.setTextColor(getColorByIdWithContext(R.color.text_subtitle, mContext))
            holder.binding.gameCollectionTitleText.setTextColor(getColorByIdWithContext(R.color.text_subtitle, mContext))

            // Index 0, 1 and 2 map to the three medal drawables, and the else branch reuses the
            // third medal.
            holder.binding.rankIcon.setVisibilityWithCallback(newPosition > 2) {
                holder.binding.rankIcon.setImageResource(
                    when (newPosition) {
                        0 -> {
                            com.gh.gamecenter.R.drawable.icon_leaderboard_1
                        }
                        1 -> {
                            com.gh.gamecenter.R.drawable.icon_leaderboard_2
                        }
                        2 -> {
                            com.gh.gamecenter.R.drawable.icon_leaderboard_3
                        }
                        else -> {
                            com.gh.gamecenter.R.drawable.icon_leaderboard_3
                        }
                    }
                )
            }
            // The rank text is given the bundled number-only font asset here.
            holder.binding.rankText.setVisibilityWithCallback(newPosition < 3) {
                holder.binding.rankText.typeface =
                    Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/d_din_bold_only_number.ttf"
                    )
                // Shows the one-based rank, so newPosition 4 (adapter position 5) shows "5".
                holder.binding.rankText.text = "${newPosition + 1}"
            }

            holder.binding.userNameText.text = item.personalEntity?.name
            holder.binding.authText.setVisibilityWithCallback(item.personalEntity?.auth == null) {
                holder.binding.authText.text = item.personalEntity?.auth?.text
            }
            holder.binding.userFansAndVoteCountText.text =
                "${item.personalEntity?.count?.fans}粉丝  ${item.personalEntity?.count?.likes}赞同"
            holder.binding.userAvatar.display(
                item.personalEntity?.iconBorder?.url,
                item.personalEntity?.icon,
                item.personalEntity?.auth?.authIcon
            )

            // Hides the follow button when the row's user id equals the signed-in user's id, which
            // matches the early return in onFollowClick.
            holder.binding.followText.setViewGoneOrVisible(
                item.personalEntity?.id == UserSession.getInstance().userId
            )

            holder.binding.badgeImage.setVisibilityWithCallback(item.personalEntity?.badge == null) {
                ImageUtils.display(holder.binding.badgeImage, item.personalEntity?.badge?.icon)
            }
            holder.binding.badgeImage.setOnClickListener { onBadgeClick(item, it) }

            // If me is null, followTv is hidden so the state from the item this holder last
            // showed cannot be seen or tapped.
            item.personalEntity?.me?.also { me ->

                holder.binding.followText.text = if (me.isFollowed) "已关注" else "关注"
                holder.binding.followText.setTextColor(getColorByIdWithContext(if (me.isFollowed) R.color.text_title else R.color.text_iconHighlight, mContext))
                holder.binding.followText.background = getDrawableByIdWithContext(
                    if (me.isFollowed) R.drawable.button_round_stroke else com.gh.gamecenter.R.drawable.button_round_primary_light,
                    mContext
                )
                holder.binding.followText.setOnClickListener {
                    onFollowClick(
                        item,
                        holder.binding,
                        me,
                        position,
                        it
                    )
                }
            } ?: holder.binding.followText.setViewGoneOrVisible(true)

            holder.binding.gameCollectionCountText.text = "${item.personalEntity?.count?.gameCount}"

            holder.binding.gameCollectionTitleText.text =
                item.gamesCollectionEntity?.title

            // Every view in this group opens the user's home page.
            listOf(
                holder.binding.userAvatar, holder.binding.userNameText, holder.binding.userFansAndVoteCountText,
                holder.binding.gameCollectionCountText, holder.binding.gameCollectionIcon
            ).forEach {
                it.setOnClickListener { view ->
                    onProfileTabClick(item, view)
                }
            }

            // The title and the more icon both open the collection detail.
            listOf(
                holder.binding.gameCollectionTitleText, holder.binding.moreIcon
            ).forEach {
                it.setOnClickListener { view ->
                    onGameCollectClick(item, view)
                }
            }
        }

        // The footer's state comes from the adapter's loading, network-error and over flags, and
        // the view model is passed in for retry.
        if (holder is FooterViewHolder) {
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.ui_offstage
                )
            )
            // The footer height is forced to 48 dp at full width on every bind, whatever the
            // inflated layout declares.
            val layoutParams =
                holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = DensityUtils.dpToPx(48F)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Bindings are created by calling their static inflate(LayoutInflater, ViewGroup, boolean)
     * through reflection with a null receiver. Boolean::class.java resolves to the primitive
     * boolean, which matches that signature, and false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            102 -> {
                GameCollectionPlayerCreationHeaderItemViewHolder(
                    ItemGameCollectionPlayerCreationHeaderBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    ).invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameCollectionPlayerCreationHeaderBinding
                )
            }
            101 -> {
                FooterViewHolder(mInflater.inflate(R.layout.footer_for_game_collection_hot_list_item, parent, false))
            }
            else -> {
                GameCollectionPlayerCreationItemViewHolder(
                    ItemGameCollectionPlayerCreationBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    ).invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameCollectionPlayerCreationBinding
                )
            }
        }
    }

    /**
     * The header is never inserted or removed here, so all ranges start at position 1.
     */
    override fun setListData(list: List<PlayerCreationItem>?) {
        if (mEntityList.isEmpty()) {
            if (list.isNullOrEmpty()) {
                notifyDataSetChanged()
            } else {
                mEntityList = ArrayList(list)
                // Going from empty to filled inserts the items plus the footer, so 10 items insert
                // 11 rows starting at position 1.
                notifyItemRangeInserted(1, mEntityList.size + 1)
            }
        } else {
            val oldSize = mEntityList.size
            if (list.isNullOrEmpty()) {
                mEntityList = arrayListOf()
                // Going from filled to empty removes the old items plus the footer, leaving only
                // the header row.
                notifyItemRangeRemoved(1, oldSize + 1)
            } else {
                mEntityList = ArrayList(list)
                // Filled to filled: the size may differ from the previous list, so every row is
                // refreshed.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both holder classes only keep their binding so onBindViewHolder can reach the views
     * directly.
     */
    class GameCollectionPlayerCreationHeaderItemViewHolder(val binding: ItemGameCollectionPlayerCreationHeaderBinding) :
        BaseRecyclerViewHolder<Any?>(
            binding.root
        )

    class GameCollectionPlayerCreationItemViewHolder(val binding: ItemGameCollectionPlayerCreationBinding) :
        BaseRecyclerViewHolder<Any?>(
            binding.root
        )
}
