/*
 * Registers three settings and account activity routes with the router's shared route table, and
 * holds a JSON copy of the same routes in ROUTERMAP0. Both init() and the static addRoute() call
 * registerRoutes() on the static Companion registrar, so either one adds the three items. Each
 * item pairs a path with a class name and has an empty action and an empty description.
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
public final class RouterMap__TheRouter__2072251168 implements IRouterMapAPT {
    @NonNull
    public static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

    @NonNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static final int COUNT = 1;

    /**
     * Lists the same three paths and class names in the same order as registerRoutes(), with empty
     * params; adding, removing or renaming a route means editing both places. COUNT is 1, matching
     * this single ROUTERMAP field.
     */
    @NonNull
    public static final String ROUTERMAP0 = "[{\"path\":\"/security/BindPhoneActivity\",\"className\":\"com.gh.gamecenter.setting.view.security.BindPhoneActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/activity/wechat_config_activity\",\"className\":\"com.gh.gamecenter.setting.view.WechatConfigActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/settings/AboutActivity\",\"className\":\"com.gh.gamecenter.setting.view.AboutActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    @Override
    public void init() {
        Companion.registerRoutes();
    }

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
            // The order of these calls is the order in which the items reach addRouteItem.
            RouteMapKt.addRouteItem(
                new RouteItem("/security/BindPhoneActivity", "com.gh.gamecenter.setting.view.security.BindPhoneActivity", "", "")
            );
            RouteMapKt.addRouteItem(
                new RouteItem("/activity/wechat_config_activity", "com.gh.gamecenter.setting.view.WechatConfigActivity", "", "")
            );
            RouteMapKt.addRouteItem(
                new RouteItem("/settings/AboutActivity", "com.gh.gamecenter.setting.view.AboutActivity", "", "")
            );
        }
    }

    @JvmStatic
    public static final void addRoute() {
        Companion.registerRoutes();
    }
}
