/*
 * Looks up the IDevicePolicyManager interface and its Stub class by name through ReflectLoader.
 * asInterface is a MethodRef whose @MethodParams declares one IBinder parameter, so it can turn a
 * binder into an IInterface proxy.
 */
package device.policy;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class DevicePolicyManagerRef {

    public static Class<?> TYPE = ReflectLoader.load(DevicePolicyManagerRef.class, "android.app.admin.IDevicePolicyManager");

    public static class DevicePolicyManagerStubRef {

        public static Class<?> TYPE = ReflectLoader.load(DevicePolicyManagerStubRef.class, "android.app.admin.IDevicePolicyManager$Stub");

        /**
         * Declares the parameter list for Stub.asInterface as a single IBinder, so the method can
         * be found by its exact signature.
         */
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
