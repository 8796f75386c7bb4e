/*
 * Shows a full-screen, swipeable viewer for a list of image URLs, or for one base64 image passed
 * through the static pendingBase64Data field. The companion builders record where each source
 * thumbnail sits on screen. On first layout, onCreate's listener places the current image over its
 * thumbnail and animates it out to full size. Closing by back press or by playExitAnimation either
 * fades out, runs the enter animators in reverse, or runs a two-stage TransitionManager sequence
 * that lays the image back over the thumbnail bounds and then crops it. The close paths read the
 * shared bounds, scale and offset fields, so updateLayoutForPage must refresh them for the current
 * page before any close animation starts.
 */
package com.gh.gamecenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.davemorrissey.labs.subscaleview.ImageSource
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipeline
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.SensorsEvent
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.DraggableBigImageView
import com.gh.common.view.Gh_RelativeLayout
import com.gh.gamecenter.databinding.ActivityViewimageBinding
import com.gh.gamecenter.entity.ImageInfoEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.FrescoImageViewFactory

import core.ThreadUtils
import settings.AppSettings
import app.utils.DensityUtils
import app.ui.ScreenUtils
import app.utils.ToastUtils2
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.tracking.NetworkUtils2
import app.tracking.SensorsBridge
import com.gh.common.util.PermissionHelper.checkStoragePermission
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.safelyGet
import app.tracking.setVisible

import java.util.Locale
import kotlin.math.roundToInt

class ImageViewerActivity : BaseActivity(), ViewPager.OnPageChangeListener {
	private lateinit var mBinding: ActivityViewimageBinding
	/**
	 * Assigned from mBinding in initView, which onCreate calls before anything reads these views.
	 */
	lateinit var mViewPager: ViewPager
	lateinit var mProgressHint: TextView
	lateinit var mIndicatorMask: View
	lateinit var mIndicatorTv: TextView
	lateinit var mBackgroundView: View
	lateinit var mSavePicBtn: View
	lateinit var mArticleDetailBtn: View

	// 动画相关
	private var imageLeft = 0
	/**
	 * Together with imageLeft, these hold the screen bounds of the current page's source
	 * thumbnail. updateTargetSize may widen or heighten them, and the close transition lays the
	 * image view out at exactly these bounds.
	 */
	private var imageTop = 0
	private var imageWidth = 0
	private var imageHeight = 0
	/**
	 * Thumbnail centre in screen pixels. screenCenterX/Y is the viewer image's own centre,
	 * measured once on first layout and reused for every later page.
	 */
	private var centerX = 0
	private var centerY = 0
	private var screenCenterX = 0f
	private var screenCenterY = 0f

	// 数据列表
	private var leftList: ArrayList<Int>? = null
	/**
	 * leftList, topList, heightList and widthList are parallel lists indexed by page position,
	 * filled by createFullIntent. They are null when no source views were passed.
	 */
	private var topList: ArrayList<Int>? = null
	private var heightList: ArrayList<Int>? = null
	private var widthList: ArrayList<Int>? = null
	private var heightRatio = 0f
	private var viewHeight = 0f
	private var viewWidth = 0f
	/**
	 * Thumbnail width divided by viewer width, e.g. 270 / 1080 = 0.25. targetScaleY copies it, so
	 * the image always scales uniformly.
	 */
	private var targetScaleX = 0f
	private var targetScaleY = 0f
	/**
	 * Offset from the viewer centre to the thumbnail centre, e.g. a thumbnail centre x of 200 with
	 * a screen centre of 540 gives -340.
	 */
	private var exitX = 0f
	private var exitY = 0f
	private var sensorsEvent: SensorsEvent? = null

	// Transition相关变量
	private var savedScale = 0f
	/**
	 * Set when the first close transition starts, so a repeated executeTransitionManager call
	 * returns early. The destroy observer resets it.
	 */
	private var isClosing = false
	private var fitScale = 1f // 原图宽高比
	private var currentScale = 1f // 缩略图宽高比

	// Adapter和数据
	private var pagerAdapter: ImagePagerAdapter? = null
	private var imageCacheManager: ImagePipeline? = null
	/**
	 * When true, imageUrls holds only the base64 string, and instantiateItem skips all URL
	 * rewriting.
	 */
	private var isBase64 = false
	var imageUrls: ArrayList<String>? = null
	/**
	 * Page positions the user has settled on. onPageScrolled puts the set into the result intent
	 * under VIEWED_IMAGE_KEY.
	 */
	private var viewedImages: HashSet<Int>? = null
	/**
	 * Keyed by the raw page URL. onPageScrolled reads it to show the original file size.
	 */
	var imageInfos: HashMap<String, ImageInfoEntity>? = null

	// 视图相关
	private var bigImageView: BigImageView? = null
	private var sceneRoot: ViewGroup? = null
	/**
	 * Page root views by position. instantiateItem stores them only when useEnterAndExitAnimation
	 * is set, and they serve as the transition scene roots. onDestroy clears the map.
	 */
	private val pageViews = SparseArray<ViewGroup>()

	// 状态相关
	private var currentUrl = ""
	private var currentItem = 0
	private var useEnterAndExitAnimation = false
	private var showSave = false
	private var saveText = ""
	var answerEntity: AnswerEntity? = null
	private var isFromImageContainerView = false
	/**
	 * Screen width, doubled on Wi-Fi, e.g. 1080 becomes 2160. instantiateItem uses it as the
	 * resize width for uncached thumbnails off Wi-Fi.
	 */
	private var preloadWidth = 0

	override fun getLayoutResId(): Int {
		return R.layout.activity_viewimage
	}

