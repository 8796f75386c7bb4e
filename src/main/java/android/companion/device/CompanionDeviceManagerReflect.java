/*
 * Holds reflective handles to the hidden ICompanionDeviceManager interface and its Stub class,
 * each loaded by name through ReflectLoader. asInterface is declared with one IBinder parameter,
 * matching Stub.asInterface.
 */
package android.companion.device;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class CompanionDeviceManagerReflect {
    public static Class<?> TYPE = ReflectLoader.load(CompanionDeviceManagerReflect.class,"android.companion.ICompanionDeviceManager");

    public static class CompanionDeviceManagerStub{
        public static Class<?> TYPE = ReflectLoader.load(CompanionDeviceManagerStub.class,"android.companion.ICompanionDeviceManager$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
