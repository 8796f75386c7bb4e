/*
 * A single shared helper that routes log text through optional decoding to either a listener or
 * chunked console output. It also wraps the "qy_net_share" preferences file, running-process
 * lookup, date formatting, MD5-Base64 digests and a full-screen loading dialog. logSafely runs
 * checkConvertLog first and then picks a destination from QyReqRequester's isUseInSdk flag. The
 * two listener fields and the dialog field belong to the one instance returned by getInstance, so
 * showLoading and dismissLoading act on that shared dialog reference. CustomLoadingView draws a
 * gray arc and a red arc that a repeating CountDownTimer rotates.
 */
package com.qy.req.requester

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.cloudapi.qy.constant.SdkConstant
import com.qy.req.requester.listener.OnQyReqLogCheckConverter
import com.qy.req.requester.listener.OnQyReqLogEventListener

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil
import kotlin.math.min

import org.json.JSONObject

internal class QyReqUtilsTool {
    /**
     * Receives log text: when isUseInSdk is true it is the only place logSafely output goes, and
     * log() also forwards to it whenever it is set.
     */
    private var logEventListener: OnQyReqLogEventListener? = null
    private var logCheckConverter: OnQyReqLogCheckConverter? = null


    internal fun getLogEventListener(): OnQyReqLogEventListener? {
        return logEventListener
    }

    internal fun setLogEventListener(logEventListener: OnQyReqLogEventListener?) {
        this.logEventListener = logEventListener
    }

    internal fun getLogCheckConverter(): OnQyReqLogCheckConverter? {
        return logCheckConverter
    }

    internal fun setLogCheckConverter(logCheckConverter: OnQyReqLogCheckConverter?) {
        this.logCheckConverter = logCheckConverter
    }

