/*
 * Maps two router lookups to implementations: QuickLoginProvider gets a new QuickLoginHelper, and
 * AccountManager gets a new UserTokenProvider, each only when no params are passed. Flow-task
 * setup goes from initFlowTask or the static addFlowTask to the companion, which validates its
 * arguments and registers nothing in the digraph.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.AccountManager;
import app.bridge2.QuickLoginProvider;

import com.therouter.flow.Digraph;

import quicklogin.QuickLoginHelper;
import quicklogin.UserTokenProvider;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServiceProvider__TheRouter__1574303993 implements Interceptor {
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
        ServiceProvider__TheRouter__1574303993.Companion.addFlowTask(context, digraph);
    }

    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The nested conditional tests QuickLoginProvider first, then AccountManager. Because the
        // two classes differ, at most one branch can match. For example, AccountManager.class with
        // no params fails the first test and returns a new UserTokenProvider, while either class
        // with a param falls through to null.
        return QuickLoginProvider.class.equals(clazz) && params.length == 0
                ? (T) new QuickLoginHelper() : AccountManager.class.equals(clazz) && params.length == 0 ? (T) new UserTokenProvider() : null;
    }

    @JvmStatic
    public static final void addFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
        ServiceProvider__TheRouter__1574303993.Companion.addFlowTask(context, digraph);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static field passes a null marker here, which is ignored; construction goes through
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
