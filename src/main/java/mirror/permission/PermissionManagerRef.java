/*
 * Reflection handles for IPermissionManager and its nested Stub, loaded by class name through
 * ReflectLoader; asInterface takes one IBinder, the usual way an AIDL stub turns a binder into an
 * interface proxy.
 */
package mirror.permission;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class PermissionManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(PermissionManagerRef.class, "android.permission.IPermissionManager");

    public static class PermissionManagerStubRef {
        public static Class<?> TYPE = ReflectLoader.load(PermissionManagerStubRef.class, "android.permission.IPermissionManager$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
