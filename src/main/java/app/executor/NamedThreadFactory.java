/*
 * Creates unstarted threads named from a fixed prefix plus a counter, so threads from one pool can
 * be told apart in dumps and logs; each factory instance keeps its own counter.
 */
package app.executor;

import java.util.Arrays;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class NamedThreadFactory implements ThreadFactory {
    @NotNull
    public final String namePattern;
    @NotNull
    public final AtomicInteger threadCounter;

    /**
     * @param threadNamePrefix 线程名前缀
     */
    public NamedThreadFactory(@NotNull String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        this.namePattern = threadNamePrefix + "_%d";
        this.threadCounter = new AtomicInteger(0);
    }

    @NotNull
    @Override
    public Thread newThread(@Nullable Runnable r) {
        Thread thread = new Thread(r);
        StringCompanionObject helper = StringCompanionObject.INSTANCE;
        // getAndIncrement returns the old value atomically, so names start at 0 and stay distinct
        // across concurrent calls; prefix EXAMPLE_IO_THREAD gives EXAMPLE_IO_THREAD_0, then
        // EXAMPLE_IO_THREAD_1.
        String format = String.format(namePattern, Arrays.copyOf(new Object[]{threadCounter.getAndIncrement()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        thread.setName(format);
        return thread;
    }
}
