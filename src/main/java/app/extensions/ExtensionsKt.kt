/*
 * Top-level Kotlin extensions and helpers for Android views, strings, lists, RxJava timers and app
 * resources, compiled into one JVM class named ExtensionsKt. Most helpers are independent; a few
 * share state through AppGlobals.app, which supplies display metrics, colors, drawables and the
 * clipboard service. Listener helpers wrap Android callback interfaces in anonymous objects that
 * forward only the chosen events to lambdas. Each timer returns its Disposable, and the caller
 * must dispose it to stop ticks, except countDownTimer, which disposes itself at zero.
 */
@file:JvmName("ExtensionsKt")

package app.extensions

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.toast.ToastManager
import app.utils.ClickUtils
import app.ui.ImageTransformation
import app.ui.ImageUrlHelper
import app.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Adding 0.5 before truncating rounds positive values to nearest; with density 2.75, 10dp gives
 * 27.5 + 0.5 = 28px.
 */
fun dpToPx(dp: Float) = (dp * AppGlobals.app.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Hidden views use GONE, so they take no layout space; setGone is the inverted form.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Resolves the theme attribute to a resource id, so the ripple or selector matches the view
 * context's theme.
 */
fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

/**
 * Only onTextChanged is forwarded, and a null sequence becomes an empty string so the lambda never
 * receives null.
 */
fun TextView.addTextChangedCallback(action: (CharSequence, Int, Int, Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = action(s ?: "", start, before, count)
    })
}

/**
 * Each call adds another listener, and none of these helpers removes one.
 */
fun ViewPager.addPageSelectedListener(action: (Int) -> Unit) {
    addPageSelectedCallback(action)
}

fun ViewPager.addPageChangeListener(
    onStateChanged: ((Int) -> Unit)? = null,
    onScrolled: ((Int, Float, Int) -> Unit)? = null,
    onSelected: ((Int) -> Unit)? = null
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onSelected?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onStateChanged?.invoke(state)
        }
    })
}

fun SeekBar.setSeekBarChangeCallback(
    onProgress: ((Int) -> Unit)? = null,
    onStop: (() -> Unit)? = null
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgress?.invoke(progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onStop?.invoke()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    })
}

/**
 * Replaces every double quote with a single quote.
 */
fun String.replaceDoubleQuotes() = replace("\"", "'")

val String.htmlSpanned: Spanned
    get() {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

/**
 * Captures what the view draws right now; a view not yet laid out has width or height 0, and
 * createBitmap throws for zero dimensions.
 */
fun View.getBitmap(): Bitmap? {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bitmap))
    return bitmap
}

fun View.clearBackground() {
    background = null
}

/**
 * Same rounding as dpToPx; 28px at density 2.75 is 10.18 + 0.5, truncated to 10dp.
 */
fun pxToDp(px: Float) = (px / AppGlobals.app.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Uses scaledDensity, so the result follows the user's font scale.
 */
fun spToPx(sp: Float) = (sp * AppGlobals.app.resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Returns the text after the last dot: "a.b.jpg" gives "jpg", a trailing dot gives "", and no dot
 * gives null.
 */
val String?.afterLastDot : String?
get() {
    var extension : String? = null
    if (this == null){
        return null
    }
    try {
        var dotIndex = this.lastIndexOf('.')
        if ( dotIndex != -1) {
            extension = this.substring(dotIndex + 1)
        }
    } catch (nullException: Throwable) {
        return null
    }
    return extension
}

/**
 * "a-b-c" with "-" gives "a"; text without the divider comes back unchanged.
 */
fun String.substringBeforeDelimiter(divider:String) : String {
    return if(this.contains(divider)){
        this.split(divider)[0]
    }else{
        this
    }
}

fun ViewPager.addPageSelectedCallback(onSelected: ((Int) -> Unit)? = null) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            onSelected?.invoke(position)
        }
    })
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}


/**
 * (?s) lets the lazy match span newlines; it ends at the first closing div after the opening tag.
 */
