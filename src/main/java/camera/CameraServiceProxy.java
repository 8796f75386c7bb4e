/*
 * Resolves the camera service's binder interface and its Stub class by name through ReflectLoader,
 * and binds asInterface so a raw IBinder can be wrapped as that service interface through
 * reflection.
 */
package camera;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class CameraServiceProxy {
    public static Class<?> TYPE = ReflectLoader.load(CameraServiceProxy.class, "android.hardware.ICameraService");

    public static class CameraServiceStub {
        public static Class<?> TYPE = ReflectLoader.load(CameraServiceStub.class, "android.hardware.ICameraService$Stub");
        // Bound by ReflectLoader.load to the static method of the same name
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }

}
