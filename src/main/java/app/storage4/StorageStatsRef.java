/*
 * Reflection handles for StorageStats: TYPE comes from b_2.load with the class name, next to a c_2
 * handle typed to StorageStats and three g_2 fields.
 */
package app.storage4;

import android.app.usage.StorageStats;

import pd0.b_2;
import pd0.c_2;
import pd0.g_2;

public class StorageStatsRef {
    public static Class<?> TYPE = b_2.load(StorageStatsRef.class, "android.app.usage.StorageStats");
    public static g_2 cacheBytes;
    public static g_2 codeBytes;
    public static c_2<StorageStats> ctor;
    public static g_2 dataBytes;

}
