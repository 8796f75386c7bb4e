/*
 * Shows a dialog whose web view loads a verification page and reports its events to a
 * VerifyCallback. The constructor turns the JSON parameters into a query string, then setupWebView
 * sizes the dialog, creates the web view, registers a GeetestJsBridge and loads the URL at once.
 * Fields read while the URL is built take their initial values, because later setters run after
 * the page is already loading. Page events reach the callback by two routes: the web view listener
 * and the JavaScript bridge. onCreate places the web view above a fixed caption, and
 * onDetachedFromWindow tears the web view down.
 */
package com.gh.gamecenter.geetest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.gh.common.util.DisplayUtils;
import device.DeviceInfo;

public class GeetestDialog extends Dialog {
    // 默认验证页面地址
    public String baseUrl = "https://static.geetest.com/static/appweb/app-index.html";

    /**
     * 验证码样式
     * "popup"：弹出式 和 "embed"：嵌入式
     * 默认为"embed"
     */
    public String type = "embed";

    // 用户当前语言，默认为中文
    public String language = "zh-cn";

    /**
     * Created by setupWebView during construction and destroyed in onDetachedFromWindow.
     */
    public GTWebView webView;

    // 验证码弹出框宽高
    public int dialogHeight;
    /**
     * Width in pixels from computeDialogWidth. buildQuery also sends it to the page, converted to
     * dp.
     */
    public int dialogWidth;

    // 页面标题
    public String pageTitle = "";

    /**
     * Pairs of the form key=value joined by '&', built by buildParams from the constructor's JSON
     * object.
     */
    public String queryParams;

    // 调试模式
    public Boolean debugMode = false;

    public VerifyCallback callback;

    /**
     * Set during construction, so setCallback can always reach it.
     */
    private GeetestJsBridge jsBridge;

    /**
     * 创建验证码窗口
     * @param context 上下文
     * @param queryParams 拼接到url上的参数
     */
    public GeetestDialog(Context context, JSONObject queryParams) {
        super(context);
        this.queryParams = buildParams(queryParams);
        this.setupWebView();
    }

    // 验证码弹出框默认高度
    public final int getDefaultHeight() {
        // 500dp in pixels, for example 1000 at density 2.
        return (int)(500 * this.getDensity());
    }

    public final float getDensity() {
        float density = getContext().getResources().getDisplayMetrics().density;
        return density;
    }

    // 验证码弹出框宽度，不小于290dp
    public final int computeDialogWidth() {
        // Example: a portrait screen of 1080x2340 at density 3 gives 1080*3/4 = 810, then 810*4/5
        // = 648. That is 216.5, truncated to 216dp, which is below 290, so the width becomes
        // (int)(289.5*3) = 868. In landscape the screen height is used instead of three quarters
        // of the width.
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int screenHeight = DisplayUtils.getScreenHeight(getContext());
        float density = this.getDensity();
        int width = 0;
        if(screenWidth < screenHeight) {
            width = 3 * screenWidth / 4;
        } else {
            width = screenHeight;
        }
        width = width * 4 / 5;
        // Adding 0.5 before the cast rounds the pixel width to the nearest whole dp before
        // comparing it with the 290dp minimum.
        if ((int)(width / density + 0.5F) < 290) {
            width = (int) (289.5F * density);
        }
        return width;
    }

    // 构造url
    public final String buildQuery(String queryParams) {
        float density = this.getDensity();
        // The width parameter is in dp, rounded up by the added 1.5: 868px at density 3 gives
        // 289.33 + 1.5 = 290.
        String params = "?" + queryParams +
                "&jnfj=" + DeviceInfo.getJnfj() +
                "&mType=" + Build.MODEL +
                "&osType=android" +
                "&osVerInt=" + Build.VERSION.RELEASE +
                "&gsdkVerCode=2.16.12.15.1" +
                "&title=" + this.pageTitle +
                "&lang=" + this.language +
                "&debug=" + this.debugMode +
                "&width=" + (int)((float)this.dialogWidth / density + 1.5F);
        return params;
    }

