/*
 * Decides whether to show the notification-permission hint dialog for one content kind and reports
 * the outcome through an optional Boolean callback. showHintIfNeeded keeps its state in
 * SharedPrefsHelper: nine per-kind shown flags, the day of the last dialog and the version code at
 * the last reset. A newer version code clears all of it, a dialog already shown today or for this
 * kind answers false, and otherwise the top activity is handed to showIfActive, which calls
 * showNotificationDialog. That last step checks the system setting and fragment state before
 * showing NotificationHintDialogFragment, whose Function0 callback answers true.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.gh.gamecenter.common.entity.NotificationUgc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.AppVersionInfo;
import app.core3.HaloApp2;
import com.therouter.TheRouter;
import app.utils.ActivityStack;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

import dialog.prompt.NotificationHintDialogFragment;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationPermissionHelper {
    @NotNull
    public static final NotificationPermissionHelper INSTANCE = new NotificationPermissionHelper();

    @JvmStatic
    public static final boolean isNotificationEnabled() {
        // Asks NotificationManagerCompat for the application-wide setting; the not-null check
        // throws if from returns null.
        NotificationManagerCompat betweenToday = NotificationManagerCompat.from(HaloApp2.getApplication());
        Intrinsics.checkNotNullExpressionValue(betweenToday, "from(...)");
        return betweenToday.areNotificationsEnabled();
    }

    /**
     * Function0 adapter given to the dialog fragment: whenever the fragment invokes it, the
     * caller's callback, if any, receives true.
     */
    private static final class PermissionCallback extends Lambda implements Function0 {
        public final Function1<Boolean, Unit> callBack;

        @Override
        public Object invoke() {
            onPermissionGranted();
            return Unit.INSTANCE;
        }

        /**
         * Ignores what caused the invocation and always passes true; a null callback makes this a
         * no-op.
         */
        public final void onPermissionGranted() {
            Function1<Boolean, Unit> callBack = this.callBack;
            if (callBack != null) {
                callBack.invoke(true);
            }
        }

        @SuppressWarnings("unchecked")
        PermissionCallback(Function1<? super Boolean, Unit> callBack) {
            super(0);
            // The unchecked cast only narrows the generic type so the callback can be invoked with
            // a Boolean; it does not change the object.
            this.callBack = (Function1<Boolean, Unit>) callBack;
        }
    }

    /**
     * 版本更新，所有通知权限弹窗提醒都会重置一次
     * 每天最多一个弹窗
     * 每个弹窗只弹一次
     */
    @JvmStatic
    public static final void showHintIfNeeded(@NotNull NotificationUgc ugc,
                                              @Nullable Function1<? super Boolean, Unit> callBack) {
        // 获取上次更新版本
        Intrinsics.checkNotNullParameter(ugc, "ugc");
        // Defaults to 0 when nothing is stored yet, so the first call with any positive version
        // code performs a reset.
        int lastVersion = SharedPrefsHelper.getIntOrDefault("show_notification_new_version", 0);
        AppVersionInfo versionInfo = TheRouter.get(AppVersionInfo.class);
        // Without AppVersionInfo the code is 0, which is never greater than a stored code of 0 or
        // more, so no reset happens.
        int versionCode = versionInfo != null ? versionInfo.getVersionCode() : 0;
        // E.g. stored 0 and current 120: all nine flags and the day are cleared and 120 is saved,
        // so the next call with 120 skips this block.
        if (versionCode > lastVersion) {
            // These nine keys must match the ones read below and written in each case; adding a
            // kind means extending all three places and the all-shown check.
            SharedPrefsHelper.putBoolean2("show_notification_login_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_question_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_answer_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_article_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_video_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_rating_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_gift_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_reserve_game_hint", false);
            SharedPrefsHelper.putBoolean2("show_notification_feedback_hint", false);
            // Clearing the day lets a dialog appear on the day of the upgrade even if one was
            // already shown earlier that day.
            SharedPrefsHelper.putString2("show_is_notification_today", "");
            SharedPrefsHelper.putInt2("show_notification_new_version", versionCode);
        }

        // The day is compared as the string from TimeUtils.getTodayString, so the stored and
        // current values must share that format.
        String today = SharedPrefsHelper.getStringOrDefault("show_is_notification_today", "");
        // One dialog per day: if the stored day equals today the callback gets false and no flag
        // is read or written.
        if (Intrinsics.areEqual(today, TimeUtils.getTodayString())) {
            if (callBack != null) {
                callBack.invoke(false);
            }
        } else {
            boolean ifLogin = SharedPrefsHelper.getBooleanOrDefault("show_notification_login_hint", false);
            boolean ifQuestion = SharedPrefsHelper.getBooleanOrDefault("show_notification_question_hint", false);
            boolean ifAnswer = SharedPrefsHelper.getBooleanOrDefault("show_notification_answer_hint", false);
            boolean ifArticle = SharedPrefsHelper.getBooleanOrDefault("show_notification_article_hint", false);
            boolean ifVideo = SharedPrefsHelper.getBooleanOrDefault("show_notification_video_hint", false);
            boolean ifRating = SharedPrefsHelper.getBooleanOrDefault("show_notification_rating_hint", false);
            boolean ifGift = SharedPrefsHelper.getBooleanOrDefault("show_notification_gift_hint", false);
            boolean reserveGame = SharedPrefsHelper.getBooleanOrDefault("show_notification_reserve_game_hint", false);
            boolean ifFeedback = SharedPrefsHelper.getBooleanOrDefault("show_notification_feedback_hint", false);

            // When every kind has been shown since the last reset, nothing is left to show until
            // the version code grows again.
            if (ifLogin && ifQuestion && ifAnswer && ifArticle && ifVideo && ifRating && ifGift && reserveGame && ifFeedback) {
                if (callBack != null) {
                    callBack.invoke(false);
                }

            } else {
                Activity topActivity;
                // Every case follows one pattern: if this kind was not shown, try the dialog and
                // mark the kind and today as used; otherwise answer false.
                switch (ugc) {
                    case LOGIN:
                        if (!ifLogin) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            // A top activity that is not an AppCompatActivity, or none at all,
                            // becomes null, in which case showIfActive shows nothing and the
                            // callback is not called.
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            // The flag and day are stored right after the attempt whatever
                            // showIfActive did, so a skipped dialog still uses up this kind and
                            // today's slot.
                            SharedPrefsHelper.putBoolean2("show_notification_login_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            // Already shown for this kind since the last reset: answers false
                            // without trying any other kind.
                            callBack.invoke(false);
                        }
                        break;
                    case QUESTION:
                        if (!ifQuestion) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_question_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case ANSWER:
                        if (!ifAnswer) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_answer_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case ARTICLE:
                        if (!ifArticle) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_article_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case VIDEO:
                        if (!ifVideo) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_video_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case RATING:
                        if (!ifRating) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_rating_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case GIFT:
                        if (!ifGift) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_gift_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case RESERVE_GAME:
                        if (!reserveGame) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_reserve_game_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    case FEEDBACK:
                        if (!ifFeedback) {
                            topActivity = ActivityStack.getInstance().getTopActivity();
                            INSTANCE.showIfActive(topActivity instanceof AppCompatActivity ? (AppCompatActivity) topActivity : null, ugc, callBack);
                            SharedPrefsHelper.putBoolean2("show_notification_feedback_hint", true);
                            SharedPrefsHelper.putString2("show_is_notification_today", TimeUtils.getTodayString());
                        } else if (callBack != null) {
                            callBack.invoke(false);
                        }
                        break;
                    default:
                        // Any other NotificationUgc value neither shows a dialog nor invokes the
                        // callback.
                        break;
                }
            }
        }
    }

    /**
     * 直接显示通知权限申请弹窗
     */
    @JvmStatic
    public static final void showNotificationDialog(@NotNull AppCompatActivity activity,
                                                    @NotNull NotificationUgc ugc,
                                                    @Nullable Function1<? super Boolean, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ugc, "ugc");
        // Permission already on means no dialog is needed, and the callback receives false.
        if (isNotificationEnabled()) {
            if (callBack != null) {
                callBack.invoke(false);
            }
        } else {
            // After the activity's state is saved, committing the dialog would throw
            // IllegalStateException, so the call ends here without invoking the callback.
            if (activity.getSupportFragmentManager().isStateSaved()) {
                return;
            }
            // The fragment is built with the ugc and a PermissionCallback wrapping callBack, then
            // shown under the tag notification.
            NotificationHintDialogFragment.Companion.show(ugc, new PermissionCallback(callBack)).show(activity.getSupportFragmentManager(), "notification");
        }

    }

    @SuppressLint("CheckResult")
    public final void showIfActive(@Nullable AppCompatActivity activity,
                                   @NotNull NotificationUgc ugc,
                                   @Nullable Function1<? super Boolean, Unit> callBack) {
        Intrinsics.checkNotNullParameter(ugc, "ugc");
        // A null activity is skipped silently, leaving the callback uncalled.
        if (activity != null) {
            showNotificationDialog(activity, ugc, callBack);
        }

    }
}