fun String.removeVideoContainer(): String {
    return this.replace(Regex("""(?s)<div class="insert-video-container".*?</div>"""),"")
}

fun String.removeInternalContent(): String {
    return this.replace(Regex("""(?s)<div class="gh-internal-content content-right".*?</div>"""),"")
}

/**
 * Only tag-name prefixes are replaced, so attributes survive; "<ul class=x>" becomes "<hul
 * class=x>".
 */
fun String.escapeListTags(): String {
    return this.replace("<ul","<hul").replace("</ul>","</hul>")
        .replace("<li","<hli").replace("</li>","</hli>")
        .replace("<ol","<hol").replace("</ol>","</hol>")
}



/**
 * Index must be within 0..length or substring throws; "abc".insertAt(1, "X") gives "aXbc".
 */
fun String.insertAt(index:Int, string:String) : String {
    return this.substring(0, index) + string + this.substring(index)
}

/**
 * The first tick fires immediately and adds period before calling block, so start 0 and period
 * 1000 yields 1000, 2000, and so on.
 */
fun countUpTimer (start: Long, period: Long = 1000L, block: (elapsed: Long) -> Unit): Disposable {
    var startTime = start
    return Observable.interval(0, period, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            startTime += period
            block(startTime)
        }
}

/**
 * Ticks 0, 1, 2 are passed as seconds left: 3 gives (false,3), (false,2), (false,1), then
 * (true,0), after which the subscription disposes itself.
 */
fun countDownTimer (timeInSeconds : Long, block: (isFinished : Boolean, timeLeft : Long) -> Unit) : Disposable {
    var subscribe : Disposable? = null
    return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            if (it < timeInSeconds) {
                block(false,timeInSeconds - it)
            } else {
                block(true, 0)
                if (subscribe?.isDisposed == false) subscribe?.dispose()
            }
        }
        .also { subscribe = it }
}


// 判断 app 是否在前台且屏幕处于可交互状态
val Context.isAppForeground: Boolean
    get() {
        // Any missing system service or process list makes the result false.
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        val tasks = am.runningAppProcesses ?: return false
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: return false
        // Uses isInteractive above KitKat and isScreenOn otherwise; a non-interactive screen
        // returns false before the process list is checked.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (!pm.isInteractive) return false
        } else if (!pm.isScreenOn) return false
        val packageName = applicationContext.packageName
        // True only when a process whose name equals the package name reports foreground
        // importance.
        tasks.forEach {
            if (it.processName == packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) return true
        }
        return false
    }

/**
 * Use with compose(): upstream work runs on the io scheduler and results are delivered on the main
 * thread.
 */
fun <T> ioMainTransformer(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> ioMainSingleTransformer(): SingleTransformer<T, T> = SingleTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

// 空实现，调用处的检查不产生任何效果
fun noOpCheck(message : String = "",bool : Boolean = true) {
}

/**
 * Throws whenever bool is true, and bool defaults to true, so throwIf("x") always throws.
 */
fun throwIf (message : String = "",bool : Boolean = true) {
    if (bool == true) {
        throw RuntimeException(message)
    }
}

/**
 * Runs f and returns true, for callbacks that must return a Boolean result.
 */
fun consume(f: () -> Unit): Boolean {
    f()
    return true
}

/**
 * Null emissions are skipped, so callback receives only non-null values.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (T) -> Unit) {
    this.observe(owner, Observer {
        it?.let(callback)
    })
}


/**
 * A null url returns before loading, so the view keeps its current image and gets no placeholder.
 */
fun ImageView.loadImage(url: String?) {
    ImageUrlHelper.getClient().load(ImageUrlHelper.getResizedUrl(url ?: return, this)).placeholder(ColorDrawable(
        Color.parseColor("#ffEEEEEE")
    )).into(this)
}

/**
 * Loads the url unchanged, without resizing, and applies ImageTransformation.
 */
fun ImageView.loadImageTransformed(url: String?) {
    ImageUrlHelper.getClient().load(url ?: return).transform(ImageTransformation()).placeholder(ColorDrawable(
        Color.parseColor("#ffEEEEEE")
    )).into(this)
}

/**
 * A zero threshold disables that axis, and a delta must strictly exceed it in absolute value: with
 * thresholdY 20, dy of 25 or -25 fires and 20 does not. With both thresholds zero, action never
 * runs.
 */
fun RecyclerView.addScrollThresholdListener(
    thresholdX: Int = 0,
    thresholdY: Int = 0,
    removeAfterTrigger: Boolean = false,
    action: () -> Unit
) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // && binds tighter than ||, so each axis is tested separately.
        if (thresholdX != 0 && Math.abs(dx) > thresholdX || thresholdY != 0 && Math.abs(dy) > thresholdY) {
            action()
            if (removeAfterTrigger) {
                // Without removal, action runs on every qualifying scroll event.
                this@addScrollThresholdListener.removeOnScrollListener(this)
            }
        }
    }
})

