/*
 * Reflection handles for the hidden IAppIntegrityManager interface and its Stub: each TYPE holds
 * the loaded class, and asInterface is a method reference declared with one IBinder parameter.
 */
package app.mirror.integrity;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class AppIntegrityManagerMirror {
    public static Class<?> TYPE = ReflectLoader.load(AppIntegrityManagerMirror.class, "android.content.integrity.IAppIntegrityManager");

    public static class AppIntegrityStubMirror {
        public static Class<?> TYPE = ReflectLoader.load(AppIntegrityStubMirror.class, "android.content.integrity.IAppIntegrityManager$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
