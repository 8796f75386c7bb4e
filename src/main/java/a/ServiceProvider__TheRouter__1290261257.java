/*
 * Supplies a GameDetailLinkBinder when the router looks up CoverPagerHelper with no arguments, and
 * null for every other lookup. initFlowTask and the static addFlowTask both end in the companion's
 * addFlowTask. That method verifies that context and digraph are non-null and then returns without
 * touching the graph.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import bridge.CoverPagerHelper;

import gamedetail.GameDetailLinkBinder;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1290261257 implements Interceptor {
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
        // Both checks run before delegation, so a null argument throws here rather than inside the
        // companion.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__1290261257.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Example: interception(CoverPagerHelper.class) returns a fresh GameDetailLinkBinder,
        // while interception(CoverPagerHelper.class, x) returns null because params.length is 1.
        return CoverPagerHelper.class.equals(clazz) && params.length == 0 ? (T) new GameDetailLinkBinder() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1290261257.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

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
