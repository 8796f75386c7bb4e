/*
 * Returns a new PushBridge when the router looks up AppLaunchListener with zero arguments, and
 * null otherwise. Flow-task setup arrives through initFlowTask or the static addFlowTask. Both
 * lead to the companion's addFlowTask, which checks context and digraph for null and then exits
 * without adding tasks.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.AppLaunchListener;

import app.push.PushBridge;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__2097160004 implements Interceptor {
    /**
     * Empty JSON object, in line with the companion adding nothing to the digraph.
     */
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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__2097160004.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Exact-class comparison: only AppLaunchListener.class with no params produces a
        // PushBridge, built anew on each call. A null clazz, another interface, or extra params
        // all return null.
        return AppLaunchListener.class.equals(clazz) && params.length == 0 ? (T) new PushBridge() : null;
    }

    /**
     * Static entry point mirroring the companion method for Java callers.
     */
    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__2097160004.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            // Throws on a null argument; after the checks the digraph is returned to the caller
            // unchanged.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
