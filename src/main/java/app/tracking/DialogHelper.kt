/*
 * Builds and shows modal dialogs: a general alert dialog, a guide dialog, a small progress dialog,
 * and many preset prompts that fill the alert builder with fixed text, callbacks and tracking
 * calls. buildAlertDialog and buildGuideDialog find an Activity, inflate a binding and wrap the
 * dialog and binding in a holder. They then wire the buttons, let an optional listener adjust the
 * views, and show the dialog. Every button handler marks its holder's dismiss as handled before
 * dismissing. The holder's dismiss listener therefore runs the touch-outside callback only when
 * the dialog closed some other way, such as a back press, an outside touch or a bare dismiss()
 * call. Small listener classes and objects hold the captured arguments for these handlers.
 */
package app.tracking

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.bridge2.CustomerServiceProvider
import app.bridge2.DirectProvider
import app.bridge2.IntentProvider
import app.bridge2.LoadingController
import app.crash.ConfirmDialog
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding
import com.gh.gamecenter.common.databinding.DialogGuideBinding
import com.gh.gamecenter.common.databinding.DialogProgressBinding
import com.google.android.material.imageview.ShapeableImageView
import com.fenvifen.view.CheckableLinearLayout
import com.gh.gamecenter.R
import java.util.Objects
import com.therouter.TheRouter
import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.utils.getGameCategory
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.setDrawables
import com.gh.gamecenter.common.utils.toDrawable
import app.utils.ActivityStack
import app.utils.Callback
import ui.events.SimpleCallback

object DialogHelper {

    /**
     * Options read by buildAlertDialog and applyGuideOptions; showAlternate is read only on the
     * guide path and showCancel only on the alert path. An iconRes of -1 means no title icon, and
     * an empty hint leaves the hint view as the layout has it.
     */
    class DialogConfig @JvmOverloads constructor(val hint: String = "", val showClose: Boolean = false, val titleCentered: Boolean = false, val contentCentered: Boolean = false, val showAlternate: Boolean = false, @DrawableRes val iconRes: Int = -1, val showCancel: Boolean = false)

    /**
     * Gives named access to the alert layout's views; each getter reads the binding on every call,
     * so it returns the inflated view.
     */
    class AlertDialogHolder(dialog: Dialog, binding: DialogAlertDefaultBinding) : BaseDialogHolder<DialogAlertDefaultBinding>(dialog, binding) {
        val cancelButton: TextView get() = binding.cancelTv
        val centerDivider: View get() = binding.centerDivider
        val contentText: TextView get() = binding.contentTv
        val closeContainer: RelativeLayout get() = binding.closeContainer
        val confirmButton: TextView get() = binding.confirmTv
        val extraContentText: TextView get() = binding.extraContentTv
        val extraContentView: View get() = binding.extraContentView
        val hintText: TextView get() = binding.hintTv
        val lineView: View get() = binding.lineView
        val titleText: TextView get() = binding.titleTv
    }

    /**
     * Same role for the guide layout; alternativeCancelText is the view shown in place of
     * cancelText when showAlternate is set.
     */
    class GuideDialogHolder(dialog: Dialog, binding: DialogGuideBinding) : BaseDialogHolder<DialogGuideBinding>(dialog, binding) {
        val alternativeCancelText: TextView get() = binding.alternativeCancelTv
        val cancelText: TextView get() = binding.cancelTv
        val closeContainer: View get() = binding.closeContainer
        val closeIcon: ImageView get() = binding.closeIv
        val confirmText: TextView get() = binding.confirmTv
        val contentText: TextView get() = binding.contentTv
        val extraHintIcon: ImageView get() = binding.extraHintIv
        val headImage: ShapeableImageView get() = binding.headIv
        val hintText: TextView get() = binding.hintTv
        val rootContainer: ConstraintLayout get() = binding.rootContainer
        val selectorContainer: CheckableLinearLayout get() = binding.selectorContainer
        val titleText: TextView get() = binding.titleTv
    }

    /**
     * Owns one dialog and its binding and routes the dialog's dismiss event to two optional
     * callbacks. The dismiss listener is installed in init, so a later setOnDismissListener on the
     * same dialog would replace it and neither callback would run.
     */
    abstract class BaseDialogHolder<T : ViewBinding>(val dialog: Dialog, val binding: T) {
        val rootView: View = binding.root
        /**
         * Runs on every dismissal, after the unhandled callback.
         */
        var onDismissCallback: ((BaseDialogHolder<T>) -> Unit)? = null
        // Runs only when the dialog is dismissed without a button having handled it
        var onUnhandledDismissCallback: ((BaseDialogHolder<T>) -> Unit)? = null
        /**
         * Set by button handlers before they dismiss and never reset, so once it is set, later
         * dismissals of the same dialog also skip the unhandled callback.
         */
        var dismissHandled = false

        init {
            dialog.setOnDismissListener { onDialogDismiss(this) }
        }

