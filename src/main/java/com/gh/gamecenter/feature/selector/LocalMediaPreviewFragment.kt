/*
 * Shows a full-screen pager over local media items and lets the user toggle each item's selection
 * in a selection model shared across the activity; pages where e() is true get a video player and
 * the others get a zoomable big-image view. newInstance records the on-screen rectangle of each
 * source view under a string key, and onCreate reads these back into four maps. On the first
 * global layout the fragment measures the big image, so animateEnter can grow it out of that
 * rectangle. Back presses and finished drags recompute the target rectangle, then fly the image
 * back, run the two-stage transition in deferResize or fade out, and the animations finish by
 * popping the fragment. The target rectangle, scales, measured view size and current item are
 * shared fields that tie these steps together.
 */
package com.gh.gamecenter.feature.selector

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import backpress.BackPressHandler
import app.fragment.tabs.BaseListFragment
import com.gh.gamecenter.common.structure.ParcelableMap
import com.gh.gamecenter.common.view.DraggableBigImageView
import com.gh.gamecenter.feature.selector.widget.DraggablePreviewVideoView
import com.gh.gamecenter.selector.databinding.FragmentLocalMediaPreviewBinding
import com.gh.gamecenter.selector.databinding.ItemLocalMediaPreviewBinding
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.DefaultImageLoaderCallback
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import app.ui.widget.DragListenerHost
import app.ui.widget.SwipeListener
import app.utils.DensityUtils
import toast.ToastUtils
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.github.piasy.biv.view.FrescoImageViewFactory
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.BigImageViewer
import com.gh.gamecenter.feature.selector.QuickSelectAdapter
import player.PausablePlayer
import com.gh.gamecenter.R
import utils.SizeLimitedMap
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.enlargeTouchArea
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import app.tracking.setVisible
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.math.abs
import kotlin.math.roundToInt
import com.gh.gamecenter.R as CommonR

/**
 * Acts as its own pager listener (only onPageSelected does work) and as a back-press handler, so
 * back presses run the exit animation instead of the default pop.
 */
class LocalMediaPreviewFragment : BaseListFragment<Any>(), ViewPager.OnPageChangeListener, BackPressHandler {

    /**
     * Inflated lazily on first access, so the same root is returned by createContentView and used
     * by every later binding lookup.
     */
    private val binding by lazy { FragmentLocalMediaPreviewBinding.inflate(layoutInflater) }

    /**
     * True when the source image's width/height ratio differs from the target rectangle's ratio by
     * more than MIN_SCALE_DIFF; for example, 2.0 against 1.0 is true, while 1.005 against 1.0 is
     * false and leaves the targets unchanged.
     */
    private val isScaleChanged: Boolean
        get() = abs(imageScale - viewScale) > MIN_SCALE_DIFF

    /**
     * True only when the image is relatively narrower than the target rectangle and the pager
     * holds a single page; in that case the vertical re-centering and the resize transition are
     * skipped.
     */
    private val isSingleImageFit: Boolean
        get() = imageScale < viewScale && pagerAdapter?.count == 1
    
    /**
     * True when e() is true for the current item, or when leftMap has no rectangle under its key;
     * exit and drag-back then use the plain fade instead of flying back to a thumbnail.
     */
    private val hasNoThumbnail: Boolean
        get() {
            return (currentItem?.e() == true) || (leftMap?.get(currentItem?.c?.toString()) == null)

        }

    /**
     * Shows or hides the bottom bar and the toolbar together; the video state listener and image
     * taps call this, so both always share one visibility.
     */
    private fun setControlsVisible(visible: Boolean) {
        if (visible) {
            bottomContainer.visibility = View.VISIBLE
            toolbarContainer.visibility = View.VISIBLE
        } else {
            bottomContainer.visibility = View.GONE
            toolbarContainer.visibility = View.GONE
        }
    }

    /**
     * Guards deferResize so the two-stage shrink is scheduled at most once; it is reset only when
     * the lifecycle reaches ON_DESTROY.
     */
    private var isDismissing = false
    /**
     * Initialised from the binding in onViewCreated; any animation touching it before then would
     * throw.
     */
    lateinit var backgroundView: View
    lateinit var viewPager: ViewPager
    lateinit var bottomContainer: View
    lateinit var toolbarContainer: View
    /**
     * Holds the global BigImageViewer loader once onViewCreated has run; loadImage goes through
     * the view itself, not through this field.
     */
    private var imageLoader: ImageLoader? = null
    private var quickSelectAdapter: QuickSelectAdapter? = null

    /**
     * Rebuilds the whole target geometry for one page from the rectangle stored under key. If any
     * of the four maps lacks the key (for example, an empty key when there is no current item),
     * every field keeps its previous value. Example: left 100, top 300, width 200, height 200 and
     * viewWidth 1080 give centerX 200, startScale about 0.185, and translationX equal to 200 minus
     * downX.
     */
    private fun updateTargetsFor(key: String, pageIndex: Int) {
        val left = leftMap?.get(key)
        val top = topMap?.get(key)
        val height = heightMap?.get(key)
        val width = widthMap?.get(key)

        // All four values must exist; a partial rectangle would mix old and new geometry.
        if (left != null && top != null && height != null && width != null) {
            // pageViews is filled only for image pages when enter/exit animation is on, so this
            // can be null; the retained bigImageView is replaced only when the container exists.
            bigImageContainer = pageViews[pageIndex]
            if (bigImageContainer != null) {
                bigImageView = pageViews[pageIndex].findViewById(R.id.iv)
            }
            targetLeft = left
            targetTop = top
            targetHeight = height
            targetWidth = width

            // Runs before the center is computed, because computeTargets may widen or heighten the
            // rectangle and shift its left or top edge.
            computeTargets(key)

            // Integer division, so an odd width such as 201 puts the center at left + 100.
            centerX = targetLeft + targetWidth / 2
            centerY = targetTop + targetHeight / 2
            // Uses viewWidth and downX/downY measured once in setupGlobalLayoutCallback; if that
            // never ran, viewWidth is 0 and startScaleX becomes infinite, which the scale
            // animators then ignore.
            scaleRatio = targetHeight.toFloat() / targetWidth
            startScaleX = targetWidth.toFloat() / viewWidth
            startScaleY = startScaleX
            translationX = centerX - downX
            translationY = centerY - downY
        }
    }

