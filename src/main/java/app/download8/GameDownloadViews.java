/*
 * Binds game data to list-row views: tag strips, the selling-point block, icon, name, counters
 * and, above all, the download button, then routes clicks on that button.
 * bindDownloadButtonWithLabel picks the button's text and ButtonStyle from reservation state, the
 * game's APKs, its download-off status or H5 link, and any existing download task. On click,
 * onDownloadButtonClick switches on that stored style, so the style set at bind time decides what
 * a tap does. Taps can reserve, cancel a reservation, install, launch, open the download manager,
 * or run a HandlerChain whose final callback opens the download dialog or calls startDownload.
 */
package app.download8;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.gamecenter.action.ActionHandler;
import app.gamecenter.action.ActivityLaunchHandler;
import app.gamecenter.action.AgreementHandler;
import app.gamecenter.action.ApkInstallHandler;
import app.gamecenter.action.ConfirmHandler;
import app.gamecenter.action.FallbackHandler;
import app.gamecenter.action.GameDialogHandler;
import app.gamecenter.action.H5ActionHandler;
import app.gamecenter.action.HandlerChain;
import app.gamecenter.action.ScriptCheckHandler;
import app.gamecenter.action.VSpaceHandler;
import app.gamecenter.action.VersionCheckHandler;
import app.download6.BrowserInstallHelper;
import app.data.GameInstallCache;
import app.tracking.DarkModeManager;
import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.SensorsBridge;
import download.dialog.DownloadDialog;
import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import app.emulator.GameLaunchManager;
import app.emulator.SimulatorGameManager;
import gamedetail.dialog.GamePermissionDialogFragment;
import app.analytics.CommonMeta;
import app.analytics.DialogHelper;
import app.analytics.GameUtils;
import app.analytics.InstallHelper;
import app.analytics.LoginChecker;
import app.analytics.PackageLauncher;
import app.analytics.PackageUtils;
import app.analytics.ReservationHelper;
import app.analytics.TagLayoutHelper;
import androidx.annotation.Nullable;
import gamehelper.PlatformManager;
import app.reserve.ReserveManager;
import app.utils.ToastUtils2;
import app.utils.TimeUtils;
import toast.ToastUtils;

import com.gh.common.filter.RegionSetting;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.entity.TestEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.vspace.VHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * UI view rendering and download action routing.
 */
public class GameDownloadViews {