    /**
     * 建立WebView
     */
    public void setupWebView() {
        // The sizes must be set before buildQuery runs, because the query reads dialogWidth.
        this.dialogWidth = this.computeDialogWidth();
        this.dialogHeight = this.getDefaultHeight();

        this.webView = new GTWebView(getContext());
        // The null checks let events arriving before setCallback pass without effect.
        this.webView.setListener(new GeeTestListener() {
            @Override
            public void onError() {
                if (GeetestDialog.this.callback != null) {
                    GeetestDialog.this.callback.onError();
                }

            }

            @Override
            public void onReady(Boolean isReady) {
                if (GeetestDialog.this.callback != null) {
                    GeetestDialog.this.callback.onReady(isReady);
                }

            }
        });
        this.webView.setupWebView();

        // 添加JavaScript {供JS交互使用}
        GeetestJsBridge jsInterface = new GeetestJsBridge();
        this.jsBridge = jsInterface;
        // The bridge gets the callback held at this moment, and setCallback passes later values to
        // it. The listener above reads the field each time it fires.
        jsInterface.setCallback(this.callback);
        // The page calls the bridge under this name, and onDetachedFromWindow removes the same
        // name.
        this.webView.addJavascriptInterface(jsInterface, "JSInterface");

        String params = this.buildQuery(this.queryParams);
        String urlWithParams = this.baseUrl + params;
        this.webView.loadUrl(urlWithParams);
        this.webView.buildLayer();
    }

    /**
     * 配置baseUrl
     * @param url 验证页面地址
     */
    public void setBaseUrl(String url) {
        // Only the field changes. The constructor has already loaded the URL, so a new value
        // reaches the page only if setupWebView runs again; the same holds for the other setters
        // here except setCallback.
        this.baseUrl = url;
    }

    /**
     * 配置调试模式，默认不开启
     * @param debugMode 开启/关闭
     */
    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 设置页面Title
     * @param pageTitle String类型
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * 配置回调
     * @param callback 开发者自行实现回调
     */
    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
        this.jsBridge.setCallback(callback);
    }

    /**
     * 配置语言
     * @param language 语言，如：“en”, “zh-cn”...
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 配置样式
     * @param type 样式类型，"popup"/"embed"
     */
    public void setType(String type) {
        this.type = type;
    }

    public void stop() {
        this.webView.stopLoading();
    }

    // 构造url参数
    public final String buildParams(JSONObject obj) {
        // A '&' follows a pair only when another key remains, so there is no trailing separator:
        // {"a":"1","b":"2"} gives "a=1&b=2" in the object's key order, and an empty object gives
        // "".
        Iterator keys = obj.keys();
        StringBuilder params = new StringBuilder();

        while(keys.hasNext()) {
            String key = (String)keys.next();

            try {
                if (keys.hasNext()) {
                    params.append(key).append("=").append(obj.getString(key)).append("&");
                } else {
                    params.append(key).append("=").append(obj.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return params.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.addView(webView);

        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText("完成验证即可领取礼包");

        // The caption is one 7.5th of the dialog width tall, for example 868 / 7.5 = 115px, and it
        // is pinned to the bottom over the web view.
        int textViewHeight = (int) ((float) computeDialogWidth() / 7.5);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(computeDialogWidth(), textViewHeight);
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(textView, textViewParams);

        setContentView(relativeLayout);

        // 重设gt验证码的宽、高
        ViewGroup.LayoutParams webViewParams = webView.getLayoutParams();
        webViewParams.width = dialogWidth;
        webViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(webViewParams);

        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        // The container is slightly shorter than it is wide: 868 * 0.97 gives 841px. Its params
        // exist because setContentView has just attached it.
        params.height = (int) ((float) computeDialogWidth() * 0.97);
        params.width = computeDialogWidth();
        relativeLayout.setLayoutParams(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Loading stops and the JavaScript interface is detached before destroy, so the page
        // cannot call the bridge during teardown.
        webView.stopLoading();
        webView.removeJavascriptInterface("JSInterface");
        webView.removeAllViews();
        webView.destroy();
    }
}
