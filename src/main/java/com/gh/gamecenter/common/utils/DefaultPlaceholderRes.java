package com.gh.gamecenter.common.utils;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the id R.dimen.default_placeholder; invoke only returns the id and never loads the
 * resource.
 */
public final class DefaultPlaceholderRes extends Lambda<Integer> implements Function0<Integer> {
    public static final DefaultPlaceholderRes INSTANCE = new DefaultPlaceholderRes();

    public DefaultPlaceholderRes() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        return R.dimen.default_placeholder;
    }
}
