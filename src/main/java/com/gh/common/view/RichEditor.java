package com.gh.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import app.tracking.DialogHelper;
import app.tracking.EnvHelper;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;
import app.tracking.NetworkUtils3;
import app.analytics.PackageUtils;

import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.qa.entity.EditorInsertEntity;
import com.fenrovio.assistant.HaloApp;

import patcher.PatchedWebViewClient;

import app.utils.ToastUtils2;

import app.utils.SharedPrefsHelper;
import app.utils.HtmlUtils;
import app.utils.DensityUtils;
import app.utils.JsonUtils;
import time.LayoutCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RichEditor extends WebView {

    /**
     * Tag name sent to the page as its default paragraph separator once the editor page has
     * loaded.
     */
    public static final String PARAGRAPH_SEPARATOR = "p";
    /**
     * A navigation to a URL starting with this prefix carries the editor's current HTML, and is
     * consumed instead of loaded.
     */
    public static final String CALLBACK_PREFIX = "re-callback://";
    /**
     * A navigation to a URL starting with this prefix lists the formats active at the cursor, and
     * is consumed instead of loaded.
     */
    public static final String STATE_PREFIX = "re-state://";
    public static final String EDITOR_URL = "file:///android_asset/editor.html";

    /**
     * True only while the last finished page is EDITOR_URL; executeJs keeps rescheduling scripts
     * while it is false.
     */
    public boolean editorLoaded = false;
    /**
     * Last HTML reported by the page or passed to setHtml; it stays null until the first of these.
     */
    public String html;
    public String currentContent = "";
    public TextChangeListener textChangeListener;
    public InitialLoadListener initialLoadListener;
    public DecorationChangeListener decorationChangeListener;
    public ImageListener imageListener;
    public LinkClickListener linkClickListener;
    public PageFinishedListener pageFinishedListener;
    public boolean contentOwner;
    public boolean inputEnabled;

    /**
     * Formats seconds as "mm:ss" from the absolute value, with a leading '-' for negative input,
     * and minutes are not wrapped into hours. For example, 125 gives "02:05", -65 gives "-01:05"
     * and 3725 gives "62:05".
     */
    public static String formatDuration(long duration) {
        Long videoDuration = Math.abs(duration);
        String minutes = String.format("%02d", videoDuration / 60);
        String seconds = String.format("%02d", videoDuration % 60);
        String text = minutes + ":" + seconds;
        return duration < 0 ? "-" + text : text;
    }

    public enum FormatType {
        BOLD,
        ITALIC,
        SUBSCRIPT,
        SUPERSCRIPT,
        STRIKETHROUGH,
        UNDERLINE,
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,
        ORDEREDLIST,
        UNORDEREDLIST,
        JUSTIFYCENTER,
        JUSTIFYFULL,
        JUSTIFYLEFT,
        JUSTIFYRIGHT
    }

    /**
     * Exposed to the page as "NativeCallBack". Its methods are called from the page's JavaScript,
     * which WebView runs on a thread other than the UI thread.
     */
    public class NativeJsInterface {

        @JavascriptInterface
        public void onPageFinished() {
            if (pageFinishedListener != null) {
                pageFinishedListener.onPageFinished2();
            }
        }

        @JavascriptInterface
        public String getNetworkStatus() {
            return NetworkUtils3.getNetworkType(HaloApp.getInstance().asApplication());
        }

        @JavascriptInterface
        public boolean isContentOwner() {
            return contentOwner;
        }

        @JavascriptInterface
        public boolean isInputEnabled() {
            return inputEnabled;
        }

        @JavascriptInterface
        public int getAppVersionCode() {
            return PackageUtils.getBuildNumber();
        }

        @JavascriptInterface
        public String getAppVersion() {
            return "5.47.1";
        }

        @JavascriptInterface
        public boolean isNativeBuildDebug() {
            return EnvHelper.isTestModeEnabled();
        }

        @JavascriptInterface
        public boolean isNetworkConnected() {
            return NetworkUtils2.isNetworkConnected(HaloApp.getInstance());
        }

        @JavascriptInterface
        public boolean isWifiConnected() {
            return NetworkUtils2.isWifiConnected(HaloApp.getInstance());
        }

        /**
         * Accepts calls from the page and does nothing with them.
         */
        @JavascriptInterface
        public void logMtaEvent(String params) {
        }

        @JavascriptInterface
        public void toast(String text) {
            ToastUtils2.showToast(HaloApp.getInstance().asApplication(), text);
        }

        @JavascriptInterface
        public void showDialog(String title, String content, String buttonTextTrue, String buttonTextFalse, String callback) {
            Context context = getContext();
            DialogHelper.showTwoButtonDialog(
                    context,
                    title,
                    content,
                    buttonTextTrue,
                    buttonTextFalse,
                    () -> postCallJsTrue(callback),
                    () -> postCallJsFalse(callback),
                    false,
                    "",
                    "");

        }

        @JavascriptInterface
        public void setDataToNative(String key, String value, boolean isPersistent) {
            final String TAG = "-RichEditor";
            key = key + TAG;
            if (!TextUtils.isEmpty(key)) {
                if (isPersistent) {
                    if (value == null) {
                        SharedPrefsHelper.remove(key);
                    } else {
                        SharedPrefsHelper.putString2(key, value);
                    }
                } else {
                    if (value == null) {
                        HaloApp.removeCache(key);
                    } else {
                        HaloApp.putCache(key, value);
                    }
                }
            }
        }

        @JavascriptInterface
        public String getDataFromNative(String key, boolean isPersistent) {
            final String TAG = "-RichEditor";
            key = key + TAG;
            if (!TextUtils.isEmpty(key)) {
                if (isPersistent) {
                    return SharedPrefsHelper.getString(key);
                } else {
                    Object object = HaloApp.getCache(key, false);
                    if (object != null) {
                        return object.toString();
                    }
                }
            }
            return "";
        }

        private void postCallJsTrue(String callback) {
            // Goes through post so that loadUrl runs on the view's UI thread, whatever thread the
            // dialog callback fires on.
            post(() -> callJsTrue(callback));
        }

        private void callJsTrue(String callback) {
            loadUrl(callbackScript(callback, true));
        }

        private void postCallJsFalse(String callback) {
            post(() -> callJsFalse(callback));
        }

        private void callJsFalse(String callback) {
            loadUrl(callbackScript(callback, false));
        }

        /**
         * Builds a script that resolves a dotted path from window and keeps the last object as the
         * receiver. For example, "app.onOk" calls window.app.onOk with this set to window.app and
         * the result as its argument. If any part of the path is missing, or the target is not a
         * function, the script does nothing.
         */
        private String callbackScript(String callback, boolean result) {
            return "javascript:(function(){var p=" + toJsString(callback) + ".split('.'),o=window,f=window;"
                    + "for(var i=0;i<p.length&&f!=null;i++){o=f;f=f[p[i]];}"
                    + "if(typeof f==='function'){f.call(o," + result + ");}})()";
        }

    }

    public class EditorWebViewClient extends PatchedWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // A finished load of any other URL sets the flag back to false, so later executeJs
            // calls wait again.
            editorLoaded = url.equalsIgnoreCase(EDITOR_URL);
            if (editorLoaded) {
                // Runs at once, because editorLoaded was just set to true.
                setDefaultParagraphSeparator(PARAGRAPH_SEPARATOR);
            }
            if (initialLoadListener != null) {
                initialLoadListener.onInitialLoad(editorLoaded);
            }
            if (chromeClientListener != null) {
                chromeClientListener.onPageFinished3(view, url);
            }
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (requestInterceptor != null) {
                return requestInterceptor.shouldInterceptRequest2(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Decodes first so that handlers get readable HTML and state text. A URL with
            // malformed percent escapes returns false, and WebView then loads it normally.
            String decode;
            try {
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return false;
            }

            // The prefix is tested on the raw URL, and the decoded text, which still starts with
            // the prefix, is passed on.
            if (TextUtils.indexOf(url, CALLBACK_PREFIX) == 0) {
                handleCallbackText(decode);
                return true;
            } else if (TextUtils.indexOf(url, STATE_PREFIX) == 0) {
                notifyStateChanged(decode);
                return true;
            } else if (chromeClientListener != null) {
                return chromeClientListener.shouldOverrideUrlLoading2(view, url);
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        // Only the one- and two-argument constructors set the widths below. A direct call to the
        // three-argument constructor leaves editorWidth and thirdWidth at 0.
        this(context, attrs, android.R.attr.webViewStyle);

        // Editor width is the screen width minus 40dp. For example, a 1080 px screen at density 3
        // gives 1080 - 120 = 960, and thirdWidth is then 320.
        int margins = DensityUtils.dip2px(40.0F);
        int width = getResources().getDisplayMetrics().widthPixels - margins;
        thirdWidth = width / 3;
        editorWidth = width;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ExtensionsKt.setWebViewForceDark(this, DarkModeManager.INSTANCE.isSystemDarkMode(context));
        // The page reaches these objects by the names given here, so renaming one breaks every
        // page call that uses it.
        addJavascriptInterface(new NativeJsInterface(), "NativeCallBack");
        addJavascriptInterface(new LinkJsInterface(), "OnLinkClickListener");
        addJavascriptInterface(new ImageJsInterface(), "imagelistener");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(createWebViewClient());
        String channel = HaloApp.getInstance().getChannel();

        // Remote WebView debugging is turned on only for one specific channel value on Android
        // versions above KitKat.
        if ("GH_TEST3".equals(channel) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The gravity scripts queued below wait in executeJs until this load finishes.
        loadUrl(EDITOR_URL);

        applyGravity(context, attrs);
    }

    public EditorWebViewClient createWebViewClient() {
        return new EditorWebViewClient();
    }

    /**
     * Reads android:gravity from the XML attributes and maps it to vertical and text alignment in
     * the page. When the attribute is absent it reads -1, and nothing happens.
     */
    public final void applyGravity(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs,
                new int[]{
                        android.R.attr.gravity
                });
        int attributeValue = attributeArray.getInt(0, -1);
        // Only exact values match. A combined gravity such as left|top (0x33) matches no case and
        // applies nothing.
        switch (attributeValue) {
            case Gravity.CENTER:
                executeJs("javascript:RE.setVerticalAlign(\"middle\")");
                executeJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.CENTER_VERTICAL:
                executeJs("javascript:RE.setVerticalAlign(\"middle\")");
                break;
            case Gravity.LEFT:
                executeJs("javascript:RE.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                executeJs("javascript:RE.setTextAlign(\"right\")");
                break;
            case Gravity.CENTER_HORIZONTAL:
                executeJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.TOP:
                executeJs("javascript:RE.setVerticalAlign(\"top\")");
                break;
            case Gravity.BOTTOM:
                executeJs("javascript:RE.setVerticalAlign(\"bottom\")");
                break;

        }
        // The TypedArray must be recycled after use.
        attributeArray.recycle();
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnInitialLoadListener(InitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnDecorationChangeListener(DecorationChangeListener listener) {
        decorationChangeListener = listener;
    }

    public void setOnLinkClickListener(LinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public String getCurrentContent() {
        return currentContent;
    }

    public String getHtml() {
        if (TextUtils.isEmpty(html)) {
            return "";
        } else {
            return html;
        }
    }

    public String getText() {
        // Converts the cached HTML, not the live page, so it reflects the last callback or
        // setHtml.
        return HtmlUtils.htmlToText(html);
    }

    public final void handleCallbackText(String text) {
        // Remove the prefix
        String content = text.replaceFirst(CALLBACK_PREFIX, "");
        // Updated before the listener runs, so getHtml inside onTextChanged already returns the
        // new content.
        html = content;
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(content);
        }
    }

    public final void notifyStateChanged(String text) {
        // Remove the prefix
        String content = text.replaceFirst(STATE_PREFIX, "").toUpperCase(Locale.ENGLISH);
        List<FormatType> types = new ArrayList<>();

        for (FormatType type : FormatType.values()) {
            if (TextUtils.indexOf(content, type.name()) != -1) {
                types.add(type);
            }
        }
        if (decorationChangeListener != null) {
            decorationChangeListener.onDecorationChanged(content, types);
        }
    }

    /**
     * One-shot callback that fires on the first invalidate after the view has a non-zero height.
     */
    public LayoutCallback mLayoutCallback;

    @Override
    public void invalidate() {
        super.invalidate();

        if (mLayoutCallback != null) {
            if (getHeight() > 0) {
                mLayoutCallback.onLayoutReady();
                // Cleared after it fires, so the callback runs at most once per setLayoutCallback.
                mLayoutCallback = null;
            }
        }
    }

    public void setLayoutCallback(LayoutCallback layoutCallback) {
        mLayoutCallback = layoutCallback;
    }

    /**
     * Scripts keep their "javascript:" prefix even when passed to evaluateJavascript, where
     * JavaScript parses that prefix as a statement label and the code still runs. If
     * evaluateJavascript throws IllegalStateException, the script falls back to loadUrl.
     */
    public final void evaluateScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                loadUrl(script);
            }
        } else {
            loadUrl(script);
        }
    }

    public void executeJs(final String script) {
        // There is no retry limit. If the editor page never finishes loading, each pending script
        // is re-posted every 100 ms for as long as the view keeps running its queue.
        if (editorLoaded) {
            evaluateScript(script);
        } else {
            // Retry until the editor page has finished loading.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeJs(script);
                }
            }, 100);
        }
    }

    public interface ImageListener {
        void onImageClick(String imgUrl);

        void onImageArray(String imgUrls);
    }

    public interface InitialLoadListener {
        void onInitialLoad(boolean isReady);
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    public interface LinkClickListener {
        void onLinkClick(String url);

        void onVideoClickWithPoster(String videoUrl, String poster);

        void onVideoClickWithDuration(String videoUrl, String poster, long duration);

        void onVideoClick2(String videoUrl);
    }

    public interface DecorationChangeListener {
        void onDecorationChanged(String text, List<FormatType> types);
    }

    /**
     * Exposed to the page as "imagelistener"; it forwards image taps and the page's image list to
     * imageListener.
     */
    public class ImageJsInterface {
        @JavascriptInterface
        public void imageClick(final String imgUrl) {
            if (imageListener != null) {
                imageListener.onImageClick(imgUrl);
            }
        }

        @JavascriptInterface
        public void imageArr(final String imgUrls) {
            if (imageListener != null) {
                imageListener.onImageArray(imgUrls);
            }
        }
    }

    /**
     * Exposed to the page as "OnLinkClickListener". A page call to onVideoClick picks the overload
     * by its number of arguments.
     */
    public class LinkJsInterface {
        @JavascriptInterface
        public void onClick(final String url) {
            if (linkClickListener != null) {
                linkClickListener.onLinkClick(url);
            }
        }

        @JavascriptInterface
        public void onVideoClick(final String videoUrl) {
            if (linkClickListener != null) {
                linkClickListener.onVideoClick2(videoUrl);
            }
        }

        @JavascriptInterface
        public void onVideoClick(final String videoUrl, final String poster) {
            if (linkClickListener != null) {
                linkClickListener.onVideoClickWithPoster(videoUrl, poster);
            }
        }

        /**
         * The video id and status are handed to the listener's three-argument method in its first
         * two places.
         */
        @JavascriptInterface
        public void onVideoClick(String videoId, String status, long duration) {
            if (linkClickListener != null) {
                linkClickListener.onVideoClickWithDuration(videoId, status, duration);
            }
        }
    }

    /**
     * Optional; when set, EditorWebViewClient hands every resource request to it instead of the
     * default handling.
     */
    public RequestInterceptor requestInterceptor;

    public interface RequestInterceptor {
        WebResourceResponse shouldInterceptRequest2(WebView view, String url);
    }

    public void setWebResourceRequestInterceptor(RequestInterceptor interceptor) {
        requestInterceptor = interceptor;
    }

    /**
     * Optional listener that sees every finished page load and decides for navigations that are
     * not editor callbacks.
     */
    public ChromeClientListener chromeClientListener;

    public interface ChromeClientListener {
        boolean shouldOverrideUrlLoading2(WebView view, String url);

        void onPageFinished3(WebView view, String url);
    }

    public void setChromeClientListener(ChromeClientListener chromeClientListener) {
        this.chromeClientListener = chromeClientListener;
    }

    public void setContentOwner(boolean isContentOwner) {
        this.contentOwner = isContentOwner;
    }


    /**
     * The value is sent as CSS pixels. For example, 16 becomes '16px'.
     */
    public void setEditorFontSize(int px) {
        executeJs("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        executeJs("javascript:RE.setBaseTextColor('" + colorToHex(color) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * toJsString quotes the text, so quotes or newlines in it cannot end the JavaScript literal.
     */
    public void setPlaceholder(String placeholder) {
        executeJs("javascript:RE.setPlaceholder(" + toJsString(placeholder) + ");");
    }

    /**
     * A null content is treated as "". The text is URL-encoded before sending, and URLEncoder
     * output holds only letters, digits, '.', '-', '*', '_', '+' and '%', so it cannot end the
     * single-quoted literal.
     */
    public void setHtml(String content, boolean isEnsure) {
        if (content == null) {
            content = "";
        }

        try {
            String s = URLEncoder.encode(content, "UTF-8");
            executeJs("javascript:RE.setHtmlByVideoStatus('" + s + "');");
            // When isEnsure is true, the default images are swapped for resized ones and click
            // handlers are attached to images after the content is set.
            if (isEnsure) {
                replaceAllDefaultImages();
                executeJs("javascript:RE.ImageClickListener()");
            }
            // Caches the content and fires textChangeListener right away, even though the page has
            // not yet run the script.
            handleCallbackText(content);
        } catch (UnsupportedEncodingException e) {
            // No handling
        }
        // Assigned again here so that the cache is also set if encoding threw.
        this.html = content;
        showLinkStyle();
    }

    public void setEditorWidth(int px) {
        executeJs("javascript:RE.setWidth('" + px + "px');");
    }

    public void setEditorHeight(int px) {
        executeJs("javascript:RE.setHeight('" + px + "px');");
    }

    /**
     * The URL is wrapped in CSS url(...) before quoting, so it is sent as a background-image
     * value.
     */
    public void setBackground(String url) {
        executeJs("javascript:RE.setBackgroundImage(" + toJsString("url(" + url + ")") + ");");
    }

    @Override
    public void setBackground(Drawable background) {
        Bitmap bitmap = toBitmap(background);
        String base64 = toBase64(bitmap);
        // The bitmap is recycled here; it is only needed long enough to encode it.
        bitmap.recycle();
        executeJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');");
    }

    /** The drawable drawn on a new bitmap of its own size (1 px where it has none). */
    private static Bitmap toBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as plain colours, report -1, which the max(1, …)
        // turns into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap as PNG bytes in Base64, without line breaks. */
    private static String toBase64(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // The resource is decoded as a bitmap and sent to the page as a PNG data URL, like
        // setBackground(Drawable).
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resid);
        String base64 = toBase64(bitmap);
        bitmap.recycle();
        executeJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');");
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Applies the padding to the native view and also as CSS padding in the page, in the same
        // pixel numbers.
        super.setPadding(left, top, right, bottom);
        executeJs("javascript:RE.setPadding('" + left + "px', '" + top + "px', '"
                + right + "px', '" + bottom + "px');");
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // still not support RTL.
        setPadding(start, top, end, bottom);
    }

    /**
     * The alpha channel is dropped; see colorToHex.
     */
    public void setTextColor(int color) {
        String hex = colorToHex(color);
        // prepareInsert is run before the page action here, as with the insert methods below.
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.setTextColor('" + hex + "');");
    }

    public void setBold() {
        executeJs("javascript:RE.setBold();");
    }

    public void setItalic() {
        executeJs("javascript:RE.setItalic();");
    }

    public void setSubscript() {
        executeJs("javascript:RE.setSubscript();");
    }

    public void setSuperscript() {
        executeJs("javascript:RE.setSuperscript();");
    }

    public void setStrikeThrough() {
        executeJs("javascript:RE.setStrikeThrough();");
    }

    public void setUnderline() {
        executeJs("javascript:RE.setUnderline();");
    }

    /**
     * The number is sent as a quoted string. For example, 2 sends '2'.
     */
    public void setHeading(int heading) {
        executeJs("javascript:RE.setHeading('" + heading + "');");
    }

    public void setIndent() {
        executeJs("javascript:RE.setIndent();");
    }

    public void setOutdent() {
        executeJs("javascript:RE.setOutdent();");
    }

    public void setJustifyLeft() {
        executeJs("javascript:RE.setJustifyLeft();");
    }

    public void setJustifyCenter() {
        executeJs("javascript:RE.setJustifyCenter();");
    }

    public void setJustifyRight() {
        executeJs("javascript:RE.setJustifyRight();");
    }

    public void setBlockquote() {
        executeJs("javascript:RE.setBlockquote();");
    }

    public void setBullets() {
        executeJs("javascript:RE.setBullets();");
    }

    public void setNumbers() {
        executeJs("javascript:RE.setNumbers();");
    }

    public void hideLinkStyle() {
        executeJs("javascript:RE.hideLinkStyle();");
    }

    public void showLinkStyle() {
        executeJs("javascript:RE.showLinkStyle();");
    }

    /**
     * Strips C0 control characters, DEL and backslashes from the title and brief, then
     * HTML-escapes them and the icon. This changes the caller's entity in place.
     */
    public void insertCustomStyleLink(EditorInsertEntity link) {
        if (link == null) {
            return;
        }
        String title = link.getTitle();
        String desc = link.getBrief();

        if (TextUtils.isEmpty(title)) {
            title = "";
        } else {
            title = title.replaceAll("[\\x00-\\x1F\\x7F]", "")
                    .replace("\\", "");
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        } else {
            desc = desc.replaceAll("[\\x00-\\x1F\\x7F]", "")
                    .replace("\\", "");
        }

        link.setTitle(TextUtils.htmlEncode(title));
        link.setBrief(TextUtils.htmlEncode(desc));
        link.setIcon(TextUtils.htmlEncode(link.getIcon()));
        // The entity goes as JSON text inside a JavaScript string literal, so the page receives a
        // string, not an object.
        executeJs("javascript:RE.insertCustomStyleLink(" + toJsString(JsonUtils.toJson(link)) + ");");
    }

    public void insertCustomVideo(MyVideoEntity video) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("poster", video.getPoster());
            jsonObject.put("url", video.getUrl());
            // The length goes through formatDuration; for example, 95 becomes "01:35".
            jsonObject.put("duration", formatDuration(video.getLength()));
            jsonObject.put("id", video.getId());
            jsonObject.put("status", video.getStatus());
            executeJs("javascript:RE.insertCustomVideo(" + toJsString(jsonObject.toString()) + ");");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFormat() {
        executeJs("javascript:RE.removeFormat();");
    }

    public void undo() {
        executeJs("javascript:RE.undo();");
    }

    public void redo() {
        executeJs("javascript:RE.redo();");
    }

    /**
     * The stored flag is what the page reads back through NativeJsInterface.isInputEnabled.
     */
    public void setInputEnabled(Boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        executeJs("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    public void insertImage(String url) {
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.insertImage(" + toJsString(url) + ");");
    }

    /**
     * Inserts an HTML snippet
     */
    public void insertHtml(String html) {
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.insertHTML(" + toJsString(html) + ");");
    }

    public void insertLink(String href, String title) {
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.insertLink(" + toJsString(href) + ", " + toJsString(title) + ");");
    }

    public void insertHorizontalRule() {
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.insertHorizontalRule();");
    }

    /** Has the page load its images again. */
    public void reloadImages() {
        executeJs("javascript:RE.reloadImages();");
    }

    public void deleteAllImages() {
        executeJs("javascript:RE.deleteAllImages();");
    }

    /** Removes from the page the image with this url. */
    public void deleteImage(String url) {
        executeJs("javascript:RE.deleteImage(" + toJsString(url) + ");");
    }

    public void insertPlaceholderImage(String id) {
        executeJs("javascript:RE.prepareInsert();");
        executeJs("javascript:RE.insertPlaceholderImage(" + toJsString(id) + ");");
    }

    /**
     * Checks the cached HTML for the placeholder container's class name, so it reflects the last
     * reported content, not the live page.
     */
    public boolean hasPlaceholderImage() {
        return getHtml().contains("placeholder-image-container");
    }

    public void replacePlaceholderImage(String imageUrl) {
        executeJs("javascript:RE.replacePlaceholderImage(" + toJsString(imageUrl) + ");");
    }

    public void videoUploadFailed(String id) {
        executeJs("javascript:RE.videoUploadFailed(" + toJsString(id) + ");");
    }

    public void videoUploadFinished(String id, String url, String poster) {
        executeJs("javascript:RE.videoUploadFinished(" + toJsString(id) + "," + toJsString(url) + "," + toJsString(poster) + ");");
    }

    public void changePoster(String id, String url) {
        executeJs("javascript:RE.changePoster(" + toJsString(id) + "," + toJsString(url) + ");");
    }

    public void insertPlaceholderVideo(String id, String poster) {
        executeJs("javascript:RE.insertPlaceholderVideo(" + toJsString(id) + "," + toJsString(poster) + ");");
    }

    public void delPlaceholderVideo(String id) {
        executeJs("javascript:RE.delPlaceholderVideo(" + toJsString(id) + ");");
    }

    public void updateVideoProgress(String id, String progress) {
        executeJs("javascript:RE.updateVideoProgress(" + toJsString(id) + "," + toJsString(progress) + ");");
    }

    public void videoPlayedCallback(String videoId, int videoTime) {
        // The play time is sent as a quoted string, not a number.
        executeJs("javascript:RE.onVideoPlayedCallback(" + toJsString(videoId) + ", '" + videoTime + "')");
    }

    public void replaceAllDefaultImagesWithThumbnail() {
        // Uses both widths from the two-argument constructor: the resize parameters for the full
        // width and the thumbnail suffix for a third of it.
        executeJs("javascript:RE.replaceAllDfImage('" + ImageUtils.getResizeParamsWithSuffix(editorWidth) + "','" + ImageUtils.getThumbnailSuffix(thirdWidth) + "')");
    }

    public void replaceAllDefaultImages() {
        executeJs("javascript:RE.replaceAllDfImage('" + ImageUtils.getResizeParamsWithSuffix(editorWidth) + "','" + ImageUtils.getDefaultSuffix() + "')");
    }

    public void replaceDefaultImageByUrl(String url) {
        executeJs("javascript:RE.replaceDfImageByUrl(" + toJsString(url) + ",'" + ImageUtils.getResizeParamsWithSuffix(editorWidth) + "','" +
                ImageUtils.getDefaultSuffix() + "');");
    }

    public void setEditorFocus() {
        executeJs("javascript:RE.setEditorFocus();");
    }

    public void focusEditor() {
        // Gives the native view input focus and then focuses the page editor. setEditorFocus only
        // does the page half.
        requestFocus();
        executeJs("javascript:RE.focus();");
    }

    public void formatBlock() {
        executeJs("javascript:RE.formatBlock();");
    }

    public void setDefaultParagraphSeparator(String separator) {
        executeJs("javascript:RE.setDefaultParagraphSeparator(" + toJsString(separator) + ")");
    }

    /**
     * Adds a stylesheet link to the page head. The URL is quoted with toJsString, so it is
     * inserted as a literal.
     */
    public void injectStylesheet(String styleUrl) {
        StringBuilder script = new StringBuilder();
        script.append("(function() {");
        script.append("    var head  = document.getElementsByTagName(\"head\")[0];");
        script.append("    var link  = document.createElement(\"link\");");
        script.append("    link.rel  = \"stylesheet\";");
        script.append("    link.type = \"text/css\";");
        script.append("    link.href = ").append(toJsString(styleUrl)).append(";");
        script.append("    link.media = \"all\";");
        script.append("    head.appendChild(link);");
        script.append("}) ();");
        executeJs("javascript:" + script);
    }

    public final String colorToHex(int color) {
        // Keeps the low 24 bits as six upper-case hex digits. For example, 0xFF336699 gives
        // "#336699", and 0x80FF0000 gives "#FF0000" with the alpha dropped.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    private static String toJsString(String value) {
        // Produces a double-quoted, escaped literal that JavaScript accepts as a string. A null
        // value becomes the four-letter text "null", not JavaScript null.
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Screen width minus 40dp, set by the two-argument constructor and used for image resize
     * parameters.
     */
    public int editorWidth;

    /**
     * A third of editorWidth, rounded down by integer division, and used for thumbnail suffixes.
     */
    public int thirdWidth;

    public interface PageFinishedListener {
        void onPageFinished2();
    }

}
