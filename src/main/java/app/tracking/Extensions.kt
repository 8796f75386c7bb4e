package app.tracking

import com.gh.gamecenter.common.utils.htmlToSpanned as commonHtmlToSpanned
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.extensions.setRoundedBackground as roundedBackground
import app.utils.ClickUtils
import com.gh.gamecenter.common.utils.getStringById
import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.utils.getDrawableRes as appDrawable
import com.gh.gamecenter.common.utils.applyThemeColor as windowThemeColor
import com.gh.gamecenter.common.utils.getMetaValue as metaValueOf
import com.gh.gamecenter.common.utils.observableToMain as ioToMainObservable
import com.gh.gamecenter.common.utils.singleToMain as ioToMainSingle
import com.gh.gamecenter.common.utils.toRequestBody as jsonBodyOf
import com.gh.gamecenter.common.utils.setDrawableStart as commonDrawableStart
import com.gh.gamecenter.common.utils.hexToColor as commonHexToColor
import com.gh.gamecenter.common.utils.parseColorString as commonParseColorString
import com.gh.gamecenter.common.utils.setDebouncedClickListener as debouncedClickListener
import com.gh.gamecenter.common.utils.showAutoOrientation as commonShowAutoOrientation
import com.gh.gamecenter.common.utils.setTransparentBackground as transparentBackground
import com.gh.gamecenter.common.utils.setForceDarkEnabled as forceDarkEnabled
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Shared view, resource and request helpers of the app (the ExtensionsKt its callers import).
 */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxFloat(dp: Float): Int = dpToPx(dp)

@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Int = dpToPx(this)

