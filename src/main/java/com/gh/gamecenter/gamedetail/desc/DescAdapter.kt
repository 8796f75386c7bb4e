/*
 * Drives the sections of a game detail description list: each DetailEntity in descItemList is
 * mapped to a view type, given a binding-backed holder, and filled by a bind method chosen by the
 * holder's class. Every holder except the footer extends ExposureViewHolder and receives the same
 * Handler, whose looper belongs to a HandlerThread started when the adapter is built;
 * releaseHandlerThread stops that thread. Sections with nested lists mostly create their inner
 * adapter on the first bind and later only redraw it or swap its data. Expansion state for update
 * notes and custom columns lives in sparse arrays keyed by adapter position, so the next bind of
 * that position reads it again. Taps route through GameRouter, activity intents or EventBus posts,
 * and most are tracked with the game name and id.
 */
package com.gh.gamecenter.gamedetail.desc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameNewsActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.displayImage
import com.gh.gamecenter.common.utils.dp
import com.gh.gamecenter.common.utils.getAppDrawable
import extensions.getColorRes
import com.gh.gamecenter.common.utils.getDrawableRes
import com.gh.gamecenter.common.utils.joinQqGroup
import com.gh.gamecenter.common.utils.layoutInflater
import app.extensions.loadImage
import com.gh.gamecenter.common.utils.setDescriptionText
import com.gh.gamecenter.common.utils.setDrawableLeft
import com.gh.gamecenter.common.utils.setDrawables
import com.gh.gamecenter.common.utils.setGoneOrVisible
import app.tracking.setVisible
import com.gh.gamecenter.common.utils.setVisibleIf
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration
import com.gh.gamecenter.common.view.divider.VerticalDividerItemDecoration
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameDetailInfoBinding
import com.gh.gamecenter.databinding.GameGalleryListBinding
import com.gh.gamecenter.databinding.GameLatestServiceListBinding
import com.gh.gamecenter.databinding.GameUpdateContentBinding
import com.gh.gamecenter.databinding.GamedetailItemCommentsBinding
import com.gh.gamecenter.databinding.GamedetailItemCustomColumnBinding
import com.gh.gamecenter.databinding.GamedetailItemDescNoticeBinding
import com.gh.gamecenter.databinding.GamedetailItemImageBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameDetailServer
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.horizontal.GameHorizontalAdapter
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import com.gh.gamecenter.gamedetail.entity.CustomColumn
import com.gh.gamecenter.gamedetail.entity.DetailEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity
import com.gh.gamecenter.gamedetail.history.HistoryApkListActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import ga0.EventBus
import h7.LinkParser
import j9.AdTracker
import j9.HtmlImageGetter
import j9.SpannableUtils
import n7.ExposureManager
import nc.SuggestionHelper
import ob.HorizontalStyle
import s8.ChannelInfo
import v7.CommentDialogs
import app.analytics.GameRouter
import v7.DetailTracker
import v7.GameTracker
import app.utils.TextFallbackAction as HtmlTagHandler
import utils.PreferenceHelper
import v9.StringUtils
import v9.Tracker
import helper.AnalyticsTracker

/**
 * mEntrance is forwarded into every route and nested adapter as the entry path.
 * mNewGameDetailEntity is read only for its me field when the server calendar opens. The view
 * model's game is read both at construction and later, when a tap or an exposure happens.
 */
