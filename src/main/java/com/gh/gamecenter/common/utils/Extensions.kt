@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package com.gh.gamecenter.common.utils

import android.app.Activity
import app.extensions.copyText
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.Html
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gh.download.DownloadEntity
import com.google.gson.Gson
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

// Sizes: dp and sp to pixels, rounded to the nearest pixel, by the screen's density.

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxFloat(dp: Float): Int = dpToPx(dp)

@JvmName("dpToPxFloatOf")
fun Float.dpToPxFloat(): Int = dpToPx(this)

@JvmName("dpToPxOfFloat")
fun Float.dpToPx(): Int = dpToPx(this)

@JvmName("dpToPxOfInt")
fun Int.dpToPx(): Int = dpToPx(toFloat())

@JvmName("dpToPxFloatOfInt")
fun Int.dpToPxFloat(): Int = dpToPx(toFloat())

fun dpToPxWithContext(dp: Float, context: Context): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun toPx(dp: Float): Int = dpToPx(dp)

@JvmName("toPxOf")
fun Float.toPx(): Int = dpToPx(this)

fun dip2px(dp: Float): Int = dpToPx(dp)

fun dip2px(dp: Float, context: Context): Int = dpToPxWithContext(dp, context)

@JvmName("dip2pxOf")
fun Float.dip2px(): Int = dpToPx(this)

fun spToPx(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

// Colours and drawables of resource ids.

fun getColorWithContext(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("getColorWithContextOf")
fun Int.getColorWithContext(context: Context): Int = ContextCompat.getColor(context, this)

fun getColorByIdWithContext(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("getColorByIdWithContextOf")
fun Int.getColorByIdWithContext(context: Context): Int = ContextCompat.getColor(context, this)

fun toColor(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("toColorOf")
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

fun getDrawableWithContext(@DrawableRes drawableRes: Int, context: Context): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

@JvmName("getDrawableWithContextOf")
fun Int.getDrawableWithContext(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

// Lists: the item at an index, or null where the list is null or the index lies outside it.

fun <T> getListItemSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

@JvmName("getListItemSafelyOf")
fun <T> List<T>.getListItemSafely(index: Int): T? = getOrNull(index)

fun <T> List<T>?.safelyGet(index: Int): T? = this?.getOrNull(index)

// Views and text.

@JvmOverloads
fun View.goneIf(gone: Boolean, visibleAction: (() -> Unit)? = null) {
    visibility = if (gone) View.GONE else View.VISIBLE
    if (!gone) visibleAction?.invoke()
}

fun TextView.setDrawables(left: Drawable?, top: Drawable?, right: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, null)
}

/** The drawable at the end (right) of the text; the other compound drawables are cleared. */
fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int) = setDrawables(null, null, drawableRes.toDrawable(context))

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) = setDrawables(drawableRes.toDrawable(context), null, null)

/** The drawable at the end (right) of the text, bounded to its own size. */
fun TextView.setDrawableWithSize(@DrawableRes drawableRes: Int) {
    val drawable = drawableRes.toDrawable(context)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(null, null, drawable, null)
}

/** The drawable at the end (right) of the text, bounded to width x height. */
fun TextView.setDrawableWithSize(@DrawableRes drawableRes: Int, width: Int, height: Int) {
    val drawable = drawableRes.toDrawable(context)
    drawable?.setBounds(0, 0, width, height)
    setCompoundDrawables(null, null, drawable, null)
}

/** The drawable at the end (right) of the text at its own size; the other compound drawables are cleared. */
fun TextView.setTextDrawables(end: Drawable?) = setCompoundDrawablesWithIntrinsicBounds(null, null, end, null)

/** A marquee runs on a selected view: deselecting and selecting again starts it over. */
fun restartMarquee(view: TextView) {
    view.isSelected = false
    view.isSelected = true
}

fun enableMarquee(view: TextView) {
    view.isSelected = true
}

// The callers pass HTML already turned into spans (fromHtml with their image getter and tag
// handler), so the spans are shown as they are.
fun TextView.setHtmlText(text: CharSequence) {
    this.text = text
}

// The same for an expand/shrink text: the spans become its full text, shrunk or expanded as the view is set.
fun com.gh.gamecenter.common.view.ExpandAndShrinkTextView.setExpandShrinkHtmlText(text: CharSequence) = setOriginalText(text)

fun ViewStub.inflateViewStub(): View = inflate()

fun RecyclerView.clearRecyclerPool() {
    recycledViewPool.clear()
}

fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.htmlToSpannedWithHandlers(imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)

/** The HTML without inline colours (style "color: ..." and font color attributes), so the text takes the theme's colour. */
fun String.stripColorStyles(context: Context): String =
    replace(Regex("(?i)(?<![-\\w])color\\s*:\\s*[^;\"']*;?"), "").replace(Regex("(?i)\\scolor\\s*=\\s*(\"[^\"]*\"|'[^']*')"), "")

/** Changes the view's rounding in place (a new RoundingParams when it has none). */
fun SimpleDraweeView.updateRoundingParams(block: RoundingParams.() -> Unit) {
    val params = hierarchy.roundingParams ?: RoundingParams()
    params.block()
    hierarchy.roundingParams = params
}

/** Shows the page at once, without the scroll animation. */
fun ViewPager.setCurrentItemInstantly(item: Int) = setCurrentItem(item, false)

/** Plays the indicator animation while playing, else stops it. */
fun LottieAnimationView.updateIndicatorAnimation(playing: Boolean) {
    if (playing) {
        if (!isAnimating) playAnimation()
    } else {
        cancelAnimation()
    }
}

/** Runs action when the animation ends. */
fun LottieAnimationView.doOnAnimationEnd(action: () -> Unit) {
    addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = action()
    })
}

