/*
 * Reflective handle to android.ddm.DdmHandleAppName, binding its setAppName overload that takes a
 * String and an int.
 */
package app.ddm;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class DdmHandleAppNameExtMirror {
    /**
     * android.ddm.DdmHandleAppName#setAppName(String, int)
     */
    @MethodParams({String.class, int.class})
    public static MethodRef<Void> setAppName;
    public static Class Class = ReflectLoader.load(DdmHandleAppNameExtMirror.class, "android.ddm.DdmHandleAppName");
}
