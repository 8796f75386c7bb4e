package vivo.app.services;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

/**
 * TYPE is set from ReflectLoader.load with the interface's binary name; the nested class uses the matching
 * "$Stub" nested-class name.
 */
public class VivoPermissionService {
    public static Class<?> TYPE;

    public static class VivoPermissionServiceStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = ReflectLoader.load(VivoPermissionServiceStub.class,
                    "vivo.app.security.IVivoPermissionService$Stub");
        }
    }

    static {
        TYPE = ReflectLoader.load(VivoPermissionService.class,
                "vivo.app.security.IVivoPermissionService");
    }
}
