/*
 * Holds reflective handles, loaded through ReflectLoader, for the hidden IBluetoothManager binder
 * interface and its Stub, so that an IBinder can be turned into that interface by reflection.
 */
package app.bluetooth.proxy;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class BluetoothManagerServiceProxy {
    public static Class<?> TYPE = ReflectLoader.load(BluetoothManagerServiceProxy.class, "android.bluetooth.IBluetoothManager");

    public static class BluetoothManagerStub {
        public static Class<?> TYPE = ReflectLoader.load(BluetoothManagerStub.class, "android.bluetooth.IBluetoothManager$Stub");

        /**
         * MethodParams declares that asInterface takes a single IBinder.
         */
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