	/**
	 * Order matters: initView creates the collections that initData and the adapter use. initData
	 * may finish the activity. setupViews builds the pager. The layout listener waits for real
	 * view sizes before computing the enter geometry.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mBinding = ActivityViewimageBinding.bind(mContentView)
		// 初始化视图
		initView()

		// 初始化数据
		initData(savedInstanceState)
		// initData finishes the activity when there are no URLs, so view setup and the layout
		// listener are skipped.
		if (isFinishing) return

		// 设置视图
		setupViews()

		// 设置监听器
		addLayoutListener()

		ScreenUtils.setFullScreen(this)
	}

	private fun initView() {
		mViewPager = mBinding.imageDetailPage
		mProgressHint = mBinding.imageDetailProgress
		mIndicatorMask = mBinding.imageMask
		mIndicatorTv = mBinding.imageIndicatorTv
		mBackgroundView = mBinding.backgroundView
		mSavePicBtn = mBinding.btnSavePic
		mArticleDetailBtn = mBinding.btnArticleDetail
		viewedImages = HashSet()
		imageInfos = HashMap()
		imageCacheManager = Fresco.getImagePipeline()
	}

	/**
	 * The saved index is read first, but the URL-list path overwrites it with the "current" extra,
	 * so only the base64 path keeps the restored index.
	 */
	private fun initData(savedInstanceState: Bundle?) {
		currentItem = savedInstanceState?.getInt("currentItem", 0) ?: 0

		val bundle = intent.extras
		bundle?.let {
			if (it.getBoolean(BASE64_KEY)) {
				isBase64 = true
				imageUrls = ArrayList<String>().apply {
					// The caller must fill pendingBase64Data before starting the activity.
					// onDestroy clears it again.
					add(pendingBase64Data)
				}
			} else {
				imageUrls = it.getStringArrayList("urls") ?: ArrayList()
				currentItem = it.getInt("current", 0)
			}

			showSave = it.getBoolean(SHOW_SAVE_KEY)
			saveText = it.getString(SAVE_TEXT_KEY, "")
			sensorsEvent = it.getParcelable(SAVE_SENSORS_EVENT_KEY)
			useEnterAndExitAnimation = it.getBoolean(USE_ANIMATION_KEY)
			answerEntity = it.getParcelable(AnswerEntity::class.java.name)
			leftList = it.getIntegerArrayList(LEFT_KEY)
			topList = it.getIntegerArrayList(TOP_KEY)
			heightList = it.getIntegerArrayList(HEIGHT_KEY)
			widthList = it.getIntegerArrayList(WIDTH_KEY)
			isFromImageContainerView = it.getBoolean(FROM_CONTAINER_KEY)
		}

		// A null or empty list shows a toast and finishes. onCreate checks isFinishing straight
		// after this call.
		if (imageUrls.isNullOrEmpty()) {
			ToastUtils2.showToast("无法查看大图")
			finish()
		}
	}

	private fun setupViews() {
		mSavePicBtn.setVisible(!showSave)
		if (saveText.isNotEmpty()) {
			mBinding.btnSavePic.text = saveText
		}

		mArticleDetailBtn.setVisible(answerEntity == null)
		// The page indicator is hidden when there is exactly one image.
		mIndicatorMask.goneIf(imageUrls?.size == 1)
		// The indicator is 1-based, e.g. index 2 of 5 images shows "3/5".
		mIndicatorTv.text = String.format("%d/%d", currentItem + 1, imageUrls!!.size)

		// 预加载图片宽度
		val width = DensityUtils.getScreenWidth()
		preloadWidth = if (NetworkUtils2.isWifi(this)) width * 2 else width

		// 设置ViewPager
		pagerAdapter = ImagePagerAdapter()
		mViewPager.adapter = pagerAdapter
		mViewPager.currentItem = currentItem
		mViewPager.addOnPageChangeListener(this)

		// 设置点击监听器
		mProgressHint.setOnClickListener { showOriginImage() }
		mSavePicBtn.setOnClickListener { saveCurrentImage() }
		mArticleDetailBtn.setOnClickListener { openArticleDetail() }
	}

	/**
	 * instantiateItem tags each page root with its position, so findViewWithTag finds the visible
	 * page. That page is reloaded from the raw URL as a single source, with
	 * OriginImageLoadCallback attached.
	 */
	private fun showOriginImage() {
		val position = mViewPager.currentItem
		val pageView: View? = mViewPager.findViewWithTag(position)
		if (pageView != null) {
			val image = (pageView as RelativeLayout).findViewById<BigImageView>(R.id.viewimage_iv_show)
			image.showImage(Uri.parse(imageUrls!![position]))
			image.setImageLoaderCallback(OriginImageLoadCallback(position, this))
		}
	}

	/**
	 * The sensors event is reported before the storage permission check, whatever the check's
	 * outcome. The image is saved from the page that is current when the permission callback runs.
	 */
	private fun saveCurrentImage() {
		sensorsEvent?.let { SensorsBridge.reportSensorsEvent(it) }
		checkStoragePermission(this) {
			val pageView: View? = mViewPager.findViewWithTag(mViewPager.currentItem)
			pageView?.findViewById<BigImageView>(R.id.viewimage_iv_show)?.saveImageIntoGallery()
		}
	}

	private fun openArticleDetail() {
		// Prefers answerEntity.communityId and falls back to bbs.id, then "". The viewer finishes
		// once the detail screen is started.
		val communityId = if (!answerEntity?.communityId.isNullOrEmpty()) {
			answerEntity?.communityId ?: ""
		} else {
			answerEntity?.bbs?.id ?: ""
		}
		val communityName = answerEntity?.communityName ?: ""
		val community = CommunityEntity(communityId, communityName)
		val articleId = answerEntity?.id ?: ""
		startActivity(ArticleDetailActivity.createIntent(this, community, articleId, entrance, "", ""))
		finish()
	}

	private fun addLayoutListener() {
		// This one-shot listener removes itself on the first call. It computes the geometry for
		// currentItem only. With no position lists, every bound is 0.
		mViewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				mViewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)

				imageLeft = leftList?.safelyGet(currentItem) ?: 0
				imageTop = topList?.safelyGet(currentItem) ?: 0
				imageHeight = heightList?.safelyGet(currentItem) ?: 0
				imageWidth = widthList?.safelyGet(currentItem) ?: 0

