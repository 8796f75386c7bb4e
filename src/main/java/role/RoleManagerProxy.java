/*
 * Resolves the role manager's binder interface and its Stub class by name through ReflectLoader,
 * and binds asInterface so a raw IBinder can be wrapped as that service interface.
 */
package role;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class RoleManagerProxy {
    public static Class<?> TYPE = ReflectLoader.load(RoleManagerProxy.class, "android.app.role.IRoleManager");

    public static class RoleManagerStub {
        public static Class<?> TYPE = ReflectLoader.load(RoleManagerStub.class, "android.app.role.IRoleManager$Stub");
        // Bound by ReflectLoader.load to the static method of the same name
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
