/*
 * Shows a bottom dialog that mirrors one game's download task and offers extra shortcut tiles
 * built from the arguments passed to newInstance. onViewCreated reads those arguments, obtains a
 * shared activity-scoped GameDetailViewModel and a fragment-scoped SpecialDownloadViewModel, and
 * observes both. Each item list from the view model rebuilds the content layout and rebinds the
 * trapezoid tiles and the main download button. While the fragment is resumed, downloadListener is
 * registered with DownloadManager and turns progress, pause, completion, unzip and cancel updates
 * for this game into button text and progress. onResume also finishes the overlay-permission flow
 * started from a tile and decides whether the button becomes a launch button or the dialog is
 * closed.
 */
package gamedetail.dialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.GameRouter;
import app.analytics.InstallHelper;
import app.analytics.PackageLauncher;
import app.analytics.PackageUtils;
import app.data.GameInstallCache;
import app.download4.DownloadManager;
import app.download.suspend2.DownloadElleLioHelper;
import app.fragment.tabs.DraggableDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.DownloadFormatter;
import app.xapk2.XapkInstaller;

import com.gh.common.view.SpecialTrapezoidView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.FragmentDialogSpecialDownloadBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.view.TrapezoidDownloadButton;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity;
import com.gh.ndownload.NDownloadService;
import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

import gamedetail.GameDetailViewModel;
import gamedetail.dorsania.DorsaniaListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

public final class SpecialDownloadDialogFragment extends DraggableDialogFragment {

    /**
     * Inflated on first access through getBinding(), normally from onCreateView or getRootView;
     * the same binding root is returned on every later call.
     */
    @NotNull
    public final Lazy<FragmentDialogSpecialDownloadBinding> binding$delegate;
    /**
     * Set only by onResume when there is no task and the installed version differs from the first
     * apk's version; onDismiss then leaves the shared dialog state untouched.
     */
    public boolean autoDismissed;
    /**
     * Activity-scoped state set to true in onViewCreated and back to false in onDismiss, unless
     * the dismissal came from the autoDismissed path.
     */
    @Nullable
    public BooleanStateViewModel dialogViewModel;
    @Nullable
    public GameEntity gameEntity;
    @Nullable
    public SpecialDownloadViewModel viewModel;
    @Nullable
    public TrapezoidDownloadButton downloadButton;
    @Nullable
    public View tipsContainer;
    /**
     * Set when the floating-window tile asks for overlay permission; onResume clears it only after
     * it has both the permission and a download task and has started the service.
     */
    public boolean pendingElleLio;
    /**
     * Activity-scoped GameDetailViewModel keyed by the game id; it supplies the loading flag, the
     * detail tabs, tab selection and the add-assistant flag.
     */
    @Nullable
    public GameDetailViewModel downloadViewModel;

    /**
     * Slot order decides which tile gets which item: item 0 goes to the right-bottom container,
     * then left, center and right, after setupTrapezoids drops any that are missing or hidden.
     */
    @NotNull
    public final Integer[] trapezoidContainerIds;

    /**
     * Resolved once, on first use, from the context present at that moment, then cached for the
     * fragment's lifetime.
     */
    @NotNull
    public final Lazy<String> pausedText$delegate;

    /**
     * Registered in onResume and unregistered in onPause, so button updates happen only while the
     * fragment is resumed.
     */
    @NotNull
    public DownloadListener downloadListener;

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them
     * back.
     */
    @NotNull
    public static final String GAME_ENTITY_KEY = "game_entity";

    @NotNull
    public static final String INSTALL_HINT_KEY = "install_hint";

    @NotNull
    public static final String ZONE_URL_KEY = "zone_url";

    @NotNull
    public static final String DORSANIA_LIST_KEY = "dorsania_list";

