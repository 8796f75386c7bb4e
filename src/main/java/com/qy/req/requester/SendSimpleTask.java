/*
 * Holds fourteen arguments and passes them to QyReqRequester.sendRequestWithParams when run()
 * executes. It is the smallest of these tasks: it has no RequestType handler, buffer or appId. The
 * constructor stores references only, so the maps, context and callback are the caller's own
 * objects. The call happens on whichever thread runs the task.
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
public final class SendSimpleTask implements Runnable {

    public final String host;
    public final QyReqRequesterCallback callback;
    public final ApiRequest request;
    public final QyReqRequester requester;
    public final QyReqRequesterStateListener stateListener;
    public final String path;
    public final Object tag;
    public final Boolean flag;
    /**
     * The Context is held until the task runs and is released only when the task object itself is
     * dropped.
     */
    public final Context context;
    public final boolean isSync;
    public final Map headers;
    public final Map extras;
    public final Integer timeout;
    public final String token;

    /**
     * The arguments are assigned by name; their order matches the sendRequestWithParams call
     * below.
     */
    public SendSimpleTask(String host, String path, Integer timeout, QyReqRequester requester, ApiRequest request
            , Map headers, Context context, Object tag, QyReqRequesterCallback callback
            , String token, Boolean flag, QyReqRequesterStateListener stateListener, boolean isSync, Map extras) {
        this.host = host;
        this.path = path;
        this.timeout = timeout;
        this.requester = requester;
        this.request = request;
        this.headers = headers;
        this.token = token;
        this.context = context;
        this.tag = tag;
        this.callback = callback;
        this.flag = flag;
        this.stateListener = stateListener;
        this.isSync = isSync;
        this.extras = extras;
    }

    @Override
    public final void run() {
        QyReqRequester.sendRequestWithParams(host, path, timeout, requester, request, headers
                , context, tag, callback, token
                , flag, stateListener, isSync, extras);
    }
}
