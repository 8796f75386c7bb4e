/*
 * Adapts an RxJava Observer into callbacks that subclasses override, each empty by default: every
 * item goes to onResponse, and errors reach onFailure and then onApiFailure.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.common.retrofit.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class Response<T> implements Observer<T> {

    public void onResponse(T response) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    @Deprecated
    public void onError(Throwable throwable) {
        // RxJava rejects null elements; deliver them as an empty response instead
        if (throwable instanceof NullPointerException) {
            if ("Null is not a valid element".equals(throwable.getMessage())) {
                onResponse(null);
                return;
            }
        }

        ApiResponse<T> apiError = new ApiResponse<>();

        // Only an HttpException is passed to onFailure; any other throwable gives onFailure(null)
        // and reaches subclasses only through the ApiResponse.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            apiError.setHttpException(httpException);
            onFailure(httpException);
        } else {
            apiError.setThrowable(throwable);
            onFailure(null);
        }

        // Runs after onFailure for every error except the null-element case above.
        onApiFailure(apiError);
    }

    @Override
    public void onNext(T response) {
        try {
            onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(HttpException httpException) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public void onApiFailure(ApiResponse<T> apiError) {
    }

}
