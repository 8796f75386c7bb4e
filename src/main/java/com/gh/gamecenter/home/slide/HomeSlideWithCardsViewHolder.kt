/*
 * Binds one home-feed row made of a horizontally paged banner of slides next to two side cards. On
 * the first bind, bindSlideList builds the banner's adapter, snap helper, touch handling and page
 * callbacks once. On later binds it only feeds the new item to the existing adapter and reads the
 * latest item and location from boundItem and boundLocation. Every background colour goes through
 * applyBackgroundColor, which passes it to callback and repaints the placeholder gradient.
 * bindCard lays out each side card by its slide type and appends exposure events to the item's
 * exposureList.
 */
package com.gh.gamecenter.home.slide

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dp
import com.gh.gamecenter.common.utils.getColorCompat
import com.gh.gamecenter.common.utils.getDrawableCompat
import com.gh.gamecenter.common.utils.getSlideAt
import com.gh.gamecenter.common.utils.logError
import com.gh.gamecenter.common.utils.parseColor
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.common.view.ScrollEventListener
import com.gh.gamecenter.common.view.TouchSlopRecyclerView
import com.gh.gamecenter.databinding.HomeSlideCardItemBinding
import com.gh.gamecenter.databinding.HomeSlideWithCardsBinding
import com.gh.gamecenter.entity.HomeSubSlide
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.HomeViewModel
import exposure.ExposureType
import gradient.toGradientDrawable
import app.analytics.GameRouter
import helpers.LogUtils
import homeitem.HomeItemData
import imaging.ImagePostprocessor
import json.json
import kotlin.jvm.internal.Ref
import tools.EventLogger
import com.gh.common.util.ImageLoader
import com.gh.common.exposure.ExposureManager

/**
 * callback receives every colour applied behind the banner, including the blended colours produced
 * while a page is being dragged.
 */
