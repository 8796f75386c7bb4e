/*
 * Shows a draggable dialog asking the user to download and install a helper component before a
 * game can run. The component comes as a 64-bit package, a 32-bit add-on, or both. The companion
 * packs the arguments into a bundle and skips showing when an instance is already in the
 * activity's fragment manager. onCreate reads the bundle back into fields, and onViewCreated wires
 * the button: a click builds DownloadEntity objects and hands them to DownloadManager after a
 * short delay. Download progress arrives through a DataWatcher registered between onStart and
 * onStop, and install events arrive through a ViewModel listener; each re-runs the install-dialog
 * and dismiss checks.
 */
package com.gh.vspace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.utils.ActivityStack;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogVspaceBinding;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadStatus;

import core.AppExecutors;

import com.gh.common.exposure.ExposureUtils;

import com.gh.common.util.PackageInstaller;
import helper.AnalyticsTracker;
import app.analytics.GameRouter;
import com.gh.common.util.PackageUtils;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.download4.DownloadManager;
import app.download4.InstallEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.EventTracker;

import json.GsonHelper;
import utils.PreferenceHelper;
import toast.ToastUtils;

/**
 * Fields are filled in onCreate from the argument bundle, so everything that reads them runs on or
 * after onCreate. That includes the cached URLs, the download listener and the click handlers.
 */
public final class VSpaceDialogFragment extends BaseDraggableDialogFragment {
   public static final long DELAY_MS = 1000L;
   /**
    * Bundle keys for the argument extras; showWithDetails and onCreate use the same literal
    * strings, so a change here must be matched there.
    */
   @NotNull
   public static final String APP_ENTITY_64_KEY = "app_entity_64";
   @NotNull
   public static final String APP_ENTITY_32_KEY = "app_entity_32";
   @NotNull
   public static final String AUTO_DOWNLOAD_KEY = "auto_download";
   @NotNull
   public static final String IS_UPDATE_KEY = "is_update";
   @NotNull
   public static final VSpaceDialogFragment.Companion Companion = new VSpaceDialogFragment.Companion();
   /**
    * Null when the bundle had no parcelable under the 64-bit key. Whether this is set decides
    * which package the dialog tracks, in the watcher, in onViewCreated's task lookup and in
    * dismissIfComplete.
    */
   @Nullable
   public AppEntity entity64;
   @Nullable
   public AppEntity entity32;
   /**
    * Chooses the UPDATE exposure type, allows a 32-bit download even when the add-on is installed,
    * and picks the update variant of the 32-bit follow-up dialog.
    */
   public boolean isUpdate;
   /**
    * Guards the install-dialog-show analytics so it fires at most once per fragment instance, even
    * though the done status can be bound many times.
    */
   public boolean installDialogShown;
   /**
    * Together with downloadStarted, limits the delayed install report to one per instance, and
    * only after a download began in this instance.
    */
   public boolean autoInstallTriggered;
   public boolean downloadStarted;
   @NotNull
   public String gameId = "";
   @NotNull
   public String gameName = "";
   /**
    * Only the exact value "32" turns on the 32-bit path; any other value, including "", is treated
    * as 64-bit in analytics and checks.
    */
   @NotNull
   public String bit = "";
   /**
    * Both URL lazies cache their first value for the life of the instance. They must not be read
    * before onCreate assigns the entities, or they would keep "" for good.
    */
   @NotNull
   public final Lazy url64Lazy;
   @NotNull
   public final Lazy url32Lazy;
   /**
    * Inflated on first getBinding call, then reused by onCreateView, getDragView, getRootView and
    * every bind. The dialog therefore keeps one view tree per fragment instance.
    */
   @NotNull
   public final Lazy bindingLazy;
   /**
    * Registered in onStart and removed in onStop, so status changes while the dialog is stopped
    * are not shown until the next callback or onStart re-check.
    */
   @NotNull
   public final DataWatcher downloadListener;

