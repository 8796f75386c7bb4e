/*
 * Creates and shows toasts. On API level 25 it uses CompatToast and forces a short duration; on
 * other levels it uses the platform Toast with the requested duration. A single instance is
 * created lazily through ToastHelperFactory and reached via getInstance or Companion.getInstance.
 * The static show overloads that take a Context show at once through that instance, while the
 * string-only overload hands off to ToastManager, which queues the toast using the application
 * context.
 */
package app.toast;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ToastHelper 
{
    public static final Companion Companion;
    public static final Lazy<ToastHelper> instanceLazy;

    static {
        Companion = new Companion(null);
        // Kotlin's default lazy is synchronized, so ToastHelperFactory runs at most once, on the
        // first getValue.
        instanceLazy = LazyKt.lazy((Function0)ToastHelperFactory.INSTANCE);
    }

    public static final Lazy getInstanceLazy() {
        return ToastHelper.instanceLazy;
    }

    @NotNull
    public final Toast makeToast(@NotNull final Context context, @NotNull final String message, final int duration) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)message, "message");
        if (25 == Build.VERSION.SDK_INT) {
            // The duration argument is ignored here, since 0 is Toast.LENGTH_SHORT; the
            // CompatToast is returned as a plain Toast.
            final CompatToast compatToast = CompatToast.makeText(context, message, 0);
            Intrinsics.checkNotNullExpressionValue((Object)compatToast, "makeText(...)");
            return (Toast)compatToast;
        }
        final Toast toast = Toast.makeText(context, message, duration);
        Intrinsics.checkNotNullExpressionValue((Object)toast, "makeText(...)");
        return toast;
    }

    public final void showToast(@NotNull final Context context, @NotNull final String message, final int duration) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Same API 25 split as makeToast, but the toast is shown straight away and not kept.
        if (25 == Build.VERSION.SDK_INT) {
            CompatToast.makeText(context, message, 0).show();
        }
        else {
            Toast.makeText(context, message, duration).show();
        }
    }

    /** A short toast on the application, through ToastManager. */
    @JvmStatic
    public static final void show(@NotNull final String message) {
        ToastManager.show(message);
    }

    /** A short toast in the given context. */
    @JvmStatic
    public static final void show(@NotNull final Context context, @NotNull final String message) {
        getInstance().showToast(context, message, Toast.LENGTH_SHORT);
    }

    @JvmStatic
    public static final void show(@NotNull final Context context, final int stringRes) {
        // Resolves the string resource on the caller's context before showing it.
        show(context, context.getString(stringRes));
    }

    @JvmStatic
    public static final void showToast(@NotNull final Context context, @NotNull final String message) {
        show(context, message);
    }

    @NotNull
    public static final ToastHelper getInstance() {
        return ToastHelper.Companion.getInstance();
    }

    public static final class Companion 
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
        
        @JvmStatic
        public static void prepare() {
        }
        
        @NotNull
        public final ToastHelper getInstance() {
            // The first call triggers creation through instanceLazy.
            return (ToastHelper)getInstanceLazy().getValue();
        }
    }
}
