/*
 * Registers two login-related activity routes with the router's route table, using the same
 * structure as the other router maps: init() and the static addRoute() both call registerRoutes()
 * on the shared Companion registrar. Unlike the other maps, both routes have an empty description
 * as well as an empty action.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import androidx.annotation.NonNull;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class RouterMap__TheRouter__1574303993 implements IRouterMapAPT {
    @NonNull
    public static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

    @NonNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static final int COUNT = 1;

    /**
     * Describes the same two routes as registerRoutes(), in the same order, as a JSON array with
     * empty action, description and params; the two must be edited together to stay matching.
     */
    @NonNull
    public static final String ROUTERMAP0 = "[{\"path\":\"/activity/quick_login_activity\",\"className\":\"com.gh.gamecenter.login.view.QuickLoginHelperActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/LoginActivity\",\"className\":\"com.gh.gamecenter.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    @Override
    public void init() {
        Companion.registerRoutes();
    }

    /**
     * Built when the class is initialized, so it exists before init() or addRoute() first uses it.
     */
    @NonNull
    public static final RouteRegistrar Companion = new RouteRegistrar(null);

    public static final class RouteRegistrar {
        public RouteRegistrar() {
        }

        public RouteRegistrar(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Adds every route of this module to the router's table.
        @JvmStatic
        public final void registerRoutes() {
            RouteMapKt.addRouteItem(
                new RouteItem("/activity/quick_login_activity", "com.gh.gamecenter.login.view.QuickLoginHelperActivity", "", "")
            );
            RouteMapKt.addRouteItem(
                new RouteItem("/login/LoginActivity", "com.gh.gamecenter.LoginActivity", "", "")
            );
        }
    }

    @JvmStatic
    public static final void addRoute() {
        Companion.registerRoutes();
    }
}
