/*
 * Top-level helpers shared across the app: pixel-unit conversion, lambda adapters for ViewPager,
 * RecyclerView, SeekBar and TextView listeners, clipboard and JSON helpers, RxJava timers and
 * scheduler transformers, HTML and string cleanup, and view visibility and background helpers.
 * Many functions read AppContext.INSTANCE.context, so that context must be set before they are
 * called. The timers return a Disposable that the caller must dispose, except that countDownTimer
 * disposes itself on its last tick. The debounced helpers all go through ClickUtils.isFastClick,
 * keyed by an int id.
 */
@file:JvmName("ExtensionsKt")

package com.lg.common.extensions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.PowerManager
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.abs

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

import app.AppContext

import app.utils.ToastUtils2

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.utils.ClickUtils
import app.ui.ImageUrlHelper
import app.ui.ImageTransformation
import app.utils.JsonUtils
import json.GsonHelper

import io.reactivex.disposables.Disposable

/**
 * Adding 0.5f before toInt rounds half up for non-negative results, e.g. 10dp at density 2.75
 * gives 27.5 + 0.5 = 28px.
 */
fun dpToPx(dp: Float): Int {
    val context = AppContext.INSTANCE.context
    val density = context.resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
 */
fun pxToDp(px: Float): Int {
    val context = AppContext.INSTANCE.context
    val density = context.resources.displayMetrics.density
    return (px / density + 0.5f).toInt()
}

/**
 * scaledDensity includes the user's font-scale setting, so the result grows with the system text
 * size.
 */
fun spToPx(sp: Float): Int {
    val context = AppContext.INSTANCE.context
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return (sp * scaledDensity + 0.5f).toInt()
}

/**
 * Thresholds are powers of 1024 and are checked from largest to smallest; DecimalFormat always
 * prints two decimals using the default locale's separator, e.g. 1536 gives 1.5, printed as
 * "1.50KB", and 500 gives "500B".
 */
fun formatFileSize(fileS: Long): String {
    val df = DecimalFormat("###.00")
    val fileSizeString = StringBuilder()
    if (fileS >= 1024 * 1024 * 1024) {
        val fileSizeFloat = fileS / (1024 * 1024 * 1024.toFloat())
        fileSizeString.append(df.format(fileSizeFloat))
        fileSizeString.append("GB")
    } else if (fileS >= 1024 * 1024) {
        val fileSizeFloat = fileS / (1024 * 1024.toFloat())
        fileSizeString.append(df.format(fileSizeFloat))
        fileSizeString.append("MB")
    } else if (fileS >= 1024) {
        val fileSizeFloat = fileS / 1024f
        fileSizeString.append(df.format(fileSizeFloat))
        fileSizeString.append("KB")
    } else if (fileS <= 0) {
        fileSizeString.append("0B")
    } else {
        fileSizeString.append(fileS.toInt())
        fileSizeString.append("B")
    }
    return fileSizeString.toString()
}

/**
 * Passes an empty toast text, so the copy happens with no toast.
 */
fun String.copyText() {
    copyTextWithToast("")
}

/**
 * Adds rather than replaces a listener, so each call registers one more; only page selection is
 * forwarded, and a null listener registers a listener that does nothing.
 */
fun ViewPager.addOnPageSelectedListener(listener: ((Int) -> Unit)? = null) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            listener?.invoke(position)
        }
        override fun onPageScrollStateChanged(state: Int) {}
    })
}

fun ViewPager.setOnPageSelectedAction(action: (Int) -> Unit) {
    addOnPageSelectedListener(action)
}

/**
 * Each callback is optional, and a null one is skipped for its event.
 */
fun ViewPager.addPageChangeListener(
    scrollStateAction: ((Int) -> Unit)? = null,
    scrolledAction: ((Int, Float, Int) -> Unit)? = null,
    selectedAction: ((Int) -> Unit)? = null
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
        }
        override fun onPageSelected(position: Int) {
            selectedAction?.invoke(position)
        }
        override fun onPageScrollStateChanged(state: Int) {
            scrollStateAction?.invoke(state)
        }
    })
}

/**
 * 当横向或纵向单次滚动距离超过对应阈值（阈值为 0 时不检查该方向）时执行 [action]。
 */