   public VSpaceDialogFragment() {
      // Yields "" when the entity or its URL is null, so callers compare and cancel by a non-null
      // string.
      this.url64Lazy = LazyKt.lazy(() -> {
         AppEntity entity = this.entity64;
         if (entity != null) {
            String url = entity.getUrl();
            if (url != null) {
               return url;
            }
         }
         return "";
      });
      this.url32Lazy = LazyKt.lazy(() -> {
         AppEntity entity = this.entity32;
         if (entity != null) {
            String url = entity.getUrl();
            if (url != null) {
               return url;
            }
         }
         return "";
      });
      this.bindingLazy = LazyKt.lazy(() -> DialogVspaceBinding.inflate(this.getLayoutInflater()));
      // onDataChanged also runs for status changes, so a single filter decides which updates
      // repaint the button.
      this.downloadListener = new DataWatcher() {
         @Override
         public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            // Only react to the component this dialog is showing: 64-bit if present, otherwise 32-bit
            if ((VSpaceDialogFragment.this.entity64 != null
                    && Intrinsics.areEqual(downloadEntity.getUrl(), VSpaceDialogFragment.this.getUrl64())
                    || VSpaceDialogFragment.this.entity64 == null
                    && Intrinsics.areEqual(downloadEntity.getUrl(), VSpaceDialogFragment.this.getUrl32()))
                    && VSpaceDialogFragment.this.isAdded()) {
               VSpaceDialogFragment.this.bindDownloadState(downloadEntity);
            }
         }

         // Routes status changes through the same URL filter and binding as data changes.
         public void onStatusChanged(@NotNull DownloadEntity downloadEntity) {
            onDataChanged(downloadEntity);
         }
      };
   }

   /**
    * Adapts the Kotlin Function1 observer to the LiveData Observer lambda in onViewCreated.
    */
   public static final void invokeObserver(Function1 function, Object value) {
      function.invoke(value);
   }

   /**
    * Sends the privacy-click event, then opens the fixed privacy page through GameRouter using the
    * fragment's context; requireContext throws if the fragment is detached.
    */
   public static final void onPrivacyClick(VSpaceDialogFragment fragment, View view) {
      helper.AnalyticsTracker.trackEvent("halo_fun_download_dialog_privacy_click");
      Context context = fragment.requireContext();
      GameRouter.openLink(context, "https://static.example/misc/privacy_CW.html");
   }

   /**
    * Builds up to two download tasks, tags each with an exposure trace and a start event, and
    * enqueues them 200 ms later on the main thread. It then reports which combination was
    * requested.
    */
   public static final void onDownloadClick(VSpaceDialogFragment fragment, View view) {
      ExposureUtils.DownloadType downloadType;
      if (fragment.isUpdate) {
         downloadType = ExposureUtils.DownloadType.UPDATE;
      } else {
         downloadType = ExposureUtils.DownloadType.DOWNLOAD;
      }
      // Ref holders let the delayed enqueue task see which of the two entities were built; an
      // unset holder stays null and is skipped there.
      Ref.ObjectRef<DownloadEntity> downloadEntity64 = new Ref.ObjectRef<>();
      Ref.ObjectRef<DownloadEntity> downloadEntity32 = new Ref.ObjectRef<>();
      String version32 = "";
      // The 64-bit task is built whenever a 64-bit entity exists, whether or not it is an update
      // or already installed.
      if (fragment.entity64 != null) {
         downloadEntity64.element = fragment.buildDownloadEntity(true);
         String gameId = downloadEntity64.element.getGameId();
         String name = downloadEntity64.element.getName();
         GameEntity game = new GameEntity(gameId, name);
         AppEntity entity64 = fragment.entity64;
         String version64;
         if (entity64 == null || (version64 = entity64.getVersion()) == null) {
            version64 = "";
         }
         game.setGameVersion(version64);
         downloadEntity64.element.setExposureTrace(GsonHelper.toJson(ExposureUtils.buildDownloadEvent(game, downloadEntity64.element.getPlatform(), null, downloadType)));
         EventTracker.trackDownload(HaloApp.getInstance(), downloadEntity64.element, "开始");
      }
      boolean addonInstalled = PackageUtils.isInstalled(fragment.getContext(), "com.lg.vspace.addon");
      // 32-bit task only when bit is "32", a 32-bit entity exists, and the add-on is missing or
      // this is an update. Example: bit "32", add-on installed, isUpdate false gives no 32-bit
      // task.
      if (Intrinsics.areEqual(fragment.bit, "32") && fragment.entity32 != null && (!addonInstalled || fragment.isUpdate)) {
         DownloadEntity entity = fragment.buildDownloadEntity(false);
         downloadEntity32.element = entity;
         // When both packages download together, the 32-bit task carries a meta value marking it
         // as a 32-bit-only download.
         if (fragment.entity64 != null) {
            ExtensionsKt.putMetaValue(entity, "extra_download_type", "vspace_32_download_only");
         }
         String gameId = downloadEntity32.element.getGameId();
         String name = downloadEntity32.element.getName();
         GameEntity game = new GameEntity(gameId, name);
         AppEntity entity32 = fragment.entity32;
         if (entity32 != null) {
            String version = entity32.getVersion();
            if (version != null) {
               version32 = version;
            }
         }
         game.setGameVersion(version32);
         downloadEntity32.element.setExposureTrace(GsonHelper.toJson(ExposureUtils.buildDownloadEvent(game, downloadEntity32.element.getPlatform(), null, downloadType)));
         EventTracker.trackDownload(HaloApp.getInstance(), downloadEntity32.element, "开始");
      }
      // Set before enqueueing so the first done status seen by bindDownloadState can schedule the
      // auto-install report.
      fragment.downloadStarted = true;
      AppExecutors.mainExecutor().postDelayed(() -> enqueueDownloads(downloadEntity64, fragment, downloadEntity32), 200L);
      // Labels the request for analytics: both built gives the combined label, only 64-bit gives
      // the 64-bit label, anything else, including neither built, gives the 32-bit label.
      String schemaType;
      if (downloadEntity64.element != null && downloadEntity32.element != null) {
         schemaType = "32位&64位";
      } else if (downloadEntity64.element != null) {
         schemaType = "64位";
      } else {
         schemaType = "32位";
      }
      helper.AnalyticsTracker.trackDownloadClick(schemaType);
      AnalyticsTracker.trackEvent("HaloFunDownloadDialogDownloadClick", "game_id", fragment.gameId, "game_name", fragment.gameName,
              "space_schema_type", schemaType, "game_schema_type", Intrinsics.areEqual(fragment.bit, "32") ? "32位" : "64位");
   }

   /**
    * For each built entity, cancels any task with the same URL before adding the new one, so a
    * stale or failed task for that URL is replaced rather than kept. The 64-bit task is queued
    * first.
    */
   public static final void enqueueDownloads(Ref.ObjectRef<DownloadEntity> downloadEntity64, VSpaceDialogFragment fragment, Ref.ObjectRef<DownloadEntity> downloadEntity32) {
      if (downloadEntity64.element != null) {
         DownloadManager.getManager().cancelByUrl(fragment.getUrl64());
         DownloadManager.getManager().addTask(downloadEntity64.element, false);
      }

      if (downloadEntity32.element != null) {
         DownloadManager.getManager().cancelByUrl(fragment.getUrl32());
         DownloadManager.getManager().addTask(downloadEntity32.element, false);
      }

   }

   /**
    * Retry, resume and waiting clicks all call resumeTask with the same flag, so the three
    * handlers behave alike; only pause works by URL.
    */
   public static final void onRetryClick(DownloadEntity downloadEntity, View view) {
      DownloadManager.getManager().resumeTask(downloadEntity, true);
   }

   public static final void onPauseClick(DownloadEntity downloadEntity, View view) {
      DownloadManager.getManager().pauseTask(downloadEntity.getUrl());
   }

   public static final void onResumeClick(DownloadEntity downloadEntity, View view) {
      DownloadManager.getManager().resumeTask(downloadEntity, true);
   }

   public static final void onWaitingClick(DownloadEntity downloadEntity, View view) {
      DownloadManager.getManager().resumeTask(downloadEntity, true);
   }

   /**
    * Only sends the install-click analytics event; it does not start an installation.
    */
   public static final void reportInstallClick(String schemaType) {
      AnalyticsTracker.trackEvent("HaloFunInstallButtonClick", "space_schema_type", schemaType);
   }

   /**
    * If the APK file at the entity's path is gone, shows a toast, cancels the task by URL and adds
    * the same entity again to redownload. Otherwise it installs the file through PackageInstaller
    * and reports the click with the schema label.
    */
   public static final void onInstallClick(DownloadEntity downloadEntity, VSpaceDialogFragment fragment, String schemaType, View view) {
      if (!new File(downloadEntity.getPath()).exists()) {
         ToastUtils.showToast("畅玩组件已损坏，即将重新下载");
         DownloadManager.getManager().cancelByUrl(downloadEntity.getUrl());
         DownloadManager.getManager().addTask(downloadEntity, false);
      } else {
         Context context = fragment.requireContext();
         PackageInstaller.installEntity(context, downloadEntity);
         AnalyticsTracker.trackEvent("HaloFunInstallButtonClick", "space_schema_type", schemaType);
      }
   }

   /**
    * The drag handle for the draggable base dialog is the dragClose view of the shared binding.
    */
   @Override
   @NotNull
   public View getDragView() {
      View dragClose = this.getBinding().dragClose;
      return dragClose;
   }

   @Override
   @NotNull
   public View getRootView() {
      FrameLayout root = this.getBinding().getRoot();
      return root;
   }

   /**
    * Dismisses when both parts are satisfied. 32-bit counts as done when it is not required, that
    * is when there is no 32-bit entity or bit is not "32". Otherwise its version must equal the
    * installed add-on's version. dismissAllowingStateLoss lets this run from an install event
    * after state is saved.
    */
   public final void dismissIfComplete() {
      AppEntity entity64 = this.entity64;
      // 64-bit counts as done when there is no 64-bit entity, or when its getVersion() equals
      // what PackageUtils reports for the installed 64-bit package.
      boolean done64 = entity64 == null || Intrinsics.areEqual(entity64.getVersion(), PackageUtils.getVersionByPackage(this.requireContext(), "com.lg.vspace"));
      boolean done32 = false;
      if (this.entity32 != null && Intrinsics.areEqual(this.bit, "32")) {
         AppEntity entity32 = this.entity32;
         if (Intrinsics.areEqual(entity32 != null ? entity32.getVersion() : null, PackageUtils.getVersionByPackage(this.requireContext(), "com.lg.vspace.addon"))) {
            done32 = true;
         }
      } else {
         done32 = true;
      }

      if (done64 && done32) {
         this.dismissAllowingStateLoss();
      }
   }

   /**
    * Builds a fresh task for one package. The URL comes from the cached lazies, and the version
    * from the matching entity, null when the entity is absent.
    */
   public final DownloadEntity buildDownloadEntity(boolean is64) {
      DownloadEntity entity = new DownloadEntity();
      entity.setUrl(is64 ? this.getUrl64() : this.getUrl32());
      StringBuilder builder = new StringBuilder().append("畅玩助手V");
      String version = null;
      AppEntity appEntity;
      if (is64) {
         appEntity = this.entity64;
         if (appEntity != null) {
            version = appEntity.getVersion();
         }
      } else {
         appEntity = this.entity32;
         if (appEntity != null) {
            version = appEntity.getVersion();
         }
      }
      // The name is the prefix plus getVersion() plus the bit count, e.g. value "5.1" with
      // is64 gives prefix + "5.1(64位)". A null value appends the text "null". The file path is
      // built from this name, so the 64-bit and 32-bit APKs get different files.
      entity.setName(builder.append(version).append('(').append(is64 ? 64 : 32).append("位)").toString());
      // Platform label and game id are fixed values, the same for both packages, so tasks differ
      // only by URL, name, path and package name.
      entity.setPlatform("官方版");
      entity.setGameId("62bd412bbbf04747cd3de539");
      entity.setPath(PackageInstaller.getDownloadPath(PackageInstaller.generateFileName(entity.getName()), "apk"));
      // The package name is what onViewCreated's getTaskByPackage lookup matches on.
      entity.setPackageName(is64 ? "com.lg.vspace" : "com.lg.vspace.addon");
      // Asks the download manager for progress callbacks every 200 ms, stored as a string meta
      // value.
      ExtensionsKt.putMetaValue(entity, "key_progress_callback_interval", "200");
      return entity;
   }

   public final DialogVspaceBinding getBinding() {
      return (DialogVspaceBinding)this.bindingLazy.getValue();
   }

   public final String getUrl32() {
      return (String)this.url32Lazy.getValue();
   }

   public final String getUrl64() {
      return (String)this.url64Lazy.getValue();
   }

   /**
    * Opens the 32-bit follow-up dialog only when the 64-bit package is installed, its version
    * equals the offered 64-bit version, bit is "32", and the 32-bit entity has a non-empty URL.
    * isUpdate then selects the update dialog over the plain one.
    */
   public final void showInstallDialogIfReady() {
      if (PackageUtils.isInstalled(this.requireContext(), "com.lg.vspace")) {
         AppEntity entity64 = this.entity64;
         if (Intrinsics.areEqual(entity64 != null ? entity64.getVersion() : null, PackageUtils.getVersionByPackage(this.requireContext(), "com.lg.vspace")) && Intrinsics.areEqual(this.bit, "32")) {
            AppEntity entity32 = this.entity32;
            if (entity32 != null) {
               CharSequence url = entity32.getUrl();
               if (url != null && url.length() != 0) {
                  if (this.isUpdate) {
                     this.showUpdate32Dialog();
                  } else {
                     this.show32Dialog();
                  }
               }
            }
         }
      }
   }

   /**
    * Skips the dialog when the add-on is already installed. checkNotNull throws if entity32 is
    * null, which showInstallDialogIfReady rules out before calling.
    */
   public final void show32Dialog() {
      if (!PackageUtils.isInstalled(this.requireContext(), "com.lg.vspace.addon")) {
         VSpace32DialogFragment.Companion dialogCompanion = VSpace32DialogFragment.Companion;
         Context context = this.requireContext();
         AppEntity entity32 = this.entity32;
         Intrinsics.checkNotNull(entity32);
         dialogCompanion.showDialog(context, entity32, this.gameId, this.gameName);
      }
   }

   /**
    * Unlike show32Dialog, shows whether or not the add-on is installed. checkNotNull throws on a
    * null 32-bit entity.
    */
   public final void showUpdate32Dialog() {
      VSpaceUpdate32DialogFragment.Companion dialogCompanion = VSpaceUpdate32DialogFragment.Companion;
      Context context = this.requireContext();
      AppEntity entity32 = this.entity32;
      Intrinsics.checkNotNull(entity32);
      // The two boolean arguments are the callee's defaults (false).
      dialogCompanion.show(context, entity32, false, false, this.gameId, this.gameName);
   }

   /**
    * Repaints the shared download button from one DownloadEntity and installs a click handler
    * bound to that entity, replacing the one set in onViewCreated.
    */
   public final void bindDownloadState(DownloadEntity downloadEntity) {
      DownloadButton downloadBtn = this.getBinding().downloadButton;
      // Progress is set from getPercent() for every status, including null. The downloading
      // branch sets it again. Both scale by 10, e.g. 45.5 becomes 455.
      downloadBtn.setProgress((int)(downloadEntity.getPercent() * 10));
      DownloadStatus status = downloadEntity.getStatus();
      if (status == null) {
         return;
      }

      switch (status) {
         case downloading:
            downloadBtn.setText(com.gh.gamecenter.R.string.pause);
            downloadBtn.setProgress((int)(downloadEntity.getPercent() * 10));
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
            downloadBtn.setOnClickListener(view -> onPauseClick(downloadEntity, view));
            break;
         case pause:
            downloadBtn.setText(com.gh.gamecenter.R.string.resume);
            downloadBtn.setOnClickListener(view -> onResumeClick(downloadEntity, view));
            break;
         // Error and queued states all show the waiting label and resume the task on click, so a
         // failed download can be restarted from the same button.
         case overflow:
         case timeout:
         case neterror:
         case diskioerror:
         case diskisfull:
         case waiting:
         case subscribe:
            downloadBtn.setText(com.gh.gamecenter.R.string.waiting);
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.DOWNLOADING_NORMAL);
            downloadBtn.setOnClickListener(view -> onWaitingClick(downloadEntity, view));
            break;
         // The schema label comes from the URL: a match with the 64-bit URL gives the 64-bit
         // label, any other URL the 32-bit label.
         case done: {
            downloadBtn.setText(com.gh.gamecenter.R.string.install);
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.INSTALL_NORMAL);
            String schemaType = Intrinsics.areEqual(downloadEntity.getUrl(), this.getUrl64()) ? "64位" : "32位";
            if (!this.installDialogShown) {
               helper.AnalyticsTracker.trackInstallDialogShow(schemaType);
               AnalyticsTracker.trackEvent("HaloFunInstallDialogShow", "space_schema_type", schemaType);
               this.installDialogShown = true;
            }

            // The autoinstall preference defaults to true when unset. The delayed call only
            // reports the install click after 1000 ms; it needs a download started in this
            // instance and runs once.
            if (PreferenceHelper.getBoolean("autoinstall", true) && !this.autoInstallTriggered && this.downloadStarted) {
               downloadBtn.postDelayed(() -> reportInstallClick(schemaType), 1000L);
               this.autoInstallTriggered = true;
            }

            VSpaceDialogFragment fragment = this;
            downloadBtn.setOnClickListener(view -> onInstallClick(downloadEntity, fragment, schemaType, view));
            break;
         }
         // Terminal failure states reset the button to its initial label and style; a click
         // resumes the same task.
         case cancel:
         case hijack:
         case notfound:
         case uncertificated:
         case unqualified:
            downloadBtn.setText("下载畅玩助手服务组件");
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
            downloadBtn.setOnClickListener(view -> onRetryClick(downloadEntity, view));
            break;
         // Statuses not listed leave the button's text, style and click action as they were, after
         // the progress update above.
         default:
            break;
      }
   }

   /**
    * Entries that are missing or of the wrong type become null for the entities and "" for the
    * strings; a missing update flag reads as false.
    */
   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      Object entity64Arg = arguments != null ? arguments.get("app_entity_64") : null;
      this.entity64 = entity64Arg instanceof AppEntity ? (AppEntity)entity64Arg : null;
      Bundle arguments1 = this.getArguments();
      Object entity32Arg = arguments1 != null ? arguments1.get("app_entity_32") : null;
      this.entity32 = entity32Arg instanceof AppEntity ? (AppEntity)entity32Arg : null;
      Bundle arguments2 = this.getArguments();
      String gameIdArg = arguments2 != null ? arguments2.getString("game_id") : null;
      this.gameId = gameIdArg == null ? "" : gameIdArg;
      Bundle arguments3 = this.getArguments();
      String gameNameArg = arguments3 != null ? arguments3.getString("game_name") : null;
      this.gameName = gameNameArg == null ? "" : gameNameArg;
      Bundle arguments4 = this.getArguments();
      String bitArg = arguments4 != null ? arguments4.getString("bit") : null;
      this.bit = bitArg != null ? bitArg : "";
      Bundle arguments5 = this.getArguments();
      this.isUpdate = arguments5 != null && arguments5.getBoolean("is_update");
   }

   /**
    * Returns the lazily inflated binding root; the inflater and container passed in are not used.
    */
   @Override
   @SuppressLint("ClickableViewAccessibility")
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      FrameLayout root = this.getBinding().getRoot();
      return root;
   }

   /**
    * Registers for download updates, then re-checks install state, since packages may have been
    * installed while the dialog was stopped. The check can open the 32-bit dialog or dismiss this
    * one.
    */
   @Override
   public void onStart() {
      super.onStart();
      DownloadManager.getManager().registerCallback(this.downloadListener);
      this.showInstallDialogIfReady();
      this.dismissIfComplete();
   }

   @Override
   public void onStop() {
      super.onStop();
      DownloadManager.getManager().unregisterCallback(this.downloadListener);
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The ViewModel is scoped to this fragment, so its install listener lives as long as the
      // fragment's ViewModel store and is removed in onCleared.
      LiveData<EBPackage> data = ViewModelProviders.of(this, null).get(VSpaceDialogViewModel.class).getEventLiveData();
      Function1<EBPackage, Unit> observer = event -> {
         this.showInstallDialogIfReady();
         this.dismissIfComplete();
         return Unit.INSTANCE;
      };
      // Each install event, with this fragment as lifecycle owner, re-runs the 32-bit dialog check
      // and the dismiss check.
      data.observe(this, value -> invokeObserver(observer, value));
      this.getBinding().downloadButton.setText("下载畅玩助手服务组件");
      this.getBinding().downloadButton.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
      this.getBinding().desc.setText("《" + this.gameName + "》需先安装畅玩服务组件，安装后即可进入游戏体验新鲜功能~");
      VSpaceDialogFragment fragment = this;
      this.getBinding().privacyPolicy.setOnClickListener(v -> onPrivacyClick(fragment, v));
      // Looks up an existing task for the tracked package: the 64-bit one when a 64-bit entity
      // exists, else the add-on.
      DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByPackage(this.entity64 != null ? "com.lg.vspace" : "com.lg.vspace.addon");
      this.getBinding().downloadButton.setOnClickListener(v -> onDownloadClick(fragment, v));
      Bundle arguments = this.getArguments();
      // Auto-download only fires when requested and no task exists yet. performClick runs
      // onDownloadClick exactly as a tap would, so an existing task is never cancelled and
      // re-added here.
      if (arguments != null && arguments.getBoolean("auto_download") && downloadEntity == null) {
         this.getBinding().downloadButton.performClick();
      }
   }

   /**
    * Static entry point that forwards to the companion with the same arguments.
    */
   @JvmStatic
   public static final void show(@Nullable Context context, @Nullable AppEntity entity64, @Nullable AppEntity entity32,
           @Nullable GameEntity game, boolean autoDownload, boolean isUpdate) {
      Companion.show(context, entity64, entity32, game, autoDownload, isUpdate);
   }

   @JvmStatic
   public static final void showWithDetails(@Nullable Context context, @Nullable AppEntity entity64, @Nullable AppEntity entity32,
           boolean autoDownload, boolean isUpdate, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType,
           @NotNull String bit) {
      Companion.showWithDetails(context, entity64, entity32, autoDownload, isUpdate, gameId, gameName, gameType, bit);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Default-argument bridge: bit flag 0x10 replaces autoDownload and 0x20 replaces isUpdate
       * with false. Example: mask 0x30 shows with both false whatever was passed.
       */
      public static void show$default(VSpaceDialogFragment.Companion companion, Context context, AppEntity entity64, AppEntity entity32,
              GameEntity game, boolean autoDownload, boolean isUpdate, int mask, Object marker) {
         companion.show(context, entity64, entity32, game, (mask & 0x10) != 0 ? false : autoDownload, (mask & 0x20) != 0 ? false : isUpdate);
      }

      /**
       * Default-argument bridge: 0x8 and 0x10 reset autoDownload and isUpdate to false; 0x20,
       * 0x40, 0x80 and 0x100 reset gameId, gameName, gameType and bit to "". Example: mask 0x100
       * drops bit, so the 32-bit path is off.
       */
      public static void showWithDetails$default(VSpaceDialogFragment.Companion companion, Context context, AppEntity entity64, AppEntity entity32,
              boolean autoDownload, boolean isUpdate, String gameId, String gameName, String gameType, String bit, int mask, Object marker) {
         companion.showWithDetails(context, entity64, entity32, (mask & 8) != 0 ? false : autoDownload, (mask & 0x10) != 0 ? false : isUpdate,
                 (mask & 0x20) != 0 ? "" : gameId, (mask & 0x40) != 0 ? "" : gameName, (mask & 0x80) != 0 ? "" : gameType,
                 (mask & 0x100) != 0 ? "" : bit);
      }

      /**
       * Scans only the activity's top-level support fragments; any VSpaceDialogFragment counts,
       * regardless of which entities it was shown with.
       */
      public final boolean isDialogShown(FragmentActivity activity) {
         List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
         for (Fragment fragment : fragments) {
            if (fragment instanceof VSpaceDialogFragment) {
               return true;
            }
         }
         return false;
      }

      /**
       * A null game, or a null field in it, becomes "" for each value. bit comes from the game's
       * first APK architecture, so only "32" there enables the 32-bit path.
       */
      @JvmStatic
      public final void show(@Nullable Context context, @Nullable AppEntity entity64, @Nullable AppEntity entity32,
              @Nullable GameEntity game, boolean autoDownload, boolean isUpdate) {
         String gameId;
         if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
         }
         String gameName;
         if (game == null || (gameName = game.getName()) == null) {
            gameName = "";
         }
         String gameType;
         if (game == null || (gameType = game.getCategory()) == null) {
            gameType = "";
         }
         String bit;
         if (game == null || (bit = game.getFirstApkArch()) == null) {
            bit = "";
         }
         this.showWithDetails(context, entity64, entity32, autoDownload, isUpdate, gameId, gameName, gameType, bit);
      }

      /**
       * Uses the given context when it is a FragmentActivity, else the current activity from
       * ActivityStack. If neither is a FragmentActivity it throws IllegalStateException before
       * anything is tracked or shown.
       */
      @JvmStatic
      public final void showWithDetails(@Nullable Context context, @Nullable AppEntity entity64, @Nullable AppEntity entity32,
              boolean autoDownload, boolean isUpdate, @NotNull String gameId, @NotNull String gameName,
              @NotNull String gameType, @NotNull String bit) {
         FragmentActivity activity;
         if (context instanceof FragmentActivity) {
            activity = (FragmentActivity)context;
         } else {
            Activity currentActivity = ActivityStack.getCurrentActivity();
            if (!(currentActivity instanceof FragmentActivity)) {
               throw new IllegalStateException("current activity context must be FragmentActivity");
            }
            activity = (FragmentActivity)currentActivity;
         }
         if (this.isDialogShown(activity)) {
            return;
         }
         boolean is32 = Intrinsics.areEqual(bit, "32");
         String type32 = "32位";
         helper.AnalyticsTracker.trackDownloadDialogShow(gameId, gameName, is32 ? "32位" : "64位");
         // The detailed show event is only sent from BaseActivity contexts, as eight key-value
         // pairs with page name, identity hash and first business id.
         if (context instanceof BaseActivity) {
            Object[] params = new Object[16];
            params[0] = "game_id";
            params[1] = gameId;
            params[2] = "game_name";
            params[3] = gameName;
            params[4] = "game_type";
            params[5] = gameType;
            params[6] = "game_schema_type";
            params[7] = !Intrinsics.areEqual(bit, "32") ? "64位" : type32;
            params[8] = "last_page_name";
            params[9] = context.getClass().getSimpleName();
            params[10] = "last_page_name";
            params[11] = context.getClass().getSimpleName();
            params[12] = "last_page_id";
            params[13] = app.tracking.ExtensionsKt.getIdentityHash((Activity)context);
            params[14] = "last_page_business_id";
            params[15] = ((BaseActivity)context).getBusinessIds().getFirst();
            AnalyticsTracker.trackEvent("HaloFunDownloadDialogShow", params);
         }
         // Null entities are left out of the bundle, so onCreate reads them back as null.
         VSpaceDialogFragment fragment = new VSpaceDialogFragment();
         Bundle bundle = new Bundle();
         if (entity64 != null) {
            bundle.putParcelable("app_entity_64", entity64);
         }
         if (entity32 != null) {
            bundle.putParcelable("app_entity_32", entity32);
         }
         bundle.putString("game_id", gameId);
         bundle.putString("game_name", gameName);
         bundle.putString("bit", bit);
         bundle.putBoolean("auto_download", autoDownload);
         bundle.putBoolean("is_update", isUpdate);
         fragment.setArguments(bundle);
         // Tagged with the class name; the duplicate check above inspects the fragment list, not
         // this tag.
         fragment.show(activity.getSupportFragmentManager(), VSpaceDialogFragment.class.getName());
      }
   }

   /**
    * Bridges global install events into LiveData so the fragment receives them on the main thread
    * through its observer.
    */
   public static final class VSpaceDialogViewModel extends ViewModel {
      @NotNull
      public final MutableLiveData<EBPackage> events = new MutableLiveData<>();
      @NotNull
      public final Lazy listenerLazy;

      public VSpaceDialogViewModel() {
         // The listener is created once and cached, so the same instance is added here and removed
         // in onCleared.
         this.listenerLazy = LazyKt.lazy(() -> (InstallEventHandler.InstallListener) event -> postEvent(this, event));
         InstallEventHandler.INSTANCE.addListener(this.getListener());
      }

      /**
       * postValue can be called from any thread; LiveData delivers the latest value on the main
       * thread, so rapid events may collapse into one.
       */
      private static void postEvent(VSpaceDialogViewModel model, EBPackage event) {
         model.getEventLiveData().postValue(event);
      }

      public final InstallEventHandler.InstallListener getListener() {
         return (InstallEventHandler.InstallListener)this.listenerLazy.getValue();
      }

      @NotNull
      public final MutableLiveData<EBPackage> getEventLiveData() {
         return this.events;
      }

      /**
       * Removes the listener so the global handler no longer holds this ViewModel after its owner
       * is gone.
       */
      @Override
      public void onCleared() {
         super.onCleared();
         InstallEventHandler.INSTANCE.removeListener(this.getListener());
      }
   }
}
