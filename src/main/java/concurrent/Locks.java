/*
 * Run a function while holding a lock and release it in a finally block, so the lock is freed even
 * if the function throws. The write variant also deals with the caller's read holds.
 */
package concurrent;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.InlineOnly;

public final class Locks {
    @InlineOnly
    public static final <T> T withReadLock(ReentrantReadWriteLock lock, Function0<? extends T> action) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            return action.invoke();
        } finally {
            readLock.unlock();
        }
    }

    @InlineOnly
    public static final <T> T withLock(Lock lock, Function0<? extends T> action) {
        lock.lock();
        try {
            return action.invoke();
        } finally {
            lock.unlock();
        }
    }

    @InlineOnly
    public static final <T> T withWriteLock(ReentrantReadWriteLock lock, Function0<? extends T> action) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // A read lock cannot be upgraded, so the read holds of this thread are released first
        // and taken again once the write lock is given up.
        int writeHoldCount = lock.getWriteHoldCount();
        int restored = 0;
        int readHoldCount;
        // A thread that already owns the write lock can keep its read holds, so none are dropped.
        // Otherwise all of them are dropped; for example, two read holds mean two unlocks.
        if (writeHoldCount == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            return action.invoke();
        } finally {
            // The read holds are taken back while the write lock is still owned, which
            // ReentrantReadWriteLock permits, so the thread leaves holding the same two reads it
            // entered with.
            for (; restored < readHoldCount; restored++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
