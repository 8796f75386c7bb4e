/*
 * Holds reflective handles, loaded through ReflectLoader, for the hidden IBluetoothHeadset binder
 * interface and its Stub, so that an IBinder can be turned into that interface by reflection.
 */
package app.bluetooth.proxy;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class BluetoothHeadsetServiceProxy {
    public static Class<?> TYPE = ReflectLoader.load(BluetoothHeadsetServiceProxy.class, "android.bluetooth.IBluetoothHeadset");

    public static class BluetoothHeadsetStub {
        public static Class<?> TYPE = ReflectLoader.load(BluetoothHeadsetStub.class, "android.bluetooth.IBluetoothHeadset$Stub");
        /**
         * MethodParams declares that asInterface takes a single IBinder.
         */
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
