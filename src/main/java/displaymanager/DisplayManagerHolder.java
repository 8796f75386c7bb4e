/*
 * Resolves android.hardware.display.IDisplayManager by name through ReflectLoader into TYPE.
 */
package displaymanager;

import reflect.ReflectLoader;

public class DisplayManagerHolder {

    public static Class<?> TYPE = ReflectLoader.load(DisplayManagerHolder.class, "android.hardware.display.IDisplayManager");
}
