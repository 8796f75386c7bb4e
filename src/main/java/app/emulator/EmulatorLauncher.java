/*
 * Launches a downloaded game in an external emulator app and decides when to show a once-a-day
 * emulator update prompt. launchEmulator turns the game's icon into compressed WEBP bytes, then on
 * the main thread builds an explicit intent carrying a FileProvider Uri for the download plus game
 * and emulator extras, starts it from the current activity and reports the launch.
 * shouldPromptSimulatorUpdate and showSimulatorUpdateDialog share one preference key: the dialog
 * writes today's date there, and the check refuses to prompt again while that date equals today.
 */
package app.emulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;

import androidx.core.content.FileProvider;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.fenrovio.assistant.HaloApp;

import app.tracking.BitmapUtils;
import app.tracking.DialogHelper;
import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;

import app.analytics.CommonMeta;
import app.analytics.EventLogUtils;

import app.utils.Callback;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;
import app.utils.ToastUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.download.DownloadEntity;

import app.utils.ActivityStack;

import settings.AppSettings;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EmulatorLauncher {
    /**
     * Extra keys read by the receiving emulator app, so their string values must stay in step with
     * that app.
     */
    public static final String GAME_ICON = "GAME_ICON";
    public static final String GAME_ID = "GAME_ID";
    public static final String GAME_NAME = "GAME_NAME";
    public static final String GAME_PACKAGE_NAME = "GAME_PACKAGE_NAME";
    public static final String GAME_PACKAGE_PATH = "GAME_PACKAGE_PATH";
    public static final String GAME_PACKAGE_LAST_MODIFICATION = "GAME_PACKAGE_LAST_MODIFICATION";
    public static final String GAME_PACKAGE_EXTENSION = "GAME_PACKAGE_EXTENSION";
    public static final String GAME_PACKAGE_SDCARD_PATH = "GAME_PACKAGE_SDCARD_PATH";
    public static final String GAME_EMU_SYSTEM = "GAME_EMU_SYSTEM";
    public static final String EMU_ID = "EMU_ID";
    public static final String EMU_NAME = "EMU_NAME";
    public static final String USE_DEBUG_API = "USE_DEBUG_API";
    public static final String META = "META";

    public static final String SPLASH_ACTIVITY_CLASS = "com.gh.retroemu.ui.SplashActivity";
    /**
     * Preference key holding the date string of the last update prompt, compared with
     * TimeUtils.getTodayString().
     */
    public static final String SHOW_ALERT_KEY = "-news-simulator-show-alert";

    /**
     * Both public methods are static and read no instance state.
     */
    public static final EmulatorLauncher INSTANCE = new EmulatorLauncher();

    // 单例
    private EmulatorLauncher() {}

    /**
     * 启动模拟器
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    public static void launchEmulator(@NotNull DownloadEntity downloadEntity, @NotNull GameEntity gameEntity) {
        // Without a configured simulator there is nothing to launch, so the call returns silently
        // with no toast.
        SimulatorEntity simulator = AppSettings.getSimulator();

        if (simulator == null) return;

        // Icon source falls back from icon to raw icon to an empty string, so the pipeline never
        // starts with a null URL.
        String imageUrl = gameEntity.getIcon();
        if (imageUrl == null) {
            imageUrl = gameEntity.getRawIcon();
            if (imageUrl == null) {
                imageUrl = "";
            }
        }

        // The pipeline runs cached URL, then bitmap load, then size reduction, then WEBP bytes,
        // and delivers the bytes on the main thread. The subscription is not kept, so it cannot be
        // cancelled.
        Single.just(
                ImageUtils.INSTANCE.findCachedUrl(imageUrl)
        ).flatMap(
                SimulatorGameManager.INSTANCE::loadBitmapObservable
        ).map(originalBitmap -> {
            // 压缩图片
            return BitmapUtils.compressBitmapToKb(originalBitmap, 100);
        }).map(bitmap -> {
            // These bytes travel inside the intent as the GAME_ICON extra, which is why the bitmap
            // was shrunk first.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.WEBP, 90, stream);
            return stream.toByteArray();
        }).compose(com.gh.gamecenter.common.utils.ExtensionsKt.singleToMain()).subscribe(bs -> {
            // 使用内容提供者暴露下载的文件
            Uri uri = FileProvider.getUriForFile(HaloApp.getInstance(), "com.gh.gamecenter", new File(downloadEntity.getPath()));

            // 授予 Retro Emu 对该 Uri 的读写及持久化权限
            HaloApp.getInstance().grantUriPermission("com.gh.retroemu", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent
                    .FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            // 跳转至 Retro Emu
            Intent intent = new Intent();
            // An explicit component is used, so an uninstalled emulator surfaces as
            // ActivityNotFoundException in the catch below.
            intent.setClassName("com.gh.retroemu", SPLASH_ACTIVITY_CLASS);

            // 以新任务方式启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setData(uri);

            // Only the first APK entry is used. When getOrNull yields null, the package name and
            // extension extras are simply left out.
            ApkEntity apk = ExtensionsKt.getOrNull(gameEntity.getApk(), 0);
            if (apk != null) {
                // 导入数据
                intent.putExtra(GAME_PACKAGE_NAME, apk.getPackageNameText());
                intent.putExtra(GAME_PACKAGE_EXTENSION, apk.getFormatText());
            }
            intent.putExtra(GAME_NAME, downloadEntity.getName());
            intent.putExtra(GAME_ICON, bs);
            intent.putExtra(GAME_PACKAGE_PATH, downloadEntity.getPath());
            intent.putExtra(GAME_PACKAGE_SDCARD_PATH, true);
            // File.lastModified returns 0 when the file does not exist, so a missing download
            // still launches, with 0 here.
            intent.putExtra(GAME_PACKAGE_LAST_MODIFICATION, new File(downloadEntity.getPath()).lastModified());
            intent.putExtra(GAME_EMU_SYSTEM, gameEntity.getSimulatorType());
            intent.putExtra(GAME_ID, gameEntity.getId());
            ApkEntity simulatorApk = simulator.getApk();
            // EMU_ID is sent as null when the simulator setting has no APK.
            intent.putExtra(EMU_ID, simulatorApk != null ? simulatorApk.getIdText() : null);
            intent.putExtra(EMU_NAME, "星辰模拟器");
            intent.putExtra(USE_DEBUG_API, EnvHelper.isTestModeEnabled());
            intent.putExtra(META, CommonMeta.get().toString());

            try {
                // With no current activity nothing is started, yet the stat below is still
                // submitted.
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                ToastUtils2.showToast("模拟器安装错误");
            }

            // 上报游戏开启状态
            SimulatorGameManager.INSTANCE.submitGameStat(gameEntity.getId());
        }, e -> {
            // Any failure in loading or compressing the icon ends here, and no intent is sent.
            ToastUtils2.showToast("跳转失败");
        });
    }

    @JvmStatic
    public static boolean shouldPromptSimulatorUpdate(@NotNull Context context) {
        SimulatorEntity simulator = AppSettings.getSimulator();
        boolean simulatorActive = simulator != null && simulator.isActive();
        boolean anyEmulatorInstalled = SimulatorGameManager.isAnyEmulatorInstalled(context);

        String recordedAlertDate = SharedPrefsHelper.getStringOrDefault(SHOW_ALERT_KEY, "");
        // A date saved on an earlier day no longer matches today, so the prompt becomes eligible
        // again the next day.
        boolean hasSimulatorBeenAlertedToday = Intrinsics.areEqual(recordedAlertDate, TimeUtils.getTodayString());

        boolean hasRetroEmuInstalled = SimulatorGameManager.isRetroEmuInstalled(context);

        // Example: simulator active, some emulator installed, no prompt yet today, target emulator
        // absent, so the result is true. Any one condition failing returns false.
        return simulatorActive && !hasSimulatorBeenAlertedToday && anyEmulatorInstalled && !hasRetroEmuInstalled;
    }

    @JvmStatic
    public static void showSimulatorUpdateDialog(@NotNull Context context, @NotNull GameEntity gameEntity, @Nullable Callback callback) {
        EventLogUtils.logSimulatorUpdatePopShow();

        DialogHelper.INSTANCE.buildAlertDialog(
                context,
                "更新提示",
                "星辰助手近期对模拟器进行升级，优化游戏体验！\n但更新后可能会导致原先的游戏存档数据无法使用（可在模拟器管理中安装新版本模拟器）",
                "更新",
                "取消",
                () -> {
                    EventLogUtils.logSimulatorUpdatePopClick("更新");

                    // The simulator is read again at click time. If it has gone, the click only
                    // logs.
                    SimulatorEntity simulator = AppSettings.getSimulator();
                    if (simulator != null) {
                        GameLaunchManager launcher = GameLaunchManager.Companion.getInstance();
                        String gameName = gameEntity.getName();

                        // A null game name is passed as an empty string.
                        launcher.downloadSimulator(
                                context,
                                simulator,
                                gameEntity.getId(),
                                gameName == null ? "" : gameName,
                                gameEntity.getCategory()
                        );
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    // The caller's callback runs only on cancel, not on update.
                    if (callback != null) {
                        callback.onCallback();
                    }

                    EventLogUtils.logSimulatorUpdatePopClick("取消");
                    return Unit.INSTANCE;
                },
                null,
                null,
                new DialogHelper.DialogConfig("", false, true, true, false, -1),
                dialogBinding -> {
                    // The long multi-line message is start-aligned and shown in the secondary text
                    // colour.
                    dialogBinding.getContentText().setGravity(Gravity.START);
                    dialogBinding.getContentText().setTextColor(ExtensionsKt.toColor(R.color.text_secondary, context));
                    return Unit.INSTANCE;
                },
                false,
                "",
                ""
        );

        // Today's date is saved as soon as the dialog is built, not when it is dismissed. Any
        // later check today therefore returns false whichever button is pressed.
        SharedPrefsHelper.putString2(SHOW_ALERT_KEY, TimeUtils.getTodayString());
    }
}