    /**
     * Scoped to the activity, so selections made here are the same ones the rest of the selector
     * sees.
     */
    private var selectionViewModel: LocalMediaViewModel? = null

    /**
     * Redraws the check mark for the current item: a plain check when at most one item may be
     * picked, otherwise a check with the 1-based position in the selection (index 0 shows "1"),
     * and an empty mark when the item is not selected.
     */
    private fun updateCheckState() {
        val item = currentItem ?: return
        if (selectionViewModel?.isSelected(item) == true) {
            if (selectionViewModel?.getMaxCount() == 1) {
                binding.checkCountTv.visibility = View.GONE
                binding.checkIv.setImageResource(CommonR.drawable.ic_selector_checked)
            } else {
                binding.checkIv.setImageResource(CommonR.drawable.ic_selector_checked_count)
                binding.checkCountTv.visibility = View.VISIBLE
                // The typeface is created from assets on every call that reaches this branch.
                binding.checkCountTv.typeface =
                    Typeface.createFromAsset(context?.assets, "fonts/d_din_bold_only_number.ttf")
                binding.checkCountTv.text = ((selectionViewModel?.getSelectedIndex(item) ?: 0) + 1).toString()
            }
        } else {
            binding.checkCountTv.visibility = View.GONE
            binding.checkIv.setImageResource(CommonR.drawable.ic_selector_unchecked)
        }
    }

    /**
     * The big image used by the enter and exit animations; the first image page instantiated
     * claims it, and updateTargetsFor later moves it to the current page's view.
     */
    private var bigImageView: BigImageView? = null
    private var bigImageContainer: ViewGroup? = null
    private var album: Album? = null
    private var previewItem: Item? = null
    private var itemList: ArrayList<Item>? = null
    /**
     * Page to open on; restoreViewPager forces the pager onto it before the adapter is attached.
     */
    private var positionInAlbum: Int = 0
    /**
     * Set only when newInstance received a view map; with it off, enter and exit are plain fades.
     */
    private var useEnterExitAnimation = false

    /**
     * Screen rectangles of the source views, keyed by the string form of an item's c; null when no
     * view map was passed, which makes every lookup miss.
     */
    private var leftMap: HashMap<String, Int>? = null
    private var topMap: HashMap<String, Int>? = null
    private var heightMap: HashMap<String, Int>? = null
    private var widthMap: HashMap<String, Int>? = null

    /**
     * The rectangle the big image animates to or from, in screen pixels; computeTargets may
     * enlarge it beyond the stored thumbnail so it keeps the image's aspect ratio.
     */
    private var targetLeft: Int = 0
    private var targetTop: Int = 0
    private var targetHeight: Int = 0
    private var targetWidth: Int = 0
    private var centerX: Int = 0
    private var centerY: Int = 0
    private var scaleRatio: Float = 0f
    /**
     * Size of the big image view, measured once on the first global layout.
     */
    private var viewHeight: Float = 0f
    private var viewWidth: Float = 0f
    /**
     * Scale at which the full-size view matches the target width; X and Y are always set equal, so
     * scaling stays uniform.
     */
    private var startScaleX: Float = 0f
    private var startScaleY: Float = 0f
    private var translationX: Float = 0f
    private var translationY: Float = 0f
    /**
     * Screen center of the big image view at the first layout, used as the origin for translationX
     * and translationY.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var currentItem: Item? = null
    private var thumbnailList: RecyclerView? = null
    private var pagerAdapter: PreviewPagerAdapter? = null
    private var viewModel: LocalMediaPreviewViewModel? = null
    /**
     * Source image width/height ratio, refreshed by computeTargets.
     */
    private var imageScale = 1F
    /**
     * Target rectangle width/height ratio, refreshed by computeTargets and compared with
     * imageScale to choose the axis that resizes.
     */
    private var viewScale = 1F
    /**
     * Image page containers by pager position, filled only when enter/exit animation is on.
     */
    private var pageViews = SparseArray<ViewGroup>()

    /**
     * Chooses how the preview closes. With animation and a known thumbnail, when c() is true the
     * image moves and scales toward the target while the background fades, and otherwise the
     * layout-based shrink in deferResize runs. Without animation or a thumbnail, pager and
     * background fade out together. The animator paths pop the fragment when they finish.
     */
    private fun animateExit() {
        // Read once up front so that every branch uses the same answer.
        val flag = hasNoThumbnail
        val animatorSet = AnimatorSet()
        // These animate the absolute x/y from 0, not from the current position.
        val valueAnimator = ValueAnimator.ofFloat(0F, translationX)
        valueAnimator.addUpdateListener {
            bigImageView?.x = it.animatedValue as Float
        }
        val valueAnimator2 = ValueAnimator.ofFloat(0F, translationY)
        valueAnimator2.addUpdateListener {
            bigImageView?.y = it.animatedValue as Float
        }
        // The scale listeners skip NaN and infinite values, which occur when viewWidth was never
        // measured.
        val valueAnimator3 = ValueAnimator.ofFloat(1F, startScaleY)
        valueAnimator3.addUpdateListener {
            val animatedValue = it.animatedValue
            if (animatedValue is Float && !animatedValue.isNaN() && animatedValue < Float.MAX_VALUE) {
                bigImageView?.scaleY = animatedValue
            }
        }
        val valueAnimator4 = ValueAnimator.ofFloat(1F, startScaleX)
        valueAnimator4.addUpdateListener {
            val animatedValue = it.animatedValue
            if (animatedValue is Float && !animatedValue.isNaN() && animatedValue < Float.MAX_VALUE) {
                bigImageView?.scaleX = animatedValue
            }
        }
        val valueAnimator5 = ValueAnimator.ofFloat(1F, 0F)
        valueAnimator5.addUpdateListener { animatedValue ->
            backgroundView.alpha = animatedValue.animatedValue as Float
        }
        val valueAnimator6 = ValueAnimator.ofFloat(1F, 0F)
        valueAnimator6.addUpdateListener { valueAnimator7 ->
            viewPager.alpha = valueAnimator7.animatedValue as Float
        }
        // Same decision tree as animateBack, so a back press and a finished drag end the same way
        // for the same page.
        if (useEnterExitAnimation && !flag) {
            if (currentItem?.c() == true) {
                animatorSet.playTogether(
                    valueAnimator,
                    valueAnimator2,
                    valueAnimator4,
                    valueAnimator3,
                    valueAnimator5
                )
                animatorSet.duration = 350
                // Controls are hidden at the start so they do not remain visible over the
                // shrinking image.
                animatorSet.doOnStart { _ ->
                    bottomContainer.visibility = View.GONE
                    toolbarContainer.visibility = View.GONE
                }
                animatorSet.doOnEnd { ani ->
                    ani.removeAllListeners()
                    // Listeners are removed before popping so the end callback cannot run again.
                    parentFragmentManager.popBackStackImmediate()
                }
                animatorSet.start()
            } else {
                // No pop here: deferResize pops through PreviewTransitionListener when its second
                // transition ends, or does nothing if a dismissal is already scheduled.
                deferResize()
            }
        } else {
            animatorSet.playTogether(valueAnimator6, valueAnimator5)
            animatorSet.duration = 350
            animatorSet.doOnStart { _ ->
                bottomContainer.visibility = View.GONE
                toolbarContainer.visibility = View.GONE
            }
            animatorSet.doOnEnd { ani ->
                ani.removeAllListeners()
                parentFragmentManager.popBackStackImmediate()
            }
            animatorSet.start()
        }
    }

