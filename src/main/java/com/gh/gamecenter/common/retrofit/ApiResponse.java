/*
 * Holds the outcome of a request as data, an HTTP exception or another throwable, each set on its
 * own through its setter.
 */
package com.gh.gamecenter.common.retrofit;

import retrofit2.HttpException;

public class ApiResponse<T> {
    private T mData;
    private HttpException mHttpException;
    private Throwable mThrowable;

    /**
     * All three fields stay null until a setter or the data constructor sets them.
     */
    public ApiResponse() {
    }

    public ApiResponse(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public HttpException getHttpException() {
        return mHttpException;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }
    public void setData(T data) {
        mData = data;
    }

    public void setHttpException(HttpException httpException) {
        mHttpException = httpException;
    }

    public void setThrowable(Throwable throwable) {
        this.mThrowable = throwable;
    }
}
