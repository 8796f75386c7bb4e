package app.executor;

import java.util.Arrays;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.t1_2;

public final class NamedThreadFactory implements ThreadFactory {
    @l_2
    public final String namePattern;
    @l_2
    public final AtomicInteger threadCounter;

    /**
     * @param threadNamePrefix 线程名前缀
     */
    public NamedThreadFactory(@l_2 String threadNamePrefix) {
        l0_2.p(threadNamePrefix, "threadNamePrefix");
        // The prefix becomes part of a format pattern, so a '%' in it would break String.format.
        this.namePattern = threadNamePrefix + "_%d";
        this.threadCounter = new AtomicInteger(0);
    }

    @l_2
    @Override
    public Thread newThread(@m_2 Runnable r) {
        Thread thread = new Thread(r);
        t1_2 helper = t1_2.a;
        // Counts from 0 per factory, e.g. EXAMPLE_IO_THREAD_0, then _1; each pool's numbering is
        // separate.
        String format = String.format(namePattern, Arrays.copyOf(new Object[]{threadCounter.getAndIncrement()}, 1));
        l0_2.o(format, "format(...)");
        thread.setName(format);
        return thread;
    }
}