/** The HSV of a colour given as its red, green and blue values (0..255) in a list. */
fun rgbListToHsv(rgb: List<Int>): FloatArray = FloatArray(3).also { Color.RGBToHSV(rgb[0], rgb[1], rgb[2], it) }

// Numbers: a float rounded half up to the given number of decimals.

fun formatFloatDecimal(value: Float, decimals: Int): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

@JvmName("dpToPxWithContextOf")
infix fun Float.dpToPxWithContext(context: Context): Int = dpToPxWithContext(this, context)

// Reflection: the class given as the first type argument of the generic superclass.

fun getSuperClassGenericType(clazz: Class<*>): Class<*> =
    (clazz.genericSuperclass as java.lang.reflect.ParameterizedType).actualTypeArguments[0] as Class<*>

fun getDrawableByIdWithContext(@DrawableRes drawableRes: Int, context: Context): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

@JvmName("getDrawableByIdWithContextOf")
fun Int.getDrawableByIdWithContext(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** A background of the colour colorRes with corners of radiusDp dp. */
fun View.setRoundedBackgroundRes(@ColorRes colorRes: Int, radiusDp: Float) {
    background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, colorRes))
        cornerRadius = dpToPx(radiusDp).toFloat()
    }
}

/** The same with the colour itself (a colour int, not a resource id). */
fun View.setRoundedBackgroundColor(color: Int, radiusDp: Float) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = dpToPx(radiusDp).toFloat()
    }
}

/** The second item, or null where the list has fewer than two. */
fun <T> List<T>.getSecondItemOrNull(): T? = getOrNull(1)

/** Inflates the binding T (through its static inflate(LayoutInflater, ViewGroup, boolean)) for a child of this group, not attached. */
inline fun <reified T : ViewBinding> ViewGroup.inflateBinding(): T =
    T::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, false) as T

