/*
 * Registers three activity routes with the router's shared route table, each made of a path, an
 * activity class name, an empty action and a description. The instance method init(), which
 * IRouterMapAPT requires, and the static addRoute() both call registerRoutes() on the one
 * registrar held in Companion, so either entry point adds the same three items. Calling both adds
 * each item twice, and what a repeated add does depends on RouteMapKt.addRouteItem.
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
public final class RouterMap__TheRouter__1120228960 implements IRouterMapAPT {
    @NonNull
    public static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

    @NonNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static final int COUNT = 1;

    /**
     * Lists the same three routes as a JSON array, in the same order and with empty params, so a
     * route changed in registerRoutes() must be changed here too to keep them matching; COUNT is
     * 1, and this is the only ROUTERMAP field.
     */
    @NonNull
    public static final String ROUTERMAP0 = "[{\"path\":\"/activity/suggestion_activity\",\"className\":\"com.gh.gamecenter.feedback.view.suggest.SuggestionActivity\",\"action\":\"\",\"description\":\"意见反馈\",\"params\":{}},{\"path\":\"/activity/qa_activity\",\"className\":\"com.gh.gamecenter.feedback.view.qa.QaActivity\",\"action\":\"\",\"description\":\"Q&A\",\"params\":{}},{\"path\":\"/activity/help_and_feedback_activity\",\"className\":\"com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity\",\"action\":\"\",\"description\":\"帮助与反馈\",\"params\":{}}]";

    @Override
    public void init() {
        Companion.registerRoutes();
    }

    @NonNull
    public static final RouteRegistrar Companion = new RouteRegistrar(null);

    public static final class RouteRegistrar {
        public RouteRegistrar() {
        }

        /**
         * The marker argument is ignored; the null that Companion passes only selects this
         * constructor, which then delegates to the no-argument one.
         */
        public RouteRegistrar(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Adds every route of this module to the router's table.
        @JvmStatic
        public final void registerRoutes() {
            RouteMapKt.addRouteItem(
                new RouteItem("/activity/suggestion_activity", "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "", "意见反馈")
            );
            RouteMapKt.addRouteItem(
                new RouteItem("/activity/qa_activity", "com.gh.gamecenter.feedback.view.qa.QaActivity", "", "Q&A")
            );
            RouteMapKt.addRouteItem(
                new RouteItem("/activity/help_and_feedback_activity", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "", "帮助与反馈")
            );
        }
    }

    @JvmStatic
    public static final void addRoute() {
        Companion.registerRoutes();
    }
}
