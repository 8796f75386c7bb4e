package app.emulator;

import android.content.Context;

import com.gh.common.util.PackageUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;

import app.download4.DownloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Starts a simulator game: a game that runs in a separate simulator (emulator) app needs that app
 * first. When the simulator's package is installed the launch goes on through the caller's
 * callback; otherwise the simulator's APK is downloaded, and the game is started again once it is
 * installed. The update prompt for an installed simulator is EmulatorLauncher's.
 */
public final class GameLaunchManager {
    @NotNull
    public static final GameLaunchManager instance = new GameLaunchManager();
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static GameLaunchManager getInstance() {
        return instance;
    }

    /**
     * Runs launch when the simulator app is installed, else downloads the simulator. A null
     * launch makes an installed simulator a no-op.
     */
    public final void launch(@NotNull Context context, @NotNull SimulatorEntity simulator, @NotNull LaunchType launchType,
            @Nullable String gameId, @Nullable String gameName, @Nullable String gameType, @Nullable Function0<Unit> launch) {
        ApkEntity apk = simulator.getApk();
        if (apk != null && PackageUtils.isInstalled(context, apk.getPackageName())) {
            if (launch != null) {
                launch.invoke();
            }
        } else {
            downloadSimulator(context, simulator, gameId, gameName, gameType);
        }
    }

    /**
     * Queues the simulator's APK as a download of its own, under the simulator's id and name; the
     * game it is fetched for (gameId, gameName, gameType) is not part of that download. A
     * simulator without an APK has nothing to download.
     */
    public final void downloadSimulator(@NotNull Context context, @NotNull SimulatorEntity simulator,
            @Nullable String gameId, @Nullable String gameName, @Nullable String gameType) {
        ApkEntity apk = simulator.getApk();
        if (apk == null) {
            return;
        }
        GameEntity simulatorGame = new GameEntity(simulator.getId(), simulator.getName());
        DownloadManager.startDownload(context, apk, simulatorGame, false, false, "", "", false, null);
    }

    /**
     * Installs or updates the simulator itself from the simulator game list: its APK is
     * downloaded whether or not an older version is installed (the list offers this only when the
     * simulator is missing or its package changed).
     */
    public final void launchGame(@NotNull Context context, @NotNull SimulatorEntity simulator, @NotNull LaunchType launchType) {
        downloadSimulator(context, simulator, null, null, null);
    }

    /**
     * The same install or update from the simulator management page.
     */
    public final void launch(@NotNull Context context, @NotNull SimulatorEntity simulator, @NotNull LaunchSource source) {
        downloadSimulator(context, simulator, null, null, null);
    }

    public enum LaunchType {
        LAUNCH,
        SIMULATOR_GAME
    }

    // Where a simulator install or update is asked from.
    public enum LaunchSource {
        SIMULATOR_MANAGE
    }

    public static final class Companion {
        @NotNull
        public GameLaunchManager getInstance() {
            return instance;
        }
    }
}
