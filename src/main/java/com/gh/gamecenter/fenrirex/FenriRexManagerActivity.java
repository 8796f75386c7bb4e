/*
 * Hosts the cloud-archive management screen for one game passed in the launch intent, with three
 * tabs backed by MyArchiveFragment, MyDownloadArchiveFragment and MyShareArchiveFragment, a
 * download button for the game, and an upload entry. Uploading is a chain of callbacks: the upload
 * tap checks space and plug-in state, UploadCheckCallback checks for local data, the view model
 * supplies the config string, showUploadDialog collects a name, uploadArchive packs the files into
 * a zip, ArchiveUploadCallback uploads it and UploadResultListener saves the record. The view
 * model is built lazily from gameEntity and archiveConfigUrl, so onCreate sets both before its
 * first getViewModel call. Download progress arrives through downloadObserver, which is registered
 * in onResume and removed in onPause.
 */
package com.gh.gamecenter.fenrirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.DownloadItemUtils;
import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import app.analytics.LoginChecker;

import app.archive.ArchiveManager;

import archive2.ArchiveCallback;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.ActivityFenriRexManagerBinding;
import com.gh.gamecenter.databinding.DialogUploadArchiveBinding;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.vspace.VHelper;

import app.data.GameInstallCache;

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadStatus;

import app.event.EventObserver;

import app.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.plugin.host.PluginBridge;

import toast.ToastUtils;