    @NotNull
    public static final String SERVER_KEY = "server";

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    /**
     * newInstance requires gameEntity and installHint. zoneUrl, dorsaniaList and server may be null
     * and are stored as given. onViewCreated reads all five back under the same keys.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SpecialDownloadDialogFragment newInstance(@NotNull GameEntity gameEntity, @NotNull LinkEntity installHint, @Nullable String zoneUrl, @Nullable ArrayList<DorsaniaEntity> dorsaniaList, @Nullable GameDetailServer server) {
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            Intrinsics.checkNotNullParameter(installHint, "installHint");
            SpecialDownloadDialogFragment fragment = new SpecialDownloadDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(INSTALL_HINT_KEY, installHint);
            bundle.putParcelable(GAME_ENTITY_KEY, gameEntity);
            bundle.putString(ZONE_URL_KEY, zoneUrl);
            bundle.putParcelableArrayList(DORSANIA_LIST_KEY, dorsaniaList);
            bundle.putParcelable(SERVER_KEY, server);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds the slot ids, the lazy paused text, the download listener and the lazy binding;
     * nothing here touches a view or context.
     */
    public SpecialDownloadDialogFragment() {
        this.trapezoidContainerIds = new Integer[]{R.id.rightBottomTrapezoidContainer, R.id.leftTrapezoidContainer, R.id.centerTrapezoidContainer, R.id.rightTrapezoidContainer};
        this.pausedText$delegate = LazyKt.lazy(() -> loadPausedText(this));
        this.downloadListener = new DownloadListener() {
            @Override
            public void onDataChanged(@Nullable DownloadEntity downloadEntity) {
                // DownloadManager reports every task; updates for any game other than this
                // fragment's gameEntity are dropped, including a null entity compared with a null
                // game.
                String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
                GameEntity entity = SpecialDownloadDialogFragment.this.gameEntity;
                if (!Intrinsics.areEqual(gameId, entity != null ? entity.getId() : null)) {
                    return;
                }
                DownloadStatus status = downloadEntity != null ? downloadEntity.getStatus() : null;
                // Paused: the text shows the rounded-up percent and the paused label, e.g. a
                // percent of 42.3 gives progress 0.423 and text "43% " followed by the paused
                // text.
                if (status == DownloadStatus.pause) {
                    int percent = (int) Math.ceil(downloadEntity.getPercent());
                    TrapezoidDownloadButton button = SpecialDownloadDialogFragment.this.downloadButton;
                    if (button != null) {
                        button.setProgress((float) (downloadEntity.getPercent() / 100));
                    }
                    TrapezoidDownloadButton button2 = SpecialDownloadDialogFragment.this.downloadButton;
                    if (button2 != null) {
                        button2.setText(percent + "% " + SpecialDownloadDialogFragment.this.getPausedText());
                    }
                } else if (status == DownloadStatus.done) {
                    TrapezoidDownloadButton button = SpecialDownloadDialogFragment.this.downloadButton;
                    if (button != null) {
                        button.setProgress(1.0f);
                    }
                    TrapezoidDownloadButton button2 = SpecialDownloadDialogFragment.this.downloadButton;
                    String text = "";
                    if (button2 != null) {
                        Context context = SpecialDownloadDialogFragment.this.getContext();
                        String installText;
                        if (context == null || (installText = context.getString(R.string.install)) == null) {
                            installText = "";
                        }
                        button2.setText(installText);
                    }
                    // The meta map entry decides the override: an installer still working on a
                    // SUCCESS or INSTALLED path shows the installing text, UNZIPPING shows the
                    // unzipping text, and any other value keeps the install text.
                    String unzipStatus = (String) downloadEntity.getMeta().get("unzip_status");
                    if (Intrinsics.areEqual("SUCCESS", unzipStatus) || Intrinsics.areEqual("INSTALLED", unzipStatus)) {
                        if (XapkInstaller.INSTANCE.isInstalling(downloadEntity.getPath())) {
                            TrapezoidDownloadButton button3 = SpecialDownloadDialogFragment.this.downloadButton;
                            if (button3 != null) {
                                Context context = SpecialDownloadDialogFragment.this.getContext();
                                if (context != null) {
                                    String installingText = context.getString(R.string.installing);
                                    if (installingText != null) {
                                        text = installingText;
                                    }
                                }
                                button3.setText(text);
                            }
                            // Returning here keeps the installing text and skips the UNZIPPING
                            // check below.
                            return;
                        }
                    }
                    if (Intrinsics.areEqual("UNZIPPING", unzipStatus)) {
                        TrapezoidDownloadButton button3 = SpecialDownloadDialogFragment.this.downloadButton;
                        if (button3 != null) {
                            Context context = SpecialDownloadDialogFragment.this.getContext();
                            if (context != null) {
                                String unzippingText = context.getString(R.string.unzipping);
                                if (unzippingText != null) {
                                    text = unzippingText;
                                }
                            }
                            button3.setText(text);
                        }
                    }
                } else if (status == DownloadStatus.cancel) {
                    if (PackageUtils.hasLaunchIntent(SpecialDownloadDialogFragment.this.getContext(), downloadEntity.getPackageName())) {
                        SpecialDownloadDialogFragment.this.setLaunchButton(downloadEntity.getPackageName());
                    } else {
                        SpecialDownloadDialogFragment.this.N0();
                    }
                } else {
                    TrapezoidDownloadButton button = SpecialDownloadDialogFragment.this.downloadButton;
                    if (button != null) {
                        Intrinsics.checkNotNull(downloadEntity);
                        button.setProgress((float) (downloadEntity.getPercent() / 100));
                    }
                    TrapezoidDownloadButton button2 = SpecialDownloadDialogFragment.this.downloadButton;
                    if (button2 != null) {
                        String speed = DownloadFormatter.getSpeed(downloadEntity != null ? downloadEntity.getSpeed() : 0L);
                        Intrinsics.checkNotNullExpressionValue(speed, "getSpeed(...)");
                        button2.setText(speed);
                    }
                }
            }

            @Override
            public void onDataInit(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                onDataChanged(downloadEntity);
            }
        };
        this.binding$delegate = LazyKt.lazy(() -> inflateBinding(this));
    }

