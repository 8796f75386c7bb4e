/*
 * Runs a progress dialog that cannot be cancelled and that checks, starts and tracks one
 * acceleration run for a game. onCreate reads the zone, game, flags and entrance from the
 * arguments. onViewCreated registers a state listener on the DialogService and three view model
 * observers, then calls checkVip; its result goes through handleVipEntity, which either stops at a
 * reminder or speed dialog or asks the view model to start accelerating. An accelerator result and
 * a positive membership result both lead to scheduleRecord, which arms a timeout dismissal, stores
 * the record and starts the service. The listener then launches the game on success, restarts on
 * Normal states or closes on failure, and onDestroyView clears both the Handler callbacks and the
 * listener.
 */
package app.accelerator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.analytics.PackageLauncher;
import app.bridge2.DialogService;
import app.event.EventObserver;
import app.fragment.tabs.BaseDialogFragment;
import app.gamedetail.StartingAcceleratorViewModel;
import app.tracking.SensorsBridge;
import app.utils.ActivityStack;
import app.utils.SharedPrefsHelper;
import toast.ToastUtils;

import accelerator2.AcceleratorDataHolder;

import callback.AccelerateState;
import callback.OnAccelerateListener;

import com.gh.common.dialog.AccelerateExpirationDialogFragment;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogFragmentStartingAcceleratorBinding;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开始加速时展示进度的弹窗：加速成功后启动游戏，失败或超时后关闭。
 */
public final class StartingAcceleratorDialogFragment extends BaseDialogFragment {

    // 加速超时后自动关闭弹窗
    public static final long DISMISS_TIMEOUT_MILLIS = 15000L;
    /**
     * Caps the restarts made from Normal states in the listener: retryCount goes through 0, 1 and
     * 2, so at most three restarts follow the first start.
     */
    public static final int MAX_RETRY_COUNT = 3;

    /**
     * Holds show, which the static show below forwards to.
     */
    @NotNull
    public static final Companion Companion = new StartingAcceleratorDialogFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Static entry point so Java callers can open the dialog without going through Companion; it
     * shows nothing when no AppCompatActivity can be found.
     */
    public static void show(@NotNull Context context, @NotNull AcctGameInfo.ZoneInfo zoneInfo, @NotNull GameEntity game, boolean isNeedRecord, boolean hasMultiZone, @NotNull String sourceEntrance) {
        Companion.show(context, zoneInfo, game, isNeedRecord, hasMultiZone, sourceEntrance);
    }
    /**
     * Highest progress reported so far by onAccelerate; it only grows, so the label never moves
     * backwards.
     */
    private int progress;
    /**
     * Number of restarts made from the listener; scheduleRecord sends the startup tracking event
     * only while it is still 0.
     */
    private int retryCount;

    // region View Model Of JetPack

