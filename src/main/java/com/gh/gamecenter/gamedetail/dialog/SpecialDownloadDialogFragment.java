/*
 * Shows a bottom-anchored, draggable dialog for one game's download, with a download button and up
 * to four tip tiles built from a per-dialog view model. onViewCreated reads the game, zone URL,
 * gift list, server and install hint from the arguments, and gets the shared detail and visibility
 * view models from the activity. Each time the item list is emitted, the content view is rebuilt
 * and bindTips wires the tiles and the button. While resumed, a DataWatcher registered with the
 * DownloadManager sets the button's progress and text from the task's status. Tile, hint and
 * button clicks route elsewhere and send an analytics event tagged with a location label.
 */
package com.gh.gamecenter.gamedetail.dialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentDialogSpecialDownloadBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.view.TrapezoidDownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity;
import com.gh.gamecenter.gamedetail.dorsania.DorsaniaListFragment;
import com.gh.ndownload.NDownloadService;
import com.fenrovio.assistant.HaloApp;

import app.analytics.PackageLauncher;
import app.analytics.InstallHelper;
import app.analytics.GameRouter;
import com.gh.common.util.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.gh.common.xapk.XapkInstaller;

import com.gh.common.util.SpeedUtils;

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadStatus;

import com.gh.gamecenter.manager.PackagesManager;

import helper.AnalyticsTracker;

import ellelio.NDownloadElleLioHelper;

import resource.Resource;

/**
 * Dialog fragment that follows one game's download task and offers shortcut tiles while the
 * download runs. The activity behind it stays interactive because outside touches pass through the
 * window.
 */
@SourceDebugExtension({"SMAP\nSpecialDownloadDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpecialDownloadDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/SpecialDownloadDialogFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,460:1\n107#2,5:461\n104#2,8:466\n1#3:474\n*S KotlinDebug\n*F\n+ 1 SpecialDownloadDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/SpecialDownloadDialogFragment\n*L\n156#1:461,5\n164#1:466,8\n*E\n"})
public final class SpecialDownloadDialogFragment extends BaseDraggableDialogFragment {
    // Set only on the version-mismatch path in onResume, so that this dismissal leaves the shared
    // visibility flag untouched in onDismiss.
    public boolean dismissedInternally;
    // The button found in the current content view; bindTips replaces it each time the items
    // change, so every write to it goes to the latest layout.
    @Nullable
    public TrapezoidDownloadButton downloadButton;
    // Activity-scoped, so it is the same instance the game detail screen uses for this game id.
    // The gift tile uses it to switch tabs.
    @Nullable
    public GameDetailViewModel gameDetailViewModel;
    // Read from the arguments in onViewCreated; most click handlers and onResume rely on it being
    // set by then.
    @Nullable
    public GameEntity gameEntity;
    // Scoped to this fragment; onResume asks it to rebuild items, which re-triggers the observer
    // that rebuilds the content view.
    @Nullable
    public SpecialDownloadDialogViewModel specialDownloadViewModel;
    // The install-hint area; the items observer gives it a click listener after bindTips finds it.
    @Nullable
    public View tipsContainer;
    // Activity-scoped flag other screens can observe; set true when the view is created and false
    // when the user closes the dialog.
    @Nullable
    public SpecialDownloadVisibilityViewModel visibilityViewModel;
    // True between the overlay-tile click and the first resume at which overlay permission is
    // granted, so a denied request is checked again on later resumes.
    public boolean waitingForPermission;
    // Holds newInstance, the only shown way to build this fragment with its argument bundle.
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Bundle keys shared by Companion.newInstance, which writes them, and onViewCreated, which
    // reads them back.
    @NotNull
    public static final String GAME_ENTITY_KEY = "game_entity";

    @NotNull
    public static final String ZONE_URL_KEY = "zone_url";

    @NotNull
    public static final String DORSANIA_LIST_KEY = "dorsania_list";

    @NotNull
    public static final String SERVER_KEY = "server";

    @NotNull
    public static final String INSTALL_HINT_KEY = "install_hint";

    // Tile slot ids in binding order: tiles are filled from items in this order, so item 0 goes to
    // the right-bottom slot, item 1 to the left slot, and so on. Slots that the inflated layout
    // lacks are skipped.
    @NotNull
    public final Integer[] trapezoidContainerIds = {Integer.valueOf(R.id.rightBottomTrapezoidContainer), Integer.valueOf(R.id.leftTrapezoidContainer), Integer.valueOf(R.id.centerTrapezoidContainer), Integer.valueOf(R.id.rightTrapezoidContainer)};

    // Resolved on first use; Lazy keeps that first result, so if the fragment had no context at
    // that moment the text stays null for the dialog's life.
    @NotNull
    public final Lazy<String> pausedText$delegate = LazyKt.lazy(() -> {
        Context context = SpecialDownloadDialogFragment.this.getContext();
        if (context != null) {
            return context.getString(com.gh.gamecenter.R.string.paused);
        }
        return null;
    });

