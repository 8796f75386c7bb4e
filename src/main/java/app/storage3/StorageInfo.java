/*
 * Reports available, free and total bytes for the data directory and the external storage
 * directory from cached StatFs snapshots. ensureInitialized resolves both directories and takes
 * the first snapshot once, under the lock. Each query then calls refreshIfStale, which re-reads
 * the file systems when the snapshot is older than two minutes and the lock is free. The lock
 * guards lastRefreshTime and refreshStats, while the directory and StatFs fields are volatile so
 * readers see the newest snapshot without locking.
 */
package app.storage3;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import com.facebook.infer.annotation.Nullsafe;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.facebook.common.internal.Throwables;

import javax.annotation.Nullable;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * 存储空间信息查询工具类
 *
 */
@Nullsafe(Nullsafe.Mode.STRICT)
@ThreadSafe
public class StorageInfo {

    /**
     * 存储类型枚举
     */
    public enum StorageType {
        /** 内部存储 */
        INTERNAL,
        /** 外部存储 */
        EXTERNAL
    }

    /**
     * 2 minutes = 120,000 ms, compared against differences of SystemClock.uptimeMillis values.
     */
    public static final long REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(2);

    // 存储空间阈值（字节）
    public static final long LOW_SPACE_BYTES = 100L * 1024 * 1024 * 4;      // 低存储空间阈值
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; LOW_SPACE_BYTES above is four times that, 419,430,400
     * bytes.
     */
    public static final long CRITICAL_SPACE_BYTES = 100L * 1024 * 1024;     // 极低存储空间阈值
    /**
     * 1000 * 1024 * 1024 = 1,048,576,000 bytes.
     */
    public static final long HIGH_SPACE_BYTES = 1000L * 1024 * 1024;        // 高存储空间阈值

    public static final int MIN_ENTRIES = 100;
    public static final int MAX_ENTRIES = 400;

    // 单例实例
    public static StorageInfo instance = null;

    /**
     * A ReentrantLock, so forceRefresh can hold it and still call ensureInitialized, which locks
     * again on the same thread.
     */
    public final Lock lock;

    /**
     * Uptime-based, so changes to the wall clock do not affect staleness checks.
     */
    @GuardedBy("lock")
    public long lastRefreshTime;

    @Nullable
    public volatile File dataDirectory;
    @Nullable
    public volatile File externalDirectory;
    @Nullable
    public volatile StatFs internalStat = null;
    @Nullable
    public volatile StatFs externalStat = null;
    /**
     * Volatile so that the unlocked first check in ensureInitialized sees true only after the
     * directories and stats were stored.
     */
    public volatile boolean initialized;

    /**
     * 获取单例实例
     */
    public static synchronized StorageInfo getInstance() {
        // Synchronized on the class, so concurrent first calls create a single shared instance.
        if (instance == null) {
            instance = new StorageInfo();
        }
        return instance;
    }

    public StorageInfo() {
        initialized = false;
        lock = new ReentrantLock();
    }