fun toDrawable(@DrawableRes drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

@JvmName("toDrawableOf")
fun Int.toDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun View.setViewGoneOrVisible(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

@JvmName("setViewGoneOrVisibleOf")
fun setViewGoneOrVisible(view: View, gone: Boolean) = view.setViewGoneOrVisible(gone)

/** Tags a download button with the business (list or page) it stands in, under R.id.tag_business_name. */
fun View.setBusinessNameTag(businessName: String) = setTag(com.gh.gamecenter.R.id.tag_business_name, businessName)

@JvmName("setBusinessNameTagOf")
fun setBusinessNameTag(view: View, businessName: String) = view.setBusinessNameTag(businessName)

/** Tags a view (e.g. a download button) with the data object it is bound to, under R.id.tag_bound_object. */
fun View.setBoundObject(boundObject: Any?) = setTag(com.gh.gamecenter.R.id.tag_bound_object, boundObject)

/** Cuts text that does not fit at its end, with an ellipsis. */
fun TextView.setEllipsizeEnd() {
    ellipsize = android.text.TextUtils.TruncateAt.END
}

fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

@JvmName("getLayoutInflaterOf")
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

val View.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOfView") get() = LayoutInflater.from(context)

// Rx: work on the io scheduler, results on the main thread.

fun <T> observableToMain(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun <T> singleToMain(): SingleTransformer<T, T> =
    SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

fun <T> toMainThreadTransformer(): SingleTransformer<T, T> = singleToMain()

// Request bodies: a map (or a JSON object or array) as an application/json body.

fun Any.toRequestBody(): RequestBody {
    val json = when (this) {
        is JSONObject, is JSONArray -> toString()
        is Map<*, *> -> JSONObject(this).toString()
        else -> Gson().toJson(this)
    }
    return json.toRequestBody("application/json".toMediaType())
}

fun Any.toJsonBody(): RequestBody = toRequestBody()

fun <T> ioToMainObservableTransformer(): ObservableTransformer<T, T> = observableToMain()

fun <T> ioToMainSingleTransformer(): SingleTransformer<T, T> = singleToMain()

// Window colours of an activity: status bar and navigation bar, from colour resources.

fun applyThemeColor(activity: Activity, @ColorRes statusBarColorRes: Int, @ColorRes navigationBarColorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes)
    activity.window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes)
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun String.parseColor(): Int = Color.parseColor(this)

/** The hue, saturation and value of color, as Color.colorToHSV gives them. */
fun colorToHsv(color: Int): FloatArray = FloatArray(3).also { Color.colorToHSV(color, it) }

/** The colour written as #rrggbb (or #aarrggbb); defaultColor when the text is no colour. */
fun String.toColor(defaultColor: Int = Color.BLACK): Int = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    defaultColor
}

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList(toList())

fun <T> getOrNull(list: List<T>?, index: Int): T? =
    if (list != null && index >= 0 && index < list.size) list[index] else null

// LiveData: the callback sees only non-null values.

fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
    liveData.observe(owner) { if (it != null) callback(it) }
}

@JvmName("observeNonNullOf")
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (T) -> Unit) = observeNonNull(this, owner, callback)