				centerX = imageLeft + imageWidth / 2
				centerY = imageTop + imageHeight / 2
				heightRatio = imageHeight.toFloat() / imageWidth

				val viewLocation = IntArray(2)
				// bigImageView is still null if no page has been built yet. The location then
				// stays at 0,0 and both view sizes fall back to 0.
				bigImageView?.getLocationOnScreen(viewLocation)
				viewHeight = bigImageView?.height?.toFloat() ?: 0f
				viewWidth = bigImageView?.width?.toFloat() ?: 0f

				// When both widths are 0, 0/0 would give NaN, so the scale falls back to 1. A zero
				// view width with a nonzero thumbnail width gives Infinity, which the guard below
				// skips.
				targetScaleX = if (imageWidth == 0 && viewWidth == 0f) 1f else imageWidth / viewWidth
				targetScaleY = targetScaleX
				screenCenterX = viewLocation[0] + viewWidth / 2
				screenCenterY = viewLocation[1] + viewHeight / 2
				exitX = centerX - screenCenterX
				exitY = centerY - screenCenterY

				// Places the image over its thumbnail before the first frame, so
				// playEnterAnimation can animate it back to full screen.
				if (useEnterAndExitAnimation) {
					bigImageView?.translationX = exitX
					bigImageView?.translationY = exitY
					if (!targetScaleX.isNaN() && targetScaleX < Float.MAX_VALUE) {
						bigImageView?.scaleX = targetScaleX
						bigImageView?.scaleY = targetScaleY
					}
				}

