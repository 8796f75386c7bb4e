/*
 * Routes requests for the Analytics interface to a freshly built AnalyticsBridge and returns null
 * for all other types or when arguments are given. The Interceptor flow hook initFlowTask passes
 * context and digraph to the companion's addFlowTask. That method throws on nulls and otherwise
 * adds nothing, so the digraph comes back unchanged.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.analytics.bridge.AnalyticsBridge;

import app.bridge2.Analytics;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1684935580 implements Interceptor {
    @NotNull
    public static final String FLOW_TASK_JSON = "{}";
    @NotNull
    public static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";
    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        // Checked here and again in the companion, so a null fails before delegation.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__1684935580.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Trace: interception(Analytics.class) gives a new AnalyticsBridge on every call, since
        // nothing is cached, while interception(Analytics.class, "x") gives null.
        return Analytics.class.equals(clazz) && params.length == 0 ? (T) new AnalyticsBridge() : null;
    }

    /**
     * Static form of the companion method, reachable from Java as a plain static call.
     */
    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1684935580.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            // Passing both checks leaves the digraph exactly as received.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
