/*
 * Answers TheRouter service lookups for one interface. A no-argument request for exactly
 * ProviderContract.class gets a new ProviderContractImpl, and anything else, including null or any
 * argument, gets null. The flow-task methods forward to an empty requireArgs and register nothing.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import bridge.ProviderContract;
import contract.ProviderContractImpl;

@Keep
public final class ServiceProvider__TheRouter__448748327 implements Interceptor {

    @NotNull
    public static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";

    @NotNull
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    @NotNull
    public static final String FLOW_TASK_JSON = "{}";

    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__448748327.Companion.requireArgs(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> provider, @NotNull Object... args) {
        // Class.equals means only ProviderContract itself matches, and each matching call builds a
        // fresh object with nothing cached between lookups.
        if (ProviderContract.class.equals(provider) && args.length == 0) {
            return (T) new ProviderContractImpl();
        }
        return null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        Companion.requireArgs(context, digraph);
    }

    public static final class Companion {
        /*
         * No flow tasks are registered by this module.
         */
        @JvmStatic
        public final void requireArgs(@NotNull Context context, @NotNull Digraph digraph) {
        }
    }

}