				playEnterAnimation()
			}
		})
	}

	public override fun onDestroy() {
		super.onDestroy()
		// Drops the static base64 string so that no later viewer reuses it.
		if (isBase64) {
			imageUrls?.clear()
			pendingBase64Data = ""
		}
		pageViews.clear()
	}

	public override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// initData reads this back, but only the base64 path keeps it.
		outState.putInt("currentItem", mViewPager.currentItem)
	}

	/**
	 * Does nothing for an empty thumbnail URL. A "data:image/png;base64" URL is decoded from the
	 * text after the first comma on a ThreadUtils task, and the bitmap is set on ssiv on the UI
	 * thread. If decoding fails, the page stays blank. Any other URL goes through Fresco, showing
	 * the thumbnail first and then the origin image.
	 */
	fun loadImage(thumbUrl: String?, originUrl: String?, bigImageView: BigImageView) {
		if (TextUtils.isEmpty(thumbUrl)) return

		if (thumbUrl!!.startsWith("data:image/png;base64")) {
			ThreadUtils.postTask {
				val imageBytes = Base64.decode(thumbUrl.substringAfter(","), Base64.DEFAULT)
				val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
				if (decodedImage != null) {
					runOnUiThread { bigImageView.ssiv?.setImage(ImageSource.bitmap(decodedImage)) }
				}
			}
		} else {
			bigImageView.setImageViewFactory(FrescoImageViewFactory())
			bigImageView.setThumbnailScaleType(ImageView.ScaleType.FIT_CENTER)
			bigImageView.showImage(Uri.parse(thumbUrl), Uri.parse(originUrl))
		}
	}

	/**
	 * Setting x and y to 0 puts the view's edges at the parent's origin, which undoes the
	 * translation set in the layout listener. Scale animates from targetScale to 1, and the
	 * background fades in from 0. Without the animation flag, only the background fades. The
	 * indicator mask stays hidden during the 350 ms and is shown at the end unless there is a
	 * single image and no answerEntity.
	 */
	private fun playEnterAnimation() {
		val enterAnimSet = AnimatorSet()

		val moveX = ValueAnimator.ofFloat(bigImageView!!.x, 0f).apply {
			addUpdateListener { anim -> bigImageView?.x = anim.animatedValue as Float }
		}

		val moveY = ValueAnimator.ofFloat(bigImageView!!.y, 0f).apply {
			addUpdateListener { anim -> bigImageView?.y = anim.animatedValue as Float }
		}

		val scaleYAnim = ValueAnimator.ofFloat(targetScaleY, 1f).apply {
			addUpdateListener { anim ->
				val value = anim.animatedValue
				if (value is Float && !value.isNaN() && value < Float.MAX_VALUE) {
					bigImageView?.scaleY = value
				}
			}
		}

		val scaleXAnim = ValueAnimator.ofFloat(targetScaleX, 1f).apply {
			addUpdateListener { anim ->
				val value = anim.animatedValue
				if (value is Float && !value.isNaN() && value < Float.MAX_VALUE) {
					bigImageView?.scaleX = value
				}
			}
		}

		val bgAlphaAnim = ValueAnimator.ofFloat(0f, 1f).apply {
			addUpdateListener { anim -> mBackgroundView.alpha = anim.animatedValue as Float }
		}

		if (useEnterAndExitAnimation) {
			enterAnimSet.playTogether(moveX, moveY, scaleXAnim, scaleYAnim, bgAlphaAnim)
		} else {
			enterAnimSet.playTogether(bgAlphaAnim)
		}

		enterAnimSet.duration = ANIMATION_DURATION
		enterAnimSet.doOnStart { mIndicatorMask.visibility = View.GONE }
		enterAnimSet.doOnEnd {
			if (imageUrls?.size != 1 || answerEntity != null) {
				mIndicatorMask.visibility = View.VISIBLE
			}
		}
		enterAnimSet.start()
	}

	/**
	 * Picks one of three close paths. A plain fade runs when there is no animation data or
	 * isSaveText is true. A non-gif page gets the two-stage TransitionManager close. A gif page
	 * gets the enter animators in reverse. Each path finishes with no window animation.
	 */
	private fun playCloseAnimation(isSaveText: Boolean) {
		val closeAnimSet = AnimatorSet()

		val moveX = ValueAnimator.ofFloat(0f, exitX).apply {
			addUpdateListener { anim -> bigImageView?.x = anim.animatedValue as Float }
		}

		val moveY = ValueAnimator.ofFloat(0f, exitY).apply {
			addUpdateListener { anim -> bigImageView?.y = anim.animatedValue as Float }
		}

		val scaleYAnim = ValueAnimator.ofFloat(1f, targetScaleY).apply {
			addUpdateListener { anim ->
				val value = anim.animatedValue
				if (value is Float && !value.isNaN() && value < Float.MAX_VALUE) {
					bigImageView?.scaleY = value
				}
			}
		}

		val scaleXAnim = ValueAnimator.ofFloat(1f, targetScaleX).apply {
			addUpdateListener { anim ->
				val value = anim.animatedValue
				if (value is Float && !value.isNaN() && value < Float.MAX_VALUE) {
					bigImageView?.scaleX = value
				}
			}
		}

		val bgAlphaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
			addUpdateListener { anim -> mBackgroundView.alpha = anim.animatedValue as Float }
		}

		val indicatorAlphaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
			// Fades the whole ViewPager, so the pages disappear together with the background.
			addUpdateListener { anim -> mViewPager.alpha = anim.animatedValue as Float }
		}

		if (!useEnterAndExitAnimation || isSaveText) {
			closeAnimSet.playTogether(indicatorAlphaAnim, bgAlphaAnim)
			closeAnimSet.duration = ANIMATION_DURATION
			closeAnimSet.doOnStart { mIndicatorMask.visibility = View.GONE }
			closeAnimSet.doOnEnd {
				it.removeAllListeners()
				finish()
				overridePendingTransition(0, 0)
			}
			closeAnimSet.start()
		} else if (!currentUrl.contains(".gif") && !imageUrls!![mViewPager.currentItem].contains(".gif")) {
			executeTransitionManager()
		} else {
			closeAnimSet.playTogether(moveX, moveY, scaleXAnim, scaleYAnim, bgAlphaAnim)
			closeAnimSet.duration = ANIMATION_DURATION
			closeAnimSet.doOnStart { mIndicatorMask.visibility = View.GONE }
			closeAnimSet.doOnEnd {
				it.removeAllListeners()
				finish()
				overridePendingTransition(0, 0)
			}
			closeAnimSet.start()
		}
	}

	/**
	 * newLeft is the end scale (thumbnail width over view width). newTop and newBottom are end
	 * translations. With the default centre pivot and a view left of 0, scaling 1080 px to 0.25
	 * trims 405 px from each side, so imageLeft - 405 lands the scaled left edge on imageLeft.
	 * Vertically, the scaled 480 px height (1920 × 0.25) is centred over a 270 px thumbnail by
	 * sitting 105 px above imageTop. The pagePosition flag forces the fade-only path.
	 */
	fun playExitAnimation(image: DraggableBigImageView, scale: Float, pagePosition: Boolean) {
		val newLeft = imageWidth / viewWidth
		val newTop = imageLeft - viewWidth * (1 - newLeft) / 2
		val newBottom = imageTop - ((1 - newLeft) * viewHeight + (viewHeight * newLeft - imageHeight)) / 2

		val exitAnimSet = AnimatorSet()

		val scaleAnim = ValueAnimator.ofFloat(scale, newLeft).apply {
			addUpdateListener { anim ->
				val scaleValue = anim.animatedValue
				if (scaleValue is Float && !scaleValue.isNaN() && scaleValue < Float.MAX_VALUE) {
					image.scaleX = scaleValue
					image.scaleY = scaleValue
				}
			}
		}

		val translateX = ValueAnimator.ofFloat(image.x, newTop).apply {
			addUpdateListener { image.setTranslationX(it.animatedValue as Float) }
		}

		val translateY = ValueAnimator.ofFloat(image.y, newBottom).apply {
			addUpdateListener { valueAnimator: ValueAnimator -> image.setTranslationY(valueAnimator.animatedValue as Float) }
		}

		// Starts from the background's current alpha, which may already be reduced.
		val bgAlphaAnim = ValueAnimator.ofFloat(mBackgroundView.alpha, 0f).apply {
			addUpdateListener { mBackgroundView.alpha = it.animatedValue as Float }
		}

		val imgAlphaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
			addUpdateListener { image.setAlpha(it.animatedValue as Float) }
		}

		// The fade path is used when there is no animation data or pagePosition is true. A gif
		// reverses toward the thumbnail with animators. Everything else goes through the
		// transition sequence.
		if (!useEnterAndExitAnimation || pagePosition) {
			exitAnimSet.playTogether(bgAlphaAnim, imgAlphaAnim)
			exitAnimSet.doOnEnd {
				it.removeAllListeners()
				finish()
				overridePendingTransition(0, 0)
			}
			exitAnimSet.interpolator = DecelerateInterpolator()
			exitAnimSet.duration = ANIMATION_DURATION
			exitAnimSet.start()
		} else if (currentUrl.contains(".gif") || imageUrls!![mViewPager.currentItem].contains(".gif")) {
			exitAnimSet.playTogether(scaleAnim, translateX, translateY, bgAlphaAnim)
			exitAnimSet.doOnEnd {
				it.removeAllListeners()
				finish()
				overridePendingTransition(0, 0)
			}
			exitAnimSet.interpolator = DecelerateInterpolator()
			exitAnimSet.duration = ANIMATION_DURATION
			exitAnimSet.start()
		} else {
			executeTransitionManager()
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		// A nonzero offset means a swipe is in progress, so the original-size hint is hidden until
		// the pager settles.
		if (positionOffset != 0f) {
			mProgressHint.visibility = View.GONE
		} else {
			val url = imageUrls!![position]
			val imageInfo = imageInfos!![url]
			// The hint is shown only when the page has size info and the URL is in neither
			// Fresco's memory cache nor its disk cache, e.g. 3,145,728 bytes shows "查看原图(3.0M)".
			if (imageInfo?.fileSize != null
				&& !imageCacheManager!!.isInBitmapMemoryCache(UriUtil.parseUriOrNull(url))
				&& !imageCacheManager!!.isInDiskCacheSync(UriUtil.parseUriOrNull(url))
			) {
				val sizeText = String.format(Locale.CHINA, "%.1fM", imageInfo.fileSize!!.value.toFloat() / 1024f / 1024f)

				mProgressHint.visibility = View.VISIBLE
				mProgressHint.text = "查看原图($sizeText)"

				val params = mProgressHint.layoutParams
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT
				mProgressHint.layoutParams = params
			}
		}

		// Runs on every scroll callback, so the result intent stays current whenever the activity
		// finishes.
		viewedImages?.add(position)
		setResult(Activity.RESULT_OK, Intent().putExtra(VIEWED_IMAGE_KEY, viewedImages))
	}

	override fun onPageSelected(position: Int) {
		// 1-based, e.g. position 0 of 4 shows "1/4".
		mIndicatorTv.text = String.format("%d/%d", position + 1, imageUrls!!.size)
	}

	override fun onPageScrollStateChanged(state: Int) {
	}

	public override fun onBackPressed() {
		// super is not called. The geometry is refreshed for the visible page, and the close
		// animation finishes the activity when it ends.
		updateLayoutForPage(mViewPager.currentItem)
		playCloseAnimation(isPageOutOfRange)
	}

	/**
	 * Only acts when the position is inside all four bound lists. Otherwise the fields keep the
	 * values of the previous page. sceneRoot becomes null when the page is not in pageViews, and
	 * bigImageView then keeps its earlier view. The screen centre measured on first layout is
	 * reused.
	 */
	fun updateLayoutForPage(position: Int) {
		if (position < (leftList?.size ?: 0) && position < (topList?.size
				?: 0) && position < (heightList?.size
				?: 0) && position < (widthList?.size ?: 0)
		) {
			sceneRoot = pageViews[position]
			if (sceneRoot != null) {
				bigImageView = pageViews[position].findViewById(R.id.viewimage_iv_show)
			}

			imageLeft = leftList?.safelyGet(position) ?: 0
			imageTop = topList?.safelyGet(position) ?: 0
			imageHeight = heightList?.safelyGet(position) ?: 0
			imageWidth = widthList?.safelyGet(position) ?: 0

			updateTargetSize(position)

			centerX = imageLeft + imageWidth / 2
			centerY = imageTop + imageHeight / 2
			heightRatio = imageHeight.toFloat() / imageWidth
			targetScaleX = imageWidth / viewWidth
			targetScaleY = targetScaleX
			exitX = centerX - screenCenterX
			exitY = centerY - screenCenterY
		}
	}

	/**
	 * Returns without changes when there is no ssiv. fitScale is the decoded image's width/height
	 * and currentScale is the thumbnail's. If they differ by more than 0.01, the thumbnail bounds
	 * grow along one axis to match the image's ratio and stay centred. Example: a 300×300
	 * thumbnail of a 1600×900 image gives width round(300 × 1.778) = 533 and moves imageLeft left
	 * by (533 - 300) / 2 = 116.
	 */
	private fun updateTargetSize(position: Int) {
		val ssiv = bigImageView?.ssiv ?: return
		savedScale = ssiv.scale
		fitScale = ssiv.sWidth / ssiv.sHeight.toFloat()
		currentScale = imageWidth.toFloat() / imageHeight

		if (!isScaleChanged) return

		if (currentScale < fitScale) {
			imageWidth = (imageHeight * fitScale).fixed
			imageLeft -= (imageWidth - (widthList?.safelyGet(position)
				?: 0)) / 2
		} else {
			imageHeight = (imageWidth / fitScale).fixed
			// In the skip case the height still grows, but imageTop is not moved up.
			if (shouldSkipTransition) return
			imageTop -= (imageHeight - (heightList?.safelyGet(position)
				?: 0)) / 2
		}
	}

	// NaN 时取 0，否则四舍五入
	private val Float.fixed: Int
		get() = if (!isNaN()) roundToInt() else 0

	/**
	 * Chains two stages. The first posted runnable lays the image over the thumbnail bounds. When
	 * the image ratio differs, its end posts the crop stage; otherwise it finishes. With no
	 * sceneRoot, nothing is posted. The observer removes pending runnables and ends running
	 * transitions when the activity is destroyed.
	 */
	private fun executeTransitionManager() {
		if (isClosing) return

		val setInnerTargetWidth = Runnable { executeResizeTransition() }
		val setInnerTargetHeight = Runnable { executeTransition(setInnerTargetWidth) }

		sceneRoot?.post(setInnerTargetHeight)

		lifecycle.addObserver(object : LifecycleEventObserver {
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				if (event == Lifecycle.Event.ON_DESTROY) {
					lifecycle.removeObserver(this)
					isClosing = false
					sceneRoot?.removeCallbacks(setInnerTargetHeight)
					if (isScaleChanged) {
						sceneRoot?.removeCallbacks(setInnerTargetWidth)
					}
					TransitionManager.endTransitions(sceneRoot!!)
				}
			}
		})
	}

	// 先把图片移回缩略图位置，再按缩略图比例裁剪
	private fun executeTransition(setInnerTargetWidth: Runnable) {
		// beginDelayedTransition must run before the scale, translation and layout changes below,
		// so the framework captures the start state and animates toward these values on the next
		// layout. BoundsTransition refits the image inside the changing bounds on each frame,
		// while the background fades over the same 350 ms.
		val root = sceneRoot!!
		val transition = TransitionSet()
		transition.addTransition(androidx.transition.ChangeBounds())
		transition.addTransition(androidx.transition.ChangeTransform())
		transition.addTransition(BoundsTransition())
		transition.setDuration(ANIMATION_DURATION)
		transition.setInterpolator(DecelerateInterpolator())
		transition.addListener(object : TransitionListenerAdapter() {
			override fun onTransitionStart(transition: Transition) {
				isClosing = true
			}

			override fun onTransitionEnd(transition: Transition) {
				transition.removeListener(this)
				// With differing ratios, the crop stage runs next and finishes the activity
				// itself.
				if (isScaleChanged) {
					sceneRoot?.post(setInnerTargetWidth)
				} else {
					finish()
					overridePendingTransition(0, 0)
				}
			}
		})
		TransitionManager.beginDelayedTransition(root, transition)
		mBackgroundView.animate().setDuration(ANIMATION_DURATION).alpha(0f).start()

		bigImageView?.let {
			it.scaleX = 1f
			it.scaleY = 1f
			it.translationX = 0f
			it.translationY = 0f
		}

		val ssiv = bigImageView?.ssiv ?: return
		val params = ssiv.layoutParams
		params.width = imageWidth
		params.height = imageHeight
		if (params is ViewGroup.MarginLayoutParams) {
			params.leftMargin = imageLeft
			params.topMargin = imageTop
		}
		ssiv.layoutParams = params
	}

	/**
	 * Second stage, 100 ms. It shrinks only the widened width or heightened height back to the
	 * thumbnail's recorded size, and resets the matching margin, so the image ends cropped to the
	 * thumbnail's frame. SizeTransition is left out in the skip case. The activity finishes when
	 * the transition ends.
	 */
	private fun executeResizeTransition() {
		val root = sceneRoot!!
		val transition = TransitionSet()
		transition.addTransition(androidx.transition.ChangeBounds())
		transition.addTransition(androidx.transition.ChangeTransform())
		if (!shouldSkipTransition) {
			transition.addTransition(SizeTransition())
		}
		transition.setDuration(TRANSITION_DURATION)
		transition.setInterpolator(DecelerateInterpolator())
		transition.addListener(object : TransitionListenerAdapter() {
			override fun onTransitionEnd(transition: Transition) {
				transition.removeListener(this)
				finish()
				overridePendingTransition(0, 0)
			}
		})
		TransitionManager.beginDelayedTransition(root, transition)

		val ssiv = bigImageView?.ssiv ?: return
		val params = ssiv.layoutParams
		if (currentScale < fitScale) {
			params.width = widthList?.safelyGet(mViewPager.currentItem) ?: 0
		} else {
			params.height = heightList?.safelyGet(mViewPager.currentItem) ?: 0
		}
		if (params is ViewGroup.MarginLayoutParams) {
			if (currentScale < fitScale) {
				params.leftMargin = leftList?.safelyGet(mViewPager.currentItem) ?: 0
			} else {
				params.topMargin = topList?.safelyGet(mViewPager.currentItem) ?: 0
			}
		}
		ssiv.layoutParams = params
	}

	private val isScaleChanged: Boolean
		get() = Math.abs(fitScale - currentScale) > SCALE_EPSILON

	val isPageOutOfRange: Boolean
		get() {
			// Without a left list the size is 0, so any page counts as out of range. A thumbnail
			// at exactly x = 0 or y = 0 also counts, and callers then pick the fade-only close.
			val isOutOfRange = mViewPager.currentItem >= leftList?.size ?: 0
			return isOutOfRange || imageLeft == 0 || imageTop == 0
		}

	private val shouldSkipTransition: Boolean
		get() = fitScale < currentScale && isFromImageContainerView && pagerAdapter?.count == 1

	/**
	 * Appends the OSS info suffix from settings, or the default one, to the raw URL. The request
	 * runs on the IO scheduler and the handler is called on the main thread.
	 */
	fun requestImageInfo(position: Int, pagePosition: Int) {
		val url = imageUrls!![position]
		val suffix = AppSettings.getSettings()?.image?.oss?.info
			?: "?x-oss-process=image/info"

		RetrofitManager.getInstance().api
			.getImageInfo(url + suffix)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(ImageInfoResponseHandler(pagePosition, this@ImageViewerActivity, url, position))
	}

	inner class ImagePagerAdapter : PagerAdapter() {
		@SuppressLint("MissingPermission")
		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val url = imageUrls!![position]
			// Thumbnails go through ImageUtils.buildResizedUrl. The origin URL gets the settings
			// suffix only for "ghzs" URLs without "x-oss-process", and an empty suffix when
			// settings are missing.
			var thumbUrl = if (!isBase64) ImageUtils.buildResizedUrl(url, null, null, true) else url
			var originUrl: String? =
				if (!isBase64 && url.contains("ghzs") && !url.contains("x-oss-process")) {
					url + (AppSettings.getSettings()?.image?.oss?.original ?: "")
				} else {
					url
				}

			// The cache check uses the thumbnail URL. parseUriOrNull may give null, and then the
			// disk check is skipped.
			val cacheKey = UriUtil.parseUriOrNull(thumbUrl)
			val isInMemoryCache = imageCacheManager!!.isInBitmapMemoryCache(cacheKey)
			val isInDiskCache = cacheKey != null && imageCacheManager!!.isInDiskCacheSync(cacheKey)

			val contentView = View.inflate(container.context, R.layout.viewimage_normal_item, null) as Gh_RelativeLayout
			val imageView = contentView.findViewById<View>(R.id.viewimage_iv_show) as DraggableBigImageView

			// Only pages built while animation is enabled can later become transition scene roots.
			if (useEnterAndExitAnimation) {
				pageViews.put(position, contentView)
			}

			if (bigImageView == null) {
				bigImageView = imageView
			}

			imageView.setDragListener(ImageViewerDragListener(this@ImageViewerActivity, imageView))

			// 非 Wi-Fi 且未缓存时加载缩略图
			if (!isInMemoryCache && !isInDiskCache && !NetworkUtils2.isWifi(this@ImageViewerActivity) && !thumbUrl.contains(".gif")) {
				originUrl = ImageUtils.buildResizedUrl(thumbUrl, preloadWidth, null, true)
				thumbUrl = originUrl ?: ""
			}

			currentUrl = originUrl ?: ""
			imageView.setImageLoaderCallback(
				ImageViewerLoadCallback(
					originUrl,
					this@ImageViewerActivity,
					position,
					imageView,
					url,
					thumbUrl
				)
			)
			loadImage(thumbUrl, originUrl, imageView)
			imageView.setOnLongClickListener { v -> showSaveDialog(imageView, this@ImageViewerActivity, originUrl, v) }
			// showOriginImage and saveCurrentImage look up the page by this tag.
			contentView.tag = position
			container.addView(contentView)
			return contentView
		}

		override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
			container.removeView(obj as View)
		}

		override fun getCount(): Int {
			return imageUrls?.size ?: 0
		}

		override fun isViewFromObject(view: View, obj: Any): Boolean {
			// Each page object is its root view, as returned by instantiateItem.
			return view === obj
		}

		private fun showSaveDialog(imageView: DraggableBigImageView, context: ImageViewerActivity, imageUrl: String?, view: View): Boolean {
			// Returns true so the long press is consumed. While dragging, no dialog is shown.
			if (imageView.isDragging) return true

			val dialog = Dialog(context)
			val layout = LinearLayout(context)
			layout.orientation = LinearLayout.VERTICAL
			layout.setBackgroundColor(Color.WHITE)

			val saveButton = TextView(context).apply {
				setPadding(DensityUtils.dip2px(context, 20f), DensityUtils.dip2px(context, 12f), 0, DensityUtils.dip2px(context, 12f))
				setText(R.string.save_pic)
				textSize = 17f
				setTextColor(ContextCompat.getColor(context.applicationContext, R.color.title))
				setBackgroundResource(R.drawable.textview_white_style)
				// The dialog's single button is 90% of the screen width, e.g. 972 px on a 1080 px
				// screen.
				val width = context.resources.displayMetrics.widthPixels * 9 / 10
				layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
			}

			layout.addView(saveButton)

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
			dialog.setContentView(layout)

			if (!context.isFinishing) {
				dialog.show()
			}

			saveButton.setOnClickListener { v -> saveImage(context, dialog, imageView, imageUrl, v) }
			return true
		}

		private fun saveImage(context: ImageViewerActivity, dialog: Dialog, imageView: DraggableBigImageView, imageUrl: String?, v: View) {
			checkStoragePermission(context) {
				imageView.saveImageIntoGallery()
			}
			// The dialog closes at once, without waiting for the permission result.
			dialog.cancel()
		}
	}

	/**
	 * Captures the width and height of every target view. The animator runs between the widths or
	 * the heights, following the same branch as executeResizeTransition, but its value is not
	 * read. It only drives a per-frame refit of the image.
	 */
	private inner class SizeTransition : Transition() {
		override fun captureStartValues(transitionValues: TransitionValues) {
			captureSize(transitionValues)
		}

		override fun captureEndValues(transitionValues: TransitionValues) {
			captureSize(transitionValues)
		}

		override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
			val startWidth = startValues?.values?.get("width") as Int? ?: 0
			val endWidth = endValues?.values?.get("width") as Int? ?: 0
			val startHeight = startValues?.values?.get("height") as Int? ?: 0
			val endHeight = endValues?.values?.get("height") as Int? ?: 0

			val animator = ObjectAnimator.ofFloat(
				if (currentScale < fitScale) startWidth.toFloat() else startHeight.toFloat(),
				if (currentScale < fitScale) endWidth.toFloat() else endHeight.toFloat()
			)
			animator.addUpdateListener { this.updateSceneRoot(sceneRoot, it) }
			return animator
		}

		fun captureSize(transitionValues: TransitionValues) {
			transitionValues.values["width"] = transitionValues.view.width
			transitionValues.values["height"] = transitionValues.view.height
		}

		private fun updateSceneRoot(sceneRoot: ViewGroup, it: ValueAnimator) {
			val image = sceneRoot.findViewById<BigImageView>(R.id.viewimage_iv_show)
			val ssiv = image?.ssiv ?: return
			// Pins the maximum scale to the current scale before resetting, so the reset cannot
			// zoom the image in.
			ssiv.setMaxScale(ssiv.scale)
			ssiv.setMinimumScaleType(2)
			ssiv.resetScaleAndCenter()
		}
	}

	/**
	 * On each frame, keeps the source image at its minimum scale, centred on its midpoint, while
	 * its bounds move toward the thumbnail.
	 */
	private inner class BoundsTransition : Transition() {
		override fun captureStartValues(transitionValues: TransitionValues) {
			captureSize(transitionValues)
		}

		override fun captureEndValues(transitionValues: TransitionValues) {
			captureSize(transitionValues)
		}

		override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
			val startHeight = startValues?.values?.get("height") as Int? ?: 0
			val endHeight = endValues?.values?.get("height") as Int? ?: 0

			val animator = ObjectAnimator.ofFloat(startHeight.toFloat(), endHeight.toFloat())
			animator.addUpdateListener { this.updateSceneRoot(sceneRoot, it) }
			return animator
		}

		fun captureSize(transitionValues: TransitionValues) {
			transitionValues.values["width"] = transitionValues.view.width
			transitionValues.values["height"] = transitionValues.view.height
		}

		private fun updateSceneRoot(sceneRoot: ViewGroup, it: ValueAnimator) {
			val image = sceneRoot.findViewById<BigImageView>(R.id.viewimage_iv_show)
			val ssiv = image?.ssiv ?: return
			// The centre point is in source-image coordinates, e.g. (800, 450) for a 1600×900
			// image.
			ssiv.setScaleAndCenter(ssiv.minScale, PointF(ssiv.sWidth / 2f, ssiv.sHeight / 2f))
		}
	}

	companion object {
		const val REQUEST_CODE = 921

		/**
		 * Result extra carrying the set of viewed page positions.
		 */
		const val VIEWED_IMAGE_KEY = "viewed_image"
		const val SCALE_EPSILON = 0.01f
		const val BASE64_KEY = "base64"
		const val SHOW_SAVE_KEY = "showSave"
		const val SAVE_TEXT_KEY = "saveText"
		const val USE_ANIMATION_KEY = "use_enter_and_exit_animation"
		const val FROM_CONTAINER_KEY = "is_from_image_container_view"
		const val SAVE_SENSORS_EVENT_KEY = "save_sensors_event"
		const val LEFT_KEY = "left"
		const val TOP_KEY = "top"
		const val HEIGHT_KEY = "height"
		const val WIDTH_KEY = "width"
		const val ANIMATION_DURATION = 350L
		const val TRANSITION_DURATION = 100L

		// base64 图片字符串
		@JvmField
		var pendingBase64Data = ""

		/**
		 * @param base64     是否展示 pendingBase64Data 中的 base64 图片.
		 */
		@JvmStatic
		fun createBase64Intent(context: Context?, base64: Boolean): Intent {
			// Sets only the flag. The image data itself travels through pendingBase64Data.
			val intent = Intent(context, ImageViewerActivity::class.java)
			intent.putExtra(BASE64_KEY, base64)
			return intent
		}

		@JvmStatic
		fun createIntent(
			context: Context,
			urls: ArrayList<String>,
			pos: Int = 0,
			entrance: String?
		): Intent {
			// No source views are passed, so no enter or exit animation runs.
			return createFullIntent(context, urls, pos, null, entrance, false)
		}

		@JvmStatic
		fun createIntentWithAnimation(
			context: Context,
			urls: ArrayList<String>,
			pos: Int = 0,
			imageViews: List<View>? = null,
			answerEntity: AnswerEntity? = null,
			entrance: String?,
			isFromImageContainerView: Boolean = false
		): Intent {
			return createFullIntent(context, urls, pos, imageViews, entrance, false, answerEntity, isFromImageContainerView)
		}

		/**
		 * @param context     上下文对象.
		 * @param urls        所有图片的url列表.
		 * @param pos         当前应显示第几张图片.
		 * @param imageViews  需要共享动画的imageView列表.
		 * @param entrance    进入大图的页面名称.
		 */
		@JvmStatic
		fun createIntentFromViews(
			context: Context,
			urls: ArrayList<String>,
			pos: Int = 0,
			imageViews: List<View>? = null,
			entrance: String?
		): Intent {
			return createFullIntent(context, urls, pos, imageViews, entrance, false)
		}

		/**
		 * @param context          上下文对象.
		 * @param imageUrls        所有图片的url列表.
		 * @param currentIndex     当前应显示第几张图片.
		 * @param imageViews       需要共享动画的imageView列表.
		 * @param entrance         进入大图的页面名称.
		 * @param showSave         是否显示保存按钮.
		 * @param answerEntity     答案实体.
		 * @param fromImageContainerView   是否来自图片容器
		 * @param saveText         保存按钮显示的文字.
		 * @param sensorsEvent     保存时统计.
		 */
		@JvmStatic
		fun createFullIntent(
			context: Context,
			imageUrls: ArrayList<String>,
			currentIndex: Int = 0,
			imageViews: List<View>? = null,
			entrance: String?,
			showSave: Boolean,
			answerEntity: AnswerEntity? = null,
			fromImageContainerView: Boolean = false,
			saveText: String? = null,
			sensorsEvent: SensorsEvent? = null
		): Intent {
			// When views are given, each view's on-screen location and size is recorded in list
			// order, so index i is matched to URL i. Any non-null list, even an empty one, sets
			// the animation flag. When the context is an Activity, its pending window transition
			// is cleared already while the intent is being built.
			val intent = Intent(context, ImageViewerActivity::class.java)
			intent.putExtra("urls", imageUrls)
			intent.putExtra("current", currentIndex)
			intent.putExtra(SHOW_SAVE_KEY, showSave)
			intent.putExtra(AnswerEntity::class.java.name, answerEntity)
			intent.putExtra("entrance", entrance)
			intent.putExtra(FROM_CONTAINER_KEY, fromImageContainerView)

			saveText?.let {
				intent.putExtra(SAVE_TEXT_KEY, it)
			}

			sensorsEvent?.let {
				intent.putExtra(SAVE_SENSORS_EVENT_KEY, it)
			}

			if (imageViews != null) {
				val leftList = ArrayList<Int>()
				val topList = ArrayList<Int>()
				val heightList = ArrayList<Int>()
				val widthList = ArrayList<Int>()

				for (imageView in imageViews) {
					val location = IntArray(2)
					imageView.getLocationOnScreen(location)
					leftList.add(location[0])
					topList.add(location[1])
					heightList.add(imageView.height)
					widthList.add(imageView.width)
				}

				intent.putExtra(LEFT_KEY, leftList)
				intent.putExtra(TOP_KEY, topList)
				intent.putExtra(HEIGHT_KEY, heightList)
				intent.putExtra(WIDTH_KEY, widthList)
				intent.putExtra(USE_ANIMATION_KEY, true)
			}

			if (context is Activity) {
				context.overridePendingTransition(0, 0)
			}
			return intent
		}

		/**
		 * @param context           上下文对象.
		 * @param url               当前图片的url.
		 * @param showSave          是否显示保存按钮.
		 * @param saveText          保存按钮显示的文字.
		 * @param entrance          进入大图的页面名称.
		 * @param sensorsEvent      保存时统计.
		 */
		@JvmStatic
		fun createUrlIntent(
			context: Context,
			url: String,
			showSave: Boolean,
			saveText: String? = null,
			entrance: String? = null,
			sensorsEvent: SensorsEvent? = null
		): Intent {
			// Wraps a single URL with no source views, so the viewer opens and closes with fades
			// only.
			return createFullIntent(
				context = context,
				imageUrls = arrayListOf(url),
				currentIndex = 0,
				imageViews = null,
				entrance = entrance,
				showSave = showSave,
				answerEntity = null,
				fromImageContainerView = false,
				saveText = saveText,
				sensorsEvent = sensorsEvent
			)
		}
	}
}
