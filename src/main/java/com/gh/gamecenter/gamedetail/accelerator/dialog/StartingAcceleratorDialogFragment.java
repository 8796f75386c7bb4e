/*
 * Shows a dialog that the user cannot cancel while it checks the user's accelerator membership,
 * starts game acceleration through an AcceleratorService, and on success launches the game and
 * closes. The steps run in a fixed order. onCreate reads the arguments that Companion.show wrote,
 * and onViewCreated registers the AccelerateListener, observes three ViewModel events and calls
 * checkVip. The VIP result then passes through checkMembership, and either a start event or a
 * successful trial leads to onAccelerationStarted. After that, the listener reacts to the
 * service's progress and state changes: it restarts a stopped attempt a bounded number of times
 * and sends final failures to other dialogs. A main-thread Handler holds a 15-second dismissal
 * that each new start resets, and onDestroyView removes the handler callbacks, the listener and
 * the subscriptions.
 */
package com.gh.gamecenter.gamedetail.accelerator.dialog;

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

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.common.dialog.AccelerateExpirationDialogFragment;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.databinding.DialogFragmentStartingAcceleratorBinding;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.gamedetail.StartingAcceleratorViewModel;
import com.gh.gamecenter.livedata.EventObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import accelerate.AccelerateListener;
import accelerate.AccelerateState;

import app.navigation.GameLauncher;

import record.AcceleratorDataHolder;

import java.util.Calendar;

import service.AcceleratorService;

import app.utils.ActivityStack;
import utils.PreferenceHelper;
import toast.ToastUtils;

import com.therouter.TheRouter;
import helper.AnalyticsTracker;


/**
 * The non-constant fields hold state for one dialog instance. game, zoneInfo, hasMultiZone,
 * isNeedRecord and sourceEntrance are set from the arguments in onCreate, and binding is set in
 * onCreateView, so none of them may be read before those callbacks run.
 */
