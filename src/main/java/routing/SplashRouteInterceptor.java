package routing;

import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;
import com.therouter.router.RouteItem;

import annotations3.m_2;

import t60.r_2;

import x60.i_2;

import zb0.l0_2;

/**
 * Route interceptor that may replace the requested route with the splash screen route.
 */
public final class SplashRouteInterceptor extends i_2 {

    /**
     * Returns the route to open: null for a null item, otherwise either the splash route or the
     * item unchanged.
     */
    @Override
    @m_2
    public RouteItem b(@m_2 RouteItem routeItem) {
        if (routeItem == null) {
            return null;
        }
        Bundle extras = routeItem.getExtras();
        // Redirects when shouldShowPrivacy is false, or depending on the
        // is_main_activity_not_in_stack extra.
        if (!HaloApp.shouldShowPrivacy(HaloApp.getInstance()) || l0_2.g(extras.getString("is_main_activity_not_in_stack"), "true")) {
            return r_2.o("/app/SplashScreenActivity");
        }
        return routeItem;
    }
}
