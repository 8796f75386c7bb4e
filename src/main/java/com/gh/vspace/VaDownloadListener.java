/*
 * Listens to one VA download identified by downloadId. On an error it only unregisters itself from
 * DownloadMessageHandler and sends no extras. On the COMPLETED status it unregisters and sends a
 * "va_download_complete" extras map to the plugin bridge with the game id, target VA version and
 * the caller's extras. Progress, size and speed updates are ignored, as are all status changes
 * other than COMPLETED.
 */
package com.gh.vspace;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.download7.DownloadListener;
import app.download7.DownloadMessageHandler;
import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;
import app.plugin.host.PluginBridge;

import kotlin.jvm.internal.Intrinsics;

public final class VaDownloadListener implements DownloadListener {
    public final String downloadId;
    public final String gameId;
    public final String vaVersion;
    /**
     * These are merged last into the completion map, so a caller key named "event", "game_id" or
     * "target_va_version" overrides the value set by this listener.
     */
    public final Map<String, String> extras;

    public VaDownloadListener(String downloadId, String gameId, String vaVersion, Map<String, String> map) {
        this.downloadId = downloadId;
        this.gameId = gameId;
        this.vaVersion = vaVersion;
        this.extras = map;
    }

    @Override
    public void onError(@NotNull DownloadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        DownloadMessageHandler.INSTANCE.removeListenerAsync(this.downloadId, this);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSizeReceived(long size) {
    }

    @Override
    public void onSpeedChanged(float speed) {
    }

    @Override
    public void onStatusChanged(@NotNull DownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Any other status, including failures reported through onStatusChanged, leaves the
        // listener registered.
        if (status == DownloadStatus.COMPLETED) {
            DownloadMessageHandler.INSTANCE.removeListenerAsync(this.downloadId, this);
            PluginBridge pluginBridge = VHelper.INSTANCE.getPluginBridge();
            Map<String, String> extras = new LinkedHashMap<>();
            String gameId = this.gameId;
            String vaVersion = this.vaVersion;
            Map<String, String> callerExtras = this.extras;
            extras.put("event", "va_download_complete");
            extras.put("game_id", gameId);
            extras.put("target_va_version", vaVersion);
            extras.putAll(callerExtras);
            pluginBridge.setExtras(extras);
        }
    }
}
