package mirror.wifi;

import reflection.ReflectLoader;
import reflection.ReflectedStatic;

public final class WifiScannerMirror {

    public static Class<?> Class;

    public static ReflectedStatic<String> GET_AVAILABLE_CHANNELS_EXTRA;

    static {
        // Runs once, when this class is first initialized, before any of its fields are read.
        ReflectLoader.load(WifiScannerMirror.class, "android.net.wifi.WifiScanner");
    }
}