fun RecyclerView.doOnScrollBeyond(
    dxThreshold: Int = 0,
    dyThreshold: Int = 0,
    removeAfterTriggered: Boolean = false,
    action: () -> Unit
) {
    // Each callback's dx and dy are compared, not the accumulated distance, and the check is
    // strict: with dyThreshold 20, dy = 25 fires and dy = 20 does not. If both thresholds are 0,
    // the action never fires.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if ((dxThreshold != 0 && abs(dx) > dxThreshold) || (dyThreshold != 0 && abs(dy) > dyThreshold)) {
                action.invoke()
                if (removeAfterTriggered) {
                    // Here this is the listener object, so only this listener is removed, and it
                    // is removed after the first trigger.
                    this@doOnScrollBeyond.removeOnScrollListener(this)
                }
            }
        }
    })
}

/**
 * setOnSeekBarChangeListener replaces any earlier listener, and onProgress also fires for
 * programmatic changes because fromUser is ignored.
 */
fun SeekBar.setOnSeekBarListener(
    onProgress: ((Int) -> Unit)? = null,
    onStop: (() -> Unit)? = null
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgress?.invoke(progress)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onStop?.invoke()
        }
    })
}

fun TextView.setOnTextChangedAction(action: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text is passed on as an empty string, so the action always receives a
            // non-null CharSequence.
            action.invoke(s ?: "", start, before, count)
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * An empty toastText copies with no toast. Only SecurityException is caught and shown as a failure
 * toast; other exceptions propagate.
 */
fun String.copyTextWithToast(toastText: String = "复制成功") {
    try {
        val application = AppContext.INSTANCE
        val cm = application.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, this)
        cm.setPrimaryClip(clip)
        if (!TextUtils.isEmpty(toastText)) {
            ToastUtils2.showToast(application.context, toastText)
        }
    } catch (e: SecurityException) {
        ToastUtils2.showToast(AppContext.INSTANCE.context, "复制失败，请重试")
    }
}

/**
 * An index at or past size returns null right away. A negative index reaches get, and the
 * IndexOutOfBoundsException it throws is caught, so that case also returns null.
 */
