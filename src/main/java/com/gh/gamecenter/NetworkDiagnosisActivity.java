/*
 * Runs a network diagnosis and shows its report as it grows. In onCreate, a lambda appends device
 * fields, host diagnoses and URL fetch results to the shared resultBuilder, emitting a
 * ProgressAndDetail snapshot after each step. The Response subscriber shows each snapshot and
 * calls updateProgress, and when the lambda completes it calls setupWebView to load a test page.
 * When that page has loaded, a capture step draws the whole page into a JPEG, appends its path and
 * a copy link, and shows the suggestion button. The progress field drives handleBackPressed, which
 * asks for confirmation until progress reaches 100.
 */
package com.gh.gamecenter;

import utils.DialogHelper;
import com.gh.common.util.NetworkUtils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import app.analytics.GameRouter;
import com.gh.gamecenter.common.retrofit.Response;

import ho.h_2;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kp.a0_2;
import kp.c0_2;
import kp.x_2;

import mm.i_2;
import mm.j_2;

/**
 * Builds a network report step by step: device info, host checks, URL fetches, then a web page
 * captured as a long image. Progress goes 3, 6, 9, 12, then rises by 7 per host (to 47) and per
 * URL (to 82). Only the capture stage, finished or failed, sets it to 100.
 */
public final class NetworkDiagnosisActivity extends ToolBarActivity {

    /**
     * All five view fields are bound in onCreate after super.onCreate, and they are null until
     * then.
     */
    public TextView mProgress;

    public TextView mResult;

    public WebView mWebView;

    public ScrollView mScrollView;

    public TextView mSuggestBtn;

    /**
     * Holds the last value passed to updateProgress. It starts at 0, so a back press before the
     * first snapshot still asks for confirmation.
     */
    public int progress;

    /**
     * The single report buffer. The emitter lambda and the capture step append to it, and
     * CopyResultSpan and the suggestion button read it. Only the capture step adds a span to it.
     */
    public final SpannableStringBuilder resultBuilder = new SpannableStringBuilder();

