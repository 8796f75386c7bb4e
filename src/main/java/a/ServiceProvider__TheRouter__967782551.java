/*
 * Supplies PageIntentFactory for TheRouter lookups as a method reference to
 * ConcernActivity.createIntent instead of a constructed class, and returns null for any other
 * request. The flow-task entry points reach an empty requireArgs and add nothing to the Digraph.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import app.navigation.PageIntentFactory;
import com.gh.gamecenter.ConcernActivity;

@Keep
public final class ServiceProvider__TheRouter__967782551 implements Interceptor {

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
        ServiceProvider__TheRouter__967782551.Companion.requireArgs(context, digraph);
    }

    /**
     * Only an exact PageIntentFactory match with zero args yields an object: the followed-games
     * page's intent (ConcernActivity). Any other class, null, or any argument returns null.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> provider, @NotNull Object... args) {
        if (PageIntentFactory.class.equals(provider) && args.length == 0) {
            // The cast to PageIntentFactory gives the method reference its target type.
            // PageIntentFactory must therefore be a functional interface whose single abstract
            // method fits createIntent's parameters and return type, and changing either signature
            // breaks compilation here.
            return (T) (PageIntentFactory) ConcernActivity::createIntent;
        }
        return null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        // Forwards to the same empty requireArgs as initFlowTask, so context and digraph stay
        // unused.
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
