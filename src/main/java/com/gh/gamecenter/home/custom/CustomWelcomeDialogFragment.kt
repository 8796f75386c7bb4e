/*
 * Shows a full-screen welcome dialog with one image that links elsewhere and two close buttons,
 * and reports show, click and close events to analytics. newInstance puts the entity and page
 * location into arguments, which onCreate reads back, and sets the pageFragment, dim and shrink
 * flags straight on the instance before onCreateDialog and onCreateView read them. Once the image
 * is measured, one close button is revealed and, in transparent-dim mode, the content grows out of
 * a point near the pageFragment's float view. Clicking the image opens the link and dismisses;
 * closing either dismisses at once or, with callbackOnClose set, runs the dismiss listener and
 * shrinks the content back toward that point first.
 */
package com.gh.gamecenter.home.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.DialogWelcomeCustomBinding
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenrovio.assistant.HaloApp
import helper.AnalyticsTracker
import app.analytics.GameRouter
import la.ServiceInterface
import app.utils.DensityUtils
import ma.addAnimatorListener
import com.therouter.TheRouter
import com.gh.common.exposure.ExposureManager
import x7.ExposureSourceHelper
import za.ExposureType

class CustomWelcomeDialogFragment : BaseDialogFragment() {

    private lateinit var mBinding: DialogWelcomeCustomBinding

    private var entity: WelcomeDialogEntity? = null

    private var pageLocation: PageLocation? = null

    /**
     * Chooses dim 0 instead of 0.5 in onCreateDialog and enables the enter animation; true only on
     * Lollipop or later.
     */
    private var transparentDim: Boolean = false

    /**
     * Chooses the animated shrink-then-dismiss path on close; onCloseClick may clear it for good
     * when pageFragment is not visible.
     */
    private var callbackOnClose: Boolean = false

    /**
     * Supplies the float view's top used as the shrink target; when null the target top is 0.
     */
    private var pageFragment: CustomPageFragment? = null

    private var dismissListener: (() -> Unit)? = null

    /**
     * Receives the whole animation set and turns the three views' clicks back on that the start
     * block in playEnterExitAnimation turns off; after an exit animation it also dismisses.
     * closeBtn is not among them.
     */
    private class AnimationEndAction(
            private val isEnterAnimation: Boolean,
            private val fragment: CustomWelcomeDialogFragment
    ) : Function1<Animator, Unit> {
        override fun invoke(it: Animator) {
            if (!isEnterAnimation) {
                fragment.dismissAllowingStateLoss()
            }
            fragment.mBinding.contentContainer.isClickable = true
            fragment.mBinding.dialogImage.isClickable = true
            fragment.mBinding.bottomCloseBtn.isClickable = true
        }
    }

