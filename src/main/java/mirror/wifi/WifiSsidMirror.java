/*
 * Reflection handles for the hidden android.net.wifi.WifiSsid class and its createFromAsciiEncoded
 * method; the class is annotated as targeting KitKat (API 19).
 */
package mirror.wifi;

import android.annotation.TargetApi;
import android.os.Build;

import reflect.MethodRef;
import reflect.ReflectLoader;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class WifiSsidMirror {

    public static final Class<?> TYPE = ReflectLoader.load(WifiSsidMirror.class, "android.net.wifi.WifiSsid");

    public static MethodRef<Object> createFromAsciiEncoded;
}
