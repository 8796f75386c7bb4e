/*
 * Carries the outcome of a Retrofit call: either data passed to the constructor, or an HTTP error
 * or other throwable set afterwards.
 */
package com.gh.gamecenter.login;

import retrofit2.HttpException;

public class ApiResponse<T> {

    private T data;
    private HttpException httpException;
    private Throwable throwable;

    /**
     * Leaves all three fields null; data can't be filled in later because it has no setter.
     */
    public ApiResponse() {
    }

    public ApiResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public HttpException getHttpException() {
        return httpException;
    }

    public void setHttpException(HttpException httpException) {
        this.httpException = httpException;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