    /**
     * Only entity and pageLocation come back from arguments; pageFragment and both flags live only
     * on the instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            entity = getParcelable(DIALOG_ARG_KEY)
            pageLocation = getParcelable(PageLocation::class.java.simpleName)
        }
    }

    /**
     * Builds a transparent, untitled window filling the screen, so all visible chrome comes from
     * the inflated layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val dialog = Dialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        if (transparentDim) {
            dialog.window?.setDimAmount(0f)
        } else {
            dialog.window?.setDimAmount(0.5f)
        }
        dialog.window?.setLayout(-1, -1)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogWelcomeCustomBinding.inflate(inflater, container, false).apply {
            dialogImage.setOnClickListener { onEnterClick(it) }
            dialogImage.setFixedWidth(300)
            dialogImage.setCallback(object : WrapContentDraweeView.Callback {
                override fun onReady() {
                    // Posting waits for layout, so measuredHeight holds the image's real height.
                    // Example: heightPixels 2000 makes the limit 1600; a 1700px image shows the
                    // top closeBtn, a 1200px one the bottom button.
                    mBinding.root.post {
                    val heightPixels = mBinding.root.resources.displayMetrics.heightPixels
                    val imageHeight = mBinding.dialogImage.measuredHeight.toDouble()
                    if (imageHeight > 0.8 * heightPixels) {
                        mBinding.closeBtn.isVisible = true
                    } else {
                        mBinding.bottomCloseBtn.isVisible = true
                    }
                    if (transparentDim) {
                        playEnterExitAnimation(true)
                    }}
                    // Runs right away, outside the posted block, so the check and animation happen
                    // at most once.
                    mBinding.dialogImage.setCallback(null)
                }
            })
            closeBtn.setOnClickListener { onCloseClick(it) }
            bottomCloseBtn.setOnClickListener { onBottomClick(it) }
            ImageUtils.loadImage(dialogImage, entity?.image)
        }
        TheRouter.get(ServiceInterface::class.java)?.onDialogShow(requireActivity())

        return mBinding.root
    }

    /**
     * Records the click, opens the entity's link with a CLICK exposure event, then dismisses;
     * onDismiss then logs close and runs dismissListener.
     */
    private fun onEnterClick(view: View) {
        HaloApp.put("welcome_dialog_id", entity?.id)
        HaloApp.put("welcome_dialog_link_title", entity?.text)
        AnalyticsTracker.logWelcomeDialogEvent("click", entity?.id, entity?.id, entity?.type, entity?.text)

        AnalyticsTracker.logPopupClick("弹窗", "跳转", "自定义页面",
            pageLocation?.path ?: "", pageLocation?.lastPath ?: "", pageLocation?.cinemaPath ?: "", pageLocation?.interval ?: -1,
            pageLocation?.searchTxt ?: "", pageLocation?.searchTip ?: "", pageLocation?.associationToken ?: "",
            entity?.link ?: "", entity?.type ?: "", entity?.text ?: "")

        /**
         * 曝光上报
         */
        val exposureEvent = ExposureEvent.create(
            null,
            source = entity?.exposureEvent?.source ?: emptyList(),
            clickSource = listOf(ExposureSource("弹窗")),
            path = ExposureSourceHelper.getPath(entity?.exposureEvent),
            exposureType = ExposureType.CLICK)
        //内部链接为游戏时不在此上报曝光
        if (entity?.type != "game") {
            // The same event still goes to GameRouter.openLink below for every type.
            ExposureManager.trackEvent(exposureEvent)
        }

        entity?.let {
            GameRouter.openLink(requireContext(), it, "(启动弹窗)", "", exposureEvent)
            // The extra service log happens only in transparent-dim mode.
            if (transparentDim) {
                TheRouter.get(ServiceInterface::class.java)?.let { service ->
                    service.logEvent("点击弹窗跳转页面",
                        it.title ?: "",
                        "首页",
                        "",
                        "",
                        it.link ?: "",
                        it.type ?: "",
                        it.text ?: ""
                    )
                }
            }
        }

        dismissAllowingStateLoss()
    }

    /**
     * A pageFragment that exists but is hidden forces a plain dismiss with no service callback; a
     * null pageFragment takes the service branch, because null == false is false.
     */
    private fun onCloseClick(view: View) {
        val service = TheRouter.get(ServiceInterface::class.java)

        if (pageFragment?.isVisibleToUser() == false) {
            callbackOnClose = false
        } else if (service != null) {
            service.onDialogClose(requireActivity())
        }
        if (callbackOnClose) {
            dismissWithCallback()
        } else {
            dismissAllowingStateLoss()
        }

        AnalyticsTracker.logPopupClick("弹窗", "关闭", "自定义页面",
            pageLocation?.path ?: "", pageLocation?.lastPath ?: "", pageLocation?.cinemaPath ?: "", pageLocation?.interval ?: -1,
            pageLocation?.searchTxt ?: "", pageLocation?.searchTip ?: "", pageLocation?.associationToken ?: "",
            entity?.link ?: "", entity?.type ?: "", entity?.text ?: "")
    }

    /**
     * performClick runs closeBtn's listener even while it is hidden, so both buttons share one
     * close path.
     */
    private fun onBottomClick(view: View) {
        mBinding.closeBtn.performClick()
    }

    /**
     * Any Throwable from the base dismiss is caught and dropped, so a failed dismiss returns
     * quietly.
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
     * Runs for every dismissal path, including the one after the exit animation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        AnalyticsTracker.logWelcomeDialogEvent("close", entity?.id, entity?.id, entity?.type, entity?.text)
        dismissListener?.invoke()
    }

    /**
     * dismissListener runs here once and is cleared, so onDismiss does not run it again when the
     * exit animation's end action dismisses the dialog.
     */
    private fun dismissWithCallback() {
        dismissListener?.invoke()
        dismissListener = null
        playEnterExitAnimation(false)
    }