class DescAdapter(
    context: Context,
    private val mEntrance: String,
    private val mViewModel: DescViewModel,
    private val mNewGameDetailEntity: NewGameDetailEntity?
) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder, so they
     * must stay distinct from one another. Any entity type without a mapping yields TYPE_UNKNOWN,
     * which creates a footer row.
     */
    companion object {
        private const val TYPE_RECOMMENDED_GAMES = 100
        private const val TYPE_CUSTOM_COLUMN = 64 // 自定义栏目 类型
        private const val TYPE_COMMENTS = 8 // 评论 类型
        private const val TYPE_RELATED_VERSION = 0x80 // 相关版本 类型
        private const val TYPE_VIDEOS = 0x81 // 视频 类型
        private const val TYPE_IMAGE_GALLERY = 0x82 // 图片馆 类型
        private const val TYPE_UPDATE_CONTENT = 0x83 // 更新内容 类型
        private const val TYPE_LATEST_SERVER = 0x84 // 最新开服 类型
        private const val TYPE_INFO_GUIDE = 0x85 // 新手攻略 类型
        private const val TYPE_DORSANIA = 0x86 // 游戏礼包 类型
        private const val TYPE_GAME_INFO = 0x87 // 游戏介绍 类型
        private const val TYPE_RECOMMEND_GAME_LIST = 0x89 // 游戏单推荐 类型
        private const val TYPE_COLUMN_RECOMMEND = 0x8A// 推荐合集 类型
        private const val TYPE_UNKNOWN = 0x65 // 未知 类型
        private const val TYPE_NOTICE = 0x88 // 游戏公告 类型

        private const val TYPE_IMAGE = 0x03 // 图片推荐 类型

        private const val GAME_DETAIL_NEW_PAGE_NAME = "游戏详情_新"
    }

    /**
     * Read by position in getItemCount, getItemViewType and onBindViewHolder. setData swaps the
     * reference and refreshes every row; assigning this property directly sends no change
     * notification.
     */
    var descItemList: ArrayList<DetailEntity> = ArrayList()

    /**
     * Captured once when the adapter is built. A null game gives an empty id and the name
     * "unknown", and a game set on the view model later does not change these values. Handlers
     * that read mViewModel.game directly see the current game instead.
     */
    private val mGameId = mViewModel.game?.gameId ?: ""
    private val mGameName = mViewModel.game?.name ?: "unknown"
    private val mGameEntity = mViewModel.game
    /**
     * Line count that a custom column description computed for itself, keyed by adapter position.
     * Once a value is stored, bindCustomColumnItem uses it as the collapsed line limit in place of
     * showDesRowNum.
     */
    private val expandedLines = SparseIntArray()
    /**
     * Positions whose text the user expanded. bindUpdateContent and bindCustomColumnItem both read
     * and write this one array, so a stored true applies to whatever item sits at that position on
     * its next bind.
     */
    private val expandedItems = SparseBooleanArray()
    /**
     * Positions whose tag list is shown expanded. Set by a tap on the tags or when the column's
     * tag type asks for expansion, and passed to GameDetailCustomColumnAdapter.setTags on each
     * bind.
     */
    private val expandedTags = SparseBooleanArray()
    /**
     * The 16dp side padding is converted on first use and then cached by lazy.
     */
    private val horizontalPadding = lazy { dp(16f) }
    private val horizontalPaddingValue
        get() = horizontalPadding.value
    /**
     * Started as soon as the adapter is constructed. Its looper backs handler, which every
     * ExposureViewHolder receives, so work the holders post through it runs on this thread rather
     * than on the main thread until releaseHandlerThread stops it.
     */
    private val handlerThread = HandlerThread("GH_EXPOSURE_LOG_THREAD").apply { start() }
    val handler = Handler(handlerThread.looper)

    override fun getItemCount(): Int {
        return descItemList.size
    }

    /**
     * Translates the entity's type value into a view type id. For example, an entity whose type
     * equals DetailEntity.Type.IMAGE.value returns TYPE_IMAGE (3), which onCreateViewHolder turns
     * into GameDetailRecommendImageViewHolder. An unmatched value returns TYPE_UNKNOWN (0x65).
     */
    override fun getItemViewType(position: Int): Int {
        return when (descItemList[position].type) {
            DetailEntity.Type.CUSTOM_COLUMN.value -> TYPE_CUSTOM_COLUMN
            DetailEntity.Type.IMAGE.value -> TYPE_IMAGE
            DetailEntity.Type.COMMENTS.value -> TYPE_COMMENTS
            DetailEntity.Type.RECOMMENDED_GAMES.value -> TYPE_RECOMMENDED_GAMES
            DetailEntity.Type.RELATED_VERSION.value -> TYPE_RELATED_VERSION
            DetailEntity.Type.VIDEOS.value -> TYPE_VIDEOS
            DetailEntity.Type.IMAGE_GALLERY.value -> TYPE_IMAGE_GALLERY
            DetailEntity.Type.UPDATE_CONTENT.value -> TYPE_UPDATE_CONTENT
            DetailEntity.Type.LATEST_SERVER.value -> TYPE_LATEST_SERVER
            DetailEntity.Type.INFO_GUIDE.value -> TYPE_INFO_GUIDE
            DetailEntity.Type.DORSANIA.value -> TYPE_DORSANIA
            DetailEntity.Type.GAME_INFO.value -> TYPE_GAME_INFO
            DetailEntity.Type.RECOMMEND_GAME_LIST.value -> TYPE_RECOMMEND_GAME_LIST
            DetailEntity.Type.COLUMN_RECOMMEND.value -> TYPE_COLUMN_RECOMMEND
            DetailEntity.Type.NOTICE.value -> TYPE_NOTICE
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * Each binding is inflated with attachToParent false, because RecyclerView adds the item view
     * itself. Every holder except the footer also gets the shared handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> GameDetailRecommendImageViewHolder(
                GamedetailItemImageBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_COMMENTS -> GameDetailCommentsViewHolder(
                GamedetailItemCommentsBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_CUSTOM_COLUMN -> GameDetailCustomColumnViewHolder(
                GamedetailItemCustomColumnBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            // Recommended games, related versions, videos, image gallery, raiders, dorsania, game
            // collection and column recommend all inflate GameGalleryListBinding. Only the holder
            // class tells them apart, and that class is what onBindViewHolder matches on.
            TYPE_RECOMMENDED_GAMES -> GamesRecommendedGalleryViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_RELATED_VERSION -> GameDetailRelatedVersionViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_VIDEOS -> GameVideoGalleryViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_IMAGE_GALLERY -> GameImageGalleryViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_UPDATE_CONTENT -> GameUpdateContentViewHolder(
                GameUpdateContentBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_LATEST_SERVER -> GameLatestServiceViewHolder(
                GameLatestServiceListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_INFO_GUIDE -> GameRaidersGalleryViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_DORSANIA -> GameDorsaniaGalleryViewHolder(
                GameGalleryListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                ),
                handler
            )
            TYPE_GAME_INFO -> {
                GameDetailInfoViewHolder(
                    GameDetailInfoBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    ),
                    handler
                )
            }
            TYPE_NOTICE -> {
                GameDetailNoticeViewHolder(
                    GamedetailItemDescNoticeBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    ),
                    handler
                )
            }
            TYPE_RECOMMEND_GAME_LIST -> {
                GameCollectionViewHolder(
                    GameGalleryListBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    ), handler
                )
            }
            TYPE_COLUMN_RECOMMEND -> {
                ColumnRecommendViewHolder(
                    GameGalleryListBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    ), handler
                )
            }
            else -> {
                // Catch-all for TYPE_UNKNOWN and any other id: a footer row inflated through the
                // base adapter's mLayoutInflater, without the exposure handler.
                FooterViewHolder(
                    mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                )
            }
        }
    }

    /**
     * Dispatches on the holder's class, not on viewType. Each holder class belongs to one section,
     * so the class alone picks the bind method for the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = descItemList[position]
        when (holder) {
            is GameDetailCustomColumnViewHolder -> bindCustomColumn(holder, listItem)
            is GamesRecommendedGalleryViewHolder -> bindRecommendedGames(holder, listItem)
            is GameDetailRecommendImageViewHolder -> bindRecommendImage(holder, listItem)
            is GameDetailCommentsViewHolder -> bindComments(holder, listItem)
            is GameDetailRelatedVersionViewHolder -> bindRelatedVersion(holder, listItem)
            is GameVideoGalleryViewHolder -> bindVideoGallery(holder, listItem, listItem.videoCount)
            is GameImageGalleryViewHolder -> bindImageGallery(holder, listItem)
            is GameUpdateContentViewHolder -> bindUpdateContent(holder, listItem)
            is GameLatestServiceViewHolder -> bindLatestService(holder, listItem)
            is GameRaidersGalleryViewHolder -> bindRaidersGallery(holder, listItem)
            is GameDorsaniaGalleryViewHolder -> bindDorsaniaGallery(holder, listItem)
            is GameDetailInfoViewHolder -> bindGameInfo(holder, listItem)
            is GameDetailNoticeViewHolder -> bindNotice(holder, listItem)
            is GameCollectionViewHolder -> bindGameCollection(holder, listItem)
            is ColumnRecommendViewHolder -> bindColumnRecommend(holder, listItem)
            is FooterViewHolder -> {
                // Hides holder.view and puts the suggestion hint into the text. The whole row then
                // opens the game suggestion form with the id and name captured at construction.
                holder.view.visibility = View.GONE
                holder.textView.setText(R.string.game_suggestion_hint)
                holder.itemView.setOnClickListener {
                    SuggestionHelper.openSuggestion(
                        mContext,
                        SuggestType.GAME,
                        "game",
                        null,
                        SimpleGameEntity(mGameId, mGameName)
                    )
                }
            }
        }
    }


    /**
     * Returns before touching the holder when columnGames is null. Otherwise the header, margins
     * and padding are applied on every bind, while the horizontal adapter, its exposure events and
     * its item decoration are created only on the first bind. Later binds keep that adapter and
     * ask it to redraw all its rows.
     */
    private fun bindColumnRecommend(
        holder: ColumnRecommendViewHolder,
        detailEntity: DetailEntity
    ) {
        val subjectGames = detailEntity.columnGames ?: return
        holder.binding.run {
            f.text = detailEntity.columnTitle
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setGoneOrVisible(detailEntity.displayHome.isEmpty()) {
                e.text = detailEntity.displayHome
            }
            c.isNestedScrollingEnabled = false
            (c.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 0
                rightMargin = 0
                topMargin = dp(6f)
                c.layoutParams = this
            }
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            // A fresh horizontal LinearLayoutManager is installed on each bind, before the adapter
            // check below.
            c.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        }

        if (holder.binding.c.adapter == null) {
            // Wraps the games in a SubjectEntity so that GameHorizontalAdapter receives them
            // together with the column id and title.
            val subjectInfo = SubjectEntity().apply {
                id = detailEntity.columnId
                title = detailEntity.columnTitle
                games = subjectGames
            }
            val eventList = mutableListOf<ExposureEvent>()
            // The !! holds because games was just set from the non-null subjectGames. Each game
            // gets its list index as position, and one ExposureEvent with the game detail and
            // column sources is both recorded in ExposureManager and collected for the adapter.
            // Three games give positions 0, 1 and 2 and three events.
            subjectInfo.games!!.forEachIndexed { index, it ->
                it.position = index
                val sources = listOf(
                    ExposureSource("游戏详情", mGameName),
                    ExposureSource("专题推荐", detailEntity.columnTitle)
                )
                val event = ExposureEvent.create(it, sources)
                eventList.add(event)
                ExposureManager.record(event)
            }
            val adapter =
                GameHorizontalAdapter(mContext, subjectInfo, HorizontalStyle.DEFAULT).apply {
                    setGameName(mGameName)
                    setGameId(mViewModel.gameId ?: "")
                    setGame(mViewModel.game)
                    setEntrance(mEntrance)
                    setPathName("专题游戏单推荐")
                    setExposureEvents(eventList)
                }
            (holder.binding.c.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            // Added only inside this first-bind branch, so rebinding does not stack another 8dp
            // transparent gap between items.
            holder.binding.c.addItemDecoration(
                VerticalDividerItemDecoration.Builder(mContext)
                    .size(dp(8F))
                    .color(getColorRes(R.color.transparent, mContext))
                    .build()
            )
            holder.binding.c.adapter = adapter
        } else {
            holder.binding.c.adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * Requires customColumn to be non-null. Side padding is fixed at 16dp. Top padding is dropped
     * when the item joins the one above, and bottom padding when it joins the one below, so joined
     * neighbours read as one block. Expansion state is keyed by bindingAdapterPosition.
     */
    private fun bindCustomColumn(
        holder: GameDetailCustomColumnViewHolder,
        detailEntity: DetailEntity
    ) {
        val columnData = detailEntity.customColumn!!
        holder.binding.run {
            s.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题
            p.setTextColor(getColorRes(R.color.text_theme, mContext)) // 说明 link
            // For example, shouldBoundWithPreviousItem true and shouldBoundWithNextItem false,
            // with paddings 12 and 8, give top 0 and bottom 8. onBoundBackground below then picks
            // the drawable with only the bottom corners rounded.
            val pt = if (detailEntity.shouldBoundWithPreviousItem) 0 else detailEntity.paddingTop
            val pb = if (detailEntity.shouldBoundWithNextItem) 0 else detailEntity.paddingBottom
            c.setPadding(horizontalPaddingValue, pt, horizontalPaddingValue, pb)
            // The value passed to setVisible flips with the join-with-previous flag.
            h.setVisible(!detailEntity.shouldBoundWithPreviousItem)
        }
        bindCustomColumnItem(columnData, holder.bindingAdapterPosition, holder.binding)
        holder.binding.b.onBoundBackground(
            detailEntity.shouldBoundWithPreviousItem,
            detailEntity.shouldBoundWithNextItem
        )
    }

    private fun bindGameCollection(
        holder: GameCollectionViewHolder,
        detailEntity: DetailEntity
    ) {
        // Without a game list nothing in the holder is touched. The list adapter is built again
        // whenever the game list changes, and otherwise only refreshed.
        val games = detailEntity.recommendGameList ?: return
        holder.binding.run {
            f.text = "游戏单推荐"
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.text = "游戏单广场"
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.visibility = View.VISIBLE
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            // A tap first records the more-click. It then makes an ad-tracking call that passes
            // the three channel levels twice, along with package name and version (empty when the
            // game is null). Only after that does it open the game collection square.
            e.setOnClickListener {
                DetailTracker.trackCollectionMore(mGameName, mViewModel.gameId ?: "")
                AdTracker.trackAd(
                    mViewModel.gameId ?: "",
                    mGameName,
                    ChannelInfo.getInstance().getLevelOne(),
                    ChannelInfo.getInstance().getLevelTwo(),
                    ChannelInfo.getInstance().getLevelThree(),
                    ChannelInfo.getInstance().getLevelOne(),
                    ChannelInfo.getInstance().getLevelTwo(),
                    ChannelInfo.getInstance().getLevelThree(),
                    mGameEntity?.packageName ?: "",
                    mGameEntity?.version ?: "",
                    "游戏单广场",
                    "",
                    ""
                )
                // Opens with the tapped view's context rather than mContext.
                GameRouter.openGameCollectionSquare(it.context, mEntrance)
            }
            c.isNestedScrollingEnabled = false
            (c.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 0
                rightMargin = 0
                c.layoutParams = this
            }
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            c.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        }

        // The stored tag is compared by reference with !==. A new list object therefore rebuilds
        // the adapter even when its contents are equal, while the same object only triggers a
        // redraw of all rows. The tag is written before the adapter so the next bind can compare
        // against it.
        if (holder.binding.c.adapter == null || holder.binding.c.tag !== games) {
            holder.binding.c.tag = games
            // The single exposure source joins name and id with '+'. For example, a game named
            // GameA with id 123 gives "GameA+123".
            val adapter = GameCollectionAdapter(
                games,
                mViewModel.gameId ?: "",
                mGameName,
                mViewModel.game,
                mEntrance,
                "游戏详情[$mGameName]:游戏单推荐",
                listOf(ExposureSource("游戏详情", "$mGameName+$mGameId"))
            )
            holder.binding.c.adapter = adapter
        } else {
            holder.binding.c.adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * Requires info to be non-null. Top padding always comes from the entity, and the background
     * never joins a previous item. Only the bottom can join the next item, in which case the
     * bottom padding drops to 0.
     */
    private fun bindGameInfo(holder: GameDetailInfoViewHolder, detailEntity: DetailEntity) {
        val gameInfo = detailEntity.info!!
        holder.binding.run {
            h.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题
            g.setTextColor(getColorRes(R.color.text_secondary, mContext))
            val pb = if (detailEntity.shouldBoundWithNextItem) 0 else detailEntity.paddingBottom
            c.setPadding(horizontalPaddingValue, detailEntity.paddingTop, horizontalPaddingValue, pb)
            c.setBackgroundColor(getColorRes(R.color.ui_background, mContext))
            // 标签
            if (!gameInfo.tags.isNullOrEmpty()) {
                f.visibility = View.VISIBLE
                f.removeAllViews()
                gameInfo.tags.take(4).forEachIndexed { index, gameTag ->
                    f.addView(createInfoTag(gameTag.label, index != 0))
                }
            }
            e.isNestedScrollingEnabled = false
            b.onBoundBackground(false, detailEntity.shouldBoundWithNextItem)
            // The inner adapter and its layout manager are made on the first bind only. The value
            // handed to d.setVisible is also computed only then, from whether tags or the
            // adapter's datas are empty. Later binds redraw the existing rows.
            if (e.adapter == null) {
                val adapter = GameDetailInfoItemAdapter(mContext, gameInfo, mViewModel, mGameName)
                e.adapter = adapter
                e.layoutManager = LinearLayoutManager(e.context)
                d.setVisible(gameInfo.tags.isEmpty() || adapter.datas.size == 0)
            } else {
                with(e.adapter!!) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    /**
     * recommendedGames may be null, in which case only the header styling, margins and title are
     * applied. When it is present, its games list must be non-null on the first bind. Later binds
     * hand the new object to setGames on the existing adapter instead of rebuilding it.
     */
    private fun bindRecommendedGames(
        holder: GamesRecommendedGalleryViewHolder,
        detailEntity: DetailEntity
    ) {
        val recommendedGames = detailEntity.recommendedGames

        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            c.isNestedScrollingEnabled = false
            (c.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = dp(6f)
                leftMargin = 0
                rightMargin = 0
                c.layoutParams = this
            }
        }

        if (recommendedGames != null) {
            if (holder.binding.c.adapter == null) {
                val exposureList = mutableListOf<ExposureEvent>()
                val decoration = VerticalDividerItemDecoration.Builder(mContext)
                    .size(dp(8F))
                    .color(getColorRes(R.color.transparent, mContext))
                    .build()
                // Same exposure scheme as the column recommend: index as position and one recorded
                // event per game, here with the game's recommendReason as the second source. These
                // events are built only on the first bind; setGames on later binds creates none.
                recommendedGames.games!!.forEachIndexed { index, simpleGame ->
                    simpleGame.position = index
                    val sources = listOf(
                        ExposureSource("游戏详情", mGameName),
                        ExposureSource("大家都在玩", simpleGame.recommendReason)
                    )
                    val event = ExposureEvent.create(simpleGame, sources)
                    exposureList.add(event)
                    ExposureManager.record(event)
                }
                // Unlike the column and collection sections, the layout manager here is set only
                // on the first bind.
                holder.binding.c.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val adapter = GameHorizontalAdapter(mContext, recommendedGames, HorizontalStyle.DEFAULT, false).apply {
                    setGameName(mGameName)
                    setGame(mViewModel.game)
                    setGameId(mViewModel.gameId ?: "")
                    setEntrance(mEntrance)
                    setPathName("大家都在玩")
                    setExposureEvents(exposureList)
                }
                (holder.binding.c.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                holder.binding.c.addItemDecoration(decoration)
                holder.binding.c.adapter = adapter
            } else {
                (holder.binding.c.adapter as GameHorizontalAdapter).setGames(recommendedGames)
            }
        }
        // Title and e's visibility are set on every bind, whether or not recommendedGames was
        // null.
        holder.binding.f.text = "大家都在玩"
        holder.binding.e.visibility = View.GONE
    }

    /**
     * gallery may be null and is handed to GameGalleryAdapter as it is, with null in the video
     * slot. The adapter, layout manager and margins are set up only while c has no adapter, and
     * the view model's game must be non-null at that moment.
     */
    private fun bindImageGallery(
        holder: GameImageGalleryViewHolder,
        detailEntity: DetailEntity
    ) {
        val gallery = detailEntity.gallery
        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            c.isNestedScrollingEnabled = false
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            if (holder.binding.c.adapter == null) {
                (c.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                    c.layoutParams = this
                }
                c.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                c.adapter =
                    GameGalleryAdapter(
                        mContext,
                        null,
                        gallery,
                        mViewModel.game!!,
                        StringUtils.buildString(mEntrance, "+(游戏详情[", mGameName, "]:图片)")
                    )
            }
        }
        holder.binding.f.text = "图片"
        holder.binding.e.visibility = View.GONE
    }

    /**
     * Requires imageRecommend. Side and bottom padding sit on b. The entity's top padding goes
     * above the title, together with a fixed 11dp below it.
     */
    private fun bindRecommendImage(
        holder: GameDetailRecommendImageViewHolder,
        detailEntity: DetailEntity
    ) {
        val imageRecommend = detailEntity.imageRecommend!!
        holder.binding.run {
            d.setTextColor(getColorRes(R.color.text_primary, mContext))
            b.setPadding(horizontalPaddingValue, 0, horizontalPaddingValue, detailEntity.paddingBottom)
            b.setBackgroundColor(getColorRes(R.color.ui_background, mContext))
            d.setPadding(0, detailEntity.paddingTop, 0, dp(11f))
            d.text = imageRecommend.title
            c.displayImage(imageRecommend.imageUrl)
            // On tap, a non-empty communityName is turned into a CommunityEntity with an empty
            // second argument. It is stored on the same entity before that entity is passed as the
            // link to GameRouter.openLink, so the route sees the community.
            root.setOnClickListener {
                "$mGameName+${imageRecommend.title}".run {
                    if (!TextUtils.isEmpty(imageRecommend.communityName)) {
                        imageRecommend.community =
                            CommunityEntity(imageRecommend.communityName!!, "")
                    }
                    GameRouter.openLink(
                        mContext,
                        imageRecommend,
                        mEntrance,
                        "游戏详情"
                    )
                }
            }
        }
    }

    /**
     * Requires relatedVersion. The entity's paddingBottom is overwritten with 16dp on every bind
     * before it is used, so any bottom padding set by the list owner is replaced here.
     */
    private fun bindRelatedVersion(
        holder: GameDetailRelatedVersionViewHolder,
        detailEntity: DetailEntity
    ) {
        val relatedVersion = detailEntity.relatedVersion!!
        detailEntity.paddingBottom = dp(16F)
        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            c.isNestedScrollingEnabled = false
            if (c.adapter == null) {
                val adapter = GameRelatedVersionAdapter(
                    mContext,
                    mGameId,
                    mGameName,
                    mGameEntity,
                    relatedVersion,
                    mEntrance
                )
                // The rounded background and 8dp vertical padding are set when the adapter is
                // created. The else branch below reapplies only the background.
                c.background = getDrawableRes(R.drawable.background_shape_white_radius_5, mContext)
                c.setPadding(dp(0F), dp(8F), dp(0F), dp(8F))
                // 超过三个时按每页三个横向翻页
                if (relatedVersion.size > 3) {
                    // A span count of 3 with HORIZONTAL orientation lays items in three rows that
                    // scroll sideways. For example, 5 versions fill one column of three and a
                    // second column of two, while 3 or fewer versions use a plain vertical list.
                    c.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false)
                    c.clearOnScrollListeners()
                    (c.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    // onFlingListener is cleared first because a SnapHelper refuses to attach to a
                    // RecyclerView that already has one. Scroll listeners are cleared just before
                    // for the same attach.
                    c.onFlingListener = null
                    SpanCountPagerSnapHelper(3, true).attachToRecyclerView(c)
                } else {
                    c.layoutManager = LinearLayoutManager(mContext)
                }
                c.adapter = adapter
                // Events are added after the adapter is set, straight into its exposureEventList.
                // A version without a game leaves position unset and passes null to
                // ExposureEvent.create.
                relatedVersion.forEachIndexed { index, version ->
                    val game = version.game
                    game?.position = index
                    val sources = listOf(
                        ExposureSource("游戏详情", mGameName),
                        ExposureSource("相关游戏")
                    )
                    val event = ExposureEvent.create(game, sources)
                    adapter.exposureEventList.add(event)
                    ExposureManager.record(event)
                }
            } else {
                // Later binds keep the layout manager and snap helper from the first bind, and
                // only reapply the background and redraw the rows.
                c.background = getDrawableRes(R.drawable.background_shape_white_radius_5, mContext)
                c.adapter?.let {
                    it.notifyItemRangeChanged(0, it.itemCount)
                }
            }
        }
        holder.binding.f.text = "相关游戏"
        holder.binding.e.visibility = View.GONE
    }

    /**
     * Nested classes like this keep no reference to the adapter and override nothing. The inner
     * holders override onExposure to report with the view model's current game, which needs the
     * outer instance.
     */
    class GameDetailRecommendImageViewHolder(
        var binding: GamedetailItemImageBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler)

    inner class GameDetailCommentsViewHolder(
        var binding: GamedetailItemCommentsBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler) {

        /**
         * Reports a comments exposure with the game's name and id, each "" when the game is null.
         */
        override fun onExposure() {
            AnalyticsTracker.trackComments(
                mViewModel.game?.name ?: "",
                mViewModel.game?.gameId ?: ""
            )
        }
    }

    inner class GameDetailCustomColumnViewHolder(
        var binding: GamedetailItemCustomColumnBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler) {

        /**
         * Reads the text currently in s when exposure fires, so it reports whatever title the
         * latest bind set on this reused holder.
         */
        override fun onExposure() {
            DetailTracker.trackCustomColumn(
                binding.s.text.toString(),
                mViewModel.game?.name ?: "",
                mViewModel.game?.gameId ?: ""
            )
        }
    }

    class GameDetailRelatedVersionViewHolder(
        var binding: GameGalleryListBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler)

    class GameVideoGalleryViewHolder(var binding: GameGalleryListBinding, handler: Handler) :
        ExposureViewHolder(binding.root, handler)

    class GameImageGalleryViewHolder(var binding: GameGalleryListBinding, handler: Handler) :
        ExposureViewHolder(binding.root, handler)

    inner class GameUpdateContentViewHolder(
        var binding: GameUpdateContentBinding,
        handler: Handler
    ) : ExposureViewHolder(binding.root, handler) {
        /**
         * Reports an update-content exposure, using "" for name and id when the game is null.
         */
        override fun onExposure() {
            AnalyticsTracker.trackUpdateContent(
                mViewModel.game?.name ?: "",
                mViewModel.game?.gameId ?: ""
            )
        }
    }

    inner class GameLatestServiceViewHolder(
        var binding: GameLatestServiceListBinding,
        handler: Handler
    ) : ExposureViewHolder(binding.root, handler) {
        /**
         * Reports a latest-server exposure, using the same "" fallbacks for a null game.
         */
        override fun onExposure() {
            AnalyticsTracker.trackLatestService(
                mViewModel.game?.name ?: "",
                mViewModel.game?.gameId ?: ""
            )
        }
    }

    class GameRaidersGalleryViewHolder(var binding: GameGalleryListBinding, handler: Handler) :
        ExposureViewHolder(binding.root, handler)

    inner class GameDorsaniaGalleryViewHolder(var binding: GameGalleryListBinding, handler: Handler) :
        ExposureViewHolder(binding.root, handler) {
        override fun onExposure() {
            // Reports a dorsania exposure with the current game's name and id.
            AnalyticsTracker.trackDorsania(mViewModel.game?.name ?: "", mViewModel.game?.gameId ?: "")
        }
    }

    class GameDetailInfoViewHolder(
        var binding: GameDetailInfoBinding,
        handler: Handler
    ) : ExposureViewHolder(binding.root, handler)

    inner class GamesRecommendedGalleryViewHolder(
        var binding: GameGalleryListBinding,
        handler: Handler
    ) : ExposureViewHolder(binding.root, handler) {
        override fun onExposure() {
            // Reports a recommended-games exposure with the current game's name and id.
            AnalyticsTracker.trackRecommendedGames(
                mViewModel.game?.name ?: "",
                mViewModel.game?.gameId ?: ""
            )
        }
    }

    class GameDetailNoticeViewHolder(
        var binding: GamedetailItemDescNoticeBinding,
        handler: Handler
    ) : ExposureViewHolder(binding.root, handler)

    class GameCollectionViewHolder(
        var binding: GameGalleryListBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler)

    class ColumnRecommendViewHolder(
        var binding: GameGalleryListBinding,
        handler: Handler
    ) :
        ExposureViewHolder(binding.root, handler)


    /**
     * Chooses the white background from the join flags. Joined on both sides gives square corners,
     * joined only above rounds the bottom corners, and joined only below rounds the top corners.
     * Unjoined rounds all four. For example, a notice joined to both neighbours gets
     * background_shape_white.
     */
    private fun View.onBoundBackground(
        shouldBoundWithPrevious: Boolean,
        shouldBoundWithNext: Boolean
    ) {
        background = when {
            shouldBoundWithPrevious && shouldBoundWithNext -> getDrawableRes(
                R.drawable.background_shape_white,
                mContext
            )
            shouldBoundWithPrevious -> getDrawableRes(R.drawable.background_shape_white_radius_5_bottm_only, mContext)
            shouldBoundWithNext -> getDrawableRes(R.drawable.background_shape_white_radius_5_top_only, mContext)
            else -> getDrawableRes(R.drawable.background_shape_white_radius_5, mContext)
        }
    }

    /**
     * Zero width with weight 1 makes the tags split the row equally, so four tags each take a
     * quarter. With hasDividingLine, a left drawable is placed 12dp from the text.
     */
    private fun createInfoTag(label: String?, hasDividingLine: Boolean = false): TextView {
        return TextView(mContext).apply {
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1F
            }
            textSize = 13F
            setTextColor(getColorRes(R.color.text_secondary, mContext))
            text = label
            if (hasDividingLine) {
                compoundDrawablePadding = dp(12F)
                setDrawableLeft(leftResId = R.drawable.game_detail_info_dividing_line)
            }
        }
    }

    /**
     * Does nothing once the thread has stopped. On SDK 18 and above the looper is quit. Below
     * that, only pending messages and callbacks on handler are dropped, and the thread keeps
     * running.
     */
    fun releaseHandlerThread() {
        if (handlerThread.isAlive) {
            if (Build.VERSION.SDK_INT >= 18) {
                handlerThread.quit()
            } else {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Takes the caller's list itself, not a copy, and redraws every row. The position-keyed
     * expansion arrays are not cleared, so their entries apply to whichever items land at those
     * positions in the new list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(descItemList: ArrayList<DetailEntity>) {
        this.descItemList = descItemList
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindVideoGallery(
        holder: GameVideoGalleryViewHolder,
        detailEntity: DetailEntity,
        videoCount: Int
    ) {
        // videoCount arrives separately, from listItem.videoCount in onBindViewHolder. The gallery
        // adapter is built once with the video list and no images; later binds redraw its rows.
        val videos = detailEntity.video
        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            c.isNestedScrollingEnabled = false
            // bind item
            if (holder.binding.c.adapter == null) {
                (c.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                    c.layoutParams = this
                }
                c.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                c.adapter =
                    GameGalleryAdapter(
                        mContext,
                        videos,
                        null,
                        mViewModel.game!!,
                        StringUtils.buildString(mEntrance, "+(游戏详情[", mGameName, "]:视频)")
                    )
            } else {
                with(c.adapter!!) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
        holder.binding.c.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // The title shows the count, so 5 gives "视频(5)". The value given to setVisibleIf is
        // videoCount >= 3, which is true for 5 and false for 2.
        holder.binding.f.text = "视频($videoCount)"
        holder.binding.e.setVisibleIf(videoCount >= 3)
        holder.binding.e.setOnClickListener { onVideoMoreClick(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindComments(
        holder: GameDetailCommentsViewHolder,
        detailEntity: DetailEntity
    ) {
        // Requires comment. The DescCommentsAdapter already on c is reused when present, and is
        // assigned back to c on every bind.
        val ratingComment = detailEntity.comment!!
        holder.binding.run {
            var adapter = c.adapter as DescCommentsAdapter?
            if (adapter == null) {
                adapter = DescCommentsAdapter(mContext, mViewModel, mEntrance, mGameName)
            }

            val divider = HorizontalDividerItemDecoration.Builder(mContext)
                .size(dp(0.5f))
                .margin(dp(16F))
                .color(getColorRes(R.color.ui_divider, mContext))
                .build()

            d.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            c.background = getDrawableRes(R.drawable.background_shape_white_radius_5, mContext)
            c.isNestedScrollingEnabled = false
            c.adapter = adapter
            c.layoutManager = LinearLayoutManager(mContext)
            // The divider is built on each bind but attached only while c has no decorations, so
            // at most one is ever added.
            if (c.itemDecorationCount == 0) c.addItemDecoration(divider)
            e.setOnClickListener { onSkipRatingClick(it) }
            // Comments are pushed into the adapter and the whole inner list is redrawn on every
            // bind, hence the lint suppression on this method.
            adapter.setComments(ratingComment)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onSkipRatingClick(it: View?) {
        // Posts an EBReuse carrying the literal "skipRatting" for EventBus subscribers to act on,
        // then tracks the tap with the label "更多".
        EventBus.getDefault().post(EBReuse("skipRatting"))
        AnalyticsTracker.trackSkipRating(
            mViewModel.game?.name ?: "",
            mViewModel.game?.gameId ?: "",
            "更多"
        )
    }

    private fun onVideoMoreClick(it: View?) {
        // Opens the video list for the game, with an empty id when the view model has none and
        // "游戏详情" as the source.
        GameRouter.openGameVideos(
            mContext,
            mViewModel.gameId ?: "",
            mEntrance,
            "游戏详情"
        )
    }

    private fun bindUpdateContent(
        holder: GameUpdateContentViewHolder,
        detailEntity: DetailEntity
    ) {
        // Requires update. The text collapses to four lines unless this position was expanded
        // before.
        val update = detailEntity.update!!
        holder.binding.run {
            // 内边距
            b.setPadding(
                horizontalPaddingValue,
                detailEntity.paddingTop,
                horizontalPaddingValue,
                detailEntity.paddingBottom,
            )
            b.setBackgroundColor(getColorRes(R.color.ui_background, mContext))
            e.setTextColor(getColorRes(R.color.text_primary, mContext))
            c.text = update.updateDes
            c.setTextColor(getColorRes(R.color.text_secondary, mContext))
            // Example: the first bind at position 2 gives 4 lines, not expanded. After the user
            // expands, the callback stores true for 2, so the next bind gives Int.MAX_VALUE and
            // setIsExpanded(true).
            val maxLines = if (expandedItems.get(holder.bindingAdapterPosition)) Int.MAX_VALUE else 4
            c.setExpandMaxLines(maxLines)
            c.setIsExpanded(Int.MAX_VALUE == maxLines)
            c.setExpandCallback {
                // Reads bindingAdapterPosition when the callback fires, so it marks the holder's
                // position at that moment rather than its position at bind time.
                expandedItems.put(holder.bindingAdapterPosition, true)
                AnalyticsTracker.trackUpdateExpand(
                    mViewModel.game?.name ?: "",
                    mViewModel.game?.gameId ?: "",
                    "全部"
                )
            }
            // 历史版本
            d.setTextColor(getColorRes(R.color.text_theme, mContext))
            // Falls back to an empty GameEntity when the view model has no game, starts the
            // history list, then tracks "历史版本".
            d.setOnClickListener {
                mContext.startActivity(
                    HistoryApkListActivity.createIntent(
                        mContext,
                        mViewModel.game ?: GameEntity(),
                        mEntrance,
                        "游戏详情[$mGameName]:更新内容"
                    )
                )
                AnalyticsTracker.trackUpdateExpand(
                    mViewModel.game?.name ?: "",
                    mViewModel.game?.gameId ?: "",
                    "历史版本"
                )
            }
            // Hidden unless historyApkStatus is exactly "on" and historyApkCount is at least 1.
            // "on" with a count of 0 stays GONE.
            d.visibility =
                if (update.historyApkStatus != "on" || update.historyApkCount < 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * 绑定自定义栏目的子item项
     */
    private fun bindCustomColumnItem(
        item: CustomColumn,
        position: Int,
        binding: GamedetailItemCustomColumnBinding
    ) {
        // Tags are used only when showInfoTag is exactly true; null or false gives an empty list.
        // When it is true, infoTag must be non-null, since it is forced with !! when handed to the
        // tag adapter.
        val infoTag = if (item.showInfoTag == true) item.infoTag else arrayListOf()
        // Checked in order: an expanded position, showDesType "all", or showDesRowNum 0 each lift
        // the limit. Otherwise a stored self-computed count wins over showDesRowNum, which must
        // then be non-null. Example: showDesRowNum 3 with nothing stored gives 3; once the
        // callback has stored 5, the same position gives 5.
        val desRowNum = when {
            expandedItems.get(position) -> Int.MAX_VALUE
            item.showDesType == "all" -> Int.MAX_VALUE
            item.showDesRowNum == 0 -> Int.MAX_VALUE
            else -> expandedLines.get(position, item.showDesRowNum!!)
        }
        // Holds a layout manager. A three-column grid is used while the tag type is not "expand"
        // and the position is not yet expanded, or when showInfoTagDes is false. Every other case
        // gives a vertical list and marks the position expanded. Example: type "expand" with
        // showInfoTagDes true gives the list and stores true, which setTags then receives.
        val tagRowNum = when {
            item.showInfoTagDesType != "expand" && !expandedTags.get(position) -> {
                GridLayoutManager(mContext, 3)
            }
            item.showInfoTagDes == false -> {
                GridLayoutManager(mContext, 3)
            }
            else -> {
                expandedTags.put(position, true)
                LinearLayoutManager(mContext)
            }
        }

        binding.run {
            // 标题
            n.setVisible(!(item.showName ?: true))
            s.text = item.name
            // 题注
            d.setVisible(item.title == null || TextUtils.isEmpty(item.title?.value))
            g.setTextColor(getColorRes(R.color.text_secondary, mContext))
            // Reads the visibilities just applied to n and d, so it must follow those calls: 16dp
            // when both are GONE, otherwise 10dp. It is set as goneTopMargin, which
            // ConstraintLayout applies only while the view that g's top is constrained to is GONE.
            var margin = if (n.visibility == View.GONE && d.visibility == View.GONE) dp(16f) else dp(10f)
            (g.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneTopMargin = margin
                g.layoutParams = this
            }
            // Int.MAX_VALUE means no line limit, and it is also the test for drawing the text as
            // expanded.
            g.setExpandMaxLines(desRowNum)
            g.setIsExpanded(Int.MAX_VALUE == desRowNum)
            // HTML descriptions are parsed twice, short and full, with an image getter bound to g
            // and the tag handler; a null brief or body becomes an empty string. Links tapped in
            // the text are parsed with LinkParser and logged as "正文说明".
            if (item.isHtmlDes == true) {
                val shrankText = HtmlCompat.fromHtml(
                    item.desBrief ?: "",
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                    HtmlImageGetter(g),
                    HtmlTagHandler()
                )

                val expandedText = HtmlCompat.fromHtml(
                    item.des ?: "",
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                    HtmlImageGetter(g),
                    HtmlTagHandler()
                )

                g.setDescriptionText(shrankText, expandedText, "游戏详情页-自定义栏目") {
                    logLinkClick(item.name, LinkParser.parseLink(it), "正文说明")
                }
            } else {
                // Plain descriptions go through SpannableUtils for both the short text and the
                // full text.
                g.setShrankTextAndExpandedText(
                    SpannableUtils.create(mContext, item.desBrief ?: ""),
                    SpannableUtils.create(mContext, item.des ?: "")
                )
            }
            g.setVisible(item.des.isNullOrEmpty())
            // When the description measures its own line count, the count is stored for this
            // position. If it differs from the limit used in this bind, a rebind is posted rather
            // than issued at once, since RecyclerView rejects change notifications during layout.
            // Example: bound with 3, the callback reports 5, so 5 is stored and the rebind uses 5.
            // If it measures 5 again, nothing more is posted.
            g.setSelfCalculateMaxLinesCallback {
                expandedLines.put(position, it)
                if (desRowNum != it) g.post { notifyItemChanged(position) }
            }
            g.setExpandCallback {
                // Marks the position expanded, which is the first case checked in desRowNum on the
                // next bind.
                expandedItems.put(position, true)
            }
            // 标签
            o.setVisible(item.infoTag == null || item.infoTag?.size == 0)
            o.isNestedScrollingEnabled = false
            o.layoutManager = tagRowNum
            // Tapping the tag list expands it only when showInfoTagDes is true. It also records in
            // PreferenceHelper that the expand hint was shown, so the hint flag is cleared for later
            // pages too.
            o.setOnClickListener {
                if (item.showInfoTagDes == true) {
                    item.showExpandTagsHint = false
                    PreferenceHelper.putBoolean("has_shown_expanded_game_detail_tags_hint", true)
                    expandedTags.put(position, true)
                    notifyItemChanged(position)
                }
            }
            // The tag adapter is created once and reused. Each bind hands it a fresh copy of the
            // tags plus this position's expanded flag.
            if (o.adapter == null) {
                o.adapter = GameDetailCustomColumnAdapter(mContext)
            }
            (o.adapter as GameDetailCustomColumnAdapter).setTags(
                ArrayList(infoTag!!),
                expandedTags.get(position)
            )
            // 图标
            e.loadImage(item.title?.icon, placeHolder = true)
            // Only f is recoloured, and only when title.color is set. A string that
            // Color.parseColor cannot read throws; runCatching swallows it and f keeps its current
            // colour, which on a reused holder is the last one applied.
            item.title?.let {
                if (it.color != null) {
                    arrayListOf(binding.f).forEach { textView ->
                        kotlin.runCatching {
                            val color = Color.parseColor(it.color)
                            textView.setTextColor(color)
                        }
                    }
                }
            }
            f.text = item.title?.value
            // 说明
            i.setVisible(item.showExpandTagsHint == false)

            // Shared handler for every link in the column; a null link reaches it as an empty
            // LinkEntity. Comment, server and feedback links first get the game name and category,
            // then open without tracking. A "qqqun" link with no path but a url joins the group
            // from the url and returns early, skipping tracking. Every other link is tracked
            // before opening, and all routes use the same custom-column entrance string.
            val linkClick: (LinkEntity) -> Unit = linkClick@{ linkEntity ->
                if (linkEntity.type == "top_game_comment" || linkEntity.type == "server" || linkEntity.type == "feedback") {
                    linkEntity.gameName = mGameName
                    linkEntity.category = mViewModel.game?.category.toString()
                    GameRouter.openLink(
                        mContext,
                        linkEntity,
                        StringUtils.buildString(mEntrance, "游戏详情[", mGameName, "]:自定义栏目"),
                        ""
                    )
                } else if (linkEntity.type == "qqqun") {
                    if (linkEntity.path.isNullOrEmpty() && !linkEntity.url.isNullOrEmpty()) {
                        linkEntity.url?.joinQqGroup()
                        return@linkClick
                    }
                    Tracker.track(
                        mapOf(
                            Pair("page_business_type", "游戏详情-自定义栏目"),
                            Pair("page_business_name", mGameName)
                        )
                    )
                    GameRouter.openLink(
                        mContext,
                        linkEntity,
                        StringUtils.buildString(mEntrance, "游戏详情[", mGameName, "]:自定义栏目"),
                        ""
                    )
                } else {
                    Tracker.track(
                        mapOf(
                            Pair("page_business_type", "游戏详情-自定义栏目"),
                            Pair("page_business_name", mGameName)
                        )
                    )
                    GameRouter.openLink(
                        mContext,
                        linkEntity,
                        StringUtils.buildString(mEntrance, "游戏详情[", mGameName, "]:自定义栏目"),
                        ""
                    )
                }
            }
            // The image and the text next to the column name share nameLink. Each tap logs its own
            // label, "图片" or "栏目标题后文案", before running linkClick.
            m.loadImage(item.nameLink?.imageUrl, placeHolder = true)
            m.setOnClickListener {
                logLinkClick(item.name, item.nameLink, "图片")
                linkClick(item.nameLink ?: LinkEntity())
            }

            // The underline is set on the paint, so it covers the whole text.
            p.paint?.isUnderlineText = true
            p.text = item.nameLink?.text
            p.setOnClickListener {
                logLinkClick(item.name, item.nameLink, "栏目标题后文案")
                linkClick(item.nameLink ?: LinkEntity())
            }

            // The icon size defaults to 14dp. It grows to 24dp only for a button-style link of
            // type "game", whose icon comes from the link's iconUrl and gameId.
            var iconSize = dp(14f)
            if (item.link?.buttonType == "button") {
                if (item.link?.type == "game") {
                    q.displayGameIcon(item.link?.iconUrl, item.link?.gameId, true)
                    iconSize = dp(24f)
                } else {
                    q.displayGameIcon(item.nameIcon, null, true)
                }
                // Button style hides j and k and turns l into a 24dp-high pill with 12dp side
                // padding, white text and the download button background. Both branches set l's
                // width, height, padding, background, text, text colour and maxWidth, so a reused
                // holder does not keep the other branch's values.
                j.visibility = View.GONE
                k.visibility = View.GONE

                l.layoutParams = (l.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = dp(24F)
                    rightMargin = 0
                }
                l.maxWidth = Int.MAX_VALUE
                l.setPadding(dp(12F), 0, dp(12F), 0)
                l.background = getAppDrawable(R.drawable.download_button_normal_style)
                l.text = item.link?.text
                l.setTextColor(Color.WHITE)
                l.gravity = Gravity.CENTER
            } else {
                q.displayGameIcon(item.nameIcon, null, true)
                j.setVisible(item.link == null)
                // Link style: a tap on j is forwarded to l's click, k logs "右上角图标" and runs the
                // link, and l gets a maximum width of 74dp on a transparent ColorDrawable(0).
                j.setOnClickListener {
                    l.performClick()
                }
                l.text = item.link?.text
                l.setPadding(0, 0, 0, 0)
                l.layoutParams = l.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                l.maxWidth = dp(74F)

                k.setOnClickListener {
                    logLinkClick(item.name, item.link, "右上角图标")
                    linkClick(item.link ?: LinkEntity())
                }
                k.loadImage(item.link?.linkIconUrl, placeHolder = true)
                l.background = ColorDrawable(0)
                l.setTextColor(getColorRes(R.color.text_theme, mContext))
            }

            // Set after both branches, so in either style l logs "右上角文案" and runs the link,
            // including the tap that j forwards to it.
            l.setOnClickListener {
                logLinkClick(item.name, item.link, "右上角文案")
                linkClick(item.link ?: LinkEntity())
            }

            // The icon size is applied only when q is VISIBLE at this point.
            if (q.visibility == View.VISIBLE) {
                q.layoutParams = q.layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }
            }
        }
    }

    /**
     * Passes the column name as alias and the tapped part as type. A null entity sends a null link
     * type and url.
     */
    private fun logLinkClick(alias: String?, entity: LinkEntity?, type: String) {
        AnalyticsTracker.trackLinkClick(
            mViewModel.gameId,
            mGameName,
            alias,
            type,
            entity?.type,
            entity?.url
        )
    }

    private fun bindLatestService(
        holder: GameLatestServiceViewHolder,
        detailEntity: DetailEntity
    ) {
        // Requires server. Side padding is 16dp and vertical padding comes from the entity, as in
        // the update section.
        val server = detailEntity.server!!

        holder.binding.run {
            g.setTextColor(getColorRes(R.color.text_primary, mContext))
            c.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            f.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            c.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            f.setDrawableLeft(leftResId = R.drawable.servers_calendar_hint)
            d.isNestedScrollingEnabled = false
            b.setPadding(
                horizontalPaddingValue,
                detailEntity.paddingTop,
                horizontalPaddingValue,
                detailEntity.paddingBottom,
            )
            b.setBackgroundColor(getColorRes(R.color.ui_background, mContext))
            // 开服日历列表
            if (!server.services.isNullOrEmpty()) {
                d.visibility = View.VISIBLE
                // With services present, d is shown, and its adapter, layout manager and 12dp
                // transparent gap are built on the first bind only, from the list of that bind.
                if (d.adapter == null) {
                    val adapter = GameLatestServiceAdapter(mContext, mViewModel.game, server.services)
                    val divider = HorizontalDividerItemDecoration.Builder(mContext)
                        .size(dp(12f))
                        .color(getColorRes(R.color.transparent, mContext))
                        .build()
                    d.layoutManager = LinearLayoutManager(mContext)
                    d.adapter = adapter
                    d.addItemDecoration(divider)
                }
            } else {
                // Without services, c is set GONE and the value passed to setVisibleIf for f is
                // calendarCount > 0.
                c.visibility = View.GONE
                f.setVisibleIf(server.calendarCount > 0)
            }
            // The calendar click is attached to c in both branches.
            c.setOnClickListener { onServerCalendarClick(server, it) }
            // e is shown and given the link dialog only when showUrl is true and url is not empty.
            if (server.showUrl && server.url.isNotEmpty()) {
                e.visibility = View.VISIBLE
                e.setOnClickListener {
                    onServerLinkClick(server, it)
                }
            }
        }
    }

    private fun onServerLinkClick(
        server: GameDetailServer,
        it: View?
    ) {
        // Shows the server link dialog with the url and the game name.
        CommentDialogs.showServerLink(mContext, server.url, mGameName)
    }

    /**
     * 跳转至开服日历
     */
    private fun onServerCalendarClick(
        server: GameDetailServer,
        it: View?
    ) {
        // The view model's game must be non-null here. The calendar receives the server data and
        // mNewGameDetailEntity?.me. The visit is tracked after the activity starts, and only when
        // the game exists.
        mContext.startActivity(
            ServersCalendarActivity.createIntent(
                mContext,
                mViewModel.game!!,
                server,
                mNewGameDetailEntity?.me
            )
        )
        // 开服记录
        mViewModel.game?.run {
            AnalyticsTracker.trackServerCalendar(name ?: "", gameId, "更多")
        }
    }

    private fun bindRaidersGallery(
        holder: GameRaidersGalleryViewHolder,
        detailEntity: DetailEntity
    ) {
        // Requires article. The inner adapter is made on the first bind with that bind's list;
        // later binds redraw its rows.
        val newsList = detailEntity.article!!
        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            c.isNestedScrollingEnabled = false
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            if (c.adapter == null) {
                (c.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                    c.layoutParams = this
                }
                c.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                c.adapter =
                    GameRaidersAdapter(mContext, newsList, mEntrance, mViewModel.game)
            } else {
                with(c.adapter!!) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
        // 布局
        holder.binding.f.text = "新手攻略"
        // A zone whose status is not "off" and whose linkType is "link" shows "进入攻略专区". Anything
        // else shows "更多", with newsList.size < 3 passed to setVisible. Example: a null zone has
        // status null, which passes the first test, but linkType null fails the second, so "更多" is
        // used.
        if (mViewModel.game?.zone?.status != "off" && mViewModel.game?.zone?.linkType == "link") {
            holder.binding.e.text = "进入攻略专区"
            holder.binding.e.visibility = View.VISIBLE
        } else {
            holder.binding.e.text = "更多"
            holder.binding.e.setVisible(newsList.size < 3)
        }
        holder.binding.e.setOnClickListener {
            // The tap branches on e's current text rather than checking the zone again. "更多" opens
            // the news list, and any other text posts EBReuse("skipFuli"). In both cases the text
            // is tracked.
            if (holder.binding.e.text == "更多") {
                mContext.startActivity(
                    GameNewsActivity.getIntent(
                        mContext,
                        mViewModel.game?.name,
                        mViewModel.game?.gameId,
                        "$mEntrance+(游戏详情[${mViewModel.game?.name}]:新手攻略-全部)"
                    )
                )
            } else {
                EventBus.getDefault().post(EBReuse("skipFuli"))
            }
            GameTracker.trackRaidersMore(
                mViewModel.gameId,
                mGameName,
                holder.binding.e.text.toString()
            )
        }
    }

    private fun bindDorsaniaGallery(
        holder: GameDorsaniaGalleryViewHolder,
        detailEntity: DetailEntity
    ) {
        // Requires dorsania. A new LinearLayoutManager is set on each bind, and an adapter already
        // on c is kept with the list it was built with.
        val dorsaniaList = detailEntity.dorsania!!
        holder.binding.run {
            f.setTextColor(getColorRes(R.color.text_primary, mContext)) // 标题字体颜色
            e.setTextColor(getColorRes(R.color.text_tertiary, mContext))
            e.setDrawables(leftResId = R.drawable.ic_right_arrow_darker)
            b.setPadding(0, detailEntity.paddingTop, 0, detailEntity.paddingBottom)
            c.isNestedScrollingEnabled = false
            c.background = getDrawableRes(R.drawable.background_shape_white_radius_5, mContext)

            c.layoutManager = LinearLayoutManager(mContext)
            val adapter = c.adapter ?: GameDorsaniaAdapter(
                mContext,
                dorsaniaList,
                mGameName,
                mViewModel.game?.gameId ?: ""
            )

            c.adapter = adapter

            val divider = HorizontalDividerItemDecoration.Builder(mContext)
                .size(dp(0.5f))
                .margin(dp(16F))
                .color(getColorRes(R.color.ui_divider, mContext))
                .build()

            // Each bind removes the decoration at index 0 if there is one and then adds a fresh
            // divider, so the decoration count stays at one.
            if (c.itemDecorationCount != 0) {
                c.removeItemDecorationAt(0)
            }
            c.addItemDecoration(divider)
            // 布局
            f.text = "游戏礼包"
            e.visibility = View.GONE
        }
    }

    private fun bindNotice(
        holder: GameDetailNoticeViewHolder,
        detailEntity: DetailEntity
    ) {
        // Returns without changes when noticeList is null. Null titles become empty strings, and
        // the order of list is kept.
        val list = detailEntity.noticeList ?: return
        val noticeList = list.mapTo(ArrayList()) {
            it.title ?: ""
        }
        holder.binding.run {
            // 内边距
            val paddingTop =
                if (detailEntity.shouldBoundWithPreviousItem) 0 else detailEntity.paddingTop
            val paddingBottom =
                if (detailEntity.shouldBoundWithNextItem) 0 else detailEntity.paddingBottom
            // Padding and background follow the same join rules as the custom column: a joined
            // side loses its padding and its rounded corners.
            d.setPadding(0, paddingTop, 0, paddingBottom)
            e.setVisible(!detailEntity.shouldBoundWithPreviousItem)
            c.onBoundBackground(
                detailEntity.shouldBoundWithPreviousItem,
                detailEntity.shouldBoundWithNextItem
            )
            // 公告
            f.setNotices(noticeList)
            // start is called on every bind, right after the titles are set.
            f.start()
            f.setOnClickListener {
                // Uses f.displayedChild as an index into list, which is in the same order as the
                // titles given to setNotices. It then opens that notice and tracks its path, type
                // and url, each "" when null.
                val displayedIndex = f.displayedChild
                val link = list[displayedIndex]
                GameRouter.openLink(
                    mContext,
                    link,
                    StringUtils.buildString(mEntrance, "游戏详情[", mGameName, "]:公告"),
                    ""
                )
                DetailTracker.trackNotice(
                    mGameId,
                    mGameName,
                    link.path ?: "",
                    link.type ?: "",
                    link.url ?: ""
                )
            }
        }
    }
}
