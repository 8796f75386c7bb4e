/*
 * Reflection handles for the hidden IPersistentDataBlockService interface and its Stub: each TYPE
 * holds the class loaded by name, and asInterface is a method reference declared through
 * @MethodParams with one IBinder parameter.
 */
package app.mirror.persistentdata;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class PersistentDataServiceMirror {
    public static Class<?> TYPE = ReflectLoader.load(PersistentDataServiceMirror.class, "android.service.persistentdata.IPersistentDataBlockService");

    public static class PersistentDataStubMirror {
        public static Class<?> TYPE = ReflectLoader.load(PersistentDataStubMirror.class, "android.service.persistentdata.IPersistentDataBlockService$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
