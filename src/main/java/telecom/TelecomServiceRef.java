/*
 * Holds reflection handles for the hidden ITelecomService interface and its Stub class, which
 * ReflectLoader resolves by class name when each class initializes. MethodParams records that
 * asInterface takes a single IBinder, and IInterface is the type the handle returns.
 */
package telecom;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class TelecomServiceRef {
    public static Class<?> TYPE = ReflectLoader.load(TelecomServiceRef.class, "com.android.internal.telecom.ITelecomService");

    public static class TelecomStubRef {
        public static Class<?> TYPE = ReflectLoader.load(TelecomStubRef.class, "com.android.internal.telecom.ITelecomService$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;

    }

}
