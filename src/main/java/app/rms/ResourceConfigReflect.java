/*
 * Reflection handle for the mResourceConfig field of android.rms.resource.ReceiverResource, typed
 * as a plain Object.
 */
package app.rms;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ResourceConfigReflect {
    public static Class<?> TYPE = ReflectLoader.load(ResourceConfigReflect.class, "android.rms.resource.ReceiverResource");

    public static ReflectedValue<Object> mResourceConfig;

}
