/*
 * Hosts the captcha web page and gives JavaScript access to Java objects through either of two
 * bridges. On API 17 and above, addJavascriptInterface goes straight to the platform. Below that,
 * objects are kept in interfaceMap, and a generated "javascript:" script defines a window object
 * for each one; each method of that object calls prompt() with "GtApp:" plus a JSON description of
 * the call. handleJsPrompt then parses that message and runs the Java method by reflection. The
 * cached script is reloaded from almost every page lifecycle callback, so the bridge objects
 * survive navigation. setupWebView installs the settings and the two client classes, which report
 * load failures and SSL errors to the GeeTestListener.
 */
package com.gh.gamecenter.geetest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class GTWebView extends WebView {
    public static final String ARGS_KEY = "args";
    public static final String ARG_KEY = "arg";
    public static final boolean DEBUG = true;
    public static final String FUNC_KEY = "func";
    public static final String JS_PROMPT_PREFIX = "GtApp:";
    /**
     * Method names that are neither put into the generated script nor invoked from a prompt, which
     * keeps Object's own methods out of JavaScript's reach.
     */
    public static final String[] RESERVED_METHOD_NAMES = new String[]{"getClass", "hashCode", "notify", "notifyAll", "equals", "toString", "wait"};
    public static final String OBJ_KEY = "obj";
    /**
     * Static entry points that let the inner client classes reach the outer view's private logic
     * and listener.
     */
    public static void reinject(GTWebView gtWebView, WebView webView) {
        gtWebView.reinjectIfNeeded(webView);
    }

    public static boolean dispatchJsPrompt(GTWebView gtWebView, WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return gtWebView.handleJsPrompt(webView, url, message, defaultValue, result);
    }

    public static GeeTestListener listenerOf(GTWebView gtWebView) {
        return gtWebView.listener;
    }

    public GeeTestListener listener;

    /**
     * When true and a listener is set, onPageFinished reports onLoadResult(false) to the listener.
     */
    public boolean needsCallback = false;

    // Interfaces registered on API levels below 17, exposed to JS through prompt()
    public HashMap<String, Object> interfaceMap = new HashMap<>();

    /**
     * Cached script: null means the next injectScript rebuilds it, and removeJavascriptInterface
     * clears it for that reason.
     */
    public String injectionScript = null;

    public int promptTimeout = 10000;

    public GTWebView(Context context) {
        super(context);
    }

    public class GeeTestChromeClient extends WebChromeClient {
        public GeeTestChromeClient() {
        }

        @Override
        public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            // Returns true (prompt consumed) only when handleJsPrompt accepts the message; that
            // method declines only messages without the "GtApp:" prefix, so those get the default
            // prompt handling.
            if (!(webView instanceof GTWebView) || !GTWebView.dispatchJsPrompt(GTWebView.this, webView, url, message, defaultValue, result)) {
                return super.onJsPrompt(webView, url, message, defaultValue, result);
            }
            return true;
        }

        @Override
        public final void onProgressChanged(WebView webView, int newProgress) {
            // Reinjects on every progress tick, so the window objects exist again soon after a new
            // page replaces the old window.
            GTWebView.reinject(GTWebView.this, webView);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public final void onReceivedTitle(WebView webView, String title) {
            GTWebView.reinject(GTWebView.this, webView);
        }
    }

    public class GeeTestWebViewClient extends WebViewClient {
        public GeeTestWebViewClient() {
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            GTWebView.reinject(GTWebView.this, webView);
            super.doUpdateVisitedHistory(webView, url, isReload);
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            GTWebView.reinject(GTWebView.this, webView);
            super.onLoadResource(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Reports false on page finish only when needsCallback is set; otherwise a successful
            // load sends nothing from here.
            if (GTWebView.this.needsCallback && GTWebView.listenerOf(GTWebView.this) != null) {
                GTWebView.listenerOf(GTWebView.this).onLoadResult(false);
            }
            GTWebView.reinject(GTWebView.this, webView);
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            GTWebView.reinject(GTWebView.this, webView);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            if (GTWebView.listenerOf(GTWebView.this) != null) {
                GTWebView.listenerOf(GTWebView.this).onLoadResult(false);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the page load over a bad certificate, and the listener gets
            // onError instead of a load result.
            handler.cancel();
            if (GTWebView.listenerOf(GTWebView.this) != null) {
                GTWebView.listenerOf(GTWebView.this).onError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every navigation inside the view is handed off as an ACTION_VIEW intent, and
            // returning true stops the WebView from loading it. NEW_TASK is needed because the
            // context may not be an Activity.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            GTWebView.this.getContext().startActivity(intent);
            return true;
        }

        /**
         * Older overload of the same error callback, which also reports a failed load.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (GTWebView.listenerOf(GTWebView.this) != null) {
                GTWebView.listenerOf(GTWebView.this).onLoadResult(false);
            }
        }
    }

    // Builds a JS object whose methods forward their calls to the Java object via prompt()
    public final void appendInterfaceScript(String name, Object obj, StringBuilder builder) {
        // Appends nothing if the name, object or builder is missing. If window.<name> already
        // exists, the script only logs and leaves it alone. For an object named "gt" with a method
        // void f(String), it yields roughly "gt={ f:function(arg0) {
        // prompt('GtApp:'+JSON.stringify({obj:'gt',func:'f',args:[arg0]})); }, };".
        if (!(TextUtils.isEmpty(name) || obj == null || builder == null)) {
            Class<?> cls = obj.getClass();
            builder.append("if(typeof(window.");
            builder.append(name);
            builder.append(")!='undefined'){");
            builder.append("    console.log('window." + name + "_js_interface_name is exist!!');");
            builder.append("}else {");
            builder.append("    window.");
            builder.append(name);
            builder.append("={");
            // getMethods returns public methods only, inherited ones included, so every public
            // method not in the reserved list is exposed.
            for (Method method : cls.getMethods()) {
                String methodName = method.getName();
                if (!isReservedMethod(methodName)) {
                    builder.append("        ");
                    builder.append(methodName);
                    builder.append(":function(");
                    // Parameters are named arg0 to argN-1: three parameters give "arg0,arg1,arg2",
                    // and none gives an empty list.
                    int length = method.getParameterTypes().length;
                    if (length > 0) {
                        int last = length - 1;
                        for (int index = 0; index < last; index++) {
                            builder.append(ARG_KEY);
                            builder.append(index);
                            builder.append(",");
                        }
                        builder.append(ARG_KEY);
                        builder.append(last);
                    }
                    builder.append(") {");
                    // A non-void method returns the prompt's value, which is the string that
                    // invokeJavaMethod confirms.
                    if (method.getReturnType() != Void.TYPE) {
                        builder.append("            return ");
                        builder.append("prompt('");
                        builder.append(JS_PROMPT_PREFIX);
                        builder.append("'+");
                    } else {
                        builder.append("            prompt('");
                        builder.append(JS_PROMPT_PREFIX);
                        builder.append("'+");
                    }
                    builder.append("JSON.stringify({");
                    builder.append(OBJ_KEY);
                    builder.append(":'");
                    builder.append(name);
                    builder.append("',");
                    builder.append(FUNC_KEY);
                    builder.append(":'");
                    builder.append(methodName);
                    builder.append("',");
                    builder.append(ARGS_KEY);
                    builder.append(":[");
                    // Builds the same arg0..argN-1 list again as the JSON args array, so the
                    // argument order matches the method's parameters.
                    if (length > 0) {
                        int last = length - 1;
                        for (int index = 0; index < last; index++) {
                            builder.append(ARG_KEY);
                            builder.append(index);
                            builder.append(",");
                        }
                        builder.append(ARG_KEY);
                        builder.append(last);
                    }
                    builder.append("]})");
                    builder.append(");");
                    builder.append("        }, ");
                }
            }
            builder.append("    };");
            builder.append("}");
        }
    }

    public final Class<?> argType(Object obj) {
        Class<?> cls = obj.getClass();
        // Chooses the parameter type used for the getMethod lookup: Integer becomes int, Boolean
        // becomes boolean, and anything else becomes String. So a JSON 1.5 (a Double) is looked up
        // as String, and only methods taking int, boolean or String can be matched.
        return cls == Integer.class ? Integer.TYPE : cls == Boolean.class ? Boolean.TYPE : String.class;
    }

    public final String buildInjectionScript() {
        // With nothing registered, the cache is cleared and null is returned.
        if (this.interfaceMap.size() == 0) {
            this.injectionScript = null;
            return null;
        }
        Iterator<Map.Entry<String, Object>> iterator = this.interfaceMap.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        // Wraps everything in a function that runs at once behind "javascript:", so loadUrl
        // executes it in the current page rather than navigating.
        builder.append("javascript:(");
        builder.append("function JsAddJavascriptInterface_()");
        try {
            builder.append("{");
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                String key = next.getKey();
                appendInterfaceScript(key, next.getValue(), builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append("}");
        builder.append(")()");
        return builder.toString();
    }

    public final boolean handleJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        if (!message.startsWith(JS_PROMPT_PREFIX)) {
            return false;
        }
        // Six is the length of "GtApp:", so what remains is the JSON payload.
        String payload = message.substring(6);
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String objectName = jsonObject.getString(OBJ_KEY);
            String methodName = jsonObject.getString(FUNC_KEY);
            JSONArray jsonArray = jsonObject.getJSONArray(ARGS_KEY);
            // args stays null for an empty array, and invokeJavaMethod then looks up a method with
            // no parameters.
            Object[] args = null;
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length > 0) {
                    args = new Object[length];
                    for (int index = 0; index < length; index++) {
                        args[index] = jsonArray.get(index);
                    }
                }
            }
            if (invokeJavaMethod(result, objectName, methodName, args)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse or invocation failure cancels the prompt, and returning true still keeps the
        // default prompt dialog from appearing.
        result.cancel();
        return true;
    }

    public final boolean isApi11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public final boolean isApi17OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public final boolean isReservedMethod(String name) {
        for (String reserved : RESERVED_METHOD_NAMES) {
            if (reserved.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public final boolean invokeJavaMethod(JsPromptResult result, String objectName, String methodName, Object[] args) {
        Object target = this.interfaceMap.get(objectName);
        boolean invoked = false;
        // Unknown object names and reserved method names are rejected before any reflection takes
        // place.
        if (target == null || isReservedMethod(methodName)) {
            result.cancel();
            return false;
        }
        int length = args != null ? args.length : 0;
        Class<?>[] argTypes = null;
        if (length > 0) {
            argTypes = new Class[length];
            for (int index = 0; index < length; index++) {
                argTypes[index] = argType(args[index]);
            }
        }
        try {
            Class<?> cls = target.getClass();
            Object returned = cls.getMethod(methodName, argTypes).invoke(target, args);
            // invoke returns null for void methods, which gives "", and any other result is sent
            // back as its toString, so a method returning 42 confirms "42".
            result.confirm(returned == null || returned.getClass() == Void.TYPE ? "" : returned.toString());
            invoked = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!invoked) {
            result.cancel();
        }
        return invoked;
    }

    public final void reloadPage() {
        loadUrl(this.injectionScript);
    }

    public final boolean removeLegacyBridge() {
        // Removal happens only on API 11 to 16; the return value tells whether it happened.
        if (!isApi11OrAbove() || isApi17OrAbove()) {
            return false;
        }
        super.removeJavascriptInterface("searchBoxJavaBridge_");
        return true;
    }

    @Override
    public void addJavascriptInterface(Object obj, String name) {
        if (!TextUtils.isEmpty(name)) {
            // Below API 17 the object is only stored. The cached script is not cleared, so an
            // object added after the script was built appears only once the cache is reset, for
            // example by removeJavascriptInterface.
            if (isApi17OrAbove()) {
                super.addJavascriptInterface(obj, name);
                return;
            }
            this.interfaceMap.put(name, obj);
        }
    }

    public final void injectScript() {
        // Reuses the cached script when there is one; otherwise it builds, caches and loads a new
        // one.
        if (!TextUtils.isEmpty(this.injectionScript)) {
            reloadPage();
            return;
        }
        String script = buildInjectionScript();
        this.injectionScript = script;
        reloadPage();
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public final void reinjectIfNeeded(WebView webView) {
        if (webView instanceof GTWebView) {
            injectScript();
        }
    }

    @Override
    public void removeJavascriptInterface(String name) {
        if (isApi17OrAbove()) {
            super.removeJavascriptInterface(name);
            return;
        }
        this.interfaceMap.remove(name);
        // Clearing the cache forces the reinjected script to leave out the removed object.
        this.injectionScript = null;
        injectScript();
    }

    public void setListener(GeeTestListener geeTestListener) {
        this.listener = geeTestListener;
    }

    public void setupWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // 2 is View.OVER_SCROLL_NEVER.
        setOverScrollMode(2);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Resumes the WebView, so that timers and scripts run before the page loads.
        onResume();
        setWebChromeClient(new GeeTestChromeClient());
        setWebViewClient(new GeeTestWebViewClient());
        removeLegacyBridge();
        // Below KitKat these built-in bridge names are removed. On API 17 and 18 that is a
        // platform removal; below 17 it clears them from interfaceMap and reinjects the script.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
