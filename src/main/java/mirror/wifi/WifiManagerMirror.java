/*
 * Reflection handles for the hidden android.net.wifi.IWifiManager interface and its Stub class;
 * each TYPE holds what ReflectLoader.load returns, and asInterface is declared with one IBinder
 * parameter.
 */
package mirror.wifi;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class WifiManagerMirror {
    public static Class<?> TYPE = ReflectLoader.load(WifiManagerMirror.class, "android.net.wifi.IWifiManager");

    public static class WifiManagerStubMirror {
        public static Class<?> TYPE = ReflectLoader.load(WifiManagerStubMirror.class, "android.net.wifi.IWifiManager$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;

    }
}
