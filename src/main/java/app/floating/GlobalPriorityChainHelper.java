/*
 * Coordinates a global priority chain of startup prompts and dialogs, plus a paged automatic
 * download of reserved games. setupChain builds the handlers, adds them to the lazily created
 * chain, starts their own fetches and then posts restoreDialogs, which requests the opening dialog
 * and the reserve popup; the response classes later hand the results to the matching handlers.
 * startChain dispatches the chain and registers an ActivityResumeWatcher that retries dispatch on
 * resumes. A second chain can be attached through currentChain and is dispatched at once only when
 * the lazy chain's queue is empty. The reserve response starts requestAutoDownloadPage, whose
 * responses step page by page into autoDownloadGames.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.analytics.GameUtils;
import app.analytics.LoginChecker;
import app.analytics.PackageUtils;
import apiservice.ApiService2;
import app.pulldown.ChainListener;
import app.download4.DownloadManager;
import app.dsp.DspGameRepository;
import brataza.ExposureBundle;
import app.hud.PendingInstallHudHandler;
import app.hud.ResumeDownloadHudHandler;
import core.AppExecutors;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.exposure2.ExposureAction;
import app.tracking.NetworkUtils2;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;

import com.gh.gamecenter.SplashAdActivity;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nGlobalPriorityChainHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GlobalPriorityChainHelper.kt\ncom/gh/common/prioritychain/GlobalPriorityChainHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,457:1\n1855#2:458\n1747#2,3:460\n1856#2:463\n1855#2,2:464\n1#3:459\n*S KotlinDebug\n*F\n+ 1 GlobalPriorityChainHelper.kt\ncom/gh/common/prioritychain/GlobalPriorityChainHelper\n*L\n356#1:458\n384#1:460,3\n356#1:463\n432#1:464,2\n*E\n"})
public final class GlobalPriorityChainHelper implements ChainListener {
   // Set by attachChain, cleared by detachChain only for the same chain, and dispatched by
   // ResetChainAction when non-null.
   @Nullable
   public static PriorityChain currentChain;
   @NotNull
   public static final GlobalPriorityChainHelper INSTANCE = new GlobalPriorityChainHelper();
   // Both services are taken from RetrofitManager once, at class initialisation. api serves the
   // opening dialog request; newApi serves the reserve popup, the auto-download pages and the
   // download report.
   public static final ApiService2 api = RetrofitManager.getInstance().getApi();
   public static final ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
   @NotNull
   public static final Lazy lazyChain$delegate = LazyKt.lazy(ChainLazyFactory.INSTANCE);

   // Adapts an RxJava callback to a Kotlin Function1 by passing value straight to callback, which
   // must be non-null.
   public static final void dispatchSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "");
      callback.invoke(value);
   }

   // The same adapter for the error path; here value is the Throwable from the report request.
   public static final void dispatchError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "");
      callback.invoke(value);
   }

   // The forward methods let other classes in the package call the helper's instance methods with
   // an explicit receiver, and they add no logic.
   public static final void forwardWelcomeDialog(GlobalPriorityChainHelper helper, WelcomeDialogEntity welcomeEntity, WelcomeDialogHandler welcomeDialogHandler) {
      helper.showWelcomeDialog(welcomeEntity, welcomeDialogHandler);
   }

   public static final PriorityChain getCurrentChain() {
      return currentChain;
   }

   public static final PriorityChain forwardLazyChain(GlobalPriorityChainHelper helper) {
      return helper.getLazyChain();
   }

   public static final void forwardPageRequest(GlobalPriorityChainHelper helper, int page, int pageSize, boolean isTeenagerMode) {
      helper.requestAutoDownloadPage(page, pageSize, isTeenagerMode);
   }

   public static final void forwardAutoDownload(GlobalPriorityChainHelper helper, List games, boolean isTeenagerMode) {
      helper.autoDownloadGames(games, isTeenagerMode);
   }

   public static final void forwardTrackDialogShow(GlobalPriorityChainHelper helper, List games) {
      helper.trackAppointmentGameOnlineDialogShow(games);
   }

   // Runs the dialog-show tracking on each fetched page inside doOnSuccess, before
   // AutoDownloadResponse sees the list.
   public static final void invokeTrackDialogShow(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "");
      callback.invoke(value);
   }

   // Default-argument bridge: the handler falls back to null when its mask bit is set.
   public static void requestReserveDialog$default(GlobalPriorityChainHelper helper, boolean isTeenagerMode, ReserveDialogHandler handler, int mask, Object marker) {
      helper.requestReserveDialog(isTeenagerMode, (mask & 2) != 0 ? null : handler);
   }

   // Posted by setupChain on the main executor. The opening dialog request feeds the welcome and
   // privacy handlers, and the reserve request feeds the reserve handler.
   public static final void restoreDialogs(WelcomeDialogHandler $welcomeDialogHandler, PrivacyPolicyHandler $privacyPolicyDialogHandler, ReserveDialogHandler $reserveDialogHandler) {
      Intrinsics.checkNotNullParameter($welcomeDialogHandler, "$welcomeDialogHandler");
      Intrinsics.checkNotNullParameter($privacyPolicyDialogHandler, "$privacyPolicyDialogHandler");
      Intrinsics.checkNotNullParameter($reserveDialogHandler, "$reserveDialogHandler");
      GlobalPriorityChainHelper helper = GlobalPriorityChainHelper.INSTANCE;
      helper.showOpeningDialog($welcomeDialogHandler, $privacyPolicyDialogHandler);
      helper.showReserveDialog($reserveDialogHandler);
   }

   // Starts a download for each eligible game and reports the ids. A game under a NoDownload rule
   // is skipped entirely; any other game has its id recorded, whether or not a download follows. A
   // download needs a game that is downloadable, not installed, outside teenager mode, and has a
   // chosen apk.
   @SuppressLint("CheckResult")
   public final void autoDownloadGames(List<GameEntity> games, boolean isTeenagerMode) {
      LinkedHashSet downloadedIds = new LinkedHashSet<>();
      for (GameEntity game : games) {
         Context applicationContext = HaloApp.getInstance().getApplicationContext();
         GameUtils gameUtils = GameUtils.INSTANCE;
         Intrinsics.checkNotNull(applicationContext);
         if (game.getLimitedRule() instanceof LimitedRule.NoDownload) {
            continue;
         }

         downloadedIds.add(game.getId());
         if (game.isDownloadable() && !game.isApkInstalled() && !isTeenagerMode) {
            int apkCount = game.getApkList().size();
            ApkEntity firstApk = null;
            // With zero apks firstApk stays null and one apk is taken directly. With two or more,
            // only the first apk that passes the platform and active check is used, and if none
            // passes the game gets no download.
            if (apkCount != 0) {
               if (apkCount != 1) {
                  // Several apks: take the active one of the default platform
                  for (ApkEntity candidate : game.getApkList()) {
                     if (Intrinsics.areEqual("", candidate.getPlatformOrDefault()) && candidate.isActive()) {
                        firstApk = candidate;
                        break;
                     }
                  }
               } else {
                  firstApk = CollectionsKt.first(game.getApkList());
               }
            }

            if (firstApk != null) {
               List<GameUpdateEntity> updates = PackageUtils.buildUpdateList(game, false);
               boolean updateMatched;
               // With exactly one update entry, updateMatched is set without comparing its URL.
               // Otherwise it is true only if some entry's URL passes the comparison, and false
               // for an empty list.
               if (updates.size() != 1) {
                  Intrinsics.checkNotNull(updates);
                  updateMatched = false;
                  for (GameUpdateEntity update : updates) {
                     if (Intrinsics.areEqual("", update.getUrl())) {
                        updateMatched = true;
                        break;
                     }
                  }
               } else {
                  updateMatched = true;
               }

               boolean standaloneApk = PackageUtils.isStandaloneApk(firstApk);
               // The game is skipped in two cases: the app is already launchable and neither an
               // update match nor a standalone apk applies, or the download manager already has a
               // task for this apk URL. The second check keeps a repeated game from queuing the
               // same file twice.
               if (PackageUtils.hasLaunchIntent(HaloApp.getInstance(), firstApk.getPackageNameText()) && !updateMatched && !standaloneApk
                     || DownloadManager.getManager().getTaskByUrl(firstApk.getUrlValue()) != null) {
                  continue;
               }

               HaloApp app = HaloApp.getInstance();
               String apkSize = firstApk.getSizeValue();
               if (apkSize == null) {
                  apkSize = "";
               }

               String spaceMessage = com.gh.common.util.FileUtils.isCanDownload(app, apkSize);
               // A non-blank message from isCanDownload is shown as a toast and stops this game's
               // download. Null or blank lets it start; the network flag is true when Wi-Fi is not
               // connected.
               if (spaceMessage == null || StringsKt.isBlank(spaceMessage)) {
                  boolean onMobileNetwork = !NetworkUtils2.isWifiConnected(HaloApp.getInstance());
                  DownloadManager.startDownload(HaloApp.getInstance(), firstApk, game, false, false, "", "", onMobileNetwork,
                        ExposureEvent.createEvent(game,
                              CollectionsKt.listOf(new ExposureSource("\u9884\u7ea6\u4e0a\u7ebf\u5f39\u7a97-\u81ea\u52a8\u4e0b\u8f7d", "")),
                              null, ExposureAction.EXPOSURE));
               } else {
                  Intrinsics.checkNotNull(spaceMessage);
                  ToastUtils2.show(spaceMessage);
               }
            }
         }
      }

      // Ids are reported only when at least one game passed the NoDownload check.
      // IgnoreResultAction and IgnoreErrorAction discard the outcome.
      if (!downloadedIds.isEmpty()) {
         HashMap params = MapsKt.hashMapOf(TuplesKt.to("game_ids", downloadedIds), TuplesKt.to("type", "wifi_auto_download"));
         io.reactivex.Single request = newApi.logAppointmentDownload(params);
         Function1 onSuccess = IgnoreResultAction.INSTANCE;
         io.reactivex.functions.Consumer successConsumer = value -> dispatchSuccess(onSuccess, value);
         Function1 onError = IgnoreErrorAction.INSTANCE;
         request.subscribe(successConsumer, value -> dispatchError(onError, value));
      }
   }

   // Joins the page's ids, names and package names with ", " and sends them as one tracking event;
   // an empty list sends nothing. A null name becomes an empty string, so the three lists stay
   // aligned. For games a and b the ids read "a, b", and the limit of -1 turns off truncation.
   public final void trackAppointmentGameOnlineDialogShow(List<GameEntity> games) {
      if (!games.isEmpty()) {
         ArrayList ids = new ArrayList<>();
         ArrayList names = new ArrayList<>();
         ArrayList packages = new ArrayList<>();
         for (GameEntity game : games) {
            ids.add(game.getId());
            String name = game.getName();
            if (name == null) {
               name = "";
            }

            names.add(name);
            packages.add(game.getPackageName());
         }

         String gameIds = CollectionsKt.joinToString(ids, ", ", "", "", -1, "...", null);
         String gameNames = CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
         String packageNames = CollectionsKt.joinToString(packages, ", ", "", "", -1, "...", null);
         SensorsBridge.INSTANCE.trackAppointmentGameOnlineDialogShow(gameIds, gameNames, packageNames);
      }
   }

   // Loads the game behind a welcome dialog and hands the result, on the main thread, to
   // WelcomeDialogGameCallback. A null or blank game id gives an empty id list, and the exposure
   // source uses an empty string when the dialog id is null.
   @SuppressLint("CheckResult")
   public final void showWelcomeDialog(WelcomeDialogEntity welcomeEntity, WelcomeDialogHandler welcomeDialogHandler) {
      String gameId = welcomeEntity.getGameId();
      List gamesList = gameId == null || StringsKt.isBlank(gameId) ? CollectionsKt.emptyList() : CollectionsKt.listOf(gameId);
      String id;
      List source = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("", null),
            new ExposureSource((id = welcomeEntity.getId()) == null ? "" : id, null)});
      ExposureBundle exposureBundle = ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, source, null, 4, null);
      DspGameRepository.loadGames$default(DspGameRepository.COMPANION.create(), "", 1, "", gamesList, null, exposureBundle, 16, null)
            .compose(ExtensionsKt.toMainThreadTransformer())
            .subscribe(new WelcomeDialogGameCallback(welcomeDialogHandler, welcomeEntity));
   }

   public final PriorityChain getLazyChain() {
      return (PriorityChain) lazyChain$delegate.getValue();
   }

   // True only for a FragmentActivity that is not finishing and is neither splash activity; null
   // gives false.
   public final boolean isActivityEligible(@Nullable Activity activity) {
      return activity instanceof FragmentActivity && !((FragmentActivity) activity).isFinishing()
            && !(activity instanceof SplashScreenActivity) && !(activity instanceof SplashAdActivity);
   }

   // Pages at 5 or above are refused. ReloadFirstPageAction starts at page 1 and each non-empty
   // page asks for page+1, so at most pages 1 to 4 are fetched, and the call for page 5 returns
   // here.
   @SuppressLint("CheckResult")
   @androidx.annotation.UiThread
   public final void requestAutoDownloadPage(int page, int pageSize, boolean isTeenagerMode) {
      if (page >= 5) {
         return;
      }

      io.reactivex.Single request = newApi.getWifiAutoDownloadGames(page, pageSize, "wifi_auto_download:true");
      Function1 trackDialogShow = new TrackDialogShowFunction(this);
      request.doOnSuccess(value -> invokeTrackDialogShow(trackDialogShow, value)).subscribe(new AutoDownloadResponse(page, pageSize, isTeenagerMode));
   }

   // Detaching an older chain after a newer one is attached leaves the newer one in place.
   @Override
   public void detachChain(@NotNull PriorityChain chain) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      if (Intrinsics.areEqual(currentChain, chain)) {
         currentChain = null;
      }
   }

   // The result reaches ReserveOnlineResponse on the main thread. It passes the result to the
   // handler and then restarts auto-download paging with the same teenager flag.
   @SuppressLint("CheckResult")
   public final void requestReserveDialog(boolean isTeenagerMode, ReserveDialogHandler handler) {
      newApi.getAppointmentPopup().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new ReserveOnlineResponse(handler, isTeenagerMode));
   }

   // When the lazy chain still has work queued, the attached chain waits in currentChain for
   // ResetChainAction.
   @Override
   public void attachChain(@NotNull PriorityChain chain) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      currentChain = chain;
      if (this.getLazyChain().isQueueEmpty()) {
         PriorityChain current = currentChain;
         if (current != null) {
            current.tryDispatch();
         }
      }
   }

   // Each call registers a new watcher, which removes itself on a resume that finds the queue
   // empty.
   public final void registerLifecycleCallbacks() {
      HaloApp.getInstance().registerActivityLifecycleCallbacks(new ActivityResumeWatcher());
   }

   // Builds nine handlers with priority numbers from -102 to 4 and adds them to the lazy chain.
   // Handlers that fetch their own data start here. The dialog requests are posted after 300 ms
   // when delayRestoreTimeout is true, otherwise with no delay, and their results arrive later
   // through the handlers' setters.
   public final void setupChain(boolean delayRestoreTimeout) {
      LaunchRedirectStep launchRedirectHandler = new LaunchRedirectStep(-102);
      AccelerateExpirationHandler accelerateHandler = new AccelerateExpirationHandler(-101);
      NotificationPromptHandler notificationHandler = new NotificationPromptHandler(-100);
      PrivacyPolicyHandler privacyPolicyDialogHandler = new PrivacyPolicyHandler(-99);
      LoginRequiredStep loginRequiredStep = new LoginRequiredStep(0);
      ReserveDialogHandler reserveDialogHandler = new ReserveDialogHandler(1);
      WelcomeDialogHandler welcomeDialogHandler = new WelcomeDialogHandler(2);
      PendingInstallHudHandler pendingInstallHudHandler = new PendingInstallHudHandler(3);
      ResumeDownloadHudHandler resumeDownloadHudHandler = new ResumeDownloadHudHandler(4);
      this.getLazyChain().addHandler(launchRedirectHandler);
      this.getLazyChain().addHandler(accelerateHandler);
      this.getLazyChain().addHandler(notificationHandler);
      this.getLazyChain().addHandler(privacyPolicyDialogHandler);
      this.getLazyChain().addHandler(welcomeDialogHandler);
      this.getLazyChain().addHandler(reserveDialogHandler);
      this.getLazyChain().addHandler(loginRequiredStep);
      this.getLazyChain().addHandler(pendingInstallHudHandler);
      this.getLazyChain().addHandler(resumeDownloadHudHandler);
      launchRedirectHandler.fetchLaunchRedirect();
      accelerateHandler.start();
      notificationHandler.start();
      long delay = delayRestoreTimeout ? 300L : 0L;
      AppExecutors.mainExecutor().postDelayed(() -> restoreDialogs(welcomeDialogHandler, privacyPolicyDialogHandler, reserveDialogHandler), delay);
   }

   // A watcher is registered when the queue is empty, so a handler added to an idle chain is still
   // retried on later resumes.
   public final void addHandler(@NotNull PriorityChainHandler handler) {
      Intrinsics.checkNotNullParameter(handler, "handler");
      if (this.getLazyChain().isQueueEmpty()) {
         this.registerLifecycleCallbacks();
      }

      this.getLazyChain().addHandler(handler);
   }

   // Sends the last opening dialog id and time from the default preferences, defaulting to an
   // empty string and 0, together with the channel and a first-launch flag. The request runs on
   // the IO scheduler.
   @SuppressLint("CheckResult")
   public final void showOpeningDialog(WelcomeDialogHandler welcomeDialogHandler, PrivacyPolicyHandler privacyPolicyDialogHandler) {
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance());
      Intrinsics.checkNotNull(sharedPreferences);
      String lastOpeningDialogId = SharedPrefsHelper.getStringFrom(sharedPreferences, "last_opening_dialog_id", "");
      long lastOpeningDialogTime = SharedPrefsHelper.getLongFrom(sharedPreferences, "last_opening_dialog_time", 0L);
      String firstLaunch = HaloApp.getInstance().newFirstLaunch ? "first" : "not_first_time";
      api.getDialog(HaloApp.getInstance().getChannel(), lastOpeningDialogId, lastOpeningDialogTime, firstLaunch)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new DialogResponse(privacyPolicyDialogHandler, welcomeDialogHandler));
   }

   // Logged-out users get no request, and the handler receives null instead. Logged-in users get a
   // request that carries the stored teenager mode flag.
   public final void showReserveDialog(ReserveDialogHandler reserveDialogHandler) {
      if (LoginChecker.isLoggedIn()) {
         this.requestReserveDialog(SharedPrefsHelper.getBoolean2("teenager_mode"), reserveDialogHandler);
      } else {
         reserveDialogHandler.setReserveOnline(null);
      }
   }

   public final void showCurrentChain() {
      this.getLazyChain().tryDispatch();
   }

   // Does nothing when the queue is empty. Otherwise it dispatches and registers a watcher so that
   // later resumes retry the chain.
   public final void startChain() {
      if (this.getLazyChain().isQueueEmpty()) {
         return;
      }

      this.getLazyChain().dispatch();
      this.registerLifecycleCallbacks();
   }
}