    /**
     * Every access returns the one binding inflated by the lazy delegate.
     */
    public final FragmentDialogSpecialDownloadBinding getBinding() {
        return this.binding$delegate.getValue();
    }

    /**
     * Picks a layout by item count: null or empty uses fragment_dialog_special_download_2, exactly
     * one uses _3, two or more use the multi layout; the view is returned unattached for the
     * caller to add.
     */
    public final View inflateContentView(ArrayList<SpecialDownloadViewModel.Item> list) {
        View contentView;
        if (list == null || list.isEmpty()) {
            contentView = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_2, null);
            Intrinsics.checkNotNull(contentView);
        } else if (list.size() == 1) {
            contentView = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_3, null);
            Intrinsics.checkNotNull(contentView);
        } else {
            contentView = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_multi, null);
            Intrinsics.checkNotNull(contentView);
        }
        return contentView;
    }

    /**
     * Returns null when the fragment has no context, and the lazy delegate keeps that null.
     */
    private static String loadPausedText(SpecialDownloadDialogFragment specialDownloadDialogFragment) {
        Context context = specialDownloadDialogFragment.getContext();
        if (context != null) {
            return context.getString(R.string.paused);
        }
        return null;
    }

    /**
     * Inflates without a parent; the root is handed to the dialog through onCreateView and
     * getRootView.
     */
    private static FragmentDialogSpecialDownloadBinding inflateBinding(SpecialDownloadDialogFragment specialDownloadDialogFragment) {
        FragmentDialogSpecialDownloadBinding inflate = FragmentDialogSpecialDownloadBinding.inflate(specialDownloadDialogFragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Must run after the content view for the item list has been added to contentContainer,
     * because the button, tips container and tile slots are all looked up in the binding root.
     */
    public final void setupTrapezoids(ArrayList<SpecialDownloadViewModel.Item> list) {
        this.downloadButton = (TrapezoidDownloadButton) getBinding().getRoot().findViewById(R.id.downloadBtn);
        this.tipsContainer = getBinding().getRoot().findViewById(R.id.tipsContainer);
        ArrayList<SpecialTrapezoidView> trapezoidViews = new ArrayList<>();
        // Slots absent from the current layout return null and are skipped, so the list holds only
        // the slots that exist, still in trapezoidContainerIds order.
        for (Integer num : this.trapezoidContainerIds) {
            SpecialTrapezoidView trapezoidView = (SpecialTrapezoidView) getBinding().getRoot().findViewById(num.intValue());
            if (trapezoidView != null) {
                trapezoidViews.add(trapezoidView);
            }
        }
        // With fewer items than slots, the center slot is hidden first
        if (trapezoidViews.size() > list.size()) {
            ViewGroup viewGroup = (ViewGroup) getBinding().getRoot().findViewById(R.id.centerTrapezoidContainer);
            if (viewGroup != null) {
                viewGroup.setVisibility(8);
                trapezoidViews.remove(viewGroup);
            }
        }
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            // The index only goes negative on int overflow, which throws instead of binding the
            // wrong slot.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SpecialDownloadViewModel.Item item = (SpecialDownloadViewModel.Item) obj;
            // Items beyond the number of slots get no tile; e.g. four slots and three items drop
            // the center slot, so the items land in right-bottom, left and right.
            SpecialTrapezoidView trapezoidView = CollectionsKt.getOrNull(trapezoidViews, index);
            if (trapezoidView != null) {
                // Each tile calls back with its item; the branch taken depends on the item's
                // subtype, and every branch that acts also records a click event with its own
                // fixed source label.
                trapezoidView.bind(item, content -> {
                    if (content instanceof SpecialDownloadViewModel.Item.Zone) {
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        GameRouter.openWebPage(context, ((SpecialDownloadViewModel.Item.Zone) content).getUrl());
                        GameEntity entity = this.gameEntity;
                        if (entity != null) {
                            // A click event (isClick true) is sent with this tile's source label.
                            trackDownloadEvent(entity, "\u6e38\u620f\u4e13\u533a", true);
                        }
                    } else if (content instanceof SpecialDownloadViewModel.Item.Dorsania) {
                        // Reads the current detail tabs from the loading resource; with no view
                        // model, no value or no data, the list stays null and the fallback list
                        // screen is opened.
                        List tabs = null;
                        GameDetailViewModel detailViewModel = this.downloadViewModel;
                        if (detailViewModel != null) {
                            LiveData tabsLive = detailViewModel.getTabsLive();
                            if (tabsLive != null) {
                                Resource resource = (Resource) tabsLive.getValue();
                                if (resource != null) {
                                    tabs = (List) resource.data;
                                }
                            }
                        }
                        boolean hasDorsaniaTab = false;
                        if (tabs != null && !tabs.isEmpty()) {
                            for (Object tab : tabs) {
                                if (Intrinsics.areEqual(((GameDetailTabEntity) tab).getType(), "dorsania")) {
                                    hasDorsaniaTab = true;
                                    break;
                                }
                            }
                        }
                        // Switch to the gift tab when the detail page has one, otherwise open the gift list
                        if (hasDorsaniaTab) {
                            GameDetailViewModel detailViewModel2 = this.downloadViewModel;
                            if (detailViewModel2 != null) {
                                detailViewModel2.selectTab("dorsania");
                            }
                        } else {
                            // No gift tab was found, so a shell activity is started with arguments
                            // built from the game entity.
                            Bundle bundle = DorsaniaListFragment.Companion.createArguments(this.gameEntity, false);
                            Context context = requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            startActivity(ShellActivity.Companion.getIntent(context, ShellActivity.Type.SIMPLE_DORSANIA_LIST, bundle));
                        }
                        GameEntity entity = this.gameEntity;
                        if (entity != null) {
                            trackDownloadEvent(entity, "\u6e38\u620f\u793c\u5305", true);
                        }
                    } else if (content instanceof SpecialDownloadViewModel.Item.Server) {
                        GameEntity entity = this.gameEntity;
                        if (entity != null) {
                            Context context = requireContext();
                            Context context2 = requireContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                            // The calendar opens with a MeEntity built from default values for
                            // this game and the tile's server; nothing happens without a game
                            // entity.
                            context.startActivity(ServersCalendarActivity.newIntent(context2, entity, ((SpecialDownloadViewModel.Item.Server) content).getServer(),
                                    new MeEntity(false, false, false, false, false, false, false, false, false,
                                    null, false, false, false, false, false, false, false, false, false, false,
                                    false, false, false, false, false, null, false, false, false, false, null,
                                    false, null, null, false, false, -1, 15, null)));
                            trackDownloadEvent(entity, "\u5f00\u670d\u8868", true);
                        }
                    } else if (content instanceof SpecialDownloadViewModel.Item.FloatingWindow) {
                        // The flag is set before the permission request so the next onResume can
                        // show the floating window once permission is granted.
                        this.pendingElleLio = true;
                        FragmentActivity activity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        DownloadElleLioHelper.requestOverlayPermission(activity, 0, "\u4e0b\u8f7d\u7ec4\u4ef6");
                        GameEntity entity = this.gameEntity;
                        if (entity != null) {
                            trackDownloadEvent(entity, "\u60ac\u6d6e\u7a97\u6743\u9650\u63d0\u793a", true);
                        }
                    } else if (content instanceof SpecialDownloadViewModel.Item.AddAssistant) {
                        // The add-assistant flag is stored on the shared detail view model before
                        // the guide screen opens.
                        GameDetailViewModel detailViewModel = this.downloadViewModel;
                        if (detailViewModel != null) {
                            detailViewModel.setAddAssistantRequested(true);
                        }
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        GameRouter.startAssistantGuide(context);
                        GameEntity entity = this.gameEntity;
                        if (entity != null) {
                            trackDownloadEvent(entity, "\u6dfb\u52a0\u5149\u5b9d", true);
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
            index = nextIndex;
        }
        // Replaced again by setLaunchButton when the game is already launchable; each rebuild of
        // the items puts the download handler back.
        View view = this.downloadButton;
        if (view != null) {
            view.setOnClickListener(v -> onDownloadButtonClick(this, v));
        }
    }

    /**
     * Acts on the task looked up for the game at click time: paused resumes, done installs, a null
     * or any other status pauses; with no task the click does nothing.
     */
    public static final void onDownloadButtonClick(SpecialDownloadDialogFragment specialDownloadDialogFragment, View view) {
        DownloadManager manager = DownloadManager.getManager();
        DownloadEntity downloadEntity = manager.getTaskByEntity(specialDownloadDialogFragment.gameEntity);
        if (downloadEntity != null) {
            DownloadStatus status = downloadEntity.getStatus();
            if (status == null) {
                manager.pauseTask(downloadEntity.getUrl());
                return;
            }
            switch (status) {
                case pause:
                    manager.resumeTask(downloadEntity, false);
                    break;
                case done:
                    Context context = specialDownloadDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    InstallHelper.installEntity(context, downloadEntity);
                    break;
                default:
                    manager.pauseTask(downloadEntity.getUrl());
                    break;
            }
        }
    }

    /**
     * Applies defaults chosen by bit flags: bit 2 clears the source to an empty string and bit 4
     * sets isClick to false; onViewCreated passes 6, so both defaults apply and a show event is
     * sent.
     */
    public static void trackDownloadEvent$default(SpecialDownloadDialogFragment specialDownloadDialogFragment, GameEntity gameEntity, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            z = false;
        }
        specialDownloadDialogFragment.trackDownloadEvent(gameEntity, str, z);
    }

    /**
     * Hands the binding root to DraggableDialogFragment as the view it manages.
     */
    @Override
    @NotNull
    public ConstraintLayout getRootView() {
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Returning null means the dialog gets no header view.
     */
    @Override
    @Nullable
    public Void createHeaderView() {
        return null;
    }

    /**
     * Adjusts the window flags and gravity before the dialog is shown; the dialog cannot be
     * cancelled by back or outside touch, so it closes through N0() or handleBackPressed.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(2);
            window.setFlags(32, 32);
            Y0(false);
            window.setGravity(81);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * May be null when the first call happened without a context.
     */
    public final String getPausedText() {
        return this.pausedText$delegate.getValue();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().getRoot();
    }

    /**
     * Background and collapse icon are set again so they are resolved against the current
     * configuration.
     */
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        getBinding().contentContainer.setBackgroundResource(R.color.ui_surface);
        getBinding().collapseIcon.setImageResource(R.drawable.ic_special_download_collapse);
    }

    /**
     * After the base dismissal, the shared state is reset to false unless the dismissal came from
     * the autoDismissed path.
     */
    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (this.autoDismissed) {
            return;
        }
        BooleanStateViewModel booleanStateViewModel = this.dialogViewModel;
        if (booleanStateViewModel != null) {
            booleanStateViewModel.setState(false);
        }
    }

    /**
     * Unregisters the same listener instance that onResume registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    /**
     * Runs the refresh, the pending overlay step and the no-task check before registering the
     * listener, so listener updates can overwrite the button state set here.
     */
    @Override
    public void onResume() {
        String packageName;
        Boolean loading;
        super.onResume();
        DownloadManager manager = DownloadManager.getManager();
        // A null result means no download task exists for this game, which drives both the overlay
        // step and the version check below.
        DownloadEntity downloadEntity = manager.getTaskByEntity(this.gameEntity);
        GameEntity gameEntity = this.gameEntity;
        String apkVersion = null;
        if (gameEntity != null) {
            packageName = gameEntity.getPackageName();
        } else {
            packageName = null;
        }
        GameDetailViewModel gameDetailViewModel = this.downloadViewModel;
        if (gameDetailViewModel != null) {
            LiveData<Boolean> liveData = gameDetailViewModel.getLoadingLive();
            if (liveData != null) {
                loading = liveData.getValue();
            } else {
                loading = null;
            }
        } else {
            loading = null;
        }
        // Items are rebuilt with the current loading flag, which may be null when the detail view
        // model or its value is absent.
        SpecialDownloadViewModel specialDownloadViewModel = this.viewModel;
        if (specialDownloadViewModel != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            specialDownloadViewModel.refreshItems(loading, context);
        }
        // Show the floating download window once the overlay permission has been granted
        if (this.pendingElleLio) {
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            // If the permission is still missing or there is no task, pendingElleLio stays
            // true, and the next resume tries again.
            if (DownloadElleLioHelper.canDrawOverlays(context2) && downloadEntity != null) {
                Intent intent = new Intent(requireContext(), (Class<?>) NDownloadService.class);
                intent.putExtra("key_download_entry", downloadEntity);
                intent.putExtra("service_action", "action_show_suspend_window");
                requireContext().startService(intent);
                this.pendingElleLio = false;
            }
        }
        // Runs only without a task; e.g. an offered apk version "2.1" against an installed "2.0"
        // sets autoDismissed and calls N0(), while matching versions plus a launch intent give a
        // launch button.
        if (downloadEntity == null) {
            GameEntity gameEntity2 = this.gameEntity;
            if (gameEntity2 != null) {
                ArrayList<ApkEntity> apkList = gameEntity2.getApk();
                if (apkList != null) {
                    ApkEntity apkEntity = (ApkEntity) CollectionsKt.firstOrNull(apkList);
                    if (apkEntity != null) {
                        apkVersion = apkEntity.getVersion();
                    }
                }
            }
            // No task and the installed version differs from the offered apk: close the dialog
            if (!Intrinsics.areEqual(apkVersion, PackageUtils.getPackageVersionName(packageName))) {
                this.autoDismissed = true;
                N0();
            } else if (PackageUtils.hasLaunchIntent(requireContext(), packageName)) {
                if (packageName == null) {
                    packageName = "";
                }
                setLaunchButton(packageName);
            }
        }
        // Registered last; onPause removes it.
        manager.registerCallback(this.downloadListener);
    }

    /**
     * Needs GAME_ENTITY_KEY in the arguments: the game entity is asserted non-null before the
     * special view model is built.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        GameDetailServer gameDetailServer;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The game entity must be read before the view models are created, because both factories
        // and the view-model key come from it.
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable(GAME_ENTITY_KEY) : null;
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        GameEntity gameEntity = this.gameEntity;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        GameEntity gameEntity2 = this.gameEntity;
        // The factory gets the application, the game id and the entity; the trailing 24 and null
        // fill in defaults for the remaining parameters.
        GameDetailViewModel.Factory factory = new GameDetailViewModel.Factory(application, gameId, gameEntity2, null, null, 24, null);
        GameEntity gameEntity3 = this.gameEntity;
        String viewModelKey;
        if (gameEntity3 == null || (viewModelKey = gameEntity3.getId()) == null) {
            viewModelKey = "";
        }
        // A missing id falls back to the default key; otherwise the id is the key, so callers in
        // the same activity using that key get the same GameDetailViewModel.
        this.downloadViewModel = viewModelKey.length() == 0 ? ViewModelProviders.of(requireActivity(), factory).get(GameDetailViewModel.class) : ViewModelProviders.of(requireActivity(), factory).get(viewModelKey, GameDetailViewModel.class);
        Bundle arguments2 = getArguments();
        LinkEntity linkEntity2 = arguments2 != null ? (LinkEntity) arguments2.getParcelable(INSTALL_HINT_KEY) : null;
        LinkEntity linkEntity;
        // Without an install hint in the arguments, an empty LinkEntity is used so the tips click
        // always has a link object to open.
        if (linkEntity2 == null) {
            linkEntity = new LinkEntity(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null,
                    null, Integer.MAX_VALUE, null);
        } else {
            linkEntity = linkEntity2;
        }
        // The collapse icon calls N0() through onCollapseIconClick.
        getBinding().collapseIcon.setOnClickListener(v -> onCollapseIconClick(this, v));
        // Taken from the activity's store, so observers elsewhere in the activity see the state
        // set to true while this dialog is up.
        BooleanStateViewModel booleanStateViewModel = "".length() != 0 ? ViewModelProviders.of(requireActivity(), null).get("", BooleanStateViewModel.class) : ViewModelProviders.of(requireActivity(), null).get(BooleanStateViewModel.class);
        this.dialogViewModel = booleanStateViewModel;
        if (booleanStateViewModel != null) {
            booleanStateViewModel.setState(true);
        }
        GameEntity gameEntity4 = this.gameEntity;
        Intrinsics.checkNotNull(gameEntity4);
        Bundle arguments3 = getArguments();
        String zoneUrl = arguments3 != null ? arguments3.getString(ZONE_URL_KEY) : null;
        Bundle arguments4 = getArguments();
        ArrayList dorsaniaList = arguments4 != null ? arguments4.getParcelableArrayList(DORSANIA_LIST_KEY) : null;
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            gameDetailServer = (GameDetailServer) arguments5.getParcelable(SERVER_KEY);
        } else {
            gameDetailServer = null;
        }
        SpecialDownloadViewModel.Factory specialFactory = new SpecialDownloadViewModel.Factory(gameEntity4, zoneUrl, dorsaniaList, gameDetailServer);
        // Scoped to this fragment and built from the game, zone URL, gift list and server read
        // from the arguments.
        SpecialDownloadViewModel specialDownloadViewModel = new ViewModelProvider(this, specialFactory).get(SpecialDownloadViewModel.class);
        this.viewModel = specialDownloadViewModel;
        if (specialDownloadViewModel != null) {
            LiveData itemsLive = specialDownloadViewModel.getItemsLive();
            if (itemsLive != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Each emitted item list rebuilds the content view, tiles and button with the
                // install hint chosen above.
                itemsLive.observe(viewLifecycleOwner, items -> onItemsChanged(this, linkEntity, (ArrayList) items));
            }
        }
        // Loading changes from the detail view model trigger an item refresh only when they differ
        // from the special view model's own loading value.
        GameDetailViewModel gameDetailViewModel3 = this.downloadViewModel;
        if (gameDetailViewModel3 != null) {
            LiveData<Boolean> loadingLive = gameDetailViewModel3.getLoadingLive();
            if (loadingLive != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                loadingLive.observe(viewLifecycleOwner2, loading -> onLoadingChanged(this, loading));
            }
        }
        GameEntity gameEntity5 = this.gameEntity;
        if (gameEntity5 != null) {
            // Records the show event once per view creation.
            trackDownloadEvent$default(this, gameEntity5, null, false, 6, null);
        }
    }

    /**
     * Shows full progress and the launch text, and swaps the click handler to launch the given
     * package.
     */
    public final void setLaunchButton(final String packageName) {
        TrapezoidDownloadButton trapezoidView = this.downloadButton;
        if (trapezoidView != null) {
            trapezoidView.setProgress(1.0f);
        }
        TrapezoidDownloadButton trapezoidView2 = this.downloadButton;
        if (trapezoidView2 != null) {
            Context context = getContext();
            String launchText;
            if (context == null || (launchText = context.getString(R.string.launch)) == null) {
                launchText = "";
            }
            trapezoidView2.setText(launchText);
        }
        // Replaces the download click handler, so later clicks launch the package instead of
        // pausing, resuming or installing.
        View view = this.downloadButton;
        if (view != null) {
            view.setOnClickListener(v -> onLaunchButtonClick(this, packageName, v));
        }
    }

    /**
     * Launches the package with the default optional arguments, then calls N0().
     */
    public static final void onLaunchButtonClick(SpecialDownloadDialogFragment specialDownloadDialogFragment, String packageName, View view) {
        Context context = specialDownloadDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        PackageLauncher.launch$default(context, null, packageName, 2, null);
        specialDownloadDialogFragment.N0();
    }

    /**
     * Looks up the task by the first apk's name, so the reported status can differ from the task
     * found through the game entity elsewhere.
     */
    public final void trackDownloadEvent(GameEntity entity, String eventSource, boolean isClick) {
        String status;
        ApkEntity apkEntity = (ApkEntity) CollectionsKt.firstOrNull(entity.getApk());
        DownloadEntity taskByName = DownloadManager.getManager().getTaskByName(apkEntity != null ? apkEntity.getName() : null);
        // The download mode label depends on whether the found task counts as a smooth game; no
        // task counts as a local download.
        boolean smoothDownload = taskByName != null && ExtensionsKt.isSmoothGame(taskByName);
        // Click events carry a status: downloading gets one label; no task or a done task gets an
        // installed or not-installed label from GameInstallCache; any other status gets a third
        // label.
        if (isClick) {
            if ((taskByName != null ? taskByName.getStatus() : null) == DownloadStatus.downloading) {
                status = "\u4e0b\u8f7d\u4e2d";
            } else {
                status = (taskByName == null || taskByName.getStatus() == DownloadStatus.done) ? GameInstallCache.isInstalled(entity.getPackageName()) ? "\u5df2\u5b89\u88c5" : "\u5f85\u5b89\u88c5" : "\u6682\u505c\u4e2d";
            }
            SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
            String gameId = entity.getId();
            String gameName = entity.getName();
            if (gameName == null) {
                gameName = "unknown";
            }
            sensorsBridge.trackSpecialDownloadDialogClick(gameId, gameName, entity.getCategory(), entity.getGameType(), entity.getTag(), smoothDownload ? "\u7545\u73a9\u4e0b\u8f7d" : "\u672c\u5730\u4e0b\u8f7d", eventSource, status);
            return;
        }
        // Show events carry no source or status; a null game name is sent as "unknown", as in
        // click events.
        SensorsBridge sensorsBridge2 = SensorsBridge.INSTANCE;
        String gameId2 = entity.getId();
        String gameName2 = entity.getName();
        sensorsBridge2.trackSpecialDownloadDialogShow(gameId2, gameName2 == null ? "unknown" : gameName2, entity.getCategory(), entity.getGameType(), entity.getTag(), smoothDownload ? "\u7545\u73a9\u4e0b\u8f7d" : "\u672c\u5730\u4e0b\u8f7d");
    }

    /**
     * Back is forwarded to the activity and reported as handled, since the dialog itself is not
     * cancelable.
     */
    @Override
    public boolean handleBackPressed() {
        requireActivity().onBackPressed();
        return true;
    }

    /**
     * Click handler for the collapse icon; it only calls N0().
     */
    public static final void onCollapseIconClick(SpecialDownloadDialogFragment specialDownloadDialogFragment, View view) {
        specialDownloadDialogFragment.N0();
    }

    /**
     * Clears the previous content first so only one layout is ever inside contentContainer, then
     * adds the layout for this list and binds it.
     */
    private static void onItemsChanged(final SpecialDownloadDialogFragment specialDownloadDialogFragment, final LinkEntity linkEntity, ArrayList<SpecialDownloadViewModel.Item> list) {
        // Removing old views also drops the old button and slots, which is why setupTrapezoids
        // looks them up again.
        specialDownloadDialogFragment.getBinding().contentContainer.removeAllViews();
        specialDownloadDialogFragment.getBinding().contentContainer.addView(specialDownloadDialogFragment.inflateContentView(list));
        Intrinsics.checkNotNull(list);
        specialDownloadDialogFragment.setupTrapezoids(list);
        View view = specialDownloadDialogFragment.tipsContainer;
        if (view != null) {
            view.setOnClickListener(v -> onTipsClick(specialDownloadDialogFragment, linkEntity, v));
        }
    }

    /**
     * Opens the install hint link with a fixed entrance label, then records a click; the game
     * entity must be non-null here.
     */
    private static void onTipsClick(SpecialDownloadDialogFragment specialDownloadDialogFragment, LinkEntity linkEntity, View view) {
        Context context = specialDownloadDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        GameRouter.openLink(context, linkEntity, "\u6e38\u620f\u8be6\u60c5\u5b89\u88c5\u63d0\u793a\u7ec4\u4ef6", "");
        GameEntity gameEntity = specialDownloadDialogFragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        specialDownloadDialogFragment.trackDownloadEvent(gameEntity, "\u5b89\u88c5\u95ee\u9898\u63d0\u793a", true);
    }

    /**
     * Skips the refresh when the special view model already holds the same loading value, so
     * unchanged emissions do not rebuild the items.
     */
    private static void onLoadingChanged(SpecialDownloadDialogFragment specialDownloadDialogFragment, Boolean loading) {
        SpecialDownloadViewModel specialDownloadViewModel = specialDownloadDialogFragment.viewModel;
        if (!Intrinsics.areEqual(specialDownloadViewModel != null ? specialDownloadViewModel.getLoading() : null, loading)) {
            SpecialDownloadViewModel specialDownloadViewModel2 = specialDownloadDialogFragment.viewModel;
            if (specialDownloadViewModel2 != null) {
                Context context = specialDownloadDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                specialDownloadViewModel2.refreshItems(loading, context);
            }
        }
    }
}