@SourceDebugExtension("SMAP\nStartingAcceleratorDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StartingAcceleratorDialogFragment.kt\ncom/gh/gamecenter/gamedetail/accelerator/dialog/StartingAcceleratorDialogFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n*L\n1#1,448:1\n56#2,3:449\n*S KotlinDebug\n*F\n+ 1 StartingAcceleratorDialogFragment.kt\ncom/gh/gamecenter/gamedetail/accelerator/dialog/StartingAcceleratorDialogFragment\n*L\n46#1:449,3\n*E\n")
public final class StartingAcceleratorDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Delay after which the runnable posted by onAccelerationStarted closes the dialog, unless a
     * Success state has removed it first.
     */
    public static final long DISMISS_DELAY_MILLIS = 15000L;
    /**
     * Retry limit of 3; the listener's checks against retryCount use this same value written as a
     * literal.
     */
    public static final int MAX_RETRY_COUNT = 3;
    @Nullable
    public AcceleratorService acctListener;
    /**
     * Assigned in onCreateView and read by onViewCreated and onProgress. The listener is
     * unregistered in onDestroyView, so progress updates stop using this binding once the view is
     * gone.
     */
    public DialogFragmentStartingAcceleratorBinding binding;
    @NotNull
    public final AcceleratorDataHolder recordManager;
    @NotNull
    public final Lazy viewModelLazy;
    public AcctGameInfo.ZoneInfo zoneInfo;
    public GameEntity game;

    /**
     * When true, analytics report the zone's own name; otherwise they report the fixed string "有".
     */
    public boolean hasMultiZone;
    /**
     * onAccelerationStarted asks the repository to record the game only when this is true.
     */
    public boolean isNeedRecord;
    @NotNull
    public String sourceEntrance = "游戏详情页";
    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;
    @NotNull
    public final Handler handler;
    /**
     * Largest progress value the listener has seen; it never goes down, even if the service
     * reports a lower number.
     */
    public int progress;
    /**
     * Counts the automatic restarts made after retryable Stopped states. A nonzero value also
     * keeps onAccelerationStarted from sending the start analytics event again.
     */
    public int retryCount;
    @NotNull
    public final AccelerateListener listener;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the dialog with its arguments and shows it on the first FragmentManager found:
         * the context's own if the context is an AppCompatActivity, else that of ActivityStack's
         * current activity. If neither is an AppCompatActivity, nothing is shown and no error is
         * raised. The bundle keys here must match the keys read in onCreate.
         */
        public final void show(@NotNull Context context, @NotNull AcctGameInfo.ZoneInfo zoneInfo, @NotNull GameEntity game, boolean isNeedRecord, boolean hasMultiZone, @NotNull String sourceEntrance) {
            FragmentManager fragmentManager;
            fragmentManager = null;
            AppCompatActivity appCompatActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
            FragmentManager supportFragmentManager = appCompatActivity != null ? appCompatActivity.getSupportFragmentManager() : null;
            if (supportFragmentManager != null) {
                fragmentManager = supportFragmentManager;
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (currentActivity instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) currentActivity;
                }
                if (appCompatActivity != null) {
                    fragmentManager = appCompatActivity.getSupportFragmentManager();
                }
            }
            if (fragmentManager != null) {
                StartingAcceleratorDialogFragment startingAcceleratorDialogFragment = new StartingAcceleratorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("acct_zone_info", zoneInfo);
                bundle.putParcelable("game", game);
                bundle.putBoolean("is_need_record", isNeedRecord);
                bundle.putBoolean("has_multi_zone", hasMultiZone);
                bundle.putString("source_entrance", sourceEntrance);
                startingAcceleratorDialogFragment.setArguments(bundle);
                startingAcceleratorDialogFragment.show(fragmentManager, StartingAcceleratorDialogFragment.class.getSimpleName());
            }
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker, which the Companion
         * field passes as null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Continuation for the insufficient-duration reminder. A confirmed reminder closes this
     * dialog; a declined one runs the pending callback, which in the VIP flow asks the ViewModel
     * to start acceleration.
     */
    public final class InsufficientDurationCallback extends Lambda implements Function1 {
        private final Function0<Unit> callback;

        public InsufficientDurationCallback(Function0<Unit> callback) {
            super(1);
            this.callback = callback;
        }

        /**
         * Unboxes the reminder dialog's Boolean result; any other argument type would fail the
         * cast.
         */
        @Override
        public Unit invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean confirmed) {
            if (confirmed) {
                StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
            } else {
                this.callback.invoke();
            }
        }
    }

    /**
     * Same confirm-closes, decline-continues behaviour as InsufficientDurationCallback, used for
     * the duration-expired reminder.
     */
    public final class DurationExpiredCallback extends Lambda implements Function1 {
        private final Function0<Unit> callback;

        public DurationExpiredCallback(Function0<Unit> callback) {
            super(1);
            this.callback = callback;
        }

        @Override
        public Unit invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean confirmed) {
            if (confirmed) {
                StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
            } else {
                this.callback.invoke();
            }
        }
    }

    /**
     * Same confirm-closes, decline-continues behaviour, used when checkMembership shows the
     * time-runs-out reminder.
     */
    public final class TimeRunsOutCallback extends Lambda implements Function1 {
        private final Function0<Unit> callback;

        public TimeRunsOutCallback(Function0<Unit> callback) {
            super(1);
            this.callback = callback;
        }

        @Override
        public Unit invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean confirmed) {
            if (confirmed) {
                StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
            } else {
                this.callback.invoke();
            }
        }
    }

    /**
     * Same confirm-closes, decline-continues behaviour, used for the reminder shown to members
     * whose membership expires within 1 to 3 days.
     */
    public final class UserExpiredCallback extends Lambda implements Function1 {
        private final Function0<Unit> callback;

        public UserExpiredCallback(Function0<Unit> callback) {
            super(1);
            this.callback = callback;
        }

        @Override
        public Unit invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean confirmed) {
            if (confirmed) {
                StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
            } else {
                this.callback.invoke();
            }
        }
    }

    /**
     * Creates only the lazy ViewModel, the handler, the holder reference and the listener;
     * arguments and views are not available yet.
     */
    public StartingAcceleratorDialogFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // No factory is passed, so the default ViewModel factory is used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartingAcceleratorViewModel.class), () -> ownerProducer.invoke().getViewModelStore(), null);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.handler = new Handler(Looper.getMainLooper());
        this.recordManager = AcceleratorDataHolder.Companion.getInstance();
        this.listener = new AccelerateListener() {
            // Stores the maximum of the old and new progress, but the text shows the value just
            // reported, formatted into accelerating_with_progress.
            @Override
            public void onProgress(int progress, @Nullable String event, @Nullable String message) {
                StartingAcceleratorDialogFragment.this.progress = Math.max(StartingAcceleratorDialogFragment.this.progress, progress);
                DialogFragmentStartingAcceleratorBinding dialogFragmentStartingAcceleratorBinding = StartingAcceleratorDialogFragment.this.binding;
                int textResId = com.gh.gamecenter.R.string.accelerating_with_progress;
                String progressText = String.valueOf(progress);
                dialogFragmentStartingAcceleratorBinding.progressTv.setText(StartingAcceleratorDialogFragment.this.getString(textResId, new Object[]{progressText}));
            }

            // The state checks run in order: Success, then Stopped, then Failure. Any other state
            // is ignored.
            @Override
            public void onStateChanged(@NotNull AccelerateState state) {
                // Success first cancels the pending timeout dismissal posted by
                // onAccelerationStarted; other states keep it running.
                if (state instanceof AccelerateState.Success) {
                    StartingAcceleratorDialogFragment.this.handler.removeCallbacksAndMessages(null);
                }
                // On success, the game is launched, the accelerated game is saved with its zone
                // and multi-zone flag, success is reported, and the dialog closes, in that order;
                // requireContext throws if the fragment is already detached.
                if (state instanceof AccelerateState.Success) {
                    ToastUtils.showToast("加速成功");
                    Context context = StartingAcceleratorDialogFragment.this.requireContext();
                    GameLauncher.launchGame(context, StartingAcceleratorDialogFragment.this.game, StartingAcceleratorDialogFragment.this.game.getPackageName());
                    StartingAcceleratorDialogFragment.this.getViewModel().getRepository().saveAcceleratedGame(StartingAcceleratorDialogFragment.this.game, StartingAcceleratorDialogFragment.this.zoneInfo, StartingAcceleratorDialogFragment.this.hasMultiZone);
                    StartingAcceleratorDialogFragment.this.reportAccelerateResult("成功");
                    StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
                    return;
                }
                if (!(state instanceof AccelerateState.Failure)) {
                    // A Stopped state triggers a restart only while it is retryable and fewer than
                    // 3 retries have run. For example, a retryable stop with retryCount already at
                    // 3 is ignored and the pending timeout is left to close the dialog.
                    if (!(state instanceof AccelerateState.Stopped) || !state.isRetryable() || StartingAcceleratorDialogFragment.this.retryCount >= 3) {
                        return;
                    }
                    StartingAcceleratorDialogFragment.this.getViewModel().startAccelerator();
                    // Only restarts increment the count, so failures use up no retries; they just
                    // compare against the same limit.
                    StartingAcceleratorDialogFragment.this.retryCount++;
                    return;
                }
                // A retryable failure waits for the retry; anything else ends the attempt
                if (!state.isRetryable() || StartingAcceleratorDialogFragment.this.retryCount >= 3) {
                    // Non-VIP failures open AcceleratorDialogFragment with type 2 if a context is
                    // still available. VIP failures show the time-runs-out reminder only when
                    // isTimeRunsOut holds, and otherwise add nothing before the shared close and
                    // report below.
                    if (!state.isVipError()) {
                        Context context = StartingAcceleratorDialogFragment.this.getContext();
                        if (context != null) {
                            StartingAcceleratorDialogFragment startingAcceleratorDialogFragment = StartingAcceleratorDialogFragment.this;
                            AcceleratorDialogFragment.Companion companion = AcceleratorDialogFragment.Companion;
                            String packageName = startingAcceleratorDialogFragment.game.getPackageName();
                            if (packageName == null) {
                                // A null package name or game name is sent as an empty string, as
                                // in every other dialog and analytics call here.
                                packageName = "";
                            }
                            String packageName2 = packageName;
                            String gameId = startingAcceleratorDialogFragment.game.getId();
                            String gameName = startingAcceleratorDialogFragment.game.getName();
                            companion.show(2, packageName2, gameId, gameName == null ? "" : gameName, startingAcceleratorDialogFragment.sourceEntrance, context);
                            startingAcceleratorDialogFragment.postGameEntity(startingAcceleratorDialogFragment.game);
                        }
                    } else if (state.isTimeRunsOut()) {
                        AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut timeRunsOut = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut(StartingAcceleratorDialogFragment.this.sourceEntrance);
                        AccelerateExpirationDialogFragment.Companion expirationCompanion = AccelerateExpirationDialogFragment.Companion;
                        Context context = StartingAcceleratorDialogFragment.this.requireContext();
                        // On confirm, this reminder callback only closes this dialog; declining
                        // does nothing, because acceleration is stopped just below.
                        expirationCompanion.show(context, timeRunsOut, confirmed -> {
                            if (confirmed) {
                                StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
                            }
                            return Unit.INSTANCE;
                        });
                        AcceleratorService service = StartingAcceleratorDialogFragment.this.acctListener;
                        if (service != null) {
                            // Stops the running acceleration on the service.
                            AcceleratorService.DefaultImpls.stopAccelerate$default(service, null, null, 3, null);
                        }
                        StartingAcceleratorDialogFragment.this.postGameEntity(StartingAcceleratorDialogFragment.this.game);
                    }
                    // Reached by every final-failure branch, including a VIP error that is not
                    // time-runs-out. The fields that reportAccelerateResult reads stay set after
                    // dismissal.
                    StartingAcceleratorDialogFragment.this.dismissAllowingStateLoss();
                    StartingAcceleratorDialogFragment.this.reportAccelerateResult("失败(" + state.getErrorCode() + ")");
                }
            }
        };
    }

    // Whole calendar days from baseTime to time (both in seconds), counting both ends; -1 if time is earlier
    public final long daysBetween(long time, long baseTime) {
        // Each timestamp is moved to local midnight by zeroing Calendar's HOUR_OF_DAY, MINUTE,
        // SECOND and MILLISECOND fields (11 to 14), so only the date counts. Example: time on the
        // 5th at 23:00 and baseTime on the 3rd at 01:00 give a gap of 2 days between midnights,
        // returned as 3.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(baseTime * 1000);
        calendar2.set(11, 0);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        calendar2.set(14, 0);
        // Integer division by the number of milliseconds in a day turns the gap between midnights
        // into whole days.
        long days = (calendar.getTimeInMillis() - calendar2.getTimeInMillis()) / 86400000;
        return days >= 0 ? 1 + days : -1L;
    }

    /**
     * The first call creates the ViewModel through the lazy; later calls return the same instance.
     */
    public final StartingAcceleratorViewModel getViewModel() {
        return (StartingAcceleratorViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Body of the delayed runnable that onAccelerationStarted posts.
     */
    public static final void onAccelerationStarted$lambda$10(StartingAcceleratorDialogFragment startingAcceleratorDialogFragment) {
        startingAcceleratorDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Hands the game to the repository. Called after a final failure, both for non-VIP errors and
     * for the time-runs-out case.
     */
    public final void postGameEntity(GameEntity gameEntity) {
        getViewModel().getRepository().postGameEntity(gameEntity);
    }

    /**
     * Sends the outcome with the same package, id, name, node and zone fields as the start event
     * in onAccelerationStarted. The result is "成功" on success, the failure text with the error
     * code on listener failures, or a fixed text when fetching VIP data fails.
     */
    public final void reportAccelerateResult(String result) {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        String packageName = this.game.getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        String packageName2 = packageName;
        String gameId = this.game.getId();
        String gameName = this.game.getName();
        String gameName2 = gameName == null ? "" : gameName;
        String currentNode = this.recordManager.getCurrentNode();
        String zoneName;
        if (this.hasMultiZone) {
            zoneName = this.zoneInfo.getName();
            if (zoneName == null) {
                zoneName = "";
            }
        } else {
            zoneName = "有";
        }
        tracker.trackAccelerateResult(packageName2, gameId, gameName2, currentNode, zoneName, result, this.sourceEntrance);
    }

    /**
     * Reads the arguments that Companion.show wrote. checkNotNull throws if the zone info or the
     * game is missing, so the dialog must be created with these keys. The booleans default to
     * false and the source entrance to the field's default.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once per fragment instance; the result may be null.
        this.acctListener = TheRouter.get(AcceleratorService.class);
        Bundle arguments = getArguments();
        AcctGameInfo.ZoneInfo argZoneInfo = arguments != null ? (AcctGameInfo.ZoneInfo) arguments.getParcelable("acct_zone_info") : null;
        Intrinsics.checkNotNull(argZoneInfo);
        this.zoneInfo = argZoneInfo;
        Bundle arguments2 = getArguments();
        GameEntity gameEntity = arguments2 != null ? (GameEntity) arguments2.getParcelable("game") : null;
        Intrinsics.checkNotNull(gameEntity);
        this.game = gameEntity;
        Bundle arguments3 = getArguments();
        this.isNeedRecord = arguments3 != null ? arguments3.getBoolean("is_need_record") : false;
        Bundle arguments4 = getArguments();
        this.hasMultiZone = arguments4 != null ? arguments4.getBoolean("has_multi_zone") : false;
        Bundle arguments5 = getArguments();
        String source = arguments5 != null ? arguments5.getString("source_entrance") : null;
        this.sourceEntrance = source == null ? "游戏详情页" : source;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back-press cancel and outside-touch cancel are switched off on both the dialog and the
        // fragment, so neither closes it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    /**
     * Inflates the layout without attaching it to the container, and keeps the binding for later
     * progress updates.
     */
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentStartingAcceleratorBinding inflatedBinding = DialogFragmentStartingAcceleratorBinding.inflate(inflater, container, false);
        this.binding = inflatedBinding;
        FrameLayout root = inflatedBinding.getRoot();
        return root;
    }

    /**
     * The pending timeout is removed first so it cannot dismiss after the view is gone. The
     * listener is unregistered so service callbacks stop using the old binding.
     */
    @Override
    public void onDestroyView() {
        this.handler.removeCallbacksAndMessages(null);
        AcceleratorService service = this.acctListener;
        if (service != null) {
            service.unregisterListener(this.listener);
        }
        super.onDestroyView();
        this.disposables.e();
    }

    /**
     * The progress text starts at 0. The listener is registered and all three observers are
     * attached before checkVip starts the chain.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogFragmentStartingAcceleratorBinding dialogFragmentStartingAcceleratorBinding = this.binding;
        dialogFragmentStartingAcceleratorBinding.progressTv.setText(getString(com.gh.gamecenter.R.string.accelerating_with_progress, "0"));
        AcceleratorService service = this.acctListener;
        if (service != null) {
            service.registerListener("", this.listener);
        }
        // A start event from the ViewModel begins an acceleration attempt.
        getViewModel().getStartAcceleratorData().observe(getViewLifecycleOwner(), new EventObserver<Unit>(it -> {
            this.onAccelerationStarted();
            return Unit.INSTANCE;
        }));
        // A successful trial starts acceleration directly and skips the membership reminders. A
        // failed trial shows AcceleratorDialogFragment with type 2 and closes this dialog, without
        // a result analytics event.
        getViewModel().getTrialResultData().observe(getViewLifecycleOwner(), new EventObserver<Boolean>(isSuccess -> {
            if (isSuccess) {
                this.onAccelerationStarted();
                return Unit.INSTANCE;
            }
            AcceleratorDialogFragment.Companion companion = AcceleratorDialogFragment.Companion;
            String packageName = this.game.getPackageName();
            if (packageName == null) {
                packageName = "";
            }
            String packageName2 = packageName;
            String gameId = this.game.getId();
            String gameName = this.game.getName();
            if (gameName == null) {
                gameName = "";
            }
            String gameName2 = gameName;
            String source = this.sourceEntrance;
            Context context = this.requireContext();
            companion.show(2, packageName2, gameId, gameName2, source, context);
            this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }));
        // A non-null VIP entity goes through checkMembership, with a continuation that asks the
        // ViewModel to start acceleration. A null one counts as a fetch failure: it shows type 2,
        // closes the dialog and reports the failure.
        getViewModel().getVipResultData().observe(getViewLifecycleOwner(), new EventObserver<VipEntity>(vipEntity -> {
            if (vipEntity != null) {
                this.checkMembership(vipEntity, () -> {
                    getViewModel().startAccelerator();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            AcceleratorDialogFragment.Companion companion = AcceleratorDialogFragment.Companion;
            String packageName = this.game.getPackageName();
            if (packageName == null) {
                packageName = "";
            }
            String packageName2 = packageName;
            String gameId = this.game.getId();
            String gameName = this.game.getName();
            if (gameName == null) {
                gameName = "";
            }
            String gameName2 = gameName;
            String source = this.sourceEntrance;
            Context context = this.requireContext();
            companion.show(2, packageName2, gameId, gameName2, source, context);
            this.dismissAllowingStateLoss();
            this.reportAccelerateResult("失败(获取vip数据失败)");
            return Unit.INSTANCE;
        }));
        // Starts the chain; every later step is driven by the observers above.
        getViewModel().checkVip();
    }

    /**
     * Returns true for every back key, matching the dialog that cannot be cancelled.
     */
    @Override
    public boolean interceptBackKey() {
        return true;
    }

    // Shows an expiration reminder when one applies; otherwise continues with callback
    public final void checkMembership(final VipEntity vipEntity, final Function0<Unit> callback) {
        // A user who can start a trial goes to checkTrial instead, and callback is never run here;
        // the trial observer in onViewCreated continues the flow. Because of this return, canTrial
        // is false in every later check.
        if (vipEntity.canTrial()) {
            getViewModel().checkTrial();
            return;
        }
        long now = vipEntity.getCurrentTime();
        long expireDays = daysBetween(vipEntity.getExpireTime(), now);
        // Reminders are considered only when the membership is not unlimited and is either not VIP
        // or expires within 3 days. For example, a VIP with expireDays 5 skips to the callback at
        // the end, while a VIP with expireDays 2 enters this block.
        if (!vipEntity.isUnlimited() && (!vipEntity.isVip() || expireDays <= 3)) {
            // Members expiring in 1 to 3 days get the user-expired reminder; an expireDays of -1,
            // already past, falls through.
            if (vipEntity.isMember() && 1 <= expireDays && expireDays < 4) {
                String gameName = this.game.getName();
                String packageName = this.game.getPackageName();
                AccelerateExpirationDialogFragment.ExpirationReminder.UserExpired userExpired = new AccelerateExpirationDialogFragment.ExpirationReminder.UserExpired(expireDays, this.game.getId(), gameName == null ? "" : gameName, packageName == null ? "" : packageName, this.sourceEntrance);
                AccelerateExpirationDialogFragment.Companion expirationCompanion = AccelerateExpirationDialogFragment.Companion;
                Context context = requireContext();
                expirationCompanion.show(context, userExpired, new UserExpiredCallback(callback));
                return;
            }
            long remaining = vipEntity.getRemainingDuration();
            // A duration card with a negative remaining duration continues at once, without a
            // reminder.
            if (vipEntity.isDurationCard() && remaining < 0) {
                callback.invoke();
                return;
            }
            // The remaining duration is divided by 60 and rounded up. For example, 125 gives
            // ceil(2.08) = 3, which shows the insufficient-duration reminder, while 181 gives 4
            // and 0 gives 0, and both fall through.
            long remainingCeil = (long) Math.ceil(remaining / 60.0d);
            if (vipEntity.isDurationCard() && 1 <= remainingCeil && remainingCeil < 4) {
                String gameName = this.game.getName();
                String packageName = this.game.getPackageName();
                AccelerateExpirationDialogFragment.ExpirationReminder.InsufficientDuration insufficientDuration = new AccelerateExpirationDialogFragment.ExpirationReminder.InsufficientDuration(remainingCeil, this.game.getId(), gameName == null ? "" : gameName, packageName == null ? "" : packageName, this.sourceEntrance);
                AccelerateExpirationDialogFragment.Companion expirationCompanion = AccelerateExpirationDialogFragment.Companion;
                Context context = requireContext();
                expirationCompanion.show(context, insufficientDuration, new InsufficientDurationCallback(callback));
                return;
            }
            // Duration cards whose duration expiry date is 1 to 3 days away get the
            // duration-expired reminder.
            long durationExpireDays = daysBetween(vipEntity.getDurationExpireTime(), now);
            if (vipEntity.isDurationCard() && 1 <= durationExpireDays && durationExpireDays < 4) {
                String gameName = this.game.getName();
                String packageName = this.game.getPackageName();
                AccelerateExpirationDialogFragment.ExpirationReminder.DurationExpired durationExpired = new AccelerateExpirationDialogFragment.ExpirationReminder.DurationExpired(durationExpireDays, this.game.getId(), gameName == null ? "" : gameName, packageName == null ? "" : packageName, this.sourceEntrance);
                AccelerateExpirationDialogFragment.Companion expirationCompanion = AccelerateExpirationDialogFragment.Companion;
                Context context = requireContext();
                expirationCompanion.show(context, durationExpired, new DurationExpiredCallback(callback));
                return;
            }
            // When this stored preference flag is true, it suppresses the time-runs-out reminder
            // below.
            boolean membershipExpired = PreferenceHelper.getBoolean("sp_accelerator_membership_expired");
            // Shown only to users who are not VIP, not on free time and not on a trial, and only
            // while the flag is false; canTrial is already false here.
            if (!vipEntity.isVip() && !vipEntity.canTrial() && !vipEntity.isFreeTime() && !vipEntity.isTrialing() && !membershipExpired) {
                AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut timeRunsOut = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut(this.sourceEntrance);
                AccelerateExpirationDialogFragment.Companion expirationCompanion = AccelerateExpirationDialogFragment.Companion;
                Context context = requireContext();
                expirationCompanion.show(context, timeRunsOut, new TimeRunsOutCallback(callback));
                return;
            }
            // VIP users who reach this point expire within 3 days but matched none of the
            // reminders, and they continue.
            if (vipEntity.isVip()) {
                callback.invoke();
                return;
            }
            // The remaining non-VIP users see AcceleratorDialogFragment with type 1, and this
            // dialog closes without starting acceleration.
            AcceleratorDialogFragment.Companion companion = AcceleratorDialogFragment.Companion;
            String packageName = this.game.getPackageName();
            String packageNameOrEmpty = packageName == null ? "" : packageName;
            String gameId = this.game.getId();
            String gameName = this.game.getName();
            companion.show(1, packageNameOrEmpty, gameId, gameName == null ? "" : gameName, this.sourceEntrance, requireContext());
            dismissAllowingStateLoss();
            return;
        }
        // Unlimited memberships and VIPs with more than 3 days left continue without any reminder.
        callback.invoke();
    }

    /**
     * Starts one acceleration attempt; called from the start event and from a successful trial.
     */
    public final void onAccelerationStarted() {
        final StartingAcceleratorDialogFragment startingAcceleratorDialogFragment = this;
        // Clearing first keeps a single timeout, measured from the latest start. For example, a
        // second start 10 seconds in moves the dismissal to 15 seconds after that second start.
        this.handler.removeCallbacksAndMessages(null);
        // Close the dialog if no result arrives in time
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                StartingAcceleratorDialogFragment.onAccelerationStarted$lambda$10(startingAcceleratorDialogFragment);
            }
        }, DISMISS_DELAY_MILLIS);
        AcceleratorDataHolder dataHolder = AcceleratorDataHolder.Companion.getInstance();
        // Stores the attempt's game, zone and multi-zone flag in the shared holder before the
        // service is asked to start.
        dataHolder.setRecord(new AcctRecord(this.game.getId(), this.game, this.zoneInfo, this.hasMultiZone, 0L));
        AcceleratorService service = this.acctListener;
        // Without a service, only the timeout, record and analytics steps run, so the dialog just
        // closes after the delay.
        if (service != null) {
            String gameId = this.game.getId();
            String packageName = this.game.getPackageName();
            if (packageName == null) {
                packageName = "";
            }
            service.startAccelerate(gameId, packageName, this.zoneInfo);
        }
        if (this.isNeedRecord) {
            StartingAcceleratorViewModel viewModel = getViewModel();
            String gameId2 = this.game.getId();
            String packageName2 = this.game.getPackageName();
            if (packageName2 == null) {
                packageName2 = "";
            }
            // Records the game's id, package and zone through the repository.
            viewModel.getRepository().recordGame(new AcctGameInfo(gameId2, packageName2, this.zoneInfo, null, null, null, null, null, 248, null));
        }
        // Start analytics are sent only while retryCount is 0, so attempts after a restart are not
        // counted again.
        if (this.retryCount == 0) {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            String packageName3 = this.game.getPackageName();
            String packageNameOrEmpty = packageName3 == null ? "" : packageName3;
            String gameId = this.game.getId();
            String gameName = this.game.getName();
            String gameNameOrEmpty = gameName == null ? "" : gameName;
            String currentNode = this.recordManager.getCurrentNode();
            String zoneName;
            if (this.hasMultiZone) {
                zoneName = this.zoneInfo.getName();
                if (zoneName == null) {
                    zoneName = "";
                }
            } else {
                zoneName = "有";
            }
            tracker.trackAccelerateStart(packageNameOrEmpty, gameId, gameNameOrEmpty, currentNode, zoneName, this.sourceEntrance);
        }
    }
}
