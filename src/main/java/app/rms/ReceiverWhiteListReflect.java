/*
 * Targets the same platform class as ReceiverListReflect, but types the mWhiteList handle as a
 * string array.
 */
package app.rms;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ReceiverWhiteListReflect {
    public static Class<?> TYPE = ReflectLoader.load(ReceiverWhiteListReflect.class, "android.rms.resource.ReceiverResource");

    public static ReflectedValue<String[]> mWhiteList;
}
