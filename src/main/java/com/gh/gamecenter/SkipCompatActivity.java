package com.gh.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import app.analytics.GameRouter;
import app.analytics.RouteHelper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.therouter.router.Navigator;


public final class SkipCompatActivity extends SkipActivity {

    @NotNull
    public static final String TAG = "SkipCompat";
    @NotNull
    public static final String HOST_APP = "app";
    /**
     * Schemes and hosts are matched with Objects.equals, so the comparison is exact and
     * case-sensitive, and a null scheme or host matches nothing.
     */
    @NotNull
    public static final String SCHEME_GHZHUSHOU = "ghzhushou";
    @NotNull
    public static final String SCHEME_MARKET = "market";
    @NotNull
    public static final String HOST_WECHAT_WORK = "wechat_work";

    /**
     * SchemeRouter keeps no fields, so this single instance can serve any caller with any Context.
     */
    @NotNull
    public static final SchemeRouter Companion = new SchemeRouter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 统一处理跳转
        Uri uri = getIntent().getData();
        // isTaskRoot() is passed as isMainActivityNotInStack, and isExternal is always true on
        // this path. Clearing the data before super.onCreate means the superclass runs without a
        // URI only when it was consumed. Null URIs, other schemes, unknown ghzhushou hosts and
        // host-less market URIs keep their data.
        if (Companion.handleUri(this, uri, isTaskRoot(), true)) {
            getIntent().setData(null);
        }
        super.onCreate(savedInstanceState);
    }

    public static final class SchemeRouter {

        public SchemeRouter() {}

        public final boolean handleUri(
                @NotNull Context context,
                @Nullable Uri uri,
                boolean isMainActivityNotInStack,
                boolean isExternal
        ) {
            if (uri == null) return false;
            if (Objects.equals(uri.getScheme(), SCHEME_GHZHUSHOU)) {
                String host = uri.getHost();
                if (Objects.equals(host, HOST_APP)) {
                    String pathQuery =
                            ExtensionsKt.uriToPathQuery(
                                    uri.buildUpon()
                                            .appendQueryParameter(
                                                    "is_main_activity_not_in_stack",
                                                    String.valueOf(isMainActivityNotInStack)
                                            )
                                            .build()
                            );
                    // fillParams adds the "external" boolean to the route's parameters. The
                    // callback receives lookup results, so a missing route never changes this
                    // method's return value.
                    TheRouter.build(pathQuery)
                            .fillParams(new ExternalFlagWriter(isExternal))
                            .navigation(context, new NavigationCallback(context));
                } else if (Objects.equals(host, HOST_WECHAT_WORK)) {
                    GameRouter.openWechatWork(context);
                } else {
                    // An unknown host under the ghzhushou scheme is left for the caller, and the
                    // intent data is not cleared.
                    return false;
                }
                return true;
            } else if (Objects.equals(uri.getScheme(), SCHEME_MARKET)) {
                // 应用市场跳转
                String host = uri.getHost();
                // packageName stays empty when there is no id parameter. It also stays empty for
                // an opaque URI, because Uri.getQueryParameter throws
                // UnsupportedOperationException on those and the exception is caught here.
                String packageName = "";
                try {
                    String idValue = uri.getQueryParameter("id");
                    if (idValue != null) {
                        packageName = idValue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An opaque URI such as market:details?id=x has a null host, so it skips this
                // block and the method returns false.
                if (host != null) {
                    if ("details".equals(host)) {
                        // 跳转到应用详情页
                        Bundle args = new Bundle();
                        args.putString("to", "market_details");
                        args.putString("data", packageName);
                        RouteHelper.routeStart(context, args);
                    } else {
                        // 其他 host
                        RouteHelper.routeStart(context, new Bundle());
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Only onLost does any work. The other three callbacks are empty overrides.
         */
        private final class NavigationCallback extends com.therouter.router.interceptor.NavigationCallback {
            private final Context context;

            NavigationCallback(Context context) {
                this.context = context;
            }

            @Override
            public void onLost(@NotNull Navigator postcard, int resultCms) {
                // The HaloApp pendingCleanup flag decides between a feature-unsupported dialog and
                // a default routeStart with an empty Bundle.
                if (HaloApp.getInstance().pendingCleanup) {
                    DialogHelper.showFeatureUnsupportedDialog(context);
                } else {
                    RouteHelper.routeStart(context, new Bundle());
                }
            }

            @Override
            public void onActivityCreated(@NotNull Navigator postcard, @NotNull Activity activity) {
            }

            @Override
            public void onFound(@NotNull Navigator postcard) {
            }

            @Override
            public void onArrival(@NotNull Navigator postcard) {
            }
        }

        /**
         * Used as the fillParams lambda. It writes the isExternal value captured at construction
         * under the "external" key of the route bundle.
         */
        private final class ExternalFlagWriter implements Function1<Bundle, Unit> {
            private final boolean isExternal;

            ExternalFlagWriter(boolean isExternal) {
                this.isExternal = isExternal;
            }

            @Override
            public Unit invoke(@NotNull Bundle bundle) {
                bundle.putBoolean("external", isExternal);
                return Unit.INSTANCE;
            }
        }
    }
}
