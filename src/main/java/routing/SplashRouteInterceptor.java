/*
 * Rewrites routes: a route is swapped for the one mapped to /app/SplashScreenActivity when
 * HaloApp.shouldShowPrivacy returns false or the is_main_activity_not_in_stack extra is the string
 * "true"; any other route passes unchanged.
 */
package routing;

import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;
import com.therouter.router.RouteItem;

import org.jetbrains.annotations.Nullable;

import com.therouter.router.RouteMapKt;

import com.therouter.router.interceptor.RouterReplaceInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRouteInterceptor extends RouterReplaceInterceptor {

    @Override
    @Nullable
    public RouteItem replace(@Nullable RouteItem routeItem) {
        // A null route stays null.
        if (routeItem == null) {
            return null;
        }
        Bundle extras = routeItem.getExtras();
        if (!HaloApp.shouldShowPrivacy(HaloApp.getInstance()) || Intrinsics.areEqual(extras.getString("is_main_activity_not_in_stack"), "true")) {
            return RouteMapKt.matchRouteMap("/app/SplashScreenActivity");
        }
        return routeItem;
    }
}
