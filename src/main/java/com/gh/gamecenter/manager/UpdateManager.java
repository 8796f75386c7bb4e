/*
 * Checks the server for a newer build, decides from the version's alert strategy and stored
 * preferences whether to offer it, and then drives the notice dialog, the APK download through
 * DownloadManager and either the install or an app exit. A check (the static checkUpdate with
 * lastCheck and showUpdateDialog, or the instance checkUpdate) runs prepareUpdate off the main
 * thread. prepareUpdate stores updateInfo and returns an MD5 key only when the notice should show,
 * and that key becomes part of the APK file name. The dialogs, updateButtonState and
 * downloadWatcher share the view fields and the isDownloading flag, and whether the APK is ready
 * is judged against a file size persisted in preferences. updateInfo must be set by a check that
 * found a newer version before any dialog or download method runs, since they all dereference it.
 */
package com.gh.gamecenter.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.gh.common.AppExecutor;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.common.exposure.ExposureUtils;
import app.tracking.EventReporter;
import com.gh.common.util.DialogUtils;
import app.analytics.GameRouter;
import com.gh.common.util.DisplayUtils;
import com.lg.common.extensions.ExtensionsKt;
import com.gh.common.util.GsonUtils;
import com.gh.common.util.MD5Utils;
import com.gh.common.util.MtaHelper;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageInstaller;
import app.analytics.PackageUtils;
import com.gh.common.util.SPUtils;
import app.utils.ColoredSpanBuilder;
import com.gh.common.util.SpeedUtils;
import app.ui.widget.ClickableLinkMovementMethod;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.gh.download.DataChanger;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.common.util.FileUtils;
import app.utils.ActivityStack;
import com.fenvifen.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

public class UpdateManager {
    private Context context;
    private SharedPreferences preferences;
    /**
     * True only while the download dialog is up: showDownloadDialog sets it and dismissing that
     * dialog clears it. The watcher updates the progress views only while it is set.
     */
    private boolean isDownloading;
    /**
     * Keeps one instance's checkUpdate from starting a second request. Either callback clears it,
     * but separate instances do not share it.
     */
    private boolean isChecking;
    private ProgressBar progressBar;
    private TextView downloadedSizeText;
    private TextView remainingTimeText;
    private TextView percentText;
    /**
     * Set by prepareUpdate only when the server's versionCode exceeds the installed build number.
     */
    private AppEntity updateInfo;
    private Dialog checkingDialog;
    private View progressThumbView;
    private View progressFillView;
    private Dialog noticeDialog;
    private TextView laterButton;
    private TextView hintText;
    private TextView updateButton;
    private Dialog downloadDialog;
    /**
     * In-memory copy of the persisted expected APK size. isApkDownloaded reads the preference
     * directly, not this field.
     */
    private long lastUpdateFileSize;
    /**
     * MD5 key from the last check; null means there is no version to offer.
     */
    private String fileMd5;