fun getColorWithContext(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("colorResGetColorWithContext")
infix fun @receiver:ColorRes Int.getColorWithContext(context: Context): Int = ContextCompat.getColor(context, this)

fun toColor(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

/** The app's string [stringRes] (no context needed). */
fun getStringRes(@StringRes stringRes: Int): String = getStringById(stringRes)

/**
 * Runs [action] unless the last call came from the same [id] less than [periodMs] ms ago (a
 * repeated tap); ClickUtils keeps the last id and time.
 */
@JvmOverloads
fun invokeIfNotRecent(id: Int, periodMs: Long = 300L, action: () -> Unit) {
    if (!ClickUtils.isFastClick(id, periodMs)) action()
}

/** The colour this string names ("#RRGGBB", "#AARRGGBB" or a colour name), or [default] when it is null or not a colour. */
fun String?.parseColorSafe(default: Int): Int =
    if (this == null) default else try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        default
    } catch (e: StringIndexOutOfBoundsException) {
        default
    }

fun getDrawableWithContext(@DrawableRes drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

/** Sets the view's layout width, in pixels. */
fun View.setViewWidth(width: Int) {
    layoutParams = layoutParams.also { it.width = width }
}

/** Sets the view's background to the drawable resource. */
fun View.setBackgroundDrawableRes(@DrawableRes drawableRes: Int) {
    background = getDrawableWithContext(drawableRes, context)
}

@JvmName("drawableResGetDrawableWithContext")
fun @receiver:DrawableRes Int.getDrawableWithContext(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun toDrawable(@DrawableRes drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

/**
 * Gone when [gone], else visible.
 */
fun View.goneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** INVISIBLE when invisible is true; otherwise VISIBLE, then visibleAction runs (the INVISIBLE twin of goneIf). */
@JvmOverloads
fun View.invisibleIf(invisible: Boolean, visibleAction: (() -> Unit)? = null) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    if (!invisible) visibleAction?.invoke()
}

/** GONE when gone is true, else VISIBLE (as goneIf). */
fun View.setVisible(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Gone when [hide]; otherwise shown, and [visibleAction] fills it in.
 */
fun View.setVisibleOrHide(hide: Boolean, visibleAction: () -> Unit = {}) {
    if (hide) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        visibleAction()
    }
}

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

@JvmName("layoutInflaterOfView")
fun layoutInflaterOf(view: View): LayoutInflater = view.layoutInflaterOf()

/**
 * Hands every value the live data takes, while [owner] is active, to [block].
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { block(it) }
}

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeLiveData(owner, block)

fun <T> List<T>?.getOrNull(index: Int): T? = if (this != null && index in indices) this[index] else null

/**
 * Runs the request on the io scheduler and delivers its result on the main thread.
 */
fun <T : Any> toMainThreadTransformer(): SingleTransformer<T, T> =
    SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

/**
 * The map as a JSON request body.
 */
fun toJsonBody(map: Map<String, Any?>): RequestBody =
    JSONObject(map).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * Emits [start], then one less each second, down to 0.
 */
fun intFlow(start: Int): Flow<Int> = flow {
    for (value in start downTo 0) {
        emit(value)
        if (value > 0) delay(1000L)
    }
}

/**
 * Counts [seconds] down while the owner's lifecycle lasts: [onTick] hears each value and
 * [onFinish] follows the tick for 0.
 */
fun LifecycleOwner.startCountdown(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
    val remaining = Ref.IntRef()
    remaining.element = seconds
    lifecycleScope.launch { countdownCoroutine(remaining, onTick, onFinish) }
}

// The names this facade's Java callers use for helpers that com.gh.gamecenter.common.utils and
// app.extensions hold; each hands on to that one.

/** Observable work on the io scheduler, results on the main thread. */
fun <T> toMainThreadFlowable(): ObservableTransformer<T, T> = ioToMainObservable()

fun <T> observableToMain(): ObservableTransformer<T, T> = ioToMainObservable()

/** Single work on the io scheduler, result on the main thread. */
fun <T> singleToMain(): SingleTransformer<T, T> = ioToMainSingle()

/** A colour of the running application. */
fun getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(core.ApplicationDelegate.requireApplication(), colorRes)

fun getDrawableRes(@DrawableRes drawableRes: Int): Drawable? = appDrawable(drawableRes)

/** A solid background of the colour [colorRes] with corners of [radius] dp. */
fun View.setRoundedBackground(@ColorRes colorRes: Int, radius: Float) = roundedBackground(colorRes, radius)

/** A map, JSON object or entity as an application/json request body. */
fun toRequestBody(body: Any): RequestBody = body.jsonBodyOf()

// Download meta: the values a download keeps in its meta map.

fun DownloadEntity.getMetaValue(key: String): String? = metaValueOf(key)

/** Stores [value] under [key] in the download's meta map, which is made when absent. */
fun DownloadEntity.setMetaValue(key: String, value: String?) {
    val map = meta ?: HashMap<String, String>().also { meta = it }
    map[key] = value
}

/** A download of the smooth-play (cloud) kind: meta "extra_download_type" is "smooth_game". */
fun DownloadEntity.isSmoothGame(): Boolean = getMetaValue("extra_download_type") == "smooth_game"

/** The virtual-space half of a dual download: meta "extra_download_type" is "dual_download_vgame". */
fun DownloadEntity.isDualDownloadVgame(): Boolean = getMetaValue("extra_download_type") == "dual_download_vgame"

/** The local-install half of a dual download: meta "extra_download_type" is "dual_download_local". */
fun DownloadEntity.isDualDownloadLocal(): Boolean = getMetaValue("extra_download_type") == "dual_download_local"

/** Drops the "dual_download_local" type from the meta map; any other type stays. */
fun DownloadEntity.clearDualDownloadLocal() {
    if (isDualDownloadLocal()) meta?.remove("extra_download_type")
}

/** Drops the "dual_download_vgame" type from the meta map; any other type stays. */
fun DownloadEntity.clearDualDownloadVgame() {
    if (isDualDownloadVgame()) meta?.remove("extra_download_type")
}

/** The download carries a simulator game: the download manager stores its format under "simulator_game". */
fun DownloadEntity.hasSimulatorGame(): Boolean = !getMetaValue("simulator_game").isNullOrEmpty()

/** The activity this context stands for, unwrapping ContextWrapper layers; null when there is none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Detaches the view from its parent, if it has one. With endTransition the parent first ends a
 * disappearing transition still running on it, so the view is not kept drawn after removal.
 */
fun View.removeFromParent(endTransition: Boolean = false) {
    val parentGroup = parent as? android.view.ViewGroup ?: return
    if (endTransition) parentGroup.endViewTransition(this)
    parentGroup.removeView(this)
}

/**
 * Runs [action] only for content that passed review: a content still under review ("pending") or
 * rejected ("fail") shows a toast instead.
 */
fun checkReviewStatus(status: String, action: () -> Unit) {
    when (status) {
        "pending" -> app.utils.ToastUtils2.showToast("内容审核中")
        "fail" -> app.utils.ToastUtils2.showToast("内容审核未通过")
        else -> action()
    }
}

@JvmName("checkReviewStatusOf")
fun String.checkReviewStatus(action: () -> Unit) = checkReviewStatus(this, action)

/** The status bar and navigation bar colours of this activity, from colour resources. */
fun Activity.applyThemeColor(@ColorRes statusBarColorRes: Int, @ColorRes navigationBarColorRes: Int) =
    windowThemeColor(this, statusBarColorRes, navigationBarColorRes)

/**
 * Regroups a phone number as it is typed into 3-4-4 groups, so "13812345678" becomes
 * "138 1234 5678"; the text is rewritten only when it changed, with the cursor at the end.
 */
fun android.widget.EditText.formatInputAsGroups(s: CharSequence, start: Int, before: Int, count: Int) {
    val builder = StringBuilder()
    for (index in s.indices) {
        if (index == 3 || index == 8 || s[index] != ' ') {
            builder.append(s[index])
            if ((builder.length == 4 || builder.length == 9) && builder[builder.length - 1] != ' ') {
                builder.insert(builder.length - 1, ' ')
            }
        }
    }
    if (builder.toString() != s.toString()) {
        setText(builder.toString())
        setSelection(text.toString().length)
    }
}

/**
 * Whether at least ratio (0 to 1) of the view's area is on screen, as the exposure checks measure
 * it: a null, hidden or fully scrolled-out view is not.
 */
fun View?.isViewVisibleEnough(ratio: Float): Boolean {
    if (this == null || !isShown || width == 0 || height == 0) return false
    val rect = android.graphics.Rect()
    if (!getLocalVisibleRect(rect)) return false
    return rect.width() * rect.height() * 1.0f / (width * height) >= ratio
}

/** The activity's identity hash as text: the page id the page stack keys on. */
fun Activity.getIdentityHash(): String = System.identityHashCode(this).toString()

/**
 * Shows a settings switch in the state isOn: the animation that flips it out of that state, at its
 * first frame, so a following playAnimation() turns it to the other state.
 */
fun com.airbnb.lottie.LottieAnimationView.setSwitchAnimation(isOn: Boolean) {
    setAnimation(if (isOn) "lottie/setting_switch_on_to_off.json" else "lottie/setting_switch_off_to_on.json")
    progress = 0F
}

/**
 * The download tip beside a download button: animating (repeating) while the download runs, else
 * stopped at its first frame.
 */
fun com.airbnb.lottie.LottieAnimationView.setDownloadTipsAnimation(playing: Boolean) {
    if (playing) {
        repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
        if (!isAnimating) playAnimation()
    } else {
        cancelAnimation()
        progress = 0F
    }
}

/** The HTML text as a Spanned (common.utils htmlToSpanned). */
fun String.fromHtmlSpanned(): android.text.Spanned = commonHtmlToSpanned()

/** Whether the app talks to the production servers (not the dev/test environment). */
fun isNotDevEnv(): Boolean = com.gh.gamecenter.common.utils.isNotDevEnv()

/** The game's category in Chinese, as the download recorded it. */
fun DownloadEntity.translateGameCategory(): String = getMetaValue("game_category_in_chinese") ?: ""

fun android.widget.TextView.setDrawableStart(@DrawableRes drawableRes: Int) =
    commonDrawableStart(drawableRes)

/** The drawable at the start of the text (none when null), at its own size. */
fun android.widget.TextView.setDrawableStart(drawable: Drawable?) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

/** Tags a download button with whether its game is this app itself (its name is the app's app_name). */
fun View.setAppNameFlag(isAppNameMatch: Boolean) = setTag(com.gh.gamecenter.R.id.tag_app_name_flag, isAppNameMatch)

/** The drawable at the end of the text (none when null), drawn at width x height pixels. */
fun android.widget.TextView.setDrawableEndDrawable(drawable: Drawable?, width: Int, height: Int) {
    drawable?.setBounds(0, 0, width, height)
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3])
}

/** A drawable resource at the start of the text; at width x height pixels when both are given. */
fun android.widget.TextView.setCompoundDrawableRes(@DrawableRes drawableRes: Int, width: Int = -1, height: Int = -1) {
    if (width < 0 || height < 0) {
        setDrawableStart(getDrawableWithContext(drawableRes, context))
    } else {
        val drawable = getDrawableWithContext(drawableRes, context)?.apply { setBounds(0, 0, width, height) }
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
    }
}

/** Caps the text's width at maxWidthDp dp (longer text wraps or ellipsizes as the view says). */
fun android.widget.TextView.setTextMaxWidth(maxWidthDp: Int) {
    maxWidth = dpToPx(maxWidthDp.toFloat())
}

/** Logs (as com.gh.common.util.debugWarning does) a state the code does not expect, naming the receiver. */
fun Any.reportUnexpectedState() {
    com.gh.common.util.debugWarning("unexpected state: $this")
}

fun String.hexToColor(): Int = commonHexToColor()

fun String.parseColorString(defaultColor: Int = Color.TRANSPARENT): Int =
    commonParseColorString(defaultColor)

/** The colour's hue with the given HSL saturation and lightness (0 to 1); alpha is kept. */
fun Int.adjustHsl(saturation: Float, lightness: Float): Int {
    val hsl = FloatArray(3)
    androidx.core.graphics.ColorUtils.colorToHSL(this, hsl)
    hsl[1] = saturation.coerceIn(0F, 1F)
    hsl[2] = lightness.coerceIn(0F, 1F)
    return androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.graphics.ColorUtils.HSLToColor(hsl), Color.alpha(this))
}

