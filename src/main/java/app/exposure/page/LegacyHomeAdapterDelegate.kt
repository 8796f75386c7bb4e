/*
 * Turns rows of LegacyHomeItemData into RecyclerView holders for an outer adapter. getViewType
 * picks a number from whichever field of the row is set, onCreateViewHolder inflates the holder
 * for that number, and onBindViewHolder routes to a bind method chosen by holder class. Each bind
 * method fills its holder, wires taps that open pages through GameRouter or activities and send
 * tracking calls, and stores exposure events on the row. Some state is shared across rows: the
 * plugin card's display mode and lock, the scroll listener attached to each vertical list, and
 * span sizes saved through Offsetable. collectPositions finds which rows hold a given package.
 */
package app.exposure.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamecenter.recommend.BigImageRecommendViewHolder
import app.gamecollection2.HomeGameCollectionRefreshViewHolder
import columncollection.GameColumnCollectionViewHolder
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.BigImageRecommendItemBinding
import com.gh.gamecenter.databinding.SolvaTia12ItemBinding
import com.gh.gamecenter.databinding.SolvaTiaListBinding
import com.gh.gamecenter.databinding.GameColumnCollectionListBinding
import com.gh.gamecenter.databinding.GameSoltaVanItemAlBinding
import com.gh.gamecenter.databinding.GameGallerySlideItemBinding
import com.gh.gamecenter.databinding.GameHeadItemBinding
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.databinding.GameImageItemBinding
import com.gh.gamecenter.databinding.GameImageSlideItemBinding
import com.gh.gamecenter.databinding.GamePluginItemBinding
import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding
import com.gh.gamecenter.databinding.HomeGameCollectionItemBinding
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemBinding
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemBinding
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListBinding
import com.gh.gamecenter.databinding.ItemBlankDividerBinding
import com.gh.gamecenter.databinding.RankCollectionListBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameSubjectData
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.solvatia.detail.SolvaTiaDetailActivity
import com.gh.gamecenter.game.gallery.GameGalleryViewHolder
import com.gh.gamecenter.game.rank.RankCollectionViewHolder
import com.gh.gamecenter.game.vertical.PageSnapScrollListener
import com.gh.gamecenter.game.vertical.VerticalSlideViewHolder
import com.gh.gamecenter.home.gamecollection.slide.GameCollectionSlideViewHolder
import com.gh.gamecenter.servers.gametest2.GameServerTestV2Activity
import com.gh.gamecenter.subject.SubjectActivity
import solvatia.SolvaTia12ViewHolder
import solvatia.SolvaTiaViewHolder
import core.ThreadUtils
import soltavan.GameSoltaVanViewHolder
import game.GameAndPosition
import game.gallery.GameGallerySlideViewHolder
import home.gamecollection.GameCollectionCarouselViewHolder
import app.install.GameItemViewHolder
import app.download8.GameDownloadViews
import game.horizontal.GameHorizontalListViewHolder
import game.horizontal.GameHorizontalSlideListViewHolder
import game.imageslide.ImageSlideViewHolder
import json.JsonBuilder
import app.utils.PageSwitchDataHelper
import app.pluggable.PluginListAdapter
import app.pluggable.PluginViewHolder
import scroll.ScrollCalculatorHelper
import app.home.slide.HomeSlideVideoListHolder
import offset.Offsetable
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.common.utils.inflateBinding
import com.gh.gamecenter.common.utils.setDrawableWithSize
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import app.analytics.CommonMeta
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.analytics.EventTracker
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.analytics.HomePluggableHelper
import viewholder.GameHeadHolder
import viewholder.GameImageHolder
import viewholder.GameItemHolder
import java.util.Locale
import java.util.WeakHashMap

/**
 * Binds the view holders of the classic home list.
 */
