/*
 * Packs the same sixteen arguments as the other buffer-carrying tasks, but run() forwards them to
 * QyReqRequester.sendRequestWithTracking, not to a retry method despite the class name. The
 * constructor only assigns fields, and nothing is validated. The call runs on the thread that
 * invokes run(). Because the fields are final and public, a task sent to an executor always
 * performs the call with the values it was built with.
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
public final class SendRetryTask implements Runnable {

    public final String host;
    public final QyReqRequesterCallback callback;
    public final StringBuffer buffer;
    public final ApiRequest request;
    public final QyReqRequester requester;
    public final QyReqRequesterStateListener stateListener;
    public final String path;
    public final Object tag;
    public final Boolean flag;
    public final QyReqRequester.RequestType handler;
    public final Context context;
    public final boolean isSync;
    public final Map headers;
    public final Map extras;
    public final Integer timeout;
    /**
     * token is forwarded as given; null or empty values are not filtered here.
     */
    public final String token;

    /**
     * Order of parameters mirrors the sendRequestWithTracking call in run(), so additions must be
     * made in both places at the same position.
     */
    public SendRetryTask(String host, String path, Integer timeout, QyReqRequester requester, ApiRequest request,
            QyReqRequester.RequestType handler, Map headers, StringBuffer buffer, Context context, Object tag
            , QyReqRequesterCallback callback, String token, Boolean flag,
            QyReqRequesterStateListener stateListener, boolean isSync, Map extras) {
        this.host = host;
        this.path = path;
        this.timeout = timeout;
        this.handler = handler;
        this.requester = requester;
        this.request = request;
        this.headers = headers;
        this.token = token;
        this.buffer = buffer;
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
        QyReqRequester.sendRequestWithTracking(host, path, timeout, requester, request, handler, headers
                , buffer, context, tag, callback, token
                , flag, stateListener, isSync, extras);
    }
}
