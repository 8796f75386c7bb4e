/*
 * Holds reflective handles, loaded through ReflectLoader, for the hidden IBluetooth binder
 * interface and its Stub, so that an IBinder can be turned into that interface by reflection.
 */
package app.bluetooth.proxy;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class BluetoothServiceProxy {
    public static Class<?> TYPE = ReflectLoader.load(BluetoothServiceProxy.class, "android.bluetooth.IBluetooth");

    public static class BluetoothStub {
        public static Class<?> TYPE = ReflectLoader.load(BluetoothStub.class, "android.bluetooth.IBluetooth$Stub");

        /**
         * MethodParams declares that asInterface takes a single IBinder.
         */
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
