package com.gh.gamecenter.common.utils;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the id R.dimen.loading_image; invoke only returns the id and never loads the
 * resource.
 */
public final class LoadingImageRes extends Lambda<Integer> implements Function0<Integer> {
    public static final LoadingImageRes INSTANCE = new LoadingImageRes();

    public LoadingImageRes() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        return R.dimen.loading_image;
    }
}
