/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so when
 * registered it receives each activity lifecycle event and does nothing. The class is final.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Activity 生命周期监听适配器
 */
public final class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    @Override public void onActivityCreated (@NotNull Activity activity, @Nullable Bundle bundle){}
    @Override public void onActivityStarted (@NotNull Activity             activity)             {}
    @Override public void onActivityResumed (@NotNull Activity             activity)             {}
    @Override public void onActivityPaused  (@NotNull Activity             activity)             {}
    @Override public void onActivityStopped (@NotNull Activity             activity)             {}
    /**
     * The Bundle is left untouched, adding nothing to the activity's saved state.
     */
    @Override public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {}
    @Override public void onActivityDestroyed(@NotNull Activity            activity)             {}
}
