/*
 * Provides a new WechatPayHandler whenever the router requests PayProcessor without arguments, and
 * null otherwise. Apart from that lookup, the class only exposes flow-task hooks. initFlowTask and
 * the static addFlowTask both delegate to the companion's addFlowTask, which rejects null
 * arguments and leaves the digraph empty of tasks from this provider.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.PayProcessor;

import com.gh.gamecenter.WechatPayHandler;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1611213483 implements Interceptor {
    /**
     * Holds an empty JSON object, consistent with addFlowTask contributing no tasks to the
     * digraph.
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
        ServiceProvider__TheRouter__1611213483.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Matching uses equals on the exact Class, so a request for a subtype or supertype of
        // PayProcessor returns null. A non-empty params array also returns null.
        return PayProcessor.class.equals(clazz) && params.length == 0 ? (T) new WechatPayHandler() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1611213483.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            // Validation is the whole body, so calling this repeatedly has no cumulative effect on
            // the digraph.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
