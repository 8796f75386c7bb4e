/*
 * Maps the IntentProvider interface to a new SettingIntentProvider for router lookups made without
 * arguments, and returns null for all others. The remaining members handle flow setup.
 * initFlowTask and the static addFlowTask both call the companion's addFlowTask, which null-checks
 * its two arguments and adds no tasks to the digraph.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.IntentProvider;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import app.setting.navigation.SettingIntentProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__2072251168 implements Interceptor {
    @NotNull
    public static final String FLOW_TASK_JSON = "{}";
    @NotNull
    public static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";
    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Runs the parameter checks, then delegates to the companion.
     */
    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(digraph, "digraph");
        ServiceProvider__TheRouter__2072251168.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Trace: clazz = IntentProvider.class with an empty params array gives a new
        // SettingIntentProvider. Any other clazz, including null, gives null.
        return IntentProvider.class.equals(clazz) && params.length == 0 ? (T) new SettingIntentProvider() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__2072251168.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Receives the null marker from the static field and defers to the no-argument
         * constructor.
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