    // Receives every download task update while the fragment is resumed (registered in onResume,
    // unregistered in onPause) and redraws the button for this game's task only.
    @NotNull
    public DataWatcher downloadListener = new DataWatcher() {
        // Status is mapped through WhenMappings: pause=1, done=2, cancel=3. Any other status,
        // including downloading and null, falls to the default branch, which shows progress and
        // speed.
        @Override
        public void onDataChanged(@Nullable DownloadEntity downloadEntity) {
            int statusIndex;
            String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
            GameEntity gameEntity = SpecialDownloadDialogFragment.this.gameEntity;
            // Updates for other games' tasks are ignored by comparing game ids.
            if (Intrinsics.areEqual(gameId, gameEntity != null ? gameEntity.getId() : null)) {
                DownloadStatus status = downloadEntity != null ? downloadEntity.getStatus() : null;
                if (status != null) {
                    switch (WhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
                        case 1:
                            statusIndex = 1;
                            break;
                        case 2:
                            statusIndex = 2;
                            break;
                        case 3:
                            statusIndex = 3;
                            break;
                        default:
                            statusIndex = -1;
                            break;
                    }
                } else {
                    statusIndex = -1;
                }
                // Every branch returns after updating the button, so only one state is shown per
                // update.
                switch (statusIndex) {
                    case 1:
                        SpecialDownloadDialogFragment fragment = SpecialDownloadDialogFragment.this;
                        Intrinsics.checkNotNull(downloadEntity);
                        // The percent is rounded up for the label: a percent of 42.3 shows as "43%
                        // " followed by the paused text, while the bar gets 0.423 after dividing
                        // by 100.
                        int percent = (int) Math.ceil(downloadEntity.getPercent());
                        TrapezoidDownloadButton trapezoidDownloadButton = fragment.downloadButton;
                        if (trapezoidDownloadButton != null) {
                            trapezoidDownloadButton.setProgress((float) (downloadEntity.getPercent() / 100));
                        }
                        TrapezoidDownloadButton trapezoidDownloadButton2 = fragment.downloadButton;
                        if (trapezoidDownloadButton2 != null) {
                            trapezoidDownloadButton2.setText(percent + "% " + fragment.getPausedText());
                            return;
                        }
                        return;
                    // Done: the bar is full and the label defaults to the install text, then may
                    // be replaced based on the unzip state stored in the task's meta map.
                    case 2:
                        TrapezoidDownloadButton trapezoidDownloadButton3 = SpecialDownloadDialogFragment.this.downloadButton;
                        if (trapezoidDownloadButton3 != null) {
                            trapezoidDownloadButton3.setProgress(1.0f);
                        }
                        TrapezoidDownloadButton trapezoidDownloadButton4 = SpecialDownloadDialogFragment.this.downloadButton;
                        if (trapezoidDownloadButton4 != null) {
                            Context context = SpecialDownloadDialogFragment.this.getContext();
                            String installText = context != null ? context.getString(R.string.install) : null;
                            if (installText == null) {
                                installText = "";
                            }
                            trapezoidDownloadButton4.setText(installText);
                        }
                        // A missing key gives null, which matches none of the states below, so the
                        // install text remains.
                        String unzipStatus = (String) downloadEntity.getMeta().get("unzip_status");
                        // Only UNZIPPING changes the label here; any other state outside SUCCESS
                        // and INSTALLED keeps the install text.
                        if (!Intrinsics.areEqual("SUCCESS", unzipStatus) && !Intrinsics.areEqual("INSTALLED", unzipStatus)) {
                            if (Intrinsics.areEqual("UNZIPPING", unzipStatus)) {
                                TrapezoidDownloadButton trapezoidDownloadButton5 = SpecialDownloadDialogFragment.this.downloadButton;
                                if (trapezoidDownloadButton5 != null) {
                                    Context context2 = SpecialDownloadDialogFragment.this.getContext();
                                    String unzippingText = context2 != null ? context2.getString(com.gh.gamecenter.R.string.unzipping) : null;
                                    if (unzippingText == null) {
                                        unzippingText = "";
                                    }
                                    trapezoidDownloadButton5.setText(unzippingText);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // After a successful unzip or install, the installing text is shown only
                        // while the installer reports work on this file path.
                        XapkInstaller apkUtils = XapkInstaller.INSTANCE;
                        String path = downloadEntity.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                        if (apkUtils.isInstalling(path)) {
                            TrapezoidDownloadButton trapezoidDownloadButton6 = SpecialDownloadDialogFragment.this.downloadButton;
                            if (trapezoidDownloadButton6 != null) {
                                Context context3 = SpecialDownloadDialogFragment.this.getContext();
                                String installingText = context3 != null ? context3.getString(com.gh.gamecenter.R.string.installing) : null;
                                if (installingText == null) {
                                    installingText = "";
                                }
                                trapezoidDownloadButton6.setText(installingText);
                                return;
                            }
                            return;
                        }
                        return;
                    // Cancelled: if the package is already on the device the button turns into a
                    // launch button, otherwise the dialog closes. This close does not set
                    // dismissedInternally, so onDismiss clears the visibility flag.
                    case 3:
                        if (PackageUtils.isInstalled(SpecialDownloadDialogFragment.this.getContext(), downloadEntity.getPackageName())) {
                            SpecialDownloadDialogFragment fragment2 = SpecialDownloadDialogFragment.this;
                            String packageName = downloadEntity.getPackageName();
                            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                            fragment2.showLaunchState(packageName);
                            return;
                        }
                        SpecialDownloadDialogFragment.this.dismissAllowingStateLoss();
                        return;
                    // Default branch: the bar shows the fraction done and the label shows the
                    // formatted speed; a null entity gives a speed of 0.
                    default:
                        TrapezoidDownloadButton trapezoidDownloadButton7 = SpecialDownloadDialogFragment.this.downloadButton;
                        if (trapezoidDownloadButton7 != null) {
                            Intrinsics.checkNotNull(downloadEntity);
                            trapezoidDownloadButton7.setProgress((float) (downloadEntity.getPercent() / 100));
                        }
                        TrapezoidDownloadButton trapezoidDownloadButton8 = SpecialDownloadDialogFragment.this.downloadButton;
                        if (trapezoidDownloadButton8 != null) {
                            String speed = SpeedUtils.getSpeed(downloadEntity != null ? downloadEntity.getSpeed() : 0L);
                            Intrinsics.checkNotNullExpressionValue(speed, "getSpeed(...)");
                            trapezoidDownloadButton8.setText(speed);
                            return;
                        }
                        return;
                }
            }
        }

        // The first snapshot of a task is handled exactly like a change.
        @Override
        public void onDataInit(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            onDataChanged(downloadEntity);
        }
    };

    // Inflated once and reused: onCreateView, getRootView and all lookups go through this same
    // binding.
    @NotNull
    public final Lazy<FragmentDialogSpecialDownloadBinding> binding = LazyKt.lazy(() -> {
        FragmentDialogSpecialDownloadBinding inflate = FragmentDialogSpecialDownloadBinding.inflate(SpecialDownloadDialogFragment.this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    });

    // Static entry that delegates to the Companion.
    @NotNull
    public static final SpecialDownloadDialogFragment newInstance(@NotNull GameEntity gameEntity, @NotNull LinkEntity installHint, @Nullable String zoneUrl, @Nullable ArrayList<DorsaniaEntity> dorsaniaList, @Nullable GameDetailServer server) {
        return Companion.newInstance(gameEntity, installHint, zoneUrl, dorsaniaList, server);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * gameEntity and installHint must be non-null; zoneUrl, dorsaniaList and server may be
         * null and are stored as-is, so onViewCreated gets null back for them.
         */
        @NotNull
        public final SpecialDownloadDialogFragment newInstance(@NotNull GameEntity gameEntity, @NotNull LinkEntity installHint, @Nullable String zoneUrl, @Nullable ArrayList<DorsaniaEntity> dorsaniaList, @Nullable GameDetailServer server) {
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            Intrinsics.checkNotNullParameter(installHint, "installHint");
            SpecialDownloadDialogFragment fragment = new SpecialDownloadDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(SpecialDownloadDialogFragment.INSTALL_HINT_KEY, installHint);
            bundle.putParcelable(SpecialDownloadDialogFragment.GAME_ENTITY_KEY, gameEntity);
            bundle.putString(SpecialDownloadDialogFragment.ZONE_URL_KEY, zoneUrl);
            bundle.putParcelableArrayList(SpecialDownloadDialogFragment.DORSANIA_LIST_KEY, dorsaniaList);
            bundle.putParcelable(SpecialDownloadDialogFragment.SERVER_KEY, server);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    // Switch indices for download statuses
    public static final class WhenMappings {
        /**
         * Indexed by DownloadStatus ordinal. Statuses not set below keep 0, which the switches
         * treat like any unmapped status.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Each entry is guarded so a status constant missing at run time leaves its slot at 0
            // instead of failing class loading.
            int[] mapping = new int[DownloadStatus.values().length];
            try {
                mapping[DownloadStatus.pause.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[DownloadStatus.done.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[DownloadStatus.cancel.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    // Forces the lazy binding, inflating the layout on first call.
    public final FragmentDialogSpecialDownloadBinding getBinding() {
        return this.binding.getValue();
    }

    // Click handler for the gift tile: it looks up the detail screen's current tab list and picks
    // the first tab whose type is "dorsania".
    public static final void onGiftTipClick(SpecialDownloadDialogFragment fragment, View view) {
        GameDetailTabEntity gameDetailTabEntity;
        List<GameDetailTabEntity> data;
        Object tab;
        LiveData<Resource<List<GameDetailTabEntity>>> tabs;
        Resource<List<GameDetailTabEntity>> value;
        GameDetailViewModel gameDetailViewModel = fragment.gameDetailViewModel;
        // Any missing link (no view model, no LiveData, no loaded value) is treated as having no
        // tabs, which leads to the ShellActivity path.
        if (gameDetailViewModel != null && (tabs = gameDetailViewModel.getTabsLive()) != null && (value = tabs.getValue()) != null) {
            data = value.data;
        } else {
            data = null;
        }
        if (data != null) {
            Iterator<GameDetailTabEntity> iterator = data.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    tab = null;
                    break;
                }
                tab = iterator.next();
                if (Intrinsics.areEqual(((GameDetailTabEntity) tab).getType(), "dorsania")) {
                    break;
                }
            }
            gameDetailTabEntity = (GameDetailTabEntity) tab;
        } else {
            gameDetailTabEntity = null;
        }
        // If the detail screen has a "dorsania" tab, the dialog switches to it. Otherwise it opens
        // the gift list in a ShellActivity.
        if (gameDetailTabEntity != null) {
            // The detail view model switches its own tab; nothing is started from here.
            GameDetailViewModel gameDetailViewModel2 = fragment.gameDetailViewModel;
            if (gameDetailViewModel2 != null) {
                gameDetailViewModel2.openDorsaniaLink("dorsania");
            }
        } else {
            // The list fragment gets its arguments from the game entity with the boolean flag
            // false.
            Bundle bundle = DorsaniaListFragment.Companion.createArguments(fragment.gameEntity, false);
            ShellActivity.Companion companion = ShellActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            fragment.startActivity(companion.getIntent(context, ShellActivity.Type.SIMPLE_DORSANIA_LIST, bundle));
        }
        GameEntity gameEntity = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        // Sends the click event with the gift location label.
        fragment.trackDownloadEvent(gameEntity, "游戏礼包", true);
    }

    // Chooses the content layout by item count: null or empty gives layout _2, exactly one gives
    // _3, and two or more give the multi layout. The tiles in it are bound afterwards by bindTips.
    public final View createContentView(ArrayList<SpecialDownloadDialogViewModel.ContentItem> items) {
        boolean isEmpty = true;
        if (items != null && !items.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            View view = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_2, (ViewGroup) null);
            Intrinsics.checkNotNull(view);
            return view;
        } else if (items.size() == 1) {
            // A single item gets its own layout.
            View view = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_3, (ViewGroup) null);
            Intrinsics.checkNotNull(view);
            return view;
        } else {
            // Two or more items share the multi-slot layout; bindTips decides how many slots are
            // kept.
            View view = getLayoutInflater().inflate(R.layout.fragment_dialog_special_download_multi, (ViewGroup) null);
            Intrinsics.checkNotNull(view);
            return view;
        }
    }

    // Zone tile click: the item's title is passed as the web page address, then the click is
    // tracked.
    public static final void onZoneTipClick(SpecialDownloadDialogFragment fragment, SpecialDownloadDialogViewModel.ContentItem contentItem, View view) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        GameRouter.openWebPage(context, contentItem.getTitle());
        GameEntity gameEntity = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        fragment.trackDownloadEvent(gameEntity, "游戏专区", true);
    }

    // Server tile click: opens the server calendar for this game at the item's server, with a
    // fresh MeEntity, then tracks the click.
    public static final void onServerTipClick(SpecialDownloadDialogFragment fragment, SpecialDownloadDialogViewModel.ContentItem contentItem, View view) {
        Context context = fragment.requireContext();
        ServersCalendarActivity.Companion companion = ServersCalendarActivity.Companion;
        Context intentContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(intentContext, "requireContext(...)");
        GameEntity gameEntity = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        context.startActivity(companion.newIntent(intentContext, gameEntity, contentItem.getServer(), new MeEntity()));
        GameEntity gameEntity2 = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity2);
        fragment.trackDownloadEvent(gameEntity2, "开服表", true);
    }

    // Adapts the items observer to the stored function.
    public static final void onItemsChanged(Function1 function, Object items) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(items);
    }

    // Collapse button: closes the dialog; dismissedInternally stays false, so onDismiss clears the
    // visibility flag.
    public static final void onCollapseClick(SpecialDownloadDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
    }

    // Binds the current content view: it finds the button and hint area, collects the tile slots
    // in trapezoidContainerIds order and fills each remaining slot with the item at the same
    // index. items must have at least as many entries as slots left after the trim below, since
    // each slot reads items.get(index).
    public final void bindTips(ArrayList<SpecialDownloadDialogViewModel.ContentItem> items) {
        // Looked up again on every call because the content view was just replaced.
        this.downloadButton = (TrapezoidDownloadButton) getRootView().findViewById(R.id.downloadBtn);
        this.tipsContainer = getRootView().findViewById(R.id.tipsContainer);
        // Only slots present in the chosen layout are collected.
        ArrayList<ViewGroup> containers = new ArrayList<>();
        for (Integer containerId : this.trapezoidContainerIds) {
            int id = containerId.intValue();
            ViewGroup slot = (ViewGroup) getRootView().findViewById(id);
            if (slot != null) {
                containers.add(slot);
            }
        }
        // When there are more slots than items, the center slot is dropped. For example, 3 slots
        // and 2 items leave the right-bottom and left slots bound to items 0 and 1.
        if (containers.size() > items.size()) {
            ViewGroup centerContainer = (ViewGroup) getRootView().findViewById(R.id.centerTrapezoidContainer);
            if (centerContainer != null) {
                // The hidden slot takes up no space in the layout.
                centerContainer.setVisibility(View.GONE);
                containers.remove(centerContainer);
            }
        }
        // index follows the container position so that slot n shows items.get(n).
        int index = 0;
        for (ViewGroup container : containers) {
            int nextIndex = index + 1;
            ImageView titleIv = (ImageView) container.findViewById(R.id.titleIv);
            TextView hintTv = (TextView) container.findViewById(R.id.hintTv);
            // An item matching none of the branches below leaves its slot with the layout's
            // default image, text and no click listener.
            Object item = items.get(index);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            final SpecialDownloadDialogViewModel.ContentItem contentItem = (SpecialDownloadDialogViewModel.ContentItem) item;
            // The first non-null field of an item decides the tile: zone URL, then gift list, then
            // server. The floating-window tile appears only when elleLioEnabled is exactly
            // FALSE, and a null value leaves the slot unbound.
            if (contentItem.getTitle() != null) {
                titleIv.setImageResource(R.drawable.ic_special_download_text_game_stretegy);
                hintTv.setText(getString(R.string.special_download_tips_head_to_immediately));
                container.setOnClickListener(v -> onZoneTipClick(this, contentItem, v));
            } else if (contentItem.getLibaos() != null) {
                titleIv.setImageResource(R.drawable.ic_special_download_text_gift);
                hintTv.setText(getString(R.string.special_download_tips_collect_immediately));
                container.setOnClickListener(v -> onGiftTipClick(this, v));
            } else if (contentItem.getServer() != null) {
                titleIv.setImageResource(R.drawable.ic_special_download_text_server_canlendar);
                hintTv.setText(getString(R.string.special_download_tips_check_detail));
                container.setOnClickListener(v -> onServerTipClick(this, contentItem, v));
            } else if (Intrinsics.areEqual(contentItem.getNetworkError(), Boolean.FALSE)) {
                titleIv.setImageResource(R.drawable.ic_special_download_text_enable_fast_download);
                hintTv.setText(getString(R.string.special_download_tips_click_to_enable));
                container.setOnClickListener(v -> onOverlayTipClick(this, v));
            }
            index = nextIndex;
        }
        // Set after the tiles so the download button always gets its status-based click handler
        // for the new layout; a launch listener set earlier on a previous button does not carry
        // over.
        TrapezoidDownloadButton trapezoidDownloadButton = this.downloadButton;
        if (trapezoidDownloadButton != null) {
            trapezoidDownloadButton.setOnClickListener(v -> onDownloadButtonClick(this, v));
        }
    }

    // Install-hint click: opens the hint's link with a fixed source label, then tracks the click.
    public static final void onInstallHintClick(SpecialDownloadDialogFragment fragment, LinkEntity linkEntity, View view) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        GameRouter.openLink(context, linkEntity, "游戏详情安装提示组件", "");
        GameEntity gameEntity = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        fragment.trackDownloadEvent(gameEntity, "安装问题提示", true);
    }

    // Overlay tile click: marks that a permission result is pending, so onResume can start the
    // floating download window once the permission is granted.
    public static final void onOverlayTipClick(SpecialDownloadDialogFragment fragment, View view) {
        fragment.waitingForPermission = true;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Request code 0 and a source label are passed to the helper; the result is read back in
        // onResume.
        NDownloadElleLioHelper.requestOverlayPermission(activity, 0, "下载组件");
        GameEntity gameEntity = fragment.gameEntity;
        Intrinsics.checkNotNull(gameEntity);
        fragment.trackDownloadEvent(gameEntity, "悬浮窗权限提示", true);
    }

    // Download button click, driven by the current task's status: paused resumes, done starts the
    // install, and anything else, including downloading, cancel and a null status, pauses by URL.
    // Without a task nothing happens.
    public static final void onDownloadButtonClick(SpecialDownloadDialogFragment fragment, View view) {
        DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByEntity(fragment.gameEntity);
        if (downloadEntity != null) {
            DownloadStatus status = downloadEntity.getStatus();
            // A null status maps to -1, which takes the pause branch.
            int statusIndex = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
            if (statusIndex != 1) {
                if (statusIndex != 2) {
                    DownloadManager.getManager().pauseTask(downloadEntity.getUrl());
                } else {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    InstallHelper.installEntity(context, downloadEntity);
                }
            } else {
                // The false flag is passed through to resumeTask unchanged.
                DownloadManager.getManager().resumeTask(downloadEntity, false);
            }
        }
    }

    // Label suffix for the paused state; may be null (see the delegate).
    public final String getPausedText() {
        return this.pausedText$delegate.getValue();
    }

    // Launch button click: starts the app by package name and closes the dialog, which clears the
    // visibility flag through onDismiss.
    public static final void onLaunchClick(SpecialDownloadDialogFragment fragment, String packageName, View view) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        PackageUtils.launchApplicationByPackageName(context, packageName);
        fragment.dismissAllowingStateLoss();
    }

    // Shows the launch state: a full bar, the launch text (empty if there is no context), and a
    // click handler that starts the package. Used by onResume and by the cancel branch of the
    // download listener.
    public final void showLaunchState(String packageName) {
        TrapezoidDownloadButton trapezoidDownloadButton = this.downloadButton;
        if (trapezoidDownloadButton != null) {
            trapezoidDownloadButton.setProgress(1.0f);
        }
        TrapezoidDownloadButton trapezoidDownloadButton2 = this.downloadButton;
        if (trapezoidDownloadButton2 != null) {
            Context context = getContext();
            String launchText = context != null ? context.getString(com.gh.gamecenter.R.string.launch) : null;
            if (launchText == null) {
                launchText = "";
            }
            trapezoidDownloadButton2.setText(launchText);
        }
        TrapezoidDownloadButton trapezoidDownloadButton3 = this.downloadButton;
        if (trapezoidDownloadButton3 != null) {
            trapezoidDownloadButton3.setOnClickListener(view -> onLaunchClick(this, packageName, view));
        }
    }

    // Sends one analytics event for this game. The first APK's URL picks the task. With isClick
    // true it logs a click with the location and a download state label; otherwise it logs a show
    // event without them.
    public final void trackDownloadEvent(GameEntity gameEntity, String location, boolean isClick) {
        DownloadStatus status;
        String url;
        DownloadManager downloadManager = DownloadManager.getManager();
        // An empty APK list gives a null URL, which is passed straight to getTaskByUrl.
        ApkEntity apkEntity = CollectionsKt.firstOrNull(gameEntity.getApk());
        if (apkEntity != null) {
            url = apkEntity.getUrl();
        } else {
            url = null;
        }
        DownloadEntity downloadEntity = downloadManager.getTaskByUrl(url);
        // Without a task the type is local download; a task flagged as a smooth game switches it
        // to the smooth-play label.
        boolean isSmoothOrVgame = downloadEntity != null && app.tracking.ExtensionsKt.isSmoothGame(downloadEntity);
        String downloadState = "待安装";
        // The state label starts as the to-install label and is overridden by the checks below.
        if (isClick) {
            if (downloadEntity != null) {
                status = downloadEntity.getStatus();
            } else {
                status = null;
            }
            String downloadType = "本地下载";
            // Downloading gets its own label; any other existing task that is not done counts as
            // paused. Only a done task or no task falls through to the installed check.
            if (status == DownloadStatus.downloading) {
                downloadState = "下载中";
            } else if (downloadEntity != null && downloadEntity.getStatus() != DownloadStatus.done) {
                downloadState = "暂停中";
            } else {
                // Installed is judged by PackagesManager for the game's package name, not by the
                // task.
                if (PackagesManager.isInstalled(gameEntity.getPackageName())) {
                    downloadState = "已安装";
                }
            }
            if (isSmoothOrVgame) {
                downloadType = "畅玩下载";
            }
            String gameId = gameEntity.getId();
            String name = gameEntity.getName();
            String gameName = name;
            // A null game name is logged as "unknown".
            if (name == null) {
                gameName = "unknown";
            }
            AnalyticsTracker.INSTANCE.logSpecialDownloadDialogClick(gameId, gameName, gameEntity.getCategory(), gameEntity.getGameType(), gameEntity.getTag(), downloadType, location, downloadState);
            return;
        }
        // Show path: no location or state, only the download type.
        String downloadType2 = "本地下载";
        if (isSmoothOrVgame) {
            downloadType2 = "畅玩下载";
        }
        String gameId2 = gameEntity.getId();
        String name2 = gameEntity.getName();
        String gameName2 = name2;
        if (name2 == null) {
            gameName2 = "unknown";
        }
        AnalyticsTracker.INSTANCE.logSpecialDownloadDialogShow(gameId2, gameName2, gameEntity.getCategory(), gameEntity.getGameType(), gameEntity.getTag(), downloadType2);
    }

    // Fills defaults from the mask: bit 2 sets location to empty and bit 4 sets isClick to false.
    // onViewCreated passes 6, so both defaults apply and a show event is sent.
    public static void trackDownloadEvent$default(SpecialDownloadDialogFragment fragment, GameEntity gameEntity, String location, boolean isClick, int mask, Object marker) {
        if ((mask & 2) != 0) {
            location = "";
        }
        if ((mask & 4) != 0) {
            isClick = false;
        }
        fragment.trackDownloadEvent(gameEntity, location, isClick);
    }

    // Restores the content background and the collapse icon when a drag returns to rest.
    @Override
    public void onDragReset() {
        super.onDragReset();
        getBinding().contentContainer.setBackgroundResource(2131100687);
        getBinding().collapseIv.setImageResource(R.drawable.ic_special_download_collapse);
    }

    // No separate drag handle is given.
    @Override
    @Nullable
    public View getDragView() {
        return null;
    }

    // The binding root is the view the base class works with.
    @Override
    @NotNull
    public ConstraintLayout getRootView() {
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // Back is forwarded to the activity and reported as handled, so the dialog itself never
    // cancels on back.
    @Override
    public boolean interceptBackKey() {
        requireActivity().onBackPressed();
        return true;
    }

    // Builds a non-cancelable dialog pinned to the bottom center with no dim, so the user can keep
    // using the screen behind it.
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the dim and passing outside touches through keeps the activity behind usable
            // while the dialog is open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            // Both the fragment and the dialog are made non-cancelable, and outside taps do not
            // close it; only code paths call dismissAllowingStateLoss.
            setCancelable(false);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // Returns the binding root; inflater and container are not used because the binding inflates
    // itself.
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().getRoot();
    }

    // Clears the shared visibility flag for every dismissal except the internal version-mismatch
    // one.
    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (!this.dismissedInternally) {
            SpecialDownloadVisibilityViewModel specialDownloadVisibilityViewModel = this.visibilityViewModel;
            if (specialDownloadVisibilityViewModel != null) {
                specialDownloadVisibilityViewModel.setVisible(false);
            }
        }
    }

    // Stops updates while paused; onResume registers the listener again, so the button is only
    // driven while the fragment is resumed.
    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is looked up before the permission and version checks, which both depend on it.
        DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByEntity(this.gameEntity);
        GameEntity gameEntity = this.gameEntity;
        String apkVersion = null;
        String packageName;
        if (gameEntity != null) {
            packageName = gameEntity.getPackageName();
        } else {
            packageName = null;
        }
        // Rebuilding items on each resume refreshes the tiles, since the observer redraws the
        // content.
        SpecialDownloadDialogViewModel specialDownloadDialogViewModel = this.specialDownloadViewModel;
        if (specialDownloadDialogViewModel != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            specialDownloadDialogViewModel.buildItems(context);
        }
        // Once the floating window permission is granted, show the suspended download window
        if (this.waitingForPermission) {
            // Start the floating window only when overlay permission is granted and a task exists;
            // otherwise the flag stays set for the next resume.
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            if (NDownloadElleLioHelper.canDrawOverlays(context2) && downloadEntity != null) {
                // The service receives the task and a "show suspend window" action through the two
                // extras.
                Intent intent = new Intent(requireContext(), NDownloadService.class);
                intent.putExtra("key_download_entry", downloadEntity);
                intent.putExtra("service_action", "action_show_suspend_window");
                requireContext().startService(intent);
                this.waitingForPermission = false;
            }
        }
        // Without a task, the first APK's version is compared with the installed version of the
        // package. Two nulls count as equal.
        boolean versionMatches = true;
        if (downloadEntity == null) {
            GameEntity gameEntity2 = this.gameEntity;
            if (gameEntity2 != null) {
                ArrayList<ApkEntity> apkList = gameEntity2.getApk();
                if (apkList != null) {
                    ApkEntity apkEntity = CollectionsKt.firstOrNull(apkList);
                    if (apkEntity != null) {
                        apkVersion = apkEntity.getVersion();
                    }
                }
            }
            // A mismatch, such as an APK version that differs from the one on the device, closes
            // the dialog quietly; a match with the package installed shows the launch state.
            if (!Intrinsics.areEqual(apkVersion, PackageUtils.getVersionByPackage(requireContext(), packageName))) {
                versionMatches = false;
            }
            if (!versionMatches) {
                this.dismissedInternally = true;
                dismissAllowingStateLoss();
            } else if (PackageUtils.isInstalled(requireContext(), packageName)) {
                // A null package name becomes an empty string before it is passed to
                // showLaunchState.
                if (packageName == null) {
                    packageName = "";
                }
                showLaunchState(packageName);
            }
        }
        // Registered last, after the launch or dismiss decision above.
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    // Reads the arguments, gets the three view models, wires collapse and item observation, and
    // sends the show event.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // gameEntity is set first; the rest of setup reads it.
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable(GAME_ENTITY_KEY) : null;
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        GameEntity gameEntity = this.gameEntity;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        GameEntity gameEntity2 = this.gameEntity;
        // The factory is only used if no matching model exists yet in the activity.
        GameDetailViewModel.Factory factory = new GameDetailViewModel.Factory(application, gameId, gameEntity2, null, 8, null);
        GameEntity gameEntity3 = this.gameEntity;
        String id = gameEntity3 != null ? gameEntity3.getId() : null;
        // The game id is the key, so this finds the detail screen's model for the same game. An
        // empty or null id falls back to the default key.
        String viewModelKey = id == null ? "" : id;
        Class<GameDetailViewModel> detailModelClass = GameDetailViewModel.class;
        if (viewModelKey.length() == 0) {
            this.gameDetailViewModel = (GameDetailViewModel) ViewModelProviders.of(requireActivity(), factory).get(detailModelClass);
        } else {
            this.gameDetailViewModel = (GameDetailViewModel) ViewModelProviders.of(requireActivity(), factory).get(viewModelKey, detailModelClass);
        }
        Bundle arguments1 = getArguments();
        // A missing hint becomes an empty LinkEntity, so the hint click handler always gets a
        // non-null link.
        LinkEntity linkEntity = arguments1 != null ? (LinkEntity) arguments1.getParcelable(INSTALL_HINT_KEY) : null;
        if (linkEntity == null) {
            linkEntity = new LinkEntity();
        }
        final LinkEntity installHint = linkEntity;
        // Collapse closes the dialog and clears the visibility flag.
        getBinding().collapseIv.setOnClickListener(view2 -> onCollapseClick(this, view2));
        Class<SpecialDownloadVisibilityViewModel> visibilityModelClass = SpecialDownloadVisibilityViewModel.class;
        // The key is the empty string, so this is always true and the default key is used.
        boolean isEmpty = "".length() == 0;
        if (isEmpty) {
            // With no factory given, the default factory creates the model.
            this.visibilityViewModel = (SpecialDownloadVisibilityViewModel) ViewModelProviders.of(requireActivity(), null).get(visibilityModelClass);
        } else {
            this.visibilityViewModel = (SpecialDownloadVisibilityViewModel) ViewModelProviders.of(requireActivity(), null).get("", visibilityModelClass);
        }
        SpecialDownloadVisibilityViewModel specialDownloadVisibilityViewModel = this.visibilityViewModel;
        if (specialDownloadVisibilityViewModel != null) {
            // Marks the dialog visible for other observers of the activity-scoped model.
            specialDownloadVisibilityViewModel.setVisible(true);
        }
        GameEntity gameEntity4 = this.gameEntity;
        // From here on the game entity must be non-null; the check throws otherwise.
        Intrinsics.checkNotNull(gameEntity4);
        Bundle arguments2 = getArguments();
        String zoneUrl = arguments2 != null ? arguments2.getString(ZONE_URL_KEY) : null;
        Bundle arguments3 = getArguments();
        ArrayList<DorsaniaEntity> dorsaniaList = arguments3 != null ? arguments3.getParcelableArrayList(DORSANIA_LIST_KEY) : null;
        Bundle arguments4 = getArguments();
        // The zone URL, gift list and server go to the per-dialog model, which turns them into the
        // tile items.
        SpecialDownloadDialogViewModel.Factory factory2 = new SpecialDownloadDialogViewModel.Factory(gameEntity4, zoneUrl, dorsaniaList, arguments4 != null ? (GameDetailServer) arguments4.getParcelable(SERVER_KEY) : null);
        this.specialDownloadViewModel = new ViewModelProvider(this, factory2).get(SpecialDownloadDialogViewModel.class);
        SpecialDownloadDialogViewModel specialDownloadDialogViewModel = this.specialDownloadViewModel;
        if (specialDownloadDialogViewModel != null) {
            LiveData<ArrayList<SpecialDownloadDialogViewModel.ContentItem>> items = specialDownloadDialogViewModel.getItems();
            if (items != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Each emission replaces the whole content: it removes the old views, adds a
                // layout sized to the item count, binds the tiles and button, then wires the hint
                // area.
                final Function1<ArrayList<SpecialDownloadDialogViewModel.ContentItem>, Unit> onItems = contentItems -> {
                    getBinding().contentContainer.removeAllViews();
                    getBinding().contentContainer.addView(createContentView(contentItems));
                    Intrinsics.checkNotNull(contentItems);
                    bindTips(contentItems);
                    View tips = this.tipsContainer;
                    if (tips != null) {
                        tips.setOnClickListener(view2 -> onInstallHintClick(this, installHint, view2));
                    }
                    return Unit.INSTANCE;
                };
                // Tied to the view lifecycle, so updates stop once the view is destroyed.
                items.observe(viewLifecycleOwner, value -> onItemsChanged(onItems, value));
            }
        }
        GameEntity gameEntity5 = this.gameEntity;
        if (gameEntity5 != null) {
            // Mask 6 applies both defaults, so this logs a show event.
            trackDownloadEvent$default(this, gameEntity5, null, false, 6, null);
        }
    }
}
