/*
 * Adapts an RxJava Observer to simple hooks that subclasses override. Each onNext goes to
 * onResponse, and any exception it throws is printed rather than passed on. onError is split into
 * onFailure, followed by onApiFailure.
 */
package com.gh.gamecenter.common.retrofit;

import androidx.annotation.Nullable;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 网络请求响应基类
 */
public class Response<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        try {
            onResponse(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResponse(@Nullable T t) {
    }

    @Deprecated
    @Override
    public void onError(Throwable e) {
        // RxJava rejects null emissions with this exact message. Such an error is delivered as
        // onResponse(null) instead of a failure.
        if (e instanceof NullPointerException && "Null is not a valid element".equals(e.getMessage())) {
            onResponse(null);
            return;
        }

        // The ApiResponse carries either the HttpException or the other throwable. onFailure
        // receives null for non-HTTP errors, and onApiFailure always runs after it.
        ApiResponse<T> response = new ApiResponse<>();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            response.setHttpException(httpException);
            onFailure(httpException);
        } else {
            response.setThrowable(e);
            onFailure(null);
        }
        onApiFailure(response);

    }

    public void onFailure(@Nullable HttpException excep) {
    }

    public void onApiFailure(ApiResponse<T> response) {
    }

    @Override
    public void onComplete() {
    }
}
