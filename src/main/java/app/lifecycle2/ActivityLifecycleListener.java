package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.ad.AdDelegateHelper;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.DspGameDetailActivity;
import com.gh.gamecenter.SingletonWebActivity;
import com.gh.gamecenter.SkipActivity;
import com.gh.gamecenter.SplashAdActivity;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.authorization.AuthorizationActivity;
import com.gh.gamecenter.LoginActivity;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import app.suggestion.SuggestionNavigator;

import app.login.QuickLoginManager;

import app.analytics.FloatingBackButton;

import app.crash.GlobalActivityState;

import com.therouter.TheRouter;

import com.gh.common.xapk.XapkInstaller;

import app.download4.DownloadManager;

import org.jetbrains.annotations.NotNull;

import sn.StubVCore;

import app.bridge2.AppLaunchListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * The started-activity count in GlobalActivityState drives the splash ad and the foreground
 * callback, so every start must be paired with a stop.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * False by default, so a cold start never shows the splash ad here; only onActivityStopped
     * sets it.
     */
    public boolean showSplashAd;

    public final boolean isAdShowing(Activity activity) {
        SuggestionNavigator navigator = TheRouter.get(SuggestionNavigator.class);
        return navigator != null ? navigator.isSuggestionShowing(activity) : false;
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        QuickLoginManager manager = QuickLoginManager.INSTANCE;
        if (manager.isQuickLoginActivity(activity)) {
            manager.release();
        }
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Dismissed on every pause; onActivityResumed shows it again while a type is set, so it
        // follows the foreground activity.
        FloatingBackButton.dismissFloating();
    }

    @Override
    public void onActivityPreCreated(@NotNull Activity activity, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (QuickLoginManager.INSTANCE.isQuickLoginActivity(activity)) {
            // Pin the font scale so system font size settings do not affect these pages
            try {
                Resources resources = activity.getResources();
                // Copy so the shared configuration is not mutated before updateConfiguration. This
                // callback runs before onCreate and is only delivered from API 29.
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.fontScale = 1.0F;
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Makes sp equal dp: density 2.75 gives scaledDensity 2.75, so 14sp draws at
                // 38.5px whatever the system font size.
                displayMetrics.scaledDensity = displayMetrics.density;
                resources.updateConfiguration(configuration, displayMetrics);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FloatingBackButton floatingBackButton = FloatingBackButton.INSTANCE;
        boolean hasFloatingPage = floatingBackButton.getCurrentType().length() > 0;
        if (hasFloatingPage) {
            // Returning to a SingletonWebActivity with type "type_activity" clears the button
            // instead of showing it.
            if (activity instanceof SingletonWebActivity && Intrinsics.areEqual(floatingBackButton.getCurrentType(), "type_activity")) {
                FloatingBackButton.reset();
            } else {
                floatingBackButton.show4(activity);
            }
        }

        if (HaloApp.isValidActivity(activity)) {
            try {
                if (!(activity instanceof SplashScreenActivity)) {
                    DownloadManager.getManager().syncSubscribedAsync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (activity instanceof AppCompatActivity
                && !StubVCore.companion.obtain().canLaunch(activity)
                && !(activity instanceof LoginActivity)
                && !(activity instanceof SplashScreenActivity)
                && !(activity instanceof SkipActivity)
                && !(activity instanceof AuthorizationActivity)
                && !(activity instanceof DspGameDetailActivity)) {
            VHelper.INSTANCE.showFeedbackIfNeeded((AppCompatActivity) activity);
        }
        XapkInstaller.INSTANCE.checkPendingInstall();
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        GlobalActivityState helper = GlobalActivityState.INSTANCE;
        helper.setCurrentActivity(activity);
        // Reaching 1 means no other activity was started, so the app just came to the foreground.
        // Example: A starts (1), B starts (2), A stops (1); B's start triggers nothing.
        helper.setActivityCount(helper.getActivityCount() + 1);

        if (helper.getActivityCount() == 1 && showSplashAd) {
            if (AdDelegateHelper.INSTANCE.shouldShowSplashAd(true)
                    && !HaloApp.getInstance().pushEnabled
                    && !(activity instanceof SplashScreenActivity)
                    && !(activity instanceof SkipActivity)
                    && !(activity instanceof AuthorizationActivity)
                    && !(activity instanceof SplashAdActivity)
                    && !(activity instanceof DownloadManagerActivity)
                    && !isAdShowing(activity)) {
                activity.startActivity(SplashAdActivity.Companion.newIntent(activity));
            }
            // Cleared even when the ad is suppressed, so each return from the background gets one
            // chance.
            showSplashAd = false;
        }

        // Independent of showSplashAd, so this also fires on a cold start.
        if (helper.getActivityCount() == 1
                && !(activity instanceof SplashScreenActivity)
                && !(activity instanceof AuthorizationActivity)) {
            AppLaunchListener listener = TheRouter.get(AppLaunchListener.class);
            if (listener != null) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                listener.onAppForeground(applicationContext);
            }
        }

        QuickLoginManager manager = QuickLoginManager.INSTANCE;
        if (manager.isQuickLoginActivity(activity)) {
            manager.attach(activity);
        }
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        GlobalActivityState helper = GlobalActivityState.INSTANCE;
        helper.setActivityCount(helper.getActivityCount() - 1);
        // Re-arms the ad once the last started activity stops; <= 0 also covers a negative count.
        showSplashAd = helper.getActivityCount() <= 0;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
