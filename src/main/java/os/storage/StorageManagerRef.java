/*
 * Resolves through ReflectLoader the IStorageManager interface and its Stub class into fields
 * named Class, and declares an asInterface MethodRef that takes one IBinder and yields an
 * IInterface.
 */
package os.storage;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class StorageManagerRef {
    public static Class<?> Class = ReflectLoader.load(StorageManagerRef.class,"android.os.storage.IStorageManager");
    public static class StorageManagerStub {
        public static Class<?> Class = ReflectLoader.load(StorageManagerStub.class,"android.os.storage.IStorageManager$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
