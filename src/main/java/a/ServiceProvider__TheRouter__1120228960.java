/*
 * Lets a router that asks for a service by interface type get a SuggestionNavigator, answering
 * with a new SuggestionNavigatorImpl. The router reaches the class through the Interceptor
 * methods. interception matches the requested type. initFlowTask forwards to the companion's
 * addFlowTask, which only checks its arguments and adds no task to the digraph. No state is kept
 * between calls.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.suggestion.SuggestionNavigator;

import suggestionimpl.SuggestionNavigatorImpl;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1120228960 implements Interceptor {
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
        ServiceProvider__TheRouter__1120228960.Companion.addFlowTask(context, digraph);
    }

    /**
     * Returns a new SuggestionNavigatorImpl only for SuggestionNavigator.class with zero params. A
     * null class, any other class, or one or more params gives null, so each successful call
     * builds a separate instance.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return SuggestionNavigator.class.equals(clazz) && params.length == 0 ? (T) new SuggestionNavigatorImpl() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1120228960.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this with null; the marker is ignored and construction
         * chains to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
