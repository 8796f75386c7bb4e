/*
 * Reflection handle for PermissionCheckerManager, loaded by class name, with its mService field
 * typed as an IInterface.
 */
package mirror.permission;

import android.os.IInterface;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class PermissionCheckerManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(PermissionCheckerManagerRef.class, "android.permission.PermissionCheckerManager");
    public static ReflectedValue<IInterface> mService;
}
