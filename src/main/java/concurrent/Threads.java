/*
 * Small thread helpers: a lazily filled ThreadLocal, and a thread builder whose optional settings
 * are skipped when left at their defaults.
 */
package concurrent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.InlineOnly;

import kotlin.Unit;

public final class Threads {
    @InlineOnly
    public static final <T> T getOrSet(ThreadLocal<T> local, Function0<? extends T> defaultValue) {
        T value = local.get();
        // A stored null counts as missing, so a default that returns null is computed again on
        // each call.
        if (value == null) {
            value = defaultValue.invoke();
            local.set(value);
        }
        return value;
    }

    @NotNull
    public static final Thread createThread(boolean start, boolean isDaemon, @Nullable ClassLoader contextClassLoader,
            @Nullable String name, int priority, @NotNull Function0<Unit> block) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // Zero or less, such as the default -1, keeps the priority inherited from the creating
        // thread.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    public static Thread createThread$default(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name,
            int priority, Function0 block, int mask, Object marker) {
        // Each set mask bit swaps its argument for a default: 1 gives start true, 2 daemon false,
        // 4 and 8 a null loader and name, and 0x10 priority -1. Mask 0x1E with start false yields
        // an unstarted thread with inherited settings.
        return createThread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : isDaemon,
                (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name,
                (mask & 0x10) != 0 ? -1 : priority, block);
    }
}
