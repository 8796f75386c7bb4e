/*
 * Turns a DownloadEntity into a fixed set of analytics attributes and sends them through
 * SensorsBridge for the HUD download prompts. The shared INSTANCE is the only instance. Each of
 * its four methods derives the same attributes in the same order: download type, status text,
 * bitness, category, game id and name. The methods differ only in which SensorsBridge event they
 * fire and whether a caller-supplied source string is passed ahead of those attributes.
 */
package app.hud;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import androidx.annotation.NonNull;

import com.gh.download.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载数据埋点追踪器
 * 负责HUD下载相关的数据埋点
 */
public final class DownloadTracker {
    /**
     * Holds no state, so HUD callbacks can call its methods directly from any handler.
     */
    @NonNull
    public static final DownloadTracker INSTANCE = new DownloadTracker();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private DownloadTracker() {
    }

    /**
     * Fires the automatic-download prompt bar show event. The download type is "畅玩下载" when
     * isSmoothGame is true, else "本地下载". The bit attribute maps only an exact "32" meta value to
     * "32位", so "64", a missing key or null all report "64位".
     */
    public final void trackPendingClick(@NonNull DownloadEntity downloadEntity) {
        // Throws on a null entity before any attribute is read.
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        SensorsBridge.INSTANCE.trackAutomaticDownloadPromptBarShow(
                app.tracking.ExtensionsKt.isSmoothGame(downloadEntity) ? "畅玩下载" : "本地下载",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "download_status_in_chinese"),
                Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "bit"), "32") ? "32位" : "64位",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "game_category_in_chinese"),
                downloadEntity.getGameId(),
                downloadEntity.getName()
        );
    }

    /**
     * Sends the same six attributes as trackPendingClick but fires the prompt bar click event
     * instead of the show event.
     */
    public final void trackResumeClick(@NonNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        SensorsBridge.INSTANCE.trackAutomaticDownloadPromptBarClick(
                app.tracking.ExtensionsKt.isSmoothGame(downloadEntity) ? "畅玩下载" : "本地下载",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "download_status_in_chinese"),
                Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "bit"), "32") ? "32位" : "64位",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "game_category_in_chinese"),
                downloadEntity.getGameId(),
                downloadEntity.getName()
        );
    }

    /**
     * Fires the installation prompt bar show event, with source as the first attribute ahead of
     * the same six derived ones.
     */
    public final void trackRestartClick(@NonNull DownloadEntity downloadEntity, @NonNull String source) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        Intrinsics.checkNotNullParameter(source, "source");
        SensorsBridge.INSTANCE.trackInstallationPromptBarShow(
                source,
                app.tracking.ExtensionsKt.isSmoothGame(downloadEntity) ? "畅玩下载" : "本地下载",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "download_status_in_chinese"),
                Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "bit"), "32") ? "32位" : "64位",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "game_category_in_chinese"),
                downloadEntity.getGameId(),
                downloadEntity.getName()
        );
    }

    /**
     * Installation prompt bar click counterpart of trackRestartClick. Both null checks must pass
     * before the event is built.
     */
    public final void trackRestartSourceClick(@NonNull DownloadEntity downloadEntity, @NonNull String source) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        Intrinsics.checkNotNullParameter(source, "source");
        SensorsBridge.INSTANCE.trackInstallationPromptBarClick(
                source,
                app.tracking.ExtensionsKt.isSmoothGame(downloadEntity) ? "畅玩下载" : "本地下载",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "download_status_in_chinese"),
                Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "bit"), "32") ? "32位" : "64位",
                com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(downloadEntity, "game_category_in_chinese"),
                downloadEntity.getGameId(),
                downloadEntity.getName()
        );
    }
}
