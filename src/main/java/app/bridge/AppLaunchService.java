/*
 * Connects route requests to RouteHelper. dispatch starts a route from a bundle, sendEvent reports
 * an activity name with an optional bundle, and dispatchWithCallback chooses between a launch that
 * reports its result and a plain open from the top activity.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import activityresult.ActivityResultCallback;
import app.analytics.RouteHelper;
import app.utils.ActivityStack;
import app.bridge2.EventBridge;

import kotlin.Unit;

@com.therouter.inject.ServiceProvider
public final class AppLaunchService implements EventBridge {
    @Override
    public void dispatch(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        RouteHelper.routeStart(context, bundle);
    }

    @Override
    public void dispatchWithCallback(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull Bundle bundle, @org.jetbrains.annotations.NotNull final kotlin.jvm.functions.Function0<Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // Only a FragmentActivity can host the result-based launch; any other context, such as an
        // application context, counts as unusable.
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        // Once isStateSaved is true the activity has saved its state, and starting fragment-based
        // work then fails with IllegalStateException.
        if (fragmentActivity == null || fragmentActivity.getSupportFragmentManager().isStateSaved()) {
            // Without a usable activity the route is opened from the current top activity and the callback is skipped
            RouteHelper.routeOpen(ActivityStack.getInstance().getCurrentActivity(), bundle);
        } else {
            // The callback runs for every result, whatever the result code; the intent is ignored
            // and null is passed as the third argument.
            RouteHelper.routeToTarget(context, bundle, null, new ActivityResultCallback() {
                @Override
                public void onResult(int resultCode, @org.jetbrains.annotations.Nullable Intent intent) {
                    callback.invoke();
                }
            });
        }
    }

    @Override
    public void sendEvent(@org.jetbrains.annotations.NotNull String activityName, @org.jetbrains.annotations.Nullable Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityName, "activityName");
        RouteHelper.reportEvent(activityName, bundle);
    }
}
