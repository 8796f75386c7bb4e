package com.gh.gamecenter.mvvm;

import androidx.annotation.Nullable;

import retrofit2.HttpException;

/**
 * A request's state together with its value (on success) or its HttpException (on error; null
 * when the failure was no HTTP error).
 */
public class Resource<T> {

    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final HttpException exception;

    private Resource(Status status, @Nullable T data, @Nullable HttpException exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(@Nullable HttpException exception) {
        return new Resource<>(Status.ERROR, null, exception);
    }
}
