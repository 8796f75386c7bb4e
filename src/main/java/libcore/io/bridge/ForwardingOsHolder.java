/*
 * Static holders for the class named libcore.io.ForwardingOs, loaded by ReflectLoader, and an os
 * value.
 */
package libcore.io.bridge;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ForwardingOsHolder {

    public static Class<?> TYPE = ReflectLoader.load(ForwardingOsHolder.class, "libcore.io.ForwardingOs");

    public static ReflectedValue<Object> os;

}
