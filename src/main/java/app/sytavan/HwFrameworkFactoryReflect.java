/*
 * Reflection handle for the static getHwApiCacheManagerEx method of
 * android.common.HwFrameworkFactory.
 */
package app.sytavan;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class HwFrameworkFactoryReflect {
    public static Class<?> TYPE = ReflectLoader.load(HwFrameworkFactoryReflect.class, "android.common.HwFrameworkFactory");

    public static MethodRef<Object> getHwApiCacheManagerEx;

    /**
     * Returns null rather than calling when the handle is null, so callers must check the result
     * before using it.
     */
    public static Object getHwApiCacheManagerEx() {
        return getHwApiCacheManagerEx != null ? getHwApiCacheManagerEx.call() : null;
    }
}
