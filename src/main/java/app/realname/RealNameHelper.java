/*
 * Process-wide singleton that keeps all real-name and healthy-time state in static fields and
 * drives the dialogs built on that state. initialize must run first: it stores the host context
 * and callbacks, reads the certificate from the host provider and preferences, and fetches the
 * healthy-time schedule. showHealthReminder then either opens the reminder dialog or, 1.5 seconds
 * later, shows the success toast, applies the stored certificate or opens the name-and-ID input
 * dialog. For users not marked adult, handleCertificate polls the server every 6 seconds and opens
 * the play dialog with the result.
 */
package app.realname;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import android.util.Log;

import com.lg.core.common.log.NewFlatLogUtils;

import app.healthytime.HealthyTime;

import dx.CommentActions;

import app.utils.JsonUtils;
import utils.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Single;

import app.log.GameEventReporter;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class RealNameHelper {

    @NotNull
    public static final String BIRTH_TIMESTAMP_KEY = "real_name_birth_timestamp";

    @NotNull
    public static final String CERTIFICATE_KEY = "local_certificate";

    @NotNull
    public static final RealNameHelper INSTANCE = new RealNameHelper();

    /**
     * Set by initialize. getAppContext dereferences it without a null check, so calls made before
     * initialize fail.
     */
    @Nullable
    public static Context appContext = null;
    /**
     * Becomes true once a certificate is known, from the host provider, preferences or a completed
     * verification. checkRealNameResult uses it to choose between applying the certificate and
     * asking for input.
     */
    public static boolean hasLocalCertificate = false;
    /**
     * Read by handleCertificate: true shows the success toast, false starts the periodic health
     * polling.
     */
    public static boolean isAdult = false;
    /**
     * Set when the user accepts the play dialog. While it is true, showPlayDialog skips play-mode
     * dialogs.
     */
    public static boolean playEnabled = false;
    /**
     * Set from a certificate that marks adulthood, and it makes checkRealNameResult go straight to
     * the success toast.
     */
    public static boolean adultVerified = false;
    /**
     * This flag and healthyTime choose the source label in reportHealthTip.
     */
    public static boolean healthyTimeEnded = false;
    public static boolean healthyTime = false;

    @NotNull
    public static String hostVersion = "1.0";

    @Nullable
    public static RealNameDialog playDialog = null;

    @Nullable
    public static Dialog secondaryDialog = null;

    /**
     * Held weakly so a destroyed screen can be collected. scheduleRealNameCheck replaces it and
     * resetState clears it.
     */
    @NotNull
    public static WeakReference<Context> contextRef = new WeakReference<>(null);

    /**
     * One shared timer thread for all health checks. handleCertificate cancels the previous task
     * before scheduling a new one, so that path keeps only one repeating check.
     */
    @NotNull
    public static Timer healthTimer = new Timer();
    /**
     * Stops showRealNameDialog from opening a second input dialog; markHealthyTime clears it.
     */
    public static boolean inputDialogShowing = false;

    @Nullable
    public static Function0<Unit> exitCallback = null;

    @Nullable
    public static Function0<Unit> dismissCallback = null;
    /**
     * Set from the provider's fourth column, and it makes showHealthReminder open the reminder
     * dialog instead of starting the verification check.
     */
    public static boolean healthTipPending = false;

    @NotNull
    public static String gameId = "";

    @NotNull
    public static final String HEALTHY_TIME_KEY = "key_healthy_time";

    @NotNull
    public static final String IS_ADULT_KEY = "local_isadult";

    @Nullable
    public static Dialog realNameDialog = null;
    /**
     * Keeps the success message to one showing per process.
     */
    public static boolean successToastShown = false;

    @Nullable
    public static TimerTask healthTask = null;

    @Nullable
    public static Dialog healthReminderDialog = null;

    /**
     * The API service is created on first use only.
     */
    @NotNull
    public static final Lazy apiClient$delegate = LazyKt.lazy(ApiClientProvider.INSTANCE);

    /**
     * These adapters let the RxJava Consumer lambdas call the Kotlin function objects.
     */
    public static final void acceptHealthSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void acceptHealthError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Extracts (year, month, day) from an ID card number; throws if the date is invalid.
    public final Triple<Integer, Integer, Integer> parseBirthDate(String idCard) {
        int year;
        int month;
        int day;
        try {
            // Index 6 to 9 of the ID number holds the four-digit birth year; index 10 to 11 holds
            // the month and index 12 to 13 the day.
            String substring = idCard.substring(6, 10);
            year = Integer.parseInt(substring);
        } catch (Exception e) {
            // The fallbacks 9999, 13 and 32 lie outside the accepted range, so the check below
            // rejects a part that cannot be parsed instead of returning it.
            year = 9999;
        }
        int currentYear = Calendar.getInstance().get(1);
        try {
            String substring2 = idCard.substring(10, 12);
            month = Integer.parseInt(substring2);
        } catch (Exception e2) {
            month = 13;
        }
        try {
            String substring3 = idCard.substring(12, 14);
            day = Integer.parseInt(substring3);
        } catch (Exception e3) {
            day = 32;
        }
        // Rejects a future year, a month above 12 or a day above 31. The exception reaches
        // AgeVerifyTask's subscriber as an error.
        if (year > currentYear || month > 12 || day > 31) {
            throw new IllegalStateException("");
        }
        return new Triple<>(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
    }

    /**
     * Must run before anything that calls getAppContext. Provider results are read first, and the
     * stored preferences can then only add to them: a stored certificate sets hasLocalCertificate,
     * and a stored adult flag sets both adult flags.
     */
    @JvmStatic
    public static final void initialize(@NotNull Context vaContext, @NotNull String gamePackageName, @NotNull String mGameId, @NotNull String hostVersion, @NotNull Function0<Unit> exitClosure, @NotNull Function0<Unit> dismissWindowClosure) {
        RealNameHelper realNameHelper = INSTANCE;
        gameId = mGameId;
        appContext = vaContext;
        RealNameHelper.hostVersion = hostVersion;
        exitCallback = exitClosure;
        dismissCallback = dismissWindowClosure;
        realNameHelper.queryCertificate(vaContext);
        if (PreferenceHelper.getBoolean(CERTIFICATE_KEY, false)) {
            hasLocalCertificate = true;
            if (PreferenceHelper.getBoolean(IS_ADULT_KEY, false)) {
                adultVerified = true;
                isAdult = true;
            }
        }
        // A stored birth timestamp recomputes isAdult on every start, so a user who has turned 18
        // since verifying counts as adult, and one who has not counts as a minor.
        if (hasLocalCertificate && PreferenceHelper.contains(BIRTH_TIMESTAMP_KEY)) {
            isAdult = realNameHelper.isAdultFromTimestamp(PreferenceHelper.getLong(BIRTH_TIMESTAMP_KEY));
        }
        // Runs asynchronously, and its result only updates the cached schedule.
        realNameHelper.fetchHealthTime();
    }

    public static final void persistHealthTime(RealNameHelper realNameHelper, HealthyTime healthyTime2) {
        realNameHelper.saveHealthTime(healthyTime2);
    }

    /**
     * Forces the font scale of these resources back to 1.0, so resources read afterwards ignore
     * the system font size; any error is ignored.
     */
    public final void resetFontScale(Resources resources) {
        try {
            // Skips the update when the scale is already exactly 1.
            if (resources.getConfiguration().fontScale - 1 != 0.0f) {
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs 1500 ms after scheduleRealNameCheck and acts only if the given context is still the one
     * in contextRef. A check scheduled for a screen that has since been replaced therefore does
     * nothing.
     */
    public static final void checkRealNameResult(Context context) {
        if (adultVerified) {
            if (!successToastShown && Intrinsics.areEqual(contextRef.get(), context)) {
                INSTANCE.showToast(context, "星河快速实名认证成功，正在开始游戏~");
                NewFlatLogUtils.reportVerificationToastShow();
                return;
            }
            return;
        }
        // Without a known certificate, the input dialog opens instead of the certificate being
        // applied.
        if (Intrinsics.areEqual(contextRef.get(), context)) {
            if (hasLocalCertificate) {
                INSTANCE.handleCertificate(context);
            } else {
                INSTANCE.showRealNameDialog(context);
            }
        }
    }

    /**
     * Returns midnight at the start of the birth date in the device time zone, as epoch
     * milliseconds. MONTH counts from 0, so month 7 is set as 6.
     */
    public final long birthDateToMillis(Triple<Integer, Integer, Integer> birthDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, birthDate.getFirst().intValue());
        calendar.set(2, birthDate.getSecond().intValue() - 1);
        calendar.set(5, birthDate.getThird().intValue());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @NotNull
    public final RealNameApi getApiClient() {
        return (RealNameApi) apiClient$delegate.getValue();
    }

    /**
     * Adds 18 to the year of the stored timestamp and checks whether now is later. The stored
     * value is birth-date midnight, so the user counts as adult from the start of the 18th
     * birthday.
     */
    public final boolean isAdultFromTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(1, calendar.get(1) + 18);
        return Calendar.getInstance().after(calendar);
    }

    /**
     * Also clears inputDialogShowing, so the next showRealNameDialog call can open the input
     * dialog again.
     */
    public final void markHealthyTime() {
        healthyTime = true;
        inputDialogShowing = false;
    }

    public final void dismissDialogs() {
        RealNameDialog realNameDialog2 = playDialog;
        if (realNameDialog2 != null) {
            realNameDialog2.dismiss();
        }
        Dialog dialog = healthReminderDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * After clearing contextRef, pending checkRealNameResult calls no longer match any screen, and
     * health results reach showPlayDialog with a null context and stop there.
     */
    public final void resetState() {
        contextRef.clear();
        healthyTime = false;
    }

    /**
     * Entry point for a screen. With a tip pending from the provider it shows the reminder dialog;
     * otherwise it saves the screen and schedules the verification check.
     */
    public final void showHealthReminder(@NotNull Context context) {
        if (healthTipPending) {
            showHealthReminderDialog(context);
        } else {
            scheduleRealNameCheck(context);
        }
    }

    public static final void reloadHealthState(RealNameHelper realNameHelper) {
        realNameHelper.checkHealthTime();
    }

    /**
     * The static forwarders from here on let the callback classes in this package reach instance
     * methods and fields through INSTANCE.
     */
    public static final Triple birthDateOf(RealNameHelper realNameHelper, String idCard) {
        return realNameHelper.parseBirthDate(idCard);
    }

    public static final long birthDateMillis(RealNameHelper realNameHelper, Triple birthDate) {
        return realNameHelper.birthDateToMillis(birthDate);
    }

    public static final Dialog getRealNameDialog() {
        return realNameDialog;
    }

    public static final WeakReference<Context> getContextRef() {
        return contextRef;
    }

    public static final Function0 getExitCallback() {
        return exitCallback;
    }

    public static final void setAdult(boolean adult) {
        isAdult = adult;
    }

    public static final void setHasLocalCertificate(boolean certificate) {
        hasLocalCertificate = certificate;
    }

    public static final void setHealthyTime(boolean value) {
        healthyTime = value;
    }

    public static final void setHealthyTimeEnded(boolean value) {
        healthyTimeEnded = value;
    }

    public static final void setPlayEnabled(boolean enabled) {
        playEnabled = enabled;
    }

    public static final void showHealthTipStatic(RealNameHelper realNameHelper, Context context) {
        realNameHelper.showHealthReminderDialog(context);
    }

    public static final void handleCertificateStatic(RealNameHelper realNameHelper, Context context) {
        realNameHelper.handleCertificate(context);
    }

    public static final void showPlayDialogStatic(RealNameHelper realNameHelper, Context context, boolean isPlay) {
        realNameHelper.showPlayDialog(context, isPlay);
    }

    public static final void syncCertificateStatic(RealNameHelper realNameHelper, String realName, String idCard) {
        realNameHelper.syncCertificate(realName, idCard);
    }

    public static final void reportHealthTipStatic(RealNameHelper realNameHelper, Context context, boolean isPlay, String result) {
        realNameHelper.reportHealthTip(context, isPlay, result);
    }

    /**
     * Requests the schedule on an IO thread and delivers the result on the main thread.
     * HealthTimeSaver stores a success, and a failure is ignored.
     */
    @SuppressLint("CheckResult")
    public final void fetchHealthTime() {
        Single request = getApiClient().fetchHealthyTime(hostVersion).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Function1 healthTimeSaver = HealthTimeSaver.INSTANCE;
        Consumer onSuccess = (obj) -> {
            acceptHealthSuccess(healthTimeSaver, obj);
        };
        Function1 ignoreErrorHandler = IgnoreErrorHandler.INSTANCE;
        request.subscribe(onSuccess, (obj) -> {
            acceptHealthError(ignoreErrorHandler, obj);
        });
    }

    @Nullable
    public final Dialog getSecondaryDialog() {
        return secondaryDialog;
    }

    /**
     * Also resets the font scale of the app resources on every call, so resources read afterwards
     * use scale 1.0.
     */
    @NotNull
    public final Context getAppContext() {
        Context context = appContext;
        Resources resources = context.getResources();
        INSTANCE.resetFontScale(resources);
        return context;
    }

    public final void setSecondaryDialog(@Nullable Dialog dialog) {
        secondaryDialog = dialog;
    }

    /**
     * Overwrites the single cached schedule that checkHealthTime reads.
     */
    public final void saveHealthTime(HealthyTime healthyTime2) {
        PreferenceHelper.putString(HEALTHY_TIME_KEY, JsonUtils.toJson(healthyTime2));
    }

    /**
     * A null context is ignored. Any previous reminder dialog is closed first, so only the newest
     * stays referenced; its exit action runs the host exit closure.
     */
    public final void showHealthReminderDialog(Context context) {
        if (context != null) {
            try {
                Dialog dialog = healthReminderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Throwable th) {
            }
            healthReminderDialog = CertificatingDialog.INSTANCE.create(context, ExitCallbackInvoker.INSTANCE);
        }
    }

    @SuppressLint("CheckResult")
    public final void showRealNameDialog(Context context) {
        Log.w("ZZZ", "showInputRealNameDialog : " + context);
        if (inputDialogShowing) {
            return;
        }
        try {
            Dialog dialog = realNameDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable th) {
        }
        // VerifyCallback receives the submitted name and ID together with the dialog's flags. The
        // host's dismiss closure is passed through unchanged.
        realNameDialog = InputRealNameDialog.INSTANCE.show(context, gameId, hostVersion, dismissCallback, new VerifyCallback(context));
        NewFlatLogUtils.reportVerificationDialogShow();
        // Set only after show returns, so if show throws, the guard stays open for the next
        // attempt.
        inputDialogShowing = true;
    }

    /**
     * Sets successToastShown, so the success message appears only once.
     */
    public final void showToast(Context context, String message) {
        TipDialog.INSTANCE.showTip(context, true, message);
        successToastShown = true;
    }

    /**
     * An adult gets the success message once. Anyone else gets a health check at once and every
     * 6000 ms after that; the previous task is cancelled first, so repeated calls do not stack
     * polling tasks.
     */
    public final void handleCertificate(Context context) {
        if (isAdult) {
            if (!successToastShown) {
                showToast(context, "星河实名认证成功，正在开始游戏~");
                return;
            }
            return;
        }
        TimerTask timerTask = healthTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        HealthCheckTask healthCheckTask = new HealthCheckTask();
        healthTask = healthCheckTask;
        healthTimer.schedule(healthCheckTask, 0L, 6000L);
    }

    public final void showPlayDialog(Context context, boolean isPlay) {
        RealNameDialog realNameDialog2;
        // Returns when there is no context, or when a dialog of the same mode is already showing.
        // A showing dialog of the other mode is replaced.
        if (context == null || ((realNameDialog2 = playDialog) != null && realNameDialog2.isPlay() == isPlay && realNameDialog2 != null && realNameDialog2.isShowing())) {
            return;
        }
        // After the user has accepted a play dialog, further play-mode dialogs are skipped, but
        // the other mode is still shown.
        if (isPlay && playEnabled) {
            return;
        }
        try {
            RealNameDialog realNameDialog3 = playDialog;
            if (realNameDialog3 != null) {
                realNameDialog3.dismiss();
            }
        } catch (Throwable th) {
        }
        if (!isPlay && context.getPackageName().equals("") && (context instanceof Activity) && ((Activity) context).getLocalClassName().equals("")) {
            return;
        }
        // DialogResultHandler records the user's answer. The tip is logged each time a dialog is
        // actually shown.
        playDialog = RealNameDialog.INSTANCE.showRealNameDialog(context, isPlay, new DialogResultHandler(context, isPlay));
        reportHealthTip(context, isPlay, "");
    }

    /**
     * Saves the screen weakly, then runs checkRealNameResult for it 1500 ms later through
     * CommentActions.
     */
    public final void scheduleRealNameCheck(Context context) {
        contextRef = new WeakReference<>(context);
        CommentActions.getInstance().postDelayed(() -> checkRealNameResult(context), 1500L);
    }

    @SuppressLint("NewApi")
    public final void syncCertificate(String realName, String idCard) {
        try {
            Context context = appContext;
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Uri.parse("content://com.gh.gamecenter.provider/sync_certification");
                ContentValues contentValues = new ContentValues();
                Charset charset = Charsets.UTF_8;
                byte[] bytes = realName.getBytes(charset);
                contentValues.put("real_name", Base64.encodeToString(bytes, 0));
                byte[] bytes2 = idCard.getBytes(charset);
                contentValues.put("id_card", Base64.encodeToString(bytes2, 0));
                contentResolver.insert(uri, contentValues);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the source label by priority: healthyTime first, then healthyTimeEnded, and
     * otherwise the "not in healthy time" label. The last two branches also clear flags, so a
     * later report sees healthyTime as false. The same values are logged to both loggers.
     */
    public final void reportHealthTip(Context context, boolean isPlay, String result) {
        String defaultType = "";
        String dialogType = isPlay ? "" : "";
        String source;
        if (healthyTime) {
            source = "";
        } else if (healthyTimeEnded) {
            healthyTime = false;
            source = "";
        } else {
            healthyTimeEnded = false;
            healthyTime = false;
            source = "未在健康时间段";
        }
        NewFlatLogUtils.reportHealthTipsShow(dialogType, source, result);
        GameEventReporter.reportEvent(INSTANCE.getAppContext(), "HaloFunHealthTipsShow", "dialog_type", isPlay ? "" : defaultType, "result", result, "source_entrance", source);
    }

    /**
     * Reads the host's certification rows. A value of 1 at column index 1 marks a certificate, at
     * index 2 marks adulthood, and at index 3 marks a pending health tip. When the provider
     * returns no cursor, a VIEW intent is launched instead.
     */
    public final void queryCertificate(Context context) {
        Uri uri = Uri.parse("content://com.gh.gamecenter.provider/certification");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursorQuery;
        if (contentResolver != null) {
            cursorQuery = contentResolver.query(uri, null, null, null, null);
        } else {
            cursorQuery = null;
        }
        if (cursorQuery == null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(""));
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Every row is visited, so a flag set by any row stays set.
        if (cursorQuery != null && cursorQuery.getCount() > 0) {
            cursorQuery.moveToFirst();
            do {
                if (cursorQuery.getInt(1) == 1) {
                    PreferenceHelper.putBoolean(CERTIFICATE_KEY, false);
                    PreferenceHelper.putBoolean(IS_ADULT_KEY, false);
                    hasLocalCertificate = true;
                    if (cursorQuery.getInt(2) == 1) {
                        adultVerified = true;
                        isAdult = true;
                    }
                }
                if (cursorQuery.getInt(3) == 1) {
                    healthTipPending = true;
                }
            } while (cursorQuery.moveToNext());
            cursorQuery.close();
        }
    }

    /**
     * Fallback when the live status request fails. It rebuilds the cached schedule, or else the
     * class's default JSON, or else an empty instance, and opens the play dialog in play mode when
     * the schedule says now is available.
     */
    public final void checkHealthTime() {
        Object defaultInstance;
        String string = PreferenceHelper.getString(HEALTHY_TIME_KEY);
        try {
            defaultInstance = JsonUtils.fromJson(string, HealthyTime.class);
            if (defaultInstance == null) {
                // A null parse result becomes an exception, so it takes the same fallback path as
                // bad JSON.
                throw new NullPointerException();
            }
        } catch (Exception e) {
            try {
                defaultInstance = JsonUtils.fromJson(HealthyTime.Companion.getDefaultJson(), HealthyTime.class);
            } catch (Exception e2) {
                defaultInstance = new HealthyTime(null, null, null, 7, null);
            }
        }
        HealthyTime healthyTime2 = (HealthyTime) defaultInstance;
        // contextRef may already be cleared; showPlayDialog then does nothing.
        showPlayDialog(contextRef.get(), healthyTime2.isAvailableNow());
    }

    /**
     * Called from the timer thread. The request runs on IO, HealthStatusHandler handles the result
     * on the main thread, and a failure falls back to checkHealthTime.
     */
    @SuppressLint("CheckResult")
    public final void fetchHealthStatus() {
        Single request = getApiClient().checkHealthyTime(hostVersion).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Function1 healthStatusHandler = HealthStatusHandler.INSTANCE;
        Consumer onSuccess = (obj) -> {
            acceptHealthTime(healthStatusHandler, obj);
        };
        Function1 healthStatusErrorHandler = HealthStatusErrorHandler.INSTANCE;
        request.subscribe(onSuccess, (obj) -> {
            acceptHealthTimeError(healthStatusErrorHandler, obj);
        });
    }

    public static final void acceptHealthTime(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void acceptHealthTimeError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Each run makes one status request; handleCertificate schedules it to repeat on the shared
     * timer.
     */
    public static final class HealthCheckTask extends TimerTask {
        @Override
        public void run() {
            RealNameHelper.INSTANCE.fetchHealthStatus();
        }
    }
}