    @NotNull
    private final Lazy<StartingAcceleratorViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(StartingAcceleratorViewModel.class),
            new StartingAcceleratorDialogFragment.StoreProvider(
                    new StartingAcceleratorDialogFragment.OwnerProvider(this)
            ), null
    );

    // endregion

    // region View Binding Related

    private DialogFragmentStartingAcceleratorBinding binding;

    // endregion

    // region Service Related

    @Nullable
    private DialogService acceleratorManager;

    // endregion

    // region Dialog Related

    private boolean needRecord;
    /**
     * Read from the has_multi_zone argument; when true, tracking events carry the zone's Chinese
     * name, otherwise a fixed label, and the flag also goes into the AcctRecord and into
     * recordGameZone.
     */
    private boolean hasMultiZone;

    // endregion

    // region Entity Related

    @NotNull
    private String sourceEntrance = "游戏详情页";
    /**
     * Both are set from the arguments in onCreate and used later without null checks, so the
     * dialog expects to be opened through Companion.show with both given.
     */
    private AcctGameInfo.ZoneInfo zoneInfo;
    private GameEntity game;

    // endregion

    // region Thread Model Related

    @NotNull
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Bound to the main looper so the timeout dismissal from scheduleRecord runs on the UI thread;
     * every removal passes null and so clears all callbacks on this handler.
     */
    @NotNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // endregion

    @NotNull
    private final AcceleratorDataHolder accountManager = AcceleratorDataHolder.Companion.getInstance();

    public StartingAcceleratorDialogFragment() {
        super();
    }

    /**
     * Counts calendar days between two timestamps in seconds, each truncated to local midnight, as
     * startDate minus endDate plus one. For example, an expiry later today gives 0+1 = 1, an
     * expiry three days ahead gives 3+1 = 4, and any start before the end day gives -1.
     * handleVipEntity passes the expiry as startDate and the entity's timestamp as endDate, so the
     * result is the days left counting today.
     */
    public final long daysBetween(long startDate, long endDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startDate * 1000); // Convert to milliseconds

        // Set the time of the given startDate to 00:00:00
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endDate * 1000); // Convert to milliseconds

        // Set the time of the endDate to 00:00:00
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // Both calendars sit at midnight, so the difference is normally a whole number of days and
        // the division below is exact.
        long diffInMillis = startCalendar.getTimeInMillis() - endCalendar.getTimeInMillis();
        long daysDifference = diffInMillis / (24 * 60 * 60 * 1000); // Convert milliseconds to days

        // 同一天记为 1 天，startDate 早于 endDate 时返回 -1
        return (daysDifference >= 0) ? daysDifference + 1 : -1;
    }

    /**
     * Decides from the VIP data whether acceleration may go on: it runs callback to continue,
     * shows an AccelerateExpirationDialogFragment reminder, or hands off to SpeedDialogFragment.
     * The branches are tried in order and the first match wins. Each reminder continues through
     * callback when the user declines to go to purchase, and dismisses this dialog when they
     * accept.
     */
    private final void handleVipEntity(VipEntity vipEntity, Function0<Unit> callback) {
        // 新用户改为检查试用
        if (vipEntity.isNewUser()) {
            // New users take a separate view model path; neither callback nor any dialog is shown
            // here, and this dialog is left open.
            this.getViewModel().checkTrial();
            return;
        }
        // Trial members continue at once; regular members continue only with more than three days
        // left, e.g. an expiry three calendar days ahead gives daysBetween 4.
        if (vipEntity.isTryVip() || (vipEntity.isVipStatus() && daysBetween(vipEntity.getVipExpireTimeOrZero(), vipEntity.getTimestampOrZero()) > 3L)) {
            callback.invoke();
        } else {
            long daysLeft;
            // Paid members with 1 to 3 days left, counting today, get the user-expired reminder
            // with that day count; a result of -1 (expiry already past) falls through to the
            // checks below.
            if (vipEntity.isPaidVip() && 1L <= (daysLeft = daysBetween(vipEntity.getVipExpireTimeOrZero(), vipEntity.getTimestampOrZero())) && 4L > daysLeft) {
                AccelerateExpirationDialogFragment.ExpirationReminder.UserExpired expired = new AccelerateExpirationDialogFragment.ExpirationReminder.UserExpired(daysLeft, game.getId(), ((game.getCategory() != null) ? game.getCategory() : ""), (game.getName() != null ? game.getName() : ""), sourceEntrance);
                AccelerateExpirationDialogFragment.Companion companion = AccelerateExpirationDialogFragment.Companion;
                Context ctx = this.requireContext();
                companion.showReminder(ctx, expired, isGoToVipPurchase -> {
                    if (isGoToVipPurchase) {
                        dismiss();
                    } else {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                });
            } else {
                long day;
                long hours;
                long d2;
                // This value is read for every user, but only the duration-member branches below
                // act on it.
                hours = vipEntity.getDurationExpiredTimeOrZero();
                // A negative value lets a duration member continue at once, before any reminder
                // check.
                if (vipEntity.isDurationVip() && hours < 0L) {
                    callback.invoke();
                } else if (vipEntity.isDurationVip() && (1L <= (d2 = (long) Math.ceil(hours / 60.0D)) && 4L > d2)) {
                    AccelerateExpirationDialogFragment.ExpirationReminder.InsufficientDuration duration = new AccelerateExpirationDialogFragment.ExpirationReminder.InsufficientDuration(d2, game.getId(), (game.getCategory() != null ? game.getCategory() : ""), (game.getName() != null ? game.getName() : ""), sourceEntrance);
                    AccelerateExpirationDialogFragment.Companion companion = AccelerateExpirationDialogFragment.Companion;
                    Context ctx = this.requireContext();
                    companion.showReminder(ctx, duration, isGoToVipPurchase -> {
                        if (isGoToVipPurchase) {
                            dismiss();
                        } else {
                            callback.invoke();
                        }
                        return Unit.INSTANCE;
                    });
                } else if (vipEntity.isDurationVip() && (1L <= (day = daysBetween(vipEntity.getDurationVipExpiredTimeOrZero(), vipEntity.getTimestampOrZero())) && 4L > day)) {
                    // Reached when the rounded duration balance is outside 1..3; a duration
                    // membership ending within 1 to 3 calendar days, counting today, shows the
                    // duration-expired reminder with that count.
                    AccelerateExpirationDialogFragment.ExpirationReminder.DurationExpired expired = new AccelerateExpirationDialogFragment.ExpirationReminder.DurationExpired(day, game.getId(), (game.getCategory() != null ? game.getCategory() : ""), (game.getName() != null ? game.getName() : ""), sourceEntrance);
                    AccelerateExpirationDialogFragment.Companion companion = AccelerateExpirationDialogFragment.Companion;
                    Context ctx = this.requireContext();
                    companion.showReminder(ctx, expired, isGoToVipPurchase -> {
                        if (isGoToVipPurchase) {
                            dismiss();
                        } else {
                            callback.invoke();
                        }
                        return Unit.INSTANCE;
                    });
                } else if (!vipEntity.isVipStatus()
                        && !vipEntity.isNewUser()
                        && !vipEntity.isVipRefundUser()
                        && !vipEntity.isDurationRefundUser()
                        && !SharedPrefsHelper.getBoolean2("sp_accelerator_membership_expired")) {
                    // Users who are not members, not new and not marked as refunded get the
                    // time-runs-out reminder, unless the sp_accelerator_membership_expired
                    // preference is set.
                    AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut out = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut(sourceEntrance);
                    AccelerateExpirationDialogFragment.Companion companion = AccelerateExpirationDialogFragment.Companion;
                    Context ctx = this.requireContext();
                    companion.showReminder(ctx, out, isGoToVipPurchase -> {
                        if (isGoToVipPurchase) {
                            dismiss();
                        } else {
                            callback.invoke();
                        }
                        return Unit.INSTANCE;
                    });
                } else if (vipEntity.isVipStatus()) {
                    // Any member that no branch above matched continues, e.g. a paid member whose
                    // daysBetween result is -1.
                    callback.invoke();
                } else {
                    // All remaining users, such as refunded non-members or those with the
                    // preference set, are sent to the speed dialog with type 1, and this dialog
                    // closes.
                    SpeedDialogFragment.Companion.show(1, (game.getName() != null ? game.getName() : ""), game.getId(), ((game.getCategory() != null) ? game.getCategory() : ""), sourceEntrance, this.requireContext());
                    this.dismiss();
                }
            }
        }
    }

    /**
     * Reads the lazily created view model; the first call creates it in this fragment's own
     * ViewModelStore through StoreProvider.
     */
    public final StartingAcceleratorViewModel getViewModel() {
        return StartingAcceleratorViewModel.class.cast(this.viewModel.getValue());
    }

    /**
     * 记录加速启动，并设置超时自动关闭。
     */
    private final void scheduleRecord() {
        // Clears any earlier timeout first so that a second call does not leave two pending
        // dismissals; the new one closes the dialog 15 s later unless a Success state removes it.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> dismiss(), DISMISS_TIMEOUT_MILLIS);
        // Stores the current run in the shared holder with the game, zone, multi-zone flag and
        // start time in milliseconds, before the service is asked to start.
        AcceleratorDataHolder.Companion.getInstance().setAcctRecord(
                new AcctRecord(
                        game.getId(),
                        game,
                        zoneInfo,
                        hasMultiZone,
                        System.currentTimeMillis()
                )
        );
        // The service comes from the router in onCreate and may be null; in that case this step is
        // skipped while the record and timeout are still set.
        if (acceleratorManager != null) {
            acceleratorManager.startAccelerate(
                    game.getId(),
                    game.getPackageName() != null ? game.getPackageName() : "",
                    zoneInfo
            );
        }
        // Only when the caller asked for recording is an AcctGameInfo sent through the view
        // model's API, built from the game id, a non-null name and the zone.
        if (needRecord) {
            this.getViewModel().getApi().addAcctRecord(
                    new AcctGameInfo(
                            game.getId(),
                            (game.getName() != null) ? game.getName() : "",
                            zoneInfo,
                            null,
                            null,
                            null,
                            null,
                            null,
                            248,
                            null
                    )
            );
        }
        // retryCount stays 0 until the listener makes a restart, so only calls before any restart
        // send the startup event.
        if (retryCount == 0) {
            // 首次启动时上报
            SensorsBridge.INSTANCE.trackNetworkAccelerationStartup(
                    game.getName() != null ? game.getName() : "",
                    game.getId(),
                    game.getCategory() != null ? game.getCategory() : "",
                    accountManager.getVipLabel(),
                    hasMultiZone ? (zoneInfo.getCnName() != null ? zoneInfo.getCnName() : "") : "有",
                    sourceEntrance
            );
        }
    }

    /**
     * Sends the startup result event with the same game, VIP label and zone fields as the startup
     * event, plus a status text; success, the VIP lookup failure and service failures with their
     * code each pass their own status.
     */
    private final void reportStatus(String status) {
        SensorsBridge.INSTANCE.trackNetworkAccelerationStartupResult(
                game.getName() != null ? game.getName() : "",
                game.getId(),
                game.getCategory() != null ? game.getCategory() : "",
                accountManager.getVipLabel(),
                hasMultiZone ? (zoneInfo.getCnName() != null ? zoneInfo.getCnName() : "") : "有",
                status,
                sourceEntrance
        );
    }

    /**
     * Passes the game to the view model API's checkAccelerator; the listener calls it after a
     * failure that shows the speed dialog and after a completed stop.
     */
    private final void saveGameEntity(GameEntity game) {
        this.getViewModel().getApi().checkAccelerator(game);
    }

    // region Lifecycle

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelling is turned off on both the Dialog and the fragment, so neither back presses
        // nor outside touches close it; it closes only through the dismiss calls in this class.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the service through TheRouter; it can be null, and every use below checks for
        // that.
        acceleratorManager = com.therouter.TheRouter.get(DialogService.class);
        Bundle arguments = this.getArguments();
        AcctGameInfo.ZoneInfo zone;
        // Each argument has a fallback for missing arguments: null for the zone and the game,
        // false for both flags, and the default entrance label for the entrance.
        if (arguments != null) {
            zone = arguments.getParcelable("acct_zone_info");
        } else {
            zone = null;
        }

        this.zoneInfo = zone;
        Bundle gameArguments = this.getArguments();
        GameEntity gameEntity;
        if (gameArguments != null) {
            gameEntity = gameArguments.getParcelable("game");
        } else {
            gameEntity = null;
        }

        this.game = gameEntity;
        Bundle recordArguments = this.getArguments();
        boolean flag;
        if (recordArguments != null) {
            flag = recordArguments.getBoolean("is_need_record");
        } else {
            flag = false;
        }

        this.needRecord = flag;
        Bundle zoneArguments = this.getArguments();
        if (zoneArguments != null) {
            flag = zoneArguments.getBoolean("has_multi_zone");
        } else {
            flag = false;
        }

        this.hasMultiZone = flag;
        Bundle entranceArguments = this.getArguments();
        String entrance;
        if (entranceArguments != null) {
            entrance = entranceArguments.getString("source_entrance");
        } else {
            entrance = null;
        }

        this.sourceEntrance = entrance != null ? entrance : "游戏详情页";
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so that onViewCreated and onAccelerate can update the progress text.
        binding = DialogFragmentStartingAcceleratorBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        // 清除可能残余的 Callback
        mainHandler.removeCallbacksAndMessages(null);
        // Paired with the registration in onViewCreated, this stops state changes from reaching a
        // fragment whose view and binding are gone.
        if (acceleratorManager != null) {
            acceleratorManager.unregisterListener(accelerateListener);
        }
        super.onDestroyView();
        compositeDisposable.dispose();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows 0 before any onAccelerate call arrives.
        binding.tvProgress.setText(this.getString(R.string.accelerating_with_progress, "0"));
        if (acceleratorManager != null) {
            // Registered before checkVip runs, so progress and state changes from the run started
            // later are received.
            acceleratorManager.registerListener("", accelerateListener);
        }

        // Each result is wrapped in an EventObserver tied to the view lifecycle; an accelerator
        // result always goes on to scheduleRecord.
        this.getViewModel().getAcceleratorResult().observe(this.getViewLifecycleOwner(), new EventObserver<Unit>(it -> {
            StartingAcceleratorDialogFragment.this.scheduleRecord();
            return Unit.INSTANCE;
        }));
        // A membership result of true goes on to scheduleRecord; false opens the speed dialog with
        // type 2 and closes this one.
        this.getViewModel().getMembershipResult().observe(this.getViewLifecycleOwner(), new EventObserver<Boolean>(isMember -> {
            if (isMember) {
                StartingAcceleratorDialogFragment.this.scheduleRecord();
            } else {
                SpeedDialogFragment.Companion.show(2, (game.getName() != null ? game.getName() : ""), game.getId(), ((game.getCategory() != null ? game.getCategory() : "")), StartingAcceleratorDialogFragment.this.sourceEntrance, StartingAcceleratorDialogFragment.this.requireContext());
                StartingAcceleratorDialogFragment.this.dismiss();
            }
            return Unit.INSTANCE;
        }));
        this.getViewModel().getVipResult().observe(this.getViewLifecycleOwner(), new EventObserver<VipEntity>(entity -> {
            // For a null VIP entity, the speed dialog opens with type 2, this dialog closes, and
            // the reported status names a failure to get VIP data.
            if (entity == null) {
                SpeedDialogFragment.Companion.show(2, (game.getName() != null ? game.getName() : ""), game.getId(), ((game.getCategory() != null ? game.getCategory() : "")), StartingAcceleratorDialogFragment.this.sourceEntrance, StartingAcceleratorDialogFragment.this.requireContext());
                StartingAcceleratorDialogFragment.this.dismiss();
                StartingAcceleratorDialogFragment.this.reportStatus("失败(获取vip数据失败)");
            } else {
                // The continuation given to handleVipEntity asks the view model to start
                // accelerating; it runs directly or after a reminder the user declines.
                StartingAcceleratorDialogFragment.this.handleVipEntity(entity, () -> {
                    StartingAcceleratorDialogFragment.this.getViewModel().startAccelerator();
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        }));
        // Starts the chain; all three observers are already attached when it runs.
        this.getViewModel().checkVip();
    }

    /**
     * Returning true consumes back presses, so the running acceleration cannot be left this way.
     */
    @Override
    public boolean handleBackPressed() {
        // 加速中时，不响应此 Fragment 的 Back 事件
        return true;
    }

    // endregion

    // region Interfaces Callback

    @NotNull
    private final OnAccelerateListener accelerateListener = new OnAccelerateListener() {
        @Override
        public void onStateChanged(@NotNull AccelerateState state) {
            // Success cancels the pending timeout; other states keep it running. Only
            // scheduleRecord arms it again.
            if (state instanceof AccelerateState.Success) {
                // Removing all handler callbacks cancels the 15 s timeout, so the success path
                // below closes the dialog instead.
                mainHandler.removeCallbacksAndMessages((Object) null);
            }
            if (state instanceof AccelerateState.Success) {
                // On success the game is launched, its zone is recorded through the API, success
                // is reported and the dialog closes; requireContext needs the fragment to still be
                // attached here.
                ToastUtils.show("加速成功");
                Context appCxt = StartingAcceleratorDialogFragment.this.requireContext();
                PackageLauncher.launchPackage(appCxt, game, game.getName());
                StartingAcceleratorDialogFragment.this.getViewModel().getApi()
                        .recordGameZone(game, zoneInfo, hasMultiZone);
                StartingAcceleratorDialogFragment.this.reportStatus("成功");
                StartingAcceleratorDialogFragment.this.dismiss();
            } else if (state instanceof AccelerateState.Failure) {
                // While the failure is active and restarts remain, this branch does nothing and
                // the pending timeout stays armed.
                boolean containsValue = state.isActive() && retryCount < MAX_RETRY_COUNT;
                if (!containsValue) {
                    // A failure that is not a stop shows the speed dialog with type 2 and passes
                    // the game to saveGameEntity, but only while a context is still available.
                    if (!state.isStopping()) {
                        Context context = StartingAcceleratorDialogFragment.this.getContext();
                        if (context != null) {
                            SpeedDialogFragment.Companion.show(2, (game.getName() != null ? game.getName() : ""), game.getId(), ((game.getCategory() != null ? game.getCategory() : "")), sourceEntrance, context);
                            StartingAcceleratorDialogFragment.this.saveGameEntity(game);
                        }
                    } else if (state.isComplete()) {
                        // A completed stop shows the time-runs-out reminder, whose callback
                        // dismisses whatever the user chooses, then stops the service and saves
                        // the game.
                        AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut out = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut(sourceEntrance);
                        AccelerateExpirationDialogFragment.Companion companion = AccelerateExpirationDialogFragment.Companion;
                        Context ctx = StartingAcceleratorDialogFragment.this.requireContext();
                        companion.showReminder(ctx, out, isGoToVipPurchase -> {
                            StartingAcceleratorDialogFragment.this.dismiss();
                            return Unit.INSTANCE;
                        });
                        if (acceleratorManager != null) {
                            acceleratorManager.stopAccelerate(null);
                        }
                        saveGameEntity(game);
                    }
                    // Each final failure path closes the dialog and reports a failure status that
                    // carries the state's code in parentheses.
                    StartingAcceleratorDialogFragment.this.dismiss();
                    // 上报启动失败
                    StartingAcceleratorDialogFragment.this
                            .reportStatus("失败(" + state.getCode() + ")");
                }
            } else if (state instanceof AccelerateState.Normal) {
                // An active Normal state with restarts left asks the view model to start again and
                // counts the restart; once retryCount reaches 3, further Normal states are
                // ignored.
                boolean bool = state.isActive() && retryCount < MAX_RETRY_COUNT;
                if (bool) {
                    StartingAcceleratorDialogFragment.this.getViewModel().startAccelerator();
                    StartingAcceleratorDialogFragment.this.retryCount++;
                }
            }
        }

        @Override
        public void onAccelerate(int progress, @Nullable String message, @Nullable String path) {
            // Keeps the larger value, e.g. reports of 40 then 30 leave the label at 40.
            StartingAcceleratorDialogFragment.this.progress = Math.max(StartingAcceleratorDialogFragment.this.progress, progress);
            DialogFragmentStartingAcceleratorBinding binding = StartingAcceleratorDialogFragment.this.binding;
            binding.tvProgress.setText(
                    StartingAcceleratorDialogFragment.this
                            .getString(
                                    R.string.accelerating_with_progress,
                                    String.valueOf(StartingAcceleratorDialogFragment.this.progress)
                            )
            );
        }
    };

    // endregion

    // region View Model Related

    private static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        /**
         * Produces the owner on demand and returns its ViewModelStore; with OwnerProvider the
         * owner is this fragment, so the view model is scoped to the fragment rather than the
         * activity.
         */
        @NotNull
        private final Function0<? extends ViewModelStoreOwner> ownerProducer;

        @NotNull
        @Override
        public ViewModelStore invoke() {
            return this.ownerProducer.invoke().getViewModelStore();
        }

        StoreProvider(@NotNull Function0<? extends ViewModelStoreOwner> ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Returns the fragment given at construction, so the store lookup waits until the lazy view
     * model is first read.
     */
    private static final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
        @NotNull
        private final Fragment fragment;

        @NotNull
        @Override
        public Fragment invoke() {
            return fragment;
        }

        OwnerProvider(@NotNull Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    // endregion

    public static final class Companion {
        /**
         * Takes a FragmentManager from the context when it is an AppCompatActivity, otherwise from
         * the top activity on ActivityStack. If neither is an AppCompatActivity, nothing is shown
         * and no error is raised. The arguments use the same keys that onCreate reads.
         */
        public final void show(@NotNull Context context, @NotNull AcctGameInfo.ZoneInfo zoneInfo, @NotNull GameEntity game, boolean isNeedRecord, boolean hasMultiZone, @NotNull String sourceEntrance) {
            FragmentManager fragmentManager = null;
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                Activity topActivity = ActivityStack.getTopActivity();
                AppCompatActivity activity;
                if (topActivity instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) topActivity;
                } else {
                    activity = null;
                }

                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
            }

            if (fragmentManager != null) {
                StartingAcceleratorDialogFragment fragment = new StartingAcceleratorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("acct_zone_info", zoneInfo);
                bundle.putParcelable("game", game);
                bundle.putBoolean("is_need_record", isNeedRecord);
                bundle.putBoolean("has_multi_zone", hasMultiZone);
                bundle.putString("source_entrance", sourceEntrance);
                fragment.setArguments(bundle);
                // Each call creates a new instance, tagged with the class's simple name.
                fragment.show(fragmentManager, StartingAcceleratorDialogFragment.class.getSimpleName());
            }

        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