/** The colour as "#RRGGBB" text, or "#AARRGGBB" (Color.parseColor's form) when [withAlpha]. */
@JvmOverloads
fun Int.toHexString(withAlpha: Boolean = false): String =
    if (withAlpha) String.format("#%08X", this) else String.format("#%06X", this and 0xFFFFFF)

/** Reports a state the code does not expect: a warning, or an error log when isFatal. */
@JvmOverloads
fun reportError(message: String, isFatal: Boolean = false) {
    if (isFatal) android.util.Log.e("reportError", message) else com.gh.common.util.debugWarning(message)
}

/** The colour with its HSV saturation and value (brightness) scaled by the given factors. */
fun Int.adjustHsv(saturation: Float = 1F, brightness: Float = 1F): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[1] = (hsv[1] * saturation).coerceIn(0F, 1F)
    hsv[2] = (hsv[2] * brightness).coerceIn(0F, 1F)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

/** A rounded background (radius in dp) of color at the given opacity (0 to 1). */
fun View.setRoundedAlphaBackground(color: Int, radiusDp: Float, alpha: Float) {
    background = android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = dpToPx(radiusDp).toFloat()
        setColor(Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
    }
}

/** A click listener that ignores repeated clicks in quick succession. */
fun View.setOnActionDenialClickListener(action: () -> Unit) =
    debouncedClickListener(action)

