/*
 * Connects page script and native code in both directions. A page call arrives in call() on the
 * WebView's script thread; call() finds the object by namespace and the method by reflection, then
 * answers either at once or later through ReplyHandler scripts. callHandler goes the other way: it
 * builds a script for window._handleMessageFromNative and files the reply callback under a fresh
 * id. It holds the script back until the page reports dsinit. The page's answer comes back through
 * _dsb.returnValue and is matched by that id. Loading a new URL clears the readiness flag, the
 * queued scripts and the waiting callbacks.
 */
package com.gh.gamecenter.common.view.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WebView of the app's web pages, with the page bridge they script against (the dsbridge
 * protocol). A page calls a native method through window._dsbridge.call("namespace.method",
 * '{"data": arg, "_dscbstub": "callbackName"}'): the object registered under that namespace by
 * addJavascriptObject answers with a @JavascriptInterface method taking (Object) and returning the
 * value, or taking (Object, CompletionHandler) and answering later through the named callback.
 * callHandler calls a handler the page registered; its answer comes back through returnValue of
 * the internal "_dsb" namespace. Calls made before the page announces itself (dsinit) wait.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    /**
     * The name window._dsbridge under which the page sees the object that forwards to call().
     */
    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Keyed by namespace, with "" as the default; call() finds its target here by the part of the
     * method name before the last dot.
     */
    private final Map<String, Object> namespaceObjects = new HashMap<>();
    /**
     * Filed under the callbackId sent by callHandler; an entry goes when its answer is marked
     * complete, or when resetPage clears them all.
     */
    private final Map<Integer, OnReturnValue<Object>> returnHandlers = new HashMap<>();
    /**
     * Scripts from callHandler made before pageReady, run in order by onPageReady.
     */
    private final List<String> pendingCalls = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageReady;
    /**
     * Pre-incremented, so the first id is 1 and -1 (the fallback in onReturnValue) is not issued
     * for a long time.
     */
    private int lastCallId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Goes straight to WebView, not to addJavascriptObject, so page calls reach call() and are
        // dispatched from there.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
        // The page reaches both methods through call() like any other namespace; they post to the
        // main thread because script calls arrive on another thread.
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void dsinit(Object ignored) {
                mainHandler.post(DWebView.this::onPageReady);
            }

            @JavascriptInterface
            public void returnValue(Object value) {
                // value is the "data" of the page's call, parsed from JSON; onReturnValue uses it
                // only when it is a JSON object.
                mainHandler.post(() -> onReturnValue(value));
            }
        }, "_dsb");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Registers object under namespace (null for the default one), replacing the one there. */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaceObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        namespaceObjects.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args, OnReturnValue<Object> handler) {
        int id = ++lastCallId;
        // With no handler the id is still sent, but the answer finds nothing in returnHandlers and
        // is dropped.
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            // The arguments go as a JSON array turned into a string: {1, "a"} becomes the string
            // [1,"a"] inside the message.
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        String script = "window._handleMessageFromNative(" + message + ")";
        // The script is not run before the page has announced itself; it waits in pendingCalls
        // until dsinit.
        if (pageReady) {
            evaluate(script);
        } else {
            pendingCalls.add(script);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public void callHandler(String method, OnReturnValue<Object> handler) {
        callHandler(method, null, handler);
    }

    @Override
    public void loadUrl(String url) {
        // The reset runs before the load starts, so scripts queued for the old page are never run
        // in the new one.
        resetPage(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        resetPage(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    /** A new page announces itself again, so the calls waiting for the old one are dropped. */
    private void resetPage(String url) {
        // A javascript: URL runs in the current page, so it keeps the ready state and the waiting
        // callbacks; a null URL also changes nothing.
        if (url != null && !url.startsWith("javascript:")) {
            pageReady = false;
            pendingCalls.clear();
            returnHandlers.clear();
        }
    }

    private void onPageReady() {
        pageReady = true;
        for (String script : pendingCalls) {
            evaluate(script);
        }
        pendingCalls.clear();
    }

    private void onReturnValue(Object value) {
        // Anything but a JSON object has no id to match and is ignored.
        if (!(value instanceof JSONObject)) return;
        JSONObject message = (JSONObject) value;
        int id = message.optInt("id", -1);
        OnReturnValue<Object> handler = returnHandlers.get(id);
        if (handler == null) return;
        // A missing flag counts as complete, so the handler gets one value; complete:false keeps
        // it for further values.
        if (message.optBoolean("complete", true)) {
            returnHandlers.remove(id);
        }
        Object data = message.opt("data");
        // A JSON null reaches the handler as Java null.
        handler.onValue(data == JSONObject.NULL ? null : data);
    }

    /**
     * Answers a page's call: {"code": 0, "data": value} when the method ran (the data of an
     * asynchronous method follows through the callback), {"code": -1} when no registered object
     * holds a @JavascriptInterface method of that name.
     */
    String call(String methodName, String argStr) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", -1);
            // Split at the last dot: "a.b.run" gives namespace "a.b" and method "run"; with no
            // dot, dot is -1, the namespace is "" and the whole string is the name.
            int dot = methodName.lastIndexOf('.');
            Object target = namespaceObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            // Without a "data" key the method receives JSONObject.NULL, not null.
            Object arg = args.has("data") ? args.get("data") : JSONObject.NULL;
            // Without a callback name, ReplyHandler sends nothing back.
            String callback = args.optString("_dscbstub", "");
            if (target == null) {
                Log.w(TAG, "no object for " + methodName);
                return result.toString();
            }
            // When both forms exist, the asynchronous one wins.
            Method async = findMethod(target, name, true);
            Method sync = async == null ? findMethod(target, name, false) : null;
            if (async != null) {
                // Code 0 is returned at once; the value itself follows through the callback.
                async.invoke(target, arg, new ReplyHandler(callback));
                result.put("code", 0);
            } else if (sync != null) {
                Object value = sync.invoke(target, arg);
                result.put("code", 0);
                // A null return is sent as an empty string.
                result.put("data", value == null ? "" : value);
            } else {
                Log.w(TAG, "no method " + methodName);
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the invoked method, leaves code at -1, because
            // 0 is set only after invoke returns.
            Log.e(TAG, "call " + methodName, e);
        }
        return result.toString();
    }

    private static Method findMethod(Object target, String name, boolean async) {
        try {
            Method method = async
                    ? target.getClass().getMethod(name, Object.class, CompletionHandler.class)
                    : target.getClass().getMethod(name, Object.class);
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                // Needed to invoke public methods of non-public classes, such as the anonymous
                // objects registered in init.
                method.setAccessible(true);
                return method;
            }
        } catch (NoSuchMethodException ignored) {
        }
        return null;
    }

    private void evaluate(String script) {
        // WebView calls must be made on the main thread; a call from any other thread is posted
        // there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** Sends an asynchronous method's values to the page callback named in the call. */
    private class ReplyHandler implements CompletionHandler<Object> {
        private final String callback;

        ReplyHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            reply(retValue, true);
        }

        @Override
        public void complete() {
            reply(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            reply(value, false);
        }

        private void reply(Object value, boolean done) {
            // An empty name means the call gave no callback, so there is no one to answer.
            if (callback.isEmpty()) return;
            JSONObject message = new JSONObject();
            try {
                message.put("code", 0);
                message.put("data", value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                Log.e(TAG, "reply " + callback, e);
                return;
            }
            // Reading .data of the message makes the value a script literal: "ok" gives
            // cb({"code":0,"data":"ok"}.data). A final value deletes window.cb; a progress value
            // keeps it. The try block hides errors when the callback is missing.
            String script = "try{" + callback + "(" + message + ".data);" + (done ? "delete window." + callback + ";" : "") + "}catch(e){}";
            evaluate(script);
        }
    }
}
