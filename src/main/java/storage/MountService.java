/*
 * Reflection holders for the framework's IMountService binder interface: each TYPE is the class
 * ReflectLoader.load resolves from the given name, and asInterface is declared for the Stub's
 * asInterface taking an IBinder.
 */
package storage;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class MountService {
    public static Class<?> TYPE = ReflectLoader.load(MountService.class,"android.os.storage.IMountService");
    public static class MountServiceStub {
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;

        public static Class<?> TYPE = ReflectLoader.load(MountServiceStub.class, "android.os.storage.IMountService$Stub");
    }
}