    /**
     * Returns the lazily inflated binding root as the fragment's content view.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_local_media_preview
    }

    /**
     * Reshapes the target rectangle to the image's aspect ratio and centers it on the stored
     * thumbnail. A 2000×1000 image (ratio 2.0) against a 100×100 thumbnail (1.0) widens the target
     * to 200 and moves left by 50. A 1000×2000 image (0.5) raises the height to 200 and moves top
     * by 50, unless isSingleImageFit. It returns early without the image view or its inner view,
     * or when the ratios nearly match.
     */
    private fun computeTargets(s: String) {
        val bigImageView = bigImageView ?: return
        val ssiv = bigImageView.ssiv ?: return
        // A zero source height gives infinity or NaN, which roundToIntOrZero turns into a usable
        // integer where NaN appears.
        imageScale = ssiv.sWidth.toFloat() / ssiv.sHeight
        viewScale = targetWidth.toFloat() / targetHeight
        val animationScale = isScaleChanged
        if (!animationScale) {
            return
        } else if (viewScale < imageScale) {
            targetWidth = (targetHeight * imageScale).roundToIntOrZero()
            // The shift uses the stored thumbnail width, not the previous target, so repeated
            // calls do not drift.
            targetLeft -= (targetWidth - (widthMap?.get(s) ?: 0)) / 2
        } else {
            targetHeight = (targetWidth / imageScale).roundToIntOrZero()
            // Leaves the vertical position at the thumbnail's top in the single narrow-image case.
            if (isSingleImageFit) return
            targetTop -= (targetHeight - (heightMap?.get(s) ?: 0)) / 2
        }
    }

    /**
     * Kotlin's roundToInt throws on NaN, for example from 0/0 when both the source and target
     * heights are zero; this maps that case to 0.
     */
    private fun Float.roundToIntOrZero(): Int = if (isNaN()) 0 else roundToInt()

