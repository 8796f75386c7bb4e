/*
 * Reflection mirror that loads a platform interface class and its nested Stub by name, and exposes
 * the Stub's static asInterface, which takes an IBinder, as a MethodRef.
 */
package jalnotra;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class JalnoTra {
    public static Class<?> TYPE = ReflectLoader.load(JalnoTra.class, "android.magicwin.IJalnoTra");

    public static class MagicWindowStub {
        public static Class<?> TYPE = ReflectLoader.load(MagicWindowStub.class, "android.magicwin.IJalnoTra$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }

}
