/*
 * Reflection handles for the class named in the string below: a static getDefault method, an
 * instance disableCache method and an mPkg PackageManager field.
 */
package app.sytavan;

import android.content.pm.PackageManager;

import reflect.InstanceMethodRef;
import reflect.MethodRef;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class HwApiCacheManagerExReflect {
    public static Class<?> TYPE = ReflectLoader.load(HwApiCacheManagerExReflect.class, "huawei.android.app.HwApiCacheMangerEx");

    public static MethodRef<Object> getDefault;

    /**
     * Does nothing when the disableCache handle is null; obj is the instance the method is invoked
     * on.
     */
    public static void disableCache(Object obj) {if(disableCache != null) disableCache.call(obj);}

    public static InstanceMethodRef<Object> disableCache;

    public static ReflectedValue<PackageManager> mPkg;

}
