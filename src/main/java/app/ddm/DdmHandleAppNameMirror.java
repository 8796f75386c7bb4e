/*
 * Reflective handle to android.ddm.DdmHandleAppName, binding its setAppName overload that takes a
 * single String.
 */
package app.ddm;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class DdmHandleAppNameMirror {
    /**
     * android.ddm.DdmHandleAppName#setAppName(String)
     */
    @MethodParams({String.class})
    public static MethodRef<Void> setAppName;
    public static Class Class = ReflectLoader.load(DdmHandleAppNameMirror.class, "android.ddm.DdmHandleAppName");
}
