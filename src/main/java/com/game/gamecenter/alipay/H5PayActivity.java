/*
 * Hosts a full-screen WebView for a web payment flow. onCreate builds a vertical layout holding
 * one WebView, and configureWebView enables JavaScript, DOM storage and third-party cookies and
 * installs PayWebViewClient. That client hands each http-prefixed navigation to the Alipay PayTask
 * interceptor, and when the SDK reports a non-empty return URL it loads that URL back into the
 * same WebView on the UI thread. The WebView is kept in a field so onDestroy can destroy it.
 */
package com.game.gamecenter.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import patcher.PatchedWebViewClient;

import com.alipay.sdk.util.H5PayResultModel;

public final class H5PayActivity extends Activity {
    @Nullable
    public WebView webView;

    public final class PayWebViewClient extends PatchedWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");

            // 非 H5 页面直接返回
            if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
                // Returning true consumes the navigation, so a URL without an http prefix is never
                // loaded by the WebView.
                return true;
            }

            // H5 支付拦截
            PayTask payTask = new PayTask(H5PayActivity.this);
            // The callback may run off the main thread, which is why handlePayResult posts its
            // load through runOnUiThread.
            boolean intercepted = payTask.payInterceptorWithUrl(url, true, result -> handlePayResult(view, result));

            // 未拦截则直接加载 URL
            if (!intercepted) {
                view.loadUrl(url);
            }

            // Returning true tells the WebView this client handled the URL either way; the
            // non-intercepted case is loaded explicitly above.
            return true;
        }

        private void handlePayResult(WebView view, H5PayResultModel result) {
            String url = result.getReturnUrl();
            // A null or empty return URL leaves the current page as it is.
            if (!TextUtils.isEmpty(url)) {
                runOnUiThread(() -> loadUrlInView(view, url));
            }
        }

        private void loadUrlInView(WebView view, String url) {
            view.loadUrl(url);
        }
    }

    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        settings.setDomStorageEnabled(true);
        // Installed before loadUrl, so navigations started from the loaded page pass through the
        // interceptor.
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl("url");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(1);
        setContentView(linearLayout);
        // Kept in the field so onDestroy can release it; both views are built on the application
        // context.
        WebView webView = new WebView(getApplicationContext());
        this.webView = webView;
        layoutParams.weight = 1.0f;
        webView.setVisibility(View.VISIBLE);
        linearLayout.addView(webView, layoutParams);
        configureWebView(webView);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
