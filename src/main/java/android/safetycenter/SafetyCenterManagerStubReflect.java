/*
 * Holds reflective handles to the hidden ISafetyCenterManager interface and its Stub class, each
 * resolved by name through ReflectLoader. asInterface is declared with one IBinder parameter,
 * matching the AIDL Stub.asInterface that turns a binder into the interface.
 */
package android.safetycenter;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import mirror.permission.PermissionCheckerRef;
import reflect.MethodRef;
import reflect.ReflectLoader;

public class SafetyCenterManagerStubReflect {
    public static Class<?> TYPE = ReflectLoader.load(SafetyCenterManagerStubReflect.class,"android.safetycenter.ISafetyCenterManager");

    public static class SafetyCenterManagerStub{
        public static Class<?> TYPE = ReflectLoader.load(SafetyCenterManagerStub.class,"android.safetycenter.ISafetyCenterManager$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