/**
 * Throttles with a 300 ms window keyed by this view's id.
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener {
        onThrottledClick(300L) {
            action()
        }
    }
}

fun View.onThrottledClick(period: Long = 300L, action: (() -> Unit)? = null) {
    runIfNotThrottled(id, period, action)
}

/**
 * 如果id 相同，则视为同一个点击事件，添加 on click throttler
 */
fun runIfNotThrottled(id: Int, period: Long = 300L, action: (() -> Unit)? = null) {
    // Whether to skip depends on ClickUtils.isFastClick for this id and period.
    if (!ClickUtils.isFastClick(id, period)) {
        action?.invoke()
    }
}

/**
 * Order is ignored and membership is checked in both directions after sizes match: ["a","b"] and
 * ["b","a"] give true. Counts of repeated items are not compared, so ["a","a","b"] and
 * ["a","b","b"] also give true.
 */
fun containsSameItems(list1: List<String>?, list2: List<String>?): Boolean {
    if (list1 == list2) {
        return true
    }

    if (list1 == null && list2 == null) {
        return true
    }

    if (list1 == null || list2 == null) {
        return false
    }

    if (list1.size != list2.size) {
        return false
    }

    for (item in list1) {
        if (!list2.contains(item)) {
            return false
        }
    }

    for (item in list2) {
        if (!list1.contains(item)) {
            return false
        }
    }

    return true
}

/**
 * radius is in dp and converted to pixels; colorRes is resolved through the view's context.
 */
fun View.setRoundedBackground(@ColorRes colorRes: Int, radius: Float) {
    val normal = GradientDrawable()
    normal.cornerRadius = dpToPx(radius).toFloat()
    normal.setColor(ContextCompat.getColor(this.context, colorRes))
    this.background = normal
}

fun EditText.showKeyBoard() {
    // Focus is requested and the soft keyboard shown after a 300 ms delay, not at once.
    this.postDelayed({
        @Suppress("UnnecessaryVariable") val view: View = this;
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }, 300L)
}

/**
 * Picks the largest unit the size reaches; the "###.00" pattern keeps two decimals, so 1536 gives
 * "1.50KB", 500 gives "500B", and 0 or negative gives "0B".
 */
fun formatFileSize(size: Long): String {
    val fileSizeString: String
    val df = DecimalFormat("###.00")
    fileSizeString = when {
        size >= 1024 * 1024 * 1024 -> df.format(size / (1024.0f * 1024.0f * 1024.0f)) + "GB"
        size >= 1024 * 1024 -> df.format(size / (1024.0f * 1024.0f)) + "MB"
        size >= 1024 -> df.format(size / 1024.0f) + "KB"
        size <= 0 -> "0B"
        else -> size.toString() + "B"
    }
    return fileSizeString
}

