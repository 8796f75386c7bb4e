package com.gh.gamecenter.gamedetail.history;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.view.DownloadButton;

/**
 * The downgrade dialog's action. It replays the click the touch listener consumed, so the download
 * button's usual click handling runs then.
 */
public final class HistoryApkListAdapter$PerformClickAction extends Lambda implements Function0 {
    public final DownloadButton downloadButton;

    public HistoryApkListAdapter$PerformClickAction(DownloadButton downloadButton2) {
        super(0);
        this.downloadButton = downloadButton2;
    }

    @Override
    public Object invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }

    public final void invokeClick() {
        this.downloadButton.performClick();
    }
}