    private UpdateManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        isDownloading = false;
        isChecking = false;
        checkingDialog = null;
        // Restores the size recorded in an earlier run, so an APK finished before a restart can
        // still be recognised as complete.
        lastUpdateFileSize = (long) SPUtils.getLong("last_ghzs_update_file_size", 0L);
    }

    /**
     * The key includes the build number, so each installed build gets its own ONCE_ONLY flag, and
     * after an upgrade the default of true applies again.
     */
    private String getOnceOnlyKey() {
        return "UPDATE_ONCE_ONLY_KEY" + PackageUtils.getBuildNumber();
    }

    private String getOnceOnlySecondKey() {
        return "UPDATE_ONCE_ONLY_SECOND_KEY" + PackageUtils.getBuildNumber();
    }

    /**
     * Each call builds a new manager, so no state is shared with earlier instances.
     */
    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    /**
     * The manager of the last check made through the static calls below: shouldShowUpdate reads
     * what it found and showUpdateDialog shows it.
     */
    private static UpdateManager lastCheck;

    /**
     * Asks the server for a newer version without showing anything; manual is a check the user
     * asked for (the alert strategy of the version only limits automatic checks). onResult runs on
     * the main thread once the check has ended, found or not.
     */
    public static void checkUpdate(final boolean manual, final Function0<Unit> onResult) {
        // Built on the application context so the check does not hold an activity;
        // showUpdateDialog swaps in an activity before any dialog is built.
        final UpdateManager manager = new UpdateManager(HaloApp.getInstance().getApplication());
        lastCheck = manager;
        final String channel = ((HaloApp) HaloApp.getInstance()).getChannel();
        // prepareUpdate runs inside map on the io thread, so its preference writes and MD5
        // computation stay off the main thread. Passing !manual makes a manual check skip the
        // alert strategy.
        RetrofitManager.getInstance(manager.context).getApi().
                getUpgrade(PackageUtils.getAppVersionName(), PackageUtils.getBuildNumber(), channel, android.os.Build.VERSION.SDK_INT).
                map(it -> manager.prepareUpdate(!manual, it)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Response<String>() {
                    @Override
                    public void onResponse(String md5) {
                        manager.fileMd5 = md5;
                        onResult.invoke();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // Any failure, HTTP 304 and 404 included, leaves nothing to offer.
                        manager.fileMd5 = null;
                        onResult.invoke();
                    }
                });
    }

    /**
     * Whether the last check found a version to offer; which versions count for an automatic
     * check was decided when it ran.
     */
    public static boolean shouldShowUpdate(boolean manual) {
        return lastCheck != null && lastCheck.fileMd5 != null;
    }

    /**
     * Shows the update notice of the last check in activity; onDismiss runs when it closes (at
     * once when the check found nothing).
     */
    public static void showUpdateDialog(FragmentActivity activity, final Function0<Unit> onDismiss) {
        UpdateManager found = lastCheck;
        if (found == null || found.fileMd5 == null) {
            onDismiss.invoke();
            return;
        }
        // A Dialog needs an activity context, and from here on the dialogs, toasts and the
        // watcher's foreground test all use this activity.
        found.context = activity;
        found.showNoticeDialog(found.fileMd5);
        found.noticeDialog.setOnDismissListener(dialog -> onDismiss.invoke());
    }

    /**
     * isSilentCheck hides the loading dialog and the toasts, and makes prepareUpdate apply the
     * alert strategy. activityHandler gets what=0 with the version when one is found, or an empty
     * message 1 on a non-silent check that finds nothing or fails.
     */
    public void checkUpdate(final boolean isSilentCheck, final Handler activityHandler) {
        if (isChecking) {
            return;
        }

        isChecking = true;

        if (!isSilentCheck) {
            checkingDialog = DialogUtils.showLoadingDialog(context, "检查更新中...");
        }

        final String channel = ((HaloApp) HaloApp.getInstance()).getChannel();
        RetrofitManager.getInstance(context).getApi().
                getUpgrade(PackageUtils.getAppVersionName(), PackageUtils.getBuildNumber(), channel, android.os.Build.VERSION.SDK_INT).
                map(it -> {
                    String md5 = prepareUpdate(isSilentCheck, it);
                    // A null result is mapped to an empty string, and handleResult turns it back
                    // into null.
                    return md5 != null ? md5 : "";
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Response<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResult(response);
                    }

                    public void handleResult(String md5) {
                        isChecking = false;
                        md5 = TextUtils.isEmpty(md5) ? null : md5;
                        fileMd5 = md5;
                        if (checkingDialog != null) {
                            checkingDialog.dismiss();
                        }
                        if (md5 != null) {
                            // 如果不是强制更新、且为静默检查更新、没有缓存安装包、且处于 Wi-Fi 下，则静默更新
                            if (!updateInfo.isForceUpdate() && isSilentCheck &&
                                    !isApkDownloaded(md5) && NetworkUtils.isWifiConnected(context)) {
                                startDownload(md5, true);
                            } else {
                                showNoticeDialog(md5);
                            }

                            // Sent whichever branch above ran, so the activity learns the version
                            // even when only a background download started.
                            if (activityHandler != null) {
                                Message message = new Message();
                                message.what = 0;
                                message.obj = updateInfo.getVersion();
                                activityHandler.sendMessage(message);
                            }
                        } else if (!isSilentCheck) {
                            Utils.toast(context, "已是最新版本");
                            if (activityHandler != null) {
                                activityHandler.sendEmptyMessage(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        isChecking = false;
                        if (checkingDialog != null) {
                            checkingDialog.dismiss();
                        }
                        if (!isSilentCheck) {
                            if (activityHandler != null) {
                                activityHandler.sendEmptyMessage(1);
                            }
                            // The server's 304 and 404 replies are reported as already up to date
                            // rather than as a failed check.
                            if (e != null && (e.code() == 304 || e.code() == 404)) {
                                Utils.toast(context, "您的光环助手已是最新版本");
                            } else {
                                Utils.toast(context, "检查更新失败");
                            }
                        }
                    }
                });
    }

    /**
     * Returns the MD5 key when the notice should show, otherwise null, and returns null when the
     * server's versionCode is not above the installed build. Manual checks and the EVERY_TIME_OPEN
     * strategy always show. Silent checks follow the alert strategy: ONCE_ONLY shows on the first
     * check of each build, NEVER never shows, and unrecognised strategies show once per calendar
     * day.
     */
    private String prepareUpdate(boolean isSilentCheck, AppEntity info) throws Exception {
        boolean showUpdate = false;
        int curVersionCode = info.getVersionCode();
        int myVersionCode = PackageUtils.getBuildNumber();
        if (curVersionCode > myVersionCode) {
            updateInfo = info;
            if (isSilentCheck && !"EVERY_TIME_OPEN".equals(info.getAlert())) {
                // 提示策略ONCE_ONLY：只提示一次，并且只提示版本更新过后的第一次启动提示
                if ("ONCE_ONLY".equals(info.getAlert())) {
                    // The flag defaults to true, so the first silent check of this build shows the
                    // notice and stores false, and every later check skips it.
                    if (preferences.getBoolean(getOnceOnlyKey(), true)) {
                        showUpdate = true;
                        preferences.edit().putBoolean(getOnceOnlyKey(), false).apply();
                    }
                } else if ("ONCE_ONLY_SECOND".equals(info.getAlert())) {
                    // 提示策略ONCE_ONLY_SECOND
                    String flage = preferences.getString(getOnceOnlySecondKey(), "ONCE_ONLY_SECOND_DEFAULT");
                    // Trace from DEFAULT: the first silent check writes OPEN without showing, the
                    // second reads OPEN, shows and writes CLOSE, and after that neither test
                    // matches. Testing OPEN before DEFAULT keeps a single check from both
                    // advancing the state and showing.
                    if ("ONCE_ONLY_SECOND_OPEN".equals(flage)) {
                        showUpdate = true;
                        preferences.edit().putString(getOnceOnlySecondKey(), "ONCE_ONLY_SECOND_CLOSE").apply();
                    }

                    if ("ONCE_ONLY_SECOND_DEFAULT".equals(flage)) {
                        preferences.edit().putString(getOnceOnlySecondKey(), "ONCE_ONLY_SECOND_OPEN").apply();
                    }

                } else if (!"NEVER".equals(info.getAlert())) {
                    // 其他提示策略: 用户每天只会看到一次提示框
                    String recordTime = preferences.getString("show_update_time", null);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat
                            = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String curTime = dateFormat.format(new Date());
                    // The day string uses the default locale's yyyy-MM-dd pattern. A null record
                    // on the first run, or any other day's string, shows the notice and stores
                    // today's string.
                    if (!curTime.equals(recordTime)) {
                        showUpdate = true;
                        preferences.edit().putString("show_update_time", curTime).apply();
                    }
                }
            } else {
                showUpdate = true;
            }
        }

        // 是否显示更新消息提示框
        return showUpdate ? MD5Utils.getUpdateMD5(info.getUrl(), info.getContent()) : null;
    }

    /**
     * Builds and shows the notice, and on Wi-Fi may also start a background download. The button
     * labels come from updateButtonState, and onUpdateClicked reads them back.
     */
    private void showNoticeDialog(String fileMd5) {
        noticeDialog = new Dialog(context);

        Window window = noticeDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View noticeDialogView = View.inflate(context, R.layout.dialog_update_notice, null);
        laterButton = noticeDialogView.findViewById(R.id.notice_dialog_cancel_btn);
        hintText = noticeDialogView.findViewById(R.id.apk_update_hint);
        updateButton = noticeDialogView.findViewById(R.id.notice_dialog_update_btn);

        if (!TextUtils.isEmpty(updateInfo.getOfficialUrl())) {
            TextView spareUpdateHint = noticeDialogView.findViewById(R.id.notice_dialog_spare_update_hint_text);
            // The clickable span starts at offset 24, the character length of the fixed prefix,
            // and ends after the URL, so only the URL itself is a link.
            CharSequence hint = new ColoredSpanBuilder("部分设备若无法更新安装，请前往官网进行下载安装：" + updateInfo.getOfficialUrl())
                    .addClickableSpan(context, 24, 24 + updateInfo.getOfficialUrl().length(), R.color.theme_font,
                            false, this::openSpareLink)
                    .build();
            spareUpdateHint.setText(hint);
            spareUpdateHint.setMovementMethod(new ClickableLinkMovementMethod());
            spareUpdateHint.setVisibility(View.VISIBLE);
        }

        // 当为wifi网络的时候自动下载apk
        if (NetworkUtils.isWifiConnected(context)) {
            if (!isApkDownloaded(fileMd5)) {
                updateButtonState(false);
                startDownload(fileMd5, true);
            } else {
                updateButtonState(true);
            }
        } else {
            boolean isDownloaded = isApkDownloaded(fileMd5);
            updateButtonState(isDownloaded);
        }

        TextView updateContentText = noticeDialogView.findViewById(R.id.notice_dialog_update_content_text);
        // The changelog content is rendered as HTML.
        updateContentText.setText(Html.fromHtml(updateInfo.getContent()));

        TextView newVersionHintText = noticeDialogView.findViewById(R.id.notice_dialog_update_hint_text);
        newVersionHintText.setText(String.format("版本%s更新日志：", updateInfo.getVersion()));

        TextView apkSizeText = noticeDialogView.findViewById(R.id.apk_size_hint_text);
        apkSizeText.setText(String.format("大小 %s", updateInfo.getSize()));

        // 设置对话框的监听事件
        noticeDialogView.setOnClickListener(this::onNoticeClicked);
        laterButton.setOnClickListener(this::onLaterClicked);
        updateButton.setOnClickListener(view -> onUpdateClicked(fileMd5, view));
        // A forced notice cannot be closed by the back key or by touching outside, which leaves
        // update or exit as the only ways out.
        if (updateInfo.isForceUpdate()) {
            noticeDialog.setCanceledOnTouchOutside(false);
            noticeDialog.setCancelable(false);
        }

        // 显示对话框
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(noticeDialogView);
        noticeDialog.show();

        EventReporter.reportUpgrade(context, "notice");
    }

    /**
     * Returns null only to satisfy the Kotlin Function0<Unit> callback type that the clickable
     * span expects.
     */
    private Unit openSpareLink() {
        GameRouter.openLink(context, updateInfo.getOfficialUrl());
        return null;
    }

    private void onNoticeClicked(View view) {
        laterButton.performClick();
    }

    private void onLaterClicked(View view) {
        if (updateInfo.isForceUpdate()) {
            cancelNotificationAndExit();
        } else {
            noticeDialog.dismiss();
        }
    }

    /**
     * The notice stays open only when the APK is complete and the update is forced, so the forced
     * notice remains behind the installer. Both conditions together decide install versus
     * download.
     */
    private void onUpdateClicked(String fileMd5, View view) {
        if (!isApkDownloaded(fileMd5)) {
            noticeDialog.dismiss();
        } else if (isApkDownloaded(fileMd5) && !updateInfo.isForceUpdate()) {
            noticeDialog.dismiss();
        }

        String filename = "光环助手V" + updateInfo.getVersion() + "_" + fileMd5 + ".apk";
        String savePath = FileUtils.getDownloadPath(context, filename);

        // Installs only when the file is complete and the button is no longer showing the update
        // label. Any other case opens the download dialog, which resumes the running task or
        // starts a new one.
        if (isApkDownloaded(fileMd5) && !"立即更新".contentEquals(updateButton.getText())) {
            EventReporter.reportUpgrade(context, "install");
            PackageInstaller.installPackage(context, savePath);
        } else {
            MtaHelper.onEvent("软件更新", new String[]{"下载开始"});
            // 显示更新进度
            showDownloadDialog(fileMd5);
        }
    }

    /**
     * Clears every notification of the app, including any download notification, before closing
     * all activities.
     */
    private void cancelNotificationAndExit() {
        NotificationManagerCompat.from(HaloApp.getInstance().getApplication()).cancelAll();
        ActivityStack.exitApp();
    }

    /**
     * The mobile-data toast only informs the user; the download starts anyway. Setting
     * isDownloading before startDownload lets the first progress callbacks reach the views.
     */
    private void showDownloadDialog(String fileMd5) {
        if (NetworkUtils.isMobileConnected(context)) {
            Utils.toast(context, "当前使用移动数据进行下载");
        }
        downloadDialog = new Dialog(context);
        Window window = downloadDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 将下载更新进度的视图填充至对话框中
        View downloadDialogView = View.inflate(context, R.layout.dialog_download_apk, null);
        progressBar = downloadDialogView.findViewById(R.id.download_progress);
        downloadedSizeText = downloadDialogView.findViewById(R.id.downloaded_size_text);
        remainingTimeText = downloadDialogView.findViewById(R.id.remaining_time_text);
        progressThumbView = downloadDialogView.findViewById(R.id.download_progress_thumb);
        percentText = downloadDialogView.findViewById(R.id.download_percent_text);
        progressFillView = downloadDialogView.findViewById(R.id.download_progress_fill);

        downloadDialogView.findViewById(R.id.download_cancel_btn).setOnClickListener(this::onDownloadCancelClicked);
        downloadDialog.setOnDismissListener(this::onDownloadDismissed);

        // The dialog width is the screen width minus 60dp.
        int dialogWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(60F);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.closeOptionsMenu();
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(downloadDialogView, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        isDownloading = true;
        startDownload(fileMd5, false);
        downloadDialog.show();
    }

    private void onDownloadCancelClicked(View view) {
        // Cancels the task together with its file, so a later attempt starts from scratch.
        DownloadManager.getInstance(context).cancelWithFile(updateInfo.getUrl());
        if (updateInfo.isForceUpdate()) {
            cancelNotificationAndExit();
        } else {
            downloadDialog.dismiss();
        }
    }

    /**
     * Removes the watcher on every dismissal, including the one the watcher itself triggers when a
     * download finishes.
     */
    private void onDownloadDismissed(DialogInterface dialogInterface) {
        DownloadManager.getInstance(context).removeWatcher(downloadWatcher);
        isDownloading = false;
    }

    /**
     * Registers the watcher on every call. For a visible download of a URL that is already
     * downloading, the existing entity is re-tagged as no longer silent, saved and resumed instead
     * of being restarted. If no entity is found, or an exception is thrown, a new download starts
     * instead.
     */
    private void startDownload(String fileMd5, boolean isSilent) {
        // 监听下载
        DownloadManager.getInstance(context).addWatcher(downloadWatcher);

        boolean newFlag = true;
        if (!isSilent && DownloadManager.getInstance(context).isDownloading(updateInfo.getUrl())) {
            try {
                DownloadEntity entity = DataChanger.getInstance().getEntities().get(updateInfo.getUrl());
                if (entity != null) {
                    newFlag = false;
                    app.tracking.ExtensionsKt.setMetaValue(entity, "extra_download_type", "不再是静默更新");
                    DownloadManager.getInstance(context).saveEntity(entity);
                    // 开启下载任务
                    DownloadManager.getInstance(context).resumeTask(entity, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                newFlag = true;
            }
        }

        if (newFlag) {
            // A new download first deletes any file at the target path, so a partial or stale APK
            // with the same version and key cannot be taken for the new one.
            String filename = "光环助手V" + updateInfo.getVersion() + "_" + fileMd5 + ".apk";
            String savePath = FileUtils.getDownloadPath(context, filename);
            File remove = new File(savePath);
            if (remove.exists() && remove.delete()) {
                Utils.log(remove.getName() + " file delete success.");
            }

            GameEntity game = new GameEntity("5ae4462c2924bc7936438d07", "光环助手V" + updateInfo.getVersion());
            ExposureEvent event = ExposureUtils.buildDownloadEvent(game, null, null, ExposureUtils.DownloadType.DOWNLOAD);

            DownloadEntity downloadEntity = new DownloadEntity();
            downloadEntity.setUrl(updateInfo.getUrl());
            downloadEntity.setName("光环助手V" + updateInfo.getVersion());
            downloadEntity.setPath(savePath);
            downloadEntity.setPlatform("官方版");
            downloadEntity.setGameId("5ae4462c2924bc7936438d07");
            downloadEntity.setExposureTrace(GsonUtils.toJson(event));
            // Only silent downloads get this tag, and the branch above overwrites it when the user
            // later asks to see the progress.
            if (isSilent) {
                app.tracking.ExtensionsKt.setMetaValue(downloadEntity, "extra_download_type", "静默更新");
            }
            downloadEntity.setPackageName(context.getPackageName());

            // Any earlier task for the same URL is cancelled before the service starts, so the new
            // entity does not meet a leftover task.
            DownloadManager.getInstance(context).cancelTask(updateInfo.getUrl(), true, true);
            DownloadManager.getInstance(context).startService();

            // 下载添加动作延迟一下
            AppExecutor.getUiExecutor().executeDelayed(() -> removeDownload(downloadEntity), 200);
        }
    }

    /**
     * Target of the delayed call in startDownload; it only queues the entity with the download
     * manager.
     */
    private void removeDownload(DownloadEntity entity) {
        DownloadManager.getInstance(context).addTask(entity);
    }

    /**
     * Receives every entity the manager reports and keeps only those whose name holds the same
     * app-name prefix used in startDownload. The foreground branch updates the download dialog,
     * and the other branch handles silent downloads and a closed dialog.
     */
    private DataWatcher downloadWatcher = new DataWatcher() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void onDataChanged(DownloadEntity entity) {
            if (!entity.getName().contains("光环助手")) {
                return;
            }

            if (downloadDialog != null && downloadDialog.isShowing() && isDownloading) {
                if (!DownloadStatus.cancel.equals(entity.getStatus())) {
                    // Converts bytes to MB for display; for example, a progress of 5,242,880 bytes
                    // shows as 5.00MB. The speed is scaled by 1024 before the remaining time is
                    // computed.
                    float curSize = (float) entity.getProgress() / 1024F / 1024F;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    downloadedSizeText.setText(decimalFormat.format(curSize) + "MB");
                    remainingTimeText.setText(String.format(
                            "剩余%s",
                            SpeedUtils.getRemainTime(
                                    entity.getSize(),
                                    entity.getProgress(),
                                    entity.getSpeed() * 1024L
                            )
                    ));
                    // Multiplying by 10 keeps one decimal of the percent, so 42.5% sets 425.
                    progressBar.setProgress((int) (entity.getPercent() * 10));

                    // Thumb offset is the bar's pixel width times the fraction done: a 600px bar
                    // at 42.5% gives 255px.
                    int progress = (int) (progressBar.getWidth() * (entity.getPercent() / 100.0));
                    ViewGroup.LayoutParams params = progressThumbView.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) params).leftMargin = progress;
                        progressThumbView.setLayoutParams(params);
                    }

                    // Persists the entity's size, so isApkDownloaded can later compare the file
                    // length against it.
                    if (entity.getSize() != lastUpdateFileSize) {
                        lastUpdateFileSize = entity.getSize();
                        SPUtils.setLong("last_ghzs_update_file_size", lastUpdateFileSize);
                    }

                    ViewGroup.LayoutParams indicatorParams = progressFillView.getLayoutParams();
                    // The fill extends 5dp past the thumb's offset.
                    indicatorParams.width = progress + DisplayUtils.dip2px(5F);
                    progressFillView.setLayoutParams(indicatorParams);
                    percentText.setText((int) entity.getPercent() + "%");
                }

                // 下载成功
                if (DownloadStatus.done.equals(entity.getStatus())) {
                    DownloadManager.getInstance(context).cancelTask(entity.getUrl(), false, true);
                    if (downloadDialog != null) {
                        try {
                            // Dismissing a dialog whose window has already been detached throws
                            // IllegalArgumentException, which is ignored here.
                            downloadDialog.dismiss();
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    // 强制更新时下载完成后延迟退出应用
                    if (updateInfo != null && updateInfo.isForceUpdate()) {
                        // For a forced update, the app exits one second after the download
                        // completes.
                        AppExecutor.getUiExecutor().executeDelayed(this::exitAfterDone, 1000);
                    }
                } else if (DownloadStatus.neterror.equals(entity.getStatus())) {
                    Utils.toast(context, "网络错误，请稍后重试");
                } else if (DownloadStatus.timeout.equals(entity.getStatus())) {
                    Utils.toast(context, "请求超时，请稍后重试");
                } else if (DownloadStatus.notfound.equals(entity.getStatus())) {
                    Utils.toast(context, "下载链接异常，请稍后重试");
                } else if (DownloadStatus.hijack.equals(entity.getStatus())) {
                    Utils.toast(context, "网络劫持，请稍后重试");
                }
            } else {
                // Records the size here as well, so a silent download leaves the expected length
                // in preferences.
                if (entity.getSize() != lastUpdateFileSize) {
                    lastUpdateFileSize = entity.getSize();
                    SPUtils.setLong("last_ghzs_update_file_size", lastUpdateFileSize);
                }

                if (DownloadStatus.done.equals(entity.getStatus())) {
                    // Posting the removal makes it run after this callback returns, not while the
                    // manager is still delivering the event.
                    AppExecutor.getUiExecutor().executeDelayed(
                            () -> DownloadManager.getInstance(context).removeWatcher(this), 0);
                }

                if (noticeDialog != null && noticeDialog.isShowing()) {
                    // With the notice open, a finished optional download turns the button into
                    // install; a forced notice keeps its labels.
                    if (DownloadStatus.done.equals(entity.getStatus()) && !updateInfo.isForceUpdate()) {
                        // 更改安装按钮状态
                        updateButtonState(true);
                    }
                } else if (context instanceof MainActivity &&
                        ActivityStack.getCurrentActivity() == context &&
                        DownloadStatus.done.equals(entity.getStatus())) {
                    // When no notice is open, it appears only if the context is the MainActivity
                    // currently in front. The key passed in is the fileMd5 field from the last
                    // check.
                    showNoticeDialog(fileMd5);
                }
            }
        }

        private void exitAfterDone() {
            cancelNotificationAndExit();
        }
    };

    /**
     * The APK counts as ready only when a file exists at the versioned path and its length equals
     * the persisted size, so a partly written file, or one written before any size was recorded,
     * does not count.
     */
    private boolean isApkDownloaded(String fileMd5) {
        String fileName = "光环助手V" + updateInfo.getVersion() + "_" + fileMd5 + ".apk";
        String savePath = FileUtils.getDownloadPath(context, fileName);
        File saveFile = new File(savePath);

        // 判断文件是否达到期望大小
        return saveFile.exists() && saveFile.length() == (long) SPUtils.getLong("last_ghzs_update_file_size", 0L);
    }

    /**
     * Switches between install and update labels; the hint shows only when the file is ready. For
     * forced updates, the later button's text makes clear that declining exits the app.
     */
    private void updateButtonState(boolean isFileExist) {
        if (isFileExist) {
            updateButton.setText("立即安装");
            hintText.setVisibility(View.VISIBLE);

            if (updateInfo.isForceUpdate()) {
                laterButton.setText("暂不安装，退出光环");
            } else {
                laterButton.setText("暂不安装");
            }
        } else {
            updateButton.setText("立即更新");
            hintText.setVisibility(View.GONE);

            if (updateInfo.isForceUpdate()) {
                laterButton.setText("暂不更新，退出光环");
            } else {
                laterButton.setText("暂不更新");
            }
        }
    }
}