    /**
     * Appended once, at the very end of a successful report. Both copy paths strip it with
     * String.replace, which removes every occurrence of the text.
     */
    public final String linkText = "诊断完毕。（ 点击复制 ）\n";

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_diagnosis;
    }

    /**
     * Returning true consumes the back press while progress is below 100 and shows a dialog whose
     * confirm action calls finish(). Returning false leaves the press to the default handling,
     * which closes the screen.
     */
    @Override
    public boolean handleBackPressed() {
        if (progress < 100) {
            DialogHelper.showDialog(DialogHelper.INSTANCE, this,
                    "确认退出",
                    "网络诊断还未完成，退出会终止所有诊断进程，确定退出吗？",
                    "确定",
                    "取消",
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            finishActivity();
                            return Unit.INSTANCE;
                        }

                        private void finishActivity() {
                            finish();
                        }
                    },
                    null,
                    new DialogHelper.Config(null, false, true, true, 3, null),
                    null,
                    false,
                    null,
                    null,
                    3904,
                    null);

            // The press counts as handled even if the user cancels the dialog, so the screen stays
            // open and the diagnosis keeps going.
            return true;
        }

        return false;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 under the external storage Pictures/gamehub
     * folder, with a file name derived from a random UUID. Returns the absolute path, or an empty
     * path if an IOException occurs; either way the caller appends the result to the report.
     */
    public final String saveBitmap(Bitmap bitmap) {
        try {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String uuid = UUID.randomUUID().toString();

            String filename = sdPath + "/Pictures/gamehub/" +
                    new h_2("-").d(uuid, "") + ".jpg";
            File file = new File(filename);
            // Parent folders are created before the file itself. If a file with the same name
            // already exists, it is reused and overwritten by the stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Turns on JavaScript and DOM storage for the test page and installs a client whose
     * onPageFinished schedules the long-image capture. Every report line from the capture is added
     * only after this page finishes loading.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        mWebView.loadUrl("https://cdn.dns-detect.alicdn.com/https/doc.html");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                final NetworkDiagnosisActivity activity = NetworkDiagnosisActivity.this;
                // The capture is posted on the WebView to run 1000 ms after onPageFinished, not
                // inside the callback itself.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        captureLongImage(activity);
                    }
                }, 1000);
            }

            private void captureLongImage(NetworkDiagnosisActivity activity) {
                // Measuring with UNSPECIFIED in both directions lets the WebView report its full
                // content size, not its on-screen size, so the bitmap covers the whole page. Any
                // Throwable, including OutOfMemoryError, is added to the report, which then
                // ends at 100.
                try {
                    // 测量view大小
                    mWebView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    // 布局view
                    mWebView.layout(0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight());

                    mWebView.setDrawingCacheEnabled(true);
                    mWebView.buildDrawingCache();

                    // The bitmap takes the full measured content size at 4 bytes per pixel. For
                    // example, a 1080 by 20000 page needs about 86 MB, which is how an
                    // OutOfMemoryError can reach the catch below.
                    Bitmap bitmap = Bitmap.createBitmap(mWebView.getMeasuredWidth(),
                            mWebView.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);

                    Paint paint = new Paint();
                    int iHeight = mWebView.getMeasuredHeight();
                    canvas.drawBitmap(bitmap, 0, iHeight, paint);

                    // Renders the measured and laid-out page into the bitmap. The
                    // enableSlowWholeDocumentDraw call in onCreate lets parts of the page outside
                    // the screen be drawn as well.
                    mWebView.draw(canvas);

                    String path = activity.saveBitmap(bitmap);
                    resultBuilder.append("WebView Long Image Path:\n");
                    resultBuilder.append(path);
                    resultBuilder.append("\n");

                    resultBuilder.append("\n");
                    // linkText must be the last thing appended, because the span range below is
                    // computed back from the end of the builder.
                    resultBuilder.append(linkText);

                    mSuggestBtn.setVisibility(View.VISIBLE);
                    // The suggestion button is shown only when the capture succeeds. It passes the
                    // report text without the copy line to the suggestion screen.
                    mSuggestBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String result = resultBuilder.toString();
                            String copyText = result.replace(linkText, "");
                            GameRouter.openSuggestion(activity, null, "", "", null, copyText);
                        }
                    });
                    // Example: with a 1000-character report and the 14-character linkText, the
                    // span covers offsets 986 to 1000. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge out of the span.
                    resultBuilder.setSpan(
                            new CopyResultSpan(activity),
                            resultBuilder.length() - linkText.length(),
                            resultBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mResult.setText(resultBuilder);
                    // Without LinkMovementMethod, the TextView would not deliver taps to
                    // CopyResultSpan.
                    mResult.setMovementMethod(LinkMovementMethod.getInstance());
                    // One of the two places that reach 100; from here on, back no longer asks for
                    // confirmation.
                    updateProgress(100);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // On this path no copy line, span or suggestion button is added, so the report
                    // cannot be copied from the screen.
                    resultBuilder.append("Error:\n");
                    resultBuilder.append(Log.getStackTraceString(e));
                    mResult.setText(resultBuilder);
                    updateProgress(100);
                }
            }
        });
    }

    /**
     * Scrolls the report to its last line so the newest entry stays in view.
     */
    public static void scrollToBottom(final NetworkDiagnosisActivity activity) {

        activity.mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Shows the percentage, schedules a scroll to the bottom, and then stores the value that
     * handleBackPressed checks.
     */
    public final void updateProgress(int progress) {
        mProgress.setText("正在进行网络诊断 " + progress + "%");
        NetworkDiagnosisActivity activity = this;
        // The scroll is posted to mBaseHandler rather than run here, so it runs after this call
        // returns instead of during the setText above.
        mBaseHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollToBottom(activity);
            }
        });
        this.progress = progress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mResult = findViewById(R.id.network_diagnosis_result);
        mProgress = findViewById(R.id.network_diagnosis_progress);
        mWebView = findViewById(R.id.network_diagnosis_web);
        mScrollView = findViewById(R.id.network_diagnosis_scrollview);
        mSuggestBtn = findViewById(R.id.network_diagnosis_suggest);

        setToolbarTitle("网络诊断");

        // 允许绘制整个网页，用于截取长图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        // Each block below appends one section, takes a String snapshot of the whole builder, and
        // emits it with a progress value. Snapshots are separate strings, so later appends do not
        // change ones already emitted.
        i_2
                .m((j_2<ProgressAndDetail> emitter) -> {

                    resultBuilder.append("Network:");
                    resultBuilder.append(NetworkUtils.getNetworkType(getApplicationContext()));
                    resultBuilder.append("\n");
                    String progress = resultBuilder.toString();
                    ProgressAndDetail data = new ProgressAndDetail(3, progress);
                    emitter.onNext(data);

                    resultBuilder.append("IP:");
                    resultBuilder.append(NetworkUtils.getIpAddress(getApplicationContext()));
                    resultBuilder.append("\n");
                    progress = resultBuilder.toString();
                    data = new ProgressAndDetail(6, progress);
                    emitter.onNext(data);

                    resultBuilder.append("MAC:");
                    resultBuilder.append(NetworkUtils.getMacAddress(getApplicationContext()));
                    resultBuilder.append("\n");
                    progress = resultBuilder.toString();
                    data = new ProgressAndDetail(9, progress);
                    emitter.onNext(data);

                    resultBuilder.append("SIM:");
                    // The SIM field always gets an empty value.
                    resultBuilder.append("");
                    resultBuilder.append("\n");
                    progress = resultBuilder.toString();
                    data = new ProgressAndDetail(12, progress);
                    emitter.onNext(data);

                    // Later values depend on the array lengths. Adding a sixth host would move
                    // every following value up by 7, so the URL stage would end at 89 instead of
                    // 82.
                    int progressNum = 12;

                    resultBuilder.append("-----------------------------------------------------------------------\n");

                    final String[] domain = {
                            "api.appstation.example",
                            "download.appstation.example",
                            "apk.appstation-cdn.example",
                            "image.appstation-cdn.example",
                            "image.gamehub.example",
                    };

                    for (String aDomain : domain) {
                        // The host diagnosis text is appended as returned, followed by a separator
                        // line.
                        resultBuilder.append(NetworkUtils.diagnoseHost(aDomain));
                        resultBuilder.append("-----------------------------------------------------------------------\n");

                        progressNum += 7;
                        progress = resultBuilder.toString();
                        data = new ProgressAndDetail(progressNum, progress);
                        emitter.onNext(data);
                    }

                    final String[] url = {
                            "https://api.appstation.example/v3d3/index/columns",
                            "https://download.appstation.example/game?id=55097638fc1a6fa45f8b4568&platform=9u",
                            "https://apk.appstation-cdn.example/packed/5af00abc02b30f7c038b456c.apk",
                            "http://image.appstation-cdn.example/pic/5b29b3c92924bcaf5d438d38.jpg",
                            "http://image.gamehub.example/pic/586cad378ab49e0f1b91b3e8.png",
                    };

                    // Each URL entry records the URL, then either the response and its headers or
                    // an error stack trace, then a separator, so one failing URL does not stop the
                    // loop.
                    for (String aUrl : url) {
                        resultBuilder.append("Url:");
                        resultBuilder.append(aUrl);
                        resultBuilder.append("\n");

                        x_2 client = new x_2();
                        a0_2 request = new a0_2.a_2()
                                .g()
                                .m(aUrl)
                                .b();
                        // Only IOException is caught here. It is written into the report and the
                        // loop goes on to the next URL.
                        try {
                            c0_2 response = client.a(request).h();

                            resultBuilder.append("Success:\n");

                            resultBuilder.append("Response:\n");
                            resultBuilder.append(response.toString());
                            resultBuilder.append("\n");

                            resultBuilder.append("Response Header:\n");
                            resultBuilder.append(response.x().toString());
                            resultBuilder.append("\n");
                            // The response is closed only after its text and headers have been
                            // appended.
                            response.close();
                        } catch (IOException e) {
                            resultBuilder.append("Error:\n");
                            resultBuilder.append(Log.getStackTraceString(e));
                        }

                        resultBuilder.append("-----------------------------------------------------------------------\n");

                        progressNum += 7;
                        progress = resultBuilder.toString();
                        data = new ProgressAndDetail(progressNum, progress);
                        emitter.onNext(data);
                    }

                    // Completion moves the subscriber on to the web page stage. The last snapshot
                    // emitted before it carries progress 82.
                    emitter.onComplete();
                })
                .N(hn.a_2.c())
                .F(pm.a_2.a())
                .a(new Response<ProgressAndDetail>() {

                    // Sets the plain snapshot string, without spans, then updates the progress.
                    // Each call replaces the shown text with the newer, longer snapshot.
                    @Override
                    public void onNext(ProgressAndDetail response) {
                        mResult.setText(response.getDetail());
                        updateProgress(response.getProgress());
                    }

                    // Reached once, after every host and URL entry has been emitted, and it starts
                    // the capture stage.
                    @Override
                    public void onComplete() {
                        setupWebView();
                    }
                });
    }

    /**
     * An unchanging pair of a progress value and the report text at that point, passed from the
     * emitter lambda to the subscriber.
     */
    public static final class ProgressAndDetail {
        public final int progress;
        public final String detail;

        public ProgressAndDetail(int progress, String detail) {
            this.progress = progress;
            this.detail = detail;
        }

        public final String getDetail() {
            return detail;
        }

        public final int getProgress() {
            return progress;
        }

        /**
         * Two snapshots are equal when both the progress and the detail text match. Detail is
         * compared with Objects.equals, which allows null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProgressAndDetail)) return false;
            ProgressAndDetail that = (ProgressAndDetail) o;
            return progress == that.progress &&
                    Objects.equals(detail, that.detail);
        }

        @Override
        public int hashCode() {
            // Combines progress times 31 with the detail hash, so values that are equal under
            // equals give the same hash.
            return progress * 31 + detail.hashCode();
        }

        @Override
        public String toString() {
            return "ProgressAndDetail(progress=" + progress + ", detail=" + detail + ")";
        }
    }
}
