/*
 * Holds sixteen request arguments from the constructor and passes them to the static
 * QyReqRequester.sendRequestWithBody when run() executes, so the request can be queued on any
 * thread or executor. Nothing is checked or computed here. All fields are final and public, so the
 * call gets exactly what the constructor received. Unlike the buffer-based tasks, it carries an
 * appId and no StringBuffer.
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
public final class SendBodyTask implements Runnable {

    public final String host;
    public final QyReqRequesterCallback callback;
    public final ApiRequest request;
    public final QyReqRequester requester;
    public final QyReqRequesterStateListener stateListener;
    public final String appId;
    public final String path;
    public final Object tag;
    /**
     * flag is a boxed Boolean and may be null, which is passed on as is; isSync is primitive and
     * always has a value.
     */
    public final Boolean flag;
    public final QyReqRequester.RequestType handler;
    public final Context context;
    public final boolean isSync;
    /**
     * The maps are kept by reference, so changes the caller makes before run() reach the forwarded
     * call.
     */
    public final Map headers;
    public final Map extras;
    public final Integer timeout;
    public final String token;

    /**
     * The parameters are in a different order from the field list, but in the same order as the
     * call in run(), so the two can be checked side by side.
     */
    public SendBodyTask(String host, String path, Integer timeout, QyReqRequester requester, ApiRequest request
            , QyReqRequester.RequestType handler, Map headers, Context context, Object tag
            , QyReqRequesterCallback callback, String token, String appId
            , Boolean flag, QyReqRequesterStateListener stateListener, boolean isSync, Map extras) {
        this.host = host;
        this.path = path;
        this.timeout = timeout;
        this.handler = handler;
        this.requester = requester;
        this.request = request;
        this.headers = headers;
        this.token = token;
        this.appId = appId;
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
        QyReqRequester.sendRequestWithBody(host, path, timeout, requester, request, handler, headers
                , context, tag, callback, token, appId
                , flag, stateListener, isSync, extras);
    }
}