    private fun playEnterExitAnimation(isEnter: Boolean) {
        // Below Lollipop this does nothing; newInstance forces both transparentDim and
        // callbackOnClose false there, so neither caller reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val screenWidth = DensityUtils.getScreenWidth(requireActivity())
            val screenHeight = DensityUtils.getScreenHeight(requireActivity())
            val statusBarHeight = DensityUtils.getStatusBarHeight(requireContext().resources)
            val srcWidth = mBinding.contentContainer.width.toFloat()
            // Rebuilds the full content height from the image's aspect ratio plus 54dp instead of
            // reading the container's height.
            val srcHeight = srcWidth / mBinding.dialogImage.aspectRatio + dpToPx(54f)
            val srcX = IntArray(2).also { mBinding.contentContainer.getLocationOnScreen(it) }[0]
            // 缩小后所在位置相对原位置的偏移
            val srcY = screenHeight - (screenHeight - (pageFragment?.getFloatViewTop() ?: 0)) - ((screenHeight - srcHeight) / 2 + statusBarHeight) - srcHeight * (1 - 0.0033333333f) / 2 + statusBarHeight
            // s = 0.0033333333 is the shrunken scale. srcY above simplifies to floatTop -
            // screenHeight/2 + srcHeight*s/2 because the status-bar terms cancel; for a vertically
            // centred container scaled about its centre, that puts the shrunken top at floatTop.
            // Example: screen 2000, floatTop 1500, srcHeight 600 gives 1500 - 1000 + 1 = 501.
            val dstWidth = 1f * 0.0033333333f
            val dstHeight = 1f * 0.0033333333f
            // Scaling about the centre moves the left edge to srcX + srcWidth*(1-s)/2, and this
            // shift moves it on to screenWidth - 40dp. Example: width 1080, 40dp = 120px, srcX 90,
            // srcWidth 900 gives 1080 - 120 - 90 - 448.5 = 421.5.
            val dstX = screenWidth - dpToPx(40f) - srcX - srcWidth * (1 - dstWidth) / 2
            // Enter starts from the shrunken, shifted state and ends at identity; exit runs the
            // same values in reverse.
            val enterExitScaleX = if (isEnter) dstWidth else 1f
            val enterExitScaleY = if (isEnter) dstHeight else 1f
            val enterExitTranslationX = if (isEnter) dstX else 0f
            val enterExitTranslationY = if (isEnter) srcY else 0f

            // Enter curves have control-point y above 1, so motion overshoots its end before
            // settling; exit curves have negative y, so motion first backs off before leaving.
            val enterInterpolator = PathInterpolator(0.4f, 1.6f, 0.4f, 1.24f)
            val exitInterpolator = PathInterpolator(0.6f, -0.24f, 0.6f, -0.6f)
            val enterHeightInterpolator = PathInterpolator(0.4f, 1.8f, 0.4f, 1.24f)
            val exitHeightInterpolator = PathInterpolator(0.6f, -0.24f, 0.6f, -0.2f)

            val enterScaleInterpolator = PathInterpolator(0.61f, 1f, 0.88f, 1f)
            val exitScaleInterpolator = PathInterpolator(0.12f, 0f, 0.39f, 0f)

            val translationXAnimator = ObjectAnimator.ofFloat(mBinding.contentContainer, "translationX", enterExitTranslationX, if (isEnter) 0f else dstX).apply {
                interpolator = if (isEnter) enterInterpolator else exitInterpolator
            }

            val translationYAnimator = ObjectAnimator.ofFloat(mBinding.contentContainer, "translationY", enterExitTranslationY, if (isEnter) 0f else srcY).apply {
                interpolator = if (isEnter) enterHeightInterpolator else exitHeightInterpolator
            }

            // Only scaleX drives dim and visibility, since X and Y scale move together.
            val animX = ObjectAnimator.ofFloat(mBinding.contentContainer, "scaleX", enterExitScaleX, if (isEnter) 1f else dstWidth).apply {
                addUpdateListener {
                    onAnimationUpdate(isEnter, it)
                }
            }
            val animY = ObjectAnimator.ofFloat(mBinding.contentContainer, "scaleY", enterExitScaleY, if (isEnter) 1f else dstHeight)

            val scaleAnimSet = AnimatorSet().apply {
                playTogether(animX, animY)
                interpolator = if (isEnter) enterScaleInterpolator else exitScaleInterpolator
            }

            mBinding.root.pivotX = mBinding.root.width.toFloat() / 2
            mBinding.root.pivotY = mBinding.root.height.toFloat() / 2

            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            val animSet = AnimatorSet().apply {
                playTogether(translationXAnimator, translationYAnimator)
            }

            val fullAnim = AnimatorSet().apply {
                playTogether(scaleAnimSet, animSet)
            }

            // The second block turns off clicks on the same three views, so taps are ignored while
            // the content moves.
            fullAnim.addAnimatorListener(AnimationEndAction(isEnter, this), {
                mBinding.contentContainer.isClickable = false
                mBinding.dialogImage.isClickable = false
                mBinding.bottomCloseBtn.isClickable = false
            })

            // Duration set on the outer set applies to every child animator.
            fullAnim.duration = ANIMATION_DURATION
            fullAnim.start()
        }

    }

    /**
     * Dim follows half the X scale, so 1 gives 0.5, 0.6 gives 0.3, and s gives almost none. On
     * exit the content hides below 0.05 scale so the tiny leftover is not drawn.
     */
    private fun onAnimationUpdate(isEnter: Boolean, it: ValueAnimator) {
        (it.animatedValue as Float / 2).let {
            dialog?.window?.setDimAmount(it)
        }
        if (!isEnter) {
            if ((it.animatedValue as Float) < 0.05f) {
                mBinding.contentContainer.isVisible = false
            } else {
                mBinding.contentContainer.isVisible = true
            }
        } else {
            mBinding.contentContainer.isVisible = true
        }
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    companion object {

        const val DIALOG_ARG_KEY = "custom_welcome_dialog"

        const val ANIMATION_DURATION = 800L

        /**
         * Must be used before showing, because onCreateDialog reads transparentDim and
         * onCreateView reads entity. Show analytics and the show exposure are logged here, when
         * the instance is built.
         */
        @JvmStatic
        fun newInstance(
                entity: WelcomeDialogEntity?,
                isCallbackOnClose: Boolean = false,
                pageFragment: CustomPageFragment? = null,
                isSetRootBackground: Boolean,
                pageLocation: PageLocation
        ): CustomWelcomeDialogFragment {
            return CustomWelcomeDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(DIALOG_ARG_KEY, entity)
                bundle.putParcelable(PageLocation::class.java.simpleName, pageLocation)
                arguments = bundle

                AnalyticsTracker.logWelcomeDialogEvent("show", entity?.id, entity?.id, entity?.type, entity?.text)
                this.pageFragment = pageFragment
                // transparentDim needs Lollipop, isSetRootBackground and isCallbackOnClose
                // together. Example: isSetRootBackground false with shrinkOnClose true gives dim
                // 0.5 with no enter animation, but closing still shrinks.
                this.transparentDim = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isSetRootBackground) isCallbackOnClose else false
                this.callbackOnClose = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (isCallbackOnClose || entity?.shrinkOnClose == true)


                val path = pageLocation.path
                val lastPath = pageLocation.lastPath
                val cinemaPath = pageLocation.cinemaPath
                val interval = pageLocation.interval
                val searchTxt = pageLocation.searchTxt
                val searchTip = pageLocation.searchTip
                val associationToken = pageLocation.associationToken
                val dialogId = entity?.link ?: ""
                val linkType = entity?.type ?: ""
                val linkContent = entity?.text ?: ""

                AnalyticsTracker.logPopupShow("弹窗", "自定义页面",
                    path, lastPath, cinemaPath, interval, searchTxt, searchTip, associationToken,
                    dialogId, linkType, linkContent
                )

                ExposureManager.trackEvent(
                    ExposureEvent.create(
                        null,
                        source = entity?.exposureEvent?.source ?: emptyList(),
                        clickSource = listOf(ExposureSource("弹窗")),
                        path = ExposureSourceHelper.getPath(entity?.exposureEvent)),
                )
            }
        }
    }

}
