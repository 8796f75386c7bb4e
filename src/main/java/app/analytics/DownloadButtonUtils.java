/*
 * Draws the download area of a game detail holder from its game entity and that game's download
 * task. updateButtons is the entry point. It resets visibility and lets updateEntityButton claim
 * the button for games that offer no normal download. Otherwise it picks a single, top or dual
 * layout and calls bindDownloadState for each button. bindDownloadState sets the idle label,
 * records the shown text as a tag, and, when a task exists, lets updateUnzipState,
 * updateButtonForUpdate or updateButtonForStatus draw progress. Both status methods send error and
 * cancel statuses back to updateButtons with isInterrupted true. Every step writes into the
 * holder's shared views.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.data.GameInstallCache;
import app.download4.DownloadManager;
import app.emulator.SimulatorGameManager;
import app.tracking.ExtensionsKt;
import com.gh.common.util.SpeedUtils;
import app.utils.SharedPrefsHelper;
import com.gh.common.xapk.XapkInstaller;
import com.gh.common.xapk.XapkUnzipStatus;
import com.gh.common.filter.RegionSetting;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.vspace.VHelper;
import app.reserve.ReserveManager;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import viewholder.DetailViewHolder;

/**
 * Static helpers only; no state is kept between calls, everything lives in the passed holder and
 * button views.
 */
public class DownloadButtonUtils {
    /**
     * Rounds a size label to a whole number while keeping its unit, e.g. "12.6MB" gives "13MB" and
     * "1.4G" gives "1G"; any other suffix, such as "500KB", is returned unchanged.
     */
    public static String roundSize(String sizeString) {
        String unit = "MB";
        String sizeValue = sizeString;
        // The numeric part must parse as a double once the unit is cut off, otherwise
        // Double.parseDouble throws.
        if (sizeString.endsWith(unit)) {
            // Strips two characters because "MB" is two long; the "G" branch strips one.
            sizeValue = sizeString.substring(0, sizeString.length() - 2);
        } else if (sizeString.endsWith("G")) {
            unit = "G";
            sizeValue = sizeString.substring(0, sizeString.length() - 1);
        } else {
            return sizeString;
        }
        // Math.round rounds half up, so "2.5MB" becomes "3MB".
        return Math.round(Double.parseDouble(sizeValue)) + unit;
    }

    /**
     * Rounds the task percent up, so 42.1 shows as 43 and any started task shows at least 1.
     */
    public static int ceilPercent(DownloadEntity downloadEntity) {
        return (int) Math.ceil(downloadEntity.getPercent());
    }

    /**
     * Wraps the first apk's size in full-width parentheses for appending to a label. A game with
     * no apks gives empty parentheses.
     */
    public static String formatSizeSuffix(DetailViewHolder holder) {
        String apkSize = holder.getGameEntity().getApkList().isEmpty() ? "" : holder.getGameEntity().getApkList().get(0).getSize();
        return String.format("（%s）", apkSize);
    }

    /**
     * Returns true when the task's unzip metadata decided the button, so bindDownloadState stops
     * there and skips the normal download status.
     */
    public static boolean updateUnzipState(DownloadEntity download, DownloadButton progressButton) {
        String status = download.getMeta().get("unzip_status");
        // A finished unzip only counts while the installer still reports the path as unzipping.
        // Once that ends, this falls through to false and the ordinary done handling applies.
        if (XapkUnzipStatus.SUCCESS.name().equals(status) && XapkInstaller.INSTANCE.isUnzipping(download.getPath())) {
            progressButton.setText("游戏安装中");
            progressButton.setProgress(100);
            progressButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
            return true;
        } else if (XapkUnzipStatus.UNZIPPING.name().equals(status)) {
            // unzip_percent must hold a parseable number whenever the status is UNZIPPING, because
            // Float.valueOf reads it directly.
            String percent = download.getMeta().get("unzip_percent");
            progressButton.setText("游戏解压中 " + percent + "%");
            // Progress is the percent times ten, e.g. "37.5" gives 375, matching the scale
            // bindDownloadState uses for download percent.
            progressButton.setProgress((int) (Float.valueOf(percent) * 10));
            progressButton.setButtonStyle(DownloadButton.ButtonStyle.XAPK_UNZIPPING);
            return true;
        } else if (XapkUnzipStatus.FAILURE.name().equals(status)) {
            progressButton.setText(R.string.install);
            progressButton.setButtonStyle(DownloadButton.ButtonStyle.XAPK_FAILURE);
            return true;
        }
        return false;
    }