    /**
     * Sets the pager's private current-page fields by reflection before the adapter is attached,
     * so the first pages it builds are around positionInAlbum rather than page 0. Any reflection
     * failure is swallowed and the currentItem assignment below still applies.
     */
    private fun restoreViewPager() {
        // 预设 ViewPager 的当前页
        try {
            val declaredField: Field = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
            declaredField.isAccessible = true
            declaredField[viewPager] = positionInAlbum
            val declaredField2: Field = ViewPager::class.java.getDeclaredField("mCurItem")
            declaredField2.isAccessible = true
            declaredField2[viewPager] = positionInAlbum
        } catch (th: Throwable) { }
        // The fragment listens for page changes before the adapter is set, so it sees the
        // selection changes that follow.
        pagerAdapter = PreviewPagerAdapter()
        viewPager.addOnPageChangeListener(this)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = positionInAlbum

        // 更新数据
        viewModel?.getCurrentItems()?.let {
            // Items come from the preview view model, not from the item list argument.
            pagerAdapter?.updateItems(it)
        }

        // Called by hand because setting the current page on first attach does not trigger the
        // listener for the initial page; this sets currentItem, the scroll of the thumbnail strip
        // and the check state.
        onPageSelected(positionInAlbum)
        // Taken from the view model after onPageSelected, so this assignment wins if the two
        // sources disagree.
        currentItem = viewModel?.getItemAt(positionInAlbum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance removes itself instead of rebuilding, so none of the fields below
        // are read from a saved state.
        if (savedInstanceState != null) {
            parentFragmentManager.popBackStack()
        } else {
            arguments?.let {
                // A missing list becomes an empty one; the pager content itself comes from the
                // view model.
                itemList = it.getParcelableArrayList(KEY_ITEM_LIST) ?: ArrayList()
                album = it.getParcelable(KEY_ALBUM)
                previewItem = it.getParcelable(KEY_PREVIEW_ITEM)
                positionInAlbum = it.getInt(KEY_POSITION_IN_ALBUM, 0)
                useEnterExitAnimation = it.getBoolean(KEY_USE_ENTER_EXIT_ANIMATION)
                // Each map is null when newInstance got no view map, which turns every rectangle
                // lookup into a miss.
                leftMap = (it.getParcelable<ParcelableMap<String, Int>>(KEY_LEFT))?.map
                topMap = (it.getParcelable<ParcelableMap<String, Int>>(KEY_TOP))?.map
                heightMap = (it.getParcelable<ParcelableMap<String, Int>>(KEY_HEIGHT))?.map
                widthMap = (it.getParcelable<ParcelableMap<String, Int>>(KEY_WIDTH))?.map
            }

            // Must run before the next line, which forces selectionViewModel to be non-null to
            // build the preview view model's factory.
            selectionViewModel = ViewModelProviders.of(requireActivity(), null).get(LocalMediaViewModel::class.java)
            viewModel = ViewModelProviders.of(this, LocalMediaPreviewViewModel.ViewModelFactory(selectionViewModel!!.getSelectedCollection(), album)).get(LocalMediaPreviewViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = binding.viewPager
        bottomContainer = binding.bottomContainer
        backgroundView = binding.backgroundView
        toolbarContainer = binding.toolbarContainer
        thumbnailList = binding.thumbnailList

        // The icon forwards taps to the larger container, so both share one handler.
        binding.checkIv.setOnClickListener { binding.checkedContainer.performClick() }
        // Grows the tappable area of the check container by 10dp converted to pixels.
        binding.checkedContainer.enlargeTouchArea(10F.dpToPxFloat())
        // Toggles the current item: it unselects when selected and otherwise tries to add it, and
        // refreshes the mark in both cases because the selected index may have changed.
        binding.checkedContainer.setOnClickListener {
            currentItem?.let {
                if (selectionViewModel?.isSelected(it) == true) {
                    selectionViewModel?.unselect(it)
                } else if (selectionViewModel?.addItem(it) == false) {
                    // 已达到可选数量上限
                    if (it.e()) {
                        // The toast wording follows e() on the item; both messages include the
                        // maximum count from the selection model.
                        ToastUtils.showToast("至多选择${(selectionViewModel?.getMaxCount())}条视频")
                    } else {
                        ToastUtils.showToast("至多选择${(selectionViewModel?.getMaxCount())}张图片")
                    }
                }
                updateCheckState()
            }
        }

        // The back icon shares the animated exit with the system back button.
        binding.backIv.setOnClickListener { onBackPressed() }

        // The preview button in the bottom bar is hidden on this screen, although the observer
        // below still sets its enabled state and color.
        binding.bottomBar.previewTv.visibility = View.GONE

        imageLoader = BigImageViewer.imageLoader()

        // Needs the view fields bound above, since it attaches the adapter and calls
        // onPageSelected.
        restoreViewPager()

        // 观察是否有选项发生改变
        viewModel?.mergedList?.observe(viewLifecycleOwner, Observer {
            // Rebuilds the thumbnail strip and bottom bar on each change of the merged list; the
            // strip hides when the list is empty, and the horizontal adapter is created only on
            // the first non-empty emission.
            if (it.isNullOrEmpty()) {
                thumbnailList?.visibility = View.GONE
            } else {
                thumbnailList?.visibility = View.VISIBLE

                if (thumbnailList?.adapter == null) {
                    thumbnailList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    quickSelectAdapter = QuickSelectAdapter(requireContext(), viewModel!!)
                    thumbnailList?.adapter = quickSelectAdapter
                }

                quickSelectAdapter?.submitList(it)
            }

            // Confirm is enabled only while something is selected; its label carries the count,
            // for example "确定(3)", and it is dimmed to 0.6 alpha when nothing is selected.
            binding.bottomBar.previewTv.isEnabled = !it!!.isEmpty()
            binding.bottomBar.confirmTv.isEnabled = !it.isEmpty()

            if (!it.isEmpty()) {
                binding.bottomBar.previewTv.setTextColor(CommonR.color.selector_text_enabled.getColorWithContext(requireContext()))
                binding.bottomBar.confirmTv.text = "确定(${it.size})"
                binding.bottomBar.confirmTv.alpha = 1f
            } else {
                binding.bottomBar.previewTv.setTextColor(CommonR.color.selector_text_disabled.getColorWithContext(requireContext()))
                binding.bottomBar.confirmTv.text = "确定"
                binding.bottomBar.confirmTv.alpha = 0.6f
            }

            // The click listener is set again on every emission, with the same action each time.
            binding.bottomBar.confirmTv.setOnClickListener {
                selectionViewModel?.confirmSelection()
            }
        })

        // Position changes from the view model, such as taps in the thumbnail strip, jump the
        // pager without a scroll animation.
        viewModel?.position?.observe(viewLifecycleOwner, Observer {
            viewPager.setCurrentItem(it, false)
        })

        // The enter animation is set up only when e() is not true for the preview item and its a
        // matches the a of the item now shown.
        if (previewItem?.e() != true && currentItem?.a == previewItem?.a) {
            setupGlobalLayoutCallback()
        }

        DensityUtils.setupWindow(requireActivity())
    }

    /**
     * Flies a dragged view back to its thumbnail, starting from the scale left by the drag. A null
     * view pops at once. Other cases follow the same branches as animateExit, except that the fade
     * path fades the view itself, and both animator paths decelerate.
     */
    private fun animateBack(view: View?, dragRatio: Float, noThumbnail: Boolean) {
        val adjustScale: Float

        if (view == null) {
            parentFragmentManager.popBackStackImmediate()
            return
        }
        // Example: viewWidth 1080, viewHeight 1920, target 216×216 at (L, T) gives adjustScale 0.2
        // and adjustTx = L − 432. Scaling about the center moves the left edge in by 432, which
        // lands it on L.
        adjustScale = targetWidth.toFloat() / viewWidth.toFloat()
        val adjustTx = targetLeft.toFloat() - viewWidth * (1F - adjustScale) / 2F
        // With the same numbers, adjustTy = T − (1536 + 168)/2 = T − 852, which puts the scaled
        // view's vertical center (height 384) on the target's center at T + 108.
        val adjustTy =
            targetTop.toFloat() - (viewHeight * (1F - adjustScale)
                    + (viewHeight * adjustScale - targetHeight)) / 2F
        var set = AnimatorSet()
        // Starts from the drag scale so the image does not jump back to full size before
        // shrinking.
        val valueAnimator = ValueAnimator.ofFloat(dragRatio, adjustScale)
        valueAnimator.addUpdateListener { animateValue ->
            animateScaleView(view, animateValue)
        }
        val valueAnimator2 = ValueAnimator.ofFloat(view.x, adjustTx)
        valueAnimator2.addUpdateListener { animateValue ->
            view.translationX = animateValue.animatedValue as Float
        }
        val valueAnimator3 = ValueAnimator.ofFloat(view.y, adjustTy)
        valueAnimator3.addUpdateListener { animateValue ->
            view.translationY = animateValue.animatedValue as Float
        }
        val valueAnimator4 = ValueAnimator.ofFloat(backgroundView.alpha, 0F)
        valueAnimator4.addUpdateListener { animateValue ->
            backgroundView.alpha = animateValue.animatedValue as Float
        }
        val valueAnimator5 = ValueAnimator.ofFloat(1F, 0F)
        valueAnimator5.addUpdateListener { animateValue ->
            view.alpha = animateValue.animatedValue as Float
        }
        if (useEnterExitAnimation && !noThumbnail) {
            if (currentItem?.c() == true) {
                set.playTogether(
                    valueAnimator,
                    valueAnimator2,
                    valueAnimator3,
                    valueAnimator4
                )
                set.doOnEnd { animator ->
                    animator.removeAllListeners()
                    parentFragmentManager.popBackStackImmediate()
                }
                set.interpolator = DecelerateInterpolator()
                set.duration = 350
                set.start()
            } else {
                deferResize()
            }
        } else {
            set.playTogether(valueAnimator4, valueAnimator5)
            set.doOnEnd { animator ->
                animator.removeAllListeners()
                parentFragmentManager.popBackStackImmediate()
            }
            set.interpolator = DecelerateInterpolator()
            set.duration = 350
            set.start()
        }
    }

    /**
     * Applies one animated value to both axes, skipping NaN and infinite values from an unmeasured
     * view.
     */
    private fun animateScaleView(view: View, animateValue: ValueAnimator) {
        val animationScale: Any
        animationScale = animateValue.animatedValue
        if (animationScale is Float && !animationScale.isNaN() && animationScale < Float.MAX_VALUE) {
            view.scaleX = animationScale
            view.scaleY = animationScale
        }
    }

    /**
     * Always consumes the back press; the fragment is popped only when the exit animation ends. A
     * null current item gives an empty key, so the targets stay as they were.
     */
    override fun onBackPressed(): Boolean {
        updateTargetsFor(currentItem?.c?.toString() ?: "", viewPager.currentItem)
        animateExit()
        return true
    }

    /**
     * Keeps everything in step with the visible page: current item, view model selection, a scroll
     * of the thumbnail strip to the item's place in the selection, pausing other players, and the
     * check mark. An index beyond the list leaves currentItem null and skips the first three.
     */
    override fun onPageSelected(i: Int) {
        val selectedItem = pagerAdapter?.getItemAt(i)
        currentItem = selectedItem
        selectedItem?.let { item ->
            // 将Item置于viewModel
            viewModel?.selectItem(item)

            // -1 means the item is not selected, so there is no thumbnail to scroll to.
            selectionViewModel?.getSelectedIndex(item)?.let { pos ->
                if (pos != -1) {
                    thumbnailList?.let { recyclerView ->
                        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                            thumbnailList?.smoothScrollToPosition(pos)
                        } else {
                            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // One-shot: it unregisters itself first so later layouts do
                                    // not scroll again.
                                    view.removeOnLayoutChangeListener(this)
                                    thumbnailList?.smoothScrollToPosition(pos)
                                }
                            })
                        }
                    }
                }
            }
        }
        // Only players still in the adapter's cache are paused.
        pagerAdapter?.pauseOtherPlayers(i)

