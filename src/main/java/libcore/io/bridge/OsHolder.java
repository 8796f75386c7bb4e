/*
 * Holds the class named libcore.io.Os, as loaded by ReflectLoader.
 */
package libcore.io.bridge;

import reflect.ReflectLoader;

public class OsHolder {

    public static Class<?> TYPE = ReflectLoader.load(OsHolder.class, "libcore.io.Os");

}
