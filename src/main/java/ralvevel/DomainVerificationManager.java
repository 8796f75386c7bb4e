/*
 * Reflection handles for the IDomainVerificationManager binder interface and its Stub. The TYPE
 * fields hold the classes loaded by ReflectLoader. asInterface is declared as taking an IBinder
 * and returning an IInterface, which is how a Stub turns a service binder into an interface
 * object.
 */
package ralvevel;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class DomainVerificationManager {

    public static Class<?> TYPE = ReflectLoader.load(DomainVerificationManager.class, "android.content.pm.verify.domain.IDomainVerificationManager");

    public static class DomainVerificationStub {
        public static Class<?> TYPE = ReflectLoader.load(DomainVerificationStub.class, "android.content.pm.verify.domain.IDomainVerificationManager$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
