/*
 * Reflection handles on the public WifiManager class, loaded by its Class object rather than by
 * name, for its service fields mService and sService.
 */
package mirror.wifi;

import android.net.wifi.WifiManager;
import android.os.IInterface;

import reflect.ReflectLoader;
import reflect.ReflectedField;
import reflect.ReflectedValue;

public class WifiManagerHolder {
    public static Class<?> TYPE = ReflectLoader.load(WifiManagerHolder.class, WifiManager.class);
    public static ReflectedValue<IInterface> mService;
    public static ReflectedField<IInterface> sService;
}
