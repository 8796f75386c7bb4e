/*
 * Answers router lookups for PluginBridge with a new VaVirtualCore, and null for any other type or
 * when arguments are passed. The flow hooks initFlowTask and the static addFlowTask both reach the
 * companion's addFlowTask. That method validates context and digraph and places nothing into the
 * graph, so no task ordering comes from this class.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.plugin.host.PluginBridge;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sn.VaVirtualCore;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__2023562500 implements Interceptor {
    @NotNull
    public static final String FLOW_TASK_JSON = "{}";
    @NotNull
    public static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";
    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * The one companion instance, built with a null marker, through which initFlowTask and the
     * static addFlowTask both run.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__2023562500.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Each matching call constructs a separate VaVirtualCore, because nothing is stored. A
        // call such as interception(PluginBridge.class, ctx) has params.length 1 and yields null.
        return PluginBridge.class.equals(clazz) && params.length == 0 ? (T) new VaVirtualCore() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__2023562500.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            // Validation is the entire body; the digraph is not modified.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
