/*
 * Runs a network diagnosis on a background thread, shows the growing text report, then loads a web
 * page, saves it as a JPEG and ends the report with a tappable line that copies it. runDiagnostics
 * appends to the shared resultBuffer and emits ProgressUpdate snapshots, which the subscriber
 * built in onCreate shows on the main thread; completion starts loadWebPage, whose page-finished
 * callback schedules renderLongImage one second later. buildDnsReport traces one request through
 * LoggingEventListener, which finds its log builder through the request's tag. The progress field,
 * set by updateProgress, decides whether leaving asks for confirmation, and onDestroy disposes the
 * running subscription.
 */
package com.gh.gamecenter.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import app.bridge2.Navigator
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.R as CommonR
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response as OkHttpResponse
import patcher.PatchedWebViewClient
import com.therouter.TheRouter
import com.gh.gamecenter.R
import app.utils.SharedPrefsHelper
import app.utils.TimeUtils
import app.tracking.DialogHelper
import app.extensions.copyText
import app.tracking.NetworkUtils3.getNetworkType
import app.tracking.NetworkUtils3.ping
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException

class NetworkDiagnosisActivity : ToolBarActivity() {
    /**
     * Written by runDiagnostics on the background thread and later by renderLongImage on the main
     * thread. It is only ever appended to, and each emission sends a toString snapshot, so the
     * view shows a copy of the text rather than the live builder.
     */
    private val resultBuffer = SpannableStringBuilder()
    private lateinit var resultView: TextView
    private lateinit var progressView: TextView
    private lateinit var scrollView: ScrollView
    private lateinit var webView: WebView
    private lateinit var suggestBtn: TextView
    /**
     * Always appended last by renderLongImage and made clickable; copying and sharing remove it
     * with replace, so the copied or shared report leaves it out.
     */
    private val suggestionText = "诊断完毕。（ 点击复制 ）\n"

    /**
     * Read in onCreate from shared preferences; an empty value skips the DNS trace section of the
     * report.
     */
    private var lastDownloadUrl: String? = ""

    /**
     * The running diagnosis; disposed in onDestroy so that leaving the page stops it.
     */
    private var diagnosisDisposable: Disposable? = null

    /**
     * Last percentage shown on screen; handleBackPressed asks for confirmation while it is below
     * 100. It is separate from the local counter of the same name in runDiagnostics.
     */
    private var progress = 0