    /**
     * After conversion, SDK mode hands the text only to the listener, so nothing is printed and a
     * null listener drops it. Otherwise blank text is dropped and the rest goes through log(),
     * split if long. Any exception here is swallowed.
     */
    internal fun logSafely(tmpLogStr: String?) {
        try {
            val s = checkConvertLog(tmpLogStr)
            if (QyReqRequester.getInstance().isUseInSdk == true) {
                if (logEventListener != null) {
                    logEventListener!!.onEvent(s)
                }
            } else {
                // Example: a 9000-character string gives ceil(9000 / 3950) = 3 chunks, covering
                // 0..3950, 3950..7900 and 7900..9000. Each chunk is printed with its 1-based
                // index.
                val logContentMaxLen = 3950
                if (!s.isNullOrBlank()) {
                    if (s!!.length <= logContentMaxLen) {
                        log(s)
                    } else {
                        // 超长日志分段输出
                        val lineCount =
                            ceil(s.length.toDouble() / logContentMaxLen).toInt()
                        for (i in 0 until lineCount) {
                            var logContent: String
                            // The end index is capped at s.length, so the last chunk is shorter
                            // instead of running out of range.
                            logContent = s.substring(
                                i * logContentMaxLen,
                                ((i + 1) * logContentMaxLen).coerceAtMost(
                                    s.length
                                )
                            )
                            log(
                                "超长第${i + 1}行:$logContent"
                            )
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    internal fun checkConvertLog(tmpLogStr: String?): String? {
        var tmpLogStr = tmpLogStr
        if (logCheckConverter != null) {
            tmpLogStr = logCheckConverter!!.onCheckConvert(tmpLogStr)
        } else {
            try {
                if (!tmpLogStr.isNullOrBlank()) {
                    val regex1 = "%[0-9A-Fa-f]{2}".toRegex()
                    if (regex1.findAll(tmpLogStr)
                            .count() > 0
                    ) {
                        tmpLogStr =
                            URLDecoder.decode(
                                URLDecoder.decode(
                                    tmpLogStr,
                                    StandardCharsets.UTF_8.toString()
                                ),
                                StandardCharsets.UTF_8.toString()
                            )
                    } else if (tmpLogStr.contains("\\u")) {
                        val regex = "\\\\u([0-9A-Fa-f]{4})".toRegex()
                        tmpLogStr = regex.replace(tmpLogStr) {
                            val hexValue = it.groups[1]!!.value
                            // Each four-digit code becomes one char, so a surrogate pair written
                            // as two escapes is rebuilt from its two halves.
                            String(Character.toChars(hexValue.toInt(16)))
                        }
                    }
                }

            } catch (e: java.lang.Exception) {
                tmpLogStr = "(logCheckConvertErr:${e.message})$tmpLogStr"
            }
        }
        return tmpLogStr
    }



    companion object {
        /**
         * Preference key holding the backup domain config JSON inside the "qy_net_share" file.
         */
        internal const val backupDomainConfigKey: String = "KeyBackupDomainConfigJson"

        /**
         * Created lazily. getInstance is synchronized, so concurrent first calls still produce one
         * instance.
         */
        private var instance: QyReqUtilsTool? = null

        @Synchronized
        @JvmStatic
        internal fun getInstance(): QyReqUtilsTool {
            if (null == instance) {
                instance = QyReqUtilsTool()
            }
            return instance!!
        }
    }

    /**
     * The prefixed text reaches stdout only when isDebug is true, but it reaches the listener
     * whenever one is set, whatever isDebug is.
     */
    internal fun log(text: String?) {
        val logText = "=======QyReqRequester==Log==>${text}"
        if (QyReqRequester.getInstance().isDebug) {
            System.out.println(logText)
        }
        logEventListener?.onEvent(logText)
    }

    /**
     * Null or blank input and a parse failure both return null, so callers cannot tell them apart.
     * Only the failure is logged.
     */
    internal fun toJsonObject(json: String?): JSONObject? {
        try {
            return if (json.isNullOrBlank()) {
                null
            } else {
                JSONObject(json!!)
            }
        } catch (e: java.lang.Exception) {
            getInstance().logSafely(e.message)
            return null
        }
    }

    /**
     * Pattern has an underscore between date and time, uses the device's default time zone and has
     * no zone suffix. A new formatter is built on every call.
     */
    fun formatNow(): String {
        val loggerDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)
        val now = loggerDateFormat.format(Date())
        return now
    }

    /**
     * Returns null for a null context, a missing service or any failure. runningAppProcesses
     * itself may also be null.
     */
    internal fun getRunningProcesses(context: Context?): List<ActivityManager.RunningAppProcessInfo>? {
        try {
            val activityManager: ActivityManager? =
                context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            var runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? = null
            runningAppProcesses = activityManager?.runningAppProcesses
            return runningAppProcesses
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
            return null
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every preference helper in this class reads and writes this
     * one file.
     */
    internal fun getPreferences(context: Context?): SharedPreferences? {
        val sharedPreferenceName = "qy_net_share"
        val sp: SharedPreferences? =
            context?.getSharedPreferences(sharedPreferenceName, 0)
        return sp
    }


    /**
     * Formats as an HTTP-style date in GMT. Locale.US keeps the day and month names in English.
     */
    fun formatGmtDate(date: Date): String? {
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }

    /**
     * Finds the entry whose pid equals curPid and returns its name only when it differs from
     * currentProcessName. A same-name match, no match, a null context or an empty list all give
     * null.
     */
    internal fun getProcessName(
        context: Context?,
        curPid: Int?,
        currentProcessName: String? = null
    ): String? {
        if (context == null) {
            return null
        }
        try {
            val infolist = getRunningProcesses(context)
            if (infolist?.isNotEmpty() == true) {
                for (info in infolist) {
                    if (curPid == info.pid) {
                        if (info.processName != currentProcessName) {
                            return info.processName
                        }
                        // Pids are unique, so the scan stops at the first match even when its name
                        // is rejected.
                        break
                    }
                }
            }
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }
        return null
    }


    internal fun isHttpUrl(sourceStr: String?): Boolean {
        if (!sourceStr.isNullOrBlank()) {
            val simpleLowerUrl = sourceStr.lowercase(Locale.ROOT)
            if (simpleLowerUrl.startsWith("http://")) {
                return true
            }
            val lowerUrl = sourceStr.lowercase(Locale.ROOT)
            if (lowerUrl.startsWith("https://")) {
                return true
            }
        }
        return false
    }


    /**
     * A missing key returns an empty string (the default), while a null context or an exception
     * returns null.
     */
    internal fun getStoredString(
        context: Context?,
        key: String?
    ): String? {
        if (context == null) {
            return null
        }
        try {
            return getPreferences(context)!!.getString(key, "")
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }
        return null
    }


    /**
     * A 16-byte MD5 digest encodes to 24 Base64 characters. Base64.DEFAULT appends a newline, and
     * copying only the first 24 bytes drops it.
     */
    internal fun md5Base64(bytes: ByteArray?): String {
        if (bytes == null) {
            throw IllegalArgumentException("bytes can not be null")
        }
        var messageDigest: MessageDigest? = null
        return try {
            messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(bytes)
            val digestBytes = messageDigest.digest()
            val base64Bytes = Base64.encode(digestBytes, Base64.DEFAULT)
            val resultBytes = ByteArray(24)
            for (i in 0..23) {
                resultBytes[i] = base64Bytes[i]
            }
            val resultString = String(resultBytes, SdkConstant.CLOUDAPI_ENCODING)
            resultString
        } catch (e: NoSuchAlgorithmException) {
            throw java.lang.IllegalArgumentException("unknown algorithm MD5")
        }
    }

    /**
     * Does nothing for a null context. Toast needs a thread with a Looper, normally the main
     * thread.
     */
    fun showToast(context: Context?, msg: String?, long: Boolean) {
        context?.let {
            Toast.makeText(
                context,
                msg,
                if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * commit() writes synchronously, but its boolean result is ignored, so true only means no
     * exception was thrown.
     */
    internal fun putString(
        context: Context?,
        key: String?,
        value: String?
    ): Boolean {
        if (context == null) {
            return false
        }
        try {
            val preference =
                getPreferences(context)!!.edit()
            preference.putString(key, value)
            preference.commit()
            return true
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }
        return false
    }

    /**
     * Each key gets its own editor and apply(), so removals are queued asynchronously. Returns
     * true once all are queued, including when no keys are given.
     */
    internal fun removeKeys(context: Context?, vararg keys: String): Boolean {
        if (context == null) {
            return false
        }
        try {
            for (key in keys) {
                val preference =
                    getPreferences(context)!!.edit()
                preference.remove(key)
                preference.apply()
            }
            return true
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }
        return false
    }


    /**
     * Holds the dialog from the latest showLoading call. That is the dialog dismissLoading closes.
     */
    private var dialog: Dialog? = null
    /**
     * Skips finishing or destroyed activities. All building happens inside runOnUiThread, so this
     * can be called from any thread. Only dismissLoading can close the dialog, because back,
     * search and touch-outside are all blocked.
     */
    internal fun showLoading(activity: Activity?, text: String? = null) {
        try {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    dialog = AlertDialog.Builder(activity).create()
                    // An empty ColorDrawable is transparent, so only the spinner and text show,
                    // without the default dialog frame.
                    dialog?.window?.setBackgroundDrawable(ColorDrawable())
                    // With cancel disabled, the key listener below returns true for search and
                    // back, consuming them.
                    dialog?.setCancelable(false)
                    // 拦截搜索键和返回键
                    dialog?.setOnKeyListener { _, keyCode, _ ->
                        keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
                    }
                    // show() runs before setContentView because AlertDialog installs its own
                    // content when first shown, which would replace a view set earlier.
                    dialog?.show()

                    // 创建纵向布局容器
                    val linearLayout = LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL  // 设置纵向布局
                        gravity = Gravity.CENTER_HORIZONTAL  // 水平居中
                    }
                    // 创建自定义加载视图
                    val customLoadingView = CustomLoadingView(activity)

                    // 添加到布局
                    linearLayout.addView(customLoadingView)


                    // 添加文本
                    text?.takeIf { it.isNotBlank() }?.let { safeText ->
                        val textView = TextView(activity).apply {
                            setText(safeText)
                            gravity = Gravity.CENTER
                            textSize = 16f
                            setTextColor(Color.LTGRAY)
                            isSingleLine = false // 允许多行
                            // dpToPx gives 10dp horizontal and 5dp vertical padding, scaled to the
                            // screen density.
                            setPadding(dpToPx(activity, 10.0f), dpToPx(activity, 5.0f), dpToPx(activity, 10.0f), dpToPx(activity, 5.0f))
                        }


                        // 设置文本框布局参数
                        val textParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = dpToPx(activity, 5.0f) // 文本在loadingView下方5dp
                        }

                        // 添加文本到布局
                        linearLayout.addView(textView, textParams)
                    }

                    // 创建居中容器
                    val container = RelativeLayout(activity).apply {
                        addView(linearLayout, RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Centers the spinner-and-text column inside the full dialog content
                            // area.
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        })
                    }

                    dialog?.setContentView(container)

                    dialog?.setCanceledOnTouchOutside(false)
                }
            }
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }

    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 → 28. A null context treats density as 1.
     */
    internal fun dpToPx(context: Context?, dpValue: Float): Int {
        return if (null == context) {
            dpValue.toInt()
        } else {
            val scale: Float = context.getResources().getDisplayMetrics().density
            (dpValue * scale + 0.5f).toInt()
        }
    }


    /**
     * Dismisses the stored dialog but keeps the reference. A failure is logged, not thrown.
     */
    internal fun dismissLoading() {
        try {
            dialog?.dismiss()
        } catch (ignored: java.lang.Exception) {
            getInstance().logSafely(ignored.message)
        }

    }


    /**
     * Draws a gray 330° ring arc and a shorter red inner arc, both offset by currentAngle. The
     * animation starts at construction and repeats.
     */
    class CustomLoadingView(
        context: Context?,
    ) : View(context) {
        /**
         * Defaults of 200×300 serve as the preferred size in onMeasure, which then squares them
         * and stores the result back here.
         */
        var viewWidth: Int
            private set
        var viewHeight: Int
            private set

        private val animDuration = 1500 // 动画完整周期毫秒
        /**
         * Rotation offset shared by both arcs, rewritten on every timer tick.
         */
        private var currentAngle: Float = 105f

        private var paint: Paint? = null

        val grayColor = Color.LTGRAY
        val redColor = Color.RED
        val strokeWidth = 15f
        val innerStrokeWidth = 15f // 内圆环宽度
        val sweepAngle = 330f    // 每条圆弧扫过的角度（度）
        val gapAngle = 60f       // 圆弧之间的间隙（度）
        private val startAngle = 105f   // 开始角度

        private var timer: CountDownTimer? = null

        init {
            viewWidth = 200
            viewHeight = 300
            startAnimation()
        }

        /**
         * EXACTLY uses the given size, AT_MOST caps the default at it, and UNSPECIFIED keeps the
         * default.
         */
        private fun measureSize(measureSpec: Int, defaultSize: Int): Int {
            val mode = MeasureSpec.getMode(measureSpec)
            val size = MeasureSpec.getSize(measureSpec)
            return when (mode) {
                MeasureSpec.EXACTLY -> size
                MeasureSpec.AT_MOST -> min(defaultSize, size)
                MeasureSpec.UNSPECIFIED -> defaultSize
                else -> 0
            }
        }

        private fun startAnimation() {
            timer?.cancel();timer?.onFinish();timer = null
            // Each 1500 ms run ticks about every 10 ms. onFinish restarts the same timer, so the
            // cycle repeats.
            timer = object : CountDownTimer(animDuration.toLong(),10) {
                override fun onFinish() {
                    timer?.start()
                }
                override fun onTick(millisUntilFinished: Long) {
                    val progress = millisUntilFinished
                    val maxProgress = animDuration
                    currentAngle = startAngle
                    // currentAngle = 105 + 360·(1 − remaining/1500). With 1500 ms left it is 105,
                    // with 750 left it is 285, and near 0 it approaches 465: one full turn per
                    // cycle.
                    currentAngle =
                        startAngle + ((360) - (progress.toFloat() / (maxProgress.toFloat()) * (360)))
                    invalidate() // 触发重绘
                }
            }.also{it.start()}

        }

        private fun stopAnimation() {
            timer?.also { it.onFinish();it.cancel();timer = null }
        }

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // A new Paint is built on each draw and then reset for the second arc.
            paint = Paint()
            paint!!.also {
                it.isAntiAlias = true
                it.style = Paint.Style.STROKE
                it.strokeWidth = strokeWidth
                it.strokeJoin = Paint.Join.ROUND
                it.strokeCap = Paint.Cap.ROUND
                it.setColor(grayColor)
                val path = Path()
                // Arc inset 10px from every edge, starting at currentAngle and sweeping 330°,
                // which leaves a 30° gap. Angles run clockwise from three o'clock.
                path.addArc(10f,10f,(viewWidth-10).toFloat(),(viewHeight-10).toFloat(),currentAngle, sweepAngle)
                canvas.drawPath(path,it)
            }

            paint!!.run { reset()
                this.isAntiAlias = true
                this.style = Paint.Style.STROKE
                this.strokeWidth = innerStrokeWidth
                this.strokeJoin = Paint.Join.ROUND
                this.strokeCap = Paint.Cap.ROUND
                this.setColor(redColor)
            }
            // 内圆距离外圆的间隙为30
            val rectF = 30 + strokeWidth
            // Starts at 360 − currentAngle and sweeps −60°, counterclockwise. Because currentAngle
            // grows, this arc turns opposite to the gray arc.
            canvas.drawArc(
                rectF,rectF,viewWidth-rectF,viewHeight-rectF,
                360-currentAngle,-gapAngle,
                false,paint!!)
        }

        /**
         * Example: an EXACTLY width of 400 and an AT_MOST height of 1000 with default 300 give
         * 400×300. The larger side is then cut to make 300×300.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            viewWidth = measureSize(widthMeasureSpec, viewWidth)
            viewHeight = measureSize(heightMeasureSpec, viewHeight)
            // 保持正方形
            if (viewHeight > viewWidth) {
                viewHeight = viewWidth
            } else {
                viewWidth = viewHeight
            }
            setMeasuredDimension(viewWidth, viewHeight)
        }


    }


}
