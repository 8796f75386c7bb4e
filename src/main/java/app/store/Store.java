package app.store;

import storage.StoredValue;

/**
 * 资源存储接口，定义了存取和释放的基本操作。
 */
public interface Store {

    /**
     * 释放存储资源。
     */
    void release();

    /**
     * 将指定的键值对存入存储中。
     *
     * @param key   要存储的键。
     * @param value 要存储的值。
     */
    void put(String key, StoredValue value);

    /**
     * 根据指定的键从存储中取值。
     *
     * @param key 要检索的键。
     * @return 与给定键关联的值，可能为 null。
     */
    StoredValue get(String key);
}