    /**
     * Draws the button for a bottom or local button from the task status. Statuses not listed
     * leave the button as bindDownloadState set it.
     */
    public static void updateButtonForStatus(Context context, DetailViewHolder holder, DownloadButton progressButton, GameEntity gameEntity, DownloadEntity download) {
        switch (download.getStatus()) {
            case pause:
            case subscribe:
            case overflow:
            case timeout:
            case neterror:
            case diskioerror:
            case diskisfull:
            case downloading:
            case redirected:
                // All nine statuses share one branch. Only downloading and redirected show the
                // live speed; the others show "<rounded-up percent>% <paused label>", e.g. 43%
                // plus the paused text.
                String prefix = context.getString(R.string.paused);
                String status = SpeedUtils.getSpeed(download.getSpeed());
                String defaultStatus = ceilPercent(download) + "% " + prefix;
                status = ((download.getStatus() == DownloadStatus.downloading || download.getStatus() == DownloadStatus.redirected)) ? status : defaultStatus;
                progressButton.setText(status);
                // A pluggable task whose package is already installed gets the plugin downloading
                // style; every other task gets the normal one.
                if (download.isPluggable() && GameInstallCache.isInstalled(download.getPackageName())) {
                    progressButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN);
                } else {
                    progressButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
                }
                break;
            case waiting:
                progressButton.setText(R.string.waiting);
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.WAITING);
                break;
            case notfound:
            case banned:
            case unqualified:
            case uncertificated:
            case unavailable:
            case hijack:
            case cancel:
                // Error and cancel statuses redraw the whole holder. The true flag makes
                // updateButtons skip the task lookup, so the idle state is drawn instead of the
                // failed task.
                updateButtons(holder, true);
                break;
            case done:
                // A simulator game counts as ready to launch if either its own package or the
                // retro emulator is installed. Only when neither is present does it offer install.
                if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
                    boolean isPackageInstalled = PackageUtils.isPackageInstalled(context, gameEntity.getSimulator().getApk().getPackageNameText());
                    boolean retroInstalled = SimulatorGameManager.isRetroEmuInstalled(context);
                    if (!isPackageInstalled && !retroInstalled) {
                        // The browser install label is used only when the stored preference is on
                        // and the download is not in the xapk(apks) format. xapk downloads always
                        // get the plain install label.
                        if (SharedPrefsHelper.getBoolean2("use_browser_to_install") && !"xapk(apks)".equals(download.getFormat())) {
                            progressButton.setText(R.string.browser_install_install);
                        } else {
                            progressButton.setText(R.string.install);
                        }
                        progressButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
                    } else {
                        progressButton.setText(R.string.launch);
                        progressButton.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN);
                    }
                } else {
                    // Non-simulator done tasks only change the text here; the style stays as
                    // bindDownloadState set it.
                    if (SharedPrefsHelper.getBoolean2("use_browser_to_install") && !"xapk(apks)".equals(download.getFormat())) {
                        progressButton.setText(R.string.browser_install_install);
                    } else {
                        progressButton.setText(R.string.install);
                    }
                }
                break;
        }
    }

    /**
     * Status drawing for the top button, used when showTopButton is true. localText is the idle
     * label computed in bindDownloadState and is needed for the done case.
     */
    public static void updateButtonForUpdate(DetailViewHolder viewHolder, DownloadButton progressButton, DownloadEntity downloadEntity, String localText) {
        switch (downloadEntity.getStatus()) {
            case downloading:
            case redirected:
                // Downloading and redirected show only the speed, without the percent used for the
                // paused group.
                progressButton.setText(SpeedUtils.getSpeed(downloadEntity.getSpeed()));
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
                break;
            case pause:
            case overflow:
            case timeout:
            case neterror:
            case subscribe:
            case diskioerror:
            case diskisfull:
                String paused = viewHolder.getContext().getString(R.string.paused);
                progressButton.setText(ceilPercent(downloadEntity) + "% " + paused);
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
                break;
            case waiting:
                progressButton.setText(R.string.waiting);
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.WAITING);
                break;
            case notfound:
            case banned:
            case unqualified:
            case uncertificated:
            case unavailable:
            case hijack:
            case cancel:
                updateButtons(viewHolder, true);
                break;
            case done:
                // When the idle label contains the update text, a finished task leaves the button
                // as bound. Otherwise the style depends on whether the package is installed in the
                // plugin space, and the text is cleared.
                if (!localText.contains(viewHolder.getContext().getString(R.string.update))) {
                    if (VHelper.isInstalledInPlugin(downloadEntity.getPackageName())) {
                        progressButton.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN);
                    } else {
                        progressButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
                    }
                    progressButton.setText("");
                }
                break;
        }
    }

    /**
     * Draws the holder's idle state and still looks up the current task, because the flag passed
     * is false.
     */
    public static void showDefaultButton(@NonNull DetailViewHolder holder) {
        DownloadButtonUtils.updateButtons(holder, false);
    }

    /**
     * Rebuilds all of the holder's button views. isInterrupted true skips the task lookup, which
     * is how the error statuses above force the idle look.
     */
    public static void updateButtons(@NonNull DetailViewHolder viewHolder, boolean isInterrupted) {
        GameEntity entity = viewHolder.getGameEntity();
        String versionText = entity.getVersionNumber();
        DownloadEntity downloadEntity = null;
        // Hidden first so that only the multi-apk branch shows it again.
        if (viewHolder.getMultiVersionText() != null) {
            viewHolder.getMultiVersionText().setVisibility(View.GONE);
        }
        viewHolder.updateSpeedVisibility(false);
        viewHolder.getProgressButton().setVisibility(View.VISIBLE);

        // When updateEntityButton has already drawn a reservation, link, mode or unavailable
        // state, no download layout is built.
        if (updateEntityButton(viewHolder, entity)) {
            return;
        }

        // Games with exactly one apk get the download layouts; every other apk count goes to the
        // version picker below.
        if (entity.getApkList().size() == 1) {
            // location holds the layout mode: 1 keeps the top button hidden, 2 shows only the top
            // button, 3 shows both the top and local buttons.
            int location = entity.getDownloadButtonMode();
            if (!isInterrupted) {
                downloadEntity = DownloadManager.getManager().getTaskByEntity(entity);
            }

            // Outside internal entrances the location is forced to 1 or 2, so the dual layout (3) only
            // appears from an internal entrance (as DetailViewHolder sets its own buttons).
            if (!viewHolder.isInternalEntrance()) {
                if (GameUtils.isSingleApkPlayable(entity)) {
                    location = 2;
                } else {
                    location = 1;
                }
            }

            // 显示分内还是分外下载
            boolean showTopButton = false;
            boolean showLocalButton = false;
            // Any other location value leaves both flags false, so the button is drawn like mode 1
            // but the local container keeps its earlier visibility.
            switch (location) {
                case 1:
                    //内
                    if (viewHolder.getLocalDownloadContainer() != null) {
                        viewHolder.getLocalDownloadContainer().setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //外
                    showTopButton = true;
                    if (viewHolder.getLocalDownloadContainer() != null) {
                        viewHolder.getLocalDownloadContainer().setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    //双
                    showTopButton = true;
                    showLocalButton = true;
                    if (viewHolder.getLocalDownloadContainer() != null) {
                        viewHolder.getLocalDownloadContainer().setVisibility(View.VISIBLE);
                    }
                    // 双下载时，游戏未安装（或可增量更新）且已有本地下载任务，则隐藏顶部 progressButton，并以渐变背景突出 local 下载区域
                    if ((VHelper.isInstalledInPlugin(entity.getPackageName()) || GameInstallCache.isInstalled(entity.getPackageName())) && !entity.isIncrementalUpdate() ||
                            downloadEntity == null || !ExtensionsKt.isDualDownloadLocal(downloadEntity)) {
                        viewHolder.getProgressButton().setVisibility(View.VISIBLE);
                        if (viewHolder.getLocalDownloadContainer() != null) {
                            viewHolder.getLocalDownloadContainer().setBackgroundResource(R.drawable.bg_common_button_light_fill_blue);
                        }
                        if (viewHolder.getLocalDownloadTitleText() != null) {
                            viewHolder.getLocalDownloadTitleText().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, viewHolder.getContext()));
                        }
                    } else {
                        // The overlay is hidden together with the button, so the gradient local
                        // area becomes the only visible download control.
                        viewHolder.getProgressButton().setVisibility(View.GONE);
                        if (viewHolder.getOverlayText() != null) {
                            viewHolder.getOverlayText().setVisibility(View.GONE);
                        }
                        if (viewHolder.getLocalDownloadContainer() != null) {
                            viewHolder.getLocalDownloadContainer().setBackgroundResource(R.drawable.bg_common_button_fill_gradient_blue);
                        }
                        if (viewHolder.getLocalDownloadTitleText() != null) {
                            viewHolder.getLocalDownloadTitleText().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_aw_primary, viewHolder.getContext()));
                        }
                    }
                    break;
            }
            // The local button is bound first, with showTopButton false, so its labels and size
            // text are set before the top button's binding reads the container visibility.
            if (showLocalButton) {
                bindDownloadState(entity, viewHolder, viewHolder.getLocalDownloadButton(), versionText, false, true, downloadEntity);
            }
            // The main button is always bound, with the flags computed above. In mode 3 it takes
            // the top-button path in bindDownloadState.
            bindDownloadState(entity, viewHolder, viewHolder.getProgressButton(), versionText, showTopButton, showLocalButton, downloadEntity);
            // The holder's own download state is refreshed only when no task is running or the
            // task is done; active tasks keep the progress drawn by bindDownloadState.
            if (downloadEntity == null || downloadEntity.getStatus() == DownloadStatus.done) {
                viewHolder.updateDownloadState(showTopButton, showLocalButton);
            }
        } else {
            // Multi-apk games show a version picker label, with the version appended after a dash
            // when one is set.
            viewHolder.getMultiVersionText().setText("选择下载你的版本" + (TextUtils.isEmpty(versionText) ? "" : "-" + versionText));
            viewHolder.getMultiVersionText().setVisibility(View.VISIBLE);
            // Stores the picker label under the download tag, the same key bindDownloadState uses
            // to record shown text.
            viewHolder.getProgressButton().setTag(R.string.download, viewHolder.getMultiVersionText().getText());
            viewHolder.getProgressButton().setText("");
            viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            DownloadEntity downloadEntity2 = DownloadManager.getManager().getTaskByEntity(entity);
            if (downloadEntity2 != null) {
                // The tips animation runs only while downloading. Paused, waiting, error-like and
                // done tasks show it still, and any other status or no task hides it.
                switch (downloadEntity2.getStatus()) {
                    case downloading:
                        viewHolder.getTipsLottie().setVisibility(View.VISIBLE);
                        ExtensionsKt.setDownloadTipsAnimation(viewHolder.getTipsLottie(), true);
                        break;
                    case timeout:
                    case neterror:
                    case overflow:
                    case waiting:
                    case pause:
                    case subscribe:
                    case done:
                        viewHolder.getTipsLottie().setVisibility(View.VISIBLE);
                        ExtensionsKt.setDownloadTipsAnimation(viewHolder.getTipsLottie(), false);
                        break;
                    default:
                        viewHolder.getTipsLottie().setVisibility(View.GONE);
                }
            } else {
                viewHolder.getTipsLottie().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when the entity itself decides the button and no download layout should follow;
     * false only when apks exist and no download-off status is set. The checks run in a fixed
     * order: fixed game name, teenager mode, reservation, regional download setting, special
     * download, then the link or off-status text.
     */
    public static boolean updateEntityButton(@NonNull DetailViewHolder viewHolder, @NonNull GameEntity entity) {
        String versionName = entity.getVersionNumber();
        String gameName = entity.getName();
        // This name hides the whole bottom bar and returns before any other check.
        if ("光环助手".equals(gameName)) {
            viewHolder.getBottomLayout().setVisibility(View.GONE);
            return true;
        }
        viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
        // Teenager mode overrides reservations and downloads with a view-only button.
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            viewHolder.getProgressButton().setText("查看");
            viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.TEENAGER_MODE);
            return true;
        }
        if (entity.isReservable()) {
            // Unreserved games show a reserve label with the version when one exists. Reserved
            // games show a reserved label without the version.
            if (!ReserveManager.isReserved(entity.getId())) {
                if (!TextUtils.isEmpty(versionName)) {
                    viewHolder.getProgressButton().setText(String.format("预约《%s》%s", gameName, versionName));
                } else {
                    viewHolder.getProgressButton().setText(String.format("预约《%s》", gameName));
                }
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.RESERVABLE);
            } else {
                viewHolder.getProgressButton().setText(String.format("已预约《%s》", gameName));
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.RESERVED);
            }
            return true;
        }
        // A regional download setting for this game id wins over special downloads and the apk
        // list, using the off text when present.
        final RegionSetting.GameH5Download gameH5Download = RegionSettingHelper.getGameH5Download(entity.getId());
        if (gameH5Download != null) {
            String gameH5Btn = !TextUtils.isEmpty(entity.getDownloadOffText()) ? entity.getDownloadOffText() : "查看详情";
            viewHolder.getProgressButton().setText(gameH5Btn);
            viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            return true;
        } else if (entity.isSpecialDownload()) {
            viewHolder.getProgressButton().setText("查看下载资源");
            viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.SPECIAL_DOWNLOAD);
            return true;
        } else {
            // Reaching the code below means the apk list is empty or a download-off status is set;
            // either way the button gets fixed text.
            if (!entity.getApkList().isEmpty() && entity.getDownloadOffStatus() == null) {
                return false;
            }
            LinkEntity linkEntity = entity.getH5Link();
            if (linkEntity != null) {
                // Link type play builds a start-playing label from the game name; other link types
                // default to a view label. Non-empty link text replaces either default.
                if ("play".equals(linkEntity.getType())) {
                    String text = String.format("开始玩《%s》", gameName);
                    text = !TextUtils.isEmpty(linkEntity.getText()) ? linkEntity.getText() : text;
                    viewHolder.getProgressButton().setText(text);
                } else {
                    String checkTitle = "查看";
                    checkTitle = !TextUtils.isEmpty(linkEntity.getText()) ? linkEntity.getText() : checkTitle;
                    viewHolder.getProgressButton().setText(checkTitle);
                }
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.H5_GAME);
            } else if ("dialog".equals(entity.getDownloadOffStatus()) ||
                    "third_party".equals(entity.getDownloadOffStatus())) {
                String gameH5Btn = !TextUtils.isEmpty(entity.getDownloadOffText()) ? entity.getDownloadOffText() : "查看详情";
                viewHolder.getProgressButton().setText(gameH5Btn);
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.NONE_WITH_HINT);
            } else if ("updating".equals(entity.getDownloadOffStatus())) {
                String gameH5Btn = !TextUtils.isEmpty(entity.getDownloadOffText()) ? entity.getDownloadOffText() : "更新中";
                viewHolder.getProgressButton().setText(gameH5Btn);
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.UPDATING);
            } else {
                String gameH5Btn = !TextUtils.isEmpty(entity.getDownloadOffText()) ? entity.getDownloadOffText() : "暂无下载";
                viewHolder.getProgressButton().setText(gameH5Btn);
                viewHolder.getProgressButton().setButtonStyle(DownloadButton.ButtonStyle.NONE);
            }
            return true;
        }
    }

    /**
     * Sets the idle label and style of one button, records its text, then, when a task is known,
     * draws progress and status on top. downloadEntity is a local copy of the caller's task and
     * may be replaced or cleared here without affecting the caller.
     */
    public static void bindDownloadState(@NonNull GameEntity gameEntity, @NonNull DetailViewHolder holder, @NonNull DownloadButton progressButton, String versionText, boolean showTopButton, boolean showLocalButton, DownloadEntity downloadEntity) {
        Context context = holder.getContext();
        TextView overlayText = holder.getOverlayText();
        boolean isSpecifyVersion = !TextUtils.isEmpty(versionText);
        // localText is the label computed by GameUtils. Most later choices compare it with
        // resource strings, so a label matching none of them goes to the plain download text.
        String localText = GameUtils.getButtonText(context, gameEntity, false, showTopButton, PluginLocation.only_game);
        if (showTopButton) {
            if (context.getString(R.string.launch).equals(localText)) {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN);
            } else {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            }
            // In the dual layout, launch, install, smooth and update map to their short overlay
            // labels: smooth to download_v, update to update_v, and launch and install to
            // launch_v. The button text is then cleared so only the overlay shows.
            if (showLocalButton && (context.getString(R.string.launch).equals(localText) || context.getString(R.string.install).equals(localText) || context.getString(R.string.smooth).equals(localText) || context.getString(R.string.update).equals(localText))) {
                String text;
                if (context.getString(R.string.smooth).equals(localText)) {
                    text = context.getString(R.string.download_v);
                } else if (context.getString(R.string.update).equals(localText)) {
                    text = context.getString(R.string.update_v);
                } else {
                    text = context.getString(R.string.launch_v);
                }
                // When the dual layout has hidden the top button, the overlay is left untouched.
                if (overlayText != null && progressButton.getVisibility() != View.GONE) {
                    overlayText.setVisibility(View.VISIBLE);
                    overlayText.setText(text);
                    progressButton.setText("");
                }
            } else {
                // Without the dual layout the label is the idle text plus the version when set,
                // plus the size suffix, e.g. a download label, a version and "（12MB）".
                String text = localText + (isSpecifyVersion ? versionText : "") + formatSizeSuffix(holder);
                if (overlayText != null && progressButton.getVisibility() != View.GONE) {
                    if (context.getString(R.string.launch).equals(localText) || context.getString(R.string.install).equals(localText)) {
                        overlayText.setVisibility(View.VISIBLE);
                        overlayText.setText("启动（畅玩）");
                    } else {
                        overlayText.setVisibility(View.GONE);
                        progressButton.setText(text);
                    }
                } else {
                    if (overlayText != null) {
                        overlayText.setVisibility(View.GONE);
                    }
                    progressButton.setText(text);
                }
            }

            // For the top button with no task passed in, the task is looked up through the plugin
            // space by game id and package, and only when a package name is set.
            if (downloadEntity == null) {
                final String packageName = gameEntity.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    final String gameId = gameEntity.getId();
                    downloadEntity = VHelper.INSTANCE.getDownloadEntity(gameId, packageName);
                }
            }
        } else {
            String text;
            boolean isSingleLine = false;
            if (context.getString(R.string.pluggable).equals(localText)) {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN);
            } else if (context.getString(R.string.launch).equals(localText)) {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN);
            } else if (context.getString(R.string.install).equals(localText)) {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
            } else if (context.getString(R.string.quick_play).equals(localText)) {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.QUICK_PLAY);
            } else {
                progressButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            }
            // The local size text is hidden here and shown again only by the branches below that
            // need it, with the size rounded by roundSize.
            if (showLocalButton && holder.getLocalDownloadSizeText() != null) {
                holder.getLocalDownloadSizeText().setVisibility(View.GONE);
                String sizeString = holder.getGameEntity().getApkList().isEmpty() ? "" : holder.getGameEntity().getApkList().get(0).getSize();
                if (sizeString != null) {
                    sizeString = roundSize(sizeString);
                    holder.getLocalDownloadSizeText().setText(sizeString);
                }
                // A dual vgame task is dropped for the local button, so that button keeps its idle
                // label and does not show that task's progress.
                if (downloadEntity != null && ExtensionsKt.isDualDownloadVgame(downloadEntity)) {
                    downloadEntity = null;
                }
            }
            // Outside the detail page the idle label is rewritten into a main text and a separate
            // local title; on the detail page both stay as computed.
            if (!holder.isFromDetail()) {
                if (context.getString(R.string.pluggable).equals(localText)) {
                    // The pluggable label becomes an upgrade text with "至" and the version when
                    // set, and the size suffix is added only to the main text.
                    text = "升级" + (isSpecifyVersion ? "至" + versionText : "") + formatSizeSuffix(holder);
                    localText = "升级" + (isSpecifyVersion ? "至" + versionText : "");
                } else if (context.getString(R.string.launch).equals(localText)) {
                    text = localText + (isSpecifyVersion ? "-" + versionText : "");
                    localText = context.getString(R.string.launch_local);
                } else if (context.getString(R.string.attempt).equals(localText)) {
                    text = context.getString(R.string.attempt);
                    if (showLocalButton && holder.getLocalDownloadContainer() != null && holder.getLocalDownloadContainer().getVisibility() == View.VISIBLE) {
                        holder.getLocalDownloadSizeText().setVisibility(View.VISIBLE);
                    } else if (holder.getOverlayText() != null) {
                        text = context.getString(R.string.attempt);
                        isSingleLine = true;
                    }
                } else if (context.getString(R.string.install).equals(localText)) {
                    text = context.getString(R.string.install);
                    localText = context.getString(R.string.install_local);
                } else if (context.getString(R.string.update).equals(localText)) {
                    text = context.getString(R.string.update);
                    localText = context.getString(R.string.update_local);
                    if (showLocalButton && holder.getLocalDownloadContainer() != null && holder.getLocalDownloadContainer().getVisibility() == View.VISIBLE) {
                        holder.getLocalDownloadSizeText().setVisibility(View.VISIBLE);
                    }
                } else if (context.getString(R.string.quick_play).equals(localText)) {
                    text = context.getString(R.string.quick_play);
                    localText = context.getString(R.string.quick_play);
                } else if (context.getString(R.string.check).equals(localText)) {
                    text = localText;
                    localText = text;
                } else {
                    text = localText;
                    if (isSpecifyVersion) {
                        text += versionText + formatSizeSuffix(holder);
                    }
                    localText = context.getString(R.string.download_local);
                    if (showLocalButton && holder.getLocalDownloadContainer() != null && holder.getLocalDownloadContainer().getVisibility() == View.VISIBLE) {
                        holder.getLocalDownloadSizeText().setVisibility(View.VISIBLE);
                    } else if (holder.getOverlayText() != null && !isSpecifyVersion) {
                        isSingleLine = true;
                    }
                }
            } else {
                text = localText;
            }
            // 显示下载相关布局，隐藏普通按钮
            if (isSingleLine) {
                progressButton.setText("");
                holder.getOverlayText().setText(text);
                holder.getOverlayText().setVisibility(View.VISIBLE);
                holder.getOverlayText().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_special_download, 0, 0, 0);
                if (holder.getExtraOverlayText() != null) {
                    holder.getExtraOverlayText().setVisibility(View.VISIBLE);
                    holder.getExtraOverlayText().setText(gameEntity.getApkList().get(0).getSize());
                }
            } else {
                // The overlay is cleared only when there is no local button, so a dual layout
                // keeps whatever overlay the top binding set.
                if (holder.getOverlayText() != null && !showLocalButton) {
                    holder.getOverlayText().setVisibility(View.GONE);
                    if (holder.getExtraOverlayText() != null) {
                        holder.getExtraOverlayText().setVisibility(View.GONE);
                    }
                }
                progressButton.setText(text);
            }
            // The local title shows the rewritten local label, e.g. install_local in place of
            // install.
            if (holder.getLocalDownloadTitleText() != null) {
                holder.getLocalDownloadTitleText().setText(localText);
            }
        }

        // 记录当前文字
        if (overlayText != null && overlayText.getVisibility() == View.VISIBLE) {
            progressButton.setTag(R.string.download, overlayText.getText());
        } else {
            progressButton.setTag(R.string.download, progressButton.getText());
        }

        //获取相应下载数据
        if (downloadEntity == null) {
            return;
        }

        // Unzip states take priority over download status and also skip the visibility and
        // progress updates below.
        if (updateUnzipState(downloadEntity, progressButton)) {
            return;
        }

        // Any unfinished task makes the holder's top button visible, even if the dual layout hid
        // it. Only this task state shows the local container, and only once the task is done and
        // this is a local-button binding.
        if (downloadEntity.getStatus() != DownloadStatus.done) {
            holder.getProgressButton().setVisibility(View.VISIBLE);
        }
        if (holder.getLocalDownloadContainer() != null) {
            if (downloadEntity.getStatus() != DownloadStatus.done) {
                holder.getLocalDownloadContainer().setVisibility(View.GONE);
            } else {
                if (showLocalButton) {
                    holder.getLocalDownloadContainer().setVisibility(View.VISIBLE);
                } else {
                    holder.getLocalDownloadContainer().setVisibility(View.GONE);
                }
            }
        }

        // Progress uses percent times ten, e.g. 42.5 gives 425, the same scale as the unzip
        // progress.
        progressButton.setProgress((int) (downloadEntity.getPercent() * 10.0));
        // While the task is unfinished the overlays are hidden, so the progress text on the button
        // stays visible.
        if (overlayText != null && downloadEntity.getStatus() != DownloadStatus.done) {
            overlayText.setVisibility(View.GONE);
            if (holder.getExtraOverlayText() != null) {
                holder.getExtraOverlayText().setVisibility(View.GONE);
            }
        }

        // The top button passes the idle label so a finished task can keep update labels; the
        // other buttons use the general status drawing.
        if (showTopButton) {
            updateButtonForUpdate(holder, progressButton, downloadEntity, localText);
        } else {
            updateButtonForStatus(context, holder, progressButton, gameEntity, downloadEntity);
        }
    }
}
