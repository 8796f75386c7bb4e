/*
 * Captures nineteen arguments and, when run() executes, passes them to
 * QyReqRequester.sendUploadRequest. It is the only one of these tasks with a raw byte array, a
 * params map and a String body, and it has no extras map. It stores the arguments without checking
 * them, so null or empty values reach the upload call unchanged. The fields are final and public,
 * and any thread that runs the task makes the call.
 */
package com.qy.req.requester;

import android.content.Context;

import com.alibaba.cloudapi.qy.model.ApiRequest;
import com.qy.req.requester.listener.QyReqRequesterCallback;
import com.qy.req.requester.listener.QyReqRequesterStateListener;

import java.util.Map;

/**
 * 将参数转交给QyReqRequester对应方法的Runnable
 */
public final class SendRequestTask implements Runnable {

    public final String host;
    public final String body;
    public final QyReqRequesterCallback callback;
    public final StringBuffer buffer;
    public final ApiRequest request;
    public final QyReqRequester requester;
    public final Map params;
    public final QyReqRequesterStateListener stateListener;
    public final String appId;
    public final String path;
    public final Object tag;
    public final Boolean flag;
    public final QyReqRequester.RequestType handler;
    /**
     * The array is kept by reference, not copied, so edits made to it before run() reach
     * sendUploadRequest.
     */
    public final byte[] data;
    public final Context context;
    public final boolean isSync;
    public final Map headers;
    public final Integer timeout;
    public final String token;

    /**
     * handler comes before requester here, the reverse of the other task constructors, to match
     * sendUploadRequest. Because the two have different types, swapping them at a call site will
     * not compile.
     */
    public SendRequestTask(String host, String path, Integer timeout, QyReqRequester.RequestType handler, QyReqRequester requester, ApiRequest request, Map headers,
                           Map params, String token, String appId, byte[] data, Context context, Object tag,
                           QyReqRequesterCallback callback, StringBuffer buffer, String body,
                           Boolean flag, QyReqRequesterStateListener stateListener, boolean isSync) {
        this.host = host;
        this.path = path;
        this.timeout = timeout;
        this.handler = handler;
        this.requester = requester;
        this.request = request;
        this.headers = headers;
        this.params = params;
        this.token = token;
        this.appId = appId;
        this.data = data;
        this.context = context;
        this.tag = tag;
        this.callback = callback;
        this.buffer = buffer;
        this.body = body;
        this.flag = flag;
        this.stateListener = stateListener;
        this.isSync = isSync;
    }

    @Override
    public final void run() {
        QyReqRequester.sendUploadRequest(host, path, timeout, handler, requester, request, headers
                , params, token, appId, data, context, tag
                , callback, buffer, body, flag, stateListener, isSync);
    }
}