    /**
     * Carries the whole report so far, not a delta, so onNext replaces the TextView text each
     * time.
     */
    class ProgressUpdate(val progress: Int, val detail: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultView = findViewById(R.id.diagnosis_result)
        progressView = findViewById(R.id.diagnosis_progress)
        webView = findViewById(R.id.diagnosis_webview)
        scrollView = findViewById(R.id.diagnosis_scrollview)
        suggestBtn = findViewById(R.id.diagnosis_suggest_btn)
        lastDownloadUrl = SharedPrefsHelper.getStringOrDefault("last_download_url", "")
        setNavigationTitle("网络诊断")

        /**
         * Lets the WebView draw the whole document rather than only its visible part, which the
         * full-height capture in renderLongImage depends on.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw()
        }
        /**
         * The emitter lambda runs runDiagnostics on an IO thread; doOnSubscribe keeps the
         * Disposable so onDestroy can end the subscription.
         */
        Observable.create<ProgressUpdate> { emitter -> this.runDiagnostics(emitter) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { diagnosisDisposable = it }
            .subscribe(object : Response<ProgressUpdate>() {
                override fun onNext(item: ProgressUpdate) {
                    resultView.text = item.detail
                    updateProgress(item.progress)
                }

                // Runs on the main thread after every check has been emitted, so the web page only
                // starts loading once the text report is complete.
                override fun onComplete() {
                    loadWebPage()
                }
            })

    }

    /**
     * Blocks on network calls, so it must stay off the main thread. Progress climbs from 3 after
     * the network type, to 6 after the optional DNS section (added even when skipped), plus 7 for
     * each of the five pings to 41, plus 7 for each of the five fetches to 76; renderLongImage
     * later sets 100.
     */
    private fun runDiagnostics(emitter: ObservableEmitter<ProgressUpdate>) {
        var progress = 3
        resultBuffer.append("Network:").append(getNetworkType(applicationContext)).append("\n")
        emitter.onNext(ProgressUpdate(progress, resultBuffer.toString()))

        resultBuffer.append("-----------------------------------------------------------------------\n")

        // buildDnsReport makes a blocking request, so it runs here on the background thread.
        if (!lastDownloadUrl.isNullOrEmpty()) {
            resultBuffer.append("\n")
            resultBuffer.append(buildDnsReport(lastDownloadUrl!!))
            resultBuffer.append("\n\n")
        }

        progress += 3
        emitter.onNext(ProgressUpdate(progress, resultBuffer.toString()))


        // Each host is pinged in turn and the ping text is appended exactly as returned, followed
        // by a separator line.
        val host = arrayOf("api.gamehub.example", "download.gamehub.example", "apk.gamehubcdn.example", "image.gamehubcdn.example", "image.gamehubassist.example")
        for (usedHost in host) {
            resultBuffer.append(ping(usedHost))
            resultBuffer.append("-----------------------------------------------------------------------\n")
            progress += 7
            emitter.onNext(ProgressUpdate(progress, resultBuffer.toString()))
        }
        val urls = arrayOf(
                "https://api.gamehub.example/v3d3/index/columns",
                "https://download.gamehub.example/game?id=55097638fc1a6fa45f8b4568&platform=9u",
                "https://apk.gamehubcdn.example/packed/5af00abc02b30f7c038b456c.apk",
                "http://image.gamehubcdn.example/pic/5b29b3c92924bcaf5d438d38.jpg",
                "http://image.gamehubassist.example/pic/586cad378ab49e0f1b91b3e8.png"
        )

        for (url in urls) {
            resultBuffer.append("Url:").append(url).append("\n")

            // Each URL gets its own default client and a blocking call. Any IOException (DNS,
            // timeout, TLS) only adds its stack trace, and the loop continues, so one failing URL
            // still leaves the later URLs in the report.
            val client = OkHttpClient()
            val request = Request.Builder().get().url(url).build()
            try {
                val response = client.newCall(request).execute()
                resultBuffer.append("Success:\n").append("Response:\n")
                        .append(response.toString()).append("\n").append("Response Header:\n")
                        .append(response.headers.toString())
                        .append("\n")
                // The body is never read; only the status line and headers reach the report, and
                // closing releases the connection.
                response.close()
            } catch (e: IOException) {
                resultBuffer.append("Error:\n").append(Log.getStackTraceString(e))
            }
            resultBuffer.append("-----------------------------------------------------------------------\n")
            progress += 7
            emitter.onNext(ProgressUpdate(progress, resultBuffer.toString()))
        }

        // Signals the subscriber in onCreate, whose onComplete starts loadWebPage.
        emitter.onComplete()
    }

    /**
     * Called through messageHandler.post in updateProgress, so the scroll runs in a later message,
     * after the new text has been set.
     */
    private fun scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * webview 截图
     *
     * @param bmp 获取的bitmap数据
     */
    fun saveBitmap(bmp: Bitmap): String {
        // The file name is a random UUID with its four hyphens removed, giving 32 characters plus
        // ".jpg", under Pictures/gamehubassist in external storage. Missing parent folders and the
        // file are created first. On success the absolute path is returned; on IOException the
        // trace is printed and an empty string is returned, which renderLongImage still appends as
        // the path.
        val jpegName: String
        try {
            val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
            val uuid = UUID.randomUUID().toString()
            jpegName = sdcardPath + "/Pictures/gamehubassist/" + uuid.replace("-".toRegex(), "") + ".jpg"
            val file = File(jpegName)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            val fout = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            val imageQuality = 90 // 图片质量
            bmp.compress(Bitmap.CompressFormat.JPEG, imageQuality, fout)
            fout.flush()
            fout.close()
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebPage() {
        webView.loadUrl("https://cdn.dns-detect.alicdn.com/https/doc.html")
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : PatchedWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.postDelayed({ renderLongImage() }, 1000)
            }
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions makes the WebView report its full content
     * size, and layout resizes it to that, so the bitmap covers the whole page rather than the
     * screen. Catching Throwable rather than Exception also covers errors raised while allocating
     * or drawing the bitmap; either way the progress ends at 100, so back press stops prompting.
     */
    private fun renderLongImage() {
        try {
            webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
            webView.isDrawingCacheEnabled = true
            webView.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            canvas.drawBitmap(bitmap, 0f, webView.measuredHeight.toFloat(), paint)
            webView.draw(canvas)

            val path = saveBitmap(bitmap)
            resultBuffer.append("WebView Long Image Path:\n").append(path).append("\n")
            resultBuffer.append("\n")
            resultBuffer.append(suggestionText)

            suggestBtn.visibility = View.VISIBLE
            suggestBtn.setOnClickListener { v: View? -> shareResult(v) }

            // The span covers exactly the suggestion line, because it was the last text appended:
            // with a 2014-character buffer and the 14-character suggestion, the span runs from
            // 2000 to 2014.
            resultBuffer.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Passes the report without the suggestion line to copyText, along with the
                    // message string.
                    resultBuffer.toString().replace(suggestionText, "").copyText("复制成功")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Shows the tappable line in the theme text color, without an underline.
                    ds.color = resources.getColor(CommonR.color.text_theme)
                    ds.isUnderlineText = false
                }
            }, resultBuffer.length - suggestionText.length, resultBuffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            resultView.text = resultBuffer
            // LinkMovementMethod is what routes taps in the TextView to the ClickableSpan.
            resultView.movementMethod = LinkMovementMethod.getInstance()

            updateProgress(100)

        } catch (e: Throwable) {
            e.printStackTrace()
            resultBuffer.append("Error:\n").append(Log.getStackTraceString(e))
            resultView.text = resultBuffer
            updateProgress(100)
        }
    }

    /**
     * Updates the label, queues a scroll to the bottom, and stores the value that
     * handleBackPressed checks.
     */
    fun updateProgress(progress: Int) {
        progressView.text = "正在进行网络诊断 ${progress}%"
        messageHandler.post { scrollToBottom() }
        this.progress = progress
    }

    /**
     * If TheRouter returns no Navigator, nothing happens. Otherwise the page title is the fixed
     * prefix plus today's date as yyyy.MM.dd, and the content is the report without the suggestion
     * line.
     */
    private fun shareResult(view: View?) {
        val navigator = TheRouter.get(Navigator::class.java)
        navigator?.openPageWithTitle(this, "网络诊断结果" + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy.MM.dd"), resultBuffer.toString().replace(suggestionText, ""))
    }


    /**
     * traceBuilder collects the listener's event lines and the DNS server list, while
     * resultBuilder holds the returned text; the trace is copied into the result on both success
     * and failure. None of the four exception types in the when subclasses another, so the branch
     * order does not change which message is chosen.
     */
    fun buildDnsReport(urlString: String): String {
        val traceBuilder = StringBuilder()
        val resultBuilder = StringBuilder()

        resultBuilder.append("Trying to simulate the latest download\n\n")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null link properties give "Not available", and a server without a host address shows
            // as "N/A".
            val dnsServers = cm.getLinkProperties(cm.activeNetwork)?.dnsServers?.joinToString(", ") { it.hostAddress ?: "N/A" }
                    ?: "Not available"
            traceBuilder.append("System DNS Servers: [$dnsServers]\n\n")
        }

        try {
            // The tag is keyed by StringBuilder::class, which is the key the Factory uses to fetch
            // this same traceBuilder, so the events raised during execute land in it.
            val request = Request.Builder()
                    .url(urlString)
                    .tag(StringBuilder::class.java, traceBuilder)
                    .build()

            // The factory makes one LoggingEventListener per call.
            val client = OkHttpClient.Builder()
                    .eventListenerFactory(LoggingEventListener.Factory())
                    .build()

            // Synchronous, blocking call
            val response = client.newCall(request).execute()

            // The success marker goes before the trace, while on failure the trace comes first and
            // the diagnosis after it.
            resultBuilder.append("✅ SUCCESS\n")
            resultBuilder.append("\n--- Diagnostic Trace Start---\n\n")
            resultBuilder.append(traceBuilder.toString())
            resultBuilder.append("\n--- Diagnostic Trace End---\n\n")
            resultBuilder.append("Response code: ${response.code}\n")
            resultBuilder.append("Response message: ${response.message}\n")
            resultBuilder.append("\n--- Response Headers Begin---\n\n")
            for ((name, value) in response.headers) {
                resultBuilder.append("$name: $value\n")
            }
            resultBuilder.append("\n--- Response Headers End---\n")
            response.close()

        } catch (e: Exception) {
            resultBuilder.append("\n--- Diagnostic Trace Start---\n\n")
            resultBuilder.append(traceBuilder.toString())
            resultBuilder.append("\n--- Diagnostic Trace End---\n\n")
            resultBuilder.append(when (e) {
                is UnknownHostException -> "❌ FAILURE: DNS Error\n" +
                        "\n" +
                        "Could not resolve the host for the URL. The domain name may be misspelled, non-existent, or your device's DNS server cannot reach it."

                is SSLHandshakeException -> "❌ FAILURE: SSL/TLS Handshake Error\n" +
                        "\n" +
                        "An error occurred during the SSL handshake. This can be caused by:\n" +
                        "- An invalid or expired server certificate.\n" +
                        "- A network proxy or firewall intercepting traffic (e.g., SNI reset).\n" +
                        "- A client/server TLS version mismatch."

                is SocketTimeoutException -> "❌ FAILURE: Connection Timeout\n" +
                        "\n" +
                        "The connection timed out. The server might be down, or a firewall could be blocking the connection, preventing a timely response."

                is ConnectException -> "❌ FAILURE: Connection Refused / IP Blocked\n" +
                        "\n" +
                        "The connection was refused by the server. This strongly suggests that:\n" +
                        "- The server is not running or not listening on the specified port.\n" +
                        "- A firewall or the server itself is actively blocking your IP address."

                else -> "❌ FAILURE: Unknown Error\n" +
                        "\n" +
                        "An unexpected error occurred.\n\nError Type: ${e.javaClass.simpleName}\nMessage: ${e.message}"
            })
            resultBuilder.append("\n")
        }

        return resultBuilder.toString()
    }

    /**
     * Each line is prefixed with the time since callStart in seconds, truncated to whole
     * milliseconds: 1,234,567,890 ns becomes 1234 ms, printed as "[1.234s] ". startNanos is set in
     * callStart, which OkHttp raises before the other events of a call.
     */
    class LoggingEventListener(private val callId: Long, private val log: StringBuilder) : EventListener() {
        private var startNanos: Long = 0

        private fun appendLog(message: String) {
            val elapsedNanos = System.nanoTime() - startNanos
            val elapsedSeconds = TimeUnit.NANOSECONDS.toMillis(elapsedNanos) / 1000.0
            log.append(String.format("[%.3fs] %s\n", elapsedSeconds, message))
        }
        override fun callStart(call: Call) {
            startNanos = System.nanoTime()
            appendLog("callStart: ${call.request().method} ${call.request().url}")
        }
        override fun dnsStart(call: Call, domainName: String) {
            appendLog("dnsStart: $domainName")
        }
        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            appendLog("dnsEnd: $inetAddressList")
        }
        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            appendLog("connectStart: $inetSocketAddress")
        }
        override fun secureConnectStart(call: Call) {
            appendLog("secureConnectStart (TLS Handshake)")
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            appendLog("secureConnectEnd: ${handshake?.tlsVersion} / ${handshake?.cipherSuite}")
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            appendLog("connectEnd: $protocol")
        }

