/*
 * Resolves requests for the FloatingWindowManager interface from app.bridge2 to a new instance of
 * the class with the same simple name in the floatingwindow package. Every other lookup returns
 * null. Flow-task setup, reached via initFlowTask or the static addFlowTask, only null-checks its
 * arguments in the companion and registers nothing.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.FloatingWindowManager;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__177647159 implements Interceptor {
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
        ServiceProvider__TheRouter__177647159.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The import binds the simple name FloatingWindowManager to the app.bridge2 type, so the
        // implementation must be written fully qualified. Swapping the two would compare against
        // the wrong class. A match needs zero params; otherwise the result is null.
        return FloatingWindowManager.class.equals(clazz) && params.length == 0 ? (T) new floatingwindow.FloatingWindowManager() : null;
    }

    /**
     * Lets Java code call the companion's addFlowTask statically, with the same effect.
     */
    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__177647159.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static field calls this with null; the marker is ignored and construction chains to
         * the no-argument constructor.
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
