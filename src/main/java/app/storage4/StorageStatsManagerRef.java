/*
 * Reflection handles for the IStorageStatsManager binder interface. TYPE loads it by name, and
 * StubRef loads its Stub class with asInterface, declared to take an IBinder and return an
 * IInterface.
 */
package app.storage4;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class StorageStatsManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(StorageStatsManagerRef.class, "android.app.usage.IStorageStatsManager");

    public static class StubRef {
        public static Class<?> TYPE = ReflectLoader.load(StubRef.class, "android.app.usage.IStorageStatsManager$Stub");
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
    }
}
