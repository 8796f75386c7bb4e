/*
 * Renders a list of game-collection cards, one per GameCollectionItemData. The adapter gives each
 * holder its own HomeGameCollectionItemCell and inflates it. Once the cell has bound its layout to
 * a HomeGameCollectionItemBinding, ItemViewHolder.bindItem fills in the cover, title, up to three
 * game icons, author, time and stamp, and attaches click listeners. Each click reports to
 * GameCollectionTracker before it opens the game detail, user profile or collection detail screen,
 * and the constructor's entrance string is passed into every navigation.
 */
package com.gh.gamecenter.home.gamecollection

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity

import extensions.ImageUtils
import extensions.ViewUtils

import com.fenvifen.adapter.BaseRecyclerAdapter

import itemdata.GameCollectionItemData

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder

import helper.GameCollectionTracker
import helper.UserProfileNavigator

import com.gh.common.util.DisplayUtils
import app.utils.TimeUtils

import databinding.HomeGameCollectionItemBinding

class HomeGameCollectionAdapter(
    context: Context,
    private val entrance: String,
    var gameCollectionItemDataList: List<GameCollectionItemData>
) : BaseRecyclerAdapter<HomeGameCollectionAdapter.ItemViewHolder>(context) {

    override fun getItemCount(): Int {
        return gameCollectionItemDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(HomeGameCollectionItemCell(mContext).apply { inflate() })
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only hands a
     * recycled holder back to the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With an empty list nothing is bound, even if a holder exists.
        if (gameCollectionItemDataList.isNotEmpty()) {
            val cell = holder.itemView as HomeGameCollectionItemCell
            // binding stays null until the cell's bindView has run, so the null check skips rows
            // whose layout has not been bound yet.
            cell.bindWhenInflated {
                val binding = cell.binding
                if (binding != null) {
                    holder.bindItem(binding, gameCollectionItemDataList[position], entrance)
                }
            }
        }
    }

    class ItemViewHolder(cell: HomeGameCollectionItemCell) : BaseRecyclerViewHolder<Any>(cell) {

        fun bindItem(binding: HomeGameCollectionItemBinding, itemData: GameCollectionItemData, entrance: String) {
            val context = binding.root.context
            val entity = itemData.gamesCollection

            // Card width is the screen width minus 50dp converted to pixels; for example, on a
            // 1080px screen at density 3 that is 1080 − 150 = 930px.
            binding.root.layoutParams.width = DisplayUtils.getScreenWidth() - ViewUtils.dp2px(50F)

            entity?.run {
                ImageUtils.setImage(binding.cover, cover)
                ImageUtils.setImage(binding.avatar, user?.icon)
                binding.title.text = title

                // Only the first three games reach an icon view, and a fourth or later game is not
                // shown as an icon.
                games?.take(3)?.forEachIndexed { index, game ->
                    when (index) {
                        0 -> binding.iconIvOne.setIconUrl(game.icon)
                        1 -> binding.iconIvTwo.setIconUrl(game.icon)
                        2 -> binding.iconIvThree.setIconUrl(game.icon)
                    }
                }
                // Each flag comes from the list size; with two games the three calls pass false,
                // false and true.
                games?.size?.let { gamesSize ->
                    ViewUtils.setVisible(binding.iconIvOne, gamesSize == 0)
                    ViewUtils.setVisible(binding.iconIvTwo, gamesSize < 2)
                    ViewUtils.setVisible(binding.iconIvThree, gamesSize < 3)
                }

                // The "+ n" label is only shown when there are more games than icons
                count?.total?.let { count ->
                    ViewUtils.setVisible(binding.countTv, count < 4 || games?.size == 0)
                    binding.countTv.text = "+ " + (count - 3)
                }

                binding.userName.text = user?.name
                // A missing time falls back to 0 milliseconds, formatted as month and day.
                binding.timeTv.text = TimeUtils.format(time?.time ?: 0L, "MM - dd")
                ViewUtils.setVisible(binding.timeTv, stamp.isNotEmpty())
                ViewUtils.setVisible(binding.stampIv, stamp.isEmpty())
                // Only the exact stamp "official" selects the official drawable; any other value,
                // including an empty one, gets the alternate drawable.
                binding.stampIv.setBackgroundResource(if (stamp == "official") R.drawable.ic_collection_official
                else R.drawable.ic_collection_official_bt)

                // Each icon listener reads the game and the exposure event at its own index. The
                // tracker gets empty strings where the game or its fields are null, and navigation
                // happens only when the game has an id.
                binding.iconIvOne.setOnClickListener { _view ->
                    val game = games?.get(0)
                    GameCollectionTracker.trackGameClick(title, id, game?.name ?: "", game?.id ?: "")
                    game?.id?.let { id ->
                        GameDetailActivity.start(context, id, BaseActivity.buildEntrance(entrance, "游戏单"),
                            exposureEvent = itemData.exposureEvents?.getOrNull(0))
                    }
                }

                binding.iconIvTwo.setOnClickListener { _view ->
                    val game = games?.get(1)
                    GameCollectionTracker.trackGameClick(title, id, game?.name ?: "", game?.id ?: "")
                    game?.id?.let { id ->
                        GameDetailActivity.start(context, id, BaseActivity.buildEntrance(entrance, "游戏单"),
                            exposureEvent = itemData.exposureEvents?.getOrNull(1))
                    }
                }

                binding.iconIvThree.setOnClickListener { _view ->
                    val game = games?.get(2)
                    GameCollectionTracker.trackGameClick(title, id, game?.name ?: "", game?.id ?: "")
                    game?.id?.let { id ->
                        GameDetailActivity.start(context, id, BaseActivity.buildEntrance(entrance, "游戏单"),
                            exposureEvent = itemData.exposureEvents?.getOrNull(2))
                    }
                }

                // The user id may be null here; it is forwarded as is, with page index 0.
                binding.userLayout.setOnClickListener { _view ->
                    GameCollectionTracker.trackUserClick(title, id)
                    UserProfileNavigator.startUserProfile(context, user?.id, 0, entrance, "游戏单")
                }

                // The whole card opens the collection detail, using the entity captured by run.
                binding.root.setOnClickListener { _view ->
                    openCollectionDetail(this, context)
                }
            }
        }

        /**
         * Tracking is recorded before the detail screen starts, keyed by the collection id.
         */
        private fun openCollectionDetail(entity: GamesCollectionEntity, context: Context) {
            GameCollectionTracker.trackCollectionClick(entity.title, entity.id)
            context.startActivity(GameCollectionDetailActivity.getIntent(context, entity.id))
        }
    }

    class HomeGameCollectionItemCell constructor(context: Context) : AsyncCell(context) {

        private var delayFirstTimeBindView: Boolean = false

        private val layoutId = R.layout.home_game_collection_item

        var binding: HomeGameCollectionItemBinding? = null

        /**
         * Hands AsyncCell the field's value, which is set to false and not changed anywhere in
         * this class.
         */
        override fun getDelayFirstTimeBindView(): Boolean {
            return delayFirstTimeBindView
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Stores the binding that the adapter reads before calling bindItem, and returns the
         * inflated view's root view.
         */
        override fun bindView(view: View): View {
            binding = HomeGameCollectionItemBinding.bind(view)
            return view.rootView
        }
    }
}
