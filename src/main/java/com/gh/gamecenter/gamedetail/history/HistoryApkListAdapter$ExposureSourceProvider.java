package com.gh.gamecenter.gamedetail.history;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.exposure.ExposureSource;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the history list's exposure source, named "历史版本" with an empty second value. The
 * adapter's Lazy calls this once per adapter.
 */
public final class HistoryApkListAdapter$ExposureSourceProvider extends Lambda<ExposureSource> implements Function0<ExposureSource> {
    public static final HistoryApkListAdapter$ExposureSourceProvider INSTANCE = new HistoryApkListAdapter$ExposureSourceProvider();

    public HistoryApkListAdapter$ExposureSourceProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final ExposureSource invoke() {
        return new ExposureSource("历史版本", "");
    }
}
