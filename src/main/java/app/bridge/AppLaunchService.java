package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import activityresult.ActivityResultCallback;
import app.analytics.RouteHelper;
import app.utils.ActivityStack;
import app.bridge2.EventBridge;

import za0.m2_2;

/**
 * Passes launch requests and events on to RouteHelper.
 */
@s60.j_2
public final class AppLaunchService implements EventBridge {
    @Override
    public void dispatch(@sj0.l_2 Context context, @sj0.l_2 Bundle bundle) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(bundle, "bundle");
        RouteHelper.routeStart(context, bundle);
    }

    @Override
    public void dispatchWithCallback(@sj0.l_2 Context context, @sj0.l_2 Bundle bundle, @sj0.l_2 final yb0.a_2<m2_2> callback) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(bundle, "bundle");
        zb0.l0_2.p(callback, "callback");
        // Any Context that is not a FragmentActivity takes the fallback branch below.
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity == null || fragmentActivity.H0().S0()) {
            // Without a usable activity the route is opened from the current top activity and the callback is skipped
            RouteHelper.routeOpen(ActivityStack.getInstance().getCurrentActivity(), bundle);
        } else {
            // The callback runs for every result code, and the returned Intent is ignored.
            RouteHelper.routeToTarget(context, bundle, null, new ActivityResultCallback() {
                @Override
                public void onResult(int resultCode, @sj0.m_2 Intent intent) {
                    callback.invoke();
                }
            });
        }
    }

    @Override
    public void sendEvent(@sj0.l_2 String activityName, @sj0.m_2 Bundle bundle) {
        // bundle may be null and is forwarded unchanged.
        zb0.l0_2.p(activityName, "activityName");
        RouteHelper.reportEvent(activityName, bundle);
    }
}
