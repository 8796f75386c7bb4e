/*
 * Turns the ResponseBody into a String before calling onResponse(String). A failure while reading
 * the body goes through onError, so subclasses see it through onFailure(null) and onApiFailure.
 */
package com.gh.gamecenter.common.retrofit;

import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 提供 String 回调
 */
public class StringResponse extends Response<ResponseBody> {
    @Override
    public void onResponse(ResponseBody responseBody) {
        try {
            onResponse(responseBody.string());
        } catch (IOException e) {
            onError(e);
        }
    }

    public void onResponse(String response) {
    }
}
