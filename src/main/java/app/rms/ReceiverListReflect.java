/*
 * Binds through ReflectLoader to android.rms.resource.ReceiverResource and declares a handle for
 * its mWhiteList field, typed as a string list.
 */
package app.rms;

import java.util.List;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ReceiverListReflect {
    public static Class<?> TYPE = ReflectLoader.load(ReceiverListReflect.class, "android.rms.resource.ReceiverResource");

    public static ReflectedValue<List<String>> mWhiteList;
}
