package app.store;

import storage.StoredValue;

/**
 * Store 接口的空实现：不保存任何数据。
 */
public class MemoryStore implements Store {

    /**
     * 空实现。
     */
    @Override
    public void release() {
    }

    /**
     * 空实现，不保存传入的键值对。
     *
     * @param key 要存储的键
     * @param value 要存储的值
     */
    @Override
    public void put(String key, StoredValue value) {
    }

    /**
     * 始终返回 null。
     *
     * @param key 要获取的键
     * @return null
     */
    @Override
    public StoredValue get(String key) {
        // Because put discards everything, this returns null for every key, even one just put.
        return null;
    }
}
