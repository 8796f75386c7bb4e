package app.store;

import android.content.Context;

/**
 * 存储工厂类，用于创建不同类型的存储实现。
 */
public class StoreFactory {

    /**
     * 创建一个 {@link MemoryStore} 实例。
     *
     * @return 返回一个新的 MemoryStore 实例。
     */
    public static Store createMemoryStore() {
        // Each call builds a new instance. Neither factory method caches or shares a store.
        return new MemoryStore();
    }

    /**
     * 创建一个 {@link DiskStore} 实例。
     *
     * @param context 上下文对象。
     * @return 返回一个新的 DiskStore 实例。
     */
    public static Store createDiskStore(Context context) {
        return new DiskStore(context);
    }
}
