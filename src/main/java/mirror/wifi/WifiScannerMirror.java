/*
 * Reflection handles for android.net.wifi.WifiScanner, whose ReflectLoader.load call runs in a
 * static initializer when this class loads.
 */
package mirror.wifi;

import reflect.ReflectLoader;
import reflect.ReflectedField;

public final class WifiScannerMirror {

    public static Class<?> Class;

    public static ReflectedField<String> GET_AVAILABLE_CHANNELS_EXTRA;

    static {
        ReflectLoader.load(WifiScannerMirror.class, "android.net.wifi.WifiScanner");
    }
}