class LegacyHomeAdapterDelegate(
    private val mContext: Context,
    private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val mBasicExposureSources: ArrayList<ExposureSource>,
    private val showTransparentBackground: Boolean = false,
    private val mOuterType: Mode = Mode.NEW_HOME,
) : Offsetable {

    /**
     * Span size per adapter position. saveOffset writes it and getOffset reads it back, and a
     * position never saved reads as 0. Only clearSpanSizes removes entries, so each value stays
     * keyed to its position until that call.
     */
    private val spanSizes = HashMap<Int, Int>()

    // 插件列表的展示状态
    private var pluginState = ButtonMode.DEFAULT

    // 用户手动切换后，不再接受插件列表回调的状态
    private var pluginStateLocked = false

    // 纵向列表当前挂载的滚动监听
    private val verticalSlideScrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Style strings of a collection row. getViewType maps REFRESH_X to 43, REFRESH_Y to 44,
     * CAROUSEL to 32, X_SLIDE_CARD to 41 and X_SLIDE_CARD_SMALL to 42. Any other style also gives
     * 32.
     */
    companion object {
        const val CAROUSEL = "carousel"
        const val X_SLIDE_CARD = "x-slide-card"
        const val X_SLIDE_CARD_SMALL = "x-slide-card-small"
        const val REFRESH_X = "refresh-x"
        const val REFRESH_Y = "refresh-y"
    }

    /**
     * NEW_HOME picks the surface colour for blank dividers, and any other mode picks the
     * background colour. BRAVIMEX also turns off nested scrolling on the inner lists.
     */
    enum class Mode(val value: String) {
        /**
         * NEW_HOME is the default mode the constructor takes.
         */
        NEW_HOME("首页_新"),
        BRAVIMEX("安利墙"),
    }

    // ---- click handlers ----

    private fun onBigImageClick(item: GameEntity?, exposureEventList: ArrayList<ExposureEvent>, view: View) {
        // Handles a tap on the image carousel item. item may be null. The string templates then
        // hold the text null, link and type are null, and the business name falls back to an empty
        // string.
        EventTracker.trackClickItem(mContext, "${item?.name}-大图", "游戏-专题")

        val linkEntity = LinkEntity().apply {
            link = item?.link
            type = item?.type
        }

        // The page business data is saved before GameRouter.openLink runs. The empty-string
        // fallback keeps null values out of the map.
        PageSwitchDataHelper.saveData(
            hashMapOf(
                "page_business_type" to "游戏专题-大图",
                "page_business_name" to (item?.subjectName ?: "")
            )
        )
        // Passes the first exposure event of the list, or null when the list is still empty.
        // bindImageSlide hands in the same list object that its posted task fills, so the result
        // depends on whether that task has run by the time of the tap.
        GameRouter.openLink(
            mContext, linkEntity,
            "(游戏-专题:${item?.name}-大图)",
            "首页游戏", exposureEventList.firstOrNull()
        )
    }

    /**
     * Handles a tap on the icon of a large game image row. The link comes from the caller's
     * argument, while type and activityName are read from item.
     */
    private fun onSpecialBigImageClick(
        gameSubjectName: String?,
        link: String?,
        item: GameEntity,
        view: View
    ) {
        EventTracker.trackClickItem(mContext, "$gameSubjectName-大图", "游戏-专题")

        val linkEntity = LinkEntity()
        linkEntity.link = link
        linkEntity.type = item.type
        linkEntity.activityName = item.activityName

        // Unlike onBigImageClick, which saves its own subject-specific pair, this handler
        // overwrites the saved page business data with the generic entry before navigating.
        resetPageBusiness()
        GameRouter.openLink(
            mContext, linkEntity, "(游戏-专题:$gameSubjectName-大图)",
            "首页游戏"
        )

        // The game id fills two argument positions of the tracking call, and missing names become
        // empty strings.
        GameBbsTracker.trackColumnPictureClick(
            "大图",
            item.name ?: "",
            item.id,
            item.id,
            "column",
            item.name ?: "",
            "新首页",
            "",
        )
    }

    /**
     * Opens game detail for a row of a subject list. A pluggable game opens by id, with a fixed
     * source label that includes the row's position. Other games pass the whole entity. Both paths
     * pass the entity's own exposure event.
     */
    private fun onSubjectListClick(item: GameSubjectData, gameEntity: GameEntity, view: View) {
        EventTracker.trackClickItem(
            mContext,
            "${item.name}-列表", "游戏-专题", gameEntity.name
        )

        if (gameEntity.isPluggable) {
            GameDetailActivity.startGameDetailActivity(
                mContext, gameEntity.id, "(游戏-专题:插件化-列表[${item.position}])",
                gameEntity.exposureEvent
            )
        } else {
            gameEntity.let {
                GameDetailActivity.startGameDetailActivity(
                    mContext, it,
                    "(游戏-专题:${item.name}-列表[${item.position}])",
                    it.exposureEvent
                )
            }
        }
    }

    /**
     * Handles the header's more button. The title label comes from item.action and feeds several
     * tracking calls below. An action outside the three known values, including null, gives the
     * fourth label.
     */
    private fun onColumnMoreClick(item: SubjectEntity, holder: GameHeadHolder, view: View) {
        val title = when (item.action) {
            "change" -> "换一批"
            "more" -> "更多"
            "game_list_square" -> "游戏单广场"
            else -> "全部"
        }

        val moreLink = item.moreLink

        GameBbsTracker.trackColumnListClick(
            title, item.name ?: "", item.id ?: "",
            moreLink?.type ?: "",
            moreLink?.text ?: "", "新首页", ""
        )

        // The change action only shows the header progress indicator. This method starts no
        // request or navigation for it.
        if (item.action == "change") {
            holder.binding.headProgress.visibility = View.VISIBLE
        } else if (item.action == "more") {
            // Only game list collections get the extra logging before navigation. For every type,
            // nothing opens when moreLink is null.
            if (item.type == "game_list_collection") {
                EventLogUtils.INSTANCE.logCollectionEvent(
                    "首页内容列表",
                    "",
                    "",
                    item.name ?: "",
                    item.id ?: "",
                    "更多",
                    item.moreLink?.type ?: "",
                    item.moreLink?.link ?: "",
                    item.moreLink?.linkText ?: "",
                )
                SensorsBridge.trackJsonEvent("GameListCollectionClick",
                    JsonBuilder.build {
                        put("collection_id", item.id)
                        put("collection_name", item.name)
                    }
                )
            }
            item.moreLink?.let {
                GameRouter.openLink(
                    view.context, it,
                    "(首页)",
                    "(游戏-专题:${item.name}-全部)"
                )
            }
        } else if (item.action == "game_list_square") {
            // The square action logs with fixed labels and empty link fields. It then opens the
            // square screen, with id and name defaulting to empty strings.
            EventLogUtils.INSTANCE.logCollectionEvent(
                "首页内容列表",
                "",
                "",
                item.name ?: "",
                item.id ?: "",
                "游戏单广场",
                "", "", "",
            )
            SensorsBridge.trackJsonEvent("GameListCollectionClick",
                JsonBuilder.build {
                    put("collection_id", item.id)
                    put("collection_name", item.name)
                }
            )
            GameRouter.openGameCollectionSquare(
                mContext,
                item.id ?: "",
                item.name ?: "",
                entrance = "首页内容列表"
            )
        } else {
            // Any other action, including null, resets the saved page business data and then
            // branches on item.type. The first matching type wins. The last two branches depend
            // only on whether item.link is set.
            resetPageBusiness()

            if (item.type == "column_collection") {
                // item.id!! throws when a column collection header has no id. The same -1 position
                // also goes to trackColumnCollectionClick below.
                GameRouter.openColumnCollection(
                    mContext, item.id!!, -1,
                    "(游戏-专题:${item.name}-全部)"
                )

                GameBbsTracker.trackColumnEvent(title, item.name ?: "", item.id ?: "", "首页", "")

                SensorsBridge.trackColumnCollectionClick(
                    "首页", "", "", item.name ?: "", item.id ?: "", -1,
                    "", "", "全部"
                )

            } else if (item.type == "top_game_comment") {
                // Opens the Bravimex page with a null second argument and an empty last argument,
                // then records the menu click.
                GameRouter.openBravimex(
                    mContext,
                    null,
                    "(游戏-专题:${item.name}-全部)",
                    ""
                )

                GameBbsTracker.INSTANCE.trackBbsMenuClick("右上角")
            } else if (item.type == "common_collection") {
                // This screen starts from a direct intent rather than through GameRouter, with an
                // empty id when item.id is null.
                mContext.startActivity(
                    SolvaTiaDetailActivity.newIntent(
                        mContext, item.id ?: "", "", "",
                        "首页内容列表",
                    )
                )

                GameBbsTracker.trackGameOpenListClick(item.id ?: "", item.name ?: "", "首页内容列表")

                GameBbsTracker.trackCommonCategoryHomeButtonClick(title, item.name ?: "", item.id ?: "", "新首页", "")

                SensorsBridge.reportLinkContentCollectionClick("首页", "", "", item.name ?: "", item.id ?: "",
                    -1, "", "", "", "全部")
            } else if (item.type == "game_list_collection") {
                GameRouter.openGameListCollection(
                    mContext, item.id ?: "", item.name ?: "", item.listType,
                    "首页内容列表",
                )
            } else if (item.type == "column_test_v2") {
                // For the test column, moreType all picks the first label and opens the server
                // test screen. Any other value, including null, picks the more label and opens
                // item.link only when it is non-null. A null link with a non-all moreType
                // therefore does nothing.
                val subject = item.link
                val clickTitle = item.moreType.run {
                    if (this == "all") {
                        "全部"
                    } else {
                        "更多"
                    }
                }

                if (clickTitle == "全部") {
                    EventLogUtils.logGameTitleEvent(clickTitle, "首页")
                    mContext.startActivity(
                        GameServerTestV2Activity.createIntent(
                            mContext, "none", "新游开测"
                        )
                    )

                } else if (subject != null) {
                    GameRouter.openLink(
                        mContext,
                        subject,
                        "新游开测",
                        ""
                    )
                    EventLogUtils.logGameTitleEvent(
                        clickTitle, "首页",
                        subject.type ?: "",
                        subject.link ?: "",
                        subject.linkText ?: "",
                    )
                }
            } else if (item.link != null) {
                // item.link was just checked non-null in the branch condition, so the !! holds
                // here.
                val subject = item.link!!
                // The log call depends on the text shown on the header button, not on item.action.
                // Text containing the more label logs a more-click with the link details. Any
                // other text logs an all-click with only link text and remark.
                if (holder.binding.headMore.text.contains("更多")) {
                    CommonMeta.logColumnMoreClick(
                        subject.linkText,
                        item.remark,
                        subject.type,
                        subject.link,
                    )
                } else {
                    CommonMeta.logColumnAllClick(
                        subject.linkText,
                        item.remark
                    )
                }

                GameRouter.openLink(
                    mContext, subject,
                    "(游戏-专题:${item.name}-全部)",
                    ""
                )
            } else {
                // Last fallback, reached when item.link is null. It opens the subject page with
                // the basic exposure sources given to the constructor.
                SubjectActivity.startSubjectActivity(
                    mContext, item.id,
                    item.name, item.isOrder, mBasicExposureSources,
                    "(游戏-专题:${item.name}-全部)",
                )
            }
        }
    }

    // ---- bind* methods ----

    fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: LegacyHomeItemData,
        position: Int,
        scrollCalculatorHelper: ScrollCalculatorHelper? = null,
    ) {
        // Dispatch is by holder class, and a holder not listed is left unbound. Both collection
        // holders go through bindSolvaTia, which dispatches on the holder again.
        when (holder) {
            is GameHeadHolder -> bindCommunityHead(holder, item, position)
            is PluginViewHolder -> bindPluginList(holder, item)
            is GameItemViewHolder -> bindGameSubject(holder, item, position)
            is GameImageHolder -> bindGameImage(holder, item)
            is GameHorizontalListViewHolder -> bindBravimexList(holder, item)
            is GameHorizontalSlideListViewHolder -> bindHorizontalList(holder, item)
            is ImageSlideViewHolder -> bindImageSlide(holder, item)
            is VerticalSlideViewHolder -> bindVerticalSlide(holder, item)
            is GameColumnCollectionViewHolder -> bindColumnCollection(holder, item)
            is GameGallerySlideViewHolder -> bindGallerySlide(holder, item)
            is GameGalleryViewHolder -> bindGallery(holder, item)
            is BlankDividerViewHolder -> holder.setDividerColorAndHeight(
                item.spacing!!,
                if (mOuterType == Mode.NEW_HOME) R.color.ui_surface.toColor(mContext)
                else R.color.ui_background.toColor(mContext)
            )
            is SolvaTiaViewHolder -> bindSolvaTia(holder, item)
            is SolvaTia12ViewHolder -> bindSolvaTia(holder, item)
            is RankCollectionViewHolder -> bindRankCollection(holder, item)
            is GameSoltaVanViewHolder -> bindSoltaVan(holder, item)
            is BigImageRecommendViewHolder -> bindBigImage(holder, item)
            is HomeSlideVideoListHolder -> bindCollectionCard(holder, item, scrollCalculatorHelper)
            is GameCollectionCarouselViewHolder -> bindHomeGameCollection(holder, item)
            is GameCollectionSlideViewHolder -> bindCollectionSlide(holder, item)
            is HomeGameCollectionRefreshViewHolder -> bindRefreshCollection(holder, item)
        }
    }

    /**
     * Maps a number from getViewType to a new holder, with its binding inflated into parent. Two
     * pairs share a holder class: 41 and 42 both create the slide holder, and 43 and 44 both
     * create the refresh holder. Any number not listed, for example 1 or 3, throws
     * NullPointerException.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> GameHeadHolder(parent.inflateBinding<GameHeadItemBinding>())
            2 -> GameItemViewHolder(parent.inflateBinding<GameItemBinding>())
            4 -> GameImageHolder(parent.inflateBinding<GameImageItemBinding>())
            39 -> HomeSlideVideoListHolder(parent.inflateBinding<HomeHorizontalSlideVideoListBinding>())
            18 -> PluginViewHolder(parent.inflateBinding<GamePluginItemBinding>())
            19 -> GameHorizontalListViewHolder(parent.inflateBinding<GameHorizontalListBinding>())
            23 -> ImageSlideViewHolder(parent.inflateBinding<GameImageSlideItemBinding>())
            24 -> VerticalSlideViewHolder(parent.inflateBinding<GameVerticalSlideItemBinding>())
            25 -> GameColumnCollectionViewHolder(parent.inflateBinding<GameColumnCollectionListBinding>())
            26 -> GameHorizontalSlideListViewHolder(parent.inflateBinding<GameHorizontalListBinding>())
            27 -> GameGallerySlideViewHolder(parent.inflateBinding<GameGallerySlideItemBinding>())
            // The gallery holder wraps a cell that is built from mContext and inflated at once,
            // rather than a binding inflated into parent.
            28 -> GameGalleryViewHolder(
                GameGalleryViewHolder.GameGalleryItemCell(mContext).apply { inflate() }
            )
            29 -> BlankDividerViewHolder(parent.inflateBinding<ItemBlankDividerBinding>())
            30 -> SolvaTiaViewHolder(parent.inflateBinding<SolvaTiaListBinding>())
            31 -> RankCollectionViewHolder(parent.inflateBinding<RankCollectionListBinding>())
            32 -> GameCollectionCarouselViewHolder(parent.inflateBinding<HomeGameCollectionItemBinding>())
            33 -> GameSoltaVanViewHolder(parent.inflateBinding<GameSoltaVanItemAlBinding>())
            34 -> BigImageRecommendViewHolder(parent.inflateBinding<BigImageRecommendItemBinding>())
            35 -> SolvaTia12ViewHolder(parent.inflateBinding<SolvaTia12ItemBinding>())
            41, 42 -> GameCollectionSlideViewHolder(parent.inflateBinding<HomeGameCollectionSlideItemBinding>())
            43, 44 -> HomeGameCollectionRefreshViewHolder(parent.inflateBinding<HomeGameCollectionRefreshItemBinding>())
            else -> throw NullPointerException()
        }
    }

    private fun bindCollectionCard(
        holder: HomeSlideVideoListHolder,
        item: LegacyHomeItemData,
        scrollCalculatorHelper: ScrollCalculatorHelper? = null,
    ) {
        // A row without a video subject leaves the holder unbound. Each time the holder reports an
        // event, the callback replaces the row's exposure list with a one-element list holding
        // that event.
        val subject = item.videoSubject ?: return

        // scrollCalculatorHelper comes from the caller of onBindViewHolder and may be null.
        holder.bindSubject(subject, "新首页", mBasicExposureSources, scrollCalculatorHelper) { events ->
            item.exposureEvents = arrayListOf(events)
        }
    }

    /**
     * 首页和安利墙的横向列表
     */
    private fun bindBravimexList(holder: GameHorizontalListViewHolder, item: LegacyHomeItemData) {
        // Only the transparent case touches the background.
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        // getViewType gives 19 only when horizontalSubject is set, so the !! holds for rows typed
        // by it.
        val subject = item.horizontalSubject!!
        val adp = holder.bindSubject(subject)

        // Inside the BRAVIMEX page the inner list does not take part in nested scrolling.
        if (mOuterType == Mode.BRAVIMEX) {
            holder.binding.recyclerView.isNestedScrollingEnabled = false
        }

        // One list object is shared by the row and the inner adapter, and the posted task fills
        // it, so both see the same events once that task has run. When subject.data is null
        // neither is assigned, and both keep their earlier lists.
        val list = ArrayList<ExposureEvent>()
        subject.data?.let { games ->
            ThreadUtils.postTask(true, false) {
                // Each game becomes one event. Its sources are the basic sources followed by a
                // subject source named after the subject, or named empty when the subject has no
                // name.
                games.forEach { game ->
                    list.add(
                        ExposureEvent.createEventWithSourceConcat(
                            game, mBasicExposureSources,
                            listOf(ExposureSource("专题", subject.name ?: ""))
                        )
                    )
                }
            }
            item.exposureEvents = list
            adp.exposureEvents = list as ArrayList<ExposureEvent?>
        }
    }

    /**
     * 首页和安利墙的横向滑动列表
     */
    private fun bindHorizontalList(
        holder: GameHorizontalSlideListViewHolder,
        item: LegacyHomeItemData
    ) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        // Type 26 is chosen only when horizontalSlideSubject is set, so the !! holds for rows
        // typed by getViewType.
        val subject = item.horizontalSlideSubject!!
        // Passes this delegate as the Offsetable the holder reports to.
        val adp = holder.bind(subject, this)

        if (mOuterType == Mode.BRAVIMEX) {
            holder.binding.recyclerView.isNestedScrollingEnabled = false
        }

        // Same sharing as in bindBravimexList: item, adapter and the posted task all use this one
        // list.
        val list = ArrayList<ExposureEvent>()
        // Events are built only when subject.data is non-null. Otherwise the row and the adapter
        // keep whatever exposure lists they already had.
        subject.data?.let { games ->
            ThreadUtils.postTask(true, false) {
                games.forEach { game ->
                    list.add(
                        ExposureEvent.createEventWithSourceConcat(
                            game, mBasicExposureSources,
                            listOf(ExposureSource("专题", subject.name ?: ""))
                        )
                    )
                }
            }
            item.exposureEvents = list
            adp.exposureEvents = list
        }
    }

    /**
     * 首页和安利墙的图片轮播
     */
    private fun bindImageSlide(holder: ImageSlideViewHolder, item: LegacyHomeItemData) {
        val binding = holder.binding
        // imageSlideGame is read without !! so the posted task can skip a null value, but
        // holder.bind below uses subject!! and throws in that case.
        val subject = item.imageSlideGame

        if (mOuterType == Mode.BRAVIMEX) {
            binding.columnList.isNestedScrollingEnabled = false
        }

        // The same list backs item.exposureEvents and the click listener, so a tap reads whatever
        // the task has added by then.
        val list = ArrayList<ExposureEvent>()
        ThreadUtils.postTask(true, false) {
            subject?.let {
                list.add(
                    ExposureEvent.createEventWithSourceConcat(
                        it, mBasicExposureSources,
                        listOf(ExposureSource("专题", "${it.name}-大图"))
                    )
                )
            }
        }

        item.exposureEvents = list
        val onClickListener = View.OnClickListener { v -> onBigImageClick(subject, list, v) }

        // The delegate passes itself as the Offsetable, as in bindHorizontalList.
        holder.bind(subject!!, onClickListener, "游戏-专题", this)
    }

    /**
     * 首页游戏大图
     */
    private fun bindGameImage(holder: GameImageHolder, item: LegacyHomeItemData) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        // gameImage!! holds for rows typed 4 by getViewType.
        val entity = item.gameImage!!
        holder.bindGame(entity, true)

        val gameSubjectName = entity.subjectData?.name
        val link = entity.link

        // Only entities of type game get an exposure event, which is also passed to the tag
        // binding. For any other type the tags bind with a null event, and item.exposureEvent
        // keeps its earlier value.
        if (entity.type == "game") {
            item.exposureEvent = ExposureEvent.createEventWithSourceConcat(
                entity,
                mBasicExposureSources,
                listOf(
                    ExposureSource(
                        "专题",
                        "${entity.subjectData?.name}-大图"
                    )
                )
            )
            GameDownloadViews.bindGameTags(
                holder.binding.gameContainer,
                entity,
                item.exposureEvent,
                null,
                "(游戏-专题:$gameSubjectName-大图)",
                ""
            )
        } else {
            GameDownloadViews.bindGameTags(
                holder.binding.gameContainer,
                entity,
                null,
                null,
                "(游戏-专题:$gameSubjectName-大图)",
                ""
            )
        }

        holder.binding.gameImageIcon.setOnClickListener {
            onSpecialBigImageClick(gameSubjectName, link, entity, it)
        }
        // Side padding comes from the home_item_padding dimension. Top and bottom are set to 0 on
        // every bind.
        val paddingSide = mContext.resources.getDimensionPixelSize(R.dimen.home_item_padding)
        holder.binding.root.setPadding(
            paddingSide,
            0,
            paddingSide,
            0
        )

    }

    /**
     * 首页游戏专题列表中的游戏
     */
    private fun bindGameSubject(holder: GameItemViewHolder, item: LegacyHomeItemData, position: Int) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        val gameEntity = item.game
        // The !! throws when the row's game or that game's subjectData is null.
        val gameSubjectData = gameEntity?.subjectData!!

        // The condition holds only when position equals itemCount minus 2. For 10 rows, position 8
        // gets 16dp bottom padding, and every other position gets 8dp. Padding is set on every
        // bind, so a recycled holder never keeps the other value.
        if (mAdapter.itemCount - 1 == position + 1) {
            holder.itemView.setPadding(
                16F.toPx(),
                8F.toPx(),
                16F.toPx(),
                16F.toPx()
            )
        } else {
            holder.itemView.setPadding(
                16F.toPx(),
                8F.toPx(),
                16F.toPx(),
                8F.toPx()
            )
        }

        holder.bindGameInfo(gameEntity!!, gameSubjectData.showSuffix)
        holder.bindServerType(gameEntity)

        // The event is rebuilt on every bind and also goes to the download button, so downloads
        // started there carry the same event.
        item.exposureEvent = ExposureEvent.createEventWithSourceConcat(
            gameEntity,
            mBasicExposureSources,
            listOf(ExposureSource("专题", "${gameSubjectData.name}-列表"))
        )

        // The source string numbers rows from 1 by adding 1 to position. The refresh callback
        // reads bindingAdapterPosition when it fires, so it targets the holder's position at that
        // moment rather than at bind time.
        DownloadItemUtils.setupDownloadClick(
            mContext,
            holder.binding.downloadBtn,
            gameEntity,
            "(游戏-专题:${gameSubjectData.name}-列表[${position + 1}])",
            location = "游戏-专题-${gameSubjectData.name}:${gameEntity.name}",
            event = item.exposureEvent,
            refreshCallback = { mAdapter.notifyItemChanged(holder.bindingAdapterPosition) }
        )

        // GameItemHolder wraps the same binding so the shared download code can update this row's
        // views.
        DownloadItemUtils.updateItem(
            mContext, gameEntity, GameItemHolder(holder.binding), gameSubjectData.showSuffix
        )

        holder.itemView.setOnClickListener { onSubjectListClick(gameSubjectData, gameEntity, it) }

        // 增加点击效果
        holder.binding.root.background =
            R.drawable.reuse_listview_item_style.toDrawable(holder.binding.root.context)
        // The background and text colour are reset on each bind, read from the holder's own
        // context.
        holder.binding.gameName.setTextColor(R.color.text_primary.toColor(holder.binding.root.context))
    }

    /**
     * 首页专题标题
     */
    private fun bindCommunityHead(holder: GameHeadHolder, item: LegacyHomeItemData, position: Int) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        // columnHead!! holds for rows that getViewType typed 0 because columnHead was set.
        val entity = item.columnHead!!
        holder.bindSubject(entity)

        // The listener captures this holder, so onColumnMoreClick can show its progress indicator
        // and read its button text.
        holder.binding.headMore.setOnClickListener {
            onColumnMoreClick(entity, holder, it)
        }
    }

    // 插件列表 - 卡片
    private fun bindPluginList(holder: PluginViewHolder, item: LegacyHomeItemData) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        // entityList may be null. The hint then shows 0, and the posted task adds no events.
        val entityList = item.pluginList
        val adp = holder.binding.recyclerView.adapter
        // pluginState lives on the delegate, not the row. It is resolved from the list only while
        // it is still DEFAULT, and later binds reuse the stored value.
        if (pluginState == ButtonMode.DEFAULT) {
            pluginState = HomePluggableHelper.instance.resolveState(entityList)
        }

        val list = ArrayList<ExposureEvent>()

        // Each plugin game becomes one event with the fixed plugin-list source.
        ThreadUtils.postTask(true, false) {
            entityList?.forEach { game ->
                list.add(
                    ExposureEvent.createEventWithSourceConcat(
                        game, mBasicExposureSources,
                        listOf(ExposureSource("插件化", "列表"))
                    )
                )
            }
        }

        item.exposureEvents = list

        // The inner adapter is created on the holder's first bind and reused afterwards. Its
        // callback updates pluginState until pluginStateLocked is set by a tap below, and after
        // that callbacks are ignored. state!! throws if the callback reports null.
        if (adp == null) {
            val adapter = PluginListAdapter(mContext, entityList) { state ->
                if (!pluginStateLocked) {
                    pluginState = state!!
                }
            }
            // The state is set before the adapter is attached, and change animations are disabled
            // on the inner list.
            adapter.setState(pluginState)
            (holder.binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false

            holder.binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            holder.binding.recyclerView.adapter = adapter
        } else {
            // A reused inner adapter receives the current state and the new list.
            val adapter = adp as PluginListAdapter
            adapter.setState(pluginState)
            adapter.setEntities(entityList)
        }

        // Both open states show the expand container and hide the header toggle. Every other
        // state, including DEFAULT and CLOSE, does the opposite. OPEN_TWO_AND_BUTTON labels the
        // control with the expand text and an open icon in theme colour. OPEN_AND_BUTTON uses the
        // collapse text and a close icon in tertiary colour.
        when (pluginState) {
            ButtonMode.OPEN_AND_BUTTON, ButtonMode.OPEN_TWO_AND_BUTTON -> {
                holder.binding.pluginExtendContainer.visibility = View.VISIBLE
                holder.binding.pluginHeadOpen.visibility = View.GONE
                if (pluginState == ButtonMode.OPEN_TWO_AND_BUTTON) {
                    holder.binding.pluginExtend.text = "展开"
                    holder.binding.pluginExtend.setDrawableWithSize(R.drawable.home_plugin_bottom_open)
                    holder.binding.pluginExtend.setTextColor(R.color.primary_theme.toColor(mContext))

                } else {
                    holder.binding.pluginExtend.text = "收起"
                    holder.binding.pluginExtend.setDrawableWithSize(R.drawable.home_plugin_bottom_close)
                    holder.binding.pluginExtend.setTextColor(R.color.text_tertiary.toColor(mContext))
                }

            }
            else -> {
                holder.binding.pluginExtendContainer.visibility = View.GONE
                holder.binding.pluginHeadOpen.visibility = View.VISIBLE
                // In the collapsed layout, CLOSE shows the open icon and any other state shows the
                // close icon.
                if (pluginState == ButtonMode.CLOSE) {
                    holder.binding.pluginHeadOpen.setImageResource(R.drawable.home_plugin_open)
                } else {
                    holder.binding.pluginHeadOpen.setImageResource(R.drawable.home_plugin_close)
                }
            }
        }

        // The count is the list size, or 0 when the list is null.
        holder.binding.pluginHint.text = String.format(
            Locale.getDefault(),
            "你有%d个游戏可以升级插件版",
            entityList?.size ?: 0
        )

        // A tap locks the state against adapter callbacks and toggles between the two open states.
        // OPEN_TWO_AND_BUTTON becomes OPEN_AND_BUTTON, and any other state, CLOSE included,
        // becomes OPEN_TWO_AND_BUTTON. notifyItemChanged then rebinds the row, which runs this
        // method again with the new state.
        val onPluginExtendClick: (View) -> Unit = {
            pluginStateLocked = true
            pluginState = if (pluginState == ButtonMode.OPEN_TWO_AND_BUTTON) {
                ButtonMode.OPEN_AND_BUTTON
            } else {
                ButtonMode.OPEN_TWO_AND_BUTTON
            }
            mAdapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.binding.pluginExtendContainer.setOnClickListener { onPluginExtendClick(it) }
        // The close button runs the same toggle as the expand container.
        holder.binding.pluginClose.setOnClickListener { onPluginExtendClick(it) }
    }

    //首页game rank
    private fun bindRankCollection(holder: RankCollectionViewHolder, item: LegacyHomeItemData) {
        // The lambda given to bindCollection ignores both of its arguments and returns the whole
        // entity.
        val entity = item.rankCollection!!
        val adp = holder.bindCollection(entity) { _, _ -> entity }

        val list = ArrayList<ExposureEvent>()

        entity.columns

        // One event is made for every game of every rank column, in column order. Each event's
        // source is named after its column.
        ThreadUtils.postTask(true, false) {
            entity.columns.forEach { rank ->
                rank.data?.forEach { game ->
                    list.add(
                        ExposureEvent.createEventWithSourceConcat(
                            game, mBasicExposureSources,
                            listOf(ExposureSource("专题", rank.name ?: ""))
                        )
                    )
                }
            }
        }

        // The row and the returned adapter share the list the task fills.
        item.exposureEvents = list

        adp.exposureEvents = list
    }

    private fun bindVerticalSlide(holder: VerticalSlideViewHolder, item: LegacyHomeItemData) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }
        val binding = holder.binding
        val subject = item.verticalSubject!!
        val list = arrayListOf<ExposureEvent>()
        val exposureList = arrayListOf<ExposureEvent>()
        // This click handler goes to the holder. It tracks the tap and opens game detail, taking
        // labels from the game's own subjectData. A null game gives null names and a null id.
        val onBind: (Int, GameEntity?) -> Unit = { _, gameEntity ->
            val mData = gameEntity?.subjectData
            EventTracker.trackClickItem(
                mContext,
                "${mData?.name}-列表", "游戏-专题", gameEntity?.name
            )
            GameDetailActivity.startGameDetailActivity(
                mContext, gameEntity?.id,
                "(游戏-专题:${mData?.name}-列表[${mData?.position}])",
                gameEntity?.exposureEvent
            )
        }
        val adp = holder.bindVerticalSlide(subject, onBind, showTransparentBackground)
        // Records one exposure event per page the list settles on. Events are deduplicated through
        // exposureList.contains, which relies on ExposureEvent equality. An index outside
        // subject.data is ignored through getOrNull.
        val onPageSelected: (Int) -> Unit = { position ->
            subject.data?.getOrNull(position)?.let { game ->
                val event = ExposureEvent.createEventWithSourceConcat(
                    game, mBasicExposureSources,
                    listOf(ExposureSource("专题", subject.name ?: ""))
                )
                if (!exposureList.contains(event)) {
                    exposureList.add(event)
                    list.add(event)
                }
            }
        }
        // The first page counts as seen as soon as the row binds.
        onPageSelected(0)

        // A recycled holder keeps its RecyclerView, so the listener from its earlier bind is
        // removed first. Without this, each bind would add another listener that still calls an
        // older onPageSelected. The WeakHashMap drops an entry once its RecyclerView is no longer
        // referenced.
        verticalSlideScrollListeners[binding.recyclerView]?.let { binding.recyclerView.removeOnScrollListener(it) }
        val scrollListener = PageSnapScrollListener(adp) { position -> onPageSelected(position) }
        verticalSlideScrollListeners[binding.recyclerView] = scrollListener
        binding.recyclerView.addOnScrollListener(scrollListener)
        if (mOuterType == Mode.BRAVIMEX) {
            binding.recyclerView.isNestedScrollingEnabled = false
        }

        // list keeps growing as pages are selected, and the row sees those additions because it
        // holds the same object.
        item.exposureEvents = list
    }

    //首页专栏合集
    private fun bindColumnCollection(holder: GameColumnCollectionViewHolder, item: LegacyHomeItemData) {
        if (showTransparentBackground) {
            holder.itemView.setBackgroundColor(R.color.transparent.toColor(mContext))
        }

        val entity = item.columnCollection!!
        // The row starts with an empty list, and the holder's callback replaces it with the events
        // the holder reports.
        item.exposureEvents = arrayListOf()

        // Handles a tap on one game inside the collection. Display top opens the collection screen
        // at the tapped index. Any other display opens the game's own link with its exposure
        // event. Both paths then send two tracking calls.
        val onItemClick = { collectionPosition: Int, gameEntity: GameEntity ->
            resetPageBusiness()

            if (entity.display == "top") {
                GameRouter.openColumnCollection(
                    mContext, entity.id ?: "", collectionPosition, "(首页游戏)"
                )
            } else {
                GameRouter.openLink(
                    mContext, LinkEntity(link = gameEntity.link, type = gameEntity.type),
                    "(首页游戏)", "游戏-专题", gameEntity.exposureEvent
                )
            }
            GameBbsTracker.trackColumnTypeClick(
                gameEntity.name ?: "", gameEntity.link ?: "", entity.name ?: "",
                entity.id ?: "", "新首页", ""
            )
            SensorsBridge.trackColumnCollectionClick("首页", "", "",
                entity.name ?: "", entity.id ?: "",
                collectionPosition, gameEntity.name ?: "", gameEntity.link ?: "", "游戏专题",
                gameEntity.sourceTag)
        }

        holder.bindColumnCollection(entity, mBasicExposureSources, onItemClick) { events ->
            item.exposureEvents = events
        }

        // 只有一个内容时整个卡片可以点击
        val data = entity.data!!
        // data!! throws when the collection has no data. With exactly one game, the whole
        // container opens it at index 0, without the exposure event that the per-item handler
        // passes.
        if (data.size == 1) {
            val gameEntity = data[0]
            holder.binding.columnContainer.setOnClickListener {
                resetPageBusiness()
                if (entity.display == "top") {
                    GameRouter.openColumnCollection(mContext, entity.id ?: "", 0, "(首页游戏)")
                } else {
                    GameRouter.openLink(
                        mContext, LinkEntity(link = gameEntity.link, type = gameEntity.type),
                        "(首页游戏)", "游戏-专题"
                    )
                }
                GameBbsTracker.trackColumnPictureClick(
                    "大图", entity.name ?: "", entity.id ?: "", entity.id ?: "",
                    "游戏专题", entity.name ?: "", "新首页", ""
                )
            }
        } else {
            // Removes a whole-card listener that an earlier bind of this recycled holder may have
            // set.
            holder.binding.columnContainer.setOnClickListener(null)
        }
    }

    // 首页合集
    private fun bindSolvaTia(holder: RecyclerView.ViewHolder, item: LegacyHomeItemData) {
        // The plain collection is preferred when both fields are set, while the holder type
        // decides which binding runs below. entity may be null until the !! in each branch.
        val entity = item.solvaTia ?: item.solvaTia12
        // This tap handler is shared by both holder types. The first tracking call numbers items
        // from 1, while reportLinkContentCollectionClick receives the raw index.
        val onCollectionItemClick = { position: Int, collectionContentEntity: SolvaTiaContentEntity ->
            val subject = collectionContentEntity.linkEntity
            GameRouter.openLink(
                mContext, subject, "(首页游戏)",
                "通用链接合集", subject.exposureEvent
            )

            GameBbsTracker.INSTANCE.trackCollectionEvent(entity?.id ?: "", entity?.name ?: "", "",
                "", "首页内容列表", "合集首页", subject.linkDesc ?: "",
                collectionContentEntity.title ?: "", collectionContentEntity.subtitle ?: "",
                subject.type ?: "", subject.linkText ?: "", position + 1)

            GameBbsTracker.trackSolvaTiaContentClick(collectionContentEntity.name, subject.type ?: "",
                subject.link ?: "", subject.linkText ?: "",
                entity?.name ?: "", entity?.id ?: "", "新首页"
            )

            SensorsBridge.reportLinkContentCollectionClick("首页", "", "",
                entity?.name ?: "", entity?.id ?: "", position,
                subject.type ?: "", subject.link ?: "", subject.linkText ?: "", "通用内容")

        }

        when (holder) {

            is SolvaTiaViewHolder -> {
                // Each report from the holder replaces the row's exposure list with a one-element
                // list.
                holder.bind(entity!!, "首页内容列表", "", "", onCollectionItemClick) { _, events ->
                    item.exposureEvents = arrayListOf(events.exposureEvent)
                }
            }
            is SolvaTia12ViewHolder -> {
                holder.bindSubject(entity!!, item.offset, onCollectionItemClick)
                // Runs for the single index offset (offset 2 → index 2 only) and is skipped when
                // the list is shorter. Events are added only if item.exposureEvents already
                // exists, because nothing here creates it.
                for (index in item.offset until item.offset + 1) {
                    // solvaTiaList!! throws when the list is null, and the size check skips an
                    // offset beyond the list's end.
                    if (entity.solvaTiaList!!.size > index) {
                        item.exposureEvents?.let { exposureEventList ->
                            val gameEntity = GameEntity(
                                entity.solvaTiaList?.get(index)?.linkEntity?.link,
                                entity.solvaTiaList?.get(index)?.linkEntity?.text
                            ).apply {
                                // The entity exists only to carry the entry's link and text, the
                                // row offset and the collection model into the event.
                                this.recommendStyle = item.offset
                                this.recommendModel = entity.model
                            }

                            val exposureEvent = ExposureEvent.createEventWithSourceConcat(
                                gameEntity,
                                mBasicExposureSources,
                                listOf(
                                    ExposureSource(
                                        "内容合集",
                                        entity.name ?: ""
                                    )
                                )
                            )
                            // The event is also stored on the entry's link entity, which
                            // onCollectionItemClick passes to openLink when that entry is tapped.
                            entity.solvaTiaList?.get(index)?.linkEntity?.exposureEvent = exposureEvent
                            exposureEventList.add(exposureEvent)
                        }
                    }
                }
            }
        }

    }

    // 九宫格
    private fun bindGallery(holder: GameGalleryViewHolder, item: LegacyHomeItemData) {
        // The row gets an empty exposure list. The lambda given to the cell asks the adapter to
        // rebind this row, reading the position only when the lambda runs.
        item.exposureEvents = arrayListOf()
        (holder.itemView as GameGalleryViewHolder.GameGalleryItemCell).bindWhenInflated {
            mAdapter.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun bindGallerySlide(holder: GameGallerySlideViewHolder, item: LegacyHomeItemData) {
        // The list is reset to empty first, so the row carries no old events until the holder's
        // callback supplies one.
        item.exposureEvents = arrayListOf()
        val subject = item.gallerySlideSubject!!
        holder.bind(subject, mBasicExposureSources, "(游戏-专题)") { events ->
            item.exposureEvents = arrayListOf(events)
        }
    }

    private fun bindHomeGameCollection(holder: GameCollectionCarouselViewHolder, item: LegacyHomeItemData) {
        // Events cover every game of every collection in the row, because the default refreshIndex
        // keeps all of them.
        item.exposureEvents = buildExposureEvents(item)

        item.collection?.let {
            holder.bindCollection(it, "首页内容列表", "", "")
        }
    }

    private fun bindRefreshCollection(
        holder: HomeGameCollectionRefreshViewHolder,
        item: LegacyHomeItemData
    ) {
        // Only the collection at the holder's refreshIndex contributes events. For example,
        // refreshIndex 1 keeps the second collection's games and skips the rest.
        item.exposureEvents = buildExposureEvents(item, holder.refreshIndex)

        item.collection?.let {
            holder.bind(
                it,
                "首页内容列表",
                refreshAction = { false }
            )
        }
    }

    private fun bindCollectionSlide(
        holder: GameCollectionSlideViewHolder,
        item: LegacyHomeItemData
    ) {
        item.exposureEvents = buildExposureEvents(item)
        item.collection?.let {
            holder.bind(it, "首页内容列表")
        }
    }

    private fun bindBigImage(holder: BigImageRecommendViewHolder, item: LegacyHomeItemData) {
        // A row without an entity leaves the holder untouched. This method sets no exposure
        // events.
        val entity = item.bigImageRecommend
        if (entity != null) {
            holder.bind(entity, "新首页") {}
        }
    }

    private fun bindSoltaVan(holder: GameSoltaVanViewHolder, item: LegacyHomeItemData) {
        // Nothing is bound, and the exposure list is left as it was, when the subject or its data
        // is null.
        item.soltaVanSubject?.data?.let { games ->
            val subject = item.soltaVanSubject!!
            // The range offset until end covers one index, so at most one event is made. Offset 2
            // picks games[2]. Offset 5 with three games adds none, because getOrNull returns null.
            val offset = item.offset
            val end = item.offset + 1
            holder.bindGames(games, subject.name ?: "", offset)
            val exposureList = ArrayList<ExposureEvent>()
            ThreadUtils.postTask(true, false) {
                for (index in offset until end) {
                    val game = games.getOrNull(index) ?: continue
                    exposureList.add(
                        ExposureEvent.createEventWithSourceConcat(
                            game, mBasicExposureSources,
                            listOf(ExposureSource("专题", subject.name ?: ""))
                        )
                    )
                }
            }
            item.exposureEvents = exposureList
        }
    }

    /**
     * Replaces the saved page business data with a single type entry. Several click paths in this
     * class call it before navigating.
     */
    private fun resetPageBusiness() {
        PageSwitchDataHelper.saveData(
            hashMapOf(
                "page_business_type" to "首页-内容列表"
            )
        )
    }

    /**
     * Builds exposure events for a collection row in a posted task and returns the list at once.
     * Callers store it and see the events once the task has run. refreshIndex -1 keeps every
     * collection, and any other value keeps only that index. Each event has a fixed source with an
     * empty name.
     */
    private fun buildExposureEvents(
        item: LegacyHomeItemData,
        refreshIndex: Int = -1
    ): ArrayList<ExposureEvent> {
        val list = ArrayList<ExposureEvent>()
        ThreadUtils.postTask(true, false) {
            item.collection?.gameCollectionItemDataList?.forEachIndexed { index, collection ->
                if (refreshIndex != -1 && index != refreshIndex) return@forEachIndexed
                collection.entity.games?.forEach { game ->
                    list.add(
                        ExposureEvent.createEventWithSourceConcat(
                            game, mBasicExposureSources,
                            listOf(ExposureSource("游戏单合集", ""))
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Appends a GameAndPosition, carrying the given row position, for each match. Plugin entries
     * are checked first and separately. The rest is an else-if chain, so only the first set field
     * among game, the subjects, rank, video, collection and gameImage is examined. A game with
     * several apk entries matching packageName is added once per match.
     */
    fun collectPositions(
        positionList: ArrayList<GameAndPosition>,
        itemData: LegacyHomeItemData,
        packageName: String,
        position: Int
    ) {
        // 插件列表
        itemData.pluginList?.forEach {
            it.apk.forEach { ver ->
                if (ver.packageName == packageName)
                    positionList.add(GameAndPosition(it, position))
            }
        }

        // 普通游戏
        if (itemData.game != null) {
            // A plain game row is added whatever packageName is, with no check of its apk list,
            // and so is a gameImage row below.
            positionList.add(GameAndPosition(itemData.game!!, position))
        } else if (itemData.horizontalSubject != null) {
            // 专题
            for (i in 0 until itemData.horizontalSubject!!.data!!.size) {
                val ent = itemData.horizontalSubject!!.data!![i]
                // In the subject lists only entries with a null or empty image are checked. data!!
                // throws when the subject has no data.
                if (ent.image.isNullOrEmpty()) {
                    ent.apk.forEach {
                        if (it.packageName == packageName)
                            positionList.add(GameAndPosition(ent, position))
                    }
                }
            }
        } else if (itemData.horizontalSlideSubject != null) {
            // 横向列表
            for (i in 0 until itemData.horizontalSlideSubject!!.data!!.size) {
                val ent = itemData.horizontalSlideSubject!!.data!![i]
                if (ent.image.isNullOrEmpty()) {
                    ent.apk.forEach {
                        if (it.packageName == packageName)
                            positionList.add(GameAndPosition(ent, position))
                    }
                }
            }

        } else if (itemData.verticalSubject != null) {
            // 纵向列表

            for (i in 0 until itemData.verticalSubject!!.data!!.size) {
                val ent = itemData.verticalSubject!!.data!![i]
                if (ent.image.isNullOrEmpty()) {
                    ent.apk.forEach {
                        if (it.packageName == packageName)
                            positionList.add(GameAndPosition(ent, position))
                    }
                }
            }
        } else if (itemData.rankCollection != null) {
            //首页game rank
            itemData.rankCollection!!.columns.forEach { rd ->
                rd.data?.forEach { subject ->
                    subject.apk.forEach {
                        if (it.packageName == packageName) {
                            positionList.add(GameAndPosition(subject, position))
                        }
                    }
                }
            }
        } else if (itemData.videoSubject != null) {
            // 专区短视频
            itemData.videoSubject!!.data?.forEach { gameEntity ->
                gameEntity.apk.forEach { meta ->
                    if (meta.packageName == packageName) {
                        positionList.add(GameAndPosition(gameEntity, position))
                    }
                }
            }
        } else if (itemData.collection != null) {
            // 票选类型

            itemData.collection!!.gameCollectionItemDataList.forEach { collectionData ->
                collectionData.entity.games?.forEach { gameEntity ->
                    gameEntity.apk.forEach { meta ->
                        if (meta.packageName == packageName) {
                            positionList.add(GameAndPosition(gameEntity, position))
                        }
                    }
                }
            }
        } else if (itemData.gameImage != null) {
            // 中间图片样式游戏
            positionList.add(GameAndPosition(itemData.gameImage!!, position))

        }
    }

    /**
     * Picks the view type from the first non-null field in this order, so a row holding both
     * pluginList and game gets 18. Each number has a branch in onCreateViewHolder. A row with none
     * of these fields gets 0, the same number as a column header.
     */
    fun getViewType(itemData: LegacyHomeItemData): Int {
        var viewType: Int
        when {
            itemData.pluginList != null -> viewType = 18
            itemData.columnHead != null -> viewType = 0
            itemData.game != null -> viewType = 2
            itemData.gameImage != null -> viewType = 4
            itemData.horizontalSubject != null -> viewType = 19
            itemData.horizontalSlideSubject != null -> viewType = 26
            itemData.imageSlideGame != null -> viewType = 23
            itemData.verticalSubject != null -> viewType = 24
            itemData.columnCollection != null -> viewType = 25
            itemData.gallerySlideSubject != null -> viewType = 27
            itemData.gallerySubject != null -> viewType = 28
            itemData.spacing != null -> viewType = 29
            itemData.solvaTia != null -> viewType = 30
            itemData.solvaTia12 != null -> viewType = 35
            itemData.rankCollection != null -> viewType = 31
            itemData.soltaVanSubject != null -> viewType = 33
            itemData.bigImageRecommend != null -> viewType = 34
            itemData.videoSubject != null -> viewType = 39
            itemData.collection != null -> {

                // Collection rows are split by style. For example, REFRESH_Y gives 44, and a null
                // or unknown style falls back to 32.
                viewType = when (itemData.collection!!.style) {
                    REFRESH_X -> {
                        43
                    }
                    REFRESH_Y -> {
                        44
                    }
                    CAROUSEL -> {
                        32
                    }
                    X_SLIDE_CARD -> {
                        41
                    }
                    X_SLIDE_CARD_SMALL -> {
                        42
                    }

                    else -> {
                        32
                    }
                }
            }
            else -> viewType = 0
        }
        return viewType
    }

    /**
     * Records the span size reported for an adapter position, replacing any earlier value.
     */
    override fun saveOffset(adapterPosition: Int, spanSize: Int) {
        spanSizes[adapterPosition] = spanSize
    }

    /**
     * Drops every saved span size, so each position reads 0 until it is saved again.
     */
    fun clearSpanSizes() {
        spanSizes.clear()
    }

    /**
     * Returns the saved span size for the position, or 0 when none was saved since the last clear.
     */
    override fun getOffset(adapterPosition: Int): Int = spanSizes[adapterPosition] ?: 0

}