        fun dismiss() {
            dialog.dismiss()
        }

        /**
         * Must be called before dismiss(), since the dismiss listener reads the flag when the
         * dismissal arrives.
         */
        fun markDismissHandled() {
            dismissHandled = true
        }

        fun setCancelable(cancelable: Boolean) {
            dialog.setCancelable(cancelable)
        }

        /**
         * Replaces the dialog's cancel listener, including the one buildAlertDialog installs.
         */
        fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
            dialog.setOnCancelListener(listener)
        }

        fun setDismissCallback(callback: ((BaseDialogHolder<T>) -> Unit)?) {
            onDismissCallback = callback
        }

        fun setUnhandledDismissCallback(callback: ((BaseDialogHolder<T>) -> Unit)?) {
            onUnhandledDismissCallback = callback
        }

        private companion object {
            /**
             * Example: a back press dismisses a dialog whose flag is false, so the unhandled
             * callback runs first and then onDismissCallback; a confirm click sets the flag first,
             * so only onDismissCallback runs.
             */
            fun <V : ViewBinding> onDialogDismiss(holder: BaseDialogHolder<V>) {
                if (!holder.dismissHandled) holder.onUnhandledDismissCallback?.invoke(holder)
                holder.onDismissCallback?.invoke(holder)
            }
        }
    }

    /**
     * Close-button handler: marks the dismiss handled, so neither the touch-outside callback nor
     * any button callback runs.
     */
    fun dismissAlertDialog(holder: AlertDialogHolder, dialog: Dialog, view: View) {
        holder.markDismissHandled()
        dialog.dismiss()
    }

    /**
     * Cancel-button handler. The flag is set before the callback, so a dismiss triggered inside
     * the callback still counts as handled; the dialog is dismissed after the callback returns.
     */
    @JvmStatic
    fun onAlertCancelClick(holder: AlertDialogHolder, useMta: Boolean, mtaEvent: String, mtaKey: String, cancelText: String, cancelClickCallback: (() -> Unit)?, dialog: Dialog, view: View) {
        holder.markDismissHandled()
        // The click label is built but not reported anywhere
        if (useMta) "点击$cancelText"
        cancelClickCallback?.invoke()
        dialog.dismiss()
    }

    /**
     * Confirm-button counterpart with the same order: flag, callback, dismiss.
     */
    fun onAlertConfirmClick(holder: AlertDialogHolder, useMta: Boolean, mtaEvent: String, mtaKey: String, confirmText: String, confirmClickCallback: (() -> Unit)?, dialog: Dialog, view: View) {
        holder.markDismissHandled()
        // The click label is built but not reported anywhere
        if (useMta) "点击$confirmText"
        confirmClickCallback?.invoke()
        dialog.dismiss()
    }

    /**
     * Runs when the dialog is cancelled by a back press or an outside touch. Such a cancel also
     * dismisses the dialog without the flag set, so the holder's touch-outside callback runs as
     * well.
     */
    fun onAlertCancel(onCancelCallback: (() -> Unit)?, di: DialogInterface) {
        onCancelCallback?.invoke()
    }

    /**
     * Guide-dialog version of the cancel handler, with the same flag, callback, dismiss order.
     */
    @JvmStatic
    fun onGuideCancelClick(holder: GuideDialogHolder, useMta: Boolean, mtaEvent: String, mtaKey: String, cancelText: String, cancelClickCallback: (() -> Unit)?, dialog: Dialog, view: View) {
        holder.markDismissHandled()
        // The click label is built but not reported anywhere
        if (useMta) "点击$cancelText"
        cancelClickCallback?.invoke()
        dialog.dismiss()
    }

    fun onGuideConfirmClick(holder: GuideDialogHolder, useMta: Boolean, mtaEvent: String, mtaKey: String, confirmText: String, confirmClickCallback: (() -> Unit)?, dialog: Dialog, view: View) {
        holder.markDismissHandled()
        // The click label is built but not reported anywhere
        if (useMta) "点击$confirmText"
        confirmClickCallback?.invoke()
        dialog.dismiss()
    }

    /**
     * Close-icon handler for the guide dialog; it runs no button callback and skips the
     * touch-outside callback.
     */
    fun onGuideCloseClick(holder: GuideDialogHolder, view: View) {
        holder.markDismissHandled()
        holder.dismiss()
    }

    /**
     * Forwards to the cancel view by clicking it. performClick runs that view's listener even when
     * the view is GONE, as it is when showAlternate replaces it, so the alternate view reuses the
     * cancel logic.
     */
    fun forwardGuideConfirmClick(holder: GuideDialogHolder, view: View) {
        holder.cancelText.performClick()
    }

    /**
     * Holds the arguments needed to hand a cancel click to onAlertCancelClick; GuideCancelListener
     * does the same for the guide dialog.
     */
    private class AlertCancelListener(private val holder: AlertDialogHolder, private val useMta: Boolean, private val mtaEvent: String, private val mtaKey: String, private val cancelText: String, private val cancelClickCallback: (() -> Unit)?, private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View) { DialogHelper.onAlertCancelClick(holder, useMta, mtaEvent, mtaKey, cancelText, cancelClickCallback, dialog, view) }
    }

    private class GuideCancelListener(private val holder: GuideDialogHolder, private val useMta: Boolean, private val mtaEvent: String, private val mtaKey: String, private val cancelText: String, private val cancelClickCallback: (() -> Unit)?, private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View) { DialogHelper.onGuideCancelClick(holder, useMta, mtaEvent, mtaKey, cancelText, cancelClickCallback, dialog, view) }
    }

    /**
     * Adapts a plain callback to the holder's unhandled-dismiss slot; a null callback turns that
     * dismissal into a no-op.
     */
    private class DialogTouchOutsideAlert(private val touchOutsideCallback: (() -> Unit)?) : Function1<BaseDialogHolder<DialogAlertDefaultBinding>, Unit> {
        override fun invoke(holder: BaseDialogHolder<DialogAlertDefaultBinding>) { touchOutsideCallback?.invoke() }
    }

    private class DialogTouchOutsideGuide(private val touchOutsideCallback: (() -> Unit)?) : Function1<BaseDialogHolder<DialogGuideBinding>, Unit> {
        override fun invoke(holder: BaseDialogHolder<DialogGuideBinding>) { touchOutsideCallback?.invoke() }
    }

    /**
     * No-op callback, used where a button should only dismiss.
     */
    private object DialogEmptyAction : () -> Unit {
        override fun invoke() {}
    }

    private object DialogCenterGravity : (AlertDialogHolder) -> Unit {
        override fun invoke(holder: AlertDialogHolder) { holder.contentText.gravity = Gravity.CENTER }
    }

    /**
     * Colors the hint with the theme color; it is passed as a listener after the config has made
     * the hint visible.
     */
    private object DialogHintColorBinder : (AlertDialogHolder) -> Unit {
        override fun invoke(holder: AlertDialogHolder) { holder.hintText.setTextColor(getColorWithContext(R.color.theme, holder.hintText.context)) }
    }

    /**
     * Reports the close event for the download dialog. It is used both by the close button and for
     * unhandled dismissal, and the handled flag keeps a single close from being reported twice.
     */
    private class DownloadCloseAction(private val downloadEntity: DownloadEntity) : () -> Unit {
        override fun invoke() { SensorsBridge.trackMiuiOptimizeCloseDialogClickActionBtn(downloadEntity.gameId, downloadEntity.name, "点击×") }
    }

    /**
     * Listener for showDownloadHintDialog. It runs after buildAlertDialog has wired its defaults,
     * so the close and confirm listeners it sets replace those defaults, and buildAlertDialog's
     * confirmClickCallback is not used.
     */
    private class DownloadHintBinder(private val context: Context, private val downloadEntity: DownloadEntity, private val onHintClick: () -> Unit, private val onConfirmClick: (AlertDialogHolder) -> Unit) : Function1<AlertDialogHolder, Unit> {
        override fun invoke(holder: AlertDialogHolder) {
            holder.hintText.text = context.getString(R.string.download_minimize_hint)
            holder.hintText.setTextColor(getColorWithContext(R.color.text_C4, context))
            holder.hintText.gravity = Gravity.CENTER
            holder.hintText.visibility = View.VISIBLE
            holder.extraContentView.visibility = View.GONE
            holder.closeContainer.visibility = View.VISIBLE
            // Resizes the close container to a fixed 30dp square. The margins and rules from the
            // layout are kept.
            holder.closeContainer.layoutParams = holder.closeContainer.layoutParams.apply { width = dpToPx(30f); height = dpToPx(30f) }
            // Marks handled first, so the unhandled callback, which is also DownloadCloseAction,
            // does not report the close a second time.
            holder.closeContainer.setOnClickListener { holder.markDismissHandled(); DownloadCloseAction(downloadEntity).invoke(); holder.dismiss() }
            holder.hintText.setOnClickListener(DownloadHintClickAction(holder, onHintClick))
            holder.confirmButton.setOnClickListener(DownloadHintConfirmAction(holder, downloadEntity, onConfirmClick))
        }
    }

    private class DownloadHintClickAction(private val holder: AlertDialogHolder, private val onHintClick: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            // Marked before dismissing, so the touch-outside callback, DownloadCloseAction, does
            // not also run.
            holder.markDismissHandled()
            onHintClick()
            holder.dismiss()
        }
    }

    /**
     * Replaces the default confirm handler. It reports the click, then hands the holder to
     * onConfirmClick before dismissing, so the caller can still read the views.
     */
    private class DownloadHintConfirmAction(private val holder: AlertDialogHolder, private val downloadEntity: DownloadEntity, private val onConfirmClick: (AlertDialogHolder) -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            holder.markDismissHandled()
            SensorsBridge.trackMiuiOptimizeCloseDialogClickActionBtn(downloadEntity.gameId, downloadEntity.name, "点击知道了，设置后不再提示")
            onConfirmClick(holder)
            holder.dismiss()
        }
    }

    /**
     * Cancel-button callback for the download dialog; the flag set by AlertCancelListener keeps
     * the close report from firing as well.
     */
    private class DownloadLaterAction(private val downloadEntity: DownloadEntity) : () -> Unit {
        override fun invoke() { SensorsBridge.trackMiuiOptimizeCloseDialogClickActionBtn(downloadEntity.gameId, downloadEntity.name, "点击暂不设置") }
    }

    /**
     * Shows the alert dialog and returns its holder, or returns null and shows nothing when no
     * Activity is found or the Activity is finishing. Steps run in a fixed order: texts and
     * config, default button listeners, the unhandled callback, the caller's listener, the cancel
     * listener, then window setup and show. The listener can therefore override the button
     * listeners and the unhandled callback, but any cancel listener it sets is replaced right
     * after.
     */
    @JvmOverloads
    fun buildAlertDialog(context: Context, title: String, content: CharSequence, confirmText: String, cancelText: String, confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null, onCancelCallback: (() -> Unit)? = null, touchOutsideCallback: (() -> Unit)? = null, config: DialogConfig? = null, listener: ((AlertDialogHolder) -> Unit)? = null, useMta: Boolean = false, mtaEvent: String = "", mtaKey: String = ""): AlertDialogHolder? {
        val activity = resolveActivityContext(context) ?: return null
        // A finishing Activity gets no dialog; this check applies only when the resolved context
        // is an Activity.
        if (activity is Activity && activity.isFinishing) return null
        // ConfirmDialog is used only when useMta is set; both choices take the same transparent
        // theme.
        val dialog = if (useMta) ConfirmDialog(activity, R.style.PhotoTransparentDialogTheme, mtaEvent, mtaKey, null, null, null, true) else Dialog(activity, R.style.PhotoTransparentDialogTheme)
        // Inflated without a parent, since the root view is handed to setContentView later.
        val holder = AlertDialogHolder(dialog, DialogAlertDefaultBinding.inflate(LayoutInflater.from(activity), null, false))
        val view = holder.rootView
        holder.contentText.text = content
        holder.titleText.text = title

        // A null config keeps the layout's defaults for hint, alignment, close button and icon.
        config?.let {
            if (it.hint.isNotEmpty()) { holder.hintText.visibility = View.VISIBLE; holder.hintText.text = it.hint }
            if (it.titleCentered) holder.titleText.gravity = Gravity.CENTER
            if (it.contentCentered) holder.contentText.gravity = Gravity.CENTER
            // Widens the close button's touch area by 8dp; its click counts as handled.
            if (it.showClose) { holder.closeContainer.visibility = View.VISIBLE; holder.closeContainer.enlargeTouchArea(dpToPx(8f)); holder.closeContainer.setOnClickListener { view -> dismissAlertDialog(holder, dialog, view) } }
            if (it.iconRes != -1) holder.titleText.setDrawables(it.iconRes.toDrawable(holder.titleText.context), null, null)
        }

        // An empty cancelText hides both the cancel button and its divider, leaving only confirm,
        // unless the config asks to show the cancel button.
        if (cancelText.isEmpty() && config?.showCancel != true) { holder.cancelButton.visibility = View.GONE; holder.centerDivider.visibility = View.GONE }
        holder.cancelButton.text = cancelText
        holder.confirmButton.text = confirmText
        // The cancel button gets its listener even when it is hidden.
        holder.cancelButton.setOnClickListener(AlertCancelListener(holder, useMta, mtaEvent, mtaKey, cancelText, cancelClickCallback, dialog))
        holder.confirmButton.setOnClickListener { view -> onAlertConfirmClick(holder, useMta, mtaEvent, mtaKey, confirmText, confirmClickCallback, dialog, view) }
        // touchOutsideCallback is stored as the unhandled-dismiss callback, so it also runs for a
        // back press and a bare dismiss(), not only for outside touches.
        holder.setUnhandledDismissCallback(DialogTouchOutsideAlert(touchOutsideCallback))
        listener?.invoke(holder)
        // Set after the listener, so this cancel listener replaces any cancel listener set inside
        // the listener.
        dialog.setOnCancelListener { di -> onAlertCancel(onCancelCallback, di) }
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // A transparent window background lets the layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        return holder
    }

    /**
     * Guide-dialog builder. Unlike buildAlertDialog, it returns the Dialog rather than the holder,
     * hides cancel whenever cancelText is empty, and sets no cancel listener. It also calls the
     * listener before storing the touch-outside callback, so a listener cannot replace that
     * callback.
     */
    fun buildGuideDialog(context: Context, title: String, content: CharSequence, confirmText: String, cancelText: String, confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null, touchOutsideCallback: (() -> Unit)? = null, config: DialogConfig? = null, listener: ((GuideDialogHolder) -> Unit)? = null, useMta: Boolean = false, mtaEvent: String = "", mtaKey: String = ""): Dialog? {
        val activity = resolveActivityContext(context) ?: return null
        if (activity is Activity && activity.isFinishing) return null
        val dialog = if (useMta) ConfirmDialog(activity, R.style.PhotoTransparentDialogTheme, mtaEvent, mtaKey, null, null, null, true) else Dialog(activity, R.style.PhotoTransparentDialogTheme)
        val holder = GuideDialogHolder(dialog, DialogGuideBinding.inflate(LayoutInflater.from(activity), null, false))
        val view = holder.rootView
        holder.contentText.text = content
        holder.titleText.text = title
        applyGuideOptions(holder, config)
        if (cancelText.isEmpty()) holder.cancelText.visibility = View.GONE
        holder.cancelText.text = cancelText
        holder.confirmText.text = confirmText
        holder.cancelText.setOnClickListener(GuideCancelListener(holder, useMta, mtaEvent, mtaKey, cancelText, cancelClickCallback, dialog))
        holder.confirmText.setOnClickListener { view -> onGuideConfirmClick(holder, useMta, mtaEvent, mtaKey, confirmText, confirmClickCallback, dialog, view) }
        listener?.invoke(holder)
        holder.setUnhandledDismissCallback(DialogTouchOutsideGuide(touchOutsideCallback))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        return dialog
    }

    /**
     * Throws NullPointerException with the given message for a null context. An Activity is
     * returned as it is; any other context falls back to ActivityStack's top Activity, and a null
     * from there makes the builders return null.
     */
    fun resolveActivityContext(context: Context?): Context? {
        Objects.requireNonNull(context, "dialog context is null")
        return (context as? Activity) ?: ActivityStack.getTopActivity()
    }

    fun applyGuideOptions(holder: GuideDialogHolder, config: DialogConfig?) {
        config?.let {
            if (it.hint.isNotEmpty()) { holder.hintText.visibility = View.VISIBLE; holder.hintText.text = it.hint }
            // A horizontal bias of 0.5 places the title halfway between its horizontal
            // constraints; the cloned set keeps the layout's other constraints.
            if (it.titleCentered) { val constraintSet = ConstraintSet(); constraintSet.clone(holder.rootContainer); constraintSet.setHorizontalBias(holder.titleText.id, 0.5f); constraintSet.applyTo(holder.rootContainer) }
            if (it.contentCentered) holder.contentText.gravity = Gravity.CENTER
            if (it.showClose) { holder.closeContainer.visibility = View.VISIBLE; holder.closeContainer.enlargeTouchArea(dpToPx(8f)); holder.closeContainer.setOnClickListener(GuideCloseAction(holder)) }
            // Swaps the cancel view for the alternate one. The alternate forwards its click to the
            // hidden cancel view, so the cancel callback still runs.
            if (it.showAlternate) { holder.cancelText.visibility = View.GONE; holder.alternativeCancelText.visibility = View.VISIBLE; holder.alternativeCancelText.setOnClickListener(GuideForwardAction(holder)) }
            if (it.iconRes != -1) holder.titleText.setDrawables(it.iconRes.toDrawable(holder.titleText.context), null, null)
        }
    }

    /**
     * Reports the show event, then builds an alert whose view setup comes from DownloadHintBinder.
     * Cancel reports a "later" event and any unhandled dismissal reports a close.
     */
    fun showDownloadHintDialog(context: Context, downloadEntity: DownloadEntity, onHintClick: () -> Unit, onConfirmClick: (AlertDialogHolder) -> Unit) {
        val gameId = downloadEntity.gameId
        val name = downloadEntity.name
        SensorsBridge.trackMiuiOptimizeCloseDialogShow(gameId, name, downloadEntity.getGameCategory())
        val title = context.getString(R.string.title_hint)
        val spannable = SpannableStringBuilder(context.getString(R.string.download_minimize_dialog_content))
        // Bolds characters 10 to 14 of the content; the end index is exclusive. The indexes are
        // fixed, so the string resource must be at least 15 characters long or setSpan throws.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 10, 15, 18)
        val confirmText = context.getString(R.string.confirm_text)
        val cancelText = context.getString(R.string.cancel_text)
        buildAlertDialog(context, title, spannable, confirmText, cancelText, cancelClickCallback = DownloadLaterAction(downloadEntity), touchOutsideCallback = DownloadCloseAction(downloadEntity), config = DialogConfig(), listener = DownloadHintBinder(context, downloadEntity, onHintClick, onConfirmClick))
    }

    private class GuideCloseAction(private val holder: GuideDialogHolder) : View.OnClickListener {
        override fun onClick(view: View) { DialogHelper.onGuideCloseClick(holder, view) }
    }

    private class GuideForwardAction(private val holder: GuideDialogHolder) : View.OnClickListener {
        override fun onClick(view: View) { DialogHelper.forwardGuideConfirmClick(holder, view) }
    }

    /**
     * Wraps the Java Callback objects in lambdas and centers both title and content.
     */
    @JvmStatic
    @Deprecated("Kotlin 中请使用其它方法调用")
    fun showTwoButtonDialog(context: Context, title: String, content: CharSequence, positiveText: String, negativeText: String, positiveClickCallback: Callback, negativeClickCallback: Callback, useMta: Boolean = false, mtaEvent: String = "", mtaKey: String = "") {
        buildAlertDialog(context, title, content, positiveText, negativeText, confirmClickCallback = { positiveClickCallback.call() }, cancelClickCallback = { negativeClickCallback.call() }, config = DialogConfig(titleCentered = true, contentCentered = true), useMta = useMta, mtaEvent = mtaEvent, mtaKey = mtaKey)
    }

    /**
     * A null touchOutsideCallback still yields a non-null lambda, which does nothing.
     */
    @JvmStatic
    @Deprecated("Kotlin 中请使用其它方法调用")
    @JvmOverloads
    fun showTwoButtonDialogWithTouchOutside(context: Context, title: String, content: CharSequence, positiveText: String, negativeText: String, positiveClickCallback: Callback, negativeClickCallback: Callback, touchOutsideCallback: Callback? = null) {
        buildAlertDialog(context, title, content, positiveText, negativeText, confirmClickCallback = { positiveClickCallback.call() }, cancelClickCallback = { negativeClickCallback.call() }, touchOutsideCallback = { touchOutsideCallback?.call() }, config = DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * The defaults give a non-empty cancel text, so both buttons show unless the caller passes an
     * empty one.
     */
    @JvmStatic
    fun showConfirmCancelDialog(context: Context, title: String, msg: CharSequence, cancelText: String = "取消", confirmText: String = "确定", confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null) {
        buildAlertDialog(context, title, msg, confirmText, cancelText, confirmClickCallback, cancelClickCallback, config = DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Same as showConfirmCancelDialog but with no config, so title and content keep the layout's
     * alignment.
     */
    @JvmStatic
    fun showSimpleAlertDialog(context: Context, title: String, msg: CharSequence, cancelText: String = "取消", confirmText: String = "确定", confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null) {
        buildAlertDialog(context, title, msg, confirmText, cancelText, confirmClickCallback, cancelClickCallback)
    }

    /**
     * Leaves cancelText at its default, which is not empty, so a cancel button shows next to
     * confirm; cancel only dismisses.
     */
    @JvmStatic
    fun showSingleButtonDialog(context: Context, title: String, msg: CharSequence, confirmClickCallback: Callback) {
        showConfirmCancelDialog(context, title, msg, confirmClickCallback = { confirmClickCallback.call() })
    }

    /**
     * Confirm hides the loading state through the router-provided LoadingController, and only when
     * the context is a FragmentActivity and the provider is found.
     */
    @JvmStatic
    fun showVersionDialog(context: Context) {
        val title = context.getString(R.string.version_dialog_title)
        val message = context.getString(R.string.version_dialog_message)
        val confirm = context.getString(R.string.version_dialog_confirm)
        val cancel = context.getString(R.string.version_dialog_cancel)
        buildAlertDialog(context, title, message, confirm, cancel, confirmClickCallback = { if (context is FragmentActivity) TheRouter.get(LoadingController::class.java)?.setLoadingVisible(context, false) }, cancelClickCallback = DialogEmptyAction, config = DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Parses content as HTML and passes the styled text on; the other arguments go through
     * unchanged.
     */
    @JvmStatic
    fun showHtmlDialog(context: Context, title: String, content: String, confirmText: String, cancelText: String, confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null, touchOutsideCallback: (() -> Unit)? = null, config: DialogConfig? = null) {
        val html = Html.fromHtml(content)
        buildAlertDialog(context, title, html, confirmText, cancelText, confirmClickCallback, cancelClickCallback, touchOutsideCallback = touchOutsideCallback, config = config)
    }

    /**
     * An empty cancel text with no showCancel leaves a single confirm button, which the listener
     * restyles.
     */
    @JvmStatic
    fun showGiftCodeDialog(context: Context, isHideHint: Boolean, hintClickCallback: Callback) {
        buildAlertDialog(context, "查看礼包码", "游戏礼包可通过参与活动获取", "我知道了", "", config = DialogConfig(titleCentered = true), listener = { holder ->
            val hintText = holder.hintText
            if (isHideHint) {
                hintText.visibility = View.GONE
            } else {
                // The hint becomes a tappable link that calls hintClickCallback without dismissing
                // the dialog.
                hintText.visibility = View.VISIBLE
                hintText.text = "查看活动详情"
                hintText.setTextColor(getColorWithContext(R.color.theme, context))
                hintText.setDrawableEnd(R.drawable.clean_button_arrow_ic)
                hintText.compoundDrawablePadding = dpToPx(4f)
                hintText.setOnClickListener { hintClickCallback.call() }
            }
            holder.lineView.visibility = View.GONE
            val confirmButton = holder.confirmButton
            val marginParams = confirmButton.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.leftMargin = dpToPx(24f)
            marginParams.topMargin = dpToPx(24f)
            marginParams.rightMargin = dpToPx(24f)
            marginParams.bottomMargin = dpToPx(26f)
            confirmButton.layoutParams = marginParams
            confirmButton.setBackgroundResource(R.drawable.shape_button)
            confirmButton.setTextColor(getColorWithContext(R.color.white, context))
        })
    }

    /**
     * An empty cancel text gives a single button; a null callback makes confirm only dismiss.
     */
    @JvmStatic
    fun showReinstallHintDialog(context: Context, confirmClickCallback: (() -> Unit)? = null) {
        buildAlertDialog(context, "温馨提示", "您已安装较高版本，若要安装历史版本需先卸载再安装\n", "我知道了", "", confirmClickCallback = { confirmClickCallback?.invoke() })
    }

    /**
     * Reports the show through SensorsBridge and EventTracker, then builds a dialog in which each
     * exit reports its own label: confirm, cancel, or an unhandled close. The description falls
     * back to a fixed word when pluginDesc is null and is filled into every text.
     */
    @JvmStatic
    fun showPluginInstallDialog(context: Context, pluginDesc: String? = null, gameId: String = "", gameName: String = "", gameType: String = "", platform: String = "", confirmClickCallback: (() -> Unit)? = null) {
        SensorsBridge.reportPluginInstallDialogShow(gameId, gameName, gameType, platform)
        EventTracker.INSTANCE.reportPluginInstallShow(gameId, gameName, platform)
        val desc = pluginDesc ?: "插件"
        buildAlertDialog(context, "${desc}化安装", "您将进行${desc}化安装以实现${desc}功能，此过程将卸载当前使用的版本并安装${desc}版本", "确认，开始${desc}化", "取消", confirmClickCallback = {
            confirmClickCallback?.invoke()
            SensorsBridge.trackPluginInstallDialogClick("开始${desc}化", gameId, gameName, gameType, platform)
            EventTracker.INSTANCE.reportPluginInstallClick(gameId, gameName, platform, "开始${desc}化")
        }, cancelClickCallback = {
            SensorsBridge.trackPluginInstallDialogClick("取消", gameId, gameName, gameType, platform)
            EventTracker.INSTANCE.reportPluginInstallClick(gameId, gameName, platform, "取消")
        }, touchOutsideCallback = {
            SensorsBridge.trackPluginInstallDialogClick("关闭弹窗", gameId, gameName, gameType, platform)
            EventTracker.INSTANCE.reportPluginInstallClick(gameId, gameName, platform, "关闭弹窗")
        }, config = DialogConfig(hint = "注意：卸载前请妥善保存游戏账号与密码"), listener = DialogHintColorBinder)
    }

    /**
     * The contact id is empty when CustomerServiceProvider is missing, and confirm does nothing
     * when DirectProvider is missing.
     */
    @JvmStatic
    fun showNetworkHijackDialog(context: Context) {
        val customerServiceProvider = TheRouter.get(CustomerServiceProvider::class.java)
        val directProvider = TheRouter.get(DirectProvider::class.java)
        val qq = customerServiceProvider?.getQq() ?: ""
        buildAlertDialog(context, "警告", "您当前网络环境异常，下载地址可能被运营商恶意替换（网络劫持），如多次下载失败，请联系客服获取正确的下载地址（客服QQ：$qq）", "前往QQ", "取消", confirmClickCallback = { directProvider?.directToQq(context, qq) }, config = DialogConfig(titleCentered = true))
    }

    @JvmStatic
    fun showUnfollowDialog(context: Context, confirmClickCallback: (() -> Unit)? = null, cancelClickCallback: (() -> Unit)? = null) {
        val content = Html.fromHtml(context.getString(R.string.dialog_unfollow_content))
        buildAlertDialog(context, "取消关注", content, "确定取消", "暂不取消", confirmClickCallback, cancelClickCallback, config = DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Confirm runs listener.onDone(); the cancel button comes from showConfirmCancelDialog's
     * default and only dismisses.
     */
    @JvmStatic
    fun showMobileDataDownloadDialog(context: Context, listener: SimpleCallback) {
        showSingleButtonDialog(context, "下载提示", "您当前使用的网络为2G/3G/4G，开始下载将会消耗移动流量，确定下载？", { listener.onDone() })
    }

    /**
     * Like the plugin dialog, each exit reports a label, and the listener colors the hint that the
     * config made visible.
     */
    @JvmStatic
    fun showSignatureMismatchDialog(context: Context, gameId: String = "", gameName: String = "", gameType: String = "", confirmClickCallback: (() -> Unit)? = null) {
        SensorsBridge.reportConflictSignatureInstallDialogShow(gameId, gameName, gameType)
        buildAlertDialog(context, "温馨提示", "检测到安装包与已安装应用的签名不一致，需要卸载后才能安装，是否立即卸载", "卸载", "取消", confirmClickCallback = {
            confirmClickCallback?.invoke()
            SensorsBridge.reportConflictSignatureInstallDialogClick("卸载", gameId, gameName, gameType)
        }, cancelClickCallback = {
            SensorsBridge.reportConflictSignatureInstallDialogClick("取消", gameId, gameName, gameType)
        }, touchOutsideCallback = {
            SensorsBridge.reportConflictSignatureInstallDialogClick("关闭弹窗", gameId, gameName, gameType)
        }, config = DialogConfig(hint = "注意：卸载会让游戏数据丢失，请提前做好备份"), listener = { holder -> holder.hintText.setTextColor(getColorWithContext(R.color.theme, context)) })
    }

    /**
     * Creates a Dialog on the given context without looking up an Activity or checking whether it
     * is finishing. Outside touches do not cancel it, but the dialog stays cancelable, so back
     * still closes it. The dialog is returned so the caller can dismiss it when the work ends.
     */
    @JvmStatic
    fun showProgressDialog(context: Context, content: String, listener: ((DialogProgressBinding) -> Unit)? = null): Dialog {
        val dialog = Dialog(context)
        val binding = DialogProgressBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.messageText.text = content
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.page_loading_bg)
        dialog.window?.let {
            val attributes = dialog.window?.attributes
            // Width is fixed at 160dp; the height stays as the window's attributes had it.
            attributes?.width = dpToPx(160f)
            it.attributes = attributes
        }
        // Runs before show so the caller can adjust the binding.
        listener?.invoke(binding)
        dialog.show()
        return dialog
    }

    /**
     * When isReverse is true, the texts and callbacks trade slots. With confirmText "Yes" and
     * cancelText "No", the confirm slot shows "No" and calls cancelCallback, and the cancel slot
     * shows "Yes" and calls confirmCallback. The colors also swap, so the cancel slot gets the
     * primary color.
     */
    @JvmStatic
    fun showSwappableDialog(context: Context, title: String, msg: CharSequence, confirmText: String, cancelText: String, confirmCallback: Callback?, cancelCallback: Callback?, isReverse: Boolean) {
        val actualConfirmText = if (isReverse) cancelText else confirmText
        val actualCancelText = if (isReverse) confirmText else cancelText
        val holder = buildAlertDialog(context, title, msg, actualConfirmText, actualCancelText, confirmClickCallback = { (if (isReverse) cancelCallback else confirmCallback)?.call() }, cancelClickCallback = { (if (isReverse) confirmCallback else cancelCallback)?.call() }, config = DialogConfig(titleCentered = true, contentCentered = true), listener = { holder ->
            val cancelButton = holder.cancelButton
            val confirmButton = holder.confirmButton
            val cancelColor = if (isReverse) R.color.text_primary else R.color.text_secondary
            val confirmColor = if (isReverse) R.color.text_secondary else R.color.text_primary
            cancelButton.setTextColor(getColorWithContext(cancelColor, context))
            confirmButton.setTextColor(getColorWithContext(confirmColor, context))
        })
        // Replaces the cancel listener buildAlertDialog set. A back press or outside touch calls
        // the original cancelCallback, whichever slot it was moved to. Nothing happens here if no
        // dialog was shown.
        holder?.setOnCancelListener { di -> onSwappableDialogCancel(cancelCallback, di) }
    }

    fun onSwappableDialogCancel(cancelCallback: Callback?, di: DialogInterface) {
        cancelCallback?.call()
    }

    fun showDeleteConfirmDialog(context: Context, content: String, confirmClickCallback: () -> Unit) {
        buildAlertDialog(context, "提示", content, "删除", "取消", confirmClickCallback = confirmClickCallback, config = DialogConfig(titleCentered = true, contentCentered = true))
    }

    /**
     * Confirm starts the settings intent built by IntentProvider; the listener centers the content
     * text.
     */
    @JvmStatic
    fun showFeatureUnsupportedDialog(context: Context) {
        buildAlertDialog(context, "提示", "当前版本暂不支持该功能，\n建议您升级到最新版本体验哦", "检查升级", "取消", confirmClickCallback = { context.startActivity(TheRouter.get(IntentProvider::class.java)?.createSettingsIntent(context, true)) }, listener = DialogCenterGravity)
    }
}