class HomeSlideWithCardsViewHolder(val binding: HomeSlideWithCardsBinding,
                                   val viewModel: HomeViewModel,
                                   val callback: (Int) -> Unit)
    : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Created on the first bind only. Later binds reuse it to find the centred page when working
     * out the background colour.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * Item and location from the latest bind, read by listeners that are added only once.
     */
    private var boundItem: HomeItemData? = null
    private var boundLocation = ""

    /**
     * Coordinates of the last ACTION_DOWN on the banner, kept so that each ACTION_MOVE can compare
     * horizontal and vertical travel.
     */
    private var downX = 0
    private var downY = 0

    /**
     * Binds the banner before the cards, so item.exposureList already exists by the time bindCard
     * appends to it.
     */
    fun bind(item: HomeItemData, list: List<ExposureSource>, location: String) {
        bindSlideList(item, list, location)
        bindCardPair(item, list)
    }

    /**
     * Requires subSlides to hold at least two entries: index 0 fills the first card and index 1
     * the second, each passing its index as the exposure position. If subSlides is null, both
     * cards keep their previous content.
     */
    private fun bindCardPair(item: HomeItemData, list: List<ExposureSource>) {
        item.subSlides?.let {
            val firstCard = binding.firstCv
            bindCard(item, firstCard, it[0], list, 0)

            val secondCard = binding.secondCv
            bindCard(item, secondCard, it[1], list, 1)
        }
    }

    /**
     * Requires item.slides to be non-null. The branch depends on whether the RecyclerView already
     * holds a HomeSlideListAdapter, so listeners are attached only once per view holder.
     */
    private fun bindSlideList(item: HomeItemData, list: List<ExposureSource>, location: String) {
        val slides = item.slides!!
        boundItem = item
        boundLocation = location
        val context = binding.recyclerView.context
        var adapter = binding.recyclerView.adapter as? RecyclerView.Adapter<*>

        // Created here because bindCard and the adapter append exposure events to this list
        // without checking for null.
        if (item.exposureList == null) {
            item.exposureList = ArrayList()
        }

        // Rebind path: the existing adapter, indicator and listeners stay, and only the data and
        // the background colour are refreshed.
        if (adapter is HomeSlideListAdapter) {
            adapter.setItemData(item)
            adapter.updateSlides(slides)
            binding.bannerIndicator.setPageSize(adapter.slideCount)
            binding.bannerIndicator.initIndicator()

            // update background color
            binding.recyclerView.layoutManager?.let {
                // If no view is snapped yet, the position falls back to slide 0, so the colour
                // comes from the first slide or from ui_surface.
                val centerView = snapHelper?.findSnapView(it)
                val centerViewPosition = centerView?.let { centerView ->
                    adapter.toActualPosition(it.getPosition(centerView))
                } ?: 0
                val slide = slides.getSlideAt(centerViewPosition)
                val bgColor = slide?.bgColor?.parseColor() ?: R.color.ui_surface.getColorCompat(binding.root.context)
                applyBackgroundColor(bgColor)
            }
        } else {
            // First-bind path. The snap helper has to exist before the adapter, because the
            // adapter is given it.
            snapHelper = PagerSnapHelper()

            val layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = HomeSlideListAdapter(context, item, layoutManager, snapHelper!!, binding.recyclerView, list, true, location)
            (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            // Pauses auto-scroll whenever the banner leaves the window. The touch listener below
            // is what restarts it.
            binding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    adapter.stopAutoScroll()
                }
            })
            adapter.let {
                // Positions the list at the adapter's start position before the snap helper
                // attaches, so the first snap happens relative to that page.
                binding.recyclerView.scrollToPosition(it.findStartPosition())
            }

            snapHelper?.attachToRecyclerView(binding.recyclerView)

            binding.bannerIndicator.let {
                it.setPageSize(adapter.slideCount)
                it.initIndicator()
            }

            // Decides which ancestor gets the gesture. The ancestor two levels up is asked not to
            // intercept while the finger moves more sideways than vertically.
            binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val x = e.x.toInt()
                    val y = e.y.toInt()

                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = e.x.toInt()
                            downY = e.y.toInt()
                            // On touch-down, the ancestor is blocked at first, so the banner gets
                            // the first chance to claim the gesture.
                            rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = x - downX
                            val deltaY = y - downY
                            // Example: a move of 30 px across and 10 px down keeps the ancestor
                            // blocked. A move of 5 px across and 20 px down releases it, letting
                            // the outer list scroll vertically.
                            val shouldDisallow = kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)
                            rv.parent.parent.requestDisallowInterceptTouchEvent(shouldDisallow)
                        }
                        MotionEvent.ACTION_UP -> {
                            rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    // Auto-scroll stops only on DOWN and MOVE. Any other action, such as UP,
                    // restarts it.
                    val isTouched = e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE
                    adapter.let {
                        if (isTouched) {
                            it.stopAutoScroll()
                        } else {
                            it.startAutoScroll()
                        }
                    }

                    // The ancestor three levels up is expected to be a TouchSlopRecyclerView. Its
                    // touch slop is turned on only while the banner is being touched.
                    val originalParent = binding.recyclerView.parent.parent.parent
                    if (originalParent is TouchSlopRecyclerView) {
                        originalParent.setTouchSlopEnabled(isTouched)
                    } else {
                        "TouchSlopRecyclerView not found".logError()
                    }

                    // Returning false never steals the event, so the RecyclerView still scrolls
                    // and snaps normally.
                    return false
                }
            })

            // Shared by the page callbacks across scrolls. scrollState holds the last state
            // recorded as DRAGGING or IDLE.
            var lastPosition = -1
            var scrollState = 0

            val scrollEventListener = ScrollEventListener(binding.recyclerView)
            scrollEventListener.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    // Acts only when scrolling settles or a drag starts. Settling without a prior
                    // drag, as auto-scroll does, leaves scrollState unchanged.
                    if (scrollEventListener.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper?.findSnapView(layoutManager)
                        val curPosition = Ref.IntRef()
                        centerView?.let {
                            curPosition.element = adapter.toActualPosition(layoutManager.getPosition(it))
                        }

                        // Logs BannerSlide only when the page settled after a user drag and its
                        // index differs from the previous settled page. Example: a drag from page
                        // 2 to page 3 logs position 3, while a drag that snaps back to 2 logs
                        // nothing.
                        if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                            if (curPosition.element != lastPosition) {
                                EventLogger.logEvent("BannerSlide", json {
                                    put("position", curPosition.element)
                                    put("location", boundLocation)
                                })
                            }
                        }

                        // Updated after every settle. If no view is snapped, curPosition stays at
                        // IntRef's default of 0.
                        lastPosition = curPosition.element
                        scrollState = scrollEventListener.getScrollState()

                        // Reads boundItem rather than the captured item, so the colour follows
                        // whatever item was bound last.
                        val slide = boundItem?.slides?.getSlideAt(curPosition.element)
                        val bgColor = slide?.bgColor?.parseColor() ?: R.color.ui_surface.getColorCompat(binding.root.context)
                        applyBackgroundColor(bgColor)
                    } else if (scrollEventListener.getScrollState() == ViewPager2.SCROLL_STATE_DRAGGING) {
                        scrollState = scrollEventListener.getScrollState()
                    }
                }

                // Also drives the indicator, then blends the colours of the current and the
                // following slide according to the drag offset.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    binding.bannerIndicator.onPageScrolled(adapter.toActualPosition(position), positionOffset)

                    val currentPosition = adapter.toActualPosition(position)
                    // Example: if position maps to slide 2 with an offset of 0.25, the colour is
                    // 25% of the way from slide 2's colour to slide 3's. If the next slide has no
                    // colour, bgColor2 equals bgColor1 and the colour stays flat.
                    val nextPosition = adapter.toActualPosition(position + 1)

                    val bgColor1 = boundItem?.slides?.getSlideAt(currentPosition)?.bgColor?.parseColor() ?: R.color.ui_surface.getColorCompat(binding.root.context)
                    val bgColor2 = boundItem?.slides?.getSlideAt(nextPosition)?.bgColor?.parseColor() ?: bgColor1
                    val blendedBgColor = ColorUtils.blendARGB(bgColor1, bgColor2, positionOffset)

                    applyBackgroundColor(blendedBgColor)
                }
            })
            binding.recyclerView.addOnScrollListener(scrollEventListener)

            // Initial colour on first bind. This needs a non-empty slide list whose first entry
            // has a colour that parses, because there is no ui_surface fallback here.
            applyBackgroundColor(slides[0].bgColor.parseColor())
        }
    }

    /**
     * The callback is notified before the placeholder view is repainted with a top-to-bottom
     * gradient drawable built from the colour and ui_surface.
     */
    private fun applyBackgroundColor(color: Int) {
        callback(color)
        val backgroundDrawable = color.toGradientDrawable(R.color.ui_surface.getColorCompat(binding.root.context), GradientDrawable.Orientation.TOP_BOTTOM, 0f)
        binding.placeholderView.background = backgroundDrawable
    }

    /**
     * position is the card's index (0 or 1) and is stamped on every exposure event the card
     * creates. Setting visibility explicitly for each type matters because the same card views are
     * reused across binds.
     */
    private fun bindCard(item: HomeItemData, cardItemBinding: HomeSlideCardItemBinding, slide: HomeSubSlide, list: List<ExposureSource>, position: Int) {
        val root = cardItemBinding.root
        val cardContainer = cardItemBinding.cardContainer
        val cardIv = cardItemBinding.cardIv
        val backgroundGroup = cardItemBinding.backgroundGroup
        val titleTv = cardItemBinding.titleTv
        val descTv = cardItemBinding.descTv
        val textContainer = cardItemBinding.textContainer
        val countTv = cardItemBinding.countTv
        val labelIv = cardItemBinding.labelIv
        val gameIconStackIvs = listOf(cardItemBinding.gameIconStackIv1, cardItemBinding.gameIconStackIv2, cardItemBinding.gameIconStackIv3)
        val gameIconIvs = listOf(cardItemBinding.gameIconIv1, cardItemBinding.gameIconIv2, cardItemBinding.gameIconIv3)

        titleTv.text = slide.title
        titleTv.setTextColor(R.color.text_primary.getColorCompat(titleTv.context))
        descTv.setTextColor(R.color.text_secondary.getColorCompat(descTv.context))

        // Stub entity used only to carry the position and page track into the card-level exposure
        // event. The source label is the card id joined to getTypeLabel's label.
        val gameStub = GameEntity()
        gameStub.position = position
        gameStub.pageTrack = viewModel.getPageTrack()
        val exposureEvent = ExposureEvent.create(gameStub, list, listOf(ExposureSource("右侧卡片", "${slide.cardId} - ${getTypeLabel(slide.type)}")))

        // Types not listed here keep the text, visibility and layout from the previous bind, and
        // still get the click handler set below.
        when (slide.type) {
            "column", "server", "column_test_v2", "game_explore" -> {
                titleTv.visibility = View.VISIBLE
                descTv.visibility = View.VISIBLE
                countTv.visibility = View.GONE
                labelIv.visibility = View.GONE
                backgroundGroup.visibility = View.GONE
                // Stacked icons are shown only when the content has games. The size checks below
                // then hide unused slots from the front.
                gameIconStackIvs.forEach { it.visibility = if (slide.content.games.isNotEmpty()) View.VISIBLE else View.GONE }
                gameIconIvs.forEach { it.visibility = View.GONE }

                descTv.text = slide.desc
                // Example: with one game, only stack view 2 stays visible. With two games, views 1
                // and 2 stay visible, matching the reverse fill order below.
                if (slide.content.games.size == 1) {
                    gameIconStackIvs[1].visibility = View.GONE
                    gameIconStackIvs[0].visibility = View.GONE
                }
                if (slide.content.games.size == 2) {
                    gameIconStackIvs[0].visibility = View.GONE
                }
                // Stacked icons are filled starting from the last view
                slide.content.games.take(3).forEachIndexed { index, game ->
                    item.exposureList?.add(buildExposureEvent(slide, game, position, list))
                    when (index) {
                        0 -> gameIconStackIvs[2].setGame(game, true)
                        1 -> gameIconStackIvs[1].setGame(game, true)
                        2 -> gameIconStackIvs[0].setGame(game, true)
                    }
                }

                // Pins the text container to both the top and bottom of the card, which centres it
                // vertically and overrides any constraints left by another type.
                val set = ConstraintSet()
                set.clone(cardContainer)
                set.clear(textContainer.id, ConstraintSet.TOP)
                set.clear(textContainer.id, ConstraintSet.BOTTOM)
                set.connect(textContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(textContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.applyTo(cardContainer)
            }
            "column_collection", "common_collection" -> {
                titleTv.visibility = View.VISIBLE
                descTv.visibility = View.VISIBLE
                countTv.visibility = View.GONE
                labelIv.visibility = View.GONE
                backgroundGroup.visibility = View.VISIBLE
                gameIconStackIvs.forEach { it.visibility = View.GONE }
                gameIconIvs.forEach { it.visibility = View.GONE }

                descTv.text = slide.desc
                // The URL stored in the tag skips reloading an image that is already shown when
                // the same slide is bound again.
                if (slide.imageUrl != cardIv.getTag(R.string.tag_img_url_id)) {
                    ImageLoader.display(cardIv, slide.imageUrl, false, ImagePostprocessor())
                    cardIv.setTag(R.string.tag_img_url_id, slide.imageUrl)
                }

                val set = ConstraintSet()
                set.clone(cardContainer)
                set.clear(textContainer.id, ConstraintSet.TOP)
                set.clear(textContainer.id, ConstraintSet.BOTTOM)
                set.connect(textContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(textContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.applyTo(cardContainer)

                // Collection cards report one card-level exposure, whereas the game-based types
                // report one exposure per shown game.
                item.exposureList?.add(exposureEvent)
            }
            "game_list_detail" -> {
                titleTv.visibility = View.VISIBLE
                descTv.visibility = View.GONE
                backgroundGroup.visibility = View.GONE
                gameIconStackIvs.forEach { it.visibility = View.GONE }
                // Plain icons are filled in order: game i goes to icon i. Each icon opens that
                // game's detail page, carrying its own exposure event.
                gameIconIvs.forEach { it.visibility = if (slide.content.games.isEmpty()) View.GONE else View.VISIBLE }

                if (slide.content.games.size == 1) {
                    gameIconIvs[1].visibility = View.GONE
                    gameIconIvs[2].visibility = View.GONE
                }
                if (slide.content.games.size == 2) {
                    gameIconIvs[2].visibility = View.GONE
                }
                // At most three games are shown and exposed, even when the paging total is larger.
                // countTv reports the remainder.
                slide.content.games.take(3).forEachIndexed { index, game ->
                    val itemExposureEvent = buildExposureEvent(slide, game, position, list)
                    item.exposureList?.add(itemExposureEvent)
                    when (index) {
                        0 -> {
                            gameIconIvs[index].setGame(game, true)
                            gameIconIvs[index].setOnClickListener {
                                LogUtils.logHomeSubSlideClick(slide, viewModel.getPageTrack(), "游戏")
                                GameDetailActivity.start(binding.root.context, game.id, BaseActivity.buildSource("新首页", "右侧卡片"), itemExposureEvent)
                            }
                        }
                        1 -> {
                            gameIconIvs[index].setGame(game, true)
                            gameIconIvs[index].setOnClickListener {
                                LogUtils.logHomeSubSlideClick(slide, viewModel.getPageTrack(), "游戏")
                                GameDetailActivity.start(binding.root.context, game.id, BaseActivity.buildSource("新首页", "右侧卡片"), itemExposureEvent)
                            }
                        }
                        2 -> {
                            gameIconIvs[index].setGame(game, true)
                            gameIconIvs[index].setOnClickListener {
                                LogUtils.logHomeSubSlideClick(slide, viewModel.getPageTrack(), "游戏")
                                GameDetailActivity.start(binding.root.context, game.id, BaseActivity.buildSource("新首页", "右侧卡片"), itemExposureEvent)
                            }
                        }
                    }

                }

                // The count is shown only when more than three games exist. Example: a total of 10
                // shows "+7".
                countTv.visibility = if (slide.content.paging.total > 3) View.VISIBLE else View.GONE
                countTv.typeface = Typeface.createFromAsset(countTv.context.assets, "fonts/d_din_bold_only_number.ttf")
                // The text is set even when the count is hidden. The digit-only font is loaded
                // from assets on every bind.
                countTv.text = "+${slide.content.paging.total - 3}"

                // "official" and "special_choice" get a drawable. Any other non-empty label keeps
                // the view visible with no image.
                labelIv.visibility = if (slide.content.label.isNotEmpty()) View.VISIBLE else View.GONE
                labelIv.setImageDrawable(when (slide.content.label) {
                    "official" -> R.drawable.label_official.getDrawableCompat(labelIv.context)
                    "special_choice" -> R.drawable.label_premium.getDrawableCompat(labelIv.context)
                    else -> null
                })

                // Pins the text to the top with an 8dp margin instead of centring it. The count
                // moves to the card's end when there is no label, or sits 4dp after the third icon
                // otherwise.
                val set = ConstraintSet()
                set.clone(cardContainer)
                set.clear(textContainer.id, ConstraintSet.TOP)
                set.clear(textContainer.id, ConstraintSet.BOTTOM)
                set.connect(textContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 8f.dp)
                if (slide.content.label.isEmpty()) {
                    set.clear(countTv.id, ConstraintSet.START)
                    set.connect(countTv.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 10f.dp)
                } else {
                    set.clear(countTv.id, ConstraintSet.END)
                    set.connect(countTv.id, ConstraintSet.START, gameIconIvs[2].id, ConstraintSet.END, 4f.dp)
                }
                set.applyTo(cardContainer)
            }
        }

        // A card-level click submits a CLICK exposure built on a fresh stub, logs two events, then
        // opens slide.link, passing the bind-time exposure event.
        root.setOnClickListener {
            val stub = GameEntity()
            stub.position = position
            stub.pageTrack = viewModel.getPageTrack()
            ExposureManager.submit(ExposureEvent.create(stub, list, listOf(ExposureSource("右侧卡片", "${slide.cardId} - ${getTypeLabel(slide.type)}")), action = ExposureType.CLICK))

            EventLogger.logEvent("RightSideCardClick", json {
                put("position", slide.position)
                put("title", slide.title)
                put("card_id", slide.cardId)
            })
            LogUtils.logHomeSubSlideClick(slide, viewModel.getPageTrack(), "卡片")
            GameRouter.openGameDetail(root.context, slide.link, "新首页", "右侧卡片", exposureEvent)
        }
    }

    /**
     * Unknown types map to an empty label, so the exposure source then reads "cardId - " with
     * nothing after the dash.
     */
    private fun getTypeLabel(type: String): String {
        return when (type) {
            "column" -> "游戏专题"
            "server" -> "开服表"
            "column_test_v2" -> "新游开测"
            "common_collection" -> "通用合集"
            "game_list_detail" -> "游戏单"
            "column_collection" -> "专题合集"
            "game_explore" -> "发现页"
            else -> ""
        }
    }

    /**
     * Mutates the passed game: its position becomes the card index, not the game's index within
     * the card, and its page track is overwritten before the event is created.
     */
    private fun buildExposureEvent(secondSlide: HomeSubSlide, game: GameEntity, position: Int, list: List<ExposureSource>): ExposureEvent {
        game.position = position
        game.pageTrack = viewModel.getPageTrack()
        return ExposureEvent.create(game, list, listOf(ExposureSource("右侧卡片", "${secondSlide.cardId} - ${getTypeLabel(secondSlide.type)}")))
    }

}