fun <T> List<T>.safeGet(index: Int): T? {
    if (index >= size) {
        logDebug("这里触发了数组越界，请检查 (index $index >= size $size)")
        return null
    }
    var result: T? = null
    try {
        result = get(index)
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
    return result
}

/**
 * Returns the element at index 1 only when the list holds at least two items.
 */
fun <T> List<T>.getSecondOrNull(): T? {
    return if (isEmpty() || size == 1) {
        null
    } else {
        get(1)
    }
}

/**
 * isThrow defaults to true, so throwIf("msg") always throws the unchecked RuntimeException.
 */
fun throwIf(message: String = "", isThrow: Boolean = true) {
    if (isThrow) {
        throw RuntimeException(message)
    }
}

fun logDebug(message: String = "", inMain: Boolean = true) {

}

/**
 * The reified T lets the anonymous TypeToken capture the full generic type, e.g. List<Foo>; any
 * parsing exception is printed and turned into null.
 */
inline fun <reified T : Any> String.fromJson(): T? {
    return try {
        JsonUtils.gson.fromJson<T>(this, object : com.google.gson.reflect.TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T : Any> T.toJson(): String {
    return GsonHelper.toJson(this)
}

/**
 * With a zero initial delay, block runs at once with tick 0 and then every period ms, on the main
 * thread. The interval never completes, so the caller must dispose it.
 */
fun rxTimer(period: Long, block: (Long) -> Unit): Disposable {
    return Observable.interval(
        0,
        period,
        TimeUnit.MILLISECONDS
    ).observeOn(AndroidSchedulers.mainThread())
        .subscribe { block.invoke(it) }
}

/**
 * The period is added before the first call, so the first value already includes one step:
 * initialValue 0 and period 1000 give 1000, 2000, 3000 and so on.
 */
fun countUpTimer(initialValue: Long, period: Long = 1000L, block: (Long) -> Unit): Disposable {
    var startTime = initialValue
    return Observable.interval(
        0,
        period,
        TimeUnit.MILLISECONDS
    ).observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            startTime += period
            block.invoke(startTime)
        }
}

/**
 * Runs the action only when ClickUtils.isFastClick reports false for this id and duration; a null
 * action never runs. Calls that share an id share the same debounce.
 */
fun runDebouncedById(id: Int, duration: Long = 300L, action: (() -> Unit)? = null) {
    if (!ClickUtils.isFastClick(id, duration) && action != null) {
        action.invoke()
    }
}

/**
 * Keyed by the view id, so views with the same id, including all views without one (View.NO_ID),
 * debounce together.
 */
fun View.runDebounced(duration: Long = 300L, action: (() -> Unit)? = null) {
    runDebouncedById(this.id, duration, action)
}

/**
 * Ticks once a second starting at 0. With timeInSeconds = 3, ticks 0, 1 and 2 give (false, 3),
 * (false, 2) and (false, 1), and tick 3 gives (true, 0) and disposes. A value of 0 completes on
 * the first tick.
 */
fun countDownTimer(timeInSeconds: Long, block: (isComplete: Boolean, timer: Long) -> Unit): Disposable {
    var subscribe: Disposable? = null
    subscribe = Observable.interval(
        0,
        1000,
        TimeUnit.MILLISECONDS
    ).observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            if (it < timeInSeconds) {
                block.invoke(false, timeInSeconds - it)
            } else {
                block.invoke(true, 0L)
                // subscribe is only set once subscribe() returns, hence the null-safe call;
                // disposing stops any further ticks.
                subscribe?.apply {
                    if (!isDisposed) dispose()
                }
            }
        }
    return subscribe
}

/**
 * Apply with compose(): upstream work subscribes on the io scheduler and results are delivered on
 * the main thread.
 */
fun <T> observableTransformer(): ObservableTransformer<T, T> {
    return ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/**
 * Same scheduling as observableTransformer, but for Single streams.
 */
fun <T : Any> flowableTransformer(): SingleTransformer<T, T> {
    return SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun String.replaceDoubleQuotes(): String {
    // Every double quote becomes a single quote, e.g. a="b" becomes a='b'.
    return this.replace("\"", "'")
}

fun String.toHtmlSpanned(): Spanned {
    // Compact mode separates block-level elements with a single newline.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * A null url does nothing, so the ImageView keeps whatever it showed before; a failed load shows a
 * flat gray ColorDrawable.
 */
fun ImageView.loadRoundedImage(url: String?) {
    url?.let {
        ImageUrlHelper.getClient().load(url)
            .transform(ImageTransformation())
            .error(ColorDrawable(Color.parseColor("#ffEEEEEE")))
            .into(this)
    }
}

fun ImageView.loadImage(url: String?) {
    url?.let {
        // The url is first passed through getResizedUrl together with this view before loading.
        ImageUrlHelper.getClient().load(ImageUrlHelper.getResizedUrl(url, this))
            .error(ColorDrawable(Color.parseColor("#ffEEEEEE")))
            .into(this)
    }
}

/**
 * 获取字符串中的第一个分隔符之前的内容
 * 例如: "管理员: 用户1".substringBeforeDivider(":") -> "管理员"
 */
fun String.substringBeforeDivider(divider: String): String {
    // 1. 检查分隔符是否存在
    if (!this.contains(divider)) return this

    // 2. 根据分隔符拆分字符串，并取第一部分
    return this.split(divider).first()
}


/**
 * Returns the text after the last dot: "a.b.txt" gives "txt", "a." gives "", and text with no dot
 * gives null.
 */
fun String?.substringAfterLastDot(): String? {
    if (this == null) return null
    return kotlin.runCatching {
        val index = lastIndexOf('.')
        if (index != -1) substring(index + 1) else null
    }.getOrNull()
}

/**
 * Returns false as soon as a system service is missing, the device is not interactive, or the
 * running-process list is null.
 */
fun Context.isAppForeground(): Boolean {
    val context = this.applicationContext
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) ?: return false
    if (am !is ActivityManager) {
        return false
    }
    val runningProcesses = am.runningAppProcesses ?: return false
    val pm = getSystemService(Context.POWER_SERVICE) ?: return false
    if (pm !is PowerManager) {
        return false
    }
    // isInteractive is used above KITKAT, and the older isScreenOn below that.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        if (!pm.isInteractive) {
            return false
        }
    } else {
        if (!pm.isScreenOn) {
            return false
        }
    }
    val packageName = applicationContext.packageName
    // Only a process whose name equals the package name exactly counts, so other processes of the
    // app with a suffix never match.
    for (appProcess in runningProcesses) {
        if (appProcess.processName == packageName &&
            appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true
        }
    }
    return false
}

fun Context.inflaterFromContext(): LayoutInflater {
    return LayoutInflater.from(this)
}

/**
 * The receiver is a color resource id, resolved through the application context rather than an
 * activity theme.
 */
fun Int.read(): Int {
    return ContextCompat.getColor(AppContext.INSTANCE.context, this)
}

/**
 * The receiver is a drawable resource id, and the result may be null.
 */
fun Int.readDrawable(): Drawable? {
    return ContextCompat.getDrawable(AppContext.INSTANCE.context, this)
}

/**
 * index must lie in 0..length or substring throws; "abcd".insertAt(2, "X") gives "abXcd".
 */
fun String.insertAt(index: Int, string: String): String {
    val start: String = substring(0, index)
    val end = substring(index, length)
    return start + string + end
}

/**
 * The multi-argument URI constructor percent-encodes characters that are not allowed in a path, so
 * "a b" gives "a%20b".
 */
@Throws(URISyntaxException::class)
fun String.toRawPath(): String {
    return URI(null, null, this, null).rawPath
}

/**
 * Converts an HTML string to a plain text string (suitable for meta tags or previews).
 * Line breaks, non-breaking spaces and object replacement characters become spaces,
 * and leading and trailing whitespace is trimmed.
 *
 * @return The plain text representation.
 */
fun String.htmlToPlainText(): String {
    val htmlString = this

    // The deprecated single-argument Html.fromHtml is used on every API level.
    @Suppress("DEPRECATION")
    val spanned = Html.fromHtml(htmlString)
    var plainText = spanned.toString()

    // Newlines from block elements become spaces, and runs of spaces inside the text are not
    // collapsed.
    plainText = plainText.replace('\n', ' ')
    plainText = plainText.replace('\u00A0', ' ')
    // Html.fromHtml inserts U+FFFC for embedded objects such as images.
    plainText = plainText.replace('\uFFFC', ' ')
    // This trims from both ends like String.trim: any char at or below ' ' counts as whitespace,
    // including control characters. It runs after the replacements, so NBSP and U+FFFC at the
    // edges are trimmed too. "<p>&nbsp;Hi</p>" gives "Hi".
    var i = 0
    var j = plainText.length - 1
    var leadingWhitespace = true
    while (i <= j) {
        val isWhitespace = (if (leadingWhitespace) plainText[i] else plainText[j]) <= ' '
        if (leadingWhitespace) {
            if (isWhitespace) i++ else leadingWhitespace = false
        } else {
            if (isWhitespace) j-- else break
        }
    }
    // If every character is whitespace, i ends at j + 1 and the result is empty; an empty input
    // gives j = -1, so subSequence(0, 0) also returns empty.
    return plainText.subSequence(i, j + 1).toString()
}

/**
 * Compares and cuts by String.length, meaning UTF-16 chars; a negative maxBytes makes substring
 * throw.
 */
fun String.truncate(maxBytes: Int): String {
    val sb = StringBuilder()

    if (length > maxBytes) {
        sb.append(this.substring(0, maxBytes))
    } else {
        sb.append(this)
    }

    return sb.toString()
}

fun String.escapeListTags(): String {
    // Opening tags match by prefix, so attributes are kept ("<ul class=x>" becomes "<hul
    // class=x>"), while closing tags match exactly; "<ul" never matches inside "</ul>".
    return this.replace("<ul", "<hul")
        .replace("</ul>", "</hul>")
        .replace("<li", "<hli")
        .replace("</li>", "</hli>")
        .replace("<ol", "<hol")
        .replace("</ol>", "</hol>")
}

fun String.removeInsertVideoContainer(): String {
    // (?s) lets the dot match newlines, and the lazy .*? stops at the first </div> after the
    // opening tag, so an inner div ends the match early.
    val patternString = "(?s)<div class=\"insert-video-container\".*?</div>"
    val regex = Pattern.compile(patternString)
    return this.replace(regex.toRegex(), "")
}

fun String.removeGithubRightContent(): String {
    // Same lazy, dot-all removal as removeInsertVideoContainer, applied to a different class
    // attribute.
    val patternString = "(?s)<div class=\"gh-internal-content content-right\".*?</div>"
    val regex = Pattern.compile(patternString)
    return this.replace(regex.toRegex(), "")
}

fun String.countOccurrences(char: String): Int {
    // Each character of char is its own delimiter and adjacent delimiters merge into one, so runs
    // are counted: "a,b,c" gives 2 but "a,,b" gives 1. The padding spaces make leading and
    // trailing delimiters still produce tokens.
    return StringTokenizer(" $this ", char).countTokens() - 1
}

fun String.containsHtmlTag(): Boolean {
    // Matches "<", then any mix of quoted strings or characters other than quotes and ">", then
    // ">"; "<>" and "a < b > c" both match.
    val pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    val matcher = pattern.matcher(this)
    return matcher.find()
}

fun View.inflaterFromView(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

fun View.clearBackground() {
    background = null
}

/**
 * Replaces any existing background; the radius is rounded to whole pixels through dpToPx, and the
 * color resolves against this view's context.
 */
fun View.setRoundedBackground(@ColorRes colorId: Int, cornerRadiusDp: Float) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = dpToPx(cornerRadiusDp).toFloat()
    val color = ContextCompat.getColor(context, colorId)
    drawable.setColor(color)
    this.background = drawable
}

fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    val theme = this.context.theme
    // 使用 R.attr.selectableItemBackground 来解析
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    // 使用解析出的资源 ID 来设置背景
    this.setBackgroundResource(typedValue.resourceId)
}

/**
 * Replaces any existing click listener, and repeated clicks within 300 ms on views sharing this id
 * are dropped.
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener {
        runDebounced(300L) {
            action.invoke()
        }
    }
}

fun View.setVisible(visible: Boolean) {
    // false uses GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = when (visible) {
        true -> {
            View.VISIBLE
        }
        else -> {
            View.GONE
        }
    }
}

fun View.captureBitmap(): Bitmap? {
    // createBitmap throws when width or height is 0, e.g. before layout, so despite the nullable
    // type this never returns null.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun View.setHidden(hidden: Boolean) {
    val visibility = when (hidden) {
        true -> {
            View.GONE
        }
        else -> {
            View.VISIBLE
        }
    }
    this.visibility = visibility
}

/**
 * Lets a side-effecting lambda be used where a Boolean result is expected; it always returns true.
 */
fun runAction(f: () -> Unit): Boolean {
    f.invoke()
    return true
}

/**
 * f is never invoked.
 */
fun noop(f: () -> Unit) {
}

/**
 * Every Throwable, including Errors, is swallowed without being logged.
 */
fun runSafely(action: () -> Unit) {
    try {
        action.invoke()
    } catch (throwable: Throwable) {
    }
}

/**
 * Same behavior as runSafely.
 */
fun runSafelyQuietly(action: () -> Unit) {
    try {
        action.invoke()
    } catch (throwable: Throwable) {
    }
}

fun EditText.showKeyBoard() {
    // Waits 300 ms before requesting focus and showing the keyboard, with flags 0.
    postDelayed(
        {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        },
        300
    )
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (T) -> Unit) {
    // Null values are filtered out, so callback only ever receives non-null data.
    observe(owner) { it?.let(callback) }
}

/**
 * Checks equal size plus membership in both directions, so duplicate counts are not compared:
 * ["a","a","b"] and ["a","b","b"] count as equal. Two nulls are equal, and one null against a list
 * is not.
 */
fun equalsIgnoreOrder(list1: List<String>?, list2: List<String>?): Boolean {
    if (list1 == list2) return true
    if (list1 == null && list2 == null) return true
    if (list1 == null || list2 == null) return false
    if (list1.size != list2.size) return false
    for (item in list1) {
        if (!list2.contains(item)) return false
    }
    for (item in list2) {
        if (!list1.contains(item)) return false
    }
    return true
}