    public final void ensureInitialized() {
        // Double-checked: the cheap read skips locking once set, and the second check under the
        // lock stops two threads from both initializing.
        if (!initialized) {
            lock.lock();
            try {
                if (!initialized) {
                    dataDirectory = Environment.getDataDirectory();
                    externalDirectory = Environment.getExternalStorageDirectory();

                    refreshStats();

                    initialized = true;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 获取指定类型存储的可用空间
     *
     * @param type 存储类型（INTERNAL=内部存储，EXTERNAL=外部存储）
     * @return 可用空间字节数，失败返回0
     */
    @SuppressLint("DeprecatedMethod")
    public long getAvailableBytes(StorageType type) {
        ensureInitialized();
        refreshIfStale();

        // Any value other than INTERNAL, including null, selects externalStat.
        StatFs stat = (type == StorageType.INTERNAL) ? internalStat : externalStat;

        if (stat != null) {
            final long blockSize;
            final long availableBlocks;

            // From API 18 the long getters are used; older versions use the int getters, whose
            // results are widened to long before multiplying.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            // Multiplied in long, for example 4096 * 1,000,000 blocks = 4,096,000,000 bytes, which
            // exceeds the int range.
            return blockSize * availableBlocks;
        }
        // Returns 0 when no snapshot exists. That makes isLowSpace and isCriticallyLow report
        // true, and hasAmpleSpace false, when internal stats are unavailable.
        return 0L;
    }

    /**
     * 获取指定类型存储的剩余空间
     *
     * @param type 存储类型
     * @return 剩余空间字节数，失败返回-1
     */
    @SuppressLint("DeprecatedMethod")
    public long getFreeBytes(StorageType type) {
        ensureInitialized();
        refreshIfStale();

        StatFs stat = (type == StorageType.INTERNAL) ? internalStat : externalStat;

        if (stat != null) {
            final long blockSize;
            final long freeBlocks;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                freeBlocks = stat.getFreeBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                freeBlocks = stat.getFreeBlocks();
            }
            // Free blocks from StatFs include blocks reserved from ordinary apps, so this can
            // exceed getAvailableBytes.
            return blockSize * freeBlocks;
        }
        return -1L;
    }

    /**
     * 获取指定类型存储的总空间
     *
     * @param type 存储类型
     * @return 总空间字节数，失败返回-1
     */
    @SuppressLint("DeprecatedMethod")
    public long getTotalBytes(StorageType type) {
        ensureInitialized();
        refreshIfStale();

        StatFs stat = (type == StorageType.INTERNAL) ? internalStat : externalStat;

        if (stat != null) {
            final long blockSize;
            final long totalBlocks;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
            }
            return blockSize * totalBlocks;
        }
        return -1L;
    }

    /**
     * 检查是否有充足的存储空间（高）
     *
     * @return true=空间充足
     */
    public boolean hasAmpleSpace() {
        long available = getAvailableBytes(StorageType.INTERNAL);
        return available > HIGH_SPACE_BYTES;
    }

    /**
     * 检查是否存储空间不足（低）
     *
     * @return true=空间不足
     */
    public boolean isLowSpace() {
        long available = getAvailableBytes(StorageType.INTERNAL);
        return available < LOW_SPACE_BYTES;
    }

    /**
     * 检查是否存储空间严重不足（极低）
     *
     * @return true=严重不足
     */
    public boolean isCriticallyLow() {
        long available = getAvailableBytes(StorageType.INTERNAL);
        return available < CRITICAL_SPACE_BYTES;
    }

    public final void refreshIfStale() {
        // tryLock does not wait: if another thread holds the lock, the cached stats are used as
        // they are.
        if (lock.tryLock()) {
            try {
                long currentTime = SystemClock.uptimeMillis();
                // Example: lastRefreshTime 10,000 and current time 130,001 give a difference of
                // 120,001, which is above 120,000, so stats refresh.
                if (currentTime - lastRefreshTime > REFRESH_INTERVAL_MILLIS) {
                    refreshStats();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 强制刷新存储信息
     */
    public void forceRefresh() {
        // Does nothing if another thread holds the lock. On first use, ensureInitialized refreshes
        // once and refreshStats refreshes again.
        if (lock.tryLock()) {
            try {
                ensureInitialized();
                refreshStats();
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 检查存储空间是否低于指定阈值
     *
     * @param type          存储类型
     * @param spaceInBytes 空间阈值（字节）
     * @return true=空间低于阈值
     */
    public boolean isBelowThreshold(StorageType type, long spaceInBytes) {
        ensureInitialized();
        long available = getAvailableBytes(type);
        // Any non-positive result counts as below the threshold, so a missing snapshot returns
        // true even for a threshold of 0.
        return (available <= 0L || available < spaceInBytes);
    }

    @GuardedBy("lock")
    public final void refreshStats() {
        // Reuses existing StatFs objects where possible and stamps the time afterwards; callers
        // must hold lock.
        internalStat = updateStat(internalStat, dataDirectory);
        externalStat = updateStat(externalStat, externalDirectory);
        lastRefreshTime = SystemClock.uptimeMillis();
    }

    @Nullable
    public final StatFs updateStat(@Nullable StatFs stat, @Nullable File path) {
        StatFs result = null;
        // A null or missing path yields null, which drops any earlier snapshot for that storage.
        if ((path != null) && path.exists()) {
            try {
                if (stat == null) {
                    stat = createStatFs(path.getAbsolutePath());
                } else {
                    // restat re-reads the same object instead of allocating a new StatFs on each
                    // refresh.
                    stat.restat(path.getAbsolutePath());
                }
                result = stat;
            } catch (IllegalArgumentException e) {
                // 无法获取状态时返回 null
            } catch (Throwable t) {
                // Throwables other than IllegalArgumentException are rethrown through
                // Throwables.propagate. The callers' finally blocks still release the lock.
                throw Throwables.propagate(t);
            }
        }
        return result;
    }

    /**
     * Static factory that creates a new StatFs for the path on first use or after a snapshot was
     * dropped.
     */
    public static StatFs createStatFs(String path) {
        return new StatFs(path);
    }
}
