/*
 * Reflection handles for IPermissionChecker and its nested Stub, loaded by class name through
 * ReflectLoader; asInterface takes one IBinder, the usual way an AIDL stub turns a binder into an
 * interface proxy.
 */
package mirror.permission;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class PermissionCheckerRef {
    public static Class<?> TYPE = ReflectLoader.load(PermissionCheckerRef.class, "android.permission.IPermissionChecker");

    public static class PermissionCheckerStubRef {
        public static Class<?> TYPE = ReflectLoader.load(PermissionCheckerStubRef.class, "android.permission.IPermissionChecker$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
