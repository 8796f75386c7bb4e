package launch;

import com.therouter.router.RouteItem;
import com.therouter.router.interceptor.RouterReplaceInterceptor;

/**
 * Route replace interceptor that HaloApp adds after SplashRouteInterceptor; it hands each route on
 * as it is.
 */
public final class LaunchInterceptor extends RouterReplaceInterceptor {
    @Override
    public RouteItem replace(RouteItem routeItem) {
        return routeItem;
    }
}