        override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
            appendLog("connectFailed: $ioe")
        }

        override fun requestHeadersStart(call: Call) {
            appendLog("requestHeadersStart")
        }
        override fun requestHeadersEnd(call: Call, request: Request) {
            appendLog("requestHeadersEnd")
        }
        override fun responseHeadersStart(call: Call) {
            appendLog("responseHeadersStart")
        }
        override fun responseHeadersEnd(call: Call, response: OkHttpResponse) {
            appendLog("responseHeadersEnd: ${response.code} ${response.message}")
        }
        override fun callEnd(call: Call) {
            appendLog("callEnd")
        }
        override fun callFailed(call: Call, ioe: IOException) {
            appendLog("callFailed: $ioe")
        }

        /**
         * nextCallId counts per factory instance, and buildDnsReport builds a new client and
         * factory each time, so ids start at 0. Without the tag, the listener writes to a new
         * builder that opens with a notice line and that no caller holds.
         */
        class Factory : EventListener.Factory {
            private var nextCallId: Long = 0
            override fun create(call: Call): EventListener {
                val callId: Long = nextCallId++
                val callBuilder = call.request().tag(StringBuilder::class.java)
                        ?: StringBuilder().apply { append("Log builder tag not found.\n") }
                return LoggingEventListener(callId, callBuilder)
            }
        }
    }

    /**
     * Disposing stops further emissions from reaching the subscriber, so the views are not updated
     * after the page is gone.
     */
    override fun onDestroy() {
        diagnosisDisposable?.dispose()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_network_diagnosis
    }

    /**
     * Returning true consumes the back press and shows the dialog; its confirm lambda calls
     * finish, which leads to onDestroy. Once progress reaches 100, false lets the default back
     * handling run.
     */
    override fun handleBackPressed(): Boolean {
        if (progress < 100) {
            // Progress stays below 100 until renderLongImage finishes or fails, so the prompt also
            // covers the web page capture.
            DialogHelper.buildAlertDialog(this, "确认退出", "网络诊断还未完成，退出会终止所有诊断进程，确定退出吗？", "确定", "取消", {
                finish()
            }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
            return true
        }
        return false
    }
}
