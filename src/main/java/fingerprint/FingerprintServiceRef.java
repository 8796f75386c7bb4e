/*
 * Declares reflective handles for the platform IFingerprintService interface and its nested Stub
 * class, both loaded by class name through ReflectLoader. The asInterface handle is declared as
 * taking one IBinder and returning an IInterface.
 */
package fingerprint;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class FingerprintServiceRef {
    public static Class<?> TYPE = ReflectLoader.load(FingerprintServiceRef.class, "android.hardware.fingerprint.IFingerprintService");

    public static class FingerprintServiceStub {
        public static Class<?> TYPE = ReflectLoader.load(FingerprintServiceStub.class, "android.hardware.fingerprint.IFingerprintService$Stub");

        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
    }
}
