/*
 * Maps the Logger2 service to a new SentryReporter for TheRouter lookups, and returns null for a
 * null class, any other class, or any call with arguments. No flow tasks are registered, because
 * the flow-task entry points reach an empty requireArgs.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import app.bridge2.Logger2;
import app.sentry.SentryReporter;

@Keep
public final class ServiceProvider__TheRouter__546435717 implements Interceptor {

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
        ServiceProvider__TheRouter__546435717.Companion.requireArgs(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> provider, @NotNull Object... args) {
        if (Logger2.class.equals(provider) && args.length == 0) {
            // A new SentryReporter is constructed on every matching call, so a caller that needs
            // one shared reporter has to keep the returned instance itself.
            return (T) new SentryReporter();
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