        updateCheckState()
    }

    /**
     * Does nothing for views that do not implement DragListenerHost; hosts get callbacks that fade
     * the background by drag progress and, on release, send the view back through animateBack.
     */
    private fun setupDragListener(view: View) {
        if (view !is DragListenerHost) return
        view.setDragListener(object : SwipeListener {
            // Restores the full background and the controls.
            override fun onSwipeStart(progress: Float) {
                backgroundView.alpha = 1F
                bottomContainer.visibility = View.VISIBLE
                toolbarContainer.visibility = View.VISIBLE
            }

            // The background alpha follows the progress directly: 0.3 gives alpha 0.7. Controls
            // stay hidden while dragging.
            override fun onSwipeProgress(animationScale: Float) {
                backgroundView.alpha = 1F - animationScale
                bottomContainer.visibility = View.GONE
                toolbarContainer.visibility = View.GONE
            }

            // Targets are recomputed for the page showing at release, not the one where the
            // preview opened.
            override fun onSwipeEnd(dragScale: Float) {
                updateTargetsFor(
                    currentItem?.c?.toString() ?: "",
                    viewPager.currentItem
                )
                animateBack(view, dragScale, hasNoThumbnail)
            }
        })
    }

    /**
     * Two-stage dismissal based on layout. The first stage resets the image's transforms and
     * animates its inner view's layout to the full target rectangle over 350ms while the
     * background fades. When that ends, PreviewTransitionRunListener posts the second stage, a
     * 100ms transition that cuts the long axis back to the stored thumbnail size and edge.
     * PreviewTransitionListener then pops the fragment. Both stages force bigImageContainer to be
     * non-null.
     */
    private fun deferResize() {
        if (isDismissing) {
            return
        }
        isDismissing = true
        // The second stage changes only width and left margin when the image is relatively wider
        // than the target, or only height and top margin otherwise, so the image ends cropped to
        // the thumbnail along that axis.
        val runnable2 = Runnable {
            val transitionSet = TransitionSet()
            transitionSet.addTransition(androidx.transition.ChangeBounds())
            transitionSet.addTransition(androidx.transition.ChangeTransform())

            // ResizeTransition is skipped in the single narrow-image case.
            if (!isSingleImageFit)
                transitionSet.addTransition(ResizeTransition())
            transitionSet.setDuration(100)
            transitionSet.setInterpolator(DecelerateInterpolator())
            transitionSet.addListener(PreviewTransitionListener(this))
            TransitionManager.beginDelayedTransition(bigImageContainer!!, transitionSet)

            bigImageView?.ssiv?.let { ssiv ->
                val layoutParams = ssiv.layoutParams
                if (viewScale < imageScale) {
                    layoutParams.width = widthMap?.get(currentItem?.c?.toString()) ?: 0
                } else {
                    layoutParams.height = heightMap?.get(currentItem?.c?.toString()) ?: 0
                }
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    if (viewScale < imageScale) {
                        layoutParams.leftMargin = leftMap?.get(currentItem?.c?.toString()) ?: 0
                    } else {
                        layoutParams.topMargin = topMap?.get(currentItem?.c?.toString()) ?: 0
                    }
                }
                ssiv.layoutParams = layoutParams
            }

        }
        // The first stage moves the enlarged target rectangle from transforms into layout params,
        // so the later stage can resize real bounds.
        val runnable = Runnable {
            val transitionSet2 = TransitionSet()
            transitionSet2.addTransition(androidx.transition.ChangeBounds())
            transitionSet2.addTransition(androidx.transition.ChangeTransform())
            // Keeps the source image centered at its minimum scale on each frame while the bounds
            // change.
            transitionSet2.addTransition(ScaleCenterTransition())
            transitionSet2.setDuration(350)
            transitionSet2.setInterpolator(DecelerateInterpolator())
            // Starts the second stage only after this transition ends.
            transitionSet2.addListener(PreviewTransitionRunListener(this, runnable2))
            TransitionManager.beginDelayedTransition(bigImageContainer!!, transitionSet2)
            backgroundView.animate().setDuration(350).alpha(0F).start()

            // Transforms are cleared in the same frame as the layout change, so the transition
            // records the move as a change of bounds.
            bigImageView?.let { view ->
                view.scaleX = 1F
                view.scaleY = 1F
                view.translationX = 0F
                view.translationY = 0F
            }

            bigImageView?.ssiv?.let {  ssiv ->
                val layoutParams = ssiv.layoutParams
                layoutParams.width = targetWidth
                layoutParams.height = targetHeight
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = targetLeft
                    layoutParams.topMargin = targetTop
                }
                ssiv.layoutParams = layoutParams
            }

        }
        // Posted so the transition starts after any pending layout of the container.
        bigImageContainer?.post(runnable)
        // On destroy, the observer removes itself, clears the guard, drops pending stage runnables
        // from the container and ends running transitions.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override
            fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) {
                    return
                }
                lifecycle.removeObserver(this)
                isDismissing = false
                bigImageContainer?.removeCallbacks(runnable)
                if (isScaleChanged) {
                    bigImageContainer?.removeCallbacks(runnable2)
                }

                TransitionManager.endTransitions(bigImageContainer!!)
            }
        })
    }

    /**
     * One-shot layout listener that runs the enter animation once the pager has real sizes. It
     * uses the preview item's stored rectangle; missing entries become 0, and computeTargets is
     * not applied.
     */
    private fun setupGlobalLayoutCallback() {
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val item = previewItem
                val path = item?.c?.toString()
                targetLeft = leftMap?.get(path) ?: 0
                targetTop = topMap?.get(path) ?: 0
                targetHeight = heightMap?.get(path) ?: 0
                targetWidth = widthMap?.get(path) ?: 0
                centerX = targetLeft + targetWidth / 2
                centerY = targetTop + targetHeight / 2
                // A zero target width makes this infinite or NaN.
                scaleRatio = targetHeight.toFloat() / targetWidth

                // Screen position of the big image, from which downX and downY are taken as its
                // center.
                val iArr = IntArray(2)
                bigImageView?.getLocationOnScreen(iArr)
                viewHeight = (bigImageView?.height?.toFloat() ?: 0f)
                viewWidth = (bigImageView?.width?.toFloat() ?: 0f)

                // Both zero gives scale 1 to avoid 0/0; a zero viewWidth alone gives infinity,
                // which the check below and the animators then skip.
                startScaleX = if (targetWidth == 0 && viewWidth == 0f) {
                    1F
                } else {
                    targetWidth / viewWidth
                }

                startScaleY = startScaleX
                // Example: a full-width view of 1080 at x 0 and a thumbnail centered at x 200 give
                // downX 540 and translationX −340.
                downX = iArr[0] + viewWidth / 2F
                downY = iArr[1] + viewHeight / 2F

                translationX = centerX - downX
                translationY = centerY - downY
                // The image is placed over the thumbnail before the first animated frame, so it
                // grows out of it.
                if (useEnterExitAnimation) {
                    bigImageView?.translationX = translationX
                    bigImageView?.translationY = translationY
                    if (!startScaleX.isNaN() && startScaleX < Float.MAX_VALUE) {
                        bigImageView?.scaleX = startScaleX
                        bigImageView?.scaleY = startScaleY
                    }
                }

                // Runs even without enter/exit animation; there it only fades the background in.
                animateEnter()
            }
        })
    }

    /**
     * Moves the big image from its current position and scale to the origin at full scale while
     * the background fades in. Controls stay hidden during the 350ms and are shown at the end.
     * Without enter/exit animation only the fade runs. It forces bigImageView to be non-null.
     */
    private fun animateEnter() {
        val animatorSet = AnimatorSet()
        val valueAnimator = ValueAnimator.ofFloat(
            bigImageView!!.x,
            0f
        )
        valueAnimator.addUpdateListener {
            bigImageView?.x = it.animatedValue as Float
        }
        val valueAnimator2 = ValueAnimator.ofFloat(
            bigImageView!!.y,
            0f
        )
        valueAnimator2.addUpdateListener {
            bigImageView?.y = it.animatedValue as Float
        }
        val valueAnimator3: ValueAnimator = ValueAnimator.ofFloat(startScaleY, 1F)
        valueAnimator3.addUpdateListener {
            val animatedValue = it.animatedValue
            if (animatedValue is Float && !animatedValue.isNaN() && animatedValue < Float.MAX_VALUE) {
                bigImageView?.scaleY = animatedValue
            }
        }
        val valueAnimator4: ValueAnimator = ValueAnimator.ofFloat(startScaleX, 1F)
        valueAnimator4.addUpdateListener {
            val animatedValue = it.animatedValue
            if (animatedValue is Float && !animatedValue.isNaN() && animatedValue < Float.MAX_VALUE) {
                bigImageView?.scaleX = animatedValue
            }
        }
        val valueAnimator5 = ValueAnimator.ofFloat(0F, 1F)
        valueAnimator5.addUpdateListener {
            backgroundView.alpha = it.animatedValue as Float
        }
        if (useEnterExitAnimation) {
            animatorSet.playTogether(
                valueAnimator,
                valueAnimator2,
                valueAnimator4,
                valueAnimator3,
                valueAnimator5
            )
        } else {
            animatorSet.playTogether(valueAnimator5)
        }
        animatorSet.duration = 350
        animatorSet.doOnStart { _ ->
            bottomContainer.visibility = View.GONE
            toolbarContainer.visibility = View.GONE
        }
        animatorSet.doOnEnd { _ ->
            bottomContainer.visibility = View.VISIBLE
            toolbarContainer.visibility = View.VISIBLE
        }
        animatorSet.start()
    }

    /**
     * Every call sets the Fresco factory and fits thumbnails to the center before showing the URI.
     */
    private fun loadImage(uri: Uri?, view: BigImageView) {
        view.setImageViewFactory(FrescoImageViewFactory())
        view.setThumbnailScaleType(ImageView.ScaleType.FIT_CENTER)
        view.showImage(uri)
    }

    /**
     * Scrolling callbacks are unused; only onPageSelected drives state.
     */
    @SuppressLint("SetTextI18n")
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Animates between the captured start and end sizes of whichever axis deferResize changes:
     * width when the image is relatively wider than the target, height otherwise. The animated
     * value is not applied to anything; each frame makes the inner view re-fit the image to its
     * current bounds.
     */
    inner class ResizeTransition : Transition() {
        /**
         * Records the view's width and height into the transition's value map under plain keys.
         */
        fun captureValues(transitionValues: TransitionValues) {
            transitionValues.values["width"] = transitionValues.view.width
            transitionValues.values["height"] = transitionValues.view.height
        }

        override fun captureStartValues(transitionValues: TransitionValues) {
            captureValues(transitionValues)
        }

        override fun captureEndValues(transitionValues: TransitionValues) {
            captureValues(transitionValues)
        }

        override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: TransitionValues?,
            endValues: TransitionValues?
        ): Animator? {
            // Missing captures default to 0, so an uncaptured view animates from or to 0.
            val intValue: Int = (startValues?.values?.get("width") as Int?)?.toInt() ?: 0
            val intValue2: Int = (endValues?.values?.get("width") as Int?)?.toInt() ?: 0
            val intValue3: Int = (startValues?.values?.get("height") as Int?)?.toInt() ?: 0
            val intValue4: Int = (endValues?.values?.get("height") as Int?)?.toInt() ?: 0
            val ofFloat = ObjectAnimator.ofFloat(
                *floatArrayOf(
                    if (viewScale < imageScale) {
                        intValue.toFloat()
                    } else {
                        intValue3.toFloat()
                    },
                    if (viewScale < imageScale) {
                        intValue2.toFloat()
                    } else {
                        intValue4.toFloat()
                    }))
            // 尺寸变化过程中持续重置缩放与中心点
            ofFloat.addUpdateListener { _ ->
                val bigImageView1 = sceneRoot.findViewById<BigImageView>(R.id.iv)
                bigImageView1?.ssiv?.let { ssiv ->
                    ssiv.setMaxScale(ssiv.scale)
                    // The argument 2 is passed through unchanged; its meaning comes from the image
                    // view library.
                    ssiv.setMinimumScaleType(2)
                    // Called with the maximum pinned to the current scale on every frame, so the
                    // image follows the changing bounds.
                    ssiv.resetScaleAndCenter()
                }
            }
            return ofFloat
        }
    }

    /**
     * Drives per-frame updates from the captured start and end heights; each frame centers the
     * source image at its minimum scale.
     */
    inner class ScaleCenterTransition : Transition() {
        fun captureValues(transitionValues: TransitionValues) {
            transitionValues.values["width"] = transitionValues.view.width
            transitionValues.values["height"] = transitionValues.view.height
        }

        override fun captureStartValues(transitionValues: TransitionValues) {
            captureValues(transitionValues)
        }

        override fun captureEndValues(transitionValues: TransitionValues) {
            captureValues(transitionValues)
        }

        override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: TransitionValues?,
            endValues: TransitionValues?
        ): Animator? {
            val intValue: Int = (startValues?.values?.get("height") as Int?)?.toInt() ?: 0
            val intValue2: Int = (endValues?.values?.get("height") as Int?)?.toInt() ?: 0
            // The animator has no target; only its update listener has an effect.
            val ofFloat =
                ObjectAnimator.ofFloat(*floatArrayOf(intValue.toFloat(), intValue2.toFloat()))
            ofFloat.addUpdateListener { _ ->
                val bigImageView1 = sceneRoot.findViewById<BigImageView>(R.id.iv)
                bigImageView1?.ssiv?.let { ssiv ->
                    ssiv.setScaleAndCenter(
                        ssiv.minScale, PointF(
                            ssiv.sWidth.toFloat() / 2.0f,
                            ssiv.sHeight.toFloat() / 2.0f
                        )
                    )
                }
            }
            return ofFloat
        }
    }

    /**
     * Builds pages for the pager. Video pages are cached by position, in a map of at most 5
     * entries, so other pages can pause them; image pages hook into the shared enter and exit
     * state.
     */
    inner class PreviewPagerAdapter : PagerAdapter() {
        /**
         * Replaced as a whole by updateItems and never changed in place.
         */
        var items = ArrayList<Item>()
        var cache = SizeLimitedMap<Int, PausablePlayer>(5)

        fun getItemAt(position: Int): Item? {
            return items.getOrNull(position)
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * instantiateItem returns the page root itself, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        @SuppressLint("MissingPermission")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Throws if position is outside items; the pager asks only for positions below
            // getCount.
            val item: Item = items[position]
            val binding = ItemLocalMediaPreviewBinding.inflate(container.layoutInflater)
            val iv: DraggableBigImageView = binding.iv
            val player: DraggablePreviewVideoView = binding.videoView
            val imageContainer: RelativeLayout = binding.root
            val imageFl: FrameLayout = binding.videoContainer
            // Shows either the image view or the video container, depending on e().
            iv.setVisible(item.e())
            imageFl.setVisible(!item.e())

            if (item.e()) {
                // Only video pages enter the cache, so only they can be paused.
                this.cache.put(position, player)
                
                // The thumbnail and the playback URL both come from the string form of a().
                player.loadThumbImage(item.a().toString())

                // A tap anywhere on the video view starts playback through the start button.
                player.setAlOnClickListener {
                    player.startButton.performClick()
                }

                setupDragListener(player)

                // The state listener passes state 2 to hide the controls and any other state to
                // show them.
                val build = GSYVideoOptionBuilder()
                build.setIsTouchWiget(false)
                    .setUrl(item.a().toString())
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(false)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .setGSYStateUiListener { state: Int ->
                        setControlsVisible(state != 2)
                    }.build(player)
            } else {
                // Image containers are kept only when they might be animated on exit.
                if (useEnterExitAnimation) {
                    pageViews.put(position, imageContainer)
                }
                // Only the first image page created claims the shared view; later pages get it
                // through updateTargetsFor.
                if (bigImageView == null) {
                    bigImageView = iv
                }
                setupDragListener(iv)
                // A tap toggles the controls based on the bottom container's current visibility.
                iv.setOnClickListener { setControlsVisible(bottomContainer.visibility != View.VISIBLE) }
                // Decides the minimum scale type once the source is loaded.
                iv.setImageLoaderCallback(ScaleOnLoadCallback(binding))
                loadImage(item.c, iv)
            }
            // The tag records the page position on the root view.
            imageContainer.tag = position
            container.addView(imageContainer)
            return imageContainer
        }

        /**
         * Removes the page root and its cache entry; pageViews keeps its entry.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container).removeView(obj as View)
            this.cache.remove(position)
        }

        /**
         * Pauses every cached player except the one at position.
         */
        fun pauseOtherPlayers(position: Int) {
            for (entry in this.cache.entries) {
                if (entry.key != position) {
                    entry.value.pause()
                }
            }
        }

        /**
         * Copies the new list so later changes by the caller do not affect the adapter, then
         * redraws all pages.
         */
        fun updateItems(newList: List<Item>) {
            this.items = ArrayList(newList)
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Threshold for isScaleChanged, as a difference between width/height ratios.
         */
        const val MIN_SCALE_DIFF = 0.01f
        const val KEY_USE_ENTER_EXIT_ANIMATION = "use_enter_and_exit_animation"
        const val KEY_ITEM_LIST = "item_list"
        const val KEY_ALBUM = "album"
        const val KEY_POSITION_IN_ALBUM = "position_in_album"
        const val KEY_PREVIEW_ITEM = "preview_item"
        const val KEY_LEFT = "left"
        const val KEY_TOP = "top"
        const val KEY_HEIGHT = "height"
        const val KEY_WIDTH = "width"
        const val ANIMATION_DURATION = 350L
        const val SHORT_DURATION = 100L

        /**
         * Builds the fragment's arguments. When views are given, each view's screen position and
         * size is recorded at this moment under its key, and enter/exit animation is turned on.
         * The keys must match the string form of each item's c, since the fragment looks
         * rectangles up that way. Without views, all four maps are null and the preview only
         * fades.
         */
        fun newInstance(
            selectedItemList: List<Item>,
            album: Album?,
            position: Int = 0,
            previewItem: Item? = null,
            viewsMap: Map<String, View>? = null
        ): LocalMediaPreviewFragment {
            with(Bundle()) {
                putParcelableArrayList(KEY_ITEM_LIST, ArrayList(selectedItemList))
                putParcelable(KEY_ALBUM, album)
                putInt(KEY_POSITION_IN_ALBUM, position)
                putParcelable(KEY_PREVIEW_ITEM, previewItem)
                if (viewsMap != null) {
                    val leftMap = HashMap<String, Int>()
                    val topMap = HashMap<String, Int>()
                    val heightMap = HashMap<String, Int>()
                    val widthMap = HashMap<String, Int>()
                    viewsMap.iterator().forEach { entry ->
                        val loc = IntArray(2)
                        val key = entry.key
                        val view = entry.value
                        // Reads the view's position now, so the views must be laid out when this
                        // is called.
                        view.getLocationOnScreen(loc)
                        leftMap[key] = loc[0]
                        topMap[key] = loc[1]
                        heightMap[key] = view.height
                        widthMap[key] = view.width
                    }
                    putParcelable(KEY_LEFT, ParcelableMap(leftMap))
                    putParcelable(KEY_TOP, ParcelableMap(topMap))
                    putParcelable(KEY_HEIGHT, ParcelableMap(heightMap))
                    putParcelable(KEY_WIDTH, ParcelableMap(widthMap))
                    putBoolean(KEY_USE_ENTER_EXIT_ANIMATION, true)
                }
                val previewFragment = LocalMediaPreviewFragment()
                previewFragment.arguments = this
                return previewFragment
            }
        }
    }

}