fun android.widget.PopupWindow.showAutoOrientation(anchor: View, xOff: Int = 0, yOff: Int = 0) =
    commonShowAutoOrientation(anchor, xOff, yOff)

/** Bold text when bold, else the regular weight. */
fun android.widget.TextView.setTextBold(bold: Boolean) {
    typeface = if (bold) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
}

/** Shows or hides (gone) the image. */
fun View.setImageVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Fades the view in or out (gone at the end) when its visibility changes. */
fun View.setAnimatedVisibility(visible: Boolean) {
    if (visible == (visibility == View.VISIBLE)) {
        if (visible && alpha < 1F) {
            animate().cancel()
            animate().alpha(1F).setDuration(200L).start()
        }
        return
    }
    animate().cancel()
    if (visible) {
        alpha = 0F
        visibility = View.VISIBLE
        animate().alpha(1F).setDuration(200L).start()
    } else {
        animate().alpha(0F).setDuration(200L).withEndAction { visibility = View.GONE }.start()
    }
}

/** A dimension resource in whole pixels. */
fun getDimensionPx(@androidx.annotation.DimenRes dimenRes: Int): Int =
    com.gh.gamecenter.common.utils.getDimensionPixelSize(dimenRes)

/** Jumps close to position, then scrolls smoothly the rest of the way, so a far target is reached quickly. */
fun androidx.recyclerview.widget.RecyclerView.jumpToPositionForSmoothScroller(position: Int) {
    val manager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
    if (manager != null) {
        val first = manager.findFirstVisibleItemPosition()
        if (position - first > 3) manager.scrollToPosition(position - 3)
        else if (first - position > 3) manager.scrollToPosition(position + 3)
    }
    smoothScrollToPosition(position)
}

fun android.webkit.WebView.makeWebViewTransparent() =
    transparentBackground()

fun android.webkit.WebView.setWebViewForceDark(enabled: Boolean) =
    forceDarkEnabled(enabled)

/** Shows the view, or hides it (gone). */
fun View.setVisibleWithOptions(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}


/** No file names a special channel, so none is one (as EnvHelper.isSimplifiedMode answers false). */
@Suppress("UNUSED_PARAMETER")
fun isSpecialChannel(context: Context): Boolean = false

/**
 * The app runs on the MuMu emulator: its device model reads "mumu", as the auto-scroll views
 * (AutoScrollRecyclerViewContainerView) tell it.
 */
@Suppress("UNUSED_PARAMETER")
fun isMumuInstalled(context: Context): Boolean =
    (android.os.Build.MODEL ?: "").lowercase(java.util.Locale.getDefault()) == "mumu"

/**
 * Nothing turns the poster blur off: the older poster page blurs always
 * (com/gh/gamecenter/gamecollection/detail/GameCollectionPosterFragment, BlurUtils.blur), so this answers false.
 */
fun shouldSkipBlur(): Boolean = false

/**
 * The uri's path with its query, "/path?query" (the query as it stands in the uri, still encoded);
 * the path alone when it has no query.
 */
fun uriToPathQuery(uri: Uri): String {
    val query = uri.encodedQuery
    return if (query.isNullOrEmpty()) uri.path.orEmpty() else "${uri.path.orEmpty()}?$query"
}
