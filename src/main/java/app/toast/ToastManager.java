/*
 * Shows toasts on the application context one at a time. enqueue drops empty messages and hands
 * the rest to AppExecutors.mainExecutor(). There, showToastNow cancels the previous toast, builds
 * a new one through ToastHelper, positions and shows it, then reports the message to the optional
 * callbacks. The last toast is held only through a static weak reference, so it can be collected,
 * and a collected toast is simply not cancelled. The convenience show methods reach enqueue
 * through enqueue$default, whose bit mask fills in the defaults.
 */
package app.toast;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.extensions.AppGlobals;

import core.AppExecutors;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastManager 
{
    @Nullable
    public static WeakReference<Toast> currentToast;
    @Nullable
    public static Function1<? super String, ? extends View> customLayoutProvider;
    @Nullable
    public static Function1<? super String, Unit> messageCallback;
    @Nullable
    public static Function2<? super String, ? super HashMap<String, String>, Unit> messageWithMapCallback;
    @NotNull
    public static final ToastManager INSTANCE;
    
    static {
        INSTANCE = new ToastManager();
    }
    
    public final int getDefaultGravity(final Context context) {
        int integer;
        try {
            final Resources system = Resources.getSystem();
            // getIdentifier returns 0 when the platform has no such resource, and reading id 0
            // throws NotFoundException, which lands in the fallback.
            final int identifier = system.getIdentifier("config_toastDefaultGravity", "integer", "android");
            integer = context.getResources().getInteger(identifier);
        }
        catch (Resources.NotFoundException ex) {
            ((Throwable)ex).printStackTrace();
            // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            integer = 81;
        }
        return integer;
    }
    
    public final int getDefaultYOffset(final Context context) {
        int dimensionPixelSize;
        try {
            final Resources system = Resources.getSystem();
            final int identifier = system.getIdentifier("toast_y_offset", "dimen", "android");
            dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
        }
        catch (Resources.NotFoundException ex) {
            ((Throwable)ex).printStackTrace();
            // 24dp in pixels
            dimensionPixelSize = (int)(context.getResources().getDisplayMetrics().density * 24.0f + 0.5f);
        }
        return dimensionPixelSize;
    }
    
    public final Toast getCurrentToast() {
        final WeakReference<Toast> currentToast = ToastManager.currentToast;
        Toast toast;
        if (currentToast != null) {
            toast = (Toast)currentToast.get();
        }
        else {
            toast = null;
        }
        return toast;
    }
    
    public static final void showToastNow(final Context context, final String message, final int duration, final int gravity, final int yOffset, final HashMap<String, String> map) {
        Intrinsics.checkNotNullParameter((Object)context, "$context");
        Intrinsics.checkNotNullParameter(message, "$message");
        final ToastManager manager = ToastManager.INSTANCE;
        final Toast previousToast = manager.getCurrentToast();
        if (previousToast != null) {
            previousToast.cancel();
        }
        // Only this frame references the new toast strongly, so each later step reads it back
        // through the weak reference and checks for null.
        ToastManager.currentToast = (WeakReference<Toast>)new WeakReference(ToastHelper.Companion.getInstance().makeToast(context, message, duration));
        // -1 means use the platform defaults; any other value is applied as the gravity, with x
        // offset 0 and the given yOffset.
        if (gravity != -1) {
            final Toast toast = manager.getCurrentToast();
            if (toast != null) {
                toast.setGravity(gravity, 0, yOffset);
            }
        }
        else {
            final Toast toast = manager.getCurrentToast();
            if (toast != null) {
                toast.setGravity(manager.getDefaultGravity(context), 0, manager.getDefaultYOffset(context));
            }
        }
        final Toast shownToast = manager.getCurrentToast();
        if (shownToast != null) {
            shownToast.show();
        }
        // The callbacks run after show on the same thread, even when the toast was lost before it
        // could be shown.
        final Function1 callback = ToastManager.messageCallback;
        if (callback != null) {
            callback.invoke(message);
        }
        final Function2 tracker = ToastManager.messageWithMapCallback;
        if (tracker != null) {
            tracker.invoke(message, map == null ? new HashMap<String, String>() : map);
        }
    }
    
    public final void setCustomToastLayout(@NotNull final Function1<? super String, ? extends View> customLayoutProvider) {
        Intrinsics.checkNotNullParameter((Object)customLayoutProvider, "getCustomToastLayout");
        ToastManager.customLayoutProvider = customLayoutProvider;
    }
    
    public final void setToastCallback(@NotNull final Function1<? super String, Unit> messageCallback) {
        Intrinsics.checkNotNullParameter((Object)messageCallback, "toastCallback");
        ToastManager.messageCallback = messageCallback;
    }
    
    public final void setToastTracker(@NotNull final Function2<? super String, ? super HashMap<String, String>, Unit> messageWithMapCallback) {
        Intrinsics.checkNotNullParameter((Object)messageWithMapCallback, "toastCallback");
        ToastManager.messageWithMapCallback = messageWithMapCallback;
    }
    
    public final void enqueue(@NotNull final Context context, @NotNull final String message, final int gravity, final int yOffset, @Nullable final HashMap<String, String> map, final int duration) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Empty messages return before queuing, so no toast is cancelled and no callback fires.
        if (message.length() == 0) {
            return;
        }
        AppExecutors.mainExecutor().execute(() -> showToastNow(context, message, duration, gravity, yOffset, map));
    }

    // Bits of mask mark the arguments that take their defaults: 4 gravity, 8 yOffset, 0x10 map, 0x20 duration.
    public static void enqueue$default(final ToastManager manager, final Context context, final String message, final int gravity, final int yOffset, final HashMap<String, String> map, final int duration, final int mask, final Object marker) {
        // Each set bit swaps the passed value for its default: gravity -1, yOffset 0, map null,
        // duration 0. Where a bit is clear, the caller's value is kept.
        manager.enqueue(context, message, (mask & 4) != 0 ? -1 : gravity, (mask & 8) != 0 ? 0 : yOffset, (mask & 0x10) != 0 ? null : map, (mask & 0x20) != 0 ? 0 : duration);
    }
    
    public final void showLong(@NotNull final String message) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Mask 28 sets bits 4, 8 and 0x10, so duration 1 (Toast.LENGTH_LONG) survives; on API 25,
        // ToastHelper.makeToast still makes it short.
        enqueue$default(this, AppGlobals.INSTANCE.getApp(), message, 0, 0, null, 1, 28, null);
    }
    
    @JvmStatic
    public static final void show(@NotNull final String message) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Mask 60 adds bit 0x20 to 28, so every argument takes its default: platform gravity and
        // offset, no extras, duration 0.
        enqueue$default(ToastManager.INSTANCE, AppGlobals.INSTANCE.getApp(), message, 0, 0, null, 0, 60, null);
    }
    
    @JvmStatic
    public static final void showWithDuration(@NotNull final String message, final int duration) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Mask 28 keeps the caller's duration.
        enqueue$default(ToastManager.INSTANCE, AppGlobals.INSTANCE.getApp(), message, 0, 0, null, duration, 28, null);
    }

    public static void showWithDuration$default(final String message, final int duration, final int mask, final Object marker) {
        // Bit 2 replaces duration with 0.
        showWithDuration(message, (mask & 2) != 0 ? 0 : duration);
    }
    
    @JvmStatic
    public static final void showWithExtras(@NotNull final String message, @NotNull final HashMap<String, String> map) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        Intrinsics.checkNotNullParameter((Object)map, "map");
        // Mask 44 sets bits 4, 8 and 0x20, so the extras are kept while gravity, offset and
        // duration take their defaults.
        enqueue$default(ToastManager.INSTANCE, AppGlobals.INSTANCE.getApp(), message, 0, 0, map, 0, 44, null);
    }
}
