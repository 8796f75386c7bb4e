package com.gh.gamecenter.common.utils;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the id R.dimen.retry_image; invoke only returns the id and never loads the
 * resource.
 */
public final class RetryImageRes extends Lambda<Integer> implements Function0<Integer> {
    public static final RetryImageRes INSTANCE = new RetryImageRes();

    public RetryImageRes() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        return R.dimen.retry_image;
    }
}
