/*
 * Shows a full-screen dialog with one tappable welcome image and logs show, click and close
 * events. `newInstance` packs the entity and page location into the arguments, logs the show
 * event, queues an exposure event and sets the animation flags; `onCreate` reads the arguments
 * back. `onCreateView` loads the image and hides the floating window. Once the image has loaded,
 * it picks which close button to show and, if animated, grows the dialog in. Closing either
 * dismisses at once or first runs a shrink animation toward the screen's right edge, which then
 * dismisses.
 */
package app.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import app.analytics.GameRouter
import helper.AnalyticsTracker
import app.bridge2.FloatingWindowManager
import app.exposure.ExposureEventSplitter
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import app.fragment.tabs.BaseDialogFragment
import com.therouter.TheRouter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.utils.DensityUtils
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.DialogWelcomeCustomBinding
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenrovio.assistant.HaloApp

class CustomWelcomeDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in `onCreateView`; the click handlers and animation code all read it, so they must
     * not run before the view is created.
     */
    private lateinit var mBinding: DialogWelcomeCustomBinding

    /**
     * Both are read from the arguments in `onCreate` and stay null if the arguments lack them, so
     * every use goes through safe calls with "" or -1 fallbacks.
     */
    private var welcomeEntity: WelcomeDialogEntity? = null
    private var pageLocation: PageLocation? = null
    /**
     * Set only by `newInstance` and not stored in the arguments, so a fragment rebuilt from its
     * arguments alone keeps the default false.
     */
    private var showAnimated = false
    /**
     * Picks the closing path: true runs the listener and the shrink animation, false dismisses
     * directly. `onCloseButtonClick` can clear it.
     */
    private var closeOnBack = false
    /**
     * Supplies the page's visibility state and the window Y used as the shrink target; it may be
     * null.
     */
    private var callback: CustomPageFragment? = null

    private var dismissListener: (() -> Unit)? = null

    /**
     * Caches the entity id and text in the app cache, logs and tracks the click, opens the
     * entity's link with a click exposure event, then dismisses even when the entity is null.
     */
    private fun onEntityClick(view: View) {
        HaloApp.putCache("welcome_dialog_id", welcomeEntity?.id)
        HaloApp.putCache("welcome_dialog_link_title", welcomeEntity?.text)
        AnalyticsTracker.logWelcomeDialogEvent("click", welcomeEntity?.id, welcomeEntity?.id, welcomeEntity?.type, welcomeEntity?.text)
        SensorsBridge.trackCustomPageDialogClick("弹窗", "跳转", "自定义页面", pageLocation?.bottomTabValue ?: "", pageLocation?.severalTabPageIdValue ?: "",
            pageLocation?.severalTabPageNameValue ?: "", pageLocation?.tabPositionValue ?: -1, pageLocation?.tabContentValue ?: "", pageLocation?.pageIdValue ?: "",
            pageLocation?.pageNameValue ?: "", welcomeEntity?.link ?: "", welcomeEntity?.type ?: "", welcomeEntity?.text ?: "")

        val event = ExposureEvent.createEventWithSourceConcat(
            null, welcomeEntity?.traceEvent?.source ?: emptyList(), listOf(ExposureSource("弹窗")),
            ExposureEventSplitter.instance.split(welcomeEntity?.traceEvent), ExposureAction.CLICK
        )
        // Elvis binds tighter than `!=`, so a null type becomes "" and is queued. Only type "game"
        // skips the queue, though it still receives the event through `openLink`.
        if (welcomeEntity?.type ?: "" != "game") {
            ExposureManager.instance.enqueue(event)
        }
        welcomeEntity?.let {
            GameRouter.openLink(requireContext(), it, "(启动弹窗)", "", event)

            // The floating-window click report is sent only for dialogs that animated in.
            if (showAnimated) {
                TheRouter.get(FloatingWindowManager::class.java)?.apply {
                    reportFloatingEvent("点击弹窗跳转页面", welcomeEntity?.floatingWindowId ?: "", "首页", "", "",
                        welcomeEntity?.link ?: "", welcomeEntity?.type ?: "", welcomeEntity?.text ?: "")
                }
            }
        }

        dismissAllowingStateLoss()
    }

    private fun onCloseButtonClick(view: View) {
        val floatWindowManager = TheRouter.get(FloatingWindowManager::class.java)
        // With no callback the comparison is null == false, which is false, so the floating window
        // is restored. Only a callback that reports itself not visible skips the restore and
        // forces a direct dismiss.
        if (callback?.isVisibleState() == false) {
            // 当前页面非可见状态，不再恢复当前页面的浮窗
            closeOnBack = false
        } else {
            floatWindowManager?.restoreFloatingWindow(requireActivity())
        }
        if (closeOnBack) {
            dismissWithListener()
        } else {
            dismissAllowingStateLoss()
        }
        // Tracking runs after the dismiss call and reads the entity and location fields, not the
        // view.
        SensorsBridge.trackCustomPageDialogClick("弹窗", "关闭", "自定义页面", pageLocation?.bottomTabValue ?: "", pageLocation?.severalTabPageIdValue ?: "",
            pageLocation?.severalTabPageNameValue ?: "", pageLocation?.tabPositionValue ?: -1, pageLocation?.tabContentValue ?: "", pageLocation?.pageIdValue ?: "",
            pageLocation?.pageNameValue ?: "", welcomeEntity?.link ?: "", welcomeEntity?.type ?: "", welcomeEntity?.text ?: "")
    }

    /**
     * Forwards to the backup close button, so both close buttons share one handler.
     */
    private fun onConfirmClick(view: View) {
        mBinding.closeBackupButton.performClick()
    }

    /**
     * The dim follows half the scale value: a scale of 1 gives 0.5, the same dim as a non-animated
     * dialog. When closing, the container is hidden once the scale falls below 0.05.
     */
    private fun onAnimationUpdate(isOpening: Boolean, valueAnimator: ValueAnimator) {
        dialog?.window?.setDimAmount((valueAnimator.animatedValue as Float) / 2)
        if (isOpening || (valueAnimator.animatedValue as Float) >= 0.05f) {
            mBinding.container.visibility = View.VISIBLE
        } else {
            mBinding.container.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun animateDialog(isOpening: Boolean) {
        val screenHeight = DensityUtils.getScreenHeight().toFloat()
        val statusBarHeight = DensityUtils.getStatusBarHeight(requireActivity()).toFloat()
        val navHeight = DensityUtils.getNavigationBarHeight(requireContext()).toFloat()
        val containerWidth = mBinding.container.width.toFloat()
        val coverWidth = containerWidth
        // Cover height is the container width over the image aspect ratio, plus 54dp for the area
        // below the image.
        val coverHeight = containerWidth / mBinding.openingCover.getAspectRatio() + 54f.dpToPxFloat()
        val location = IntArray(2).apply { mBinding.container.getLocationOnScreen(this) }
        val locationX = location[0].toFloat()

        // 弹窗收起时缩小到的比例及对应的位移
        val targetWidth = 1 / 300f
        // Scaling about the centre moves the left edge in by `coverWidth*(1-t)/2`, so that is
        // subtracted to land the shrunken view near widthPixels minus 40dp. Example: 1080 − 120 −
        // 60 − 960·(299/300)/2 ≈ 421.6 px.
        val cellsContainerX = (resources.displayMetrics.widthPixels.toFloat() - 40f.dpToPxFloat()) - locationX -
                (coverWidth * (1 - targetWidth) / 2)
        // Algebraically this reduces to `windowY − (statusBar − coverHeight)/2 −
        // coverHeight*(1−t)/2`, because the navigation-bar terms cancel. Without a callback,
        // windowY is 0.
        val cellsContainerY = (statusBarHeight - (statusBarHeight - (callback?.getBindingWindowY() ?: 0))) -
                ((statusBarHeight - coverHeight) / 2 + navHeight) -
                (coverHeight * (1 - targetWidth) / 2) + navHeight

        // When opening, translation runs from the collapsed offset to 0 and scale from 1/300 to 1;
        // closing reverses both. The `startScale*` values are actually the translation end points.
        val translateX = if (isOpening) cellsContainerX else 0f
        val translateY = if (isOpening) cellsContainerY else 0f
        val startX = if (isOpening) targetWidth else 1f
        val endX = if (isOpening) 1f else targetWidth
        val startScaleX = if (isOpening) 0f else cellsContainerX
        val startScaleY = if (isOpening) 0f else cellsContainerY

        // The opening translation curves have control points above 1, so the motion overshoots
        // before settling. The closing curves dip below 0, so the view pulls back before moving
        // away.
        val cubicBezier1 = PathInterpolator(0.4f, 1.6f, 0.4f, 1.24f)
        val cubicBezier2 = PathInterpolator(0.4f, 1.8f, 0.4f, 1.24f)
        val cubicBezier3 = PathInterpolator(0.6f, -0.24f, 0.6f, -0.6f)
        val cubicBezier4 = PathInterpolator(0.6f, -0.24f, 0.6f, -0.2f)
        val cubicBezier5 = PathInterpolator(0.61f, 1f, 0.88f, 1f)
        val cubicBezier6 = PathInterpolator(0.12f, 0f, 0.39f, 0f)

        val animator = ObjectAnimator.ofFloat(mBinding.container, "translationX", translateX, startScaleX).apply {
            interpolator = if (isOpening) cubicBezier1 else cubicBezier3
        }

        val animator2 = ObjectAnimator.ofFloat(mBinding.container, "translationY", translateY, startScaleY).apply {
            interpolator = if (isOpening) cubicBezier2 else cubicBezier4
        }

        val animator3 = ObjectAnimator.ofFloat(mBinding.container, "scaleX", startX, endX).apply {
            // The update listener sits on the scale animator, so the dim and visibility follow the
            // scale value.
            addUpdateListener { onAnimationUpdate(isOpening, it) }
        }

        val animator4 = ObjectAnimator.ofFloat(mBinding.container, "scaleY", startX, endX)

        // `AnimatorSet.setInterpolator` applies to its children, so the scale pair uses curve 5 or
        // 6. The translation set sets none, so its animators keep their own curves.
        val animatorSet = AnimatorSet().apply {
            playTogether(animator3, animator4)
            interpolator = if (isOpening) cubicBezier5 else cubicBezier6
        }

        mBinding.root.pivotX = mBinding.root.width / 2f
        mBinding.root.pivotY = mBinding.root.height / 2f

        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        val animatorSet3 = AnimatorSet().apply {
            playTogether(animator, animator2)
        }

        // Setting the duration on the outer set gives every child animation the same 800 ms.
        val animatorSet2 = AnimatorSet().apply {
            playTogether(animatorSet, animatorSet3)
        }

        // Only the closing run dismisses. Clicks are turned back on after either run.
        animatorSet2.doOnEnd {
            if (!isOpening) {
                dismissAllowingStateLoss()
            }
            mBinding.container.isClickable = true
            mBinding.openingCover.isClickable = true
            mBinding.closeButton.isClickable = true
        }
        // Clicks are off while the animation plays, so a tap cannot start a second click, close or
        // animation mid-run.
        animatorSet2.doOnStart {
            mBinding.container.isClickable = false
            mBinding.openingCover.isClickable = false
            mBinding.closeButton.isClickable = false
        }

        animatorSet2.duration = 800L
        animatorSet2.start()
    }

    /**
     * Below Lollipop nothing animates. `newInstance` also keeps both animation flags false there,
     * so no path waits on an animation that never runs.
     */
    private fun startAnimation(isOpening: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateDialog(isOpening)
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Any Throwable from the base dismissal is discarded, so callers never see a failed dismissal.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignored: Throwable) {

        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Builds a full-screen, untitled, transparent dialog. Its dim starts at 0 when animated
     * because `onAnimationUpdate` raises it; otherwise it is fixed at 0.5.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return Dialog(requireActivity()).apply {
            window?.setBackgroundDrawable(ColorDrawable(0))
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            if (showAnimated) {
                window?.setDimAmount(0f)
            } else {
                window?.setDimAmount(0.5f)
            }
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        welcomeEntity = arguments?.getParcelable(KEY_WELCOME_DIALOG)
        pageLocation = arguments?.getParcelable(PageLocation::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogWelcomeCustomBinding.inflate(inflater, container, false)
        mBinding.openingCover.setOnClickListener(::onEntityClick)
        mBinding.openingCover.setFixedWidth(300)
        // The post waits for layout, so `measuredHeight` is real. Example: on a 2000 px screen, a
        // 1700 px image exceeds 1600, so the backup close button is shown instead of the normal
        // one. The listener then removes itself, so this runs once per image.
        mBinding.openingCover.setImageLoadListener(object : WrapContentDraweeView.OnLoadFinishedListener {
            override fun onFinished() {
                mBinding.root.post {
                    val height = mBinding.openingCover.measuredHeight.toDouble()
                    if (height > mBinding.root.resources.displayMetrics.heightPixels * 0.8) {
                        mBinding.closeBackupButton.visibility = View.VISIBLE
                    } else {
                        mBinding.closeButton.visibility = View.VISIBLE
                    }
                    if (showAnimated) {
                        startAnimation(true)
                    }
                }
                mBinding.openingCover.setImageLoadListener(null)
            }
        })
        mBinding.closeBackupButton.setOnClickListener(::onCloseButtonClick)
        mBinding.closeButton.setOnClickListener(::onConfirmClick)

        ImageUtils.loadImage(mBinding.openingCover, welcomeEntity?.icon)
        // The floating window is hidden while the dialog is up; `onCloseButtonClick` restores it.
        TheRouter.get(FloatingWindowManager::class.java)?.dismissFloatingWindow(requireActivity())
        return mBinding.root
    }

    /**
     * Fires on every dismissal path. On the animated path the listener was already cleared, so it
     * does not run here again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AnalyticsTracker.logWelcomeDialogEvent("close", welcomeEntity?.id, welcomeEntity?.id, welcomeEntity?.type, welcomeEntity?.text)
        dismissListener?.invoke()
    }

    /**
     * The listener runs before the shrink animation starts and is then cleared, so `onDismiss`
     * cannot call it a second time.
     */
    private fun dismissWithListener() {
        dismissListener?.invoke()
        dismissListener = null
        startAnimation(false)
    }

    companion object {
        const val KEY_WELCOME_DIALOG: String = "custom_welcome_dialog"

        const val ANIMATION_DURATION = 800L

        /**
         * The show event and exposure are recorded here, at construction, not when the dialog
         * appears. `showAnimated` needs both `animate` and `showFloatingWindow`, while
         * `closeOnBack` needs `animate` or the entity's exit flag. Example: animate=false with the
         * exit flag true closes with the shrink animation but opens without one.
         */
        @JvmStatic
        fun newInstance(
            entity: WelcomeDialogEntity?,
            animate: Boolean = false,
            fragment: CustomPageFragment? = null,
            showFloatingWindow: Boolean,
            pageLocation: PageLocation
        ): CustomWelcomeDialogFragment {
            return CustomWelcomeDialogFragment().apply {
                val args = Bundle().apply {
                    putParcelable(KEY_WELCOME_DIALOG, entity)
                    putParcelable(PageLocation::class.java.simpleName, pageLocation)
                }
                arguments = args
                AnalyticsTracker.logWelcomeDialogEvent("show", entity?.id, entity?.id, entity?.type, entity?.text)
                callback = fragment
                showAnimated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (showFloatingWindow && animate)
                closeOnBack = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (animate || entity?.shouldShowExitAnimation == true)
                // 数据埋点，弹窗曝光
                SensorsBridge.trackCustomPageDialogShow("弹窗", "自定义页面", pageLocation.bottomTabValue,
                    pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue, pageLocation.tabPositionValue,
                    pageLocation.tabContentValue, pageLocation.pageIdValue, pageLocation.pageNameValue,
                    entity?.link ?: "", entity?.type ?: "", entity?.text ?: "")
                // 埋点曝光记录
                ExposureManager.instance.enqueue(
                    ExposureEvent.createEventWithSourceConcat(
                        null, entity?.traceEvent?.source ?: listOf(), listOf(ExposureSource("弹窗")),
                        ExposureEventSplitter.instance.split(entity?.traceEvent)
                    )
                )
            }
        }
    }
}
