/*
 * Sends every call to the ThreadLocalRandom of the calling thread, keeping no state of its own.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import annotations.NotNull;

public final class ThreadLocalRandomSource extends gc0.a_2 {
    @Override
    @NotNull
    public Random getImpl() {
        // The returned object belongs to the current thread and should stay on it.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        return threadLocalRandom;
    }

    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
        // when from is not below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long until) {
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public double nextDouble(double until) {
        return ThreadLocalRandom.current().nextDouble(until);
    }
}
