/*
 * Answers router lookups for DialogService by building a new AcceleratorProvider; any other
 * requested type gets null. Flow-task setup runs from initFlowTask, or from the static
 * addFlowTask, into the companion's addFlowTask. There both arguments are null-checked and the
 * digraph is left unchanged, so this provider adds no ordering between tasks.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import accelerator.AcceleratorProvider;

import app.bridge2.DialogService;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1383709941 implements Interceptor {
    @NotNull
    public static final String FLOW_TASK_JSON = "{}";
    @NotNull
    public static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";
    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * A single companion instance, created through the marker constructor with null, through which
     * all flow-task calls pass.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__1383709941.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Trace: clazz = DialogService.class with an empty params array makes both conditions true
        // and yields a new AcceleratorProvider. clazz = null fails equals and yields null.
        return DialogService.class.equals(clazz) && params.length == 0 ? (T) new AcceleratorProvider() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1383709941.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
            // Throws on a null context or digraph. Once the checks pass, nothing is added.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(digraph, "digraph");
        }
    }
}