    /**
     * Shows one of two mutually exclusive blocks chosen by type, then re-anchors gameDesSpace to
     * whichever block is visible. The selling-point block is used for "selling_points&type"; for
     * every other value the tag strip root is used. type must be non-null because equals is called
     * on it.
     */
    public static void bindGameTags(final LinearLayout root, final LayoutGameItemSellingPointBinding spContentBinding, GameEntity gameEntity, String type) {
        // The title joins at most the first three tag names with "·". For tags A, B, C, D the
        // title is "A·B·C"; the loop still visits D but appends nothing. Without a selling point,
        // only the description is hidden.
        if (type.equals("selling_points&type")) {
            root.setVisibility(View.GONE);
            spContentBinding.getRoot().setVisibility(View.VISIBLE);
            GameEntity.SellingPoints sellingPoint = gameEntity.getSellingPoints();
            if (sellingPoint != null) {
                spContentBinding.descText.setVisibility(View.VISIBLE);
                spContentBinding.descText.setText(sellingPoint.getText());
            } else {
                spContentBinding.descText.setVisibility(View.GONE);
            }
            ArrayList<TagStyleEntity> tags = gameEntity.getTagStyle();
            StringBuilder titleText = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                if (i < 3) {
                    titleText.append(i == 0 ? "" : "·");
                    titleText.append(tags.get(i).getNameOrEmpty());
                }
            }
            spContentBinding.titleText.setText(titleText);
        } else {
            root.setVisibility(View.VISIBLE);
            spContentBinding.getRoot().setVisibility(View.GONE);
            // "update" builds one local tag from the update time formatted as MM-dd followed by "
            // 更新". "type" shows the server tag styles. Any other type falls through to
            // bindTestTags with type as its prefix, so only "test" produces test tags there.
            if (type.equals("update")) {
                List<TagStyleEntity> tags = new ArrayList<>();
                tags.add(new TagStyleEntity("local_generated", TimeUtils.formatTime(gameEntity.getUpdateTime(), "MM-dd") + " 更新", "", "1383EB", "E8F3FF", "1383EB", false));
                TagLayoutHelper.showTags(root.getContext(), root, tags);
            } else if (type.equals("type")) {
                TagLayoutHelper.showTags(root.getContext(), root, gameEntity.getTagStyle());
            } else {
                // root was made VISIBLE just above, so bindTestTags' early return on GONE does not
                // trigger on this path.
                bindTestTags(root, gameEntity, type);
            }
        }
        // 根据展示内容调整 gameDesSpace 的底部约束
        ViewParent parent = spContentBinding.getRoot().getParent();
        // The layout is only adjusted when the selling-point block sits directly in a
        // ConstraintLayout. In ConstraintSet, 4 is BOTTOM and 3 is TOP. gameDesSpace's bottom is
        // cleared, then attached to the top of the selling-point layout or of the label list.
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout rootLayout = (ConstraintLayout) parent;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.clear(R.id.gameDesSpace, 4);
            if (type.equals("selling_points&type")) {
                constraintSet.connect(R.id.gameDesSpace, 4, R.id.layout_selling_points, 3);
            } else {
                constraintSet.connect(R.id.gameDesSpace, 4, R.id.label_list, 3);
            }
            constraintSet.applyTo(rootLayout);
        }
    }

    // A game's download row (the legacy home's big-image game): its download button is bound with
    // the row's exposure event, click listener and labels, as bindDownloadButton does.
    public static void bindGameTags(LinearLayout root, GameEntity gameEntity, @Nullable ExposureEvent event, @Nullable View.OnClickListener onClickListener, @Nullable String rootLabel, @Nullable String sourceParent) {
        // Only direct children are checked, so a DownloadButton nested inside another child view
        // is not bound.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof DownloadButton) {
                bindDownloadButton((DownloadButton) root.getChildAt(i), gameEntity, event, onClickListener, rootLabel, sourceParent);
            }
        }
    }

    /**
     * Values up to 99 are shown as they are, including zero and negatives. 100 or more collapses
     * to "99+", so 99 gives "99" and 150 gives "99+".
     */
    public static void setCountText(TextView textView, int number) {
        if (number < 100) {
            textView.setText(String.valueOf(number));
        } else {
            textView.setText("99+");
        }
    }


    /**
     * With no test info, or a test of type "type_tag", the game's own tag styles are used.
     * Otherwise two tags are built: the test type name and the formatted test start time. Any
     * exception while building or binding is caught and printed, so a bad entity leaves the strip
     * as it was rather than crashing the row.
     */
    public static void bindBadgeTags(LinearLayout tagList, GameEntity gameEntity) {
        try {
            ArrayList<TagStyleEntity> tags = new ArrayList<>();
            TestEntity testEntity = gameEntity.getTest();
            if (testEntity == null || "type_tag".equals(testEntity.getType())) {
                tags = gameEntity.getTagStyle();
            } else {
                TagStyleEntity push = new TagStyleEntity();
                push.setName(testEntity.getType() != null ? testEntity.getType() : "");
                push.setBackground("FFF3E0");
                push.setColor("FA8500");
                tags.add(push);
                TagStyleEntity entity = new TagStyleEntity();
                entity.setName(TagLayoutHelper.formatTime(testEntity.getStart()));
                entity.setBackground("E0FFF9");
                entity.setColor("00A887");
                tags.add(entity);
            }
            TagLayoutHelper.bindTags(tagList.getContext(), tagList, tags, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only reservable games are touched. For any other game the button keeps whatever text and
     * style it already had. ReserveManager decides between the reserve and reserved states.
     */
    public static void applyReserveState(DownloadButton mBtn, GameEntity gameEntity) {
        if (gameEntity.isReservable()) {
            if (!ReserveManager.isReserved(gameEntity.getId())) {
                mBtn.setText("预约");
                mBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVABLE);
            } else {
                mBtn.setText("已预约");
                mBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVED);
            }
        }
    }

    /**
     * Starts a download for the game's first APK and switches the button into a downloading style.
     * A NoDownload limited rule stops here with its hint toast, before any size or APK check.
     */
    public static void startDownload(Context context, DownloadButton mBtn, GameEntity gameEntity, ExposureEvent event, boolean installNow, boolean isReserved, String rootLabel, String sourceParent) {
        if (BrowserInstallHelper.canInstallInBrowser(gameEntity)) {
            ToastUtils.showToast(context.getString(R.string.unsupported_browser_install_hint));
        }
        LimitedRule limitedRule = gameEntity.getLimitedRule();
        if (limitedRule instanceof LimitedRule.NoDownload) {
            ToastUtils2.showToast(context, ((LimitedRule.NoDownload) limitedRule).getHint());
            return;
        }
        String text = mBtn.getText();
        // isCanDownload receives the first APK's size, or "" when there is no APK, and returns a
        // hint string. An empty hint means the download may proceed.
        ApkEntity apk = CollectionsKt.firstOrNull(gameEntity.getApk());
        String drawBackHint = com.gh.common.util.FileUtils.isCanDownload(mBtn.getContext(), apk == null ? "" : apk.getSizeValue());
        // With no APK the method also stops, toasting whatever hint came back.
        if (apk == null || !TextUtils.isEmpty(drawBackHint)) {
            ToastUtils2.showToast(mBtn.getContext(), drawBackHint);
            return;
        }
        // The source string is sourceParent directly followed by the game name, with no separator,
        // unlike the ":"-joined form used for the download dialog.
        DownloadManager.startDownload(mBtn.getContext(), apk, gameEntity, installNow, gameEntity.isDualDownload(), rootLabel, sourceParent + gameEntity.getName(), isReserved, event);
        // The style choice uses the button text captured before DownloadManager was called. A text
        // containing "插件化" gives DOWNLOADING_PLUGIN; anything else gives DOWNLOADING_NORMAL.
        mBtn.setProgress(0);
        if (text.contains("插件化")) {
            mBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN);
        } else {
            mBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
        }
    }

    /**
     * Same as bindDownloadButtonWithLabel, with "其他" as the exposure source prefix used for
     * reservations.
     */
    public static void bindDownloadButton(
            final DownloadButton mBtn,
            final GameEntity gameEntity,
            final ExposureEvent event,
            @Nullable final View.OnClickListener onClickListener,
            @Nullable final String rootLabel,
            @Nullable final String sourceParent
    ) {
        bindDownloadButtonWithLabel(mBtn, gameEntity, event, onClickListener, rootLabel, sourceParent, "其他");
    }

    /**
     * Final callback of the multi-APK chain; it opens the download dialog, with the source written
     * as sourceParent:name. Its two chain arguments are ignored, and null is returned where the
     * Kotlin function type expects Unit.
     */
    public static Unit openDetailCallback(View buttonView, GameEntity gameEntity, ExposureEvent event, String rootLabel, String sourceParent, Boolean autoStartDownload, Object showDialog) {
        DownloadDialog.showDownloadDialog(buttonView.getContext(), gameEntity, event, rootLabel, sourceParent + ":" + gameEntity.getName(), null);
        return null;
    }

    /**
     * Final callback of the single-APK chain; it forwards the chain's two values into
     * startDownload. The second value is cast to Boolean, so a non-Boolean would throw
     * ClassCastException.
     */
    public static Unit downloadCallback(View v, DownloadButton mBtn, GameEntity gameEntity, ExposureEvent event, String rootLabel, String sourceParent, Boolean isReserved, Object isInstallNow) {
        startDownload(v.getContext(), mBtn, gameEntity, event, isReserved, (Boolean) isInstallNow, rootLabel, sourceParent);
        return null;
    }

    /**
     * The caller's listener always runs first, then behaviour is chosen from the style stored on
     * the button at bind time. Several branches cast the view's context to AppCompatActivity, so
     * the button must live in such an activity.
     */
    public static void onDownloadButtonClick(View.OnClickListener onClickListener, DownloadButton mBtn, GameEntity gameEntity, String rootLabel, ExposureEvent event, String sourceParent, String exposureSourcePrefix, View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        switch (mBtn.getButtonStyle()) {
            // getH5Link is used without a null check. The binder sets H5_GAME only when a link
            // exists. "play" links are written to history before the permission dialog appears,
            // while the page itself opens only from the dialog's callback.
            case H5_GAME:
                final LinkEntity link = gameEntity.getH5Link();
                final boolean isPlay = "play".equals(link.getType());
                new StringBuilder().append("列表页_").append(gameEntity.getName());
                if (isPlay) {
                    HistoryHelper.insertGameEntity(gameEntity);
                }
                GamePermissionDialogFragment.show((AppCompatActivity) v.getContext(), gameEntity, gameEntity.getInfo2(), () -> openWebGame(mBtn, link, gameEntity, isPlay));
                return;
            // Cancelling goes through a confirmation dialog; after cancellation the button is
            // re-evaluated through applyReserveState.
            case RESERVED:
                ReservationHelper.showCancelDialog(mBtn.getContext(), gameEntity, () -> unreserveGame(gameEntity, mBtn));
                return;
            // Reserving passes through the permission dialog, then a login requirement, then
            // ReservationHelper. On success the reservation is logged and the button refreshed
            // (confirmAndReserve → reserveWithLogin → refreshReserveState).
            case RESERVABLE:
                GamePermissionDialogFragment.show((AppCompatActivity) v.getContext(), gameEntity, gameEntity.getInfo2(), () -> confirmAndReserve(mBtn, v, gameEntity, exposureSourcePrefix, event));
                return;
            case INSTALL_PLUGIN:
            case INSTALL_NORMAL:
                // Installing from the list only happens for games with exactly one APK. Both
                // trackers record an "主动安装" action, and nothing else happens when no download task
                // exists for the game.
                if (gameEntity.getApk().size() == 1) {
                    EventTracker.INSTANCE.reportGameInstall(gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", "主动安装");
                    SensorsBridge.trackGameAction(gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", "主动安装", gameEntity.isDspAdGame(), gameEntity.getDspAdId(), gameEntity.getLimitedRule() instanceof LimitedRule.BackupOnly);
                    DownloadEntity downloadEntity2 = DownloadManager.getManager().getTaskByEntity(gameEntity);
                    if (downloadEntity2 != null) {
                        // Downloads flagged as dual-download local are installed through
                        // InstallHelper; any other task goes to VHelper.
                        if (app.tracking.ExtensionsKt.isDualDownloadLocal(downloadEntity2)) {
                            InstallHelper.installEntity(v.getContext(), downloadEntity2);
                            return;
                        } else {
                            VHelper.INSTANCE.install(v.getContext(), downloadEntity2, false);
                            return;
                        }
                    }
                    return;
                }
                return;
            // Games with several APKs open the download dialog instead of launching, since no
            // single package is implied.
            case LAUNCH_OR_OPEN:
                if (gameEntity.getApk().size() != 1) {
                    DownloadDialog.showDownloadDialog(v.getContext(), gameEntity, event, rootLabel, sourceParent + ":" + gameEntity.getName(), null);
                    return;
                }
                // Simulator games look up their download by the first APK's URL. If the recorded
                // file is gone from disk, the game is downloaded again. If no download is found,
                // the tap does nothing.
                if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
                    DownloadEntity launchableDownload = SimulatorGameManager.findLaunchableDownload(!gameEntity.getApk().isEmpty() ? gameEntity.getApk().get(0).getUrlValue() : "");
                    if (launchableDownload != null) {
                        if (!new File(launchableDownload.getPath()).exists()) {
                            startDownload(v.getContext(), mBtn, gameEntity, event, false, false, rootLabel, sourceParent);
                            return;
                        } else {
                            SimulatorGameManager.launchGameEntity(launchableDownload, gameEntity);
                            return;
                        }
                    }
                    return;
                }
                PackageLauncher.launchGame(v.getContext(), gameEntity, null);
                return;
            // Either downloading style opens the download manager pointed at the first APK's URL,
            // or "" when the APK list is empty.
            case DOWNLOADING_PLUGIN:
            case DOWNLOADING_NORMAL:
                Intent downloadManagerIntent = DownloadManagerActivity.newUrlIntent(v.getContext(), !gameEntity.getApk().isEmpty() ? gameEntity.getApk().get(0).getUrlValue() : "", rootLabel);
                v.getContext().startActivity(downloadManagerIntent);
                return;
            case UPDATING:
                ToastUtils2.showToast(mBtn.getContext(), "正在加急更新版本，敬请后续留意");
                return;
            // NONE_WITH_HINT has no case here, so it falls to default and a tap only runs the
            // caller's listener.
            case NONE:
                ToastUtils2.showToast(v.getContext(), "该游戏已关闭下载");
                return;
            case PLUGIN:
            case NORMAL:
                // A region H5-download setting for this game takes priority over every download
                // path and shows the overseas address dialog instead.
                final RegionSetting.GameH5Download h5Download = RegionSettingHelper.getGameH5Download(gameEntity.getId());
                if (h5Download != null) {
                    DialogHelper.showOverseaAddressDialog(v.getContext(), gameEntity, h5Download);
                    return;
                }
                // Not exactly one APK, including none: a short chain is built, whose final
                // callback opens the download dialog via openDetailCallback. If build returns
                // null, nothing is handled.
                if (gameEntity.getApk().size() != 1) {
                    HandlerChain chainWithFallback = new HandlerChain();
                    chainWithFallback.add(new FallbackHandler());
                    chainWithFallback.add(new ActivityLaunchHandler());
                    chainWithFallback.add(new H5ActionHandler());
                    chainWithFallback.withGameCallback(gameEntity.getId(), (arg1, arg2) -> openDetailCallback(v, gameEntity, event, rootLabel, sourceParent, arg1, arg2));
                    ActionHandler openDetailHandler = chainWithFallback.build();
                    if (openDetailHandler != null) {
                        openDetailHandler.handle(v.getContext(), gameEntity, GameUtils.isSingleApkPlayable(gameEntity));
                    }
                } else {
                    // For a single APK whose game has a simulator, the emulator's package is
                    // checked. A simulator game with a found download but no installed emulator
                    // goes to GameLaunchManager with LAUNCH and skips the chain.
                    DownloadEntity splitEntity = SimulatorGameManager.findLaunchableDownload(gameEntity.getApk().get(0).getUrlValue());
                    if (gameEntity.getSimulator() != null) {
                        boolean isInstalled = PackageUtils.isPackageInstalled(v.getContext(), gameEntity.getSimulator().getApk().getPackageName());
                        if (splitEntity != null && SimulatorGameManager.isSimulatorGame(gameEntity) && !isInstalled) {
                            GameLaunchManager.getInstance().launch(v.getContext(), gameEntity.getSimulator(), GameLaunchManager.LaunchType.LAUNCH, gameEntity.getId(), gameEntity.getName(), gameEntity.getCategory(), null);
                            return;
                        }
                    }
                    // The handlers are added in this order. The chain's final callback is
                    // downloadCallback, which is how a plain tap ends up in startDownload. Whether
                    // the chain reaches that callback is decided by HandlerChain and its handlers.
                    HandlerChain chainWithFallback2 = new HandlerChain();
                    chainWithFallback2.add(new FallbackHandler());
                    chainWithFallback2.add(new ActivityLaunchHandler());
                    chainWithFallback2.add(new GameDialogHandler());
                    chainWithFallback2.add(new VSpaceHandler());
                    chainWithFallback2.add(new AgreementHandler());
                    chainWithFallback2.add(new ConfirmHandler());
                    chainWithFallback2.add(new H5ActionHandler());
                    chainWithFallback2.add(new VersionCheckHandler());
                    chainWithFallback2.add(new ScriptCheckHandler());
                    chainWithFallback2.add(new ApkInstallHandler());
                    chainWithFallback2.withGameCallback(gameEntity.getId(), (arg1, arg2) -> downloadCallback(v, mBtn, gameEntity, event, rootLabel, sourceParent, arg1, arg2));
                    ActionHandler startHandler = chainWithFallback2.build();
                    if (startHandler != null) {
                        startHandler.handle(v.getContext(), gameEntity, GameUtils.isSingleApkPlayable(gameEntity));
                    }
                    return;
                }
            default:
        }
    }

    /**
     * Looks the permission dialog up by its class-name tag and dismisses it with state loss
     * allowed, so it also works after the activity has saved state. The button's context must be
     * an AppCompatActivity.
     */
    public static void dismissReserveDialog(DownloadButton mBtn) {
        GamePermissionDialogFragment dialog = (GamePermissionDialogFragment) ((AppCompatActivity) mBtn.getContext()).getSupportFragmentManager().findFragmentByTag(GamePermissionDialogFragment.class.getName());
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Binding order matters. The base text and style come first, then an existing download task
     * for a single-APK game overrides them, so a paused download shows the downloading text even
     * though GameUtils produced another label.
     */
    public static void bindDownloadButtonWithLabel(
            final DownloadButton mBtn,
            final GameEntity gameEntity,
            final ExposureEvent event,
            @Nullable final View.OnClickListener onClickListener,
            @Nullable final String rootLabel,
            @Nullable final String sourceParent,
            final String exposureSourcePrefix
    ) {
        // Runs on every bind, so a permission dialog still showing under that tag is closed before
        // the button is bound to a possibly different game.
        dismissReserveDialog(mBtn);
        // A null game, or one whose name is "光环助手", hides the button and leaves any earlier click
        // listener in place.
        if (gameEntity == null || "光环助手".equals(gameEntity.getName())) {
            mBtn.setVisibility(View.GONE);
            return;
        }
        mBtn.setVisibility(View.VISIBLE);
        // The listener captures this bind's game and labels, so each rebind replaces what a tap
        // acts on.
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadButtonClick(onClickListener, mBtn, gameEntity, rootLabel, event, sourceParent, exposureSourcePrefix, v);
            }
        });
        // 需要预约的游戏显示预约状态
        if (gameEntity.isReservable()) {
            if (!ReserveManager.isReserved(gameEntity.getId())) {
                mBtn.setText("预约");
                mBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVABLE);
            } else {
                mBtn.setText("已预约");
                mBtn.setButtonStyle(DownloadButton.ButtonStyle.RESERVED);
            }
        } else {
            String buttonText;
            // An APK list is used only when the game has no download-off status. "启动" or "打开" maps
            // to LAUNCH_OR_OPEN, "插件化" to PLUGIN, and any other label to NORMAL.
            if (!gameEntity.getApk().isEmpty() && gameEntity.getDownloadOffStatus() == null) {
                buttonText = GameUtils.getButtonText(mBtn.getContext(), gameEntity, true, false, PluginLocation.only_game);
                switch (buttonText) {
                    case "启动":
                    case "打开":
                        mBtn.setButtonStyle(DownloadButton.ButtonStyle.LAUNCH_OR_OPEN);
                        break;
                    case "插件化":
                        mBtn.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN);
                        break;
                    default:
                        mBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
                        break;
                }
                mBtn.setText(buttonText);
            } else {
                // Without usable APKs, an H5 link wins over the status. After that, "dialog" and
                // "third_party" give NONE_WITH_HINT, "updating" gives UPDATING, and anything else,
                // including a null status, gives NONE.
                final LinkEntity link = gameEntity.getH5Link();
                final String status = gameEntity.getDownloadOffStatus();
                if (link != null) {
                    if ("play".equals(link.getType())) {
                        mBtn.setText("开始玩");
                    } else {
                        mBtn.setText("查看");
                    }
                    mBtn.setButtonStyle(DownloadButton.ButtonStyle.H5_GAME);
                } else if ("dialog".equals(status) || "third_party".equals(status)) {
                    mBtn.setText("查看");
                    mBtn.setButtonStyle(DownloadButton.ButtonStyle.NONE_WITH_HINT);
                } else if ("updating".equals(status)) {
                    mBtn.setText("更新中");
                    mBtn.setButtonStyle(DownloadButton.ButtonStyle.UPDATING);
                } else {
                    mBtn.setText("暂无");
                    mBtn.setButtonStyle(DownloadButton.ButtonStyle.NONE);
                }
            }

            // Task state is only applied for exactly one APK, matching the single-APK checks in
            // the click handler.
            if (gameEntity.getApk().size() == 1) {
                DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByEntity(gameEntity);
                if (downloadEntity != null) {
                    // Progress is the task percent times ten, truncated by the int cast; a percent
                    // of 45.37 becomes 453.
                    mBtn.setProgress((int) (downloadEntity.getPercent() * 10.0));
                    // All in-progress and failed-but-resumable statuses show the downloading
                    // label. Plugin styles are chosen only when the task is pluggable and its
                    // package is already in GameInstallCache. Statuses not listed keep the text
                    // and style set above.
                    switch (downloadEntity.getStatus()) {
                        case downloading:
                        case pause:
                        case timeout:
                        case neterror:
                        case diskisfull:
                        case diskioerror:
                        case waiting:
                            mBtn.setText(R.string.downloading);
                            if (downloadEntity.isPluggable() && GameInstallCache.isInstalled(downloadEntity.getPackageName())) {
                                mBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_PLUGIN);
                            } else {
                                mBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
                            }
                            break;
                        case done:
                            mBtn.setText(R.string.install);
                            if (downloadEntity.isPluggable() && GameInstallCache.isInstalled(downloadEntity.getPackageName())) {
                                mBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_PLUGIN);
                            } else {
                                mBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Callback used after cancelling a reservation; it re-applies the reserve state without
     * logging.
     */
    public static void refreshReserveButton(DownloadButton mBtn, GameEntity gameEntity) {
        applyReserveState(mBtn, gameEntity);
    }

    public static void unreserveGame(GameEntity gameEntity, DownloadButton mBtn) {
        ReservationHelper.cancelReservation(gameEntity, () -> refreshReserveButton(mBtn, gameEntity));
    }

    /**
     * Success path of reserving: the reservation is logged with the exposure event before the
     * button flips to the reserved state.
     */
    public static void refreshReserveState(GameEntity gameEntity, ExposureEvent event, DownloadButton mBtn) {
        CommonMeta.logReserve(gameEntity, event);
        applyReserveState(mBtn, gameEntity);
    }

    /**
     * The intent built by WebActivity is wrapped in a new Intent and started from the button's
     * context.
     */
    public static void openWebGame(DownloadButton mBtn, LinkEntity link, GameEntity gameEntity, boolean isPlay) {
        Intent openSellPointIntent = new Intent(WebActivity.buildConfirmIntent(mBtn.getContext(), link.getLink(), gameEntity.getName(), isPlay, link.getCloseButton()));
        mBtn.getContext().startActivity(openSellPointIntent);
    }

    public static void reserveWithLogin(View v, GameEntity gameEntity, String exposureSourcePrefix, ExposureEvent event, DownloadButton mBtn) {
        ReservationHelper.reserveGame(v.getContext(), gameEntity, exposureSourcePrefix, () -> refreshReserveState(gameEntity, event, mBtn));
    }

    /**
     * The login check is given an empty string, and the reservation runs only from its callback.
     */
    public static void confirmAndReserve(final DownloadButton mBtn, final View v, final GameEntity gameEntity, final String exposureSourcePrefix, final ExposureEvent event) {
        LoginChecker.requireLoginWithoutCallback(mBtn.getContext(), "", () -> reserveWithLogin(v, gameEntity, exposureSourcePrefix, event, mBtn));
    }

    /**
     * A null game or a cover that is not a GameIconView leaves the view unchanged.
     */
    public static void bindGameIcon(View cover, GameEntity gameEntity) {
        if (gameEntity == null) {
            return;
        }
        if (cover instanceof GameIconView) {
            ((GameIconView) cover).setGame(gameEntity);
        }
    }

    /**
     * The last shown name is cached in a view tag so an unchanged name skips setText. In
     * simplified mode with at least one APK, the name gets the first APK's platform name appended;
     * for game "Foo" and platform name "P" that is "Foo - P".
     */
    public static void bindGameName(TextView tvGameName, GameEntity gameEntity, boolean isSimplified) {
        String name;
        if (isSimplified && gameEntity.getApk().size() > 0) {
            name = String.format("%s - %s", gameEntity.getName(), PlatformManager.getInstance(tvGameName.getContext()).getPlatformName(gameEntity.getApk().get(0).getPlatformOrDefault()));
            if (name.equals((String) tvGameName.getTag(R.string.tag_game_name_id))) {
                return;
            }
        } else {
            name = gameEntity.getName();
            // A null name returns early, so the view keeps its previous text and tag.
            if (name == null || name.equals((String) tvGameName.getTag(R.string.tag_game_name_id))) {
                return;
            }
        }
        tvGameName.setText(name);
        tvGameName.setTag(R.string.tag_game_name_id, name);
    }

    /**
     * Builds test-phase tags only when the game has test info and exposureSourcePrefix is exactly
     * "test"; otherwise the game's tag styles are shown. A hidden root is skipped entirely.
     */
    public static void bindTestTags(LinearLayout root, GameEntity gameEntity, String exposureSourcePrefix) {
        try {
            if (root.getVisibility() == View.GONE) {
                return;
            }
            ArrayList<TagStyleEntity> tags = new ArrayList<>();
            TestEntity testEntity = gameEntity.getTest();
            if (testEntity == null || !exposureSourcePrefix.equals("test")) {
                tags = gameEntity.getTagStyle();
            } else {
                TagStyleEntity push = new TagStyleEntity();
                boolean isDarkMode = DarkModeManager.INSTANCE.isSystemDarkMode(root.getContext());
                push.setName(testEntity.getType() != null ? testEntity.getType() : "");
                push.setBackground("1AFFA142");
                push.setColor(isDarkMode ? "EB9238" : "FFA142");
                tags.add(push);
                TagStyleEntity entity = new TagStyleEntity();
                // While the start is pending, the test's own start text is shown instead of the
                // formatted start time. Both tag colors switch to darker variants in system dark
                // mode.
                if (testEntity.isStartPending()) {
                    entity.setName(testEntity.getStartText());
                } else {
                    entity.setName(TagLayoutHelper.formatTime(testEntity.getStart()));
                }
                entity.setBackground("1A06CEA8");
                entity.setColor(isDarkMode ? "07A385" : "06CEA8");
                tags.add(entity);
            }
            TagLayoutHelper.showTags(root.getContext(), root, tags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders up to maxShowLength tag names joined by "/", each in its own color. A null list
     * clears the text, and a max of zero or less gives an empty string.
     */
    public static void setTagSummary(TextView view, List<TagStyleEntity> tagList, int maxShowLength) {
        if (tagList == null) {
            view.setText("");
            return;
        }
        int takeLength = tagList.size() > maxShowLength ? maxShowLength : tagList.size();
        StringBuilder tagListLabel = new StringBuilder();
        int start = 0;
        for (int i = 0; i < takeLength; i++) {
            tagListLabel.append(tagList.get(i).getNameOrEmpty());
            if (i != takeLength - 1) {
                tagListLabel.append("/");
            }
        }
        SpannableString spannable = new SpannableString(tagListLabel);
        for (int i = 0; i < takeLength; i++) {
            TagStyleEntity tagStyleEntity = tagList.get(i);
            // Each span covers a name plus its trailing slash, so the slashes take the preceding
            // tag's color. For "RPG/Idle" the spans are 0–4 and 4–8. Colors are the tag color with
            // "#" prefixed, passed to parseColorSafe along with 0xFFFFFFFF.
            int end = start + tagStyleEntity.getNameOrEmpty().length() + (i != takeLength - 1 ? 1 : 0);
            spannable.setSpan(new ForegroundColorSpan(ExtensionsKt.parseColorSafe("#" + tagStyleEntity.getColorOrEmpty(), 0xFFFFFFFF)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        view.setText(spannable);
    }
}