fun getColorById(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

fun getDrawableById(@DrawableRes drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun getColorById(@ColorRes colorRes: Int): Int = colorRes.getColorById()

fun getDrawableById(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(core.ApplicationDelegate.requireApplication(), drawableRes)

// Visibility: the action runs only when the view ends up shown.

@JvmOverloads
fun View.setVisibilityWithCallback(gone: Boolean, visibleAction: (() -> Unit)? = null) = goneIf(gone, visibleAction)

@JvmOverloads
fun View.visibleIf(visible: Boolean, visibleAction: (() -> Unit)? = null) = goneIf(!visible, visibleAction)

@JvmOverloads
fun View.setVisibleOrInvisible(visible: Boolean, visibleAction: (() -> Unit)? = null) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
    if (visible) visibleAction?.invoke()
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

@JvmOverloads
fun TextView.setCompoundDrawables(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null) =
    setDrawables(left, top, right)

fun TextView.setMaxWidthIfNonZero(maxWidth: Int) {
    if (maxWidth > 0) this.maxWidth = maxWidth
}

fun Any.toJsonRequestBodyObject(): RequestBody = toRequestBody()

fun substringAfterLastDot(text: String?): String = text?.substringAfterLast('.', "") ?: ""

fun dpToSp(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

/** A string of the running application. */
fun getStringById(@androidx.annotation.StringRes stringRes: Int): String =
    core.ApplicationDelegate.requireApplication().getString(stringRes)

fun getDrawableRes(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(core.ApplicationDelegate.requireApplication(), drawableRes)

@JvmName("getDrawableResOf")
fun Int.getDrawableRes(): Drawable? = getDrawableRes(this)

/** The colour of a resource id, through the application context. */
@JvmName("getColorByIdOf")
fun Int.getColorById(): Int = ContextCompat.getColor(core.ApplicationDelegate.requireApplication(), this)

/** A count as shown on buttons: above 10000 in units of 万 (NumberUtils.formatCount). */
fun formatCount(count: Int): String = com.gh.common.util.NumberUtils.formatCount(count)

@JvmName("formatCountOf")
fun Int.formatCount(): String = formatCount(this)

/** The drawable at the left of the text at its own size (null clears it); the others stay. */
fun TextView.setCompoundDrawableLeft(drawable: Drawable?) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

fun View.setTransparentBackground() = setBackgroundColor(Color.TRANSPARENT)

/** Web content follows the app's dark mode where the system supports it (Android 10 and up). */
fun WebView.setForceDarkEnabled(enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        @Suppress("DEPRECATION")
        settings.forceDark = if (enabled) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}

/** The view as drawn now, at its laid-out size. */
fun View.captureViewBitmapRaw(): Bitmap =
    Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** As captureViewBitmapRaw; a view built in code and not laid out yet is first measured at its own size. */
fun View.captureViewBitmap(): Bitmap {
    if (width == 0 || height == 0) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    return captureViewBitmapRaw()
}

// Touch: the view takes touches up to [size] pixels beyond each of its edges (100 px unless given,
// as the main screen's close icons use).

fun View.enlargeTouchArea(size: Int = 100) {
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        area.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(area, this)
    }
}

// Clicks: an action is dropped while the last one of the same id (or view) ran less than the interval ago.

private const val CLICK_INTERVAL_MS = 300L
private val lastInvokeTimes = HashMap<Int, Long>()

fun invokeIfNotThrottled(id: Int, intervalMs: Long = CLICK_INTERVAL_MS, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastInvokeTimes[id]
    if (last != null && now - last < intervalMs) return
    lastInvokeTimes[id] = now
    action()
}

/** invokeIfNotThrottled keyed on this view, for views without an id of their own. */
fun View.invokeIfNotThrottledView(intervalMs: Long, action: () -> Unit) =
    invokeIfNotThrottled(System.identityHashCode(this), intervalMs, action)

/** Shows the popup as a drop-down under anchor. */
fun PopupWindow.showPopupWindow(anchor: View) = showAsDropDown(anchor)

fun View.setDebouncedClickListener(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= CLICK_INTERVAL_MS) {
            last = now
            action()
        }
    }
}

// Keyboard: focuses the field and shows the soft keyboard once the field is laid out.

fun showKeyboardDelayed(editText: EditText) {
    editText.postDelayed({
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }, 300L)
}

// Download meta: values that the download keeps in its meta map.

/** The value stored under key in the download's meta map, or null. */
fun DownloadEntity.getMetaValue(key: String): String? = this.meta?.get(key)

/** Stores value under key in the download's meta map (the map is created when missing). */
fun DownloadEntity.putMetaValue(key: String, value: String?) {
    val map = meta ?: HashMap<String, String>().also { meta = it }
    map[key] = value
}

/** The game's category as shown to users (the "game_category_in_chinese" meta value), or "". */
fun DownloadEntity.getGameCategory(): String = getMetaValue("game_category_in_chinese") ?: ""

/** Stores the game's category as shown to users, where [getGameCategory] reads it. */
fun DownloadEntity.setGameCategory(category: String) = putMetaValue("game_category_in_chinese", category)

/**
 * Marks the download as a smooth-play (virtual-space) game before it is queued again: the
 * "extra_download_type" and progress-interval metas that a game-zone download gets.
 */
fun DownloadEntity.setupVGameDownload() {
    putMetaValue("extra_download_type", "smooth_game")
    putMetaValue("key_progress_callback_interval", "200")
}

/** Whether the download is the emulator app itself (its "extra_download_type" meta is "下载模拟器"). */
fun DownloadEntity.isSimulatorDownload(): Boolean = getMetaValue("extra_download_type") == "下载模拟器"

/** Whether the download is a silent update (its "extra_download_type" meta is "静默更新"). */
val DownloadEntity.isSilentUpdate: Boolean get() = getMetaValue("extra_download_type") == "静默更新"

/** Runs block; a failure in it is printed and goes no further. */
fun runIgnoringErrors(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/** A debug consistency check: a failed one is logged with its message; nothing else happens. */
fun noOpFlagCheck(message: String, failed: Boolean) {
    if (failed) android.util.Log.w("FlagCheck", message)
}

/** A dimension resource in whole pixels. */
fun getDimensionPixelSize(@androidx.annotation.DimenRes dimenRes: Int): Int =
    core.ApplicationDelegate.requireApplication().resources.getDimensionPixelSize(dimenRes)

/** The colour written as #rrggbb (or #aarrggbb); black when the text is no colour. */
fun String.hexToColor(): Int = toColor()

/** The colour written as #rrggbb (or #aarrggbb); defaultColor when the text is no colour. */
fun String.parseColorString(defaultColor: Int = Color.TRANSPARENT): Int = toColor(defaultColor)

/**
 * A 9-character colour code as the server writes it, alpha last ("#RRGGBBAA"), put in Android's
 * order ("#AARRGGBB"); any other code is returned as it is.
 */
fun rearrangeNineCharCode(code: String): String =
    if (code.length == 9 && code.startsWith("#")) "#" + code.substring(7, 9) + code.substring(1, 7) else code

/** Drawables from resources at the left, top and right of the text (none where null). */
/** Colours the activity's status bar and navigation bar with the two colour resources. */
fun setStatusBarColor(activity: android.app.Activity, @androidx.annotation.ColorRes statusBarColorRes: Int, @androidx.annotation.ColorRes navigationBarColorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes)
    activity.window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes)
}

/** Sets the view's background to the drawable resource. */
fun View.setBackgroundDrawableRes(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

fun TextView.setCompoundDrawableRes(@DrawableRes left: Int? = null, @DrawableRes top: Int? = null, @DrawableRes right: Int? = null) =
    setDrawables(left?.toDrawable(context), top?.toDrawable(context), right?.toDrawable(context))

/** Shows the popup below the anchor, or above it when the space below the anchor is too small. */
fun PopupWindow.showAutoOrientation(anchor: View, xOff: Int = 0, yOff: Int = 0) {
    val location = IntArray(2)
    anchor.getLocationOnScreen(location)
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val spaceBelow = anchor.resources.displayMetrics.heightPixels - location[1] - anchor.height
    if (spaceBelow < contentView.measuredHeight) {
        showAsDropDown(anchor, xOff, -anchor.height - contentView.measuredHeight - yOff)
    } else {
        showAsDropDown(anchor, xOff, yOff)
    }
}

/** Whether the app talks to the production servers (not the dev/test environment). */
fun isNotDevEnv(): Boolean = !app.tracking.EnvHelper.isDevEnv()


/** Copies the string to the clipboard and shows toastText: app.extensions copyText under the name its callers use. */
fun String.copyTextAndToast(toastText: String = "复制成功") = copyText(toastText)

// Signatures: an installed package's signature as PackageUtils.getSignatureInfo gives it
// ([0] the certificate's public key, [1] its serial number or the DSA key in hex); a server apk
// signature may be either form.

/** The second accepted form, element [1], or null when absent. */
fun getSignatureString(signatures: Array<String?>): String? = signatures.getOrNull(1)
