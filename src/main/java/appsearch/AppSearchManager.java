/*
 * Reflection holders for the framework's AppSearch manager binder interface: each TYPE is the
 * class ReflectLoader.load resolves from the given name, and asInterface is declared for the
 * Stub's asInterface taking an IBinder.
 */
package appsearch;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class AppSearchManager {
    public static Class<?> TYPE = ReflectLoader.load(AppSearchManager.class, "android.app.appsearch.aidl.IAppSearchManager");

    public static class AppSearchManagerStub {
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;

        public static Class<?> TYPE = ReflectLoader.load(AppSearchManagerStub.class, "android.app.appsearch.aidl.IAppSearchManager$Stub");
    }
}
