/*
 * Static holders for the class named libcore.io.Libcore, loaded by ReflectLoader, and an os field.
 */
package libcore.io.bridge;

import reflect.ReflectLoader;
import reflect.ReflectedField;

public class LibcoreHolder {

    public static Class<?> TYPE = ReflectLoader.load(LibcoreHolder.class, "libcore.io.Libcore");

    public static ReflectedField<Object> os;

}