import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.utils.ActivityStack;
import app.utils.Md5Utils;
import app.utils.SharedPrefsHelper;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FenriRexManagerActivity extends BaseActivity_TabLayout implements ArchiveCallback {
    /**
     * Tab positions in the order initFragments adds them; refreshUploadContainer and
     * onPageSelected compare pageIndex against the literal values 0 and 1.
     */
    public static final int TAB_ARCHIVE = 0;
    public static final int TAB_DOWNLOAD = 1;
    public static final int TAB_SHARE = 2;
    /**
     * Help article ids; onMenuItemClick opens the primary one in test mode and the secondary one
     * otherwise.
     */
    public static final String HELP_ID_PRIMARY = "173387";
    public static final String HELP_ID_SECONDARY = "202342";
    public static final Companion Companion = new Companion();
    public ActivityFenriRexManagerBinding mBinding;
    /**
     * The game being managed: it is first read from the intent in onCreate and then replaced each
     * time the view model's game live data emits. Every reader tolerates null and falls back to
     * empty strings for id, name and package.
     */
    public GameEntity gameEntity;
    /**
     * Tab fragment references, set in initFragments and null before then; the refresh methods and
     * refreshUploadContainer check for null before using them.
     */
    public MyArchiveFragment archiveFragment;
    public MyDownloadArchiveFragment downloadFragment;
    public MyShareArchiveFragment shareFragment;
    /**
     * Config url from the intent, empty when absent; it is read when the view model is first built
     * and again by UploadResultListener when it creates the archive entity.
     */
    public String archiveConfigUrl = "";
    /**
     * Resolved on the first getViewModel call, so the factory sees whatever gameEntity and
     * archiveConfigUrl hold at that moment; later changes to those fields do not rebuild the view
     * model.
     */
    public final Lazy viewModel$delegate;
    public final Lazy loginManager$delegate;
    /**
     * Reacts only to tasks whose game id equals the view model's game id, and redraws the button
     * only when the game has exactly one apk.
     */
    public final DataWatcher downloadObserver;

    public FenriRexManagerActivity() {
        // Builds the view model from the game id, game name and archive config url
        final class ViewModelInitializer extends Lambda<FenriRexViewModel>
                implements Function0<FenriRexViewModel> {
            @Override
            public final FenriRexViewModel invoke() {
                FenriRexManagerActivity activity = FenriRexManagerActivity.this;
                GameEntity entity = FenriRexManagerActivity.this.gameEntity;
                String gameName = "";
                String gameId;
                if (entity == null || (gameId = entity.getId()) == null) {
                    gameId = "";
                }
                GameEntity entity1 = FenriRexManagerActivity.this.gameEntity;
                if (entity1 != null) {
                    String name = entity1.getName();
                    if (name != null) {
                        gameName = name;
                    }
                }
                String configUrl = FenriRexManagerActivity.this.archiveConfigUrl;
                // ViewModelProviders scopes the instance to this activity, so the factory
                // arguments are used only when no instance exists yet.
                return ViewModelProviders.of(activity, new FenriRexViewModel.Factory(gameId, gameName, configUrl))
                        .get(FenriRexViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        loginManager$delegate = LazyKt.lazy(ManagerSupplier.INSTANCE);
        downloadObserver = new DataWatcher() {
            @Override
            public void onDataChanged(DownloadEntity downloadEntity) {
                if (Intrinsics.areEqual(downloadEntity.getGameId(),
                        FenriRexManagerActivity.this.getViewModel().getGameId())) {
                    GameEntity entity = FenriRexManagerActivity.this.gameEntity;
                    boolean singleApk = true;
                    ArrayList<ApkEntity> list;
                    // A null game, a null apk list, or a list with zero or several apks skips the
                    // live update; for example a game with two apks leaves the button as
                    // refreshDownloadButtons last drew it.
                    if (entity == null || (list = entity.getApk()) == null || list.size() != 1) {
                        singleApk = false;
                    }
                    if (singleApk) {
                        FenriRexManagerActivity activity = FenriRexManagerActivity.this;
                        ActivityFenriRexManagerBinding binding = activity.mBinding;
                        DownloadButton downloadBtn = binding.downloadBtn;
                        activity.updateDownloadButton(downloadEntity, downloadBtn,
                                FenriRexManagerActivity.this.gameEntity);
                    }
                }
            }

            @Override
            public void onDataInit(DownloadEntity downloadEntity) {
                // The initial state of a task is drawn exactly like a change.
                onDataChanged(downloadEntity);
            }
        };
    }

    /**
     * Upload tap handler with three outcomes: the V-space dialog, a toast when the game is not
     * installed in the plug-in, or a config-string fetch whose result goes to UploadCheckCallback.
     */
    public static final void onUploadClick(FenriRexManagerActivity activity, View view) {
        VHelper helper = VHelper.INSTANCE;
        // A V game is one that either space (the plug-in or the standalone space app) holds.
        boolean isVGame = VHelper.isManagedPackage(activity.gameEntity != null ? activity.gameEntity.getPackageName() : null);
        String nullName = null;
        if (isVGame) {
            GameEntity game = activity.gameEntity;
            // A plug-in space game while the plug-in host is not ready gets the V-space dialog.
            if (VHelper.isPluginGamePackage(game != null ? game.getPackageName() : null)
                    && !activity.getLoginManager().isInitialized()) {
                helper.showVSpaceDialog(activity, activity.gameEntity);
                return;
            }
        }
        GameEntity game = activity.gameEntity;
        // This check runs for every game, including ones that are not V games, so any game absent
        // from the plug-in stops here with the toast.
        if (!VHelper.isInstalledInPlugin(game != null ? game.getPackageName() : nullName)) {
            activity.showToast("\u6682\u672a\u68c0\u6d4b\u5230\u672c\u5730\u7684\u5b58\u6863\u6570\u636e\uff0c\u8bf7\u73a9\u4f1a\u513f\u6e38\u620f\u518d\u8bd5~");
        } else {
            // The chain continues asynchronously in UploadCheckCallback once the view model has
            // the config string.
            activity.getViewModel().getArchiveConfigString(new UploadCheckCallback(activity));
        }
    }

    /**
     * Mirrors a call that leaves out the archive id: when mask has the 4 bit set the id becomes
     * empty, which makes UploadResultListener create a new archive instead of updating one.
     */
    public static void uploadArchive$default(FenriRexManagerActivity activity, String archiveName, String config,
            String archiveId, int mask, Object marker) {
        activity.uploadArchive(archiveName, config, (mask & 4) != 0 ? "" : archiveId);
    }

    /**
     * Confirm handler for the naming dialog: it logs the click first, then validates the trimmed
     * name. A valid name starts uploadArchive with the existing archive's id (empty for a new
     * archive) and closes the dialog; an invalid one shows a toast and leaves the dialog open for
     * correction.
     */
    public static final void onConfirmClick(FenriRexManagerActivity activity, DialogUploadArchiveBinding binding,
            String config, ArchiveEntity archive, Dialog dialog, View view) {
        // Six slots hold three key-value pairs, game_id, game_name and button_name, with empty
        // strings for missing game fields.
        Object[] os = new Object[6];
        os[0] = "game_id";
        GameEntity game = activity.gameEntity;
        String archiveId = "";
        String gameId;
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        os[1] = gameId;
        os[2] = "game_name";
        GameEntity game1 = activity.gameEntity;
        String gameName;
        if (game1 == null || (gameName = game1.getName()) == null) {
            gameName = "";
        }
        os[3] = gameName;
        os[4] = "button_name";
        os[5] = "\u786e\u5b9a";
        SensorsBridge.trackEventArgs("CloudSaveUploadDialogClick", os);
        Editable text = binding.contentEt.getText();
        // For example "  ab  " trims to length 2 and is rejected, "abc" gives 3 and is accepted,
        // and 31 characters are rejected.
        int length = StringsKt.trim(text).length();
        // The archive name must be 3 to 30 characters after trimming
        if (3 <= length && length < 31) {
            // The name is trimmed again from the live text, so leading and trailing spaces never
            // reach the upload.
            String archiveName = StringsKt.trim(binding.contentEt.getText().toString()).toString();
            if (archive != null) {
                String id = archive.getId();
                if (id != null) {
                    archiveId = id;
                }
            }
            activity.uploadArchive(archiveName, config, archiveId);
            dialog.dismiss();
        } else {
            activity.showToast("\u5b58\u6863\u540d\u79f0\u9650\u52363~30\u4e2a\u5b57\u7b26");
        }
    }

    /**
     * Cancel handler: logs the click with game id and name, then closes the dialog without
     * starting any upload.
     */
    public static final void onCancelClick(FenriRexManagerActivity activity, Dialog dialog, View view) {
        Object[] os = new Object[6];
        os[0] = "game_id";
        GameEntity game = activity.gameEntity;
        String gameName = "";
        String gameId;
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        os[1] = gameId;
        os[2] = "game_name";
        GameEntity game1 = activity.gameEntity;
        if (game1 != null) {
            String name = game1.getName();
            if (name != null) {
                gameName = name;
            }
        }
        os[3] = gameName;
        os[4] = "button_name";
        os[5] = "\u53d6\u6d88";
        SensorsBridge.trackEventArgs("CloudSaveUploadDialogClick", os);
        dialog.dismiss();
    }

    public static final void onClearClick(DialogUploadArchiveBinding binding, View view) {
        binding.contentEt.getText().clear();
    }

    /**
     * The pause, waiting, resume, update and launch handlers below are attached by
     * updateDownloadButton according to the task status.
     */
    public static final void onPauseClick(DownloadEntity entity, View view) {
        DownloadManager.getManager().pauseTask(entity.getUrl());
    }

    public static final void onWaitingClick(FenriRexManagerActivity activity, View view) {
        ToastUtils.showToast(activity,
                "\u6700\u591a\u53ea\u80fd\u540c\u65f6\u4e0b\u8f7d\u4e09\u4e2a\u4efb\u52a1\uff0c\u8bf7\u7a0d\u7b49");
    }

    public static final void onResumeClick(DownloadEntity entity, View view) {
        DownloadManager.getManager().resumeTask(entity, false);
    }

    /**
     * Looks for the update entry whose id matches the task's game id in the install cache's update
     * list; if none matches, the tap does nothing.
     */
    public static final void onUpdateClick(DownloadEntity entity, View view) {
        GameUpdateEntity update = null;
        for (GameUpdateEntity item : GameInstallCache.INSTANCE.getUpdateList()) {
            if (Intrinsics.areEqual(item.getId(), entity.getGameId())) {
                update = item;
                break;
            }
        }
        if (update != null) {
            VHelper.INSTANCE.startDownload(entity, update);
        }
    }

    /**
     * Launches from whichever activity ActivityStack reports as current, which need not be this
     * one; with no current activity the tap is ignored.
     */
    public static final void onLaunchClick(DownloadEntity entity, View view) {
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity != null) {
            VHelper.INSTANCE.startGameFromDownloadEntity(activity, entity, null);
        }
    }

    /**
     * Packs the game's archive files for the given config into a zip under ArchiveManager's files
     * directory, then passes the result to ArchiveUploadCallback, which uploads it.
     */
    public final void uploadArchive(String archiveName, String config, String archiveId) {
        ArchiveManager archiveManager = ArchiveManager.INSTANCE;
        // The file name is the MD5 of the current time in milliseconds plus ".zip", so each upload
        // gets a name derived from the clock.
        String pathName = archiveManager.getFilesDirPath()
                + Md5Utils.stringMd5(String.valueOf(System.currentTimeMillis())) + ".zip";
        GameEntity game = this.gameEntity;
        String packageName;
        // Without a game or package name, an empty package name is passed to startArchive.
        if (game == null || (packageName = game.getPackageName()) == null) {
            packageName = "";
        }
        archiveManager.startArchive(this, packageName, config, new File(pathName),
                new ArchiveUploadCallback(pathName, this, archiveName, archiveId));
    }

    /**
     * Builds the naming dialog for an upload. archive is the archive to be replaced, or null for a
     * new one, and config passes through unchanged to uploadArchive on confirm.
     */
    public final void showUploadDialog(String config, ArchiveEntity archive) {
        Dialog dialog = new Dialog(this);
        DialogUploadArchiveBinding binding = DialogUploadArchiveBinding.inflate(getLayoutInflater());
        // The lambdas capture this binding and dialog, so each dialog's buttons act only on their
        // own dialog.
        binding.clearIv.setOnClickListener(view -> onClearClick(binding, view));
        TextView contentEt = binding.contentEt;
        contentEt.addTextChangedListener(new ClearButtonTextWatcher(binding));
        FenriRexManagerActivity activity = this;
        binding.confirmTv.setOnClickListener(view -> onConfirmClick(activity, binding, config, archive, dialog, view));
        binding.cancelTv.setOnClickListener(view -> onCancelClick(activity, dialog, view));
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    public final void setUploadVisible(boolean visible) {
        ActivityFenriRexManagerBinding binding = this.mBinding;
        FrameLayout uploadContainer = binding.uploadContainer;
        // The upload area is only shown to logged-in users on tabs that allow uploading
        ExtensionsKt.goneIf(uploadContainer, !visible || !LoginChecker.isLoggedIn());
        View divider = this.mBinding.divider;
        ExtensionsKt.goneIf(divider, !visible || !LoginChecker.isLoggedIn());
    }

    /**
     * Draws the download button from a task's state. Teenager mode shows a fixed label and returns
     * early; a null task shows the play label with the normal style; otherwise each status sets
     * the text, the style and a click handler. A null or unlisted status keeps the downloading
     * text and normal style and attaches no new handler.
     */
    public final void updateDownloadButton(DownloadEntity downloadEntity, DownloadButton downloadButton,
            GameEntity game) {
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            downloadButton.setText("\u67e5\u770b");
            downloadButton.setButtonStyle(DownloadButton.ButtonStyle.TEENAGER_MODE);
            return;
        }
        if (downloadEntity != null) {
            DownloadStatus status = downloadEntity.getStatus();
            String text = getString(R.string.downloading);
            DownloadButton.ButtonStyle buttonStyle = DownloadButton.ButtonStyle.NORMAL;
            if (status != null) {
                switch (status) {
                    case downloading:
                        // The progress value is the percentage times ten, so a task at 42 percent
                        // shows "42%" and sets progress 420.
                        text = downloadEntity.getPercent() + "%";
                        buttonStyle = DownloadButton.ButtonStyle.DOWNLOADING_NORMAL;
                        downloadButton.setProgress((int) (downloadEntity.getPercent() * 10));
                        downloadButton.setOnClickListener(view -> onPauseClick(downloadEntity, view));
                        break;
                    case waiting: {
                        text = getString(R.string.waiting);
                        FenriRexManagerActivity activity = this;
                        downloadButton.setOnClickListener(view -> onWaitingClick(activity, view));
                        break;
                    }
                    // Every interrupted or deferred state shares the resume action, which resumes
                    // the task through DownloadManager.
                    case pause:
                    case timeout:
                    case neterror:
                    case subscribe:
                    case overflow:
                        text = getString(R.string.resume);
                        downloadButton.setOnClickListener(view -> onResumeClick(downloadEntity, view));
                        break;
                    // A finished download offers update when the install cache reports a pending
                    // update for the game id and the first apk's package name; otherwise it offers
                    // launch.
                    case done: {
                        GameInstallCache cache = GameInstallCache.INSTANCE;
                        String packageName = null;
                        String gameId = game != null ? game.getId() : null;
                        if (game != null) {
                            ArrayList<ApkEntity> list = game.getApk();
                            if (list != null) {
                                // A game with no apks passes a null package name to
                                // hasPendingUpdate.
                                ApkEntity apk = CollectionsKt.firstOrNull(list);
                                if (apk != null) {
                                    packageName = apk.getPackageName();
                                }
                            }
                        }
                        if (cache.hasPendingUpdate(gameId, packageName, true)) {
                            text = getString(R.string.update);
                            downloadButton.setOnClickListener(view -> onUpdateClick(downloadEntity, view));
                            break;
                        }
                        text = getString(R.string.launch);
                        downloadButton.setOnClickListener(view -> onLaunchClick(downloadEntity, view));
                        break;
                    }
                    default:
                        break;
                }
            }
            downloadButton.setText(text);
            downloadButton.setButtonStyle(buttonStyle);
        } else {
            downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            downloadButton.setText("\u7545\u73a9");
        }
    }

    /**
     * Each refresh puts the matching fragment into its loading state; before initFragments has run
     * the field is null and the call does nothing.
     */
    public final void refreshArchiveFragment() {
        MyArchiveFragment archiveFragment = this.archiveFragment;
        if (archiveFragment != null) {
            archiveFragment.showLoading();
        }
    }

    public final void refreshDownloadFragment() {
        MyDownloadArchiveFragment downloadFragment = this.downloadFragment;
        if (downloadFragment != null) {
            downloadFragment.showLoading();
        }
    }

    public final void refreshShareFragment() {
        MyShareArchiveFragment shareFragment = this.shareFragment;
        if (shareFragment != null) {
            shareFragment.showLoading();
        }
    }

    /**
     * Creates the three tab fragments in tab order, passes each the activity's intent extras, and
     * keeps references for the refresh methods and refreshUploadContainer.
     */
    @Override
    public void initFragments(List<Fragment> fragments) {
        Fragment archive = (archiveFragment = new MyArchiveFragment()).withArguments(getIntent().getExtras());
        fragments.add(archive);
        Fragment download = (downloadFragment = new MyDownloadArchiveFragment())
                .withArguments(getIntent().getExtras());
        fragments.add(download);
        Fragment share = (shareFragment = new MyShareArchiveFragment()).withArguments(getIntent().getExtras());
        fragments.add(share);
    }

    @Override
    public void initTitles(List<String> tabTitleList) {
        tabTitleList.add("\u6211\u7684\u5b58\u6863");
        tabTitleList.add("\u6211\u7684\u4e0b\u8f7d");
        tabTitleList.add("\u6211\u7684\u5206\u4eab");
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    /**
     * ArchiveCallback entry for uploading over an existing archive: it fetches the config string,
     * then opens the naming dialog bound to that archive, so confirming carries its id and the
     * upload replaces it.
     */
    @Override
    public void onArchive(ArchiveEntity archive) {
        final class ArchiveConfigHandler extends Lambda implements Function1 {
            public final ArchiveEntity archive;

            @Override
            public Object invoke(Object o1) {
                invoke((String) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(String it) {
                FenriRexManagerActivity.this.showUploadDialog(it, archive);
            }

            public ArchiveConfigHandler(ArchiveEntity entity) {
                super(1);
                archive = entity;
            }
        }
        getViewModel().getArchiveConfigString(new ArchiveConfigHandler(archive));
    }

    /**
     * Order matters here: gameEntity and archiveConfigUrl are set before the first getViewModel
     * call, so the lazily built view model sees them, and mBinding is bound before any view is
     * touched.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VHelper.INSTANCE.initialize();
        GameEntity parcelableExtra = (GameEntity) getIntent().getParcelableExtra("game");
        if (parcelableExtra != null) {
            // Attaches the download tasks found under the game's name to the entity, so the
            // download button can reflect existing downloads.
            parcelableExtra.setEntryMap(DownloadManager.getManager().getDownloadsByName(parcelableExtra.getName()));
        }
        this.gameEntity = parcelableExtra;
        String stringExtra = getIntent().getStringExtra("archive_config_url");
        String emptyName = "";
        archiveConfigUrl = stringExtra == null ? "" : stringExtra;
        ActivityFenriRexManagerBinding bind = ActivityFenriRexManagerBinding.bind(mContentView);
        this.mBinding = bind;
        setSubtitle("\u4e91\u5b58\u6863");
        setMenuRes2(R.menu.menu_cloud_archive_manager);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        EventLogUtils eventLog = EventLogUtils.INSTANCE;
        GameEntity game = this.gameEntity;
        String gameId;
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        GameEntity game1 = this.gameEntity;
        String gameName;
        if (game1 == null || (gameName = game1.getName()) == null) {
            gameName = "";
        }
        eventLog.logGameEntranceEvent(gameId, gameName, entrance);
        Object[] os = new Object[6];
        os[0] = "game_id";
        GameEntity game2 = this.gameEntity;
        String gameId1;
        if (game2 == null || (gameId1 = game2.getId()) == null) {
            gameId1 = "";
        }
        os[1] = gameId1;
        os[2] = "game_name";
        GameEntity game3 = this.gameEntity;
        if (game3 != null) {
            String name = game3.getName();
            if (name != null) {
                emptyName = name;
            }
        }
        os[3] = emptyName;
        os[4] = "source_entrance";
        os[5] = entrance;
        // Logs the page show to SensorsBridge with game id, game name and the entrance value.
        SensorsBridge.trackEventArgs("CloudSaveManagePageShow", os);
        ActivityFenriRexManagerBinding binding = this.mBinding;
        GameEntity game4 = this.gameEntity;
        if (game4 != null) {
            binding.gameIconView.displayGameIcon(game4);
            binding.gameNameTv.setText(game4.getName());
        }
        // Upload visibility depends on pageIndex and login state, so it is computed here and again
        // on page changes and login events.
        refreshUploadContainer();
        FenriRexManagerActivity activity = this;
        // The upload tap runs onUploadClick, which starts the upload chain.
        binding.uploadTv.setOnClickListener(view -> onUploadClick(activity, view));
        final class UploadResultHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                invoke(((Boolean) o1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean success) {
                if (success) {
                    MyArchiveFragment fragment = FenriRexManagerActivity.this.archiveFragment;
                    if (fragment != null) {
                        fragment.showLoading();
                    }
                    FenriRexManagerActivity.this.showToast("\u4e0a\u4f20\u6210\u529f");
                } else {
                    FenriRexManagerActivity.this.showToast("\u4e0a\u4f20\u5931\u8d25");
                }
            }

            public UploadResultHandler() {
                super(1);
            }
        }
        // Non-null upload results only: success puts the archive tab into loading and shows one
        // toast, failure shows another.
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(getViewModel().getUploadResult(), this, new UploadResultHandler());
        final class GameUpdateHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                invoke((GameEntity) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(GameEntity it) {
                // Each emitted entity replaces gameEntity, and the button is redrawn from the new
                // entity.
                FenriRexManagerActivity.this.gameEntity = it;
                FenriRexManagerActivity.this.refreshDownloadButtons();
            }

            public GameUpdateHandler() {
                super(1);
            }
        }
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(getViewModel().getGameEntity(), this, new GameUpdateHandler());
        final class ShowUploadDialogHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                invoke((Unit) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                // An archive-result event starts a fresh config fetch, and
                // ShowUploadDialogCallback then opens a naming dialog with no archive.
                FenriRexManagerActivity.this.getViewModel()
                        .getArchiveConfigString(new ShowUploadDialogCallback(FenriRexManagerActivity.this));
            }

            public ShowUploadDialogHandler() {
                super(1);
            }
        }
        getViewModel().getArchiveResultLiveData().observe(this, new EventObserver<>(new ShowUploadDialogHandler()));
        final class ArchiveLimitHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                invoke((List) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ArchiveEntity> it) {
                // An archives event opens ArchiveLimitDialogFragment with the received list copied
                // into an ArrayList.
                ArchiveLimitDialogFragment.Companion companion = ArchiveLimitDialogFragment.Companion;
                FragmentManager manager = FenriRexManagerActivity.this.getSupportFragmentManager();
                companion.show(manager, com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(it));
            }

            public ArchiveLimitHandler() {
                super(1);
            }
        }
        getViewModel().getArchivesLiveData().observe(this, new EventObserver<>(new ArchiveLimitHandler()));
    }

    /**
     * A login_tag event re-evaluates upload visibility, and a download event simulates a tap so
     * the button's current click handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBReuse reuse) {
        String type = reuse.getType();
        if (Intrinsics.areEqual(type, "login_tag")) {
            refreshUploadContainer();
        } else if (Intrinsics.areEqual(type, "download")) {
            ActivityFenriRexManagerBinding binding = this.mBinding;
            binding.downloadBtn.performClick();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null item falls through to the base class.
        if (item != null && item.getItemId() == R.id.menu_help) {
            if (EnvHelper.isTestModeEnabled()) {
                GameRouter.openHelpDetail(this, "\u4e91\u5b58\u6863\u7ba1\u7406", HELP_ID_PRIMARY);
            } else {
                GameRouter.openHelpDetail(this, "\u4e91\u5b58\u6863\u7ba1\u7406", HELP_ID_SECONDARY);
            }
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is registered only while the activity is resumed.
        DownloadManager.getManager().unregisterCallback(downloadObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing before registering shows any changes that happened while the activity was
        // paused.
        refreshDownloadButtons();
        DownloadManager.getManager().registerCallback(downloadObserver);
    }

    /**
     * Stores the new position in pageIndex before refreshUploadContainer reads it, logs the tab to
     * both analytics sinks, then updates upload visibility.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.pageIndex = position;
        EventLogUtils eventLog = EventLogUtils.INSTANCE;
        GameEntity game = this.gameEntity;
        String emptyName = "";
        String gameId;
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        GameEntity game1 = this.gameEntity;
        String gameName;
        if (game1 == null || (gameName = game1.getName()) == null) {
            gameName = "";
        }
        String tabName = "\u6211\u7684\u5206\u4eab";
        // Any position other than 0 or 1 is logged under the share tab's name.
        eventLog.logGameTabEvent(gameId, gameName,
                position != 0 ? position != 1 ? "\u6211\u7684\u5206\u4eab" : "\u6211\u7684\u4e0b\u8f7d" : "\u6211\u7684\u5b58\u6863");
        Object[] os = new Object[6];
        os[0] = "game_id";
        GameEntity game2 = this.gameEntity;
        String gameId1;
        if (game2 == null || (gameId1 = game2.getId()) == null) {
            gameId1 = "";
        }
        os[1] = gameId1;
        os[2] = "game_name";
        GameEntity game3 = this.gameEntity;
        if (game3 != null) {
            String name = game3.getName();
            if (name != null) {
                emptyName = name;
            }
        }
        os[3] = emptyName;
        os[4] = "tab_name";
        if (position != 0) {
            if (position == 1) {
                tabName = "\u6211\u7684\u4e0b\u8f7d";
            }
        } else {
            tabName = "\u6211\u7684\u5b58\u6863";
        }
        os[5] = tabName;
        SensorsBridge.trackEventArgs("CloudSaveManagePageTabSelected", os);
        refreshUploadContainer();
    }

    /**
     * Upload is allowed on page 0 whenever the user is logged in, on page 1 only while the
     * download fragment reports getShown, and never on any other page; for example, page 1 before
     * that fragment is shown hides the upload area.
     */
    public final void refreshUploadContainer() {
        int page = this.pageIndex;
        boolean visible = false;
        if (page != 0) {
            if (page == 1) {
                MyDownloadArchiveFragment fragment = this.downloadFragment;
                if (fragment != null && fragment.getShown()) {
                    visible = true;
                }
            }
        } else {
            visible = true;
        }
        setUploadVisible(visible);
    }

    public final FenriRexViewModel getViewModel() {
        return (FenriRexViewModel) viewModel$delegate.getValue();
    }

    public final PluginBridge getLoginManager() {
        return (PluginBridge) loginManager$delegate.getValue();
    }

    /**
     * Redraws the download button from gameEntity through DownloadItemUtils and rebinds its click
     * with this activity's entrance; with no game nothing is changed.
     */
    public final void refreshDownloadButtons() {
        GameEntity game = this.gameEntity;
        if (game != null) {
            DownloadItemUtils downloadItemUtils = DownloadItemUtils.INSTANCE;
            ActivityFenriRexManagerBinding binding = this.mBinding;
            DownloadButton downloadBtn = binding.downloadBtn;
            downloadItemUtils.updateDownloadButton(this, downloadBtn, game, false, com.gh.gamecenter.feature.entity.PluginLocation.only_game, null);
            ActivityFenriRexManagerBinding binding1 = this.mBinding;
            DownloadButton downloadBtn1 = binding1.downloadBtn;
            DownloadItemUtils.setupDownloadClickWithLocation(this, downloadBtn1, game, entrance, "", "其他", null);
        }
    }

    @JvmStatic
    public static final Intent newIntent(Context context, GameEntity gameEntity, String configUrl, String entrance) {
        return Companion.newIntent(context, gameEntity, configUrl, entrance);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cloud_archive_manager;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The game and archive_config_url extras are read back in onCreate and must keep these
         * keys.
         */
        @JvmStatic
        public final Intent newIntent(Context context, GameEntity gameEntity, String configUrl, String entrance) {
            Intent intent = new Intent(context, FenriRexManagerActivity.class);
            intent.putExtra("game", gameEntity);
            intent.putExtra("archive_config_url", configUrl);
            intent.putExtra("entrance", entrance);
            return intent;
        }
    }
}