/**
 * Pops the fragment when the final resize transition ends. The fragment is held weakly, so a
 * collected fragment just ends the chain.
 */
internal class PreviewTransitionListener(
    targetFragment: LocalMediaPreviewFragment
) : TransitionListenerAdapter() {

    private val localMediaPreviewFragmentRef = WeakReference(targetFragment)

    override fun onTransitionEnd(transition: Transition) {
        val fragment = localMediaPreviewFragmentRef.get() ?: return
        fragment.parentFragmentManager.popBackStackImmediate()
    }
}

/**
 * Posts the second dismissal stage when the first transition ends, using the background view's
 * handler; it does nothing if the fragment is gone.
 */
internal class PreviewTransitionRunListener(
    targetFragment: LocalMediaPreviewFragment,
    private val enterRunnable: Runnable
) : TransitionListenerAdapter() {

    private val localMediaPreviewFragmentRef = WeakReference(targetFragment)

    override fun onTransitionEnd(transition: Transition) {
        val fragment = localMediaPreviewFragmentRef.get() ?: return
        fragment.backgroundView.post(enterRunnable)
    }
}


/**
 * After a page image loads, compares height/width ratios of the source and the view. When the
 * source is relatively taller than the view (for example, 2000/1000 = 2.0 against 1920/1080 ≈
 * 1.78), it sets the minimum scale type. The view is held weakly, and a missing view or inner view
 * ends the callback.
 */
internal class ScaleOnLoadCallback(
    binding: ItemLocalMediaPreviewBinding
) : DefaultImageLoaderCallback() {

    private val bigImageViewRef = WeakReference(binding.iv)

    override fun onSuccess(file: File?) {
        val bigImageView = bigImageViewRef.get() ?: return
        val ssiv = bigImageView.ssiv ?: return
        val srcWidth = ssiv.sWidth
        val srcHeight = ssiv.sHeight
        val imageRatio = srcHeight.toFloat() / srcWidth
        // Integer division is avoided by making the width a float.
        val viewRatio = bigImageView.height / bigImageView.width.toFloat()
        if (viewRatio < imageRatio) {
            ssiv.setMinimumScaleType(2)
        }
    }
}