/**
 * An index at or past the size returns null directly; a negative index throws in get, which is
 * caught, printed and turned into null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>.getOrNull(position: Int) : T? {
    if (position >= this.size) {
        noOpCheck("这里触发了数组越界，请检查 (index $position >= size ${this.size})")
        return null
    }
    return try {
        this.get(position)
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
        null
    }
}

/**
 * Lists with 0 or 1 items give null.
 */
inline fun <T> List<T>.getSecondOrNull(): T? = if (this.isEmpty() || this.size == 1) null else this[1]

/**
 * The reified T is captured in an anonymous TypeToken subclass, so generic arguments such as
 * List<Foo> reach Gson; any parse exception returns null.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <reified T> String.fromJson() : T? {
    return try {
        JsonUtils.gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@Suppress("NOTHING_TO_INLINE", "EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T: Any> T.toJsonString() = JsonUtils.toJson(this)


/**
 * The URI constructor percent-encodes characters illegal in a path, so "a b" gives "a%20b";
 * URISyntaxException is not caught here.
 */
inline fun String.rawPathOf() : String = URI(null, null, this, null).rawPath


/**
 * Passes an empty toast text, so no success toast appears.
 */
@Suppress("ControlFlowWithEmptyBody")
inline fun String.copyToClipboard() {
    this.copyText("")
}

/**
 * On SecurityException a fixed failure toast is shown instead of the success text.
 */
fun String.copyText(toastText : String = "复制成功") {
    try {
        val clipboard = AppGlobals.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, this))
        if (!TextUtils.isEmpty(toastText)) {
            ToastManager.INSTANCE.enqueue(AppGlobals.app, toastText, -1, 0, null, 0)
        }
    } catch (e: SecurityException) {
        ToastManager.INSTANCE.enqueue(AppGlobals.app, "复制失败，请重试", -1, 0, null, 0)
    }
}

/**
 * Swallows every Throwable, Errors included, with no logging; runSilently behaves the same.
 */
fun runSafely(action : () -> Unit) {
    try {
        action.invoke()
    } catch (t: Throwable) {

    }
}

/**
 * f is never invoked.
 */
fun emptyAction(f : () -> Unit) {
}

fun runSilently(action : () -> Unit) {
    try {
        action.invoke()
    } catch (t: Throwable) {

    }
}

/**
 * maxLength must be non-negative when the string is longer, or substring throws.
 */
fun String.truncate(maxLength: Int): String {
    var sub = this;
    if (sub.length > maxLength) {
        sub = sub.substring(0, maxLength);
    }

    return sub;
}

/**
 * Newlines, no-break spaces and object replacement characters become spaces, then characters up to
 * space are trimmed from both ends; inner runs are kept.
 */
fun String.stripHtml(): String {
    return Html.fromHtml(this).toString().replace('\n', ' ').replace('\u00a0', ' ').replace('\ufffc', ' ')
        .trim { it <= ' ' }
}

fun String.containsHtmlTag(): Boolean {
    // Needs a "<" closed by a later ">", skipping ">" inside quotes: "<b>" is true, "a < b" is
    // false, "1 < 2 > 0" is true.
    return Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").matcher(this).find()
}

/**
 * Padding with spaces keeps a leading or trailing delimiter from dropping a token, and tokens
 * minus one counts separating runs: "a,b,c" gives 2, while "a,,b" gives 1 because adjacent
 * delimiters merge.
 */
fun String.countOccurrences(char: String) = this.let {
    StringTokenizer(" $it ", char).countTokens() - 1
}

/**
 * block receives the tick index 0, 1, 2, and the first tick fires immediately.
 */
fun rxTimer(periodMillis: Long, block: (Long) -> Unit): Disposable {
    return Observable.interval(0, periodMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { block(it) }
}

/**
 * Resolves the color resource against the application context.
 */
inline val Int.toColor get() = ContextCompat.getColor(AppGlobals.app, this)

inline val Int.toDrawable: Drawable? get() = ContextCompat.getDrawable(AppGlobals.app, this)
